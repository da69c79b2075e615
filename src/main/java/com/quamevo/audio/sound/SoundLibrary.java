/*
 * Narrows the base library to Sound items and calls release on each sound before it leaves the
 * map, one at a time through remove or all at once.
 */
package com.quamevo.audio.sound;

/**
 * 该库管理着游戏的所有声音。
 */
public class SoundLibrary extends Library {
	@Override
	public Sound get(int id) {
		return (Sound) super.get(id);
	}

	@Override
	public void remove(int id) {
		((Sound) mItems.get(id)).release();
		super.remove(id);
	}

	/**
	 * 从库中释放所有声音
	 */
	public void releaseAllSounds() {
		for (int i = 0; i < mItems.size(); i++) {
			((Sound) mItems.valueAt(i)).release();
		}
		mItems.clear();
	}
}
