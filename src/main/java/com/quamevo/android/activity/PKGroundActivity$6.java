/*
 * Callable for the treasure picker: with a PKPlayerAPI built on the current session id it fetches
 * the opponent's pk collection list by uid and returns it unchanged. PKGroundActivity$7 reads its
 * entries as PKCollectionReturnedValue; exceptions go to PKGroundActivity$8.
 */
package com.quamevo.android.activity;

import com.quamevo.api.PKPlayerAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

class PKGroundActivity$6 implements Callable {
    final PKGroundActivity activity;
    PKGroundActivity$6(final PKGroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public ArrayList call() throws IOException,
            JSONException {
        PKPlayerAPI pKPlayerAPI = new PKPlayerAPI(((DefaultApplication) activity.getApplication())
                .getCurrentUser().getUserNetInfo().getSessionID());
        ArrayList collectionList = pKPlayerAPI
                .getPkCollectionList(activity.opponent
                        .getUid());
        return collectionList;
    }
}
