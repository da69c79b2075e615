/*
 * Shared test steps. login can edit the login answer so the player has a role, then launches the
 * app and signs in. dialogWith scans Robolectric's shown dialogs from the newest back. missions
 * edits the member answer, enters the game, backs out of the opening dialogs and walks through the
 * friend button into the missions. Each answer edit is made before the host starts, so the first
 * requests already get the edited bodies. The test classes reset StandInServer after each test.
 */
package com.quamevo.android;

import android.app.Dialog;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** The steps the tests of the game's screens share: the login, a dialog's lookup and the way into the missions. */
public final class GameSteps {

	private GameSteps() {
	}

	/** The SDK login with an account, up to the server list; hasRole: the game server knows the player's role. */
	public static Host login(boolean hasRole) throws IOException {
		if (hasRole) {
			// Turns the first vocation 0 into 1 in the login.uclogin body. replaceFirst leaves the
			// body unchanged when the pattern is absent, so a reworded fixture would quietly give
			// a player with no role.
			StandInServer.answer("login.uclogin", StandInServer.read("login.uclogin").replaceFirst("\"vocation\":\\s*0", "\"vocation\": 1"));
		}
		Host host = Host.launch();
		host.type("userLoginText", "123456");
		host.type("pwdEditText", "secret1");
		host.click("buttonLogin");
		return host;
	}

	/** The last dialog shown and still showing that holds a view with that id, else null. */
	public static Dialog dialogWith(int id) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks from the newest dialog back, so when two dialogs match, the later one wins. The
		// isShowing check skips dialogs that were shown and have since been dismissed.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
				return shown.get(i);
			}
		}
		return null;
	}

	/**
	 * A player with no experience yet (member.json with these replacements: regex, replacement, ...)
	 * in the missions, where the frame's friend button sends such a player; the first visit's guide
	 * is closed.
	 */
	public static Host missions(String... memberEdits) throws IOException {
		String member = StandInServer.read("member").replaceFirst("\"exp\": 150", "\"exp\": 0");
		// Edits come in pairs of regex and replacement, applied in order after the exp edit. An
		// odd count throws ArrayIndexOutOfBoundsException on the missing replacement.
		for (int i = 0; i < memberEdits.length; i += 2) {
			member = member.replaceFirst(memberEdits[i], memberEdits[i + 1]);
		}
		StandInServer.answer("member", member);
		Host host = Host.enterGame();
		host.waitFor(() -> dialogWith(R.id.check_in_new_layout) != null, 5000);
		// Backs out of every dialog on top, the check-in and whatever else the entry shows, before
		// the footer is clicked.
		while (host.topDialog() != null) {
			host.back();
		}
		host.click("footer_friend_btn");
		host.click("ok_btn");
		host.waitFor(() -> dialogWith(R.id.common) != null, 5000);
		host.click("common");
		host.click("ok_btn");
		return host;
	}
}
