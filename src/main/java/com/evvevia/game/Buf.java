/*
 * Plain data record for a Buf entry, with type starting at -1, num at 1 and no effect object until
 * one is assigned.
 */
package com.evvevia.game;

import com.evvevia.specific.GSEObject;

public class Buf {
	public short iconId;
	public int id;
	public String name;
	public String time;
	public byte type = -1;
	public byte num = 1;
	public boolean canRemove = false;
	public GSEObject bufSpecialEffect = null;

}
