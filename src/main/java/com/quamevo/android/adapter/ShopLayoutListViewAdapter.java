/*
 * Shows the shop's merchandise as list rows with icon, name, owned count, attack, defense, price
 * and a buy button, and handles buying an item and opening its detail dialog. The constructor
 * sorts the list in place and creates the image loader. getView binds one row, loads its icon
 * asynchronously and sets one click listener on both the row and its buy button. A purchase runs
 * ShopAPI.buyMerchandise in a Callable passed to the activity's doWeakAsync; on success the
 * callback writes the returned coin, ticket, attack and defense into the current user and
 * refreshes the row and the top bar. closeAll nulls the activity, loader and list, so it must be
 * the last call on the adapter.
 */
package com.quamevo.android.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Merchandise;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * mActivity, mData and options are inherited from BaseAdapterWrapper; each row is a Merchandise
 * cast from the raw list.
 */
public class ShopLayoutListViewAdapter extends BaseAdapterWrapper
{
	/**
	 * Passed as the mode to DialogFactory.createItemDetailDialog; it starts at 1 and the detail
	 * click sets it to 1 again before each dialog.
	 */
	int detailMode = 1;

	/**
	 * 异步加载图片类，供商品图标显示使用
	 */
	private AsyncImageLoader imageLoader;

	private Dialog dialog;

	/**
	 * Sorts the given list in place by its elements' natural order, so the caller's list is
	 * reordered too and its elements must be mutually Comparable. A null list is kept, and
	 * getCount then reports 0.
	 */
	public ShopLayoutListViewAdapter(BaseActivity mActivity, ArrayList mData)
	{
		this.mActivity = mActivity;
		this.mData = mData;
		imageLoader = new AsyncImageLoader(mActivity);
		if (mData != null)
		{
			Collections.sort(mData);
		}
	}

	/**
	 * The image cache is released before the loader is dropped. After this, getView would fail on
	 * the null activity and loader, so the adapter must not be bound again.
	 */
	@Override
	public void closeAll()
	{
		imageLoader.releaseCache();
		imageLoader = null;
		mActivity = null;
		if (mData != null)
		{
			// Clearing empties the list object shared with the caller, not only this adapter's
			// reference to it.
			mData.clear();
		}
		mData = null;
		// Notifying after the list is nulled makes the list view ask getCount, which now returns
		// 0, so no row is bound again.
		this.notifyDataSetChanged();
		options = null;
		if (dialog != null)
			dialog.setOnCancelListener(null);
		dialog = null;
	}

