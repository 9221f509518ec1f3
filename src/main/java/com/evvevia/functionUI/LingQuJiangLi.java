/*
 * Handles taps in a common list of level gift packs: a clickable entry sends its pack id, parsed
 * from the first string of its UpGradeList entry, plus its index, then closes the list.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;

public class LingQuJiangLi implements IUI_CommonList {
GameScreen gs;
GameWorld gameWorld;
	
public LingQuJiangLi(GameScreen gs) {
	super();
	this.gs = gs;
	gameWorld=gs.gameWorld;
}

@Override
public void processList(UI_CommonList list, int who, int which,
		boolean isClickAble) {
	// 等级礼包
	if (who == -1) {
		if (isClickAble) {
			gameWorld
					.sendUpGradeListChoiceMessage(
							Short
									.parseShort(((String[]) gameWorld.UpGradeList
											.elementAt(which))[0]), which);
			list.closeSelf();
		}
	
	}
	
}

}
