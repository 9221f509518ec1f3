/*
 * Callback through which a CommonList reports itself, an event and an item.
 */
package com.evvevia.functionUI;

public interface ICommonList {

	public void processList(CommonList commonList, int event, int which);
}
