/*
 * Main in-game screen: on each frame updateOnFrame loads its images the first time, and after that
 * runs the UI update, tick and the drawing passes, then feeds the frame time back into cooldowns
 * and into the speed bits sent to the server. A byte State drives everything. setState switches
 * it, resets paging and focus, copies the new state into the GameWorld, and prepares menus, icons
 * or login messages for the state being entered; tick takes over any state GameWorld writes into
 * gameScreenState. A finished network reply arrives as GameWorld.loadTypeMessageCommand with
 * loading set to LOADINGBACK, and processLoadingBack sends each command to the open view found by
 * its numeric UI ID, or opens a new view. The many init and add methods build views with a fixed
 * ID and pointer layer and register them through addNewView, so later calls can find, refresh or
 * close them by that ID.
 */
package com.evvevia.game;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.view.View;
import com.evvevia.common.CommAlert;
import com.evvevia.common.CommBulletin;
import com.evvevia.common.CommList;
import com.evvevia.data.GObjectData;
import com.evvevia.functionUI.AbstractGameUIWithPopMenu;
import com.evvevia.functionUI.AbstractLittleViewInGameUi;
import com.evvevia.functionUI.AbstractPopMenu;
import com.evvevia.functionUI.BerthMenu;
import com.evvevia.functionUI.COMMON_UI_PLAYER_MENU;
import com.evvevia.functionUI.CommonAddFriendOrEnemyMenu;
import com.evvevia.functionUI.CommonAlert;
import com.evvevia.functionUI.CommonList;
import com.evvevia.functionUI.CommonViewBagua;
import com.evvevia.functionUI.CommonViewBattleHorse;
import com.evvevia.functionUI.CommonViewLianhun;
import com.evvevia.functionUI.CommonViewShenWei;
import com.evvevia.functionUI.CommonViewWuXing;
import com.evvevia.functionUI.Common_EditBox;
import com.evvevia.functionUI.Common_Ui_Chat;
import com.evvevia.functionUI.Common_ViewOtherPlayer_Menu;
import com.evvevia.functionUI.Common_View_Equip;
import com.evvevia.functionUI.Common_View_Fabao;
import com.evvevia.functionUI.ContectMenu;
import com.evvevia.functionUI.ContectNameListMenu;
import com.evvevia.functionUI.CreateNewGang;
import com.evvevia.functionUI.DailyLottery;
import com.evvevia.functionUI.DefaultGame_FunctionItem;
import com.evvevia.functionUI.Depot;
import com.evvevia.functionUI.FormulaForge;
import com.evvevia.functionUI.FormulaStrengthen;
import com.evvevia.functionUI.FormulaUpgrade;
import com.evvevia.functionUI.FrontAlert;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.HalfScreenAlert;
import com.evvevia.functionUI.IBerthMenu;
import com.evvevia.functionUI.ICommonList;
import com.evvevia.functionUI.IUI_COMMON_NPC_TEXTBOX;
import com.evvevia.functionUI.IUI_CommonList;
import com.evvevia.functionUI.InfoDialog;
import com.evvevia.functionUI.LITTLE_UI_BULLETIN;
import com.evvevia.functionUI.LITTLE_UI_NearByPlayer;
import com.evvevia.functionUI.LITTLE_UI_RILI;
import com.evvevia.functionUI.LITTLE_UI_TEAM;
import com.evvevia.functionUI.Left_Menu;
import com.evvevia.functionUI.MasterList;
import com.evvevia.functionUI.MenuWithLabel;
import com.evvevia.functionUI.Menu_BattleFileld;
import com.evvevia.functionUI.Menu_GoodsPayList;
import com.evvevia.functionUI.Menu_SystemSet;
import com.evvevia.functionUI.NpcBaBuShenTaMenu;
import com.evvevia.functionUI.NpcBaoShiHeChengQiuckMenu;
import com.evvevia.functionUI.NpcFengJieShenGeMenu;
import com.evvevia.functionUI.NpcKingListMenu;
import com.evvevia.functionUI.NpcLingQuChengHaoMenu;
import com.evvevia.functionUI.Npc_BaoShiHeCheng_Menu;
import com.evvevia.functionUI.Npc_GongXunDuiHuan_Menu;
import com.evvevia.functionUI.Npc_LingZhuUpGrade_Menu;
import com.evvevia.functionUI.Npc_MatialUpGrade_Menu;
import com.evvevia.functionUI.Npc_ZhuangBei_DaZao_Menu;
import com.evvevia.functionUI.Npc_ZhuangBei_QiangHua_Menu;
import com.evvevia.functionUI.PrenticeList;
import com.evvevia.functionUI.RoleAttribute;
import com.evvevia.functionUI.RoleAttributeMenu;
import com.evvevia.functionUI.RoleDeath;
import com.evvevia.functionUI.Society_Relation_Menu;
import com.evvevia.functionUI.Tips;
import com.evvevia.functionUI.UI_ActivityTakeOut;
import com.evvevia.functionUI.UI_BULLETIN;
import com.evvevia.functionUI.UI_COMMON_NPC_TEXTBOX;
import com.evvevia.functionUI.UI_COMMON_TEXT_BOX;
import com.evvevia.functionUI.UI_CommonList;
import com.evvevia.functionUI.UI_FirstBlood;
import com.evvevia.functionUI.UI_GOODS_MENU;
import com.evvevia.functionUI.UI_GongNeng;
import com.evvevia.functionUI.UI_HuoDongMenu;
import com.evvevia.functionUI.UI_InstanceList;
import com.evvevia.functionUI.UI_LIAOTIAN;
import com.evvevia.functionUI.UI_LIAOTIAN_Menu;
import com.evvevia.functionUI.UI_LITTLE_MAP;
import com.evvevia.functionUI.UI_NPCDIALOG;
import com.evvevia.functionUI.UI_NPCDIALOG_TALK;
import com.evvevia.functionUI.UI_NPCRENWU_TALK;
import com.evvevia.functionUI.UI_QuestDetail;
import com.evvevia.functionUI.UI_RENWU_WEIJIE;
import com.evvevia.functionUI.UI_RILI;
import com.evvevia.functionUI.UI_RILIXIANGQING;
import com.evvevia.functionUI.UI_RenWu;
import com.evvevia.functionUI.UI_ReplyEmail;
import com.evvevia.functionUI.UI_SELECT_FACE;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.functionUI.USER_PACK_TRUTH;
import com.evvevia.functionUI.UserIcon_Button;
import com.evvevia.functionUI.UserMove;
import com.evvevia.functionUI.VIEW_USER_PACK_OTHERS;
import com.evvevia.functionUI.ViewBattleHorseZhuangBei;
import com.evvevia.functionUI.ViewRenWuTip;
import com.evvevia.functionUI.View_AutoRecover;
import com.evvevia.functionUI.View_NPCGoodsStore;
import com.evvevia.functionUI.View_NPC_Function_AuctionBuy;
import com.evvevia.functionUI.View_NPC_Function_AuctionList;
import com.evvevia.functionUI.View_NPC_Function_AuctionSale;
import com.evvevia.functionUI.View_NPC_Function_Auction_Buy;
import com.evvevia.functionUI.View_NPC_Function_Auction_TakeOut;
import com.evvevia.functionUI.View_Player_Trade;
import com.evvevia.functionUI.View_Question;
import com.evvevia.functionUI.View_SwitchNumFrame;
import com.evvevia.functionUI.YiZhan;
import com.evvevia.genius.GGeniusData;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.gl.GLRender;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.mapobject.GWorldMap;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.quest.RoleQuest;
import com.evvevia.render.MiniPlayer;
import com.evvevia.skill.RoleSkill;
import com.evvevia.sprite.GBattleHorse;
import com.evvevia.sprite.GSprite;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_CHAT;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_Menu;
import com.evvevia.user.QuickQuest;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.user.RoleTradeObject;
import com.evvevia.user.Team;
import com.evvevia.view.AbstractView;
import com.evvevia.view.TextManager;
import com.evvevia.view.UIFrame;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Memory;
import com.evvevia.zhushen.NpcQuest;
import com.evvevia.zhushen.SoundPlayer;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;
import javax.microedition.khronos.opengles.GL10;

/**
 * Every final field below that has no initializer is a blank final, so each constructor must
 * assign it exactly once, or the class will not compile. Because they are instance fields set at
 * run time, none of them is a compile-time constant. So none can be a case label in a switch, and
 * code must compare against them with == instead.
 *
 * Main in-game view. Its constructor gives every UI field a start value, then builds the GameWorld
 * tied to this screen and publishes it through GDataManager.
 *
 * @classDesc: 功能描述:游戏主界面
 */
public class GameScreen extends AbstractView implements IViewText{

	/** 新手指引 */
	public GuideManagerAndroid guide;//新手指引
	
	/**
	 * Type codes for the mood and signature special-show requests. GET_CUR_SPECIALSHOW is 4 and
	 * SET_CUR_SPECIALSHOW is 3, so the numbers do not follow the order of the names.
	 */
	public static final byte SPECIALSHOW_TYPE_MOOD = 1;
	public static final byte SPECIALSHOW_TYPE_SIGN = 2;
	public static final byte GET_CUR_SPECIALSHOW = 4;
	public static final byte SET_CUR_SPECIALSHOW = 3;

	/**
	 * Static, so every screen instance shares it; setState sets it back to 0 on every real state
	 * change.
	 */
	public static byte showEquipmentIntroIndex = 0;
    
    /**
     * The dialog IDs in this block are the values dialogId takes while State is 30. setState loads
     * different goods icons for several of them before the panel appears, and sends some of them
     * on to dialog 3 with a pack page.
     */
    public static final byte DIALOG_MISSION = 0;
	private final byte DIALOG_ZHUANGTAI;
	public static final byte DIALOG_ZHUANGBEI = 3;
	private final byte DIALOG_ZHUANGBEICHA;//装备，法宝合并在一起，作为装备栏
	private final byte DIALOG_FABAO;//不是指法宝界面
	private final byte DIALOG_YAOPIN;
	public final byte DIALOG_RENWU;
	private final byte DIALOG_YUANLIAO;
	public final byte DIALOG_MISC; // 杂项
	public static final byte DIALOG_HAOYOU = 13;
	/**
	 * Unlike its neighbours this one is static but not final, so any code may reassign it.
	 * rushFriendAndBlack compares its type argument against it to choose the black-list size and
	 * an 8-column row.
	 */
	public static byte DIALOG_HEIMINGDAN = 14;
	private final byte DIALOG_TIANFUSHU;
	private final byte DIALOG_BANGPAI; // 帮派
	private final byte DIALOG_FANHUISHUHUNDIAN;//返回书魂殿
	public final byte DIALOG_TEAM; // 队伍
	private final byte DIALOG_BATTLEHORSE;//坐骑界面
	private final byte DIALOG_CHANGGUISHEDING;//使用常规传送石定位
	private final byte DIALOG_SKILLLIST;//技能一览表
	private final byte DIALOG_SERVICE_LIST;
	private final byte DIALOG_SERVICE_INPUT;//GM服务界面
	private final byte DIALOG_BUFLIST;
	public final byte DIALOG_PAYGOODS;
	/**
	 * State 30 is the dialog state. setState keeps dialogId only when entering 30, so callers
	 * store dialogId first and then switch, as the trade branch does with 43.
	 */
	public static final byte DIALOG_STATE = 30;//状态界面
	public static final byte DIALOG_BABUFENGSHENTA = -16;//巴布风神塔
	public static final byte DIALOG_BAGUA = -17;
	public static final byte DIALOG_FABAOJIANDING = -1;
	public static final byte DIALOG_FABAORONGLIAN = -2;
	private static final byte DIALOG_BAOSHIHECHENG = -4;//宝石合成
	public static final byte DIALOG_BAOSHICAOZUO = -7;//宝石操作(副二级,合成，镶嵌，拆解菜单界面)
	/**
	 * rushFriendAndBlack treats type 126 as the enemy list, taking the row count from
	 * gameWorld.enemyListSize and using seven columns.
	 */
	public static final byte DIALOG_ENEMY_LIST = 126;//面板切换到仇敌界面
	public static final byte DIALOG_DAILY_LOTTERY = -18;//摆放血瓶抽奖机
	public static final byte DIALOG_ACTIVITYHELP = 124;
	
	/** 设置区 播放大招的时间 */
    public int OverTime;
    public String ShenGePinZhi;
    public long NowTime;
    public String MsgChongSheng;
    public byte PreState;

    /**
     * Width of the chat strip. drawChatOnDefaultState and the bottom scroll message write the same
     * 340 as a literal, so changing this constant alone moves nothing.
     */
    public static final int TALK_WID = 340;
	 public static int averageFPS = 20;
     public static int averageFrameTimeTaken = 50;
	/**
	 * Written at the end of every updateOnFrame from GLRender.lastFrameTimeTaken. checkDrugCd
	 * subtracts it from drugCdTime, so the drug cooldown runs on elapsed milliseconds rather than
	 * on frame count.
	 */
	public static int lastFrameTimeTaken = 50;// 上帧耗时，单位毫秒
    private static final byte MAX_CHAT_CONTENT_LENGTH = 30;
    /**
     * Pixel width of the full experience bar. drawExp scales exp/nextExp into it and draws ten
     * 21-pixel segment outlines over it.
     */
    static final int expMaxWid = Defaults.CANVAS_W - 30;
    /**
     * dealNpcFunction sets this to 0 for NPC flags 91 and 92. While npcFunction is set and no
     * common menu is open, draw turns gameWorld.commListOn on whenever this is not -1.
     */
    public int viewCom					= 0;
    /**
     * When the default HUD is shown and the nine-grid menu is hidden, this pushes the limited-task
     * timer down by 89 pixels (14 + 75) in paintLimitedTaskTime.
     */
    public static boolean isShowFirstBlood 	= false;
    
    static final  byte showChatMessageLine = 3;

	public final byte DIALOG_NPC_FUNCTION_JINGLIAN;
    private static final byte DIALOG_EMAIL_RECEIVE = 117;
    public static final byte DIALOG_LINGQUCHENGHAO = 119;
	public static final byte DIALOG_AUTO_ATTACK 		= 15;
	public static final byte DIALOG_KUAIJIE 				= 36;				//快捷操作
	private static final byte DIALOG_BAOSHICHAIJIE 			=  -5;	//	宝石拆解
	/**
	 * Shares the value -5 with DIALOG_BAOSHICHAIJIE. dealNpcFunction stores -5 in dialogId for NPC
	 * flag 86 before it calls npcFunctionAction.
	 */
	private static final byte DIALOG_NPC_FUNCTION_CHAIJIE 			= -5;
	public static final byte DIALOG_NPC_FUNCTION_RINGQUEST_OPEN = 106;
	public static final byte DIALOG_NPC_FUNCTION_RINGQUEST_NEXT = 107;
	/**
	 * Derived from the constant before it: NEXT is 107, so VIEW is 108 and HOLE_CARD_UPGRADE is
	 * 109.
	 */
	public static final byte DIALOG_NPC_FUNCTION_RINGQUEST_VIEW = DIALOG_NPC_FUNCTION_RINGQUEST_NEXT+1;
	public static final byte DIALOG_NPC_FUNCTION_HOLE_CARD_UPGRADE = DIALOG_NPC_FUNCTION_RINGQUEST_VIEW+1;//打孔卡升级
	public static final byte DIALOG_NPC_FUNCTION_SALEWHITEOUTFIT = 105;
	public static final byte DIALOG_KING_LIST = -8;//国家官员名单
	public static final byte DIALOG_GEXING = 125;//个性装扮
	public static final byte DIALOG_LIANHUNLU = -10;//连魂炉
	public static final byte DIALOG_SUPER_Q = -11;//狂暴
	public static final byte DIALOG_VIP_ATTRIBUTE = -12;

	/**
	 * 113 and layer 10 match the view ID and layer that initFriendOperateNolineMenu passes for the
	 * offline friend menu.
	 */
	public static final int COMMON_NOLINE_VIEW 			= 113;	
	public static final int COMMON_NOLINE_VIEW_LAYER 	= 10;					//对话
	
	public static final int EQUIP_COMMON_DETAIL =   57;
	public static final int EQUIP_COMMON_DETAIL2 =  58;
	public static final int COMMON_DETAIL =   59;
	
	public static final byte DIALOG_SHENWEI = -15;//神威
	public static final byte DIALOG_WUXING = -20;//五行大典
	public static final byte DIALOG_NPC_FUNCTION_WEIBO_AUTO_SEND = -118;	//自动发送微博
	public static final int ViewHorseIndex = 0;

	/**
	 * View IDs given to getUiById and dialog IDs held in dialogId are compared in different
	 * places, so this 105 and DIALOG_NPC_FUNCTION_SALEWHITEOUTFIT are never checked against each
	 * other. initNearPlayerMenu opens view 105 on layer 2.
	 */
	public static final int NEAR_PLAYER_MENU = 105;//靠近玩家 右键菜单
	public static final int NEAR_PLAYER_MENU_LAYER = 2;//靠近玩家 右键菜单
	/**
	 * initHeiMingDanNolineOperateMenu opens its player menu with this ID, 114, on layer 5.
	 */
	public static final int ENEMY_NOLINE_OPERATE_MENU = 114;//仇敌管理 右键菜单


	/**
	 * The seven COMMON_VIEW_* pairs (98 to 104) all use layer 11. The initCommon_View_* builders
	 * pass the same IDs as literals.
	 */
	public static final int COMMON_VIEW_EQUIP = 98;
	public static final int COMMON_VIEW_EQUIP_LAYER = 11;
	
	public static final int COMMON_VIEW_FABAO = 99;
	public static final int COMMON_VIEW_FABAO_LAYER = 11;
	public static final int COMMON_VIEW_BATTLEHORSE = 100;
	public static final int COMMON_VIEW_BATTLEHORSE_LAYER = 11;
	public static final int COMMON_VIEW_BAGUA = 101;
	public static final int COMMON_VIEW_BAGUA_LAYER = 11;
	public static final int COMMON_VIEW_SHENWEI = 102;
	public static final int COMMON_VIEW_SHENWEI_LAYER = 11;
	public static final int COMMON_VIEW_LIANHUN = 103;
	public static final int COMMON_VIEW_LIANHUN_LAYER = 11;
	public static final int COMMON_VIEW_WUXING = 104;
	public static final int COMMON_VIEW_WUXING_LAYER = 11;

	public static final int FORMCONTR_LAYER = 12;
	public static final int ID_FORMCONTR = 81;


	/**
	 * Screen states stored in State. 18, 14 and 13 are the player list and chat states; setState
	 * does no preparation for 14.
	 */
	public static final byte PLAYER_LIST_STATE = 18;
	public static final byte CHAT_INPUTING_STATE = 14;
	public static final byte CHAT_CHANNEL_STATE = 13;

	public static final byte NPC_FUNCTION_STATE = 17;

	/**
	 * Pop-menu levels. Entering 11 builds the first-level UI_Menu from the left or right list, 12
	 * builds the second level, and 24 builds the third level and resets indexOf3lv to 0.
	 */
	public static final byte POPMENU_3lv_STATE = 24;
	public static final byte POPMENU_1lv_STATE = 11;
	public static final byte POPMENU_2lv_STATE = 12;

	/**
	 * Entering -10 sends the go-to-game message through the role login. -11 returns to the login
	 * screen through backLongin. -12 makes draw show the version-too-low alert.
	 */
	public static final byte ROLELOGIN_STATE 				= -10;
	public static final byte ROLELOGINBACK_STATE 			= -11;
	public static final byte ROLELOGINLOW_CLENT_STATE 		= -12;

	public static final byte HEFU_STATE = -43;
	public static final byte RENWU = 3;

	public static final String ALERT_IMPORT_GOODS_SELL = "所选物品打造（强化，镶嵌）过，确定要";
	/**
	 * Index of the bottom scroll-message row. Loops run from 0 up to this value inclusive over
	 * two-element arrays, so it must stay 0 or 1. The row whose index equals it is drawn inside a
	 * clipped 340-pixel box above the chat; the other row spans the full width.
	 */
	public static byte ALERT_SCROSS_BUTOM;

	public static final int RENWU_TALK  	= -100;
	public static final int RENWU_WEIWAN  	= -1;
	public static final int RENWU_KELING  	= -2;
	public static final int RENWU_DONE  	= -4;
	/** 不可接 */
	public static final int RENWU_BUKEJIE 	= 111;
	/** 无意义，避免和上面数字重复 */
	public static final int RENWU_NONSENSE 	= -1111;

	/**
	 * START_STATE and SENIORITY_LIST share 7. State 7 is the connecting state, in which draw waits
	 * for the TCP link and then moves to 21 or 31.
	 */
	public static final byte START_STATE 		  = 7;
	public static final byte SENIORITY_LIST   = 7;

	public static final byte SENIORITY_MENU_STATE = 9;
	public static final byte TUICHUYOUXI = 10;
	public static final byte CHONGXUANJUESE = 9;

	public static final byte XITONG   = 8;
	public static final byte SOCIETY_MENU_STATE 				= -1;

	/**
	 * tick enters 100 when the TCP state is neither open nor normal, when nothing has been
	 * received for 70 seconds, or when gameWorld.returnTypeForNet is false. In 100, once loading
	 * has finished, either soft key returns to login.
	 */
	public static final byte NET_STATE_ERR 					= 100;
	public static final byte PLAYER_TALK_STATE 				= 15;
	public static final byte ROLE_TRADE_STATE 				= 2;
	public static final byte ROLE_DEATH_STATE 				= 41;
	/**
	 * In state 4, tick lowers gameWorld.duelSecond once every ten ticks and switches to 10 when it
	 * reaches 0; meanwhile draw shows the countdown over the scene.
	 */
	public static final byte DUEL_STATE 					= 4;
	public static final byte EMAIL_MENU_STATE 				= 99;
	private static final byte TWITTER_MENU_STATE 			= 122;
	
	public static final byte BATTLEFIELD = 6;
	public static final byte SHANGDIAN = 2;
	public static final byte BEIBAO = 4;
	
	public static final byte WAITE_NET_STATE = 8;
	
	/** 状态机 */
	public static final byte LOADING_STATE 		= 1;
	/**
	 * ERR_STATE is entered when an ONLOADING wait passes 200 ticks; setState then clears loading
	 * and shows the server-timeout alert.
	 */
	public static final byte ERR_STATE 			= 5;
	public static final byte FORM_STATE 		= 6;

	/**
	 * Alert box size shared by every addAlert helper. alert_x and alert_y place it in the lower
	 * right of the 800x480 design area.
	 */
	public static final int alert_w = 350;
	public static final int alert_h = 275;
	/**
	 * Worked numbers: x = UI_FULL_LEFT_X + 800 - 350 = UI_FULL_LEFT_X + 450, and y = UI_FULL_TOP_Y
	 * + 480 - 275 - 90 = UI_FULL_TOP_Y + 115, so the box ends 90 pixels above the bottom edge.
	 */
	public static final int alert_x = UIConstants.UI_FULL_LEFT_X + 800 - 350;
	public static final int alert_y = UIConstants.UI_FULL_TOP_Y + 480 - 275 - 90;
	/**
	 * Static images for the quest markers, filled by getTaskImgG during the first frame's loadImg.
	 */
	public static GObjectData missionTask;// 任务接取图片
	public static GObjectData missionTaskDone;// 任务完成图片
	public static GObjectData missionTaskTalk;// 任务对话图片
	public static String[] missionMenu = new String[] {"主线", "支线", "活动"};
	
	public int cur_hunLevel;
	public int cur_hunqiPower;
	public int cur_hunqiNext;
	public String pro1_first,pro1_second,pro2_first,pro2_second,pro3_first,pro3_second;
	private final byte DIALOG_SHITU; // 师徒
	public static final byte MAXNUM_SIGNATURE = 30;
	/**
	 * Loading states. Entering 16 sends the join-game message with credentials chosen by login
	 * kind, 31 sends the login-game message, 21 either logs in as a guest or falls through to 31,
	 * and 40 refreshes the clock. tick leaves 16, 40 and 21 for 10 once the scene join succeeds.
	 */
	public static final byte GOTO_SCENE_STATE 		 = 16;
	public static final byte LOGIN_GAME_STATE 		 = 31;
	public static final   byte GUEST_GOTO_SCENE_STATE = 21;
	public static final   byte GUEST_REG_STATE  			= 22;
	public static final byte CHANGE_SCENE_STATE 	 = 40;
	private static final int QUICK2_TOP = Defaults.CANVAS_H - 27 - 16;
	
	private static final int QUICK2_WIDTH = 50;
	private static final int QUICK2_HEIGHT = 16;
	/**
	 * Goods array recorded by addGoodMenu, so that addGoodDetail can open the matching Tips when
	 * reply 43 arrives.
	 */
	public RoleGoods tipRoleGoods[];
    private static int quick_space = 0;
    public RoleMisc FaBaoSkillStone[];
    private static int quick_x = 0;

	/**
	 * View IDs used with getUiById. Every trade helper looks up view 89 and does nothing when it
	 * is not open.
	 */
	public static final int VIEW_PLAYER_TRADE 		= 89;
	public static final int VIEW_TALK_RENWU   		= 90;
	public static final int VIEW_BAOSHIXIANGQIE 		= 92;
	public static final int ID_INSTANCE_LIST   		= 94;
	public static final int ID_FORMULA_FORGE     	= 106;
	public static final int VIEW_BAOSHIXIANGQIE_LAYER	= 5;

	public static final int LAYER_FORMULA_FORGE = 3;

	public static final byte NPC_GUID_STATE = 19;

	/**
	 * Auction view IDs: 85 is the sale view (getAuctionSale), 86 the take-out view and 87 the
	 * second buy view.
	 */
	public static final int NPC_FUCIOTN_AUCTION_SALE 	= 85;
	public static final int NPC_FUCIOTN_AUCTION_TAKE 	= 86;
	public static final int NPC_FUCIOTN_AUCTION_BUY2 	= 87;

	public static final int NPC_FUCTION_BABUSHENTA = 91;
	public static final int NPC_FUCTION_BABUSHENTA_LAYER = 2;
	public static final int NPC_FUCTION_FENGJIESHENGE = 97;
	public static final int NPC_FUCTION_FENGJIESHENGE_LAYER = 2;
	
	/**
	 * guotu spares view 36, and so does the closeAllUIWithout call in initXiangQing.
	 */
	public static final int QUICK_FIGHT = 36;

    /** Goods of the role shown in the goods menu. */
    private RoleGoods roolGoodsInMenu;
	
	public static final int NPC_KINGLISTMENU_LAYER			= 5;
	public QuickQuest quickQuest;
	public byte heFuType;
	public byte choiceSkillPos;
	
	/** 最好由第三界面状态记住第二界面状态. */
	private byte leftMenu2lvId;
	
	/**
	 * leftMenu2lvId and leftMenu3lvId, together with the right-side pair below, index the second-
	 * and third-level label arrays when setState builds the menu for state 12 or 24.
	 */
	private byte leftMenu3lvId;

	/** 第二级界面状态 */
	private byte rightMenu2lvId;
	
	/** 第三级界面状态 */
	private byte rightMenu3lvId;
	
	/**
	 * Labels indexed by the PLAY_FUNCTION_* constants below: 33 entries, 0 to 32. Index 18 has a
	 * label but no constant, and the same back label appears at both 13 and 16.
	 */
	public static final String[] playerFunctionMenu = new String[] {
		"查看", "交易", "悄悄话", "组队邀请",
		"加为好友", "加入黑名单", "添加好友", "移出队伍",
		"委任队长", "离开队伍", "帮派邀请", "切磋",
		"强制攻击", "返回", "删除", "邮件",
		"返回", "联系GM","添加怨家","查看怨家","追踪怨家","删除怨家","清除列表","金兰邀请","寻找金兰","查看装备","查看法宝","师门问候","师门召唤","师门管理","叛师","逐出师门","出师"
	};
	
	/**
	 * These indexes are static but not final, so they cannot be switch case labels and any code
	 * may reassign them.
	 */
	public static byte PLAY_FUNCTION_VIEW = 0;
	public static byte PLAY_FUNCTION_TRADE = 1;
	public static byte PLAY_FUNCTION_CHAT = 2;
	public static byte PLAY_FUNCTION_QUESTTEAM = 3;
	public static byte PLAY_FUNCTION_ADDFRIEND = 4;
	public static byte PLAY_FUNCTION_ADDBLACKLIST = 5;
	public static byte PLAY_FUNCTION_ADDOTHERFRIEND = 6;
	public static byte PLAY_FUNCTION_REMOVETEAM = 7;
	public static byte PLAY_FUNCTION_ADDLEADER = 8;
	public static byte PLAY_FUNCTION_LEAVETEAM = 9;
	public static byte PLAY_FUNCTION_BANGPAIQUEST = 10;
	public static byte PLAY_FUNCTION_TRYATTACK = 11;
	public static byte PLAY_FUNCTION_ATTACK = 12;
	public static byte PLAY_FUNCTION_GOBACK = 13;
	public static byte PLAY_FUNCTION_DELET = 14;
	public static byte PLAY_FUNCTION_EMAIL = 15;
	public static byte PLAY_FUNCTION_BACK = 16;
	public static byte PLAY_FUNCTION_GM = 17;
	public static byte PLAY_FUNCTION_ENEMY_VIEW = 19;
	public static byte PLAY_FUNCTION_ENEMY_TRACK = 20;
	public static byte PLAY_FUNCTION_ENEMY_DELETE = 21;
	public static byte PLAY_FUNCTION_ENEMY_CLEAN = 22;
	public static byte PLAY_FUNCTION_JINLANYAOQING = 23;
	public static byte PLAY_FUNCTION_XUNZHAOJINLAN = 24;
	public static byte PLAY_FUNCTION_CHAKANZHUANGBEI = 25;
	public static byte PLAY_FUNCTION_CHAKANFABAO = 26;
	public static byte PLAY_FUNCTION_SHIMENWENHOU = 27;
	public static byte PLAY_FUNCTION_SHIMENZHAOHUAN = 28;
	public static byte PLAY_FUNCTION_LIKAISHIMEN = 29;
	public static byte PLAY_FUNCTION_PANSHI = 30;
	public static byte PLAY_FUNCTION_ZHUCHUSHIMEN = 31;
	public static byte PLAY_FUNCTION_CHUSHI = 32;
	
/**
 * HUD widgets. addDefaultItem creates them lazily, updateOfDefaultState updates them unless a
 * half-screen menu is open, and reloadRole sets them to null so the next addDefaultItem rebuilds
 * them.
 */
public Team team;
	public UserIcon_Button userIcon;
	
	public DefaultGame_FunctionItem df;
	
	/**
	 * X of the mini map, UI_W - 81. paintSmallMap draws the map 3 pixels to the right of it and at
	 * smallMap_y + 5.
	 */
	static short smallMapX = (short)(Defaults.UI_W - 64 - 17);
	
	public int autoAnswer;
	
	
	/**
	 * Set through setGoodsInfoWH. When true, drawGoodsInfo leaves out its red outline and
	 * translucent background.
	 */
	private boolean isNotShowBG = false; 
	
	GameUi ui;
	
	GameUi ui2;
	private final byte DIALOG_HUNPEI; // 魂配
	private final byte DIALOG_JIEYI; // 结义
    public final byte DIALOG_DITU;

    
	public static byte shopPage 	= 0; // 商城页号
	public static byte shopPageMax; // 商城最大页号
    
    /**
     * Static price text, rebuilt from scratch by getGoodsPrice and getBuffimgWidHei; readers must
     * call one of them for the current goods first.
     */
    public static String price;
    
    private final byte DIALOG_XUNZHAONPC;       //寻找NPC
    
	public UserMove userMove;
	
 	public static final byte ARRANGEMENT_DURG 				= 0;
	public static final byte ARRANGEMENT_QUESTGOODS 		= 1;
	public static final byte ARRANGEMENT_OUTFIT 			= 2;
	public static final byte ARRANGEMENT_SUNDIRES 			= 3;
	public static final byte ARRANGEMENT_MATERIAL 			= 4;
	public static final byte ARRANGEMENT_DEPOT 				= 5;

    public static byte daZaoFromNpc;
	/**
	 * Tidy throttle. While canTidy is false, checkDrugCd adds one per frame and sets canTidy after
	 * TIDY_LIMIT (100) frames; zhengliPack clears canTidy and the counter after each request.
	 * canTidy starts false, so the first tidy becomes possible 100 frames after the screen starts
	 * updating.
	 */
	public byte tidyTime;// 整理冷却计数
	public boolean canTidy;// 是否可以整理

	/**
	 * Copied from gameWorld.user.speed in tick. updateOnFrame sets bit 2 of GDataManager.speedbit
	 * whenever it differs from SoundPlayer.UserSpeed.
	 */
	public int userspeed; // 之前的人物速度

	public byte pageNum = 0;

	public int questionNumber;

	public boolean fromRelationToBang;
	public boolean isOnBodyEquip;
	public String[][] friendAddBlackList;
	public int[] friendId;
	public int[] getFriendColor_;
	public byte[] getFriendJobList;
	
	public boolean gotoEmailFromMenu;
	public boolean onFosSkill1;
	
	public boolean isWeiJieRenWu;
	
	public String powerName;
	public byte powerLevel;
	public short powerMoney;
	public byte powerPercent;

	
	public static boolean goodInInfo = false;


	public boolean battleSoulTalk = false;
	
	public boolean isTransfer;
	private int heroScreenSeIndex = 0;
	

	public boolean operateHorseEquip;
	
	public String[] battleHorseListNames;	//战马的名称列表
	public short[] battleHorseListIconIds;
	public int[] battleHorseListPkIds;
	public byte[] battleHorseListZYMasterId;
	public int horseTagIndex;
	public  RoleGoods[] BattleHorseOutFit;
	
	/** 战魂技能1图标ID */
	public short[] FaBaoSkill1;
	
	/** 战魂技能1名称 */
	public String[] FaBaoSkill1Name;
	public GLClip[] ImageFaBaoSkill1;
	
	/** 战魂技能2图标ID */
	public short[] FaBaoSkill2;
	
	/** 战魂技能2名称 */
	public String[] FaBaoSkill2Name;
	
	public GLClip[] ImageFaBaoSkill2;
	
	public byte FaBaoSkill1Pos;
	public int battleHorseEquipsTotalPinfen;

	
	public static final boolean FromeEmail = false;

	/**
	 * Animation state of the hero screen effect: enableHeroScreenSe sets the offset and index and
	 * restarts the frame, and drawHeroScreenSe advances the frame.
	 */
	private int heroScreenSeCurFrame;
	private int heroScreenSeOffX;
	private int heroScreenSeOffY;
	private int SpriteDir;
	
	
	/**
	 * Optional overlays for goods icons: goods_front is drawn 2 pixels inside the icon and
	 * goods_back at its corner. Both paintRoleGoodsIcon variants skip them while they are null.
	 */
	GLClip goods_front;
		
	GLClip goods_back;

	/**
	 * Experience-line marker. It is created on the first drawExpLine call, and that call draws
	 * nothing.
	 */
	private GLClip st;

