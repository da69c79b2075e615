/*
 * Builds event card dialogs: an action dialog that shows the drawn card's image and name, plays a
 * sound and closes itself after about 1.5 seconds, plus two text notices. The action dialog starts
 * an AsyncImageLoader whose callback fills ivImage later. A cancel listener releases that loader's
 * cache, and a thread posts the delayed cancel to the UI thread. The notices use DialogFactory
 * helpers with no callback.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.EventCard;

public class EventCardDialogFactory extends DialogFactory
{

    public EventCardDialogFactory()
    {
    }

    public static Dialog createEventCardActionDialog(BaseActivity baseactivity, EventCard eventcard, int i)
    {
        View view = LayoutInflater.from(baseactivity).inflate(R.layout.event_card_action, null);
        // The dialog is sized to the full display width and height.
        Dialog dialog = createDialog(baseactivity, false, true, view, ((DefaultApplication)baseactivity.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication)baseactivity.getApplication()).getDisplayMetrics().heightPixels);
        Object obj;
        final AsyncImageLoader asyncImageLoader;

        // A positive collection id picks the treasure image and name, otherwise the item's are
        // used. Collection 7 gives key treasure_big_7, and item 12 gives item_big_12.
        if(eventcard.getCollectionid() > 0)
        {
            obj = (new StringBuilder("treasure_big_")).append(eventcard.getCollectionid()).toString();
            ((TextView)view.findViewById(R.id.tvDescription)).setText(eventcard.getCollection());
        } else
        {
            obj = (new StringBuilder("item_big_")).append(eventcard.getItemid()).toString();
            ((TextView)view.findViewById(R.id.tvDescription)).setText(eventcard.getItemname());
        }
        // The drawable that loadDrawable returns is shown at once, and the callback may set the
        // image again once loading finishes.
        asyncImageLoader = new AsyncImageLoader(baseactivity);
        ((ImageView)view.findViewById(R.id.ivImage)).setImageDrawable(asyncImageLoader.loadDrawable(((String) (obj)), new EventCardDialogFactory$1(dialog, view)));
        // An item id of 0 adds the card's coins to the current user's coins. For example, 100 held
        // plus a card worth 20 stores 120.
        if(eventcard.getItemid() == 0)
        {
            i = ((DefaultApplication)baseactivity.getApplication()).getCurrentUser().getUserNetInfo().getCoin();
            i += eventcard.getCoin();
            ((DefaultApplication)baseactivity.getApplication()).getCurrentUser().getUserNetInfo().setCoin(i);
        }
        // Sound 10 is played only when the library returns one.
        final Sound sound = (Sound)((DefaultApplication)baseactivity.getApplication()).getSoundLibrary().get(10);
        if(sound != null)
            sound.play();
        // The listener must be set before the timer thread starts, so the timed cancel also
        // releases the loader's cache.
        dialog.setOnCancelListener(new EventCardDialogFactory$2(asyncImageLoader));
        (new Thread(new EventCardDialogFactory$3(baseactivity, dialog))).start();
        return dialog;
    }

    public static Dialog createEventCardCloseDialog(BaseActivity baseactivity)
    {
        return createCommonSmallWithoutCancelBottonDialog(baseactivity, "本期活动已经关闭,请期待下次活动", null);
    }

    public static Dialog createEventCardNotEnoughDialog(BaseActivity baseactivity, int i)
    {
        return createCommonBigWithoutCancelBottonDialog(baseactivity, (new StringBuilder("你的抽奖券不足,距下次抽奖时间还剩")).append(i).append("分钟(你也可以通过探险获得抽奖券)").toString(), null);
    }
}
