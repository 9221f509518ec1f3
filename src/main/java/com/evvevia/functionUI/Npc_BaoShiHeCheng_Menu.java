/*
 * A gem-combining menu. init builds a fixed layout: an arrow between a source slot and a result
 * slot, a success-rate label, a coin-cost row, two combine buttons and a 4x2 grid of bag items
 * from screen.getCertainGoods(4, 23). Message 406 reads the bag item at screen.goodsFocus into
 * screen.goodsId and fills the slots, rate, cost and result icon through initBaoShiHeCheng.
 * Message 407 clears them through cleanBaoShiHeCheng and reloads the grid. The buttons send a
 * combine request only when gameWorld.nextMiscId is not -1, and grid taps toggle the selection.
 * State is shared through screen and screen.gameWorld rather than held here.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * @描述 宝石合成
 * 
 */
public class Npc_BaoShiHeCheng_Menu extends GameUi {
	/**
	 * Item ids used by initBaoShiHeCheng, cleanBaoShiHeCheng, processMessage and doEvent to find
	 * child views.
	 */
	private final byte TITLE = 0;	
    private final byte EXIT = 1;
    private final byte DEILIST = 2;
    private final byte BAOSHI_YUAN_BOX = 4;
    private final byte BAOSHI_NEXT_BOX = 5;
    private final byte CHENGGONG_ITEM = 6;
    private final byte BOTTOM_PU = 7;
    private final byte BOTTOM_YOU = 8;
    private final byte XIAOMONEYBOX = 9;
    private final byte BAOSHIBOXS = 10;
    private final byte ID_IMAGE = 11;
    private final byte ID_IMAGE2 = 12;
    private final byte BAOSHI_HECHENG_IMAGE = 13;  
    
    /**
     * Vertical layout: goodY = 10 + 70 + 30 = 110 is the slot row. The cost row (goodY+80 = 190),
     * the buttons (220) and the grid (goodY+175 = 285) are all offset from it, so changing space
     * or topY moves the whole body.
     */
    int space = 30;
    int topY = 10;
    int goodY = topY + 70 + space;
    
    private GameScreen screen;
    
    
	public Npc_BaoShiHeCheng_Menu(
			AbstractView canvas,
			int x, int y, int w, int z, int id, int pointer_layer) {
		super(canvas, x, y, w, z, id, pointer_layer, "dg/half-screen.n");
		screen = (GameScreen) canvas;
		 
	}

