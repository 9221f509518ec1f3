/*
 * Builds and drives a multi-page character panel: attribute pages (basic, advanced, buffs), a
 * genius tree and skill lists, a custom-battle slot editor, chenghao/touxian lists and a gexing
 * page for mood and signature, all reached through left and right page labels. Each init method
 * lays out widgets with addNewView under fixed widget ids. doEvent dispatches taps by those ids to
 * rebuild a page, show detail text, or send a request through GameWorld. The dataFromServer flags,
 * paired with lable_lf_id and lable_rt_id, record whether a page still needs server data, and
 * setDataFromLocal clears them once a page is built from local data. Static fields keep
 * chenghao/touxian and mood data across instances, and clearAllUIView removes widget ids 13 to 69
 * before several page switches.
 */
package com.evvevia.functionUI;

import com.evvevia.game.Buf;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.Pack;
import com.evvevia.genius.GGeniusData;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.skill.RoleSkill;
import com.evvevia.skill.RoleSkillList;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_BoxGoods;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ButtonsBox;
import com.evvevia.ui.UI_GeniusTree;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

public class RoleAttribute extends AbstractGameUIWithPopMenu {
	
	/**
	 * Left page-label ids. Each one appears in lable_lf_id, and doEvent switches on them to pick a
	 * page group.
	 */
	public static final byte ID_LF_PAGELABLE_ATTRIBUTE = 2;
	public static final byte ID_LF_PAGELABLE_CHENGHAO = 4;
	public static final byte ID_LF_PAGELABLE_GEXING = 5;
	public static final byte ID_LF_PAGELABLE_SKILL = 3;
	
	/**
	 * Right page-label ids, grouped per left label in lable_rt_id. Values 90 and 91 lie outside
	 * the 13..69 range that clearAllUIView deletes, so views carrying them survive a clear.
	 */
	public static final byte ID_RT_PAGELABLE_CHENGHAO = 11;
	public static final byte ID_RT_PAGELABLE_CUSTOM_BATTLE = 10;
	public static final byte ID_RT_PAGELABLE_SKILL_LIST = 9;
	public static final byte ID_RT_PAGELABLE_GENIUSTREE = 8;
	public static final byte ID_RT_PAGELABLE_STATE = 7;
	public static final byte ID_RT_PAGELABLE_BASIC = 6;
	public static final byte ID_RT_PAGELABLE_GEXING = 12;
	public static final byte ID_RT_PAGELABLE_TOUXIAN = 90;
	public static final byte ID_RT_PAGELABLE_ADVANCE = 91;
	
	public static final byte ID_GENIUSTREE_BACK = 66;
	public static final byte ID_GENIUSTREE = 67;
	
	public static final byte ID_SHENGYUDIANSHU = 68;
	
	public static final byte ID_GENIUSTREE_VIEW = 69;
	
	/**
	 * Content widget ids. clearAllUIView deletes every id from 13 to 69 inclusive, so a new widget
	 * id must fall in that range if it should disappear when the page changes.
	 */
	public static final byte ID_ROLEATTRIBUTE_CONTENT = 16;
	public static final byte ID_BASICINFO_TITLE = 13;
	public static final byte ID_BASICINFO_CONTENT = 14;
	public static final byte ID_ROLEATTRIBUTE_TITLE = 15;
	
	public static final byte ID_ROLE_FIGURE_TITLE = 17;
	public static final byte ID_ROLE_FIGURE_BKG = 18;
	
	public static final byte ID_SKILL_INITIATIVE_TITLE = 33;
	public static final byte ID_SKILL_INITIATIVE_CONTENT = 34;
	public static final byte ID_SKILL_PASSIVENESS_TITLE = 35;
	public static final byte ID_SKILL_PASSIVENESS_CONTENT = 36;
	
	public static final byte ID_ROLESTATE_TITLE = 31;
	public static final byte ID_ROLESTATE_CONTENT = 32;
	
	/**
	 * ID_CUR_CHENGHAO_TOUXIAN_CONTENT and ID_CHTX_LIST share the value 38, and ID_CHTX_TITLE and
	 * ID_CURCHENGHAO_TITLE share 37. An event carrying 38 therefore always reaches doEvent's
	 * ID_CHTX_LIST case, whichever of the two lists produced it.
	 */
	public static final byte ID_CUR_CHENGHAO_TOUXIAN_CONTENT = 38;
	public static final byte ID_CHTX_TITLE = 37;
	public static final byte ID_CHTX_LIST = 38;
	public static final byte ID_CURCHENGHAO_TITLE = 37;
	
	public static final byte ID_CHENGHAOYULAN_QINGKONGCHENGHAO = 43;
	public static final byte ID_CHENGHAOYULAN_SHUOMING = 44;
	public static final byte ID_KEXUANCHENGHAO_CONTENT = 46;
	public static final byte ID_KEXUANCHENGHAO_TITLE = 45;
	public static final byte ID_KEXUANTOUXIAN_CONTENT = 41;
	public static final byte ID_KEXUANTOUXIAN_TITLE = 40;
	public static final byte ID_CHENGHAO_TOUXIAN_YULAN_TITLE = 42;
	
	public static final byte ID_CUSTOM_BATTLE_ORDER_CONTENT = 48;
	public static final byte ID_CUSTOM_BATTLE_ORDER_TITLE = 47;
	public static final byte ID_CUSTOM_BATTLE_ZIDONGTIJIAO = 50;
	public static final byte ID_CUSTOM_BATTLE_SHUOMING = 51;
	public static final byte ID_CUSTOM_BATTLE_INITIATIVE_SKILL_CONTENT = 53;
	public static final byte ID_CUSTOM_BATTLE_INITIATIVE_SKILL_TITLE = 52;
	public static final byte ID_CUSTOM_BATTLE_EXPLAIN = 49;
	
	public static final byte ID_BATTLEATTRIBUTE_TITLE = 19;
	public static final byte ID_BATTLEATTRIBUTE_CONTENT = 20;
	
	public static final byte ID_BASE_OTHERINFO_TITLE = 21;
	public static final byte ID_BASE_OTHERINFO_CONTENT = 22;
	
	public static final byte ID_ADVANCE_TITLE = 29;
	public static final byte ID_ADVANCE_CONTENT = 30;
	
	public static final byte ID_MONEY_TITLE = 25;
	public static final byte ID_MONEY_CONTENT = 26;
	public static final byte ID_POINTS_TITLE = 27;
	public static final byte ID_POINTS_CONTENT = 28;
	
	public static final byte ID_UPGRADEATTRIBUTE_TITLE = 23;
	public static final byte ID_UPDRADEATTRIBUTE_CONTENT = 24;
	
	public static final byte ID_DANGQIANXINQING_MODE = 65;
	
	public static final byte CHENGHAO_TOUXIAN_LIST=(byte)3;
	
	public static final byte ALERT_SCROSS_TOP = (byte)0;
	/**
	 * Static, so all instances share it. doEvent writes the id of each processed event here, cast
	 * to byte, at its end. The custom-battle order case reads it to learn whether the previous tap
	 * was on the initiative skill box.
	 */
	public static byte ID_PRE = -1;
	
	public static final byte ID_KEZEXINQING_TITLE = 63;
	public static final byte ID_KEZEXINQING_CONTENT = 64;
	
	public static final byte ID_QIANMINGXIUGAI_TITLE = 59;
	public static final byte ID_QINGKONGXINQING = 57;
	public static final byte ID_SHIYONG_XINQING = 58;
	public static final byte ID_DANGQIANMING_TITLE = 56;
	public static final byte ID_GERENQIANMING_TITLE = 54;
	public static final byte ID_GERENQIANMING_CONTENT = 55;
	public static final byte ID_QIANMINGXIUGAI_SHURUKUANG = 61;
	public static final byte ID_QIANMINGXIUGAI_XIUGAI = 62;
	public static final byte ID_DVD_LINE = 60;
	
	public static final byte TYPE_CHENGHAO=(byte)3;
	public static final byte TYPE_TOUXIAN=(byte)4;
	
	/**
	 * These chenghao/touxian fields are static, so they outlive this view. clearChenahaoAndTouxian
	 * restores exactly these starting values. The page fields start at 1 and are passed to
	 * sendCHENGHAO_MESSAGE and sendUSE_CHENGHAO_MESSAGE. An INDEX_OF_USED value of -1 matches no
	 * row, so no row is marked as worn.
	 */
	public static int isChenghaoTouxian = 0;
	
	public static boolean CUR_CHENGHAO_DATA=false;
	public static byte CUR_CHENGHAO_PAGE=(byte)1;
	public static byte CUR_CHENGHAO_PAGETOTAL=(byte)0;
	public static byte INDEX_OF_USED_CHENGHAO=(byte)-1;
	public static String[] CHENGHAO_NAME=null;
	public static byte[] CHENGHAO_COLOR=null;
	public static boolean CUR_TOUXIAN_DATA=false;
	public static byte CUR_TOUXIAN_PAGE=(byte)1;
	public static byte CUR_TOUXIAN_PAGETOTAL=(byte)0;
	public static byte INDEX_OF_USED_TOUXIAN=(byte)-1;
	public static String[] TOUXIAN_NAME=null;
	public static byte[] TOUXIAN_COLOR=null;
	
	/**
	 * Parallel arrays over the combined chenghao-then-touxian list, allocated together with one
	 * size by initChengHaoTouXian. chtxUsedList holds 1 for the worn entry and -1 for the rest.
	 * Its length is the bound that getChtxName, checkChtxUsed, sendChtxUsing and sendGetChtxDetail
	 * check before indexing any of the sibling arrays.
	 */
	private static byte[] chtxUsedList = null;
	private static String[] chtxMyNameList = null;
	private static int[] chtxMyColorList = null;
	private GLClip roleBack;
	
	public static String CUR_XINQING=null;
	public static String CUR_QIANMING=null;
	public static String[] CUR_XINQING_KU=null;
	
	public static boolean CUR_XINQING_DATA=false;
	public static boolean CUR_KEZEXINQING_DATA=false;
	/**
	 * String id of the currently selected genius entry. It is set by initSkillGeniusTree and
	 * handleGeniustree, and is passed through Short.parseShort before being sent, so it must hold
	 * a number.
	 */
	String geniusTreeIndex;
	/**
	 * Suffix appended to the display name of the worn entry in the combined chtx list.
	 */
	private static final String MY_CHTX_ON="(已装)";
	public static byte CUR_TYPE=TYPE_CHENGHAO;
	/**
	 * Position of the mood button to highlight. initGexing overwrites it only when selfhoodContent
	 * is null or matches a label, so it otherwise keeps the value from the previous build or from
	 * the last mood tap.
	 */
	private int lastIndex;
	 
	/**
	 * pointer_type starts as pointer_recommend, and handleGeniustree switches it to
	 * pointer_personally when a tree node is confirmed.
	 */
	private byte pointer_recommend = 0;
	private byte pointer_personally = 1;
	private byte pointer_type = pointer_recommend;

	GGeniusData geniusData;
	private final byte EXIT = -1;

	// ----------------------------------------------------------id定义
	final public byte ID_PAGELABLE_LF = 0;
	final public byte ID_PAGELABLE_RT = 1;

	/**
	 * lable_lf_id[i] names the left label of group i, and lable_rt_id[i] lists that group's right
	 * labels. Both line up index for index with dataFromServer.
	 */
	final public int[] lable_lf_id = { ID_LF_PAGELABLE_ATTRIBUTE,
			ID_LF_PAGELABLE_SKILL, ID_LF_PAGELABLE_CHENGHAO,ID_LF_PAGELABLE_GEXING };

	final public int[][] lable_rt_id = {
			{ ID_RT_PAGELABLE_BASIC,ID_RT_PAGELABLE_ADVANCE, ID_RT_PAGELABLE_STATE },
			{ ID_RT_PAGELABLE_GENIUSTREE, ID_RT_PAGELABLE_SKILL_LIST,
					ID_RT_PAGELABLE_CUSTOM_BATTLE }, { ID_RT_PAGELABLE_CHENGHAO },{ID_RT_PAGELABLE_GEXING} };
	
	/**
	 * dataFromServer[i][0][0] is the flag for left label i, and dataFromServer[i][1][j] is the
	 * flag for right label j of that group. For example, ID_RT_PAGELABLE_GEXING (12) is group 3,
	 * slot 0, so its flag is dataFromServer[3][1][0]. true means the page should be requested from
	 * the server; false means local data suffices.
	 */
	public boolean[][][] dataFromServer = { { { true }, { true, true } },
			{ { true }, { true, true, true } }, { { true }, { true } },{ { true, true }, { true } } };
	/**
	 * Page, in-type index and type for each entry of the combined chtx list, filled alongside
	 * chtxUsedList. Unlike the static arrays above, these are instance fields.
	 */
	private byte[] chtxTypeList = null;
	private byte[] chtxPageList = null;
	private byte[] chtxIndexList = null;

	/**
	 * Entry k of either list is sent as page k / 20 + 2, so entries 0..19 map to page 2 and
	 * entries 20..39 to page 3.
	 */
	private final byte CHTX_PAGE_SIZE = 20;

	/**
	 * Absolute screen positions, since gameUI_x and gameUI_y are added, set by initChenghao and
	 * initTouxian. roleNamePosition holds x centre, y, a width of 100 and title_h. Only the first
	 * two slots of rolePosition are written, with y 150 below the name.
	 */
	public int[] roleNamePosition = new int[4];
	public int[] rolePosition = new int[4];
	/**
	 * Eighteen pairs of image paths, two per mood button, handed as a whole to
	 * UI_ButtonsBox.setSelfProperty together with the CUR_XINQING_KU labels.
	 */
	private String[][] XINQING_BTN_IMAGES = {
			{ "dg/gexing/0gx_01.n", "dg/gexing/0gx_02.n" },
			{ "dg/gexing/1xf_01.n", "dg/gexing/1xf_02.n" },
			{ "dg/gexing/2pj_01.n", "dg/gexing/2pj_02.n" },
			{ "dg/gexing/3jj_01.n", "dg/gexing/3jj_02.n" },
			{ "dg/gexing/4bs_01.n", "dg/gexing/4bs_02.n" },
			{ "dg/gexing/5fn_01.n", "dg/gexing/5fn_02.n" },
			{ "dg/gexing/6hh_01.n", "dg/gexing/6hh_02.n" },
			{ "dg/gexing/7bs_01.n", "dg/gexing/7bs_02.n" },
			{ "dg/gexing/8hj_01.n", "dg/gexing/8hj_02.n" },
			{ "dg/gexing/9yqbc_01.n", "dg/gexing/9yqbc_02.n" },
			{ "dg/gexing/10xcww_01.n", "dg/gexing/10xcww_02.n" },
			{ "dg/gexing/11ccyd_01.n", "dg/gexing/11ccyd_02.n" },
			{ "dg/gexing/12zagj_01.n", "dg/gexing/12zagj_02.n" },
			{ "dg/gexing/13dxlr_01.n", "dg/gexing/13dxlr_02.n" },
			{ "dg/gexing/14whjc_01.n", "dg/gexing/14whjc_02.n" },
			{ "dg/gexing/15dywx_01.n", "dg/gexing/15dywx_02.n" },
			{ "dg/gexing/16lnbl_01.n", "dg/gexing/16lnbl_02.n" },
			{ "dg/gexing/17ybys_01.n", "dg/gexing/17ybys_02.n" } };

	/**
	 * Stored in FrontAlertMessage.subType by handleGeniustree. alertConfirmed compares its type
	 * argument against this value before adding a point.
	 */
	private byte ALERT_TYPE_GENIUSTREE = 0;
	private byte ALERT_TYPE_GENIUSTREE_RECOMMEND = 1;

	/**
	 * Built by arrayDispatcher in initSkillList. Row t lists the positions in roleSkillList's
	 * parallel arrays whose action type equals t. The two skill handlers read it, so initSkillList
	 * must have run before a skill list can be tapped.
	 */
	byte[][] skillIndex;
	/**
	 * Layout constants in unscaled units, passed through Utils.getDip at most call sites.
	 * content_h copies gameUI_h during field initialisation, which Java runs after super(ui)
	 * returns, so it sees whatever the superclass constructor left there.
	 */
	int gap_h = 5;
	int gap_v = 5;
	int off_x = 10;
	int off_y = 10;
	int content_w = 260;
	int content_x = gap_h;
	int content_y = gap_v;
	int content_h = gameUI_h;
	int title_h = 30;

