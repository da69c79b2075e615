/*
 * Holds three int counts returned together; the constructor sets them and setters can change them.
 * The class does not implement Serializable.
 */
package com.quamevo.bean;

public class RessignMemberReturnedValue {

  private int p;
  // /: 分配点数
  private int all;
  // /: 剩余点数,可分配点数
  private int leftPoint;

  /**
   * Arguments map one to one onto the fields in declaration order. All three are ints, so a
   * swapped pair compiles unnoticed.
   */
  public RessignMemberReturnedValue(int p, int all, int leftPoint) {
    this.p = p;
    this.all = all;
    this.leftPoint = leftPoint;
  }

  public int getAll() {
    return all;
  }

  public int getLeftPoint() {
    return leftPoint;
  }

  public int getP() {
    return p;
  }

  public void setAll(int all) {
    this.all = all;
  }

  public void setLeftPoint(int leftPoint) {
    this.leftPoint = leftPoint;
  }

  public void setP(int p) {
    this.p = p;
  }

}
