package com.quamevo.android.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.quamevo.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Test helper for the game frame's child screens: into the frame, then taps and reads through the host. */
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
		return host.find(id);
	}

	public static void click(Host host, String id) {
		view(host, id).performClick();
		host.settle(1000);
	}

	public static void type(Host host, String id, String text) {
		host.type(id, text);
	}

	public static String text(Host host, String id) {
		return host.text(id);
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
