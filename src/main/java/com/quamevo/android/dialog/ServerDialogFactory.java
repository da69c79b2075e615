/*
 * Builds the server-selection dialog by inflating its layout, filling the server list and the
 * last-server button, and attaching the cancel and click handlers. The button's tag carries the
 * Server that a click will connect to. The dialog and the isTryPlay and isSaveAccount flags are
 * passed to the adapter and to both handlers.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.adapter.ServerSelectListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Server;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class ServerDialogFactory extends DialogFactory {

	public static Dialog createServerSelectDialog(final BaseActivity context, ArrayList<Server> servers, Server selectedServer, final boolean isTryPlay, final boolean isSaveAccount){
		View view = LayoutInflater.from(context).inflate(R.layout.message_select_server_layout, null);
		// The dialog is sized with the screen width and height from the application's display
		// metrics.
		Dialog serverDialog = createDialog(context, false, true, view, ((DefaultApplication) context.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication) context.getApplication()).getDisplayMetrics().heightPixels);
		serverDialog.getWindow().setWindowAnimations(-1);
		// These decode options request RGB_565 and are used only to build the button's state-list
		// drawable at the end.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// With a null server list no adapter is set and the button's tag stays null, so clicks are
		// ignored.
		if(servers != null){
			ListView serverListView = (ListView) view.findViewById(R.id.server_listview);
			ServerSelectListViewAdapter adapter = new ServerSelectListViewAdapter(context, servers, serverDialog, isTryPlay, isSaveAccount);
			serverListView.setAdapter(adapter);
			if(selectedServer == null){
				// The first server flagged as selected is shown, and the break means any later
				// flagged servers are ignored. If none is flagged, get(0) is reached, so the list
				// must not be empty in that case.
				for (Server server : servers) {
					if(server.isSelected()){
						((TextView) view.findViewById(R.id.last_server)).setTag(server);
						((TextView) view.findViewById(R.id.last_server)).setText(server.getName());
						break;
					}
				}
				// No server marked as selected: fall back to the first one as the recommended server
				if(((TextView) view.findViewById(R.id.last_server)).getTag() == null){
					((TextView) view.findViewById(R.id.server_txt)).setText("推荐服务器");
					((TextView) view.findViewById(R.id.last_server)).setTag(servers.get(0));
					((TextView) view.findViewById(R.id.last_server)).setText(servers.get(0).getName());
				}
			} else {
				((TextView) view.findViewById(R.id.last_server)).setTag(selectedServer);
				((TextView) view.findViewById(R.id.last_server)).setText(selectedServer.getName());
			}
		}
		// The cancel listener gets the same inflated view, so it can find this list and replace
		// its adapter.
		serverDialog.setOnCancelListener(new ServerDialogFactory$1(view, context, serverDialog, isTryPlay, isSaveAccount));
		view.findViewById(R.id.last_server).setOnClickListener(new ServerDialogFactory$2(isTryPlay, context, serverDialog, isSaveAccount));
		view.findViewById(R.id.last_server).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(context, R.drawable.btn_login_big, options));
		return serverDialog;
	}
}
