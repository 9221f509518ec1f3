/*
 * Central store of fixed game values and mutable shared state, all held in static members of one
 * final class. It covers layout coordinates, colours, window and message codes, tick timing,
 * settings tables, login and connection parameters, and references to loaded UI images. Several
 * non-final fields are computed once during class initialisation from other fields, such as
 * BREAK_X from CANVAS_W, arrow_y from CANVAS_H and several sizes from sfh, so reassigning the
 * source later leaves them unchanged. The image loaders fill static image references and then
 * raise a loaded flag, and setImgData gives sizes only after getCommonUIImage has loaded
 * chatFaceImg[0]. systemSet and testOpenSystemSet work on the parallel sysSetBoolean and
 * sysSetList tables, and testFirstTimeInGame and setFirstTimeInGame share the FIRST_TIME_IN_GAME
 * bit mask.
 */
package com.evvevia.zhushen;

import android.graphics.Paint;

import com.evvevia.data.GImageData;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.sprite.GNPC;

import java.util.Random;

/**
 * 常量
 */
public final class Defaults {
	/**
	 * Each of the next four final flags is initialised from this compile-time constant, so they
	 * always hold the same value as it, and changing this literal switches all of them together.
	 */
	public static final boolean SmallMapDraw = true;
	public static final boolean imageEffectBlackWhite = SmallMapDraw;
	public static final boolean TcpNetWorkType = false;
	public static final boolean quickDraw = SmallMapDraw;
	public static final boolean quickDraw_ImageTile = SmallMapDraw;

	public static final String NewResVer = "2009-12-18-00";
	public static final byte VersionIdMast = 1;
	public static final byte VersionIdSub = 9;
	public static final byte VersionIdSub1 = 2;
	public static final int NO_FUNCTION_ALERT_MESSAGE = 10000;
	public static final int ALERT_RELIVE = 363;
	public static final int ALERT_TIANKONG = 364;
	public static final int ALERT_TIANKONG_FAIL = 365;
	public static final int ALERT_TIANKONG2 = 366;
	public static final int ALERT_XUNZHAOJINLAN = 666;
	public static final int ALERT_JINLANYAOQING = 667;
	public static final int ALERT_LINGQUCHENGHAO = 668;
	public static final int ALERT_BAOSHICHAIJIE = 800;
	public static final int SPECIAL_EFFECT_OBJECT_ID = 9000;
	public static final int SPECIAL_EFFECT_ID_CURE = 65;
	public static final int SPECIAL_EFFECT_ID_DEATH = 66;
	public static final int SPECIAL_EFFECT_ID_RELIVE = 67;
	public static final int SPECIAL_EFFECT_ID_TRANSMISSION_OUT = 68;
	public static final int SPECIAL_EFFECT_ID_TRANSMISSION_IN = 69;
	public static final int upGradeSeId = 0;
	public static final int upGradeObId = 30115;
	public static final int roleQuestDeliverAnimId = 30118;
	public static final int roleQuestAcceptAnimId = 30120;
	public static final int roleQuestFinishAnimId = 30122;
	public static final String OfficialStation = "cq.gameserver.example";
	public static final String ServerHotLine = "010-00000000";
	public static final byte Phone_Type = 39;
	public static final String CUTSTRING = "\n";
	public static final byte charsOfLine = 10; // 一行多少个字
	public static final byte userNameLength = 8;
	public static int TEXT_SIZE = 20;
	public static int HalfScreen_StartX = 33;
	public static int HalfScreen_CLOSEX = 335;
	public static int HalfScreen_CLOSEY = -5;
	public static int CLOSE_W = 60;
	public static int CLICK_UP_OFF = 10;
	public static int ViewScreen_StartX = 50;
	public static int ViewScreen_StartY = 30;
	public static int CLICK_SLIDEOFF = 3;
	public static int PACK_GRID_WH = 70;
	public static int FULLSCREEN_CLOSEX = 735;
	public static int FULLSCREEN_CLOSEY = -7;

	public static boolean s_isPaintInterpunctionPanel = false;

	public static final byte CIKE_1 = 2;
	public static final byte CIKE_2 = 3;
	public static final byte CIKE_3 = 4;
	public static final byte CIKE_4 = 5;
	public static final byte CIKE_5 = 6;
	public static final byte HUANLEI_1 = 7;
	public static final byte HUANLEI_2 = 8;
	public static final byte HUANLEI_3 = 9;
	public static final byte HUANLEI_4 = 10;
	public static final byte LISHI_1 = 11;
	public static final byte LISHI_2 = 12;
	public static final byte LISHI_3 = 13;
	public static final byte LISHI_4 = 14;
	public static final byte TIANSHI_1 = 15;
	public static final byte TIANSHI_2 = 16;
	public static final byte TIANSHI_3 = 17;

	/**
	 * 页面代号
	 */
	public static final byte PAY_GOODS_MENU_STATE = 3;
	/**
	 * The window codes from here down to SOUND_QUESTION_WINDOW are negative, running -11 to -1,
	 * which keeps them apart from non-negative codes such as PAY_GOODS_MENU_STATE (3),
	 * ACTIVITY_MENU (43) and RECHARGE_STATE (23).
	 */
	public static final byte FLASH = -11;
	public static final byte OUTER_WINDOW = -10;
	public static final byte BACK_TO_MAINMENU = -9;
	public static final byte ATTCT_WINDOW = -8;
	public static final byte QUIT_WINDOW = -7;
	public static final byte QUIT_CHECK_WINDOW = -6;
	public static final byte GAME_SERVER_LIST_WINDOW = -5;
	public static final byte ALERT_WINDOW = -4;
	public static final byte WAITING_WINDOW = -3;
	public static final byte NET_QUESTION_WINDOW = -2;
	public static final byte SOUND_QUESTION_WINDOW = -1;
	public static final byte MAN_ATTACK = 0;
	public static final byte WOM_ATTACK = 1;
	public static final byte CHAT_TYPE_ALL = 0;
	public static final byte CHAT_TYPE_SYS = 7;
	public static final byte ACTIVITY_MENU = 43;
	public static final byte RECHARGE_STATE = 23;

	public static final int ACT_LSOFT = -6;
	public static final int ACT_RSOFT = -7;
	public static final int ACT_OK = -5;
	public static final int CLEAR = -8;

	/**
	 * These area codes start at 1, so 0 is not one of them.
	 */
	public static final byte YEWAI = 0x01;
	public static final byte XINSHOU = 0x02;
	public static final byte WAICHENG = 0x03;
	public static final byte HUANGCHENG = 0x04;
	public static final byte HUANGSHAN = 0x05;
	public static final byte DONGXUE = 0x06;
	public static final byte FENGDI = 0x07;

	public static final byte SYSTYPE_NEIDAN = (byte)0;
	public static final byte SYSTYPE_LINGYE = 1;
	public static final byte SYSTYPE_PK = (byte)2;
	public static final byte SYSTYPE_TRADE = (byte)3;
	public static final byte SYSTYPE_TEAM = (byte)4;
	public static final byte SYSTYPE_EFFECT = (byte)5;
	public static final byte SYSTYPE_GETIMAGE = (byte)6;
	public static final byte SYSTYPE_AUTOUSEOIL = (byte)7;
	public static final byte SYSTYPE_SYSTIME = (byte)7;
	public static final byte SYSTYPE_MUSIC = (byte)8;
	public static final byte SYSTYPE_FEEDHORSE = (byte)9;
	public static final byte SYSTYPE_PLAYHORSE = (byte)10;
	public static final byte SYSTYPE_QUEST = (byte)11;
	public static final byte SYSTYPE_TIANTIAN = (byte)12;
	public static final byte SYSTYPE_VIBRATOR = (byte)13;

