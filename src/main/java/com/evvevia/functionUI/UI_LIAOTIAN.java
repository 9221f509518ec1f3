/*
 * Builds and runs the in-game chat window: a close button, seven channel buttons, the message
 * list, face, item and send buttons, and a text input box. A whisper row for the recipient's name
 * is added only on channel 1. Clicks reach doEvent, which switches channels, opens the face or
 * item pickers, or sends text through GameWorld.sendChatMessage. Tapping a message line opens a
 * context menu whose entries depend on the sender and any item text. The selected channel is held
 * in selectChannel and mirrored into GameScreen, and the unsent draft is kept in
 * Defaults.liaotianString so that init can restore it.
 */
package com.evvevia.functionUI;

import com.evvevia.game.ChatMessage;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_CHAT;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 聊天窗口
 */
public class UI_LIAOTIAN extends GameUi {
	public static final int BOTTOM_ITEM_HEI = 90;
	private GameScreen gs;
	/**
	 * Static flag, set only while the item picker is being opened; every doEvent call clears it
	 * first.
	 */
	public static boolean isClickWuPin = false;
	private final String[] chatActionfinal = { "查看", "悄悄话", "加为好友", "组队", "屏蔽",
			"邀请入帮", "交易", "屏蔽此频道" };

	/**
	 * Appended to chatActionfinal when the clicked message carries item text, giving the extra
	 * 查看物品 entry.
	 */
	private final String[] chatActionfinalView = { "查看物品" };
	private final String[] chatActionfinalViewself = { "查看" };
	private String[] chatActionMenu = null;
	private String[] chatGoodsMenu = null;
	private byte[] chatGoodsColorMenu = null;
	// 类型
	private final String[] channel = { "综合频道", "私聊", "队伍聊天", "帮派聊天", "世界频道",
			"国家频道", "区域频道" };
	/**
	 * Indexed in parallel with channel and channelid, so index c names the same channel in all
	 * three arrays.
	 */
	private final String[] channelPath = { "dg/chat/zong.n", "dg/chat/si.n",
			"dg/chat/dui.n", "dg/chat/bang.n", "dg/chat/shijie.n",
			"dg/chat/guo.n", "dg/chat/qu.n" };
	private final byte EXIT = 1;
	private final byte EXIT_LAYER = 2;
	private final byte CHAT = 3;
	private final byte CHAT_LAYER = 0;
	private final byte FACE = 4;
	private final byte FACE_LAYER = 0;
	private final byte GOOD = 5;
	private final byte GOOD_LAYER = 0;
	private final byte SEND = 6;
	private final byte SEND_LAYER = 0;
	private final byte INPUT = 7;// 输入框
	private final byte INPUT_LAYER = 0;
	private final byte CHANNEL = 8;
	/**
	 * Each id is CHANNEL plus the channel index, so doEvent recovers the index by subtracting
	 * CHANNEL.
	 */
	private final byte channelid[] = { 8, 9, 10, 11, 12, 13, 14 };
	private int button_hei = 60;
	/**
	 * Width of the 发送给： label, five times Defaults.sfh plus 10, and also the x offset of the name
	 * input beside it.
	 */
	private int text_w = Defaults.sfh * 5 + 10;

	private final byte ID_SILIAO_NAME = 20;
	private final byte ID_TEXT_CONTENT = 21;
	private final byte ID_SILIAO_INPUT_NAME = 22;

	public ChatMessage chat = null;
	public String chatToName = "";
	public byte chatTypeLast = 0;

	/**
	 * Previous and current channel index, updated together in chatOnButton and startWhisper.
	 */
	private byte preQuDao = 0;
	private byte curQuDao = 0;
	private int selectChannel = 0;

	private GameScreen screen;
	private GameWorld gameWorld;

	/**
	 * The view passed in must be a GameScreen; the cast throws otherwise, and the world is cached
	 * from it for doEvent.
	 */
	public UI_LIAOTIAN(AbstractView gs, int x, int y, int w, int h, int id,
			int layer, String bgIdentifier) {
		super(gs, x, y, w, h, id, layer, bgIdentifier);
		this.screen = (GameScreen) gs;
		this.gameWorld = screen.gameWorld;
	}

