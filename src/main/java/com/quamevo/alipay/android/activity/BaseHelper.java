/*
 * Static helpers for the payment screens: a simple alert, a no-op log, reading a stream into a
 * string, running chmod, and showing a progress dialog whose cancellation is routed through
 * AlipayActivity.AlixOnCancelListener.
 */
package com.quamevo.alipay.android.activity;

import com.quamevo.android.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BaseHelper {

	/**
	 * 显示提示信息
	 * 
	 * @param context
	 *            ,上下文
	 * @param title
	 *            ,提示框的标题
	 * @param msg
	 *            ,提示的内容
	 */
	public static void showDialog(Activity context, String title, String msg, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(icon);
		builder.setTitle(title);
		builder.setMessage(msg);
		// A confirm button with a null listener just closes the alert.
		builder.setPositiveButton(R.string.confirm, null);
		builder.show();
	}

	/**
	 * 日志输出，当前不输出任何内容
	 */
	public static void log(String tag, String strLog) {
	}

	public static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			// readLine drops line terminators, so lines are joined with no separator: a stream
			// holding a, newline, b yields ab. On a read error, the text read so far is returned.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	public static void chmod(String permission, String path) {
		try {
			String command = "chmod " + permission + " " + path;
			Runtime runtime = Runtime.getRuntime();
			// exec starts the command without waiting for it, so the change may not be done when
			// this returns; an IOException from starting it is only printed.
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {

		ProgressDialog dialog = new ProgressDialog(context);

		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(false);
		// The cast requires context to be an Activity; on cancel, the listener sends that activity
		// a back key.
		dialog.setOnCancelListener(new AlipayActivity.AlixOnCancelListener((Activity) context));
		dialog.show();

		// Returned so the caller can dismiss it later, as AlipayActivity does through
		// dismissProgress.
		return dialog;
	}
}
