/*
 * Builds and drives the panel for upgrading a FaBao: a scrollable FaBao grid on the left and, to
 * its right, a detail area with the icon, name, gold cost, required material and an upgrade
 * button. initFaBaoQiangHua creates every view once under the byte ids below, and
 * refreshFaBaoQiangHua later looks those views up by id to fill in one FaBao's data. The cost,
 * material and "enough material" flag are not computed here; they are read from the shared
 * GameWorld. clearAllUIView removes the views by the same ids, and doEvent routes grid taps and
 * the button press.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_FaBao_Boxs;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_MoneyBox;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

public class View_User_Fabao_QiangHua extends AbstractGameUIWithPopMenu {

	private GLClip backImage;

	private static final byte ID_ITEM1 = 0;
	private static final byte ID_ITEM2 = 1;
	private static final byte ID_TEXT_CAILIAO = 2;
	private static final byte ID_IMAGE_ICON = 3;
	private static final byte ID_TEXT_SHUXIANG = 4;
	private static final byte ID_MONEY = 5;
	private static final byte ID_BTN_QIANGHUA = 6;
	private static final byte ID_TEXTBOX_INFO_FABAO = 7;
	private static final byte ID_TEXTBOX_INFO_MONEY = 8;
	private static final byte ID_TEXTBOX_INFO_CAILIAO = 9;
	private static final byte ID_IMAGE = 10;
	private static final byte FABAOBOX = 11;

	private GameWorld gameWorld;
	private GameScreen gs;
	private int left_w = 320;
	/**
	 * Field initializers run after super(ui) returns, so w here is the value the superclass
	 * already set; right_w is whatever width remains to the right of the 320-wide left area.
	 */
	private int right_w = w - left_w;
	int fabaoIndex;
	/**
	 * Width of the FaBao grid and x origin of the detail area; for example, w = 960 gives 960 / 3
	 * - 15 = 305.
	 */
	int left_ww = w / 3 - 15;

	public View_User_Fabao_QiangHua(GameUi ui) {
		super(ui);
		// ui.vs is cast to GameScreen, so this panel only works when its host UI sits on a
		// GameScreen; gameWorld is cached from it for the refresh code.
		gs = (GameScreen) ui.vs;
		gameWorld = gs.gameWorld;
	}

	/**
	 * 引入法宝数据
	 */
	public void initFaBaoQiangHua() {
		backImage = GUtils.createImage("dg/fb_dt.n");
		UI_ImageBox mImageBox = new UI_ImageBox(ui);
		// The background sits at pointer_layer, the content views at pointer_layer + 1 and the
		// button at pointer_layer + 2, so the button stacks above everything else.
		mImageBox.setItemProperty(left_ww, -4, backImage.getWidth(), backImage.getHeight(), ID_IMAGE,
				pointer_layer, false, false);
		mImageBox.setSelfProperty(backImage, false, 0xFF000000);
		addNewView(mImageBox);
		UI_ImageBox mIcon = new UI_ImageBox(ui);
		mIcon.setItemProperty(left_ww + 165, Defaults.sfh + 40 + 90, Utils.getDip(68), Utils.getDip(68), ID_IMAGE_ICON,
				pointer_layer + 1, false, false);
		// The icon starts with no image; refreshFaBaoQiangHua supplies one from FaBao.faboIconH.
		mIcon.setSelfProperty(null, false, -1);
		mIcon.echoEnd = true;
		addNewView(mIcon);

		UI_FaBao_Boxs goodsNumOfFaBao = new UI_FaBao_Boxs(ui);
		goodsNumOfFaBao.setItemProperty(Utils.getDip(0), Utils.getDip(30), Utils.getDip(left_ww), Utils.getDip(h - 90),
				FABAOBOX, pointer_layer + 1, true, true);

		goodsNumOfFaBao.setSelfProperty(gameWorld.pack.FabaoBlack, (byte) 0, 14, false,
				UI_GOODS_MENU.FROM_TYPE[32]);
		goodsNumOfFaBao.echoEnd = true;
		addNewView(goodsNumOfFaBao);

		int text_box_w = 120;

		/* 属性 */
		UI_TextBox text_tip = new UI_TextBox(ui);
		// The three label rows all start at y = h - 120. Values go in the boxes placed at the same
		// height (name), one row down (gold) and three rows down (material).
		text_tip.setItemProperty(left_ww + 5, h - 120, text_box_w, Defaults.sfh * 6, ID_TEXT_CAILIAO, pointer_layer + 1,
				false, false);
		text_tip.setSelfProperty(null, -1, new String[] { "法宝：", "消耗金币:", "消耗材料:" }, new int[] { 0xFFFFFF00,
				0xFFFFFF00, 0xFFFFFF00 });
		text_tip.setBackImg((GLClip) null);
		addNewView(text_tip);

		UI_TextBox text_faBaoName = new UI_TextBox(ui);
		text_faBaoName.setItemProperty(left_ww + text_box_w + 5, h - 120, left_w - text_box_w, Defaults.sfh + 10,
				ID_TEXTBOX_INFO_FABAO, pointer_layer + 1, false, false);
		text_faBaoName.setSelfProperty(null, -1, new String[] { "" }, new int[] { 0xFFFFFF00 });
		text_faBaoName.setBackImg((GLClip) null);
		addNewView(text_faBaoName);

		UI_MoneyBox qianghuMoneyBox = new UI_MoneyBox(ui);
		// The width w - (left_ww + 135) - 100 leaves the rightmost 100 pixels free, the same x at
		// which the upgrade button starts.
		qianghuMoneyBox.setItemProperty(left_ww + 125 + 10, h - 120 + Defaults.sfh, w - (left_ww + 125 + 10) - 100, 60,
				ID_TEXTBOX_INFO_MONEY, pointer_layer + 1, false, false);
		qianghuMoneyBox.setSelfProperty(0L, 0, true);
		addNewView(qianghuMoneyBox);

		// The material line's colour depends on the qiangHuaCaiLiaoIsEnough flag: one colour when
		// it is 0 and another for any other value. The same test is repeated on refresh.
		int c = (gameWorld.qiangHuaCaiLiaoIsEnough == 0) ? 0xFFFF4041 : 0xFF00FFFF;
		UI_TextBox text_caiLiao = new UI_TextBox(ui);
		text_caiLiao.setItemProperty(left_ww + 5, h - 120 + Defaults.sfh * 3, left_w - 10, Defaults.sfh + 10,
				ID_TEXTBOX_INFO_CAILIAO,
				pointer_layer + 1, false, false);
		text_caiLiao.setSelfProperty(null, -1, new String[] { "" }, new int[] { c });
		text_caiLiao.setBackImg((GLClip) null);
		addNewView(text_caiLiao);

		int btn_w = 81;
		int btn_h = 47;

		/* 强化*/
		UI_Button qinghuaBtn = new UI_Button(ui);
		qinghuaBtn.setItemProperty(w - 100, h - Defaults.sfh * 3, btn_w, btn_h, ID_BTN_QIANGHUA, pointer_layer + 2,
				true, true);
		qinghuaBtn.setBackImg("dg/qh.n", "dg/qh-2.n", true);
		addNewView(qinghuaBtn);

	}

	/**
	 * Must run after initFaBaoQiangHua, because each update casts the result of getItemById for
	 * ids that only init adds. The gold and material values come from gameWorld fields, not from
	 * the faBao argument.
	 */
	public void refreshFaBaoQiangHua(FaBao faBao) {
		// 刷新图标
		((UI_ImageBox) getItemById(ID_IMAGE_ICON)).setSelfProperty(
				(GLClip) FaBao.faboIconH.get(String.valueOf(faBao.iconImg)),
				false, -1);
		// 刷新名字
		String s = "";
		// The upgrade level is shown only when it is non-zero: upGrade 3 yields "name(+3)", and
		// upGrade 0 yields the bare name.
		if (faBao.upGrade != 0) {
			s += "(+" + faBao.upGrade + ")";
		}
		((UI_TextBox) getItemById(ID_TEXTBOX_INFO_FABAO)).setSelfProperty(null, -1,
				new String[]{faBao.name + s}, new int[]{0xFFFFFF00});
		((UI_TextBox) getItemById(ID_TEXTBOX_INFO_FABAO)).setBackImg((GLClip) null);

		// 刷新金钱
		((UI_MoneyBox) getItemById(ID_TEXTBOX_INFO_MONEY)).setSelfProperty(
				gameWorld.qiangHuaMoney, 0, true);

		// The colour is read again here so the material line updates when the flag has changed
		// since init.
		int c = (gameWorld.qiangHuaCaiLiaoIsEnough == 0) ? 0xFFFF4041 : 0xFF00FFFF;
		// 刷新材料
		((UI_TextBox) getItemById(ID_TEXTBOX_INFO_CAILIAO)).setSelfProperty(null, -1,
				new String[]{gameWorld.qiangHuaCaiLiaoName + "x"
						+ gameWorld.qiangHuaCaiLiaoShu
						+
						gameWorld.qiangHuaCaiLiaoNum}, new int[]{c});
		((UI_TextBox) getItemById(ID_TEXTBOX_INFO_CAILIAO)).setBackImg((GLClip) null);

	}

	/**
	 * 清理掉强化窗口内的所有UI
	 */
	@Override
	public void clearAllUIView() {
		// 强化按钮
		delViewById(ID_BTN_QIANGHUA);
		// These ids cover every view that initFaBaoQiangHua adds, along with a few other ids from
		// the constant set.
		delViewById(ID_IMAGE);
		delViewById(ID_IMAGE_ICON);
		delViewById(ID_ITEM1);
		delViewById(ID_ITEM2);
		delViewById(ID_MONEY);
		delViewById(ID_TEXTBOX_INFO_CAILIAO);
		delViewById(ID_TEXTBOX_INFO_FABAO);
		delViewById(ID_TEXTBOX_INFO_MONEY);
		delViewById(ID_TEXT_CAILIAO);
		delViewById(ID_TEXT_SHUXIANG);

		delViewById(FABAOBOX);

	}

	/**
	 * The grid check runs before, and independently of, the id switch. Any event of type 25 with
	 * param 1 toggles the grid's selection, whichever view sent it.
	 */
	@Override
	public void doEvent(int eventType, int id, int param) {
		// 点选法宝格子时切换选中项
		if (eventType == 25 && param == 1) {
			UI_FaBao_Boxs px = (UI_FaBao_Boxs) getItemById(FABAOBOX);
			px.changeSelected();
		}

		switch (id) {
		case ID_BTN_QIANGHUA:
			// The button only raises a confirmation alert on the GameScreen; no upgrade is
			// performed inside this method.
			gs.showAlert("是否要进行强化", (byte) 0, 0, (byte) 3, (byte) -1);
			break;

		default:
			break;
		}
	}
}
