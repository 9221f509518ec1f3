/*
 * Draws a scrollable item tooltip panel from three frame clips and a list of intro paragraphs, and
 * scrolls its body by vertical drags. setPro must run before the first draw, because it loads the
 * clips and sets the width. The first draw paints with a 1x1 clip only to measure the text;
 * calculateH then fixes the panel height and centres it. Later draws paint the frame and the text
 * and recompute the scroll limits each frame. update turns PointerUtil press, drag and release
 * state into changes of offy, which paintCutLine adds to the body's y position.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Equip_Tips extends GameUi {
	public final static int GOOD_DETAIL = 0;
	public final static int SKILL_DETAIL = 1;
	public final static int FABAO_DETAIL = 2;
	public final static int SOMETHING = 3;

	private static int menuType = 0;

	private String[][] intro;
	private int which;

	/**
	 * Body height used by calculateH; with TOP and BOTTOM it gives a panel height of 180 + 54 + 83
	 * = 317.
	 */
	private final int MIN_HEIGHT = 180;
	private final int MAX_HEIGHT = 320;
	private final int BUTTON_HEI = 26;// 按钮的高度
	/**
	 * Height reserved for the bottom frame clip; draw places tipDown at h - BOTTOM, and the text
	 * clip stops there.
	 */
	private final int BOTTOM = 54;
	/**
	 * Height of the header area; the stretched middle clip starts here, and the body text begins
	 * TOP below the header paragraph.
	 */
	private final int TOP = 83;
	private final int ALLHEIGHT = MAX_HEIGHT + BOTTOM + TOP;
	private final int downDis = 14;
	public int tipWid = 0;

	private boolean firstDraw = true;

	private final byte EXIT = 1;
	private final int EXIT_LAYER = 0;

	private final byte ID_DETAIL_LIST = 5;
	private final byte ID_TEXT = 6;
	private GLClip tipTop, tipMid, tipDown;

	private int totalHeight = 0;
	private int contentHeight = 0;

	/**
	 * Vertical scroll offset of the body text, kept by update between offy_min (zero or negative)
	 * and offy_max (0).
	 */
	private int offy;

	private int offy_max;
	private int offy_min;

	/**
	 * Becomes true only in calculateH, so clickDown cannot start a drag before the first measuring
	 * draw.
	 */
	private boolean needRoll = false;

	/**
	 * Horizontal inset on each side of the text area; paintEquipmentIntro subtracts it twice from
	 * the width.
	 */
	int off_h = 4;
	int off_v = 0;
	int holeSize = 17;

	private Rect rect;
	private GameScreen gs;
	private GameWorld gameWorld;

	public Equip_Tips(  AbstractView vs, int x, int y, int w, int h, int id,
			int uiLayer, String name) {
		super(vs, x, y, w, h, id, uiLayer, name);
		this.gs = (GameScreen) vs;
		this.gameWorld = gs.gameWorld;
	}

	public void setPro(String[][] intro, int which) {
		this.intro = intro;
		tipTop = new GLClip("tips/tipup.n", true);
		tipMid = new GLClip("tips/tipmid.n", true);
		tipDown = new GLClip("tips/tipdown.n", true);
		tipWid = (int) tipTop.imageW;
		w = tipWid;
		this.which = which;
	}

	public void init() {
	}

	@Override
	public void draw(GL10 gl) {
		if (firstDraw) {
			// Keeps the current clip so calculateH can restore it after the measuring pass.
			rect = GLClipArea.getClipBounds();
			// A 1x1 clip hides the measuring pass on screen while paintCutLine still runs its
			// layout.
			GLClipArea.begin(0, 0, 1, 1);
			paintfunctionIntro0(gl);// 首次绘制时先测量一次内容高度
			calculateH();
			return;
		}

		tipTop.draw(gl, screen_x, screen_y);
		// The middle clip is stretched to contentHeight, so with h = contentHeight + TOP + BOTTOM
		// the bottom clip joins it exactly.
		tipMid.draw(gl, screen_x, screen_y + TOP, w,contentHeight);
		tipDown.draw(gl, screen_x, screen_y + h - BOTTOM);

		super.draw(gl);
		paintfunctionIntro0(gl);
	}

	private void calculateH() {
		GLClipArea.resumeRec(rect);
			// The body height is always MIN_HEIGHT; the measured text height only affects the
			// scroll range through offy_min.
			contentHeight = MIN_HEIGHT;
			needRoll = true;
			h = contentHeight + BOTTOM + TOP;
			Log.e("", " h=" + h);
			// Centres the panel vertically, e.g. (UI_H - 317) / 2.
			screen_y = (Defaults.UI_H - h) / 2;
			init();
			firstDraw = false;

	}

	public boolean paintfunctionIntro0(GL10 gl) {
		// Nothing is painted and false is returned unless the intro is shown and no loading is in
		// progress.
		if (gameWorld.showIntro && gameWorld.loading == GameWorld.NOLOADING){
			// When isHair is 1, painting is skipped but the method still returns true.
			if (gameWorld.isHair != 1) {
				paintEquipmentIntro(intro, GameScreen.showEquipmentIntroIndex, gl);
			}
		}else
			return false;
		return true;

	}

	private void paintEquipmentIntro(String[][] intro, int selecetFouce, GL10 gl) {
		int length = intro.length;
		// The quality colour is forced opaque by OR-ing in the alpha byte; the hole colours are
		// passed as null when the world has no hole colour array.
		paintCutLine(gl, screen_x + off_h, screen_y + off_v, w - (off_h << 1), h - (off_v << 1),
				intro[which], CommonConstants.QUALITYCOLOR[gameWorld.introColor[which][1]] | 0xFF000000,
				selecetFouce, gameWorld.introColor[which][0], gameWorld.introStringColor[which],
				(byte) which, gameWorld.hole_color_array == null ? null : gameWorld.hole_color_array[which]);
	}

	private void paintCutLine(GL10 gl, int x, int y, int w, int h, String[] intro, int color,
			int showIndex, int iconId, byte[] lineColor, byte goodIndex, byte[] color_of_hole) {
		// Local bounds shadow the field and are restored at the end, so the clips set inside do
		// not leak to later drawing.
		Rect rect = GLClipArea.getClipBounds();
		if (!firstDraw) {
			GLClipArea.begin(x, y, w, h - BOTTOM);
		}

		int textX = x + 5;
		int textW = w - 10;
		// offy shifts every body line; the header subtracts it back so the header stays fixed
		// while the body scrolls.
		int textY = y + offy;

		int leng = intro.length;
		// Clamps the focus index to the last paragraph; when the list is empty nothing below uses
		// it.
		if (showIndex >= intro.length) {
			showIndex = intro.length - 1;
		}
		if (leng > 0) {
			// 设定数组大小
			int everyLine[] = new int[leng];
			{
				// 累计每段结束时的行数
				for (int i = 0; i < leng; i++) {
					// Cumulative line counts per paragraph, e.g. paragraphs of 1, 3 and 2 lines
					// give 1, 4 and 6.
					String[] temp = FontUtils.splitStringOneScreen(intro[i], textW - 10);
					if (i == 0) {
						everyLine[i] = temp.length;
					} else {
						everyLine[i] = everyLine[i - 1] + temp.length;
					}
				}

			}

			int focusLine = everyLine[showIndex];
			//////// 获取当前滚到第几条焦点
			int vectorStartNum = 0;// 开始字体滚动开始的位置
			int lineTop = 0;// 滚动的下标
			int vectorEndNum = everyLine.length;
			int lineNumCurrent = 0;// 从第0行开始
			int total_h = 0;
			{
				// 绘制数组
				for (int i = vectorStartNum; i < vectorEndNum; i++) {
					String[] temp;
					if (i == 0) {
						// The header paragraph wraps 80 pixels narrower than the body to leave
						// room for the icon beside it.
						temp = FontUtils.splitStringOneScreen(intro[i], textW - 90);
					} else {
						temp = FontUtils.splitStringOneScreen(intro[i], textW - 10);
					}
					 GUtils.setColor(0xFFFFFFFF);// 颜色维护

					// 第一段为物品名称，带图标
					if (i == 0) {
						GUtils.setColor(color);
						if (iconId != -1) {
							if (color != 0xFFFFFFFF)
								gs.paintRoleGoodsIcon(gl, String.valueOf(iconId), textX + 8,
										textY + 4 - offy, color, 0xffffffff, true, (byte) 0, true);
							else
								gs.paintRoleGoodsIcon(gl, String.valueOf(iconId), textX + 8,
										textY + 4 - offy, 0xffffffff, 0xffffffff, true, (byte) 0,
										true);
						}

						for (int j = 0; j < temp.length; j++) {
							// Header text starts 79 pixels right of textX, past the icon, one font
							// height per wrapped line.
							FontUtils.drawBoundString(temp[j], textX + 10 + 69, textY + 25 - offy
									+ Defaults.sfh * j, GUtils.getColor(), gl);
						}
						// Moves the body below the header; textY still includes offy, so textY -
						// offy on the next line is the fixed top of the body.
						textY = (short) (textY + TOP);
						if (!firstDraw) {
							// Clips the body to the area between the header and the bottom frame,
							// so scrolled lines vanish under the frame; skipped in the measuring
							// pass.
							GLClipArea.begin(textX, textY - offy, textW, h - BOTTOM - TOP - 5);
						}
					} else {
						GUtils.setColor(0xFFFFFFFF);
						// The paragraph at the world's sale-price index is drawn as a label plus a
						// money amount instead of text; a negative index turns this off.
						if (gameWorld.goodsSaleMoneyInIntroListIndex[goodIndex] >= 0
								&& i == gameWorld.goodsSaleMoneyInIntroListIndex[goodIndex]) {
							FontUtils.drawString("售价：", textX + 5, textY + 5 + Defaults.sfh * lineNumCurrent,
									Defaults.TOP_LEFT, 0xFFFFFFFF, GUtils.getColor(), gl);
							// The first three characters of the paragraph are skipped and the rest
							// is parsed as an integer, so a non-numeric tail throws
							// NumberFormatException; the amount starts three font widths right,
							// after the label.
							UIUtils.paintMoney(gl, Integer.parseInt(intro[i].substring(3)), textX
									+ 5 + Defaults.sfh * 3, textY + 5 + Defaults.sfh * lineNumCurrent,
									false, false);
							lineNumCurrent++;

							total_h += Defaults.sfh;
						} else {
							int indent = 0;
							int goodsIndent = 0;
							int px = textX + 5;
							int hight = textY + 5;
							if (!gameWorld.isOutFitDetail) {
								if (i == vectorStartNum) {
									for (int j = temp.length - lineTop; j < temp.length; j++) {
										FontUtils.drawString(temp[j], px + indent, hight + ((j - (temp.length - lineTop)) * Defaults.sfh) + goodsIndent, 20, 0xffffffff,
												Defaults.IntroColor[lineColor[i]], gl);
										total_h += Defaults.sfh;

									}
									lineNumCurrent = lineTop;
								} else {

									for (int j = 0; j < temp.length; j++) {
										// Plain mode places each line at its running line number,
										// so each paragraph continues below the previous one.
										FontUtils.drawString(temp[j], px + indent, hight + ((j + lineNumCurrent) * Defaults.sfh) + goodsIndent, 20, 0xffffffff,
												Defaults.IntroColor[lineColor[i]], gl);
										total_h += Defaults.sfh;
									}
									// Plain mode advances lineNumCurrent, while outfit mode below
									// advances textY instead.
									lineNumCurrent += temp.length;
								}
							} else {
								boolean isMoreHigth = false;
								if (i == vectorStartNum) {
									for (int j = temp.length - lineTop; j < temp.length; j++) {
										isMoreHigth = false;
										px = textX + 5;
										hight = textY + 5 + ((j - (temp.length - lineTop)) * Defaults.sfh);
										// An icon value of -1 means no icon for this paragraph;
										// any other value reserves 69 pixels of height and shifts
										// the text 69 pixels right.
										if (gameWorld.goodsIntroIcon[goodIndex][i] != -1) {
											// -2 reserves the icon space but draws nothing; -10
											// draws a coloured hole block instead of a goods icon.
											if (gameWorld.goodsIntroIcon[goodIndex][i] != -2)
												if (gameWorld.goodsIntroIcon[goodIndex][i] != -10)
													gs.paintRoleGoodsIcon(gl, String.valueOf(gameWorld.goodsIntroIcon[goodIndex][i]),
															px, hight,
															Defaults.map_color_hole[color_of_hole[i]],
															0xffffffff, true, (byte) 0, true);
												else {
													paintColorfulIconBlock(px - 2, hight, color_of_hole[i], gl);
												}
											total_h += 69;
											isMoreHigth = true;
											px += 69;
											hight += 69;
										}
										FontUtils.drawString(temp[j], px, hight, 20, 0xffffffff,
												Defaults.IntroColor[lineColor[i]], gl);
										px += FontUtils.getStringWidth(temp[j]) + 3;
										if (gameWorld.goodsIntroFirstShuZi[goodIndex][i][0] != -1) {
											FontUtils.drawString(String.valueOf(gameWorld.goodsIntroFirstShuZi[goodIndex][i][0]), px,
													hight, Defaults.TOP_LEFT, 0xffffffff,
													Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroFirstShuZi[goodIndex][i][1]], gl);
											px += FontUtils.getStringWidth(String.valueOf(gameWorld.goodsIntroFirstShuZi[goodIndex][i][0]));
										}
										if (gameWorld.goodsIntroSecondShuZi[goodIndex][i][0] != -1) {
											FontUtils.drawString("/", px,
													hight, Defaults.TOP_LEFT, 0xffffffff,
													0xffffffff, gl);
											px += FontUtils.getStringWidth("/");
											FontUtils.drawString(String.valueOf(gameWorld.goodsIntroSecondShuZi[goodIndex][i][0]), px,
													hight, Defaults.TOP_LEFT, 0xffffffff,
													Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroSecondShuZi[goodIndex][i][1]], gl);
										}
										// A line with an icon counts 69 pixels toward the scroll
										// height instead of one font height.
										if (isMoreHigth)
											textY += 69;
										else
											total_h += Defaults.sfh;

									}
									lineNumCurrent = lineTop;
								} else {

									for (int j = 0; j < temp.length; j++) {
										isMoreHigth = false;

										px = textX + 5;
										// lineNumCurrent is not advanced in outfit mode, so the y
										// position comes from textY, which grows by one font
										// height per line.
										hight = textY + 5 + (lineNumCurrent * Defaults.sfh);
										if (gameWorld.goodsIntroIcon[goodIndex][i] != -1) {
											if (gameWorld.goodsIntroIcon[goodIndex][i] != -2)
												if (gameWorld.goodsIntroIcon[goodIndex][i] != -10)
													gs.paintRoleGoodsIcon(gl, String.valueOf(gameWorld.goodsIntroIcon[goodIndex][i]),
															px, hight,
															Defaults.map_color_hole[color_of_hole[i]],
															0xffffffff, true, (byte) 0, true);
												else {
													paintColorfulIconBlock(px - 2, hight, color_of_hole[i], gl);
												}
											total_h += 69;
											isMoreHigth = true;
											px += 69;
										}

										FontUtils.drawString(temp[j], px, hight, 20, 0xffffffff,
												Defaults.IntroColor[lineColor[i]], gl);
										px += FontUtils.getStringWidth(temp[j]) + 3;
										if (gameWorld.goodsIntroFirstShuZi[goodIndex][i][0] != -1) {
											FontUtils.drawString(String.valueOf(gameWorld.goodsIntroFirstShuZi[goodIndex][i][0]), px,
													hight, Defaults.TOP_LEFT, 0xffffffff,
													Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroFirstShuZi[goodIndex][i][1]], gl);
											px += FontUtils.getStringWidth(String.valueOf(gameWorld.goodsIntroFirstShuZi[goodIndex][i][0]));
										}
										if (gameWorld.goodsIntroSecondShuZi[goodIndex][i][0] != -1) {
											FontUtils.drawString("/", px,
													hight, Defaults.TOP_LEFT, 0xffffffff,
													0xffffffff, gl);
											px += FontUtils.getStringWidth("/");
											FontUtils.drawString(String.valueOf(gameWorld.goodsIntroSecondShuZi[goodIndex][i][0]), px,
													hight, Defaults.TOP_LEFT, 0xffffffff,
													Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroSecondShuZi[goodIndex][i][1]], gl);
										}

										// Each outfit line moves textY down by one font height;
										// total_h gets sfh only for lines without an icon, because
										// icon lines already added 69.
										if (isMoreHigth) {
											textY += Defaults.sfh;
										} else {
											total_h += Defaults.sfh;
											textY += Defaults.sfh;
										}
									}
								}
							}
						}
					}
				}
				// E.g. two outfit lines, one with an icon, give total_h = 69 + sfh and totalHeight
				// = 69 + 2 * sfh.
				totalHeight = Defaults.sfh + total_h;

				offy_max = 0;
				// Lets the body scroll up until only half the visible height is left; e.g. h 317
				// gives (263 >> 1) = 131, so total_h 400 gives offy_min -269, and total_h 100
				// gives 0, so there is no scrolling.
				offy_min = Math.min(0, ((h - BOTTOM) >> 1) - total_h);

			}
		}
		GLClipArea.resumeRec(rect);
	}

	public void paintColorfulIconBlock(int x, int y, byte color, GL10 gl) {
		// Fills the hole square with a fixed intro colour before the border is drawn.
		GUtils.setColor(Defaults.IntroColor[5]);
		GUtils.fillRect(gl, x + 1, y + 1, holeSize, holeSize);

		GUtils.setColor(Defaults.map_color_hole[color]);
		// Two nested outlines 1 pixel apart make a 2-pixel border in the hole colour.
		GUtils.drawRect(gl, x + 1, y + 1, holeSize, holeSize);
		GUtils.drawRect(gl, x + 2, y + 2, holeSize - 2, holeSize - 2);
	}

	@Override
	public void doEvent(int type, int id, int action) {
	}

	@Override
	public void update() {
		touch();
		super.update();
		// Drags only scroll after clickDown has started a slide inside the panel.
		if (PointerUtil.s_iPointerDraggedY != -1 && slide) {
			byte i = move();
			// 0: 向上滑动
			if (i == 0) {
				// Dragging up lowers offy by the drag distance, clamped at offy_min.
				if (offy - slide_dis < offy_min)
					offy = offy_min;
				else
					offy -= slide_dis;
				// Consumes the drag sample so the same movement is not applied again next frame.
				PointerUtil.s_iPointerDraggedY = -1;
			}
			// 1: 向下滑动
			if (i == 1) {
				// Dragging down raises offy, clamped at offy_max (0), so the text never moves
				// below its start.
				if (offy + slide_dis > offy_max)
					offy = offy_max;
				else
					offy += slide_dis;
				PointerUtil.s_iPointerDraggedY = -1;
			}
		}

	}

	private int slidey;
	public boolean slide;
	private int slide_dis;

	public byte move() {
		// 2: 未移动
		byte moving = 2;

		// A slidey of 0 means no baseline yet; the first drag sample only sets it, and the result
		// stays 2 (no movement).
		if (slidey == 0) {
			slidey = PointerUtil.s_iPointerDraggedY;
		} else {
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			// E.g. baseline 300 and drag 290 give k = -10, so the result is 0 (up) and offy falls
			// by 10.
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
			// Moves smaller than 2 pixels are ignored; the baseline is moved and the drag is
			// consumed.
			if (slide_dis < 2) {
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			} else if (k > 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				moving = 1;
			} else if (k < 0) {
				slidey = PointerUtil.s_iPointerDraggedY;
				moving = 0;
			} else {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}
		return moving;
	}

	public void touch() {
		if (PointerUtil.s_iPointerPressedX != -1 && PointerUtil.s_iPointerPressedY != -1) {
			clickDown(PointerUtil.s_iPointerPressedX, PointerUtil.s_iPointerPressedY);
		}

		if (PointerUtil.s_iPointerReleasedX != -1 && PointerUtil.s_iPointerReleasedY != -1) {
			clickUp(PointerUtil.s_iPointerReleasedX, PointerUtil.s_iPointerReleasedY);
		}

	}

	public void clickDown(int x, int y) {

		// A slide starts only for presses inside the panel, and resets the drag and baseline so
		// old samples are not used.
		if (PointerUtil.isPointerInArea(screen_x, x, screen_y, y, w, h) && needRoll) {
			slide = true;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	public void clickUp(int x, int y) {
		slide = true;
		// Any release ends the slide wherever it happens, and original clears the pending drag.
		slide = false;
		original();
	}

	public void original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
	}
}
