package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.genius.GGeniusData;
import com.evvevia.genius.GGeniusTreeData;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.mapobject.SceneEffect;
import com.evvevia.net.IoBuffer;
import com.evvevia.skill.RoleSkill;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;
import java.util.Vector;

public class GameWorld {
	/** 登陆服务器返回 错误 */
	public static byte typeLoginErr=2;
	/** 用户id */
	public static int userIntId;
	public static boolean newJionGame=false;
	public static byte LOADINGBACK = 2;
	public static byte NOLOADING = 0;
	/** 用户 */
	public GUser user;
	public Pack pack;
	public boolean isFirstTimeJoinGame;
	/** 天空图片 ID */
	public short tianImgId;
	public int numFlag;
	byte meOrTeam;
	public byte returnTypeForJionSence;
	public boolean isNpcDaZao;
	public GameScreen screen;
	public IoBuffer readBuffer;

	public int daZaoTuZiId;
	public byte changeGoodsPos;

	/**
	 * A success byte of 0 carries only an error string. Otherwise mp means a formula id for type
	 * 11, or the new free skill points for type 15 after skills are cleared.
	 */
	private void processMiscUseMessage() {
		setLoadingState(LOADINGBACK);
		byte success = this.readBuffer.getByte();
		if (success == 0) {
			String sss = this.readBuffer.getString();
			addmsg(sss);
		} else {
			this.funcRemoveGoods();
			byte typeAfterUse = this.readBuffer.getByte();
			int mp = this.readBuffer.getInt();
			String msg2 = this.readBuffer.getString();
			if (!msg2.equals("")) {
				addmsg(msg2);
			}
			if (typeAfterUse == 11) {
				screen.useDaZaoFormulaInPack = true;
				daZaoTuZiId = mp;
				isNpcDaZao = false;
				sendFormulaDetialMessage(daZaoTuZiId);
				GameScreen.daZaoFromNpc = changeGoodsPos;
			} else if (typeAfterUse == 15) {
				clearSkill();
				user.canUsedPoint = (short) mp;
			}
		}
	}

