/*
 * Shows the player's FaBao pack as a list beside a description title, a slot with the equipped
 * entry's icon and name, and the user figure. The current list pick is kept in static fields that
 * the getters expose. update keeps the slot in step with gameWorld's isOnBody and isXieXia flags.
 * doEvent either tracks the selection and opens item details, or, when the view was built for
 * chat, appends a reference to the picked entry to the chat text, sends it in a handler Message
 * and closes.
 */
package com.evvevia.functionUI;

import android.os.Message;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_FaBao_Boxs;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class VIEW_USER_FABAO extends AbstractGameUIWithPopMenu
{	
    private GameScreen gameScreen;
    /**
     * Cached from gameScreen in the constructor; all pack reads go through
     * gameWorld.pack.FabaoBlack.
     */
    private GameWorld gameWorld;
    /**
     * Static, so other code can read the current pick through the getters after this view is gone.
     * The values stay until the next instance's init resets them.
     */
    private static byte curSelectFaBaoIndex=0;
	
    /**
     * Fixed view ids; updateFabao and clearAllUIView find and remove the slot items by these
     * values.
     */
    private final byte FABAOBOX						= 1;
	private final byte FABAOTITLE					= 2;
	private final byte FABAOIMAGE_BOX				= 3;
	private final byte FABAOIMAGE					= 4;
	private final byte FABAONAME					= 5;
	private static final byte ID_IMAGE				= 6;
	/**
	 * Width of the left list column; the background image box starts at this x, so list and
	 * background sit side by side.
	 */
	int left_ww=w/3-15;
	/**
	 * Paired with curSelectFaBaoIndex: init points it at pack entry 0, and doEvent points it at
	 * the entry under the list's selection.
	 */
	private static FaBao curSelectFaBao;
	private GLClip backImage;
	public static byte getCurSelectFaBaoIndex(){
		return curSelectFaBaoIndex;
	}
	
	public static FaBao getCurSelectFaBao(){
		return curSelectFaBao;
	}
	
	public VIEW_USER_FABAO(GameUi _ui) {
		super(_ui);
        gameScreen = (GameScreen)_ui.vs;
        gameWorld = gameScreen.gameWorld;
        // Chat mode is read once here, so a view built while UserPackForChat reports chat stays in
        // chat mode for its lifetime.
        if(UserPackForChat.isFromLiaoTian())
        	setFromLiaoTian();
	}
	
	/**
	 * Requires FabaoBlack to hold at least one entry, since the selection is seeded from index 0.
	 */
	public void init(){
		
	backImage = GUtils.createImage("dg/fabao_bg.n");
	UI_ImageBox imageBox = new UI_ImageBox(ui);
	imageBox.setItemProperty(left_ww, -4, backImage.getWidth(), backImage.getHeight(), (byte)ID_IMAGE, pointer_layer, false, false);
	imageBox.setSelfProperty(backImage, false, 0xff000000);
	addNewView(imageBox);
	
	UI_FaBao_Boxs goodsbox = new UI_FaBao_Boxs(ui);
	// In chat mode the list is told not to open its menu on click, leaving type 25 events to
	// doEventFromLiaoTian.
	if(isFromLiaoTian){
		 goodsbox.setClickNotOpenMenu();
	}
	goodsbox.setItemProperty(Utils.getDip(0),Utils.getDip(30),Utils.getDip(left_ww),Utils.getDip(h-90),(byte)FABAOBOX, pointer_layer+1,true,true);
	goodsbox.setSelfProperty(gameWorld.pack.FabaoBlack,(byte)0,14,false,UI_GOODS_MENU.FROM_TYPE[8]);
	goodsbox.echoEnd = true;
	addNewView(goodsbox);
    curSelectFaBao = gameWorld.pack.FabaoBlack[0];
    curSelectFaBaoIndex = 0;
    
	UI_StringItem title = new UI_StringItem(ui);
	title.setItemProperty(Utils.getDip(w/3+20),Utils.getDip(20),Utils.getDip(w/3*2-45),Utils.getDip(40),(byte)FABAOTITLE, pointer_layer+1,false,false);
	title.setSelfProperty("法宝可协助角色攻击",-341696,false,true,-1,true);
	addNewView(title);
	
	UI_GoodBox goodBox = new UI_GoodBox(ui);
	goodBox.setItemProperty(Utils.getDip(w/3+50),Utils.getDip(80),Utils.getDip(69),Utils.getDip(69),(byte)FABAOIMAGE_BOX, pointer_layer+1,false,false);
	goodBox.setSelfProperty(null,-1,4,0);
	goodBox.echoEnd = true;
	addNewView(goodBox);
	
	// Adds the icon and name items for each onBody entry under the fixed ids FABAOIMAGE and
	// FABAONAME, which updateFabao later looks up.
	for(int c=0;c<gameWorld.pack.FabaoBlack.length;c++){
		if(gameWorld.pack.FabaoBlack[c].onBody){
			UI_ImageBox imgBox = new UI_ImageBox(ui);
			imgBox.setItemProperty(Utils.getDip(w/3+55), Utils.getDip(85), Utils.getDip(61), Utils.getDip(61), (byte)FABAOIMAGE, pointer_layer+2, true, true);
			imgBox.setSelfProperty((GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[c].iconImg)), false, -1);
			imgBox.echoEnd = true;
			addNewView(imgBox);
			
			UI_TitleBar name = new UI_TitleBar(ui);
			name.setItemProperty(Utils.getDip(w/3+119),Utils.getDip(80),Utils.getDip(w/3*2-30-100),Utils.getDip(40),(byte)FABAONAME,pointer_layer+1,false,false);
			// The label is the name plus [装], with " +N" added for a nonzero upGrade; e.g. upGrade
			// 3 gives "name[装] +3", while upGrade 0 adds nothing.
			String nameString = gameWorld.pack.FabaoBlack[c].name+"[装]";
			if(gameWorld.pack.FabaoBlack[c].upGrade!=0){
				nameString = nameString+" +"+gameWorld.pack.FabaoBlack[c].upGrade;
			}
			name.setTitle(nameString, -1);
			name.setIsCenter(false);
			addNewView(name);
			
		}
	}
  }
	
	@Override
	public void draw(GL10 gl){
		// The user figure is drawn after the widgets so it appears over them, and only when a user
		// exists.
		super.draw(gl);
	    if(gameScreen.gameWorld.user!=null){
	    	gameScreen.gameWorld.user.drawOut(gl, UIConstants.getUIXDIP(UIConstants.UI_FULL_LEFT_X+5+w/3+317), 
					UIConstants.getUIXDIP(UIConstants.UI_FULL_TOP_Y+h/2+55), 2, 0,true);
	    }
		
	}
	
	@Override
	public void update(){
		super.update();
		
		updateFabao();
	}
	
	/**
	 * Called on each update: while isOnBody is set, finds or creates the icon and name items for
	 * the onBody entry and refreshes them, so a change of equipped entry shows without running
	 * init again.
	 */
	private void updateFabao(){
		if(gameScreen.gameWorld.isOnBody){
			for(int c=0;c<gameWorld.pack.FabaoBlack.length;c++){
				if(gameWorld.pack.FabaoBlack[c].onBody){
					UI_ImageBox imgBox = (UI_ImageBox)getItemById(FABAOIMAGE);
					if(imgBox==null){
						UI_ImageBox imgBox1 = new UI_ImageBox(ui);
						imgBox1.setItemProperty(Utils.getDip(w/3+55), Utils.getDip(85), Utils.getDip(61), Utils.getDip(61), (byte)FABAOIMAGE, pointer_layer+2, true, true);
						imgBox1.setSelfProperty((GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[c].iconImg)), false, -1);
						imgBox1.echoEnd = true;
						addNewView(imgBox1);
					}else{
						((UI_ImageBox)getItemById(FABAOIMAGE)).setSelfProperty((GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[c].iconImg)), false, -1);
					}
					String title = gameWorld.pack.FabaoBlack[c].name+"[装]"+(gameWorld.pack.FabaoBlack[c].upGrade!=0?" +"+gameWorld.pack.FabaoBlack[c].upGrade:"");
					UI_TitleBar name = (UI_TitleBar)getItemById(FABAONAME);
					if(name==null){
						name = new UI_TitleBar(ui);
						name.setItemProperty(Utils.getDip(w/3+119),Utils.getDip(80),Utils.getDip(w/3*2-30-100),Utils.getDip(40),(byte)FABAONAME,pointer_layer+1,false,false);
						name.setTitle(title, -1);
						name.setIsCenter(false);
						addNewView(name);
					}else{
						((UI_TitleBar)getItemById(FABAONAME)).setTitle(title, -1);
					}
				}
			}
		}
		// Ids 4 and 5 are FABAOIMAGE and FABAONAME; this check runs after the isOnBody block, so
		// with both flags set the slot ends the frame empty.
		if(gameScreen.gameWorld.isXieXia){
			delViewById(4);
			delViewById(5);
		}
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		if(isFromLiaoTian){
			doEventFromLiaoTian(type,id,action);
		}else{
		// Type 25 with action 1 changes the list selection, then updates both the static index and
		// the static entry; the index is cast to byte and used directly on FabaoBlack.
		if(type == 25&&action==1){
			((UI_FaBao_Boxs)getItemById(FABAOBOX)).changeSelected();
			curSelectFaBaoIndex = (byte)((UI_FaBao_Boxs)getItemById(FABAOBOX)).getSelect();
			curSelectFaBao = gameWorld.pack.FabaoBlack[curSelectFaBaoIndex];
			
		}
		// Tapping the slot icon opens a detail view for each onBody entry, passing its pack index
		// c and its icon.
		if(id == FABAOIMAGE){
			for(int c=0;c<gameWorld.pack.FabaoBlack.length;c++){
				if(gameWorld.pack.FabaoBlack[c].onBody){
					String[] temp = gameWorld.setFaBaoDetail(gameWorld.pack.FabaoBlack[c]);
					gameScreen.addFabaoDetail(UI_GOODS_MENU.FROM_TYPE[8],1,c,null,temp,(GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[c].iconImg)));
					
				}
			}
		}
		}
	}

	@Override
	public void clearAllUIView(){
		delViewById(FABAOBOX);
		delViewById(FABAOTITLE);
		delViewById(FABAOIMAGE_BOX);
		delViewById(FABAOIMAGE);
		delViewById(FABAONAME);
		delViewById(ID_IMAGE);
	}
	
    private boolean isFromLiaoTian = false;  //是否来自聊天 
    private void setFromLiaoTian() { isFromLiaoTian = true; }
    /**
     * 聊天物品发送
     * @param type
     * @param id
     * @param action
     */
    private void doEventFromLiaoTian(int type, int id, int action) {
    	// Type 25 sends the selected entry with a 1-based index: index 2 becomes text "3",
    	// appended as "/bag603" to UserPackForChat.addString.
    	if(type == 25){
    		byte fabaoPackIndex = (byte)((UI_FaBao_Boxs)getItemById(FABAOBOX)).getSelect();
    	    String indexText = Integer.toString(fabaoPackIndex+1);
		    // Entries whose id is -1 are not sent, and the view stays open.
		    if((gameWorld.pack.FabaoBlack[fabaoPackIndex].id != -1)){
				String addString = UserPackForChat.addString;
				addString +="/bag60"+indexText;
				UserPackForChat.addString = addString;
				UserPackForChat.setFromLiaoTian(false);
				// The message (what 11, arg1 14) carries the whole accumulated chat string; chat
				// mode is cleared before the view closes.
				Message msg = new Message();
				msg.what = 11;
				msg.arg1 = 14;//标记是哪里发送
		        msg.obj  = UserPackForChat.addString;
		        gameScreen.sendHandlerMessage(msg);
		        ui.closeSelf();
		    }
    	}else if(type == 14){
    		UserPackForChat.setFromLiaoTian(false);
    		ui.closeSelf();
    	}
    }
}
