package com.quamevo.android.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Test helper: taps and reads the frame's current game screen and that screen's dialogs. Host.find
 * stops at the screen's own window (a nested root namespace), and under Robolectric the screen has
 * no parent activity, so Host.topDialog does not see its dialogs.
 */
final class GameScreens {

	/** Into the game as a player with a role, with the frame's first dialogs closed. */
	static Host enterGame() throws IOException {
		return Frame.enter();
	}

	/** Answers an endpoint with its data file, pieces of text replaced: from, to, from, to... */
	static void answerWith(String key, String... fromTo) throws IOException {
		String body = new String(Files.readAllBytes(Paths.get("stubs/server", key + ".json")), StandardCharsets.UTF_8);
		for (int i = 0; i < fromTo.length; i += 2) {
			if (!body.contains(fromTo[i])) {
				throw new IllegalArgumentException(key + " holds no " + fromTo[i]);
			}
			body = body.replace(fromTo[i], fromTo[i + 1]);
		}
		StandInServer.answer(key, body);
	}

	/** The frame's current game screen. */
	static Activity screen(Host host) {
		return ((ActivityGroup) host.top()).getLocalActivityManager().getCurrentActivity();
	}

	/** The last dialog of the current screen still showing, else null. */
	static Dialog dialog(Host host) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Context context = shown.get(i).getContext();
			while (!(context instanceof Activity) && context instanceof ContextWrapper) {
				context = ((ContextWrapper) context).getBaseContext();
			}
			if (shown.get(i).isShowing() && context == screen(host)) {
				return shown.get(i);
			}
		}
		return null;
	}

	/** The view with that id name in the screen's showing dialog, else in the screen. */
	static View view(Host host, String id) {
		int resId = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id",
				RuntimeEnvironment.getApplication().getPackageName());
		Dialog dialog = dialog(host);
		View view = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(resId);
		if (view == null) {
			view = screen(host).findViewById(resId);
		}
		if (view == null) {
			throw new IllegalArgumentException("no view " + id + " in " + screen(host).getClass().getSimpleName());
		}
		return view;
	}

	static void tap(Host host, String id) {
		view(host, id).performClick();
		host.settle(1000);
	}

	static String text(Host host, String id) {
		return ((TextView) view(host, id)).getText().toString();
	}
}
