/*
 * Creates a data provider bound to a session id, which it stores in the inherited SESSION_ID
 * field.
 */
package com.quamevo.api;

public class NewbiePacksAPI extends AbstractDataProvider{

	public NewbiePacksAPI(String sid)
	{
		super();
		SESSION_ID = sid;
	}
	public void refreshPacks()
	{
		
	}
}
