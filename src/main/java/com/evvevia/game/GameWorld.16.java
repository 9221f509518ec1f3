package com.evvevia.game;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.SoundPlayer;

/**
 * 游戏业务
 */
public class GameWorld {

	/**
	 * 无需转地图
	 */
	public static byte NOLOADING = 0;

	/**
	 * 转地图中
	 */
	public static byte LOADINGBACK = 2;

	/**
	 * 加载返回成功
	 */
	public static byte BackStateSucess = 0;

	/**
	 * 加载返回错误
	 */
	public static byte BackStateErr = 1;

	/**
	 * 主角的共横cd时间
	 */
	public static int commonalityCD = 1500;

	public IoBuffer readBuffer;

	public GScene scene;
	
	public GameScreen screen;
	
	public GUser user;
	
	public RoleQuestList roleQuestList;
	
	public TagString tagStr;
	
	public byte loadBackState;
	public RoleQuickUse normalAttack;

	/**
	 * 自动打怪的标志
	 */
	public boolean autoAttack;
	
	public int speedtemp;
	
	/**
	 * npc任务的任务说明
	 */
	public String[][] renWuMessageOfNpc;
	
	/**
	 * 当前查看的任务名称
	 */
	public String renWuName;
	
	/**
	 * 限时任务倒计时
	 */
	public  long minLimitedTaskOverTime;
	
	public String title;
	
	public byte index;

	/**
	 * 点击查看所在任务
	 */
	public int selectMissionId;
	
	/**
	 * QQ大厅刷新
	 */
	public static boolean shallRefreshQq = false;
	
	/**
	 * 查看任务详情
	 * 
	 */
	private void processRoleQuestDescMessage() {
		int lineOf = 10;// 每页行数
		// Success is assumed first; a failed state or an unknown quest id overwrites it with
		// BackStateErr.
		setLoadingState(LOADINGBACK);
		loadBackState = BackStateSucess;
		byte state = readBuffer.getByte();
		if (state == 0) {
			selectMissionId = readBuffer.getInt();
			String idS = String.valueOf(selectMissionId);
			String des = repleaseName(readBuffer.getString());
			RoleQuest quest = (RoleQuest) roleQuestList.questList.get(idS);
			if (quest != null) {

				renWuName = "["
						+ quest.level
						+ "]"
						+ quest.name
						+ "["
						+ QuestConstants.QUEST_ITEM_NAMES[quest.type]
						+ "]";
					tagStr = new TagString(des,
							16777215,(short) (Defaults.UI_W-30));
				String[] temp = FontUtils.splitStringOneScreen(des,
						Defaults.UI_W-30);

				int lengFinish = 0;//完成条件所占行数
				String[][] finishCondition = null;
				// 完成条件
				if (quest.finishConditionName != null) {
					finishCondition = new String[quest.finishConditionName.length][];
					for (byte k = 0; k < quest.finishConditionName.length; k++) {
						// The "done/total unit" suffix is added only when the total is non-zero.
						// Conditions wrap at UI_W-20, while the description wraps at UI_W-30.
						finishCondition[k] = FontUtils
								.splitStringOneScreen(quest.finishConditionName[k]
										+ " "
										+ (quest.finishedTotalNum[k] == 0 ? ""
												: (quest.allreadyFinishNum[k]
														+ "/"
														+ quest.finishedTotalNum[k]
														+ " " + quest.finishConditionDanwei[k])),
										Defaults.UI_W-20);
						lengFinish += finishCondition[k].length;
					}
					// Reserves one line for the "完成条件：" heading, which is written only when there
					// is at least one condition.
					lengFinish++;
				}

				int leng = temp.length + lengFinish;
				int index = 0;// 第几页
				int lineIndex = 0;// 第几行

				// The page count is leng / 10 rounded up, with at least one page. 0 to 10 lines
				// give 1 page, 20 give 2, and 23 give 3.
				if (leng <= lineOf) {
					renWuMessageOfNpc = new String[1][lineOf];
				} else if (leng % lineOf == 0) {
					renWuMessageOfNpc = new String[leng / lineOf][lineOf];
				} else {
					renWuMessageOfNpc = new String[leng / lineOf + 1][lineOf];
				}
				// Every slot is prefilled with "" so unused lines on the last page are empty
				// strings, not null.
				for (int i = 0; i < renWuMessageOfNpc.length; i++) {
					for (int j = 0; j < renWuMessageOfNpc[i].length; j++) {
						renWuMessageOfNpc[i][j] = "";
					}
				}

				int i;
				for (i = 0; i < temp.length; i++) {
					// Moves to the next page each time lineIndex reaches a multiple of 10. This
					// local index hides the field of the same name.
					if (lineIndex > 0 && lineIndex % lineOf == 0) {
						index++;
					}
					renWuMessageOfNpc[index][lineIndex % lineOf] = temp[i];
					lineIndex++;
				}
				
				
				if (quest.finishConditionName != null) {

					if (quest.finishConditionName.length > 0) {
						if (lineIndex > 0 && lineIndex % lineOf == 0) {
							index++;
						}
						renWuMessageOfNpc[index][lineIndex % lineOf] = "完成条件：";
						lineIndex++;
					}
					for (i = 0; i < finishCondition.length; i++) {
						for (byte j = 0; j < finishCondition[i].length; j++) {
							if (lineIndex > 0 && lineIndex % lineOf == 0) {
								index++;
							}
							renWuMessageOfNpc[index][lineIndex % lineOf] = finishCondition[i][j];
							lineIndex++;
						}
					}

				}

			} else {
				loadBackState = BackStateErr;
			}
			// 奖励处理
			getRewardData();

			screen.initXiangQing(des);

		} else {
			loadBackState = BackStateErr;
		}
	}

