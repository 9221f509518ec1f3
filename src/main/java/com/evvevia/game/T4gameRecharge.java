/*
 * Controls the recharge screen, where screenId picks which sub-view gets events and clearing: 0
 * the balance and exchange form, 1 a RechargeFormContr form, 2 the ChargeListView. setContentUi
 * must run before any layout method, because views are added to and removed from content_ui by
 * numeric id. Each request fills attct.sendBuffer and is sent under 289, 290 or 299;
 * processMessage routes replies with the same ids to handlers that read attct.readBuffer.
 * setLoadingState shows the loading indicator and sets GDataManager.saving while a request is
 * outstanding and clears both when a reply arrives.
 */
package com.evvevia.game;

import com.evvevia.functionUI.AbstractGameUIWithPopMenu;
import com.evvevia.functionUI.IGameUIWithPopMenu;
import com.evvevia.functionUI.Menu_GoodsPayList;
import com.evvevia.functionUI.RechargeFormContr;
import com.evvevia.gl.GLClip;
import com.evvevia.sdk.framework.charge.ChargeListView;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.SendSms;

import javax.microedition.khronos.opengles.GL10;

public class T4gameRecharge implements IRecharge, IGameUIWithPopMenu {
	public static int sdkID = 0;
	// NOLOADING：没在loading，ONLOADING：正在loading，LOADINGBACK：还未销毁但是已经没有内容可显示
	private GLClip bgGirl;
	private static byte NOLOADING = 0, ONLOADING = 1, LOADINGBACK = 2;
	public static final byte CHARGE_VIEW = 2;
	private static final byte ID_LIST_HUN = 10;
	private static final byte query = 0;
	private static final byte recharge = 1;
	private int pointer_layer;
	public AbstractGameUIWithPopMenu content_ui;
	private GameUi ui;
	private Recharge attct;
	private byte viewStateOfDialog = 0;
	private String view_infor = "";
	private byte screenId = -1;
	private GoodsPayMenu gmp;
	/**
	 * Changed only through setLoadingState, which also toggles the indicator.
	 */
	private byte loading = NOLOADING;
	/**
	 * PKId comes from the last Card list reply and is sent back with each card recharge; MaxInput
	 * comes from query replies and caps the amount in doEvent_query.
	 */
	private int PKId, MaxInput;
	private int query_x, query_y, query_w, query_h;
	/**
	 * smstxt and smsUrl are filled only by an SMS list reply and stay null until one arrives.
	 */
	private String smstxt, smsUrl, worldAlertMessage = "";
	private final String Mobile = "CMCC_JAVA_DOWN", NewMobile = "CMCC_NEW_PLT",
			Wap = "WAP", BANK_TRANSFER = "BANK_TRANSFER",
			ONLINE_BANKING = "ONLINE_BANKING";
	/**
	 * Last type read by processChargeList_Message, even when that reply reports failure;
	 * processLoadingBack checks it and the 299 request sends it.
	 */
	private String RechargeType = "";
	private RechargeFormContr formContr;
	private ChargeListView chargeView;

	public T4gameRecharge(Recharge attct) {
		this.attct = attct;
		// content_ui is still null here; setContentUi must follow before anything is laid out.
		setChargeView(new ChargeListView(this));

	}