	private boolean isReSeclectActor;
	public RoleGoods  tempGood;
	public long startQuitTime;
	/**
	 * Both counters are reset at the start of each frame. draw adds one to drawTime, and
	 * UpdataSpeedBit is told whether drawTime exceeded 1 or differs from tickTime.
	 */
	public int tickTime;
	/**
	 * When false, updateOnFrame still runs uiUpdate and tick but skips updateOfDefaultState and
	 * every drawing step.
	 */
	public boolean gamescreenDraw = true;
	

	
	/**
	 * Background of the centre message, created by addDefaultItem and created again by paintMsg if
	 * it is still null.
	 */
	GLClip alertmsg_bg;

	/**
	 * Form that closeTradeView closes together with the trade view.
	 */
	public FormContr formcont;
	
	/**
	 * Chooses how handleFormula casts view -30: as USER_PACK_TRUTH with a VIEW_USER_PACK_OTHERS
	 * content when true, as USER_PACK with a FormulaUpgrade content when false.
	 */
	public boolean useDaZaoFormulaInPack;
	
	public boolean haveImportentGoods;
	
	
	public static byte goodNum;

	public boolean isShowMood;
	
	public int myYuan;//元宝
	public int ninghunPos;
	/**
	 * Rotated quality frames built once by the rotating paintRoleGoodsIcon. Entries 0-3 are bitmap
	 * 6 tilted 5, 0, -5 and 0 degrees, followed by four entries per quality bitmap in the same
	 * order.
	 */
	private Vector<GLClip> icon_frame ;
	byte drawTime;

    // Chat page that is shown
    public byte pageOfDialog = 0;
    public static byte focusOfDialog = 0;
	/**
	 * Page and focus for dialog levels two to four. setState zeroes all of them, together with
	 * pageOfDialog and focusOfDialog, on each real state change.
	 */
	private byte pageOfDialogL2;
	private byte focusOfDialogL2;
	private byte pageOfDialogL3;
	private byte focusOfDialogL3;
	private byte pageOfDialogL4;
	private byte focusOfDialogL4;

	public int viewStateOfDialog;
	public byte viewStateOfDialogL2;
	public byte viewStateOfDialogL3;

	 
	public int focusOfList;
	
	
	
	/*
	 * 得到Buff的长款 
	 */
	public int infoWid;
	/**
	 * infoWid and infoHei are the goods-info box size. getBuffimgWidHei computes them or
	 * setGoodsInfoWH sets them, and drawGoodsInfo, adjustX and adjustY read them.
	 */
	public int infoHei;
	
    /**
     * Selected panel while State is 30. setState zeroes it on a switch to any other state and
     * copies it to gameWorld.dialogId. Some values are sent elsewhere on entry: 6, 7, 19 and 22
     * become 3 with a pack page.
     */
    public byte dialogId;
	public boolean[] gotoDialogFlag ;
	public byte npcTradeTotalPage;
	/**
	 * Map-name scroll state for paintMapName2, used together with the static tick and mapNameIndex
	 * counters.
	 */
	private static boolean isScroll = false;
	
	/**
	 * Top-left corner of a 450x300 detail box centred in the UI; for example (800 - 450) / 2 = 175
	 * for an 800-pixel UI width.
	 */
	public static int ViewDetail_StartX = (Defaults.UI_W - 450) / 2;

	public static int ViewDetail_StartY = (Defaults.UI_H - 300) / 2;
	/**
	 * Set to 1 whenever setState enters the role-login state -10.
	 */
	public static int screenQuilityIndex = 0;
	
	public byte posIndex;
	
	private Memory memo;
	
	public String goodsPayTitle;
    
    public int chatType;

	/**
	 * Vertical offset added to the chat strip and to the scroll messages above it; reloadRole
	 * resets it to 0.
	 */
	public static int chatLineOffy = 0;

	/** 地图标题滚动控制变量 **/
	private static int tick = 0;
    // Layer of the chat box
    public static int LIAOTIAN_LAYER = 4;

	// 流程1:创建路径树；2：画路径树上的石头；3:画石头上的标志（相对).
	String[] geniusIndex;

	int[] geniusTreeIconX;
	int[] geniusTreeIconY;
	public String geniusTreeIndex;
	
	public MiniPlayer miniplayer;

	/**
	 * Quest rows from gameWorld.refreshMession or refreshWeiJieMession. Column 3 holds the index
	 * into the quest list, which is used for the NPC list.
	 */
	private String[][] missionList;

	/**
	 * Drawn last in draw when present.
	 */
	public LittleGuide lg;
	
	/**
	 * processLoadingBack writes this into sendChangeGoodPos and changeEquipOnBody for replies 24,
	 * 38 and 207, to mark that goods positions need refreshing.
	 */
	public static byte NEED_FRESH = 2;
	
	public String EMAIL_WRITE_name;

	public int isPerfect;
	
	public boolean isBuffIcon;
	
	public byte fabaoSelected;

	public String siliaoName;

	/**
	 * Created once by addDefaultItem. tick updates it and drawScreen draws it after the UI.
	 */
	public MoveItem mi;

	public String[] baoshiMenu;

	public short curAddition;
	public short nextAddition;
	
	private static int mapNameIndex = 0;

	public static final byte SOCIETY_RELATION = 5;
	
	public String str_TitleOfSeniority;
	
	public int typeOfSeniority;
	
	public byte selectFabaoIndex;
	
	/**
	 * Created once by addDefaultItem; updateOnFrame calls eb.quxiaoduoxuan every frame outside the
	 * role-login state, and tick updates it.
	 */
	public EchoBag eb;
	
	public byte shengjiBuWeiId;
	public byte shengjiShenShangOrBaoLi;
	
	//神威消级
	public byte[] shenWeiId;
	public String[] shenWeidetail;
	public byte[] shenWeiQuility;
	
	public OneRow_EMAIL_RECEIVE email_Object;
	public int email_id;

	public String[][] attrName;
	public String[][] attrNum;
	public String[][] attrCap;
	public byte[][] attrAddType;
	public byte[][] attrQuility;
	public byte[][] attrIsLock;

	public static final byte DIALOG_FENGJIESHENGE = -19;
	
	public int sprite_id;
	
	public static final int NPC_KINGLISTMENU = 93;
	
	private String[] serverMoods;

	private final byte DIALOG_SECURITY_CENTER;

	public String[] AtrributeFlash;
	public final byte DIALOG_BATTLEHORSE_NEW; // 坐骑

	/**
	 * World or district map data loaded by readyWorldMap. The open and go methods release the
	 * previous map before they load another.
	 */
	public GWorldMap worldMap ;
    public final byte DIALOG_GET_MISSION_DES;
    private final byte DIALOG_VIEW_PLAYER_INFO;
    private final byte DIALOG_VIEW_PLAYER_LIST;
    private final byte DIALOG_PLAYER_TRADE;
    private final byte DIALOG_AUCTION_BROWSE;
    private final byte DIALOG_AUCTION_BUY;
    private final byte DIALOG_AUCTION_SALE;
	public final byte DIALOG_SENIORITY; // 资历
    private final byte DIALOG_AUCTION_TAKE_OUT;
    private final byte DIALOG_NPC_FUNCTION_TRADE;
    private final byte DIALOG_NPC_FUNCTION_DAKONG;
    private final byte DIALOG_NPC_FUNCTION_XIANGQIAN;
    private final byte DIALOG_NPC_FUNCTION_QIANGHUABAOSHI;
    private final byte DIALOG_NPC_FUNCTION_SHENGJIZHUANGBEI;
    private final byte DIALOG_NPC_FUNCTION_QIANGHUACAILIAO;
    private final byte DIALOG_NPC_FUNCTION_CAIJIE;
    private final byte DIALOG_NPC_FUNCTION_DAZAO;
    private final byte DIALOG_NPC_FUNCTION_TALK;
    private final byte DIALOG_NPC_FUNCTION_TRADEOUTFIT;//出售时装
    private final byte DIALOG_NPC_FUNCTION_REPAIR;
    private final byte DIALOG_NPC_FUNCTION_TRADEDRUG;//出售药品
    private final byte DIALOG_NPC_FUNCTION_TRADEDMATERIAL;//出售材料
    private final byte DIALOG_NPC_FUNCTION_TRADEMISC;//出售杂货
    private final byte DIALOG_NPC_FUNCTION_TRANSMIT;//传送
    private final byte DIALOG_NPC_FUNCTION_RELIVEBUNDLE;//复生绑定
    private final byte DIALOG_NPC_FUNCTION_AUCTIONBUY;//拍卖买
    private final byte DIALOG_NPC_FUNCTION_AUCTIONSALE;//拍卖卖
    private final byte DIALOG_NPC_FUNCTION_LOTTERY;//抽奖
    private final byte DIALOG_NPC_FUNCTION_CHANGEBONUS;//兑换点数
    private final byte DIALOG_NPC_FUNCTION_ENTERINSTANCE;//进入副本
    public final byte DIALOG_NPC_FUNCTION_STOREIN;//存钱
    public final byte DIALOG_NPC_FUNCTION_STOREOUT;//取钱
    private final byte DIALOG_NPC_FUNCTION_TREASUREMANAGE;//藏宝经营
    private final byte DIALOG_NPC_FUNCTION_GANG_DISMISS;//解散帮派
    private final byte DIALOG_NPC_FUNCTION_GANG_NEW;//创立帮派
    public final byte DIALOG_NPC_FUNCTION_GANG_MEMBER;//帮会成员管理
    public final byte DIALOG_NPC_FUNCTION_GANG_SKILL;//帮会技能提升
    private final byte DIALOG_NPC_FUNCTION_CHANGEHONOUR;//荣誉兑换
    private final byte DIALOG_NPC_FUNCTION_SIGNUPWAR;//报名参战
    private final byte DIALOG_NPC_FUNCTION_MARRIAGE;//求婚
    private final byte DIALOG_NPC_FUNCTION_DIVORCE;//离婚
    private final byte DIALOG_NPC_FUNCTION_GANGFIGHT;//帮战名册
    private final byte DIALOG_NPC_FUNCTION_BREAKOFF;//和离
    private final byte DIALOG_NPC_FUNCTION_FINDTEATHER;//寻找师父
    private final byte DIALOG_NPC_FUNCTION_FINDPRENTICE;//寻找徒弟
    private final byte DIALOG_NPC_FUNCTION_TREASURESTORE;//存放藏宝图
    private final byte DIALOG_NPC_FUNCTION_LABORAGE;//寻找雇佣军
    private final byte DIALOG_NPC_FUNCTION_LABORAGE_DETIAL;//查看雇佣军详细信息
    private final byte DIALOG_NPC_FUNCTION_LABORAGE_INFO;//查看雇佣军基本信息
    private final byte DIALOG_NPC_FUNCTION_INSURANCE;//购买保险服务
    private final byte DIALOG_NPC_FUNCTION_BONUS;//领取分红
    private final byte DIALOG_NPC_FUNCTION_INSURANCE_INFO;//查看保险服务
    public final byte DIALOG_NPC_FUNCTION_TRADEDEFENCE;//出售防御工事
    public final byte DIALOG_NPC_FUNCTION_TRADERING;//出售戒指/手镯
    private final byte DIALOG_NPC_FUNCTION_GANG_BUILD;//建设帮会
    private final byte DIALOG_NPC_FUNCTION_OUST_APPRENTICE;//逐门出师
    private final byte DIALOG_NPC_FUNCTION_BETRAY_TEACHER;//欺师灭祖
    private final byte DIALOG_NPC_FUNCTION_TEACHER_FINISH;//师徒出师结算
    private final byte DIALOG_NPC_FUNCTION_AUCTIONBROWSE;//拍卖浏览
    private final byte DIALOG_NPC_FUNCTION_AUCTIONTAKEOUT;//拍卖取出
    private final byte DIALOG_NPC_FUNCTION_UPGRADE;//道具升级
    private final byte DIALOG_NPC_FUNCTION_SENIORITY;//功勋兑换 
    private final byte DIALOG_NPC_FUNCTION_ABOLISH_SENIORITY;//废除头衔

    public final byte DIALOG_NPC_FUNCTION_ENTER_ARENA;//进入竞技场

    public final byte DIALOG_NPC_FUNCTION_ENTER_BATTLEFIELD;//进入战场

    public final byte DIALOG_ACTIVITY;//进入活动
    public final byte DIALOG_ACTIVITY_TAKEOUT;//取出活动奖品
    public final byte DIALOG_RECHARGE;//进入充值中心
    public final byte DIALOG_ACTIVITY_CALENDAR;//活动记录
    public final byte DIALOG_QUERYCHANGE;//查询兑换码

    public final byte DIALOG_BATTLEFIELD_INFO;//战场信息

    public final byte DIALOG_FUMO_;//赋魔

    private final byte DIALOG_NPC_FUNCTION_TIANKONG;//天空广播

    public final byte DIALOG_CHENGHAO;

    public final byte DIALOG_BARBER;//造型师发型

    public final byte DIALOG_ACTIVITY_QUESTION; //玩家答题界面


    /**
     * Both mail-write strings are final and assigned null in the constructor, so they stay null.
     */
    public final String EMAIL_WRITE_title;
    public final String EMAIL_WRITE_content;
	/**
	 * 游戏状态 -1根据关系类型显示INDEX内的选项
	 */
	public byte State;
    /**
     * 检测左侧窗口是否被激活
     */
    private boolean leftMenuActive;
    /**
     * Focus indexes of the three pop-menu levels; setState copies them into the new UI_Menu.
     */
    private byte indexOf1lv;
    public byte indexOf2lv;
    public byte stateOfDeath;
    public byte indexOfDeath;
    /**
     * First-level menu labels. The parallel map arrays have one more entry than there are labels
     * and end in -100.
     */
    private String leftMenu1lv[];
    private byte leftMenuMap[];
    private String rightMenu1Lv[];
    private byte rightMenuMap[];

    /**
     * Second-level labels, one row per first-level entry that has a sub menu. State 12 reads the
     * row given by leftMenu2lvId or rightMenu2lvId.
     */
    public String leftMenu2lvList[][];
    private byte leftMenu2lvMap[][];
    public String rightMenu2lvList[][];
    public byte rightMenu2lvMap[][];
    public byte indexOf3lv;
    public String leftMenu3lvList[][];
    private byte leftMenu3lvMap[][];
    public String rightMenu3lvList[][];
    private byte[][] rightMenu3lvMap;
    private String[] SocietyRelation_MENU;
    /**
     * Frames per second of the last frame, 1000 / lastFrameTimeTaken; for example 40 ms gives 25.
     * It is left unchanged when the frame time is 0.
     */
    public int lastFPS;
    /**
     * NPC function remembered for flags 91 and 92. While it is non-null, draw draws the common
     * menu instead of the common list.
     */
    public NpcQuest npcFunction;
    public String chatContent;
    /**
     * Five input strings. The trade dialog clears them on entry, and setTradeMoney passes them to
     * the trade view.
     */
    public String chatContentArray[];
    /**
     * Chat channel labels, eight entries.
     */
    private String[] chatMenu;

    public GGeniusData geniusData; //天赋


    private byte inputType;   //输入类型

    //装扮偏移
    short outfit_xy[];

    //系统时间
    private String sysTime[];
    private int sysTimeCount;
    public int uiQuestOffsetY;
    public int uiFquOffsetY;

    /**
     * Width of the centre message background; paintMsg centres it at (UI_W - 645) / 2.
     */
    public int alertMsgWid;

    //冷却时间
    public int drugCdTime;
    /**
     * The sweep angle drawn over drug icons. checkDrugCd sets it to -(drugCdTime * 360 / 6000), so
     * 3000 ms left gives -180.
     */
    public float drugCdAngle;
    /**
     * Cooldown length in milliseconds. startDrugCoolDown and checkDrugCd write the literal 6000
     * rather than reading this field.
     */
    public final int DRUG_CD;
    public boolean isDrawDrugCd;

    private boolean isInMyPack;

    public boolean isShowDefault;

	
    //左右或者上下布局的时候相同的标示符
    public  boolean halfScreenMenu = false;

    private int screenImgOffset_x;
    private long timeElapse;

    /**
     * Counts up by one per tick, to a cap of 42, in topAletIntroTick.
     */
    private byte topAletIntroTick;
    private final byte topAletIntroMaxTick;
    private final byte topAletIntroMinTick;
    /**
     * Two scroll-message rows, each with a tick, current text and pixel width.
     * processAlertScrossMessage drives them and paintAlertScrossMessage draws them.
     */
    private int[] AlertScrossMessageScrossTick;
    private String[] AlertScrossMessage;
    private int[] AlertScrossMessageWidth;
    private final int startAlertScrossMessageScrossTick;
    /**
     * Set to 0 each time ifAlertWaitingForAppear shows a queued alert.
     */
    private int alertQuestTick;
    private int keyCode;
    public String[] missionColor;
    public int renwuchuansongid;
	public int renwuchuansongSceneid;
    public boolean weijieChuanSong;
    public String xiangqingTitle;
    
    public int renwuFlag;
    public int renwuIndexOnNpc;
    
    public boolean fromWeiJieList;
    /**
     * gameWorld.tickCounter at the moment the duel state was entered; tick measures the countdown
     * from it.
     */
    private int duelTick;

    // 发状态1 - 邮件
    public boolean actionUse_To_Email;

    public byte relationType;
    public int friendOnlineNum;

    //收状态1 - 邮件
    public String[] EMAIL_RECEIVE_state1_title;
    /**
     * Received-mail fields; releaseEmail puts these defaults back.
     */
    String EMAIL_RECEIVE_state1_from; // 发信人
    public String EMAIL_RECEIVE_state1_name; // 发信人名字
    public String EMAIL_RECEIVE_state1_content; // 信
  boolean EMAIL_RECEIVE_state1_isLock; //是否是锁定邮件
  /*******************************世界地图****************************/

  private short NPCQuestFlagID;

    /**
     * NPC trade list paging. npcFunctionAction resets the page to 0 and stores the NPC id and flag
     * before it requests page 1.
     */
    int NpcFunctionTrade_sum_per_pack;
    public byte npcTradePage;
    public byte npcTradeNpcid;
    public short npcTradeNpcflag;

    public int[] tiantianPointerRect; // 天天向上点选效果

    /**
     * Menu built by setState for states 15, -1, 11, 12 and 24; zhengliPack and several dialog-30
     * entries drop it.
     */
    public UI_Menu menu;                       // 菜单
    final String view0String;
    private String[] packMenu;
    private String[] packMetialMenu;
    private String[] packGoodsMenu;
    private String[] attributeMenu;

    private String[] sysSetMen;
    //personal attributes

    private byte equipmentIndex;
    /**
     * Eleven x,y pairs for equipment slots.
     */
    private int[][] equipmentPos;
    /**
     * equipmentPosReal maps 14 display positions to slot numbers 0 to 13. UIrealposL (8 entries)
     * and UIrealposR (6 entries) split the same 14 numbers into left and right columns.
     */
    private byte[] equipmentPosReal;
    //用于重设UI位置
    public byte[] UIrealposL;
    public byte[] UIrealposR;

    //personal attributes Equip
    private String[] equipMark;
    private final int topLable;
    private final int hightLable;
    private final int topList;
    public byte formulaViewType;
    public boolean isHasFitout;
    public byte dakongDaKongEquipType;
    public byte dakongGoodGridId;
    public byte dakongPos;
    public byte dakongColor;
    /**
     * Three flags, set by setFaceEquip and cleared by resetFaceEquip. While [0] is true, draw
     * draws nothing at all.
     */
    public boolean FaceOrEquipment[];        //是装备还是时装打孔的选择
    /**
     * Four smelting slots, where -1 means empty; dealNpcFunction resets them for NPC flag 78.
     */
    public byte ronglianPos[];                  //装备熔练的装备和材料位置
    private boolean xuanzeFaBao;                  //法宝洗练是否可选择
    private byte xuanzeType;                          //法宝洗练属性变化方式
    public commForm commAlert;
    public final String ALERT_MULTIPLE_SELECT;
    public final String noSignal;
    public String mySelfSignature, otherTitle, otherUserMood, otherUserSignature;


    public GBattleHorse horseinfo;
    int battleHorseId;
    public String[] battleDesc;
    public String[] battleHorseInfor;
    public String[] battleHorseNames;

    String[][] battleHorseEqProp;
    String[] battleHorseEqExpro;

    public String[] battleHorseZhanYinSkillName;//战印属性
    public short[] battleHorseZhanYinIconId;
    public String[] battleHorseZhanYinPro;
    public int[] battleHorseMasterId;
    long[] battleHorseUseTime;
    public byte[] battleHorseIsUsed;
    String battleHorseZhanZunName;
    public short[] battleHorseZhanzunIconId;
    public String[] battleHorseZhanZunSkillNames;
    public String[] battleHorseZhanZunSkillPros;
    public String[] battleHorseZhanZunSkillNextPros;
    public String[] battleHorseZhanZunLevel;
    public int[] battleHorseZhanZunPercent;
    public int[] battleHorseZhanZunTotal;
    public int[] battleHorseZhanZunMasterId;

    int currBattleHorsePikId;

    int currBattleHorselistType;
    /**
     * 升级时候判断战印属性等级是否超过骑宝的最大阶
     */
    public int currStudyZYMasterId;

    String showZhanzunMessage;
    public String battleLevelLowMsg;
    public byte openType;
    public byte isSave;
    public String[] hunluInfo;
    public String[] menuLianhunStr1;
    public byte[] hunluType;
    public String[] hunLevel;
    public String[] hunluName;
    public int hunqiNext[];
    public int hunqi;
    public int hunqifengyin;
    public int[] hunqiPower;
    public String hunqiExpandStrs[][];
    public String hunyinStrs[][];
    public String hunyinTotalStr[];
    public String openConditions[];
    /**
     * lianhunPos row 0 has 15 entries, which getNingHunFoucs reads in groups of five, one group
     * per furnace.
     */
    public byte hunluPos[][], lianhunPos[][];
    public byte hunluFoucs, ninghunFoucs;
    public byte ninghunFlag[];
    public boolean ninghunRefreshHunLu, hunAddObg;
    public int baoliuColor[];
    public long tickSinaRegister;  //注册信浪微博
    //合服
    public String HeFuMenu[];
    private String HeFuList[][];

  /*******************************世界地图****************************/

  /**世界地图所用临时变量**/
  public short worldMapDataId;

  public short lastSceneId; //记录 上一所在场景，世界地图的第二级，并且区域地图的某个位置，可以根据此点返回世界地图的某个区域地图！
    /**
     * 刷怪时是否把怪物加入怪物list
     */
    public boolean isDeleteEnemy;

	/** 是否需要刷新包裹 */
	public boolean isRefresh;
    /**
     * Gem-combine state. releaseAllMisc resets these fields, and setNextMiscPos adds addNum to
     * hasAddNum before it refreshes view 19.
     */
    public int goodsId;
    public int newGoodsId;
    public byte hasAddNum;
    public byte addNum;
    public int goodsFocus;

    /**
     * drawBattleHorseNew draws BattleHorseObjectData once it is ready, and falls back to
     * BattleHorseLoadingData until then.
     */
    public GObjectData BattleHorseLoadingData;
    public GObjectData BattleHorseObjectData;

    public int currBattleHorseNinglianId;

    /**
     * Two rebirth slots holding fabao indexes, where -1 means empty. whichFaBaoPos picks the slot
     * that clearFaBaoFangRuMessage writes back.
     */
    public byte[] fabaoChongSheng;
    public byte whichFaBaoPos;

    /**
     * True only while the current frame's draw took the default-state branch.
     */
    public boolean isDrawingDefaultUI;

    private GLClip limitBgClip;    //限时列表背景clip

    /**
     * Scroll offset of the head broadcast message, in pixels from the right edge;
     * paintBroadCastMessage adds 5 per frame.
     */
    public int StartScrollBroadCastMessage;
    private String broad;
    public int broad_len;

    /**
     * Security lock states 0, 1 and 2. curStateOfSecurityPW holds one of them and starts at 0.
     */
    public final byte STATE_SECURITY_PW_NOTSET;    //安全密码未设置。
    public final byte STATE_SECURITY_PW_NOTOPEN;    //安全密码未开启。
    public final byte STATE_SECURITY_PW_OPENING;    //安全密码已开启。
    public byte curStateOfSecurityPW;                   //安全密码开启状态。
    public String curSecurityPW;                               //密码。
    public byte isInputSecurityPW;                      //用户对安全密码的操作类型。
    private String inputSecurityPWAlert;                //需要用户输入安全密码时，弹出的提示框内容。
    public byte sendChangeGoodPos;					//发包用 
    public byte changeEquipOnBody;				//当前更换的装备位置

    /**
     * False until the first updateOnFrame, which only loads images.
     */
    private boolean imgLoaded;

    private FrontAlertMessage currentAlert; // 临时界面

	// 快速换装时间
    int quickChangeTick;

	/**
	 * 隐藏、显示图片
	 */
	private GLClip[] yinchangImg= new GLClip[2];

	/**
	 * Number of chat text rows drawn this frame. drawChatOnDefaultState recomputes it, and
	 * paintAlertScrossMessage places its rows above that many lines.
	 */
	private byte chatLine = 0;
    private int smallMap_y;

    /**
     * Number of frames between allowed tidy requests.
     */
    public byte TIDY_LIMIT;

    /**
     * UI 层
     */
    //用户头像层
    public final int DefaultGame_USER_ICON, DefaultGame_USER_ICON_LAYER;
    
    //活 动 Main
    public final int HUODONG_MENU, HUODONG_MENU_LAYER;
    
    //任  务  Main
    public final int RENWU_MENU, RENWU_MENU_LAYER;
    
    //任  务  details
    public final int RENWU_XIANGQING, RENWU_XIANGQING_LAYER;
    
    //NPC列表
    public final int NPC_FUNCTION_LIST, NPC_FUNCTION_LIST_LAYER;


    //公告
    public final int BULLETIN, BULLETIN_LAYER;

    public final int BULLETIN_FROM_TAGSTR, BULLETIN_FROM_TAGSTR_LAYER;

    //领取礼包
    public final int LINGQULIBAO, LINGQULIBAO_LAYER;

    /**
     * Function-menu view 8. initGongNeng passes 8 and 0 as literals, as many builders do, so
     * editing one of these fields alone does not move its view.
     */
    public final int GONGNENG_MENU, GONGNENG_MENU_LAYER;

    public final int PLAYER_MENU, PLAYER_MENU_LAYER;

    
    public final int SWITCHNUMFRAMW, SWITCHNUMFRAMW_LAYER;

    public final int FRIEND_OPERATE_MENU, FRIEND_OPERATE_MENU_LAYER;
    public final int BANG_OPERATE_MENU, BANG_OPERATE_MENU_LAYER;
    public final int SHITU_OPERATE_MENU, SHITU_OPERATE_MENU_LAYER;
    public final int FUQI_OPERATE_MENU, FUQI_OPERATE_MENU_LAYER;
    public final int JIEYI_OPERATE_MENU, JIEYI_OPERATE_MENU_LAYER;
    //聊天界面
    public final int LIAOTIAN;
    //组队数据表
    public final int TEAM_MENU, TEAM_MENU_LAYER;

    //SelectOutfitFace
    public final int SELECT_FACE, SELECT_FACE_LAYER;
    //npc宝石合成
    public final int NPC_BAOSHIHECHENG, NPC_BAOSHIHECHENG_LAYER;
    public final int NPC_LINGZHUUPGRADE, NPC_LINGZHUUPGRADE_LAYER;
    public final int NPC_CAILIAOUPGRADE, NPC_CAILIAOUPGRADE_LAYER;
    //npc装备打造
    public final int NPC_ZHUANGBEIDAZAO, NPC_ZHUANGBEIDAZAO_LAYER;
    //npc装备强化
    public final int NPC_ZHUANGBEIQIANGHUA, NPC_ZHUANGBEIQIANGHUA_LAYER;
    public final int NPC_WEIBO, NPC_WEIBO_LAYER;
    public final int NPC_YIZHAN;
    //活动
    public final int QUE_ACTIVITY, QUE_ACTIVITY_LAYER;
    //装备
    public final int NPC_ZHUANGBEIPACK, NPC_ZHUANGBEIPACK_LAYER;
    //创建帮派
    public final int ID_CHUANGJIANBANGPAI;
    //商店
    public final int NPC_GOODSTROE, NPC_GOODSTROE_LAYER;
    /*common Menu Type*/
    public final int ID_COMMON_MENU_WITH_LABEL;
    public final int POINTER_LAYER_COMMON_MENU_WITH_LABEL;
    //通用窗口
    public final int COMMON_LIST, COMMON_LIST_LAYER;
    public final int COMM_FORM, COMM_FORM_LAYER;
    //聊天
    public final int comm_chat, comm_chat_layer;
    //顶部快捷打怪
    public final int QUICK_FIGHT_LAYER;
    //日历界面
    public final int RILI, RILI_LAYER;
    //日历详情
    public final int RILI_XIANGQING, RILI_XIANGQING_LAYER;
    //顶部小地图
    public final int LITTLE_MAP, LITTLE_MAP_LAYER;
    //左边快捷
    public final int Left_Menu, Left_Menu_Layer;
    public final int GOODSMENU, GOODSMENU_LAYER;
    //公共详情
    public final int COMMON_DETAIL_LAYER;
    //死亡界面
    public final int ROLE_DEAD;
    /**
     * 65, 66 and 67 serve as both ID and layer for half alerts, common alerts and front alerts.
     */
    public final int HALF_ALERT, COMMON_ALERT, ALERT;

    /* 通用型 */
    public final int ID_MASTER_LIST;

    // 大世界地图菜单
    public final int ID_BERTHMENU;
    public final int POINTER_LAYER_BERTHMENU;

    // 显示技能详细信息
    public final int ID_SKILL_DETAIL;
    public final int POINTER_LAYER_SKILL_DETAIL;

    // 通用大文字框
    public final int ID_COMMON_TEXT_BOX;
    public final int POINTER_LAYER_COMMON_TEXT_BOX;

    // 通用列表（两边都有内容的那种）
    public final int ID_COMMON_LIST;
    public final int POINTER_LAYER_COMMON_LIST;

    // NPC选择列表文字框
    public final int ID_COMMON_NPC_TEXT_BOX;
    public final int POINTER_LAYER_COMMON_NPC_TEXT_BOX;
    
    //通用视图层
    public final int COMMON_VIEW,COMMON_VIEW_LAYER;
    /* 师徒 */
    // 拜师列表
    public final int ID_PRENTICE_LIST;
    //招徒 
    public final int BANG_ZHAOBIN_OPERATE_MENU, BANG_ZHAOBIN_OPERATE_MENU_LAYER;  

    /* 公共法宝窗口 */
    public final int COMMON_FABAO_DETAIL, COMMON_FABAO_DETAIL_LAYER;

    //仓库
    public final int ID_DEPOT;
    public final int POINTER_LAYER_DEPOT;

    //道具升级
    public final int ID_FORMULA_UPGRADE;
    
    /**NPC   **/
    //聊天菜单
    public final int LIAOTIAN_MENU, LIAOTIAN_MENU_LAYER;
    public final int NPC_TALK_LIST, NPC_TALK_LIST_LAYER;
    public final int NPC_FUCIOTN_AUCTION_BUY, NPC_FUCIOTN_AUCTION_BUY_LAYER;
    public final int NPC_FUCIOTN_AUCTION_LIST, NPC_FUCIOTN_AUCTION_LIST_LAYER;
    
    
    public  final int  NPC_FUCIOTN_AUCTION_TAKE_LAYER;
    public final int  NPC_FUCIOTN_AUCTION_BUY2_LAYER;
    
    public final int NPC_FUCIOTN_AUCTION_SALE_LAYER;
    //功勋兑换
    public final int NPC_FUCIOTN_GONGXUNDUIHUAN, NPC_FUCIOTN_GONGXUNDUIHUAN_LAYER;
    public final int DAILY_LOTTERY_LAYER;
    
    public final int VIEW_PLAYER_TRADE_LAYER;
    public final int VIEW_TALK_RENWU_LAYER;
    //副本信息列表
    public final int LAYER_INSTANCE_LIST;

    // 中间半弹
    public final int HALF_ALERT_RENWU;

    // 中间确认框
    public final int HALF_ALERT_RENWU_ALERT;
    
    //拜师
    public final int BAISHI_OPERATE_MENU, BAISHI_OPERATE_MENU_LAYER;
    //快速宝石合成
    public final int NPC_BAOSHIHECHENGQIUCK, NPC_BAOSHIHECHENGQIUCK_LAYER;
    //添加好友
    public final int COMMON_ADDFRIEND_MENU, COMMON_ADDFRIEND_MENU_LAYER;
    //仇敌操作菜单
    public final int ENEMY_OPERATE_MENU,ENEMY_OPERATE_MENU_LAYER;
    //邮件回复
    public final int EMAIL_REPLY,EMAIL_REPLY_LAYER;
    
    //邮件联系人
    public final int EMAIL_CONTECT,EMAIL_CONTECT_LAYER;
    //邮件联系人列表
    public final int EMAIL_CONTECT_LIST,EMAIL_CONTECT_LIST_LAYER;
    
    //离线仇敌操作菜单
    public final int ENEMY_NOLINE_OPERATE_MENU_LAYER;
    
    //战场首杀
    public final int ID_FIRST_BLOOD,LAYER_FIRST_BLOOD;
    
    private final int GOODMENU_WID, GOODMENU_HEI;

    /**
     * Recorded by addGoodMenu and replayed by addGoodDetail when reply 43 arrives.
     */
    public int addMenuFromType; // 打开菜单时候，判断打开方式
    public int addMenuGoodType; // 通用列表的详细类型
    public int addMenuSelectPos; // 打开右侧菜单时候，记录被点击item的index
    /**
     * Starts at 1; closeScreenUI sets it to 0 when view 99 is closed.
     */
    public int lll;

    /**
     * Chooses in initBulletin between a little bulletin inside view 1 and a standalone bulletin
     * view 6.
     */
    public  boolean isFromPushList; // whether the view was opened from the bulletin list

    public String riliName; // 活动名称
    /**
     * Quality colours with full alpha: four for attributes and three for shenwei.
     */
    public int[] attrQuilityColor;
    public int[] shenWeiQuilityColor;
    public short shenWeiIconImg; // 命牌图案资源

    public byte ShenWeiIndex; // 单个护法在星命view的排列顺序。区分左右。
    public int shenShiNum; // 神石个数

    public byte shenGeIndex;
    public byte attrLockType; // 属性加锁类型
    /**
     * 当前重铸的属性index.
     */
    public byte attrIndex;
    private GLClip shenWeiUI_Image;
    private GLClip[] shenWeiIconImage; // 神位图案
    private GLClip focusImage;
    private GLClip openKuangImage;

    public boolean isMySelf;

    /**
     * Five single-colour rows. The last one carries an alpha byte; the others are plain RGB.
     */
    private int[][] pinzhicolor_;

    // 八卦相关
    public byte baGuaIndex;
    public byte gaShiListIndex;
    public boolean oneEnterBagua;

