package cn.uc.gamesdk.activity;

import android.widget.TextView;

/**
 * ChannelListAdapter ViewHolder.
 * 
 */
final class ViewHolder {
	/**
	 * 文本框.
	 */
	public TextView text;
}
