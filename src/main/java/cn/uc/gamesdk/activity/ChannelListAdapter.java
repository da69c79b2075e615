/*
 * Adapts a list of ChannelModel objects to channel buttons for PayActivity, and wires each button
 * to ChannelItemClickListener.
 */
package cn.uc.gamesdk.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.core.ChannelModel;

import java.util.ArrayList;

/**
 * 充值通道列表适配器.
 *
 */
final class ChannelListAdapter extends BaseAdapter {
	/**
	 * PayActivity.
	 */
	final PayActivity payActivity;
	
    /**
     * 上下文
     */
    private Context context;
    /**
     * 记录列表
     */
    private ArrayList items;

    /**
     * 构造方法.
     * @param mActivity activity
     * @param mContext 上下文
     * @param objects 列表对象
     */
    public ChannelListAdapter(final PayActivity mActivity, final Context mContext,
            final ArrayList objects) {
    	// The activity is kept so that item click listeners can reach the payment state and start
    	// the next screen.
    	this.payActivity = mActivity;
        this.context = mContext;
        this.items = objects; 
    }

    @Override
    public final int getCount() {
        // A null list is shown as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        // getItem and getItemId carry no data; getView reads the channel straight from items.
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = convertView;
        // A new row is inflated only when there is no recycled view, and its ViewHolder is cached
        // in the view tag.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            v = vi.inflate(LayoutIds.channelItem, null);
            ViewHolder holder = new ViewHolder();
            holder.text = (TextView) v.findViewById(ResIds.channelButton);
            v.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) v.getTag();
        // items is a raw list, so every element must be a ChannelModel or this cast throws
        // ClassCastException.
        ChannelModel item = (ChannelModel) items.get(position);
        holder.text.setText(item.getName());
        
        // This is the same channelButton view as holder.text.
        Button btn = (Button) v.findViewById(ResIds.channelButton);
        if (btn != null) {
            // The tag and listener are set again on every bind, because a recycled row still
            // carries its old position; for example, row 3 reused at position 7 is retagged to 7.
            btn.setTag(ResIds.channelPositionTag, Integer.valueOf(position));
            btn.setOnClickListener(new ChannelItemClickListener(this));
        }
        
        return v;
    }
}
