package com.quamevo.bean;

import java.io.Serializable;

public class BossBattleNotice implements Serializable {
	private String uid;
	private String infoHtmlSource;

	/**
	 * sourceStr is kept as infoHtmlSource unchanged; nothing here escapes or parses it.
	 */
	public BossBattleNotice(String uid, String sourceStr) {
		this.uid = uid;
		this.infoHtmlSource = sourceStr;
	}

	public String getInfoHtmlSource() {
		return infoHtmlSource;
	}

	public String getUid() {
		return uid;
	}

	public void setInfoHtmlSource(String infoHtmlSource) {
		this.infoHtmlSource = infoHtmlSource;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
