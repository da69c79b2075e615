/*
 * Holds a session id; getServerInfo has an empty body and returns nothing.
 */
package com.quamevo.api;

/**
 * @ClassName: ServerAPI
 */
public class ServerAPI extends AbstractDataProvider {

	public ServerAPI(String session_id) {
		this.SESSION_ID = session_id;
	}

	public void getServerInfo() {
	}

}
