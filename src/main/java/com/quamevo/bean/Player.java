/*
 * Holds one player's combat and identity figures as a serializable object that sorts by its order
 * field. Callers fill it through one of the constructors or the setters. Sorting through the raw
 * Comparable interface goes through the untyped compareTo, which casts and hands off to the typed
 * overload. Each constructor sets a different subset of fields, and anything not passed stays at
 * the Java default of 0 or null. Blood, defence, dateline and safedel are set only through
 * setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Player implements Serializable, Comparable {

  protected int attack;
  protected int blood;
  protected int dateline;
  protected int defence;
  protected int defensep;
  protected int level;
  protected String name;
  protected int vocation;
  protected String uid;

  protected int safedel;

  protected int order;
  /**
   * Unlike the other fields this one is private, so subclasses reach it only through getValue and
   * setValue, and the eight-argument constructor is the only one that sets it.
   */
  private int value;

  /**
   * Leaves every field at its default of 0 or null, for code that fills the object through
   * setters.
   */
  public Player() {

  }

  public Player(String n, int l, int a, int v, String u, int d) {
    this.name = n;
    this.level = l;
    this.attack = a;
    this.vocation = v;
    this.uid = u;
    this.defensep = d;
  }

  /**
   * Leaves attack, defensep, order and value at 0, so a player built this way sorts as order 0 and
   * ties with every other player whose order is 0.
   */
  public Player(String n, int l, int v, String u) {
    this.name = n;
    this.level = l;
    this.vocation = v;
    this.uid = u;
  }

  public Player(String n, int l, int a, int v, String u, int d, int order, int value) {
    this.name = n;
    this.level = l;
    this.attack = a;
    this.vocation = v;
    this.uid = u;
    this.defensep = d;
    this.order = order;
    this.value = value;
  }

  /**
   * Sorts ascending by order and compares explicitly instead of subtracting. For orders 2 and 5
   * this returns -1, so the player with order 2 sorts first, and equal orders give 0. A null
   * argument throws NullPointerException at getOrder.
   */
  public int compareTo(Player player) {
    return order > player.getOrder() ? 1 : (order == player.getOrder() ? 0 : -1);
  }

  /**
   * Bridge used by sorting through the raw Comparable interface; any argument that is not a Player
   * fails with ClassCastException at the cast.
   */
  public int compareTo(Object o) {
    return compareTo((Player) o);
  }

  public int getAttack() {
    return attack;
  }

  public int getBlood() {
    return blood;
  }

  public int getDateline() {
    return dateline;
  }

  public int getDefence() {
    return defence;
  }

  public int getDefensep() {
    return defensep;
  }

  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public int getOrder() {
    return order;
  }

  public int getSafedel() {
    return safedel;
  }

  public String getUid() {
    return uid;
  }

  public int getValue() {
    return value;
  }

  public int getVocation() {
    return vocation;
  }

  public void setAttack(int attack) {
    this.attack = attack;
  }

  public void setBlood(int blood) {
    this.blood = blood;
  }

  public void setDateline(int dateline) {
    this.dateline = dateline;
  }

  public void setDefence(int defence) {
    this.defence = defence;
  }

  public void setDefensep(int defensep) {
    this.defensep = defensep;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setSafedel(int safedel) {
    this.safedel = safedel;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public void setVocation(int vocation) {
    this.vocation = vocation;
  }



}
