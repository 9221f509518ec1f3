/*
 * A tree of help dialogs, where each node reads a display type and a list of entries (an int id
 * plus text) from an IoBuffer, tracks one focused entry, and can hold a child dialog at each
 * entry's index. One static current dialog is shared by all instances. startIntoNextDailog enters
 * the focused child if one was attached with setFocusSubDailog; otherwise it asks the game world
 * for help on the focused entry's id. goBackUpLayerDailog returns to the parent, or at the root
 * changes the screen state and releases the whole tree.
 */
package com.evvevia.game;

import com.evvevia.net.IoBuffer;

public class ActivityHelp {
	public static final byte DISPLAY_MENU = 0;
	public static final byte DISPLAY_LIST = 1;
	public static final byte DISPLAY_DESC = 2;
	public static final byte ROOT_NODE_ID = -1;
	public boolean isCurDialogChange = false;
	private static ActivityHelp curDailog;
	private byte focusIndex;
	private byte layer;
	private GameScreen screen;
	public byte displayType;
	private int[] helpId;
	private ActivityHelp parent;
	private ActivityHelp[] subDailogs;
	public String[] helpContent;

	public ActivityHelp(ActivityHelp parent, GameScreen screen) {
		this.screen = screen;
		this.parent = parent;
		clearFocus();
		// Depth from the root, which is layer 1, so a grandchild of the root is layer 3.
		layer = parent == null ? (byte) 1 : (byte) (parent.layer + 1);
	}

	public void initData(IoBuffer readTemp) {
		// The leading int is read and dropped so the fields after it are read from the right
		// position.
		readTemp.getInt();
		displayType = readTemp.getByte();
		// All three arrays share this count, so index i in helpId, helpContent and subDailogs
		// refers to the same entry.
		byte size = readTemp.getByte();
		helpId = new int[size];
		helpContent = new String[size];
		subDailogs = new ActivityHelp[size];
		for (int i = 0; i < size; i++) {
			helpId[i] = readTemp.getInt();
			helpContent[i] = readTemp.getString();
		}
	}

	public String getDes() {
		String des = "";
		int size = helpContent.length;
		for (int i = 0; i < size; i++) {
			des += helpContent[i];
		}
		return des;
	}

	public static ActivityHelp getCurDailog() {
		return curDailog;
	}

	public static void setCurDailog(ActivityHelp toDailog) {
		curDailog = toDailog;
	}

	public void setFocus(byte focus) {
		focusIndex = focus;
	}

	/**
	 * Requires initData to have run first, and focusIndex must be below the entry count.
	 */
	public void setFocusSubDailog(ActivityHelp dailog) {
		subDailogs[focusIndex] = dailog;
	}

	public void release() {
		if (subDailogs != null) {
			int size = subDailogs.length;
			for (int i = 0; i < size; i++) {
				if (subDailogs[i] != null) {
					subDailogs[i].release();
				}
				subDailogs[i] = null;
			}
			subDailogs = null;
		}
		parent = null;
		helpContent = null;
		helpId = null;
		// The static current dialog is cleared even when a child node is released, not only the
		// root.
		curDailog = null;
	}

	private ActivityHelp getRoot() {
		return parent != null ? parent.getRoot() : this;
	}

	public void startIntoNextDailog() {
		// Only the upper bound of focusIndex is checked, so a focus set with setFocus must not be
		// negative.
		if (focusIndex < subDailogs.length && subDailogs[focusIndex] != null) {
			setCurDailog(subDailogs[focusIndex]);
			isCurDialogChange = true;
		} else {
			if (focusIndex < helpId.length) {
				final int flogId = helpId[focusIndex];
				screen.gameWorld.sendRequestHelpMessage(flogId);
			}
		}
	}

	public String getFocusName() {
		return helpContent[focusIndex] != null ? helpContent[focusIndex] : "";
	}

	public void clearFocus() {
		focusIndex = 0;
	}

	public boolean isMenu() {
		return displayType == DISPLAY_MENU;
	}

	public void goBackUpLayerDailog() {
		// The root has no parent to return to, so the screen state changes and the tree is freed;
		// a child just makes its parent current again.
		if (parent == null) {
			screen.setState((byte) 11, true);
			release();
		} else {
			setCurDailog(parent);
		}
	}
}
