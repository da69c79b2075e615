/*
 * Serves as the shared base for the game's screens. It keeps static references to the top
 * status-bar widgets, the countdown timer and the current AbstractActivity, and redraws that bar
 * from the current user's UserNetInfo held by DefaultApplication. Background work goes through
 * WeakAsyncTask or ProgressWeakAsyncTask: a Callable, FileDownloader or ProgressCallable runs in
 * doTask, and its result or Throwable is handed to the success or failure Callback. The usual
 * refresh path is updateUserInfoAsync, which calls getNewUserNetInfo in the background, stores the
 * new info on the application's user, and then calls changeTopUserInfo. The lifecycle hooks carry
 * the User across recreation in the instance-state Bundle, check connectivity on create, tell
 * PushService the game is in the foreground on resume, and drop this activity from
 * LocalActivityManager's cache on stop.
 */
package com.quamevo.android.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.activity.AbstractActivity;
import com.quamevo.android.download.FileDownloader;
import com.quamevo.android.service.PushService;
import com.quamevo.android.view.ExpProgressBar;
import com.quamevo.api.UserNetInfoAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.ArrowGuideInfo;
import com.quamevo.bean.User;
import com.quamevo.bean.UserArrow;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.exception.SDErrorException;
import com.quamevo.exception.ServerNoResponseException;
import com.quamevo.utils.AndroidUtil;
import android.util.Base64;
import com.quamevo.utils.PeopleCountDownTimer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Extends ActivityGroup so that getLocalActivityManager is available, which onStop reaches into by
 * reflection.
 */
public class BaseActivity extends ActivityGroup {
	
	protected static final int TAB_COLOR_NORMAL = 0xff490303;
	protected static final int TAB_COLOR_SELECTED = 0xff490303;
	
	/**
	 * Holds the animation most recently started by AnimateGuideArrowView; onDestroy sets it to
	 * null.
	 */
	private TranslateAnimation arrowAnimation;
	/**
	 * 当前Activity的静态实例，以便AsyncTask 在特殊场景需要访问当前Activity
	 */
	public static AbstractActivity abstractActivityInstance;
	
	/**
	 * Bundle key for the serialized current User; onSaveInstanceState writes it, and both onCreate
	 * and onRestoreInstanceState read it back.
	 */
	public static final String SAVEDINSTANCESTATE_USER_KEY = "user";
	
	public static final String SESSION_ID_KEY = "sessionid";
	/**
	 * 系统公告名称
	 */
	public static final String SYSTEM_NOTICE_NAME = "";
	
	/**
	 * Intent额外项：PK对手
	 */
	public final static String INTENT_EXTRA_PKPLAYER = "pkplayer";
	
	/**
	 * Intent额外项：boss等级
	 */
	public final static String INTENT_EXTRA_BOSS_LEVEL = "boss_level";
	
	/**
	 * Intent额外项：boss对象
	 */
	public final static String INTENT_EXTRA_BOSS = "boss";
	/**
	 * Intent额外项：击杀boss的信息
	 */
	public final static String INTENT_EXTRA_KOBOSS_INFO = "koboss_info";
	public final static String INTENT_EXTRA_UID ="uid";
	public final static String INTENT_EXTRA_GOTO_MISSION_LEVEL = "goto_mission_level";
	public final static String INTENT_EXTRA_INVITER = "inviter";
	public final static String INTENT_EXTRA_ITEMID = "itemid";
	public final static String INTENT_EXTRA_TREASUREID="treasureid";
	public final static String INTENT_EXTRA_IS_SHOP_TICKET ="isticket";
	public final static String INTENT_EXTRA_ARENAMYINFO = "arena_my_info";
	public final static String INTENT_EXTRA_MAP_ID = "map_id";
	public final static String INTENT_EXTRA_ARENA_PK_RESULT = "arena_pk_result";
	public final static String INTENT_EXTRA_USED_U = "used_u";
	public final static String INTENT_EXTRA_TRANSPORTATION_ROB_PK_RESULT = "transportation_rob_pk_result";
	public final static String INTENT_EXTRA_MISSION_LEVEL_FROM_INTENT = "missionlevelfromintent";
	public final static String INTENT_EXTRA_INT = "int_extra";
	public final static String INTENT_EXTRA_ISWIN = "iswin";

