/*
 * Runs character selection after account login: it sends role-list, default-role, create, delete
 * and random-name requests over the shared TcpNetwork and IoBuffer, and processMessage routes each
 * reply by message code to a handler. Handlers record the outcome in httpProcessOk, which
 * paintWaitingWindow reads together with fromScreenId to open the role list, open the create
 * window or show an alert. setViewScreen swaps the active view on gameWorld.screen and resets
 * status and pointer state before each switch. playerRoleListWindow_list holds up to four
 * MiniPlayer slots padded with null, and playerRoleListWindow_focus picks the role that denglu or
 * pointerEvent sends into the game.
 */
package com.evvevia.game;

import com.evvevia.functionUI.Login_CreatRole;
import com.evvevia.functionUI.Login_InputWidow;
import com.evvevia.functionUI.Login_RoleList;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.render.MiniPlayer;
import com.evvevia.ui.UIConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class RoleLogin implements IViewText {
	
	boolean playerRoleListWindow_isDeleteState;
	byte playerRoleListWindow_page;
	/**
	 * Set to true after a successful create reply; nothing here sets it back to false.
	 */
	public static boolean isCreateNewPlayer = false;
	private static final byte ID_Create_Role = 1;
	private static final byte ID_Role_List = 0;
	public static final byte ID_Create_Choose = 2;
	private static final byte ID_Input_Window = 2;
	public GameWorld gameWorld;

	/**
	 * Indexed by the INFO_ constants; entries 1 to 3 are passed to Byte.parseByte when creating a
	 * role, so they must hold numeric text.
	 */
	public String[] playerInfo = { "", "0", "0", "0" };
	public int playerRoleNum = 0;
	public String randomName;
	private String description = null;
	public static final byte INFO_NAME = 0;
	public static final byte INFO_JOB = 1;
	public static final byte INFO_SEX = 2;
	public static final byte INFO_COUNTRY = 3;

	/**
	 * -3 is the waiting screen that draw paints itself; fromScreenId is the screen that led here
	 * and decides which follow-up or alert the waiting screen shows.
	 */
	private byte screenId = -3;
	private byte fromScreenId = -3;
	
	public static final byte PLAYER_ROLE_LIST_WINDOW = 0;
	private final byte ID_Role_List_layer = 1;
	public static final byte PLAYER_CREATE_ROLE_WINDOW = 1;
	private final byte ID_Create_Role_layer = 1;
	private byte currentTick = 0;
	public static final byte INPUT_WINDOW = 2;
	private final byte ID_Input_Window_layer = 10;

	private float pointer_x, pointer_y;

	byte playerRoleListWindow_state = 0;
	/**
	 * Written by reply handlers and read every frame by paintWaitingWindow: 0 means still waiting,
	 * -1 hides the waiting screen, 10 means the network dropped, and the meaning of positive codes
	 * depends on fromScreenId.
	 */
	public volatile int httpProcessOk = 0;
	/**
	 * Role slots shown by the list view; after a role-list reply it is four entries, with roles
	 * from slot 0 and null for empty slots.
	 */
	Vector playerRoleListWindow_list = new Vector();
	final byte playerRoleListWindow_list_max = 4;
	public byte playerRoleListWindow_focus = 0;
	final byte playerRoleListWindow_focus_max = 3;
	byte playerRoleListWindow_frame = 0;
	byte playerRoleListWindow_turn_leftright = 0;
	byte playerRoleListWindow_sum_per_page = 3;
	public String input_write_String = "";
	public String input_msg = "";
	/**
	 * Role id sent by deletRole; the reply handler removes the role at playerRoleListWindow_focus,
	 * so the two must refer to the same role.
	 */
	public int deleteRoleId = 0;

	TcpNetwork network;
	IoBuffer recivedBuffer, sendBuffer;

	/**
	 * The network and both buffers are shared with gameWorld, so each reply must be read from
	 * recivedBuffer in the order the handler expects.
	 */
	public RoleLogin(GameWorld gameWorld) {
		this.gameWorld = gameWorld;
		network = gameWorld.network;
		recivedBuffer = gameWorld.readBuffer;
		sendBuffer = gameWorld.sendBuffer;

	}

	@Override
	public void refreshView(String msg) {
	}

	static String playerRoleListWindow_title = "角色列表";

	public void processMessage(int messageCode) {
		switch (messageCode) {
		case 16:
			processCREATE_ROLE_RSP_MESSAGE();
			break;

		case 20:
			processGET_ROLELIST_RSP_MESSAGE();
			break;
		case 303:
			processChangeRoleName();
			break;
		case 22: {
			// Delete reply: 0 means failure, 2 means a wrong advanced password, 101 carries a
			// server message string and 1 means success; any other value is ignored.
			byte isOk = recivedBuffer.getByte();
			if (isOk == 0) {
				gameWorld.addmsg("删除失败");
				return;
			} else if (isOk == 2) {
				gameWorld.addmsg("高级密码错误！");
				return;
			}else if (isOk == 101) {
				gameWorld.addmsg(recivedBuffer.getString());
				return;
			}
			if (isOk == 1) {
				// 删除成功，从列表中移除当前选中的角色
				int roleNum = 0;
				// Clears the first-time-in-game record, releases the focused role model and
				// empties its slot before the list is compacted.
				GDataManager.deletFirstTimeInGame(((MiniPlayer) playerRoleListWindow_list.elementAt(playerRoleListWindow_focus)).intId);
				((MiniPlayer) playerRoleListWindow_list
						.elementAt(playerRoleListWindow_focus)).release();
				playerRoleListWindow_list.setElementAt(null,
						playerRoleListWindow_focus);
				playerRoleNum--;

				// 剩余角色前移，末尾补空对象
				Vector isHaveActor = new Vector();
				int leng = playerRoleListWindow_list.size();
				for (int i = 0; i < leng; i++) {
					if (playerRoleListWindow_list.elementAt(i) != null) {
						isHaveActor.addElement(playerRoleListWindow_list
								.elementAt(i));
						roleNum++;
					}
				}
				// elementAt throws for every index past the end of the compacted list, and the
				// catch appends null, so the list returns to its old size, e.g. [A, C, null,
				// null].
				for (int i = 0; i < leng; i++) {
					try {
						isHaveActor.elementAt(i);
					} catch (Exception e) {
						isHaveActor.addElement(null);
					}
				}
				playerRoleListWindow_list = isHaveActor;
				// The old focus index may now be an empty slot, so focus goes back to the first
				// remaining role.
				playerRoleListWindow_focus = 0;
				gameWorld.addmsg("删除成功");
				// With no roles left the create window opens, otherwise the list view is rebuilt
				// so that it holds the new Vector.
				if (roleNum == 0) {
					setViewScreen((byte) PLAYER_CREATE_ROLE_WINDOW, (byte) -4);
				} else
					setViewScreen((byte) PLAYER_ROLE_LIST_WINDOW, (byte) -4);
			}
		}
			break;
		case 18:
			proressGET_ROLEORIGINAL_RSP_MESSAGE();
			break;
		case 553:
			processGetRandomMessage();
			break;
		}
	}

	/**
	 * Codes 6, 3, 4 and 5 match the rename prompts that paintWaitingWindow shows when fromScreenId
	 * is the role list; other results leave httpProcessOk unchanged.
	 */
	public void processChangeRoleName() {
		byte changeRoleResult = recivedBuffer.getByte();
		if (changeRoleResult == 1) {
			// 修改角色名成功是否登录？
			httpProcessOk = 6;
		} else if (changeRoleResult == -1) {
			// 角色名为空或者超过长度限制是否重新修改角色名？
			httpProcessOk = 3;
		} else if (changeRoleResult == -2) {
			// 角色名中有非法字符，是否重新修改角色名？
			httpProcessOk = 4;
		} else if (changeRoleResult == -3) {
			// 角色名已存在，是否重新修改角色名？
			httpProcessOk = 5;
		}
	}

	/**
	 * Reads the default-role reply in wire order: role data first, then the country byte and the
	 * job byte, which seed the create form; the sex entry is left as it was.
	 */
	private void proressGET_ROLEORIGINAL_RSP_MESSAGE() {
		byte isok = recivedBuffer.getByte();
		if (isok == 1) {
			LoginPlayerData loginPlayer = new LoginPlayerData();
			loginPlayer.initCreateMiniPlayer(recivedBuffer);

			byte country = recivedBuffer.getByte();
			byte job = recivedBuffer.getByte();
			playerInfo[0] = "";
			playerInfo[1] = String.valueOf(job);
			playerInfo[3] = String.valueOf(country);

			httpProcessOk = 1;
			setViewScreen(PLAYER_CREATE_ROLE_WINDOW, PLAYER_ROLE_LIST_WINDOW);
		} else {
			httpProcessOk = 2;
		}
	}

	public void clearCreatInfo() {
		playerInfo[0] = "";
		playerInfo[1] = "0";
		playerInfo[2] = "0";
		playerInfo[3] = "0";
	}

	/**
	 * Releases every stored role model and empties the list before gameWorld is reset for a new
	 * role and its user cleared.
	 */
	public void done2() {
		for (byte i = 0; i < playerRoleListWindow_list.size(); i++) {
			MiniPlayer miniPlayer = (MiniPlayer) playerRoleListWindow_list
					.elementAt(i);
			if (miniPlayer != null) {
				miniPlayer.release();
			}
		}

		playerRoleListWindow_list.removeAllElements();

		gameWorld.initNewRole();
		gameWorld.user = null;
		Defaults.createJobIcon(false);
	}

	public void releaseImage() {
	}

	/**
	 * Clears the status first so the waiting screen shows the loading indicator until the code 20
	 * reply arrives.
	 */
	public void sendGetPlayerListMessage(boolean selectWindowClick) {
		httpProcessOk = 0;
		sendBuffer.clearSend();
		sendBuffer.putBoolean(selectWindowClick);
		network.SendData(20, sendBuffer
				.toBuffer());
	}

	/**
	 * The previous view is closed unless the input window is opening, so the input window sits
	 * over the view beneath it.
	 */
	public void setViewScreen(byte screen, byte from) {
		screenId = screen;
		fromScreenId = from;
		if (screenId != INPUT_WINDOW) {
			delView(fromScreenId);
		}
		UIUtils.loading_leng_cur = 0;

		httpProcessOk = 0;
		PointerUtil.resetPointerINF();

		switch (screen) {
		case -3:
			currentTick = 0;
			break;
		case 0:
			addRoleListView();
			break;
		case 1:
			addCreatRoleWindow();
			break;
		case 2:
			// Without an advanced password the input accepts 6 characters, enough for the word
			// delete; with one it accepts up to 16, matching the 6~16 prompt in
			// getDeleteRoleInputWindowAlert.
			int len = gameWorld.screen.curStateOfSecurityPW == 0 ? 6 : 16;

			addInputWindow(input_msg, input_write_String, fromScreenId, len);
			break;
		}
	}

	public void tick(int keyCode) {

	}

	/**
	 * Only screens -3, 0 and 1 draw here; the list and create views are added to gameWorld.screen
	 * by setViewScreen.
	 */
	public void draw(GL10 gl) {
		GUtils.setColor(0xFFFF4141);

		// Counts 0 through 10 and wraps to 0 again.
		currentTick++;
		if (currentTick > 10) {
			currentTick = 0;
		}
		switch (screenId) {
		case -3:
			paintWaitingWindow(gl);

			break;
		case 0:
			GUtils.drawLoading(gl);
			break;
		case 1:
			GUtils.drawLoading(gl);
			break;

		}

	}

	private void paintPlayerRoleOne(GL10 gl, int x, int y,
			MiniPlayer gUser, final byte SPRITE_ACTION_TYPE) {
		if (gUser != null) {
			gUser.drawOut(gl, x, y, 1, SPRITE_ACTION_TYPE);
		}
	}

	// ---------------------------------------------------------------------------------
	public void pointerEvent(float x, float y) {
		// A coordinate of 0 on either axis is ignored; otherwise the focused role enters the game
		// the same way as in denglu.
		pointer_x = x;
		pointer_y = y;
		MiniPlayer gUser = (MiniPlayer) playerRoleListWindow_list
				.elementAt(playerRoleListWindow_focus);
		if (pointer_x != 0 && pointer_y != 0) {
			if (gUser != null) {
				Defaults.playerInfo[Defaults.ROLEID] = Integer
						.toString(gUser.intId);
				Defaults.playerInfo[Defaults.ROLENAME] = gUser.name;
				Defaults.playerInfo[Defaults.ROLEJOB] = String
						.valueOf(gUser.job);
				Defaults.playerInfo[Defaults.ROLESEX] = String
						.valueOf(gUser.sex);
				Defaults.playerInfo[Defaults.ROLECONTRY] = String
						.valueOf(gUser.countryId);
				Defaults.playerInfo[Defaults.ROLELEVEL] = String
						.valueOf(gUser.grade);
				playerRoleListWindow_state = 0;
				gameWorld.sendJoinGameMessage(Defaults.userInfo[2],
						Defaults.userInfo[1],
						Defaults.playerInfo[Defaults.ROLEID]);
				gameWorld.setLoadingState(GameWorld.ONLOADING);
				gameWorld.screen.getSysTime();
			}
		}
	}

	/**
	 * Copies the focused role into Defaults.playerInfo, sends the join request with account fields
	 * 2 and 1 and the role id, then switches gameWorld to loading; an empty slot does nothing.
	 */
	public void denglu() {
		MiniPlayer gUser = (MiniPlayer) playerRoleListWindow_list
				.elementAt(playerRoleListWindow_focus);
		if (gUser != null) {
			Defaults.playerInfo[Defaults.ROLEID] = Integer
					.toString(gUser.intId);
			Defaults.playerInfo[Defaults.ROLENAME] = gUser.name;
			Defaults.playerInfo[Defaults.ROLEJOB] = String.valueOf(gUser.job);
			Defaults.playerInfo[Defaults.ROLESEX] = String.valueOf(gUser.sex);
			Defaults.playerInfo[Defaults.ROLECONTRY] = String
					.valueOf(gUser.countryId);
			Defaults.playerInfo[Defaults.ROLELEVEL] = String
					.valueOf(gUser.grade);
			playerRoleListWindow_state = 0;
			gameWorld.sendJoinGameMessage(Defaults.userInfo[2],
					Defaults.userInfo[1], Defaults.playerInfo[Defaults.ROLEID]);
			gameWorld.setLoadingState(GameWorld.ONLOADING);
			gameWorld.screen.getSysTime();
		}
	}

	/**
	 * Draws the loading indicator while waiting, draws nothing for -1, and otherwise paints the
	 * loading image and acts on the status for the screen in fromScreenId.
	 */
	private void paintWaitingWindow(GL10 gl) {
		if (httpProcessOk == 0) {
			GUtils.drawLoading(gl);
		} else {
			if (httpProcessOk == -1)
				return;
			if (UIUtils.loadingImage == null) {
				int index = 1;
				UIUtils.loadingImage = GUtils.createImage("loadimg/" + index + ".n");
			}
			UIUtils.loadingImage.draw(null, 0, 0, Defaults.CANVAS_W,
					Defaults.CANVAS_H);
			GUtils.setColor(0xFFFFFFFF);
			String souce = "";
			boolean Ok = false;
			// A network drop is reported the same way whatever screen led here.
			if (httpProcessOk == 10) {
				souce = "网络中断！";
				Ok = true;
			} else
				switch (fromScreenId) {
				// -5 marks the first role-list fetch: an empty slot 0 means the account has no
				// roles, so the default role is requested and the create window follows.
				case -5: {
					if (httpProcessOk == 1) {
						MiniPlayer gUser = (MiniPlayer) playerRoleListWindow_list
								.elementAt(0);
						if (gUser == null) {
							// 没有角色时请求初始角色数据，进入创建角色
							sendGET_ROLEORIGINAL_MESSAGE();
							setViewScreen((byte) -3, PLAYER_CREATE_ROLE_WINDOW);
						} else {
							setViewScreen(PLAYER_ROLE_LIST_WINDOW,
									(byte) -5);
						}
					} else if (httpProcessOk == 2) {
						souce = "获取失败";
						Ok = true;
					} else if (httpProcessOk == 3) {
						souce = "版本太低";
						Ok = true;
					}
				}
					break;
				case PLAYER_ROLE_LIST_WINDOW: {
					if (httpProcessOk == 1) {
						setViewScreen((byte) PLAYER_ROLE_LIST_WINDOW,
								(byte) -3);
						// Ok stays false here, so this text is never drawn; the list view opens
						// instead.
						souce = "删除成功";
					} else if (httpProcessOk == 2) {
						souce = "删除失败";
						Ok = true;
					} else if (httpProcessOk == 3) {
						souce = "角色名为空或超过长度限制是否重新修改角色？";
						Ok = true;
					}else if (httpProcessOk == 4) {
						souce = "角色名中有非法字符是否重新修改角色？";
						Ok = true;
					}else if (httpProcessOk == 5) {
						souce = "角色名已存在是否重新修改角色？";
						Ok = true;
					}else if (httpProcessOk == 6) {
						souce = "修改角色名成功是否登录？";
						Ok = true;
					}
				}
					break;
				case PLAYER_CREATE_ROLE_WINDOW: {
					if (httpProcessOk == 1) {
						setViewScreen((byte) PLAYER_ROLE_LIST_WINDOW,
								PLAYER_CREATE_ROLE_WINDOW);
					} else if (httpProcessOk == 2) {
						souce = "角色名已存在，请另换一个！";
						Ok = true;
					} else if (httpProcessOk == 3) {
						souce = "创建失败";
						Ok = true;
					} else if (httpProcessOk == 4) {
						souce = "该角色名不能注册，请另换一个！";
						Ok = true;
					}
				}
					break;
				}
			// Rename prompts (status 3 to 6 from the role list) use alert style 3; every other
			// alert uses style 0.
			if (Ok) {
				if (fromScreenId == PLAYER_ROLE_LIST_WINDOW
						&& (httpProcessOk == 6 || httpProcessOk == 5
								|| httpProcessOk == 4 || httpProcessOk == 3))
					UIUtils.paintAlert(gl, souce, (byte) 3);
				else
					UIUtils.paintAlert(gl, souce, (byte) 0);
			}
		}
	}

	/**
	 * Code 18 carries an empty body; its reply is handled by proressGET_ROLEORIGINAL_RSP_MESSAGE.
	 */
	public void sendGET_ROLEORIGINAL_MESSAGE() {
		sendBuffer.clearSend();
		// 如果玩家个数为空的话代表第一次进游戏，触发自动创建
		network.SendData(18, sendBuffer
				.toBuffer());
	}

	/**
	 * Unlike denglu it does not update Defaults.playerInfo, so the role id there must already be
	 * set.
	 */
	public void sendGoToGameMESSAGE() {
		gameWorld.sendJoinGameMessage(Defaults.userInfo[2],
				Defaults.userInfo[1], Defaults.playerInfo[Defaults.ROLEID]);
		gameWorld.screen.getSysTime();
	}

	/**
	 * Status mapping: reply 1 gives 1, 0 gives 2, -1 gives 3 and -2 gives -1, matching the
	 * fetch-failed and version-too-low alerts under fromScreenId -5.
	 */
	private void processGET_ROLELIST_RSP_MESSAGE() {
		byte isok = recivedBuffer.getByte();
		if (isok == 1) {
			playerRoleListWindow_list.removeAllElements();
			for (int i = 0; i < playerRoleListWindow_list_max; i++) {
				// 补充空对象
				playerRoleListWindow_list.addElement(null);
			}
			LoginPlayerData loginPlayer = new LoginPlayerData();
			loginPlayer.initHadMiniPlayer(recivedBuffer);
			MiniPlayer[] playerList = loginPlayer.getHadMiniPlayer();
			// Roles fill the slots in reply order starting at slot 0, so slot 0 is null only when
			// no roles came back.
			for (int i = 0; i < playerList.length; i++) {
				playerRoleListWindow_list.setElementAt(playerList[i], i);
			}
			httpProcessOk = 1;
		} else if (isok == 0) {
			httpProcessOk = 2;
		} else if (isok == -1) {
			httpProcessOk = 3;
		}else if (isok == -2) {
			httpProcessOk = -1;
		}

		Log
				.i(
						"RoleLogin 获取服务器列表解析结束后buffer长度-----------------",
						"length=" + recivedBuffer.length);
	}

	/**
	 * The view receives the current Vector, so a list replaced in processMessage needs a new view,
	 * which setViewScreen provides.
	 */
	private void addRoleListView() {
		Login_RoleList roleUI = new Login_RoleList(gameWorld.screen, 0, 0,
				Defaults.UI_W, Defaults.UI_H, PLAYER_ROLE_LIST_WINDOW,
				ID_Role_List_layer, null);
		roleUI.init(this, playerRoleListWindow_list);
		gameWorld.screen.addNewView(roleUI);
	}

	private void addCreatRoleWindow() {
		Login_CreatRole creatWin = new Login_CreatRole(gameWorld.screen, 0, 0,
				Defaults.UI_W, Defaults.UI_H, PLAYER_CREATE_ROLE_WINDOW,
				ID_Create_Role_layer, null);
		creatWin.init(this);
		gameWorld.screen.addNewView(creatWin);
	}

	public void addInputWindow(String title, String inputText, int from,
			int maxLength) {
		// A 400 by 240 window centred horizontally on the UI and placed 120 above its vertical
		// centre.
		Login_InputWidow inputWindow = new Login_InputWidow(gameWorld.screen,
				Defaults.UI_W / 2 - 200, UIConstants.UI_CENTER_Y - 120, 400,
				240, INPUT_WINDOW, ID_Input_Window_layer, null);
		inputWindow.init(this, title, inputText, from, maxLength);
		gameWorld.screen.addNewView(inputWindow);
	}

	public void delView(int id) {
		gameWorld.screen.closeScreenUI(id);
	}

	/**
	 * isDraw picks the short text; when an advanced password is set the text asks for it instead
	 * of the word delete.
	 */
	public String getDeleteRoleInputWindowAlert(boolean isDraw) {

		String inputWindow_alert = isDraw ? "请输入delete。"
				: "删除角色将无法寻回，请输入delete再确认。";
		if (gameWorld.screen.curStateOfSecurityPW != 0) {
			inputWindow_alert = isDraw ? "请输入6~16位高级密码"
					: "为了您的账号安全，请您输入高级密码：";
		}

		return inputWindow_alert;
	}

	/**
	 * The typed text goes out as the confirmation, and the waiting screen stays open until the
	 * code 22 reply is handled.
	 */
	public void deletRole() {
		sendDeletplayer(deleteRoleId, input_write_String);
		setViewScreen((byte) -3, PLAYER_ROLE_LIST_WINDOW);
		input_write_String = "";
		playerRoleListWindow_state = 0;

	}

	private void sendDeletplayer(int roleId, String securityPW) {
		httpProcessOk = 0;
		sendBuffer.clearSend();
		sendBuffer.putInt(roleId);
		sendBuffer.putString(securityPW);
		network.SendData(22, sendBuffer
				.toBuffer());
	}

	/**
	 * Payload order: account id parsed from Defaults.userInfo[2] as an int, then the name, then
	 * the job, sex and country bytes.
	 */
	public void sendCreatePlayerMessage() {
		httpProcessOk = 0;
		sendBuffer.clearSend();
		sendBuffer.putInt(Integer.parseInt(Defaults.userInfo[2]));
		sendBuffer.putString(playerInfo[INFO_NAME]);
		sendBuffer.putByte(Byte.parseByte(playerInfo[INFO_JOB]));
		sendBuffer.putByte(Byte.parseByte(playerInfo[INFO_SEX]));
		sendBuffer.putByte(Byte.parseByte(playerInfo[INFO_COUNTRY]));

		network.SendData(16, sendBuffer.toBuffer());
	}

	private void processCREATE_ROLE_RSP_MESSAGE() {
		byte isOk = recivedBuffer.getByte();
		if (isOk == 1) {
			isCreateNewPlayer = true;
			playerRoleNum++;
			MiniPlayer m = new MiniPlayer();
			// job, sex and country must be read before clearCreatInfo resets playerInfo.
			int job = Integer.parseInt(playerInfo[INFO_JOB]);
			int sex = Integer.parseInt(playerInfo[INFO_SEX]);
			int country = Integer.parseInt(playerInfo[INFO_COUNTRY]);
			clearCreatInfo();
			httpProcessOk = 1;

			// The role id int must be read before the name string, matching the reply layout.
			Defaults.playerInfo[Defaults.ROLEID] = Integer.toString(recivedBuffer.getInt());
			// The name comes from the reply. Grade is taken from the new MiniPlayer m.
			Defaults.playerInfo[Defaults.ROLENAME] = recivedBuffer.getString();
			Defaults.playerInfo[Defaults.ROLEJOB] = String.valueOf(job);
			Defaults.playerInfo[Defaults.ROLESEX] = String.valueOf(sex);
			Defaults.playerInfo[Defaults.ROLECONTRY] = String
					.valueOf(country);
			Defaults.playerInfo[Defaults.ROLELEVEL] = String.valueOf(m.grade);

			gameWorld.sendJoinGameMessage(Defaults.userInfo[2],
					Defaults.userInfo[1], Defaults.playerInfo[Defaults.ROLEID]);
			// setViewScreen resets httpProcessOk to 0, so the waiting screen keeps showing the
			// loading indicator while the join request is handled.
			setViewScreen((byte) -3, PLAYER_CREATE_ROLE_WINDOW);
			setPointerAlert();
		} else {

			// Reply 4 gives status 2 (name taken), 2 gives 3, 5 gives 4 (name not allowed) and any
			// other value gives 3, matching the create window alerts in paintWaitingWindow.
			if (isOk == 4) {
				// 名字已存在，请另换一个！
				httpProcessOk = 2;
			} else if (isOk == 2) {
				// 名字不合法
				httpProcessOk = 3;
			} else if (isOk == 5) {
				// 名字不合法
				httpProcessOk = 4;
			} else {
				// 创建失败
				httpProcessOk = 3;
			}

			setPointerAlert();
		}
	}

	/**
	 * Sets the touch areas of the alert buttons that update checks.
	 */
	private void setPointerAlert() {
		PointerUtil.setAlertPointerXY(20, 166, 159, 38, 25);
	}

	/**
	 * -1000 means no alert button was touched; a left touch acts as key -6 and a right touch as
	 * key -7, and the return value tells the caller whether the touch was used.
	 */
	public boolean update() {
		int keyCode = -1000;
		if (PointerUtil.isPointerLeftAlertKey()) {
			keyCode = -6;
		} else if (PointerUtil.isPointerRightAlertKey()) {
			keyCode = -7;
		}
		if (keyCode != -1000) {
			onPressedwaitingWindowKey(keyCode);
			return true;
		}
		return false;
	}

	private void onPressedwaitingWindowKey(int keyCode) {
		// Only a finished reply reacts; confirming returns to fromScreenId, except after the first
		// fetch (-5), which has no screen to go back to.
		if (httpProcessOk > 0) {
			if (keyCode == -6
					|| keyCode == -5
					|| PointerUtil.isPointerLeftAlertKey()) {
				if (fromScreenId != -5) {
					setViewScreen(fromScreenId, (byte) -3);
				}

			} else
			if (keyCode == -7
					|| PointerUtil.isPointerRightAlertKey()) {
				// 取消键不做处理
			}
		}
	}

	/**
	 * Code 553 with the chosen sex; the reply fills the name field through
	 * processGetRandomMessage.
	 */
	public void sendGetRandomNameMessage(byte sex) {
		sendBuffer.clearSend();
		sendBuffer.putByte(sex);
		network.SendData(553, sendBuffer
				.toBuffer());
	}

	/**
	 * A blank or missing name is dropped; otherwise it goes to the create view, found by id 1, the
	 * id that addCreatRoleWindow gives it.
	 */
	public void processGetRandomMessage() {
		randomName = recivedBuffer.getString();
		if (randomName != null && !randomName.trim().equals("")) {
			Login_CreatRole ui = (Login_CreatRole) gameWorld.screen
					.getUiById(ID_Create_Role);
			if (ui != null) {
				ui.refreshInputName(randomName);
			}
		}
	}

	/**
	 * Returns null when the focused slot is empty.
	 */
	public MiniPlayer getFocusedRoll() {
		return (MiniPlayer) playerRoleListWindow_list
				.elementAt(playerRoleListWindow_focus);
	}

}
