/*
 * Bundles what is returned when preparing a rob. It holds a status, an up count, the car list, a
 * Player, an attack figure with its attackup counterpart, and an upticket count. All of them are
 * set in the constructor.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransporationRobPrepareReturnedValue implements Serializable {

  private int attack;
  private int attackup;
  /**
   * Held by reference, so changes made to the Player elsewhere show through getPlayer.
   */
  private Player player;
  private int status;
  private int up;

  private ArrayList transporationLoadCarItems;
  private int upticket;

  /**
   * Takes up before the list and the Player, then attack, attackup and upticket as three adjacent
   * ints that a swap would mix up silently.
   */
  public TransporationRobPrepareReturnedValue(int status, int up, ArrayList items, Player player,
      int attack, int attackup, int upticket) {
    this.status = status;
    this.up = up;
    transporationLoadCarItems = items;
    this.player = player;
    this.attack = attack;
    this.attackup = attackup;
    this.upticket = upticket;
  }

  public int getAttack() {
    return attack;
  }

  public int getAttackup() {
    return attackup;
  }

  public Player getPlayer() {
    return player;
  }

  public int getStatus() {
    return status;
  }

  public ArrayList getTransporationLoadCarItems() {
    return transporationLoadCarItems;
  }

  public int getUp() {
    return up;
  }

  public int getUpticket() {
    return upticket;
  }

  public void setAttack(int attack) {
    this.attack = attack;
  }

  public void setAttackup(int attackup) {
    this.attackup = attackup;
  }

  public void setPlayer(Player player) {
    this.player = player;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTransporationLoadCarItems(ArrayList items) {
    transporationLoadCarItems = items;
  }

  public void setUp(int up) {
    this.up = up;
  }

  public void setUpticket(int upticket) {
    this.upticket = upticket;
  }
}
