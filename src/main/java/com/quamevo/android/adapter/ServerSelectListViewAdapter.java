/*
 * Shows a list of Server entries, each row being a clickable server name plus a status icon, and
 * turns a tap on a row into a server-selection request. getView binds each row and stores the
 * server address in the name view's tag. The shared click listener reads that tag back, writes it
 * into the static Constant.API.DOMAIN and runs a background request through the activity's
 * doWeakAsync. The tryPlay flag chooses between a trial-play selection and a UC SDK login. On
 * success, the current user's network info is filled in and the next activity is started.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;

import com.quamevo.android.activity.AbstractActivity;
import com.quamevo.android.activity.RoleActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.api.TryPlayAPI;
import com.quamevo.api.UCAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.AccountLoginReturnedValue;
import com.quamevo.bean.Server;
import com.quamevo.bean.TryPlaySelectServer;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.DateUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class ServerSelectListViewAdapter extends BaseAdapterWrapper {

    /**
     * Closed by the success callbacks once a server choice has been handled.
     */
    Dialog dialog;
    /**
     * Chooses the branch in clickListener: true sends a trial-play selection, false logs in
     * through the UC SDK session.
     */
    boolean tryPlay;
    //区分正式和测试模式
    boolean formal;

    /**
     * Fills the mActivity and mData fields kept by BaseAdapterWrapper; mData is expected to hold
     * Server objects, since getView casts each entry to Server.
     */
    public ServerSelectListViewAdapter(BaseActivity mActivity,
                                       ArrayList mData, Dialog dialog, boolean tryPlay, boolean formal) {
        super();
        this.mActivity = mActivity;
        this.mData = mData;
        this.dialog = dialog;
        this.tryPlay = tryPlay;
        this.formal = formal;
    }

    /**
     * Empties and drops the list before notifying, so getCount reports zero and no row is bound
     * once mActivity and options are cleared.
     */
    public void closeAll() {
        if (null != mData) {
            mData.clear();
        }
        mData = null;
        notifyDataSetChanged();

        mActivity = null;
        options = null;

    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Rows are read straight from mData in getView rather than through this method.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A recycled row keeps its holder in the view tag, so inflation, view lookup and the
        // button background happen only for a new row.
        if (convertView == null) {

            convertView = LayoutInflater.from(mActivity).inflate(
                    R.layout.server_select_listview_item, parent, false);

            holder = new ViewHolder();

            holder.nameText = (TextView) convertView
                    .findViewById(R.id.server_select_name_text);
            holder.statusIcon = (View) convertView
                    .findViewById(R.id.server_select_status);


            convertView.setTag(holder);

            // Set only here because the background stays on the view when it is recycled for
            // another position.
            holder.nameText.setBackgroundDrawable(BitmapUtil
                    .getStateListDrawableFromResourceId(mActivity,
                            R.drawable.button_link_server, options));

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.nameText.setText(((Server) mData.get(position)).getName() + "");
        // The address travels with the view, so the single shared listener can tell which server
        // was tapped without knowing the position.
        holder.nameText.setTag(((Server) mData.get(position)).getAddress());
        holder.nameText.setOnClickListener(clickListener);
        // Status 1 shows the smooth icon and status 2 the crowded icon. Any other value hides it
        // with GONE, which is needed because a recycled row may still show the icon of the row it
        // last displayed, e.g. a view reused from a status 1 row for a status 3 row.
        if (((Server) mData.get(position)).getStatus() == 1) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon
                    .setBackgroundDrawable(BitmapUtil
                            .getBitmapDrawableFromResourceId(mActivity,
                                    R.drawable.serverstate_smooth, options));
        } else if (((Server) mData.get(position)).getStatus() == 2) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon
                    .setBackgroundDrawable(BitmapUtil
                            .getBitmapDrawableFromResourceId(mActivity,
                                    R.drawable.serverstate_crowded, options));
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        View statusIcon;
    }

    /**
     * One listener instance serves every row; the tapped view's tag gives the server address.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {
            //如果是试玩模式
            if (tryPlay) {
                // The Callable runs the request, the first Callback receives its result and the
                // second receives any exception it throws.
                mActivity.doWeakAsync(mActivity, false, 0, 0, 0, new Callable<TryPlaySelectServer>() {

                            @Override
                            public TryPlaySelectServer call() throws IOException, JSONException {
                                // The static domain is switched to the tapped server before the
                                // API object is created and the request is sent.
                                Constant.API.DOMAIN = (String) view.getTag();
                                TryPlayAPI tryPlayAPI = new TryPlayAPI();
                                return tryPlayAPI
                                        .trySelectServer(
                                                ((DefaultApplication) mActivity
                                                        .getApplication())
                                                        .getCurrentUser().getId(),
                                                AndroidUtil.getLocalInfo(mActivity).get("deviceId"), AndroidUtil
                                                        .getChannel(mActivity,
                                                                "UMENG_CHANNEL"), DefaultApplication
                                                        .getCurrentVersionCode() + "");
                            }
                        },
                        new Callback<TryPlaySelectServer>() {

                            @Override
                            public void onCallback(
                                    TryPlaySelectServer response) {
                                // Closed first, so the dialog goes away for any result, including
                                // a null response.
                                dialog.cancel();

                                if (response != null) {

                                    switch (response
                                            .getStatus()) {

                                        // Status 1 stores only the returned session id in a new
                                        // UserNetInfo on the current user, then opens role
                                        // selection.
                                        case 1:
                                            UserNetInfo userNetInfo = new UserNetInfo();
                                            userNetInfo
                                                    .setSessionID(response.getSid());
                                            ((DefaultApplication) mActivity
                                                    .getApplication())
                                                    .getCurrentUser().setUserNetInfo(
                                                    userNetInfo);
                                            Intent intent = new Intent(
                                                    mActivity,
                                                    RoleActivity.class);
                                            // The extra is the inverse of formal, so a formal-mode
                                            // adapter opens RoleActivity with isTryPlay false.
                                            intent.putExtra("isTryPlay", !formal);
                                            mActivity
                                                    .startActivity(intent);
                                            break;

                                        // Every other status only shows a short error message
                                        // asking the user to contact support.
                                        default:
                                            Toast.makeText(mActivity, "选择服务器时出错了，请联系客服",
                                                    Toast.LENGTH_SHORT).show();
                                            break;

                                    }
                                }
                            }

                        }, new Callback<Exception>() {

                            @Override
                            public void onCallback(Exception exception) {

                                exception.printStackTrace();
                                // After a failed request the static domain is reset to a fixed
                                // default, so later requests do not keep pointing at the server
                                // that was tapped.
                                Constant.API.DOMAIN = "uc.app.game-server.example";
                            }

                        });
            } else {

                mActivity.doWeakAsync(mActivity, false, 0, 0, 0,
                        new Callable<AccountLoginReturnedValue>() {

                            @Override
                            public AccountLoginReturnedValue call() throws IOException, JSONException {
                                // As in the trial branch, the domain is switched to the tapped
                                // server before the request is built.
                                Constant.API.DOMAIN = (String) view.getTag();
                                UCAPI api = new UCAPI(null);
                                UCGameSdk.getInstance();

                                // Sends the UC SDK session id together with the channel, version
                                // code, device id and phone number taken from the device info.
                                return api.selectServerAndLogin(UCGameSdk.getSid()
                                        , AndroidUtil.getChannel(mActivity,
                                        "UMENG_CHANNEL"),
                                        DefaultApplication.getCurrentVersionCode()
                                                + "",
                                        AndroidUtil.getLocalInfo(mActivity).get(
                                                "deviceId"),
                                        AndroidUtil.getLocalInfo(mActivity).get(
                                                "phoneNum")
                                );
                            }
                        },
                        new Callback<AccountLoginReturnedValue>() {

                            @Override
                            public void onCallback(
                                    AccountLoginReturnedValue response) {
                                if (response != null) {
                                    switch (response.getStatus()) {
                                        // Negative statuses each map to a short error message: -3
                                        // empty user name or password, -2 wrong password, -1
                                        // unknown user. Statuses with no case do nothing.
                                        case -3:
                                            Toast.makeText(mActivity, "用户名或密码不能为空",
                                                    Toast.LENGTH_SHORT).show();
                                            break;
                                        case -2:
                                            Toast.makeText(mActivity, "密码不正确",
                                                    Toast.LENGTH_SHORT).show();
                                            break;
                                        case -1:
                                            Toast.makeText(mActivity, "用户不存在",
                                                    Toast.LENGTH_SHORT).show();
                                            break;

                                        // The member info must be stored before the next call,
                                        // which sets the session id on that same UserNetInfo
                                        // object.
                                        case 1:
                                            ((DefaultApplication) mActivity
                                                    .getApplication())
                                                    .getCurrentUser()
                                                    .setUserNetInfo(
                                                            response.getMember());
                                            ((DefaultApplication) mActivity
                                                    .getApplication())
                                                    .getCurrentUser()
                                                    .getUserNetInfo()
                                                    .setSessionID(
                                                            response.getSessionId());
                                            // Saves the current user's name and password with the
                                            // flag true and the current date through
                                            // AccountServiceImpl.
                                            Account account = new Account(
                                                    ((DefaultApplication) mActivity
                                                            .getApplication()).getCurrentUser().getUserName(),
                                                    ((DefaultApplication) mActivity
                                                            .getApplication()).getCurrentUser().getPassword(),
                                                    true,
                                                    DateUtil.parseDate(new Date()));
                                            new AccountServiceImpl(mActivity).save(account);
                                            // A vocation of zero or less opens RoleActivity; any
                                            // positive vocation opens AbstractActivity.
                                            if (((DefaultApplication) mActivity
                                                    .getApplication())
                                                    .getCurrentUser()
                                                    .getUserNetInfo().getVocation() <= 0) {

                                                Intent intent = new Intent(
                                                        mActivity,
                                                        RoleActivity.class);
                                                mActivity.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(
                                                        mActivity,
                                                        AbstractActivity.class);
                                                mActivity.startActivity(intent);
                                            }
                                            // Only a successful login closes the dialog and
                                            // finishes the current activity.
                                            dialog.cancel();
                                            mActivity.finish();
                                            break;
                                    }
                                }

                            }

                        }, new Callback<Exception>() {

                            @Override
                            public void onCallback(
                                    Exception exception) {
                                exception.printStackTrace();
                                // Same reset as in the trial branch: the shared domain goes back
                                // to the fixed default after a failure.
                                Constant.API.DOMAIN = "uc.app.game-server.example";

                            }

                        });
            }
        }
    };

}
