/*
 * Builds the bar of quick-use skill buttons for the game screen and turns button presses into
 * skill key events. init must be called before draw, update or doEvent, because the screen and
 * world references are set there. The bar's scroll offset is kept in GameScreen.uiFquOffsetY and
 * copied both ways on each update, so it survives when the bar is rebuilt.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_BUTTON_BOXS;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class FIGHT_QUICK_USE extends GameUi{
	/**
	 * Keys sent for slots 0 to 7 of each group of eight buttons.
	 */
	private static char[] keyChars={'1','2','3','4','5','6','7','8'};
	private UI_BUTTON_BOXS fquBtns;
	private GameScreen gs;
	private GameWorld gameWorld;
	private boolean visible=true;
	
	private final byte BOXS=1;
	private final byte BOXS_LAYER=0;
	private final int BUTTON_START=2; 
	private int skill_num=16;
	private boolean is_vip3=false;
	public FIGHT_QUICK_USE(AbstractView vs, int x, int y, int w, int h, int id,
			int uiLayer, String name) {
		super(vs, x, y, w, h, id, uiLayer, name);

	}

	public void init() {
		gs=(GameScreen)vs;
		gameWorld=gs.gameWorld;

		// VIP users get three groups of eight buttons (24), others two (16).
		if (gameWorld.user.checkUserVip()){
			skill_num=24;
			is_vip3=true;
		}else{
			skill_num=16;
			is_vip3=false;
		}
		fquBtns=new UI_BUTTON_BOXS(this);
		fquBtns.setItemProperty(0, 0, w, h, BOXS, BOXS_LAYER, true, true);
		GLClip[][] bmp=new GLClip[skill_num][2];
		String[] labels=new String[skill_num];
		int[] buttonIds=new int[skill_num];
		GLClip normalBg = GUtils.createImage("dg/jnk.n");
		GLClip pressedBg = GUtils.createImage("dg/jnk-2.n");
		GLClip bigIcons[] =new GLClip[skill_num];
		int[] indexes = new int[skill_num];
		for (int i=0;i<skill_num;i++) {
			bmp[i][0]=normalBg;
			bmp[i][1]=pressedBg;
			labels[i]="";
			// Button ids start at BUTTON_START, and doEvent subtracts it to get the slot.
			buttonIds[i]=i+BUTTON_START;
			GLClip skillImg = gs.df.getSkillImgByIndex(i);
			if(skillImg!=null){
				// Slots without a skill image get no big icon and stay null in the array.
				bigIcons[i] = GUtils.getBigImg(skillImg,40, 40);
			}
			indexes[i] = gs.df.getSkillIndex(i);
		}
		
		fquBtns.setQuickUseProperty(Utils.getDip(75), Utils.getDip(70),Utils.getDip(60), Utils.getDip(60), bmp, labels, buttonIds, bigIcons,indexes, is_vip3);
		
		// A saved offset of -560 or lower is reset to 0 when the bar has only 16 buttons.
		if(!is_vip3&&gs.uiFquOffsetY <= -560)
			gs.uiFquOffsetY = 0;
		fquBtns.offy = gs.uiFquOffsetY;
		fquBtns.echoEnd=true;
		addNewView(fquBtns);
	}
	
	public void setVisible(boolean ify){
		visible=ify;
	}
	
	public boolean isVisible(){
		return visible;
	}
	 
	// 控制快捷栏显示/消失
	@Override
	public void draw(GL10 gl){
		if(visible&&gs.getIsShowDefault()){
			super.draw(gl);
		}
	}
	 
	@Override
	public void update() {
		// 控制快捷栏显示/消失
		if(visible&&gs.getIsShowDefault()){
			// Pushes the saved offset into the buttons before they scroll and reads it back
			// afterwards, so scrolling is stored on the screen.
			fquBtns.offy = gs.uiFquOffsetY;
			super.update();
			gs.uiFquOffsetY = fquBtns.offy;
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {
		if(!visible)
			return;
		// 23: 按钮命令消息, 0: 按下
		if (type==23 && action==0 && id>=BUTTON_START) {
			int index=id-BUTTON_START;
			// Slots 0–7 are group 0, 8–15 group 1 and 16 upward group 2, each reduced to 0–7; e.g.
			// id 13 gives slot 11, group 1, index 3.
			if (index<8) {
				gameWorld.quickUse_Skill_Misc = 0;//临时变量，记录快捷栏点击选择的是 那一组的技能
			} else if (index>15) {
				index-=16;
				gameWorld.quickUse_Skill_Misc = 2;
			} else {
				index-=8;

				gameWorld.quickUse_Skill_Misc = 1;
			}
			// Sends the key for the slot within its group, e.g. index 3 sends '4'.
			gameWorld.keyEvent(keyChars[index], true);
		}
	}

}
