package com.evvevia.game;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.NpcQuest;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

public class GameWorld {

	public static byte NOLOADING=0;//不在loading状态
	public static byte LOADINGBACK=2;//loading后台
	public static int loadTypeMessageCommand=0;//loading消息命令
	public static byte BackStateSucess = 0;//loading后返回状态 正常
	public static byte BackStateErr = 1;//loading返回错误
	public int choicedFunctionNPCId;//npc功能

	public GUser user;
	public RoleQuestList roleQuestList;

	
	public int selectMissionId;
	

	public byte roleQuestListMaxNum;// 服务器可以提供给我的最大任务个数
	
	public byte selectMissionPosInList;
	byte[] roleQuestTypeDailyNum;// 角色最多每天可以接的各个类型的任务个数

	public byte loadBackState;
	public String msg;
	public boolean isOnlinePlayer;//是在线人物	
	public String[] otherAtrribute;
    public GUser viewUser;
    public TagString tagStr;
    public String title;
    public byte getOrGiveMission;
    public byte titleColor;
    public String accpetCondition;
    public boolean NpcMissionComeInFromList;
  
    public Vector npcFunctionList;//功能列表
    public String[] npcFunctionMenu;//功能主菜单

    public GameScreen screen;
    public GScene scene;
    public IoBuffer readBuffer;
    
  
    /**
     * Fields are read strictly in the order the server writes them. Moving, adding or dropping a
     * read shifts every later value.
     */
    private void processViewOtherPlayerMessage() {
		byte result = readBuffer.getByte();//非0表示在线
		loadBackState=BackStateSucess;
		loadTypeMessageCommand = 54;
		if (result != 0) {
			setLoadingState(LOADINGBACK);			
			isOnlinePlayer = true;
		
			viewUser.scene = scene;
			viewUser.setObjectDataId(readBuffer.getShort());
			otherAtrribute = new String[13];
			byte sex = readBuffer.getByte();
			otherAtrribute[0] = "性别:" + CommonConstants.SEX_NAMES[sex];
			byte job = readBuffer.getByte();
			viewUser.setJob(job);
			otherAtrribute[1] = "职业:" + CommonConstants.OCCUPATION_NAMES[job];
			otherAtrribute[2] = "等级:" + String.valueOf(readBuffer.getShort()) + "级";
			otherAtrribute[3] = "竞技等级:" + String.valueOf(readBuffer.getByte())+ "(" + String.valueOf(readBuffer.getInt()) + "/" + String.valueOf(readBuffer.getInt()) + ")";
			otherAtrribute[4] = "修为:" + readBuffer.getString();
            otherAtrribute[5] = "红名值:" + (int) readBuffer.getShort() + " ";
			otherAtrribute[6] = "国家/职务:" + CommonConstants.NATION_NAMES[readBuffer.getByte()] + "/" + readBuffer.getString();
			otherAtrribute[7] = "帮派/职位:" + readBuffer.getString() + "/" + readBuffer.getString();			
			otherAtrribute[8] = "伴侣:" + readBuffer.getString();
			// Both branches read two ints; job 0 and 1 are labelled physical attack and every
			// other job magic attack.
			if (job<=1) {//物理攻击职业
				otherAtrribute[9] = "物攻:" + readBuffer.getInt()+ "--" + readBuffer.getInt();
			}
			else {
				otherAtrribute[9] = "魔攻:" + readBuffer.getInt()+ "--" + readBuffer.getInt();
			}
			byte iconState = 0;
			// Slot 13 (hair) gets a fresh outfit before the loop, because the loop writes its
			// iconId and its name is filled in after the hair strings are read.
			viewUser.outFitOn[13] = new RoleOutfit();
			for (byte i = 0; i < 14; i++) {
				iconState = readBuffer.getByte();
				if ((iconState) == 1) {
					if (i==13) {//头发
						viewUser.outFitOn[i].iconId=143;
					}
					else {
						readBuffer.getByte();
						viewUser.setRoleOutfit(i, (RoleOutfit)functionReadRoleGoods(true));
					}
				}
			}
			getIcon((byte) 0, getViewPlayerOutfitIconId(), (byte) 0);			
			viewUser.setOutlineFlag(readBuffer.getByte());
			short num = readBuffer.getShort();
			if (num > 0) {
				viewUser.initImageDataList(num);
				for (int i = 0; i < num; i++) {
					viewUser.imageDataIdList[i] = readBuffer.getShort();
				}
			}
			String zh = readBuffer.getString();
			String xq = readBuffer.getString();
			String qm = readBuffer.getString();
			int s = readBuffer.getInt();
			String hairName = readBuffer.getString();
			viewUser.setHair(s,hairName);
			viewUser.outFitOn[13].name = hairName;						
			// An empty title, mood or signature is shown as "无".
			screen.otherTitle = "".equals(zh)?"无":zh;
			screen.otherUserMood = "".equals(xq)?"无":xq;
			screen.otherUserSignature = "".equals(qm)?"无":qm;			
			otherAtrribute[10] = "称号:"+screen.otherTitle;
			otherAtrribute[11] = "心情:"+screen.otherUserMood;
			otherAtrribute[12] = "签名:";
			viewUser.initState = GSprite.INIT_STATE_INITED;
		} else {
			loadBackState=BackStateErr;
			addmsg("对方不在线不能查看");
			isOnlinePlayer = false;
			setLoadingState(NOLOADING);
		}
	}
   private void processAfterFight() {
	   //战斗完之后的结算
	    int expNew = readBuffer.getInt();
	    // The gain is computed from the old exp, so it must run before exp is overwritten.
	    user.setExpUp(expNew-user.exp,user.mapX,user.mapY);
	    user.exp = expNew;	    
	}
	private RoleQuest getFunctioRoleQuest() {
		RoleQuest temp = new RoleQuest();
		temp.titleColor = readBuffer.getByte();
		temp.type = readBuffer.getByte();
		temp.id = readBuffer.getInt();
		temp.name = readBuffer.getString();
		temp.intro= readBuffer.getString();		
		// Masking reads the level as unsigned, so a byte of 200 stays 200 instead of becoming -56.
		temp.level = (short)(readBuffer.getByte()&0xff);
		// The flags byte packs four fields: low four bits are the state, 0x80 marks a limited-time
		// task, 0x40 sets normalType and 0x20 sets shareFlag. For example, 0xC3 gives state 3,
		// timed, normalType set and not shared.
		byte flags = readBuffer.getByte();
		temp.state=(byte)(flags&0x0f);
		boolean isLimitedTimeTask = ((flags&0x80)!=0);
		temp.typeTime = isLimitedTimeTask;
		temp.normalType = ((flags&0x40)!=0);
		temp.shareFlag=((flags&0x20)!=0);
		// The time-left short is only on the wire when the limited-time bit is set. Skipping it
		// otherwise keeps later fields aligned. Seconds become milliseconds, so 90 becomes 90000.
		if (isLimitedTimeTask) {
			temp.timeLeft = readBuffer.getShort()*1000;
			temp.timeStart = Utils.getTime();
		}
		byte finishConditionNum = readBuffer.getByte();
		if (finishConditionNum > 0) {
			temp.initFinishCondition(finishConditionNum);
			for (byte i=0;i<finishConditionNum;i++) {
				temp.finishConditionName[i] = readBuffer.getString();
				temp.finishedTotalNum[i] = (short)readBuffer.getShort();
				temp.allreadyFinishNum[i] = (short)readBuffer.getShort();
				//这里做了个处理，当完成个数大于服务器传来的值的时候 设置完成值
				//为服务器传来的值
				temp.finishConditionDanwei[i]=readBuffer.getString();
				// The done count is capped at the total so progress never shows above 100%, for
				// example 7/5 shows as 5/5.
				if (temp.allreadyFinishNum[i] > temp.finishedTotalNum[i]) {
					temp.allreadyFinishNum[i] = temp.finishedTotalNum[i];
				}
			}
		}
		
		byte npcNumber = readBuffer.getByte();
		if (npcNumber > 0) {
			temp.npcId = new byte[npcNumber];
			temp.npcName = new String[npcNumber];
			temp.npcXY = new short[npcNumber][3];
			for (byte i=0;i<npcNumber;i++) {
				// npcId holds only the entry's position in this list, not an id read from the
				// stream.
				temp.npcId[i] = (byte)i;
				temp.npcName[i] = readBuffer.getString();	
				temp.npcXY[i][0] = readBuffer.getShort();
				temp.npcXY[i][1] = readBuffer.getShort();
				temp.npcXY[i][2] = readBuffer.getShort();
			}
		}
		
		byte KeyWordNum = readBuffer.getByte();
		if (KeyWordNum > 0) {
			temp.KeyName = new String[KeyWordNum];
			temp.KeyNameType = new byte[KeyWordNum];
			for (byte i=0;i<KeyWordNum;i++) {
				temp.KeyName[i] = readBuffer.getString();
				temp.KeyNameType[i] = readBuffer.getByte();
			}
		}
		
	
		
		return temp;
	}
	/**
	 * 处理角色任务列表
	 */
	private void processRoleQuestListMessage() {
		// These three bytes come first, in this order, ahead of the quest count.
		roleQuestTypeDailyNum[0] = readBuffer.getByte();//表示主线任务可接的每天最大次数
		roleQuestTypeDailyNum[1] = readBuffer.getByte();//表示奇遇任务可接的每天最大次数 
		roleQuestListMaxNum = readBuffer.getByte();//表示角色还可以接的任务个数
		
		byte listsize = readBuffer.getByte();//服务器传给角色多少个可接任务和已接任务
		for (int i = 0; i < listsize; i++) {
			roleQuestList.addRoleQuest(getFunctioRoleQuest()) ;
		}
		{
			// Runs only after the whole list is added, so every timed quest is already present.
			rushMinLimitedTaskTime();
		}
		
	}
	
	
	
	
	/**
	 * 处理npc功能列表的数据
	 */
	
