/*
 * Shows a modal prompt with a text area and up to two buttons, and turns a button press into the
 * game action tied to the prompt. A caller hands a FrontAlertMessage to newAlertInit or
 * newAlertInitDivText, which picks the button labels from its type and menu_type and adds the text
 * box and buttons as child views. update lets a CommonFronAlertManager rewrite the text while the
 * prompt is open. doEvent sends clicks to an attached GameUi, to the CommonFronAlertManager, or to
 * onPressedOfAlertBox, which branches on the alert type to send a GameWorld message or change
 * GameScreen state. One of the init methods must run before any click, because doEvent reads
 * currentAlert.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class FrontAlert extends GameUi {
	/**
	 * Used only as menu_type values; they select buttons when type is ALERT_NO_COMMOND or 10000,
	 * and are ignored for any other type.
	 */
	public static final byte ALERT_TYPE_0 = 0;// 确定/取消
	public static final byte ALERT_TYPE_1 = 1;// 取消
	public static final byte ALERT_TYPE_2 = 2;// 确定
	public static final byte ALERT_TYPE_3 = 3;// 无按钮,用于局部文中描述
	public static final byte ALERT_TYPE_4 = 4;//可配实现
	/**
	 * View ids given to the children; clear() and doEvent depend on these matching the ids passed
	 * to setItemProperty.
	 */
	private final byte TEXTBOX = 0;
	private final byte LEFTBUTTON = 1;
	private final byte RIGHTBUTTON = 2;

	/**
	 * Used both as the alert type that selects the menu_type and CommonFronAlertManager path, and
	 * as the no-command id passed to the text box.
	 */
	public static final int ALERT_NO_COMMOND = -1;

	/**
	 * Passed to GameUi.alertConfirmed so an attached UI can tell which button closed the prompt.
	 */
	public static int ACTION_LEFT = 0;

	public static int ACTION_RIGHT = 1;

	/**
	 * Shared static index into gameWorld.userDeathMenuId, read when a type 363 prompt is
	 * confirmed; it must be set to a valid index before that.
	 */
	public static int Relive_selectIndex = 0;

	private GameScreen gameScreen;

	private GameWorld gameWorld;

	private UI_TextBox textBox;

	private GLClip backBitmap;

	/**
	 * The message behind the open prompt; the click and update handlers read it, so it must be set
	 * before either runs.
	 */
	private FrontAlertMessage currentAlert;

	//可配实现
	private CommonFronAlertManager commonAlert = null;
	/**
	 * When set, every click goes to this UI instead of the type-based handling in
	 * onPressedOfAlertBox.
	 */
	private GameUi gameUi = null;

	public FrontAlert(AbstractView screen, int x, int y, int w, int h, int id, int layer) {
		super(screen, x, y, w, h, id, layer, null);
		// The cast requires the owning view to be a GameScreen; any other view throws
		// ClassCastException here.
		gameScreen = (GameScreen) screen;
		gameWorld = gameScreen.gameWorld;
		backBitmap = GUtils.createImage("dg/alert_bg.n");
	}

	/**
	 * 按参数重新弹出提示框
	 *
	 * @param alertMes
	 *            提示框参数类
	 */
	public void newAlertInit(FrontAlertMessage alertMes) {
		// Stored before the null check, so a null message also clears the previous alert.
		currentAlert = alertMes;
		if (currentAlert == null) {
			Log.i("FrontAlert---", " 创建时,currentALert为空");
			return;
		}

		String left = null;
		String right = null;
		// Type 10000 forces menu_type 2 before the switch below, so such a prompt always gets a
		// single confirm button whatever menu_type it arrived with.
		if (10000 == currentAlert.type) {
			currentAlert.menu_type = 2;// 仅确认okbox
		}
		//可配实现
		if (currentAlert.type != ALERT_NO_COMMOND  && currentAlert.type != 10000) {
			if (currentAlert.type == 501) {
				if (currentAlert.id == 0) {
					left = "确定";
					right = "返回";
				} else
					right = "返回";
			} else {
				left = "确定";
				right = "返回";
			}
		} else {
			switch (currentAlert.menu_type) {
			case ALERT_TYPE_0:
				left = "确定";
				right = "返回";
				break;
			case ALERT_TYPE_1:
				right = "返回";
				break;
			case ALERT_TYPE_2:
				left = "确定";
				break;
			// Custom labels only decide which buttons appear; a non-null leftStr or rightStr
			// counts as present. The labels are not drawn, since every button below gets an empty
			// caption.
			case ALERT_TYPE_4:
				if (currentAlert.leftStr != null)
					left = currentAlert.leftStr;
				if (currentAlert.rightStr != null)
					right = currentAlert.rightStr;
				break;
			default:
				break;
			}
			// Reached for ALERT_NO_COMMOND and 10000 alike, so a type 10000 prompt also gets a
			// manager that update() polls.
			commonAlert = new CommonFronAlertManager(gameScreen, currentAlert);
		}

		// 提示框
		textBox = new UI_TextBox(this);
		// The text area is inset 40 from the left, 50 from the top and 40 from the right, and
		// leaves 160 for the button strip; for w=400, h=300 that is 320 by 140 before the dip
		// conversion.
		textBox.setItemProperty(Utils.getDip(40), Utils.getDip(50), Utils.getDip(w - 80), Utils.getDip((h - 60) - 100),
				(byte) 0, pointer_layer, true, true);
		// A multi-line alerts array wins over the single alert string. Without a color array, the
		// text is opaque white.
		textBox.setSelfProperty(null, ALERT_NO_COMMOND, (null == alertMes.alerts ? new String[]{currentAlert.alert} : alertMes.alerts),
				null == alertMes.color ? new int[]{0xffffffff} : alertMes.color);
		textBox.setBackImg((GLClip) null);
		textBox.echoEnd = true;
		addNewView(textBox);

		String default_pathleft_n = "dg/alert_btn_y_n.n";
		String default_pathleft_s = "dg/alert_btn_y_s.n";
		String default_pathright_n = "dg/alert_btn_n_n.n";
		String default_pathright_s = "dg/alert_btn_n_s.n";
		// Custom images apply only when alertBtnPath has exactly two rows. Each row must hold
		// exactly a normal and a selected path. Each row is checked on its own, so one side can be
		// customised while the other keeps its default.
		if(alertMes.alertBtnPath != null && alertMes.alertBtnPath.length == 2){
			if(alertMes.alertBtnPath[0] != null && alertMes.alertBtnPath[0].length == 2){
				default_pathleft_n = alertMes.alertBtnPath[0][0];
				default_pathleft_s = alertMes.alertBtnPath[0][1];
			}
			if(alertMes.alertBtnPath[1] != null && alertMes.alertBtnPath[1].length == 2){
				default_pathright_n = alertMes.alertBtnPath[1][0];
				default_pathright_s = alertMes.alertBtnPath[1][1];
			}
		}
		// 提示框按钮
		if ((left != null) && (right != null)) {
			UI_Button button = new UI_Button(this);
			button.setItemProperty(Utils.getDip(w - 146), h - 86, Utils.getDip(96), Utils.getDip(44), (byte) LEFTBUTTON,
					pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg(default_pathleft_n,default_pathleft_s);
			button.echoEnd = true;
			addNewView(button);

			button = new UI_Button(this);
			button.setItemProperty(Utils.getDip(50), h - 86, Utils.getDip(96), Utils.getDip(44), (byte) RIGHTBUTTON,
					pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg(default_pathright_n,default_pathright_s);
			button.echoEnd = true;
			addNewView(button);
		} else if ((left != null) && (right == null)) {
			// A single button is centred: (w-96)/2 with a 96-wide button gives 152 for w=400.
			UI_Button button = new UI_Button(this);
			button.setItemProperty(Utils.getDip((w - 96) / 2), h - 86, Utils.getDip(96), Utils.getDip(44),
					(byte) LEFTBUTTON, pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg(default_pathleft_n,default_pathleft_s);
			button.echoEnd = true;
			addNewView(button);
		} else if ((right != null) && (left == null)) {
			UI_Button button = new UI_Button(this);
			button.setItemProperty(Utils.getDip((w - 96) / 2), h - 86, Utils.getDip(96), Utils.getDip(44),
					(byte) LEFTBUTTON, pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg(default_pathright_n,default_pathright_s);
			button.echoEnd = true;
			addNewView(button);
		}
	}

	/**
	 * Differs from newAlertInit: there is no type 10000 override, no ALERT_TYPE_4 labels, no
	 * alerts array or color, and no custom button images. In the two-button case the positions are
	 * mirrored, with confirm at 50 and back at w-146.
	 */
	public void newAlertInitDivText(FrontAlertMessage alertMes) {
		currentAlert = alertMes;
		if (currentAlert == null) {
			Log.i("FrontAlert---", " 创建时,currentALert为空");
			return;
		}

		String left = null;
		String right = null;
		//可配实现
		if (currentAlert.type != ALERT_NO_COMMOND  && currentAlert.type != 10000) {
			if (currentAlert.type == 501) {
				if (currentAlert.id == 0) {
					left = "确定";
					right = "返回";
				} else
					right = "返回";
			} else {
				left = "确定";
				right = "返回";
			}
		} else {
			switch (currentAlert.menu_type) {
			case ALERT_TYPE_0:
				left = "确定";
				right = "返回";
				break;
			case ALERT_TYPE_1:
				right = "返回";
				break;
			case ALERT_TYPE_2:
				left = "确定";
				break;
			default:
				break;
			}
			commonAlert = new CommonFronAlertManager(gameScreen, currentAlert);
		}

		// 提示框
		textBox = new UI_TextBox(this);
		textBox.setItemProperty(Utils.getDip(40), Utils.getDip(50), Utils.getDip(w - 80), Utils.getDip((h - 60) - 100),
				(byte) 0, pointer_layer, true, true);
		// Passes the single alert string and a plain white color here, where newAlertInit passes
		// arrays.
		textBox.setSelfProperty(null, ALERT_NO_COMMOND, currentAlert.alert, 0xffffffff);
		textBox.setBackImg((GLClip) null);
		textBox.echoEnd = true;
		addNewView(textBox);

		// 提示框按钮
		if ((left != null) && (right != null)) {
			UI_Button button = new UI_Button(this);
			button.setItemProperty(Utils.getDip(50), h - 86, Utils.getDip(96), Utils.getDip(44), (byte) LEFTBUTTON,
					pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg("dg/alert_btn_y_n.n","dg/alert_btn_y_s.n");
			button.echoEnd = true;
			addNewView(button);

			button = new UI_Button(this);
			button.setItemProperty(Utils.getDip(w - 146), h - 86, Utils.getDip(96), Utils.getDip(44), (byte) RIGHTBUTTON,
					pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg("dg/alert_btn_n_n.n","dg/alert_btn_n_s.n");
			button.echoEnd = true;
			addNewView(button);
		} else if ((left != null) && (right == null)) {
			UI_Button button = new UI_Button(this);
			button.setItemProperty(Utils.getDip((w - 96) / 2), h - 86, Utils.getDip(96), Utils.getDip(44),
					(byte) LEFTBUTTON, pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg("dg/alert_btn_y_n.n","dg/alert_btn_y_s.n");
			button.echoEnd = true;
			addNewView(button);
		} else if ((right != null) && (left == null)) {
			UI_Button button = new UI_Button(this);
			button.setItemProperty(Utils.getDip((w - 96) / 2), h - 86, Utils.getDip(96), Utils.getDip(44),
					(byte) LEFTBUTTON, pointer_layer, false, true);
			button.setSelfProperty("", 0xff00ff00);
			button.setNewImg("dg/alert_btn_n_n.n","dg/alert_btn_n_s.n");
			button.echoEnd = true;
			addNewView(button);
		}
	}
	
	//可配实现
	public void setGameUi(GameUi ui){
		gameUi = ui;
	}

	@Override
	public void draw(GL10 gl) {
		// Saves the active clip and turns clipping off so the full background image is drawn, then
		// restores the saved clip after the children draw. Moving resumeRec before super.draw
		// would let children draw unclipped.
		Rect rect = GLClipArea.getClipBounds();
		GLClipArea.finish();
		// 背景
		if (backBitmap != null) {
			GUtils.drawBitmap(backBitmap, screen_x, screen_y, gl);
		}
		super.draw(gl);
		GLClipArea.resumeRec(rect);
	}

	@Override
	public void update() {
		//可配alert实现
		if(commonAlert != null){
			// The manager updates first, so a text change it reports shows in this frame's child
			// update.
			commonAlert.update();
			if(commonAlert.isChangeAlertText()){
				// Rebuilds the text from the single alert string in white, so an alerts array or
				// colors given at init are replaced on the first change.
				textBox.setSelfProperty(null, ALERT_NO_COMMOND,
						new String[]{currentAlert.alert}, new int[]{0xffffffff});
			}
		}
		//更新ui
		super.update();
	}

	//增加Ui配提示框(如切磋等)
	@Override
	public void doEvent(int type, int id, int action) {
		if(gameUi != null){
			// Only event type 13 with action 0 counts as a click; all other events are ignored.
			if (type == 13 && action == 0) {// 点击了按钮
				if (id == LEFTBUTTON) {
					// The confirm path notifies both alertConfirmed overloads before closing. The
					// back path below closes first and then notifies with ACTION_RIGHT.
					gameUi.alertConfirmed(currentAlert.subType);
					gameUi.alertConfirmed(currentAlert.subType, ACTION_LEFT);
					closeSelf();
					gameWorld.alertQuestFlag = 0;
				}
				if(id == RIGHTBUTTON){
					closeSelf();
					gameUi.alertConfirmed(currentAlert.subType, ACTION_RIGHT);
					gameWorld.alertQuestFlag = 0;
				}

			}
		}else{
			if (type == 13 && action == 0) {// 点击了按钮
				// For ALERT_NO_COMMOND the manager decides the action, and any id other than
				// LEFTBUTTON counts as the right button. The prompt closes even when no manager
				// exists.
				if(currentAlert.type == ALERT_NO_COMMOND){
					if(commonAlert != null){
						if (id == LEFTBUTTON) {
							commonAlert.doLeftButtonEvent();
						}
						else{
							commonAlert.doRightButtonEvent();
						}
					}
					closeSelf();
					gameWorld.alertQuestFlag = 0;
				}else{
					if (id == LEFTBUTTON) {
						// Clicks are turned into the key codes onPressedOfAlertBox expects, so
						// touch and key input share one dispatch.
						onPressedOfAlertBox(-6);
					}
					if (id == RIGHTBUTTON) {
						onPressedOfAlertBox(-7);
					}
				}
			}
		}
	}

	/**
	 * Removes the three children by id and drops the text box reference so the next init can
	 * rebuild them.
	 */
	private void clear() {
		delViewById(TEXTBOX);
		delViewById(LEFTBUTTON);
		delViewById(RIGHTBUTTON);
		textBox = null;
	}

	@Override
	public void release() {
		// Only drops the background image reference; the child views are left in place.
		backBitmap = null;
	}

	private void onPressedOfAlertBox(int keyCode) {
		if (currentAlert == null) {
			Log.i("FrontAlert---", " currentALert为空");
			return;
		}
		// Set by every branch that should end the prompt. It stays false when type 72 gets key 48
		// or when the key matches no branch, so the prompt stays open.
		boolean isActionEnd = false;
		// Type 72 is tested before the key code. If gameWorld.showIntro is set, the key only
		// reaches pressedFBagCanShowIntro, and the roll answer is not sent.
		if (currentAlert.type == 72) {// 如果打开roll 窗口了
			if (gameWorld.showIntro) {// 如果在roll状态
				gameScreen.pressedFBagCanShowIntro();
				isActionEnd = true;
			} else if (keyCode == -6) {// 左软键
				isActionEnd = true;
				gameWorld.alertQuestFlag = 0;
				gameWorld.sendRoleRollMessage(currentAlert.id, false);
			} else if (keyCode == -7) {// 右软键
				isActionEnd = true;
				gameWorld.alertQuestFlag = 0;
				gameWorld.sendRoleRollMessage(currentAlert.id, true);
			} else if (keyCode == 48) {// 查看已roll物品详细情况
				gameWorld.sendGoodsDetail1Message(gameWorld.rollTempGoods);
			}
		} else if (keyCode == -6 || (keyCode == -5)) {// 左软键
			isActionEnd = true;
			gameWorld.alertQuestFlag = 0;
			if (currentAlert.type == 195) {// 查看套装信息提示框
				gameScreen.setState((byte) 10, false);
			} else if (currentAlert.type == 158) {// 修理装备
				gameWorld.sendNpcFunctionOutfitRepairQuestMessage(
						(byte) 1, gameWorld.choiceState,
						gameWorld.choiceOutfitFlag, gameWorld.choiceOutfitPos);
			} else if (currentAlert.type == 429) {// 刷新训练任务
				gameWorld.SendNPC_REFRESH_TEACHER_DAILY_QUEST_Message(gameWorld.choicedFunctionNPCId,
						(byte) 1);
			} else if (currentAlert.type == 430) {
				gameWorld.SendNPC_FRIENDS_SUMMON_Message((byte) 1, currentAlert.npcId);
			} else if (currentAlert.type == 58) {// 组队邀请好友
				gameWorld.sendAcceptAddPlayerInTeamMessage(true, currentAlert.id);
			} else if (currentAlert.type == 318) {// 队伍分享
				gameWorld.sendAcceptShareQuestMessage(currentAlert.id);
			} else if (currentAlert.type == 278) {
				gameScreen.setState((byte) 22, true);
			} else if (currentAlert.type == 13) {// 公共副本
				gameWorld.sendEnterInstanceMessage(currentAlert.id, currentAlert.subType,
						currentAlert.npcId, currentAlert.me);
			} else if (currentAlert.type == 333) {// 跳槽
				gameWorld.sendRingQuestSkip((byte) 1, gameWorld.choicedFunctionNPCId);
			} else if (currentAlert.type == 462) {// 解绑
				gameWorld.sendWEIBOUnBindingMessage();
			} else if (currentAlert.type == 413) {// 公共副本
				gameWorld.sendEnterInstanceMessage(gameWorld.enterReadyId,
						gameWorld.enterReadyType, gameWorld.enterReadyNpcId,
						gameWorld.enterReadyJoinType);
			} else if (currentAlert.type == 201) {// 交易
				gameWorld.sendQuestTradeResultMessage((byte) 1, currentAlert.id);
				gameScreen.initPlayerTrade();
			} else if (currentAlert.type == 114) {// 切磋
				gameWorld.sendFightInterchangeMessage(false, currentAlert.id, true);
			} else if (currentAlert.type == 409
					|| currentAlert.type == 213
					|| currentAlert.type == 460
					|| currentAlert.type == 48) {// 放弃经验
			} else if (currentAlert.type == 86) {// 放弃工资
				gameWorld.sendNpcFunctionCOMMITGongZiMessage();
			} else if (currentAlert.type == 181) {
				gameWorld.sendQuickAddPackMaxNumMessage((byte) -1);
			} else if (currentAlert.type == 4) {
			} else if (currentAlert.type == 72) {
				gameWorld.sendRoleRollMessage(currentAlert.id, true);// roll
			} else if (currentAlert.type == 193) {// 进入
																				// 导师推荐
				gameScreen.setState((byte) 10, false);
			} else if (currentAlert.type == 194) {// 点击了按钮"收徒"
				gameWorld.sendTeacherAcceptMessage((byte) currentAlert.npcId, (byte) 1,
						currentAlert.id);
			} else if (currentAlert.type == 198) {// 吸收经验值超出限制
				gameScreen.setState((byte) 10, false);
			} else if (currentAlert.type == 197) {// 放弃师徒任务
				if (gameWorld.stateOfAlert == 0) {
					gameWorld.sendTeacherFinishMessage((byte) 1);
				} else if (gameScreen.dialogId == 13) {
					gameWorld.sendFriendsListMessage((byte) 1, (byte) 0, (byte) 50);
				} else {
					gameScreen.setState((byte) 10, false);
				}
			} else if (currentAlert.type == 200) {// 解除师徒
				if (gameWorld.stateOfAlert == 0) {
					gameWorld.sendTeacherUnchainMessage(gameWorld.targetId);
					gameScreen.setState((byte) 10, false);
					Society_Relation_Menu view_Society_Relation_Menu = (Society_Relation_Menu) gameScreen
							.getUiById(-30);
					if (view_Society_Relation_Menu != null) {
						view_Society_Relation_Menu.closeSelf();
					}
				} else if (gameWorld.stateOfAlert == 1) {
					gameScreen.setState((byte) 10, false);
				}
			} else if (currentAlert.type == 159) {
				if (currentAlert.id == 1) {

				} else if (currentAlert.id == 0) {
					gameWorld.isRushIntoCharge = false;
					gameWorld.sendGetGoodsPayMenuMessage();
				}
			} else if (currentAlert.type == 150) {

			} else if (currentAlert.type == 98) {// 加入帮派
				// Gang membership is only set locally when the accept message send returns true.
				// The stored invite is cleared either way, so a failed send cannot be retried from
				// this prompt.
				if (gameWorld.gang.send_GANG_ACCEPT_Message((byte) 1)) {
					gameWorld.gang.set(gameWorld.gang.inviteGangId, 1, 0, gameWorld.gang.inviteGangName,
							gameWorld.gang.inviteRoleNickName,0);

				}
				gameWorld.gang.inviteGangId = -1;
				gameWorld.gang.inviteGangName = "";
				gameWorld.gang.inviteRoleNickName = "";
			} else if (currentAlert.type == 102) {// 踢人
				gameWorld.gang.do_GANG_KICKOUT(gameWorld.gang.selGangMember);
			} else if (currentAlert.type == 105) {// 开出帮派
				gameWorld.gang.send_GANG_UNCHAIN_Message();
			} else if (currentAlert.type == 103) {// 解散帮派
				gameWorld.gang.send_GANG_DISMISS_Message((byte) 1);
			} else if (currentAlert.type == 226) {
				gameWorld.gang.send_GANG_LEVEL_UP_Message((byte) 1);
			} else if (currentAlert.type == 227) {
				gameWorld.gang.send_GANG_SKILL_LEVEL_UP_Message(gameWorld.gang.geniusTreeIndex,
						(byte) 1);
			} else if (currentAlert.type == 228) {
				gameWorld.gang.send_GANG_SKILL_STUDY_Message(gameWorld.gang.geniusTreeIndex,
						(byte) 1);
			} else if (currentAlert.type == 276) {
				gameWorld.gang.do_GANG_CHANGE_LEADER(gameWorld.gang.selGangMember);
			} else if (currentAlert.type == 242) {// 称号申请
				gameWorld.send_HONOUR_APPLY_TITLE_Message();
			} else if (currentAlert.type == 230) {// 竞价
				if (currentAlert.id == 1) {// 确认竞价
					// The selected auction goods index picks the auction id; auctionGoodsId must
					// be a valid index into auctionIdOfAuctionRoleGoods.
					gameWorld.sendAuctionBidMessage(gameWorld.auctionIdOfAuctionRoleGoods[gameWorld.auctionGoodsId]);
				}
			} else if (currentAlert.type == 233) {// 购买物品
				if (currentAlert.id == 1) {// 确认购买
					gameWorld.sendAuctionBuyMessage(gameWorld.auctionIdOfAuctionRoleGoods[gameWorld.auctionGoodsId]);
				}
			} else if (currentAlert.type == 232) {// 出售成功
				if (currentAlert.id == 1) {
					View_NPC_Function_AuctionSale view_NPC_Function_AuctionSale = gameScreen
							.getAuctionSale();
					RoleGoods theSaleGoods = view_NPC_Function_AuctionSale.getGoodToSale();
					// The quantity defaults to the goods count cast to byte. Text in slot 7
					// overrides it, and Byte.parseByte throws NumberFormatException for text that
					// is not a number in -128..127.
					byte num = (byte) theSaleGoods.num;
					if (gameWorld.str_AuctionPriceInf[7].length() != 0) {
						num = Byte.parseByte(gameWorld.str_AuctionPriceInf[7]);
					}
					int min_price = (int) view_NPC_Function_AuctionSale.getJingJia();
					int max_price = (int) view_NPC_Function_AuctionSale.getYikoujia();
					// The duration defaults to the third choice. Slot 6 text is matched against
					// each AUCTION_CHOICE_TIME label; for example, matching label 1 sends
					// SEND_CHOICE_TIME[1], and unmatched text keeps the default.
					int time = View_NPC_Function_AuctionSale.SEND_CHOICE_TIME[2];
					if (gameWorld.str_AuctionPriceInf[6].length() != 0) {
						if (gameWorld.str_AuctionPriceInf[6]
								.equals(View_NPC_Function_AuctionSale.AUCTION_CHOICE_TIME[0])) {
							time = View_NPC_Function_AuctionSale.SEND_CHOICE_TIME[0];
						} else if (gameWorld.str_AuctionPriceInf[6]
								.equals(View_NPC_Function_AuctionSale.AUCTION_CHOICE_TIME[1])) {
							time = View_NPC_Function_AuctionSale.SEND_CHOICE_TIME[1];
						} else if (gameWorld.str_AuctionPriceInf[6]
								.equals(View_NPC_Function_AuctionSale.AUCTION_CHOICE_TIME[2])) {
							time = View_NPC_Function_AuctionSale.SEND_CHOICE_TIME[2];
						}
					}
					gameWorld.sendAuctionSaleMessage(theSaleGoods.type,
							view_NPC_Function_AuctionSale.goodIndex, num, min_price, max_price, time);
				}
			} else if (currentAlert.type == 336) {// 确定取消
			} else if (currentAlert.type == 345) {// 加入仇人
				gameWorld.alertQuestFlag = 0;
			} else if (currentAlert.type == 363) {// 返回防御点
				// Uses the shared static Relive_selectIndex, so this sends whichever entry was
				// last selected.
				gameWorld.sendheroReliveQuestMessage(gameWorld.userDeathMenuId[Relive_selectIndex],
						(byte) 1);
			} else if (currentAlert.type == 364
					|| currentAlert.type == 366) {// 复活
			} else if (currentAlert.type == 183) {
				// 结义
				gameWorld.sendAllowJieyi(true);
			} else if (currentAlert.type == 185) {
				// 结义
				gameWorld.sendNpcFunction_JIECHUGUANXI((byte) 1);
			} else if (currentAlert.type == 666) {
				gameWorld.sendJINLANCAOZUO((byte) 1, gameWorld.friendID);
			} else if (currentAlert.type == 667) {
				gameWorld.sendJINLANCAOZUO((byte) 3, gameWorld.friendID);
			} else if (currentAlert.type == 374) {
				gameWorld.sendMangeEnemyMessage((byte) 2, 0, gameWorld.addEnemyName, false);
			} else if (currentAlert.type == 668) {
				gameWorld.jieyiName = gameWorld.jieyiNameTemp;
				gameWorld.sendNpcFunction_LINGQUCHENGHAO();
				gameScreen.setState((byte) 10, true);
			}

			//魂力升阶
			else if(currentAlert.type == 488){
				gameWorld.sendBATTLE_SOUL_GRADE_UP((byte) 1,gameScreen.getHunLuFoucs());
			}
			//魂魄洗练
			else if(currentAlert.type == 490)
			{
				// getNingHunFoucs is passed as focus plus one, cast to byte, here and in both type
				// 491 branches.
				gameWorld.sendBATTLE_SOUL_REFRESH_ATTRIBUTE((byte) 1,gameScreen.getHunLuFoucs(),
						(byte)(gameScreen.getNingHunFoucs()+1));
			}
			//强化魂力
			else if(currentAlert.type == 493){
				gameWorld.sendBATTLE_SOUL_STRONG_UPLEVEL((byte) 1,gameScreen.getHunLuFoucs());
			}
			//图腾祝福
			else if(currentAlert.type == 479){
				gameWorld.sendUPLEVEL_ROLEHORSE_TOTEM((byte) 1, (byte)0,gameScreen.currBattleHorseNinglianId);
			}
			//魂印保存
			else if(currentAlert.type == 491)
			{
				// Confirming a type 491 prompt sends a save flag of 1; the back button sends the
				// same message with 0.
				gameWorld.sendBATTLE_SOUL_REFRESH_IS_SAVE(gameScreen.getHunLuFoucs(),
						(byte)(gameScreen.getNingHunFoucs()+1),(byte) 1);
			}
			else if (currentAlert.type == 407) {// 宝石合成
				gameWorld.sendBaoShiHeCheng(gameScreen.goodsId,gameScreen.hasAddNum,(byte) 1);
			}
		} else if (keyCode == -7) {// 右软键
			isActionEnd = true;
			gameWorld.alertQuestFlag = 0;
			if (currentAlert.type == 429) {
				gameScreen.setState((byte) 10, false);
			} else if (currentAlert.type == 491) {
				gameWorld.sendBATTLE_SOUL_REFRESH_IS_SAVE(gameScreen.getHunLuFoucs(),
						(byte)(gameScreen.getNingHunFoucs()+1),(byte) 0);
			} else if (currentAlert.type == 430) {
				gameWorld.SendNPC_FRIENDS_SUMMON_Message((byte) 2, currentAlert.npcId);
			} else if (currentAlert.type == 197) {
				gameScreen.setState((byte) 10, false);
			} else if (currentAlert.type == 58) {// 组队邀请好友
				gameWorld.sendAcceptAddPlayerInTeamMessage(false, currentAlert.id);
			} else if (currentAlert.type == 201) {// 交易
				gameWorld.sendQuestTradeResultMessage((byte) 0, currentAlert.id);
			} else if (currentAlert.type == 4) {
				// Each id is checked on its own; ids 0 and 5 both send the auto skill point
				// message, and other ids just close.
				if (currentAlert.id == 0) {
					gameWorld.sendAutoAddSkillPointMessage();
				}
				if (currentAlert.id == 1) {
					gameWorld.sendAutoAddQuickUseMessage();
				}
				if (currentAlert.id == 3) {
					gameWorld.addFirstTimeInGame((byte) 8);
				}
				if (currentAlert.id == 5) {
					gameWorld.sendAutoAddSkillPointMessage();
				}
			} else if (currentAlert.type == 13) {// 公共副本
				// The same instance message as confirm, but with a join type of 2 in place of
				// currentAlert.me.
				gameWorld.sendEnterInstanceMessage(currentAlert.id, currentAlert.subType,
						currentAlert.npcId, (byte) 2);
			} else if (currentAlert.type == 114) {// 切磋
				gameWorld.sendFightInterchangeMessage(false, currentAlert.id, false);
			} else if (currentAlert.type == 213) {
			} else if (currentAlert.type == 72) {
				gameWorld.sendRoleRollMessage(currentAlert.id, false);
			} else if (currentAlert.type == 194) {
				gameWorld.sendTeacherAcceptMessage((byte) currentAlert.npcId, (byte) 0,
						currentAlert.id);
			} else if (currentAlert.type == 200 || currentAlert.type == 159 || currentAlert.type == 150) {
			} else if (currentAlert.type == 98) {// 拒绝加入帮派
				gameWorld.gang.send_GANG_ACCEPT_Message((byte) 0);
				gameWorld.gang.inviteGangId = -1;
				gameWorld.gang.inviteGangName = "";
				gameWorld.gang.inviteRoleNickName = "";
			} else if (currentAlert.type == 103 || currentAlert.type == 230 || currentAlert.type == 233) {
			} else if (currentAlert.type == 183) {
				// 结义
				gameWorld.sendAllowJieyi(false);
			} else if (currentAlert.type == 185 || currentAlert.type == 666) {
			} else if (currentAlert.type == 667) {
				gameWorld.sendJINLANCAOZUO((byte) 4, gameWorld.friendID);
			}
		}
		// closeSelf runs only here, and alertQuestFlag is reset again, so any prompt that set
		// isActionEnd ends with the flag at 0.
		if (isActionEnd) {
			closeSelf();
			gameWorld.alertQuestFlag = 0;
		}
	}
}
