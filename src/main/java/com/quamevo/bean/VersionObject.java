/*
 * Holds a version number, its description and the URL of a newer version, all set by the
 * constructor. The number is an int, so callers can order two versions as plain integers, for
 * example 12 above 10. Unlike UpdateInfo, this class is not Serializable.
 */
package com.quamevo.bean;

public class VersionObject {
	
	/** 版本号 */
	private int versionNum;
	/** 版本信息描述 */
	private String versionDescription;
	/** 新版本路径URL */
	private String newVersionURL;
	
	public VersionObject(int versionNum, String versionDescription,
			String newVersionURL) {
		super();
		this.versionNum = versionNum;
		this.versionDescription = versionDescription;
		this.newVersionURL = newVersionURL;
	}

	public String getNewVersionURL() {
		return newVersionURL;
	}

	public String getVersionDescription() {
		return versionDescription;
	}

	public int getVersionNum() {
		return versionNum;
	}

	public void setNewVersionURL(String newVersionURL) {
		this.newVersionURL = newVersionURL;
	}

	public void setVersionDescription(String versionDescription) {
		this.versionDescription = versionDescription;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	
	

}
