/*
 * Base class shared by the list adapters, holding the activity, a raw list of row objects, an
 * optional image loader and bitmap decode options. Subclasses fill mData and mActivity in their
 * constructors and bind rows from them. closeAll is their hook for releasing these references. The
 * getCount here returns zero once mData is null.
 */
package com.quamevo.android.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.BaseAdapter;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.image.AsyncImageLoader;

import java.util.ArrayList;

public abstract class BaseAdapterWrapper extends BaseAdapter{

	/**
	 * 活动
	 */
	protected BaseActivity mActivity;
	/**
	 * 数据列表
	 */
	protected ArrayList mData;
	
	/**
	 * Null unless a subclass creates one. Here only the arena player list does so.
	 */
	protected AsyncImageLoader asyncImageLoader;
	
	/**
	 * options
	 */
	protected BitmapFactory.Options options;
	
	/**
	 * RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, halving decoded bitmap memory. The
	 * purgeable and input-shareable flags let the platform reclaim pixel data and keep a reference
	 * to the input.
	 */
	protected BaseAdapterWrapper(){
		options=new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable=true;
	}
	
	/**
	 * Each subclass decides what to release. Some clear and null the list and activity, and one
	 * does nothing.
	 */
	public abstract void closeAll();
	
	/**
	 * Treats a nulled list as empty, so a list view refreshing after a release shows no rows
	 * instead of failing.
	 */
	@Override
	public int getCount() {
		return mData==null?0:mData.size();
	}
	
	public ArrayList getmData() {
		return mData;
	}

	public void setmData(ArrayList mData) {
		this.mData = mData;
	}
}