	/**
	 * 更新任务
	 * 
	 */
	private void processRoleQuestUpDateMessage() {

		int id = readBuffer.getInt();
    	String idS = String.valueOf(id);
		byte state = readBuffer.getByte();
		short[] finishList = null;
		// size is a signed byte. When it is 0 or less, finishList stays null and the update loop
		// below does not run.
		byte size = readBuffer.getByte(); // 结果集大小
		if (size > 0) {
			finishList = new short[size];
			for (byte i = 0; i < size; i++) {
				finishList[i] = readBuffer.getShort();
			}
		}


		RoleQuest temp =
			(RoleQuest) roleQuestList.questList.get(idS);
		if (temp != null) {

			temp.state = state;

			// Entries are matched to quest conditions by position, so the quest's arrays must hold
			// at least size entries.
			for (byte i = 0; i < size; i++) {
				if (temp.allreadyFinishNum[i] != finishList[i]) {
					temp.allreadyFinishNum[i] = finishList[i];
					addmsg(temp.name + " "
							+ temp.finishConditionName[i]+ "  "
							+ temp.allreadyFinishNum[i] + "/"
							+ temp.finishedTotalNum[i] + " "
							+ temp.finishConditionDanwei[i]);
				}

			}

			if (state == 1) {
				addmsg(temp.name + " " + "已完成！");
				user.addSpecialEffect(30122, 0, 0, 0, 0);
				// Finishing a type 0 quest stops auto attack and clears the player's auto-fight
				// state.
				if (temp.type == 0) {
					 autoAttack=false;
					 user.clearGuaJi();
					 user.autoAttackGuaJi = 0;
					 user.spriteState = 0;
					screen.addRenWuTiShiHalfAlert(temp.id, temp.type, temp.name,(byte) 1);
				}
				if(temp.typeTime) {
					temp.typeTime=false;
					minLimitedTaskOverTime=0; 
				}
			} else if (state == 3) {
				addmsg(temp.name + " " + "失败!");
			}

			rushMinLimitedTaskTime();

		}
		// Read even when the quest is unknown, so the message is always fully consumed.
		int spriteId = readBuffer.getInt();
		setNPCFunctionFlag(spriteId, ReadNpcFlagFuction()
				);

		shallRefreshQq = true;
	}
	
	private void readSpriteView(GSprite u, byte state) {
		// State 2 keeps the current state. readSpriteView1 then hides the sprite and skips setting
		// its action.
		if (state != 2) {
			u.setState(state);
		}
		u.nowMoveTick = 0;
		
		u.canSelect = readBuffer.getByte();
		u.canHit = readBuffer.getByte();
		u.relationState = readBuffer.getByte();
		
		
		u.attr_baseHP = readBuffer.getInt();
		u.setMaxHp(readBuffer.getInt());
		
		
		u.attr_baseMP = readBuffer.getInt();
		u.setMaxMp(readBuffer.getInt());
		
		u.name = readBuffer.getString();
		
	}
	