	/**
	 * Intent额外项：启动当前Activity的来源Activity的ID
	 */
	public final static String INTENT_EXTRA_FROM_ACTIVITY_ID = "from_activity_id";
	/**
	 * Intent额外项：是否自动
	 */
	public final static String INTENT_EXTRA_ISAUTO = "isauto";
	
	String unusedText;
	/**
	 * 经验及三个属性值的text显示
	 */
	public  static TextView exp_txt,task_txt,attack_txt,defense_txt;
	/**
	 * 三个可用属性的倒计时time显示
	 */
	public  static TextView task_time,attack_time,defense_time;
	/**
	 * 经验进度条
	 */
	public  static ExpProgressBar exp_progress_drawable;
	/**
	 * 显示经验进度条的View
	 */
	public   static TextView exp_progress;
	
	/**
	 * 账号是否已绑定的存储键
	 */
	public static final String ISBIND = "isbind";
	/**
	 * 用户顶部状态栏：金币
	 */
	public static TextView coinTextView;
	/**
	 * 用户顶部状态栏：等级
	 */
	public static TextView levelTextView;
	/**
	 * 用户顶部状态栏：门票
	 */
	public static TextView ticketTextView;
	/**
	 * 各个属性的倒计时
	 */
	public static  PeopleCountDownTimer peopleCountDownTimer;
	/**
	 * 底部的邮件按钮
	 */
	public static Button footer_mail_btn;
	public static final float TEXT_STROKE_WIDTH = 0.2f;
	
