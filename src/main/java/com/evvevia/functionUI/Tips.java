/*
 * Popup panel that shows the details of a goods item, a skill, a fabao or some other thing, and
 * offers action buttons chosen by where it was opened from. A caller fills it with setPro, plus
 * setFabao or setSthDetail for those two kinds. The first draw then measures the text, sizes and
 * centres the panel, and calls init to build the child views; later draws paint the frame and the
 * content. update turns finger drags into a scroll offset. doEvent maps each button id to
 * game-world requests or alerts, then forwards every event to the static commonGoodsMenu, so
 * menuType, goodType, buyNum and that listener are shared by all instances.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class Tips extends GameUi
{
	private GameScreen gs;
	private GameWorld gameWorld;
	/**
	 * Values 0 to 3 here are detail kinds stored in detailType. SOMETHING has the same value 3 as
	 * CHAKAN, the first menu id, so the two sets are kept in separate fields and never compared
	 * with each other.
	 */
	public static final int GOOD_DETAIL = 0;// 查看详细信息
	public static final int SKILL_DETAIL = 1;
	public static final int FABAO_DETAIL = 2;
	public static final int SOMETHING = 3;
	/**
	 * Menu action ids from CHAKAN upward become child button ids in init and cases in doEvent.
	 * Each maps to GOOD_MENU and GOOD_MENU_IMAGE at index id minus ID_START, so CHAKAN (3) reads
	 * index 0 and CHAIJIE (37) reads index 34, the last entry of both arrays.
	 */
	public static final int CHAKAN = 3;
	public static final int SHIYONG = 4;
	public static final int XIEXIA = 5;
	public static final int ZHUANGBEI = 6; // 装备
	public static final int DIUQI = 7;
	public static final int BUY = 8;
	public static final int QIANGHUA = 9;
	public static final int DAZAO = 10;
	public static final int FANGRU = 11;
	public static final int QUCHU = 12;
	public static final int FABAO_ZHU_FANGRU = 13;
	public static final int FABAO_FU_RANGRU = 14;
	public static final int FABAO_GAO_FANGRU = 15;
	public static final int FABAO_DI_RANGRU = 16;
	public static final int FABAO_SKILL_DEL = 17;
	public static final int FABAO_SKILL_STUDY = 18;
	public static final int SHENGJI = 19;
	public static final int CHAIFEN = 20;
	public static final int BAOSHI_FANGRU_1 = 21;
	public static final int BAOSHI_FANGRU_2 = 22;
	public static final int BAOSHI_FANGRU_3 = 23;
	public static final int BAOSHI_FANGRU_4 = 24;
	public static final int QIANGQIE = 25;
	public static final int RONGHE = 26;
	public static final int MINUS = 27;
	public static final int ADD = 28;
	public static final int BUYNUM = 29;
	public static final int BAOSHIFANGRU = 30;
	public static final int TUNCHI = 31;
	public static final int SALE = 32;
	public static final int JINGJIA = 33; // 经纪拍卖物品上架，竞价
	public static final int YIKOUJIA = 34; // 经纪拍卖物品上架，一口价
	public static final int CHEXIAO = 35; // 经济商场拍卖物品撤销，下架
	public static final int DAKONG = 36; // 打孔
	public static final int CHAIJIE = 37; // 拆解
	/**
	 * Ids of the child views that init creates. EXIT is the close button. MINUS, ADD, BUYNUM and
	 * BAOSHIFANGRU are also used as child ids, which is how doEvent finds the count box again
	 * through getItemById(BUYNUM).
	 */
	private final byte EXIT = 1;
	private final int EXIT_LAYER = 0;
	private final byte LEFTBUTTON = 2;
	private final byte MIDBUTTON = 3;
	private final byte RIGHTBUTTON = 4;
	private final byte ID_DETAIL_LIST = 5;
	private final byte ID_TEXT = 6;
	private final byte EQUIP = 10;
	/**
	 * Slot index of the chosen item in roleGoods or in the equipped array. Several doEvent
	 * branches overwrite it with gs.getGoodsRealPos before sending, so after such an event it no
	 * longer holds the original list index.
	 */
	private int selectPos = 0;
	private String[] menu;
	private int[] menuItem;
	private String[] menu_image;
	/**
	 * Static, so opening a second Tips overwrites the value the first one reads in doEvent and
	 * getMenuId; -1 means no action buttons.
	 */
	private static int menuType = 0;
	private static int goodType = 0;
	private RoleGoods[] roleGoods;
	private int detailType = 0;
	/**
	 * Static count changed by the MINUS and ADD buttons. init resets it to 1; BUY passes it to the
	 * switch-number frame and BAOSHIFANGRU copies it into gs.addNum.
	 */
	public static int buyNum = 0;
	/**
	 * Upper bound of buyNum before it wraps back to 1: init sets 99 for the single BUY layout and
	 * 4 for the four-entry gem layout.
	 */
	public int MAX_NUM = 99;
	/**
	 * Clamp range for the visible middle part. Content taller than MAX_HEIGHT is cut to 320 and
	 * made scrollable, and content shorter than MIN_HEIGHT is padded to 130.
	 */
	private final int MIN_HEIGHT = 130;
	private final int MAX_HEIGHT = 320;
	private final int BUTTON_WID = 60;
	private final int BUTTON_HEI = 26;
	/**
	 * Heights of the bottom and top frame images. Every sizing path sets h to contentHeight +
	 * BOTTOM + TOP; at the maximum that is 320 + 54 + 83 = 457, the value of ALLHEIGHT.
	 */
	private final int BOTTOM = 54;
	private final int TOP = 83;
	private final int ALLHEIGHT = 457;
	/**
	 * Gap under the button row. Each button's y is h - BUTTON_HEI - downDis, so h must be final
	 * before init runs.
	 */
	private final int downDis = 14;
	/**
	 * Static listener that receives every doEvent call after this class's own handling;
	 * setCommonGoodsMenu sets it and release clears it.
	 */
	public static ICommonGoodsMenu commonGoodsMenu;
	/**
	 * Width of the top frame image, read in setPro; it becomes the panel width w and also the
	 * width of each companion panel made by getEquip.
	 */
	public int tipWid = 0;
	/**
	 * True until the first draw has measured and laid out the panel. While it is true, the paint
	 * routines skip their own clipping and isInitOver reports false.
	 */
	private boolean firstDraw = true;
	/**
	 * Measured content height, written by the paint routines or from the line count. contentHeight
	 * is that value after clamping to MIN_HEIGHT..MAX_HEIGHT.
	 */
	private int totalHeight = 0;
	private int contentHeight = 0;
	/**
	 * Set when the content is clipped; clickDown only starts drag scrolling when this is true.
	 */
	private boolean needRoll = false;
	private String[] fabaodetail;
	private String[] fabaoname;
	private String[] sthname;
	private String[] sthdetail;
	private int sthNameColor;
	private int[] sthDetailColors;
	private GLClip fabaoImg;
	private GLClip sthClip;
	private GLClip tipTop;
	private GLClip tipMid;
	private GLClip tipDown;
	/**
	 * Clip bounds saved at the start of the first draw and put back by calculateH after the
	 * measuring pass.
	 */
	private Rect rect;
	/**
	 * Inset of the content area from the panel edges, applied on both sides, so the text width is
	 * w - 2 * off_h, that is w - 8.
	 */
	int off_h = 4;
	int off_v = 0;
	private int equipWid;
	/**
	 * Vertical scroll offset added to the body text y. update keeps it between offy_min (zero or
	 * negative) and offy_max (0), so negative values move the text up.
	 */
	private int offy;
	private int offy_max;
	private int offy_min;
	/**
	 * True while a drag that started inside a scrollable panel is active; original clears it.
	 */
	public boolean slide = false;
	/**
	 * Side length of the square drawn by paintColorfulIconBlock.
	 */
	int _wh = 17;
	/**
	 * Entry i holds i for all 47 entries (0 to 46), so a test against FROM_TYPE[n] is the same as
	 * a test against n.
	 */
	public static final int FROM_TYPE[] =
	{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
			20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35,
			36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46 };
	/**
	 * Offset between a menu action id and its index in GOOD_MENU and GOOD_MENU_IMAGE.
	 */
	private static final byte ID_START = 3;
	/**
	 * Button sets that getMenuId returns. The array length (0 to 4) picks the layout in init, and
	 * the order fixes the left-to-right placement of the buttons.
	 */
	public static int[] ID_FROM_SELF_PACK_EQUIP =
	{ ZHUANGBEI, DIUQI };
	private static final int ID_FROM_SELF_PACK_DRUG[] =
	{ SHIYONG, DIUQI, CHAIFEN };
	private static final int ID_FROM_SELF_PACK_MISC[] =
	{ SHIYONG, DIUQI, CHAIFEN };
	private static final int ID_FROM_SELF_PACK_MISSION[] =
	{ SHIYONG, DIUQI, CHAIFEN };
	private static final int ID_FROM_SELF_OTHER[] =
	{ DIUQI, CHAIFEN };
	private static final int ID_EQUIP_ON_BODY[] =
	{ XIEXIA };
	private static final int ID_FABAO_ONBODY[] =
	{ XIEXIA };
	private static final int ID_FABAO[] =
	{ ZHUANGBEI, DIUQI };
	private static final int ID_EQUIP_QIANGHUA[] =
	{ QIANGHUA };
	private static final int ID_EQUIP_DAZAO[] =
	{ DAZAO };
	/**
	 * Empty sets make getMenu and getMenuImage return null, and init then adds no action button,
	 * because none of its length cases match 0.
	 */
	private static final int ID_DAZAO_MATIAL[] =
	{};
	private static final int ID_VIEWPLAYER_EQUIP[] =
	{};
	private static final int ID_FROM_DEPOT_PACK[] =
	{ FANGRU, DIUQI };
	private static final int ID_FROM_DEPOT_DEPOT[] =
	{ QUCHU, DIUQI };
	private static final int ID_FABAO_RONGLIAN[] =
	{ FABAO_ZHU_FANGRU, FABAO_FU_RANGRU };
	private static final int ID_FABAO_CHONGSHENG[] =
	{ FABAO_GAO_FANGRU, FABAO_DI_RANGRU };
	private static final int ID_FABAO_SKILL[] =
	{ FABAO_SKILL_DEL };
	private static final int ID_FABAO_SKILLSHU[] =
	{ FABAO_SKILL_STUDY };
	private static final int ID_FROM_AUCTION_SALE[] =
	{ FANGRU, CHAIFEN };
	private static final int ID_FROM_TRADE[] =
	{ FANGRU, CHAIFEN };
	private static final int ID_FROM_TRADE2[] =
	{ FANGRU };
	/**
	 * The only four-entry set; init turns any four-entry menu into the minus, count, plus and a
	 * single BAOSHIFANGRU button with MAX_NUM 4, and ignores these four ids.
	 */
	private static final int ID_BAOSHI_HECHENG[] =
	{ BAOSHI_FANGRU_1, BAOSHI_FANGRU_2, BAOSHI_FANGRU_3, BAOSHI_FANGRU_4 };
	private static final int ID_ZUOQI_EQUIP[] =
	{ QIANGHUA };
	private static final int ID_ZUOQI_EQUIP_UPGRADE[] =
	{ SHENGJI };
	private static final int ID_BAOSHI_XIANGQIE[] =
	{ QIANGQIE };
	private static final int ID_ZUOQI_ZHANYIN[] =
	{ ZHUANGBEI };
	private static final int ID_FROM_SELF_PACK_EQUIP_SHENGJI[] =
	{ ZHUANGBEI, DIUQI, SHENGJI };/* 升级 */
	private static final int ID_FROM_SELF_PACK_EQUIP_XIANGQIAN[] =
	{ ZHUANGBEI, DIUQI, QIANGQIE };/* 镶嵌 */
	private static final int ID_FROM_SELF_PACK_EQUIP_SHENGJI_XIANGQIAN[] =
	{ ZHUANGBEI, DIUQI, SHENGJI, QIANGQIE };/* 升级&镶嵌 */
	private static final int ID_EQUIP_ON_BODY_SHENGJI[] =
	{ XIEXIA, SHENGJI };/* 升级 */
	private static final int ID_EQUIP_ON_BODY_XIANGQIAN[] =
	{ XIEXIA, QIANGQIE };/* 镶嵌 */
	private static final int ID_EQUIP_ON_BODY_SHENGJI_XIANGQIAN[] =
	{ XIEXIA, SHENGJI, QIANGQIE };/* 升级&镶嵌 */
	private static final int ID_BAOSHI_QUICK_HECHENG[] =
	{ FANGRU };
	private static final int ID_SHENGE[] =
	{ QIANGQIE, RONGHE };
	private static final int ID_FABAO_QIANGHUA[] =
	{ QIANGHUA };
	private static final int ID_FABAO_STUDYSKILL[] =
	{ FABAO_SKILL_STUDY };
	private static final int ID_EQUIP_XIANGQIE[] =
	{ QIANGQIE };
	private static final int ID_BODY_EQUIP_UPGRADE[] =
	{ SHENGJI };
	private static final int ID_BODY_EQUIP_STRENGTHEN[] =
	{ QIANGHUA };
	private static final int ID_CHTX_TAKE_ON[] =
	{ SHIYONG }; // 未装备称号，使用
	private static final int ID_CHTX_TAKE_OFF[] =
	{ XIEXIA }; // 已装备称号，卸下
	private static final int ID_AUCTION[] =
	{ JINGJIA, YIKOUJIA }; // 经济商场拍卖竞价、一口价
	private static final int ID_AUCTION_CANCEL[] =
	{ CHEXIAO }; // 撤销
	private static final int ID_EQUIP_DAKONG[] =
	{ DAKONG };// 打孔
	private static final int ID_NPCSTORE[] =
	{ SALE };
	private static final int ID_FROM_SHOP[] =
	{ BUY };
	private static final int ID_FROM_TRADE_0[] =
	{};
	private static final int ID_FROM_SHOPNOTNPC[] =
	{ BUY };
	private static final int ID_LINGZHU_UPGRADE[] =
	{ SHENGJI };// 灵珠升级功能
	private static final int ID_BAGUA[] =
	{ TUNCHI };// 八卦吞噬功能
	private static final int ID_BAGUA2[] =
	{ QIANGQIE };// 八卦镶嵌功能
	private static final int ID_BAOSHI_CHAIJIE[] =
	{ CHAIJIE };// 拆解功能

	/**
	 * Button labels, indexed by action id minus ID_START.
	 */
	private final String[] GOOD_MENU =
	{ "查看", "使用", "卸下", "装备", "丢弃", "购买", "强化", "打造", "放入", "取出", "放入主法宝",
			"放入辅法宝", "放入高档法宝", "放入低档法宝", "删除", "学习法术", "升级", "拆分", "放入1", "放入2",
			"放入3", "放入4", "镶嵌", "融合", "减", "加", "购买数量", "放入宝石", "吞噬", "卖出", "竞价",
			"一口价", "撤销", "打孔", "拆解" };
	/**
	 * Image paths parallel to GOOD_MENU. The entries written as the empty literal make init skip
	 * setFontImage, so those buttons show only their text.
	 */
	private final String GOOD_MENU_IMAGE[] =
	{ "", "tips/shiyong.n", "tips/xiexia.n", "tips/zhuangbei.n",
			"tips/diuqi.n", "tips/goumai.n", "tips/qianghua.n", "tips/dazao.n",
			"tips/fangru.n", "tips/quchu.n", "tips/zhu_fabao.n",
			"tips/fu_fabao.n", "tips/gaodang.n", "tips/didang.n",
			"tips/yichu.n", "tips/xuexi.n", "tips/shengji.n", "tips/chaifen.n",
			"",// 放入1-4
			"", "", "", "tips/xiangqie.n", "tips/ronghe.n",
			"",// 减,加
			"", "tips/goumaishuliang.n", "tips/fangru.n", "tips/tunchi.n",
			"tips/maichu.n", "tips/jingbiao.n", "tips/yikoujia.n",
			"tips/chexiao.n", "tips/dakong.n", "tips/chaijie.n" };

	public Tips(AbstractView view, int x, int y, int w, int h, int id,
			int layer, String uiName)
	{
		// The view is cast to GameScreen, so any other view type fails here; gameWorld is cached
		// from it for all later requests.
		super(view, x, y, w, h, id, layer, uiName);
		this.gs = (GameScreen) view;
		gameWorld = gs.gameWorld;
	}

	/**
	 * Call this before setFabao or setSthDetail and before the first draw, because it sets w from
	 * the top frame image, and those methods use w for wrapping. Menu ids, labels and images are
	 * resolved only for the three detail kinds that init builds buttons for, and only when type is
	 * not -1; the frame images are loaded on every call.
	 */
	public void setPro(int type, int goodsType, int selectPos,
			RoleGoods[] perRoleGoods, int detailType)
	{
		// menuType, goodType, selectPos and roleGoods are stored before getMenuId runs, because
		// several of its branches read these fields instead of the argument.
		menuType = type;
		goodType = goodsType;
		this.selectPos = selectPos;
		this.roleGoods = perRoleGoods;
		this.detailType = detailType;
		if (detailType == GOOD_DETAIL || detailType == SOMETHING
				|| detailType == FABAO_DETAIL)
		{
			if (menuType != -1)
			{
				menuItem = getMenuId(menuType);
				menu = getMenu(menuItem);
				menu_image = getMenuImage(menuItem);
			}
		}
		tipTop = new GLClip("tips/tipup.n", true);
		tipMid = new GLClip("tips/tipmid.n", true);
		tipDown = new GLClip("tips/tipdown.n", true);
		tipWid = (int) tipTop.imageW;
		w = tipWid;
	}

	/**
	 * Element 0 is the fabao name, wrapped to w - 75 so that it fits beside the image column drawn
	 * at x + 75. The remaining elements are copied one-to-one as detail lines. The array needs at
	 * least one element; with exactly one, fabaodetail is empty and the panel gets MIN_HEIGHT.
	 */
	public void setFabao(String[] fabaoDetial, GLClip fabaobitmap)
	{
		fabaoname = FontUtils.splitStringOneScreen(fabaoDetial[0], w - 75);
		fabaodetail = new String[fabaoDetial.length - 1];
		for (int c = 0; c < fabaodetail.length; c++)
		{
			fabaodetail[c] = fabaoDetial[c + 1];
		}
		fabaoImg = fabaobitmap;
	}

	/**
	 * Same split as setFabao: element 0 is the wrapped name and the rest are detail lines. When
	 * color is given it must be at least as long as detials, with color[0] for the name; a null
	 * color gives -1 for the name and every line.
	 */
	public void setSthDetail(String[] detials, int[] color,
			GLClip somethingClip)
	{
		sthname = FontUtils.splitStringOneScreen(detials[0], w - 75);
		sthdetail = new String[detials.length - 1];
		sthDetailColors = new int[detials.length - 1];
		for (int c = 0; c < sthdetail.length; c++)
		{
			sthdetail[c] = detials[c + 1];
		}
		if (color != null)
		{
			sthNameColor = color[0];
			for (int c = 0; c < sthDetailColors.length; c++)
			{
				sthDetailColors[c] = color[c + 1];
			}
		}
		else
		{
			sthNameColor = -1;
			for (int c = 0; c < sthDetailColors.length; c++)
			{
				sthDetailColors[c] = -1;
			}
		}
		sthClip = somethingClip;
	}

	/**
	 * Linear scan that reports whether BUY is in the set; init uses it to choose the
	 * quantity-picker layout for one-entry menus.
	 */
	private boolean needBuy(int[] menu)
	{
		for (int c = 0; c < menu.length; c++)
		{
			if (menu[c] == BUY)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the child views after the panel size is known: draw calls it last in the first pass,
	 * because the list height and the button row y come from contentHeight and h. It resets buyNum
	 * to 1 on every call.
	 */
	public void init()
	{
		buyNum = 1;
		UI_EXIT uiExit = new UI_EXIT(this);
		// The close button starts at w - 33 and is 43 wide, so it reaches 10 past the right edge
		// of the panel.
		uiExit.setItemProperty(Utils.getDip(w - 33),
				Utils.getDip(0), Utils.getDip(43),
				Utils.getDip(38), EXIT, EXIT_LAYER, false, true);
		uiExit.setImg(GUtils.createImage("tips/tipclose.n"),
				GUtils.createImage("tips/tipclose2.n"));
		uiExit.echoEnd = true;
		addNewView(uiExit);
		if (detailType == GOOD_DETAIL || detailType == SOMETHING
				|| detailType == FABAO_DETAIL)
		{
			if (detailType == FABAO_DETAIL)
			{
				// Fabao detail lines go into a list placed at y = TOP, with the full panel width
				// and contentHeight as its height, so it fills the middle frame piece.
				UI_List detail = new UI_List(this);
				detail.setItemProperty(Utils.getDip(0), Utils.getDip(TOP),
						Utils.getDip(w), Utils.getDip(contentHeight),
						ID_DETAIL_LIST, pointer_layer, true, true);
				detail.setSelfProperty(new int[]
				{ w }, new boolean[1], new String[][]
				{ fabaodetail }, new int[][]
				{ new int[]
				{ -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 } },
						new GLClip[][]
						{ new GLClip[13] }, Defaults.sfh + 5);
				detail.echoEnd = true;
				addNewView(detail);
			}
			else if (detailType == SOMETHING)
			{
				// Lines for the SOMETHING kind go into a text box of the same size, with the
				// per-line colours from setSthDetail and no background image.
				UI_TextBox tb = new UI_TextBox(this);
				tb.setItemProperty(Utils.getDip(0), Utils.getDip(TOP),
						Utils.getDip(w), Utils.getDip(contentHeight), ID_TEXT,
						pointer_layer, true, true);
				tb.setSelfProperty(null, -1, sthdetail, sthDetailColors);
				tb.setBackImg((GLClip)null);
				addNewView(tb);
			}
			if (menuType != -1)
			{
				// Layout is chosen by the number of actions. For example, a one-entry menu with
				// BUY gets the quantity picker, and any other one-entry menu gets one centred
				// button.
				if (menuItem.length == 1)
				{
					if (needBuy(menuItem))
					{
						// Quantity row: minus arrow at x 10, count box from 40 to 100, plus arrow
						// at 110, and the action button at w - 75, all on the same y.
						MAX_NUM = 99;
						UI_Button button = new UI_Button(this);
						button.setItemProperty(Utils.getDip(10), h - BUTTON_HEI
								- downDis, Utils.getDip(17),
								Utils.getDip(23), (byte) MINUS, pointer_layer, false,
								true);
						button.setNewImg("tips/leftarrow.n",
								"tips/leftarrow2.n");
						button.echoEnd = true;
						addNewView(button);
						UI_Button button0 = new UI_Button(this);
						button0.setItemProperty(Utils.getDip(40), h
								- BUTTON_HEI - downDis, Utils.getDip(60),
								Utils.getDip(25), (byte) BUYNUM, pointer_layer, false,
								true);
						button0.setNewImg("tips/inputbox.n", "tips/inputbox.n");
						button0.setSelfProperty(buyNum + "", 0xff00ff00);
						button0.echoEnd = true;
						addNewView(button0);
						// The right arrows are the left arrow images turned by 180 degrees, so no
						// separate images are needed.
						GLClip rightarrow = GUtils.rotate(new GLClip(
								"tips/leftarrow.n", true), 180);
						GLClip rightarrow2 = GUtils.rotate(new GLClip(
								"tips/leftarrow2.n", true), 180);
						UI_Button button1 = new UI_Button(this);
						button1.setItemProperty(Utils.getDip(110), h
								- BUTTON_HEI - downDis, Utils.getDip(17),
								Utils.getDip(23), (byte) ADD, pointer_layer, false,
								true);
						button1.setNewImg(rightarrow, rightarrow2);
						button1.echoEnd = true;
						addNewView(button1);
						UI_Button button2 = new UI_Button(this);
						button2.setItemProperty(Utils.getDip(w
								- BUTTON_WID - 15), h - BUTTON_HEI - downDis,
								Utils.getDip(BUTTON_WID),
								Utils.getDip(BUTTON_HEI),
								(byte) menuItem[0],
								pointer_layer, false, true);
						if (menu_image[0] != "")
						{
							button2
									.setFontImage(menu_image[0]);
						}
						button2.setSelfProperty(menu[0],
								0xff00ff00);
						button2
								.setNewImg("tips/tipsbutton1.n",
										"tips/tipsbutton2.n");
						button2.echoEnd = true;
						addNewView(button2);
					}
					else
					{
						UI_Button button3 = new UI_Button(this);
						// Centred horizontally: with w = 250 the button starts at (250 - 60) / 2 =
						// 95.
						button3.setItemProperty(Utils.getDip((w - BUTTON_WID) / 2),
								h - BUTTON_HEI - downDis,
								Utils.getDip(BUTTON_WID),
								Utils.getDip(BUTTON_HEI),
								(byte) menuItem[0],
								pointer_layer, false, true);
						if (menu_image[0] != "")
						{
							button3
									.setFontImage(menu_image[0]);
						}
						button3.setSelfProperty(menu[0], 0xff00ff00);
						button3
								.setNewImg("tips/tipsbutton1.n",
										"tips/tipsbutton2.n");
						button3.echoEnd = true;
						addNewView(button3);
					}
				}
				else if (menuItem.length == 2)
				{
					// Two buttons sit 30 from each edge; with w = 250 they start at 30 and 250 -
					// 60 - 30 = 160. They use pointer_layer + 1, one above the list.
					UI_Button button = new UI_Button(this);
					button.setItemProperty(Utils.getDip(30), h - BUTTON_HEI - downDis,
							Utils.getDip(BUTTON_WID), Utils.getDip(BUTTON_HEI),
							(byte) menuItem[0], pointer_layer + 1,
							false, true);
					if (menu_image[0] != "")
					{
						button.setFontImage(menu_image[0]);
					}
					button.setSelfProperty(menu[0],
							0xff00ff00);
					button.setNewImg("tips/tipsbutton1.n",
							"tips/tipsbutton2.n");
					button.echoEnd = true;
					addNewView(button);
					UI_Button button2 = new UI_Button(this);
					button2.setItemProperty(
							Utils.getDip(w - BUTTON_WID - 30), h - BUTTON_HEI
									- downDis, Utils.getDip(BUTTON_WID),
							Utils.getDip(BUTTON_HEI), (byte) menuItem[1],
							pointer_layer + 1, false, true);
					if (menu_image[0] != "")
					{
						button2.setFontImage(menu_image[1]);
					}
					button2.setSelfProperty(menu[1],
							0xff00ff00);
					button2
							.setNewImg("tips/tipsbutton1.n",
									"tips/tipsbutton2.n");
					button2.echoEnd = true;
					addNewView(button2);
				}
				else if (menuItem.length == 3)
				{
					// The space left after three 60-wide buttons and 10 of margin is split into
					// four gaps. With w = 250, dis = (250 - 190) / 4 = 15, so the buttons start at
					// 20, 95 and 170.
					int dis = (w - 180 - 10) / 4;
					UI_Button button = new UI_Button(this);
					button.setItemProperty(Utils.getDip(dis + 5), h
							- BUTTON_HEI - downDis, Utils.getDip(BUTTON_WID),
							Utils.getDip(BUTTON_HEI),
							(byte) menuItem[0], pointer_layer + 1,
							false, true);
					if (menu_image[0] != "")
					{
						button.setFontImage(menu_image[0]);
					}
					button.setSelfProperty(menu[0],
							0xffffff00);
					button.setNewImg("tips/tipsbutton1.n",
							"tips/tipsbutton2.n");
					button.echoEnd = true;
					addNewView(button);
					UI_Button button2 = new UI_Button(this);
					button2.setItemProperty(Utils.getDip((dis * 2 + BUTTON_WID
							+ 5)), h - BUTTON_HEI - downDis,
							Utils.getDip(BUTTON_WID), Utils.getDip(BUTTON_HEI),
							(byte) menuItem[1], pointer_layer + 1,
							false, true);
					if (menu_image[0] != "")
					{
						button2.setFontImage(menu_image[1]);
					}
					button2.setSelfProperty(menu[1],
							0xffffff00);
					button2
							.setNewImg("tips/tipsbutton1.n",
									"tips/tipsbutton2.n");
					button2.echoEnd = true;
					addNewView(button2);
					UI_Button button3 = new UI_Button(this);
					button3.setItemProperty(Utils.getDip(w - 5 - BUTTON_WID
							- dis), h - BUTTON_HEI - downDis,
							Utils.getDip(BUTTON_WID), Utils.getDip(BUTTON_HEI),
							(byte) menuItem[2], pointer_layer + 1,
							false, true);
					if (menu_image[0] != "")
					{
						button3
								.setFontImage(menu_image[2]);
					}
					button3.setSelfProperty(menu[2],
							0xffffff00);
					button3
							.setNewImg("tips/tipsbutton1.n",
									"tips/tipsbutton2.n");
					button3.echoEnd = true;
					addNewView(button3);
				}
				else if (menuItem.length == 4)
				{
					// Four-entry gem layout: the count cycles 1 to 4, and the single BAOSHIFANGRU
					// button sends that count.
					MAX_NUM = 4;
					UI_Button button = new UI_Button(this);
					button.setItemProperty(Utils.getDip(10), h - BUTTON_HEI
							- downDis, Utils.getDip(17), Utils.getDip(23),
							(byte) MINUS, pointer_layer, false, true);
					button.setNewImg("tips/leftarrow.n", "tips/leftarrow2.n");
					button.echoEnd = true;
					addNewView(button);
					UI_Button button0 = new UI_Button(this);
					button0.setItemProperty(Utils.getDip(40), h - BUTTON_HEI
							- downDis, Utils.getDip(60), Utils.getDip(25),
							(byte) BUYNUM, pointer_layer, false, true);
					button0.setNewImg("tips/inputbox.n", "tips/inputbox.n");
					button0.setSelfProperty(buyNum + "", 0xff00ff00);
					button0.echoEnd = true;
					addNewView(button0);
					GLClip rightarrow = GUtils.rotate(new GLClip(
							"tips/leftarrow.n", true), 180);
					GLClip rightarrow2 = GUtils.rotate(new GLClip(
							"tips/leftarrow2.n", true), 180);
					UI_Button button1 = new UI_Button(this);
					button1.setItemProperty(Utils.getDip(110), h - BUTTON_HEI
							- downDis, Utils.getDip(17), Utils.getDip(23),
							(byte) ADD, pointer_layer, false, true);
					button1.setNewImg(rightarrow, rightarrow2);
					button1.echoEnd = true;
					addNewView(button1);
					UI_Button button2 = new UI_Button(this);
					button2.setItemProperty(Utils.getDip(w - BUTTON_WID
							- 15), h - BUTTON_HEI - downDis,
							Utils.getDip(BUTTON_WID), Utils.getDip(BUTTON_HEI),
							(byte) BAOSHIFANGRU, pointer_layer, false, true);
					button2.setSelfProperty("放入", 0xff00ff00);
					button2.setNewImg("tips/tipsbutton1.n",
							"tips/tipsbutton2.n");
					button2.echoEnd = true;
					addNewView(button2);
				}
			}
		}
	}

	/**
	 * Screen position of the centred single button, from screen_x and screen_y plus the same
	 * offsets init uses for it. It is valid only after the first draw has set screen_y.
	 */
	public int[] getZhuangQianghuShengJiBtnPos()
	{
		return new int[]
		{ screen_x + (w - BUTTON_WID) / 2, screen_y + h - BUTTON_HEI - downDis };
	}

	/**
	 * Reports whether the first draw has finished laying out the panel and creating its buttons.
	 */
	public boolean isInitOver()
	{
		return !firstDraw;
	}

	@Override
	public void draw(GL10 gl)
	{
		// The first call only measures and lays out, and draws nothing visible; painting starts on
		// the next frame.
		if (firstDraw)
		{
			// The current clip is saved so calculateH can restore it after the measuring pass
			// narrows it.
			rect = GLClipArea.getClipBounds();
			if (detailType == GOOD_DETAIL)
			{
				// The measuring pass runs with a 1-by-1 clip, because the paint routines skip
				// their own clip while firstDraw is true; the call only fills totalHeight and the
				// scroll bounds.
				GLClipArea.begin(0, 0, 1, 1);
				paintfunctionIntro0(gl);
				// Order matters: calculateH sets h, getEquip may widen the layout and replace h,
				// cal centres on the final h, and init places the buttons from it.
				calculateH();
				getEquip();
				cal();
				init();
			}
			else if (detailType == SKILL_DETAIL)
			{
				// Skill details use the same measuring sequence but have no companion panels; init
				// adds only the close button, because SKILL_DETAIL is not one of the kinds it
				// builds menus for.
				GLClipArea.begin(0, 0, 1, 1);
				drawDetail(gl);
				calculateH();
				cal();
				init();
			}
			else if (detailType == FABAO_DETAIL)// 法宝详细信息
			{
				// Fabao and SOMETHING heights come from the line count alone. With 10 lines and
				// sfh 20 the total is 200, which lies inside the clamp range, so contentHeight is
				// 200 and h is 337.
				totalHeight = fabaodetail.length * Defaults.sfh;
				if (totalHeight > MAX_HEIGHT)
				{
					contentHeight = MAX_HEIGHT;
					needRoll = true;
				}
				else if (totalHeight < MIN_HEIGHT)
				{
					contentHeight = MIN_HEIGHT;
				}
				else
				{
					contentHeight = totalHeight;
				}
				h = contentHeight + BOTTOM + TOP;
				// Vertical centring: with UI_H 480 and h 337, screen_y = (480 - 337) / 2 = 71.
				screen_y = (Defaults.UI_H - h) / 2;
				init();
				firstDraw = false;
			}
			else if (detailType == SOMETHING)// 顶部是图片或者一些物品
			{
				totalHeight = sthdetail.length * Defaults.sfh;
				if (totalHeight > MAX_HEIGHT)
				{
					contentHeight = MAX_HEIGHT;
					needRoll = true;
				}
				else if (totalHeight < MIN_HEIGHT)
				{
					contentHeight = MIN_HEIGHT;
				}
				else
				{
					contentHeight = totalHeight;
				}
				h = contentHeight + BOTTOM + TOP;
				screen_y = (Defaults.UI_H - h) / 2;
				init();
				firstDraw = false;
			}
		}
		else
		{
			// The frame is three pieces: top and bottom at their own size, and the middle
			// stretched to w by contentHeight starting at TOP.
			tipTop.draw(gl, screen_x, screen_y);
			tipMid.draw(gl, screen_x, screen_y + TOP, w, contentHeight);
			tipDown.draw(gl, screen_x, screen_y + h - BOTTOM);
			// Child views (buttons, list, text box) are drawn first, then the header or detail
			// text is drawn over them.
			super.draw(gl);
			if (detailType == GOOD_DETAIL)
			{
				paintfunctionIntro0(gl);
			}
			else if (detailType == SKILL_DETAIL)
			{
				drawDetail(gl);
			}
			else if (detailType == FABAO_DETAIL)
			{
				if (fabaoImg != null)
				{
					// With an image, the name lines start at x + 75 beside it; without one they
					// start at x + 5. Each line is sfh lower than the last.
					GUtils.drawBitmap(fabaoImg, screen_x + 5, screen_y + 10, gl);
					for (int c = 0; c < fabaoname.length; c++)
					{
						FontUtils.drawString(fabaoname[c], screen_x + 75, screen_y + 20 + Defaults.sfh * c,
								-1, -1, -1, gl);
					}
				}
				else
				{
					for (int c = 0; c < fabaoname.length; c++)
					{
						FontUtils.drawString(fabaoname[c], screen_x + 5, screen_y + 20 + Defaults.sfh * c, -1,
								-1, -1, gl);
					}
				}
			}
			else
			{
				drawSomething(gl);
			}
		}
	}

	/**
	 * Restores the clip saved by draw, then clamps totalHeight into the range
	 * MIN_HEIGHT..MAX_HEIGHT. Example: totalHeight 400 gives contentHeight 320 with scrolling, and
	 * h = 320 + 54 + 83 = 457.
	 */
	private void calculateH()
	{
		GLClipArea.resumeRec(rect);
		if (totalHeight > MAX_HEIGHT)
		{
			contentHeight = MAX_HEIGHT;
			needRoll = true;
		}
		else if (totalHeight < MIN_HEIGHT)
		{
			contentHeight = MIN_HEIGHT;
			contentHeight = MIN_HEIGHT;
		}
		else
		{
			contentHeight = totalHeight;
		}
		h = contentHeight + BOTTOM + TOP;
	}

	/**
	 * Centres the panel vertically on its final h and ends the first pass, so the next draw
	 * paints.
	 */
	private void cal()
	{
		Log.e("", " h=" + h);
		screen_y = (Defaults.UI_H - h) / 2;
		firstDraw = false;
	}

	/**
	 * The header for the SOMETHING kind: the optional clip at the top left, then the wrapped name
	 * lines in sthNameColor, placed after the clip width plus 3.
	 */
	private void drawSomething(GL10 g)
	{
		if (sthClip != null)
		{
			GUtils.drawBitmap(sthClip, screen_x + 5, screen_y + 10, g);
			for (int c = 0; c < sthname.length; c++)
			{
				FontUtils.drawString(sthname[c],
						screen_x + sthClip.getWidth() + 3, screen_y + 20 + Defaults.sfh * c, -1, -1,
						sthNameColor, g);
			}
		}
		else
		{
			for (int c = 0; c < sthname.length; c++)
			{
				FontUtils.drawString(sthname[c], screen_x + 5, screen_y + 20 + Defaults.sfh * c,
						-1, -1, sthNameColor, g);
			}
		}
	}

	/**
	 * Paints the skill text from gameWorld's vectors inside the panel minus the off_h and off_v
	 * insets, with the goods-style icon rules selected.
	 */
	public void drawDetail(GL10 g)
	{
		paintSkillDetial(g, (short) (screen_x + off_h), (short) (screen_y + off_v),
				(short) (w - (off_h << 1)), (short) (h - (off_v << 1)),
				gameWorld.skillDetialIntro, gameWorld.skillDetialColor,
				GameScreen.showEquipmentIntroIndex,
				gameWorld.questGoodsShowIntroIconId, true);
	}

	/**
	 * The first vector entry is a header (icon plus title) fixed at the top. Each later entry is
	 * wrapped to screenW - 10 and drawn line by line in its own colour from skillDetialColor,
	 * below the header and shifted by offy. The pass also records totalHeight and the scroll
	 * bounds for update.
	 */
	private void paintSkillDetial(GL10 g, short screenX, short screenY,
			short screenW, short screenH, Vector skillDetialIntro,
			Vector skillDetialColor, int showEquipmentIntroIndex, int introId,
			boolean isGoods)
	{
		// The caller's clip is saved here and restored at the end, because the body clip set for
		// the header area would otherwise leak into later drawing.
		Rect rect = GLClipArea.getClipBounds();
		if (!firstDraw)
		{
			GLClipArea.begin(screenX, screenY, screenW, screenH - BOTTOM);
		}
		// 图标
		final short DIS = 3;
		short tempScreenY = (short) (screenY + DIS);
		final short UP_DOWN_BLACK = 5;
		// offy is added here and subtracted again for the icon and title, so the header stays
		// fixed while only the body lines scroll.
		short skillDisplayStartY = (short) (tempScreenY + offy);
		int leng = skillDetialIntro.size();
		if (showEquipmentIntroIndex >= leng)
		{
			showEquipmentIntroIndex = leng - 1;
		}
		if (leng > 0)
		{
			int vectorStartNum;
			int lineTop;
			int vectorEndNum;
			int lineNumCurrent;
			int total_h = 0;
			vectorStartNum = 0;
			lineTop = 0;
			vectorEndNum = skillDetialIntro.size();
			lineNumCurrent = 0;
			for (int z = vectorStartNum; z < vectorEndNum; z++)
			{
				String[] tem = FontUtils.splitStringOneScreen(
						(String) skillDetialIntro.elementAt(z), screenW - 10);
				if (z != 0)
				{
					if (z == vectorStartNum)
					{
						for (int x = (tem.length - lineTop); x < tem.length; x++)
						{
							FontUtils.drawString(
									tem[x],
									screenX + UP_DOWN_BLACK,
									skillDisplayStartY + UP_DOWN_BLACK
											+ (x - (tem.length - lineTop))
											* Defaults.sfh, 20, -1,
									((Integer) skillDetialColor.elementAt(z))
											.intValue(), g);
							total_h += Defaults.sfh;
						}
						lineNumCurrent = lineTop;
					}
					else
					{
						for (int x = 0; x < tem.length; x++)
						{
							FontUtils.drawString(
									tem[x],
									screenX + UP_DOWN_BLACK,
									skillDisplayStartY + UP_DOWN_BLACK
											+ (x + lineNumCurrent) * Defaults.sfh,
									20,
									-1,
									((Integer) skillDetialColor.elementAt(z))
											.intValue(), g);
							total_h += Defaults.sfh;
						}
						lineNumCurrent = lineNumCurrent + tem.length;
					}
				}
				else
				{
					boolean temp = false;
					if (isGoods)
					{
						// A non-negative id draws that goods icon. -100 adds an icon block behind
						// the default attack image, and any other negative id draws the default
						// image alone. For non-goods, any id other than -1 draws a buff icon.
						if (introId > -1)
						{
							gs.paintRoleGoodsIcon(g, String.valueOf(introId),
									screenX + 10,
									skillDisplayStartY + DIS + 1 - offy, 0, -1,
									true, (byte) 0, true);
							temp = true;
						}
						else
						{
							if (introId == -100)
							{
								UIUtils.paintIconBlock(screenX + 8, skillDisplayStartY
										+ DIS - 1 - offy, g);
							}
							GUtils.drawBitmap(Defaults.defaultAttack, screenX + 10,
									skillDisplayStartY + DIS + 1 - offy, g);
							temp = true;
						}
					}
					else
					{
						if (introId != -1)
						{
							UIUtils.drawBuffIcon(screenX + 10,
									skillDisplayStartY + DIS + 1 - offy, (short) introId, g);
							temp = true;
						}
					}
					// 文字
					FontUtils.drawString(tem[0], screenX + 28 + 69,
							skillDisplayStartY - offy, 20, -1, -1, g);
					if (temp)
					{
						// The body starts 83 below the header only when an icon was drawn; without
						// one, the body begins right under the title.
						skillDisplayStartY += 83;
					}
					// Clips the body to the area below the header: the panel height minus BOTTOM,
					// minus the 83 header, minus a 5 margin.
					GLClipArea.begin(screenX, skillDisplayStartY - offy, screenW,
							screenH - BOTTOM - 83 - 5);
				}
			}
			// totalHeight adds one extra line to the summed body height. offy_min lets the text
			// scroll up until half the visible area is left: with total_h 600 and screenH 457, the
			// result is -(600 - 201) = -399.
			totalHeight = Defaults.sfh + total_h;
			offy_max = 0;
			offy_min = Math.min(0, -(total_h - ((screenH - BOTTOM) >> 1)));
		}
		GLClipArea.resumeRec(rect);
	}

	/**
	 * Draws the goods detail only when the intro is shown and nothing is loading. It returns true
	 * in that state even when isHair is 1 and nothing is drawn.
	 */
	public boolean paintfunctionIntro0(GL10 gsCanvas)
	{
		if (gameWorld.showIntro
				&& gameWorld.loading == GameWorld.NOLOADING)
		{
			if (gameWorld.isHair != 1)
			{
				paintEquipmentIntro(gameWorld.goodsIntro,
						GameScreen.showEquipmentIntroIndex, gsCanvas);
			}
			return true;
		}
		return false;
	}

	/**
	 * Cached copy of the first intro entry with one line removed; it is built once per panel and
	 * cleared in release.
	 */
	private String[] sortInfoString = null;

	private void paintEquipmentIntro(String[][] goodsIntro,
			int showEquipmentIntroIndex, GL10 gsCanvas)
	{
		int length = goodsIntro.length;
		// For FROM_TYPE[29] the line at index 3 is skipped: a 6-line intro becomes the lines at
		// indices 0, 1, 2, 4 and 5.
		if (menuType == FROM_TYPE[29])
		{
			if (sortInfoString == null)
			{
				sortInfoString = new String[goodsIntro[0].length - 1];
				for (int i = 0; i < sortInfoString.length; i++)
				{
					sortInfoString[i] = goodsIntro[0][i >= 3 ? i + 1 : i];
				}
			}
		}
		// The title colour comes from QUALITYCOLOR at the quality index introColor[0][1], with the
		// alpha byte forced to opaque; introColor[0][0] gives the icon. Passing 0 as goodType
		// makes every per-row lookup in paintCutLine read row 0.
		paintCutLine(
				gsCanvas,
				screen_x + off_h,
				screen_y + off_v,
				w - (off_h << 1),
				h - (off_v << 1),
				sortInfoString == null ? goodsIntro[0] : sortInfoString,
				CommonConstants.QUALITYCOLOR[gameWorld.introColor[0][1]]
						| 0xff000000, showEquipmentIntroIndex,
				gameWorld.introColor[0][0], gameWorld.introStringColor[0],
				(byte) 0,
				gameWorld.hole_color_array == null ? null
						: gameWorld.hole_color_array[0]);
	}
	/**
	 * One intro entry means only this item is shown. Two or three entries add one or two
	 * comparison panels to the left of this one. For example, with UI_W 800 and tipWid 250, two
	 * entries give equipWid 500: this panel moves to x 400 and the companion to x 150.
	 */
	private void getEquip(){
		if (gameWorld.goodsIntro.length == 1)// 没有装备
		{
			equipWid = tipWid;
		}
		else if (gameWorld.goodsIntro.length == 2)// 一个装备
		{
			equipWid = tipWid * 2;
			screen_x = (Defaults.UI_W-equipWid)/2 + tipWid;
			int otherView_x_pos =  screen_x- tipWid;
			int otherView_y_pos = screen_y;
			int otherView_wid = tipWid;
			int otherView_hih = h;
			int goodIndex = 1;
			addEquip(otherView_x_pos, otherView_y_pos, otherView_wid, otherView_hih,
					gameWorld.goodsIntro, goodIndex, 57, 59);
			// With companions the content height is fixed at 180 and scrolling is turned on,
			// replacing what calculateH chose; h becomes 180 + 54 + 83 = 317.
			contentHeight = 180;
			h = contentHeight + BOTTOM + TOP;
			needRoll = true;
		}
		else if (gameWorld.goodsIntro.length == 3)// 二个装备
		{
			equipWid = tipWid * 3;
			screen_x =  (Defaults.UI_W-equipWid)/2 + tipWid * 2;
			int otherView_x_pos =  screen_x- tipWid;
			int otherView_y_pos = screen_y;
			int otherView_wid = tipWid;
			int otherView_hih = h;
			int goodIndex = 1;
			addEquip(otherView_x_pos, otherView_y_pos, otherView_wid, otherView_hih,
					gameWorld.goodsIntro, goodIndex, 57, 59);
			 otherView_x_pos = screen_x- tipWid * 2;
			 otherView_y_pos = screen_y;
			 otherView_wid = tipWid;
			 otherView_hih = h;
			goodIndex = 2;
			// The second companion goes one more tipWid to the left and shows intro entry 2.
			addEquip(otherView_x_pos, otherView_y_pos, otherView_wid, otherView_hih,
					gameWorld.goodsIntro, goodIndex, 58, 59);
			contentHeight = 180;
			h = contentHeight + BOTTOM + TOP;
			needRoll = true;
		}
	}
	/**
	 * Adds the comparison panel to the screen itself rather than as a child, so it lives on its
	 * own; release later closes views 57 and 58, the same numbers getEquip passes here. All
	 * coordinates go through getDip.
	 */
	private void addEquip(int x,int y,int w,int h,String[][] goodsIntro,int index,int uilayer,int pointer){
		Equip_Tips equipTips = new Equip_Tips(gs, Utils.getDip(x)
				, Utils.getDip(y), Utils.getDip(w), Utils.getDip(h),
				uilayer, pointer, null);
		equipTips.setPro(goodsIntro, index);
		gs.addNewView(equipTips);
		
	}
	/**
	 * Goods version of the text painter. text[0] is the title, drawn beside the icon. Each later
	 * entry is either the sale-price row, a plain coloured line, or an outfit attribute line with
	 * an optional icon and up to two numbers. It also measures totalHeight and the scroll range.
	 */
	private void paintCutLine(GL10 g, int x, int y, int w, int h,
			String[] text, int firstColor, int showIndex, int icon_id,
			byte[] colorType, byte goodType, byte[] color_of_hole)
	{
		Rect rect = GLClipArea.getClipBounds();
		if (!firstDraw)
		{
			GLClipArea.begin(x, y, w, h - BOTTOM);
		}
		final int TITLE_OFF = 69;
		final int UP_DOWN_BLACK = 5;
		final int ICON_OFF = 8;
		x += UP_DOWN_BLACK;
		final int LIMIT_X = w - 10;
		short disInText = 2;
		// Same fixed-header trick as paintSkillDetial: offy is added to y here and subtracted for
		// the icon and title.
		y += offy;
		int leng = text.length;
		// showIndex is clamped to the last entry; leng > 0 guards the empty case, where it would
		// become -1.
		if (showIndex >= text.length)// 防止越界
		{
			showIndex = text.length - 1;
		}
		if (leng > 0)
		{
			// Running line totals per entry: entries that wrap to 2, 3 and 1 lines give 2, 5 and
			// 6.
			int[] everyLine = new int[leng];
			int total_h = 0;
			// 计算每段累计行数
			for (int i = 0; i < leng; i++)
			{
				String[] tem = FontUtils.splitStringOneScreen(text[i], LIMIT_X
						- UP_DOWN_BLACK * 2);
				if (i == 0)
				{
					everyLine[i] = tem.length;
				}
				else
				{
					everyLine[i] = (everyLine[i - 1] + tem.length);
				}
			}
			int other = everyLine[showIndex];
			int vectorStartNum;
			int lineTop;
			int vectorEndNum;
			int lineNumCurrent;
			vectorStartNum = 0;
			lineTop = 0;
			vectorEndNum = everyLine.length;
			lineNumCurrent = 0;
			for (int z = vectorStartNum; z < vectorEndNum; z++)
			{
				String[] tem;
				if (z == 0)
				{
					// The title wraps 100 narrower than the body, to leave room for the icon and
					// the TITLE_OFF shift.
					tem = FontUtils.splitStringOneScreen(text[z], LIMIT_X
							- 100);
				}
				else
				{
					tem = FontUtils
							.splitStringOneScreen(text[z], LIMIT_X
									- UP_DOWN_BLACK * 2);
				}
				GUtils.setColor(-1);
				if (z == 0)
				{
					GUtils.setColor(firstColor);
					if (icon_id != -1)
					{
						if (firstColor != 0xffffffff)
						{
							gs.paintRoleGoodsIcon(g,
									String.valueOf(icon_id), x + ICON_OFF,
									y + 4 - offy, firstColor, -1,
									true, (byte) 0, true);
						}
						else
						{
							gs.paintRoleGoodsIcon(g,
									String.valueOf(icon_id), x + ICON_OFF,
									y + 4 - offy, 0xffffffff, -1,
									true, (byte) 0, true);
						}
					}
					for (int c = 0; c < tem.length; c++)
						FontUtils.drawBoundString(tem[c], x + 10
								+ TITLE_OFF, y + 25 - offy + Defaults.sfh
								* c, GUtils.getColor(), g);
					// The body starts 83 below the header, and the clip is narrowed to the area
					// under it, except during the measuring pass.
					y = (short) (y + 83);
					if (!firstDraw)
					{
						GLClipArea.begin(x, y - offy, LIMIT_X, h
								- BOTTOM - 83 - 5);
					}
				}
				else
				{
					GUtils.setColor(0xffffffff);
					// The entry at the index stored for this goods type is drawn as a price: a
					// label, then the money value parsed from text[z] after its first 3
					// characters. Integer.parseInt throws NumberFormatException if the rest is not
					// an integer.
					if (gameWorld.goodsSaleMoneyInIntroListIndex[goodType] >= 0
							&& z == gameWorld.goodsSaleMoneyInIntroListIndex[goodType])
					{
						FontUtils.drawString("售价：", x+UP_DOWN_BLACK, y+UP_DOWN_BLACK + Defaults.sfh
								* lineNumCurrent, Defaults.TOP_LEFT, -1,
								GUtils.getColor(), g);
						UIUtils.paintMoney(g, Integer
								.parseInt(text[z].substring(3)), x+UP_DOWN_BLACK
								+ Defaults.sfh * 3, y+UP_DOWN_BLACK
								+ Defaults.sfh * lineNumCurrent, false, false);
						lineNumCurrent++;
						total_h += Defaults.sfh;
					}
					else
					{
						int innerX = x + UP_DOWN_BLACK;
						// Without outfit detail, each wrapped line is drawn in
						// IntroColor[colorType[z]] and counted as one sfh; lineNumCurrent keeps
						// the row count across entries.
						if (!gameWorld.isOutFitDetail)
						{
							if (z == vectorStartNum)
							{
								for (int i = (tem.length - lineTop); i < tem.length; i++)
								{
									FontUtils.drawString(tem[i], innerX,
											y + UP_DOWN_BLACK
													+ (i - (tem.length - lineTop))
													* Defaults.sfh, 20,
											-1,
											Defaults.IntroColor[colorType[z]], g);
									total_h += Defaults.sfh;
								}
								lineNumCurrent = lineTop;
							}
							else
							{
								for (int i = 0; i < tem.length; i++)
								{
									FontUtils.drawString(tem[i], innerX,
											y + UP_DOWN_BLACK
													+ (i + lineNumCurrent)
													* Defaults.sfh, 20,
											-1,
											Defaults.IntroColor[colorType[z]], g);
									total_h += Defaults.sfh;
								}
								lineNumCurrent = lineNumCurrent + tem.length;
							}
						}
						else
						{
							if (z == vectorStartNum)
							{
								for (int i = (tem.length - lineTop); i < tem.length; i++)
								{
									int temp_x = innerX;
									int temp_y = y
											+ UP_DOWN_BLACK
											+ (i - (tem.length - lineTop))
											* Defaults.sfh;
									boolean drawIcon = true;
									// Per-row icon codes: -1 means no icon, -2 shifts the text
									// without drawing, -10 draws a coloured block, and any other
									// value draws that goods icon tinted by the hole colour.
									// color_of_hole is read for the last two codes, so it must be
									// non-null for such rows.
									if (gameWorld.goodsIntroIcon[goodType][z] != -1)
									{
										if (gameWorld.goodsIntroIcon[goodType][z] != -2)
										{
											if (gameWorld.goodsIntroIcon[goodType][z] != -10)
											{
												gs.paintRoleGoodsIcon(
														g,
														String.valueOf(gameWorld.goodsIntroIcon[goodType][z]),
														temp_x,
														temp_y,
														Defaults.map_color_hole[color_of_hole[z]],
														-1, true, (byte) 0, true);
											}
											else
											{
												paintColorfulIconBlock(
														temp_x - 2,
														temp_y,
														color_of_hole[z], g);
											}
										}
										temp_x += TITLE_OFF;
										temp_y += TITLE_OFF;
										total_h += TITLE_OFF;
										drawIcon = false;
									}
									FontUtils.drawString(tem[i], temp_x,
											temp_y, 20, -1,
											Defaults.IntroColor[colorType[z]], g);
									temp_x += FontUtils
											.getStringWidth(tem[i]) + 3;
									// Each number pair holds a value in [0] (-1 for none) and a
									// colour index in [1]; the second value is drawn after a
									// slash, so the row shows text value/value.
									if (gameWorld.goodsIntroFirstShuZi[goodType][z][0] != -1)
									{
										FontUtils
												.drawString(
														String
																.valueOf(gameWorld.goodsIntroFirstShuZi[goodType][z][0]),
														temp_x, temp_y,
														Defaults.TOP_LEFT,
														-1,
														Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroFirstShuZi[goodType][z][1]],
														g);
										temp_x += FontUtils
												.getStringWidth(String
														.valueOf(gameWorld.goodsIntroFirstShuZi[goodType][z][0]));
									}
									if (gameWorld.goodsIntroSecondShuZi[goodType][z][0] != -1)
									{
										FontUtils.drawString("/", temp_x, temp_y,
												Defaults.TOP_LEFT, -1, -1, g);
										temp_x += FontUtils.getStringWidth("/");
										FontUtils
												.drawString(
														String
																.valueOf(gameWorld.goodsIntroSecondShuZi[goodType][z][0]),
														temp_x, temp_y,
														Defaults.TOP_LEFT,
														-1,
														Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroSecondShuZi[goodType][z][1]],
														g);
									}
									if (drawIcon)
									{
										total_h += Defaults.sfh;
									}
									else
									{
										y += TITLE_OFF;
									}
								}
								lineNumCurrent = lineTop;
							}
							else
							{
								for (int i = 0; i < tem.length; i++)
								{
									int temp_x = innerX;
									int temp_y = y + UP_DOWN_BLACK
											+ lineNumCurrent * Defaults.sfh;
									boolean drawIcon = true;
									if (gameWorld.goodsIntroIcon[goodType][z] != -1)
									{
										if (gameWorld.goodsIntroIcon[goodType][z] != -2)// -2
																				// 代表此属性前面无图但是有偏移
										{
											if (gameWorld.goodsIntroIcon[goodType][z] != -10)
											{
												gs.paintRoleGoodsIcon(
														g,
														String.valueOf(gameWorld.goodsIntroIcon[goodType][z]),
														temp_x,
														temp_y,
														Defaults.map_color_hole[color_of_hole[z]],
														-1, true, (byte) 0, true,
														Defaults.sfh + disInText);
											}
											else
											{
												paintColorfulIconBlock(
														temp_x - 2,
														temp_y,
														color_of_hole[z], g);
											}
										}
										// A row with an icon shifts its text right by sfh + 8 and
										// counts sfh + 4 of height. With sfh 20 that is a shift of
										// 28 and a count of 24, against 20 for a row without an
										// icon.
										temp_x += Defaults.sfh + 8;
										total_h += Defaults.sfh + 4;
										drawIcon = false;
									}
									FontUtils.drawString(tem[i], temp_x, temp_y,
											20, -1,
											Defaults.IntroColor[colorType[z]], g);
									temp_x += FontUtils
											.getStringWidth(tem[i]) + 3;
									if (gameWorld.goodsIntroFirstShuZi[goodType][z][0] != -1)
									{
										FontUtils
												.drawString(
														String
																.valueOf(gameWorld.goodsIntroFirstShuZi[goodType][z][0]),
														temp_x, temp_y,
														Defaults.TOP_LEFT,
														-1,
														Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroFirstShuZi[goodType][z][1]],
														g);
										temp_x += FontUtils
												.getStringWidth(String
														.valueOf(gameWorld.goodsIntroFirstShuZi[goodType][z][0]));
									}
									if (gameWorld.goodsIntroSecondShuZi[goodType][z][0] != -1)
									{
										FontUtils.drawString("/", temp_x, temp_y,
												Defaults.TOP_LEFT, -1, -1, g);
										temp_x += FontUtils.getStringWidth("/");
										FontUtils
												.drawString(
														String
																.valueOf(gameWorld.goodsIntroSecondShuZi[goodType][z][0]),
														temp_x, temp_y,
														Defaults.TOP_LEFT,
														-1,
														Defaults.goodsIntroShuZiColor[gameWorld.goodsIntroSecondShuZi[goodType][z][1]],
														g);
									}
									// y moves down one sfh for every row. total_h gets sfh here
									// only for rows without an icon, because icon rows already
									// added sfh + 4 above.
									if (drawIcon)
									{
										total_h += Defaults.sfh;
										y += Defaults.sfh;
									}
									else
									{
										y += Defaults.sfh;
									}
								}
							}
						}
					}
				}
			}
			// Same scroll bounds as paintSkillDetial, using this panel's h: offy can go down to
			// minus the amount by which the body exceeds half the visible area.
			totalHeight = Defaults.sfh + total_h;
			offy_max = 0;
			offy_min = Math.min(0, -(total_h - ((h - BOTTOM) >> 1)));
		}
		GLClipArea.resumeRec(rect);
	}

	/**
	 * Fills a square in IntroColor[5], then draws two outlines in the hole colour, the inner one
	 * inset by 1 and 2 smaller, for a thicker border.
	 */
	public void paintColorfulIconBlock(int x, int y, byte color, GL10 g)
	{
		GUtils.setColor(Defaults.IntroColor[5]);
		GUtils.fillRect(g, x + 1, y + 1, _wh, _wh);
		GUtils.setColor(Defaults.map_color_hole[color]);
		GUtils.drawRect(g, x + 1, y + 1, _wh, _wh);
		GUtils.drawRect(g, x + 2, y + 2, _wh - 2, _wh - 2);// 更加明显
	}

	@Override
	public void update()
	{
		// Touch state is read before the children update, so slide is already set or cleared when
		// the drag is applied below.
		touch();
		super.update();
		if (PointerUtil.s_iPointerDraggedY != -1)
		{
			if (slide)
			{
				// 0 means the finger moved up, so offy drops by the distance but not below
				// offy_min; 1 means it moved down, so offy rises but not above 0. The drag value
				// is then reset so each movement is applied once.
				final byte where = move();
				if (where == 0)
				{
					if (offy - slide_dis < offy_min) offy = offy_min;
					else offy -= slide_dis;
					PointerUtil.s_iPointerDraggedY = -1;
				}
				if (where == 1)
				{
					if (offy + slide_dis > offy_max) offy = offy_max;
					else offy += slide_dis;
					PointerUtil.s_iPointerDraggedY = -1;
				}
			}
		}
	}

	private int slidey = 0;
	private int slide_dis = 0;

	/**
	 * Compares the current drag y with the last one. The first sample is only stored; moves under
	 * 2 are ignored and consumed. From 310 to 300, k = -10 and slide_dis = 10, so it returns 0; 2
	 * means no scroll.
	 */
	public byte move()
	{
		int move = 2;
		if (slidey == 0)
		{
			slidey = PointerUtil.s_iPointerDraggedY;
		}
		else
		{
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
			if (slide_dis < 2)
			{
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			}
			else
			{
				if (k > 0)
				{
					slidey = PointerUtil.s_iPointerDraggedY;
					move = 1;
				}
				else if (k < 0)
				{
					slidey = PointerUtil.s_iPointerDraggedY;
					move = 0;
				}
				else
				{
					slidey = PointerUtil.s_iPointerDraggedY;
				}
			}
		}
		return (byte) move;
	}

	public void touch()
	{
		// The pointer fields use -1 for no event, and press and release are checked separately, so
		// both can be handled in one frame.
		if (PointerUtil.s_iPointerPressedX != -1 && PointerUtil.s_iPointerPressedY != -1)
		{
			clickDown(PointerUtil.s_iPointerPressedX, PointerUtil.s_iPointerPressedY);
		}
		if (PointerUtil.s_iPointerReleasedX != -1 && PointerUtil.s_iPointerReleasedY != -1)
		{
			clickUp(PointerUtil.s_iPointerReleasedX, PointerUtil.s_iPointerReleasedY);
		}
	}

	/**
	 * A press inside the panel starts drag scrolling only when the content is clipped; slidey = 0
	 * makes move take the next drag as its starting point.
	 */
	public void clickDown(int x, int y)
	{
		if (PointerUtil.isPointerInArea(screen_x, x, screen_y, y, w, h))
		{
			if (needRoll)
			{
				slide = true;
				PointerUtil.s_iPointerDraggedY = -1;
				slidey = 0;
			}
		}
	}

	/**
	 * Any release ends the drag through original, wherever it happens; the coordinates are not
	 * used.
	 */
	public void clickUp(int x, int y)
	{
		final boolean old = true;
		slide = true;
		slide = !old;
		original();
	}

	public void original()
	{
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
	}

	/**
	 * Only events in group 13 with arg2 0 run the actions below. Every event, in any group, is
	 * still forwarded to commonGoodsMenu afterwards, unless a case returns early.
	 */
	@Override
	public void doEvent(int eventGroupId, int eventId, int arg2)
	{
		if (eventGroupId == 13 && arg2 == 0)
		{
			// The panel closes after an action by default; the MINUS, ADD and BUYNUM cases set
			// cloself back to false to keep it open.
			cloself = true;
			switch (eventId)
			{
				case SHIYONG:
				{
					// FROM_TYPE[0] uses a pack item through shiyong. FROM_TYPE[44] sends the
					// selected slot to the RoleAttribute page held by the menu with id -30, when
					// that page is open.
					if (menuType == FROM_TYPE[0])
					{
						shiyong();
					}
					else if(menuType == FROM_TYPE[44])
					{
						GameUi guiCm = (GameUi) gs.getUiById(-30);
						if (guiCm != null)
						{
							RoleAttributeMenu abstractPopMenu = (RoleAttributeMenu) guiCm;
							if (abstractPopMenu.content_ui != null)
							{
								RoleAttribute roleAttribute = (RoleAttribute) abstractPopMenu.content_ui;
								roleAttribute.sendChtxUsing(selectPos);
							}
						}
					}
				}
				break;
				case XIEXIA:// 卸下装备
				{
					// FROM_TYPE[5] takes off worn equipment: it records the slot and sends flag 1,
					// where ZHUANGBEI sends 0. FROM_TYPE[8] sends the fabao message with false,
					// and FROM_TYPE[44] makes the same call as SHIYONG.
					if (menuType == FROM_TYPE[5])
					{
						gameWorld.changeGoodsPos = (byte) selectPos;
						gameWorld.sendChangeOutFit((byte) selectPos,
								(byte) 1);
					}
					else if (menuType == FROM_TYPE[6])
					{
					}
					else if (menuType == FROM_TYPE[8])// 法宝
					{
						gameWorld.sendChangeFaBaoMessage(false,
								(byte) selectPos);
					}
					else if(menuType == FROM_TYPE[44])
					{
						GameUi guiCm = (GameUi) gs.getUiById(-30);
						if (guiCm != null)
						{
							RoleAttributeMenu abstractPopMenu = (RoleAttributeMenu) guiCm;
							if (abstractPopMenu.content_ui != null)
							{
								RoleAttribute roleAttribute = (RoleAttribute) abstractPopMenu.content_ui;
								roleAttribute.sendChtxUsing(selectPos);
							}
						}
					}
				}
				break;
				case ZHUANGBEI:
				{
					if (menuType == FROM_TYPE[0])// 装备
					{
						gameWorld.changeGoodsPos = (byte) selectPos;
						gameWorld
								.sendChangeOutFit((byte) selectPos, (byte) 0);
					}
					else if (menuType == FROM_TYPE[6])
					{
					}
					else if (menuType == FROM_TYPE[8])// 法宝
					{
						gameWorld
								.sendChangeFaBaoMessage(true, (byte) selectPos);
					}
					else if (menuType == FROM_TYPE[36])
					{
						// FROM_TYPE[36] sends the ids taken from gs's two battle-horse arrays at
						// selectPos, so both arrays must cover that index.
						gs.gameWorld.sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK((byte)1, gs.battleHorseListPkIds[selectPos], gs.battleHorseListZYMasterId[selectPos]);
					}
				}
				break;
				case DIUQI:
				{
					// A fabao asks for confirmation through showAlert. Equipment of colour 0 or 1
					// is deleted at once, while other equipment and goods types 2 and 4 raise an
					// alert with subType 7, handled in alertConfirmed. All remaining types are
					// deleted directly.
					if (menuType == FROM_TYPE[8])// 法宝
					{
						gameWorld.screen.selectFabaoIndex = (byte) selectPos;
						gameWorld.screen.showAlert("确定要丢弃法宝?", (byte) 0, -1,
								(byte) 25, (byte) -1);
					}
					else
					{
						if (goodType == 0)// 装备
						{
							if (gameWorld.pack.outFitBagBlock[selectPos].color == 0
									|| gameWorld.pack.outFitBagBlock[selectPos].color == 1)
							{
								gameWorld
										.sendDeletGoodsFromPack(
												(byte) goodType,
												new byte[]
												{ (byte) selectPos },
												(byte) 0);
							}
							else
							{
								FrontAlertMessage fa = new FrontAlertMessage();
								fa.type = -1;
								fa.menu_type = 0;
								fa.subType = 7;
								fa.alert = "确定要丢弃吗？";
								gs.addAlertOnScreen(fa, this);
							}
						}
						else if (goodType == 2
								|| goodType == 4)
						{
							FrontAlertMessage fa = new FrontAlertMessage();
							fa.type = -1;
							fa.menu_type = 0;
							fa.subType = 7;
							fa.alert = "确定要丢弃吗？";
							gs.addAlertOnScreen(fa, this);
						}
						else
						{
							gameWorld.sendDeletGoodsFromPack(
									(byte) goodType, new byte[]
									{ (byte) selectPos }, (byte) 0);
						}
					}
				}
				break;
				case QIANGHUA:
				{
					// The item comes from roleGoods for FROM_TYPE[6] and from the worn outfit for
					// FROM_TYPE[7]. When canQiangHua is false only a message is shown; its break
					// leaves the switch, so the event is still forwarded to commonGoodsMenu.
					if (menuType == FROM_TYPE[6])
					{
						RoleOutfit rg = (RoleOutfit) roleGoods[selectPos];
						if (rg != null)
						{
							if (!rg.canQiangHua)
							{
								gameWorld.addmsg("无法强化低于15级的装备哟~");
								break;
							}
							gameWorld.sendNpcFunctionOutfitUpGradeDetialMessage(
									(byte) 0, (byte) selectPos);
						}
					}
					else if (menuType == FROM_TYPE[7])
					{
						RoleOutfit rg = gameWorld.user.outFitOn[selectPos];
						if (rg != null)
						{
							if (!rg.canQiangHua)
							{
								gameWorld.addmsg("无法强化低于15级的装备哟~");
								break;
							}
							gameWorld.sendNpcFunctionOutfitUpGradeDetialMessage(
									(byte) 1, (byte) selectPos);
						}
					}
					else if (menuType == FROM_TYPE[32])// 法宝强化
					{
						gs.fabaoSelected = (byte) selectPos;
						gs.gameWorld.sendFaBaoStrongerMessage((byte) selectPos);
					}
					else if (menuType == FROM_TYPE[42])
					{
						// For FROM_TYPE[42], the request goes to the FormulaStrengthen page only
						// when the view with id -30 is a USER_PACK currently showing that page.
						RoleOutfit rg = (RoleOutfit) gameWorld.user.outFitOn[selectPos];
						if (rg != null)
						{
							GameUi gui = (GameUi) gs.getUiById(-30);
							if (gui!=null && gui instanceof USER_PACK && ((USER_PACK)gui).content_ui != null && ((USER_PACK)gui).content_ui instanceof FormulaStrengthen)
							{
								gui = (USER_PACK)gui;
								((FormulaStrengthen)((USER_PACK)gui).content_ui).handleGetStrengthenDetail(selectPos);
							}
						}
					}
				}
				break;
				case DAZAO:
				{
					// Forge details are asked from the view with id 22, which is cast to
					// Npc_ZhuangBei_DaZao_Menu.
					GameUi guidz = (GameUi) gs
							.getUiById(22);
					if (guidz != null)
					{
						((Npc_ZhuangBei_DaZao_Menu) guidz).handleGetForgeDetail();
					}
				}
				break;
				case FABAO_ZHU_FANGRU:
				{
					// The main and secondary slots are stored in gameWorld with a flag each.
					// Choosing the same slot for both is refused, and the merge request is sent
					// only once both flags are set, so the two buttons can be pressed in either
					// order.
					this.gameWorld.zhuFaBao_pos = (byte) selectPos;
					if (this.gameWorld.isFuFaBao_FangRu
							&& this.gameWorld.zhuFaBao_pos == this.gameWorld.fuFaBao_pos)
					{
						this.gameWorld.addmsg("不能放入同一法宝");
						break;
					}
					this.gameWorld.isZhuFaBao_FangRu = true;
					if (this.gameWorld.isZhuFaBao_FangRu
							&& this.gameWorld.isFuFaBao_FangRu)
					{
						this.gameWorld.sendFaBaoRongLianMessage(
								this.gameWorld.zhuFaBao_pos,
								this.gameWorld.fuFaBao_pos,
								this.gameWorld.jingsui_pos);
					}
				}
				break;
				case FABAO_FU_RANGRU:
				{
					this.gameWorld.fuFaBao_pos = (byte) selectPos;
					if (this.gameWorld.isZhuFaBao_FangRu
							&& this.gameWorld.zhuFaBao_pos == this.gameWorld.fuFaBao_pos)
					{
						this.gameWorld.addmsg("不能放入同一法宝");
						break;
					}
					this.gameWorld.isFuFaBao_FangRu = true;
					if (this.gameWorld.isZhuFaBao_FangRu
							&& this.gameWorld.isFuFaBao_FangRu)
					{
						this.gameWorld.sendFaBaoRongLianMessage(
								this.gameWorld.zhuFaBao_pos,
								this.gameWorld.fuFaBao_pos,
								this.gameWorld.jingsui_pos);
					}
				}
				break;
				case FABAO_GAO_FANGRU:
				{
					// The two slots are kept in gs.fabaoChongSheng, with index 1 for this button
					// and index 0 for FABAO_DI_RANGRU. The request goes out once neither slot is
					// -1.
					this.gs.whichFaBaoPos = 1;
					this.gs.fabaoChongSheng[1] = (byte) selectPos;
					if (this.gs.fabaoChongSheng[0] != -1
							&& this.gs.fabaoChongSheng[1] != -1)
					{
						this.gameWorld.sendFaBaoFangRu(
								this.gs.fabaoChongSheng[0],
								this.gs.fabaoChongSheng[1]);
					}
				}
				break;
				case FABAO_DI_RANGRU:
				{
					this.gs.whichFaBaoPos = 0;
					this.gs.fabaoChongSheng[0] = (byte) selectPos;
					if (this.gs.fabaoChongSheng[0] != -1
							&& this.gs.fabaoChongSheng[1] != -1)
					{
						this.gameWorld.sendFaBaoFangRu(
								this.gs.fabaoChongSheng[0],
								this.gs.fabaoChongSheng[1]);
					}
				}
				break;
				case FABAO_SKILL_DEL:
				{
					this.gameWorld.sendDelFaBaoSkill((byte) 0,
							this.gs.getFabaoOnbodyIndex(),
							this.gs.FaBaoSkill1Pos);
				}
				break;
				case FABAO_SKILL_STUDY:
				{
					// FROM_TYPE[33] studies into the selected fabao using gs.choiceSkillPos; any
					// other source studies into the worn fabao, with the book at selectPos.
					if (menuType == FROM_TYPE[33])
					{
						this.gs.fabaoSelected = (byte) selectPos;
						this.gs.gameWorld.sendFaBaoStudySkillMessage(
								(byte) 0,
								this.gs.fabaoSelected,
								(byte) 0,
								this.gs.choiceSkillPos);
					}
					else
					{
						this.gameWorld.sendFaBaoStudySkillMessage(
								(byte) 1,
								this.gs.getFabaoOnbodyIndex(),
								(byte) this.gs.FaBaoSkill2[this.gs.choiceSkillPos],
								(byte) selectPos);
					}
				}
				break;
				case SHENGJI:// 升级
				{
					if (menuType == FROM_TYPE[1])
					{
						// FROM_TYPE[1] converts the list index to a real pack position first; the
						// other sources clear useDaZaoFormulaInPack and record whether the outfit
						// is in the pack (0) or worn (1) before asking for the formula.
						selectPos = gs.getGoodsRealPos(selectPos);
						gs.gameWorld.sendNpcFunctionMatialUpGradeDetialMessage((byte) selectPos);
					}
					else
					{
						gs.useDaZaoFormulaInPack = false;
						if (menuType == FROM_TYPE[0])// 装备
						{
							gs.shengjiShenShangOrBaoLi = 0;
							gs.shengjiBuWeiId = (byte) selectPos;
							gameWorld.sendFormulaDetialMessage(
									(byte) 0,
									((RoleOutfit) roleGoods[selectPos]).id,
									(byte) selectPos);
						}
						else if (menuType == FROM_TYPE[5])
						{
							gs.shengjiShenShangOrBaoLi = 1;
							gs.shengjiBuWeiId = (byte) selectPos;
							gameWorld.sendFormulaDetialMessage(
									(byte) 1,
									gameWorld.user.outFitOn[selectPos].id,
									(byte) selectPos);
						}
						else if (menuType == FROM_TYPE[41])
						{
							RoleOutfit rg = (RoleOutfit) gameWorld.user.outFitOn[selectPos];
							if (rg != null)
							{
								GameUi gui = (GameUi) gs.getUiById(-30);
								if (gui!=null && gui instanceof USER_PACK && ((USER_PACK)gui).content_ui != null && ((USER_PACK)gui).content_ui instanceof FormulaUpgrade)
								{
									gui = (USER_PACK)gui;
									((FormulaUpgrade)((USER_PACK)gui).content_ui).handleGetUpgradeDetail(selectPos);
								}
							}
						}
					}
				}
				break;
				case CHAIFEN:// 拆分
				{
					// Returns instead of breaking, so an empty or single item also skips the
					// forwarding to commonGoodsMenu. Otherwise a number frame opens, limited to
					// the stack size.
					if (roleGoods == null || selectPos >= roleGoods.length)
					{
						return;
					}
					RoleGoods curgood = roleGoods[selectPos];
					if (curgood != null)
					{
						if (curgood.num <= 1)
						{
							gs.gameWorld.addmsg("已无法拆分");
							return;
						}
						View_SwitchNumFrame frame = gs.getView_SwitchNumFrame((byte) 4,
								"拆分物品，选择拆分数量", curgood.num, new String[]
								{ "确定", "返回" });
						frame.setPackGood((byte) goodType, selectPos);
					}
					else
					{
						return;
					}
				}
				break;
				// Hole punching and inlay share one path. Pack equipment records type 0 and worn
				// equipment type 1 in the gs.dakong fields before asking for the inlay details of
				// hole 0.
				case DAKONG:
				case QIANGQIE:// 装备镶嵌
				{
					if (menuType == FROM_TYPE[0])
					{
						RoleGoods good = (RoleGoods) gs.gameWorld.pack.outFitBagBlock[(byte) selectPos];
						if (good != null)
						{
							if (gs.gameWorld.user.outFitOn[(byte) selectPos].canXiangQian)
							{
								gs.dakongPos = 0;
								gs.dakongDaKongEquipType = 0;
								gs.dakongGoodGridId = (byte) selectPos;
								gs.setTempOutFit(good);
								gameWorld
										.sendNpcFunctionOutfitBesetDetailMessage(
												(byte) 0,
												(byte) 0, (byte) selectPos,
												(byte) -1, (byte) -1);
							}
							else
							{
								gameWorld.addmsg("此装备不能镶嵌");
							}
						}
						else
						{
							return;
						}
					}
					else if (menuType == FROM_TYPE[5]
							|| menuType == FROM_TYPE[34]
									|| menuType == FROM_TYPE[43])
					{
						RoleGoods good = gs.gameWorld.user.outFitOn[(byte) selectPos];
						if (good != null)
						{
							if (gs.gameWorld.user.outFitOn[(byte) selectPos].canXiangQian)
							{
								gs.dakongPos = 0;
								gs.dakongDaKongEquipType = 1;
								gs.setTempOutFit(good);
								gs.dakongGoodGridId = (byte) selectPos;
								gameWorld
										.sendNpcFunctionOutfitBesetDetailMessage(
												(byte) 0,
												(byte) 1, (byte) selectPos,
												(byte) -1, (byte) -1);
							}
							else
							{
								gameWorld.addmsg("此装备不能镶嵌");
							}
						}
						else
						{
							return;
						}
					}
					else if (menuType == UI_GOODS_MENU.FROM_TYPE[25])
					{
						if (gs.isHasFitout)
						{
							selectPos = gs.getGoodsRealPos(selectPos);
							if (gs.gameWorld.outFitBesetSize > 0
									&& gs.dakongPos < gs.gameWorld.outFitBesetSize)
							{
								if (gs.gameWorld.tempOutFitMaterialOn[gs.dakongPos].iconId != -1)
								{
									FrontAlertMessage alert = new FrontAlertMessage();
									alert.type = -1;
									alert.menu_type = 0;
									alert.subType = 25;
									alert.alert = "本次操作将替换掉已镶嵌的宝石";
									gs.addAlertOnScreen(alert, this);
								}
								else
								{
									gameWorld
											.sendNpcFunctionOutfitBesetMessage(
													gameWorld.choiceOutfitFlag,
													gameWorld.choiceOutfitPos,
													gs.dakongPos,
													(byte) selectPos);
								}
							}
							else
							{
								gameWorld.sendNpcFunctionOutfitBesetMessage(
										gameWorld.choiceOutfitFlag,
										gameWorld.choiceOutfitPos,
										gs.dakongPos, (byte) selectPos);
							}
						}
						else
						{
							gameWorld.addmsg("请先选择要镶嵌的装备");
						}
					}
					else if (menuType == FROM_TYPE[31])
					{
						// The inlay message is sent for every grid id that equals the real
						// position, and the "not selected" message shows only when none match.
						if (gs.gameWorld.gridId != null)
						{
							selectPos = gs.getGoodsRealPos(selectPos);
							boolean matched = false;
							for (int i = 0; i < gs.gameWorld.gridId.length; i++)
							{
								if (selectPos == gs.gameWorld.gridId[i])
								{
									gs.gameWorld.sendShenWeiBesetMessage(
											gs.shenWeiId[gs.ShenWeiIndex],
											selectPos);
									matched = true;
								}
							}
							if (!matched)
							{
								gs.gameWorld.addmsg("请选中要镶嵌的神格");
							}
						}
						else
						{
							gs.gameWorld.addmsg("没有可镶嵌的神格");
						}
					}
					else if (menuType == FROM_TYPE[37])
					{
						// FROM_TYPE[37] sends the gua-slot message with mode 0; TUNCHI uses mode 1
						// and SALE mode 2.
						gs.gameWorld.sendGuaWeiXiangQianMessage(gs.baGuaIndex,
								(byte) 0, (byte) 0, (byte) 0);
					}
				}
				break;
				case RONGHE:// 神纬融合
					// Merging needs a quality other than -1 at the current ShenWeiIndex, and then
					// follows the same grid matching as the inlay path.
					if (gs.shenWeiQuility[gs.ShenWeiIndex] == -1)
					{
						gs.gameWorld.addmsg("没有镶嵌的神格, 不能融合");
					}
					else if (gs.gameWorld.gridId != null)
					{
						selectPos = gs.getGoodsRealPos(selectPos);
						boolean matched = false;
						for (int i = 0; i < gs.gameWorld.gridId.length; i++)
						{
							if (selectPos == gs.gameWorld.gridId[i])
							{
								gameWorld.sendShenWeiRongHeMessage(
										gs.shenWeiId[gs.ShenWeiIndex],
										selectPos, (byte) 0, gameWorld.alertState);
								matched = true;
							}
						}
						if (!matched)
						{
							gs.gameWorld.addmsg("请选中要融合的神格");
						}
					}
					else
					{
						gs.gameWorld.addmsg("没有可融合的神格");
					}
					break;
				// The count wraps around: from 1, minus gives MAX_NUM (99 or 4); from MAX_NUM,
				// plus gives 1. The count box label is then refreshed.
				case MINUS:
					buyNum--;
					if (buyNum <= 0)
					{
						buyNum = MAX_NUM;
					}
					cloself = false;
					((UI_Button) getItemById(BUYNUM)).setSelfProperty("" + buyNum, 0xff00ff00);
					break;
				case ADD:
					buyNum++;
					if (buyNum > MAX_NUM)
					{
						buyNum = 1;
					}
					cloself = false;
					((UI_Button) getItemById(BUYNUM)).setSelfProperty("" + buyNum, 0xff00ff00);
					break;
				case BUYNUM:
					cloself = false;
					break;
				case BAOSHIFANGRU:// 按数量放入宝石
				{
					// The switch sets gs.addNum equal to buyNum for 1 to 4. The misc block at the
					// real position gives the new goods id for the request.
					if (buyNum >= 1 && buyNum <= 4)
					{
						switch (buyNum)
						{
							case 1:
								gs.addNum = 1;
								break;
							case 2:
								gs.addNum = 2;
								break;
							case 3:
								gs.addNum = 3;
								break;
							case 4:
								gs.addNum = 4;
								break;
						}
						selectPos = gs.getGoodsRealPos(selectPos);
						gs.goodsFocus = selectPos;
						gs.newGoodsId = gs.gameWorld.pack.miscBagBlock[gs.goodsFocus].id;
						gameWorld.sendBaoShiHeChengFangRu(gs.goodsId, gs.newGoodsId,
								gs.hasAddNum, gs.addNum);
					}
				}
				break;
				case TUNCHI:
				{
					gs.gameWorld.sendGuaWeiXiangQianMessage(gs.baGuaIndex,
							(byte) 1,(byte)0,(byte)0);
				}
				break;
				case SALE:
				{
					// Skipped for FROM_TYPE[45]; gaShiListIndex drops by one when the current gua
					// slot in xiangQieWei is 1.
					if (menuType != FROM_TYPE[45])
					{
						if (gs.gameWorld.xiangQieWei[gs.gameWorld.screen.baGuaIndex] == 1)
						{
							gs.gameWorld.screen.gaShiListIndex -= 1;
						}
						gs.gameWorld.sendGuaWeiXiangQianMessage(gs.baGuaIndex,
								(byte) 2, gs.gaShiListIndex, (byte) 0);
					}
				}
				break;
				case JINGJIA://竞价
				{
					// Returns early on a bad index, which also skips forwarding. Otherwise it
					// queues a confirmation alert of type 230 and remembers the index in
					// auctionGoodsId for when it is confirmed.
					if (gs.addMenuSelectPos < 0
							| gs.addMenuSelectPos > gameWorld.salePriceOfAuctionRoleGoods.length)
						return;
					int bidPrice = gameWorld.bidPriceOfAuctionRoleGoods[gs.addMenuSelectPos];
					FrontAlertMessage alert = new FrontAlertMessage();
					alert.type = 230;
					alert.id = 1;
					alert.alert = "您将以" + FontUtils.getMoney(bidPrice) + "竞标"
							+ gameWorld.auctionRoleGoods[gs.addMenuSelectPos].name
							+ "，是否决定出价？";
					gameWorld.frontAlertVector.addElement(alert);
					gameWorld.auctionGoodsId = gs.addMenuSelectPos;
				} break;
				case YIKOUJIA://一口价
				{
					// A sale price of 0 marks a bid-only item. Otherwise an alert of type 233 is
					// queued with the price, and the index is remembered the same way as for
					// JINGJIA.
					if (gameWorld.salePriceOfAuctionRoleGoods[gs.addMenuSelectPos] == 0)
					{
						gameWorld.addmsg("此物品为竞标物品，不能一口价购买。");
						break;
					}
					int salePrice = gameWorld.salePriceOfAuctionRoleGoods[gs.addMenuSelectPos];
					FrontAlertMessage alert = new FrontAlertMessage();
					alert.type = 233;
					alert.alert = gameWorld.auctionRoleGoods[gs.addMenuSelectPos].name + "一口价为" +
							FontUtils.getMoney(salePrice) + "是否决定购买？";
					alert.id = 1;
					gameWorld.frontAlertVector.addElement(alert);
					gameWorld.auctionGoodsId = gs.addMenuSelectPos;
				} break;
				case CHEXIAO://撤销
				{
					if (gameWorld.auctionRoleGoods[gs.addMenuSelectPos] != null)
					{
						gs.showAlert("撤销拍卖的物品不予返还手续费，是否确定撤销？", (byte)0, 84, (byte)10, (byte)-1);
					}
				} break;
				case CHAIJIE://拆解宝石
				{
					// Only a hole inside outFitBesetSize with a gem (iconId not -1) is sent. It
					// reuses the equip type, grid and hole that the inlay path stored in gs.
					if (gs.gameWorld.outFitBesetSize > 0
							&& gs.dakongPos < gs.gameWorld.outFitBesetSize)
					{
						if (gs.gameWorld.tempOutFitMaterialOn[gs.dakongPos].iconId != -1)
						{
							gs.gameWorld.sendBaoshiChaiJie(gs.dakongDaKongEquipType, gs.dakongGoodGridId,
									gs.dakongPos, (byte)0);
						}
						else
						{
							gs.gameWorld.addmsg("无法拆解");
						}
					}
					else
					{
						gs.gameWorld.addmsg("该孔没有镶嵌宝石, 无法进行拆解");
					}
				} break;
				default:
					break;
			}
		}
		// Forwarded after this class's own handling, including events outside group 13.
		if (commonGoodsMenu != null)
		{
			commonGoodsMenu.processGoodsMenu(eventGroupId, eventId, arg2);
		}
		if (eventGroupId == 13 && arg2 == 0)
		{
			switch (eventId)
			{
				case BUY:
					// BUY runs only after forwarding, and only for a one-entry menu; it passes the
					// chosen count to the open number frame.
					if (menuItem.length == 1)
					{
						Log.e("--------------------------", "买什么东西");
						if (gs.getView_SwitchNumFrame() != null)
							gs.getView_SwitchNumFrame().doTip(buyNum);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Uses the selected pack item by goods type: 1 sends the drug request and starts the cooldown,
	 * 4 sends the misc request when testCanUse passes, and 3 opens the linked quest.
	 * roleGoods[selectPos] must be non-null for types 4 and 3.
	 */
	private void shiyong()
	{
		if (goodType == 1)// 药品
		{
			if (roleGoods != null)
			{
				if (!gs.isDrawDrugCd)
				{
					gameWorld.sendheroUseMedicamentMessage((byte) (-1),
							(byte) selectPos, roleGoods[selectPos].id);
					// The cooldown starts right after the send, so a second tap within it only
					// shows the wait message.
					gs.startDrugCoolDown(true);
				}
				else
				{
					gameWorld.addmsg("请缓会儿再吃药品吧~");
				}
			}
			else
			{
				gameWorld.addmsg("没有物品");
			}
		}
		else if (goodType == 4)// 道具
		{
			if (roleGoods != null)
			{
				RoleMisc misc = (RoleMisc) roleGoods[selectPos];
				gameWorld.changeGoodsPos = (byte) selectPos;
				if (misc.testCanUse(gameWorld.user.grade))
				{
					// Misc items with subType0 25 or 34 pass the check but send nothing from here.
					if (!(misc.subType0 == 25
							|| misc.subType0 == 34))
					{
						gameWorld.sendUseMiscMessage(
								gameWorld.scene.choicedSpriteType,
								gameWorld.scene.choicedSpriteId,
								(byte) selectPos, (byte) 0, -1);
					}
				}
				else
				{
					// When testCanUse fails, the message tells a job restriction apart from a
					// level restriction using jobCanUse.
					if (!roleGoods[selectPos].jobCanUse)
					{
						gameWorld.addmsg("您的职业不能使用此道具！");
					}
					else
					{
						gameWorld.addmsg("您的等级还不够！");
					}
				}
			}
			else
			{
				gameWorld.addmsg("没有物品");
			}
		}
		else if (goodType == 3)// 任务物品
		{
			if (roleGoods != null)
			{
				// A negative questId means the item cannot be used. An already-triggered quest is
				// refused; otherwise the mission description is asked for and the quest id is
				// stored.
				if (((RoleQuestGood) roleGoods[selectPos]).questId >= 0)
				{
					if (gameWorld.roleQuestList
							.testRoleQuest(((RoleQuestGood) roleGoods[selectPos]).questId))
					{
						gameWorld.addmsg("已经触发过任务！");
					}
					else
					{
						gameWorld.changeGoodsPos = (byte) selectPos;
						gameWorld.sendGetNpcMissionDesMessage(-1,
								((RoleQuestGood) roleGoods[selectPos]).questId);
						gameWorld.selectMissionId = ((RoleQuestGood) roleGoods[selectPos]).questId;
					}
				}
				else
				{
					gameWorld.addmsg("不能使用！");
				}
			}
			else
			{
				gameWorld.addmsg("没有物品");
			}
		}
	}

	/**
	 * Writes the static field, so the latest call wins for every instance.
	 */
	public void setCommonGoodsMenu(ICommonGoodsMenu commonMenu)
	{
		Tips.commonGoodsMenu = commonMenu;
	}

	/**
	 * Clears the shared listener, asks the comparison panels 57 and 58 to close, and drops the
	 * cached intro lines so the next panel rebuilds them.
	 */
	@Override
	public void release(){
		commonGoodsMenu = null;
		if(gs.getUiById(57)!=null){
			((GameUi)gs.getUiById(57)).cloself = true;
		}
		if(gs.getUiById(58)!=null){
			((GameUi)gs.getUiById(58)).cloself = true;
		}
		sortInfoString = null;
	}

	/**
	 * The parameter shadows the field, so the code uses this.menuType for the panel source. 7 is
	 * the discard confirmation raised in DIUQI and 25 is the gem-replace confirmation.
	 */
	@Override
	public void alertConfirmed(int menuType)
	{

		if (menuType == 7)
		{
			if (this.menuType == FROM_TYPE[0])
			{
				gameWorld.sendDeletGoodsFromPack((byte) goodType,
						new byte[]
						{ (byte) selectPos }, (byte) 0);
			}
			else if (this.menuType == FROM_TYPE[13]
					|| this.menuType == FROM_TYPE[14])
			{
				// Depot discards are passed to the Depot view with id 78, with a pack or depot
				// alert type depending on the source.
				Depot depot = (Depot) vs
						.getUiById(78);

				if (depot != null)
				{
					if (this.menuType == FROM_TYPE[13])
					{
						depot.alertConfirmed(Depot.ALERT_TYPE_DISCARDFROMPACK);
					}
					else
					{
						depot.alertConfirmed(Depot.ALERT_TYPE_DISCARDFROMDEPOT);
					}
				}
			}
		}
		else if (menuType == 25
				&& (this.menuType == UI_GOODS_MENU.FROM_TYPE[25]))
		{
			gameWorld.sendNpcFunctionOutfitBesetMessage(
					gameWorld.choiceOutfitFlag, gameWorld.choiceOutfitPos,
					gs.dakongPos, (byte) selectPos);
		}
	}

	/**
	 * Maps action ids to labels by index id - ID_START, for example ZHUANGBEI 6 to index 3. An
	 * empty set gives null.
	 */
	private String[] getMenu(final int[] id)
	{
		String[] temp = null;
		if (id.length == 0)
			temp = null;
		else
		{
			temp = new String[id.length];
			for (int c = 0; c < temp.length; c++)
			{
				temp[c] = GOOD_MENU[id[c] - ID_START];
			}
		}
		return temp;
	}

	/**
	 * Same mapping as getMenu, but into the image paths.
	 */
	private String[] getMenuImage(int[] id)
	{
		String[] temp = null;
		if (id.length == 0)
			temp = null;
		else
		{
			temp = new String[id.length];
			for (int c = 0; c < temp.length; c++)
			{
				temp[c] = GOOD_MENU_IMAGE[id[c] - ID_START];
			}
		}
		return temp;
	}

	/**
	 * Picks the button set for a source: the first matching branch wins. Some branches test the
	 * static menuType rather than type; setPro passes menuType itself, so both agree on that path.
	 * It returns null when no branch matches or when the needed slot is empty.
	 */
	public int[] getMenuId(int type)
	{
		if (type == FROM_TYPE[0]) /* 个人角色查看自己 */
		{
			if (goodType == 0)// 装备
			{
				RoleOutfit rgt = (RoleOutfit) roleGoods[selectPos];
				if (rgt != null)
				{
					return ID_FROM_SELF_PACK_EQUIP;
				}
			}
			else
			{
				// For pack goods other than equipment: type 1 gets the drug set, 4 the misc set, 3
				// the mission set, and any other type the discard and split set.
				return goodType == 1 ? ID_FROM_SELF_PACK_DRUG
						: (goodType == 4 ? ID_FROM_SELF_PACK_MISC
								: (goodType == 3 ? ID_FROM_SELF_PACK_MISSION
										: ID_FROM_SELF_OTHER));
			}
		}
		else if (type == FROM_TYPE[1])/* 灵珠升级功能 */
		{
			return ID_LINGZHU_UPGRADE;
		}
		else if (type == FROM_TYPE[5])
		{
			RoleOutfit rgt = gameWorld.user.outFitOn[selectPos];
			if (rgt != null)
			{
				return ID_EQUIP_ON_BODY;
			}
		}
		else if (type == FROM_TYPE[8])// 法宝
		{
			return goodType == 0 ? ID_FABAO : ID_FABAO_ONBODY;
		}
		else if (menuType == FROM_TYPE[6])
		{
			RoleOutfit rg = (RoleOutfit) roleGoods[selectPos];
			// An empty slot still gets the strengthen set, while an outfit that cannot be
			// strengthened gets the empty set and so no button.
			return rg != null ? !rg.canQiangHua ? ID_VIEWPLAYER_EQUIP
					: ID_EQUIP_QIANGHUA : ID_EQUIP_QIANGHUA;
		}
		else if (menuType == FROM_TYPE[7])
		{
			RoleOutfit rg = gameWorld.user.outFitOn[selectPos];
			if (rg != null)
			{
				return !rg.canQiangHua ? ID_VIEWPLAYER_EQUIP : ID_EQUIP_QIANGHUA;
			}
		}
		else if (type == FROM_TYPE[3])
		{
			return ID_FROM_SHOP;
		}
		else if (type == FROM_TYPE[9])
		{
			return ID_EQUIP_DAZAO;
		}
		else if (type == FROM_TYPE[10]
				|| type == FROM_TYPE[11])
		{
			return ID_DAZAO_MATIAL;
		}
		else if (type == FROM_TYPE[12])
		{
			return ID_VIEWPLAYER_EQUIP;
		}
		else if (type == FROM_TYPE[13])
		{
			return ID_FROM_DEPOT_PACK;
		}
		else if (type == FROM_TYPE[14])
		{
			return ID_FROM_DEPOT_DEPOT;
		}
		else if (type == FROM_TYPE[15])
		{
			return ID_FABAO_RONGLIAN;
		}
		else if (type == FROM_TYPE[16])
		{
			return ID_FABAO_CHONGSHENG;
		}
		else if (type == FROM_TYPE[17])
		{
			return ID_FABAO_SKILL;
		}
		else if (type == FROM_TYPE[18])
		{
			return ID_FABAO_SKILLSHU;
		}
		else if (type == FROM_TYPE[19])
		{
			RoleGoods good = roleGoods[selectPos];
			// Stacks of more than one add the split action next to the put-in action; a single
			// item gets the put-in action alone.
			if (good != null)
				return good.num > 1 ? ID_FROM_AUCTION_SALE : ID_FROM_TRADE2;
		}
		else if (type == FROM_TYPE[24])
		{
			RoleGoods good = roleGoods[selectPos];
			if (good != null)
				return good.num > 1 ? ID_FROM_TRADE : ID_FROM_TRADE2;
		}
		else if (type == FROM_TYPE[20])
		{
			return ID_BAOSHI_HECHENG;
		}
		else if (type == FROM_TYPE[25])
		{
			return ID_BAOSHI_XIANGQIE;
		}
		else if (menuType == FROM_TYPE[26])
		{
			return ID_ZUOQI_EQUIP;
		}
		else if (type == FROM_TYPE[27]
				|| type == FROM_TYPE[28])
		{
			return ID_FROM_TRADE_0;
		}
		else if (menuType == FROM_TYPE[30])
		{
			return ID_BAOSHI_QUICK_HECHENG;
		}
		else if (menuType == FROM_TYPE[29])
		{
			return ID_FROM_SHOPNOTNPC;
		}
		else if (menuType == FROM_TYPE[31])
		{
			return ID_SHENGE;
		}
		else if (menuType == FROM_TYPE[32])
		{
			return ID_FABAO_QIANGHUA;
		}
		else if (menuType == FROM_TYPE[33])
		{
			return ID_FABAO_STUDYSKILL;
		}
		else if (menuType == FROM_TYPE[34])
		{
			return ID_EQUIP_XIANGQIE;
		}
		else if (menuType == FROM_TYPE[35])
		{
			return ID_ZUOQI_EQUIP_UPGRADE;
		}
		else if (menuType == FROM_TYPE[36])
		{
			return ID_ZUOQI_ZHANYIN;
		}
		else if (menuType == FROM_TYPE[41])
		{
			return ID_BODY_EQUIP_UPGRADE;
		}
		else if (menuType == FROM_TYPE[42])
		{
			return ID_BODY_EQUIP_STRENGTHEN;
		}
		else if (type == FROM_TYPE[39])
		{
			return ID_AUCTION;
		}
		else if (type == FROM_TYPE[40])
		{
			return ID_AUCTION_CANCEL;
		}
		else if (menuType == FROM_TYPE[37])
		{
			return ID_BAGUA2;
		}
		else if (menuType == FROM_TYPE[38])
		{
			return ID_BAGUA;
		}
		else if (menuType == FROM_TYPE[44])
		{
			// The title slot gets the take-off action when RoleAttribute reports it in use, and
			// the use action otherwise.
			return RoleAttribute.checkChtxUsed(selectPos) ? ID_CHTX_TAKE_OFF : ID_CHTX_TAKE_ON;
		}
		else if (menuType == FROM_TYPE[43])
		{
			return ID_EQUIP_DAKONG;
		}
		else if (menuType == FROM_TYPE[45])
		{
			return ID_NPCSTORE;
		}
		else if(menuType == FROM_TYPE[46])
		{
			return ID_BAOSHI_CHAIJIE;
		}
		return null;// 错误
	}
}
