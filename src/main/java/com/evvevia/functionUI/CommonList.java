/*
 * Builds a fixed-size detail panel holding a one-column list with an exit button, and hands the
 * chosen row to an ICommonList callback. Only row == 1 builds any children. An optionType 8 event
 * passes the list's current index and the event's id to the callback, if both exist, and then
 * closes the panel.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_List;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class CommonList extends GameUi {
	private final byte ID_List = 0, ID_EXIT = 1;
	private ICommonList commonList;

	/**
	 * 构造函数
	 */
	public CommonList(AbstractView gs, int id, int layer, ICommonList commonList,
			int row, String[][] listContentStrings, int[][] strColor, GLClip[][] img,
			int perH) {
		// 背景图的左顶点和宽高根据实际情况决定
		super(gs, Utils.getDip(GameScreen.ViewDetail_StartX), Utils
				.getDip(GameScreen.ViewDetail_StartY), Utils.getDip(450), Utils.getDip(300), id,
				layer, "dg/xqmb.n");

		if (row == 1) {
			initOneRow(listContentStrings, strColor, img, perH);
		}

		this.commonList = commonList;
	}

	/**
	 * Field initialisers run after super returns and before the constructor body, so initOneRow
	 * sees these values.
	 */
	private int gap_h = 10;
	private int gap_v = 10;
	/**
	 * List inset from the panel edges; a 450×300 panel gives a list of 416×228 at (17, 36).
	 */
	int off_h = 17, off_v = 36;

	// 适用于只有一行的list
	private void initOneRow(String[][] listContentStrings, int[][] strColor,
			GLClip[][] img, int perH) {
		UIUtils.addExit(this, w - 43, -5, 43, 38, ID_EXIT, pointer_layer + 1);
		// 列表
		{
			UI_List uiList = new UI_List(CommonList.this);
			{
				// 计算出列表的大小和位置
				int listW = this.w - off_h * 2;
				int listH = this.h - off_v * 2;
				uiList.setItemProperty(off_h, off_v, listW, listH, ID_List,
						pointer_layer, true, true);
			}
			{
				// 列表属性
				int colWidth[] = new int[] { w - gap_v * 2 };
				boolean colEditabel[] = new boolean[colWidth.length];

				uiList.setSelfProperty(colWidth, colEditabel,
						listContentStrings, strColor, img, perH);
				uiList.setBackImg("dg/chat_bg_n.n", "dg/chat_bg_s.n");
			}
			addNewView(uiList);
		}
	}

	public void doEvent(int optionType, int id, int action) {
		switch (optionType) {
		case 8:
			UI_List uiList = (UI_List) getItemById(ID_List);
			if (uiList != null) {
				int index = uiList.getIndex();
				if (commonList != null)
					commonList.processList(this, id, index);
			}
			// The panel closes on any optionType 8 event, even when the list is missing and no
			// callback runs.
			closeSelf();
			break;
		}
	}
}
