/*
 * Lets a user pick one of three roles and a nickname, sends both to the server, and then moves on
 * to the guide screen. onCreate builds shared bitmap decode options and routes every interactive
 * view to onClick. onClick switches between the role thumbnails and a full preview panel, fetches
 * random nicknames, and checks the nickname before submitting it. A successful submission starts a
 * second request that refreshes the user's network info and stores the result before the guide
 * opens. The large background and preview bitmaps are decoded in onResume and recycled in onStop,
 * so the two methods must stay paired.
 */
package com.quamevo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.api.LoginRegisterAPI;
import com.quamevo.api.RandomNameAPI;
import com.quamevo.api.UserNetInfoAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.DateUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Acts as the click listener for every interactive view, so all taps arrive in onClick and are
 * told apart by view id.
 */
public class RoleActivity extends BaseActivity implements OnClickListener{
	
	private View roleView1;
    private View roleView2;
    private View roleView3;
	private View previewView;
    private View overlayView;
	private TextView confirmButton;
	private TextView cancelButton;
	/**
	 * Read again inside the async callbacks after submission, so the submitted nickname is
	 * whatever the field holds when each callback runs.
	 */
	EditText nicknameEdit;
	/**
	 * Taken from the launching intent; when true, no local account is saved and saveTryPlayInfo
	 * gets false.
	 */
	boolean tryPlay;
	/**
	 * Stays 0 until a role is tapped, then holds 1 to 3. It is sent to the random-name and submit
	 * requests as-is, and onResume uses it to pick the preview image.
	 */
	int selectedRole;
	/**
	 * Shared by every bitmap decode in this screen; set up once in onCreate.
	 */
	private Options decodeOptions;
	
