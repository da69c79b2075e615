/*
 * Names one treasure series by id and label and holds its treasures in a raw ArrayList. The list
 * is untyped, so readers must cast its entries. The getter hands back the stored list itself, so
 * edits through it change this object.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PKTreasureSeriesInfo implements Serializable {
	private int seriesId;
	private String seriesName;
	private ArrayList treasures;

	public PKTreasureSeriesInfo(int seriesId, String seriesName,
			ArrayList treasures) {
		super();
		this.seriesId = seriesId;
		this.seriesName = seriesName;
		this.treasures = treasures;
	}

	public int getSeriesId() {
		return seriesId;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public ArrayList getTreasures() {
		return treasures;
	}

	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public void setTreasures(ArrayList treasures) {
		this.treasures = treasures;
	}

}