	private void readSpriteView1(GSprite u, byte state) {
		
		short size = readBuffer.getShort();
		u.initImageDataList(size);
		for (short n = 0; n < size; n++) {
			u.imageDataIdList[n] = readBuffer.getShort();
		}
		
		byte actty = readBuffer.getByte();
		byte actid = readBuffer.getByte();
		
		byte dir = readBuffer.getByte();
		
		
		if (state != 2) {
			u.setActType(actty);
			u.setAction(actid, dir);
		} else {
			u.visibleReady = false;
		}
		
		byte horseType = readBuffer.getByte();
		// -1 is passed through as "no object" when no horse is present. The fabao below is set
		// only when its type is 0 or more.
		short horseObjectId = -1;
		if (horseType >= 0) {
			horseObjectId = readBuffer.getShort();
		}
		u.setHorse(horseType, horseObjectId);
		
		size = readBuffer.getByte();
		for (short n = 0; n < size; n++) {
			Buf tempBuff = new Buf();
			tempBuff.num = readBuffer.getByte();
			tempBuff.id = readBuffer.getShort();
			tempBuff.iconId = readBuffer.getShort();
			u.addBuf(tempBuff);
		}
		
		// This byte is read and discarded.
		readBuffer.getByte();
		
		byte wuxing = readBuffer.getByte();
		if (wuxing == -1) {
			u.wuxingType = 5;//处理没有五形的情况
		} else {
			u.wuxingType = wuxing;
		}
		
		horseType = readBuffer.getByte();
		if (horseType >= 0) {
			u.setFabao(horseType, readBuffer.getShort());
		}
	}
	
	private void readOutfitSpecialEffectDataList(GUser player, byte pos, byte flag) {
		// With a null player or pos -1, the entries are still read to keep the buffer aligned,
		// then dropped.
		if (player != null && pos != -1) {
			player.outfitSEState[pos].removeAllElements();
		}
		if (flag != 0) {
			int size = readBuffer.getByte();
			for (int i = 0; i < size; i++) {
				short[] outfitSpecialEffectData = new short[4];
				outfitSpecialEffectData[0] = readBuffer.getShort(); // 装备的特效ID
				// An entry with id -1 carries no time or count bytes. Slot 3 is always left at 0.
				if (outfitSpecialEffectData[0] != -1) {
					outfitSpecialEffectData[1] = readBuffer.getShort(); // 装备特效显示时间
					outfitSpecialEffectData[2] = readBuffer.getByte(); // 显示次数 0 为循环、其他为循环次数
				}
				if (player != null && pos != -1) {
					player.outfitSEState[pos].addElement(outfitSpecialEffectData);
				}
			}
		}
	}
	
