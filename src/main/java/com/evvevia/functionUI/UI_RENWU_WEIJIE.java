/*
 * Builds and runs the half-screen panel of quests the player has not yet accepted. init adds an
 * exit button and a two-tab switch, then fills the body in one of three ways: a notice that the
 * list is turned off in settings, a "no quests" message, or one row per quest in rql.questList.
 * Each row has a name button, a teleport button, a pathfinding button and an intro line. doEvent
 * maps a tapped control back to its quest and column through getQuest and getIndex, which search
 * the id table that init builds. Those ids are only found after init has run with quests.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.QuestConstants;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_PushList;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * 未接任务列表
 */
public class UI_RENWU_WEIJIE  extends GameUi
{
	/**
	 * Each pair gives a control id and its layer. The exit button is the only control on layer 1.
	 */
	private final byte EXIT = 1,EXIT_LAYER=1;
	private final byte PUSHLIST = 2,PUSHLIST_LAYER=0;
	private final byte LABLE = 3,LABLE_LAYER=0;
	private final byte TEXT_BOX = 4,TEXT_BOX_LAYER = 0;//不存在未接任务时的提示板
	private final byte LABEL_ITEM = 30,NO_RENWU = 90;
	//LABLE_ITEM,每条任务开始id,  NO_RENWU找不到未接任务的提示信息
	private RoleQuestList rql;//questList: <id,RoleQuest>
	/**
	 * One row per quest, each row holding the four control ids of that quest. It is allocated only
	 * when init takes the quest branch with a non-empty list; otherwise it stays empty.
	 */
	private int[][] renwuItemId = new int[0][];
	/**
	 * Holds the quest id for each row of renwuItemId, using the same index. getQuest turns it into
	 * a string key for rql.questList.
	 */
	private int[] questId;
	private Vector hsVec;//存放ListItem的高亮信息
	private final int dataLen = 4;//每条信息占的控件数单位
	/**
	 * Vertical step between quest rows, in the raw units passed to the page label. Row index times
	 * dis is added to the top offset.
	 */
	int dis=60;
	/**
	 * Set to the height of one character only when the quest branch of init runs. Otherwise it
	 * stays 0.
	 */
	private int strHei=0;
	/**
	 * Column positions inside a renwuItemId row. getIndex returns one of these, or 3 for the intro
	 * line, which no case handles.
	 */
	final private int XIANGQING = 0, CHUANSONG = 1, XUNJING = 2;
	public UI_RENWU_WEIJIE(AbstractView gs, int x, int y, int w, int h,
    		int checkId, int focus) 
    {
        super(gs, x, y, w, h, checkId, focus, "dg/half-screen.n");
    }
	
	/**
	 * Call once, before any events, because doEvent and the lookups depend on rql and the id table
	 * set here. The settings switch is checked first, so the "off" notice wins even when has is
	 * true.
	 */
	public void init(RoleQuestList rql, boolean has)
	{
		this.rql = rql;
		
		hsVec = new Vector();
		
		//推出按钮
        UI_EXIT exit = new UI_EXIT(this);
        exit.setItemProperty(
        		Utils.getDip(Defaults.HalfScreen_CLOSEX), 
        		Utils.getDip(Defaults.HalfScreen_CLOSEY), 
        		Utils.getDip(Defaults.CLOSE_W), 
        		Utils.getDip(Defaults.CLOSE_W), 
                EXIT, EXIT_LAYER, false, true);
        exit.echoEnd = true;
        addNewView(exit);
        
        //按钮
        UI_PushList plist = new UI_PushList(this);
        int perh = 60;//switch按钮高度
        plist.setItemProperty(
        		Utils.getDip(122),
        		Utils.getDip(27),
        		Utils.getDip(400 - Defaults.HalfScreen_StartX * 2 - 105), 
        		Utils.getDip(Defaults.UI_H),
        		PUSHLIST, PUSHLIST_LAYER, true, true);
        String [] item = new String[2];
        item[0] = "已接任务";
        item[1] = "未接任务";
        plist.setSelfProperty(item, perh, 400 - Defaults.HalfScreen_StartX * 2 - 105);
        // Puts entry 1, this panel's own tab, on top. doEvent later compares lastIndex with the
        // new selection to detect a tab change.
        plist.ontopIndex = 1;
        plist.echoEnd = true;
        addNewView(plist);
             
        //没有未接任务时的提示字符串(UI_StringItem)
        if(!Defaults.sysSetBoolean[0][9])
        {
        	//未接任务列表未开启，提示功能开关设置在哪
    		UI_TextBox textBox = new UI_TextBox(this);
			textBox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), 
					Utils.getDip(105),
					Utils.getDip(400 - Defaults.HalfScreen_StartX * 2), 
					Utils.getDip(200), TEXT_BOX, TEXT_BOX_LAYER, true, true);
        	
