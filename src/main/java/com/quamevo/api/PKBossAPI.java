/*
 * Creates a data provider bound to a session id, which it stores in the inherited SESSION_ID
 * field.
 */
package com.quamevo.api;

public class PKBossAPI extends AbstractDataProvider{

	public PKBossAPI(String sid)
	{
		super();
		SESSION_ID = sid;
	}
	public void assignMember()
	{
		
	}
}
