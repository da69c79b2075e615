package cn.uc.gamesdk.api;

import java.util.HashMap;

/**
 * 登陆回调接口。
 */
public interface LoginCallback
{
    /**
     * 方法描述：用户登陆成功的回调，若成功，则可以在HashMap中取到sid等信息。
     * 
     * @param result
     *            结果码
     * @param map
     *            String与Object的键值对
     */
    public void onSuccess(int result, HashMap map);

    /**
     * 方法描述：用户登陆失败的回调，若失败，则可以在message中取到原因。
     * 
     * @param result
     *            结果码
     * @param message
     *            输出信息
     */
    public void onFailure(int result, String message);

    /**
     * 方法描述：处理服务器返回数据的回调。
     * 
     * @param code
     *            结果码
     * @param message
     *            服务器返回数据
     * @return boolean
     */
    public boolean onResponse(int code, String message);
}
