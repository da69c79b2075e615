/*
 * Result callback for useItem that acts on the returned code. Code 1 resets the user's task
 * counters, calls changeTopUserInfo and cancels the dialog. Code 3 shows a toast and cancels.
 * Codes -1 and 2 leave the dialog open and play sound 2, and -1 also shows a toast. Any other code
 * does nothing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;

final class MissionDialogFactory$2$3
	implements Callback<Integer>
{

	final private BaseActivity activity;
	final private Dialog dialog;
	
	MissionDialogFactory$2$3 (final MissionDialogFactory$2 outer, final BaseActivity activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}//constructor 

	final public void onCallback(final Integer result)
	{
		switch (result.intValue())
		{
			case 1:
				// The sound library may hold no entry at this key, so play() is guarded by a null
				// check.
				Sound sound = (Sound)((DefaultApplication)(activity.getApplication())).getSoundLibrary().get(9);
				if (sound != null) {
					sound.play();
				}
				((DefaultApplication)(activity.getApplication())).getCurrentUser().getUserNetInfo().setLeftTaskTime(0);
				((DefaultApplication)(activity.getApplication())).getCurrentUser().getUserNetInfo().setTaskp(((DefaultApplication)(activity.getApplication())).getCurrentUser().getUserNetInfo().getAlltaskp());
				// Left task time is set to 0 and taskp to alltaskp (for example, 2 of 10 becomes
				// 10 of 10) before changeTopUserInfo redraws from those values.
				activity.changeTopUserInfo();
				Toast.makeText(activity, "使用\"猎人号角\"成功，探险人员全部恢复！", Toast.LENGTH_SHORT).show();
				this.dialog.cancel();
				break;
			
			case 3:
				Toast.makeText(activity, "探险人员已经是满的，无需使用", Toast.LENGTH_LONG).show();
				this.dialog.cancel();
				break;

			// There is no break: after its toast, -1 falls into case 2 and plays the same sound.
			case -1:
				Toast.makeText(activity, "您还没有\"猎人号角\"", Toast.LENGTH_SHORT).show();
			case 2:
				sound = (Sound)((DefaultApplication)(activity.getApplication())).getSoundLibrary().get(2);
				if (sound != null) {
					sound.play();
				}
				break;
		}//switch
	}//method onCallback




}//class
