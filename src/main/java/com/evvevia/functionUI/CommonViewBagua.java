/*
 * Builds a panel of eight selectable slots laid out around a background image, plus an info panel
 * for the slot stored in screen.baGuaIndex. Every branch here uses three slot cases: the index is
 * at or above gameWorld.openBaGuaWeiNum (not open), xiangQieWei for the slot is 1 (filled), or
 * neither (open but empty). init creates the exit button, the background, all slot buttons and the
 * first info panel. A click in doEvent stores the clicked slot in screen.baGuaIndex, then
 * refrushBaBuaButton swaps the button images and refrushBaGuaView rebuilds the panel.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;

public class CommonViewBagua extends GameUi{
	private String baGuaName[]={"乾卦","巽卦","坎卦","艮卦","坤卦","震卦","离卦","兑卦"};
	/**
	 * Read by getGuaWeiInfr only for an open, empty slot with no text in OpenBaGuaWeiDetail;
	 * entries 6 and 7 are empty strings.
	 */
	public String baGuaDetail[]={"在乾卦中镶嵌乾卦石可以提高角色物理防御力，通过一掷乾坤可以获得乾卦石，卦石等级、品质越高，属性提升越高。","在巽卦中镶嵌巽卦石可以提高角色法术防御力，通过一掷乾坤可以获得巽卦石，卦石等级、品质越高，属性提升越高。","在坎卦中镶嵌坎卦石可以提高角色物理或法术攻击力，通过一掷乾坤可以获得坎卦石，卦石等级、品质越高，属性提升越高。","在艮卦中镶嵌艮卦石可以提高角色体力，通过一掷乾坤可以获得艮卦石，卦石等级、品质越高，属性提升越高。","在坤卦中镶嵌坤卦石可以提高角色力量或道术，通过一掷乾坤可以获得坤卦石，卦石等级、品质越高，属性提升越高。","在震卦中镶嵌震卦石可以提高角色敏捷或智力，通过一掷乾坤可以获得震卦石，卦石等级、品质越高，属性提升越高。","","",};
	/**
	 * One ARGB color per row; the row is chosen by guaShiQuality of the selected slot, so only
	 * quality values 0 to 4 index it.
	 */
	private int [][] pinzhicolor_={{0XFFFFFFFF},{0XFF1EFF00},{0XFF0070DD},{0XFFA335EE},{0XFFFFC700}};
	private GLClip backImage;
	private GLClip infobackImage;
	/**
	 * Refilled from setGuaShiQualityList on each build of the panel; only quality[0] is read, to
	 * pick the stone icon path.
	 */
	byte[] quality;
	private final byte EXIT = 4;
	private final byte BAGUA_INF_TITLE = 0;
	private final byte DEILIST = 1;
	private final byte BAGUA_TITLE = 2;
	private final byte BAGUA_BOXS = 3;
	private final byte ID_XIANG_IMAGE = 5;
	private final byte INFO_BG_IMAGE = 6;
	private final byte ID_IMAGE = 8;
	/**
	 * These ids are only deleted in clearPreConten_UI. The slot buttons use BAGUA2_BOTTOM, and the
	 * array index of a button's id is its slot index in doEvent.
	 */
	private final byte BAGUA_BOTTOM[]={9,10,11,12,13,14,15,16,};
	private final byte BAGUA2_BOTTOM[]={17,18,19,20,21,22,23,24,};
	/**
	 * Field initializers run after the superclass constructor, so w already holds the width passed
	 * in.
	 */
	int right_X = w / 2 - 100;
	int button_W = 64;
	int button_H = 120;
	int center_top = 20;
	/**
	 * Row i is the x,y of slot i. For example slot 0 sits at x = right_X - 32 and y = 20 + 18 =
	 * 38. Closed slots get an extra offset in init.
	 */
	int[][] baGuaPos = {{right_X-button_W / 2, center_top + 18},{right_X + button_W - 2, center_top + button_H / 2 + 3},{right_X + button_W + button_W / 2 + 19, center_top + button_H + 35},{right_X + button_W - 2, center_top + button_H * 2 + 30 - 14},{right_X - button_W / 2 + 3, center_top + button_H / 2 + button_H * 2 + 8},{right_X - button_W / 2 - button_W - 23 + 3, center_top + button_H * 2 + 30 - 16},{right_X - button_W * 2 - button_W / 2 - 8 + 2, center_top + button_H + 35 - 1},{right_X - button_W / 2 - button_W - 23, center_top + button_H / 2}};
	/**
	 * Returns one white entry for a closed or empty slot. A filled slot gets four entries, the
	 * first being its quality color, to match the four lines of getGuaWeiInfr. The test baGuaIndex
	 * > openBaGuaWeiNum-1 means the index is at or above the open count.
	 */
	private int[]getInfr_color(){
		int color_[]=null;
		if(screen.baGuaIndex>screen.gameWorld.openBaGuaWeiNum-1){
			color_=new int[]{0XFFFFFFFF};
		}else if(screen.gameWorld.xiangQieWei[screen.baGuaIndex]==1){
			color_=new int[]{pinzhicolor_[screen.gameWorld.guaShiQuality[screen.baGuaIndex]][0],0XFFFFFFFF,0XFF00FF00,0XFFFF4141};
		}else{
			 color_=new int[]{0XFFFFFFFF};
		}
		return 	color_;
	}
	/**
	 * In the empty-slot case, a non-empty OpenBaGuaWeiDetail entry takes priority over the fixed
	 * baGuaDetail text.
	 */
	private String[]getGuaWeiInfr(){
		String [] temp;
		if(screen.baGuaIndex>screen.gameWorld.openBaGuaWeiNum-1){
			temp=new String[] {"此卦位尚未开放，敬请期待！"};
		}else if(screen.gameWorld.xiangQieWei[screen.baGuaIndex]==1){
			temp = new String[]{screen.gameWorld.guaShiName[screen.baGuaIndex],screen.gameWorld.expDetail[screen.baGuaIndex],"当前属性提升："+screen.gameWorld.currentAtrrUp[screen.baGuaIndex],"下一级属性提升："+screen.gameWorld.nextAtrrUp[screen.baGuaIndex]};
		}else{
			if(!"".equals(screen.gameWorld.OpenBaGuaWeiDetail[screen.baGuaIndex])){
				temp=new String[]{screen.gameWorld.OpenBaGuaWeiDetail[screen.baGuaIndex]};
			}else{
				temp=new String[]{baGuaDetail[screen.baGuaIndex]};
			}
			
		}
		return temp;
	}
    public CommonViewBagua(AbstractView gs, int x, int y, int w, int h, int id, int layer,
                           String path) {
    	super(gs, x, y, w, h, id, layer, path);
    	// gs must be a GameScreen, or the cast throws ClassCastException.
    	screen = (GameScreen) gs;
    }
    private GameScreen screen;
    public void init() {
    	UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(UIConstants.getUIXDIP(w - 65), UIConstants
				.getUIXDIP(-5), UIConstants.getUIXDIP(40), UIConstants
				.getUIXDIP(40), EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		backImage=GUtils.createImage("dg/bagua/bag_xqdt.n");
    	int imgW=(int)backImage.imageW;
		UI_ImageBox imageBox = new UI_ImageBox(this);
		imageBox.setItemProperty(20, 9,	
			imgW, backImage.getHeight(), ID_IMAGE, pointer_layer, false, false);
		imageBox.setSelfProperty(backImage, false, 0XFF000000);
		addNewView(imageBox);
		
	
		// Open slots use the xq_0i image pair and closed slots the wxq_0i pair. Closed slots are
		// moved by (2,15), or by (14,3) for slot 6.
		for (int i=0;i<BAGUA2_BOTTOM.length;i++){
			UI_Button baGua2_Button = new UI_Button(this);
			if(i<screen.gameWorld.openBaGuaWeiNum){
				baGua2_Button.setItemProperty(UIConstants.getUIXDIP(baGuaPos[i][0]), UIConstants.getUIXDIP(baGuaPos[i][1]), UIConstants.getUIXDIP(button_W), UIConstants.getUIXDIP(button_W), BAGUA2_BOTTOM[i], pointer_layer+2, false, true);
				baGua2_Button.setBackImg("dg/bagua/xq_0"+i+".n", "dg/bagua/xq_0"+i+"_2.n", true);
			}else{
				int offx=2,offy=15;
				if(i==6){
					offx=14;
					offy=3;
				}
				baGua2_Button.setItemProperty(UIConstants.getUIXDIP(baGuaPos[i][0]+offx), UIConstants.getUIXDIP(baGuaPos[i][1]+offy), UIConstants.getUIXDIP(button_W), UIConstants.getUIXDIP(button_W), BAGUA2_BOTTOM[i], pointer_layer+2, false, true);
				baGua2_Button.setBackImg("dg/bagua/wxq_0"+i+".n", "dg/bagua/wxq_0"+i+"_2.n", true);
			}
			baGua2_Button.setDisapearBackImage();
			baGua2_Button.echoEnd = false;
			addNewView(baGua2_Button);
		}
						
		
						
		// The same three-case panel build as refrushBaGuaView, run once for the initial selection.
		quality=screen.gameWorld.setGuaShiQualityList();
		if(screen.baGuaIndex>screen.gameWorld.openBaGuaWeiNum-1){
			start=0;
			infobackImage=GUtils.createImage("dg/bagua/no_open.n");
		}else if(screen.gameWorld.xiangQieWei[screen.baGuaIndex]==1){
			start=1;
			infobackImage=GUtils.createImage("dg/bagua/content_bg.n");
			UI_ImageBox box_bg = new UI_ImageBox(this);
    		// The stone icon uses unscaled 41x41 sizes, while its position goes through getUIXDIP.
    		box_bg.setItemProperty(UIConstants.getUIXDIP(w / 2 - 100 - 20 + 7), UIConstants.getUIXDIP(h / 2 - 20 - 10), 41, 41, ID_XIANG_IMAGE, pointer_layer+2, true, true);
    		box_bg.setSelfProperty(GUtils.createImage("dg/bagua/gs_"+quality[0]+".n"), false, 0XffffFFFF);
    		addNewView(box_bg);
		}else{
			start=0;
			infobackImage=GUtils.createImage("dg/bagua/tishi.n");
		}
		UI_ImageBox info_bg = new UI_ImageBox(this);
		// Centers the panel image on x = w/2 - 100 + 7. For example, a 164-wide image starts at
		// w/2 - 175.
		info_bg.setItemProperty(UIConstants.getUIXDIP(w / 2 - 100 - infobackImage.getWidth() / 2 + 7), UIConstants.getUIXDIP(h / 2 - infobackImage.getHeight()/ 2 - 10),UIConstants.getUIXDIP(164),UIConstants.getUIXDIP(88), INFO_BG_IMAGE, pointer_layer+1, false, false);
    	info_bg.setSelfProperty(infobackImage, false, 0XffffFFFF);
    	addNewView(info_bg);
    	
		
		
    }
   int start;
    /**
     * The buttons must already exist from init. The selected slot gets its two image paths in
     * reverse order, which marks it.
     */
    private void refrushBaBuaButton(){
    	for (int i=0;i<BAGUA2_BOTTOM.length;i++){
    		if(i<screen.gameWorld.openBaGuaWeiNum){
    			if(i==screen.baGuaIndex){
    				((UI_Button)getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/xq_0"+i+"_2.n", "dg/bagua/xq_0"+i+".n", true);
    			}else{
    				((UI_Button)getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/xq_0"+i+".n", "dg/bagua/xq_0"+i+"_2.n", true);
    			}
    		}else{
    			if(i==screen.baGuaIndex){
    				((UI_Button)getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/wxq_0"+i+"_2.n", "dg/bagua/wxq_0"+i+".n", true);
    			}else{
    				((UI_Button)getItemById(BAGUA2_BOTTOM[i])).setBackImg("dg/bagua/wxq_0"+i+".n", "dg/bagua/wxq_0"+i+"_2.n", true);
    			}
    		}
    		
    	}
    }
   public void refrushBaGuaView(){
	   quality=screen.gameWorld.setGuaShiQualityList();
	   // Removing the old icon and panel first means the previous slot's views are gone before new
	   // ones are added under the same ids.
	   delViewById(ID_XIANG_IMAGE);
	   delViewById(INFO_BG_IMAGE);
   	   if(screen.baGuaIndex > screen.gameWorld.openBaGuaWeiNum-1){
   		start=0;
		infobackImage=GUtils.createImage("dg/bagua/no_open.n");
	   }else if(screen.gameWorld.xiangQieWei[screen.baGuaIndex]==1){
		   start=1;
		  	infobackImage=GUtils.createImage("dg/bagua/content_bg.n");
		   UI_ImageBox box_bg = new UI_ImageBox(this);
		   box_bg.setItemProperty(UIConstants.getUIXDIP(w / 2 - 100 - 20 + 7), UIConstants.getUIXDIP(h / 2 - 20 - 10), 41, 41, ID_XIANG_IMAGE, pointer_layer+2, true, true);
		   box_bg.setSelfProperty(GUtils.createImage("dg/bagua/gs_"+quality[0]+".n"), false, 0XffffFFFF);
		   addNewView(box_bg);
	   }else{
		   start=0;
				infobackImage=GUtils.createImage("dg/bagua/tishi.n");
	   }
	   UI_ImageBox info_bg = new UI_ImageBox(this);
	   info_bg.setItemProperty(UIConstants.getUIXDIP(w / 2 - 100 - infobackImage.getWidth() / 2 + 7), UIConstants.getUIXDIP(h / 2 - infobackImage.getHeight()/ 2 - 10),UIConstants.getUIXDIP(164),UIConstants.getUIXDIP(88), INFO_BG_IMAGE, pointer_layer+1, false, false);
	   info_bg.setSelfProperty(infobackImage, false, 0XffffFFFF);
	   addNewView(info_bg);
	   
   }
	@Override
	public void doEvent(int eventType, int id, int action) {
		switch (eventType) {
		// Only event type 13 with action 0 is handled. The id is matched against the slot button
		// ids, and the matching array index becomes the selected slot.
		case 13:
			if (action == 0) {
				for(byte i=0;i<BAGUA2_BOTTOM.length;i++){
					if(id==BAGUA2_BOTTOM[i]){
						screen.baGuaIndex=i;
						refrushBaBuaButton();
						refrushBaGuaView();
					}
				}
			}
			break;
		}
		
	}

	/**
	 * Deletes every id this class declares, including ids init never creates.
	 */
	public void clearPreConten_UI() {
		delViewById(BAGUA_INF_TITLE);
		delViewById(DEILIST);
		delViewById(BAGUA_TITLE);
		delViewById(BAGUA_BOXS);
		delViewById(ID_IMAGE);
		delViewById(ID_XIANG_IMAGE);
		delViewById(INFO_BG_IMAGE);
		
		for(int i=0;i<BAGUA_BOTTOM.length;i++){
			delViewById(BAGUA_BOTTOM[i]);
		}
		for(int i=0;i<BAGUA2_BOTTOM.length;i++){
			delViewById(BAGUA2_BOTTOM[i]);
		}
	}

}
