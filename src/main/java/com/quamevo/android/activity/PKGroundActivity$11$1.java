/*
 * Callable run by the arrow-dialog path's loading screen: it builds a PKPlayerAPI with the current
 * user's session id, sends the pk request for the activity's treasureId, opponent uid,
 * attackAmount and inviter, then refreshes the user's net info. A failure of that refresh is
 * printed and ignored so the pk result is still returned; IOException or JSONException from pk
 * itself reach the loading task.
 */
package com.quamevo.android.activity;

import com.quamevo.api.PKPlayerAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.PKPlayerReturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class PKGroundActivity$11$1 implements Callable {
    final PKGroundActivity$11 owner;
    PKGroundActivity$11$1(final PKGroundActivity$11 owner) {
        this.owner = owner;
    }
    @Override
    public PKPlayerReturnedValue call()
            throws IOException, JSONException {
        PKPlayerAPI pKPlayerAPI = new PKPlayerAPI(
                ((DefaultApplication) owner.activity
                        .getApplication())
                        .getCurrentUser().getUserNetInfo()
                .getSessionID());
        PKPlayerReturnedValue value = pKPlayerAPI
                .pk(owner.activity.treasureId,
                        owner.activity.opponent.getUid(),
                        owner.activity.attackAmount,
                        owner.activity.inviter);
        try {
            owner.activity.getNewUserNetInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
