package com.quamevo.bean;

import java.io.Serializable;

public class Boss implements Serializable {
	private String name;
	private int blood;
	private String description;
	private String story;
	private String message;
	private int level;
	private int stage;
	private int number;
	private int take;
	private int attack;
	private int rewardId;
	private String rewardName;
	private String rewardDesc;
	private int itemattack;
	private int itemdefense;

	/**
	 * Leaves every String null and every int zero until the setters run.
	 */
	public Boss() {
	}

	/**
	 * Argument order matches field declaration order. Adjacent int and String parameters mean a
	 * transposed pair still compiles, so call sites must follow this order exactly.
	 */
	public Boss(String name, int blood, String description, String story,
			String message, int level, int stage, int number, int take,
			int attack, int rewardId, String rewardName, String rewardDesc,
			int itemattack, int itemdefense) {
		this.name = name;
		this.blood = blood;
		this.description = description;
		this.story = story;
		this.message = message;
		this.level = level;
		this.stage = stage;
		this.number = number;
		this.take = take;
		this.attack = attack;
		this.rewardId = rewardId;
		this.rewardName = rewardName;
		this.rewardDesc = rewardDesc;
		this.itemattack = itemattack;
		this.itemdefense = itemdefense;
	}

	public int getAttack() {
		return attack;
	}

	public int getBlood() {
		return blood;
	}

	public String getDescription() {
		return description;
	}

	public int getItemattack() {
		return itemattack;
	}

	public int getItemdefense() {
		return itemdefense;
	}

	public int getLevel() {
		return level;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	/**
	 * The three reward accessors use underscore names (getReward_desc, getReward_id,
	 * getReward_name) while the fields are camelCase. Tools that resolve bean properties by
	 * accessor name therefore see reward_desc, reward_id and reward_name.
	 */
	public String getReward_desc() {
		return rewardDesc;
	}

	public int getReward_id() {
		return rewardId;
	}

	public String getReward_name() {
		return rewardName;
	}

	public int getStage() {
		return stage;
	}

	public String getStory() {
		return story;
	}

	public int getTake() {
		return take;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setBlood(int blood) {
		this.blood = blood;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setItemattack(int itemattack) {
		this.itemattack = itemattack;
	}

	public void setItemdefense(int itemdefense) {
		this.itemdefense = itemdefense;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setReward_desc(String rewardDesc) {
		this.rewardDesc = rewardDesc;
	}

	public void setReward_id(int rewardId) {
		this.rewardId = rewardId;
	}

	public void setReward_name(String rewardName) {
		this.rewardName = rewardName;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public void setStory(String story) {
		this.story = story;
	}

	public void setTake(int take) {
		this.take = take;
	}

}
