/*
 * Shows the VIP screen: server packets fill the level, time, points and reward fields and rebuild
 * the table t_l. Taps are turned into requests to gameWorld. initVIPAttribute and
 * initVIPActivation read IoBuffer fields in a fixed order. initIfroView and initSaleView build
 * widgets keyed by the ID_ constants, and doEvent handles taps on those ids. gameScreen.curVip is
 * the shared selected level; refresh, the purchase and claim requests and the privilege list all
 * read it. cur_state records which request a later initVIPActivation answer belongs to.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

public class ViewVIP extends AbstractGameUIWithPopMenu {
	private byte vipLevel;// 当前等级

	private int surplusTime;// 剩余时间
	private int curPoint;// 当前VIP积分
	private int totalPoint;// 历史VIP积分

	private byte activation;// 激活VIP仓库
	private int imageId;// 奖励物图片ID
	private int goodsId;// 奖励物ID
	private String goodsName;// 奖励物名称
	private String goodsDetails;// 奖励物详情
	private byte vipLevelFlag;// 添加等级 0无 1有
	private byte vipDesFlag;// 添加特权描述 0无 1有

	/**
	 * Widget ids used by addNewView, getItemById and doEvent; clearAllUIView deletes the literal
	 * ids 0 to 12, so any new id must be added there too.
	 */
	private final byte ID_CURVIP_LIST = 0;// 当前VIP信息列表

	private final byte ID_GOODS_IMAGE = 1;// 顶部当前物品星级框图片
	private final byte ID_CANGKU_BOTTOM = 2;// 底部进入仓库按钮
	private final byte ID_LINGQU_BOTTOM = 3;// 底部领取礼包按钮

	private final byte ID_TITLE_IMAGE = 4;// VIP标题图片
	private final byte ID_TITLE_STRINGTIEM = 5;// 当前VIP特权标题栏
	private final byte ID_VIPLEVEL_LIST = 6;// VIP特权描述列表

	/**
	 * Ids 7 to 11 must stay consecutive, because initSaleView and refresh compute a box id as i +
	 * ID_VIP1_IMAGE.
	 */
	private final byte ID_VIP1_IMAGE = 7;// VIP1图片
	private final byte ID_VIP2_IMAGE = 8;// VIP2图片
	private final byte ID_VIP3_IMAGE = 9;// VIP3图片
	private final byte ID_VIP4_IMAGE = 10;// VIP4图片
	private final byte ID_VIP5_IMAGE = 11;// VIP5图片
	private final byte ID_VIP_SALE_BOTTOM = 12;// 底部购买按钮

	/**
	 * One image per level; initSaleView creates one selectable box per entry.
	 */
	GLClip[] vip1_image = new GLClip[] { GUtils.createImage("dg/vip1.n"),
			GUtils.createImage("dg/vip2.n"), GUtils.createImage("dg/vip3.n"),
			GUtils.createImage("dg/vip4.n"), GUtils.createImage("dg/vip5.n") };

	/**
	 * Icon ids passed to getGoodsIcon; initVIPAttribute can replace this with a longer array when
	 * the server appends levels.
	 */
	private short[] iconId = new short[] { 7024, 7025, 7026, 7027, 7028 };// VIP普通等级图标id

	private byte[] vipType = new byte[] { 0, 1, 2, 3, 4 };// VIP类型

	/**
	 * Privilege lines per level, where row index 0 is the first level; initVIPAttribute can append
	 * server-sent lines to a row, and the lists show the row picked by curVip.
	 */
	private String[][] prerogative = new String[][] {
			new String[] { "1.每日免费传送10次", "2.周工资获得数量提升10%",
					"3.可使用大地图中的VIP寻径功能", "4.好友/怨家数量上限提升10人",
					"5.可以获得VIP专属称号", "6.可以在VIP商店中使用积分购买商城道具" },

			new String[] { "1.可使用远程仓库", "2.每日免费传送数量上升到20次",
					"3.周工资获得数量提升15%", "4.好友/怨家数量上限提升20人",
					"5.可以获得VIP2专属称号", "6.享受所有VIP1的特权" },

			new String[] { "1.自动挂机支持挂“红名”怪", "2.背包满时支持自动出售白、绿装备",
					"3.可以使用第三条快捷栏", "4.每日免费传送次数提升到30次",
					"5.周工资获得数量提升20%", "6.好友/怨家数量上限提升50人",
					"7.可以获得VIP3专属称号", "8.享受所有VIP2的特权" },

			new String[] { "1.无限次免费传送", "2.可获得专属时装及独特的聊天颜色",
					"3.周工资获得数量提升30%", "4.好友/怨家数量上限提升100人",
					"5.可以获得VIP4专属称号", "6.享受所有VIP3的特权" },

			new String[] { "1.可获得专属坐骑", "2.周工资获得数量提升50%",
					"3.好友/怨家数量上限提升200人", "4.可获得VIP5转属称号",
					"5.享受所有VIP4的特权" } };

	GLClip title = GUtils.createImage("dg/VIP_title.n");

	private GameScreen gameScreen;

	public ViewVIP(GameUi gameUi) {
		super(gameUi);
		// gameUi.vs must be a GameScreen, or this cast throws ClassCastException.
		gameScreen = (GameScreen) gameUi.vs;
	}

	/**
	 * Reads the full VIP record; the order of the reads must match the packet layout, since
	 * IoBuffer is consumed in sequence.
	 */
	public void initVIPAttribute(IoBuffer in) {
		vipLevel = in.getByte();
		surplusTime = in.getInt();
		curPoint = in.getInt();
		totalPoint = in.getInt();

		activation = in.getByte();
		imageId = in.getInt();
		goodsId = in.getInt();

		goodsName = in.getString();
		goodsDetails = in.getString();

		vipLevelFlag = in.getByte();
		vipDesFlag = in.getByte();

		// Extra levels: a count byte, then one int per icon, truncated to short. For example, temp
		// 2 gives a 7-slot array with slots 5 and 6 read from the packet. Each call extends
		// whatever array is current.
		if (vipLevelFlag == 1) {
			// 添加等级
			byte temp = in.getByte();

			short[] icon = new short[iconId.length + temp];
			System.arraycopy(iconId, 0, icon, 0, iconId.length);
			for (int i = iconId.length; i < icon.length; i++) {
				icon[i] = (short) in.getInt();
			}

			iconId = null;
			iconId = icon;

			vip_num += temp;

		}

		// Each entry is a level index byte and a comma-separated string; the pieces are appended
		// to that level's row. For example, "a,b" on row 0 grows it from 6 to 8 lines. An index
		// outside prerogative throws ArrayIndexOutOfBoundsException.
		if (vipDesFlag == 1) {
			byte tempDes = in.getByte();
			byte num = 0;
			for (int i = 0; i < tempDes; i++) {
				num = in.getByte();
				String des = in.getString();
				String[] descript = FontUtils.split(des, ",");

				String[] prerogativeAll = new String[prerogative[num].length
						+ descript.length];
				// 生成一个新数组，将两个数组的元素复制进去。
				System.arraycopy(prerogative[num], 0, prerogativeAll, 0,
						prerogative[num].length);
				System.arraycopy(descript, 0, prerogativeAll,
						prerogative[num].length, descript.length);

				prerogative[num] = prerogativeAll;
			}

		}

		// Clears any pending request state, then asks gameWorld for the level icons and the reward
		// image used later by initIfroView.
		cur_state = VIP_DEFAULT;
		gameScreen.gameWorld.getGoodsIcon((byte) 7, iconId, true);
		gameScreen.gameWorld.getOneIntroGoodIcon(2, imageId);

		// A negative level means the packet carries no level, so the label falls back to
		// gameScreen.curVip. Both paths add 1 for display, so level 0 shows as VIP(1级).
		if (vipLevel >= 0) {
			gameScreen.curVip = vipLevel;
			t_l = new String[][] { { "当前等级:", "剩余时间:", "当前VIP积分:", "历史VIP积分:" },
					{ "VIP(" + (vipLevel + 1) + "级)",
							"" + handleTime(surplusTime),
							curPoint + "", totalPoint + "" } };
		} else {
			t_l = new String[][] { { "当前等级:", "剩余时间:", "当前VIP积分:", "历史VIP积分:" },
					{ "VIP(" + (gameScreen.curVip + 1) + "级)",
							"" + handleTime(surplusTime),
							curPoint + "", totalPoint + "" } };
		}
	}

	/**
	 * Holds the type of the last request or answer; initVIPActivation compares it with the
	 * incoming type before overwriting it.
	 */
	byte cur_state = -1;

	/**
	 * Values of the type byte both sent through sendVIPActivation and read back in
	 * initVIPActivation.
	 */
	byte VIP_DEFAULT = -1;
	byte VIP_ALERT_VIEW = 0;
	byte VIP_ACTIVATION = 1;
	byte VIP_REWARDGOODS = 2;
	byte VIP_GOODS_DETAILS = 3;

	byte vip_num = 5;

	String msg;

	/**
	 * Dispatches on the leading type byte. Whatever the type, cur_state ends equal to it and t_l
	 * is rebuilt.
	 */
	public void initVIPActivation(IoBuffer in) {
		msg = null;
		byte type = in.getByte();

		if (type == VIP_ALERT_VIEW) {
			gameScreen.vip_alert_type = in.getByte();
			msg = in.getString();

			// The alert only appears if the previous state was activation or alert view. In alert
			// view, vip_alert_type 1 uses alert mode 0 and any other value uses mode 1.
			if (cur_state == VIP_ACTIVATION) {
				gameScreen.showAlert(msg, (byte) 0, -1, (byte) 15, (byte) -1);
			} else if (cur_state == VIP_ALERT_VIEW) {
				if (gameScreen.vip_alert_type == 1) {

					gameScreen.showAlert(msg, (byte) 0, -1, (byte) 15,
							(byte) -1);

				} else {
					gameScreen.showAlert(msg, (byte) 1, -1, (byte) 15,
							(byte) -1);
				}

			}

		} else if (type == VIP_ACTIVATION) {
			byte flag = in.getByte();

			// With flag 1 the packet repeats the whole record. The trailing message string is read
			// in every case, so the reads stay aligned whether or not flag is 1.
			if (flag == 1) {
				vipLevel = in.getByte();

				byte vip_flag = in.getByte();
				surplusTime = in.getInt();
				// vip_flag 1 also copies the remaining time to the user, stamped with the current
				// time from Utils.getTime.
				if (vip_flag == 1) {
					gameScreen.gameWorld.user.vipExpireTime = surplusTime;
					gameScreen.gameWorld.user.vipExpireTimeNode = Utils
							.getTime();
				}
				curPoint = in.getInt();
				totalPoint = in.getInt();

				activation = in.getByte();
				imageId = in.getInt();

				goodsId = in.getInt();
				goodsName = in.getString();

				goodsDetails = in.getString();
				gameScreen.curVip = vipLevel;
			}

			msg = in.getString();
			gameScreen.gameWorld.addmsg(msg);

		} else if (type == VIP_REWARDGOODS) {
			byte flag = in.getByte();

			// A successful claim refreshes the reward fields and resets id to id_vip_img; a
			// refusal only posts a local message.
			if (flag == 1) {
				activation = in.getByte();
				imageId = in.getInt();
				goodsId = in.getInt();
				goodsName = in.getString();
				goodsDetails = in.getString();

				id = id_vip_img;
			} else {
				gameScreen.gameWorld.addmsg("不能领取该等级礼包");
			}
		}
		cur_state = type;

		// Rebuilds the table so the next initIfroView shows the new values; widgets already added
		// keep their old rows.
		if (vipLevel >= 0) {
			t_l = new String[][] { { "当前等级:", "剩余时间:", "当前VIP积分:", "历史VIP积分:" },
					{ "VIP(" + (vipLevel + 1) + "级)",
							"" + handleTime(surplusTime),
							curPoint + "", totalPoint + "" } };
		} else {
			t_l = new String[][] { { "当前等级:", "剩余时间:", "当前VIP积分:", "历史VIP积分:" },
					{ "VIP(" + (gameScreen.curVip + 1) + "级)",
							"" + handleTime(surplusTime),
							curPoint + "", totalPoint + "" } };
		}

	}

	byte id_goods = 0;
	byte id_linqgu = 1;
	byte id_vip_img = 2;
	byte id_vip_des = 3;

	byte id = id_vip_img;

	/**
	 * Two rows: labels, then values. initIfroView shows them as the two columns of ID_CURVIP_LIST.
	 */
	String[][] t_l = null;

	/**
	 * Zero or negative time shows "未激活"; positive time is formatted by
	 * Utils.getTimePrecisionInHour.
	 */
	private String handleTime(int currentTime) {
		if (currentTime > 0) {
			return Utils.getTimePrecisionInHour(currentTime);
		} else {
			return "未激活";
		}
	}

	private byte vip_index = 1;

	@Override
	public void clearAllUIView() {
		delViewById(0);
		delViewById(1);
		delViewById(2);
		delViewById(3);
		delViewById(4);
		delViewById(5);
		delViewById(6);
		delViewById(7);
		delViewById(8);
		delViewById(9);
		delViewById(10);
		delViewById(11);
		delViewById(12);

	}

	/**
	 * Replaces the privilege list with the row for curVip, using 13-slot colour and image arrays
	 * with -1 as the colour. It then gives the selected level box the highlighted frame wpk_1_dd
	 * and the others wpk_1.
	 */
	private void refresh(byte curVip) {
		((UI_List) getItemById(ID_VIPLEVEL_LIST)).setSelfProperty(
				new int[] { w - 20 }, new boolean[1],
				new String[][] { prerogative[curVip] }, new int[][] { {
						-1,
						-1,
						-1,
						-1,
						-1,
						-1,
						-1,
						-1,
						-1,
						-1,
						-1,
						-1,
						-1 } }, new GLClip[][] { new GLClip[13] },
				35);

		for (byte i = 0; i < 5; i++) {
			if (gameScreen.curVip == i) {
				((UI_ImageBox) getItemById(i + ID_VIP1_IMAGE))
						.setBackImage(GUtils
								.createImage("dg/wpk_1_dd.n"), 0, 0);
			} else {
				((UI_ImageBox) getItemById(i + ID_VIP1_IMAGE))
						.setBackImage(GUtils
								.createImage("dg/wpk_1.n"), 0, 0);
			}
		}
	}

	@Override
	public void doEvent(int eventType, int id, int select_id) {
		// Only select_id 0 is acted on; other selections are ignored.
		if (select_id != 0)
			return;
		switch (id) {

		case ID_VIP1_IMAGE:// VIP1图片
		{
			// Sets the shared level first, so that refresh and later purchase or claim requests
			// use this level.
			gameScreen.curVip = 0;
			refresh(gameScreen.curVip);
		}
			break;
		case ID_VIP2_IMAGE:// VIP2图片
		{
			gameScreen.curVip = 1;
			refresh(gameScreen.curVip);
		}
			break;
		case ID_VIP3_IMAGE:// VIP3图片
		{
			gameScreen.curVip = 2;
			refresh(gameScreen.curVip);
		}
			break;
		case ID_VIP4_IMAGE:// VIP4图片
		{
			gameScreen.curVip = 3;
			refresh(gameScreen.curVip);
		}
			break;
		case ID_VIP5_IMAGE:// VIP5图片
		{
			gameScreen.curVip = 4;
			refresh(gameScreen.curVip);
		}
			break;

		case ID_VIP_SALE_BOTTOM:// 底部购买按钮

		{
			// The state is set before sending, so the reply enters the alert-view branch of
			// initVIPActivation.
			cur_state = VIP_ALERT_VIEW;
			gameScreen.gameWorld.sendVIPActivation(cur_state, gameScreen.curVip);
		}
			break;

		case ID_GOODS_IMAGE:// 顶部当前物品星级框图片
		{
			getGameScreen().addTextBox(goodsDetails);
		}
			break;
		case ID_CANGKU_BOTTOM:// 底部进入仓库按钮
		{
			gameScreen.gameWorld
					.sendNpcFunctionDepotListMessage((byte) 1);

		}
			break;
		case ID_LINGQU_BOTTOM:// 底部领取礼包按钮
		{
			// Claiming needs positive remaining time; otherwise no request is sent and only a
			// local message is shown.
			if (surplusTime > 0) {
				cur_state = VIP_REWARDGOODS;
				gameScreen.gameWorld.sendVIPActivation(cur_state,
						gameScreen.curVip);
			} else {
				gameScreen.gameWorld.addmsg("VIP未激活, 无法领取礼包");
			}
		}
			break;
		}
	}

	public void initSaleView() {

		// Splits the width left after a 15 margin, five 69-wide boxes (345) and 100 for the button
		// into 6 gaps. For example, w 800 gives (800-460)/6 = 56. Box i then sits at 63 + 125*i,
		// and the button at 56*6+360 = 696.
		int space = (w - 15 - 345 - 100) / 6;

		for (byte i = 0; i < vip1_image.length; i++) {
			UI_ImageBox gl_component_display = new UI_ImageBox(ui);
			gl_component_display.setItemProperty(UIConstants.getUIXDIP(space + 5 + 2 + (space + 69)
					* i), UIConstants.getUIXDIP(30), UIConstants.getUIXDIP(67), UIConstants.getUIXDIP(67), (byte) (i
					+ ID_VIP1_IMAGE), pointer_layer + 2, true, true);
			gl_component_display.setSelfProperty(vip1_image[i], false, -1);
			gl_component_display.setShowBack(false);

			// The first box starts highlighted, matching the list below, which starts on row 0.
			if (i == 0) {
				gl_component_display.setBackImage(
						GUtils.createImage("dg/wpk_1_dd.n"), 0, 0);
			} else {
				gl_component_display.setBackImage(
						GUtils.createImage("dg/wpk_1.n"), 0, 0);
			}
			gl_component_display.echoEnd = true;
			addNewView(gl_component_display);
		}

		UI_Button npc_sale = new UI_Button(ui);
		npc_sale.setItemProperty(UIConstants.getUIXDIP(space * 6 + 360), UIConstants.getUIXDIP(50),
				UIConstants.getUIXDIP(88), UIConstants.getUIXDIP(45),
				ID_VIP_SALE_BOTTOM, pointer_layer + 1, false, true);
		npc_sale.setDisapearBackImage();
		npc_sale.setBackImg("dg/buttom_gm01.n", "dg/buttom_gm02.n", true);
		npc_sale.echoEnd = false;
		addNewView(npc_sale);

		UI_ImageBox ui_vip = new UI_ImageBox(ui);
		ui_vip.setItemProperty(UIConstants.getUIXDIP(5), UIConstants.getUIXDIP(125),
				title.getWidth(), title.getHeight(), ID_TITLE_IMAGE,
				pointer_layer, false, false);
		ui_vip.setSelfProperty(title, false, -1);
		addNewView(ui_vip);

		UI_TitleBar ui_gerenshuxing = new UI_TitleBar(ui);
		// Centres the 130-wide title bar over the title image. For example, a 200-wide title gives
		// x = 35+5 = 40.
		ui_gerenshuxing.setItemProperty(
				UIConstants.getUIXDIP((title
						.getWidth() - 130) / 2 + 5), UIConstants.getUIXDIP(126),
				UIConstants.getUIXDIP(130), UIConstants.getUIXDIP(30),
				ID_TITLE_STRINGTIEM, pointer_layer + 1, false, false);
		ui_gerenshuxing.setTitle("当前特权", -341696);
		addNewView(ui_gerenshuxing);

		UI_List vip_left_ection = new UI_List(ui);
		// The list starts just below the title image and takes the remaining height of the screen.
		vip_left_ection.setItemProperty(UIConstants.getUIXDIP(5),
				UIConstants.getUIXDIP(title
						.getHeight() + 125), UIConstants.getUIXDIP(w - 15),
				UIConstants.getUIXDIP(h - 135 - title
						.getHeight() - 5), ID_VIPLEVEL_LIST,
				pointer_layer + 2, true, true);
		vip_left_ection.setSelfProperty(new int[] { w - 20 },
				new boolean[1], new String[][] { prerogative[0] },
				new int[][] { { -1, -1, -1, -1, -1, -1, -1, -1,
						-1, -1, -1, -1, -1 } }, new GLClip[][] { new GLClip[13] },
				35);
		vip_left_ection.echoEnd = true;
		addNewView(vip_left_ection);
	}

	public void initIfroView() {

		UI_List vip_ection = new UI_List(ui);
		vip_ection.setItemProperty(UIConstants.getUIXDIP(5),
				UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(w / 3 + 60),
				UIConstants.getUIXDIP(145), ID_CURVIP_LIST,
				pointer_layer, false, false);
		// Column widths are w/3-60 for labels and 100 for values; the value column is drawn in
		// 0xff00ff00.
		vip_ection.setSelfProperty(new int[] { w / 3 + 40 - 100,
				100 }, new boolean[2], t_l, new int[][] {
				{ -1, -1, -1, -1 }, { 0xff00ff00, 0xff00ff00,
						0xff00ff00, 0xff00ff00 } }, new GLClip[][] {
				new GLClip[4], new GLClip[4] }, 35);
		vip_ection.echoEnd = true;
		addNewView(vip_ection);

		// The box frame image is used only for its size, to centre the 67-pixel reward box. For
		// example, a height of 100 gives y = 25 + 16 = 41.
		GLClip gain = GUtils.createImage("dg/bx.n");
		int bar_w = gain.getWidth();

		UI_ImageBox gl_component_display = new UI_ImageBox(ui);
		gl_component_display.setItemProperty(
				UIConstants.getUIXDIP(w / 3 + 40 + (bar_w - 67) / 2),
				UIConstants.getUIXDIP((2 * 75 - gain.getHeight()) / 2
						+ (gain.getHeight() - 67) / 2), UIConstants.getUIXDIP(67), UIConstants.getUIXDIP(67),
				ID_GOODS_IMAGE, pointer_layer + 1, true, true);
		// Reads the icon stored under imageId as a string key; initVIPAttribute requested it
		// through getOneIntroGoodIcon.
		gl_component_display.setSelfProperty(
				(GLClip) gameScreen.gameWorld.iconHash
						.get(String.valueOf(imageId)), false, -1);
		gl_component_display.setBackImage(
				GUtils.createImage("dg/wpk_1.n"), 3, 4);
		addNewView(gl_component_display);

		UI_Button bottom_cangku = new UI_Button(ui);
		// The button is centred in the width to the right of the reward box. Its id is
		// ID_LINGQU_BOTTOM, so taps go to the claim branch of doEvent.
		bottom_cangku
				.setItemProperty(
						UIConstants.getUIXDIP(w / 3
								+ 40
								+ bar_w
								+ (w - (w / 3 + 60 + bar_w) - 150) / 2),
						UIConstants.getUIXDIP(60),
						UIConstants.getUIXDIP(150),
						UIConstants.getUIXDIP(45), ID_LINGQU_BOTTOM,
						pointer_layer + 1, false, true);
		bottom_cangku.setDisapearBackImage();
		bottom_cangku.setBackImg("dg/buttom_lqlb01.n",
				"dg/buttom_lqlb02.n", true);
		bottom_cangku.echoEnd = false;
		addNewView(bottom_cangku);

		UI_ImageBox ui_vip = new UI_ImageBox(ui);
		ui_vip.setItemProperty(UIConstants.getUIXDIP(5), UIConstants.getUIXDIP(160),
				title.getWidth(), title.getHeight(), ID_TITLE_IMAGE,
				pointer_layer, false, false);
		ui_vip.setSelfProperty(title, false, -1);
		addNewView(ui_vip);

		UI_TitleBar ui_gerenshuxing = new UI_TitleBar(ui);
		ui_gerenshuxing.setItemProperty(
				UIConstants.getUIXDIP((title
						.getWidth() - 130) / 2 + 5), UIConstants.getUIXDIP(161),
				UIConstants.getUIXDIP(130), UIConstants.getUIXDIP(30),
				ID_TITLE_STRINGTIEM, pointer_layer + 1, false, false);
		ui_gerenshuxing.setTitle("当前特权", -341696);
		addNewView(ui_gerenshuxing);

		UI_List vip_left_ection = new UI_List(ui);
		vip_left_ection.setItemProperty(UIConstants.getUIXDIP(5),
				UIConstants.getUIXDIP(title
						.getHeight() + 160), UIConstants.getUIXDIP(w - 15),
				UIConstants.getUIXDIP(h - 160 - title
						.getHeight() - 15), ID_VIPLEVEL_LIST,
				pointer_layer + 2, true, true);
		// Shows the row for gameScreen.curVip, so curVip must be a valid row index of prerogative
		// when this runs.
		vip_left_ection.setSelfProperty(new int[] { w - 20 },
				new boolean[1], new String[][] { prerogative[gameScreen.curVip] },
				new int[][] { { -1, -1, -1, -1, -1, -1, -1, -1,
						-1, -1, -1, -1, -1 } }, new GLClip[][] { new GLClip[13] },
				35);
		vip_left_ection.echoEnd = true;
		addNewView(vip_left_ection);
	}
}
