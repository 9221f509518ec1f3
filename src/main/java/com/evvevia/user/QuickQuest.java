/*
 * Shows the accepted-quest list as a scrollable, tappable text panel. refreshMe builds parallel
 * lists of strings, y positions and colours, plus each quest's vertical range, and draw renders
 * them shifted by offy inside a clip. touch reads the shared PointerUtil coordinates, where -1
 * means no event, and runs press, release and update in that order. A press inside the panel
 * starts a slide, drags move offy, and a release near the press point counts as a tap that selects
 * a quest and requests navigation to it. update rebuilds the lists whenever
 * GameWorld.shallRefreshQq is set.
 */
package com.evvevia.user;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.QuestConstants;
import com.evvevia.gl.GLClipArea;
import com.evvevia.quest.RoleQuest;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.microedition.khronos.opengles.GL10;

public class QuickQuest {
	/**
	 * Step in pixels by which the idle panel snaps offy; distance is kept a multiple of it.
	 */
	private final int SLIDE_SPEED = 5;
	public boolean slide = false;

	public int linesHeight = 0, linesNum = 0;
	private int offy;
	private int slidey;
	private int lastPx, lastPy;
	private byte count = 0;
	private final byte MAX_COUNT = 5;
	private boolean active;
	private int clickedLine = 0;
	private int slide_dis = 0;
	private final byte MAX_QUEST = 15;
	private int[] questId;
	private String[] questName;
	private int[] questStartY;
	private int[] questEndY;
	private boolean isClickUp = false;// 弹起_划线提示用

	private boolean isShowRect = false;// 显示矩形提示
	private byte rectCount = 0;// 计数（矩形提示显示时长）
	private final byte MAX_RECT_COUNT = 5;// 计数（矩形提示显示最大时长）

	GameScreen gs;
	GameWorld gw;

	int x, y, w, h;
	private ArrayList<String> drawStr;
	private ArrayList<Integer> drawPos;
	private ArrayList<Integer> drawColor;
	int distance;// 字体间距 为高度的两倍 向上取到滑动速度的倍数
	private int perHeight;

	public QuickQuest(GameScreen gameScreen, GameWorld gameWorld, int x, int y,
			int w, int h) {
		this.gs = gameScreen;
		this.gw = gameWorld;

		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		questId = new int[MAX_QUEST];
		questName = new String[MAX_QUEST];
		questStartY = new int[MAX_QUEST];
		questEndY = new int[MAX_QUEST];
		drawStr = new ArrayList<String>();
		drawPos = new ArrayList<Integer>();
		drawColor = new ArrayList<Integer>();
		// Line spacing is twice the font height, rounded up to a multiple of SLIDE_SPEED; e.g. sfh
		// 12 gives 24, then 25, so the snapping steps in update land on it exactly.
		distance = Defaults.sfh << 1;// 字体间距
		while (distance % SLIDE_SPEED != 0) {
			distance++;
		}
		perHeight = Start.getHO(Defaults.sfh) + 3;

		refreshMe();
	}

	private boolean shallContinue() {
		// The panel works only when quests exist and the screen flags allow it; touch and draw do
		// nothing otherwise.
		return gw.roleQuestList.questList.size() > 0
				&& !gs.ifHalfMenu() && gs.getIsShowDefault()
				&& gs.getIsShowTeamQuest() && !gs.getHeyTeam();
	}

	public void touch() {
		if (shallContinue()) {
			int releasedX = PointerUtil.s_iPointerReleasedX;
			int releasedY = PointerUtil.s_iPointerReleasedY;
			// The press is handled before the release, so a press and release arriving in the same
			// frame both start and end a slide.
			if (PointerUtil.s_iPointerPressedX != -1
					&& PointerUtil.s_iPointerPressedY != -1) {
				clickDown(PointerUtil.s_iPointerPressedX,
						PointerUtil.s_iPointerPressedY);
			}
			if (releasedX != -1 && releasedY != -1) {
				clickUp(releasedX, releasedY);
			}
			update();
		}
	}

	public void draw(GL10 gl) {
		if (shallContinue()) {
			// The clip is twice the panel width, so text wider than w is not cut at w.
			GLClipArea.begin(x, y, w << 1, h);
			drawQuickQuest(gl);
			GLClipArea.finish();
		}
	}

