/*
 * Compares both sides' holdings of one collection item: own count, opponent's count, name, id and
 * star grade. Unlike its neighbours it is not Serializable.
 */
package com.quamevo.bean;

public class PKCollectionReturnedValue {
	private int myOwnedNum;// 自己已拥有的收集品数
	private String collectionName;// 收集品名称
	private int collectionId;// 收集品ID
	private int otherOwnedNum;// 对方已拥有的收集品数
	private int star; // 收集品等级

	/**
	 * Argument order differs from field order: collectionId comes last, after star. The ints
	 * myOwnedNum, otherOwnedNum, star and collectionId are easy to swap without a compile error.
	 */
	public PKCollectionReturnedValue(int myOwnedNum, String collectionName,
			int otherOwnedNum, int star, int collectionId) {
		super();
		this.myOwnedNum = myOwnedNum;
		this.collectionName = collectionName;
		this.otherOwnedNum = otherOwnedNum;
		this.star = star;
		this.collectionId = collectionId;
	}

	public int getCollectionId() {
		return collectionId;
	}

	public String getCollectionName() {
		return collectionName;
	}

	public int getMyOwnedNum() {
		return myOwnedNum;
	}

	public int getOtherOwnedNum() {
		return otherOwnedNum;
	}

	public int getStar() {
		return star;
	}

	public void setCollectionId(int collectionId) {
		this.collectionId = collectionId;
	}

	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

	public void setMyOwnedNum(int myOwnedNum) {
		this.myOwnedNum = myOwnedNum;
	}

	public void setOtherOwnedNum(int otherOwnedNum) {
		this.otherOwnedNum = otherOwnedNum;
	}

	public void setStar(int star) {
		this.star = star;
	}

	@Override
	public String toString() {
		// Lists all five fields, in declaration order.
		return "PKCollectionReturnedValue [myOwnedNum=" + myOwnedNum
				+ ", collectionName=" + collectionName + ", collectionId="
				+ collectionId + ", otherOwnedNum=" + otherOwnedNum
				+ ", star=" + star + "]";
	}



}
