/*
 * Mutable position in the pay flow: step picks one of five pages, sourceStep records the page it
 * came from and payType the chosen way. Serializable lets an instance go into a Bundle or Intent
 * extra.
 */
package cn.uc.gamesdk.core;

import java.io.Serializable;

/**
 * The pay page to show (0 ways, 1 cards, 2 card form, 3 result, 4 phone bill) and the page it came from.
 */
public final class ChargeStep implements Serializable {
	private int step;
	private int sourceStep;
	private int payType;

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setSourceStep(int sourceStep) {
		this.sourceStep = sourceStep;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}
}
