/*
 * Shows the battle mount's five slots, each with a skill icon, plus a detail panel and an
 * experience bar, and sends the matching requests when the player taps them. The views are built
 * only when gameWorld.isHaveBatlteHorse is set: background images, a title from
 * screen.battleDesc[5], five slot boxes, and a text box with a button. Tapping a slot (event 4)
 * sets curFocus and either shows that slot's level and experience or shows a locked message and
 * asks for its study list. The button (event 13) sends an upgrade for the focused slot, and a list
 * pick (event 8 or processList) sends a study request. curFocus, curExp and allExp are shared
 * state, and draw reads curExp and allExp to fill the bar.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class ViewBattleHorseZhanZun extends AbstractGameUIWithPopMenu implements ICommonList {
	
	/**
	 * Cached from ui.vs in the constructor; all slot data is read from arrays on screen.
	 */
	private GameScreen screen;
	private GameWorld gameWorld;
	
	/**
	 * View ids for addNewView/delViewById; ids 4 to 8 must stay consecutive because doEvent gets
	 * the slot index as id - ID_GOOD_XUAN.
	 */
	private final byte ID_ITEM_TEXT = 1;
	private final byte ID_TEXT = 2; 
	private final byte ID_BTN_SHUOMING = 3;
	

	//五个尊位图标
	private final byte ID_GOOD_XUAN = 4;
	private final byte ID_GOOD_LING = 5;
	private final byte ID_GOOD_XIAN = 6;
	private final byte ID_GOOD_TIAN = 7;
	private final byte ID_GOOD_SHEN = 8;
	
	
	private final byte ID_TEXT_INTR = 9;
	private final byte ID_LIST_INTR = 10;
	private final byte ID_BG = 11;
	private final byte ID_BG_INFO = 12;
	
	private int space = 6;
	
	int btn_w = 116;
	int btn_h = 34;
	/**
	 * Slot order: index i refers to the same slot here, in goodsPos and in yinStrings.
	 */
	private byte id_goods[] = new byte[]{ ID_GOOD_XUAN , ID_GOOD_LING, 
			ID_GOOD_XIAN , ID_GOOD_TIAN , ID_GOOD_SHEN };
	
	/**
	 * info_x and info_y are set in the constructor, which anchors the panel to the bottom-right
	 * corner at (w-254, h-194).
	 */
	private int info_w = 254, info_h = 224, info_x, info_y;
	
	private int item_h = Defaults.sfh+5;
	private int good_y_start = 10;
	private int good_start_x = 110;
	private int good_start_y = 30;
	
	/**
	 * Top-left corners of the five 69x69 slot boxes, as offsets from good_start_x/y; for example
	 * the third slot sits at (150, 310).
	 */
	private int [][] goodsPos = new int [][]{
								{good_start_x, good_start_y},
								{good_start_x-35, good_start_y + 130},
								{good_start_x+40, good_start_y + 280},
								{good_start_x+180, good_start_y + 98},
								{good_start_x+315, good_start_y + 15},
														
						};
	
	private String curString = "";
    /**
     * Slot label placed into the locked message; the message reads zhanZunStr + label + endString.
     */
    private String[] yinStrings = {"玄骑","灵骑","仙骑","天骑","神骑"};
    private String itemString ="每提升一个坐骑品质可增加一个尊位，每个尊位可以学习一种战尊技能，每个尊位的技能不能重复。凝尊丹可在灵兽仙岛通过完成任务获得或在宝物商店购买";
    private String zhanZunStr = "坐骑品质达到";
    private String endString = "可开启此尊位；坐骑品质由战尊评分及装备评分共同决定";
    /**
     * Numerator and denominator of the experience bar; a curExp of 0 leaves only the empty bar
     * drawn.
     */
    private int curExp = 0;
    private int allExp = 0;
    private int exp_x,exp_y;
    private GLClip exp_no,exp_ful;
    
    /**
     * -1 means no slot is selected, and the button then does nothing; preFocus only keeps the
     * previous value.
     */
    private int curFocus = -1,preFocus = -2;
    
     
	public ViewBattleHorseZhanZun(GameUi ui) {
		super(ui);
		screen = (GameScreen) ui.vs;    
		gameWorld = screen.gameWorld; 
		
		
		// Bar position is relative to the panel origin; draw adds x, y and the UIConstants
		// offsets.
		exp_x = w-177;
		exp_y = h-90-info_h;
		info_x = w-info_w; 
		info_y = h-info_h+30;
		// Must run after the positions above are set, because initTextInfo reads info_x and
		// info_y.
		init();
	}
	
	
	private void init() {                      
		
		// Without a mount no views are built, and draw falls back to nullImage.
		if (gameWorld.isHaveBatlteHorse) {
			UI_ImageBox img = new UI_ImageBox(ui);   
	        img.setItemProperty(0, 0, 560, 457, ID_BG ,
	                pointer_layer-2, false, false);
	        // The backgrounds sit at pointer_layer-2 and -1, so the slots and text at
	        // pointer_layer lie above them.
	        img.setSelfProperty(GUtils.createImage("dg/horseNingBg.n"), false, -1);
	        addNewView(img);
	        UI_ImageBox imginfo = new UI_ImageBox(ui);   
	        imginfo.setItemProperty(
	        		w-254-5, h-225 , 254, 244, ID_BG_INFO ,
	                pointer_layer-1, false, false);
	        imginfo.setSelfProperty(GUtils.createImage("dg/horseNingInfo.n"), false, -1);
	        addNewView(imginfo);
	     
	        // Loaded once here and released in clearAllUIView.
	        exp_no = GUtils.createImage("dg/horseZunexp_no.n");
	        exp_ful = GUtils.createImage("dg/horseZunexp_ful.n");
			initInfo();
			
			initBox();
			initTextInfo(itemString);
			
			
		}
		
		
	}
	
	
	public void initInfo() {
		// Needs at least six entries because index 5 is read; the old title is removed first, so
		// repeated calls replace it instead of stacking copies.
		if (screen.battleDesc != null && screen.battleDesc.length > 5) {
			delViewById(ID_ITEM_TEXT);
			
			UI_StringItem info_txt = new UI_StringItem(ui);
	        // Centred title 180 wide: x = space + (w-180)/2.
	        info_txt.setItemProperty(space + ((w-180) >> 1),space, 180, 29, ID_ITEM_TEXT, pointer_layer, false, false);
	        info_txt.setSelfProperty(screen.battleDesc[5],0xfffac940,
	                false, true, -1, true);
	        
	        info_txt.setBackImage("dg/horseNingItem.n");
	        addNewView(info_txt);
		}
	}

	private void initBox() {
		
		if (screen.battleHorseZhanZunSkillNames != null ){
			
			// Fills FaBao.faboIconH with the type-5 icons for these ids before the loop looks them
			// up by id string.
			FaBao.faboIconH = 
	                GUtils.pngGroupData[GUtils.getIconRealType((byte)5)].getImageMap(
	                		Utils.getTaxisId(screen.battleHorseZhanzunIconId), FaBao.faboIconH);  
	     
			gameWorld.getGoodsIcon((byte) 5,screen.battleHorseZhanzunIconId, true); 
			// All five boxes are always created; only indexes below the skill-name count get an
			// icon, and the rest get a null back image.
			for (int i = 0; i < id_goods.length; i++) {
				
				UI_ImageBox img = new UI_ImageBox(ui);   
		        img.setItemProperty(goodsPos[i][0],  goodsPos[i][1], 
		        		69, 69, id_goods[i], pointer_layer , true, true);
		        GLClip bg = null;
		        if (screen.battleHorseZhanZunSkillNames != null && i < screen.battleHorseZhanZunSkillNames.length) {
		        
		            // battleHorseZhanzunIconId needs an entry for every index below the skill-name
		            // count.
		            short iconId = screen.battleHorseZhanzunIconId[i];
		            GLClip ic  = (GLClip) FaBao.faboIconH.get(String.valueOf(iconId));
		            // The icon is scaled to 40x40 and placed 12,12 inside the 69x69 box.
		            bg = GUtils.getBigImg(ic, 40, 40);
		     
		        }
		        img.setSelfProperty(GUtils.createImage("dg/horseNingGood_n.n"), false, -1);
		        img.setImage(GUtils.createImage("dg/horseNingGood_s.n"), false);
		        img.setRealBackImage(bg,12,12);
		        img.setShowBack(false);
		        addNewView(img);
		        
			}
		}
	}
	
	
	/**
	 * Fetches the existing boxes by id, so initBox must have run; icons come from
	 * gameWorld.iconHash here. curFocus must be a valid slot index because it indexes the level
	 * and experience arrays directly.
	 */
	public void refresh(){
		
		FaBao.faboIconH =
                GUtils.pngGroupData[GUtils.getIconRealType((byte)5)].getImageMap(
                		Utils.getTaxisId(screen.battleHorseZhanzunIconId), FaBao.faboIconH);  
     
		gameWorld.getGoodsIcon((byte) 5,screen.battleHorseZhanzunIconId, true); 

		
		for (int i = 0; i < id_goods.length; i++) {
			
			UI_ImageBox img = (UI_ImageBox) getItemById(id_goods[i]);
	     
			GLClip bg = null;
	        if (screen.battleHorseZhanZunSkillNames != null && i < screen.battleHorseZhanZunSkillNames.length) {
	        
	            short iconId = screen.battleHorseZhanzunIconId[i];
	            GLClip ic  = (GLClip) screen.gameWorld.iconHash.get(String.valueOf(iconId));
	            bg = GUtils.getBigImg(ic, 40, 40);	   
	        }
	        
	        img.setSelfProperty(GUtils.createImage("dg/horseNingGood_n.n"), false, -1);
	        img.setImage(GUtils.createImage("dg/horseNingGood_s.n"), false);
	        img.setRealBackImage(bg,12,12);
	        img.setShowBack(false);
	        
		}
		
		String info = "尊位等级："+screen.battleHorseZhanZunLevel[curFocus]+
		"/r/n战尊经验：" +screen.battleHorseZhanZunPercent[curFocus]+
		"/"+screen.battleHorseZhanZunTotal[curFocus]+
		"/r/n当前属性："+ screen.battleHorseZhanZunSkillPros[curFocus]+
		"/r/n下级属性："+screen.battleHorseZhanZunSkillNextPros[curFocus]	;
		
		// The bar takes the focused slot's values so draw shows its fill.
		curExp = screen.battleHorseZhanZunPercent[curFocus];
		allExp = screen.battleHorseZhanZunTotal[curFocus];
		
		initTextInfo(info);
		// Asks the server for the mount attributes again, using -1 and true.
		pressedLookInfo();
		
	}
	
	
	private void pressedLookInfo() {
		gameWorld.sendLOOK_ROLE_HORSE_ATTRIBUTE(-1, true);
	}
	
	
	/**
	 * The list, text and button are all removed first, so the panel holds either this text with
	 * its button or the list from initJiNengList, never both.
	 */
	private void initTextInfo(String info) {
		
		delViewById(ID_LIST_INTR);
		delViewById(ID_TEXT_INTR);
		delViewById(ID_BTN_SHUOMING);
		
		UI_TextBox text_info = new UI_TextBox(ui);
		text_info.setItemProperty(info_x + 5, info_y,
				info_w - 20, info_h - btn_h, (byte) ID_TEXT_INTR, pointer_layer, true,
				true);
		text_info.setSelfProperty(null, -1, info, -1);
		text_info.setBackImg((GLClip) null);
		addNewView(text_info);
		
		UI_Button shuomingBtn = new UI_Button(ui);
		// Button centred under the panel: x = w - 254 - 6 + (254-116)/2 = w - 191, and y = h - 44.
		shuomingBtn.setItemProperty(w - info_w - space + ((info_w - btn_w) >> 1), h - btn_h-10,
				btn_w, btn_h, (byte) ID_BTN_SHUOMING, pointer_layer + 1, true,
				true);
		shuomingBtn.setSelfProperty("", -1);
		shuomingBtn.setNewImg("dg/horseNingBtn_n.n", "dg/horseNingBtn_s.n");
		addNewView(shuomingBtn);
		
		
	}
	
	/**
	 * Replaces the text and button with a selectable list in the same area, 180 high (info_h -
	 * 44); a selection arrives in doEvent as event 8.
	 */
	public void initJiNengList(int row, String[][] listContentStrings,
			int[][] strColor, GLClip[][] img, int perH) {
		
		delViewById(ID_TEXT_INTR);
		delViewById(ID_LIST_INTR);
		delViewById(ID_BTN_SHUOMING);

		UI_List list = new UI_List(ui);
		list.setItemProperty(info_x + 10, info_y, info_w - 30,
				info_h - 44, (byte) ID_LIST_INTR, pointer_layer, true, true);
		list.setSelfProperty(new int[] { info_w }, new boolean[1],
				listContentStrings,
				strColor, img, perH);
		list.setBackImg("dg/chat_bg_n.n", "dg/chat_bg_s.n");
		addNewView(list);

	}
	
	
	
	@Override
	public void draw(GL10 gl) {
		
		if (gameWorld.isHaveBatlteHorse) {
			GUtils.drawBitmap(	exp_no, UIConstants.UI_FULL_LEFT_X + x + exp_x, 
					UIConstants.UI_FULL_TOP_Y + y+ exp_y, gl);
            // The empty bar is drawn whenever a mount exists; the fill is added only for nonzero
            // experience.
            if (curExp != 0) {
               this.drawExp(curExp,allExp,UIConstants.UI_FULL_LEFT_X + x + exp_x,UIConstants.UI_FULL_TOP_Y + y+ exp_y
                		, gl);
                		
            }
		}else{
			
			 // On the first frame without a mount the image is only created, and drawing starts on
			 // the next frame.
			 if (nullImage == null) {
	                nullImage = GUtils.createImage("");
	            } else {
	                GUtils.drawBitmap(nullImage, UIConstants.UI_FULL_LEFT_X + x+30, UIConstants.UI_FULL_TOP_Y + y+30, gl);
	            }
		}
		
    }
    
    // 按 cur/all 比例从底部向上裁剪绘制经验条
    private void drawExp(int cur,int all,int x,int y,GL10 gl){
        // An all of 0 is skipped to avoid dividing by zero. The fill grows from the bottom: with
        // h=100, cur=30 and all=120, clip_h is 25 and the clip starts 75 rows down.
        if (all != 0) {
            int h = exp_ful.getHeight();
            int w = exp_ful.getWidth();
            int clip_h = cur*h/all;
            // Saves the current clip and restores it afterwards, so later drawing is not cut to
            // the bar.
            Rect rec = GLClipArea.getClipBounds();
            GLClipArea.begin(x, y +h-clip_h, w, clip_h);
            GUtils.drawBitmap(exp_ful, x, y,
                    gl);
            GLClipArea.resumeRec(rec);
        }
        
    }
    private GLClip nullImage;
    
	@Override
	public void clearAllUIView() {
		// Removes every view this screen adds and releases the three clips it loaded.
		delViewById(ID_BTN_SHUOMING);
		delViewById(ID_ITEM_TEXT);
		delViewById(ID_TEXT);
		delViewById(ID_TEXT_INTR);
		delViewById(ID_LIST_INTR);
		for (int i = 0; i < id_goods.length; i++) {
			delViewById(id_goods[i]);
		}
		
		UiImageManager.realeaseClip(nullImage);
		UiImageManager.realeaseClip(exp_no);
		UiImageManager.realeaseClip(exp_ful);
		delViewById(ID_BG);
		delViewById(ID_BG_INFO);
	}
	
	
	@Override
	public void doEvent(int eventId, int id, int eventType) {
		
		// Button press: stores the focused slot's master id in screen.currBattleHorseNinglianId
		// and sends the upgrade; a slot past the master-id list shows an alert saying the slot is
		// not open.
		if (eventId == 13) {
			
			if(id == ID_BTN_SHUOMING ){
				if (curFocus != -1) {
					if (curFocus < screen.battleHorseZhanZunMasterId.length) {
						screen.currBattleHorseNinglianId = screen.
						battleHorseZhanZunMasterId[curFocus]; 
					
						gameWorld.sendUPLEVEL_ROLEHORSE_TOTEM(((byte) 0), ((byte) 0),
								screen.currBattleHorseNinglianId);
					}else {
						screen.showAlert("该尊位未开启",(byte) -1);
					}
				}
			}
			
		}else if (eventId == 4) {
			preFocus = curFocus; 
			// Slot index comes from the box id; for example ID_GOOD_TIAN (7) - 4 = 3.
			curFocus = id-ID_GOOD_XUAN;
			 
			// Details are shown when the index lies inside isBattleHorseZhanZunSkillList and its
			// entry is not 1. Otherwise the bar is reset, the locked message is shown and the
			// study list is requested.
			if (curFocus < gameWorld.isBattleHorseZhanZunSkillList.length
					&& (curFocus >= gameWorld.isBattleHorseZhanZunSkillList.length
							|| gameWorld.isBattleHorseZhanZunSkillList[curFocus] != 1)) {
			
				
					String info = "尊位等级："+screen.battleHorseZhanZunLevel[curFocus]+
					"/r/n战尊经验：" +screen.battleHorseZhanZunPercent[curFocus]+
					"/"+screen.battleHorseZhanZunTotal[curFocus]+
					"/r/n当前属性："+ screen.battleHorseZhanZunSkillPros[curFocus] +
					"/r/n下级属性："+ screen.battleHorseZhanZunSkillNextPros[curFocus] ;

					curExp = screen.battleHorseZhanZunPercent[curFocus];
					allExp = screen.battleHorseZhanZunTotal[curFocus];
					
					initTextInfo(info);
				
				
			} else { 
		
				curExp = 0;
          		allExp = 0;
				// For example, curFocus 2 builds the message around "仙骑".
				curString = yinStrings[curFocus];
				initTextInfo(zhanZunStr+curString+endString);
			
				// The study list is requested only when the slot has a master id.
				if (curFocus < screen.battleHorseZhanZunMasterId.length) {
				gameWorld.sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST(((byte) 0),
						screen.battleHorseZhanZunMasterId[curFocus]);
				}
			}
			
		}else if(eventId== 8){
			UI_List list = (UI_List) getItemById(ID_LIST_INTR);
			if (list != null) {
				// The selected row picks the battleHorseListPkIds entry, which is sent with
				// screen.currStudyZYMasterId.
				int index = list.getIndex();
				if (screen.battleHorseListPkIds != null) {
					gameWorld.sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK(((byte) 0),
							screen.battleHorseListPkIds[index],
							screen.currStudyZYMasterId);
				}
			}
		}
		
	}


	@Override
	public void processList(CommonList commonList, int id, int index) {
		// Sends the same request as event 8, but with the row index supplied by the caller.
		if (screen.battleHorseListPkIds != null) {
			gameWorld.sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK(((byte) 0),
					screen.battleHorseListPkIds[index],screen.currStudyZYMasterId);
		}
	}
	
	
}
