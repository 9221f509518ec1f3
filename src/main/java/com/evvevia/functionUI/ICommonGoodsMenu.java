/*
 * Callback contract that receives three layer indices from a goods menu.
 */
package com.evvevia.functionUI;

public interface ICommonGoodsMenu {

	void processGoodsMenu(int layer1, int layer2, int layer3);

}
