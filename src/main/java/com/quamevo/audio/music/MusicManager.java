/*
 * Music manager that inherits all of its behavior from BaseAudioManager unchanged.
 */
package com.quamevo.audio.music;

import com.quamevo.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager
{
}