	public static final byte SHOWTYPE_TEAM_NAME = (byte)0;
	public static final byte SHOWTYPE_TEAM_VIEW = (byte)1;
	public static final byte SHOWTYPE_TEAM_HIT = (byte)2;
	public static final byte SHOWTYPE_SMALLMAP = (byte)3;
	public static final byte SHOWTYPE_EFFECT = (byte)4;
	public static final byte SHOWTYPE_EFFECT_MINE = (byte)5;
	public static final byte SHOWTYPE_MYHAIR = (byte)6;

	public static final byte CHATTYPE_CONTRY = (byte)0;
	public static final byte CHATTYPE_ARER = (byte)1;
	public static final byte CHATTYPE_BANGPAI = (byte)2;
	public static final byte CHATTYPE_TEAM = (byte)3;
	public static final byte CHATTYPE_WORLD = (byte)4;
	public static final byte CHATTYPE_MONEY = (byte)5;
	/**
	 * Default chat channel, an alias of CHATTYPE_ARER, so its value is 1.
	 */
	public static final byte CHATTYPE = CHATTYPE_ARER;
	public static final byte DEFAULT_STATE = (byte)10;
	public static final byte LOGIN_ALERT_MSG = (byte)10;
	public static final byte VIEWTYPE = (byte)2;
	/**
	 * Default system type, equal to SYSTYPE_NEIDAN (0).
	 */
	public static final byte SYSTYPE = SYSTYPE_NEIDAN;
	public static final byte NETTYPE = (byte)3;

	public static final byte NET_TYPE_CMWAP = 0;
	public static final byte NET_TYPE_NET = 1;
	public static final byte NET_TYPE_NULL = -1;
	public static final byte ROLE_NORMAL = 0;
	public static final byte ROLE_GUARD = 1;
	public static final byte INRTOCOLOR_DEFAULT = 0;
	public static final byte INRTOCOLOR_RED = 1;
	public static final byte INRTOCOLOR_Green = 2;
	public static final byte INRTOCOLOR_YELLOW = 3;
	public static final byte INRTOCOLOR_YELLOW2 = 4;
	public static final byte INRTOCOLOR_DISABLE = 5;
	public static final byte INRTOCOLOR_BLUE = 6;
	public static final int BLOCK_DAY = 12030210;
	/**
	 * UP, DN, LF and RT are -1 to -4, the same values as the first four entries of key, and ACT_OK
	 * (-5) is the fifth.
	 */
	public static final int UP = -1;
	public static final int DN = -2;
	public static final int LF = -3;
	public static final int RT = -4;
	public static final int UPLEFT = -52;
	public static final int UPRIGHT = -51;
	public static final int DOWNLEFT = -54;
	public static final int DOWNRIGHT = -53;
	public static int UI_W = 800;
	public static int UI_H = 480;
	/**
	 * Both start at 0, and the fields below that are initialised from them (BREAK_X, arrow_y) take
	 * their values from this 0, not from the real canvas size.
	 */
	public static int CANVAS_W = 0;
	public static int CANVAS_H = 0;
	/**
	 * Evaluated once at class initialisation while CANVAS_W is still 0, so BREAK_X starts at 0 -
	 * 40 = -40 and keeps that value until some code assigns it again; setting CANVAS_W does not
	 * recompute it.
	 */
	public static int BREAK_X = CANVAS_W - 40;
	public static int BREAK_Y = 104;
	public static final int BOTTOM_HEI = 40;
	public static final int NAME_DATA_LENGTH = 18;
	public static final int FULLSCREEN_STARTX = 23;
	public static final int FULLSCREEN_STARTY = 20;
	public static final int FULLSCREEN_BOTTOM_H = 20;
	public static final int QUICKBACK_WIDTH = 290;
	public static final int QUICKBACK_HIGHT = 51;
	public static final int HALFSCREEN_STARTPUSHX = 122;
	public static final int HALFSCREEN_STARTPUSHY = 27;
	public static final int HALFSCREEN_CONTENTSTART = 105;
	/**
	 * -1000 matches no entry of key, so getKeyPos returns -1 for it.
	 */
	public static final int KEY_NULL = -1000;
	public static final int NAME_INPUT_LENGTH = 12;
	public static final int PASS_DATA_LENGTH = 12;
	public static final int E_NAME_DATA_LENGTH = 30;
	public static final int PHONENUM_DATA_LENGTH = 11;
	public static final int MILLIS_PER_TICK = 50;
	/**
	 * Integer division, 1000 / 50 = 20 ticks per second. TICK_TO_SECOND below repeats the same 20
	 * as a separate literal, so the two drift apart if MILLIS_PER_TICK is changed alone.
	 */
	public static final int TICK_PER_SECOND = 1000 / MILLIS_PER_TICK;
	/**
	 * These three have package access only, unlike the public constants around them.
	 */
	final static int MILLIS_PER_TICK_T = 80;
	final static int speedAdd = 300;
	final static int REGISTER_SINAWEIBO_TIME = 50;
	public final static int SMALL_MAP_W = 64;

	/**
	 * smallMapW repeats SMALL_MAP_W (64) as a byte; a byte holds 64 but cannot hold values above
	 * 127.
	 */
	public static final byte smallMapW = 64;
	public static final byte smallMapH = 64;
	public static final byte smallMapWS = 48;
	public static final byte smallMapHS = 48;
	public static final byte smallMapWSIN = 16;
	public static final byte smallMapHSIN = 16;
	public static final byte smallMapWO_I = 16;
	public static final byte smallMapHO_I = 16;

	// 新手指引类型
	public final static byte NEWUSER_GUID_TYPE_TIANFU = 0; // 天赋技能
	public final static byte NEWUSER_GUID_TYPE_FASHUKUAIJIE = 1; // 法术快捷栏
	public final static byte NEWUSER_GUID_TYPE_ZHUANGBEI = 2; // 装备栏
	public final static byte NEWUSER_GUID_TYPE_FASHUKUAIJIE2 = 3; // 法术快捷栏2
	public final static byte NEWUSER_GUID_TYPE_AUTOATTACK = 4; // 自动战斗
	public final static byte NEWUSER_GUID_TYPE_GRADE10 = 5; // 十级
	public final static byte NEWUSER_GUID_TYPE_RENWUCHUANSONG = 6; // 任务传送
	public final static byte NEWUSER_GUID_TYPE_SHOUEMAIL = 7; // 收取邮件
	public final static byte NEWUSER_GUID_TYPE_AUTOATTACK2 = 8; // 自动战斗2
	/**
	 * Equals the count of guide types above, codes 0 to 8, so it can size an array indexed by
	 * those codes.
	 */
	public final static byte NEWUSER_GUID_TYPE_NUM = 9; // 作为指引个数
	public final static short HairID = 0x008f;
	public static int RIGHT_TOP = 24;
	public final static short MapW = 1600;
	public final static short MapH = 1600;
	public final static short PopMaxW = 150;
	public final static short PopMaxH = 70;
	public static final int BOX_W = 69;
	public static final int BOX_DISTANCE = 75;

	public static final long S = 100000L;
	public static final int MAINMENU_STRETCH_WIDTH = 24;

