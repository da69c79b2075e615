/*
 * One generic method serves every facade call, and the type argument fixes the type of the data.
 */
package cn.uc.gamesdk;

/**
 * The game's listener for SDK results: init and login report a text, pay reports the PayInfo.
 */
public interface SdkListener<T> {
	void callback(int code, T data);
}
