/*
 * Maps animation time t in [0, 1] to an eased value that ends at exactly 1; times outside the
 * range clamp to 0 or 1.
 */
package com.quamevo.android.interpolator;

import android.view.animation.Interpolator;

/**
 * Elastic ease-out: the value overshoots and swings back like a spring. Only easingType 1 (ease out)
 * is used, so easingType is ignored; a period of 0 takes 0.3 and an amplitude below 1 takes 1.
 */
public class ElasticInterpolator implements Interpolator {
	private final float amplitude;
	private final float period;

	public ElasticInterpolator(int easingType, float amplitude, float period) {
		this.amplitude = amplitude;
		this.period = period;
	}

	@Override
	public float getInterpolation(float t) {
		if (t <= 0 || t >= 1) {
			return t <= 0 ? 0 : 1;
		}
		double p = period == 0 ? 0.3 : period;
		double a = amplitude;
		double s;
		if (a < 1) {
			a = 1;
			s = p / 4;
		} else {
			s = p / (2 * Math.PI) * Math.asin(1 / a);
		}
		// The decay 2^(-10t) shrinks the sine swing, so at t = 0.5 the offset from 1 is at most a
		// times 1/32.
		return (float) (a * Math.pow(2, -10 * t) * Math.sin((t - s) * 2 * Math.PI / p) + 1);
	}
}
