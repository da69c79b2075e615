package com.quamevo.audio.sound;

import android.util.SparseArray;

/**
 * 声音库或音乐库的基类
 *
 */
public class Library {

	/** 提供高效ID映射的 list（比 hashMap 更高效） */
	protected final SparseArray mItems;

	/**
	 * 构建库。
	 */
	public Library()
	{
		// The plain constructor starts empty; use the sized one when the number of entries is
		// known.
		mItems = new SparseArray();
	}

	/**
	 * 构建库。
	 *
	 * @param size
	 *			要包含在此库中的可能条目（项）的数目
	 */
	public Library( int size )
	{
		// size is only the starting capacity; the library can still grow past it.
		mItems = new SparseArray( size );
	}

	/**
	 * 获取给定 ID 的音乐/声音
	 *
	 * @param id
	 *            使用此 ID 与音乐/声音相关联
	 * @return 音乐/声音实例
	 */
	public Object get( int id )
	{
		// Returns null when no item has this ID. Items come back as a raw Object, so callers cast
		// them.
		return mItems.get( id );
	}

	/**
	 * 添加音乐/声音
	 *
	 * @param id
	 *            分配给新音乐/声音的ID
	 * @param item
	 *            音乐或声音添加
	 *
	 * @throws IllegalArgumentException
	 *             如果提供的 ID 已存在于库中，
	 *            否则无法添加音乐/声音
	 */
	public void put( int id, Object item )
	{
		// A stored null reads as absent, so an ID mapped to null can be put again. Any other
		// existing item makes the put throw.
		Object o = mItems.get( id );

		if ( o != null )
		{
			throw new IllegalArgumentException( "ID: '" + id
					+ "' is already associated with item: '"
					+ o.toString() + "'." );
		}
		else
		{
			mItems.put( id, item );
		}
	}

	/**
	 * 从键值对中删除音乐/声音
	 *
	 * @param id
	 *            从库中删除的 ID
	 */
	public void remove( int id )
	{
		mItems.remove( id );
	}
}
