/*
 * Describes one car by type, id, position and level. All four are ints, set in the constructor and
 * changeable through setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransporationLoadCarItem implements Serializable{
	
//	/: 资源车类型
	private int type;
//	/： 车ID
	private int id;
//	/： 同一匹资源车待几号位
	private int position;
//	/： 资源车等级  
	private int level;
	
	/**
	 * Arguments come in field order: type, id, position, level. All four are ints, so a swapped
	 * pair compiles unnoticed.
	 */
	public TransporationLoadCarItem(int type, int id, int position, int level) {
		super();
		this.type = type;
		this.id = id;
		this.position = position;
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getPosition() {
		return position;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setType(int type) {
		this.type = type;
	}
}
