/*
 * Describes one server by id, name, address, status and whether it is selected. Servers sort with
 * higher ids first.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Server implements Serializable, Comparable {

  private String address;
  private int id;
  private String name;
  private boolean selected;
  private int status;

  public Server(int id, String name, String address, int selected, int status) {
    this.id = id;
    this.name = name;
    this.address = address;
    // The constructor takes selected as an int and keeps only whether it is positive: 1 becomes
    // true, while 0 and -1 both become false.
    this.selected = (selected > 0);
    this.status = status;
  }

  /**
   * Sorts descending by id: for ids 3 and 7 this returns 1, so 7 sorts before 3. Equal ids give 0.
   */
  public int compareTo(Server server) {
    return id < server.id ? 1 : (id > server.id ? -1 : 0);
  }

  /**
   * Casts, so an element that is not a Server throws ClassCastException during sorting.
   */
  public int compareTo(Object o) {
    return compareTo((Server) o);
  }

  public String getAddress() {
    return address;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getStatus() {
    return status;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