	public void init() {
		this.echoEnd = true;
		UIUtils.addTitleBar(this, UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(w), UIConstants.getUIXDIP(105), TITLE, pointer_layer, "宝石合成", 0xffffff00);      //头部
        UIUtils.addExit(this, UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEX), UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEY), UIConstants.getUIXDIP(Defaults.CLOSE_W), UIConstants.getUIXDIP(Defaults.CLOSE_W), EXIT, pointer_layer+1);     //关闭按钮
        
        GLClip backImage = GUtils.createImage("dg/jiantou.n");
		int imgW = backImage.getWidth();//获取该图形宽度
		//箭头图片
		UI_ImageBox imageBox = new UI_ImageBox(this);
		// The arrow is centred using the image's own pixel size, without the getUIXDIP scaling
		// applied to the slots.
		imageBox.setItemProperty((w-imgW)/2, goodY+20, imgW, backImage.getHeight(), ID_IMAGE, pointer_layer, false, false);
		imageBox.setSelfProperty(backImage, false, -1);
		this.addNewView(imageBox);
		
		UI_GoodBox good = new UI_GoodBox(this);//物品
		good.setItemProperty(UIConstants.getUIXDIP(80), UIConstants.getUIXDIP(goodY), UIConstants.getUIXDIP(64), UIConstants.getUIXDIP(64), BAOSHI_YUAN_BOX, pointer_layer, false, false);
		// Both slots start empty, with a null item.
		good.setSelfProperty(null, -1, -1, -1);
		good.echoEnd = true;
		addNewView(good);
		
		//放置合成物品
		UI_GoodBox next_good = new UI_GoodBox(this);//物品
		next_good.setItemProperty(UIConstants.getUIXDIP(w-150), UIConstants.getUIXDIP(goodY), UIConstants.getUIXDIP(64), UIConstants.getUIXDIP(64), BAOSHI_NEXT_BOX, pointer_layer, false, false);
		next_good.setSelfProperty(null, -1, -1, -1);
		next_good.echoEnd = true;
		addNewView(next_good);
		
		UI_TitleBar title = new UI_TitleBar(this);
		// The rate label sits just above the arrow and stays blank until initBaoShiHeCheng writes
		// the rate.
		title.setItemProperty(UIConstants.getUIXDIP((w-imgW)/2+5), UIConstants.getUIXDIP(goodY-10), UIConstants.getUIXDIP(50), UIConstants.getUIXDIP(25), CHENGGONG_ITEM, pointer_layer+1, false, false);
		title.setTitle("", 0xffffffff);
		this.addNewView(title);
		
		UI_TitleBar title1 = new UI_TitleBar(this);
		title1.setItemProperty(UIConstants.getUIXDIP(60), UIConstants.getUIXDIP(goodY+80), UIConstants.getUIXDIP(130), UIConstants.getUIXDIP(25), DEILIST, pointer_layer+1, false, false);
		title1.setTitle("消耗金币:", 0xffffffff);
		title1.setIsCenter(false);
		this.addNewView(title1);
		
		UI_MoneyBox xiaohao_moneybox = new UI_MoneyBox(this);
		xiaohao_moneybox.setItemProperty(UIConstants.getUIXDIP(190), UIConstants.getUIXDIP(goodY+80), UIConstants.getUIXDIP(170), UIConstants.getUIXDIP(30), XIAOMONEYBOX, pointer_layer+1, false, true);
		// The cost reads 0 until a gem is placed.
		xiaohao_moneybox.setSelfProperty(0L, 0, true);
		xiaohao_moneybox.echoEnd = true;
		addNewView(xiaohao_moneybox);

		UI_Button button = new UI_Button(this);
        // The two 100-wide buttons leave w-200 to split into thirds. For example, w = 500 gives x
        // = 100 and x = 300, which leaves equal 100-wide gaps.
        button.setItemProperty(UIConstants.getUIXDIP((w-200)/3), UIConstants.getUIXDIP(goodY+80+30), UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(60), BOTTOM_PU, pointer_layer+1, false, true);
        button.setSelfProperty("普通合成", 0xffffffff);
        button.echoEnd = false;
        this.addNewView(button);
        
    	UI_Button button1 = new UI_Button(this);
        button1.setItemProperty(UIConstants.getUIXDIP((w-200)*2/3+100), UIConstants.getUIXDIP(goodY+80+30), UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(60), BOTTOM_YOU, pointer_layer+1, false, true);
        button1.setSelfProperty("优质合成", 0xffffffff);
        button1.echoEnd = false;
        addNewView(button1); 	
		//创建包裹宝石物品
		int box_w = Utils.getBoxWidth(4);
    	int box_h = Utils.getBoxHeight(2);
		UI_GoodsBox goodsbox = new UI_GoodsBox(this);
		goodsbox.setItemProperty(UIConstants.getUIXDIP(30), UIConstants.getUIXDIP(goodY+80+15+80), UIConstants.getUIXDIP(box_w), UIConstants.getUIXDIP(box_h), BAOSHIBOXS, pointer_layer+1, true, true);
		goodsbox.setGoodsNum(screen.gameWorld.pack.maxMiscNum);
		// The grid holds up to maxMiscNum items from getCertainGoods(4, 23), and FROM_TYPE[20]
		// tags where they come from.
		goodsbox.setSelfProperty(screen.getCertainGoods(4, (byte)23), (byte)4, screen.gameWorld.pack.maxMiscNum, false, UI_GOODS_MENU.FROM_TYPE[20]);
		goodsbox.setMove(false);
		goodsbox.echoEnd = true;
		addNewView(goodsbox);
		
		this.echoEnd = true;
	}
	
	/**
	 * Requires screen.goodsFocus to index a filled entry of miscBagBlock. getOneIntroGoodIcon runs
	 * before the iconHash lookup so the result icon, keyed by the short-cast nextMiscImgId as a
	 * string, can be found there.
	 */
	private void initBaoShiHeCheng(){
		
		UI_ImageBox imgBox = new UI_ImageBox(this);
		// The result is drawn as this image, 4 units inside the result slot and five layers above
		// it, while the slot itself is left empty.
		imgBox.setItemProperty(UIConstants.getUIXDIP(w-150+4), UIConstants.getUIXDIP(goodY+4), UIConstants.getUIXDIP(64), UIConstants.getUIXDIP(64), BAOSHI_HECHENG_IMAGE, pointer_layer+5, false, false);
		screen.gameWorld.getOneIntroGoodIcon(4, screen.gameWorld.nextMiscImgId);
		imgBox.setSelfProperty((GLClip) screen.gameWorld.iconHash.get(String.valueOf((short) screen.gameWorld.nextMiscImgId)), false, -1);
		imgBox.echoEnd = true;
		this.addNewView(imgBox);
		
		GLClip backImage = GUtils.createImage("dg/bai_bg.n");
		int imgW = backImage.getWidth();//获取该图形宽度
		//修改图片背景
		UI_ImageBox imageBox = new UI_ImageBox(this);
		// A background is added behind the slot row; cleanBaoShiHeCheng removes it under
		// ID_IMAGE2.
		imageBox.setItemProperty((w-imgW)/2-10, goodY-10, imgW, backImage.getHeight(), ID_IMAGE2, pointer_layer, false, false);
		imageBox.setSelfProperty(backImage, false, -1);
		this.addNewView(imageBox);
		
		((UI_GoodBox) getItemById(BAOSHI_YUAN_BOX)).setSelfProperty(screen.gameWorld.pack.miscBagBlock[screen.goodsFocus], -1, -1, -1);
		((UI_GoodBox) getItemById(BAOSHI_NEXT_BOX)).setSelfProperty(null, -1, -1, -1);
		((UI_TitleBar) getItemById(CHENGGONG_ITEM)).setTitle(screen.gameWorld.rate+"%", 0xffffffff);
		((UI_MoneyBox) getItemById(XIAOMONEYBOX)).setSelfProperty(screen.gameWorld.money, 0, true);
	}
	
	/**
	 * Restores the rate, cost and source slot to their init values.
	 */
	private void cleanBaoShiHeCheng(){
		
		((UI_TitleBar) getItemById(CHENGGONG_ITEM)).setTitle("", 0xffffffff);
		((UI_MoneyBox) getItemById(XIAOMONEYBOX)).setSelfProperty(0L, 0, true);
		((UI_GoodBox) getItemById(BAOSHI_YUAN_BOX)).setSelfProperty(null, -1, -1, -1);
		// Each 406 message adds new image views, so both images must be removed here or they would
		// pile up on repeated placements.
		this.delViewById(BAOSHI_HECHENG_IMAGE);
		this.delViewById(ID_IMAGE2);
	}
	
	
	public void processMessage(int message) {
		switch (message) {
		//初始化宝石界面
		case 406:
			// goodsId is taken before the slots are filled; the buttons send it later.
			screen.goodsId = screen.gameWorld.pack.miscBagBlock[screen.goodsFocus].id;
			initBaoShiHeCheng(); 
			break;
		
		case 407:
			cleanBaoShiHeCheng();
			this.delViewById(BAOSHI_HECHENG_IMAGE);
			((UI_GoodsBox) getItemById(BAOSHIBOXS)).setSelfProperty(screen.getCertainGoods(4, (byte) 23),(byte)4, screen.gameWorld.pack.maxMiscNum, false, UI_GOODS_MENU.FROM_TYPE[20]);
			
			break;

		}
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		
	}
	
	@Override
	public void update() {
		super.update();  
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// The switch uses id only, so the buttons react to any event type. Only the grid checks
		// type 12 with action 1.
		switch (id) {
		
		case BOTTOM_PU:
			// A nextMiscId of -1 means no gem has been placed, and the player is told to put one
			// in first.
			if (screen.gameWorld.nextMiscId != -1) {
				// amalgamateType is stored in gameWorld before the request: 0 for the normal
				// button and 1 for the quality button (BOTTOM_YOU).
				screen.gameWorld.amalgamateType = 0;
				screen.gameWorld.sendBaoShiHeCheng(screen.goodsId, screen.hasAddNum, (byte) 0);
			} else {
				screen.gameWorld.addmsg("请先放入宝石!");
			}
			break;
		case BOTTOM_YOU:
			if (screen.gameWorld.nextMiscId != -1) {
				screen.gameWorld.amalgamateType = 1;
				screen.gameWorld.sendBaoShiHeCheng(screen.goodsId, screen.hasAddNum, (byte) 0);
			} else {
				screen.gameWorld.addmsg("请先放入宝石!");
			}
			break;			
		// 布置宝石
		case BAOSHIBOXS:
			if (type == 12 && action == 1) {
				((UI_GoodsBox) getItemById(BAOSHIBOXS)).changeSelected();
			}
			break;
		}
	}
}
