/*
 * Builds a paged, multi-column list dialog from a server packet and reports the player's choices
 * back over the network. The constructor adds only the close button. init then reads the packet
 * field by field and adds the page button, the list and the title item. doEvent handles list
 * picks: a row without actions acts at once according to its loadState bits, and a row with
 * actions opens a menu. While that menu is open, viewState is 1 until handleMenu sets it back to
 * 0. Both sendMessage forms send on command cmd, and the four-argument form also needs cmdlist to
 * be assigned first, because init never sets it.
 */
package com.evvevia.common;

import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_Menu;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

/**
 * 通用列表界面
 */
public class CommList extends GameUi {
	/**
	 * Static, so the dialog position is computed once, when the class loads, from half of
	 * UI_HALF_LEFT_X.
	 */
	private static int x = UIConstants.UI_HALF_LEFT_X >> 1;
	private static int y = UIConstants.UI_FULL_TOP_Y + 50;
	private int btn_y;
	/** 通用UI的标题 */
	String title;
	/** 列数 */
	byte col;
	/** 是否有更多分页 */
	boolean morePage;
	/** 视图状态：0 列表，1 已打开操作菜单 */
	byte viewState;
	private final byte EXIT = -1;
	/** 当前页数 */
	byte currentPage;
	/** 总共页数 */
	byte totalPage;
	/** 加载状态 */
	byte[] loadState;
	/** 命令编号列表 */
	public byte[] cmdlist;
	/** 左按钮名 */
	String left = "确定";
	/** 右按钮名 */
	String right = "返回";
	/**
	 * Per-row action data: the outer index is the list row and the inner index is the action
	 * number; a row with no actions holds null in all three arrays.
	 */
	String[][] actionMenuString;
	int listIndex;
	byte[][] loadS;
	int[][] itemActionId;
	String menuL = "确定"; // 左软键信息
	String menuR = "返回"; // 右软键信息
	UI_Menu actionMenu;
	public int tickTime;
	public int timeOn;
	int[] itemId;
	int cmd = 0;
	int numFlag;
	Hashtable imageH = new Hashtable();
	short[] imageId = null;
	GameWorld gameworld;
	GameUi gameui;
	private int list_y;
	private int item_x;
	private int list_w;
	private int item_h = Defaults.sfh + 20;
	private int btn_h = 80;
	private int btn_w = 120;
	private int list_h;
	private final byte ID_item = 1;
	private final byte ID_List = 2;
	private final byte ID_btn = 3;

	/**
	 * 构造函数
	 * */
	public CommList(AbstractView parentView, int id, int layer, GameWorld game) {
		// The dialog size is fixed at 400 by 480 before any packet is read, so init lays out its
		// children inside these w and h values.
		super(parentView, x, y, 400, 480, id, layer, "dg/commList_bg.n");
		gameworld = game;

		UI_EXIT exit = new UI_EXIT(this);
		// Places the close button in a 59-wide strip at the right edge, starting 60 pixels in from
		// w.
		exit
				.setItemProperty(Utils.getDip(w - 60), Utils.getDip(0), Utils
						.getDip(59), Utils.getDip(60), EXIT,
						pointer_layer + 1, false, true);
		exit.echoEnd = true;
		this.addNewView(exit);
	}