	/**
	 * 按钮按钮初始化
	 */
	public void init() {
		// gs is first set here and doEvent depends on it, so init must run before any event
		// arrives.
		gs = (GameScreen) vs;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(UI_LIAOTIAN.this.w - 66),
				Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W),
				EXIT, EXIT_LAYER, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		// 创建频道
		int c = 0;
		for (c = 0; c < channelid.length; c++) {
			UI_Button button = new UI_Button(this);
			// Buttons stack down the right edge, 52 dip apart; channel 2, for example, sits at y =
			// 2*52+52 = 156 before getDip scaling.
			button.setItemProperty(Utils.getDip(405),
					Utils.getDip(c * 52 + 52), 50, 47, channelid[c],
					pointer_layer, false, true);
			button.setNewImg("dg/chat/chatbu1.n", "dg/chat/chatbu2.n");
			button.setFrontImage(channelPath[c]);
			button.setFrontImageOffx(10);
			button.echoEnd = true;
			addNewView(button);
		}

		// 创建聊天窗口
		UI_CHAT chat = new UI_CHAT(this);
		chat.setItemProperty(Utils.getDip(18), Utils.getDip(20),
				Utils.getDip(385), Utils.getDip(340), CHAT, CHAT_LAYER, true,
				true);
		chat.echoEnd = true;
		// The list opens on the page that GameScreen last used.
		chat.setpageofDialog((byte) gs.chatType);
		addNewView(chat);

		// The three bottom buttons split w-40 into thirds; with w = 480, nw = 440, widths are 146
		// and x positions are 20, 166 and 313 before getDip scaling.
		int nw = w - 40;
		// 创建表情按钮
		UI_Button button = new UI_Button(this);
		button.setItemProperty(Utils.getDip(20), h - button_hei - 12,
				Utils.getDip(nw / 3), Utils.getDip(button_hei), FACE,
				FACE_LAYER, false, true);
		button.setNewImg("dg/chat/biaoqing1.n", "dg/chat/biaoqing2.n");
		button.echoEnd = true;
		addNewView(button);

		// 创建物品按钮
		UI_Button button2 = new UI_Button(this);
		button2.setItemProperty(Utils.getDip(nw / 3 + 20), h - button_hei - 12,
				Utils.getDip(nw / 3), Utils.getDip(button_hei), GOOD,
				GOOD_LAYER, false, true);
		button2.setNewImg("dg/chat/wupin1.n", "dg/chat/wupin2.n");
		button2.echoEnd = true;
		addNewView(button2);

		// 创建发送按钮
		UI_Button button3 = new UI_Button(this);
		button3.setItemProperty(Utils.getDip(nw * 2 / 3 + 20), h - button_hei
				- 12, Utils.getDip(nw / 3), Utils.getDip(button_hei), SEND,
				SEND_LAYER, false, true);
		button3.setNewImg("dg/chat/fayan1.n", "dg/chat/fayan2.n");
		button3.echoEnd = true;
		addNewView(button3);

		// 创建输入框
		UI_InputBox inputbox = new UI_InputBox(this, 50);
		inputbox.setItemProperty(Utils.getDip(10), Utils.getDip(378),
				Utils.getDip(440), Utils.getDip(31), INPUT, INPUT_LAYER, true,
				true);
		inputbox.setEditAction(6);
		inputbox.setSelfProperty(0xff000000, 0xffffffff, 1, 1, 0xff00ff00,
				null, 14);
		// Restores a draft saved by an earlier send or input refresh, so reopening the window
		// keeps the text.
		if (Defaults.liaotianString != null
				&& !Defaults.liaotianString.trim().equals("")) {
			inputbox.changeTxtString(Defaults.liaotianString);
		}
		inputbox.echoEnd = true;
		addNewView(inputbox);

