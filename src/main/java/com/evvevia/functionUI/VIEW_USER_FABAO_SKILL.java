/*
 * Builds and maintains a screen for the selected fabao's skills: a background image, a scrolling
 * fabao list, a skill-stone goods box, the fabao's icon, up to five skill slot boxes and the icons
 * of learned skills. Every view is added and removed by a byte id, so the id constants are the
 * shared state that ties init, refreshSkillView, cleanSkillView, updateFabao and clearAllUIView
 * together. Skill data comes from GameScreen fields (ImageFaBaoSkill1, FaBaoSkill1Name,
 * fabaoSelected), and updateFabao polls gameWorld flags each update to rebuild the skill icons.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_FaBao_Boxs;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class VIEW_USER_FABAO_SKILL extends AbstractGameUIWithPopMenu {

	public static final byte	STUDY_FABAOSKILL	= 1;
	/**
	 * Ids 1 to 15 must stay distinct, since delViewById removes views by id; slot j always uses
	 * FABAOSKILL[j] for its box and FABAOSKILL_IMAGE[j] for its icon.
	 */
	private final byte SKILLSTONE_BOXS = 1;
	private final byte FABAOBOX = 2;
	private final byte FABAOBOX_IMAGE = 3;
	private final byte[] FABAOSKILL = {4,5,6,7,8};
	private final byte[] FABAOSKILL_IMAGE = {9,10,11,12,13};
	private GameScreen gameScreen;
	private static final byte ID_IMAGE= 14;
	private GLClip backImage;
	
	private static final byte FABAOBOXS = 15;
	
	/**
	 * Five (x, y) offsets, one per skill slot, indexed like FABAOSKILL; maxSkillBox and
	 * ImageFaBaoSkill1.length must not exceed five, or the slot loops index past this array.
	 */
	int[][] skill_pos;
	
	/**
	 * Integer division, e.g. w = 900 gives left_w = 300*2-35 = 565 and left_ww = 300-15 = 285.
	 */
	int left_w = (w/3)*2-35; //左边按钮区域宽度
	int left_ww = w/3-15;//左边按钮区域没中间缩放点的宽度
	int fabaoIndex;
	
	public VIEW_USER_FABAO_SKILL(GameUi ui)
	{
		super(ui);
		// Field initializers have already run here, so left_w is set; with left_w = 565, slot 0
		// sits at x = (565-20)/2 = 272 and slot 2 at 565+30-69 = 526.
		skill_pos = new int[][]{{(left_w-20)/2,0},{30,79},{left_w+30-69,79},{64,h-62-168},{left_w-69,h-62-168}};
		gameScreen = (GameScreen) ui.vs;
	}

	public void init() {
		//背景
		backImage=GUtils.createImage("dg/fabaoxuexi.n");
		UI_ImageBox imgb = new UI_ImageBox(ui);
		imgb.setItemProperty(left_ww, -4, backImage.getWidth(), backImage.getHeight(), ID_IMAGE, pointer_layer, false, false);
		imgb.setSelfProperty(backImage, false,0xff000000);
		addNewView(imgb);
		//法宝
		UI_FaBao_Boxs box = new UI_FaBao_Boxs(ui);
		// The fabao list takes the left column, left_ww wide, one layer above the background.
		box.setItemProperty(Utils.getDip(0), Utils.getDip(30), Utils.getDip(left_ww), Utils.getDip(h-90), FABAOBOXS, pointer_layer+1, true, true);
		box.setSelfProperty(gameScreen.gameWorld.pack.FabaoBlack,(byte)0, 14, false, UI_GOODS_MENU.FROM_TYPE[33]);
		box.echoEnd = true;
		addNewView(box);
		//技能石
		int box_w = Utils.getBoxWidth(5);
		int box_h = Utils.getBoxHeight(2);
		UI_GoodsBox box1 = new UI_GoodsBox(ui);
		box1.setItemProperty(Utils.getDip(left_ww+5), Utils.getDip(h-160), Utils.getDip(box_w), Utils.getDip(box_h), SKILLSTONE_BOXS, pointer_layer+1, true, true);
		box1.setGoodsNum(gameScreen.gameWorld.pack.maxMiscNum);
		// The stone box starts empty here; refreshSkillView later fills it with FaBaoSkillStone.
		box1.setSelfProperty(null,(byte)4, gameScreen.gameWorld.pack.maxMiscNum, false, UI_GOODS_MENU.FROM_TYPE[18]);
		box1.setMove(false);
		box1.echoEnd = true;
		addNewView(box1);
		//法宝图片
		UI_GoodBox imgbox = new UI_GoodBox(ui);
		imgbox.setItemProperty(Utils.getDip((left_w-20)/2+left_ww), Utils.getDip(h/3-34+2), Utils.getDip(69), Utils.getDip(69), FABAOBOX, pointer_layer+1, true, true);
		imgbox.setSelfProperty(null,UI_GOODS_MENU.FROM_TYPE[17] , 4, 0);
		imgbox.echoEnd = true;
		addNewView(imgbox);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void update() {
		super.update();
		updateFabao();
	}
	
	// 技能重置或删除成功后重建技能图标
	private void updateFabao() {
		// Only sucDelFaBaoSkill is cleared below, so while checkFaBaoSkillReset stays 2 the icons
		// are rebuilt on every update.
		if(gameScreen.gameWorld.checkFaBaoSkillReset==2||gameScreen.gameWorld.sucDelFaBaoSkill==1)
		{
			for(int i=0;i<FABAOSKILL.length;i++)
			{
				// Old icons go first so a rebuilt slot never holds two views with the same id.
				delViewById(FABAOSKILL_IMAGE[i]);
			}
			for(int j=0;j<gameScreen.ImageFaBaoSkill1.length;j++)
			{
				if(gameScreen.ImageFaBaoSkill1[j]!=null)
				{
					UI_ImageBox imgBox_skill = new UI_ImageBox(ui);
					// The 61-pixel icon is inset 2 pixels into the 69-pixel slot box, shifted
					// right by w/3-20 like the boxes.
					imgBox_skill.setItemProperty(Utils.getDip(skill_pos[j][0]+2+w/3-20), Utils.getDip(skill_pos[j][1]+2), Utils.getDip(61), Utils.getDip(61), FABAOSKILL_IMAGE[j], pointer_layer+2, false, true);
					imgBox_skill.setSelfProperty(gameScreen.ImageFaBaoSkill1[j],false, 0xffffffff);
					imgBox_skill.echoEnd = true;
					addNewView(imgBox_skill);
				}
			}
			gameScreen.gameWorld.sucDelFaBaoSkill = -1;
		}
	}

	public void refreshSkillView(){
		//刷新技能
		delViewById(SKILLSTONE_BOXS);
		delViewById(FABAOBOX_IMAGE);
		int i;
		for(i=0;i<FABAOSKILL.length;i++)
		{
			delViewById(FABAOSKILL[i]);
			delViewById(FABAOSKILL_IMAGE[i]);
		}
		
		///技能石
		int box_w = Utils.getBoxWidth(5);
		int box_h = Utils.getBoxHeight(2);
		UI_GoodsBox box1 = new UI_GoodsBox(ui);
		box1.setItemProperty(Utils.getDip(left_ww+5), Utils.getDip(h-160), Utils.getDip(box_w), Utils.getDip(box_h), SKILLSTONE_BOXS, pointer_layer+1, true, true);
		box1.setGoodsNum(gameScreen.gameWorld.pack.maxMiscNum);
		box1.setSelfProperty(gameScreen.FaBaoSkillStone,(byte)4, gameScreen.gameWorld.pack.maxMiscNum, false, UI_GOODS_MENU.FROM_TYPE[18]);
		box1.setMove(false);
		box1.echoEnd = true;
		addNewView(box1);
		
		//法宝图片
		int imagebox_w = ((GLClip) FaBao.faboIconH.get(String.valueOf(gameScreen.gameWorld.pack.FabaoBlack[gameScreen.fabaoSelected].iconImg))).getWidth();
		UI_ImageBox imgbox = new UI_ImageBox(ui);
		imgbox.setItemProperty(Utils.getDip((left_w-20)/2+left_ww+5), Utils.getDip(h/3-34+2+5), Utils.getDip(imagebox_w), Utils.getDip(imagebox_w), FABAOBOX_IMAGE, pointer_layer+2, false, false);
		imgbox.setSelfProperty((GLClip) FaBao.faboIconH.get(String.valueOf(gameScreen.gameWorld.pack.FabaoBlack[gameScreen.fabaoSelected].iconImg)),false, 0xffffffff);
		imgbox.echoEnd = true;
		addNewView(imgbox);
		
		//技能box
		for(i=0;i<gameScreen.gameWorld.pack.FabaoBlack[gameScreen.fabaoSelected].maxSkillBox;i++)
		{
			UI_GoodBox boxs = new UI_GoodBox(ui);
			boxs.setItemProperty(Utils.getDip(skill_pos[i][0]+w/3-20), Utils.getDip(skill_pos[i][1]), Utils.getDip(69), Utils.getDip(69), FABAOSKILL[i], pointer_layer+1, false, false);
			boxs.setSelfProperty(null,-1,4,i);
			boxs.echoEnd = true;
			addNewView(boxs);
		}
		//判断法宝技能是否学习
		for(int j=0;j<gameScreen.ImageFaBaoSkill1.length;j++)
		{
			if(gameScreen.ImageFaBaoSkill1[j]!=null)
			{
				UI_ImageBox imgBox_skill = new UI_ImageBox(ui);
				imgBox_skill.setItemProperty(Utils.getDip(skill_pos[j][0]+2+w/3-20), Utils.getDip(skill_pos[j][1]+2), Utils.getDip(61), Utils.getDip(61), FABAOSKILL_IMAGE[j], pointer_layer+2, false, true);
				imgBox_skill.setSelfProperty(gameScreen.ImageFaBaoSkill1[j],false, 0xffffffff);
				imgBox_skill.echoEnd = true;
				addNewView(imgBox_skill);
			}
		}
	}
	
	/**
	 * Unlike refreshSkillView, this leaves the fabao list and FABAOBOX in place and puts back an
	 * empty stone box.
	 */
	public void cleanSkillView(){
		//刷新技能
		delViewById(SKILLSTONE_BOXS);
		for(int i=0;i<FABAOSKILL.length;i++)
		{
			delViewById(FABAOSKILL[i]);
			delViewById(FABAOSKILL_IMAGE[i]);
		}
		delViewById(FABAOBOX_IMAGE);
		//技能石
		int box_w = Utils.getBoxWidth(5);
		int box_h = Utils.getBoxHeight(2);
		UI_GoodsBox box1 = new UI_GoodsBox(ui);
		box1.setItemProperty(Utils.getDip(left_ww+5), Utils.getDip(h-160), Utils.getDip(box_w), Utils.getDip(box_h), SKILLSTONE_BOXS, pointer_layer+1, true, true);
		box1.setGoodsNum(gameScreen.gameWorld.pack.maxMiscNum);
		box1.setSelfProperty(null,(byte)4, gameScreen.gameWorld.pack.maxMiscNum, false, UI_GOODS_MENU.FROM_TYPE[18]);
		box1.setMove(false);
		box1.echoEnd = true;
		addNewView(box1);
	}

	@Override
	public void doEvent(int event_type, int id, int action) {
        // Event 25 with action 1 toggles the list selection, event 12 on the stone box toggles
        // that box, and event 4 on a skill icon opens its detail popup.
        if(event_type==25&&action==1){
			((UI_FaBao_Boxs)getItemById(FABAOBOXS)).changeSelected();
		}
		if(event_type==12&&id==SKILLSTONE_BOXS&&action==1)
		{
			((UI_GoodsBox)getItemById(SKILLSTONE_BOXS)).changeSelected();
		}
		if(event_type==4)//法宝技能
		{
			for(int j=0;j<FABAOSKILL_IMAGE.length;j++)
			{
				if(id== FABAOSKILL_IMAGE[j])
				{
					((GameScreen) ui.vs).FaBaoSkill1Pos = (byte) j;
					((GameScreen) ui.vs).addSthDetail(17,-1,setBabaoSkillDetail((byte) j),null,((GameScreen) ui.vs).ImageFaBaoSkill1[j]);
				}
			}
		}
	}
	
	/**
	 * Returns the slot's skill name and a fixed label; when FaBaoSkill1 is null both entries stay
	 * null.
	 */
	private String[] setBabaoSkillDetail(byte i){
		String[] detail = new String[2];
		if(((GameScreen) ui.vs).FaBaoSkill1==null){
			return detail;
		}
		detail[0] = ((GameScreen) ui.vs).FaBaoSkill1Name[i];
		detail[1] = "法宝技能";
		return detail;
	}

	@Override
	public void clearAllUIView() {
		delViewById(SKILLSTONE_BOXS);
		delViewById(FABAOBOX);
		delViewById(FABAOBOX_IMAGE);
		for(int i=0;i<FABAOSKILL.length;i++)
		{
			delViewById(FABAOSKILL[i]);
			delViewById(FABAOSKILL_IMAGE[i]);
		}
		delViewById(ID_IMAGE);
		
		delViewById(FABAOBOXS);
	}
}
