/*
 * Builds and updates a panel of eight seat slots, using the per-slot arrays in GameScreen. A slot
 * counts as open when its index is below shenWeiId.length, and an open slot with quality -1 gets
 * the plain open board. init creates the fixed layer: exit button, backdrop, selected-seat board
 * and three stacked buttons per slot. It then calls refrushShenWeiView, which removes the
 * per-selection items through releaseShenWeiUI and rebuilds them for gameScreen.ShenWeiIndex.
 * doEvent changes that index when a slot's background button is tapped and refreshes, so every
 * redraw follows the shared index.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;

/**
 * A GameUi panel whose children are all addressed by the byte ids below, so each id must stay
 * unique within the panel for getItemById and delViewById to hit the right view.
 */
public class CommonViewShenWei extends GameUi {

	/**
	 * Display names for the eight slots, indexed by slot number 0 to 7, matching the length of the
	 * three slot id arrays.
	 */
	private static final String shenWeiName[] = {"岳部","火部","斗部","星部","瘟部","云部","识部","雷部"};
	/**
	 * Quality suffixes; a quality value from shenWeiQuility is used directly as the index, so only
	 * 0 to 2 can be shown.
	 */
	private static final String shenWeiPinZhi[] = {"星君","正神","大帝"};
	/** 神座图标 */
	private GLClip shenwei_Icon[];
	/** 关闭按钮 */
	private final byte EXIT = 0;
	
	/** 整个背景大图	 */
	private final byte ID_IMAGE = 40;
	/** 名称背景大图	 */
	private final byte ID_TITLE = 41;
	/** 神位详细信息背景大图 */
	private final byte ID_SHENWEI_BG_ICON = 42;
	/** 神座图标列表 */
	private final byte ID_SHENWEI_ICON = 43;
	/** 详细信息界面 */
	private final byte ID_INF_LIST = 44;
	/** 名称 */
	private final byte ID_TITLE_ = 54;
	/** 神格图标box */
	private final byte ID_SHENWEI_BOXS = 46;
	/**
	 * Declared but never created by this class; only clearPreConten_UI refers to it.
	 */
	private final byte ID_XILIAN_BOTTOM = 47;
	private final byte ID_SHUOMING_BOTTOM = 48;
	/** 8个神位背景板底板ID */
	private final byte SHENWEI_BG_BOTTOM[] = {9,10,11,12,13,14,15,16};
	/** 8个神位底板ID */
	private final byte SHENWEI_BOTTOM[] = {17,18,19,20,21,22,23,24};
	/** 8个神位叉底板ID */
	private final byte SHENWEI_X_BOTTOM[] = {25,26,27,28,29,30,31,32};
	/** 选择神位的神格底板*/
	private final byte ID_XIANGQIE_BOTTOM = 33;
	/** 选择的神位信息图标 */
	private final byte ID_XIANGQIE_SHENGE_BOTTOM = 34;
	/** 属性信息标题背景 */
	private final byte ID_INF_BG = 35;
	/** itemList title位置*/
	private final byte ITEMLIST_TITLE = 36;
	
	/**
	 * Backdrop image loaded once in the constructor; its width and height also set the slot layout
	 * in init.
	 */
	private GLClip backImage;
	/** 神位加成右边栏颜色 */
	private int detailColor_[];
	
	/** 逻辑主类 */
	private GameScreen gameScreen;

	/**
	 * Construction needs the passed view to really be a GameScreen, because the constructor casts
	 * it and every later method reads slot state from it.
	 */
	public CommonViewShenWei(AbstractView gameScreen, int xPos, int yPos,
			int width, int height, int flag, int layerFlag, String fullPath) {
		super(gameScreen, xPos, yPos, width, height, flag, layerFlag, fullPath);
		backImage = GUtils.createImage(new StringBuilder().append("dg/shenwei/sw_dt.n").toString());
        // One colour per column, shared by all three rows of the bonus list.
        detailColor_ = new int[] {
                0xff00ff00, 0xff00ff00, 0xff00ff00
        };
		this.gameScreen = (GameScreen)gameScreen;
	}