	private void drawQuickQuest(GL10 gl) {

		if (isShowRect) {
			GUtils.drawColorAlphaImage(0xff000000, x, y, w, h, gl);
		}

		String s;
		for (int i = 0; i < drawStr.size(); i++) {
			s = (String) drawStr.get(i);
			// Each row is drawn at its layout position plus offy; a negative offy scrolls the
			// content up.
			FontUtils.drawBoundString(s, x, y + offy + (Integer) drawPos.get(i),
					(Integer) drawColor.get(i), gl);
		}

		// 点击提示用
		if (active) {
			// The tap highlight covers the selected quest's whole block and lasts MAX_COUNT draw
			// calls, because its counter advances here rather than in update.
			GUtils.drawColorAlphaImage(0xff00ff99, x, y + offy
					+ questStartY[clickedLine], w, questEndY[clickedLine]
					- questStartY[clickedLine], gl);
			count++;
			if (count >= MAX_COUNT) {
				active = false;
				count = 0;
				clickedLine = 0;
			}
		}

		// 绘画抬起时的框
		if (isClickUp) {
			// The press rectangle stays visible for MAX_RECT_COUNT draw calls after release.
			rectCount++;
			if (rectCount >= MAX_RECT_COUNT) {
				isClickUp = false;
				isShowRect = false;
				rectCount = 0;
			}
		}
	}

	public void clickDown(int px, int py) {
		if (!slide) {
			// Ignored while a slide is already running; the press point is stored relative to the
			// panel so clickUp can compare it with the release point.
			if (PointerUtil.isPointerInArea(x, px, y, py, w, h)) {
				lastPx = px - x;
				lastPy = py - y;
				slide = true;
				slidey = 0;

				// Clears all shared pointer coordinates, so other handlers don't also act on this
				// press or its release.
				PointerUtil.s_iPointerPressedY = -1;
				PointerUtil.s_iPointerPressedX = -1;
				PointerUtil.s_iPointerDraggedY = -1;
				PointerUtil.s_iPointerDraggedX = -1;
				PointerUtil.s_iPointerReleasedY = -1;
				PointerUtil.s_iPointerReleasedX = -1;
				isShowRect = true;
				isClickUp = false;
			}
		}
	}

	/**
	 * 
	 * @return 1向下滑动 0向上滑动 2未滑动
	 */
	public byte move() {
		byte flag = 2;
		// The first call after a press only records the baseline drag Y and reports no movement.
		if (slidey == 0) {// 第一次设置
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {// 获取本次位置
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils
					.abs(PointerUtil.s_iPointerDraggedY - slidey);
			// Moves under 2 px are consumed without moving offy.
			if (slide_dis < 2) {// 保证不变换递减距离，否则产生跳动
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
				flag = 2;
			} else {
				// flag 1 means the finger moved down and 0 means it moved up; slide_dis holds the
				// distance that update applies.
				if (k > 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					flag = 1;
				} else if (k < 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					flag = 0;
				} else {
					slidey = PointerUtil.s_iPointerDraggedY;
				}
			}
		}
		return flag;
	}

	public void clickUp(int ppx, int ppy) {
		// The release point is taken relative to the panel origin.
		int px = ppx - x;
		int py = ppy - y;

		if (slide) {
			// A release within CLICK_UP_OFF of the press point on both axes counts as a tap;
			// larger moves were drags.
			if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
					&& Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
				int index = -1;
				// Subtracting offy turns the panel y into a content y, matching questStartY and
				// questEndY.
				int dis = py - offy;
				for (byte i = 0; i < MAX_QUEST; i++) {
					// The bounds are strict, so a tap exactly on a block edge selects nothing.
					if ((dis > questStartY[i]) && (dis < questEndY[i])) {
						index = i;
						break;
					}
				}
				// Slots past the current quest count may hold ranges from an earlier build, hence
				// the size check.
				if (index >= 0 && index < gw.roleQuestList.questList.size()) {
					setActive(index);
					gw.addmsg("准备任务寻径："+questName[index]);
					gs.isTransfer = false;
					gs.weijieChuanSong = false;
					gs.renwuchuansongid = questId[index];
					gw.sendRenWuDaoHangList(questId[index]);
					Log.i("任务点击", "开始寻径" + index + " " + questId[index]+gw.roleQuestList.questList.get(String.valueOf(questId[index])));
				}
				else{
					Log.i("任务点击", "未选中" + index );
				}
			}
			// original ends the slide and clears the drag coordinates; the release coordinates are
			// cleared below, so the release is consumed either way.
			original();
		}
		slide = false;

		setRect();

		PointerUtil.s_iPointerReleasedY = -1;
		PointerUtil.s_iPointerReleasedX = -1;
	}

	/**
	 * 划线提示
	 */
	private void setRect() {
		isClickUp = true;
		rectCount = 0;
	}

	private void setActive(int index) {
		active = true;
		clickedLine = index;
		count = 0;
	}

