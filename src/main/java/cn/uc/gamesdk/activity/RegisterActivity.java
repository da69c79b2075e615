/*
 * Registration screen: a form panel and an agreement panel that swap visibility, with
 * RegisterCallback validating input and sending the request. Dialog 7 shows progress and dialog 8
 * shows the new account; it reads ucid, nickname and password, which the callback stores on these
 * fields. The screen can end with RESULT_OK carrying the new credentials, or without a result.
 */
package cn.uc.gamesdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.core.response.ParseResult;
import cn.uc.gamesdk.ui.ConfirmDialog;
import cn.uc.gamesdk.ui.LoadingDialog;

/**
 * 游戏内用户注册界面.
 * 
 */
public class RegisterActivity extends Activity {
	/**
	 * 加载对话框
	 */
	private LoadingDialog loadingDialog;
	/**
	 * 注册成功对话框
	 */
	private ConfirmDialog successDialog;
	/**
	 * 用户id.
	 */
	long ucid;

	/**
	 * 昵称
	 */
	String nickname;

	/**
	 * 密码.
	 */
	String password;
	/**
	 * 注册数据
	 */
	ParseResult response;
	
	/**
	 * The agreement listeners toggle formView and agreementView so that exactly one is visible.
	 */
	View formView;
	View agreementView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Full screen is applied only when the SDK config asks for it.
		if(SdkConfig.getInstance().isFullScreen()){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(LayoutIds.register);
		
		formView = findViewById(ResIds.registerForm);
		agreementView = findViewById(ResIds.agreementPanel);
		
		// The activity starts on the form, and the agreement panel appears only from the link.
		agreementView.setVisibility(View.GONE);
		
		TextView link = (TextView) findViewById(ResIds.agreementLink);
		link.setOnClickListener(new AgreementClickListener(this)); 
		
		Button ok = (Button) findViewById(ResIds.agreeButton);
		ok.setOnClickListener(new AgreeClickListener(this)); 
		
		Button cancel = (Button) findViewById(ResIds.disagreeButton);
		cancel.setOnClickListener(new DisagreeClickListener(this)); 
		
		Button close = (Button) findViewById(ResIds.closeButton);
		close.setOnClickListener(new RegisterCloseListener(this));

		Button bt = (Button) findViewById(ResIds.registerButton);
		// RegisterCallback handles both the register tap and the server callbacks, sharing this
		// activity's fields between them.
		bt.setOnClickListener(new RegisterCallback(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 7:
			// Dialog 7 is shown in RegisterCallback.onClick and dismissed in its onSuccess and
			// onFailure.
			loadingDialog = new LoadingDialog(this, "注册中...");
			dialog = loadingDialog;
			break;
		case 8:
			// Android caches a managed dialog after its first creation, so this text takes ucid,
			// nickname and password from the first time dialog 8 is shown.
			successDialog = new ConfirmDialog(this,
					"注册成功",
					"Acme帐号:" + ucid + "\n" + "昵称:" + nickname + "\n" 
					+ "密码:" + password + "\n"
					+ "请牢记您的帐号和密码,以便快速享受Acme游戏所提供的各种服务");
			successDialog.setSecondButton("返回", new RegisterDialogCancelListener(this));
			successDialog.setFirstButton("进入游戏", new RegisterDialogConfirmListener(this));
			dialog = successDialog;
			break;
		}
		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key is consumed so that it cannot open search over the registration screen.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touching outside an input hides the soft keyboard when some view has focus.
        InputMethodManager manager = ((InputMethodManager) getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager != null && this.getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }
    

}
