/*
 * Shows short bobbing hint icons for up to five guide slots. chekStart() opens slots 0 to 3 in
 * order as the player's grade and screen state allow, and chekStart(int) opens a given slot when
 * quests exist. Both go through setLittleGuide, which opens each slot only once and keeps 180000
 * Utils.getTime units between openings. draw loads the requested images on its next call, draws
 * them for a fixed run of frames, then clears the slots and releases the images by path.
 */
package com.evvevia.game;

import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class LittleGuide {
	
	/**
	 * Slots already shown; never reset, so each slot opens at most once per instance.
	 */
	private boolean [] opened = new boolean[5];
	private boolean [] whichOpen = new boolean [5];
	private GLClip[] img = new GLClip[5];
	
	private String []path = {
		"gui/shuxing.n",
		"gui/chiyao.n",
		"gui/ditu.n",
		"gui/duiwu.n",
		"gui/xunlu.n"
	};
	
	private final int wid = 48;
	private final int hei = 53;
	private int frame = 0;
	/**
	 * Vertical bob offsets, cycled by frame % 6.
	 */
	private int []offy = new int[]{-3,-2,-1,-1,-2,-3};
	private final int LastTime = 60;
	/**
	 * Next slot for the ordered guide; it only advances when setLittleGuide is called with flag
	 * true and succeeds.
	 */
	private byte openIndex = 0;
	private int [][] pos = new int [][]{
			{53,63},
			{126,40},
			{753,66},
			{215,49},
			{60,170}};
	private long openTime = 0;
	
	private GameScreen gs;
	public boolean startLittleGuide = false;
	private boolean onStart = false;
	private GameWorld gameWorld;

	public LittleGuide(GameScreen gameScreen, GameWorld gameWorld) {
		this.gs = gameScreen;
		this.gameWorld = gameWorld;
	}
	
	public void chekStart() {
		// Slot 2 waits while the nine view is shown and slot 3 waits while there is no team. The
		// grade must be 6 to 19.
		if(openIndex <= 3) {
			if(gs.isShowDefault){
				if(openIndex == 2 && gs.getIsShowNine()){
					return;
				}
				if(openIndex == 3 && (gameWorld.teamList == null || gameWorld.teamList.size() == 0)){
					return;
				}
				if(gameWorld.user.grade > 5 &&
						gameWorld.user.grade < 20){
					if(openIndex == 0)
						setLittleGuide(openIndex,true);
					else
					if(openIndex == 1)
						setLittleGuide(openIndex,true);
					else
					if(openIndex == 2)
						setLittleGuide(openIndex,true);
					else
					if(openIndex == 3)
						setLittleGuide(openIndex,true);
				}
			}
		}
	}
	
	public void chekStart(int index) {
		if(gs.isShowDefault){
			if(gameWorld.roleQuestList.questList.size() > 0){
				if(gameWorld.user.grade > 5 &&
						gameWorld.user.grade < 20){
					setLittleGuide(index,false);
				}
			}
		}
	}
	
	public void setLittleGuide(int which, boolean flag) {
		if(which > whichOpen.length - 1)
			return;
		// Refuses an opening within 180000 of the last one, or for a slot already shown. openTime
		// starts at 0, so the first check compares against time zero.
		if(Utils.getTime() - openTime < 180000 || opened[which])
			return;
		opened[which] = true;
		startLittleGuide = true;
		onStart = true;
		whichOpen[which] = true;
		frame = 0;
		if(flag){
			openIndex++;
		}
		openTime = Utils.getTime(); 
	}
	
	public void draw(GL10 gl) {
		if(startLittleGuide) {
			for(int c = 0; c < whichOpen.length; c++) {
				if(whichOpen[c] && img[c] == null) {
					img[c] = GUtils.createImage(path[c]);
				}
			}
			startLittleGuide = false;
		}
		if(onStart) {	
			for(int c = 0; c < whichOpen.length; c++) {
				if(whichOpen[c] && img[c] != null) {
					// Icons draw during frames 0 to 59. Once the counter passes 60, the slots
					// clear and all five paths are released.
					if(frame < LastTime)
						img[c].draw(gl,pos[c][0] - wid, pos[c][1] + offy[frame%6]);
				}
			}
			frame++;
			if(frame > LastTime) {
				onStart = false;
				frame = 0;
				whichOpen = new boolean[5];
				for (int i = 0; i < path.length; i++) {
					GLImageManager.relaseImageByName(path[i]);
				}
			}
			return;
		}
	}

}