	/**
	 * Only stores screenId; the switch has no effect, so routing happens in doEvent,
	 * clearAllUIView and preDraw.
	 */
	public void setView(byte index) {

		screenId = index;
		switch (screenId) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		}
	}

	/**
	 * Ids of the exchange views; clearAllUIView removes them by these ids, so a new view needs its
	 * id listed there too.
	 */
	private final byte ID_QUERY_TIP = 6;

	private final byte ID_QUERY_INPUT = 7;
	private final byte ID_QUERY_BTN = 8;

	private final byte ID_QUERY_IMG1 = 9;
	private final byte ID_QUERY_IMG2 = 10;
	private final byte ID_QUERY_IMG3 = 11;
	private final byte ID_QUERY_IMG4 = 12;

	private final byte ID_QUERY_TITLE1 = 13;
	private final byte ID_QUERY_TITLE2 = 14;
	private final byte ID_QUERY_TITLE3 = 15;
	private final byte ID_QUERY_TITLE4 = 16;
	
	private final byte ID_QUERY_BTN_ALL = 17;
	private final byte ID_TIANBI_BTN = 18;
	private final byte ID_BG = 99;

	public void draw(GL10 gl) {
		switch (screenId) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		}
	}

	public void processkeyEvent(int key_code) {
		switch (screenId) {
		case 0:

			break;
		case 1:
			onPressedRecharge(key_code);
			break;
		}
	}

	/**
	 * Only type 13 events are handled. With MaxInput 50, input "60" gives the too-many message,
	 * "0" points the user to the recharge screen, and "30" sends request 290 with 30.
	 */
	public void doEvent_query(int type, int id, int action) {
		if (type == 13) {
			if (id == ID_QUERY_BTN) {
				UI_InputBox imp = (UI_InputBox) getItemById(ID_QUERY_INPUT);
				String SMoney = imp.getEditText();
				if (SMoney.equals("")) {
					attct.addmsg("请输入要兑换的天币数！");
				} else {
					int money = Integer.parseInt(SMoney);
					if (money > MaxInput) {
						attct.addmsg("貌似没那么多天币哦！");
					} else if (money <= 0) {
						attct.addmsg("要想充值请到充值界面！");
					} else {
						SendRecharge_Consume_Message(money);
					}
				}
			} else if (id == ID_QUERY_BTN_ALL) {
				// The exchange-all button sends MaxInput directly, skipping the range checks
				// applied to typed input.
				SendRecharge_Consume_Message(MaxInput);
			} else if (id == ID_TIANBI_BTN) {
				((Menu_GoodsPayList)ui).openTianbiList();
			}
		}
	}

	public void doEvent_recharge(int type, int id, int action) {
		if (formContr != null) {
			formContr.doEvent(type, id, action);
		}
	}

	/**
	 * The ids match those used by the send methods for their requests.
	 */
	public void processMessage(int messageId) {
		switch (messageId) {
		case 289:
			processRecharge_Card_Message();
			break;
		case 290:
			processRecharge_Consume_Message();
			break;
		case 299:
			processRecharge_New_Mobile_PLT_Message();
			break;
		default:
			break;
		}
	}

	/**
	 * Value 1 returns to the exchange view. Value 2 returns to the form view and resets the dialog
	 * state, except for bank transfer and online banking, which keep the current view.
	 */
	public void processLoadingBack(byte loading)
	{
		if (loading == 1) {
			this.setView((byte) 0);
		} else if (loading == 2) {

			if (!RechargeType.equals(BANK_TRANSFER)
					&& !RechargeType.equals(ONLINE_BANKING)) {
				viewStateOfDialog = 0;
				this.setView((byte) 1); // 返回列表界面
			}
		}
	}

	private void onPressedRecharge(int key_code) {

	}

	/**
	 * Balance is split at its first comma, and the part before it is the coin text; without a
	 * comma that text stays "". In SDK mode only the first row and the coin button are built;
	 * otherwise rows start at y 5, 73, 153 and 233.
	 */
	public void initQueryChange(String Balance, String rechargelog) {
		query_x = 5;
		query_y = 5;
		// Leaves a 5-pixel margin on each side: a 480-wide content area gives 470.
		query_w = content_ui.w - 2 * query_x;
		if (Balance != null && !Balance.trim().equals("")) {
			String mes_tianbi = "";

			int index = Balance.indexOf(",");
			if(index!=-1){
				mes_tianbi = Balance.substring(0, index);
				Balance.substring(index+ 1);
			}
			GLClip lineBitmap = GUtils.createImage("dg/charge_item.n");
			int item_h = 53;

			// 第一行
			UI_ImageBox bg1 = new UI_ImageBox(ui);
			bg1.setItemProperty(query_x, query_y, query_w, item_h, ID_QUERY_IMG1,
					pointer_layer - 1, false, false);
			bg1.setSelfProperty(lineBitmap, false, -1);
			bg1.setShowBack(false);
			addNewView(bg1);

			UI_TitleBar titleyuabao = new UI_TitleBar(ui);
			titleyuabao.setItemProperty(query_x + 10, query_y, query_w - 20,
					item_h, ID_QUERY_TITLE1, pointer_layer, false, false);
			if(ConfigManager.getInstance().isSDK()){
				titleyuabao.setTitle(Balance, -1);
			}else{
				titleyuabao.setTitle(mes_tianbi, -1);
			}
			titleyuabao.setIsCenter(false);
			addNewView(titleyuabao);

			if(!ConfigManager.getInstance().isSDK()){
				// 第二行
				item_h = 75;
				query_y += 68;
				UI_ImageBox bg2 = new UI_ImageBox(ui);
				bg2.setItemProperty(query_x, query_y, query_w, item_h,
						ID_QUERY_IMG2, pointer_layer - 1, false, false);
				bg2.setSelfProperty(lineBitmap, true, -1);
				bg2.setShowBack(false);
				addNewView(bg2);

				UI_TitleBar titleymiaoshu = new UI_TitleBar(ui);
				titleymiaoshu.setItemProperty(query_x + 10, query_y,
						query_w - 20, item_h, ID_QUERY_TITLE2, pointer_layer,
						false, false);
				titleymiaoshu
						.setTitle(
								"如何获得元宝：元宝可以通过天币兑换而来，兑换比例1:1", -1);
				titleymiaoshu.setIsCenter(false);
				addNewView(titleymiaoshu);

				// 第三行
				query_y += 80;
				UI_ImageBox bg3 = new UI_ImageBox(ui);
				bg3.setItemProperty(query_x, query_y, query_w, item_h,
						ID_QUERY_IMG3, pointer_layer - 1, false, false);
				bg3.setSelfProperty(lineBitmap, true, -1);
				bg3.setShowBack(false);
				addNewView(bg3);

				UI_TitleBar titleytiab = new UI_TitleBar(ui);
				titleytiab.setItemProperty(query_x + 10, query_y,
						query_w - 20, item_h, ID_QUERY_TITLE3, pointer_layer,
						false, false);
				titleytiab.setTitle(mes_tianbi, -1);
				titleytiab.setIsCenter(false);
				addNewView(titleytiab);
				
				UI_Button btn = new UI_Button(ui);
				// The button is 200 from the right edge and 188 wide, so it ends 12 pixels short
				// of it.
				btn.setItemProperty(content_ui.w-200, query_y+15, 188, 45,
						ID_QUERY_BTN_ALL, pointer_layer+1, true, true);
				btn.setSelfProperty("", -1);
				btn.setNewImg("dg/charge_all_n.n","dg/charge_all.n");
				btn.echoEnd = true;
				addNewView(btn);

				// 第四行
				query_y += 80;
				UI_ImageBox bg4 = new UI_ImageBox(ui);
				bg4.setItemProperty(query_x, query_y, query_w, item_h,
						ID_QUERY_IMG4, pointer_layer - 1, false, false);
				bg4.setSelfProperty(lineBitmap, true, -1);
				bg4.setShowBack(false);
				addNewView(bg4);

				UI_TitleBar tip = new UI_TitleBar(ui);
				tip.setItemProperty(query_x + 10, query_y, 150, item_h,
						ID_QUERY_TIP, pointer_layer, false, false);
				tip.setTitle("输入需要兑换的数量：", -1);
				tip.setIsCenter(false);
				addNewView(tip);

				int btn_w = 117;
				int input_w = 230;

				UI_InputBox input = new UI_InputBox(ui, 5);
				input.setEditAction(ID_QUERY_TIP);
				input.setItemProperty(query_x + 190, query_y + 18, input_w,
						Defaults.sfh * 2, ID_QUERY_INPUT, pointer_layer, true,
						true);
				input.setSelfProperty(-1, -1, 2, 2, 0xff00ff00, "", 16,
						content_ui.x, content_ui.y);
				addNewView(input);

				UI_Button btn2 = new UI_Button(ui);
				// Right-aligned inside the row: with query_w 470 and btn_w 117, x is 348.
				btn2.setItemProperty(query_w - btn_w - 5, query_y + 15,
						btn_w, 45, ID_QUERY_BTN, pointer_layer, true, true);
				btn2.setSelfProperty("", -1);
				btn2.setNewImg("dg/charge_n.n","dg/charge.n");
				btn2.echoEnd = true;
				addNewView(btn2);

			}
			UI_Button toTianbiBtn = new UI_Button(ui);
			// Centred horizontally: with query_w 470, x = 5 + (328 >> 1) = 169, placed 125 pixels
			// above the bottom of ui.
			toTianbiBtn.setItemProperty(query_x
					+ ((query_w-142)>>1), ui.h-125,
					142, 91, ID_TIANBI_BTN, pointer_layer, true, true);
			toTianbiBtn.setSelfProperty("", -1);
			toTianbiBtn.setNewImg("dg/chargetianbi_n.n","dg/chargetianbi.n");
			toTianbiBtn.echoEnd = true;
			addNewView(toTianbiBtn);

		}
	}

	public void initRechargeUIByBin(String RechargeType, String[] Money,
			String setInfo) {
		UI_ImageBox bg = new UI_ImageBox(ui);
		// The background goes 12 layers below pointer_layer, under the form.
		bg.setItemProperty(0, 0, content_ui.w, content_ui.h, ID_BG,
				pointer_layer - 12, false, false);
		bg.setSelfProperty(GUtils.createImage("dg/content_bg.n"), true, -1);
		bg.setShowBack(false);
		addNewView(bg);

		// SMS, Card and the mobile/WAP types each clear the old form and build a new one on their
		// own layer (38, 39, 40); the local pointer_layer shadows the field. Any other type only
		// prints and adds the background.
		if (RechargeType.equals(SMS)) {
			if (formContr != null) {
				formContr.clearAllUI();
			}
			int pointer_layer = 38;
			formContr = new RechargeFormContr(this, "用户充值", ui.vs,
					pointer_layer, Money, setInfo);
		} else if (RechargeType.equals(Card)) {
			if (formContr != null) {
				formContr.clearAllUI();
			}
			int pointer_layer = 39;
			formContr = new RechargeFormContr(this, "用户充值", ui.vs,
					pointer_layer, Money, setInfo);
		} else if (RechargeType.equals(NewMobile)
				|| RechargeType.equals(Wap)) {
			if (formContr != null) {
				formContr.clearAllUI();
			}
			int pointer_layer = 40;
			formContr = new RechargeFormContr(this, "用户充值", ui.vs,
					pointer_layer, Money, setInfo);
		} else {
			System.out.println("没有这个类型冲值界面");
		}
	}

	public void initRechargeList(GoodsPayMenu gmp) {
		UI_ImageBox bg = new UI_ImageBox(ui);
		bg.setItemProperty(0, 0, content_ui.w, content_ui.h, ID_BG,
				pointer_layer - 1, false, false);
		bg.setSelfProperty(GUtils.createImage("dg/content_bg.n"), true, -1);
		bg.setShowBack(false);
		addNewView(bg);

	}

	private final String Card = "CARD";
	private final String SMS = "SMS";

	/**
	 * Removes the form views and the shared background id.
	 */
	public void clearList() {
		if (formContr != null) {
			formContr.clearAllUI();
		}

		delViewById(ID_BG);
	}

	/**
	 * Types 1 and 3 read the same two strings and one int, in the order the server writes them.
	 */
	public void processServiveListMessage(byte type, String setInfo) {
		System.out.println("T4gameRecharge.processServiveListMessage()-------------->"
				+ type);
		if (type == 1) {
			String Msg = attct.readBuffer.getString();
			String log = attct.readBuffer.getString();
			MaxInput = attct.readBuffer.getInt();
			initQueryChange(Msg, log);
		} else if (type == 2) {
			processChargeList_Message(setInfo);
		} else if (type == 3) {
			String Msg = attct.readBuffer.getString();
			String log = attct.readBuffer.getString();
			MaxInput = attct.readBuffer.getInt();
			initQueryChange(Msg, log);
		}
	}

	/**
	 * Reads close message, type and result in that order. A nonzero result shows the close
	 * message. SMS reads two strings and builds a form with null amounts; Card reads PKId then a
	 * byte count of amounts; mobile/WAP returns without building anything when the count is not
	 * positive; bank types consume one string and change no view.
	 */
	public void processChargeList_Message(String setInfo) {
		int result = 0;
		String Close_Msg = attct.readBuffer.getString();

		String type = attct.readBuffer.getString();
		RechargeType = type;
		result = attct.readBuffer.getInt();

		if (result == 0) {
			byte i = 0;
			String[] Money = null;
			if (type.equals(SMS)) {
				smstxt = attct.readBuffer.getString();
				smsUrl = attct.readBuffer.getString();
				initRechargeUIByBin(type, Money, setInfo);
				this.setView((byte) 1);
			}
			else if (type.equals(Card)) {
				PKId = attct.readBuffer.getInt();
				// A byte count above 127 reads as negative, so no amounts are read, but the Card
				// form is still built.
				byte size = attct.readBuffer.getByte();
				if (size > 0) {
					Money = new String[size];
					for (i = 0; i < size; i++) {
						Money[i] = attct.readBuffer.getString();
					}
				}
				initRechargeUIByBin(type, Money, setInfo);
				this.setView((byte) 1);
			} else if (type.equals(NewMobile)
					|| type.equals(Wap)) {
				byte size = attct.readBuffer.getByte();
				if (size > 0) {
					Money = new String[size];
					for (i = 0; i < size; i++) {
						Money[i] = attct.readBuffer.getString();
					}
				} else
					return;
				initRechargeUIByBin(type, Money, setInfo);
				this.setView((byte) 1);
			} else if (type.equals(BANK_TRANSFER)
					|| type.equals(ONLINE_BANKING)) {
				attct.readBuffer.getString();
			}
		}
		else {
			attct.addmsg(Close_Msg);
		}
	}

	/**
	 * An empty userid falls back to Defaults.userInfo[0]. Fields go out as user, card number,
	 * password, amount, PKId; the loading started here ends in processRecharge_Card_Message.
	 */
	public boolean SendRecharge_Card_Message(String userid, String CardNum,
			String CardPass, String ContianerMoney) {
		setLoadingState(ONLOADING);
		attct.sendBuffer.clearSend();
		if (userid.equals("")) {
			attct.sendBuffer.putString(Defaults.userInfo[0]);
		} else {
			attct.sendBuffer.putString(userid);
		}
		attct.sendBuffer.putString(CardNum);
		attct.sendBuffer.putString(CardPass);
		attct.sendBuffer.putString(ContianerMoney);
		attct.sendBuffer.putInt(PKId);
		return attct.network.SendData(289,
				attct.sendBuffer.toBuffer());
	}

	public boolean SendRecharge_Consume_Message(int money) {
		setLoadingState(ONLOADING);
		attct.sendBuffer.clearSend();
		attct.sendBuffer.putInt(money);
		return attct.network.SendData(290,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * Status byte 1 gives a fixed submitted message; any other value reads an error string from
	 * the reply. Both show the text as an alert on ui.vs, cast to GameScreen.
	 */
	public void processRecharge_Card_Message() {
		byte i = 0;
		setLoadingState(NOLOADING);
		i = attct.readBuffer.getByte();// success or error
		String error;
		if (i == 1) {
			viewStateOfDialog = 1;
			error = "充值信息已经提交 请稍后到'元宝兑换'中查看结果！";
			view_infor = error;
		} else {
			viewStateOfDialog = 2;
			error = attct.readBuffer.getString();
			view_infor = error;
		}
		((GameScreen) ui.vs).showAlert(view_infor, (byte) -1);
	}

	public void processRecharge_Consume_Message() {
		// LOADINGBACK hides the indicator like NOLOADING does, but records a different state.
		setLoadingState(LOADINGBACK);
		// Either status leads to reading one string, which is shown as a message.
		if (attct.readBuffer.getByte() == 1) {
			worldAlertMessage = attct.readBuffer.getString();
		} else {
			worldAlertMessage = attct.readBuffer.getString();
		}
		attct.addmsg(worldAlertMessage);
	}

	public byte SendRecharge_SMS_Message(int moneynum) {
		byte result = 0;
		// A non-positive amount returns 2 without sending anything.
		if (moneynum <= 0) {
			result = 2;
		} else {
			SendSms ss = new SendSms();
			result = ss.sendMessage(smsUrl, smstxt, moneynum);
		}
		return result;
	}

	public boolean SendRecharge_New_Mobile_PLT_Message(byte payindex) {
		setLoadingState(ONLOADING);
		attct.sendBuffer.clearSend();
		attct.sendBuffer.putString(RechargeType);
		attct.sendBuffer.putByte(payindex);
		return attct.network.SendData(299,
				attct.sendBuffer.toBuffer());
	}

	/**
	 * Unlike the card handler, this sets the dialog state and text but shows no alert.
	 */
	public void processRecharge_New_Mobile_PLT_Message() {
		byte i = 0;
		setLoadingState(NOLOADING);
		i = attct.readBuffer.getByte();// success or error
		String error;
		if (i == 1) {
			viewStateOfDialog = 1;
			error = "充值成功！";
			view_infor = error;
		} else {
			viewStateOfDialog = 2;
			error = attct.readBuffer.getString();
			view_infor = error;
		}
	}

	public void showCanvas() {
		attct.showCanvas();
	}

	/**
	 * attct and content_ui become null, so no sending, reply handling or layout may run after
	 * this.
	 */
	public void release() {
		content_ui = null;
		attct = null;
		worldAlertMessage = null;
		if (bgGirl != null) {
			UiImageManager.realeaseClip(bgGirl);
		}
		bgGirl = null;
	}

	public void setLoadingState(byte state) {
		// Only ONLOADING turns the indicator and the saving flag on; any other state turns both
		// off.
		if (state == ONLOADING) {
			Defaults.createLoading(true);
			GDataManager.saving = true;
		} else {
			Defaults.createLoading(false);
			GDataManager.saving = false;
		}

		this.loading = state;
	}

	public boolean sendBuy_Coin_List_Message() {
		return false;
	}

	/**
	 * These three delegates reach content_ui, so setContentUi must have run first.
	 */
	public void addNewView(UI_Super super_view) {
		content_ui.addNewView(super_view);
	}

	public UI_Super getItemById(int ID) {
		return content_ui.getItemById(ID);
	}

	public void delViewById(int ID) {
		content_ui.delViewById(ID);
	}

	public void clearAllUIView() {
		// Screen 0 removes every exchange id and the background; the other screens hand clearing
		// to their own owner.
		if (screenId == 0) {
			delViewById(ID_QUERY_BTN);
			delViewById(ID_QUERY_INPUT);
			delViewById(ID_QUERY_TIP);
			delViewById(ID_QUERY_IMG1);
			delViewById(ID_QUERY_IMG2);
			delViewById(ID_QUERY_IMG3);
			delViewById(ID_QUERY_IMG4);
			delViewById(ID_QUERY_TITLE1);
			delViewById(ID_QUERY_TITLE2);
			delViewById(ID_QUERY_TITLE3);
			delViewById(ID_QUERY_TITLE4);
			delViewById(ID_QUERY_BTN_ALL);
			delViewById(ID_TIANBI_BTN);
			delViewById(ID_BG);
		} else if (screenId == 1) {
			clearList();
		} else if (screenId == 2) {
			getChargeView().del();
		}
	}

	/** 点击事件 */
	public void doEvent(int typeId, int id, int action) {
		// Routes clicks by screenId; with any other value, clicks are ignored.
		if (screenId == 0) {
			doEvent_query(typeId, id, action);
		} else if (screenId == 1) {
			doEvent_recharge(typeId, id, action);
		} else if (screenId == 2) {
			getChargeView().doEvent(typeId, id, action);
		}
	}

	/** 渲染 */
	public void draw() {

	}

	/** 更新 */
	public void update() {

	}

	public GameUi getContentUi() {
		return ui;
	}

	/**
	 * Copies ui and pointer_layer from gui; every layout method reads these values.
	 */
	public void setContentUi(AbstractGameUIWithPopMenu gui) {
		content_ui = gui;
		ui = gui.ui;
		pointer_layer = gui.pointer_layer;
	}

	public void pointer() {

	}

	public void setChargeView(ChargeListView chargeView) {
		this.chargeView = chargeView;
	}

	public ChargeListView getChargeView() {
		return chargeView;
	}

	public void initList(byte id, int countH, String[][] strings,
			GLClip[][] image, int[][] text_color) {
		// A single-column list at (65, 40), width content_ui.w - 140 and height 400, with rows
		// Defaults.sfh + 20 high.
		int list_h = 400;
		UI_List list_house = new UI_List(ui);
		list_house
				.setItemProperty(65, 40, content_ui.w - 140, list_h, id,
						pointer_layer, true, true);
		list_house.setSelfProperty(new int[] { content_ui.w - 140 },
				new boolean[] { true }, strings, text_color, image, Defaults.sfh + 20);
		addNewView(list_house);

	}

	@Override
	public void preDraw(GL10 gl) {
		if (screenId == 1) {

			// The first frame on screen 1 only loads the image, and drawing starts on the next
			// frame; release frees the image.
			if (bgGirl == null) {
				bgGirl = GUtils.createImage("dg/charge_girl.n");
			} else
				GUtils.drawBitmap(bgGirl, UIConstants.UI_FULL_LEFT_X
						+ content_ui.x, UIConstants.UI_FULL_TOP_Y
						+ content_ui.y, gl);
		}

	}
}