	/**
	 * Values compared with roleSkillList.actTionType. Because they are 0, 1, 2 in flag order, they
	 * also serve as row indices into skillIndex.
	 */
	byte initiative_type = 0;
	byte passiveness_type = 1;
	byte aura_type = 2;

	RoleAttributeMenu menu;

	// 构造
	public RoleAttribute(GameUi ui) {
		// The host UI must be a RoleAttributeMenu; the cast in getRoleAttributeMenu throws
		// ClassCastException otherwise. The focused second- and third-level menu positions are
		// read once here. The basic page is built immediately only when both are 0; every other
		// page waits for a doEvent.
		super(ui);
		menu = getRoleAttributeMenu();
		menu.subId = menu.getFocusOfSubMenu();
		menu.thdId = menu.getFocusOfThrMenu();
		if (menu.subId == 0 && menu.thdId == 0) {
			getGameWorld().funcRefreshAtrrbuite();
			initAttributeBasic();
		}
	}

	/**
	 * Refreshes the leftover-points label every frame before the superclass draws, so its text
	 * follows canUsedPoint without a rebuild.
	 */
	public void draw(GL10 gl) {// 绘制
		refreshShengyudianshu();
		super.draw(gl);
		// The character figure is drawn only on the first sub and third menu, the basic attribute
		// page, at a fixed offset of 270 by 180 from the full-screen UI origin.
		if (menu.subId == 0 && menu.thdId == 0) {
			getGameWorld().user.drawOut(gl, UIConstants.UI_FULL_LEFT_X + 270,
					UIConstants.UI_FULL_TOP_Y + 180, 2, 0, false);
		}
	}

	// 处理事件
	public void doEvent(int type, int id, int action) {
		UI_Super temp;
		// Dispatches every widget event by id. Page-label cases either request data or rebuild the
		// page. Content cases forward to handlers or send GameWorld requests. After the switch the
		// id is stored in ID_PRE for the next call.
		switch (id) {
		case ID_LF_PAGELABLE_ATTRIBUTE:
			// A true flag means the server is asked for role properties and no page is built now.
			// Otherwise the basic page is built straight from the data GameWorld already holds.
			if (checkDataFromServer(id)) {
				getGameWorld().sendGetRolePropertyMessage();
			} else {
				initAttributeBasic();
			}
			break;
		case ID_LF_PAGELABLE_SKILL:
			// Removes widget ids 13..69 before building, so the new page does not stack on the old
			// one.
			clearAllUIView();
			initSkillGeniusTree();
			break;
		case ID_RT_PAGELABLE_BASIC:
			clearAllUIView();
			initAttributeBasic();
			break;
		case ID_RT_PAGELABLE_ADVANCE:
			clearAllUIView();
			initAttributeAdvance();
			break;
		case ID_RT_PAGELABLE_STATE:
			clearAllUIView();
			initAttributeState();
			break;
		// These two cases build without calling clearAllUIView first.
		case ID_RT_PAGELABLE_GENIUSTREE:
			initSkillGeniusTree();
			break;
		case ID_RT_PAGELABLE_SKILL_LIST:
			initSkillList();
			break;
		case ID_LF_PAGELABLE_CHENGHAO:
			// Both chenghao labels request page CUR_CHENGHAO_PAGE with type 3, the value of
			// TYPE_CHENGHAO. The touxian case below uses type 4 and also switches CUR_TYPE.
			getGameWorld().sendCHENGHAO_MESSAGE(CUR_CHENGHAO_PAGE, (byte) 3);
			break;
		case ID_RT_PAGELABLE_CHENGHAO:
			getGameWorld().sendCHENGHAO_MESSAGE(CUR_CHENGHAO_PAGE, (byte) 3);
			break;
		case ID_RT_PAGELABLE_TOUXIAN:
			CUR_TYPE = TYPE_TOUXIAN;
			getGameWorld().sendCHENGHAO_MESSAGE(CUR_TOUXIAN_PAGE, (byte) 4);
			break;
		case ID_LF_PAGELABLE_GEXING:
			// The gexing page is requested from the server when either its left or its right flag
			// is still true. selfhoodType is set to 4 before the request.
			if (checkDataFromServer(ID_LF_PAGELABLE_GEXING)|| checkDataFromServer(ID_RT_PAGELABLE_GEXING)) {
				getGameWorld().selfhoodType = 4;
				getGameWorld().sendGetSelfhoodList((byte) 4);
			} else {
				initGexing();
			}
			break;
		case ID_RT_PAGELABLE_GEXING :
			if (checkDataFromServer(ID_LF_PAGELABLE_GEXING)|| checkDataFromServer(ID_RT_PAGELABLE_GEXING)) {
				getGameWorld().selfhoodType = 4;
				getGameWorld().sendGetSelfhoodList((byte) 4);
			} else {
				initGexing();
			}
			break;
		case ID_ROLESTATE_CONTENT:
			// The list index maps straight into roleBufOn because getBufString built the rows in
			// the same order. A negative index returns at once, which also skips the ID_PRE update
			// at the end of doEvent.
			if (getGameWorld().roleBufOn.size() > 0) {
				int index = ((UI_List) getItemById(ID_ROLESTATE_CONTENT)).getIndex();
				if (index < 0) {
					return;
				}
				// Besides requesting buff details, stores the name, icon and id that the detail
				// display reads from GameWorld.
				Buf bf = (Buf) getGameWorld().roleBufOn.elementAt(index);
				getGameWorld().sendBufDetailMessage(bf.type, bf.id);
				getGameWorld().magicGeniusSelect = String.valueOf(bf.id);
				getGameWorld().questGoodsShowIntroName = bf.name;
				getGameWorld().questGoodsShowIntroIconId = bf.iconId;
				getGameWorld().questGoodsShowIntroColor = 0;
			}
			break;
		case ID_SKILL_INITIATIVE_CONTENT:
			this.handleInitiativeSkill();
			break;
		case ID_SKILL_PASSIVENESS_CONTENT:
			this.handlePassivenessSkill();
			break;
		case ID_CHTX_LIST:
			// The index is a position in the combined chtx list; sendGetChtxDetail checks its
			// range before translating it into page, index and type.
			UI_List ul = (UI_List)getItemById(ID_CHTX_LIST);
			if (ul!=null) {
				int idx = ul.getIndex();
				sendGetChtxDetail(idx);
			}
			break;
		case ID_KEXUANCHENGHAO_CONTENT:
			this.handleChenghao();
			break;
		case ID_KEXUANTOUXIAN_CONTENT:
			this.handleTouxian();
			break;
		case ID_CUSTOM_BATTLE_ORDER_CONTENT:
			((UI_BoxGoods) getItemById(ID_CUSTOM_BATTLE_ORDER_CONTENT))
					.changeSelected();
			if (ID_PRE == ID_CUSTOM_BATTLE_INITIATIVE_SKILL_CONTENT) {
				this.handleCustomBattleData((UI_BoxGoods) getItemById(ID_CUSTOM_BATTLE_INITIATIVE_SKILL_CONTENT),
						(UI_BoxGoods) getItemById(ID_CUSTOM_BATTLE_ORDER_CONTENT));
			}
			break;
		case ID_CUSTOM_BATTLE_INITIATIVE_SKILL_CONTENT:
			((UI_BoxGoods) getItemById(ID_CUSTOM_BATTLE_INITIATIVE_SKILL_CONTENT))
					.changeSelected();
			break;
		case ID_CUSTOM_BATTLE_ZIDONGTIJIAO:
			// Submits only when getChangeQuickUseNum reports at least one change; otherwise a
			// notice says the custom battle has not been modified.
			if (getGameWorld().getChangeQuickUseNum() > 0) {
				getGameWorld().sendQuickUse();
			} else {
				getGameWorld().addmsg("您尚未修改自定义战斗");
			}
			break;
		case ID_CUSTOM_BATTLE_SHUOMING:
			handleCustomBattleShuoming();
			break;
		case ID_GENIUSTREE_VIEW :
			this.handleViewGeniustreeSkill();
			break;
		case ID_CHENGHAOYULAN_SHUOMING:
			getGameScreen().addTextBox("称号和头衔是实力、荣誉、魅力、成就的象征，争夺并使用您独有的称号，让别人对你刮目相看。/r/n双击您喜欢的称号或者头衔即可开启使用。");
			break;
		case ID_CHENGHAOYULAN_QINGKONGCHENGHAO:
			getGameScreen().addTextBox("双击正在使用中的称号或头衔，即可卸下。");
			break;
		case ID_QINGKONGXINQING:
			// changeMode with type 3 nulls both selfhoodContent and CUR_XINQING before sending the
			// update.
			this.changeMode((byte) 3, String.valueOf(0),
					(byte) 0);
			break;
		case ID_SHIYONG_XINQING:
			getGameWorld().sendUpdateSelfHood((byte) 3, String.valueOf(1), (byte) 0);
			break;
		case ID_KEZEXINQING_CONTENT:
			temp = getItemById(ID_KEZEXINQING_CONTENT);
			// The type check of 19 guards the cast to UI_ButtonsBox. Two updates go out:
			// changeMode sends type 1 with the button index as text, then type 3 with "1" follows.
			if (temp.type == 19) {
				UI_ButtonsBox uibb = (UI_ButtonsBox)temp;
				lastIndex = uibb.getPosSelected();
				this.changeMode((byte) 1, String
						.valueOf(uibb.getPosSelected()), (byte) 0);
				getGameWorld().sendUpdateSelfHood((byte) 3, String.valueOf(1), (byte) 0);
			}

			break;
		case ID_QIANMINGXIUGAI_XIUGAI:
			temp = getItemById(ID_QIANMINGXIUGAI_SHURUKUANG);
			// The type check of 2 guards the cast to UI_InputBox. Null text, empty text, or text
			// equal to CUR_QIANMING sends nothing.
			if (temp != null && temp.type == 2) {
				UI_InputBox uib = (UI_InputBox) temp;
				String nq = uib.getEditText();
				if (nq != null && nq.length() > 0) {
					if (!nq.equals(CUR_QIANMING)) {
						// 修改签名
						this.changeMode((byte) 2, nq, (byte)0);
					}
				}
			}
			break;
		case ID_GENIUSTREE:
			this.handleGeniustree();
			break;
		default:
			break;
		}
		// Recorded after every case except the early return in the buff-list case.
		ID_PRE = (byte) id;
	}
	
	/**
	 * Requires geniusTreeIndex to be numeric, or parseShort throws NumberFormatException, and to
	 * be a key of geniusDatas, or the name read on the null result throws. Sends the detail
	 * request, then fills the GameWorld fields that the intro display reads, resetting
	 * showEquipmentIntroIndex to 0.
	 */
	private void handleViewGeniustreeSkill(){
		UI_Super uiSuper=getItemById(ID_GENIUSTREE_VIEW);
		if (uiSuper != null) {
			getGameWorld().sendGetMagicGeniusDetial(Short.parseShort(geniusTreeIndex));
			geniusData = (GGeniusData) getGameWorld().user.geniusTree.geniusDatas.get(geniusTreeIndex);
			getGameWorld().magicGeniusSelect = geniusTreeIndex;
			getGameWorld().questGoodsShowIntroName = geniusData.name;
			getGameWorld().questGoodsShowIntroIconId = geniusData.iconImageId ;
			getGameWorld().questGoodsShowIntroColor = 0;
			getGameScreen();
			GameScreen.showEquipmentIntroIndex = 0;
			}
	}

	// 处理点击天赋
	public void handleGeniustree() {
		// Every event updates the selected id and data from the tree widget. The eligibility
		// checks and messages run only when the widget reports a confirmation. A point is never
		// sent here: an alert is queued instead, and alertConfirmed adds the point once the left
		// action is chosen.
		UI_Super uiSuper = getItemById(ID_GENIUSTREE);
		if (uiSuper != null) {
			UI_GeniusTree geniusTree = (UI_GeniusTree) uiSuper;
			geniusTreeIndex = geniusTree.getSelectIndexId();
			getGameWorld().magicGeniusSelect = geniusTreeIndex;
			geniusData = geniusTree.getGeniusData();
			if (geniusTree.isConfirm()) {
				 pointer_type = pointer_personally;
				// Three outcomes: eligible with points left queues the alert; eligible with no
				// points reports too few points; not eligible picks between two messages below.
				if (getOpenMagicGeniusCanUp(geniusData, getGameWorld().user.onSkillList, getGameWorld().user.grade)) {
					if (getGameWorld().user.canUsedPoint > 0) {
				  	FrontAlertMessage fa=new FrontAlertMessage();
		        	fa.type=-1;
		        	fa.menu_type=0;
		        	fa.subType=ALERT_TYPE_GENIUSTREE;
		        	fa.alert="是否提交天赋";
		        	getGameScreen().addAlertOnScreen(fa,ui);
					} else {
						getGameWorld().addmsg("剩余点不足");
					}
				} else {
					// If the parent and base-level checks pass but the raised limit in
					// getOpenMagicGeniusCanUp fails, the level is too low. If the grade already
					// meets levelLimit, a parent must be unlearned. Otherwise the level is too
					// low.
					if (getOpenMagicGenius(geniusData, getGameWorld().user.onSkillList, getGameWorld().user.grade)) {
						getGameWorld().addmsg("你的等级不够");
					} else {
						if(getGameWorld().user.grade >= geniusData.levelLimit){
							getGameWorld().addmsg("前置技能尚未加满");
						}else{
							getGameWorld().addmsg("你的等级不够");
						}
					}
				}
			}
		}
	}

	/**
	 * Sends a change of type 1 for the selected node, then clears the content views and closes the
	 * host UI.
	 */
	private void recommendPointer() {
		getGameWorld().sendMagicGeniusChange((byte) 1, Short.parseShort(geniusTreeIndex));
		clearAllUIView();
		ui.closeSelf();
	} 

	/**
	 * Re-checks eligibility when the alert is answered, so the test uses the user state at that
	 * moment rather than when the alert was shown. On success it sends a change of type 0.
	 */
	private void personallyPointer() {
		// 判断技能是否加点最高可达到最大点数
		if (getOpenMagicGeniusCanUp(geniusData, getGameWorld().user.onSkillList, getGameWorld().user.grade)) {
			getGameWorld().sendMagicGeniusChange((byte) 0, Short.parseShort(geniusTreeIndex));
		} else {
			getGameWorld().addmsg("不能加点");
		}
	}
	
	/**
	 * Only the left action with a type equal to ALERT_TYPE_GENIUSTREE (0) adds a point; the right
	 * action does nothing.
	 */
	public void alertConfirmed(int type, int action) {
	if (action == FrontAlert.ACTION_LEFT) {
		if( type ==(byte)ALERT_TYPE_GENIUSTREE){
			this.personallyPointer();
		}
		} else if (action == FrontAlert.ACTION_RIGHT) {
		}

	}
	
	/**
	 * Runs from every draw. It acts only when a view with ID_SHENGYUDIANSHU exists and has type
	 * 28, which guards the cast. The refreshed text has no colon and uses colour -528216, while
	 * initSkillGeniusTree creates it with a colon and colour -341696.
	 */
	private void refreshShengyudianshu(){
		UI_Super uiSuper=this.getItemById(ID_SHENGYUDIANSHU);
		if(uiSuper!=null&&uiSuper.type==28){
			UI_StringItem stringItem=(UI_StringItem) uiSuper;
			stringItem.refreshSelfProperty("剩余点数"+(int)getGameWorld().user.canUsedPoint,-528216, false);
		}
	}
	