	/** 主菜单文字高亮条 */
	public static final int MAINMENU_LIGHT_LINE_HEIGHT = 17;

	/** 主菜单文字宽度 */
	public static final int MAINMENU_FONT_WIDTH = 13;

	/** 主菜单文字项宽度 */
	public static final int MAINMENU_ITEM_WIDTH = 116;

	/** 主菜单LOGO坐标 */
	public static final int MAINMENU_LOGO_X = 1;
	public static final int MAINMENU_LOGO_Y = 0;
	/**
	 * Four rows of four small ints; MAINMENU_ITEM_TEXT1 is identical except that its row 1 ends
	 * with 2, 3 instead of 4, 5.
	 */
	public static final int[][] MAINMENU_ITEM_TEXT = {{11, 12, 7, 8}, {6, 1, 4, 5}, {27, 28, 7, 8}, {15, 16, 7, 8}};
	public static final int[][] MAINMENU_ITEM_TEXT1 = {{11, 12, 7, 8}, {6, 1, 2, 3}, {27, 28, 7, 8}, {15, 16, 7, 8}};
	public static final int MAINMENU_T4LOGO_X = 86;
	public static final int MAINMENU_T4LOGO_Y = 12;
	public static final int OPENING_ANIMATION_TEXT_X = 6;
	public static final int OPENING_ANIMATION_TEXT_INIT_Y = 218;
	public static final int OPENING_ANIMATION_TEXT_SCROLL_SPEED = 1;
	public static final int OPENING_ANIMATION_TEXT_SCROLL_MIN = -255;

	public static final int OPENING_ANIMATION_HEIGHT = 140;

	// 横线宽度
	public static final int OPENING_ANIMATION_WIDTH = 234;

	// 线X坐标
	public static final int OPENING_ANIMATION_X = 2;

	// 线上Y坐标
	public static final int OPENING_ANIMATION_TOP_Y = 66;

	// 线下Y坐标
	public static final int OPENING_ANIMATION_BOTTOM_Y = 230;

	// 线颜色
	public static final int OPENING_ANIMATION_LINE_COLOR = 0;

	public static final int OPENING_ANIMATION_SKIP_X = 205;
	public static final int OPENING_ANIMATION_SKIP_Y = 215;

	/**
	 * 开场动画
	 */
	public static final int OPENING_ANIMATION_Y = 70;

	public static final int FLASHSCREEN_ANIMATION_LEFT_X = 43;
	public static final int FLASHSCREEN_ANIMATION_MIDDLE_X = 95;
	public static final int FLASHSCREEN_ANIMATION_RIGHT_X = 147;
	public static final int FLASHSCREEN_ANIMATION_Y = 127;
	public static final int FLASHSCREEN_BUTTON_LEFT_X = 4;
	public static final int FLASHSCREEN_BUTTON_RIGHT_X = 200;
	public static final int FLASHSCREEN_BUTTON_Y = 296;
	public static final int FLASHSCREEN_G_LOGO_X = 51;
	public static final int FLASHSCREEN_G_LOGO_Y = 160;
	public static final int FLASHSCREEN_LINE_X = 0;
	public static final int FLASHSCREEN_LINE_Y = 290;
	public static final int FLASHSCREEN_LOGO_TIME = 30;
	public static final int FLASHSCREEN_LOGO_X = 3;
	public static final int FLASHSCREEN_LOGO_Y = 0;
	public static final int FLASHSCREEN_STAR_NUMBER = 5;
	public static final int FLASHSCREEN_STAR_SPACE = 20;
	public static final int FLASHSCREEN_STAR_X = 94;
	public static final int FLASHSCREEN_STAR_Y = 171;
	public static final byte FLASHSCREEN_STATE_LOGO = 0;
	public static final byte FLASHSCREEN_STATE_SOUND_QUESTION = 1;
	public static final byte FLASHSCREEN_STATE_TIGER_MACHINE = 2;
	public static final byte FLASHSCREEN_STATE_CHINA_MOBLIE = 3;
	public static final int FLASHSCREEN_TEXT_X = 70;
	public static final int FLASHSCREEN_TEXT_Y = 270;
	public static final int FLASHSCREEN_TIGER_BG_SAPCE = 10;
	public static final int FLASHSCREEN_TIGER_START_TICK = 12;

	public static final int ABOUT_TEXT_X = 10;
	public static final int ABOUT_TEXT_Y = 30;
	public static final int HELP_TEXT_X = 5;
	public static final int HELP_TEXT_Y = 32;

	/**
	 * ARGB ints whose top byte is alpha; FontColor and FontHighColor hold the same value. Colours
	 * written as negative decimals further down are ARGB ints with the top bit of the alpha byte
	 * set.
	 */
	public static final int FontColor = 0xffff0000;
	public static final int FontBackColor = 0xFF000000;
	public static final int FontHighColor = 0xFFFF0000;
	public static final int REVERTCOLOR = 0xff000000;
	public static final int titleBackBlue = -15694695;
	public static final int listTitleBack = -14465200;

	// 字体颜色
	public static final int COLOR_TITLE_YELLOW = -341696;
	public static final int COLOR_KEY_WHITE = -3480852;
	public static final int COLOR_VALUE_GREEN = -5974499;
	public static final int COLOR_VALUE_YELLOW = -528216;
	public static final int ERRTICKMAX = 200;
	/**
	 * Integer.MAX_VALUE, the largest int; an int counter incremented past it wraps to a negative
	 * value.
	 */
	public static final int TICKMAX = 2147483647;
	public static final int IntroFontColor = 0xffffffff;
	public static final int FaceBoxSmallBound = -2840832;
	public static final int NPC_MENU_HEI = 70;
	public static final int PUSHLIST_HEI = 60;
	public static final byte lableTop = 30;
	public static final byte toptitlehei = 105;
	public static final int FBTopFontColor = -14592;
	public static final int FBTopFontBackColor = -1;
	public static final int FBTopLableFontColor = -10724258;
	public static final int FBTopLableFontSelectColor = -551907;
	public static final int FBBodyFontColor = -14592;
	public static final int FBBodyFontBackColor = -1;
	public static final int FBBodyFontSelectColor = -14592;
	public static final int FBBodyFontSelectBackColor = -9024000;
	public static final int FBBodySubFontColor = -14592;
	public static final int FBBodyIntroFontColor = -282787;
	public static final int FBBodySubFontBackColor = -14809088;
	public static final int FBBodySubFillBackColor = -8975089;
	public static final int FBColorBoxBound = -8755894;
	public static final int FBGrayText = 0xff999999;
	public static final int FBNoTopBound = -6052446;
	public static final int FBColorHead = -13948891;
	public static final int FBColorBody = -15592942;
	public static final int FBColorEnd = -13553623;
	public static final int FBFontColor = 0xffffffff;
	public static final int FBFontBackColor = 0xffffffff;
	public static final int FBFontSelectColor = -401664;
	public static final int FBFontSelectBackColor = -9024000;
	/**
	 * The level-two list colours alias the FB list colours just above, so changing those literals
	 * changes both sets.
	 */
	public static final int FBLV2FontColor = FBFontColor;
	public static final int FBLV2FontBackColor = FBFontBackColor;
	public static final int FBLV2FontSelectColor = FBFontSelectColor;
	public static final int FBLV2FontSelectBackColor = FBFontSelectBackColor;
	public static final long chatLimitTime = 10000;
	public static final byte MsgTick = 20;
	/**
	 * 绑定状态
	 */
	public static final String BINDNO = "非";
	public static final String BINDGOODS = "绑定";
	public static final String BINDED = "已";
	public static final String BINDNAME = "拾取";
	public static final int fabaoStfLack = 0xffff4141;
	public static final byte SENIORTY_ENTER = 1;
	public static final byte COMMONVIEW_ENTER = 2;
	public static final byte TYPE_SKILL = 5;

