/*
 * Runnable started on its own thread by the loading-screen task; it fetches entry 6 of the
 * application's sound library, stores it in the activity's pkSound and plays it when present.
 */
package com.quamevo.android.activity;

import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;

class PKGroundActivity$10$1 implements Runnable {
    final PKGroundActivity$10 owner;
    PKGroundActivity$10$1(final PKGroundActivity$10 owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.activity.pkSound = (Sound) ((DefaultApplication) owner.activity.getApplication())
            .getSoundLibrary().get(6);
            if (owner.activity.pkSound != null) {
                owner.activity.pkSound.play();
            }
        
    }
}
