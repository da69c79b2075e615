/*
 * Returns the outcome of a load action. It holds status, total, current coin, the ore and car
 * lists, one collection entry, a car id and the magic and tips strings. The single nine-argument
 * constructor sets everything, and setters can change fields afterwards. Unlike
 * TransporationLoadInfoReturnedValue it has no no-argument constructor and no detect, up or
 * itemNum fields.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransporationLoadReturnedValue implements Serializable {
	
	private int status;
	private int total;
	
		private int coin;
		private String magic;
		private String tips;
	private ArrayList transporationLoadCarItems;
	private TransporationLoadCollection transporationLoadCollection;
	private ArrayList transporationLoadOres;
/**
 * Parameter order is status, total, coin, ores, collection, cars, carid, magic, tips. Both lists
 * share the raw ArrayList type, so passing the cars where the ores belong compiles without error.
 */
public TransporationLoadReturnedValue(int status, int total,
			int coin, ArrayList transporationLoadOres,
			TransporationLoadCollection transporationLoadCollection,
			ArrayList transporationLoadCarItems, int carid, String magic,
			String tips) {
		super();
		this.status = status;
		this.total = total;
		this.coin = coin;
		this.transporationLoadOres = transporationLoadOres;
		this.transporationLoadCollection = transporationLoadCollection;
		this.transporationLoadCarItems = transporationLoadCarItems;
		this.carid = carid;
		this.magic = magic;
		this.tips = tips;
	}
	/**
	 * Declared below the constructor but still an ordinary instance field, so the constructor's
	 * assignment to it is valid. It has no initializer, so its place in the class does not change
	 * its value.
	 */
	private int carid;

	public int getCarid() {
		return carid;
	}

	public int getCoin() {
		return coin;
	}

	public String getMagic() {
		return magic;
	}

	public int getStatus() {
		return status;
	}

	public String getTips() {
		return tips;
	}

	public int getTotal() {
		return total;
	}

	public ArrayList getTransporationLoadCarItems() {
		return transporationLoadCarItems;
	}

	public TransporationLoadCollection getTransporationLoadCollection() {
		return transporationLoadCollection;
	}

	public ArrayList getTransporationLoadOres() {
		return transporationLoadOres;
	}

	public void setCarid(int carid) {
		this.carid = carid;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setMagic(String magic) {
		this.magic = magic;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setTransporationLoadCarItems(ArrayList transporationLoadCarItems) {
		this.transporationLoadCarItems = transporationLoadCarItems;
	}

	public void setTransporationLoadCollection(
			TransporationLoadCollection transporationLoadCollection) {
		this.transporationLoadCollection = transporationLoadCollection;
	}
	
	public void setTransporationLoadOres(ArrayList transporationLoadOres) {
		this.transporationLoadOres = transporationLoadOres;
	}
	
	
}
