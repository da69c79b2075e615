/*
 * Immutable once built: all four values come through the constructor and only getters follow, so
 * one instance can be shared by several holders without copies.
 */
package com.quamevo.bean;

/**
 * Where the tutorial arrow points: the place it names, its icon and its position.
 */
public class ArrowGuideInfo {
	private String guidepostion;
	private String guideIcon;
	private float px;
	private float py;

	public ArrowGuideInfo(String guidepostion, String guideIcon, float px, float py) {
		this.guidepostion = guidepostion;
		this.guideIcon = guideIcon;
		this.px = px;
		this.py = py;
	}

	public String getGuidepostion() {
		return guidepostion;
	}

	public String getGuideIcon() {
		return guideIcon;
	}

	public float getPx() {
		return px;
	}

	public float getPy() {
		return py;
	}
}
