/*
 * Sends a chosen vocation and nickname for a session and returns the server's integer reply.
 */
package com.quamevo.api;

import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class LoginRegisterAPI extends AbstractDataProvider {

  // ---------------------------登陆、注册界面---------------------------------------//
  /*
   * 选择职业和更改昵称接口
   */
  public int ChooseVocationAndChangeNickName(String area, String nickName,
      int vocationId, String sid) throws IOException {
    final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
    requestParmas.put("n", URLEncoder.encode(nickName, "utf-8"));
    requestParmas.put("v", vocationId + "");
    requestParmas.put("sid", sid);
    final String jsonStr = HttpUtils.doGetReturnString(area,
        Constant.API.getHOST("member&m=nickname"),
        requestParmas).trim();
    return Integer.valueOf(jsonStr);
  }
}
