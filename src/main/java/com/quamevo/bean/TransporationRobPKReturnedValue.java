/*
 * Returns the result of a rob PK. It holds a status, a type, an item name and id, a value, a count
 * of times, a Reward, a raw list of collection objects and an ore level. All of these are set in
 * one constructor and exposed through getters and setters.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransporationRobPKReturnedValue implements Serializable {
  /**
   * Raw list, so its element type is not checked; the getter returns this same list.
   */
  private ArrayList collectionObjects;
  private String itemName;

  private int itemid;
  private int orelevel;
  private Reward reward;
  private int status;
  private int times;
  private int type;
  private int value;

  /**
   * The list argument is stored as collectionObjects by reference. reward may be any Reward,
   * including one built by a constructor that leaves num or value at 0.
   */
  public TransporationRobPKReturnedValue(int status, int type, String itemName, int value,
      int times, int itemid, Reward reward, ArrayList list, int orelevel) {
    this.status = status;
    this.type = type;
    this.itemName = itemName;
    this.value = value;
    this.times = times;
    this.itemid = itemid;
    this.reward = reward;
    collectionObjects = list;
    this.orelevel = orelevel;
  }

  public ArrayList getCollectionObjects() {
    return collectionObjects;
  }

  public String getItemName() {
    return itemName;
  }

  public int getItemid() {
    return itemid;
  }

  public int getOrelevel() {
    return orelevel;
  }

  public Reward getReward() {
    return reward;
  }

  public int getStatus() {
    return status;
  }

  public int getTimes() {
    return times;
  }

  public int getType() {
    return type;
  }

  public int getValue() {
    return value;
  }

  public void setCollectionObjects(ArrayList collectionObjects) {
    this.collectionObjects = collectionObjects;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public void setItemid(int itemid) {
    this.itemid = itemid;
  }

  public void setOrelevel(int orelevel) {
    this.orelevel = orelevel;
  }

  public void setReward(Reward reward) {
    this.reward = reward;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTimes(int times) {
    this.times = times;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setValue(int value) {
    this.value = value;
  }

}