	// 是否达到可以加点最高点
	public boolean getOpenMagicGeniusCanUp(GGeniusData ggd, Hashtable onSkillList, short userLevel) {
		// A node can take another point when getOpenMagicGenius passes and the user's level also
		// meets a limit that rises by 2 per level already learned. Example: levelLimit 10 with the
		// skill at level 3 needs 10 + (3 << 1) = 16, so a grade-15 user gets false. An unlearned
		// skill (absent from onSkillList) needs just levelLimit.
		int levelLimit = 0;
		boolean flag = false;
		if (getOpenMagicGenius(ggd, onSkillList, userLevel)) {
			RoleSkill skill = (RoleSkill) onSkillList.get(ggd.id);
			if (skill != null) {
				levelLimit = ggd.levelLimit + (skill.level << 1);
			} else {
				levelLimit = ggd.levelLimit;
			}
			if (userLevel >= levelLimit) {
				flag = true;
			}
		}
		return flag;
	}

	// 判断技能是否可以加点
	private boolean getOpenMagicGenius(GGeniusData ggd, Hashtable onSkillList, short userLevel) {
		// Passes when every parent of the node has a learned skill with level above 0 and the
		// user's level meets the node's levelLimit. A node with no parents, or an empty parent
		// list, needs only the level test.
		byte pareOpen = 0;
		int levelLimit = 0;
		boolean flag = false;
		boolean parentFlag = true;
		if (ggd.parentList != null && ggd.parentList.size() > 0) {
			for (byte i = 0; i < ggd.parentList.size(); i++) {
				GGeniusData temp = (GGeniusData) ggd.parentList.elementAt(i);
				if (temp != null) {
					RoleSkill skill = (RoleSkill) onSkillList.get(temp.id);
					if (skill != null && skill.level > 0) {
						pareOpen++;
					}
				}
			}
			// Null parents are never counted, so any null entry in parentList makes the count fall
			// short and the check fails.
			if (pareOpen != ggd.parentList.size()) {
				parentFlag = false;
			}
		}
		if (parentFlag) {
			levelLimit = ggd.levelLimit;

			if (userLevel >= levelLimit) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * type=0 : 源数据是技能数据 type=1 : 源数据是背包数据 type=2 : 源数据是普通攻击
	 */
	private void handleCustomBattleData(UI_BoxGoods src, UI_BoxGoods dest) {
		// Copies the selected slot of src into the selected slot of dest and records it in
		// GameWorld.quickUseShow1. Slot 0 of the source is treated as a normal attack (type 2);
		// other slots become skills (type 0).
		int src_index = src.getSelect();
		int dest_index = dest.getSelect();
		GLClip[] src_bitmaps = src.getBoxs();
		String[] src_strs = src.getBox_names();
		int[] src_colors = src.getBox_fillColors();
		GLClip[] dest_bitmaps = dest.getBoxs();
		String[] dest_strs = dest.getBox_names();
		int[] dest_colors = dest.getBox_fillColors();
		// src_index is used to read src_bitmaps before the bounds tests run. Both selections must
		// therefore be valid positions for the copy to happen.
		if (src_bitmaps != null && src_bitmaps[src_index] != null
				&& dest_index < dest_bitmaps.length
				&& src_index < src_bitmaps.length) {
			dest_strs[dest_index] = src_strs[src_index];
			dest_colors[dest_index] = src_colors[src_index];
			// Order slots start at quickUseShow1 position 8, so dest slot 2 writes
			// quickUseShow1[10].
			int d = dest_index + 8;
			// A pack skill of -100 makes the whole copy of icon, name and quick-use entry a no-op
			// beyond the name and colour set above.
			if (getGameWorld().pack.skill[src_index] != -100) {
				// 普通攻击
				if (src_index == 0) {
					getGameWorld().quickUseShow1[d].type = 2;// 等于2是普通攻击
					getGameWorld().quickUseShow1[d].QUICK_SKILL_ID= getGameWorld().pack.skill[src_index];
					if (getGameWorld().user.outFitOn[4] != null) {
						getGameWorld().quickUseShow1[d].QUICK_SKILL_ICONID= getGameWorld().user.outFitOn[4].iconId;
						String id = String
								.valueOf(getGameWorld().quickUseShow1[d].QUICK_SKILL_ICONID);
						// Copies the icon from iconHash into quickIconH on first use, so later
						// reads of quickIconH, including initCustomBattle, find it.
						if (!getGameWorld().quickIconH.containsKey(id)) {
							getGameWorld().quickIconH.put(id, getGameWorld().iconHash
									.get(id));
						}
						dest_bitmaps[dest_index] = (GLClip) (getGameWorld().quickIconH
								.get(id));
					} else {
						// With nothing in outFitOn[4], the source box's own bitmap is reused as
						// the icon.
						dest_bitmaps[dest_index] = src_bitmaps[src_index];
					}
				} else {
					getGameWorld().quickUseShow1[d].type = 0;
					getGameWorld().quickUseShow1[d].QUICK_SKILL_ID= getGameWorld().pack.skill[src_index];
					// The skill's icon comes from the genius tree entry whose id matches the skill
					// id, so that entry must exist or reading iconImageId throws.
					GGeniusData gd = getGameWorld().user.geniusTree.getGeniusData(String.valueOf(getGameWorld().quickUseShow1[d].QUICK_SKILL_ID));
					getGameWorld().quickUseShow1[d].QUICK_SKILL_ICONID= gd.iconImageId;
					String id = String
							.valueOf(getGameWorld().quickUseShow1[d].QUICK_SKILL_ICONID);
					if (!getGameWorld().quickIconH.containsKey(id)) {
						getGameWorld().quickIconH.put(id, getGameWorld().iconHash
								.get(id));
					}
					dest_bitmaps[dest_index] = (GLClip) (getGameWorld().quickIconH.get(id));
					// Only this skill branch pushes the edited arrays back into the destination
					// box.
					dest.setBoxs(dest_bitmaps);
					dest.setBox_names(dest_strs);
					dest.setBox_fillColors(dest_colors);

				}
			}
		}
	}

	/**
	 * Returns every static chenghao/touxian field to its starting value and drops all six chtx
	 * arrays. It is called by initChengHaoTouXian when GameWorld reports no chenghao or touxian.
	 */
	public void clearChenahaoAndTouxian() {
		this.TOUXIAN_NAME = null;
		this.TOUXIAN_COLOR = null;
		CUR_TOUXIAN_DATA = false;
		CUR_TOUXIAN_PAGE = (byte) 1;
		CUR_TOUXIAN_PAGETOTAL = (byte) 0;
		INDEX_OF_USED_TOUXIAN = (byte) -1;
		this.CHENGHAO_NAME = null;
		this.CHENGHAO_COLOR = null;
		CUR_CHENGHAO_DATA = false;
		CUR_CHENGHAO_PAGE = (byte) 1;
		CUR_CHENGHAO_PAGETOTAL = (byte) 0;
		INDEX_OF_USED_CHENGHAO = (byte) -1;
		this.chtxTypeList = null;
		this.chtxUsedList = null;
		this.chtxPageList = null;
		this.chtxIndexList = null;
		this.chtxMyNameList = null;
		this.chtxMyColorList = null;
	}

	private void initAttributeBasic() {
		// 绘制顺序
		pointer_layer = 1;

		// StringFightAtrrbuite must have at least 19 rows of two strings each: rows 0..4 feed the
		// left text box and rows 5..18 the right one.
		String[][] attribute_temp = getGameWorld().StringFightAtrrbuite;
		GUser user = getGameWorld().user;
		String[] atrrbuiteStringBase = getGameWorld().atrrbuiteStringBase;

		// Height reserved for the figure area between the two left-hand titles.
		int rfHeight = 175;

		// 角色形象标题
		UI_StringItem roleFigureTitle = new UI_StringItem(ui);
		// Two equal columns inside the side gaps. For example w = 535 gives (535 - 10 - 5) >> 1 =
		// 260, matching content_w.
		int roleFigureTitle_w = (w - (gap_h << 1) - gap_h) >> 1;
		int roleFigureTitle_h = title_h;
		int roleFigureTitle_x = content_x;
		int roleFigureTitle_y = content_y;
		String roleFigure_str = "角色形象";
		roleFigureTitle.setItemProperty(Utils.getDip(roleFigureTitle_x), Utils
				.getDip(roleFigureTitle_y), Utils.getDip(roleFigureTitle_w),
				Utils.getDip(roleFigureTitle_h),
				ID_ROLE_FIGURE_TITLE, pointer_layer, false, false);
		roleFigureTitle.setSelfProperty(roleFigure_str, -341696,
				false, true, -1, false);
		addNewView(roleFigureTitle);

		// 角色形象背景
		UI_ImageBox rolefbkg = new UI_ImageBox(ui);
		int rolefbkg_w = 175;
		int rolefbkg_h = 145;
		// Centres the 175-wide backdrop in the left column. For a column width of 260 that is 5 +
		// (85 >> 1) = 47, and y = 5 + 30 + 15 = 50.
		int rolefbkg_x = roleFigureTitle_x
				+ ((roleFigureTitle_w - rolefbkg_w) >> 1);
		int rolefbkg_y = roleFigureTitle_y + roleFigureTitle_h + 15;
		GLClip bkg = GUtils.createImage("dg/rwbj.n");
		// Unlike its siblings, this box takes raw coordinates without Utils.getDip. Its layer
		// pointer_layer - 1 places it beneath the figure and the text.
		rolefbkg.setItemProperty(rolefbkg_x, rolefbkg_y, rolefbkg_w, rolefbkg_h,
				ID_ROLE_FIGURE_BKG, pointer_layer - 1, false, false);
		rolefbkg.setSelfProperty(bkg, false, -1);
		addNewView(rolefbkg);

		// 角色属性标题
		UI_StringItem roleAttributeTitle = new UI_StringItem(ui);
		int roleAttributeTitle_w = roleFigureTitle_w;
		int roleAttributeTitle_h = title_h;
		int roleAttributeTitle_x = roleFigureTitle_x;
		// Starts the attribute title below the reserved figure area: 5 + 30 + 175 = 210.
		int roleAttributeTitle_y = roleFigureTitle_y + roleFigureTitle_h
				+ rfHeight;
		String roleAttributeTitle_str = "角色属性";
		roleAttributeTitle.setItemProperty(Utils.getDip(roleAttributeTitle_x),
				Utils.getDip(roleAttributeTitle_y), Utils
						.getDip(roleAttributeTitle_w), Utils
						.getDip(roleAttributeTitle_h), ID_ROLEATTRIBUTE_TITLE,
				pointer_layer, false, false);
		roleAttributeTitle.setSelfProperty(roleAttributeTitle_str,
				-341696, false, true, -1, false);
		addNewView(roleAttributeTitle);

		// 角色属性内容
		UI_TextBox roleAttribute = new UI_TextBox(ui);
		int roleAttribute_w = roleAttributeTitle_w;
		// Fills what is left of the column below the two titles and the figure area: h - 10 - 60 -
		// 175.
		int roleAttribute_h = h - (gap_v << 1) - (title_h << 1) - rfHeight;
		int roleAttribute_x = roleAttributeTitle_x;
		int roleAttribute_y = roleAttributeTitle_y + roleAttributeTitle_h;
		String[] roleAttribute_content = new String[8];
		roleAttribute_content[0] = "名称：" + getGameWorld().user.name;
		// countryId and job index the name tables directly, so they must lie inside those arrays.
		roleAttribute_content[1] = "国家：" + CommonConstants.NATION_NAMES[getGameWorld().user.countryId];
		roleAttribute_content[2] = "职业："
				+ CommonConstants.OCCUPATION_NAMES[getGameWorld().user.job];
		roleAttribute_content[3] = attribute_temp[0][0] + attribute_temp[0][1];
		roleAttribute_content[4] = attribute_temp[1][0] + attribute_temp[1][1];
		roleAttribute_content[5] = attribute_temp[2][0] + attribute_temp[2][1];
		roleAttribute_content[6] = attribute_temp[3][0] + attribute_temp[3][1];
		roleAttribute_content[7] = attribute_temp[4][0] + attribute_temp[4][1];
		int roleAttribute_content_length = roleAttribute_content.length;
		int[] roleAttribute_content_color = new int[roleAttribute_content_length];
		for (int i = 0; i < roleAttribute_content_length; i++) {
			roleAttribute_content_color[i] = -5974499;
		}
		roleAttribute.setItemProperty(Utils.getDip(roleAttribute_x), Utils
				.getDip(roleAttribute_y), Utils.getDip(roleAttribute_w), Utils
				.getDip(roleAttribute_h), ID_ROLEATTRIBUTE_CONTENT,
				pointer_layer, true, true);
		roleAttribute.setSelfProperty(null, -16777216,
				roleAttribute_content, roleAttribute_content_color);
		addNewView(roleAttribute);

		// 基本信息标题
		UI_StringItem basicInfoTitle = new UI_StringItem(ui);
		int basicInfoTitle_w = roleFigureTitle_w;
		int basicInfoTitle_h = title_h;
		int basicInfoTitle_x = content_x + basicInfoTitle_w + gap_h;
		int basicInfoTitle_y = content_y;
		String basicInfo_str = "基本信息";
		basicInfoTitle.setItemProperty(Utils.getDip(basicInfoTitle_x), Utils
				.getDip(basicInfoTitle_y), Utils.getDip(basicInfoTitle_w), Utils
				.getDip(basicInfoTitle_h), ID_BASICINFO_TITLE, pointer_layer,
				false, false);
		basicInfoTitle.setSelfProperty(basicInfo_str, -341696,
				false, true, -1, false);
		addNewView(basicInfoTitle);

		// 基本信息内容
		UI_TextBox basicInfo = new UI_TextBox(ui);
		int basicInfo_w = basicInfoTitle_w;
		// The right column has a single title, so its box runs from below it to the bottom gap.
		int basicInfo_h = h - (gap_v << 1) - title_h;
		int basicInfo_x = basicInfoTitle_x;
		int basicInfo_y = basicInfoTitle_y + basicInfoTitle_h;
		String[] basicInfo_content = new String[19];

		// 基本属性基础值

		basicInfo_content[0] = atrrbuiteStringBase[0] + user.attr_baseHP + "/"
				+ user.maxHp;
		basicInfo_content[1] = atrrbuiteStringBase[1] + user.attr_baseMP + "/"
				+ user.maxMp;
		basicInfo_content[2] = "等级：" + (int) user.grade + "级";
		basicInfo_content[3] = atrrbuiteStringBase[2] + user.exp;
		basicInfo_content[4] = atrrbuiteStringBase[3] + user.nextExp;

		basicInfo_content[5] = attribute_temp[5][0] + attribute_temp[5][1];
		basicInfo_content[6] = attribute_temp[6][0] + attribute_temp[6][1];
		basicInfo_content[7] = attribute_temp[7][0] + attribute_temp[7][1];
		basicInfo_content[8] = attribute_temp[8][0] + attribute_temp[8][1];
		basicInfo_content[9] = attribute_temp[9][0] + attribute_temp[9][1];
		basicInfo_content[10] = attribute_temp[10][0] + attribute_temp[10][1];
		basicInfo_content[11] = attribute_temp[11][0] + attribute_temp[11][1];
		basicInfo_content[12] = attribute_temp[12][0] + attribute_temp[12][1];
		basicInfo_content[13] = attribute_temp[13][0] + attribute_temp[13][1];
		basicInfo_content[14] = attribute_temp[14][0] + attribute_temp[14][1];
		basicInfo_content[15] = attribute_temp[15][0] + attribute_temp[15][1];
		basicInfo_content[16] = attribute_temp[16][0] + attribute_temp[16][1];
		basicInfo_content[17] = attribute_temp[17][0] + attribute_temp[17][1];
		basicInfo_content[18] = attribute_temp[18][0] + attribute_temp[18][1];
		int basicInfo_length = basicInfo_content.length;
		int[] basicInfo_content_color = new int[basicInfo_length];
		for (int i = 0; i < basicInfo_length; i++) {
			basicInfo_content_color[i] = -5974499;
		}
		basicInfo.setItemProperty(Utils.getDip(basicInfo_x), Utils
				.getDip(basicInfo_y), Utils.getDip(basicInfo_w), Utils
				.getDip(basicInfo_h), ID_BASICINFO_CONTENT,
				pointer_layer, true, true);
		basicInfo.setSelfProperty(null, -16777216, basicInfo_content,
				basicInfo_content_color);
		addNewView(basicInfo);
		
		// Clears the server flags for the basic and state labels. setDataFromLocal walks only
		// dataFromServer's own inner lengths, so it changes only the flags it can reach.
		setDataFromLocal(ID_LF_PAGELABLE_ATTRIBUTE, ID_RT_PAGELABLE_BASIC);
		setDataFromLocal(ID_LF_PAGELABLE_ATTRIBUTE, ID_RT_PAGELABLE_STATE);
	}
	
	//高级属性
	private void initAttributeAdvance(){
		// 绘制顺序
				pointer_layer = 1;

				// Left column: a money grid, then an "other resources" text box. Right column:
				// advance info. atrrbuiteStringRongYu and its value array need 12 entries, and row
				// 2 of RolePropertyAddedName and RolePropertyAddedValue needs 7.
				GUser user = getGameWorld().user;
				String[] atrrbuiteStringBase = getGameWorld().atrrbuiteStringBase;
				String[] atrrbuiteStringRongYu = getGameWorld().atrrbuiteStringRongYu;
				String[] atrrbuiteStringRongYuShuZhi = getGameWorld().atrrbuiteStringRongYuShuZhi;
				
				String[][] RolePropertyAddedName = getGameWorld().RolePropertyAddedName;
				String[][] RolePropertyAddedValue = getGameWorld().RolePropertyAddedValue;	

				// 金钱元宝工资标题
				UI_StringItem otherInfoTitle = new UI_StringItem(ui);
				int otherInfoTitle_w = (w - (gap_h << 1) - gap_h) >> 1;
				int otherInfoTitle_h = title_h;
				int otherInfoTitle_x = content_x;
				int otherInfoTitle_y = content_y;
				String otherInfoTitle_str = "金钱元宝工资";
				otherInfoTitle.setItemProperty(Utils.getDip(otherInfoTitle_x), Utils
						.getDip(otherInfoTitle_y), Utils.getDip(otherInfoTitle_w),
						Utils.getDip(otherInfoTitle_h), ID_MONEY_TITLE,
						pointer_layer, false, false);
				otherInfoTitle.setSelfProperty(otherInfoTitle_str, -341696,
						false, true, -1, false);
				addNewView(otherInfoTitle);

				// 金钱元宝工资内容
				UI_ItemList otherInfo = new UI_ItemList(ui);
				int otherInfo_w = otherInfoTitle_w;
				int otherInfo_h = 100;
				int otherInfo_x = otherInfoTitle_x;
				int otherInfo_y = otherInfoTitle_y + otherInfoTitle_h;
				otherInfo.setItemProperty(Utils.getDip(otherInfo_x), Utils
						.getDip(otherInfo_y), Utils.getDip(otherInfo_w), Utils
						.getDip(otherInfo_h), ID_MONEY_CONTENT, pointer_layer,
						true, true);
				otherInfo.setCanSelect(false);
				// A grid of 3 rows by 2 columns with one item per cell: label strings
				// atrrbuiteStringBase 5..7 in the 80-wide first column, values in the second.
				int[] dimensions = { 3, 2, 1 };
				UI_Item[][][] items = new UI_Item[dimensions[0]][dimensions[1]][dimensions[2]];
				int col_1st = 80;
				int col_2nd = otherInfo_w - col_1st;
				int row_h = title_h;
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 2; j++) {
						UI_Item item = new UI_Item();
						if (i == 0) {
							if (j == 0) {
								item.initText(atrrbuiteStringBase[5],
										-1, col_1st, row_h);
							} else if (j == 1) {
								// Money uses initMoney, and the two coin rows use initWage with
								// tags -2 and -3; the tags are passed through unchanged.
								item.initMoney(user.money);
							}
						} else if (i == 1) {
							if (j == 0) {
								item.initText(atrrbuiteStringBase[6],
										-1, col_1st, row_h);
							} else if (j == 1) {
								item.initWage(user.unbindGoldCoin,
										(byte) -2);
							}
						} else if (i == 2) {
							if (j == 0) {
								item.initText(atrrbuiteStringBase[7],
										-1, col_1st, row_h);
							} else if (j == 1) {
								item.initWage(user.goldCoin,
										(byte) -3);
							}
						}
						items[i][j][0] = item;
					}
				}
				otherInfo.setSelfProperty(items, new int[] { col_1st, col_2nd }, title_h);
				otherInfo.setBack("dg/textBox_back.n");
				addNewView(otherInfo);
				
				//胜利经验标题
				UI_StringItem victoryTitle = new UI_StringItem(ui);
				int victoryTitle_w = otherInfoTitle_w;
				int victoryTitle_h = title_h;
				int victoryTitle_x = otherInfo_x;
				int victoryTitle_y = otherInfo_y
						+ otherInfo_h + gap_v;
				String victoryTitle_str = "其他资源";
				victoryTitle.setItemProperty(Utils.getDip(victoryTitle_x), Utils
						.getDip(victoryTitle_y), Utils.getDip(victoryTitle_w), Utils
						.getDip(victoryTitle_h),  ID_POINTS_TITLE, pointer_layer,
						false, false);
				victoryTitle.setSelfProperty(victoryTitle_str, -341696,
						false, true, -1, false);
				addNewView(victoryTitle);
				// 胜利经验内容
				UI_TextBox victory = new UI_TextBox(ui);
				int victory_w = victoryTitle_w;
				// Fills the rest of the column under two titles, the 100-high grid and one gap: h
				// - 10 - 165.
				int victory_h = h - (gap_v << 1) - (otherInfoTitle_h+victoryTitle_h+otherInfo_h+gap_v);
				int victory_x = victoryTitle_x;
				int victory_y = victoryTitle_y+victoryTitle_h;
			
				// Rows 0..3 pair honour labels with their values; rows 4..6 come from row 2 of the
				// added-property tables at positions 2, 3 and 6.
				String[] victory_content = new String[7];
				victory_content[0] = atrrbuiteStringRongYu[0]+atrrbuiteStringRongYuShuZhi[0];
				victory_content[1] = atrrbuiteStringRongYu[1]+atrrbuiteStringRongYuShuZhi[1];
				victory_content[2] = atrrbuiteStringRongYu[2]+atrrbuiteStringRongYuShuZhi[2];
				victory_content[3] = atrrbuiteStringRongYu[3]+atrrbuiteStringRongYuShuZhi[3];
				//经验相关附加属性
				victory_content[4] = RolePropertyAddedName[2][2] + RolePropertyAddedValue[2][2];
				victory_content[5] = RolePropertyAddedName[2][3] + RolePropertyAddedValue[2][3];
				victory_content[6] = RolePropertyAddedName[2][6] + RolePropertyAddedValue[2][6];
				int victory_length = victory_content.length;
				int[] victory_content_color = new int[victory_length];
				for (int i = 0; i < victory_length; i++) {
					victory_content_color[i] = -5974499;
				}
				victory.setItemProperty(Utils.getDip(victory_x), Utils
						.getDip(victory_y), Utils.getDip(victory_w), Utils
						.getDip(victory_h), ID_POINTS_CONTENT, pointer_layer,
						true, true);
				victory.setSelfProperty(null, -16777216, victory_content,
						victory_content_color);
				addNewView(victory);
				

				// 进阶信息标题
				UI_StringItem advanceInfoTitle = new UI_StringItem(ui);
				int advanceInfoTitle_w = otherInfoTitle_w;
				int advanceInfoTitle_h = title_h;
				int advanceInfoTitle_x = content_x + otherInfoTitle_w + gap_h;
				int advanceInfoTitle_y = content_y;
				String advanceInfoTitle_str = "进阶信息";
				advanceInfoTitle.setItemProperty(Utils.getDip(advanceInfoTitle_x),
						Utils.getDip(advanceInfoTitle_y), Utils.getDip(advanceInfoTitle_w),
						Utils.getDip(advanceInfoTitle_h),  ID_ADVANCE_TITLE,
						pointer_layer, false, false);
				advanceInfoTitle.setSelfProperty(advanceInfoTitle_str,
						-341696, false, true, -1, false);
				addNewView(advanceInfoTitle);

				// 进阶信息内容
				UI_TextBox advanceInfo = new UI_TextBox(ui);
				int advanceInfo_w = advanceInfoTitle_w;
				int advanceInfo_h = h - (gap_v << 1) - title_h;
				int advanceInfo_x = advanceInfoTitle_x;
				int advanceInfo_y = advanceInfoTitle_y + advanceInfoTitle_h;

				// Mixes added-property row 2 positions 0, 1, 4 and 5 with honour entries 11, 9,
				// 10, 4, 8, 7, 5 and 6, in that display order.
				String[] advanceInfo_content = new String[12];
				advanceInfo_content[0] = RolePropertyAddedName[2][0]
						+ RolePropertyAddedValue[2][0];
				advanceInfo_content[1] = RolePropertyAddedName[2][1]
						+ RolePropertyAddedValue[2][1];
				advanceInfo_content[2] = atrrbuiteStringRongYu[11]+atrrbuiteStringRongYuShuZhi[11];
				advanceInfo_content[3] = atrrbuiteStringRongYu[9]+atrrbuiteStringRongYuShuZhi[9];
				advanceInfo_content[4] = atrrbuiteStringRongYu[10]+atrrbuiteStringRongYuShuZhi[10];
				advanceInfo_content[5] = atrrbuiteStringRongYu[4]+atrrbuiteStringRongYuShuZhi[4];
				advanceInfo_content[6] = atrrbuiteStringRongYu[8]+atrrbuiteStringRongYuShuZhi[8];
				advanceInfo_content[7] = atrrbuiteStringRongYu[7]+atrrbuiteStringRongYuShuZhi[7];
				advanceInfo_content[8] = atrrbuiteStringRongYu[5]+atrrbuiteStringRongYuShuZhi[5];
				advanceInfo_content[9] = atrrbuiteStringRongYu[6]+atrrbuiteStringRongYuShuZhi[6];
				advanceInfo_content[10] = RolePropertyAddedName[2][4] + RolePropertyAddedValue[2][4];
				advanceInfo_content[11] = RolePropertyAddedName[2][5] + RolePropertyAddedValue[2][5];
			
				int advanceInfo_length = advanceInfo_content.length;
				int[] advanceInfo_content_color = new int[advanceInfo_length];
				for (int i = 0; i < advanceInfo_length; i++) {
					advanceInfo_content_color[i] = -5974499;
				}
				advanceInfo.setItemProperty(Utils.getDip(advanceInfo_x), Utils
						.getDip(advanceInfo_y), Utils.getDip(advanceInfo_w), Utils
						.getDip(advanceInfo_h), ID_ADVANCE_CONTENT, pointer_layer,
						true, true);
				advanceInfo.setSelfProperty(null, -16777216,
						advanceInfo_content, advanceInfo_content_color);
				addNewView(advanceInfo);
}

