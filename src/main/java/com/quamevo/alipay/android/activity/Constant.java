package com.quamevo.alipay.android.activity;

/**
 * 存储交易中使用到的常量
 * 
 */
public class Constant {
	// 服务器地址
	public static final String server_url = "https://msp.alipay.com/x.htm";
}
