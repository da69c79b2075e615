package cn.uc.gamesdk.api;

import android.view.View;

/**
 * A button that sends a request and takes its answer.
 */
public interface RequestCallback extends LoginCallback, View.OnClickListener {
}
