/*
 * Callable for the pk button's loading screen, with the same flow as the arrow-dialog one: it
 * sends the pk request with the activity's treasureId, opponent uid, attackAmount and inviter
 * through a PKPlayerAPI built on the current session id, then refreshes the user's net info. A
 * failed refresh is printed and swallowed so the pk result is still returned.
 */
package com.quamevo.android.activity;

import com.quamevo.api.PKPlayerAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.PKPlayerReturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class PKGroundActivity$3 implements Callable {
    final PKGroundActivity activity;
    PKGroundActivity$3(final PKGroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public PKPlayerReturnedValue call()
            throws IOException, JSONException {
        PKPlayerAPI pKPlayerAPI = new PKPlayerAPI(
                ((DefaultApplication) activity
                        .getApplication())
                        .getCurrentUser().getUserNetInfo()
                .getSessionID());
        PKPlayerReturnedValue value = pKPlayerAPI
                .pk(activity.treasureId,
                        activity.opponent.getUid(),
                        activity.attackAmount,
                        activity.inviter);
        try {
            activity.getNewUserNetInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
