/*
 * Fixed integer identifiers grouped for the UC SDK, all inlined as compile-time constants.
 */
package com.quamevo.constants;

public class UCConstant {
	public final static int CPID = 691;
	public final static int GAMEID = 64531;
	public final static int SERVERID = 929;
	
	public static final int CHANNELID = 2; //作为uc sdk的cpsId 
}
