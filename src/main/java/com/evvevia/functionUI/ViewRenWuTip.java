/*
 * Shows a prompt with a message and two buttons for one quest, offering to start navigation or,
 * while navigation runs, to stop it. The constructor caches the screen, world and background; init
 * builds the children once, and refresh then only swaps the quest fields and text. doEvent closes
 * the prompt, then acts on the stored isFinshRenWuState.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class ViewRenWuTip extends GameUi{
	private final byte TEXTBOX = 0;
	private final byte LEFTBUTTON = 1;
	private final byte RIGHTBUTTON = 2;
	private GameWorld gameWorld;
	private GameScreen gameScreen;
	public int ZhuRoleQuestId;
	public byte roleQuestType;
	public String zhuZhuRoleQuestName;
	public byte isFinshRenWuState;
	private GLClip backBitmap;
	private UI_TextBox textBox;
	public ViewRenWuTip(AbstractView screen, int x, int y, int w, int h, int pointer_id,
    		int pointer_layer) {
		super(screen, x, y, w, h, pointer_id, pointer_layer, null);
		ZhuRoleQuestId = -1;
		roleQuestType = -1;
		// The cast requires the owner to be a GameScreen; any other AbstractView throws
		// ClassCastException.
		gameScreen = (GameScreen)screen;
		gameWorld = gameScreen.gameWorld;
		backBitmap = GUtils.createImage("dg/alert_bg.n");
	}

	public void init(int zhuRoleQuestId, byte roleQuestType, String zhuZhuRoleQuestName, byte isFinshRenWuState){
		this.ZhuRoleQuestId = zhuRoleQuestId;
		this.roleQuestType = roleQuestType;
		this.zhuZhuRoleQuestName = zhuZhuRoleQuestName;
		this.isFinshRenWuState = isFinshRenWuState;
		String content = "";
		// States 0 and 1 name the quest, state 2 uses a fixed message, and any other value leaves
		// the text empty.
		if(isFinshRenWuState == 0){
			content = "［"+zhuZhuRoleQuestName+"］任务已接取,自动寻径吗?";
		}else if(isFinshRenWuState == 1){
			content = "［"+zhuZhuRoleQuestName+"］任务已完成,自动寻径吗?";
		}else if(isFinshRenWuState == 2){
			content = "正在寻径中,要停下来吗?";
		}
		textBox = new UI_TextBox(this);
		
		// Before scaling, the box is inset 40 from the left and 50 from the top, w-80 wide and
		// h-160 high; w 400, h 300 gives 320 by 140.
		textBox.setItemProperty(Utils.getDip(40),  
				Utils.getDip(50), Utils.getDip(w - 40 - 40), Utils.getDip(h - 60 - 100), TEXTBOX, pointer_layer, true, true);
		textBox.setSelfProperty(null, -1, 
				new String[]{ content } , 
				new int[]{ -1 });
		textBox.setBackImg((GLClip)null);
		textBox.echoEnd = true;
		addNewView(textBox);
		
		UI_Button leftButton = new UI_Button(this);
		// Both buttons use the unscaled y offset h-86; this one sits 146 from the right edge, the
		// other 50 from the left.
		leftButton.setItemProperty(Utils.getDip(w-146),  
				h-86, Utils.getDip(96), Utils.getDip(44), LEFTBUTTON, pointer_layer, false, true);
		leftButton.setSelfProperty("", 0xff00ff00);
		leftButton.setNewImg("dg/alert_btn_y_n.n","dg/alert_btn_y_s.n");
		leftButton.echoEnd = true;
		addNewView(leftButton);
		
		UI_Button rightButton = new UI_Button(this);
		rightButton.setItemProperty(Utils.getDip(50),  
				h-86, Utils.getDip(96), Utils.getDip(44), RIGHTBUTTON, pointer_layer, false, true);
		rightButton.setSelfProperty("", 0xff00ff00);
		rightButton.setNewImg("dg/alert_btn_n_n.n","dg/alert_btn_n_s.n");
		rightButton.echoEnd = true;
		addNewView(rightButton);
	}
	
	public void refresh(int zhuRoleQuestId, byte roleQuestType, String zhuZhuRoleQuestName, byte isFinshRenWuState){
		this.ZhuRoleQuestId = zhuRoleQuestId;
		this.roleQuestType = roleQuestType;
		this.zhuZhuRoleQuestName = zhuZhuRoleQuestName;
		this.isFinshRenWuState = isFinshRenWuState;
		String content = "";
		if(isFinshRenWuState == 0){
			content = "［"+zhuZhuRoleQuestName+"］任务已接取,自动寻径吗?";
		}else if(isFinshRenWuState == 1){
			content = "［"+zhuZhuRoleQuestName+"］任务已完成,自动寻径吗?";
		}else if(isFinshRenWuState == 2){
			content = "正在寻径中,要停下来吗?";
		}
		// Depends on init having added the TEXTBOX item first.
		textBox = (UI_TextBox)getItemById(TEXTBOX);
		textBox.setSelfProperty(null, -1, 
				new String[]{ content } , 
				new int[]{ -1 });
		textBox.setBackImg((GLClip)null);
	}
	
	@Override
	public void draw(GL10 gl) {
		if (backBitmap != null)
			GUtils.drawBitmap(backBitmap, screen_x, screen_y, gl);
		super.draw(gl);
	}
	
	@Override
	public void doEvent(int par, int pointer_id, int parameter) {
		// Closing comes first, so any event dismisses the prompt, and other ids do nothing more.
		closeSelf();
        switch(pointer_id)
        {
        case LEFTBUTTON:
        	// In state 2 the left button drops the stored quest; otherwise it clears isTransfer,
        	// requests navigation and sets roleQuestType to 0.
        	if(isFinshRenWuState == 2){
        		ZhuRoleQuestId = -1;
        		roleQuestType = -1;
        	}else{
        		gameScreen.isTransfer = false;
        		gameWorld.sendRenWuDaoHangList(ZhuRoleQuestId);
        		this.roleQuestType = 0;
        	}
			break;
        case RIGHTBUTTON:
        	// Only in state 2 does the right button resend the quest id and clear isTransfer.
        	if(isFinshRenWuState == 2){
        		gameWorld.sendRenWuDaoHangList(ZhuRoleQuestId);
				gameScreen.isTransfer = false;
        	}
			break;
		}

	}
	
}
