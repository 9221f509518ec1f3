package com.evvevia.game;

import com.evvevia.findway.AutoWalkManager;
import com.evvevia.gl.GLClip;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.UI_List;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//###################### 游戏主体 ##############################
public class GameWorld{
     public static byte NOLOADING = 0;
     public static byte ONLOADING = 1;
     public static byte LOADINGBACK = 2;
     
     public static int loadTypeMessageCommand = 0;
     
     public GameScreen screen;
     public GScene scene;

     public TcpNetwork network;
     public IoBuffer sendBuffer;
     public IoBuffer readBuffer;
     public    int      tickCounter;
     public String  content;
     
     public GUser user;
     public Vector  roleBufOn;
     private byte    chatIndex;
     private byte    chatTypeOnChatView;//当前聊天窗口正显示的频道
     private ChatMessage  recvChatMessage;
     public    Hashtable   iconHash;
     
     public Vector curruntChat;
     public int    showStartTick;
     public Vector[] scrossMessage;
     //-----------------------------------------------------------------
     public String[] playerListName;
  	 public short[] playerListGrade;
  	 public byte[]  playerListJob;
  	 public byte[]  playerListRelation;
  	 public int[]   playerListIntID;
  	 
  	 public String  wuXingShuZhi;
  	 byte    wuXingAdd; 
  	 
  	 public String[][]  RolePropertyAddedName;
  	 public String[][]  RolePropertyAddedValue;
  	 public byte[][]    RolePropertyAddedType;
  	 public int[][]    RolePropertyAddedValueColor;
  	 
  	 public String[] atrrbuiteStringRongYuShuZhi;
  	 
  	 public byte returnTypeForJionSence;
  	 public boolean autoAttack;
  	 public boolean ChangeSceneIdSame;
  	 public String SmallWorldId;
  	 public int npcLeadId;
  	 
  	 UI_List tempBuffList;
  	 byte buffListSelectIndex;
  		
