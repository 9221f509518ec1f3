package com.evvevia.game;
import com.evvevia.data.GOuterSprite;
import com.evvevia.goods.RoleGoods;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.NpcQuest;

import java.util.Vector;

public class GameWorld {

	public static byte LOADINGBACK = 2;
	
	public static byte BackStateSucess = 0;
	
	public static byte BackStateErr = 1;
	
	public GUser user;	
	public Pack pack;
	public RoleQuestList roleQuestList;

	byte[] roleQuestTypeDailyNum;

	
	public GameScreen screen;
	public GScene scene;
	
	public IoBuffer readBuffer;
	
	public byte loadBackState;
	
	public int selectMissionId;
	public byte selectMissionPosInList;
	public int choicedFunctionNPCId;
	public Vector npcFunctionList;
	public boolean NpcMissionComeInFromList;
	
	public boolean QuestSubmitTrigger;
	public boolean QuestAutoSubmitTrigger;
	
	public String[][] renWuMessageOfNpc;
	public String tanHuaRenWu;
	
	public byte index;
	


	class NpcList
	{
		short NpcListXInMap;
		short NpcListYInMap;
		int NpcListId;
		byte NpcListFlag;
		String NpcListNameInMap;
		String NpcListFunctionName;
		
	}
	Vector npcListInScene;
	
