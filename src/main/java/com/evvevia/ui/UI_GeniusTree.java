/*
 * Shows a vertically scrollable tree of genius nodes, each placed on a 40-pixel grid by its column
 * and row index. Parent-to-child connector bars are drawn first, then icons that are gray when
 * locked, then the focus frame and a timed name popup. setSelfProperty must run before draw,
 * because it allocates the per-node arrays and loads the frame images. draw records each icon's
 * screen position, and clickUp hit-tests against those positions to change or confirm the
 * selection. update advances the popup timer, applies finger drags to slide_y and snaps the scroll
 * back to row steps when released.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.genius.GGeniusData;
import com.evvevia.genius.GGeniusTreeData;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.skill.RoleSkill;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

public class UI_GeniusTree extends UI_Super {
	private GLClip back;
	private GLClip back_focus;
	private GLClip back_frame;

	private GGeniusTreeData geniusTree;
	private final byte col = 40;
	private final byte row = 40;

	private String geniusTreeIndex;

	private int geniusTreeIconX[];
	private int geniusTreeIconY[];
	private String geniusIndex[];
	private GGeniusData geniusData;
	private String perGeniusTreeIndex;
	private int rows;
	private short userLevel;
	private Hashtable onSkillList;
	private int lastPx;
	private int lastPy;
	private boolean isConfirm = false;
	private GameScreen screen;
	/**
	 * Step used for icon centering, row snapping, the scroll clamps and the name offset; the node
	 * grid itself uses 40-pixel cells.
	 */
	private int perRowH = 70;
	private final int SLIDE_SPEED = 5;
	private int slide_y = 0;
	private byte topAletIntroTick = 0;
	private final byte topAletIntroMaxTick = 40;
	private final byte topAletIntroMinTick = 1;
	// 预览起始滑动
	private int slidey = 0;
	// 预览滑动距离
	private int slide_dis = 0;
	private GameWorld gameWorld;

	public UI_GeniusTree(GameUi iVs) {
		super(iVs);

		screen = (GameScreen) iVs.vs;
		gameWorld = screen.gameWorld;
	}

	private void setBackImage(GLClip image, GLClip foBitmap, GLClip frame) {
		back = image;
		back_focus = foBitmap;
		back_frame = frame;
	}

	private void setBackImage(String path1, String path2, String path3) {
		back = GUtils.createImage(path1);
		back_focus = GUtils.createImage(path2);
		back_frame = GUtils.createImage(path3);
	}

	/**
	 * 
	 * @param geniusTree		新领路人数据
	 * @param onSkillList		玩家的新领路人数据
	 * @param geniusTreeIndex 	当前选中的新领路人的 index
	 * @param userLevel			玩家等级
	 */
	public void setSelfProperty(GGeniusTreeData geniusTree,
			Hashtable onSkillList, String geniusTreeIndex,short userLevel) {
		this.geniusTree = geniusTree;
		this.onSkillList = onSkillList;
		this.geniusTreeIndex = geniusTreeIndex;
		perGeniusTreeIndex = geniusTreeIndex;
		// On null data only the index fields are set and the arrays stay unallocated.
		if (geniusTree == null || onSkillList == null) {
			return;
		}
		this.userLevel=userLevel;
		geniusTreeIconX = new int[geniusTree.geniusDataList.length];
		geniusTreeIconY = new int[geniusTree.geniusDataList.length];
		geniusIndex = new String[geniusTree.geniusDataList.length];
		// rows becomes max(1, largest rowIndex) + 1, so a largest rowIndex of 4 gives 5 rows and a
		// content height of 200 in getRealHeight.
		rows = 1;
		slide_y = 0;
		for (int i = 0; i < geniusTree.geniusDataList.length; i++) {
			GGeniusData gd = geniusTree.geniusDataList[i];
			if (gd.rowIndex > rows) {
				rows = gd.rowIndex;
			}
		}
		rows++;
		setBackImage("dg/wpk_2.n", "dg/dxzt.n",
				"dg/wpwk_.n");
		// Starts focus on the given index, so the first tap on that same node confirms it.
		geniusData = (GGeniusData) geniusTree.geniusDatas.get(geniusTreeIndex);
	}

	@Override
	public void clickDown() {
		// Records the press point only for the first press of a gesture; clearing the drag Y and
		// slidey makes moveUp take a fresh reference on the next drag.
		if (!slide) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX;
			lastPy = PointerUtil.s_iPointerPressedY;
			PointerUtil.s_iPointerDraggedY = -1;
		}
		slidey = 0;
	}

	@Override
	public void clickUp() {
		int px = PointerUtil.s_iPointerReleasedX;
		int py = PointerUtil.s_iPointerReleasedY;
		slide = true;
		// The release counts as a tap only if it lies within CLICK_UP_OFF of the press on both
		// axes; larger moves were drags.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
				&& Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF) {
			calculateWhich(px, py);
			// Strings are compared by reference, so a tap on no icon leaves the same reference in
			// place and also takes the confirm branch.
			if (perGeniusTreeIndex == geniusTreeIndex) {
				setActive(3);
				isConfirm = true;
			} else {
				startShowTopAletIntro();
				perGeniusTreeIndex = geniusTreeIndex;
				geniusData = (GGeniusData) geniusTree.geniusDatas
						.get(geniusTreeIndex);
				setActive(1);
				isConfirm = false;
			}

		}
		slide = false;
	}

	/**
	 * Hit boxes are 69 pixels square on a 40-pixel grid, so neighbours overlap and the node later
	 * in the list wins.
	 */
	private void calculateWhich(int px, int py) {
		for (int i = 0; i < geniusIndex.length; i++) {
			if (px >= geniusTreeIconX[i]
					&& px < geniusTreeIconX[i] + 69
					&& py >= geniusTreeIconY[i]
					&& py <= geniusTreeIconY[i] + 69) {
				geniusTreeIndex = geniusIndex[i];
			}
		}
	}

	@Override
	public void draw(GL10 gl, int offx, int offy) {
		Rect rec=GLClipArea.getClipBounds();
		// The clip is 5 pixels wider than the panel on the left and top and 10 pixels wider on the
		// right and bottom; x and y are shifted by the offsets for drawing and shifted back at the
		// end.
		GLClipArea.begin(x + offx - 5, y + offy - 5, w + 15, h + 15);
		x += offx;
		y += offy;
		int off_y = y + 3 + slide_y;

		if (geniusTree.geniusDataList != null) {
			// 连线
			for (int i = 0; i < geniusTree.geniusDataList.length; i++) {
				GGeniusData gd = geniusTree.geniusDataList[i];
				GLClip clip = (GLClip) gameWorld.iconHash
						.get(String.valueOf(gd.iconImageId));
				int pX = gd.columnIndex;
				int pY = gd.rowIndex;
				int dX = x + pX * 40;
				int dY = y+slide_y + pY * 40;
				// These positions feed calculateWhich, so a tap only hits correctly after at least
				// one draw at the current scroll.
				geniusTreeIconX[i] = dX;
				geniusTreeIconY[i] = dY;
				geniusIndex[i] = gd.id;
				// The connector starts 31 pixels right of the parent cell and 3 pixels down.
				dX+=31;
				dY+=3;
				
				GUtils.setColor(0xff33c3ed);
				if (gd.childList != null) {
					for (int j = 0; j < gd.childList.length; j++) {
						GGeniusData temp = (GGeniusData) geniusTree.geniusDatas
								.get(gd.childList[j]);

						int cpX = temp.columnIndex;
						int cpY = temp.rowIndex;
						int cdX = x + cpX * 40 + 34 - 3;
						int cdY = y + cpY * 40 + slide_y;

						// Same column: a 6-wide vertical bar runs from the parent icon's bottom
						// (dY+69) to 3 pixels above the child, then six shrinking lines form a
						// down arrow at the child's top.
						if (pX == cpX) {
							GUtils.fillRect(gl, dX, dY + 69, 6,
									cdY - dY - 69 - 3);
							for (int k = 0; k < 6; k++) {
								GUtils.drawLine(cdX - 2 + k, cdY - 4 + k, cdX + 8 - k, cdY-4 + k, gl);
							}
						} else {
							byte flag;// 左右转向
							if (temp.columnIndex < gd.columnIndex) {
								flag = -1;
							} else {
								flag = 1;
							}
							byte tx = (byte) temp.columnIndex;// 目标格信息
							byte ty = (byte) gd.rowIndex;
							int tdx = x + tx * 40 + 34 - 3;
							// Different columns: a 6-high horizontal bar runs along the parent's
							// row to the child's column, then a vertical bar drops to the child.
							int tdy = y + ty * 40 + 34 - 3+slide_y;//往父节点延伸

							if (flag == -1) {
								GUtils.fillRect(gl, tdx, tdy, dX - tdx - 34, 6);
							} else {
								GUtils.fillRect(gl, dX + 34 + 6, dY + 34 - 6,tdx - dX - 34,6);
							}
							GUtils.fillRect(gl, tdx, tdy, 6,cdY - tdy - 3);	
							
							for (int k = 0; k < 6; k++) {
								GUtils.drawLine(cdX - 2 + k, cdY - 4 + k, cdX + 8 - k, cdY-4 + k, gl);
							}
							
						}
					}
				}

			}
			// 背景、图标和边框
			int off=0;
			int off_temp=2;
			for (int i = 0; i < geniusTree.geniusDataList.length; i++) {
				GGeniusData gd = geniusTree.geniusDataList[i];
				GLClip imgdata = (GLClip) gameWorld.iconHash
						.get(String.valueOf(gd.iconImageId));
				int pX = gd.columnIndex;
				int pY = gd.rowIndex;
				int dX = x + pX * 40;
				int dY = off_y + pY * 40;
				back.draw(gl, dX-off, dY-off);
				int image_0ffx = 0, image_0ffy = 0;
				if (imgdata != null) {
					// Centers the icon in a 70-pixel cell less 2; a 50-pixel-wide icon gets
					// (70-50)/2-2 = 8.
					image_0ffx = ((int) (perRowH - imgdata.imageW) >> 1)
							- off_temp;// 根据图片宽高算出偏移量
					image_0ffy = ((int) (perRowH - imgdata.imageH) >> 1)
							- off_temp;
				}
				// Locked nodes show a black-and-white icon, level 0 and a gray frame; unlocked
				// nodes show the colored icon and the player's skill level, or 0 without a skill.
				if (!getOpenMagicGenius(gd, onSkillList, userLevel)) {
					if (imgdata != null) {
						Utils.imageEffectBlackWhite(gl, imgdata, dX + image_0ffx,
								dY + image_0ffy, 0, 0, (int) imgdata.imageW,
								(int) imgdata.imageH);
					}
					UIUtils.showNumberNormal(dX + 5,
							dY + 5, 0, gl);
					// 绘制灰色边框
					Utils.imageEffectBlackWhite(gl, back_frame, dX-off,dY-off,
							0, 0, (int) back_frame.imageW,
							(int) back_frame.imageH);
				} else {
					if (imgdata != null) {
						imgdata.draw(gl, dX + image_0ffx,dY + image_0ffy);
					}
					RoleSkill skill = (RoleSkill) onSkillList
							.get(geniusTree.geniusDataList[i].id);

					if (skill != null) {
						UIUtils.showNumberNormal(dX + 5,
								dY + 5, skill.level, gl);
					} else {
						UIUtils.showNumberNormal(dX + 5,
								dY + 5, 0, gl);
					}
					back_frame.draw(gl, dX - off, dY - off);
				}
			}
			back_focus.draw(gl, x + geniusData.columnIndex * 40 - 1,
					geniusData.rowIndex * 40 + off_y - 1);
			drawName(gl);
			GLClipArea.resumeRec(rec);
			x -= offx;
			y -= offy;
		}
	}

	/** 文字 加格子等 */
	private void drawName(GL10 gl) {
		if (testShowTopAletIntro()) {
			UIUtils.paintFunctionIntro(geniusData.name,
					x+geniusData.columnIndex * 40-2, y + 3
							+ geniusData.rowIndex * 40
							 + slide_y+perRowH, 0xffffc700, gl);
		}
	}

	/**
	 * Counts up to 42 and stops there, so after startShowTopAletIntro the name shows for ticks 1
	 * to 40, about forty updates.
	 */
	private void topAletIntroTick() {
		if (topAletIntroTick < topAletIntroMaxTick + 2)
			topAletIntroTick++;
	}

	public void startShowTopAletIntro() {
		topAletIntroTick = 0;
	}

	public boolean testShowTopAletIntro() {
		boolean show = false;
		if (topAletIntroTick >= topAletIntroMinTick
				&& topAletIntroTick <= topAletIntroMaxTick)
			show = true;
		return show;
	}

	@Override
	public void update() {
		super.update();
		topAletIntroTick();
		if (canSlide() && !slide) {

			// When not dragging, slide_y is first raised to a multiple of 5, then moved 5 per
			// update toward a multiple of perRowH: for -50, temp is 50, above 35, so it steps to
			// -55 and on to -70.
			while (slide_y % SLIDE_SPEED != 0) {
				slide_y++;
			}

			int temp = Utils.abs(slide_y % perRowH);
			if (temp != 0) {
				if (temp < perRowH / 2) {
					if (slide_y > 0) {
						slide_y -= SLIDE_SPEED;
					} else {
						slide_y += SLIDE_SPEED;
					}
				} else if (temp > perRowH / 2) {
					slide_y -= SLIDE_SPEED;
				} else {
					slide_y += SLIDE_SPEED;
				}
			}

		}
		// Drags apply only when the content is taller than the panel; each used drag sample is
		// cleared to -1 so it moves the view once.
		if (PointerUtil.s_iPointerDraggedY != -1 && slide) {
			byte move = moveUp();
			if (canSlide()) {
				if (move == 0) {
					slide_y -= slide_dis;
					// Scrolling up is clamped at -(rows*40 - h) - 23 - h%70; with 10 rows and h
					// 300 that is -100-23-20 = -143.
					if (Utils.abs(slide_y) + h > rows * 40 + perRowH
							/ 3 + h % perRowH) {
						slide_y = -(rows * 40 - h) - perRowH / 3
								- h % perRowH;
					}
					PointerUtil.s_iPointerDraggedY = -1;
				}
				if (move == 1) {
					slide_y += slide_dis;
					// Scrolling down stops at perRowH/3, 23 pixels past the top.
					if (slide_y > perRowH / 3) {
						slide_y = perRowH / 3;
					}
					PointerUtil.s_iPointerDraggedY = -1;
					System.out.println("向下    slide_y " + slide_y);
				}
			}
		}
	}

	/**
	 * 
	 * @return 0，向上滑动
	 * 
	 *         1，向下滑动
	 */
	private byte moveUp() {
		// Returns 0 when the finger moved up, 1 when it moved down and 2 when there is no move
		// yet; slidey 0 means no reference point, and a move under 2 pixels only updates the
		// reference and consumes the sample.
		int i = 2;
		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils
					.abs(PointerUtil.s_iPointerDraggedY - slidey);
			if (slide_dis < 2) {
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			} else {
				if (k > 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					i = 1;
				} else if (k < 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					i = 0;
				} else {
					slidey = PointerUtil.s_iPointerDraggedY;
				}
			}
		}
		return (byte) i;
	}

	/**
	 * A node is open when every parent has a player skill above level 0 and userLevel reaches
	 * levelLimit; a null parent is not counted, so it keeps the node closed, and a node without
	 * parents needs only the level.
	 */
	private boolean getOpenMagicGenius(GGeniusData ggd, Hashtable onSkillList,short userLevel) {

		boolean flag = false;
		byte pareOpen = 0;
		boolean parentFlag = true;
		if (ggd.parentList != null && ggd.parentList.size() > 0) {
			for (byte i = 0; i < ggd.parentList.size(); i++) {
				GGeniusData temp = (GGeniusData) ggd.parentList.elementAt(i);

				if (temp != null) {
					RoleSkill skill = (RoleSkill) onSkillList.get(temp.id);
					if (skill != null && skill.level > 0) {
						pareOpen++;
					}
				}
			}
			if (pareOpen != ggd.parentList.size()) {
				parentFlag = false;
			}
		}
		if (parentFlag) {
			int level = ggd.levelLimit;
			if (userLevel>=level) {
				flag = true;
			}
		}
		return flag;
	}
	
	@Override
	public void infoDialogClose() {
	}

	@Override
	public void release() {
		UiImageManager.realeaseClip(back);
		UiImageManager.realeaseClip(back_focus);
		UiImageManager.realeaseClip(back_frame);
	}

	@Override
	public void releaseActive() {

	}
	

	/** 是否可以滑动 */
	private boolean canSlide() {
		// Scrolling and snapping are off when all rows fit in the panel height.
		return getRealHeight() > h;
	}

	/** 获取真实的高度 */
	private int getRealHeight() {
		return rows * 40;
	}
	
	public String getSelectIndexId(){
		return geniusTreeIndex;
	}
	
	public GGeniusData getGeniusData(){
		return geniusData;
	}

	public boolean isConfirm() {
		return isConfirm;
	}
}
