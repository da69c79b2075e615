/*
 * Pairs a status with a single ticket count. It has the same first two fields as the confirm
 * variant but no currentTicket.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationSpeedupViewReturnedValue implements Serializable{
	private int status;
	private int ticket;
	public TransportationSpeedupViewReturnedValue(int status, int ticket)
	{
		this.status = status;
		this.ticket = ticket;
	}
	public int getStatus()
	{
		return status;
	}
	public int getTicket()
	{
		return ticket;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setTicket(int ticket)
	{
		this.ticket = ticket;
	}
}
