package com.quamevo.android.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the screens the game frame shows as its children. Host reaches the frame but not its child
 * screen: under Robolectric a child's decor view is a separate root (findViewById stops at it), its
 * getParent() is null and ActivityGroup.getCurrentActivity() answers null. So these look views and
 * dialogs up in the frame's current child, and press back there first, as the device does.
 */
public final class GameScreens {

	private GameScreens() {
	}

	/**
	 * Host.enterGame with a long play time for media: Host.launch gives each file 500 ms, and
	 * Robolectric's ShadowMediaPlayer schedules the next event twice on each loop of a looping
	 * player, so the frame's background music doubles its queued events every 500 ms and a test
	 * stalls after some seconds of play.
	 */
	public static Host enterGame() throws IOException {
		StandInServer.answer("login.uclogin", stubData("login.uclogin").replaceFirst("\"vocation\":\\s*0", "\"vocation\": 1"));
		Host host = Host.launch();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		host.type("userLoginText", "123456");
		host.type("pwdEditText", "secret1");
		host.click("buttonLogin");
		host.click("last_server");
		return host;
	}

	/**
	 * Enters the game as a player with no experience yet (member.json with the given replacements,
	 * pairs of regex and replacement) and opens the missions the way the footer offers them: the
	 * friend button sends such a player to explore first. The first-visit guide is closed.
	 */
	public static Host enterMissions(String... memberEdits) throws IOException {
		String member = stubData("member").replaceFirst("\"exp\": 150", "\"exp\": 0");
		for (int i = 0; i < memberEdits.length; i += 2) {
			member = member.replaceFirst(memberEdits[i], memberEdits[i + 1]);
		}
		StandInServer.answer("member", member);
		Host host = enterGame();
		host.back();
		host.click("footer_friend_btn");
		host.click("ok_btn");
		host.waitFor(() -> screen(host) instanceof MissionActivity && dialog(host) != null, 5000);
		tap(host, "common");
		tap(host, "ok_btn");
		return host;
	}

	public static String stubData(String key) throws IOException {
		return new String(Files.readAllBytes(Paths.get("stubs/server/" + key + ".json")), StandardCharsets.UTF_8);
	}

	/** The frame's current child screen, else the top activity. */
	public static Activity screen(Host host) {
		Activity top = host.top();
		Activity child = top instanceof ActivityGroup ? ((ActivityGroup) top).getLocalActivityManager().getCurrentActivity() : null;
		return child != null ? child : top;
	}

	/** The last dialog still showing of the top activity or its child screen. */
	public static Dialog dialog(Host host) {
		List<Dialog> shown = dialogs(host);
		return shown.isEmpty() ? null : shown.get(0);
	}

	/** The dialogs still showing of the top activity or its child screen, the last shown first. */
	static List<Dialog> dialogs(Host host) {
		List<Dialog> showing = new ArrayList<Dialog>();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Context context = shown.get(i).getContext();
			while (!(context instanceof Activity) && context instanceof ContextWrapper) {
				context = ((ContextWrapper) context).getBaseContext();
			}
			if (shown.get(i).isShowing() && (context == host.top() || context == screen(host))) {
				showing.add(shown.get(i));
			}
		}
		return showing;
	}

	/** The view with that id name in the dialogs showing (the last shown first), else on the screen. */
	public static View find(Host host, String id) {
		int resId = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id",
				RuntimeEnvironment.getApplication().getPackageName());
		for (Dialog dialog : dialogs(host)) {
			if (dialog.findViewById(resId) != null) {
				return dialog.findViewById(resId);
			}
		}
		View view = screen(host).findViewById(resId);
		if (view == null) {
			throw new IllegalArgumentException("no view " + id + " on " + screen(host));
		}
		return view;
	}

	public static String text(Host host, String id) {
		return ((TextView) find(host, id)).getText().toString();
	}

	public static void tap(Host host, String id) {
		find(host, id).performClick();
		host.settle(1000);
	}

	/** Taps the view with that id name inside one part of the screen, e.g. a list row. */
	public static void tap(Host host, View part, String id) {
		part.findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id",
				RuntimeEnvironment.getApplication().getPackageName())).performClick();
		host.settle(1000);
	}

	/** The back key: to the top dialog, else to the current screen, then to the frame. */
	public static void back(Host host) {
		Dialog dialog = dialog(host);
		if (dialog != null) {
			dialog.onBackPressed();
		} else {
			Activity screen = screen(host);
			boolean handled = screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			if (!handled && screen != host.top()) {
				host.back();
				return;
			}
		}
		host.settle(1000);
	}
}
