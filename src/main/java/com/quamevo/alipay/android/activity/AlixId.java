/*
 * Request ids used as Handler message codes. The qualified reference to BASE_ID before its
 * declaration compiles because it is a constant, giving RQF_PAY 1 and RQF_INSTALL_CHECK 2.
 */
package com.quamevo.alipay.android.activity;

/**
 * Request identifiers. Each constant name beginning with "RQF_" is used as a
 * REQUEST ID.
 * 
 */
public final class AlixId {
	////////////////////////////////////////////////
	// 请求标识 以RQF开头
	public static final int RQF_PAY = AlixId.BASE_ID + 1;
	public static final int RQF_INSTALL_CHECK = AlixId.BASE_ID + 2;
	public static final int BASE_ID = 0x00000000;

}
