/*
 * Loads a member's profile by uid for the session given to the constructor and builds a
 * UserProfile from the reply. The session id is appended to the member host as sid, while
 * m=profile and the uid go in the parameter map.
 */
package com.quamevo.api;

import com.quamevo.bean.UserProfile;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileAPI extends AbstractDataProvider {

    /**
     * The session id must be set here because getInfo only reads it from SESSION_ID.
     */
    public UserProfileAPI(String mSessionId) {
        this.SESSION_ID = mSessionId;
    }

    /**
     * 获取用户API
     * 
     * @param uid 用户ID，同时作为请求的第一个参数
     */
    public UserProfile getInfo(String uid) throws IOException, JSONException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "profile");
        // Concatenating with an empty string turns a null uid into the text null rather than
        // failing.
        params.put("uid", uid + "");
        String str = HttpUtils.doGetReturnString(uid,
                Constant.API.getHOST("member") + "&sid=" + this.SESSION_ID, params);
        // A bare -1 reply and a null from getJsonObjData both make this return null.
        if ("-1".equals(str.trim())) {
            return null;
        }
        JSONObject jsonObj = this.getJsonObjData(str);
        if (jsonObj == null) {
            return null;
        }
        // 用户名
        String username = jsonObj.getString("username");
        // Every key except viplevel is required, and a single missing one throws JSONException so
        // no profile is built; viplevel becomes 0 when absent.
        String vocation = jsonObj.getString("vocation");
        // 等级
        int level = jsonObj.getInt("level");
        // 称号
        String title = jsonObj.getString("title");
        // mood 签名
        String mood = jsonObj.getString("mood");
        // exp 经验
        int exp = jsonObj.getInt("exp");
        // coin 金币
        int coin = jsonObj.getInt("coin");
        int value = jsonObj.getInt("value");
        // attack 攻击力
        int attack = jsonObj.getInt("attack");
        // defense 防御力
        int defense = jsonObj.getInt("defense");
        // alltaskp 任务携带总量
        int alltaskp = jsonObj.getInt("alltaskp");
        // allattackp 攻击携带总量
        int allattackp = jsonObj.getInt("allattackp");
        // alldefensep 防御携带总量
        int alldefensep = jsonObj.getInt("alldefensep");
        // defensep 当前带防御
        int defensep = jsonObj.getInt("defensep");
        // attackwin 攻击胜利次数
        int attackwin = jsonObj.getInt("attackwin");
        // attacklost 攻击失败次数
        int attacklost = jsonObj.getInt("attacklost");
        // defensewin 防御胜利
        int defensewin = jsonObj.getInt("defensewin");
        // defenselost 防御失败次数
        int defenselost = jsonObj.getInt("defenselost");
        // collectionwin 采集胜利次数
        int collectionwin = jsonObj.getInt("collectionwin");
        // collectionlost 采集失败次数
        int collectionlost = jsonObj.getInt("collectionlost");
        // coinwin 蹭蹭胜利
        int coinwin = jsonObj.getInt("coinwin");
        // coinlost 蹭蹭失败次数
        int coinlost = jsonObj.getInt("coinlost");
        // 关系
        int relation = jsonObj.getInt("relation");
        // viplevel VIP等级
        int viplevel = jsonObj.optInt("viplevel");
        // Arguments are positional, so their order must match the UserProfile constructor; value
        // goes after mood and ahead of exp and coin, not in the order the fields were read.
        UserProfile profile = new UserProfile(username, vocation, level, title, mood, value, exp, coin, attack,
                defense, alltaskp, allattackp, alldefensep, defensep, attackwin, attacklost, defensewin,
                defenselost, collectionwin, collectionlost, coinwin, coinlost, relation, viplevel);
        return profile;
    }


}
