/*
 * Opens an asset under the base path, loads it into the manager's SoundPool and registers the
 * resulting Sound so releaseAll can unload it.
 */
package com.quamevo.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/**
 * Loads Sounds from the assets under the base path set at start ("sound/").
 */
public class SoundFactory
{
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath)
    {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetName) throws IOException
    {
        AssetFileDescriptor descriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetName);
        // SoundPool loads asynchronously: the id comes back at once, but a play before decoding
        // ends may stay silent.
        int soundID = pSoundManager.getSoundPool().load(descriptor, 1);
        descriptor.close();
        Sound sound = new Sound(pSoundManager, soundID);
        pSoundManager.add(sound);
        return sound;
    }
}