	/**
	 * 神位加成右边栏信息
	 */
	public String[][] setDetail(byte ShenWeiIndex) {
		// Rows that are never filled stay null, so a slot with quality -1 gets an all-null 3x3
		// table rather than an empty one.
		String[][] detail = new String[3][3];
		// Symbols are sized for three attributes, the same row count as the returned table.
		String[] symbols = new String[3];

		// 此神位未开启时不显示加成栏
		if ( gameScreen.shenWeiQuility[ShenWeiIndex] != -1) {
			// The loop runs attrSize times for this slot, writing one row per attribute.
			for (int i = 0; i < gameScreen.gameWorld.attrSize[ShenWeiIndex]; i++) {
				// 加成类型为1时表示百分比
				if (gameScreen.attrAddType[ShenWeiIndex][i] == 1) {
					// Attribute type 1 gets a percent sign on both the value and the cap; for
					// example, attrNum 12 with type 1 becomes "12%", and any other type gives
					// plain "12".
					symbols[i] = "%";
				} else {
					symbols[i] = "";
				}
				// Each row is value, attribute name, cap, in the column order that the three
				// 85-wide list columns show.
				detail[i][0] = new StringBuilder().append(
						gameScreen.attrNum[ShenWeiIndex][i]).append(symbols[i])
						.toString();
				detail[i][1] = gameScreen.attrName[ShenWeiIndex][i];
				detail[i][2] = new StringBuilder().append(
						gameScreen.attrCap[ShenWeiIndex][i]).append(symbols[i])
						.toString();
			}
			return detail;
		} else {
			return detail;
		}
	}
	
	/**
	 * 神位加成栏标题
	 */
	private String[] getDetailTitle(byte shenWeiIndex){
		// Column titles come straight from the first three attrName entries of the slot, whatever
		// attrSize says.
		String[] title = new String[3];
		for(int i = 0;i < title.length;i++){
			title[i] = gameScreen.attrName[shenWeiIndex][i];
		}
		return title;
	}