	public static final int INPUT_TEXTER_ARRAY_INDEX_GOLD = 0;
	public static final int INPUT_TEXTER_ARRAY_INDEX_SILVER = 1;
	public static final int INPUT_TEXTER_ARRAY_INDEX_COPPER = 2;
	public static boolean RegistProtocolDialog = false;
	public static final byte TILE_CLIP_METHOD = 1;

	public static final byte REGIST_SUCCESS = 1;
	public static final byte REGIST_REPEAT_USER = 2;
	public static final byte REGIST_ERROR = 3;

	public static final byte UPDATE_TYPE_CTOR = 0;
	public static final byte UPDATE_TYPE_UPDATE = 1;
	public static final byte UPDATE_TYPE_DRAW = 2;
	public static final byte UPDATE_TYPE_DTOR = 3;

	public static final long VIBRATE_TIMES = 50L;
	public static final int distancNpcTouch = 240;
	public static final int distancPlayerTouch = 330;
	public static final byte friendsOfScreen = 50;
	public static final byte linesOfScreen_old = 9;

	public static long lastRecvedTime;
	public static GLClip xishouImg;
	public static GLClip huomianImg;
	public static GLClip friendImg;
	public static GLClip enemyImg;

	public static final short DAZAO_FORMULA_LIST_Y = 100;
	public static final int DAZAO_LIST_ICON_INDEX = 0;
	public static final int DAZAO_LIST_ICON_X = 1;
	public static final int DAZAO_LIST_ICON_Y = 2;
	/**
	 * Both buffers are 3 * 1024 = 3072 bytes.
	 */
	public static final int BUFFER_DROW_SIZE = 3 * 1024;
	public static final int RECIVED_BUFFER_SIZE = 3 * 1024;
	public final static int DETAIL_WIDTH = 450;
	public final static int DETAIL_HEIGHT = 300;

	// ScrollBar
	public final static int SCROLL_BAR_WIDTH = 10;
	public final static int IconBlockFillColor = -13289676;
	public final static int IconBlockBoundColor = -6447466;

	public static final int TEACHER_LIST_Y = 29;
	public static final int TEACHER_LIST_NAME_X = 8;
	public static final int TEACHER_LIST_LEVEL_X = 100;
	public static final int TEACHER_LIST_PROFESSION_X = 180;
	public static final int TEACHER_LIST_MAX_LINES = 10;

	/**
	 * sfw is final but sfh is mutable. The fields initialised from sfh
	 * (AUCTION_BROWSE_EXPAND_MENU_WIDTH, linesOfScreen, WORD_KUANG_HEIGHT) copy its starting 20
	 * once at class initialisation and do not follow later changes.
	 */
	public static final int sfw = 20;
	public static int sfh = 20;

	public static final int AUCTION_BROWSE_CLASS_INDEX_MAIN = 0;
	public static final int AUCTION_BROWSE_COLOR_BORDER = 3947580;
	public static final int AUCTION_BROWSE_COLOR_GOODS_LIST_BG = 9009929;
	public static final int AUCTION_BROWSE_EXPAND_MENU_X = 61;
	public static final int AUCTION_BROWSE_EXPAND_MENU_Y = 81;
	/**
	 * Fixed at class initialisation as 20 * 5 = 100.
	 */
	public static final int AUCTION_BROWSE_EXPAND_MENU_WIDTH = sfh * 5;
	public static final int AUCTION_BROWSE_GOODS_TYPE_MAIN = 0;
	public static final int AUCTION_BROWSE_GOODS_TYPE_SUBTYPE_ONE = 1;
	public static final int AUCTION_BROWSE_GOODS_TYPE_SUBTYPE_TWO = 2;
	public static final int AUCTION_BROWSE_GOODS_TYPE_SUBTYPE_THREE = 3;
	public static final int AUCTION_BROWSE_MAX_LEVEL = 60;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_NAME = 0;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_MIN_LEVEL = 1;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_MAX_LEVEL = 2;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_QUALITY = 3;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_FIRST_CLASS = 4;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_SECOND_CLASS = 5;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_THIRD_CLASS = 6;
	public static final int AUCTION_BROWSE_SEARCH_INF_INDEX_FORTH_CLASS = 7;

	/**
	 * 字体颜色
	 */
	public static final int diloagButtomFontInColor = -12032;
	public static final int diloagButtomFontOutColor = -13630202;
	public static final int diloagButtomFillColor = -13553623;
	public static final int CanNotSelectColor = -13226195;
	public static int dialogBodyHight = 424;
	/**
	 * (424 - 30) / 20 - 1: 394 / 20 truncates to 19, and minus 1 gives 18. It is computed once
	 * from the starting values of the mutable dialogBodyHight and sfh, and this final byte keeps
	 * 18 whatever they become later.
	 */
	public static final byte linesOfScreen = (byte)((dialogBodyHight - 30) / sfh - 1);

	public static final byte[] selectDownXY = {4, 0, 0, 6, 5, 9, 10, 11, 16,
	                                           11, 23, 11, 27, 9, 32, 6, 28, 0};
	public static byte getWhiteList = 2;
	public static String CHANNELS = "0001";
	public static GImageData bufIcon;
	public static boolean isGuest = false;
	public static boolean isQuickRegist = false;
	public static int tcpBytesPack = 0;
	public static byte RegistAgain = (byte)0;
	public static String RegistName = "";

	public static GLImage moneyCoin;
	public static GLImage norMalNumImag;
	public static GLImage numBigImg;
	public static final byte linesOfSeniorty = (byte)101;
	public static byte registSeverCtrlFlog = (byte)0;
	public static boolean remenber = true;
	public static String printR = "";
	public static boolean lockKeyPress = false;
	public static boolean isAllowUserQuickLogin = true;
	public static boolean isUserQuickLogin = false;
	public static boolean isFirstInGame = true;
	public static boolean isDrawAlpha = true;

	public static boolean LoadedCommonUIImage = false;

	public static GLImage jobIcon;
	public static GLImage jobSmallImg;

	public static final int[] doubleExpColor = {0xFF00FF00, -16586494};
	public static String httpHead = "http://";

	/**
	 * 通用物品介绍3*3数字颜色
	 */
	public final static int[] IntroColor = {-1, 16711680, 65280,
	                                        16178176, 16579213, 8947848, 255};
	public final static int[] goodsIntroShuZiColor = {-1, 16711680,
	                                                  16776960};

	/**
	 * 替换标记
	 */
	public static final String[] repleaceFlag = {"$N", "$O", "$D", "$S"};
	public static String GameID = "1";
	public static GLClip t4game;
	public static boolean isSendMobileMessage = false;

	/**
	 * 物品等级图标
	 */
	public static GLClip[] outfit_indicator = new GLClip[8];
	public static GLClip[] outfit_indicator_yellow = new GLClip[8];
	public static GLImage outfitPosImg;
	public static GLClip outfit_full;
	public static GLClip[] attImage = new GLClip[2];

