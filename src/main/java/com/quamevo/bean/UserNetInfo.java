/*
 * Holds a player's server-side state: session id, experience, stats and points, mission progress,
 * rank and VIP data. It also keeps references to check-in, boss, medicine, newbie pack, activity
 * and day reward objects. Each field is a plain property with one getter and one setter and no
 * cross-field checks, so callers must keep related values consistent. It extends User, so it also
 * inherits the account fields and nested info references. Numbers default to 0, object fields to
 * null, and teamers to an empty list.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserNetInfo extends User implements Serializable {
	/**
	 * The session identifier is kept as text, and toString prints it in full.
	 */
	private String sessionID;
	// 经验
	private int currentExp;
	/**
	 * prevLevelExp and totalExp are set independently of currentExp. Nothing here derives one from
	 * another or keeps currentExp within their range.
	 */
	private int prevLevelExp;
	private int totalExp;
	// 职业
	private int vocation;
	// 队员
	private ArrayList teamers = new ArrayList();
	// 人物等级
	private int level = 0;
	// 血量
	private int blood = 0;
	// 硬币
	private int coin = 0;
	// 点数,体力
	private int point = 0;
	// 进攻
	private int attack = 0;
	// 防守
	private int defense = 0;
	/**
	 * alltaskp, allattackp and alldefensep are stored apart from taskp, attackp and defensep. No
	 * code here keeps the current values at or below the all values.
	 */
	private int alltaskp;
	private int allattackp;
	private int alldefensep;
	private int taskp;
	private int attackp;
	private int defensep;

	/**
	 * These three remaining-time counters are stored as given; nothing in this class counts them
	 * down.
	 */
	private int leftTaskTime;
	private int leftAttackTime;
	private int leftDefenseTime;

	// 加入游戏的时间
	private String jointime;
	/**
	 * dateline is a String here, unlike the long dateline in TreasureHuntReturnedValue, so any
	 * parsing happens in the caller.
	 */
	private String dateline;
	// 最后完成关卡ID
	private int missionid;
	/**
	 * missionid, missionstage, missioncomplete and missionlevel are four independent fields;
	 * setting one does not update the others.
	 */
	private int missionstage;
	private int missioncomplete;
	private int missionlevel;

	/** 当前的军衔 */
	private String title;
	private String notice;
	/** 是否能够邀请朋友 */
	private boolean inviteable;
	private int newpm;

	private int rankNum;

	/** 会员等级 */
	private int vipLevel;

	private int zhanguNum;
	/**
	 * value is the only long among the numeric fields, so it can hold numbers beyond the int
	 * range.
	 */
	private long value;

	// 好友数量
	private int friendNum;

	/**
	 * Prints a fixed subset of the fields. It leaves out prevLevelExp, the left times, title,
	 * notice, rank and VIP data, friendNum, teamers, nickName, country and all object references,
	 * so the string is not a full dump of the state.
	 */
	@Override
	public String toString() {
		return "UserNetInfo [sessionID=" + sessionID + ", currentExp="
				+ currentExp + ", totalExp=" + totalExp + ", vocation="
				+ vocation + ", level=" + level + ", blood=" + blood
				+ ", coin=" + coin + ", point=" + point + ", attack=" + attack
				+ ", defense=" + defense + ", alltaskp=" + alltaskp
				+ ", allattackp=" + allattackp + ", alldefensep=" + alldefensep
				+ ", taskp=" + taskp + ", attackp=" + attackp + ", defensep="
				+ defensep + ", jointime=" + jointime + ", dateline="
				+ dateline + ", missionid=" + missionid + ", missionstage="
				+ missionstage + ", missioncomplete=" + missioncomplete
				+ ", missionlevel=" + missionlevel + "]";
	}

	/**
	 * These object references, like nickName, country and dayReward below, stay null until their
	 * setters run.
	 */
	private CheckIn checkIn;
	private Boss boss;
	private Medicine medicine;
	/** 新手礼包 */
	private NewbiePacks newbiePacks;
	private int robnum;

	/**
	 * nowMissionLevel and maxLevel are stored separately; nothing here keeps nowMissionLevel at or
	 * below maxLevel.
	 */
	private int nowMissionLevel;
	private int maxLevel;
	private int ticket;
	private ActivityInfo activityInfo;
	private int missionVersion;

	private String nickName;
	private COUNTRY country;
	/**
	 * Defaults to false and is read through isAccountBinded.
	 */
	private boolean accountBinded;
	private DayReward dayReward;
	
	private int repute;
	
	
	public ActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public int getAllattackp() {
		return allattackp;
	}

	public int getAlldefensep() {
		return alldefensep;
	}

	public int getAlltaskp() {
		return alltaskp;
	}

	public int getAttack() {
		return attack;
	}

	public int getAttackp() {
		return attackp;
	}

	public int getBlood() {
		return blood;
	}

	public Boss getBoss() {
		return boss;
	}

	public CheckIn getCheckIn() {
		return checkIn;
	}

	public int getCoin() {
		return coin;
	}

	public COUNTRY getCountry() {
		return country;
	}

	public int getCurrentExp() {
		return currentExp;
	}

	public String getDateline() {
		return dateline;
	}

	public DayReward getDayReward() {
		return dayReward;
	}

	public int getDefense() {
		return defense;
	}

	public int getDefensep() {
		return defensep;
	}

	public int getFriendNum() {
		return friendNum;
	}

	public String getJointime() {
		return jointime;
	}

	public int getLeftAttackTime() {
		return leftAttackTime;
	}

	public int getLeftDefenseTime() {
		return leftDefenseTime;
	}

	public int getLeftTaskTime() {
		return leftTaskTime;
	}

	public int getLevel() {
		return level;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public Medicine getMedicine() {
		return medicine;
	}

	public int getMissionVersion() {
		return missionVersion;
	}

	public int getMissioncomplete() {
		return missioncomplete;
	}

	public int getMissionid() {
		return missionid;
	}

	public int getMissionlevel() {
		return missionlevel;
	}

	public int getMissionstage() {
		return missionstage;
	}

	public NewbiePacks getNewbiePacks() {
		return newbiePacks;
	}

	public int getNewpm() {
		return newpm;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNotice() {
		return notice;
	}

	public int getNowMissionLevel() {
		return nowMissionLevel;
	}

	public int getPoint() {
		return point;
	}

	/**
	 * The accessors are spelled Prevlevelexp while the field is prevLevelExp, so callers must use
	 * this spelling.
	 */
	public int getPrevlevelexp() {
		return prevLevelExp;
	}

	public int getRankNum() {
		return rankNum;
	}
	
	

	public int getRepute() {
		return repute;
	}

	public int getRobnum() {
		return robnum;
	}

	public String getSessionID() {
		return sessionID;
	}

	public int getTaskp() {
		return taskp;
	}

	/**
	 * Returns the live list, not a copy. It starts as an empty raw ArrayList, so it is non-null
	 * unless setTeamers stored null, and adding to the returned list changes this object.
	 */
	public ArrayList getTeamers() {
		return teamers;
	}

	public int getTicket() {
		return ticket;
	}

	public String getTitle() {
		return title;
	}

	public int getTotalExp() {
		return totalExp;
	}

	public long getValue() {
		return value;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getVocation() {
		return vocation;
	}

	public int getZhanguNum() {
		return zhanguNum;
	}

	public boolean isAccountBinded() {
		return accountBinded;
	}

	public boolean isInviteable() {
		return inviteable;
	}

	public void setAccountBinded(boolean accountBinded) {
		this.accountBinded = accountBinded;
	}

	public void setActivityInfo(ActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

	public void setAllattackp(int allattackp) {
		this.allattackp = allattackp;
	}

	public void setAlldefensep(int alldefensep) {
		this.alldefensep = alldefensep;
	}

	public void setAlltaskp(int alltaskp) {
		this.alltaskp = alltaskp;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setAttackp(int attackp) {
		this.attackp = attackp;
	}

	public void setBlood(int blood) {
		this.blood = blood;
	}

	public void setBoss(Boss boss) {
		this.boss = boss;
	}

	public void setCheckIn(CheckIn checkIn) {
		this.checkIn = checkIn;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setCountry(COUNTRY country) {
		this.country = country;
	}

	/**
	 * Stores the value as is; level, prevLevelExp and totalExp are not adjusted.
	 */
	public void setCurrentExp(int currentExp) {
		this.currentExp = currentExp;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setDayReward(DayReward dayReward) {
		this.dayReward = dayReward;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public void setDefensep(int defensep) {
		this.defensep = defensep;
	}

	public void setFriendNum(int friendNum) {
		this.friendNum = friendNum;
	}

	public void setInviteable(boolean inviteable) {
		this.inviteable = inviteable;
	}

	public void setJointime(String jointime) {
		this.jointime = jointime;
	}

	public void setLeftAttackTime(int leftAttackTime) {
		this.leftAttackTime = leftAttackTime;
	}

	public void setLeftDefenseTime(int leftDefenseTime) {
		this.leftDefenseTime = leftDefenseTime;
	}

	public void setLeftTaskTime(int leftTaskTime) {
		this.leftTaskTime = leftTaskTime;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public void setMedicine(Medicine medicine) {
		this.medicine = medicine;
	}

	public void setMissionVersion(int missionVersion) {
		this.missionVersion = missionVersion;
	}

	public void setMissioncomplete(int missioncomplete) {
		this.missioncomplete = missioncomplete;
	}

	public void setMissionid(int missionid) {
		this.missionid = missionid;
	}

	public void setMissionlevel(int missionlevel) {
		this.missionlevel = missionlevel;
	}

	public void setMissionstage(int missionstage) {
		this.missionstage = missionstage;
	}

	public void setNewbiePacks(NewbiePacks newbiePacks) {
		this.newbiePacks = newbiePacks;
	}

	public void setNewpm(int newpm) {
		this.newpm = newpm;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setNowMissionLevel(int nowMissionLevel) {
		this.nowMissionLevel = nowMissionLevel;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setPrevlevelexp(int prevLevelExp) {
		this.prevLevelExp = prevLevelExp;
	}

	public void setRankNum(int rankNum) {
		this.rankNum = rankNum;
	}

	public void setRepute(int repute) {
		this.repute = repute;
	}

	public void setRobnum(int robnum) {
		this.robnum = robnum;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setTaskp(int taskp) {
		this.taskp = taskp;
	}

	/**
	 * Replaces the list reference outright. The caller's list is kept rather than copied, and null
	 * is accepted.
	 */
	public void setTeamers(ArrayList teamers) {
		this.teamers = teamers;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalExp(int totalExp) {
		this.totalExp = totalExp;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setVocation(int vocation) {
		this.vocation = vocation;
	}

	public void setZhanguNum(int zhanguNum) {
		this.zhanguNum = zhanguNum;
	}

}
