/*
 * Checked, so every caller that throws it must catch or declare it.
 */
package com.quamevo.exception;

/**
 * The external storage cannot take the file being saved.
 */
public class SDErrorException extends Exception {
	public SDErrorException(String message) {
		super(message);
	}
}
