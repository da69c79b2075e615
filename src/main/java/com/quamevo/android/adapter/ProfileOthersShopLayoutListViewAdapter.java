/*
 * Shows a list of Merchandise as grid cells, each with an icon loaded through an AsyncImageLoader
 * under a key built from a prefix name and the item id, and with the count label hidden. Tapping
 * an icon opens an item detail dialog from DialogFactory, and that dialog's callback writes the
 * returned number into the cell's count label. Each cell keeps its views in a Holder set as the
 * view tag. closeAll drops the activity, the loader and the list, so getCount then reports zero.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Merchandise;
import com.quamevo.constants.Constant.Prefix;

import java.util.ArrayList;

public class ProfileOthersShopLayoutListViewAdapter extends BaseAdapterWrapper
{

	public ProfileOthersShopLayoutListViewAdapter(BaseActivity mActivity, ArrayList mData)
	{
		super();
		this.mActivity = mActivity;
		this.mData = mData;
		this.asyncImageLoader = new AsyncImageLoader(mActivity);
	}

	@Override
	public void closeAll()
	{
		mActivity = null;		
		asyncImageLoader.releaseCache();
		asyncImageLoader = null;
		if(mData != null)
		{
			mData.clear();
		}
		mData = null;
		options = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final Holder holder;
		if(convertView == null)
		{
			holder = new Holder();
			convertView = mActivity.getLayoutInflater().inflate(R.layout.item_grid_item, parent, false);
			holder.iconView = convertView.findViewById(R.id.Item);
			holder.countText = (TextView)convertView.findViewById(R.id.ItemNum);
			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder)convertView.getTag();
		}
		// Prefix.item_small_.name() gives the enum constant's own name, so an item with id 42 gets
		// the key item_small_42.
		final String iconKey = Prefix.item_small_.name()+((Merchandise)mData.get(position)).getId();
		// Storing the key in the holder lets the load callback below ignore an image that arrives
		// after this recycled cell has been rebound to another item.
		holder.iconKey = iconKey;
		holder.iconView.setBackgroundDrawable(asyncImageLoader.loadDrawable(iconKey, new AsyncImageLoader.ImageCallback()
		{
			@Override
			public void imageLoaded(Drawable drawable, String imageUrl)
			{
				if(iconKey.equals(holder.iconKey))
				{
					holder.iconView.setBackgroundDrawable(drawable);
				}
			}
		}));
		// The label is hidden on every bind, so a recycled cell never shows a count from its
		// previous item.
		holder.countText.setVisibility(View.GONE);
		holder.iconView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Callback<Merchandise> callback = new Callback<Merchandise>()
				{
					@Override
					public void onCallback(Merchandise merchandise)
					{
						holder.countText.setText("x"+merchandise.getNumber());
					}
				};
				DialogFactory.createItemDetailDialog(mActivity, 1, ((Merchandise)mData.get(position)).getId(), callback).show();
			}
		});
		return convertView;
	}

	private static class Holder
	{
		View iconView;
		TextView countText;
		String iconKey;
	}
}
