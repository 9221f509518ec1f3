package com.evvevia.game;

import com.evvevia.data.GObjectData;
import com.evvevia.functionUI.DefaultGame_FunctionItem;
import com.evvevia.functionUI.UserMove;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMisc;
import com.evvevia.mapobject.GWorldMap;
import com.evvevia.render.MiniPlayer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.user.QuickQuest;
import com.evvevia.user.Team;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Memory;
import java.util.Vector;

public class GameScreen extends AbstractView implements IViewText{

	public GuideManagerAndroid guide;//新手指引
	
	public static final byte SPECIALSHOW_TYPE_MOOD = 1;
	public static final byte SPECIALSHOW_TYPE_SIGN = 2;
	public static final byte GET_CUR_SPECIALSHOW = 4;
	public static final byte SET_CUR_SPECIALSHOW = 3;

	public static byte showEquipmentIntroIndex = 0;
    
    /**
     * Dialog codes are bytes, so every code must stay within -128..127. That is why the negative
     * values are used once the positive range fills up.
     */
    public static final byte DIALOG_MISSION = 0;
	/**
	 * This and the other final fields with no initializer must each be given a value exactly once
	 * in every constructor, or the class will not compile; they are per-instance values, not
	 * shared constants.
	 */
	private final byte DIALOG_ZHUANGTAI;
	public static final byte DIALOG_ZHUANGBEI = 3;
	private final byte DIALOG_ZHUANGBEICHA;//装备，法宝合并在一起，作为装备栏
	private final byte DIALOG_FABAO;//不是指法宝界面
	private final byte DIALOG_YAOPIN;
	public final byte DIALOG_RENWU;
	private final byte DIALOG_YUANLIAO;
	public final byte DIALOG_MISC;
	public static final byte DIALOG_HAOYOU = 13;
	/**
	 * Unlike the dialog codes around it, this one is not final, so its value can be reassigned at
	 * run time.
	 */
	public static byte DIALOG_HEIMINGDAN = 14;
	private final byte DIALOG_TIANFUSHU;
	private final byte DIALOG_BANGPAI;
	private final byte DIALOG_FANHUISHUHUNDIAN;//返回书魂殿
	public final byte DIALOG_TEAM;
	private final byte DIALOG_BATTLEHORSE;//坐骑界面
	private final byte DIALOG_CHANGGUISHEDING;//使用常规传送石定位
	private final byte DIALOG_SKILLLIST;//技能一览表
	private final byte DIALOG_SERVICE_LIST;
	private final byte DIALOG_SERVICE_INPUT;//GM服务界面
	private final byte DIALOG_BUFLIST;
	public final byte DIALOG_PAYGOODS;
	public static final byte DIALOG_STATE = 30;//状态界面
	public static final byte DIALOG_BABUFENGSHENTA = -16;//巴布风神塔
	public static final byte DIALOG_BAGUA = -17;
	public static final byte DIALOG_FABAOJIANDING = -1;
	public static final byte DIALOG_FABAORONGLIAN = -2;
	private static final byte DIALOG_BAOSHIHECHENG = -4;//宝石合成
	public static final byte DIALOG_BAOSHICAOZUO = -7;//宝石操作(副二级,合成，镶嵌，拆解菜单界面)
	public static final byte DIALOG_ENEMY_LIST = 126;//面板切换到仇敌界面
	public static final byte DIALOG_DAILY_LOTTERY = -18;//摆放血瓶抽奖机
	public static final byte DIALOG_ACTIVITYHELP = 124;
	
	/** 设置区 播放大招的时间 */
    public int OverTime;
    public String ShenGePinZhi;
    public long NowTime;
    public String MsgChongSheng;
    public byte PreState;

    public static final int TALK_WID = 340;
	 /**
	  * These starting values agree with each other: 20 frames per second is 1000 / 20 = 50 ms per
	  * frame.
	  */
	 public static int averageFPS = 20;
     public static int averageFrameTimeTaken = 50;
     public static int lastFrameTimeTaken = 50;
    private static final byte MAX_CHAT_CONTENT_LENGTH = 30;
    static final int expMaxWid = Defaults.CANVAS_W - 30;
    public int viewCom					= 0;
    public static boolean isShowFirstBlood 	= false;
    
