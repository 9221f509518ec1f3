/*
 * Pairs a short id with a byte type.
 */
package com.evvevia.game;

public class DataInfo {

	public DataInfo() {
	}

	public DataInfo(short id, byte type) {
		this.id = id;
		this.type = type;
	}

	/**
	 * The id is parsed with Short.parseShort, so text that is not numeric or is outside the short
	 * range throws NumberFormatException.
	 */
	public DataInfo(String _id, byte type) {
		this.id = Short.parseShort(_id);
		this.type = type;
	}

	public short id;

	public byte type;
}
