/*
 * Describes the local device: screen size, phone number, device id, SDK, SIM serial, model and
 * release. It extends User, so it also inherits the account fields and nested info references.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class UserLocalInfo extends User implements Serializable {
	private int screenWidth;
	private int screenHeight;
	/**
	 * The string fields start at "0", and phoneModel at "unknow". Their getters therefore return
	 * null only if a setter stored null. The screen sizes start at 0.
	 */
	private String phoneNum = "0";
	private String deviceId = "0";
	private String sdk = "0";
	private String simSerialNumber = "0";
	private String phoneModel = "unknow";
	private String release = "0";

	public String getDeviceId() {
		return deviceId;
	}

	public String getPhoneModel() {
		return phoneModel;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	/**
	 * Adds an "Android-" prefix on read: after setRelease("4.4") this returns "Android-4.4", and
	 * the default gives "Android-0". Passing the result back into setRelease would double the
	 * prefix.
	 */
	public String getRelease() {
		return "Android-" + release;
	}

	public String getSDK() {
		return sdk;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public String getSimSerialNumber() {
		return simSerialNumber;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public void setSDK(String sdk) {
		this.sdk = sdk;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setSimSerialNumber(String simSerialNumber) {
		this.simSerialNumber = simSerialNumber;
	}
}