	/**
	 * Lists the active buffs, one row each with a 30x30 icon and name plus remaining time, across
	 * the full width. The three helper arrays are each sized from roleBufOn when they are built,
	 * so the list must not change between their calls.
	 */
	private void initAttributeState() {
		// 绘制顺序
		pointer_layer = 1;

		UI_StringItem roleStateTitle = new UI_StringItem(ui);
		int roleStateTitle_w = w - (gap_h << 1);
		int roleStateTitle_h = title_h;
		int roleStateTitle_x = gap_h;
		int roleStateTitle_y = gap_v;
		String roleStateTitle_str = "角色状态";
		roleStateTitle.setItemProperty(Utils.getDip(roleStateTitle_x), Utils
				.getDip(roleStateTitle_y), Utils.getDip(roleStateTitle_w),
				Utils.getDip(roleStateTitle_h), ID_ROLESTATE_TITLE,
				pointer_layer, false, false);
		roleStateTitle.setSelfProperty(roleStateTitle_str, -341696,
				false, true, -1, false);
		addNewView(roleStateTitle);

		UI_List roleState = new UI_List(ui);
		// Icons are scaled in place into the single column's bitmap array before the list takes
		// it.
		GLClip[][] bitmaps = new GLClip[1][];
		bitmaps[0] = getBufImage();
		int bmp_w = 30;
		int bmp_h = 30;
		for (int i = 0; i < bitmaps[0].length; i++) {
			bitmaps[0][i] = GUtils.getBigImg(bitmaps[0][i], bmp_w, bmp_h);
		}
		int roleState_w = roleStateTitle_w;
		// Below the title plus one extra gap: h - 10 - 30 - 5.
		int roleState_h = h - (gap_v << 1) - roleStateTitle_h - gap_v;
		int roleState_x = roleStateTitle_x;
		int roleState_y = roleStateTitle_y + roleStateTitle_h + gap_v;
		String[][] roleStateStr = new String[1][];
		roleStateStr[0] = getBufString();
		int[][] colors = new int[1][];
		colors[0] = getBufStringColor(-1);
		roleState.setItemProperty(Utils.getDip(roleState_x), Utils
				.getDip(roleState_y), Utils.getDip(roleState_w), Utils
				.getDip(roleState_h), ID_ROLESTATE_CONTENT, pointer_layer,
				true, true);
		// A 40-high row holds the 30-high icon.
		roleState.setSelfProperty(new int[] { roleState_w }, new boolean[1],
				roleStateStr, colors, bitmaps, 40);
		roleState.setIsAdjustIVWH(true);
		roleState.echoEnd = true;
		addNewView(roleState);
	}

	/**
	 * One entry per active buff, all set to the given colour.
	 */
	private int[] getBufStringColor(int color) {
		int size = getGameWorld().roleBufOn.size();
		int[] colors = new int[size];
		for (int i = 0; i < size; i++) {
			colors[i] = color;
		}
		return colors;
	}

	/**
	 * Row text is the buff name directly followed by its time value, in roleBufOn order.
	 */
	private String[] getBufString() {
		int size = getGameWorld().roleBufOn.size();
		String[] str = new String[size];
		for (int i = 0; i < size; i++) {
			Buf temp = (Buf) getGameWorld().roleBufOn.elementAt(i);
			str[i] = temp.name + temp.time;
		}
		return str;
	}

	/**
	 * Splits iconId into nibbles: the high nibble is scaled by bufIcon.xnum and the low nibble
	 * added. Example: iconId 0x23 with xnum 8 picks tile 2 * 8 + 3 = 19.
	 */
	private GLClip[] getBufImage() {
		int size = getGameWorld().roleBufOn.size();
		GLClip[] bitmaps = new GLClip[size];
		for (int i = 0; i < size; i++) {
			Buf temp = (Buf) getGameWorld().roleBufOn.elementAt(i);
			bitmaps[i] = Defaults.bufIcon.tileImageList[((temp.iconId >> 4) & 0x0F)
			                                    			* Defaults.bufIcon.xnum + (temp.iconId & 0x0F)];
		}
		return bitmaps;
	}
	
