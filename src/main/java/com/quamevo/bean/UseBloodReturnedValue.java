/*
 * Has no explicit constructor, so item starts at 0 and playersBlood at null until their setters
 * run. It is not Serializable.
 */
package com.quamevo.bean;

import java.util.ArrayList;

public class UseBloodReturnedValue{
	
	/** 药品使用后的结果 */
	private int item;
	/** 玩家血量列表 */
	private ArrayList playersBlood;
	public int getItem() {
		return item;
	}
	public ArrayList getPlayersBlood() {
		return playersBlood;
	}
	public void setItem(int item) {
		this.item = item;
	}
	public void setPlayersBlood(ArrayList playersBlood) {
		this.playersBlood = playersBlood;
	}
	
	
}
