/*
 * Lets one manager free music and sounds alike through a single release call.
 */
package com.quamevo.audio;

/**
 * A music track or a sound held by an IAudioManager, which releases it in releaseAll.
 */
public interface IAudioEntity
{
    public void release();
}