	private void processViewSpriteMessage() {
		int id = readBuffer.getInt();
		String sid = String.valueOf(id);
		byte type = readBuffer.getByte();
		byte enterType = readBuffer.getByte();
		// A 0 here means the sprite enters or updates view; any other value removes it.
		if (readBuffer.getByte() == 0) {

			GSprite sprite = scene.getSpriteFromHash(id, type);

			if (type == 3) {
				    
				GUser u = (GUser) sprite;
				if (u == null) {
					u = (GUser) (GDataManager.getFromPool((byte) 3));
					u.scene = scene;
					u.id = sid;
					u.intId = id;
					u.visibleReady = true;
					scene.addSprite(u);
				} else if (u.visibleReady && u.actionType == 2) {
					u.canDeathRelive = true;
				} else {
					u.visibleReady = true;
				}
				if (enterType == 0) {
					// 传送进入的话播放传送特效
					u.addSpecialEffect(9000, 69, 0, GSEObject.PLAYTYPE_ONE, 0);
				}
				short posX = readBuffer.getShort();
				short posY = readBuffer.getShort();
				byte state = readBuffer.getByte();
				readSpriteView(u, state);
				u.sex = readBuffer.getByte();
				u.setJob(readBuffer.getByte());
				
				u.playerRelation = readBuffer.getByte();
				u.gangNickName = readBuffer.getString();
				
				u.countryId = readBuffer.getByte();

				int speed = readBuffer.getUnsignedByte();
				if (u.equals(user)) {
					// The speed is shifted and the low four bits are cleared. Speed 40 gives 160,
					// and 255 gives 1008.
					speedtemp = (speed<<2)& 0xbff0;
					screen.userspeed=speed  ;
				}
				u.setSpeed(speed, true);

				u.grade= (short) readBuffer.getUnsignedByte();
				u.setPos(posX, posY, true);
 
				
				u.setObjectDataId(readBuffer.getShort());
				u.setOutlineFlag(readBuffer.getByte());
				byte size = readBuffer.getByte();//套装的数量
				for (byte i = 0; i < size; i++) {
					readOutfitSpecialEffectDataList(u, readBuffer.getByte(), readBuffer.getByte());
				}
				readSpriteView1(u, state);
				
				String title = readBuffer.getString();
				byte colorFlog = readBuffer.getByte();
				byte isIcon = readBuffer.getByte();
				int IconID = -1;
				if (isIcon == 1) {
					IconID = readBuffer.getInt();
				}
				u.setSpecialShow(title, colorFlog, IconID);
				u.setHair(readBuffer.getInt(),
						 null);
			} else if (type == 2) {

				GNPC u = (GNPC)scene.npcs.get(sid);
				if (u == null) {
					u = (GNPC) (GDataManager.getFromPool((byte) 2));
					u.scene = scene;
					u.id = sid;
					u.intId = id;
					scene.addSprite(u);
					u.visibleReady = true;
				} else if (u.visibleReady && u.actionType == 2) {
					u.canDeathRelive = true;
				} else {
					u.visibleReady = true;
				}
				if (enterType == 0) {
					// 传送进入的话播放传送特效
					u.addSpecialEffect(9000, 69, 0, GSEObject.PLAYTYPE_ONE, 0);
				}
				short posX = readBuffer.getShort();
				short posY = readBuffer.getShort();
				
				u.autoControlType = readBuffer.getByte();

				byte state = readBuffer.getByte();
				readSpriteView(u, state);
				readBuffer.getByte();
				u.setFlag(ReadNpcFlagFuction());

				u.isTrggerEvent = readBuffer.getByte(); // 是否有触发效果
				if (u.isTrggerEvent == 1) {
					u.triggerActionId = readBuffer.getByte();
					u.selfSEObjectId = readBuffer.getShort(); // 对自己的影响效果资源ID
					if (u.selfSEObjectId != -1) {
						u.selfSEId = readBuffer.getShort(); // 对自己的影响效果ID
					}
					u.targetSEObjectId = readBuffer.getShort(); // 对目标的影响效果资源ID
					if (u.targetSEObjectId != -1) {
						u.targetSEId = readBuffer.getShort(); // 对目标的影响效果ID
					}
					u.triggerWords = readBuffer.getString(); // 触发后说的话
				}
				
				u.countryId = readBuffer.getByte();
				u.setSpeed(readBuffer.getUnsignedByte(), true,false);
				u.grade = (short) readBuffer.getUnsignedByte();
				u.setPos(posX, posY, true);
				
				u.setObjectDataId(readBuffer.getShort());
				
				readSpriteView1(u, state);

				// NPCs that are dead or have no HP stay hidden.
				if (u.spriteState == 2 || u.attr_baseHP <= 0) {
					u.visibleReady = false;
				}
			}
		} else {
			if (type == 3) {
				scene.removeUser(String.valueOf(id));
			} else if (type == 2) {
				scene.removeNpc(String.valueOf(id));
			}
			scene.removeOutSprite(type, String.valueOf(id));
		}
		SoundPlayer.UserSpeed = 40;
	}
	

	private void processSpriteBadNameChangeMessage() {
		short badName = readBuffer.getShort();
		user.badName = badName;

		// A value of 10 or more marks the player as red-named.
		user.HongMing = ((badName >= 10) ? true : false);// 设置是否为红名
	}
	
