/*
 * Reports a status alongside two ticket counts, ticket and currentTicket, holding each exactly as
 * the constructor receives it.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationSpeedupConfirmReturnedValue  implements Serializable{
	private int status;
	private int ticket;
	private int currentTicket;
	/**
	 * The parameters run status, ticket, currentTicket. Because all three are ints, a swapped
	 * ticket and currentTicket would compile unnoticed.
	 */
	public TransportationSpeedupConfirmReturnedValue(int status, int ticket, int currentTicket)
	{
		this.status = status;
		this.ticket = ticket;
		this.currentTicket = currentTicket;
	}
	public int getCurrentTicket()
	{
		return currentTicket;
	}
	public int getStatus()
	{
		return status;
	}
	public int getTicket()
	{
		return ticket;
	}
	public void setCurrentTicket(int currentTicket)
	{
		this.currentTicket = currentTicket;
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
