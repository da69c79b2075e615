/*
 * Contract for audio managers: add entities, get or set a master volume, release all.
 */
package com.quamevo.audio;

public interface IAudioManager
{
    public void add(IAudioEntity pAudioEntity);

    public float getMasterVolume();

    public void releaseAll();

    public void setMasterVolume(float pMasterVolume);
}
