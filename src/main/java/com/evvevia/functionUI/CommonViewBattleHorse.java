/*
 * Shows a mount panel: an exit button, two headings, and, when screen.battleDesc is non-null, a
 * text box of those lines in one color. draw paints the child views, then draws the horse directly
 * through screen.drawBattleHorseNew, but only while screen.battleLevelLowMsg is null. doEvent
 * ignores every event.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Start;

import javax.microedition.khronos.opengles.GL10;

public class CommonViewBattleHorse extends GameUi{
	private byte []id_btns; 
	private int[] text_info_color;
	private final byte EXIT=0; 
	private final byte ID_GameUI=10;
	private final byte ID_TEXT = 11;
	private final byte ID_ITEM_TEXT= 12;  //项描述
	private final byte ID_TEXT_SUDU= 13;

	private final byte ID_TEXT_NAME= 16;
	private final byte ID_BTN_LEFT= 17;
	private final byte ID_BTN_RIGHT= 18;
	private final byte ID_LIST= 19;
	private final byte ID_BTN_CHUZHAN= 20;
	private final byte ID_ITEM_TEXT_HORSE= 21;
	/**
	 * Layout values: the left column starts at space and is info_w wide. The right column starts
	 * at 35 + 250 + 10 = 295 and is info_w + 50 = 300 wide.
	 */
	private int info_w = 250;
	private int space = 35;
	private int horse_y = 70;
	private int y;
    public CommonViewBattleHorse(AbstractView gs, int x, int y, int w, int h, int id, int layer,
                              String path) {
    	super(gs, x, y, w, h, id, layer, path);
    	this.y=y;
    	screen = (GameScreen) gs;
    	
    }
    private GameScreen screen;
    public void init() {
    	//*关闭
    	UI_EXIT exit = new UI_EXIT(this);
        exit.setItemProperty(UIConstants.getUIXDIP(w-60), UIConstants.getUIXDIP(0),
                UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(40), EXIT, pointer_layer + 1, false, true);
        exit.echoEnd = true;
        addNewView(exit);
        
        //上面描述
        UI_StringItem horseItem = new UI_StringItem(this);
        horseItem.setItemProperty(UIConstants.getUIXDIP(space), UIConstants.getUIXDIP(space), UIConstants.getUIXDIP(info_w), UIConstants.getUIXDIP(40), ID_ITEM_TEXT_HORSE, pointer_layer, false, false);
        horseItem.setSelfProperty("外形", 0XFFFAC940, false, true, 0xff888888, true);
        addNewView(horseItem);
        
        UI_StringItem info_txt = new UI_StringItem(this);
        info_txt.setItemProperty(UIConstants.getUIXDIP(space+info_w+10), UIConstants.getUIXDIP(space), UIConstants.getUIXDIP(info_w+50), UIConstants.getUIXDIP(40), ID_ITEM_TEXT, pointer_layer, false, false);
        info_txt.setSelfProperty("属性", 0XFFFAC940, false,true, 0xff888888, true);
        addNewView(info_txt);
        
        if(screen.battleDesc!=null){
         // One color per line of battleDesc, so the color and text arrays always have the same
         // length.
         text_info_color=new int[screen.battleDesc.length];
         for(byte i=0;i<text_info_color.length;i++){
         text_info_color[i]=0XFFA4D61D;
         }
        UI_TextBox text_info = new UI_TextBox(this);
        // Starts 10 below the 40-high heading, at y = 85, and has height h - 110, which leaves a
        // space margin top and bottom.
        text_info.setItemProperty(UIConstants.getUIXDIP(space+info_w+10), UIConstants.getUIXDIP(space+40+10),UIConstants.getUIXDIP(info_w+50),UIConstants.getUIXDIP(h-space*2-40), ID_TEXT, pointer_layer, false, false);
   	    text_info.setSelfProperty(null, 0XFF000000, screen.battleDesc, text_info_color); 
   	    addNewView(text_info);
         }
	}
    @Override
    public void draw(GL10 gl){
    	// super.draw runs first so the horse is painted over the child views.
    	super.draw(gl);
    	if(screen.battleLevelLowMsg==null){
    		// The fixed point 230,240 is passed through Start.getX2 and Start.getY2 before
    		// drawing.
    		screen.drawBattleHorseNew(gl, (int)Start.getX2(230), (int)Start.getY2(240));    		
    	}

    }

	@Override
	public void doEvent(int eventType, int id, int action) {
		
	}

	/**
	 * Deletes ids this class declares, most of which init never adds; id_btns is only walked when
	 * it is non-null.
	 */
	public void clearPreConten_UI() {
		delViewById(ID_BTN_CHUZHAN);
		delViewById(ID_BTN_LEFT);
		delViewById(ID_BTN_RIGHT);
		delViewById(ID_ITEM_TEXT);
		delViewById(ID_LIST);
		delViewById(ID_TEXT);
		delViewById(ID_TEXT_NAME);
		delViewById(ID_TEXT_SUDU);
		if(id_btns!=null){
		for(int i=0;i<id_btns.length;i++){
			delViewById(id_btns[i]);
		}
		}
		delViewById(ID_ITEM_TEXT_HORSE);
	}

}
