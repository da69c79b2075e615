/*
 * Serializable record that describes a resource by description, size and date. All three are kept
 * as strings exactly as passed, so no parsing or range check happens here. The constructor takes
 * them in the order description, size, date.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Resource implements Serializable {

  private String description;
  private String size;
  private String date;

  public Resource(String des, String s, String d) {
    description = des;
    size = s;
    date = d;
  }

  public String getDate() {
    return date;
  }

  public String getDescription() {
    return description;
  }

  public String getSize() {
    return size;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setSize(String size) {
    this.size = size;
  }

}
