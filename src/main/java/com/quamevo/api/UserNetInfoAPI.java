/*
 * Fetches the signed-in member's state from the member endpoint and turns the JSON reply into a
 * UserNetInfo; it also reports tutorial guide steps and registers the client. getUserNetInfo keeps
 * the session id in the inherited SESSION_ID field, sends it as the sid parameter and copies it
 * into the result. getArrowGuide later reads that session id back from the UserNetInfo held by a
 * User, so a User needs its UserNetInfo set before guide steps can be reported. Required keys are
 * read with getInt or getString, which throw JSONException when missing, while optional keys fall
 * back to defaults.
 */
package com.quamevo.api;

import com.quamevo.bean.ActivityInfo;
import com.quamevo.bean.ArrowGuideInfo;
import com.quamevo.bean.CheckIn;
import com.quamevo.bean.DayReward;
import com.quamevo.bean.NewbiePacks;
import com.quamevo.bean.User;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares SESSION_ID and getJsonObjData with the other providers through AbstractDataProvider; an
 * instance keeps the session id of its last getUserNetInfo call.
 */
public class UserNetInfoAPI  extends AbstractDataProvider{

    public  UserNetInfo getUserNetInfo(String context, String sessionId)
            throws IOException, JSONException {
        // Stored before the request so that the same id is copied into the returned UserNetInfo at
        // the setSessionID step.
        this.SESSION_ID = sessionId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("sid", sessionId);
        String str = HttpUtils.doGetReturnString(context, Constant.API.getHOST("member"), params).trim();
        // A bare -1 reply makes this return null without any parse attempt, and a null from
        // getJsonObjData below is treated the same way.
        if ("-1".equals(str.trim())) {
            return null;
        }
        JSONObject jsonObj = this.getJsonObjData(str);
        if (jsonObj == null) {
            return null;
        }
        CheckIn checkIn = null;
        /*
         * 该字段为每日奖励字段
         */
        if(jsonObj.has("dailyreward")){
            // Every key in dailyreward is required once the object exists; a missing one throws
            // JSONException and aborts the whole call, not only the check-in part.
            JSONObject daily = jsonObj.getJSONObject("dailyreward");
            int cPhase  = daily.getInt("phase");
            int cNum   = daily.getInt("day");
            int cCoin   = daily.getInt("coin");
            int cTicket = daily.getInt("ticket");
            int cItemid = daily.getInt("itemid");
            int cItemNum = daily.getInt("itemnum");
            String cItemName = daily.getString("itemname");
            checkIn = new CheckIn(cPhase, cNum, cCoin, cTicket, cItemid, cItemNum, cItemName);
        }
        
        // The member object and most of its keys are mandatory; only missionid, newpm, rank and
        // repute fall back to 0 explicitly, and viplevel and robnum become 0 through optInt's
        // default.
        JSONObject item = jsonObj.getJSONObject("member");
        String nickName = item.getString("username");
        String title = item.getString("title");
        int value = item.getInt("value");
        int vocation = item.getInt("vocation");
        int level = item.getInt("level");
        int blood = item.getInt("blood");
        int currentExp = item.getInt("exp");
        int totalExp = item.getInt("levelupexp");
        int coin = item.getInt("coin");
        int point = item.getInt("point");
        int attack = item.getInt("attack");
        int defense = item.getInt("defense");
        int alltaskp = item.getInt("alltaskp");
        int allattackp = item.getInt("allattackp");
        int alldefensep = item.getInt("alldefensep");
        int taskp = item.getInt("taskp");
        int attackp = item.getInt("attackp");
        int defensep = item.getInt("defensep");
        String jointime = item.getString("jointime");
        String dateline = item.getString("dateline");
        int missionid = item.optInt("missionid",0);
        int missionstage = item.getInt("missionstage");
        int missioncomplete = item.getInt("missioncomplete");
        int missionlevel = item.getInt("missionlevel");
        int prevlevelexp = item.getInt("prevlevelexp");
        int friends = item.getInt("friends");
        int newpm = item.optInt("newpm",0);
        int rank = item.optInt("rank",0);
        int repute = item.optInt("repute",0);
        int ticket = item.getInt("ticket");
        int nowmissionlevel = item.getInt("nowmissionlevel");
        int vipLevel = item.optInt("viplevel");
        String uid = item.getString("uid");
        int binding = item.getInt("banding");
        // Any nonzero banding value counts as bound: 0 gives false, while 1 or 2 give true.
        boolean bandingStatus = (binding == 0) ? false : true;
        int robnum = item.optInt("robnum");

        // The setters need no particular order; each only copies a value parsed above.
        UserNetInfo userNetInfo = new UserNetInfo();
        userNetInfo.setRobnum(robnum);
        userNetInfo.setVipLevel(vipLevel);
        userNetInfo.setNowMissionLevel(nowmissionlevel);
        userNetInfo.setAccountBinded(bandingStatus);
        userNetInfo.setId(uid);
        userNetInfo.setNewpm(newpm);
        userNetInfo.setFriendNum(friends);
        userNetInfo.setPrevlevelexp(prevlevelexp);
        userNetInfo.setTicket(ticket);
        userNetInfo.setSessionID(this.SESSION_ID);
        userNetInfo.setNickName(nickName);
        userNetInfo.setTitle(title);
        userNetInfo.setValue(value);
        userNetInfo.setVocation(vocation);
        userNetInfo.setLevel(level);
        userNetInfo.setBlood(blood);
        userNetInfo.setCurrentExp(currentExp);
        userNetInfo.setTotalExp(totalExp);
        userNetInfo.setCoin(coin);
        userNetInfo.setPoint(point);
        userNetInfo.setAttack(attack);
        userNetInfo.setAttackp(attackp);
        userNetInfo.setAllattackp(allattackp);
        userNetInfo.setDefense(defense);
        userNetInfo.setDefensep(defensep);
        userNetInfo.setAlldefensep(alldefensep);
        userNetInfo.setTaskp(taskp);
        userNetInfo.setAlltaskp(alltaskp);
        userNetInfo.setJointime(jointime);
        userNetInfo.setDateline(dateline);
        userNetInfo.setMissionid(missionid);
        userNetInfo.setMissionstage(missionstage);
        userNetInfo.setMissioncomplete(missioncomplete);
        userNetInfo.setMissionlevel(missionlevel);
        userNetInfo.setRankNum(rank);
        userNetInfo.setRepute(repute);
        
        // 获取notice信息
        JSONObject jsonObj2 = getJsonObjData(str);
        
        // These top-level keys sit beside member in the same reply and are optional, with maxlevel
        // defaulting to 4 and notice to null when absent.
        int canbeInvited = jsonObj2.optInt("invite", 0);
        int apkMaxLevel = jsonObj2.optInt("maxlevel", 4);
        int missionver = jsonObj2.optInt("missionver", 0);
        String newNotice = jsonObj2.optString("notice",null);
        
        userNetInfo.setNotice(newNotice);
        userNetInfo.setMissionVersion(missionver);
        userNetInfo.setMaxLevel(apkMaxLevel);
        // Only an invite value of exactly 1 makes the member inviteable; 0, 2 or a missing key
        // give false.
        userNetInfo.setInviteable(canbeInvited == 1 ? true : false);
        // 获取剩余时间
        JSONObject tempJdataline = jsonObj2.getJSONObject("dateline");
        // The dateline object and its task, attack and defense counts are required, so a reply
        // without them throws JSONException even though the member fields were already parsed.
        int tasktime = tempJdataline.getInt("task");
        int attacktime = tempJdataline.getInt("attack");
        int defensetime = tempJdataline.getInt("defense");
        userNetInfo.setLeftTaskTime(tasktime);
        userNetInfo.setLeftAttackTime(attacktime);
        userNetInfo.setLeftDefenseTime(defensetime);
        
        // 每日奖励信息 只有在有的情况下
        if (jsonObj2.has("reward")) {
            // Every reward field is optional, so a partial reward object still yields a DayReward,
            // with 0 or an empty string filling the gaps.
            JSONObject tempJreward = jsonObj2.getJSONObject("reward");
            int rcoin = tempJreward.optInt("coin", 0);
            int ritemid = tempJreward.optInt("itemid", 0);
            int ritemnum = tempJreward.optInt("itemnum", 0);
            int rpoint = tempJreward.optInt("point", 0);
            String rdescription = tempJreward.optString("description", "");

            userNetInfo.setDayReward(new DayReward(rcoin, ritemid, ritemnum, rpoint, rdescription));
        }
        // 新手礼包信息
        if (jsonObj2.has("rewardlevel")) {
            // optJSONObject yields null when rewardlevel is present but not an object; then no
            // newbie pack is set at all, whereas a missing key sets it to null explicitly.
            JSONObject tempJreward = jsonObj2.optJSONObject("rewardlevel");
            if (tempJreward != null) {
                int nlevel = tempJreward.getInt("level");
                int npoint = tempJreward.getInt("point");
                int nitemid = tempJreward.getInt("item");
                String nitemname = tempJreward.getString("itemname");
                int nitemnum = tempJreward.getInt("itemnum");
                int nticket = tempJreward.getInt("ticket");
                int ncoin = tempJreward.getInt("coin");
                int nexp = tempJreward.getInt("exp");
                NewbiePacks npacks = new NewbiePacks(nlevel, npoint, nitemid, nitemname, nitemnum, nticket,
                        ncoin, nexp);
                userNetInfo.setNewbiePacks(npacks);
            }
        } else {
            userNetInfo.setNewbiePacks(null);
        }
        
        // 活动信息
        if (jsonObj2.has("activity")) {
            // Activity id, times, name and info are read only when status is 1; any other status
            // leaves the id 0 and the strings null, but still produces an ActivityInfo carrying
            // that status.
            JSONObject json = jsonObj2.optJSONObject("activity");
            int actStatus = json.getInt("status");
            int actId = 0;
            String actStartTime = null;
            String actEndTime = null;
            String actName = null;
            String actDescription = null;
            // 活动开启
            if (actStatus == 1) {
                actId = json.getInt("id");
                actStartTime = json.getString("starttime");
                actEndTime = json.getString("endtime");
                actName = json.getString("name");
                actDescription = json.getString("info");
            }
            int bossStatus = 0;
            int bossId = 0;
            String bossName = null;
            String bossDes = null;
            int bossLevel = 0;
            int bossStage = 0;
            // boss 活动
            if (json.has("boss")) {
                // Boss details likewise load only for boss status 1; without a boss key the boss
                // status stays 0.
                JSONObject bosson = json.getJSONObject("boss");
                bossStatus = bosson.getInt("status");
                if (bossStatus == 1) {
                    bossId = bosson.optInt("id");
                    bossName = bosson.optString("name");
                    bossLevel = bosson.optInt("level");
                    bossStage = bosson.optInt("stage");
                    bossDes = bosson.optString("description");
                }
            }
            userNetInfo.setActivityInfo(new ActivityInfo(actId, actStartTime, actEndTime, actName, actDescription,
                    actStatus, bossStatus, bossId, bossName, bossLevel, bossStage, bossDes));
        }
        // The check-in parsed at the start is attached only when dailyreward was present;
        // otherwise the field keeps whatever UserNetInfo holds by default.
        if (checkIn != null) {
            userNetInfo.setCheckIn(checkIn);
        }
        return userNetInfo;
    }

