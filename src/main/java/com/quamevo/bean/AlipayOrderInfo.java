/*
 * Holds an Alipay payment request as an order-info string and its signature string, stored exactly
 * as given and exposed through getters and setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * Model -> 阿里支付请求信息
 * ================================================
 */
public class AlipayOrderInfo implements Serializable {
	public  AlipayOrderInfo(String orderinfo, String sign) {
		super();
		this.orderinfo = orderinfo;
		this.sign = sign;
	}
	public String getOrderinfo() {
		return orderinfo;
	}
	public String getSign() {
		return sign;
	}
	public void setOrderinfo(String orderinfo) {
		this.orderinfo = orderinfo;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	
	private String orderinfo;
	private String sign;
}
