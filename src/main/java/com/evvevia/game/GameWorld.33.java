package com.evvevia.game;

import com.evvevia.net.IoBuffer;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds scene, quest-list, NPC-list and on-screen message state for the game screen. Most arrays
 * are parallel and share one index.
 */
public class GameWorld {

	public byte gameScreenPreState;
	public byte gameScreenState;
	private byte chatIndex;
	public IoBuffer readBuffer;
	public int sceneLoadingProgress;
	public String sceneLoadingInfo;

	public int tickCounter;
	public boolean isSecondLimitedTask;
	public boolean haveLimitedTask;
	public int minLimitedTaskId;
	public long minLimitedTaskStartTime;
	public long minLimitedTaskOverTime;

	Vector npcListInScene;

	public int[] NpcListId;
	public int[] weiJieQuestId;
	public String[] NpcListNameInMap;
	public short[][] NpcListXYInMap;
	public byte [] NpcListFlag;
	public String[] NpcListFunctionName;

	public int[] instanceListId;
	public String[] instanceListName;
	public byte[] instanceOrFight;
	public String[] instanceListAlert;

	public String[] alertMsg;
	public int alertMsgColor;
	public boolean msgFlag;
	public int tickTime;
	public Vector alertMessage;
	public String[] tempMsg;
	public byte tempMsgShowTick;

	public boolean UpStringFlag;
	public int UpStringTickTime;
	public String upString;
	public Vector UpString;

	private byte chatTypeOnChatView;
	public byte[] everyMissionTypeNum;
	public boolean[] everyTypeOverMission;

	public RoleQuestList roleQuestList;
	RoleQuestList roleWeiJieQuestList;
	byte[] roleQuestTypeDailyNum;

	public GameScreen screen;

	public RoleLogin rolelogin;

	/**
	 * One NPC entry from the scene lead-list message.
	 */
	class NpcList{
		byte NpcListFlag;
		int NpcListId;
		String NpcListNameInMap;
		short NpcListXInMap;
		short NpcListYInMap;
		String NpcListFunctionName;
	}
	
