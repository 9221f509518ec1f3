/*
 * Package-private int constants with no state or methods.
 */
package com.evvevia.login;

class menuStr
{
	
	
	static final int ID = 0;
	static final int NUM_STRINGS = 1;
	static final int OFF_SIZE = 4;
	static final int BIN_SIZE = 660;
	static final int MENU_HELP = 0;
}
