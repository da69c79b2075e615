/*
 * Describes one row of a ranking with a uid, username, level, vocation, attack and value, and
 * sorts by its rank number. Sorting goes through the untyped compareTo, which casts and delegates
 * to the typed overload. All fields can be changed through setters after construction.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class RankItem implements Serializable, Comparable {

  private int attack;
  private int level;
  private int ranknum;
  private int uid;
  private String username;
  private int value;
  /*
   * 职业
   */
  private int vocation;

  /**
   * Takes vocation before level and attack before value. Apart from username all arguments are
   * ints, so a swapped pair compiles without error.
   */
  public RankItem(int ranknum, int uid, int vocationnumber, int lev, String username,
      int attackValue, int value) {
    super();
    vocation = vocationnumber;
    this.ranknum = ranknum;
    this.uid = uid;
    level = lev;
    this.username = username;
    attack = attackValue;
    this.value = value;
  }

  /**
   * Sorts ascending by ranknum, so ranks 1, 3 and 2 come out as 1, 2, 3. Equal ranks give 0, which
   * keeps their input order under a stable sort such as Collections.sort.
   */
  public int compareTo(RankItem rankItem) {
    return ranknum > rankItem.getRanknum() ? 1 : (ranknum == rankItem.getRanknum() ? 0 : -1);
  }

  /**
   * Casts, so a sorted list that mixes RankItem with other types throws ClassCastException.
   */
  @Override
  public int compareTo(Object o) {
    return compareTo((RankItem) o);
  }

  public int getAttack() {
    return attack;
  }

  public int getLevel() {
    return level;
  }

  public int getRanknum() {
    return ranknum;
  }

  public int getUid() {
    return uid;
  }

  public String getUsername() {
    return username;
  }

  public int getValue() {
    return value;
  }

  public int getVocation() {
    return vocation;
  }

  public void setAttack(int a) {
    attack = a;
  }

  public void setLevel(int l) {
    level = l;
  }

  public void setRanknum(int ranknum) {
    this.ranknum = ranknum;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setValue(int v) {
    value = v;
  }

  public void setVocation(int v) {
    vocation = v;
  }

}