	//【服务器】返回执行npc任务也包括（传送、点击等操作）
	private void processNpcLeadMessage()
	{
		setLoadingState(NOLOADING);
		byte NpcLeadType;
		// A status of 0 means success; any other value is a failure code, and only the failure
		// branch may read a trailing string.
		NpcLeadType = readBuffer.getByte();
		boolean isAw =false;
		Log.e("", "=+======================OOOOOOOOOOOOOOOOOOOOO");
		if (NpcLeadType == 0)
		{
			//NPC任务成功操作
			user.clearGuaJi();
			autoAttack=false;
			screen.closeScreenUI(2);
			clearControlAndStep();
			
			//根据返回来的值调取对应内容
			byte type = readBuffer.getByte();
			Log.e("NPCLead", "flag="+type);
			if((type ==0)||(type ==1)||(type ==7)||(type ==9)||(type ==12))
			{
				//清除菜单和Ui
				if(screen.menu != null)
					screen.menu = null;
				if(screen.ui != null)
					screen.ui = null;

				// These types carry a route, which is parsed here. The walk itself starts only at
				// the end, after the rest of the packet has been read.
				isAw = AutoWalkManager.setWay(readBuffer);
			}
			else if (type == 2)//更新金钱
				user.money = readBuffer.getLong();
			else if (type == 3)//释放小地图数据
			{
				GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, SmallWorldId);
			}else if((type == 8)||(type == 10))
			{
				// Types 8 and 10 switch to state 40 only when the target scene differs from the
				// current one.
				if(!ChangeSceneIdSame){
					returnTypeForJionSence = 0;
					setState((byte) 40);
				}
			}
			screen.closeScreenUI(39);

			if(!screen.isTransfer)
				sendROLEHORSE_JOIN_BATTLE_MANAGE((byte) 2,-1,(byte) 0);

			// The lead id follows every success type's own payload, so each type branch must
			// consume exactly its fields before this read.
			npcLeadId = readBuffer.getInt();

			// Starting last means the menus are cleared and the packet is fully read before
			// walking begins.
			if(isAw){
				AutoWalkManager.startAutoWalk();
			}
		}
		else
		{
			//NPC任务失败操作
			if (NpcLeadType == -1)
				addmsg("非法请求!");
			else if (NpcLeadType == -2)
				addmsg("没有传输石!");
			else if (NpcLeadType == -3)
				addmsg("没有足够金钱!");
			else if (NpcLeadType == -4)
				addmsg("等级不够!");
			else if (NpcLeadType == -5)
				addmsg("不同国家不能传送!");
			else if (NpcLeadType == -6)
				addmsg("条件不满足限制进入!");
			else
				addmsg(readBuffer.getString());
		}
	}
	// 把场景中除自己以外的玩家的ID，名字，等级，职业存放到数组里
	public void refreshRoleListInSceneMessage()
	{
		clearPlayerList();
		// This count assumes the local user is in scene.users, so one slot is left out for it.
		int userSize = scene.users.size()-1;
		Enumeration iter = scene.users.elements();
		if (userSize > 0)
		{
			playerListName = new String[userSize];
			playerListGrade = new short[userSize];
			playerListJob = new byte[userSize];
			playerListRelation = new byte[userSize];
			playerListIntID = new int[userSize];
			for (byte i = 0; i < userSize; i++)
			{
				GUser temp = (GUser) iter.nextElement();
				// The local user is skipped by taking the next element, so each index still gets
				// another player.
				if(temp == user)
					temp = (GUser) iter.nextElement();
				playerListIntID[i] = temp.intId;
				playerListName[i] = temp.name;
				playerListGrade[i] = temp.grade;
				playerListJob[i] = temp.job;
			}
		}
	}
  	
  private void processRolePropertyMessage() 
  {
	setLoadingState(LOADINGBACK);
	readUserAtrrbuiteList(user);	

	user.unbindGoldCoin = readBuffer.getInt(); // 非绑定金币
	user.goldCoin       = readBuffer.getInt(); // 绑定金币
	user.skyMoney       = readBuffer.getInt(); // 仙币
		
	user.shenHao = readBuffer.getString(); // 玩家使用称号
	user.title = readBuffer.getString(); // 帮会称号
	user.bangPaiName = readBuffer.getString(); // 帮派名称
	user.JieYiName   = readBuffer.getString(); // 结义名称
	user.PeiOu       = readBuffer.getString(); // 玩家配偶
		
	// Index 3 is sent as a string, and every other index as an int. The read order must match the
	// server's.
	for(byte i = 0; i < atrrbuiteStringRongYuShuZhi.length; i++)
	{
		if(i == 3)
			atrrbuiteStringRongYuShuZhi[i] = readBuffer.getString();
		else
			atrrbuiteStringRongYuShuZhi[i] = String.valueOf(readBuffer.getInt());
	}
		
	// The buff list is rebuilt from scratch on each property packet.
	roleBufOn.removeAllElements();
	byte size = readBuffer.getByte();
	for(byte i = 0; i < size; i++)
	{
		Buf b = new Buf();
		b.id   = readBuffer.getShort();
		b.num  = readBuffer.getByte();
		b.iconId = readBuffer.getShort();
		b.name = readBuffer.getString();
		b.time = readBuffer.getString();
		b.canRemove = readBuffer.getBoolean();
		roleBufOn.addElement(b);
	}
		
		wuXingShuZhi = readBuffer.getString();
		wuXingAdd = readBuffer.getByte();
		
		byte NeedAddedPageNum = 3;//添加的属性需要把属性分成几个页面
		RolePropertyAddedType = new byte[NeedAddedPageNum][];
		RolePropertyAddedName = new String[NeedAddedPageNum][];
		RolePropertyAddedValue = new String[NeedAddedPageNum][];
	    RolePropertyAddedValueColor = new int[NeedAddedPageNum][];

		for(byte i = 0; i < NeedAddedPageNum; i++)
		  {
			  byte PerSize = readBuffer.getByte();
			  // A page with a count of 0 or less keeps null rows in all four arrays, so readers
			  // must check for null.
			  if(PerSize > 0)
			  {
				  RolePropertyAddedType[i] = new byte[PerSize];
				  RolePropertyAddedName[i] = new String[PerSize];
				  RolePropertyAddedValue[i] = new String[PerSize];
				  RolePropertyAddedValueColor[i] = new int[PerSize];

				  for(byte j = 0; j < PerSize; j++)
				  {
					  RolePropertyAddedType[i][j] = (byte)readBuffer.getByte();
					  RolePropertyAddedName[i][j] = readBuffer.getString();
					  RolePropertyAddedValue[i][j] = readBuffer.getString();
					  RolePropertyAddedValueColor[i][j] = readBuffer.getInt();
				  }
			  }
		  }
		
		// This flags the property reply (command 39) as loaded.
		loadTypeMessageCommand = 39;
 }
  public void ReleaseRolePropertyAdded()
  {
	  RolePropertyAddedType = null;
	  RolePropertyAddedName = null;
	  RolePropertyAddedValue = null;
	  RolePropertyAddedValueColor = null;
  }

  public boolean isHero(GSprite sp)
  {
	  // Ids are compared only for type 3, so a sprite of another type with the same id is not the
	  // hero.
	  return sp.type == 3 && sp.intId == user.intId;
  }
  
  public boolean sendUpdateBuffMessage(short id)
  {
	 // Loading stays on until processUpdateBuffMessage answers.
	 setLoadingState(ONLOADING);
	 sendBuffer.clearSend();
	 sendBuffer.putByte((byte) 0);//类型
	 sendBuffer.putShort(id);//buff ID
	 return network.SendData(347,sendBuffer.toBuffer());
  }

  public void processUpdateBuffMessage()
  {
	 setLoadingState(NOLOADING);
	 byte type = readBuffer.getByte();
	 // Type 1 is success. The entry removed is the one selected in the open buff list; any other
	 // type carries a reason string.
	 if(type == 1)
	 {
		if(tempBuffList != null)
			roleBufOn.removeElementAt(buffListSelectIndex);
	}
	else{
			addmsg(readBuffer.getString());
		}
	}
  
	private void processSpriteBufMessage() 
	{
		byte type = readBuffer.getByte();
		int spriteId = readBuffer.getInt();
		byte spriteType = readBuffer.getByte();
		short bufId = readBuffer.getShort();
			
		short bufIcon;
		byte bufNum;
		byte bufType;
		String bufName;
		RoleSkillEffectData skillEffect;
		
		bufIcon = 0;
		bufNum = 1;
		bufType = 0;
		bufName = null;
		skillEffect = null;
		
		// Types 0 and 3 both add a buff, but only type 0 announces it to the hero. Type 1 carries
		// only the new stack count, and type 2 carries nothing more.
		if(type == 0 || type == 3)
      {
			bufType = readBuffer.getByte();
			bufNum = readBuffer.getByte();
			bufIcon = readBuffer.getShort();
			bufName = readBuffer.getString();
			
			skillEffect = new RoleSkillEffectData();
			skillEffect.initSkillAction((byte)1);
			skillEffect.skillActionId[0] = readBuffer.getByte();
			skillEffect.skillActionObjectDataId[0] = readBuffer.getShort();
			// A data id of -1 means the buff has no effect, and then no effect id follows in the
			// packet.
			if(skillEffect.skillActionObjectDataId[0] != -1)
				skillEffect.skillActionSpecialEffectDataId[0] = readBuffer.getShort();
		}
		else if(type == 1)
			bufNum = readBuffer.getByte();
			
		// The whole payload is read before the sprite lookup, so the buffer stays aligned even if
		// the sprite is unknown.
		GSprite sprite;
		if(spriteType == 3 && spriteId == user.intId)
			sprite = user;
		else
			sprite = scene.getSpriteFromHash(spriteId,spriteType);
			
		if(sprite != null)
		{
			if(type == 2)	// BUF结束
			{
				Buf tempBuf = sprite.getBuf(bufId);
				if(tempBuf != null)
				{
					if(tempBuf.bufSpecialEffect != null)
						sprite.removeSpecialEffect(tempBuf.bufSpecialEffect);
					// Only buffs whose low nibble of type is 1 produce hero messages.
					if((tempBuf.type & 0x0f) == 1 && isHero(sprite))
						addmsg(tempBuf.name + "效果消失");
					sprite.removeBuf(bufId);
				}
			}
			else if(type == 0 || type == 3)	// BUF增加
			{
				Buf tempBuf = new Buf();
				tempBuf.id = bufId;
				tempBuf.type = bufType;
				tempBuf.num = bufNum;
				tempBuf.iconId = bufIcon;
				tempBuf.name = bufName;
				if((bufType & 0x0f) == 1 && type == 0 && isHero(sprite))
					addmsg("获得"+bufName+"效果");
				if(sprite.visible    							// 为确保是实际可见的物件
					&& skillEffect.skillActionObjectDataId[0] != -1 // 没有特效的BUF不加特效
					)
					{
					tempBuf.bufSpecialEffect = sprite.addSpecialEffect(skillEffect.skillActionObjectDataId[0],skillEffect.skillActionSpecialEffectDataId[0],sprite.getNowActionTriggerFrame(0),GSEObject.PLAYTYPE_LOOP,0);
					if(tempBuf.bufSpecialEffect != null)
						tempBuf.bufSpecialEffect.type = 1;
				}
				sprite.addBuf(tempBuf);
			}
			else if(type == 1)	// BUF叠加
			{
				Buf tempBuf = sprite.getBuf(bufId);
				if(tempBuf != null)
				{
					if((tempBuf.type & 0x0f) == 1 && isHero(sprite))
						addmsg(tempBuf.name+"效果增加到"+(bufNum+1)+"层");
					tempBuf.num = bufNum;
				}
			}   
		}
		
		// This runs even when sprite is null, so the fields after the buff data are always
		// consumed.
		readSpriteUpdateProperty(sprite,spriteType);
	}
  
	//根据频道和频道信息来处理不同的聊天信息的临时保存仓库
    public void processChatMessageTo(byte type,ChatMessage recvMessage)
    {
    	//*************处理不同聊天类型的保存和显示方式 *******************
     	processChatMessageSave(type,recvMessage);//存储聊天
     	// Channel 0 is the combined history; it is stored but not shown as a scrolling line.
     	if(type == 0)  
        	return;
     	else if(type == 7){
            // Channel 7 also goes to the bottom alert scroll, with duplicate texts dropped.
            scrossMessage[0].addElement(recvMessage);
      	    functionAddAlertScrossMessage(GameScreen.ALERT_SCROSS_BUTOM,recvMessage.finalMessage);
     	}
        else{
        	//进入到穿越信息集合里
        	putCrossChatInto(recvMessage);
        }	
    }
	public Vector chatVector[];//用来统一临时存储各类型被发送方向的原信息
	public int chatVectorSize[];//各类型聊天信息保存的上限
	
	public boolean[] chatNewMessageFlag;/*用来判定各类型的聊天信息是否有新到的信息，且未浏览*/
    
    public void processChatMessageSave(byte type,ChatMessage recvMessage)
    {
    	 if(type < 0 || type >= chatVector.length || type >= chatVectorSize.length)
    		 return;
    	 // Each channel keeps at most chatVectorSize[type] messages, dropping the oldest first.
    	 if(chatVector[type].size()< chatVectorSize[type])
     		chatVector[type].addElement(recvMessage);
     	else
     	{
     		if(chatTypeOnChatView == type)
     		{
     			chatVector[type].addElement(recvMessage);
     			// On the channel being viewed, old messages are dropped only while the focus index
     			// can move back with them. With chatIndex at 0 the list may grow past its limit.
     			while (chatVector[type].size() > chatVectorSize[type] && chatIndex!= 0 )
     			{
    					chatVector[type].removeElementAt(0);
    					chatIndex -= 1;
    					GameScreen.focusOfDialog = chatIndex;
     			}
     		}
     		else
     		{
         		chatVector[type].addElement(recvMessage);
         		while(chatVector[type].size() > chatVectorSize[type])
             		chatVector[type].removeElementAt(0);	
         	}
     	}
    }
   
    // 穿横越信息集合
 	public Vector AlertScrossMessageV[];//穿越信息
 	//相同的信息不重复添加
 	public void functionAddAlertScrossMessage(byte type,String s)
 	{
 		// This is a linear scan, so an identical string is never added twice to the same alert
 		// list.
 		for(int i=0;i<AlertScrossMessageV[type].size();i++)
 		{
 			String temp = (String)AlertScrossMessageV[type].elementAt(i);
 			if(temp.equals(s))
 				return;
 		}
 		AlertScrossMessageV[type].addElement(s);
 	}
 	
    public boolean PRIVATE_CHAT_NEW_has;//用来标注有无新的私聊
	private void processChatMessage()
	{
		String content;
		// The high nibble is the time display mode, taken only from the first packet that sets it.
		// The low nibble is the channel; for example, 0x23 gives mode 2 and channel 3.
		byte bit = readBuffer.getByte();
		if(ChatMessage.TimeStateInChat == 0)
			ChatMessage.TimeStateInChat = (byte) ((bit & 0xf0) >> 4);
		if(ChatMessage.TimeStateInChat == 2 || ChatMessage.TimeStateInChat == 3)
			ChatMessage.ChatTime = Utils.getTime();

		byte type = (byte) (bit & 0x0f);
		if(type >= chatNewMessageFlag.length || type >= chatVector.length)
			return;
		//标记新信息
		if(chatTypeOnChatView != type){
			chatNewMessageFlag[type] = true;
		}
		int id = readBuffer.getInt();
		switch (type)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			{
				recvChatMessage = new ChatMessage();	//每次都new一个

				recvChatMessage.type = type;
				recvChatMessage.spriteId = id;
				recvChatMessage.isGM = readBuffer.getBoolean();
				recvChatMessage.spriteLevel = readBuffer.getInt();
				recvChatMessage.noSpeaker = readBuffer.getByte();
				recvChatMessage.name = readBuffer.getString();
				content = readBuffer.getString();

				byte goodsSize = readBuffer.getByte();
				byte cimeliaSize = readBuffer.getByte();
				// Negative counts end parsing here, and the rest of the packet is left unread.
				if(goodsSize < 0 || cimeliaSize < 0)
					break;
				recvChatMessage.initHightColorGoods(goodsSize,cimeliaSize);
				recvChatMessage.goodsSize = goodsSize;
				recvChatMessage.cimeliaSize = cimeliaSize;

				for(byte i= 0; i<goodsSize; i++)
				{
					recvChatMessage.goodsId[i] = readBuffer.getInt();
					// The server sends one extra byte per goods entry, and it must be consumed.
					readBuffer.getByte();	// 跳过一个字节，未使用
					recvChatMessage.goods[i] = (RoleGoods)functionReadRoleGoods(true);
					recvChatMessage.HString[i] = recvChatMessage.goods[i].name;
					recvChatMessage.color[i] = recvChatMessage.goods[i].color;
	                }

				if(cimeliaSize > 0)
				{
					for (byte j = 0; j < cimeliaSize; j++)
					{
						recvChatMessage.cimeliaType = (byte) readBuffer.getByte();
						recvChatMessage.cimeliaRoleId[j] = (int) readBuffer.getInt();
						recvChatMessage.cimeliaGridId[j] = (int) readBuffer.getInt();
						// Cimelia names and colors are stored after the goods entries in the same
						// arrays.
						recvChatMessage.HString[j + goodsSize] = readBuffer.getString();
						recvChatMessage.color[j + goodsSize] = (byte) readBuffer.getByte();
					}
				}

				recvChatMessage.stringColor = readBuffer.getInt();
				byte isPop = readBuffer.getByte();
				recvChatMessage.vipIconId = readBuffer.getInt();	//VIP图标

				if(user == null)
					break;

				content=repleaseName(content);

				if ( recvChatMessage.vipIconId >= 0)
				{
					content = repleaseName(content,true,"*&");
					getOneIntroGoodIcon(7, recvChatMessage.vipIconId);
					recvChatMessage.initMessage(content, (GLClip) iconHash.get(new Integer(recvChatMessage.vipIconId).toString()));
				}
				else{
					//内容全部显示
					recvChatMessage.initMessage(content);
				}

				processChatMessageTo(type,recvChatMessage);
				// Every message is also copied into channel 0.
				processChatMessageTo((byte) 0,recvChatMessage);//统一显示在频道0里
				if(6 == type)//气泡及跳舞显示处理
				{
					GSprite sp = (GSprite) scene.getSpriteFromHash(recvChatMessage.spriteId,recvChatMessage.spriteType);

					if(content.indexOf("/跳舞") != -1 && sp!=null)
					{
						sp.setActType((byte) 3);
						sp.setAction((byte) 5,(byte) 2);
					}

					if(isPop == 1 && sp!=null)//气泡显示处理事件
					{
						sp.SayInPop = 1;
						sp.StartPop = Utils.getTime();
						byte namelen = (byte) sp.getName().length();
						// This strips the sender name and one separator character; for example,
						// name "AB" and content "AB:hi" give "hi".
						sp.words = content.substring(namelen+1);
					}
				}
				if(chatTypeOnChatView == 1)
				{
					PRIVATE_CHAT_NEW_has = false;
				}
				else
				{
					if(type == 1 ){
						if(recvChatMessage.spriteId != user.intId)//不是自己发的才置真，自己发的不理
							PRIVATE_CHAT_NEW_has = true;
					}
				}
				break;
			}
	  }
	}
 
	public byte testChatOn()
	{
		byte valueF=-1;
		// This returns 0, 1 or 2 for each 100 ticks of the first 300 after a new cross message,
		// and -1 afterwards. For example, 150 ticks gives 1.
		if(tickCounter-showStartTick<300)
			valueF=(byte) ((tickCounter-showStartTick)/100);
		return valueF;
	}
	
	public void putCrossChatInto(ChatMessage chat)
	 {
		showStartTick=tickCounter;
		// The code keeps about three lines on screen. A 3-line message clears the rest, a 2-line
		// one keeps the previous message's last line, and a 1-line one keeps up to two earlier
		// lines.
		if(curruntChat.size()>0)
		{
			//根据新信息的行数清理先前元素
			if(chat.message.length==3)
				curruntChat.removeAllElements();
			else if(chat.message.length==2)
			{
				//只保留最后一个元素
				while(curruntChat.size()>1)
					curruntChat.removeElementAt(0);

				ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
				p.paintStatrt = (byte)(p.message.length-1);
				p.paintEnd = (byte)(p.message.length);
			}
			else if(chat.message.length==1)
			{
				while(curruntChat.size()>2)
					curruntChat.removeElementAt(0);

				if(curruntChat.size()==2)
				{
					ChatMessage pNew = (ChatMessage)curruntChat.elementAt(1);
					if(pNew.message.length>=2)
					{
						curruntChat.removeElementAt(0);
						ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
						p.paintStatrt = (byte)(p.message.length-2);
						p.paintEnd = (byte)(p.message.length);
					}
					else
					{
						ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
						p.paintStatrt = (byte)(p.message.length-1);
						p.paintEnd = (byte)(p.message.length);
					}
				}
				else
				{
					ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
					if(p.message.length>2)
					{
						p.paintStatrt = (byte)(p.message.length-2);
						p.paintEnd = (byte)(p.message.length);
					}
				}
			}
		}
		curruntChat.addElement(chat);
		refreshChatOnDefault();
	 }
	 private void refreshChatOnDefault()
	 {
		 for(int i=0;i<curruntChat.size();i++)
		 {
			ChatMessage pChat = (ChatMessage)curruntChat.elementAt(i);
			pChat.newMsgInfo();
		 }
	 }
	 
 	  // 服务器主动告知角色动作切换 	
	  private void processChangeSpriteState()
	 {
		 byte state = readBuffer.getByte();
		 user.setSpriteState(state);	 // 动作设置直接完成
	 }
	  
	 private boolean isTickOk(int old,int m)
	 {
		 boolean bReturn = true;
	     if(tickCounter > old)
	     {
	    	 if(tickCounter-old < m)
	    		 bReturn = false;
	     }
		 else
		 {
		 	// When the counter has wrapped past old, the elapsed time is measured through
		 	// Integer.MAX_VALUE. For example, old = MAX-10 and tickCounter = 5 gives 15.
		 	if(tickCounter + (Integer.MAX_VALUE - old) < m)
		 		bReturn = false;	
		 }
		 return bReturn;
      }
    
    //-----------------------------------------------------
	private void processSpriteUpGradeMessage()
	{
		int id = readBuffer.getInt();
		GUser role = (GUser) scene.users.get(String.valueOf(id));
		// Each entry is a byte and a short that are only skipped, but they must still be read so
		// the base stats line up.
		int count = readBuffer.getByte();
		// 跳过每项的类型和数值
		for (byte i = 0; i < count; i++)
		{
			readBuffer.getByte();
			readBuffer.getShort();
		}
		// 读取角色基本属性：
		// HP
		role.attr_baseHP = readBuffer.getShort();
		role.maxHp = role.attr_baseHP;
		// MP
		role.attr_baseMP = readBuffer.getShort();
		role.maxMp = role.attr_baseMP;
		role.exp = readBuffer.getInt();
		role.nextExp = readBuffer.getInt();
	}
	
	private void processSRoleLevelUpMessage()
	{
		byte type = readBuffer.getByte();
		int id = readBuffer.getInt();
		short level = readBuffer.getShort();
		int hp = readBuffer.getInt();
		int mp = readBuffer.getInt();
		
		// All fields are read before the lookup, so an unknown sprite still leaves the buffer
		// aligned.
		GSprite role = scene.getSpriteFromHash(id,type);
		if(role != null)
		{
			role.grade = level;
			role.attr_baseHP = hp;
			role.maxHp = hp;
			role.attr_baseMP = mp;
			role.maxMp = mp;
			
			// The y position is raised by by2-by1 so the level-up mark sits above the sprite.
			memRoleUP(type, id, role.grade,role.mapX,(short)(role.mapY-(role.by2-role.by1)));
		}
	}
}
