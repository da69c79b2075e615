/*
 * Shows the fight outcome from the "arena_pk_result" extra: a win or lose banner, then rank,
 * coins, wins and remaining tries. onResume sets every decoded background and onStop recycles it,
 * so the images are rebuilt on each return to the screen. The exit button broadcasts that the
 * arena screen should be shown. The buy button opens a choice of one or five tries, then a confirm
 * dialog from ArenaDialogFactory whose listener writes the new remaining count into final_times.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.android.dialog.ArenaDialogFactory;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPKResult;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

public class ArenaPKResultActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Shared by the full-screen background and both button decodes; RGB_565 uses two bytes per
	 * pixel instead of four.
	 */
	private BitmapFactory.Options bitmapOptions;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.arena_pk_result_layout);
		
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = false;           			//解码完整图片,不只读边
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;        //设置解码方式
        bitmapOptions.inPurgeable = true;								//同时设置才会有效
        bitmapOptions.inInputShareable = true;							//当系统内存不够时候图片自动被回收
		
        //设置监听
		findViewById(R.id.exit).setOnClickListener(ArenaPKResultActivity.this);
		findViewById(R.id.buytimes).setOnClickListener(ArenaPKResultActivity.this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Done in onResume, not onCreate, because onStop recycles these bitmaps and they must be
		// set again before the screen shows.
		ArenaPKResult result = (ArenaPKResult)getIntent().getSerializableExtra("arena_pk_result");
		
		if(result != null) {
			findViewById(R.id.rank_text_background).
			setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(
							this,
							result.getResult() == 1 ? 
							R.drawable.pk_win_img : 
							R.drawable.pk_lose_img,
							null
					)
			);
			
			((TextView)findViewById(R.id.final_rank)).setText(Html.fromHtml("<font color='#FFE025' size='6'>第" + result.getRank() + "名</font>"));
			((TextView)findViewById(R.id.final_coin)).setText(Html.fromHtml("<font color='#FFE025' size='6'>$ " + result.getCoin() + "</font>"));
			((TextView)findViewById(R.id.final_win)).setText(Html.fromHtml("<font color='#FFE025' size='6'>" + result.getWin() + "</font>"));
			((TextView)findViewById(R.id.final_times)).setText(Html.fromHtml("</font><font color='#FFE025' size='6'>" + result.getTimes() + "</font>"));
		}
		
		// Set even when no result extra exists, so the frame still draws.
		findViewById(R.id.centre_background).
		setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.pk_result_background, bitmapOptions)
		);
		
		//设置文字描边
		((TextView)findViewById(R.id.exit)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		((TextView)findViewById(R.id.exit)).getPaint().setStrokeWidth(0.2f);
		((TextView)findViewById(R.id.buytimes)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		((TextView)findViewById(R.id.buytimes)).getPaint().setStrokeWidth(0.2f);
		
		findViewById(R.id.exit).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.normal_button_background, bitmapOptions)
		);
		findViewById(R.id.buytimes).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.normal_button_background, bitmapOptions)
		);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// Paired with onResume: every view that gets a decoded background there is recycled here.
		ViewUtils.recycleViewBitmap(findViewById(R.id.centre_background));
		ViewUtils.recycleViewBitmap(findViewById(R.id.exit));
		ViewUtils.recycleViewBitmap(findViewById(R.id.buytimes));
		ViewUtils.recycleViewBitmap(findViewById(R.id.rank_text_background));
	}



	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.exit:
		{
			// Uses the same broadcast action and extra key as the fight screen's error path to
			// return to the arena.
			Intent intent = new Intent("I Love You");
			intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ArenaActivity);
			sendBroadcast(intent);
		}
			break;
		case R.id.buytimes:
		{
			String[] items = {"购买1次挑战机会(20点券)", "购买5次挑战机会(100点券)"};
            new AlertDialog.Builder(
        			ArenaPKResultActivity.this
            )
            .setTitle(R.string.select_buytimes)
            .setItems(
            		items, 
            		new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int which) {
				        	   // Item 0 maps to 1 try and item 1 to 5, matching the 20 and 100
				        	   // coupon labels; any other index keeps the default of 1.
				        	   int times = 1;
				        	   switch(which) {
				        	   case 0:
				        		   times = 1;
				        		   break;
				        	   case 1:
				        		   times = 5;
				        		   break;
				        	   }
				        	   
				        	   // The chooser is closed before the confirm dialog opens, so only
				        	   // one dialog shows at a time.
				        	   dialog.cancel();
				        	   
				        	   // 购买玩家挑战次数
				        	   ArenaDialogFactory.createArenaBuyTimesConfirmDialog(
				        			   ArenaPKResultActivity.this, 
				        			   ((ArenaMyInfo)getIntent().getSerializableExtra("arena_my_info")), 
				        			   times, 
				        			   new TextViewTextContentChangedListener() {
				        				 @Override
				        				 public void onChanged(int value) {
				        					 // 更改UI中的挑战剩余次数信息
				        					 ((TextView)findViewById(R.id.final_times)).setText("" + value); 
				        				 } 
				        			   }
				        	   ).show();				        	  
				           }
            		}
            ).create().show(); 
		}
			break;
			default:
			break;
		}
	}	
	
}