    static final  byte showChatMessageLine = 3;
    public final byte DIALOG_NPC_FUNCTION_JINGLIAN;
    private static final byte DIALOG_EMAIL_RECEIVE = 117;
    public static final byte DIALOG_LINGQUCHENGHAO = 119;
	public static final byte DIALOG_AUTO_ATTACK 		= 15;
	public static final byte DIALOG_KUAIJIE 				= 36;				//快捷操作
	private static final byte DIALOG_BAOSHICHAIJIE 			=  -5;	//	宝石拆解
	/**
	 * This is -5, the same value as DIALOG_BAOSHICHAIJIE, so a check against either code also
	 * matches the other.
	 */
	private static final byte DIALOG_NPC_FUNCTION_CHAIJIE 			= -5;
	public static final byte DIALOG_NPC_FUNCTION_RINGQUEST_OPEN = 106;
	public static final byte DIALOG_NPC_FUNCTION_RINGQUEST_NEXT = 107;
	/**
	 * This is derived as NEXT + 1 = 108, and the hole-card upgrade after it is 109. Changing
	 * DIALOG_NPC_FUNCTION_RINGQUEST_NEXT moves both.
	 */
	public static final byte DIALOG_NPC_FUNCTION_RINGQUEST_VIEW = DIALOG_NPC_FUNCTION_RINGQUEST_NEXT+1;
	public static final byte DIALOG_NPC_FUNCTION_HOLE_CARD_UPGRADE = DIALOG_NPC_FUNCTION_RINGQUEST_VIEW+1;//打孔卡升级
	public static final byte DIALOG_NPC_FUNCTION_SALEWHITEOUTFIT = 105;
	public static final byte DIALOG_KING_LIST = -8;//国家官员名单
	public static final byte DIALOG_GEXING = 125;//个性装扮
	public static final byte DIALOG_LIANHUNLU = -10;//连魂炉
	public static final byte DIALOG_SUPER_Q = -11;//狂暴
	public static final byte DIALOG_VIP_ATTRIBUTE = -12;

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
	 * This shares the value 105 with DIALOG_NPC_FUNCTION_SALEWHITEOUTFIT, but it is an int menu id
	 * rather than a byte dialog code.
	 */
	public static final int NEAR_PLAYER_MENU = 105;//靠近玩家 右键菜单
	public static final int NEAR_PLAYER_MENU_LAYER = 2;//靠近玩家 右键菜单
	public static final int ENEMY_NOLINE_OPERATE_MENU = 114;//仇敌管理 右键菜单


	/**
	 * All the COMMON_VIEW ids from 98 to 104 use layer 11.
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


	public static final byte PLAYER_LIST_STATE = 18;
	public static final byte CHAT_INPUTING_STATE = 14;
	public static final byte CHAT_CHANNEL_STATE = 13;

	public static final byte NPC_FUNCTION_STATE = 17;

	public static final byte POPMENU_3lv_STATE = 24;
	public static final byte POPMENU_1lv_STATE = 11;
	public static final byte POPMENU_2lv_STATE = 12;

	public static final byte ROLELOGIN_STATE 				= -10;
	public static final byte ROLELOGINBACK_STATE 			= -11;
	public static final byte ROLELOGINLOW_CLENT_STATE 		= -12;

	public static final byte HEFU_STATE = -43;
	public static final byte RENWU = 3;

	/**
	 * The text ends mid-sentence at 确定要, so the action word must be appended before it is shown.
	 */
	public static final String ALERT_IMPORT_GOODS_SELL = "所选物品打造（强化，镶嵌）过，确定要";
	public static byte ALERT_SCROSS_BUTOM;

	public static final int RENWU_TALK  	= -100;
	public static final int RENWU_WEIWAN  	= -1;
	public static final int RENWU_KELING  	= -2;
	public static final int RENWU_DONE  	= -4;
	/** 不可接 */
	public static final int RENWU_BUKEJIE 	= 111;
	/** 无意义，避免和上面数字重复 */
	public static final int RENWU_NONSENSE 	= -1111;

	public static final byte START_STATE 		  = 7;
	/**
	 * This shares the value 7 with START_STATE. Likewise 9 is shared by SENIORITY_MENU_STATE and
	 * CHONGXUANJUESE, and 8 is shared by XITONG and WAITE_NET_STATE. A comparison cannot tell
	 * these pairs apart.
	 */
	public static final byte SENIORITY_LIST   = 7;

	public static final byte SENIORITY_MENU_STATE = 9;
	public static final byte TUICHUYOUXI = 10;
	public static final byte CHONGXUANJUESE = 9;

	public static final byte XITONG   = 8;
	public static final byte SOCIETY_MENU_STATE 				= -1;

