/*
 * Keeps a reference to the ArrowGuideInfo it is given; the constructor copies nothing.
 */
package com.quamevo.bean;

/**
 * The tutorial arrow a screen shows for one ArrowGuideInfo.
 */
public class UserArrow {
	private ArrowGuideInfo guideInfo;

	public UserArrow(ArrowGuideInfo guideInfo) {
		this.guideInfo = guideInfo;
	}
}