	public RoleLogin rolelogin;
	/**
	 * Every field is read in the order the server writes it, so reordering, adding or dropping any
	 * read shifts all later values. Only state 0 returns early. Every other state, including
	 * unknown ones, ends with returnTypeForJionSence set to typeLoginErr.
	 */
	private void processJoinGameRspMessage() {
		int state = readBuffer.getByte();
		if (state == 0) {
			rolelogin.done2();
			rolelogin.releaseImage();
			numFlag = 0;
			GDataManager.writeUserDataToRMS();
			Defaults.playerInfo[Defaults.ROLEID] = String
					.valueOf(this.readBuffer.getInt());
			user = new GUser();
			// Guests take their id from userInfo[6]. parseInt throws NumberFormatException if that
			// entry is not numeric.
			if(Defaults.isGuest){
				user.id = Defaults.userInfo[6];
				user.intId = Integer.parseInt(Defaults.userInfo[6]);
			}else{
			user.id = Defaults.playerInfo[0];
			user.intId = Integer.parseInt(Defaults.playerInfo[0]);
			}
		
			userIntId = user.intId;
			GDataManager.readFirstTimeInGame(user.intId);
			Defaults.playerInfo[Defaults.ROLENAME] = this.readBuffer.getString();
			byte job = this.readBuffer.getByte();
			user.setJob(job);
			if(Defaults.isGuest){
				user.name = Defaults.userInfo[7];
			}else{
				user.name = Defaults.playerInfo[Defaults.ROLENAME];
			}
			
			user.viewRadius = 200;
			user.isMainHero = true;

			user.sex = this.readBuffer.getByte();
			short imgId = this.readBuffer.getShort();
			user.setObjectDataId(imgId);

			user.countryId = this.readBuffer.getByte();
			user.title = this.readBuffer.getString();
			user.gangNickName = this.readBuffer.getString();
			user.attr_baseHP = this.readBuffer.getInt();
			user.attr_baseMP = this.readBuffer.getInt();

			this.readSpriteUpdateProperty(user, 3);
			// Read unsigned, so grade is 0..255. The guide is created only once, and only for
			// grades 6 through 19.
			user.grade = (short) this.readBuffer.getUnsignedByte();
			if ((user.grade > 5) && (user.grade < 20)
					&& (screen.lg == null)) {
				screen.lg = new LittleGuide(screen, this);
			}
			user.exp = this.readBuffer.getInt();
			// The first-join flag is raised only for a freshly created role at grade 1 with 0 exp.
			// Clearing isCreateNewPlayer stops it from firing on a later join.
			if ((user.grade == 1) && (user.exp == 0)
					&& (RoleLogin.isCreateNewPlayer)) {
				RoleLogin.isCreateNewPlayer = false;
				isFirstTimeJoinGame = true;
			}

			user.nextExp = this.readBuffer.getInt();
			user.money = this.readBuffer.getLong();

			user.canUsedPoint = this.readBuffer.getShort();

			user.outFitOn[13] = new RoleOutfit();
			for (int i = 0; i < 14; i++) {
				if (this.readBuffer.getByte() == 1) {
					if (i == 13) {
						user.outFitOn[i].iconId = 143;
					} else {
						// This byte is read only to keep the stream aligned; the goods data
						// follows it.
						this.readBuffer.getByte();// goodsID
						user.setRoleOutfit(i,
								(RoleOutfit) this.functionReadRoleGoods(true));

						 // Only slot 4 carries an extra weapon-type byte, read after its goods
						 // data.
						 if (i == 4)// 记录武器类型
							user.outFitOn[i].weaponTyte=this.readBuffer.getByte();
						Log.i("初始化装备:",user.outFitOn[i].name+","+(user.outFitOn[i].imageIdList!=null));
						this.readOutfitSpecialEffectDataList(user, (byte) i,(byte) 1);
					}
				}
			}
			user.setOutlineFlag(this.readBuffer.getByte());

			short plusImgId = this.readBuffer.getShort();

			user.visible = true;
			user.initImageDataList(plusImgId);
			// All plusImgId shorts are always consumed. Values -1 and 0 are skipped, leaving what
			// initImageDataList put in that entry.
			for (int j = 0; j < plusImgId; ++j) {
				short tempImageId = this.readBuffer.getShort();
				if ((tempImageId != -1) && (tempImageId != 0)) {
					user.imageDataIdList[j] = tempImageId;
				}
			}
			user.visible = false;

			byte ht = this.readBuffer.getByte();

			// A negative ht means no fabao short follows on the wire.
			if (ht >= 0) {
				user.setFabao(ht, this.readBuffer.getShort());
			}
			int hairId = this.readBuffer.getInt();
			String hairName = this.readBuffer.getString();

			user.setHair(hairId, hairName);

			user.outFitOn[13].name = user.HairName;

			newJionGame = true;

			// The server id is read only to keep the stream aligned.
			this.readBuffer.getByte();// server id

			this.tianImgId = this.readBuffer.getShort();

			user.vipExpireTime = readBuffer.getInt();
			// The expiry value is paired with the local time it arrived, so later checks can
			// measure elapsed time from this node.
			user.vipExpireTimeNode = Utils.getTime();
			return;
		} else if (state == 1) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "用户不存在";
			} else {
				setFeng("用户不存在");
			}
		} else if (state == 2) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage =  "用户名密码错误";
			} else {
				setFeng("用户名密码错误");
			}
		} else if (state == 3) {
			rolelogin.sendGET_ROLEORIGINAL_MESSAGE();
		} else if (state == 4) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "已有角色登陆";
			} else {
				setFeng("已有角色登陆");
			}
		} else if (state == 5) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "客户端版本号太低";
			} else {
				setFeng("客户端版本号太低");
			}
		} else if (state == 6) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "服务器已满员，请选择其它服务器";
			} else {
				setFeng("当前服务器已满员，请选择其它服务器");
			}
		} else if (state == 7) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "抱歉，您上次登录的服务器正在维护中，请稍后再试。";
			} else {
				setFeng( "当前服务器正在维护中");
			}
		}
		else if (state == 8) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "尊敬的玩家您好，您上次登录的角色已被永久封停。下次再登录的时候该角色不再显示请重新选择角色登录！" ;
			} else {
				setFeng( "尊敬的玩家您好，该角色已被永久封停。下次再登录的时候该角色不再显示");
			}
		}
		else if (state == 9) {
			// States 9 and 10 carry one extra string. It must be read in either branch to consume
			// the message.
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "抱歉，你上次登录的角色已被封停，解封时间为"+readBuffer.getString()+"请重新选择角色登录！" ;
			} else {
				setFeng( "尊敬的玩家您好，该角色已被封停，解封时间为" + readBuffer.getString());
			}
		}
		else if (state == 10) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = readBuffer.getString();
			} else {
				setFeng(readBuffer.getString());
			}
		}
		returnTypeForJionSence = typeLoginErr;
	}
	public String fengStr;
	public boolean fengting;

	/**
	 * Shows a login error and stops the loading state.
	 */
	private void setFeng(String string) {
		fengStr = string;
		fengting = true;
		setLoadingState(NOLOADING);
	}

	String StringDeathTitle;
	String[] userDeathMenu;
	public byte[] userDeathMenuId;

		public String loginAlertMessage;
	private void readRoleDeath() {
		StringDeathTitle = this.readBuffer.getString();
		// A negative count makes the array allocation throw NegativeArraySizeException.
		byte sum = this.readBuffer.getByte();
		userDeathMenu = new String[sum];
		userDeathMenuId=new byte[sum];
		for (byte i = 0; i < sum; i = (byte) (i + 1)){
			userDeathMenuId[i] = this.readBuffer.getByte();
			userDeathMenu[i] = this.readBuffer.getString();
		}
	}

	SceneEffect sceneEffect;

	private void processSpriteGiftMessage() {
		this.readBuffer.getByte();// giver type
		this.readBuffer.getInt();// giver id
		String giverName = this.readBuffer.getString();

		this.readBuffer.getByte();// accepter type
		this.readBuffer.getInt();// accepter id
		String accepterName = this.readBuffer.getString();
		String giftTypeName = this.readBuffer.getString();//goodsName
		addmsg(giverName + "送给" + accepterName + giftTypeName);

		byte kisem = this.readBuffer.getByte();
		// Type 5 always carries three effect bytes. At quality index 2 or higher they are read and
		// dropped to keep the stream aligned. The duration is seconds times Utils.FPS, e.g. 3 s at
		// 20 FPS gives 60.
		if (kisem == 5) {
			if (GameScreen.screenQuilityIndex < 2) {
				this.sceneEffect.setTypeEffect(this.readBuffer.getByte());
				this.sceneEffect.set(this.readBuffer.getByte(), this.readBuffer
						.getByte()
						* Utils.FPS, true);
			} else {
				this.readBuffer.getByte();
				this.readBuffer.getByte();
				this.readBuffer.getByte();
			}
		}

		// The flower data is read for every gift, whatever kisem is.
		this.sceneEffect.InitFlower(this.readBuffer.getByte(), this.readBuffer
				.getInt());//读取到礼物类型;
	}

	public int normalAttackHitDistance;

	public byte[] skillActionMusicId;

	public void readRoleSkill(IoBuffer readBuffer) {
		//连击
		short skillId = readBuffer.getShort();
		boolean isNormalAttack = readBuffer.getBoolean();
		RoleSkill tempRoleSkill;
		if (isNormalAttack) {
			normalAttackSkillId = skillId;
			normalAttackHitDistance = readBuffer.getShort();
			byte len = readBuffer.getByte();
			this.initNormalAttackAction(len);
			for (byte j = 0; j < len; j = (byte) (j + 1)) {
				normalAttackActionId[j] = readBuffer.getByte();
				Log.i("初始化普通攻击",skillId+","+j+","+normalAttackActionId[j]);
				normalAttackActionObjectDataId[j] = readBuffer.getShort();
				// An object id of -1 means no special-effect short follows, and that slot keeps
				// its previous value.
				if (normalAttackActionObjectDataId[j] != -1) {
					normalAttackActionSpecialEffectDataId[j] = readBuffer
							.getShort();
				}
			}
			Pack.NOMALATTACKID = skillId;
			pack.skill[0]=skillId;
		} else {
			tempRoleSkill = new RoleSkill();
			tempRoleSkill.id = skillId;
			tempRoleSkill.name = readBuffer.getString();
			tempRoleSkill.maxLevel = (short) (readBuffer.getByte() & 0xff);
			tempRoleSkill.limitLevel = (short) (readBuffer.getByte() & 0xff);
			tempRoleSkill.stringId = String.valueOf(tempRoleSkill.id);
			tempRoleSkill.actionType = readBuffer.getByte();
			tempRoleSkill.level = readBuffer.getByte();
			tempRoleSkill.iconId = readBuffer.getShort();
			if (tempRoleSkill.actionType == 0) {
				// Only action type 0 skills are added to the pack.
				pack.addSkill(tempRoleSkill.id);
			}
			this.user.onSkillList.put(tempRoleSkill.stringId, tempRoleSkill);
		}
			// Five music bytes follow every skill in both branches. Each call replaces the array,
			// so the last skill read wins.
			skillActionMusicId = new byte[5];
			for (byte k = 0; k < 5; k = (byte) (k + 1)) {
				skillActionMusicId[k] = readBuffer.getByte();
			}
	}

	public GGeniusTreeData readGeniusTree(IoBuffer readBuffer) {
		GGeniusTreeData geniusTree = new GGeniusTreeData();
		geniusTree.id = String.valueOf(readBuffer.getShort());
		geniusTree.name = readBuffer.getString();
		short leng = readBuffer.getShort();
		// The byte block must be parsed first, since it builds geniusDataList, whose entries are
		// then filled from the fields that follow.
		geniusTree.initFromBytes(readBuffer.getByteBuffer(leng));
		GGeniusData[] geniusDataList = geniusTree.geniusDataList;
		for (byte i = 0; i < geniusDataList.length; i = (byte) (i + 1)) {
			GGeniusData geniusData = geniusDataList[i];
			geniusData.name = readBuffer.getString();
			geniusData.maxPoint = readBuffer.getByte();
			geniusData.levelLimit = (short) readBuffer.getUnsignedByte();
			geniusData.iconImageId = readBuffer.getShort();
			geniusData.levelInterval = readBuffer.getByte();
		}
		return geniusTree;
	}

	private void processRoleSkillMessage() {
		this.user.geniusTree = readGeniusTree(this.readBuffer);

		// The count is a signed byte. A negative value reads no skills.
		short leng = this.readBuffer.getByte();
		for (int i = 0; i < leng; ++i) {
			readRoleSkill(this.readBuffer);
		}
	}

	private void processAddOrDelSkill() {
		RoleSkill role;
		// 1 adds the listed skills, anything else removes them
		byte action = this.readBuffer.getByte();
		byte len = this.readBuffer.getByte();
		if (action == 1) {
			for (byte i = 0; i < len; i = (byte) (i + 1)) {
				short skillId = this.readBuffer.getShort();
				RoleSkill tempRoleSkill = new RoleSkill();
				tempRoleSkill.id = skillId;
				tempRoleSkill.name = this.readBuffer.getString();
				tempRoleSkill.maxLevel = (short) (this.readBuffer.getByte() & 0xFF);//skill.maxLevel
				tempRoleSkill.limitLevel = (short) (this.readBuffer.getByte() & 0xFF);//skill.limitLevel
				tempRoleSkill.stringId = String.valueOf(tempRoleSkill.id);
				tempRoleSkill.actionType = this.readBuffer.getByte();
				tempRoleSkill.level = this.readBuffer.getByte();
				tempRoleSkill.iconId = this.readBuffer.getShort();
				if (tempRoleSkill.actionType == 0) {
					this.pack.addSkill(tempRoleSkill.id);
				}
				user.onSkillList.put(tempRoleSkill.stringId, tempRoleSkill);
			}
		} else {
			for (byte i = 0; i < len; i = (byte) (i + 1)) {
				short skillId = this.readBuffer.getShort();
				String key = String.valueOf(skillId);
				role = (RoleSkill) user.onSkillList.get(key);
				if (role != null) {
					if (role.actionType == 0) {
						this.pack.delSkill(skillId);
					}
					user.onSkillList.remove(key);
				}
					// Quick slots holding this skill id are emptied (type -1) even when the skill
					// was not in onSkillList.
					for (byte j = 0; j < quickUse1.length; j = (byte) (j + 1)) {
					if (testQuickAction(j) == 0) {
						if (quickUse1[j].type == 0) {
							if (skillId == quickUse1[j].QUICK_SKILL_ID) {
								quickUse1[j].type = -1;
							}
						}
					}
				}
			}
		}

	}

	public QuickAction[] quickUse1;

	/** 普通攻击技能id */
	public int normalAttackSkillId;
	/** 普通攻击动作 */
	public byte[] normalAttackActionId;
	/** 普通攻击对象动作 */
	public short[] normalAttackActionObjectDataId;
	/** 普通攻击特效对象动作 */
	public short[] normalAttackActionSpecialEffectDataId;
	private void processRoleOutFitBagMessage() {
		byte maxOutfitNum = this.readBuffer.getByte();
		// The bag is sized before the entries are read; each entry's position comes from the
		// server.
		this.pack.initBagOutFit(maxOutfitNum);

		byte sum = this.readBuffer.getByte();
		for (byte i = 0; i < sum; i = (byte) (i + 1)) {
			byte goodsPos = this.readBuffer.getByte();

			RoleOutfit goods = (RoleOutfit) this.functionReadRoleGoods(true);
			this.pack.addGoods(goods, goodsPos);
		}
	}

	private void processRoleMiscBagMessage() {
		// The array is sized by the maximum and indexed by the server's position. A position
		// outside 0..max-1 throws ArrayIndexOutOfBoundsException.
		pack.maxMiscNum = this.readBuffer.getByte();
		pack.miscBagBlock= new RoleMisc[pack.maxMiscNum];
		this.pack.initBagMisc();

		byte sum = this.readBuffer.getByte();
		pack.currrentMiscNum=sum;
		for (byte i = 0; i < sum; i = (byte) (i + 1)) {
			byte goodsPos = this.readBuffer.getByte();
			pack.miscBagBlock[goodsPos] = (RoleMisc) this.functionReadRoleGoods(false);
		}
	}

	private void processInstanceListIdMessage() {
		// The old lists are cleared first, so a closed reply or an empty list leaves them null
		// instead of stale.
		setLoadingState(LOADINGBACK);
		this.instanceListId = null;
		this.instanceListName = null;
		this.instanceOrFight = null;
		instanceListAlert = null;

		byte open = this.readBuffer.getByte();
		if (open == 0) {
			setLoadingState(NOLOADING);
			addmsg("暂不开放");
		} else {
			meOrTeam = this.readBuffer.getByte();

			byte len = this.readBuffer.getByte();
			if (len > 0) {
				this.instanceOrFight = new byte[len];
				this.instanceListId = new int[len];
				this.instanceListName = new String[len];
				this.instanceListAlert = new String[len];

				for (short i = 0; i < len; ++i) {
					this.instanceOrFight[i] = this.readBuffer.getByte();
					this.instanceListId[i] = this.readBuffer.getInt();
					this.instanceListName[i] = this.readBuffer.getString();
					this.instanceListAlert[i] = this.readBuffer.getString();
					// The prefix is added only to non-empty requirement strings.
					if (!this.instanceListAlert[i].equals(""))
						instanceListAlert[i] = (new StringBuilder()).append(
								"需要 ").append(instanceListAlert[i]).toString();
				}
			}
		}
	}

	public String[] instanceListName;

	public byte[] instanceOrFight;

	public String[] instanceListAlert;

	public int[] instanceListId;

	private void processEnterInstanceFollowLeaderMessage() {
		// The alert is queued with fixed type 13. The wire order is subtype byte, text, id, npc
		// id, then the me byte.
		FrontAlertMessage alert = new FrontAlertMessage();

		byte id = this.readBuffer.getByte();
		alert.alert = this.readBuffer.getString();
		alert.type = 13;
		alert.subType = id;
		alert.id = this.readBuffer.getInt();
		alert.npcId = this.readBuffer.getInt();
		alert.me = this.readBuffer.getByte();
		this.frontAlertVector.addElement(alert);
	}

	public Vector frontAlertVector;
}