	/**
	 * 结束滑动，清除拖动坐标
	 */
	public void original() {
		slide = false;
		isShowRect = false;

		PointerUtil.s_iPointerDraggedY = -1;
		PointerUtil.s_iPointerDraggedX = -1;
	}
	private void addStrPosColor(String str, int pos, int color){
		drawStr.add(str);
		drawPos.add(Integer.valueOf(pos));
		drawColor.add(Integer.valueOf(color));
	}
	private void refreshMe() {
		// Rebuilds every row: a header, then for each quest a title row and either one row per
		// finish condition (state 0) or one state row, each adding perHeight to linesHeight.
		drawStr.clear();
		drawPos.clear();
		drawColor.clear();
		byte i = 0;
		linesNum = 0;
		linesHeight = 0;

		String temp = "已接任务：" + gw.roleQuestList.questList.size() + "/"
				+ MAX_QUEST;
		addStrPosColor(temp, linesHeight, 0xffff4141);
		linesNum++;
		linesHeight = perHeight * linesNum;	

		Enumeration<RoleQuest> value = gw.roleQuestList.questList
				.elements();
		while (value.hasMoreElements()) {
			// questStartY and questEndY bracket each quest's rows so that clickUp can map a tap to
			// a quest index.
			questStartY[i] = linesHeight;
			RoleQuest quest = (RoleQuest) value.nextElement();
			String name = quest.name;
			// Titles of 11 or more characters are cut to 8 characters plus "...".
			if (name.length() >= 11) {
				name = name.substring(0, 8) + "...";
			}
			temp = name + "[" + QuestConstants.QUEST_ITEM_NAMES[quest.type]
					+ (quest.normalType ? "日" : "") + "]";
			addStrPosColor(temp, linesHeight, 0xff00ffff);
			linesNum++;
			linesHeight = perHeight * linesNum;

			if (quest.state == 0) {
				if (quest.finishConditionName != null) {
					for (byte j = 0; j < quest.finishConditionName.length; j++) {
						name = quest.finishConditionName[j];
						if (name.length() >= 10) {
							name = name.substring(0, 7) + "...";
						}
						temp = name
								+ " "
								+ (quest.finishedTotalNum[j] == 0 ? ""
										: (quest.allreadyFinishNum[j] + "/"
												+ quest.finishedTotalNum[j]
												+ " " + quest.finishConditionDanwei[j]));			
						addStrPosColor(temp, linesHeight, 0xffffffff);
						linesNum++;
						linesHeight = perHeight * linesNum;
					}
				}
			} else {				
				temp = "任务状态：" + QuestConstants.QUEST_STATE_NAME[quest.state];
				addStrPosColor(temp, linesHeight, 0xffffffff);
				linesNum++;
				linesHeight = perHeight * linesNum;
			}
			questId[i] = quest.id;
			questName[i] = quest.name;
			questEndY[i] = linesHeight;
			i++;
		}
		
		// Clearing the flag stops update from rebuilding on every frame.
		GameWorld.shallRefreshQq = false;
		Log.i("QuickQuest","------------------Refresh QuickQuest------------------");
	}

	public void update() {		
		if (GameWorld.shallRefreshQq) {
			refreshMe();
		}

		// When idle and scrollable, offy is first rounded up to a multiple of 5, then moved 5 per
		// call toward a multiple of distance; e.g. distance 25 and offy −37 become −35 (remainder
		// 10, under half), then −30, then −25.
		if (canSlide() && !slide) {
			while ((offy % SLIDE_SPEED) != 0) {
				offy++;
			}

			int temp = Utils.abs(offy % distance);
			if (temp != 0) {
				if (temp < distance / 2) {
					if (offy > 0) {
						offy -= SLIDE_SPEED;
					} else {
						offy += SLIDE_SPEED;
					}
				} else if (temp > distance / 2) {
					offy -= SLIDE_SPEED;
				} else {
					offy += SLIDE_SPEED;
				}
			}
		}

		if ((PointerUtil.s_iPointerDraggedY != -1) && slide && canSlide()) {
			int flag = move();
			if (flag == 0) {
				offy -= slide_dis;
				// Scrolling up stops when the content bottom is distance/3 past the panel; e.g. h
				// 100, linesHeight 300 and distance 25 clamp offy at 100 − 300 − 8 = −208.
				if ((Utils.abs(offy) + h) > (linesHeight + distance / 3)) {
					offy = h - linesHeight - distance / 3;
				}
				// Clearing the drag Y makes each drag event move the panel only once.
				PointerUtil.s_iPointerDraggedY = -1;
			}
			if (flag == 1) {
				offy += slide_dis;
				// Scrolling down allows at most distance/3 of overscroll at the top.
				if (offy > distance / 3) {
					offy = distance / 3;
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
		}
	}

	public void calculateY() {
	}

	private boolean canSlide() {
		// Only content taller than the panel can be dragged or snapped.
		return (linesHeight > h);
	}

	public void release() {
		// After release the arrays and lists are null, so the object must not be drawn or
		// refreshed again.
		questId = null;
		questName = null;
		questStartY = null;
		questEndY = null;

		drawStr.clear();
		drawPos.clear();
		drawColor.clear();

		drawStr = null;
		drawPos = null;
		drawColor = null;
	}

}
