/*
 * Shows a player-versus-player screen with three tabs that list either collectible series or other
 * players fetched from the game server, plus a tappable list footer that loads more pages.
 * onCreate picks the starting mode from an optional "treasureid" intent extra: a positive id lists
 * the players holding that item, and anything else loads the series list. The static currentType
 * and the field currentPage are the shared state. Tab clicks reset the page and set the type, and
 * the footer listener switches on that type to fetch the next page into whichever adapter is
 * active. Every request goes through the inherited doWeak* helpers, each with a Callable for the
 * call and Callbacks for the result and the exception, and onDestroy recycles bitmaps and disposes
 * the adapters.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quamevo.android.adapter.PKQieCuoRandomLayoutListViewAdapter;
import com.quamevo.android.adapter.PKTreasureLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.PKDialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;
import com.quamevo.api.PKPlayerAPI;
import com.quamevo.api.ShopAPI;
import com.quamevo.api.TreasureAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;
import com.quamevo.constants.Constant.Prefix;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * The activity itself receives the three tab clicks through onClick, while the separate
 * clickListener field handles the two action buttons.
 */
public class PKActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Value stored in currentType when the screen opens with a positive treasure id, so the footer
	 * pages the players holding that item rather than one of the tab lists.
	 */
	public static final int MEMBERLIST_FROM_PKTREASURE = 4;
	/**
	 * Static, so the value outlives one activity instance; onCreate and the tab clicks overwrite
	 * it before the footer reads it.
	 */
	public static int currentType = 3;// 1:对手2:同级玩家3:藏品界
	/**
	 * Static and shared by every instance; onDestroy nulls it, so code that runs after destruction
	 * must not rely on it.
	 */
	public static View footerView;
	ListView listView;
	PKTreasureLayoutListViewAdapter treasureAdapter;
	PKQieCuoRandomLayoutListViewAdapter treasureMemberAdapter;
	PKQieCuoRandomLayoutListViewAdapter enemyAdapter;
	PKQieCuoRandomLayoutListViewAdapter levelMemberAdapter;
	TextView treasureTab,levelTab,enemyTab;
	View treasurePanel;
	/**
	 * Read from the intent extra in onCreate, where -1 marks the extra as absent; only a value
	 * above zero switches the screen into the treasure-member mode.
	 */
	public static int treasureid;
	/**
	 * One-based page index. The footer increments it before each request, and a null result or an
	 * exception decrements it again. For example, after page 1 a tap asks for page 2; if that
	 * fails the index drops back to 1, so the next tap asks for page 2 again.
	 */
	int currentPage = 1;
	BitmapDrawable normalBackground;
	BitmapDrawable selectedBackground;
	/**
	 * Created in onCreate and released in onDestroy, where it is also nulled.
	 */
	private AsyncImageLoader imageLoader;
	/**
	 * Shared decode settings for every bitmap this screen builds, from the tab backgrounds to the
	 * button and panel backgrounds.
	 */
	private BitmapFactory.Options decodeOptions;

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Handles only the two action buttons; the tabs use the activity's own onClick.
			switch (v.getId()) {
			case R.id.btn_pk_zhangu:
				// Reads the count that the merchandise request in onCreate stored through
				// setZhanguNum, so before that request answers the count is whatever the user
				// object already held.
				if (((DefaultApplication) PKActivity.this
						.getApplication()).getCurrentUser()
						.getUserNetInfo().getZhanguNum() > 0) {
					PKDialogFactory.createZhanguDialog(
							PKActivity.this).show();
				} else {
					PKDialogFactory.createZhanGuNotEnoughDialog(
							PKActivity.this).show();
				}
				break;
			case R.id.btn_pk_chakan_xialu:
				DialogFactory.createItemDetailDialog(
						PKActivity.this, 1, 4, null).show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pk);
		imageLoader = new AsyncImageLoader(PKActivity.this);
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = false;
		// RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, halving the memory
		// of the large background bitmaps.
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		// Runs first so that the zhangu count and the zhangu button's visibility are set from the
		// server; unlike the later requests, this helper is passed no notice string ids.
		PKActivity.this.doWeakAsyncWithOutNotice(PKActivity.this,
				new Callable<Merchandise>() {

					@Override
					public Merchandise call() throws IOException,
							JSONException {
						// The server is asked for merchandise with arguments 1 and 4, the same
						// pair passed to the item detail dialog for the second button.
						return new ShopAPI(
								((DefaultApplication) PKActivity.this
										.getApplication())
										.getCurrentUser()
										.getUserNetInfo()
										.getSessionID())
								.getMerchandise(
										((DefaultApplication) PKActivity.this
												.getApplication())
												.getCurrentUser()
												.getUserNetInfo()
												.getId(),
										1, 4);
					}
				}, new Callback<Merchandise>() {

					@Override
					public void onCallback(
							final Merchandise resultObject) {
						// On a null result the count stays unchanged and the button is not made
						// visible here.
						if (resultObject != null) {
							((DefaultApplication) PKActivity.this
									.getApplication())
									.getCurrentUser()
									.getUserNetInfo()
									.setZhanguNum(
											resultObject
											.getNumber());
							PKActivity.this
							.findViewById(R.id.btn_pk_zhangu).setVisibility(View.VISIBLE);
						}
					}
				}, new Callback<Exception>() {

					@Override
					public void onCallback(Exception resultObject) {
						resultObject.printStackTrace();
					}
				});
		this.findViewById(R.id.btn_pk_zhangu).setOnClickListener(clickListener);
		this.findViewById(R.id.btn_pk_chakan_xialu).setOnClickListener(clickListener);
		treasureTab = (TextView)this.findViewById(R.id.btn_attack_trasure);
		levelTab = (TextView)this.findViewById(R.id.btn_level_user);
		enemyTab = (TextView)this.findViewById(R.id.btn_enemy_user);
		// Both drawables are cut from the same tab_sel resource, differing only in the boolean
		// flag. The active tab gets the one built with false (normalBackground) and the inactive
		// tabs get the one built with true.
		selectedBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.tab_sel, true, decodeOptions);
		normalBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.tab_sel, false, decodeOptions);
		treasureTab.setBackgroundDrawable(normalBackground);
		levelTab.setBackgroundDrawable(selectedBackground);
		enemyTab.setBackgroundDrawable(selectedBackground);
		// All three tabs share one text colour, so only the background marks which tab is active.
		treasureTab.setTextColor(0xff490303);
		levelTab.setTextColor(0xff490303);
		enemyTab.setTextColor(0xff490303);
		listView = (ListView) findViewById(R.id.lv_treasure_list);
		listView.setDividerHeight(2);
		treasurePanel = findViewById(R.id.pk_collections_layout);

		// Inflated without a parent; it becomes clickable only once it is added to the list as a
		// footer below.
		footerView = getLayoutInflater().inflate(R.layout.loading, null);
		footerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Advances before the request so the Callable reads the new page; each branch's
				// null and failure paths step it back.
				currentPage++;
				// The type set by onCreate or the last tab click decides which endpoint and which
				// adapter the next page goes to.
				switch (currentType) {
				case MEMBERLIST_FROM_PKTREASURE:
					PKActivity.this.doWeakAsync(PKActivity.this, false, R.string.notice,
							R.string.loading, R.string.loading_failed,
							new Callable<ArrayList>() {

								@Override
								public ArrayList call()
										throws IOException,
										JSONException {
									return new PKPlayerAPI(
											((DefaultApplication) PKActivity.this
													.getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.getSessionID())
													.getTreasureMember(
															((DefaultApplication) PKActivity.this
																	.getApplication())
																	.getCurrentUser()
																	.getUserNetInfo()
																	.getId(),
																	treasureid,
																	PKActivity.this.currentPage);
								}
							}, new Callback<ArrayList>() {

								@Override
								public void onCallback(
										final ArrayList resultObject) {
									if (!PKActivity.this.isFinishing()) {
										if (resultObject == null) {
											currentPage--;
											footerView
											.setVisibility(View.GONE);
										} else {
											// A full page of 10 entries (or 20, 30...) leaves the
											// footer visible because more may follow; a page of 7
											// hides it. A page of 0 also leaves it visible, since
											// 0 % 10 is 0.
											if (resultObject
													.size() % 10 != 0) {
												footerView
												.setVisibility(View.GONE);
											} else {
												footerView
												.setVisibility(View.VISIBLE);
											}
											// Appends to the member adapter when onCreate built
											// one; otherwise the rows go into the player adapter
											// nested inside treasureAdapter.
											if (treasureMemberAdapter != null) {
												treasureMemberAdapter
												.getmData()
												.addAll(resultObject);
												treasureMemberAdapter
												.notifyDataSetChanged();
											} else {
												treasureAdapter
												.getPKDuobaoSelectPlayerLayoutListViewAdapter()
												.getmData()
												.addAll(resultObject);
												treasureAdapter
												.getPKDuobaoSelectPlayerLayoutListViewAdapter()
												.notifyDataSetChanged();
												if (treasurePanel != null) {
													treasurePanel
													.setVisibility(View.VISIBLE);
												}
											}
										}
									}
								}
							}, new Callback<Exception>() {

								@Override
								public void onCallback(
										final Exception resultObject) {
									resultObject.printStackTrace();
									currentPage--;
								}
							});
					break;
				// Enemy list: appends the next page to enemyAdapter, which the enemy tab created.
				case 1:
					doWeakAsync(PKActivity.this, false, R.string.get_treasure_info_notice,
							R.string.get_treasure_info, R.string.get_treasure_info_failed,
							new Callable<ArrayList>() {

						@Override
						public ArrayList call()
								throws IOException, JSONException {
							return new PKPlayerAPI(
									((DefaultApplication) PKActivity.this
											.getApplication())
											.getCurrentUser()
											.getUserNetInfo()
											.getSessionID())
											.getEnemyList(
													((DefaultApplication) PKActivity.this
															.getApplication())
															.getCurrentUser()
															.getUserNetInfo()
															.getId(),
															currentPage);
						}
					}, new Callback<ArrayList>() {

						@Override
						public void onCallback(
								ArrayList resultObject) {
							if (!isFinishing()) {
								if (resultObject != null) {
									if (resultObject
											.size() % 10 != 0) {
										footerView
										.setVisibility(View.GONE);
									} else {
										footerView
										.setVisibility(View.VISIBLE);
									}
									// Clears any scroll listener so that only the footer drives
									// paging.
									listView.setOnScrollListener(null);
									treasurePanel
									.setVisibility(View.VISIBLE);
									enemyAdapter
									.getmData()
									.addAll(resultObject);
									enemyAdapter
									.notifyDataSetChanged();
								} else {
									currentPage--;
									footerView
									.setVisibility(View.GONE);
								}
							}
						}
					}, new Callback<Exception>() {

						@Override
						public void onCallback(
								final Exception resultObject) {
							currentPage--;
							resultObject.printStackTrace();
						}
					});
					break;
				// Same-level player list: appends the next page to levelMemberAdapter, created by
				// the level tab.
				case 2:
					doWeakAsync(PKActivity.this, false, R.string.get_treasure_info_notice,
							R.string.get_treasure_info, R.string.get_treasure_info_failed,
							new Callable<ArrayList>() {

						@Override
						public ArrayList call()
								throws IOException, JSONException {
							return new PKPlayerAPI(
									((DefaultApplication) PKActivity.this
											.getApplication())
											.getCurrentUser()
											.getUserNetInfo()
											.getSessionID())
											.getLevelmemberList(
													((DefaultApplication) PKActivity.this
															.getApplication())
															.getCurrentUser()
															.getUserNetInfo()
															.getId(),
															currentPage);
						}
					}, new Callback<ArrayList>() {

						@Override
						public void onCallback(
								ArrayList resultObject) {
							if (!isFinishing()) {
								if (resultObject != null) {
									if (resultObject
											.size() % 10 != 0) {
										footerView
										.setVisibility(View.GONE);
									} else {
										footerView
										.setVisibility(View.VISIBLE);
									}
									listView.setOnScrollListener(null);
									treasurePanel
									.setVisibility(View.VISIBLE);
									levelMemberAdapter
									.getmData()
									.addAll(resultObject);
									levelMemberAdapter
									.notifyDataSetChanged();
								} else {
									currentPage--;
									footerView
									.setVisibility(View.GONE);
								}
							}
						}
					}, new Callback<Exception>() {

						@Override
						public void onCallback(
								final Exception resultObject) {
							// Unlike the enemy branch, the footer stays as it was here; only the
							// page index is stepped back.
							currentPage--;
						}
					});
					break;
				case 3:
					// Pages the members of a treasure only when a positive id and a member adapter
					// both exist; otherwise the footer pages the series list.
					if (PKActivity.treasureid > 0 && treasureMemberAdapter != null) {
						PKActivity.this.doWeakAsync(PKActivity.this, false, R.string.notice,
								R.string.loading, R.string.loading_failed,
								new Callable<ArrayList>() {

									@Override
									public ArrayList call()
											throws IOException,
											JSONException {
										return new PKPlayerAPI(
												((DefaultApplication) PKActivity.this
														.getApplication())
														.getCurrentUser()
														.getUserNetInfo()
														.getSessionID())
														.getTreasureMember(
																((DefaultApplication) PKActivity.this
																		.getApplication())
																		.getCurrentUser()
																		.getUserNetInfo()
																		.getId(),
																		PKActivity.treasureid,
																		PKActivity.this.currentPage);
									}

								}, new Callback<ArrayList>() {

									@Override
									public void onCallback(
											final ArrayList resultObject) {
										if (!PKActivity.this.isFinishing()) {
											if (resultObject == null) {
												PKActivity.this.currentPage = PKActivity.this.currentPage - 1;
												PKActivity.footerView
												.setVisibility(View.GONE);
											} else {
												if (resultObject
														.size() % 10 != 0) {
													PKActivity.footerView
													.setVisibility(View.GONE);
												} else {
													PKActivity.footerView
													.setVisibility(View.VISIBLE);
												}
												// Member rows use a 1-pixel divider, whereas the
												// series list uses 2 pixels when onCreate builds it.
												listView.setDividerHeight(1);
												// Re-applies the current treasure id to the adapter
												// before it receives the appended rows.
												treasureMemberAdapter
												.setItemId(treasureid);
												treasureMemberAdapter
												.getmData()
												.addAll(resultObject);
												treasureMemberAdapter
												.notifyDataSetChanged();
												if (treasurePanel != null) {
													treasurePanel
													.setVisibility(View.VISIBLE);
												}
											}
										}
									}
								}, new Callback<Exception>() {

									@Override
									public void onCallback(
											final Exception resultObject) {
										PKActivity.this.currentPage = PKActivity.this.currentPage - 1;
										resultObject.printStackTrace();
									}
								});
					} else {
						PKActivity.this.doWeakAsync(PKActivity.this, false, R.string.get_treasure_info_notice,
								R.string.get_treasure_info, R.string.get_treasure_info_failed,
								new Callable<HashMap>() {

									@Override
									public HashMap call()
											throws IOException,
											JSONException {
										return new TreasureAPI(
												((DefaultApplication) PKActivity.this
														.getApplication())
														.getCurrentUser()
														.getUserNetInfo()
														.getSessionID())
														.getPKTreasureSeries(
																((DefaultApplication) PKActivity.this
																		.getApplication())
																		.getCurrentUser()
																		.getUserNetInfo()
																		.getId(),
																		PKActivity.this.currentPage);
									}
								}, new Callback<HashMap>() {

									@Override
									public void onCallback(final HashMap resultObject) {
										if (!PKActivity.this.isFinishing()) {
											if (resultObject != null) {
												// The series result is a map keyed by integer, so
												// the page-full test counts map entries.
												if (resultObject.size() % 10 != 0) {
													footerView.setVisibility(View.GONE);
												} else {
													footerView.setVisibility(View.VISIBLE);
												}
												treasurePanel.setVisibility(View.GONE);
												listView.setOnScrollListener(null);
												// HashMap iteration order is unspecified, so the
												// keys are copied and sorted so that rows appear in
												// key order. On this paging path all keys are
												// appended in ascending order, without the move to
												// the top used when the list is first built.
												ArrayList<Integer> indexList = new ArrayList<Integer>();
												for (Integer integer : (Set<Integer>) resultObject.keySet()) {
													indexList.add(integer);
												}
												Collections.sort(indexList);
												ArrayList<HashMap> dataList = new ArrayList<HashMap>();
												HashMap map = null;
												for (Integer integer : indexList) {
													map = (HashMap) resultObject.get(integer);
													dataList.add(map);
												}
												treasureAdapter.getmData().addAll(dataList);
												treasureAdapter.notifyDataSetChanged();
											} else {
												currentPage--;
												footerView.setVisibility(View.GONE);
											}
										}
									}
								}, new Callback<Exception>() {

									@Override
									public void onCallback(Exception resultObject) {
										currentPage--;
										resultObject.printStackTrace();
									}
								});
					}
					break;
				default:
					break;
				}
			}
		});
		// Adding the footer here precedes every setAdapter call, which are all made later in
		// request callbacks; before Android 4.4 ListView accepts footers only before an adapter is
		// set. Passing true lets the footer be selected and clicked.
		listView.addFooterView(footerView, null, true);
		treasureTab.setOnClickListener(this);
		levelTab.setOnClickListener(this);
		enemyTab.setOnClickListener(this);
		// Fills the stat panel's attack and defence text before its visibility is decided below.
		showUserStats(treasurePanel);
		// Hidden by default; only the treasure-member mode shows it straight away.
		treasurePanel.setVisibility(View.GONE);
		treasureid = getIntent().getIntExtra("treasureid", -1);
		if (treasureid > 0) {
			treasurePanel.setVisibility(View.VISIBLE);
			// The cache key is built from the id, so id 37 gives "treasure_small_37". A non-null
			// return is a drawable available at once, and the callback sets the image when a load
			// completes.
			Drawable cachedImage = imageLoader.loadDrawable(
					"treasure_" + "small" + "_" + treasureid,
					new ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {

					ImageView imageView = (ImageView) treasurePanel
							.findViewById(R.id.iv_treasure_detail_img);
					imageView.setImageDrawable(imageDrawable);
				}
			});
			if (cachedImage != null) {
				((ImageView) treasurePanel.findViewById(R.id.iv_treasure_detail_img))
				.setImageDrawable(cachedImage);
			}
			// Makes the footer follow the member branch for this treasure instead of the series
			// branch.
			PKActivity.currentType = MEMBERLIST_FROM_PKTREASURE;
			// A final copy, so the request and setItemId both use the id that was current when the
			// request started, even if the static field changes meanwhile.
			final int tempTreasureId = treasureid;
			doWeakAsync(PKActivity.this, false, R.string.notice,
					R.string.loading, R.string.loading_failed,
					new Callable<ArrayList>() {

						@Override
						public ArrayList call() throws IOException,
						JSONException {
							return new PKPlayerAPI(
									((DefaultApplication) PKActivity.this
											.getApplication())
											.getCurrentUser()
											.getUserNetInfo()
											.getSessionID())
											.getTreasureMember(
													((DefaultApplication) PKActivity.this
															.getApplication())
															.getCurrentUser()
															.getUserNetInfo()
															.getId(),
															tempTreasureId, PKActivity.this.currentPage);
						}

					}, new Callback<ArrayList>() {

						@Override
						public void onCallback(ArrayList resultObject) {
							// A null member list shows a notice dialog and leaves the list without
							// an adapter from this request.
							if (resultObject == null) {
								DialogFactory.createCommonSmallWithoutCancelBottonDialog(PKActivity.this, "该收集品暂时无人拥有",
										null).show();
							} else {
								if (resultObject.size() % 10 != 0) {
									footerView.setVisibility(View.GONE);
								} else {
									footerView.setVisibility(View.VISIBLE);
								}
								listView.setDividerHeight(1);
								// Any earlier member adapter is emptied and closed before being
								// replaced, so its rows and resources are not kept alive.
								if (treasureMemberAdapter != null) {
									treasureMemberAdapter.getmData().clear();
									treasureMemberAdapter.closeAll();
									treasureMemberAdapter = null;
								}

								// The new adapter wraps the fetched list itself, so later footer
								// pages that addAll into getmData extend the same list.
								treasureMemberAdapter = new PKQieCuoRandomLayoutListViewAdapter(
										PKActivity.this, resultObject);
								treasureMemberAdapter.setItemId(tempTreasureId);
								if (treasurePanel != null) {
									treasurePanel
									.setVisibility(View.VISIBLE);
								}
								listView.setAdapter(treasureMemberAdapter);
							}
						}
					}, new Callback<Exception>() {

						@Override
						public void onCallback(Exception resultObject) {
							resultObject.printStackTrace();
						}
					});
		} else {
			currentType = 3; // footer pages the series again, whatever an earlier visit left here
			doWeakAsync(PKActivity.this, false, R.string.get_treasure_info_notice,
					R.string.get_treasure_info, R.string.get_treasure_info_failed,
					new Callable<HashMap>() {

						@Override
						public HashMap call() throws IOException,
						JSONException {
							return new TreasureAPI(
									((DefaultApplication) PKActivity.this
											.getApplication())
											.getCurrentUser()
											.getUserNetInfo()
											.getSessionID())
											.getPKTreasureSeries(
													((DefaultApplication) PKActivity.this
															.getApplication())
															.getCurrentUser()
															.getUserNetInfo()
															.getId(),
															currentPage);
						}
					}, new Callback<HashMap>() {

						@Override
						public void onCallback(final HashMap resultObject) {
							if (resultObject != null) {
								// Here the footer is shown only when the first page has at least
								// 10 entries, for example 12 shows it and 9 hides it.
								if (resultObject.size() < 10) {
									if (footerView != null) {
										footerView
										.setVisibility(View.GONE);
									}
								} else {
									footerView
									.setVisibility(View.VISIBLE);
								}

								ArrayList<Integer> indexList = new ArrayList<Integer>();
								for (Integer integer : (Set<Integer>) resultObject.keySet()) {
									indexList.add(integer);
								}
								Collections.sort(indexList);

								ArrayList<HashMap> dataList = new ArrayList<HashMap>();
								HashMap map = null;
								for (Integer integer : indexList) {
									map = (HashMap) resultObject.get(integer);
									// keys above 1000 go to the top of the list
									if (integer > 1000) {
										dataList.add(0, map);
									} else {
										dataList.add(map);
									}
								}
								// Disposes an adapter left from an earlier load before building
								// the new one.
								if (treasureAdapter != null) {
									treasureAdapter.getmData().clear();
									treasureAdapter.closeAll();
									treasureAdapter = null;
								}
								// The treasure adapter also receives the list view and the stat
								// panel.
								treasureAdapter = new PKTreasureLayoutListViewAdapter(
										PKActivity.this, dataList, listView, treasurePanel);
								listView.setAdapter(treasureAdapter);
								listView.setDividerHeight(2);
							} else {
								footerView.setVisibility(View.GONE);
							}
						}
					}, new Callback<Exception>() {

						@Override
						public void onCallback(final Exception resultObject) {
							resultObject.printStackTrace();
							footerView.setVisibility(View.GONE);
						}
					});

		}
		// The four backgrounds below are decoded with the shared options; onDestroy recycles the
		// bitmaps of three of these views and of the tabs.
		this.findViewById(R.id.btn_pk_zhangu)
		.setBackgroundDrawable(
				BitmapUtil
				.getStateListDrawableFromResourceId(
						this,
						R.drawable.btn_bg,
						decodeOptions));
		this.findViewById(R.id.btn_pk_chakan_xialu)
		.setBackgroundDrawable(
				BitmapUtil
				.getBitmapDrawableFromResourceId(
						this,
						R.drawable.game_left_bg_cengjie,
						decodeOptions));
		this.findViewById(R.id.pk_user_detail)
		.setBackgroundDrawable(
				BitmapUtil
				.getBitmapDrawableFromResourceId(
						this,
						R.drawable.pvp_fight_bg,
						decodeOptions));
		this.findViewById(R.id.pk_collections_layout)
		.setBackgroundDrawable(
				BitmapUtil
				.getBitmapDrawableFromResourceId(
						this,
						R.drawable.pvp_contain_bg,
						decodeOptions));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmaps behind the backgrounds set in onCreate.
		ViewUtils.recycleViewBitmap(findViewById(R.id.pk_user_detail));
		ViewUtils.recycleViewBitmap(findViewById(R.id.btn_attack_trasure));
		ViewUtils.recycleViewBitmap(findViewById(R.id.btn_level_user));
		ViewUtils.recycleViewBitmap(findViewById(R.id.btn_enemy_user));
		ViewUtils.recycleViewBitmap(findViewById(R.id.pk_collections_layout));

		// Drops the images the loader cached for this screen before the loader itself is released.
		imageLoader.releaseCache();
		imageLoader = null;
		decodeOptions = null;
		// Detaching the listener and nulling the static footer stops the shared field from keeping
		// this view tree reachable after the activity ends.
		if (footerView != null) {
			footerView.setOnClickListener(null);
		}
		footerView = null;
		listView = null;
		treasurePanel = null;
		if (treasureTab != null) {
			treasureTab.setOnClickListener(null);
		}
		if (levelTab != null) {
			levelTab.setOnClickListener(null);
		}
		if (enemyTab != null) {
			enemyTab.setOnClickListener(null);
		}
		treasureTab = null;
		levelTab = null;
		enemyTab = null;
		// Each adapter is emptied and closed, in the same way as when a tab switch replaces it.
		if (treasureAdapter != null) {
			if (treasureAdapter.getmData() != null) {
				treasureAdapter.getmData().clear();
			}
			treasureAdapter.closeAll();
			treasureAdapter = null;
		}
		if (treasureMemberAdapter != null) {
			if (treasureMemberAdapter.getmData() != null) {
				treasureMemberAdapter.getmData().clear();
			}
			treasureMemberAdapter.closeAll();
			treasureMemberAdapter = null;
		}
		if (enemyAdapter != null) {
			if (enemyAdapter.getmData() != null) {
				enemyAdapter.getmData().clear();
			}
			enemyAdapter.closeAll();
			enemyAdapter = null;
		}
		if (levelMemberAdapter != null) {
			if (levelMemberAdapter.getmData() != null) {
				levelMemberAdapter.getmData().clear();
			}
			levelMemberAdapter.closeAll();
			levelMemberAdapter = null;
		}
		System.gc();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void showUserStats(final View view) {
		// Only outside treasure mode does the panel image become the player avatar, looked up by a
		// name made of the enum name and the vocation; in treasure mode the panel keeps the
		// treasure image loaded in onCreate.
		if (treasureid <= 0) {
			final int avatarId = AndroidUtil.getDrawableResourceIdFromName(
					this,
					Prefix.roleavatar_.name()
					+ ((DefaultApplication) PKActivity.this
							.getApplication()).getCurrentUser()
							.getUserNetInfo().getVocation());
			((ImageView) view
					.findViewById(R.id.iv_treasure_detail_img))
					.setImageResource(avatarId);
		}
		final TextView attackTextView = (TextView) view
				.findViewById(R.id.tv_user_attack);
		// Html.fromHtml renders the font tag, so the number appears in yellow after the label.
		attackTextView
		.setText(Html
				.fromHtml("攻击力:<font color='yellow'>"
						+ ((DefaultApplication) PKActivity.this
								.getApplication()).getCurrentUser()
								.getUserNetInfo().getAttack()
								+ "</font>"));
		final TextView defenseTextView = (TextView) view
				.findViewById(R.id.tv_user_defense);
		defenseTextView
		.setText(Html
				.fromHtml("防御力:<font color='yellow'>"
						+ ((DefaultApplication) PKActivity.this
								.getApplication()).getCurrentUser()
								.getUserNetInfo().getDefense()
								+ "</font>"));
	}

	@Override
	public void onClick(View v) {
		// Every tab starts a fresh list from page 1 with the footer hidden until the first page
		// shows whether more exist.
		currentPage = 1;
		footerView.setVisibility(View.GONE);
		// The member adapter belongs only to the treasure-member mode, so any tab click discards
		// it.
		if (treasureMemberAdapter != null) {
			treasureMemberAdapter.getmData().clear();
			treasureMemberAdapter.closeAll();
			treasureMemberAdapter = null;
		}
		switch (v.getId()) {
		case R.id.btn_attack_trasure:
			// The treasure tab marks itself active at once, while the other two tabs do so only
			// when their response arrives.
			treasureTab.setBackgroundDrawable(normalBackground);
			levelTab.setBackgroundDrawable(selectedBackground);
			enemyTab.setBackgroundDrawable(selectedBackground);
			treasureTab.setTextColor(0xff490303);
			levelTab.setTextColor(0xff490303);
			enemyTab.setTextColor(0xff490303);
			currentType = 3;
			doWeakAsync(PKActivity.this, false, R.string.get_treasure_info_notice,
					R.string.get_treasure_info, R.string.get_treasure_info_failed,
					new Callable<HashMap>() {

						@Override
						public HashMap call() throws IOException,
						JSONException {
							return new TreasureAPI(
									((DefaultApplication) PKActivity.this
											.getApplication())
											.getCurrentUser()
											.getUserNetInfo()
											.getSessionID())
											.getPKTreasureSeries(
													((DefaultApplication) PKActivity.this
															.getApplication())
															.getCurrentUser()
															.getUserNetInfo()
															.getId(),
															currentPage);
						}
					}, new Callback<HashMap>() {

						@Override
						public void onCallback(final HashMap resultObject) {
							// Runs on every reply, including a null one, so the divider is always
							// reset to 1 pixel for this tab.
							listView.setDividerHeight(1);
							if (resultObject != null) {
								treasurePanel.setVisibility(View.GONE);
								listView.setOnScrollListener(null);
								if (resultObject.size() % 10 != 0) {
									footerView.setVisibility(View.GONE);
								} else {
									footerView.setVisibility(View.VISIBLE);
								}
								// The other two tab adapters are disposed only when data arrived;
								// on a null result they stay as they were.
								if (enemyAdapter != null) {
									if (enemyAdapter.getmData() != null) {
										enemyAdapter.getmData().clear();
									}
									enemyAdapter.closeAll();
									enemyAdapter = null;
								}
								if (levelMemberAdapter != null) {
									if (levelMemberAdapter.getmData() != null) {
										levelMemberAdapter.getmData().clear();
									}
									levelMemberAdapter.closeAll();
									levelMemberAdapter = null;
								}
								ArrayList<Integer> indexList = new ArrayList<Integer>();
								for (Integer integer : (Set<Integer>) resultObject.keySet()) {
									indexList.add(integer);
								}
								Collections.sort(indexList);

								ArrayList<HashMap> dataList = new ArrayList<HashMap>();
								HashMap map = null;
								for (Integer integer : indexList) {
									map = (HashMap) resultObject.get(integer);
									// Sorted keys are visited in ascending order, and each key
									// above 1000 is inserted at index 0. For keys 1, 3, 1002 and
									// 1005 the list becomes 1005, 1002, 1, 3, so keys above 1000
									// end up on top in descending order.
									if (integer > 1000) {
										dataList.add(0, map);
									} else {
										dataList.add(map);
									}
								}
								// Unlike the other replacements, the previous treasure adapter is
								// only emptied here before being replaced.
								if (treasureAdapter != null) {
									treasureAdapter.getmData().clear();
									treasureAdapter = null;
								}
								treasureAdapter = new PKTreasureLayoutListViewAdapter(
										PKActivity.this, dataList, listView, treasurePanel);
								listView.setAdapter(treasureAdapter);
								treasureAdapter.notifyDataSetChanged();
							} else {
								// A null reply still installs an adapter, one built with null
								// data, so the list no longer shows the previous tab's rows.
								treasureAdapter = new PKTreasureLayoutListViewAdapter(
										PKActivity.this, null, listView, treasurePanel);
								listView.setAdapter(treasureAdapter);
							}
						}
					}, new Callback<Exception>() {

						@Override
						public void onCallback(final Exception resultObject) {
						}
					});
			break;
		case R.id.btn_level_user:
			// Refreshes the stat panel, which these player tabs show.
			showUserStats(treasurePanel);
			currentType = 2;
			doWeakAsync(PKActivity.this, false, R.string.get_treasure_info_notice,
					R.string.get_treasure_info, R.string.get_treasure_info_failed,
					new Callable<ArrayList>() {

						@Override
						public ArrayList call() throws IOException,
						JSONException {
							return new PKPlayerAPI(
									((DefaultApplication) PKActivity.this
											.getApplication())
											.getCurrentUser()
											.getUserNetInfo()
											.getSessionID())
											.getLevelmemberList(
													((DefaultApplication) PKActivity.this
															.getApplication())
															.getCurrentUser()
															.getUserNetInfo()
															.getId(),
															currentPage);
						}
					}, new Callback<ArrayList>() {

						@Override
						public void onCallback(ArrayList resultObject) {
							// Tab backgrounds change only once the server answers, whether or not
							// data came back.
							treasureTab.setBackgroundDrawable(selectedBackground);
							levelTab.setBackgroundDrawable(normalBackground);
							enemyTab.setBackgroundDrawable(selectedBackground);
							treasureTab.setTextColor(0xff490303);
							levelTab.setTextColor(0xff490303);
							enemyTab.setTextColor(0xff490303);
							listView.setDividerHeight(1);
							if (resultObject != null) {
								listView.setOnScrollListener(null);

								treasurePanel.setVisibility(View.VISIBLE);
								if (treasureAdapter != null) {
									if (treasureAdapter.getmData() != null) {
										treasureAdapter.getmData().clear();
									}
									treasureAdapter.closeAll();
									treasureAdapter = null;
								}
								if (enemyAdapter != null) {
									if (enemyAdapter.getmData() != null) {
										enemyAdapter.getmData().clear();
									}
									enemyAdapter.closeAll();
									enemyAdapter = null;
								}
								if (resultObject.size() % 10 != 0) {
									footerView.setVisibility(View.GONE);
								} else {
									footerView.setVisibility(View.VISIBLE);
								}
								levelMemberAdapter = new PKQieCuoRandomLayoutListViewAdapter(
										PKActivity.this, resultObject);
								listView.setAdapter(levelMemberAdapter);
							} else {
								// With no same-level players the list still receives an adapter
								// built with null data, and a dialog tells the user.
								levelMemberAdapter = new PKQieCuoRandomLayoutListViewAdapter(
										PKActivity.this, resultObject);
								listView.setAdapter(levelMemberAdapter);
								PKDialogFactory.createNoSamelevelPkerDialog(
										PKActivity.this).show();
							}
						}
					}, new Callback<Exception>() {

						@Override
						public void onCallback(final Exception resultObject) {
						}
					});
			break;
		case R.id.btn_enemy_user:
			// Enemy tab: mirrors the level tab, but uses the enemy endpoint and enemyAdapter.
			showUserStats(treasurePanel);
			currentType = 1;
			doWeakAsync(PKActivity.this, false, R.string.get_treasure_info_notice,
					R.string.get_treasure_info, R.string.get_treasure_info_failed,
					new Callable<ArrayList>() {

						@Override
						public ArrayList call() throws IOException,
						JSONException {
							return new PKPlayerAPI(
									((DefaultApplication) PKActivity.this
											.getApplication())
											.getCurrentUser()
											.getUserNetInfo()
											.getSessionID())
											.getEnemyList(
													((DefaultApplication) PKActivity.this
															.getApplication())
															.getCurrentUser()
															.getUserNetInfo()
															.getId(),
															currentPage);
						}
					}, new Callback<ArrayList>() {

						@Override
						public void onCallback(ArrayList resultObject) {
							treasureTab.setBackgroundDrawable(selectedBackground);
							levelTab.setBackgroundDrawable(selectedBackground);
							enemyTab.setBackgroundDrawable(normalBackground);
							treasureTab.setTextColor(0xff490303);
							levelTab.setTextColor(0xff490303);
							enemyTab.setTextColor(0xff490303);
							listView.setDividerHeight(1);
							if (resultObject != null) {
								treasurePanel.setVisibility(View.VISIBLE);
								if (treasureAdapter != null) {
									if (treasureAdapter.getmData() != null) {
										treasureAdapter.getmData().clear();
									}
									treasureAdapter.closeAll();
									treasureAdapter = null;
								}
								if (levelMemberAdapter != null) {
									if (levelMemberAdapter.getmData() != null) {
										levelMemberAdapter.getmData().clear();
									}
									levelMemberAdapter.closeAll();
									levelMemberAdapter = null;
								}
								if (resultObject.size() % 10 != 0) {
									footerView.setVisibility(View.GONE);
								} else {
									footerView.setVisibility(View.VISIBLE);
								}
								enemyAdapter = new PKQieCuoRandomLayoutListViewAdapter(
										PKActivity.this, resultObject);
								listView.setAdapter(enemyAdapter);
								listView.setVisibility(View.VISIBLE);
							} else {
								// A null enemy list installs an adapter built with null data and
								// hides the footer instead of showing a dialog.
								enemyAdapter = new PKQieCuoRandomLayoutListViewAdapter(
										PKActivity.this, resultObject);
								listView.setAdapter(enemyAdapter);
								footerView.setVisibility(View.GONE);
							}
						}
					}, new Callback<Exception>() {

						@Override
						public void onCallback(final Exception resultObject) {
							// Hiding the footer on failure keeps the user from paging a list that
							// never loaded.
							resultObject.printStackTrace();
							footerView.setVisibility(View.GONE);
						}
					});
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen returns to the foreground, not only on first creation.
		checkNewPm();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
