/*
 * Owns one SoundPool on the music stream with a caller-chosen stream limit (5 by default), hands
 * it out only within the package, and releases it after the base manager's own releaseAll.
 */
package com.quamevo.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

import com.quamevo.audio.BaseAudioManager;

/**
 * 该类负责A）创建/释放 SoundPool和 B）设置最大音频通道。
     最大通道数量将决定在任何特定时间播放的最大声音。
 */
public class SoundManager extends BaseAudioManager
{

	private final SoundPool soundPool;

	/**
	 * 创建音频管理器，最大通道数设置为 5
	 */
	public SoundManager()
	{
		this( 5 );
	}

	/**
	 * 创建音频管理器
	 *
	 * @param maxStreams
	 *            同时可以播放的最大声音
	 */
	public SoundManager( int maxStreams )
	{
		// The last argument, 0, is the SoundPool constructor's sample-rate conversion quality, for
		// which 0 is the default.
		soundPool = new SoundPool( maxStreams, AudioManager.STREAM_MUSIC, 0 );
	}

	final SoundPool getSoundPool()
	{
		return soundPool;
	}

	/**
	 * 释放 soundPool，以及所有已加载声音的内存。
	 */
	@Override
	public void releaseAll()
	{
		super.releaseAll();
		soundPool.release();
	}

}
