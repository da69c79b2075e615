/*
 * Checked exception carrying only a message; no cause is attached to it.
 */
package com.quamevo.exception;

/**
 * The server gave no usable answer to a download request.
 */
public class ServerNoResponseException extends Exception {
	public ServerNoResponseException(String message) {
		super(message);
	}
}