	/**
	 * Two slots; getCommonUIImage fills only slot 0, and setImgData reads only slot 0.
	 */
	public static GLClip[] chatFaceImg = new GLClip[2];
	public static GLClip[] goodsPinZhiBitmap;
	public static GLClip email_img_time;
	public static String liaotianString = "";

	public static int s_iActorX;
	public static int s_iActorY;
	public static boolean LoadedGameUIImage = false;
	public static String UID = "";
	public static String SID = "";
	public static int SERVERID = 0;
	public static String userIdChinaMoblie = "1";
	public static String keyChinaMoblie = "1";
	public static String ChinaMoblileHttpCon2 = "/LoginServer1_01_05/T4GamePowerServlet";

	public static String ChinaMoblileHttpCon1 = "203.0.113.10:8081";
	/**
	 * Concatenated once at class initialisation, so later changes to the mutable httpHead do not
	 * update this string.
	 */
	public static String wapGotoUrl = httpHead + OfficialStation;
	public static String httpCon2 = "/LoginServer1_01_05/T4GamePowerServlet";
	public static String httpCon1 = "203.0.113.11:8081";
	public static String authenticateCon = "login.gameserver.example:19000";
	public static byte NetConnectTypeWap = 1;

	/**
	 * 验证地址
	 */
	public static final String ChinaUni1 = "login2.gameserver.example:8080";

	public static final String ChinaUni2 = "/LoginServer1_01_05_clone/T4GamePowerServlet";
	/**
	 * These final fields copy the starting values of the mutable httpCon2 and httpCon1 at class
	 * initialisation, which works because those are declared earlier and static fields initialise
	 * in textual order. Reassigning httpCon1 or httpCon2 later does not change them.
	 */
	public static final String ChinaMoblie2 = httpCon2;
	public static final String ChinaMoblie1 = httpCon1;

	public static String userPhoneNum = "";
	public static String httpIPPort = "";
	public static String httpBody = "";
	public static boolean NotFirstInGame = false;
	public static boolean NeedRepaired = false;
	public static boolean gotoChinaMobileMoney = false;
	public static String wapUpdateUrl = "";
	public static String smsUrl = "1065000000000000000";
	public static byte isInternet_Connection = -1;

	public static byte TW_OP_ID = (byte)4;

	/**
	 * Five host:port strings. The array reference is final, but its elements can still be
	 * reassigned.
	 */
	public static final String[] TW_Wap_URL = {"10.1.1.2:80", "10.1.1.1:80",
	                                           "203.0.113.12:80", "172.24.128.36:80", "10.0.0.172:80"};

	static String[] moblieBox = null;

	public static final byte LOGIN_SUCCESS = (byte)0x00;// 登陆
	public static final byte LOGIN_NON_USER = (byte)0x01;// 无效用户名
	public static final byte LOGIN_ERROR_PASS = (byte)0x02;// 密码错误
	public static final byte LOGIN_NON_ROLE = (byte)0x03;// 无角色
	public static final byte LOGIN_ONLINE = (byte)0x04;// 角色已经上线
	public static final byte LOGIN_NON_NEW = (byte)0x05;// 没有新人角色
	public static final byte LOGIN_SERVER_FULL = (byte)0x06;// 人满了
	public static final byte LOGIN_SERVER_CLOSED = (byte)0x07;// server 关闭
	public static final byte LOGIN_ROLE_LOCKED = (byte)0x08;// 角色锁定
	public static final byte LOGIN_ROLE_LIMIT_LOCK = (byte)0x09;
	public static final byte LOGIN_SERVER_HAS_NEXT_TIME = (byte)100;// 验证下次请求有时间的化
	public static final byte LOGIN_SERVER_NONE_NEXT_TIME = (byte)101;// 验证下次请求有<=0的化
	public static final byte[] abb = {106, 97, 118, 97, 46, 115, 112,
	                                  101, 99, 105, 102, 105, 99, 97, 116, 105, 111, 110, 46, 118, 101, 114,
	                                  115, 105, 111, 110};
	/**
	 * Same 20 as TICK_PER_SECOND, written as a separate literal.
	 */
	public static final int TICK_TO_SECOND = 20;
	/**
	 * 60 * 20 = 1200 ticks per minute, and TICK_TO_HOUR is 60 * 1200 = 72000 ticks.
	 */
	public static final int TICK_TO_MINUTE = (int)(60 * TICK_PER_SECOND);
	public static final int TICK_TO_HOUR = 60 * TICK_TO_MINUTE;
	/**
	 * coinStart (94) equals expression_num_total, and coinStart + coinNum = 94 + 12 = 106, which
	 * is smallFaceNum.
	 */
	public static final int coinStart = 94;
	public static final int coinNum = 12;
	public static final int smallFaceNum = 106;

	public static final byte getImageByTickMaxNumOneTick = 1;
	public static boolean showMsg = false;
	public static byte showMsgTick = 20;
	public static boolean releaseGImageDataImage = true;
	public static byte drawStringBounds = 0;

	/**
	 * 快捷功能使用框高度
	 */
	public static final byte quickUseBoxHight = 17 + 5 + 5;

	public static boolean FromGameServer = false;
	public static boolean isFromServerToMenu = false;
	/**
	 * 是否为第一次进入游戏（按位记录）
	 */
	public static byte FIRST_TIME_IN_GAME = 0;
	/**
	 * FIRST_TIME_IN_GAME above is read by testFirstTimeInGame and written by setFirstTimeInGame;
	 * as a signed byte, it turns negative whenever bit 7 is set.
	 */
	public static boolean isKEmulator = false;

	public static byte musicId = 0;
	public static byte HEAD_SERVERID = 1;
	public static int MESSAGE_SESSIONID = 0;
	public static boolean userPhoneBind = false;
	public static int User_Quick_Login_Role_ID = -1;

	public static byte FUNCTIONACTION_GROUPCDID = 0;
	public static int FUNCTIONACTION_CD = 6000;
	/**
	 * Copies 6000 from FUNCTIONACTION_CD at class initialisation; after that the two are separate
	 * mutable ints.
	 */
	public static int FUNCTIONACTION_CD_TIME = FUNCTIONACTION_CD;

	public static final byte getWhiteListNextTime = 98;
	public static String ResVer = "2009-04-07-00";

	/**
	 * Sized from CommonConstants.IMAGE_FUNCTION_ICONLIST.length, so reading it initialises
	 * CommonConstants first; every entry starts false.
	 */
	public static boolean[] disableFunction = new boolean[CommonConstants.IMAGE_FUNCTION_ICONLIST.length];

	public static String getVersion() {
		String version = "1.09.02.";
		version += Phone_Type;
		return version;
	}

