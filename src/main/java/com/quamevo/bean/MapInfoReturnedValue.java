/*
 * Serializable bundle describing one map: a list of points, a start point, an end point and the
 * map id, all supplied in one constructor.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MapInfoReturnedValue implements Serializable {
	/**
	 * Raw list stored and returned by reference, so a caller that changes it also changes this
	 * object's view; its elements are not type-checked.
	 */
	private ArrayList coordinatePointers;
	private CoordinatePointer fromCoordinatePointer;
	private CoordinatePointer toCoordinatePointer;
	private int mapId;
 
	/**
	 * Any argument may be null, because each field takes exactly what is passed.
	 */
	public MapInfoReturnedValue(ArrayList coordinatePointers,
			CoordinatePointer fromCoordinatePointer,
			CoordinatePointer toCoordinatePointer, int mapId) {
		this.coordinatePointers = coordinatePointers;
		this.fromCoordinatePointer = fromCoordinatePointer;
		this.toCoordinatePointer = toCoordinatePointer;
		this.mapId = mapId;
	}

	public ArrayList getCoordinatePointers() {
		return this.coordinatePointers;
	}

	public CoordinatePointer getFromCoordinatePointer() {
		return this.fromCoordinatePointer;
	}

	public int getMapId() {
		return this.mapId;
	}

	public CoordinatePointer getToCoordinatePointer() {
		return this.toCoordinatePointer;
	}

	public void setCoordinatePointers(final ArrayList coordinatePointers) {
		this.coordinatePointers = coordinatePointers;
	}

	public void setFromCoordinatePointer(
			final CoordinatePointer fromCoordinatePointer) {
		this.fromCoordinatePointer = fromCoordinatePointer;
	}

	public void setMapId(final int mapId) {
		this.mapId = mapId;
	}

	/**
	 * Replaces only the end point; the start point and the list stay as they are.
	 */
	public void setToCoordinatePointer(final CoordinatePointer pointer) {
		this.toCoordinatePointer = pointer;
	}

}
