/*
 * Holds the fixed design screen size of 800 by 480 and its halves, 400 and 240, computed with a
 * right shift by one. It also holds mutable scale and edge-coordinate fields and alignment flags.
 * Every getUI*DIP and getDefaultScale*DIP method returns its value argument unchanged and ignores
 * any align, valign or scale parameter, so coordinates pass through in design units.
 */
package com.evvevia.ui;

public class UIConstants {
	public static final int UI_FULL_WIDTH = 800;
	public static final int UI_FULL_HEIGHT = 480;
	public static float SCALE_RATE = 1.5f;

	public static final int UI_HALF_WIDTH = UI_FULL_WIDTH >> 1;
	public static final int UI_HALF_HEIGHT = UI_FULL_HEIGHT >> 1;

	public static int UI_FULL_LEFT_X;
	public static int UI_FULL_RIGHT_X;
	public static int UI_HALF_LEFT_X;
	public static int UI_HALF_RIGHT_X;
	public static int UI_CENTER_X;

	public static int UI_FULL_TOP_Y;
	public static int UI_FULL_BUTTOM_Y;
	public static int UI_HALF_TOP_Y;
	public static int UI_HALF_BUTTOM_Y;
	public static int UI_CENTER_Y;

	public static float SCALE_X;
	public static float SCALE_Y;
	public static float SCALE_NICE;

	public static int getUIXDIP(int value) {
		return value;
	}

	public static int getUIYDIP(int value) {
		return value;
	}

	public static int getUIWDIP(int value) {
		return value;
	}

	public static int getUIHDIP(int value) {
		return value;
	}

	public static int getUIXDIP(int value, byte align) {
		return value;
	}

	public static int getUIYDIP(int value, byte valign) {
		return value;
	}

	public static int getDefaultScaleUIWDIP(int value) {
		return value;
	}

	public static int getDefaultScaleUIHDIP(int value) {
		return value;
	}

	public static int getUIWDIP(int value, float scaleX) {
		return value;
	}

	public static int getUIHDIP(int value, float scaleY) {
		return value;
	}

	/**
	 * These flags use 1, 2 and 4, unlike the 0, 1 and 2 values of the same-named fields in GameUi.
	 */
	public static final byte ALIGN_LEFT = 1;
	public static final byte ALIGN_CENTER = 4;
	public static final byte ALIGN_RIGHT = 2;
	public static final byte VALIGN_TOP = 1;
	public static final byte VALIGN_BUTTOM = 2;
	public static final byte VALIGN_MIDDLE = 4;
}
