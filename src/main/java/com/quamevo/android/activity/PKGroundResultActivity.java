/*
 * Shows the outcome of an in-site PK battle from the result object, item id and opponent passed in
 * the launching intent. onCreate reads these extras and branches on the win code to choose the
 * sound, background, item image, description text and whether the help button appears. It then
 * fills in the coin and experience deltas and wires the replay button, and it may open a mission
 * dialog. onResume and onStop decode and release the large background bitmap, and onDestroy drops
 * the image cache and the references.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint.Style;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.PKPlayerReturnedValue;
import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;
import com.quamevo.constants.Constant.ACTIVITY;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

/**
 * 客户端显示站内PK的战斗结果。
 * @see PkHelpActivity
 * win：1：胜利   2：失败，攻击力没有超过对方防御力
 *-1：失败，攻击力超过对方防御力太多   -2：失败，进攻人员被炸飞
 *coin，硬币 
 *exp，经验
 *completed，图鉴完成 1 : 完成
 *itemvalue：偷了多钱
 *brokenItemid ： 被摧毁的道具ID
 *brokenItemname ： 被摧毁的道具名称
 *levelup ： 是否升级
 */
public class PKGroundResultActivity extends BaseActivity implements OnClickListener{
	/**
	 * Owns the cache behind every item and treasure image on this screen; onDestroy releases it
	 * and sets it to null.
	 */
	private AsyncImageLoader imageLoader;
	/**
	 * Null when the intent carries no result; onCreate then only shows a toast and wires nothing
	 * else.
	 */
	private PKPlayerReturnedValue returnedValue;
	/**
	 * Zero (the default when the extra is missing) or below means no treasure was at stake, so the
	 * plain money image is shown instead of a treasure image.
	 */
	private int pkItemId;
	/**
	 * Only read by onClick for the help request; it must be non-null whenever the help button can
	 * be tapped.
	 */
	private Player pkPlayer;
	/**
	 * Shared by every background decode here: RGB_565 stores 2 bytes per pixel instead of 4, and
	 * the purgeable and input-shareable flags let the system reclaim pixel memory.
	 */
	private BitmapFactory.Options decodeOptions;
	@Override
	public void onClick(View v) {
		// Only the help button registers this activity as its listener, and only in the losing
		// cases where the level and item checks pass.
		switch(v.getId()){
		case R.id.help_pk_btn:
			// Carries the treasure id and opponent uid so the help screen knows which attack to
			// assist; it is started through the group host rather than startActivity.
			Intent toPkHelpIntent = new Intent(this,PkHelpActivity.class);
			toPkHelpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			toPkHelpIntent.putExtra("treasureid", pkItemId);
			toPkHelpIntent.putExtra("pkuid", pkPlayer.getUid());
			abstractActivityInstance.startGroupActivity(ACTIVITY.PkHelpActivity,toPkHelpIntent);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arena_activity_pk_ground_result);
		// Options are set before any decode, because onResume and the button backgrounds all pass
		// this same object.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		imageLoader = new AsyncImageLoader(this);
		// getExtras() is dereferenced directly, so the launching intent must carry extras or this
		// line throws.
		returnedValue = (PKPlayerReturnedValue)getIntent().getExtras().get("pkplayerreturnedvalue");
		pkItemId = getIntent().getIntExtra("pkitemid", 0);
		pkPlayer = (Player)getIntent().getExtras().get("pkplayer");
		// Null or "0" counts as never played and permits the help button in cases 2 and -1; any
		// other value hides it. Case -2 ignores this value.
		String everPlayed = getIntent().getStringExtra("inviter");
		if(returnedValue == null){
			Toast.makeText(PKGroundResultActivity.this, "服务器出错了", Toast.LENGTH_LONG).show();
		}else{
			// A broken item id above zero means an item was destroyed. When win is 1 it was the
			// opponent's item and the second hint block is shown, while the first block is hidden.
			// Otherwise it was the player's own item. Cases 2 and -1 hide that first block again
			// later, so the own-item hint only stays visible for other win codes.
			if(returnedValue.getBrokenItemid() > 0){
				if(returnedValue.getWin() == 1){
					//对方被摧毁一件道具
					this.findViewById(R.id.pkgroundresult_arena_brokenitem_hint2_linearlayout).setVisibility(View.VISIBLE);
					((ImageView)this.findViewById(R.id.pkgroundresult_arena_brokenitem_image2)).setImageDrawable(imageLoader.loadDrawable(Constant.Prefix.item_small_.name()+returnedValue.getBrokenItemid(), new ImageCallback(){
						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							((ImageView)findViewById(R.id.pkgroundresult_arena_brokenitem_image2)).setImageDrawable(imageDrawable);
						}
					}));
					((TextView)this.findViewById(R.id.pkgroundresult_arena_brokenitemname2_textview)).setText(returnedValue.getBrokenItemname()+"在战斗中损坏了");
					this.findViewById(R.id.pkgroundresult_arena_brokenitem_hint_linearlayout).setVisibility(View.GONE);
				}else{
					//自己被摧毁了一件物品
					this.findViewById(R.id.pkgroundresult_arena_brokenitem_hint_linearlayout).setVisibility(View.VISIBLE);
					((ImageView)this.findViewById(R.id.pkgroundresult_arena_brokenitem_image)).setImageDrawable(imageLoader.loadDrawable(Constant.Prefix.item_small_.name()+returnedValue.getBrokenItemid(), new ImageCallback(){
						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							((ImageView)findViewById(R.id.pkgroundresult_arena_brokenitem_image)).setImageDrawable(imageDrawable);
						}
					}));
					((TextView)this.findViewById(R.id.pkgroundresult_arena_brokenitemname_textview)).setText(returnedValue.getBrokenItemname()+"在战斗中损坏了");
				}
			}
			// Any positive levelup value shows the level-up dialog; the top user info is refreshed
			// here and again after the result switch.
			if(returnedValue.getLevelup() > 0){
				DialogFactory.createLevelUpDialog(this).show();
				changeTopUserInfo();
			}
			// The arena background spins once every 5000 ms around its own centre, linear and
			// endlessly, so it never pauses between turns.
			Animation rotaAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
			rotaAnimation.setDuration(5000);
			rotaAnimation.setInterpolator(new LinearInterpolator());
			rotaAnimation.setRepeatCount(Animation.INFINITE);
			rotaAnimation.setRepeatMode(Animation.RESTART);
			findViewById(R.id.pkgroundresult_arena_bg).startAnimation(rotaAnimation);
			// A win code outside 1, 2, -1 and -2 skips every branch, leaving the layout defaults
			// but still filling in the coin, experience and replay button.
			switch(returnedValue.getWin()){
			case 1:
					//win
					//音效
					Sound winSound = ((DefaultApplication)this.getApplication()).getSoundLibrary().get(11);
					// The sound library may hold no entry at an index, so each branch plays its
					// sound only when the lookup is non-null.
					if(winSound != null) winSound.play();
					findViewById(R.id.help_pk_btn).setVisibility(View.GONE);
					findViewById(R.id.pkgroundresult_arena_main_container).setBackgroundResource(R.drawable.zhan_sheng);
					// With a treasure, the big treasure image and a yellow HTML value line are
					// shown, e.g. an itemvalue of 5 renders as a line ending in "+5万". Without
					// one, the money image and a plain congratulation appear instead.
					if(pkItemId > 0){
						((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageLoader.loadDrawable(Constant.Prefix.treasure_big_+""+pkItemId, new ImageCallback(){
							@Override
							public void imageLoaded(
									Drawable imageDrawable,
									String imageUrl) {
								((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageDrawable);
							}
						}));
						((TextView)findViewById(R.id.pkgroundresult_arena_result_desc_textview)).setVisibility(View.VISIBLE);
						((TextView)findViewById(R.id.pkgroundresult_arena_result_desc_textview)).setText(Html.fromHtml("<font color='#ffff00'>身价+"+returnedValue.getItemvalue()+"万</font>"));
					}else{
						((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageResource(R.drawable.jinshu);
						((TextView)findViewById(R.id.pkgroundresult_arena_result_desc_textview)).setText("恭喜您，成功夺取了对方金钱！");
					}
					// A completed value of exactly 1 opens the collection dialog with the
					// collected objects and the reward from the result.
					if(returnedValue.getCompleted() == 1){
						//完成图鉴
						DialogFactory.createCollectionCompleteDialog(this, returnedValue.getCollectionObjects(), returnedValue.getReward()).show();
					}
					break;
			case 2:
					//失败，攻击力没有超过对方防御力
					//音效
					Sound negativeSound = ((DefaultApplication)this.getApplication()).getSoundLibrary().get(12);
					if(negativeSound != null) negativeSound.play();
					// The help button needs all three conditions: never played, a treasure id
					// above zero, and a user level of at least 8. For example, level 7 keeps it
					// hidden and level 8 shows it.
					if((everPlayed == null || "0".equals(everPlayed)) && pkItemId > 0){
						if(((DefaultApplication)this.getApplication()).getCurrentUser().getUserNetInfo().getLevel() >= 8){//等级大于等于8级，允许攻破帮助
							this.findViewById(R.id.help_pk_btn).setVisibility(View.VISIBLE);
							this.findViewById(R.id.help_pk_btn).setOnClickListener(this);
						}
					}
					findViewById(R.id.pkgroundresult_arena_main_container).setBackgroundResource(R.drawable.pkground_lose);
					// A defeat by defence shows neither the own broken-item hint nor the trap
					// layout.
					this.findViewById(R.id.pkgroundresult_arena_brokenitem_hint_linearlayout).setVisibility(View.GONE);
					findViewById(R.id.trap_layout).setVisibility(View.GONE);
					((TextView)findViewById(R.id.pkgroundresult_arena_result_desc_textview)).setText("失败了，你的攻击力没有超过对方防御力");
					if(pkItemId > 0){
						// Unlike the win branch, a null return leaves the current image untouched,
						// and only the callback fills it in.
						Drawable imageDrawable = imageLoader.loadDrawable("treasure_big_"+pkItemId, new ImageCallback(){
							@Override
							public void imageLoaded(
									Drawable imageDrawable,
									String imageUrl) {
								((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageDrawable);
							}
						});
						if(imageDrawable != null){
							((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageDrawable);
						}
					}else{
						((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageResource(R.drawable.jinshu);
					}
					
					break;
			case -1:
					//失败，攻击力超过对方防御力太多
					//音效
					Sound loseSound = ((DefaultApplication)this.getApplication()).getSoundLibrary().get(12);
					if(loseSound != null) loseSound.play();
					// Same help-button rule as case 2; only the description text differs.
					if((everPlayed == null || "0".equals(everPlayed)) && pkItemId > 0){
						if(((DefaultApplication)this.getApplication()).getCurrentUser().getUserNetInfo().getLevel() >= 8){//等级大于等于8级，允许攻破帮助
							this.findViewById(R.id.help_pk_btn).setVisibility(View.VISIBLE);
							this.findViewById(R.id.help_pk_btn).setOnClickListener(this);
						}
					}
					findViewById(R.id.pkgroundresult_arena_main_container).setBackgroundResource(R.drawable.pkground_lose);
					this.findViewById(R.id.pkgroundresult_arena_brokenitem_hint_linearlayout).setVisibility(View.GONE);
					findViewById(R.id.trap_layout).setVisibility(View.GONE);
					((TextView)findViewById(R.id.pkgroundresult_arena_result_desc_textview)).setText("失败了，你的攻击力超过对方防御力太多，禁止欺负弱小者");
					if(pkItemId > 0){
						Drawable imageDrawable = imageLoader.loadDrawable("treasure_big_"+pkItemId, new ImageCallback(){
							@Override
							public void imageLoaded(
									Drawable imageDrawable,
									String imageUrl) {
								((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageDrawable);
							}
						});
						if(imageDrawable != null){
							((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageDrawable);
						}
					}else{
						((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageResource(R.drawable.jinshu);
					}
					break;
			case -2:
				//进攻人员被炸飞
				//音效
				Sound vnsound = ((DefaultApplication)this.getApplication()).getSoundLibrary().get(12);
				if(vnsound != null) vnsound.play();
				// When the attacker is blown up the never-played value is not checked, so only the
				// treasure id and the level of at least 8 decide the help button.
				if(pkItemId > 0){
					if(((DefaultApplication)this.getApplication()).getCurrentUser().getUserNetInfo().getLevel() >= 8){//等级大于等于8级，允许攻破帮助
						this.findViewById(R.id.help_pk_btn).setVisibility(View.VISIBLE);
						this.findViewById(R.id.help_pk_btn).setOnClickListener(this);
					}
				}
				findViewById(R.id.pkgroundresult_arena_main_container).setBackgroundResource(R.drawable.pkground_lose);
				// The treasure block is swapped for the trap block, the reverse of the other two
				// losing cases.
				this.findViewById(R.id.treasure_layout).setVisibility(View.GONE);
				findViewById(R.id.trap_layout).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.pkgroundresult_arena_result_desc_textview)).setText("很不幸，进攻人员被炸飞了！");
				if(pkItemId > 0){
					Drawable imageDrawable = imageLoader.loadDrawable("treasure_big_"+pkItemId, new ImageCallback(){
						@Override
						public void imageLoaded(
								Drawable imageDrawable,
								String imageUrl) {
							((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageDrawable);
						}
					});
					if(imageDrawable != null){
						((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageDrawable(imageDrawable);
					}
					
				}else{
					((ImageView)findViewById(R.id.pkgroundresult_arena_item_imageview)).setImageResource(R.drawable.jinshu);
				}
				break;
			}
			// On a win the coin is shown with "+", otherwise with "-". For example, a coin of 30
			// shows "+30" for win 1 and "-30" for win 2, while experience always shows "+".
			changeTopUserInfo();
			((TextView)this.findViewById(R.id.pkgroundresult_arena_coin_textview)).setText(""+(returnedValue.getWin() == 1 ? "+" : "-")+returnedValue.getCoin());
			((TextView)this.findViewById(R.id.pkgroundresult_arena_exp_textview)).setText("+"+returnedValue.getExp());
			((TextView)this.findViewById(R.id.one_more_arena_textview)).getPaint().setStyle(Style.FILL_AND_STROKE);
			((TextView)this.findViewById(R.id.one_more_arena_textview)).getPaint().setStrokeWidth(0.2f);
			((TextView)this.findViewById(R.id.help_pk_btn)).getPaint().setStyle(Style.FILL_AND_STROKE);
			((TextView)this.findViewById(R.id.help_pk_btn)).getPaint().setStrokeWidth(0.2f);
			// Both buttons get a state-list background from the same resource, decoded with the
			// shared RGB_565 options.
			findViewById(R.id.one_more_arena_textview).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button, decodeOptions));
			findViewById(R.id.help_pk_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button, decodeOptions));
			// This button is wired for every win code, so the player can start another arena match
			// after a win or a loss.
			this.findViewById(R.id.one_more_arena_textview).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// Sends a broadcast with the PK activity class as an extra, leaving whoever
					// receives it to switch to that screen.
					Intent intent = new Intent("I Love You");
					intent.putExtra("CURRENT_ACTIVITY_CLASS",Constant.PKActivity);
					PKGroundResultActivity.this.sendBroadcast(intent);
					// The listener is removed after the first tap, so repeated taps send only one
					// broadcast.
					PKGroundResultActivity.this.findViewById(R.id.one_more_arena_textview).setOnClickListener(null);
				}
			});
			// The mission prompt appears only when the current experience equals 15 and the
			// mission id equals 2 at the same time; it then replaces the replay button.
			if(((DefaultApplication)this.getApplication()).getCurrentUser().getUserNetInfo().getCurrentExp() == 15
					&& ((DefaultApplication)this.getApplication()).getCurrentUser().getUserNetInfo().getMissionid() == 2){
				//为触发任务
				findViewById(R.id.one_more_arena_textview).setVisibility(View.GONE);
				View mainView = LayoutInflater.from(this).inflate(R.layout.linearlayout_mission, null);
				// The dialog fills the display width and height and cannot be cancelled, so the go
				// button is the only way out.
				final Dialog dialog = DialogFactory.createDialog(this, true, true, mainView,((DefaultApplication)this.getApplication()).getDisplayMetrics().widthPixels,((DefaultApplication)this.getApplication()).getDisplayMetrics().heightPixels);
				dialog.setCancelable(false);
				dialog.getWindow().setWindowAnimations(-1);
				// The hand image bobs from -0.1 to +0.1 of its own height over 200 ms and reverses
				// each time, so one full up-and-down takes 400 ms.
				TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0f,TranslateAnimation.RELATIVE_TO_SELF,0f,TranslateAnimation.RELATIVE_TO_SELF,-0.1f,TranslateAnimation.RELATIVE_TO_SELF,0.1f);
				animation.setDuration(200);
				animation.setRepeatCount(Animation.INFINITE);
				animation.setRepeatMode(Animation.REVERSE);
				mainView.findViewById(R.id.arena_hand_image).startAnimation(animation);
				
				mainView.findViewById(R.id.go_button).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button, decodeOptions));
				mainView.findViewById(R.id.go_button).setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// The dialog is cancelled before MissionActivity is started through the
						// group host with CLEAR_TOP.
						dialog.cancel();
						Intent toMissionIntent = new Intent(PKGroundResultActivity.this,MissionActivity.class);
						toMissionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						abstractActivityInstance.startGroupActivity(ACTIVITY.MissionActivity, toMissionIntent);
					}
				});
				
				dialog.show();
			}
			
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this the loader is null, so nothing here may load images once the activity is
		// destroyed.
		imageLoader.releaseCache();
		imageLoader = null;
		returnedValue = null;
		pkPlayer = null;
		// Releases the container's background bitmap a second time in case onStop did not run
		// first; System.gc() then only requests a collection.
		ViewUtils.recycleViewBitmap(findViewById(R.id.pkgroundresult_container));
		System.gc();
	}
	@Override
	protected void onResume() {
		// This runs before super.onResume. Because onStop passes this container to
		// ViewUtils.recycleViewBitmap, the background is decoded again here on every resume rather
		// than once in onCreate.
		findViewById(R.id.pkgroundresult_container).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.zhandoudi, decodeOptions));
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with onResume: the background is released while the screen is hidden and rebuilt
		// when it returns.
		ViewUtils.recycleViewBitmap(findViewById(R.id.pkgroundresult_container));
	}
	
}