	/**
	 * Builds the tree page: backdrop, tree widget, leftover-points label and a details button. The
	 * first genius entry becomes the selection, and icons for every entry are requested before the
	 * tree is drawn.
	 */
	private void initSkillGeniusTree() {
		// ID_GENIUSTREE_BACK
		UI_ImageBox back = new UI_ImageBox(ui);
		// Raw coordinates: x = 5 >> 1 = 2, width 533, height 5 + 395 = 400, on a layer below the
		// tree.
		back.setItemProperty(gap_h >> 1, content_y, 535 - (gap_h >> 1), gap_v
				+ 395, ID_GENIUSTREE_BACK, pointer_layer - 1, false, false);
		GLClip gl = GUtils.createImage("dg/jineng_tianfushu.n");
		back.setSelfProperty(gl, false, -1);
		addNewView(back);

		int geniusTree_x = content_x + 80;
		int geniusTree_h = 310;
		int geniusTree_y = content_y + 20;
		int geniusTree_w = w - 80;
		// geniusDataList must hold at least one entry, since entry 0 becomes the default
		// selection.
		geniusData = getGameWorld().user.geniusTree.geniusDataList[0];
		geniusTreeIndex = geniusData.id;
		getGameWorld().magicGeniusSelect = geniusTreeIndex;
		// The length is cast to byte, so a list above 127 entries would wrap.
		byte leng = (byte) getGameWorld().user.geniusTree.geniusDataList.length;
		short[] iconId = new short[leng];
		for (byte i = 0; i < leng; i++) {
			iconId[i] = getGameWorld().user.geniusTree.geniusDataList[i].iconImageId;
		}
		getGameWorld().getGoodsIcon((byte) 5, iconId, true);

		UI_GeniusTree geniusTree = new UI_GeniusTree(ui);
		geniusTree.setItemProperty(Utils.getDip(geniusTree_x), Utils
				.getDip(geniusTree_y), Utils.getDip(geniusTree_w), Utils
				.getDip(geniusTree_h), ID_GENIUSTREE, pointer_layer + 2,
				true, true);
		geniusTree.setSelfProperty(getGameWorld().user.geniusTree, getGameWorld().user.onSkillList,
				geniusTreeIndex, (short) getGameWorld().user.grade );
		addNewView(geniusTree);

		int shengyudianshu_w = 150;
		int shengyudianshu_h = (title_h + 10);
		int shengyudianshu_x = 30;
		// Places the label below the tree: 25 + 310 + 20 + 40 + 10 = 405.
		int shengyudianshu_y = geniusTree_y + geniusTree_h + (off_y << 1)
				+ shengyudianshu_h + off_y;
		UI_StringItem stringItem = new UI_StringItem(ui);
		stringItem.setItemProperty(Utils.getDip(shengyudianshu_x), Utils
				.getDip(shengyudianshu_y), Utils.getDip(shengyudianshu_w), Utils
				.getDip(shengyudianshu_h), ID_SHENGYUDIANSHU, pointer_layer,
				false, false);
		// refreshShengyudianshu rewrites this text every frame.
		stringItem.setSelfProperty("剩余点数:" + (int) getGameWorld().user.canUsedPoint, -341696, true,
				false, -1, false);
		stringItem.setBackImage("dg/srk.n");
		addNewView(stringItem);

		
		int chakanxiangqing_w = shengyudianshu_w;
		int chakanxiangqing_h = shengyudianshu_h;
		// Mirrors the label's 30-unit left margin on the right edge of the whole UI.
		int chakanxiangqing_x = gameUI_w - chakanxiangqing_w - shengyudianshu_x;
		int chakanxiangqing_y = shengyudianshu_y;
		UI_Button view = new UI_Button(ui);
		view.setItemProperty(Utils.getDip(chakanxiangqing_x), Utils
				.getDip(chakanxiangqing_y), Utils.getDip(chakanxiangqing_w),
				Utils.getDip(chakanxiangqing_h), ID_GENIUSTREE_VIEW, pointer_layer, true,
				true);
		view.setSelfProperty("查看详情", -341696);
		addNewView(view);
		
		// The tree page then counts as built from local data, so later checks on its flag read
		// false.
		setDataFromLocal(ID_LF_PAGELABLE_SKILL, ID_RT_PAGELABLE_GENIUSTREE);
	}

	/**
	 * Groups positions of type by the matching value in flag. Example: type {0, 1, 0, 2} with flag
	 * {0, 1, 2} gives {{0, 2}, {1}, {3}}. Rows for flags with no match come back empty. Counts are
	 * kept in bytes, so each group holds at most 127.
	 */
	private byte[][] arrayDispatcher(byte[] type, byte[] flag) {
		int typeSize = type.length;
		int flagSize = flag.length;
		byte[][][] temp = new byte[flagSize][2][typeSize];
		for (byte i = 0; i < typeSize; i++) {
			for (byte j = 0; j < flagSize; j++) {
				if (type[i] == flag[j]) {
					// temp[j][0][0] is group j's running count, and temp[j][1] holds its positions
					// in the order found.
					temp[j][1][temp[j][0][0]] = i;
					temp[j][0][0]++;
				} else {
					// A -1 lands at position i, which is never below group j's current count, so
					// it never overwrites a recorded position; a later match can replace it.
					temp[j][1][i] = -1;
				}
			}
		}
		// Trims each group to its count, dropping the -1 fillers.
		byte[][] result = new byte[flagSize][];
		for (byte i = 0; i < flagSize; i++) {
			byte temp_size = temp[i][0][0];
			result[i] = new byte[temp_size];
			for (byte j = 0; j < temp_size; j++) {
				result[i][j] = temp[i][1][j];
			}
		}
		return result;
	}

	/**
	 * Rearranges array in place so that its first index.length slots hold the chosen elements and
	 * the rest are null; it returns the same array. Example: array {a, b, c, d} with index {2, 0}
	 * becomes {c, a, null, null}. The temp copy is needed because writing straight into array
	 * would overwrite a before it is read.
	 */
	private Object[] getSpecifiedArray(Object[] array, byte[] index) {
		int index_size = index.length;
		Object[] temp = new Object[index_size];
		for (byte i = 0; i < index_size; i++) {
			temp[i] = array[index[i]];
		}
		int array_size = array.length;
		for (byte i = 0; i < array_size; i++) {
			if (i < index_size) {
				array[i] = temp[i];
			} else {
				array[i] = null;
			}
		}
		return array;
	}
	
	/**
	 * Fills dest[i] from src[index[i]] only when dest and index have the same length; otherwise
	 * dest is left as it was.
	 */
	private void arraycopy(Object[] src,Object[] dest,byte[] index){
		if (dest.length==index.length) {
			int size=index.length;
			for(int i=0;i<size;i++){
				dest[i]=src[index[i]];
			}
		}
	}

	/**
	 * Runs only on a confirmed tap with a loaded roleSkillList. The list index goes through
	 * skillIndex[0] to the position in roleSkillList. Example: skillIndex[0] = {0, 2} and list
	 * index 1 read roleSkillList entry 2.
	 */
	private void handleInitiativeSkill() {
		UI_Super uiSuper = getItemById(ID_SKILL_INITIATIVE_CONTENT);
		if (uiSuper != null) {
			UI_List list = (UI_List) uiSuper;
			if (list.isConfirm()) {
				int index = list.getIndex();
				if (getGameWorld().roleSkillList!=null) {
					// Points GameWorld.iconHash at the skill list's own icon table before the
					// detail screen opens.
					getGameWorld().iconHash=getGameWorld().roleSkillList.iconH;
					getGameWorld().sendGetMagicGeniusDetial(getGameWorld().roleSkillList.id[skillIndex[initiative_type][index]]);
					getGameWorld().magicGeniusSelect = String.valueOf(getGameWorld().roleSkillList.id[skillIndex[initiative_type][index]]);
					
					getGameWorld().questGoodsShowIntroName = getGameWorld().roleSkillList.name[skillIndex[initiative_type][index]];
					getGameWorld().questGoodsShowIntroIconId = getGameWorld().roleSkillList.iconId[skillIndex[initiative_type][index]] ;
					getGameWorld().questGoodsShowIntroColor = 0;
					getGameScreen();
					GameScreen.showEquipmentIntroIndex = 0;
					getGameScreen().addSkillDetail();
				}
			}

		}
	}

	/**
	 * The same as handleInitiativeSkill, but it maps the index through skillIndex[1], the passive
	 * group.
	 */
	private void handlePassivenessSkill() {
		UI_Super uiSuper = getItemById(ID_SKILL_PASSIVENESS_CONTENT);
		if (uiSuper != null) {
			UI_List list = (UI_List) uiSuper;
			if (list.isConfirm()) {
				int index = list.getIndex();
				if (getGameWorld().roleSkillList!=null) {
					getGameWorld().iconHash=getGameWorld().roleSkillList.iconH;
					getGameWorld().sendGetMagicGeniusDetial(getGameWorld().roleSkillList.id[skillIndex[passiveness_type][index]]);
					getGameWorld().magicGeniusSelect = String.valueOf(getGameWorld().roleSkillList.id[skillIndex[passiveness_type][index]]);
					
					getGameWorld().questGoodsShowIntroName = getGameWorld().roleSkillList.name[skillIndex[passiveness_type][index]];
					getGameWorld().questGoodsShowIntroIconId = getGameWorld().roleSkillList.iconId[skillIndex[passiveness_type][index]] ;
					getGameWorld().questGoodsShowIntroColor = 0;
					getGameScreen();
					GameScreen.showEquipmentIntroIndex = 0;
					getGameScreen().addSkillDetail();
				}
			}
		}
	}

	/**
	 * Refreshes and reads roleSkillList. Skills are grouped by action type, and the active and
	 * passive groups get a titled list each, side by side. Skills of aura_type are grouped into
	 * skillIndex[2] but get no list here. When roleSkillList is null, nothing is built.
	 */
	private void initSkillList() {
		getGameWorld().refreshSkillList();
		RoleSkillList roleSkillList=getGameWorld().roleSkillList;
		if (roleSkillList!=null) {
			byte[] skillType = getGameWorld().roleSkillList.actTionType;

			int skillBoxSize = roleSkillList.iconId.length;
			GLClip[] skillBox = new GLClip[skillBoxSize];
			for (int i = 0; i < skillBoxSize; i++) {
				// Icons are looked up in the list's iconH table by the icon id as a string; a
				// missing key leaves that slot null.
				skillBox[i] = (GLClip) roleSkillList.iconH.get(String
						.valueOf(roleSkillList.iconId[i]));
			}
			final String[] skillNames = roleSkillList.name;
			byte[] flag = { initiative_type, passiveness_type, aura_type };
			skillIndex = arrayDispatcher(skillType, flag);
			// arraycopy only writes its destination, so these clones hold the same entries as
			// skillBox and skillNames; the passive lists read from them.
			final GLClip[] skillBoxBackup = skillBox.clone();
			final String[] skillNamesBackup = skillNames.clone();

			// 主动技能
			int initiative_size = skillIndex[initiative_type].length;
			String[] initiativeSkillNames = new String[initiative_size];
			// Each destination is allocated at the group's size, which satisfies arraycopy's
			// equal-length condition.
			arraycopy(skillNames, initiativeSkillNames,
					skillIndex[initiative_type]);
			GLClip[] initiativeSkillBox = new GLClip[initiative_size];
			arraycopy(skillBox,initiativeSkillBox, skillIndex[initiative_type]);
			int[][] initiativeSkillNamesColor = new int[1][initiative_size];
			for (int i = 0; i < initiative_size; i++) {
				initiativeSkillNamesColor[0][i] = -16711936;
			}

			// 被动技能
			int passiveness_size = skillIndex[passiveness_type].length;
			String[] passivenessSkillNames = new String[passiveness_size];
			arraycopy(skillNamesBackup, passivenessSkillNames,
					skillIndex[passiveness_type]);
			GLClip[] passivenessSkillBox = new GLClip[passiveness_size];
			arraycopy(skillBoxBackup,passivenessSkillBox, skillIndex[passiveness_type]);
			int[][] passivenessSkillNamesColor = new int[1][passiveness_size];
			for (int i = 0; i < passiveness_size; i++) {
				passivenessSkillNamesColor[0][i] = -16711936;
			}

			// 主动技能
			int initiativeSkill_w = content_w;
			int initiativeSkill_h = title_h;
			int initiativeSkill_x = content_x;
			int initiativeSkill_y = content_y;
			UI_StringItem initiativeSkillTitle = new UI_StringItem(ui);
			initiativeSkillTitle.setItemProperty(Utils
					.getDip(initiativeSkill_x), Utils.getDip(initiativeSkill_y),
					Utils.getDip(initiativeSkill_w), Utils
							.getDip(initiativeSkill_h),
					ID_SKILL_INITIATIVE_TITLE, pointer_layer + 100, false,
					false);
			initiativeSkillTitle.setSelfProperty("主动技能",
					-341696, false, true, -1, false);
			addNewView(initiativeSkillTitle);

			int initiativeSkill_per_h = 75;
			initiativeSkill_y += gap_v + initiativeSkill_h;
			// Rounds the list height down to whole 75-high rows and trims 12. Example: content_h
			// 400 gives (370 / 75) * 75 - 12 = 288.
			initiativeSkill_h = ((content_h - initiativeSkill_h)
					/ initiativeSkill_per_h * initiativeSkill_per_h) - 12;
			UI_List initiativeSkill = new UI_List(ui);
			initiativeSkill.setItemProperty(Utils.getDip(initiativeSkill_x),
					Utils.getDip(initiativeSkill_y), Utils
							.getDip(initiativeSkill_w), Utils
							.getDip(initiativeSkill_h),
					ID_SKILL_INITIATIVE_CONTENT, pointer_layer, true, true);
			initiativeSkill.setSelfProperty(
					new int[] {
					Utils.getDip(initiativeSkill_w) }, new boolean[1],
					new String[][] { initiativeSkillNames },
					initiativeSkillNamesColor,
					new GLClip[][] { initiativeSkillBox },
					initiativeSkill_per_h);
			 initiativeSkill.setAdjust(true, 69, -8);
			initiativeSkill.setIsShowSelected(true);
			addNewView(initiativeSkill);

			// 被动技能
			int passivenessSkill_title_w = initiativeSkill_w;
			int passivenessSkill_title_h = title_h;
			// The passive column starts one gap to the right of the active one: 5 + 260 + 5 = 270.
			int passivenessSkill_x = initiativeSkill_x + initiativeSkill_w
					+ gap_h;
			int passivenessSkill_y = content_y;
			UI_StringItem passivenessSkillTitle = new UI_StringItem(ui);
			passivenessSkillTitle.setItemProperty(Utils
					.getDip(passivenessSkill_x), Utils
					.getDip(passivenessSkill_y), Utils
					.getDip(passivenessSkill_title_w), Utils
					.getDip(passivenessSkill_title_h),
					ID_SKILL_PASSIVENESS_TITLE, pointer_layer, false,
					false);
			passivenessSkillTitle.setSelfProperty("被动技能",
					-341696, false, true, -1, false);
			addNewView(passivenessSkillTitle);

			passivenessSkill_y = initiativeSkill_y;
			int passivenessSkill_content_h = initiativeSkill_h;
			UI_List passivenessSkill = new UI_List(ui);
			passivenessSkill.setItemProperty(Utils
					.getDip(passivenessSkill_x), Utils
					.getDip(passivenessSkill_y), Utils
					.getDip(passivenessSkill_title_w), Utils
					.getDip(passivenessSkill_content_h),
					ID_SKILL_PASSIVENESS_CONTENT, pointer_layer, true, true);
			passivenessSkill.setSelfProperty(new int[] { Utils
					.getDip(passivenessSkill_title_w) }, new boolean[1],
					new String[][] { passivenessSkillNames },
					passivenessSkillNamesColor,
					new GLClip[][] { passivenessSkillBox },
					initiativeSkill_per_h);
			passivenessSkill.setAdjust(true, 69, -8);
			passivenessSkill.setIsShowSelected(true);
			addNewView(passivenessSkill);
		}

	}

	

	/**
	 * Returns the display name at index, including the worn suffix, or "" when the lists are not
	 * built or the index is out of range. The bound is chtxUsedList's length, which equals the
	 * name list's.
	 */
	public static String getChtxName(int index) {
		return (chtxUsedList != null && index >= 0 && index < chtxUsedList.length) ? chtxMyNameList[index]
				: "";
	}
	
	/**
	 * True only when the lists exist, the index is in range and that entry is marked 1.
	 */
	public static boolean checkChtxUsed(int index) {
		return (chtxUsedList != null && index >= 0 && index < chtxUsedList.length && chtxUsedList[index] == 1) ? true
				: false;
	}

