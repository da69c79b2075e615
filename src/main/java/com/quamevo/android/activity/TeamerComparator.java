/*
 * Compares teamers by subtracting positions, so sorting gives ascending order: positions 3 and 1
 * give 2, which puts 1 first.
 */
package com.quamevo.android.activity;

import com.quamevo.bean.Teamer;

import java.util.Comparator;

/**
 * Orders the fight team by position, the key the server lists each teamer under, so slot 1 holds
 * position 1.
 */
class TeamerComparator implements Comparator<Teamer> {
	final BossInfoCallback callback;

	TeamerComparator(BossInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public int compare(Teamer first, Teamer second) {
		return first.getPosition() - second.getPosition();
	}
}
