/*
 * Wraps a single mood string; toString prints it as, for example, UserMood [mood=happy].
 */
package com.quamevo.bean;

public class UserMood {
	private String mood;

	public UserMood(String mood) {
		this.mood = mood;
	}

	public String getMood() {
		return mood;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}

	@Override
	public String toString() {
		return "UserMood [mood=" + mood + "]";
	}
}
