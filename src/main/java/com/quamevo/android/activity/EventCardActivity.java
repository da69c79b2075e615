/*
 * Drives an event card screen: it loads the user's card data, lets the user unlock and pick one of
 * six face-down cards, and lets them claim tickets separately. Three server calls share the same
 * inputs: getIndexData in onCreate, getAction for each card pick, and getCard for the action
 * button. Each takes the session ID and user ID of the application's current user, plus cardType.
 * Each response redraws the shared widgets: the remaining-count text, the begin button, the timer
 * text versus the action button, and the five reward slots. The cards start locked under the
 * overlay; begin_button unlocks them, and each pick keeps them open or locks them again depending
 * on the returned count.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.EventCardDialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.EventCardAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.EventCard;
import com.quamevo.bean.EventCardGeted;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Acts as the click listener for the six cards, action_button and begin_button; onClick dispatches
 * on the view ID.
 */
public class EventCardActivity extends BaseActivity  implements
		android.view.View.OnClickListener {
	/**
	 * Loads reward thumbnails by key; it is created in onCreate, and its cache is released and the
	 * field nulled in onDestroy.
	 */
	AsyncImageLoader imageLoader;
	/**
	 * Shared decode settings passed to every BitmapUtil call in this class except the wood
	 * background in onResume, which passes null.
	 */
	BitmapFactory.Options decodeOptions;
	TextView countText;
	TextView timerText;
	TextView endTimeText;
	TextView actionButton;
	/**
	 * Holds the last positive timer from any response and stays 0 until one arrives; the
	 * not-enough dialog shows it when a card pick returns null.
	 */
	int waitMinutes;
	/**
	 * Covers the cards while they are locked; setCardsEnabled(1) shows it and only begin_button
	 * hides it.
	 */
	private View overlay;
	/**
	 * Bound to R.id.begin_button; after each response its listener and background follow the
	 * remaining count, and a count of 0 or less disables it.
	 */
	TextView fetchButton;
	private ImageView card1;
	private ImageView card2;
	private ImageView card3;
	private ImageView card4;
	private ImageView card5;
	/**
	 * Plays the same role as card1 to card5 for R.id.card6, which onClick maps to
	 * performAction(6).
	 */
	public ImageView card_6;
	/**
	 * The five reward slots take the card1 to card5 IDs of EventCardGeted in order; a slot whose
	 * ID is 0 or less is left as the layout defined it.
	 */
	ImageView reward1;
	ImageView reward2;
	ImageView reward3;
	ImageView reward4;
	ImageView reward5;
	/**
	 * Passed unchanged as the type argument to getIndexData, getAction and getCard.
	 */
	int cardType = 9;

	/**
	 * Requests the result of a card pick and redraws the screen from it. index (1 to 6, from
	 * onClick) goes only to the action dialog; the request sends just the user ID and cardType. A
	 * non-null result keeps the cards open when its number is above 0 and locks them otherwise.
	 */
	private void performAction(final int index) {
		doWeakAsync(this, false, R.string.notice, R.string.loading,
				R.string.loading_failed, new Callable<EventCard>() {
					public EventCard call() throws IOException, JSONException {
						// The session ID goes to the API constructor and the user ID to the call;
						// both are read from the current user afresh on each request.
						EventCardAPI api = new EventCardAPI(
								((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getSessionID());
						return api.getAction(
								((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getId(), cardType);
					}
				}, new Callback<EventCard>() {

					public void onCallback(EventCard result) {

						if (result != null) {
							EventCardDialogFactory.createEventCardActionDialog(
									EventCardActivity.this, result, index).show();
							
							// setCardsEnabled first resets every card face to the cover, so the
							// picked card turns back over either way; a positive number then
							// re-attaches the listeners, otherwise the overlay returns and the
							// cards become unclickable.
							if(result.getNumber()>0){
								setCardsEnabled(2);
							}else{
								setCardsEnabled(1);
							}
							countText.setText("剩余次数:" + result.getNumber());
							// A count of 0 or less removes the begin listener and swaps in the
							// unable background, and a positive count restores both, so the button
							// always matches the latest count.
							if (result.getNumber() <= 0) {
								fetchButton.setOnClickListener(null);
								fetchButton
										.setBackgroundDrawable(BitmapUtil
												.getBitmapDrawableFromResourceId(
														EventCardActivity.this,
														R.drawable.btn_big_unable,
														decodeOptions));
								
							} else {
								fetchButton
										.setOnClickListener(EventCardActivity.this);
								fetchButton
										.setBackgroundDrawable(BitmapUtil
												.getStateListDrawableFromResourceId(
														EventCardActivity.this,
														R.drawable.btn_big,
														decodeOptions));
							}
							// A positive timer hides the action button and shows the wait text;
							// for example, a timer of 15 gives "过15分钟可再领取奖券" and sets waitMinutes
							// to 15. The else branch does not reset waitMinutes, so it keeps the
							// last positive value.
							if (result.getTimer() > 0) {
								actionButton.setVisibility(View.GONE);
								actionButton.setOnClickListener(null);
								timerText.setVisibility(View.VISIBLE);
								timerText.setText("过" + result.getTimer()
										+ "分钟可再领取奖券");
								waitMinutes = result.getTimer();
							} else {
								timerText.setVisibility(View.GONE);
								actionButton.setVisibility(View.VISIBLE);
								actionButton
										.setOnClickListener(EventCardActivity.this);
							}
							// Every non-null result must carry a cardget, since it is used here
							// without a null check.
							EventCardGeted get = result.getCardget();
							// A slot with a positive ID becomes visible on the event_card_get
							// background and loads the thumbnail keyed "item_small_" plus the ID;
							// for example, ID 37 gives "item_small_37".
							if (get.getCard1() > 0) {
								reward1.setVisibility(View.VISIBLE);
								reward1.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								// A non-null return is shown at once; otherwise the callback sets
								// the image when loading finishes.
								Drawable cachedImage = imageLoader
										.loadDrawable("item_small_" + get
												.getCard1(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward1.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward1.setImageDrawable(cachedImage);
								}
								// Makes the filled slot open the detail dialog for this item ID.
								bindCardClick(reward1, get.getCard1());
 							}
							// Slots 2 to 5 repeat the reward1 steps with their own IDs and views.
							if (get.getCard2() > 0) {
								reward2.setVisibility(View.VISIBLE);
								reward2.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable("item_small_" + get
												.getCard2(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward2.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward2.setImageDrawable(cachedImage);
								}
								bindCardClick(reward2, get.getCard2());
							}
							if (get.getCard3() > 0) {
								reward3.setVisibility(View.VISIBLE);
								reward3.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable("item_small_" + get
												.getCard3(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward3.setImageDrawable(imageDrawable);

													}
												});
								if(cachedImage!=null){
									reward3.setImageDrawable(cachedImage);
								}
								bindCardClick(reward3, get.getCard3());
							}
							if (get.getCard4() > 0) {
								reward4.setVisibility(View.VISIBLE);
								reward4.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable("item_small_" + get
												.getCard4(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward4.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward4.setImageDrawable(cachedImage);
								}
								bindCardClick(reward4, get.getCard4());
							}
							if (get.getCard5() > 0) {
								reward5.setVisibility(View.VISIBLE);
								reward5.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable("item_small_" + get
												.getCard5(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward5.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward5.setImageDrawable(cachedImage);
								}
								bindCardClick(reward5, get.getCard5());
							}

						} else {
							// A null result is treated as no tries left: the cards lock, the count
							// reads 0, and the dialog shows the stored waitMinutes, which is 0 if
							// no timer was ever received.
							setCardsEnabled(1);
							countText.setText("剩余次数:" + 0);
							fetchButton.setOnClickListener(null);
							fetchButton
									.setBackgroundDrawable(BitmapUtil
											.getBitmapDrawableFromResourceId(
													EventCardActivity.this,
													R.drawable.btn_big_unable,
													decodeOptions));
							
							EventCardDialogFactory
									.createEventCardNotEnoughDialog(EventCardActivity.this,waitMinutes).show();
						}
					}
				}, new Callback<Exception>() {

					// A failed request only logs the stack trace and shows a network error toast;
					// the screen keeps its previous state.
					public void onCallback(Exception result) {
						result.printStackTrace();
						Toast.makeText(EventCardActivity.this, "网络错误，获取数据失败", Toast.LENGTH_LONG).show();
					}
				});

	}

	/**
	 * Attaches a listener that opens the item detail dialog for itemId, passing 1 and null as the
	 * other arguments; a null target is skipped, and a second call replaces the earlier listener.
	 */
	final void bindCardClick(ImageView target, final int itemId) {
		if (target != null) {
			target.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					DialogFactory.createItemDetailDialog(EventCardActivity.this, 1,
							itemId,null).show();
				}
			});
		}
	}

	/**
	 * Resets all six cards to the cover drawable, then applies a mode. Mode 1 shows the overlay
	 * and removes the listeners and clickability; mode 2 attaches this activity as the listener,
	 * which on Android also makes the views clickable again. Any other value only resets the
	 * covers, and mode 2 leaves the overlay as it is.
	 */
	final void setCardsEnabled(int type) {
		card1.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this,
						R.drawable.event_card_cover, decodeOptions));
		card2.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this,
						R.drawable.event_card_cover, decodeOptions));
		card3.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this,
						R.drawable.event_card_cover, decodeOptions));
		card4.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this,
						R.drawable.event_card_cover, decodeOptions));
		card5.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this,
						R.drawable.event_card_cover, decodeOptions));
		card_6.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this,
						R.drawable.event_card_cover, decodeOptions));

		if (type == 1) {
			overlay.setVisibility(View.VISIBLE);
			card1.setClickable(false);
			card2.setClickable(false);
			card3.setClickable(false);
			card4.setClickable(false);
			card5.setClickable(false);
			card_6.setClickable(false);
			card1.setOnClickListener(null);
			card2.setOnClickListener(null);
			card3.setOnClickListener(null);
			card4.setOnClickListener(null);
			card5.setOnClickListener(null);
			card_6.setOnClickListener(null);
		} else if (type == 2) {
			card1.setOnClickListener(this);
			card2.setOnClickListener(this);
			card3.setOnClickListener(this);
			card4.setOnClickListener(this);
			card5.setOnClickListener(this);
			card_6.setOnClickListener(this);
		}
	}

	/**
	 * Dispatches by view ID: each card calls performAction with its number, action_button claims
	 * tickets through getCard, and begin_button unlocks the cards.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.card1:
			performAction(1);
			break;
		case R.id.card2:
			performAction(2);
			break;
		case R.id.card3:
			performAction(3);
			break;
		case R.id.card4:
			performAction(4);
			break;
		case R.id.card5:
			performAction(5);
			break;
		case R.id.card6:
			performAction(6);
			break;
		case R.id.action_button:
			// Claims tickets. A fetchstatus of -1 reports failure with the server's wait time and
			// changes nothing else. Any other status refreshes the count, the begin button and the
			// timer in the same way as the other responses, but leaves the cards and reward slots
			// untouched.
			doWeakAsync(this, false, R.string.notice, R.string.loading,
					R.string.loading_failed, new Callable<EventCard>() {
						public EventCard call() throws IOException,
								JSONException {
							EventCardAPI api = new EventCardAPI(
									((DefaultApplication) getApplication())
											.getCurrentUser().getUserNetInfo()
											.getSessionID());
							return api.getCard(
									((DefaultApplication) getApplication())
											.getCurrentUser().getUserNetInfo()
											.getId(), cardType);
						}
					}, new Callback<EventCard>() {

						public void onCallback(EventCard result) {

							if (result != null) {

								if (result.getFetchstatus() == -1) {
									Toast.makeText(EventCardActivity.this,
											"领取失败。您在" + result.getTimer()
													+ "分钟后才能领取奖券。",
											Toast.LENGTH_LONG).show();
								} else {
									countText.setText(result.getNumber() + "");
									Toast.makeText(EventCardActivity.this,
											"领取成功。您现在共有"+result.getNumber()+"张奖券。",
											Toast.LENGTH_LONG).show();
									
									countText.setText("剩余次数:" + result.getNumber());
									if (result.getNumber() <= 0) {
										fetchButton.setOnClickListener(null);
										fetchButton
												.setBackgroundDrawable(BitmapUtil
														.getBitmapDrawableFromResourceId(
																EventCardActivity.this,
																R.drawable.btn_big_unable,
																decodeOptions));
										
									} else {
										fetchButton
												.setOnClickListener(EventCardActivity.this);
										fetchButton
												.setBackgroundDrawable(BitmapUtil
														.getStateListDrawableFromResourceId(
																EventCardActivity.this,
																R.drawable.btn_big,
																decodeOptions));
									}
									if (result.getTimer() > 0) {
										actionButton.setVisibility(View.GONE);
										actionButton.setOnClickListener(null);
										timerText.setVisibility(View.VISIBLE);
										timerText.setText("过" + result.getTimer()
												+ "分钟可再领取奖券");
										waitMinutes = result.getTimer();
									} else {
										timerText.setVisibility(View.GONE);
										actionButton.setVisibility(View.VISIBLE);
										actionButton
												.setOnClickListener(EventCardActivity.this);
									}
									
								}

							} else {
								 
								// A null result here only shows the network error toast, unlike
								// performAction, which treats null as no tries left.
								Toast.makeText(EventCardActivity.this, "网络错误，获取数据失败", Toast.LENGTH_LONG).show();
							}
						}
					}, new Callback<Exception>() {

						public void onCallback(Exception result) {
							result.printStackTrace();
							Toast.makeText(EventCardActivity.this, "网络错误，获取数据失败", Toast.LENGTH_LONG).show();
						}
					});
			
			break;
		case R.id.begin_button:
			// Hides the overlay, then attaches the card listeners; begin_button only has a
			// listener while the count is positive, so this runs only then.
			overlay.setVisibility(View.GONE);
			setCardsEnabled(2);
			break;
		}
	}

	/**
	 * Builds the decode options, binds the views and locks the cards, then requests the index
	 * data; the views are bound first because the request's callback writes to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_card_layout);
		checkNewPm();

		this.imageLoader = new AsyncImageLoader(this);
		this.decodeOptions = new BitmapFactory.Options();
		this.decodeOptions.inJustDecodeBounds = false;
		// RGB_565 stores 2 bytes per pixel instead of 4, and the purgeable and input-shareable
		// flags let the system reclaim decoded pixels.
		this.decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		this.decodeOptions.inPurgeable = true;
		this.decodeOptions.inInputShareable = true;

		countText = (TextView) findViewById(R.id.count_text);
		timerText = (TextView) findViewById(R.id.timer_text);
		// The end-time text lives in the view with the ID power_tower_text.
		endTimeText =  (TextView) findViewById(R.id.power_tower_text);
		actionButton = (TextView) findViewById(R.id.action_button);
		overlay = (View) findViewById(R.id.overlay);
		fetchButton = (TextView) findViewById(R.id.begin_button);
		actionButton
				.setBackgroundDrawable(BitmapUtil
						.getStateListDrawableFromResourceId(this,
								R.drawable.btn_mid, decodeOptions));
		fetchButton.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this, R.drawable.btn_big,
						decodeOptions));
		card1 = (ImageView) findViewById(R.id.card1);
		card2 = (ImageView) findViewById(R.id.card2);
		card3 = (ImageView) findViewById(R.id.card3);
		card4 = (ImageView) findViewById(R.id.card4);
		card5 = (ImageView) findViewById(R.id.card5);
		card_6 = (ImageView) findViewById(R.id.card6);
		
		// The cards start locked under the overlay before any data arrives.
		setCardsEnabled(1);
		
		this.reward1 = (ImageView) findViewById(R.id.reward1);
		this.reward2 = (ImageView) findViewById(R.id.reward2);
		this.reward3 = (ImageView) findViewById(R.id.reward3);
		this.reward4 = (ImageView) findViewById(R.id.reward4);
		this.reward5 = (ImageView) findViewById(R.id.reward5);

		// A disable value of 1 turns off both buttons and shows the close dialog without touching
		// the count, timer or rewards. Otherwise the end time, count, timer and reward slots are
		// drawn as after a card pick, but the cards stay locked until begin_button.
		doWeakAsync(this, false, R.string.notice, R.string.loading,
				R.string.loading_failed, new Callable<EventCard>() {
					public EventCard call() throws IOException, JSONException {
						EventCardAPI api = new EventCardAPI(
								((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getSessionID());
						return api.getIndexData(
								((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getId(), cardType);
					}
				}, new Callback<EventCard>() {

					public void onCallback(EventCard result) {

						if (result != null) {
							
							if(result.getDisable()==1){
								
								fetchButton.setOnClickListener(null);
								fetchButton
										.setBackgroundDrawable(BitmapUtil
												.getBitmapDrawableFromResourceId(
														EventCardActivity.this,
														R.drawable.btn_big_unable,
														decodeOptions));
								
								actionButton.setOnClickListener(null);
								actionButton.setVisibility(View.GONE);
								
								EventCardDialogFactory.createEventCardCloseDialog(
										EventCardActivity.this).show();
								
								
							}else{
							// The end time is shown as returned, converted to text by string
							// concatenation.
							endTimeText.setText(result.getEndtime()
									+ "");
							countText.setText("剩余次数:" + result.getNumber());
							if (result.getNumber() <= 0) {
								fetchButton.setOnClickListener(null);
								fetchButton
										.setBackgroundDrawable(BitmapUtil
												.getBitmapDrawableFromResourceId(
														EventCardActivity.this,
														R.drawable.btn_big_unable,
														decodeOptions));
								
							} else {
								fetchButton
										.setOnClickListener(EventCardActivity.this);
								fetchButton
										.setBackgroundDrawable(BitmapUtil
												.getStateListDrawableFromResourceId(
														EventCardActivity.this,
														R.drawable.btn_big,
														decodeOptions));
							}
							if (result.getTimer() > 0) {
								actionButton.setVisibility(View.GONE);
								actionButton.setOnClickListener(null);
								timerText.setVisibility(View.VISIBLE);
								timerText.setText("过" + result.getTimer()
										+ "分钟可再领取奖券");
								waitMinutes = result.getTimer();
							} else {
								timerText.setVisibility(View.GONE);
								actionButton.setVisibility(View.VISIBLE);
								actionButton
										.setOnClickListener(EventCardActivity.this);
							}
							EventCardGeted get = result.getCardget();
							// The reward slots are filled with the same steps as in performAction.
							if (get.getCard1() > 0) {
								reward1.setVisibility(View.VISIBLE);
								reward1.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable(
												"item_small_"
														+ get.getCard1(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward1
																.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward1.setImageDrawable(cachedImage);
								}
								bindCardClick(reward1, get.getCard1());
								

								
							}
							if (get.getCard2() > 0) {
								reward2.setVisibility(View.VISIBLE);
								reward2.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable(
												"item_small_"
														+ get.getCard2(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward2
																.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward2.setImageDrawable(cachedImage);
								}
								bindCardClick(reward2, get.getCard2());
								 
								
							}
							if (get.getCard3() > 0) {
								reward3.setVisibility(View.VISIBLE);
								reward3.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable(
												"item_small_"
														+ get.getCard3(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward3
																.setImageDrawable(imageDrawable);

													}
												});
								if(cachedImage!=null){
									reward3.setImageDrawable(cachedImage);
								}
								bindCardClick(reward3, get.getCard3());
								 
								
							}
							if (get.getCard4() > 0) {
								reward4.setVisibility(View.VISIBLE);
								reward4.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable(
												"item_small_"
														+ get.getCard4(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward4
																.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward4.setImageDrawable(cachedImage);
								}
								bindCardClick(reward4, get.getCard4());
								 
								
							}
							if (get.getCard5() > 0) {
								reward5.setVisibility(View.VISIBLE);
								reward5.setBackgroundResource(AndroidUtil
										.getDrawableResourceIdFromName(EventCardActivity.this,
												"event_card_get"));
								Drawable cachedImage = imageLoader
										.loadDrawable(
												"item_small_"
														+ get.getCard5(),
												new AsyncImageLoader.ImageCallback() {

													@Override
													public void imageLoaded(
															Drawable imageDrawable,
															String imageUrl) {
														reward5
																.setImageDrawable(imageDrawable);
													}
												});
								if(cachedImage!=null){
									reward5.setImageDrawable(cachedImage);
								}
								
								bindCardClick(reward5, get.getCard5());
								 
								
							}
							}

						} else {
							 
							// With null index data the cards stay locked, and both buttons keep
							// their onCreate backgrounds with no listeners attached.
							Toast.makeText(EventCardActivity.this, "网络错误，获取数据失败", Toast.LENGTH_LONG).show();
						}
					}
				}, new Callback<Exception>() {

					public void onCallback(Exception result) {
						result.printStackTrace();
						Toast.makeText(EventCardActivity.this, "网络错误，获取数据失败", Toast.LENGTH_LONG).show();
					}
				});

	}

	/**
	 * Recycles the bitmaps under main, releases the image cache, clears the listeners and nulls
	 * each view field, then requests a garbage collection.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewUtils.recycleViewBitmap(findViewById(R.id.main));
		imageLoader.releaseCache();
		imageLoader = null;
		countText = null;
		timerText = null;
		endTimeText = null;
		if(actionButton!=null){
			actionButton.setOnClickListener(null);
		}
		actionButton = null;
		overlay = null;
		if(fetchButton!=null){
			fetchButton.setOnClickListener(null);
		}
		fetchButton = null;
		if(card1!=null){
			card1.setOnClickListener(null);
		}
		card1 = null;
		if(card2!=null){
			card2.setOnClickListener(null);
		}
		card2 = null;
		if(card3!=null){
			card3.setOnClickListener(null);
		}
		card3 = null;
		if(card4!=null){
			card4.setOnClickListener(null);
		}
		card4 = null;
		if(card5!=null){
			card5.setOnClickListener(null);
		}
		card5 = null;
		if(card_6!=null){
			card_6.setOnClickListener(null);
		}
		card_6 = null;
		if(reward1!=null){
			 reward1.setOnClickListener(null);
		}
		reward1 = null;
		if(reward2!=null){
			reward2.setOnClickListener(null);
		}
		reward2 = null;
		if(reward3!=null){
			reward3.setOnClickListener(null);
		}
		reward3 = null;
		if(reward4!=null){
			reward4.setOnClickListener(null);
		}
		reward4 = null;
		if(reward5!=null){
			reward5.setOnClickListener(null);
		}
		reward5 = null;
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause(); 
	}

	/**
	 * Decodes a new wood background with default options and sets it before super.onResume; onStop
	 * recycles the bitmaps under main, so each return to the screen needs this new drawable.
	 */
	@Override
	protected void onResume() {
		Drawable bg = BitmapUtil.getBitmapDrawableFromResourceId(this,
				R.drawable.wood_bg, null);
		 
		findViewById(R.id.main).setBackgroundDrawable(bg);
		super.onResume();
	}

	/**
	 * This recycling is paired with the background reload in onResume.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		ViewUtils.recycleViewBitmap(findViewById(R.id.main));
	}
	 

}
