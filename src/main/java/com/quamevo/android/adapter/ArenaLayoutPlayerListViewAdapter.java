/*
 * Shows arena opponents as list rows and opens the matching dialog or profile broadcast when a
 * row's avatar or challenge button is tapped. The activity and player list come in through the
 * constructor. An image loader created there fetches each row's background. getView binds a
 * recycled row by writing the player at that position into the views cached in a Holder. It then
 * attaches one click listener that looks up the same player again when the tap happens. closeAll
 * empties and releases this state, so no row should be bound after it.
 */
package com.quamevo.android.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.TextViewTextChangedListener;
import com.quamevo.android.dialog.ArenaDialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;
import com.quamevo.bean.ArenaPlayer;
import com.quamevo.constants.Constant;
import com.quamevo.constants.Constant.Prefix;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class ArenaLayoutPlayerListViewAdapter extends BaseAdapterWrapper{

	/**
	 * The loader is created per adapter and takes the activity, so it must be built after
	 * mActivity is set.
	 */
	public ArenaLayoutPlayerListViewAdapter(ArenaActivity mActivity,ArrayList mData){
		this.mActivity=mActivity;
		this.mData=mData;
		this.asyncImageLoader=new AsyncImageLoader(this.mActivity);
	}
	@Override
	public void closeAll() {
		this.mActivity=null;
		if(this.mData!=null)
			this.mData.clear();
		this.mData=null;
		this.options=null;
		this.notifyDataSetChanged();
		this.asyncImageLoader.releaseCache();
		this.asyncImageLoader=null;
	}

	@Override
	public int getCount() {
		return this.mData==null?0:this.mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Throws if the list has been nulled by closeAll or the position is out of range.
		return this.mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		// A new row is inflated only when there is no recycled view. Its child views and button
		// styling are set up once and stored in the tag; recycled rows only fetch the Holder back.
		if(convertView==null){
			convertView=((ArenaActivity)this.mActivity).getLayoutInflater().inflate(R.layout.arena_layout_player_listview_item, parent, false);
			holder=new Holder();
			holder.avatar=(ImageView)convertView.findViewById(R.id.arena_layout_player_avatar);
			holder.background=convertView.findViewById(R.id.arena_layout_player_bg);
			holder.attackText=(TextView)convertView.findViewById(R.id.arena_layout_player_atk);
			holder.defenseText=(TextView)convertView.findViewById(R.id.arena_layout_player_def);
			holder.levelText=(TextView)convertView.findViewById(R.id.arena_layout_player_lv);
			holder.nameText=(TextView)convertView.findViewById(R.id.arena_layout_player_name);
			holder.rankText=(TextView)convertView.findViewById(R.id.arena_layout_player_rank);
			holder.challengeButton=(TextView)convertView.findViewById(R.id.arena_layout_player_challenge);

			// Drawing the text as both fill and a 0.2-pixel stroke thickens the glyphs slightly,
			// giving a faux-bold label.
			holder.challengeButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			holder.challengeButton.getPaint().setStrokeWidth(0.2f);

			// The pressed/normal background is decoded with the shared options once per inflated
			// row, and recycled rows keep it.
			holder.challengeButton.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(mActivity, 
					R.drawable.bossbattle_btn, options));
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}

		//背景
		holder.background.setTag(Prefix.rolebg_.name()+((ArenaPlayer)this.mData.get(position)).getVocation());
		// Whatever loadDrawable returns is applied at once. The callback may apply the drawable
		// again later, when the image finishes loading.
		holder.background.setBackgroundDrawable(this.asyncImageLoader.loadDrawable(Prefix.rolebg_.name()+((ArenaPlayer)this.mData.get(position)).getVocation(), 
				new ImageCallback(){
			@Override
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				// A recycled row may already show another player by the time the image arrives.
				// The drawable is applied only if the row's tag still equals the key that was
				// requested.
				if(imageUrl.equals(holder.background.getTag()))
					holder.background.setBackgroundDrawable(imageDrawable);
			}
		}));
		// Listeners left over from the row's previous position are dropped before rebinding. New
		// ones for this position are attached at the end.
		holder.avatar.setOnClickListener(null);
		holder.challengeButton.setOnClickListener(null);

		holder.nameText.setText(((ArenaPlayer)this.mData.get(position)).getName()+"");
		holder.levelText.setText("Lv."+((ArenaPlayer)this.mData.get(position)).getLevel());
		// Attack and defense values are wrapped in yellow font tags and rendered by Html.fromHtml,
		// so only the number is colored.
		holder.attackText.setText(Html.fromHtml("攻击力:<font color='yellow'>"+((ArenaPlayer)this.mData.get(position)).getAttack()+"</font>"));
		holder.defenseText.setText(Html.fromHtml("防御人员:<font color='yellow'>"+((ArenaPlayer)this.mData.get(position)).getDefensep()+"</font>"));
		// The avatar resource is found by name, for example "roleavatar_3" for vocation 3.
		holder.avatar.setImageResource(AndroidUtil.getDrawableResourceIdFromName(this.mActivity,Prefix.roleavatar_.name()+((ArenaPlayer)this.mData.get(position)).getVocation()));
		// A rank of 3 is shown as "第 3 名".
		holder.rankText.setText("第 "+((ArenaPlayer)this.mData.get(position)).getRank()+" 名");

		// One listener serves both the avatar and the challenge button and tells them apart by
		// view id. It captures the final position, so it reads the player from mData at click
		// time.
		OnClickListener listener=new OnClickListener(){

			@Override
			public void onClick(View v) {
				switch(v.getId()){
				case R.id.arena_layout_player_avatar:
					// The broadcast carries the profile-activity key and the tapped player's uid,
					// and leaves the receiver to open the profile.
					Intent intent=new Intent("I Love You");
					intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ProfileActivity);
					intent.putExtra("uid", ((ArenaPlayer)mData.get(position)).getUid());
					((ArenaActivity)mActivity).sendBroadcast(intent);
					break;
				case R.id.arena_layout_player_challenge:
					// With zero or fewer challenges left, the not-enough-times dialog replaces the
					// VS dialog. Its listener copies text changes into the challenges-left line.
					if(((ArenaActivity)mActivity).getArenaMyInfo().getTimes()<=0)
					{
						TextViewTextChangedListener listener=new TextViewTextChangedListener(){
							@Override
							public void onChanged(CharSequence text) {
								((TextView)((ArenaActivity)mActivity).findViewById(R.id.arena_today_remain_challenge_times_textview)).setText(text);
							}
						};
						// The break here keeps the VS dialog below from also opening.
						ArenaDialogFactory.createArenaChallengeTimesNotEnoughDialog((ArenaActivity)mActivity, ((ArenaActivity)mActivity).getArenaMyInfo(), (ArenaPlayer)mData.get(position), listener).show();
						break;
					}
					// Reached only when the player's own info reports at least one challenge left.
					ArenaDialogFactory.createArenaVSInfoDialog((ArenaActivity)mActivity, ((ArenaActivity)mActivity).getArenaMyInfo(), (ArenaPlayer)mData.get(position)).show();
					break;
				}
			}
		};

		holder.avatar.setOnClickListener(listener);
		holder.challengeButton.setOnClickListener(listener);
		return convertView;
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	private class Holder{
		View background;
		ImageView avatar;
		TextView nameText;
		TextView levelText;
		TextView attackText;
		TextView defenseText;
		TextView challengeButton;
		TextView rankText;
	}
}