	/**
	 * Reads the packet strictly in order: title, column count and names, title colours, page info,
	 * button labels, cmd, rows, then images. Reading one field too few or too many shifts every
	 * later field.
	 */
	public void init(IoBuffer buff) {
		list_w = w - 2;
		item_x = 5;
		// Puts the list just below the title item: 5 for the title's y, plus item_h, plus a
		// 3-pixel gap.
		list_y = item_x + item_h + 3;
		title = buff.getString();
		col = buff.getByte();
		String[] colName = new String[col]; // 标题列名
		byte i;
		int[] perWidth = new int[col];
		boolean center[] = new boolean[col];
		for (i = 0; i < col; i++) {
			colName[i] = buff.getString();
			// Columns share the width equally using integer division; with w of 400, list_w is
			// 398, and three columns get 132 each.
			perWidth[i] = list_w / col;
			center[i] = false;
		}
		int Title_BG_Color_ = buff.getInt();
		int Title_Color_ = buff.getInt();

		morePage = buff.getBoolean();
		currentPage = buff.getByte();
		totalPage = buff.getByte();
		String tempL = buff.getString();
		// An empty label becomes null, and doEvent then skips the left-button action for rows that
		// have no menu.
		if (tempL.equals("")) {
			tempL = null;
		}
		left = tempL;
		String tempR = buff.getString();
		if (tempR.equals("")) {
			tempR = null;
		}
		right = tempR;
		cmd = buff.getShort();

		// The page button shows "current/total", for example "2/5", and is added only when more
		// pages exist.
		if (morePage) {
			btn_y = h - btn_h - 3;
			UI_Button btnButton = new UI_Button(this);
			btnButton.setItemProperty(item_x, btn_y, btn_w, btn_h, ID_btn,
					pointer_layer, true, true);
			btnButton.setSelfProperty(currentPage + "/" + totalPage, -1);
			this.addNewView(btnButton);
		} else {
			// With no page button, btn_h is 0 so that the list height below also takes the space
			// the button would have used.
			btn_h = 0;
		}

		// For example, if sfh is 20, then item_h is 40 and list_y is 48, and with the button
		// present the list is 480 - 48 - 80 - 20 = 332 high.
		list_h = h - list_y - btn_h - 20;

		// The row count arrives as one signed byte, so a page carries at most 127 rows.
		int byteNum = buff.getByte();
		String[][] content = new String[byteNum][col];
		loadState = new byte[byteNum];
		int[][] color = new int[byteNum][1];
		itemId = new int[byteNum];
		actionMenuString = new String[byteNum][];
		itemActionId = new int[byteNum][];
		loadS = new byte[byteNum][];
		String[] detail = new String[byteNum];
		for (i = 0; i < byteNum; i++) {
			for (byte j = 0; j < col; j++) {
				content[i][j] = buff.getString();
			}
			itemId[i] = buff.getInt();
			loadState[i] = buff.getByte();
			color[i][0] = buff.getInt();
			detail[i] = buff.getString();
			// An action count of zero or less stores null, which doEvent reads as "act at once"
			// rather than opening a menu.
			byte num = buff.getByte();
			if (num > 0) {
				actionMenuString[i] = new String[num];
				itemActionId[i] = new int[num];
				loadS[i] = new byte[num];
				for (int k = 0; k < num; k++) {
					actionMenuString[i][k] = buff.getString();
					itemActionId[i][k] = buff.getInt();
					loadS[i][k] = buff.getByte();
				}
			} else {
				actionMenuString[i] = null;
				itemActionId[i] = null;
				loadS[i] = null;
			}
		}

		// Only column 0 can carry an image: it takes whatever GLClip imageH holds under the row's
		// image id as a string, and anything else gives null.
		boolean ImageOn = buff.getBoolean();
		GLClip[][] bitmap = new GLClip[col][byteNum];
		if (ImageOn) {
			imageId = new short[byteNum];
			for (i = 0; i < byteNum; i++) {
				imageId[i] = buff.getShort();
				if (imageId[i] != -1) {
					imageH.put("0", "image");
					for (int j = 0; j < col; j++) {
						if (j == 0) {
							Object clip = imageH.get(String
									.valueOf(imageId[i]));
							bitmap[j][i] = clip instanceof GLClip ? (GLClip) clip
									: null;
						} else {
							bitmap[j][i] = null;
						}

					}
				}
			}
		}

		// Turns the row-major content and colours into the column-major arrays that
		// UI_List.setSelfProperty takes.
		String[][] listContentStrings = new String[col][byteNum];
		int[][] listcolor = new int[col][byteNum];
		for (int j = 0; j < col; j++) {
			for (i = 0; i < byteNum; i++) {
				listContentStrings[j][i] = content[i][j];
				listcolor[j][i] = color[i][0];

			}
		}
		UI_List list = new UI_List(this);
		list.setItemProperty(item_x, list_y, list_w, list_h, ID_List,
				pointer_layer, true, true);
		list
				.setSelfProperty(perWidth, center, listContentStrings,
						listcolor, bitmap, Defaults.sfh + 10);
		list.setTitle(colName, Title_BG_Color_, Title_Color_);
		list.setBackImg("dg/chat_bg_n.n", "dg/chat_bg_s.n");

		// 加入UI_LIST
		this.addNewView(list);
		UI_StringItem item = new UI_StringItem(this);
		item.setItemProperty(item_x, 5, list_w, item_h, ID_item, pointer_layer,
				false, false);
		item.setSelfProperty(title, -1, false, true, 0xFFCCCCCC, false);
		this.addNewView(item);

	}

	public void onPointerEvent() {

	}

	public void keyEvent(int key) {
	}

	@Override
	public void draw(GL10 gl) {
		// Dims the whole screen first so that the dialog and its children draw over the dimmed
		// game.
		UIUtils.drawFullScreenAlpha(gl);

		super.draw(gl);

	}

