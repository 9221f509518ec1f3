/*
 * Turns one chat line into wrapped screen lines and draws them, either directly or by replaying a
 * cached list of draw commands. initHightColorGoods sizes the highlight arrays, and HString and
 * color must be filled before initMessage reads them. initMessage adds the channel label, wraps
 * the text at width 340, finds each highlight and stores its per-line pieces in the parallel
 * vectors StringV, xyV and colorV. draw paints immediately. draw2 builds msgVec through
 * prepareMessage once, until newMsgInfo clears it, then replays it, handling "=NN" face codes and
 * an optional vip image.
 */
package com.evvevia.game;

import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.UI_CHAT;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class ChatMessage {
	public byte type;
	int vipIconId = -1;
	GLClip vipImage = null;
	final String vipRegex = "*&";
	int stringColor = -1;
	public boolean isGM = false;
	public byte noSpeaker = 0;
	public String name = "";
	byte spriteType = 3;
	public int spriteId = 0;
	public int spriteLevel = 0;
	static public byte TimeStateInChat = 0;
	static public long ChatTime = 0;
	String finalMessage = null;
	public String[] message = null;
	public String[] HString = null;
	public RoleGoods[] goods = null;
	public byte[] color = null;
	int[] color_ = null;
	byte ShowInPop = 0;
	public int[] goodsId = null;
	public byte goodsSize = 0;
	public byte cimeliaSize = 0;// 珍稀宝石数量
	public int[] cimeliaRoleId = null;
	public int[] cimeliaGridId = null;
	int logtick = 0;
	byte paintStatrt = 0, paintEnd = 0;
	public Vector msgVec = new Vector();
	private boolean needRefresh = true;
	Vector xyV = new Vector();
	Vector StringV = new Vector();
	Vector colorV = new Vector();
	byte cimeliaType;

	public ChatMessage() {
		logtick = 0;
	}

	/**
	 * One cached draw command, whose kind is set by flag: 0 sets the color, 1 draws text, 2 draws
	 * an image cell, 3 draws an underline of len pixels, and 4 draws a GLClip at 50x50.
	 */
	class PreInfo {
		byte flag;
		int color;
		int x, y;
		int len;
		String str;
		GLClip glc;
		int imgIndex;
		int imgTpe;

		public PreInfo(int x, int y, String str) {
			this.flag = 1;
			this.x = x;
			this.y = y;
			this.str = str;
		}

		public PreInfo(int color) {
			this.flag = 0;
			this.color = color;
		}

		public PreInfo(int x, int y, GLClip glc) {
			this.flag = 4;
			this.x = x;
			this.y = y;
			this.glc = glc;
		}

		/**
		 * temp is stored as the image index for flag 2 and as the line length for flag 3; any
		 * other flag ignores it.
		 */
		public PreInfo(int x, int y, int temp, byte flag, int imgType) {
			this.x = x;
			this.y = y;
			this.flag = flag;
			if (this.flag == 2) {
				this.imgIndex = temp;
				this.imgTpe = imgType;
			}

			if (this.flag == 3) {
				this.len = temp;
			}
		}
	}

	/**
	 * 初始化高亮颜色和物品
	 *
	 * @param goodsId_
	 *            物品数量
	 * @param cimeliaSize_
	 *            珍稀宝石数量
	 */
	public void initHightColorGoods(int goodsId_, int cimeliaSize_) {
		// Arrays are set to null rather than left empty when a count is zero; the highlight arrays
		// are sized to the sum, so 2 goods and 1 cimelia give 3 slots.
		if (cimeliaSize_ > 0) {
			cimeliaRoleId = new int[cimeliaSize_];
			cimeliaGridId = new int[cimeliaSize_];
		} else {
			cimeliaRoleId = cimeliaGridId = null;
		}

		if (goodsId_ > 0) {
			goodsId = new int[goodsId_];
			goods = new RoleGoods[goodsId_];
		} else {
			goodsId = null;
			goods = null;
		}

		int size = goodsId_ + cimeliaSize_;
		if (size > 0) {
			HString = new String[size];
			color = new byte[size];
		} else {
			HString = null;
			color = null;
		}
	}

	/**
	 * 初始化消息对话
	 *
	 * @param converseMessage
	 * @param image
	 */
	public void initMessage(String converseMessage, GLClip image) {
		vipImage = image;
		initMessage(converseMessage);
	}

	/**
	 * 初始化消息对话
	 *
	 * @param souces
	 */
	public void initMessage(String souces) {
		// finalMessage keeps the raw text, while layout and highlight searches use the refreshed
		// text, so every offset below refers to sources.
		finalMessage = CommonConstants.chatType[type] + souces;
		String sources = CommonConstants.chatType[type]
				+ FontUtils.refreashChatString(souces);
		message = FontUtils.refreashChat(FontUtils.splitStringOneScreen(
				sources, 340));
		if (HString != null) {

			// index[i] holds the inclusive first and last character of highlight i within sources;
			// a start of -1 means it was not found.
			int[][] index = new int[HString.length][2];
			Hashtable tempHash = new Hashtable();

			for (int i = 0; i < index.length; i++) {
				// A repeated highlight is searched from just after the previous match stored in
				// tempHash. For example, "ab" at 5..6 stores "7".
				if (tempHash.containsKey(HString[i])) {
					index[i][0] = sources.indexOf(HString[i], Integer
							.parseInt((String) tempHash.get(HString[i])));
					index[i][1] = index[i][0] + HString[i].length() - 1;
					if (index[i][0] != -1) {
						tempHash.put(HString[i],
								String.valueOf(index[i][1] + 1));
					}
				} else {
					index[i][0] = sources.indexOf(HString[i]);
					index[i][1] = index[i][0] + HString[i].length() - 1;
					if (index[i][0] != -1) {
						tempHash.put(HString[i],
								String.valueOf(index[i][1] + 1));
					}
				}
			}

			// Treats the wrapped lines as consecutive slices of sources: lines of length 5 and 3
			// give the ranges [0,4] and [5,7].
			short[][] cutNum = new short[message.length][2];
			for (int i = 0; i < cutNum.length; i++) {
				if (i == 0) {
					cutNum[i][0] = 0;
					cutNum[i][1] = (short) (message[i].length() - 1);
				} else {
					cutNum[i][0] = (short) (cutNum[i - 1][1] + 1);
					cutNum[i][1] = (short) (cutNum[i][0]
							+ message[i].length() - 1);
				}
			}
			for (int i = 0; i < index.length; i++) {

				if (index[i][0] == -1)
					continue;
				// Converts the character offsets of the highlight into a line number and a column
				// on that line.
				short startY = FontUtils.getlineNum(cutNum,
						(short) index[i][0]);
				short startX = (short) (index[i][0] - cutNum[startY][0]);
				short endY = FontUtils.getlineNum(cutNum, (short) index[i][1]);
				short endX = (short) (index[i][1] - cutNum[endY][0]);

				int h;
				short[] xy;
				byte[] other;
				String prefix;
				String refreshed;
				// For a highlight on one line, x is the pixel width of the text before it on that
				// line, with the vip marker removed when a vip image is shown, and y is the line
				// number times UI_CHAT.distance.
				if (startY == endY) {
					StringV.addElement(HString[i]);
					xy = new short[2];
					if (startX == 0) {
						xy[0] = 0;
						xy[1] = (short) (UI_CHAT.distance * startY);
					} else {
						prefix = sources.substring(cutNum[startY][0],
								index[i][0]);
						if (vipIconId >= 0
								&& vipImage != null) {
							refreshed = FontUtils
									.refreashChatString(prefix, vipRegex);
							if (endY > 0) {
								xy[0] = (short) Start
										.getXO(Defaults.stringWidth(refreshed));
							} else {
								xy[0] = (short) Start
										.getXO(Defaults.stringWidth(refreshed));
							}
						} else {
							xy[0] = (short) Start.getXO(Defaults
									.stringWidth(prefix));
						}
						xy[1] = (short) (UI_CHAT.distance * startY);
					}
					xyV.addElement(xy);
					// Holds {color index, highlight index, line}; entry n of colorV always matches
					// entry n of StringV and xyV.
					other = new byte[3];
					other[0] = color[i];
					other[1] = (byte) i;
					other[2] = (byte) startY;
					colorV.addElement(other);
				} else {
					// For a highlight that spans lines, the first piece runs from its start to the
					// end of that line, middle pieces are whole lines at x 0, and the last piece
					// runs from the start of the end line to the highlight end.
					h = endY - startY;
					for (int j = 0; j <= h; j++) {
						if (j == 0) {
							StringV.addElement(sources.substring(
									index[i][0], cutNum[startY][1] + 1));
							xy = new short[2];
							if (startX == 0) {
								xy[0] = 0;
								xy[1] = (short) (UI_CHAT.distance * startY);
							} else {
								prefix = sources.substring(cutNum[startY][0],
										index[i][0]);
								if (vipIconId >= 0
										&& vipImage != null) {
									refreshed = FontUtils.refreashChatString(
											prefix, vipRegex);
									if (i > 1) {
										xy[0] = (short) Start
												.getXO(Defaults
														.stringWidth(refreshed));
									} else {
										xy[0] = (short) Start
												.getXO(Defaults
														.stringWidth(refreshed));
									}
								} else {
									xy[0] = (short) Start.getXO(Defaults
											.stringWidth(prefix));
								}
								xy[1] = (short) (UI_CHAT.distance * startY);
							}
							xyV.addElement(xy);
							other = new byte[3];
							other[0] = color[i];
							other[1] = (byte) i;
							other[2] = (byte) startY;
							colorV.addElement(other);
						} else {
							if (j == h) {
								StringV.addElement(sources.substring(
										cutNum[endY][0], index[i][1] + 1));
								xy = new short[2];
								xy[0] = 0;
								xy[1] = (short) (UI_CHAT.distance * endY);
								xyV.addElement(xy);
								other = new byte[3];
								other[0] = color[i];
								other[1] = (byte) i;
								other[2] = (byte) endY;
								colorV.addElement(other);
							} else {
								StringV.addElement(sources.substring(
										cutNum[startY + j][0], cutNum[startY + j][1] + 1));
								xy = new short[2];
								xy[0] = 0;
								xy[1] = (short) ((startY + j) * UI_CHAT.distance);
								xyV.addElement(xy);
								other = new byte[3];
								other[0] = color[i];
								other[1] = (byte) i;
								other[2] = (byte) (startY + j);
								colorV.addElement(other);
							}
						}
					}
				}
			}
		}
		// paintEnd is the number of wrapped lines.
		paintEnd = (byte) (message.length);
	}

	public void draw(int x, int y, int start, int end, GL10 gl) {
		// The tick goes up on every draw and is passed to drawCntnt.
		logtick++;
		// An explicit stringColor takes priority, then the fixed GM color, then the color for the
		// channel type.
		if (stringColor == -1) {
			if (isGM) {
				GUtils.setColor(0xffff00ff);
			} else {
				GUtils.setColor(0xff000000 | Defaults.ChatMessageColor[type]);
			}
		} else {
			GUtils.setColor(stringColor);
		}
		if (vipIconId >= 0 && vipImage != null) {
			UIUtils.drawCntnt(gl, message, x, y, logtick, start, end, vipImage,
					vipRegex);
			Log.i("ChatMessage", "vipImage 待修改");
		} else {
			UIUtils.drawCntnt(gl, message, x, y, logtick, start, end);
		}
		// The channel label is drawn only when the first line is in the visible range, because it
		// sits at the start of that line.
		if (start == 0) {
			FontUtils.drawString(CommonConstants.chatType[type], x, y,
					Defaults.TOP_LEFT, -1, 0xff000000
							| Defaults.ChatMessageColor[type], gl);
		}
		if (HString != null) {
			drawHightColor(x, y, start, end, gl);
		}
		Log.i("ChatMessage", "chat--------------------------------chat");
	}

	/**
	 * Draws only the pieces whose line falls in [start, end), shifts them up by start lines of
	 * Defaults.sfh, and puts a yellow underline TEXT_SIZE plus 5 pixels below each one.
	 */
	public void drawHightColor(int x, int y, int start, int end, GL10 gl) {
		Log.i("ChatMessage", "drawHightColor待修改");
		int offsetYOfLine = 0;
		for (int i = 0; i < StringV.size(); i++) {
			byte[] temp = (byte[]) colorV.elementAt(i);
			if (temp[2] >= start && temp[2] < end) {
				int paintX = ((short[]) xyV.elementAt(i))[0] + x;
				int paintY = ((short[]) xyV.elementAt(i))[1] + y
						- (Defaults.sfh * start);
				String paintS = (String) StringV.elementAt(i);
				FontUtils.drawString(paintS, paintX, paintY, 20, -1, 0xff000000
						| CommonConstants.QUALITYCOLOR[temp[0]], gl);
				GUtils.setColor(0xFFFFFF00);
				GUtils.drawLine(paintX, Defaults.TEXT_SIZE + paintY
						+ offsetYOfLine + 5,
						Start.getXO(Defaults.stringWidth(paintS)) + paintX,
						Defaults.TEXT_SIZE + paintY + offsetYOfLine + 5, gl);
			}
		}
	}

	/**
	 * Empties the cached commands so the next draw2 rebuilds them.
	 */
	public void newMsgInfo() {
		msgVec.removeAllElements();
		needRefresh = true;
	}

	/**
	 * Replays msgVec in order; a flag 0 command sets the color for the text commands after it, and
	 * ofy is added to every y.
	 */
	private void drawPrepare(GL10 gl, int ofy) {
		int color = -1;
		PreInfo info;
		for (int c = 0; c < msgVec.size(); c++) {
			info = (PreInfo) msgVec.elementAt(c);
			if (info.flag == 0) {
				color = 0xff000000 | info.color;
			}
			if (info.flag == 1) {
				FontUtils.drawBoundString(info.str, info.x, info.y
						- Start.getYO(Defaults.TEXT_SIZE) + ofy, color, gl);
			}
			if (info.flag == 2) {
				if (info.imgTpe == 0) {
					// The face sheet has 16 columns: index 35 gives row 2, column 3, so the source
					// rectangle starts at (3 × sub-width, 2 × sub-height).
					int row = info.imgIndex / 16;
					int col = info.imgIndex % 16;// 列
					UIUtils
							.showFr(Defaults.chatFaceImg[0].getGLImage(),
									info.x, info.y
											- Start.getYO(Defaults.TEXT_SIZE)
											+ 3 + ofy, Defaults.expression_sub_w
											* col, Defaults.expression_sub_h
											* row, Defaults.expression_sub_w,
											Defaults.expression_sub_h, gl);
				} else {
					if (Defaults.moneyCoin == null) {
						Defaults.createMoneyIcon(true);
					}
					// The coin strip is made of 12x12 cells, and imgIndex picks the cell at x =
					// imgIndex × 12.
					UIUtils.showFr(Defaults.moneyCoin, info.x, info.y + ofy,
							info.imgIndex * 12, 0, 12, 12, gl);
				}
			}
			if (info.flag == 3) {
				GUtils.setColor(0xffffff00);
				GUtils.drawLine(info.x, info.y
						- Start.getYO(Defaults.TEXT_SIZE) + 4 + ofy, info.x
						+ info.len, info.y - Start.getYO(Defaults.TEXT_SIZE)
						+ 4 + ofy, gl);
			}

			if (info.flag == 4) {
				info.glc.draw(gl, info.x, info.y + ofy, 50, 50);
			}
		}
	}

	public void draw2(GL10 gl, int x, int y, int start, int end) {
		// Commands are built only once, so a later call with a different x, y, start or end reuses
		// the old positions until newMsgInfo is called.
		if (needRefresh) {
			prepareMessage(x, y, start, end);
		}
		drawPrepare(gl, GameScreen.chatLineOffy);
	}

	public void prepareMessage(int x, int y, int start, int end) {
		// Works on a copy so that stripping the vip marker leaves the stored message lines
		// unchanged; commands are appended, and msgVec is emptied only by newMsgInfo.
		String[] message2 = new String[message.length];
		System.arraycopy(message, 0, message2, 0, message.length);

		if (stringColor == -1) {
			if (isGM) {
				msgVec.addElement(new PreInfo(0xff00ff));
			} else {
				msgVec
						.addElement(new PreInfo(Defaults.ChatMessageColor[type]));
			}
		} else {
			msgVec.addElement(new PreInfo(stringColor));
		}
		int tempy = y;
		int index;
		for (int i = start; i < end; i++) {
			int lineY = tempy + (i - start) * UI_CHAT.distance;
			if (vipIconId >= 0 && vipImage != null) {
				index = message2[i].indexOf(vipRegex);
				if (index >= 0) {
					// The vip image goes at the width of the text before the marker, one line
					// above lineY and 2 pixels left; the marker is then removed from the line.
					int[] coordinate = new int[] {
							Start.getXO(Defaults.stringWidth(message2[i]
									.substring(0, index)))
									+ x, lineY - UI_CHAT.distance };
					msgVec
							.addElement(new PreInfo(coordinate[0] - 2,
									coordinate[1], vipImage));
					message2[i] = FontUtils.refreashChatString(message2[i],
							vipRegex);
				}
			}

			// Face parsing runs only when the first "=" has at least two characters after it.
			if (message2[i].indexOf("=") != -1
					&& message2[i].indexOf("=") != message2[i].length() - 1
					&& message2[i].indexOf("=") != message2[i].length() - 2) {
				int sitX = x;
				int faceEnd = 0;
				// Each "=" followed by two digits from 00 to 105 becomes a face: "hi=05x" gives
				// the text "hi", face 5, then "x". The stat bound keeps substring(stat+1, stat+3)
				// inside the line.
				for (int stat = 0; stat < message2[i].length(); stat++) {
					if (message2[i].charAt(stat) == '='
							&& stat < message2[i].length() - 2) {

						String tempFaceStr = "";
						int faceIndex = -1;
						try {
							tempFaceStr = (message2[i].substring(stat + 1,
									stat + 3));
							faceIndex = Integer.parseInt(tempFaceStr);
							tempFaceStr = "=" + tempFaceStr;
						} catch (NumberFormatException e) {
							faceIndex = -1;
						}

						if (faceIndex >= 0 && faceIndex < 106) {
							String ts = message2[i].substring(faceEnd, stat);
							msgVec.addElement(new PreInfo(sitX, lineY, ts));
							sitX += Start.getXO(Defaults.stringWidth(ts));
							// Codes 0–93 use the face sheet, and codes 94–105 map to coin cells
							// 0–11.
							if (faceIndex < 94) {
								msgVec.addElement(new PreInfo(sitX, lineY,
										faceIndex, (byte) 2, 0));
							} else {
								if (Defaults.moneyCoin == null) {
									Defaults.createMoneyIcon(true);
								}
								msgVec.addElement(new PreInfo(sitX, lineY,
										faceIndex - 94, (byte) 2, 1));
							}

							// The cursor moves on by the width of the "=NN" text, so the space
							// left for the image matches the raw code.
							sitX += Start.getXO(Defaults
									.stringWidth(tempFaceStr));
							faceEnd = stat + 3;
						}
					}
				}

				if (faceEnd < message2[i].length()) {
					String ts = message2[i].substring(faceEnd,
							message2[i].length());
					msgVec.addElement(new PreInfo(sitX, lineY, ts));
				}
			} else {
				msgVec.addElement(new PreInfo(x, lineY, message2[i]));
			}
		}
		// The label is drawn again in the channel color over the start of the first line.
		if (start == 0) {
			msgVec.addElement(new PreInfo(Defaults.ChatMessageColor[type]));
			msgVec.addElement(new PreInfo(x, tempy,
					CommonConstants.chatType[type]));
		}
		// Each visible highlight adds four commands: its quality color, its text, yellow, and an
		// underline as wide as the text, placed 6 pixels above the next line.
		if (HString != null) {
			int offsetYOfLine = -6;
			for (int i = 0; i < StringV.size(); i++) {
				byte[] temp = (byte[]) colorV.elementAt(i);
				if (temp[2] >= start && temp[2] < end) {
					int paintX = ((short[]) xyV.elementAt(i))[0] + x;
					int paintY = ((short[]) xyV.elementAt(i))[1] + tempy
							- (UI_CHAT.distance * start);
					String paintS = (String) StringV.elementAt(i);

					msgVec.addElement(new PreInfo(
							CommonConstants.QUALITYCOLOR[temp[0]]));
					msgVec.addElement(new PreInfo(paintX, paintY, paintS));
					msgVec.addElement(new PreInfo(0xFFFF00));
					msgVec.addElement(new PreInfo(paintX, UI_CHAT.distance
							+ paintY + offsetYOfLine, Start.getWO(Defaults
							.stringWidth(paintS)), (byte) 3, 0));
				}
			}
		}
		needRefresh = false;
	}
}
