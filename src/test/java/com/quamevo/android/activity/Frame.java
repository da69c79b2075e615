/*
 * Brings a test into the game frame with no dialog left open, then reads back the latest dialog
 * and toast that Robolectric's shadows recorded. Call enter first, and call the readers after the
 * step that raised the dialog or toast.
 */
package com.quamevo.android.activity;

import android.app.Dialog;

import com.quamevo.host.Host;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Test helper for the game frame's child screens: into the frame; the latest dialog and toast. */
public final class Frame {

	private Frame() {
	}

	/** Into the game as Host.enterGame does and past the day's announcement and check-in. */
	public static Host enter() throws IOException {
		Host host = Host.enterGame();
		// Backs out of every dialog that Host.enterGame leaves stacked, and stops only once
		// topDialog is null.
		while (host.topDialog() != null) {
			host.back();
		}
		return host;
	}

	/** The latest dialog shown, while it still shows. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog that was shown and then dismissed still counts as the latest one, so isShowing
		// is what lets a test assert that a popup closed.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