	/**
	 * Marks index as the only worn entry and rebuilds the combined list view. An out-of-range
	 * index leaves the marks unchanged but still rebuilds. The name arrays must be no longer than
	 * when initChengHaoTouXian sized the chtx arrays, since the fill below writes through the same
	 * positions.
	 */
	public void refreshChtxList(int index) {
		if (chtxUsedList != null && index >= 0 && index < chtxUsedList.length) {
			for (int i = 0; i < chtxUsedList.length; i++) {
				chtxUsedList[i] = -1;
			}
			chtxUsedList[index] = 1;
		}
		delViewById(ID_CHTX_LIST);
		// Local copies shadow the gap fields with the same value of 5.
		int gap_h = 5;
		int gap_v = 5;
		int title_x = gap_h;
		int title_w = w - 10;
		UI_List list = null;
		int jj = 0;
		// Chenghao entries fill positions 0.. first and touxian entries follow, matching the order
		// used by initChengHaoTouXian, so chtxUsedList still lines up with the rebuilt names.
		if (CHENGHAO_NAME != null) {
			for (byte k = 0; k < CHENGHAO_NAME.length; k++) {
				chtxMyColorList[jj]=CommonConstants.ChengHaoQualityColor[CHENGHAO_COLOR[k]];
				chtxTypeList[jj] = TYPE_CHENGHAO;
				if (chtxUsedList[jj] == 1) {
					chtxMyNameList[jj] = CHENGHAO_NAME[k] + MY_CHTX_ON;
				} else {
					chtxMyNameList[jj] = CHENGHAO_NAME[k];
				}
				// The page comes from the position within its own list, so the first touxian
				// restarts at page 2.
				chtxPageList[jj] = (byte) (k / CHTX_PAGE_SIZE + 2);
				chtxIndexList[jj] = k;
				jj++;
			}
		}
		if (TOUXIAN_NAME != null) {
			for (byte k = 0; k < TOUXIAN_NAME.length; k++) {
				chtxMyColorList[jj]=CommonConstants.ChengHaoQualityColor[TOUXIAN_COLOR[k]];
				chtxTypeList[jj] = TYPE_TOUXIAN;
				if (chtxUsedList[jj] == 1) {
					chtxMyNameList[jj] = TOUXIAN_NAME[k] + MY_CHTX_ON;
				} else {
					chtxMyNameList[jj] = TOUXIAN_NAME[k];
				}
				chtxPageList[jj] = (byte) (k / CHTX_PAGE_SIZE + 2);
				chtxIndexList[jj] = k;
				jj++;
			}
		}
		int list_x = title_x;
		int list_y = gap_v + 45;
		int list_w = w - 10;
		// The list sits 50 below the top and uses h - 60 of height, in raw units without
		// Utils.getDip. Each row is the font height plus 10.
		int list_h = h - 50 - 10;
		list = new UI_List(ui);
		list.setItemProperty(list_x, list_y, list_w, list_h,
				ID_CHTX_LIST, pointer_layer, true, true);
		list.setSelfProperty(new int[] { list_w },
				new boolean[1], new String[][] { chtxMyNameList }, new int[][]{chtxMyColorList},
				null, Defaults.sfh + 10);
		list.setIsShowSelected(true);
		addNewView(list);
	}

	/**
	 * Turns a combined-list position into the page, in-type index and type the server expects, and
	 * remembers the position in selectChtxIndex.
	 */
	public void sendChtxUsing(int index) {
		if (chtxUsedList != null && index >= 0 && index < chtxUsedList.length) {
			getGameWorld().selectChtxIndex = index;
			getGameWorld().sendUSE_CHENGHAO_MESSAGE(chtxPageList[index],
					chtxIndexList[index], chtxTypeList[index]);
		}
	}

	/**
	 * The same translation as sendChtxUsing, but it asks for detail instead of equipping.
	 */
	public void sendGetChtxDetail(int index) {
		if (chtxUsedList != null && index >= 0 && index < chtxUsedList.length) {
			getGameWorld().selectChtxIndex = index;
			getGameWorld().sendGET_CHENGHAO_DETAIL_MESSAGE(chtxPageList[index],
					chtxIndexList[index], chtxTypeList[index]);
		}
	}

	/**
	 * Always adds the title. With no chenghao or touxian in GameWorld, all stored lists are
	 * cleared. Otherwise the chtx arrays are rebuilt from the two static name lists and shown as
	 * one list.
	 */
	public void initChengHaoTouXian() {
		int gap_h = 5;
		int gap_v = 5;
		 
		int title_x = gap_h;
		int title_y = gap_v;
		int title_w = w - 10;
		int title_h = 40;
		UI_StringItem uisiPackEquip = new UI_StringItem(ui);
		uisiPackEquip.setItemProperty(Utils.getDip(title_x), Utils
				.getDip(title_y), Utils.getDip(title_w), Utils
				.getDip(title_h), ID_CHTX_TITLE,
				pointer_layer, false, false);
		uisiPackEquip.setSelfProperty("称号列表", -14592, false, true, -1, true);
		addNewView(uisiPackEquip);
		if (getGameWorld().hasChenghaoTouxian == false) {
			clearChenahaoAndTouxian();
		} else {
			int chtxSize = 0;
			if (CHENGHAO_NAME != null) {
				chtxSize += CHENGHAO_NAME.length;
			}
			if (TOUXIAN_NAME != null) {
				chtxSize += TOUXIAN_NAME.length;
			}
			// When both name lists are null or empty, only the title is shown and the earlier chtx
			// arrays are kept.
			if (chtxSize != 0) {
				chtxTypeList = new byte[chtxSize];
				chtxUsedList = new byte[chtxSize];
				chtxPageList = new byte[chtxSize];
				chtxIndexList = new byte[chtxSize];
				chtxMyNameList = new String[chtxSize];
				chtxMyColorList = new int[chtxSize];
				int jj = 0;
				if (CHENGHAO_NAME != null) {
					for (byte i = 0; i < CHENGHAO_NAME.length; i++) {
						chtxMyColorList[jj]=CommonConstants.ChengHaoQualityColor[CHENGHAO_COLOR[i]];
						chtxTypeList[jj] = TYPE_CHENGHAO;
						// The worn entry is the one whose in-list position equals
						// INDEX_OF_USED_CHENGHAO; every other entry gets -1 and its plain name.
						if (i == INDEX_OF_USED_CHENGHAO) {
							chtxUsedList[jj] = 1;
							chtxMyNameList[jj] = CHENGHAO_NAME[i] + MY_CHTX_ON;
						} else {
							chtxUsedList[jj] = -1;
							chtxMyNameList[jj] = CHENGHAO_NAME[i];
						}
						chtxPageList[jj] = (byte) (i / CHTX_PAGE_SIZE + 2);
						chtxIndexList[jj] = i;
						jj++;
					}
				}
				if (TOUXIAN_NAME != null) {
					for (byte i = 0; i < TOUXIAN_NAME.length; i++) {
						chtxMyColorList[jj]=CommonConstants.ChengHaoQualityColor[TOUXIAN_COLOR[i]];
						chtxTypeList[jj] = TYPE_TOUXIAN;
						if (i == INDEX_OF_USED_TOUXIAN) {
							chtxUsedList[jj] = 1;
							chtxMyNameList[jj] = TOUXIAN_NAME[i] + MY_CHTX_ON;
						} else {
							chtxUsedList[jj] = -1;
							chtxMyNameList[jj] = TOUXIAN_NAME[i];
						}
						chtxPageList[jj] = (byte) (i / CHTX_PAGE_SIZE + 2);
						chtxIndexList[jj] = i;
						jj++;
					}
				}
				int list_x = title_x;
				int list_y = gap_v + 45;
				int list_w = w - 10;
				int list_h = h - 50 - 10;
				UI_List list = new UI_List(ui);
				list.setItemProperty(list_x, list_y, list_w, list_h,
						ID_CHTX_LIST, pointer_layer, true, true);
				list.setSelfProperty(new int[] { list_w },
						new boolean[1], new String[][] { chtxMyNameList }, new int[][]{chtxMyColorList},
						null, Defaults.sfh + 10);
				list.setIsShowSelected(true);
				addNewView(list);
			}

		}
	}

	/**
	 * The left column shows the current special name, a preview title and two buttons. The right
	 * column lists available chenghao when CHENGHAO_NAME is set.
	 */
	public void initChenghao() {
		int curTouxianTitle_x = content_x;
		int curTouxianTitle_y = content_y;
		int curTouxianTitle_w = content_w;
		int curTouxianTitle_h = title_h;
		UI_StringItem curTouxianTitle = new UI_StringItem(ui);
		String curTouxianTitle_str = "当前称号/头衔";
		curTouxianTitle.setItemProperty(Utils.getDip(curTouxianTitle_x), Utils
				.getDip(curTouxianTitle_y), Utils.getDip(curTouxianTitle_w), Utils
				.getDip(curTouxianTitle_h),  ID_CURCHENGHAO_TITLE,
				pointer_layer, false, false);
		curTouxianTitle.setSelfProperty(curTouxianTitle_str,
				-341696, false, true, -1, false);
		addNewView(curTouxianTitle);

		int curTouxian_x = curTouxianTitle_x;
		int curTouxian_y = curTouxianTitle_y + curTouxianTitle_h;
		int curTouxian_w = curTouxianTitle_w;
		int curTouxian_h = 75;
		String[][] curTouxianNames = new String[1][1];
		// A null or empty specialShow shows one empty row, so the box always has exactly one row.
		if (getGameWorld().user.specialShow==null||getGameWorld().user.specialShow.equals("")) {
			curTouxianNames[0] = new String[] { "" };
		} else {
			curTouxianNames[0] = new String[] { getGameWorld().user.specialShow };
		}
		int[][] curTouxianColors = new int[1][1];
		int curColor = -16711936;
		curTouxianColors[0] = new int[] { curColor };
		GLClip[][] curTouxianImgs = null;
		UI_List curTouxian = new UI_List(ui);
		curTouxian.clearOffy();
		curTouxian.setItemProperty(Utils.getDip(curTouxian_x), Utils
				.getDip(curTouxian_y), Utils.getDip(curTouxian_w), Utils
				.getDip(curTouxian_h), ID_CUR_CHENGHAO_TOUXIAN_CONTENT,
				pointer_layer, true, true);
		curTouxian.setSelfProperty(new int[] { curTouxian_w }, new boolean[1],
				curTouxianNames, curTouxianColors, curTouxianImgs, 69);
		addNewView(curTouxian);

		int chenghaoyulanTitle_x = curTouxianTitle_x;
		int chenghaoyulanTitle_y = curTouxian_y + curTouxian_h + gap_v;
		int chenghaoyulanTitle_w = content_w;
		int chenghaoyulanTitle_h = curTouxianTitle_h;
		UI_StringItem chenghaoyulanTitle = new UI_StringItem(ui);
		String chenghaoyulanTitle_str = "预览称号/头衔";
		chenghaoyulanTitle.setItemProperty(Utils.getDip(chenghaoyulanTitle_x),
				Utils.getDip(chenghaoyulanTitle_y), Utils
						.getDip(chenghaoyulanTitle_w), Utils
						.getDip(chenghaoyulanTitle_h),
				 ID_CHENGHAO_TOUXIAN_YULAN_TITLE, pointer_layer,
				false, false);
		chenghaoyulanTitle.setSelfProperty(chenghaoyulanTitle_str,
				-341696, false, true, -1, false);
		addNewView(chenghaoyulanTitle);

		// Screen position for the preview name: the column centre, and a y below the preview
		// title. The preview title's own y is 5 + 30 + 75 + 5 = 115, so y = 150 + font height +
		// gameUI_y.
		roleNamePosition[0] = (chenghaoyulanTitle_w >> 1)
				+ chenghaoyulanTitle_x + gameUI_x;
		roleNamePosition[1] = chenghaoyulanTitle_y + chenghaoyulanTitle_h
				+ Defaults.sfh + gap_v + gameUI_y;
		roleNamePosition[2] = 100;
		roleNamePosition[3] = title_h;
		rolePosition[0] = roleNamePosition[0];
		rolePosition[1] = roleNamePosition[1] + 150;

		int qingkongchenghao_w = 100;
		int qingkongchenghao_h = title_h;
		int gap_button = 30;
		// Centres two 100-wide buttons 30 apart in the column: 5 + ((260 - 230) >> 1) = 20, with
		// the second at 20 + 130 = 150.
		int qingkongchenghao_x = chenghaoyulanTitle_x
				+ ((content_w - qingkongchenghao_w * 2 - gap_button) >> 1);
		int qingkongchenghao_y = rolePosition[1] + gap_v;
		UI_Button qingkongchenghao = new UI_Button(ui);
		qingkongchenghao.setItemProperty(Utils.getDip(qingkongchenghao_x), Utils
				.getDip(qingkongchenghao_y), Utils.getDip(qingkongchenghao_w),
				Utils.getDip(qingkongchenghao_h), ID_CHENGHAOYULAN_QINGKONGCHENGHAO,
				pointer_layer, true, true);
		qingkongchenghao.setSelfProperty("清空", -1);
		addNewView(qingkongchenghao);

		int shuoming_w = qingkongchenghao_w;
		int shuoming_h = qingkongchenghao_h;
		int shuoming_x = qingkongchenghao_x + qingkongchenghao_w + gap_button;
		int shuoming_y = qingkongchenghao_y;
		UI_Button shuoming = new UI_Button(ui);
		shuoming.setItemProperty(Utils.getDip(shuoming_x), Utils
				.getDip(shuoming_y), Utils.getDip(shuoming_w), Utils
				.getDip(shuoming_h), ID_CHENGHAOYULAN_SHUOMING,
				pointer_layer, true, true);
		shuoming.setSelfProperty("说明", -1);
		addNewView(shuoming);

		// The right column starts one gap after the left one.
		int kexuanchenghaoTitle_x = curTouxianTitle_x + curTouxianTitle_w
				+ gap_h;
		int kexuanchenghaoTitle_y = curTouxianTitle_y;
		int kexuanchenghaoTitle_w = content_w;
		int kexuanchenghaoTitle_h = curTouxianTitle_h;
		UI_StringItem kexuanchenghaoTitle = new UI_StringItem(ui);
		String kexuanchenghaoTitle_str = "可选称号";
		kexuanchenghaoTitle.setItemProperty(Utils
				.getDip(kexuanchenghaoTitle_x), Utils
				.getDip(kexuanchenghaoTitle_y), Utils
				.getDip(kexuanchenghaoTitle_w), Utils
				.getDip(kexuanchenghaoTitle_h),
				 ID_KEXUANCHENGHAO_TITLE, pointer_layer, false,
				false);
		kexuanchenghaoTitle.setSelfProperty(kexuanchenghaoTitle_str,
				-341696, false, true, -1, false);
		addNewView(kexuanchenghaoTitle);

		int kexuanchenghao_x = kexuanchenghaoTitle_x;
		int kexuanchenghao_y = kexuanchenghaoTitle_y + kexuanchenghaoTitle_h;
		int kexuanchenghao_w = kexuanchenghaoTitle_w;
		int kexuanchenghao_h = 345;

		// Rows are CHENGHAO_NAME as given, all in colour -1. A tap on them reaches handleChenghao.
		if (CHENGHAO_NAME != null) {
			UI_List kexuanchenghao = new UI_List(ui);
			kexuanchenghao.clearOffy();
			kexuanchenghao.setItemProperty(Utils.getDip(kexuanchenghao_x), Utils
					.getDip(kexuanchenghao_y), Utils.getDip(kexuanchenghao_w),
					Utils.getDip(kexuanchenghao_h), ID_KEXUANCHENGHAO_CONTENT,
					pointer_layer, true, true);
			int kexuanchenghao_size = CHENGHAO_NAME.length;
			String[][] kexuanchenghao_content_str = { CHENGHAO_NAME };
			int[][] kexuanchenghao_content_color = new int[1][kexuanchenghao_size];
			for (int i = 0; i < kexuanchenghao_size; i++) {
				kexuanchenghao_content_color[0][i] = -1;
			}
			kexuanchenghao.setSelfProperty(new int[] { kexuanchenghao_w },
					new boolean[1], kexuanchenghao_content_str,
					kexuanchenghao_content_color, null, 69);
			addNewView(kexuanchenghao);
			kexuanchenghao.setIsShowSelected(true);
		}

	}

