/*
 * Modal, non-cancelable progress dialog showing a spinning animation, a message and optional
 * buttons. The constructor styles the window and stores the message; onCreate inflates the layout,
 * loads the spinner drawable and binds the buttons. show posts an AnimationStarter that starts the
 * spinner once the dialog has been created, and dismiss stops it, so the animation runs only while
 * the dialog is up.
 */
package cn.uc.gamesdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.core.SdkConfig;

public final class LoadingDialog extends Dialog {
	/**
	 * Delay in milliseconds between show and the spinner starting.
	 */
	private static final int TRANS_TIME = 50;
	private Handler handler = new Handler();
	private String message;
	private String firstButtonText;
	private View.OnClickListener firstListener;
	private String secondButtonText;
	private View.OnClickListener secondListener;
	private Button firstButton;
	private Button secondButton;
	private ImageView spinnerView;
	/**
	 * Package-private so AnimationStarter can start it; set only in onCreate, so it is null until
	 * the dialog is first shown.
	 */
	AnimationDrawable spinnerAnimation;

	public LoadingDialog(Context context, String message) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		if (SdkConfig.getInstance().isFullScreen()) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// background is dim.
		lp.dimAmount = 0.5f;
		this.getWindow().setAttributes(lp);

		this.message = message;
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutIds.loadingDialog);
		spinnerView = (ImageView) findViewById(ResIds.loadingImage);
		// The cast below needs the progressAnimation resource to be an animation-list drawable,
		// otherwise a ClassCastException ends onCreate.
		spinnerView.setBackgroundResource(LayoutIds.progressAnimation);
		spinnerAnimation = (AnimationDrawable) spinnerView.getBackground();

		((TextView) findViewById(ResIds.loadingMessage)).setText(message);
		firstButton = (Button) findViewById(ResIds.firstButton);
		secondButton = (Button) findViewById(ResIds.secondButton);

		// As in ConfirmDialog, a button is configured only when non-empty text was supplied before
		// the dialog was created.
		if (firstButtonText != null && firstButtonText.length() > 0) {
			firstButton.setText(firstButtonText);
			firstButton.setOnClickListener(firstListener);
			firstButton.setVisibility(View.VISIBLE);
		}
		if (secondButtonText != null && secondButtonText.length() > 0) {
			secondButton.setText(secondButtonText);
			secondButton.setOnClickListener(secondListener);
			secondButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH;
	}

	public void setFirstButton(String text,
			android.view.View.OnClickListener listener) {
		this.firstButtonText = text;
		this.firstListener = listener;
	}

	/**
	 * Updates the displayed text only; the view exists once onCreate has run, so the null check
	 * makes earlier calls do nothing, and the stored message that onCreate uses is left unchanged.
	 */
	public void setMessage(String message) {
		TextView messageText = (TextView) findViewById(ResIds.loadingMessage);
		if (messageText != null) {
			messageText.setText(message);
		}
	}

	@Override
	public void show() {
		super.show();
		// 延迟50毫秒再启动动画
		handler.postDelayed(new AnimationStarter(this), TRANS_TIME);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Stops the spinner after the window closes; relies on spinnerAnimation having been set by
		// an earlier show.
		spinnerAnimation.stop();
	}
}