	@Override
	public void onClick(final View v) {
		// A tap on a thumbnail or its preview id first asks for a random nickname, then falls into
		// the switch below, which opens the preview.
		if (v.getId() == R.id.role_id_role1||v.getId() == R.id.role_id_role2||v.getId() == R.id.role_id_role3||
				v.getId() == R.id.role_id_role1_preview||v.getId() == R.id.role_id_role2_preview
				||v.getId() == R.id.role_id_role3_preview){
			doWeakAsync(this, false, 0, 0, 0, new Callable<String>() {

				@Override
				public String call() throws IOException, JSONException {
					int Select;
					// Role 2 asks for names with 2; roles 1 and 3 both ask with 1.
					if(v.getId() == R.id.role_id_role2||v.getId() == R.id.role_id_role2_preview)
						Select =2;
					else
						Select=1;
					// Identifies the current user to the API by session ID and user id taken from
					// the application object.
					return new RandomNameAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
					.getRandomName(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(),Select);
				}
			}, new Callback<String>() {

				@Override
				public void onCallback(String result) {
					// Replaces whatever nickname the user had typed.
					nicknameEdit.setText(result);
				}
			},  new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					result.printStackTrace();
				}
			});
		}
		
		// Each role case disables all three thumbnails and the overlay so that a second preview
		// can't be opened on top. It hides only the chosen thumbnail and decodes that role's
		// preview image into the panel.
		switch (v.getId()) {
		case R.id.role_id_role1_preview:
		case R.id.role_id_role1:
			selectedRole = 1;
			roleView1.setClickable(false);
			roleView2.setClickable(false);
			roleView3.setClickable(false);
			roleView1.setVisibility(View.GONE);
			overlayView.setClickable(false);
			// A new bitmap is decoded on every selection; the cancel branch recycles it.
			previewView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.icon_role_1_preview, decodeOptions));
			previewView.setVisibility(View.VISIBLE);
			break;
		case R.id.role_id_role2_preview:
		case R.id.role_id_role2:
			selectedRole = 2;
			roleView1.setClickable(false);
			roleView2.setClickable(false);
			roleView3.setClickable(false);
			roleView2.setVisibility(View.GONE);
			overlayView.setClickable(false);
			previewView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.icon_role_2_preview, decodeOptions));
			previewView.setVisibility(View.VISIBLE);	
			break;
		case R.id.role_id_role3_preview:
		case R.id.role_id_role3:
			selectedRole = 3;
			roleView1.setClickable(false);
			roleView2.setClickable(false);
			roleView3.setClickable(false);
			roleView3.setVisibility(View.GONE);
			overlayView.setClickable(false);
			previewView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.icon_role_3_preview, decodeOptions));
			previewView.setVisibility(View.VISIBLE);
			
			break;
		// Uses the current selectedRole, so after choosing role 3 the request is made with 3.
		case R.id.role_id_random_nick:
			doWeakAsync(this, false, 0, 0, 0, new Callable<String>() {

				@Override
				public String call() throws IOException, JSONException {
					return new RandomNameAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
					.getRandomName(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(),
							selectedRole);
				}
			}, new Callback<String>() {

				@Override
				public void onCallback(String result) {
					nicknameEdit.setText(result);
				}
			},  new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					result.printStackTrace();
				}
			});
			break;
		case R.id.role_id_confirm:
			// Matches any nickname whose first character is a digit, e.g. "9abc".
			Pattern pp=Pattern.compile("^[0-9].*$");//创建样式
			Matcher mm = pp.matcher(nicknameEdit.getText().toString().trim());
			try {
				// Length is counted in UTF-8 bytes, not characters. For example, "abcd" is 4 bytes
				// and passes, one CJK character is 3 bytes and fails, and six CJK characters are
				// 18 bytes and fail.
				if (nicknameEdit.getText().toString().trim() == null || "".equals(nicknameEdit.getText().toString().trim())
						|| nicknameEdit.getText().toString().trim().getBytes("utf-8").length>15 
						|| nicknameEdit.getText().toString().trim().getBytes("utf-8").length<4 || mm.matches()) {
					nicknameEdit.setError("昵称的长度为4到15个字节且不能以数字开头！");
					// Hides the soft keyboard whenever the field loses focus. The listener is
					// installed only after a failed check and stays in place afterwards.
					nicknameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
						
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if(!hasFocus){
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								View vv = getCurrentFocus();
								if (vv != null) {
									imm.hideSoftInputFromWindow(vv.getWindowToken(), 0);
								}
							}
							
						}
					});
					// Leaving the switch here means nothing is submitted.
					break;
				} else if(nicknameEdit.getText().toString().trim().indexOf(" ")!=-1){
					nicknameEdit.setError("昵称中不能带有空格");
					nicknameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
						
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if(!hasFocus){
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								View vv = getCurrentFocus();
								if (vv != null) {
									imm.hideSoftInputFromWindow(vv.getWindowToken(), 0);
								}
							}
							
						}
					});
					break;
				} else {
					// Clears any error left by an earlier failed attempt.
					nicknameEdit.setError(null);
				}
			} catch (UnsupportedEncodingException e1) {
				// If UTF-8 encoding is unavailable, the submission is abandoned.
				e1.printStackTrace();
				break;
			}
			
			// Submits the user id, nickname, role and session ID while the loading dialog
			// resources are shown.
			doWeakAsync(this, false, R.string.dialog_loading,R.string.dialog_loading_error,R.string.dialog_loading_server_error, new Callable<Integer>() {

				@Override
				public Integer call() throws IOException {
					return new LoginRegisterAPI().ChooseVocationAndChangeNickName(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), nicknameEdit.getText().toString().trim(),
							selectedRole,((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
				}
			}, new Callback<Integer>() {
				@Override
				public void onCallback(Integer result) {
					// -1 means the nickname is taken, and 1 means success. Any other code is
					// ignored without feedback, which leaves the user on this screen.
					switch (result) {
					case -1:
						Toast.makeText(RoleActivity.this, "您的昵称已被占用，换一个更个性点的吧", Toast.LENGTH_LONG).show();
						break;
					case 1:
						// Chained inside the success branch, so user info is refetched only after
						// the server has accepted the role and nickname.
						doWeakAsync(RoleActivity.this, false, R.string.dialog_loading,R.string.dialog_loading_error,R.string.dialog_loading_server_error, new Callable<UserNetInfo>(){
							@Override
							public UserNetInfo call() throws IOException, JSONException {
								return new UserNetInfoAPI().getUserNetInfo(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(),
										((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							}
						},new Callback<UserNetInfo>() {

							@Override
							public void onCallback(UserNetInfo data) {
								if (data != null) {
									// The fetched info replaces the stored copy, but the existing
									// session ID is copied onto it first so later requests keep
									// using it.
									data.setSessionID(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
									((DefaultApplication)getApplication()).getCurrentUser().setUserNetInfo(data);
									// Trial users only record the nickname with false. Others
									// record it with true and also save an Account holding the
									// username, password, a true flag and the current date.
									if(tryPlay){
										saveTryPlayInfo(nicknameEdit.getText().toString().trim(),((DefaultApplication)getApplication()).getCurrentUser().getId(),false);
									}else{
										saveTryPlayInfo(nicknameEdit.getText().toString().trim(),((DefaultApplication)getApplication()).getCurrentUser().getId(),true);
										Account account = new Account(
												((DefaultApplication)getApplication())
														.getCurrentUser().getUserName(),
												((DefaultApplication)getApplication())
														.getCurrentUser().getPassword(), true, DateUtil.parseDate(new Date()));
										new AccountServiceImpl(RoleActivity.this).save(account);
									}
									// Finishing after starting the guide keeps this screen out of
									// the back stack.
									Intent intent = new Intent(RoleActivity.this, GuideActivity.class);
									RoleActivity.this.startActivity(intent);	
									RoleActivity.this.finish();
								} else {
									Toast.makeText(RoleActivity.this, "获取的用户信息为空", Toast.LENGTH_LONG).show();
								}
							}
						}, new Callback<Exception>() {
							@Override
							public void onCallback(Exception result) {
								result.printStackTrace();
								Toast.makeText(RoleActivity.this, "获取用户信息时网络出错了...", Toast.LENGTH_LONG)
										.show();
							}
						});
						break;
					default:
						break;
					}
				}
			}, new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					result.printStackTrace();
					Toast.makeText(RoleActivity.this, "选择职业时网络错误", Toast.LENGTH_LONG).show();
				}
			});
			
			break;
		case R.id.role_id_cancel:
			// Does the reverse of the role cases: recycles the preview bitmap before hiding the
			// panel, then restores the thumbnails and their clickability.
			ViewUtils.recycleViewBitmap(previewView);
			previewView.setVisibility(View.GONE);
			roleView1.setVisibility(View.VISIBLE);
			roleView2.setVisibility(View.VISIBLE);
			roleView3.setVisibility(View.VISIBLE);
			roleView1.setClickable(true);
			roleView2.setClickable(true);
			roleView3.setClickable(true);
			overlayView.setClickable(true);
			break;
		default:
			// Any other registered view, such as the preview panel itself, only dismisses the soft
			// keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			View vv = getCurrentFocus();
			if (vv != null) {
				imm.hideSoftInputFromWindow(vv.getWindowToken(), 0);
			}
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fullscreen flags are applied before the layout is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_role);
		decodeOptions = new Options();
		decodeOptions.inJustDecodeBounds = false;
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves memory for these
		// full-screen images.
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		
		tryPlay = getIntent().getBooleanExtra("isTryPlay", false);
		roleView1 = (ImageView) findViewById(R.id.role_id_role1);
		roleView2 = (ImageView) findViewById(R.id.role_id_role2);
		roleView3 = (ImageView) findViewById(R.id.role_id_role3);
		previewView = findViewById(R.id.id_role_preview);
		overlayView = findViewById(R.id.role_id_overlay);
		confirmButton = (TextView) findViewById(R.id.role_id_confirm);
		cancelButton = (TextView) findViewById(R.id.role_id_cancel);
		confirmButton.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.role_btn_confirm, decodeOptions));
		nicknameEdit = (EditText) findViewById(R.id.role_id_nickname_edit);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		roleView1.setOnClickListener(this);
		roleView2.setOnClickListener(this);
		roleView3.setOnClickListener(this);
		// Taps on the panel reach the default case and only hide the keyboard.
		previewView.setOnClickListener(this);
		findViewById(R.id.role_id_random_nick).setOnClickListener(this);
		findViewById(R.id.role_id_role1_preview).setOnClickListener(this);
		findViewById(R.id.role_id_role2_preview).setOnClickListener(this);
		findViewById(R.id.role_id_role3_preview).setOnClickListener(this);
	}
	
	@Override
	protected void onDestroy() {
		// Detaches listeners and drops view references so the views and this activity aren't kept
		// reachable after destruction, then requests a garbage collection.
		super.onDestroy();
		decodeOptions=null;
		if(roleView1!=null){
			roleView1.setOnClickListener(null);
		}
		if(roleView2!=null){
			roleView2.setOnClickListener(null);
		}
		if(roleView3!=null){
			roleView3.setOnClickListener(null);
		}
		roleView1=null;
		roleView2=null;
		roleView3=null;
		previewView=null;
		if(previewView!=null){
			previewView.setOnClickListener(null);
		}
		previewView=null;
		overlayView=null;
		if(confirmButton!=null){
			confirmButton.setOnClickListener(null);
		}
		if(nicknameEdit!=null){
			nicknameEdit.setOnClickListener(null);
		}
		if(cancelButton!=null){
			cancelButton.setOnClickListener(null);
		}
		confirmButton=null;
		cancelButton=null;
		nicknameEdit=null;
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean flag = true;
		// Back goes to WelcomeActivity with CLEAR_TOP and finishes this screen. The event is
		// consumed by returning true; all other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
		}else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
        
    }
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-decoded on every resume because onStop recycles the background bitmap.
		findViewById(R.id.role_id_background).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.welcome_bg, decodeOptions));
		findViewById(R.id.role_id_random_nick).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.role_btn_random_nickname, decodeOptions));
		// Restores the preview image when the panel was open at stop time. Any value other than 2
		// or 3 falls back to the role 1 image.
		if (previewView.getVisibility() == View.VISIBLE && selectedRole != 0) {
			int previewRes = selectedRole == 2 ? R.drawable.icon_role_2_preview
					: selectedRole == 3 ? R.drawable.icon_role_3_preview : R.drawable.icon_role_1_preview;
			previewView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, previewRes, decodeOptions));
		}
		// Puts focus back on the nickname field each time the screen returns.
		nicknameEdit.requestFocus();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Frees the two largest bitmaps while the screen is hidden; onResume decodes them again.
		ViewUtils.recycleViewBitmap(findViewById(R.id.role_id_background));
		ViewUtils.recycleViewBitmap(findViewById(R.id.id_role_preview));
	}
}
