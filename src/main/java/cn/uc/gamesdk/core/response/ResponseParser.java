/*
 * Parses eagerly in the constructor and never throws: a parse failure leaves code 0, a null
 * message and null data. A missing code reads as 0 too, so code 0 alone cannot tell a bad answer
 * from one that has no code.
 */
package cn.uc.gamesdk.core.response;

import org.json.JSONObject;

/**
 * Reads an SDK server answer {"code", "message", "data"}. An answer that is no JSON object reads as
 * code 0 with no message.
 */
public final class ResponseParser {
	private ParseResult result;
	private Object data;

	public ResponseParser(String response) {
		try {
			JSONObject json = new JSONObject(response);
			result = new ParseResult(json.optInt("code"), json.optString("message", null));
			data = json.opt("data");
		} catch (Exception e) {
			result = new ParseResult(0, null);
		}
	}

	public ParseResult getResult() {
		return result;
	}

	/** A JSONObject or a JSONArray, by service. */
	public Object getData() {
		return data;
	}
}