	/*接受任务相关*/
	private void processAcceptMissionMessage()
	{
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 0)
		{
			RoleQuest temp = getFunctioRoleQuest();
			roleQuestList.addRoleQuest(temp);
			user.addSpecialEffect(30120 , 0 , 0 , 0 , 0);
			if(temp.type == 0 || temp.type == 7){
				screen.addRenWuTiShiHalfAlert(temp.id, temp.type, temp.name ,(byte) 0);
			}
			
			if(npcFunctionList != null && selectMissionPosInList >= 0 && selectMissionPosInList < npcFunctionList.size())
			{
				// The accepted quest leaves the NPC list. The first remaining entry with flag
				// -100, -4 or -2 then triggers one key event and the scan stops.
				npcFunctionList.removeElementAt(selectMissionPosInList);
				if(npcFunctionList.size()>=1)
				{
					for(int c = 0 ; c < npcFunctionList.size() ; c++)
					{
						NpcQuest quest = (NpcQuest)npcFunctionList.elementAt(c);
						if(quest.flag < 0 )
						{
							if(quest.flag == -100 || quest.flag == -4 || quest.flag == -2)
							{
								keyEvent(-5 , true);
								break;
							}
						}
					}
				}
			}
			setState((byte) 10);
			rushMinLimitedTaskTime();
			
		}
		else
		{
			addmsg("接取任务失败");
		}
	}
	
	/**接收到npc的任务信息**/
	private void processNpcQuestTalkMessage()
	{
		int lineOf = Defaults.linesOfScreen;//绘制的行数
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 0)
		{
			tanHuaRenWu = repleaseName(readBuffer.getString());
			
			int npcId = readBuffer.getInt();
			setNPCFunctionFlag(npcId, ReadNpcFlagFuction());
			
			// Lines are wrapped 30 px narrower than the UI width, then grouped into pages of
			// lineOf lines each.
			String[] temp = FontUtils.splitStringOneScreen(tanHuaRenWu, Defaults.UI_W - 30);
			int leng = temp.length;
			int index = 0;
			int lineIndex = 0;
			if(leng <= lineOf)
			{
				renWuMessageOfNpc = new String[1][lineOf];
			}
			else
			{
				// Page count is the ceiling of leng / lineOf: with lineOf 5, 12 lines give 3 pages
				// and 10 lines give 2.
				if(leng % lineOf == 0)
					renWuMessageOfNpc = new String[leng/lineOf][lineOf];
				else
					renWuMessageOfNpc = new String[leng/lineOf + 1][lineOf];
			}
			
			//初始化信息
			for(int i = 0 ; i < renWuMessageOfNpc.length ; i++)
			{
				for(int j = 0 ; j < renWuMessageOfNpc[i].length ; j++)
				{
					renWuMessageOfNpc[i][j] = "";
				}
			}
			for(int i = 0 ; i < temp.length ; i++)
			{
				if(lineIndex > 0 && lineIndex % lineOf == 0)
				{
					index++;
				}
				renWuMessageOfNpc[index][lineIndex % lineOf] = temp[i];
				lineIndex++;
			}//end for;
		}
	}
	
	/**
	 * An npcId of -1 changes nothing. The sprite is looked up among scene.npcs first and only then
	 * among scene.outerNpcs, both keyed by the id as a string.
	 */
	private final void setNPCFunctionFlag(int npcId, byte[] flag)
	{
		if (npcId != -1) {
			String id = String.valueOf(npcId);
			GNPC npc = (GNPC) scene.npcs.get(id);
			if (npc == null) {
				GOuterSprite temp = (GOuterSprite) scene.outerNpcs.get(id);
				if (temp != null) {
					temp.setFlag(flag);
				}
			} else {
				npc.setFlag(flag);
			}
			
			NpcList tep = null;
			for(byte i = 0 ; i < npcListInScene.size() ; i++)
			{
				NpcList np = (NpcList)npcListInScene.elementAt(i);
				if(np.NpcListId == npcId)
				{
					tep = np;
					break;
				}
			}
			if(tep != null)
			{

				// A null flag array resets the list entry to no flag and an empty function name.
				if(flag != null)
				{
					// When several flags carry a name, the last one wins, since each overwrites
					// NpcListFunctionName.
					for(byte i = 0 ; i < flag.length ; i++)
					{
						if(flag[i] > 5 && flag[i] < 40)
						{
							tep.NpcListFunctionName = "[" + CommonConstants.NPC_FLAG_NAMES[flag[i]] + "]" ;
						}
						else if(flag[i] == 40)
						{									
								tep.NpcListFlag = 5;
						}
						else if(flag[i] > 40 )
						{
								tep.NpcListFunctionName = "[" + CommonConstants.NPC_FLAG_NAMES[flag[i]] + "]" ;
						}
					}
					
					tep.NpcListFlag = -1;
					if(flag[0] <= 2)
						tep.NpcListFlag = flag[0];
					
					
				}
				else
				{
					//重置
					tep.NpcListFlag = -1;
					tep.NpcListFunctionName = "";
				}
				
			}
		}
	}
	
		
	private void processChangeNpcFlag() {
		// The message holds a count, then per NPC an id followed by its flag data.
		byte num = readBuffer.getByte();
		for (byte i = 0; i < num; i++) {
			int id = readBuffer.getInt();
			setNPCFunctionFlag(id, ReadNpcFlagFuction());
		}
	}
	
	
	/**
	 * 功能：将任务从角色任务列表中删除
	 * @param missionId : 即将被删除的任务Id号
	 */
	public String deletRoleQuestInList(int missionId)
	{
		// The quest must be present in the list. Its name is taken before deletion so it can still
		// be returned.
		String questId = String.valueOf(missionId);
		RoleQuest quest = (RoleQuest)roleQuestList.questList.get(questId);
		String questName = quest.name;
		roleQuestList.delRoleQuest(questId);
		rushMinLimitedTaskTime();
		
		return questName;
	}
	
	
	/**-删除任务**/
	private void processRoleQuestRemoveMessage() {
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		
		// Here 1 means success and 0 means failure, the reverse of the other replies. Any other
		// value leaves loadBackState unchanged.
		if (state == 1) {
			loadBackState = BackStateSucess;
		}
		else if (state == 0)
		{
			loadBackState = BackStateErr;
		}
	}

	private void processDeliverMissionMessage()
	{
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 0)
		{
			
			String questId = String.valueOf(selectMissionId);
			RoleQuest questd =(RoleQuest) roleQuestList.questList.get(questId);
			if(questd!=null)
			{
				addmsg("你完成了"+questd.name);
				deletRoleQuestInList(selectMissionId);
				user.addSpecialEffect(30118 , 0 , 0 , 0 , 0);
			}
			
			/*任务链ID,大于0则表明该任务已有后续任务*/
			int flagMissionId = readBuffer.getInt();
			if(flagMissionId > 0)
			{
				
				//将前项任务删除
				if(QuestSubmitTrigger == true)
				{
					if(npcFunctionList.size() > 0)
					{
						npcFunctionList.removeElementAt(selectMissionPosInList);
					}
					
				}
				
				   this.sendGetNpcMissionDesMessage(choicedFunctionNPCId, flagMissionId);
					selectMissionId = flagMissionId;
		
					// A placeholder entry with flag -3 is appended, and the selection points at
					// it, the last entry in the list.
					NpcQuest quest = new NpcQuest();
					quest.flag = -3;
					npcFunctionList.addElement(quest);
					selectMissionPosInList = (byte)(npcFunctionList.size()-1);
					NpcMissionComeInFromList = false;
			}
			else
			{
				// Either way the NPC's quest list is requested again. Only the non-auto path marks
				// the next screen as entered from the list, and the auto path clears its trigger.
				if(QuestAutoSubmitTrigger == false)
				{
					NpcMissionComeInFromList = true;
					this.sendGetNpcMissionListMessage(choicedFunctionNPCId);
				}
				else
				{
					QuestAutoSubmitTrigger = false;
					this.sendGetNpcMissionListMessage(choicedFunctionNPCId);
				}
			}
			
			roleQuestTypeDailyNum[0] = readBuffer.getByte();
		}
		else 
		{
			if (state == -1)
			{
				addmsg("包裹已满放不下奖励物品!");
			}
			else if(state == -2)//每日有个数限制
			{
				// The -2 reply carries one more byte, the daily limit, which is read only here.
				addmsg("你每天最多可交"+readBuffer.getByte()+"个日常任务");
			}
			setState((byte) 10);
		}
	}

	private void fuctionReadGoodsListForAlert()
	{
		// The first list only builds messages (name, count, and a byte passed to addmsg). The
		// second list is what actually enters the pack.
		byte size = readBuffer.getByte();
		if (size > 0)
		{
			for (byte i = 0; i < size; i++)
			{
				addmsg("得到 " + readBuffer.getString() + " x "
						+ readBuffer.getShort(), readBuffer.getByte());
			}

		}

		size = readBuffer.getByte();
		for (byte i = 0; i < size; i++)
		{
			addGoodsToPack();
		}
	}
	
	private void funcRemoveGoods()
	{
		byte size;
		byte type, pos, num;
		size = readBuffer.getByte();
		for (byte i = 0; i < size; i++){
			type = readBuffer.getByte();
			pos = readBuffer.getByte();
			num = readBuffer.getByte();
			// Type 0 removes the slot outright. Other types only set the slot's count to num.
			if(type == 0){ 
				pack.delGoodsFromPack(type, pos);
			} else{
				pack.setRoleGoodsNum(type, pos, num);
			}
		}
	}
	/**
	 * 功能：读取奖励数据
	 */
	private void readRewardData()
	{
		// Fields are read in the order 0x01, 0x80, 0x20, 0x40, 0x02, 0x04, 0x08, not in bit order.
		// The server must write them in this order or every later field is misread.
		byte type = readBuffer.getByte();//奖励类型

		if((type & 0x01) > 0)//银币
		{
				user.money = readBuffer.getLong();//长整
		}
		if((type & 0x80) > 0)//元宝
		{
			user.goldCoin = readBuffer.getInt();//整型
		}
		
		if((type & 0x20) > 0)//帮派荣誉
		{
			user.gangHonor = (int)readBuffer.getInt();
		}
		if((type & 0x40) > 0)//国家荣誉
		{
			user.nationHonor = (int)readBuffer.getInt();
		}
		if((type & 0x02) > 0)//物品
		{
			fuctionReadGoodsListForAlert();
		}
		if((type & 0x04) > 0)//经验
		{
			int exp = (int)readBuffer.getInt();
			// With the level-up bit set, the gain is not derived from the old exp. The level-up
			// block shows the short it reads instead. For type 0x0C, exp is stored silently and
			// the level block supplies the popup value.
			if((type & 0x08) <= 0)//角色升级时需要作特殊处理
				user.setExpUp(exp - user.exp , user.mapX , user.mapY);
			user.exp = exp; 
		}
		if((type & 0x08) > 0)//升级
		{
			user.grade = (short)readBuffer.getShort();
			user.nextExp = (int)readBuffer.getInt();
			user.attr_baseHP = user.maxHp = (int)readBuffer.getInt();
			user.attr_baseMP = user.maxMp = (int)readBuffer.getInt();
			user.canUsedPoint = (short)readBuffer.getUnsignedByte();
			user.setExpUp( readBuffer.getShort() , user.mapX , user.mapY);
			memRoleUP((byte)-1 , -1 , user.grade , user.mapX , (short)(user.mapY - (user.by2 - user.by1)));
		}
		
	}
	
	public String[] renWuJiangLiName;
	public String renWuJiangLiTitle;
	public int[][] renWuJiangLiInt;
	public byte[] wenAndWu;
	/**获取任务奖励数据**/
	private void getRewardData()
	{
		byte itemSize = readBuffer.getByte();
		Vector renWuJiangLiNameV = new Vector();
		Vector renWuJiangLiIntV = new Vector();
		Vector renWuJiangLiNameVW = new Vector();
		Vector renWuJiangLiIntVW = new Vector();
		int wenItemSize = 0 ;
		int wuItemSize = 0;
		// Item types not listed here read no bytes.
		for(int m = 0 ; m < itemSize; m++)
		{
			byte itemType = readBuffer.getByte();
			if (itemType == 0)
			{
				int roleMoney = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("金钱：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = roleMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 1)
			{
				short bindMoney = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("工资：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = bindMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 2)
			{
				int unBindMoney = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("元宝：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = unBindMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 3)
			{
				int nationHonor = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("功勋：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = nationHonor;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 4)
			{
				short gangHonor = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("帮派贡献：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = gangHonor;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 5)
			{
					int[] intTemp;
					
					byte itemListSize = readBuffer.getByte();

					if(itemListSize <= 0)	
					{
						// An empty list returns before the arrays below are rebuilt, so the
						// previous reward arrays and wenAndWu stay as they were.
						return;
					}
					
					Vector[] tempIcon = new Vector[7];
					
					for(byte i = 0 ; i < 7 ; i++)
					{
						tempIcon[i] = new Vector();
					}
					
					RoleGoods [] roleGoods = new RoleGoods[itemListSize];
					for(byte i = 0 ; i < itemListSize ; i++)
					{
						// Slot layout: [0] goods type, [1] id, [2] icon, [3] count, [4] color
						// (kept only for type 0), [5] leading byte, [6] bound, [7] level limit,
						// [8] job usable, [9] time limited.
						intTemp = new int[10];
						intTemp[5] = readBuffer.getByte();
						roleGoods[i] = functionReadRoleGoods(false);
						intTemp[9] = roleGoods[i].limitTime?1:0;
						intTemp[0] = roleGoods[i].type;
						intTemp[1] = roleGoods[i].id;
						String strTemp = roleGoods[i].name;
						intTemp[2] = roleGoods[i].iconId;
						intTemp[4] = roleGoods[i].color;
						intTemp[7] = roleGoods[i].limitUseLevel;
						intTemp[8] = roleGoods[i].jobCanUse?1:0;
						intTemp[6] = roleGoods[i].binded?1:0;
						intTemp[3] = roleGoods[i].num;
						if(intTemp[0] != 0)
						{
							intTemp[4] = 0;
						}
						// tempIcon has 7 buckets, so a goods type must be 0 to 6. Icons are then
						// requested once per type, in one batch.
						tempIcon[intTemp[0]].addElement(String.valueOf(intTemp[2]));	
						
						renWuJiangLiNameVW.addElement(strTemp);
						renWuJiangLiIntVW.addElement(intTemp);
						wuItemSize = wuItemSize + 1;
					}
					// Every goods entry counts as one of itemSize. A list of 3 read at m = 1 moves
					// m to 3, and the loop's ++ resumes at 4.
					m = m + itemListSize - 1;
					for(byte i = 0 ; i < 7 ; i++)
					{
						int len = tempIcon[i].size();
						if(len > 0)
						{
							short[] iconIdList = new short[len];
							for(byte j = 0 ; j < len ; j++)
							{
								iconIdList[j] = Short.parseShort((String)tempIcon[i].elementAt(j));
							}
							getGoodsIcon(i,iconIdList, true);
						}
					}
				
				
				
			}
			else if(itemType == 6)
			{
					int[] intTemp;
				
					byte itemListSize = readBuffer.getByte();
					if(itemListSize <= 0)	return;
					
					for(byte i = 0 ; i < itemListSize ; i++)
					{
						intTemp = new int[10];
						intTemp[5] = readBuffer.getByte();
						// Type 6 entries are marked -2 in slot 0 and type 7 entries -1, which sets
						// them apart from goods types 0 to 6.
						intTemp[0] = -2;
						intTemp[1] = readBuffer.getInt();
						String strTemp = readBuffer.getString();
						renWuJiangLiNameVW.addElement(strTemp);
						renWuJiangLiIntVW.addElement(intTemp);
						wuItemSize = wuItemSize + 1;
					}
					m = m + itemListSize - 1;
				
			}
			else if(itemType == 7)
			{
					int[] intTemp;
					
					byte itemListSize = readBuffer.getByte();
					if(itemListSize <= 0)	return;
					
					for(byte i = 0 ; i < itemListSize ; i++)
					{
						intTemp = new int[10];
						intTemp[5] = readBuffer.getByte();
						intTemp[0] = -1;
						intTemp[1] = readBuffer.getInt();
						intTemp[3] = readBuffer.getByte();
						String strTemp = readBuffer.getString();
						intTemp[2] = readBuffer.getShort();
						renWuJiangLiNameVW.addElement(strTemp);
						renWuJiangLiIntVW.addElement(intTemp);
						wuItemSize = wuItemSize + 1;
					}
					m = m + itemListSize - 1;
				
			}
			else if(itemType == 8)
			{
				renWuJiangLiTitle = readBuffer.getString();
				renWuJiangLiNameV.addElement("称号：");
				int[] renWuJiangLiInttemp = new int[10];
				// The title row keeps an all-zero int array; its text is in renWuJiangLiTitle.
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 9)
			{
				int exp = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("经验：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = exp;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 10)
			{
				short gangMoney = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("帮派资金：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = gangMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 13)
			{
				short yinYuanzhi = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("姻缘值：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = yinYuanzhi;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 22)
			{
				short yinYuanzhi = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("魂气：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = yinYuanzhi;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			
		}
		//保存系统奖励信息
		int size = renWuJiangLiNameV.size() + renWuJiangLiNameVW.size();
		renWuJiangLiName  = new String[size];
		renWuJiangLiInt = new int[size][];
		byte i = 0;
		for(byte j = 0 ; j < renWuJiangLiNameV.size() ; j++)
		{
			renWuJiangLiName[i] = (String)renWuJiangLiNameV.elementAt(j);
			renWuJiangLiInt[i] = (int[])renWuJiangLiIntV.elementAt(j);
			i++;
		}
		
		for(byte j = 0 ; j < renWuJiangLiNameVW.size() ; j++)
		{
			renWuJiangLiName[i] = (String)renWuJiangLiNameVW.elementAt(j);
			renWuJiangLiInt[i] = (int[])renWuJiangLiIntVW.elementAt(j);
			i++;
		}
		wenAndWu[0] = (byte)wenItemSize;
		wenAndWu[1] = (byte)wuItemSize;
	}
}