	/**
	 * Mirrors initChenghao for touxian: the same left-column layout with a differently worded
	 * preview title, and a right-hand list fed from TOUXIAN_NAME that handleTouxian serves.
	 */
	public void initTouxian() {
		int curTouxianTitle_x = content_x;
		int curTouxianTitle_y = content_y;
		int curTouxianTitle_w = content_w;
		int curTouxianTitle_h = title_h;
		UI_StringItem curTouxianTitle = new UI_StringItem(ui);
		String curTouxianTitle_str = "当前称号/头衔";
		curTouxianTitle.setItemProperty(Utils.getDip(curTouxianTitle_x), Utils
				.getDip(curTouxianTitle_y), Utils.getDip(curTouxianTitle_w), Utils
				.getDip(curTouxianTitle_h),  ID_CURCHENGHAO_TITLE,
				pointer_layer, false, false);
		curTouxianTitle.setSelfProperty(curTouxianTitle_str,
				-341696, false, true, -1, false);
		addNewView(curTouxianTitle);

		int curTouxian_x = curTouxianTitle_x;
		int curTouxian_y = curTouxianTitle_y + curTouxianTitle_h;
		int curTouxian_w = curTouxianTitle_w;
		int curTouxian_h = 75;
		String[][] curTouxianNames = new String[1][1];
		if (getGameWorld().user.specialShow==null||getGameWorld().user.specialShow.equals("")) {
			curTouxianNames[0] = new String[] { "" };
		} else {
			curTouxianNames[0] = new String[] { getGameWorld().user.specialShow };
		}
		int[][] curTouxianColors = new int[1][1];
		int curColor = -16711936;
		curTouxianColors[0] = new int[] { curColor };
		GLClip[][] curTouxianImgs = null;
		UI_List curTouxian = new UI_List(ui);
		curTouxian.clearOffy();
		curTouxian.setItemProperty(Utils.getDip(curTouxian_x), Utils
				.getDip(curTouxian_y), Utils.getDip(curTouxian_w), Utils
				.getDip(curTouxian_h), ID_CUR_CHENGHAO_TOUXIAN_CONTENT,
				pointer_layer, true, true);
		curTouxian.setSelfProperty(new int[] { curTouxian_w }, new boolean[1],
				curTouxianNames, curTouxianColors, curTouxianImgs, 69);
		addNewView(curTouxian);

		int kexuantouxianTitle_x = curTouxianTitle_x + curTouxianTitle_w
				+ gap_h;
		int kexuantouxianTitle_y = curTouxianTitle_y;
		int kexuantouxianTitle_w = content_w;
		int kexuantouxianTitle_h = curTouxianTitle_h;
		UI_StringItem kexuantouxianTitle = new UI_StringItem(ui);
		String kexuantouxianTitle_str = "可选头衔";
		kexuantouxianTitle.setItemProperty(Utils
				.getDip(kexuantouxianTitle_x), Utils
				.getDip(kexuantouxianTitle_y), Utils
				.getDip(kexuantouxianTitle_w), Utils
				.getDip(kexuantouxianTitle_h),
				 ID_KEXUANTOUXIAN_TITLE, pointer_layer, false,
				false);
		kexuantouxianTitle.setSelfProperty(kexuantouxianTitle_str,
				-341696, false, true, -1, false);
		addNewView(kexuantouxianTitle);

		int kexuantouxian_x = kexuantouxianTitle_x;
		int kexuantouxian_y = kexuantouxianTitle_y + kexuantouxianTitle_h;
		int kexuantouxian_w = kexuantouxianTitle_w;
		int kexuantouxian_h = 345;
		if (TOUXIAN_NAME != null) {
			UI_List kexuantouxian = new UI_List(ui);
			kexuantouxian.clearOffy();
			kexuantouxian.setItemProperty(Utils.getDip(kexuantouxian_x), Utils
					.getDip(kexuantouxian_y), Utils.getDip(kexuantouxian_w),
					Utils.getDip(kexuantouxian_h), ID_KEXUANTOUXIAN_CONTENT, pointer_layer,
					true, true);
			int kexuantouxian_size = TOUXIAN_NAME.length;
			String[][] kexuantouxian_content_str = { TOUXIAN_NAME };
			int[][] kexuantouxian_content_color = new int[1][kexuantouxian_size];
			for (int i = 0; i < kexuantouxian_size; i++) {
				kexuantouxian_content_color[0][i] = -1;
			}
			kexuantouxian.setSelfProperty(new int[] { kexuantouxian_w },
					new boolean[1], kexuantouxian_content_str,
					kexuantouxian_content_color, null, 69);
			kexuantouxian.setIsShowSelected(true);
			addNewView(kexuantouxian);
		}
		int chenghaoyulanTitle_x = curTouxianTitle_x;
		int chenghaoyulanTitle_y = curTouxian_y + curTouxian_h + gap_v;
		int chenghaoyulanTitle_w = content_w;
		int chenghaoyulanTitle_h = curTouxianTitle_h;
		UI_StringItem chenghaoyulanTitle = new UI_StringItem(ui);
		String chenghaoyulanTitle_str = "称号/头衔预览";
		chenghaoyulanTitle.setItemProperty(Utils.getDip(chenghaoyulanTitle_x),
				Utils.getDip(chenghaoyulanTitle_y), Utils
						.getDip(chenghaoyulanTitle_w), Utils
						.getDip(chenghaoyulanTitle_h),
				 ID_CHENGHAO_TOUXIAN_YULAN_TITLE, pointer_layer,
				false, false);
		chenghaoyulanTitle.setSelfProperty(chenghaoyulanTitle_str,
				-341696, false, true, -1, false);
		addNewView(chenghaoyulanTitle);

		roleNamePosition[0] = (chenghaoyulanTitle_w >> 1)
				+ chenghaoyulanTitle_x + gameUI_x;
		roleNamePosition[1] = chenghaoyulanTitle_y + chenghaoyulanTitle_h
				+ Defaults.sfh + gap_v + gameUI_y;
		roleNamePosition[2] = 100;
		roleNamePosition[3] = title_h;
		rolePosition[0] = roleNamePosition[0];
		rolePosition[1] = roleNamePosition[1] + 150;

		int qingkongchenghao_w = 100;
		int qingkongchenghao_h = title_h;
		int gap_button = 30;
		int qingkongchenghao_x = chenghaoyulanTitle_x
				+ ((content_w - qingkongchenghao_w * 2 - gap_button) >> 1);
		int qingkongchenghao_y = rolePosition[1] + gap_v;
		UI_Button qingkongchenghao = new UI_Button(ui);
		qingkongchenghao.setItemProperty(Utils.getDip(qingkongchenghao_x), Utils
				.getDip(qingkongchenghao_y), Utils.getDip(qingkongchenghao_w),
				Utils.getDip(qingkongchenghao_h), ID_CHENGHAOYULAN_QINGKONGCHENGHAO,
				pointer_layer, true, true);
		qingkongchenghao.setSelfProperty("清空", -1);
		addNewView(qingkongchenghao);

		int shuoming_w = qingkongchenghao_w;
		int shuoming_h = qingkongchenghao_h;
		int shuoming_x = qingkongchenghao_x + qingkongchenghao_w + gap_button;
		int shuoming_y = qingkongchenghao_y;
		UI_Button shuoming = new UI_Button(ui);
		shuoming.setItemProperty(Utils.getDip(shuoming_x), Utils
				.getDip(shuoming_y), Utils.getDip(shuoming_w), Utils
				.getDip(shuoming_h), ID_CHENGHAOYULAN_SHUOMING,
				pointer_layer, true, true);
		shuoming.setSelfProperty("说明", -1);
		addNewView(shuoming);

	}

	/**
	 * On a confirmed tap, sends a use request for the tapped row on page CUR_CHENGHAO_PAGE with
	 * type 3. The row index is cast to byte.
	 */
	private void handleChenghao() {
		UI_Super uiSuper = getItemById(ID_KEXUANCHENGHAO_CONTENT);
		if (uiSuper != null) {
			UI_List list = (UI_List) uiSuper;
			if (list.isConfirm()) {
				int index = list.getIndex();
				getGameWorld().sendUSE_CHENGHAO_MESSAGE(CUR_CHENGHAO_PAGE,
						(byte) index, (byte) 3);
			}

		}
	}

	/**
	 * As handleChenghao, but with CUR_TOUXIAN_PAGE and type 4.
	 */
	private void handleTouxian() {
		UI_Super uiSuper = getItemById(ID_KEXUANTOUXIAN_CONTENT);
		if (uiSuper != null) {
			UI_List list = (UI_List) uiSuper;
			if (list.isConfirm()) {
				int index = list.getIndex();
				getGameWorld().sendUSE_CHENGHAO_MESSAGE(CUR_TOUXIAN_PAGE,
						(byte) index, (byte) 4);
			}

		}
	}
	
	/**
	 * Left: a mood button grid labelled from CUR_XINQING_KU. A divider follows. Right: the current
	 * signature, an input box and a submit button. CUR_XINQING_KU must be non-null, since its
	 * length is read before any null check.
	 */
	private void initGexing(){
		int ctt_w = 265;
		int tt_h = 40;
		int kezexinqingTitle_x = 2;
		int kezexinqingTitle_y = content_y;
		int kezexinqingTitle_w = ctt_w;
		int kezexinqingTitle_h = tt_h;
		UI_StringItem kezexinqingTitle = new UI_StringItem(ui);
		String kezexinqingTitle_str = "心情列表";
		kezexinqingTitle.setItemProperty(Utils.getDip(kezexinqingTitle_x),
				Utils.getDip(kezexinqingTitle_y), Utils.getDip(kezexinqingTitle_w),
				Utils.getDip(kezexinqingTitle_h),  ID_KEZEXINQING_TITLE,
				pointer_layer, false, false);
		kezexinqingTitle.setSelfProperty(kezexinqingTitle_str,
				-341696, false, true, -1, false);
		addNewView(kezexinqingTitle);

		int button_w = 122;
		int button_h = 45;
		// Two columns of 122-wide buttons 265 >> 1 = 132 apart, with rows 45 + 5 = 50 apart.
		int distance_h = (int)(1 * (kezexinqingTitle_w >> 1));
		int distance_v = button_h + gap_h;
		int kezexinqing_x = kezexinqingTitle_x;
		int kezexinqing_y = kezexinqingTitle_y + 40 + gap_v ;
		int kezexinqing_w = kezexinqingTitle_w;
		int kezexinqing_h = 390;
		UI_ButtonsBox kezexinqing = new UI_ButtonsBox(ui);
		kezexinqing.setItemProperty(Utils.getDip(kezexinqing_x),
				Utils.getDip(kezexinqing_y), Utils.getDip(kezexinqing_w),
				Utils.getDip(kezexinqing_h), ID_KEZEXINQING_CONTENT,
				pointer_layer, true, true);
		kezexinqing.setBackImg("dg/gexing/f_zuoxia.n");
		int xinqingku_size = CUR_XINQING_KU.length;
		int[] xinqingku_color = new int[xinqingku_size];
		for(int i=0;i < xinqingku_size;i++){
			xinqingku_color[i] = -1;
		}
		// Highlights the button whose label equals the current mood; when several match, the last
		// one wins.
		if(getGameWorld().selfhoodContent==null){
			lastIndex = 0;
		}else{
			if (CUR_XINQING_KU != null) {
				for (int i = 0; i < xinqingku_size; i++) {
					if (getGameWorld().selfhoodContent
							.equals(CUR_XINQING_KU[i])) {
						lastIndex= i;
					}
				}
			}
			
		}
		kezexinqing.setSelfProperty(CUR_XINQING_KU, XINQING_BTN_IMAGES, xinqingku_color, xinqingku_size, Utils.getDip(button_w), Utils
				.getDip(button_h), Utils.getDip(distance_h), Utils.getDip(distance_v), (byte)0);
		kezexinqing.setIsOnlyDrawImage(true);
		kezexinqing.setIndex(lastIndex);
		addNewView(kezexinqing);
	
		int dvd_w = 15;
		int dvd_h = 455;
		// The divider sits at 5 + 265 + 2 = 272, and the right column starts at 272 + 15 + 5 =
		// 292.
		int dvd_x = gap_h + (kezexinqingTitle_w + kezexinqingTitle_x);
		int dvd_y = 0;
		UI_ImageBox dvd_line = new UI_ImageBox(ui);
		GLClip bkg = GUtils.createImage("dg/dvd_line.n");
		dvd_line.setItemProperty(Utils.getDip(dvd_x),
				Utils.getDip(dvd_y),Utils.getDip(dvd_w), Utils.getDip(dvd_h),
				 ID_DVD_LINE, pointer_layer, false, false);
		dvd_line.setSelfProperty(bkg, false, -1);
		addNewView(dvd_line);
	
		int gerenqianmingTitle_x = dvd_x + dvd_w + gap_h ;
		int gerenqianmingTitle_y = content_y;
		int gerenqianmingTitle_w = ctt_w;
		int gerenqianmingTitle_h = tt_h;
		UI_StringItem gerenqianmingTitle = new UI_StringItem(ui);
		String gerenqianmingTitle_str = "个性签名";
		gerenqianmingTitle.setItemProperty(Utils.getDip(gerenqianmingTitle_x),
				Utils.getDip(gerenqianmingTitle_y), Utils.getDip(gerenqianmingTitle_w),
				Utils.getDip(gerenqianmingTitle_h),  ID_GERENQIANMING_TITLE,
				pointer_layer, false, false);
		gerenqianmingTitle.setSelfProperty(gerenqianmingTitle_str,
				-341696, false, true, -1, false);
		addNewView(gerenqianmingTitle);
		
		int gerenqianming_x = gerenqianmingTitle_x;
		int gerenqianming_y = gerenqianmingTitle_y + 40 + gap_v;
		int gerenqianming_w = gerenqianmingTitle_w;
		int gerenqianming_h = 161;
		UI_TextBox gerenqianming = new UI_TextBox(ui);
		gerenqianming.setItemProperty(Utils.getDip(gerenqianming_x),
				Utils.getDip(gerenqianming_y),Utils.getDip(gerenqianming_w), Utils.getDip(gerenqianming_h),
				 ID_GERENQIANMING_CONTENT, pointer_layer, true, true);
		// Splits CUR_QIANMING into lines that fit the box width, each coloured -5974499.
		String[] signContent = FontUtils.splitStringOneScreen(CUR_QIANMING, gerenqianming_w);
		int signContent_size=signContent.length;
		int[] signContent_color=new int[signContent_size];
		for(int i=0;i<signContent_size;i++){
			signContent_color[i]=-5974499;
		}
		bkg = GUtils.createImage("dg/gexing/f_youshang.n");
		gerenqianming.setSelfProperty(bkg, -1, signContent, signContent_color);
		addNewView(gerenqianming);

		int qianmingxiugaiTitle_x = gerenqianmingTitle_x;
		int qianmingxiugaiTitle_y = gerenqianming_y + gerenqianming_h + gap_v;
		int qianmingxiugaiTitle_w = gerenqianmingTitle_w;
		int qianmingxiugaiTitle_h = tt_h;
		UI_StringItem qianmingxiugaiTitle = new UI_StringItem(ui);
		String qianmingxiugaiTitle_str = "修改签名";
		qianmingxiugaiTitle.setItemProperty(Utils.getDip(qianmingxiugaiTitle_x),
				Utils.getDip(qianmingxiugaiTitle_y), Utils.getDip(qianmingxiugaiTitle_w),
				Utils.getDip(qianmingxiugaiTitle_h),  ID_QIANMINGXIUGAI_TITLE,
				pointer_layer, false, false);
		qianmingxiugaiTitle.setSelfProperty(qianmingxiugaiTitle_str,
				-341696, false, true, -1, false);
		addNewView(qianmingxiugaiTitle);

		int qianmingxiugai_input_x = qianmingxiugaiTitle_x;
		int qianmingxiugai_input_y = qianmingxiugaiTitle_y + 40 + gap_v;
		int qianmingxiugai_input_w = ctt_w;
		int qianmingxiugai_input_h = 94;
		UI_InputBox qianmingxiugai_input = new UI_InputBox(ui);
		qianmingxiugai_input.setItemProperty(Utils.getDip(qianmingxiugai_input_x),
				Utils.getDip(qianmingxiugai_input_y), Utils.getDip(qianmingxiugai_input_w),
				Utils.getDip(qianmingxiugai_input_h), ID_QIANMINGXIUGAI_SHURUKUANG,
				pointer_layer, true, true);
		// The edit action and the box parameters are passed through unchanged. doEvent reads the
		// box text when the submit button is tapped.
		qianmingxiugai_input.setEditAction(6);
		qianmingxiugai_input.setSelfProperty(-16777216, -1,
				1, 1, -16777216, null, 12, x, y);
		qianmingxiugai_input.echoEnd = true;
		addNewView(qianmingxiugai_input);
		
		int qianmingxiugai_queding_w = 81;
		int qianmingxiugai_queding_h = 47;
		int qianmingxiugai_queding_x = qianmingxiugai_input_x + 92;
		// The submit button sits 92 in from the input box, at y = 261 + 94 + 10 = 365.
		int qianmingxiugai_queding_y = qianmingxiugai_input_y + qianmingxiugai_input_h + (gap_v << 1);
		UI_Button qianmingxiugai_queding = new UI_Button(ui);
		qianmingxiugai_queding.setItemProperty(
				Utils.getDip(qianmingxiugai_queding_x), Utils.getDip(qianmingxiugai_queding_y),
				Utils.getDip(qianmingxiugai_queding_w), Utils.getDip(qianmingxiugai_queding_h),
				 ID_QIANMINGXIUGAI_XIUGAI, pointer_layer, true, true);
		GLClip img1 = GUtils.createImage("dg/gexing/xiugai_01.n");
		GLClip img2 = GUtils.createImage("dg/gexing/xiugai_02.n");
		qianmingxiugai_queding.setNewImg(img1, img2);
		addNewView(qianmingxiugai_queding);
		
		setDataFromLocal(ID_LF_PAGELABLE_GEXING, ID_RT_PAGELABLE_GEXING);
	}

