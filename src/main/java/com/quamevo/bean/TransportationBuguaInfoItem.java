/*
 * Pairs an image id with an info string, set in the constructor with the id first. It matches
 * TransporationBuguaInfoItem in shape but is a separate type, so neither can be used in place of
 * the other.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationBuguaInfoItem implements Serializable {

  private int imageId;
  private String info;

  public TransportationBuguaInfoItem(int imageId, String info) {
    super();
    this.imageId = imageId;
    this.info = info;
  }

  public int getImageId() {
    return imageId;
  }

  public String getInfo() {
    return info;
  }

  public void setImageId(int imageId) {
    this.imageId = imageId;
  }

  public void setInfo(String info) {
    this.info = info;
  }
}
