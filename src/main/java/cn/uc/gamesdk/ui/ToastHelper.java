/*
 * Shows a text message in a toast built from a custom layout and placed at the top centre of the
 * screen.
 */
package cn.uc.gamesdk.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;

public final class ToastHelper {
	public static void show(String data, Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(LayoutIds.toast, null);
		TextView toastText = (TextView) view.findViewById(ResIds.toastText);
		toastText.setText(data);
		Toast toast = new Toast(context);
		// Top-centre gravity with no horizontal offset and a 30-pixel vertical offset from the top
		// edge.
		toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 30);
		toast.setDuration(2000);
		toast.setView(view);
		toast.show();

	}

}
