/*
 * Callback through which a UI_COMMON_NPC_TEXTBOX reports itself and a layer value.
 */
package com.evvevia.functionUI;

public interface IUI_COMMON_NPC_TEXTBOX {
	public void processList(UI_COMMON_NPC_TEXTBOX box, int layer);
}
