package com.evvevia.game;

import android.graphics.RectF;
import com.evvevia.functionUI.DefaultGame_FunctionItem;
import com.evvevia.functionUI.UserMove;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.sprite.GSprite;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends AbstractView implements IViewText{

	public long startQuitTime;
	public int viewStateOfDialog;
	public GameWorld gameWorld;
	static final int expMaxWid = Defaults.CANVAS_W-30;
	private boolean isReSeclectActor;
	public DefaultGame_FunctionItem df;
	public UserMove userMove;
	public boolean isShowDefault;

	public boolean isDrawDrugCd;
	public float drugCdAngle;

	/**
	 * The icon is inset 5 px. The selection mask is drawn after it, and goods_back last, covering
	 * everything else.
	 */
	public void paintRoleGoodsIcon(GL10 gl, String iconId, int x, int y, int bgColor, int exp, boolean isDisable, byte selectc, boolean isLP, int wi) {
		GLClip image = (GLClip) gameWorld.iconHash.get(iconId);
		int wh = wi;
		if(image != null){
			image.draw(gl,x+5, y+5, wh, wh);
			if(goods_front != null){
				GUtils.drawBitmap(goods_front, x+2, y+2, gl);

			}
		}
		if(selectc==1){ // 选择 背景
			int xx = x;
			int yy = y;
			GUtils.setColor(0xffffff00);
			GUtils.fillRect(gl, xx, yy, wh, wh); // 遮罩层
		}
		GUtils.setColor(bgColor);
		GUtils.drawRect(gl,x+5,y+5, wh, wh);
		if (goods_back != null) {
			GUtils.drawBitmap(goods_back, x, y, gl);
		}
	}
	GLClip goods_back;
	GLClip goods_front;

	private void paintRoleGoodsIcon(String str, int x, int y, GL10 gl, byte pinzhi, boolean bUse, byte selectc, boolean bbbGoToGting) {
		GLClip image = (GLClip) gameWorld.iconHash.get(str);
		if (Defaults.goodsPinZhiBitmap != null) {
			// The frame is drawn before the icon so it lies underneath it.
			if(!bbbGoToGting)GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x - 8, y - 8, gl);
			if (image != null)
				GUtils.drawBitmap(image, x, y, gl);
			if (!bUse)
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x, y, gl);
			if (pinzhi != -1) {
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[pinzhi],
						x - 8, y - 8, gl);
			}

		}

	}

	/**
	 * 包裹
	 */
	private void paintRoleGoodsIconWithImage(GLClip image, int x, int y, GL10 gl, byte pinzhi, boolean bUse, byte selectc, boolean bbbGoToGting) {
		if (Defaults.goodsPinZhiBitmap != null) {
			if (image != null)
				GUtils.drawBitmap(image, x, y, gl);
			if(!bbbGoToGting)GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x, y, gl);
			if (!bUse)
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x, y, gl);
			if (pinzhi != -1) {
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[pinzhi],
						x - 8, y - 8, gl);
			}
		}
	}
	/**
	 * 画物品图标
	 */
	public void paintGoodIcon(GL10 gl, int x, int y, RoleGoods roleGoods, boolean isInMyPack) {
		if(roleGoods==null)return ;
		String str = String.valueOf(roleGoods.iconId);
		GLClip image = (GLClip) gameWorld.iconHash.get(str);
		if(image != null){
			if (roleGoods.type == 0) {
				paintRoleGoodsIconWithImage(image, x, y, gl, roleGoods.color, roleGoods.testCanUse(gameWorld.user.grade), roleGoods.selected, roleGoods.canOperate);
				if(!roleGoods.isGoodsPay){
					// Type 0 items are cast to RoleOutfit unless they are paid goods. A socket
					// count is shown only when it is above zero.
					RoleOutfit good = (RoleOutfit) roleGoods;
					if(good.holeNum>0)UIUtils.showNumberNormal(x+8, y+48,good.holeNum, gl);
				}
			} else {
				paintRoleGoodsIconWithImage(image, x, y, gl, roleGoods.color, roleGoods.testCanUse(gameWorld.user.grade), roleGoods.selected, roleGoods.canOperate);
				if(roleGoods.num>0){
					// Counts of two or more digits start 10 px further left, so the number stays
					// right-aligned inside the icon.
					if(roleGoods.num>=10){
						UIUtils.showNumberNormal(x+41, y+48,roleGoods.num, gl);
					}else
						UIUtils.showNumberNormal(x+51, y+48,roleGoods.num, gl);
				}
				// The drug cooldown sweep is drawn only for type 1 items in the player's own pack.
				if(roleGoods.type == 1 && isDrawDrugCd && isInMyPack){
					GUtils.drawRect(gl, new RectF(x, y, x+60, y+60), drugCdAngle);
				}
			}
			// The time-limit badge takes precedence over the bound-lock badge. Only one of the two
			// is drawn.
			if( roleGoods.limitTime ){
				GUtils.drawBitmap(Defaults.email_img_time,x,y,gl);
			}else if(roleGoods.binded){
				GUtils.drawBitmap(OneRow_EMAIL_RECEIVE.email_img_lock,x,y,gl);
			}
		}

	}
	public void paintGoodIcon_ITEM(GLClip image, GL10 gl, int x, int y, RoleGoods goods, int rolateIndex) {
		if (goods != null) {
			if (goods.type == 0) {
				paintRoleGoodsIcon(image, x, y, gl, goods.color,
						goods.testCanUse(gameWorld.user.grade), goods.selected, goods.canOperate, rolateIndex);
				if(!goods.isGoodsPay){
					RoleOutfit good = (RoleOutfit) goods;
					if(good.holeNum>0)UIUtils.showNumberNormal(x+8, y+48,good.holeNum, gl);
				}
			} else {
				paintRoleGoodsIcon(image, x, y, gl, goods.color,
						goods.testCanUse(gameWorld.user.grade), goods.selected, goods.canOperate, rolateIndex);
				if(goods.num>0){
					if(goods.num>=10)
						UIUtils.showNumberNormal(x+41, y+48,goods.num, gl);
					else
						UIUtils.showNumberNormal(x+51, y+48,goods.num, gl);
				}
			}
			if( goods.limitTime ){
				GUtils.drawBitmap(Defaults.email_img_time,x,y,gl);
			}else if(goods.binded){
				GUtils.drawBitmap(OneRow_EMAIL_RECEIVE.email_img_lock,x,y,gl);
			}
		}
	}

	private Vector<GLClip>  icon_frame;
	/**
	 * 带旋转品质框的物品图标
	 */
	private void paintRoleGoodsIcon(GLClip image, int x, int y, GL10 gl, byte pinzhi, boolean bUse, byte selectc, boolean bbbGoToGting,int rotateIndex) {
		if (Defaults.goodsPinZhiBitmap != null && pinzhi != -1) {

			// The rotated frames are built once and cached, in groups of four (rotated 5, 0, -5
			// and 0 degrees). Indices 0-3 hold frame 6; quality i then sits at i*4+4. For example,
			// pinzhi 2 with rotateIndex 1 reads entry 2*4+4+1 = 13.
			if(icon_frame==null){
				icon_frame = new Vector<GLClip>();
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], 5));
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], 0));
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], -5));
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], 0));
				// The last quality bitmap gets no rotated group, so pinzhi must stay below
				// length-1 whenever rotateIndex is not -1.
				for(int i=0;i<Defaults.goodsPinZhiBitmap.length-1;i++){
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], 5));
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], 0));
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], -5));
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], 0));
				}
			}
			if (image != null)
				GUtils.drawBitmap(image, x, y, gl);
			if (!bUse){
				// A rotateIndex of -1 uses the unrotated bitmaps. Otherwise it must be 0-3 to pick
				// a frame within the group.
				GUtils.drawBitmap(rotateIndex==-1?Defaults.goodsPinZhiBitmap[6]:icon_frame.elementAt(rotateIndex), x, y, gl);
			}

			if (pinzhi != -1) {
				GUtils.drawBitmap(rotateIndex==-1?Defaults.goodsPinZhiBitmap[pinzhi]:icon_frame.elementAt(pinzhi*4+4+rotateIndex),x - 8, y - 8, gl);
			}
		}
	}

	/**
	 * Screen and world state are torn down before a fresh RoleLogin is created and the state
	 * switches to -10. quickQuest is released before its reference is dropped.
	 */
	public void reloadRole(){

		gameWorld.screen.closeAllUI();
		chatLineOffy=0;
		gameWorld.screen.team = null;
		gameWorld.screen.quickQuest.release();
		gameWorld.screen.quickQuest =null;
		gameWorld.screen.df = null;
		chatLine=0;
		gameWorld.scene.release();
		gameWorld.scene.intId=-1;
		gameWorld.user.release();
		isReSeclectActor = true;
		gameWorld.rolelogin = new RoleLogin(gameWorld);
		this.setState((byte) -10, true);

	}
	/**
	 * UIs are released while enumerating, but removed from uiVec only afterwards, so the
	 * enumeration never sees the vector shrink. The UI with id 36 is kept.
	 */
	public void guotu(){
		Vector idVec = new Vector();
		for (Enumeration<GameUi> enumeration = uiVec.elements(); enumeration.hasMoreElements();) {
			GameUi gu = (GameUi) enumeration.nextElement();

			if(gu.id==36)continue;
			gu.release();
			idVec.addElement(gu.id);
		}
			int tempId;
		for(int c=0;c<idVec.size();c++){
			tempId = (Integer) idVec.elementAt(c);
			for(int k=0;k<uiVec.size();k++)
			if(((GameUi)uiVec.elementAt(k)).id==tempId)uiVec.removeElementAt(k);
		}
	}
	/**
	 * Quitting is refused unless spriteState is 0. The current viewStateOfDialog is passed on
	 * unchanged.
	 */
	public void onPressedOfQuitGame() {
			if (gameWorld.user.spriteState == 0) {
				startQuitTime = Utils.getTime();
				// startQuitTime was set on the line above, so miao is 5 here. The cast to int
				// applies before the division by 1000.
				int miao = 5 - (int) (Utils.getTime() - startQuitTime) / 1000;
				showAlert(miao + "秒后将退出游戏,是否立即退出？", (byte)0, 67, (byte)9, (byte)viewStateOfDialog);
			}else{
				gameWorld.addmsg("战斗中不能退出游戏");
			}
		}
	 public void onPressedOfReloadRole() {
			if (Defaults.isGuest) {
				gameWorld.addmsg("游客账户只能有一个角色，不能重选角色！");
				return;
			}
			if (gameWorld.user.spriteState == 0) {
				// State 1 makes draw_Loading1 paint the alert instead of the loading screen.
				viewStateOfDialog = 1;
				startQuitTime = Utils.getTime();
				int miao = 5 - (int) (Utils.getTime() - startQuitTime) / 1000;
				showAlert(miao + "秒后将重选角色", (byte)1, 67, (byte)8, (byte)viewStateOfDialog);
				
			}else{
				gameWorld.addmsg("战斗中不能重选角色");
			}
		}
	 private void drawOfDialogState(GL10 gl) {
			
		}
	 
	 private void draw_Loading1(GL10 gl) {
			if(viewStateOfDialog==0){paintLoading2(gl);
			}else if(viewStateOfDialog==1){
				UIUtils.paintAlert(gl, gameWorld.loginAlertMessage,"稍后退出","退出游戏");
			
			}
		}
	 private void paintLoading2(GL10 gl) {
			int w = Defaults.CANVAS_W;
			int h = Defaults.CANVAS_H;
			try {
				if (UIUtils.loadingImage == null){
					int index ;
					index = 1;
					UIUtils.loadingImage = GUtils.createImage("loadimg/"+index+".n");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			UIUtils.loadingImage.draw(null, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
			
			
			int x_RP = Defaults.UI_W / 2;
			int y_RP = Defaults.UI_H - 80;
			String name1, name_all;
			GUtils.setColor(0xffffc700);
			// The bar length scales progress against the maximum. For example, progress 50 with a
			// maximum of 200 gives 100.
			int leng_cur = gameWorld.sceneLoadingProgress * UIUtils.loading_leng_max / 100;
			UIUtils.paintLoadingDown(leng_cur, y_RP,gl);
			
			name1 = "读取中...";
			// A negative progress is shown as 0 in the percentage text.
			byte name2 = (byte) (gameWorld.sceneLoadingProgress < 0 ? 0 : gameWorld.sceneLoadingProgress);
			char name3 = '%';
			name_all = name1 + name2 + name3;
			FontUtils.drawString(name_all, x_RP,y_RP - (10 + Defaults.sfh), 17,0, 0xffffffff, 1,gl);
			UIUtils.paintString(y_RP + 20, Defaults.CANVAS_W - 30,gameWorld.gameTips, gl,-1);

		}
	/**
	 * The scene and its effects are drawn first so that the HUD layers painted afterwards sit on
	 * top.
	 */
	private void drawOfDefaultState(GL10 gl) {
		GLClipArea.finish();
		gameWorld.scene.drawGL(gl);
		gameWorld.sceneEffect.effectInWorld(gl);
		if(gameWorld.scene!=null)gameWorld.scene.drawRoadFlag(gl);
		drawSelect();   // 画选择
		drawChatOnDefaultState(gl); 
		paintQuickLeading(gl);
		drawSysTime(gl, Defaults.CANVAS_W-30);
		drawDefaultItem(gl);
		
		if(Defaults.testOpenSystemSet((byte)2, (byte)1)) paintTeam(gl);
		paintQuickQuest(gl);
		GLClipArea.finish();

		if(Defaults.testOpenSystemSet((byte)2, (byte)3)){
			if(isShowDefault&&(getHeyBig()||!getIsShowNine())){
				paintSmallMap(gl);
				// The map name goes 64 px below the small map when the map is shown, and at y 5
				// when it is not.
				paintMapName(smallMap_y+64,gl);
			}
		}else{
			if(isShowDefault&&(getHeyBig()||!getIsShowNine()))paintMapName(5,gl);
		}
	}
	private void drawSelect() {

		if (gameWorld.scene != null && gameWorld.user != null && df!=null) {
			// When the player has selected itself (type 2 being NPC selections), entry 1 is
			// removed from the panel instead of a sprite being added.
			if (gameWorld.scene.choicedSpriteId == gameWorld.user.intId && gameWorld.scene.choicedSpriteType != 2) {
				df.delById(1);
			} else {
				GSprite u = null;
				if (gameWorld.scene.choicedSpriteType == 3) {
					u = (GSprite) gameWorld.scene.users.get(String.valueOf(gameWorld.scene.choicedSpriteId));
				} else if (gameWorld.scene.choicedSpriteType == 2) {
					u = (GSprite) gameWorld.scene.npcs.get(String.valueOf(gameWorld.scene.choicedSpriteId));
				}
				if (u != null) {
					df.addNPC(u);
				}
			}
		}
	}

	/**
	 * 默认界面物品
	 * 摇杆、技能
	 */
	private void drawDefaultItem(GL10 gl){
		if(userMove!=null){
			userMove.draw(gl);
		}
		if(df!=null){
			df.draw(gl);
		}
	}
	
	private void paintQuickUse(GL10 gl) {
		if(ifHalfMenu()){}
		
	}
	public void paintIcon(GL10 gl, GLClip image, int x, int y,
			int color) {

		// A color of -1 means no background. OR-ing 0xff000000 makes the background fully opaque.
		if (color != -1) {
			GUtils.setColor(CommonConstants.ICON_BACKGROUND_COLOR[color] | 0xff000000);
			GUtils.fillRect(gl, x, y, 64, 64);
		}
		if (image != null) {
			image.draw(gl, x, y);
		}
	}
	private boolean testSkillCanUse(int qPosition){
		boolean canUse = false;
		GSprite temp;
		// For a normal attack, a target with canHit 0 counts as usable at any distance. Without a
		// selected target the result is false.
		if(qPosition==-1){// 普攻  --判断类型是否可以攻击+攻击范围
			temp = gameWorld.scene.getSpriteFromHash(gameWorld.scene.choicedSpriteId, gameWorld.scene.choicedSpriteType);
			if(temp!=null){
				if(temp.canHit==0)canUse = true;
				else{
					if(Utils.testInterRound(temp.mapX, temp.mapY, gameWorld.user.mapX, gameWorld.user.mapY, gameWorld.normalAttackHitDistance))
					canUse = true;
				}
			}
		}else if(gameWorld.testQuickAction((byte)qPosition)==0){ // 是否处于cd
			RoleQuickUse roleSkill = ((RoleQuickUse)gameWorld.quickUse1[qPosition]);
			// A cast radius of 0 needs no target. HP and MP are checked only when the target has
			// canHit set and the skill has a target limit.
			if(roleSkill.QUICK_SKILL_castRadius==0)canUse = true;
			else {
				temp = gameWorld.scene.getSpriteFromHash(gameWorld.scene.choicedSpriteId, gameWorld.scene.choicedSpriteType);
				if(temp!=null){
				if(roleSkill.QUICK_SKILL_targetLimit==0)canUse = true;
				else if(temp.canHit==0)canUse = true;
				else if(
						gameWorld.user.attr_baseMP >= roleSkill.QUICK_SKILL_consumeMP && 
						gameWorld.user.attr_baseHP >= roleSkill.QUICK_SKILL_consumeHP){
						if(Utils.testInterRound(temp.mapX, temp.mapY, gameWorld.user.mapX, gameWorld.user.mapY, roleSkill.QUICK_SKILL_castRadius))
							canUse = true;
				}
				}
			}
		}
		return canUse;
	}
	static public int chatLineOffy=0;
	
	private byte chatLine;
	private int smallMap_y;

	private void drawExp(GL10 gl) {
		int left = 0;
		int top = Defaults.CANVAS_H - 27 + 1 - 5 - 16;
		// The product is taken in long because exp*expMaxWid can pass the int range
		// (10,000,000*450 is 4.5e9). nextExp must not be zero.
		int wid = (int) ((long) gameWorld.user.exp * expMaxWid / gameWorld.user.nextExp);
	
		//底色
		GUtils.setColor(0xff2c2512);
		GUtils.fillRect(gl, left, top, expMaxWid, 4);
		GUtils.setColor(0xfffff568);
		GUtils.fillRect(gl, left, top-1, expMaxWid, 1);
		GUtils.setColor((gameWorld.user.shuangBeiExp?Defaults.doubleExpColor[0]:0xffb524)|0xff000000);
		GUtils.fillRect(gl, 1, top+1, wid, 1);
		GUtils.setColor((gameWorld.user.shuangBeiExp?Defaults.doubleExpColor[1]:0xc8780b)|0xff000000);
		GUtils.fillRect(gl, 1, top+2, wid, 2);
		
		GUtils.setColor(0);
		// Ten outline segments of 21 px each are drawn over the bar.
		for (byte i = 0; i < 10; i++) {
			GUtils.drawRect(gl, i * 21 + left, top, 21, 4);
		}

	}

	private String[] sysTime;
	public void getSysTime() {
		sysTime = this.getTimeString();
	}
	private void drawSysTime(GL10 gl,int width){

		// getSysTime must have run first, and sysTime needs at least two elements.
		FontUtils.drawString(sysTime[0]+":"+sysTime[1], Defaults.UI_W - 50, Defaults.UI_H - 34,
				0, 0, 0xffff4141, gl);
	}
	private GLClip[] yinchangImg= new GLClip[2];
	private void paintQuickLeading(GL10 gl) {

		// Both end caps are cut from the same file at different source offsets and loaded on first
		// use.
		if(yinchangImg[0]==null){
			yinchangImg[0] = new GLClip("ui/yinchang.n");
			yinchangImg[0].initImage(7, 0, 7, 7);
		}
		if(yinchangImg[1]==null){
			yinchangImg[1] = new GLClip("ui/yinchang.n");
			yinchangImg[1].initImage(0, 0, 7, 7);
		}
		boolean drawFlag=false;
		int cd=1;
		int cdF =1;
		
		if(gameWorld.quickLeadIndex!=-1){
			drawFlag =true;
			RoleQuickUse roleSkill = ((RoleQuickUse)gameWorld.quickUse1[gameWorld.quickLeadIndex]);
			cd = roleSkill.QUICK_SKILL_LEADTIME;
			cdF = roleSkill.QUICK_SKILL_LEADCD;
		}
		// A gathering cooldown is checked after the lead skill, so it overrides it when both are
		// active.
		if(GameWorld.caiJiCDTime<GameWorld.caiJiFinalCD){
			drawFlag =true;
			cd = GameWorld.caiJiCDTime;
			cdF = GameWorld.caiJiFinalCD;
		}
		// The cdF>0 test guards the division. For example, cd 30 of 120 fills 20 of the 80 px.
		if(drawFlag&&cdF>0){
			int left = UIConstants.UI_CENTER_X-40;
			int y = UIConstants.UI_CENTER_Y+50;
			GUtils.setColor(0x1A0212);

			GUtils.fillRect(gl, left, y, 80, 7);
			GUtils.setColor(0x7A654A);
			GUtils.fillRect(gl, left, y+1, 80, 5);
			GUtils.setColor(0x121213);
			GUtils.fillRect(gl, left, y+2, 80, 3);
			
			GUtils.setColor(0x00C398);
			GUtils.fillRect(gl, left-2, y+2, cd*80/cdF, 3);
			GUtils.setColor(0x00FDE1);
			GUtils.fillRect(gl, left-2, y+3, cd*80/cdF, 1);
			
			yinchangImg[0].draw(gl, UIConstants.UI_CENTER_X-40-7, UIConstants.UI_CENTER_Y+50);
			yinchangImg[1].draw(gl, UIConstants.UI_CENTER_X-40+80, UIConstants.UI_CENTER_Y+50);
			
		}
	}
}
