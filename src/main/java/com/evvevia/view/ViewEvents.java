/*
 * Message codes for ViewHandler and screen ids for ViewManager, all distinct from 0 to 16 because
 * they share one switch. Codes passed to setCurrentView are declared as byte to match its
 * parameter.
 */
package com.evvevia.view;

public class ViewEvents {
	public static final byte STATE_MAINMENU = 0;
	public static final byte STATE_T4GAME = 1;
	public static final byte STATE_GAMESCREEN = 2;

	public static final byte BACK_MAINMENU = 3;

	public static final int WAITING_WINDOW = 4;
	public static final int CHANGETOGAME = 5;

	public static final int DELETE_EDIT = 6;
	public static final int ADD_EDIT = 7;
	public static final int DEL_EDIT = 8;

	public static final int CLICK_UP_EDIT = 9;
	public static final int CLICK_DN_EDIT = 10;
	public static final int CHANGE_EDIT = 11;
	public static final int CHANGE_EDITTEXT = 12;
	public static final int BACK_TO_SERVERLIST = 13;

	public static final byte CHECK_RESOURCE = 14;
	public static final byte DEL_RESOURCE = 15;
	public static final byte UNZIP_RESOURCE = 16;
}
