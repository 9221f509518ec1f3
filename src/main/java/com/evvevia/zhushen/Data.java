/*
 * Static UI data shared as globals: a bitmap table, a color palette read through getColor, and two
 * command labels.
 */
package com.evvevia.zhushen;

import android.graphics.Bitmap;

public class Data {
	

	/**
	 * All 30 slots start null; the array reference is final, but its elements can still be
	 * replaced.
	 */
	public static final Bitmap[] UIImage = new Bitmap[30];

	public static final int[] color={
		0xffff00,0xff0000,0xffffff,
		0xff0f00,0xff764e00,0xfff9df00,
		0x300506,Defaults.C_GREEN_FREE,Defaults.C_BROWN_NORMAL,Defaults.C_RED_BUSY,Defaults.C_GRAY_FIX,
		0xff121212,0xffffc700,0x3c3c3c,0x897b09,0x0070dd,0xa335ee,
		0xffffc700,Defaults.C_WORD_SELECT,Defaults.C_KUANG_UPRIGHT_INTENAL,0,0xffffff,
		0x1eff00,0x0070dd,0xa335ee,0xffffffff,Defaults.C_GRAY_FIX,
		0xff4c21,0x2bff37
	};
	
	public static int getColor(int index)
	{
		// OR-ing in 0xff000000 makes every color fully opaque, so 0xffffff becomes 0xffffffff; an
		// index outside color throws ArrayIndexOutOfBoundsException.
		return (0xff000000|color[index]);
	}
	public static final String[]commandString={"确定","返回"};
}
