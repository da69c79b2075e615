/*
 * Carries the result of choosing a server: a status code, the user id and a raw server list. It
 * has the same fields and constructor order as RegisterAccountReturnedValue, but the two share no
 * common type.
 */
package com.quamevo.bean;

import java.util.ArrayList;

public class SelectServerReturnedValue {

  private ArrayList servers;
  private int status;
  private String uid;

  public SelectServerReturnedValue(int status, String uid, ArrayList servers) {
    this.status = status;
    this.uid = uid;
    this.servers = servers;
  }

  public ArrayList getServers() {
    return servers;
  }

  public int getStatus() {
    return status;
  }

  public String getUid() {
    return uid;
  }

  public void setServers(ArrayList s) {
    servers = s;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setUid(String s) {
    uid = s;
  }



}
