package com.quamevo.android.interpolator;

import android.view.animation.Interpolator;

/**
 * Elastic easing: the value overshoots and swings back like a spring. easingType 0 eases in,
 * 1 eases out, 2 both; a period of 0 takes 0.3 and an amplitude below 1 takes 1.
 */
public class ElasticInterpolator implements Interpolator {
	public static final int EASE_IN = 0;
	public static final int EASE_OUT = 1;
	public static final int EASE_IN_OUT = 2;

	private final int easingType;
	private final float amplitude;
	private final float period;

	public ElasticInterpolator(int easingType, float amplitude, float period) {
		this.easingType = easingType;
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
		switch (easingType) {
		case EASE_IN:
			return (float) in(t, a, p, s);
		case EASE_IN_OUT:
			return (float) (t < 0.5 ? in(2 * t, a, p, s) / 2 : 0.5 + out(2 * t - 1, a, p, s) / 2);
		default:
			return (float) out(t, a, p, s);
		}
	}

	private static double in(double t, double a, double p, double s) {
		return -a * Math.pow(2, 10 * (t - 1)) * Math.sin((t - 1 - s) * 2 * Math.PI / p);
	}

	private static double out(double t, double a, double p, double s) {
		return a * Math.pow(2, -10 * t) * Math.sin((t - s) * 2 * Math.PI / p) + 1;
	}
}