    		textBox.setSelfProperty(null, 0xff000000, 
    				FontUtils.splitStringOneScreen("未接任务列表未开启，可通过系统设置——常规设定中的未接任务列表开关开启", 400), 
    				new int[]{0xffffffff});
    		textBox.echoEnd = true;
    		addNewView(textBox);
        }
        else if(!has)
        {
        	 UI_StringItem strintItem  = new UI_StringItem(this);
        	 strintItem.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), 
        			 Utils.getDip((105+5)), 
        			 Utils.getDip(190), Utils.getDip(Defaults.CANVAS_H - 105 - 40), 
        			 NO_RENWU, 0, false, false);
        	 strintItem.setSelfProperty("没有未接任务", 0xffff4141, true, false, -1, false);
        	 addNewView(strintItem);
        }
        else
        {
	        //每条任务：1任务名称   2 传送   3 寻径   4 任务简介
			UI_PageLable lable = new UI_PageLable(this);
			lable.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(105), 
					Utils.getDip(400 - Defaults.HalfScreen_StartX * 2),
					Utils.getDip(Defaults.CANVAS_H - 105 - 40), 
					LABLE, LABLE_LAYER, true, true);
			lable.setSelfProperty(dis, true);
			
			int x = Defaults.HalfScreen_StartX;
			int y = 105;
			
			// has can be true while the map is empty. The page label is then added with no rows,
			// and renwuItemId stays zero-length.
			int leng = rql.questList.size();
			Log.i("", "leng===================="+leng);
			if(leng > 0)//存在未接任务
			{
				renwuItemId = new int[leng][dataLen];
				questId = new int[leng];
				int index = 0;
				// Rows follow the map's enumeration order, and index counts them from 0.
				Enumeration enu = rql.questList.elements();
				while(enu.hasMoreElements())
				{
					RoleQuest q = (RoleQuest)enu.nextElement();
				
					// Ids are LABEL_ITEM plus index times dataLen plus the column. For index 2 the
					// ids are 38 to 41, and the row's buttons sit at y = 60*2+105 = 225.
					lable.addButton(x, dis*index+y, 200, 50, (byte)(LABEL_ITEM+index*dataLen), q.name, 0xFFFFC700, 0, true, true);
					((UI_Button) lable.getItemById((byte)(LABEL_ITEM+index*dataLen))).setNewImg(
    						GUtils.getBigImg(GUtils.createImage("dg/xlt_01.n"), 200, 50), 
    						GUtils.getBigImg(GUtils.createImage("dg/xlt_02.n"), 200, 50));
					lable.addButton(x+200, y+dis*index, 65, 50, (byte)(LABEL_ITEM+index*dataLen+1), "传送", -1, 0, true, true);
					lable.addButton(x+265, y+dis*index, 65, 50, (byte)(LABEL_ITEM+index*dataLen+2), "寻径", -1, 0, true, true);
					
					// The intro line is placed 53 below the row's button top (158 - 105). The
					// highlight data built below uses this same rectangle.
					lable.addStringItem(x, dis*index+158, 400, 40, (byte)(LABEL_ITEM+index*dataLen+3), 0, 
							q.intro, 0xFFFFC700,false, false, -1, false);
					renwuItemId[index][0]=(byte)(LABEL_ITEM+index*dataLen);
					renwuItemId[index][1]=(byte)(LABEL_ITEM+index*dataLen+1);
					renwuItemId[index][2]=(byte)(LABEL_ITEM+index*dataLen+2);
					renwuItemId[index][3]=(byte)(LABEL_ITEM+index*dataLen+3);
					
					questId[index] = q.id;
					
					//这里是高亮
					ListItem li = new ListItem();
					// A null KeyName gives an empty colour array, so no KeyNameType is read. Types
					// 3 and 4 share one colour, and any type not listed leaves the colour at 0.
					int[] KeyColor = new int[q.KeyName == null ? 0 : q.KeyName.length];
					for(int n = 0; n < KeyColor.length; n++)
					{
						if(q.KeyNameType[n] == 1)
						{
							KeyColor[n] = 0x2BFF37;
						}
						else if(q.KeyNameType[n] == 2)
						{
							KeyColor[n] = 0xFFFFFF;
						}
						else if(q.KeyNameType[n] == 3)
						{
							KeyColor[n] = 0xFF4C21;
						}
						else if(q.KeyNameType[n] == 4)
						{
							KeyColor[n] = 0xFF4C21;
						}
						else if(q.KeyNameType[n] == 5)
						{
							KeyColor[n] = 0xFFFF00;
						}
						else if(q.KeyNameType[n] == -1)
						{
							KeyColor[n] = 0x888888;
						}
					}
					li.setKeyString(q, FontUtils.InitHighColor(x, dis*index+158, 400, 40, q.intro, q.KeyName, KeyColor));
					hsVec.addElement(li);
					index++;
				}
			}
			lable.echoEnd = true;
			addNewView(lable);
			strHei = FontUtils.getStringHeight("哈");
        }
	}
	
	public void draw(GL10 gl)
	{
		super.draw(gl);
	}
	
	/**
	 * Type 14 clears the half-screen flag. Type 15 handles the tab switch. Type 13 with action 0
	 * handles taps on quest controls.
	 */
	public void doEvent(int type, int id, int action)
    {
		//退出回前一个界面
		if(type == 14)
		{
			 ((GameScreen)vs).halfScreenMenu = false;
		}
		//点击按钮
		if(type == 15)
    	{
			switch (id)
	        {
				case PUSHLIST:
					UI_PushList pl = (UI_PushList)getItemById(PUSHLIST);
	                // The panel closes only when the selection really changed. Selecting tab 0
	                // then opens the accepted-quest panel.
	                if(action == 1)//有变化
	                {
	                	pl.keyUp();
					    int sel = pl.getSelectIndex();
					    if(pl.lastIndex != sel)
					    {
					    	 closeSelf();
							 if(sel == 0)
							 {
								 ((GameScreen)vs).initRenWu();
							
							 }
					    }
				
	                }
	                break;
	                
			}
    	}
		//点击任务
		if(type == 13 && action == 0)
		{
			// quest is null for any id outside the table, for example when the list was never
			// built, so nothing happens then.
			RoleQuest quest = getQuest(id);
			// Example: id 39 sits in slot 1, which is CHUANSONG. Tapping the intro text (slot
			// 3) matches no case and does nothing.
			int index = getIndex(id);
			if(quest != null)
			{
				switch (index)
				{
				case XIANGQING:
					((GameScreen)vs).fromWeiJieList = true;
					((GameScreen)vs).gameWorld.sendGetNpcMissionDesMessage(quest.jieRenWuNpcId, quest.id);
					// A quest named A whose type name is X, with normalType set, gives "A[X日]".
					String fullName = quest.name  + "["+ QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType ? "日" : "")+ "]";
					((GameScreen)vs).setXiangQingProperty(fullName, 0xfffffba9);
					break;
				case CHUANSONG:
					((GameScreen)vs).addHalfAlert(0);
					
					((GameScreen)vs).renwuchuansongid = quest.jieRenWuNpcId;
					((GameScreen)vs).renwuchuansongSceneid = quest.jieRenWuNpcScenceId;
					((GameScreen)vs).halfScreenMenu = false;
					((GameScreen)vs).weijieChuanSong = true;
					break;
				case XUNJING:
					// Unlike CHUANSONG, which leaves the panel open behind its alert and stores
					// the target NPC and scene, pathfinding closes the panel before starting.
					closeSelf();
					((GameScreen)vs).halfScreenMenu = false;
					((GameScreen)vs).weijieChuanSong = true;
					((GameScreen)vs).xunjing();
					break;
				}
			}
			
				
		}
	}
	/**
	 * Scans every row and column for the id. On a match it looks up the row's quest by its id as a
	 * decimal string. It returns null when nothing matches.
	 */
	public RoleQuest getQuest(int id)
	{
		for(int k = 0; k < renwuItemId.length; k++)
    	{
			for(int c = 0; c < renwuItemId[k].length; c++)
    		{
				if(id == renwuItemId[k][c])
				{
					return (RoleQuest)rql.questList.get(Integer.toString(questId[k]));
				}
    		}
    	}
		return null;
	}
	
	/**
	 * Uses the same scan as getQuest but returns the column (0 to 3), or -1 when the id is not
	 * found.
	 */
	public int getIndex(int id)
	{
		for(int k = 0; k < renwuItemId.length; k++)
    	{
			for(int c = 0; c < renwuItemId[k].length; c++)
    		{
				if(id == renwuItemId[k][c])
				{
					return c;
				}
    		}
    	}
		return -1;
	}
}
