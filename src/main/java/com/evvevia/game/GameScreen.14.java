package com.evvevia.game;
import com.evvevia.data.GObjectData;
import com.evvevia.functionUI.BerthMenu;
import com.evvevia.functionUI.IBerthMenu;
import com.evvevia.functionUI.RoleAttributeMenu;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Menu;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends AbstractView implements IViewText {
	private int heroScreenSeCurFrame;
	private int heroScreenSeIndex;
	private int heroScreenSeOffX;
	private int heroScreenSeOffY;
	public int infoHei;
	public int infoWid;
	private boolean isNotShowBG;
	public UI_Menu menu;
	private ArrayList certainGoods;
	private ArrayList realPos;
	private GObjectData heroScreenSe;
	private boolean isDrawHeroScreenSe;
	public GameWorld gameWorld;
	GameScreen gs;

	public void drawGoodsInfo(GL10 gl, int x, int y, int color, String[] temp, String price, final int w, final int h,
			int boxw) {
		if (Defaults.moneyCoinClip == null) {
			Defaults.createMoneyIcon(true);
		}

		// Slide the box left 2 pixels at a time until its right edge fits inside w. With x past w
		// - infoWid this runs about (infoWid + x - w) / 2 times.
		while (infoWid + x > w)
			x -= 2;

		// If the box would run past h, it is drawn above y instead of below it.
		int tempY = infoHei + y > h ? y - infoHei : y;

		int tempX = x + 1;

		int wh = FontUtils.getStringHeight("好");
		// An out-of-range selection draws nothing at all, not even the background or the text
		// lines.
		if (gameWorld.PayGoodsSelected >= gameWorld.GoodsPaySellMoney.length)
			return;

		// A null price row counts as zero entries, so only the background, the text lines and the
		// price get drawn.
		int PayGoodsTypeNum = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected] == null ? 0 : gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected].length;

		GLClip img = null;
		if (!isNotShowBG) {
			GUtils.setColor(0xFFFF4141);
			GUtils.drawRect(gl, tempX - 1 - 1, tempY - 1, infoWid + 2, infoHei + 2);
			GUtils.drawAlphaImage(0, tempX - 1, tempY, infoWid, infoHei, gl);
		}
		if (temp != null)
			for (byte i = 0; i < temp.length; i++) {
				FontUtils.drawString(temp[i], tempX + 2, tempY + 1 + i * wh, com.evvevia.zhushen.Defaults.TOP_LEFT, -1,
						color, gl);
			}

		tempY += 1;
		// Pay rows start just below the text lines; each row c is drawn a further c * wh lower.
		tempY += temp != null ? temp.length * wh : 0;

		if (price != null) {
			FontUtils.drawString(price, tempX, tempY, 0, -1, 0x00FFFFFF, gl);
			// The first pay entry continues on the price line, right after the price text.
			tempX += FontUtils.getStringWidth(price);
		}

		int money_w = 18;

		for (int c = 0; c < PayGoodsTypeNum; c++) {
			int type = gameWorld.GoodsPayType[gameWorld.PayGoodsSelected][c];
			// The second entry starts over at the box's left edge, moved by adjustX. Later entries
			// keep whatever tempX the one before left.
			if (c == 1) {
				tempX = x;
				tempX = adjustX(tempX);
			}
			if (type >= 0 && type != 6) {
				int imgw = 0;
				int ImageIndex = 0;
				// Type 7 uses the item icon keyed by the first GoodsPayDescIconID of the row and
				// is drawn 20x20. The text is pushed 20 to the right only if the icon is found.
				if (type == 7) {
					img = (GLClip) gameWorld.iconHash.get(String
							.valueOf(gameWorld.GoodsPayDescIconID[gameWorld.PayGoodsSelected][0]));
					if (img != null) {
						imgw = 20;
					}
				} else {
					if (type == 2) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						// Coin frames are 18 wide, so types 2 to 5 use frames 8 to 11 of the coin
						// strip. ImageIndex 0 is kept to mean an item icon.
						ImageIndex = money_w * 8;
					} else if (type == 3) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						ImageIndex = money_w * 9;
					} else if (type == 4) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						ImageIndex = money_w * 10;
					} else if (type == 5) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						ImageIndex = money_w * 11;
					}
				}

				String souce = gameWorld.GoodsPayName[gameWorld.PayGoodsSelected][c]
						+ "X" + gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];

				if (img != null) {
					if (ImageIndex == 0) { // 是道具
						GUtils.drawBitmap(img, tempX, tempY + c * wh + 2, 20, 20, gl);
					} else {
						UIUtils.showFr(img.getGLImage(), tempX, tempY + c * wh, ImageIndex, 0, money_w, money_w, gl);
					}

				}
				FontUtils.drawString(souce, tempX + imgw, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
			} else if (type == 6) {
				String money = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c] + "";
				FontUtils.drawString(money + "点", tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
			} else {
				img = Defaults.moneyCoinClip;

				long money = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];

				long old = 0;
				long yin = 0;
				long tongqian = 0;
				int index = 0;

				// For types -2 and -3 the amount splits into two units at 100. For example, 1234
				// shows as 12 with frame index and 34 with frame index + money_w. Type -1 draws
				// the whole amount with frame 7.
				if (type == -1) {
					old = money / 100;
					yin = money % 100;
					index = money_w * 7;
				} else if (type == -2) {
					old = money / 100;
					yin = money % 100;
					index = money_w * 3;
				} else if (type == -3) {
					old = money / 100;
					yin = money % 100;
					index = money_w * 5;
				} else if (type == -4) {
					// Type -4 splits into three units of 100. For example, 123456 becomes 12, 34
					// and 56, drawn with frames 0, 1 and 2 (offsets 0, 18, 36).
					old = money / 10000;
					yin = (money % 10000) / 100;
					tongqian = (money % 10000) % 100;
					index = 0;

				}

				if (type == -1)
				{
					FontUtils.drawString(money + "", tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
					tempX += FontUtils.getStringWidth(money + "");
					UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index, 0, money_w, money_w, gl);
				} else if (type == -4)
				{
					if (old > 0) {
						FontUtils.drawString(Long.toString(old), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(old));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index + 0, 0, money_w, money_w, gl);
						tempX += money_w;
					}
					if (yin > 0) {
						FontUtils.drawString(Long.toString(yin), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(yin));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, money_w + index, 0, money_w, money_w,
								gl);
						tempX += money_w;
					}
					// An amount of 0 still shows "0" with the smallest unit, so the row is never
					// blank.
					if (tongqian > 0 || (old == 0 && yin == 0)) {
						FontUtils.drawString(Long.toString(tongqian), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(tongqian));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index + 36, 0, money_w, money_w,
								gl);
						tempX += money_w;
					}
				} else {
					if (old > 0) {
						FontUtils.drawString(Long.toString(old), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(old));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index + 0, 0, money_w, money_w, gl);
						tempX += money_w;
					}
					// When the larger unit is 0, the smaller one is drawn even if it is 0.
					if (yin > 0 || old == 0) {
						FontUtils.drawString(Long.toString(yin), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(yin));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, money_w + index, 0, money_w, money_w,
								gl);
						tempX += money_w;
					}
				}
			}
		}

	}

	public void roleDenglu() {
		gameWorld.rolelogin.denglu();
	}

	/**
	 * If the box overflows UI_W, it moves to the left of x with a 20 gap. If that would go below
	 * 1, it is centred. For example, UI_W 800, infoWid 200, x 700 gives 480.
	 */
	private int adjustX(int x) {
		if (infoWid + x > Defaults.UI_W) {
			if ((x - infoWid - 20) < 1) {
				x = (Defaults.UI_W - infoWid) / 2;
			} else {
				x = x - infoWid - 20;
			}
		}
		return x;
	}

	private int adjustY(int y) {
		int downTopY = Defaults.UI_H - 20;
		if (y > downTopY) {
			y = infoHei + y > Defaults.UI_H - 20 ? y - infoHei - 20 : y;
		}

		return y;
	}

	private int bigger(int w, int h) {
		return w <= h ? h : w;
	}

	public void addBerthMenu(String[] menu, int[] id_menu, IBerthMenu iBerthMenu) {
		BerthMenu berthMenu = new BerthMenu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 69, 4,
				"dg/half-screen.n");
		berthMenu.setSelfProperty(menu, id_menu, iBerthMenu);
		addNewView(berthMenu);
	}

	public void initVIPAttribute(IoBuffer readBuffer) {
		((RoleAttributeMenu) getUiById(-30)).initVIPAttribute(readBuffer);

	}

	public void initVIPActivation(IoBuffer readBuffer) {
		try {
			((RoleAttributeMenu) getUiById(-30)).initVIPActivation(readBuffer);
		} catch (Exception e) {
			// no menu to take the data: read past it so the buffer stays in step
			byte type = readBuffer.getByte();

			// The skip reads from the type byte onward, so it matches the stream only when the
			// menu consumed nothing. Each type's field layout here must match what
			// initVIPActivation reads. Any other type reads just the type byte.
			if (type == 0) {
				readBuffer.getByte();
				readBuffer.getString();
			} else if (type == 1) {
				byte de = readBuffer.getByte();
				if (de == 1)
				{
					readBuffer.getByte();
					readBuffer.getByte();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getByte();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getString();
					readBuffer.getString();
				}
				readBuffer.getString();

			} else if (type == 2) {
				byte a = readBuffer.getByte();
				if (a == 1) {
					readBuffer.getByte();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getString();
					readBuffer.getString();
				}
			}
		}
	}

	public RoleGoods[] getCertainGoods(int gtype, byte selectType) {
		certainGoods.clear();
		realPos.clear();

		RoleGoods[] goods = null;

		// gtype must be 0 to 4; any other value leaves goods null and the loop throws. The field
		// order is unlike the gtype order.
		if (gtype == 0) {
			goods = gameWorld.pack.outFitBagBlock;
		} else if (gtype == 1) {
			goods = gameWorld.pack.drugBagBlock;
		} else if (gtype == 2) {
			goods = gameWorld.pack.materialBagBlock;
		} else if (gtype == 4) {
			goods = gameWorld.pack.miscBagBlock;
		} else if (gtype == 3) {
			goods = gameWorld.pack.questBagBlock;
		}

		for (int c = 0; c < goods.length; c++) {
			if (goods[c] == null) {
				if (goods[c] != null) {
					goods[c] = null;
				}
			} else {
				if (goods[c].subType0 == selectType) {
					certainGoods.add(goods[c]);
					// realPos runs in step with the returned array and maps each result back to
					// its bag slot. Both lists are cleared on every call, so only the latest
					// result can be mapped.
					realPos.add(c);
				}
			}
		}

		goods = new RoleGoods[certainGoods.size()];

		for (int c = 0; c < certainGoods.size(); c++) {
			goods[c] = (RoleGoods) certainGoods.get(c);
		}

		return goods;
	}

	public RoleGoods[] getCertainGoods(int gtype, int[] id) {
		certainGoods.clear();
		realPos.clear();
		RoleGoods[] goods = null;

		if (gtype == 0) {
			goods = gameWorld.pack.outFitBagBlock;
		} else if (gtype == 1) {
			goods = gameWorld.pack.drugBagBlock;
		} else if (gtype == 2) {
			goods = gameWorld.pack.materialBagBlock;
		} else if (gtype == 4) {
			goods = gameWorld.pack.miscBagBlock;
		} else if (gtype == 3) {
			goods = gameWorld.pack.questBagBlock;
		}

		for (int c = 0; c < goods.length; c++) {
			// Results come in slot order, not id order. A slot listed twice in id is added twice.
			for (int k = 0; k < id.length; k++) {
				if (goods[c] == null) {
					if (goods[c] != null) {
						goods[c] = null;
					}
				} else {
					if (id[k] == c) {
						certainGoods.add(goods[c]);
						realPos.add(c);
					}
				}
			}
		}

		goods = new RoleGoods[certainGoods.size()];

		for (int c = 0; c < certainGoods.size(); c++) {
			goods[c] = (RoleGoods) certainGoods.get(c);
		}

		return goods;
	}

	public RoleGoods[] getCertainGoodsById(int gtype, byte[] id) {
		certainGoods.clear();
		realPos.clear();
		RoleGoods[] goods = null;

		if (gtype == 0) {
			goods = gameWorld.pack.outFitBagBlock;
		} else if (gtype == 1) {
			goods = gameWorld.pack.drugBagBlock;
		} else if (gtype == 2) {
			goods = gameWorld.pack.materialBagBlock;
		} else if (gtype == 4) {
			goods = gameWorld.pack.miscBagBlock;
		} else if (gtype == 3) {
			goods = gameWorld.pack.questBagBlock;
		}

		for (int c = 0; c < goods.length; c++) {
			if (goods[c] == null) {
				if (goods[c] != null) {
					goods[c] = null;
				}
			} else {
				for (int k = 0; k < id.length; k++) {
					// Only the bits of id above bit 16 are compared against each byte. Matching
					// more than one byte adds the item more than once.
					if (goods[c].id >> 16 == id[k]) {
						certainGoods.add(goods[c]);
						realPos.add(c);
					}
				}
			}
		}
		goods = new RoleGoods[certainGoods.size()];

		for (int c = 0; c < certainGoods.size(); c++) {
			goods[c] = (RoleGoods) certainGoods.get(c);
		}

		return goods;
	}

	public int getGoodsRealPos(int pos) {
		int i = 0;
		try {
			// An empty list and an out-of-range pos both give 0, the same as slot 0.
			i = realPos.isEmpty() ? 0 : ((Integer) realPos.get(pos)).intValue();
		} catch (Exception e) {
		}
		return i;
	}

	public void enableAutoNaviSe() {
		// Drawn centred horizontally, 80 below the canvas centre.
		enableHeroScreenSe(30508, Defaults.CANVAS_W >> 1, (Defaults.CANVAS_H >> 1) + 80, 0);

	}

	public void enableHeroScreenSe(int oid, int offx, int offy, int index) {
		if (heroScreenSe == null) {
			heroScreenSe = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(oid),
					false);
		} else if (!heroScreenSe.id.equals(String.valueOf(oid))) {
			GDataManager.releaseObjectData(heroScreenSe);
			heroScreenSe = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(oid),
					false);
		}

		if (heroScreenSe != null) {
			heroScreenSeOffX = offx;
			heroScreenSeOffY = offy;
			heroScreenSeIndex = index;

			heroScreenSeCurFrame = 0;
			isDrawHeroScreenSe = true;
		} else {
			// On a failed load, drawing stops, but the earlier offsets and index are kept.
			isDrawHeroScreenSe = false;
		}
	}

	public void disableHeroScreenSe() {
		isDrawHeroScreenSe = false;
	}

	public void drawHeroScreenSe(GL10 gl) {
		if (isDrawHeroScreenSe && heroScreenSe != null) {
			heroScreenSe.drawGLAnimFrame(gl, heroScreenSeIndex, heroScreenSeCurFrame, heroScreenSeOffX,
					heroScreenSeOffY, false, false, null, (byte) 0);
			heroScreenSeCurFrame++;
			// The counter reaches getAnimFrameNum before it wraps to 0.
			if (heroScreenSeCurFrame > heroScreenSe.getAnimFrameNum(heroScreenSeIndex)) {
				heroScreenSeCurFrame = 0;
			}

		}
	}

}
