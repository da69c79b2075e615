/*
 * Pairs an image id with a description string, and the constructor takes the id first. The class
 * has the same shape as TransportationBuguaInfoItem, whose text field is named info instead. The
 * two are separate types, so neither can be used in place of the other.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransporationBuguaInfoItem implements Serializable {

  private String description;
  private int imageId;

  public TransporationBuguaInfoItem(int imageId,String description) {
    super();
    this.imageId = imageId;
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public int getImageId() {
    return imageId;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setImageId(int imageId) {
    this.imageId = imageId;
  }

}
