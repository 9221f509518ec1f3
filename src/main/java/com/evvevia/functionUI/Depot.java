/*
 * Builds and runs the screen of an NPC storage depot. The left column shows the depot's goods. The
 * right column shows one bag of the player's pack, chosen by five tab buttons, with a tidy button
 * and a divider between the columns. The constructor wires up the screen and world, captures the
 * five bag arrays, then lays out every child view. Input then arrives through doEvent,
 * processGoodsMenu and alertConfirmed, which turn selections in the two goods boxes into messages
 * sent via gameWorld. selectNum is shared state: while it is above zero, put-in and take-out send
 * every marked slot instead of the single given slot.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Depot extends GameUi implements ICommonGoodsMenu {
	
	// 仓库处用到的小警告框的提示类型
	public static byte ALERT_TYPE_DISCARDFROMPACK = 0;
	/**
	 * Alert type codes compared in alertConfirmed; each one picks which goods box the confirmed
	 * discard reads its selection from.
	 */
	public static byte ALERT_TYPE_DISCARDFROMDEPOT = 1;
	
	// 仓库供选择的控件id
	private final byte ID_EXIT = -2;
	
	// 仓库 仓库物品
	private final byte ID_DEPOT_TITLE = 0;
	/**
	 * Control ids; doEvent, processGoodsMenu and getItemById all find children by these values, so
	 * each must stay unique among the views added here.
	 */
	private final byte ID_DEPOT_CONTENT = 1;
	
	// 仓库 背包物品
	private final byte ID_PACK_TITLE = 2;
	private final byte ID_PACK_CONTENT = 3;
	
	// 仓库 整理按钮
	private final byte ID_ZHENGLI_BTN = 5;
	
	// 仓库 分页LABLE
	private final byte ID_PACK_PAGELABLE = 6;
	
	// 仓库 分隔线
	private final byte ID_DVD_LINE = 7;

	
	// 三级菜单的长宽等信息
	private final int menu_thr_w = Utils.getDip(100);
	/**
	 * Geometry of the third-level menu for the tab strip, placed at the right edge of an 800 by
	 * 480 layout with a 4-unit margin.
	 */
	private final int menu_thr_x = Utils.getDip(800 - menu_thr_w - 4) ;
	private final int menu_thr_y = Utils.getDip(39 + 91);
	private final int menu_thr_h = Utils.getDip((480 - menu_thr_y - 80));
	private final int per_menu_thr_item_h = Utils.getDip(38);
	
	private final int space_thr = Utils.getDip(30);
	
	final private int off = 24; // label结构的偏移量
	
	/**
	 * -1 matches no tab id, so the first tab press always refreshes the pack box.
	 */
	private int lastPackId = -1;// 上次选中背包的id
	
	/**
	 * 背包的分类按钮的一些支持信息 装备 药品 材料 任务 宝物
	 */
	String[] page_btn_names = {"装备", "药品", "材料", "任务", "宝物"};
	/**
	 * Parallel to page_btn_names and page_btn_ids: entry i of each array describes the same tab.
	 */
	String[] page_btn_paths = {
			"dg/thr_menu/beibao_00_00.n", "dg/thr_menu/beibao_00_01.n",
			"dg/thr_menu/beibao_00_02.n", "dg/thr_menu/beibao_00_03.n",
			"dg/thr_menu/beibao_00_04.n"};

	private final int ID_BTN_START = 11;
	private final int ID_BTN_EQUIP = ID_BTN_START;
	private final int ID_BTN_DRUG = ID_BTN_START + 1;
	private final int ID_BTN_MATERIAL = ID_BTN_START + 2;
	private final int ID_BTN_QUESTITEM = ID_BTN_START + 3;
	private final int ID_BTN_MISC = ID_BTN_START + 4;
	
	
	/**
	 * Tab ids run 11 to 15 in order, so id minus 11 is the index into pack and pack_type; doEvent
	 * relies on this range.
	 */
	int[] page_btn_ids = {
			ID_BTN_EQUIP, ID_BTN_DRUG, ID_BTN_MATERIAL, ID_BTN_QUESTITEM, ID_BTN_MISC
	};
	
	/**
	 * Goods type passed to the pack box for each tab; here it equals the tab index.
	 */
	byte[] pack_type = {
		0,
		1,
		2,
		3,
		4
	};

	
	GameScreen gs;
	GameWorld gameWorld;
	
	/**
	 * Indexed 0 to 4 in tab order: equipment, drug, material, quest and misc bag.
	 */
	RoleGoods[][] pack;
	
	/**
	 * 设置GOOD BOX 左右空白，上下空白
	 */
	int gap_h = 10;
	int gap_v = 10;
	
	int off_x = 30;
	int off_y = 30;
	int content_w ;
	int content_h ;
	int title_h = 40;
	
	public Depot(AbstractView gs, int x, int y, int w, int h, int id_, int layer, String path) {
		super(gs, x, y, w, h, id_, layer, path);
		
		// The depot box and the pack box both use this size, so the two columns match.
		content_w = Utils.getBoxWidth(4);
		content_h = Utils.getBoxHeight(5);
		
		this.gs = (GameScreen)gs;
		gameWorld = this.gs.gameWorld;
		// The array holds the bag arrays as they are at this moment; if gameWorld.pack later
		// assigns a new array to one of these fields, this screen keeps the old one.
		pack = new RoleGoods[][]{
				gameWorld.pack.outFitBagBlock,
				gameWorld.pack.drugBagBlock,
				gameWorld.pack.materialBagBlock,
				gameWorld.pack.questBagBlock,
				gameWorld.pack.miscBagBlock
		};
		// Must run after gs, gameWorld and pack are set, because initDepot reads depotNpcGoodsList
		// and initPackContent reads pack.
		init();
	}
	

	/**
	 * 初始化；每个容器的容量和位置
	 */
	private void init(){
		initExit();
		initDepot();
		initPackTitle();
		initPackContent(0);
		initPackPageLable();
	}
	
	private void initExit(){
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w - 66), Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40),
				ID_EXIT, pointer_layer +1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
	}
	

	// 背包的分页按钮
	private void initPackPageLable(){
		UI_PageLable uiPl = new UI_PageLable(this);
		// The tab strip's rect is grown by off dip above and below the menu area, so its height is
		// menu_thr_h plus 48 dip.
		uiPl.setItemProperty(menu_thr_x, menu_thr_y - Utils.getDip(off), menu_thr_w, menu_thr_h + Utils.getDip(off * 2),
				ID_PACK_PAGELABLE, pointer_layer, true, true);
		uiPl.setLableBack("dg/buttom3_01.n", "dg/thr_button_s.n");
		uiPl.setFontImage(page_btn_paths);
		uiPl.setSelfProperty(space_thr + per_menu_thr_item_h, page_btn_names, page_btn_ids, true, menu_thr_w - 10, per_menu_thr_item_h, -1);	
		addNewView(uiPl);
		uiPl.echoEnd = true;
	}
	
	// 初始化仓库物品容器
	private void initDepot(){
		int title_x = off_x;
		int title_y = off_y;
		int title_w = content_w;
		int title_h = this.title_h;
		
		UI_StringItem title = new UI_StringItem(this);
		title.setItemProperty(title_x, title_y,
				title_w, title_h,
				ID_DEPOT_TITLE, pointer_layer, false, false);
		
		title.setSelfProperty("仓库", 0xfffac940, false, true, -1, true);
		
		addNewView(title);

		int content_x = title_x;
		// The goods box starts one title height plus gap_v below the title's top: 30 + 40 + 10 =
		// 80.
		int content_y = title_y + title_h + gap_v;
		int content_w = this.content_w;
		int content_h = this.content_h;
		UI_GoodsBox goodsBox = new UI_GoodsBox(this);
		goodsBox.setItemProperty(content_x, content_y, content_w, content_h,
				ID_DEPOT_CONTENT, pointer_layer, true, true);
		// Byte 5 as goods type and FROM_TYPE[14] mark this box as the depot, against FROM_TYPE[13]
		// for the pack box.
		goodsBox.setSelfProperty(gameWorld.depotNpcGoodsList, (byte)5, gameWorld.depotNpcGoodsList.length, false, UI_GOODS_MENU.FROM_TYPE[14]);
		goodsBox.setCommonGoodsMenu(this);
		addNewView(goodsBox);
		
		// 仓库 整理按钮
		int btn_x = title_x + title_w - 48 - gap_v;
		// The tidy button is right-aligned in the title row, at x = 30 + content_w - 48 - 10, and
		// sits 4 above the title's top.
		int btn_y = title_y - 4;
		int btn_w = 48;
		int btn_h = 48;
		UI_Button btnTidy = new UI_Button(this);
		
		btnTidy.setItemProperty(Utils.getDip(btn_x), Utils.getDip(btn_y), Utils.getDip(btn_w), Utils.getDip(btn_h),
				ID_ZHENGLI_BTN, pointer_layer + 5, false, true);
		
		GLClip imgA = GUtils.createImage("dg/zhengliyo_01.n");
		GLClip imgB = GUtils.createImage("dg/zhengliyo_02.n");
		
		btnTidy.setNewImg(imgA, imgB);
		btnTidy.echoEnd = true;
		addNewView(btnTidy);
		
		// 间隔线
		
		int dvd_x = off_x + content_w + gap_h;
		// The divider lies at off_x + content_w + gap_h, in the gap before the pack column, which
		// starts 35 past the depot box.
		int dvd_y = 13;
		int dvd_w = 15;
		int dvd_h = 455;
		
		UI_ImageBox dvd_line = new UI_ImageBox(this);
		GLClip bkg = GUtils.createImage("dg/dvd_line.n");
		dvd_line.setItemProperty(Utils.getDip(dvd_x), Utils.getDip(dvd_y), Utils.getDip(dvd_w), Utils.getDip(dvd_h),
				ID_DVD_LINE, pointer_layer, false, false);
		dvd_line.setSelfProperty(bkg, false, -1);
		addNewView(dvd_line);
		
	}
	/**
	 * 初始化背包标题
	 */
	
	private void initPackTitle(){
		int title_x = off_x + content_w + 35;
		int title_y = off_y;
		int title_w = content_w;
		int title_h = this.title_h;
		UI_StringItem title = new UI_StringItem(this);
		title.setItemProperty(title_x, title_y, title_w, title_h,
				ID_PACK_TITLE, pointer_layer, false, false);
		title.setSelfProperty("背包",0xfffac940, false, true, -1, true);
		addNewView(title);
	}
	
	private void initPackContent(int index){
		// The screen's goods menu is released before the box is built, as in refreshPackContent,
		// so each rebind of the pack box happens with that menu released.
		gs.releseGoodMenu();
		
		int content_x = off_x + content_w + 35;
		int content_y = off_y + title_h + gap_v;
		int content_w = this.content_w;
		int content_h = this.content_h;
		
		UI_GoodsBox goodsBox = new UI_GoodsBox(this);
		goodsBox.setItemProperty(content_x, content_y, content_w, content_h,
				ID_PACK_CONTENT, pointer_layer, true, true);
		goodsBox.setSelfProperty(pack[index],
				pack_type[index], pack[index].length, false, UI_GOODS_MENU.FROM_TYPE[13]);
		goodsBox.setCommonGoodsMenu(this);
		addNewView(goodsBox);
	}
	
	private void refreshPackContent(int index){
		gs.releseGoodMenu();
		
		// Reuses the box added by initPackContent instead of adding another view; if that box is
		// absent, nothing is rebound.
		UI_Super uiSp = getItemById(ID_PACK_CONTENT);
		if(uiSp != null){
			UI_GoodsBox goodsBox = (UI_GoodsBox)uiSp;
			goodsBox.setSelfProperty(pack[index],
					pack_type[index], pack[index].length, false, UI_GOODS_MENU.FROM_TYPE[13]);			
		}
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		
		if(id >= ID_BTN_START && id <= (ID_BTN_START + 4)){

			// Pressing the tab already shown does nothing; for example, id 13 after 11 rebinds the
			// box to pack[2], the material bag.
			if(lastPackId != id){
			
				switch(id){
				case ID_BTN_EQUIP:
					refreshPackContent(0);
					break;
				case ID_BTN_DRUG:
					refreshPackContent(1);
					break;
				case ID_BTN_MATERIAL:
					refreshPackContent(2);
					break;
				case ID_BTN_QUESTITEM:
					refreshPackContent(3);
					break;
				case ID_BTN_MISC:
					refreshPackContent(4);
					break;
				}
			}
			
			lastPackId = id;

		} else if(id == ID_PACK_CONTENT){// 背包被选中
			
			changePackSelect();
				
		} else if(id == ID_DEPOT_CONTENT){// 仓库内容被选中
			
			changeDepotSelect();
			
		} else if(id == ID_ZHENGLI_BTN){// 整理背包被点击
			
			// Tidy request sent with the fixed arguments 1 and 0.
			gs.zhengliPack((byte)1, (byte)0);
			
		}
		
	}
	
	
	//////////////////////////////////////////////////////////////////////////
	
	
	private void changeDepotSelect(){
		((UI_GoodsBox)getItemById(ID_DEPOT_CONTENT)).changeSelected();
	}
	
	private void changePackSelect(){
		((UI_GoodsBox)getItemById(ID_PACK_CONTENT)).changeSelected();
	}
	/**
	 * 扩大仓库
	 * 
	 */
	private void enlargeDepot(){
		// Same byte 5 as the depot box's goods type.
		gameWorld.sendQuickAddPackMaxNumMessage((byte)5);
		
	}
	
	private void discardFromPack(boolean discard){
		
		UI_Super uiSuper = getItemById(ID_PACK_CONTENT);
		if(uiSuper != null){
			UI_GoodsBox goodsBox = (UI_GoodsBox) uiSuper;
			
			// The bag type is the page label's selected index, which follows tab order; the flag
			// is 1 only when the discard is confirmed.
			byte type = (byte)((UI_PageLable) getItemById(ID_PACK_PAGELABLE)).getSelectIndex();
			gameWorld.sendDeletGoodsFromPack(type , goodsBox.getSingleSelectIndex(), discard ? (byte)1 : (byte)0);
			
		}
	}
	
	/**
	 * 放入仓库
	 */
	private void putRoleGoodsIntoDepot(){ 
		// type
		byte type = (byte)((UI_PageLable) getItemById(ID_PACK_PAGELABLE)).getSelectIndex();
		// The single-slot array is used only when nothing is multi-selected.
		requestPutGoodsInDepotFromPack(type, ((UI_GoodsBox)getItemById(ID_PACK_CONTENT)).getSingleSelectIndex());
	}
	
	/**
	 * 查看背包物品详情
	 */
	private void getPackGoodDetail(){
		byte type = (byte)((UI_PageLable) getItemById(ID_PACK_PAGELABLE)).getSelectIndex();
		byte gridId = ((UI_GoodsBox)getItemById(ID_PACK_CONTENT)).getSelect();
		gameWorld.sendGoodsDetailMessage((byte)0, type, gridId);
	}	
	
	/**
	 * 查看仓库内物品详情
	 */
	private void getDepotGoodDetail(){
		
		byte gridId = ((UI_GoodsBox)getItemById(ID_DEPOT_CONTENT)).getSelect();
		// Depot details use source 2 with no bag type (-1), while pack details use source 0 with
		// the tab index.
		gameWorld.sendGoodsDetailMessage((byte)2, (byte)-1, gridId);
	}	
	
	
	/**
	 * 
	 * @param pack_index 背包类型
	 * @param gridIds 给定的格子
	 */
	private void requestPutGoodsInDepotFromPack(byte pack_index, byte[] gridIds){
		
		/**
		 * "放入仓库"接口函数
		 */
		byte[] ids = null;

		// Any marked goods override gridIds; if the bag of that type comes back null, ids stays
		// null and nothing is sent.
		if(isMultipleSelect()){
			// 从背包中获取当前背包已经选择的格子
			RoleGoods[] rgs = gameWorld.pack.getGoodsFromPackOfType(pack_index);
			if(rgs != null){
				ids = getSelectedItemGridIds(rgs);
			}
			
		} else {
			// 只选择了一个
			ids = gridIds;
		}
		
		if(ids != null){
			gameWorld.sendNpcFunctionDepotPutInMessage((byte)pack_index, ids);
		}
	}
	
	/**
	 * 选中或取消选中当前焦点格子里的物品
	 * @param uiBox 物品容器
	 */
	private void select(UI_GoodsBox uiBox){
		RoleGoods rg = uiBox.getFocusGoods();
		selectRoleGoods(rg);
	}


	
	/**
	 * 
	 * @param discard 是否确认操作
	 */
	private void discardFromDepot(boolean discard){

		UI_Super uiSuper = getItemById(ID_DEPOT_CONTENT);
		
		if(uiSuper != null){
			UI_GoodsBox goodsBox = (UI_GoodsBox) uiSuper;
			
			byte index = (byte)goodsBox.getSelect();	
			
			gameWorld.sendNpcFunctionDepotDeletMessage(index, discard ? (byte)1 : (byte)0);
			
		}
	}
	
	/**
	 * 从仓库拿出物品
	 */
	private void takeOutOfDepot(){ 		
		
		UI_Super uiSuper = getItemById(ID_DEPOT_CONTENT);
		
		if(uiSuper != null){
			UI_GoodsBox goodsBox = (UI_GoodsBox) uiSuper;
			
			// 判断是否是当前Grid被选中
			
			if(goodsBox.isFocus()){
				// Take-out goes ahead only when the depot box has focus; its selected slot becomes
				// the single-slot fallback.
				requestPutGoodsInPackFromDepot(new byte[]{(byte) goodsBox.getSelect()});
			}
		}
	}
	
	/**
	 * 
	 * @param rg RoleGoods物品
	 */
	private void selectRoleGoods(RoleGoods rg) {
		if (rg != null) {
			// Goods that cannot be operated leave selectNum unchanged and only show a message.
			if (!rg.canOperate) {
				gameWorld.addmsg("此物品暂时不可被选择．");
			} else {
				// select() toggles the mark: true means the goods are now selected and the count
				// rises, false means the mark was cleared and the count falls.
				if (rg.select()) {
					selectNum++;
				} else {
					selectNum--;
				}
			}
		}
	}
	
	public boolean isMultipleSelect(){
		return selectNum > 0;
	}
	
	/**
	 * 多选时已选择的个数
	 */
	public byte selectNum = 0;

	
	/**
	 * 
	 * @param gridIds 给定的格子
	 */
	private void requestPutGoodsInPackFromDepot(byte[] gridIds){
		
		/**
		 * "放入背包"接口函数
		 */
		
		byte[] ids = null;

		if(isMultipleSelect()){
			// 从仓库中获取已经选择的格子
			
			ids = getSelectedItemGridIds(gameWorld.depotNpcGoodsList);
			
		} else {
			// 只选择了一个
			ids = gridIds;
		}
		
		if(ids != null){
			
			gameWorld.sendNpcFunctionDepotGetOutMessage(ids);
		}
	}
	
	/**
	 * 
	 * @param rgs
	 * @return 获取已经被多选起来物品的格子号
	 */
	private byte[] getSelectedItemGridIds(RoleGoods[] rgs){
		
		int cnt = 0;
		// Sized to selectNum and filled in slot order; for example, selectNum 2 with marks at
		// slots 1 and 4 gives {1, 4}, returning as soon as slot 4 fills the array.
		byte[] gridIds = new byte[selectNum];
		for(int i = 0, size = rgs.length; i < size; i++){
			if(rgs[i] != null && 1 == rgs[i].selected){
				gridIds[cnt] = (byte)i;
				cnt++;
				if(cnt >= selectNum){
					return gridIds;
				}
			}		
		}
		return gridIds;
	}
	
	@Override
	public void draw(GL10 g) {
		super.draw(g);
	}


	@Override
	public void processGoodsMenu(int f, int id, int a) {
		// Goods-menu choices come back here with the owning control id and menu option f; on the
		// pack box, f 0 asks for depot details and f 1 asks for pack details.
		if (id == ID_PACK_CONTENT){
			if(f == 0){
				// 仓库内物品的响应
				getDepotGoodDetail();
			} else if (f == 1){
				// 背包物品的响应
				getPackGoodDetail();
			}
		} else if (id == ID_BTN_EQUIP){
			putRoleGoodsIntoDepot();// 放入仓库
		} else if (id == ID_BTN_DRUG){
			takeOutOfDepot(); // 拿出仓库
		}
	}


	@Override
	public void alertConfirmed(int alertType) {
		// The base class handles the alert first; both branches then send with the confirmed flag
		// set to 1.
		super.alertConfirmed(alertType);
		if(alertType == ALERT_TYPE_DISCARDFROMDEPOT){
			discardFromDepot(true);
		} else if (alertType == ALERT_TYPE_DISCARDFROMPACK){
			discardFromPack(true);
		}
	}
	
}