	private void processNpcFunctionListMessage() {
		setLoadingState(LOADINGBACK);
		// The list is cleared so a repeated message replaces the entries instead of appending to
		// them.
		npcFunctionList.removeAllElements();
		String saySomthing = repleaseName(readBuffer.getString());
		GNPC npc=(GNPC)scene.npcs.get(String.valueOf(scene.choicedSpriteId));
		if (npc!=null) {
			npcFunctionMenu= new String[]{npc.name,saySomthing};
		}
		else {
			npcFunctionMenu= new String[]{"",saySomthing};
		}
		int leng = 0;
		// The four quest groups always arrive in this order. Each sets the flag that later picks
		// the action: -4 accept, -100 intro, -2 finished talk, -1 unfinished talk.
		for (byte k=0 ; k < 4;k++) {
			byte size = readBuffer.getByte();
			leng+=size;
			if (size>0) {				
				for (byte i = 0;i < size;i++) {
					NpcQuest temp  = new NpcQuest();
					if (k == 0) {//可以接任务列表
						temp.flag = -4;
					} else if (k == 1) {//npc介绍
						temp.flag = -100;
					} else if (k == 2){//npc任务完成对话			
						temp.flag = -2;
						
					} else if (k == 3) {//npc任务未完成对话
						temp.flag = -1;
					}
					
					temp.titleColor = readBuffer.getByte();
					temp.id = readBuffer.getInt();
					temp.name = readBuffer.getString();
					
					// Only the accept, finished and unfinished groups carry the main-quest byte.
					// The intro group has none, and reading it there would misalign the stream.
					if (k==3||k==0||k==2) {
						temp.ZhuXian = readBuffer.getByte();//0是主线任务						
						if (temp.ZhuXian == 0) {
							temp.name+="["+QuestConstants.QUEST_ITEM_NAMES[0]+"]";
						}
					}
									
					npcFunctionList.addElement(temp);
				}
			}
			
		}
	
		int leng2=0;
		byte flaslistSize = readBuffer.getByte();
		for (byte i = 0;i < flaslistSize;i++) {
			NpcQuest temp  = new NpcQuest();
			temp.flagId=readBuffer.getByte();
			temp.flag = (short)readBuffer.getShort();
		
			temp.name = readBuffer.getString();
			// An empty name falls back to the default name for that flag.
			if (temp.name.equals("")) {
				temp.name = CommonConstants.NPC_FUNCTION_NAMES[temp.flag];
			}
			// Entries with flag -1 are still read so the stream stays aligned, but they are
			// neither listed nor counted.
			if(temp.flag!=-1){
				npcFunctionList.addElement(temp);
				leng2++;
			}
		}
		
		int rr = npcFunctionList.size();
		
		// Opens the entry directly only when it came from the list and there is exactly one quest
		// entry and no function entry. Otherwise state 10 closes an empty dialog and 17 shows the
		// menu.
		if (leng == 1 && leng2 == 0&&NpcMissionComeInFromList) {//只有一个任务条目时直接打开
			NpcQuest npcQ = (NpcQuest)npcFunctionList.elementAt(0);
			if (npcQ.flag == -100) {
				sendNpcTalkDetailMessage(choicedFunctionNPCId,npcQ.id);
				selectMissionPosInList =0;
			} else if (npcQ.flag == -3 || npcQ.flag == -4) {//接任务
				sendGetNpcMissionDesMessage(choicedFunctionNPCId,npcQ.id);
				selectMissionId = npcQ.id;
				selectMissionPosInList =0;
			} else {
				setState((byte) 17);
			}
		} else {
			if (leng <= 0 && leng2 <= 0) {//npc对话空则直接关
				setState((byte) 10);
			} else {
				setState((byte) 17);
			}
		}
		int rr2 = leng + leng2;

	}
	
	
	public byte curruntMissionType;//当前任务的类型
	public RoleQuest curQuest;
	public String[][] renWuMessageOfNpc;
	public byte index;
	public String renWuName;

	
	
	
	//处理npc任务的描述
	private void processNpcMissionDesMessage() {
		if (!screen.isWeiJieRenWu) {
			loadTypeMessageCommand = 118;
		} else {
			loadTypeMessageCommand = 126;
		}
		// The text is paged five lines per page.
		int lineOf = 5;
		setLoadingState(LOADINGBACK);		
		getOrGiveMission = readBuffer.getByte();
		// -1 returns before anything else is read, so isWeiJieRenWu is not reset at the end on
		// this path.
		if (getOrGiveMission==-1) {//没有可以提交和接受的任务
			return;
		}
		titleColor = readBuffer.getByte();
		if (getOrGiveMission != 3) {
			selectMissionId = readBuffer.getInt();
			renWuName = readBuffer.getString();
			short missionTime = readBuffer.getShort();
			renWuName+="[";
			curruntMissionType = readBuffer.getByte();				
			renWuName+=QuestConstants.QUEST_ITEM_NAMES[curruntMissionType]+"]";			
			String des = repleaseName(readBuffer.getString());
			tagStr= new TagString(des,16777215,(short)(Defaults.UI_W-30));			
			String[] temp = FontUtils.splitStringOneScreen(des,Defaults.UI_W-30);		
			byte size1 = readBuffer.getByte();			
			String[][] finish1=null;
			int length1 = 0;
			if (size1>0) {
				finish1 = new String[size1][];
				accpetCondition = "需要消耗：";
				for (byte i=0;i<size1;i++) {
					String te = readBuffer.getString();		
					accpetCondition+=" "+te;
					finish1[i] = FontUtils.splitStringOneScreen(te,Defaults.UI_W-20);
					length1+=finish1[i].length;
				}
				// The extra line holds the "接受条件：" heading written below.
				length1+=1;		
			}
			else {
				accpetCondition = null;
			}
			byte size = readBuffer.getByte();
			int length=0;
			String[][] finish=null;
			if (size>0) {
				finish = new String[size][];			
				for (byte i=0;i<size;i++) {
					String msg = readBuffer.getString();
					short totalNeed = readBuffer.getShort();
					short alreadyNum = readBuffer.getShort();
					String danwei = readBuffer.getString();
					finish[i] = FontUtils.splitStringOneScreen(msg+"  "+(totalNeed==0?"":alreadyNum+"/"+totalNeed+" "+danwei),Defaults.UI_W-20);					
					length+=finish[i].length;
				}
				length+=1;
			}
			
			
			// Pages are ceil(leng / 5), with at least one. For example, 12 lines make 3 pages, and
			// the last page has 2 lines and 3 empty strings.
			int leng = temp.length + length+length1;
			int row = 0;
			int count = 0;
			if (leng <= lineOf) {
				renWuMessageOfNpc = new String[1][lineOf];
			} else {
				if (leng % lineOf == 0) {
					renWuMessageOfNpc = new String[leng/lineOf][lineOf];
				} else {
					renWuMessageOfNpc = new String[ leng / lineOf + 1][lineOf];
				}
			}
			// Every cell starts as "" so unused slots on the last page are empty rather than null.
			for (int i = 0;i < renWuMessageOfNpc.length;i++) {
				for (int j = 0;j < renWuMessageOfNpc[i].length;j++) {
					renWuMessageOfNpc[i][j] = "";
				}
			}
			// count is the running line number. The row advances each time count reaches a
			// multiple of five, and later sections continue from the same count.
			for (int i = 0;i < temp.length;i++) {
				if (count > 0) {
					if (count % lineOf == 0) {
						row++;
					}
				}
				renWuMessageOfNpc[row][count % lineOf] = temp[i];
				count++;
			}
			if (length1>0) {
				if (count > 0) {
					if (count % lineOf == 0) {
						row++;
					}
				}
				renWuMessageOfNpc[row][count % lineOf] = "接受条件：";
				count++;
	
				for (int i=0;i<finish1.length;i++) {
					for (int j=0;j<finish1[i].length;j++) {
						if (count > 0) {
							if (count % lineOf == 0) {
								row++;
							}
						}
						renWuMessageOfNpc[row][count % lineOf] = finish1[i][j];
						count++;
					}
				}		
			
			}			
			
			
			if (size>0) {
				if (count > 0) {
					if (count % lineOf == 0) {
						row++;
					}
				}
				renWuMessageOfNpc[row][count % lineOf] = "完成条件：";
				count++;
	
				for (int i=0;i<finish.length;i++) {
					for (int j=0;j<finish[i].length;j++) {
						if (count > 0) {
							if (count % lineOf == 0) {
								row++;
							}
						}
						renWuMessageOfNpc[row][count % lineOf] = finish[i][j];
						count++;
					}
				}				
			}
			getRewardData();
			int flag = -1111;	
		    // Maps the reply type to the dialog flag: 0 accept, 1 and 2 submit, 4 gives 111, 5
		    // intro. Any other value keeps -1111.
		    if (getOrGiveMission == 0) {
				flag = -4;
			} else if (getOrGiveMission == 2 || getOrGiveMission == 1) {
				flag = -2;
			} else if (getOrGiveMission == 4){
				flag = 111;						
			} else if (getOrGiveMission == 5){
				flag = -100;
			}
		    // Opening from the unaccepted list forces -1111 and clears that marker after one use.
		    if (screen.fromWeiJieList) {
		    	screen.setXiangQingProperty(renWuName,-1111);
		    	screen.fromWeiJieList = false;
		    }
		    else {
		    	screen.setXiangQingProperty(renWuName,flag);		    	
		    }
			screen.initXiangQing(des);			

		} else {
			String des = repleaseName(readBuffer.getString());			
			int id = readBuffer.getInt();
			String s = String.valueOf(id);
			String ns = repleaseName(readBuffer.getString());//任务提交或接受提示
		
			// Type 3 builds the text from the locally held quest, keyed by its id as a string. If
			// it is absent, only the error state is set and renWuName keeps its earlier value.
			RoleQuest quest = (RoleQuest) roleQuestList.questList.get(s);
			curQuest = quest;
			if (quest != null) {
				renWuName = quest.name;
				renWuName += ("[" + QuestConstants.QUEST_ITEM_NAMES[quest.type]+(quest.normalType?"日":"") + "]");

				tagStr = new TagString(des,16777215,(short)(Defaults.UI_W-30));
				String[] temp = FontUtils.splitStringOneScreen(des,Defaults.UI_W-30);				
				int length = 0;
				String[][] finish=null;
				if (quest.finishConditionName != null) {
					finish = new String[quest.finishConditionName.length][];
					for (byte i = 0;i < quest.finishConditionName.length;i++) {
						finish[i] = FontUtils.splitStringOneScreen(quest.finishConditionName[i]+" "+(quest.finishedTotalNum[i]==0?"":quest.allreadyFinishNum[i]+"/"+quest.finishedTotalNum[i]+" "+quest.finishConditionDanwei[i]),Defaults.UI_W-20);					
						length+=finish[i].length;	
					}
					length+=1;
				}
				
				int leng = temp.length + length;
				int row = 0;
				int count = 0;
				if (leng <= lineOf) {
					renWuMessageOfNpc = new String[1][lineOf];
				} else {
					if (leng % lineOf == 0) {
						renWuMessageOfNpc = new String[leng/lineOf][lineOf];
					} else {
						renWuMessageOfNpc = new String[leng / lineOf + 1][lineOf];
					}
				}
				for (int i = 0;i < renWuMessageOfNpc.length;i++) {
					for (int j = 0;j < renWuMessageOfNpc[i].length;j++) {
						renWuMessageOfNpc[i][j] = "";
					}
				}
				for (int i = 0;i < temp.length;i++) {
					if (count > 0) {
						if (count % lineOf == 0) {
							row++;
						}
					}
					renWuMessageOfNpc[row][count % lineOf] = temp[i];
					count++;
				}
				if (quest.finishConditionName!=null) {
					if (quest.finishConditionName.length>0) {
						if (count > 0) {
							if (count % lineOf == 0) {
								row++;
							}
						}
						renWuMessageOfNpc[row][count % lineOf] = "完成条件：";
						count++;
					}					
					for (int i=0;i<finish.length;i++) {
						for (byte j=0;j<finish[i].length;j++) {
							if (count > 0) {
								if (count % lineOf == 0) {
									row++;
								}
							}
							renWuMessageOfNpc[row][count % lineOf] = finish[i][j];
							count++;
						}
					}
				}
				
			}
			else {
				loadBackState=BackStateErr;
			}		
			getRewardData();
			screen.setXiangQingProperty(renWuName, -1);
			screen.initXiangQing(des);
		}
		screen.isWeiJieRenWu = false;
	}

	
}
