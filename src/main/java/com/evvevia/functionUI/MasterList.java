/*
 * Builds a half-screen panel that shows one page of the master list as a four-column table (name,
 * level, occupation, virtue level) read from parallel arrays in the game world, with previous/next
 * page buttons and a "current/total" page label. init runs from the constructor, so the rows and
 * which page buttons exist reflect game-world state at that moment. The page buttons move
 * TeacherListCurPage and send a list request for the new page. Picking a row stores its index in
 * teacherIndex and opens an operate menu, whose choices come back through processMenu and reuse
 * that same index to address the chosen master.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class MasterList extends GameUi implements IBerthMenu{

	/**
	 * Last row index read from the list; copied into the game world's teacherIndex when there are
	 * masters.
	 */
	private int index;
	
	UI_ItemList itemList;
	
	/**
	 * View ids handed to setItemProperty; doEvent matches them after casting the incoming id to
	 * byte, and only the list and the two page ids trigger anything there.
	 */
	private final byte ID_EXIT = 1;
	private final byte ID_MASTER_LIST = 2;
	private final byte ID_PRE_PAGE = 3;
	private final byte ID_NEXT_PAGE = 4;
	private final byte ID_PAGE_INFO = 5;
	
	/**按钮的位置，大小*/
	int off_x = 10;
	/**
	 * Geometry of the page controls, filled in by init and shared by the previous, label and next
	 * controls, which sit on one row.
	 */
	int pre_page_x;int pre_page_y;int pre_page_w;int pre_page_h;
	int next_page_x;int next_page_y;int next_page_w;int next_page_h;
	int page_info_x;int page_info_y;int page_info_w;int page_info_h;
	/** 按钮共用一张图，大小一样*/
	int button_w = 70;int button_h = 40;
	int info_w = 60;int info_h = 50;
	
	int gap_h = 30;
	int gap_v = 5;
	
	public MasterList(AbstractView gs, int x, int y, int w, int h,
			int id, int layer, String path) {
		// A fixed background image path goes to the superclass; the path argument is not passed
		// on.
		super(gs, x, y, w, h,
				id, layer, "dg/half-screen.n");
		init();
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		// The int id is narrowed to byte to match the byte case constants, so an id above 127
		// wraps (258 becomes 2).
		byte temp_id = (byte)id;
		switch(temp_id){
		case ID_MASTER_LIST:
			handleMasterList();
			break;
		case ID_PRE_PAGE:
			handlePrePage();
			break;
		case ID_NEXT_PAGE:
			handleNextPage();
			break;
		}
	}
	
	/**处理师傅列表*/
	private void handleMasterList(){
		UI_Super uiSuper = getItemById(ID_MASTER_LIST);
		if(uiSuper != null){
			UI_ItemList list = (UI_ItemList) uiSuper;
			index = list.getIndex();
			// With zero masters the selection is ignored; otherwise index must be a valid slot in
			// the master arrays.
			if(getGameWorld().numberOfMaster>0){
				getGameWorld().teacherIndex = index;
				// The local user's own entry shows a message instead of opening the operate menu.
				if(getGameWorld().idOfMaster[index] != GameWorld.userIntId )
					getGameWorld().screen.initBaiShiOperateMenu(getGameWorld().idOfMaster[index], getGameWorld().nameOfMaster[index], getGameWorld().levelOfMaster[index]);
				else getGameWorld().addmsg("不能对自己操作");
			}
		}
	}
	
	/**前翻页*/
	private void handlePrePage(){
		// Pages are zero-based, so nothing is sent when already on page 0; otherwise the page is
		// decremented first and then requested with code 10.
		if(getItemById(ID_PRE_PAGE)!= null && getGameWorld().TeacherListCurPage>0){
			getGameWorld().TeacherListCurPage--;
			getGameWorld().sendTeacherListMessage((byte)10, getGameWorld().TeacherListCurPage);
		}
	}
	
	/**后翻页*/
	private void handleNextPage(){
		// The last page is total-1; with 3 pages and current page 2, no request is sent.
		if(getGameWorld().TeacherListCurPage<getGameWorld().totalPageOfTeacherList-1){
			getGameWorld().TeacherListCurPage++;
			getGameWorld().sendTeacherListMessage((byte)10, getGameWorld().TeacherListCurPage);
		}
	}
	
	private void init(){
		UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), ID_EXIT, pointer_layer + 1);
		int list_x = Defaults.HalfScreen_StartX;
		// The list leaves 105 units above it and 80 below for the page row; with h = 480 the list
		// is 480 - 105 - 80 = 295 tall.
		int list_y = 105;
		int list_w = w - Defaults.HalfScreen_StartX * 2;
		int list_h = h - list_y - 80;
		itemList = new UI_ItemList(this);
		itemList.setItemProperty(Utils.getDip(list_x), Utils.getDip(list_y), Utils.getDip(list_w), Utils.getDip(list_h), ID_MASTER_LIST,
				pointer_layer, true, true);
		
		int col = 4; String []title = new String[]{"名称", "等级", "职业", "师德等级"};
		// One table row per master, so every master array must hold at least numberOfMaster
		// entries.
		int row = getGameWorld().numberOfMaster;
		// Each cell is an array of items; here every cell holds a single text item.
		UI_Item[][][] items = new UI_Item[row][col][];
		int col_2nd = 50;
		int col_3rd = 50;
		int col_4th = 100;
		// The name column takes the width the three fixed columns leave; a list_w of 400 gives 400
		// - 50 - 50 - 100 = 200.
		int col_1st = list_w - col_2nd - col_3rd - col_4th;
		int row_h = 50;
		for(int i=0; i<row; i++){
			for(int j=0; j<col; j++){
				items[i][j] = new UI_Item[1];
				UI_Item item = new UI_Item();
				if(j==0) {
					item.initText(getGameWorld().nameOfMaster[i], 0xff00ff00, col_1st, row_h);
				}else if(j==1){
					item.initText(getGameWorld().levelOfMaster[i]+"级", 0xff00ff00, col_2nd, row_h);
				}else if(j==2){
					// The profession value indexes OCCUPATION_NAMES, so it must lie inside that
					// array.
					item.initText(CommonConstants.OCCUPATION_NAMES[getGameWorld().professionOfMaster[i]], 0xff00ff00, col_3rd, row_h);
				}else if(j==3){
					item.initText(getGameWorld().virtueLevel[i], 0xff00ff00, col_4th, row_h);
				}
				items[i][j][0] = item;
			}
		}
		int []col_w = new int[]{col_1st, col_2nd, col_3rd, col_4th};
		int []back_color = new int[]{0xff108499, 0xff108499, 0xff108499, 0xff108499};
		itemList.setSelfProperty(items, title, back_color, new int[]{0xffffffff,0xffffffff,0xffffffff,0xffffffff}, col_w, row_h);
		
		addNewView(itemList);
		
		GLClip pageDW_n =GUtils.createImage("dg/page_btn_n.n");
		// The previous-page images are the next-page images rotated 180 degrees, so one image pair
		// serves both buttons.
		GLClip pageUP_n = GUtils.creatRotateBitmap(pageDW_n, 180);
		GLClip pageDW_s = GUtils.createImage("dg/page_btn_s.n");
		GLClip pageUP_s = GUtils.creatRotateBitmap(pageDW_s, 180);
		
		/**前翻页*/
		pre_page_x = 100;
		pre_page_y = list_y + list_h + gap_v;
		pre_page_w = button_w;
		pre_page_h = button_h;
		// The previous button exists only past page 0, and the next button only before the last
		// page, so doEvent only sees those ids when a move is possible.
		if(getGameWorld().TeacherListCurPage > 0){
			addPrePage(pre_page_x, pre_page_y, pre_page_w, pre_page_h, pageUP_n, pageUP_s);
		}
		
		/**页数显示*/
		page_info_x = 170;
		page_info_y = pre_page_y;
		page_info_w = info_w;
		page_info_h = info_h;
		UI_StringItem page_info = new UI_StringItem(this);
		page_info.setItemProperty(page_info_x, page_info_y, page_info_w, page_info_h, ID_PAGE_INFO, pointer_layer, false, false);
		int totalPage = getGameWorld().totalPageOfTeacherList;
		// Shows the one-based current page over the total; with no pages it reads "0/0".
		page_info.setSelfProperty((totalPage>0? getGameWorld().TeacherListCurPage +1:0 ) +"/"+totalPage, 0xff00ff00, false, false, 0xff000000,true);
		page_info.setBackImage((GLClip) null);
		addNewView(page_info);
		/**后翻页*/
		next_page_x = w - 100;
		next_page_y = pre_page_y;
		next_page_w = button_w;
		next_page_h = button_h;
		if(getGameWorld().TeacherListCurPage < getGameWorld().totalPageOfTeacherList - 1){
			addNextPage(next_page_x, next_page_y, next_page_w, next_page_h, pageDW_n, pageDW_s);
		}
	}
	
	/**增加前翻页*/
	private void  addPrePage(int pre_x,int pre_y,int pre_w,int pre_h, GLClip btn_n,GLClip btn_s){
		UI_Button pre_page = new UI_Button(this);
		// Page buttons use the layer one above the list's layer.
		pre_page.setItemProperty(pre_x, pre_y, pre_w, pre_h, ID_PRE_PAGE, pointer_layer + 1, false, true);
		pre_page.setNewImg(btn_n, btn_s);
		pre_page.setSelfProperty("", 0xff0000ff);
		addNewView(pre_page);
	}
	
	/**增加翻页按钮*/
	private void  addNextPage(int next_x,int next_y,int next_w,int next_h, GLClip btn_n,GLClip btn_s){
		UI_Button next_page = new UI_Button(this);
		next_page.setItemProperty(next_x, next_y, next_w, next_h, ID_NEXT_PAGE, pointer_layer + 1, false, true);
		next_page.setNewImg(btn_n, btn_s);
		next_page.setSelfProperty("", 0xff0000ff);
		addNewView(next_page);
	}
	
	private GameWorld getGameWorld(){
		return getGameScreen().gameWorld;
	}
	
	private GameScreen getGameScreen() {
		// vs must be a GameScreen here or the cast fails.
		return (GameScreen)vs;
	}
	
	/**
	 * Menu ids compared in processMenu when the operate menu reports a choice.
	 */
	private int ID_BAISHI = 10;
	private int ID_CHAKAN = 11;
	@Override
	public void processMenu(int id, int index, boolean isConfirm) {
		// Both branches depend on teacherIndex having been set by handleMasterList before the
		// operate menu opened.
		if (id == ID_BAISHI) {
			//判断被拜师的玩家是否有师傅
			getGameWorld().sendTeacherSelectCheckMessage(getGameWorld().idOfMaster[getGameWorld().teacherIndex]);
		}else if (id == ID_CHAKAN) {
			//玩家查看师傅
			//如果查看的是师傅,则不允许使用切磋功能
			getGameWorld().sendViewOtherPlayerInfoMessage(getGameWorld().nameOfMaster[getGameWorld().teacherIndex], getGameWorld().idOfMaster[getGameWorld().teacherIndex], getGameWorld().levelOfMaster[getGameWorld().teacherIndex], (byte)-1, false);
		}
	}
}