    public String changeOutfitAlertString;
    public byte changeOutfitAlertFlag;
    public byte curVip;

    public byte vip_alert_type; // 换装alert前置alert类型

    /**
     * Scratch lists shared by the getCertainGoods methods. Each call clears both, so
     * getGoodsRealPos answers for the most recent filter.
     */
    private ArrayList certainGoods;
    private ArrayList realPos;

    private GObjectData heroScreenSe;
    private boolean isDrawHeroScreenSe;

    public ViewManager vm;
    public GameWorld gameWorld;

    /**
     * Alias of this, set at the end of the constructor; many builders pass gs as the owner.
     */
    GameScreen gs;

	/**
	 * 构造 游戏画面
	 * 
	 * @param viewManager 视图管理器
	 */
	public GameScreen(ViewManager viewManager) {
		// Every assignment here runs before new GameWorld(viewManager, this) further down, so
		// GameWorld receives a screen whose fields already hold their start values.
		DIALOG_NPC_FUNCTION_JINGLIAN = -3;
		DIALOG_ZHUANGTAI = 1;
		DIALOG_SECURITY_CENTER = 2;
		DIALOG_ZHUANGBEICHA = 4;
		DIALOG_FABAO = 5;
		DIALOG_YAOPIN = 6;
		DIALOG_RENWU = 7;
		DIALOG_YUANLIAO = 19;
		DIALOG_MISC = 22;
		DIALOG_TIANFUSHU = 8;
		DIALOG_HUNPEI = 10;
		DIALOG_JIEYI = 11;
		DIALOG_SHITU = 12;
		DIALOG_DITU = 16;
		DIALOG_XUNZHAONPC = 17;
		DIALOG_FANHUISHUHUNDIAN = 18;
		DIALOG_TEAM = 21;
		DIALOG_BANGPAI = 20;
		DIALOG_BATTLEHORSE = 23;
		DIALOG_BATTLEHORSE_NEW = 24;
		DIALOG_CHANGGUISHEDING = 30;
		DIALOG_PAYGOODS = 31;
		DIALOG_SKILLLIST = 32;
		DIALOG_SERVICE_LIST = 33;
		DIALOG_SERVICE_INPUT = 34;
		DIALOG_BUFLIST = 35;
		DIALOG_GET_MISSION_DES = 40;
		DIALOG_VIEW_PLAYER_INFO = 41;
		DIALOG_VIEW_PLAYER_LIST = 42;
		DIALOG_PLAYER_TRADE = 43;
		DIALOG_AUCTION_BROWSE = 44;
		DIALOG_AUCTION_BUY = 45;
		DIALOG_AUCTION_SALE = 46;
		DIALOG_SENIORITY = 47;
		DIALOG_AUCTION_TAKE_OUT = 48;
		DIALOG_NPC_FUNCTION_TRADE = 49;
		DIALOG_NPC_FUNCTION_DAKONG = 50;
		DIALOG_NPC_FUNCTION_XIANGQIAN = 51;
		DIALOG_NPC_FUNCTION_QIANGHUABAOSHI = 52;
		DIALOG_NPC_FUNCTION_SHENGJIZHUANGBEI = 53;
		DIALOG_NPC_FUNCTION_QIANGHUACAILIAO = 54;
		DIALOG_NPC_FUNCTION_CAIJIE = 55;
		DIALOG_NPC_FUNCTION_DAZAO = 56;
		DIALOG_NPC_FUNCTION_TALK = 57;
		DIALOG_NPC_FUNCTION_TRADEOUTFIT = 58;
		DIALOG_NPC_FUNCTION_REPAIR = 59;
		DIALOG_NPC_FUNCTION_TRADEDRUG = 60;
		DIALOG_NPC_FUNCTION_TRADEDMATERIAL = 61;
		DIALOG_NPC_FUNCTION_TRADEMISC = 62;
		DIALOG_NPC_FUNCTION_TRANSMIT = 63;
		DIALOG_NPC_FUNCTION_RELIVEBUNDLE = 64;
		DIALOG_NPC_FUNCTION_AUCTIONBUY = 65;
		DIALOG_NPC_FUNCTION_AUCTIONSALE = 66;
		DIALOG_NPC_FUNCTION_LOTTERY = 67;
		DIALOG_NPC_FUNCTION_CHANGEBONUS = 68;
		DIALOG_NPC_FUNCTION_ENTERINSTANCE = 69;
		DIALOG_NPC_FUNCTION_STOREIN = 70;
		DIALOG_NPC_FUNCTION_STOREOUT = 71;
		DIALOG_NPC_FUNCTION_TREASUREMANAGE = 72;
		DIALOG_NPC_FUNCTION_GANG_DISMISS = 73;
		DIALOG_NPC_FUNCTION_GANG_NEW = 74;
		DIALOG_NPC_FUNCTION_GANG_MEMBER = 75;
		DIALOG_NPC_FUNCTION_GANG_SKILL = 76;
		DIALOG_NPC_FUNCTION_CHANGEHONOUR = 77;
		DIALOG_NPC_FUNCTION_SIGNUPWAR = 78;
		DIALOG_NPC_FUNCTION_MARRIAGE = 79;
		DIALOG_NPC_FUNCTION_DIVORCE = 80;
		DIALOG_NPC_FUNCTION_GANGFIGHT = 81;
		DIALOG_NPC_FUNCTION_BREAKOFF = 82;
		DIALOG_NPC_FUNCTION_FINDTEATHER = 83;
		DIALOG_NPC_FUNCTION_FINDPRENTICE = 84;
		DIALOG_NPC_FUNCTION_TREASURESTORE = 85;
		DIALOG_NPC_FUNCTION_LABORAGE = 86;
		DIALOG_NPC_FUNCTION_LABORAGE_DETIAL = 87;
		DIALOG_NPC_FUNCTION_LABORAGE_INFO = 88;
		DIALOG_NPC_FUNCTION_INSURANCE = 89;
		DIALOG_NPC_FUNCTION_BONUS = 90;
		DIALOG_NPC_FUNCTION_INSURANCE_INFO = 91;
		DIALOG_NPC_FUNCTION_TRADEDEFENCE = 92;
		DIALOG_NPC_FUNCTION_TRADERING = 93;
		DIALOG_NPC_FUNCTION_GANG_BUILD = 94;
		DIALOG_NPC_FUNCTION_OUST_APPRENTICE = 95;
		DIALOG_NPC_FUNCTION_BETRAY_TEACHER = 96;
		DIALOG_NPC_FUNCTION_TEACHER_FINISH = 97;
		DIALOG_NPC_FUNCTION_AUCTIONBROWSE = 98;
		DIALOG_NPC_FUNCTION_AUCTIONTAKEOUT = 99;
		DIALOG_NPC_FUNCTION_UPGRADE = 100;
		DIALOG_NPC_FUNCTION_SENIORITY = 101;
		DIALOG_NPC_FUNCTION_ABOLISH_SENIORITY = 102;
		DIALOG_NPC_FUNCTION_ENTER_ARENA = 103;
		DIALOG_NPC_FUNCTION_ENTER_BATTLEFIELD = 104;
		DIALOG_ACTIVITY = 112;
		DIALOG_ACTIVITY_TAKEOUT = 113;
		DIALOG_RECHARGE = 114;
		DIALOG_ACTIVITY_CALENDAR = 115;
		DIALOG_QUERYCHANGE = 116;
		DIALOG_BATTLEFIELD_INFO = 120;
		// Hex values: 0x79 = 121, 0x7B = 123, 0x7F = 127 and 0x76 = 118. setState loads outfit
		// icons for dialogs 121 and 123, and sets page 1 for 127.
		DIALOG_FUMO_ = 0x79;
		DIALOG_NPC_FUNCTION_TIANKONG = 0x7B;
		DIALOG_CHENGHAO = 0x7F;
		DIALOG_BARBER = 0x76;
		DIALOG_ACTIVITY_QUESTION = -6;
		EMAIL_WRITE_title = null;
		EMAIL_WRITE_content = null;
		// Start in the connecting state 7. It is set again just before GameWorld is created.
		State = 7;

		// ==================左边菜单和右边菜单的布局配置=========================
		leftMenuActive = true;
		indexOf1lv = 0;
		indexOf2lv = 0;
		stateOfDeath = 0;
		indexOfDeath = 0;
		leftMenu1lv = new String[] { "宝物商店", "人物属性", "天赋法术", "任务明细",
				"NPC导航", "大地图", "背包物品", "设置按键", "系统设置", "帮助答疑" };
		leftMenuMap = new byte[] { 0, 4, 2, 10, -1, 26, 1, 46, 3, -2, -100 };
		rightMenu1Lv = new String[] { "最新活动", "附近玩家", "队伍成员", "邮件",
				"帮派", "社会关系", "战场信息", "排行榜", "聊天", "微博" };
		rightMenuMap = new byte[] { -1, 52, 31, -3, -4, -5, 0, -8, -9, -22, -100 };
		leftMenu2lvList = new String[][] { { "小额充值", "大额充值" }
				, { "物品", "法宝", "坐骑", "炼魂" }
				, { "天赋树", "自定义战斗", "技能列表" }
				, { "常规设定", "设置按键", "自定义战斗", "安全锁", "安全中心", "联系GM", "脱离卡死", "重选角色", "退出游戏" }
				, { "属性", "称号", "头衔", "个性" } };
		leftMenu2lvMap = new byte[][] { { -1, -1 }
				, { 3, -1, -1, -1 }
				, { 8, 15, 32, -100 }
				, { 30, 36, 15, -1, -1, -1, -1, -1, -1, -100 }
				, { -1, -1, -1, 125 } };
		rightMenu2lvList = new String[][] { { "副本进度", "重置副本", "当前战场信息", "离开当前战场",
				"帮战信息", "国战信息", "竞技场信息" }
				, { "黑名单列表", "恩怨榜" }
				, { "绑定新浪微博账号", "解绑新浪微博账号", "自动分享微博消息开关", "注册新浪微博" } };
		rightMenu2lvMap = new byte[][] { { 0, 1, 2, 3, 4, 5, 6 } };
		indexOf3lv = 0;
		leftMenu3lvList = new String[][] { { "启动安全锁", "关闭安全锁", "安全锁验证" } };
		leftMenu3lvMap = new byte[][] { { -1, -1, -1 } };
		rightMenu3lvList = new String[][] { { "" } };
		rightMenu3lvMap = new byte[][] { { -1, -1, -1 } };

		// 社交平台
		SocietyRelation_MENU = new String[] { "好友", "师门", "夫妻", "结义", "帮派",
				"黑名单", "恩怨榜", "联系GM" };
		lastFPS = 20;
		npcFunction = null;

		// 聊天
		chatContent = "";
		// Five empty inputs, the count that the trade dialog clears and setTradeMoney hands over.
		chatContentArray = new String[] { "", "", "", "", "" };
		chatMenu = new String[] { "综", "私", "队", "帮", "世", "国", "区", "系" };
		geniusData = null;
		inputType = -1;
		outfit_xy = new short[] { 7, -4, 0, 5, 7, 8, 4, 17, 0, 10, 7, 15, 2, 24, 24, 3 };
		sysTime = new String[] { "0", "0" };
		sysTimeCount = 0;
		uiQuestOffsetY = 0;
		uiFquOffsetY = 0;
		alertMsgWid = 645;

		// 药品cd显示 用于快捷菜单中
		drugCdTime = 0;
		drugCdAngle = 0.0F;
		DRUG_CD = 6000;
		isDrawDrugCd = false;
		isInMyPack = false;
		isShowDefault = true;
		halfScreenMenu = false;
		screenImgOffset_x = 0;
		timeElapse = 0L;

		// 顶部提示信息
		topAletIntroTick = 0;
		topAletIntroMaxTick = 40;
		topAletIntroMinTick = 1;
		AlertScrossMessageScrossTick = new int[2];
		AlertScrossMessage = new String[2];
		AlertScrossMessageWidth = new int[2];
		startAlertScrossMessageScrossTick = 5;
		alertQuestTick = 0;
		keyCode = 0;

		// 任务
		missionColor = null;
		renwuchuansongid = 0;
		renwuchuansongSceneid = 0;
		weijieChuanSong = false;
		xiangqingTitle = "";
		renwuFlag = 0;
		renwuIndexOnNpc = 0;
		fromWeiJieList = false;
		duelTick = 0;
		actionUse_To_Email = false;

		// 好友与邮件
		relationType = -1;
		friendOnlineNum = 0;
		EMAIL_RECEIVE_state1_title = null;
		EMAIL_RECEIVE_state1_from = "来自：";
		EMAIL_RECEIVE_state1_name = "无";
		EMAIL_RECEIVE_state1_content = "无";
		EMAIL_RECEIVE_state1_isLock = false;
		NPCQuestFlagID = -1;
		NpcFunctionTrade_sum_per_pack = 0;
		npcTradePage = 0;
		npcTradeNpcid = 0;
		npcTradeNpcflag = 0;
		tiantianPointerRect = new int[4];
		menu = null;
		view0String = "'0'键快速查看";

		// 道具
		packMenu = new String[] { "装备", "移动", "丢弃", "升级", "镶嵌" };
		packMetialMenu = new String[] { "移动", "拆分", "丢弃" };
		packGoodsMenu = new String[] { "使用", "移动", "拆分", "丢弃" };
		attributeMenu = new String[] { "基础", "战斗", "荣誉", "BUFF" };
		sysSetMen = new String[] { "系统", "聊天", "显示" };
		equipmentIndex = 0;
		equipmentPos = new int[][] { { 30, 40 }, { 50, 40 }, { 70, 40 }, { 150, 40 }, { 170, 40 }, { 190, 40 },
				{ 30, 60 }, { 50, 60 }, { 150, 60 }, { 170, 60 }, { 190, 60 } };
		equipmentPosReal = new byte[] { 0, 5, 1, 2, 8, 9, 12, 6, 7, 3, 4, 10, 11, 13 };
		UIrealposL = new byte[] { 0, 5, 1, 2, 6, 7, 3, 4 };
		UIrealposR = new byte[] { 8, 9, 12, 10, 11, 13 };
		equipMark = new String[] { "01", "06", "02", "03", "07", "08", "04", "05", "09", "10", "11", "12", "13", "14" };
		topLable = 30;
		hightLable = 30;
		topList = 65;
		formulaViewType = -1;
		isHasFitout = false;
		dakongDaKongEquipType = 0;
		dakongGoodGridId = 0;
		dakongPos = 0;
		dakongColor = -1;
		FaceOrEquipment = new boolean[3];
		ronglianPos = new byte[] { -1, -1, -1, -1 };
		xuanzeFaBao = false;
		xuanzeType = 0;
		commAlert = null;
		ALERT_MULTIPLE_SELECT = "\u70b9\u51fb\u4e2d\u952e\u9009\u5b9a\u60a8\u7684\u76ee\u6807\u7269\u54c1\uff0c\u53ef\u540c\u65f6\u9009\u5b9a\u591a\u4e2a\u7269\u54c1\u8fdb\u884c\u64cd\u4f5c\u3002";
		noSignal = "\u8bf7\u5728\u4e0b\u65b9\u8f93\u5165\u6846\u5185\u8f93\u5165\u4e2a\u6027\u7b7e\u540d";
		mySelfSignature = "\u8bf7\u5728\u4e0b\u65b9\u8f93\u5165\u6846\u5185\u8f93\u5165\u4e2a\u6027\u7b7e\u540d";
		otherTitle = "\u65e0";
		otherUserMood = "\u65e0";
		otherUserSignature = "\u65e0";

		// 坐骑
		horseinfo = null;
		battleHorseId = -1;
		battleDesc = null;
		battleHorseInfor = new String[] { "\u5316\u5f62\uff1a\u98de\u6765\u77f3", "\u7b49\u7ea7\uff1a0",
				"\u901f\u5ea6\uff1a19.8", "\u54c1\u8d28\uff1a\u7075\u9a91" };
		battleHorseNames = null;
		battleHorseEqProp = null;
		battleHorseEqExpro = null;
		battleHorseZhanYinSkillName = new String[3];
		battleHorseZhanYinIconId = new short[3];
		battleHorseZhanYinPro = new String[3];
		battleHorseMasterId = null;
		battleHorseUseTime = null;
		battleHorseIsUsed = null;
		battleHorseZhanZunName = null;
		battleHorseZhanzunIconId = null;
		battleHorseZhanZunSkillNames = null;
		battleHorseZhanZunSkillPros = null;
		battleHorseZhanZunSkillNextPros = null;
		battleHorseZhanZunLevel = null;
		battleHorseZhanZunPercent = null;
		battleHorseZhanZunTotal = null;
		battleHorseZhanZunMasterId = null;
		currBattleHorsePikId = -1;
		currBattleHorselistType = -1;
		currStudyZYMasterId = -1;
		showZhanzunMessage = null;
		battleLevelLowMsg = null;
		openType = -1;
		isSave = -1;

		// 炼魂
		hunluInfo = new String[] { "\u5f53\u547d\u9b42\u8fbe\u52302\u7ea7\u65f6\u5c06\u4f1a\u5f00\u542f\u5730\u9b42",
				"\u5f53\u5730\u9b42\u8fbe\u52302\u7ea7\u65f6\u5c06\u4f1a\u5f00\u542f\u5929\u9b42" };
		menuLianhunStr1 = new String[] { "\u51dd\u70bc\u9b42\u5370", "\u5f3a\u5316\u9b42\u4f4d" };
		hunluType = new byte[3];
		hunLevel = new String[3];
		hunluName = new String[] { "\u547d\u9b42", "\u5730\u9b42", "\u5929\u9b42" };
		hunqiNext = new int[] { 2000, 1500, 1000 };
		hunqi = 500;
		hunqifengyin = 100;
		hunqiPower = new int[] { 6, 3, 5 };
		hunqiExpandStrs = new String[][] { { "\u529b\u91cf:+100", "\u4f53\u529b:+20", "\u7cbe\u795e\uff1a+50" },
				{ "\u529b\u91cf:+200", "\u4f53\u529b:+120", "\u7cbe\u795e\uff1a+50" },
				{ "\u529b\u91cf:+500", "\u4f53\u529b:+203", "\u7cbe\u795e\uff1a+150" } };
		hunyinStrs = new String[15][3];
		hunyinTotalStr = new String[3];
		openConditions = new String[4];
		hunluPos = new byte[][] { { 1, 0, 0 }, { 1, 1, -1 } };
		// Row 0 marks the first of fifteen soul slots; row 1 is fifteen zeros.
		lianhunPos = new byte[][] { { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, new byte[15] };
		hunluFoucs = 0;
		ninghunFoucs = 0;
		ninghunFlag = new byte[3];
		ninghunRefreshHunLu = false;
		hunAddObg = false;
		baoliuColor = new int[4];
		tickSinaRegister = 0L;

		// 合服
		HeFuMenu = new String[] { "\u4fee\u6539\u89d2\u8272\u540d\u79f0", "\u4fee\u6539\u5e2e\u6d3e\u540d\u79f0",
				"\u4fee\u6539\u5e2e\u6d3e\u7b80\u79f0", "\u672a\u9886\u53d6\u7684\u89d2\u8272",
				"\u7ed3\u4e49\u79f0\u53f7\u4fee\u6539", "\u4e2a\u4eba\u79f0\u53f7\u4fee\u6539",
				"\u5408\u670d\u8bf4\u660e" };
		HeFuList = new String[][] { { "\u540d\u79f0\u4fee\u6539",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u7531\u4e8e\u5408\u670d\u540e\u60a8\u7684\u89d2\u8272\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u4e0e\u5176\u4ed6\u73a9\u5bb6\u7684\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u51fa\u73b0\u4e86\u91cd\u540d\u73b0\u8c61\uff0c\u6240\u4ee5\u7cfb\u7edf\u5728\u60a8\u7684\u89d2\u8272\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u540e\u9762\u6dfb\u52a0\u4e86\u5176\u4ed6\u5b57\u7b26\uff0c\u8bf7\u60a8\u5c3d\u5feb\u4fee\u6539\u89d2\u8272\u540d\u79f0\u6216\u5e2e\u6d3e\u540d\u79f0\u3002",
				"\u540e\u5c06\u4e0d\u53ef\u4ee5\u518d\u66f4\u6539\u3002\u540d\u79f0\u53ea\u53ef\u4ee5\u4fee\u6539\u4e00\u6b21\uff0c\u4e00\u65e6\u540d\u79f0\u4fee\u6539\u6210\u529f\u5219\u65e0\u6cd5\u518d\u6b21\u4fee\u6539\u3002" },
				{ "\u9886\u56de\u89d2\u8272",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u672c\u6b21\u5408\u670d\u540e\uff0c\u7cfb\u7edf\u5c06\u4fdd\u7559\u60a8\u8d26\u53f7\u4e0a\u7ea7\u522b\u6700\u9ad8\u76844\u4e2a\u89d2\u8272\uff0c\u5176\u4ed6\u89d2\u8272\u6682\u5b58\u5728\u5c0f\u4e2b\u8eab\u4e0a\uff0c\u8bf7\u60a8\u91cd\u65b0\u521b\u5efa\u4e00\u4e2a\u8d26\u53f7\uff0c\u7136\u540e\u518d\u4f7f\u7528\u5df2\u6709\u89d2\u8272\uff0c\u5230\u5c0f\u4e2b\u5904\u9009\u62e9\u627e\u56de\u89d2\u8272\uff0c\u5e76\u6309\u7167\u63d0\u793a\u8f93\u5165\u65b0\u5efa\u7684\u8d26\u53f7\u548c\u5bc6\u7801\u5c31\u53ef\u4ee5\u627e\u56de\u5176\u4ed6\u6682\u5b58\u7684\u89d2\u8272\u4e86\u3002\u6682\u5b58\u89d2\u8272\u5c06\u88ab\u4fdd\u7559\u5230",
				"\uff0c\u8fc7\u65f6\u540e\u672a\u88ab\u627e\u56de\u7684\u6682\u5b58\u89d2\u8272\u5c06\u88ab\u7cfb\u7edf\u81ea\u52a8\u5220\u9664\u3002" },
				{ "\u4fe1\u606f\u6e05\u96f6",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u672c\u6b21\u5408\u670d\u540e\u4ee5\u4e0b\u4fe1\u606f\u5c06\u88ab\u6e05\u96f6\uff1a\u6392\u884c\u699c\u3001\u56fd\u738b\u804c\u4f4d\u3001\u5e08\u5f92\u767b\u8bb0\u8868\u3001\u5e2e\u6218\u72b6\u6001\u3001\u5386\u53f2\u8bb0\u5f55\u3002\u4e3a\u6b64\u7ed9\u60a8\u5e26\u6765\u7684\u4e0d\u4fbf\u8bf7\u60a8\u8c05\u89e3\u3002",
				"" },
				{ "\u79f0\u53f7\u4fee\u6539",
				"\u5c0a\u656c\u7684\u73a9\u5bb6\u60a8\u597d\uff01\u5982\u679c\u60a8\u7684\u7ed3\u4e49\u79f0\u53f7\u4e2d\u51fa\u73b0\u5176\u4ed6\u5b57\u7b26\uff0c\u8bf4\u660e\u5408\u670d\u540e\u6709\u91cd\u540d\u73b0\u8c61\u5b58\u5728\u3002\u8bf7\u4e0e\u5927\u4e8e\u534a\u6570\u7684\u7ed3\u4e49\u4eba\u5458\u7ec4\u961f\u540e\u7531\u961f\u957f\u4fee\u6539\u7ed3\u4e49\u79f0\u53f7\uff0c\u6240\u6709\u7ed3\u4e49\u4eba\u5458\u5747\u53ef\u4fee\u6539\u4e2a\u4eba\u79f0\u53f7\u3002",
				"\u540e\u5c06\u4e0d\u53ef\u518d\u4fee\u6539\uff0c\u7ed3\u4e49\u79f0\u53f7\u4e0e\u4e2a\u4eba\u79f0\u53f7\u53ea\u53ef\u4fee\u6539\u4e00\u6b21\u3002" } };
		worldMapDataId = 0;
		lastSceneId = 0;
		isDeleteEnemy = false;
		isRefresh = false;
		goodsId = -1;
		newGoodsId = -1;
		hasAddNum = 0;
		addNum = 0;
		goodsFocus = -1;
		BattleHorseLoadingData = null;
		BattleHorseObjectData = null;
		currBattleHorseNinglianId = -1;
		fabaoChongSheng = new byte[] { -1, -1 };
		whichFaBaoPos = 0;
		isDrawingDefaultUI = false;
		limitBgClip = null;
		StartScrollBroadCastMessage = 0;
		broad = null;
		broad_len = 0;

		// 安全锁
		STATE_SECURITY_PW_NOTSET = 0;
		STATE_SECURITY_PW_NOTOPEN = 1;
		STATE_SECURITY_PW_OPENING = 2;
		curStateOfSecurityPW = 0;
		curSecurityPW = "";
		isInputSecurityPW = 0;
		inputSecurityPWAlert = "\u5b89\u5168\u9501\u53ef\u4ee5\u4fdd\u62a4\u60a8\u7684\u8d26\u53f7\uff0c\u82e5\u60f3\u8981\u8fdb\u884c\u4e70\u5356\u3001\u4ea4\u6613\u3001\u4e22\u5f03\u3001\u62cd\u4e70\u7b49\u64cd\u4f5c\u65f6\uff0c\u9700\u8981\u5148\u89e3\u9664\u5b89\u5168\u9501\u3002\u5b89\u5168\u9501\u6301\u7eed\u65f6\u95f4\u5230\u60a8\u4e0b\u7ebf\uff0c\u4e0b\u6b21\u767b\u9646\u540e\u9700\u8981\u91cd\u65b0\u91cd\u65b0\u8f93\u5165\u3002\u8bf7\u8f93\u5165\u60a8\u7684\u9ad8\u7ea7\u5bc6\u7801\uff1a";
		sendChangeGoodPos = 0;
		changeEquipOnBody = 0;
		imgLoaded = false;
		currentAlert = null;
		quickChangeTick = 6;
		yinchangImg = new GLClip[2];
		chatLine = 0;
		smallMap_y = 2;
		TIDY_LIMIT = 100;

		// 各界面的触碰点id与层级
		DefaultGame_USER_ICON = 0;
		DefaultGame_USER_ICON_LAYER = 0;
		HUODONG_MENU = 1;
		HUODONG_MENU_LAYER = 0;
		RENWU_MENU = 2;
		RENWU_MENU_LAYER = 0;
		RENWU_XIANGQING = 3;
		RENWU_XIANGQING_LAYER = 1;
		NPC_FUNCTION_LIST = 4;
		NPC_FUNCTION_LIST_LAYER = 0;
		BULLETIN = 5;
		BULLETIN_LAYER = 1;
		BULLETIN_FROM_TAGSTR = 6;
		BULLETIN_FROM_TAGSTR_LAYER = 2;
		LINGQULIBAO = 7;
		LINGQULIBAO_LAYER = 2;
		GONGNENG_MENU = 8;
		GONGNENG_MENU_LAYER = 0;
		PLAYER_MENU = 9;
		PLAYER_MENU_LAYER = 1;
		SWITCHNUMFRAMW = 10;
		SWITCHNUMFRAMW_LAYER = 11;
		FRIEND_OPERATE_MENU = 11;
		FRIEND_OPERATE_MENU_LAYER = 5;
		BANG_OPERATE_MENU = 12;
		BANG_OPERATE_MENU_LAYER = 5;
		SHITU_OPERATE_MENU = 13;
		SHITU_OPERATE_MENU_LAYER = 5;
		FUQI_OPERATE_MENU = 14;
		FUQI_OPERATE_MENU_LAYER = 5;
		JIEYI_OPERATE_MENU = 15;
		JIEYI_OPERATE_MENU_LAYER = 5;
		LIAOTIAN = 16;
		TEAM_MENU = 17;
		TEAM_MENU_LAYER = 1;
		SELECT_FACE = 18;
		SELECT_FACE_LAYER = 5;
		NPC_BAOSHIHECHENG = 19;
		NPC_BAOSHIHECHENG_LAYER = 2;
		NPC_LINGZHUUPGRADE = 20;
		NPC_LINGZHUUPGRADE_LAYER = 2;
		NPC_CAILIAOUPGRADE = 21;
		NPC_CAILIAOUPGRADE_LAYER = 2;
		NPC_ZHUANGBEIDAZAO = 22;
		NPC_ZHUANGBEIDAZAO_LAYER = 2;
		NPC_ZHUANGBEIQIANGHUA = 23;
		NPC_ZHUANGBEIQIANGHUA_LAYER = 5;
		NPC_WEIBO = 25;
		NPC_WEIBO_LAYER = 2;
		NPC_YIZHAN = 27;
		QUE_ACTIVITY = 28;
		QUE_ACTIVITY_LAYER = 7;
		NPC_ZHUANGBEIPACK = 29;
		NPC_ZHUANGBEIPACK_LAYER = 2;
		ID_CHUANGJIANBANGPAI = 30;
		NPC_GOODSTROE = 31;
		NPC_GOODSTROE_LAYER = 2;
		ID_COMMON_MENU_WITH_LABEL = 32;
		POINTER_LAYER_COMMON_MENU_WITH_LABEL = 5;
		COMMON_LIST = 33;
		COMMON_LIST_LAYER = 7;
		COMM_FORM = 34;
		COMM_FORM_LAYER = 8;
		comm_chat = 35;
		comm_chat_layer = 4;
		QUICK_FIGHT_LAYER = -1;
		RILI = 37;
		RILI_LAYER = 3;
		RILI_XIANGQING = 38;
		RILI_XIANGQING_LAYER = 4;
		LITTLE_MAP = 39;
		LITTLE_MAP_LAYER = 1;
		Left_Menu = 52;
		Left_Menu_Layer = 1;
		GOODSMENU = 56;
		// Goods menu view 56 also uses 56 as its layer, as addGoodMenu passes.
		GOODSMENU_LAYER = 56;
		COMMON_DETAIL_LAYER = 59;
		ROLE_DEAD = 60;
		HALF_ALERT = 65;
		COMMON_ALERT = 66;
		ALERT = 67;
		ID_MASTER_LIST = 68;
		ID_BERTHMENU = 69;
		POINTER_LAYER_BERTHMENU = 4;
		ID_SKILL_DETAIL = 70;
		POINTER_LAYER_SKILL_DETAIL = 30;
		ID_COMMON_TEXT_BOX = 71;
		POINTER_LAYER_COMMON_TEXT_BOX = 30;
		ID_COMMON_LIST = 72;
		POINTER_LAYER_COMMON_LIST = 4;
		ID_COMMON_NPC_TEXT_BOX = 73;
		POINTER_LAYER_COMMON_NPC_TEXT_BOX = 4;
		COMMON_VIEW = 74;
		COMMON_VIEW_LAYER = 10;
		ID_PRENTICE_LIST = 75;
		BANG_ZHAOBIN_OPERATE_MENU = 76;
		BANG_ZHAOBIN_OPERATE_MENU_LAYER = 5;
		COMMON_FABAO_DETAIL = 77;
		COMMON_FABAO_DETAIL_LAYER = 59;
		ID_DEPOT = 78;
		POINTER_LAYER_DEPOT = 4;
		ID_FORMULA_UPGRADE = 79;
		LIAOTIAN_MENU = 80;
		LIAOTIAN_MENU_LAYER = 5;
		NPC_TALK_LIST = 82;
		NPC_TALK_LIST_LAYER = 1;
		NPC_FUCIOTN_AUCTION_BUY = 83;
		NPC_FUCIOTN_AUCTION_BUY_LAYER = 1;
		NPC_FUCIOTN_AUCTION_LIST = 84;
		NPC_FUCIOTN_AUCTION_LIST_LAYER = 1;
		NPC_FUCIOTN_AUCTION_SALE_LAYER = 1;
		NPC_FUCIOTN_AUCTION_TAKE_LAYER = 1;
		NPC_FUCIOTN_AUCTION_BUY2_LAYER = 1;
		NPC_FUCIOTN_GONGXUNDUIHUAN = 88;
		NPC_FUCIOTN_GONGXUNDUIHUAN_LAYER = 2;
		DAILY_LOTTERY_LAYER = 1;
		VIEW_PLAYER_TRADE_LAYER = 10;
		VIEW_TALK_RENWU_LAYER = 2;
		LAYER_INSTANCE_LIST = 2;
		HALF_ALERT_RENWU = 95;
		// The quest tip view 95 uses layer 67, the same number as the front-alert ID.
		HALF_ALERT_RENWU_ALERT = 67;
		BAISHI_OPERATE_MENU = 96;
		BAISHI_OPERATE_MENU_LAYER = 6;
		NPC_BAOSHIHECHENGQIUCK = 107;
		NPC_BAOSHIHECHENGQIUCK_LAYER = 2;
		COMMON_ADDFRIEND_MENU = 108;
		COMMON_ADDFRIEND_MENU_LAYER = 5;
		ENEMY_OPERATE_MENU = 109;
		ENEMY_OPERATE_MENU_LAYER = 5;
		EMAIL_REPLY = 110;
		EMAIL_REPLY_LAYER = 5;
		EMAIL_CONTECT = 111;
		EMAIL_CONTECT_LAYER = 5;
		EMAIL_CONTECT_LIST = 112;
		EMAIL_CONTECT_LIST_LAYER = 6;
		ENEMY_NOLINE_OPERATE_MENU_LAYER = 5;
		ID_FIRST_BLOOD = 115;
		LAYER_FIRST_BLOOD = 2;
		GOODMENU_WID = 300;
		GOODMENU_HEI = 300;
		addMenuFromType = -1;
		addMenuGoodType = -1;
		addMenuSelectPos = -1;
		lll = 1;
		isFromPushList = false;
		riliName = "";

		// 命格
		attrQuilityColor = new int[] { 0xff1eff00, 0xff0070dd, 0xfffe05aa, 0xffff7f00 };
		shenWeiQuilityColor = new int[] { 0xff0070dd, 0xfffe05aa, 0xffff7f00 };
		shenWeiIconImg = -1;
		ShenWeiIndex = 0;
		shenShiNum = 0;
		shenGeIndex = -1;
		attrLockType = -1;
		attrIndex = -1;
		shenWeiUI_Image = null;
		shenWeiIconImage = null;
		focusImage = null;
		openKuangImage = null;
		isMySelf = false;
		pinzhicolor_ = new int[][] { { 0xffffff }, { 0x1eff00 }, { 0x0070dd },
				{ 0xa335ee }, { 0xffffc700 } };
		baGuaIndex = 0;
		gaShiListIndex = -1;
		oneEnterBagua = true;
		changeOutfitAlertString = "";
		changeOutfitAlertFlag = -1;
		curVip = 0;
		vip_alert_type = -1;
		certainGoods = new ArrayList<>();
		realPos = new ArrayList<>();
		heroScreenSe = null;
		isDrawHeroScreenSe = false;
		viewId = 2;

		// Binds to the GL surface of the ViewManager singleton, not to that of the viewManager
		// argument.
		setSurfaceView(ViewManager.getInstance().GLView);
		
		GDataManager.inGameTime = 0;
		
		this.vm = viewManager;

		Start.isAuthenticate = false;

		State = 7;
		// GameWorld is built with this screen, given the same start state, and published through
		// GDataManager so other classes can reach it.
		gameWorld = new GameWorld(viewManager, this);

		gameWorld.gameScreenState = 7;

		GDataManager.gameWorld = gameWorld;

		UIUtils.loading_leng_cur = 0;

		gs = this;
	}
	/**
	 * Returns the current hour and minute as two-digit strings; for example 9:05 gives {"09",
	 * "05"}. Any exception yields {"00", "00"}.
	 */
	public String[] getTimeString(){
		String str[]=new String[2];
		try {
			Calendar c=Calendar.getInstance();
			int h=c.get(Calendar.HOUR_OF_DAY);
			int m=c.get(Calendar.MINUTE);
			str[0]=h>9?""+h:"0"+h;
			str[1]=m>9?""+m:"0"+m;
		} catch (Exception e) {
			e.printStackTrace();
			str[0]="00";
			str[1]="00";
		}
		return str;
	}

	
	/**
	 * Screen state machine. Only a real change does anything: the old state goes to PreState, and
	 * dialog paging, focus and equipment index are reset. With isComeIn the entered state is
	 * prepared (messages sent, menus built, icons loaded); without it only states 10, 12 and 11
	 * get a lighter rebuild. Several branches call setState again, so one call can pass through
	 * two states.
	 */
	public void setState(byte newState, boolean isComeIn) {
		// Calling with the current state does nothing, so menus are not rebuilt and paging is not
		// reset.
		if (newState != State) {
			PreState = State;
			State = newState;
			// dialogId survives only a switch into 30, so callers must set it first.
			if (newState != 30) {
				dialogId = 0;
			}
			// Copied into GameWorld because tick takes over gameWorld.gameScreenState whenever it
			// differs from State; without this copy the next tick would switch straight back.
			gameWorld.gameScreenPreState=PreState;
			gameWorld.gameScreenState=State;
			gameWorld.dialogId=dialogId;
			showEquipmentIntroIndex = 0;
			pageOfDialog = 0;
			pageOfDialogL2 = 0;
			pageOfDialogL3 = 0;
			pageOfDialogL4 = 0;

			focusOfDialog = 0;
			focusOfDialogL2 = 0;
			focusOfDialogL3 = 0;
			focusOfDialogL4 = 0;
			focusOfList = 0;

			viewStateOfDialogL2 = 0;
			viewStateOfDialogL3 = 0;
			viewStateOfDialog = 0;

			UIUtils.loading_leng_cur = 0;
			equipmentIndex = 0;

			// From here on, branches test this.State, which already equals newState, so they
			// behave like tests of newState.
			if (isComeIn) {
				viewStateOfDialog = 0;

				if (newState == 23) {
					// 退出游戏，无需准备
				}
				else if (newState == -10) {
					// Role login: quality index 1, and the go-to-game message sent through the
					// role login object.
					screenQuilityIndex=1;
					this.isReSeclectActor = false;
					gameWorld.rolelogin.sendGoToGameMESSAGE();
				}
				else if(newState == -11){
					// Marks a return from the game server, then releases the world and goes back
					// to login.
					Defaults.FromGameServer=true;
					backLongin();
				}
				else if(newState == 31)
				{
					// Login-game state 31: job icons are created, and the login message carries
					// the guest flag.
					Defaults.createJobIcon(true);
					gameWorld.sendLoginGameMessage(Defaults.isGuest);
					
				}else if(newState == 22)
				{
					showFormContr((byte) 16, true,null, 0);
				}
				else if (newState == 100)
				{
					// Network failure: loading is cleared so that processKeyEvent accepts the soft
					// keys that call backLongin.
					this.gameWorld.loading=GameWorld.NOLOADING;
					UIUtils.addErrorAlert(this,(byte)1,(byte)0,(byte)0,"网络故障，请重新登录");
				}
				else if (newState == 5)
				{
					this.gameWorld.loading=GameWorld.NOLOADING;
					UIUtils.addErrorAlert(this,(byte)1,(byte)1,(byte)0,"服务器等待超时");
				} 
				 else if(newState == 16){
					// The join message is sent only over an open TCP link. Guests, quick logins
					// and normal logins read different userInfo and playerInfo entries, and the
					// clock string is refreshed.
					if(TcpNetwork.tcpOpen){
						if(Defaults.isGuest)
						{
							this.gameWorld.sendJoinGameMessage(Defaults.userInfo[4], Defaults.userInfo[5], Defaults.userInfo[6]);
						}
						else if(Defaults.isUserQuickLogin)
							this.gameWorld.sendJoinGameMessage(Defaults.userInfo[2], Defaults.userInfo[1], Integer.toString(Defaults.User_Quick_Login_Role_ID));
						else
							this.gameWorld.sendJoinGameMessage(Defaults.userInfo[2], Defaults.userInfo[1], Defaults.playerInfo[Defaults.ROLEID]);
						sysTime=getTimeString();
					}
				}
				else if(newState == 21)
				{
					// If userInfo[3] equals "0", a nested setState reroutes to state 31; otherwise
					// a guest login is sent.
					if(Defaults.userInfo[3].equals("0"))
					{
						setState((byte) 31, true);
					}else
					{
						this.gameWorld.sendGuestLogin();
					}
				}
				else if (newState == 6) {
					// 自动登录，无需准备
				}
				else if (newState == 15) {
					// Player-action menu of type 0, built from GameWorld's action list and title.
					this.menu = new UI_Menu(this.gameWorld.playerActionMenu, this.gameWorld.playerMenuTitle);
					this.menu.type = 0;
				}
				else if(newState == 40){
					sysTime=getTimeString();
				}
				else if (newState == 99 || newState == 122) {
					// 无需准备
				}
				else if (this.State == -1) {
					// Society relation menu, with the item indexes in gameWorld.isVisibleList
					// disabled.
					this.menu = new UI_Menu(SocietyRelation_MENU);
					this.menu.setDisableItemIndex(this.gameWorld.isVisibleList);
				}
				else if (newState == 4) {
					// Duel start tick, used by the countdown in tick.
					duelTick = this.gameWorld.tickCounter;
				}
				else if (newState == 2) {
					// Trade: the trade object is created once with the requester's name and grade,
					// then dialogId 43 is set and setState(30) enters the dialog state, so State
					// ends at 30, not 2.
					if (this.gameWorld.roleTrade == null) {
						this.gameWorld.roleTrade = new RoleTradeObject(this.gameWorld);
						this.gameWorld.roleTrade.tradedName = this.gameWorld.QuestTradeRoleName;
						this.gameWorld.roleTrade.tradedGrade = this.gameWorld.QuestTradedGrade;
					}
					dialogId = 43;
					setState((byte) 30, true);
				}
				else if (newState == 11) {
					// First-level menu: for guests, entry 4 of the right list becomes the guest
					// registration label; otherwise the gang label is restored.
					if (Defaults.isGuest) {
						rightMenu1Lv[4] = "游客注册";
					} else {
						rightMenu1Lv[4] = "帮派";
					}
					this.menu = new UI_Menu(leftMenuActive?leftMenu1lv:rightMenu1Lv);
					this.menu.type = 0;
					this.menu.index = indexOf1lv;
				}
				else if (this.State == 12) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu2lvList[leftMenu2lvId]:rightMenu2lvList[rightMenu2lvId]);
					this.menu.type = 1;
					this.menu.index = indexOf2lv;
				}
				else if (this.State == 24) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu3lvList[leftMenu3lvId]:rightMenu3lvList[rightMenu3lvId]);
					this.menu.type = 1;
					this.menu.index = indexOf3lv = 0;
				}
				else if (this.State == 14 || this.State == 17) {
					// 无需准备
				}
				else if (this.State == 10) {
					Defaults.createMoneyIcon(false);
					Defaults.createPosImge(false);
					Defaults.createMoneyIcon(false);
					this.gameWorld.showIntro = false;
				}
				else if (this.State == 30) {
					// Entering a dialog stops walking. If the world is not yet in stillMove,
					// stillMove is set and auto walk stopped; otherwise clearAutoWalk is called.
					if (!this.gameWorld.stillMove) {
						this.gameWorld.stillMove = true;
						this.gameWorld.stopAutoWalk();
					} else {
						clearAutoWalk();
					}
					short[] iconIdList;
					// Icons are requested per dialog before the panel draws, so the panel finds
					// them in the icon cache.
					if (dialogId == 1 || dialogId == 31) {
						// 无需加载图标
					}
					else if (dialogId == 3 || dialogId == 55 || dialogId == 50 || dialogId == 53
							|| dialogId == 59 || dialogId == 121 || dialogId == 123) {
						// Equipment-related dialogs load every outfit icon; 50, 53, 59 and 123
						// also discard the pop menu.
						SpriteDir = 2;
						iconIdList = this.gameWorld.getAllOutFitIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
						switch (dialogId) {
						case 50:
						case 53:
						case 59:
						case 123:
							if (this.menu != null) {
								this.menu = null;
							}
							break;
						default:
							break;
						}
					}
					else if (dialogId == 4 || dialogId == 46) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 0);
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 6) {
						// Dialogs 6, 22, 7 and 19 become dialog 3 with pack page 1, 4, 3 and 2,
						// the same number as the pack type whose icons they load, and they also
						// load the on-body outfit icons.
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 1);
						this.gameWorld.getGoodsIcon((byte) 1, iconIdList, true);
						dialogId = 3;
						pageOfDialogL2 = 1;
						iconIdList = this.gameWorld.getOutFitOnIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 22) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 4);
						this.gameWorld.getGoodsIcon((byte) 4, iconIdList, true);
						dialogId = 3;
						pageOfDialogL2 = 4;
						iconIdList = this.gameWorld.getOutFitOnIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 7) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 3);
						this.gameWorld.getGoodsIcon((byte) 3, iconIdList, true);
						dialogId = 3;
						pageOfDialogL2 = 3;
						iconIdList = this.gameWorld.getOutFitOnIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 19 || dialogId == 52 || dialogId == 109 || dialogId == 54) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 2);
						this.gameWorld.getGoodsIcon((byte) 2, iconIdList, true);
						if (dialogId == 19) {
							dialogId = 3;
							pageOfDialogL2 = 2;
							iconIdList = this.gameWorld.getOutFitOnIconId();
							this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
						}
					}
					else if (dialogId == 51) {
						this.gameWorld.getGoodsIcon((byte) 0, this.gameWorld.getAllOutFitIconId(), true);
						this.gameWorld.getGoodsIcon((byte) 4, this.gameWorld.pack.getGoodsIcon((byte) 4), true);
					}
					else if (dialogId == 36 || dialogId == 15) {
						// Quick-use setup: the quick-use icons, the outfit in body slot 4 when
						// there is one, and the icons of every equipped skill in list order.
						this.gameWorld.getOrSetQuickUse(true);
						this.gameWorld.functionGetQuickUseIcon(true);
						if (this.gameWorld.user.outFitOn[4] != null) {
							this.gameWorld.getOneGoodIcon((byte) 0, this.gameWorld.user.outFitOn[4].iconId);
						}
						int leng = this.gameWorld.user.onSkillList.size();
						short[] iconId = new short[leng];
						Enumeration em = this.gameWorld.user.onSkillList.elements();
						int j = 0;
						while (em.hasMoreElements()) {
							iconId[j] = ((RoleSkill) em.nextElement()).iconId;
							j++;
						}
						this.gameWorld.getGoodsIcon((byte) 5, iconId, true);
					}
					else if (dialogId == 8) {
						// Genius tree: the first entry becomes current, and the icon of every
						// entry is requested.
						geniusData = this.gameWorld.user.geniusTree.geniusDataList[0];
						geniusTreeIndex = geniusData.id;
						byte leng = (byte) this.gameWorld.user.geniusTree.geniusDataList.length;
						short[] iconId = new short[leng];
						for (byte i = 0; i < leng; i++) {
							iconId[i] = this.gameWorld.user.geniusTree.geniusDataList[i].iconImageId;
						}
						this.gameWorld.getGoodsIcon((byte) 5, iconId, true);
					}
					else if (dialogId == 0 || dialogId == 21) {
						// 无需加载图标
					}
					else if (dialogId == 43) {
						// Trade dialog: both confirmations and the five input strings are cleared.
						this.gameWorld.tradedConfirm = false;
						this.gameWorld.tradeConfirm = false;
						for (byte i = 0; i < chatContentArray.length; i++) {
							chatContentArray[i] = "";
						}
					}
					else if (dialogId == 16) {
						int entranceSceneId = this.gameWorld.scene.entranceSceneId;
					}
					else if (dialogId == 32 || dialogId == 30 || dialogId == 42) {
						// 无需加载图标
					}
					else if (dialogId == 69) {
						String[] instanceListAlert = this.gameWorld.instanceListAlert;
					}
					else if (dialogId == 125) {
						// The personal style dialog asks for selfhood list 4.
						this.gameWorld.sendGetSelfhoodList((byte) 4);
					}
					else if (dialogId == 127) {
						pageOfDialog = 1;
					}
					// The sprite direction is reset to 2 after any dialog entry.
					SpriteDir = 2;
				}
				
			}
			
			else {
				// Without isComeIn, returning to 10 resets the dialog page, focus and view state;
				// 12 and 11 rebuild their menus, and 11 also clears the pay goods menu.
				if (this.State == 10) {
					this.gameWorld.showIntro = false;
					pageOfDialog = 0;
					focusOfDialog = 0;
					viewStateOfDialog = 0;

					boolean isFirstTimeJoinGame = this.gameWorld.isFirstTimeJoinGame;
				} 
				
				else if (this.State == 12) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu2lvList[leftMenu2lvId]:rightMenu2lvList[rightMenu2lvId]);
					this.menu.type = 1; 
					this.menu.index = indexOf2lv;
				}
				
				else if (newState==11) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu1lv:rightMenu1Lv);
					this.menu.type=0;
					this.menu.index = indexOf1lv;
					this.gameWorld.setPayGoodsMenu(null);
				}
			}
			// Leaving for any state other than 10 while the world is in stillMove calls
			// clearAutoWalk.
			if (this.State != 10) {
				if (this.gameWorld.stillMove) {
					clearAutoWalk();
				}
			}
		}
	}

	/**
	 * Back to login: releases the world and sets State to 7 directly, without setState, so
	 * gameWorld.gameScreenState and the dialog fields are left as they were; then posts handler
	 * message 0.
	 */
	public void backLongin() 
	{
		release();
		State = 7;

		Defaults.isUserQuickLogin=false;
		vm.mainMenu = null;
		sendHandlerMessage(0);
	}

	private void updateOfDefaultState()
	{
		// While a half menu is shown, the joystick, quick quest, team, user icon and function items
		// are not updated.
		if(!ifHalfMenu())
		{
		if (userMove != null) {
			userMove.update();
		}
		if (quickQuest != null)
			quickQuest.touch();
		if (team != null)
			team.touch();
		if (userIcon != null)
			userIcon.update();
		if (df != null)
			df.update();
		}
	}


	/**
	 * Returns the team and quick quest panels to their original state.
	 */
	public void clearQuickSeries() {
		if (team != null)
			team.original();
		if (quickQuest != null)
			quickQuest.original();
	}
	@Override
	public void release() {
		gameWorld.release();
	}

	public void setIsInMyPack(boolean is){
		isInMyPack = is;
	}
	
	private void onTop(){};
	/**
	 * Starts the 6000 ms drug cooldown sweep. When medicine was used in a fight, the search over
	 * the 46 quick slots stops at the first slot that is ready and belongs to the
	 * functional-action cooldown group, and starts that slot's cooldown.
	 */
	public void startDrugCoolDown(boolean isUseMed) {
		drugCdTime = 6000;
		isDrawDrugCd = true;
		if (isUseMed && df != null && df.getIsFight()) {
			for (byte i = 0; i < 46; i++) {
				if (gameWorld.testQuickAction(i) == 0) {// 快捷技能有效图标
					RoleQuickUse quickSkill = (RoleQuickUse) gameWorld.quickUse1[i];
					if (quickSkill.QUICK_SKILL_GRUPCDID == Defaults.FUNCTIONACTION_GROUPCDID) {// 如果是药品冷却，更新冷却时间，启动冷却
						gameWorld.setCDAfterSkillUse(i);
						return;
					}
				}
			}
		}
	}
	
	// 添加主界面道具
	public void addDefaultItem() {
		// Builds the HUD widgets. Each one is created only while it is null, so repeated calls
		// keep existing widgets, but the message background is reloaded on every call.
		Log.i("GameScreen--------","addDefaultItem角色进入场景准备");
		alertmsg_bg = GUtils.createImage("dg/ypts.n");
		// Joystick: a 200x200 area at x = getX2(20) and y = UI_H - 220.
		if (userMove == null) {
			userMove = new UserMove(this, (int) Start.getX2(20), Defaults.UI_H - 220, 200, 200);
		}

			if (df == null) {
				Log.i("               ","               初始化df  ");
	        	df = new DefaultGame_FunctionItem(this);
			}

		if (eb == null) {
			eb = new EchoBag(this);
		}
		if(mi == null)
		{
			mi = new MoveItem();
		}
		// The team and quick quest panels share the same rectangle.
		if (team == null) {
			addTeam();
		}

		if (quickQuest == null) {
			addQuickQuest();
		}

		// Opens Left_Menu; left of the joystick, below the team and quick quest panel.
		if (userIcon == null) {
			// User icon at dip (0, 300), size 60x90, using the DefaultGame_USER_ICON ID and layer
			// fields.
			userIcon = new UserIcon_Button(this, Utils.getDip(0), Utils.getDip(300), Utils.getDip(60), Utils.getDip(90), DefaultGame_USER_ICON, DefaultGame_USER_ICON_LAYER);
			userIcon.init();
		}
	}
	
	private void addTeam() {
		team = new Team(this, gameWorld, Utils.getDip(10), Utils.getDip(110), Utils.getDip(200), Utils.getDip(180), 3);
	}
	
	private void addQuickQuest() {
		quickQuest = new QuickQuest(this, gameWorld, Utils.getDip(10), Utils.getDip(110), Utils.getDip(200), Utils.getDip(180));
	}
	

	public void addLeftMenu() {
		Left_Menu fm = new Left_Menu(this,UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, Utils.getDip(800), Utils.getDip(480), Left_Menu,1);
		fm.init();
		addNewView(fm);
	}

	/**
	 * Quest marker objects, fetched by ID from GDataManager.
	 */
	private void getTaskImgG() {
		missionTask = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, "30124", false);
		missionTaskDone = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, "30128", false);
		missionTaskTalk = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, "30119", false);
	}

	
	/**
	 * Bit 4 (0x10) of GDataManager.speedbit carries the drawing flag: true sets it, false clears
	 * it.
	 */
	public void UpdataSpeedBit(boolean flag){
		if (flag){
			GDataManager.speedbit |= 0x10;
		}else{
			GDataManager.speedbit &= 0xef;
		}
	}
	

	/**
	 * While anything is loading, every pointer coordinate is set to -1, so taps made during
	 * loading are dropped before tick hands a press to the world.
	 */
	public void isLoadingState(){
		if(gameWorld.loading!=0){
			PointerUtil.s_iPointerPressedX = -1;
			PointerUtil.s_iPointerPressedY = -1;
			PointerUtil.s_iPointerDraggedX = -1;
			PointerUtil.s_iPointerDraggedY = -1;
			PointerUtil.s_iPointerReleasedX = -1;
			PointerUtil.s_iPointerReleasedY = -1;
		}
	}

	/**
	 * Per-frame timers. Example: 6000 ms left and a 50 ms frame leave 5950 ms and an angle of
	 * -(5950*360/6000) = -357. At 0 or below everything is cleared and the sweep stops.
	 */
	private void checkDrugCd() {
		if (drugCdTime > 0) {
			drugCdTime -= GameScreen.lastFrameTimeTaken;
			drugCdAngle = -(drugCdTime * 360 / 6000);
			if (drugCdTime <= 0) {
				drugCdTime = 0;
				drugCdAngle = 0;
				isDrawDrugCd = false;
			}
		}
		if (!canTidy) {
			tidyTime++;
			if (tidyTime >= TIDY_LIMIT) {
				canTidy = true;
				tidyTime = 0;
			}
		}
				//公告
				if(gameWorld!=null&&!gameWorld.isArNoticeOn){
					// Notice delay: while the notice is off, curArNoticeFrame counts down by one
					// per frame and turns the notice on when it reaches 0.
					if(gameWorld.curArNoticeFrame>0){
						gameWorld.curArNoticeFrame--;
						if(gameWorld.curArNoticeFrame<=0){
							gameWorld.curArNoticeFrame=0;
							gameWorld.isArNoticeOn=true;
						}
					}
				}
	}

	/**
	 * Per-frame entry. The first frame only loads images. Later frames filter taps through the
	 * guide, run the timers, update the UI, update the HUD and tick, then draw the scene,
	 * experience line and overlays. After that come the speed bits, frame timing, speed sampling
	 * and resources. An exception in the update or draw part is logged, and the frame's timing
	 * work still runs.
	 */
	@Override
	public void updateOnFrame(GL10 gl) {
		isLoadingState();
		if (!imgLoaded) {
			loadImg();
		} else {
			try {
				drawTime = 0;
				tickTime = 0;
				if (guide != null && guide.isOn()) {
					guide.pointerFilter(PointerUtil.s_iPointerPressedX,
							PointerUtil.s_iPointerPressedY);
				}
				checkDrugCd();
				// During role login, the UI updates only when the role login's own update returns
				// false.
				if (State == -10) {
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

				// tick runs even when drawing is disabled.
				tick();

				if (gamescreenDraw) {
					boolean hahaha = Start.BIGSCREEN;
					draw(gl);
					drawExpLine(gl);
					paint();
					drawScreen(gl);
				}

				UpdataSpeedBit((drawTime > 1 || drawTime != tickTime));
				// Bit 2 (1 << 2 = 4) marks a speed change compared with SoundPlayer.UserSpeed.
				if (userspeed != SoundPlayer.UserSpeed) {
					GDataManager.speedbit |= 1 << 2;
				}
			} catch (Exception e) {
				Log.e("-----------------------", "-----------------------", e);
			}
			lastFrameTimeTaken = (int) GLRender.lastFrameTimeTaken;
			if (lastFrameTimeTaken > 0) {
				lastFPS = 1000 / (lastFrameTimeTaken);
			}
			// Sampling 1 becomes 2; while it is 2, the speed bits are sent every frame.
			if (gameWorld.sampling == 2) {
				gameWorld.sendSPRITE_SPEED_MESSAGE(GDataManager.speedbit);
			} else if (gameWorld.sampling == 1) {
				gameWorld.sampling += 1;
			}

			Utils.updateRes();
			Start.tm.addNewFont();
		}
	}

	/**
	 * Overlay order after the UI: loading indicator, echo bag, moved item, centre message, guide,
	 * scroll messages, and the broadcast last so it sits on top.
	 */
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
		// The guide is drawn only once a frame time is known.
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

	/**
	 * With no function item yet, the big flag reads true and the others false, so
	 * drawOfDefaultState still shows the map name.
	 */
	public boolean getHeyBig() {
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
		if (topAletIntroTick < 42) {
			topAletIntroTick++;
		}
	}

	/**
	 * For each row, the tick climbs to 5 as an entry delay. An empty row takes the next queued
	 * message and restarts at 0; a shown row keeps scrolling while (tick - 5) * 5 is below width +
	 * 350. Example: a 200-pixel text ends at tick 115, since (115-5)*5 = 550, and then the next
	 * message or null follows. Below tick 5 both increments run, so the delay passes two ticks per
	 * frame.
	 */
	private void processAlertScrossMessage() {
		for (byte i = 0; i <= ALERT_SCROSS_BUTOM; i++) {
			if (AlertScrossMessageScrossTick[i] < 5) {
				AlertScrossMessageScrossTick[i]++;
			}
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
						AlertScrossMessage[i] = null;
					}
				}
			}
		}
	}

	/**
	 * Replaces a row's queue with one message; an empty string just clears the row.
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

	/**
	 * Drops the queued centre messages and both scroll queues and hides the current message; the
	 * texts already scrolling stay in AlertScrossMessage.
	 */
	public void clearAllAlert() {
		gameWorld.alertMessage.removeAllElements();
		gameWorld.msgFlag = false;
		gameWorld.tickTime = 0;
		for (byte i = 0; i < 2; i++) {
			gameWorld.AlertScrossMessageV[i].removeAllElements();
		}
		gameWorld.clearAllUpString();
	}

	/**
	 * Soft keys map to -6 and -7. In the network-error state 100, once loading has finished,
	 * either soft key returns to login. Otherwise the common title menu is updated, and its flag
	 * is cleared if the menu is gone.
	 */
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

	/**
	 * Shows queued front alerts one at a time. It does nothing in the loading states 40, 16, 21
	 * and 5, when there is no queue, or while the guide is on. Setting alertQuestFlag to 1 blocks
	 * the next alert until something resets it to 0.
	 */
	private void ifAlertWaitingForAppear() {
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
			// An alert of type 72 takes the head of RoleGoodsRoll as the goods it shows.
			if (currentAlert.type == 72
					&& gameWorld.RoleGoodsRoll.size() > 0) {
				gameWorld.rollTempGoods = (RoleGoods) gameWorld.RoleGoodsRoll
						.elementAt(0);
				gameWorld.RoleGoodsRoll.removeElementAt(0);
			}
			alertQuestTick = 0;
		}

	}

	private void alertTick() {}

	private void updateDefaultItem() {
		if (eb != null) {
			eb.update();
		}
		if (mi != null) {
			mi.update();
		}
	}

	/**
	 * World tick. While sendBlock is false in a positive state or in -10, the tick only watches
	 * the connection and returns. Otherwise it runs alerts, HUD items, keys, NPC auto-select, the
	 * pending press and the world update, takes over the world's state, and then handles the duel,
	 * scene join, reply dispatch, loading timeout, receive failure, first-entry bulletin and
	 * guide.
	 */
	private void tick() {
		if ((this.State > 0 || this.State == -10) && !TcpNetwork.sendBlock) {
			if (TcpNetwork.tcpOpen) {
				// A TCP state other than open or normal, or 70000 ms (70 s) with nothing received,
				// switches to state 100, marks a receive failure and sets sendBlock, so this check
				// does not repeat.
				if (Start.network.tcpState != TcpNetwork.TCP_OPEN
						&& Start.network.tcpState != TcpNetwork.TCP_NORMAL_STATE) {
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
		// A pending press is passed to the world once and then cleared, so it is not handled again
		// on the next tick.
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
			// The world asks for a state change by writing gameScreenState; the screen takes it
			// over here with full preparation.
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
			// (tickCounter - duelTick) % 10 == 9 is true once every ten ticks, the first time nine
			// ticks after entry. For example, with duelSecond 3 the switch to 10 comes after 29
			// ticks.
			if ((gameWorld.tickCounter - duelTick) % 10 == 9) {
				gameWorld.duelSecond--;
			}
			if (gameWorld.duelSecond <= 0) {
				setState((byte) 10, true);
			}
		}
		// Scene-join states: success goes to 10 without the come-in preparation; an error sets
		// view state 1, so draw_Loading1 shows the login alert, and marks a repair; a closed link
		// goes straight to 10.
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
		// Loading timeout: more than 200 ticks after onLoadingtick ends the wait in state 5. The
		// second branch covers a tickCounter that is below onLoadingtick.
		if (gameWorld.loading == GameWorld.ONLOADING
				&& (!Defaults.isSendMobileMessage)) {
			if (gameWorld.tickCounter >= gameWorld.onLoadingtick) {
				if (gameWorld.tickCounter - gameWorld.onLoadingtick > 200) {
					gameWorld.loading = GameWorld.NOLOADING;
					setState((byte) 5, true);
				}
			} else {
				if ((gameWorld.tickCounter + gameWorld.onLoadingtick) % Integer.MAX_VALUE > 200) {
					gameWorld.loading = GameWorld.NOLOADING;
					setState((byte) 5, true);
				}
			}
		}
		// A failed receive keeps the screen in state 100; setState does nothing while the state is
		// already 100.
		if (gameWorld.returnTypeForNet == false) {
			// 如果接收数据失败,就进行重连
			setState((byte) 100, true);
		}
		// The first time in state 10 after joining, unless the death menu is open, the flag is
		// cleared once and the bulletin shown if there is one.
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

	/**
	 * Fills missionList and missionColor for the current quest list (e 0) or the unaccepted list
	 * (e 1). An index past the list size clears both. For e 1, missionColor keeps its previous
	 * value.
	 */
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
					// The colours come from the NPC list of the selected row's column 3.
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

	/**
	 * Both this and renwuchuansong start a route to quest renwuchuansongid. xunjing walks
	 * (isTransfer false) and renwuchuansong teleports (isTransfer true). weijieChuanSong switches
	 * to the unaccepted-quest messages, and openNpcList uses isTransfer to pick its prompt.
	 */
	public void xunjing() {
		isTransfer = false;
		if (!weijieChuanSong) {
			gameWorld.sendRenWuDaoHangList(renwuchuansongid);
		} else {
			gameWorld.sendNpcTransportWeiJieMissionMessage(renwuchuansongid);
		}
	}

	/**
	 * Teleport variant; the unaccepted-quest teleport also sends the target scene id.
	 */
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
		// Keeps only views 36 (QUICK_FIGHT), 65, 66 and 67, the three alert kinds, then opens the
		// quest detail as view 3 on layer 1.
		closeAllUIWithout(new int[] { 36, 65, 66, 67 });
		UI_QuestDetail rw = new UI_QuestDetail(gs,
				Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
				Utils.getDip(400), Utils.getDip(480),
				3, 1);
		rw.initXiangQing(des);
		addNewView(rw);
		// halfScreenMenu stops HUD updates in updateOfDefaultState until closeHalfScreen clears
		// it.
		halfScreenMenu = true;
	}

	/**
	 * Common alert in the shared alert box, with ID and layer 66.
	 */
	public void addCommonAlert(CommAlert at) {
		CommonAlert ca = new CommonAlert(this, alert_x, alert_y, 350, 275,
				66, 66);
		ca.newAlertInit(at);
		addNewView(ca);
	}

	/**
	 * Front alert with ID and layer 67; the overload below also links the alert to the view that
	 * opened it.
	 */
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
		// Half alerts use ID and layer 65; the later overloads add the source view and replacement
		// text.
		HalfScreenAlert hfa = new HalfScreenAlert(this, alert_x, alert_y, 350,
				275, 65, 65);
		hfa.init(type);
		addNewView(hfa);
	}

	/** 显示任务提示用的窗口（UI ID固定，已存在时只刷新内容） */
	public void addRenWuTiShiHalfAlert(int ZhuRoleQuestId,
			byte roleQuestColor, String zhuZhuRoleQuestName,
			byte isFinshRenWuState) {
		// View 95 is reused: an open tip is refreshed rather than a second one stacked.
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


	/**
	 * 处理网络消息返回后的界面更新
	 */
	private void processLoadingBack(){
		// Runs once per finished reply. loading must be LOADINGBACK; it is set back to NOLOADING
		// before dispatch, and the command is cleared to 0 afterwards. View -30 is cast to a
		// different class for each command, so each case assumes the matching menu is the one open
		// under that ID.
		if(gameWorld.loading == GameWorld.LOADINGBACK){
			gameWorld.loading = GameWorld.NOLOADING;
			int tempCommand = GameWorld.loadTypeMessageCommand;
			switch (tempCommand) {
				// System settings replies go to the settings menu when it is open.
				case 3:
				case 365:
				{
					Menu_SystemSet menu = (Menu_SystemSet) getUiById(-30);
					if(menu != null){
						menu.processMessage(tempCommand);
					}
					break;
				}
				// Closes the instance list 94 and the NPC dialog 4.
				case 12:
				{
					closeScreenUI(94);
					UI_NPCDIALOG und = (UI_NPCDIALOG) getUiById(4);
					if(und != null){
						und.closeSelf();
					}
					break;
				}
				// Equipment moves mark both goods positions and body equipment for refresh.
				case 24:
					sendChangeGoodPos = NEED_FRESH;
					changeEquipOnBody = NEED_FRESH;
					break;
				case 38:
					sendChangeGoodPos = NEED_FRESH;
					break;
				// Closes the left menu 52. An open attribute menu is refreshed through doEvent(0,
				// 2, 0); otherwise a new one is opened.
				case 39:
				{
					GameUi temp = getUiById(52);
					if(temp != null){
						temp.closeSelf();
					}
					if((RoleAttributeMenu) getUiById(-30) != null){
						((RoleAttributeMenu) getUiById(-30)).getContentUI().doEvent(0, 2, 0);
						break;
					}
					RoleAttributeMenu roleAttributeMenu = new RoleAttributeMenu(this, pointer_layer);
					addNewView(roleAttributeMenu);
					break;
				}
				case 43:
					addGoodDetail();
					break;
				// Social replies go to the society relation menu when it is open.
				case 46:
				case 49:
				case 51:
				case 99:
				case 106:
				case 107:
				case 209:
				case 210:
				case 225:
				case 252:
					if((Society_Relation_Menu) getUiById(-30) != null){
						((Society_Relation_Menu) getUiById(-30)).processMessage(tempCommand);
					}
					break;
				// enterViewType 1 refreshes the pay list; 2 opens another player's equipment view.
				case 54:
					switch (gameWorld.enterViewType) {
						case 1:
							((Menu_GoodsPayList) getUiById(-30)).processMessage(tempCommand);
							break;
						case 2:
							if(!gameWorld.isOnlinePlayer){}
							initCommon_View_Equip();
							break;
						default:
							break;
					}
					break;
				// With talk data the NPC talk list opens; otherwise a no-talk message is shown.
				case 73:
					if(gameWorld.npcTalk != null){
						initNPC_TALK_LIST();
						break;
					}
					gameWorld.addmsg("\u6ca1\u6709\u8c08\u8bdd");
					break;
				// After a successful store reply with no choice pending, a buy tip opens the
				// number frame (view 10) with confirm and back buttons.
				case 74:
					if(gameWorld.loadBackState == GameWorld.BackStateSucess && gameWorld.choiceState == -1){
						String tempString = getNPCStoreBuyTip();
						if(tempString != null){
							getView_SwitchNumFrame((byte) 3, tempString, View_NPCGoodsStore.buyNum,
									new String[]{"\u786e\u5b9a", "\u8fd4\u56de"});
							getView_SwitchNumFrame().doTip(Tips.buyNum);
						}
					}
					break;
				case 75:
					initNPCGoodsStore();
					break;
				// A successful sale with no choice pending shows the sale tip in store view 31.
				case 76:
					if(gameWorld.loadBackState == GameWorld.BackStateSucess){
						if(gameWorld.choiceState == -1){
							View_NPCGoodsStore view_NPCGoodsStore = (View_NPCGoodsStore) getUiById(31);
							if(view_NPCGoodsStore != null){
								view_NPCGoodsStore.addSaleTip();
							}
							break;
						}
						byte choiceState = gameWorld.choiceState;
					}
					break;
				case 77:
					addYiZhan();
					break;
				case 78:
					handleDepot();
					break;
				case 95:
					initInstanceList();
					break;
				case 118:
				{
					boolean questDetailTrigger = gameWorld.QuestDetialTrigger;
					break;
				}
				case 120:
					initNPC_FUNC_LIST();
					break;
				case 121:
					initRenWu_Talk();
					break;
				// Quest abandon: the quest is removed from the list and the detail view 3 closed
				// before the result is checked. On success the quest list 2 is reopened; on
				// failure a retry message names the quest.
				case 124:
				{
					String qName = gameWorld.deletRoleQuestInList(gameWorld.selectMissionId);
					closeScreenUI(3);
					if(gameWorld.loadBackState == GameWorld.BackStateSucess){
						gameWorld.addmsg("\u60a8\u5df2\u7ecf\u653e\u5f03\u4efb\u52a1\"" + qName);
						closeScreenUI(2);
						initRenWu();
						break;
					}
					gameWorld.addmsg("\u7531\u4e8e\u7f51\u7edc\u95ee\u9898\uff0c\u8bf7\u518d\u6b21\u5c1d\u8bd5\u653e\u5f03\u4efb\u52a1\""
							+ qName);
					break;
				}
				// The first forge reply opens the forge menu; later ones refresh view 22.
				case 150:
					if(gameWorld.isOneEnterDazao){
						initZhuangBeiDaZao();
						break;
					}
					((Npc_ZhuangBei_DaZao_Menu) getUiById(22)).refreshDaZaoMenu();
					break;
				// Forge results go to the NPC forge view 22 or to the formula forge 106.
				case 151:
				{
					if(gameWorld.isNpcDaZao){
						((Npc_ZhuangBei_DaZao_Menu) getUiById(22)).processMessage(tempCommand);
						break;
					}
					GameUi gui = getUiById(106);
					if(gui != null){
						((FormulaForge) gui).processMessage(tempCommand);
					}
					break;
				}
				// choiceOutfitFlag 1 refreshes outfit strengthening and 2 battle-horse equipment;
				// 0 does nothing.
				case 152:
				{
					GameUi gui1 = getUiById(-30);
					if(gui1 != null && ((USER_PACK) gui1).content_ui != null && gameWorld.choiceOutfitFlag != 0){
						if(gameWorld.choiceOutfitFlag == 1){
							gui1 = (USER_PACK) gui1;
							((FormulaStrengthen) ((USER_PACK) gui1).content_ui).refreshStrengtheneDetail();
							break;
						}
						if(gameWorld.choiceOutfitFlag == 2){
							gui1 = (USER_PACK) gui1;
							((ViewBattleHorseZhuangBei) ((USER_PACK) gui1).content_ui).refreshStrengtheneDetail();
						}
					}
					break;
				}
				case 155:
				case 156:
					if(dialogId == 54){
						((Npc_MatialUpGrade_Menu) getUiById(21)).processMessage(tempCommand);
						break;
					}
					if(dialogId == 52){
						((Npc_LingZhuUpGrade_Menu) getUiById(20)).processMessage(tempCommand);
					}
					break;
				case 159:
					if(gameWorld.isNpcDaZao){
						GameUi gui = getUiById(22);
						if(gui != null){
							((Npc_ZhuangBei_DaZao_Menu) gui).processMessage(tempCommand);
						}
						break;
					}
					handleFormula();
					break;
				case 163:
					if(gameWorld.ifMySelfFaBao){
						if(gameWorld.getFabaoPackFromPack){
							if(gameWorld.isFabaoForChat){
								gameWorld.fabaoFromType = gameWorld.fabaoFromType + 2222;
								break;
							}
							if((USER_PACK) getUiById(-30) != null){
								((USER_PACK) getUiById(-30)).refreshFaBaoPack(gameWorld.refrushFromType);
							}
							gameWorld.fabaoFromType = gameWorld.fabaoFromType + 2222;
						}
						break;
					}
					initCommon_View_Fabao();
					break;
				case 174:
				case 175:
				case 255:
				{
					Menu_GoodsPayList menu_Seniority = (Menu_GoodsPayList) getUiById(-30);
					if(menu_Seniority != null){
						menu_Seniority.processMessage(tempCommand);
					}
					break;
				}
				case 176:
					if(gameWorld.loadBackType != 0){
						gameWorld.recharge.processLoadingBack(gameWorld.loadBackType);
					}
					break;
				case 199:
					handleMasterList();
					break;
				case 200:
					handlePrenticeList();
					break;
				case 207:
					sendChangeGoodPos = NEED_FRESH;
					break;
				case 217:
					backLongin();
					break;
				case 218:
				{
					if(gameWorld.daZaoLevelLimit == null){
						gameWorld.addmsg("\u6ca1\u6709\u5957\u88c5\u53ef\u6253\u9020");
						break;
					}
					gameWorld.sendFormulaListMessage((byte) 0, (byte) (gameWorld.daZaoLevelLimit.length - 1),
							Defaults.DAZAO_POSITION[0], true);
					break;
				}
				case 229:
					View_NPC_Function_AuctionList.curDialog = 44;
					initNPC_Function_AuctionList("\u7ade\u6807");
					break;
				case 231:
					View_NPC_Function_AuctionList.curDialog = 45;
					initNPC_Function_AuctionList("\u7ade\u6807");
					break;
				case 233:
					reSetGoodsFlogOfDIALOG_AUCTION_SALE();
					break;
				case 235:
					View_NPC_Function_AuctionList.curDialog = 46;
					initNPC_Function_AuctionList("\u51fa\u552e\u7269\u54c1");
					break;
				case 236:
					initNPC_Function_AuctionList("");
					break;
				case 237:
					refreshNPC_Function_AuctionTakeOut();
					break;
				case 239:
				{
					Npc_GongXunDuiHuan_Menu gongXunDuiHuanMenu = new Npc_GongXunDuiHuan_Menu(this,
							UIConstants.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0),
							UIConstants.getUIXDIP(400), UIConstants.getUIXDIP(480), 88, 2);
					gongXunDuiHuanMenu.init();
					addNewView(gongXunDuiHuanMenu);
					break;
				}
				case 244:
				{
					if(gameWorld.costOfAuction < 0){
						showAlert(gameWorld.worldAlertMessage, (byte) -1);
						break;
					}
					View_NPC_Function_AuctionSale view = getAuctionSale();
					RoleGoods good = view.getGoodToSale();
					if(good != null){
						good.canOperate = false;
						reSetGoodsFlogOfDIALOG_AUCTION_SALE();
						view.setGoodToSale(good);
						gameWorld.resetAuctionPriceInf();
					}
					break;
				}
				case 245:
					initNPC_Function_AuctionTakeOut();
					break;
				case 270:
					if(gameWorld.isStudySkill){
						((USER_PACK) getUiById(-30)).refreshFabaoSkill();
						break;
					}
					((USER_PACK) getUiById(-30)).cleanFabaoSkill();
					break;
				case 325:
				{
					Menu_BattleFileld battleFileld = (Menu_BattleFileld) getUiById(-30);
					if(battleFileld != null){
						battleFileld.processMessage(GameWorld.loadTypeMessageCommand);
					}
					break;
				}
				case 367:
				case 368:
				{
					if(!RoleAttribute.CUR_XINQING_DATA){
						RoleAttribute.CUR_XINQING_DATA = true;
						if(!RoleAttribute.CUR_KEZEXINQING_DATA){
							gameWorld.selfhoodType = 1;
							gameWorld.sendGetSelfhoodList(gameWorld.selfhoodType);
							return;
						}
					}
					if(!RoleAttribute.CUR_KEZEXINQING_DATA){
						RoleAttribute.CUR_KEZEXINQING_DATA = true;
						if(!RoleAttribute.CUR_XINQING_DATA){
							gameWorld.selfhoodType = -5;
							gameWorld.sendGetSelfhoodList(gameWorld.selfhoodType);
							return;
						}
					}
					GameUi temp = getUiById(-30);
					if(temp != null){
						AbstractPopMenu abstractPopMenu = (AbstractPopMenu) temp;
						if(abstractPopMenu.content_ui != null){
							RoleAttribute roleAttribute = (RoleAttribute) abstractPopMenu.content_ui;
							abstractPopMenu.clearPreConten_UI();
							roleAttribute.processMessage(367);
						}
					}
					break;
				}
				case 369:
					handleChtxDetailTips();
					break;
				case 370:
				{
					GameUi guiCm = getUiById(-30);
					if(guiCm != null){
						RoleAttributeMenu abstractPopMenu = (RoleAttributeMenu) guiCm;
						if(abstractPopMenu.content_ui != null){
							RoleAttribute roleAttribute = (RoleAttribute) abstractPopMenu.content_ui;
							abstractPopMenu.clearPreConten_UI();
							roleAttribute.initChengHaoTouXian();
						}
					}
					break;
				}
				case 407:
					((Npc_BaoShiHeCheng_Menu) getUiById(19)).processMessage(tempCommand);
					break;
				case 421:
				{
					Society_Relation_Menu sr = new Society_Relation_Menu(gs, 2);
					sr.init(0);
					addNewView(sr);
					gameWorld.sendFriendsListMessage((byte) 0, (byte) 0, (byte) 50);
					break;
				}
				case 473:
				{
					GameUi gui2 = getUiById(-30);
					if(gui2 != null && ((USER_PACK) gui2).content_ui != null){
						gui2 = (USER_PACK) gui2;
						((ViewBattleHorseZhuangBei) ((USER_PACK) gui2).content_ui).refreshStrengtheneDetail();
					}
					break;
				}
				case 475:
				case 481:
					if(gameWorld.isMyselfHorse){
						USER_PACK user_pack = (USER_PACK) getUiById(-30);
						if(user_pack != null){
							user_pack.processLoadingBack(tempCommand);
						}
						break;
					}
					if(battleHorseId != -1){
						initCommon_View_Battlehorse();
					}
					break;
				case 517:
					if(gameWorld.loadBackState == GameWorld.BackStateSucess){
						if(gameWorld.isMeWuXing){
							GameUi gui = getUiById(-30);
							if(gui != null){
								((USER_PACK) gui).initWuXing(517);
							}
							break;
						}
						initCommon_View_WuXing();
						break;
					}
					gameWorld.addmsg("\u7531\u4e8e\u7f51\u7edc\u95ee\u9898\uff0c\u4e94\u884c\u754c\u9762\u4e48\u6709\u6253\u5f00T_T");
					break;
				case 518:
					((USER_PACK) getUiById(-30)).initWuXing(518);
					break;
				case 519:
					if(gameWorld.isViewMyselfShenWei){
						((USER_PACK) getUiById(-30)).initShenWei(tempCommand);
						break;
					}
					initCommon_View_Shenwei();
					break;
				case 520:
				{
					GameUi gu = getUiById(-30);
					if(gu != null){
						((USER_PACK) gu).initShenWei(tempCommand);
					}
					break;
				}
				case 525:
				{
					NpcBaBuShenTaMenu npc_baBuShenTa = new NpcBaBuShenTaMenu(this,
							UIConstants.getUIXDIP(UIConstants.UI_HALF_LEFT_X),
							UIConstants.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants.getUIXDIP(400),
							UIConstants.getUIXDIP(480), 91, 2);
					npc_baBuShenTa.init();
					addNewView(npc_baBuShenTa);
					break;
				}
				case 533:
				case 534:
				case 535:
					if(gameWorld.isMySelf_baGuaView){
						((USER_PACK) getUiById(-30)).initBaGua(tempCommand);
						break;
					}
					initCommon_View_Bagua();
					break;
				case 555:
					closeScreenUI(115);
					break;
				case 556:
					handleAutoRecoverSetting();
					break;
				default:
					break;
			}
			GameWorld.loadTypeMessageCommand = 0;
		}
	}

	private void handleAutoRecoverSetting(){
		GameUi temp = getUiById(-30);
		if(temp != null){
			AbstractPopMenu apm = (AbstractPopMenu) temp;
			if(apm != null && apm instanceof Menu_SystemSet && apm.content_ui != null
					&& apm.content_ui instanceof View_AutoRecover){
				((View_AutoRecover) apm.content_ui).refresh();
			}
		}
	}

	private void handleChtxDetailTips(){
		String name = RoleAttribute.getChtxName(gameWorld.selectChtxIndex);
		String qlty = "\u79f0\u53f7\u54c1\u8d28\uff1a" + CommonConstants.ChengHaoQualityName[gameWorld.ChengHaoQuality];
		String time = gameWorld.ChengHaoTime;
		String deta = gameWorld.ChengHaoDetail;
		int[] colors = new int[4];
		colors[0] = CommonConstants.ChengHaoQualityColor[gameWorld.ChengHaoQuality];
		colors[3] = -1;
		colors[2] = -1;
		colors[1] = -1;
		addSthDetail(Tips.FROM_TYPE[44], gameWorld.selectChtxIndex, new String[]{name, qlty, time, deta}, colors, null);
	}

	public View_NPC_Function_AuctionSale getAuctionSale(){
		View_NPC_Function_AuctionSale view = (View_NPC_Function_AuctionSale) getUiById(85);
		return view;
	}

	public void openSpecifiedPack(int leftIndex, int rightIndex){
		USER_PACK pack = new USER_PACK(this, 1, null);
		addNewView(pack);
		pack.setIndex(leftIndex, rightIndex);
		pack.doThrEventById(rightIndex - 60);
	}

	public void openSpecifiedSocietyRelationMenu(int leftIndex, int rightIndex){
		Society_Relation_Menu menu = new Society_Relation_Menu(gs, 2);
		menu.init(leftIndex);
		addNewView(menu);
		menu.setIndex(leftIndex, rightIndex);
		menu.getCurrentSubId = leftIndex;
		menu.doThrEventById(rightIndex - 60 + 1);
		gameWorld.gang.is_NPC_FUNCTION_GANG = false;
	}

private void handleFormula(){
	GameUi gameUi = getUiById(-30);

	if (gameUi != null) {
		if (useDaZaoFormulaInPack) {
			USER_PACK_TRUTH upt = (USER_PACK_TRUTH) gameUi;
			if (upt.content_ui != null
					&& upt.content_ui instanceof VIEW_USER_PACK_OTHERS) {
				((VIEW_USER_PACK_OTHERS) upt.content_ui).handleFormulaForge();
			}
		} else {
			USER_PACK userPACK = (USER_PACK) gameUi;
			if (userPACK.content_ui != null
					&& userPACK.content_ui instanceof FormulaUpgrade) {
				((FormulaUpgrade) userPACK.content_ui).refreshUpgradeDetail();
			}
		}
	}
}

private void handleDepot(){
	gameWorld.getRoleGoodsIcon(gameWorld.depotNpcGoodsList);
	for(byte i=0;i<5;i++){
		getPackIcon(i);
	}  	
    startShowTopAletIntro();
	addNewView(new Depot(this , Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y),Utils.getDip(800), Utils.getDip(480), 78,5 , "dg/bg.n"));
}  
  private void handleMasterList(){
    //师傅
    addNewView(new MasterList(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 68, 5, null));
  }


  private void  handlePrenticeList() {
    //徒弟
    if (gameWorld.isTeacher && gameWorld.numberOfApprentice > 0) {
      addNewView(new PrenticeList(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
          Utils.getDip(400), Utils.getDip(480), 75, 5, null));
    }
  }

  public void refreshPrenticeList() {
    GameUi view = getUiById(75);
    if (view != null) {
      PrenticeList uiPrentice = (PrenticeList)view;
      uiPrentice.refreshList();
    }
  }

  public String[][] rushFriendAndBlack(byte type) {
    friendAddBlackList = null;
    friendOnlineNum = 0;
    getFriendJobList = null;
    getFriendColor_ = null;
    friendId = null;
    byte listSize;

    byte listHeight;
    if (type == 126) {
      listSize = gameWorld.enemyListSize;
      listHeight = 7;
    } else if (type == GameScreen.DIALOG_HEIMINGDAN) {
      listSize = gameWorld.blackListSize;
      listHeight = 8;
    } else { //friend
      listSize = gameWorld.listSize;
      listHeight = 5;
    }

    if (listSize != 0) {

      friendAddBlackList = new String[listSize][listHeight];

      getFriendJobList = new byte[listSize];

      getFriendColor_ = new int[listSize];

      friendId = new int[listSize];

      for (int i = 0; i < gameWorld.friendsList.size(); i++) {
        Friend friend = (Friend) gameWorld.friendsList.elementAt(i);
        getFriendList(friend, type);

        if (friend.relation == 2) {

          int relationType;
          if (friend.subRelation == 5) {
            relationType = 2;
          } else if (friend.subRelation == 9) {
            relationType = 9;
          } else {
            relationType = 3;
          }

          friendAddBlackList[i][0] = friend.name + "（" + friend.level + "级" + "）";

          if (friend.subRelation >= 0) {
            friendAddBlackList[i][1] = CommonConstants.RELATION_SUB_NAME[
                friend
                .subRelation];
          } else {
            friendAddBlackList[i][1] = CommonConstants.RELATION_NAME[type][
                relationType];
          }

        } else {
          friendAddBlackList[i][0] = friend.name;
          friendAddBlackList[i][1] = friend.level + "";
        }

        friendAddBlackList[i][2] = CommonConstants.OCCUPATION_NAMES[friend.
            jobType];
        friendAddBlackList[i][3] = friend.online == 1 ? "在线" : "不在线";
        friendAddBlackList[i][4] = friend.sceneName;

        getFriendJobList[i] = friend.jobType;

        getFriendColor_[i] = friend.online == 1 ? 0xffffffff : 0xff888888;

        friendId[i] = friend.id;

        if (type == 13) {
          if (friend.online == 1) {
            friendOnlineNum++;
          }
        }
      }
    }
    return friendAddBlackList;
  }

  public void getFriendList(Friend friend, byte dailog) {
    // The per-relation branches have no effect yet.
    if (dailog == 13) {
      byte relation = friend.relation;
      if (relation == 2) {
        if (friend.subRelation == 5 || friend.subRelation == 9) {

        }
      } else if (relation == 4) {
        if (friend.subRelation == 7) {

        }
      }
    }

  }

  public void releaseEmail() {
    EMAIL_RECEIVE_state1_title = null;
    gameWorld.EMAIL_RECEIVE_ID = null;
    gameWorld.EMAIL_RECEIVE_ISLOCK = null;
    gameWorld.EMAIL_RECEIVE_ISREADED = null;

    EMAIL_RECEIVE_state1_from = "来自：";
    EMAIL_RECEIVE_state1_name = "无";
    EMAIL_RECEIVE_state1_content = "无";
    EMAIL_RECEIVE_state1_isLock = false;
  }

  /**
   * Dispatches the NPC function entry chosen by the player.
   * @param npcQuest NpcQuest
   */
  public void dealNpcFunction(NpcQuest npcQuest) {
    if (npcQuest.flag == 91 || npcQuest.flag == 92) {
      npcFunction = npcQuest;
      viewCom = 0;
    }
    if (npcQuest.flag == 89) {
      gameWorld.SendNPC_FETCH_TEACHER_DAILY_QUEST_Message(gameWorld.choicedFunctionNPCId);
    } else if (npcQuest.flag == 90) {
      gameWorld.SendNPC_REFRESH_TEACHER_DAILY_QUEST_Message(gameWorld.choicedFunctionNPCId, (byte) 0);
    } else if (npcQuest.flag == 88) {
      gameWorld.SendNPC_Activity_Question_Message(gameWorld.choicedFunctionNPCId);
    } else if (npcQuest.flag == 70) {
      dialogId = 123;
      npcFunctionAction(dialogId, npcQuest);
    } else if (npcQuest.flag == 77) {
      viewStateOfDialog = 0;
      dialogId = -3;
      npcFunctionAction(dialogId, npcQuest);
    } else if (npcQuest.flag == 79) {
      dialogId = -1;
      npcFunctionAction(dialogId, npcQuest);
    } else if (npcQuest.flag == 78) {
      dialogId = -2;
      npcFunctionAction(dialogId, npcQuest);
      ronglianPos = new byte[] {
          -1, -1, -1, -1};
    } else if (npcQuest.flag == 85) {
      initBaoShiHeCheng();
    } else {
      if (npcQuest.flag == 27) {
        gameWorld.send_NPC_HONOUR_INFO_Message();
      }
      if (npcQuest.flag == 86) {
        dialogId = -5;
        npcFunctionAction(dialogId, npcQuest);
      } else if (npcQuest.flag == 19) {
        gameWorld.sendGetNpcInstanceList();
      } else {
        if (npcQuest.flag == 51) {
          gameWorld.sendNpcFunctionCheckMarriageMessage(false);
        } else if (npcQuest.flag == 29) {
          gameWorld.sendNpcFunctionCheckMarriageMessage(true);
        } else if (npcQuest.flag == 30) {
          showAlert("离婚后所有的“夫妻技能”和结婚戒指都会消失，还会扣除大量的姻缘值，真的确定要离婚吗？",
              (byte) 0, -1, (byte) 18, (byte) -1);
        } else if (npcQuest.flag == 52) {
          showAlert("您真的确定取消订婚吗？", (byte) 0, -1, (byte) 19, (byte) -1);
        }

        if (npcQuest.flag == -100) {
          gameWorld.sendNpcTalkDetailMessage(gameWorld.choicedFunctionNPCId, npcQuest.id);
          gameWorld.renWuName = npcQuest.name;
          gameWorld.selectMissionPosInList = (byte) renwuIndexOnNpc;
        } else if (npcQuest.flag < 0) {
          //任务
          gameWorld.sendGetNpcMissionDesMessage(gameWorld.choicedFunctionNPCId, npcQuest.id);
          gameWorld.renWuName = npcQuest.name;
          gameWorld.selectMissionId = npcQuest.id;
          gameWorld.selectMissionPosInList = (byte) renwuIndexOnNpc;
        } else if (npcQuest.flag == 61) {
          setState((byte) 10, true);
          gameWorld.npcFunctionList.removeAllElements();
        } else if (npcQuest.flag <= 61 && npcQuest.flag >= 0) {
          dialogId = (byte) (npcQuest.flag + 50);
          npcFunctionAction(dialogId, npcQuest);
        } else if (npcQuest.flag == 67 && npcQuest.flagId == 6) {
          gameWorld.sendSALE_OUTFIT_BYQUALITY((byte) 1, (byte) 0);
        } else if (npcQuest.flag == 71) {
          gameWorld.sendNpcFunction_JIEYI((byte) 0);
        } else if (npcQuest.flag == 72) {
          gameWorld.titleType = 0;
          gameWorld.sendNpcFunction_LINGQUCHENGHAO();
        } else if (npcQuest.flag == 73) {
          gameWorld.sendNpcFunction_JIEYI((byte) 1);
        } else if (npcQuest.flag == 74) {
          gameWorld.sendNpcFunction_JIECHUGUANXI((byte) 0);
        } else if (npcQuest.flag != 75 && npcQuest.flag != 76) {
          gameWorld.sendComm_NpcFuction_Request_Message(npcQuest.flag, npcQuest.flagId);
        } else {
          NPCQuestFlagID = npcQuest.flag;
          gameWorld.sendGET_HAIR_LIST_MESSAGE(npcQuest.flag, (byte) 0);
        }
      }
    }
  }

  private void npcFunctionAction(byte dialog, NpcQuest temp) {
    if (temp.flag == 55) {
      gameWorld.sendSALE_OUTFIT_BYQUALITY((byte) 0, (byte) 0);
    } else if (temp.flag == 9) {
      gameWorld.sendNpcFunctionOutfitRepairQuestMessage((byte) -1, (byte) 2, (byte) 0, (byte) 0);
    } else if (temp.flag == 56) {
      gameWorld.sendRingQuestOpen(gameWorld.choicedFunctionNPCId);
    } else if (temp.flag == 57) {
      gameWorld.sendRingQuestSkip((byte) 0, gameWorld.choicedFunctionNPCId);
    } else if (temp.flag == 58) {
      gameWorld.sendRingQuestDetail(gameWorld.choicedFunctionNPCId);
    } else if (temp.flag == 60) {
      gameWorld.sendGetNPCGoodsPayMessage(gameWorld.choicedFunctionNPCId);
      goodsPayTitle = temp.name;
      gameWorld.npcOrMenuPay = 0;
    } else if (dialog == 86) {
      gameWorld.sendNpcFunctionGetGongZiMessage();
    } else if (dialog == 63) {
      gameWorld.sendNpcFunctionPostHouseMessage(gameWorld.choicedFunctionNPCId);
    } else if (dialog == 54) {
      initMatailUpGrade();
    } else if (dialog == 52) {
      initLingZhuUpGrade();
    } else if (dialog == 56) {
      gameWorld.sendFormulaLevelListMessage();
    } else if (dialog == 53) {
      initZhuangBeiPack();
    } else if (dialog == 57) {
      gameWorld.sendNpcFunctionTalkMessage();
    } else if (dialog == 64) {
      gameWorld.sendBindRelivePos();
    } else if (dialog != 58 && dialog != 60 && dialog != 62 && dialog != 61 && dialog != 92
        && dialog != 93) {
      if (dialog == 83) {
        gameWorld.sendTeacherListMessage((byte) 10, (byte) 0);
      } else if (dialog == 100) {
        gameWorld.sendGetUpGradeListMessage();
      } else if (dialog == 87) {
        gameWorld.sendNpcFunctionGongZiDetialMessage();
      } else if (dialog == 95) {
        gameWorld.sendTeacherInfoMessage(true);
      } else if (dialog == 70) {
        gameWorld.sendNpcFunctionDepotListMessage((byte) 0);
      } else if (dialog == 96) {
        gameWorld.sendTeacherInfoMessage(false);
      } else if (dialog == 97) {
        gameWorld.sendTeacherFinishMessage((byte) 0);
      } else if (dialogId == 84) {
        gameWorld.sendTeacherRegistMessage();
      } else if (dialogId == 94) {
        gameWorld.gang.send_GANG_BUILD_Message();
        gameWorld.gang.send_GANG_SKILL_LIST_Message();
        gameWorld.send_GET_GENIUS_TREE_Message((short) 14);
        gameWorld.gang.is_NPC_FUNCTION_GANG = true;
      } else if (dialog == 74) {
        addNewView(new CreateNewGang(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
            Utils.getDip(400), Utils.getDip(480), 30, 1));
      } else if (dialog == 73) {
        gameWorld.gang.send_GANG_DISMISS_Message((byte) 0);
      } else if (dialogId == 75) {
        gameWorld.gang.menberState = 0;
        gameWorld.gang.send_GANG_INFO_Message();
        gameWorld.gang.is_NPC_FUNCTION_GANG = true;
      } else if (dialogId == 76) {
        gameWorld.send_GET_GENIUS_TREE_Message((short) 14);
        gameWorld.gang.send_GANG_SKILL_STUDY_LIST_Message();
        gameWorld.gang.is_NPC_FUNCTION_GANG = true;
      } else if (dialogId == 98) {
        gameWorld.resetAuctionSearchInf();
        initNPC_Function_AuctionBuy2();
      } else if (dialogId == 65) {
        gameWorld.resetAuctionSearchInf();
        initNPC_Function_AuctionBuy();
      } else if (dialogId == 66) {
        initNPC_Function_AuctionSale();
      } else if (dialogId == 99) {
        gameWorld.sendAuctionTakeOutListMessage();
      }
    } else {
      // trade list of this NPC, first page
      npcTradePage = 0;
      gameWorld.sendNpcFunctionTradeListMessage(temp.flagId, temp.flag, (byte) (npcTradePage + 1), (byte) 40);
      npcTradeNpcid = temp.flagId;
      npcTradeNpcflag = temp.flag;
    }
  }

  @Override
  public void refreshView(String s) {

  }

  public void showCanvas() {
  }

  public void keyPressed(int key) {

  }

  public static void paintScrossFlagOnTextDialog(int itemCount, int newlineCount, int offsetLineCount, int offsetColumnCount, int offsetX, int offsetY, GL10 gl) {

  }

  public void readyNpcList() {

  }


  public void setFaceEquip(int dir) {
    FaceOrEquipment[0] = true;
    if (dir == 2) {
      FaceOrEquipment[2] = true;
      FaceOrEquipment[1] = false;
      gameWorld.pack.initFabao((byte) 3);
      initFabao();
      SpriteDir = 2;

    } else if (dir == 0) {

      FaceOrEquipment[1] = false;
      FaceOrEquipment[2] = false;
    } else {
      FaceOrEquipment[1] = true;
      FaceOrEquipment[2] = false;
      SpriteDir = 2;
    }

  }

  public void resetFaceEquip() {
    FaceOrEquipment[0] = false;
    FaceOrEquipment[1] = false;
    FaceOrEquipment[2] = false;
  }


  public void goMisc() {
    setState((byte) 30, true);
  }

  public void goTianFu() {
    setState((byte) 30, true);
  }

  public void goZhuangBei2(byte type, int quest_id) {

  }

  public void goZhuangBeiOnBody(int indx, int state_flag) {

  }

  public void goWuQi() {

  }

  public boolean ifexistgood() {
    return false;
  }

  public void doLeftSoft() {

  }

  public void doActOk() {

  }

  public void goZiDingYi() {

  }

  public void doDownKey() {

  }

  public void doUpKey() {

  }

  public void doLeftKey() {

  }

  public void doRightKey() {
    keyPressed( -4);
  }

  public byte getDialogIndex3() {
    return 0;
  }

  public void doKey1() {

  }

  public void initPack() {

  }

  public void goGaoMi() {

  }

  public void goNpcGuide(byte npcGuideType, short scene_ID, int npcId, int questId) {
    gameWorld.sendTianTianNpcGuide(npcGuideType, scene_ID, npcId, questId);
  }

  public void goMenu(boolean isSubOrAdd, byte level, int index) {
    indexOf1lv = 0;

    if (isSubOrAdd) {
      keyPressed( -6);
      goMenuAction();
    } else {
      keyPressed( -7);
      goMenuAction();
    }
    for (int c = 0; c < index; c++) {
      keyPressed( -2);
    }
  }

  public void tiantianXiangQian() {

  }

  private void goMenuAction() {

  }


  public void setLableAndGrid(byte actionGridId) {

  }

  public void showFormContr(byte type, boolean arrive, String level, int mapid) {

  }

  public void showFormContr(FormContr formContr) {

    if (formContr != null) {

      addNewView(formContr);

    }
  }

  public void pressedFBagCanShowIntro() {
  }

  public void pointerFBagCanShowIntro() {
  }

  public boolean testShowTopAletIntro() {
    return false;
  }

  public void startShowTopAletIntro() {
  }


  public void InitActivityTakeOut() {

    UI_ActivityTakeOut activityTakeOut = new UI_ActivityTakeOut(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
      Utils.getDip(400), Utils.getDip(480), 7, 2);
    activityTakeOut.init();
    addNewView(activityTakeOut);

    halfScreenMenu=true;

  }

  public void setDialog(byte dialogId) {
    // Quick key 12 (team) opens the team window as the HUD's team button does.
    if (dialogId == 21) {
      initGongNeng();
    }
  }

  private void readyWorldMap(boolean isWorld) {

    if (isWorld) {
      worldMap = (GWorldMap) GDataManager.getObjectData(GDataManager.DATATYPE_WORLDMAP, "1", false);

      worldMap.setWorldLocationByType(0, worldMapDataId);
    } else {
      worldMap = (GWorldMap) GDataManager.getObjectData(GDataManager.DATATYPE_WORLDMAP, worldMapDataId + "", false);

      worldMap.setWorldLocationByType(1, gameWorld.scene.intId);
    }
  }

  public void openDidstricMap() {

    GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, "1");

    if (gameWorld.scene.entranceSceneId != -1) {
      lastSceneId = (short) gameWorld.scene.entranceSceneId;
    } else {

      lastSceneId = gameWorld.scene.intId;

    }

    worldMapDataId = gameWorld.scene.worldMapDataId; //地区索引
    readyWorldMap(false);
  }

  public void goDistrictMap() {

    worldMapDataId = worldMap.nowLocation.targetSceneId;

    GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, "1");

    if (gameWorld.scene.entranceSceneId != -1) {
      lastSceneId = (short) gameWorld.scene.entranceSceneId;
    } else {

      lastSceneId = gameWorld.scene.intId;

    }

    readyWorldMap(false);
  }

  public void openWorldMap() {

    worldMapDataId = gameWorld.scene.worldMapDataId;

    if (worldMap != null) {
      GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, worldMap.id);
    }
    readyWorldMap(true);
  }

	public void rushWeiJieList() {
		int[] KeyColor = { -14592 };
		this.missionList = gameWorld.refreshWeiJieMession();
		if (missionList != null) {
			for (int i = 0; i < missionList.length; i++) {
				RoleQuest rq = (RoleQuest) gameWorld.roleWeiJieQuestList.questList
						.get(missionList[i][3]);
				if (rq.KeyName != null && rq.KeyName.length > 0) {
					KeyColor = new int[rq.KeyName.length];
					for (int n = 0; n < KeyColor.length; n++) {
						if (rq.KeyNameType[n] == 1) {
							KeyColor[n] = 2883383;
						} else if (rq.KeyNameType[n] == 2) {
							KeyColor[n] = 16777215;
						} else if (rq.KeyNameType[n] == 3) {
							KeyColor[n] = 16731169;
						} else if (rq.KeyNameType[n] == 4) {
							KeyColor[n] = 16731169;
						} else if (rq.KeyNameType[n] == 5) {
							KeyColor[n] = 16776960;
						}
						else if (rq.KeyNameType[n] == -1) {
							KeyColor[n] = 8947848;
						}
					}
				}
			}
		}
	}

	public void openNpcList() {
		if (missionColor != null) {
			if (isTransfer) {
				addOptionWithLabel("请选择想要传送到目标，不过这会消耗你一个引路石哟。",
						missionColor, null);
			} else {
				addOptionWithLabel("请选择想要寻径的目标，你会自动行走到目标NPC身边呢。",
						missionColor, null);

			}
		}
	}

	public void cleanEnemyList() {
	}

	public UI_List getListOfFriendAndBlack(byte ID) {
		return null;
	}

	public void deleteEnemyFromList() {
		if (isDeleteEnemy && gameWorld.friendsList.size() <= 0) {
			((Society_Relation_Menu) getUiById(-30)).refrushEmenyView();
		}
	}
	
	public void initBaoShiChaiJie(byte[] colorHoles) {

	}

	public void releaseChaijie() {
		// The removed gem's hole is empty again, as the inlay detail (148) marks one, and the
		// 镶嵌 tab redraws its holes as the inlay reply (149) does.
		gameWorld.tempOutFitMaterialOn[dakongPos].iconId = (short) -1;
		gameWorld.tempOutFitMaterialOn[dakongPos].name = "未镶嵌";
		((USER_PACK) getUiById(-30)).refrushEquipHole(formulaViewType);
	}

	public void initXiangQianByBin(byte[] colorOfHole) {

	}
	
	public boolean isMultipleSelect() {
		return false;
	}

	public void clearSelectItemsOfSellToNpc() {

	}

	public void removeSelectedItems(RoleGoods[] roles) {

	}

	public void clearSelectedItemsFlog(RoleGoods[] roles) {

	}

	public void reSetGoodsFlogOfDIALOG_AUCTION_SALE() {
		getAuctionSale().clearGoodToSale();
	}

	// 包裹部分
	public void initFabao() {
		USER_PACK user_pack = (USER_PACK) getUiById(-30);
		if (user_pack != null)
			user_pack.initFaBao();
	}

	/** 法宝显示更新 */
	public void refreshFaBaoQiangHua(FaBao fabao) {
		USER_PACK user_pack = (USER_PACK) getUiById(-30);
		if (user_pack != null) {
			isRefresh = true;
			user_pack.refreshFaBaoQiangHua(fabao);
		}
	}

	// 交易部分

	public void addMyTradeGood(RoleGoods roleGoods) {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.addMyTradeGood(roleGoods);
	}

	public void addAnotherTradeGoods(RoleGoods t) {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.addAnotherTradeGoods(t);
	}

	public void closeTradeView() {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null) {
			if (formcont != null) {
				formcont.closeSelf();
				formcont=null;
			}
			view.closeSelf();
		}
	}

	public void setTradeMoney() {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.setTradeMoney(chatContentArray);
	}

	public void setAnotherMoney(long number) {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.setAnotherTradeMoney(number);
	}

	public void clearAnotherPlayerOneGoods(byte index) {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.clearAnotherPlayerOneGoods(index);
	}

	public void refreshDepotSize() {
	}

	public void clearAnotherPlayerAllTradeGoods() {
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			view.clearAnotherPlayerAllTradeGoods();
	}

	public void refreshSkillList() {
	}

	public void functionReadyFaBaoSkill() {
		FaBao temp = gameWorld.pack.FabaoBlack[getFabaoOnbodyIndex()];
		byte skill1 = temp.maxCanUseBox;
		gameWorld.getGoodsIcon((byte) 5, temp.skillIcon, true);
		ImageFaBaoSkill1 = new GLClip[skill1];
		FaBaoSkill1Name = new String[skill1];
		FaBaoSkill1 = new short[skill1];
		for (byte i = 0; i < skill1; i++) {
			if (i < temp.currentSkillNum) {
				ImageFaBaoSkill1[i] = (GLClip) gameWorld.iconHash
						.get(String.valueOf(temp.skillIcon[i]));
				FaBaoSkill1Name[i] = new StringBuilder(
						String.valueOf(temp.skillLevel[i])).append("级")
						.append(temp.skillName[i]).toString();
			} else {
				ImageFaBaoSkill1[i] = null;
				FaBaoSkill1Name[i] = "";
			}
			FaBaoSkill1[i] = temp.skillId[i];
		}
	}
	
	/**获得身上法宝的索引，没有时为-1*/
	public byte getFabaoOnbodyIndex() {
		byte index = -1;
		for (byte c = 0; c < gs.gameWorld.pack.FabaoBlack.length; c++) {
			if (gs.gameWorld.pack.FabaoBlack[c].onBody == true) {
				index = c;
			}
		}
		return index;
	}
	
	public void updateBaoshiHeCheng() {

	}
	
	public void gotoBaoShiCaoZuo() {

	}

	public void setNextMiscPos() {
		hasAddNum = (byte) (hasAddNum + addNum);
		((Npc_BaoShiHeCheng_Menu) getUiById(19))
				.processMessage(GameWorld.loadTypeMessageCommand);
	}

	public void releaseAllMisc() {
		gameWorld.nextMiscImgId = -1;
		gameWorld.nextMiscId = -1;
		gameWorld.rate = 0;
		gameWorld.money = 0;
		hasAddNum = 0;
		addNum = 0;
		goodsId = -1;
		newGoodsId = -1;
	}

	public void initGongziJilu(String[] content) {

	}

	public void closeSecondOkAlertOfDeleGoodsInPack() {

	}

	public void openNpcSellValueableGoodsAlert(byte flog) {
		// As the NPC store asks for such goods; 确定 sends 265 again for this quality with confirmFlag 1.
		haveImportentGoods = false;
		showAlert("所选物品打造（强化，镶嵌）过，确定要售出吗？", (byte) 0, -1, (byte) 33, flog);
	}

	public byte testTradeFull(){
		View_Player_Trade view = (View_Player_Trade) getUiById(89);
		if (view != null)
			return view.testTradeFull();
		return -1;
	}

	public void InitActivity(byte isMoreAnswer, byte maxChoice, String[] desc, String[] code, short gamblingNum) {

	}
	
	public void showCommAlert(commForm cf) {
	}
	
	/** 本地心情库后接上传入的心情 */
	public void intoChangeMoodDailog(String[] strs) {
		String[] moodStrs;
		if (strs == null) {
			moodStrs = CommonConstants.localMood;
		} else {
			int len = CommonConstants.localMood.length + strs.length;
			moodStrs = new String[len];
			System.arraycopy(CommonConstants.localMood, 0, moodStrs, 0, CommonConstants.localMood.length);
			System.arraycopy(strs, 0, moodStrs, CommonConstants.localMood.length, strs.length);
		}
		RoleAttribute.CUR_XINQING_KU = moodStrs;
	}
	public void clearAutoWalk() {

	}

	
	public void setSelfhood(byte type, String str, byte typeColor) {
		if (type == 1) {
			// 情绪
			RoleAttribute.CUR_XINQING = str;
		} else if (type == 2) {
			// 签名
			showCanvas();
			mySelfSignature = "".equals(str) ? "请在下方输入框内输入个性签名" : str;
			RoleAttribute.CUR_QIANMING = mySelfSignature;
		}
	}

	public void showAlert(String alert, byte menu_type, int view_id,
			byte view, byte view_state) {
		FrontAlertMessage aler = new FrontAlertMessage();
		aler.alert = alert;
		aler.type = -1;
		aler.menu_type = menu_type;
		aler.view = view;
		aler.view_id = view_id;
		aler.view_state = view_state;
		gameWorld.frontAlertVector.addElement(aler);
	}
	
	public void showAlert(String temp, byte open_menu_type) {
		FrontAlertMessage aler = new FrontAlertMessage();
		aler.alert = temp;
		aler.type = -1;
		aler.menu_type = 2;
		aler.view = -1;
		aler.view_id = -1;
		gameWorld.frontAlertVector.addElement(aler);
	}

	public void intoChangeMoodDailog(String CurMood, String CurSign) {
		RoleAttribute.CUR_XINQING = CurMood;
		RoleAttribute.CUR_QIANMING = CurSign;
	}

	/**
	 * 安全中心
	 */
	public void initSecurityCenter(String[] name, String[] value) {
	}

	public void initOfDialogBattleHorse(byte step) {

	}

	public void initQuestionActivity() {
		View_Question vqnow = (View_Question) getUiById(28);
		if (vqnow == null) {
			View_Question vq = new View_Question(gs, Utils
					.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
					.getDip(400), Utils.getDip(480), 28, 7);
			vq.init(gameWorld.questionList);
			addNewView(vq);
			halfScreenMenu = true;
		} else {
			vqnow.refresh(gameWorld.questionList);
		}
	}

	public CommList initCommList(GameWorld game) {
		CommList list = new CommList(this, 33, 7,game);
		return list;
	}

	public void closeQuestionActivity() {
		UIFrame.getInstance().deleteUIById(28);
	}

	public void initNPCGoodsStore() {
		if (gameWorld.loadBackState == GameWorld.BackStateSucess) {
			View_NPCGoodsStore npcstore = new View_NPCGoodsStore(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 31, 2, null);
			RoleGoods[] g0boxes = null;
			RoleGoods[] g1boxes = null;
			String item0 = "";
			String item1 = "";
			byte type1 = -1;
			if(gameWorld.tradeType == 8 || gameWorld.tradeType == 42 || gameWorld.tradeType == 43){
				g0boxes = gameWorld.TradeNpcOutfit;
				g1boxes = gameWorld.pack.outFitBagBlock;
				if (gameWorld.tradeType == 8) {
					item0 = "装备商店";
				} else if (gameWorld.tradeType == 42) {
					item0 = "防具商店";
				} else if (gameWorld.tradeType == 43) {
					item0 = "饰品商店";
				}
				item1 = "装备";
				type1 = 0;
			} else if (gameWorld.tradeType == 10) {
				g0boxes = gameWorld.TradeNpcDrug;
				g1boxes = gameWorld.pack.drugBagBlock;
				item0 = "药品商店";
				item1 = "药品";
				type1 = 1;
			}else if (gameWorld.tradeType == 11) {
				g0boxes = gameWorld.TradeNpcMaterial;
				g1boxes = gameWorld.pack.materialBagBlock;
				item0 = "材料商店";
				item1 = "材料";
				type1 = 2;
			}else if (gameWorld.tradeType == 12) {
				g0boxes = gameWorld.TradeNpcMisc;
				g1boxes = gameWorld.pack.miscBagBlock;
				item0 = "宝物商店";
				item1 = "宝物";
				type1 = 4;
			}
			npcstore.init(g0boxes, g1boxes, item0, item1, (byte)gameWorld.tradeType, type1);
			addNewView(npcstore);
		} else {
			gameWorld.addmsg("现在不交易");
		}
	}
	
	private String getNPCStoreBuyTip(){
		View_NPCGoodsStore npcstore = (View_NPCGoodsStore) getUiById(31);
		if(npcstore == null){
			return null;
		}else{
			return npcstore.getNPCGoodsStoreBuyTip();
		}
	}
	
	public int getNPCStoreSelectIndex(){
		View_NPCGoodsStore npcstore = (View_NPCGoodsStore) getUiById(31);
		if(npcstore == null){
			return -1;
		}else{
			return npcstore.getCurSelectToBuy();
		}
	}

	public  void initFieldInfo(String[] lanes, String[][] Litem, String myScore) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initFieldInfo(lanes, Litem, myScore);
		}
	}

	public void initBangZhanInfo(String[] lanes,
			String[][] Litem, String myScore) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initBangZhanInfo(lanes, Litem, myScore);
		}

	}

	/** 阵营战排行 */
	public void initGuoZhanInfo(String[][] listContent) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initGuoZhanInfo(listContent);
		}
	}

	public   void initJingJiInfo(String[] lanes, String[][] Litem,
			byte rank, byte isWin) {
		Menu_BattleFileld battleField = (Menu_BattleFileld) getUiById(-30);
		if (battleField != null) {
			battleField.initJingJiInfo(lanes, Litem, rank, isWin);
		}

	}

	/** 更新坐骑战印 */
	public void initOfDialogBattleHorseNew4() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null && battleHorseListNames != null) {
			up.refreshView_BattleHorse_ZhanYin();
		}

	}
	
	/** 获取魂炉焦点 */
	public byte getHunLuFoucs() {
		return hunluFoucs;
	}
	
	/** 初始化魂炉UI */
	public void initLianHunLu() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.initViewLianHun();
		}

	}
	
	/** 初始化强魂UI */
	public void initQiangHunLu(byte isFromPackMain) {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.initViewQiangHun(isFromPackMain);
		}

	}
	
	/**获取凝魂焦点 */
	public byte getNingHunFoucs() {
		byte ninghunFoucs1;
		for (int i = 0; i < 5; i++) {
			if (lianhunPos[0][hunluFoucs * 5 + i] == 1) {
				ninghunFoucs = (byte) i;
				ninghunFoucs1 = ninghunFoucs;
				return ninghunFoucs1;
			}
		}
		ninghunFoucs1 = ninghunFoucs;
		return ninghunFoucs1;
	}

	public void initLianHunLu2() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.initViewLianHun_NingHun();
		}

	}

	/** 更新坐骑装备 */
	public void initOfDialogBattleHorseNew2() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.refreshView_BattleHorse_ZhangBei();
		}
	}

	/** 更新坐骑战尊 */
	public void initOfDialogBattleHorseNew3() {
		USER_PACK up = (USER_PACK) getUiById(-30);
		if (up != null) {
			up.refreshView_BattleHorse_ZhanZun();
		}
	}
	
	public void loadLianhunIcon() {
	}

	public void initBattleHorseInfor(RoleGoods[] goods) {
		BattleHorseObjectData = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, String.valueOf(battleHorseId),
				false);

	}

	public void drawBattleHorseNew(GL10 gl, int x, int y) {
		int offset = 0;
		GObjectData BattleHorse;
		if (BattleHorseObjectData != null && BattleHorseObjectData.isReady()) {
			BattleHorse = BattleHorseObjectData;
		} else {
			BattleHorse = BattleHorseLoadingData;
		}

		if (BattleHorse != null && BattleHorse.isReady()) {
			offset = BattleHorse.getActionAnimDataIndex(0, 3, 3);
			if (offset == -1) return;
			offset = BattleHorse.animDataOffsets[offset] + 2;
			int frame_num = BattleHorse.animDatas[offset++];

			int animationFrameId = gameWorld.user.nowFrame;
			if (animationFrameId < 0)
				animationFrameId = 0;
			if (animationFrameId >= frame_num)
				animationFrameId = animationFrameId % frame_num;

			offset += animationFrameId * 5;

			int FrameId = Utils.ByteToShort(new byte[] {
					BattleHorse.animDatas[offset],
					BattleHorse.animDatas[offset + 1] });
			int frame_offset1 = BattleHorse.objectFrameDataOffsets[FrameId];

			int auto_offset_x = x;
			int auto_offset_y = y;

			// 连接点坐标只读取，不参与绘制位置
			byte connectorPointX = BattleHorse.objectFrameDatas[frame_offset1++];
			byte connectorPointY = BattleHorse.objectFrameDatas[frame_offset1++];
			byte blend = BattleHorse.animDatas[offset + 2];
			boolean mirror = false;
			boolean flip = false;

			if ((blend & ((int) (2))) > 0) {
				mirror = true;
			} else {
				mirror = false;
			}

			if ((blend & ((int) (1))) > 0) {
				flip = true;
			} else {
				flip = false;
			}

			if ((blend & ((int) (4))) > 0) {
				auto_offset_x += BattleHorse.animDatas[offset + 3];
				auto_offset_y += BattleHorse.animDatas[offset + 4];
			}

			for (int c = 0; c < 4; c++) {
				BattleHorse.setClip(gameWorld.user.scene);
				BattleHorse.drawGLClipLayer2(gl, FrameId, auto_offset_x,
						auto_offset_y, mirror, flip, null, c, (byte) 0);
				BattleHorse.resetClip();
			}
		}
	}

	public void initBattleHorse() {
		BattleHorseObjectData = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, String.valueOf(battleHorseId),
				false);

	}

	public void initHorseGoodsIcon(byte isSelf, RoleGoods[] goods) {
		short[] tureIconList = getHorseGoodsIcon(isSelf, goods);
		gameWorld.getGoodsIcon((byte) 0, tureIconList, true);
	}

	public short[] getHorseGoodsIcon(byte isSelf, RoleGoods[] goods) {
		short[] tureIconList = new short[6];
		if (isSelf == 0) {
			if (BattleHorseOutFit != null) {
				for (int i = 0; i < BattleHorseOutFit.length; i++) {
					tureIconList[i] = BattleHorseOutFit[i].iconId;
				}
			}
		} else {
			if (goods != null) {
				for (int i = 0; i < goods.length; i++) {
					tureIconList[i] = goods[i].iconId;
				}
			}
		}
		return tureIconList;
	}

    public void changHorseOutfit() {

	}

    public void changeBox(byte gridId, RoleOutfit outfit) {
	GameUi gu = getUiById(-30);
	if (gu != null && gu instanceof USER_PACK) {
	    AbstractGameUIWithPopMenu fu = ((USER_PACK) gu).content_ui;
	    if (fu != null && fu instanceof FormulaUpgrade) {
		((FormulaUpgrade) fu).refreshBodyOutfitFromGrid(gridId, outfit);
	    }
	}
    }

    public void updateBaoshiCaoZuo(int messageId) {
	NpcBaoShiHeChengQiuckMenu mun = (NpcBaoShiHeChengQiuckMenu) getUiById(107);
	if (mun != null) {
	    mun.updateBaoshi(messageId);
	}
    }

    public void initZhanZY() {
	USER_PACK goods_base = (USER_PACK) getUiById(-30);
	if (goods_base != null) {
	    if (battleHorseListNames != null) {
		goods_base.initZhanZY(battleHorseListNames, battleHorseListIconIds);
	    }
	}
    }

    public void clearFaBaoFangRuMessage() {
	gameWorld.pack.FabaoBlack[fabaoChongSheng[whichFaBaoPos]].id = fabaoChongSheng[whichFaBaoPos];
	fabaoChongSheng[0] = -1;
	fabaoChongSheng[1] = -1;
	gameWorld.getChongShengMessageDone = false;
    }

    public void clearFaBaoRongLian() {
	gameWorld.isZhuFaBao_FangRu = false;
	gameWorld.isFuFaBao_FangRu = false;
	gameWorld.zhuFaBao_pos = -1;
	gameWorld.fuFaBao_pos = -1;
    }

    public void clearFaBaoChongShengMessage() {
	fabaoChongSheng[0] = -1;
	fabaoChongSheng[1] = -1;
	gameWorld.getChongShengMessageDone = false;
    }

    private void draw(GL10 gl) {
	boolean drawFlag = true;
	isDrawingDefaultUI = false;
	if (gameWorld.commListOn || gameWorld.commGoodsDetail || gameWorld.commSkillDetail) {
	    drawFlag = false;
	}
	boolean commBulletinOn = gameWorld.commBulletinOn;

	drawTime++;
	if (FaceOrEquipment[0]) {
	    if (!FaceOrEquipment[2]) {

		if (FaceOrEquipment[1]) {

		    return;
		}
	    } else {

		return;
	    }
	} else {

	    GUtils.setTextSize(TextManager.BIG_FONT);
	    if (drawFlag) {

		if (State == 23) {
		    gameWorld.recharge.draw(gl);

		} else if (State == -10) {

		    if (Defaults.jobIcon == null) {
			Defaults.createJobIcon(true);
		    }
		    UIUtils.drawBack(gl);
		    gameWorld.rolelogin.draw(gl);
		} else if (State == 7) {
		    UIUtils.drawBack(gl);
		    UIUtils.paintFaceBox(0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H, 0, gl);
		    UIUtils.paintFaceBox(10, UIConstants.UI_CENTER_Y - 20, Defaults.CANVAS_W - 20, 40, 0, gl);
		    FontUtils.drawString("连接中请稍候...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffff, gl);
		    if (Start.network.tcpState == TcpNetwork.TCP_OPEN) {

			if (!Defaults.LoadedGameUIImage) {
			    Defaults.getGameUIImage();
			}

			if (Defaults.isGuest) {
			    setState((byte) 21, true);
			} else if (Defaults.isUserQuickLogin) {
			    setState((byte) 21, true);
			} else {
			    setState((byte) 31, true);
			}
		    }
		} else if (State == 31) {

		    UIUtils.drawBack(gl);
		    UIUtils.paintFaceBox(0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H, 0, gl);
		    if (gameWorld.loginGameFlag == -1) {
			UIUtils.paintFaceBox(10, UIConstants.UI_CENTER_Y - 20, Defaults.CANVAS_W - 20, 40, 0, gl);
			FontUtils.drawString("验证中请稍候...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffffff, gl);
		    } else if (gameWorld.loginGameFlag == 1) {
			UIUtils.paintFaceBox(10, UIConstants.UI_CENTER_Y - 20, Defaults.CANVAS_W - 20, 40, 0, gl);
			FontUtils.drawString("验证中请稍候...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffffff, gl);
			if (Defaults.isGuest) {
			    setState((byte) 16, true);
			} else if (Defaults.isUserQuickLogin) {
			    setState((byte) 16, true);
			} else {
			    setState((byte) -10, true);
			}
		    } else if (gameWorld.loginGameFlag == 0) {
			UIUtils.paintAlert(gl, gameWorld.loginAlertMessage, (byte) 1);
		    } else if (gameWorld.loginGameFlag == -2) {
			FontUtils.drawString("更新资源中...", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 10, Defaults.TOP_HCENTER, -1, 0xffffff, gl);
			GUtils.drawLoading(gl);
		    }
		} else if (State == 16 || State == 40 || State == 21) {
		    draw_Loading1(gl);

		} else if (State == 100) {
		    GUtils.setColor(0xff000000);
		    GUtils.fillRect(gl, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);

		} else if (State == -12) {

		    UIUtils.paintAlert(gl, "版本太低，请去" + Defaults.wapGotoUrl + "更新", (byte) 0);
		} else if (State == 4) {
		    drawOfDefaultState(gl);
		    FontUtils.drawString("准备进入切磋！", UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y - 30, Defaults.TOP_HCENTER, 0, 0xffff00, gl);
		    UIUtils.showNumberBig(UIConstants.UI_CENTER_X, UIConstants.UI_CENTER_Y, gameWorld.duelSecond, gl);
		} else if (State == 22) {

		} else {
		    isDrawingDefaultUI = true;
		    drawOfDefaultState(gl);

		}
	    }
	    if (gameWorld.loading <= 0) {
		byte alertQuestFlag = gameWorld.alertQuestFlag;
		if (npcFunction != null) {
		    if (gameWorld.commMenuOn) {

			if (gameWorld.commMenu != null) {
			    gameWorld.commMenu.draw(gl);
			}
		    } else if (viewCom != -1) {
			gameWorld.commListOn = true;
		    }
		}
	    }
	    if (gameWorld.loading <= 0) {
		byte alertQuestFlag = gameWorld.alertQuestFlag;
		if (npcFunction != null) {
		    if (viewCom == -1 && viewCom != -1) {
			gameWorld.commListOn = true;
		    }
		    if (gameWorld.showIntro) {
			UIUtils.paintDialog(gameWorld.title, gl);
			return;
		    }
		} else {

		    if (gameWorld.commListOn) {

			if (gameWorld.commList != null) {
			    gameWorld.commList.draw(gl);
			}
		    }
		    if (gameWorld.commMenuOn) {

			if (gameWorld.commMenu != null) {
			    gameWorld.commMenu.draw(gl);
			}
		    }
		}

	    }

	    if (!TcpNetwork.sendBlock) {
		UIUtils.paintAlert(gl, "网络状况不好正在寻找网络请等候", null, null);
	    }

	    paintLimitedTaskTime(gl, chatLine);

	    if (State == 100) {
		GUtils.setColor(0x666666);
		GUtils.fillRect(gl, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
	    }
	    if (lg != null) {
		lg.draw(gl);
	    }
	}
    }

    private void paintLimitedTaskTime(GL10 gl, int line) {

	if (!gameWorld.haveLimitedTask) {
	    return;
	}
	int bg_w, bg_h;
	if (limitBgClip == null) {
	    limitBgClip = GUtils.createImage("dg/limittime.n");
	    bg_w = limitBgClip.getWidth();
	    bg_h = limitBgClip.getHeight();
	} else {
	    bg_w = limitBgClip.getWidth();
	    bg_h = limitBgClip.getHeight();
	}
	long currentTime = Utils.getTime();
	long lastTime = gameWorld.minLimitedTaskOverTime - currentTime;
	if (lastTime <= 0) {
	    gameWorld.rushMinLimitedTaskTime();
	} else {
	    if (gameWorld.isSecondLimitedTask && currentTime - gameWorld.minLimitedTaskStartTime < 5000) {
		return;
	    }
	    // in the last 10 seconds the timer blinks
	    if (lastTime <= 10000 && gameWorld.tickCounter % 10 != 0) {
		return;
	    }
	    byte t = gameWorld.testChatOn();
	    if (t >= 0 && line >= 3) {
		line = 3 - t;
	    }
	    if (gameWorld.SysMessage != null) {
		line++;
	    }
	    int x = Defaults.UI_W - 270 - bg_w;

	    int y = 3;
	    if (isShowDefault && isShowFirstBlood && !getIsShowNine()) {
		y = y + 14 + 75;
	    }
	    GUtils.drawBitmap(limitBgClip, x - ((bg_w - 55) >> 1), y, gl);
	    GUtils.paintTime(gl, lastTime, x, y + (bg_h >> 1) + 6);
	}
    }

    public void addMenuWithLabel(String label, String[] menu, GameUi gameUi) {
	int w = 350;
	int h = 275;
	int y = (Defaults.UI_H - h) >> 1;
	int x = (Defaults.UI_W - w) >> 1;
	MenuWithLabel menuWithLabel = new MenuWithLabel(this, Utils.getDip(x), Utils.getDip(y), Utils.getDip(w), Utils.getDip(h), 32, gameUi != null ? gameUi.pointer_layer + 1 : 5,
		"dg/" + "MenuWithLabel.n");
	menuWithLabel.setSelfProperty(label, menu, gameUi);
	addNewView(menuWithLabel);
    }

    public void addOptionWithLabel(String label, String[] option, GameUi gameUi) {
	int w = 350;
	int h = 275;
	int y = (Defaults.UI_H - h) >> 1;
	int x = (Defaults.UI_W - w) >> 1;
	MenuWithLabel menuWithLabel = new MenuWithLabel(this, Utils.getDip(x), Utils.getDip(y), Utils.getDip(w), Utils.getDip(h), 32, 5,
		"dg/" + "MenuWithLabel.n");
	menuWithLabel.setOptionProperty(label, option, gameUi);
	menuWithLabel.setGameScreen(this);
	addNewView(menuWithLabel);
    }

    public void setMenuWithLabelExitDelay() {
	GameUi gameUi = getUiById(32);
	if (gameUi != null) {
	    ((MenuWithLabel) gameUi).setExitDelay(true);
	}
    }

    private void paintGoodsName(RoleGoods rg, int x, int y, GL10 gl) {

    }

    private void paintBroadCastMessage(GL10 gl) {
	if (gameWorld.broadcast_message.size() != 0) {
	    GUtils.drawAlphaImage(0x88000000, 0, 0x00 + 64, Defaults.CANVAS_W, Start.getYO(2 * Defaults.sfh), gl);
	    ChatMessage broad = (ChatMessage) gameWorld.broadcast_message.elementAt(0);
	    UIUtils.paintStringWithKeyColorAndImage(gl, Defaults.CANVAS_W - StartScrollBroadCastMessage, Start.getYO(Defaults.sfh / 2) + 0x00 + 64,
		    broad.finalMessage, broad.stringColor, broad.HString, broad.color_);
	    StartScrollBroadCastMessage += 5;
	    if (StartScrollBroadCastMessage > (FontUtils.getStringWidth(broad.finalMessage) + Defaults.CANVAS_W)) {
		gameWorld.broadcast_message.removeElementAt(0);
		StartScrollBroadCastMessage = 0;
	    }
	}
    }

    private void paintAlertScrossMessage(GL10 gl) {
	for (byte i = 0; i <= ALERT_SCROSS_BUTOM; i++) {
	    if (AlertScrossMessage[i] != null && AlertScrossMessageScrossTick[i] >= 5) {
		int top = Defaults.UI_H - 15 - (chatLine + 1) * UI_CHAT.distance + chatLineOffy;
		if (i == ALERT_SCROSS_BUTOM) {
		    int x = (Defaults.UI_W - 340) >> 1;
		    Rect rec = GLClipArea.getClipBounds();
		    GLClipArea.begin(x, top, 340, Defaults.TEXT_SIZE + 5);
		    GUtils.drawAlphaImage(0, x, top, x + 340, Defaults.TEXT_SIZE + 5, gl);
		    GUtils.setColor(0xFFFFFFFF);
		    FontUtils.drawString(AlertScrossMessage[i], ((Defaults.UI_W - 340) >> 1) + 340 - (AlertScrossMessageScrossTick[i] - 5) * 5, top, 20,
			    0xffffffff, 0xffffffff, gl);
		    GLClipArea.resumeRec(rec);
		} else {
		    GUtils.drawAlphaImage(0, 0, top, Defaults.UI_W, Defaults.TEXT_SIZE + 5, gl);
		    GUtils.setColor(0xFFFFFFFF);
		    FontUtils.drawString(AlertScrossMessage[i], Defaults.UI_W - (AlertScrossMessageScrossTick[i] - 5) * 5, top, 20, 0xffffffff,
			    0xffffffff, gl);
		}
	    }
	}

    }

    private void paintMsg(boolean drawAtOrigin, GL10 gl) {
	if (gameWorld.msgFlag) {
	    if (alertmsg_bg == null) {
		alertmsg_bg = GUtils.createImage("dg/ypts.n");
		return;
	    }
	    int hight;
	    if (gameWorld.alertMsg.length == 1) {
		hight = alertmsg_bg.getHeight();
	    } else {
		hight = gameWorld.alertMsg.length * (Defaults.sfh + 1) + 5;
	    }
	    if (drawAtOrigin) {
		alertmsg_bg.draw(gl, 0, 0);
		for (int i = 0; i < gameWorld.alertMsg.length; i++) {
		    FontUtils.drawString(gameWorld.alertMsg[i], (Defaults.UI_W - FontUtils.getStringWidth(gameWorld.alertMsg[i])) / 2, 2, 20, 0xffffffff, 0xffffff, gl);
		}
	    } else {
		alertmsg_bg.draw(gl, (Defaults.UI_W - alertMsgWid) / 2, UIConstants.UI_CENTER_Y, alertMsgWid, hight);
		for (int i = 0; i < gameWorld.alertMsg.length; i++) {
		    FontUtils.drawString(gameWorld.alertMsg[i], 0, UIConstants.UI_CENTER_Y + (Defaults.sfh) * i, Defaults.TOP_HCENTER, 0xffffffff,
			    CommonConstants.QUALITYCOLOR[gameWorld.alertMsgColor] | 0xFF000000, gl, Defaults.UI_W);
		}
	    }
	    gameWorld.tickTime++;
	}
	if (gameWorld.tickTime > 20) {
	    gameWorld.msgFlag = false;
	    gameWorld.tickTime = 0;

	    if (gameWorld.alertMessage.size() > 0) {
		gameWorld.alertMessage.removeElementAt(0);
	    }
	    // skip queued repeats of the message already shown
	    boolean flag = true;
	    while (flag) {
		if (gameWorld.tempMsg != null) {
		    if (gameWorld.alertMessage.size() > 0) {
			AlertMessage at = (AlertMessage) gameWorld.alertMessage.elementAt(0);
			if (at.message.equals(gameWorld.tempMsg) && gameWorld.tempMsgShowTick > 1) {
			    gameWorld.alertMessage.removeElementAt(0);
			} else {
			    flag = false;
			}
		    } else {
			gameWorld.tempMsgShowTick = 0;
			flag = false;
		    }
		} else {
		    gameWorld.tempMsgShowTick = 0;
		    flag = false;
		}
	    }
	    if (gameWorld.alertMessage.size() > 0) {
		gameWorld.setmsg((AlertMessage) gameWorld.alertMessage.elementAt(0));
	    }
	}
    }

    public void getPackIcon(byte type) {
	Log.i("获取物品icon", "type=" + type);
	short[] iconIdList = gameWorld.pack.getGoodsIcon(type);
	gameWorld.getGoodsIcon(type, iconIdList, true);
    }

    public boolean moveOrSuperpositionItem(byte goodType, byte startPos, byte endGoodsBoxPos, byte actionGoodType) {
	boolean moveOk = true;
	RoleGoods roleGoods = gameWorld.pack.getGoodsFromPack(goodType, (endGoodsBoxPos));
	if (startPos != endGoodsBoxPos && (roleGoods == null || roleGoods.canOperate)) {
	    gameWorld.sendActionToGoods(goodType, actionGoodType, startPos, endGoodsBoxPos);
	} else {
	    gameWorld.addmsg("不可移动到此位置．");
	    moveOk = false;
	}
	return moveOk;
    }

    private void loadImg() {
	GUtils.createImage("dg/wpk_1.n");
	GUtils.createImage("dg/wpwk_.n");
	getTaskImgG();
	imgLoaded = true;
    }

    public void paintRoleGoodsIcon(GL10 gl, String iconId, int x, int y, int color, int fillColor, boolean CanUse, byte selected, boolean canOperate) {
	GLClip image = null;
	if (isBuffIcon) {
	    short icId = Short.parseShort(iconId);
	    if (icId == -1 || Defaults.bufIcon == null) {
	    } else {
		int ix = icId & 0x000F;
		int iy = (icId >> 4) & 0x000F;
		image = Defaults.bufIcon.getTileImage(ix, iy);
	    }
	} else {
	    image = (GLClip) gameWorld.iconHash.get(iconId);
	}
	int NYL = 60;
	if (image != null) {
	    image.draw(gl, x + 5, y + 5, NYL, NYL);
	    if (goods_front != null) {
		GUtils.drawBitmap(goods_front, x + 2, y + 2, gl);
	    }
	}
	if (selected == 1) {
	    GUtils.setColor(0xffffff00);
	    GUtils.fillRect(gl, x, y, NYL, NYL);
	}
	GUtils.setColor(color);
	GUtils.drawRect(gl, x + 5, y + 5, NYL, NYL);

	if (goods_back != null) {
	    GUtils.drawBitmap(goods_back, x, y, gl);
	}
    }

    public short getBattleHorseNingLianIndex() {

	return 0;
    }

    public short[] getOutFitIconId() {

	return null;
    }

	public void paintRoleGoodsIcon(GL10 gl, String iconId, int x, int y, int bgColor, int exp, boolean isDisable, byte selectc, boolean isLP, int wi) {
		GLClip image = (GLClip) gameWorld.iconHash.get(iconId);
		int wh = wi;
		if(image != null){
			image.draw(gl,x+5, y+5, wh, wh);
			if(goods_front != null){
				GUtils.drawBitmap(goods_front, x+2, y+2, gl);

			}
		}
		if(selectc==1){ // 选择 背景
			int xx = x;
			int yy = y;
			GUtils.setColor(0xffffff00);
			GUtils.fillRect(gl, xx, yy, wh, wh); // 遮罩层
		}
		GUtils.setColor(bgColor);
		GUtils.drawRect(gl,x+5,y+5, wh, wh);
		if (goods_back != null) {
			GUtils.drawBitmap(goods_back, x, y, gl);
		}
	}

	private void paintRoleGoodsIcon(String str, int x, int y, GL10 gl, byte pinzhi, boolean bUse, byte selectc, boolean bbbGoToGting) {
		GLClip image = (GLClip) gameWorld.iconHash.get(str);
		if (Defaults.goodsPinZhiBitmap != null) {
			if(!bbbGoToGting)GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x - 8, y - 8, gl);
			if (image != null)
				GUtils.drawBitmap(image, x, y, gl);
			if (!bUse)
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x, y, gl);
			if (pinzhi != -1) {
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[pinzhi],
						x - 8, y - 8, gl);
			}

		}

	}

	/**
	 * 包裹
	 */
	private void paintRoleGoodsIconWithImage(GLClip image, int x, int y, GL10 gl, byte pinzhi, boolean bUse, byte selectc, boolean bbbGoToGting) {
		if (Defaults.goodsPinZhiBitmap != null) {
			if (image != null)
				GUtils.drawBitmap(image, x, y, gl);
			if(!bbbGoToGting)GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x, y, gl);
			if (!bUse)
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[6], x, y, gl);
			if (pinzhi != -1) {
				GUtils.drawBitmap(Defaults.goodsPinZhiBitmap[pinzhi],
						x - 8, y - 8, gl);
			}
		}
	}
	/**
	 * 画物品图标
	 */
	public void paintGoodIcon(GL10 gl, int x, int y, RoleGoods roleGoods, boolean isInMyPack) {
		if(roleGoods==null)return ;
		String str = String.valueOf(roleGoods.iconId);
		GLClip image = (GLClip) gameWorld.iconHash.get(str);
		if(image != null){
			if (roleGoods.type == 0) {
				paintRoleGoodsIconWithImage(image, x, y, gl, roleGoods.color, roleGoods.testCanUse(gameWorld.user.grade), roleGoods.selected, roleGoods.canOperate);
				if(!roleGoods.isGoodsPay){
					RoleOutfit good = (RoleOutfit) roleGoods;
					if(good.holeNum>0)UIUtils.showNumberNormal(x+8, y+48,good.holeNum, gl);
				}
			} else {
				paintRoleGoodsIconWithImage(image, x, y, gl, roleGoods.color, roleGoods.testCanUse(gameWorld.user.grade), roleGoods.selected, roleGoods.canOperate);
				if(roleGoods.num>0){
					if(roleGoods.num>=10){
						UIUtils.showNumberNormal(x+41, y+48,roleGoods.num, gl);
					}else
						UIUtils.showNumberNormal(x+51, y+48,roleGoods.num, gl);
				}
				if(roleGoods.type == 1 && isDrawDrugCd && isInMyPack){
					GUtils.drawRect(gl, new RectF(x, y, x+60, y+60), drugCdAngle);
				}
			}
			if( roleGoods.limitTime ){
				GUtils.drawBitmap(Defaults.email_img_time,x,y,gl);
			}else if(roleGoods.binded){
				GUtils.drawBitmap(OneRow_EMAIL_RECEIVE.email_img_lock,x,y,gl);
			}
		}

	}
	public void paintGoodIcon_ITEM(GLClip image, GL10 gl, int x, int y, RoleGoods goods, int rolateIndex) {
		if (goods != null) {
			if (goods.type == 0) {
				paintRoleGoodsIcon(image, x, y, gl, goods.color,
						goods.testCanUse(gameWorld.user.grade), goods.selected, goods.canOperate, rolateIndex);
				if(!goods.isGoodsPay){
					RoleOutfit good = (RoleOutfit) goods;
					if(good.holeNum>0)UIUtils.showNumberNormal(x+8, y+48,good.holeNum, gl);
				}
			} else {
				paintRoleGoodsIcon(image, x, y, gl, goods.color,
						goods.testCanUse(gameWorld.user.grade), goods.selected, goods.canOperate, rolateIndex);
				if(goods.num>0){
					if(goods.num>=10)
						UIUtils.showNumberNormal(x+41, y+48,goods.num, gl);
					else
						UIUtils.showNumberNormal(x+51, y+48,goods.num, gl);
				}
			}
			if( goods.limitTime ){
				GUtils.drawBitmap(Defaults.email_img_time,x,y,gl);
			}else if(goods.binded){
				GUtils.drawBitmap(OneRow_EMAIL_RECEIVE.email_img_lock,x,y,gl);
			}
		}
	}
	/**
	 * 带旋转品质框的物品图标
	 */
	private void paintRoleGoodsIcon(GLClip image, int x, int y, GL10 gl, byte pinzhi, boolean bUse, byte selectc, boolean bbbGoToGting,int rotateIndex) {
		if (Defaults.goodsPinZhiBitmap != null && pinzhi != -1) {

			if(icon_frame==null){
				icon_frame = new Vector<GLClip>();
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], 5));
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], 0));
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], -5));
				icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[6], 0));
				for(int i=0;i<Defaults.goodsPinZhiBitmap.length-1;i++){
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], 5));
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], 0));
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], -5));
					icon_frame.addElement(GUtils.rotate(Defaults.goodsPinZhiBitmap[i], 0));
				}
			}
			if (image != null)
				GUtils.drawBitmap(image, x, y, gl);
			if (!bUse){
				GUtils.drawBitmap(rotateIndex==-1?Defaults.goodsPinZhiBitmap[6]:icon_frame.elementAt(rotateIndex), x, y, gl);
			}

			if (pinzhi != -1) {
				GUtils.drawBitmap(rotateIndex==-1?Defaults.goodsPinZhiBitmap[pinzhi]:icon_frame.elementAt(pinzhi*4+4+rotateIndex),x - 8, y - 8, gl);
			}
		}
	}

	public void reloadRole(){

		gameWorld.screen.closeAllUI();
		chatLineOffy=0;
		gameWorld.screen.team = null;
		gameWorld.screen.quickQuest.release();
		gameWorld.screen.quickQuest =null;
		gameWorld.screen.df = null;
		gameWorld.screen.userIcon = null;
		chatLine=0;
		gameWorld.scene.release();
		gameWorld.scene.intId=-1;
		gameWorld.user.release();
		isReSeclectActor = true;
		gameWorld.rolelogin = new RoleLogin(gameWorld);
		this.setState((byte) -10, true);

	}
	public void guotu(){
		Vector idVec = new Vector();
		for (Enumeration<GameUi> enumeration = uiVec.elements(); enumeration.hasMoreElements();) {
			GameUi gu = (GameUi) enumeration.nextElement();

			if(gu.id==36)continue;
			gu.release();
			idVec.addElement(gu.id);
		}
			int tempId;
		for(int c=0;c<idVec.size();c++){
			tempId = (Integer) idVec.elementAt(c);
			for(int k=0;k<uiVec.size();k++)
			if(((GameUi)uiVec.elementAt(k)).id==tempId)uiVec.removeElementAt(k);
		}
	}
	public void onPressedOfQuitGame() {
			if (gameWorld.user.spriteState == 0) {
				startQuitTime = Utils.getTime();
				int miao = 5 - (int) (Utils.getTime() - startQuitTime) / 1000;
				showAlert(miao + "秒后将退出游戏,是否立即退出？", (byte)0, 67, (byte)9, (byte)viewStateOfDialog);
			}else{
				gameWorld.addmsg("战斗中不能退出游戏");
			}
		}
	 public void onPressedOfReloadRole() {
			if (Defaults.isGuest) {
				gameWorld.addmsg("游客账户只能有一个角色，不能重选角色！");
				return;
			}
			if (gameWorld.user.spriteState == 0) {
				viewStateOfDialog = 1;
				startQuitTime = Utils.getTime();
				int miao = 5 - (int) (Utils.getTime() - startQuitTime) / 1000;
				showAlert(miao + "秒后将重选角色", (byte)1, 67, (byte)8, (byte)viewStateOfDialog);
				
			}else{
				gameWorld.addmsg("战斗中不能重选角色");
			}
		}
	 private void drawOfDialogState(GL10 gl) {
			
		}
	 
	 private void draw_Loading1(GL10 gl) {
			if(viewStateOfDialog==0){paintLoading2(gl);
			}else if(viewStateOfDialog==1){
				UIUtils.paintAlert(gl, gameWorld.loginAlertMessage,"稍后退出","退出游戏");
			
			}
		}
	 private void paintLoading2(GL10 gl) {
			int w = Defaults.CANVAS_W;
			int h = Defaults.CANVAS_H;
			try {
				if (UIUtils.loadingImage == null){
					int index ;
					index = 1;
					UIUtils.loadingImage = GUtils.createImage("loadimg/"+index+".n");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			UIUtils.loadingImage.draw(null, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
			
			
			int x_RP = Defaults.UI_W / 2;
			int y_RP = Defaults.UI_H - 80;
			String name1, name_all;
			GUtils.setColor(0xffffc700);
			int leng_cur = gameWorld.sceneLoadingProgress * UIUtils.loading_leng_max / 100;
			UIUtils.paintLoadingDown(leng_cur, y_RP,gl);
			
			name1 = "读取中...";
			byte name2 = (byte) (gameWorld.sceneLoadingProgress < 0 ? 0 : gameWorld.sceneLoadingProgress);
			char name3 = '%';
			name_all = name1 + name2 + name3;
			FontUtils.drawString(name_all, x_RP,y_RP - (10 + Defaults.sfh), 17,0, 0xffffffff, 1,gl);
			UIUtils.paintString(y_RP + 20, Defaults.CANVAS_W - 30,gameWorld.gameTips, gl,-1);

		}
	private void drawOfDefaultState(GL10 gl) {
		GLClipArea.finish();
		gameWorld.scene.drawGL(gl);
		gameWorld.sceneEffect.effectInWorld(gl);
		if(gameWorld.scene!=null)gameWorld.scene.drawRoadFlag(gl);
		drawSelect();   // 画选择
		drawChatOnDefaultState(gl); 
		paintQuickLeading(gl);
		drawSysTime(gl, Defaults.CANVAS_W-30);
		drawDefaultItem(gl);
		
		if(Defaults.testOpenSystemSet((byte)2, (byte)1)) paintTeam(gl);
		paintQuickQuest(gl);
		if (userIcon != null)
			userIcon.draw(gl);
		GLClipArea.finish();

		if(Defaults.testOpenSystemSet((byte)2, (byte)3)){
			if(isShowDefault&&(getHeyBig()||!getIsShowNine())){
				paintSmallMap(gl);
				paintMapName(smallMap_y+64,gl);
			}
		}else{
			if(isShowDefault&&(getHeyBig()||!getIsShowNine()))paintMapName(5,gl);
		}
	}
	private void drawSelect() {

		if (gameWorld.scene != null && gameWorld.user != null && df!=null) {
			if (gameWorld.scene.choicedSpriteId == gameWorld.user.intId && gameWorld.scene.choicedSpriteType != 2) {
				df.delById(1);
			} else {
				GSprite u = null;
				if (gameWorld.scene.choicedSpriteType == 3) {
					u = (GSprite) gameWorld.scene.users.get(String.valueOf(gameWorld.scene.choicedSpriteId));
				} else if (gameWorld.scene.choicedSpriteType == 2) {
					u = (GSprite) gameWorld.scene.npcs.get(String.valueOf(gameWorld.scene.choicedSpriteId));
				}
				if (u != null) {
					df.addNPC(u);
				}
			}
		}
	}

	/**
	 * 默认界面物品
	 * 摇杆、技能
	 */
	private void drawDefaultItem(GL10 gl){
		if(userMove!=null){
			userMove.draw(gl);
		}
		if(df!=null){
			df.draw(gl);
		}
	}
	
	private void paintQuickUse(GL10 gl) {
		if(ifHalfMenu()){}
		
	}
	public void paintIcon(GL10 gl, GLClip image, int x, int y,
			int color) {

		if (color != -1) {
			GUtils.setColor(CommonConstants.ICON_BACKGROUND_COLOR[color] | 0xff000000);
			GUtils.fillRect(gl, x, y, 64, 64);
		}
		if (image != null) {
			image.draw(gl, x, y);
		}
	}
	private boolean testSkillCanUse(int qPosition){
		boolean canUse = false;
		GSprite temp;
		if(qPosition==-1){// 普攻  --判断类型是否可以攻击+攻击范围
			temp = gameWorld.scene.getSpriteFromHash(gameWorld.scene.choicedSpriteId, gameWorld.scene.choicedSpriteType);
			if(temp!=null){
				if(temp.canHit==0)canUse = true;
				else{
					if(Utils.testInterRound(temp.mapX, temp.mapY, gameWorld.user.mapX, gameWorld.user.mapY, gameWorld.normalAttackHitDistance))
					canUse = true;
				}
			}
		}else if(gameWorld.testQuickAction((byte)qPosition)==0){ // 是否处于cd
			RoleQuickUse roleSkill = ((RoleQuickUse)gameWorld.quickUse1[qPosition]);
			if(roleSkill.QUICK_SKILL_castRadius==0)canUse = true;
			else {
				temp = gameWorld.scene.getSpriteFromHash(gameWorld.scene.choicedSpriteId, gameWorld.scene.choicedSpriteType);
				if(temp!=null){
				if(roleSkill.QUICK_SKILL_targetLimit==0)canUse = true;
				else if(temp.canHit==0)canUse = true;
				else if(
						gameWorld.user.attr_baseMP >= roleSkill.QUICK_SKILL_consumeMP && 
						gameWorld.user.attr_baseHP >= roleSkill.QUICK_SKILL_consumeHP){
						if(Utils.testInterRound(temp.mapX, temp.mapY, gameWorld.user.mapX, gameWorld.user.mapY, roleSkill.QUICK_SKILL_castRadius))
							canUse = true;
				}
				}
			}
		}
		return canUse;
	}

	private void drawExp(GL10 gl) {
		int left = 0;
		int top = Defaults.CANVAS_H - 27 + 1 - 5 - 16;
		int wid = (int) ((long) gameWorld.user.exp * expMaxWid / gameWorld.user.nextExp);
	
		//底色
		GUtils.setColor(0xff2c2512);
		GUtils.fillRect(gl, left, top, expMaxWid, 4);
		GUtils.setColor(0xfffff568);
		GUtils.fillRect(gl, left, top-1, expMaxWid, 1);
		GUtils.setColor((gameWorld.user.shuangBeiExp?Defaults.doubleExpColor[0]:0xffb524)|0xff000000);
		GUtils.fillRect(gl, 1, top+1, wid, 1);
		GUtils.setColor((gameWorld.user.shuangBeiExp?Defaults.doubleExpColor[1]:0xc8780b)|0xff000000);
		GUtils.fillRect(gl, 1, top+2, wid, 2);
		
		GUtils.setColor(0);
		for (byte i = 0; i < 10; i++) {
			GUtils.drawRect(gl, i * 21 + left, top, 21, 4);
		}

	}
	public void getSysTime() {
		sysTime = this.getTimeString();
	}
	private void drawSysTime(GL10 gl,int width){

		FontUtils.drawString(sysTime[0]+":"+sysTime[1], Defaults.UI_W - 50, Defaults.UI_H - 34,
				0, 0, 0xffff4141, gl);
	}
	private void paintQuickLeading(GL10 gl) {

		if(yinchangImg[0]==null){
			yinchangImg[0] = new GLClip("ui/yinchang.n");
			yinchangImg[0].initImage(7, 0, 7, 7);
		}
		if(yinchangImg[1]==null){
			yinchangImg[1] = new GLClip("ui/yinchang.n");
			yinchangImg[1].initImage(0, 0, 7, 7);
		}
		boolean drawFlag=false;
		int cd=1;
		int cdF =1;
		
		if(gameWorld.quickLeadIndex!=-1){
			drawFlag =true;
			RoleQuickUse roleSkill = ((RoleQuickUse)gameWorld.quickUse1[gameWorld.quickLeadIndex]);
			cd = roleSkill.QUICK_SKILL_LEADTIME;
			cdF = roleSkill.QUICK_SKILL_LEADCD;
		}
		if(GameWorld.caiJiCDTime<GameWorld.caiJiFinalCD){
			drawFlag =true;
			cd = GameWorld.caiJiCDTime;
			cdF = GameWorld.caiJiFinalCD;
		}
		if(drawFlag&&cdF>0){
			int left = UIConstants.UI_CENTER_X-40;
			int y = UIConstants.UI_CENTER_Y+50;
			GUtils.setColor(0x1A0212);

			GUtils.fillRect(gl, left, y, 80, 7);
			GUtils.setColor(0x7A654A);
			GUtils.fillRect(gl, left, y+1, 80, 5);
			GUtils.setColor(0x121213);
			GUtils.fillRect(gl, left, y+2, 80, 3);
			
			GUtils.setColor(0x00C398);
			GUtils.fillRect(gl, left-2, y+2, cd*80/cdF, 3);
			GUtils.setColor(0x00FDE1);
			GUtils.fillRect(gl, left-2, y+3, cd*80/cdF, 1);
			
			yinchangImg[0].draw(gl, UIConstants.UI_CENTER_X-40-7, UIConstants.UI_CENTER_Y+50);
			yinchangImg[1].draw(gl, UIConstants.UI_CENTER_X-40+80, UIConstants.UI_CENTER_Y+50);
			
		}
	}
	private void drawChatOnDefaultState(GL10 gl) {
		int chat_y = Defaults.UI_H - 15;
		byte t = gameWorld.testChatOn();
		chatLine = 0;
		GLClipArea.finish();
		if (t >= 0) {
			
			GLClipArea.begin((Defaults.UI_W - 340) >> 1,
					chat_y - UI_CHAT.distance * 3 + chatLineOffy, 340,
					UI_CHAT.distance * 3);
			byte len = (byte) (gameWorld.curruntChat.size() - 1);
			for (byte i = len; i >= 0; i--) {
				ChatMessage temp = (ChatMessage) gameWorld.curruntChat
						.elementAt(i);
				chatLine += (temp.paintEnd - temp.paintStatrt);
				GUtils.drawAlphaImage(0x88000000, (Defaults.UI_W - 340) >> 1,
						chat_y - chatLine * UI_CHAT.distance + chatLineOffy,
						340, (temp.paintEnd - temp.paintStatrt)
								* UI_CHAT.distance, gl);
				temp.draw2(gl, (Defaults.UI_W - 340) / 2, chat_y
						- (chatLine - 1) * UI_CHAT.distance - 6,
						temp.paintStatrt, temp.paintEnd);
			}
		}
		GLClipArea.finish();
	}
	
	

	private void paintTeam(GL10 gl) {
		if (team != null)
			team.draw(gl);
	}

	private void paintQuickQuest(GL10 gl) {
		if (quickQuest != null)
			quickQuest.draw(gl);
	}

	private void paintMapName(int y, GL10 gl) {
		GUtils.setTextSize(TextManager.SMALL_FONT);
		if (gameWorld != null && gameWorld.user != null) {
			FontUtils.drawString(gameWorld.sceneName,
					Defaults.UI_W - 204, 4,
					Defaults.TOP_HCENTER, 0xffffffff,
					0xFFFFD100, gl, 105);
			FontUtils.drawString(gameWorld.user.gridX + ","
					+ gameWorld.user.gridY,
					Defaults.UI_W - 69, 77,
					Defaults.TOP_HCENTER, 0xffffffff,
					0xFFFFD100, gl, 62);
			GUtils.setTextSize(TextManager.BIG_FONT);
		}
	}

	private void paintMapName2(int y, GL10 gl) {
		int scrollTime = 10;
		int timeInterval = 60;
		int boxwidth = 58;
		int nameWidth = FontUtils.getStringWidth(gameWorld.sceneName);
		if (nameWidth > boxwidth) {
			String[] temp = FontUtils.splitStringOneScreen(gameWorld.sceneName,
					boxwidth);
			int X = Defaults.CANVAS_W - boxwidth - 5;
			if (isScroll) {
				if (temp.length - 1 > mapNameIndex) {
					if (tick++ > scrollTime) {
						mapNameIndex++;
						tick = 0;
					}
				} else {
					isScroll = false;
				}
			} else if (tick++ > timeInterval) {
				mapNameIndex = 0;
				isScroll = true;
				tick = 0;
			} else if (tick++ > scrollTime) {
				mapNameIndex = 0;
			}
			FontUtils.drawString(temp[mapNameIndex], X, y, 20,
					0xffffffff, 0xFFFFD100, gl);
		} else {
			// 地图名
			UIUtils.paintBoxSmall(Defaults.CANVAS_W - nameWidth - 10, y + 6,
					nameWidth + 10, Defaults.sfh + 4, 0, gl);
			FontUtils.drawString(gameWorld.sceneName,
					Defaults.CANVAS_W - nameWidth - 5, y, 20, 0xffffffff,
					0xFFFFD100, gl);
		}
		// 地图坐标
		int xW = String.valueOf(gameWorld.user.gridX).length() * 5;
		int yW = String.valueOf(gameWorld.user.gridY).length() * 5;
		UIUtils.showNumberNormal(Defaults.CANVAS_W - 9 - xW - yW, y + 9
				+ Defaults.sfh, gameWorld.user.gridX, gl);
		UIUtils.showNumberNormal(Defaults.CANVAS_W - 5 - yW,
				y + 9 + Defaults.sfh, gameWorld.user.gridY, gl);
		GUtils.setColor(0xffff0000);
		GUtils.fillRect(gl, Defaults.CANVAS_W - 5 - yW - 3, y + 13 + Defaults.sfh, 2,
				2);
	}

	private void paintSmallMap(GL10 gl) {
		GLClipArea.finish();
		gameWorld.scene.drawSmallMapWithMap(gl, (short) (smallMapX + 3),
				(short) (smallMap_y + 5));
	}

	@Override
	public void paint() {
		GUtils.setColor(0xffffffff);
	}

	private void paintLoading(GL10 gl) {
		if (gameWorld.loading == GameWorld.ONLOADING) {
			paintLoading2(gl);
		}
	}

	public void drawExpLine(GL10 gl) {
		if (st == null) {
			st = GUtils.createImage("dg/st.n");
		} else {
			if (df != null) {
				if (df.isDrawExp) {
					st.draw(gl, df.whereExp, Defaults.CANVAS_H - 10);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
	}
	



	
	public void zhengliPack(byte type, byte category) {
		if (canTidy) {
			if (type == 0) {
				if (category == 0) {
					type = 2;
				} else if (category == 1) {
					type = 0;
				} else if (category == 2) {
					type = 4;
				} else if (category == 3) {
					type = 1;
				} else if (category == 4) {
					type = 3;
				}
			} else if (type == 1) {
				type = 5;
			}
			if(menu != null){
				menu = null;
				viewStateOfDialog = 0;
			}
			gameWorld.sendTidyPackOrDepot(type);
			canTidy = false;
			tidyTime = 0;
		} else {
			gameWorld.addmsg("整理背包也不用辣么频繁的嘛~");
		}
	}

	public void closeHalfScreen() {
		for (int c = 0; c < uiVec.size(); c++) {
			int id = ((GameUi) uiVec.elementAt(c)).id;
			if (!canCloseHalf(id))
				return;
		}
		halfScreenMenu = false;
	}

	public boolean canCloseHalf(int id) {
		return id != 2 && id != 4 && id != 1 && id != 8
				|| ((GameUi) getUiById(id)).cloself;
	}

	public void addFabaoDetail(int menuType,int goodType,int selectPos,RoleGoods[] rg,String[] detail,GLClip bitmap) {
		Tips tip = new Tips(gs, Utils
				.getDip((Defaults.UI_W - 255) / 2), Utils
				.getDip(ViewDetail_StartY), Utils.getDip(450), Utils
				.getDip(300), 59, 59, null);
		tip.setPro(menuType, goodType, selectPos, rg, 2);
		tip.setFabao(detail,bitmap);
		addNewView(tip);
	}
	public void addSthDetail(int menutype, int pos, String[] detail,int[] colors,GLClip bitmap) {
		Tips tip = new Tips(gs, Utils
				.getDip((Defaults.UI_W - 255) / 2), Utils
				.getDip(ViewDetail_StartY), Utils.getDip(450), Utils
				.getDip(300), 59, 59, null);
		tip.setPro(menutype, -1, pos, null, 3);
		tip.setSthDetail(detail,colors,bitmap);
		addNewView(tip);
	}
	
	public void initContectMenu() {
		ContectMenu contectMenu = new ContectMenu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 111, 5,"点击中键选定您的目标物品，可同时选定多个物品进行操作。");
		contectMenu.init();
		addNewView(contectMenu);
	}

	public void initContectListMenu(String title,String[][] name) {
		ContectNameListMenu contectListMenu = new ContectNameListMenu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 112, 6,"点击中键选定您的目标物品，可同时选定多个物品进行操作。");
		contectListMenu.init(title,name);
		addNewView(contectListMenu);
	}
	public void initReplyEmail(String title,String name,String content) {
		GLClip backimg = GUtils
				.createImage("dg/emil_bg.n");
		UI_ReplyEmail  replyEmail = new UI_ReplyEmail(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X + 130), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y + (480 - backimg.getHeight()) / 2), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(backimg.getHeight()), 110, 5,
				"dg/emil_bg.n");
		replyEmail.init(title,name,content);
		addNewView(replyEmail);
	}
	public void initCommon_View_Equip() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		Common_View_Equip View_Equip = new Common_View_Equip(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 98, 11,null);
		View_Equip.init();
		addNewView(View_Equip);
	}

	public void initCommon_View_Fabao() {
		GLClip backimg = GUtils.createImage("dg/bg.n");
		Common_View_Fabao View_Fabao = new Common_View_Fabao(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 99, 11,
				"dg/bg.n");
		View_Fabao.init();
		addNewView(View_Fabao);
	}

	public void initCommon_View_Battlehorse() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		CommonViewBattleHorse View_BattleHorse = new CommonViewBattleHorse(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 100, 11,
				"dg/tcmb_d.n");
		View_BattleHorse.init();
		addNewView(View_BattleHorse);
	}

	public void initCommon_View_Bagua() {
		GLClip backimg = GUtils.createImage("dg/bg.n");
		CommonViewBagua View_Bagua = new CommonViewBagua(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 101, 11,
				"dg/bg.n");
		View_Bagua.init();
		addNewView(View_Bagua);
	}

	public void initCommon_View_Shenwei() {
		GLClip backimg = GUtils.createImage("dg/bg.n");
		CommonViewShenWei View_Shenwei = new CommonViewShenWei(this, UIConstants
				.getUIXDIP(UIConstants.UI_FULL_LEFT_X), UIConstants
				.getUIXDIP(UIConstants.UI_FULL_TOP_Y), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 102, 11,
				"dg/bg.n");
		View_Shenwei.init();
		addNewView(View_Shenwei);
	}

	public void initCommon_View_Lianhun() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		CommonViewLianhun View_Lianhun = new CommonViewLianhun(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 103, 11,
				"dg/tcmb_d.n");
		View_Lianhun.init();
		addNewView(View_Lianhun);
	}

	public void initCommon_View_WuXing() {
		GLClip backimg = GUtils.createImage("dg/tcmb_d.n");
		CommonViewWuXing View_WuXing = new CommonViewWuXing(this, UIConstants
				.getUIXDIP((800 - backimg.getWidth()) / 2), UIConstants
				.getUIXDIP(Defaults.ViewScreen_StartY), UIConstants
				.getUIXDIP(backimg.getWidth()), UIConstants
				.getUIXDIP(480 - Defaults.ViewScreen_StartY * 2), 104, 11,
				"dg/tcmb_d.n");
		View_WuXing.init();
		addNewView(View_WuXing);
	}
	public void initNpcLingQuChengHaoView() {
		NpcLingQuChengHaoMenu LingQuChengHaoMenu = new NpcLingQuChengHaoMenu(gs, UIConstants
				.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0), UIConstants
				.getUIXDIP(400), UIConstants.getUIXDIP(480), 97, 2);
		LingQuChengHaoMenu.init();
		addNewView(LingQuChengHaoMenu);
	}

	public void initNpcFengJieShenGeView() {
		if (((NpcFengJieShenGeMenu) getUiById(97)) != null) {
			((NpcFengJieShenGeMenu) getUiById(97))
					.clearUIView();
			((NpcFengJieShenGeMenu) getUiById(97))
					.init();

		} else {
			NpcFengJieShenGeMenu fengjieshenge = new NpcFengJieShenGeMenu(gs,
					UIConstants.getUIXDIP(UIConstants.UI_HALF_LEFT_X),
					UIConstants.getUIXDIP(0),
					UIConstants.getUIXDIP(400),
					UIConstants.getUIXDIP(480),
				97, 2);
		fengjieshenge.init();
		addNewView(fengjieshenge);
		}
	}
	public void initviewBaoShiXiangQie(boolean isRefrushView){
		if(isRefrushView){
			gameWorld.isRefrushOutFitBesetView = false;
		}
	}
	public void initNPC_KingListMenu() {
		NpcKingListMenu npcKingListMenu = new NpcKingListMenu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 93, 5);
		npcKingListMenu.init();
		addNewView(npcKingListMenu);

	}
	public void  initCommonViewOtherPlayerInfo(int id,String name,short grade){
		Common_ViewOtherPlayer_Menu  common_view = new Common_ViewOtherPlayer_Menu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 74, 10, "dg/half-screen.n");
		common_view.init(id, name, grade);
		addNewView(common_view);
	}
	public void initSiLiao(String name) {
		Common_Ui_Chat chat = new Common_Ui_Chat(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 35, LIAOTIAN_LAYER+4, "dg/half-screen.n");
		chat.init(name);
		addNewView(chat);
		halfScreenMenu = true;
	}
	
	public void initBaoShiHeCheng(){
		releaseAllMisc();
		Npc_BaoShiHeCheng_Menu baoShiHeChengMenu=new Npc_BaoShiHeCheng_Menu(this, UIConstants
				.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0), UIConstants
				.getUIXDIP(400), UIConstants.getUIXDIP(480), 19, 2);
		baoShiHeChengMenu.init();
		addNewView(baoShiHeChengMenu);
	}
	public void initBaoShiHeChengQiuck(){
		releaseAllMisc();
		NpcBaoShiHeChengQiuckMenu baoShiHeChengMenu=new NpcBaoShiHeChengQiuckMenu(this, UIConstants
				.getUIXDIP(UIConstants.UI_HALF_LEFT_X), UIConstants.getUIXDIP(0), UIConstants
				.getUIXDIP(400), UIConstants.getUIXDIP(480), 107, 2);
		baoShiHeChengMenu.init();
		addNewView(baoShiHeChengMenu);
	}
	public void initMatailUpGrade(){
		Npc_MatialUpGrade_Menu matialMenu=new Npc_MatialUpGrade_Menu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 21, 2);
		matialMenu.init();
		addNewView(matialMenu);
	}
	public void initLingZhuUpGrade(){
		Npc_LingZhuUpGrade_Menu lingZhuMenu = new Npc_LingZhuUpGrade_Menu(gs, Utils
				.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils
				.getDip(400), Utils.getDip(480), 20, 2);
		lingZhuMenu.init();
		addNewView(lingZhuMenu);
	}	
	public void initZhuangBeiDaZao() {
		Npc_ZhuangBei_DaZao_Menu daZaoMenu = new Npc_ZhuangBei_DaZao_Menu(this,
				UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480,22,2);
		daZaoMenu.init();
		addNewView(daZaoMenu);
	}	
	public void initZhuangBeiPack(){
		USER_PACK up = new USER_PACK(gs, (byte) 1,null);
		up.setIndex(0,1);
		up.doThrEventById(1);
		gs.addNewView(up);
	}

    public  void initZhuangBeiQiangHua() {
        Npc_ZhuangBei_QiangHua_Menu pMenu = (Npc_ZhuangBei_QiangHua_Menu) getUiById(23);

        if (pMenu != null) {
            pMenu.refresh();
        } else {
            pMenu = new Npc_ZhuangBei_QiangHua_Menu(this, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y,
                                                   800, 480,
                                                   23,
                                                   5);
            pMenu.init();
            addNewView(pMenu);
        }
    }

    public  void addRoleDeathUi(String msg, String[] view_rise) {
        int w = Defaults.UI_W>>1;
        int h = Defaults.UI_H/3<<1;

        int x = Defaults.UI_W>>2;
        int y = Defaults.UI_H/6;

        RoleDeath tips = new RoleDeath(this, x, y, w, h, 60, 54);
        tips.init(msg,view_rise);

        addNewView(tips);
    }

    public void addInfoDialog(int fromid, int fromLittleUiId, int type) {
        int x = UIConstants.UI_FULL_LEFT_X + Utils.getDip(300);
        int y = UIConstants.UI_FULL_TOP_Y + Utils.getDip(100);
        int w = Utils.getDip(200);
        int h = Utils.getDip(280);
        InfoDialog infoDiag = new InfoDialog(this, x, y, w, h, 2, pointer_layer+1);
        infoDiag.setSelfProperty(fromid, fromLittleUiId, type);
        uiVec.addElement(infoDiag);
    }

    public RoleGoods getRoleGoodsInMenu() {
        return roolGoodsInMenu;
    }

    public void setRoleGoodsInMenu(RoleGoods pRoleGoodsInMenu) {
        roolGoodsInMenu = pRoleGoodsInMenu;
    }

    // Goods menu
    public void addGoodMenu(int fromType, int goodType, int selectPos, int posx, int posy, boolean supportTrade, RoleGoods[] tips) {
        int[] popPos = new int[2];
        popPos[0] = posx+34;
        popPos[1] = posy+34;
        UI_GOODS_MENU menu = new UI_GOODS_MENU(gs,UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480,
                56,56, null);
        menu.setPos(popPos);
        UI_GOODS_MENU.isResponseGuideClickEvent = true;
        menu.setSelfProperty(fromType, goodType, selectPos,tips);
        addNewView(menu);
        addMenuFromType = fromType;
        addMenuGoodType = goodType;
        addMenuSelectPos = selectPos;
        tipRoleGoods = tips;
    }

    public void releseGoodMenu() {
        GameUi ui = getUiById(56);
        if(null != ui) {
            ui.release();
        }
        closeScreenUI(56);
    }

    private int[] adjust(int x, int y, int h) {
        int[] temp = new int[2];

        if(y-h/2 > 10) {
            temp[1] = y-h/2;
        } else {
            temp[1] = 10;
        }
        if(x-150 > 10) {
            temp[0] = x-150;
        } else {
            temp[0] = 10;
        }
        return temp;
    }

    public void  addGoodDetail() {
        addTips(addMenuFromType, addMenuGoodType, addMenuSelectPos, tipRoleGoods, 0);
    }

    public  void addTips(int fromType,int goodType,int selectPos,RoleGoods[] tips,int detailType) {
        Tips tip = new Tips(gs, Utils.getDip((Defaults.UI_W-255)/2), Utils.getDip((ViewDetail_StartY)), Utils.getDip(450), Utils.getDip(300), 59, 59, null);
        tip.setPro(fromType, goodType, selectPos,tips,detailType);
        addNewView(tip);
        isBuffIcon = false;
    }

    public  void addSkillDetail() {
        addTips(-1,-1,-1, null, 1);
    }

    public  void addBuffDetail() {
        addTips(-1,-1,-1, null, 1);
        isBuffIcon = true;
    }

    public  void addTextBox(String title) {
        UI_COMMON_TEXT_BOX textBox = new UI_COMMON_TEXT_BOX(gs, (Defaults.UI_W-450)/2, (Defaults.UI_H-300)/2, 450, 300, 71, 30, "dg/xqmb.n", title );
        addNewView( textBox );
    }

	public void addCommonList(String[] bupnt, String title, IUI_CommonList commonList) {
		addNewView(
        		new UI_CommonList(this, Utils.getDip(UIConstants.UI_HALF_LEFT_X),
        				Utils.getDip(0),
        				Utils.getDip(400),
        				Utils.getDip(480),
        				72,
        				4,
        				"dg/half-screen.n",
        				bupnt,
        				title,
        				commonList) );
	}

	public void addCommonList(ICommonList commonList, int bntNum, String[][] bntUpStr, int[][] fonCol, GLClip[][] bntImg, int imgDis) {
		addNewView(
				new CommonList(this,72, 4, commonList, bntNum, bntUpStr, fonCol, bntImg, imgDis) );
	}

    public  void addCommonNpcTextbox(String[] bp, int[] dk,
            String title, IUI_COMMON_NPC_TEXTBOX textbox) {
        addNewView(new UI_COMMON_NPC_TEXTBOX(this, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 72, 4, "dg/half-screen.n", bp, dk, title, textbox));
    }
    private void addYiZhan() {
        addNewView(new YiZhan( gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), 480, 27, 1) );
    }
    public void closeScreenUI(int UIid) {
        for(int i=0; i<uiVec.size(); i++) {
            if( UIid == ((GameUi)uiVec.elementAt(i)).id ) {
                ((GameUi)(uiVec.elementAt(i))).cloself = true;
                break;
            }
        }

        if(UIid==99) {
            lll = 0;
        }
    }

    public commForm initCommFormWithMenu(String buttonName,IoBuffer buffer,GameWorld gameWorld) {
        commForm pMenu = new commForm(this, 34, 8);
        pMenu.setSelfProperty(buttonName, buffer,gameWorld);
        addNewView(pMenu);
        return pMenu;
    }

    public  void refreshChatType() {
        // Trim the chat buffer back to its limit
        while( gameWorld.chatVector[pageOfDialog].size() > gameWorld.chatVectorSize[pageOfDialog] ) {
            gameWorld.chatVector[pageOfDialog].removeElementAt(0);
        }
        focusOfDialog = (byte) (gameWorld.chatVector[pageOfDialog].size()-1);
        if( focusOfDialog < 0 ) {
            focusOfDialog = 0;
        }
        gameWorld.setChatState(pageOfDialog, focusOfDialog);
        if( pageOfDialog == 1 ) {
            gameWorld.PRIVATE_CHAT_NEW_has = false;
        }
    }

    // Function list of the NPC dialog
    public  void initNPC_FUNC_LIST() {
        UI_NPCDIALOG pMenu = new UI_NPCDIALOG(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 4, 0);
        pMenu.init();
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initNPC_TALK_LIST() {
        UI_NPCDIALOG_TALK pMenu = new UI_NPCDIALOG_TALK(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 82, 1);
        pMenu.init();
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initRenWu() {
        UI_RenWu pMenu = new UI_RenWu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 2, 0);
        pMenu.init(gameWorld.roleQuestList);
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initGongNeng() {
        UI_GongNeng pMenu = new UI_GongNeng(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 8, 0, "dg/half-screen.n");
        pMenu.init();
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initRenWuWeiJie(boolean is) {
        UI_RENWU_WEIJIE pMenu = new UI_RENWU_WEIJIE(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 2, 0);
        pMenu.init(gameWorld.roleWeiJieQuestList, is);
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initHuoDong(GoodsPayMenu menu) {
        UI_HuoDongMenu pMenu = new UI_HuoDongMenu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 1, 0);
        pMenu.init(menu);
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initBulletin(CommBulletin broad) {
        if( isFromPushList ) {
            LITTLE_UI_BULLETIN lui_BULLETIN = new LITTLE_UI_BULLETIN(
                    getUiById(1), 0, 105, 400, 375, 0);
            lui_BULLETIN.init(broad);
        } else {
            gameWorld.commBulletinOn = true;
            GameUi ui = getUiById( 6 );
            if( ui == null ) {
                UI_BULLETIN UI_BULLETIN = new UI_BULLETIN(gs,
                        Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                        Utils.getDip(400), Utils.getDip(480), 6, 2);
                UI_BULLETIN.init( broad );
                addNewView(UI_BULLETIN);
            } else {
                ((UI_BULLETIN)ui).refresh( broad );
            }
        }
    }

    public  void initLittleUiRiLi(String[] bntName, GoodsPayMenu gpmune) {
        LITTLE_UI_RILI LUI = new LITTLE_UI_RILI(
                getUiById(1), 0, 105, 400, 375, 0);
        LUI.init(bntName, gpmune);
    }

    public  void initRiLi(String[][] bntName) {
        UI_RILI UI_RILI = new UI_RILI(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X),
                Utils.getDip(0),Utils.getDip(400), Utils.getDip(480),
                37, 3, "dg/half-screen.n");
        UI_RILI.init(riliName, bntName);
        addNewView(UI_RILI);
    }

    public  void initRiLiXiangQing(String str,String shuoming) {
        UI_RILIXIANGQING UIRILIXIANGQING = new UI_RILIXIANGQING(
                gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 38,4, "dg/half-screen.n");
        UIRILIXIANGQING.init(str, shuoming);
        addNewView(UIRILIXIANGQING);
    }

    public  void initMenu_Seniority(GoodsPayMenu gpmune, byte typeFrom) {
        Menu_GoodsPayList pMenu = new Menu_GoodsPayList(gs, 2, gpmune, typeFrom);
        addNewView(pMenu);
        if( typeFrom == 0 && gameWorld.isRushIntoCharge ) {
            pMenu.openChargeList();
        } else {
            pMenu.doSubEventById( -1 );
        }
    }

    public  void initRechargeUI() {
        Menu_GoodsPayList pMenu = (Menu_GoodsPayList) getUiById(-30);
        pMenu.initCommonGameUiWithMenu( Recharge.getContentUI() );
    }

    public  void initRechargeUI_LIST(GoodsPayMenu gpmune) {
        Menu_GoodsPayList pMenu = (Menu_GoodsPayList) getUiById(-30);
        pMenu.initCommonGameUiWithMenu( Recharge.getContentUI() );
        gameWorld.recharge.initRechargeList(gpmune);
    }

    public  void initMenu_System_Security(String str[], String str1[]) {
        Menu_SystemSet pMenu =  (Menu_SystemSet)getUiById(-30);
        pMenu.initSecurity(str, str1);
    }

    public View_SwitchNumFrame getView_SwitchNumFrame( byte typeFrom, String title, int pageCount, String[] item ) {
        int w= 365;
        int h = 275;
        int x = (Defaults.UI_W - w) >> 1;
        int y = ((Defaults.UI_H - h) >> 1) - 30;
        View_SwitchNumFrame pMenu = (View_SwitchNumFrame) getUiById(10);
        if( pMenu == null ) {
            pMenu = new View_SwitchNumFrame(gs, x, y, w, h, 10,
                    11, null);
            pMenu.initGoodPays( typeFrom, title, item, pageCount );
            addNewView( pMenu );
        }
        return pMenu;
    }

    public View_SwitchNumFrame getView_SwitchNumFrame() {
        View_SwitchNumFrame pMenu = (View_SwitchNumFrame) getUiById(10);
       return pMenu;
   }

    public void initLittleUiNearPlayer() {
        gameWorld.refreshRoleListInSceneMessage();
        LITTLE_UI_NearByPlayer LUI = new LITTLE_UI_NearByPlayer(
                getUiById(8), Defaults.HalfScreen_StartX, 105, 400-Defaults.HalfScreen_StartX*2, 335, 0);
        LUI.init();
        ((GameUi)getUiById(8)).littleUi = LUI;
    }
    public void initLittleUiTeam() {
        LITTLE_UI_TEAM LUI = new LITTLE_UI_TEAM(
                getUiById(8), Defaults.HalfScreen_StartX, 105, 400-Defaults.HalfScreen_StartX*2, 335, 0);
        LUI.init();
        ((GameUi)getUiById(8)).littleUi = LUI;
    }

    public  void initNearPlayerMenu(int id, String str, short level) {
        COMMON_UI_PLAYER_MENU pMenu = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 105, 2, "dg/half-screen.n");
        pMenu.init( id, str, level);
        addNewView(pMenu);
    }

    public  void initPlayerMenu(int id, String str, short level) {
        COMMON_UI_PLAYER_MENU pMenu = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X),
                Utils.getDip(0), Utils.getDip(400), Utils.getDip(480),
                9, 1, "dg/half-screen.n");
        pMenu.init( id, str, level);
        addNewView(pMenu);
    }

    public  void initTeamMenu(int id, String str, short level, boolean is) {
        COMMON_UI_PLAYER_MENU pMenu = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 17, 1, "dg/half-screen.n");
        pMenu.setLeader(is);
        pMenu.init( id, str, level);
        addNewView(pMenu);
    }

    public  void initSelectFace() {
        UI_SELECT_FACE pMenu = new UI_SELECT_FACE(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 18, LIAOTIAN_LAYER + 5, "dg/half-screen.n");
        pMenu.init();
        addNewView(pMenu);
    }

    public  void initLiaoTian( boolean is) {
        if ((UI_LIAOTIAN) getUiById(16) != null)  {
                ((UI_LIAOTIAN) getUiById(16)).release();
        }
        UI_LIAOTIAN pMenu ;
            pMenu = new UI_LIAOTIAN(gs, Utils.getDip(Defaults.UI_W-474), Utils.getDip(0),
                    Utils.getDip(474), Utils.getDip(480), 16, LIAOTIAN_LAYER, "dg/chat/liaotiandiban.n");
            pMenu.init();
        if (is) {
            pMenu.startWhisper();
        }
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initLiaoTianMenu(String[] str, String name, int state, byte[] bb) {
        UI_LIAOTIAN_Menu pMenu = new UI_LIAOTIAN_Menu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 80, LIAOTIAN_LAYER + 5, "dg/half-screen.n");
        pMenu.init( str, name, state, bb);
        pMenu.setUI_LiaoTian( (UI_LIAOTIAN) getUiById(16) );
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initLittleMap() {
        if (getUiById(39)==null) {
            UI_LITTLE_MAP map = new UI_LITTLE_MAP(gs, Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y),
                    Utils.getDip(800), Utils.getDip(480), 39, 1, "dg/navimap/map_bkg.n");
            map.init();
            addNewView(map);
        }
    }

    public void goDailyLottery() {
        gameWorld.showDailyLottery = false;
        gameWorld.sendDailyLotteryMessage( (byte) -1 );
    }

    public void initDailyLottery(byte pRemainNum, byte[] pGridId, short[] pIconId, String[] pInfoStr, Boolean pState) {
        DailyLottery pMenu = (DailyLottery) getUiById(-18);// reuse an open view so it is never shown twice
        if (pMenu != null) {
            pMenu.refreshDailyLottery(pRemainNum, pGridId, pIconId, pInfoStr);
        } else {
          pMenu = new DailyLottery(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                  Utils.getDip(400), Utils.getDip(480), -18, 1);
          pMenu.initDailyLottery(pRemainNum, pGridId, pIconId, pInfoStr, pState);
          addNewView(pMenu);
          halfScreenMenu = true;
        }
    }
	

	/**
	 * 初始化组队列表UI
	 */
	public void initInstanceList(){
		UI_InstanceList il = new UI_InstanceList(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 94, 2);
		il.setMeOrTeam(gameWorld.meOrTeam);
		addNewView(il);
	}
	
	/**
	 * 初始化首杀榜
	 */
	public void initUiFirstBlood(){
		UI_FirstBlood il = new UI_FirstBlood(gs,Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y), Utils.getDip(800), Utils.getDip(480), 115, 2);
		addNewView(il);
	}
	
	
	/**
	 * 跳转到 Vip仓库
	 */
	public void goVipDepot(){
		gameWorld.sendNpcFunctionDepotListMessage((byte)1);
	}
	
	public void setLittleUi(int uiId,AbstractLittleViewInGameUi lv){
	}

	/**
	 * 添加好友敌对菜单
	 */
	public void initAddFriendOrEnemyOperateMenu(byte type,String name){
		CommonAddFriendOrEnemyMenu upm = new CommonAddFriendOrEnemyMenu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 108, 5, "dg/half-screen.n");
		upm.init(type, name);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initEnemyOperateMenu(int way,String name,short level,byte isOnline){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 109, 5, "dg/half-screen.n");
		upm.setPlayerIsOnline(isOnline);
		upm.init(way, name, level);
		addNewView(upm);
	}
	
	/**
	 * 玩家点击操作菜单
	 */
	public void initHeiMingDanNolineOperateMenu(int way,String name,short level,byte isOnline){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 114, 5, "dg/half-screen.n");
		upm.setPlayerIsOnline(isOnline);
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initFriendOperateNolineMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 113, 10, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	
	
	/**
	 * 玩家点击操作菜单
	 */
	public void initFriendOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 11, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initBangOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 12, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	
	public void initBangZhaoBinOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 76, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initShiTuOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 13, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initFuQiOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 14, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
		
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initJieYiOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 15, 5, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
	}
	/**
	 * 玩家点击操作菜单
	 */
	public void initBaiShiOperateMenu(int way,String name,short level){
		COMMON_UI_PLAYER_MENU upm = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 96, 6, "dg/half-screen.n");
		upm.init(way, name, level);
		addNewView(upm);
		
	}

	//拍卖
	public void initNPC_Function_AuctionBuy(){
		View_NPC_Function_AuctionBuy view = new View_NPC_Function_AuctionBuy(gs, Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y), Utils.getDip(800), Utils.getDip(480), 83, 1);
		addNewView(view);
		halfScreenMenu = true;
	}
	public void initNPC_Function_AuctionList(String touchString){
		View_NPC_Function_AuctionList view = (View_NPC_Function_AuctionList)getUiById(84);
		if(view != null){
			closeScreenUI(84);
		}
		view = new View_NPC_Function_AuctionList(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 84, 1);
		view.init(touchString);
		addNewView(view);
	}
	public void refreshNPC_Function_AuctionList(){
		View_NPC_Function_AuctionList view = (View_NPC_Function_AuctionList)getUiById(84);
		if(view != null){
			if(View_NPC_Function_AuctionList.curDialog == 45 ){
				gameWorld.sendAuctionBidListMessage((byte)(view.getPageOfDialog()));
			}else{
				gameWorld.sendAuctionPageGoodsListMessage((byte)(view.getPageOfDialog()));
			}
		}
	}
	
	public void initNPC_Function_AuctionSale(){
		View_NPC_Function_AuctionSale view = new View_NPC_Function_AuctionSale(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 85, 1);
		addNewView(view);
	}
	public void initNPC_Function_AuctionTakeOut(){
		View_NPC_Function_Auction_TakeOut view = (View_NPC_Function_Auction_TakeOut)getUiById(86);
		if(view==null){
			view = new View_NPC_Function_Auction_TakeOut(gs, Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(0), Utils.getDip(800), Utils.getDip(480), 86, 1);
			addNewView(view);
			halfScreenMenu = true;
		}else{
			view.InitPaiMaiHang(1);
		}
	}
	public void refreshNPC_Function_AuctionTakeOut(){
		View_NPC_Function_Auction_TakeOut view = (View_NPC_Function_Auction_TakeOut)getUiById(86);
		if(view != null){
			view.clearNeedRefreshGoods();
			gameWorld.sendAuctionTakeOutListMessage();
		}
	}
	
	
	public void initNPC_Function_AuctionBuy2(){
		View_NPC_Function_Auction_Buy view = new View_NPC_Function_Auction_Buy(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 87, 1);
		addNewView(view);
		halfScreenMenu = true;
	}
	/**
	 * 打开玩家交易界面（自己和对方）
	 */
	public void initPlayerTrade(){
		View_Player_Trade view = new View_Player_Trade(gs, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 89, 10);
		halfScreenMenu = true;
		addNewView(view);
		
	}
	/**
	 * 任务交谈界面
	 */
	public void initRenWu_Talk(){
		UI_NPCRENWU_TALK view = (UI_NPCRENWU_TALK)getUiById(90);
		if(view==null){
			view = new UI_NPCRENWU_TALK(gs, UIConstants.UI_HALF_LEFT_X, 0, 400, 480, 90, 2);
			addNewView(view);
		}
	}
	

	public void setCurrent(GameUi form) {
		if(form != null){
			addNewView(form);
		}
	}
	public void setTempOutFit(RoleGoods temp){
		tempGood = temp;
	}
	
	/*
	 * 不显示聊天信息？
	 */
	private boolean BuXianShiLiaoTianEdit(){
		boolean callBack = false;
		if(!ifHalfMenu()){
			for(int c=0;c<uiVec.size();c++){
				int id = ((GameUi)uiVec.elementAt(c)).id;
				if(id==52||id==-30||
						id==3||id==39
						||id==4
						){
					callBack = true;
					break;
				}else{
					callBack = false;
				}
			}
		}else {callBack = true;}
		return callBack;
	}
	

	/**
	 * 更新输入框/或聊天或商店打开面板的状态下玩家点击屏幕
	 */
	public void updateLiaoTianEdit(){
		if(State==10){
			if(BuXianShiLiaoTianEdit()){
				if(Common_EditBox.TalkEditOnScreen){
					Message msg = new Message();
					msg.what = 8;
					msg.arg1 = 2;
					sendHandlerMessage(msg);
				}
			}else{
				if(!Common_EditBox.TalkEditOnScreen){
					Message msg = new Message();
					msg.what = 7;
					msg.arg1 = 2;
					sendHandlerMessage(msg);
				}
			}
		}else if(State == 17 ){
			if(Common_EditBox.TalkEditOnScreen){
				Message msg = new Message();
				msg.what = 8;
				msg.arg1 = 2;
				sendHandlerMessage(msg);
			}
		}
		
	}
	public void setGoodsInfoWH(int w,int h,boolean notback){
		if(notback){
			isNotShowBG = true;
		}else{
			isNotShowBG = false;
		}
		infoHei = h;
		infoWid = w;
	}
	public void getGoodsPrice(int goodSelect){
		price = "";
		 int PayGoodsTypeNum;
		 if(gameWorld.GoodsPaySellMoney[goodSelect] == null){
			 PayGoodsTypeNum = 0;
		 }else{
			 PayGoodsTypeNum = gameWorld.GoodsPaySellMoney[goodSelect].length;
		 }
		for(int c=0;c<PayGoodsTypeNum;c++){
			int type = gameWorld.GoodsPayType[goodSelect][c];
			if(type>=0&&type != 6){
				String souce  = gameWorld.GoodsPayName[goodSelect][c] +"X"+ gameWorld.GoodsPaySellMoney[goodSelect][c];
				price +=" "+souce;
			}else if(type == 6){
				if(gameWorld.GoodsPaySellMoney[goodSelect][c] != 0)
				price +=" "+ gameWorld.GoodsPaySellMoney[goodSelect][c]+"点";
			}else{
				long money = gameWorld.GoodsPaySellMoney[goodSelect][c];
				long gold = 0;
				long silver = 0;
				long copper = 0;
				if(type == -1){
					gold = money/100;
					silver = money%100;
					if(money != 0){
						price+=" "+money+"天币";
					}
				}else if(type == -2){
					gold = money/100;
					silver = money%100;
					if(gold == 0){
						price += " "+silver+"银元宝";
					}else if(silver == 0){
						price += " "+gold+"金元宝";
					}else{
						price += " "+gold+"金元宝"+silver+"银元宝";
					}
				}else if(type == -3){
					gold = money/100;
					silver = money%100;
					if(gold == 0){
						price += " "+silver+"银叶子";
					}else if(silver == 0){
						price += " "+gold+"金叶子";
					}else{
						price += " "+gold+"金叶子"+silver+"银叶子";
					}
				}else if( type == -4){
					gold = money/10000;
					silver = ((money%10000)/100);
					copper = ((money%10000)%100);
					price += " "+gold+"金币"+silver+"银币"+copper+"铜币";
				}
			}
			
		}
	}
	
	
	public void getBuffimgWidHei(int strWid,int tempLength){
		price = "";
		setGoodsInfoWH(0, 0, false);
		int fontWh = FontUtils.getStringHeight("好");
		 int PayGoodsTypeNum;
		 if(gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected] == null){
			 PayGoodsTypeNum = 0;
		 }else{
			 PayGoodsTypeNum = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected].length;
		 }
		 infoWid = strWid;
		 int wid2;
		 for(int c=0;c<PayGoodsTypeNum;c++){
				int type = gameWorld.GoodsPayType[gameWorld.PayGoodsSelected][c];
				if(type>=0&&type != 6){
					String souce  = gameWorld.GoodsPayName[gameWorld.PayGoodsSelected][c] +"X"+ gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];
					wid2 = FontUtils.getStringWidth(souce+"售价：") + 20;
					
					price +=" "+souce;
					infoWid = bigger(infoWid,wid2);
				}else if(type == 6){
					wid2 = FontUtils.getStringWidth(gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c]+"点");
					if(gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c] != 0){
						price +=" "+ gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][0]+"点";
					}
					infoWid = bigger(infoWid,wid2);
				}else{
					long money = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];
					long gold = 0;
					long silver = 0;
					long copper = 0;
					if(type == -1){
						gold = money/100;
						silver = money%100;
						if(money != 0){
							price+=" "+money+"天币";
						}
					}else if(type == -2){
						gold = money/100;
						silver = money%100;
						if(gold == 0){
							price += " "+silver+"银元宝";
						}else if(silver == 0){
							price += " "+gold+"金元宝";
						}else{
							price += " "+gold+"金元宝"+silver+"银元宝";
						}
					}else if(type == -3){
						gold = money/100;
						silver = money%100;
						if(gold == 0){
							price += " "+silver+"银叶子";
						}else if(silver == 0){
							price += " "+gold+"金叶子";
						}else{
							price += " "+gold+"金叶子"+silver+"银叶子";
						}
					}else if( type == -4){
						gold = money/10000;
						silver = ((money%10000)/100);
						copper = ((money%10000)%100);
						price += " "+gold+"金币"+silver+"银币"+copper+"铜币";
					}
					//现在更新宽度
					if(type == -1){
						int w = FontUtils.getStringWidth("售价："+money)+12;
						infoWid = bigger(infoWid,w);
					}else if(type == -4){
						int w = FontUtils.getStringWidth("售价：");
						if(gold > 0){
							w += FontUtils.getStringWidth(Long.toString(gold))+18;
						}
						if(silver > 0){
							w += 18+FontUtils.getStringWidth(Long.toString(silver));
						}
						if(copper > 0 || (gold == 0&&silver==0)){
							w += 18+FontUtils.getStringWidth(Long.toString(copper));
						}
						infoWid = bigger(infoWid,w);
					}else{
						int w = FontUtils.getStringWidth("售价：");
						if(gold > 0){
							w += FontUtils.getStringWidth(Long.toString(gold))+18;
						}
						if(silver > 0 || gold == 0){
							w += FontUtils.getStringWidth(Long.toString(silver))+18;
						}
						infoWid = bigger(infoWid,w);
					}
				}
			}
		 int longtemp = fontWh*(PayGoodsTypeNum + tempLength);
		infoHei = longtemp + 8;
		infoWid = infoWid + 4;
	}

	public void drawGoodsInfo(GL10 gl, int x, int y, int color, String[] temp, String price, final int w, final int h,
			int boxw) {
		if (Defaults.moneyCoinClip == null) {
			Defaults.createMoneyIcon(true);
		}

		while (infoWid + x > w)
			x -= 2;

		int tempY = infoHei + y > h ? y - infoHei : y;

		int tempX = x + 1;

		int wh = FontUtils.getStringHeight("好");
		if (gameWorld.PayGoodsSelected >= gameWorld.GoodsPaySellMoney.length)
			return;

		int PayGoodsTypeNum = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected] == null ? 0 : gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected].length;

		GLClip img = null;
		if (!isNotShowBG) {
			GUtils.setColor(0xFFFF4141);
			GUtils.drawRect(gl, tempX - 1 - 1, tempY - 1, infoWid + 2, infoHei + 2);
			GUtils.drawAlphaImage(0, tempX - 1, tempY, infoWid, infoHei, gl);
		}
		if (temp != null)
			for (byte i = 0; i < temp.length; i++) {
				FontUtils.drawString(temp[i], tempX + 2, tempY + 1 + i * wh, com.evvevia.zhushen.Defaults.TOP_LEFT, -1,
						color, gl);
			}

		tempY += 1;
		tempY += temp != null ? temp.length * wh : 0;

		if (price != null) {
			FontUtils.drawString(price, tempX, tempY, 0, -1, 0x00FFFFFF, gl);
			tempX += FontUtils.getStringWidth(price);
		}

		int money_w = 18;

		for (int c = 0; c < PayGoodsTypeNum; c++) {
			int type = gameWorld.GoodsPayType[gameWorld.PayGoodsSelected][c];
			if (c == 1) {
				tempX = x;
				tempX = adjustX(tempX);
			}
			if (type >= 0 && type != 6) {
				int imgw = 0;
				int ImageIndex = 0;
				if (type == 7) {
					img = (GLClip) gameWorld.iconHash.get(String
							.valueOf(gameWorld.GoodsPayDescIconID[gameWorld.PayGoodsSelected][0]));
					if (img != null) {
						imgw = 20;
					}
				} else {
					if (type == 2) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						ImageIndex = money_w * 8;
					} else if (type == 3) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						ImageIndex = money_w * 9;
					} else if (type == 4) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						ImageIndex = money_w * 10;
					} else if (type == 5) {
						img = Defaults.moneyCoinClip;
						imgw = money_w;
						ImageIndex = money_w * 11;
					}
				}

				String souce = gameWorld.GoodsPayName[gameWorld.PayGoodsSelected][c]
						+ "X" + gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];

				if (img != null) {
					if (ImageIndex == 0) { // 是道具
						GUtils.drawBitmap(img, tempX, tempY + c * wh + 2, 20, 20, gl);
					} else {
						UIUtils.showFr(img.getGLImage(), tempX, tempY + c * wh, ImageIndex, 0, money_w, money_w, gl);
					}

				}
				FontUtils.drawString(souce, tempX + imgw, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
			} else if (type == 6) {
				String money = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c] + "";
				FontUtils.drawString(money + "点", tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
			} else {
				img = Defaults.moneyCoinClip;

				long money = gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected][c];

				long old = 0;
				long yin = 0;
				long tongqian = 0;
				int index = 0;

				if (type == -1) {
					old = money / 100;
					yin = money % 100;
					index = money_w * 7;
				} else if (type == -2) {
					old = money / 100;
					yin = money % 100;
					index = money_w * 3;
				} else if (type == -3) {
					old = money / 100;
					yin = money % 100;
					index = money_w * 5;
				} else if (type == -4) {
					old = money / 10000;
					yin = (money % 10000) / 100;
					tongqian = (money % 10000) % 100;
					index = 0;

				}

				if (type == -1)
				{
					FontUtils.drawString(money + "", tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
					tempX += FontUtils.getStringWidth(money + "");
					UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index, 0, money_w, money_w, gl);
				} else if (type == -4)
				{
					if (old > 0) {
						FontUtils.drawString(Long.toString(old), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(old));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index + 0, 0, money_w, money_w, gl);
						tempX += money_w;
					}
					if (yin > 0) {
						FontUtils.drawString(Long.toString(yin), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(yin));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, money_w + index, 0, money_w, money_w,
								gl);
						tempX += money_w;
					}
					if (tongqian > 0 || (old == 0 && yin == 0)) {
						FontUtils.drawString(Long.toString(tongqian), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(tongqian));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index + 36, 0, money_w, money_w,
								gl);
						tempX += money_w;
					}
				} else {
					if (old > 0) {
						FontUtils.drawString(Long.toString(old), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(old));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, index + 0, 0, money_w, money_w, gl);
						tempX += money_w;
					}
					if (yin > 0 || old == 0) {
						FontUtils.drawString(Long.toString(yin), tempX, tempY + c * wh, 0, -1, 0x00FFFFFF, gl);
						tempX += FontUtils.getStringWidth(Long.toString(yin));
						UIUtils.showFr(img.getGLImage(), tempX, tempY + 3 + c * wh, money_w + index, 0, money_w, money_w,
								gl);
						tempX += money_w;
					}
				}
			}
		}

	}

	public void roleDenglu() {
		gameWorld.rolelogin.denglu();
	}

	private int adjustX(int x) {
		if (infoWid + x > Defaults.UI_W) {
			if ((x - infoWid - 20) < 1) {
				x = (Defaults.UI_W - infoWid) / 2;
			} else {
				x = x - infoWid - 20;
			}
		}
		return x;
	}

	private int adjustY(int y) {
		int downTopY = Defaults.UI_H - 20;
		if (y > downTopY) {
			y = infoHei + y > Defaults.UI_H - 20 ? y - infoHei - 20 : y;
		}

		return y;
	}

	private int bigger(int w, int h) {
		return w <= h ? h : w;
	}

	public void addBerthMenu(String[] menu, int[] id_menu, IBerthMenu iBerthMenu) {
		BerthMenu berthMenu = new BerthMenu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 69, 4,
				"dg/half-screen.n");
		berthMenu.setSelfProperty(menu, id_menu, iBerthMenu);
		addNewView(berthMenu);
	}

	public void initVIPAttribute(IoBuffer readBuffer) {
		((RoleAttributeMenu) getUiById(-30)).initVIPAttribute(readBuffer);

	}

	public void initVIPActivation(IoBuffer readBuffer) {
		try {
			((RoleAttributeMenu) getUiById(-30)).initVIPActivation(readBuffer);
		} catch (Exception e) {
			// no menu to take the data: read past it so the buffer stays in step
			byte type = readBuffer.getByte();

			if (type == 0) {
				readBuffer.getByte();
				readBuffer.getString();
			} else if (type == 1) {
				byte de = readBuffer.getByte();
				if (de == 1)
				{
					readBuffer.getByte();
					readBuffer.getByte();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getByte();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getString();
					readBuffer.getString();
				}
				readBuffer.getString();

			} else if (type == 2) {
				byte a = readBuffer.getByte();
				if (a == 1) {
					readBuffer.getByte();
					readBuffer.getInt();
					readBuffer.getInt();
					readBuffer.getString();
					readBuffer.getString();
				}
			}
		}
	}

	public RoleGoods[] getCertainGoods(int gtype, byte selectType) {
		certainGoods.clear();
		realPos.clear();

		RoleGoods[] goods = null;

		if (gtype == 0) {
			goods = gameWorld.pack.outFitBagBlock;
		} else if (gtype == 1) {
			goods = gameWorld.pack.drugBagBlock;
		} else if (gtype == 2) {
			goods = gameWorld.pack.materialBagBlock;
		} else if (gtype == 4) {
			goods = gameWorld.pack.miscBagBlock;
		} else if (gtype == 3) {
			goods = gameWorld.pack.questBagBlock;
		}

		for (int c = 0; c < goods.length; c++) {
			if (goods[c] == null) {
				if (goods[c] != null) {
					goods[c] = null;
				}
			} else {
				if (goods[c].subType0 == selectType) {
					certainGoods.add(goods[c]);
					realPos.add(c);
				}
			}
		}

		goods = new RoleGoods[certainGoods.size()];

		for (int c = 0; c < certainGoods.size(); c++) {
			goods[c] = (RoleGoods) certainGoods.get(c);
		}

		return goods;
	}

	public RoleGoods[] getCertainGoods(int gtype, int[] id) {
		certainGoods.clear();
		realPos.clear();
		RoleGoods[] goods = null;

		if (gtype == 0) {
			goods = gameWorld.pack.outFitBagBlock;
		} else if (gtype == 1) {
			goods = gameWorld.pack.drugBagBlock;
		} else if (gtype == 2) {
			goods = gameWorld.pack.materialBagBlock;
		} else if (gtype == 4) {
			goods = gameWorld.pack.miscBagBlock;
		} else if (gtype == 3) {
			goods = gameWorld.pack.questBagBlock;
		}

		for (int c = 0; c < goods.length; c++) {
			for (int k = 0; k < id.length; k++) {
				if (goods[c] == null) {
					if (goods[c] != null) {
						goods[c] = null;
					}
				} else {
					if (id[k] == c) {
						certainGoods.add(goods[c]);
						realPos.add(c);
					}
				}
			}
		}

		goods = new RoleGoods[certainGoods.size()];

		for (int c = 0; c < certainGoods.size(); c++) {
			goods[c] = (RoleGoods) certainGoods.get(c);
		}

		return goods;
	}

	public RoleGoods[] getCertainGoodsById(int gtype, byte[] id) {
		certainGoods.clear();
		realPos.clear();
		RoleGoods[] goods = null;

		if (gtype == 0) {
			goods = gameWorld.pack.outFitBagBlock;
		} else if (gtype == 1) {
			goods = gameWorld.pack.drugBagBlock;
		} else if (gtype == 2) {
			goods = gameWorld.pack.materialBagBlock;
		} else if (gtype == 4) {
			goods = gameWorld.pack.miscBagBlock;
		} else if (gtype == 3) {
			goods = gameWorld.pack.questBagBlock;
		}

		for (int c = 0; c < goods.length; c++) {
			if (goods[c] == null) {
				if (goods[c] != null) {
					goods[c] = null;
				}
			} else {
				for (int k = 0; k < id.length; k++) {
					if (goods[c].id >> 16 == id[k]) {
						certainGoods.add(goods[c]);
						realPos.add(c);
					}
				}
			}
		}
		goods = new RoleGoods[certainGoods.size()];

		for (int c = 0; c < certainGoods.size(); c++) {
			goods[c] = (RoleGoods) certainGoods.get(c);
		}

		return goods;
	}

	public int getGoodsRealPos(int pos) {
		int i = 0;
		try {
			i = realPos.isEmpty() ? 0 : ((Integer) realPos.get(pos)).intValue();
		} catch (Exception e) {
		}
		return i;
	}

	public void enableAutoNaviSe() {
		enableHeroScreenSe(30508, Defaults.CANVAS_W >> 1, (Defaults.CANVAS_H >> 1) + 80, 0);

	}

	public void enableHeroScreenSe(int oid, int offx, int offy, int index) {
		if (heroScreenSe == null) {
			heroScreenSe = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(oid),
					false);
		} else if (!heroScreenSe.id.equals(String.valueOf(oid))) {
			GDataManager.releaseObjectData(heroScreenSe);
			heroScreenSe = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(oid),
					false);
		}

		if (heroScreenSe != null) {
			heroScreenSeOffX = offx;
			heroScreenSeOffY = offy;
			heroScreenSeIndex = index;

			heroScreenSeCurFrame = 0;
			isDrawHeroScreenSe = true;
		} else {
			isDrawHeroScreenSe = false;
		}
	}

	public void disableHeroScreenSe() {
		isDrawHeroScreenSe = false;
	}

	public void drawHeroScreenSe(GL10 gl) {
		if (isDrawHeroScreenSe && heroScreenSe != null) {
			heroScreenSe.drawGLAnimFrame(gl, heroScreenSeIndex, heroScreenSeCurFrame, heroScreenSeOffX,
					heroScreenSeOffY, false, false, null, (byte) 0);
			heroScreenSeCurFrame++;
			// The counter wraps to 0 once it reaches getAnimFrameNum.
			if (heroScreenSeCurFrame >= heroScreenSe.getAnimFrameNum(heroScreenSeIndex)) {
				heroScreenSeCurFrame = 0;
			}

		}
	}
}
