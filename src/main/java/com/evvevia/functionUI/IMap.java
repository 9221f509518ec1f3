/*
 * Map callback contract: processMap receives an event code; goDis takes no arguments.
 */
package com.evvevia.functionUI;

public interface IMap {
	void processMap(int event);

	void goDis();
}