	/**
	 * Buckets quests as 0 for the listed types, 1 for type 0 and 2 for all others. Rows are
	 * ordered bucket 0, then 1, then 2, each by ascending level. Each row holds title, description
	 * with "$#" line breaks, state name and id. Returns null when there are no quests.
	 */
	public String[][] refreshMession(){
		String[][] temp = null;

		byte i;
		// The counters and finished flags are reset first so an empty list leaves them at zero and
		// false.
		for(i = 0; i < 3; i++){
			everyTypeOverMission[i] = false;
			everyMissionTypeNum[i] = 0;
		}

		byte leng = (byte)roleQuestList.questList.size();
		Vector[] num = new Vector[3];
		for(byte k = 0; k < 3;k++){
			num[k] = new Vector();
		}
		if(leng > 0){
			Enumeration enu = roleQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				int[] id = new int[]{quest.level,quest.id};
				if(quest.type == 0){
					num[1].addElement(id);
					if(quest.state == 1)
						everyTypeOverMission[1] = true;
				}
				else{
					// Here types 2 to 7 go to bucket 0. The other two refresh methods send only 5
					// and 7 there.
					if(quest.type == 5||quest.type == 7||
							quest.type == 2||quest.type == 3||quest.type == 4||quest.type == 6){
						num[0].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[0] = true;
					}
					else{
						num[2].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[2] = true;
					}
				}
			}

			for(i = 0; i < 3; i++){
				everyMissionTypeNum[i] = (byte)num[i].size();
			}

			Vector tempV = new Vector();
			for(i = 0;i < 3; i++){
				int temp0;
				int temp1;
				int k,j;
				int size = num[i].size();
				int[][] sorted = new int[size][2];
				for(k=0; k<size; k++){
					sorted[k] = (int[])num[i].elementAt(k);
				}
				// insertion sort by quest level
				for(j=1; j<size; j ++) {
					temp0 = sorted[j][0];
					temp1= sorted[j][1];
					k = j;
					// The strict greater-than keeps quests of equal level in enumeration order.
					while(sorted[k - 1][0] > temp0) {
						sorted[k][0] = sorted[k - 1][0];
						sorted[k][1] = sorted[k - 1][1];
						k --;
						if(k <= 0) {
							break;
						}
					}
					sorted[k][0] = temp0;
					sorted[k][1] = temp1;
				}
				for(j = 0;j < num[i].size();j++){
					// The quest list is keyed by the decimal string of the quest id.
					RoleQuest tempQuest = (RoleQuest)roleQuestList.questList.get(String.valueOf(sorted[j][1]));
					tempV.addElement(tempQuest);
				}
			}
			
			temp = new String[roleQuestList.questList.size()][4];
			int size=roleQuestList.questList.size();
			if(size > 0){
				for(int k = 0; k < tempV.size(); k++){
					quest = (RoleQuest) tempV.elementAt(k);
					temp[k][0] = "[" + quest.level + "]"+ quest.name
					+ "["+QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType?"日":"")+ "]";	
					if(!quest.normalType){
						temp[k][1] = quest.intro;
					}else{
						temp[k][1] = quest.intro + "每日任务数量："
							+ roleQuestTypeDailyNum[0] + "/" + roleQuestTypeDailyNum[1];
					}
					if(quest.finishConditionName != null){
						temp[k][1] += "$#完成条件：";
						for (byte j = 0; j < quest.finishConditionName.length; j++)
							temp[k][1] += "$#" + quest.finishConditionName[j] + " "
									+ (quest.finishedTotalNum[j] == 0 ? ""
											: quest.allreadyFinishNum[j]
													+ "/" + quest.finishedTotalNum[j] + " "
													+ quest.finishConditionDanwei[j]);
					}
					if(quest.typeTime&&quest.state==0)temp[k][1] += "$#剩余时间："+quest.getTime(tickCounter);
					temp[k][2] = QuestConstants.QUEST_STATE_NAME[quest.state];
					temp[k][3] = String.valueOf(quest.id);
				}
				return temp;
			}
		}
		return temp;
	}
	
	/**
	 * Builds the same row layout from roleWeiJieQuestList.
	 */
	public String[][] refreshWeiJieMession(){
		String[][] temp = null;
		byte i;
		for(i = 0; i < 3; i++){
			everyTypeOverMission[i] = false;
			everyMissionTypeNum[i] = 0;
		}

		byte leng = (byte)roleWeiJieQuestList.questList.size();
		Vector[] num = new Vector[3];
		for(byte k = 0; k < 3;k++){
			num[k] = new Vector();
		}
		if(leng > 0){
			Enumeration enu = roleWeiJieQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				int[] id = new int[]{quest.level,quest.id};
				if(quest.type == 0){
					num[1].addElement(id);
					if(quest.state == 1)
						everyTypeOverMission[1] = true;
				}
				else{
					if(quest.type == 5||quest.type == 7){
						num[0].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[0] = true;
					}
					else{
						num[2].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[2] = true;
					}
				}
			}

			for(i = 0; i < 3; i++){
				everyMissionTypeNum[i] = (byte)num[i].size();
			}

			Vector tempV = new Vector();
			// Rows follow the order of weiJieQuestId, not level. Every id listed there must be in
			// the quest list, and the array must hold at least as many ids as the list has
			// entries.
			for(i = 0; i < weiJieQuestId.length; i++){
						String id = String.valueOf(weiJieQuestId[i]);
						RoleQuest tempQuest = (RoleQuest)roleWeiJieQuestList.questList.get(id);
						tempV.addElement(tempQuest);
			}
			
			temp = new String[roleWeiJieQuestList.questList.size()][4];
			int size=roleWeiJieQuestList.questList.size();
			for(int k = 0; k < roleWeiJieQuestList.questList.size(); k++){
					quest = (RoleQuest) tempV.elementAt(k);
					temp[k][0] = "[" + quest.level + "]"+ quest.name
					+ "["+QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType?"日":"")+ "]";	
					if(!quest.normalType){
						temp[k][1] = quest.intro;
					}else{
						temp[k][1] = quest.intro + "每日任务数量："
							+ roleQuestTypeDailyNum[0] + "/" + roleQuestTypeDailyNum[1];
					}
					if(quest.finishConditionName != null){
						temp[k][1] += "$#完成条件："; 
						for (byte j = 0; j < quest.finishConditionName.length; j++)
							temp[k][1] += "$#" + quest.finishConditionName[j] + " "
									+ (quest.finishedTotalNum[j] == 0 ? ""
											: quest.allreadyFinishNum[j]
													+ "/" + quest.finishedTotalNum[j] + " "
													+ quest.finishConditionDanwei[j]);
					}
					if(quest.typeTime&&quest.state==0)temp[k][1] += "$#剩余时间："+quest.getTime(tickCounter);
					temp[k][2] = QuestConstants.QUEST_STATE_NAME[quest.state];
					temp[k][3] = String.valueOf(quest.id);
				}
				return temp;
			}
		return temp;
	}
	
	/**
	 * Returns only the rows of bucket index, which must be 0 to 2, sorted by level, or null when
	 * that bucket is empty. The counters for all three buckets are still refreshed.
	 */
	public String[][] refreshMession(int index){
		String[][] temp = null;
		byte i;
		for(i = 0; i < 3; i++){
			everyTypeOverMission[i] = false;
			everyMissionTypeNum[i] = 0;
		}

		byte leng = (byte)roleQuestList.questList.size();
		Vector[] num = new Vector[3];
		for(byte k = 0; k < 3;k++){
			num[k] = new Vector();
		}
		if(leng > 0){
			Enumeration enu = roleQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				int[] id = new int[]{quest.level,quest.id};
				if(quest.type == 0){
					num[1].addElement(id);
					if(quest.state == 1)
						everyTypeOverMission[1] = true;
				}
				else{
					if(quest.type == 5||quest.type == 7){
						num[0].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[0] = true;
					}
					else{
						num[2].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[2] = true;
					}
				}
			}

			for(i = 0;i < 3; i++){
				everyMissionTypeNum[i] = (byte)num[i].size();
			}

			int temp0;
			int temp1;
			int j;
			int size = num[index].size();
			int[][] sorted = new int[size][2];
			for(i = 0; i < size; i++){
				sorted[i] = (int[])num[index].elementAt(i);
			}
			// insertion sort by quest level
			for(j = 1; j < size; j++) {
				temp0 = sorted[j][0];
				temp1= sorted[j][1];
				int k = j;
				while(sorted[k - 1][0] > temp0) {
					sorted[k][0] = sorted[k - 1][0];
					sorted[k][1] = sorted[k - 1][1];
					k --;
					if(k <= 0) {
						break;
					}
				}
				sorted[k][0] = temp0;
				sorted[k][1] = temp1;
			}
			
			if(size > 0){
				temp = new String[size][4];
				for(i = 0; i < size; i++){
					quest = (RoleQuest)roleQuestList.questList.get(String.valueOf(sorted[i][1]));
					temp[i][0] = "[" + quest.level + "]"+ quest.name
					+ "["+QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType?"日":"")+ "]";	
					if(!quest.normalType){
						temp[i][1] = quest.intro;
					}else{
						temp[i][1] = quest.intro + "每日任务数量："
							+ roleQuestTypeDailyNum[0] + "/" + roleQuestTypeDailyNum[1];
					}
					if(quest.finishConditionName != null){
						temp[i][1] += "$#完成条件："; 
						for (j = 0; j < quest.finishConditionName.length; j++)
							temp[i][1] += "$#" + quest.finishConditionName[j] + " "
									+ (quest.finishedTotalNum[j] == 0 ? ""
											: quest.allreadyFinishNum[j]
													+ "/" + quest.finishedTotalNum[j] + " "
													+ quest.finishConditionDanwei[j]);
					}
					if(quest.typeTime&&quest.state==0)temp[i][1] += "$#剩余时间："+quest.getTime(tickCounter);
					temp[i][2] = QuestConstants.QUEST_STATE_NAME[quest.state];
					temp[i][3] = String.valueOf(quest.id);
				}
				return temp;
			}
		}
		return temp;
	}
	public String[] refreshMessionNpcList(int index,String id){
		RoleQuest quest = (RoleQuest)roleQuestList.questList.get(id);
		if(quest != null){
				return quest.npcName;
		}
		return null;
	}
	
	/**
	 * Picks the timed quest in state 0 with the smallest positive remaining time. Returns 0 and
	 * resets the tracking fields, with id -1, when there is none.
	 */
	public long rushMinLimitedTaskTime(){		
		long time = 0;
		int minLimitedTaskId = 0; 
		byte size = (byte)roleQuestList.questList.size();
		if(size > 0){
			Enumeration enu = roleQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				if(isEffectiveQuest(quest)){
					long temp = quest.getLastTime(Utils.getTime());
					if(temp > 0){
						if(time <= 0){
							time = temp;
							minLimitedTaskId = quest.id;
						}
						else if(temp < time){
							time = temp;
							minLimitedTaskId = quest.id;
						}
					}
				}
				
			}
		}
		
		if(time > 0){
			this.isSecondLimitedTask = this.haveLimitedTask && minLimitedTaskId != this.minLimitedTaskId;
			this.haveLimitedTask = true;
			this.minLimitedTaskStartTime = Utils.getTime();
			// This is an absolute deadline in Utils.getTime units. For example, a start of 10000
			// plus 3000 remaining gives 13000.
			this.minLimitedTaskOverTime = (this.minLimitedTaskStartTime + time);
			this.minLimitedTaskId = minLimitedTaskId;
		}else{
			this.isSecondLimitedTask = false;
			this.haveLimitedTask = false;
			this.minLimitedTaskStartTime = 0;
			this.minLimitedTaskOverTime = 0;
			this.minLimitedTaskId = -1;
		}
		return time;
	}
	private boolean isEffectiveQuest(RoleQuest quest){
		return null != quest && quest.typeTime && quest.state != 3 && quest.state == 0;
	}
	public void setChatState(byte type,byte chatIndex) {
		this.chatTypeOnChatView =type;
		this.chatIndex=chatIndex;
		
	}
	/**
	 * States 16 and 21 drop the login data and restart the loading progress text.
	 */
	public void setState(byte state) {
		if (state == 16||state==21){
			rolelogin = null;
			sceneLoadingProgress = 0;
			sceneLoadingInfo = "装载场景...";
			
		}
		
		// The previous state is saved before it is overwritten.
		gameScreenPreState = gameScreenState;
		gameScreenState = state;
	}
	
	/**
	 * Reads a flag byte. Flag 0 appends entries, each laid out as int id, string name, short x,
	 * short y and a flag block. Flag 1 removes entries by id, only the first match for each id.
	 */
	private void processNpcLeadListInSceneMessage(){
		byte falg = readBuffer.getByte();
		if(falg == 0){
			byte leng = readBuffer.getByte();
			// A count of zero or less reads nothing more.
			if(leng > 0){
				for(byte i = 0; i < leng; i++){
					NpcList tempL = new NpcList();
					tempL.NpcListId = readBuffer.getInt();
					tempL.NpcListNameInMap = readBuffer.getString();
					tempL.NpcListXInMap = readBuffer.getShort();
					tempL.NpcListYInMap = readBuffer.getShort();
					tempL.NpcListFlag = -1;
					tempL.NpcListFunctionName = "";
					byte[] temp = ReadNpcFlagFuction();
					if(temp != null){
						for(byte j = 0; j < temp.length; j++){
							if(temp[j] > 5 && temp[j] < 40){
								// Labels are prepended, so later codes appear first in the name.
								// Codes 5 and below and code 40 add no label.
								tempL.NpcListFunctionName = "[" + CommonConstants.NPC_FLAG_NAMES[temp[j]] + "]"
										+ tempL.NpcListFunctionName;
							}
							else if(temp[j] == 40){
								tempL.NpcListFlag = 5;
							}
							else if(temp[j] > 40){tempL.NpcListFunctionName = "["+CommonConstants.NPC_FLAG_NAMES[temp[j]]+"]"
								+tempL.NpcListFunctionName;}
						}
						// This runs after the loop, so a first code of 4 or less overrides the 5
						// set for code 40. For example, codes {2, 40} leave the flag at 2.
						if ((temp[0] <= 4))
							tempL.NpcListFlag = temp[0];
					}
					npcListInScene.addElement(tempL);
				}
			}
		}
		else if(falg == 1){
			byte leng = readBuffer.getByte();
			if(leng > 0){
				for(byte i = 0; i < leng; i++){
					int id = readBuffer.getInt();
					for(byte j = 0; j < npcListInScene.size(); j++){
						NpcList temp = (NpcList)npcListInScene.elementAt(j);
						if(temp.NpcListId == id){
							npcListInScene.removeElementAt(j);
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Rebuilds the parallel NPC arrays from npcListInScene. They stay null when the scene list is
	 * empty.
	 */
	public void refreshNpcList(){
		clearNpcList();
		int leng = npcListInScene.size();
		if(leng > 0){
			NpcListNameInMap = new String[leng];
			NpcListXYInMap = new short[leng][2];
			NpcListId = new int[leng];
			this.NpcListFlag=new byte[leng];
			NpcListFunctionName=new String[leng];
			for(int i=0;i<leng;i++){
				NpcList temp = (NpcList)npcListInScene.elementAt(i);
				this.NpcListId[i] = temp.NpcListId;
				NpcListNameInMap[i] = temp.NpcListNameInMap;
				NpcListXYInMap[i][0] = temp.NpcListXInMap;
				NpcListXYInMap[i][1] = temp.NpcListYInMap;
				NpcListFlag[i]=temp.NpcListFlag;
				NpcListFunctionName[i]=temp.NpcListFunctionName;
			}
		}
	}

	public void clearNpcList() {
		NpcListId = null;
		NpcListNameInMap = null;
		NpcListXYInMap = null;
		NpcListFlag=null;
		NpcListFunctionName=null;
	}
	public void clearInstanceList() {
		instanceListId = null;
		instanceListName=null;
		instanceOrFight=null;
	    instanceListAlert=null;
	}
	
	/**
	 * Messages are queued. When nothing is showing, the queue head, not necessarily the new
	 * message, becomes current.
	 */
	public void addmsgs(AlertMessage message){
		alertMessage.addElement(message);
		if(!msgFlag){
			if(alertMessage.size()>0){
				AlertMessage temp = (AlertMessage)alertMessage.elementAt(0);
				// tempMsg and alertMsg share one array, so setmsg can detect a repeat.
				tempMsg = alertMsg = temp.message;
				alertMsgColor = temp.color;
			}
			msgFlag = true;
			tickTime = 0;
		}
	}
	public void addmsg(String message,int color){		
		AlertMessage temp = new AlertMessage();
		// The text is split into lines that fit alertMsgWid.
		temp.message=FontUtils.splitStringOneScreen(message, screen.alertMsgWid);
		temp.color = color;
		alertMessage.addElement(temp);
		if(!msgFlag){
			if(alertMessage.size()>0){
				AlertMessage temp0 = (AlertMessage)alertMessage.elementAt(0);
				tempMsg = alertMsg = temp0.message;
				alertMsgColor = temp0.color;
			}
			msgFlag = true;
			tickTime = 0;
		}
	}
	public void addmsg(String message){
		// An empty string is ignored. Color 0 is used.
		if(!"".equals(message)){
			AlertMessage temp = new AlertMessage();
			temp.message=FontUtils.splitStringOneScreen(message, screen.alertMsgWid);
			temp.color=0;
			alertMessage.addElement(temp);
			if(!msgFlag){
				if(alertMessage.size()>0){
					AlertMessage temp0 = (AlertMessage)alertMessage.elementAt(0);
					tempMsg = alertMsg = temp0.message;
					alertMsgColor = temp0.color;
				}
				msgFlag = true;
				tickTime = 0;
			}
		}
	}
      public void setmsg(AlertMessage message){
		alertMsg = message.message;
		alertMsgColor = message.color;
		msgFlag = true;
		tickTime = 0;
		if(tempMsg != null){
			// Arrays use identity equals, so the count rises only when the same message array is
			// shown again, not an equal copy.
			if(message.message.equals(tempMsg)){
				tempMsgShowTick ++;
			}
			else{
				tempMsgShowTick = 0;
				tempMsg = message.message;
			}
		}
	
	}
     
    public void addUpString(String alert){
    	// Null or empty alerts are ignored. The alert is shown at once only when none is showing,
    	// otherwise it waits in the queue.
    	if(alert != null && !alert.equals("")){
			UpString.addElement(alert);
			if(!UpStringFlag){
				popuUpString();
				
			}
		}
    }

	/**
	 * Takes the queue head as the current alert and restarts its tick count.
	 */
	public void popuUpString() {
		
		if(UpString.size()>0){
			upString = (String)UpString.elementAt(0);
			UpString.removeElementAt(0);
			UpStringFlag = true;
			UpStringTickTime = 0;
			
		}
	}

	public void addUpString(String alert,int maxUpStringCount,boolean defaultAutoSetUpStringMaxTick) {
		if(alert != null && !alert.equals("")){
			// A negative cap means unlimited. Reaching the cap clears the whole queue rather than
			// trimming it. For example, with cap 3 and 3 queued, all are dropped before the new
			// alert.
			if(maxUpStringCount >= 0 && UpString.size() >= maxUpStringCount){
				UpString.removeAllElements();
			}
			addUpString(alert);
			if(defaultAutoSetUpStringMaxTick){
				autoSetUpStringMaxTick();
			}
		}
	}
}