	@Override
	public int getCount()
	{
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		// There is no bounds check, so an out-of-range position throws IndexOutOfBoundsException.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids follow the position, so they change whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{

		final Holder holder;
		// A new row inflates and caches its child views once. A recycled convertView brings its
		// Holder back from the tag, so every per-item value below must be set again.
		if (convertView == null)
		{
			convertView = mActivity.getLayoutInflater().inflate(R.layout.shop_list_item, parent, false);
			// 还需要初始化
			holder = new Holder();
			holder.icon = (ImageView) convertView.findViewById(R.id.shop_list_item_icon);
			holder.typeText = (TextView) convertView.findViewById(R.id.shop_list_item_type);
			holder.nameText = (TextView) convertView.findViewById(R.id.shop_list_item_name);
			holder.ownedText = (TextView) convertView.findViewById(R.id.shop_list_item_owned);
			holder.attackText = (TextView) convertView.findViewById(R.id.shop_list_item_attack);
			holder.defenseText = (TextView) convertView.findViewById(R.id.shop_list_item_defense);
			holder.buyButton = (TextView) convertView.findViewById(R.id.shop_list_item_buy_button);
			holder.buyButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE); // 描边加粗字体
			holder.buyButton.getPaint().setStrokeWidth(0.2f); // 描边宽度
			// The state-list background is built from one resource and the inherited options, once
			// per inflated row.
			holder.buyButton
					.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(mActivity,
							R.drawable.yellow_normal, options));
			convertView.setTag(holder);
		}
		else
		{// 为了简化重新显示，此处将convertview里的所有holder的数据重新设置一遍,
			// 当然简单的一些属性，在convertview为null的时候就已经设置过一次了，在这里无需重复
			holder = (Holder) convertView.getTag();
		}

		// Clearing first keeps a recycled row from showing the previous item's icon while the new
		// one loads.
		holder.icon.setImageDrawable(null);
		final String iconKey = "item_big_" + ((Merchandise) mData.get(position)).getId();
		// Tagging the ImageView with this item's key lets the load callback check whether the view
		// still shows this item.
		holder.icon.setTag(iconKey);
		holder.icon.setImageDrawable(imageLoader.loadDrawable(iconKey, new AsyncImageLoader.ImageCallback()
		{
			@Override
			public void imageLoaded(Drawable imageDrawable, String url)
			{
				// If the row was rebound to another item meanwhile, its tag holds a different key
				// and the late image is dropped. For example, an image for item_big_7 that arrives
				// after the view was rebound to item_big_9 is ignored.
				if (iconKey.equals(holder.icon.getTag()))
				{
					holder.icon.setImageDrawable(imageDrawable);
				}
			}
		}));
		holder.nameText.setText(((Merchandise) mData.get(position)).getName());
		holder.ownedText.setText("拥有数:" + ((Merchandise) mData.get(position)).getNumber());
		holder.attackText.setText("攻击力:" + ((Merchandise) mData.get(position)).getAttack());
		holder.defenseText.setText("防御力:" + ((Merchandise) mData.get(position)).getDenfence());
		// This reset is needed because a recycled row may have had its button hidden for a trophy
		// or an unaffordable item.
		holder.buyButton.setVisibility(View.VISIBLE);

		// gettype chooses the price display. 3 is a trophy with no buy button, 1 is a coin price
		// with a $ prefix, and 2 is a point price with the 点 suffix. For example, price 120 shows
		// $120 for type 1 and 120点 for type 2.
		if (((Merchandise) mData.get(position)).getGettype() == 3)
		{
			holder.typeText.setText("战利品");
			holder.buyButton.setVisibility(View.GONE);
		}
		else if (((Merchandise) mData.get(position)).getGettype() == 1)
		{
			holder.typeText.setText("$" + ((Merchandise) mData.get(position)).getPrice());
		}
		else if (((Merchandise) mData.get(position)).getGettype() == 2)
		{
			holder.typeText.setText(((Merchandise) mData.get(position)).getPrice() + "点");
		}

		// 点击item查看详细信息，点击购买按钮购买商品
		View.OnClickListener listener = new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
					// Offers the quantities in select_merchandise_number and shows the total for
					// the chosen one in yellow. Each entry must parse as an integer, or
					// Integer.valueOf throws. For example, price 50 with choice 3 shows $150.
					case R.id.shop_list_item_buyall_button:
						AlertDialog dialog = null;
						dialog = new AlertDialog.Builder(mActivity)
								.setTitle(R.string.dialog_tip)
								.setItems(R.array.select_merchandise_number,
										new DialogInterface.OnClickListener()
										{
											public void onClick(DialogInterface dialog, int which)
											{
												String[] sellNumberType = mActivity.getResources()
														.getStringArray(R.array.select_merchandise_number);
												if (((Merchandise) mData.get(position))
														.getGettype() == 1)
												{
													holder.typeText.setText(Html
															.fromHtml("<font color='yellow'>$"
																	+ ((Merchandise) mData
																			.get(position))
																			.getPrice()
																	* Integer
																			.valueOf(sellNumberType[which])
																	+ "</font>"));; // 分别显示所选数量商品所需的钱，或者点数

												}
												else if (((Merchandise) mData.get(position))
														.getGettype() == 2)
												{
													holder.typeText.setText(Html
															.fromHtml("<font color='yellow'>"
																	+ ((Merchandise) mData
																			.get(position))
																			.getPrice()
																	* Integer
																			.valueOf(sellNumberType[which])
																	+ "点</font>"));
												}
											}

										}).create();
						dialog.show();
						break;
					case R.id.shop_list_item_buy_button:// 购买
					{
						// The cached balance is checked first, so no request is sent when the
						// price exceeds it. A price equal to the balance passes.
						if (((Merchandise) mData.get(position)).getGettype() == 1
								&& ((Merchandise) mData.get(position)).getPrice() > (((DefaultApplication) mActivity
										.getApplication()).getCurrentUser()).getUserNetInfo()
										.getCoin())
						{
							DialogFactory.createMoneyNotEnoughDialog(mActivity).show();
						}
						else if (((Merchandise) mData.get(position)).getGettype() == 2
								&& ((Merchandise) mData.get(position)).getPrice() > (((DefaultApplication) mActivity
										.getApplication()).getCurrentUser()).getUserNetInfo()
										.getTicket())
						{
							DialogFactory.createTicketNotEnoughDialog(mActivity).show();
						}
						else
						{
							// 异步请求购买
							mActivity.doWeakAsync(mActivity, false,
									R.string.dialog_tip, R.string.buy_dialog_waiting_message,
									R.string.dialog_cancel, new Callable<HashMap>()
									{
										@Override
										public HashMap call() throws IOException, JSONException
										{
											ShopAPI shopAPI = new ShopAPI(
													(((DefaultApplication) mActivity
															.getApplication()).getCurrentUser())
															.getUserNetInfo().getSessionID());
											// 请求购买商品
											HashMap<String, Object> params = shopAPI
													.buyMerchandise(
															(((DefaultApplication) mActivity
																	.getApplication())
																	.getCurrentUser())
																	.getUserNetInfo().getId(),
															((Merchandise) mData.get(position))
																	.getId(), 1);
											return params;
										}

									}, new Callback<HashMap>()
									{
										/**
										 * 更新相关信息
										 */
										@Override
										public void onCallback(HashMap params)
										{
											BuyItemReturnedValue buyItemReturnedValue = (BuyItemReturnedValue) params
													.get("buyItemReturnedValue");
											// The server's verdict is in getType(): -1 and -2
											// report too few coins or points even after the local
											// check, and any other value is a success.
											switch (buyItemReturnedValue.getType())
											{
												case -1: { // 金币不足
													DialogFactory.createMoneyNotEnoughDialog(
															mActivity).show();
												}
													break;
												case -2: {// 点数不足
													DialogFactory.createTicketNotEnoughDialog(
															mActivity).show();
												}
													break;
												// On success the returned merchandise carries the
												// new attack, defense and owned count, while coin
												// and ticket come from buyItemReturnedValue. All of
												// them are stored on the current user before the top
												// bar is redrawn.
												default: {
													Merchandise showMerchandise = (Merchandise) params
															.get("merchandise");
													// 更新界面里的金币
													BaseActivity.coinTextView.setText("$"
															+ buyItemReturnedValue.getCoin());
													// 更新当前用户的信息
													(((DefaultApplication) mActivity
															.getApplication()).getCurrentUser())
															.getUserNetInfo()
															.setCoin(
																	buyItemReturnedValue.getCoin());
													(((DefaultApplication) mActivity
															.getApplication()).getCurrentUser())
															.getUserNetInfo()
															.setAttack(
																	showMerchandise.getNowattack());
													(((DefaultApplication) mActivity
															.getApplication()).getCurrentUser())
															.getUserNetInfo()
															.setDefense(
																	showMerchandise
																			.getNowdefense());
													(((DefaultApplication) mActivity
															.getApplication()).getCurrentUser())
															.getUserNetInfo()
															.setTicket(
																	buyItemReturnedValue
																			.getTicket());
													// 更新Top栏
													mActivity.changeTopUserInfo();
													// 更新当前item的数量
													((Merchandise) mData.get(position)).setNumber(showMerchandise.getNumber());
													// Both the list item and the row text are updated,
													// so a later rebind of this row shows the new count.
													holder.ownedText.setText("拥有数:"
															+ showMerchandise.getNumber());
													Toast.makeText(mActivity, "商品购买成功！", Toast.LENGTH_LONG).show();
												}
													break;
											}
										}
									}, new Callback<Exception>()
									{
										@Override
										public void onCallback(Exception exception)
										{
											// A failed request ends here with a stack trace and a
											// toast; the user's values stay unchanged.
											exception.printStackTrace();
											Toast.makeText(mActivity, "购买失败,服务器出错了", Toast.LENGTH_LONG).show();
										}

									});
						}

						break;
					}
					default:
					{
						// Any click other than the buy button, such as the row itself, opens the
						// detail dialog. The callback keeps this item's owned count and shows it on the row.
						detailMode = 1;
						Callback<Merchandise> c = new Callback<Merchandise>()
						{

							@Override
							public void onCallback(Merchandise merchandise)
							{
								((Merchandise) mData.get(position)).setNumber(merchandise.getNumber());
								holder.ownedText.setText("拥有数:" + merchandise.getNumber());
							}

						};
						DialogFactory.createItemDetailDialog(mActivity, detailMode,
								((Merchandise) mData.get(position)).getId(), c).show();
						// 查看详细
						break;

					}
				}
			}

		};
		// The listener is set on every bind, because it captures this position and holder and a
		// recycled row would otherwise act on its old item.
		holder.buyButton.setOnClickListener(listener);
		convertView.setOnClickListener(listener);
		// Hides the buy button when the balance is below the price. For example, a type 1 item
		// priced 100 is hidden with 80 coins and shown with 100.
		if (((Merchandise) mData.get(position)).getGettype() == 1
				&& (((DefaultApplication) mActivity.getApplication()).getCurrentUser())
						.getUserNetInfo().getCoin() < ((Merchandise) mData.get(position))
						.getPrice())
		{
			holder.buyButton.setVisibility(View.GONE);
		}
		else if (((Merchandise) mData.get(position)).getGettype() == 2
				&& (((DefaultApplication) mActivity.getApplication()).getCurrentUser())
						.getUserNetInfo().getTicket() < ((Merchandise) mData.get(position))
						.getPrice())
		{
			holder.buyButton.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Keeps a row's child views in the convertView tag so that recycled rows skip findViewById.
	 */
	static class Holder
	{

		ImageView icon;
		TextView typeText;
		TextView nameText;
		TextView ownedText;
		TextView attackText;
		TextView defenseText;
		TextView buyButton;

	}

}
