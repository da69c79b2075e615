/*
 * Serializable bundle of arena data: the player's own ArenaMyInfo plus raw lists of notices and
 * players, all stored as given.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ================================================
 * MODEL -> 擂台信息
 * ================================================
 */
public class ArenaInfo implements Serializable {
	public ArenaInfo(ArenaMyInfo arenaMyInfo, ArrayList arenaNotices,
			ArrayList arenaPlayers) {
		super();
		this.arenaMyInfo = arenaMyInfo;
		this.arenaNotices = arenaNotices;
		this.arenaPlayers = arenaPlayers;
	}

	public ArenaMyInfo getArenaMyInfo() {
		return arenaMyInfo;
	}

	public ArrayList getArenaNotices() {
		return arenaNotices;
	}

	public ArrayList getArenaPlayers() {
		return arenaPlayers;
	}

	public void setArenaMyInfo(ArenaMyInfo arenaMyInfo) {
		this.arenaMyInfo = arenaMyInfo;
	}

	public void setArenaNotices(ArrayList arenaNotices) {
		this.arenaNotices = arenaNotices;
	}

	public void setArenaPlayers(ArrayList arenaPlayers) {
		this.arenaPlayers = arenaPlayers;
	}

	private ArenaMyInfo arenaMyInfo;
	/**
	 * Raw ArrayList types carry no element type, so callers cast elements when reading. The
	 * getters return the stored lists themselves, so changes made through them show in this
	 * object.
	 */
	private ArrayList arenaNotices;
	private ArrayList arenaPlayers;
}