	/**
	 * Returns true without looking at the mask when grade is above 10. For grade 10 or less it
	 * returns bit index of FIRST_TIME_IN_GAME: with the mask 4 (binary 100), index 2 gives (4 >>
	 * 2) & 1 = 1 and so true, while index 0 gives 0 and so false. The byte is sign-extended before
	 * the shift, so an index from 8 to 31 repeats bit 7.
	 */
	public static boolean testFirstTimeInGame(int index, short grade) {
		boolean result = true;
		if (grade <= 10) {
			int bit = (FIRST_TIME_IN_GAME >> index) & 1;
			if (bit == 0) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Setting ORs in 1 << index and narrows the result back to byte, so an index from 8 to 31 sets
	 * no bit and index 7 makes the byte negative. Clearing handles only indexes 0 to 3, each by
	 * ANDing with a mask that has just that bit off; any other index leaves the byte unchanged
	 * when flag is false.
	 */
	public static void setFirstTimeInGame(int index, boolean flag) {
		if (flag) {
			FIRST_TIME_IN_GAME |= (1 << index);
		} else {
			// 只清除低四位中对应的标志位
			if (index == 0) {
				// The masks are ints, so the byte is widened, ANDed and narrowed back, and bits
				// above the cleared one survive. For example, 0x0F & 0xfd = 0x0D, and -1 (0xFF) &
				// 0xfe = 0xFE, which narrows to -2.
				FIRST_TIME_IN_GAME &= 0xfe;
			} else if (index == 1) {
				FIRST_TIME_IN_GAME &= 0xfd;
			} else if (index == 2) {
				FIRST_TIME_IN_GAME &= 0xfb;
			} else if (index == 3) {
				FIRST_TIME_IN_GAME &= 0xf7;
			}
		}
	}

	/**
	 * Scans key linearly for the first equal code and returns its position, which also indexes
	 * keyPressedTick and keyReleasedTick because all three have the same length. With key {-1, -2,
	 * -3, -4, -5}, keyCode -3 returns 2, and any code not listed returns -1.
	 */
	public static int getKeyPos(int keyCode) {
		int index = -1;
		for (byte i = 0; i < key.length; i++) {
			if (keyCode == key[i]) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * type picks one of the three groups in sysSetBoolean and sysSetList, and index picks a column
	 * within it. The row lengths match (12, 6 and 8), so an index valid in one table is valid in
	 * the other, and an index outside them throws ArrayIndexOutOfBoundsException. The flag is
	 * stored, then row 1 of that group gets the matching on or off label; for example,
	 * systemSet(1, 4, false) clears sysSetBoolean[1][4] and sets sysSetList[1][1][4] to "关闭". The
	 * starting labels are separate literals, so a label can read differently from its flag until
	 * this is called for that slot.
	 */
	public static void systemSet(byte type, byte index, boolean bool) {
		sysSetBoolean[type][index] = bool;
		if (bool) {
			sysSetList[type][1][index] = "打开";
		} else {
			sysSetList[type][1][index] = "关闭";
		}
	}

	/**
	 * Reads only the boolean table, so the label text plays no part; it follows the same index
	 * bounds as systemSet.
	 */
	public static boolean testOpenSystemSet(byte type, byte index) {
		return sysSetBoolean[type][index];
	}

	public static GLImage[] numSmallImg = new GLImage[3];
	public static GLClip defaultAttack;
	public static GLClip missImg;
	public static GLClip levelUpImg;
	public static GLClip dikangImg;
	public static GLClip mianyiImg;
	public static GLClip weimingzhongImg;
	public static GLClip zhaojiaImg;
	public static GLClip gedangImg;
	public static GLImage MissionBox;
	public static GLImage MissionFont;
	public static GImageData fabaoIcon = null;
	public static int TOP_LEFT = 20;
	public static int LEFT_VCENTER = 6;
	public static int TOP_HCENTER = 17;
	public static int C_COMMAND = 3487555;
	public static int C_COMMAND_LINE = 1052688;
	/**
	 * 画线的颜色
	 */
	public static int C_DRAW_LINE = 13811578;

	public static int C_LOGIN_BACKGROUND = 6895105;
	/** 矩形框中间填充部分 */
	public static int C_KUANG_CENTER = 4080221;
	/** 矩形框边缘颜色 */
	public static int C_KUANG_UPRIGHT = 1448501;
	public static int C_KUANG_UPRIGHT_INTENAL = 10653002;
	public static int C_TOP_KUANG_UP = 10653002;
	public static int C_TOP_KUANG_INTERNAL = 4400674;
	/** 选中文字颜色 */
	public static int C_WORD_SELECT = 16760320;
	public static int C_WORD_UNSELECT = 0xffFFFF;
	public static int C_GREEN_FREE = 0xff00;
	public static int C_BROWN_NORMAL = 15980462;
	public static int C_RED_BUSY = 0xff0000;
	public static int C_GRAY_FIX = 8224125;
	/** 常用尺寸 */
	public static int COMMAND_KUANG_HEIGHT = 23;
	public static int LOGIN_HEIGHT = 90;
	/**
	 * Takes sfh's starting value of 20 once, at class initialisation.
	 */
	public static int WORD_KUANG_HEIGHT = sfh;
	public static int WORD_KUANG_WIDTH = 110;
	public static int WORD_X = 88;
	public static int TOP_KUANG_HEIGHT = 40;
	public static int ROLE_INFO_KUANG_HEIGHT = 96;

	public final static int[] StringFightAtrrbuiteColor = {16762624,
	                                                       2031360, 16711680, 16777215};
	public static String default_remind = "更多精彩 尽在 zs.gameserver.example";

	public static GLImage selectDownImg2;
	public static GLClip scroll_back;
	public static GLClip scroll_line;
	public static GLClip scroll_dot;
	public static GLClip moneyCoinClip;

	/**
	 * One Random instance shared by every caller, seeded by its default constructor when the class
	 * initialises.
	 */
	public static final Random rand = new Random();

	public static final String[] DAZAO_TEXT_LIST = {"武器", "头部", "肩部", "胸部", "护腕",
	                                                "腰带", "腿部", "鞋", "披风", "戒指", "饰品"};
	public static byte[] DAZAO_POSITION = {4, 5, 1, 6, 7, 2, 3, 12, 8, 10};
	public static String[] DaZaoChoiceMatiralMenu = {"未绑定材料", "已绑定材料", "无所谓"};

	/**
	 * Eleven rows of three values that cycle through {2,0,2}, {0,2,0} and {1,1,1}; 11 = 3 * 3 + 2,
	 * so the last cycle stops after two rows.
	 */
	public static final int[][] FLASHSCREEN_ANIMATION_INF = {{2, 0, 2}, {0, 2, 0}, {1, 1, 1},
	                                                         {2, 0, 2}, {0, 2, 0}, {1, 1, 1}, {2, 0, 2}, {0, 2, 0},
	                                                         {1, 1, 1}, {2, 0, 2}, {0, 2, 0}};

	/**
	 * Eight slots, all empty text except slot 3, which starts as "0".
	 */
	public static String[] userInfo = new String[]{"", "", "", "0", "", "", "",
	                                               ""};
	public static String[] playerInfo = new String[]{"6", "测试力士", "200", "0", "2", "1"};

	/**
	 * ROLEID through ROLELEVEL are the six positions 0 to 5, the same count as the entries in
	 * playerInfo above; they are mutable bytes, not final constants.
	 */
	public static byte ROLEID = 0;
	public static byte ROLENAME = 1;
	public static byte ROLEJOB = 2;
	public static byte ROLESEX = 3;
	public static byte ROLECONTRY = 4;
	public static byte ROLELEVEL = 5;
	public static byte SEX_MAN = 0;
	public static byte SEX_WOMEN = 1;

	public static int ACT_KEY = 0;
	public static final int[] key = {-1, -2, -3, -4, -5};
	/**
	 * Both tick arrays are sized from key.length (5) at initialisation, so position i in them
	 * lines up with key[i] and with the result of getKeyPos.
	 */
	public static int[] keyReleasedTick = new int[key.length];
	public static int[] keyPressedTick = new int[key.length];
	/**
	 * Emoticon grid arithmetic: 94 faces at 16 per line fill 5 full lines plus 14, so 6 lines
	 * (expression_num_row_total). At 9 per screen, 94 faces need 11 pages
	 * (expression_num_page_total), with 94 - 90 = 4 on the last page (expression_num_last_page).
	 * These counts are separate literals and do not adjust to each other.
	 */
	public static final byte expression_num_total = 94;
	public static final byte expression_num_per_line = 16;
	public static final byte expression_num_per_screen = 9;
	public static final byte expression_num_row_total = (byte)6;// 多少个有表情行

	public static final byte expression_num_page_total = (byte)11;
	public static final byte expression_num_last_page = (byte)4;
	/**
	 * Width and height of one face cell; they stay 0 until setImgData runs with chatFaceImg[0]
	 * loaded.
	 */
	public static int expression_sub_w;
	public static int expression_sub_h;

	/**
	 * Eleven plain RGB values with no alpha byte, unlike the ARGB colours near the top.
	 */
	public final static int[] ChatMessageColor = {0xffffff, 16755933, 0x33ff00,
	                                              0x00ffcc, 0xffff66, 0xffffff, 16747264, 0xffffff, 0xff0000,
	                                              0xffffff, 0xffffff};

	public static boolean screenQulityShowName = true;
	public static boolean screenQulityShowPlayer = true;

	/**
	 * The two arrays are inverse permutations of 0 to 12: sysRefList[i] = j exactly when
	 * sysCRefList[j] = i. For example, sysRefList[0] is 7 and sysCRefList[7] is 0, and both map 9
	 * to 12 to themselves, so a change to one needs the matching change in the other.
	 */
	public static byte[] sysRefList = {7, 8, 1, 2, 3, 4, 5, 6, 0, 9, 10, 11,
	                                   12};
	public static byte[] sysCRefList = {8, 2, 3, 4, 5, 6, 7, 0, 1, 9, 10, 11,
	                                    12};

	public static final byte FLY_TO_TRY = 0;
	public static final byte FLY_TO_TARGET = 1;
	public static final byte FLY_TO_INVITE = 2;
	public static final byte FLY_TO_AGREE = 3;
	public static final byte FLY_TO_REFUSE = 4;
	public static final byte FLY_TO_TISHI = 5;

	/**
	 * Three groups; in each, row 0 holds setting names and row 1 the label text shown for them.
	 * The row lengths are 12, 6 and 8, matching sysSetBoolean row for row.
	 */
	public static String[][][] sysSetList = {
			{
					{"内丹使用", "灵液使用", "允许切磋", "允许交易", "允许组队", "半透明效果", "分步载入",
					 "自动使用修理油", "游戏音乐", "未接任务列表", "是否开启小天天", "游戏震动反馈"},
					{"打开", "打开", "打开", "打开", "打开", "暂无效", "暂无效",
					 "关闭", "打开", "暂无效", "打开", "关闭"}},
			{
					{"国家聊天", "地区聊天", "帮派聊天", "队伍聊天", "世界聊天", "打怪信息"},
					{"打开", "打开", "打开", "打开", "打开", "打开"}},
			{
					{"显示队友名", "组队信息", "小队伤害开关", "游戏小地图", "他人特效开关", "自己特效开关",
					 "自己发型开关", "系统时间"},
					{"打开", "打开", "打开", "打开", "打开", "打开", "关闭", "打开"}}};

	/**
	 * Starting flags for testOpenSystemSet, later written by systemSet; they are set here
	 * separately from the starting labels in sysSetList.
	 */
	public static boolean[][] sysSetBoolean = {
			{true, true, true, true, true, true, true, false, true, false, true, false},
			{true, true, true, true, true, true},
			{true, true, true, true, true, true, false, true}};

	/**
	 * smallFace and smallFaceReplace line up by position, with 37 entries each. The tokens run
	 * em01 to em25 followed by 12 other tokens, and the replacement codes run =00 to =36.
	 */
	public static final String[] smallFace = {"/em01", "/em02", "/em03", "/em04", "/em05", "/em06", "/em07",
	                                          "/em08", "/em09", "/em10", "/em11", "/em12", "/em13", "/em14", "/em15", "/em16", "/em17", "/em18",
	                                          "/em19", "/em20", "/em21", "/em22", "/em23", "/em24", "/em25", "/jin", "/yin", "/tong", "/j$", "/y$",
	                                          "/jyz", "/yyz", "/tb", "/hz1", "/hz2", "/hz3", "/hz4"};
	public static final String[] smallFaceReplace = {"=00", "=01", "=02", "=03", "=04", "=05", "=06", "=07",
	                                                 "=08", "=09", "=10", "=11", "=12", "=13", "=14", "=15", "=16", "=17", "=18", "=19", "=20", "=21",
	                                                 "=22", "=23", "=24", "=25", "=26", "=27", "=28", "=29", "=30", "=31", "=32", "=33", "=34", "=35",
	                                                 "=36"};

	/**
	 * Arithmetic kept in the source: 90 - 37 = 53 and 90 + 1 = 91.
	 */
	public static final int PLAYER_TRADE_GOLD_X = 90 - 37;
	public static final int PLAYER_TRADE_GOLD_Y = 90 + 1;
	public static final int PLAYER_TRADE_SILVER_X = 36;
	public static final int PLAYER_TRADE_SILVER_Y = 106;
	public static final int PLAYER_TRADE_COPPER_X = 69;
	public static final int PLAYER_TRADE_COPPER_Y = 106;
	public static final int PLAYER_TRADE_MONEY_BORDER_X = 3;
	public static final int PLAYER_TRADE_MONEY_BORDER_Y = 90;
	public static final int PLAYER_TRADE_MONEY_BORDER_WIDTH = 104;
	/**
	 * 17 + 17 = 34.
	 */
	public static final int PLAYER_TRADE_MONEY_BORDER_HEIGHT = 17 + 17;
	public static final int PLAYER_TRADE_GOLD_TITLE_X = 88;
	public static final int PLAYER_TRADE_SILVER_TITLE_X = 54;
	public static final int PLAYER_TRADE_COPPER_TITLE_X = 88;
	/**
	 * 交易窗口边框颜色
	 */
	public static final int PLAYER_TRADE_BORDER_COLOR = 16776960;
	/**
	 * 交易窗口文字颜色
	 */
	public static final int PLAYER_TRADE_FONT_COLOR = 16750882;

	public static final int PLAYER_TRADE_MAX_COIN_CLASS = 3;

	/**
	 * 物品颜色 红 黄 蓝 绿 橙 紫 彩
	 */
	public final static int[] map_color_hole = {0xff0000, 0xffff00, 0x0000ff,
	                                            0x00ff00, 0xffa500, 10696174, 0xffffff, 0x05};

	public final static String[] hole_color_str = {"红色空孔", "黄色空孔", "蓝色空孔",
	                                               "绿色空孔", "橙色空孔", "紫色空孔", "彩色空孔"};

	public final static String[] filled_hole_color_str = {"红孔", "黄孔", "蓝孔",
	                                                      "绿孔", "橙孔", "紫孔", "彩孔"};

	/**
	 * NINGHUN_TITLE and the two clip-name arrays below line up by position, with 15 entries each;
	 * the trailing comma adds no element.
	 */
	public final static String[] NINGHUN_TITLE = {"玄", "奇", "冥", "刃", "尊", "气",
	                                               "脉", "精", "极", "煞", "窍", "虚", "乾", "坤", "寰",};

	public final static String[] NINGHUN_TITLE_clip1 = {"xuan1", "qi1",
	                                                    "ming1", "ren1", "zun1", "qii1", "mai1", "jing1", "ji1", "sha1",
	                                                    "qiao1", "xu1", "qian1", "kun1", "huan1",};

	public final static String[] NINGHUN_TITLE_clip2 = {"xuan2", "qi2",
	                                                    "ming2", "ren2", "zun2", "qii2", "mai2", "jing2", "ji2", "sha2",
	                                                    "qiao2", "xu2", "qian2", "kun2", "huan2",};

	public static byte ShowArrowType = 0;
	public static byte ArrowOffsetX = 0;
	public static byte ArrowOffsetY = 0;
	public static byte ArrowMaxOffset = 5;

	/**
	 * Computed once from CANVAS_H while it is still 0, so arrow_y starts at -40.
	 */
	public static int arrow_y = CANVAS_H - 40;
	public static int preFouce = -1;

	public static final int intputFouce = -1;
	public static final int FUNCTIONACTION_HP = 18;
	public static final int FUNCTIONACTION_MP = 19;

	public static int TEXT_HEI = 160;
	public static float CLICK_ON_LITTLEMAP_OFF = 1.0F;
	public static float UI_MAP_MINUS = 1.0F;
	public static float UI_MAP_ADJUST = 1.0F;

	/**
	 * Loads the shared UI images. GUtils.createImage supplies the GLClip fields and
	 * GLImageManager.getImage the GLImage ones. Only slot 0 of chatFaceImg is filled, which
	 * setImgData depends on. LoadedCommonUIImage is raised last, so it becomes true only after
	 * every load above has returned, and stays false if one of them throws.
	 */
	public static void getCommonUIImage() {
		chatFaceImg[0] = GUtils.createImage("ui/Face1.n");
		t4game = GUtils.createImage("ui/t4game.n");
		numSmallImg[0] = GLImageManager.getImage("ui/numSmallImgRed.n");
		numSmallImg[1] = GLImageManager.getImage("ui/numSmallImgBlue.n");
		numSmallImg[2] = GLImageManager.getImage("ui/numSmallImgGreen.n");
		norMalNumImag = GLImageManager.getImage("ui/normalNum1.n");
		attImage[0] = GUtils.createImage("ui/attackSmall.n");
		attImage[1] = GUtils.createImage("ui/attackBig.n");
		MissionBox = GLImageManager.getImage("ui/box.n");
		MissionFont = GLImageManager.getImage("ui/MissionFont.n");
		LoadedCommonUIImage = true;
	}

	public static void createLoading(boolean is_create) {
	}

	/**
	 * true fetches the job icon sheet through GLImageManager; false drops the static reference,
	 * leaving it null for any later reader.
	 */
	public static void createJobIcon(boolean is_create) {
		if (is_create) {
			jobIcon = GLImageManager.getImage("ui/jobicon.n");
		} else {
			jobIcon = null;
		}
	}

	/**
	 * Same pattern as createJobIcon, for the outfit position sheet.
	 */
	public static void createPosImge(boolean is_create) {
		if (is_create) {
			outfitPosImg = GLImageManager.getImage("ui/outfitPos.n");
		} else {
			outfitPosImg = null;
		}
	}

	/**
	 * With true, the coin sheet is taken twice from the same path: once as a GLImage through
	 * GLImageManager and once as a newly constructed GLClip.
	 */
	public static void createMoneyIcon(boolean is_create) {
		if (is_create) {
			moneyCoin = GLImageManager.getImage("ui/coin.n");
			moneyCoinClip = new GLClip("ui/coin.n", true);
		} else {
			moneyCoin = null;
		}
	}

	/**
	 * Loads the in-game combat-text, list and interface images into static fields, including
	 * GNPC.flagImage on another class. goodsPinZhiBitmap is replaced by a new seven-slot array on
	 * each call, and slots 0 to 6 are filled in the order of the asset paths. LoadedGameUIImage is
	 * set only after every load has returned.
	 */
	public static void getGameUIImage() {
		jobSmallImg = GUtils.glImage("ui/jobSmall.n");
		defaultAttack = GUtils.createImage("ui/defaulAttack.n");
		missImg = GUtils.createImage("ui/Rmiss.n");
		levelUpImg = GUtils.createImage("ui/Rlevelup.n");
		dikangImg = GUtils.createImage("ui/Rdikang.n");
		mianyiImg = GUtils.createImage("ui/Rmianyi.n");
		weimingzhongImg = GUtils.createImage("ui/Rweimingzhong.n");
		zhaojiaImg = GUtils.createImage("ui/Rzhaojia.n");
		xishouImg = GUtils.createImage("ui/Rxishou.n");
		huomianImg = GUtils.createImage("ui/Rhuomian.n");
		gedangImg = GUtils.createImage("ui/Rgedang.n");
		selectDownImg2 = GUtils.glImage("ui/selectDown2.n");
		friendImg = GUtils.createImage("ui/friend.n");
		enemyImg = GUtils.createImage("ui/enemy.n");
		GNPC.flagImage = GUtils.glImage("ui/faceImage.n");
		numBigImg = GLImageManager.getImage("ui/numBig.n");
		scroll_back = GUtils.createImage("dg/select_back.n");
		scroll_line = GUtils.createImage("dg/select_line.n");
		scroll_dot = GUtils.createImage("dg/select_dot.n");
		goodsPinZhiBitmap = new GLClip[7];
		goodsPinZhiBitmap[0] = GUtils.createImage("dg/goodsicon/icon_pinzhi_bai.n");
		goodsPinZhiBitmap[1] = GUtils.createImage("dg/goodsicon/icon_pinzhi_lu.n");
		goodsPinZhiBitmap[2] = GUtils.createImage("dg/goodsicon/icon_pinzhi_lan.n");
		goodsPinZhiBitmap[3] = GUtils.createImage("dg/goodsicon/icon_pinzhi_zi.n");
		goodsPinZhiBitmap[4] = GUtils.createImage("dg/goodsicon/icon_pinzhi_hong.n");
		goodsPinZhiBitmap[5] = GUtils.createImage("dg/goodsicon/icon_pinzhi_cheng.n");
		goodsPinZhiBitmap[6] = GUtils.createImage("dg/goodsicon/icon_pinzhi_disuse.n");
		email_img_time = GUtils.createImage("dg/goodsicon/limit_time.n");
		LoadedGameUIImage = true;
	}

	// 表情图为 16 列 6 行
	public static void setImgData() {
		// Splits the face sheet with integer division into the same 16 columns and 6 rows as
		// expression_num_per_line and expression_num_row_total; a 320 by 120 sheet gives 20 by 20
		// cells. If chatFaceImg[0] is not loaded yet, nothing changes and the cell sizes keep
		// their previous values, 0 at start.
		if (chatFaceImg != null && chatFaceImg[0] != null) {
			expression_sub_w = (int)chatFaceImg[0].imageW / 16;
			expression_sub_h = (int)chatFaceImg[0].imageH / 6;
		}
	}

	/**
	 * Both overloads pass the measurement to FontUtils; this one measures with the given Paint,
	 * and the other measures without one.
	 */
	public static int stringWidth(Paint g, String s2) {
		return FontUtils.getStringWidth(g, s2);
	}

	public static int stringWidth(String s2) {
		return FontUtils.getStringWidth(s2);
	}
}
