/*
 * An immutable status, made only by ResponseParser through the package-private constructor. Code 0
 * with a null message also marks an answer that could not be read as JSON.
 */
package cn.uc.gamesdk.core.response;

import java.io.Serializable;

/**
 * The status of an SDK server answer: code 1 is success, 11 an expired session; the message explains
 * a failure.
 */
public final class ParseResult implements Serializable {
	private final int code;
	private final String message;

	ParseResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
