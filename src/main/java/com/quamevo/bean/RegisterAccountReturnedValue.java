/*
 * Carries the result of an account registration: a status code, the user id and a raw list of
 * servers, all passed to the constructor. The list is stored and returned as the same reference
 * the caller supplied.
 */
package com.quamevo.bean;

import java.util.ArrayList;

public class RegisterAccountReturnedValue {

  private ArrayList servers;
  private int status;
  private String uid;

  public RegisterAccountReturnedValue(int status, String uid, ArrayList servers) {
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
