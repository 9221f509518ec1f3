/*
 * Drives the account login and registration view: it turns pointer taps and soft keys into
 * protocol requests, and turns server replies into screen changes. A tap goes to a handler chosen
 * by authenticateCommon.screenId, and that handler may leave a key code for keyPressed. Each
 * request is built field by field in attct.sendBuffer and sent with attct.network.SendData under a
 * command number. The reply arrives in processMessage under the negated number, or under the SDK's
 * number, and is read from attct.readBuffer in the same fixed order. Reply handlers set showAlert
 * and AlertMsg, which onPressedWaiting checks while the waiting screen (id 7) is up. updateOnFrame
 * runs once per GL frame: it draws, handles input, then drains queued network messages.
 */
package com.evvevia.view;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evvevia.functionUI.View_UserCenter;
import com.evvevia.game.GDataManager;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.TagString;
import com.evvevia.login.Authenticate;
import com.evvevia.login.AuthenticateCommon;
import com.evvevia.login.IAuthenticate;
import com.evvevia.login.IAuthenticateForm;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Single live login view. The constructor sets the static instance, and release clears it. The
 * view is both the authentication callback and the form callback, so forms and the Authenticate
 * object call back into it.
 */
public final class T4game extends AbstractView implements IAuthenticate,
		IAuthenticateForm {
	/**
	 * Set by the constructor as well as by getInstance, so a view built with new also becomes the
	 * shared one.
	 */
	private static T4game instance;
	private AuthenticateCommon authenticateCommon = null;
	private Authenticate attct = null;
	private boolean isGetWhiteListState = false;
	private int tick = 0;
	/**
	 * Alert mode for the waiting screen: -1 means none. 0 follows a reply that carries an update
	 * URL (state 3). 1 follows a failure or a plain message. 3 follows a reply that carries a
	 * server list with a notice, or a successful network-mode change. draw shows PopMsg only while
	 * it is -1.
	 */
	private byte showAlert = -1;
	private static boolean initDone = false;
	/**
	 * One row per server, six columns: id, name, address, state label, level, hidden-server
	 * string. It is rebuilt by processServerList and set to null at the start of every login-type
	 * reply.
	 */
	private String[][] serverList = null;
	/**
	 * Short form of the same servers, three columns: name, level, state label. It is passed beside
	 * serverList to the Authenticate navigation calls.
	 */
	private String[][] SerList = null;
	private String AlertMsg = "";
	private String PopMsg = "";

	private final byte Login = 0;
	private final byte Quick = 1;
	private final byte Repaired = 2;
	private final byte Quit = 3;
	private String RegisterTitle = "";
	private String RegisterProtocolURL = "";
	private boolean HaveRegistProtocol = false;
	private boolean UpdatePhoneNum = false;

	private String registname_ = "";
	private String recommend_name = "";

	private TagString tagStr = null;
	private String[] netChoice = null;
	public String[] user_info_default = null;

	/**
	 * Key to replay after a pointer event. -1000 means none, -5 is confirm, -7 is back. pointer
	 * resets it before dispatch and update clears it after replaying it.
	 */
	private int keyCode = -1000;

	// ids of the views on the login form
	private final int FACE = 0;
	private final int EDIT1 = 1;
	private final int EDIT2 = 2;
	private final int BUTTON = 3;

	/**
	 * True from sendLoginMessage until processLoginMessage runs. updateOnFrame draws the loading
	 * indicator while it is set.
	 */
	public boolean gettingServerList = false;

	// UserCenter
	private final byte ID_userCenter = 0;
	private final byte ID_userCenter_layer = 0;

	/**
	 * Builds the view on first use. The constructor also stores itself here, so both paths give
	 * the same object until release clears it.
	 */
	public static T4game getInstance() {

		if (instance == null) {

			instance = new T4game();
		}
		return instance;
	}

	public void initT4game() {
	}

	/**
	 * viewId 1 identifies this view to AbstractView. The master menu state is prepared at once so
	 * the first frame has something to show.
	 */
	public T4game() {
		viewId = 1;

		user_info_default = new String[2];

		authenticateCommon = new AuthenticateCommon(this);
		authenticateCommon.InitMasterMenu();
		instance = this;
	}

	public void setAuthenticate(Authenticate attct) {
		this.attct = attct;

	}

	/**
	 * Screen 0 is the master menu. Clearing instance makes the next getInstance build a fresh view
	 * with fresh server lists and alert state.
	 */
	@Override
	public void release() {
		authenticateCommon.screenId = 0;
		instance = null;
	}

	/**
	 * While a request is pending, the reading animation is drawn, with tick as its frame counter.
	 */
	@Override
	public void draw(GL10 gl) {

		if (AuthenticateCommon.isReading) {
			UIUtils.paintReading(gl, tick);
		}

		if (showAlert == -1) {
			UIUtils.PaintMsg(gl, PopMsg);
		}
		tick++;
		// tick is pushed back to 0 once it reaches Integer.MAX_VALUE, so the frame counter never
		// turns negative.
		if (tick >= Integer.MAX_VALUE) {
			tick = 0;
		}
	}

	/**
	 * Only the waiting screen (7) reacts to keys here. Other screens handle taps directly in
	 * pointer. -1000 and a pending request both make keys a no-op.
	 */
	@Override
	public void keyPressed(int key) {

		if (key == -1000 || AuthenticateCommon.isReading) {
			return;
		}
		switch (authenticateCommon.screenId) {
		case 7:
			onPressedWaiting(key);
			break;
		}
	}

	/**
	 * A tap that lands on the menu's confirm area is replayed as confirm (-5) once pointer
	 * finishes.
	 */
	private void onPointerMasterMenuKey(int x, int y) {
		authenticateCommon.onPointerMasterMenu(x, y);
		if (PointerUtil.isPointerConfirmInMenu()) {
			keyCode = -5;
		}
	}

	/**
	 * Result 2 from onPointerLogin together with a pending confirm flips the remember-credentials
	 * flag. processServerList later reads that flag to decide whether to persist the account and
	 * password.
	 */
	public void onPointerLogin(int x, int y) {
		authenticateCommon.onPointerEvent(x, y);
		if (authenticateCommon.onPointerLogin(x, y) == 2 && keyCode == -5) {
			Defaults.remenber = !Defaults.remenber;
		}
	}

	/**
	 * The left alert key maps to confirm and the right one to back. Network-choice taps are only
	 * taken while no alert is shown. When the common code signals a confirmed choice through
	 * preFouce -5, the signal is cleared and an alert of type 3 is raised with a continue prompt.
	 */
	private void onPointerNetChoice() {
		if (PointerUtil.isPointerLeftAlertKey()) {
			keyCode = -5;
		}
		if (PointerUtil.isPointerRightAlertKey()) {
			keyCode = -7;
		}
		if (showAlert == -1) {
			authenticateCommon.onPointerNetChoice();
		}
		if (Defaults.preFouce == -5) {
			Defaults.preFouce = -1;
			showAlert = 3;
			AlertMsg = "联网方式设置成功，是否继续";
		}
	}

	/**
	 * Builds four stacked hit rows, each one font height tall, below the panel origin. With
	 * point_Y 100 and sfh 20, bordX is 110 and the rows span 110–130, 130–150, 150–170 and
	 * 170–190. Each row's third value is fixed at 120.
	 */
	private void onPointerUserCenter(int x, int y) {
		int bordX = authenticateCommon.point_Y + 10;
		int menuX = authenticateCommon.point_x + 5;
		int menuSize = 120;
		int txtsize = Defaults.sfh;
		int[][] pp = {
				{ menuX, bordX, menuSize, bordX + txtsize },
				{ menuX, bordX + txtsize, menuSize, bordX + txtsize + txtsize },
				{
						menuX,
						bordX + txtsize + txtsize,
						menuSize,
						bordX + txtsize + txtsize + txtsize },
				{
						menuX,
						bordX + txtsize + txtsize + txtsize,
						menuSize,
						bordX + txtsize + txtsize + txtsize + txtsize } };
		authenticateCommon.onPointerSecurity(x, y, pp);
		if (Defaults.preFouce == -5) {
			keyCode = -5;
			Defaults.preFouce = -1;
		}
		// The text for the focused entry is rewrapped to width 160 on every tap. The scroll index
		// then starts at one full page, or at the line count if the text is shorter. With
		// lines_of_security 5, a 12-line text gives 5 and a 3-line text gives 3.
		authenticateCommon.description_current = FontUtils.splitStringOneScreen(
				authenticateCommon.descriptions[authenticateCommon.securityFouce],
				160);
		if (authenticateCommon.description_current.length > authenticateCommon.lines_of_security) {
			authenticateCommon.security_description_index = authenticateCommon.lines_of_security;
		} else {
			authenticateCommon.security_description_index = authenticateCommon.description_current.length;
		}
	}

	/**
	 * Entry 0 registers at once, using the name and password already offered in user_info_default,
	 * and moves to the waiting screen. Entries 1–3 open the registration form and mark it as
	 * reached from this screen. Entry 4 does nothing.
	 */
	private void onPointerUserRegist(int x, int y) {
		authenticateCommon.onPointerUserRegist(x, y);
		if (PointerUtil.isPointerLeftAlertKey() || PointerUtil.isPointerConfirm()) {
			if (authenticateCommon.registIndex == 0) {
				String name = user_info_default[0];
				String password = user_info_default[1];
				authenticateCommon.userInfo[0] = name;
				authenticateCommon.userInfo[1] = password;
				sendRegistMessage(name, password, "", (byte) 0, "");
				// The current screen is passed as the origin so the waiting screen knows where to
				// go back to.
				authenticateCommon.setViewScreen((byte) 7,
						authenticateCommon.screenId);
			} else {
				switch (authenticateCommon.registIndex) {
				case 4:
					break;
				case 1:
				case 2:
				case 3:
					authenticateCommon.fromWhereRegist = 0;
					attct.showForm(T4game.this, authenticateCommon,
							(byte) -1,
							"注册账号");
					break;
				}

			}

		}
		if (PointerUtil.isPointerRightAlertKey()) {
			keyCode = -7;
		}
	}

	/**
	 * Taps are ignored while a request is outstanding. Each handler may leave a key in keyCode,
	 * and keyPressed runs only when one was set, so a plain tap never reaches the waiting-screen
	 * logic.
	 */
	@Override
	public void pointer(int press_x, int press_y) {
		if (AuthenticateCommon.isReading) {
			return;
		}
		keyCode = -1000;
		switch (authenticateCommon.screenId) {
		case 0:
			onPointerMasterMenuKey(press_x, press_y);
			break;
		case 2:
			onPointerLogin(press_x, press_y);
			break;
		case 5:
			authenticateCommon.onPointerHelp(press_x, press_y);
			break;
		case 6:
			authenticateCommon.onPointerAbout(press_x, press_y);
			break;
		case 9:
			onPointerUserCenter(press_x, press_y);
			break;
		case 10:
			onPointerNetChoice();
			break;
		case 11:
			onPointerUserRegist(press_x, press_y);
			break;
		default:
			break;
		}
		if (keyCode != -1000) {
			keyPressed(keyCode);
		}
	}

	/**
	 * Reply codes are the negated request command numbers, or the SDK numbers 60, 61 and 62
	 * negated. So the login reply arrives as -42 when sent directly or -61 through the SDK,
	 * registration as -43 or -60, and user quick login as -44 or -62.
	 */
	@Override
	public void processMessage(byte command) {
		Log.i("login", "T4game.processMessage()-----cmd------------>" + command);
		switch (command) {
		case -62:
		case -44:
			processUserQuickLoginMessage();
			break;
		case 23:
			processMyPlatformMessage();
			break;
		case -4:
			processUnbindPhoneMessage();
			break;
		case -3:
			processBindPhoneMessage();
			break;
		case -5:
			processPhoneBringMessage();
			break;
		case -8:
			processGuestQuickLoginMessage();
			break;
		case -14:
			processChangePWMessage();
			break;
		case -13:
			processQuickRegistMessage();
			break;
		case -26:
			processPasswordGetBackMessage();
			break;
		case -21:
			processFrozenAccountMessage();
			break;
		case -20:
			processSetSecurityPWMessage();
			break;
		case -33:
			processUnfrozenAccountMessage();
			break;
		case -34:
			processRegistGetServerCtrlFlagMessage();
			break;
		case -32:
			processRegistProtocolMessage();
			break;
		case -50:
			processUserSimplifiedQuickRegister();
			break;

		case -27:
			processMobileTelephoneBindMessage();
			break;

		case -28:
			processMobileTelephoneUnbindMessage();
			break;
		case -29:
			processMailBindMessage();
			break;

		case -30:
			processMailUnbindMessage();
			break;
		case -31:
			processIdentityBindMessage();

			break;

		case -60:
		case -43:
			processRegistMessage();
			break;
		case -61:
		case -42:
			processLoginMessage();

			break;
		}
	}

	/**
	 * Reads, in this order, the phone-bind flag, an int stored as userInfo[2], the server count,
	 * then per server an int id, name, address, state byte, level byte and hidden string. The
	 * order must match the server's layout exactly or every later field is misread.
	 */
	private void processServerList() {
		Defaults.userPhoneBind = attct.readBuffer.getBoolean();
		Defaults.userInfo[2] = String.valueOf(attct.readBuffer.getInt());

		if (Defaults.remenber) {
			GDataManager.writeUserDataToRMS();
		} else {
			// When remember is off, empty credentials are written to storage. The real ones are
			// then restored in memory so the current session can still use them.
			String ut = Defaults.userInfo[0];
			String wt = Defaults.userInfo[1];
			Defaults.userInfo[0] = "";
			Defaults.userInfo[1] = "";
			GDataManager.writeUserDataToRMS();
			Defaults.userInfo[0] = ut;
			Defaults.userInfo[1] = wt;
		}

		// A server state byte indexes this table, so only 0–4 have a label.
		String[] serverState = { "通畅", "火爆", "繁忙", "满员", "维护" };
		int[] serverlist = new int[2];
		serverlist[0] = attct.readBuffer.getInt();
		serverlist[1] = 6;
		// The count read from the buffer sizes both tables. A count of 0 yields empty tables and
		// skips the loop.
		serverList = new String[serverlist[0]][serverlist[1]];
		int[] serlist = new int[2];
		serlist[0] = serverList.length;
		serlist[1] = 3;
		SerList = new String[serlist[0]][serlist[1]];

		try {
			for (int i = 0; i < serverList.length; i++) {
				final int id = attct.readBuffer.getInt();
				final String name = attct.readBuffer.getString();
				final String ip = attct.readBuffer.getString();
				final byte state = attct.readBuffer.getByte();
				final byte level = attct.readBuffer.getByte();
				final String HiddenServers = attct.readBuffer.getString();

				serverList[i][0] = String.valueOf(id);
				serverList[i][1] = name;
				serverList[i][2] = ip;
				serverList[i][3] = (serverState[state]);
				serverList[i][4] = String.valueOf(level);
				serverList[i][5] = HiddenServers;
				SerList[i][0] = name;
				SerList[i][1] = String.valueOf(level);
				SerList[i][2] = (serverState[state]);
			}
			// Whatever follows the server rows is handed to the SDK layer under code -61, after
			// every server row has been read.
			SdkableProvider
					.getInstance()
					.read(attct.readBuffer,
							-61);
		} catch (Exception e) {
			return;
		}

	}

	/**
	 * On the waiting screen the alert soft keys are read straight from the pointer state: left
	 * gives -6, right gives -7. When one is found the frame returns early and skips uiUpdate.
	 * Otherwise the key left by pointer is replayed once and cleared.
	 */
	public void update() {
		if (authenticateCommon.screenId == 7) {
			int key = -1000;
			if (PointerUtil.isPointerLeftAlertKey()) {
				key = -6;
			} else if (PointerUtil.isPointerRightAlertKey()) {
				key = -7;
			}
			if (key != -1000) {
				onPressedWaiting(key);
				return;
			}
		}
		keyPressed(this.keyCode);
		this.keyCode = -1000;
		super.uiUpdate();
	}

	/**
	 * Decides where the waiting screen goes after a reply, based on showAlert and the screen that
	 * started the request. Both -6 and -5 count as confirm and -7 as back.
	 */
	private void onPressedWaiting(int key) {
		System.out.println("T4game*onPressedWaiting()------------>" + authenticateCommon.fromScreenId);
		if (showAlert >= 0) {
			// These origins are the login-type flows: the registration form opened with formType
			// -1, login (2), master menu (0), LoginGame's -9 and the register menu (11).
			if ((authenticateCommon.fromScreenId == 8
					&& authenticateCommon.formType == -1)
					|| authenticateCommon.fromScreenId == 2
					|| authenticateCommon.fromScreenId == 0
					|| authenticateCommon.fromScreenId == -9
					|| authenticateCommon.fromScreenId == 11) {

				// Type 3 keeps the player here on confirm. Back continues to server selection with
				// the lists just read.
				if (showAlert == 3) {
					if (key == -6 || key == -5) {
						showAlert = -1;

					} else if (key == -7) {

						showAlert = -1;
						attct.ReturnBack(serverList, SerList, false);
					}
				} else if (showAlert == 0) {
					if (key == -6 || key == -5) {

						showAlert = -1;
						if (Defaults.wapUpdateUrl.equals("")) {
							if (serverList == null) {

								authenticateCommon
										.setViewScreen(
												(byte) 8,
												(byte) 7);

								attct.showForm(
										T4game.this,
										authenticateCommon,
										(byte) -1,
										"注册账号");
							} else {
								if (Defaults.isQuickRegist) {

									showAlert = -1;

									attct.BackRole(serverList, SerList);
								} else {

									showAlert = -1;

									attct.ReturnBack(serverList, SerList, false);
								}
							}
						}
					}
				} else if (showAlert == 1) {
					if (key == -7) {

						showAlert = -1;
						authenticateCommon
								.setViewScreen(authenticateCommon.fromScreenId,
										(byte) 1);
						return;
					}
				}
			} else {
				// For forms outside the login flows, back from a message alert goes to the user
				// center when formType is in −11 … −2. For change-password (−13) it goes to the
				// master menu or the login screen according to toMasterMenu, and the flag is then
				// cleared. Any other formType goes to the master menu.
				if (key == -7 && showAlert == 1) {
					showAlert = -1;
					if(authenticateCommon.formType >= -11 && authenticateCommon.formType <= -2){
						authenticateCommon
						.setViewScreen((byte) 9,
								(byte) 7);
						
					}else if(authenticateCommon.formType == -13){
						if(authenticateCommon.toMasterMenu){
							authenticateCommon.setViewScreen((byte) 0, (byte) 7);
						}else{
							authenticateCommon.setViewScreen((byte) 2
									, (byte) 7);
						}
						authenticateCommon.toMasterMenu = false;
						}else{
							authenticateCommon
							.setViewScreen((byte) 0,
									(byte) 7);
						}
				}

			}
		} else {
			// With no alert pending, confirm simply returns to the master menu.
			if (key == -6 || key == -5) {

				authenticateCommon
						.setViewScreen((byte) 0,
								(byte) 7);
			}
		}
	}

	public void backRegister() {
		attct.showForm(T4game.this, authenticateCommon,
				(byte) -1, "注册账号");
	}

	/**
	 * Builds the account login request. The fields are: SDK type, connection type, the fixed bytes
	 * 1, 9, 2, 39, channel, account, password, phone number, emulator flag, then platform, device
	 * model and a literal "null". If the SDK layer accepts the buffer under 61, nothing goes out
	 * directly and false is returned. Otherwise the result of sending it as command 42 is
	 * returned.
	 */
	public boolean sendLoginMessage() {
		System.out.println("T4game*sendLoginMessage--------------->");
		gettingServerList = true;
		attct.sendBuffer.clearSend();
		ConfigManager.getInstance().putSdkType(attct.sendBuffer);
		attct.sendBuffer.putByte(Defaults.NetConnectTypeWap);
		attct.sendBuffer.putByte((byte) 1);
		attct.sendBuffer.putByte((byte) 9);
		attct.sendBuffer.putByte((byte) 2);
		attct.sendBuffer.putByte((byte) 39);
		attct.sendBuffer.putString(Defaults.CHANNELS);

		attct.sendBuffer.putString(Defaults.userInfo[0]);
		attct.sendBuffer.putString(Defaults.userInfo[1]);
		attct.sendBuffer.putString(Defaults.userPhoneNum);

		attct.sendBuffer.putBoolean(Defaults.isKEmulator);

		// A missing property or model is written as the text "null", so the field is always
		// present and the fields after it keep their places.
		final String model = System.getProperty("microedition.platform");
		if (model != null) {
			attct.sendBuffer.putString(model);
		} else {
			attct.sendBuffer.putString("null");
		}
		if (Build.MODEL == null) {
			attct.sendBuffer.putString("null");
		} else {
		attct.sendBuffer.putString(Build.MODEL);}
		
		attct.sendBuffer.putString("null");

		if (!SdkableProvider.getInstance().send(attct.sendBuffer,61,attct.network)) {
			return attct.network.SendData(
					42,
					attct.sendBuffer.toBuffer());
		}else{
			return false;
		}
	}

	/**
	 * State 1 is success and carries a server list. State 2 carries a message, an update URL, a
	 * server list, and shows an alert. State 3 carries a message and an update URL and sets alert
	 * type 0. State 0 is a plain failure with alert type 1. Only success posts handler message 13
	 * with this view as its object.
	 */
	private void processLoginMessage() {
		Log.i("XXXXXXXXXXXXXXXXXXXXXXXXXXXX", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		gettingServerList = false;
		final byte state = attct.readBuffer.getByte();
		// Previous results are cleared first so a failed reply never leaves an old URL or server
		// list in place.
		Defaults.wapUpdateUrl = "";
		serverList = null;
		SerList = null;
		Log.i("login", "T4game.processLoginMessage()-----------state---->" + state);
		if (state == 1) {
			processServerList();
		} else {
			AlertMsg = attct.readBuffer.getString();
			if (state == 2) {
				Defaults.wapUpdateUrl = attct.readBuffer.getString();
				processServerList();
				UIUtils.addErrorAlert(this, (byte) 2, (byte) 2, (byte) 2,
						AlertMsg);
				
			} else if (state == 3) {
				Defaults.wapUpdateUrl = attct.readBuffer.getString();
				showAlert = 0;
				UIUtils.addErrorAlert(this, (byte) 2, (byte) 3, (byte) 2,
						AlertMsg);
			} else if (state == 0) {
				Log.i("login", "T4game.processLoginMessage()---------AlertMsg----->" + AlertMsg);
				showAlert = 1;
				UIUtils.addErrorAlert(this, (byte) 2, (byte) 5, (byte) 0, AlertMsg);
			}
		}
		
		boolean notFirstInGame = Defaults.NotFirstInGame;
		if(state ==1){
			Message msg = new Message();
			msg.obj = this;
			msg.what = 13;
			sendHandlerMessage(msg);
		}
	}

	/**
	 * Registration request. isReading is set so all input is ignored until processRegistMessage
	 * clears it. The earlier registration name is included only when RegistAgain is non-zero, so
	 * the server reads a different field count in each case. The new name is kept in registname_
	 * so it can be saved on success.
	 */
	private boolean sendRegistMessage(String name, String pass,String cardName,byte cardType,String cardNum) {
		attct.sendBuffer.clearSend();
		AuthenticateCommon.isReading = true;
		ConfigManager.getInstance().putSdkType(attct.sendBuffer);
		attct.sendBuffer.putByte(Defaults.NetConnectTypeWap);
		attct.sendBuffer.putByte((byte) 1);
		attct.sendBuffer.putByte((byte) 9);
		attct.sendBuffer.putByte((byte) 2);
		attct.sendBuffer.putByte((byte) 39);

		attct.sendBuffer.putBoolean(Defaults.isKEmulator);

		attct.sendBuffer.putByte(Defaults.RegistAgain);
		if (Defaults.RegistAgain != 0) {
			attct.sendBuffer.putString(Defaults.RegistName);
		}
		attct.sendBuffer.putString(Defaults.CHANNELS);
		registname_ = name;
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(pass);
		attct.sendBuffer.putString(Defaults.userPhoneNum);//user phone number

		attct.sendBuffer.putString(cardName);
		attct.sendBuffer.putByte(cardType);
		attct.sendBuffer.putString(cardNum);
		final String model = System.getProperty("microedition.platform");
		if (model != null) {
			attct.sendBuffer.putString(model);
		} else {
			attct.sendBuffer.putString("null");
		}
		if (Build.MODEL == null) {
			attct.sendBuffer.putString("null");
		} else {
		attct.sendBuffer.putString(Build.MODEL);}
		
		attct.sendBuffer.putString("null");

		if (!SdkableProvider.getInstance().send(attct.sendBuffer,60,attct.network)) {
			return attct.network.SendData(
					43,
					attct.sendBuffer.toBuffer());
		}else{
			return true;
		}
	}

	/**
	 * On success the registration counter advances and the new name is remembered. The account and
	 * password are written to the "secret" preferences and copied to Defaults.userInfo. The server
	 * list is then read, and the player goes to role selection after a quick registration or to
	 * server selection otherwise.
	 */
	private void processRegistMessage() {
		AuthenticateCommon.isReading = false;
		final byte state = attct.readBuffer.getByte();
		Defaults.wapUpdateUrl = "";
		serverList = null;
		SerList = null;
		if (state == 1) {
			Defaults.RegistAgain++;
			if (Defaults.RegistAgain > 127) {
				Defaults.RegistAgain = 127;
			}
			Defaults.RegistName = registname_;
			
			SharedPreferences rms = Start.getCurActivity().getSharedPreferences("secret", 0);
			SharedPreferences.Editor e = rms.edit();
			
			e.putString("at", authenticateCommon.userInfo[0]);
			e.putString("pw", authenticateCommon.userInfo[1]);
			e.commit();
			
			Defaults.userInfo[0] = authenticateCommon.userInfo[0];
			Defaults.userInfo[1] = authenticateCommon.userInfo[1];
			
			processServerList();
			if (Defaults.isQuickRegist) {
				attct.BackRole(serverList, SerList);
			} else {
				attct.ReturnBack(serverList, SerList, false);
			}

		} else {
			AlertMsg = attct.readBuffer.getString();
			if (state == 2) {
				Defaults.wapUpdateUrl = attct.readBuffer.getString();
				processServerList();
				UIUtils.addErrorAlert(this, (byte) 2, (byte) 2,
						(byte) 2, AlertMsg);
			} else if (state == 3) {
				Defaults.wapUpdateUrl = attct.readBuffer.getString();
				UIUtils.addErrorAlert(this, (byte) 2, (byte) 3, (byte) 2,
						AlertMsg);
			} else if (state == 4) {
				// State 4 means the name was refused with a suggested one. It becomes the default
				// name, and fromWhereRegist 1 records that the form was reopened this way.
				recommend_name = attct.readBuffer.getString();
				user_info_default[0] = recommend_name;
				authenticateCommon.fromWhereRegist = 1;
				UIUtils.addErrorAlert(this, (byte) 2, (byte) 6, (byte) 0,
						AlertMsg);
			} else if (state == 0) {

				UIUtils.addErrorAlert(this, (byte) 2, (byte) 5, (byte) 0,
						AlertMsg);
			}
		}
	}

	private void sendBindPhoneMessage() {
	}

	private void processBindPhoneMessage() {
	}

	private void sendUnbindPhoneMessage() {
	}

	private void processUnbindPhoneMessage() {
	}

	private void sendPhoneBringMessage() {
	}

	private void processPhoneBringMessage() {
	}

	/**
	 * Guest login request. When userInfo[3] is "1" it adds an int parsed from userInfo[4] and the
	 * string userInfo[5]; a non-numeric userInfo[4] makes parseInt throw. Unlike the account
	 * login, it has no SDK type and no SDK route.
	 */
	private boolean sendGuestQuickLoginMessage() {
		attct.sendBuffer.clearSend();
		attct.sendBuffer.putByte(Defaults.NetConnectTypeWap);
		attct.sendBuffer.putByte((byte) 1);
		attct.sendBuffer.putByte((byte) 9);
		attct.sendBuffer.putByte((byte) 2);
		attct.sendBuffer.putByte((byte) 39);
		attct.sendBuffer.putString(Defaults.CHANNELS);
		final boolean isTopenSDK = Defaults.userInfo[3].equals("1") ? true : false;
		attct.sendBuffer.putBoolean(isTopenSDK);
		if (isTopenSDK) {
			attct.sendBuffer
					.putInt(Integer.parseInt(Defaults.userInfo[4]));
			attct.sendBuffer.putString(Defaults.userInfo[5]);
		}
		attct.sendBuffer.putBoolean(Defaults.isKEmulator);
		return attct.network.SendData(
				8,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * On success the reply's int server id is narrowed to a byte, which keeps only the low 8 bits,
	 * so 300 becomes 44. The client then reconnects to the returned address. The failure states
	 * set the alert type that onPressedWaiting acts on.
	 */
	private void processGuestQuickLoginMessage() {
		final byte state = attct.readBuffer.getByte();
		Defaults.wapUpdateUrl = "";
		serverList = null;
		SerList = null;
		if (state == 1) {
			Defaults.HEAD_SERVERID = (byte) attct.readBuffer.getInt();
			TcpNetwork.connection = attct.readBuffer.getString();
			Start.relink(TcpNetwork.connection);
		} else {
			AlertMsg = attct.readBuffer.getString();
			if (state == 2) {
				Defaults.wapUpdateUrl = attct.readBuffer.getString();
				showAlert = 3;
				processServerList();
			} else if (state == 3) {
				Defaults.wapUpdateUrl = attct.readBuffer.getString();
				showAlert = 0;
			} else {
				showAlert = 1;
			}
		}
	}

	/**
	 * Asks the server for a generated account. The request has no body and the reply comes back as
	 * -13.
	 */
	private boolean sendQuickRegistMessage() {
		AuthenticateCommon.isReading = true;
		attct.sendBuffer.clearSend();

		return attct.network.SendData(
				13,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * On success the generated name and password fill the registration form, which is opened at
	 * once. On failure the message string is read and dropped, and the defaults are emptied.
	 */
	private void processQuickRegistMessage() {
		AuthenticateCommon.isReading = false;
		final byte state = attct.readBuffer.getByte();
		if (state == 1) {

			user_info_default[0] = attct.readBuffer.getString();
			user_info_default[1] = attct.readBuffer.getString();
			authenticateCommon.setViewScreen(
					(byte) 8,
					authenticateCommon.screenId);
			attct.showForm(this, authenticateCommon,
					(byte) -1,
					"注册账号");
		} else {
			attct.readBuffer.getString();
			user_info_default[0] = "";
			user_info_default[1] = "";
		}
	}

	private boolean sendPasswordGetBackMessage(String name, byte type) {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putByte(type);
		return attct.network.SendData(
				26,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * The status byte is read and ignored, so any result ends as a message alert of type 1 that
	 * the back key dismisses.
	 */
	private void processPasswordGetBackMessage() {
		attct.readBuffer.getByte();
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;
	}

	private boolean sendMobileTelephoneBindMessage(String name,String sercurityPWD,String number) {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(sercurityPWD);
		attct.sendBuffer.putString(number);
		return attct.network.SendData(
				27,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * The bind and unbind replies for phone, mail and identity all share this layout: a status
	 * byte that is skipped, then a message shown with alert type 1.
	 */
	private void processMobileTelephoneBindMessage() {
		attct.readBuffer.getByte();
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;
	}

	private boolean sendMobileTelephoneUnbindMessage(String name,String sercurityPWD) {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(sercurityPWD);

		return attct.network.SendData(
				28,
				attct.sendBuffer.toBuffer());
	}

	private void processMobileTelephoneUnbindMessage() {
		attct.readBuffer.getByte();
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;

	}

	private boolean sendMailBindMessage(String name,String sercurityPWD,String address) {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(sercurityPWD);
		attct.sendBuffer.putString(address);
		return attct.network.SendData(
				29,
				attct.sendBuffer.toBuffer());
	}

	private void processMailBindMessage() {
		attct.readBuffer.getByte();
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;

	}

	private boolean sendMailUnbindMessage(String name,String sercurityPWD) {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(sercurityPWD);

		return attct.network.SendData(
				30,
				attct.sendBuffer.toBuffer());
	}

	private void processMailUnbindMessage() {
		attct.readBuffer.getByte();
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;

	}

	private boolean sendIdentityBindMessage(String name, String password,
			String sercurityPWD, String realname, byte card, String sCard) {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(password);
		attct.sendBuffer.putString(sercurityPWD);
		attct.sendBuffer.putString(realname);
		attct.sendBuffer.putByte(card);
		attct.sendBuffer.putString(sCard);
		return attct.network.SendData(
				31,
				attct.sendBuffer.toBuffer());
	}

	private void processIdentityBindMessage() {
		attct.readBuffer.getByte();
		final String msg = attct.readBuffer.getString();

		AlertMsg = msg;
		showAlert = 1;

	}

	/**
	 * The freeze, unfreeze and security-password requests start with the fixed bytes 1, 9, 2, 39
	 * but, unlike the login requests, carry no connection type.
	 */
	private boolean sendFrozenAccountMessage(String name, String identity) {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putByte((byte) 1);
		attct.sendBuffer.putByte((byte) 9);
		attct.sendBuffer.putByte((byte) 2);
		attct.sendBuffer.putByte((byte) 39);

		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(identity);
		return attct.network.SendData(
				21,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * Unlike the bind replies, this reply has no status byte, so the message is the first field
	 * read.
	 */
	private void processFrozenAccountMessage() {

		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;
	}

	private boolean sendUnfrozenAccountMessage(String name, String identity) {
		attct.sendBuffer.clearSend();
		attct.sendBuffer.putByte((byte) 1);
		attct.sendBuffer.putByte((byte) 9);
		attct.sendBuffer.putByte((byte) 2);
		attct.sendBuffer.putByte((byte) 39);

		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(identity);
		return attct.network.SendData(
				33,
				attct.sendBuffer.toBuffer());
	}

	private void processUnfrozenAccountMessage() {
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;
	}

	private boolean sendSetSecurityPWMessage(String name, String password,
			String security) {
		attct.sendBuffer.clearSend();
		attct.sendBuffer.putByte((byte) 1);
		attct.sendBuffer.putByte((byte) 9);
		attct.sendBuffer.putByte((byte) 2);
		attct.sendBuffer.putByte((byte) 39);

		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(password);
		attct.sendBuffer.putString(security);
		return attct.network.SendData(
				20,
				attct.sendBuffer.toBuffer());
	}

	private void processSetSecurityPWMessage() {
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;
	}

	private boolean sendChangePWMessage(String name, String oldSecurity,
			String newSecurity, boolean isSetSecurityPW) {
		attct.sendBuffer.clearSend();
		attct.sendBuffer.putBoolean(isSetSecurityPW);
		attct.sendBuffer.putString(name);
		attct.sendBuffer.putString(oldSecurity);
		attct.sendBuffer.putString(newSecurity);
		return attct.network.SendData(
				14,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * Also queues an error alert, so this reply is shown through UIUtils as well as through the
	 * waiting-screen alert.
	 */
	private void processChangePWMessage() {
		attct.readBuffer.getByte();
		final String msg = attct.readBuffer.getString();
		AlertMsg = msg;
		showAlert = 1;
		UIUtils.addErrorAlert(this, (byte) 2, (byte) 7,
				(byte) 0, AlertMsg);
	}

	/**
	 * Quick-registration request for when user quick login is not allowed. The reply comes as -50
	 * and isReading blocks input until it arrives.
	 */
	private boolean sendQuickRegistProtocolMessage() {
		AuthenticateCommon.isReading = true;
		attct.sendBuffer.clearSend();

		return attct.network.SendData(
				50,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * Reads, in order, title, protocol text, URL suffix, server control flag, state, and on
	 * success a name and password. A protocol starting with a space means no dialog. Otherwise the
	 * protocol screen (1) is shown. An empty protocol string makes charAt(0) throw.
	 */
	private void processUserSimplifiedQuickRegister() {
		RegisterTitle = attct.readBuffer.getString();

		final String RegisterProtocol = attct.readBuffer.getString();// 注册协议
		char id = RegisterProtocol.charAt(0);
		if (id == ' ') {
			Defaults.RegistProtocolDialog = false;
		} else {
			Defaults.RegistProtocolDialog = true;

			authenticateCommon.setViewScreen(
					(byte) 1,
					authenticateCommon.screenId);
		}

		RegisterProtocolURL = "http://" + attct.readBuffer.getString();// 注册协议查询地址
		HaveRegistProtocol = true;

		Defaults.registSeverCtrlFlog = attct.readBuffer.getByte();

		AuthenticateCommon.isReading = false;
		
		AuthenticateCommon.isReading = false;
		final byte state = attct.readBuffer.getByte();
		if (state == 1) {

			user_info_default[0] = attct.readBuffer.getString();
			user_info_default[1] = attct.readBuffer.getString();
			// screenId is set directly rather than through setViewScreen, and the registration
			// screen is filled with the generated account.
			authenticateCommon.screenId = 11;
			authenticateCommon.getAutoUserInfo(user_info_default);
		} else {
			attct.readBuffer.getString();
			user_info_default[0] = "";
			user_info_default[1] = "";
		}

	}

	/**
	 * The protocol text is wrapped into a TagString 12 pixels narrower than the canvas, which
	 * onPressedRegister needs for its line count. The reply then chains straight into the
	 * control-flag request (34).
	 */
	private void processRegistProtocolMessage() {
		RegisterTitle = attct.readBuffer.getString();

		final String RegisterProtocol = attct.readBuffer.getString();// 注册协议
		char id = RegisterProtocol.charAt(0);
		if (id == ' ') {
			Defaults.RegistProtocolDialog = false;
		} else {
			Defaults.RegistProtocolDialog = true;

			authenticateCommon.setViewScreen(
					(byte) 1,
					authenticateCommon.screenId);
		}
		tagStr = new TagString(
				RegisterProtocol,
				0xFFFFFF,
				(short) (Defaults.CANVAS_W - 12));

		RegisterProtocolURL = "http://" + attct.readBuffer.getString();// 注册协议查询地址
		HaveRegistProtocol = true;

		sendRegistGetServerCtrlFlagMessage();
	}

	private boolean sendRegistGetServerCtrlFlagMessage() {
		attct.sendBuffer.clearSend();
		return attct.network.SendData(
				34,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * The last step of the register menu path: command 34 is sent either from the menu or after
	 * the protocol reply. Input is unblocked, and the form opens now unless the protocol dialog is
	 * still waiting for the player.
	 */
	private void processRegistGetServerCtrlFlagMessage() {
		Defaults.registSeverCtrlFlog = attct.readBuffer.getByte();
		AuthenticateCommon.isReading = false;
		if (!Defaults.RegistProtocolDialog) {
			InitRegisterForm();
		}
	}

	/**
	 * A stored account name longer than one character opens an empty registration form. With no
	 * stored name and no phone number, a generated account is requested instead. With a phone
	 * number, it fills both fields of the form.
	 */
	private void InitRegisterForm() {
		if (Defaults.userInfo[0].length() > 1) {    //注册状态
			user_info_default[0] = "";
			user_info_default[1] = "";
			authenticateCommon.setViewScreen(
					(byte) 8,
					authenticateCommon.screenId);
			attct.showForm(this, authenticateCommon,
					(byte) -1,
					"注册账号");
		} else {
			if(Defaults.userPhoneNum.equals("")){
			sendQuickRegistMessage();
			}else{
				user_info_default[0] = Defaults.userPhoneNum;
				user_info_default[1] = Defaults.userPhoneNum;
				authenticateCommon.setViewScreen(
						(byte) 8,
						authenticateCommon.screenId);
				attct.showForm(this, authenticateCommon,
						(byte) -1,
						"注册账号");
			}
		}
	}

	/**
	 * Same layout as the login request, except the device-model field is always the text "null".
	 * Returns true when the SDK layer took the buffer under 62, otherwise the result of sending
	 * command 44.
	 */
	private boolean sendUserQuickLoginMessage() {
		attct.sendBuffer.clearSend();
		ConfigManager.getInstance().putSdkType(attct.sendBuffer);
		attct.sendBuffer.putByte(Defaults.NetConnectTypeWap);
		attct.sendBuffer.putByte((byte) 1);
		attct.sendBuffer.putByte((byte) 9);
		attct.sendBuffer.putByte((byte) 2);
		attct.sendBuffer.putByte((byte) 39);

		attct.sendBuffer.putString(Defaults.CHANNELS);

		attct.sendBuffer.putString(Defaults.userInfo[0]);
		attct.sendBuffer.putString(Defaults.userInfo[1]);
		attct.sendBuffer.putString(Defaults.userPhoneNum);

		attct.sendBuffer.putBoolean(Defaults.isKEmulator);

		final String model = System.getProperty("microedition.platform");
		if (model != null) {
			attct.sendBuffer.putString(model);
		} else {
			attct.sendBuffer.putString("null");
		}
		
		attct.sendBuffer.putString("null");

		attct.sendBuffer.putString("null");

		if (!SdkableProvider.getInstance().send(attct.sendBuffer,62,attct.network)) {
			return attct.network.SendData(44,attct.sendBuffer.toBuffer());
		}else{
			return true;
		}
	}

	/**
	 * State 1 reads bind flag, account id, server id and address, reconnects, stores the role id,
	 * and returns with no server list. State 2 does the same after a message and update URL and
	 * also shows an alert. State 3 carries only a message and URL. State 0 turns quick login off
	 * and shows the failure.
	 */
	private void processUserQuickLoginMessage() {
		final byte state = attct.readBuffer.getByte();
		Defaults.wapUpdateUrl = "";
		serverList = null;
		SerList = null;
		if (state == 0) {
			Defaults.isUserQuickLogin = false;
			AlertMsg = attct.readBuffer.getString();
			showAlert = 1;
			UIUtils.addErrorAlert(T4game.this, (byte) 2,
					(byte) 5, (byte) 0, AlertMsg);
		} else if (state == 2) {
			AlertMsg = attct.readBuffer.getString();
			showAlert = 3;
			Defaults.wapUpdateUrl = attct.readBuffer.getString();
			Defaults.userPhoneBind = attct.readBuffer.getBoolean();
			Defaults.userInfo[2] = Integer.toString(attct.readBuffer.getInt());
			Defaults.HEAD_SERVERID = attct.readBuffer.getByte();
			TcpNetwork.connection = attct.readBuffer.getString();
			Start.relink(TcpNetwork.connection);
			Defaults.User_Quick_Login_Role_ID = attct.readBuffer.getInt();
			Defaults.playerInfo[0] = Integer
					.toString(Defaults.User_Quick_Login_Role_ID);

			UIUtils.addErrorAlert(T4game.this, (byte) 2,
					(byte) 2, (byte) 2, AlertMsg);
		} else if (state == 1) {
			Defaults.userPhoneBind = attct.readBuffer.getBoolean();
			Defaults.userInfo[2] = Integer.toString(attct.readBuffer.getInt());
			Defaults.HEAD_SERVERID = attct.readBuffer.getByte();
			TcpNetwork.connection = attct.readBuffer.getString();
			Start.relink(TcpNetwork.connection);
			Defaults.User_Quick_Login_Role_ID = attct.readBuffer.getInt();
			Defaults.playerInfo[0] = Integer
					.toString(Defaults.User_Quick_Login_Role_ID);

			attct.ReturnBack(null, null, false);
		} else if (state == 3) {
			AlertMsg = attct.readBuffer.getString();
			showAlert = 0;
			Defaults.wapUpdateUrl = attct.readBuffer.getString();
			UIUtils.addErrorAlert(T4game.this, (byte) 2,
					(byte) 3, (byte) 2, AlertMsg);
		}
	}

	/**
	 * The leading boolean is the inverse of UpdatePhoneNum. When a phone update is pending, only
	 * the number is sent and the flag is cleared. Otherwise it sends platform, byte 39, a version
	 * tag and the phone number. The tag drops the last two characters of the version, then appends
	 * 12030210 and "#account", so "1.0.5" with account "abc" gives "1.012030210#abc". A version
	 * shorter than two characters makes substring throw.
	 */
	private boolean sendMyPlatformMessage() {

		attct.sendBuffer.clearSend();
		attct.sendBuffer.putBoolean(!UpdatePhoneNum);
		if (UpdatePhoneNum) {
			UpdatePhoneNum = false;
			attct.sendBuffer.putString(Defaults.userPhoneNum);
			return attct.network.SendData(
					23,
					attct.sendBuffer.toBuffer());
		} else {
			final String model = System.getProperty("microedition.platform");
			if (model != null) {
				attct.sendBuffer.putString(model);
			} else {
				attct.sendBuffer.putString("null");
			}
			attct.sendBuffer.putByte((byte) 39);
			String Version = Defaults.getVersion();
			Version = Version.substring(0, Version.length() - 2);
			Version += 12030210;
			Version += ("#" + Defaults.userInfo[0]);
			attct.sendBuffer.putString(Version);
			attct.sendBuffer.putString(Defaults.userPhoneNum);

			return attct.network.SendData(
					23,
					attct.sendBuffer.toBuffer());
		}
	}

	private void processMyPlatformMessage() {
		Defaults.userPhoneNum = attct.readBuffer.getString();
	}

	@Override
	public byte[] getSendBuffer() {
		return attct.sendBuffer.toBuffer();
	}

	private void drawRegister(Canvas cs, Paint g) {
		authenticateCommon.drawRegister(g, RegisterTitle, tagStr);
	}

	/**
	 * Needs tagStr from processRegistProtocolMessage, since the common code scrolls by its line
	 * count. Confirm (-6) moves on to the registration form. Back (-7) returns to the master menu.
	 */
	private void onPressedRegister(int key) {
		authenticateCommon.onPressedRegister(key, tagStr.getTotalLine());
		if (key == -6) {
			InitRegisterForm();
		} else if (key == -7) {
			authenticateCommon.setViewScreen((byte) 0,
					(byte) 1);
		}
	}

	/**
	 * -9 as origin puts this login into the login-type branch of onPressedWaiting.
	 */
	@Override
	public void LoginGame() {
		authenticateCommon.setViewScreen((byte) 7,
				(byte) -9);
		sendLoginMessage();
	}

	public void InitAccountSecurity() {
	}

	/**
	 * Scrolls the security description. The index counts lines shown up to the bottom of the page
	 * and moves only when the text is longer than a page. With 8 lines and a 5-line page it stays
	 * between 5 and 8.
	 */
	public void onPressedUserCenter(int key) {
		if (key == -3) {
			if (authenticateCommon.description_current.length > authenticateCommon.lines_of_security
					&& authenticateCommon.security_description_index > authenticateCommon.lines_of_security) {
				authenticateCommon.security_description_index--;
			}
		} else if (key == -4) {
			if (authenticateCommon.description_current.length > authenticateCommon.lines_of_security
					&& authenticateCommon.security_description_index < authenticateCommon.description_current.length) {
				authenticateCommon.security_description_index++;
			}
		}
	}

	/**
	 * Only the first call in a process does the white-list countdown; later calls just show the
	 * master menu. A non-zero counter is decremented and the menu shown, so 3 becomes 2. At zero
	 * the counter resets to 98, the waiting screen opens with origin -1, and a thread sets the
	 * flag that isNoTimeOut reports. The counter is then saved.
	 */
	@Override
	public void InitDefaultState() {
		authenticateCommon.isSetDefualsStr = true;
		if (!AuthenticateCommon.DefaultState) {
			AuthenticateCommon.DefaultState = true;
			if (Defaults.getWhiteList != 0) {
				Defaults.getWhiteList--;
				authenticateCommon
						.setViewScreen((byte) 0,
								authenticateCommon.screenId);
			} else {
				Defaults.getWhiteList = 98;
				authenticateCommon
						.setViewScreen(
								(byte) 7, (byte) -1);
				new Thread() {
					@Override
					public void run() {
						isGetWhiteListState = true;
					}

				}.start();
				
			}
			GDataManager.writeUserDataToRMS();
		} else {
			authenticateCommon.setViewScreen((byte) 0,
					authenticateCommon.screenId);
		}
	}

	@Override
	public void showCanvas() {
		attct.showCanvas();
	}

	/**
	 * Like the other form callbacks below, it sends its request and then opens the waiting screen,
	 * passing the current screen as origin so onPressedWaiting can route the reply.
	 */
	@Override
	public void setUserRegist(String name, String password, String cardName,byte cardType,
			String cardNum) {
		authenticateCommon.userInfo[0] = name;
		authenticateCommon.userInfo[1] = password;
		sendRegistMessage(name, password, cardName, cardType, cardNum);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setSeekPassWord(String name, byte type) {
		sendPasswordGetBackMessage(name, type);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setPhoneBinding(String name, String password, String number) {
		sendMobileTelephoneBindMessage(name, password, number);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setPhoneSlacking(String name, String password) {
		sendMobileTelephoneUnbindMessage(name, password);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setMailBinding(String name, String password, String email) {
		sendMailBindMessage(name, password, email);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setMailSlacking(String name, String password) {
		sendMailUnbindMessage(name, password);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setIdentityBinding(String name, String password,
			String sercurityPWD, String realname, byte card, String sCard) {
		sendIdentityBindMessage(name, password, sercurityPWD, realname, card,
				sCard);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setAccountFrozen(String name, String identity) {
		sendFrozenAccountMessage(name, identity);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setSetSecurityPW(String name, String password,
			String sercurityPWD) {
		sendSetSecurityPWMessage(name, password, sercurityPWD);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setModifySercurityPW(String name, String password,
			String sercurityPWD, boolean isUserChangePW) {
		sendChangePWMessage(name, password, sercurityPWD, isUserChangePW);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public void setAccountUnfreeze(String name, String identity) {
		sendUnfrozenAccountMessage(name, identity);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	/**
	 * Sends nothing: it stores the entered account, then returns to the screen that opened the
	 * form, with 8 (the form) as the screen left.
	 */
	@Override
	public void setLogin(String name, String password) {
		authenticateCommon.isSetDefualsStr = false;
		authenticateCommon.userInfo[0] = name;
		authenticateCommon.userInfo[1] = password;
		authenticateCommon.setViewScreen(authenticateCommon.fromScreenId,
				(byte) 8);
	}

	@Override
	public void setModifyPassWord(String name, String password,
			String sercurityPWD, boolean isUserChangePW) {
		sendChangePWMessage(name, password, sercurityPWD, isUserChangePW);
		authenticateCommon
				.setViewScreen((byte) 7,
						authenticateCommon.screenId);
	}

	@Override
	public String[] getUserInfo() {
		return user_info_default;
	}

	/**
	 * Becomes true only after InitDefaultState's thread runs when the white-list counter hits
	 * zero.
	 */
	@Override
	public boolean isNoTimeOut() {
		return isGetWhiteListState;
	}

	/**
	 * The static initDone makes the menu action run only on the first frame, even across new
	 * instances, until restartT4game resets it. Input is handled in update before network messages
	 * are drained, so a reply changes the screen seen by the next frame's input.
	 */
	@Override
	public void updateOnFrame(GL10 gl) {

		UIUtils.drawBack(gl);

		if (!initDone) {
			init();
			initDone = true;
		}
		
		if(gettingServerList){
			GUtils.drawLoading(gl);
		}
		draw(gl);
		drawUI(gl);
		update();
		printLog();
		updateMessage();

		Start.tm.addNewFont();
	}

	private void updateMessage() {
		attct.processMessage();

	}

	private void printLog() {
	}
	/**
	 * Takes the trimmed text of the two edit fields as account and password and sends a login
	 * request. onClick does the same for the button.
	 */
	public void login() {
		String n = ((EditText)UIFrame.getInstance().getUIByIndex(EDIT1))
				.getText().toString().trim();
		String s = ((EditText)UIFrame.getInstance().getUIByIndex(EDIT2))
				.getText().toString().trim();
   		Defaults.userInfo[0] = n;
   		Defaults.userInfo[1] = s;
		sendLoginMessage();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case BUTTON:
			String n = ((EditText)UIFrame.getInstance().getUIByIndex(EDIT1))
					.getText().toString().trim();
			String s = ((EditText)UIFrame.getInstance().getUIByIndex(EDIT2))
					.getText().toString().trim();

	   		Defaults.userInfo[0] = n;
	   		Defaults.userInfo[1] = s;
			sendLoginMessage();
			
			break;
		}
	}



	/**
	 * Makes the next frame call doMainMenuEvent again for the current menu selection.
	 */
	public static void restartT4game() {
		initDone = false;
	}

	private void init() {
		doMainMenuEvent();
	}
	/**
	 * Acts on MainMenu.curSelect. 2 logs in, 1 starts registration by asking for the control flag,
	 * 4 does user quick login when allowed and otherwise quick registration, 12 opens the
	 * change-password form, 9 opens the user center. Without a network object only an alert is
	 * shown.
	 */
	public void doMainMenuEvent(){
		Log.i("               ","T4game*doMainMenuEvent()----------->:"+MainMenu.curSelect);

		if(attct.network == null){
		     AlertMsg = "网络状况好像很不好诶，请英雄稍后再重试吧。:(";
			UIUtils.addErrorAlert(this,(byte) 2,(byte) 9,(byte) 0,AlertMsg);
			return;
		}
		switch (MainMenu.curSelect) {
		case 2:

			sendLoginMessage();
			authenticateCommon.setViewScreen((byte) 7
					, (byte) 2);

			break;
		case 1:

			AuthenticateCommon.isReading= true;
						
			sendRegistGetServerCtrlFlagMessage();
			break;

		case 4:

			if (Defaults.isAllowUserQuickLogin) {
				sendUserQuickLoginMessage();
				Defaults.isUserQuickLogin = true;
				authenticateCommon
						.setViewScreen((byte) 7,
								(byte) 0);
			} else {
				sendQuickRegistProtocolMessage();
				Defaults.isQuickRegist = true;
			}

			break;
		case 12:

			// formType -13 with toMasterMenu set makes the waiting screen return to the master
			// menu after the change-password reply.
			authenticateCommon.setViewScreen((byte) 8,
					authenticateCommon.screenId);
			attct.showForm(this, authenticateCommon,
					(byte) -13, "修改密码");
			authenticateCommon.toMasterMenu = true;
			break;
		case 9:
			addUserCenterView();
			break;
		default:
			break;
		}
	}
	/**
	 * Adds a full-width edit field at the given top margin. The two login ids are prefilled with
	 * fixed sample text.
	 */
	private void addEditView(int margin,int id){
		EditText edit = new EditText(Start.getCurActivity());
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams
				(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.topMargin = margin;
		edit.setLayoutParams(layout);
		if(id == EDIT1)
		edit.setText("demouser123123123");
		if(id == EDIT2)
		edit.setText("0000000");
		edit.setId(id);
		UIFrame.getInstance().addView(edit);  
	}
	public void returnBack(){
		attct.ReturnBack(serverList,SerList,false);
	}
	/**
	 * Centres a 470×320 panel and raises it by 20, before dip conversion. On an 800×480 UI this
	 * gives x 165 and y 60.
	 */
	public void addUserCenterView(){
		int x = (Defaults.UI_W - 470)>>1;
		int y = ((Defaults.UI_H - 320)>>1)-20;
		View_UserCenter myView = new View_UserCenter(this, 
				Utils.getDip(x),Utils.getDip(y),Utils.getDip(470), 
				Utils.getDip(320), ID_userCenter_layer, ID_userCenter,null);
		myView.init(T4game.this,authenticateCommon,attct);
		addNewView(myView);
	}
	@Override
	public AbstractView getView_super() {
		return null;
	}

	@Override
	public void paint() {
	}

	/**
	 * Records the menu choice and posts message 1 to the GL view.
	 */
	public static void activatedAt(byte index) {
         MainMenu.curSelect = index;
         ViewManager.getInstance().GLView.sendHanlderMessage(1);
	}
}