	/**
	 * 通知服务器
	 * 
	 * @return boolean
	 */
	private boolean sendMessage(boolean flag, boolean loading, int id,
			int actionId) {
		if (loading) {
			gameworld.setLoadingState(GameWorld.ONLOADING);
		}
		gameworld.sendBuffer.clearSend();
		if (flag) {
			gameworld.sendBuffer.putByte((byte) 1);
		} else {
			gameworld.sendBuffer.putByte((byte) 0);
		}
		gameworld.sendBuffer.putInt(id);
		gameworld.sendBuffer.putInt(actionId);
		gameworld.sendBuffer.putByte((byte) cmdlist.length);
		for (byte i = 0; i < cmdlist.length; i++) {
			// 写入命令号
			gameworld.sendBuffer.putByte(cmdlist[i]);
		}
		return gameworld.network.SendData(cmd, gameworld.sendBuffer.toBuffer());
	}

	/**
	 * 通知服务器
	 * 
	 * @return boolean
	 */
	private boolean sendMessage(boolean leftRight) {
		gameworld.setLoadingState(GameWorld.ONLOADING);
		gameworld.commListOn = false;
		gameworld.sendBuffer.clearSend();
		if (leftRight) {
			// 左按钮事件 左移
			gameworld.sendBuffer.putByte((byte) 2);
		} else {
			// 右按钮事件 右移
			gameworld.sendBuffer.putByte((byte) 3);
		}
		return gameworld.network.SendData(cmd, gameworld.sendBuffer.toBuffer());
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// All list and page events are ignored while the action menu is open.
		if (viewState == 0) {
			int index;
			switch (type) {
			// No break here, so closing the list also runs the selection handling of case 8.
			case 14:// 列表关闭
				gameworld.commListOn = false;
				// 关闭后仍按列表选择处理
			case 8:
				UI_List list = (UI_List) this.getItemById(ID_List);
				if (list != null) {
					index = list.getIndex();
					// An index of -1 means no row is selected; if an NPC function is active, its
					// request is sent again and the NPC intro view is reset.
					if (index == -1) {
						if (gameworld.screen.npcFunction != null) {
							gameworld.sendComm_NpcFuction_Request_Message(
									gameworld.screen.npcFunction.flag,
									gameworld.screen.npcFunction.flagId);
							gameworld.screen.viewCom = 0;
							gameworld.showIntro = false;
						}
					} else if (actionMenuString[index] == null) {
						if (left != null) {
							byte loadState = this.loadState[index];
							// Row loadState bits: bit 4 closes the dialog, bit 2 sends, and bit 0
							// shows loading. For example, 0x15 (bits 4, 2 and 0) closes, then
							// sends with loading.
							if (((loadState >> 4) & 0x01) == 1) {
								this.closeSelf();
								gameworld.commListOn = false;
							}
							if (((loadState >> 2) & 0x01) == 1) {
								this.sendMessage(true,
										((loadState & 0x01) == 1), itemId[index], -1);
							}
						}
					} else {// 有菜单
						viewState = 1;
						listIndex = index;
						// This dialog is the menu's handler, so the choice comes back through
						// handleMenu using listIndex.
						gameworld.screen.addMenuWithLabel("",
								actionMenuString[index], this);
					}

				}
				break;

			// Goes forward while pages remain, otherwise goes back. Page 2 of 5 sends byte 3; page
			// 5 of 5 sends byte 2.
			case 13: {
				if (currentPage < totalPage) {
					sendMessage(false);
				} else if (currentPage > 0) {
					sendMessage(true);
				}

			}
				break;
			}
		}
	}

	/**
	 * 处理操作菜单事件
	 * 
	 * @param id
	 */
	@Override
	public void handleMenu(int id, int index, boolean isConfirm) {
		super.handleMenu(id, index, isConfirm);
		// The menu is closed by its X or by a choice, so the list takes events again. A negative
		// index means nothing was chosen (the X), so nothing is sent.
		viewState = 0;
		if (index < 0) {
			return;
		}
		gameworld.screen.closeScreenUI(32);
		// Menu actions read loading from bit 1 rather than bit 0, and bit 4 only clears commListOn
		// without closing the dialog.
		byte loadState = loadS[listIndex][index];
		if (((loadState >> 4) & 0x01) == 1) {
			gameworld.commListOn = false;
		}
		if (((loadState >> 2) & 0x01) == 1) {
			this.sendMessage(false, ((loadState >> 1) & 0x01) == 1, itemId[listIndex],
					itemActionId[listIndex][index]);
		}
	}
}
