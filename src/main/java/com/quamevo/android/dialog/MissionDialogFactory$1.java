/*
 * No-op cancel listener that createPeopleNotEnoughDialog installs, so cancelling that dialog runs
 * no cleanup of its own.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;

final class MissionDialogFactory$1
	implements DialogInterface.OnCancelListener
{

	final public void onCancel(final DialogInterface dialog)
	{
		return;
	}//method onCancel



}//class
