/*
 * Describes one ore option by id, level, name, a coin amount kept as text, a ticket count and an
 * open value. Ores sort by id, ascending.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransporationLoadOre implements Serializable, Comparable {

  private String coin;
  private int id;
  private int level;
  private String name;
  private int open;
  private int ticket;

  /**
   * coin is a String while ticket and open are ints. Those last two are adjacent ints, so swapping
   * them compiles without error.
   */
  public TransporationLoadOre(int id, int level, String name, String coin, int ticket, int open) {
    this.id = id;
    this.level = level;
    this.name = name;
    this.coin = coin;
    this.ticket = ticket;
    this.open = open;
  }

  /**
   * Sorts ascending by id: ids 4, 1 and 2 come out as 1, 2, 4, and equal ids give 0.
   */
  public int compareTo(TransporationLoadOre ore) {
    return id > ore.getId() ? 1 : (id < ore.getId() ? -1 : 0);
  }

  /**
   * Casts, so an element that is not an ore throws ClassCastException during sorting.
   */
  public int compareTo(Object o) {
    return compareTo((TransporationLoadOre) o);
  }

  public String getCoin() {
    return coin;
  }

  public int getId() {
    return id;
  }

  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public int getOpen() {
    return open;
  }

  public int getTicket() {
    return ticket;
  }

  public void setCoin(String coin) {
    this.coin = coin;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOpen(int open) {
    this.open = open;
  }

  public void setTicket(int ticket) {
    this.ticket = ticket;
  }
}
