/*
 * Shows the other members of the player's team as a vertical list of rows inside a clipped panel,
 * lets the user drag that list, and selects a tapped member in the scene when that member is close
 * enough. The first draw call loads the shared bar and frame images. Later draws have each
 * TeamRole paint its row and record which member id and name sit at each row. touch feeds the
 * shared PointerUtil press, release and drag coordinates into clickDown, clickUp and update. offy
 * is the scroll offset shared by drawing, hit testing and snapping. allLines is set only by
 * drawTeam, so before the first row is drawn no row can be tapped and the list cannot slide.
 */
package com.evvevia.user;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.sprite.GSprite;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;

import javax.microedition.khronos.opengles.GL10;

public class Team {

	GameScreen gameScreen;
	GameWorld gameWorld;
	int x;
	int y;
	int w;
	int h;
	/**
	 * Indexed by visible row, not by team list position; drawTeam fills these arrays and clickUp
	 * reads them to map a tapped row back to a member.
	 */
	private int[] teamId;// 队伍成员id
	private String[] teamName;// 队伍成员名称

	GLClip background;// 背景
	GLClip hp_back;// 头像框
	GLClip hp_line;// hp
	GLClip mp_back;// mp
	GLClip mp_line;// mp
	int hp_w = 125;
	int hp_h = 6;
	int mp_w = hp_w;
	int mp_h = hp_h;
	public boolean slide = false;
	/**
	 * Vertical scroll offset of the rows in pixels. At 0 the first row is at the top, negative
	 * values scroll later rows up, and dragging allows up to distance/3 of overscroll.
	 */
	private int offy;// 整个Model X, Y轴方向偏移量
	private int slide_dis = 0;// 滑动距离
	int distance;// 相邻两个mode之间的距离
	int num;
	private final int SLIDE_SPEED = 5;
	private int lastPx;
	private int lastPy;
	private int slidey;
	private int perHei = 0;
	private final int canSelectDistance = 150;
	private boolean imgLoaded = false;

	public Team(GameScreen gameScreen, GameWorld gameWorld, int x, int y, int w, int h, int num) {
		this.gameScreen = gameScreen;
		this.gameWorld = gameWorld;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		teamId = new int[10];
		teamName = new String[10];

		// The row pitch is the per-row share of the height rounded up to a multiple of
		// SLIDE_SPEED, so snapping in steps of 5 lands exactly on a row boundary; for example
		// h=200 and num=3 give perHei=66 and distance=70. num must be nonzero.
		perHei = h / num;
		for (int temp = perHei; true; temp++) {
			if ((temp % SLIDE_SPEED) == 0) {
				distance = temp;
				break;
			}
		}

		this.num = num;
	}

	private void loadImg() {
		// 头像背景
		background = GUtils.createImage("dg/team_tx.n");

		// 头像框
		hp_back = mp_back = GUtils.createImage("dg/team_xft.n");

		// hp
		hp_line = GUtils.createImage("dg/hp.n");

		// mp
		mp_line = GUtils.createImage("dg/mp.n");

		imgLoaded = true;
	}

	// 什么情况下才能绘制队伍
	private boolean shallContinue() {
		// draw checks the same five conditions; all must hold, including a non-empty team list.
		if (gameScreen.ifHalfMenu()) {
			return false;
		}
		if (gameWorld.teamList.size() <= 0) {
			return false;
		}
		if (!gameScreen.getIsShowDefault()) {
			return false;
		}
		if (!gameScreen.getIsShowTeamQuest()) {
			return false;
		}
		if (!gameScreen.getHeyTeam()) {
			return false;
		}
		return true;
	}

	public void touch() {
		if (shallContinue()) {

			clearData();
			// The press is handled before the release, so a tap that arrives within one frame
			// first starts a slide and then completes it as a click; update then applies any
			// pending drag.
			int releasedX = PointerUtil.s_iPointerReleasedX;
			int releasedY = PointerUtil.s_iPointerReleasedY;
			// 触屏处理
			if (PointerUtil.s_iPointerPressedX != -1 && PointerUtil.s_iPointerPressedY != -1) {
				clickDown(PointerUtil.s_iPointerPressedX, PointerUtil.s_iPointerPressedY);
			}

			if (releasedX != -1 && releasedY != -1) {
				clickUp(releasedX, releasedY);
			}
			update();
		}
	}

	public void clearData() {
	}

	public void draw(GL10 gl) {
		// This first call only loads the images and draws nothing, so the rows appear from the
		// next frame on.
		if (!imgLoaded) {
			loadImg();
		} else if (!gameScreen.ifHalfMenu() && gameWorld.teamList.size() > 0 && gameScreen.getIsShowDefault() && gameScreen.getIsShowTeamQuest() && gameScreen.getHeyTeam()) {
			// The clip is twice w wide, so row content may reach past w to the right.
			GLClipArea.begin(x, y, w << 1, h);

			drawTeam(gl);
			GLClipArea.finish();
		}
	}

	/** 绘制队伍中的组员 */
	private void drawTeam(GL10 gl) {
		// 得到其他人数量
		allLines = gameWorld.teamList.size() - 1;
		// The row counter skips the player's own entry so the rows stay contiguous; allLines
		// likewise assumes the player is in teamList.
		byte i = 0;
		Enumeration en = gameWorld.teamList.elements();
		while (en.hasMoreElements()) {
			TeamRole r = (TeamRole) en.nextElement();

			if (r.id == gameWorld.user.intId) {
				continue;
			}
			r.draw(x, y + distance * i + offy, w, distance, background, hp_back, hp_line, hp_w, hp_h, mp_back,
					mp_line, mp_w, mp_h, gl);

			teamId[i] = r.id;
			teamName[i] = r.name;
			i++;
		}
	}

