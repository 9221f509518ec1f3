/*
 * Shows the auction storage panel: a full-screen background, a close button, a title and, when the
 * current page holds goods, a one-column list of the role's auction goods. The constructor loads
 * the backgrounds and calls init, which builds the children and then calls InitPaiMaiHang. draw
 * paints the backgrounds before the children. When the start-button event arrives, doEvent reads
 * the list's selected row and sends the matching auction id to GameWorld; clearNeedRefreshGoods
 * removes that list, which is child id 2.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Data;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_NPC_Function_Auction_TakeOut extends GameUi {
	//抬头栏
	private final byte ID_TITLEBAR = (byte) 16;//标题
	
	private GameScreen gameScreen;
	private GameWorld gameWorld;
	private GLClip bg;//一个背景图
	private GLClip bg_full;
	private GLClip coin;
	private final byte id_btn_start = 8; // 自定义的
	private final byte EXIT = -1;

	public View_NPC_Function_Auction_TakeOut(AbstractView parent, int x, int y, int w, int h, int id, int layer) {
		super(parent, x, y, w, h, id, layer, null);

		// The parent must be a GameScreen; any other AbstractView makes this cast throw
		// ClassCastException.
		gameScreen = (GameScreen) parent;
		gameWorld = gameScreen.gameWorld;
		bg = GUtils.createImage("dg/auction_bg.n");
		bg_full=GUtils.createImage("dg/bg.n");
		init();
	}
	
	private void init() {
		coin = GUtils.createImage("dg/jinbi.n");
		// 全屏关闭按钮
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.FULLSCREEN_CLOSEX), Utils.getDip(Defaults.FULLSCREEN_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		//标题
		UI_StringItem item = new UI_StringItem(this);
		item.setItemProperty(23, 20, 675, 40, ID_TITLEBAR, pointer_layer, false, false);
		item.setSelfProperty("寄存处", 0xfffac940, false, true, 0xff888888,true);
		
		//标题
		item.setBackImage("dg/auction_title.n");
		addNewView(item);
		
		Defaults.createMoneyIcon(true);
		// The list is built last, after coin has been loaded above, because goods whose sale type
		// is 0, 1 or 4 use coin as their icon.
		InitPaiMaiHang(1);
		
	}
	

	@Override
	public void draw(GL10 gl) {
		// The full background is drawn first and the framed panel at offset (21, 17) over it;
		// super.draw then paints the children on top.
		GUtils.drawBitmap(bg_full, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, gl);
		GUtils.drawBitmap(bg,  UIConstants.UI_FULL_LEFT_X + 21,UIConstants.UI_FULL_TOP_Y +17,675,453, gl);
		super.draw(gl);
	}
	
	@Override
	public void release() {
		UiImageManager.realeaseClip(bg);
		UiImageManager.realeaseClip(bg_full);
		UiImageManager.realeaseClip(coin);
		super.release();
	}
	
	public void clearNeedRefreshGoods() {
		// Child id 2 is the goods list added by InitPaiMaiHang.
		delViewById(2); // 这里把子控件删了就行
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		switch (type) {
		case id_btn_start: {
			int select = ((UI_List) getItemById(2)).getIndex();// 得到选中的是哪一个
			// The bounds check skips the send when no row is selected (negative index) or the
			// index passes the end of the auction-id array; row j maps to
			// auctionIdOfAuctionRoleGoods[j].
			if (select >= 0 && select < gameWorld.auctionIdOfAuctionRoleGoods.length) {
				gameWorld.sendAuctionTakeOutMessage(gameWorld.auctionIdOfAuctionRoleGoods[select]);
			}
		}
			break;

		case 14:
			// Event type 14 drops the cached auction goods list and item information held in
			// GameWorld.
			gameWorld.clearAuctionGoodsListData();
			gameWorld.clearAuctionItemInformation();
			break;
		}

	}
	
	/**
	 * Instance initializers run before the constructor body, so item_h is already set when init
	 * calls InitPaiMaiHang.
	 */
	int item_h = Defaults.sfh + 15;
	private final byte ID_ITEM0 = 0;// 拍卖品名字
	private final byte ID_LIST = 2;// 拍卖品名字表项

	public void InitPaiMaiHang(int mainGoods) {
		gameWorld.getRoleGoodsIcon(gameWorld.auctionRoleGoods);
		int goodsCount = gameWorld.sizeInCurrentPageOfAuction;
		// With no goods on the page, no list is added, so no child with id 2 exists afterwards.
		if (goodsCount == 0)
			return;

		UI_List goodList = new UI_List(this);

		/** 列表的列宽 */
		int[] listcol_wid = { 650 };
		/** 列表中控件的数据项：物品名称与数量 */
		String[][] listgoods = new String[mainGoods][goodsCount];
		/** 对应与控件数据项的显示的颜色表 */
		int[][] color = new int[mainGoods][goodsCount];
		/** 对应于控件数据项的图标 */
		GLClip[][] img = new GLClip[mainGoods][goodsCount];
		// Only row 0 of each array is filled; the loop walks the goodsCount entries of the current
		// page.
		for (int j = 0; j < goodsCount; j++) {
			if(gameWorld.saleTypeOfAuction!=null&&j<gameWorld.saleTypeOfAuction.length&&(gameWorld.saleTypeOfAuction[j]==0||gameWorld.saleTypeOfAuction[j]==1||gameWorld.saleTypeOfAuction[j]==4)){
				img[0][j]=coin;
			}else{
				img[0][j]=  (GLClip) gameWorld.iconHash.get(String.valueOf(gameWorld.auctionRoleGoods[j].iconId));
			}
			// Data.color is indexed at the good's color plus 21, and OR-ing with 0xff000000 forces
			// a fully opaque alpha.
			color[0][j] = 0xff000000 | Data.color[gameWorld.auctionRoleGoods[j].color + 21];
			// For a good named X with num 3, the row reads X ×3.
			listgoods[0][j] = gameWorld.auctionRoleGoods[j].getName() + " ×" + gameWorld.auctionRoleGoods[j].num;
		}
		// The list starts item_h + 25 pixels down, below the title, and its height h - item_h - 40
		// fills the rest of the panel.
		goodList.setItemProperty(23, item_h+ 20 + 5, 675, h - item_h - 40, ID_LIST, pointer_layer, true, true);
		boolean[] selected = new boolean[2];
		selected[1] = true;
		goodList.setSelfProperty(listcol_wid, selected, listgoods, color, img, 73);
		goodList.setBackImg("dg/au_list.n", "dg/au_list_s.n");
		goodList.setNotDrawScrollBar();
		addNewView(goodList);
	}
}
