package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Log;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {

	public static byte NOLOADING = 0;

	public GameScreen screen;



	byte posStartAction;

	byte posEndAction;



	public byte gameScreenState;


	public IoBuffer readBuffer;




	public int[] gridId;

	byte actionGoodType;

	byte actionType1;

	public byte returnTypeForJionSence;

	private Vector preInitDataList;

	private short sceneId;

	public boolean autoAttack;
	public Pack pack;

	public QuickAction[] quickUse1;

	public Hashtable quickIconH;//key 是图标 ID 的字符串



	public String msg;

	/** 遊戲TIP */
	public String gameTips;

	public boolean RoleDeathCommTitleMenuOn;

	/********************** 玩家數據 **********************/

	public GUser user;


	/********************************** scene ***************************************/

	public GScene scene;
	String sceneName;


	/***********************************系統数据************************************/

	public Vector frontAlertVector;



	private void processRemoveGoodsFromPack() {
		byte type = 0;
		byte size = readBuffer.getByte();
		for (byte i = 0; i < size; i++) {
			byte isHidden = readBuffer.getByte();
			byte flag = readBuffer.getByte();
			if (flag == 0) {
				RoleGoods r = new RoleGoods();
				byte gridIdNew = readBuffer.getByte();
				r = functionReadRoleGoods(true);
				type = r.type;
				pack.addGoods(r, gridIdNew);
				if (gameScreenState != 10) {
					getOneGoodIcon(type, r.iconId);
				}
				if (isHidden != 1) {
					if (r.type == 0) {
						addmsg("获得" + r.name, r.color);
					} else {
						addmsg("获得" + r.name + "x" + r.num);
					}
				}
			}else if(flag==1){
				//数量改变
				type = readBuffer.getByte();
				byte gridIdOld = readBuffer.getByte();
				byte num = readBuffer.getByte();
				String s = "";
				try{
				if(type==0){
					s = "失去" + pack.outFitBagBlock[gridIdOld].name;
					pack.delGoodsFromPack(type, gridIdOld);
				}else{
					short old;
					if(type==1) {
						old = (short)(num - pack.drugBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.drugBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.drugBagBlock[gridIdOld].name;
						}
					}else if(type==2) {
						old = (short)(num - pack.materialBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.materialBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.materialBagBlock[gridIdOld].name;
						}
					}else if(type==4) {
						old = (short)(num - pack.miscBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.miscBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.miscBagBlock[gridIdOld].name;
						}
					}else if(type==3) {
						old = (short)(num - pack.questBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.questBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.questBagBlock[gridIdOld].name;
						}
					}
				}
				if(isHidden==0){
					this.addmsg(s);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
				pack.setRoleGoodsNum(type, gridIdOld, num);
			}else if(flag==2){
				type = readBuffer.getByte();
				byte gridIdOld = readBuffer.getByte();
				String s = "";
				try{
				if(type==0){
					s = "失去" + pack.outFitBagBlock[gridIdOld].name;
				}else{
					if(type==1) {
						s = "失去" + pack.drugBagBlock[gridIdOld].num + "个" + pack.drugBagBlock[gridIdOld].name;
					}else if(type==2) {
						s = "失去" + pack.materialBagBlock[gridIdOld].num + "个" + pack.materialBagBlock[gridIdOld].name;
					}else if(type==4) {
						s = "失去" + pack.miscBagBlock[gridIdOld].num + "个" + pack.miscBagBlock[gridIdOld].name;
					}else if(type==3) {
						s = "失去" + pack.questBagBlock[gridIdOld].num + "个" + pack.questBagBlock[gridIdOld].name;
					}
				}
				if(isHidden==0){
					this.addmsg(s);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
				pack.delGoodsFromPack(type, gridIdOld);				
			}else if(flag==3){
				RoleGoods r = new RoleGoods();
				byte gridIdNew = readBuffer.getByte();
				r = functionReadRoleGoods(true);
				type = r.type;
				pack.addGoods(r, gridIdNew);
				if (gameScreenState != 10) {
					getOneGoodIcon(type, r.iconId);
				}
			}
		}		
	}

	private void processUpdateRoleOutfitOnBody() {
		byte size = readBuffer.getByte();
		for (byte i = 0; i < size; i++) {
			byte flag = readBuffer.getByte();
			if (flag == 0) {
				RoleGoods r = new RoleGoods();
				byte gridIdNew = readBuffer.getByte();
				r = functionReadRoleGoods(true);
				if (!isOutfitPosInRange(gridIdNew)) {
					return;
				}
				user.outFitOn[gridIdNew] = (RoleOutfit) r;
				if (gameScreenState != 10) {
					getOneGoodIcon(r.type, r.iconId);
				}
				if(user.supportChangeImage){
					gridIdNew = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[gridIdNew];
				}
				user.changeOutfitImage(
						user.outFitOn[gridIdNew].imageIdList, gridIdNew);
				this.readOutfitSpecialEffectDataList(user,gridIdNew,(byte)1);
			} else if (flag == 2) {
				byte gridIdOld = readBuffer.getByte();
				if (!isOutfitPosInRange(gridIdOld)) {
					return;
				}
				user.outFitOn[gridIdOld] = null;
				if(user.supportChangeImage){
					gridIdOld = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[gridIdOld];
				}
				user.changeOutfitImage(null, gridIdOld);
				user.outfitSEState[gridIdOld].removeAllElements();
			}
		}
	}

	private boolean isOutfitPosInRange(byte pos) {
		if (pos < 0 || pos >= user.outFitOn.length) {
			return false;
		}
		return !user.supportChangeImage
				|| pos < CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING.length;
	}

	/** 道具容器 */
	private void processRoleDrugbagMessage() {
		pack.maxDrugNum = readBuffer.getByte();
		pack.drugBagBlock = new RoleDrug[pack.maxDrugNum];
		pack.initBagDrug();
		byte currentDrugNum = readBuffer.getByte();
		pack.currrentDrugNum = currentDrugNum;
		for (byte i = 0; i < currentDrugNum; i++) {
			byte pos = readBuffer.getByte();
			RoleGoods g = functionReadRoleGoods(false);
			if (pos < 0 || pos >= pack.drugBagBlock.length) {
				continue;
			}
			pack.drugBagBlock[pos] = (RoleDrug) g;
		}
	}

	/** 材料容器 */
	private void processRoleMaterialbagMessage() {
		pack.maxMaterialNum = readBuffer.getByte();
		pack.materialBagBlock = new RoleMaterial[pack.maxMaterialNum];
		pack.initBagMaterial();
		byte currrentMaterialNum = readBuffer.getByte();
		pack.currrentMaterialNum = currrentMaterialNum;
		for (byte i = 0; i < currrentMaterialNum; i++) {
			byte pos = readBuffer.getByte();
			RoleGoods g = functionReadRoleGoods(false);
			if (pos < 0 || pos >= pack.materialBagBlock.length) {
				continue;
			}
			pack.materialBagBlock[pos] = (RoleMaterial) g;
		}
	}

	/** 任務容器 */
	private void processRoleQuestbagMessage() {
		pack.maxQuestNum = readBuffer.getByte();
		pack.questBagBlock = new RoleQuestGood[pack.maxQuestNum];
		pack.initBagQuest();
		byte currrentMaterialNum = readBuffer.getByte();
		pack.currrentQuestNum = currrentMaterialNum;
		for (byte i = 0; i < currrentMaterialNum; i++) {
			byte pos = readBuffer.getByte();
			RoleGoods g = functionReadRoleGoods(false);
			if (pos < 0 || pos >= pack.questBagBlock.length) {
				continue;
			}
			pack.questBagBlock[pos] = (RoleQuestGood) g;
		}

	}

	private void processGoods_Bag_TidyMessage() {
		setLoadingState(NOLOADING);
		byte flag = readBuffer.getByte();
		if (flag == 1) {
			pack.delGoodsFromPack(actionGoodType,posStartAction);
			if(actionType1 == 0){
				pack.delGoodsFromPack(actionGoodType,posEndAction);
			}
			byte size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				byte pos = readBuffer.getByte();
				RoleGoods t = functionReadRoleGoods(true);
				pack.addGoods(t, pos);
			}
		} else {
			if(actionType1 == 1)
				addmsg("没有足够的包裹空间。");
			else
				addmsg("操作失败");
		}
		screen.sendChangeGoodPos = GameScreen.NEED_FRESH;
	}

	private QuickAction readRoleQuickAction( byte pos, boolean isMainReadRole) {
		QuickAction qa;
		byte type = readBuffer.getByte();
		if(type == -1)
			qa = new QuickAction();
		else if (type >= 0 && type <= 2||type==5) {
			RoleQuickUse r = new RoleQuickUse();
			qa = r;
			r.type = type;
			r.canUse = 1;
			r.QUICK_SKILL_ID = readBuffer.getInt();
			byte flag = readBuffer.getByte();
			r.QUICK_SKILL_eff_hitOrSafe = (byte)(flag & 0x1);
			r.QUICK_SKILL_cannotUseWhenAttack = (byte)((flag & 0x2)>>1);
			r.QUICK_SKILL_IsBuff = (flag & 0x4)==0;
			r.QUICK_SKILL_BOOLEAN_COMMCD = (byte)((flag & 0x8)>>3);
			r.QUICK_SKILL_self_type = readBuffer.getByte();
			r.QUICK_SKILL_MiscSkill_ID = readBuffer.getShort();
			r.QUICK_SKILL_LEADCD = readBuffer.getInt();
			r.QUICK_SKILL_CDFINAL = readBuffer.getInt();
			r.QUICK_SKILL_ICONID = readBuffer.getShort();
			if(type==5){
				r.QUICK_OTHOR_ICONID = readBuffer.getShort();
				if(r.QUICK_OTHOR_ICONID!=-1){
					r.QUICK_SKILL_ICONID = r.QUICK_OTHOR_ICONID;
				}
			}
			r.QUICK_SKILL_castRadius = readBuffer.getShort();
			r.QUICK_SKILL_consumeMP = readBuffer.getShort();
			r.QUICK_SKILL_consumeHP = readBuffer.getShort();
			flag = readBuffer.getByte();
			r.QUICK_SKILL_targetLimit = (byte)(flag & 0xf);
			r.QUICK_SKILL_affectLimit = (byte)(flag>>4 & 0xf);
			r.QUICK_SKILL_affectRadius = readBuffer.getShort();
			r.QUICK_SKILL_GRUPCDID = readBuffer.getByte();			
			r.QUICK_SKILL_CD = r.QUICK_SKILL_CDFINAL;
			r.QUICK_SKILL_CDTIME = readBuffer.getInt();
			if(r.QUICK_SKILL_CDTIME==-1){
				r.QUICK_SKILL_CDTIME = r.QUICK_SKILL_CD;
			}else if(pos >= 0 && pos < quickUse1.length){
				int type11 = quickUse1[pos].type;
				if(type11==5||(type11>=0&&type11<=2)){
					if(isMainReadRole){
						r.QUICK_SKILL_CDTIME = Math.max(((RoleQuickUse) quickUse1[pos]).QUICK_SKILL_CDTIME,
								r.QUICK_SKILL_CDTIME);
					}
				}
			}
			if(r.QUICK_SKILL_GRUPCDID!=-1){
				this.setGrupCD(r.QUICK_SKILL_GRUPCDID, r.QUICK_SKILL_CDFINAL);
			}
			RoleSkillEffectData skillData = new RoleSkillEffectData();
			byte len = readBuffer.getByte();
			skillData.initSkillAction(len);
			for (byte j = 0; j < len; j++) {
				skillData.skillActionId[j] = readBuffer.getByte();
				System.out.println("readRoleKeyMapData1:index="+j+",skillAction："+skillData.skillActionId[j]);
				skillData.skillActionObjectDataId[j] = readBuffer
				.getShort();
				if(skillData.skillActionObjectDataId[j]!=-1){
					skillData.skillActionSpecialEffectDataId[j] = readBuffer.getShort();
				}
			}
			r.skillEffect = skillData;
			byte size = readBuffer.getByte();
			if(size>0){
				byte[] tempData = new byte[size];
				for (byte j = 0; j < size; j++) {
					tempData[j] = readBuffer.getByte();								
				}
				r.setWuQiXianZhi(tempData);
			}
			size = readBuffer.getByte();
			if(size>0){
				byte[] tempData = new byte[size];
				for (byte j = 0; j < size; j++) {
					tempData[j] = readBuffer.getByte();
				}
				r.setJobXianZhi(tempData);
			}
			r.QUICK_SKILL_Move = readBuffer.getByte();
			if(r.QUICK_SKILL_Move==1){
				r.Skill_Move_Dis = readBuffer.getShort();
				r.setMoveOrLimit(readBuffer.getByte());
			}
			r.QUICK_SKILL_RestCD = this.readBuffer.getByte();
			if (r.QUICK_SKILL_RestCD == 1) {
				r.QUICK_SKILL_RestCD_Type = this.readBuffer.getByte();
				size = this.readBuffer.getByte();
				r.QUICK_SKILL_RestCD_List = new short[size > 0 ? size : 0];
				for (byte j = 0; j < size; j++) {
					if(r.QUICK_SKILL_RestCD_Type==0){
						r.QUICK_SKILL_RestCD_List[j] = this.readBuffer
						.getShort();
					}else{
						r.QUICK_SKILL_RestCD_List[j] = this.readBuffer
						.getByte();
					}
				}
			}

		} else if (type == 3) {
			qa = new QuickAction();
			qa.type = type;
			qa.canUse = 1;
			qa.QUICK_SKILL_ID = readBuffer.getInt();
			qa.QUICK_SKILL_ICONID = readBuffer.getShort();
		}else if (type == 4) {
			qa = new QuickAction();
			qa.type = type;
			qa.canUse = 1;
			qa.QUICK_SKILL_ID = readBuffer.getInt();
			qa.QUICK_SKILL_ICONID = readBuffer.getShort();
		}else {
			qa = new QuickAction();
		}
		return qa;
	}

	private void processRoleKeyMapMessage() {
		byte size = readBuffer.getByte();
		for (byte i = 0; i < size; i++) {
			byte pos = readBuffer.getByte();
			QuickAction qa = this.readRoleQuickAction(pos,true);
			if (pos >= 0 && pos < quickUse1.length) {
				quickUse1[pos] = qa;
			}
		}
		functionGetQuickUseIcon(false);
	}

	public void functionGetQuickUseIcon(boolean forceUpdate) {
		Vector[] needGetIconType = new Vector[CommonConstants.GOOGS_PNG.length];
		for (byte i = 0; i < CommonConstants.GOOGS_PNG.length; i++) {
			needGetIconType[i]= new Vector<String>();
		}
		for (byte i = 0; i <= quickUse1.length; i++) {
			if ((i >=0 && i <=7) || (i >=30 && i<=37) || (i>=8&&i<=12)||(i>=38&&i<=45)) {
				if(!forceUpdate){
					if(i>=8&&i<=12){
						continue;
					}
				}
				if (quickUse1[i].type == 2) {
					if(user!=null&&user.outFitOn[4]!=null&&needGetIconType[0].size()<=0){					
						needGetIconType[0].addElement(String.valueOf(user.outFitOn[4].iconId));
					}
				}else if (quickUse1[i].type == 0) {
					needGetIconType[5].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));
				} else if (quickUse1[i].type == 1) {
					needGetIconType[1].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));
				} else if (this.quickUse1[i].type == 3||this.quickUse1[i].type == 4) {
					needGetIconType[4].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));
				}else if (this.quickUse1[i].type == 5) {
					if(this.quickUse1[i].QUICK_OTHOR_ICONID==-1){
						needGetIconType[4].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));						
					}else{
						needGetIconType[5].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));						
					}
				}
			}				
		}
		for (byte i = 0; i < needGetIconType.length; i++) {
			byte count = 0;
			byte length = (byte) needGetIconType[i].size();
			if(length>0){
				for (byte j = 0; j < length; j++) {
					try{
					if(!quickIconH.containsKey((String)needGetIconType[i].elementAt(j))){
						count ++;
					}
					}catch(Exception e){
						Log.i("------------------", "------------",e);
					}
				}
				if(count>0){
					short[] needGetIconIds = new short[length];
					for (byte j = 0; j < length; j++) {
						needGetIconIds[j]= Short.parseShort((String)needGetIconType[i].elementAt(j));
					}
					getGoodsIcon(i, needGetIconIds, false);						
				}				
			}				
		}

	}

	private void processUpdateSceneResourceList() {
		preInitDataList = new Vector();
		int count = readBuffer.getUnsignedByte();
		for(int i=0;i<count;i++){
			byte dateType = readBuffer.getByte();
			short dataId = readBuffer.getShort();
			short datalen = readBuffer.getShort();
			Log.i("updateResourceList", "dateType="+dateType+",dataId="+dataId);
		}		
		initScene();
		sendEnterSceneReadyMessage();
	}

	private final void processRoleEnterSceneRequestMessage() {
		setLoadingState(NOLOADING);
		byte type = readBuffer.getByte();
		if (type == 0) {
			addmsg(readBuffer.getString());
		}
	}

	/** 人物復活要求 **/
	private final void processRoleReliveRequestMessage() {
		setLoadingState(NOLOADING);
		byte des = readBuffer.getByte();
		if (des == 0) {
			addmsg(readBuffer.getString());
		} else if (des == 1) {
			user.attr_baseHP = user.maxHp;
			user.attr_baseMP = user.maxMp;
			user.visibleReady = true;
			RoleDeathCommTitleMenuOn = false;
			GameScreen.LIAOTIAN_LAYER = 4;
			user.setSpriteState((byte) 0);
			user.actionType = 0;
			user.addSpecialEffect(9000, 67, 0, 0, 0);
			setState((byte) 10);
			screen.closeScreenUI(60);
		} else if (des == -1) {
			String str = readBuffer.getString();
		} else if (des == -2) {
			FrontAlertMessage alertt = new FrontAlertMessage();
			alertt.type = 363;
			alertt.alert = readBuffer.getString();
			frontAlertVector.addElement(alertt);
		}
	}

	private void processRoleEnterSceneMessage() {
		setLoadingState(NOLOADING);
		byte type = readBuffer.getByte();
		if (type == 1) {

			sceneId = readBuffer.getShort();
			scene.lowLevel = readBuffer.getShort();
			sceneName = readBuffer.getString();
			if (gameScreenState != 40) {
				returnTypeForJionSence = 0;
				setState((byte) 40);
			}
			gameTips = readBuffer.getString();
			this.processUpdateSceneResourceList();
		} else {
			short sceneID = readBuffer.getShort();
			short sceneLowLevel = this.readBuffer.getShort();
			user.setPos(sceneID, sceneLowLevel, true);
			user.setActType((byte)0);
			user.setAction((byte) 0, GSprite.DIR_DOWN);
			autoAttack=false;
			scene.choicedSpriteType = 3;
			scene.choicedSpriteId = user.intId;
			scene.listHead = null;
			user.visibleReady = true;
			setState((byte) 10);
		}
	}
}
