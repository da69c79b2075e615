/*
 * Caches a row's views so getView looks them up once per inflated row: a title, seven treasure
 * slots with matching cover labels, and the activity and rob-count labels.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.TextView;

class PKTreasureLayoutListViewAdapter$Holder
{
  TextView activityLabel;
  TextView countLabel1;
  TextView countLabel2;
  TextView countLabel3;
  TextView countLabel4;
  TextView countLabel5;
  TextView countLabel6;
  TextView countLabel7;
  TextView robCountLabel;
  TextView titleText;
  View itemView1;
  View itemView2;
  View itemView3;
  View itemView4;
  View itemView5;
  View itemView6;
  View itemView7;
}
