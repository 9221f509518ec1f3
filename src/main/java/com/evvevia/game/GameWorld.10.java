package com.evvevia.game;

import com.evvevia.findway.AutoWalkManager;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld{

	public static byte NOLOADING=0;//没有loading
	public static byte typeLoginSucess=1;//返回

	//公共菜单
	GoodsPayMenu commMenu;
	private Vector preInitDataList;
	public byte returnTypeForJionSence;
	
	public int skillLeadChoicedSpriteId;//锁定 选择目标的 id
	public byte skillLeadChoicedSpriteType;//锁定选择目标的type
	
	public GUser user;
	String sceneName;
	public RoleQuickUse normalAttack;//普通攻击技能数据
	public boolean autoAttack;//自动战斗
	byte duelSecond;
	String[] userDeathMenu;
	String StringDeathTitle;
	String DeathTitle;
	public int sceneLoadingProgress;
	private short sceneId;
	public Hashtable teamList;
	Vector npcListInScene;
	public Vector frontAlertVector;
	public boolean RoleDeathCommTitleMenuOn;
	public GameScreen screen;
	public GScene scene;
	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;

	/**
	 * 处理 技能结果 消息
	 */
	private void processSpriteSkillResultMessage() {
		boolean addAttackerEffect = true;
		boolean addTargetEffect = true;
		GSprite attacker = null;
		byte attackerTiggerFrame = 0;
		// Bit 0 of skillFlag marks a fabao attack and bit 1 marks a normal attack. For example, 3
		// sets both.
		byte skillFlag = readBuffer.getByte();
		boolean fabaoAttack = (skillFlag & 1) != 0;//法宝攻击
		boolean normalAttack = (skillFlag & 2) != 0;//普通攻击
		int fabaoObjectId = -1;
		RoleSkillEffectData skillEffect = new RoleSkillEffectData();
		int attackerId = readBuffer.getInt();
		byte attackerType = readBuffer.getByte();
		boolean showEff;
		// The local user's own skills obey system setting (2,5), and everyone else's obey (2,4).
		// showEff gates every special effect added below.
		if(attackerType == 3 && attackerId == user.intId) {
			showEff = Defaults.testOpenSystemSet((byte)2, (byte)5);
		}
		else {
			showEff = Defaults.testOpenSystemSet((byte)2, (byte)4);
		}
		int targetId = readBuffer.getInt();
		byte targetType = readBuffer.getByte();
		// This short is read and dropped to keep the buffer aligned with the fields that follow.
		readBuffer.getShort();
		byte sanxian = readBuffer.getByte();
		Log.i("\u51b2\u950b\u6d4b\u8bd5", String.valueOf(sanxian));
		short[] xy = new short[2];
		// Coordinates are only on the wire when sanxian is 0 or 1. Any other value must not read
		// them, or every later field shifts.
		if(sanxian == 0 || sanxian == 1) {
			xy[0] = readBuffer.getShort();
			xy[1] = readBuffer.getShort();
		}
		int attackerHP = readBuffer.getInt();
		int attackerMP = readBuffer.getInt();
		readBuffer.getByte();
		byte spriteDir = readBuffer.getByte();
		//攻击者、目标、被攻击者 三段技能动作和特效
		skillEffect.initSkillAction((byte)3);
		// Slot 0 is the attacker, slot 1 the target, and slot 2 each attacked sprite in the list
		// below.
		for(int i = 0; i < 3; i++) {
			readSkillActionSEData(skillEffect, i);
		}
		if(attackerType == user.type && attackerId == user.intId) {
			addAttackerEffect = true;
			addTargetEffect = addAttackerEffect;
		}
		if(addAttackerEffect) {
			attacker = scene.getSpriteFromHash(attackerId, attackerType);
			if(attacker != null) {
				if(sanxian == 1) {
					attacker.sanxianDesXY = xy;
				}
				else if(sanxian == 0) {
					attacker.chongfengD = attacker.GetCanMovep2p(xy[0], xy[1], false);
				}
				if(attackerType == 2) {
					((GNPC)attacker).releaseMineControl();
				}
				if(attacker.visible) {
					if(skillEffect.skillActionId[0] != -1) {
						if(fabaoAttack) {
							if(attacker.fabao != null) {
								fabaoObjectId = attacker.fabao.objectData.getIntId();
								attacker.fabao.setActType((byte)5, true);
								attacker.fabao.setAction(skillEffect.skillActionId[0], attacker.dir, true);
							}
						}
						else if(attacker.actionType != 5 || !normalAttack) {
							attacker.setActType((byte)5);
							attacker.setAction(skillEffect.skillActionId[0], spriteDir);
							attackerTiggerFrame = attacker.getNowActionTriggerFrame(1);
						}
					}
					if(skillEffect.skillActionObjectDataId[0] != -1 && showEff) {
						attacker.addSpecialEffect(skillEffect.skillActionObjectDataId[0],
								skillEffect.skillActionSpecialEffectDataId[0], attacker.getNowActionTriggerFrame(0), 0, 0);
					}
				}
			}
			GSprite target = scene.getSpriteFromHash(targetId, targetType);
			if(target != null && target.visible && skillEffect.skillActionObjectDataId[1] != -1 && showEff) {
				// The target effect starts at the attacker's trigger frame so that it lines up
				// with the hit.
				target.addSpecialEffect(skillEffect.skillActionObjectDataId[1],
						skillEffect.skillActionSpecialEffectDataId[1], attackerTiggerFrame, 0, 0);
			}
		}
		// This is a signed byte, so a count above 127 arrives negative and the loop reads no
		// entries.
		byte size = readBuffer.getByte();
		boolean attAndbeIsme = false;//攻击者同时也是被攻击者
		GSprite u;
		for(int i = 0; i < size; i++) {
			int attackedId = readBuffer.getInt();
			byte attackedType = readBuffer.getByte();
			// If the attacker is also hit, its HP/MP comes from this entry, and the attacker
			// update after the loop is skipped so attackerHP cannot overwrite it.
			if(attackedId == attackerId && attackedType == attackerType) {
				attAndbeIsme = true;
			}
			byte flagPK = readBuffer.getByte();
			int ppHp = readBuffer.getInt();
			int ppMp = readBuffer.getInt();
			int hp = readBuffer.getInt();
			int mp = readBuffer.getInt();
			//自己被别人攻击
			if(attackedId == user.intId && attackedType == 3 && mp <= user.attr_baseMP && hp <= user.attr_baseHP
					&& (attackerId != attackedId || attackedType != attackerType)) {
				if(attacker != null) {
					functionAddAlertScrossMessage(GameScreen.ALERT_SCROSS_BUTOM,
							"\u6ce8\u610f\uff01\u4f60\u6b63\u5728\u53d7\u5230" + attacker.name + "\u653b\u51fb");
				}
				// A user who had only selected itself gets the attacker selected instead.
				if(scene.choicedSpriteId == user.intId && scene.choicedSpriteType == 3) {
					scene.choicedSpriteId = attackerId;
					scene.choicedSpriteType = attackerType;
				}
			}
			u = scene.getSpriteFromHash(attackedId, attackedType);
			// This runs before the null check, so it is also called with a null sprite.
			readSpriteUpdateProperty(u, attackedType);
			if(u != null) {
				if(addTargetEffect && u.visible && skillEffect.skillActionObjectDataId[2] != -1 && showEff) {
					short effectObjectId = skillEffect.skillActionObjectDataId[2];
					short effectDataId = skillEffect.skillActionSpecialEffectDataId[2];
					short triggerFrame = attackerTiggerFrame;
					u.addSpecialEffect(effectObjectId, effectDataId, triggerFrame, 0, 0);
				}
				// The head position is mapY minus the sprite's box height. For example, mapY 200,
				// by1 -60 and by2 0 give top 140.
				short top = (short)(u.mapY - (u.by2 - u.by1));
				//只显示与自己或队友有关的伤害
				if(attackedType == 3 && (attackedId == user.intId || teamList.containsKey(String.valueOf(attackedId)))
						|| attackerType == 3
						&& (attackerId == user.intId || teamList.containsKey(String.valueOf(attackerId)))) {
					boolean flag = true;
					// Numbers on teammates other than the user also need system setting (2,2).
					if(attackedType == 3 && attackedId != user.intId
							&& teamList.containsKey(String.valueOf(attackedId))
							&& !Defaults.testOpenSystemSet((byte)2, (byte)2)) {
						flag = false;
					}
					if(flag) {
						// Each flagPK value picks a kind of floating text. For 4, positive amounts
						// show as critical and negative ones are negated before display.
						if(flagPK == 0) {
							u.setMiss(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 4) {
							if(ppHp > 0) {
								u.setBaoJi(ppHp, u.mapX, (short)(top - Defaults.sfh), fabaoObjectId);
							}
							else if(ppHp < 0) {
								u.setBooldUp(0 - ppHp, u.mapX, top, (byte)1, (byte)2, fabaoObjectId);
							}
							if(ppMp < 0) {
								u.setBooldUp(0 - ppMp, u.mapX, top, (byte)1, (byte)1, fabaoObjectId);
							}
							else if(ppMp > 0) {
								u.setBaoJi(ppMp, u.mapX, (short)(top - Defaults.sfh), fabaoObjectId);
							}
						}
						else if(flagPK == 1) {
							u.setShanBi(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 2) {
							u.setGeDang(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 3) {
							u.setZhaoJia(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 6) {
							u.setXiShou(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 8) {
							u.setDiKang(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 7) {
							u.setHuoMian(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 9) {
							u.setMianYi(u.mapX, top, fabaoObjectId);
						}
						else if(ppHp > 0) {
							u.setBooldUp(ppHp, u.mapX, top, (byte)-1, (byte)0, fabaoObjectId);
						}
						else if(ppHp < 0) {
							u.setBooldUp(0 - ppHp, u.mapX, top, (byte)1, (byte)2, fabaoObjectId);
						}
						// MP changes float only over the user's own sprite.
						if(attackedType == 3 && attackedId == user.intId) {
							if(ppMp < 0) {
								u.setBooldUp(0 - ppMp, u.mapX, top, (byte)1, (byte)1, fabaoObjectId);
							}
							else if(ppMp > 0) {
								u.setBooldUp(ppMp, u.mapX, top, (byte)1, (byte)3, fabaoObjectId);
							}
						}
					}
				}
				// The raw hp, which may be negative, is stored and passed to setTeamRoleHPMP
				// before the clamp to 0 below.
				u.attr_baseHP = hp;
				u.attr_baseMP = mp;
				setTeamRoleHPMP(u);
				if(hp <= 0) {
					u.attr_baseHP = 0;
					// On the user's own death the lead target, auto attack and all cooldowns are
					// cleared.
					if(attackedType == 3 && attackedId == user.intId) {
						//自己死亡
						GSprite attUser = scene.getSpriteFromHash(attackerId, attackerType);
						if(attUser != null) {
							String deathLable;
							if(attackerType == 3) {
								deathLable = "\u4f60\u88ab" + CommonConstants.NATION_NAMES[attUser.countryId] + "\u7684"
										+ attUser.name + "\u6740\u6b7b\u4e86";
							}
							else {
								deathLable = "\u4f60\u88ab" + attUser.name + "\u6740\u6b7b\u4e86";
							}
							DeathTitle = deathLable + StringDeathTitle;
						}
						else {
							DeathTitle = StringDeathTitle;
						}
						// This suffix is added whether or not the killer is in the scene.
						DeathTitle = DeathTitle
								+ ".\u5982\u4e0d\u8fdb\u884c\u4efb\u4f55\u64cd\u4f5c\uff0c\u7cfb\u7edf\u5c06\u572810\u5206\u949f\u540e\u4e3a\u60a8\u65ad\u5f00\u6e38\u620f\u94fe\u63a5\u4ee5\u8282\u7701GPRS\u6d41\u91cf.";
						clearLead();
						autoAttack = false;
						clearAllCD();
					}
					else {
						// A dead sprite that was the skill lead or the current selection is
						// dropped from both.
						if(attackedId == skillLeadChoicedSpriteId && attackedType == skillLeadChoicedSpriteType) {
							clearLead();
						}
						if(attackedId == scene.choicedSpriteId && attackedType == scene.choicedSpriteType) {
							scene.resetSelect();
							scene.gameWorld.autoAttack = false;
						}
					}
					//在窗口内 播放死亡动作
					if(u.mapX > scene.win_x && u.mapX < scene.win_x2 && u.mapY > scene.win_y && u.mapY < scene.win_y2) {
						u.setState((byte)2);
						u.setActType((byte)2);
						u.setAction((byte)4, u.dir);
						u.deathClear();
					}
					else {
						u.setActType((byte)0);
						u.setAction((byte)0, u.dir);
						u.visibleReady = false;
					}
				}
			}
		}
		// Applies attackerHP/attackerMP with the same death handling as for attacked sprites.
		if(!attAndbeIsme) {
			u = scene.getSpriteFromHash(attackerId, attackerType);
			if(u != null) {
				u.attr_baseHP = attackerHP;
				u.attr_baseMP = attackerMP;
				setTeamRoleHPMP(u);
				if(u.attr_baseHP <= 0) {
					u.attr_baseHP = 0;
					if(attackerType == 3 && attackerId == user.intId) {
						clearLead();
						autoAttack = false;
						clearAllCD();
					}
					else {
						if(attackerId == skillLeadChoicedSpriteId && attackerType == skillLeadChoicedSpriteType) {
							clearLead();
						}
						if(attackerId == scene.choicedSpriteId && attackerType == scene.choicedSpriteType) {
							scene.resetSelect();
							scene.gameWorld.autoAttack = false;
						}
					}
					if(u.mapX > scene.win_x && u.mapX < scene.win_x2 && u.mapY > scene.win_y && u.mapY < scene.win_y2) {
						u.setState((byte)2);
						u.addSpecialEffect(9000, 66, 0, 0, 0);
						u.setAction((byte)4, u.dir);
						u.setActType((byte)2);
						u.deathClear();
					}
					else {
						u.setActType((byte)0);
						u.setAction((byte)0, u.dir);
						u.visibleReady = false;
					}
				}
			}
		}
	}

	/**切磋 邀请/拒绝 消息*/
	private void processFightInterchangeMessage() {
		boolean quest = readBuffer.getBoolean();
		if(quest) {
			int id = readBuffer.getInt();
			String name = readBuffer.getString();
			FrontAlertMessage alert = new FrontAlertMessage();
			alert.alert = name + "\u5411\u4f60\u63d0\u51fa\u5207\u78cb\u9080\u8bf7\uff0c\u662f\u5426\u63a5\u53d7\uff1f";
			alert.type = 114;
			alert.id = id;
			frontAlertVector.addElement(alert);
		}
		else {
			addmsg(readBuffer.getString() + "\u62d2\u7edd\u4e86\u4f60\u7684\u5207\u78cb\u8bf7\u6c42\uff01");
		}
	}

	/**决斗 准备*/
	private void processDuelPrepareMessage() {
		int id = readBuffer.getInt();
		// scene.users is keyed by the id as a String.
		GUser u = (GUser)scene.users.get(String.valueOf(id));
		if(u != null) {
			u.Duel = true;
		}
		user.Duel = true;
		// duelSecond must be read before state 4 is entered.
		duelSecond = readBuffer.getByte();
		setState((byte)4);
	}

	/**决斗 超出范围*/
	private void processDuelOutOfRangeMessage() {
		byte time = readBuffer.getByte();
		// Any positive value is a countdown. 0 or less means the user is back inside.
		if(time > 0) {
			addmsg("\u4f60\u5df2\u7ecf\u8d85\u51fa\u4e86\u51b3\u6597\u7684\u5730\u57df\u8303\u56f4\uff01" + time
					+ "\u79d2\u540e\u4e0d\u8fd4\u56de\u5c06\u8f93\u6389\uff01");
		}
		else {
			addmsg("\u4f60\u5df2\u8fd4\u56de\u4e86\u51b3\u6597\u7684\u5730\u57df\u8303\u56f4\uff01");
		}
	}

	/**决斗 结果*/
	private void processDuelResultMessage() {
		String winer = readBuffer.getString();
		String loser = readBuffer.getString();
		int winerId = readBuffer.getInt();
		int loserId = readBuffer.getInt();
		GUser u = (GUser)scene.users.get(String.valueOf(winerId));
		if(u != null) {
			u.Duel = false;
		}
		GUser u1 = (GUser)scene.users.get(String.valueOf(loserId));
		if(u1 != null) {
			u1.Duel = false;
		}
		// The abort flag follows both ids on the wire.
		boolean abort = readBuffer.getBoolean();
		if(abort) {
			addChatSystemMessage(loser + "\u5411" + winer + "\u8ba4\u8f93\u4e86");
		}
		else {
			addChatSystemMessage(winer + "\u6218\u80dc\u4e86" + loser);
		}
	}

	/**添加 系统聊天 消息*/
	public void addChatSystemMessage(String message) {
		ChatMessage chat = new ChatMessage();
		chat.type = 7;
		chat.name = "";
		chat.initHightColorGoods(0, 0);
		chat.initMessage(message);
		processChatMessageTo((byte)7, chat);
	}

	private void processSpriteCanHitChangeMessage() {
		short size = readBuffer.getShort();
		GSprite u = null;
		for(short i = 0; i < size; i++) {
			int spriteId = readBuffer.getInt();
			byte spriteType = readBuffer.getByte();
			byte canSelect = readBuffer.getByte();
			byte canhit = readBuffer.getByte();
			byte nameColor = readBuffer.getByte();
			if(spriteType == 3) {
				if(spriteId == user.intId) {
					return;
				}
				u = (GSprite)scene.users.get(String.valueOf(spriteId));
			}
			else if(spriteType == 2) {
				u = (GSprite)scene.npcs.get(String.valueOf(spriteId));
			}
			if(u != null) {
				u.canSelect = canSelect;
				u.canHit = canhit;
				u.relationState = nameColor;
			}
		}
	}

	private void processSpriteHpMpMessage() {
		int spriteId = readBuffer.getInt();
		byte spriteType = readBuffer.getByte();
		int hp = readBuffer.getInt();
		int mp = readBuffer.getInt();
		GSprite sprite = scene.getSpriteFromHash(spriteId, spriteType);
		if(sprite != null) {
			sprite.attr_baseHP = hp;
			sprite.attr_baseMP = mp;
		}
	}

	/**更新 精灵 特殊称号显示*/
	private void processUpdataSpriteSpecialShow() {
		int spriteId = readBuffer.getInt();
		byte spriteType = readBuffer.getByte();
		String title = readBuffer.getString();
		byte colorFlag = readBuffer.getByte();
		byte isIcon = readBuffer.getByte();
		int IconID = -1;
		if(isIcon == 1) {
			IconID = readBuffer.getInt();
		}
		GSprite sprite = scene.getSpriteFromHash(spriteId, spriteType);
		if(sprite == null) {
			if(user != null && spriteId == user.intId) {
				user.setSpecialShow(title, colorFlag, IconID);
			}
		}
		else {
			((GUser)sprite).setSpecialShow(title, colorFlag, IconID);
		}
	}

	private void processSpriteRewardMessage() {
		readRewardData();
	}
	
	private void initScene(){
		Log.i("角色进入场景消息", "初始化场景");
		// Object data sizes are logged before release, after GC and after loading.
		for(int i = 0; i < GDataManager.objectDatas.length; i ++) {
			if(GDataManager.objectDatas[i] == null) continue;
			System.out.println(i + "=" + GDataManager.objectDatas[i].size());
		}
		// The old scene is released and collected before the new one loads, so both are never held
		// at once.
		scene.release();//释放上个场景
		GDataManager.SystemGC();
		for(int i = 0; i < GDataManager.objectDatas.length; i ++) {
			if(GDataManager.objectDatas[i] == null) continue;
			System.out.println(i + "=" + GDataManager.objectDatas[i].size());
		}
		loadScene(sceneId);//载入新场景
		for(int i = 0; i < GDataManager.objectDatas.length; i ++) {
			if(GDataManager.objectDatas[i] == null) continue;
			System.out.println(i + "=" + GDataManager.objectDatas[i].size());
		}
		((GScene)scene).name = sceneName;
		npcListInScene.removeAllElements();
		// Queued data is fetched only after the release, so it survives it. The list is then set
		// to null, so the next scene starts without it.
		if(preInitDataList != null) {
			int size = preInitDataList.size();
			if(size > 0) {
				for(int i = 0; i < size; i ++) {
					DataInfo dataInfo = (DataInfo) preInitDataList.elementAt(i);
					GDataManager.getObjectData(dataInfo.type, String.valueOf(dataInfo.id), false);
				}
				preInitDataList.removeAllElements();
			}
			preInitDataList = null;
		}
		GDataManager.inGameTime = 0;
	}
	
	/**处理 刚 进入游戏世界  消息*/
	private void processRoleEnterSceneReadyMessage() {
		// Type 0 carries no further fields.
		final byte type = readBuffer.getByte();
		if(type != 0) {
			final boolean visible = readBuffer.getBoolean();
			if(visible) {
				RoleDeathCommTitleMenuOn = true;
				screen.indexOfDeath = 0;
				user.visibleReady = false;
			}
			else {
				user.visibleReady = true;
				RoleDeathCommTitleMenuOn = false;
			}
			// Java evaluates arguments left to right, so x is read before y.
			user.setPos(readBuffer.getShort(), readBuffer.getShort(), true);
			user.actionType = 0;
			user.setAction((byte)0, GSprite.DIR_DOWN);
			
			// Death data follows the position on the wire.
			readRoleDeath();
		
			this.autoAttack = false;
			// Selection falls back to the user's own sprite.
			scene.choicedSpriteType=3;
			scene.choicedSpriteId=user.intId;
			scene.listHead = null;
			returnTypeForJionSence= typeLoginSucess;
			setLoadingState(NOLOADING);
			sceneLoadingProgress = 0;
			
			if(RoleDeathCommTitleMenuOn) {
				screen.addRoleDeathUi(StringDeathTitle, userDeathMenu);
			}
			screen.addDefaultItem();//添加 默认快捷按钮
			
			AutoWalkManager.startAutoWalk();//接着走
			UIUtils.releaseBackPlay();
		}
	}
	
	public void sendcommMenuActionMessage(boolean sendState,int id,byte loading)
	{
		// The loading state is set before the message is sent.
		setLoadingState(loading);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(sendState);
		sendBuffer.putInt(id);
		
		// The command count is sent as one byte before the commands.
		sendBuffer.putByte((byte)commMenu.cmdlist.length);
		byte i = 0;
		while((i < commMenu.cmdlist.length))
		{
			sendBuffer.putByte(commMenu.cmdlist[i]);
			i++;
		}
		network.SendData(commMenu.cmd, sendBuffer.toBuffer());
	}
	
	private void readUserAtrrbuiteList(GUser user) {
		// In each row, [0] is the attribute index, [1] the kind of extra field and [2] the value
		// width.
		byte[][] updateList = CommonConstants.SPRITE_PROP_UPDATE_LIST;
		int length = updateList.length;
		int extraValue = -1;
		for(int r = 0; r < length; r ++) {
			byte[] readData = updateList[r];
			int value;
			if(readData[2] == 0) {//读1个字节
				value = readBuffer.getByte();
			}
			else if(readData[2] == 1){//读2个字节
				value = readBuffer.getShort();
			}
			else{//读4个字节
				value = readBuffer.getInt();
			}
			
			user.AtrrbuiteHash[readData[0]][0] = value;
			if(readData[1] == 1) {//读2个字节
				extraValue = readBuffer.getShort();
			}
			else if(readData[1] == 2) {//读1个字节
				// The extra byte is stored minus one, so a wire value of 0 becomes -1.
				extraValue = readBuffer.getByte() - 1;
			}
			// When readData[1] is neither 1 nor 2, the extra value from the previous row is stored
			// again.
			user.AtrrbuiteHash[readData[0]][1] = extraValue;
		}	
		
		//设置快捷栏普通攻击的CD
		normalAttack.QUICK_SKILL_CDFINAL = user.AtrrbuiteHash[13][0] * 100;
		
		// Attributes 5 and 6 feed max HP and max MP.
		user.setMaxHp(user.AtrrbuiteHash[5][0]);
		user.setMaxMp(user.AtrrbuiteHash[6][0]);
	}
}
