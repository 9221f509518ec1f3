package com.evvevia.mmorpg.dreamgame;

/**
 * 名字颜色: a name colour index (relationState, sent by the server) to 0xRRGGBB from the client
 * colour table CommonConstantsSecond.TAG_COLORS. An index outside the table gives the default
 * name colour, index 3.
 */
public class Palette {

	public static int getColor(byte index) {
		if (index < 0 || index >= CommonConstantsSecond.TAG_COLORS.length) {
			index = 3;
		}
		return CommonConstantsSecond.TAG_COLORS[index];
	}
}
