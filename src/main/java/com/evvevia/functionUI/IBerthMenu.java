/*
 * Callback contract for a menu action at x, y with a notEquip flag.
 */
package com.evvevia.functionUI;

public interface IBerthMenu {

	void processMenu(int x, int y, boolean notEquip);

}
