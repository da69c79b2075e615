/*
 * Builds a full-screen dialog for writing a loudspeaker message in the chat screen. One shared
 * click listener serves its buttons. Building the dialog also starts an async lookup of how many
 * loudspeaker items the user holds, and that count decides whether the send button is shown.
 * Sending runs a second async request through the activity and closes the dialog at once, without
 * waiting for the reply. Both requests take the session ID and user ID from the current user on
 * the application object. Cancelling the dialog, which the close and send paths both do, frees the
 * view's bitmaps.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.activity.ChatActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.ChatAPI;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class ChatDialogFactory extends DialogFactory{
	
	/**
	 * The dialog is sized to the full screen width and height taken from the application's display
	 * metrics.
	 */
	public static Dialog createChatLabaDialog(final ChatActivity activity) {
		final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_chat_laba, null);
		final Dialog dialog = createDialog(activity, false, true, view, 
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels, 
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		Drawable emotionButtonBackgroundDrawable = BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.bg_emoj_button, null);
		view.findViewById(R.id.ic_loudspeaker).setBackgroundDrawable(emotionButtonBackgroundDrawable);
		// The one listener switches on view ID, so any view given this listener needs a matching
		// case or its clicks do nothing.
		View.OnClickListener onClickListener = new View.OnClickListener(){				
			@Override
			public void onClick(View v) {
				switch(v.getId()) {
				case R.id.ic_loudspeaker:
					InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					// toggleSoftInput shows the soft keyboard when it is hidden and hides it when
					// it is shown.
					inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					break;
				case R.id.btn_laba_item:
					// Opens item details using the same two numeric arguments that the count
					// lookup below passes to getMerchandise.
					DialogFactory.createItemDetailDialog(activity, 1, 153, null).show();					
					break;
				case R.id.btn_close:
					// The listener is removed before cancelling, so a second tap while the dialog
					// is closing does nothing.
					view.findViewById(R.id.btn_close).setOnClickListener(null);
					dialog.cancel();
					break;
				case R.id.btn_send:
					// The length is checked after trimming, so spaces at either end don't count.
					// For example, 30 characters plus spaces is sent, but 31 characters is
					// rejected and the dialog stays open for editing.
					final String text = ((EditText)view.findViewById(R.id.et_message)).getText().toString().trim();
					if (text.length() > 30) {
						Toast.makeText(activity, "很抱歉，喇叭内容不能超过30字", Toast.LENGTH_LONG).show();
						return;
					}
					// The request runs through the activity. Its callbacks only show toasts on the
					// activity, because the dialog is cancelled right after this call returns.
					activity.doWeakAsyncWithOutNotice(activity, new Callable<Boolean>(){
						@Override
						public Boolean call() throws IOException {
							ChatAPI api = new ChatAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							return api.sendMessage(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), 
									text, 
									"0", 3);
						}		        	
					}, new Callback<Boolean>() {
						@Override
						public void onCallback(Boolean result) {
							if (!result) { //喇叭发送失败
								if (!result) {
									Toast.makeText(activity, "很抱歉，喇叭发送失败", Toast.LENGTH_LONG).show();
								}
							}
						}
					}, new Callback<Exception>() {
						@Override
						public void onCallback(Exception param) {
							param.printStackTrace();
							Toast.makeText(activity, "网络出错了,刚刚的信息发送失败了", Toast.LENGTH_LONG).show();
						}					
					});					
					// The dialog closes as soon as the request starts, so a failed send is
					// reported only by a toast.
					view.findViewById(R.id.btn_send).setOnClickListener(null);
					dialog.cancel();
					break;
				}
			}
		};
		Drawable sendButtonBackgroundDrawable = BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.bg_comm_bt, null);
		view.findViewById(R.id.btn_send).setBackgroundDrawable(sendButtonBackgroundDrawable);
		view.findViewById(R.id.btn_laba_item).setOnClickListener(onClickListener);
		view.findViewById(R.id.btn_send).setOnClickListener(onClickListener);
		view.findViewById(R.id.ic_loudspeaker).setOnClickListener(onClickListener);
		// The count lookup starts while the dialog is still being built, before the caller shows
		// it.
		activity.doWeakAsyncWithOutNotice(activity, new Callable<Merchandise>() {
			@Override
			public Merchandise call() throws IOException, JSONException {
				ShopAPI api = new ShopAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
				return api.getMerchandise(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), 1, 153);
			}		        	
		}, new Callback<Merchandise>() {
			@Override
			public void onCallback(Merchandise result) {
				// The reply may arrive after the dialog was closed or the activity finished. In
				// that case the views are left untouched.
				if (!activity.isFinishing() && dialog.isShowing()) {
					((TextView) view.findViewById(R.id.tv_laba_counts)).setText("x" + result.getNumber());
					// With a count of zero, the message field shows a prompt instead and the send
					// button's visibility is left as it is.
					if (result.getNumber() > 0) { //只有当喇叭数量大于零的时候，发送按钮才显示
						view.findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
					} else {
						((TextView)view.findViewById(R.id.et_message)).setText("您还没有喇叭道具，您可以到商城购买");
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception param) {
				param.printStackTrace();
				Toast.makeText(activity, "获取喇叭数量失败", Toast.LENGTH_LONG).show();
			}					
		});			
		view.findViewById(R.id.btn_close).setOnClickListener(onClickListener);
		// OnCancelListener fires only on cancel, not on a plain dismiss. Bitmaps are therefore
		// recycled only through cancel paths such as close and send.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ViewUtils.recycleViewBitmap(view);
			}
		});
		return dialog;
	}
	
}
