/*
 * Plain holder of references to one mission row's views, with no behaviour of its own; the click
 * listener and the image callbacks read and change these views after the row is bound.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches one row's views. Slots 1 to 3 each have itemSlot, itemIcon, ownedText and priceText fields,
 * and the ownedText texts keep the "owned/required" form that the callbacks rewrite.
 */
class MissionLayoutListViewAdapter$ViewHolder
{
  View actionView;
  View infoView;
  View confirmView;
  View cancelView;
  TextView nameText;
  ProgressBar progressBar;
  TextView descriptionText;
  TextView levelText;
  TextView expText;
  TextView coinText;
  TextView countText;
  View icon1View;
  TextView ownedNum1Text;
  TextView priceText1;
  View button1View;
  View icon2View;
  TextView ownedNum2Text;
  TextView priceText2;
  View button2View;
  View icon3View;
  TextView ownedNum3Text;
  TextView priceText3;
  View button3View;
  TextView blinkView;
  TextView messageText;
  TextView stageText;
  View statusView;
  View nameView;
  View detailView;
  View multiItemView;
  /**
   * The shortageIcon fields mark slots that are short of items; after a successful purchase, $2$8
   * stops slot 1's animation and hides its marker.
   */
  TextView shortageIcon1;
  TextView shortageIcon2;
  TextView shortageIcon3;
  TextView percentText;
  View checkButton;
  TextView taskpText;
  TextView minCoinText;
  View itemSlot1;
  TextView ownedText1;
  /**
   * The itemIcon fields carry their image URL as their tag; the image callbacks compare against
   * that tag before setting a background.
   */
  View itemIcon1;
  View itemSlot2;
  TextView ownedText2;
  View itemIcon2;
  View itemSlot3;
  TextView ownedText3;
  View itemIcon3;
  TextView titleText;
  View itemRow1;
  View itemRow2;
  View itemRow3;
  /**
   * The tag of descriptionRow holds the String that the description dialog shows, and $2 casts it
   * to String.
   */
  View descriptionRow;
  View markerTop;
  View markerBottom;
  View background;
}
