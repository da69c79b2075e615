/*
 * Mutable holder of five separate card counts, card1 through card5, set together by the
 * constructor. They are kept in distinct fields rather than an array, so code that walks them must
 * call each getter by name.
 */
package com.quamevo.bean;

public class EventCardGeted {// 卡
	private int card1;
	private int card2;
	private int card3;
	private int card4;
	private int card5;

	public EventCardGeted(int card1, int card2, int card3, int card4, int card5) {
		this.card1 = card1;
		this.card2 = card2;
		this.card3 = card3;
		this.card4 = card4;
		this.card5 = card5;
	}


	public int getCard1() {
		return card1;
	}

	public int getCard2() {
		return card2;
	}

	public int getCard3() {
		return card3;
	}

	public int getCard4() {
		return card4;
	}

	public int getCard5() {
		return card5;
	}

	public void setCard1(int card1) {
		this.card1 = card1;
	}

	public void setCard2(int card2) {
		this.card2 = card2;
	}

	public void setCard3(int card3) {
		this.card3 = card3;
	}

	public void setCard4(int card4) {
		this.card4 = card4;
	}

	public void setCard5(int card5) {
		this.card5 = card5;
	}
	

}