		// Channel 1 is the whisper channel; any existing name row is removed before one is added.
		if (gs.chatType == 1) {
			clearSiLiaoUI();
			initSiLiao();
		}
		setChannelButtonOnOff(gs.chatType);
	}

	/**
	 * 私聊初始化
	 */
	private void initSiLiao() {
		// 私聊对象的名字
		int i = Defaults.TEXT_SIZE + 20;

		UI_TitleBar name = new UI_TitleBar(this);
		// The row sits 140 units above the bottom and is BOTTOM_ITEM_HEI - button_hei - 8 = 22
		// tall.
		name.setItemProperty(Utils.getDip(15),
				Utils.getDip(UI_LIAOTIAN.this.h - 140), (text_w),
				BOTTOM_ITEM_HEI - button_hei - 8, ID_SILIAO_NAME,
				pointer_layer, false, false);
		name.setTitle("发送给：", 0xffffffff);
		name.setIsCenter(false);
		addNewView(name);

		// 私聊对象的名字输入
		UI_InputBox inputbox = new UI_InputBox(this, 50);
		inputbox.setItemProperty(Utils.getDip(Start
				.getXO((int) (text_w + 15))), Utils.getDip(UI_LIAOTIAN.this.h
				- 140), Utils.getDip(290), Utils.getDip(BOTTOM_ITEM_HEI
				- button_hei - 8), ID_SILIAO_INPUT_NAME, pointer_layer, true,
				true);
		inputbox.setEditAction(6);
		// The name box is prefilled with the last whisper target stored on GameScreen.
		inputbox.setSelfProperty(0xff000000, 0xffffffff, 1, 1, 0xff00ff00,
				gs.siliaoName, 0);
		inputbox.echoEnd = true;
		addNewView(inputbox);

		// The message list shrinks from 340 to 310 dip high to leave room for the name row;
		// clearSiLiaoUI restores it.
		UI_CHAT chat = (UI_CHAT) getItemById(CHAT);
		chat.setItemProperty(Utils.getDip(18), Utils.getDip(20),
				Utils.getDip(385), Utils.getDip(310), CHAT, pointer_layer + CHAT_LAYER,
				true, true);
	}

	/**
	 * 清理私聊UI
	 */
	private void clearSiLiaoUI() {
		delViewById(ID_SILIAO_INPUT_NAME);
		delViewById(ID_SILIAO_NAME);
		UI_CHAT chat = (UI_CHAT) getItemById(CHAT);
		chat.setItemProperty(Utils.getDip(18), Utils.getDip(20),
				Utils.getDip(385), Utils.getDip(340), CHAT, pointer_layer + CHAT_LAYER,
				true, true);
	}

	/**
	 * 绘制
	 */
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	/**
	 * 设置对话框焦点
	 * 
	 * @param sel
	 */
	private void setDialofFocus(byte sel) {
		// Resets the shared dialog focus, marks the page's new-message flag as read, and scrolls
		// the list back to the top before the buttons are restyled.
		GameScreen.focusOfDialog = 0;
		gs.pageOfDialog = sel;
		gs.gameWorld.chatNewMessageFlag[gs.pageOfDialog] = false;
		gs.refreshChatType();
		UI_CHAT chat = (UI_CHAT) getItemById(CHAT);
		chat.clearOffsety();
		setChannelButtonOnOff(sel);

		selectChannel = sel;
	}

	/**
	 * 开始和一个人私聊 1.初始化私聊UI
	 */
	public void startWhisper() {
		// Both channel fields are set to 1 here, whereas a channel click moves the old current
		// value into preQuDao.
		curQuDao = 1;
		preQuDao = 1;
		clearSiLiaoUI();
		initSiLiao();
		setDialofFocus((byte) 1);
	}

	/**
	 * 点击频道
	 */
	private void chatOnButton() {

		preQuDao = curQuDao;
		curQuDao = (byte) selectChannel;
		gs.chatType = selectChannel;

		// The whisper row is removed on every switch and rebuilt only when the new channel is 1.
		clearSiLiaoUI();
		if (curQuDao == 1) {
			initSiLiao();
		}
		setDialofFocus((byte) selectChannel);
	}

	/**
	 * 状态切换
	 * 
	 * @param channel
	 */
	private void setChannelButtonOnOff(int channel) {
		selectChannel = channel;
		// The normal and pressed images are loaded again on each call and swapped for the selected
		// button, so it shows in its pressed style while the others stay normal.
		GLClip m_pImg = GUtils.createImage("dg/chat/chatbu1.n");
		GLClip m_pImg2 = GUtils.createImage("dg/chat/chatbu2.n");
		UI_Super us = null;
		for (int c = 0; c < channelid.length; c++) {
			if (c == channel) {
				us = getItemById(channelid[c]);
				if (us != null) {
					((UI_Button) us).setNewImg(m_pImg2, m_pImg);
				}
			} else {
				us = getItemById(channelid[c]);
				if (us != null) {
					((UI_Button) us).setNewImg(m_pImg, m_pImg2);
				}
			}
		}
	}

	/**
	 * Event types seen here: 13 is a click, with action 0 required; 21 is a tap on a message line;
	 * and 14 both closes the half screen and saves the input text.
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		isClickWuPin = false;
		if (type == 14) {
			gs.closeHalfScreen();
		}
		if (type == 13) {
			if (action == 0) {
				switch (id) {
				case FACE:// 显示表情界面
					gs.initSelectFace();
					// Edit box 14 is the main chat input; the face picker is given its id and
					// current text so it can add to the existing text.
					UI_SELECT_FACE.setEditBox_type(14);
					UI_SELECT_FACE.faceStr = Common_EditBox
							.getEditStr(gs, 14);
					break;
				case GOOD:// 发送物品
					isClickWuPin = true;
					// The current draft is handed to the item picker, which opens one layer above
					// this window.
					UserPackForChat.addString = Common_EditBox.getEditStr(gs, 14);
					final UserPackForChat up = new UserPackForChat(this.screen,
							pointer_layer + 1, null);
					this.screen.addNewView(up);
					break;

				case SEND:// 发送聊天内容
					// Channel 0, the combined channel, is read-only, so sending stops there with
					// an alert.
					if (selectChannel == 0) {
						this.screen.showAlert("该频道不能发言", (byte) -1);
						return;
					}
					byte temp = (byte) selectChannel;
					String contentString = Common_EditBox.getEditStr(gs, 14);
					if ((contentString.trim()).equals("")
							|| contentString == null) {
						gs.showAlert("请输入发送内容！", (byte) -1);
						return;
					}
					// The draft is stored before sending, so a rejected send keeps the text for
					// the next init.
					Defaults.liaotianString = contentString;
					switch (temp) {
					case 0:
						gs.addHalfAlert(2);
						break;
					case 1:
						// For whispers the recipient is read from edit box 0 and saved on
						// GameScreen for the next name row.
						gs.siliaoName = Common_EditBox
								.getEditStr(gs, 0);
						if (gs.siliaoName.trim().equals("")) {
							gs.showAlert("请输入发送对象！", (byte) -1);
							break;
						}
						gs.gameWorld.sendChatMessage(temp, contentString,
								gs.siliaoName, 0);
						break;
					case 2:
						// Team chat is sent only when the team list has members; otherwise an
						// alert is shown.
						if (gameWorld.teamList.size() <= 0) {
							this.screen.showAlert("这是在跟谁聊呢0.0您当前并没有队伍哟~",
									(byte) -1);
						} else {
							gs.gameWorld.sendChatMessage(temp, Common_EditBox.getEditStr(gs, 14), null, 0);
						}
						break;
					default:
						gs.gameWorld.sendChatMessage(temp, Common_EditBox.getEditStr(gs, 14), null, 0);
						break;
					}
					break;
				}
				if (id == channelid[0]
						|| id == channelid[1]
						|| id == channelid[2]
						|| id == channelid[3]
						|| id == channelid[4]
						|| id == channelid[5]
						|| id == channelid[6]) {
					// For example, id 10 gives selectChannel = 10 - 8 = 2, the team channel.
					selectChannel = id - CHANNEL;
					chatOnButton();
				}
			}
		} else if (type == 21) {
			byte pageOfDialog = (byte) selectChannel;
			if (pageOfDialog == -1) {
				return;
			}
			UI_CHAT ui_chat = (UI_CHAT) getItemById(CHAT);
			// The tap is ignored unless the list reports a valid click.
			if (ui_chat == null || ui_chat.isClickOK() == false) {
				return;
			}
			byte focusOfDialog = ui_chat.getCurFocus();
			// An empty page has no line to pick, so the event is ignored before elementAt is
			// called.
			if (gameWorld.chatVector[pageOfDialog].size() <= 0) {
				return;
			}
			if (pageOfDialog >= 0 && pageOfDialog <= 6) {
				chat = (ChatMessage) gameWorld.chatVector[pageOfDialog]
						.elementAt(focusOfDialog);
				// Taps on the player's own messages only post a notice.
				if (chat.spriteId == gameWorld.user.intId) {
					gameWorld.addmsg("不能对自己操作");
					return;
				}
				if (chat.isGM) {
					// For a GM message only the sender id is recorded on the screen, and no menu
					// opens.
					this.screen.sprite_id = chat.spriteId;
				}else if (!chat.name.equals("") && chat.spriteId != -1) {
					if (chat.noSpeaker != 1) {
						chatToName = chat.name;
						// Mode 1 is the player action menu titled with the sender's name; item
						// text adds 查看物品 to it.
						if (chat.HString != null) {
							chatActionMenu = FontUtils.copyStringArrary(
									chatActionfinal, chatActionfinalView);
						} else {
							chatActionMenu = chatActionfinal;
						}
						this.screen.initLiaoTianMenu(chatActionMenu,
								chat.name, 1, null);
					} else {
						// When noSpeaker is 1, item text opens the mode-3 item menu with its
						// colors instead of player actions.
						if (chat.HString != null) {
							chatGoodsMenu = chat.HString;
							chatGoodsColorMenu = chat.color;
							this.screen.initLiaoTianMenu(chat.HString, "", 3,
									chat.color);
						} else {
							// This branch is reached only when HString is null and noSpeaker is 1,
							// so the menu is always the single 查看 entry.
							chatToName = chat.name;
							if (chat.HString != null) {
								chatActionMenu = FontUtils.copyStringArrary(
										chatActionfinal, chatActionfinalView);
							} else if (chat.noSpeaker == 1) {
								chatActionMenu = chatActionfinalViewself;
							} else {
								chatActionMenu = chatActionfinal;
							}
							this.screen.initLiaoTianMenu(chatActionMenu, "", 1,
									null);
						}
					}
				} else if (chat.HString != null) {
					// Messages with no name or with spriteId -1 can still open their item menu
					// when they carry item text.
					chatGoodsMenu = chat.HString;
					chatGoodsColorMenu = chat.color;
					this.screen.initLiaoTianMenu(chat.HString, "", 3, chat.color);
				}
			}else{
				// Pages outside 0 to 6 offer only the item menu, titled 物品.
				chat = (ChatMessage) gameWorld.chatVector[pageOfDialog]
						.elementAt(focusOfDialog);
				if (chat.HString != null) {
					chatGoodsMenu = chat.HString;
					chatGoodsColorMenu = chat.color;
					this.screen.initLiaoTianMenu(chat.HString, "物品", 3, chat.color);
				}
			}
		} else if (type == 14) { // 输入框刷新
			String contentString = Common_EditBox.getEditStr(gs, 14);
			// A blank input leaves the saved draft unchanged.
			if (contentString != null && !contentString.trim().equals("")) {
				Defaults.liaotianString = contentString;
			}
		}
	}

	/**
	 * 释放
	 */
	@Override
	public void release() {
		// The shared chat layer value is reset to 4 before the base class releases the window.
		GameScreen.LIAOTIAN_LAYER = 4;
		super.release();
	}
}
