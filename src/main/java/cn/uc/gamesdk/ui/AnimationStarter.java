/*
 * Runnable that starts the given LoadingDialog's spinner animation; LoadingDialog.show posts it
 * through a Handler after a short delay.
 */
package cn.uc.gamesdk.ui;

final class AnimationStarter implements Runnable {
	final LoadingDialog dialog;

	AnimationStarter(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		dialog.spinnerAnimation.start();
	}
}
