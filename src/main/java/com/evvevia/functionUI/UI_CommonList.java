/*
 * Shows a dimmed panel with a label, an exit button and a one-column list of strings. Every click
 * goes through doEvent, which resets the confirm and quit flags, records the list's selected index
 * and confirm state or the quit click, then forwards id, index and confirm to the IUI_CommonList
 * callback. Callers can also poll isConfirm and isQuit, which reflect only the latest event.
 */
package com.evvevia.functionUI;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.lang.reflect.Array;

/** 
 * 带滚动的列表 
 */
public class UI_CommonList extends GameUi {
	/** 列表中除了用户自定义标签外，退出按钮和标题描述标签的id  */
	public static final byte ID_EXIT = -2, ID_LIST = -1;
	/** 字符串列表  */
	String[] list;
	/** 标题描述标签  */
	String label;
	public final byte ID_TITLE = 0;
	/**
	 * index holds the last list selection and is kept across exit clicks, so the callback still
	 * receives it then.
	 */
	int quit_w = 43, quit_h = 43, title_h = 30, index;
	/** 控制器  */
	IUI_CommonList commonList;
	private boolean isConfirm = false, isQuit = false;
	
	/**
	 * 通用字符串列表框
	 * @param owner 控制器
	 * @param x   左上角x
	 * @param y
	 * @param w   设置的宽高
	 * @param h
	 * @param backid
	 * @param quitid
	 * @param title
	 * @param list 显示的列表
	 * @param lable 描述标签
	 * @param commonList 具体业务回调接口
	 */
	public UI_CommonList( AbstractView owner, int x, int y, int w, int h, int backid, int quitid, String title, 
			String[] list, String lable, IUI_CommonList commonList ) {
		super( owner, x, y, w, h, backid, quitid, title );
		this.list = list;
		label = lable;
		this.commonList = commonList;
		init();
	}
	
	private void init() {
		// Title, exit and list are added in this order, each with its own id for getItemById.
		initTitle();
		initExit();
		initList();
	}

	private void initExit() {
		UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX),
				Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils
						.getDip(Defaults.CLOSE_W), Utils
						.getDip(Defaults.CLOSE_W), ( byte ) ID_EXIT, pointer_layer + 1 );
	}
	
	private void initTitle() {
		UI_StringItem title = new UI_StringItem( this );
		title.setItemProperty(Defaults.HalfScreen_StartX, 105, w - (Defaults.HalfScreen_StartX << 1), title_h,
				( byte ) ID_TITLE, pointer_layer, false, false );
		title.setSelfProperty( label, -1, false, false, 0xff000000, true );
		addNewView( title );
	}
	
	private void initList() {
		UI_ItemList list = new UI_ItemList( this );
		int list_x = Defaults.HalfScreen_StartX, list_y = 105 + title_h, list_w = w - 
			(Defaults.HalfScreen_StartX << 1), list_h = 480 - list_y - 60 - title_h;
		list.setItemProperty( list_x, list_y, list_w, list_h, ( byte ) ID_LIST, 
				pointer_layer, true, true );
		
		// One row per string, each with a single column and a single item; an empty array gives an
		// empty list.
		UI_Item[][][] items1 = ( UI_Item[][][] ) Array.newInstance( UI_Item.class, new int[] { this.list.length, 1, 1 } );
		// Each row spans the full list width and is 50 pixels tall.
		int s = items1.length, col_1st = list_w, row_h = 50;
		for( int i = 0 ; i < s ; i++ ) {
			UI_Item item = new UI_Item();
			item.initText( this.list[ i ], 0xff00ff00, col_1st, row_h );
			items1[ i ][ 0 ][ 0 ] = item;
		}
		list.setSelfProperty( items1, new int[] { col_1st }, row_h );
		addNewView( list );
	}
	/**
	 * 设置是否不立刻退出
	 * @param flag true  不立刻关闭
	 */
	public void setExitDelay(boolean flag) {
		if (flag) {
			( ( UI_EXIT ) getItemById( ID_EXIT ) ).setNotExitRightNow();
		}
	}
	/**
	 * 返回是否点了项了，使用于多选或是多个有特殊意义的项的时候
	 * @return  true 确定，false  没点确定
	 */
	public boolean isConfirm() {
		return isConfirm;
	}
	
	/**
	 * 判断是否点退出
	 * @return  false 没点退出，true 点了退出
	 */
	public boolean isQuit() {
		return isQuit;
	}
	
	public void doEvent(int type, int id, int action) { 
		// 重置状态
		isConfirm = false;
		isQuit = false;
		// The id is narrowed to a byte to match the byte case constants; other ids leave both
		// flags false.
		switch ( ( byte ) id ) {
			case ID_EXIT:
				isQuit = true;
				break;
			case ID_LIST:
				UI_Super temp = getItemById( ID_LIST );
				if( temp != null ) {
					UI_ItemList list = ( UI_ItemList ) temp;
					index = list.getIndex();
					isConfirm = list.isConfirm();
					// Highlights the chosen row so the selection stays visible after the click.
					list.setShowLineSelected(index);
				}
				break;
		}
		// 调用接口的方法
		if( commonList != null ) {
			// Runs for every event, including exit and unmatched ids, with isConfirm false unless
			// the list reported a confirmation.
			commonList.processList( this, id, index, isConfirm );
		}
	}
	
	
	
	
}
