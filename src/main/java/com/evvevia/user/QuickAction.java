/*
 * Plain holder of public quick-slot fields, defaulting to -1, 6 and 0.
 */
package com.evvevia.user;

public class QuickAction {
	public int type = -1;
	public int QUICK_SKILL_ID = -1;
	public short QUICK_SKILL_ICONID = 6;
	public byte canUse = 0;
	public short QUICK_OTHOR_ICONID = -1;

}
