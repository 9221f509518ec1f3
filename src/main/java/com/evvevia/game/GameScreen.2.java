package com.evvevia.game;

import com.evvevia.data.GObjectData;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.genius.GGeniusData;
import com.evvevia.gl.GLClip;
import com.evvevia.sprite.GBattleHorse;
import com.evvevia.ui.UI_Menu;
import com.evvevia.view.AbstractView;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.NpcQuest;
import java.util.ArrayList;

/**
 * Every final field below that has no initializer is a blank final, so each constructor must
 * assign it exactly once, or the class will not compile. Because they are instance fields set at
 * run time, none of them is a compile-time constant. So none can be a case label in a switch, and
 * code must compare against them with == instead.
 */
public class GameScreen extends AbstractView implements IViewText {
    /**
     * The dialog ids are bytes, so every value must lie in -128..127. A new id outside that range
     * needs an explicit cast and would silently change its value.
     */
    public final byte DIALOG_GET_MISSION_DES;
    private final byte DIALOG_VIEW_PLAYER_INFO;
    private final byte DIALOG_VIEW_PLAYER_LIST;
    private final byte DIALOG_PLAYER_TRADE;
    private final byte DIALOG_AUCTION_BROWSE;
    private final byte DIALOG_AUCTION_BUY;
    private final byte DIALOG_AUCTION_SALE;
    public final byte DIALOG_SENIORITY;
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
     * These two Strings are final, so each can be assigned only once, in the constructor.
     */
    public final String EMAIL_WRITE_title;
    public final String EMAIL_WRITE_content;
    /****************************************************************/
    /**********************level 1 menu******************************/
    /****************************************************************/
    public byte State;
    /**
     * 检测左侧窗口是否被激活
     */
    private boolean leftMenuActive;
    /**
     * This byte index can hold at most 127. Incrementing past that wraps to -128 with no error, so
     * an index used on a longer menu would go negative.
     */
    private byte indexOf1lv;
    public byte indexOf2lv;
    public byte stateOfDeath;
    public byte indexOfDeath;
    /**
     * The menu arrays stay null until code assigns them, so a read of their length or elements
     * before then throws NullPointerException.
     */
    private String leftMenu1lv[];
    private byte leftMenuMap[];
    private String rightMenu1Lv[];
    private byte rightMenuMap[];

    /**
     * These are arrays of arrays, so each row can have its own length and can be null by itself.
     * Check each row, not just the outer array.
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
    public int lastFPS;
    public NpcQuest npcFunction;
    public String chatContent;
    public String chatContentArray[];
    private String[] chatMenu;

    public GGeniusData geniusData; //天赋


    private byte inputType;   //输入类型

    //装扮偏移
    short outfit_xy[];

    //系统时间
    private String sysTime[];
    /**
     * Numeric fields without initializers start at 0 and booleans start at false, so these
     * counters begin at zero for every new screen.
     */
    private int sysTimeCount;
    public int uiQuestOffsetY;
    public int uiFquOffsetY;

    public int alertMsgWid;

    //冷却时间
    public int drugCdTime;
    public float drugCdAngle;
    /**
     * This is a blank final like the ids above, so its value is fixed once the constructor has
     * run. drugCdTime and drugCdAngle remain writable.
     */
    public final int DRUG_CD;
    public boolean isDrawDrugCd;

    private boolean isInMyPack;

    public boolean isShowDefault;
    
    public boolean halfScreenMenu;

    private int screenImgOffset_x;
    /**
     * Declared as long, so this value does not overflow at the int limit.
     */
    private long timeElapse;

    private byte topAletIntroTick;
    /**
     * The maximum and minimum tick limits are bytes, so both must fit in -128..127.
     * topAletIntroTick is also a byte and cannot count beyond that range either.
     */
    private final byte topAletIntroMaxTick;
    private final byte topAletIntroMinTick;
    /**
     * These three alert arrays start null and are not allocated here. Any code that walks them
     * together needs each of them allocated with enough length for the index it uses.
     */
    private int[] AlertScrossMessageScrossTick;
    private String[] AlertScrossMessage;
    private int[] AlertScrossMessageWidth;
    private final int startAlertScrossMessageScrossTick;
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
    private int duelTick;

    // 发状态1 - 邮件
    public boolean actionUse_To_Email;

    public byte relationType;
    public int friendOnlineNum;

    //收状态1 - 邮件
    public String[] EMAIL_RECEIVE_state1_title;
    String EMAIL_RECEIVE_state1_from; // 发信人
    public String EMAIL_RECEIVE_state1_name; // 发信人名字
    public String EMAIL_RECEIVE_state1_content; // 信
    boolean EMAIL_RECEIVE_state1_isLock; // 是否加锁.
    private short NPCQuestFlagID;

