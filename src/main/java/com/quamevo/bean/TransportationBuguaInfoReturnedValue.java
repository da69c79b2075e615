/*
 * Returns an item count, a magic string and a raw list of items in one serializable object, all
 * set by the constructor. The list's element type is not enforced, so it may hold
 * TransportationBuguaInfoItem or any other object. The getter hands back the stored reference.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransportationBuguaInfoReturnedValue implements Serializable {

  private int itemNumber;
  private String magic;
  private ArrayList transportationBuguaItems;

  /**
   * Arguments follow field order: count, string, list.
   */
  public TransportationBuguaInfoReturnedValue(int itemNumber, String magic,
      ArrayList transportationBuguaItems) {
    super();
    this.itemNumber = itemNumber;
    this.magic = magic;
    this.transportationBuguaItems = transportationBuguaItems;
  }

  public int getItemNumber() {
    return itemNumber;
  }

  public String getMagic() {
    return magic;
  }

  public ArrayList getTransportationBuguaItems() {
    return transportationBuguaItems;
  }

  public void setItemNumber(int itemNumber) {
    this.itemNumber = itemNumber;
  }

  public void setMagic(String magic) {
    this.magic = magic;
  }

  public void setTransportationBuguaItems(ArrayList transportationBuguaItems) {
    this.transportationBuguaItems = transportationBuguaItems;
  }


}
