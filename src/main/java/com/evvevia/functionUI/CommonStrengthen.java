/*
 * Runs the shared strengthen and upgrade panel for equipment worn by the character or by the
 * battle horse, inside a host UI that owns all the views. The constructor picks one of four modes
 * from the host's type, builds the fixed views, and loads the success animation. A slot click in
 * handleGetFunctionDetail sends a detail request. refreshStrengthenDetail then rebuilds the item
 * box, the material and description text, and the name and level labels from the game world, and
 * resets those world fields. doEvent sends the action for the chosen mode. addSucessObj,
 * updateSucessObj and drawUpSuper play a two-stage effect over the item box.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class CommonStrengthen {
	
	/**
	 * Number of light-effect frames loaded from dg/streng/1.n to dg/streng/7.n, and the limit on
	 * the frame counter in updateSucessObj.
	 */
	private final static int FRAMW_ALL = 7;

	
	/**
	 * Mode values; the horse modes read BattleHorseOutFit with the slot index minus 20.
	 */
	private final byte BODY_STRH = 0,HORSE_STRH=1,BODY_UPGD=2,HORSE_UPGD=3;
	//控件ID的定义
	private final byte ID_START = 50,
					   ID_DVD_LINE = 50,
					   ID_TITLE_FUNC = 51,
					   ID_BOX = 52,
					   ID_NAME = 53,
					   ID_LEVEL = 54,
					   ID_EQUIP_BKG = 55,
					   ID_MATERIAL_BKG = 56,
					   ID_DESC = 57,
					   ID_MATERIAL_ARRAY = 60,
					   ID_BTN_TEST = 58,
					   ID_BTN_FUNCTION = 59,
					   ID_END = 64;
	
	
	/*
	 * 界面基准左上角坐标
	 */
	private int fix_x = 22, fix_y = 15;
	/*
	 * 材料列表控件的数据
	 */
	private int matrX = fix_x+268, matrY = fix_y+190, matrW = 224, matrH = Defaults.sfh+5,matrListH=145, matrPerh = Defaults.sfh+5; 
	/*
	 * 右侧属性描述控件的数据
	 */
	private int descX = fix_x+268, descY = matrY+matrPerh+fix_y, descW = 224, descH = (Defaults.sfh+5)*5;
	/*
	 * 右侧等级控件的数据
	 */
	private int nameX = fix_x+340, nameY = fix_y+64, nameW = 220, nameH = Defaults.sfh+5;
	
	/**
	 * 强化或升级类型
	 */
	private byte ctUiType;
	
	/*
	 * 装备格子的位置下标
	 */
	private byte selectGridId,tempGridId;
	/*
	 * 标题和按钮名称
	 */
	private String titleStr;
	private String btnStr;
	/*
	 * 宿主类
	 */
	private AbstractGameUIWithPopMenu ctUi;
	
	/*
	 * 成功动画
	 */
	private int frame2=0 ;
	private boolean isFinish2 = true;
	private int frame=0 ;
	private boolean isFinish = true ;
	private boolean addSucessObj = false;
	private GLClip[] sucessObg ;
	private GObjectData sucessObg2;
	private int curframe = 0;
	
	
	private int pointer_layer = 0;
	/**
	 * Mode, title and button text depend on the host's class, and the horse host further splits on
	 * isQiangHua(); layout must follow because initFunctionDetail reads btnStr.
	 */
	public CommonStrengthen(AbstractGameUIWithPopMenu content_ui){
		ctUi = content_ui;
		pointer_layer = ctUi.pointer_layer;
		if(ctUi instanceof FormulaStrengthen){
			ctUiType = BODY_STRH;
			titleStr = "装备强化";
			btnStr = "强化";
		}else if(ctUi instanceof FormulaUpgrade){
			ctUiType = BODY_UPGD;
			titleStr = "装备升级";
			btnStr = "升级";
		}else if(ctUi instanceof ViewBattleHorseZhuangBei){
			if(((ViewBattleHorseZhuangBei)ctUi).isQiangHua()){
				ctUiType = HORSE_STRH;
				titleStr = "装备强化";
				btnStr = "强化";
			}else{
				ctUiType = HORSE_UPGD;
				titleStr = "装备升级";
				btnStr = "升级";
			}
		}
		
		
		
		
		initFunctionDetail();
		initSucessObj();
	}
	
	/**
	 * Builds the views that stay for the panel's lifetime. Backgrounds use pointer_layer-1 and
	 * items use pointer_layer. Only the divider and the title pass their sizes through
	 * Utils.getDip; the others use raw values.
	 */
	private void initFunctionDetail(){
		{//在装备打造中间加一条竖线
			int dvd_x = fix_x + 212, dvd_y = 0, dvd_w = 15, dvd_h = 455;
			UI_ImageBox dvd_line = new UI_ImageBox(getGameUi());
			GLClip bkg = GUtils.createImage("dg/dvd_line.n");
			dvd_line.setItemProperty(Utils.getDip(dvd_x), Utils.getDip(dvd_y), Utils.getDip(dvd_w), Utils.getDip(dvd_h), ID_DVD_LINE, pointer_layer-1, false,false);
			dvd_line.setSelfProperty(bkg, false, -1);
			addNewView(dvd_line);
		}
		{//标题：XX打造
			int title_rt_x = fix_x+230,title_rt_y = fix_y+0;	
			int title_rt_w = 300,title_rt_h = 40;
			UI_StringItem uisiPackEquip = new UI_StringItem(getGameUi());
			uisiPackEquip.setItemProperty(Utils.getDip(title_rt_x),Utils.getDip(title_rt_y),Utils.getDip(title_rt_w),Utils.getDip(title_rt_h),ID_TITLE_FUNC,pointer_layer,false,false);
			uisiPackEquip.setSelfProperty((titleStr),-14592,false,true,-1,true);
			addNewView(uisiPackEquip);
		}
		{//要打造装备的背景
			UI_ImageBox equip_bkg = new UI_ImageBox(getGameUi());	
			int equip_bkg_x = fix_x+252,equip_bkg_y = fix_y+55;
			int equip_bkg_w = 254,equip_bkg_h = 72;
			GLClip bkg = GUtils.createImage("dg/rf_equip_bkg.n");	
			equip_bkg.setItemProperty ((equip_bkg_x),(equip_bkg_y),(equip_bkg_w),(equip_bkg_h),ID_EQUIP_BKG,pointer_layer-1,false,false);
			equip_bkg.setSelfProperty(bkg,  false,-1);
			addNewView(equip_bkg);
		}
		{//要打造的装备格子
			UI_GoodBox goodBox_new = new UI_GoodBox(getGameUi());
			int new_x = fix_x+262,new_y = fix_y+58;
			int new_w = 69,new_h = 69;
			goodBox_new.setItemProperty((new_x),(new_y),(new_w),(new_h),ID_BOX,pointer_layer,false,false);
			goodBox_new.setSelfProperty(null,-1,0,0);
			goodBox_new.setCanMoveGood(false);
			addNewView(goodBox_new);
		}
		{//材料背景
			UI_ImageBox matr_bkg = new UI_ImageBox(getGameUi());
			int matr_bkg_x = fix_x+252,matr_bkg_y = fix_y+145;
			int matr_bkg_w = 254,matr_bkg_h = 203;
			GLClip bkg = GUtils.createImage("dg/rf_matr_bkg.n");
			matr_bkg.setItemProperty((matr_bkg_x),(matr_bkg_y),(matr_bkg_w),(matr_bkg_h),ID_MATERIAL_BKG,pointer_layer-1,false,false);
			matr_bkg.setSelfProperty(bkg,  false, -1);
			addNewView(matr_bkg);
		}

		{//打造按钮
			UI_Button upgrade = new UI_Button(getGameUi());
			int upgrade_x = fix_x+345,upgrade_y = fix_y+370;
			int upgrade_w = 81,upgrade_h = 47;
			upgrade.setItemProperty((upgrade_x),(upgrade_y),(upgrade_w),(upgrade_h),ID_BTN_FUNCTION,pointer_layer,true,true);
			upgrade.setSelfProperty("",0xFFFAC940);//暂时取掉按钮的名称
			// The button image pair is chosen by the button text, so strengthen modes get the qh
			// images and upgrade modes the sj images.
			if(btnStr.equals("强化")){
				upgrade.setNewImg("dg/qh.n", "dg/qh-2.n");
			}else{
				upgrade.setNewImg("dg/sj.n", "dg/sj-2.n");
			}			
			addNewView(upgrade);
		}
	}
	
	/**
	 * Rebuilds the dynamic views from data the game world holds after a detail reply. Old
	 * material, description, name and level views are removed first so ids stay unique. The early
	 * returns leave the box empty and skip the labels and the world reset at the end.
	 */
	public void refreshStrengthenDetail(){
		selectGridId = tempGridId;
		//清理数据
		delViewById(ID_MATERIAL_ARRAY);
		delViewById(ID_DESC);
		delViewById(ID_NAME);
		delViewById(ID_LEVEL);

		final UI_Super uiSp = getItemById(ID_BOX);

		if(uiSp != null){
			if(ctUiType == BODY_STRH || ctUiType == HORSE_STRH){//强化
				// A pending upGradeGood takes priority. Failing that, a top-level item is shown
				// from the equipped slot: for example, horse slot 21 reads BattleHorseOutFit[1].
				if(getGameWorld().upGradeGood != null){
					//如果达到最高强化等级 则不需要可选位置和样式坐标 避免触发别的事情
					((UI_GoodBox)uiSp).setSelfProperty(getGameWorld().upGradeGood,-1,0,-1);
				}else{
					if(!getGameWorld().isTopStrengthen){
						//没达到最高等级但又没有东西框内
						((UI_GoodBox)uiSp).setSelfProperty(null,-1,0,-1);
						return;
					}else{
						if(ctUiType == BODY_STRH){
							((UI_GoodBox)uiSp).setSelfProperty(getGameWorld().user.outFitOn[selectGridId],-1,0,-1);
						}else if(ctUiType == HORSE_STRH){
							((UI_GoodBox)uiSp).setSelfProperty(getGameScreen().BattleHorseOutFit[selectGridId-20],-1,0,-1);
						}
					}
				}
			}else if(ctUiType == BODY_UPGD){//升级
				// Upgrade shows createGoods[0] when present; at top level with no result it falls
				// back to the equipped item.
				if(getGameWorld().createGoods != null && getGameWorld().createGoods[0] != null){
					((UI_GoodBox)uiSp).setSelfProperty(getGameWorld().createGoods[0],-1,0,0);
				}else{
					if(!getGameWorld().isTopUpgrade){
						((UI_GoodBox)uiSp).setSelfProperty(null,-1,0,-1);
						return;
					}
					((UI_GoodBox)uiSp).setSelfProperty(getGameWorld().user.outFitOn[selectGridId],-1,0,-1);
				}
			}else if(ctUiType == HORSE_UPGD){
				if(getGameScreen().BattleHorseOutFit != null && getGameScreen().BattleHorseOutFit[selectGridId-20] != null){
					((UI_GoodBox)uiSp).setSelfProperty(getGameScreen().BattleHorseOutFit[selectGridId-20],-1,0,0);
				}else{
					((UI_GoodBox)uiSp).setSelfProperty(null,-1,0,-1);
					return;
				}
			}
		}

		/**
		 * 根据不同类型 刷新界面的材料文字和属性文字
		 */

		//首先初始化颜色列表
		if(ctUiType == BODY_STRH || ctUiType == HORSE_STRH){//强化
			String[] values = null;
			String[] values1 = null;
			int[] colors = null;	

			// Below top level, outfitUpGrade_Detail needs at least two entries: entry 1 fills the
			// material line, and entry 0 fills the description. The material line turns red when
			// outfitUpGradeNeedsNum[0][1] exceeds [0][0].
			if(!getGameWorld().isTopStrengthen){
				values = getGameWorld().outfitUpGrade_Detail;
				colors = new int[getGameWorld().outfitUpGrade_Detail.length];
				values1 = new String[1];
				if(getGameWorld().outfitUpGradeNeedsNum[0][1] > getGameWorld().outfitUpGradeNeedsNum[0][0]){
					//红色
					colors[1] = 0xFFFF4141;
				}else{
					colors[1] = -1;
				}
				colors[0] = -1;
				//属性加成
				{
					UI_TextBox uiTb = new UI_TextBox(getGameUi());
					uiTb.setItemProperty(matrX,matrY,matrW,matrH,ID_MATERIAL_ARRAY,pointer_layer + 2,true,true);
					uiTb.setSelfProperty(null,-1,values[1],colors[1]);
					uiTb.setBackImg((GLClip)null);
					uiTb.echoEnd = true;
					addNewView(uiTb);
				}
				//描述
				{
					UI_TextBox uiTb = new UI_TextBox(getGameUi());
					uiTb.setItemProperty(descX,descY,descW,descH,ID_DESC,pointer_layer + 2,true,true);
					values1[0] =getGameWorld().outfitUpGrade_Detail[0]; 
					uiTb.setSelfProperty(null,-1,values1,new int[]{-1});
					uiTb.setBackImg((GLClip)null);
					uiTb.echoEnd = true;
					addNewView(uiTb);
				}
			}else{		
				UI_TextBox uiTb = new UI_TextBox(getGameUi());
				uiTb.setItemProperty(matrX,matrY,matrW,matrH,ID_MATERIAL_ARRAY,pointer_layer + 2,true,true);
				uiTb.setSelfProperty(null,-1,"已强化至最高等级",-1);
				uiTb.setBackImg((GLClip)null);
				uiTb.echoEnd = true;
				addNewView(uiTb);
			}
		}else if(ctUiType == BODY_UPGD || ctUiType == HORSE_UPGD){//升级--------------------
			String[] values = null;
			int[] colors = null;
			if(ctUiType == BODY_UPGD){
				// Entry 0 of needGoods is skipped, so with numberOfNeedGoods 3, entries 1 and 2
				// fill values[0] and values[1]. A line is red when num plus both balances is below
				// zero. canUpgradeAgain is set here and later gates the upgrade button.
				if(!getGameWorld().isTopUpgrade){
					canUpgradeAgain = true;
					values = new String[getGameWorld().numberOfNeedGoods-1];
					colors = new int[getGameWorld().numberOfNeedGoods-1];
					int j = 0;
					for(int i = 1;i < getGameWorld().numberOfNeedGoods;i++){
						int has = getGameWorld().needGoods[i].num + getGameWorld().balanceOfNeedGoods[i] + (getGameWorld().needGoods[i].num  + getGameWorld().balanceOfNeedGoods1[i]);
						values[j] = getGameWorld().needGoods[i].name+" : "+has+"/"+getGameWorld().needGoods[i].num;
						if(getGameWorld().needGoods[i].num  + getGameWorld().balanceOfNeedGoods[i] + getGameWorld().balanceOfNeedGoods1[i] < 0){
							//红色
							colors[j] = 0xFFFF4141;
						}else{
							colors[j] = -1;
						}
						j++;
					}	
				}else{
					canUpgradeAgain = false;
					//直接加入一个提示
					UI_TextBox uiTb = new UI_TextBox(getGameUi());
					uiTb.setItemProperty(matrX,matrY,matrW,matrH,ID_MATERIAL_ARRAY,pointer_layer + 2,true,true);
					uiTb.setSelfProperty(null,-1,"已升级至最高等级",-1);
					uiTb.setBackImg((GLClip)null);
					uiTb.echoEnd = true;
					addNewView(uiTb);
				}
			}else if(ctUiType == HORSE_UPGD){
				// Horse upgrade shows horseUpGradeNeeds as-is in white; an empty or null list
				// returns before the name and level labels are built.
				values = getGameWorld().horseUpGradeNeeds;
				if(values != null && values.length > 0){
					colors = new int[values.length];
					for(int i = 0;i < values.length;i++){
						colors[i] = -1;
					}		
				}else{
					return;
				}
			}

			if(values != null){
				UI_TextBox uiTb = new UI_TextBox(getGameUi());
				uiTb.setItemProperty(matrX,matrY,matrW,matrListH,ID_MATERIAL_ARRAY,pointer_layer + 2,true,true);
				uiTb.setSelfProperty(null,-1,values,colors);
				uiTb.setBackImg((GLClip)null);
				uiTb.echoEnd = true;
				addNewView(uiTb);	
			}

		}
		//同用的部分：当前装备的名称和等级
		String goodName = "";
		String levelStr = "";
		int levelColor = -1;
		// Name, level and quality color always come from the equipped item in selectGridId, even
		// when the box shows upGradeGood. Level is limitUseLevel followed by the level suffix.
		switch(ctUiType){
			case BODY_STRH:
				goodName = getGameWorld().user.outFitOn[selectGridId].getUpGradeName();
				levelStr = getGameWorld().user.outFitOn[selectGridId].limitUseLevel+"级";
				levelColor = CommonConstants.QUALITYCOLOR[getGameWorld().user.outFitOn[selectGridId].color];
				break;
			case HORSE_STRH:
				goodName = getGameScreen().BattleHorseOutFit[selectGridId-20].getUpGradeName();
				levelStr = getGameScreen().BattleHorseOutFit[selectGridId-20].limitUseLevel+"级";
				levelColor = CommonConstants.QUALITYCOLOR[getGameScreen().BattleHorseOutFit[selectGridId-20].color];
				break;
			case BODY_UPGD: 
				goodName = getGameWorld().user.outFitOn[selectGridId].getUpGradeName();
				levelStr = getGameWorld().user.outFitOn[selectGridId].limitUseLevel+"级";
				levelColor = CommonConstants.QUALITYCOLOR[getGameWorld().user.outFitOn[selectGridId].color];
				break;
			case HORSE_UPGD: 
				goodName = getGameScreen().BattleHorseOutFit[selectGridId-20].getUpGradeName();
				levelStr = getGameScreen().BattleHorseOutFit[selectGridId-20].limitUseLevel+"级";
				levelColor = CommonConstants.QUALITYCOLOR[getGameScreen().BattleHorseOutFit[selectGridId-20].color];
				break;
		}
		//名称
		{
			UI_StringItem uiSi = new UI_StringItem(getGameUi());
			uiSi.setItemProperty (nameX,nameY,nameW,nameH,ID_NAME,pointer_layer,false,false);
			uiSi.setSelfProperty ((goodName),levelColor,true,false,-1,false);
			uiSi.setBackImage((GLClip)null);
			uiSi.setCenter(false);
			addNewView(uiSi);

		}
		//等级
		{
			UI_StringItem uiSi = new UI_StringItem(getGameUi());
			// The level label sits one material row (matrPerh) below the name.
			uiSi.setItemProperty (nameX,nameY+matrPerh,nameW,nameH,ID_LEVEL,pointer_layer,false,false);
			uiSi.setSelfProperty ((levelStr),levelColor,true,false,-1,false);
			uiSi.setBackImage((GLClip)null);
			uiSi.setCenter(false);
			addNewView(uiSi);

		}
		
		//刷新的时候 目标必须为NULL		
		getGameWorld().upGradeGood = null;
		getGameWorld().daZaoRelease();
		getGameWorld().isTopStrengthen = false;
		getGameWorld().isTopUpgrade = false;
	}
	
	/**
	 * Removes every id from 50 to 64 inclusive, then frees the effect images and animation data,
	 * which addSucessObj reloads on demand.
	 */
	public void clearAllView(){
		for(byte i = ID_START; i <= ID_END; i++){
			ctUi.delViewById(i);
		}
		//清理动画
		releaseSucessObj();
	}
	
	private void addNewView(UI_Super uiSu){
		ctUi.addNewView(uiSu);
	}
	
	private void delViewById(int id){
		ctUi.delViewById(id);
	}
	
	private UI_Super getItemById(int id){
		return ctUi.getItemById(id);
	}
	
	private GameWorld getGameWorld(){
		return ctUi.getGameScreen().gameWorld;
	}
	
	private GameScreen getGameScreen(){
		return ctUi.getGameScreen();
	}
	
	private GameUi getGameUi(){
		return ctUi.ui;
	}
	
	private boolean canUpgradeAgain;
	/**
	 * Only the action button is handled; key and arg are not used.
	 */
	public void doEvent(int key,int id,int arg){
		switch(id)
		{
		case ID_BTN_FUNCTION:
			handleSendFunctionRequest();
			break;
		}
	}
	/*
	 * 点击了装备的格子显示下方的刷新
	 */
	public void handleGetFunctionDetail(byte arg){
		// Remembered here and applied on the next refresh. Body strengthen and horse strengthen
		// send codes 1 and 2. Body upgrade reads the equipped item's id, so that slot must hold an
		// item.
		tempGridId = arg;
		//发送获得强化或升级的描述信息命令
		switch(ctUiType){//0角色强化 1坐骑强化  2角色升级  3坐骑升级
			case BODY_STRH:
				getGameWorld().sendNpcFunctionOutfitUpGradeDetialMessage((byte)1,tempGridId);
				break;
			case HORSE_STRH:
				getGameWorld().sendNpcFunctionOutfitUpGradeDetialMessage((byte)2,tempGridId);
				break;
			case BODY_UPGD:
				getGameWorld().sendFormulaDetialMessage((byte)1,getGameWorld().user.outFitOn[tempGridId].id,tempGridId);
				break;
			case HORSE_UPGD:
				getGameWorld().sendFIGHTHORSE_OUTFIT_UPGRADE((byte)1, tempGridId, -2, (byte)-1);
				break;
		}
	}
	
	private void handleSendFunctionRequest(){
		final UI_Super uiSp = getItemById(ID_BOX);
		// An empty box or a slot of -1 blocks the action with a mode-specific prompt. selectGridId
		// starts at 0, not -1.
		if(uiSp == null || ((UI_GoodBox)uiSp).good == null || selectGridId == -1){
			switch(ctUiType){//0角色强化 1坐骑强化  2角色升级  3坐骑升级
				case BODY_STRH:
					getGameWorld().addmsg("请先放入想要强化的装备哟~");
					break;
				case HORSE_STRH:
					getGameWorld().addmsg("请先放入想要强化的装备哟~");
					break;
				case BODY_UPGD:
					getGameWorld().addmsg("请先放入想要升级的装备哟~");
					break;
				case HORSE_UPGD:
					getGameWorld().addmsg("请先放入想要升级的装备哟~");
					break;
			}
			return;
		}
		
		switch(ctUiType){//0角色强化 1坐骑强化  2角色升级  3坐骑升级
			case BODY_STRH:
				getGameWorld().sendNpcFunctionOutfitUpGradeMessage((byte)0);
				break;
			case HORSE_STRH:
				getGameWorld().sendNpcFunctionOutfitUpGradeMessage((byte)0);
				break;
			case BODY_UPGD:
				// Body upgrade needs canUpgradeAgain from the last refresh, and asks for
				// confirmation through alert type 31 before anything is sent. The other modes send
				// at once.
				if(!canUpgradeAgain){
					getGameWorld().addmsg("装备已经升级至当前的最高等级哟~");
					return;
				}
				getGameScreen().showAlert("是否确定升级此装备？（升级时将会优先扣除绑定材料）",(byte)0,-1,(byte)31, (byte)-1);
				break;
			case HORSE_UPGD:
				getGameWorld().sendFIGHTHORSE_OUTFIT_UPGRADE(selectGridId);
				break;
		}
		
	}
	
	/**
	 * 添加一次成功效果或帧动画
	 */
	public void addSucessObj(){
		
		if(sucessObg == null){
			initSucessObj();
		}
		addSucessObj = true;
		isFinish = false;
		isFinish2 = true;
		frame2 = 0;
		frame = 0;
	}
	
	/**
	 * Each resource loads only while its field is null, so repeated calls reuse what is loaded.
	 */
	private void initSucessObj(){
		//加载图片
		if(sucessObg == null){
			sucessObg = new GLClip[FRAMW_ALL];
			for (int i = 0; i < FRAMW_ALL; i++) {
				sucessObg[i] = GUtils.createImage("dg/streng/"+(i+1)+".n");
			}
		}
		//加载动画
		if(sucessObg2 == null){
			sucessObg2 = (GObjectData)GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT,"30521",false);
		}
	}

	public void updateSucessObj(){
		if(!addSucessObj){//如果不需要绘制
			return;
		}
		// curframe alternates 0 and 1, so the effect advances on every second call.
		if(curframe++ >= 1){
			curframe = 0;
		}else{
			return;
		}
		// Stage one counts frame from 1 up to 7. On the next step frame resets, isFinish is set,
		// and stage two starts with isFinish2 cleared, advancing frame2 in that same step.
		if(frame < FRAMW_ALL && !isFinish){
			frame ++;
		}else{
			frame = 0;
			if(!isFinish){
				isFinish2 = false;
			}
			isFinish = true;
		}
		if(sucessObg2 != null && !isFinish2){
			frame2++;
			// Stage two ends when frame2 reaches the frame count of animation 0; drawing stops
			// only once both stages are done.
			if(frame2 >= sucessObg2.getAnimFrameNum(0)){
				frame2 = 0;
				isFinish2 = true;
			}
		}
		if(isFinish && isFinish2){
			addSucessObj = false;
		}
	}
	
	private void releaseSucessObj(){
		if(sucessObg != null){
			UiImageManager.realeaseClip(sucessObg);
		}
		sucessObg = null;
		addSucessObj = false;
		frame = 0;
		if(sucessObg2 != null){
			GDataManager.releaseObjectData(sucessObg2);
		}
		sucessObg2 = null;
		frame2 = 0;
	}
	
	/**
	 * Draws the effect over the item box. The light frame is offset by (-15,-13), and frame 7 is
	 * skipped by the length check. The success animation position goes through Start.getX2/getY2.
	 * The clip bounds are saved first and restored after, so later drawing gets the same clip.
	 */
	public void drawUpSuper(GL10 gl){
		if(!addSucessObj){//如果不需要绘制
			return;
		}
		UI_GoodBox goodBox = (UI_GoodBox)getItemById(ID_BOX);
		if(goodBox != null){
			Rect rec = GLClipArea.getClipBounds();

			//动画中两道光
			if(sucessObg != null){
				if(frame < sucessObg.length && !isFinish){
					GUtils.drawBitmap(sucessObg[frame],goodBox.x-15,goodBox.y-13,gl);
				}
			}
			//成功动画
			if(sucessObg2 != null && !isFinish2){
				sucessObg2.drawGLAnimFrame(gl, 0, frame2, (int)Start.getX2(goodBox.x + 102 + 15), (int)Start.getY2(goodBox.y-38), false, false, null, (byte)0);
			}
			GLClipArea.resumeRec(rec);
		}
	}
}
