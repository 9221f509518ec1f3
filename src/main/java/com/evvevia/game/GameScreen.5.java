package com.evvevia.game;

import com.evvevia.common.CommAlert;
import com.evvevia.functionUI.CommonAlert;
import com.evvevia.functionUI.DefaultGame_FunctionItem;
import com.evvevia.functionUI.FrontAlert;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.HalfScreenAlert;
import com.evvevia.functionUI.UI_QuestDetail;
import com.evvevia.functionUI.ViewRenWuTip;
import com.evvevia.gl.GLRender;
import com.evvevia.goods.RoleGoods;
import com.evvevia.net.TcpNetwork;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.SoundPlayer;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends AbstractView implements IViewText {
	public GameWorld gameWorld;
	public EchoBag eb;
	public MoveItem mi;

	/** 新手指引 */
	public GuideManagerAndroid guide;
	/**
	 * The 350x275 alert box sits at left + 450 and top + 115.
	 */
	public static final int alert_x = UIConstants.UI_FULL_LEFT_X + 800 - 350;
	public static final int alert_y = UIConstants.UI_FULL_TOP_Y + 480 - 275- 90;
	public static int lastFrameTimeTaken = 50;
	private static int tick = 0;
	public byte State;
	public byte PreState;
	public static byte ALERT_SCROSS_BUTOM;

	public int userspeed; // 之前的人物速度
	public int tickTime;
	byte drawTime;
	public int lastFPS;

	private boolean imgLoaded;
	public DefaultGame_FunctionItem df;
	public boolean isShowDefault;
	public boolean halfScreenMenu;
	private byte topAletIntroTick;
	private int[] AlertScrossMessageScrossTick;
	private String[] AlertScrossMessage;
	private int[] AlertScrossMessageWidth;
	private int alertQuestTick;
	GameScreen gs;
	private String[][] missionList;
	public int viewStateOfDialog;
	public String[] missionColor;
	public int renwuchuansongid;
	public int renwuchuansongSceneid;
	public boolean weijieChuanSong;
	public String xiangqingTitle;
	public int renwuFlag;
	public boolean isTransfer;

	public boolean gamescreenDraw = true;
	private int duelTick;

	@Override
	public void updateOnFrame(GL10 gl) {
		isLoadingState();
		if (!imgLoaded) {
			loadImg();
		} else {
			try {
				// Both counters are zeroed at the start of each frame, so the speed check below
				// compares counts from this frame only.
				drawTime = 0;
				tickTime = 0;
				if (guide != null && guide.isOn()) {
					guide.pointerFilter(PointerUtil.s_iPointerPressedX,
							PointerUtil.s_iPointerPressedY);
				}
				checkDrugCd();
				if (State == -10) {
					// In state -10 the UI updates only on frames where rolelogin.update() returns
					// false.
					if (!gameWorld.rolelogin.update()) {
						uiUpdate();
					}
				} else {
					if (eb != null) {
						eb.quxiaoduoxuan();
					}
					// 更新当前acitveView.
					uiUpdate();
				}
				if (gamescreenDraw) {
					updateOfDefaultState();
				}

				tick();

				if (gamescreenDraw) {
					boolean hahaha = Start.BIGSCREEN;
					draw(gl);
					drawExpLine(gl);
					paint();
					drawScreen(gl);
				}

				// The speed bit is raised when more than one draw happened or draws and ticks
				// differ.
				UpdataSpeedBit((drawTime > 1 || drawTime != tickTime));
				if (userspeed != SoundPlayer.UserSpeed) {
					// Bit 2 marks that the user speed no longer matches the value recorded in
					// tick().
					GDataManager.speedbit |= 1 << 2;
				}
			} catch (Exception e) {
				Log.e("-----------------------", "-----------------------", e);
			}
			// This runs even when the frame threw.
			lastFrameTimeTaken = (int) GLRender.lastFrameTimeTaken;
			// A zero frame time is skipped to avoid dividing by zero. 50 ms gives 20 fps.
			if (lastFrameTimeTaken > 0) {
				lastFPS = (byte) (1000 / (lastFrameTimeTaken));
			}
			// Sampling state 1 advances to 2 on the next frame. From then on the speed bits are
			// sent every frame.
			if (gameWorld.sampling == 2) {
				gameWorld.sendSPRITE_SPEED_MESSAGE(GDataManager.speedbit);
			} else if (gameWorld.sampling == 1) {
				gameWorld.sampling += 1;
			}

			Utils.updateRes();
			Start.tm.addNewFont();
		}
	}

	private void drawScreen(GL10 gl) {
		drawUI(gl);
		// loading界面，叠加绘制加载提示.
		if (gameWorld.loading > 0) {
			GUtils.drawLoading(gl);
		}
		if (eb != null) {
			eb.draw(gl);
		}
		if (mi != null) {
			mi.draw(gl);
		}

		paintMsg(false, gl);
		if (lastFrameTimeTaken != 0) {
			if (guide != null) {
				guide.draw(gl);
			}
		}
		paintAlertScrossMessage(gl);
		paintBroadCastMessage(gl);
	}

	public boolean getIsShowTeamQuest() {
		return (df != null ? df.isShowTeamQuest : false);
	}

	public boolean getHeyTeam() {
		return (df != null ? df.heyTeam : false);
	}

	public boolean getHeyBig() {
		// With no df, the big view is reported as shown. The other flags report false.
		return (df != null ? df.heyBig : true);
	}

	public boolean getIsShowNine() {
		return (df != null ? df.isShowNine : false);
	}

	public void upNineMenu() {
		if (df != null) {
			if (!df.isRising) {
				df.upNineMenu();
			}
		}
	}

	public int[] getSwitchLocation() {
		return (df != null ? df.getSwitchLocation() : null);
	}

	public boolean getIsShowDefault() {
		return isShowDefault;
	}

	public void setIsShowDefault(boolean isShowDefault) {
		this.isShowDefault = isShowDefault;
	}

	public boolean isShowFight() {
		return (df != null ? df.isFight() : false);
	}

	/** 是否处于半屏界面 */
	public boolean ifHalfMenu() {
		return halfScreenMenu;
	}

	private void topAletIntroTick() {
		// The cap keeps the byte counter from overflowing.
		if (topAletIntroTick < 42) {
			topAletIntroTick++;
		}
	}

	private void processAlertScrossMessage() {
		// The bound is inclusive, so each per-slot array and gameWorld.AlertScrossMessageV must
		// hold at least ALERT_SCROSS_BUTOM + 1 entries.
		for (byte i = 0; i <= ALERT_SCROSS_BUTOM; i++) {
			if (AlertScrossMessageScrossTick[i] < 5) {
				AlertScrossMessageScrossTick[i]++;
			}
			// An empty slot takes the oldest queued message and restarts its tick at 0.
			if (AlertScrossMessage[i] == null) {
				if (gameWorld.AlertScrossMessageV[i].size() > 0) {
					AlertScrossMessage[i] = (String) gameWorld.AlertScrossMessageV[i]
							.elementAt(0);
					AlertScrossMessageWidth[i] = FontUtils
							.getStringWidth(AlertScrossMessage[i]);
					gameWorld.AlertScrossMessageV[i].removeElementAt(0);
					AlertScrossMessageScrossTick[i] = 0;
				}
			} else {
				// Once the 5-tick hold ends the message moves 5 px per tick, and it is done when
				// the offset reaches its width plus the 350 px box. For a 100 px message that is
				// (t - 5) * 5 >= 450, so t = 95.
				if ((AlertScrossMessageScrossTick[i] - 5) * 5 < (AlertScrossMessageWidth[i] + 350)) {
					AlertScrossMessageScrossTick[i]++;
				} else {
					if (gameWorld.AlertScrossMessageV[i].size() > 0) {
						AlertScrossMessage[i] = (String) gameWorld.AlertScrossMessageV[i]
								.elementAt(0);
						AlertScrossMessageWidth[i] = FontUtils
								.getStringWidth(AlertScrossMessage[i]);
						gameWorld.AlertScrossMessageV[i].removeElementAt(0);
						AlertScrossMessageScrossTick[i] = 0;
					} else {
						// The slot is emptied only after the message has fully scrolled out and
						// nothing is queued, so the next call can pick up new messages.
						AlertScrossMessage[i] = null;
					}
				}
			}
		}
	}

	/**
	 * Clearing the slot and its queue first leaves only this message for the type. An empty
	 * content only clears the slot.
	 */
	private void startOnlyOneAlertScrossMessage(String content, byte type) {
		clearAlertScrossMessage(type);
		if (!content.equals("")) {
			gameWorld.AlertScrossMessageV[type].addElement(content);
		}
	}

	private void clearAlertScrossMessage(byte type) {
		AlertScrossMessage[type] = null;
		AlertScrossMessageScrossTick[type] = 0;
		gameWorld.AlertScrossMessageV[type].removeAllElements();
	}

	public void clearAllAlert() {
		gameWorld.alertMessage.removeAllElements();
		gameWorld.msgFlag = false;
		gameWorld.tickTime = 0;
		// Only queues 0 and 1 are emptied. A message already on screen keeps scrolling until it
		// finishes.
		for (byte i = 0; i < 2; i++) {
			gameWorld.AlertScrossMessageV[i].removeAllElements();
		}
		gameWorld.clearAllUpString();
	}

	private void processKeyEvent() {
		int userEvent = -1000;
		if (PointerUtil.isPointerLeftAlertKey()) {
			userEvent = -6;
		} else if (PointerUtil.isPointerRightAlertKey()) {
			userEvent = -7;
		}
		if ((gameWorld.loading == GameWorld.NOLOADING)
				&& (State == 100)
				&& (userEvent == -6
						|| userEvent == -5 || userEvent == -7)) {
			backLongin();
		} else {
			if (gameWorld.commTitleMenuOn) {
				if (gameWorld.commTitleMenu != null) {
					gameWorld.commTitleMenu.update();
				} else {
					gameWorld.commTitleMenuOn = false;
				}
			}
		}
	}

	private void ifAlertWaitingForAppear() {
		// Front alerts wait while loading-related states (40, 16, 21, 5) or the guide are active.
		if (State == 40
				|| State == 16
				|| State == 21
				|| State == 5
				|| gameWorld.frontAlertVector == null
				|| (guide != null && guide.isOn())) {
			return;
		}
		if (gameWorld.frontAlertVector.size() > 0
				&& gameWorld.alertQuestFlag == 0) {
			gameWorld.alertQuestFlag = 1;
			currentAlert = (FrontAlertMessage) gameWorld.frontAlertVector
					.elementAt(0);
			addAlertOnScreen(currentAlert);
			gameWorld.frontAlertVector.removeElementAt(0);
			// A type 72 alert takes the next roll item along with it.
			if (currentAlert.type == 72
					&& gameWorld.RoleGoodsRoll.size() > 0) {
				gameWorld.rollTempGoods = (RoleGoods) gameWorld.RoleGoodsRoll
						.elementAt(0);
				gameWorld.RoleGoodsRoll.removeElementAt(0);
			}
			alertQuestTick = 0;
		}

	}

	private FrontAlertMessage currentAlert;

	private void alertTick() {}

	private void updateDefaultItem() {
		if (eb != null) {
			eb.update();
		}
		if (mi != null) {
			mi.update();
		}
	}

	private void tick() {
		// With State above 0 or equal to -10 and sending not blocked, this tick only watches the
		// connection and returns.
		if ((this.State > 0 || this.State == -10) && !TcpNetwork.sendBlock) {
			if (TcpNetwork.tcpOpen) {
				if (Start.network.tcpState != TcpNetwork.TCP_OPEN
						&& Start.network.tcpState != TcpNetwork.TCP_NORMAL_STATE) {
					// Setting sendBlock stops this branch from firing again on later frames.
					setState((byte) 100, true);
					gameWorld.returnTypeForNet = false;
					TcpNetwork.sendBlock = true;
				} else {
					// 判断最后一次接收时间有没有超过70秒
					if (Utils.getTime() - Defaults.lastRecvedTime >= 70000L) {
						setState((byte) 100, true);
						gameWorld.returnTypeForNet = false;
						TcpNetwork.sendBlock = true;
					}
				}
			}
			return;
		}
		topAletIntroTick();
		processAlertScrossMessage();
		ifAlertWaitingForAppear();
		updateDefaultItem();
		processKeyEvent();
		gameWorld.autoSelectNPC();
		// A press is handled once, and -1 marks it as consumed.
		if (PointerUtil.s_iPointerPressedX != -1
				&& PointerUtil.s_iPointerPressedY != -1) {
			gameWorld.pointerEvent();
			PointerUtil.s_iPointerPressedY = -1;
			PointerUtil.s_iPointerPressedX = -1;
		}
		alertTick();
		gameWorld.update();
		// 判断GameWorld是否需要改变状态.
		if (this.State != gameWorld.gameScreenState) {
			setState(gameWorld.gameScreenState, true);
		}
		PreState = gameWorld.gameScreenPreState;
		if (gameWorld.user != null) {
			userspeed = gameWorld.user.speed;
		}
		if (this.State == -11) {
			return;
		}
		if (this.State == 4) {
			// The duel clock drops one second every 10 ticks counted from duelTick. With duelTick
			// 3 it drops at tickCounter 12, 22, 32 and so on.
			if ((gameWorld.tickCounter - duelTick) % 10 == 9) {
				gameWorld.duelSecond--;
			}
			if (gameWorld.duelSecond <= 0) {
				setState((byte) 10, true);
			}
		}
		if (this.State == 16
				|| this.State == 40
				|| this.State == 21
		) {
			if (TcpNetwork.tcpOpen) {
				if (gameWorld.returnTypeForJionSence == GameWorld.typeLoginSucess) {
					clearAutoWalk();
					setState((byte) 10, false);
				} else if (gameWorld.returnTypeForJionSence == GameWorld.typeLoginErr) {
					viewStateOfDialog = 1;
					Defaults.NeedRepaired = true;
				}
			} else {
				setState((byte) 10, false);
			}
		}
		processLoadingBack();
		if (gameWorld.loading == GameWorld.ONLOADING
				&& (!Defaults.isSendMobileMessage)) {
			// Loading times out after 200 ticks and falls back to state 5.
			if (gameWorld.tickCounter >= gameWorld.onLoadingtick) {
				if (gameWorld.tickCounter - gameWorld.onLoadingtick > 200) {
					gameWorld.loading = GameWorld.NOLOADING;
					setState((byte) 5, true);
				}
			} else {
				// This branch covers tickCounter being below onLoadingtick.
				if ((gameWorld.tickCounter + gameWorld.onLoadingtick) % Integer.MAX_VALUE > 200) {
					gameWorld.loading = GameWorld.NOLOADING;
					setState((byte) 5, true);
				}
			}
		}
		// While returnTypeForNet stays false, state 100 is forced again on every tick.
		if (gameWorld.returnTypeForNet == false) {
			// 如果接收数据失败,就进行重连
			setState((byte) 100, true);
		}
		// newJionGame is static and is cleared here, so the bulletin check runs once per join. It
		// waits until state 10 is reached without the death menu.
		if (this.State == 10 && !gameWorld.RoleDeathCommTitleMenuOn
				&& GameWorld.newJionGame) {// 进入正常状态
			GameWorld.newJionGame = false;
			if (gameWorld.haveCommBulletin()) {
				gameWorld.commBulletinOn = true;
			}
		}
		if (guide != null) {
			guide.update();
		}
	}

	public void getShowRoleQuest(byte e, byte selectIndex) {
		if (e == 0)// 当前的任务
		{
			if (selectIndex > gameWorld.roleQuestList.questList.size()) {
				missionList = null;
				missionColor = null;
			} else {
				missionList = gameWorld.refreshMession();
				if (missionList == null) {
					missionColor = null;
				} else {
					missionColor = gameWorld.refreshMessionNpcList(e,
							missionList[selectIndex][3]);
				}
			}
		} else if (e == 1) {
			if (selectIndex > gameWorld.roleWeiJieQuestList.questList.size()) {
				missionList = null;
				missionColor = null;
			} else {
				missionList = gameWorld.refreshWeiJieMession();
			}
		}

	}

	public void xunjing() {
		isTransfer = false;
		if (!weijieChuanSong) {
			gameWorld.sendRenWuDaoHangList(renwuchuansongid);
		} else {
			gameWorld.sendNpcTransportWeiJieMissionMessage(renwuchuansongid);
		}
	}

	public void renwuchuansong() {
		isTransfer = true;
		if (!weijieChuanSong) {
			gameWorld.sendRenWuDaoHangList(renwuchuansongid);
		} else {
			gameWorld.sendJieRenWuNpcTransportMessage(renwuchuansongid,
					(short) renwuchuansongSceneid);
		}

	}

	public void setXiangQingProperty(String title, int flag) {
		xiangqingTitle = title;
		renwuFlag = flag;
	}

	public void initXiangQing(String des) {
		// UIs 36, 65, 66 and 67 stay open. Everything else is closed before the detail view opens.
		closeAllUIWithout(new int[] { 36, 65, 66, 67 });
		UI_QuestDetail rw = new UI_QuestDetail(gs,
				Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
				Utils.getDip(400), Utils.getDip(480),
				3, 1);
		rw.initXiangQing(des);
		addNewView(rw);
		halfScreenMenu = true;
	}

	public void addCommonAlert(CommAlert at) {
		CommonAlert ca = new CommonAlert(this, alert_x, alert_y, 350, 275,
				66, 66);
		ca.newAlertInit(at);
		addNewView(ca);
	}

	public void addAlertOnScreen(FrontAlertMessage cu) {
		FrontAlert fa = new FrontAlert(this, alert_x, alert_y, 350, 275,
				67, 67);
		fa.newAlertInit(cu);
		addNewView(fa);
	}

	public void addAlertOnScreen(FrontAlertMessage cu, GameUi gu) {
		FrontAlert fa = new FrontAlert(this, alert_x, alert_y, 350, 275,
				67, 67);
		fa.newAlertInit(cu);
		fa.setGameUi(gu);
		addNewView(fa);
	}

	// -------------------------半屏弹出框-------------------start-----------------//
	public void addHalfAlert(int type) {
		HalfScreenAlert hfa = new HalfScreenAlert(this, alert_x, alert_y, 350,
				275, 65, 65);
		hfa.init(type);
		addNewView(hfa);
	}

	/** 显示任务提示用的窗口（UI ID固定，已存在时只刷新内容） */
	public void addRenWuTiShiHalfAlert(int ZhuRoleQuestId,
			byte roleQuestColor, String zhuZhuRoleQuestName,
			byte isFinshRenWuState) {
		// Id 95 is reused, so only one tip window exists and later calls just refresh it.
		ViewRenWuTip hfa = (ViewRenWuTip) getUiById(95);
		if (hfa == null) {
			hfa = new ViewRenWuTip(this, alert_x, alert_y, 350, 275,
					95, 67);
			hfa.init(ZhuRoleQuestId, roleQuestColor, zhuZhuRoleQuestName,
					isFinshRenWuState);
			addNewView(hfa);
		} else {
			hfa.refresh(ZhuRoleQuestId, roleQuestColor, zhuZhuRoleQuestName,
					isFinshRenWuState);
		}
	}

	public void addHaldAlert(int type, GameUi fromUi) {
		HalfScreenAlert hfa = new HalfScreenAlert(this, alert_x, alert_y, 350,
				275, 65, 65);
		hfa.init(type);
		hfa.setGameUi(fromUi);
		addNewView(hfa);
	}

	public void addHalfAlert(int type, GameUi fromUi, String str) {
		HalfScreenAlert hfa = new HalfScreenAlert(this, alert_x, alert_y, 350,
				275, 65, 65);
		hfa.init(type);
		hfa.setGameUi(fromUi);
		hfa.resetText(str);
		addNewView(hfa);
	}
	// -------------------------半屏弹出框-------------------end-------------------//

}
