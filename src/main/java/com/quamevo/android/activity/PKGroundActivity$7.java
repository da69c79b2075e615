/*
 * Fills and shows the treasure picker dialog once the opponent's collection list arrives. The
 * dialog is created on first use and reused afterwards. For each of seven slots the small treasure
 * image is requested from the image loader, the collection id is stored as the slot view's tag,
 * and slots with an id above zero get the activity as click listener. A slot whose id equals the
 * current treasureId is selected through placeTreasureSlot, and a null list shows a toast instead
 * of the dialog.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.bean.PKCollectionReturnedValue;

import java.util.ArrayList;

class PKGroundActivity$7 implements Callback<ArrayList> {
    final PKGroundActivity activity;
    PKGroundActivity$7(final PKGroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCallback(ArrayList arrayList) {
        if (arrayList != null) {
            // The dialog is created only when none exists; releaseViews nulls it, so a load after
            // a fight builds a new one.
            if (activity.treasureDialog==null) {
                activity.treasureDialog = DialogFactory
                        .createDialogWithoutBounds(activity);
                activity.treasureDialog
                .setOnCancelListener(new PKGroundActivity$7$1(this));
            }
            // The list is read at indexes 0 through 6, so it needs at least seven entries or get
            // throws IndexOutOfBoundsException. A non-null drawable from loadDrawable is applied
            // at once; otherwise PKGroundActivity$7$2 fills the slot when loading completes.
            Drawable slotDrawable1 = activity.imageLoader
                    .loadDrawable("treasure_small_"
                            + ((PKCollectionReturnedValue) arrayList
                                    .get(0)).getCollectionId(),
                                    new PKGroundActivity$7$2(this));
            if (slotDrawable1 != null) {
                activity.slotImage1.setImageDrawable(slotDrawable1);
            }
            // The tag keeps the collection id as an Integer; onClick and placeTreasureSlot read it
            // back with an Integer cast.
            activity.slotImage1
            .setTag(((PKCollectionReturnedValue) arrayList
                    .get(0)).getCollectionId());
            // Slots with an id of 0 or less get no click listener, so empty slots cannot be
            // picked.
            if (((PKCollectionReturnedValue) arrayList
                    .get(0)).getCollectionId() > 0) {
                // Preselects the slot holding the treasure passed in the intent; index 0 places
                // slot_container at leftMargin 0*60+20 = 20.
                if (activity.treasureId == ((PKCollectionReturnedValue) arrayList
                        .get(0)).getCollectionId()) {

                    activity.placeTreasureSlot(activity.slotLayoutParams,
                            activity.treasureImage, activity.treasureDialog, 0,
                            (Integer) activity.slotImage1.getTag());
                }
                activity.slotImage1.setOnClickListener(activity);
            }

            // Second slot, list index 1: same steps with PKGroundActivity$7$3 as late image
            // callback; a match places slot_container at 1*60+20 = 80.
            Drawable slotDrawable2 = activity.imageLoader
                    .loadDrawable("treasure_small_"
                            + ((PKCollectionReturnedValue) arrayList
                                    .get(1)).getCollectionId(),
                                    new PKGroundActivity$7$3(this));
            if (slotDrawable2 != null) {
                activity.slotImage2.setImageDrawable(slotDrawable2);
            }
            activity.slotImage2
            .setTag(((PKCollectionReturnedValue) arrayList
                    .get(1)).getCollectionId());
            if (((PKCollectionReturnedValue) arrayList
                    .get(1)).getCollectionId() > 0) {
                if (activity.treasureId == ((PKCollectionReturnedValue) arrayList
                        .get(1)).getCollectionId()) {

                    activity.placeTreasureSlot(activity.slotLayoutParams,
                            activity.treasureImage, activity.treasureDialog, 1,
                            (Integer) activity.slotImage2.getTag());
                }
                activity.slotImage2.setOnClickListener(activity);
            }

            // Third slot, list index 2: same steps with PKGroundActivity$7$4; a match places
            // slot_container at 2*60+20 = 140.
            Drawable slotDrawable3 = activity.imageLoader
                    .loadDrawable("treasure_small_"
                            + ((PKCollectionReturnedValue) arrayList
                                    .get(2)).getCollectionId(),
                                    new PKGroundActivity$7$4(this));
            if (slotDrawable3 != null) {
                activity.slotImage3.setImageDrawable(slotDrawable3);
            }
            activity.slotImage3
            .setTag(((PKCollectionReturnedValue) arrayList
                    .get(2)).getCollectionId());
            if (((PKCollectionReturnedValue) arrayList
                    .get(2)).getCollectionId() > 0) {
                if (activity.treasureId == ((PKCollectionReturnedValue) arrayList
                        .get(2)).getCollectionId()) {

                    activity.placeTreasureSlot(activity.slotLayoutParams,
                            activity.treasureImage, activity.treasureDialog, 2,
                            (Integer) activity.slotImage3.getTag());
                }
                activity.slotImage3.setOnClickListener(activity);
            }

            // Fourth slot, list index 3: same steps with PKGroundActivity$7$5; a match places
            // slot_container at 3*60+20 = 200.
            Drawable slotDrawable4 = activity.imageLoader
                    .loadDrawable("treasure_small_"
                            + ((PKCollectionReturnedValue) arrayList
                                    .get(3)).getCollectionId(),
                                    new PKGroundActivity$7$5(this));
            if (slotDrawable4 != null) {
                activity.slotImage4.setImageDrawable(slotDrawable4);
            }
            activity.slotImage4
            .setTag(((PKCollectionReturnedValue) arrayList
                    .get(3)).getCollectionId());
            if (((PKCollectionReturnedValue) arrayList
                    .get(3)).getCollectionId() > 0) {
                if (activity.treasureId == ((PKCollectionReturnedValue) arrayList
                        .get(3)).getCollectionId()) {

                    activity.placeTreasureSlot(activity.slotLayoutParams,
                            activity.treasureImage, activity.treasureDialog, 3,
                            (Integer) activity.slotImage4.getTag());
                }
                activity.slotImage4.setOnClickListener(activity);
            }


            // Fifth slot, list index 4: same steps with PKGroundActivity$7$6; a match places
            // slot_container at 4*60+20 = 260.
            Drawable slotDrawable5 = activity.imageLoader
                    .loadDrawable("treasure_small_"
                            + ((PKCollectionReturnedValue) arrayList
                                    .get(4)).getCollectionId(),
                                    new PKGroundActivity$7$6(this));
            if (slotDrawable5 != null) {
                activity.slotImage5.setImageDrawable(slotDrawable5);
            }
            activity.slotImage5
            .setTag(((PKCollectionReturnedValue) arrayList
                    .get(4)).getCollectionId());
            if (((PKCollectionReturnedValue) arrayList
                    .get(4)).getCollectionId() > 0) {
                if (activity.treasureId == ((PKCollectionReturnedValue) arrayList
                        .get(4)).getCollectionId()) {

                    activity.placeTreasureSlot(activity.slotLayoutParams,
                            activity.treasureImage, activity.treasureDialog, 4,
                            (Integer) activity.slotImage5.getTag());
                }
                activity.slotImage5.setOnClickListener(activity);
            }

            // Sixth slot, list index 5: same steps with PKGroundActivity$7$7; a match places
            // slot_container at 5*60+20 = 320.
            Drawable slotDrawable6 = activity.imageLoader
                    .loadDrawable("treasure_small_"
                            + ((PKCollectionReturnedValue) arrayList
                                    .get(5)).getCollectionId(),
                                    new PKGroundActivity$7$7(this));
            if (slotDrawable6 != null) {
                activity.slotImage6.setImageDrawable(slotDrawable6);
            }
            activity.slotImage6
            .setTag(((PKCollectionReturnedValue) arrayList
                    .get(5)).getCollectionId());
            if (((PKCollectionReturnedValue) arrayList
                    .get(5)).getCollectionId() > 0) {
                if (activity.treasureId == ((PKCollectionReturnedValue) arrayList
                        .get(5)).getCollectionId()) {

                    activity.placeTreasureSlot(activity.slotLayoutParams,
                            activity.treasureImage, activity.treasureDialog, 5,
                            (Integer) activity.slotImage6.getTag());
                }
                activity.slotImage6.setOnClickListener(activity);
            }

            // Seventh slot, list index 6: same steps with PKGroundActivity$7$8; a match places
            // slot_container at 6*60+20 = 380.
            Drawable slotDrawable7 = activity.imageLoader
                    .loadDrawable("treasure_small_"
                            + ((PKCollectionReturnedValue) arrayList
                                    .get(6)).getCollectionId(),
                                    new PKGroundActivity$7$8(this));
            if (slotDrawable7 != null) {
                activity.slotImage7.setImageDrawable(slotDrawable7);
            }
            activity.slotImage7
            .setTag(((PKCollectionReturnedValue) arrayList
                    .get(6)).getCollectionId());
            if (((PKCollectionReturnedValue) arrayList
                    .get(6)).getCollectionId() > 0) {
                if (activity.treasureId == ((PKCollectionReturnedValue) arrayList
                        .get(6)).getCollectionId()) {

                    activity.placeTreasureSlot(activity.slotLayoutParams,
                            activity.treasureImage, activity.treasureDialog, 6,
                            (Integer) activity.slotImage7.getTag());
                }
                activity.slotImage7.setOnClickListener(activity);
            }

            // The content fills the dialog's width and is 190 pixels high.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT,190);
            // The same dialogView inflated in onClick is set as content on every load, and the
            // dialog is shown after any preselection has already cancelled it.
            activity.treasureDialog.setContentView(activity.dialogView, lp);
            activity.treasureDialog.show();
        } else {
            // A null list shows a long toast and no dialog.
            Toast.makeText(activity,
                    "对方暂时没有宝物可以抢夺",
                    Toast.LENGTH_LONG).show();
        }
    }

}
