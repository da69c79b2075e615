/*
 * Validates the registration form and sends a "ucid.user.register" request under action id 304,
 * then handles the server's reply. onResponse parses the JSON and stores the result and ucid on
 * RegisterActivity. onSuccess swaps the loading dialog for the success dialog, and onFailure shows
 * a toast and closes the loading dialog. The activity's nickname, password, response and ucid
 * fields are the state shared between these callbacks and the dialogs.
 */
package cn.uc.gamesdk.activity;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.api.RequestCallback;
import cn.uc.gamesdk.api.ServerRequestTask;
import cn.uc.gamesdk.config.HostConfig;
import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.core.request.ApiRequest;
import cn.uc.gamesdk.core.request.RegisterRequestData;
import cn.uc.gamesdk.core.response.ResponseParser;
import cn.uc.gamesdk.util.FileLogger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 注册回调.
 * 
 */
final class RegisterCallback implements RequestCallback {
	/**
	 * RegisterActivity.
	 */
	final RegisterActivity registerActivity;
	
	/**
	 * 构造方法.
	 * @param mActivity activity
	 */
	RegisterCallback(final RegisterActivity mActivity) {
		this.registerActivity = mActivity;
	}

	@Override
	public final void onFailure(final int actionId, final String errorMsg) { 
		// Only the register action is expected; any other id gets the generic network message.
		if (actionId == 304) {
			// An explicit error message wins; if there is none, the server message saved by
			// onResponse is used, and then the generic network text.
			if (errorMsg != null && errorMsg.length() > 0) {
				Toast.makeText(registerActivity.getApplicationContext(), errorMsg,
						android.widget.Toast.LENGTH_SHORT).show();
			} else {
				String msg = null;
				if (registerActivity.response != null && registerActivity.response.getMessage() != null 
						&& registerActivity.response.getMessage().length() > 0) {
					msg = registerActivity.response.getMessage();
				} else {
					msg = "网络连接失败，请检查当前网络后再试";
				}
				
				Toast.makeText(registerActivity.getApplicationContext(), msg,
						android.widget.Toast.LENGTH_SHORT).show();
				// response is cleared after it is used, so a stale server message is not shown for
				// a later failure.
				registerActivity.response = null;
			}
		} else {
			Toast.makeText(registerActivity.getApplicationContext(), "网络连接失败，请检查当前网络后再试",
					android.widget.Toast.LENGTH_SHORT).show();
		}
		
		// The loading dialog closes on every failure path so that the form is usable again.
		registerActivity.dismissDialog(7);
		FileLogger.debug("RegisterActivity", "error @ : " + actionId);
	}

	@Override
	public final void onSuccess(final int actionId, final HashMap returnValue) { 
		switch (actionId) {
		case 304:
			// Swaps the loading dialog for the success dialog, which reads the ucid set in
			// onResponse.
			registerActivity.dismissDialog(7);
			registerActivity.showDialog(8);
			break;
		}
	}

	@Override
	public final boolean onResponse(final int actionId, final String jsonString) {
		// true only when the code is 1 and the data has both "ucid" and "gameName"; for example,
		// data with only ucid returns false.
		boolean result = false;
		switch (actionId) {
		case 304:
			ResponseParser rp = new ResponseParser(jsonString);
			// The parsed result is kept on the activity so that onFailure can show the server's
			// message.
			registerActivity.response = rp.getResult();
			if (registerActivity.response.getCode() == 1) {
				JSONObject data = (JSONObject) rp.getData();
				try {
					result = true;
					if (data.has("ucid")) {
						// ucid is stored before the success dialog is built, since dialog 8 reads
						// it.
						registerActivity.ucid = data.getLong("ucid");
						result = true;
					} else {
						result = false;
					}
					
					if (data.has("gameName")) {
						SdkConfig.getInstance().setGameName(data.getString("gameName"));
					} else {
						result = false;
					}
					
					// This break leaves the switch directly, skipping the catch.
					break;
				} catch (Exception e) {
					// Parse errors are logged with the raw data and result stays as last set.
					FileLogger.logError("RegisterActivity", data.toString() + " parse failed!\n" + e.toString(),
							registerActivity.getApplicationContext());
				}
			}
			break;
		}
		return result;
	}

	@Override
	public final void onClick(final View v) {
		// The input is copied into activity fields that the success dialog and
		// RegisterDialogConfirmListener read later.
		TextView nickNameText = (TextView) registerActivity.findViewById(ResIds.nicknameInput);
		TextView passwordText = (TextView) registerActivity.findViewById(ResIds.passwordInput);
		registerActivity.nickname = nickNameText.getText().toString();
		registerActivity.password = passwordText.getText().toString();
		CheckBox checkBox = (CheckBox) registerActivity.findViewById(ResIds.agreementCheckBox);
		// The checks run in order: agreement, empty fields, nickname length 2-20, nickname
		// characters, password length 6-20, password characters; only the first failure is
		// reported.
		if(checkBox.isChecked()){
			if (registerActivity.nickname.length() == 0 || registerActivity.password.length() == 0) {
				Toast.makeText(registerActivity.getApplicationContext(), "昵称或者密码不能为空!",
						android.widget.Toast.LENGTH_SHORT).show();
			} else {
				// For example, "a" fails the length check, while "ab@c" passes it and then fails
				// the character check.
				if (registerActivity.nickname.length() < 2 || registerActivity.nickname.length() > 20) {
				    Toast.makeText(registerActivity.getApplicationContext(), "昵称为2-20位，不包含*，@等非法字符",
				            android.widget.Toast.LENGTH_SHORT).show();
				} else if (registerActivity.nickname.indexOf("&") >= 0 || registerActivity.nickname.indexOf("*") >= 0 
				        || registerActivity.nickname.indexOf("@") >= 0) {
				    Toast.makeText(registerActivity.getApplicationContext(), "昵称为2-20位，不包含*，@等非法字符",
				            android.widget.Toast.LENGTH_SHORT).show();
				} else if (registerActivity.password.length() < 6 || registerActivity.password.length() > 20) {
				    Toast.makeText(registerActivity.getApplicationContext(), "密码为6-20位，不包含*，@等非法字符",
				            android.widget.Toast.LENGTH_SHORT).show();
				} else if (registerActivity.password.indexOf("&") >= 0 || registerActivity.password.indexOf("*") >= 0 
				        || registerActivity.password.indexOf("@") >= 0) {
				    Toast.makeText(registerActivity.getApplicationContext(), "密码为6-20位，不包含*，@等非法字符",
				            android.widget.Toast.LENGTH_SHORT).show();
				} else {
	                // 弹出注册对话框
	                registerActivity.showDialog(7);
	                
	                RegisterRequestData postData = new RegisterRequestData();
	                postData.setNickname(registerActivity.nickname);
	                postData.setPassword(registerActivity.password);
	                
	                Context ctx = registerActivity.getApplicationContext();
	                ApiRequest request = new ApiRequest(ctx, "ucid.user.register");
	                request.setData(postData);
	                // Action id 304 ties this request to the matching branches in onResponse,
	                // onSuccess and onFailure.
	                new ServerRequestTask(ctx, this, 304)
	                        .execute(HostConfig.getHostAddress(), request);
				}
			}
		}else{
			Toast.makeText(registerActivity.getApplicationContext(), "注册需要同意用户协议！",
					android.widget.Toast.LENGTH_SHORT).show();
		}
	}
}
