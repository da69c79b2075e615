/*
 * Builds StandInServer answers by editing an endpoint's data file. Pairs are applied in order, so
 * a later pair sees the text left by earlier ones, and String.replace changes every occurrence.
 */
package com.quamevo.android.activity;

import com.quamevo.host.StandInServer;

import java.io.IOException;

/** Test helper: the stand-in's answers edited from its data files. */
final class GameScreens {

	/** Answers an endpoint with its data file, pieces of text replaced: from, to, from, to... */
	static void answerWith(String key, String... fromTo) throws IOException {
		String body = StandInServer.read(key);
		for (int i = 0; i < fromTo.length; i += 2) {
			// Throws on an absent piece, so an edit that no longer matches can't pass through
			// unchanged.
			if (!body.contains(fromTo[i])) {
				throw new IllegalArgumentException(key + " holds no " + fromTo[i]);
			}
			body = body.replace(fromTo[i], fromTo[i + 1]);
		}
		StandInServer.answer(key, body);
	}
}
