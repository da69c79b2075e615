/*
 * This exception is checked, so every caller of login or pay must catch it or declare it.
 */
package cn.uc.gamesdk;

/**
 * Thrown when the game calls login or pay before the SDK is initialised.
 */
public class SdkNotInitializedException extends Exception {
	public SdkNotInitializedException(String message) {
		super(message);
	}
}