	/**
	 * 拼接神位的名称和品质
	 * @param shenWeiIndex
	 * @return
	 */
	private String ShenGePinZhi(byte shenWeiIndex) {
		// The slot name comes from the argument, but the quality suffix is looked up with the
		// screen's current ShenWeiIndex. The two only agree when the caller passes that same
		// index, as refrushShenWeiView does.
		String name = new StringBuilder().append(
				shenWeiName[shenWeiIndex]).append(
						shenWeiPinZhi[gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex]]).toString();
		return name;
	}
	
	

	/**
	 * 此界面为神位主界面
	 */
	public void init() {
		/** 关闭 */
		UI_EXIT exit = new UI_EXIT(this);
		// Exit sits near the top-right corner and uses id EXIT (0), the same wParam that doEvent
		// treats as the reset signal.
		exit.setItemProperty(UIConstants.getUIXDIP(w-65), UIConstants.getUIXDIP(-5),
				UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(40),
				EXIT, pointer_layer + +1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		/** 整个背景大图	 */
		int left_right = 20;
		int up_dowm = 11;
		// The backdrop is placed at raw (20, 11) without getUIXDIP scaling, unlike the buttons.
		int imageW = backImage.getWidth() ;
		int imageH = backImage.getHeight();
		UI_ImageBox imageBox = new UI_ImageBox(this);
		imageBox.setItemProperty(left_right, up_dowm,
				imageW, imageH, ID_IMAGE,
				pointer_layer, false, false);
		imageBox.setSelfProperty(backImage, false, -1);
		addNewView(imageBox);
		
		/** 选择神位的神格底板 */
		UI_Button xbg_button = new UI_Button(this);
		// Board behind the selected seat's icon; its image depends on whether the selected slot is
		// open and has a quality. refrushShenWeiView swaps the same image again later.
		xbg_button.setItemProperty(UIConstants.getUIXDIP((w-95)/2-102), UIConstants.getUIXDIP(120),
				UIConstants.getUIXDIP(93), UIConstants.getUIXDIP(93), ID_XIANGQIE_BOTTOM, pointer_layer + 2, false, false);
		xbg_button.setDisapearBackImage();
		// When the selected index is not an open slot, no image is set, so the board keeps
		// whatever setDisapearBackImage left.
		if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1) {
				xbg_button.setBackImg("dg/shenwei/x_bg.n", "dg/shenwei/x_bg.n", true);
			}else {
				xbg_button.setBackImg("dg/shenwei/no_x_bg.n", "dg/shenwei/no_x_bg.n", true);
			}
		}
		xbg_button.echoEnd = false;
		addNewView(xbg_button);
		
		/** 选择的神位信息图标 */
		UI_Button x_button = new UI_Button(this);
		// This first copy of ID_XIANGQIE_SHENGE_BOTTOM is deleted by releaseShenWeiUI during the
		// refresh at the end of init, which then builds a new one.
		x_button.setItemProperty(UIConstants.getUIXDIP((w-95)/2-102+30), UIConstants.getUIXDIP(150),
				UIConstants.getUIXDIP(33), UIConstants.getUIXDIP(31), ID_XIANGQIE_SHENGE_BOTTOM, pointer_layer + 3, false, false);
		x_button.setDisapearBackImage();
		if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] == -1) {
				x_button.setBackImg(new StringBuilder().append("dg/shenwei/x_open_").append(gameScreen.ShenWeiIndex).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/x_open_").append(gameScreen.ShenWeiIndex).append(".n").toString(), true);
			}else {
				x_button.setBackImg(new StringBuilder().append("dg/shenwei/sw_").append(gameScreen.ShenWeiIndex).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/sw_").append(gameScreen.ShenWeiIndex).append(".n").toString(), true);
			}
		}
		x_button.echoEnd = false;
		addNewView(x_button);
		
		/** 神座图标 */
		int button_W = 84;
		int buttonH = 84;		
		int top_X = 30;			//左列X坐标
		// Horizontal gap between the left and right columns, so the right column's x is top_X +
		// space_w; with imageW 400 this is 400 - 60 - 84 = 256.
		int space_w = (imageW - top_X*2 - button_W);		//列间距
		int top_Y = 20;			//第一行Y坐标
		// Vertical gap between the four rows of 84-pixel buttons, using integer division; with h
		// 480 it is (480 - 80 - 336) / 5 = 12.
		int space_h = (h - 80 - buttonH*4)/5;		//行间距
		// Slot layout, two per row: slots 0-1 and 6-7 use top_X and top_X + space_w. The middle
		// rows put slots 2 and 4 at x 0 and slots 3 and 5 a further 30 to the right, so those
		// pairs spread wider.
		int button_Pos[][] = new int[8][];
		button_Pos[0] = new int[]{top_X ,top_Y + space_h};
		button_Pos[1] = new int[]{top_X + space_w ,top_Y + space_h};
		button_Pos[2] = new int[]{0 ,space_h*2 + top_Y + buttonH};
		button_Pos[3] = new int[]{top_X + space_w + 30,space_h*2 + top_Y + buttonH};
		button_Pos[4] = new int[]{0,space_h*3 + top_Y + buttonH*2};
		button_Pos[5] = new int[]{top_X + space_w + 30,space_h*3 + top_Y + buttonH*2};
		button_Pos[6] = new int[]{top_X ,space_h*4 + top_Y + buttonH*3};
		button_Pos[7] = new int[]{top_X + space_w ,space_h*4 + top_Y + buttonH*3};
		
		/** 8个神位背景板底板 */
		for (int i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			// Slot background buttons take pointer ids 9 to 16 in slot order; doEvent finds the
			// tapped slot by matching wParam against this array.
			UI_Button shenweiBg_Button = new UI_Button(this);
			shenweiBg_Button.setItemProperty(UIConstants.getUIXDIP(button_Pos[i][0]), UIConstants.getUIXDIP(button_Pos[i][1]), 
					UIConstants.getUIXDIP(button_W), UIConstants.getUIXDIP(buttonH),
					SHENWEI_BG_BOTTOM[i], pointer_layer + 1, false, true);
			shenweiBg_Button.setDisapearBackImage();
			
			//当前选择的神位使用选中底板
			if(i == gameScreen.ShenWeiIndex){
				shenweiBg_Button.setBackImg("dg/shenwei/buttom_bg_dd.n", "dg/shenwei/buttom_bg.n", true);
				shenweiBg_Button.echoEnd = false;
			}else {
				shenweiBg_Button.setBackImg("dg/shenwei/buttom_bg.n", "dg/shenwei/buttom_bg_dd.n", true);
				shenweiBg_Button.echoEnd = false;
			}
			addNewView(shenweiBg_Button);
		}
		
		/** 8个神位X底板 */
		for (int i = 0; i < SHENWEI_X_BOTTOM.length; i++) {
			// Second layer, drawn over the backgrounds at pointer_layer + 2, showing
			// open-with-quality, open-without-quality or locked.
			UI_Button shenweiBg2_Button = new UI_Button(this);
			shenweiBg2_Button.setItemProperty(UIConstants.getUIXDIP(button_Pos[i][0]), UIConstants.getUIXDIP(button_Pos[i][1]), 
					UIConstants.getUIXDIP(button_W), UIConstants.getUIXDIP(buttonH),
					SHENWEI_X_BOTTOM[i], pointer_layer + 2, false, false);
			shenweiBg2_Button.setDisapearBackImage();
			//已开启的神位区分有无品质，未开启的神位显示未开启底板
			if(i < gameScreen.shenWeiId.length){
				if (gameScreen.shenWeiQuility[i] != -1) {
					shenweiBg2_Button.setBackImg("dg/shenwei/x_open_buttom.n", "dg/shenwei/x_open_buttom.n", true);
					shenweiBg2_Button.echoEnd = false;
				}else {
					shenweiBg2_Button.setBackImg("dg/shenwei/open_buttom.n", "dg/shenwei/open_buttom.n", true);
					shenweiBg2_Button.echoEnd = false;
				}
			}else {
				shenweiBg2_Button.setBackImg("dg/shenwei/no_open_buttom.n", "dg/shenwei/no_open_buttom.n", true);
				shenweiBg2_Button.echoEnd = false;
			}
			addNewView(shenweiBg2_Button);
		}
		
		/** 8个神位图标 */
		for (int i = 0; i < SHENWEI_BOTTOM.length; i++) {
			// Top layer at pointer_layer + 3 with each slot's own icon, chosen only by whether the
			// slot index is below shenWeiId.length.
			UI_Button shenwei_Button = new UI_Button(this);
			shenwei_Button.setItemProperty(UIConstants.getUIXDIP(button_Pos[i][0]), UIConstants.getUIXDIP(button_Pos[i][1]), 
					UIConstants.getUIXDIP(button_W), UIConstants.getUIXDIP(buttonH),
					SHENWEI_BOTTOM[i], pointer_layer + 3, false, false);
			shenwei_Button.setDisapearBackImage();
			//已开启和未开启的神位使用不同图标
			if(i < gameScreen.shenWeiId.length){
				shenwei_Button.setBackImg(new StringBuilder().append("dg/shenwei/open_").append(i).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/open_").append(i).append(".n").toString(), true);
				shenwei_Button.echoEnd = false;
			}else {
				shenwei_Button.setBackImg(new StringBuilder().append("dg/shenwei/no_open_").append(i).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/no_open_").append(i).append(".n").toString(), true);
				shenwei_Button.echoEnd = false;
			}
			addNewView(shenwei_Button);
		}
		// The per-selection items are not built here; this call adds them for the current index.
		refrushShenWeiView();
	}

	/**
	 * Refreshes the existing slot buttons in place, then recreates the detail items. getItemById
	 * results are cast without checks, so init must have run first to create ids 9 to 33.
	 */
	public void refrushShenWeiView(){
		
		// Deleting first keeps repeated refreshes from stacking duplicate detail views under the
		// same ids.
		releaseShenWeiUI();

		/** 8个神位图标 */
		for (int i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			// The selected slot swaps its two images, so its normal image is the other slots'
			// pressed image, and the reverse.
			if(i == gameScreen.ShenWeiIndex){
				((UI_Button)getItemById(SHENWEI_BG_BOTTOM[i])).setBackImg("dg/shenwei/buttom_bg_dd.n", "dg/shenwei/buttom_bg.n", true);
			}else {
				((UI_Button)getItemById(SHENWEI_BG_BOTTOM[i])).setBackImg("dg/shenwei/buttom_bg.n", "dg/shenwei/buttom_bg_dd.n", true);
			}
			//已开启的神位区分有无品质，未开启的神位显示未开启底板
			if(i < gameScreen.shenWeiId.length){
				if (gameScreen.shenWeiQuility[i] != -1) {
					((UI_Button)getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/x_open_buttom.n", "dg/shenwei/x_open_buttom.n", true);
				}else {
					((UI_Button)getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/open_buttom.n", "dg/shenwei/open_buttom.n", true);
				}
			}else {
				((UI_Button)getItemById(SHENWEI_X_BOTTOM[i])).setBackImg("dg/shenwei/no_open_buttom.n", "dg/shenwei/no_open_buttom.n", true);
			}
			
			//已开启和未开启的神位使用不同图标
			if(i < gameScreen.shenWeiId.length){
				((UI_Button)getItemById(SHENWEI_BOTTOM[i])).setBackImg(new StringBuilder().append("dg/shenwei/open_").append(i).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/open_").append(i).append(".n").toString(), true);
			}else {
				((UI_Button)getItemById(SHENWEI_BOTTOM[i])).setBackImg(new StringBuilder().append("dg/shenwei/no_open_").append(i).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/no_open_").append(i).append(".n").toString(), true);
			}
		}
		
		// Detail items exist only for an open slot whose quality is not -1; otherwise only the
		// slot buttons and the small icon are refreshed.
		if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
			//在打开状态下 可以显示神位图标等信息
			if(gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1){
				UI_ImageBox imgBox = new UI_ImageBox(this);
				imgBox.setItemProperty(UIConstants.getUIXDIP((w - 95)/2+15),UIConstants.getUIXDIP(125),
						UIConstants.getUIXDIP(93), UIConstants.getUIXDIP(93),
						ID_SHENWEI_ICON, pointer_layer + 1, false, false);
				// An icon id of -1 leaves the box empty. Otherwise the icon is looked up in
				// iconHash by the id as a string.
				if (gameScreen.shenWeiIconImg != -1) {
					// When the id is not in iconHash yet, gameWorld is asked to load it, then the
					// hash is read again for whatever it now holds.
					if (gameScreen.gameWorld.iconHash.get(String.valueOf(gameScreen.shenWeiIconImg)) == null) {
						gameScreen.gameWorld.getOneIntroGoodIcon(2,
								gameScreen.shenWeiIconImg);
					}
					imgBox
							.setSelfProperty((GLClip) gameScreen.gameWorld.iconHash
									.get(String.valueOf(gameScreen.shenWeiIconImg)),
									false, -1);
				} else {
					imgBox.setSelfProperty(null, false, -1);
				}
				imgBox.echoEnd = true;
				addNewView(imgBox);
				
				// Title strip behind the bonus table, positioned with the same x as the list below
				// it.
				UI_ImageBox detail_bg = new UI_ImageBox(this);
				detail_bg.setItemProperty(UIConstants
						.getUIXDIP((w - (w / 2 + 30)) / 2 - 20), UIConstants
						.getUIXDIP(h - 2*66), UIConstants
						.getUIXDIP(265), UIConstants
						.getUIXDIP(53), ID_INF_BG, pointer_layer + 1, false, false);
				detail_bg.setSelfProperty(GUtils
						.createImage("dg/shenwei/x_infro_bg.n"), false, -1);
				addNewView(detail_bg);
				
				// Item list with zero rows, used only to draw the three column titles over the
				// bonus values.
				UI_ItemList itemList = new UI_ItemList(this);
				itemList.setItemProperty(UIConstants
						.getUIXDIP((w - (w / 2 + 30)) / 2 - 20), UIConstants
						.getUIXDIP(h -  2*66), UIConstants
						.getUIXDIP(265), UIConstants
						.getUIXDIP(25), ITEMLIST_TITLE, pointer_layer +2,
						true, true);
				UI_Item[][][] items = new UI_Item[0][3][];
				// Titles come from the current slot's first three attribute names, which is also
				// the row order setDetail uses.
				String[] titlename = getDetailTitle(gameScreen.ShenWeiIndex);
				int[] col_w = { 85, 85, 85};
				int[] title_color = { -1, -1, -1, -1 };
				itemList.setSelfProperty(items, titlename, null, title_color,
						col_w, 25);
				addNewView(itemList);
				
				// The value list sits 28 pixels below the title row and shows the table from
				// setDetail, with one colour array per row.
				UI_List list = new UI_List(this);
				list.setItemProperty(UIConstants.getUIXDIP((w - (w / 2 + 30)) / 2
						- 20), UIConstants.getUIXDIP(h - 2*66 + 28),
						UIConstants.getUIXDIP(265), UIConstants
								.getUIXDIP(28), ID_INF_LIST, pointer_layer + 2, false,
						false);
				list.setSelfProperty(new int[] { 85, 85, 85 }, new boolean[] {
						true, true, true }, setDetail(gameScreen.ShenWeiIndex), new int[][] {
						detailColor_, detailColor_, detailColor_ },
						new GLClip[3][3], 28);
				list.echoEnd = true;
				addNewView(list);
			}
		}
		
		/** 神位名称和品质 */
		if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
			// The name and quality title is shown only for an open slot whose quality is not -1,
			// since a quality of -1 would be out of range for shenWeiPinZhi.
			if(gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1){
				GLClip titleBg = GUtils.createImage("dg/shenwei/title_bg.n");
				UI_StringItem title = new UI_StringItem(this);
				title.setItemProperty(UIConstants.getUIXDIP((w-titleBg.getWidth())/2-90), UIConstants.getUIXDIP(0),
					UIConstants.getUIXDIP(titleBg.getWidth()), UIConstants.getUIXDIP(titleBg.getHeight()),
					ID_TITLE, pointer_layer +1, false, false);
					title.setSelfProperty(ShenGePinZhi(gameScreen.ShenWeiIndex),
							0xFFFAC940, false, true, -1, true);
					title.setBackImage(titleBg);
				addNewView(title);
			}
		}
		
		/** 选择神位的神格底板 */
		if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
			if(gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] != -1){
				((UI_Button)getItemById(ID_XIANGQIE_BOTTOM)).setBackImg("dg/shenwei/x_bg.n", "dg/shenwei/x_bg.n", true);
			}else {
				((UI_Button)getItemById(ID_XIANGQIE_BOTTOM)).setBackImg("dg/shenwei/no_x_bg.n", "dg/shenwei/no_x_bg.n", true);
			}
		}
		
		// The small icon's draw layer stays at pointer_layer when the selected index is not an
		// open slot.
		int layer = pointer_layer; 
		//未开启过的神位层级为3，否则为1
		if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
			// Quality -1 puts the open-state icon at pointer_layer + 3; a slot with a quality uses
			// pointer_layer + 1.
			if(gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] == -1){
				layer =  pointer_layer + 3;
			}else {
				layer =  pointer_layer + 1;
			}
		}
		
		UI_Button x_button = new UI_Button(this);
		x_button.setItemProperty(UIConstants.getUIXDIP((w-95)/2-102+30), UIConstants.getUIXDIP(150),
				UIConstants.getUIXDIP(33), UIConstants.getUIXDIP(31), ID_XIANGQIE_SHENGE_BOTTOM, layer, false, false);
		x_button.setDisapearBackImage();
		if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
			//在打开神位中区分关闭和未开启状态的图标
			if (gameScreen.shenWeiQuility[gameScreen.ShenWeiIndex] == -1) {
				x_button.setBackImg(new StringBuilder().append("dg/shenwei/x_open_").append(gameScreen.ShenWeiIndex).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/x_open_").append(gameScreen.ShenWeiIndex).append(".n").toString(), true);
				x_button.echoEnd = false;
			}else {
				x_button.setBackImg(new StringBuilder().append("dg/shenwei/sw_").append(gameScreen.ShenWeiIndex).append(".n").toString(), 
						new StringBuilder().append("dg/shenwei/sw_").append(gameScreen.ShenWeiIndex).append(".n").toString(), true);
				x_button.echoEnd = false;
			}
		}
		x_button.echoEnd = false;
		addNewView(x_button);
		
	}
	
	
	/**
	 * 监听
	 */
	@Override
	public void doEvent(int event, int wParam, int lParam) {
		// Event 13 with lParam 0 is handled as a tap on a pointer id. Only the eight slot
		// background ids change the selection.
		if (event == 13 && lParam == 0) {
			for (byte i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
				if(wParam == SHENWEI_BG_BOTTOM[i]){
					// The index is stored even for a locked slot, so later redraws use it as well.
					gameScreen.ShenWeiIndex = i; 
					if(gameScreen.ShenWeiIndex < gameScreen.shenWeiId.length){
						refrushShenWeiView();
					}else {
						// A locked slot only posts its unlock level, 50 + 5 per index; for
						// example, index 6 gives level 80, and no refresh happens.
						gameScreen.gameWorld.addmsg(new StringBuilder().append("该神位将在角色等级达到").append((gameScreen.ShenWeiIndex*5) + 50).append("级时开启").toString());
					}
				}
			}
		}
		
		// Checked for every event: a wParam of 0 (the exit id) resets the selection to slot 0.
		if(wParam == 0){
			gameScreen.ShenWeiIndex = 0;
		}
	}
	
	/**
	 * Removes only the views that refrushShenWeiView recreates, so the slot buttons and the
	 * backdrop survive a refresh.
	 */
	private void releaseShenWeiUI(){
		delViewById(ID_SHENWEI_ICON);
		delViewById(ID_INF_BG);
		delViewById(ID_INF_LIST);
		delViewById(ID_TITLE);
		delViewById(ID_XIANGQIE_SHENGE_BOTTOM);
		delViewById(ITEMLIST_TITLE);
	}

	/**
	 * Deletes every view id declared here, including ones this class never creates. The exit
	 * button (id 0) is not deleted.
	 */
	public void clearPreConten_UI() {
		delViewById(ID_IMAGE);
		delViewById(ID_TITLE);
		delViewById(ID_SHENWEI_BG_ICON);
		delViewById(ID_SHENWEI_ICON);
		delViewById(ID_INF_LIST);
		delViewById(ID_TITLE_);
		delViewById(ID_SHENWEI_BOXS);
		delViewById(ID_XILIAN_BOTTOM);
		delViewById(ID_SHUOMING_BOTTOM);
		for (int i = 0; i < SHENWEI_BG_BOTTOM.length; i++) {
			delViewById(SHENWEI_BG_BOTTOM[i]);
		}
		for (int i = 0; i < SHENWEI_BOTTOM.length; i++) {
			delViewById(SHENWEI_BOTTOM[i]);
		}
		for (int i = 0; i < SHENWEI_X_BOTTOM.length; i++) {
			delViewById(SHENWEI_X_BOTTOM[i]);
		}
		delViewById(ID_XIANGQIE_BOTTOM);
		delViewById(ID_XIANGQIE_SHENGE_BOTTOM);
		delViewById(ID_INF_BG);
		delViewById(ITEMLIST_TITLE);
	}

}
