package cn.uc.gamesdk;

/**
 * Thrown when the game calls login or pay before the SDK is initialised.
 */
public class j extends Exception {
	public j(String message) {
		super(message);
	}
}
