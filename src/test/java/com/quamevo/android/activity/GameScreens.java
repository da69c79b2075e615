package com.quamevo.android.activity;

import android.app.Activity;
import android.app.Dialog;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;


import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Test helper: the frame's current game screen, its dialogs and the stand-in's edited answers. */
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
		return host.child();
	}

	/** The last dialog of the current screen still showing, else null. */
	static Dialog dialog(Host host) {
		return host.topDialog();
	}

	static void tap(Host host, String id) {
		host.find(id).performClick();
		host.settle(1000);
	}

	static String text(Host host, String id) {
		return host.text(id);
	}
}
