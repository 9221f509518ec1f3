package com.evvevia.game;

import android.graphics.Rect;
import com.evvevia.functionUI.FormulaUpgrade;
import com.evvevia.functionUI.MenuWithLabel;
import com.evvevia.functionUI.NpcBaoShiHeChengQiuckMenu;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.net.TcpNetwork;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_CHAT;
import com.evvevia.ui.UI_Menu;
import com.evvevia.view.AbstractView;
import com.evvevia.view.TextManager;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.NpcQuest;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends AbstractView implements IViewText {
    public boolean isBuffIcon;
    public int alertMsgWid;
    public LittleGuide lg;
    public UI_Menu menu;
    public static int chatLineOffy = 0;
    public static boolean isShowFirstBlood = false;
    public boolean isShowDefault;
    public NpcQuest npcFunction;
    public int viewCom;
    public short[] battleHorseListIconIds;
    public String[] battleHorseListNames;
    public byte whichFaBaoPos;
    public byte[] fabaoChongSheng;
    public boolean isDrawingDefaultUI;
    public GameWorld gameWorld;
    private int[] AlertScrossMessageScrossTick;
    private String[] AlertScrossMessage;
    private String broad;
    private boolean imgLoaded;
    private byte chatLine;

    public void changHorseOutfit() {

	}

    public void changeBox(byte gridId, RoleOutfit outfit) {
	GameUi gu = getUiById(-30);
	// -30 is the pack UI. The call is forwarded only when its current content is a FormulaUpgrade.
	if (gu != null && gu instanceof USER_PACK) {
	    GameUi fu = ((USER_PACK) gu).content_ui;
	    if (fu != null && fu instanceof FormulaUpgrade) {
		((FormulaUpgrade) fu).refreshBodyOutfitFromGrid(gridId, outfit);
	    }
	}
    }

    public void updateBaoshiCaoZuo(int messageId) {
	NpcBaoShiHeChengQiuckMenu mun = (NpcBaoShiHeChengQiuckMenu) getUiById(107);
	if (mun != null) {
	    mun.updateBaoshi(messageId);
	}
    }

    public void initZhanZY() {
	USER_PACK goods_base = (USER_PACK) getUiById(-30);
	if (goods_base != null) {
	    // Does nothing until the battle horse name list has been received.
	    if (battleHorseListNames != null) {
		goods_base.initZhanZY(battleHorseListNames, battleHorseListIconIds);
	    }
	}
    }

    public void clearFaBaoFangRuMessage() {
	// Restore the slot's id before the two slots are reset. Read after the reset, the index would
	// be -1 and the array access would throw. fabaoChongSheng[whichFaBaoPos] must hold a valid
	// FabaoBlack index here.
	gameWorld.pack.FabaoBlack[fabaoChongSheng[whichFaBaoPos]].id = fabaoChongSheng[whichFaBaoPos];
	fabaoChongSheng[0] = -1;
	fabaoChongSheng[1] = -1;
	gameWorld.getChongShengMessageDone = false;
    }

    public void clearFaBaoRongLian() {
	gameWorld.isZhuFaBao_FangRu = false;
	gameWorld.isFuFaBao_FangRu = false;
	gameWorld.zhuFaBao_pos = -1;
	gameWorld.fuFaBao_pos = -1;
    }

    public void clearFaBaoChongShengMessage() {
	fabaoChongSheng[0] = -1;
	fabaoChongSheng[1] = -1;
	gameWorld.getChongShengMessageDone = false;
    }

    public int StartScrollBroadCastMessage;
    byte drawTime;
    public byte State;
    public boolean[] FaceOrEquipment;

    private void draw(GL10 gl) {
	boolean drawFlag = true;
	isDrawingDefaultUI = false;
	// An open list, goods detail or skill detail suppresses the State screen. The overlays below
	// are still drawn.
	if (gameWorld.commListOn || gameWorld.commGoodsDetail || gameWorld.commSkillDetail) {
	    drawFlag = false;
	}
	boolean commBulletinOn = gameWorld.commBulletinOn;

	drawTime++;
	// While FaceOrEquipment[0] is set, every path ends without drawing anything. The array needs
	// at least three entries whenever [0] is true.
	if (FaceOrEquipment[0]) {
	    if (!FaceOrEquipment[2]) {

		if (FaceOrEquipment[1]) {

		    return;
		}
	    } else {

		return;
	    }
	} else {

	    GUtils.setTextSize(TextManager.BIG_FONT);
	    if (drawFlag) {

		if (State == 23) {
		    gameWorld.recharge.draw(gl);

		} else if (State == -10) {

		    if (Defaults.jobIcon == null) {
			Defaults.createJobIcon(true);
		    }
		    UIUtils.drawBack(gl);
		    gameWorld.rolelogin.draw(gl);
		} else if (State == 7) {
		    UIUtils.drawBack(gl);
		    UIUtils.paintFaceBox(0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H, 0, gl);
		    UIUtils.paintFaceBox(10, UIConstants.UI_CENTER_Y - 20, Defaults.CANVAS_W - 20, 40, 0, gl);
		    FontUtils.drawString("连接中请稍候...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffff, gl);
		    // Wait on this screen until TCP is open. Guest and quick logins go to 21, the rest to
		    // 31. UI images are loaded once before leaving.
		    if (Start.network.tcpState == TcpNetwork.TCP_OPEN) {

			if (!Defaults.LoadedGameUIImage) {
			    Defaults.getGameUIImage();
			}

			if (Defaults.isGuest) {
			    setState((byte) 21, true);
			} else if (Defaults.isUserQuickLogin) {
			    setState((byte) 21, true);
			} else {
			    setState((byte) 31, true);
			}
		    }
		} else if (State == 31) {

		    UIUtils.drawBack(gl);
		    UIUtils.paintFaceBox(0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H, 0, gl);
		    if (gameWorld.loginGameFlag == -1) {
			UIUtils.paintFaceBox(10, UIConstants.UI_CENTER_Y - 20, Defaults.CANVAS_W - 20, 40, 0, gl);
			FontUtils.drawString("验证中请稍候...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffffff, gl);
		    } else if (gameWorld.loginGameFlag == 1) {
			UIUtils.paintFaceBox(10, UIConstants.UI_CENTER_Y - 20, Defaults.CANVAS_W - 20, 40, 0, gl);
			FontUtils.drawString("验证中请稍候...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffffff, gl);
			if (Defaults.isGuest) {
			    setState((byte) 16, true);
			} else if (Defaults.isUserQuickLogin) {
			    setState((byte) 16, true);
			} else {
			    setState((byte) -10, true);
			}
		    } else if (gameWorld.loginGameFlag == 0) {
			UIUtils.paintAlert(gl, gameWorld.loginAlertMessage, (byte) 1);
		    } else if (gameWorld.loginGameFlag == -2) {
			FontUtils.drawString("更新资源中...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffff, gl);
			GUtils.drawLoading(gl);
		    }
		} else if (State == 16 || State == 40 || State == 21) {
		    draw_Loading1(gl);

		} else if (State == 100) {
		    GUtils.setColor(0xff000000);
		    GUtils.fillRect(gl, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);

		} else if (State == -12) {

		    UIUtils.paintAlert(gl, "版本太低，请去" + Defaults.wapGotoUrl + "更新", (byte) 0);
		} else if (State == 4) {
		    drawOfDefaultState(gl);
		    FontUtils.drawString("准备进入切磋！", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 30, Defaults.TOP_HCENTER, 0, 0xffff00, gl);
		    UIUtils.showNumberBig(UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y, gameWorld.duelSecond, gl);
		} else if (State == 22) {

		} else {
		    // Only this fallback sets isDrawingDefaultUI. State 4 also draws the default state but
		    // leaves the flag false.
		    isDrawingDefaultUI = true;
		    drawOfDefaultState(gl);

		}
	    }
	    if (gameWorld.loading <= 0) {
		byte alertQuestFlag = gameWorld.alertQuestFlag;
		if (npcFunction != null) {
		    if (gameWorld.commMenuOn) {

			if (gameWorld.commMenu != null) {
			    gameWorld.commMenu.draw(gl);
			}
		    } else if (viewCom != -1) {
			gameWorld.commListOn = true;
		    }
		}
	    }
	    if (gameWorld.loading <= 0) {
		byte alertQuestFlag = gameWorld.alertQuestFlag;
		if (npcFunction != null) {
		    if (viewCom == -1 && viewCom != -1) {
			gameWorld.commListOn = true;
		    }
		    if (gameWorld.showIntro) {
			UIUtils.paintDialog(gameWorld.title, gl);
			return;
		    }
		} else {

		    if (gameWorld.commListOn) {

			if (gameWorld.commList != null) {
			    gameWorld.commList.draw(gl);
			}
		    }
		    if (gameWorld.commMenuOn) {

			if (gameWorld.commMenu != null) {
			    gameWorld.commMenu.draw(gl);
			}
		    }
		}

	    }

	    if (!TcpNetwork.sendBlock) {
		UIUtils.paintAlert(gl, "网络状况不好正在寻找网络请等候", null, null);
	    }

	    paintLimitedTaskTime(gl, chatLine);

	    // This runs after the overlays, so for State 100 this fill is drawn on top of them.
	    if (State == 100) {
		GUtils.setColor(0x666666);
		GUtils.fillRect(gl, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
	    }
	    if (lg != null) {
		lg.draw(gl);
	    }
	}
    }

    /**
     * 限时任务显示
     */
    private GLClip limitBgClip;

    /**
     * Nothing is drawn once the timer has run out. That frame only asks the world to refresh the
     * next deadline.
     */
    private void paintLimitedTaskTime(GL10 gl, int line) {

	if (!gameWorld.haveLimitedTask) {
	    return;
	}
	int bg_w, bg_h;
	// The background image is created on first use and kept.
	if (limitBgClip == null) {
	    limitBgClip = GUtils.createImage("dg/limittime.n");
	    bg_w = limitBgClip.getWidth();
	    bg_h = limitBgClip.getHeight();
	} else {
	    bg_w = limitBgClip.getWidth();
	    bg_h = limitBgClip.getHeight();
	}
	long currentTime = Utils.getTime();
	long lastTime = gameWorld.minLimitedTaskOverTime - currentTime;
	if (lastTime <= 0) {
	    gameWorld.rushMinLimitedTaskTime();
	} else {
	    // A second limited task stays hidden for its first 5000 ms.
	    if (gameWorld.isSecondLimitedTask && currentTime - gameWorld.minLimitedTaskStartTime < 5000) {
		return;
	    }
	    // in the last 10 seconds the timer blinks
	    if (lastTime <= 10000 && gameWorld.tickCounter % 10 != 0) {
		return;
	    }
	    byte t = gameWorld.testChatOn();
	    if (t >= 0 && line >= 3) {
		line = 3 - t;
	    }
	    if (gameWorld.SysMessage != null) {
		line++;
	    }
	    int x = Defaults.UI_W - 270 - bg_w;

	    int y = 3;
	    // Drops the timer 89 below the first-blood banner while that banner is visible.
	    if (isShowDefault && isShowFirstBlood && !getIsShowNine()) {
		y = y + 14 + 75;
	    }
	    // Centres the background over a 55-wide area at x. For example, bg_w 95 shifts it 20 to
	    // the left.
	    GUtils.drawBitmap(limitBgClip, x - ((bg_w - 55) >> 1), y, gl);
	    GUtils.paintTime(gl, lastTime, x, y + (bg_h >> 1) + 6);
	}
    }

    public void addMenuWithLabel(String label, String[] menu, GameUi gameUi) {
	// A 350x275 box centred in UI units, then converted to dip. For example, UI_W 800 gives x =
	// 225.
	int w = 350;
	int h = 275;
	int y = (Defaults.UI_H - h) >> 1;
	int x = (Defaults.UI_W - w) >> 1;
	MenuWithLabel menuWithLabel = new MenuWithLabel(this, Utils.getDip(x), Utils.getDip(y), Utils.getDip(w), Utils.getDip(h), 32, 5,
		"dg/" + "MenuWithLabel.n");
	menuWithLabel.setSelfProperty(label, menu, gameUi);
	addNewView(menuWithLabel);
    }

    public void addOptionWithLabel(String label, String[] option, GameUi gameUi) {
	int w = 350;
	int h = 275;
	int y = (Defaults.UI_H - h) >> 1;
	int x = (Defaults.UI_W - w) >> 1;
	MenuWithLabel menuWithLabel = new MenuWithLabel(this, Utils.getDip(x), Utils.getDip(y), Utils.getDip(w), Utils.getDip(h), 32, 5,
		"dg/" + "MenuWithLabel.n");
	menuWithLabel.setOptionProperty(label, option, gameUi);
	menuWithLabel.setGameScreen(this);
	addNewView(menuWithLabel);
    }

    public void setMenuWithLabelExitDelay() {
	// Looks up id 32, the number passed to the MenuWithLabel constructor above. Any other UI under
	// that id would fail the cast.
	GameUi gameUi = getUiById(32);
	if (gameUi != null) {
	    ((MenuWithLabel) gameUi).setExitDelay(true);
	}
    }

    private void paintGoodsName(RoleGoods rg, int x, int y, GL10 gl) {

    }

    /**
     * The head broadcast scrolls 5 px per frame from the right edge. It is dropped once fully past
     * the left edge. For example, text 200 wide on an 800 canvas is removed after 201 frames.
     */
    private void paintBroadCastMessage(GL10 gl) {
	if (gameWorld.broadcast_message.size() != 0) {
	    GUtils.drawAlphaImage(0x88000000, 0, 0x00 + 64, Defaults.CANVAS_W, Start.getYO(2 * Defaults.sfh), gl);
	    ChatMessage broad = (ChatMessage) gameWorld.broadcast_message.elementAt(0);
	    UIUtils.paintStringWithKeyColorAndImage(gl, Defaults.CANVAS_W - StartScrollBroadCastMessage, Start.getYO(Defaults.sfh / 2) + 0x00 + 64,
		    broad.finalMessage, broad.stringColor, broad.HString, broad.color_);
	    StartScrollBroadCastMessage += 5;
	    if (StartScrollBroadCastMessage > (FontUtils.getStringWidth(broad.finalMessage) + Defaults.CANVAS_W)) {
		gameWorld.broadcast_message.removeElementAt(0);
		StartScrollBroadCastMessage = 0;
	    }
	}
    }

    public static byte ALERT_SCROSS_BUTOM;

    private void paintAlertScrossMessage(GL10 gl) {
	// The bound is inclusive, so both arrays need ALERT_SCROSS_BUTOM + 1 entries. Each message
	// waits until tick 5, then moves 5 px per tick.
	for (byte i = 0; i <= ALERT_SCROSS_BUTOM; i++) {
	    if (AlertScrossMessage[i] != null && AlertScrossMessageScrossTick[i] >= 5) {
		int top = Defaults.UI_H - 15 - (chatLine + 1) * UI_CHAT.distance + chatLineOffy;
		if (i == ALERT_SCROSS_BUTOM) {
		    int x = (Defaults.UI_W - 340) >> 1;
		    Rect rec = GLClipArea.getClipBounds();
		    // Only the bottom slot is clipped to a centred 340-wide strip. The previous clip is
		    // restored afterwards.
		    GLClipArea.begin(x, top, 340, Defaults.TEXT_SIZE + 5);
		    GUtils.drawAlphaImage(0, x, top, x + 340, Defaults.TEXT_SIZE + 5, gl);
		    GUtils.setColor(0xFFFFFFFF);
		    FontUtils.drawString(AlertScrossMessage[i], ((Defaults.UI_W - 340) >> 1) + 340 - (AlertScrossMessageScrossTick[i] - 5) * 5, top, 20,
			    0xffffffff, 0xffffffff, gl);
		    GLClipArea.resumeRec(rec);
		} else {
		    GUtils.drawAlphaImage(0, 0, top, Defaults.UI_W, Defaults.TEXT_SIZE + 5, gl);
		    GUtils.setColor(0xFFFFFFFF);
		    FontUtils.drawString(AlertScrossMessage[i], Defaults.UI_W - (AlertScrossMessageScrossTick[i] - 5) * 5, top, 20, 0xffffffff,
			    0xffffffff, gl);
		}
	    }
	}

    }

    GLClip alertmsg_bg;

    private void paintMsg(boolean drawAtOrigin, GL10 gl) {
	if (gameWorld.msgFlag) {
	    // The first flagged frame only loads the background. tickTime does not advance until it
	    // exists.
	    if (alertmsg_bg == null) {
		alertmsg_bg = GUtils.createImage("dg/ypts.n");
		return;
	    }
	    int hight;
	    if (gameWorld.alertMsg.length == 1) {
		hight = alertmsg_bg.getHeight();
	    } else {
		// Several lines take sfh + 1 each plus 5. For example, 3 lines at sfh 20 give 68.
		hight = gameWorld.alertMsg.length * (Defaults.sfh + 1) + 5;
	    }
	    if (drawAtOrigin) {
		alertmsg_bg.draw(gl, 0, 0);
		for (int i = 0; i < gameWorld.alertMsg.length; i++) {
		    FontUtils.drawString(gameWorld.alertMsg[i], (Defaults.UI_W - FontUtils.getStringWidth(gameWorld.alertMsg[i])) / 2, 2, 20, 0xffffffff, 0xffffff, gl);
		}
	    } else {
		alertmsg_bg.draw(gl, (Defaults.UI_W - alertMsgWid) / 2, UIConstants.UI_CENTER_Y, alertMsgWid, hight);
		for (int i = 0; i < gameWorld.alertMsg.length; i++) {
		    FontUtils.drawString(gameWorld.alertMsg[i], 0, UIConstants.UI_CENTER_Y + (Defaults.sfh) * i, Defaults.TOP_HCENTER, 0xffffffff,
			    CommonConstants.QUALITYCOLOR[gameWorld.alertMsgColor] | 0xFF000000, gl, Defaults.UI_W);
		}
	    }
	    gameWorld.tickTime++;
	}
	// This check sits outside the msgFlag block. After 21 counted frames the message hides, the
	// queue head is removed and the next entry is shown.
	if (gameWorld.tickTime > 20) {
	    gameWorld.msgFlag = false;
	    gameWorld.tickTime = 0;

	    if (gameWorld.alertMessage.size() > 0) {
		gameWorld.alertMessage.removeElementAt(0);
	    }
	    // skip queued repeats of the message already shown
	    boolean flag = true;
	    while (flag) {
		if (gameWorld.tempMsg != null) {
		    if (gameWorld.alertMessage.size() > 0) {
			AlertMessage at = (AlertMessage) gameWorld.alertMessage.elementAt(0);
			// An entry equal to tempMsg is dropped only while tempMsgShowTick is above 1.
			// Otherwise it is shown normally.
			if (at.message.equals(gameWorld.tempMsg) && gameWorld.tempMsgShowTick > 1) {
			    gameWorld.alertMessage.removeElementAt(0);
			} else {
			    flag = false;
			}
		    } else {
			gameWorld.tempMsgShowTick = 0;
			flag = false;
		    }
		} else {
		    gameWorld.tempMsgShowTick = 0;
		    flag = false;
		}
	    }
	    if (gameWorld.alertMessage.size() > 0) {
		gameWorld.setmsg((AlertMessage) gameWorld.alertMessage.elementAt(0));
	    }
	}
    }

    public void getPackIcon(byte type) {
	Log.i("获取物品icon", "type=" + type);
	short[] iconIdList = gameWorld.pack.getGoodsIcon(type);
	gameWorld.getGoodsIcon(type, iconIdList, true);
    }

    public boolean moveOrSuperpositionItem(byte goodType, byte startPos, byte endGoodsBoxPos, byte actionGoodType) {
	boolean moveOk = true;
	RoleGoods roleGoods = gameWorld.pack.getGoodsFromPack(goodType, (endGoodsBoxPos));
	// The move is refused when the slot stays the same or the target holds goods that cannot be
	// operated on. An empty target is accepted. True only means the request was sent.
	if (startPos != endGoodsBoxPos && (roleGoods == null || roleGoods.canOperate)) {
	    gameWorld.sendActionToGoods(goodType, actionGoodType, startPos, endGoodsBoxPos);
	} else {
	    gameWorld.addmsg("不可移动到此位置．");
	    moveOk = false;
	}
	return moveOk;
    }

    private void loadImg() {
	GUtils.createImage("dg/wpk_1.n");
	GUtils.createImage("dg/wpwk_.n");
	getTaskImgG();
	imgLoaded = true;
    }

    GLClip goods_back;
    GLClip goods_front;

    public void paintRoleGoodsIcon(GL10 gl, String iconId, int x, int y, int color, int fillColor, boolean CanUse, byte selected, boolean canOperate) {
	GLClip image = null;
	if (isBuffIcon) {
	    // Buff icons use a numeric id, and a non-numeric id throws. The low 4 bits pick the tile
	    // column and the next 4 the row. For example, 0x23 gives column 3, row 2.
	    short icId = Short.parseShort(iconId);
	    if (icId == -1 || Defaults.bufIcon == null) {
	    } else {
		int ix = icId & 0x000F;
		int iy = (icId >> 4) & 0x000F;
		image = Defaults.bufIcon.getTileImage(ix, iy);
	    }
	} else {
	    image = (GLClip) gameWorld.iconHash.get(iconId);
	}
	int NYL = 60;
	if (image != null) {
	    image.draw(gl, x + 5, y + 5, NYL, NYL);
	    if (goods_front != null) {
		GUtils.drawBitmap(goods_front, x + 2, y + 2, gl);
	    }
	}
	if (selected == 1) {
	    GUtils.setColor(0xffffff00);
	    GUtils.fillRect(gl, x, y, NYL, NYL);
	}
	GUtils.setColor(color);
	GUtils.drawRect(gl, x + 5, y + 5, NYL, NYL);

	// goods_back is drawn last, so it lies over the icon, the selection fill and the border.
	if (goods_back != null) {
	    GUtils.drawBitmap(goods_back, x, y, gl);
	}
    }

    public short getBattleHorseNingLianIndex() {

	return 0;
    }

    public short[] getOutFitIconId() {

	return null;
    }

}
