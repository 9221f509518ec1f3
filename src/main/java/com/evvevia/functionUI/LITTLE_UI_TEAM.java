/*
 * Builds a team panel inside the game UI that lists the local user's team or big-team mates with
 * name, level and a class icon, plus a leave button; with an empty team list it shows only a "not
 * in a team" label. init copies gs.gameWorld.teamList into the parallel arrays name, userlevel and
 * team_id, indexed by list row, and records whether the local user leads. refreshMe deletes every
 * child view by id and reruns init, so the views and arrays follow the current team list. doEvent
 * indexes the same arrays with the selected row to open the member menu, and asks to remove the
 * user when leaving.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.user.TeamRole;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;

public class LITTLE_UI_TEAM extends AbstractLittleViewInGameUi {

	/**
	 * Negative child view ids, used both when creating the views and when finding or deleting them
	 * in refreshMe and doEvent.
	 */
	private final byte TITLE_NAME = -50, TITLE_LEVEL = -49, TITLE_CLASS = -48, LIST = -47, BUTTON_LEAVE = -46, TITLE = -45;
	private String name[];
	private short userlevel[];
	/**
	 * perHei is the height of the header and of each row, in layout units before getDip; listWid
	 * and listX hold column widths and offsets, set in init.
	 */
	private int team_id[], perHei = 40, listWid[], listX[];
	private GameScreen gs;
	/**
	 * Four class icons, indexed directly by TeamRole.job.
	 */
	private GLClip jobImg[] = new GLClip[4];
	private boolean isLeader = false;

	public LITTLE_UI_TEAM(GameUi ui, int x, int y, int w, int h, int LITTLE_UI_LAYER) {
		super(ui, x, y, w, h, LITTLE_UI_LAYER);

	}

	public void init() {
		// Splits the width into three columns: name takes half, level and class a quarter each;
		// for example w=400 gives widths 200, 100, 100 at x 0, 200, 300.
		listWid = new int[] { w / 2, w / 4, w / 4 };
		listX = new int[] { 0, w / 2, w * 3 / 4 };

		gs = (GameScreen) ui.vs;

		for (int c = 0; c < jobImg.length; c++) {
			// Each icon is a 30x30 cut from the strip at x = c*30, so icon 3 starts at x 90.
			jobImg[c] = GUtils.getImgFromBigImg(GUtils.createImage("ui/jobicon.n"), c * 30 + 0, 0, 30, 30);
		}

		if (gs.gameWorld.teamList.size() > 0) {

			// Sized for every entry but the local user, whose entry is skipped below, up to the 9
			// or 4 cap.
			int rows = Math.min(gs.gameWorld.teamList.size() - 1, gs.gameWorld.isBigTeam ? 9 : 4);
			name = new String[rows];
			byte[] job = new byte[rows];
			String[] level = new String[rows];
			team_id = new int[rows];
			userlevel = new short[rows];

			// i counts only rows filled with other members; the user's own entry does not advance
			// it.
			byte i = 0;
			for (Enumeration value = gs.gameWorld.teamList.elements(); value.hasMoreElements();) {
				TeamRole tRole = (TeamRole) value.nextElement();
				// 团队最多列出9人，队伍最多4人
				if (gs.gameWorld.isBigTeam) {
					// continue rather than break keeps scanning past the cap so a later user entry
					// is still reached.
					if (i >= 9 && tRole.id != gs.gameWorld.user.intId) {
						continue;
					}
				} else {
					if (i >= 4 && tRole.id != gs.gameWorld.user.intId) {
						continue;
					}
				}

				if (tRole.id != gs.gameWorld.user.intId) {
					name[i] = tRole.name;
					job[i] = tRole.job;
					level[i] = tRole.grade + "";
					userlevel[i] = tRole.grade;
					team_id[i] = tRole.id;
					i++;
				} else {
					// isLeader is not reset by init; the cap skips only other members, so the
					// user's entry is always read.
					isLeader = (tRole.leader == 1);
				}
			}

			UI_StringItem strintItem = new UI_StringItem(ui);
			strintItem.setItemProperty(Utils.getDip(listX[0]), Utils.getDip(0), Utils.getDip(listWid[0]), Utils.getDip(perHei), TITLE_NAME, LITTLE_UI_LAYER, false, false);
			strintItem.setSelfProperty("玩家名称", 0xffff4141, false, false, -1, true);
			addNewView(strintItem);

			UI_StringItem strintItem2 = new UI_StringItem(ui);
			strintItem2.setItemProperty(Utils.getDip(listX[1]), Utils.getDip(0), Utils.getDip(listWid[1]), Utils.getDip(perHei), TITLE_LEVEL, LITTLE_UI_LAYER, false, false);
			strintItem2.setSelfProperty("等级", 0xffff4141, false, false, -1, true);
			addNewView(strintItem2);

			UI_StringItem strintItem3 = new UI_StringItem(ui);
			strintItem3.setItemProperty(Utils.getDip(listX[2]), Utils.getDip(0), Utils.getDip(listWid[2]), Utils.getDip(perHei), TITLE_CLASS, LITTLE_UI_LAYER, false, false);
			strintItem3.setSelfProperty("职业", 0xffff4141, false, false, -1, true);
			addNewView(strintItem3);

			// Every row is white and the class column text is empty, so that column shows only its
			// icon.
			int color[] = new int[job.length];
			String[] st = new String[job.length];

			// Rows 0 and 1 of jb stay null, so only the third column gets images.
			GLClip[][] jb = new GLClip[3][job.length];
			for (int k = 0; k < job.length; k++) {
				jb[2][k] = jobImg[job[k]];
			}
			for (int c = 0; c < job.length; c++) {
				color[c] = 0xffffffff;
				st[c] = "";
			}
			int button_hei = 40;

			UI_List list = new UI_List(ui);
			// The list sits below the header row and above the button strip: its height is h -
			// perHei - button_hei, e.g. h=300 gives 220.
			list.setItemProperty(Utils.getDip(0), Utils.getDip(perHei), Utils.getDip(w), Utils.getDip(h - perHei - button_hei), LIST, LITTLE_UI_LAYER, true, true);
			// The same color array serves all three columns; each row is perHei - 5 = 35 units
			// high.
			list.setSelfProperty(new int[] { listWid[0], listWid[1], listWid[2] }, new boolean[] { true, true, true }, new String[][] { name, level, st }, new int[][] { color, color, color }, jb, perHei - 5);
			list.echoEnd = true;
			addNewView(list);

			UI_Button button2 = new UI_Button(ui);
			// Right-aligned 120-unit button in the bottom strip.
			button2.setItemProperty(Utils.getDip(w - 120), Utils.getDip(h - button_hei), Utils.getDip(120), Utils.getDip(button_hei), BUTTON_LEAVE, LITTLE_UI_LAYER, false, true);
			button2.setSelfProperty("离开" + (gs.gameWorld.isBigTeam ? "团队" : "队伍"), 0xffff4141);
			button2.echoEnd = true;
			addNewView(button2);

		} else {
			UI_StringItem strintItem = new UI_StringItem(ui);
			strintItem.setItemProperty(Utils.getDip(listX[0] + 5), Utils.getDip(0), Utils.getDip(300), Utils.getDip(perHei), TITLE, LITTLE_UI_LAYER, false, false);
			strintItem.setSelfProperty("你不在队伍中", 0xffff4141, true, false, -1, false);
			strintItem.setBackImage((GLClip) null);
			addNewView(strintItem);
		}
	}

	public void refreshMe() {
		// Deletes all six ids whichever branch the last init took, then rebuilds from the current
		// team list.
		delLittleUiById(TITLE);
		delLittleUiById(LIST);
		delLittleUiById(BUTTON_LEAVE);
		delLittleUiById(TITLE_NAME);
		delLittleUiById(TITLE_LEVEL);
		delLittleUiById(TITLE_CLASS);

		init();
	}

	@Override
	public void draw() {
	}

	@Override
	public void update() {
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// 选中列表中的队员
		if (type == 8 && action == 1) {
			// This local w shadows the panel width field.
			int w = ((UI_List) ui.getItemById(LIST)).whichSelected;
			// Only indices inside the arrays built by init are passed on.
			if (w < name.length) {
				gs.initTeamMenu(team_id[w], name[w], userlevel[w], isLeader);
			}
		}

		// 离开队伍
		if (type == 13 && action == 0) {
			// Sends 0 together with the user's own id.
			gs.gameWorld.sendTeamRemoveMemberMessage((byte) 0, gs.gameWorld.user.intId);

		}

	}

}
