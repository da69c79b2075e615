/*
 * Wraps the boss-fight endpoints for one session: the public methods fetch a URL built from a
 * Constant.API entry plus the sid parameter through HttpUtils.doGetReturnString, and the private
 * parsers turn the JSON body into beans. A body of "-1" gives null throughout.
 * getPKBossAndTeamerInfo yields the boss, its team of Teamer entries and the knockout rewards;
 * pkBoss yields the attack records of the pk action; useBlood yields an item count and each
 * player's blood; getCurrentBossInfo parses its reply inline.
 */
package com.quamevo.api;

import com.quamevo.bean.Boss;
import com.quamevo.bean.BossKOInfo;
import com.quamevo.bean.BossPKInfo;
import com.quamevo.bean.PKBossAndTeamerInfo;
import com.quamevo.bean.Player;
import com.quamevo.bean.Reward;
import com.quamevo.bean.Teamer;
import com.quamevo.bean.UseBloodReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BossAPI extends AbstractDataProvider {

	public BossAPI(String SESSION_ID) {
		this.SESSION_ID = SESSION_ID;
	}

	/**
	 * 解析PKBoss与 Teamer数据
	 * 
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	private static PKBossAndTeamerInfo parseJson(String json) throws JSONException {
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());

			JSONObject bossInfo = arrayNodes.getJSONObject("bossInfo");

			bossInfo.optInt("item", 0);
			// The ko object itself is required, but every field in it is read with a default, so a
			// ko object holding none of them gives a BossKOInfo of zeros.
			JSONObject ko = bossInfo.getJSONObject("ko");
			int expadd = ko.optInt("expadd", 0);
			int expnow = ko.optInt("expnow", 0);
			int coinadd = ko.optInt("coinadd", 0);
			int coinnow = ko.optInt("coinnow", 0);
			int levelup = ko.optInt("levelup", 0);
			ko.optString("specialItemInfo", null);// 暂不需要特殊道具描述

			String specialItemName = ko.optString("specialItemName", null);
			int specialItemid = ko.optInt("specialItemid", 0);
			int specialItemAttack = ko.optInt("specialItemAttack", 0);
			int specialItemDefense = ko.optInt("specialItemDefense", 0);

			Reward specialReward = null;
			// A special reward is built only when specialItemid is positive; otherwise
			// specialReward stays null, whatever name or stats came with it.
			if (specialItemid > 0) {
				specialReward = new Reward(specialItemid, specialItemName,
						specialItemAttack, specialItemDefense);
			}

			BossKOInfo koInfo = new BossKOInfo(levelup, expadd, coinadd,
					expnow, coinnow, specialReward);

			JSONObject bossObject = bossInfo.getJSONObject("boss");
			String name = bossObject.getString("name");
			int allblood = bossObject.getInt("allblood");

			// Only name and allblood are copied into this Boss, through setters, unlike
			// getCurrentBossInfo which fills the full constructor.
			Boss boss = new Boss();
			boss.setBlood(allblood);
			boss.setName(name);

			JSONObject team = bossInfo.getJSONObject("team");
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = team.keys();
			ArrayList list = new ArrayList();
			while (iterator.hasNext()) {
				String key = iterator.next();
				JSONObject jsonObject_temp = team.getJSONObject(key);

				String username = jsonObject_temp.getString("username");
				int level = jsonObject_temp.getInt("level");
				int blood = jsonObject_temp.getInt("allblood");
				int vocation = jsonObject_temp.getInt("vocation");
				String uid = jsonObject_temp.getString("uid");

				// The team key is passed as an integer in the Teamer's last argument, so key "2"
				// gives 2; a non-numeric key throws NumberFormatException, which this method does
				// not catch.
				Teamer teamer = new Teamer(level, blood, username,
						vocation, uid, Integer.valueOf(key));
				list.add(teamer);
			}
			return new PKBossAndTeamerInfo(boss, list, koInfo);
		}
	}

	// 解析PK boss返回的攻击结果列表
	private static ArrayList parsePKBossList(String json) throws JSONException {
		// Walks every key of the reply: the "ko" key carries knockout rewards, and each other key
		// is an attack record whose key is parsed as an integer and passed first to BossPKInfo.
		if ("-1".equals(json.trim())) {
			return null;
		}
		else  {
			JSONObject arrayNodes = new JSONObject(json.trim());
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = arrayNodes.keys();
			ArrayList list = new ArrayList();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if(key.equals("ko")){
					JSONObject jsonObject = arrayNodes.getJSONObject(key);
					
					int expadd = jsonObject.optInt("expadd", 0);
					int expnow = jsonObject.optInt("expnow", 0);
					int coinadd = jsonObject.optInt("coinadd", 0);
					int coinnow = jsonObject.optInt("coinnow", 0);
					int levelup = jsonObject.optInt("levelup", 0);
					jsonObject.optString("specialItemInfo", "");
					
					String specialItemName = jsonObject.optString("specialItemName", "");
					int specialItemid = jsonObject.optInt("specialItemid", 0);
					int specialItemAttack = jsonObject.optInt("specialItemAttack", 0);
					int specialItemDefense = jsonObject.optInt("specialItemDefense", 0);

					Reward specialReward = null;
					if (specialItemid > 0) {
						specialReward = new Reward(specialItemid, specialItemName,
								specialItemAttack, specialItemDefense);					
					}
					BossKOInfo koInfo = new BossKOInfo(levelup, expadd, coinadd,
							expnow, coinnow, specialReward);
				}
				else{
					JSONObject jsonObject = arrayNodes.getJSONObject(key);
					int type = jsonObject.getInt("type");
					// Type 1 records read attack, attackType, boss, uid and vocation, storing 0
					// for blood and null for the attacked uid; type 2 records read blood, vid and
					// beattack_uid, with vid in the slot type 1 fills with vocation and 0 for
					// boss. Records of any other type are read but not added.
					if(type == 1){
						int attack = jsonObject.getInt("attack");
						int attackType = jsonObject.getInt("attackType");
						// boss uses optInt, so a missing value becomes 0, while the other type 1
						// fields are required.
						int boss = jsonObject.optInt("boss");
						String uid = jsonObject.getString("uid");
						int vocation = jsonObject.getInt("vocation");
						BossPKInfo bossPKInfo = new BossPKInfo(Integer.valueOf(key), attack, attackType, boss,
								0, uid, vocation, null, type);
						list.add(bossPKInfo);						
					}
					else if(type == 2){
						int blood = jsonObject.getInt("blood");
						int vid = jsonObject.getInt("vid");
						int attack = jsonObject.getInt("attack");
						int attackType = jsonObject.getInt("attackType");
						String beattackUid = jsonObject.getString("beattack_uid");
						BossPKInfo bossPKInfo = new BossPKInfo(Integer.valueOf(key), attack, attackType, 0,
								blood, null, vid, beattackUid, type);
						list.add(bossPKInfo);			

					}
				}
			}
			// A reply with no type 1 or type 2 records gives null rather than an empty list.
			return list.size() > 0 ? list : null;
		}
	}

	/**
	 * Parses without trimming and compares "-1" exactly, so it relies on useBlood having trimmed
	 * the body first.
	 */
	private static UseBloodReturnedValue parseUseBlood(String json) throws JSONException {
		if ("-1".equals(json)) {
			return null;
		} else {
			UseBloodReturnedValue returnedListUseBlood = new UseBloodReturnedValue();

			ArrayList list = new ArrayList();

			JSONObject arrayNodes = new JSONObject(json);
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = arrayNodes.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// The "item" key holds a plain integer stored on the result; every other key must
				// hold an object with uid and blood, each turned into a Player.
				if ("item".equals(key)) {
					returnedListUseBlood.setItem(arrayNodes.getInt(key));
					continue;
				}

				JSONObject blood = arrayNodes.getJSONObject(key);
				String uid = blood.getString("uid");
				int nownum = blood.getInt("blood");
				Player player = new Player();
				player.setUid(uid);
				player.setBlood(nownum);
				list.add(player);
			}
			// With no player entries playersBlood is set to null, but the UseBloodReturnedValue
			// itself is still returned, carrying any item value.
			returnedListUseBlood.setPlayersBlood(list.size() > 0 ? list : null);
			return returnedListUseBlood;
		}
	}

	/**
	 * 获取当前boss信息
	 * 
	 * @return
	 */
	public Boss getCurrentBossInfo(String proxyIP) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIP, Constant.API.getHOST(Constant.API.GET_CURRENT_BOSSINFO_URL) + "&sid="
				+ SESSION_ID);

		if ("-1".equals(json.trim())) {
			return null;
		} else {
			// Fields read with optInt (number, take, attack, itemattack, itemdefense) default to
			// 0; all the rest are required and throw JSONException when absent.
			JSONObject jsonObject = new JSONObject(json);
			String name = jsonObject.getString("name");
			String description = jsonObject.getString("description");
			String story = jsonObject.getString("story");
			int blood = jsonObject.getInt("blood");
			int level = jsonObject.getInt("level");
			int stage = jsonObject.getInt("stage");
			String message = jsonObject.getString("message");
			int number = jsonObject.optInt("number", 0);
			int take = jsonObject.optInt("take", 0);
			int attack = jsonObject.optInt("attack", 0);
			int itemid = jsonObject.getInt("itemid");
			String itemname = jsonObject.getString("itemname");
			String itemdescription = jsonObject.getString("itemdescription");
			int itemattack = jsonObject.optInt("itemattack", 0);
			int itemdefense = jsonObject.optInt("itemdefense", 0);

			return new Boss(name, blood, description, story, message, level,
					stage, number, take, attack, itemid, itemname,
					itemdescription, itemattack, itemdefense);
		}
	}

	/**
	 * 获取当前Boss与member
	 * 
	 * @return
	 */
	public PKBossAndTeamerInfo getPKBossAndTeamerInfo(String proxyIP) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIP, Constant.API.getHOST(Constant.API.BOSS_PK_GET_CURRENT_BOSSINFO_URL)
				+ "&sid=" + SESSION_ID).trim();
		return parseJson(json);
	}

	/**
	 * pk_boss
	 * 
	 * @param proxyIP
	 * @return
	 * @throws JSONException
	 */
	public ArrayList pkBoss(String proxyIP) throws IOException, JSONException {

		String json = HttpUtils.doGetReturnString(proxyIP, Constant.API.getHOST(Constant.API.BOSS_PK_GET_CURRENT_PKBOSSINFO_URL)
				+ "&sid=" + SESSION_ID).trim();
		return parsePKBossList(json);
	}

	/**
	 * PK时使用boss血
	 * 
	 * @param proxyIP
	 * @return
	 * @throws JSONException
	 */
	public UseBloodReturnedValue useBlood(String proxyIP) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIP, Constant.API.getHOST(Constant.API.BOSS_PK_USE_BLOOD_URL) + "&sid="
				+ SESSION_ID).trim();
		return parseUseBlood(json);
	}
}
