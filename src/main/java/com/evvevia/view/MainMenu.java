/*
 * Runs the menu screen that comes before the game. Each frame, updateOnFrame runs init once, then
 * draws the background, the child UI and the overlay chosen by screenId, and then runs update.
 * setViewScreen sets screenId and fromScreenId together: -8 draws the Authenticate overlay and -3
 * draws the loading window. A server click stores its index in CommonMenuIndex, and waitWindow,
 * called through a handler message, reconnects to that server. Two loading frames after screen -5
 * lead to done, which releases the authenticator and requests the game screen.
 */
package com.evvevia.view;

import android.os.Message;
import android.view.View;

import com.evvevia.common.CommBulletin;
import com.evvevia.functionUI.GameServerList;
import com.evvevia.functionUI.InfoDialog;
import com.evvevia.functionUI.ResourceAlert;
import com.evvevia.functionUI.UI_MainMenu;
import com.evvevia.functionUI.UI_MainMenu_Accounts;
import com.evvevia.game.GDataManager;
import com.evvevia.game.PointerUtil;
import com.evvevia.login.Authenticate;
import com.evvevia.net.TcpConnectionThread;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sqlite.DataBaseManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class MainMenu extends AbstractView {

	public Authenticate AttctManager = null;
	public DataBaseManager dbManager = null;

	private final int FACE = -1;
	private final int EDIT1 = 1;
	private final int EDIT2 = 2;
	private final int BUTTON = 3;
	private final int UI_MAINMENU = 0;
	/**
	 * Passed as the id argument to both the server list and the info dialog.
	 */
	private final int UI_GAMESERVERLIST = 1;
	public final int UI_GAMEEXIT = 2;
	private final int UI_MAINMENU_ACCOUNT = 3;

	public boolean initOver = false;

	/**
	 * Counts loading frames drawn while fromScreenId is -5; done runs when it reaches 2.
	 */
	private int loginGameSendCommandCnt = 0;

	/**
	 * Negative screen codes: paint draws -8 and -3 only, and any other value draws no overlay.
	 */
	private byte screenId = -1;
	private byte fromScreenId = -1;
	public byte CommonMenuIndex = 0;
	private String netContent = "";
	private String AlertMsg = "", WaitingMsg = "";

	private byte currentTick = 0;

	private CommBulletin reminder = null;

	/**
	 * View ids at or above this offset map to server rows, so a click on id 53 selects row 3.
	 */
	private final int SERVERLIST_IDSTART = 50;

	/**
	 * Each row gives the server id (parsed from column 0) and the connection address (column 2).
	 */
	public String[][] serverList = null;

	public static byte curSelect = -1;
	public ViewManager viewManager;

	/**
	 * Resetting lastRecvedTime starts the 40 s and 70 s receive checks in update from
	 * construction. Exceptions are only logged, so a failure can leave AttctManager unset.
	 */
	public MainMenu(ViewManager manager) {
		viewId = 0;
		try {
			animation = true;
			Start.isAuthenticate = true;
			viewManager = manager;
			Defaults.HEAD_SERVERID = 1;
			AttctManager = new Authenticate(this);
			TcpConnectionThread.getInstance().Start(this);
			Defaults.lastRecvedTime = Utils.getTime();
		} catch (Exception e) {
			Log.i("==========", "---0000000000-----", e);
		}
	}

	public void init() {
		// Coming back from a game server skips building the menu: curSelect becomes 2 and message
		// 1 (STATE_T4GAME) makes the handler restart and show T4game.
		if (Defaults.FromGameServer) {
			Defaults.FromGameServer = false;
			curSelect = 2;
			sendHandlerMessage(1);
		} else {
			UI_MainMenu mainMenu = new UI_MainMenu(this, 0, 0, Defaults.UI_W,
					Defaults.UI_H, ViewEvents.STATE_MAINMENU, 0);
			mainMenu.init();
			addNewView(mainMenu);

			// The database manager is created once and kept across later init calls.
			if (dbManager == null) {
				dbManager = new DataBaseManager(Start.getCurActivity());
			}
		}
	}

	public void addAccountsUI() {
		UI_MainMenu_Accounts account = new UI_MainMenu_Accounts(this,
				UI_MAINMENU_ACCOUNT, 1);
		// The account view is added only when its init reports success.
		if (account.init()) {
			addNewView(account);
		}
	}

	public void insertDB(String[] key) {
		if (dbManager != null)
			dbManager.insert(key);
	}

	public void deleteDB(String key) {
		if (dbManager != null)
			dbManager.delete(key);
	}

	public ArrayList<String[]> getDB(String key) {
		// With no database manager this returns null, not an empty list.
		return dbManager != null ? dbManager.query(key) : null;
	}

	public void changeAccountPsw(String[] key) {
		UI_MainMenu uimain = (UI_MainMenu) (getUiById(0));
		if (uimain != null)
			uimain.changeAccountPsw(key);
	}

	@Override
	public void paint() {
	}

	public void paint(GL10 gl) {
		switch (screenId) {
		case -8:
			AttctManager.draw(gl);
			break;
		case -3:
			paintWaitingWindow(gl);
			break;
		default:
			break;
		}
	}

	private void paintWaitingWindow(GL10 gl) {
		GUtils.drawLoading(gl);
		// The frame counter advances only when the loading window was entered from -5, and it
		// stops at 2, so done fires once per count.
		if (fromScreenId == -5) {
			if (loginGameSendCommandCnt < 2) {
				loginGameSendCommandCnt++;
				if (loginGameSendCommandCnt == 2) {
					done();
				}
			}
		}
	}

	public void stop() {
		animation = false;
	}

	public void doneMainMenuScreen() {
		Defaults.FromGameServer = false;
		GDataManager.SystemGC();
	}

	/**
	 * After this AttctManager is null, which is why processMessage checks it before use. The view
	 * switch is posted only after the local state is cleared.
	 */
	public void done() {
		stop();
		reminder = null;
		serverList = null;
		netContent = null;
		WaitingMsg = null;
		AlertMsg = null;
		AttctManager.release();
		AttctManager = null;
		sendHandlerMessage(ViewEvents.CHANGETOGAME);
	}

	/**
	 * A press on an alert soft-key area (-6 left, -7 right) takes the whole frame. UI update and
	 * network checks are skipped that frame.
	 */
	public void update() {
		// -1000 表示没有按下提示框按键
		int keyCode = -1000;
		if (PointerUtil.isPointerLeftAlertKey()) {
			keyCode = -6;
		} else if (PointerUtil.isPointerRightAlertKey()) {
			keyCode = -7;
		}
		if (keyCode != -1000)
			onPressAlert(keyCode);
		else {
			super.uiUpdate();
			// If the TCP state is neither open nor normal, or nothing has arrived for 70000 ms,
			// the screen becomes -4 and sends are blocked. For example, 75 s of silence triggers
			// it. Once blocked, each frame drains received data instead.
			if (TcpNetwork.sendBlock == false) {
				if (TcpNetwork.tcpOpen && Start.network != null) {
					if (Start.network.tcpState != TcpNetwork.TCP_OPEN
							&& Start.network.tcpState != TcpNetwork.TCP_NORMAL_STATE) {
						setViewScreen((byte) -4, screenId);
						TcpNetwork.sendBlock = true;
					} else if (Utils.getTime() - Defaults.lastRecvedTime >= 70000L) {
						setViewScreen((byte) -4, screenId);
						TcpNetwork.sendBlock = true;
					} else if (Utils.getTime() - Defaults.lastRecvedTime >= 40000L) {
						TcpNetwork.sendBlock = false;
					}
				}
			} else
				processMessage();
		}
	}

	/**
	 * Each short in the read buffer is narrowed to a byte before it goes to the authenticator, so
	 * a value of 258 arrives as 2. The buffer is cleared only after every entry is consumed.
	 */
	private void processMessage() {
		if (Start.network != null && AttctManager != null) {
			Start.network.getBuffData();
			if (Start.readBuffer.length > 0) {
				byte readbytes;
				while (Start.readBuffer.getIndex() < Start.readBuffer.length) {
					readbytes = (byte) Start.readBuffer.getShort();
					AttctManager.processMessage(readbytes);
				}
				Start.readBuffer.clearRecived();
			}
		}
	}

	private void onPressAlert(int KEY) {

	}

	@Override
	public void updateOnFrame(GL10 gl) {
		// init is deferred to the first frame, so it runs in the same call path as drawing.
		if (!initOver) {
			init();
			initOver = true;
		}
		UIUtils.drawBack(gl);

		// 绘制UI
		drawUI(gl);

		// 绘制其他界面
		paint(gl);

		// 更新逻辑
		update();

		// Png groups and pending fonts are prepared after each frame has been drawn.
		GUtils.initPngGroup();
		Start.tm.addNewFont();
	}

	/**
	 * Needs serverList loaded and CommonMenuIndex inside it. Column 0 must parse as an int, and
	 * the byte cast wraps ids above 127 (200 becomes -56).
	 */
	public void waitWindow() {
		Defaults.HEAD_SERVERID = (byte) Integer.parseInt(serverList[CommonMenuIndex][0]);
		TcpNetwork.connection = serverList[CommonMenuIndex][2];
		Start.relink(TcpNetwork.connection);
		setViewScreen((byte) -3, (byte) -5);
	}

	public void setViewScreen(byte screenId, byte fromScreen) {
		this.screenId = screenId;
		this.fromScreenId = fromScreen;
		// Every screen change restarts the loading bar from zero.
		UIUtils.loading_leng_cur = 0;
		switch (this.screenId) {
		case -8:
			// The auth state is reset unless the user is returning from an outer window.
			if (!Authenticate.ReturnBackFromOuterWindow) {
				AttctManager.InitDefaultState();
			}
			break;
		case -7:
			reminder = new CommBulletin(null, Defaults.default_remind,
					0xFFFFFF, null, (byte) 2);
			break;
		case -5:
			CommonMenuIndex = 0;
			// With no server list yet, this first switches to loading (-3 from -5), which
			// overwrites screenId. The flag then makes ViewManager skip re-initialising the
			// existing menu.
			if (serverList == null) {
				setViewScreen((byte) -3, (byte) -5);
			}
			Defaults.isFromServerToMenu = true;
			this.sendHandlerMessage(ViewEvents.STATE_MAINMENU);
			break;
		case -3:
			currentTick = 0;
			// Only a switch that comes from screen -9 sets the wait text and sends the
			// authenticator back to the server list.
			if (fromScreenId == -9) {
				WaitingMsg = "连接中请稍候...";
				AttctManager.BackToServerList();
			}
			break;
		case -2:
			CommonMenuIndex = 0;
			netContent = "移动用户请选择移动网，联通用户请选择联通网，“联网方式”可在“开始游戏”选项中进行手动更改！";
			break;
		default:
			break;
		}
	}

	public void InitGameServerList(String[][] serList, String[][] AreaList) {
		serverList = serList;
		GameServerList gmsr = new GameServerList(this, Utils.getDip(0),
				Utils.getDip(0), Utils.getDip(Defaults.UI_W),
				Utils.getDip(Defaults.UI_H), UI_GAMESERVERLIST, 0);
		gmsr.setProperty(AreaList);
		// Appended straight to uiVec instead of going through addNewView.
		uiVec.addElement(gmsr);
	}

	@Override
	public void onClick(View view) {
		int f = view.getId();
		// -1 is ignored, BUTTON starts T4game, and any other id is treated as a server row offset
		// by SERVERLIST_IDSTART.
		switch (f) {
		case -1:
			break;
		case BUTTON:
			this.sendHandlerMessage(ViewEvents.STATE_T4GAME);
			break;
		default:
			CommonMenuIndex = (byte) (f - SERVERLIST_IDSTART);
			this.sendHandlerMessage(ViewEvents.WAITING_WINDOW);
			break;
		}
	}

	public void goCreateRole(int cr) {
		CommonMenuIndex = (byte) cr;
		Message msg = new Message();
		// The handler's WAITING_WINDOW case casts msg.obj to MainMenu and calls waitWindow on it,
		// so obj has to be this view.
		msg.obj = this;
		msg.what = ViewEvents.WAITING_WINDOW;
		this.sendHandlerMessage(msg);
	}

	public void addInfoDialog(int fX, int fY, int type) {
		InfoDialog info = new InfoDialog(this, Utils.getDip(300),
				Utils.getDip(100), Utils.getDip(200), Utils.getDip(280),
				UI_GAMESERVERLIST, 0);
		info.setSelfProperty(fX, fY, type);
		uiVec.addElement(info);
	}

	@Override
	public void release() {

	}

	/**
	 * On success the new network and shared buffers go to the authenticator. On failure a centred
	 * 350x275 alert is shown, for example at x 225 and y 102 on an 800x480 UI.
	 */
	public boolean getTcpLink() {
		if (linkAuthByTcp()) {
			AttctManager.getInto(Start.network, Start.sendBuffer,
					Start.readBuffer);
		} else {
			ResourceAlert ra = new ResourceAlert(this,
					(Defaults.UI_W - 350) >> 1, (Defaults.UI_H - 275) >> 1,
					350, 275, 2, 1);
			ra.init(2);
			addNewView(ra);
			return false;
		}
		return true;
	}

	/**
	 * The old connection is stopped before the new one is built. The new one is kept only if the
	 * static tcpOpen flag shows it opened, and any exception yields false.
	 */
	public boolean linkAuthByTcp() {
		try {
			if (Start.network != null) {
				Start.network.stop();
				Start.network = null;
			}
			TcpNetwork newnetwork = new TcpNetwork(Start.getCurActivity());
			if (TcpNetwork.tcpOpen == false)
				return false;
			Start.network = newnetwork;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return Start.network == null ? false : true;
	}

}