	public static final byte NET_STATE_ERR 					= 100;
	public static final byte PLAYER_TALK_STATE 				= 15;
	public static final byte ROLE_TRADE_STATE 				= 2;
	public static final byte ROLE_DEATH_STATE 				= 41;
	public static final byte DUEL_STATE 					= 4;
	public static final byte EMAIL_MENU_STATE 				= 99;
	private static final byte TWITTER_MENU_STATE 			= 122;
	
	public static final byte BATTLEFIELD = 6;
	/**
	 * This shares the value 2 with ROLE_TRADE_STATE, and BEIBAO shares 4 with DUEL_STATE.
	 */
	public static final byte SHANGDIAN = 2;
	public static final byte BEIBAO = 4;
	
	public static final byte WAITE_NET_STATE = 8;
	
	/** 状态机 */
	public static final byte LOADING_STATE 		= 1;
	public static final byte ERR_STATE 			= 5;
	public static final byte FORM_STATE 		= 6;

	public static final int alert_w = 350;
	public static final int alert_h = 275;
	/**
	 * This repeats 350 as a literal instead of using alert_w, so changing alert_w alone does not
	 * move the box. The box is right-aligned in an 800-wide area: x = left + 800 - 350 = left +
	 * 450.
	 */
	public static final int alert_x = UIConstants.UI_FULL_LEFT_X + 800 - 350;
	/**
	 * This repeats 275 as a literal instead of using alert_h. The bottom of the box sits 90 above
	 * the bottom of a 480-tall area: y = top + 480 - 275 - 90 = top + 115.
	 */
	public static final int alert_y = UIConstants.UI_FULL_TOP_Y + 480 - 275 - 90;

	public static GObjectData missionTask;
	public static GObjectData missionTaskDone;
	public static GObjectData missionTaskTalk;
	/**
	 * These are three tab labels, so tab indexes run from 0 to 2.
	 */
	public static String[] missionMenu = new String[] {"主线", "支线", "活动"};
	
	public int cur_hunLevel;
	public int cur_hunqiPower;
	public int cur_hunqiNext;
	public String pro1_first,pro1_second,pro2_first,pro2_second,pro3_first,pro3_second;
	private final byte DIALOG_SHITU;
	public static final byte MAXNUM_SIGNATURE = 30;
	public static final byte GOTO_SCENE_STATE 		 = 16;
	public static final byte LOGIN_GAME_STATE 		 = 31;
	public static final   byte GUEST_GOTO_SCENE_STATE = 21;
	public static final   byte GUEST_REG_STATE  			= 22;
	public static final byte CHANGE_SCENE_STATE 	 = 40;
	/**
	 * This places the top of a strip 16 tall (the same as QUICK2_HEIGHT, though written as a
	 * literal) so that its bottom is 27 above the canvas bottom.
	 */
	private static final int QUICK2_TOP = Defaults.CANVAS_H - 27 - 16;
	
	private static final int QUICK2_WIDTH = 50;
	private static final int QUICK2_HEIGHT = 16;
	public RoleGoods tipRoleGoods[];
    private static int quick_space = 0;
    public RoleMisc FaBaoSkillStone[];
    private static int quick_x = 0;

	public static final int VIEW_PLAYER_TRADE 		= 89;
	public static final int VIEW_TALK_RENWU   		= 90;
	public static final int VIEW_BAOSHIXIANGQIE 		= 92;
	public static final int ID_INSTANCE_LIST   		= 94;
	public static final int ID_FORMULA_FORGE     	= 106;
	public static final int VIEW_BAOSHIXIANGQIE_LAYER	= 5;

	public static final int LAYER_FORMULA_FORGE = 3;

	public static final byte NPC_GUID_STATE = 19;

	public static final int NPC_FUCIOTN_AUCTION_SALE 	= 85;
	public static final int NPC_FUCIOTN_AUCTION_TAKE 	= 86;
	public static final int NPC_FUCIOTN_AUCTION_BUY2 	= 87;

	public static final int NPC_FUCTION_BABUSHENTA = 91;
	public static final int NPC_FUCTION_BABUSHENTA_LAYER = 2;
	public static final int NPC_FUCTION_FENGJIESHENGE = 97;
	public static final int NPC_FUCTION_FENGJIESHENGE_LAYER = 2;
	
	public static final int QUICK_FIGHT = 36;
	
	private RoleGoods roolGoodsInMenu;
	
	public static final int NPC_KINGLISTMENU_LAYER			= 5;
	public QuickQuest quickQuest;
	public byte heFuType;
	public byte choiceSkillPos;
	
	/** 最好由第三界面状态记住第二界面状态. */
	private byte leftMenu2lvId;
	
	private byte leftMenu3lvId;

	/** 第二级界面状态 */
	private byte rightMenu2lvId;
	
