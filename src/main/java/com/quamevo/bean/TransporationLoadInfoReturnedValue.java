/*
 * Gathers the load information in one serializable object. It holds the current coin, a skill
 * string, the ore list, one collection entry, the car list, several int counts and flags, and a
 * tips string. It is filled either all at once by the eleven-argument constructor, or field by
 * field through setters after the no-argument constructor. The two lists are raw ArrayLists stored
 * and returned by reference, so editing a list obtained from a getter changes this object's
 * contents.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransporationLoadInfoReturnedValue implements Serializable {

  private int carid;
  private int currentCoin;
  private int detect;
  private int itemNum;
  private String tips;
  private int up;
  private ArrayList transporationLoadCarItems;
  private TransporationLoadCollection transporationLoadCollection;
  private ArrayList transporationLoadOres;


  /**
   * Set only by the full constructor or by setNocar; it stays 0 after the no-argument constructor.
   */
  private int nocar;

  private String skill;
  /**
   * Leaves every int at 0 and every reference null, so the list and collection getters return null
   * until their setters run.
   */
  public TransporationLoadInfoReturnedValue() {
	  
  }
  /**
   * Parameter order differs from field order. After the car list come up, detect, carid, nocar and
   * itemNum as five adjacent ints, so a swapped pair compiles silently; tips comes last.
   */
  public TransporationLoadInfoReturnedValue(int currentCoin, String skill,
      ArrayList transporationLoadOres, TransporationLoadCollection transporationLoadCollection,
      ArrayList transporationLoadCarItems, int up, int detect, int carid, int nocar, int itemNum,
      String tips) {
    super();
    this.currentCoin = currentCoin;
    this.skill = skill;
    this.transporationLoadOres = transporationLoadOres;
    this.transporationLoadCollection = transporationLoadCollection;
    this.transporationLoadCarItems = transporationLoadCarItems;
    this.up = up;
    this.detect = detect;
    this.carid = carid;
    this.nocar = nocar;
    this.itemNum = itemNum;
    this.tips = tips;
  }

  public int getCarid() {
    return carid;
  }

  public int getCurrentCoin() {
    return currentCoin;
  }

  public int getDetect() {
    return detect;
  }

  public int getItemNum() {
    return itemNum;
  }

  public int getNocar() {
    return nocar;
  }

  public String getSkill() {
    return skill;
  }

  public String getTips() {
    return tips;
  }

  /**
   * Returns the stored list itself rather than a copy, with an unchecked raw element type.
   */
  public ArrayList getTransporationLoadCarItems() {
    return transporationLoadCarItems;
  }

  public TransporationLoadCollection getTransporationLoadCollection() {
    return transporationLoadCollection;
  }

  public ArrayList getTransporationLoadOres() {
    return transporationLoadOres;
  }

  public int getUp() {
    return up;
  }

  public void setCarid(int carid) {
    this.carid = carid;
  }

  public void setCurrentCoin(int currentCoin) {
    this.currentCoin = currentCoin;
  }

  public void setDetect(int detect) {
    this.detect = detect;
  }

  public void setItemNum(int itemNum) {
    this.itemNum = itemNum;
  }

  public void setNocar(int nocar) {
    this.nocar = nocar;
  }

  public void setSkill(String skill) {
    this.skill = skill;
  }

  public void setTips(String tips) {
    this.tips = tips;
  }

  public void setTransporationLoadCarItems(ArrayList transporationLoadCarItems) {
    this.transporationLoadCarItems = transporationLoadCarItems;
  }

  public void setTransporationLoadCollection(TransporationLoadCollection transporationLoadCollection) {
    this.transporationLoadCollection = transporationLoadCollection;
  }

  public void setTransporationLoadOres(ArrayList transporationLoadOres) {
    this.transporationLoadOres = transporationLoadOres;
  }

  public void setUp(int up) {
    this.up = up;
  }

}
