/*
 * Rectangle of one sub-image in a UI texture, plus ox and oy.
 */
package com.evvevia.data;

public class UI_Data {
	/** 偏移 */
	public short x, y;
	/** 宽高 */
	public short width, height;
	public short ox, oy;
}
