/*
 * Pairs an int status with one TransporationLoadCollection so that both travel together as a
 * single Serializable object.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationDetectReturnedValue  implements Serializable{
	private int status;
	private TransporationLoadCollection transporationLoadCollection;
	/**
	 * The collection object is kept by reference. Serializing this value also serializes it, so it
	 * must be Serializable unless it is null.
	 */
	public TransportationDetectReturnedValue(int status, TransporationLoadCollection transporationLoadCollection )
	{
		this.status = status;
		this.transporationLoadCollection = transporationLoadCollection;
	}
	public int getStatus()
	{
		return status;
	}
	public TransporationLoadCollection getTransporationLoadCollection()
	{
		return transporationLoadCollection;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setTransporationLoadCollection(TransporationLoadCollection transporationLoadCollection)
	{
		this.transporationLoadCollection = transporationLoadCollection;
	}
}
