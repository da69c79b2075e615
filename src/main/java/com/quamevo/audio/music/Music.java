/*
 * Wraps one MediaPlayer owned by a MusicManager; MusicFactory prepares the player before the
 * constructor sees it, so play can start at once. The master volume is read from the manager on
 * every play but not on resume, so a volume change reaches a paused track only at its next play.
 */
package com.quamevo.audio.music;

import android.content.Context;
import android.media.MediaPlayer;

import com.quamevo.audio.IAudioEntity;

import java.io.IOException;

/**
 * One background track on a MediaPlayer; reset switches the same player to another asset.
 */
public class Music implements IAudioEntity
{
    private final MusicManager mMusicManager;

    private final MediaPlayer mMediaPlayer;

    Music(MusicManager pMusicManager, MediaPlayer pMediaPlayer)
    {
        mMusicManager = pMusicManager;
        mMediaPlayer = pMediaPlayer;
    }

    public void play()
    {
        float volume = mMusicManager.getMasterVolume();
        mMediaPlayer.setVolume(volume, volume);
        mMediaPlayer.start();
    }

    public void pause()
    {
        // Guarded so a second pause, or one before play, never reaches the player.
        if (mMediaPlayer.isPlaying())
        {
            mMediaPlayer.pause();
        }
    }

    public void resume()
    {
        mMediaPlayer.start();
    }

    public void setLooping(boolean pLooping)
    {
        mMediaPlayer.setLooping(pLooping);
    }

    public void reset(Context pContext, String pAssetName) throws IOException
    {
        // reset returns the player to its idle state, which a new data source needs; setDataSource
        // then prepares it again before this method returns.
        mMediaPlayer.reset();
        MusicFactory.setDataSource(mMediaPlayer, pContext, pAssetName);
    }

    @Override
    public void release()
    {
        mMediaPlayer.release();
    }
}
