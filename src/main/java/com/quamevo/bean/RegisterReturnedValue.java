/*
 * Pairs a user name with a status code as one returned result; the constructor takes the name
 * first and the status second.
 */
package com.quamevo.bean;

public class RegisterReturnedValue {

  private int status;
  private String userName;

  public RegisterReturnedValue(String u, int s) {
    userName = u;
    status = s;
  }

  public int getStatus() {
    return status;
  }

  public String getUserName() {
    return userName;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
