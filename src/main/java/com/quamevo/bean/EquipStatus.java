/*
 * Serializable holder of three equipment counts, for weapons, armor and vehicles, set together in
 * the constructor and read or replaced one at a time.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * 装备情况:武器,防具,坐骑装备情况
 */
public class EquipStatus implements Serializable{
	private int weaponNum;
	private int armorNum;
	private int vehicleNum;

	/**
	 * Counts are stored as given, and nothing rejects negative values.
	 */
	public EquipStatus(int weaponNum, int armorNum, int vehicleNum) {
		this.weaponNum = weaponNum;
		this.armorNum = armorNum;
		this.vehicleNum = vehicleNum;
	}

	public int getArmorNum() {
		return armorNum;
	}

	public int getVehicleNum() {
		return vehicleNum;
	}

	public int getWeaponNum() {
		return weaponNum;
	}

	public void setArmorNum(int armorNum) {
		this.armorNum = armorNum;
	}

	public void setVehicleNum(int vehicleNum) {
		this.vehicleNum = vehicleNum;
	}

	public void setWeaponNum(int weaponNum) {
		this.weaponNum = weaponNum;
	}

}
