/*
 * Runs the game's registered login handler off the UI thread and turns its LoginResult into
 * exactly one LoginCallback call on the UI thread. Every call carries code 311, so LoginActivity
 * can send the outcome to its game account branches, including the follow-up bind verify request.
 */
package cn.uc.gamesdk.api;

import android.content.Context;
import android.os.AsyncTask;

import cn.uc.gamesdk.LoginResult;
import cn.uc.gamesdk.core.CallbackRegistry;
import cn.uc.gamesdk.util.ConnectivityStatus;

import java.util.HashMap;

/**
 * LoginTask异步登陆类。
 */
public final class LoginTask extends AsyncTask
{
    private Context context;
    private LoginCallback callback;
    private int resultCode;

    /**
     * LoginTask异步登陆类的构造函数。
     * 
     * @param context
     *            应用的上下文
     * @param callback
     *            登陆结果回调
     */
    public LoginTask(Context context, LoginCallback callback)
    {
        this.context = context;
        this.callback = callback;
        // Fixed at 311 for every outcome this task reports.
        this.resultCode = 311;
    }

    /**
     * 方法描述：登陆的后台处理。
     * 
     * @param params
     *            参数
     * @return Object
     */
    @Override
    protected final Object doInBackground(Object[] params)
    {
        LoginResult result = null;

        // With no handler registered the result stays null, which onPostExecute reports as a
        // failure.
        if (CallbackRegistry.getGameLoginHandler() != null)
        {
            result = CallbackRegistry.getGameLoginHandler().login();
        }

        return result;
    }

    /**
     * 方法描述：处理登陆回调结果。
     * 
     * @param data
     *            返回数据
     */
    @Override
    protected final void onPostExecute(Object data)
    {
        LoginResult result = (LoginResult) data;

        if (result != null)
        {
            // Success needs code 0 and a non-empty sid, which is passed in the map under "sid".
            if (result.getCode() == 0 && result.getSid() != null
                    && result.getSid().length() > 0)
            {
                HashMap map = new HashMap();
                map.put("sid", result.getSid());
                callback.onSuccess(resultCode, map);
            }
            else if (result.getCode() == -201)
            {
                callback.onFailure(resultCode, "游戏账户密码有误,请您重新输入");
            }
            else if (result.getCode() == -202)
            {
                callback.onFailure(resultCode, "网络连接失败，请您稍后再试");
            }
            else if (result.getCode() == -203)
            {
                // Code -203 gives the network text when the connection type is 0, otherwise an
                // empty message that LoginActivity replaces with its own game login text.
                if (ConnectivityStatus.getConnectionType(context) == 0)
                {
                    callback.onFailure(resultCode, "网络连接失败，请您稍后再试");
                }
                else
                {
                    callback.onFailure(resultCode, "");
                }
            }
            else
            {
                if (ConnectivityStatus.getConnectionType(context) == 0)
                {
                    callback.onFailure(resultCode, "网络连接失败，请您稍后再试");
                }
                else
                {
                    callback.onFailure(resultCode, "");
                }
            }
        }
        else
        {
            // A null result, as when no handler is registered, is reported the same way as an
            // unknown code.
            if (ConnectivityStatus.getConnectionType(context) == 0)
            {
                callback.onFailure(resultCode, "网络连接失败，请您稍后再试");
            }
            else
            {
                callback.onFailure(resultCode, "");
            }
        }
    }
}
