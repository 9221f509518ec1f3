/*
 * Shared sizes and widget ids for the main menu; the ids are the values passed as button and box
 * ids and later returned to doEvent.
 */
package com.evvevia.sdk.framework.ui;

public interface IMainMenuConstants {

	/**
	 * Size used both for subclass buttons from getButton and for the centred box that fixes box_x
	 * and box_y.
	 */
	public static final int	 BTN_WIDTH = 136;
	public static final int	 BTN_HEIGHT = 39;
	public static final byte ID_DENGLU_BTN = 12;
	public static final byte EDIT_NAME = 9;
	public static final byte EDIT_PASS = 10;
	public static final int	 SPACE_Y = 50;
	public static final int	 SPACE_X = 84;
	public static final byte ID_IMG_NAME = 7;
	public static final byte ID_IMG_MIMA = 8;
	public static final byte ID_QUICK_BTN = 11;
	public static final byte ID_LOGINOUT_BTN = 13;
	public static final byte LABLE_UserCenter = 4;// 用户中心
	public static final byte LABLE_Register = 5;// 立即注册
	public static final byte LABLE_FIND_MIMA = 6;// 找回密码
	public static final byte LABLE_GUANWANG = 7; //游戏官网
}
