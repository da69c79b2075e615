package com.quamevo.android.activity;

import com.quamevo.host.StandInServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Test helper: the stand-in's answers edited from its data files. */
final class GameScreens {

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
}
