/*
 * Holder with two shapes: a status-and-level form, and a page form carrying the current page, the
 * page count and a list of missions.
 */
package com.quamevo.bean;

import java.util.ArrayList;

public class GuideBook {
	private int status;
	private int level;
	private int page;
	private int maxPage;
	/**
	 * Raw list whose element types are not checked. getMissions returns this same list, so changes
	 * made through any reference to it show up here.
	 */
	private ArrayList missions;

	public GuideBook(int status,int level) {
		this.status = status;
		this.level = level;
	}

	public GuideBook(int page,int maxPage,ArrayList missions) {
		this.page = page;
		this.maxPage = maxPage;
		this.missions = missions;
	}

	public int getLevel() {
		return level;
	}

	public int getMaxpage() {
		return maxPage;
	}
 
	public ArrayList getMissions() {
		return missions;
	}

	public int getPage() {
		return page;
	}

	public int getStatus() {
		return status;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaxpage(int maxPage) {
		this.maxPage = maxPage;
	}

	public void setMissions(ArrayList missions) {
		this.missions = missions;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
