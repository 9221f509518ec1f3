/*
 * Callback for UI_CommonList that reports the list, a position, a layer and whether the hit was
 * long.
 */
package com.evvevia.functionUI;

public interface IUI_CommonList {
	public void processList(UI_CommonList list, int x, int layer, boolean isLongHit);
}