	public void clickDown(int px, int py) {

		if (!slide && PointerUtil.isPointerInArea(x, px, y, py, w, h)) {

			// The press is stored relative to the panel so clickUp can compare it with the release
			// point; every pointer global is then cleared so no other handler reacts to the same
			// press.
			lastPx = px - x;
			lastPy = py - y;

			slide = true;
			slidey = 0;
			PointerUtil.s_iPointerPressedY = -1;
			PointerUtil.s_iPointerPressedX = -1;
			PointerUtil.s_iPointerDraggedY = -1;
			PointerUtil.s_iPointerDraggedX = -1;
			PointerUtil.s_iPointerReleasedY = -1;
			PointerUtil.s_iPointerReleasedX = -1;
		}
	}

	/**
	 * Classifies the latest vertical drag against the previous sample: 0 when the finger moved up,
	 * 1 when it moved down, 2 when there is no baseline yet (slidey 0) or the step is under 2
	 * pixels. slide_dis keeps the absolute step for update.
	 */
	public byte move() {
		byte str;
		if (slidey == 0) {

			slidey = PointerUtil.s_iPointerDraggedY;
			str = 2;
		} else {

			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);

			if (slide_dis < 2) {
				slidey = PointerUtil.s_iPointerDraggedY;
				// Tiny moves are consumed without scrolling, while the baseline still follows the
				// finger.
				PointerUtil.s_iPointerDraggedY = -1;
				str = 2;
			} else if (k > 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				str = 1;

			} else if (k < 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				str = 0;
			} else {
				slidey = PointerUtil.s_iPointerDraggedY;
				str = 2;
			}
		}
		return str;
	}

	/** 点击拉动结束 */
	public void clickUp(int ppx, int ppy) {

		// py is relative to the panel, so subtracting offy gives the position within the scrolled
		// list; for example distance 70, offy -35 and py 100 give index 1.
		int px = ppx - x;
		int py = ppy - y;

		if (slide) {

			// A release within CLICK_UP_OFF of the press on both axes counts as a tap; larger
			// moves were drags and only end the slide.
			if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF && Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
				int index = (py - offy) / distance;

				if (index >= 0 && index < allLines) {
					GSprite u = (GSprite) gameWorld.scene.users.get(String.valueOf(teamId[index]));
					if (u != null) {
						gameWorld.setAutoSelect(false);
						// A member becomes the selection (type 3) only when its sprite is in the
						// scene and within 150 map units of the player; otherwise a too-far
						// message is shown.
						if (Math.sqrt(Utils.getDistance2(u.mapX, u.mapY, gameWorld.user.mapX, gameWorld.user.mapY)) < canSelectDistance) {
							gameWorld.scene.choicedSpriteType = 3;
							gameWorld.scene.choicedSpriteId = teamId[index];
						} else {
							gameWorld.addmsg(teamName[index] + "距离过远，无法选中TA。");
						}
					} else {
						gameWorld.addmsg(teamName[index] + "距离过远，无法选中TA。");
					}
				}
				Log.i("组队点击", String.valueOf(index));
			}
			original();
		}
		// The release coordinates are consumed even when no slide was active.
		slide = false;
		PointerUtil.s_iPointerReleasedY = -1;
		PointerUtil.s_iPointerReleasedX = -1;
	}

	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
		PointerUtil.s_iPointerDraggedX = -1;
	}

	private int allLines;

	/** 更新 */
	public void update() {

		calculateY();

		// 如果可以滑动，计算移动的距离
		if (canSlide() && !slide) {
			// 首先保证能被5整除，然后保证能被相邻两个队员方框间距整除
			while (offy % SLIDE_SPEED != 0) {
				offy++;
			}
			int temp = Utils.abs((offy % distance));
			if (temp != 0) {
				// With distance 70, offy -20 gives temp 20 and steps to -15 toward 0. offy -50
				// gives temp 50 and steps to -55 toward -70. A positive overscroll such as 20
				// steps down toward 0.
				if (temp < (distance / 2)) {
					// 向上
					if (offy > 0) {
						offy -= 5;
					} else {
						offy += 5;
					}
				} else if (temp > (distance / 2)) {
					// 向下
					offy -= 5;
				} else {
					offy += 5;
				}
			}
		}

		// 如果进行拖拽，且拉拽范围超过的最大范围，直接移动
		if (PointerUtil.s_iPointerDraggedY != -1 && slide && canSlide()) {
			byte move = move();
			if (move == 0) {
				offy -= slide_dis;
				// This lower clamp keeps the last row reachable, with distance/3 plus the h
				// remainder of overscroll. For example allLines 5, distance 70 and h 200 give a
				// limit of offy = -150 - 23 - 60 = -233.
				if (Utils.abs(offy) + h > allLines * distance + distance / 3 + (h % distance)) {
					offy = -(allLines * distance - h) - distance / 3 - (h % distance);
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}

			if (move == 1) {
				offy += slide_dis;
				// This upper clamp allows a gap of at most distance/3 above the first row.
				if (offy > distance / 3) {
					offy = distance / 3;
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
		}
	}

	public void calculateY() {

	}

	/**
	 * True only when the rows of the other members are taller in total than the panel.
	 */
	private boolean canSlide() {
		// 需要滑动
		if (allLines * distance > h) {
			return true;
		}
		return false;
	}

}
