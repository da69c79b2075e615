/*
 * Creates prepared MediaPlayers for asset files and registers each Music with its manager so
 * releaseAll can free it. setDataSource is shared with Music.reset, so new and switched tracks
 * take the same open, hand-over, close and prepare steps.
 */
package com.quamevo.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Builds Music from the assets under the base path set at start ("music/").
 */
public class MusicFactory
{
    /**
     * Empty until setAssetBasePath runs; names are joined as plain text, so "music/" plus
     * "theme.ogg" opens "music/theme.ogg", and the base path must end with a slash.
     */
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath)
    {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetName) throws IOException
    {
        MediaPlayer mediaPlayer = new MediaPlayer();
        setDataSource(mediaPlayer, pContext, pAssetName);
        Music music = new Music(pMusicManager, mediaPlayer);
        pMusicManager.add(music);
        return music;
    }

    static void setDataSource(MediaPlayer pMediaPlayer, Context pContext, String pAssetName) throws IOException
    {
        AssetFileDescriptor descriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetName);
        try
        {
            pMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        }
        finally
        {
            descriptor.close();
        }
        // The descriptor is already closed because the player has taken the source; prepare runs
        // synchronously and throws IOException when the data cannot be read.
        pMediaPlayer.prepare();
    }
}
