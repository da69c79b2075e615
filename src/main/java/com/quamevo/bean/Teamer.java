/*
 * Describes one team member with combat stats, a name, vocation and either a title or a slot
 * position, and sorts by attack. The first constructor sets position and uid but not attack,
 * defense or title. The other two constructors set attack, defense and title but leave position at
 * 0, and only the last of them also sets uid. toString prints the stats, vocation and name but not
 * uid, title or position.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Teamer implements Serializable, Comparable {

  private int attack;
  private int blood;
  private int defense;
  private int level;

  private String name;
  private int position;
  private String title;
  private String uid;

  private int vocation;

  public Teamer() {}


  /**
   * Leaves attack at 0, so all members built this way tie with each other when sorted by
   * compareTo.
   */
  public Teamer(int l, int b, String n, int v, String u, int p) {
    level = l;
    blood = b;
    name = n;
    vocation = v;
    uid = u;
    position = p;
  }

  /**
   * Takes level, attack, defense, blood and vocation as five adjacent ints, so a swapped argument
   * compiles silently. uid stays null and position stays 0.
   */
  public Teamer(String n, String t, int l, int a, int d, int b,int vocation) {
    name = n;
    title = t;
    level = l;
    attack = a;
    defense = d;
    blood = b;
    this.vocation = vocation;
  }

  public Teamer(String uid, String n, String t, int l, int a, int d, int b, int v) {
    this.uid = uid;
    name = n;
    title = t;
    level = l;
    attack = a;
    defense = d;
    blood = b;
    vocation = v;
  }

  /**
   * Sorts ascending by attack and compares instead of subtracting, so extreme values cannot
   * overflow. Attacks of 40 and 90 give -1, which places 40 first.
   */
  public int compareTo(Teamer t) {
    return attack > t.attack ? 1 : (attack < t.attack ? -1 : 0);
  }

  /**
   * Casts; an argument that is not a Teamer throws ClassCastException.
   */
  public int compareTo(Object o) {
    return compareTo((Teamer) o);
  }

  public int getAttack() {
    return attack;
  }

  public int getBlood() {
    return blood;
  }

  public int getDefense() {
    return defense;
  }

  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public int getPosition() {
    return position;
  }


  public String getTitle() {
    return title;
  }

  public String getUid() {
    return uid;
  }

  public int getVocation() {
    return vocation;
  }

  public void setAttack(int a) {
    attack = a;
  }

  public void setBlood(int b) {
    blood = b;
  }

  public void setDefense(int d) {
    defense = d;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPosition(int p) {
    position = p;
  }


  public void setTitle(String title) {
    this.title = title;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setVocation(int vocation) {
    this.vocation = vocation;
  }

  /**
   * Builds the text by string concatenation, so a null name prints as "null".
   */
  @Override
  public String toString() {
    return "Teamer [level=" + level + ", attack=" + attack + ", defense=" + defense + ", blood="
        + blood + ", vocation=" + vocation + ", name=" + name + "]";
  }
}
