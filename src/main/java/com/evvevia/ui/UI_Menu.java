/*
 * A menu type whose constructors and methods do nothing: getCommand always returns 0, and draw
 * ignores its Paint argument.
 */
package com.evvevia.ui;

import android.graphics.Paint;

public class UI_Menu {
	public UI_Menu(String[] buttonTexts) {
	}

	public UI_Menu(String[] dialogContent, String[] button) {
	}

	public int type;
	public int index;

	public void setDisableItemIndex(final byte[] disableIndex) {
	}

	public void pointerEvent() {
	}

	public void setColor(byte[] colorFul) {
	}

	public void keyEvent(int keyNumber) {
	}

	public byte getCommand() {
		return 0;
	}

	public void clearCommand() {
	}

	public void draw(Paint g) {

	}

}
