package com.quamevo.bean;

import java.io.Serializable;

/**
 * Serializable result of buying arena attempts: a result code plus times, more and maxtimes
 * counters, each taken from the four-argument constructor and exposed through getters and setters.
 */
public class ArenaBuyTimesReturnedValue implements Serializable {
	private int result;
	private int times;
	private int more;
	private int maxtimes;

	public ArenaBuyTimesReturnedValue(int result, int times, int more,
			int maxtimes) {
		super();
		this.result = result;
		this.times = times;
		this.more = more;
		this.maxtimes = maxtimes;
	}

	public int getMaxtimes() {
		return maxtimes;
	}

	public int getMore() {
		return more;
	}

	public int getResult() {
		return result;
	}

	public int getTimes() {
		return times;
	}

	public void setMaxtimes(int maxtimes) {
		this.maxtimes = maxtimes;
	}

	public void setMore(int more) {
		this.more = more;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTimes(int times) {
		this.times = times;
	}
}
