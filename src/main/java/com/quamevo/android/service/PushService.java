/*
 * Polls a server in the background for a notice and shows it as a system notification. onCreate
 * builds one reusable notification that opens AbstractActivity, then starts MessageThread, which
 * calls checkMessage every two hours. The static isGamePlaying flag, set from each start intent,
 * decides whether a poll happens; the host and session id come from the last_account_info
 * preferences. onDestroy flags the thread to stop and starts the service again.
 */
package com.quamevo.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.quamevo.android.R;
import com.quamevo.android.activity.AbstractActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.http.HttpUtils;

import org.json.JSONObject;

public class PushService extends Service {
	/**
	 * Starts true, so no poll happens until a start intent clears it; being static, it is shared
	 * by every instance of the service.
	 */
	public static boolean isGamePlaying = true; // 标记是否在游戏中
	private MessageThread messageThread = null;
	private Intent intent = null;
	PendingIntent pendingIntent = null;
	int notificationId = 1000;
	Notification notification = null;
	NotificationManager notificationManager = null;

	class MessageThread extends Thread {
		public boolean isrunning = true;

		public void run() {
			// isrunning is read only here, after a sleep ends, so a stop request takes effect
			// after the current wait; an exception from checkMessage is printed and the loop goes
			// on.
			while (isrunning) {
				try {
					Thread.sleep(2 * 60 * 60 * 1000); // 两小时后检查一次
					if (!checkMessage()) {
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 检查一次新消息（消息线程每两小时调用）；没有保存的账号时返回false，线程随之结束
	 */
	boolean checkMessage() throws Exception {
		// Returns false, which ends the thread, only when polling is allowed but domain or session
		// id is null or empty; a game in progress or no network skips the poll and returns true.
		if (!isGamePlaying && BaseActivity.CheckNetwork(PushService.this)) {
			// 判断当前没有在玩游戏，并且网络正常
			SharedPreferences sp = getSharedPreferences("last_account_info", 0);
			String sessionId = sp.getString("sessionid", null);
			String domain = sp.getString("domain", null);
			if (domain != null && sessionId != null && !"".equals(sessionId) && !"".equals(domain)) {
				String httpReturn = HttpUtils.doGetReturnString(null,
						"http://" + domain + "/index.php?do=notice&m=check&sid=" + sessionId);
				JSONObject jsonObjectLogin = new JSONObject(httpReturn.trim());
				int status = jsonObjectLogin.getInt("status");
				String msg = jsonObjectLogin.optString("message");

				// Only status 1 with a non-empty message posts, and reusing notificationId 1000
				// replaces any earlier notice instead of adding another.
				if (msg != null && !"".equals(msg) && status == 1) {
					notification.setLatestEventInfo(PushService.this, "新消息", msg, pendingIntent);
					notificationManager.notify(notificationId, notification);
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.tickerText = "古墓猎人提示您:";
		notification.defaults = Notification.DEFAULT_SOUND; // 铃声
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// 管理器
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// 通知
		intent = new Intent(this, AbstractActivity.class);
		pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		messageThread = new MessageThread();
		messageThread.isrunning = true;
		messageThread.start();
	}

	@Override
	public void onDestroy() {
		messageThread.isrunning = false;
		super.onDestroy();
		Intent localIntent = new Intent(this, PushService.class);
		startService(localIntent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// A non-null intent without the extra resets the flag to false and so enables polling.
			isGamePlaying = intent.getBooleanExtra("isgameplaying", false);
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
