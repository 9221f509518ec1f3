/*
 * Drives a half-screen material (材料) upgrade panel whose goods box lists items found by
 * getCertainGoodsById with ids 1 and 18. Selecting in the goods box records pos. Message 155 turns
 * pos into the pack position goodsFocus, stores the alert text and the next name, and redraws the
 * single slot. Message 156 resets goodsFocus and rebuilds everything via init. The upgrade button
 * opens a View_SwitchNumFrame only after message 155 has set both goodsFocus and upGradeAlert.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Npc_MatialUpGrade_Menu extends GameUi{
	private GLClip backImage;
	int pos;
	String upGradeAlert;
	/**
	 * Stays true until the first message 155, so refreshMe keeps the slot empty until something
	 * has been chosen.
	 */
	boolean oneOpen=true;
	int goodsFocus=-1;
	String metialNameString = " ";
	String nextMetialNameString = " ";
	private final byte TITLE=0;
	private final byte EXIT=1;
	private final byte MATAIL_GOODBOX=2;
	private final byte MATAIL_TEXTBOX=3;
	private final byte NEXT_MATAIL_GOODBOX=4;
	private final byte NEXT_MATAIL_TEXTBOX=5;
	private final byte MATAIL_BOTTOM=6;
	private final byte MATAIL_GOODSBOX=7;
	private final byte SHENGJI_IMAGE=8;
	/**
	 * Ids deleted by clearUIView; this list includes SHENGJI_IMAGE, so all nine ids are removed
	 * before init runs again.
	 */
	private byte[] matail_Id={0,EXIT,MATAIL_GOODBOX,MATAIL_TEXTBOX,NEXT_MATAIL_GOODBOX,NEXT_MATAIL_TEXTBOX,MATAIL_BOTTOM,MATAIL_GOODSBOX,SHENGJI_IMAGE};
	
	private GameScreen screen;
	
	public Npc_MatialUpGrade_Menu(AbstractView gs, int x, int y, int w, int h, int id,
            int layer) {
        super(gs, x, y, w, h, id, layer, "dg/half-screen.n");
        screen=(GameScreen)gs;
    }

	public void init() {
			
    	 echoEnd = true;
         int space = 30;
         
        UIUtils.addTitleBar(
                 this,
                 Utils.getDip(0),
                 Utils.getDip(0),
                 Utils.getDip(w),
                 Utils.getDip(105),
                 (byte)0,
                 pointer_layer,"材料升级", 0xffffff00);
         
        //通用关闭按钮
         UIUtils.addExit(this,
                 Utils.getDip(Defaults.HalfScreen_CLOSEX),
                 Utils.getDip(Defaults.HalfScreen_CLOSEY),
                 Utils.getDip(Defaults.CLOSE_W),
                 Utils.getDip(Defaults.CLOSE_W),
                 (byte)EXIT, pointer_layer+1);
         
         int goodY = space + 80;
         UI_GoodBox good = new UI_GoodBox(this);
		 good.setItemProperty(Utils.getDip(140) ,
				 Utils.getDip(goodY),
		            Utils.getDip(64),
		            Utils.getDip(64), MATAIL_GOODBOX, pointer_layer,
		            false, true);
		 good.setSelfProperty(null, -1, -1, -1);
		good.echoEnd=true;
		addNewView(good);
		
		int i=120+64;
 		
         int textBoxH=30;
         
         int buttonX=w-140;
         int buttonY=good.y;
         // buttonW = w - 20 - (w - 140) - 40, which is 80 for any w; y and h are copied from the
         // slot so the button lines up beside it.
         int buttonW=w-20-buttonX-40;
         int buttonH=good.h;
         UI_Button button=new UI_Button(this);
         button.setItemProperty(Utils.getDip(buttonX), Utils.getDip(buttonY),
        		 Utils.getDip(buttonW), Utils.getDip(buttonH), MATAIL_BOTTOM,
        		 pointer_layer, false, true);
         button.setSelfProperty("升级", -1);
         button.echoEnd=true;
         addNewView(button);
         
         
         int box_w = Utils.getBoxWidth(4);
 		int box_h = Utils.getBoxHeight(3);
 		
		UI_GoodsBox goodsbox = new UI_GoodsBox(this);
 		
		// The goods box is placed textBoxH + 10 = 40 units below the bottom of the button.
		goodsbox.setItemProperty(
 				Utils.getDip(30),Utils.getDip(buttonY+buttonH+textBoxH+10), Utils.getDip(box_w), Utils.getDip(box_h),
 				 MATAIL_GOODSBOX, pointer_layer,
 				true, true);
 		goodsbox.setGoodsNum(screen.gameWorld.pack.maxMiscNum);
 		// Only goods matched by ids 1 and 18 are listed; processMessage uses the same filter, so
 		// the pos bounds check agrees with what the box shows.
 		goodsbox.setSelfProperty(screen.getCertainGoodsById(2,
 				new byte[] { (byte) 1, (byte) 18 }), (byte) 2,
 				screen.gameWorld.pack.maxMaterialNum, false,
 				UI_GOODS_MENU.FROM_TYPE[1]);
 		goodsbox.setMove(false);
 		goodsbox.echoEnd = true;
 		addNewView(goodsbox);
 		echoEnd = true;
    }
	
	private void refreshMe(){
		echoEnd = true;
	     int space = 30;
		     
	     int goodY = space + 80;
	     UI_GoodBox good = new UI_GoodBox(this);
		 good.setItemProperty(Utils.getDip(140) ,
				 Utils.getDip(goodY),
	            Utils.getDip(64),
	            Utils.getDip(64), MATAIL_GOODBOX, pointer_layer,
	            false, false);
	     
	     RoleGoods[] goodsList=screen.gameWorld.pack.getGoodsFromPackOfType((byte)2);
	     // The focused good fills the slot only when its id >> 16 is 1 or 18; otherwise the slot
	     // is added empty.
	     if(!oneOpen&&goodsFocus>=0&&
	     (goodsList[goodsFocus]!=null
	    		 &&((goodsList[goodsFocus].id>>16)==1||(goodsList[goodsFocus].id>>16)==18))
	    		 &&(goodsList[goodsFocus].id>>16)!=0
	    		 &&(goodsList[goodsFocus].id>>16)!=3
	    		 &&(goodsList[goodsFocus].id>>16)!=5){
	     	good.setSelfProperty(goodsList[goodsFocus], -1, -1, -1);
	     }
	     good.echoEnd=true;
	     addNewView(good);
	}
	
	
    public void draw(GL10 gl) {
        super.draw(gl);
    }

    /**
     * 原始控件的更新
     */
    public void update() {
        super.update();
        
    }
    /**
	 * 控件操作的响应。
	 * 对于某个控件的处理指令响应，会根据控件唯一标示进行
	 * 不同的处理
	 * @param type 动作类型（拖动，双击，连击，点击等等）
	 * @param id 控件id
	 * @param action 控件对应动作（view基础定义）
	 */
    public void doEvent(int type, int id, int action) {
    	  
        switch (id) {
       
        case MATAIL_BOTTOM:
        	if (goodsFocus==-1) {
    			screen.gameWorld.addmsg("请先放入材料");
    			return;
    		}
        	if (upGradeAlert != null) {
        		int w=365;
        		int h=275;
                // x works out to UI_W - 365 for an even UI_W, placing the frame's right edge at
                // UI_W; UI_W = 800 gives 400 + 35 = 435. Unlike the spirit-pearl panel, these
                // coordinates are not passed through a DIP conversion.
                int x=(Defaults.UI_W >> 1)+ ((Defaults.UI_W >> 1)-w);
                int y=(this.h-h)/2;

                View_SwitchNumFrame t0= new View_SwitchNumFrame(screen,x,y,w,h,
    					10,11, null);
    			// goodsFocus is narrowed to a byte, and item type 1 is passed where the
    			// spirit-pearl panel passes 2.
    			t0.initMatialUpGrade((byte)goodsFocus, (byte) 1,
    					upGradeAlert, new String[]{"升级","返回"}, 99);
    			screen.addNewView(t0);
    			t0.setGoodPayValue(goodsFocus);
    		}
            break;
        case MATAIL_GOODSBOX:
            // There is no type check here, so any goods-box event re-reads the selection; action 1
            // toggles the cell first, and id 7 is MATAIL_GOODSBOX.
            if (action == 1) {
            	UI_GoodsBox i = (UI_GoodsBox)getItemById(7);
	            i.changeSelected();
            }
            pos = ((UI_GoodsBox) getItemById(7)).getSelect();
            break;
        default:
            break;
        }
    }
    
    public void processMessage(int messageId) {
    	switch (messageId) {
    	
		case 155:
			// If pos is outside the filtered list, goodsFocus keeps whatever value it held before.
			if(pos<screen.getCertainGoodsById(2,
		 				new byte[] { (byte) 1, (byte) 18 }).length){
				goodsFocus=screen.getGoodsRealPos(pos);
				}
			upGradeAlert = screen.gameWorld.worldAlertMessage;
			nextMetialNameString = screen.gameWorld.upGradeName;
			oneOpen=false;
			// The old slot views are removed first so that refreshMe can add a fresh slot under
			// the same id.
			clearMaterialBox();
			refreshMe();
			break;
    	case 156:
			// Resetting goodsFocus makes the upgrade button refuse to act until a new selection
			// arrives through message 155.
			goodsFocus=-1;
			clearUIView();
			init();
			break;
    	default:
    		break;
		}
    	
    }

private void clearUIView() {
	for (int i = 0; i < matail_Id.length; i++) {
		delViewById(matail_Id[i]);
	}
	metialNameString = "";
	nextMetialNameString = "";
}

public void clearMaterialBox() {
	delViewById(MATAIL_GOODBOX);
	delViewById(MATAIL_TEXTBOX);
	delViewById(NEXT_MATAIL_GOODBOX);
	delViewById(NEXT_MATAIL_TEXTBOX);
}
}
