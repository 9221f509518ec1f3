/*
 * Builds a half-screen panel that lists the role's accepted quests inside a scrollable page label.
 * Each quest row gets a name button, a transfer button, a pathfinding button, an intro line and
 * progress, state or time lines. init lays out every row once and records each row's item ids in
 * renwuItemId, in step with questId. doEvent uses those ids to map a pressed item back to its
 * quest and column. The scroll offset lives in GameScreen.uiQuestOffsetY and is copied in and out
 * around each update. draw paints the colored keyword pieces from FontUtils.InitHighColor over the
 * intro text, clipped to the label.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.QuestConstants;
import com.evvevia.gl.GLClipArea;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_PushList;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class UI_RenWu extends GameUi {

	/**
	 * Keyword type codes matched against quest.KeyNameType, each paired with the RGB color for
	 * that keyword in the intro; a type matching none of them leaves its color at 0.
	 */
	public static final byte NPCType_NPCName = 1;
	public static final int NPCType_NPCName_Color = 0x2bff37;

	public static final byte NPCType_Spot = 2;
	public static final int NPCType_Spot_Color = 0xFFFFFF;

	public static final byte NPCType_MonsterName = 3;
	public static final int NPCType_MonsterName_Color = 0xff4c21;
	
	public static final byte NPCType_DiaoLuoWuPin = 4;
	public static final int NPCType_DiaoLuoWuPin_Color = 0xff4c21;
	
	public static final byte NPCType_FunctionKey = 5;
	public static final int NPCType_FunctionKey_Color = 0xffff00;
	
	public static final byte NPCType_Other = -1;
	public static final int NPCType_Other_Color = 0x888888;

	private RoleQuestList rql;

	/**
	 * Ids and layers of the child views; doEvent and getUI_PageLable find children by these ids.
	 */
	private final byte EXIT = 1;
	private final byte EXIT_LAYER = 1;

	private final byte PUSHLIST = 2;
	private final byte PUSHLIST_LAYER = 0;

	private final byte LABLE = 3;
	private final byte LABLE_LAYER = 0;
	
	private final byte TITLEBAR = 4;

	/**
	 * Base id of the quest rows: row i owns ids LABEL_ITEM + i*6 through +5. Ids are cast to byte,
	 * so row 16 gets 126, 127, then -128 for its third id; renwuItemId stores the same cast
	 * values, so the lookups still match.
	 */
	private final byte LABEL_ITEM = 30;
	private final int dataLen = 6;

	/**
	 * One ListItem per quest that has KeyName, holding the precomputed colored text pieces and
	 * their label-relative positions.
	 */
	private Vector<ListItem> hsVec;

	private GameScreen gs;
	
	/**
	 * Quest id for each row, used by getQuest to fetch the quest from rql.questList.
	 */
	private int[] questId;

	// Item ids of each quest row, dataLen per quest
	private int[][] renwuItemId = new int[0][];

	/**
	 * dis is the vertical stride between rows. lineNum and lineHeight count the extra progress and
	 * time lines added so far, so all later content moves down by lineNum * lineDis.
	 */
	int dis = 104;
	int lineDis = Defaults.sfh;
	int lineNum = 0;
	int lineHeight = 0;
	
	private int strHei = 0;
	
	/**
	 * Column numbers returned by getIndex: name button, transfer button, pathfinding button.
	 */
	private final int XIANGQING = 0;
	private final int CHUANSONG = 1;
	private final int XUNJING = 2;

	public UI_RenWu(AbstractView vs, int sx, int sy, int w, int h, int id,
			int screenIndex) {
		super(vs, sx, sy, w, h, id, screenIndex, "dg/half-screen.n");
	}
	
	/**
	 * Must run before update or draw, which use gs, hsVec and the label; vs has to be a
	 * GameScreen.
	 */
	public void init(RoleQuestList rql) {
		this.gs = (GameScreen) vs;

		this.rql = rql;
		hsVec = new Vector<ListItem>();

		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT,
				EXIT_LAYER, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		UI_TitleBar titlebar = new UI_TitleBar(this);
		titlebar.setItemProperty(Utils.getDip(122), Utils.getDip(27), Utils.getDip(160), Utils.getDip(55),
				TITLEBAR, pointer_layer, false, false);
		titlebar.setTitle("已接任务", 0xFFFFC700);
		addNewView(titlebar);
		
		UI_PageLable lable = new UI_PageLable(this);
		// Label area: start x, y 110, width 400 minus both side margins, height 315; h is reused
		// later in the scroll clamp.
		int x = Defaults.HalfScreen_StartX;
		int y = 110;
		int w = 400 - Defaults.HalfScreen_StartX * 2;
		int h = 315;
		lable.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w), Utils.getDip(h),
				LABLE, LABLE_LAYER, true, true);
		lable.setSelfProperty(dis, true);

		x = Defaults.HalfScreen_StartX;
		y = 110;
		int leng = rql.questList.size();
		Log.i("", "leng====================" + leng);
		int item_gao = 50;
		int off_y = 0;
		int index = 0;
		if (leng > 0) {
			// Both arrays are sized to the quest count. With no quests, renwuItemId stays
			// zero-length, so getQuest returns null and getIndex returns -1.
			renwuItemId = new int[leng][dataLen];
			questId = new int[leng];
			Enumeration<RoleQuest> enu = rql.questList.elements();
			while (enu.hasMoreElements()) {
				RoleQuest quest = enu.nextElement();

				// Row top is dis*index + 110 + lineHeight + off_y; for example, the second quest
				// with no extra lines sits at 104 + 110 = 214. The label is the name, the type
				// name and "日" for normal-type quests.
				lable.addButton(x, dis * index + y + lineHeight
						+ off_y, 200, item_gao, (byte) (LABEL_ITEM
						+ index * dataLen), quest.name
						+ "[" + QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType?"日":"")+ "]", 0xff00ffff, 0,
						true, true);
				((UI_Button) lable.getItemById((byte) (LABEL_ITEM
						+ index * dataLen))).setNewImg(GUtils.getBigImg(GUtils
						.createImage("dg/xlt_01.n"), 200, item_gao), GUtils.getBigImg(GUtils
						.createImage("dg/xlt_02.n"), 200, item_gao));

				// Transfer and pathfinding buttons sit to the right of the 200-wide name button,
				// at x+200 and x+265, each 65 wide.
				lable.addButton(x + 200, dis * index + y
						+ lineHeight + off_y, 65, item_gao, (byte) (LABEL_ITEM
						+ index * dataLen + 1), "传送", 0xFFFFFFFF,
						0, true, true);

				lable.addButton(x + 265, dis * index + y
						+ lineHeight + off_y, 65, item_gao, (byte) (LABEL_ITEM
						+ index * dataLen + 2), "寻径", 0xFFFFFFFF,
						0, true, true);
				// Intro text is indented by 5 and placed at row offset 163, which is 53 below the
				// button top of 110, just under the 50-high buttons.
				int ai = 5;
				lable.addStringItem(x + ai, dis * index + 163 + lineHeight
						+ off_y, 330, Defaults.sfh,
						(byte) (LABEL_ITEM + index * dataLen + 3), 0,
						quest.intro, 0xffFFC700, false, false, -1, false);
				// All six ids are recorded even when no item uses them. Several text lines can
				// share id +5, so a click on any of them still resolves to this row.
				renwuItemId[index][0] = (byte) (LABEL_ITEM + index * dataLen);
				renwuItemId[index][1] = (byte) (LABEL_ITEM + index * dataLen + 1);
				renwuItemId[index][2] = (byte) (LABEL_ITEM + index * dataLen + 2);
				renwuItemId[index][3] = (byte) (LABEL_ITEM + index * dataLen + 3);
				renwuItemId[index][4] = (byte) (LABEL_ITEM + index * dataLen + 4);
				renwuItemId[index][5] = (byte) (LABEL_ITEM + index * dataLen + 5);

				questId[index] = quest.id;
				// Only quests with KeyName get a highlight overlay, and KeyNameType must be at
				// least as long as KeyName. InitHighColor gets the same x, y and width 330 as the
				// intro item, so its pieces land on top of it.
				if (quest.KeyName != null) {
					ListItem li = new ListItem();
					int[] KeyColor = new int[quest.KeyName.length];
					for (int n = 0; n < KeyColor.length; n++) {
						if (quest.KeyNameType[n] == NPCType_NPCName) {
							KeyColor[n] = NPCType_NPCName_Color;
						} else if (quest.KeyNameType[n] == NPCType_Spot) {
							KeyColor[n] = NPCType_Spot_Color;
						} else if (quest.KeyNameType[n] == NPCType_MonsterName) {
							KeyColor[n] = NPCType_MonsterName_Color;
						} else if (quest.KeyNameType[n] == NPCType_DiaoLuoWuPin) {
							KeyColor[n] = NPCType_DiaoLuoWuPin_Color;
						} else if (quest.KeyNameType[n] == NPCType_FunctionKey) {
							KeyColor[n] = NPCType_FunctionKey_Color;
						} else  if (quest.KeyNameType[n] == NPCType_Other) {
							KeyColor[n] = NPCType_Other_Color;
						}
					}
					li.setKeyString(
							quest,
							FontUtils.InitHighColor(x + ai, dis
									* index + 163 + lineHeight + off_y, 330, lineDis,
									quest.intro, quest.KeyName,
									KeyColor)
									);
					hsVec.addElement(li);
				}

				// Each extra wrapped intro line pushes this row's following lines and all later
				// rows down by sfh; for example, 3 wrapped lines add 2*sfh to off_y.
				String[] temp = FontUtils.splitStringOneScreen(quest.intro, 330);
				if (temp.length > 1) {
					off_y += (temp.length - 1) * Defaults.sfh;
				}
				
				// For state 0, one line per finish condition, such as "name 2/5 unit", or just the
				// name when the total is 0. Each line raises lineHeight, so the next line lands
				// one lineDis lower. Other states show a single state line that does not count
				// toward lineNum.
				if (quest.state == 0) {
					if (quest.finishConditionName != null) {
						for (byte j = 0; j < quest.finishConditionName.length; j++) {
							String strtemp = quest.finishConditionName[j]
									+ " "
									+ (quest.finishedTotalNum[j] == 0 ? ""
											: (quest.allreadyFinishNum[j]
													+ "/"
													+ quest.finishedTotalNum[j] + " " + quest.finishConditionDanwei[j]));
							lable.addStringItem(x + ai, dis * index
									+ 184 + lineHeight + off_y, 330, lineDis,
									(byte) (LABEL_ITEM + index * dataLen + 5),
									0, strtemp, 0xffffffff, false, false, -1,
									false);
							lineNum++;
							lineHeight = lineNum * lineDis;
						}
					}
				} else {
					String state = "任务状态："
							+ QuestConstants.QUEST_STATE_NAME[quest.state];
					lable.addStringItem(x + ai, dis * index
							+ 184 + lineHeight + off_y, 330, lineDis,
							(byte) (LABEL_ITEM + index * dataLen + 4), 0, state,
							0xffffffff, false, false, -1, false);
				}

				// Timed quests in state 0 add a remaining-time line, computed from the current
				// time, 20 below the progress lines.
				if (quest.typeTime
						&& quest.state == 0) {
					String state = "剩余时间："
							+ quest
									.getTime(Utils.getTime());
					lable.addStringItem(x + ai, dis * index
							+ 204 + lineHeight + off_y, 330, lineDis,
							(byte) (LABEL_ITEM + index * dataLen + 5), 0,
							state, 0xffFFC700, false, false, -1, false);
					lineNum++;
					lineHeight = lineNum * lineDis;
				}

				index++;
			}
		}
		lable.setIsFixMaxLine(true);
		lable.echoEnd = true;
		// hy is the content height below y. A positive offset, or content that fits in the 315
		// height, resets the offset to 0. If fewer than 105 units would stay visible, the offset
		// is clamped: for hy 600 and offset -550, 50 <= 105, so the offset becomes -495. Otherwise
		// the stored offset is kept.
		int hy = lable.getLastUiHeight() - y;
		if (gs.uiQuestOffsetY >= 0) {
			gs.uiQuestOffsetY = 0;
		} else if (hy <= h) {
			gs.uiQuestOffsetY = 0;
		} else if (gs.uiQuestOffsetY + hy <= 105) {
			gs.uiQuestOffsetY = 105 - hy;
		}
		lable.setOffy(gs.uiQuestOffsetY);
		addNewView(lable);

		strHei = FontUtils.getStringHeight("哈");
	}

	private UI_PageLable getUI_PageLable() {
		return ((UI_PageLable) getItemById(LABLE));
	}

	/**
	 * Loads the shared offset into the label before the label scrolls, then stores the result back
	 * so the panel keeps its position when it is rebuilt.
	 */
	@Override
	public void update() {
		UI_PageLable lable = getUI_PageLable();
		lable.offy = gs.uiQuestOffsetY;
		super.update();
		gs.uiQuestOffsetY = lable.offy;
	}

	/**
	 * Children are drawn first, so the colored pieces overlay the plain intro text. The clip is
	 * the label bounds in screen coordinates, widened by 2 on every side, and the previous clip is
	 * restored afterwards. StringV, xyV and keyColor are indexed in step.
	 */
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		int offf_x = screen_x;
		int offf_y = screen_y;

		if (hsVec.size() > 0) {
			UI_PageLable lable = getUI_PageLable();
			int offy = lable.offy;

			int clip_x = lable.x + offf_x - 2;
			int clip_y = lable.y + offf_y - 2;
			int clip_right = lable.w + clip_x + 4;
			int clip_bottom = lable.h + clip_y + 4;

			Rect r = GLClipArea.getClipBounds();
			GLClipArea.begin(clip_x, clip_y, clip_right - clip_x, clip_bottom
					- clip_y);
			for (int l = 0; l < hsVec.size(); l++) {
				ListItem li = (ListItem) hsVec.elementAt(l);
				for (int k = 0; k < li.StringV.size(); k++) {
					FontUtils.drawString((String) li.StringV.elementAt(k),
							((short[]) li.xyV.elementAt(k))[0] + offf_x,
							((short[]) li.xyV.elementAt(k))[1] + offf_y + offy, 0,
							-1, li.keyColor[k], gl);
				}
			}
			GLClipArea.resumeRec(r);
		}

	}

	/**
	 * Type 14 clears halfScreenMenu. Type 15 handles the push list. Type 13 with action 0 handles
	 * row clicks.
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 14) {
			((GameScreen) vs).halfScreenMenu = false;
		}

		if (type == 15) {
			switch (id) {
			case PUSHLIST:
				UI_PushList pl = (UI_PushList) getItemById(PUSHLIST);
				// On action 1, a changed selection closes the panel, and any selection other than
				// 0 also requests the unaccepted quest list.
				if (action == 1) {

					pl.keyUp();
					int sel = pl.getSelectIndex();
					if (pl.lastIndex != sel) {
						closeSelf();
						if (sel != 0) {
							((GameScreen) vs).gameWorld.sendWeiJieRenWuList();
							((GameScreen) vs).halfScreenMenu = false;
						}
					}
				}
				break;
			}
		}

		// Resolves the clicked id to its quest and column. An id outside every row sets
		// missionColor to null.
		if (type == 13 && action == 0) {
			RoleQuest quest = getQuest(id);
			int index = getIndex(id);

			if (quest != null) {
				gs.missionColor = quest.npcName;
				// Column 0 requests the description and opens the detail view titled like the row
				// label. Columns 1 and 2 store the quest id for handleMenu and start the transfer
				// or the pathfinding. Columns 3 to 5 only set missionColor.
				switch (index) {
				case XIANGQING:
					gs.gameWorld.sendGetRoleQuestDescMessage(quest.id);
					String name = quest.name
							+ "["
							+ QuestConstants.QUEST_ITEM_NAMES[quest.type]+ (quest.normalType?"日":"") + "]";
					gs.setXiangQingProperty(name, -1111);
					break;
				case CHUANSONG:
					gs.renwuchuansongid = quest.id;
					gs.halfScreenMenu = false;
					gs.weijieChuanSong = false;
					gs.renwuchuansong();
					break;
				case XUNJING:
					gs.renwuchuansongid = quest.id;
					gs.halfScreenMenu = false;
					gs.weijieChuanSong = false;
					gs.xunjing();
					break;
				}

			} else {
				gs.missionColor = null;
			}

		}
	}

	/**
	 * A negative index means no option was chosen. Otherwise it sends the transport message for
	 * the quest id stored by a transfer or pathfinding click, with the option index as a byte and
	 * gs.isTransfer as the flag, then closes screen UI 32.
	 */
	@Override
	public void handleMenu(int id, int index, boolean isConfirm) {
		if (index < 0) {
			Log.i("autoOption", "无效");
		} else {
			if (gs.isTransfer) {
				gs.gameWorld.sendNpcTransportMissionMessage(gs.renwuchuansongid,
					(byte) index, true);
			} else {
				gs.gameWorld.sendNpcTransportMissionMessage(gs.renwuchuansongid,
						(byte) index, false);
			}
			Log.i("transportIndex", String.valueOf(index));
			gs.closeScreenUI(32);
		}
	}

	/**
	 * Linear scan over every row and column; the first matching row's quest id, as a string, is
	 * the lookup key.
	 */
	public RoleQuest getQuest(int id) {
		for (int k = 0; k < renwuItemId.length; k++) {
			for (int c = 0; c < renwuItemId[k].length; c++) {
				if (id == renwuItemId[k][c]) {
					return (RoleQuest) rql.questList.get(Integer.toString(questId[k]));
				}
			}
		}

		return null;
	}

	/**
	 * Same scan as getQuest, but it returns the column instead of the quest.
	 */
	public int getIndex(int id) {
		for (int k = 0; k < renwuItemId.length; k++) {
			for (int c = 0; c < renwuItemId[k].length; c++) {
				if (id == renwuItemId[k][c]) {
					// Column within the row; e.g. id 43 sits in column 1, the transfer
					// button of the third quest.
					return c;
				}
			}
		}

		return -1;
	}

}
