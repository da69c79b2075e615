/*
 * Reacts to the status code from useItem by showing a toast, playing sound 2 from the
 * application's sound library, or raising the current user's rob count. The rob count it raises is
 * the value the click handler checks before offering rob cards, so after a successful use the next
 * click on a treasure goes straight to its owners.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;

class PKTreasureLayoutListViewAdapter$1$2$1$2
  implements Callback<Integer>
{
  final PKTreasureLayoutListViewAdapter$1$2$1 callback;
  
  PKTreasureLayoutListViewAdapter$1$2$1$2(PKTreasureLayoutListViewAdapter$1$2$1 callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void onCallback(Integer result)
  {
    // Codes -1 (item not owned, toast plus sound), 1 (success), 2 (sound only) and 3 (count
    // already full, toast) are handled; any other code does nothing.
    switch (result)
    {
    case -1: 
    {
      Toast.makeText(this.callback.callback.clickListener.adapter.mActivity, "您还没有该道具", Toast.LENGTH_SHORT).show();
      Sound sound = (Sound)((DefaultApplication)((PKActivity)this.callback.callback.clickListener.adapter.mActivity).getApplication()).getSoundLibrary().get(2);
      // The sound lookup may give null, and then playback is skipped.
      if (sound != null)
      {
        sound.play();
      }
      break;
    }
    // Only the locally held rob count changes, raised by one, e.g. 0 becomes 1.
    case 1: 
      ((DefaultApplication)((PKActivity)this.callback.callback.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().setRobnum(1 + ((DefaultApplication)((PKActivity)this.callback.callback.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getRobnum());
      Toast.makeText(this.callback.callback.clickListener.adapter.mActivity, "使用\"抢夺卡\"成功，增加一次抢夺机会！", Toast.LENGTH_LONG).show();
      break;
    case 2: 
    {
      Sound sound = (Sound)((DefaultApplication)((PKActivity)this.callback.callback.clickListener.adapter.mActivity).getApplication()).getSoundLibrary().get(2);
      if (sound != null)
      {
        sound.play();
      }
      break;
    }
    case 3: 
      Toast.makeText(this.callback.callback.clickListener.adapter.mActivity, "次数已经满，无需使用", Toast.LENGTH_LONG).show();
      break;
    default: 
      break;
    }
  }
}