	/**
	 * 检测网络是否开启的方法
	 * @param context
	 * @return
	 */
	public static boolean CheckNetwork(Context context) {
		// getActiveNetworkInfo returns null when there is no default network, which is why the
		// next check tests for null first.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Reports true only when an active network exists and says it is available; a
		// connected-but-unavailable state counts as offline.
		if (info != null && info.isAvailable()) {
			return true;
		} else {
			
			return false;
		} 
	}
	/**
	 * 没有Wiless时弹出设置界面
	 */
	protected static void openWilessSetting(final Activity context) {
		// The title comes from a string resource, while the message and button labels are fixed
		// Chinese text.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.noNetWorkStatus)
		.setMessage("请您检查手机是否能正常联网，或者重启游戏试试");
		builder.setPositiveButton("设置网络", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the system wireless settings screen on top of the given activity, which
				// stays alive behind it.
				context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			}
		}).setNeutralButton("退出", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Exit kills the whole app process at once rather than finishing the activity, so
				// no further lifecycle callbacks run.
				Process.killProcess(Process.myPid());			
			}
		}).create();
		// show() builds the dialog from the builder and displays it.
		builder.show();
	}
	/**
	 * 引导箭头上下移动的动画效果
	 * @param view  需要设置该动画效果的View(ImageView/imageButton/TextView)
	 */
	protected void AnimateGuideArrowView(View view){
		// Moves the view down from its own position by up to 20% of its own height; the horizontal
		// offsets are both zero, so there is no sideways motion.
		arrowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.2f);
		// Each pass takes 500 ms, and a repeat count of 500 gives 501 passes in all, about 250
		// seconds of motion.
		arrowAnimation.setDuration(500);
		arrowAnimation.setRepeatCount(500);
		arrowAnimation.setRepeatMode(-1);
		view.startAnimation(arrowAnimation);
		
	}
	/**
	 * Does nothing unless the application has a current user with UserNetInfo and levelTextView
	 * has been bound; the other bar widgets (coin, ticket, exp, task, attack, defense) are then
	 * assumed to be bound as well.
	 */
	public void changeTopUserInfo( ){
		if(((DefaultApplication) getApplication()).getCurrentUser()!= null){
			if(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo() != null){
				if(levelTextView !=null){
					levelTextView.setText(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLevel()+"");
					coinTextView.setText(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getCoin()+"");
					ticketTextView.setText(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getTicket()+"");
					
					// The shared progress drawable is created once and attached to exp_progress;
					// later calls update that same object in place. Worked example: totalExp 1500,
					// prevlevelexp 1000, currentExp 1200 gives a bar total of 500 and a filled
					// value of 200. A current value below prevlevelexp is clamped to 0.
					if(exp_progress_drawable == null){
						exp_progress_drawable = new ExpProgressBar(this, 132.0f,
								((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getTotalExp()- ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPrevlevelexp(),
								((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getCurrentExp() - ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPrevlevelexp() < 0 ? 0
			    					: ((DefaultApplication) getApplication()).getCurrentUser()
			    					.getUserNetInfo().getCurrentExp()
			    					- ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPrevlevelexp(),
								22);
			    		exp_progress.setBackgroundDrawable(exp_progress_drawable);
			    	}else{
			    		// Same level-relative values as at creation, with the same clamp to 0 when
			    		// currentExp is below prevlevelexp.
			    		exp_progress_drawable.setCurrentExp(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getCurrentExp() - ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPrevlevelexp() < 0 ? 0
		    					: ((DefaultApplication) getApplication()).getCurrentUser()
		    					.getUserNetInfo().getCurrentExp()
		    					- ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPrevlevelexp());
			    		exp_progress_drawable.setTotalExp(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getTotalExp()- ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPrevlevelexp());
			    		// Redraws after the setters, since changing the fields alone does not
			    		// repaint the drawable.
			    		exp_progress_drawable.invalidateSelf();
			    	}
					// The label shows the absolute current and total experience, not the
					// level-relative numbers that drive the bar.
					exp_txt.setText("EXP:"+ ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getCurrentExp()
							+"/"+ ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getTotalExp());
					// Each stat is rendered as current value in white over its maximum in gray,
					// using Html.fromHtml markup.
					task_txt.setText(Html.fromHtml("<font color='white'>"+((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getTaskp()+"</font> / " +
					        		"<font color='#7b7b7b'>"+((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getAlltaskp()+"</font>"));
					attack_txt.setText(Html.fromHtml("<font color='white'>"+((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getAttackp()+"</font> / " +
			        		"<font color='#7b7b7b'>"+((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getAllattackp()+"</font>"));
					defense_txt.setText(Html.fromHtml("<font color='white'>"+((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getDefensep()+"</font> / " +
			        		"<font color='#7b7b7b'>"+((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getAlldefensep()+"</font>"));
					// The countdown timers are reset only when a current AbstractActivity is
					// registered; otherwise only the labels change.
					if(abstractActivityInstance!=null){
						long[] peopleCountDownTimes = new long[3];
						// Converts the remaining seconds to milliseconds in the order task,
						// attack, defense; for example, 90 seconds becomes 90000.
						peopleCountDownTimes[0]=((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLeftTaskTime()*1000;
						peopleCountDownTimes[1]=((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLeftAttackTime()*1000;
						peopleCountDownTimes[2]=((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLeftDefenseTime()*1000;
						abstractActivityInstance.resetPeopleCountDownTimer(peopleCountDownTimes);
					}
				}
			}
		}
	}
	/**
	 * Expects abstractActivityInstance to be set, since it is dereferenced without a null check.
	 * The add button is hidden first and shown again with the count only when the user has
	 * unassigned points.
	 */
	public void checkAdd() {
		//属性增加按钮
		if(abstractActivityInstance.getAdd()!=null){
			abstractActivityInstance.getAdd().setVisibility(View.GONE);
			if(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPoint()>0){
				levelTextView.setText(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLevel()+"");
				abstractActivityInstance.getAdd().setText("可分配人员: "+((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getPoint());
				abstractActivityInstance.getAdd().setVisibility(View.VISIBLE);
			}else{
				abstractActivityInstance.getAdd().setVisibility(View.GONE);
			}
			//邮件按钮
			checkNewPm();
		}
		
	}

	protected void checkNewPm() {
		// Switches the mail button to its new-mail image when there are unread messages; nothing
		// here switches it back.
		if(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getNewpm()>0){
			footer_mail_btn.setBackgroundResource(R.drawable.footer_mail_new);
		}
	}
	@Override
	public void closeOptionsMenu() {
		super.closeOptionsMenu();
	}
	/**
	 * 显示下载进度的方法
	 * @param msgId  显示的信息编号
	 * @param downloader   执行下载的文件下载器
	 * @param sucessCallback 成功后的父类回调 ，需要实现onCallback方法
	 * @param failCallback   失败后的父类回调   ，需要实现onCallback方法
	 */
	@SuppressWarnings("unchecked")
	protected void doDowanloadProgressAsync(final int msgId, final FileDownloader downloader, 
			final Callback sucessCallback, final Callback failCallback) {

		// The download runs in doTask off the calling thread; the value returned by download()
		// goes to sucessCallback, and a thrown exception to failCallback.
		new ProgressWeakAsyncTask(this, msgId, sucessCallback, failCallback) {
			@Override
			protected Object doTask(Object... params) throws Exception {
				return downloader.download();
			}
			
		}.execute((Object[]) null);
	}
	/**
	 * 显示进度的方法
	 * @param msgId  显示的信息编号
	 * @param task   继承自ProgressCallable接口的任务类，需要实现其call方法
	 * @param sucessCallback 成功后的父类回调 ，需要实现onCallback方法
	 * @param failCallback   失败后的父类回调   ，需要实现onCallback方法
	 */
	@SuppressWarnings("unchecked")
	protected void doProgressAsync(final int msgId, final ProgressCallable task, 
			final Callback sucessCallback, final Callback failCallback) {

		new ProgressWeakAsyncTask(this, msgId, sucessCallback, failCallback) {
			@Override
			protected Object doTask(Object... params) throws Exception {
				// Passes the running task itself to the callable, so the callable can interact
				// with the task that is executing it.
				return task.call(this);
			}
		}.execute((Object[]) null);
	}
	
	/**
	 * Overload that supplies no failure callback, passing null in its place.
	 */
	protected void doProgressAsync(final int msgId, final ProgressCallable task, 
			final Callback sucessCallback) {

		doProgressAsync(msgId, task, sucessCallback, null);
	}
	
	/**
	 * Overload that forwards every argument and passes null as the failure callback.
	 */
	public void doWeakAsync(final Activity activity, boolean isShowProgressBar,int msgId, int okMsgId, int errorMsgId, Callable callable,
			Callback successCallback) {

		doWeakAsync(activity, isShowProgressBar, msgId, okMsgId, errorMsgId, callable, successCallback, null);
	}
	/**
	 * 异步执行任务，任务结束后回调对应的Callback
	 */
	@SuppressWarnings("unchecked")
	public void doWeakAsync(final Activity activity, boolean isShowProgressBar,int msgId, int okMsgId, int errorMsgId, final Callable callable,
			Callback successCallback, Callback failCallback) {

		// Runs the Callable in doTask; its return value goes to successCallback, and a thrown
		// exception goes to failCallback.
		new WeakAsyncTask(activity, successCallback, failCallback) {
			@Override
			protected Object doTask(Object... params) throws Exception {
				return callable.call();
			}
		}.execute(new Void[0]);
	}
	
	/**
	 * 与doWeakAsync（）方法功能一样的WeakAsyncTask异步任务，但是这里不弹出进度条
	 */
	@SuppressWarnings("unchecked")
	public WeakAsyncTask doWeakAsyncWithOutNotice(final Activity activity,final Callable callable,
			Callback successCallback,Callback errorCallback) {
	
		// Returns the started task so the caller can keep a handle on it; execute's return value
		// is cast back to WeakAsyncTask.
		return (WeakAsyncTask) 
		new WeakAsyncTask(activity,successCallback,errorCallback) 
		{
					@Override
					protected Object doTask(Object... params) throws Exception {
						return callable.call();
					}
				}.execute((Object[])null);
	
	}
	
	/**
	 * 下载APK文件，SD卡不可用时保存到应用的temp目录
	 */
	public void downloadAPKFile(URL url, String fileName, int versionCode) throws SDErrorException, ServerNoResponseException,
			IOException {
		// A null SD-card path is taken to mean there is no usable external storage.
		String gameSDCardPath = AndroidUtil.getGameSDCardPath();
		File file;
		if (gameSDCardPath == null) {
			// Falls back to the app's private "temp" directory. It is made executable for all
			// users, and the saved file is later made readable for all, so that another process
			// can open the APK to install it.
			File dir = getDir("temp", MODE_PRIVATE);
			dir.setExecutable(true, false);
			file = new File(dir.getAbsolutePath(), fileName);
		} else {
			file = new File(gameSDCardPath, "/" + fileName);
		}
		// The download runs asynchronously, so this method returns before the file exists;
		// installation only starts from the success callback.
		final FileDownloader downloader = new FileDownloader(this, url.toString(), file, 3);
		doDowanloadProgressAsync(R.string.notice, downloader, new Callback() {
			
			@Override
			public void onCallback(Object value) {
				//下载完成后安装APK
				downloader.getSaveFile().setReadable(true, false);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(downloader.getSaveFile()), "application/vnd.android.package-archive");
				// ACTION_VIEW with the package-archive MIME type hands the downloaded file to the
				// system installer.
				startActivity(intent);
			}
		}, new Callback<Throwable>() {
			
			@Override
			public void onCallback(Throwable throwable) {
				// A failed download is only logged; the user gets no message.
				throwable.printStackTrace();
			}
		});
	}
	
	protected void enterFullScreenStatus() {
		// Sets FLAG_FULLSCREEN on the window attributes, and adds FLAG_LAYOUT_NO_LIMITS so the
		// layout can extend past the screen decorations.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.flags |=(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}
	

	protected void exitFullScreenStatus() {	
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.flags &=(~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}
	
	/**
	 * 从SD卡上的账号文件中读取Base64编码的账号密码
	 * @param filePathForsdcard 文件名，包含后缀(不需要全路径)
	 * @return 账号，文件不存在或读取失败时返回null
	 */
	protected Account getAccountFromSdCard(String filePathForsdcard){
		Properties properties = new Properties();
		FileInputStream inputStream = null;
		File file =null;
		try{
			// The path is the game SD-card directory plus the file name; a missing file returns
			// null without throwing.
			file = new File(AndroidUtil.getGameSDCardPath()+File.separator+filePathForsdcard);
			if(!file.exists()){
				return null;
			}
			inputStream = new FileInputStream(file);
			// The file is read as XML Properties, the format that loadFromXML expects.
			properties.loadFromXML(inputStream);
			String username = properties.getProperty(USERNAME);
			String pwd = properties.getProperty(PASSWORD);
			// Both values are decoded with Base64 flag 0 (DEFAULT) and turned into text using the
			// platform charset. If a property is absent, decode receives null, the exception is
			// caught below, and the method returns null.
			String visibleUsername = new String(Base64.decode(username,0));
			String visiblePwd = new String(Base64.decode(pwd,0));
			Account account = new Account(visibleUsername, visiblePwd);
			return account;
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The stream is closed in finally, so it is released on success, on the early-return
			// path and after an exception.
			if(inputStream!=null){
				try {
					inputStream.close();
					inputStream = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	public TextView getCoinTextView() {
		return coinTextView;
	}
	
	/**
	 * 从资源图片中截取上半部分或下半部分
	 * @param isTopHalf true取上半部分，false取下半部分
	 */
	protected BitmapDrawable getDesPartBitmapDrawableFromVertical(Context context, int resId, boolean isTopHalf,
			BitmapFactory.Options options) {
		// Any Throwable, including a failed decode where bitmap is null or an OutOfMemoryError, is
		// logged and the method returns null.
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			inputStream = context.getResources().openRawResource(resId);
			bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Bitmap partBitmap;
			if (isTopHalf) {
				// Uses integer halving. Worked example: for height 101, half is 50, so the top
				// part covers rows 0 to 49 and the bottom part rows 50 to 99; the last row is
				// never included.
				partBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height / 2);
			} else {
				partBitmap = Bitmap.createBitmap(bitmap, 0, height / 2, width, height / 2);
			}
			return new BitmapDrawable(context.getResources(), partBitmap);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if (bitmap != null) {
					// The full decoded bitmap is recycled in finally, after the partial bitmap has
					// been created from it.
					bitmap.recycle();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public TextView getLevelTextView() {
		return levelTextView;
	}
	
	/**
	 * Blocking network call, so it must run off the UI thread, as updateUserInfoAsync does. A null
	 * response leaves the existing UserNetInfo unchanged.
	 */
	public void getNewUserNetInfo() throws IOException, JSONException {
		UserNetInfo userNetInfo = new UserNetInfoAPI().getUserNetInfo(
				((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(),
				((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
		if (userNetInfo != null) {
			((DefaultApplication) getApplication()).getCurrentUser().setUserNetInfo(userNetInfo);
		}
	}
	
	/**
	 * Names used both as the properties file name and as the SharedPreferences name by
	 * saveTryPlayInfo.
	 */
	protected final String ACCOUNT_FILE_NAME = "account_new";
	protected final String ACCOUNT_TEMP_FILE_NAME = "account_new_temp";
	protected String COMMENT = "古墓猎人账号缓存文件，以便以后登录时可以自动登录";
	/**
	 * Property keys that getAccountFromSdCard reads for the Base64-encoded user name and password.
	 */
	protected final String USERNAME = "username";
	protected final String PASSWORD = "pwd";
	
	public void saveTryPlayInfo(String username, String uid, boolean isBind) {
		SharedPreferences share;

		// These locals hold the same values as the fields and constants of the same names and
		// shadow them inside this method.
		final String USERNAME = "username";
		final String ISBIND = "isbind";

		HashMap<String, String> accountMap = new HashMap<String, String>();
		accountMap.put(USERNAME, username);
		accountMap.put("uid", uid);
		accountMap.put(ISBIND, String.valueOf(isBind));
		// The same three values are written twice: to a properties file through AndroidUtil and to
		// private SharedPreferences.
		AndroidUtil.savePropertiesFile(accountMap, ACCOUNT_FILE_NAME, COMMENT, "utf-8");
		/******************** 存储到SharedPreferences **************************/
		share = getSharedPreferences(ACCOUNT_FILE_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putString(USERNAME, username);
		editor.putString("uid", uid);
		editor.putBoolean(ISBIND, isBind);
		// commit is retried up to three more times, so there are at most four attempts; if all of
		// them fail, the failure is ignored.
		boolean flag = editor.commit();	
		int count = 3;
		while (!flag && count >0) {
			flag = editor.commit();
			count--;
		}
		/********************************************************************/
	}
	
	/**
	 * 返回键时发送的广播Action
	 */
	public static final String ACTION_CHANGE_TAG = "I Love You";
	/**
	 * 当前Activity的类名
	 */
	public static final String CURRENT_ACTIVITY_CLASS = "CURRENT_ACTIVITY_CLASS";
	/**
	 * 按返回键时分发广播的方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here. Instead of finishing, it broadcasts ACTION_CHANGE_TAG
		// carrying Constant.MainActivity so a receiver can switch screens; every other key falls
		// through to the default handling.
		boolean result = true;
		switch (event.getKeyCode()) {		
			//返回键
			case KeyEvent.KEYCODE_BACK: 
				Intent icomedown = new Intent(ACTION_CHANGE_TAG);
				icomedown.putExtra(CURRENT_ACTIVITY_CLASS, Constant.MainActivity);
				sendBroadcast(icomedown);
				result = true;
				break;	
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		
		return result;			
	}
	
	/**
	 * 注册失败的重试次数
	 */
	int registerRetryCount=0;
	
	/**
	 * Bundle key under which Constant.API.DOMAIN is saved and restored.
	 */
	public static final String DOMAIN_KEY = "domain";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Returning false means no options menu is ever shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any content view is set, so subclasses must call
		// setContentView only after this super call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Restores the current User after the process has been recreated, before any subclass code
		// reads it.
		if (savedInstanceState != null	&& savedInstanceState.getSerializable(SAVEDINSTANCESTATE_USER_KEY) != null) {
			((DefaultApplication) getApplication()).setCurrentUser((User) savedInstanceState.getSerializable(SAVEDINSTANCESTATE_USER_KEY));	
		}
		//检测网络是否打开
				if(CheckNetwork(this)==false){
					openWilessSetting(BaseActivity.this);
					// This return only leaves this method; a subclass's onCreate still carries on
					// after its super call, even with the dialog showing.
					return;
				}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the reference to the last guide-arrow animation.
		arrowAnimation = null;
	}



	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The domain is restored only when a saved User is also present.
		if (savedInstanceState != null	&& savedInstanceState.getSerializable(SAVEDINSTANCESTATE_USER_KEY) != null) {	
			((DefaultApplication) getApplication()).setCurrentUser((User) savedInstanceState.getSerializable(SAVEDINSTANCESTATE_USER_KEY));
			Constant.API.DOMAIN = savedInstanceState.getString(DOMAIN_KEY);
		}
	}




	@Override
	protected void onResume() {
		super.onResume();
		// Re-applies FLAG_LAYOUT_NO_LIMITS each time the screen returns to the foreground.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		// Marks the game as in the foreground twice, through the static flag and through an Intent
		// extra; startService also delivers the Intent to a service that is already running.
		PushService.isGamePlaying = true;
		Intent it = new Intent(this,PushService.class);
		it.putExtra("isgameplaying", true);
		startService(it);
		}



	@Override
	protected void onSaveInstanceState(Bundle outState) {	
		super.onSaveInstanceState(outState);
		
		// The current user may be null at this point; the Bundle stores the null as well.
		outState.putSerializable(SAVEDINSTANCESTATE_USER_KEY, ((DefaultApplication)getApplication()).getCurrentUser());
		outState.putSerializable(DOMAIN_KEY, Constant.API.DOMAIN);
	
	}
	
	
	@Override
   protected void onStop(){
   	super.onStop();
   	//清除LocalActivityManager内部缓存的当前Activity实例
   	try {
   		//反射机制 查询到内部的缓存对象，并清除
		Field field = getLocalActivityManager().getClass().getDeclaredField("mActivities");
		//因为是私有的 需要设置系统访问权限
		field.setAccessible(true);
		//取得mActivities 对象
		Object obj = field.get(getLocalActivityManager());
		//类型转换
		Map map = (Map)obj;
		//移除当前类名对应的缓存对象
		map.remove(this.getClass().getSimpleName());
	} catch (Exception e) {
		e.printStackTrace();
	}
   }

	@Override
	public void openContextMenu(View view) {
		super.openContextMenu(view);
	}

	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}

	/**
	 * 注册，失败时重试，超过3次后提示用户检查网络
	 */
	protected void tryRegister() {
		// Once three registration attempts have failed, the counter is reset so a later call
		// starts fresh, and the user is shown a toast.
		if (registerRetryCount >= 3) {
			registerRetryCount = 0;
			Toast.makeText(this, "对不起，进过多次尝试后还是无法连接服务器，请检查您的机器是否已联网",
					Toast.LENGTH_LONG).show();
		} else {
			// The progress-bar flag and message ids are passed along, but the registration outcome
			// only affects the retry counter.
			doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new Callable() {
				@Override
				public Object call() throws Exception {
					return new UserNetInfoAPI().register();
				}
			}, new Callback() {
				
				@Override
				public void onCallback(Object value) {
					registerRetryCount = 0;
				}
			}, new Callback<Throwable>() {
				
				@Override
				public void onCallback(Throwable throwable) {
					// Each failure increments the counter and retries. Counting from 0, attempts
					// run at counts 0, 1 and 2, so there are three register calls before the
					// toast.
					registerRetryCount++;
					tryRegister();
				}
			});
		}
	}

	public void updateUserInfoAsync() {

		// The Callable returns null, so the success callback ignores its value and simply redraws
		// the bar from the info just stored.
		doWeakAsyncWithOutNotice(this,new Callable() {
			@Override
			public Object call() throws Exception {
	    		
	    		getNewUserNetInfo();
	    		
	    		return null;
	    	}
		},
		new Callback() {
			
			@Override
			public void onCallback(Object value) {
				changeTopUserInfo();
				
			}
		}, new Callback<Throwable>() {
			
			// A failed refresh is ignored silently, leaving the bar as it was.
			@Override
			public void onCallback(Throwable throwable) {
				
			}
		});
	}
	public Constant.Resolution getResolution()
	{
		//获得当前的分辨率 320 :480  和480 :800 
		Constant.Resolution resolution;
		// Only a width of exactly 320 pixels maps to 320x480; any other width, for example 720, is
		// treated as 480x800.
		if(((DefaultApplication)this.getApplication()).getDisplayMetrics().widthPixels == 320 ){
			resolution = Constant.Resolution._320X480;
		}else{
			resolution = Constant.Resolution._480X800;
		}
		return resolution;
	}
	
	/**
	 * 新手引导：获取指定位置的引导信息，并在当前Activity中显示引导箭头
	 */
	public void guide(final int guidepos) {
		// Fetches the guide entry for the given position in the background, then shows the arrow
		// when the result comes back.
		doWeakAsyncWithOutNotice(this, new Callable() {

			@Override
			public Object call() throws Exception {
				return new UserNetInfoAPI().
						getArrowGuide(((DefaultApplication) getApplication()).getCurrentUser(), guidepos);
			}
		}, new Callback() {

			@Override
			public void onCallback(Object value) {
				
				guideArrow((ArrowGuideInfo) value);
			}
		
			private void guideArrow(final ArrowGuideInfo guidetemp) {
				// Nothing is shown when the response is null or its position is null or empty.
				if (guidetemp != null && guidetemp.getGuidepostion() != null&&!guidetemp.getGuidepostion().equals("")) {
					String path = guidetemp.getGuideIcon();
					
					if(abstractActivityInstance != null){
						// The px and py coordinates are truncated to int, and the arrow is also
						// recorded on the activity; both steps are skipped when no
						// AbstractActivity is registered.
						abstractActivityInstance.switchUserGuideBox(path,
								(int)guidetemp.getPx(),(int)guidetemp.getPy(),guidetemp.getGuidepostion(), true);
						abstractActivityInstance.setUserArrow(new UserArrow(guidetemp));
					}
				}
			}
		}, new Callback<Throwable>() {

			// A failed guide fetch is ignored, so no arrow appears.
			@Override
			public void onCallback(Throwable throwable) {
				
			}
		});
	}

	/**
	 * 任务被取消时交给失败回调的异常
	 */
	public static class CancelledException extends Exception {
	}
}
