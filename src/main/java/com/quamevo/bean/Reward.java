/*
 * Describes a reward item by id, with an optional count, name, attack, defense and value. Each
 * constructor fills a different subset and leaves the rest at 0 or null. A reader of a Reward
 * therefore cannot tell an unset field from a real zero; the constructor that built it decides
 * which getters carry data.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Reward implements Serializable {

  // 名称ID
  private int id;
  // 数量
  private int num;
  // 名称
  private String name;
  // 物品攻击+
  private int attack;
  private int defense;
  private int value;

  public Reward() {
    super();
  }

  /**
   * Sets only id and num; name stays null and attack, defense and value stay 0.
   */
  public Reward(int id, int num) {
    super();
    this.id = id;
    this.num = num;
  }

  /**
   * Sets id and name only. num stays 0 here, as it does in every constructor except the one taking
   * id and num.
   */
  public Reward(int id, String name) {
    super();
    this.id = id;
    this.name = name;
  }

  public Reward(int id, String name, int attack, int defense) {
    super();
    this.id = id;
    this.name = name;
    this.attack = attack;
    this.defense = defense;
  }

  /**
   * The only constructor that sets value; num stays 0.
   */
  public Reward(int id, String name, int attack, int defense, int value) {
    super();
    this.id = id;
    this.name = name;
    this.attack = attack;
    this.defense = defense;
    this.value = value;
  }

  public int getAttack() {
    return attack;
  }

  public int getDefense() {
    return defense;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getNum() {
    return num;
  }

  public int getValue() {
    return value;
  }

  public void setAttack(int attack) {
    this.attack = attack;
  }

  public void setDefense(int defense) {
    this.defense = defense;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