	private void processSpriteMoveMessage() {
		int id = readBuffer.getInt();
		int x = readBuffer.getShort();
		int y = readBuffer.getShort();
		// The high 4 bits of each short carry the sprite type and control type, and the low 12
		// bits carry the coordinate. For example, x = 0x3123 gives type 3 and x = 0x123 (291). The
		// & 15 drops the sign bits that getShort can bring in.
		byte type = (byte) ((x >> 12) & 15);
		byte controlType = (byte) ((y >> 12) & 15);
		x &= 4095;
		y &= 4095;
		int i = (readBuffer.getByte());
		// The low 5 bits hold the frame count and the top 3 bits the cycle count. For example,
		// 0x45 gives 5 frames and 2 cycles.
		byte b = (byte) (i & 31);// 帧数
		byte b1 = (byte) ((i >> 5) & 7);// 周期数
		int i1;
		int i2;
		if (controlType == 1) {
			i = readBuffer.getByte();
			// One shared byte holds the high nibbles: its low nibble goes to X and its high nibble
			// to Y. For example, 0x21 followed by 0x34 and 0x56 gives X = 0x134 (308) and Y =
			// 0x256 (598). These bytes are read before the null-user return so the buffer stays
			// aligned.
			i1 = (readBuffer.getByte() & 0xff) | ((i & 0xf) << 8);// 跳地图X坐标
			i2 = (readBuffer.getByte() & 0xff) | ((i & 0xf0) << 4);// 跳地图Y坐标
		}
		if (user == null) {
			return;
		}
		// For the local player, a move with control type 2 forces the position and ends map
		// loading. Otherwise, while the player's own controlType is 0 or 99, server moves for it
		// are ignored.
		if (type == 3 && id == user.intId) {
			if (controlType == 2) {
				user.setPos(x, y, true);
				setLoadingState(NOLOADING);
			} else if (user.controlType == 0
					|| user.controlType == 99) {
				return;
			}
		}
		GSprite u = scene.getSpriteFromHash(id, type);

		if (u != null) {
			// 怪物控制权是否自己
			if (type == 2) {
				((GNPC) u).releaseMineControl();
			}
			u.controlType = controlType;
			u.addDestPos(x, y);
			u.nowMoveTick = 0;
		}
	}
	

	
	/**
	 * 接收属性改变消息，读出各条记录后不做处理
	 */
	private void processChangePropMessage() {
		byte b = 0;
		int number = readBuffer.getByte();
 		String str;
 		for (int i = 0; i < number; i++) {
			   b = readBuffer.getByte();
			   short iconId = readBuffer.getShort();
			   
			   str = String.valueOf(b);
			   String str2 = String.valueOf(iconId);
		}
	}
	
	private void readSpriteUpdateProperty(GSprite sprite, int spriteType) {
		int maxHp = readBuffer.getInt();
		int maxMp = readBuffer.getInt();
		int speed = readBuffer.getUnsignedByte();
		byte wuxingType = readBuffer.getByte();
		// Other sprite types send no attack speed, exp bonus or CD bytes, so these defaults apply.
		byte attackSpeed = 30;
		byte expPlus = 0;
		byte commonCD = 15;
		if (spriteType == 3) {
			attackSpeed = readBuffer.getByte();
			expPlus = readBuffer.getByte();
			commonCD = readBuffer.getByte();
		}
		// All fields are already read, so a missing sprite does not shift the buffer.
		if (sprite != null) {
			
			if (sprite.equals(user)) {
				speedtemp = (speed<<2)& 0xbff0;
				screen.userspeed=speed  ;
			}
			sprite.setMaxHp(maxHp);
			sprite.setMaxMp(maxMp);

			sprite.setSpeed(speed, true, false);

			sprite.wuxingType = wuxingType;
			if (sprite.wuxingType == -1) {
				sprite.wuxingType = 5; //处理没有五形的情况
			} 
			
			if (spriteType == 3) {
				GUser temp = (GUser) sprite;
				temp.attackSpeed = attackSpeed;
				if (expPlus > 0) {
					temp.shuangBeiExp = true;
				} else {
					temp.shuangBeiExp = false;
				}
				if (temp == user) {
					// Both values arrive in units of 100 ms. A commonCD of 15 gives 1500, the same
					// as the default commonalityCD.
					normalAttack.QUICK_SKILL_CDFINAL = temp.attackSpeed * 100;
					commonalityCD = commonCD * 100;
				}
			}
			
		}
		SoundPlayer.UserSpeed = scene.gameWorld.user.speed;
	}
}
