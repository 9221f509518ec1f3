/*
 * Maps the two buttons of a front alert to game actions, chosen by the alert's view code;
 * VIEW_ONLY_TIP (-1) makes both buttons do nothing. The constructor copies view and view_id from
 * the FrontAlertMessage, and viewID later names the screen UI that closeCurrentView closes or that
 * the NPC store case looks up. Most left-button cases send one message through gameWorld, built
 * from selection state already stored on gameWorld or gameScreen, so that state must be set before
 * the alert is answered. update drives the two five-second countdowns for reloading the role and
 * quitting, rewriting the alert text on each call.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.zhushen.Utils;

public class CommonFronAlertManager {
	// 打開玩法競拍下的buff的功能確定之后
	public static final byte VIEW_QUETION_ACTIVITY = 0;
	// 打開領取供子的功能確定之后
	public static final byte VIEW_LINGQUGONGZI = 1;
	// 打開物品出售,record是物品圖標位置
	public static final byte VIEW_NPC_STORE = 2;
	// 打開法寶的功能確定,record法寶在玩家身上的位置
	public static final byte VIEW_FABAOQIANGHUA = 3;

	public static final byte VIEW_FABAORONGLIAN = 4;

	public static final byte VIEW_FABAOCHONGSHENG = 5;

	public static final byte VIEW_FABAOSKILLDEL = 6;

	public static final byte VIEW_FABAOSKILLSTUDY = 7;

	public static final byte VIEW_RELOAD_ROLE = 8;

	public static final byte VIEW_QUIT_GAME = 9;

	public static final byte VIEW_AUCTION_CHEXIAO = 10;
	public static final byte VIEW_BAGUA_YIZHENGQIANKUN = 11;
	public static final byte VIEW_BAGUA_CAOZUO = 12;
	// 友元界面
	public static final byte VIEW_TRADE = 13;

	public static final byte VIEW_SHENWEI_XILAIN = 14;
	public static final byte VIEW_VIP_SALE = 15;
	public static final byte VIEW_BAOSHICAIJIE = 16;
	public static final byte VIEW_SHENGEFENGJIE = 17;

	// 离婚
	public final static byte MARRIAGE_DIVORCE = 18;
	// 解除婚约
	public final static byte MARRIAGE_ABOLISH = 19;
	// 定婚男方查询
	public final static byte MARRIAGE_DINGHUN_BOY_QUERY = 20;
	public static final byte MARRIAGE_QIUHUN_BOY_QUERY = 21;
	public static final byte MARRIAGE_DINGHUN_GIRL_QUERY = 22;
	public static final byte MARRIAGE_JIEHUN_GIRL_QUERY = 23;
	// 变身
	public final static byte CHANGE_OUTFIT_ALERT = 24;
	// 扔掉法宝
	public final static byte VIEW_FABAO_DIUQI = 25;
	// 神位融合
	public final static byte VIEW_SHENWEI_RONGHE = 26;
	// 打孔
	public final static byte PUTONG_DAKONG_ALERT = 27;
	// 完美打孔
	public final static byte WANMEI_DAKONG_ALERT = 28;
	// 玩法鉴石合成
	public final static byte BAOSHIHECHENG_QIUCK_ALERT = 29;
	// 丢弃物色(新)--增加了response
	public final static byte DIUQIGOODS_ALERT = 30;
	// 身上装备升级alert
	public final static byte BODY_EQUIP_UPGRADE = 31;
	// 首充未领取物品
	public static final byte NO_FIRST_BLOOD_REWARD = 32;
	// NPC按品质贩卖打造过的装备,view_state是品质类型
	public static final byte VIEW_NPC_SALE_BYQUALITY = 33;

	private GameWorld gameWorld;
	private GameScreen gameScreen;
	/**
	 * Default view code; when the message carries it, isOnlyTip is true and both button handlers
	 * do nothing.
	 */
	public static final byte VIEW_ONLY_TIP = -1;
	private FrontAlertMessage alert;
	private byte view = VIEW_ONLY_TIP;
	/**
	 * Id of the screen UI tied to the alert, used to close it or, for VIEW_NPC_STORE, to find the
	 * store view.
	 */
	private int viewID = -1;
	// 长时间未响应弹窗用到
	public boolean changeAlertText = false;

	public CommonFronAlertManager(GameScreen gameScreen, FrontAlertMessage alert) {
		this.alert = alert;
		this.gameScreen = gameScreen;
		this.gameWorld = gameScreen.gameWorld;
		view = alert.view;
		viewID = alert.view_id;
	}

	public boolean isOnlyTip() {
		return view == VIEW_ONLY_TIP;
	}

	/**
	 * Runs the confirm action for the current view; view codes with no case here, such as
	 * VIEW_RELOAD_ROLE, do nothing on the left button.
	 */
	public void doLeftButtonEvent() {
		if (isOnlyTip()) {
			// 只是提示
		} else {
			switch (view) {
			case VIEW_QUIT_GAME:
				/**
				 * 弹出退出游戏提示框确认，发送退出游戏信息
				 */
				gameWorld.sendQuitGameMessage(false);
				break;
			case VIEW_NPC_STORE:
				/**
				 * alert state 是0，或1
				 */
				if (gameScreen.haveImportentGoods) {
					gameScreen.haveImportentGoods = false;
					gameScreen.showAlert("所选物品打造（强化，镶嵌）过，确定要售出吗？",
							(byte) 0, viewID, (byte) 2,
							(byte) -1);
					return;
				}
				// viewID must name a View_NPCGoodsStore, or the cast fails.
				View_NPCGoodsStore npcStore = ((View_NPCGoodsStore) gameScreen
						.getUiById(viewID));
				npcStore.confirmSale();
				break;
			case VIEW_NPC_SALE_BYQUALITY:
				gameWorld.sendSALE_OUTFIT_BYQUALITY(alert.view_state, (byte) 1);
				break;
			case VIEW_LINGQUGONGZI:
				/**
				 * NPC领取供子时确定
				 */
				gameWorld.sendNpcFunctionCOMMITGongZiMessage();
				break;
			case VIEW_QUETION_ACTIVITY:
				// view_state 0 sends an answer request to the chosen NPC, 1 closes the opening
				// view, and any other value does nothing.
				switch (alert.view_state) {
				case 0:// APPROACH答案请求
				{
					int npcID = gameWorld.choicedFunctionNPCId;
					gameWorld.AnswerResult = null;
					gameWorld.SendNPC_Activity_Answer_Message((byte) 1, npcID,
							0);
				}
					break;
				case 1:// RESULT结果
					closeCurrentView();
					break;
				}
				break;
			case VIEW_FABAOQIANGHUA:
				/**
				 * ALERT中的LEFT BUTTON：向服务器发送强化确定
				 */
				gameWorld.sendFaBaoQiangHuaConfirm();
				break;
			case VIEW_FABAORONGLIAN:
				/**
				 * 发送ALERT中的LEFT BUTTON等效按键的消息给gameWorld
				 */
				gameWorld.sendFaBaoRongLianConfirm(gameWorld.zhuFaBao_pos,
						gameWorld.fuFaBao_pos, gameWorld.jingsui_pos,
						gameWorld.hubaodan_pos);
				break;

			case VIEW_FABAOCHONGSHENG:
				/**
				 * 发送ALERT中的LEFT BUTTON等效按键的消息给gameWorld
				 */
				gameWorld.sendFaBaoChongSheng(gameScreen.fabaoChongSheng[0],
						gameScreen.fabaoChongSheng[1], (byte) 1);
				break;
			case VIEW_FABAOSKILLDEL:
				gameWorld.sendDelFaBaoSkill((byte) 1, gameScreen
						.getFabaoOnbodyIndex(),
						gameScreen.gameWorld.selectSkillId);
				break;
			case VIEW_FABAOSKILLSTUDY:
				gameWorld.sendFaBaoStudySkillMessage((byte) 2, gameScreen
						.getFabaoOnbodyIndex(),
						(byte) gameScreen.FaBaoSkill2[gameScreen.choiceSkillPos],
						gameScreen.choiceSkillPos);
				break;
			case VIEW_AUCTION_CHEXIAO:
				// The auction id is picked with the static selecIndex of
				// View_NPC_Function_AuctionList, so that list's selection must still be current.
				gameWorld
						.sendAuctionUnSaleMessage(gameWorld.auctionIdOfAuctionRoleGoods[View_NPC_Function_AuctionList.selecIndex]);
				break;
			// *****************排列八卦********************
			case VIEW_BAGUA_YIZHENGQIANKUN:
				gameWorld.sendYiZhengQianKunMessage(gameWorld.gradeUpType,
						(byte) 1);
				break;
			case VIEW_BAGUA_CAOZUO:
				gameWorld.sendGuaWeiXiangQianMessage(gameWorld.screen.baGuaIndex,
						gameWorld.operateType,
						gameWorld.screen.gaShiListIndex, (byte) 1);
				break;
			case VIEW_TRADE:
				// The trade view answers on only one side per state: the left button sends when
				// view_state is -2, the right button when it is -1, both with
				// sendTradeMessage(false).
				if (alert.view_state == -2)
					gameWorld.sendTradeMessage(false);
				break;
			case VIEW_SHENWEI_XILAIN:
				gameWorld.sendShenWeiXiLianMessage(
						gameWorld.screen.shenWeiId[gameWorld.screen.ShenWeiIndex],
						(byte) 1, gameWorld.alertState);
				break;
			case VIEW_VIP_SALE:
				// Only vip_alert_type 1 sends an activation; other types send nothing.
				if (gameScreen.vip_alert_type == 1)
					gameScreen.gameWorld.sendVIPActivation(
							gameScreen.vip_alert_type, gameScreen.curVip);
				break;
			case VIEW_BAOSHICAIJIE:
				gameWorld.sendBaoshiChaiJie(
						gameScreen.dakongDaKongEquipType,
						gameScreen.dakongGoodGridId, gameScreen.dakongPos,
						(byte) 1);
				break;
			case VIEW_SHENGEFENGJIE:
				gameWorld.sendFengJieShenGeMessage(
						gameWorld.screen.shenGeIndex, (byte) 1);
				break;
			case MARRIAGE_DIVORCE:
				gameWorld.sendMarryDivorceMessage(true);
				break;
			case MARRIAGE_QIUHUN_BOY_QUERY:
				gameWorld.sendMarryInviteMessage(true);
				break;
			case MARRIAGE_DINGHUN_BOY_QUERY:
				gameWorld.sendMarryInviteMessage(false);
				break;
			case MARRIAGE_DINGHUN_GIRL_QUERY:
				gameWorld.sendMarryAcceptMessage(false, (byte) 1);
				break;
			case MARRIAGE_JIEHUN_GIRL_QUERY:
				gameWorld.sendMarryAcceptMessage(true, (byte) 1);
				break;
			case MARRIAGE_ABOLISH:
				gameWorld.sendMarryDivorceMessage(false);
				break;
			case CHANGE_OUTFIT_ALERT:// 变成装备提示没有response
				gameWorld.sendChangeOutFit(gameWorld.changeGoodsPos,
						gameScreen.changeOutfitAlertFlag);
				gameScreen.changeOutfitAlertFlag = -1;
				break;
			case VIEW_FABAO_DIUQI:
				gameWorld.sendDeletFaBaoMessage(gameWorld.screen.selectFabaoIndex);
				break;
			case PUTONG_DAKONG_ALERT:// 普通打孔
				gameWorld.sendNpcFunctionDaKongMessage(
						gameWorld.screen.dakongDaKongEquipType,
						gameWorld.screen.dakongGoodGridId, (byte) 0,
						gameWorld.screen.dakongPos,
						gameWorld.screen.dakongColor);
				break;
			case WANMEI_DAKONG_ALERT:// 完美打孔
				gameWorld.sendNpcFunctionDaKongMessage(
						gameWorld.screen.dakongDaKongEquipType,
						gameWorld.screen.dakongGoodGridId, (byte) 1,
						gameWorld.screen.dakongPos, (byte) -1);
				break;
			case VIEW_SHENWEI_RONGHE:
				gameWorld.sendShenWeiRongHeMessage(
						gameScreen.shenWeiId[gameScreen.ShenWeiIndex],
						gameWorld.selectShenGeIndex, (byte) 1,
						gameWorld.alertState);
				break;
			case BAOSHIHECHENG_QIUCK_ALERT:// 玩法鉴石快速合成
				// DialogType 0 sends the whole stack count of the selected misc bag slot; any
				// other type sends a count of 1.
				if (gameWorld.DialogType == 0) {
					gameWorld.sendBaoShiCaoZuoMessage(
							(byte) 1,
							gameWorld.pack.miscBagBlock[gameWorld.baoshiIndex].id,
							gameWorld.selectIndex,
							(byte) gameWorld.baoshiIndex,
							(byte) gameWorld.pack.miscBagBlock[gameWorld.baoshiIndex].num,
							gameWorld.DialogType);
				} else {
					gameWorld.sendBaoShiCaoZuoMessage(
							(byte) 1,
							gameWorld.pack.miscBagBlock[gameWorld.baoshiIndex].id,
							gameWorld.selectIndex,
							(byte) gameWorld.baoshiIndex, (byte) 1,
							gameWorld.DialogType);
				}
				break;
			case DIUQIGOODS_ALERT:
				gameWorld
						.sendDeletGoodsFromPack(
								gameWorld.selectType,
								new byte[] { (byte) gameWorld.selectPos },
								(byte) 0);
				break;
			// 身上装备升级
			case BODY_EQUIP_UPGRADE:
				gameWorld
						.sendNpcFunctionDaZaoMessageInPack(
								gameWorld.tuzhiId,
								(byte) 0,
								gameScreen.shengjiBuWeiId,
								(byte) 1);
				break;
			case NO_FIRST_BLOOD_REWARD:
				// Closes UI 115 and sets isRushIntoCharge before requesting the pay menu; the
				// right button closes the same UI without any request.
				gameScreen.closeScreenUI(115);
				gameWorld.isRushIntoCharge = true;
				gameWorld.sendGetGoodsPayMenuMessage();
				break;
			}
		}
	}

	// 长时间未响应弹窗
	public void update() {
		// Both countdown views recompute the time left from gameScreen.startQuitTime on every
		// call, and other views do nothing here.
		int leftTime;
		switch (view) {
		case VIEW_RELOAD_ROLE:
			// The cast applies before the division, so the elapsed difference is divided by 1000
			// rounding down: a difference of 2300 gives 2, leftTime 3 and text starting with 3;
			// from 5000 on, leftTime is 0 or less.
			leftTime = 5- (int) (Utils.getTime() - gameScreen.startQuitTime)
					/ 1000;
			if (leftTime <= 0) {
				// changeAlertText is cleared before the view closes; alertQuestFlag is reset after
				// reloadRole and the close.
				changeAlertText = false;
				gameScreen.reloadRole();
				closeCurrentView();
				gameWorld.alertQuestFlag = 0;
			} else {
				// Rewrites the message text in place and flags the change through changeAlertText,
				// which isChangeAlertText returns.
				alert.alert = leftTime + "秒后将重选角色";
				changeAlertText = true;
			}
			break;
		case VIEW_QUIT_GAME:
			leftTime = 5- (int) (Utils.getTime() - gameScreen.startQuitTime) / 1000;
			if (leftTime <= 0) {
				changeAlertText = false;
				// 弹出退出游戏提示框确认，发送退出游戏信息
				gameWorld.sendQuitGameMessage(true);
				gameWorld.alertQuestFlag = 0;
				closeCurrentView();
			} else {
				alert.alert = leftTime + "秒后将退出游戏,是否立即退出？";
				changeAlertText = true;
			}
			break;
		default:
			break;
		}
	}

	public boolean isChangeAlertText() {
		return changeAlertText;
	}

	/**
	 * Only the trade, two marriage-answer and first-charge views react to the right button; the
	 * marriage answers send the same message as the left button, with 0 instead of 1.
	 */
	public void doRightButtonEvent() {
		if (isOnlyTip()) {
			// 只是提示
		} else {
			switch (view) {
			case VIEW_TRADE:
				if (alert.view_state == -1)
					gameWorld.sendTradeMessage(false);
				break;
			case MARRIAGE_DINGHUN_GIRL_QUERY:
				// 拒绝
				gameWorld.sendMarryAcceptMessage(false, (byte) 0);
				break;
			case MARRIAGE_JIEHUN_GIRL_QUERY:
				// 拒绝
				gameWorld.sendMarryAcceptMessage(true, (byte) 0);
				break;
			case NO_FIRST_BLOOD_REWARD:
				gameScreen.closeScreenUI(115);
				break;
			}
		}
	}

	/**
	 * 根据启动它的ID关闭对应窗口
	 */
	private void closeCurrentView() {
		gameScreen.closeScreenUI(viewID);
	}
}
