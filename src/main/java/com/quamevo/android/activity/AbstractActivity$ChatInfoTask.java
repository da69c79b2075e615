/*
 * Fetches chat items for the top speaker banner in the background. Each run waits 30 seconds and
 * then asks chatApi for the current user's speaker list. On the UI thread it appends the result to
 * chatInfoQueue and posts message 1, which makes speakerHandler start the next run, so the fetch
 * repeats while the activity is active.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.WeakAsyncTask;
import com.quamevo.app.DefaultApplication;
import com.quamevo.constants.Constant.API;

import java.util.LinkedList;

class AbstractActivity$ChatInfoTask extends
        WeakAsyncTask<Void, Void, LinkedList, AbstractActivity> {

    public AbstractActivity$ChatInfoTask(AbstractActivity target) {
        super(target);
    }

    protected LinkedList doInBackground(AbstractActivity target,
            Void... obj) {
        LinkedList result = null;
        try {
            // cancel(true) from speakerHandler, onPause or onResume interrupts this sleep. The
            // InterruptedException is caught below and the task yields null.
            Thread.sleep(30000L);
            result = target.chatApi
                    .getSpeakerInfoList(((DefaultApplication) target
                            .getApplication()).getCurrentUser()
                            .getUserNetInfo().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void onCancelled() {
        super.onCancelled();
        mTarget = null;
    }

    protected void onPostExecute(AbstractActivity target,
            LinkedList result) {
        super.onPostExecute(target, result);
        // A finishing activity, or the one domain matched here, ends the loop: the result is
        // dropped and no further message 1 is posted.
        if (target.isFinishing()
                || "partner.game.example".equals(API.DOMAIN)) {
            if (result != null)
                result.clear();
            target.speakerHandler.removeMessages(1); // 移除活动期间未完成的任务
            target.speakerHandler.removeMessages(2);
            return;
        }
        if (result != null)
            target.chatInfoQueue.addAll(result);
        // Posting 1 even when the result is null keeps the fetch cycle going after a failed
        // request.
        target.speakerHandler.sendEmptyMessage(1);
    }

    protected void onPreExecute(AbstractActivity target) {
        super.onPreExecute(target);
    }
}
