/*
 * Holds the id SoundPool.load returned and fetches the pool and master volume from its
 * SoundManager on each call.
 */
package com.quamevo.audio.sound;

import com.quamevo.audio.IAudioEntity;

/**
 * One sound loaded into the SoundPool of its SoundManager.
 */
public class Sound implements IAudioEntity
{
    private final SoundManager mSoundManager;

    private final int mSoundID;

    Sound(SoundManager pSoundManager, int pSoundID)
    {
        mSoundManager = pSoundManager;
        mSoundID = pSoundID;
    }

    public void play()
    {
        float volume = mSoundManager.getMasterVolume();
        // Priority 1, loop 0 for a single play, rate 1.0; the same master volume goes to both
        // channels.
        mSoundManager.getSoundPool().play(mSoundID, volume, volume, 1, 0, 1.0f);
    }

    @Override
    public void release()
    {
        mSoundManager.getSoundPool().unload(mSoundID);
    }
}