	/**
	 * Shows the rule text for custom battle order whenever its button exists.
	 */
	private void handleCustomBattleShuoming() {
		UI_Super uiSuper = getItemById(ID_CUSTOM_BATTLE_SHUOMING);
		if (uiSuper != null) {
			getGameScreen().addTextBox(
					"请设置自动攻击所施放技能的优先级，只有当前面的技能不能施放时，后面的技能才会施放，否则只会施放前面的技能，最多可设置5个技能，全部留空则会使用普通攻击。");
		}
	}

	private void initCustomBattle() {
		// 标题
		int customBattleTitle_x = content_x;
		// Left: five order slots filled from quickUseShow1, help text and two buttons. Right: a
		// box of the pack's active skills. A tap on a skill followed by a tap on a slot copies the
		// skill through handleCustomBattleData.
		int customBattleTitle_y = content_y;
		int customBattleTitle_w = content_w;
		int customBattleTitle_h = title_h;
		UI_StringItem customBattleTitle = new UI_StringItem(ui);
		String customBattleTitle_str = "自定义战斗顺序";
		customBattleTitle.setItemProperty(Utils.getDip(customBattleTitle_x), Utils
				.getDip(customBattleTitle_y), Utils.getDip(customBattleTitle_w), Utils
				.getDip(customBattleTitle_h),  ID_CUSTOM_BATTLE_ORDER_TITLE,
				pointer_layer, false, false);
		customBattleTitle.setSelfProperty(customBattleTitle_str,
				-341696, false, true, -1, false);
		addNewView(customBattleTitle);

		// 内容
		int customBattle_x = customBattleTitle_x;
		int customBattle_y = customBattleTitle_y + customBattleTitle_h + gap_v;
		int customBattle_w = customBattleTitle_w;
		int customBattle_h = 150;
		int customBattle_size = 5;
		GLClip[] customBattle_imgs = new GLClip[customBattle_size];
		String[] customBattle_strs = new String[customBattle_size];
		int[] customBattle_colors =new int[customBattle_size];
		// Reads quickUseShow1 positions 8..11 into slots 0..3; slot 4 keeps a null image, a null
		// name and colour 0.
		for (int i = 8; i < 12; i++) {
			int index = i - 8;
			customBattle_colors[index] = -1;
			// Type 0 is a skill looked up in onSkillList, type 1 a pack item found through
			// getGoodsById, and type 2 a normal attack using the item in outFitOn[4] or
			// Defaults.defaultAttack.
			if (getGameWorld().quickUseShow1[i].type == 0) {
				RoleSkill temp_skill = (RoleSkill) getGameWorld().user.onSkillList
						.get(String
								.valueOf(getGameWorld().quickUseShow1[i].QUICK_SKILL_ID));
				customBattle_imgs[index] = (GLClip) getGameWorld().quickIconH
						.get(String.valueOf(temp_skill.iconId));
				customBattle_strs[index] = temp_skill.name;
			} else if (getGameWorld().quickUseShow1[i].type == 1) {
				int quick_skill_id=getGameWorld().quickUseShow1[i].QUICK_SKILL_ID;
				RoleGoods roleGoods=getGameWorld().pack.getGoodsById((byte)1,quick_skill_id);
				customBattle_imgs[index] = (GLClip) getGameWorld().iconHash.get(String.valueOf(roleGoods.iconId));
				customBattle_strs[index] = roleGoods.name;
			} else if (getGameWorld().quickUseShow1[i].type == 2) {
				if (getGameWorld().user.outFitOn[4] == null) {
					customBattle_imgs[index] = Defaults.defaultAttack;
				} else {
					customBattle_imgs[index] = (GLClip) getGameWorld().quickIconH
							.get(String.valueOf(getGameWorld().user.outFitOn[4].iconId));
				}
				customBattle_strs[index] = "普通攻击";
			}
		}

		UI_BoxGoods customBattle = new UI_BoxGoods(ui);
		customBattle.setItemProperty(Utils.getDip(customBattle_x), Utils
				.getDip(customBattle_y), Utils.getDip(customBattle_w), Utils
				.getDip(customBattle_h), ID_CUSTOM_BATTLE_ORDER_CONTENT,
				pointer_layer, true, true);
		customBattle.setSelfProperty(customBattle_imgs, customBattle_strs,customBattle_colors,6);
		// The order box is created with selection turned off; doEvent's changeSelected call
		// handles taps on it.
		customBattle.setCanSelect(false);
		addNewView(customBattle);

		// 说明
		UI_TextBox explain = new UI_TextBox(ui);
		int explain_x = customBattle_x; 
		int explain_y = customBattle_y + customBattle_h + gap_v;
		int explain_w = customBattle_w;
		int explain_h = 100;
		// Raw coordinates without Utils.getDip.
		explain.setItemProperty(explain_x, explain_y, explain_w, explain_h,
				 ID_CUSTOM_BATTLE_EXPLAIN, pointer_layer, true, true);
		explain
				.setSelfProperty(
						null,
						-1,
						"选中某个技能后，点击自定义战斗中的某个格子，可将该技能设置到自定义战斗中。",
						-5974499);
		addNewView(explain);

		// 自动提交和说明
		int gap_button = 20;
		int zidongtijiao_w = 100;
		int zidongtijiao_h = title_h;
		// Centres two 100-wide buttons 20 apart: 5 + ((260 - 220) >> 1) = 25 and 145. They sit at
		// y = 195 + 100 + 30 = 325.
		int zidongtijiao_x = customBattleTitle_x
				+ ((customBattleTitle_w - zidongtijiao_w * 2 - gap_button) >> 1);
		int zidongtijiao_y = explain_y + explain_h + 30;
		UI_Button zidongtijiao = new UI_Button(ui);
		zidongtijiao.setItemProperty(Utils.getDip(zidongtijiao_x), Utils
				.getDip(zidongtijiao_y), Utils.getDip(zidongtijiao_w), Utils
				.getDip(zidongtijiao_h), ID_CUSTOM_BATTLE_ZIDONGTIJIAO,
				pointer_layer, true, true);
		zidongtijiao.setSelfProperty("自动提交", -1);
		addNewView(zidongtijiao);

		int shuoming_w = zidongtijiao_w;
		int shuoming_h = zidongtijiao_h;
		int shuoming_x = zidongtijiao_x + zidongtijiao_w + gap_button;
		int shuoming_y = zidongtijiao_y;
		UI_Button shuoming = new UI_Button(ui);
		shuoming.setItemProperty(Utils.getDip(shuoming_x), Utils
				.getDip(shuoming_y), Utils.getDip(shuoming_w), Utils
				.getDip(shuoming_h), ID_CUSTOM_BATTLE_SHUOMING,
				pointer_layer, true, true);
		shuoming.setSelfProperty("说明", -1);
		addNewView(shuoming);

		// 主动技能标题
		int initiativeTitle_x = customBattleTitle_x + customBattleTitle_w
				+ gap_h;
		int initiativeTitle_y = customBattleTitle_y;
		int initiativeTitle_w = customBattleTitle_w;
		int initiativeTitle_h = customBattleTitle_h;
		UI_StringItem initiativeTitle = new UI_StringItem(ui);
		String initiativeTitle_str = "主动技能";
		initiativeTitle.setItemProperty(Utils.getDip(initiativeTitle_x), Utils
				.getDip(initiativeTitle_y), Utils.getDip(initiativeTitle_w), Utils
				.getDip(initiativeTitle_h),
				 ID_CUSTOM_BATTLE_INITIATIVE_SKILL_TITLE, pointer_layer,
				false, false);
		initiativeTitle.setSelfProperty(initiativeTitle_str,
				-341696, false, true, -1, false);
		addNewView(initiativeTitle);

		// 内容
		int initiative_x = initiativeTitle_x;
		int initiative_y = customBattle_y;
		int initiative_w = initiativeTitle_w;
		int initiative_h = 300;
		// One box slot per pack skill slot. Slots equal to Pack.NOMALATTACKID show the normal
		// attack, positive ids show a learned skill, and any other value stays empty.
		byte initiative_imgs_size = getGameWorld().pack.maxSkillNum;
		GLClip[] initiative_imgs = new GLClip[initiative_imgs_size];
		String[] initiative_strs = new String[initiative_imgs_size];
		int[] initiative_colors =new int[initiative_imgs_size];
		
		for (int i = 0; i < initiative_imgs_size; i++) {
			initiative_colors[i] = -1;
			if (getGameWorld().pack.skill[i] == Pack.NOMALATTACKID) {
				if (getGameWorld().user.outFitOn[4] == null) {
					initiative_imgs[i] = Defaults.defaultAttack;
				} else {
					initiative_imgs[i] = (GLClip) getGameWorld().iconHash
							.get(String.valueOf(getGameWorld().user.outFitOn[4].iconId));
				}
				initiative_strs[i] = "普通攻击";
			}else if ( getGameWorld().pack.skill[i] > 0) {
				RoleSkill temp_skill = (RoleSkill) getGameWorld().user.onSkillList
						.get(String.valueOf(getGameWorld().pack.skill[i]));
				initiative_imgs[i] = (GLClip) getGameWorld().iconHash
						.get(String.valueOf(temp_skill.iconId));
				initiative_strs[i] = temp_skill.name;
			}
		}
		UI_BoxGoods initiative = new UI_BoxGoods(ui);
		initiative
				.setItemProperty(Utils.getDip(initiative_x), Utils
						.getDip(initiative_y), Utils.getDip(initiative_w), Utils
						.getDip(initiative_h),
						 ID_CUSTOM_BATTLE_INITIATIVE_SKILL_CONTENT, pointer_layer,
						true, true);
		initiative.setSelfProperty(initiative_imgs, initiative_strs,initiative_colors,
				initiative_imgs_size);
		addNewView(initiative);

	}

	/**
	 * Posts a prompt to the top scroll messages, requests quick-use data and icons, and then asks
	 * for the outFitOn[4] icon and every learned skill's icon.
	 */
	private void refreshAutoAttack(){
		getGameWorld().AlertScrossMessageV[ALERT_SCROSS_TOP]
				.addElement("选中目标按对应的数字键更新快捷栏");
		getGameWorld().getOrSetQuickUse(true);
		getGameWorld().functionGetQuickUseIcon(true);

		if (getGameWorld().user.outFitOn[4] != null) {
			getGameWorld().getOneGoodIcon((byte) 0,
					getGameWorld().user.outFitOn[4].iconId);
		}
		// Icon ids are collected in the Hashtable's enumeration order, which has no fixed relation
		// to skill order.
		int leng = getGameWorld().user.onSkillList.size();
		short[] iconId = new short[leng];
		Enumeration em = getGameWorld().user.onSkillList.elements();
		int j = 0;
		while (em.hasMoreElements()) {
			iconId[j] = ((RoleSkill) em.nextElement()).iconId;
			j++;
		}
		getGameWorld().getGoodsIcon((byte) 5, iconId,true);
	 
	}

	// 其他补足方法

	private GameWorld getGameWorld() {
		// All world state is reached through the screen's gameWorld field.
		return getGameScreen().gameWorld;
	}

	private RoleAttributeMenu getRoleAttributeMenu() {
		return (RoleAttributeMenu) ui;
	}
	
	/**
	 * Message 39 rebuilds the basic attribute page and 367 rebuilds the gexing page; other ids are
	 * ignored.
	 */
	public void processMessage(int messageId) {
		switch (messageId) {
			case 39:
				initAttributeBasic();
			break;
			case 367:
				initGexing();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Sets to false the flag of left label lf_id and the flag of right label rt_id wherever they
	 * occur. The inner loop is bounded by dataFromServer[i][1].length, so only right ids at those
	 * positions can be cleared.
	 */
	private void setDataFromLocal(int lf_id,int rt_id) {
		int lf_size = dataFromServer.length;
		for (int i = 0; i < lf_size; i++) {
			if (lable_lf_id[i] == lf_id) {
				dataFromServer[i][0][0] = false;
			}
			int rt_size = dataFromServer[i][1].length;
			for (int j = 0; j < rt_size; j++) {
				if (lable_rt_id[i][j] == rt_id) {
					dataFromServer[i][1][j] = false;
				}
			}
		}
	}
	
	/**
	 * Returns the flag for a left or right label id, or false when the id matches none. A
	 * left-label match leaves through break; a right-label match returns at once.
	 */
	private boolean checkDataFromServer(int id) {
		boolean z=false;
		int lf_size = dataFromServer.length;
		for (int i = 0; i < lf_size; i++) {
			if (lable_lf_id[i] == id) {
				z=dataFromServer[i][0][0];
				break;
			}
			int rt_size = lable_rt_id[i].length;
			for (int j = 0; j < rt_size; j++) {
				if (lable_rt_id[i][j] == id) {
					return dataFromServer[i][1][j];
				}
			}
		}
		return z;
	}

	/**
	 * Sets every flag back to true, so each page will be requested from the server again.
	 */
	private void resetDataFromServer() {
		int size = dataFromServer.length;
		for (byte i = 0; i < size; i++) {
			int size_sub = dataFromServer[i].length;
			for (byte j = 0; j < size_sub; j++) {
				int size_thd = dataFromServer[i][j].length;
				for (byte m = 0; m < size_thd; m++) {
					dataFromServer[i][j][m] = true;
				}
			}
		}
	}
	
	/**
	 * Stores the new selfhood state in GameWorld, then sends it. Type 1 treats content as a button
	 * index and stores that button's label. Type 3 clears the stored content and CUR_XINQING. Any
	 * other type stores content as given. The message itself always carries the original content
	 * string.
	 */
	private void changeMode(byte type, String content, byte colorFlog) {
		getGameWorld().selfhoodType = type;
		getGameScreen();
		if (1==type) {
			int index = Integer.parseInt(content);
			getGameWorld().selfhoodContent = ((UI_ButtonsBox)getItemById(ID_KEZEXINQING_CONTENT)).getButtonName(index);
		} else {
			getGameScreen();
			if(3==type){
				getGameWorld().selfhoodContent = null;
				this.CUR_XINQING=null;
			}else{
				getGameWorld().selfhoodContent = content;
			}
		}
		getGameWorld().selfhoodColorFlog = colorFlog;
		getGameWorld().sendUpdateSelfHood(type, content, colorFlog);
	}
	
	/**
	 * Adds nothing to the superclass update.
	 */
	public void update() {
		super.update();
	}
	
	public void clearAllUIView(){
		UI_Super uiSuper;
		// Empties the signature input before deleting it.
		if(this.getItemById(ID_QIANMINGXIUGAI_SHURUKUANG)!=null){
			uiSuper=this.getItemById(ID_QIANMINGXIUGAI_SHURUKUANG);
			if(uiSuper.type==2){
				UI_InputBox temp=(UI_InputBox)uiSuper;
				temp.delEditText();
			}
		}
		// Deletes ids 13..69 from the host UI. The page labels at 2..12, 90 and 91 lie outside
		// this range and stay.
		for(int i=ID_BASICINFO_TITLE;i<=ID_GENIUSTREE_VIEW;++i){
			ui.delViewById(i);
		}
	}

}
