/*
 * Holds a list of IAudioEntity objects and a master volume that starts at 1.0; the volume is only
 * stored and returned here.
 */
package com.quamevo.audio;

import java.util.ArrayList;

/**
 * Keeps the entities created for one manager and a master volume they play at; releaseAll frees
 * every entity and forgets it.
 */
public class BaseAudioManager implements IAudioManager
{
    protected final ArrayList<IAudioEntity> mAudioEntities = new ArrayList<IAudioEntity>();

    protected float mMasterVolume = 1.0f;

    @Override
    public void add(IAudioEntity pAudioEntity)
    {
        mAudioEntities.add(pAudioEntity);
    }

    @Override
    public float getMasterVolume()
    {
        return mMasterVolume;
    }

    @Override
    public void releaseAll()
    {
        for (IAudioEntity entity : mAudioEntities)
        {
            // Entities are released in the order they were added, and the list is emptied
            // afterwards, so a second releaseAll does nothing; an entity added twice is released
            // twice.
            entity.release();
        }
        mAudioEntities.clear();
    }

    @Override
    public void setMasterVolume(float pMasterVolume)
    {
        mMasterVolume = pMasterVolume;
    }
}
