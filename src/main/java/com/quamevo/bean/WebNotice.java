/*
 * Wraps one notice content string. toString labels it Friend, so content "hi" prints as Friend
 * [content=hi].
 */
package com.quamevo.bean;

import java.io.Serializable;

public class WebNotice implements Serializable {
	
	private String content;

	public WebNotice(String content) {
		this.content =content;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "Friend [content=" + content + "]";
	}

}
