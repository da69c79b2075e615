/*
 * Builds a treasure-detail dialog sized to the display metrics and returns it unshown. Each time
 * it is shown it fetches the treasure's details in the background, using the current user's
 * session id and user id, then fills the layout's text and image views. A shared click listener
 * handles closing and setting a trap. Setting a trap is a second background request whose result
 * updates the trap counts in place.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.TreasureAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.MakeTrapReturnedValue;
import com.quamevo.bean.TreasureDetailInfo;
import com.quamevo.constants.Constant.Prefix;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class TreasureDialogFactory extends DialogFactory {
	public static Dialog createTreasureDetailDialog(final BaseActivity activity, final int treasureId) {
		final View view = LayoutInflater.from(activity).inflate(R.layout.treasure_dialog_layout, null);
		final Dialog dialog = createDialog(activity,false, true, view, ((DefaultApplication) activity.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication) activity.getApplication()).getDisplayMetrics().heightPixels);
		final AsyncImageLoader loader = new AsyncImageLoader(activity);
		view.findViewById(R.id.btnSetTrap).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.button2, null));
		view.findViewById(R.id.ibtnClose).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.close, null));
		// This early close handler lets the dialog be cancelled while the detail request is
		// pending or after it fails; a loaded result replaces it with the shared listener below.
		view.findViewById(R.id.ibtnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		// The fetch runs in onShow, so every show of the same dialog issues a new request; nothing
		// is loaded before the caller shows the dialog.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialogInterface) {
				// Unlike the set-trap request below, this passes 0 for the three resource ids that
				// the trap request fills with loading strings.
				activity.doWeakAsync(activity, false, 0, 0, 0, new Callable<TreasureDetailInfo>() {

					@Override
					public TreasureDetailInfo call() throws IOException, JSONException {
						TreasureAPI ta = new TreasureAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
						return ta.getTreasureDetail(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), treasureId);
					}
				}, new Callback<TreasureDetailInfo>() {
					@Override
					public void onCallback(final TreasureDetailInfo returnedValue) {
						// On a null result the views keep their layout defaults and the set-trap
						// button gets no click listener.
						if (returnedValue != null) {
							// The drawable returned by loadDrawable is applied at once, and the
							// callback applies the loaded image later; the key joins the prefix
							// name and the treasure id.
							view.findViewById(R.id.ivTreasureImg).setBackgroundDrawable(loader.loadDrawable(Prefix.treasure_big_.name() + treasureId, new AsyncImageLoader.ImageCallback() {
								@Override
								public void imageLoaded(Drawable imageDrawable, String imageUrl) {
									view.findViewById(R.id.ivTreasureImg).setBackgroundDrawable(imageDrawable);
								}
							}));
							((TextView) view.findViewById(R.id.tvTreasureName)).setText(returnedValue.getDesTreasure().getName());
							((TextView) view.findViewById(R.id.tvTreasureNum)).setText("x" + returnedValue.getDesTreasure().getNum());
							((TextView) view.findViewById(R.id.tvTrapNum)).setText("已绑炸弹:" + returnedValue.getTrap());
							((TextView) view.findViewById(R.id.tvOwnTrapNum)).setText("x" + returnedValue.getOwnTrap());
							((TextView) view.findViewById(R.id.tvTreasureDes)).setText(returnedValue.getDesTreasure().getDescription());
							((TextView) view.findViewById(R.id.tvTreasureVal)).setText(Html.fromHtml("<font color='yellow'>" + returnedValue.getValue() + "万</font>"));
							StringBuilder strBuilder = new StringBuilder();
							// The cases fall through, so the star count sets how many stars are
							// appended: 3 enters at case 3 and appends at 3, 2 and 1, giving three
							// stars. Values outside 1 to 5 match no case and leave the string
							// empty.
							switch (returnedValue.getStar()) {
							case 5:
								strBuilder.append("★");
							case 4:
								strBuilder.append("★");
							case 3:
								strBuilder.append("★");
							case 2:
								strBuilder.append("★");
							case 1:
								strBuilder.append("★");
								break;
							}
							((TextView) view.findViewById(R.id.tvTreasureStar)).setText(Html.fromHtml("<font color='yellow'>" + strBuilder.toString() + "</font>"));
							// The button is only hidden at 7 or more; lower values leave it
							// visible.
							if (returnedValue.getOwn() >= 7) {
								view.findViewById(R.id.btnSetTrap).setVisibility(View.GONE);
							}
							// One listener serves both buttons and dispatches on the clicked
							// view's id.
							View.OnClickListener btnClickListener = new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									switch (v.getId()) {
									case R.id.ibtnClose:
										dialog.cancel();
										break;
									case R.id.btnSetTrap:
										// The count checked is the one captured from the detail
										// fetch, and the lambda-free inner callback reads it
										// through the effectively final returnedValue.
										if (returnedValue.getOwnTrap() <= 0) {
											DialogFactory.createCommonBigDialog(activity, "你还没有炸弹\n在打败关卡守护者后可以获得，或者直接去商店购买", null).show();
										}
										else {
											activity.doWeakAsync(activity, false, R.string.loading_setting_trap, R.string.loading_please_wait, R.string.loading_is_loading, new Callable<MakeTrapReturnedValue>() {
												@Override
												public MakeTrapReturnedValue call() throws IOException, JSONException {
													TreasureAPI ta = new TreasureAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
													return ta.makeTrap(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), treasureId);
												}
											}, new Callback<MakeTrapReturnedValue>() {
												@Override
												public void onCallback(MakeTrapReturnedValue returnedValue) {
													// This parameter shadows the outer detail result. A
													// positive installed count updates both labels;
													// otherwise only an own count of -1 produces a
													// message, and any other result shows nothing.
													if (returnedValue.getInstalledTrapNum() > 0) {
														((TextView) view.findViewById(R.id.tvTrapNum)).setText("已绑炸弹:" + returnedValue.getInstalledTrapNum());
														((TextView) view.findViewById(R.id.tvOwnTrapNum)).setText("x" + returnedValue.getOwnTrapNumber());
														Toast.makeText(activity, "炸弹设置成功。", Toast.LENGTH_LONG).show();
													}
													else if (returnedValue.getOwnTrapNumber() == -1) {
														Toast.makeText(activity, "您还没有炸弹", Toast.LENGTH_LONG).show();
													}
												}
											}, new Callback<Exception>() {
												@Override
												public void onCallback(Exception callbackObj) {
													callbackObj.printStackTrace();
													Toast.makeText(activity, "炸弹设置失败！，请稍后再试", Toast.LENGTH_LONG).show();
												}
											});
										}
										break;
									}
								}
							};
							view.findViewById(R.id.btnSetTrap).setOnClickListener(btnClickListener);
							view.findViewById(R.id.ibtnClose).setOnClickListener(btnClickListener);
						}
					}
				}, new Callback<Exception>() {
					@Override
					public void onCallback(Exception callbackObj) {
						// A failed detail fetch is only logged, so the dialog stays open with its
						// default content and the early close handler.
						callbackObj.printStackTrace();
					}
				});
			}
		});
		// The caller must show the returned dialog to start the detail request.
		return dialog;
	}
}
