/*
 * Holds a history row's text view, so HistoryAdapter can reuse rows without looking the view up
 * again.
 */
package cn.uc.gamesdk.activity;

import android.widget.TextView;

final class ViewHolder2
{
  public TextView textView;
}