    int NpcFunctionTrade_sum_per_pack;
    public byte npcTradePage;
    public byte npcTradeNpcid;
    public short npcTradeNpcflag;

    public int[] tiantianPointerRect; // 天天向上点选效果

    public UI_Menu menu;                       // 菜单
    final String view0String;
    private String[] packMenu;
    private String[] packMetialMenu;
    private String[] packGoodsMenu;
    private String[] attributeMenu;

    private String[] sysSetMen;
    //personal attributes

    private byte equipmentIndex;
    private int[][] equipmentPos;
    private byte[] equipmentPosReal;
    //用于重设UI位置
    public byte[] UIrealposL;
    public byte[] UIrealposR;

    //personal attributes Equip
    private String[] equipMark;
    /**
     * These three layout values are private and final. They are fixed per instance once
     * construction ends.
     */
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
     * Once allocated, every element of this array starts as false until it is set.
     */
    public boolean FaceOrEquipment[];        //是装备还是时装打孔的选择
    public byte ronglianPos[];                  //装备熔练的装备和材料位置
    private boolean xuanzeFaBao;                  //法宝洗练是否可选择
    private byte xuanzeType;                          //法宝洗练属性变化方式
    public commForm commAlert;
    public final String ALERT_MULTIPLE_SELECT;
    public final String noSignal;
    /**
     * Four String fields share this one declaration, and each of them starts as null.
     */
    public String mySelfSignature, otherTitle, otherUserMood, otherUserSignature;


    /**
     * This starts as null until assigned, so read paths must handle the null case.
     */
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
     * Both names here are two-dimensional byte arrays, because the brackets follow each name
     * rather than the type.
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

    public short worldMapDataId;
    public short lastSceneId; //记录上一次的非战斗场景(通天塔专用)
    /**
     * 刷怪时是否把怪物加入怪物list
     */
    public boolean isDeleteEnemy;
    public boolean isRefresh;
    public int goodsId;
    public int newGoodsId;
    public byte hasAddNum;
    public byte addNum;
    public int goodsFocus;

    public GObjectData BattleHorseLoadingData;
    public GObjectData BattleHorseObjectData;

    public int currBattleHorseNinglianId;

    public byte[] fabaoChongSheng;
    public byte whichFaBaoPos;

    public boolean isDrawingDefaultUI;

    /**
     * This clip starts as null, like the other GLClip fields here, and stays null until it is
     * assigned.
     */
    private GLClip limitBgClip;    //限时列表背景clip

    public int StartScrollBroadCastMessage;
    private String broad;
    public int broad_len;

    /**
     * These three security-password states are blank finals like the dialog ids.
     * curStateOfSecurityPW holds one of them as a byte, so they must be compared with ==.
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
     * This flag starts as false for each new instance.
     */
    private boolean imgLoaded;

    /**
     * This starts as null, so the screen begins with no current alert until one is assigned.
     */
    private FrontAlertMessage currentAlert; // 临时界面

	// 快速换装时间
    int quickChangeTick;

    /**
     * 隐藏、显示图片
     */
    private GLClip[] yinchangImg;
    private byte chatLine;
    private int smallMap_y;

    /**
     * Despite the upper-case name, this field is neither final nor static, so any code holding
     * this screen can change it.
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
     * Three blank finals share this declaration, and each still needs its own assignment.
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
    
    /**
     * The width and height are fixed after construction because they are final.
     */
    private final int GOODMENU_WID, GOODMENU_HEI;

    public int addMenuFromType; // 打开菜单时候，判断打开方式
    public int addMenuGoodType; // 通用列表的详细类型
    public int addMenuSelectPos; // 打开右侧菜单时候，记录被点击item的index
    public int lll;
    
    public boolean isFromPushList;

    public String riliName; // 活动名称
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
     * This is a raw ArrayList, so elements come back as Object and need a cast when read. Nothing
     * checks at compile time what type gets added.
     */
    private ArrayList certainGoods;
    /**
     * This is also a raw ArrayList, with the same rule as certainGoods: the cast happens at the
     * point of reading.
     */
    private ArrayList realPos;

    private GObjectData heroScreenSe;
    private boolean isDrawHeroScreenSe;

    /**
     * These start as null, so anything that reads them before assignment gets a
     * NullPointerException.
     */
    public ViewManager vm;
    public GameWorld gameWorld;

    /**
     * This field has the same type as the enclosing class and starts as null. It is not
     * automatically this instance.
     */
    GameScreen gs;

}
