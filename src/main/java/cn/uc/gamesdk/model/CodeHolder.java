/*
 * Holds four int codes that are zero until their reset methods run; each reset assigns its own
 * fixed constant, and the getters only read back whatever value is currently stored.
 */
package cn.uc.gamesdk.model;

public final class CodeHolder {

	private int firstCode;
	private int secondCode;
	private int thirdCode;
	private int fourthCode;

	public int getFirstCode() {
		return this.firstCode;
	}

	public void resetFirstCode() {
		this.firstCode = 64531;
	}

	public int getSecondCode() {
		return this.secondCode;
	}

	public void resetSecondCode() {
		this.secondCode = 691;
	}

	public int getThirdCode() {
		return this.thirdCode;
	}

	public void resetThirdCode() {
		this.thirdCode = 2;
	}

	public int getFourthCode() {
		return this.fourthCode;
	}

	public void resetFourthCode() {
		this.fourthCode = 929;
	}
}
