/*
 * Modal confirmation dialog with a title, a message and up to two buttons. The constructor styles
 * the window (translucent, dimmed, and full screen when SdkConfig says so) and stores the texts;
 * onCreate inflates the layout and binds the texts and any configured buttons. Button texts and
 * listeners are read only in onCreate, so setFirstButton and setSecondButton must be called before
 * the dialog is first shown.
 */
package cn.uc.gamesdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.core.SdkConfig;

public final class ConfirmDialog extends Dialog {
	private TextView titleView;
	private String title;
	private TextView messageView;
	private String message;
	private String firstButtonText;
	private View.OnClickListener firstListener;
	private String secondButtonText;
	private View.OnClickListener secondListener;
	private Button firstButton;
	private Button secondButton;

	public ConfirmDialog(Context context, String title, String message) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		if (SdkConfig.getInstance().isFullScreen()) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Half-strength dim over the content behind the dialog; the FLAG_DIM_BEHIND set above is
		// what makes this value take effect.
		lp.dimAmount = 0.5f;
		this.getWindow().setAttributes(lp);

		this.title = title;
		this.message = message;
		// Not cancelable, so the back key and outside touches don't close it; it closes only when
		// code calls dismiss or cancel.
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.confirmDialog);
		titleView = (TextView) findViewById(ResIds.dialogTitle);
		titleView.setText(title);
		messageView = (TextView) findViewById(ResIds.dialogMessage);
		messageView.setText(message);
		firstButton = (Button) findViewById(ResIds.firstButton);
		secondButton = (Button) findViewById(ResIds.secondButton);

		// A button is filled in only when its text is non-empty; otherwise it keeps whatever text
		// and visibility the layout gives it.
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
		// Returns true only for the search key, consuming it; every other key returns false
		// without calling super, so the dialog does no key handling of its own.
		return keyCode == KeyEvent.KEYCODE_SEARCH;
	}

	/**
	 * Stores the text and listener for onCreate; calling it after the dialog has been created has
	 * no visible effect.
	 */
	public void setFirstButton(String text,
			android.view.View.OnClickListener listener) {
		this.firstButtonText = text;
		this.firstListener = listener;
	}

	public void setSecondButton(String text,
			android.view.View.OnClickListener listener) {
		this.secondButtonText = text;
		this.secondListener = listener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
