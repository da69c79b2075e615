/*
 * Chat screen: one ListView backed by ChatListViewAdapter holds every loaded chat. The tab buttons
 * switch the adapter's tab value between 1 and 2, and loadChat fills the list from ChatAPI either
 * by replacing it or by appending to it. Sending posts the trimmed text and, on success, appends
 * the newer chats. The list view and adapter are released in onDestroy.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.quamevo.android.adapter.ChatListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.ChatDialogFactory;
import com.quamevo.api.ChatAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ChatInfo;
import com.quamevo.constants.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 聊天：全部/私聊两个tab共用一个列表（由ChatListViewAdapter过滤），打开时载入最新的公共聊天，
 * 发言成功后取回新的聊天追加到列表；喇叭按钮打开喇叭对话框，点一行打开发言者的资料。
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	ChatListViewAdapter adapter;
	ListView listView;
	EditText messageEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_layout);
		listView = (ListView) findViewById(R.id.chat_layout_listview);
		messageEdit = (EditText) findViewById(R.id.chat_edittext);
		// The adapter starts empty on tab 1, the same value the all tab sets.
		adapter = new ChatListViewAdapter(this, new ArrayList(), 1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ProfileActivity);
				// The uid comes from the adapter's data at the clicked position.
				intent.putExtra("uid", ((ChatInfo) adapter.getmData().get(position)).getUid());
				intent.putExtra("from_activity_id", Constant.ChatActivity);
				sendBroadcast(intent);
			}
		});
		findViewById(R.id.chat_tab_all).setOnClickListener(this);
		findViewById(R.id.chat_tab_private).setOnClickListener(this);
		findViewById(R.id.chat_send_btn).setOnClickListener(this);
		findViewById(R.id.chat_laba_btn).setOnClickListener(this);
		loadChat(false);
	}

	/**
	 * append为false时用最新的公共聊天替换列表，为true时把新的聊天追加到列表后面
	 */
	void loadChat(final boolean append) {
		doWeakAsync(this, false, R.string.loading, R.string.loading, R.string.loading_failed, new Callable<ArrayList>() {
			@Override
			public ArrayList call() throws IOException, JSONException {
				// A fresh ChatAPI is built for each call from the current user's session ID.
				ChatAPI api = new ChatAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
				String uid = ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId();
				return append ? api.getChatInfo(uid) : api.getLastChatInfoFromNet(uid);
			}
		}, new Callback<ArrayList>() {
			@Override
			public void onCallback(ArrayList result) {
				// A null result or a closing screen leaves the list as it is.
				if (isFinishing() || result == null) {
					return;
				}
				// Only a replace clears the list; an append keeps the old rows and adds the new
				// ones after them.
				if (!append) {
					adapter.getmData().clear();
				}
				adapter.getmData().addAll(result);
				adapter.notifyDataSetChanged();
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception e) {
				e.printStackTrace();
				Toast.makeText(ChatActivity.this, "获取聊天信息失败", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_tab_all:
			// Switching tabs only changes the adapter's tab and redraws; no chats are reloaded.
			adapter.setChat_tab(1);
			adapter.notifyDataSetChanged();
			break;
		case R.id.chat_tab_private:
			adapter.setChat_tab(2);
			adapter.notifyDataSetChanged();
			break;
		case R.id.chat_laba_btn:
			ChatDialogFactory.createChatLabaDialog(this).show();
			break;
		case R.id.chat_send_btn:
			final String text = messageEdit.getText().toString().trim();
			// The text is trimmed first, so "  hi  " is sent as "hi"; empty text and anything over
			// 30 characters are refused before any request is made.
			if (text.length() == 0 || text.length() > 30) {
				Toast.makeText(this, "聊天内容须为1到30个字", Toast.LENGTH_LONG).show();
				return;
			}
			doWeakAsync(this, false, R.string.loading, R.string.loading, R.string.loading_failed, new Callable<Boolean>() {
				@Override
				public Boolean call() throws IOException {
					ChatAPI api = new ChatAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
					return api.sendMessage(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), text, "0", 1);
				}
			}, new Callback<Boolean>() {
				@Override
				public void onCallback(Boolean result) {
					// On success the input is cleared, and newer chats are appended instead of
					// reloading the whole list.
					if (result) {
						messageEdit.setText("");
						loadChat(true);
					} else {
						Toast.makeText(ChatActivity.this, "很抱歉，发送失败", Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception e) {
					e.printStackTrace();
					Toast.makeText(ChatActivity.this, "网络出错了,刚刚的信息发送失败了", Toast.LENGTH_LONG).show();
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// closeAll runs before the adapter reference is dropped.
			adapter.closeAll();
			adapter = null;
		}
		listView = null;
		messageEdit = null;
	}
}