    /**
     * Reports the tutorial step guidepos for the user's session (log&m=log) and returns the arrow
     * the reply names for it (position, icon, x, y), or null when the reply names no position.
     */
    public ArrowGuideInfo getArrowGuide(User user, int guidepos) throws IOException {
        // Needs a User whose UserNetInfo is already set, since the session id comes from it; the
        // reply is trimmed before parsing.
        String str = new GuideAPI(user.getUserNetInfo().getSessionID()).guide(guidepos).trim();
        JSONObject jsonObj = this.getJsonObjData(str);
        if (jsonObj == null || !jsonObj.has("position")) {
            return null;
        }
        // A missing x or y falls back to 0, and the doubles are narrowed to float for
        // ArrowGuideInfo.
        return new ArrowGuideInfo(jsonObj.optString("position"), jsonObj.optString("icon"),
                (float) jsonObj.optDouble("x", 0), (float) jsonObj.optDouble("y", 0));
    }

    /**
     * Registers this client with the server (Constant.API.REGISTER) and returns the reply.
     */
    public Object register() throws IOException {
        // No context is passed, unlike the other requests, and the reply string is returned
        // trimmed but not parsed.
        return HttpUtils.doGetReturnString(null, Constant.API.getHOST(Constant.API.REGISTER)).trim();
    }

}
