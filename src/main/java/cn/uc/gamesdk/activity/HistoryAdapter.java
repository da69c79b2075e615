/*
 * List adapter that shows LoginActivity's saved login accounts, one row per entry in its
 * accountStore, with the user name as the row text. Rows are recycled through a ViewHolder2 tag.
 * Each row's delete icon is tagged with its position and given a HistoryDeleteListener that
 * removes that account.
 */
package cn.uc.gamesdk.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.model.AccountEntry;

final class HistoryAdapter extends BaseAdapter
{
  final LoginActivity activity;
  private Context context;

  public HistoryAdapter(LoginActivity loginActivity, Context context)
  {
    this.activity = loginActivity;
    this.context = context;
  }

  @Override
  public final int getCount()
  {
    // Reads the store on each call, so notifyDataSetChanged after a removal is enough to refresh
    // the count.
    return this.activity.accountStore.getAccounts().size();
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    // Only a new row is inflated and gets a holder; a recycled row keeps its holder and only gets
    // new text.
    if (view == null)
    {
      view = LayoutInflater.from(this.context).inflate(LayoutIds.historyItem, null);
      ViewHolder2 holder = new ViewHolder2();
      holder.textView = ((TextView)view.findViewById(ResIds.historyItemText));
      view.setTag(holder);
    }
    ((ViewHolder2)view.getTag()).textView.setText(((AccountEntry)this.activity.accountStore.getAccounts().get(position)).getUserName());
    ImageView deleteButton = (ImageView)view.findViewById(ResIds.historyDeleteButton);
    if (deleteButton != null)
    {
      // The tag and listener are reset on every bind, so a recycled row's icon always holds its
      // current position.
      deleteButton.setTag(ResIds.historyPositionTag, Integer.valueOf(position));
      deleteButton.setOnClickListener(new HistoryDeleteListener(this));
    }
    return view;
  }
}
