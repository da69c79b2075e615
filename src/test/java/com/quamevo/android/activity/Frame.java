package com.quamevo.android.activity;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quamevo.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/**
 * Test helper for the game frame's child screens. Their views sit in the child's own window and
 * their dialogs have no parent activity under Robolectric, so a view is looked up here in the
 * showing dialogs (latest first), then in the frame's current screen, then in the frame.
 */
public final class Frame {

	private static Host entered;

	private Frame() {
	}

	/** Into the game as Host.enterGame does and past the day's announcement and check-in. */
	public static Host enter() throws IOException {
		Host host = Host.enterGame();
		while (host.topDialog() != null) {
			host.back();
		}
		entered = host;
		return host;
	}

	/**
	 * Finishes the frame, whose pause stops its horn poller: left running, each test's poller
	 * would hold an AsyncTask thread into the next tests until the SDK's login waits behind them.
	 */
	public static void leave() {
		if (entered != null && entered.activity(AbstractActivity.class) != null) {
			entered.activity(AbstractActivity.class).finish();
			entered.settle(100);
		}
		entered = null;
	}

	public static View view(Host host, String id) {
		int resId = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id",
				RuntimeEnvironment.getApplication().getPackageName());
		View view = null;
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0 && view == null; i--) {
			view = shown.get(i).isShowing() ? shown.get(i).getWindow().getDecorView().findViewById(resId) : null;
		}
		if (view == null && host.top() instanceof ActivityGroup) {
			view = ((ActivityGroup) host.top()).getLocalActivityManager().getCurrentActivity().findViewById(resId);
		}
		return view != null ? view : host.top().findViewById(resId);
	}

	public static void click(Host host, String id) {
		view(host, id).performClick();
		host.settle(1000);
	}

	public static void type(Host host, String id, String text) {
		((TextView) view(host, id)).setText(text);
	}

	public static String text(Host host, String id) {
		return ((TextView) view(host, id)).getText().toString();
	}

	/** Taps a row of a list, as Host.item does. */
	public static void item(Host host, String list, int position) {
		AdapterView<?> listView = (AdapterView<?>) view(host, list);
		listView.performItemClick(listView.getChildAt(position - listView.getFirstVisiblePosition()), position,
				listView.getAdapter().getItemId(position));
		host.settle(1000);
	}

	/** Taps a view inside a shown row of a list (the row itself when id is null). */
	public static void clickInRow(Host host, String list, int position, String id) {
		AdapterView<?> listView = (AdapterView<?>) view(host, list);
		View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
		(id == null ? row : row.findViewById(row.getResources().getIdentifier(id, "id",
				RuntimeEnvironment.getApplication().getPackageName()))).performClick();
		host.settle(1000);
	}

	/** The latest dialog shown, while it still shows. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
