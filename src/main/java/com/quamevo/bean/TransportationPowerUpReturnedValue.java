/*
 * Returns a status together with two int figures, attack and attackup. This class enforces no
 * relation between the two.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationPowerUpReturnedValue  implements Serializable{
	private int status;
	private int attack;
	private int attackup;
	/**
	 * All three parameters are int, so the compiler cannot catch arguments passed in the wrong
	 * order.
	 */
	public TransportationPowerUpReturnedValue(int status, int attack, int attackup)
	{
		this.status = status;
		this.attack = attack;
		this.attackup = attackup;
	}
	public int getAttack()
	{
		return attack;
	}
	public int getAttackup()
	{
		return attackup;
	}
	public int getStatus()
	{
		return status;
	}
	public void setAttack(int attack)
	{
		this.attack = attack;
	}
	public void setAttackup(int attackup)
	{
		this.attackup = attackup;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
}
