/*
 * Shows a centred panel listing the account records that the main menu returns from getDB, one row
 * per record. Each row has two columns: the record's first string and a clear button. init loads
 * the records and builds the views. If there are no records it shows an alert and closes instead.
 * The list event then uses the selected row and column. Picking the name column passes the whole
 * record to the main menu and closes the panel. Picking the button deletes that record and calls
 * init again, which rebuilds the list from the records that remain.
 */
package com.evvevia.functionUI;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.view.MainMenu;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class UI_MainMenu_Accounts extends GameUi {

	/** 主界面宽*/
	private static final int w = 272, h = 230;
	/** 主界面坐标*/
	private static int x = (Defaults.UI_W - w) >> 1, y = ((Defaults.UI_H - h) >> 1) - 20;
	/** 列表中按钮Id*/
	private static final byte ID_LIST = 1;
	/** 标题按钮Id*/
	private static final byte ID_TITLE = 0;
	/** 关闭按钮*/
	private final byte ID_EXIT = 2;
	/** 标题宽*/
	private int title_w = Defaults.sfh * 5;
	/** 内容距离背景的间距*/
	private int list_x = 10, list_w;
	/** 内容背景*/
	private GLClip back;
	/** 账号数据*/
	private ArrayList<String[]> accounts;
	private MainMenu mainmenu;

	public UI_MainMenu_Accounts(AbstractView vsuper, int id, int layer) {
		super(vsuper, x, y, w, h, id, layer, null);
		back = GUtils.createImage("dg/login/accountbg.n");
		mainmenu = (MainMenu) vsuper;
	}

	public boolean init() {
		// Reloaded on every init call, so the list rebuilt after a deletion shows only the records
		// still stored.
		accounts = mainmenu.getDB(null);
		// With no records there is nothing to list: the background image is released, the panel
		// closes, and the caller gets false.
		if (accounts == null || accounts.size() == 0) {
			UIUtils.addErrorAlert(mainmenu, (byte) 0, (byte) 8, (byte) 0, "您当前没有账号存储记录");
			release();
			closeSelf();
			return false;
		}
		
		// 清除以前的组件
		delViewById(ID_LIST);
		delViewById(ID_EXIT);
		delViewById(ID_TITLE);
		
		// A 10 margin on each side: 272 - 20 = 252.
		list_w = w - (list_x << 1);
		int size = accounts.size();
		
		// 标题
		UI_StringItem item_sp = new UI_StringItem(this);
		item_sp.setItemProperty((w - title_w) >> 1, Utils.getDip(5), title_w, Utils.getDip(40),(byte) ID_TITLE, pointer_layer, false, false);
		item_sp.setSelfProperty("", -341696, false, false, -1, false);
		item_sp.setBackImage("dg/login/ac_title.n");
		addNewView(item_sp);
		
		// 列表
		UI_ItemList list = new UI_ItemList(this);
		list.setItemProperty(list_x, 55, list_w, 175 - 20, (byte) ID_LIST, pointer_layer, true, true);
		list.setCanSelect(true);
		// Indexed as [row][column][0], with one row per record and two columns.
		UI_Item[][][] items = new UI_Item[size][2][1];
		int[] widths = {
				list_w - (Defaults.sfh * 3) - 10,
				Defaults.sfh * 3};
		int width, height = 35;
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < widths.length; j++) {
				if (j == 0) {
					items[i][j][0] = new UI_Item();
					width = widths[j];
					// Element 0 of the record is shown here and is also the key that deleteDB
					// receives.
					items[i][j][0].initText(accounts.get(i)[0], -1, width, height);
				} else {
					items[i][j][0] = new UI_Item();
					width = widths[j];
					items[i][j][0].initButton("", -1, width, height, true);
					items[i][j][0].setBtnSelectBMP("dg/login/ac_clear_n.n", "dg/login/ac_clear_s.n", 63, 27);
				}
			}
		}
		list.setSelfProperty(items, widths, height);
		list.setCheckCol(true);
		addNewView(list);
		
		// 关闭按钮
		UIUtils.addExit(this, 229, -5, 43, 38, (byte) ID_EXIT, pointer_layer);
		return true;
	}

	@Override
	public void draw(GL10 gl) {
		// Dims the whole canvas, then draws the panel background, then lets super draw the child
		// views on top.
		GUtils.drawAlphaImage(-1, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H, gl);
		GUtils.drawBitmap(back, x, y, gl);
		super.draw(gl);
	}
	
	@Override
	public void doEvent(int type, int eventID, int eventParam) {
		switch (type) {
		case 24:
			// 列表按钮
			UI_ItemList list = (UI_ItemList) getItemById(ID_LIST);
			if (list == null) return;
			// The rows were built in the same order as accounts, so the list index selects the
			// matching record.
			int index = list.getIndex();			// 获取item脚标
			String[] accounts_sub = accounts.get(index);
			int col = list.getColIndex();			// 获取col脚标
			if (col == 0) {
				// 设置账号及密码
				mainmenu.changeAccountPsw(accounts_sub);
				release();
				closeSelf();
			} else {
				// 删除该账号记录
				mainmenu.deleteDB(accounts_sub[0]);
				
				// If this deletion removed the last record, init shows the empty alert and closes
				// the panel.
				init();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void release() {
		// The background clip loaded in the constructor is released before the base class releases
		// its own resources.
		UiImageManager.realeaseClip(back);
		super.release();
	}
}