	/** 第三级界面状态 */
	private byte rightMenu3lvId;
	
	/**
	 * This holds 33 labels. 返回 appears at both position 13 and position 16.
	 */
	public static final String[] playerFunctionMenu = new String[] {
		"查看", "交易", "悄悄话", "组队邀请",
		"加为好友", "加入黑名单", "添加好友", "移出队伍",
		"委任队长", "离开队伍", "帮派邀请", "切磋",
		"强制攻击", "返回", "删除", "邮件",
		"返回", "联系GM","添加怨家","查看怨家","追踪怨家","删除怨家","清除列表","金兰邀请","寻找金兰","查看装备","查看法宝","师门问候","师门召唤","师门管理","叛师","逐出师门","出师"
	};
	
	/**
	 * Each value equals the position of its label in playerFunctionMenu. For example, 19 is 查看怨家
	 * and 32 is 出师, and position 18 has no constant here. Inserting or removing a label shifts
	 * every later position.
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
	
public Team team;
	
	public DefaultGame_FunctionItem df;
	
	/**
	 * This is computed once, when the class is initialised. The cast keeps the low 16 bits of the
	 * int result.
	 */
	static short smallMapX = (short)(Defaults.UI_W - 64 - 17);
	
	public int autoAnswer;

	private boolean isNotShowBG;
	
	GameUi ui;
	
	GameUi ui2;
    
    private final byte DIALOG_HUNPEI;
    
    private final byte DIALOG_JIEYI;
    public final byte DIALOG_DITU;

    
	public static byte shopPage 	= 0; // 商城页号
	public static byte shopPageMax; // 商城最大页号
    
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
    
    public byte tidyTime;
    public boolean canTidy;
    public int userspeed;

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
	public String[] battleHorseListNames;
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

	private int heroScreenSeCurFrame;
	private int heroScreenSeOffX;
	private int heroScreenSeOffY;
	private int SpriteDir;
	
	
	GLClip goods_front;
		
	GLClip goods_back;

	private GLClip st;

	private boolean isReSeclectActor;
	public RoleGoods  tempGood;
	public long startQuitTime;
	public int tickTime;
	public boolean gamescreenDraw = true;
	

	
	GLClip alertmsg_bg;

	public FormContr formcont;
	
	public boolean useDaZaoFormulaInPack;
	
	public boolean haveImportentGoods;
	
	
	public static byte goodNum;

	public boolean isShowMood;
	
	public int myYuan;//元宝
	public int ninghunPos;
	private Vector<GLClip> icon_frame ;
	byte drawTime;
	public byte pageOfDialog;
	/**
	 * This is static, unlike pageOfDialog, so one focus value is shared by every GameScreen
	 * instance.
	 */
	public static byte focusOfDialog;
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

	public int infoWid;
	public int infoHei;
	
    public byte dialogId;
	public boolean[] gotoDialogFlag ;
	public byte npcTradeTotalPage;


	private static boolean isScroll = false;
	
	/**
	 * This centres a 450 x 300 area. It is computed once, when the class is initialised. These
	 * fields are not final, so any code can reassign them.
	 */
	public static int ViewDetail_StartX = (Defaults.UI_W - 450) / 2;
	public static int ViewDetail_StartY = (Defaults.UI_H - 300) / 2;
	public static int screenQuilityIndex = 0;
	
	public byte posIndex;
	
	private Memory memo;
	
	public String goodsPayTitle;
    
    public int chatType;

	public static int chatLineOffy = 0;

	private static int tick = 0;

	public static int LIAOTIAN_LAYER = 4;

	// 流程1:创建路径树；2：画路径树上的石头；3:画石头上的标志（相对).
	String[] geniusIndex;

	int[] geniusTreeIconX;
	int[] geniusTreeIconY;
	public String geniusTreeIndex;
	
	public MiniPlayer miniplayer;

	private String[][] missionList;

	public LittleGuide lg;
	
	public static byte NEED_FRESH = 2;
	
	public String EMAIL_WRITE_name;

	public int isPerfect;
	
	public boolean isBuffIcon;
	
	public byte fabaoSelected;

	public String siliaoName;

	public MoveItem mi;

	public String[] baoshiMenu;

	public short curAddition;
	public short nextAddition;
	
	private static int mapNameIndex = 0;

	public static final byte SOCIETY_RELATION = 5;
	
	public String str_TitleOfSeniority;
	
	public int typeOfSeniority;
	
	public byte selectFabaoIndex;
	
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

	public final byte DIALOG_BATTLEHORSE_NEW;

	public GWorldMap worldMap ;
}
