/*
 * Bundles a ranking result: a status code, the caller's own position and the list of ranked
 * entries. The list is a raw ArrayList that is stored and returned as the same reference, so its
 * element type is not checked.
 */
package com.quamevo.bean;

import java.util.ArrayList;

public class Rank {

  /*
   * 状态标志
   */
  private int status;
  /*
   * 我排名第几
   */
  private int position;
  /*
   * 排行榜中的玩家
   */
  private ArrayList rankItem;

  public Rank(int sta, int posi, ArrayList par) {
    this.status = sta;
    this.position = posi;
    this.rankItem = par;
  }

  /**
   * Sets only the list; status and position stay 0 until their setters are called.
   */
  public Rank(ArrayList rankItem) {

    this.rankItem = rankItem;
  }

  public int getPosition() {
    return position;
  }

  public ArrayList getRankItem() {
    return rankItem;
  }

  public int getStatus() {
    return status;
  }

  public void setPosition(int p) {
    this.position = p;
  }

  public void setRankItem(ArrayList r) {
    this.rankItem = r;
  }

  public void setStatus(int s) {
    this.status = s;
  }

}
