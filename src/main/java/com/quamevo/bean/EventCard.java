/*
 * One holder shared by several event-card responses. Each constructor fills a different subset of
 * fields and leaves the rest at 0 or null, so which getters carry data depends on which
 * constructor built the object. Every variant sets the current points and the remaining exchange
 * time, and two of them also attach the collected-card counts.
 */
package com.quamevo.bean;

public class EventCard {
	/**
	 * Set only by the first constructor or by setFetchstatus; it stays 0 otherwise.
	 */
	private int fetchStatus;
	private  int number;//当前积分
	private int timer;//兑换卡片剩余时间
	private EventCardGeted cardGet;
	private String endTime;//活动结束时间
	private int disable;
	private int itemId;//兑换到的item id
	private String itemName;// 兑换到的item 名
	private int collectionId;
	private String collection;//集合名
	private int coin;
	 
	
	/**
	 * Builds the fetch-status form, in which cardGet, endTime and all item and collection fields
	 * stay null or 0.
	 */
	public EventCard(int fetchSatatus, int number,int timer) {//领取状态
		this.fetchStatus = fetchSatatus;
		this.number = number;
		this.timer = timer;
	}

	/**
	 * Builds the event-info form, in which fetchStatus and the item and collection fields stay at
	 * their defaults.
	 */
	public EventCard(int disable,int number,int timer,EventCardGeted cardGet,String endTime) {//活动额信息
		this.disable= disable;//是否能兑换
		this.number = number;
		this.timer = timer;
		this.cardGet = cardGet;
		this.endTime = endTime;
	}
	

	/**
	 * Builds the exchange form, in which fetchStatus, disable and endTime stay at their defaults.
	 */
	public EventCard(int itemId, String itemName, int collectionId,String collection,int coin,int number,int timer, EventCardGeted cardGet) {//兑换道具
		this.itemId = itemId;
		this.itemName = itemName;
		this.collectionId = collectionId;
		this.collection = collection;
		this.coin = coin;
		this.number = number;
		this.timer = timer;
		this.cardGet = cardGet;
	}
 
	public EventCardGeted getCardget() {
		return cardGet;
	}

	public int getCoin() {
		return coin;
	}

	public String getCollection() {
		return collection;
	}

	public int getCollectionid() {
		return collectionId;
	}

	public int getDisable() {
		return disable;
	}


	public String getEndtime() {
		return endTime;
	}

	public int getFetchstatus() {
		return fetchStatus;
	}

	public int getItemid() {
		return itemId;
	}

	public String getItemname() {
		return itemName;
	}

	public int getNumber() {
		return number;
	}

	public int getTimer() {
		return timer;
	}

	/**
	 * Unlike the other setters, this returns the card-count object just stored, so the caller can
	 * read it back from the same call.
	 */
	public EventCardGeted setCardget(EventCardGeted cardGet) {
		this.cardGet = cardGet;
		return this.cardGet;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public void setCollectionid(int collectionId) {
		this.collectionId = collectionId;
	}

	public void setDisable(int disable) {
		this.disable = disable;
	}

	public void setEndtime(String endTime) {
		this.endTime = endTime;
	}

	public void setFetchstatus(int fetchStatus) {
		this.fetchStatus = fetchStatus;
	}

	public void setItemid(int itemId) {
		this.itemId = itemId;
	}

	public void setItemname(String itemName) {
		this.itemName = itemName;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

 
 

}
