package com.evvevia.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import com.evvevia.common.CommAlert;
import com.evvevia.common.CommBulletin;
import com.evvevia.common.CommList;
import com.evvevia.common.CommTitleMenu;
import com.evvevia.data.GOuterSprite;
import com.evvevia.findway.AStar;
import com.evvevia.findway.AutoWalkManager;
import com.evvevia.functionUI.AbstractLittleViewInGameUi;
import com.evvevia.functionUI.Depot;
import com.evvevia.functionUI.FormulaStrengthen;
import com.evvevia.functionUI.FrontAlert;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.LITTLE_UI_TEAM;
import com.evvevia.functionUI.LingQuJiangLi;
import com.evvevia.functionUI.PrenticeList;
import com.evvevia.functionUI.RoleAttribute;
import com.evvevia.functionUI.RoleAttributeMenu;
import com.evvevia.functionUI.Society_Relation_Menu;
import com.evvevia.functionUI.UI_GongNeng;
import com.evvevia.functionUI.UI_LITTLE_MAP;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.functionUI.USER_PACK_TRUTH;
import com.evvevia.functionUI.View_NPC_Function_AuctionList;
import com.evvevia.genius.GGeniusData;
import com.evvevia.genius.GGeniusTreeData;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.GoodsPay;
import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.mapobject.GMapObject;
import com.evvevia.mapobject.GScene;
import com.evvevia.mapobject.SceneEffect;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.render.MiniPlayer;
import com.evvevia.sdk.framework.sdkable.AbsSdkable;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;
import com.evvevia.skill.RoleSkill;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.skill.RoleSkillList;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GBattleHorse;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_ITEM_BOXES;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_Menu;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.user.RoleTradeObject;
import com.evvevia.user.TeamRole;
import com.evvevia.view.AbstractView;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Data;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.NpcQuest;
import com.evvevia.zhushen.SendSms;
import com.evvevia.zhushen.SoundPlayer;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// Game world state: quick-use slots and skill cooldowns, and NPC or sprite selection by pointer and automatically.
//###################### 游戏主体 ##############################
/**
 * Game state is kept in plain fields with no accessors. Static fields are shared by every
 * instance, and the rest belong to each instance. Numbers start at 0, booleans at false and
 * references at null, so each array field must be allocated before it is indexed.
 *
 * Holds the client-side state of one game session: the role, quests, quick-use bars, chat, trade,
 * mail and UI scratch fields. The constructor hands this object to the scene, login, gang,
 * recharge, auto-walk and SDK layers, and they reach the world through it.
 *
 * Client-side game state that receives decoded server messages. The screen, the local player, the
 * gang, the front-alert queue and the buffer of the message being processed are all reached
 * through this object.
 *
 * Friend, blacklist and enemy replies all fill the one friendsList, so each full list reply clears
 * it first and the list shows only the most recently loaded kind.
 *
 * 游戏业务
 *
 * 游戏世界物品属性
 *
 * Holds the client-side trade, hole and gem state, and turns server replies from readBuffer into
 * that state. Every reader must consume fields in exactly the order sent, even ones it discards.
 *
 * Client-side handlers for auction, ranking, outfit and money messages. Each handler reads
 * readBuffer in the exact order the server writes it, so adding, removing or reordering a read
 * misaligns every field that follows.
 *
 * 游戏世界
 *
 * Network message handlers for trading, magic treasure (fabao) handling and
 * the related send helpers.
 *
 * Handles server replies for the shop, services, insurance, dividends and wages. Each handler must
 * read fields in the exact order the server writes them, because every read advances readBuffer.
 * Success paths usually keep LOADINGBACK set; failure paths reset to NOLOADING and show the server
 * text.
 *
 * Builds client requests: each send clears the shared sendBuffer, writes the fields in the order
 * the server reads them, and sends them under a command number; most first set the loading state
 * and remember the selection for reply handling.
 *
 * Holds the client's game state and builds outgoing requests. Every send method clears the shared
 * sendBuffer and then writes its fields in the order the server reads them, so two sends must not
 * interleave. Send methods usually set ONLOADING, and reply handlers set LOADINGBACK or NOLOADING.
 *
 * Holds client-side game state and builds outgoing requests. Every send method writes into the one
 * shared sendBuffer and starts with clearSend(), so two requests must never be built at the same
 * time.
 *
 * Holds scene, quest-list, NPC-list and on-screen message state for the game screen. Most arrays
 * are parallel and share one index.
 *
 * Sends requests and reads the matching replies. Each process method reads fields in the exact
 * order the server writes them, so skipping or reordering a read shifts every later field.
 *
 * GameWorld处理消息，解码消息工具类
 */
public class GameWorld {
	/**
	 * The three alert codes 0, 1 and 2 must stay distinct. Being byte constants, they widen to int
	 * with no cast, which is the type of stateOfAlert.
	 */
	public static final byte ALERT_ACTIVE = 1;
	public static final byte ALERT_NOACTIVE = 0;
	public static final byte ALERT_ONALERT = 2;
	/**
	 * Auto-use slots run 8..12, between quick-use group 1 (0..7) and group 2 (30..37). No two
	 * ranges may overlap, so moving any bound means checking the other ranges too.
	 */
	public static final byte AUTO_USE_END = 12;
	public static final byte AUTO_USE_START = 8;
	public final static int CHATONTICK = 300;
	static final byte Hongli_Detial_Raw_Sum = 8;
	/**
	 * INACTIVE_TIMEOUT is 70000, which is 30000 more than INACTIVE_WAITE_NET. INACTIVE_WAITE_NET
	 * equals SEND_TIMEOUT at 40000.
	 */
	public final static long INACTIVE_TIMEOUT = 70000L;
	public final static long INACTIVE_WAITE_NET = 40000L;
	/**
	 * Each quick-use group spans eight indices: 0..7, 30..37 and 38..45. END is counted as part of
	 * the range, just as TOTAL_USE_NUM counts QUICK_USE3_END.
	 */
	public static final byte QUICK_USE1_END = 7;
	public static final byte QUICK_USE1_START = 0;
	/**
	 * Group 2 ends at 37 and group 3 starts at 38, so they are contiguous. Widening group 2 would
	 * collide with group 3.
	 */
	public static final byte QUICK_USE2_END = 37;
	public static final byte QUICK_USE2_START = 30;
	public static final byte QUICK_USE3_END = 45;
	public static final byte QUICK_USE3_START = 38;
	/**
	 * The quick-use type codes 0, 1 and 2 must stay distinct from one another.
	 */
	public static final byte QUICK_USE_ACT = 2;
	public static final byte QUICK_USE_MISC = 1;
	public static final byte QUICK_USE_SKILL = 0;
	//点对点发送消息超时时间
	public final static long SEND_TIMEOUT = 40000L;
	/**
	 * The SendType codes use each value from 0 to 12 exactly once. A new code should take 13 to
	 * stay unique. Only the public ones can be read outside com.evvevia.game.
	 */
	static final byte SendTypeBattleHorseOutFit = 11;
	public static final byte SendTypeBattleHorseOutFitNew = 12;
	static final byte SendTypeChatView = 9;
	public static final byte SendTypeGood = 4;
	static final byte SendTypeInDepot = 2;
	public static final byte SendTypeInPack = 0;
	public static final byte SendTypeInPaiMai = 5;
	static final byte SendTypeInRenWu = 6;
	static final byte SendTypeMatrialOnOufit = 3;
	static final byte SendTypeNPCTradeWares = 10;
	static final byte SendTypeOnBody = 1;
	static final byte SendTypeOnOtherOneBody = 7;
	public static final byte SendTypeRoleTradeBoxMine = 8;
	/**
	 * TOTAL_USE_NUM is 45 + 1 = 46, so an array of this length reaches index QUICK_USE3_END. It
	 * follows QUICK_USE3_END on its own, but it must be changed if a range is ever placed above
	 * 45. QUICK_USE3_END must stay at or below 126, or the +1 value no longer fits in a byte and
	 * this declaration stops compiling.
	 */
	public static final byte TOTAL_USE_NUM = QUICK_USE3_END + 1;
	
	/**
	 * QQ大厅刷新
	 */
	public static boolean shallRefreshQq = false;
	/** 用户id */
	public static int userIntId;
	/**
	 * These loading, back-state and login-type codes are static but not final. They are not
	 * compile-time constants, so they cannot be used as switch case labels, and any code can
	 * reassign them for every instance at once.
	 */
	public static byte NOLOADING = 0;
	/** setLoadingState 的取值之一，指明当前 TCP 的连接状态：正在等待远程数据 */
	public static byte ONLOADING = 1;
	/** setLoadingState 的取值之一，指明当前 TCP 的连接状态：已经接收了 TCP 消息 */
	public static byte LOADINGBACK = 2;
	/**
	 * Static, so it is shared by every GameWorld. It holds the command whose reply last handed
	 * control back.
	 */
	public static int loadTypeMessageCommand=0;// 加载类型指令
	/**
	 * BackStateSucess and BackStateErr are 0 and 1; typeLoginSucess and typeLoginErr are 1 and 2.
	 * Like the loading codes above, they stay mutable.
	 */
	public static byte BackStateSucess = 0;

	/**
	 * 加载返回错误
	 */
	public static byte BackStateErr = 1;//loading返回错误
	public static byte typeLoginSucess=1;//返回
	/** 登陆服务器返回 错误 */
	public static byte typeLoginErr=2;

	/**
	 * 主角的共横cd时间
	 */
	public static int commonalityCD = 1500;
	public static int tarWinX = 0;
	public static int tarWinY = 0;
	public static int startElementIndex = 6;
	public static boolean newJionGame = false;
	public static int tagStartIndex = 0;
	/**
	 * Both values start at 1 rather than the default 0. Being static, they are shared by all
	 * instances.
	 */
	static int caiJiFinalCD = 1;
	static int caiJiCDTime = 1;
	/**
	 * 捕获技能时的状态
	 */
	public static byte caiJiState = -1;

    /**
     * Holds -1 while no sale-by-quality request is pending.
     */
    public static byte askSpotFlog = -1;

	public String[][][] Activity_Container;
	public String AlertStr;
	public short AnswerTime;
	boolean BaoXianBuyCommitMessage_isOk;
	boolean BaoXianBuyMessage_isFull;
	public byte BattleFieldInfoType;
	public byte[] ChengHaoColor;
	String ChengHaoDetail;
	byte ChengHaoQuality;
	
	/**宝石快捷合成信息*/
	public byte DialogType;
	boolean EMAIL_RECEIVE_DELETE_isOK = false;
	public short[][] GoodsPayDescIconID;
	public long[][] GoodsPayMyMoney;
	public String[][] GoodsPayName ;
	public int[][] GoodsPaySellMoney ;
	public byte[][] GoodsPayType;//0=道具，1=拍卖品
	public String HairPreviewDesc;
	public String HairTime;
	boolean HongLiCommitMessage_isCommit;

	/** 操作成功后是否重新请求对应的列表 */
	private boolean IsSociety_Enter;
	public String[] OpenBaGuaWeiDetail;
	public byte PayGoodsSelected;// 选中的道具
	public String QuestTradeRoleName;
	public short QuestTradedGrade;
	public String QuestionName;
	//兑换属性
	public String[][] RolePropertyAddedName;
	public byte[][] RolePropertyAddedType;
	public String[][] RolePropertyAddedValue;
	public int[][] RolePropertyAddedValueColor;
	public long StopTime;
	public byte[] TouXianColor;
	byte actionGoodType;
	byte actionType1;
	public int activityId;
	public byte activityType;
	String apprenticeName;
	public byte[] attrSize;
	//混乱数值
	private String[] attrXiaoGuo; // 坤石属性列表
	public int auctionGoodsId;
	public int auctionIdOfAuctionRoleGoods[];
	public RoleGoods[] auctionRoleGoods;
    public boolean[] autoSendBoolean; //各项自动发送是否打开
    public byte autoSendNum; //自动发送项数量
    public String[][] autoSendStatus; //自动发送项名称及开关提示
	public int[] baGuaShiSaleMoney;
	/**
	 * One statement declares two separate short arrays, and both are null until assigned.
	 */
	public short[] balanceOfNeedGoods,balanceOfNeedGoods1;
	public int baoshiIndex;
	int baoxian_sum;
	public int bidPriceOfAuctionRoleGoods[];
	/**
	 * Sizes and counts stored as byte hold only -128..127. A count of 128 cast to byte becomes
	 * -128, so lists counted in byte fields here must stay at or below 127 entries.
	 */
	public byte blackListSize;
	public String buyLimitCondition;
	public boolean canBeUpgrade;
	public short changeSceneId;
	private byte chatIndex;
     private byte    chatTypeOnChatView;//当前聊天窗口正显示的频道
	public byte checkFaBaoSkillReset;

	//当前npc功能Id标示
	public int choicedFunctionNPCId;
	public byte chongshengcailiaoIsEnough;
	private int[][] colorInfo;
	public byte[] color_holes;
	public byte[] color_of_hole;
	CommList commList;

	//公共菜单
	GoodsPayMenu commMenu;
	CommTitleMenu commTitleMenu;
	public byte confirmFlag;
	long consumerMoney;
	public short costMoney;// 消耗
	public int costOfAuction;
	public RoleGoods[] createGoods;
	RoleGoods []createGoodsItem;
	public String[] currentAtrrUp;// 增加的属性值
	public String[] currentAtrrUpList;
	public byte currentNum;// 当前已放入的数量
	public byte currentNumOpen;// 当前已开放的卦位数目
	public RoleGoods[] dazaoGood;
	public int[] dazaotuzhiId;
	public short depotIndex;

	public String descriptionOfGoods;//打造公式描述信息

	/** 当前对话框ID，用来在加入黑名单、怨家时同步更新对话框中数据 */
	public byte dialogId;
	public int endTimeOfAuctionRoleGoods[];
	public byte enemyListSize;
	public byte enterViewType;
	public byte equipDaZaoPos;
    public String error; //错误
	public String[] expDetail;
	public String[] expDetailList;// 属性
    public FaBao[] faBaoDepot; //法宝仓库
	public String[] faBaoDetial;
	public Paint g;
	public byte gameScreenPreState;
    /** 当前游戏界面的状态 */
    public byte gameScreenState = (byte) 0;
	/**
	 * These are arrays of raw Vector, so elements come back as Object and must be cast when read.
	 * A new array holds null in every slot, and each Vector must be created before it is used.
	 */
	Vector [] gem_hole_color ;
    public byte getListSuc; //是否成功获得列表
	RoleGoods goodItem;
	Vector [] goodsFirstShuZiV;
	public byte[] goodsGridId;//用于发送使用快捷物品命令
	public short[] goodsIconId;// 物品图标id
	
	//			------------------------------    二维动态数组：通过add方法添加元素，但是获取和删除支持下标操作  -------------
	//对应上面一维数据是存储物品图标的数组
	Vector[] goodsIntroIconV;
	Vector[] goodsIntroStringColorV;//物品各项属性的颜色数组
	Vector [] goodsIntroStringV;
	public String[] goodsName;// 物品名称
	Vector [] goodsSecondShuZiV;
	//拍卖物品筛选类型
	public byte[] goodsType;
	public byte gradeUpType;// 一阵乾坤型:0：四象位；1：二仪位；2：太极位
	public int[] gridId;
	byte[] gridIdOfAuction;
	byte [] gridIdOfConsumerGoods;
	byte [] gridIdOfCreateGoodsItem;
	public byte guaShiListSize;// 列表里卦石的数量
	public String[] guaShiName;// 卦石的名字
	public String[] guaShiNameList;// 列表里卦石的名字
	public byte[] guaShiNum;// 卦石的数目
	public byte[] guaShiQuality;// 镶嵌的卦石品质
	public byte[] guaShiQualityList;
	
	public boolean hasChenghaoTouxian;//有头衔或者称号时
	int hongli_sum;
	public String[] horseUpGradeNeeds;
	public int[] idOfApprentice;			//	徒弟本身ID
	int[]  idOfFormauala;
	public int[] idOfMaster;
	public int[] idOfSeniorityPlayer;
	private String[][] inFos;
	public boolean isAuctionItemUseful;
	public byte[] isBattleHorseZhanZunSkillList;
	byte isCheckGangInSeniority;
  private boolean isChoicingPointerConfirm;//这个只给NPC用..
	public boolean isFirstTimeJoinGame;
	/** 坐骑拥有的标志 */
	public boolean isHaveHorse;

	/**
	 * true means a marriage proposal, false means an engagement.
	 */
	boolean isInMarryChecking;//是否为求婚，否则为订婚
	public boolean isJingLian;
	boolean isMerryCheckingPassed;//婚姻检查是否通过
	/** 是否查看自己的坐骑 */
	public boolean isMyselfHorse;
	/**
	 * 是否开启了快捷雕文
	 */
	public byte isOpenWuJi;// 是否已开放无极位;0:未开放; 1:已开放
	public boolean isPassiveMarry;//是否订婚被动方，申请方为主动方
	public boolean isRefrushShenWeiView;
	public boolean isRushIntoCharge;//剑神是否冲锋
	public boolean isSecondLimitedTask;
	
	/**
	 * 是否打造成功
	 */
	public boolean isSuitCreateSucess;

	// 师徒信息反馈
	public boolean isTeacher;			// true：师傅 false：徒弟
	public boolean isTopStrengthen;
	
	public boolean isTopUpgrade;//是否满级，不能练级
	
	// -------------------------------------------------------社会信息
	public byte[] isVisibleList;
	public String[][] kingList;
	public byte kunShiListSize;// 列表里坤石的数量
	public String[] kunShiName;// 坤石的名字
	private byte[] kunShiNum;// 坤石的数目
	public byte[] kunShiQuality;// 坤石的品质

	// ------------------------------------------->>角色移动

	private int lastMovex;
	private int lastMovey;
	public short[] levelOfApprentice;
	public short[] levelOfMaster;
	public int[] levelOfSeniorityPlayer;
	public TagString levelTagStr;
	public String[] listMenu;
	public byte listSize;
	public byte[] listType;
	String logOfCreateGoodsItem;
	public byte maxNum;// 可容纳的总数
	public byte maxPageNum;
	/** 列表的分页数 */
	public byte maxPageOfFriendList;
	byte meOrTeam;
	private byte[][] memColor;
	public Vector memDetail;
	private byte memShowIntroIndex;
	public int minLimitedTaskId;
	public int[] miscBagBlockId;
	String msgBaoshi;
	String msgBaoshi1;
	public String[] nameOfApprentice;
	public String[] nameOfAuctionBuyer;
	public String[] nameOfAuctionSaler;
	String [] nameOfConsumerGoods;
	String [] nameOfFormauala;
	public String[] nameOfMaster;
	public String[][] nameOfSeniorityPlayer;
	public RoleGoods[] needGoods;
	public String[] nextAtrrUp;// 升级后属性
	public String[] nextAtrrUpList;
	public String nextDutyName;
	public int nextDutyNeedHonour;
	public int nextDutyNeedLevel;
	public byte noPutPosIndex;
	/** 普通攻击动作 */
	public byte[] normalAttackActionId;//操作的攻击动作ID
	/** 普通攻击对象动作 */
	public short[] normalAttackActionObjectDataId;//普通攻击当前武器的ObjectData中Id
	/** 普通攻击特效对象动作 */
	public short[] normalAttackActionSpecialEffectDataId;//普通攻击当前武器的特效SpecialEffect中Id

	/** 普通攻击技能id */
	public int normalAttackSkillId;
	public byte numberOfApprentice;
	byte numberOfConsumerGoods;
	byte [] numberOfConsumerGoodsForOneKind;
	byte numberOfCreateGoods;
	byte numberOfCreateGoodsItem;
	byte  numberOfFormaula;
	public int numberOfMaster;
	public byte numberOfNeedGoods;
	public byte openBaGuaWeiNum;
	public byte openGradeNum;// 已开放的位置
	public byte operateType;// 操作类型 0卦位镶嵌卦石 1二仪镶嵌卦石 2卦位摘除卦石
	short outfitImageId;
	byte outfitPos;
	public int outfitUpGradeMoney;
	public byte pageOfAuctionGoodsList;
	private GoodsPayMenu payGoodsMenu;
	byte posEndAction;
	byte posStartAction;
	private Vector preInitDataList;
	private String price;
	public byte[] professionOfApprentice;
	public byte[] professionOfMaster;
	public byte qiangHuaCaiLiaoIsEnough;
	public int questionId;
	private ChatMessage recvChatMessage;
	public String renWuJiangLiTitle;
	public byte returnTypeForJionSence;
	public String[] roleInfo;
	public RoleSkillList roleSkillList;
	public int salePriceOfAuctionRoleGoods[];
	public byte[] saleTypeOfAuction;
	public byte selectIndex;//选择选项
	/**
	 * 物品在背包中的位置
	 */
	public int selectPos;

	public byte selectShenGeIndex;// 选中的神格序列
	public byte selectType;
	public byte selfhoodColorFlog;
	public String selfhoodContent;
	public byte selfhoodType;
	public String sendPhoneNumber;
	private short sendX;
	private short sendY;
    
    public boolean showDailyLottery;// 是否显示转盘
	public byte showEquipmentIntroIndexMax;// 展示的装备总数
	public byte sizeInCurrentPageOfAuction;
	public byte sizeOfCurrentPage;
	
	public int skillLeadChoicedSpriteId;//锁定 选择目标的 id
	public byte skillLeadChoicedSpriteType;//锁定选择目标的type
	
	//提示ui相关数据
	public int stateOfAlert;			// 0：选择框弹出UI 1: 在聊天UI里面显示，自动消失
	//	拍卖价格信息
	public String[] str_AuctionPriceInf;
	//	请求拍卖物品筛选、排序
	public String[] str_AuctionSearchInf;
	/**
	 * 显示的系统信息的宽度
	 */
	private int sysMessageWidth;
	public byte systemSetIndex;
	public byte systemSetType;
	public byte[] taCurrentNum;
	public byte[] taMaxNum;
	public byte[] taOpenState;
	public TagString tagStr;
    // 首次进入游戏
    public TagString tagStrAlert;
	public int targetId;				// 目标ID（npc或师傅）
	public RoleMisc[] tempOutFitMaterialForChaiJie;
	public RoleMisc[] tempOutFitMaterialOn;
    public int tickCounter;// 计数器
	public byte titleColor;
	public short totalPageOfTeacherList;
	public RoleGoods upGradeGood;
	public int useMoney;
	public int[] userId;
	public int userTitleId;
	public String[] virtueLevel;
    public int[] weiJieQuestId; //未接任务Id
	public FiveElements wuXing;// 五行
	public byte[] xiangQieWei;
	
	//背包道具
	public Pack pack; 						//背包
	byte[] RoleOutFitOnBreak;
    //	人物属性信息
    public GUser 		user;       //主角游戏人物
  // 角色所在的场景
  String sceneName;
	public RoleQuestList roleQuestList;
    RoleQuestList roleWeiJieQuestList; //未接任务
	byte[] roleQuestTypeDailyNum;// 角色最多每天可以接的各个类型的任务个数
	/** 最大任务数量 */
	public byte roleQuestListMaxNum;// 服务器可以提供给我的最大任务个数
    public Vector tempFrontAlertV; //临时弹出窗口
	public Vector roleBufOn;//正在中的buf
	public boolean[] PicAlert;
	private byte SkillKeyLastPressed;
	
	
	public boolean returnTypeForNet;//这个东西用来判断接收到的协议是哪个处理函数的~~

	//状态
	public byte loading = NOLOADING;
	public int onLoadingtick;

    /** 是否立刻逼近攻击目标 */
     boolean comeOnAttack;
	public boolean stillMove;//用来表示即使在loading的情况下也要强制移动的情况
	public byte loadBackState = BackStateSucess;
	public byte loadBackType=0;
	public boolean sendACK;
//	用于记录ICON图片
	public Hashtable iconHash;
//	称号图片
	public Hashtable ChengHaoImg;
	public int scrossTick;
	public Vector curruntChat;
	public int SysMessageScrossTick;
	public String SysMessage;
	public Vector questionList;
	public int[] userBuyMoney;
   
    // 穿横越信息集合
 	public Vector AlertScrossMessageV[];//穿越信息
	/**
	 * These are blank finals. Every constructor must assign each one exactly once, and it cannot
	 * be changed afterwards.
	 */
	public final byte quickUseTypeFirst;
	public final byte quickUseTypeSecond;
	public final byte quickUseTypeThird;
	public byte quickUse_Skill_Misc;
    // 1 排列 快捷键
    public QuickAction[] quickUse1;
	public QuickAction[] quickUseShow1;
	public final int miscQuickUseMaxTick;
	public int miscQuickUseTick;
	//快捷键图标
	public Hashtable quickIconH;//key 是图标 ID 的字符串
    public RoleQuickUse normalAttack;//主角游戏人物普通攻击
	public int normalAttackHitDistance;
	public byte[] skillActionMusicId;

	/**
	 * 自动打怪的标志
	 */
	public boolean autoAttack;
	/**
	 * Hashtable throws NullPointerException for a null key or a null value, so absent entries must
	 * be left out rather than stored as null. Its methods are synchronized.
	 */
	public Hashtable grupCD;
	public byte quickLeadIndex;
	public boolean autoselectnpc;
	/**
	 * LEASTDISTANCE, AS_FRAME_MAX and findPathLeastDis are also blank finals. They are fixed once
	 * construction ends, unlike their non-final partners asFrame and findPathDis.
	 */
	private final int LEASTDISTANCE;
	private final int AS_FRAME_MAX;
	private int asFrame;
	private byte tarWinGridX;
	private byte tarWinGridY;
	private boolean touMove;
	private final int findPathLeastDis;
    private int findPathDis;// find path distance control
	public boolean autoGuaJi;
	public byte changeFoucsType;
	boolean stop;
	boolean Attackflag;
	Vector laterProcessMessage;
    public int roleUp    [];//升级时记录角色类型、角色ID、等级和坐标
    public boolean roleUpOn[];//升级时控制显示的Alert
    public byte isup;//是否正在显示升级信息
    public boolean isupok;//升级信息后是否动过滑条
    public byte fabaoInDepotSize; //仓库中法宝的数量
//	用于传递名字或其他字段
	public String msg;		//用于传递字符串
	public boolean arIsOn;//是否开启自动回血
	/**
	 * Byte fields cap these settings at 127. A larger value cast to byte wraps to a negative
	 * number.
	 */
	public byte arHpRate;//血量达到多少时开始自动回血
	public byte arMpRate;//魔量达到多少时开始自动回魔
    public int MAX_AR_NOTICE_FRAME;// max show notice frame counts
    public int curArNoticeFrame;// frame counter
    public boolean isArNoticeOn; // show hp or mp auto recover notice currently
	public Vector detail;// 提示信息
	private long lastTime;
	private String ItemDetail;
	public int goodSelectIndex;
	private byte showIndex;
	private byte goodsNums;
	byte MoveStartTime;
	/** 正在添加或删除的怨家名字 */
	public String addEnemyName;
	public short enemyCountryId;
	/** 玩家名字 */
	public String[] playerListName;//好友名字
	/** 等级 */
	public short[] playerListGrade;//好友等级
	/** 门宗 */
	public byte[] playerListJob;//好友职业
	/** 关系类型 */
	public byte[] playerListRelation;//好友关系
	/** 玩家ID */
	public int[] playerListIntID;//好友ID

	/** 好友、黑名单、怨家列表共用的数据 */
	public Vector friendsList;
	byte duelSecond;
	/** 天空图片 ID */
	public short tianImgId;
	String[] userDeathMenu;
	public byte[] userDeathMenuId;
	/**
	 * 死亡界面标题
	 */
	String StringDeathTitle;
	String DeathTitle;
	public boolean fengting;
	/**
	 * 封停原因
	 */
	public String fengStr;
 public String loginAlertMessage; // 登录错误提示信息
	public byte MiscUseBackType;
	public int daZaoTuZiId;
	SceneEffect sceneEffect;
	
	public int sceneLoadingProgress;// 进度
	public String sceneLoadingInfo;// 说明

	/** 遊戲TIP */
	public String gameTips;
	private short sceneId;
	public boolean ChangeSceneIdSame;
	public boolean ServerControl;
	public String SmallWorldId;
	public int npcLeadId;
	public String wuXingShuZhi;
	byte wuXingAdd;
	public boolean isMeWuXing;//true为攻击，false为防御
	UI_List tempBuffList;
	byte buffListSelectIndex;
	public int showStartTick;
	public String[] otherAtrribute;
	public boolean isOnlinePlayer;//是在线人物	
	private String[] JiangLiShuZhi;
	public byte getOrGiveMission;
	public String accpetCondition;
	public RoleQuest curQuest;
	public boolean NpcMissionComeInFromList;
	public int speedtemp;
	public byte[] goodsSaleMoneyInIntroListIndex;
		
	public int[][] introColor;// 装备各个的属性 index 0：装备的图标  ;  1: 是装备的颜色
	public byte[][] introStringColor;// 物品详细信息的文字颜色
	
	public boolean isOutFitDetail;// 当前的查看的物品是否为装备
	public short[][] goodsIntroIcon;// 物品详细信息的图标
	public int[][][] goodsIntroFirstShuZi;
	public int[][][] goodsIntroSecondShuZi;
	public byte[][] hole_color_array;// 孔的颜色；-1：无；7：未打孔
	//用于显示详细介绍时
	public RoleGoods showDetialTempRoleGoods;
	
	/**时装*/
	public byte isHair;
	String daKongDesy;
	String[] daKongMenu;
	public int[] chaijieMoney;
	public short selfNum;
	public byte[] mustNum;
	public String[] sundriesName;
	public String returnStr;
	public byte outFitBesetSize;
	public boolean isRefrushOutFitBesetView;
	public String[] outfitUpGradeNeedsName;
	public short[][] outfitUpGradeNeedsNum;
	public String outfitUpGradeDetail;
	public String[] outfitUpGrade_Detail;
	int daKongMoney;
	public String upGradeName;
	public String[][] npcTalk;
	public RoleGoods[] depotNpcGoodsList;
	public short tradeType;
	public byte tradeFlag;
	public RoleOutfit[] TradeNpcOutfit;
	public RoleDrug[] TradeNpcDrug;
	public RoleMaterial[] TradeNpcMaterial;
	public RoleMisc[] TradeNpcMisc;

	public String postHouseName[][];//返回的货物名称
	public int postHouseDate[][];//返回货物信息
	//邮件所需要花的钱
	public int[] postHouseMoney ;
	public int teacherIndex;
	
//	打造物品数据是否已获取
	public boolean dazaoGoodGetDone = false;
	public int tuzhiId;
	String Bid_Goods_Name;
    public byte SeniorityListColum = (byte) 0;
	String[] SeniorityListTitle;
    byte SeniorityType = (byte) 0;

	// 技能相关信息
	public String magicGeniusSelect;// 当前查看的天赋ID
	public Vector skillDetialIntro;
	public Vector skillDetialColor;
	byte sampling;
	/**
	 * 组队成员信息
	 */
	public Hashtable teamList;

    // 待掷骰物品列表
    Vector RoleGoodsRoll;
	public RoleGoods rollTempGoods;
	public RoleTradeObject roleTrade;//玩家交易的物品对象
	public String TradeMessage;//交易和确定提示内容
	public boolean isOnBody;
	public boolean isXieXia;
	public int[] faBaoStongerNum;
	public String worldAlertMessage1;
	public long qiangHuaMoney;
	public byte qiangHuaCaiLiaoShu;
	public String qiangHuaCaiLiaoName;
	public String qiangHuaAlert;
	public String qiangHuaCaiLiaoNum;
	public String confirmString;
	public int  refrushFromType;
	public long chongshengMoney;
	public String chongshengName;
	public String chongshengXiaoHao;
	public boolean getChongShengMessageDone;
	public String chongshengcailiaoNum;
    public byte FaBaoDepotSize; //法宝仓库数量
	public FaBao FabaoBlackOther;
	public boolean isZhuFaBao_FangRu;
	public boolean isFuFaBao_FangRu;
	public byte zhuFaBao_pos;
	public byte fuFaBao_pos;
	public byte jingsui_pos;
	public byte hubaodan_pos;
	public long ronglianMoney;
	public int nextMiscImgId;
	public int nextMiscId;
	public byte rate;
	public int money;// 物品卖出的总钱数
	public String unrealGoodsName;/**物品的名字*/
	public short unrealGoodsLimitLevel;/**物品的限制等级*/
	public boolean unrealGoodsisBind;/**物品是否绑定*/
	public byte amalgamateType;
	public String ronglianAlert;
	public byte useHuBaoDan;
	public boolean isRefrushFabaoPack;
	private byte mainFaBaoPos;
	private byte faoBaoIndex;
	public boolean isStudySkill;
	public GoodsPay[] goodsPay ;
	public int PayGoodsMenuId;// 道具菜单ID
	public int bagType;
	public String[] ServiceIntro;
	public String[] ServiceList;
	public int[] ServiceListId;
	public String[][] someOneIntro = null;
	public String[] someOneList = null;
	public byte[] someOneListByte = null;
	String HongLi_baoxian;
	String HongLi_hongli;
	String[] Hongli_yuanbao;
    private GSEObject heroSkillLeadSE; //吟唱特效
	public byte titleType;
	public String jieyiName;
	public String jieyiNameTemp;
	public int lingquType;
	public String chenghaoTitle;
	private byte jieyiStep;
	private int captainId;
	public int friendID;
	public byte loginGameFlag;
	String gUsername;
	String gPassword;
 String gRoleName; // 游客用户名 密码 角色名
	private String[] QualityView;
	public Vector UpGradeList;
	int upGradeListChoiceIndex;

	/**
	 * Parallel FIFO of queued payloads. formMessageId holds {command, loading flag} at the same
	 * index.
	 */
	Vector formMessage;
	Vector formMessageId;
	public String tempChat;
	private long startTime;

	public boolean isEmailEnter=false;
	private byte useDrugTpye;
	private byte useDrugRedBlue;
	
	public boolean goodsOfRole;// 是否是角色身上已经装备的服装
	public byte TeacherListCurPage;
//	是否以第一种方式进入打造
	public boolean isOneEnterDazao = false;
	public boolean isNpcDaZao;
	public boolean isOneView;
	public byte enterReadyType;
	public int enterReadyId;
	public int enterReadyNpcId;
	public byte enterReadyJoinType;
	boolean playerTradeAll;
	public boolean ClearAllTradeGoods;
	public byte ClearTradeGoodsPos;
	/**
	 * Two separate flags are declared in one statement, and both start false.
	 */
	public boolean tradeConfirm,tradedConfirm;
	public byte faBaoPos;
	public byte faBaoPosDepot;
	public boolean isFabaoForChat;//是否是说话时点击法宝图标
	public int fabaoFromType;
	public boolean getFabaoPackFromPack;
	public boolean getFabaoPackFromChat;
	public boolean ifMySelfFaBao;
	public byte npcOrMenuPay;
	private int ServiceListChoicedId;
	public byte quickAddPackMaxNumType;
	public String AtrrbuiteDetail;
	public String title;
	public byte[] everyMissionTypeNum;
	public boolean[] everyTypeOverMission;
	public boolean haveLimitedTask;
	public long minLimitedTaskStartTime;
	
	/**
	 * 限时任务倒计时
	 */
	public  long minLimitedTaskOverTime;
	
	//（脚本）的公共窗体物品显示使用  (服务器)
	public boolean showIntro = false;// 显示简介
	public Vector[] scrossMessage;
	//玩家管理
	public final String[] playerActionMenu;
	public String playerMenuTitle[];
	/** 聊天信息 */
	public Vector<ChatMessage> chatVector[];//用来统一临时存储各类型被发送方向的原信息
	public int chatVectorSize[];//各类型聊天信息保存的上限
	
	public boolean[] chatNewMessageFlag;/*用来判定各类型的聊天信息是否有新到的信息，且未浏览*/
	public GUser viewUser;
	Vector npcListInScene;
	public int[] NpcListId;
	public String[] NpcListNameInMap;
	public short[][] NpcListXYInMap;
	public byte[] NpcListFlag;
	public String[] NpcListFunctionName;
	public int[] instanceListId;
	public String[] instanceListName;
	public byte[] instanceOrFight;
	public String[] instanceListAlert;
	public byte instanceFightType;
    public String[] npcFunctionMenu;//功能主菜单
  
    public Vector npcFunctionList;//功能列表
	public int[] npcFunctionMenuIdList;
	byte[] npcFunctionMenuFlagList;
	public boolean QuestDetialTrigger;
	public boolean QuestSubmitTrigger;
	public boolean QuestAutoSubmitTrigger;

	/**
	 * 点击查看所在任务
	 */
	public int selectMissionId;
	
	
	public byte curruntMissionType;//当前任务的类型
	public byte selectMissionPosInList;

  Object questGoodsDetail;
  Object outfitBaoXianList;
  int alertMsgMaxTick;
  Object battleFieldInfo;
  Object ChengHao;
  Object TouXian;
  public boolean isNeedSendBattleSoulMessage;
  public String seniorPassword;
  public boolean[] isSelect;
  ViewManager vm;

  /**
   * Field defaults come first, then the objects that take this world as an argument. GScene,
   * RoleLogin and Gang each receive a world that is still being built. Anything their constructors
   * read from it must already be assigned above the line that creates them.
   */
  public GameWorld( ViewManager vm, GameScreen screen)
  {
    // dimensions of the fight attribute colour and text tables: one row per attribute, two columns
    int[] fightColorDims = new int[2];
    int[] fightAttributeDims = new int[2];
    pack = new Pack();
    RoleOutFitOnBreak = new byte[8];
    user = null;
    sceneName = "";
    roleQuestList = new RoleQuestList();
    roleWeiJieQuestList = new RoleQuestList();
    roleQuestTypeDailyNum = new byte[2];
    roleQuestListMaxNum = 0;
    tempFrontAlertV = new Vector();
    roleBufOn = new Vector();
    PicAlert = new boolean[2];
    SkillKeyLastPressed = -1;
    returnTypeForNet = true;
    loading = 0;
    onLoadingtick = 0;
    comeOnAttack = false;
    stillMove = false;
    loadBackState = 0;
    loadBackType = 0;
    sendACK = false;
    iconHash = new Hashtable();
    ChengHaoImg = new Hashtable();
    scrossTick = 0;
    curruntChat = new Vector();
    SysMessageScrossTick = 0;
    SysMessage = null;
    questionList = null;
    userBuyMoney = new int[2];
    AlertScrossMessageV = new Vector[2];
    quickUseTypeFirst = 0;
    quickUseTypeSecond = 1;
    quickUseTypeThird = 2;
    // Starts on the first quick-use type, 0. A blank final cannot be read before it is assigned,
    // so the three type constants must stay assigned above this line.
    quickUse_Skill_Misc = quickUseTypeFirst;
    // There are 46 slots, and quickUseShow1 is sized the same. Keep both lengths in step if either
    // changes. The elements start as null.
    quickUse1 = new QuickAction[46];
    quickUseShow1 = new QuickAction[46];
    miscQuickUseMaxTick = 20;
    // The misc quick-use countdown starts full, at 20 ticks.
    miscQuickUseTick = miscQuickUseMaxTick;
    quickIconH = new Hashtable();
    normalAttack = new RoleQuickUse();
    normalAttackHitDistance = 20;
    skillActionMusicId = null;
    autoAttack = false;
    grupCD = new Hashtable();
    quickLeadIndex = -1;
    autoselectnpc = true;
    LEASTDISTANCE = 150;
    AS_FRAME_MAX = 0x8;
    asFrame = 0;
    tarWinGridX = 0;
    tarWinGridY = 0;
    touMove = true;
    findPathLeastDis = 6;
    findPathDis = 0;
    autoGuaJi = false;
    changeFoucsType = 0;
    stop = true;
    Attackflag = false;
    laterProcessMessage = new Vector();
    roleUp = new int[5];
    roleUpOn = new boolean[2];
    isup = 0;
    isupok = true;
    fabaoInDepotSize = 0;
    msg = "";
    arIsOn = true;
    arHpRate = 70;
    arMpRate = 70;
    MAX_AR_NOTICE_FRAME = 900;
    curArNoticeFrame = 0;
    isArNoticeOn = true;
    detail = new Vector();
    lastTime = 0L;
    ItemDetail = "";
    goodSelectIndex = 0;
    showIndex = 0;
    goodsNums = 0;
    MoveStartTime = 0x0;
    addEnemyName = "";
    enemyCountryId = 0;
    playerListName = null;
    playerListGrade = null;
    playerListJob = null;
    playerListRelation = null;
    playerListIntID = null;
    friendsList = new Vector();
    duelSecond = 0x0;
    tianImgId = 0x0;
    userDeathMenu = null;
    userDeathMenuId = null;
    StringDeathTitle = null;
    DeathTitle = null;
    fengting = false;
    fengStr = "";
    loginAlertMessage = "资源错误，请修复游戏后重新登陆！";
    MiscUseBackType = 0;
    daZaoTuZiId = 0x0;
    sceneEffect = new SceneEffect();
    sceneLoadingProgress = 1;
    sceneLoadingInfo = "";
    gameTips = "诛神传奇欢迎你!";
    sceneId = 0x0;
    ChangeSceneIdSame = false;
    ServerControl = false;
    SmallWorldId = "";
    npcLeadId = 0x0;
    wuXingShuZhi = "";
    wuXingAdd = 0x0;
    isMeWuXing = true;
    tempBuffList = null;
    buffListSelectIndex = 0x0;
    showStartTick = -300;
    otherAtrribute = null;
    isOnlinePlayer = true;
    JiangLiShuZhi = new String[]
    { "金钱：", "经验：", "贡献：", "功勋：", "工资：" };
    getOrGiveMission = 0x0;
    accpetCondition = null;
    curQuest = null;
    NpcMissionComeInFromList = true;
    speedtemp = 40;
    goodsSaleMoneyInIntroListIndex = null;
    introColor = null;
    introStringColor = null;
    isOutFitDetail = false;
    goodsIntroIcon = null;
    goodsIntroFirstShuZi = null;
    goodsIntroSecondShuZi = null;
    hole_color_array = null;
    showDetialTempRoleGoods = null;
    isHair = -1;
    daKongDesy = null;
    daKongMenu = null;
    chaijieMoney = null;
    selfNum = 0;
    mustNum = null;
    sundriesName = null;
    returnStr = "";
    outFitBesetSize = 0;
    isRefrushOutFitBesetView = false;
    outfitUpGradeNeedsName = null;
    outfitUpGradeNeedsNum = null;
    outfitUpGradeDetail = null;
    outfitUpGrade_Detail = null;
    daKongMoney = 0x0;
    upGradeName = null;
    npcTalk = null;
    depotNpcGoodsList = null;
    tradeType = -1;
    tradeFlag = -1;
    TradeNpcOutfit = null;
    TradeNpcDrug = null;
    TradeNpcMaterial = null;
    TradeNpcMisc = null;
    postHouseName = null;
    postHouseDate = null;
    postHouseMoney = null;
    teacherIndex = 0x0;
    dazaoGoodGetDone = false;
    tuzhiId = 0x0;
    Bid_Goods_Name = "";
    SeniorityListColum = 0x2;
    SeniorityListTitle = null;
    SeniorityType = 0x0;
    magicGeniusSelect = "";
    skillDetialIntro = new Vector();
    skillDetialColor = new Vector();
    sampling = 0x0;
    teamList = new Hashtable();
    RoleGoodsRoll = new Vector();
    rollTempGoods = null;
    roleTrade = null;
    TradeMessage = "";
    isOnBody = false;
    isXieXia = false;
    faBaoStongerNum = new int[2];
    worldAlertMessage1 = "";
    qiangHuaMoney = 0;
    qiangHuaCaiLiaoShu = 0;
    qiangHuaCaiLiaoName = "";
    qiangHuaAlert = "";
    qiangHuaCaiLiaoNum = "";
    confirmString = "";
    refrushFromType = 0;
    chongshengMoney = 0L;
    chongshengName = "";
    chongshengXiaoHao = "";
    getChongShengMessageDone = false;
    chongshengcailiaoNum = "";
    FaBaoDepotSize = 0;
    FabaoBlackOther = new FaBao();
    isZhuFaBao_FangRu = false;
    isFuFaBao_FangRu = false;
    zhuFaBao_pos = -1;
    fuFaBao_pos = -1;
    jingsui_pos = -1;
    hubaodan_pos = -1;
    ronglianMoney = 0L;
    nextMiscImgId = -1;
    nextMiscId = -1;
    rate = 0;
    money = 0;
    unrealGoodsName = null;
    unrealGoodsLimitLevel = -1;
    unrealGoodsisBind = false;
    amalgamateType = 0;
    ronglianAlert = "";
    useHuBaoDan = 0;
    isRefrushFabaoPack = false;
    mainFaBaoPos = 0;
    faoBaoIndex = -1;
    isStudySkill = false;
    goodsPay = null;
    PayGoodsMenuId = 0;
    bagType = 0;
    ServiceIntro = null;
    ServiceList = null;
    ServiceListId = null;
    someOneIntro = null;
    someOneList = null;
    someOneListByte = null;
    HongLi_baoxian = "";
    HongLi_hongli = "";
    Hongli_yuanbao = new String[8];
    heroSkillLeadSE = null;
    titleType = 0;
    jieyiName = "";
    jieyiNameTemp = "";
    lingquType = 0;
    chenghaoTitle = "";
    jieyiStep = 0;
    captainId = 0;
    friendID = 0;
    loginGameFlag = -1;
    gUsername = "";
    gPassword = "";
    gRoleName = "";
    QualityView = new String[]
    { "高画质", "中画质", "低画质" };
    UpGradeList = new Vector();
    upGradeListChoiceIndex = 0x0;
    formMessage = new Vector();
    formMessageId = new Vector();
    tempChat = "";
    startTime = Utils.getTime();
    isEmailEnter = false;
    useDrugTpye = 0;
    useDrugRedBlue = 0;
    goodsOfRole = false;
    TeacherListCurPage = 0;
    isOneEnterDazao = false;
    isNpcDaZao = false;
    isOneView = false;
    enterReadyType = -1;
    enterReadyId = -1;
    enterReadyNpcId = -1;
    enterReadyJoinType = -1;
    playerTradeAll = true;
    ClearAllTradeGoods = false;
    ClearTradeGoodsPos = -1;
    tradeConfirm = false;
    tradedConfirm = false;
    faBaoPos = 0;
    faBaoPosDepot = 0;
    isFabaoForChat = false;
    fabaoFromType = 0;
    getFabaoPackFromPack = true;
    getFabaoPackFromChat = false;
    ifMySelfFaBao = true;
    npcOrMenuPay = 2;
    ServiceListChoicedId = 0;
    quickAddPackMaxNumType = 0;
    AtrrbuiteDetail = null;
    title = null;
    everyMissionTypeNum = new byte[3];
    everyTypeOverMission = new boolean[3];
    haveLimitedTask = false;
    minLimitedTaskStartTime = 0L;
    minLimitedTaskOverTime = 0L;
    showIntro = false;
    scrossMessage = new Vector[2];
    playerActionMenu = new String[]
    { "私聊", "交易", "查看", "加为好友", "邀请组队", "切磋", "强制攻击", "跟随", "拜师/收徒", "邀请入帮" };
    playerMenuTitle = new String[]
    { "", "" };
    // There are eight chat channels. chatVectorSize and chatNewMessageFlag are indexed by the same
    // channel number, so all three arrays must keep eight entries. Channel 0 is capped at 30,
    // channel 1 at 20 and the rest at 10. The Vector slots are null until they are filled.
    chatVector = new Vector[8];
    chatVectorSize = new int[]
    { 30, 20, 10, 10, 10, 10, 10, 10 };
    chatNewMessageFlag = new boolean[8];
    viewUser = null;
    npcListInScene = new Vector();
    NpcListId = null;
    NpcListNameInMap = null;
    NpcListXYInMap = null;
    NpcListFlag = null;
    NpcListFunctionName = null;
    instanceListId = null;
    instanceListName = null;
    instanceOrFight = null;
    instanceListAlert = null;
    instanceFightType = 0;
    npcFunctionMenu = null;
    npcFunctionList = new Vector();
    npcFunctionMenuIdList = null;
    npcFunctionMenuFlagList = null;
    QuestDetialTrigger = true;
    QuestSubmitTrigger = false;
    QuestAutoSubmitTrigger = false;
    selectMissionId = 0;
    curruntMissionType = 0;
    selectMissionPosInList = 0;
    renWuMessageOfNpc = null;
    tanHuaRenWu = null;
    renWuName = null;
    renWuJiangLiName = null;
    renWuJiangLiInt = new int[][]
    { { 23 }, { 88 }, { 299 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 } };
    wenAndWu = new byte[]
    { 3, 5 };
    questGoodsShowIntroType = -1;
    questGoodsShowIntroName = null;
    questGoodsShowIntroIconId = -1;
    questGoodsShowIntroColor = 0;
    questGoodsShowlimitLevel = 0;
    questGoodsShowBind = false;
    questGoodsDetail = null;
    choiceTyte = -1;
    tradeGoodsPos = -1;
    tradeGoodsType = -1;
    changeGoodsPos = -1;
    changeGoodsType = -1;
    changeGoodsPosInUI = -1;
    kongOnOutFit = 0;
    kongOnOutFitPos = 0;
    matilToKongPos = 0;
    choiceOutfitFlag = 0;
    choiceOutfitPos = 0;
    choiceState = 0;
    choiceRepair = 0;
    choiceMaterialPos = 0;
    goodsIntro = null;
    outfitBaoXianList = null;
    qiangHuaMatetrialMaxNum = 0;
    selectPlayer = null;
    alertQuestFlag = 0;
    frontAlertVector = new Vector();
    worldAlertMessage = null;
    alertMsg = new String[]
    { "wwww", "eeee" };
    alertMsgColor = 0;
    msgFlag = false;
    tickTime = 0;
    alertMessage = new Vector();
    alertMsgMaxTick = 20;
    tempMsg = null;
    tempMsgShowTick = 0;
    UpStringFlag = false;
    UpStringTickTime = 0;
    upString = "";
    UpString = new Vector();
    upStringMaxTick = 10;
    atrrbuiteStringBase = new String[]
    { "生命：", "法力：", "当前经验：", "下级经验：", "五行：", "金钱：", "元宝：", "工资：", "修为：", "官职：", "帮派：", "配偶：" };
    atrrbuiteStringRongYu = new String[]
    { "功勋：", "帮派贡献：", "桃李值：", "师德等级：", "恶名：", "切磋胜利：", "切磋次数：", "被杀次数：", "杀敌数量：", "特殊套装：",
        "合成套装：", "+9装备：" };
    // This is sized from the honour label array, so each of the 12 labels has one value slot. It
    // must follow the label assignment. The elements start as null.
    atrrbuiteStringRongYuShuZhi = new String[atrrbuiteStringRongYu.length];
    atrrbuiteStringFightName = new String[]
    { "力量：", "道术：", "敏捷：", "体力：", "智力：", "物伤：", "攻击速度：", "物理暴击：", "物理精准：", "物理命中：", "物理闪避：",
        "法术豁免：", "物理招架：", "法术抵抗：", "韧性：", "物理免伤：", "法术免伤：", "物理防御：", "法术防御：" };
    // The row count follows the fight attribute labels, so adding a label grows both tables. With
    // 19 labels, StringFightAtrrbuite becomes String[19][2] and StringFightAtrrbuiteColor becomes
    // int[19][2]. The label array must be assigned before this point.
    fightAttributeDims[0] = atrrbuiteStringFightName.length;
    fightAttributeDims[1] = 2;
    StringFightAtrrbuite = (String[][]) Array.newInstance(String.class, fightAttributeDims);
    fightColorDims[0] = atrrbuiteStringFightName.length;
    fightColorDims[1] = 2;
    StringFightAtrrbuiteColor = (int[][]) Array.newInstance(int.class, fightColorDims);
    EMAIL_RECEIVE_list = new Vector();
    EMAIL_RECEIVE_is_updata_list = false;
    EMAIL_RECEIVE_ID = null;
    EMAIL_RECEIVE_ISLOCK = null;
    EMAIL_RECEIVE_ISREADED = null;
    EMAIL_RECEIVE_SELECTED = 0;
    EMAIL_TIME = null;
    EMAIL_READ_ID = 0;
    EMAIL_WRITE_alert_text = "";
    EMAIL_NEW_has = false;
    OUTFIT_BREAK = -1;
    PRIVATE_CHAT_NEW_has = false;
    daZaoLevelLimit = null;
    daZaoLevel = null;
    Activity_List = null;
    index = 0;
    right = 1;
    AnswerResult = "";
    Activity_Answer_State = -1;
    numFlag = 0;
    commBulletinV = new Vector();
    commMenuV = new Vector();
    commAlertV = new Vector();
    commListV = new Vector();
    commFormV = new Vector();
    commTitleMenuV = new Vector();
    commTitleMenuOn = false;
    commBulletinOn = false;
    commMenuOn = false;
    commGoodsDetail = false;
    commSkillDetail = false;
    commAlertOn = false;
    commListOn = false;
    commFormOn = false;
    RoleDeathCommTitleMenuOn = false;
    getChinaMoblieKey= false;
    ChinaMoblieKeyHttp = null;
    ChinaMoblieKeyHttpWap = null;
    AutoGetChinaMoblieKeyType = 0;
    battleFieldInfo = null;
    questChainDetail= null;    
    isBigTeam = false;
    broadcast_message = new Vector();
    ChengHao = null;
    TouXian = null;
    ChengHaoTime = null;
    selectChtxIndex = -1;
    isClientRequestBulletin = false;
    HairList = null;
    BattleHorseAttribute= null;
    BattleHorseName= null;
    useLocked = -1;
    battleHorseState = 0;
    tagIndex = -1;
    isHaveBatlteHorse = false;
    battleTip = "";
    currHunLuFoucs = -1;
    isViewMyselfLianhun = true;
    isLianHuStart= false;
    lianTipString = "";
    isNeedSendBattleSoulMessage= true;
    currFoucs = - 1;
    currBattleHorseIndex = -1;
    data_Hefu = "";
    content = "";
    password = ""; 
    password2 = ""; 
    actionType = -1; 
    tipContent = ""; 
    seniorPassword = "";
    selectSkillId = -1;
    sucDelFaBaoSkill = -1;
    isViewMyselfShenWei = true;
    alertState = 0;
    taOpenLength = 0;
    isMySelf_baGuaView = false;
    isSaled = false;
    isSelect = new boolean[]
    { true };
    roleMessionState = 0;
    this.vm = vm;
    this.screen = screen;
    // vm and screen are assigned just before this, so the scene can reach them. network,
    // sendBuffer and readBuffer are still unassigned at this point.
    scene = new GScene( this);

    // These come from Start. They must be assigned before RoleLogin is built and before
    // recharge.getInto receives them below.
    network = Start.network;
    sendBuffer = Start.sendBuffer;
    readBuffer = Start.readBuffer;
    rolelogin = new RoleLogin( this);
    returnTypeForNet = true;
    loading = 0;
    // This field is static, so constructing any GameWorld resets it to 0 for the whole class, not
    // only for this instance.
    loadTypeMessageCommand = 0;

    // Sets the receive clock to now, so time since the last received message is counted from world
    // creation.
    Defaults.lastRecvedTime = Utils.getTime();
    sendACK = false;

    // These run after chatVector, chatVectorSize, grupCD, quickUse1 and quickUseShow1 are assigned
    // above.
    initChatVector();
    initGrupCD();
    initQuickUse();
    autoAttack = false;
    // Fills both slots of AlertScrossMessageV. The array is created with length 2 and null
    // elements, which matches this loop bound.
    for ( byte i = 0; i < 2; i++)
    {
      AlertScrossMessageV[i] = new Vector();
    }

    gang = new Gang( this);
	// An existing Recharge in the field is kept. Recharge.getInstance() is used only when the
	// field is null.
	if(recharge == null){
		recharge = Recharge.getInstance();
	}
 
	// This runs on every construction, even when the instance is reused, so it is rebound to this
	// screen and to this world's network objects.
	recharge.setRecharge(screen);
    recharge.getInto(network, sendBuffer, readBuffer);
    // The auto-walk manager and the SDK layer are given the world only after every field is set.
    // The static AutoWalkManager.gameWorld is overwritten, so the most recently constructed world
    // replaces any earlier one.
    AutoWalkManager.gameWorld = this;
    AbsSdkable.setGameWorld(this);
  }
//	游戏主界面
	/** 游戏的主界面 */
	public GameScreen screen;
	/** 游戏场景层 */
	public GScene scene; // 当前游戏场景

	boolean EMAIL_NEW_has = false;

	/**
	 * ONLOADING records the start tick and raises GDataManager.saving; any other state clears
	 * both.
	 */
	public void setLoadingState(byte state) {
			Log.i("setState", state + "");
		if (state == ONLOADING) {
			onLoadingtick = tickCounter;
			GDataManager.saving = true;
			GUtils.loadingTick = 0;
		} else {
			onLoadingtick = 0;
			Defaults.createLoading(false);
			GDataManager.saving = false;
		}
		loading = state;
	}
	
	

		/**
		 * ChengHaoImg, curruntChat, teamList, roleBufOn, screen, quickUse1, normalAttack and
		 * AlertScrossMessageV, with at least 2 entries, must already exist. loadTypeMessageCommand
		 * is static, so its reset is shared by all instances.
		 */
		public void initNewRole() {
		ChengHaoImg.clear();
		curruntChat.removeAllElements();
		teamList.clear();
		roleQuestTypeDailyNum = new byte[2];
		scrossTick = 0;

		roleQuestListMaxNum = 0;
		roleQuestList = null;
		roleQuestList = new RoleQuestList();
		returnTypeForNet = true; // 接收某个协议要用到
		loading = 0;
		loadTypeMessageCommand = 0;
		Defaults.lastRecvedTime = Utils.getTime();
		sendACK = false;
		EMAIL_NEW_has = false;
		showDailyLottery = true;

		initChatVector();
		initGrupCD();
		initQuickUse();
		clearLead();
		clearAllCD();
		screen.uiQuestOffsetY = 0;
		screen.uiFquOffsetY = 0;
		miscQuickUseTick = 20;
		pack = new Pack();
		autoAttack = false;
		for (byte i = 0; i < 2; i++) { // 跑马灯
			AlertScrossMessageV[i] = new Vector();
		}
		PicAlert = new boolean[2];
		roleBufOn.removeAllElements();
	}
	//////////////////////////////////////////////////////////////////////////////
	public byte testQuickAction(byte i) {
		// Slots 0 to 12 and 30 to 45 are valid; 13 to 29 and negatives give -2. Types 0, 1, 2 and
		// 5 count as skills, 3 as an item, 4 as normal attack, and anything else gives -1. Valid
		// slots must be non-null.
		byte returnByte = -1;
		// -2：不在区间 -1：异常值 0：技能  1：道具  2：普通攻击   
		if ((i >= 0 && i <= 7) || (i >= 8 && i <= 12) || (i >= 30 && i <= 37)
			    || (i >= 38 && i <= 45)) {
			// 在这个区间
		  if ((quickUse1[i].type >=0 && quickUse1[i].type <=2) || quickUse1[i].type == 5) {
		   // 技能
		   returnByte = 0;
		  } else if (quickUse1[i].type == 3) {
		   // 道具
		   returnByte = 1;
		  } else if (quickUse1[i].type == 4) {
		   // 普通攻击
		   returnByte = 2;
		  }
		 } else {
		  // 不在
		  returnByte = -2;
		 }
		return returnByte;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void initQuickUse() {
		for(byte i=0;i<quickUse1.length;i++){
			  // Only the valid slot ranges get a QuickAction, and the other entries stay null,
			  // which testQuickAction never reads. The byte index again needs a length of at most
			  // 127.
			  if ((i >= 0 && i <= 7) || (i >= 8 && i <= 12) 
					  || (i >= 30 && i <= 37) || (i >= 38 && i <= 45)) {
			  quickUse1[i] = new QuickAction();
			  }
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	  
	 public void initNormalAttackAction(byte size) {
	  normalAttackActionId = new byte[size];
	  normalAttackActionObjectDataId = new short[size];
	  normalAttackActionSpecialEffectDataId = new short[size];
	 }
	 
	//////////////////////////////////////////////////////////////////////////////
	private void initGrupCD() {
		normalAttack.QUICK_SKILL_ID = -1;
		// The normal attack starts with no skill id and a cooldown of 2000, with CDTIME equal to
		// CD, so it starts ready.
		normalAttack.QUICK_SKILL_CDTIME = normalAttack.QUICK_SKILL_CD = 
			normalAttack.QUICK_SKILL_CDFINAL = 2000;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void setGrupCD(int grupCdId, int cd) {
		// The first value stored for a group id wins, and later calls for the same id change
		// nothing. Values are kept as strings.
		if (!grupCD.containsKey(String.valueOf(grupCdId))) {
			grupCD.put(String.valueOf(grupCdId), String.valueOf(cd));
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	private int getGrupCD(int grupCdId) {
		// An id with no entry yields 0, which the function action branch treats as no group
		// cooldown.
		int cd = 0;
		String cdTime = (String) grupCD.get(String.valueOf(grupCdId));
		if(cdTime != null) {
			cd = Integer.parseInt(cdTime);
		}
		return cd;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void setCDAfterNormalAttackUse() {
		clearSkillLead();
		// Setting CDTIME to 0 with CD at CDFINAL puts the full cooldown back.
		normalAttack.QUICK_SKILL_CDTIME = 0;
		normalAttack.QUICK_SKILL_CD = 
			normalAttack.QUICK_SKILL_CDFINAL;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void setSkillActive(byte i) {
		if (testQuickAction(i) == 0) {
			RoleQuickUse quickSkill = 
				(RoleQuickUse) quickUse1[i];
			if (quickSkill.QUICK_SKILL_CD > 0) {
				quickSkill.QUICK_SKILL_ACTIVE = 3;
			} else {
				quickSkill.QUICK_SKILL_ACTIVE = 0;
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	public void setCDAfterSkillUse(byte quickIndex) {
		if (testQuickAction(quickIndex) == 0) {
			clearSkillLead();
			// Slots that testQuickAction reports as skills must hold RoleQuickUse objects, or this
			// cast throws.
			RoleQuickUse quickSkill = 
				(RoleQuickUse) quickUse1[quickIndex];

			// Only a skill in the function action group touches the Defaults timer; a group CD of
			// 0, as for an id missing from grupCD, keeps the previous FUNCTIONACTION_CD and only
			// restarts its time.
			if (quickSkill.QUICK_SKILL_GRUPCDID == Defaults.FUNCTIONACTION_GROUPCDID) {
				int cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
				if (cd > 0) {
					Defaults.FUNCTIONACTION_CD = cd;
					Defaults.FUNCTIONACTION_CD_TIME = 0;
				} else {
					Defaults.FUNCTIONACTION_CD_TIME = 0;
				}
			}

			// For type 2 the shared normal attack cooldown restarts instead of the slot's own.
			if (quickSkill.type == 2) {
				normalAttack.QUICK_SKILL_CDTIME = 0;
				normalAttack.QUICK_SKILL_CD = 
					normalAttack.QUICK_SKILL_CDFINAL;
			} else {
				quickSkill.QUICK_SKILL_CDTIME = 0;
				// With no fixed cooldown and no common CD, QUICK_SKILL_CD keeps its old value
				// while CDTIME restarts at 0.
				if (quickSkill.QUICK_SKILL_CDFINAL <= 0) {
					if (quickSkill.QUICK_SKILL_BOOLEAN_COMMCD != 0) {
						// uses the common CD
						quickSkill.QUICK_SKILL_CD = commonalityCD;
					}
				} else {
					quickSkill.QUICK_SKILL_CD = quickSkill.QUICK_SKILL_CDFINAL;
				}
			}

			// Spreads the cooldown of the used skill to the other skill slots; a slot is left
			// alone when the used skill has RestCD 1 and resetSkillCDTest accepts it. The byte
			// index relies on quickUse1 having at most 127 entries, since a longer array would
			// wrap i to negative and the loop would not end.
			for (byte i = 0; i < quickUse1.length; i++) {
				if (testQuickAction(i) == 0) {
					RoleQuickUse quickSkillT = 
						(RoleQuickUse) quickUse1[i];
					// 0 is skill
					if (!((quickSkill.QUICK_SKILL_RestCD == 1) && resetSkillCDTest(
							quickSkill.QUICK_SKILL_RestCD_List,
							quickSkill.QUICK_SKILL_RestCD_Type,
							quickSkill.QUICK_SKILL_MiscSkill_ID, i))) {

						// Among slots that testQuickAction calls skills, only type 2 reaches this,
						// so normal attack slots keep their own cooldown.
						if ((quickSkillT.type >= 2) && (quickSkillT.type != 5)) {
							// 不是技能
							continue;
						}

						// Matches every slot bound to the same skill, the used slot included, so
						// copies on the bar share one countdown.
						if (quickSkillT.QUICK_SKILL_ID == quickSkill.QUICK_SKILL_ID && quickSkillT.type == quickSkill.type) {
							// 这里是读快捷栏中的相同动作
							quickSkillT.QUICK_SKILL_CDTIME = 0;
							quickSkillT.QUICK_SKILL_CD = quickSkill.QUICK_SKILL_CD;
							setSkillActive(i);
						} else {
							// Slots for other skills only get a cooldown through the common CD or
							// a shared group id; a group id of -1 never matches.
							if (quickIndex != i) {
								// 其他技能
								if (quickSkill.QUICK_SKILL_BOOLEAN_COMMCD == 0) {
									// public commd cd is null
									if (quickSkillT.QUICK_SKILL_CDTIME == 
										quickSkillT.QUICK_SKILL_CD) {
										if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
												&& quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
											// read new grupCD
											quickSkillT.QUICK_SKILL_CD = 
												getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
											quickSkillT.QUICK_SKILL_CDTIME = 0;
											setSkillActive(i);
										}
									} else {
										// 快捷栏这个技能CD不为0
										if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
												&& quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
											// 两个都有
											int cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
											// CD minus CDTIME is the time this slot still has to
											// wait. The slot is only restarted when the new value
											// is longer, so using a skill never shortens a running
											// cooldown. For example, CD 3000 and CDTIME 2000 leave
											// 1000, so a group CD of 1500 restarts it at 1500,
											// while one of 800 leaves it alone.
											if (quickSkillT.QUICK_SKILL_CD 
													- quickSkillT.QUICK_SKILL_CDTIME < cd) {
												quickSkillT.QUICK_SKILL_CD = cd;
												quickSkillT.QUICK_SKILL_CDTIME = 0;
												setSkillActive(i);
											}
										}
									}
								} else {
									// uses the common CD
									if (quickSkillT.QUICK_SKILL_CDTIME == 
										quickSkillT.QUICK_SKILL_CD) {
										if (quickSkillT.QUICK_SKILL_BOOLEAN_COMMCD == 0) {
											// 快捷栏这个技能commd 回来了
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
													&& quickSkill.QUICK_SKILL_GRUPCDID == 
														quickSkillT.QUICK_SKILL_GRUPCDID) {
												// 快捷栏这个技能有grupCD，并且与当前技能GrupCD相同
												// read new Grup CD
												quickSkillT.QUICK_SKILL_CD = 
													getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
												quickSkillT.QUICK_SKILL_CDTIME = 0;
												setSkillActive(i);
											}
										} else {
											// 快捷栏这个技能commd不为0
											// 现在技能是commd
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1) {
												// 快捷栏这个技能有grupCD
												if (quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
													// 快捷栏这个技能有grupCD
													// & 现在技能还有这个技能grupCD和一样
													// read max(grupCD Values, CommmonCD
													// values)
													int cd = 0;
													// Takes the larger of the common and group
													// cooldowns; with commonalityCD 1500 and a group CD
													// of 1000 the slot waits 1500.
													if (commonalityCD > getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID)) {
														cd = commonalityCD;
													} else {
														cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
													}
													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < cd) {
														quickSkillT.QUICK_SKILL_CD = cd;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}
												} else {
													// 快捷栏这个技能有grupCD
													// 现在技能没有这个技能grupCD
													// read Common CD values
													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
														quickSkillT.QUICK_SKILL_CD = commonalityCD;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}
												}
											} else {
												// 快捷栏这个技能有commd
												// 现在技能都是comm
												if (quickSkillT.QUICK_SKILL_CD 
														- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
													// read Common CD values
													quickSkillT.QUICK_SKILL_CD = commonalityCD;
													quickSkillT.QUICK_SKILL_CDTIME = 0;
													setSkillActive(i);
												}
											}
										}
									} else {
										// 现在技能是commCD

										if (quickSkillT.QUICK_SKILL_BOOLEAN_COMMCD != 0) {
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1) {
												// 快捷栏这个技能commd没完 都是commCD 而且有grupCD
												if (quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
													// 快捷栏这个技能有grupCD
													// 现在技能还有这个技能grupCD和一样
													// read max(grupCD Values, CommmonCD
													// values)
													int cd = 0;
													if (commonalityCD > getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID)) {
														cd = commonalityCD;
													} else {
														cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
													}

													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < cd) {
														quickSkillT.QUICK_SKILL_CD = cd;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}

												} else {
													// 快捷栏这个技能有grupCD
													// 现在技能没有这个技能grupCD
													// read Common CD values
													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
														quickSkillT.QUICK_SKILL_CD = commonalityCD;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}
												}
											} else {
												// 快捷栏都是comm
												if (quickSkillT.QUICK_SKILL_CD 
														- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
													quickSkillT.QUICK_SKILL_CD = commonalityCD;
													quickSkillT.QUICK_SKILL_CDTIME = 0;
													setSkillActive(i);
												}
											}
										} else {
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
													&& quickSkill.QUICK_SKILL_GRUPCDID == 
														quickSkillT.QUICK_SKILL_GRUPCDID) {
												// 快捷栏这个技能有grupCD
												// 现在技能还有这个技能grupCD
												// read Values by Grup ID
												int cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
												if (quickSkillT.QUICK_SKILL_CD 
														- quickSkillT.QUICK_SKILL_CDTIME < cd) {
													quickSkillT.QUICK_SKILL_CD = cd;
													quickSkillT.QUICK_SKILL_CDTIME = 0;
													setSkillActive(i);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns true at most once per confirmation, since reading clears the flag.
	 */
	boolean getNpcChoicingPointerConfirm() {
		boolean temp = false;
		if(isChoicingPointerConfirm) {
			isChoicingPointerConfirm = false;
			temp = true;
		}
		return temp;
	}
	
	/**
	 * Picks the first type 2 or 3 object in objheads[1] whose bound box holds the pressed point.
	 * tempId and tempType keep the previous choice so a second tap on the same target can be told
	 * apart.
	 */
	void onPointerSelectNPC() {
		int tempId = scene.choicedSpriteId;
		int tempType = scene.choicedSpriteType;
		
		GMapObject obj = scene.objheads[1];
		int[] rect = new int[4];
		while (obj != null) {
			if (obj.type == 2 || obj.type == 3) {
				// rect holds left, top, right and bottom, shifted by the window origin from map to
				// screen coordinates.
				rect[0] = obj.boundX1 - scene.win_x;
				rect[1] = obj.boundY1 - scene.win_y;
				rect[2] = rect[0] + obj.boundX2 - obj.boundX1;
				rect[3] = rect[1] + obj.boundY2 - obj.boundY1;

				if (rect[2] < Start.clickArea) {
					rect[0] = (int) (rect[0]-(Start.clickArea - rect[2])/2d);
					rect[2] = (int) (rect[0] + Start.clickArea);
				}
				if (rect[3] < Start.clickArea) {
					rect[1] = (int) (rect[1]-(Start.clickArea - rect[3])/2d);
					rect[3] = (int) (rect[1] + Start.clickArea);
				}

				if (PointerUtil.isPointerInArea(
						(int) Start.getX2(PointerUtil.s_iPointerPressedX), 
						(int) Start.getY2(PointerUtil.s_iPointerPressedY), rect)) {
					scene.choicedSpriteId = ((GSprite) obj).intId;
					scene.choicedSpriteType = ((GSprite) obj).type;

					// 设置非移动状态
					stillMove = false;
					user.actionType = 0;
					user.setAction((byte) 0, user.dir);
					// 发送非移动状态
					sendSpriteMoveMessage(user);

					// Clearing the pressed point consumes the tap so it is not matched again, and
					// turning off autoselectnpc keeps autoSelectNPC from replacing the manual
					// choice.
					PointerUtil.s_iPointerPressedY = -1;
					PointerUtil.s_iPointerPressedX = -1;
					autoselectnpc = false;

					if (tempId == scene.choicedSpriteId
							&& tempType == scene.choicedSpriteType) {
						// 再次点中同一目标，确认选择
						isChoicingPointerConfirm = true;
					}
					return;
				}
			}
			obj = obj.next;
		}
	}

	public void setAutoSelect(boolean temp) {
		autoselectnpc = temp;
	}
	  public void autoSelectNPC(){
		  
		  if(user == null || scene == null) return;
		  
		  if(!autoselectnpc){
			  return;
		  }
		  
		  // The counter goes from 0 to 8, so the search runs on every ninth call. The checks above
		  // return before counting, so the counter pauses while auto selection is off.
		  if(asFrame<8){			  
			  asFrame++;
			  return;
		  }else{
			  asFrame = 0;
		  }
		  // No auto selection happens while autoAttackGuaJi is 1, while spriteState is not 0,
		  // outside screen state 10, or unless actionType is 1.
		  if(user.autoAttackGuaJi==1){
			  return;
		  }
		  if(user.spriteState!=0){
			  return;
		  }
		  if(screen.State != 10){
			  return;
		  }
		  if(user.actionType != 1){
			  return;
		  }
		  
		  // dis is shared by all passes and not reset. A later pass runs only when tId is -1,
		  // meaning the nearest earlier candidate was at least 150 away or none was found, so it
		  // cannot block a pick under 150.
		  double dis=0;
		  int tId=-1;
		  byte tType=0;
		  GMapObject obj = scene.objheads[1];
		  GSprite spt;
		  double temp;
		  // Candidates are tried in priority order, each pass taking the nearest one under 150:
		  // type 3 with relationState 4, type 2 with relationState 4, type 2 with an iconList,
		  // then type 2 without one and with canHit 0, canCaiJi 1 or canHit 1, and last type 3
		  // with any other relationState.
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 3) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && spt.relationState == 4){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  // A nearest distance above 150 drops the pick; at exactly 150 tId is already -1,
			  // since a pick needs less than 150.
			  if(dis>150){
				  tId=-1;
			  }
		  }
		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && spt.relationState == 4){ 
						  
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
						  
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }

		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList !=null){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList ==null
							  && spt.canHit==0){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
						  
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }
		  
		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList ==null
							  && spt.canCaiJi==1){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }		  

		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList ==null
							  && spt.canHit==1){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 3) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && spt.relationState != 4){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
						  
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }		  
		  // With no target found, the user selects itself, replacing any earlier choice.
		  if(tId==-1){
			  scene.choicedSpriteId = user.intId;
			  scene.choicedSpriteType = user.type;
		  }else{
			  scene.choicedSpriteId = tId;
			  scene.choicedSpriteType = tType;
		  }
	  }		  
	public GUser selectPlayer;
	public byte index;					// 用于提示功能索引


	public void pointerEvent() {
		// State 40 ignores pointer input entirely. Nothing runs until the hero exists and is ready
		// to draw.
		if (gameScreenState == 40)
			return;
		if (user == null || !user.visibleReady)
			return;
		GScene.drawPointer = false;

		onPointerSelectNPC();
		// A tap that confirms a chosen sprite is handled as a check on that sprite. Any other tap
		// is a move, so auto attack, skill lead and guaji are cancelled first.
		if (getNpcChoicingPointerConfirm()) {
			onPointerCheckNPC();
		} else {
			autoAttack = false;
			clearSkillLead();
			user.clearGuaJi();
			scene.setCnt4PntStart();

			// Control types 0 and 99 move directly unless xianZhiFlag[0] is set. Any other control
			// type is reset to idle with its queued destinations cleared, so the tap starts a
			// fresh path.
			if (user.controlType == 0 || user.controlType == 99) {
				if (!user.xianZhiFlag[0])
					onPointerMovePlayer();
			} else {
				stillMove = false;
				user.controlType = 0;
				user.leftStep = 0;
				user.moved = false;
				user.setActType((byte) 0);
				user.setAction((byte) 0, user.dir);
				user.DestPos.removeAllElements();
				onPointerMovePlayer();
			}
		}
		// Any movement cancels gathering.
		if (stillMove) {
			clearCaiJi();
		}

		screen.disableHeroScreenSe();
	}
	
	private final void onPointerHit() {
		GNPC conform_npc = (GNPC) scene.npcs.get(String.valueOf(scene.choicedSpriteId));
		if (conform_npc != null) {
			if (conform_npc.actionType == 2)
				return;
			if (conform_npc.canHit == 1 && !user.xianZhiFlag[2]) {
				autoAttack = true;
			}
		}
	}

	private final void onPointerMovePlayer() {
		// 是否可移动
		if (touMove) {
			// -1 in either pointer coordinate means no press is recorded.
			if (PointerUtil.s_iPointerPressedX != -1
					&& PointerUtil.s_iPointerPressedY != -1) {
				GScene.drawPointer = true;

				// The screen point is converted to scene coordinates by adding the window offset.
				GScene.PAX = (int) (Start.getX2(PointerUtil.s_iPointerPressedX)
						+ scene.win_x);
				GScene.PAY = (int) (Start.getY2(PointerUtil.s_iPointerPressedY)
						+ scene.win_y);
				pointerMovePlayer(scene.sceneX2GridX((int) (Start
						.getX2(PointerUtil.s_iPointerPressedX) + scene.win_x)),
						scene.sceneY2GridY((int) (Start
								.getY2(PointerUtil.s_iPointerPressedY)
										+ scene.win_y)));
			}
		}
	}
	/**
	 * 指针移动玩家
	 * @param gridX
	 * @param gridY
	 */
	public void pointerMovePlayer(int gridX, int gridY) {
		// A path search only runs once findPathDis exceeds 6. Each accepted tap resets it to 0, so
		// taps before it climbs past 6 again are dropped.
		if(findPathDis>6){
			findPathDis=0;
			// Grid coordinates are truncated to byte, so values above 127 wrap; for example, 130
			// becomes -126.
			byte tmptarWinGridX = (byte)gridX;
			byte tmptarWinGridY = (byte)gridY;
			// When the stored target matches the offset grid, the tap is only logged and the
			// current path stays.
			if (this.tarWinGridX == scene.win_gx+tmptarWinGridX
					&& this.tarWinGridY == scene.win_gy+tmptarWinGridY) {
				Log.e("指针寻路",  "选中的是同一个格子");
			} else {
				// A new tap target cancels any NPC lead.
				npcLeadId = -1;
				this.tarWinGridX = tmptarWinGridX;
				this.tarWinGridY = tmptarWinGridY;

				tarWinX = scene.gridX2SceneX(tarWinGridX)+scene.win_x;
				tarWinY = scene.gridY2SceneY(tarWinGridY)+scene.win_y;

				// The hero's grid position is truncated to byte the same way as the target.
				byte user2WinGridX = (byte) user.gridX;
				byte user2WinGridY = (byte) user.gridY;
				Log.e("指针寻路", "tarWinGridX="+tarWinGridX+",tarWinGridY="+tarWinGridY+",user2WinGridX="+user2WinGridX+",user2WinGridY="+user2WinGridY);

				// 设置标点寻路
				user.setPath(AStar.findPath(user2WinGridX, user2WinGridY,
						tarWinGridX, tarWinGridY, scene), 0, 0, true);
			}
		}
	}

	private final void onPointerCheckNPC() {
		// The hero is stopped and the stop is sent before deciding. If it is still acting under
		// direct control, nothing else happens.
		user.scene.gameWorld.stillMove = false;
		user.actionType = 0;
		user.setAction((byte) 0, user.dir);
		user.scene.gameWorld.sendSpriteMoveMessage(user);
		if (user.actionType != 0 && user.controlType == 0)
			return;
		if (scene.choicedSpriteType == 3
				&& scene.choicedSpriteId == user.intId) {// 自己
			scene.GetCanHitSprites();
		} else if (scene.choicedSpriteType == 2) {// npc
			GNPC conform_npc = (GNPC) scene.npcs.get(String
					.valueOf(scene.choicedSpriteId));
			if (conform_npc == null || conform_npc.actionType == 2)
				return;
			if (conform_npc.canHit == 1) {
				// With guajiRedNameNPC set to 1, any hittable NPC starts guaji. Otherwise
				// red-named NPCs (relationState 4) are excluded.
				if (user.guajiRedNameNPC == 1) {
					autoGuaJi = true;
					if (user.autoAttackGuaJi == 0) {
						user.setGuaJi(true);
					} else {
						user.clearGuaJi();
					}
				} else if (conform_npc.relationState != 4) {// 不为红名
					autoGuaJi = true;
					if (user.autoAttackGuaJi == 0) {
						user.setGuaJi(true);
					} else {
						user.clearGuaJi();
					}
				}
				if (!user.xianZhiFlag[2]) {
					// Within normalAttackHitDistance the hero attacks in place; otherwise it walks
					// toward the tapped point.
					if (Utils.testInterRound(conform_npc.mapX,
							conform_npc.mapY, user.mapX, user.mapY,
							normalAttackHitDistance)) {
						autoAttack = true;
					} else {
						onPointerMovePlayer();
					}
				}
			} else if (conform_npc.canCaiJi == 1) {
				caiJiState = 0;
				sendCaiJiMessage(caiJiState);
				clearControlAndStep();
			} else if (Utils.testInterRound(conform_npc.mapX,
					conform_npc.mapY, user.mapX, user.mapY, 240)) {
				if (conform_npc.Flag != null
						&& (!Utils.testNpcFlag(conform_npc.Flag, (byte) 4) || conform_npc.Flag.length != 1)) {
					sendGetNpcMissionListMessage(scene.choicedSpriteId);
				}
			} else {
				// 走到NPC身边
				user.DestPos.removeAllElements();
				user.setMoveDestPos(conform_npc.mapX, conform_npc.mapY, (byte) 3);
				// Control type 98 marks walking to an NPC.
				user.controlType = 98;
			}
		} else if (scene.choicedSpriteType == 3
				&& scene.choicedSpriteId != user.intId) {// 其他玩家
			final GUser temp_user = (GUser) scene.users.get(String.valueOf(scene.choicedSpriteId));
			if(temp_user != null) {
				// A non-hittable player from the same country opens the player menu. A hittable
				// one that is not in sprite state 2 is attacked.
				if(temp_user.canHit == 0 && temp_user.countryId == user.countryId) {
					playerMenuTitle[0] = temp_user.name;
					playerMenuTitle[1] = temp_user.title;
					selectPlayer = temp_user;
					screen.sprite_id = temp_user.intId;
					screen.initPlayerMenu(temp_user.intId, temp_user.name, temp_user.grade);
				} else if(temp_user.canHit == 1 && temp_user.spriteState != 2 && !user.xianZhiFlag[2]) {
					autoAttack = true;
				}
			}
		}
	}

	private final void onPointerCheckQuick() {
		PointerUtil.clearReleasePointer();
		// Slots are paged: page 0 uses 0..7, page 1 uses 30..37 and page 2 uses 38..45. For
		// example, menu index 2 on page 1 gives 32.
		byte index = (byte) PointerUtil.s_iPointerMenuIndex;
		if (quickUse_Skill_Misc == 0) {
			index += 0;
		} else if (quickUse_Skill_Misc == 1) {
			index += 30;
		} else if (quickUse_Skill_Misc == 2) {
			index += 38;
		}
		byte quickType = testQuickAction(index);
		// A negative quick type means there is nothing to use in this slot.
		if (quickType <= -1)
			return;

		if (quickUse1[index].canUse == 0) {
			addmsg("你的职业不能使用！");
			return;
		}
		if (autoAttack) {
			SkillKeyLastPressed = index;
		}
		if (quickType == 0) {
			RoleQuickUse rq = (RoleQuickUse) quickUse1[index];
			if (rq.type == 0) {
				// If flags 1 and 2 are both set, only skills with a nonzero
				// QUICK_SKILL_eff_hitOrSafe may be cast. If only flag 1 is set, skills are
				// blocked.
				if (!(user.xianZhiFlag[1] && user.xianZhiFlag[2] ? rq.QUICK_SKILL_eff_hitOrSafe != 0
						: !user.xianZhiFlag[1]))
					return;
				comeOnAttack = true;
				if (useQuickSkill(index, false)) {
					// Only slots on the first two pages reset the pending key. A non-buff skill
					// there also ends auto attack.
					if (index <= 7 || index >= 30 && index <= 37) {
						if (!rq.QUICK_SKILL_IsBuff) {
							autoAttack = false;
						}
						SkillKeyLastPressed = -1;
					}
				}
			} else if (rq.type == 5) {
				if (user.xianZhiFlag[3])
					return;
				if (useQuickSkill(index, false)) {
					if (index <= 7 || index >= 30 && index <= 37) {
						SkillKeyLastPressed = -1;
					}
				}
			} else if (rq.type == 1) {
				if (user.xianZhiFlag[3])
					return;
				if (useQuickDrug(index)) {
					SkillKeyLastPressed = -1;
				}
			} else if (rq.type == 2) {// 普通攻击
				if (user.xianZhiFlag[2])
					return;
				comeOnAttack = true;
				if (useQuickNomarlAttack(false)) {
					if (index <= 7 || index >= 30 && index <= 37) {
						autoAttack = true;
						SkillKeyLastPressed = -1;
					}
				}
			}
		} else if (quickType == 1) {
			if (user.xianZhiFlag[3])
				return;
			// Item use only fires when miscQuickUseTick equals 20. It is reset to 0 after sending,
			// which spaces item uses apart.
			if (miscQuickUseTick == 20) {
				if(pack.testMiscCanUseById(quickUse1[index].QUICK_SKILL_ID,
						user.grade)) {
					sendUseMiscMessage(scene.choicedSpriteType,
							scene.choicedSpriteId, (byte) -1, (byte) 0,
							quickUse1[index].QUICK_SKILL_ID);
					setLoadingState(NOLOADING);
					miscQuickUseTick = 0;
				} else {
					addmsg("你的好友空间已满");
				}
			}
		} else if(quickType == 2) {
			// 100000 is the value actionUse returns when it produces no key.
			if(actionUse(index) == 100000) {
				user.leftStep = 0;
			}
		}
	}
	public void stopAutoWalk() {
		// This only acts while auto walking and tolerates a missing hero.
		if(stillMove) {
			stillMove = false;
			if(user != null) {
				user.setActType((byte) 0);
				user.setAction((byte) 0, user.dir);
			    sendSpriteMoveMessage(user);
			}
		}
	}
	
	public void keyEvent(int keyCode, boolean keyPressed) {
		// 键盘按下
		// Key Pressed
		if (keyPressed) {
			// Key codes 49..56 are the digits 1..8 and map to slot offsets 0..7. For example, '3'
			// (51) on page 1 gives 51-49+30 = 32.
			if (keyCode >= 49 && keyCode <= 56) {
				byte index;
				if (quickUse_Skill_Misc == 0) {
					index = (byte) (keyCode - 49);
				} else if (quickUse_Skill_Misc == 1) {
					index = (byte) (keyCode - 49 + 30);
				} else {
					index = (byte) (keyCode - 49 + 38);
				}
				byte quickType = testQuickAction(index);
				if (quickType <= -1)
					return;

				if (quickUse1[index].canUse == 0) {
					addmsg("物品已经没有了");
					return;
				}
				if (autoAttack) {
					SkillKeyLastPressed = index;
				}
				if (quickType == 0) {
					RoleQuickUse rq = (RoleQuickUse) quickUse1[index];
					if (rq.type == 0) {
						if (user.xianZhiFlag[1] && user.xianZhiFlag[2] ? rq.QUICK_SKILL_eff_hitOrSafe == 0
								: user.xianZhiFlag[1])
							return;
						comeOnAttack = true;
						if (useQuickSkill(index, false)) {
							if (index <= 7 || index >= 30 && index <= 37) {
								if (!rq.QUICK_SKILL_IsBuff) {
									autoAttack = false;
								}
								SkillKeyLastPressed = -1;
							}
						}
					} else if (rq.type == 5) {
						if (user.xianZhiFlag[3])
							return;
						if (useQuickSkill(index, false)) {
							if (index <= 7 || index >= 30 && index <= 37) {
								SkillKeyLastPressed = -1;
							}
						}
					} else if (rq.type == 1) {
						if (user.xianZhiFlag[3])
							return;
						if (useQuickDrug(index)) {
							SkillKeyLastPressed = -1;
						}
					} else if (rq.type == 2) {// 普通攻击
						if (user.xianZhiFlag[2])
							return;
						comeOnAttack = true;
						if (useQuickNomarlAttack(false)) {
							if (index <= 7 || index >= 30 && index <= 37) {
								autoAttack = true;
								SkillKeyLastPressed = -1;
							}
						}
					}
				} else if (quickType == 1) {
					if (user.xianZhiFlag[3])
						return;
					if (miscQuickUseTick == 20) {
						if (pack.testMiscCanUseById(quickUse1[index].QUICK_SKILL_ID, user.grade)) {
							sendUseMiscMessage(scene.choicedSpriteType,
									scene.choicedSpriteId, (byte) -1, (byte) 0,
									quickUse1[index].QUICK_SKILL_ID);
							setLoadingState(NOLOADING);
							miscQuickUseTick = 0;
						} else {
							addmsg("等级不够");
						}
					}
				} else if (quickType == 2) {
					int key;
					// The key returned by an action replaces keyCode, so it is handled by the
					// direction and attack section at the end.
					if((key = actionUse(index)) != 100000) {
						keyCode = key;
					}
				}

			} else if (keyCode == -5) {// 攻击
				// The attack key only acts while the hero is idle or not under direct control.
				if (user.actionType == 0 || user.controlType != 0) {
					if (scene.choicedSpriteType == 3
							&& scene.choicedSpriteId == user.intId) {// 自己
						scene.GetCanHitSprites();
					} else if (scene.choicedSpriteType == 2) {// npc
						GNPC conform_npc = (GNPC) scene.npcs.get(String
								.valueOf(scene.choicedSpriteId));
						if (conform_npc != null && conform_npc.actionType != 2) {
							if (conform_npc.canHit == 1) {
								if (conform_npc.relationState != 4) {// 不为红名
									autoGuaJi = true;
									if (user.autoAttackGuaJi == 0) {
										user.setGuaJi(true);
									} else {
										user.clearGuaJi();
									}
								}
								if (!user.xianZhiFlag[2]) {
									autoAttack = true;
									comeOnAttack = true;
								}
							} else if (conform_npc.canCaiJi == 1) {
								caiJiState = 0;	
								sendCaiJiMessage(caiJiState);
							} else if (conform_npc.Flag != null) {
								if (Utils.testInterRound(conform_npc.mapX,
										conform_npc.mapY, user.mapX, user.mapY,
										240)) {
									if (!Utils.testNpcFlag(conform_npc.Flag,
											(byte) 4) || conform_npc.Flag.length != 1) {
										sendGetNpcMissionListMessage(scene.choicedSpriteId);
									}
								}
							}
						}
					} else if (scene.choicedSpriteType == 3
							&& scene.choicedSpriteId != user.intId) {// 其他玩家
						
						final GUser temp_user = (GUser) scene.users.get(String.valueOf(scene.choicedSpriteId));
						if(temp_user != null) {
							if(temp_user.canHit == 0 && temp_user.countryId == user.countryId) {
								playerMenuTitle[0]=temp_user.name;
								playerMenuTitle[1] = temp_user.title;
								selectPlayer = temp_user;
								screen.sprite_id = temp_user.intId;
								screen.initPlayerMenu(temp_user.intId, temp_user.name, temp_user.grade);
							} else {
								if(temp_user.canHit == 1) {
									if(temp_user.spriteState != 2 && !user.xianZhiFlag[2]) {
										autoAttack = true;
										comeOnAttack = true;
									}
								}
							}
						}
					}
				}
			} else if (keyCode == 48) {
				clearCaiJi();
				// Key 0 rebuilds the sprite list only when the focus type changed, then moves the
				// focus.
				if (changeFoucsType != 0) {
					scene.initSpritesList((byte) 0);
				}
				scene.changeFoceWithSprites((byte) 0);
				changeFoucsType = 0;
			}

		} else {// 键盘释放
			// Key Released
			if (keyCode >= 49 && keyCode <= 56) {
				byte index;
				if (quickUse_Skill_Misc == 0) {
					index = (byte) (keyCode - 49);
				} else if (quickUse_Skill_Misc == 1) {
					index = (byte) (keyCode - 49 + 30);
				} else {
					index = (byte) (keyCode - 49 + 38);
				}
				byte quickType = testQuickAction(index);
				if (quickType == -1)
					return;
				if (quickType ==2) {
					// On release, only actions with QUICK_SKILL_ID 3..6 fire again.
					if (quickUse1[index].QUICK_SKILL_ID >= 3
							&& quickUse1[index].QUICK_SKILL_ID <= 6) {
						int key;
						if((key = actionUse(index)) != 100000) {
								keyCode = key;
						}
					}
				}
			}
		}
		if (stillMove) {
			clearCaiJi();
		}

		// Keys -1..-5 and -51..-54 go to the hero. Any of them except attack (-5) cancels auto
		// attack, guaji and skill lead. The hero only receives the key while guaji is off.
		if (keyCode <= -1 && keyCode >= -5 || keyCode <= -51 && keyCode >= -54) {
			npcLeadId = -1;
			if (keyCode != -5) {
				autoAttack = false;
				autoGuaJi = false;
				clearSkillLead();
			}
			if (!autoGuaJi) {
				user.processKeyEvent(keyCode, keyPressed);
			}
		}
		screen.disableHeroScreenSe();
	}
	/**
	 * Holds FrontAlertMessage objects queued by codes 318 and 345 for later display. A Vector is
	 * synchronized per call, which matters if the queue is filled on one thread and drained on
	 * another.
	 */
	public Vector frontAlertVector;

    public boolean commTitleMenuOn;
    public boolean commBulletinOn;
     public boolean commMenuOn;
    public boolean commGoodsDetail;
    public boolean commSkillDetail;
    public boolean commAlertOn;
    public boolean commListOn;

	/** socket 包装类 */
	public TcpNetwork network;
	/**
	 * The buffer of the message currently being dispatched. Its read position moves with every get
	 * call made by the handlers.
	 */
	public IoBuffer readBuffer=null;
    public RoleLogin rolelogin;
	/** 充值信息 */
	public Recharge recharge;
    
    /** 标注预警信息标志 */
    public byte alertQuestFlag;

    /** 根据索引使用快捷操作 */
    private int actionUse(int index)
    {
    	// Returned unchanged by every branch except the direction keys. IDs 3-6 return -1 to -4
    	// for up, down, left and right.
    	int skillPos = 100000;
        // QUICK_SKILL_ID indexes disableFunction before any branch, so every ID must be a valid
        // index into that table.
        if (Defaults.disableFunction[quickUse1[index].QUICK_SKILL_ID])//功能是否开放
            addmsg("此功能被屏蔽！");
        else if (quickUse1[index].QUICK_SKILL_ID == 0)
            screen.initRenWu();
        //小地图
        else if (quickUse1[index].QUICK_SKILL_ID == 1)
        				{
        					screen.initLittleMap();
        					((UI_LITTLE_MAP) screen
        							.getUiById(39))
        							.doEvent(13, 4, 0);
        				}
        				
        		else if (quickUse1[index].QUICK_SKILL_ID == 2)
        				{
        					screen.initLittleMap();
        					((UI_LITTLE_MAP) screen
        							.getUiById(39))
        							.doEvent(13, 3, 0);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID <=7)
        				{
        					// IDs 3-6 turn the hero, and ID 7 keeps the current direction. All of
        					// them then share the move toggle below.
        					if (quickUse1[index].QUICK_SKILL_ID == 3)
        						{skillPos = -1;user.dir=GUser.DIR_UP;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 4)
        						{skillPos = -2;user.dir=GUser.DIR_DOWN;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 5)
        						{skillPos = -3;user.dir=GUser.DIR_LEFT;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 6)
        						{skillPos = -4;user.dir=GUser.DIR_RIGHT;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 7)
        						{
        							// In auto-hang mode, ID 7 returns before toggling movement.
        							if (user.autoAttackGuaJi == 1)
        							{addmsg("自动挂网状态不能使用");
        								return skillPos;
        							}
        							if (user.controlType == 1){
        								user.controlType = 0;
        								
        							}
        							
        						}
        					
        					// Movement toggles only outside combat (spriteState 0). Pressing the
        					// same key twice starts and then stops moving.
        					if (user.spriteState == 0)
        						{
        				   			   stillMove=!stillMove;
        				   		    	if(stillMove)
        									{
        										user.setActType((byte)1);
        										user.setAction((byte)3, user.dir);
        										// The move tick restarts so a new walk begins from
        										// its first step.
        										user.nowMoveTick=0;
        										sendSpriteMoveMessage(user);
        									}
        							else
        									{
        										user.setActType((byte)0);
        										user.setAction((byte)0, user.dir);
        										sendSpriteMoveMessage(user);
        									}
        						}
        					else
        						addmsg("战斗状态不能使用");
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 8)
        				{
        					sendGetRolePropertyMessage();
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 9)
        				{
        					USER_PACK_TRUTH upt = new USER_PACK_TRUTH(
        							screen, 1,
        							null);
        					screen.addNewView(upt);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 10)
        				{
        					screen.openSpecifiedPack(0, 4);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 11)
        				{
        					screen.openSpecifiedPack(1, 0);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 12)
        				{
        					if (teamList.size() <= 0)
        							addmsg("你还没有加入队伍");
        					else
        							screen.setDialog((byte) 21);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 13)
        				{
        					screen.openSpecifiedSocietyRelationMenu(3, 0);
        					send_EMAIL_RECEIVE();
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 14)
        				{
        					// The sprite list is rebuilt only when the focus type changes.
        					// Repeated presses of the same key move focus through the existing
        					// list.
        					if (changeFoucsType != 1)
        							scene.initSpritesList((byte)1);
        					scene.changeFoceWithSprites((byte)1);
        					changeFoucsType = 1;
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 15)
        				{
        					if (changeFoucsType != 2)
        							scene.initSpritesList((byte)2);
        					scene.changeFoceWithSprites((byte)2);
        					changeFoucsType = 2;
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 16)
        				{
        					sendUserGuaJi();
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 17)
        				{
        					sendROLEHORSE_JOIN_BATTLE_MANAGE((byte)-1, -1, (byte)0);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 18)
        				{
        		  // IDs 18 and 19 share one cooldown timer and differ only in the first message
        		  // argument.
        		  if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
        			  sendheroUseMedicamentMessage((byte)1, (byte)-1, quickUse1[index].QUICK_SKILL_ID);
        				
							// A positive group cooldown replaces the cooldown length. Otherwise
							// the previous length stays, and the timer restarts at 0 either way.
							int CDTIME =getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
							if(CDTIME>0){
								Defaults.FUNCTIONACTION_CD=CDTIME;
								Defaults.FUNCTIONACTION_CD_TIME = 0;
								}else{
									Defaults.FUNCTIONACTION_CD_TIME = 0;
								}
							setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
			                screen.startDrugCoolDown(false);
						}
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 19)
        				{
							 if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
		        				  sendheroUseMedicamentMessage((byte)2, (byte)-1, quickUse1[index].QUICK_SKILL_ID);
		        				
									int CDTIME =getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
									if(CDTIME>0){
										Defaults.FUNCTIONACTION_CD=CDTIME;
										Defaults.FUNCTIONACTION_CD_TIME = 0;
										}else{
											Defaults.FUNCTIONACTION_CD_TIME = 0;
										}
									setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
					                screen.startDrugCoolDown(false);
								}
				}
        		return skillPos;
    }
    public boolean useQuickSkill(byte index,boolean Test)
    {
    	// No quick skill can start while a lead skill is running.
    	if(quickLeadIndex!=-1)return false;//正在导引时不处理
        stop=true;
     	// The return value comes only from SkillAction setting Attackflag. A range check or an
     	// out-of-range move returns false.
     	Attackflag =false;
        RoleQuickUse ue = (RoleQuickUse)quickUse1[index];
		//战斗中禁止使用
		if (ue.QUICK_SKILL_cannotUseWhenAttack == 1
				&& user.spriteState == 1) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("战斗中不能使用！");
			
        	// Failure messages are shown only for slots 0-7 when no remembered key is pending.
        	// Auto-attack scans slots 8-12 and retries remembered keys, so those failures stay
        	// silent.
        	return false;
        	}
		// 普通魔法
		else if (user.attr_baseMP < ue.QUICK_SKILL_consumeMP) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)addmsg("法力不足！");
			return false;
		}
		//普通血量
		else if (user.attr_baseHP < ue.QUICK_SKILL_consumeHP) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("血量不足！");
            
			return false;
		} 
		//武器限制
		else if (!ue
				.testWuQiXianZhi(user.outFitOn[4] != null ? user.outFitOn[4].weaponTyte
						: -1)) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("武器类型不符合！");
			 return false;}
		else if (!ue.testJobXianZhi(user.job)) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("你的职业不能使用！");
			return false;
			}
		{
		   byte targetType = (byte) ue.QUICK_SKILL_targetLimit;
    	if(targetType==0){
    	   // A self-targeted skill (targetType 0) passes the hero as both source and target.
    	   SkillAction(index,(byte)user.type,(int)user.intId,(byte)user.type,(int)user.intId);
    	}else{
    		GSprite u = scene.getSpriteFromHash(
    				scene.choicedSpriteId, scene.choicedSpriteType);
    		// While a lead skill is in state 2, the remembered lead target replaces the current
    		// selection.
    		if(ue.QUICK_SKILL_LEADCD>0&&ue.QUICK_SKILL_ACTIVE==2)
    			u = scene.getSpriteFromHash(
    					skillLeadChoicedSpriteId, skillLeadChoicedSpriteType);
    		//目标不存在？
    		if(u==null)return false;
    		//不能攻击
    		if(u.actionType==2)
    			return false;
    		
    				
    		//点击目标有效，判断目标是否满足限定条件
    		if(targetType==1 && u.canHit == 1)//友方
    			return false;
    		if(targetType==2 && u.canHit == 0)//敌方
    			return false;
				//点击目标满足目标限定条件，判断是否超出范围
				if(Utils.testInterRound(u.mapX,u.mapY,user.mapX, user.mapY, ue.QUICK_SKILL_castRadius))//超出范围？	
				{
					// Test mode only asks whether the skill could be cast now. It returns before
					// SkillAction and before the stop cleanup, so nothing changes.
					if(Test)return true;
					//没超出范围
					SkillAction(index,scene.choicedSpriteType,scene.choicedSpriteId,skillLeadChoicedSpriteType,skillLeadChoicedSpriteId);
				}
				else//范围外
				{
					if(Test)return false;
					// Out of range, the hero switches to forced pathing (controlType 3). The slot
					// is kept in user.skillPos, and the hero walks toward the target only when
					// comeOnAttack is set and targetType is not 3.
					user.controlType = 3;//暂为主角强制自动寻路时为3
					if(targetType!=3){
						if(comeOnAttack)
				     user.setMoveDestPos(u.mapX, u.mapY, (byte)3);//行走状态为3
			         }
					user.skillPos = index;
					stop=false;
				}

 	}
    	// stop stays true unless SkillAction ran for a slot whose QUICK_SKILL_ID is above zero, or
    	// the target was out of range. In that case the lead is cleared, the skill is reset to
    	// state 0 and the hero is set back to idle.
    	if(stop){
 			  clearSkillLead();
    	      ue.QUICK_SKILL_ACTIVE=0;
    	      user.setActType((byte) 0);
       	      user.setAction((byte) 0, user.dir);}
   	   return Attackflag ;}
        
    }
     
     /** 是否需要停止移动 */
    
     private boolean needToStop()
     {
     	return !stillMove;
     }

    private void SkillAction(byte index,byte stype,int sid, byte targetTyte,int targetId)
    {

		// Slots with QUICK_SKILL_ID of zero or below leave stop true, so the caller resets the
		// hero.
		if (quickUse1[index].QUICK_SKILL_ID > 0) {
			stop=false;
			RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[index];		
			Log.i("roleSkill.QUICK_SKILL_ACTIVE", roleSkill.QUICK_SKILL_ACTIVE+"");
			//检测对应的CD
			if ( roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {								
							 //开始导引
							 if (roleSkill.QUICK_SKILL_ACTIVE == 0) {

									// A skill with LEADCD above zero starts leading instead of
									// attacking at once. Pressing the lead skill that is already
									// running does nothing.
									if (roleSkill.QUICK_SKILL_LEADCD > 0) {
										//清除导引状态
										if(quickLeadIndex==-1){
											clearSkillLead();
											roleSkill.QUICK_SKILL_ACTIVE = 1;
											roleSkill.QUICK_SKILL_LEADTIME = 0;
											heroSkillLead(index);
										 Attackflag = true;
										 }else{//换成另一个导引技能
											 if(roleSkill.QUICK_SKILL_ID!=quickUse1[quickLeadIndex].QUICK_SKILL_ID){
											clearSkillLead();
										roleSkill.QUICK_SKILL_ACTIVE = 1;
										roleSkill.QUICK_SKILL_LEADTIME = 0;
										heroSkillLead(index);
									 Attackflag = true;
												
											 }
										
												 
									}
									//不存在导引
							} else {
								if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {
									// Type 5 skills go through the misc-skill message. Other
									// skills play the attack locally and send the attack message,
									// then the cooldown starts.
									if (roleSkill.type == 5) {
										sendUseMiscSkillMessage(stype,sid, index,
												roleSkill.QUICK_SKILL_ID);
									} else {
										heroSkillAttack(index,scene.getSpriteFromHash(
												sid, stype), (byte) 5);
										// 发送攻击协议
										sendAttackMessage((byte) index,
												sid, stype);
									}
									 Attackflag = true;
									// 设置技能释放后CD冷却
									setCDAfterSkillUse((byte) index);
								}

									
							}
							
							//导引状态
			 } 
					  else 
					    	if (roleSkill.QUICK_SKILL_ACTIVE == 1) 
										{
						
											//没有后续
									   } 
						  
						  else 
						    	if (roleSkill.QUICK_SKILL_ACTIVE == 2) 
												{
													// State 2 fires at the stored lead target
													// (targetId/targetTyte), not at the source sprite
													// passed in.
													if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) 
																{
					
																//发送攻击协议
																	if (roleSkill.type == 5)
																		sendUseMiscSkillMessage(stype,sid, 
																				index, roleSkill.QUICK_SKILL_ID);
																	else 
																		{
																			heroSkillAttack(index,
																					scene.getSpriteFromHash(
																							targetId, targetTyte), (byte) 5);
																					//发送攻击协议
																			sendAttackMessage((byte) index,
																					targetId, targetTyte);
																		}
							                                          Attackflag = true;
																	// 设置技能释放后CD冷却
																	setCDAfterSkillUse((byte) index);
					
																}}

			
		}
  }
	  

    }

    /** 使用快捷药品 */
    private boolean useQuickDrug(int index)
    {
  	   boolean Attackflag =false;
       RoleQuickUse drug= (RoleQuickUse)quickUse1[index];

        // The drug is used only when its ID is above zero and its cooldown has expired. Otherwise
        // the method returns false with no message.
        if (drug.QUICK_SKILL_ID > 0 && drug.QUICK_SKILL_CDTIME >= drug.QUICK_SKILL_CD) {
            if (pack.testDrugCanUseByID(drug.QUICK_SKILL_ID, user.grade)) {
                heroUseMedicament((short) drug.QUICK_SKILL_ID);

        		//发送使用药品协议
                sendheroUseMedicamentMessage((byte) -1,(byte)-1,drug.QUICK_SKILL_ID);
                
                Attackflag = true;
                setCDAfterSkillUse((byte) index);
                // 开始快捷药品技能cd
                screen.startDrugCoolDown(false);
            } else {
                // The remembered key is cleared here so auto-attack stops retrying a drug the
                // hero's level cannot use.
                if(autoAttack&&SkillKeyLastPressed==index){
                	addmsg("等级不够！");
                	SkillKeyLastPressed=-1;}
                else
                addmsg("等级不够！");
            }
        }

        return Attackflag;
    }


/** 使用快捷普通攻击 */
     public boolean useQuickNomarlAttack(boolean Test)
    {
    	 boolean g=false;
    	 if(quickLeadIndex!=-1)return g;//正在导引时不处理
    	if(scene.choicedSpriteType==2)
    		{
    			GNPC n=((GNPC) scene.npcs.get(String.valueOf(scene.choicedSpriteId)) );
    			
            	if(n==null||n.actionType == 2)return g;
            	if ( n.canHit == 1 ) {
            		if(Utils.testInterRound(n.mapX, n.mapY, user.mapX, user.mapY, normalAttackHitDistance)){
            			if(Test)
            				return true;
            			
	            		//判断冷却时间
	            		if(normalAttack.QUICK_SKILL_CDTIME >= normalAttack.QUICK_SKILL_CD)
	            		{//可以攻击
	    					//普通攻击动作发送
	            			heroAttack((short) normalAttack.QUICK_SKILL_ID);
				            //发送攻击协议
				            sendAttackMessage((byte) -1, scene.choicedSpriteId,
				                    scene.choicedSpriteType);
				        	 // g becomes true only when the attack is sent. In range but still
				        	 // cooling down, the method returns false.
				        	 g=true;
	            			setCDAfterNormalAttackUse();//设置普通攻击冷却
	            			
	            		} 
            		}else{
            			if(Test)return g;
            			//范围外
  					  user.controlType = 3;//暂为主角强制自动寻路时为3
  					if(comeOnAttack) {
  	                    user.setMoveDestPos(n.mapX, n.mapY, (byte)3);//行走状态为3
  				        }
  	                    user.skillPos = -1;
            		}
            		 	 
            	}
    		}else if(scene.choicedSpriteType == 3 && scene.choicedSpriteId != user.intId)
    		{
    			 // Player targets must be someone other than the hero himself. Out of range they
    			 // are not approached, and a sprite in state 2 is never hit.
    			 GUser u=((GUser) scene.users.get(String.valueOf(scene.choicedSpriteId)) );
 	            if (  u != null && u.canHit == 1) {
					if(Utils.testInterRound(u.mapX, u.mapY, user.mapX, user.mapY, normalAttackHitDistance)){
						if(Test)
							return true;
						//在范围内
			              if(u.spriteState!=2 && 
			            		 normalAttack.QUICK_SKILL_CDTIME >= normalAttack.QUICK_SKILL_CD){//可以攻击
			  	              	      heroAttack((short) normalAttack.QUICK_SKILL_ID);
								      g=true;
		                            sendAttackMessage((byte) -1,scene.choicedSpriteId,
									scene.choicedSpriteType);
		            			    // 设置普通攻击冷却
									setCDAfterNormalAttackUse();
			              }
					}else{
						if(Test)return  g;
					//范围外
					}
	          }
    		
            
      }
      
       return g;}
    private boolean canUseAutoAttackList()
    {
    	boolean exist=false;
    	 // A slot counts as configured when its ID is -1 or higher and its type is 0 or higher.
    	 for (byte i = 8; i <= 12; i++)//检查8-12号快捷位
    	{ if  (quickUse1[i].QUICK_SKILL_ID >=-1 && quickUse1[i].type >=0)
    	{exist=true;
    	break;}}
    	 
    	return exist;
    }
    // 自动战斗
	private void testAutoAttack() {if (autoAttack && user.attr_baseHP > 0) {
		//快捷键
		if( SkillKeyLastPressed != -1&&quickUse1[SkillKeyLastPressed].type!=2)
		{
			   if (quickUse1[SkillKeyLastPressed].type == 0) {
	                if (useQuickSkill(SkillKeyLastPressed,false)) {
	                    SkillKeyLastPressed = -1;
	                    return;
	                }
	            } else if (quickUse1[SkillKeyLastPressed].type == 1) 
                	    if(useQuickDrug(SkillKeyLastPressed)){
                    	  SkillKeyLastPressed = -1;
                    	  return;
	            }
		}
		//自动战斗技能表
			if (autoAttack) {
				if(canUseAutoAttackList()){
					boolean haveUse=false;
                    // The first slot from 8-12 that fires ends the scan. Drug slots (type 1) are
                    // not used from this list.
                    for (byte i = 8; i <= 12; i++)//检查8-12号快捷位
                    if  (quickUse1[i].QUICK_SKILL_ID >=-1 && quickUse1[i].type >=0)
                    {
                        if (quickUse1[i].type == 0) {
                            if (useQuickSkill(i,false)) {
                            	haveUse=true;
                                break;
                            } 
                         }
                        else if (quickUse1[i].type == 2) {
                            	if(useQuickNomarlAttack(false)) {
                            		haveUse=true;
                                    break;
                            	}
                                    
                            	}
                        }
                    // If no listed slot fired, a normal attack is attempted.
                    if(!haveUse){
                    	useQuickNomarlAttack(false);
                    }
					}else{
						useQuickNomarlAttack(false);}
			
			
		}}
	  }
    //处理消息
    private  void processMessage() {
    	//操作服务器发来的数据
      network.getBuffData();
      if(this.readBuffer.length>0){
      // Each handler that recognises a command id must read that command's payload from
      // readBuffer. Otherwise the next getShort reads payload bytes as a command id. The same id
      // goes to rolelogin only while gameScreenState is -10, and always to recharge and
      // processMessageCommand, so each of these must ignore ids that are not its own.
      while (this.readBuffer.getIndex() < readBuffer.length) {
          int commandId = this.readBuffer.getShort();
          if(gameScreenState == -10) {
        	  rolelogin.processMessage(commandId);
          }
          //充值相关
          recharge.processMessage(commandId);
          // 游戏协议
          processMessageCommand(commandId);
      }
      // The buffer is cleared only after the whole batch has been consumed.
      readBuffer.clearRecived();   
      }
      
	}
   
     private void roleUpgrade() {
    	if(roleUpOn[0]){
    		   // roleUpOn[1] is recomputed on every call. The level-up display is allowed only on
    		   // screen state 10 with no alert, menu, detail or list open and both alert queues
    		   // empty.
    		   roleUpOn[1]=false;
    		   if (roleUpOn[1] == false && gameScreenState == 10 && alertQuestFlag != 1
                       && commListOn == false && 
                       commBulletinOn == false && commTitleMenuOn == false
                       && commMenuOn == false && commAlertOn == false
                       && commGoodsDetail == false
                       && commSkillDetail == false && tempFrontAlertV.size() == 0
                       && frontAlertVector.size() == 0) {
    			   
                   roleUpOn[1] = true;
             // If the display is showing (isup 1) and the slider has moved since, isup moves to 2.
             if(isup==1&&isupok==true)
   			  	   isup=2;
                   }
    		   
    		   if (roleUpOn[1] == true) {
    			   if (isup != 1) {//没显示正在升级信息
    				   //如果没有显示升级信息，则显示，
    				   if(roleUpOn[0]){
    					 // roleUp[1] of -1 means the level-up belongs to the hero; any other value
    					 // is looked up as a sprite of type roleUp[0].
    					 if(roleUp[1]!=-1){
    					   GSprite u = (GSprite)scene.getSpriteFromHash(roleUp[1], (byte)roleUp[0]);
    					    u.onLevelUp((short)roleUp[2],(short) roleUp[3], (short)roleUp[4]);
    					   roleUpOn[0] = false;	   
    						   }else{
    							  user.onLevelUp((short)roleUp[2],(short) roleUp[3], (short)roleUp[4]);
    						   }}
    				    }
    			   
    		   }
    	}
    }
    public boolean tiantianCanAppear(){
    	return gameScreenState == 10 && alertQuestFlag != 1
    	&& commListOn == false && 
    	commBulletinOn == false && commTitleMenuOn == false
    	&& commMenuOn == false && commAlertOn == false
    	&& commGoodsDetail == false
    	&& commSkillDetail == false && tempFrontAlertV.size() == 0
    	&& frontAlertVector.size() == 0;
    }
    //记录角色升级信息
    private void memRoleUP(byte type,int id,short grade,short mapX,short topY)
    {   
    	//6到19级时开启向导
    	if(grade>5&&grade<20&&screen.lg==null){
   		  // The guide is created once, the first time a level from 6 to 19 is recorded.
   		  screen.lg=new LittleGuide(screen,this);
   		  
   	      }
    	// Layout is [0] type, [1] id, [2] grade, [3] mapX, [4] topY, so roleUp needs at least 5
    	// entries and roleUpOn at least 2.
    	roleUp[0]=type;
    	roleUp[1]=id;
    	roleUp[2]=grade;
    	roleUp[3]=mapX;
    	roleUp[4]=topY;
    	roleUpOn[0]=true;//记载升级信息
    	isup =0;//未显示升级信息
    }

	public Gang gang;// 帮派

	/**
	 * Dispatches one server message by its command code. When this runs, readBuffer is positioned
	 * at the message payload, and each handler reads its own fields from readBuffer in wire order.
	 * A handler that reads too few or too many fields leaves the next read misaligned.
	 */
	private void processMessageCommand(int command) {
		switch (command) {
		 case 1:
				processACKMessage();
				break;
		 case 2:
			processSystemSet();
			break;
		 case 3:
			processSystemSetChange();
			break;
		 case 4: {
			processSYSTEM_GUID_MESSAGE();
			break;
		}
		 case 5:
			processSystemErrorMessage();
			break;
		 case 7:
			processJoinGameRspMessage();
			break;
		 case 8:
			processNpcLeadMessage();
			break;
		 case 9:
			processNpcLeadListInSceneMessage();
			break;
		 case 10:
			processRoleEnterSceneReadyMessage();
			break;
		 case 11:{
			// Only a log line is written for this code, and nothing is read from readBuffer.
			Log.i("更新资源消息已经不需要了", "这是个问题，找一下原因");
			break;
		}
		 case 13:
			processEnterInstanceFollowLeaderMessage();
			break;
		 case 15:
			processViewScenceInfo();
			break;
		 case 24:
			processChangeOutFit();
			break;
		 case 25:
			processChangePropMessage();
			break;
		 case 26:
			processSpriteUpGradeMessage();
			break;
		 case 27:
			processRoleSkillMessage();
			break;
		 case 28:
			processRoleOutFitBagMessage();
			break;
		 case 29:
			processRoleDrugbagMessage();
			break;
		 case 30:
			processRoleMaterialbagMessage();
			break;
		 case 31:
			processRoleQuestbagMessage();
			break;
		 case 32:
			processRoleEnterSceneMessage();
			break;
		 case 33:
			processRoleKeyMapMessage();
			break;
		 case 34:
			processChangeQuickUseMessage();
			break;
		 case 38:
			processRemoveGoodsMessage();
			break;
		 case 39:
			processRolePropertyMessage();
			break;
		 case 40:
			processRoleReliveRequestMessage();
			break;
		 case 41:
			processSRoleLevelUpMessage();
			break;
		 case 42:
			processRoleQuestUpDateMessage();
			break;
		 case 43:
			processGoodsDetailMessage();
			break;
		 case 44:
			processRoleMiscBagMessage();
			break;
		 case 45:
			processRoleEnterSceneRequestMessage();
			break;
		 case 46:
			processFriendsListMessage();
			break;
		 case 48:
			processMangeFriendsMessage();
			break;
		 case 49:
			processBlackListMessage();
			break;
		 case 50:
			processMangeBlackListMessage();
			break;
		 case 51:
			processeEnemyListMessage();
			break;
		 case 52:
			processMangeEnemyListMessage();
			break;
		 case 54:
			processViewOtherPlayerMessage();
			break;
		 case 57:
			processTeamChangeLeaderMessage();
			break;
		 case 58:
			processTeamAddMemberMessage();
			break;
		 case 59:
			processTeamRemoveMemberMessage();
			break;
		 case 60:
			processTeamDisBandMessage();
			break;
		 case 61:
			processTeamDiceMessage();
			break;
		 case 62:
			processTeamMemberHatMessage();
			break;
		 case 63:
			processTeamAcceptMemberMessage();
			break;
		 case 64:
			processTeamAddMemberToTeamMessage();
			break;
		 case 65:
			processTeamMemberInfoMessage();
			break;
		 case 66:
			processNpcFunctionBindRelivePosMessage();
			break;
		 case 68: {
			processRemoveGoodsFromPack();
			break;
		}
		 case 69:
			processChangeSpriteState();
			break;
		 case 70:
			processSpriteBadNameChangeMessage();
			break;
		 case 72:
			processTeamRollMessage();
			break;
		 case 73:
			processNpcFunctionTalkMessage();
			break;
		 case 74:
			processNpcFunctionTradeBuyMessage();
			break;
		 case 75:
			processNpcFunctionTradeListMessage();
			break;
		 case 76:
			processNpcFunctionTradeSaleMessage();
			break;
		 case 77:
			processNpcFunctionPostHouseMessage();
			break;
		 case 78:
			processNpcFunctionDepotGoodsList();
			break;
		 case 79:
			processNpcFunctionDepotPutIn();
			break;
		 case 80:
			processNpcFunctionDepotGetOut();
			break;
		 case 81:
			processNpcFunctionDepotDelet();
			break;
		 case 82:
			processBaoXianListMessage();
			break;
		 case 83:
			processBaoXianBuyMessage();
			break;
		 case 84:
			processBaoXianInfoMessage();
			break;
		 case 85:
			processBaoXianBuyCommitMessage();
			break;
		 case 86:
			processGongZiGetMessage();
			break;
		 case 87:
			processGongZiCommitMessage();
			break;
		 case 88:
			processGongZiDetialMessage();
			break;
		 case 89:
			processGongZiInfoMessage();
			break;
		 case 91:
			processHongLiListMessage();
			break;
		 case 92:
			processHongLiGetMessage();
			break;
		 case 93:
			processHongLiDetialMessage();
			break;
		 case 94:
			processHongLiCommitMessage();
			break;
		 case 95:
			processInstanceListIdMessage();
			break;
		 case 96:
			// Every gang.* case dereferences gang without a check. gang must be set before any of
			// these codes (96–107, 225–228, 252, 254, 259, 276, 296, 415, 416) can arrive, or the
			// dispatch throws NullPointerException.
			gang.processServive_GANG_NEW_Message();
			break;
		 case 97:
			gang.processServive_GANGS_INVITE_Message();
			break;
		 case 98:
			gang.processServive_GANGS_ACCEPT_Message();
			break;
		 case 99:
			gang.processServive_GANG_MEMBER_Message();
			break;
		 case 100:
			gang.processServive_GANGS_PROMOTION_Message();
			break;
		 case 101:
			gang.processServive_GANGS_DEMOTION_Message();
			break;
		 case 102:
			gang.processServive_GANG_KICKOUT_Message();
			break;
		 case 103:
			gang.processServive_GANGS_DISMISS_Message();
			break;
		 case 105:
			gang.processServive_GANG_UNCHAIN_Message();
			break;
		 case 106:
			gang.processServive_GANG_SKILL_STUDY_LIST_Message();
			break;
		 case 107:
			gang.processServive_GANG_BUILD_Message();
			break;
		 case 109:
			processAfterFight();
			break;
		 case 114:
			processFightInterchangeMessage();
			break;
		 case 115:
			processDuelPrepareMessage();
			break;
		 case 116:
			processDuelOutOfRangeMessage();
			break;
		 case 117:
			processDuelResultMessage();
			break;
		 case 118:
			processNpcMissionDesMessage();
			break;
		 case 119:
			processChangeNpcFlag();
			break;
		 case 120:
			processNpcFunctionListMessage();
			break;
		 case 121:
			processNpcQuestTalkMessage();
			break;
		 case 122:
			processAcceptMissionMessage();
			break;
		 case 123:
			processDeliverMissionMessage();
			break;
		 case 124:
			processRoleQuestRemoveMessage();
			break;
		 case 125:
			processRoleQuestListMessage();
			break;
		 case 126:
			processRoleQuestDescMessage();
			break;
		 case 128:
			processMagicGeniusChangeMessage();
			break;
		 case 129:
			processMagicGeniusDetailMessage();
			break;
		 case 131:
			processUseDrugMessage();
			break;
		 case 132:
			processViewSpriteMessage();
			break;
		 case 133:
			processSpriteMoveMessage();
			break;
		 case 135:
			processRefreshOtherSpritesImageList();
			break;
		 case 136:
			processSpriteSkillMessage();
			break;
		 case 137:
			processSpriteSkillResultMessage();
			break;
		 case 139:
			processSpriteRewardMessage();
			break;
		 case 140:
			processSpriteHpMpMessage();
			break;
		 case 141:
			processSpriteBufMessage();
			break;
		 case 144:
			processSpriteCanHitChangeMessage();
			break;
		 case 146:
			processOutFitHoleDetailMessage();
			break;
		 case 147:
			processOutFitHoleNumMessage();
			break;
		 case 148:
			processOutFitBesetDetailMessage();
			break;
		 case 149:
			processOutFitBesetMessage();
			break;
		 case 150:
			processFormaulaListMessage();
			break;
		 case 151:
			processSuitCreateMessage();
			break;
		 case 152:
			processOutFitUpGradeDetialMessage();
			break;
		 case 154:
			processOutFitUpGradeMessage();
			break;
		 case 155:
			processMatetialUpGradeDetailMessage();
			break;
		case 156:
			processMatetialUpGradeMessage();
			break;
		case 157:
			processOutfitDismantleMessage();
			break;
		case 158:
			processNpcFunctionRepairQuestMessage();
			break;
		 case 159:
			processFormaulaDetailMessage();
			break;
		case 160:
			processChatMessage();
			break;
		case 161:
			processFaBaoChangeMessage();
			break;
		case 162:
			processFaBaoDeletMessage();
			break;
		case 163:
			// Only this code calls the pack handler with true.
			processFaBaoPackMessage(true);
			break;
		case 164:
			processFaBapAddToPackMessage();
			break;
		case 165:
			processFaBaoDetialMessage();
			break;
		case 166:
			processFaBaoUpGradeMessage();
			break;
		case 167:
			processFaBaoDepotMessage();
			break;
		case 168:
			processFaBaoDepotChangeMessage();
			break;
		case 169:
			processFaBaoStongerMessage();
			break;
		case 170:
			processFaBaoQiangHuaResult();
			break;
		case 171:
			processFaBaoLevelUpMessage();
			break;
		case 172:
			processFaBaoChangedMessage();
			break;
		case 173:
			// Codes 173, 274 and 307 share one handler and differ only in the byte passed: 0, 1
			// and 3 respectively. A new menu variant needs a distinct byte here.
			processGetPayGoodsMenuListMessage((byte) 0);
			break;
		case 174:
			processGetPayGoodsListMessage();
			break;
		case 175:
			processPayGoodsBackMessage();
			break;
		case 176:
			processServiveListMessage();
			break;
		case 177:
			processServiveListChoiceMessage();
			break;
		case 178:
			processServiveListCommitMessage();
			break;
		case 179:
			processServiveInputChoiceMessage();
			break;
		case 180:
			processServiveInputCommitMessage();
			break;
		case 181:
			processServiceAddPackMaxNumMessage();
			break;
		case 182:
			processJIEYI();
			break;
		case 183:
			processJieYiXiaFa();
			break;
		case 184:
			processLINGQUCHENGHAO();
			break;
		case 185:
			processJieChuGuanXi();
			break;
		case 186:
			processJINLANCAOZUO();
			break;
		case 189:
			processMarryCheckMessage();
			break;
		case 190:
			processMarryInviteMessage();
			break;
		case 191:
			processMarrayAcceptMessage();
			break;
		case 192:
			processMarryDivorceMessage();
			break;
		case 193:
			processTeacherSelectCheckMessage();
			break;
		case 194:
			processTeacherInviteMessage();
			break;
		case 195:
			processTeacherAcceptMessage();
			break;
		case 196:
			processTeacherUnchainMessage();
			break;
		case 197: {
			processTeacherFinishMessage();
			break;
		}
		case 198:
			processTeacherRegistMessage();
			break;
		case 199:
			processTeacherListMessage();
			break;
		case 200:
			processTeacherInfoMessage();
			break;
		case 201:
			processRoleTradeQuestMessage();
			break;
		case 202:
			processRoleTradeQuestResultMessage();
			break;
		case 203:
			processRoleTradeCheckGoods();
			break;
		case 204:
			processRoleTradeConfirmMessage();
			break;
		case 205:
			processRoleTradeMessage();
			break;
		case 206:
			processRoleTradeDeletGoods();
			break;
		 case 207:
			processMiscUseMessage();
			break;
		 case 209:
			process_EMAIL_RECEIVE();
			break;
		 case 210:
			process_EMAIL_READ();
			break;
		 case 211:
			process_EMAIL_WRITE();
			break;
		 case 212:
			process_EMAIL_LOCK();
			break;
		 case 213:
			process_EMAIL_DELETE();
			break;
		case 215:
			process_EMAIL_NEW();
			break;
		case 217: {
			processQuitGame();
			break;
		}
		case 218:
			// Codes 209 to 215 share the email flow. 214 and 216 are not handled here and would
			// reach the payment SDK.
			processFORMULA_LEVEL_LIST_Message();
			break;
		case 219:
			processSPRITE_MOVE_OUT_OF_SCREEN();
			break;
		case 220:
			processSPRITE_VIEW_OUT_OF_SCREEN();
			break;
		case 221:
			processALERT_MESSAGE();
			break;
		case 223:{
			processGET_GOODSSPY_DETAIL_MESSAGE();
			break;
		}
		case 225:
			gang.processServive_GANG_SKILL_LIST_Message();
			break;
		case 226:
			gang.processServive_GANG_LEVEL_UP_Message();
			break;
		case 227:
			gang.processServive_GANG_SKILL_LEVEL_UP_Message();
			break;
		case 228:
			gang.processServive_GANG_SKILL_STUDY_Message();
			break;
		case 229:
			processAuctionGoodsListMessage();
			break;
		case 230: {
			processAuctionBidMessage();
			break;
		}
		case 231:
			processAuctionBidListMessage();
			break;
		case 232:
			processAuctionBuyMessage();
			break;
		case 233:
			processAuctionSaleMessage();
			break;
		case 234:
			processAuctionUnsaleMessage();
			break;
		case 235:
			processAuctionSaleListMessage();
			break;
		case 236:
			processAuctionPageListMessage();
			break;
		case 237:
			processAuctionTakeOutMessgae();
			break;
		case 238:
			processSpriteHorseChangedMessage();
			break;
		case 239:
			processServive_NPC_HONOUR_INFO_Message();
			break;
		case 240:
			processServive_HONOUR_CHANGE_Message();
			break;
		case 241:
			processSpriteGiftMessage();
			break;
		case 242:
			processServive_HONOUR_APPLY_TITLE_Message();
			break;
		case 243:
			processUseFireworksMessage();
			break;
		case 244:
			processAuctionGoodsCheckMessage();
			break;
		case 245:
			processAuctionTakeOutListMessage();
			break;
		case 247:
			processROLE_BUFFDETAIL_MESSAGE();
			break;
		case 248:
			processSpriteOutlineChangedMessage();
			break;
		case 249:
			processGetUpGradeList();
			break;
		case 250: {
			processUpGradeListChoice();
			break;
		}
		case 252:
			gang.processServive_GANG_INFO_Message();
			break;
		case 254:
			gang.processServive_GANG_UPDATE_BULLETIN_Message();
			break;
		case 255:
			processSeniorityMessage();
			break;
		case 259:
			gang.processServive_GANG_MEMBER_STATE_CHANGE_Message();
			break;
		case 262:
			processSPRITE_SPEED_MESSAGE();
			break;
		case 263:
			processGoods_Bag_TidyMessage();
			break;
		case 264:
			processSeeGangInfoMessage();
			break;
		case 265:
			processSALE_OUTFIT_BYQUALITY();
			break;
		case 266:
			processOUTFIT_BROKEN_MESSAGE();
			break;
		case 267:
			processSPRITE_NAME_COLOR_MESSAGE();
			break;
		case 268:
			processChangeQuality();
			break;
		case 269:
			processFaBaoRongLianMessage();
			break;
		case 270:
			processFaBaoStudySkillMessage();
			break;
		case 271:
			processGuestLoginMessage();
			break;
		case 272:
			processFaBaoSkillResetMessage();
			break;
		case 273:
			processGuestRegistMessage();
			break;
		case 274:
			// Same handler as 173 and 307, selected by byte 1.
			processGetPayGoodsMenuListMessage((byte) 1);
			break;
		case 275:
			processGetOutfitImageMessage();
			break;
		case 276:
			gang.processServive_GANG_CHANGE_LEADER_Message();
			break;
		case 277:
			processLoginGameMessage();
			break;
		case 278:
			processGuestAlertMessage();
			break;
		case 279:
			processAuctionGetGoodsPriceMessage();
			break;
		case 281:
			processUpdateMoneyMessage();
			break;
		case 282:
			processUpdateBingMoneyMessage();
			break;
		case 283:
			processUpdateUnBingMoneyMessage();
			break;
		case 284:
			processUpdateNationHonorMessage();
			break;
		case 285:
			processUpdateGangHonorMessage();
			break;
		case 286:
			processUpdateExpMessage();
			break;
		case 287:
			processServive_GET_GENIUS_TREE_Message();
			break;
		case 288:
			processChinaMoblieKeyMessage();
			break;
		case 292:
			processActivity_List_Message();
			break;
		case 293:
			processActivity_Takeout_Message();
			break;
		case 294:
			processActivity_Question_Message();
			break;
		case 295:
			processActivity_Answer_Message();
			break;
		case 296:
			gang.processServive_GANG_MEMBER_SET_WARRIOR_Message();
			break;
		case 297:
			processActivity_Type_Message();
			break;
		case 298:
			// This code has no handler. Its single string payload replaces Defaults.smsUrl
			// directly, and every later reader of that field sees the new value.
			Defaults.smsUrl = readBuffer.getString();
			break;
		case 304:
			processOtherRoleTradeConfirmMessage();
			break;
		case 306: {
			processCommAlertMessage();
			break;
		}
		case 307:
			// Same handler as 173 and 274, selected by byte 3.
			processGetPayGoodsMenuListMessage((byte) 3);
			break;
		case 308:
			processServive_GM_BULLETIN_Message();
			break;
		case 309:
			processCommListMessage();
			break;
		case 310:
			processCommFormMessage();
			break;
		case 311:
			processCommGoodsDetailMessage();
			break;
		case 312:
			processCommSkillDetailMessage();
			break;
		case 313:
			processAutoAddSkillPointMessage();
			break;
		case 315:
			processRefreshSkillCDMessage();
			break;
		case 316:
			// 技能限制
			processLimitSkillMessage();
			break;
		case 318: {
			FrontAlertMessage msg = new FrontAlertMessage();
			// The alert text must be read before the id because that is the order the fields sit
			// in readBuffer. Swapping the two reads would give a wrong id and garble the alert
			// text.
			msg.alert = readBuffer.getString();
			// The type is set to the command code itself, so whatever consumes the queue can tell
			// 318 alerts (with an id) from 345 alerts (without one).
			msg.type = 318;
			msg.id = readBuffer.getInt();
			// The alert is only queued here. It is shown later by whatever drains
			// frontAlertVector, so it is not on screen when this method returns.
			frontAlertVector.addElement(msg);
			break;
		}
		case 322: {
			processCaiJiMessage();
			break;
		}
		case 323: {
			processCollectionViewMessage();
			break;
		}
		case 324: {
			processChangeCollectionSpriteState();
			break;
		}
		case 325: {
			processBattleFieldInfoMessage();
			break;
		}
		case 326: {
			processFaBaoDepotExtendMessage();
			break;
		}
		case 329: {
			processBattleFieldMenuMessage();
			break;
		}
		case 330: {
			// 进入等级榜处理
			processTitleMenuMessage();
			break;
		}
		case 332: {
			processQuestChainDetailMessage();
			break;
		}
		case 333: {
			processRingQuestSkipMessage();
			break;
		}
		case 334: {
			processDelRoleQuestMessage();
			break;
		}
		case 336: {
			processSetSecurityPW();
			break;
		}
		// 刷新身上属性数据
		case 337: {
			processROLE_AtrrbuiteDesc_MESSAGE();
			break;
		}
		case 340: {
			processAddOrDelSkill();
			break;
		}
		case 341:{
			processFUMOMessage();
			break;
		}
		case 343:{
			processUpdateRoleOutfitOnBody();
			break;	
		}
		case 344:{
			processTeamUpgradeMessage();
			break;
		}
		case 345: {
			// Loading is cleared before the alert is queued, so the alert is never held behind a
			// loading state. Unlike 318, this message carries only a string and no id.
			setLoadingState(NOLOADING);
			FrontAlertMessage msg = new FrontAlertMessage();
			msg.alert = readBuffer.getString();
			msg.type = 345;
			frontAlertVector.addElement(msg);
		}
			break;
		case 346: {
			processFunction_dis_en_Message();
			break;
		}
		case 347: {
			processUpdateBuffMessage();
			break;
		}
		case 348:{
			processBigTeamMessage();
			break;
		}
		case 349: { // 加速属性
			// This always updates the local player's own sprite, never another sprite.
			readSpriteUpdateProperty(user, 3);
			break;
		}
		case 355:{
			processHeFuMessage();
			break;
		}
		case 356:{
			process_HeFuModfiy_ContentMessage();
			break;
		}
		case 357: {
			processBaoShiFangRuMessage();
			break;
		}
		case 358: {
			processBaoShiCaoZuoMessage();
			break;
		}
		case 359: {
			processKingListMessage();
			break;
		}
		case 363: {// 宝石方入数据处理
			processOutFitHoleFill();
			break;
		}
		// 领地战后得到NPC 名称更新
		case 364: {
			processNPC_FLAG_NAMES_UPDATE_MESSAGE();
			break;
		}
		case 365: {
			processHelpMessage();
			break;
		}
		case 366:{
			processBROADCAST_MESSAGE();
			break;
		}
		case 367:{
			// 称号列表
			processSelfhoodList();
			break;
		}
		case 368: {
			// 称号更新
			processUpdateSelfhood();
			break;
		}
		case 369:
			processGET_CHENGHAO_DETAIL_MESSAGE();
			break;
		case 370:
			processCHENGHAO_MESSAGE();
			break;
		case 371:
			processUSE_CHENGHAO_MESSAGE();
			break;
		case 372:
			processUpdataSpriteSpecialShow();
			break;
		case 374:
			processAddSomeOneToEnemyList();
			// 黑名单添加到敌人
			break;
		case 375:
			processMyselfToOtherUser();
			// 查看敌人信息处理
			break;
		case 376:
			processGameBulletin();
			// 访问服務器公告信息
			break;
		case 377:
			processGameBulletinItem();
			// 公告
			break;
		case 378:
			processGET_HAIR_LIST_MESSAGE();
			// 得到变身列表
			break;
		case 379:
			processUPDATE_HAIR_MESSAGE();
			// 变身卡更新
			break;
		case 380:
			processUSE_HAIR_TYPE_MESSAGE();
			// 变身卡使用
			break;
		case 382:
			processNpcFunctionBaoShiTypeMessage();
			// 宝石替换
			break;
		case 383: 
			processNpcFunctionBaoShiJingLianMessage();
			break;
		case 384: 
			processFaBaoRongLianResult();
			break;
		case 385:
			// 安全中心操作
			processEnterSecurityPW();
			break;
		case 386:
			processInvalidSecurityPW();
			break;
		case 387:
			// 使用护宝丹
			processUseHuBaoDan();
			break;
		case 388: {// 转移法宝属性
			processFaBaoFangRu();
			break;
		}
		// 安全密码加锁与解锁
		case 389: {
			processSecurityCenterSet();
			break;
		}
		case 391: {
			processSafetyLockMessage();
			break;
		}
		case 398: {
			// 宝石快节合成信息
			processBaoShiKuaiJieHeChengMessage();
			break;
		}
		case 406: {
			// 宝石方入
			processBaoShiHeChengFangRu();
			break;
		}
		case 407: {
			processBaoShiHeCheng();
			break;
		}
		case 408: {
			// 宝石拆接界面
			processBaoShiChaijieDetailMessage();
			break;
		}
		case 409: {
			// 宝石拆接

			processBaoShiChaijie();
			break;
		}
		case 410: {
			// 装备开洞
			processOutFitHoleFill2();
			break;
		}
		case 413: {
			// 进入副本
			processReadyInstanceMessage();
			break;
		}
		case 414: {
			// 任务导航
			processRenWuDaoHangList();
			break;
		}
		case 415: {
			// 退帮会
			gang.processServive_GANG_SET_UNCHAIN_DONTTALLK_Message();
			break;
		}
		case 416: {
			gang.processServive_ACCESSION_GANG_INVITE_Message();
			break;
		}
		case 417: {
			// 战马战车管理
			processManagerBattleHorseMessage();
			break;
		}
		case 418: {
			// 战车处理
			processUpdateBattleHorseMessage();
			break;
		}
		case 419: {
			// 信息处理
			processViewBattleHorseInfoMessage();
			break;
		}
		case 420: {
			processUseBattleHorseTypeMessage();
			break;
		}
		// 玩家之间交互表情显示
		case 421: {
			processSocialsListMessage();
			break;
		}
		// Codes 422 and 423 fall through to one handler, so that handler must accept both payload
		// layouts.
		case 422: 
		case 423: 
			processNPC_Activity_Question_Message();
			break;
		case 424: {
			processGetBattleHorseMenuMessage();
			break;
		}
		case 426: {
			// 未接任务
			processWeiJieRenWuList();
			break;
		}
		case 427: {
			processNewLeadAction();
			break;
		}
		case 429: {
			process_REFRESH_TEACHER_DAILY_QUEST_Message();
			break;
		}
		case 430: {
			// NPC召唤玩家
			processNPC_FRIENDS_SUMMON_Message();
			break;
		}
		// 礼品领取
		case 457: {
			process_ACTIVITY_TAKE_GIFT_MESSAGE();
			break;
		}
		// 微博自动登入信息验证
		case 458: {
			processWEIBOAutoSendMessage();
			break;
		}
		// 微博登入信息
		case 461: {
			processWEIBORegisterMessage();
			break;
		}
		case 462: {
			// 解除微博绑定
			processWEIBOUnBindingMessage();
			break;
		}
		case 463:
			// 返回短息指令码
			processClientSendSmsMessage();
			break;
		case 469: {
			// 新手引导信息
			if (screen.guide == null) {
				screen.guide = new GuideManagerAndroid(screen, this);
			}
			// After the lazy creation above this check always passes. Keeping it means that if the
			// creation step ever yields null, the clear-loading step and the read are skipped
			// together.
			if (screen.guide != null) {
				// Loading is cleared before the guide reads its data. The guide then consumes the
				// rest of this message straight from readBuffer.
				setLoadingState(NOLOADING);
				screen.guide.processCommand(readBuffer);
			}
			break;
		}
		case 471:{
			// 副本散仙游荡物品升级
            processUpgradeInPack();
            break;
		}
		case 472:{
			// 更新一样物品的时候
            processUpdateOneGood();
            break;
		}
		case 473:{
			// 坐骑培养信息
            processFIGHTHORSE_OUTFIT_UPGRADE();
            break;
		}
		case 476:{
			// 坐骑管理器
            processROLEHORSE_JOIN_BATTLE_MANAGE();
            break;
		
		}
		case 477:
            processSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST();
            break;
		case 478:
            processSTUDY_ROLEHORSE_TOTEM_RAREBOOK();
            break;
		case 479:
            processUPLEVEL_ROLEHORSE_TOTEM();
            break;
		case 480:
            processROLE_HORSE_INIT_OUTFIT();
            break;
		case 481:
            processLOOK_ROLE_HORSE_ATTRIBUTE();
            break;
		case 487:
			// 将魂信息

            processBATTLE_SOUL_MANAGER();
            break;
		case 488:
			// 将魂升级信息
            processBATTLE_SOUL_GRADE_UP();
            break;
		case 489:
			// 将魂刷新信息
            processBATTLE_SOUL_REFRESH_MANAGER();
            break;
		case 490:
			// 将魂属性刷新
            processBATTLE_SOUL_REFRESH_ATTRIBUTE();
            break;
		case 492:
			// 将魂强化信息
            processBATTLE_SOUL_STRONG_MANAGER();
            break;
		case 493:
			// 将魂强化升级结果信息
            processBATTLE_SOUL_STRONG_UPLEVEL();
            break;
		case 494:{
			// 法宝重生
			processFaBaoChongSheng();
			break;
		}
		// Case labels need not be in numeric order, as 505 before 503 shows. Each code may appear
		// only once, because Java rejects duplicate labels at compile time.
		case 505: 
			// 删除法宝技能
			processDelFaBaoSkill();
			break;
		// This code sits after 505 in the source but is dispatched independently of it.
		case 503: //坐骑管理器
			processROLEHORSE_MANAGER();
			break;
		case 506:{
			processTidyPackOrDepot();
			break;
		}
		// Codes 505, 503, 506 and 510 are only a few of the sparse codes above 500. Any value
		// between them that is not listed is routed to the payment SDK by default.
		case 510: //提示装备数值错误
			processChangeOutfitAlert();
			break;
		case 517:{
			//五行战玉镶嵌
			processWuXing();
			break;
		}
		case 518:{
			//五行战玉修行
			processWuXingXiuXing();
			break;
		}
		case 519:{
			//神威镶嵌界面
			processShenWeiMessage();
			break;
		}
		case 520:{
			//神威详细镶嵌界面	
			processViewShenWeiMessage();
			break;
		}
		case 521:{
			//神威装锁
			processAttrLockMessage();
			break;
		}
		case 522:{
			//神威镶嵌
			processShenWeiBesetMessage();
			break;
		}
		case 523:{
			//神威洗练
			processShenWeiXiLianMessage();
			break;
		}
		case 524:{
			//神威合成
			processShenWeiHeMessage();
			break;
		
		}
		case 525:{
			//爬塔相关
			processBaBuFengShenListMessage();
			break;		
		}
		case 526:{
			processFengShenTa_Enter_Message();
			break;		
		}
		case 527:{
			processFengShen_Refresh_Message();
			break;		
		}
		case 528:{
			processFengShenTa_Transfer_Message();
			break;		
		}
		case 529:{
			//VIP属性
			processVIPAttribute();
			break;		
		}
		case 530:{
			//VIP充值，成为VIP
			processVIPActivation();
			break;		
		}		
		case 531:{
			//挂机系统信息
			processUserGuaJii();
			break;		
		}
		case 532:{
			//VIP副本信息
			processVIPBenison();
			break;		
		}
		case 533:{
			//八卦信息
			processBaGuaMessage();
			break;		
		}
		case 534:{
			//八卦石列表信息
			processBaGuaShiListMessage();
			break;		
		}
		case 535:{
			//八卦神龛升级信息
			processYiZhengQianKunMessage();
			break;		
		}
		case 536:{
			//八卦神龛替换信息
			processGuaWeiXiangQianMessage();
			break;		
		}
		case 537:{
			//自动寻路消息
			processRoleLeadStopMessage();
			break;		
		}
		case 538:{
			//天赋树数据
			processGeniusTreeList();
			break;		
		}
		case 539:{
			//每日轮盘信息
			processDailyLotteryMessage();
			break;		
		}
		case 540:{
			//封街神阁信息
			processFengJieShenGeMessage();
			break;		
		}
		case 552:{
			//角色升级时更新主线任务状态信息
			processUpdateRoleMessionState();
			break;		
		}

		case 554:
			// 首杀信息
			processFirstBloodState();
			break;
		case 555:
			// 领取首杀武器
			processGetFirstBloodReward();
			break;
		case 556:
			//自动拾取数据
			processAutoRecoverSetting();
			break;
		// Any code without its own case, including gaps such as 6, 12 or 14, ends up here and goes
		// to the payment SDK as a pay result. A new server command therefore needs its own case.
		// Without one it is silently handed to the SDK rather than failing.
		default:
			// 其余指令交给支付SDK处理
			SdkableProvider.getInstance().onPayStartResult(command);
			break;
		}
	}
	public String worldAlertMessage; // 显示世界服务器发来的提示
    public boolean getChinaMoblieKey;
    /** 发送消息的缓冲区 */
    public IoBuffer sendBuffer; // send buffer

    // auto-recover setting, receive
    private void processAutoRecoverSetting() {
        if (readBuffer.getByte() == 1) {
            setLoadingState(LOADINGBACK);
            loadTypeMessageCommand = 556;
            arIsOn = readBuffer.getBoolean();
            arHpRate = readBuffer.getByte();
            arMpRate = readBuffer.getByte();
            Log.i("autoRecoverRecv", "onOff:" + arIsOn + ",hpRate:"
                    + arHpRate + ",mpRate:" + arMpRate);
        } else {
            setLoadingState(NOLOADING);
            addmsg("保存设置坏了一下，再试试吧:(");
        }
    }

    // auto-recover setting, send
    public boolean sendAutoRecoverSetting(byte onOff, byte hpRate, byte mpRate) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(onOff);
        sendBuffer.putByte(hpRate);
        sendBuffer.putByte(mpRate);
        return network.SendData(0x022C, sendBuffer.toBuffer());
    }

    private void processFirstBloodState() {
        byte type = readBuffer.getByte();
        if (type == 1) {
            GameScreen.isShowFirstBlood = true;
            Log.i("尚未领取首充", "尚未领取首充");
        } else {
            GameScreen.isShowFirstBlood = false;
            Log.i("已经领取首充", "已经领取首充");
        }
    }

    private void processGetFirstBloodReward() {
        byte type = readBuffer.getByte();
        if (type == 1) {
            setLoadingState(LOADINGBACK);
            loadTypeMessageCommand = 555;
            GameScreen.isShowFirstBlood = false;
            addmsg("恭喜您成功领取首次充值梦幻奖励！^^");
        } else {
            setLoadingState(NOLOADING);
            GameScreen.isShowFirstBlood = true;
            worldAlertMessage = "有缘人，单次充值达到10元宝才能获得礼包哦~~现在就去充值吧~";
            screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 32, (byte) -1);
            msg = null;
        }
    }

    public boolean sendGetFirstBloodReward() {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(555, sendBuffer.toBuffer());
    }

    // 接收短信信息
    private void processClientSendSmsMessage() {
        String phoneNumber = readBuffer.getString();
        String number = readBuffer.getString();
        int sendcount = readBuffer.getByte();
        byte type = readBuffer.getByte();
        String msg = null;
        if (type == 1) {
            msg = readBuffer.getString();
        }
        SendSms smssend = new SendSms();
        FrontAlertMessage fm = new FrontAlertMessage();
        byte sendSuccess = smssend.sendMessage(phoneNumber, number, sendcount);
        if (sendSuccess == smssend.SEND_SUCCESS && type == 1) {
            fm.type = 10000;
            fm.alert = msg;
            frontAlertVector.addElement(fm);
        } else {
            fm.type = 10000;
            fm.alert = "发送失败，请稍后再试。";
            frontAlertVector.addElement(fm);
        }
    }

    private void processWEIBOUnBindingMessage() {
        String msg = readBuffer.getString();
        FrontAlertMessage fm = new FrontAlertMessage();
        fm.alert = msg;
        fm.type = 10000;
        frontAlertVector.addElement(fm);
    }

    private void process_ACTIVITY_TAKE_GIFT_MESSAGE() {
        FrontAlertMessage fm = new FrontAlertMessage();
        fm.type = 457;
        fm.alert = readBuffer.getString();
        frontAlertVector.addElement(fm);
    }

    // 未接任务列表
    @Deprecated
    private void processWeiJieRenWuList() {
        setLoadingState(NOLOADING);
        byte ok = readBuffer.getByte();
        if (ok == 1) {
            roleWeiJieQuestList.release();
            byte num = readBuffer.getByte();
            weiJieQuestId = new int[num];
            for (byte i = 0; i < num; i++) {
                RoleQuest rq = new RoleQuest();
                rq.id = readBuffer.getInt();
                rq.jieRenWuNpcId = readBuffer.getInt();
                rq.jieRenWuNpcScenceId = readBuffer.getInt();
                rq.name = readBuffer.getString();
                rq.titleColor = readBuffer.getByte();
                rq.type = readBuffer.getByte();
                rq.level = (short) readBuffer.getInt();
                rq.intro = readBuffer.getString();
                rq.submitNpcName = readBuffer.getString();
                rq.state = 5;
                weiJieQuestId[i] = rq.id;
                byte allNpcNum = readBuffer.getByte();
                if (allNpcNum > 0) {
                    rq.npcId = new byte[allNpcNum];
                    rq.npcName = new String[allNpcNum];
                    rq.npcXY = new short[allNpcNum][3];
                    for (byte j = 0; j < allNpcNum; j++) {
                        rq.npcId[j] = j;
                        rq.npcName[j] = readBuffer.getString();
                        rq.npcXY[j][0] = readBuffer.getShort();
                        rq.npcXY[j][1] = readBuffer.getShort();
                        rq.npcXY[j][2] = readBuffer.getShort();
                    }
                }
                byte allNumN = readBuffer.getByte();
                if (allNumN > 0) {
                    rq.KeyName = new String[allNumN];
                    rq.KeyNameType = new byte[allNumN];
                    for (byte i1 = 0; i1 < allNumN; i1++) {
                        rq.KeyName[i1] = readBuffer.getString();
                        rq.KeyNameType[i1] = readBuffer.getByte();
                    }
                }
                this.roleWeiJieQuestList.addRoleQuest(rq);
            }
            screen.rushWeiJieList();
            screen.initRenWuWeiJie(true);
        } else {
            screen.initRenWuWeiJie(false);
        }
    }

    // 获取要进行新手引导的code
    private void processNewLeadAction() {
        readBuffer.getByte();
    }

    private void processWEIBOAutoSendMessage() {
        setLoadingState(LOADINGBACK);
        getListSuc = readBuffer.getByte();
        if (getListSuc != 0) {
            autoSendNum = readBuffer.getByte();
            autoSendStatus = new String[autoSendNum][2];
            autoSendBoolean = new boolean[autoSendNum];
            for (int i = 0; i < autoSendNum; i++) {
                autoSendStatus[i][0] = readBuffer.getString();
                autoSendBoolean[i] = readBuffer.getBoolean();
                autoSendStatus[i][1] = autoSendBoolean[i] ? "打开" : "关闭";
            }
            loadTypeMessageCommand = 458;
        } else {
            error = readBuffer.getString();
            loadTypeMessageCommand = 458;
        }
    }

    // 改变单个自动发送开关
    public void autoSendSet(byte index, boolean bool) {
        if (index < autoSendStatus.length) {
            autoSendBoolean[index] = bool;
            autoSendStatus[index][1] = bool ? "打开" : "关闭";
        }
    }

    // 修改自动发信息的设置(0x01CB)
    public boolean sendWEIBOChangeMessage(byte type) {
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        return network.SendData(0x01CB, sendBuffer.toBuffer());
    }

    // 解除微博绑定
    public boolean sendWEIBOUnBindingMessage() {
        sendBuffer.clearSend();
        sendBuffer.putString("1");
        return network.SendData(0x01CE, sendBuffer.toBuffer());
    }

    private void processWEIBORegisterMessage() {
        setLoadingState(LOADINGBACK);
        sendPhoneNumber = readBuffer.getString();
        FrontAlertMessage fm = new FrontAlertMessage();
        if (sendPhoneNumber == null) {
            fm.type = 10000;
            fm.alert = "发送失败，请稍后再试。";
            frontAlertVector.addElement(fm);
        } else {
            SendSms smssend = new SendSms();
            byte sendSuccess = smssend.sendMessage(sendPhoneNumber,
                    "我正在玩#诛神传奇#，是今年最火爆最给力的的MMORPG手机网游！相当华丽，好多的MM哦！你也赶紧来吧！", 1);
            if (sendSuccess == smssend.SEND_SUCCESS) {
                fm.type = 10000;
                fm.alert = "信息已发送，用户名为您的手机号，密码为手机号后六位。请在方便的时候到收件箱查看回复信息。如需绑定诛神传奇与微博可在一分钟后绑定，无需退出游戏。";
                frontAlertVector.addElement(fm);
            } else {
                fm.type = 10000;
                fm.alert = "发送失败，请稍后再试。";
                frontAlertVector.addElement(fm);
            }
        }
    }

    // 任务导航
    public void processRenWuDaoHangList() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        //显示文本
        if (type == 0) {
            String message = readBuffer.getString();
            addmsg(message);
        } //提交任务
        else if (type == 1) {
            int questId = readBuffer.getInt();
            int npcId = readBuffer.getInt();
            int sceneIdTemp = readBuffer.getInt();
            readBuffer.getString();
            choicedFunctionNPCId = npcId;
            selectMissionId = questId;
            QuestAutoSubmitTrigger = true;
            sendNpcTransportNewMissionMessage(questId, choicedFunctionNPCId,
                    sceneIdTemp, screen.isTransfer);
            setAutoSelect(true);
        } //打开功能列表
        else {
            screen.openNpcList();
            screen.viewStateOfDialogL2 = 8;
            screen.viewStateOfDialog = 3;
        }
    }

    // 请求未接任务列表
    public boolean sendWeiJieRenWuList() {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(0x01AA, sendBuffer.toBuffer());
    }

    // 任务导航 (0x019E)
    public boolean sendRenWuDaoHangList(int questId) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(questId);
        return network.SendData(0x019E, sendBuffer.toBuffer());
    }

    private void processFUMOMessage() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        msg = readBuffer.getString();
        byte is_update = readBuffer.getByte();
        if (type == 1) {
            screen.viewStateOfDialog = 3;
        } else if (type == 0) {
            screen.viewStateOfDialog = 2;
            if (is_update == 1) {
                readSpriteUpdateProperty(user, 3);
            }
        }
    }

    // 仓库扩展初始化
    private void processFaBaoDemptExtendInit() {
        //法仓仓库的格子数量
        FaBaoDepotSize = readBuffer.getByte();
        //发送过来的法宝的数量
        fabaoInDepotSize = readBuffer.getByte();
        //初始化法宝
        initFaBaoDepot(FaBaoDepotSize);
        short[] iconId = new short[fabaoInDepotSize];
        for (byte i = 0; i < fabaoInDepotSize; i++) {
            byte pos = readBuffer.getByte();
            faBaoDepot[pos] = ReadFaBaoFunction();
            iconId[i] = faBaoDepot[pos].iconImg;
        }
        getFabaoIcon(iconId);
    }

    // 仓库扩展
    private void processFaBaoDepotExtendMessage() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        if (type == 0) {
            screen.viewStateOfDialog = 17;
            msg = readBuffer.getString();
        } else if (type == 1) {
            screen.viewStateOfDialog = 0;
            pack.FaBaoBlackNum = readBuffer.getByte();
        } else if (type == 2) {
            addmsg(readBuffer.getString());
            screen.viewStateOfDialog = 0;
        }
    }

    // 仓库扩展(0x0146)
    public void sendFaBaoDepotExtendMessage(byte type) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        network.SendData(0x0146, sendBuffer.toBuffer());
    }

    public void update() {
        if (getChinaMoblieKey) {
            sendChinaMoblieKeyMessage();
        }

        if (tickCounter == 0x7FFFFFFF) {
            tickCounter = 0;
        } else {
            tickCounter++;
        }
        if (gameScreenState > 0 && TcpNetwork.tcpOpen) {
            if (this.network == null) {
                return;
            } else if (this.network.tcpState != TcpNetwork.TCP_OPEN
                    && this.network.tcpState != TcpNetwork.TCP_NORMAL_STATE) {
                returnTypeForNet = false;
                return;
            }
            if (Utils.getTime() - Defaults.lastRecvedTime >= 70000) {
                returnTypeForNet = false;
                return;
            }
            if (Utils.getTime() - Defaults.lastRecvedTime >= 40000) {
                TcpNetwork.sendBlock = false;
            }
        }
        processMessage();
        scene.update();
        //检测玩家挂机状态
        if (user != null && user.guajiChoice != null
                && user.guajiChoice.attr_baseHP <= 0) {
            user.guajiChoice = null;
        }
        processCrosMessage();
        updateCD();
        testAutoAttack();
        if (gameScreenState == 10 && tempFrontAlertV.size() > 0) {
            frontAlertVector.addElement((FrontAlertMessage) tempFrontAlertV.elementAt(0));
            tempFrontAlertV.removeElementAt(0);
        }
        upDateFormMessage();
        upDateCommMessage();
        roleUpgrade();
        findPathDis++;
    }

    public void updateAutoRecover() {
        //1.自动回复设置检测
        if (user != null && arIsOn && user.spriteState != 2
                && !screen.isDrawDrugCd && isArNoticeOn) {
            boolean hasDone = true;
            //当HP低于百分比时，开始自动吃药
            if ((user.attr_baseHP * 100 / user.maxHp <= arHpRate) && hasDone) {
                if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
                    sendheroUseMedicamentMessage((byte) 1, (byte) -1, 18);
                    int time = getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
                    if (time > 0) {
                        Defaults.FUNCTIONACTION_CD = time;
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    } else {
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    }
                    setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
                    screen.startDrugCoolDown(true);
                    hasDone = false;//如果要同时吃，去掉此句
                }
            }
            //当MP低于百分比时，开始自动吃药
            if ((user.attr_baseMP * 100 / user.maxMp <= arMpRate)
                    && hasDone) {
                if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
                    sendheroUseMedicamentMessage((byte) 2, (byte) -1, 19);
                    int time = getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
                    if (time > 0) {
                        Defaults.FUNCTIONACTION_CD = time;
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    } else {
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    }
                    setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
                    screen.startDrugCoolDown(true);
                    hasDone = false;
                }
            }

            if (!hasDone) {
                isArNoticeOn = false;
                curArNoticeFrame = MAX_AR_NOTICE_FRAME;//set hp,mp notice cd counter
            }
        }
    }

    private void clearLead() {
        boolean isAttack = false;
        for (byte i = 0; i < quickUse1.length; i++) {
            if (testQuickAction(i) == 0) {
                RoleQuickUse rq = (RoleQuickUse) quickUse1[i];
                if (quickLeadIndex == i && rq.QUICK_SKILL_LEADCD == 0) {
                    rq.QUICK_SKILL_ACTIVE = 0;
                    quickLeadIndex = -1;
                    if (heroSkillLeadSE != null) {
                        user.removeSpecialEffect(heroSkillLeadSE);
                        heroSkillLeadSE = null;
                    }
                    user.setActType((byte) 0);
                    user.setAction((byte) 0, user.dir);
                }
                if(rq.QUICK_SKILL_ACTIVE == 1) {//未释放的技能也清除吟唱状态
                    rq.QUICK_SKILL_LEADTIME = 0;
                    rq.QUICK_SKILL_ACTIVE = 0;
                    isAttack = true;
                }
            }
        }
        if (isAttack) {
            user.setActType((byte) 0);
            user.setAction((byte) 0, user.dir);
        }
        quickLeadIndex = -1;
        if (heroSkillLeadSE != null) {
            user.removeSpecialEffect(heroSkillLeadSE);
            heroSkillLeadSE = null;
        }
    }

    private void clearAllCD() {
        normalAttack.QUICK_SKILL_CDTIME = normalAttack.QUICK_SKILL_CD;
        for (byte i = 0; i < quickUse1.length; i++) {
            if (testQuickAction(i) == 0) {
                RoleQuickUse rq = (RoleQuickUse) quickUse1[i];
                rq.QUICK_SKILL_CDTIME = rq.QUICK_SKILL_CD;
                rq.QUICK_SKILL_ACTIVE = 0;
            }
        }
    }
	/** 物品信息 */
	public String[][] goodsIntro;// 物品详细信息的文字
    public String questGoodsShowIntroName;
	public int questGoodsShowIntroIconId;//服务器客户端显示的物品属性信息
	public short questGoodsShowlimitLevel; //服务器客户端显示的物品属性信息
	public boolean questGoodsShowBind; //服务器客户端显示的物品属性信息

	//包裹物品的解析内容
	class GoodDetail {
		byte type;// 物品类型
		int id;
		String name;
		short iconId;// 图标ID
		short num;// 数量
	}

    /**
     * Runs each frame and advances every cooldown by the last frame's duration.
     */
    private void updateCD() {
        if (miscQuickUseTick < 20)
            miscQuickUseTick++;

        // The timer is clamped to the cooldown so the ready test stays an exact match and stops
        // accumulating.
        if (normalAttack.QUICK_SKILL_CDTIME < normalAttack.QUICK_SKILL_CD) {
            normalAttack.QUICK_SKILL_CDTIME += GameScreen.lastFrameTimeTaken;
            if (normalAttack.QUICK_SKILL_CDTIME >= normalAttack.QUICK_SKILL_CD) {
                normalAttack.QUICK_SKILL_CDTIME = normalAttack.QUICK_SKILL_CD;
            }

        }

        boolean repeatFunctionCD = true;

        for (byte i = 0; i < quickUse1.length; i++) {

            if(quickUse1[i]==null)
                continue;
            
            if (testQuickAction(i) == 0) {
                RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[i];

                // A skill with no lead time ends its lead on the next frame. This also removes the
                // lead effect and puts the hero back to action 0.
                if (quickLeadIndex == i && roleSkill.QUICK_SKILL_LEADCD == 0) {
                    roleSkill.QUICK_SKILL_ACTIVE = 0;
                    quickLeadIndex = -1;

                    if (heroSkillLeadSE != null) {
                        user.removeSpecialEffect(heroSkillLeadSE);
                        heroSkillLeadSE = null;
                    }
                    user.setActType((byte) 0);
                    user.setAction((byte) 0, user.dir);

                }

                // QUICK_SKILL_ACTIVE 1 means the skill is leading. When the lead time fills, the
                // skill fires and moves to 2. The else branch then counts the cooldown and returns
                // the skill to 0 once it completes.
                if (roleSkill.QUICK_SKILL_ACTIVE == 1) {
                    if (roleSkill.QUICK_SKILL_LEADTIME < roleSkill.QUICK_SKILL_LEADCD) {
                        roleSkill.QUICK_SKILL_LEADTIME += GameScreen.lastFrameTimeTaken;
                        if (roleSkill.QUICK_SKILL_LEADTIME >= roleSkill.QUICK_SKILL_LEADCD) {
                            roleSkill.QUICK_SKILL_LEADTIME = roleSkill.QUICK_SKILL_LEADCD;
                        }
                    }

                    if (roleSkill.QUICK_SKILL_LEADTIME >= roleSkill.QUICK_SKILL_LEADCD) {
                        quickLeadIndex = -1;
                        clearLead();
                        roleSkill.QUICK_SKILL_ACTIVE = 2;
                        useQuickSkill(i, false);
                    }

                } else {
                    if (roleSkill.QUICK_SKILL_CDTIME < roleSkill.QUICK_SKILL_CD) {
                        roleSkill.QUICK_SKILL_CDTIME += GameScreen.lastFrameTimeTaken;
                        if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {
                            roleSkill.QUICK_SKILL_CDTIME = roleSkill.QUICK_SKILL_CD;
                        }
                        if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {
                            roleSkill.QUICK_SKILL_ACTIVE = 0;
                        }
                    }
                }
            } else if (testQuickAction(i) == 2) {
                if (quickUse1[i].QUICK_SKILL_ID == 18 || quickUse1[i].QUICK_SKILL_ID == 19) {
                    // The function cooldown is shared by skill ids 18 and 19. repeatFunctionCD
                    // makes it advance at most once per frame, even when both are on the bar.
                    if (repeatFunctionCD && Defaults.FUNCTIONACTION_CD_TIME < Defaults.FUNCTIONACTION_CD) {
                        Defaults.FUNCTIONACTION_CD_TIME += GameScreen.lastFrameTimeTaken;
                        if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
                            Defaults.FUNCTIONACTION_CD_TIME = Defaults.FUNCTIONACTION_CD;
                        }
                        repeatFunctionCD = false;
                    }
                }
            }
        }

        // The collect timer fires only on the frame it reaches the final value. After that the
        // time equals the limit and this branch is skipped, so the message is sent once.
        if(caiJiCDTime < caiJiFinalCD){
            caiJiCDTime += GameScreen.lastFrameTimeTaken ;
            if(caiJiCDTime >= caiJiFinalCD){
                caiJiCDTime = caiJiFinalCD ;
                caiJiState = 1 ;
                sendCaiJiMessage(caiJiState);
            }
        }
    }

    /**
     * Cancels collecting and any leading skill. The lead time is reset so the next use starts its
     * lead from zero.
     */
    public void clearSkillLead() {
        clearCaiJi();
        quickLeadIndex = -1;
        if (heroSkillLeadSE != null) {
            user.removeSpecialEffect(heroSkillLeadSE);
            heroSkillLeadSE = null;
        }
        for (byte i = 0; i < quickUse1.length; i++) {
            if(quickUse1[i]==null)
                continue;

            if (testQuickAction(i) == 0) {
                RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[i];

                if (roleSkill.QUICK_SKILL_ACTIVE == 1) {
                    roleSkill.QUICK_SKILL_LEADTIME = 0;
                    roleSkill.QUICK_SKILL_ACTIVE = 0;
                }
            }
        }
    }

    /**
     * 处理轮播消息
     */
    private void processALERT_MESSAGE() {
        String alert = readBuffer.getString();

        FrontAlertMessage temp = new FrontAlertMessage();
        temp.alert = alert;
        levelTagStr = new TagString(alert, 16777215, (short) (Defaults.UI_W - 30));
        temp.type = 221;
        frontAlertVector.addElement(temp);
    }

    private void processGET_GOODSSPY_DETAIL_MESSAGE2() {
        setLoadingState(NOLOADING);
        isOutFitDetail = false;
        goodsOfRole =false;
        introColor = new int[1][2];
        introColor[0][0] = questGoodsShowIntroIconId;
        introColor[0][1] = 0;
        String[] intro = FontUtils.split(readBuffer.getString(), "\n");
        Vector temp = new Vector();
        temp.addElement(questGoodsShowIntroName);
        temp.addElement("商品等级：" + questGoodsShowlimitLevel);
        // Gives "非绑定" when the item is unbound. When it is bound, it gives "已绑定" only if
        // goodsOfRole is set, otherwise "拾取绑定". goodsOfRole was just cleared, so bound items
        // always show the pickup form.
        temp.addElement((questGoodsShowBind ? goodsOfRole ? "已" : "拾取" : "非") + "绑定");
        initGoodsSaleMoneyInIntroListIndex((byte) 1);
        String[] tempIntro = new String[temp.size()];
        for (byte i = 0; i < tempIntro.length; i++)
            tempIntro[i] = (String) temp.elementAt(i);

        // One color entry per row. Rows past 2 keep the default 0.
        introStringColor = new byte[1][tempIntro.length + (intro == null ? 1 : intro.length)];
        // The level row takes color code 1 when the user's grade is below the required level.
        introStringColor[0][1] = (byte) (user.grade >= questGoodsShowlimitLevel ? 0 : 1);
        introStringColor[0][2] = 2;
        goodsIntro = new String[1][];
        goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, intro);
        
        showIntro = true;
        showEquipmentIntroIndexMax = getShowEquipmentIntroIndex();
        GameScreen.showEquipmentIntroIndex = 0;
    }

    public int getGoodId(int index) {
        return ((GoodDetail) detail.elementAt(index)).id;
    }

    public String getGoodName(int index) {
        return ((GoodDetail) detail.elementAt(index)).name;
    }

    public int getGoodType(int index) {
        return ((GoodDetail) detail.elementAt(index)).type;
    }

    public int getGoodIcon(int index) {
        return ((GoodDetail) detail.elementAt(index)).iconId;
    }

    /**
     * 显示商品详细
     */
    private void processGET_GOODSSPY_DETAIL_MESSAGE() {
        ItemDetail = "";
        detail = new Vector();
        setLoadingState(NOLOADING);
        String str = readBuffer.getString();
        byte num = readBuffer.getByte();
        GameScreen.goodNum = num;
        // Any count except 1 is read as a bundle of (type, id, name, num, iconId) records. A count
        // of 1 instead reads a duration long and a description string. The reads must follow this
        // order exactly to stay aligned with the stream. With a count of 0 the loop reads nothing,
        // and p becomes 0, so the single-item layout is used with ItemDetail empty.
        if (num != 1) {
            for (int c = 0; c < num; c++) {
                GoodDetail goodDetail = new GoodDetail();

                goodDetail.type = readBuffer.getByte();
                goodDetail.id = readBuffer.getInt();
                goodDetail.name = readBuffer.getString();
                goodDetail.num = readBuffer.getShort();
                goodDetail.iconId = readBuffer.getShort();
                detail.addElement(goodDetail);
            }
            getBuyGoodsInfo(detail.size(), str, detail);

        } else {
            lastTime = readBuffer.getLong();
            // This local string shadows the detail field, which stays an empty vector on this
            // path.
            String detail = readBuffer.getString();
            ItemDetail = str;
            getBuyGoodsInfo(0, detail, null);

        }
        screen.addGoodDetail();
        setLoadingState(NOLOADING);
        showIntro = true;
    }

    /**
     * p is 0 for a single item and otherwise the number of bundle entries read. Only p > 1 adds
     * the item list.
     */
    private void getBuyGoodsInfo(int p, String str, Vector vec) {
        startElementIndex = 6;
        isOutFitDetail = false ;
        goodsOfRole = false ;
        introColor = new int[1][2];
        introColor[0][0] = questGoodsShowIntroIconId;
        introColor[0][1] = 0;
        if (p == 0) {
            if (!str.equals("")) {
                str = "物品描述：" + str;
            } else
                startElementIndex--;
            if (!ItemDetail.equals("")) {
                ItemDetail = "商品描述：" + ItemDetail;

            }else
                startElementIndex--;
        } else {
            if (!str.equals("")) {
                str = "商品描述：" + str;
            } else
                startElementIndex--;
        }
        String[] intro = FontUtils.split(str, "\n");
        Vector temp = new Vector();
        temp.addElement(questGoodsShowIntroName);
        temp.addElement("商品等级：" + questGoodsShowlimitLevel);
        temp.addElement((questGoodsShowBind ? goodsOfRole ? "已" : "拾取" : "非") + "绑定");
        temp.addElement("价格：" + GameScreen.price);
        String[] d;
        if (p == 0) {
            if (lastTime > 0) {
                temp.addElement("持续时间：" + FontUtils.getBufTime((int) (lastTime / 1000)));
            }
            d = FontUtils.split(ItemDetail, "\n");
            if (d != null) {
                for (int c = 0; c < d.length; c++) {
                    temp.addElement(d[c]);
                }
            }
        }
        // goodSelectIndex must point at a valid goodsPay entry.
        if (goodsPay[goodSelectIndex].num >= 1) {
            startElementIndex++;
            temp.addElement("剩余数量：" + goodsPay[goodSelectIndex].num);
        }

        if (intro != null) {
            for (int c = 0; c < intro.length; c++) {
                temp.addElement(intro[c]);
            }
        }
        if (p > 1) {
            temp.addElement("物品列表：");
            for (int c = 0; c < vec.size(); c++) {
                temp.addElement(((GoodDetail) vec.elementAt(c)).name + "x" + ((GoodDetail) vec.elementAt(c)).num);
            }
        }
        initGoodsSaleMoneyInIntroListIndex((byte) 1);
        String[] tempIntro = new String[temp.size()];
        for (byte i = 0; i < tempIntro.length; i++)
            tempIntro[i] = (String) temp.elementAt(i);

        // Every row defaults to color 0. Index 3 always exists because four rows are always added.
        introStringColor = new byte[1][tempIntro.length];
        
        introStringColor[0][1] = (byte) (user.grade >= questGoodsShowlimitLevel ? 0 : 1);
        introStringColor[0][2] = 2;
        introStringColor[0][3] = 2;
        if (goodsPay[goodSelectIndex].num >= 1) {
            introStringColor[0][4] = 2;
        }
        if (p > 1) {
            introStringColor[0][startElementIndex - 1] = 2;
            for (int c = startElementIndex; c < introStringColor[0].length; c++) {
                introStringColor[0][c] = 4;
            }
            if (goodsPay[goodSelectIndex].num >= 1) {
                introStringColor[0][5] = 0;
                introStringColor[0][6] = 2;
            }
        } else if (lastTime > 0) {
            introStringColor[0][4] = 2;
            if (introStringColor[0].length >= 7) {
                for (int c = 7; c < introStringColor[0].length; c++) {
                    introStringColor[0][c] = 4;
                }
            }
        } else {
            if (introStringColor[0].length >= 6) {
                for (int c = 6; c < introStringColor[0].length; c++) {
                    introStringColor[0][c] = 4;
                }
            }
        }

        goodsIntro = new String[1][];
        goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, null);
        showEquipmentIntroIndexMax = (byte) (tempIntro.length - 1);
        GameScreen.showEquipmentIntroIndex = 0;
    }

    /**
     * Stores references to the current detail view so backToInfos can restore it after a nested
     * view. The process methods assign new arrays and vectors rather than filling the old ones, so
     * the stored references keep the earlier content.
     */
    public void memInfos() {
        memColor = introStringColor;
        inFos = goodsIntro;
        colorInfo = introColor;
        showIndex = showEquipmentIntroIndexMax;
        goodsNums = GameScreen.goodNum;
        memShowIntroIndex = GameScreen.showEquipmentIntroIndex;
        memDetail = detail;
        price = GameScreen.price;

    }

    public void backToInfos() {
        introStringColor = memColor;
        goodsIntro = inFos;
        showEquipmentIntroIndexMax = showIndex;
        GameScreen.goodNum = goodsNums;
        GameScreen.showEquipmentIntroIndex = memShowIntroIndex;
        detail = memDetail;
        GameScreen.price = price;
        // The money row index is reset before the saved colors are used again.
        initGoodsSaleMoneyInIntroListIndex((byte) 1);
        introColor = colorInfo;
    }

    /**
     * Drops the saved and current detail data. After this, backToInfos would restore nulls.
     */
    public void releaseVec() {
        memDetail = null;
        detail = null;
        memColor = null;
        inFos = null;
        GameScreen.goodNum = 0;
    }

    private void processROLE_BUFFDETAIL_MESSAGE() {
        setLoadingState(NOLOADING);
        byte state = readBuffer.getByte();
        // Only state 1 carries a description string; any other state reads nothing more.
        if (state == 1) {
            skillDetialIntro.removeAllElements();
            skillDetialColor.removeAllElements();

            addSkillDetial(questGoodsShowIntroName, Defaults.IntroColor[0]);
            addSkillDetial(readBuffer.getString(), Defaults.IntroColor[4]);
            showIntro = true;
            showEquipmentIntroIndexMax = (byte) (skillDetialIntro.size() - 1);
            screen.addBuffDetail();
        } else {
            addmsg("没有详细说明");
        }
    }

    private void processSPRITE_MOVE_OUT_OF_SCREEN() {
        int outSpriteId = readBuffer.getInt();
        byte outSpriteType = readBuffer.getByte();
        // Masking reads the grid coordinates as unsigned, in the range 0 to 255.
        short outSpriteGX = (short) (readBuffer.getByte() & 0xff);
        short outSpriteGY = (short) (readBuffer.getByte() & 0xff);
        scene.setOutSpriteGxGy(outSpriteId, outSpriteType, outSpriteGX, outSpriteGY);


    }

    private void processSPRITE_VIEW_OUT_OF_SCREEN() {
        // The id is turned into a string because the outer sprite maps are keyed by string. An
        // existing entry is reused, and any other case takes an object from pool 12.
        String outSpriteId = String.valueOf(readBuffer.getInt());
        byte outSpriteType = readBuffer.getByte();
        short outSpriteGX = (short) (readBuffer.getByte() & 0xff);
        short outSpriteGY = (short) (readBuffer.getByte() & 0xff);
        byte color = readBuffer.getByte();

        GOuterSprite temp = null;
        if (outSpriteType == 2) {
            temp = (GOuterSprite) scene.outerNpcs.get(outSpriteId);
        } else if (outSpriteType == 3) {
            temp = (GOuterSprite) scene.outerUsers.get(outSpriteId);
        }
        if (temp == null) {
            temp = (GOuterSprite) GDataManager.getFromPool((byte) 12);
        }
        temp.id = String.valueOf(outSpriteId);
        temp.type = outSpriteType;
        temp.gridX = outSpriteGX;
        temp.gridY = outSpriteGY;
        temp.relationState = color;
        // The stream carries a flag field only for type 2 sprites.
        if(outSpriteType ==2){
            temp.setFlag(ReadNpcFlagFuction());
        }
        scene.addOutSprite(temp);
    }

    /**
     * 退出游戏
     */
    private void processQuitGame() {
        loadTypeMessageCommand = 217;
        Defaults.default_remind = readBuffer.getString();
        Defaults.wapGotoUrl = readBuffer.getString();
        // The connection is stopped before switching to the back-loading state.
        if (network != null) {
            network.stop();
        }
        setLoadingState(LOADINGBACK);
    }

    /**
     * 处理验证
     */
    private void processACKMessage() {
        Log.e("", " ========================================================");
        byte temp = readBuffer.getByte();

        // The ACK byte packs two values: the low nibble goes to MoveStartTime and the high nibble
        // to TimeState. For example, 0x23 gives MoveStartTime 3 and TimeState 2. The shift runs on
        // a signed byte, so a byte with its top bit set gives a negative TimeState.
        MoveStartTime = (byte) (temp & 0x0f);

        GDataManager.TimeState = (byte) (temp >> 4);
        if (GDataManager.TimeState == 2 || GDataManager.TimeState == 3) {
            screen.NowTime = Utils.getTime();
        }
        sendACKMessage();
    }

    private void processSYSTEM_GUID_MESSAGE() {
        byte type = readBuffer.getByte();
        addFirstTimeInGame(type);
    }

    private void processSystemErrorMessage() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        String message = readBuffer.getString();

        if (type == 0) {
            addmsg(message);
        } else if (type == 1) {
            ChatMessage chat = new ChatMessage();
            chat.type = 7;
            chat.name = "";
            chat.initHightColorGoods(0, 0);
            chat.initMessage(message);

            putCrossChatInto(chat);
        }
    }

    private void processSystemSet() {
        byte size = readBuffer.getByte();

        for (int cout = 0; cout < size; cout++) {
            byte type = readBuffer.getByte();
            byte index = readBuffer.getByte();
            if (type == 0) {
                // For type 0 only, the index from the stream is mapped through sysCRefList before
                // use.
                index = Defaults.sysCRefList[index];
            }
            Defaults.systemSet(type, index, readBuffer.getBoolean());
        }

        // After the server values are applied, the sound setting is forced back to the local sound
        // switch.
        Defaults.systemSet((byte) 0, (byte) 8, SoundPlayer.sSoundSwitch);
    }

    /**
     * 应用系统设置
     */
    private void processSystemSetChange() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 3;
        boolean bool = readBuffer.getBoolean();
        if (systemSetType == 0 && 8 == systemSetIndex) {
            // If the stored flag is set, sound is turned off; otherwise it is turned back on. The
            // new switch state is then written back to setting 8.
            if (Defaults.sysSetBoolean[0][8]) {
                SoundPlayer.sSoundSwitch = false;
                Start.sound.pauseSound();
            } else {
                Start.sound.restartSound();
                SoundPlayer.sSoundSwitch = true;
            }
            Defaults.systemSet((byte) 0, (byte) 8, SoundPlayer.sSoundSwitch);
        } else if (systemSetType == 0 && 11 == systemSetIndex) {
            Defaults.systemSet((byte) 0, (byte) 11, bool);
            AbstractView.isCanVibrator = bool;
            // The vibration choice is saved locally under "vibrator" so it survives restarts.
            // commit writes synchronously.
            SharedPreferences sp = Start.getCurActivity().getSharedPreferences("secret",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("vibrator", AbstractView.isCanVibrator);
            editor.commit();
        } else {
            Defaults.systemSet(systemSetType, systemSetIndex, bool);
        }

        if (screen.ui == null) {}

    }

	/**
	 * The result byte is read first; 0 means success, negative values are failure codes. On
	 * success the whole record is read before branching on add or remove, so the buffer is
	 * consumed the same way for both.
	 */
	private void processMangeFriendsMessage()
	{
// <1;BYTE;结果> 0成功，负值为失败原因
// 若成功，则继续读取：
// <1;BYTE;操作类型 0添加,否则移除> <4;int;对方ID> <String;对方名字> <1;BYTE;关系> <1;BYTE;子关系>
// <1;BYTE;在线状态> <String;所在场景> <4;int;等级> <1;BYTE;职业>
		String mes;
		byte tem = this.readBuffer.getByte( );
		if( tem == 0 )
		{
			byte type = this.readBuffer.getByte( );
			Friend Nfriend = new Friend( );
			Nfriend.id = this.readBuffer.getInt( );
			Nfriend.name = this.readBuffer.getString( );
			Nfriend.relation = this.readBuffer.getByte( );
			byte subSocietyType = this.readBuffer.getByte( );
			Nfriend.online = this.readBuffer.getByte( );
			Nfriend.sceneName = this.readBuffer.getString( );
			Nfriend.level = this.readBuffer.getInt( );
			Nfriend.jobType = this.readBuffer.getByte( );
			if( type == 0 )
			{
				short tempRelatation;
				mes = "添加";
				Friend old;
				Nfriend.subRelation = subSocietyType;
				this.screen.friendAddBlackList = this.screen.rushFriendAndBlack( ( byte )13 );
				if( Nfriend.online != 0 )
				{
					// 在线好友插到第一个关系为好友的位置之前
					tempRelatation = 0;
					// Only relation-0 entries are looked at. The new online entry goes before the
					// first of them whose online value is 0 or 1; tempRelatation counts the
					// relation-0 entries passed.
					for( short i = 0, Size = ( short )this.friendsList.size( ); i < Size; ++
							i )
							{
						old = ( Friend )this.friendsList.elementAt( i );
						if( old.relation != 0 )
							continue;
						else
							tempRelatation ++;
						if( old.online == 0 )
						{
							this.friendsList.insertElementAt( Nfriend, i );
							break;
						}
						else if( old.online == 1 )
						{
							this.friendsList.insertElementAt( Nfriend, i );
							break;
						}
							}
					// When the list holds no relation-0 entry, the new friend is appended at the
					// end.
					if( tempRelatation == 0 )
					{
						this.friendsList.addElement( Nfriend );
					}
				}
				else
				{
					this.friendsList.addElement( Nfriend );
				}
				addmsg( "成功" + mes + "好友" + Nfriend.name + "，如果双方互为好友，则可在好友列表中查看到对方的位置。" );
			}
			else
			{
				mes = "删除";
				addmsg( "成功" + mes + "好友" + Nfriend.name );
			}
			// IsSociety_Enter keeps the flag from the last sendMangeEnemyMessage call, and the
			// friend list is asked for again with 0, 0, 50.
			if( this.IsSociety_Enter )
				sendFriendsListMessage( ( byte )0, ( byte )0, ( byte )50 );
		}
		else if( tem == -1 )
		{
			addmsg( "已经添加过本好友" );
		}
		else if( tem == -2 )
		{
			addmsg( "人物不存在" );
		}
		else if( tem == -3 )
		{
			addmsg( "你的好友空间已满" );
		}
		else if( tem == -4 )
		{
			addmsg( "不能将黑名单内的玩家加为好友" );
		}
		else if( tem == -5 )
		{
			addmsg( "你无法将自己添加为好友" );
		}
		else if( tem == -6 )
		{
			addmsg( "你无法将怨家添加为好友" );
		}
		else if( tem == -7 )
		{
			addmsg( "不同国家之间无法加为好友" );
		}
	}

	/**
	 * Blacklist add and remove replies also use 0 for success. Any exception while reading or
	 * updating the screen ends handling silently, so no message is shown.
	 */
	private void processMangeBlackListMessage( )
	{
		try
		{
			byte tem = this.readBuffer.getByte( );
			if( tem == 0 )
			{
				byte modifystat = this.readBuffer.getByte( );
				int id = this.readBuffer.getInt( );
				String name = this.readBuffer.getString( );
				String stat;
				if( modifystat == 0 )
				{
					stat = "添加";
					// The trailing online, level and job fields are kept in a new entry only
					// while the matching dialog is open.
					if( this.gameScreenState == 30 && this.dialogId == GameScreen.DIALOG_HEIMINGDAN )
					{
						Friend Nfriend = new Friend( );
						Nfriend.id = id;
						Nfriend.name = name;
						Nfriend.relation = 1;
						Nfriend.online = this.readBuffer.getByte( );
						Nfriend.level = this.readBuffer.getInt( );
						Nfriend.jobType = this.readBuffer.getByte( );
						this.friendsList.addElement( Nfriend );
						this.screen.friendAddBlackList = this.screen.rushFriendAndBlack( ( byte )GameScreen.DIALOG_HEIMINGDAN );
					}
					else if( this.gameScreenState == 30 && this.dialogId == 75 )
					{
						Friend Nfriend = new Friend( );
						Nfriend.id = id;
						Nfriend.name = name;
						Nfriend.relation = 1;
						Nfriend.online = this.readBuffer.getByte( );
						Nfriend.level = this.readBuffer.getInt( );
						Nfriend.jobType = this.readBuffer.getByte( );
						this.friendsList.addElement( Nfriend );
					}
					else
					{
						this.readBuffer.getByte( );
						this.readBuffer.getInt( );
						this.readBuffer.getByte( );
					}
				}
				else
				{
					stat = "删除";
				}
				this.addmsg( "成功" + stat + "黑名单" + name );
				if( this.IsSociety_Enter )
				{
					sendBlackListMessage( ( byte )0, Defaults.linesOfScreen );
				}
			}
			else if( tem == -1 )
			{
				this.addmsg( "已经添加过" );
			}
			else if( tem == -2 )
			{
				this.addmsg( "人物不存在" );
			}
			else if( tem == -3 )
			{
				this.addmsg( "你的黑名单空间已满" );
			}
			else if( tem == -4 )
			{
				this.addmsg( "你无法将自己添加进黑名单" );
			}
			else if( tem == -5 )
			{
				this.addmsg( "不能将好友加入黑名单" );
			}
		}
		catch( Exception e )
		{
		}
		return;
	}

	/**
	 * 管理怨家列表
	 *
	 * @param flog 操作类型：1清除，2添加，3删除
	 * @param enemyId 删除的玩家ID
	 * @param enemyName 添加的玩家名字
	 * @param isToFriend 操作成功后是否重新请求怨家列表
	 */
	public boolean sendMangeEnemyMessage( byte flog, int enemyId, String enemyName, boolean isToFriend )
	{
		setLoadingState( ONLOADING );
		this.sendBuffer.clearSend( );
		this.sendBuffer.putByte( flog );
		if( flog == 1 )
		{
		}
		else if( flog == 2 )
		{
			this.sendBuffer.putString( enemyName );
		}
		else if( flog == 3 )
		{
			this.sendBuffer.putInt( enemyId );
		}
		// The add and delete replies carry no name, so the texts in processMangeEnemyListMessage
		// take it from addEnemyName.
		this.addEnemyName = enemyName;
		this.IsSociety_Enter = isToFriend;
		return this.network.SendData( 52, this.sendBuffer.toBuffer( ) );
	}

	/**
	 * Unlike the friend and blacklist replies, success here is 1. A result of 0 carries a text
	 * from the server that is shown as is.
	 */
	private void processMangeEnemyListMessage( )
	{
		try
		{
			setLoadingState( NOLOADING );
			// Reset before parsing, so only a delete success (type 3) leaves it true.
			this.screen.isDeleteEnemy = false;
			byte tem = this.readBuffer.getByte( );
			if( tem == 1 )
			{
				byte type = this.readBuffer.getByte( );
				if( type == 1 )
				{
					this.addmsg( "成功清除恩怨榜。" );
					this.screen.cleanEnemyList( );
					this.screen.viewStateOfDialog = 1;
				}
				else if( type == 2 )
				{
					int culpritId = this.readBuffer.getInt( );
					byte culpritOnLine = this.readBuffer.getByte( );			// <1,byte, 在线状态>
					if( this.gameScreenState == 30 && this.dialogId == 126 )
					{
						Friend Nfriend = new Friend( );
						Nfriend.id = culpritId;
						Nfriend.name = this.addEnemyName;
						Nfriend.online = culpritOnLine;
						this.friendsList.addElement( Nfriend );
						this.screen.friendAddBlackList = this.screen.rushFriendAndBlack( ( byte )126 );
					}
					this.addmsg( "成功添加怨家" + this.addEnemyName + "。" );
				}
				else if( type == 3 )
				{
					this.addmsg( "成功删除怨家" + this.addEnemyName );
					this.screen.isDeleteEnemy = true;
				}
				if( this.IsSociety_Enter )
				{
					sendEnemyListMessage( ( byte )0, Defaults.linesOfScreen );
				}
			}
			else if( tem == 0 )
			{
				String alertMsg = this.readBuffer.getString( );
				this.addmsg( alertMsg );
			}
			else if( tem == -1 )
			{
				this.addmsg( "该玩家已是你的怨家" );
			}
			else if( tem == -2 )
			{
				this.addmsg( "您添加的角色不存在，请输入正确名字。" );
			}
			else if( tem == -3 )
			{
				this.addmsg( "你的怨家空间已满" );
			}
			else if( tem < -3 && tem > -9 )
			{
				String title = "";
				if( tem == -4 )
					title = "自已";
				else if( tem == -5 )
					title = "好友";
				else if( tem == -6 )
					title = "伴侣";
				else if( tem == -7 )
					title = "师傅";
				else if( tem == -8 )
					title = "徒弟";
				this.addmsg( "不能将" + title + "添加到恩怨榜" );
			}
		}
		catch( Exception e )
		{
		}
		return;
	}

	public void clearPlayerList( )
	{
		this.playerListName = null;
		this.playerListGrade = null;
		this.playerListJob = null;
		this.playerListRelation = null;
		this.playerListIntID = null;
	}

	// 初始化
	public void initPlayerList( byte tmp )
	{
		// A count of 0 or less leaves the arrays as they were, which is null after
		// clearPlayerList.
		if( tmp > 0 )
		{
			this.playerListName = new String[tmp];
			this.playerListGrade = new short[tmp];
			this.playerListJob = new byte[tmp];
			this.playerListRelation = new byte[tmp];
			this.playerListIntID = new int[tmp];
		}
	}

	/**
	 * Appends 18 entries without clearing: i 0..7 get relations 1,2,3,4,1,2,3,4 and i 8..17 get 0.
	 * Only i 5 and i 15..17 are online.
	 */
	public void initFriendsList( )
	{
		for( byte i = 0; i < 18; i++ )
		{
			Friend f = new Friend( );
			f.name = "阿德" + i;
			if( i < 8 )
				f.relation = ( byte )( ( i % 4 ) + 1 );
			else
				f.relation = 0;
			if( i == 5 )
				f.online = 1;
			else
				if( i > 14 )
				f.online = 1;
			else
				f.online = 0;
			friendsList.addElement( f );
		}
	}

	public void clearFriendList( )
	{
		this.friendsList.removeAllElements( );
	}
	/** 读取好友列表 */
	private void processFriendsListMessage( )
	{
		// <1,BYTE,职务（仅小队长为队长，其余均为队员>
		// <1,BYTE,返回总数量；如果为0，则表示好友列表为空>
		// <1,BYTE,分页数>
		// <m,struct,<玩家职业><玩家等级><所在地名><玩家ID><玩家名字><关系><类型><在线状态>>
		setLoadingState( LOADINGBACK );
		clearFriendList( );
		this.user.gangDuty = this.readBuffer.getByte( );
		this.listSize = this.readBuffer.getByte( );
		byte rows = this.readBuffer.getByte( );
		// A page count of 0 or less is stored as 1, so pageNum and maxPageOfFriendList are never
		// below 1.
		if( rows <= 0 )
		{
			rows = 1;
		}
		this.screen.pageNum = rows;
		this.maxPageOfFriendList = rows;
		Friend Nfriend;
		if( this.friendsList.size( ) != 0 )
		{
			clearFriendList( );
		}
		byte tmp = this.screen.pageOfDialog;
		// listSize is a signed byte, so a negative count reads no records. The field order here
		// differs from the blacklist and enemy records.
		for( byte i = 0; i < this.listSize; i++ )
		{
			Nfriend = new Friend( );
			Nfriend.jobType = this.readBuffer.getByte( );
			Nfriend.level = this.readBuffer.getInt( );
			Nfriend.sceneName = this.readBuffer.getString( );
			Nfriend.id = this.readBuffer.getInt( );
			Nfriend.name = this.readBuffer.getString( );
			Nfriend.relation = this.readBuffer.getByte( );
			Nfriend.subRelation = this.readBuffer.getByte( );
			Nfriend.online = this.readBuffer.getByte( );
			
			this.friendsList.addElement( Nfriend );
		}
		// Set only after every record is read. There is no catch here, so a failed read leaves the
		// previous command number.
		loadTypeMessageCommand = 46;
		return;
	}

	/**
	 * Built locally with id 0, relation 5 and subRelation -1, values no server record in this
	 * class is given.
	 */
	private Friend createGmFriend( )
	{
		Friend Gmfriend = new Friend( );
		Gmfriend.name = "诛神传奇GM";
		Gmfriend.online = 1;
		Gmfriend.id = 0;
		Gmfriend.relation = 5;
		Gmfriend.subRelation = -1;
		return Gmfriend;
	}

	private void processBlackListMessage( )
	{
		try
		{
			setLoadingState( LOADINGBACK );
			// Set before parsing, so it changes even if reading the records fails part way.
			loadTypeMessageCommand = 49;
			clearFriendList( );
			byte strict = this.readBuffer.getByte( );
			this.blackListSize = strict;
			byte allpage = this.readBuffer.getByte( );
			if( allpage <= 0 )
			{
				allpage = 1;
			}
			this.screen.pageNum = allpage;
			this.maxPageOfFriendList = allpage;
			if( strict > 0 )
			{
				for( byte i = 0; i < strict; i++ )
				{
					Friend Nfriend = new Friend( );
					Nfriend.jobType = this.readBuffer.getByte( );
					Nfriend.level = this.readBuffer.getInt( );
					Nfriend.id = this.readBuffer.getInt( );
					Nfriend.name = this.readBuffer.getString( );
					// Blacklist records carry no relation byte, so it is set to 1 here, the same
					// value the add handler uses.
					Nfriend.relation = 1;
					Nfriend.online = this.readBuffer.getByte( );
					this.friendsList.addElement( Nfriend );
				}
			}
		}
		catch( Exception e )
		{
		}
	}

	/**
	 * 请求分页的怨家列表
	 *
	 * @param type 当前页
	 * @param lineSize 每页的行数
	 * @return boolean
	 */
	public boolean sendEnemyListMessage( byte type, byte lineSize )
	{
		setLoadingState( ONLOADING );
		this.sendBuffer.clearSend( );
		this.sendBuffer.putByte( type );
		this.sendBuffer.putByte( lineSize );
		return this.network.SendData( 51, this.sendBuffer.toBuffer( ) );
	}

	private void processeEnemyListMessage( )
	{
		try
		{
// <1; byte; 敌人数量>
// <1; byte; 分页数>
			setLoadingState( LOADINGBACK );
			clearFriendList( );
			byte strict = this.readBuffer.getByte( );
			this.enemyListSize = strict;
			// 得到分页数
			byte allpage = this.readBuffer.getByte( );
			if( allpage <= 0 )
			{
				allpage = 1;
			}
			this.screen.pageNum = allpage;
			this.maxPageOfFriendList = allpage;
			// 创建好友对象，保存好友状态
			for( byte i = 0; i < strict; i++ )
			{
				Friend Nfriend = new Friend( );
				Nfriend.jobType = this.readBuffer.getByte( );
				Nfriend.level = this.readBuffer.getInt( );
				Nfriend.id = this.readBuffer.getInt( );
				Nfriend.name = this.readBuffer.getString( );
				Nfriend.online = this.readBuffer.getByte( );
				this.friendsList.addElement( Nfriend );
			}
			// Set only after all records are read; an exception part way leaves the previous
			// value.
			loadTypeMessageCommand = 51;
		}
		catch( Exception e )
		{
		}
	}

	// 播放某个精灵的技能动作与特效
	private void processSpriteSkillMessage( )
	{
		int spriteId = this.readBuffer.getInt( );
		byte spriteType = this.readBuffer.getByte( );
		byte actType = this.readBuffer.getByte( );
		byte actionId = this.readBuffer.getByte( );
		byte baseDir = this.readBuffer.getByte( );
		// Read and discarded to keep the following fields aligned.
		this.readBuffer.getShort( );
		RoleSkillEffectData seBuf = new RoleSkillEffectData( );
		seBuf.initSkillAction( ( byte )1 );
		seBuf.skillActionId[0] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[0] = this.readBuffer.getShort( );
		// The effect id is on the wire only when the object id is not -1, so the record length
		// varies.
		if( seBuf.skillActionObjectDataId[0] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[0] = this.readBuffer.getShort( );
		}
		GSprite sr = this.scene.getSpriteFromHash( spriteId, spriteType );
		if( sr != null )
		{
			if( spriteType == 2 )
			{
				( ( GNPC )sr ).releaseMineControl( );
			}
			if( sr.visible )
			{
				sr.setActType( actType );
				sr.setAction( actionId, baseDir );
				boolean showEff;
				// Effects on the user's own sprite follow system setting (2, 5). All other sprites
				// follow (2, 4).
				if( spriteType == 3 && spriteId == this.user.intId )
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )5 );
				}
				else
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )4 );
				}
				if( showEff && seBuf.skillActionObjectDataId[0] != -1 )
				{
					sr.addSpecialEffect( seBuf.skillActionObjectDataId[0], seBuf.skillActionSpecialEffectDataId[0], sr.getNowActionTriggerFrame( 0 ), 0, 0 );
				}
			}
		}
	}

	/**
	 * 使用烟花：分别读取来源精灵与目标精灵的动作和特效，特效按循环次数播放并设置偏移
	 */
	private void processUseFireworksMessage( )
	{
		GSprite sr;
		byte spritetype;
		int spriteId;
		byte direction;
		byte stpye;
		int sId;
		byte times;
		byte offX, offY, offW, offH;
		spritetype = this.readBuffer.getByte( );
		spriteId = this.readBuffer.getInt( );
		direction = this.readBuffer.getByte( );
		stpye = this.readBuffer.getByte( );
		sId = this.readBuffer.getInt( );
		times = this.readBuffer.getByte( );
		// Read and discarded to keep the offset bytes aligned.
		this.readBuffer.getByte( );
		offX = this.readBuffer.getByte( );
		offY = this.readBuffer.getByte( );
		offW = this.readBuffer.getByte( );
		offH = this.readBuffer.getByte( );
		RoleSkillEffectData seBuf = new RoleSkillEffectData( );
		seBuf.initSkillAction( ( byte )1 );
		seBuf.skillActionId[0] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[0] = this.readBuffer.getShort( );
		if( seBuf.skillActionObjectDataId[0] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[0] = this.readBuffer.getShort( );
		}
		sr = this.scene.getSpriteFromHash( spriteId, spritetype );
		if( sr != null && sr.visible )
		{
			if( seBuf.skillActionId[0] != -1 )
			{
				sr.setAction( seBuf.skillActionId[0], direction );
			}
			if( seBuf.skillActionObjectDataId[0] != -1 )
			{
				boolean showEff;
				if( spritetype == 3 && spriteId == this.user.intId )
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )5 );
				}
				else
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )4 );
				}
				if( showEff )
				{
					// times is passed as the play count for the loop mode.
					GSEObject seo = sr.addSpecialEffect( seBuf.skillActionObjectDataId[0], seBuf.skillActionSpecialEffectDataId[0], 0, GSEObject.PLAYTYPE_LOOP, times );
					if( seo != null )
					{
						seo.setOffsetPos( offX, offY, offW, offH );
					}
				}
			}
		}
		// 目标精灵的动作与特效
		seBuf.skillActionId[0] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[0] = this.readBuffer.getShort( );
		if( seBuf.skillActionObjectDataId[0] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[0] = this.readBuffer.getShort( );
		}
		GSprite ta = this.scene.getSpriteFromHash( sId, stpye );
		if( ta != null && ta.visible )
		{
			if( seBuf.skillActionId[0] != -1 )
			{
				// The target keeps its current facing; only the source takes the direction from
				// the message.
				ta.setAction( seBuf.skillActionId[0], ta.dir );
			}
			if( seBuf.skillActionObjectDataId[0] != -1 )
			{
				boolean showEff;
				if( stpye == 3 && sId == this.user.intId )
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )5 );
				}
				else
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )4 );
				}
				if( showEff )
				{
					GSEObject seo = ta.addSpecialEffect( seBuf.skillActionObjectDataId[0], seBuf.skillActionSpecialEffectDataId[0], 0, GSEObject.PLAYTYPE_LOOP, times );
					if( seo != null )
					{
						seo.setOffsetPos( offX, offY, offW, offH );
					}
				}
			}
		}
	}

	// 读取一组技能动作与特效数据到 seBuf 的 index 位置
	private final void readSkillActionSEData( RoleSkillEffectData seBuf, int index )
	{
		seBuf.skillActionId[index] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[index] = this.readBuffer.getShort( );
		if( seBuf.skillActionObjectDataId[index] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[index] = this.readBuffer.getShort( );
		}
	}
	public boolean RoleDeathCommTitleMenuOn;

	/**
	 * 处理 技能结果 消息
	 */
	private void processSpriteSkillResultMessage() {
		boolean addAttackerEffect = true;
		boolean addTargetEffect = true;
		GSprite attacker = null;
		byte attackerTiggerFrame = 0;
		// Bit 0 of skillFlag marks a fabao attack and bit 1 marks a normal attack. For example, 3
		// sets both.
		byte skillFlag = readBuffer.getByte();
		boolean fabaoAttack = (skillFlag & 1) != 0;//法宝攻击
		boolean normalAttack = (skillFlag & 2) != 0;//普通攻击
		int fabaoObjectId = -1;
		RoleSkillEffectData skillEffect = new RoleSkillEffectData();
		int attackerId = readBuffer.getInt();
		byte attackerType = readBuffer.getByte();
		boolean showEff;
		// The local user's own skills obey system setting (2,5), and everyone else's obey (2,4).
		// showEff gates every special effect added below.
		if(attackerType == 3 && attackerId == user.intId) {
			showEff = Defaults.testOpenSystemSet((byte)2, (byte)5);
		}
		else {
			showEff = Defaults.testOpenSystemSet((byte)2, (byte)4);
		}
		int targetId = readBuffer.getInt();
		byte targetType = readBuffer.getByte();
		// This short is read and dropped to keep the buffer aligned with the fields that follow.
		readBuffer.getShort();
		byte sanxian = readBuffer.getByte();
		Log.i("\u51b2\u950b\u6d4b\u8bd5", String.valueOf(sanxian));
		short[] xy = new short[2];
		// Coordinates are only on the wire when sanxian is 0 or 1. Any other value must not read
		// them, or every later field shifts.
		if(sanxian == 0 || sanxian == 1) {
			xy[0] = readBuffer.getShort();
			xy[1] = readBuffer.getShort();
		}
		int attackerHP = readBuffer.getInt();
		int attackerMP = readBuffer.getInt();
		readBuffer.getByte();
		byte spriteDir = readBuffer.getByte();
		//攻击者、目标、被攻击者 三段技能动作和特效
		skillEffect.initSkillAction((byte)3);
		// Slot 0 is the attacker, slot 1 the target, and slot 2 each attacked sprite in the list
		// below.
		for(int i = 0; i < 3; i++) {
			readSkillActionSEData(skillEffect, i);
		}
		if(attackerType == user.type && attackerId == user.intId) {
			addAttackerEffect = true;
			addTargetEffect = addAttackerEffect;
		}
		if(addAttackerEffect) {
			attacker = scene.getSpriteFromHash(attackerId, attackerType);
			if(attacker != null) {
				if(sanxian == 1) {
					attacker.sanxianDesXY = xy;
				}
				else if(sanxian == 0) {
					attacker.chongfengD = attacker.GetCanMovep2p(xy[0], xy[1], false);
				}
				if(attackerType == 2) {
					((GNPC)attacker).releaseMineControl();
				}
				if(attacker.visible) {
					if(skillEffect.skillActionId[0] != -1) {
						if(fabaoAttack) {
							if(attacker.fabao != null) {
								fabaoObjectId = attacker.fabao.objectData.getIntId();
								attacker.fabao.setActType((byte)5, true);
								attacker.fabao.setAction(skillEffect.skillActionId[0], attacker.dir, true);
							}
						}
						else if(attacker.actionType != 5 || !normalAttack) {
							attacker.setActType((byte)5);
							attacker.setAction(skillEffect.skillActionId[0], spriteDir);
							attackerTiggerFrame = attacker.getNowActionTriggerFrame(1);
						}
					}
					if(skillEffect.skillActionObjectDataId[0] != -1 && showEff) {
						attacker.addSpecialEffect(skillEffect.skillActionObjectDataId[0],
								skillEffect.skillActionSpecialEffectDataId[0], attacker.getNowActionTriggerFrame(0), 0, 0);
					}
				}
			}
			GSprite target = scene.getSpriteFromHash(targetId, targetType);
			if(target != null && target.visible && skillEffect.skillActionObjectDataId[1] != -1 && showEff) {
				// The target effect starts at the attacker's trigger frame so that it lines up
				// with the hit.
				target.addSpecialEffect(skillEffect.skillActionObjectDataId[1],
						skillEffect.skillActionSpecialEffectDataId[1], attackerTiggerFrame, 0, 0);
			}
		}
		// This is a signed byte, so a count above 127 arrives negative and the loop reads no
		// entries.
		byte size = readBuffer.getByte();
		boolean attAndbeIsme = false;//攻击者同时也是被攻击者
		GSprite u;
		for(int i = 0; i < size; i++) {
			int attackedId = readBuffer.getInt();
			byte attackedType = readBuffer.getByte();
			// If the attacker is also hit, its HP/MP comes from this entry, and the attacker
			// update after the loop is skipped so attackerHP cannot overwrite it.
			if(attackedId == attackerId && attackedType == attackerType) {
				attAndbeIsme = true;
			}
			byte flagPK = readBuffer.getByte();
			int ppHp = readBuffer.getInt();
			int ppMp = readBuffer.getInt();
			int hp = readBuffer.getInt();
			int mp = readBuffer.getInt();
			//自己被别人攻击
			if(attackedId == user.intId && attackedType == 3 && mp <= user.attr_baseMP && hp <= user.attr_baseHP
					&& (attackerId != attackedId || attackedType != attackerType)) {
				if(attacker != null) {
					functionAddAlertScrossMessage(GameScreen.ALERT_SCROSS_BUTOM,
							"\u6ce8\u610f\uff01\u4f60\u6b63\u5728\u53d7\u5230" + attacker.name + "\u653b\u51fb");
				}
				// A user who had only selected itself gets the attacker selected instead.
				if(scene.choicedSpriteId == user.intId && scene.choicedSpriteType == 3) {
					scene.choicedSpriteId = attackerId;
					scene.choicedSpriteType = attackerType;
				}
			}
			u = scene.getSpriteFromHash(attackedId, attackedType);
			// This runs before the null check, so it is also called with a null sprite.
			readSpriteUpdateProperty(u, attackedType);
			if(u != null) {
				if(addTargetEffect && u.visible && skillEffect.skillActionObjectDataId[2] != -1 && showEff) {
					short effectObjectId = skillEffect.skillActionObjectDataId[2];
					short effectDataId = skillEffect.skillActionSpecialEffectDataId[2];
					short triggerFrame = attackerTiggerFrame;
					u.addSpecialEffect(effectObjectId, effectDataId, triggerFrame, 0, 0);
				}
				// The head position is mapY minus the sprite's box height. For example, mapY 200,
				// by1 -60 and by2 0 give top 140.
				short top = (short)(u.mapY - (u.by2 - u.by1));
				//只显示与自己或队友有关的伤害
				if(attackedType == 3 && (attackedId == user.intId || teamList.containsKey(String.valueOf(attackedId)))
						|| attackerType == 3
						&& (attackerId == user.intId || teamList.containsKey(String.valueOf(attackerId)))) {
					boolean flag = true;
					// Numbers on teammates other than the user also need system setting (2,2).
					if(attackedType == 3 && attackedId != user.intId
							&& teamList.containsKey(String.valueOf(attackedId))
							&& !Defaults.testOpenSystemSet((byte)2, (byte)2)) {
						flag = false;
					}
					if(flag) {
						// Each flagPK value picks a kind of floating text. For 4, positive amounts
						// show as critical and negative ones are negated before display.
						if(flagPK == 0) {
							u.setMiss(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 4) {
							if(ppHp > 0) {
								u.setBaoJi(ppHp, u.mapX, (short)(top - Defaults.sfh), fabaoObjectId);
							}
							else if(ppHp < 0) {
								u.setBooldUp(0 - ppHp, u.mapX, top, (byte)1, (byte)2, fabaoObjectId);
							}
							if(ppMp < 0) {
								u.setBooldUp(0 - ppMp, u.mapX, top, (byte)1, (byte)1, fabaoObjectId);
							}
							else if(ppMp > 0) {
								u.setBaoJi(ppMp, u.mapX, (short)(top - Defaults.sfh), fabaoObjectId);
							}
						}
						else if(flagPK == 1) {
							u.setShanBi(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 2) {
							u.setGeDang(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 3) {
							u.setZhaoJia(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 6) {
							u.setXiShou(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 8) {
							u.setDiKang(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 7) {
							u.setHuoMian(u.mapX, top, fabaoObjectId);
						}
						else if(flagPK == 9) {
							u.setMianYi(u.mapX, top, fabaoObjectId);
						}
						else if(ppHp > 0) {
							u.setBooldUp(ppHp, u.mapX, top, (byte)-1, (byte)0, fabaoObjectId);
						}
						else if(ppHp < 0) {
							u.setBooldUp(0 - ppHp, u.mapX, top, (byte)1, (byte)2, fabaoObjectId);
						}
						// MP changes float only over the user's own sprite.
						if(attackedType == 3 && attackedId == user.intId) {
							if(ppMp < 0) {
								u.setBooldUp(0 - ppMp, u.mapX, top, (byte)1, (byte)1, fabaoObjectId);
							}
							else if(ppMp > 0) {
								u.setBooldUp(ppMp, u.mapX, top, (byte)1, (byte)3, fabaoObjectId);
							}
						}
					}
				}
				// The raw hp, which may be negative, is stored and passed to setTeamRoleHPMP
				// before the clamp to 0 below.
				u.attr_baseHP = hp;
				u.attr_baseMP = mp;
				setTeamRoleHPMP(u);
				if(hp <= 0) {
					u.attr_baseHP = 0;
					// On the user's own death the lead target, auto attack and all cooldowns are
					// cleared.
					if(attackedType == 3 && attackedId == user.intId) {
						//自己死亡
						GSprite attUser = scene.getSpriteFromHash(attackerId, attackerType);
						if(attUser != null) {
							String deathLable;
							if(attackerType == 3) {
								deathLable = "\u4f60\u88ab" + CommonConstants.NATION_NAMES[attUser.countryId] + "\u7684"
										+ attUser.name + "\u6740\u6b7b\u4e86";
							}
							else {
								deathLable = "\u4f60\u88ab" + attUser.name + "\u6740\u6b7b\u4e86";
							}
							DeathTitle = deathLable + StringDeathTitle;
						}
						else {
							DeathTitle = StringDeathTitle;
						}
						// This suffix is added whether or not the killer is in the scene.
						DeathTitle = DeathTitle
								+ ".\u5982\u4e0d\u8fdb\u884c\u4efb\u4f55\u64cd\u4f5c\uff0c\u7cfb\u7edf\u5c06\u572810\u5206\u949f\u540e\u4e3a\u60a8\u65ad\u5f00\u6e38\u620f\u94fe\u63a5\u4ee5\u8282\u7701GPRS\u6d41\u91cf.";
						clearLead();
						autoAttack = false;
						clearAllCD();
					}
					else {
						// A dead sprite that was the skill lead or the current selection is
						// dropped from both.
						if(attackedId == skillLeadChoicedSpriteId && attackedType == skillLeadChoicedSpriteType) {
							clearLead();
						}
						if(attackedId == scene.choicedSpriteId && attackedType == scene.choicedSpriteType) {
							scene.resetSelect();
							scene.gameWorld.autoAttack = false;
						}
					}
					//在窗口内 播放死亡动作
					if(u.mapX > scene.win_x && u.mapX < scene.win_x2 && u.mapY > scene.win_y && u.mapY < scene.win_y2) {
						u.setState((byte)2);
						u.setActType((byte)2);
						u.setAction((byte)4, u.dir);
						u.deathClear();
					}
					else {
						u.setActType((byte)0);
						u.setAction((byte)0, u.dir);
						u.visibleReady = false;
					}
				}
			}
		}
		// Applies attackerHP/attackerMP with the same death handling as for attacked sprites.
		if(!attAndbeIsme) {
			u = scene.getSpriteFromHash(attackerId, attackerType);
			if(u != null) {
				u.attr_baseHP = attackerHP;
				u.attr_baseMP = attackerMP;
				setTeamRoleHPMP(u);
				if(u.attr_baseHP <= 0) {
					u.attr_baseHP = 0;
					if(attackerType == 3 && attackerId == user.intId) {
						clearLead();
						autoAttack = false;
						clearAllCD();
					}
					else {
						if(attackerId == skillLeadChoicedSpriteId && attackerType == skillLeadChoicedSpriteType) {
							clearLead();
						}
						if(attackerId == scene.choicedSpriteId && attackerType == scene.choicedSpriteType) {
							scene.resetSelect();
							scene.gameWorld.autoAttack = false;
						}
					}
					if(u.mapX > scene.win_x && u.mapX < scene.win_x2 && u.mapY > scene.win_y && u.mapY < scene.win_y2) {
						u.setState((byte)2);
						u.addSpecialEffect(9000, 66, 0, 0, 0);
						u.setAction((byte)4, u.dir);
						u.setActType((byte)2);
						u.deathClear();
					}
					else {
						u.setActType((byte)0);
						u.setAction((byte)0, u.dir);
						u.visibleReady = false;
					}
				}
			}
		}
	}

	/**切磋 邀请/拒绝 消息*/
	private void processFightInterchangeMessage() {
		boolean quest = readBuffer.getBoolean();
		if(quest) {
			int id = readBuffer.getInt();
			String name = readBuffer.getString();
			FrontAlertMessage alert = new FrontAlertMessage();
			alert.alert = name + "\u5411\u4f60\u63d0\u51fa\u5207\u78cb\u9080\u8bf7\uff0c\u662f\u5426\u63a5\u53d7\uff1f";
			alert.type = 114;
			alert.id = id;
			frontAlertVector.addElement(alert);
		}
		else {
			addmsg(readBuffer.getString() + "\u62d2\u7edd\u4e86\u4f60\u7684\u5207\u78cb\u8bf7\u6c42\uff01");
		}
	}

	/**决斗 准备*/
	private void processDuelPrepareMessage() {
		int id = readBuffer.getInt();
		// scene.users is keyed by the id as a String.
		GUser u = (GUser)scene.users.get(String.valueOf(id));
		if(u != null) {
			u.Duel = true;
		}
		user.Duel = true;
		// duelSecond must be read before state 4 is entered.
		duelSecond = readBuffer.getByte();
		setState((byte)4);
	}

	/**决斗 超出范围*/
	private void processDuelOutOfRangeMessage() {
		byte time = readBuffer.getByte();
		// Any positive value is a countdown. 0 or less means the user is back inside.
		if(time > 0) {
			addmsg("\u4f60\u5df2\u7ecf\u8d85\u51fa\u4e86\u51b3\u6597\u7684\u5730\u57df\u8303\u56f4\uff01" + time
					+ "\u79d2\u540e\u4e0d\u8fd4\u56de\u5c06\u8f93\u6389\uff01");
		}
		else {
			addmsg("\u4f60\u5df2\u8fd4\u56de\u4e86\u51b3\u6597\u7684\u5730\u57df\u8303\u56f4\uff01");
		}
	}

	/**决斗 结果*/
	private void processDuelResultMessage() {
		String winer = readBuffer.getString();
		String loser = readBuffer.getString();
		int winerId = readBuffer.getInt();
		int loserId = readBuffer.getInt();
		GUser u = (GUser)scene.users.get(String.valueOf(winerId));
		if(u != null) {
			u.Duel = false;
		}
		GUser u1 = (GUser)scene.users.get(String.valueOf(loserId));
		if(u1 != null) {
			u1.Duel = false;
		}
		// The abort flag follows both ids on the wire.
		boolean abort = readBuffer.getBoolean();
		if(abort) {
			addChatSystemMessage(loser + "\u5411" + winer + "\u8ba4\u8f93\u4e86");
		}
		else {
			addChatSystemMessage(winer + "\u6218\u80dc\u4e86" + loser);
		}
	}

	/**添加 系统聊天 消息*/
	public void addChatSystemMessage(String message) {
		ChatMessage chat = new ChatMessage();
		chat.type = 7;
		chat.name = "";
		chat.initHightColorGoods(0, 0);
		chat.initMessage(message);
		processChatMessageTo((byte)7, chat);
	}

	private void processSpriteCanHitChangeMessage() {
		short size = readBuffer.getShort();
		GSprite u = null;
		for(short i = 0; i < size; i++) {
			int spriteId = readBuffer.getInt();
			byte spriteType = readBuffer.getByte();
			byte canSelect = readBuffer.getByte();
			byte canhit = readBuffer.getByte();
			byte nameColor = readBuffer.getByte();
			if(spriteType == 3) {
				if(spriteId == user.intId) {
					continue;
				}
				u = (GSprite)scene.users.get(String.valueOf(spriteId));
			}
			else if(spriteType == 2) {
				u = (GSprite)scene.npcs.get(String.valueOf(spriteId));
			}
			if(u != null) {
				u.canSelect = canSelect;
				u.canHit = canhit;
				u.relationState = nameColor;
			}
		}
	}

	private void processSpriteHpMpMessage() {
		int spriteId = readBuffer.getInt();
		byte spriteType = readBuffer.getByte();
		int hp = readBuffer.getInt();
		int mp = readBuffer.getInt();
		GSprite sprite = scene.getSpriteFromHash(spriteId, spriteType);
		if(sprite != null) {
			sprite.attr_baseHP = hp;
			sprite.attr_baseMP = mp;
		}
	}

	/**更新 精灵 特殊称号显示*/
	private void processUpdataSpriteSpecialShow() {
		int spriteId = readBuffer.getInt();
		byte spriteType = readBuffer.getByte();
		String title = readBuffer.getString();
		byte colorFlag = readBuffer.getByte();
		byte isIcon = readBuffer.getByte();
		int IconID = -1;
		if(isIcon == 1) {
			IconID = readBuffer.getInt();
		}
		GSprite sprite = scene.getSpriteFromHash(spriteId, spriteType);
		if(sprite == null) {
			if(user != null && spriteId == user.intId) {
				user.setSpecialShow(title, colorFlag, IconID);
			}
		}
		else {
			((GUser)sprite).setSpecialShow(title, colorFlag, IconID);
		}
	}

	private void processSpriteRewardMessage() {
		readRewardData();
	}
	
	private void initScene(){
		Log.i("角色进入场景消息", "初始化场景");
		// Object data sizes are logged before release, after GC and after loading.
		for(int i = 0; i < GDataManager.objectDatas.length; i ++) {
			if(GDataManager.objectDatas[i] == null) continue;
			System.out.println(i + "=" + GDataManager.objectDatas[i].size());
		}
		// The old scene is released and collected before the new one loads, so both are never held
		// at once.
		scene.release();//释放上个场景
		GDataManager.SystemGC();
		for(int i = 0; i < GDataManager.objectDatas.length; i ++) {
			if(GDataManager.objectDatas[i] == null) continue;
			System.out.println(i + "=" + GDataManager.objectDatas[i].size());
		}
		loadScene(sceneId);//载入新场景
		for(int i = 0; i < GDataManager.objectDatas.length; i ++) {
			if(GDataManager.objectDatas[i] == null) continue;
			System.out.println(i + "=" + GDataManager.objectDatas[i].size());
		}
		((GScene)scene).name = sceneName;
		npcListInScene.removeAllElements();
		// Queued data is fetched only after the release, so it survives it. The list is then set
		// to null, so the next scene starts without it.
		if(preInitDataList != null) {
			int size = preInitDataList.size();
			if(size > 0) {
				for(int i = 0; i < size; i ++) {
					DataInfo dataInfo = (DataInfo) preInitDataList.elementAt(i);
					GDataManager.getObjectData(dataInfo.type, String.valueOf(dataInfo.id), false);
				}
				preInitDataList.removeAllElements();
			}
			preInitDataList = null;
		}
		GDataManager.inGameTime = 0;
	}
	
	/**处理 刚 进入游戏世界  消息*/
	private void processRoleEnterSceneReadyMessage() {
		// Type 0 carries no further fields.
		final byte type = readBuffer.getByte();
		if(type != 0) {
			final boolean visible = readBuffer.getBoolean();
			if(visible) {
				RoleDeathCommTitleMenuOn = true;
				screen.indexOfDeath = 0;
				user.visibleReady = false;
			}
			else {
				user.visibleReady = true;
				RoleDeathCommTitleMenuOn = false;
			}
			// Java evaluates arguments left to right, so x is read before y.
			user.setPos(readBuffer.getShort(), readBuffer.getShort(), true);
			user.actionType = 0;
			user.setAction((byte)0, GSprite.DIR_DOWN);
			
			// Death data follows the position on the wire.
			readRoleDeath();
		
			this.autoAttack = false;
			// Selection falls back to the user's own sprite.
			scene.choicedSpriteType=3;
			scene.choicedSpriteId=user.intId;
			scene.listHead = null;
			returnTypeForJionSence= typeLoginSucess;
			setLoadingState(NOLOADING);
			sceneLoadingProgress = 0;
			
			if(RoleDeathCommTitleMenuOn) {
				screen.addRoleDeathUi(StringDeathTitle, userDeathMenu);
			}
			screen.addDefaultItem();//添加 默认快捷按钮
			
			AutoWalkManager.startAutoWalk();//接着走
			UIUtils.releaseBackPlay();
		}
	}
	
	public void sendcommMenuActionMessage(boolean sendState,int id,byte loading)
	{
		// The loading state is set before the message is sent.
		setLoadingState(loading);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(sendState);
		sendBuffer.putInt(id);
		
		// The command count is sent as one byte before the commands.
		sendBuffer.putByte((byte)commMenu.cmdlist.length);
		byte i = 0;
		while((i < commMenu.cmdlist.length))
		{
			sendBuffer.putByte(commMenu.cmdlist[i]);
			i++;
		}
		network.SendData(commMenu.cmd, sendBuffer.toBuffer());
	}
	
	private void readUserAtrrbuiteList(GUser user) {
		// In each row, [0] is the attribute index, [1] the kind of extra field and [2] the value
		// width.
		byte[][] updateList = CommonConstants.SPRITE_PROP_UPDATE_LIST;
		int length = updateList.length;
		int extraValue = -1;
		for(int r = 0; r < length; r ++) {
			byte[] readData = updateList[r];
			int value;
			if(readData[2] == 0) {//读1个字节
				value = readBuffer.getByte();
			}
			else if(readData[2] == 1){//读2个字节
				value = readBuffer.getShort();
			}
			else{//读4个字节
				value = readBuffer.getInt();
			}
			
			user.AtrrbuiteHash[readData[0]][0] = value;
			if(readData[1] == 1) {//读2个字节
				extraValue = readBuffer.getShort();
			}
			else if(readData[1] == 2) {//读1个字节
				// The extra byte is stored minus one, so a wire value of 0 becomes -1.
				extraValue = readBuffer.getByte() - 1;
			}
			// When readData[1] is neither 1 nor 2, the extra value from the previous row is stored
			// again.
			user.AtrrbuiteHash[readData[0]][1] = extraValue;
		}	
		
		//设置快捷栏普通攻击的CD
		normalAttack.QUICK_SKILL_CDFINAL = user.AtrrbuiteHash[13][0] * 100;
		
		// Attributes 5 and 6 feed max HP and max MP.
		user.setMaxHp(user.AtrrbuiteHash[5][0]);
		user.setMaxMp(user.AtrrbuiteHash[6][0]);
	}
	
	public int numFlag; 					// 区分确认提示 窗口的标示
	//仓库仓库操作物品位置
	public byte changeGoodsPos;

	/**
	 * A success byte of 0 carries only an error string. Otherwise mp means a formula id for type
	 * 11, or the new free skill points for type 15 after skills are cleared.
	 */
	private void processMiscUseMessage() {
		setLoadingState(LOADINGBACK);
		byte success = this.readBuffer.getByte();
		if (success == 0) {
			String sss = this.readBuffer.getString();
			addmsg(sss);
		} else {
			this.funcRemoveGoods();
			byte typeAfterUse = this.readBuffer.getByte();
			int mp = this.readBuffer.getInt();
			String msg2 = this.readBuffer.getString();
			if (!msg2.equals("")) {
				addmsg(msg2);
			}
			if (typeAfterUse == 11) {
				screen.useDaZaoFormulaInPack = true;
				daZaoTuZiId = mp;
				isNpcDaZao = false;
				sendFormulaDetialMessage(daZaoTuZiId);
				GameScreen.daZaoFromNpc = changeGoodsPos;
			} else if (typeAfterUse == 15) {
				clearSkill();
				user.canUsedPoint = (short) mp;
			}
		}
	}
	/**
	 * Every field is read in the order the server writes it, so reordering, adding or dropping any
	 * read shifts all later values. Only state 0 returns early. Every other state, including
	 * unknown ones, ends with returnTypeForJionSence set to typeLoginErr.
	 */
	private void processJoinGameRspMessage() {
		int state = readBuffer.getByte();
		if (state == 0) {
			rolelogin.done2();
			rolelogin.releaseImage();
			numFlag = 0;
			GDataManager.writeUserDataToRMS();
			Defaults.playerInfo[Defaults.ROLEID] = String
					.valueOf(this.readBuffer.getInt());
			user = new GUser();
			// Guests take their id from userInfo[6]. parseInt throws NumberFormatException if that
			// entry is not numeric.
			if(Defaults.isGuest){
				user.id = Defaults.userInfo[6];
				user.intId = Integer.parseInt(Defaults.userInfo[6]);
			}else{
			user.id = Defaults.playerInfo[0];
			user.intId = Integer.parseInt(Defaults.playerInfo[0]);
			}
		
			userIntId = user.intId;
			GDataManager.readFirstTimeInGame(user.intId);
			Defaults.playerInfo[Defaults.ROLENAME] = this.readBuffer.getString();
			byte job = this.readBuffer.getByte();
			user.setJob(job);
			if(Defaults.isGuest){
				user.name = Defaults.userInfo[7];
			}else{
				user.name = Defaults.playerInfo[Defaults.ROLENAME];
			}
			
			user.viewRadius = 200;
			user.isMainHero = true;

			user.sex = this.readBuffer.getByte();
			short imgId = this.readBuffer.getShort();
			user.setObjectDataId(imgId);

			user.countryId = this.readBuffer.getByte();
			user.title = this.readBuffer.getString();
			user.gangNickName = this.readBuffer.getString();
			user.attr_baseHP = this.readBuffer.getInt();
			user.attr_baseMP = this.readBuffer.getInt();

			this.readSpriteUpdateProperty(user, 3);
			// Read unsigned, so grade is 0..255. The guide is created only once, and only for
			// grades 6 through 19.
			user.grade = (short) this.readBuffer.getUnsignedByte();
			if ((user.grade > 5) && (user.grade < 20)
					&& (screen.lg == null)) {
				screen.lg = new LittleGuide(screen, this);
			}
			user.exp = this.readBuffer.getInt();
			// The first-join flag is raised only for a freshly created role at grade 1 with 0 exp.
			// Clearing isCreateNewPlayer stops it from firing on a later join.
			if ((user.grade == 1) && (user.exp == 0)
					&& (RoleLogin.isCreateNewPlayer)) {
				RoleLogin.isCreateNewPlayer = false;
				isFirstTimeJoinGame = true;
			}

			user.nextExp = this.readBuffer.getInt();
			user.money = this.readBuffer.getLong();

			user.canUsedPoint = this.readBuffer.getShort();

			user.outFitOn[13] = new RoleOutfit();
			for (int i = 0; i < 14; i++) {
				if (this.readBuffer.getByte() == 1) {
					if (i == 13) {
						user.outFitOn[i].iconId = 143;
					} else {
						// This byte is read only to keep the stream aligned; the goods data
						// follows it.
						this.readBuffer.getByte();// goodsID
						user.setRoleOutfit(i,
								(RoleOutfit) this.functionReadRoleGoods(true));

						 // Only slot 4 carries an extra weapon-type byte, read after its goods
						 // data.
						 if (i == 4)// 记录武器类型
							user.outFitOn[i].weaponTyte=this.readBuffer.getByte();
						Log.i("初始化装备:",user.outFitOn[i].name+","+(user.outFitOn[i].imageIdList!=null));
						this.readOutfitSpecialEffectDataList(user, (byte) i,(byte) 1);
					}
				}
			}
			user.setOutlineFlag(this.readBuffer.getByte());

			short plusImgId = this.readBuffer.getShort();

			user.visible = true;
			user.initImageDataList(plusImgId);
			// All plusImgId shorts are always consumed. Values -1 and 0 are skipped, leaving what
			// initImageDataList put in that entry.
			for (int j = 0; j < plusImgId; ++j) {
				short tempImageId = this.readBuffer.getShort();
				if ((tempImageId != -1) && (tempImageId != 0)) {
					user.imageDataIdList[j] = tempImageId;
				}
			}
			user.visible = false;

			byte ht = this.readBuffer.getByte();

			// A negative ht means no fabao short follows on the wire.
			if (ht >= 0) {
				user.setFabao(ht, this.readBuffer.getShort());
			}
			int hairId = this.readBuffer.getInt();
			String hairName = this.readBuffer.getString();

			user.setHair(hairId, hairName);

			user.outFitOn[13].name = user.HairName;

			newJionGame = true;

			// The server id is read only to keep the stream aligned.
			this.readBuffer.getByte();// server id

			this.tianImgId = this.readBuffer.getShort();

			user.vipExpireTime = readBuffer.getInt();
			// The expiry value is paired with the local time it arrived, so later checks can
			// measure elapsed time from this node.
			user.vipExpireTimeNode = Utils.getTime();
			return;
		} else if (state == 1) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "用户不存在";
			} else {
				setFeng("用户不存在");
			}
		} else if (state == 2) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage =  "用户名密码错误";
			} else {
				setFeng("用户名密码错误");
			}
		} else if (state == 3) {
			rolelogin.sendGET_ROLEORIGINAL_MESSAGE();
		} else if (state == 4) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "已有角色登陆";
			} else {
				setFeng("已有角色登陆");
			}
		} else if (state == 5) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "客户端版本号太低";
			} else {
				setFeng("客户端版本号太低");
			}
		} else if (state == 6) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "服务器已满员，请选择其它服务器";
			} else {
				setFeng("当前服务器已满员，请选择其它服务器");
			}
		} else if (state == 7) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "抱歉，您上次登录的服务器正在维护中，请稍后再试。";
			} else {
				setFeng( "当前服务器正在维护中");
			}
		}
		else if (state == 8) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "尊敬的玩家您好，您上次登录的角色已被永久封停。下次再登录的时候该角色不再显示请重新选择角色登录！" ;
			} else {
				setFeng( "尊敬的玩家您好，该角色已被永久封停。下次再登录的时候该角色不再显示");
			}
		}
		else if (state == 9) {
			// States 9 and 10 carry one extra string. It must be read in either branch to consume
			// the message.
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = "抱歉，你上次登录的角色已被封停，解封时间为"+readBuffer.getString()+"请重新选择角色登录！" ;
			} else {
				setFeng( "尊敬的玩家您好，该角色已被封停，解封时间为" + readBuffer.getString());
			}
		}
		else if (state == 10) {
			if (Defaults.isUserQuickLogin) {
				loginAlertMessage = readBuffer.getString();
			} else {
				setFeng(readBuffer.getString());
			}
		}
		returnTypeForJionSence = typeLoginErr;
	}

	/**
	 * Shows a login error and stops the loading state.
	 */
	private void setFeng(String string) {
		fengStr = string;
		fengting = true;
		setLoadingState(NOLOADING);
	}
	private void readRoleDeath() {
		StringDeathTitle = this.readBuffer.getString();
		// A negative count makes the array allocation throw NegativeArraySizeException.
		byte sum = this.readBuffer.getByte();
		userDeathMenu = new String[sum];
		userDeathMenuId=new byte[sum];
		for (byte i = 0; i < sum; i = (byte) (i + 1)){
			userDeathMenuId[i] = this.readBuffer.getByte();
			userDeathMenu[i] = this.readBuffer.getString();
		}
	}

	private void processSpriteGiftMessage() {
		this.readBuffer.getByte();// giver type
		this.readBuffer.getInt();// giver id
		String giverName = this.readBuffer.getString();

		this.readBuffer.getByte();// accepter type
		this.readBuffer.getInt();// accepter id
		String accepterName = this.readBuffer.getString();
		String giftTypeName = this.readBuffer.getString();//goodsName
		addmsg(giverName + "送给" + accepterName + giftTypeName);

		byte kisem = this.readBuffer.getByte();
		// Type 5 always carries three effect bytes. At quality index 2 or higher they are read and
		// dropped to keep the stream aligned. The duration is seconds times Utils.FPS, e.g. 3 s at
		// 20 FPS gives 60.
		if (kisem == 5) {
			if (GameScreen.screenQuilityIndex < 2) {
				this.sceneEffect.setTypeEffect(this.readBuffer.getByte());
				this.sceneEffect.set(this.readBuffer.getByte(), this.readBuffer
						.getByte()
						* Utils.FPS, true);
			} else {
				this.readBuffer.getByte();
				this.readBuffer.getByte();
				this.readBuffer.getByte();
			}
		}

		// The flower data is read for every gift, whatever kisem is.
		this.sceneEffect.InitFlower(this.readBuffer.getByte(), this.readBuffer
				.getInt());//读取到礼物类型;
	}

	public void readRoleSkill(IoBuffer readBuffer) {
		//连击
		short skillId = readBuffer.getShort();
		boolean isNormalAttack = readBuffer.getBoolean();
		RoleSkill tempRoleSkill;
		if (isNormalAttack) {
			normalAttackSkillId = skillId;
			normalAttackHitDistance = readBuffer.getShort();
			byte len = readBuffer.getByte();
			this.initNormalAttackAction(len);
			for (byte j = 0; j < len; j = (byte) (j + 1)) {
				normalAttackActionId[j] = readBuffer.getByte();
				Log.i("初始化普通攻击",skillId+","+j+","+normalAttackActionId[j]);
				normalAttackActionObjectDataId[j] = readBuffer.getShort();
				// An object id of -1 means no special-effect short follows, and that slot keeps
				// its previous value.
				if (normalAttackActionObjectDataId[j] != -1) {
					normalAttackActionSpecialEffectDataId[j] = readBuffer
							.getShort();
				}
			}
			Pack.NOMALATTACKID = skillId;
			pack.skill[0]=skillId;
		} else {
			tempRoleSkill = new RoleSkill();
			tempRoleSkill.id = skillId;
			tempRoleSkill.name = readBuffer.getString();
			tempRoleSkill.maxLevel = (short) (readBuffer.getByte() & 0xff);
			tempRoleSkill.limitLevel = (short) (readBuffer.getByte() & 0xff);
			tempRoleSkill.stringId = String.valueOf(tempRoleSkill.id);
			tempRoleSkill.actionType = readBuffer.getByte();
			tempRoleSkill.level = readBuffer.getByte();
			tempRoleSkill.iconId = readBuffer.getShort();
			if (tempRoleSkill.actionType == 0) {
				// Only action type 0 skills are added to the pack.
				pack.addSkill(tempRoleSkill.id);
			}
			this.user.onSkillList.put(tempRoleSkill.stringId, tempRoleSkill);
		}
			// Five music bytes follow every skill in both branches. Each call replaces the array,
			// so the last skill read wins.
			skillActionMusicId = new byte[5];
			for (byte k = 0; k < 5; k = (byte) (k + 1)) {
				skillActionMusicId[k] = readBuffer.getByte();
			}
	}

	public GGeniusTreeData readGeniusTree(IoBuffer readBuffer) {
		GGeniusTreeData geniusTree = new GGeniusTreeData();
		geniusTree.id = String.valueOf(readBuffer.getShort());
		geniusTree.name = readBuffer.getString();
		short leng = readBuffer.getShort();
		// The byte block must be parsed first, since it builds geniusDataList, whose entries are
		// then filled from the fields that follow.
		geniusTree.initFromBytes(readBuffer.getByteBuffer(leng));
		GGeniusData[] geniusDataList = geniusTree.geniusDataList;
		for (byte i = 0; i < geniusDataList.length; i = (byte) (i + 1)) {
			GGeniusData geniusData = geniusDataList[i];
			geniusData.name = readBuffer.getString();
			geniusData.maxPoint = readBuffer.getByte();
			geniusData.levelLimit = (short) readBuffer.getUnsignedByte();
			geniusData.iconImageId = readBuffer.getShort();
			geniusData.levelInterval = readBuffer.getByte();
		}
		return geniusTree;
	}

	private void processRoleSkillMessage() {
		this.user.geniusTree = readGeniusTree(this.readBuffer);

		// The count is a signed byte. A negative value reads no skills.
		short leng = this.readBuffer.getByte();
		for (int i = 0; i < leng; ++i) {
			readRoleSkill(this.readBuffer);
		}
	}

	private void processAddOrDelSkill() {
		RoleSkill role;
		// 1 adds the listed skills, anything else removes them
		byte action = this.readBuffer.getByte();
		byte len = this.readBuffer.getByte();
		if (action == 1) {
			for (byte i = 0; i < len; i = (byte) (i + 1)) {
				short skillId = this.readBuffer.getShort();
				RoleSkill tempRoleSkill = new RoleSkill();
				tempRoleSkill.id = skillId;
				tempRoleSkill.name = this.readBuffer.getString();
				tempRoleSkill.maxLevel = (short) (this.readBuffer.getByte() & 0xFF);//skill.maxLevel
				tempRoleSkill.limitLevel = (short) (this.readBuffer.getByte() & 0xFF);//skill.limitLevel
				tempRoleSkill.stringId = String.valueOf(tempRoleSkill.id);
				tempRoleSkill.actionType = this.readBuffer.getByte();
				tempRoleSkill.level = this.readBuffer.getByte();
				tempRoleSkill.iconId = this.readBuffer.getShort();
				if (tempRoleSkill.actionType == 0) {
					this.pack.addSkill(tempRoleSkill.id);
				}
				user.onSkillList.put(tempRoleSkill.stringId, tempRoleSkill);
			}
		} else {
			for (byte i = 0; i < len; i = (byte) (i + 1)) {
				short skillId = this.readBuffer.getShort();
				String key = String.valueOf(skillId);
				role = (RoleSkill) user.onSkillList.get(key);
				if (role != null) {
					if (role.actionType == 0) {
						this.pack.delSkill(skillId);
					}
					user.onSkillList.remove(key);
				}
					// Quick slots holding this skill id are emptied (type -1) even when the skill
					// was not in onSkillList.
					for (byte j = 0; j < quickUse1.length; j = (byte) (j + 1)) {
					if (testQuickAction(j) == 0) {
						if (quickUse1[j].type == 0) {
							if (skillId == quickUse1[j].QUICK_SKILL_ID) {
								quickUse1[j].type = -1;
							}
						}
					}
				}
			}
		}

	}
	private void processRoleOutFitBagMessage() {
		byte maxOutfitNum = this.readBuffer.getByte();
		// The bag is sized before the entries are read; each entry's position comes from the
		// server.
		this.pack.initBagOutFit(maxOutfitNum);

		byte sum = this.readBuffer.getByte();
		for (byte i = 0; i < sum; i = (byte) (i + 1)) {
			byte goodsPos = this.readBuffer.getByte();

			RoleOutfit goods = (RoleOutfit) this.functionReadRoleGoods(true);
			this.pack.addGoods(goods, goodsPos);
		}
	}

	private void processRoleMiscBagMessage() {
		// The array is sized by the maximum and indexed by the server's position. A position
		// outside 0..max-1 throws ArrayIndexOutOfBoundsException.
		pack.maxMiscNum = this.readBuffer.getByte();
		pack.miscBagBlock= new RoleMisc[pack.maxMiscNum];
		this.pack.initBagMisc();

		byte sum = this.readBuffer.getByte();
		pack.currrentMiscNum=sum;
		for (byte i = 0; i < sum; i = (byte) (i + 1)) {
			byte goodsPos = this.readBuffer.getByte();
			pack.miscBagBlock[goodsPos] = (RoleMisc) this.functionReadRoleGoods(false);
		}
	}

	private void processInstanceListIdMessage() {
		// The old lists are cleared first, so a closed reply or an empty list leaves them null
		// instead of stale.
		setLoadingState(LOADINGBACK);
		this.instanceListId = null;
		this.instanceListName = null;
		this.instanceOrFight = null;
		instanceListAlert = null;

		byte open = this.readBuffer.getByte();
		if (open == 0) {
			setLoadingState(NOLOADING);
			addmsg("暂不开放");
		} else {
			meOrTeam = this.readBuffer.getByte();

			byte len = this.readBuffer.getByte();
			if (len > 0) {
				this.instanceOrFight = new byte[len];
				this.instanceListId = new int[len];
				this.instanceListName = new String[len];
				this.instanceListAlert = new String[len];

				for (short i = 0; i < len; ++i) {
					this.instanceOrFight[i] = this.readBuffer.getByte();
					this.instanceListId[i] = this.readBuffer.getInt();
					this.instanceListName[i] = this.readBuffer.getString();
					this.instanceListAlert[i] = this.readBuffer.getString();
					// The prefix is added only to non-empty requirement strings.
					if (!this.instanceListAlert[i].equals(""))
						instanceListAlert[i] = (new StringBuilder()).append(
								"需要 ").append(instanceListAlert[i]).toString();
				}
			}
		}
	}

	private void processEnterInstanceFollowLeaderMessage() {
		// The alert is queued with fixed type 13. The wire order is subtype byte, text, id, npc
		// id, then the me byte.
		FrontAlertMessage alert = new FrontAlertMessage();

		byte id = this.readBuffer.getByte();
		alert.alert = this.readBuffer.getString();
		alert.type = 13;
		alert.subType = id;
		alert.id = this.readBuffer.getInt();
		alert.npcId = this.readBuffer.getInt();
		alert.me = this.readBuffer.getByte();
		this.frontAlertVector.addElement(alert);
	}



	private void processRemoveGoodsFromPack() {
		byte type = 0;
		byte size = readBuffer.getByte();
		for (byte i = 0; i < size; i++) {
			byte isHidden = readBuffer.getByte();
			byte flag = readBuffer.getByte();
			if (flag == 0) {
				RoleGoods r = new RoleGoods();
				byte gridIdNew = readBuffer.getByte();
				r = functionReadRoleGoods(true);
				type = r.type;
				pack.addGoods(r, gridIdNew);
				if (gameScreenState != 10) {
					getOneGoodIcon(type, r.iconId);
				}
				if (isHidden != 1) {
					if (r.type == 0) {
						addmsg("获得" + r.name, r.color);
					} else {
						addmsg("获得" + r.name + "x" + r.num);
					}
				}
			}else if(flag==1){
				//数量改变
				type = readBuffer.getByte();
				byte gridIdOld = readBuffer.getByte();
				byte num = readBuffer.getByte();
				String s = "";
				try{
				if(type==0){
					s = "失去" + pack.outFitBagBlock[gridIdOld].name;
					pack.delGoodsFromPack(type, gridIdOld);
				}else{
					short old;
					if(type==1) {
						old = (short)(num - pack.drugBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.drugBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.drugBagBlock[gridIdOld].name;
						}
					}else if(type==2) {
						old = (short)(num - pack.materialBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.materialBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.materialBagBlock[gridIdOld].name;
						}
					}else if(type==4) {
						old = (short)(num - pack.miscBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.miscBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.miscBagBlock[gridIdOld].name;
						}
					}else if(type==3) {
						old = (short)(num - pack.questBagBlock[gridIdOld].num);
						if(old>=0) {
							s = "获取" + old + "个" + pack.questBagBlock[gridIdOld].name;
						}else{
							s = "失去" + (-old) + "个" + pack.questBagBlock[gridIdOld].name;
						}
					}
				}
				if(isHidden==0){
					this.addmsg(s);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
				pack.setRoleGoodsNum(type, gridIdOld, num);
			}else if(flag==2){
				type = readBuffer.getByte();
				byte gridIdOld = readBuffer.getByte();
				String s = "";
				try{
				if(type==0){
					s = "失去" + pack.outFitBagBlock[gridIdOld].name;
				}else{
					if(type==1) {
						s = "失去" + pack.drugBagBlock[gridIdOld].num + "个" + pack.drugBagBlock[gridIdOld].name;
					}else if(type==2) {
						s = "失去" + pack.materialBagBlock[gridIdOld].num + "个" + pack.materialBagBlock[gridIdOld].name;
					}else if(type==4) {
						s = "失去" + pack.miscBagBlock[gridIdOld].num + "个" + pack.miscBagBlock[gridIdOld].name;
					}else if(type==3) {
						s = "失去" + pack.questBagBlock[gridIdOld].num + "个" + pack.questBagBlock[gridIdOld].name;
					}
				}
				if(isHidden==0){
					this.addmsg(s);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
				pack.delGoodsFromPack(type, gridIdOld);				
			}else if(flag==3){
				RoleGoods r = new RoleGoods();
				byte gridIdNew = readBuffer.getByte();
				r = functionReadRoleGoods(true);
				type = r.type;
				pack.addGoods(r, gridIdNew);
				if (gameScreenState != 10) {
					getOneGoodIcon(type, r.iconId);
				}
			}
		}		
	}

	private void processUpdateRoleOutfitOnBody() {
		byte size = readBuffer.getByte();
		for (byte i = 0; i < size; i++) {
			byte flag = readBuffer.getByte();
			if (flag == 0) {
				RoleGoods r = new RoleGoods();
				byte gridIdNew = readBuffer.getByte();
				r = functionReadRoleGoods(true);
				if (!isOutfitPosInRange(gridIdNew)) {
					return;
				}
				user.outFitOn[gridIdNew] = (RoleOutfit) r;
				if (gameScreenState != 10) {
					getOneGoodIcon(r.type, r.iconId);
				}
				if(user.supportChangeImage){
					gridIdNew = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[gridIdNew];
				}
				user.changeOutfitImage(
						((RoleOutfit) r).imageIdList, gridIdNew);
				this.readOutfitSpecialEffectDataList(user,gridIdNew,(byte)1);
			} else if (flag == 2) {
				byte gridIdOld = readBuffer.getByte();
				if (!isOutfitPosInRange(gridIdOld)) {
					return;
				}
				user.outFitOn[gridIdOld] = null;
				if(user.supportChangeImage){
					gridIdOld = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[gridIdOld];
				}
				user.changeOutfitImage(null, gridIdOld);
				user.outfitSEState[gridIdOld].removeAllElements();
			}
		}
	}

	private boolean isOutfitPosInRange(byte pos) {
		if (pos < 0 || pos >= user.outFitOn.length) {
			return false;
		}
		return !user.supportChangeImage
				|| pos < CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING.length;
	}

	/** 道具容器 */
	private void processRoleDrugbagMessage() {
		pack.maxDrugNum = readBuffer.getByte();
		pack.drugBagBlock = new RoleDrug[pack.maxDrugNum];
		pack.initBagDrug();
		byte currentDrugNum = readBuffer.getByte();
		pack.currrentDrugNum = currentDrugNum;
		for (byte i = 0; i < currentDrugNum; i++) {
			byte pos = readBuffer.getByte();
			RoleGoods g = functionReadRoleGoods(false);
			if (pos < 0 || pos >= pack.drugBagBlock.length) {
				continue;
			}
			pack.drugBagBlock[pos] = (RoleDrug) g;
		}
	}

	/** 材料容器 */
	private void processRoleMaterialbagMessage() {
		pack.maxMaterialNum = readBuffer.getByte();
		pack.materialBagBlock = new RoleMaterial[pack.maxMaterialNum];
		pack.initBagMaterial();
		byte currrentMaterialNum = readBuffer.getByte();
		pack.currrentMaterialNum = currrentMaterialNum;
		for (byte i = 0; i < currrentMaterialNum; i++) {
			byte pos = readBuffer.getByte();
			RoleGoods g = functionReadRoleGoods(false);
			if (pos < 0 || pos >= pack.materialBagBlock.length) {
				continue;
			}
			pack.materialBagBlock[pos] = (RoleMaterial) g;
		}
	}

	/** 任務容器 */
	private void processRoleQuestbagMessage() {
		pack.maxQuestNum = readBuffer.getByte();
		pack.questBagBlock = new RoleQuestGood[pack.maxQuestNum];
		pack.initBagQuest();
		byte currrentMaterialNum = readBuffer.getByte();
		pack.currrentQuestNum = currrentMaterialNum;
		for (byte i = 0; i < currrentMaterialNum; i++) {
			byte pos = readBuffer.getByte();
			RoleGoods g = functionReadRoleGoods(false);
			if (pos < 0 || pos >= pack.questBagBlock.length) {
				continue;
			}
			pack.questBagBlock[pos] = (RoleQuestGood) g;
		}

	}

	private void processGoods_Bag_TidyMessage() {
		setLoadingState(NOLOADING);
		byte flag = readBuffer.getByte();
		if (flag == 1) {
			pack.delGoodsFromPack(actionGoodType,posStartAction);
			if(actionType1 == 0){
				pack.delGoodsFromPack(actionGoodType,posEndAction);
			}
			byte size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				byte pos = readBuffer.getByte();
				RoleGoods t = functionReadRoleGoods(true);
				pack.addGoods(t, pos);
			}
		} else {
			if(actionType1 == 1)
				addmsg("没有足够的包裹空间。");
			else
				addmsg("操作失败");
		}
		screen.sendChangeGoodPos = GameScreen.NEED_FRESH;
	}

	private QuickAction readRoleQuickAction( byte pos, boolean isMainReadRole) {
		QuickAction qa;
		byte type = readBuffer.getByte();
		if(type == -1)
			qa = new QuickAction();
		else if (type >= 0 && type <= 2||type==5) {
			RoleQuickUse r = new RoleQuickUse();
			qa = r;
			r.type = type;
			r.canUse = 1;
			r.QUICK_SKILL_ID = readBuffer.getInt();
			byte flag = readBuffer.getByte();
			r.QUICK_SKILL_eff_hitOrSafe = (byte)(flag & 0x1);
			r.QUICK_SKILL_cannotUseWhenAttack = (byte)((flag & 0x2)>>1);
			r.QUICK_SKILL_IsBuff = (flag & 0x4)==0;
			r.QUICK_SKILL_BOOLEAN_COMMCD = (byte)((flag & 0x8)>>3);
			r.QUICK_SKILL_self_type = readBuffer.getByte();
			r.QUICK_SKILL_MiscSkill_ID = readBuffer.getShort();
			r.QUICK_SKILL_LEADCD = readBuffer.getInt();
			r.QUICK_SKILL_CDFINAL = readBuffer.getInt();
			r.QUICK_SKILL_ICONID = readBuffer.getShort();
			if(type==5){
				r.QUICK_OTHOR_ICONID = readBuffer.getShort();
				if(r.QUICK_OTHOR_ICONID!=-1){
					r.QUICK_SKILL_ICONID = r.QUICK_OTHOR_ICONID;
				}
			}
			r.QUICK_SKILL_castRadius = readBuffer.getShort();
			r.QUICK_SKILL_consumeMP = readBuffer.getShort();
			r.QUICK_SKILL_consumeHP = readBuffer.getShort();
			flag = readBuffer.getByte();
			r.QUICK_SKILL_targetLimit = (byte)(flag & 0xf);
			r.QUICK_SKILL_affectLimit = (byte)(flag>>4 & 0xf);
			r.QUICK_SKILL_affectRadius = readBuffer.getShort();
			r.QUICK_SKILL_GRUPCDID = readBuffer.getByte();			
			r.QUICK_SKILL_CD = r.QUICK_SKILL_CDFINAL;
			r.QUICK_SKILL_CDTIME = readBuffer.getInt();
			if(r.QUICK_SKILL_CDTIME==-1){
				r.QUICK_SKILL_CDTIME = r.QUICK_SKILL_CD;
			}else if(pos >= 0 && pos < quickUse1.length){
				int type11 = quickUse1[pos].type;
				if(type11==5||(type11>=0&&type11<=2)){
					if(isMainReadRole){
						r.QUICK_SKILL_CDTIME = Math.max(((RoleQuickUse) quickUse1[pos]).QUICK_SKILL_CDTIME,
								r.QUICK_SKILL_CDTIME);
					}
				}
			}
			if(r.QUICK_SKILL_GRUPCDID!=-1){
				this.setGrupCD(r.QUICK_SKILL_GRUPCDID, r.QUICK_SKILL_CDFINAL);
			}
			RoleSkillEffectData skillData = new RoleSkillEffectData();
			byte len = readBuffer.getByte();
			skillData.initSkillAction(len);
			for (byte j = 0; j < len; j++) {
				skillData.skillActionId[j] = readBuffer.getByte();
				System.out.println("readRoleKeyMapData1:index="+j+",skillAction："+skillData.skillActionId[j]);
				skillData.skillActionObjectDataId[j] = readBuffer
				.getShort();
				if(skillData.skillActionObjectDataId[j]!=-1){
					skillData.skillActionSpecialEffectDataId[j] = readBuffer.getShort();
				}
			}
			r.skillEffect = skillData;
			byte size = readBuffer.getByte();
			if(size>0){
				byte[] tempData = new byte[size];
				for (byte j = 0; j < size; j++) {
					tempData[j] = readBuffer.getByte();								
				}
				r.setWuQiXianZhi(tempData);
			}
			size = readBuffer.getByte();
			if(size>0){
				byte[] tempData = new byte[size];
				for (byte j = 0; j < size; j++) {
					tempData[j] = readBuffer.getByte();
				}
				r.setJobXianZhi(tempData);
			}
			r.QUICK_SKILL_Move = readBuffer.getByte();
			if(r.QUICK_SKILL_Move==1){
				r.Skill_Move_Dis = readBuffer.getShort();
				r.setMoveOrLimit(readBuffer.getByte());
			}
			r.QUICK_SKILL_RestCD = this.readBuffer.getByte();
			if (r.QUICK_SKILL_RestCD == 1) {
				r.QUICK_SKILL_RestCD_Type = this.readBuffer.getByte();
				size = this.readBuffer.getByte();
				r.QUICK_SKILL_RestCD_List = new short[size > 0 ? size : 0];
				for (byte j = 0; j < size; j++) {
					if(r.QUICK_SKILL_RestCD_Type==0){
						r.QUICK_SKILL_RestCD_List[j] = this.readBuffer
						.getShort();
					}else{
						r.QUICK_SKILL_RestCD_List[j] = this.readBuffer
						.getByte();
					}
				}
			}

		} else if (type == 3) {
			qa = new QuickAction();
			qa.type = type;
			qa.canUse = 1;
			qa.QUICK_SKILL_ID = readBuffer.getInt();
			qa.QUICK_SKILL_ICONID = readBuffer.getShort();
		}else if (type == 4) {
			qa = new QuickAction();
			qa.type = type;
			qa.canUse = 1;
			qa.QUICK_SKILL_ID = readBuffer.getInt();
			qa.QUICK_SKILL_ICONID = readBuffer.getShort();
		}else {
			qa = new QuickAction();
		}
		return qa;
	}

	private void processRoleKeyMapMessage() {
		byte size = readBuffer.getByte();
		for (byte i = 0; i < size; i++) {
			byte pos = readBuffer.getByte();
			QuickAction qa = this.readRoleQuickAction(pos,true);
			if (pos >= 0 && pos < quickUse1.length) {
				quickUse1[pos] = qa;
			}
		}
		functionGetQuickUseIcon(false);
	}

	public void functionGetQuickUseIcon(boolean forceUpdate) {
		Vector[] needGetIconType = new Vector[CommonConstants.GOOGS_PNG.length];
		for (byte i = 0; i < CommonConstants.GOOGS_PNG.length; i++) {
			needGetIconType[i]= new Vector<String>();
		}
		for (byte i = 0; i <= quickUse1.length; i++) {
			if ((i >=0 && i <=7) || (i >=30 && i<=37) || (i>=8&&i<=12)||(i>=38&&i<=45)) {
				if(!forceUpdate){
					if(i>=8&&i<=12){
						continue;
					}
				}
				if (quickUse1[i].type == 2) {
					if(user!=null&&user.outFitOn[4]!=null&&needGetIconType[0].size()<=0){					
						needGetIconType[0].addElement(String.valueOf(user.outFitOn[4].iconId));
					}
				}else if (quickUse1[i].type == 0) {
					needGetIconType[5].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));
				} else if (quickUse1[i].type == 1) {
					needGetIconType[1].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));
				} else if (this.quickUse1[i].type == 3||this.quickUse1[i].type == 4) {
					needGetIconType[4].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));
				}else if (this.quickUse1[i].type == 5) {
					if(this.quickUse1[i].QUICK_OTHOR_ICONID==-1){
						needGetIconType[4].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));						
					}else{
						needGetIconType[5].addElement(String.valueOf(this.quickUse1[i].QUICK_SKILL_ICONID));						
					}
				}
			}				
		}
		for (byte i = 0; i < needGetIconType.length; i++) {
			byte count = 0;
			byte length = (byte) needGetIconType[i].size();
			if(length>0){
				for (byte j = 0; j < length; j++) {
					try{
					if(!quickIconH.containsKey((String)needGetIconType[i].elementAt(j))){
						count ++;
					}
					}catch(Exception e){
						Log.i("------------------", "------------",e);
					}
				}
				if(count>0){
					short[] needGetIconIds = new short[length];
					for (byte j = 0; j < length; j++) {
						needGetIconIds[j]= Short.parseShort((String)needGetIconType[i].elementAt(j));
					}
					getGoodsIcon(i, needGetIconIds, false);						
				}				
			}				
		}

	}

	private void processUpdateSceneResourceList() {
		preInitDataList = new Vector();
		int count = readBuffer.getUnsignedByte();
		for(int i=0;i<count;i++){
			byte dateType = readBuffer.getByte();
			short dataId = readBuffer.getShort();
			short datalen = readBuffer.getShort();
			Log.i("updateResourceList", "dateType="+dateType+",dataId="+dataId);
		}		
		initScene();
		sendEnterSceneReadyMessage();
	}

	private final void processRoleEnterSceneRequestMessage() {
		setLoadingState(NOLOADING);
		byte type = readBuffer.getByte();
		if (type == 0) {
			addmsg(readBuffer.getString());
		}
	}

	/** 人物復活要求 **/
	private final void processRoleReliveRequestMessage() {
		setLoadingState(NOLOADING);
		byte des = readBuffer.getByte();
		if (des == 0) {
			addmsg(readBuffer.getString());
		} else if (des == 1) {
			user.attr_baseHP = user.maxHp;
			user.attr_baseMP = user.maxMp;
			user.visibleReady = true;
			RoleDeathCommTitleMenuOn = false;
			GameScreen.LIAOTIAN_LAYER = 4;
			user.setSpriteState((byte) 0);
			user.actionType = 0;
			user.addSpecialEffect(9000, 67, 0, 0, 0);
			setState((byte) 10);
			screen.closeScreenUI(60);
		} else if (des == -1) {
			String str = readBuffer.getString();
		} else if (des == -2) {
			FrontAlertMessage alertt = new FrontAlertMessage();
			alertt.type = 363;
			alertt.alert = readBuffer.getString();
			frontAlertVector.addElement(alertt);
		}
	}

	private void processRoleEnterSceneMessage() {
		setLoadingState(NOLOADING);
		byte type = readBuffer.getByte();
		if (type == 1) {

			sceneId = readBuffer.getShort();
			scene.lowLevel = readBuffer.getShort();
			sceneName = readBuffer.getString();
			if (gameScreenState != 40) {
				returnTypeForJionSence = 0;
				setState((byte) 40);
			}
			gameTips = readBuffer.getString();
			this.processUpdateSceneResourceList();
		} else {
			short sceneID = readBuffer.getShort();
			short sceneLowLevel = this.readBuffer.getShort();
			user.setPos(sceneID, sceneLowLevel, true);
			user.setActType((byte)0);
			user.setAction((byte) 0, GSprite.DIR_DOWN);
			autoAttack=false;
			scene.choicedSpriteType = 3;
			scene.choicedSpriteId = user.intId;
			scene.listHead = null;
			user.visibleReady = true;
			setState((byte) 10);
		}
	}
     public String  content;
  	 
  	 public String[] atrrbuiteStringRongYuShuZhi;
  		
	//【服务器】返回执行npc任务也包括（传送、点击等操作）
	private void processNpcLeadMessage()
	{
		setLoadingState(NOLOADING);
		byte NpcLeadType;
		// A status of 0 means success; any other value is a failure code, and only the failure
		// branch may read a trailing string.
		NpcLeadType = readBuffer.getByte();
		boolean isAw =false;
		Log.e("", "=+======================OOOOOOOOOOOOOOOOOOOOO");
		if (NpcLeadType == 0)
		{
			//NPC任务成功操作
			user.clearGuaJi();
			autoAttack=false;
			screen.closeScreenUI(2);
			clearControlAndStep();
			
			//根据返回来的值调取对应内容
			byte type = readBuffer.getByte();
			Log.e("NPCLead", "flag="+type);
			if((type ==0)||(type ==1)||(type ==7)||(type ==9)||(type ==12))
			{
				//清除菜单和Ui
				if(screen.menu != null)
					screen.menu = null;
				if(screen.ui != null)
					screen.ui = null;

				// These types carry a route, which is parsed here. The walk itself starts only at
				// the end, after the rest of the packet has been read.
				isAw = AutoWalkManager.setWay(readBuffer);
			}
			else if (type == 2)//更新金钱
				user.money = readBuffer.getLong();
			else if (type == 3)//释放小地图数据
			{
				GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, SmallWorldId);
			}else if((type == 8)||(type == 10))
			{
				// Types 8 and 10 switch to state 40 only when the target scene differs from the
				// current one.
				if(!ChangeSceneIdSame){
					returnTypeForJionSence = 0;
					setState((byte) 40);
				}
			}
			screen.closeScreenUI(39);

			if(!screen.isTransfer)
				sendROLEHORSE_JOIN_BATTLE_MANAGE((byte) 2,-1,(byte) 0);

			// The lead id follows every success type's own payload, so each type branch must
			// consume exactly its fields before this read.
			npcLeadId = readBuffer.getInt();

			// Starting last means the menus are cleared and the packet is fully read before
			// walking begins.
			if(isAw){
				AutoWalkManager.startAutoWalk();
			}
		}
		else
		{
			//NPC任务失败操作
			if (NpcLeadType == -1)
				addmsg("非法请求!");
			else if (NpcLeadType == -2)
				addmsg("没有传输石!");
			else if (NpcLeadType == -3)
				addmsg("没有足够金钱!");
			else if (NpcLeadType == -4)
				addmsg("等级不够!");
			else if (NpcLeadType == -5)
				addmsg("不同国家不能传送!");
			else if (NpcLeadType == -6)
				addmsg("条件不满足限制进入!");
			else
				addmsg(readBuffer.getString());
		}
	}
	// 把场景中除自己以外的玩家的ID，名字，等级，职业存放到数组里
	public void refreshRoleListInSceneMessage()
	{
		clearPlayerList();
		// This count assumes the local user is in scene.users, so one slot is left out for it.
		int userSize = scene.users.size()-1;
		Enumeration iter = scene.users.elements();
		if (userSize > 0)
		{
			playerListName = new String[userSize];
			playerListGrade = new short[userSize];
			playerListJob = new byte[userSize];
			playerListRelation = new byte[userSize];
			playerListIntID = new int[userSize];
			for (byte i = 0; i < userSize; i++)
			{
				GUser temp = (GUser) iter.nextElement();
				// The local user is skipped by taking the next element, so each index still gets
				// another player.
				if(temp == user)
					temp = (GUser) iter.nextElement();
				playerListIntID[i] = temp.intId;
				playerListName[i] = temp.name;
				playerListGrade[i] = temp.grade;
				playerListJob[i] = temp.job;
			}
		}
	}
  	
  private void processRolePropertyMessage() 
  {
	setLoadingState(LOADINGBACK);
	readUserAtrrbuiteList(user);	

	user.unbindGoldCoin = readBuffer.getInt(); // 非绑定金币
	user.goldCoin       = readBuffer.getInt(); // 绑定金币
	user.skyMoney       = readBuffer.getInt(); // 仙币
		
	user.shenHao = readBuffer.getString(); // 玩家使用称号
	user.title = readBuffer.getString(); // 帮会称号
	user.bangPaiName = readBuffer.getString(); // 帮派名称
	user.JieYiName   = readBuffer.getString(); // 结义名称
	user.PeiOu       = readBuffer.getString(); // 玩家配偶
		
	// Index 3 is sent as a string, and every other index as an int. The read order must match the
	// server's.
	for(byte i = 0; i < atrrbuiteStringRongYuShuZhi.length; i++)
	{
		if(i == 3)
			atrrbuiteStringRongYuShuZhi[i] = readBuffer.getString();
		else
			atrrbuiteStringRongYuShuZhi[i] = String.valueOf(readBuffer.getInt());
	}
		
	// The buff list is rebuilt from scratch on each property packet.
	roleBufOn.removeAllElements();
	byte size = readBuffer.getByte();
	for(byte i = 0; i < size; i++)
	{
		Buf b = new Buf();
		b.id   = readBuffer.getShort();
		b.num  = readBuffer.getByte();
		b.iconId = readBuffer.getShort();
		b.name = readBuffer.getString();
		b.time = readBuffer.getString();
		b.canRemove = readBuffer.getBoolean();
		roleBufOn.addElement(b);
	}
		
		wuXingShuZhi = readBuffer.getString();
		wuXingAdd = readBuffer.getByte();
		
		byte NeedAddedPageNum = 3;//添加的属性需要把属性分成几个页面
		RolePropertyAddedType = new byte[NeedAddedPageNum][];
		RolePropertyAddedName = new String[NeedAddedPageNum][];
		RolePropertyAddedValue = new String[NeedAddedPageNum][];
	    RolePropertyAddedValueColor = new int[NeedAddedPageNum][];

		for(byte i = 0; i < NeedAddedPageNum; i++)
		  {
			  byte PerSize = readBuffer.getByte();
			  // A page with a count of 0 or less keeps null rows in all four arrays, so readers
			  // must check for null.
			  if(PerSize > 0)
			  {
				  RolePropertyAddedType[i] = new byte[PerSize];
				  RolePropertyAddedName[i] = new String[PerSize];
				  RolePropertyAddedValue[i] = new String[PerSize];
				  RolePropertyAddedValueColor[i] = new int[PerSize];

				  for(byte j = 0; j < PerSize; j++)
				  {
					  RolePropertyAddedType[i][j] = (byte)readBuffer.getByte();
					  RolePropertyAddedName[i][j] = readBuffer.getString();
					  RolePropertyAddedValue[i][j] = readBuffer.getString();
					  RolePropertyAddedValueColor[i][j] = readBuffer.getInt();
				  }
			  }
		  }
		
		// This flags the property reply (command 39) as loaded.
		loadTypeMessageCommand = 39;
 }
  public void ReleaseRolePropertyAdded()
  {
	  RolePropertyAddedType = null;
	  RolePropertyAddedName = null;
	  RolePropertyAddedValue = null;
	  RolePropertyAddedValueColor = null;
  }

  public boolean isHero(GSprite sp)
  {
	  // Ids are compared only for type 3, so a sprite of another type with the same id is not the
	  // hero.
	  return sp.type == 3 && sp.intId == user.intId;
  }
  
  public boolean sendUpdateBuffMessage(short id)
  {
	 // Loading stays on until processUpdateBuffMessage answers.
	 setLoadingState(ONLOADING);
	 sendBuffer.clearSend();
	 sendBuffer.putByte((byte) 0);//类型
	 sendBuffer.putShort(id);//buff ID
	 return network.SendData(347,sendBuffer.toBuffer());
  }

  public void processUpdateBuffMessage()
  {
	 setLoadingState(NOLOADING);
	 byte type = readBuffer.getByte();
	 // Type 1 is success. The entry removed is the one selected in the open buff list; any other
	 // type carries a reason string.
	 if(type == 1)
	 {
		if(tempBuffList != null)
			roleBufOn.removeElementAt(buffListSelectIndex);
	}
	else{
			addmsg(readBuffer.getString());
		}
	}
  
	private void processSpriteBufMessage() 
	{
		byte type = readBuffer.getByte();
		int spriteId = readBuffer.getInt();
		byte spriteType = readBuffer.getByte();
		short bufId = readBuffer.getShort();
			
		short bufIcon;
		byte bufNum;
		byte bufType;
		String bufName;
		RoleSkillEffectData skillEffect;
		
		bufIcon = 0;
		bufNum = 1;
		bufType = 0;
		bufName = null;
		skillEffect = null;
		
		// Types 0 and 3 both add a buff, but only type 0 announces it to the hero. Type 1 carries
		// only the new stack count, and type 2 carries nothing more.
		if(type == 0 || type == 3)
      {
			bufType = readBuffer.getByte();
			bufNum = readBuffer.getByte();
			bufIcon = readBuffer.getShort();
			bufName = readBuffer.getString();
			
			skillEffect = new RoleSkillEffectData();
			skillEffect.initSkillAction((byte)1);
			skillEffect.skillActionId[0] = readBuffer.getByte();
			skillEffect.skillActionObjectDataId[0] = readBuffer.getShort();
			// A data id of -1 means the buff has no effect, and then no effect id follows in the
			// packet.
			if(skillEffect.skillActionObjectDataId[0] != -1)
				skillEffect.skillActionSpecialEffectDataId[0] = readBuffer.getShort();
		}
		else if(type == 1)
			bufNum = readBuffer.getByte();
			
		// The whole payload is read before the sprite lookup, so the buffer stays aligned even if
		// the sprite is unknown.
		GSprite sprite;
		if(spriteType == 3 && spriteId == user.intId)
			sprite = user;
		else
			sprite = scene.getSpriteFromHash(spriteId,spriteType);
			
		if(sprite != null)
		{
			if(type == 2)	// BUF结束
			{
				Buf tempBuf = sprite.getBuf(bufId);
				if(tempBuf != null)
				{
					if(tempBuf.bufSpecialEffect != null)
						sprite.removeSpecialEffect(tempBuf.bufSpecialEffect);
					// Only buffs whose low nibble of type is 1 produce hero messages.
					if((tempBuf.type & 0x0f) == 1 && isHero(sprite))
						addmsg(tempBuf.name + "效果消失");
					sprite.removeBuf(bufId);
				}
			}
			else if(type == 0 || type == 3)	// BUF增加
			{
				Buf tempBuf = new Buf();
				tempBuf.id = bufId;
				tempBuf.type = bufType;
				tempBuf.num = bufNum;
				tempBuf.iconId = bufIcon;
				tempBuf.name = bufName;
				if((bufType & 0x0f) == 1 && type == 0 && isHero(sprite))
					addmsg("获得"+bufName+"效果");
				if(sprite.visible    							// 为确保是实际可见的物件
					&& skillEffect.skillActionObjectDataId[0] != -1 // 没有特效的BUF不加特效
					)
					{
					tempBuf.bufSpecialEffect = sprite.addSpecialEffect(skillEffect.skillActionObjectDataId[0],skillEffect.skillActionSpecialEffectDataId[0],sprite.getNowActionTriggerFrame(0),GSEObject.PLAYTYPE_LOOP,0);
					if(tempBuf.bufSpecialEffect != null)
						tempBuf.bufSpecialEffect.type = 1;
				}
				sprite.addBuf(tempBuf);
			}
			else if(type == 1)	// BUF叠加
			{
				Buf tempBuf = sprite.getBuf(bufId);
				if(tempBuf != null)
				{
					if((tempBuf.type & 0x0f) == 1 && isHero(sprite))
						addmsg(tempBuf.name+"效果增加到"+(bufNum+1)+"层");
					tempBuf.num = bufNum;
				}
			}   
		}
		
		// This runs even when sprite is null, so the fields after the buff data are always
		// consumed.
		readSpriteUpdateProperty(sprite,spriteType);
	}
  
	//根据频道和频道信息来处理不同的聊天信息的临时保存仓库
    public void processChatMessageTo(byte type,ChatMessage recvMessage)
    {
    	//*************处理不同聊天类型的保存和显示方式 *******************
     	processChatMessageSave(type,recvMessage);//存储聊天
     	// Channel 0 is the combined history; it is stored but not shown as a scrolling line.
     	if(type == 0)  
        	return;
     	else if(type == 7){
            // Channel 7 also goes to the bottom alert scroll, with duplicate texts dropped.
            scrossMessage[0].addElement(recvMessage);
      	    functionAddAlertScrossMessage(GameScreen.ALERT_SCROSS_BUTOM,recvMessage.finalMessage);
     	}
        else{
        	//进入到穿越信息集合里
        	putCrossChatInto(recvMessage);
        }	
    }
    
    public void processChatMessageSave(byte type,ChatMessage recvMessage)
    {
    	 if(type < 0 || type >= chatVector.length || type >= chatVectorSize.length)
    		 return;
    	 // Each channel keeps at most chatVectorSize[type] messages, dropping the oldest first.
    	 if(chatVector[type].size()< chatVectorSize[type])
     		chatVector[type].addElement(recvMessage);
     	else
     	{
     		if(chatTypeOnChatView == type)
     		{
     			chatVector[type].addElement(recvMessage);
     			// On the channel being viewed, old messages are dropped only while the focus index
     			// can move back with them. With chatIndex at 0 the list may grow past its limit.
     			while (chatVector[type].size() > chatVectorSize[type] && chatIndex!= 0 )
     			{
    					chatVector[type].removeElementAt(0);
    					chatIndex -= 1;
    					GameScreen.focusOfDialog = chatIndex;
     			}
     		}
     		else
     		{
         		chatVector[type].addElement(recvMessage);
         		while(chatVector[type].size() > chatVectorSize[type])
             		chatVector[type].removeElementAt(0);	
         	}
     	}
    }
 	//相同的信息不重复添加
 	public void functionAddAlertScrossMessage(byte type,String s)
 	{
 		// This is a linear scan, so an identical string is never added twice to the same alert
 		// list.
 		for(int i=0;i<AlertScrossMessageV[type].size();i++)
 		{
 			String temp = (String)AlertScrossMessageV[type].elementAt(i);
 			if(temp.equals(s))
 				return;
 		}
 		AlertScrossMessageV[type].addElement(s);
 	}
 	
    public boolean PRIVATE_CHAT_NEW_has;//用来标注有无新的私聊
	private void processChatMessage()
	{
		String content;
		// The high nibble is the time display mode, taken only from the first packet that sets it.
		// The low nibble is the channel; for example, 0x23 gives mode 2 and channel 3.
		byte bit = readBuffer.getByte();
		if(ChatMessage.TimeStateInChat == 0)
			ChatMessage.TimeStateInChat = (byte) ((bit & 0xf0) >> 4);
		if(ChatMessage.TimeStateInChat == 2 || ChatMessage.TimeStateInChat == 3)
			ChatMessage.ChatTime = Utils.getTime();

		byte type = (byte) (bit & 0x0f);
		if(type >= chatNewMessageFlag.length || type >= chatVector.length)
			return;
		//标记新信息
		if(chatTypeOnChatView != type){
			chatNewMessageFlag[type] = true;
		}
		int id = readBuffer.getInt();
		switch (type)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			{
				recvChatMessage = new ChatMessage();	//每次都new一个

				recvChatMessage.type = type;
				recvChatMessage.spriteId = id;
				recvChatMessage.isGM = readBuffer.getBoolean();
				recvChatMessage.spriteLevel = readBuffer.getInt();
				recvChatMessage.noSpeaker = readBuffer.getByte();
				recvChatMessage.name = readBuffer.getString();
				content = readBuffer.getString();

				byte goodsSize = readBuffer.getByte();
				byte cimeliaSize = readBuffer.getByte();
				// Negative counts end parsing here, and the rest of the packet is left unread.
				if(goodsSize < 0 || cimeliaSize < 0)
					break;
				recvChatMessage.initHightColorGoods(goodsSize,cimeliaSize);
				recvChatMessage.goodsSize = goodsSize;
				recvChatMessage.cimeliaSize = cimeliaSize;

				for(byte i= 0; i<goodsSize; i++)
				{
					recvChatMessage.goodsId[i] = readBuffer.getInt();
					// The server sends one extra byte per goods entry, and it must be consumed.
					readBuffer.getByte();	// 跳过一个字节，未使用
					recvChatMessage.goods[i] = (RoleGoods)functionReadRoleGoods(true);
					recvChatMessage.HString[i] = recvChatMessage.goods[i].name;
					recvChatMessage.color[i] = recvChatMessage.goods[i].color;
	                }

				if(cimeliaSize > 0)
				{
					for (byte j = 0; j < cimeliaSize; j++)
					{
						recvChatMessage.cimeliaType = (byte) readBuffer.getByte();
						recvChatMessage.cimeliaRoleId[j] = (int) readBuffer.getInt();
						recvChatMessage.cimeliaGridId[j] = (int) readBuffer.getInt();
						// Cimelia names and colors are stored after the goods entries in the same
						// arrays.
						recvChatMessage.HString[j + goodsSize] = readBuffer.getString();
						recvChatMessage.color[j + goodsSize] = (byte) readBuffer.getByte();
					}
				}

				recvChatMessage.stringColor = readBuffer.getInt();
				byte isPop = readBuffer.getByte();
				recvChatMessage.vipIconId = readBuffer.getInt();	//VIP图标

				if(user == null)
					break;

				content=repleaseName(content);

				if ( recvChatMessage.vipIconId >= 0)
				{
					content = repleaseName(content,true,"*&");
					getOneIntroGoodIcon(7, recvChatMessage.vipIconId);
					recvChatMessage.initMessage(content, (GLClip) iconHash.get(new Integer(recvChatMessage.vipIconId).toString()));
				}
				else{
					//内容全部显示
					recvChatMessage.initMessage(content);
				}

				processChatMessageTo(type,recvChatMessage);
				// Every message is also copied into channel 0.
				processChatMessageTo((byte) 0,recvChatMessage);//统一显示在频道0里
				if(6 == type)//气泡及跳舞显示处理
				{
					GSprite sp = (GSprite) scene.getSpriteFromHash(recvChatMessage.spriteId,recvChatMessage.spriteType);

					if(content.indexOf("/跳舞") != -1 && sp!=null)
					{
						sp.setActType((byte) 3);
						sp.setAction((byte) 5,(byte) 2);
					}

					if(isPop == 1 && sp!=null)//气泡显示处理事件
					{
						sp.SayInPop = 1;
						sp.StartPop = Utils.getTime();
						byte namelen = (byte) sp.getName().length();
						// This strips the sender name and one separator character; for example,
						// name "AB" and content "AB:hi" give "hi".
						sp.words = content.substring(namelen+1);
					}
				}
				if(chatTypeOnChatView == 1)
				{
					PRIVATE_CHAT_NEW_has = false;
				}
				else
				{
					if(type == 1 ){
						if(recvChatMessage.spriteId != user.intId)//不是自己发的才置真，自己发的不理
							PRIVATE_CHAT_NEW_has = true;
					}
				}
				break;
			}
	  }
	}
 
	public byte testChatOn()
	{
		byte valueF=-1;
		// This returns 0, 1 or 2 for each 100 ticks of the first 300 after a new cross message,
		// and -1 afterwards. For example, 150 ticks gives 1.
		if(tickCounter-showStartTick<300)
			valueF=(byte) ((tickCounter-showStartTick)/100);
		return valueF;
	}
	
	public void putCrossChatInto(ChatMessage chat)
	 {
		showStartTick=tickCounter;
		// The code keeps about three lines on screen. A 3-line message clears the rest, a 2-line
		// one keeps the previous message's last line, and a 1-line one keeps up to two earlier
		// lines.
		if(curruntChat.size()>0)
		{
			//根据新信息的行数清理先前元素
			if(chat.message.length==3)
				curruntChat.removeAllElements();
			else if(chat.message.length==2)
			{
				//只保留最后一个元素
				while(curruntChat.size()>1)
					curruntChat.removeElementAt(0);

				ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
				p.paintStatrt = (byte)(p.message.length-1);
				p.paintEnd = (byte)(p.message.length);
			}
			else if(chat.message.length==1)
			{
				while(curruntChat.size()>2)
					curruntChat.removeElementAt(0);

				if(curruntChat.size()==2)
				{
					ChatMessage pNew = (ChatMessage)curruntChat.elementAt(1);
					if(pNew.message.length>=2)
					{
						curruntChat.removeElementAt(0);
						ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
						p.paintStatrt = (byte)(p.message.length-2);
						p.paintEnd = (byte)(p.message.length);
					}
					else
					{
						ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
						p.paintStatrt = (byte)(p.message.length-1);
						p.paintEnd = (byte)(p.message.length);
					}
				}
				else
				{
					ChatMessage p = (ChatMessage)curruntChat.elementAt(0);
					if(p.message.length>2)
					{
						p.paintStatrt = (byte)(p.message.length-2);
						p.paintEnd = (byte)(p.message.length);
					}
				}
			}
		}
		curruntChat.addElement(chat);
		refreshChatOnDefault();
	 }
	 private void refreshChatOnDefault()
	 {
		 for(int i=0;i<curruntChat.size();i++)
		 {
			ChatMessage pChat = (ChatMessage)curruntChat.elementAt(i);
			pChat.newMsgInfo();
		 }
	 }
	 
 	  // 服务器主动告知角色动作切换 	
	  private void processChangeSpriteState()
	 {
		 byte state = readBuffer.getByte();
		 user.setSpriteState(state);	 // 动作设置直接完成
	 }
	  
	 private boolean isTickOk(int old,int m)
	 {
		 boolean bReturn = true;
	     if(tickCounter > old)
	     {
	    	 if(tickCounter-old < m)
	    		 bReturn = false;
	     }
		 else
		 {
		 	// When the counter has wrapped past old, the elapsed time is measured through
		 	// Integer.MAX_VALUE. For example, old = MAX-10 and tickCounter = 5 gives 15.
		 	if(tickCounter + (Integer.MAX_VALUE - old) < m)
		 		bReturn = false;	
		 }
		 return bReturn;
      }
    
    //-----------------------------------------------------
	private void processSpriteUpGradeMessage()
	{
		int id = readBuffer.getInt();
		GUser role = (GUser) scene.users.get(String.valueOf(id));
		// Each entry is a byte and a short that are only skipped, but they must still be read so
		// the base stats line up.
		int count = readBuffer.getByte();
		// 跳过每项的类型和数值
		for (byte i = 0; i < count; i++)
		{
			readBuffer.getByte();
			readBuffer.getShort();
		}
		// 读取角色基本属性：
		// HP
		role.attr_baseHP = readBuffer.getShort();
		role.maxHp = role.attr_baseHP;
		// MP
		role.attr_baseMP = readBuffer.getShort();
		role.maxMp = role.attr_baseMP;
		role.exp = readBuffer.getInt();
		role.nextExp = readBuffer.getInt();
	}
	
	private void processSRoleLevelUpMessage()
	{
		byte type = readBuffer.getByte();
		int id = readBuffer.getInt();
		short level = readBuffer.getShort();
		int hp = readBuffer.getInt();
		int mp = readBuffer.getInt();
		
		// All fields are read before the lookup, so an unknown sprite still leaves the buffer
		// aligned.
		GSprite role = scene.getSpriteFromHash(id,type);
		if(role != null)
		{
			role.grade = level;
			role.attr_baseHP = hp;
			role.maxHp = hp;
			role.attr_baseMP = mp;
			role.maxMp = mp;
			
			// The y position is raised by by2-by1 so the level-up mark sits above the sprite.
			memRoleUP(type, id, role.grade,role.mapX,(short)(role.mapY-(role.by2-role.by1)));
		}
	}
    
  
    /**
     * Fields are read strictly in the order the server writes them. Moving, adding or dropping a
     * read shifts every later value.
     */
    private void processViewOtherPlayerMessage() {
		byte result = readBuffer.getByte();//非0表示在线
		loadBackState=BackStateSucess;
		loadTypeMessageCommand = 54;
		if (result != 0) {
			setLoadingState(LOADINGBACK);			
			isOnlinePlayer = true;
		
			viewUser.scene = scene;
			viewUser.setObjectDataId(readBuffer.getShort());
			otherAtrribute = new String[13];
			byte sex = readBuffer.getByte();
			otherAtrribute[0] = "性别:" + CommonConstants.SEX_NAMES[sex];
			byte job = readBuffer.getByte();
			viewUser.setJob(job);
			otherAtrribute[1] = "职业:" + CommonConstants.OCCUPATION_NAMES[job];
			otherAtrribute[2] = "等级:" + String.valueOf(readBuffer.getShort()) + "级";
			otherAtrribute[3] = "竞技等级:" + String.valueOf(readBuffer.getByte())+ "(" + String.valueOf(readBuffer.getInt()) + "/" + String.valueOf(readBuffer.getInt()) + ")";
			otherAtrribute[4] = "修为:" + readBuffer.getString();
            otherAtrribute[5] = "红名值:" + (int) readBuffer.getShort() + " ";
			otherAtrribute[6] = "国家/职务:" + CommonConstants.NATION_NAMES[readBuffer.getByte()] + "/" + readBuffer.getString();
			otherAtrribute[7] = "帮派/职位:" + readBuffer.getString() + "/" + readBuffer.getString();			
			otherAtrribute[8] = "伴侣:" + readBuffer.getString();
			// Both branches read two ints; job 0 and 1 are labelled physical attack and every
			// other job magic attack.
			if (job<=1) {//物理攻击职业
				otherAtrribute[9] = "物攻:" + readBuffer.getInt()+ "--" + readBuffer.getInt();
			}
			else {
				otherAtrribute[9] = "魔攻:" + readBuffer.getInt()+ "--" + readBuffer.getInt();
			}
			byte iconState = 0;
			// Slot 13 (hair) gets a fresh outfit before the loop, because the loop writes its
			// iconId and its name is filled in after the hair strings are read.
			viewUser.outFitOn[13] = new RoleOutfit();
			for (byte i = 0; i < 14; i++) {
				iconState = readBuffer.getByte();
				if ((iconState) == 1) {
					if (i==13) {//头发
						viewUser.outFitOn[i].iconId=143;
					}
					else {
						readBuffer.getByte();
						viewUser.setRoleOutfit(i, (RoleOutfit)functionReadRoleGoods(true));
					}
				}
			}
			getIcon((byte) 0, getViewPlayerOutfitIconId(), (byte) 0);			
			viewUser.setOutlineFlag(readBuffer.getByte());
			short num = readBuffer.getShort();
			if (num > 0) {
				viewUser.initImageDataList(num);
				for (int i = 0; i < num; i++) {
					viewUser.imageDataIdList[i] = readBuffer.getShort();
				}
			}
			String zh = readBuffer.getString();
			String xq = readBuffer.getString();
			String qm = readBuffer.getString();
			int s = readBuffer.getInt();
			String hairName = readBuffer.getString();
			viewUser.setHair(s,hairName);
			viewUser.outFitOn[13].name = hairName;						
			// An empty title, mood or signature is shown as "无".
			screen.otherTitle = "".equals(zh)?"无":zh;
			screen.otherUserMood = "".equals(xq)?"无":xq;
			screen.otherUserSignature = "".equals(qm)?"无":qm;			
			otherAtrribute[10] = "称号:"+screen.otherTitle;
			otherAtrribute[11] = "心情:"+screen.otherUserMood;
			otherAtrribute[12] = "签名:";
			viewUser.initState = GSprite.INIT_STATE_INITED;
		} else {
			loadBackState=BackStateErr;
			addmsg("对方不在线不能查看");
			isOnlinePlayer = false;
			setLoadingState(NOLOADING);
		}
	}
   private void processAfterFight() {
	   //战斗完之后的结算
	    int expNew = readBuffer.getInt();
	    // The gain is computed from the old exp, so it must run before exp is overwritten.
	    user.setExpUp(expNew-user.exp,user.mapX,user.mapY);
	    user.exp = expNew;	    
	}
	private RoleQuest getFunctioRoleQuest() {
		RoleQuest temp = new RoleQuest();
		temp.titleColor = readBuffer.getByte();
		temp.type = readBuffer.getByte();
		temp.id = readBuffer.getInt();
		temp.name = readBuffer.getString();
		temp.intro= readBuffer.getString();		
		// Masking reads the level as unsigned, so a byte of 200 stays 200 instead of becoming -56.
		temp.level = (short)(readBuffer.getByte()&0xff);
		// The flags byte packs four fields: low four bits are the state, 0x80 marks a limited-time
		// task, 0x40 sets normalType and 0x20 sets shareFlag. For example, 0xC3 gives state 3,
		// timed, normalType set and not shared.
		byte flags = readBuffer.getByte();
		temp.state=(byte)(flags&0x0f);
		boolean isLimitedTimeTask = ((flags&0x80)!=0);
		temp.typeTime = isLimitedTimeTask;
		temp.normalType = ((flags&0x40)!=0);
		temp.shareFlag=((flags&0x20)!=0);
		// The time-left short is only on the wire when the limited-time bit is set. Skipping it
		// otherwise keeps later fields aligned. Seconds become milliseconds, so 90 becomes 90000.
		if (isLimitedTimeTask) {
			temp.timeLeft = readBuffer.getShort()*1000;
			temp.timeStart = Utils.getTime();
		}
		byte finishConditionNum = readBuffer.getByte();
		if (finishConditionNum > 0) {
			temp.initFinishCondition(finishConditionNum);
			for (byte i=0;i<finishConditionNum;i++) {
				temp.finishConditionName[i] = readBuffer.getString();
				temp.finishedTotalNum[i] = (short)readBuffer.getShort();
				temp.allreadyFinishNum[i] = (short)readBuffer.getShort();
				//这里做了个处理，当完成个数大于服务器传来的值的时候 设置完成值
				//为服务器传来的值
				temp.finishConditionDanwei[i]=readBuffer.getString();
				// The done count is capped at the total so progress never shows above 100%, for
				// example 7/5 shows as 5/5.
				if (temp.allreadyFinishNum[i] > temp.finishedTotalNum[i]) {
					temp.allreadyFinishNum[i] = temp.finishedTotalNum[i];
				}
			}
		}
		
		byte npcNumber = readBuffer.getByte();
		if (npcNumber > 0) {
			temp.npcId = new byte[npcNumber];
			temp.npcName = new String[npcNumber];
			temp.npcXY = new short[npcNumber][3];
			for (byte i=0;i<npcNumber;i++) {
				// npcId holds only the entry's position in this list, not an id read from the
				// stream.
				temp.npcId[i] = (byte)i;
				temp.npcName[i] = readBuffer.getString();	
				temp.npcXY[i][0] = readBuffer.getShort();
				temp.npcXY[i][1] = readBuffer.getShort();
				temp.npcXY[i][2] = readBuffer.getShort();
			}
		}
		
		byte KeyWordNum = readBuffer.getByte();
		if (KeyWordNum > 0) {
			temp.KeyName = new String[KeyWordNum];
			temp.KeyNameType = new byte[KeyWordNum];
			for (byte i=0;i<KeyWordNum;i++) {
				temp.KeyName[i] = readBuffer.getString();
				temp.KeyNameType[i] = readBuffer.getByte();
			}
		}
		
	
		
		return temp;
	}
	/**
	 * 处理角色任务列表
	 */
	private void processRoleQuestListMessage() {
		// These three bytes come first, in this order, ahead of the quest count.
		roleQuestTypeDailyNum[0] = readBuffer.getByte();//表示主线任务可接的每天最大次数
		roleQuestTypeDailyNum[1] = readBuffer.getByte();//表示奇遇任务可接的每天最大次数 
		roleQuestListMaxNum = readBuffer.getByte();//表示角色还可以接的任务个数
		
		byte listsize = readBuffer.getByte();//服务器传给角色多少个可接任务和已接任务
		for (int i = 0; i < listsize; i++) {
			roleQuestList.addRoleQuest(getFunctioRoleQuest()) ;
		}
		{
			// Runs only after the whole list is added, so every timed quest is already present.
			rushMinLimitedTaskTime();
		}
		
	}
	
	
	
	
	/**
	 * 处理npc功能列表的数据
	 */
	
	private void processNpcFunctionListMessage() {
		setLoadingState(LOADINGBACK);
		// The list is cleared so a repeated message replaces the entries instead of appending to
		// them.
		npcFunctionList.removeAllElements();
		String saySomthing = repleaseName(readBuffer.getString());
		GNPC npc=(GNPC)scene.npcs.get(String.valueOf(scene.choicedSpriteId));
		if (npc!=null) {
			npcFunctionMenu= new String[]{npc.name,saySomthing};
		}
		else {
			npcFunctionMenu= new String[]{"",saySomthing};
		}
		int leng = 0;
		// The four quest groups always arrive in this order. Each sets the flag that later picks
		// the action: -4 accept, -100 intro, -2 finished talk, -1 unfinished talk.
		for (byte k=0 ; k < 4;k++) {
			byte size = readBuffer.getByte();
			leng+=size;
			if (size>0) {				
				for (byte i = 0;i < size;i++) {
					NpcQuest temp  = new NpcQuest();
					if (k == 0) {//可以接任务列表
						temp.flag = -4;
					} else if (k == 1) {//npc介绍
						temp.flag = -100;
					} else if (k == 2){//npc任务完成对话			
						temp.flag = -2;
						
					} else if (k == 3) {//npc任务未完成对话
						temp.flag = -1;
					}
					
					temp.titleColor = readBuffer.getByte();
					temp.id = readBuffer.getInt();
					temp.name = readBuffer.getString();
					
					// Only the accept, finished and unfinished groups carry the main-quest byte.
					// The intro group has none, and reading it there would misalign the stream.
					if (k==3||k==0||k==2) {
						temp.ZhuXian = readBuffer.getByte();//0是主线任务						
						if (temp.ZhuXian == 0) {
							temp.name+="["+QuestConstants.QUEST_ITEM_NAMES[0]+"]";
						}
					}
									
					npcFunctionList.addElement(temp);
				}
			}
			
		}
	
		int leng2=0;
		byte flaslistSize = readBuffer.getByte();
		for (byte i = 0;i < flaslistSize;i++) {
			NpcQuest temp  = new NpcQuest();
			temp.flagId=readBuffer.getByte();
			temp.flag = (short)readBuffer.getShort();
		
			temp.name = readBuffer.getString();
			// An empty name falls back to the default name for that flag.
			if (temp.name.equals("")) {
				temp.name = CommonConstants.NPC_FUNCTION_NAMES[temp.flag];
			}
			// Entries with flag -1 are still read so the stream stays aligned, but they are
			// neither listed nor counted.
			if(temp.flag!=-1){
				npcFunctionList.addElement(temp);
				leng2++;
			}
		}
		
		int rr = npcFunctionList.size();
		
		// Opens the entry directly only when it came from the list and there is exactly one quest
		// entry and no function entry. Otherwise state 10 closes an empty dialog and 17 shows the
		// menu.
		if (leng == 1 && leng2 == 0&&NpcMissionComeInFromList) {//只有一个任务条目时直接打开
			NpcQuest npcQ = (NpcQuest)npcFunctionList.elementAt(0);
			if (npcQ.flag == -100) {
				sendNpcTalkDetailMessage(choicedFunctionNPCId,npcQ.id);
				selectMissionPosInList =0;
			} else if (npcQ.flag == -3 || npcQ.flag == -4) {//接任务
				sendGetNpcMissionDesMessage(choicedFunctionNPCId,npcQ.id);
				selectMissionId = npcQ.id;
				selectMissionPosInList =0;
			} else {
				setState((byte) 17);
			}
		} else {
			if (leng <= 0 && leng2 <= 0) {//npc对话空则直接关
				setState((byte) 10);
			} else {
				setState((byte) 17);
			}
		}
		int rr2 = leng + leng2;

	}
	
	/**
	 * npc任务的任务说明
	 */
	public String[][] renWuMessageOfNpc;
	
	/**
	 * 当前查看的任务名称
	 */
	public String renWuName;

	
	
	
	//处理npc任务的描述
	private void processNpcMissionDesMessage() {
		if (!screen.isWeiJieRenWu) {
			loadTypeMessageCommand = 118;
		} else {
			loadTypeMessageCommand = 126;
		}
		// The text is paged five lines per page.
		int lineOf = 5;
		setLoadingState(LOADINGBACK);		
		getOrGiveMission = readBuffer.getByte();
		// -1 returns before anything else is read, so isWeiJieRenWu is not reset at the end on
		// this path.
		if (getOrGiveMission==-1) {//没有可以提交和接受的任务
			return;
		}
		titleColor = readBuffer.getByte();
		if (getOrGiveMission != 3) {
			selectMissionId = readBuffer.getInt();
			renWuName = readBuffer.getString();
			short missionTime = readBuffer.getShort();
			renWuName+="[";
			curruntMissionType = readBuffer.getByte();				
			renWuName+=QuestConstants.QUEST_ITEM_NAMES[curruntMissionType]+"]";			
			String des = repleaseName(readBuffer.getString());
			tagStr= new TagString(des,16777215,(short)(Defaults.UI_W-30));			
			String[] temp = FontUtils.splitStringOneScreen(des,Defaults.UI_W-30);		
			byte size1 = readBuffer.getByte();			
			String[][] finish1=null;
			int length1 = 0;
			if (size1>0) {
				finish1 = new String[size1][];
				accpetCondition = "需要消耗：";
				for (byte i=0;i<size1;i++) {
					String te = readBuffer.getString();		
					accpetCondition+=" "+te;
					finish1[i] = FontUtils.splitStringOneScreen(te,Defaults.UI_W-20);
					length1+=finish1[i].length;
				}
				// The extra line holds the "接受条件：" heading written below.
				length1+=1;		
			}
			else {
				accpetCondition = null;
			}
			byte size = readBuffer.getByte();
			int length=0;
			String[][] finish=null;
			if (size>0) {
				finish = new String[size][];			
				for (byte i=0;i<size;i++) {
					String msg = readBuffer.getString();
					short totalNeed = readBuffer.getShort();
					short alreadyNum = readBuffer.getShort();
					String danwei = readBuffer.getString();
					finish[i] = FontUtils.splitStringOneScreen(msg+"  "+(totalNeed==0?"":alreadyNum+"/"+totalNeed+" "+danwei),Defaults.UI_W-20);					
					length+=finish[i].length;
				}
				length+=1;
			}
			
			
			// Pages are ceil(leng / 5), with at least one. For example, 12 lines make 3 pages, and
			// the last page has 2 lines and 3 empty strings.
			int leng = temp.length + length+length1;
			int row = 0;
			int count = 0;
			if (leng <= lineOf) {
				renWuMessageOfNpc = new String[1][lineOf];
			} else {
				if (leng % lineOf == 0) {
					renWuMessageOfNpc = new String[leng/lineOf][lineOf];
				} else {
					renWuMessageOfNpc = new String[ leng / lineOf + 1][lineOf];
				}
			}
			// Every cell starts as "" so unused slots on the last page are empty rather than null.
			for (int i = 0;i < renWuMessageOfNpc.length;i++) {
				for (int j = 0;j < renWuMessageOfNpc[i].length;j++) {
					renWuMessageOfNpc[i][j] = "";
				}
			}
			// count is the running line number. The row advances each time count reaches a
			// multiple of five, and later sections continue from the same count.
			for (int i = 0;i < temp.length;i++) {
				if (count > 0) {
					if (count % lineOf == 0) {
						row++;
					}
				}
				renWuMessageOfNpc[row][count % lineOf] = temp[i];
				count++;
			}
			if (length1>0) {
				if (count > 0) {
					if (count % lineOf == 0) {
						row++;
					}
				}
				renWuMessageOfNpc[row][count % lineOf] = "接受条件：";
				count++;
	
				for (int i=0;i<finish1.length;i++) {
					for (int j=0;j<finish1[i].length;j++) {
						if (count > 0) {
							if (count % lineOf == 0) {
								row++;
							}
						}
						renWuMessageOfNpc[row][count % lineOf] = finish1[i][j];
						count++;
					}
				}		
			
			}			
			
			
			if (size>0) {
				if (count > 0) {
					if (count % lineOf == 0) {
						row++;
					}
				}
				renWuMessageOfNpc[row][count % lineOf] = "完成条件：";
				count++;
	
				for (int i=0;i<finish.length;i++) {
					for (int j=0;j<finish[i].length;j++) {
						if (count > 0) {
							if (count % lineOf == 0) {
								row++;
							}
						}
						renWuMessageOfNpc[row][count % lineOf] = finish[i][j];
						count++;
					}
				}				
			}
			getRewardData();
			int flag = -1111;	
		    // Maps the reply type to the dialog flag: 0 accept, 1 and 2 submit, 4 gives 111, 5
		    // intro. Any other value keeps -1111.
		    if (getOrGiveMission == 0) {
				flag = -4;
			} else if (getOrGiveMission == 2 || getOrGiveMission == 1) {
				flag = -2;
			} else if (getOrGiveMission == 4){
				flag = 111;						
			} else if (getOrGiveMission == 5){
				flag = -100;
			}
		    // Opening from the unaccepted list forces -1111 and clears that marker after one use.
		    if (screen.fromWeiJieList) {
		    	screen.setXiangQingProperty(renWuName,-1111);
		    	screen.fromWeiJieList = false;
		    }
		    else {
		    	screen.setXiangQingProperty(renWuName,flag);		    	
		    }
			screen.initXiangQing(des);			

		} else {
			String des = repleaseName(readBuffer.getString());			
			int id = readBuffer.getInt();
			String s = String.valueOf(id);
			String ns = repleaseName(readBuffer.getString());//任务提交或接受提示
		
			// Type 3 builds the text from the locally held quest, keyed by its id as a string. If
			// it is absent, only the error state is set and renWuName keeps its earlier value.
			RoleQuest quest = (RoleQuest) roleQuestList.questList.get(s);
			curQuest = quest;
			if (quest != null) {
				renWuName = quest.name;
				renWuName += ("[" + QuestConstants.QUEST_ITEM_NAMES[quest.type]+(quest.normalType?"日":"") + "]");

				tagStr = new TagString(des,16777215,(short)(Defaults.UI_W-30));
				String[] temp = FontUtils.splitStringOneScreen(des,Defaults.UI_W-30);				
				int length = 0;
				String[][] finish=null;
				if (quest.finishConditionName != null) {
					finish = new String[quest.finishConditionName.length][];
					for (byte i = 0;i < quest.finishConditionName.length;i++) {
						finish[i] = FontUtils.splitStringOneScreen(quest.finishConditionName[i]+" "+(quest.finishedTotalNum[i]==0?"":quest.allreadyFinishNum[i]+"/"+quest.finishedTotalNum[i]+" "+quest.finishConditionDanwei[i]),Defaults.UI_W-20);					
						length+=finish[i].length;	
					}
					length+=1;
				}
				
				int leng = temp.length + length;
				int row = 0;
				int count = 0;
				if (leng <= lineOf) {
					renWuMessageOfNpc = new String[1][lineOf];
				} else {
					if (leng % lineOf == 0) {
						renWuMessageOfNpc = new String[leng/lineOf][lineOf];
					} else {
						renWuMessageOfNpc = new String[leng / lineOf + 1][lineOf];
					}
				}
				for (int i = 0;i < renWuMessageOfNpc.length;i++) {
					for (int j = 0;j < renWuMessageOfNpc[i].length;j++) {
						renWuMessageOfNpc[i][j] = "";
					}
				}
				for (int i = 0;i < temp.length;i++) {
					if (count > 0) {
						if (count % lineOf == 0) {
							row++;
						}
					}
					renWuMessageOfNpc[row][count % lineOf] = temp[i];
					count++;
				}
				if (quest.finishConditionName!=null) {
					if (quest.finishConditionName.length>0) {
						if (count > 0) {
							if (count % lineOf == 0) {
								row++;
							}
						}
						renWuMessageOfNpc[row][count % lineOf] = "完成条件：";
						count++;
					}					
					for (int i=0;i<finish.length;i++) {
						for (byte j=0;j<finish[i].length;j++) {
							if (count > 0) {
								if (count % lineOf == 0) {
									row++;
								}
							}
							renWuMessageOfNpc[row][count % lineOf] = finish[i][j];
							count++;
						}
					}
				}
				
			}
			else {
				loadBackState=BackStateErr;
			}		
			getRewardData();
			screen.setXiangQingProperty(renWuName, -1);
			screen.initXiangQing(des);
		}
		screen.isWeiJieRenWu = false;
	}
	public String tanHuaRenWu;

	// npc功能列表
	class NpcList {
		int NpcListId; // 对应NpcListId
		byte NpcListFlag;// 0,等级;1,走动;2,入场;3,缩放;
		String NpcListNameInMap;// map表中对应名字
		String NpcListFunctionName;// npc表中不同flag名字
		short NpcListXInMap;// 地图中x坐标
		short NpcListYInMap;// 地图中y坐标
	}
	
	/*接受任务相关*/
	private void processAcceptMissionMessage()
	{
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 0)
		{
			RoleQuest temp = getFunctioRoleQuest();
			roleQuestList.addRoleQuest(temp);
			user.addSpecialEffect(30120 , 0 , 0 , 0 , 0);
			if(temp.type == 0 || temp.type == 7){
				screen.addRenWuTiShiHalfAlert(temp.id, temp.type, temp.name ,(byte) 0);
			}
			
			if(npcFunctionList != null && selectMissionPosInList >= 0 && selectMissionPosInList < npcFunctionList.size())
			{
				// The accepted quest leaves the NPC list. The first remaining entry with flag
				// -100, -4 or -2 then triggers one key event and the scan stops.
				npcFunctionList.removeElementAt(selectMissionPosInList);
				if(npcFunctionList.size()>=1)
				{
					for(int c = 0 ; c < npcFunctionList.size() ; c++)
					{
						NpcQuest quest = (NpcQuest)npcFunctionList.elementAt(c);
						if(quest.flag < 0 )
						{
							if(quest.flag == -100 || quest.flag == -4 || quest.flag == -2)
							{
								keyEvent(-5 , true);
								break;
							}
						}
					}
				}
			}
			setState((byte) 10);
			rushMinLimitedTaskTime();
			
		}
		else
		{
			addmsg("接取任务失败");
		}
	}
	
	/**接收到npc的任务信息**/
	private void processNpcQuestTalkMessage()
	{
		int lineOf = Defaults.linesOfScreen;//绘制的行数
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 0)
		{
			tanHuaRenWu = repleaseName(readBuffer.getString());
			
			int npcId = readBuffer.getInt();
			setNPCFunctionFlag(npcId, ReadNpcFlagFuction());
			
			// Lines are wrapped 30 px narrower than the UI width, then grouped into pages of
			// lineOf lines each.
			String[] temp = FontUtils.splitStringOneScreen(tanHuaRenWu, Defaults.UI_W - 30);
			int leng = temp.length;
			int index = 0;
			int lineIndex = 0;
			if(leng <= lineOf)
			{
				renWuMessageOfNpc = new String[1][lineOf];
			}
			else
			{
				// Page count is the ceiling of leng / lineOf: with lineOf 5, 12 lines give 3 pages
				// and 10 lines give 2.
				if(leng % lineOf == 0)
					renWuMessageOfNpc = new String[leng/lineOf][lineOf];
				else
					renWuMessageOfNpc = new String[leng/lineOf + 1][lineOf];
			}
			
			//初始化信息
			for(int i = 0 ; i < renWuMessageOfNpc.length ; i++)
			{
				for(int j = 0 ; j < renWuMessageOfNpc[i].length ; j++)
				{
					renWuMessageOfNpc[i][j] = "";
				}
			}
			for(int i = 0 ; i < temp.length ; i++)
			{
				if(lineIndex > 0 && lineIndex % lineOf == 0)
				{
					index++;
				}
				renWuMessageOfNpc[index][lineIndex % lineOf] = temp[i];
				lineIndex++;
			}//end for;
		}
	}
	
	/**
	 * An npcId of -1 changes nothing. The sprite is looked up among scene.npcs first and only then
	 * among scene.outerNpcs, both keyed by the id as a string.
	 */
	private final void setNPCFunctionFlag(int npcId, byte[] flag)
	{
		if (npcId != -1) {
			String id = String.valueOf(npcId);
			GNPC npc = (GNPC) scene.npcs.get(id);
			if (npc == null) {
				GOuterSprite temp = (GOuterSprite) scene.outerNpcs.get(id);
				if (temp != null) {
					temp.setFlag(flag);
				}
			} else {
				npc.setFlag(flag);
			}
			
			NpcList tep = null;
			for(byte i = 0 ; i < npcListInScene.size() ; i++)
			{
				NpcList np = (NpcList)npcListInScene.elementAt(i);
				if(np.NpcListId == npcId)
				{
					tep = np;
					break;
				}
			}
			if(tep != null)
			{

				// A null flag array resets the list entry to no flag and an empty function name.
				if(flag != null)
				{
					// When several flags carry a name, the last one wins, since each overwrites
					// NpcListFunctionName.
					for(byte i = 0 ; i < flag.length ; i++)
					{
						if(flag[i] > 5 && flag[i] < 40)
						{
							tep.NpcListFunctionName = "[" + CommonConstants.NPC_FLAG_NAMES[flag[i]] + "]" ;
						}
						else if(flag[i] == 40)
						{									
								tep.NpcListFlag = 5;
						}
						else if(flag[i] > 40 )
						{
								tep.NpcListFunctionName = "[" + CommonConstants.NPC_FLAG_NAMES[flag[i]] + "]" ;
						}
					}
					
					tep.NpcListFlag = -1;
					if(flag[0] <= 2)
						tep.NpcListFlag = flag[0];
					
					
				}
				else
				{
					//重置
					tep.NpcListFlag = -1;
					tep.NpcListFunctionName = "";
				}
				
			}
		}
	}
	
		
	private void processChangeNpcFlag() {
		// The message holds a count, then per NPC an id followed by its flag data.
		byte num = readBuffer.getByte();
		for (byte i = 0; i < num; i++) {
			int id = readBuffer.getInt();
			setNPCFunctionFlag(id, ReadNpcFlagFuction());
		}
	}
	
	
	/**
	 * 功能：将任务从角色任务列表中删除
	 * @param missionId : 即将被删除的任务Id号
	 */
	public String deletRoleQuestInList(int missionId)
	{
		// The quest must be present in the list. Its name is taken before deletion so it can still
		// be returned.
		String questId = String.valueOf(missionId);
		RoleQuest quest = (RoleQuest)roleQuestList.questList.get(questId);
		String questName = quest.name;
		roleQuestList.delRoleQuest(questId);
		rushMinLimitedTaskTime();
		
		return questName;
	}
	
	
	/**-删除任务**/
	private void processRoleQuestRemoveMessage() {
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		
		// Here 1 means success and 0 means failure, the reverse of the other replies. Any other
		// value leaves loadBackState unchanged.
		if (state == 1) {
			loadBackState = BackStateSucess;
		}
		else if (state == 0)
		{
			loadBackState = BackStateErr;
		}
	}

	private void processDeliverMissionMessage()
	{
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 0)
		{
			
			String questId = String.valueOf(selectMissionId);
			RoleQuest questd =(RoleQuest) roleQuestList.questList.get(questId);
			if(questd!=null)
			{
				addmsg("你完成了"+questd.name);
				deletRoleQuestInList(selectMissionId);
				user.addSpecialEffect(30118 , 0 , 0 , 0 , 0);
			}
			
			/*任务链ID,大于0则表明该任务已有后续任务*/
			int flagMissionId = readBuffer.getInt();
			if(flagMissionId > 0)
			{
				
				//将前项任务删除
				if(QuestSubmitTrigger == true)
				{
					if(npcFunctionList.size() > 0)
					{
						npcFunctionList.removeElementAt(selectMissionPosInList);
					}
					
				}
				
				   this.sendGetNpcMissionDesMessage(choicedFunctionNPCId, flagMissionId);
					selectMissionId = flagMissionId;
		
					// A placeholder entry with flag -3 is appended, and the selection points at
					// it, the last entry in the list.
					NpcQuest quest = new NpcQuest();
					quest.flag = -3;
					npcFunctionList.addElement(quest);
					selectMissionPosInList = (byte)(npcFunctionList.size()-1);
					NpcMissionComeInFromList = false;
			}
			else
			{
				// Either way the NPC's quest list is requested again. Only the non-auto path marks
				// the next screen as entered from the list, and the auto path clears its trigger.
				if(QuestAutoSubmitTrigger == false)
				{
					NpcMissionComeInFromList = true;
					this.sendGetNpcMissionListMessage(choicedFunctionNPCId);
				}
				else
				{
					QuestAutoSubmitTrigger = false;
					this.sendGetNpcMissionListMessage(choicedFunctionNPCId);
				}
			}
			
			roleQuestTypeDailyNum[0] = readBuffer.getByte();
		}
		else 
		{
			if (state == -1)
			{
				addmsg("包裹已满放不下奖励物品!");
			}
			else if(state == -2)//每日有个数限制
			{
				// The -2 reply carries one more byte, the daily limit, which is read only here.
				addmsg("你每天最多可交"+readBuffer.getByte()+"个日常任务");
			}
			setState((byte) 10);
		}
	}

	private void fuctionReadGoodsListForAlert()
	{
		// The first list only builds messages (name, count, and a byte passed to addmsg). The
		// second list is what actually enters the pack.
		byte size = readBuffer.getByte();
		if (size > 0)
		{
			for (byte i = 0; i < size; i++)
			{
				addmsg("得到 " + readBuffer.getString() + " x "
						+ readBuffer.getShort(), readBuffer.getByte());
			}

		}

		size = readBuffer.getByte();
		for (byte i = 0; i < size; i++)
		{
			addGoodsToPack();
		}
	}
	
	private void funcRemoveGoods()
	{
		byte size;
		byte type, pos, num;
		size = readBuffer.getByte();
		for (byte i = 0; i < size; i++){
			type = readBuffer.getByte();
			pos = readBuffer.getByte();
			num = readBuffer.getByte();
			// Type 0 removes the slot outright. Other types only set the slot's count to num.
			if(type == 0){ 
				pack.delGoodsFromPack(type, pos);
			} else{
				pack.setRoleGoodsNum(type, pos, num);
			}
		}
	}
	/**
	 * 功能：读取奖励数据
	 */
	private void readRewardData()
	{
		// Fields are read in the order 0x01, 0x80, 0x20, 0x40, 0x02, 0x04, 0x08, not in bit order.
		// The server must write them in this order or every later field is misread.
		byte type = readBuffer.getByte();//奖励类型

		if((type & 0x01) > 0)//银币
		{
				user.money = readBuffer.getLong();//长整
		}
		if((type & 0x80) > 0)//元宝
		{
			user.goldCoin = readBuffer.getInt();//整型
		}
		
		if((type & 0x20) > 0)//帮派荣誉
		{
			user.gangHonor = (int)readBuffer.getInt();
		}
		if((type & 0x40) > 0)//国家荣誉
		{
			user.nationHonor = (int)readBuffer.getInt();
		}
		if((type & 0x02) > 0)//物品
		{
			fuctionReadGoodsListForAlert();
		}
		if((type & 0x04) > 0)//经验
		{
			int exp = (int)readBuffer.getInt();
			// With the level-up bit set, the gain is not derived from the old exp. The level-up
			// block shows the short it reads instead. For type 0x0C, exp is stored silently and
			// the level block supplies the popup value.
			if((type & 0x08) <= 0)//角色升级时需要作特殊处理
				user.setExpUp(exp - user.exp , user.mapX , user.mapY);
			user.exp = exp; 
		}
		if((type & 0x08) > 0)//升级
		{
			user.grade = (short)readBuffer.getShort();
			user.nextExp = (int)readBuffer.getInt();
			user.attr_baseHP = user.maxHp = (int)readBuffer.getInt();
			user.attr_baseMP = user.maxMp = (int)readBuffer.getInt();
			user.canUsedPoint = (short)readBuffer.getUnsignedByte();
			user.setExpUp( readBuffer.getShort() , user.mapX , user.mapY);
			memRoleUP((byte)-1 , -1 , user.grade , user.mapX , (short)(user.mapY - (user.by2 - user.by1)));
		}
		
	}
	
	public String[] renWuJiangLiName;
	public int[][] renWuJiangLiInt;
	public byte[] wenAndWu;
	/**获取任务奖励数据**/
	private void getRewardData()
	{
		byte itemSize = readBuffer.getByte();
		Vector renWuJiangLiNameV = new Vector();
		Vector renWuJiangLiIntV = new Vector();
		Vector renWuJiangLiNameVW = new Vector();
		Vector renWuJiangLiIntVW = new Vector();
		int wenItemSize = 0 ;
		int wuItemSize = 0;
		// Item types not listed here read no bytes.
		for(int m = 0 ; m < itemSize; m++)
		{
			byte itemType = readBuffer.getByte();
			if (itemType == 0)
			{
				int roleMoney = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("金钱：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = roleMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 1)
			{
				short bindMoney = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("工资：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = bindMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 2)
			{
				int unBindMoney = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("元宝：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = unBindMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 3)
			{
				int nationHonor = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("功勋：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = nationHonor;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 4)
			{
				short gangHonor = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("帮派贡献：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = gangHonor;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 5)
			{
					int[] intTemp;
					
					byte itemListSize = readBuffer.getByte();

					if(itemListSize <= 0)	
					{
						// An empty list returns before the arrays below are rebuilt, so the
						// previous reward arrays and wenAndWu stay as they were.
						return;
					}
					
					Vector[] tempIcon = new Vector[7];
					
					for(byte i = 0 ; i < 7 ; i++)
					{
						tempIcon[i] = new Vector();
					}
					
					RoleGoods [] roleGoods = new RoleGoods[itemListSize];
					for(byte i = 0 ; i < itemListSize ; i++)
					{
						// Slot layout: [0] goods type, [1] id, [2] icon, [3] count, [4] color
						// (kept only for type 0), [5] leading byte, [6] bound, [7] level limit,
						// [8] job usable, [9] time limited.
						intTemp = new int[10];
						intTemp[5] = readBuffer.getByte();
						roleGoods[i] = functionReadRoleGoods(false);
						intTemp[9] = roleGoods[i].limitTime?1:0;
						intTemp[0] = roleGoods[i].type;
						intTemp[1] = roleGoods[i].id;
						String strTemp = roleGoods[i].name;
						intTemp[2] = roleGoods[i].iconId;
						intTemp[4] = roleGoods[i].color;
						intTemp[7] = roleGoods[i].limitUseLevel;
						intTemp[8] = roleGoods[i].jobCanUse?1:0;
						intTemp[6] = roleGoods[i].binded?1:0;
						intTemp[3] = roleGoods[i].num;
						if(intTemp[0] != 0)
						{
							intTemp[4] = 0;
						}
						// tempIcon has 7 buckets, so a goods type must be 0 to 6. Icons are then
						// requested once per type, in one batch.
						tempIcon[intTemp[0]].addElement(String.valueOf(intTemp[2]));	
						
						renWuJiangLiNameVW.addElement(strTemp);
						renWuJiangLiIntVW.addElement(intTemp);
						wuItemSize = wuItemSize + 1;
					}
					// Every goods entry counts as one of itemSize. A list of 3 read at m = 1 moves
					// m to 3, and the loop's ++ resumes at 4.
					m = m + itemListSize - 1;
					for(byte i = 0 ; i < 7 ; i++)
					{
						int len = tempIcon[i].size();
						if(len > 0)
						{
							short[] iconIdList = new short[len];
							for(byte j = 0 ; j < len ; j++)
							{
								iconIdList[j] = Short.parseShort((String)tempIcon[i].elementAt(j));
							}
							getGoodsIcon(i,iconIdList, true);
						}
					}
				
				
				
			}
			else if(itemType == 6)
			{
					int[] intTemp;
				
					byte itemListSize = readBuffer.getByte();
					if(itemListSize <= 0)	return;
					
					for(byte i = 0 ; i < itemListSize ; i++)
					{
						intTemp = new int[10];
						intTemp[5] = readBuffer.getByte();
						// Type 6 entries are marked -2 in slot 0 and type 7 entries -1, which sets
						// them apart from goods types 0 to 6.
						intTemp[0] = -2;
						intTemp[1] = readBuffer.getInt();
						String strTemp = readBuffer.getString();
						renWuJiangLiNameVW.addElement(strTemp);
						renWuJiangLiIntVW.addElement(intTemp);
						wuItemSize = wuItemSize + 1;
					}
					m = m + itemListSize - 1;
				
			}
			else if(itemType == 7)
			{
					int[] intTemp;
					
					byte itemListSize = readBuffer.getByte();
					if(itemListSize <= 0)	return;
					
					for(byte i = 0 ; i < itemListSize ; i++)
					{
						intTemp = new int[10];
						intTemp[5] = readBuffer.getByte();
						intTemp[0] = -1;
						intTemp[1] = readBuffer.getInt();
						intTemp[3] = readBuffer.getByte();
						String strTemp = readBuffer.getString();
						intTemp[2] = readBuffer.getShort();
						renWuJiangLiNameVW.addElement(strTemp);
						renWuJiangLiIntVW.addElement(intTemp);
						wuItemSize = wuItemSize + 1;
					}
					m = m + itemListSize - 1;
				
			}
			else if(itemType == 8)
			{
				renWuJiangLiTitle = readBuffer.getString();
				renWuJiangLiNameV.addElement("称号：");
				int[] renWuJiangLiInttemp = new int[10];
				// The title row keeps an all-zero int array; its text is in renWuJiangLiTitle.
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 9)
			{
				int exp = (int)readBuffer.getInt();
				renWuJiangLiNameV.addElement("经验：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = exp;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 10)
			{
				short gangMoney = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("帮派资金：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = gangMoney;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 13)
			{
				short yinYuanzhi = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("姻缘值：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = yinYuanzhi;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			else if(itemType == 22)
			{
				short yinYuanzhi = (short)readBuffer.getShort();
				renWuJiangLiNameV.addElement("魂气：");
				int[] renWuJiangLiInttemp = new int[10];
				renWuJiangLiInttemp[0] = yinYuanzhi;
				renWuJiangLiIntV.addElement(renWuJiangLiInttemp);
				wenItemSize = wenItemSize + 1;
			}
			
		}
		//保存系统奖励信息
		int size = renWuJiangLiNameV.size() + renWuJiangLiNameVW.size();
		renWuJiangLiName  = new String[size];
		renWuJiangLiInt = new int[size][];
		byte i = 0;
		for(byte j = 0 ; j < renWuJiangLiNameV.size() ; j++)
		{
			renWuJiangLiName[i] = (String)renWuJiangLiNameV.elementAt(j);
			renWuJiangLiInt[i] = (int[])renWuJiangLiIntV.elementAt(j);
			i++;
		}
		
		for(byte j = 0 ; j < renWuJiangLiNameVW.size() ; j++)
		{
			renWuJiangLiName[i] = (String)renWuJiangLiNameVW.elementAt(j);
			renWuJiangLiInt[i] = (int[])renWuJiangLiIntVW.elementAt(j);
			i++;
		}
		wenAndWu[0] = (byte)wenItemSize;
		wenAndWu[1] = (byte)wuItemSize;
	}
	
	/**
	 * 查看任务详情
	 * 
	 */
	private void processRoleQuestDescMessage() {
		int lineOf = 10;// 每页行数
		// Success is assumed first; a failed state or an unknown quest id overwrites it with
		// BackStateErr.
		setLoadingState(LOADINGBACK);
		loadBackState = BackStateSucess;
		byte state = readBuffer.getByte();
		if (state == 0) {
			selectMissionId = readBuffer.getInt();
			String idS = String.valueOf(selectMissionId);
			String des = repleaseName(readBuffer.getString());
			RoleQuest quest = (RoleQuest) roleQuestList.questList.get(idS);
			if (quest != null) {

				renWuName = "["
						+ quest.level
						+ "]"
						+ quest.name
						+ "["
						+ QuestConstants.QUEST_ITEM_NAMES[quest.type]
						+ "]";
					tagStr = new TagString(des,
							16777215,(short) (Defaults.UI_W-30));
				String[] temp = FontUtils.splitStringOneScreen(des,
						Defaults.UI_W-30);

				int lengFinish = 0;//完成条件所占行数
				String[][] finishCondition = null;
				// 完成条件
				if (quest.finishConditionName != null) {
					finishCondition = new String[quest.finishConditionName.length][];
					for (byte k = 0; k < quest.finishConditionName.length; k++) {
						// The "done/total unit" suffix is added only when the total is non-zero.
						// Conditions wrap at UI_W-20, while the description wraps at UI_W-30.
						finishCondition[k] = FontUtils
								.splitStringOneScreen(quest.finishConditionName[k]
										+ " "
										+ (quest.finishedTotalNum[k] == 0 ? ""
												: (quest.allreadyFinishNum[k]
														+ "/"
														+ quest.finishedTotalNum[k]
														+ " " + quest.finishConditionDanwei[k])),
										Defaults.UI_W-20);
						lengFinish += finishCondition[k].length;
					}
					// Reserves one line for the "完成条件：" heading, which is written only when there
					// is at least one condition.
					lengFinish++;
				}

				int leng = temp.length + lengFinish;
				int index = 0;// 第几页
				int lineIndex = 0;// 第几行

				// The page count is leng / 10 rounded up, with at least one page. 0 to 10 lines
				// give 1 page, 20 give 2, and 23 give 3.
				if (leng <= lineOf) {
					renWuMessageOfNpc = new String[1][lineOf];
				} else if (leng % lineOf == 0) {
					renWuMessageOfNpc = new String[leng / lineOf][lineOf];
				} else {
					renWuMessageOfNpc = new String[leng / lineOf + 1][lineOf];
				}
				// Every slot is prefilled with "" so unused lines on the last page are empty
				// strings, not null.
				for (int i = 0; i < renWuMessageOfNpc.length; i++) {
					for (int j = 0; j < renWuMessageOfNpc[i].length; j++) {
						renWuMessageOfNpc[i][j] = "";
					}
				}

				int i;
				for (i = 0; i < temp.length; i++) {
					// Moves to the next page each time lineIndex reaches a multiple of 10. This
					// local index hides the field of the same name.
					if (lineIndex > 0 && lineIndex % lineOf == 0) {
						index++;
					}
					renWuMessageOfNpc[index][lineIndex % lineOf] = temp[i];
					lineIndex++;
				}
				
				
				if (quest.finishConditionName != null) {

					if (quest.finishConditionName.length > 0) {
						if (lineIndex > 0 && lineIndex % lineOf == 0) {
							index++;
						}
						renWuMessageOfNpc[index][lineIndex % lineOf] = "完成条件：";
						lineIndex++;
					}
					for (i = 0; i < finishCondition.length; i++) {
						for (byte j = 0; j < finishCondition[i].length; j++) {
							if (lineIndex > 0 && lineIndex % lineOf == 0) {
								index++;
							}
							renWuMessageOfNpc[index][lineIndex % lineOf] = finishCondition[i][j];
							lineIndex++;
						}
					}

				}

			} else {
				loadBackState = BackStateErr;
			}
			// 奖励处理
			getRewardData();

			screen.initXiangQing(des);

		} else {
			loadBackState = BackStateErr;
		}
	}

	/**
	 * 更新任务
	 * 
	 */
	private void processRoleQuestUpDateMessage() {

		int id = readBuffer.getInt();
    	String idS = String.valueOf(id);
		byte state = readBuffer.getByte();
		short[] finishList = null;
		// size is a signed byte. When it is 0 or less, finishList stays null and the update loop
		// below does not run.
		byte size = readBuffer.getByte(); // 结果集大小
		if (size > 0) {
			finishList = new short[size];
			for (byte i = 0; i < size; i++) {
				finishList[i] = readBuffer.getShort();
			}
		}


		RoleQuest temp =
			(RoleQuest) roleQuestList.questList.get(idS);
		if (temp != null) {

			temp.state = state;

			// Entries are matched to quest conditions by position, so the quest's arrays must hold
			// at least size entries.
			for (byte i = 0; i < size; i++) {
				if (temp.allreadyFinishNum[i] != finishList[i]) {
					temp.allreadyFinishNum[i] = finishList[i];
					addmsg(temp.name + " "
							+ temp.finishConditionName[i]+ "  "
							+ temp.allreadyFinishNum[i] + "/"
							+ temp.finishedTotalNum[i] + " "
							+ temp.finishConditionDanwei[i]);
				}

			}

			if (state == 1) {
				addmsg(temp.name + " " + "已完成！");
				user.addSpecialEffect(30122, 0, 0, 0, 0);
				// Finishing a type 0 quest stops auto attack and clears the player's auto-fight
				// state.
				if (temp.type == 0) {
					 autoAttack=false;
					 user.clearGuaJi();
					 user.autoAttackGuaJi = 0;
					 user.spriteState = 0;
					screen.addRenWuTiShiHalfAlert(temp.id, temp.type, temp.name,(byte) 1);
				}
				if(temp.typeTime) {
					temp.typeTime=false;
					minLimitedTaskOverTime=0; 
				}
			} else if (state == 3) {
				addmsg(temp.name + " " + "失败!");
			}

			rushMinLimitedTaskTime();

		}
		// Read even when the quest is unknown, so the message is always fully consumed.
		int spriteId = readBuffer.getInt();
		setNPCFunctionFlag(spriteId, ReadNpcFlagFuction()
				);

		shallRefreshQq = true;
	}
	
	private void readSpriteView(GSprite u, byte state) {
		// State 2 keeps the current state. readSpriteView1 then hides the sprite and skips setting
		// its action.
		if (state != 2) {
			u.setState(state);
		}
		u.nowMoveTick = 0;
		
		u.canSelect = readBuffer.getByte();
		u.canHit = readBuffer.getByte();
		u.relationState = readBuffer.getByte();
		
		
		u.attr_baseHP = readBuffer.getInt();
		u.setMaxHp(readBuffer.getInt());
		
		
		u.attr_baseMP = readBuffer.getInt();
		u.setMaxMp(readBuffer.getInt());
		
		u.name = readBuffer.getString();
		
	}
	
	private void readSpriteView1(GSprite u, byte state) {
		
		short size = readBuffer.getShort();
		u.initImageDataList(size);
		for (short n = 0; n < size; n++) {
			u.imageDataIdList[n] = readBuffer.getShort();
		}
		
		byte actty = readBuffer.getByte();
		byte actid = readBuffer.getByte();
		
		byte dir = readBuffer.getByte();
		
		
		if (state != 2) {
			u.setActType(actty);
			u.setAction(actid, dir);
		} else {
			u.visibleReady = false;
		}
		
		byte horseType = readBuffer.getByte();
		// -1 is passed through as "no object" when no horse is present. The fabao below is set
		// only when its type is 0 or more.
		short horseObjectId = -1;
		if (horseType >= 0) {
			horseObjectId = readBuffer.getShort();
		}
		u.setHorse(horseType, horseObjectId);
		
		size = readBuffer.getByte();
		for (short n = 0; n < size; n++) {
			Buf tempBuff = new Buf();
			tempBuff.num = readBuffer.getByte();
			tempBuff.id = readBuffer.getShort();
			tempBuff.iconId = readBuffer.getShort();
			u.addBuf(tempBuff);
		}
		
		// This byte is read and discarded.
		readBuffer.getByte();
		
		byte wuxing = readBuffer.getByte();
		if (wuxing == -1) {
			u.wuxingType = 5;//处理没有五形的情况
		} else {
			u.wuxingType = wuxing;
		}
		
		horseType = readBuffer.getByte();
		if (horseType >= 0) {
			u.setFabao(horseType, readBuffer.getShort());
		}
	}
	
	private void readOutfitSpecialEffectDataList(GUser player, byte pos, byte flag) {
		// With a null player or pos -1, the entries are still read to keep the buffer aligned,
		// then dropped.
		if (player != null && pos != -1) {
			player.outfitSEState[pos].removeAllElements();
		}
		if (flag != 0) {
			int size = readBuffer.getByte();
			for (int i = 0; i < size; i++) {
				short[] outfitSpecialEffectData = new short[4];
				outfitSpecialEffectData[0] = readBuffer.getShort(); // 装备的特效ID
				// An entry with id -1 carries no time or count bytes. Slot 3 is always left at 0.
				if (outfitSpecialEffectData[0] != -1) {
					outfitSpecialEffectData[1] = readBuffer.getShort(); // 装备特效显示时间
					outfitSpecialEffectData[2] = readBuffer.getByte(); // 显示次数 0 为循环、其他为循环次数
				}
				if (player != null && pos != -1) {
					player.outfitSEState[pos].addElement(outfitSpecialEffectData);
				}
			}
		}
	}
	
	private void processViewSpriteMessage() {
		int id = readBuffer.getInt();
		String sid = String.valueOf(id);
		byte type = readBuffer.getByte();
		byte enterType = readBuffer.getByte();
		// A 0 here means the sprite enters or updates view; any other value removes it.
		if (readBuffer.getByte() == 0) {

			GSprite sprite = scene.getSpriteFromHash(id, type);

			if (type == 3) {
				    
				GUser u = (GUser) sprite;
				if (u == null) {
					u = (GUser) (GDataManager.getFromPool((byte) 3));
					u.scene = scene;
					u.id = sid;
					u.intId = id;
					u.visibleReady = true;
					scene.addSprite(u);
				} else if (u.visibleReady && u.actionType == 2) {
					u.canDeathRelive = true;
				} else {
					u.visibleReady = true;
				}
				if (enterType == 0) {
					// 传送进入的话播放传送特效
					u.addSpecialEffect(9000, 69, 0, GSEObject.PLAYTYPE_ONE, 0);
				}
				short posX = readBuffer.getShort();
				short posY = readBuffer.getShort();
				byte state = readBuffer.getByte();
				readSpriteView(u, state);
				u.sex = readBuffer.getByte();
				u.setJob(readBuffer.getByte());
				
				u.playerRelation = readBuffer.getByte();
				u.gangNickName = readBuffer.getString();
				
				u.countryId = readBuffer.getByte();

				int speed = readBuffer.getUnsignedByte();
				if (u.equals(user)) {
					// The speed is shifted and the low four bits are cleared. Speed 40 gives 160,
					// and 255 gives 1008.
					speedtemp = (speed<<2)& 0xbff0;
					screen.userspeed=speed  ;
				}
				u.setSpeed(speed, true);

				u.grade= (short) readBuffer.getUnsignedByte();
				u.setPos(posX, posY, true);
 
				
				u.setObjectDataId(readBuffer.getShort());
				u.setOutlineFlag(readBuffer.getByte());
				byte size = readBuffer.getByte();//套装的数量
				for (byte i = 0; i < size; i++) {
					readOutfitSpecialEffectDataList(u, readBuffer.getByte(), readBuffer.getByte());
				}
				readSpriteView1(u, state);
				
				String title = readBuffer.getString();
				byte colorFlog = readBuffer.getByte();
				byte isIcon = readBuffer.getByte();
				int IconID = -1;
				if (isIcon == 1) {
					IconID = readBuffer.getInt();
				}
				u.setSpecialShow(title, colorFlog, IconID);
				u.setHair(readBuffer.getInt(),
						 null);
			} else if (type == 2) {

				GNPC u = (GNPC)scene.npcs.get(sid);
				if (u == null) {
					u = (GNPC) (GDataManager.getFromPool((byte) 2));
					u.scene = scene;
					u.id = sid;
					u.intId = id;
					scene.addSprite(u);
					u.visibleReady = true;
				} else if (u.visibleReady && u.actionType == 2) {
					u.canDeathRelive = true;
				} else {
					u.visibleReady = true;
				}
				if (enterType == 0) {
					// 传送进入的话播放传送特效
					u.addSpecialEffect(9000, 69, 0, GSEObject.PLAYTYPE_ONE, 0);
				}
				short posX = readBuffer.getShort();
				short posY = readBuffer.getShort();
				
				u.autoControlType = readBuffer.getByte();

				byte state = readBuffer.getByte();
				readSpriteView(u, state);
				readBuffer.getByte();
				u.setFlag(ReadNpcFlagFuction());

				u.isTrggerEvent = readBuffer.getByte(); // 是否有触发效果
				if (u.isTrggerEvent == 1) {
					u.triggerActionId = readBuffer.getByte();
					u.selfSEObjectId = readBuffer.getShort(); // 对自己的影响效果资源ID
					if (u.selfSEObjectId != -1) {
						u.selfSEId = readBuffer.getShort(); // 对自己的影响效果ID
					}
					u.targetSEObjectId = readBuffer.getShort(); // 对目标的影响效果资源ID
					if (u.targetSEObjectId != -1) {
						u.targetSEId = readBuffer.getShort(); // 对目标的影响效果ID
					}
					u.triggerWords = readBuffer.getString(); // 触发后说的话
				}
				
				u.countryId = readBuffer.getByte();
				u.setSpeed(readBuffer.getUnsignedByte(), true,false);
				u.grade = (short) readBuffer.getUnsignedByte();
				u.setPos(posX, posY, true);
				
				u.setObjectDataId(readBuffer.getShort());
				
				readSpriteView1(u, state);

				// NPCs that are dead or have no HP stay hidden.
				if (u.spriteState == 2 || u.attr_baseHP <= 0) {
					u.visibleReady = false;
				}
			}
		} else {
			if (type == 3) {
				scene.removeUser(String.valueOf(id));
			} else if (type == 2) {
				scene.removeNpc(String.valueOf(id));
			}
			scene.removeOutSprite(type, String.valueOf(id));
		}
		SoundPlayer.UserSpeed = 40;
	}
	

	private void processSpriteBadNameChangeMessage() {
		short badName = readBuffer.getShort();
		user.badName = badName;

		// A value of 10 or more marks the player as red-named.
		user.HongMing = ((badName >= 10) ? true : false);// 设置是否为红名
	}
	
	private void processSpriteMoveMessage() {
		int id = readBuffer.getInt();
		int x = readBuffer.getShort();
		int y = readBuffer.getShort();
		// The high 4 bits of each short carry the sprite type and control type, and the low 12
		// bits carry the coordinate. For example, x = 0x3123 gives type 3 and x = 0x123 (291). The
		// & 15 drops the sign bits that getShort can bring in.
		byte type = (byte) ((x >> 12) & 15);
		byte controlType = (byte) ((y >> 12) & 15);
		x &= 4095;
		y &= 4095;
		int i = (readBuffer.getByte());
		// The low 5 bits hold the frame count and the top 3 bits the cycle count. For example,
		// 0x45 gives 5 frames and 2 cycles.
		byte b = (byte) (i & 31);// 帧数
		byte b1 = (byte) ((i >> 5) & 7);// 周期数
		int i1;
		int i2;
		if (controlType == 1) {
			i = readBuffer.getByte();
			// One shared byte holds the high nibbles: its low nibble goes to X and its high nibble
			// to Y. For example, 0x21 followed by 0x34 and 0x56 gives X = 0x134 (308) and Y =
			// 0x256 (598). These bytes are read before the null-user return so the buffer stays
			// aligned.
			i1 = (readBuffer.getByte() & 0xff) | ((i & 0xf) << 8);// 跳地图X坐标
			i2 = (readBuffer.getByte() & 0xff) | ((i & 0xf0) << 4);// 跳地图Y坐标
		}
		if (user == null) {
			return;
		}
		// For the local player, a move with control type 2 forces the position and ends map
		// loading. Otherwise, while the player's own controlType is 0 or 99, server moves for it
		// are ignored.
		if (type == 3 && id == user.intId) {
			if (controlType == 2) {
				user.setPos(x, y, true);
				setLoadingState(NOLOADING);
			} else if (user.controlType == 0
					|| user.controlType == 99) {
				return;
			}
		}
		GSprite u = scene.getSpriteFromHash(id, type);

		if (u != null) {
			// 怪物控制权是否自己
			if (type == 2) {
				((GNPC) u).releaseMineControl();
			}
			u.controlType = controlType;
			u.addDestPos(x, y);
			u.nowMoveTick = 0;
		}
	}
	

	
	/**
	 * 接收属性改变消息，读出各条记录后不做处理
	 */
	private void processChangePropMessage() {
		byte b = 0;
		int number = readBuffer.getByte();
 		String str;
 		for (int i = 0; i < number; i++) {
			   b = readBuffer.getByte();
			   short iconId = readBuffer.getShort();
			   
			   str = String.valueOf(b);
			   String str2 = String.valueOf(iconId);
		}
	}
	
	private void readSpriteUpdateProperty(GSprite sprite, int spriteType) {
		int maxHp = readBuffer.getInt();
		int maxMp = readBuffer.getInt();
		int speed = readBuffer.getUnsignedByte();
		byte wuxingType = readBuffer.getByte();
		// Other sprite types send no attack speed, exp bonus or CD bytes, so these defaults apply.
		byte attackSpeed = 30;
		byte expPlus = 0;
		byte commonCD = 15;
		if (spriteType == 3) {
			attackSpeed = readBuffer.getByte();
			expPlus = readBuffer.getByte();
			commonCD = readBuffer.getByte();
		}
		// All fields are already read, so a missing sprite does not shift the buffer.
		if (sprite != null) {
			
			if (sprite.equals(user)) {
				speedtemp = (speed<<2)& 0xbff0;
				screen.userspeed=speed  ;
			}
			sprite.setMaxHp(maxHp);
			sprite.setMaxMp(maxMp);

			sprite.setSpeed(speed, true, false);

			sprite.wuxingType = wuxingType;
			if (sprite.wuxingType == -1) {
				sprite.wuxingType = 5; //处理没有五形的情况
			} 
			
			if (spriteType == 3) {
				GUser temp = (GUser) sprite;
				temp.attackSpeed = attackSpeed;
				if (expPlus > 0) {
					temp.shuangBeiExp = true;
				} else {
					temp.shuangBeiExp = false;
				}
				if (temp == user) {
					// Both values arrive in units of 100 ms. A commonCD of 15 gives 1500, the same
					// as the default commonalityCD.
					normalAttack.QUICK_SKILL_CDFINAL = temp.attackSpeed * 100;
					commonalityCD = commonCD * 100;
				}
			}
			
		}
		SoundPlayer.UserSpeed = scene.gameWorld.user.speed;
	}
	
	/**
	 * Handles the server reply to an equip, unequip or discard request. The fields must be read in
	 * exactly the order the server writes them, including the ones that are read and not kept, or
	 * every later read goes out of step. A negative pos is an error code and not a slot.
	 */
	private void processChangeOutFit(){
		byte pos = readBuffer.getByte();
		if(pos >= 0){	
			// flag 0 equips the item at bag slot changeGoodsPos; 1 unequips slot changeGoodsPos
			// into bag position pos; 2 only drops the bag item.
			final byte flag = readBuffer.getByte();
			
			String iconId;
			GLClip img;
			if(flag == 0){
				
				// Slots 20 and up are mount gear, so pos 20 maps to BattleHorseOutFit[0].
				if(pos >= 20){
					
					byte c =  readBuffer.getByte();
					byte packPos =  readBuffer.getByte();
					boolean bind = readBuffer.getBoolean();
					
					RoleOutfit eq;
					// A packPos other than -1 means a swap: the item that was equipped moves into
					// the bag slot and is not deleted.
					if(packPos != -1){
						
						RoleOutfit te;						
						
						RoleGoods good = screen.BattleHorseOutFit[pos - 20];
						screen.BattleHorseOutFit[pos - 20] = pack.outFitBagBlock[changeGoodsPos];
						
						
						good.binded = bind;
						
						te = (RoleOutfit)good;						
						// c is a bit mask: bit 0 sets canQiangHua, bit 1 sets canShengJi and bit 2
						// sets canXiangQian. For example, c = 5 sets the first and third.
						te.canQiangHua = (byte)(c & 1)  == 1;
						te.canShengJi = (byte)(c & 2)  == 2;
						te.canXiangQian = (byte)(c & 4)  == 4;
						
						pack.outFitBagBlock[changeGoodsPos] = te;
					}
					else {
						eq = (RoleOutfit) pack.outFitBagBlock[changeGoodsPos];
						{
							RoleOutfit te;
							te = (RoleOutfit)eq;
							
							te.canQiangHua = (byte)(c & 1)  == 1;
							te.canShengJi = (byte)(c & 2)  == 2;
							te.canXiangQian = (byte)(c & 4)  == 4;
						}
						
						screen.BattleHorseOutFit[pos - 20] = eq;	
						pack.delGoodsFromPack((byte)0, changeGoodsPos);
					}
				}
				else if(pos < 20){
					
					byte c =  readBuffer.getByte();
					byte packPos =  readBuffer.getByte();
					boolean bind = readBuffer.getBoolean();
					
					RoleOutfit eq;
					
					if(packPos != -1){
						
						
						
											
						// Slot 4 keeps its icon in quickIconH. The old icon is dropped before
						// outFitOn[4] is replaced, and the new icon is added only if iconHash
						// already holds its image.
						if(pos == 4){
							iconId = user.outFitOn[pos].iconId + "";
							if(quickIconH.containsKey(iconId)){
								quickIconH.remove(iconId);
							}
							iconId = pack.outFitBagBlock[changeGoodsPos].iconId + "";
							if(!quickIconH.containsKey(iconId)){
								img = (GLClip)iconHash.get(iconId);
								if(img != null){
									quickIconH.put(iconId, img);
								}
							}
						}
						
						
						eq = user.outFitOn[pos];
						
						
						{
							RoleOutfit te;
							
							te = pack.outFitBagBlock[changeGoodsPos];
							te.canQiangHua = (byte)(c & 1)  == 1;
							te.canShengJi = (byte)(c & 2)  == 2;
							te.canXiangQian = (byte)(c & 4)  == 4;							
							
							int i;
							if(pos > 7) {
								for(i = 0; i < screen.UIrealposR.length; i++) {
									if(screen.UIrealposR[i] == pos) {
										break;
									}
								}
								
							}								
							else {
								for(i = 0; i < screen.UIrealposL.length; i++) {
									if(screen.UIrealposL[i] == pos) {
										break;
									}
								}
								
							}
							user.setRoleOutfit(pos,te);							
						}
						
						pack.outFitBagBlock[changeGoodsPos]  = eq;
						
						user.outFitOn[pos].binded = bind;
						// weaponTyte is sent only for slot 4. Reading it for other slots would
						// shift the stream.
						if(pos == 4){
							user.outFitOn[pos].weaponTyte = readBuffer.getByte();
						}
						
					}
					else {
						
						
						if(pos == 4){
							iconId = pack.outFitBagBlock[changeGoodsPos].iconId + "";
							if(!quickIconH.containsKey(iconId)){
								img = (GLClip)iconHash.get(iconId);
								if(img != null){
									quickIconH.put(iconId, img);
								}
							}
						}
						
						int i;
						eq = (RoleOutfit) pack.outFitBagBlock[changeGoodsPos];
						{
							RoleOutfit te;
							te = (RoleOutfit)eq;
							
							te.canQiangHua = (byte)(c & 1)  == 1;
							te.canShengJi = (byte)(c & 2)  == 2;
							te.canXiangQian = (byte)(c & 4)  == 4;
							if(pos > 7) {
								for(i = 0; i < screen.UIrealposR.length; i++) {
									if(screen.UIrealposR[i] == pos) {
										break;
									}
								}								
							}
								
							else {
								for(i = 0; i < screen.UIrealposL.length; i++) {
									if(screen.UIrealposL[i] == pos) {
										break;
									}
								}								
							}								

							user.setRoleOutfit(pos, te);
						}	
						
						eq.binded = bind;				
						
						if(pos == 4){
							user.outFitOn[pos].weaponTyte = readBuffer.getByte();
						}
						pack.delGoodsFromPack((byte)0, changeGoodsPos);						
					}				
					
					// The remap happens only after outFitOn has been indexed with the raw slot.
					// The effect and image data that follow use the mapped position.
					if (user.supportChangeImage) {
						pos = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[pos];
					}					
					
					readOutfitSpecialEffectDataList(user, pos, (byte)1);
					
					// A marker of -1 means no image list follows. Otherwise exactly 3 x 20 shorts
					// follow.
					if(readBuffer.getByte() != -1){
						final short[][] imageIdList = new short[3][20];
						for(int i = 0 ; i < 3 ; i ++){
							for(int j = 0 ; j < 20 ; j ++){
								imageIdList[i][j] = readBuffer.getShort();
							}
						}
						user.changeOutfitImage(imageIdList, pos);	
					}
				}
			}
			else if(flag == 1){
				// The slot 4 icon is read from outFitOn before setRoleOutfit(null) clears it.
				if(changeGoodsPos == 4){
					iconId = user.outFitOn[changeGoodsPos].iconId + "";
					if(quickIconH.containsKey(iconId)){
						quickIconH.remove(iconId);
					}
				}
				final RoleOutfit eq= user.outFitOn[changeGoodsPos];
				pack.addGoods(eq, pos);
				user.setRoleOutfit(changeGoodsPos, null);
				user.outfitSEState[changeGoodsPos].removeAllElements();
				
				// This overwrites the field changeGoodsPos with the image position, so it no
				// longer names the equipment slot.
				if(user.supportChangeImage){
					changeGoodsPos = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[changeGoodsPos];
				}				
				user.changeOutfitImage(null, changeGoodsPos);

			}
			else if(flag == 2){					

				pack.delGoodsFromPack((byte)0, changeGoodsPos);
			}
			
			// Type 3 is the type used for GUser sprites, as in the refresh handler.
			readSpriteUpdateProperty(user, 3);
			
			setLoadingState(LOADINGBACK);//loading
			
		}
		else {
			setLoadingState(NOLOADING);//loading
			// Codes -1 to -4 have fixed messages. Any other negative code is followed by a message
			// string from the server.
			if(pos == -1){
				addmsg("没有该装备");
			}
			else if(pos == -2){
				addmsg("背包已满");
			}
			else if(pos == -3){
				addmsg("不可装配");
			}
			else if(pos == -4){
				addmsg("已装配");
			}
			else{
				addmsg(readBuffer.getString());
			}
		}
	}	

	

	/**
	 * All fields are consumed even when the sprite is not in the scene, so the buffer stays
	 * aligned.
	 */
	private void processRefreshOtherSpritesImageList(){

		final byte type = readBuffer.getByte();
		final int id = (readBuffer.getInt());
		byte pos = readBuffer.getByte();


		short[][] outfitImage = null;
		if(readBuffer.getByte() != -1){
			outfitImage = new short[3][20];
			for(int i = 0 ; i < 3 ; i ++){
				for(int j = 0 ; j < 20 ; j ++){
					outfitImage[i][j] = readBuffer.getShort();
				}
			}	
		}
					
		final GSprite u = scene.getSpriteFromHash(id , (byte)type);
		if(type == 3){
			readOutfitSpecialEffectDataList((GUser)u, pos, readBuffer.getByte());			
			
			if(u !=null)
				
				u.setHair(readBuffer.getInt(),readBuffer.getString());
			else{
				// Hair data is still read and discarded when no sprite matches.
				readBuffer.getInt();
				readBuffer.getString();
			}
		}

		if(u != null){
			GUser palyer = (GUser)u;
			
			
			if (palyer.supportChangeImage) {
				pos = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[pos];
			}
			
			palyer.changeOutfitImage(outfitImage, pos);
		}
		
		readSpriteUpdateProperty(u, type);
	}
	/**
	 * The fields are read before the lookup, so a missing sprite still leaves the stream in step.
	 */
	private void processSpriteHorseChangedMessage(){
		final byte type = readBuffer.getByte();
		final int id = (readBuffer.getInt());
		final byte horseType = readBuffer.getByte();
		final short horseObjectId = (readBuffer.getShort());

		final GSprite u = scene.getSpriteFromHash(id , type);
		if(u != null){
			u.setHorse(horseType, horseObjectId);
		}
		
		readSpriteUpdateProperty(u, type);
	}
	
	private void processSpriteOutlineChangedMessage(){
		final byte type = readBuffer.getByte();
		final int id = (readBuffer.getInt());
		final GSprite u = scene.getSpriteFromHash(id , type);
		if(u == null){
			// A sprite not in the scene: its fields are read past, so the messages after it stay in step.
			readBuffer.getShort();
			readBuffer.getByte();
			for(short n = readBuffer.getShort(); n > 0; n--){
				readBuffer.getShort();
			}
			return;
		}
		u.setObjectDataId(readBuffer.getShort());				
		u.setOutlineFlag(readBuffer.getByte());
		
		short size = readBuffer.getShort();		
		u.initImageDataList(size);		
		Log.i("换时装", u + ",objid=" + u.objectDataId + ",image size=" + size);
		// With a size of 0 or less, no ids are read and imageDataIdList is not replaced here.
		if(size > 0){
			u.imageDataIdList = new short[size];
			for(int i = 0 ; i < size ; i ++){
				u.imageDataIdList[i] = readBuffer.getShort();	
				Log.i("换装--" + i, "id=" + u.imageDataIdList[i]);
			}
		}
	}	
	
	public void clearGoodsDetail(){
			goodsIntroIcon = null;
			goodsIntroFirstShuZi =null;
			goodsIntroSecondShuZi =null;
			hole_color_array = null;
	}
	
	/**
	 * -1 marks a list with no price line.
	 */
	private void initGoodsSaleMoneyInIntroListIndex(byte size){
		goodsSaleMoneyInIntroListIndex = new byte[size];
		for(byte i = 0 ; i < size ; i ++)
			goodsSaleMoneyInIntroListIndex[i] = -1;
	}
	private void processUseDrugMessage(){
		// The loading state is changed only when useDrugTpye is not -1.
		if(useDrugTpye != -1){
			
			setLoadingState(LOADINGBACK);//loading
		}		
		
		byte state = readBuffer.getByte();
		if(state == 0){			
			byte gridId = readBuffer.getByte();
			short num = readBuffer.getShort();
			short totalNum = readBuffer.getShort();
			pack.setTotalDrugNum(pack.drugBagBlock[gridId].id, totalNum);
			pack.setRoleGoodsNum((byte)1,gridId, (byte)num);
			// useDrugRedBlue 1 and 2 select the red and blue potion messages below, and they also
			// start the notice animation from frame 0.
			if(useDrugRedBlue == 1 || useDrugRedBlue == 2){
				isArNoticeOn = true;
				curArNoticeFrame = 0;
			}
		}
		else if(state == 1 || state == 2){			
			if(useDrugRedBlue == 1)
				addmsg("红药不够了呢，赶快补充一下吧~");
			else if(useDrugRedBlue == 2)
				addmsg("蓝药不够了呢，赶快补充一下吧~");
			else
				addmsg("这个药品已经用完啦~@@");
		}
		else if(state == 3){
			addmsg("这药品略高级了点儿，暂时还吃不了呢@_@");
		}
	}
	
	private void founctionRoleMaterialDescMessage(String name, final short limitLeval , final boolean bind){
		Vector temp;
		byte i;
		String[] tempStr;
		isOutFitDetail = false;
		String[] intro = FontUtils.split(readBuffer.getString(), "\n");
		temp  = new Vector();
		temp.addElement(name);
		
		temp.addElement("需要等级：" + limitLeval);
		// A bound item reads as already bound when goodsOfRole is set, and as bind-on-pickup
		// otherwise.
		temp.addElement((bind ? (goodsOfRole ? "已" : "拾取"):"非") + "绑定");
		
		byte size= readBuffer.getByte();		
		if(size >0){
			StringBuffer tempStr2 = new StringBuffer();
			tempStr2.append("职业：");
			for(i = 0 ; i < size ; i ++){				
				tempStr2.append(" ");
				tempStr2.append(CommonConstants.OCCUPATION_NAMES[readBuffer.getByte()]);
			}
			temp.addElement(tempStr2.toString());
		}
		
		int money = readBuffer.getInt();
		initGoodsSaleMoneyInIntroListIndex((byte) 1);
		if(money >=0){
			// When goodInInfo is set, no price line is added and the index stays at -1 from init.
			if (!GameScreen.goodInInfo) {
				temp.addElement("售价：" + money);
				// The price index follows the class line. With classes it is 4; without them it is
				// 3.
				goodsSaleMoneyInIntroListIndex[0] =  (byte) (size > 0 ? 4 : 3);
			}
		}else {
			goodsSaleMoneyInIntroListIndex[0] = -1;
		}
		
		size = readBuffer.getByte();
		tempStr = new String[size];
		for(i = 0 ; i < size ; i ++){
			tempStr[i] = readBuffer.getString();
		}
		
		final byte time_flag = readBuffer.getByte();//0持续类药品，1冷却类药品
		final int stillOnTime = readBuffer.getInt();//持续/冷却时间
		
		if(time_flag == 0){				
			if(stillOnTime > 0){
				temp.addElement("持续时间：" + FontUtils.getBufTime(stillOnTime));
			}
		}else{
			if(time_flag == 1){				
				if(stillOnTime > 0)
					temp.addElement("冷却时间：" + FontUtils.getBufTime(stillOnTime));
			}			
		}
				
		final byte leng = (byte)temp.size();
		final String[] tempIntro = new String[leng];
		for(i = 0 ; i < leng ; i ++){
			tempIntro[i] = (String)temp.elementAt(i);
		}
		// A null intro still gets one colour slot.
		introStringColor = new byte[1][leng + (intro == null?1:intro.length)];
		// Colour 0 means the level is met and 1 means it is not; the bind line always gets colour
		// 2.
		introStringColor[0][1] = (byte)(user.grade >= limitLeval ? 0 : 1);
		introStringColor[0][2] = (byte)2;
		// Lines from index 4 on get colour 2 for duration items and 1 for cooldown items.
		if(leng > 4){
			for(i = 4 ; i < leng ; i ++){
				if(time_flag  == 0){
					
					introStringColor[0][i] = (byte)2;
				}
				else  if(time_flag == 1){
					
					introStringColor[0][i] = (byte)1;
				}
			}
		}
		goodsIntro = new String[1][];
		goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, intro);
		showIntro = true;
		showEquipmentIntroIndexMax = getShowEquipmentIntroIndex();
	}
	
	private void founctionRoleQuestItemDescMessage(String name, final short limitLeval , final boolean bind){
		Vector temp;
		isOutFitDetail = false;
		String[] intro = FontUtils.split(readBuffer.getString(), "\n");
		temp  = new Vector();
		temp.addElement(name);
		
		temp.addElement("需要等级：" + limitLeval);
		temp.addElement((bind ? (goodsOfRole ? "已" : "拾取"):"非") + "绑定");
		int money = readBuffer.getInt();
		initGoodsSaleMoneyInIntroListIndex((byte) 1);
		if(money >=0){
			temp.addElement("售价：" + money);
			goodsSaleMoneyInIntroListIndex[0] =  3;
		}else {
			goodsSaleMoneyInIntroListIndex[0] = -1;
		}
		
		final int stillOnTime = readBuffer.getInt();//持续/冷却时间			
		if(stillOnTime > 0){
			temp.addElement(FontUtils.getBufTime(stillOnTime));
		}
		
		final byte leng = (byte)temp.size();
		final String[] tempIntro = new String[leng];
		for(byte i = 0 ; i < leng ; i ++){
			tempIntro[i] = (String)temp.elementAt(i);
		}
		introStringColor = new byte[1][leng + (intro == null?1:intro.length)];
		introStringColor[0][1] = (byte)(user.grade >= limitLeval ? 0 : 1);
		introStringColor[0][2] = (byte)2;
		goodsIntro = new String[1][];
		goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, intro);
		showIntro = true;
		showEquipmentIntroIndexMax = getShowEquipmentIntroIndex();
	}

	
	/**
	 * Every call adds one entry to each of the six vectors at index i, so they stay the same
	 * length. A null first or end is stored as {-1, -1}.
	 */
	private void addGoodsVector(byte i , short iconid, String text, byte SColorIndex ,int[] first , int[] end){
			goodsIntroIconV[i].addElement(iconid + "");//图标数据
			goodsIntroStringV[i].addElement(text);//描述数据
			goodsIntroStringColorV[i].addElement(SColorIndex + "");//描述数据对应颜色数据
			gem_hole_color[i].addElement(" ");
			first =(first == null ? new int[]{-1,-1} : first);
			end =  (end == null ? new int[]{-1,-1} : end);
			goodsFirstShuZiV[i].addElement(first);//第一个属性数值
			goodsSecondShuZiV[i].addElement(end);//第二个属性数值
	}

	
	
	/**
	 * The preview copies the user's current look into a new MiniPlayer, then applies the hair id
	 * from the buffer. The read order is hair id, description, time.
	 */
	private void HairPreviewMessage() {
		screen.miniplayer = new MiniPlayer();
		
		screen.miniplayer.setJob(user.job);
		
		screen.miniplayer.supportChangeImage = user.supportChangeImage;
		screen.miniplayer.outlineType = user.outlineType;
		screen.miniplayer.setObjectDataId(user.objectDataId);
		screen.miniplayer.imageDataList = ((GUser)user).imageDataList[0];
		screen.miniplayer.imageDataIdList = user.imageDataIdList;
		screen.miniplayer.grade = user.grade;

		
		
		screen.miniplayer.setHair(readBuffer.getInt());
		
		HairPreviewDesc = readBuffer.getString();
		
		
		
		HairTime = readBuffer.getString();
		
		showIntro = true;
		
	}
	public int questGoodsShowIntroColor; //物品颜色,文字颜色(说明）
	/**
	 * 后台返回人物当前穿的装备的属性的统一函数
	 * 
	 * @param goodsName
	 * @param nowOutFitbelongRole
	 *            当前穿的装备是否为角色身上的装备
	 * @param iconid
	 * @param outFitOnOrOff
	 *            是装备栏上面的装备还是装备栏下面的装备展示
	 */
	private void founctionRoleOutFitDescMessage(String goodsName, boolean nowOutFitbelongRole, int iconid, boolean outFitOnOrOff) {
		clearGoodsDetail();

		isOutFitDetail = true;
		// introN, limitLevel and color are declared outside the item loop. When a slot index fails
		// inRange, the item keeps the previous item's values; isBind alone is reset for each item.
		short limitLevel = 0;
		byte color = 0;
		Log.e("============================", "装备的比较");
		byte j, i;
		int k;
		byte shengMing_size = readBuffer.getByte();// 装备的个数
		if (shengMing_size < 0) {
			shengMing_size = 0;
		}
		// A negative count from the buffer is clamped to 0. That leaves every array empty and
		// skips the loops, instead of throwing NegativeArraySizeException.
		goodsIntroIconV = new Vector[shengMing_size];
		goodsIntroStringV = new Vector[shengMing_size];
		goodsIntroStringColorV= new Vector[shengMing_size];
		goodsFirstShuZiV = new Vector[shengMing_size];
		goodsSecondShuZiV = new Vector[shengMing_size];
		gem_hole_color = new Vector[shengMing_size];
		introColor = new int[shengMing_size][2];
		initGoodsSaleMoneyInIntroListIndex(shengMing_size);
		for (i = 0; i < shengMing_size; i++) {
			goodsIntroIconV[i] = new Vector();
			goodsIntroStringV[i] = new Vector();
			goodsIntroStringColorV[i] = new Vector();
			goodsFirstShuZiV[i] = new Vector();
			goodsSecondShuZiV[i] = new Vector();
			gem_hole_color[i] = new Vector();
		}
		String introN = "";// 装备的名字

		// Every read in this loop must follow the server's field order exactly. A read moved,
		// added or dropped, including the ones guarded by outFitOnOrOff or by a count, shifts
		// every later field of this item and of all the items after it.
		for (i = 0; i < shengMing_size; i++) {
			{
				byte job_size = readBuffer.getByte();// 装备服务的职业个数
				// The array size is clamped to zero for a negative count. job_string is then empty
				// and the job row is skipped at the check below.
				byte[] job_limit = new byte[Math.max(0, job_size)];
				boolean occ_check_flag = false;
				String job_string = "";
				for (byte xi = 0; xi < job_limit.length; xi++) {
					job_limit[xi] = readBuffer.getByte();// 依次读取相应职业
					if (user.job == job_limit[xi]) {
						occ_check_flag = true; // 职业正确符合
					}
					job_string += nameAt(CommonConstants.OCCUPATION_NAMES, job_limit[xi]);
					// 获得物品使用的职业列表
				}
				byte equiType = readBuffer.getByte();
				boolean isBind = false;
				// The first entry, when it is neither a slotted item nor one worn on the body,
				// takes its name, level, bind flag, colour and icon from the caller and the
				// questGoodsShow fields. The position byte is still read and dropped so that the
				// following reads stay aligned.
				if (i == 0 && !outFitOnOrOff && !screen.isOnBodyEquip) {
					readBuffer.getByte();
					introN = goodsName;
					limitLevel = questGoodsShowlimitLevel;
					isBind = questGoodsShowBind;
					
					color = (byte) questGoodsShowIntroColor;
					 
					introColor[i][0] = iconid;
					if (!iconHash.containsKey(String.valueOf(iconid))) {
						getOneGoodIcon((byte) 0, (short) iconid);
					}
				} else {
					if (equiType == 1) {
						byte pos = readBuffer.getByte();
						if (inRange(user.outFitOn, pos)) {
							introN = user.outFitOn[pos].getUpGradeName() + "[装]";
							introColor[i][0] = user.outFitOn[pos].iconId;
							goodsOfRole = true;
							isBind = user.outFitOn[pos].binded;
							limitLevel = user.outFitOn[pos].limitUseLevel;
							color = user.outFitOn[pos].color;
							if (!iconHash.containsKey(String.valueOf(user.outFitOn[pos].iconId))) {
								getOneGoodIcon((byte) 0, user.outFitOn[pos].iconId);
							}
						}
					} else if (equiType == 0) {
						byte pos = readBuffer.getByte();
						if (nowOutFitbelongRole) {
							if (inRange(pack.outFitBagBlock, pos)) {
								introN = pack.outFitBagBlock[pos].getUpGradeName();
								isBind = pack.outFitBagBlock[pos].binded;
								goodsOfRole = true;
								introColor[i][0] = pack.outFitBagBlock[pos].iconId;
								limitLevel = pack.outFitBagBlock[pos].limitUseLevel;
								color = pack.outFitBagBlock[pos].color;
							}
						} else {
							color = (byte) questGoodsShowIntroColor;
							limitLevel = questGoodsShowlimitLevel;
							isBind = questGoodsShowBind;
							introN = goodsName;
							introColor[i][0] = iconid;
						}
					} else if (equiType == 2) {
						byte pos = readBuffer.getByte();
						// Mount equipment slot numbers start at 20, so pos 20 maps to
						// BattleHorseOutFit[0] and pos 23 to [3].
						if (inRange(screen.BattleHorseOutFit, pos - 20)) {
							introN = screen.BattleHorseOutFit[pos - 20].getUpGradeName()
									+ "[装]";
							introColor[i][0] = screen.BattleHorseOutFit[pos - 20].iconId;
							goodsOfRole = true;
							isBind = screen.BattleHorseOutFit[pos - 20].binded;
							limitLevel = screen.BattleHorseOutFit[pos - 20].limitUseLevel;
							color = screen.BattleHorseOutFit[pos - 20].color;
							if (!iconHash.containsKey(String
									.valueOf(screen.BattleHorseOutFit[pos - 20].iconId))) {
								getOneGoodIcon((byte) 0,
										screen.BattleHorseOutFit[pos - 20].iconId);
							}
						}
					}
				}
				byte type = readBuffer.getByte();// 0:表示为武器，1：防具，3：坐骑装备
				String[] tip_tems = null;
				short attack0_v = 0, attack1_v = 0;
				int attack2_v = 0 ;	
				
				int salePrice = readBuffer.getInt();// 售价
				String name = readBuffer.getString();//制作时才有的
				String qiantingTip = "";
				// The extra short for the signature bonus is present only when a maker name was
				// sent.
				if (!name.equals("")) {
					qiantingTip = "签名效果: 装备所有属性提升"
							+ FontUtils.getFloatString(readBuffer.getShort(), (byte) 1, (byte) 0)+"%";//保留一位小数
				}
				
				introColor[i][1] = color;
				
				boolean canDraw = readBuffer.getBoolean();
				// 装备栏上填写文字
				addGoodsVector(i, (short) introColor[i][0], introN, color, null, null);
				if (!name.equals("")) {
					addGoodsVector(i, (short) -1, "<"	+ name + "造>", (byte) 2, null, null);
				}
				if (type == 0) {// 是武器
					byte weaponType = readBuffer.getByte();
					tip_tems = new String[5];
					tip_tems[0] = "装备类型：" + nameAt(CommonConstants.WEAPONTYPE_NAMES, weaponType);
					tip_tems[1] = "攻击力：" + (int) (readBuffer.getShort()) + "--" + (int) (readBuffer.getShort());
					
					// The two enhanced attack values, and the enhanced per-second damage below,
					// are sent only for slotted equipment. The reads must stay under the same
					// condition as the rows that show them.
					if (outFitOnOrOff) {
						attack0_v = readBuffer.getShort();
						attack1_v = readBuffer.getShort();
					}
					// 经过强化等修改后的攻击力
					tip_tems[2] = "(秒伤：" + FontUtils.getFloatString(readBuffer.getInt(), 1) 
						+ ")  速度：" + FontUtils.getFloatString(readBuffer.getByte(), CommonConstants.SPRITE_PROP_VALUETYPE[13][0], CommonConstants.SPRITE_PROP_VALUETYPE[13][1]) + " 秒";
					if (outFitOnOrOff) {
						attack2_v = readBuffer.getInt();
					}
					// 经过强化等修改后的秒伤
					tip_tems[3] = "耐久度：" + (int) (readBuffer.getShort() ) + "/"	
							+ (int) (readBuffer.getShort() );
					// isBind with goodsOfRole gives "已绑定", isBind alone gives "拾取绑定", and
					// otherwise the text is "非绑定".
					tip_tems[4] = (isBind ? (goodsOfRole ? "已" : "拾取"): "非") + "绑定";
					addGoodsVector(i, (short) -1, tip_tems[0],
							canDraw ? (byte) 0: (byte) 1, null,null);

					if (outFitOnOrOff) {
						addGoodsVector(i, (short) -1, tip_tems[1],(byte) 0, null, null);
						addGoodsVector(i, (short) -1, "(强化后：+"+ (int) attack0_v + "--+" + (int) attack1_v + ")",	(byte) 2,
								null, null);
					} else {
						addGoodsVector(i, (short) -1, tip_tems[1], (byte) 0, null, null);
					}
					addGoodsVector(i, (short) -1, tip_tems[2], (byte) 0, null,null);

					if (outFitOnOrOff) {
						addGoodsVector(i, (short) -1, "(秒伤：+"+ FontUtils.getFloatString(attack2_v, 1) + ")",(byte) 2, null, null);
					}
					addGoodsVector(i, (short) -1, tip_tems[3],(byte) 4, null, null);
					addGoodsVector(i, (short) -1, tip_tems[4],(byte) 2, null, null);

				} else if (type == 1) {
					tip_tems = new String[5];
					byte fangJuType = readBuffer.getByte();
					tip_tems[0] = "防具位置：" + nameAt(CommonConstants.DEFENCETYPE_NAMES, fangJuType);
					byte materialType = readBuffer.getByte();
					tip_tems[1] = "防具材质：" + nameAt(CommonConstants.DEFENCE_MATERIAL_NAMES, materialType);
					tip_tems[2] = "护甲值：" + (int) readBuffer.getShort();
					if (outFitOnOrOff) {
						attack0_v = readBuffer.getShort();
					}
					String mofang = "魔防值：" + (int) readBuffer.getShort();
					if (outFitOnOrOff) {
						attack1_v = readBuffer.getShort();
					}
					tip_tems[3] = "耐久度：" + (int) readBuffer.getShort() + "/" + (int) readBuffer.getShort();
					tip_tems[4] = (isBind ? (goodsOfRole ? "已": "拾取" ): "非") + "绑定";
					addGoodsVector(i, (short) -1, tip_tems[0],(byte) 0, null,null);
					addGoodsVector(i, (short) -1, tip_tems[1],canDraw ? (byte) 0 : (byte) 1, null,null);
					addGoodsVector(i, (short) -1, tip_tems[2],(byte) 0, null, null);
					if (outFitOnOrOff) {
						addGoodsVector(i, (short) -1, "强化后：+"	+ (int) attack0_v,	(byte) 2, null, null);
					}
					addGoodsVector(i, (short) -1, mofang,(byte) 0, null, null);
					if (outFitOnOrOff) {
						addGoodsVector(i, (short) -1, "强化后：+"+ (int) attack1_v,	(byte) 2, null, null);
					}
					addGoodsVector(i, (short) -1, tip_tems[3],	(byte) 4, null, null);
					addGoodsVector(i, (short) -1, tip_tems[4],	(byte) 2, null, null);
				} else if (type == 2) {
					tip_tems = new String[1];
					tip_tems[0] = (isBind ? (goodsOfRole ? "已": "拾取" ): "非") + "绑定";
					addGoodsVector(i, (short) -1, tip_tems[0],(byte) 2, null, null);
				} else if (type == 3) {
					tip_tems = new String[2];
					byte hourseOutFitType = readBuffer.getByte();
					tip_tems[0] = "装备类型：坐骑-" + nameAt(CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES, hourseOutFitType);
					tip_tems[1] = (isBind ? (goodsOfRole ? "已": "拾取"): "非") + "绑定";
					addGoodsVector(i, (short) -1, tip_tems[0],canDraw ? (byte) 0 : (byte) 1, null,null);
					addGoodsVector(i, (short) -1, tip_tems[1],(byte) 2, null, null);
				}
				addGoodsVector(i, (short) -1, "需要等级[" + limitLevel + "]", user.grade < limitLevel ? (byte) 1: (byte) 0,
								null, null);
				if (job_size > 0) {
					addGoodsVector(i, (short) -1, "职业：" + job_string,	(occ_check_flag ? (byte) 0: (byte) 1), null, null);
				}
				addGoodsVector(i, (short) -1, "售价：" + salePrice, (byte) 0, null,null);
				// This records the row index of the sale price line, which is the last row added
				// so far. For example, with 7 rows added it stores 6.
				goodsSaleMoneyInIntroListIndex[i] = (byte) (goodsIntroStringV[i].size() - 1);
				byte effect_size = readBuffer.getByte();
				String[] effectStr = null;
				if (effect_size > 0) {
					effectStr = new String[effect_size];
					for (j = 0; j < effect_size; j++) {
						effectStr[j] = readBuffer.getString();
						addGoodsVector(i, (short) -1, effectStr[j],	(byte) 2, null,null);
					}
				}
				if (!name.equals("")) {
					// The signature line is colour 2 when the maker is the current user, and
					// colour 5 otherwise.
					addGoodsVector(i, (short) -1, qiantingTip,	name.equals(this.user.name) ? (byte) 2 : (byte) 5,null, null);
				}
				byte p0 = readBuffer.getByte();
				byte p1 = readBuffer.getByte();
				// The strengthening line is shown only when the maximum level p1 is positive.
				if (p1 > 0) {
					addGoodsVector(i, (short) -1, "强化等级：" + p0 + "/" + p1,(byte) 0, null, null);
				}
				byte enchant_size = readBuffer.getByte();
				String limited_enchant = null;
				String unlimited_enchant = null;
				String limited_tip_tems[] = null;
				String unlimited_tip_tems[] = null;
				if (enchant_size > 0) {
					// Only the last timed enchant and the last untimed enchant survive this loop.
					// Earlier ones of the same kind are overwritten, although their tip strings
					// are still read.
					for (j = 0; j < enchant_size; j++) {
						String enchant_name = readBuffer.getString();
						int time_last = readBuffer.getInt();
						if (time_last > 0) {
							// Seconds above 60 are shown as whole minutes with truncation: 150
							// becomes "2分钟", while exactly 60 stays "60秒".
							if (time_last > 60) {
								time_last /= 60;
								limited_enchant = enchant_name + "("
										+ String.valueOf(time_last) + "分钟" + ")";
							} else {
								limited_enchant = (enchant_name + "("
										+ String.valueOf(time_last) + "秒" + ")");
							}
							byte effect_size1 = readBuffer.getByte();
							limited_tip_tems = new String[Math.max(0, effect_size1)];
							for (k = 0; k < effect_size1; k++) {
								limited_tip_tems[k] = readBuffer.getString();
							}
						} else {
							unlimited_enchant = enchant_name;
							byte effect_size1 = readBuffer.getByte();
							unlimited_tip_tems = new String[Math.max(0, effect_size1)];
							for (k = 0; k < effect_size1; k++) {
								unlimited_tip_tems[k] = readBuffer.getString();
							}
						}
					}
					if (limited_enchant != null) {
						addGoodsVector(i, (short) -1, limited_enchant, (byte) 2, null,null);
						for (k = 0; k < limited_tip_tems.length; k++) {
							addGoodsVector(i, (short) -2, limited_tip_tems[k], (byte) 2, null,null);
						}
					}
					if (unlimited_enchant != null) {
						addGoodsVector(i, (short) -1, unlimited_enchant, (byte) 2, null,null);
						for (k = 0; k < unlimited_tip_tems.length; k++) {
							addGoodsVector(i, (short) -2, unlimited_tip_tems[k], (byte) 2, null,null);
						}
					}
				}
				byte hole_max = readBuffer.getByte();
				byte hole_count = readBuffer.getByte();
				// Slots from hole_count up to hole_max read nothing from the buffer. They are
				// shown as "未打孔" with colour "7".
				for (byte l = 0; l < hole_max; l++) {
					if (l < hole_count) {
						byte color_hole = readBuffer.getByte();//颜色
						byte flag = readBuffer.getByte();// 0 表示未镶宝，1表示已镶嵌
						if (flag == 0) {
							addGoodsVector(i, (short) -10, nameAt(Defaults.hole_color_str, color_hole), (byte) 0,null, null);
							// This overwrites the newest entry of gem_hole_color[i], so it must
							// run right after the addGoodsVector call for this hole. That keeps
							// the colour on the same row index as the hole's text. An empty vector
							// here would give index -1.
							int last_record_index = (gem_hole_color[i]
									.size() - 1);
							gem_hole_color[i].setElementAt(
									String.valueOf(color_hole),
									last_record_index);// 记录该孔的颜色信息
						} else {
							short baoshi_icon = readBuffer.getShort();// 得到镶嵌宝石的ICON
							getOneGoodIcon((byte) 4, baoshi_icon);
							String gem_name = readBuffer.getString();
							byte baoshi_quaility = readBuffer.getByte();// 宝石等级
							addGoodsVector(i, baoshi_icon, gem_name,baoshi_quaility, null, null);
							int last_record_index = (gem_hole_color[i].size() - 1);
							gem_hole_color[i]
									.setElementAt(String.valueOf(color_hole),last_record_index);
							
							byte baoshieffSize = readBuffer.getByte();//加成属性个数
							if (baoshieffSize > 0) {
								// The restriction byte is present only when there is at least one
								// bonus string.
								byte baoshiAstriction = readBuffer.getByte();
								for (byte a = 0; a < baoshieffSize; a++) {
									String diyijiachen = readBuffer.getString();
									addGoodsVector(i, (short) -2, diyijiachen,baoshiAstriction==1?(byte) 2:(byte) 5, null, null);
								}
							}
							byte astriction_size = readBuffer.getByte();//限制的个数
							if (astriction_size > 0) {
								addGoodsVector(i, (short) -1, "限制条件", (byte) 0, null,null);
								for (byte b = 0; b < astriction_size; b++) {
									byte is_satisfy = readBuffer.getByte();//是否满足限制
									String astriction = readBuffer.getString();
									addGoodsVector(i, (short) -2, astriction,	is_satisfy==1?(byte) 2:(byte) 5, null, null);
								}
							}
						}
					} else {
						addGoodsVector(i, (short) -10, "未打孔", (byte) 5, null,null);
						int last_record_index = (gem_hole_color[i].size() - 1);
						gem_hole_color[i].setElementAt("7", last_record_index);// 没打孔也要记录
					}
				}
				// The bonus block is present only when the item has at least one hole slot.
				// Reading it otherwise would misalign the rest of the message.
				if (hole_max > 0) {
					byte num_of_bonus = readBuffer.getByte();// 镶嵌奖励的个数
					if (num_of_bonus > 0) {
						byte bonus_color = readBuffer.getByte();// 奖励颜色标志：1 表示达到要求
						// The counter is advanced in both branches. Only the first bonus gets the
						// "镶嵌奖励:" prefix; the rest are drawn as hole-style rows with icon -10.
						for (byte bonuse_count = 0; bonuse_count < num_of_bonus;) {
							String bonus = readBuffer.getString();
							if (bonuse_count == 0) {
								addGoodsVector(i, (short) -1, "镶嵌奖励:"+ bonus, (bonus_color == 1 ? (byte) 2: (byte) 5),null, null);
								bonuse_count++;
							} else {
								addGoodsVector(i, (short) -10, bonus,(bonus_color == 1 ? (byte) 2 : (byte) 5),null, null);
								bonuse_count++;
							}
						}
					}
				}
				//套装属性相关代码。
				byte taoZhuangFlag = readBuffer.getByte();// 套装部件的个数，0 表示没有套装属性
				if (taoZhuangFlag > 0) {
					byte taozhuangSize = taoZhuangFlag;
					String taozhuangName = readBuffer.getString();
					byte mineSize = 0;
					String[] taoName = new String[taozhuangSize];// 套装的物品名称
					byte[] color1 = new byte[taozhuangSize];
					byte b;
					for (b = 0; b < taozhuangSize; b++) {
						// Only flag 1 counts as an owned part. Any flag other than 0 or 1 still
						// consumes no name string for that part.
						byte mineFlag = readBuffer.getByte();
						if (mineFlag == 0) {
							taoName[b] = readBuffer.getString();// 不是相应的套装部件
							color1[b] = (byte)5;
						} else if (mineFlag == 1) {
							mineSize++;
							taoName[b] = readBuffer.getString();// 已拥有的套装部件
							color1[b] = (byte)2;
						}
					}
					// The set name row carries owned and total part counts as its number pairs,
					// e.g. {2,0} and {5,0} for 2 of 5 parts.
					addGoodsVector(i, (short) -1, taozhuangName, (byte) 2, new int[]{mineSize,0}, new int[]{taozhuangSize,0});
					for (b = 0; b < taozhuangSize; b++)
						addGoodsVector(i, (short) -1, taoName[b],	color1[b], null, null);
					byte taoShuSize = readBuffer.getByte();
					for(byte c = 0; c < taoShuSize; c++){
						byte taozhuangjianshu = readBuffer.getByte();//套装的件数
						byte colorS;
						// A set tier turns colour 2 once the owned part count reaches it. For
						// example, 3 owned parts light the 2- and 3-piece tiers, while the 4-piece
						// tier stays colour 5.
						if(mineSize >= taozhuangjianshu){
							colorS = 2;
						} else {
							colorS = 5;
						}
						addGoodsVector(i, (short) -1, taozhuangjianshu + "件：", colorS, null, null);
						byte taojianShuxing = readBuffer.getByte();
						for(byte d = 0; d < taojianShuxing; d++){
							String taojianshuxin = readBuffer.getString();
							addGoodsVector(i, (short) -1, taojianshuxin, colorS, null, null);
						}
					}
				}
				int stillOnTime = readBuffer.getInt();
				if (stillOnTime > 0) {
					addGoodsVector(i, (short) -1, "持续时间："+ FontUtils.getBufTime(stillOnTime), (byte) 0, null, null);
				}
				String des = readBuffer.getString();//物品的描述
				if (!des.equals("")) {
					addGoodsVector(i, (short) -1, des, (byte) 3, null, null);
				}
			}
		}
		{
			goodsIntro = new String[shengMing_size][];
			introStringColor = new byte[shengMing_size][];
			goodsIntroIcon = new short[shengMing_size][];
			goodsIntroFirstShuZi = new int[shengMing_size][][];
			goodsIntroSecondShuZi = new int[shengMing_size][][];
			hole_color_array = new byte[shengMing_size][];// 孔的颜色；-1：无；7：未打孔
			// This turns the parallel per-item vectors into arrays of the same length. Index k
			// refers to the same row in every array.
			for (i = 0; i < shengMing_size; i++) {
				int leng = goodsIntroStringV[i].size();
				goodsIntro[i] = new String[leng];
				introStringColor[i] = new byte[leng];
				goodsIntroIcon[i] = new short[leng];
				goodsIntroFirstShuZi[i] = new int[leng][];
				goodsIntroSecondShuZi[i] = new int[leng][];
				hole_color_array[i] = new byte[leng];
				for (k = 0; k < leng; k++) {
					goodsIntro[i][k] = (String) goodsIntroStringV[i]
							.elementAt(k);
					// The colour and icon vectors hold decimal strings, which are parsed back to
					// byte and short here. An entry that is not numeric throws
					// NumberFormatException.
					introStringColor[i][k] = (Byte.parseByte((String) goodsIntroStringColorV[i].elementAt(k)));
					goodsIntroIcon[i][k] = (Short
							.parseShort((String) goodsIntroIconV[i]
									.elementAt(k)));
					goodsIntroFirstShuZi[i][k] = (int[]) goodsFirstShuZiV[i]
							.elementAt(k);
					goodsIntroSecondShuZi[i][k] = (int[]) goodsSecondShuZiV[i]
							.elementAt(k);
					String color_str = (String) gem_hole_color[i].elementAt(k);
					if (color_str != " ") {
						hole_color_array[i][k] = (Byte
								.parseByte((String) gem_hole_color[i]
										.elementAt(k)));
					} else {
						hole_color_array[i][k] = -1;
					}
				}
			}
			// The vectors are emptied only after their contents have been copied into the arrays
			// above.
			for (i = 0; i < shengMing_size; i++) {
				goodsIntroStringV[i].removeAllElements();
				goodsIntroStringColorV[i].removeAllElements();
				goodsIntroIconV[i].removeAllElements();
				goodsFirstShuZiV[i].removeAllElements();
				goodsSecondShuZiV[i].removeAllElements();
				gem_hole_color[i].removeAllElements();
			}
		}
		showIntro = true;
		// This runs after the arrays are rebuilt, so the count reflects the new item list.
		showEquipmentIntroIndexMax = getShowEquipmentIntroIndex();
	}

	/**
	 * An index that is null, negative or past the end gives "" instead of throwing, so unknown
	 * type codes from the buffer show an empty name.
	 */
	private static String nameAt(String[] names, int index) {
		return names != null && index >= 0 && index < names.length ? names[index] : "";
	}

	/**
	 * This is true only for a non-null array with index in [0, length).
	 */
	private static boolean inRange(Object[] array, int index) {
		return array != null && index >= 0 && index < array.length;
	}
    public byte questGoodsShowIntroType;
	
	//装备孔数、选中的孔位置、材料位置
	public byte kongOnOutFit;
    public byte kongOnOutFitPos;
    public byte matilToKongPos;
//	装备操作的背包标志
	public byte choiceOutfitFlag;
	//装备选择位置
	public byte choiceOutfitPos;

    /**
     * Shows details of an item. The name, icon, level limit and bind flag come from the
     * questGoodsShow fields set before the request, not from this reply.
     */
    private void processGoodsDetailMessage() {
        byte state = readBuffer.getByte();

        // Only state 0 carries further fields. The (byte) 254 state is -2 as a signed byte and
        // means the other player is offline.
        if (state == 0) {
            setLoadingState(LOADINGBACK);
            questGoodsShowIntroType = readBuffer.getByte();
            isHair = readBuffer.getByte();
            if (questGoodsShowIntroType == 0) {
                founctionRoleOutFitDescMessage(questGoodsShowIntroName, false, questGoodsShowIntroIconId, false);
            } else {
                // When isHair is 1, the hair preview replaces the material description and
                // introColor is left unchanged.
                if (isHair == 1) {
                    HairPreviewMessage();
                    return;
                }
                founctionRoleMaterialDescMessage(questGoodsShowIntroName, questGoodsShowlimitLevel, questGoodsShowBind);
                // Single intro line: the icon id is stored in the colour slot and 0 is stored in
                // the second slot.
                introColor = new int[1][2];
                introColor[0][0] = questGoodsShowIntroIconId;
                introColor[0][1] = 0;
            }
        } else if (state == (byte) 254) {
            setLoadingState(NOLOADING);
            addmsg("对方不在线不能查看");
        } else {
            setLoadingState(NOLOADING);
            addmsg("没有可显示的属性");
        }
    }

    private void processOutFitHoleDetailMessage() {
        setLoadingState(LOADINGBACK);
        if (readBuffer.getByte() == 1) {
            daKongDesy = readBuffer.getString();
            // The menu length is a signed byte, so it holds at most 127 entries.
            byte size = readBuffer.getByte();
            daKongMenu = new String[size];
            for (byte n = 0; n < size; n++) {
                daKongMenu[n] = readBuffer.getString();
            }
            loadBackState = BackStateSucess;
        } else {
            addmsg(readBuffer.getString());
            loadBackState = BackStateErr;
        }
    }

    private void processOutFitHoleNumMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();

        // On success the reply carries the new hole count, the player's full money balance as a
        // long, and a message. The balance replaces user.money rather than being subtracted from
        // it.
        if (state == 1) {
            byte num = readBuffer.getByte();
            long money = readBuffer.getLong();
            String msg = readBuffer.getString();
            // An equipped item is chosen by dakongDaKongEquipType. A bag item is updated only when
            // choiceOutfitFlag is 0.
            if (screen.dakongDaKongEquipType == 1) {
                user.outFitOn[choiceOutfitPos].holeNum = num;
            } else if (choiceOutfitFlag == 0) {
                pack.outFitBagBlock[choiceOutfitPos].holeNum = num;
            }

            user.money = money;
            isRefrushOutFitBesetView = true;
            addmsg(msg);
        } else {
            String msg = readBuffer.getString();
            addmsg(msg);
        }
    }

    private void processOutFitHoleFill()
    {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        // State 0 asks for confirmation before filling every hole. State 1 reports the result. Any
        // other state is an error text.
        if (state == 0)
        {
            // The text must hold two '|' separators: name|level|count. For example, "X|3|2" gives
            // "'X'", "3" and "2". With fewer separators, indexOf returns -1 and substring throws.
            String str = readBuffer.getString();
            String strToP[][] = new String[1][3];
            int index[] = new int[2];
            index[0] = str.indexOf("|");
            index[1] = str.indexOf("|", index[0] + 1);

            strToP[0][0] = "'" + str.substring(0, index[0]) + "'";
            strToP[0][1] = str.substring(index[0] + 1, index[1]);
            strToP[0][2] = str.substring(index[1] + 1);

            FrontAlertMessage alertt = new FrontAlertMessage();
            alertt.type = 364;
            alertt.alert = "全部填孔会把当前所选装备上所有打孔符打造的孔都填补上，装备上镶嵌的宝石也会全部消失，填补" + strToP[0][0] +
                "需要消耗" + strToP[0][1] + "级填孔符" + strToP[0][2] + "个，请确认";

            this.frontAlertVector.addElement(alertt);
        }
        else if (state == 1)
        {
            // hole is the number of holes filled. It is subtracted from the selected item's
            // holeNum, and the result is cast back to byte.
            byte hole = readBuffer.getByte();
            // The message text is read only to keep the buffer aligned.
            readBuffer.getString();

            if (choiceOutfitFlag == 0)
            {
                pack.outFitBagBlock[choiceOutfitPos].holeNum = (byte)
                    (pack.outFitBagBlock[choiceOutfitPos].holeNum - hole);
            }
            if (choiceOutfitFlag == 1)
            {
                user.outFitOn[choiceOutfitPos].holeNum = (byte) (user.outFitOn[choiceOutfitPos].holeNum - hole);
            }

        }
        else
        {
            String str = readBuffer.getString();
            FrontAlertMessage alertt = new FrontAlertMessage();
            alertt.type = 365;
            alertt.alert = str;

            this.frontAlertVector.addElement(alertt);
        }
    }

    /**
     * Same wire format as processOutFitHoleFill, but for filling only the newest hole. The
     * confirmation alert type is 366 instead of 364.
     */
    private void processOutFitHoleFill2()
    {
      setLoadingState(LOADINGBACK);
      byte state = readBuffer.getByte();
      if (state == 0)
      {
        String str = readBuffer.getString();
        String strToP[][] = new String[1][3];
        int index[] = new int[2];
        index[0] = str.indexOf("|");
        index[1] = str.indexOf("|", index[0] + 1);

        strToP[0][0] = "'" + str.substring(0, index[0]) + "'";
        strToP[0][1] = str.substring(index[0] + 1, index[1]);
        strToP[0][2] = str.substring(index[1] + 1);

        FrontAlertMessage alertt = new FrontAlertMessage();
        alertt.type = 366;
        alertt.alert = "单孔填孔会把当前所选装备上最新打出的孔填补上，同时该孔上的宝石将消失，填补" + strToP[0][0] +
            "需要消耗" + strToP[0][1] + "级填孔符" + strToP[0][2] + "个，请确认";

        this.frontAlertVector.addElement(alertt);
      }
      else if (state == 1)
      {
        byte hole = readBuffer.getByte();
        readBuffer.getString();

        if (choiceOutfitFlag == 0)
        {
          pack.outFitBagBlock[choiceOutfitPos].holeNum = (byte)
              (pack.outFitBagBlock[choiceOutfitPos].holeNum - hole);
        }
        if (choiceOutfitFlag == 1)
        {
          user.outFitOn[choiceOutfitPos].holeNum = (byte) (user.outFitOn[
              choiceOutfitPos].holeNum - hole);
        }
      }
      else
      {
        String str = readBuffer.getString();
        FrontAlertMessage alertt = new FrontAlertMessage();
        alertt.type = 365;
        alertt.alert = str;

        this.frontAlertVector.addElement(alertt);
      }
    }



    /**
     * Builds the gem removal view. All per-hole arrays are sized by holeNum. Only holes with flag
     * 2 hold a gem. The others keep null, 0 or empty entries, and their icon id 0 is still passed
     * to getGoodsIcon.
     */
    private void processBaoShiChaijieDetailMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();

        if (state == 1) {
            byte holeNum = readBuffer.getByte();
            tempOutFitMaterialForChaiJie = new RoleMisc[holeNum];
            chaijieMoney = new int[holeNum];
            mustNum = new byte[holeNum];
            sundriesName = new String[holeNum];
            short[] iconIdList = new short[holeNum];
            color_holes = new byte[holeNum];
            for (int i = 0; i < holeNum; i++) {
                byte colorId = readBuffer.getByte();
                byte holeFlag = readBuffer.getByte();
                color_holes[i] = colorId;
                if (holeFlag == 2) {
                    tempOutFitMaterialForChaiJie[i] = new RoleMisc();
                    tempOutFitMaterialForChaiJie[i].id = readBuffer.getInt();
                    tempOutFitMaterialForChaiJie[i].name = readBuffer.getString();
                    // This byte is discarded. The gem colour is taken from the hole colour read
                    // above.
                    readBuffer.getByte();
                    tempOutFitMaterialForChaiJie[i].color = color_holes[i];
                    tempOutFitMaterialForChaiJie[i].iconId = readBuffer.getShort();
                    iconIdList[i] = tempOutFitMaterialForChaiJie[i].iconId;
                    sundriesName[i] = readBuffer.getString();
                    // selfNum is overwritten for each gem, so only the last gem's value remains.
                    selfNum = readBuffer.getShort();
                    mustNum[i] = readBuffer.getByte();
                    chaijieMoney[i] = readBuffer.getInt();
                }
            }
            getGoodsIcon((byte) 4, iconIdList, true);
            screen.initBaoShiChaiJie(color_holes);
        } else {
            String errStr = readBuffer.getString();
            addmsg(errStr);
        }
    }

    /**
     * Request 408 opens the removal view for one item, identified by position and grid.
     */
    public boolean sendBaoShiChaiJieView(byte posId, byte gridId) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(posId);
        sendBuffer.putByte(gridId);
        return network.SendData(408, sendBuffer.toBuffer());
    }

    /**
     * Request 409 removes the gem in holePos. isChaiJie is passed through unchanged.
     */
    public boolean sendBaoshiChaiJie(byte positionId, byte gridId, byte holePos, byte isChaiJie) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();

        sendBuffer.putByte(positionId);
        sendBuffer.putByte(gridId);
        sendBuffer.putByte(holePos);
        sendBuffer.putByte(isChaiJie);

        return network.SendData(409, sendBuffer.toBuffer());
    }

    public void processBaoShiChaijie() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        // State -1 shows only an alert. Every other state clears the inlay view's refresh flag and
        // shows the message. State 1 also empties the gem's hole and redraws the inlay tab's holes.
        if (state == -1) {
            screen.showAlert(readBuffer.getString(), (byte) 0, -1,
                             (byte) 16, (byte) -1);
        } else {
            isRefrushOutFitBesetView = true;
            screen.initviewBaoShiXiangQie(isRefrushOutFitBesetView);
            String message = readBuffer.getString();
            addmsg(message);
            if (state == 1) {
                screen.releaseChaijie();
            }
        }
    }

    //读取NPC显示的货物
    private void NpcFunctionReadGoods(byte size) {
        // Clearing all four lists leaves only the list for the current tradeType non-null.
        TradeNpcOutfit = null;
        TradeNpcDrug = null;
        TradeNpcMaterial = null;
        TradeNpcMisc = null;
        byte typeGood;
        // Icon ids are grouped by goods category 0 to 4, and each group is requested with a single
        // getGoodsIcon call.
        Vector[] goodsIconID = new Vector[5];
        byte i;
        for (i = 0; i < 5; i++) {
            goodsIconID[i] = new Vector();
        }
        for (i = 0; i < size; i++) {
            byte GoodsDescNum = readBuffer.getByte();
            if (GoodsDescNum > 0) {
                GoodsPayType[i] = new byte[GoodsDescNum];
                GoodsPaySellMoney[i] = new int[GoodsDescNum];
                GoodsPayName[i] = new String[GoodsDescNum];
                GoodsPayDescIconID[i] = new short[GoodsDescNum];
                GoodsPayMyMoney[i] = new long[GoodsDescNum];
                for (int j = 0; j < GoodsDescNum; j++) {
                    GoodsPayType[i][j] = readBuffer.getByte();
                    GoodsPaySellMoney[i][j] = readBuffer.getInt();
                    GoodsPayName[i][j] = readBuffer.getString();
                    GoodsPayDescIconID[i][j] = readBuffer.getShort();
                    GoodsPayMyMoney[i][j] = readBuffer.getLong();
                    if (GoodsPayType[i][j] == 7) {
                        // For pay type 7, the category is the icon id divided by 1000. For
                        // example, 2345 falls in category 2. Ids of 5000 or more, and negative
                        // ids, get no icon request.
                        byte tempGoodsType = (byte) (GoodsPayDescIconID[i][j] / 1000);
                        if (tempGoodsType == 0) {
                            goodsIconID[0].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 1) {
                            goodsIconID[1].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 2) {
                            goodsIconID[2].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 3) {
                            goodsIconID[3].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 4) {
                            goodsIconID[4].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        }
                    }
                }
            }

            // typeGood must be read before the goods body even when it is not used, to keep the
            // stream aligned.
            typeGood = readBuffer.getByte();
            // Trade types 8, 42 and 43 all list outfits. Each list is allocated once at full size
            // on its first item.
            if ((tradeType == 8) || (tradeType == 42) || (tradeType == 43) )
            {
                if (TradeNpcOutfit == null) {
                    TradeNpcOutfit = new RoleOutfit[size];
                }
                TradeNpcOutfit[i] = (RoleOutfit) functionReadRoleGoods(false);
            } else if (tradeType == 10) {
                if (TradeNpcDrug == null) {
                    TradeNpcDrug = new RoleDrug[size];
                }
                TradeNpcDrug[i] = (RoleDrug) functionReadRoleGoods(false);
                // Shop stock starts with num 0.
                TradeNpcDrug[i].num = 0;
            } else if (tradeType == 11) {
                if (TradeNpcMaterial == null) {
                    TradeNpcMaterial = new RoleMaterial[size];
                }
                TradeNpcMaterial[i] = (RoleMaterial) functionReadRoleGoods(false);
                TradeNpcMaterial[i].num = 0;
            } else if (tradeType == 12) {
                if (TradeNpcMisc == null) {
                    TradeNpcMisc = new RoleMisc[size];
                }
                TradeNpcMisc[i] = (RoleMisc) functionReadRoleGoods(false);
                TradeNpcMisc[i].num = 0;
            }
            // typeGood chooses which list supplies the icon. Both 0 and 3 read from
            // TradeNpcOutfit, so the list for tradeType must be the one typeGood refers to.
            if (typeGood == 0) {
                goodsIconID[0].addElement(String.valueOf(TradeNpcOutfit[i].iconId));
            } else if (typeGood == 1) {
                goodsIconID[1].addElement(String.valueOf(TradeNpcDrug[i].iconId));
            } else if (typeGood == 2) {
                goodsIconID[2].addElement(String.valueOf(TradeNpcMaterial[i].iconId));
            } else if (typeGood == 3) {
                goodsIconID[3].addElement(String.valueOf(TradeNpcOutfit[i].iconId));
            } else if (typeGood == 4) {
                goodsIconID[4].addElement(String.valueOf(TradeNpcMisc[i].iconId));
            }
        }
        for (int typeIndex = 0; typeIndex < 5; typeIndex++) {
            // The count is cast to byte, so each category is expected to hold at most 127 icons.
            byte iconCount = (byte) goodsIconID[typeIndex].size();
            if (iconCount > 0) {
                short[] iconIdList = new short[iconCount];
                for (byte j = 0; j < iconCount; j++) {
                    iconIdList[j] = Short.parseShort((String) goodsIconID[typeIndex].elementAt(j));
                }
                getGoodsIcon((byte) typeIndex, iconIdList, true);
            }
            goodsIconID[typeIndex].removeAllElements();
        }
    }

    private void processNpcFunctionBaoShiTypeMessage() {
        setLoadingState(LOADINGBACK);

        // The gem type byte is consumed and ignored.
        readBuffer.getByte();
    }

    private void processNpcFunctionBaoShiJingLianMessage() {
        setLoadingState(LOADINGBACK);

        byte state = readBuffer.getByte();

        // On success (1) and failure (4), the refining cost is deducted from user.money. Only the
        // success message is shown. Any other state is an error, and the dialog returns to its
        // first view.
        if (state == 1) {
            isJingLian = true;
            screen.viewStateOfDialog = 2;
            screen.viewStateOfDialogL2 = 2;
            String msg = readBuffer.getString();
            int money = readBuffer.getInt();

            readBuffer.getString();
            useMoney = money;
            user.money = user.money - useMoney;
            returnStr = "宝石精炼成功！" + msg;

        } else if (state == 4) {
            isJingLian = false;
            screen.viewStateOfDialog = 2;
            screen.viewStateOfDialogL2 = 2;
            readBuffer.getString();
            int money = readBuffer.getInt();
            readBuffer.getString();
            useMoney = money;
            user.money = user.money - useMoney;
            returnStr = "宝石精炼失败！";

        } else {
            isJingLian = false;
            screen.viewStateOfDialog = 1;
            screen.viewStateOfDialogL2 = 0;
            String msg = readBuffer.getString();
            addmsg(msg);
        }
    }

    private void processOutFitBesetDetailMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        if (state == 1) {
            // The slot arrays are sized by kongOnOutFit. The first outFitBesetSize slots come from
            // the reply, so outFitBesetSize must not exceed kongOnOutFit.
            outFitBesetSize = readBuffer.getByte();
            tempOutFitMaterialOn = new RoleMisc[kongOnOutFit];
            color_of_hole = new byte[kongOnOutFit];
            for (int c = 0; c < kongOnOutFit; c++) {
                // Colour 6 marks holes that the reply does not describe.
                color_of_hole[c] = 6;
            }
            if (outFitBesetSize > 0) {
                short[] iconIdList = new short[outFitBesetSize];
                for (byte i = 0; i < outFitBesetSize; i++) {
                    tempOutFitMaterialOn[i] = new RoleMisc();
                    tempOutFitMaterialOn[i].hasHole = true;
                    color_of_hole[i] = readBuffer.getByte();
                    byte flag = readBuffer.getByte();
                    // An empty hole has icon -1 and the name "未镶嵌". Its iconIdList entry stays 0.
                    tempOutFitMaterialOn[i].iconId = (short) -1;
                    tempOutFitMaterialOn[i].name = "未镶嵌";
                    if (flag == 2) {
                        tempOutFitMaterialOn[i].id = readBuffer.getInt();
                        tempOutFitMaterialOn[i].name = readBuffer.getString();
                        tempOutFitMaterialOn[i].color = readBuffer.getByte();
                        tempOutFitMaterialOn[i].iconId = readBuffer.getShort();
                        iconIdList[i] = tempOutFitMaterialOn[i].iconId;
                    }
                }
                getGoodsIcon((byte) 4, iconIdList, true);
            }
            screen.isHasFitout = true;
            screen.initXiangQianByBin(color_of_hole);
            ((USER_PACK) screen.getUiById(-30)).refrushEquipHole(screen.formulaViewType);
            loadBackState = BackStateSucess;
        } else {
            String msg = readBuffer.getString();
            addmsg(msg);
            loadBackState = BackStateErr;
        }
    }

    private void processOutFitBesetMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        if (state == 1) {
            // When matilToKongPos is -1, only the player properties are refreshed. Otherwise the
            // gem is copied from the pack into the hole slot.
            if (matilToKongPos == -1) {
                readSpriteUpdateProperty(user, 3);
                screen.viewStateOfDialog = 0;
                addmsg("恭喜您镶嵌宝石成功！");
            } else {
                // The copy is made before one unit is removed from the pack slot, so it reads the
                // slot as it was. The copy's num is then set to 0.
                tempOutFitMaterialOn[kongOnOutFitPos] = (RoleMisc) pack.getNewRoleGoods(pack.miscBagBlock[
                        matilToKongPos]);
                tempOutFitMaterialOn[kongOnOutFitPos].num = 0;
                pack.delRoleMiscNum(matilToKongPos, (byte) 1);
                readSpriteUpdateProperty(user, 3);
                ((USER_PACK) screen.getUiById(-30)).refrushEquipHole(screen.formulaViewType);
                addmsg("恭喜您镶嵌宝石成功！");
            }
        } else {
            addmsg(readBuffer.getString());
        }
    }
	//仓库仓库操作物品类型
	public byte changeGoodsType;
	//道具，材料的合成选择
	public byte choiceMaterialPos;
	public int qiangHuaMatetrialMaxNum;

	/**
	 * Wire order is result byte, then on 1 the detail text, cost, material count and a name and
	 * two shorts per material. 38 carries nothing more, and any other result carries one message
	 * string.
	 */
	private void processOutFitUpGradeDetialMessage() {
		setLoadingState(LOADINGBACK);
		String reads = "";
		byte f = readBuffer.getByte();
		if (f == 1) {
			outfitUpGradeDetail = readBuffer.getString();
			outfitUpGradeMoney = readBuffer.getInt();
			byte size = readBuffer.getByte();
			if (size > 0) {
				outfitUpGradeNeedsName = new String[size];
				outfitUpGradeNeedsNum = new short[size][2];
				outfitUpGrade_Detail = new String[2];
				outfitUpGrade_Detail[0] = outfitUpGradeDetail;
				for (byte i = 0; i < size; i++) {
					outfitUpGradeNeedsName[i] = readBuffer.getString();
					outfitUpGradeNeedsNum[i][0] = readBuffer.getShort();
					outfitUpGradeNeedsNum[i][1] = readBuffer.getShort();
					// Slot 1 is rewritten on each pass, so it holds only the last material's
					// "name: a/b" line. With two materials it shows the second.
					outfitUpGrade_Detail[1] = outfitUpGradeNeedsName[i]
							+ ": " + outfitUpGradeNeedsNum[i][0] + "/"
							+ outfitUpGradeNeedsNum[i][1];
				}
				short iconid = 0;
				// choiceOutfitFlag picks the source of the outfit: 1 for worn, 0 for bag and 2 for
				// battle horse. No other value fills the preview fields.
				if (choiceOutfitFlag == 1) {
					upGradeGood = user.outFitOn[(choiceOutfitPos)];
					reads = user.outFitOn[(choiceOutfitPos)].getUpGradeName();
					iconid = user.outFitOn[(choiceOutfitPos)].iconId;
					questGoodsShowIntroColor = user.outFitOn[(choiceOutfitPos)].color;
					questGoodsShowBind = user.outFitOn[(choiceOutfitPos)].binded;
					questGoodsShowlimitLevel = user.outFitOn[(choiceOutfitPos)].limitUseLevel;
				} else if (choiceOutfitFlag == 0) {
					upGradeGood = pack.outFitBagBlock[(choiceOutfitPos)];
					reads = pack.outFitBagBlock[choiceOutfitPos].getUpGradeName();
					iconid = pack.outFitBagBlock[choiceOutfitPos].iconId;
					questGoodsShowIntroColor = pack.outFitBagBlock[choiceOutfitPos].color;
					questGoodsShowBind = pack.outFitBagBlock[choiceOutfitPos].binded;
					questGoodsShowlimitLevel = pack.outFitBagBlock[choiceOutfitPos].limitUseLevel;
				} else if (choiceOutfitFlag == 2) {
					// battle horse outfit slots start at position 20
					upGradeGood = screen.BattleHorseOutFit[(choiceOutfitPos - 20)];
					reads = screen.BattleHorseOutFit[(choiceOutfitPos - 20)]
							.getUpGradeName();
					iconid = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].iconId;
					questGoodsShowIntroColor = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].color;
					questGoodsShowBind = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].binded;
					questGoodsShowlimitLevel = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].limitUseLevel;
				}
				founctionRoleOutFitDescMessage(reads, false, iconid, true);
				showIntro = false;

				if (choiceOutfitFlag == 2) {
					screen.viewStateOfDialog = 15;
				}

			}
			// Both 1 and 38 end in the same load command; isTopStrengthen is what tells them
			// apart.
			isTopStrengthen = false;
			loadTypeMessageCommand = 152;
		} else if (f == 38) {
			isTopStrengthen = true;
			loadTypeMessageCommand = 152;
		} else {
			setLoadingState(NOLOADING);
			isTopStrengthen = false;
			addmsg(readBuffer.getString());
		}
	}

	private void qiangHuaAddObj() {
		GameUi gui1 = screen.getUiById(-30);
		if (gui1 != null) {
			if (((USER_PACK) gui1).content_ui != null) {
				if (choiceOutfitFlag != 0) {
					if (choiceOutfitFlag == 1) {
						((FormulaStrengthen) ((USER_PACK) gui1).content_ui)
								.addSucessObj();
					}
				}
			}
		}
	}

	/**
	 * Results 0, -4 and -5 carry a payload. The other codes carry none, so no further bytes are
	 * read for them.
	 */
	private void processOutFitUpGradeMessage() {
		setLoadingState(LOADINGBACK);
		byte f = readBuffer.getByte();
		if ((f == 0) || (f == -4) || (f == -5)) {
			canBeUpgrade = (readBuffer.getByte() == 1);
			if (f == 0) {
				worldAlertMessage = "强化成功";
				loadBackState = BackStateSucess;
				qiangHuaAddObj();
			} else if (f == -4) {
				worldAlertMessage = "普通失败";
				loadBackState = BackStateErr;
			} else if (f == -5) {
				worldAlertMessage = "惨痛失败";
				loadBackState = BackStateErr;
			}
			// Each pair is a material slot and its new count in pack type 2. Reading must stay in
			// this order to match the stream.
			byte size = readBuffer.getByte();
			byte pos = 0;
			byte num = 0;
			for (byte i = 0; i < size; i++) {
				pos = readBuffer.getByte();
				num = readBuffer.getByte();
				pack.setRoleGoodsNum((byte) 2, pos, num);
			}
			user.money = readBuffer.getLong();
			byte upGrade = readBuffer.getByte();
			// A battle horse outfit (flag 2) gets no local level update here.
			if (choiceOutfitFlag == 0) {
				pack.outFitBagBlock[choiceOutfitPos].upGrade = upGrade;
			} else if (choiceOutfitFlag == 1) {
				user.outFitOn[choiceOutfitPos].upGrade = upGrade;
			}
			// When true, the user's properties follow in the stream and must be consumed here.
			if (readBuffer.getBoolean()) {
				readSpriteUpdateProperty(user, 3);
			}
		} else {
			if (f == -2) {
				worldAlertMessage = "材料不足";
			} else if (f == -1) {
				worldAlertMessage = "信息不全";
			} else if (f == -3) {
				worldAlertMessage = "金钱不足";
			} else if (f == -6) {
				worldAlertMessage = "不能再强化";
			}
			loadBackState = BackStateErr;
		}
		// Only success raises an on-screen alert. The other outcomes are left in worldAlertMessage
		// for the caller.
		if (f == 0) {
			screen.showAlert(worldAlertMessage, (byte) -1);
		}
		loadTypeMessageCommand = 154;
	}

	private void processMatetialUpGradeDetailMessage() {
		byte f = readBuffer.getByte();
		if (f == 1) {
			setLoadingState(LOADINGBACK);
			loadBackState = BackStateSucess;
			// daKongMoney is reused here to hold the crafting cost shown in the prompt.
			daKongMoney = readBuffer.getInt();
			// Source items needed per crafted item. With 5, ten sources give two crafted items.
			byte num = readBuffer.getByte();
			qiangHuaMatetrialMaxNum = readBuffer.getShort();
			upGradeName = readBuffer.getString();
			worldAlertMessage = "你可以将"
					+ pack.materialBagBlock[choiceMaterialPos].name + "合成"
					+ upGradeName + "每" + num + "个"
					+ pack.materialBagBlock[choiceMaterialPos].name + "可合成1个"
					+ upGradeName + "，并且有一定几率额外再获得1个"
					+ upGradeName + "，花费" + FontUtils.getMoney(daKongMoney)
					+ "。请选择要合成" + upGradeName + "多少个";
			loadTypeMessageCommand = 155;
		} else {
			upGradeName = null;
			setLoadingState(NOLOADING);
			loadBackState = BackStateErr;
			addmsg(readBuffer.getString());
		}
	}

	private void processMatetialUpGradeMessage() {
		setLoadingState(LOADINGBACK);
		byte f = readBuffer.getByte();
		if (f == 1) {
			byte size = readBuffer.getByte();
			byte pos = 0;
			for (byte i = 0; i < size; i++) {
				pos = readBuffer.getByte();
				pack
						.setRoleGoodsNum((byte) 2, pos, readBuffer
								.getByte());
			}
			user.money = readBuffer.getLong();
			size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				addGoodsToPack();
			}
			// Read as unsigned, so the crafted count shown ranges from 0 to 255.
			worldAlertMessage = "恭喜你生成了"
					+ readBuffer.getUnsignedByte() + "个" + upGradeName;
			getGoodsIcon((byte) 2, pack.getGoodsIcon((byte) 2), true);
		} else {
			worldAlertMessage = readBuffer.getString();
		}
		addmsg(worldAlertMessage);
		loadTypeMessageCommand = 156;
	}

	/**
	 * New goods are read before the name and count list. The outfit leaves bag type 0 only after
	 * its text is built, since the text reads its name.
	 */
	private void processOutfitDismantleMessage() {
		setLoadingState(LOADINGBACK);
		if (readBuffer.getByte() == 1) {
			worldAlertMessage = "恭喜你将"
					+ pack.outFitBagBlock[(choiceOutfitPos)].name + "拆解为：";
			byte size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				addGoodsToPack();
			}
			size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				// This local copy shadows the field, and each pass appends one " countname" entry
				// to the field.
				String worldAlertMessage = this.worldAlertMessage;
				this.worldAlertMessage = worldAlertMessage + " "
						+ readBuffer.getShort() + "个"
						+ readBuffer.getString();
			}
			pack.delGoodsFromPack((byte) 0, choiceOutfitPos);
		} else {
			worldAlertMessage = readBuffer.getString();
		}
	}

	private void processNpcFunctionTalkMessage() {
		setLoadingState(LOADINGBACK);
		// Cleared first, so npcTalk stays null on failure or on an empty list. Each row holds two
		// strings.
		npcTalk = null;
		byte f = readBuffer.getByte();
		if (f == 0) {
			loadBackState = BackStateSucess;
			byte nums = readBuffer.getByte();
			if (nums > 0) {
				npcTalk = new String[nums][2];
				for (byte i = 0; i < nums; i++) {
					npcTalk[i][0] = readBuffer.getString();
					npcTalk[i][1] = readBuffer.getString();
				}
			}
		} else {
			loadBackState = BackStateErr;
		}
	}

	public void releaseDepotNpcGoods() {
		depotNpcGoodsList = null;
	}

	public void initDepotNpcGoods(int n) {
		depotNpcGoodsList = new RoleGoods[n];
		for (int i = 0; i < n; i++) {
			depotNpcGoodsList[i] = null;
		}
	}

	/**
	 * n must be at least the current length, or arraycopy throws. Existing goods keep their slots
	 * and the new slots are null.
	 */
	public void depotNpcGoodsListAddNum(int n) {
		if (depotNpcGoodsList != null) {
			RoleGoods[] ne = new RoleGoods[n];
			for (int i = 0; i < n; i++) {
				ne[i] = null;
			}
			System.arraycopy(depotNpcGoodsList, 0, ne, 0,
					(depotNpcGoodsList.length));
			depotNpcGoodsList = ne;
		}
	}

	/**
	 * Goods are grouped by type 0 to 4 so each type's icons load in one request. Other types and
	 * null slots are ignored.
	 */
	public void getRoleGoodsIcon(RoleGoods[] g) {
		if (g != null) {
			Vector[] all = new Vector[5];
			int size = g.length;
			byte Vsize = 0;

			for (int i = 0; i < 5; i++) {
				all[i] = new Vector();
			}
			for (int i = 0; i < size; i++) {
				if (g[i] != null) {
					if (g[i].type == 0) {
						all[0].addElement(g[i]);
					} else if (g[i].type == 1) {
						all[1].addElement(g[i]);
					} else if (g[i].type == 2) {
						all[2].addElement(g[i]);
					} else if (g[i].type == 3) {
						all[3].addElement(g[i]);
					} else if (g[i].type == 4) {
						all[4].addElement(g[i]);
					}
				}
			}
			for (int i = 0; i < 5; i++) {
				Vsize = (byte) all[i].size();
				if (Vsize > 0) {
					short[] iconIdList = new short[Vsize];
					for (byte j = 0; j < Vsize; j++) {
						iconIdList[j] = ((RoleGoods) all[i].elementAt(j)).iconId;
					}
					getGoodsIcon((byte) i, iconIdList, true);
				}
			}
		}
	}

	private void processNpcFunctionDepotGoodsList() {
		setLoadingState(LOADINGBACK);
		byte f = readBuffer.getByte();
		if (f == 1) {
			loadTypeMessageCommand = 78;
			// First the slot count, then the occupied count, then a position and goods for each. A
			// position must fall below the slot count.
			byte num = readBuffer.getByte();
			initDepotNpcGoods(num);
			byte goodsNum = readBuffer.getByte();
			byte pos = 0;
			for (int i = 0; i < goodsNum; i++) {
				pos = readBuffer.getByte();
				depotNpcGoodsList[pos] = functionReadRoleGoods(true);
			}
			screen.setDialog((byte) 70);
		} else {
			loadTypeMessageCommand = 0;
			addmsg(readBuffer.getString());
		}
	}

	private void processNpcFunctionDepotPutIn() {
		setLoadingState(NOLOADING);
		byte f = readBuffer.getByte();
		if (f == 1) {
			byte size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				byte pos = readBuffer.getByte();
				depotNpcGoodsList[pos] = functionReadRoleGoods(true);
				getOneGoodIcon(depotNpcGoodsList[pos].type,
						depotNpcGoodsList[pos].iconId);
			}
			// In multi-select mode every selected item of changeGoodsType leaves the pack.
			// Otherwise only the one slot at changeGoodsPos does.
			if (screen.isMultipleSelect()) {// 批量选择模式
				RoleGoods[] roleGoods = pack
						.getGoodsFromPackOfType(changeGoodsType);
				screen.removeSelectedItems(roleGoods);
				screen.clearSelectedItemsFlog(roleGoods);

			} else {// 普通 模式
				pack.delGoodsFromPack(changeGoodsType, changeGoodsPos);
			}

		} else {
			addmsg(readBuffer.getString());
		}
	}

	private void processNpcFunctionDepotGetOut() {
		setLoadingState(NOLOADING);
		if (readBuffer.getByte() == 1) {
			// Success carries no goods data. The depot is updated from the local selection or from
			// depotIndex.
			if (screen.isMultipleSelect()) {
				screen.removeSelectedItems(depotNpcGoodsList);
				screen.clearSelectedItemsFlog(depotNpcGoodsList);

			} else {
				depotNpcGoodsList[depotIndex] = null;
			}
		} else {
			addmsg(readBuffer.getString());
		}
	}

	private void processNpcFunctionDepotDelet() {
		setLoadingState(NOLOADING);
		byte f = readBuffer.getByte();
		if (f == 1) {
			// This local shadows the field of the same name. A value of 1 opens the second
			// confirmation level instead of deleting.
			byte confirmFlag = readBuffer.getByte();
			if (confirmFlag == 1) {
				screen.viewStateOfDialogL2 = 1;
			} else {
				depotNpcGoodsList[depotIndex] = null;
				screen.viewStateOfDialog = 0;
				screen.viewStateOfDialogL2 = 0;
			}

		} else {
			screen.viewStateOfDialog = 0;
			screen.viewStateOfDialogL2 = 0;
			FrontAlertMessage fa = new FrontAlertMessage();
			fa.type = -1;
			fa.menu_type = 0;
			fa.subType = Depot.ALERT_TYPE_DISCARDFROMDEPOT;
			fa.alert = readBuffer.getString();
			screen.addAlertOnScreen(fa, screen
					.getUiById(78));
		}
	}

	public void releaseNPCTrade() {
		tradeType = -1;
		tradeFlag = -1;
		TradeNpcOutfit = null;
		TradeNpcDrug = null;
		TradeNpcMaterial = null;
		TradeNpcMisc = null;
	}

	private void processNpcFunctionTradeListMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 75;
		byte state = readBuffer.getByte();
		if (state == 0) {
			loadBackState = BackStateSucess;
			int size = readBuffer.getInt();
			GoodsPaySellMoney = null;
			// The arrays are rebuilt even when size is 0, so a previous list never survives a new
			// response.
			GoodsPaySellMoney = new int[size][];
			GoodsPayName = null;
			GoodsPayName = new String[size][];
			GoodsPayType = null;
			GoodsPayType = new byte[size][];
			GoodsPayDescIconID = new short[size][];
			GoodsPayMyMoney = null;
			GoodsPayMyMoney = new long[size][];
			if (size > 0) {
				NpcFunctionReadGoods((byte) size);
				// The trade type picks which pack category's icons to load: 8, 42 and 43 map to
				// type 0, 10 to 1, 11 to 2 and 12 to 4.
				if ((tradeType == 8) || (tradeType == 42)
						|| (tradeType == 43)) {
					getGoodsIcon((byte) 0, pack.getGoodsIcon((byte) 0),
							true);
				} else if (tradeType == 10) {
					getGoodsIcon((byte) 1, pack.getGoodsIcon((byte) 1),
							true);
				} else if (tradeType == 11) {
					getGoodsIcon((byte) 2, pack.getGoodsIcon((byte) 2),
							true);
				} else if (tradeType == 12) {
					getGoodsIcon((byte) 4, pack.getGoodsIcon((byte) 4),
							true);
				}

			} else {
				loadBackState = BackStateErr;
			}
		} else {
			loadBackState = BackStateErr;
		}
	}

	private void processNpcFunctionTradeBuyMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 74;
		byte flag = readBuffer.getByte();
		byte state = readBuffer.getByte();
		buyLimitCondition = "";
		if (state == 0) {
			loadBackState = BackStateSucess;
			long money = readBuffer.getLong();
			// -1 is a price quote carrying a money amount and a limit text. 1 is a completed
			// purchase carrying per-currency amounts and a goods list.
			if (flag == -1) {
				worldAlertMessage = FontUtils.getMoney(money);
				buyLimitCondition = readBuffer.getString();
			} else if (flag == 1) {
				byte moneyTypeSize = readBuffer.getByte();
				if (moneyTypeSize > 0) {
					for (int i = 0; i < moneyTypeSize; i++) {
						// currency type, skipped
						readBuffer.getByte();
						// userBuyMoney must hold at least moneyTypeSize entries.
						userBuyMoney[i] = readBuffer.getInt();
					}
				}
				fuctionReadGoodsListForAlert();
			}
		} else {
			loadBackState = BackStateErr;
			// -2 and -4 carry a message string from the stream. -1 and -3 carry nothing, so fixed
			// text is shown.
			if (state == -1) {
				addmsg("信息不全");
			} else if (state == -2) {
				String msg = readBuffer.getString();
				addmsg(msg);
			} else if (state == -3) {
				addmsg("包裹不足");
			} else if (state == -4) {
				String msg = readBuffer.getString();
				addmsg(msg);
			}
		}
	}

	/**
	 * Reads a slot byte and then one goods record, and adds the goods at that slot.
	 */
	private RoleGoods addGoodsToPack() {
		byte pos = readBuffer.getByte();
		RoleGoods t = functionReadRoleGoods(true);
		// Icon loading is skipped while gameScreenState is 10.
		if (gameScreenState != 10) {
			getOneGoodIcon(t.type, t.iconId);
		}
		byte gtype = t.type;
		pack.addGoods(t, pos);
		if (gtype == 0) {
			if (t.color > 0) {
				addGetGoodsAlert(t);
			}
			// Each first-time hint shows once. Its flag is saved under user.intId so it does not
			// repeat.
			if (!Defaults.testFirstTimeInGame(0, user.grade)) {
				addFirstTimeInGame((byte) 2);
				Defaults.setFirstTimeInGame(0, true);
				GDataManager.writeFirstTimeInGame(user.intId,
						Defaults.FIRST_TIME_IN_GAME);
			}
		} else if (gtype == 4) {
			RoleMisc temp = (RoleMisc) t;
			if (temp.subType0 == 1) {
				if (!Defaults.testFirstTimeInGame(1, user.grade)) {
					addFirstTimeInGame((byte) 6);
					Defaults.setFirstTimeInGame(1, true);
					GDataManager.writeFirstTimeInGame(user.intId,
							Defaults.FIRST_TIME_IN_GAME);
				}
			}
		} else if (gtype == 3) {
			// Type 3 goods always raise an alert, while type 0 goods do so only when color is
			// above 0.
			addGetGoodsAlert(t);
		}
		return t;
	}

	private void processNpcFunctionTradeSaleMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 76;
		byte state = readBuffer.getByte();
		if (state == 1) {
			loadBackState = BackStateSucess;
			byte flag = readBuffer.getByte();
			// -1 is a sale quote with a price and an important-goods flag. 1 is a completed sale
			// with the new balance and the sold grids.
			if (flag == -1) {
				long money = readBuffer.getLong();
				worldAlertMessage = FontUtils.getMoney(money);
				screen.haveImportentGoods = (readBuffer
						.getByte() == 1 ? true : false);
			} else if (flag == 1) {
				long money = readBuffer.getLong();
				user.money = money;
				byte size = readBuffer.getByte();
				byte gridId = 0;
				for (byte i = 0; i < size; i++) {
					gridId = readBuffer.getByte();
					// Sold grids are removed from the pack category given by choiceOutfitFlag.
					pack.delGoodsFromPack(choiceOutfitFlag, gridId);
				}
				if (screen.isMultipleSelect()) {
					screen.clearSelectItemsOfSellToNpc();
				}
			}
		} else {
			loadBackState = BackStateErr;
			addmsg(readBuffer.getString());
		}
	}

	/**
	 * Drops all three result arrays together so they never hold data from different replies.
	 */
	public void clearPosetHouseData(){
		this.postHouseName = null; 
		this.postHouseDate = null;
		this.postHouseMoney = null;
	}
	
	private void processNpcFunctionRepairQuestMessage() {
		setLoadingState(LOADINGBACK);

		// Masked to 0..255 so it can be compared with 0xFF. 0xFF marks the cost inquiry; any other
		// value is the repair confirmation.
		int isInquire = 0xFF & readBuffer.getByte();
		if (isInquire == 0xFF) {
			int state = 0xFF & readBuffer.getByte();
			if (state == 0) {
				//可以修理
				loadBackState=BackStateSucess;
				// The cost follows only when state is 0. No further fields are read for 0xFF or
				// 0xFE.
				int repairMoney = readBuffer.getInt();
				FrontAlertMessage goodsAlertMessage = new FrontAlertMessage();
				goodsAlertMessage.type = 158;
				goodsAlertMessage.alert = "修理需要花费"+FontUtils.getMoney(repairMoney);
				frontAlertVector.addElement(goodsAlertMessage);
			}else{
				loadBackState=BackStateErr;
				if (state == 0xFF) {
					addmsg("不需要修理");
				}
				if (state == 0xFE) {
					addmsg("金钱不足");
				}
			}
		} else {
			int state = 0xFF & readBuffer.getByte();
			if (state == 0) {
				//修理成功
				loadBackState=BackStateSucess;
				// The new balance is sent only on a successful repair.
				user.money = readBuffer.getLong();
				addmsg("修理成功");
				readSpriteUpdateProperty(user, 3);
				
			}
		}
	}
	
	private void processNpcFunctionPostHouseMessage() {
		setLoadingState(LOADINGBACK);
	
		// Clearing first means a count of zero or less leaves all three arrays null and keeps
		// loadTypeMessageCommand unchanged, so no rows from an earlier reply are shown.
		this.clearPosetHouseData();
		
		int size = readBuffer.getByte();
		if(size > 0){
			postHouseDate = new int[size][3];
			postHouseMoney = new int[size];
			postHouseName = new String[size][2];

			int teMP_POS_ARRAY[][]= new int[size][2];
			String teMP_NAME_ARRAY[][] = new String[size][2];
			int tepm_DATA_ARRAY [][] = new int[size][3];
			int teMP_MONEY_ARRAY [] = new int[size];
			
			for(int i = 0;i < size; i++){
				//读物品id
				tepm_DATA_ARRAY[i][1] = readBuffer.getInt();
				//名字
				teMP_NAME_ARRAY[i][0] = readBuffer.getString();
				//数量
				tepm_DATA_ARRAY[i][0] = (short)readBuffer.getShort();
				//价钱
				teMP_MONEY_ARRAY[i] = readBuffer.getInt();
				// The formatted price is stored next to the name for display.
				teMP_NAME_ARRAY[i][1] = FontUtils.getMoney(teMP_MONEY_ARRAY[i]);
				tepm_DATA_ARRAY[i][2] = (short)readBuffer.getShort();
				
				teMP_POS_ARRAY[i][1] = i;
				// Column 0 is the sort key and column 1 is the entry's position as read. Only
				// column 1 is used after sorting.
				teMP_POS_ARRAY[i][0] =  tepm_DATA_ARRAY[i][2];
				
			}// end of for 
			
			//为方便排序
			for(int i = 1 ;i < size ; i++ ){
				int key = teMP_POS_ARRAY[i][0] ;
				int pos = teMP_POS_ARRAY[i][1] ;
				int j = i;
				while(    teMP_POS_ARRAY[j-1][0]   > key   ){
					teMP_POS_ARRAY [j][0]  = teMP_POS_ARRAY [j-1][0] ;
					teMP_POS_ARRAY [j][1]  = teMP_POS_ARRAY [j-1][1] ;
					j--;
					// Stop at slot 0 so the next test never reads teMP_POS_ARRAY[-1].
					if(   j <= 0   )
						break;
				}
				teMP_POS_ARRAY [j][0] =  key;
				teMP_POS_ARRAY [j][1] =  pos;
				
			}//end of for
			
			for(int i = 0;i < size; i++){
				// Rows are placed by reference in sorted order, so name, data and price for one
				// entry always stay at the same index.
				postHouseDate[i] = tepm_DATA_ARRAY[teMP_POS_ARRAY[i][1]];
				postHouseMoney[i] = teMP_MONEY_ARRAY[teMP_POS_ARRAY[i][1]];
				postHouseName[i] = teMP_NAME_ARRAY[teMP_POS_ARRAY[i][1]];
			}
			
			loadTypeMessageCommand = 77;
		}
	}	
	
	private void processNpcFunctionBindRelivePosMessage() {
		setLoadingState(NOLOADING);
		int state = 0xFF &readBuffer.getByte();;
		if (state == 0) {
			//绑定成功
			addmsg("成功绑定复活点");
		}else{
			addmsg("绑定复活点不成功");
		}
	}
	private void processMarryCheckMessage() {
		setLoadingState(LOADINGBACK);
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		// Any state other than 0 or 1 carries no text and only marks the load as failed.
		if(state == 0){//failed
			worldAlertMessage = readBuffer.getString();
			isMerryCheckingPassed = false;
			screen.showAlert(worldAlertMessage, (byte) 0);
		}else if(state == 1){//success
			worldAlertMessage = readBuffer.getString();
			isMerryCheckingPassed = true;
			if(isInMarryChecking){
				// The 21/20 argument selects the proposal versus engagement follow-up.
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 21, (byte) -1 );
			}else{
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 20, (byte) -1 );
			}
		}else{
			loadBackState=BackStateErr;
		}
	}
	
	private void processMarryInviteMessage() {
		setLoadingState(LOADINGBACK);		
		loadTypeMessageCommand = 190;
		// Set for every invite, but the prompt is shown only when state is 1.
		isPassiveMarry = true;
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		String targetName = readBuffer.getString();
		if(state == 1){//求婚/订婚
			if(isInMarryChecking){
				worldAlertMessage = targetName+" "+"向您求婚，您同意吗？";
				// 23 and 22 select the accept prompt for a proposal versus an engagement.
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 23, (byte) -1 );
			}else{
				worldAlertMessage = targetName+" "+"向您订婚，您同意吗？";
				screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 22, (byte) -1 );
			}
		}
		
	}

	private void processMarryDivorceMessage() {
		setLoadingState(LOADINGBACK);
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		if(isInMarryChecking){
			if(state == 0){//failed to divorce
				worldAlertMessage = "离婚办理失败!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 1){//success to divorce and notify the target of divorce
				worldAlertMessage = "你已经离婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 2){//not married with the target
				worldAlertMessage = "你还没有结婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}else{
			if(state == 0){//failed to cancel betorth
				worldAlertMessage = "取消订婚办理失败!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 1){//success to cancel betorth and notify the target of the cancellation
				worldAlertMessage = "你已经取消订婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 2){//not bethored to the target
				worldAlertMessage = "你还没有订婚!";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}
	}

	private void processMarrayAcceptMessage() {
		setLoadingState(LOADINGBACK);
		isInMarryChecking = readBuffer.getBoolean();
		byte state = readBuffer.getByte();
		String targetName = readBuffer.getString();
		if(isInMarryChecking){//求婚状态下对方同意或拒绝结婚
			if(state == 1){//同意
				worldAlertMessage = targetName+"同意了你的求婚！";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 0){//拒绝
				worldAlertMessage = targetName+"拒绝了你的求婚";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}else{//订婚状态下对方同意或拒绝订婚
			if(state == 1){//同意
				worldAlertMessage = "恭喜你与"+targetName+"订婚成功，一起去接“天赐良缘”任务，为结婚做准备吧！";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}else if(state == 0){//拒绝
				worldAlertMessage = targetName+"拒绝了你的订婚请求，还要再加把劲追她啊！";
				screen.showAlert(worldAlertMessage, (byte) 0);
			}
		}
	}	
	
	private void processTeacherInviteMessage() {
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		int npcId = 0xFF & readBuffer.getByte();
		treacherAlertMessage.npcId = (byte)npcId;
		
		int tempId = readBuffer.getInt();		// 拜师者的角色ID
		
		apprenticeName = readBuffer.getString();
		String msg = readBuffer.getString();	
		treacherAlertMessage.alert = msg;
		treacherAlertMessage.type = 194;
		treacherAlertMessage.id = tempId;
		
		frontAlertVector.addElement(treacherAlertMessage);			
	}
	/** 弹出拜师者收徒时身份选择框提示 */
	private void processTeacherSelectCheckMessage() {
		byte identity 	= readBuffer.getByte();			// 0：师傅 1：徒弟
		String msg 		= readBuffer.getString();		// 提示信息
		addmsg(msg);
	}

	/** 拜师者同意了收徒者，弹出提示对话框 */
	private void processTeacherAcceptMessage() {
		setLoadingState(LOADINGBACK);
		byte menu 		= readBuffer.getByte();				// 0：拜业 1：收徒
		String msg 		= readBuffer.getString();			// 提示信息
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		treacherAlertMessage.type = 195;
		treacherAlertMessage.alert = msg;
		
		alertQuestFlag = 0;					
		
		frontAlertVector.addElement(treacherAlertMessage);
	}
	/** 完成收徒入账 */
	private void processTeacherFinishMessage() {
		
		setLoadingState(LOADINGBACK);
		byte menu 		= readBuffer.getByte();
		
		// Per stateOfAlert, 1 shows the alert in chat and 0 opens a centred choice box.
		if(menu == 0 || menu == 1){
			stateOfAlert = 1;
		}else{
			stateOfAlert = 0;	// 弹在屏幕中间UI选择框
		}
		
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		
		treacherAlertMessage.type = 197;
		treacherAlertMessage.alert = readBuffer.getString();
		frontAlertVector.addElement(treacherAlertMessage);
	
		
	}
	//	收徒者登记
	private void processTeacherRegistMessage() {
		setLoadingState(LOADINGBACK);	
		byte isUpdata 					= readBuffer.getByte();
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		treacherAlertMessage.type = 198;
		// When the flag is 1 no text follows, and a fixed message is used instead.
		if(isUpdata == 1){
			treacherAlertMessage.alert = "你已经在收徒者名单中登记，请等待拜师的有缘人。";
		}else{
			treacherAlertMessage.alert = readBuffer.getString();
		}
		frontAlertVector.addElement(treacherAlertMessage);
	}
	/**设置收徒列表*/
	private void processTeacherListMessage() {
		setLoadingState(LOADINGBACK);
		
		// When this is 0, the page count and arrays keep the previous reply's values.
		numberOfMaster = readBuffer.getInt();	// 如果返回0就表示这一页没有玩家
		
		if(numberOfMaster > 0){
			
			totalPageOfTeacherList = (short)readBuffer.getShort();
		
			// 数组随读取的数据逐步扩容
			int capacity = numberOfMaster < 16 ? numberOfMaster : 16;
			idOfMaster = new int[capacity];
			nameOfMaster = new String[capacity];
			levelOfMaster = new short[capacity];
			professionOfMaster = new byte[capacity];
			virtueLevel = new String[capacity];
		
			for(int i = 0; i < numberOfMaster;i ++){
				if(i == capacity){
					capacity = numberOfMaster - capacity > capacity ? capacity * 2 : numberOfMaster;
					int[] ids = new int[capacity];
					System.arraycopy(idOfMaster, 0, ids, 0, i);
					idOfMaster = ids;
					String[] names = new String[capacity];
					System.arraycopy(nameOfMaster, 0, names, 0, i);
					nameOfMaster = names;
					short[] levels = new short[capacity];
					System.arraycopy(levelOfMaster, 0, levels, 0, i);
					levelOfMaster = levels;
					byte[] professions = new byte[capacity];
					System.arraycopy(professionOfMaster, 0, professions, 0, i);
					professionOfMaster = professions;
					String[] virtues = new String[capacity];
					System.arraycopy(virtueLevel, 0, virtues, 0, i);
					virtueLevel = virtues;
				}
				idOfMaster[i] = readBuffer.getInt();
				nameOfMaster[i] =readBuffer.getString();
				levelOfMaster[i] =(short) readBuffer.getShort();
				professionOfMaster[i] = (byte)readBuffer.getByte();
				virtueLevel[i] = readBuffer.getString();
			}
		}
		
		loadTypeMessageCommand = 199;
	}

	private void processTeacherInfoMessage() {
		
		// The first byte decides the layout of the rest of the message, so it is read before
		// anything else.
		isTeacher = (0xFF & readBuffer.getByte()) == 1;		// 0：徒弟 1：师傅
		
		setLoadingState(LOADINGBACK);
		
		if(isTeacher){
			numberOfApprentice = readBuffer.getByte();
			if(numberOfApprentice > 0){
				
				idOfApprentice = new int[numberOfApprentice];
				nameOfApprentice = new String[numberOfApprentice];
				levelOfApprentice = new short[numberOfApprentice];
				professionOfApprentice = new byte[numberOfApprentice];
				
				for(int i = 0; i < numberOfApprentice; i ++){
					idOfApprentice[i] = readBuffer.getInt();
					nameOfApprentice[i] = readBuffer.getString();
					levelOfApprentice[i] = (short)readBuffer.getShort();
					professionOfApprentice[i] = (byte)readBuffer.getByte();
				}
			}else{//empty
				// A zero count is followed by one more byte, which is read and dropped.
				byte tempByte = readBuffer.getByte();
				addmsg("你目前没有徒弟");
			}
			loadTypeMessageCommand = 200;
			
		}else{
			
			
			byte isInBH = readBuffer.getByte(); 		// 1：有师傅
				FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
				treacherAlertMessage.type = 200;
			if(isInBH == 1){
				// The name string comes before the master's id, so these two reads must stay in
				// this order.
				treacherAlertMessage.alert = readBuffer.getString()+ "是你的师傅，你确定要叛师吗？";
				targetId = readBuffer.getInt();
				stateOfAlert = 0;
			}else{
				// With no master only a message follows, so targetId is reset and the alert goes
				// to chat.
				treacherAlertMessage.alert = readBuffer.getString();
				targetId = 0;
				stateOfAlert = 1;
			}	
			frontAlertVector.addElement(treacherAlertMessage);	
		}
	}	

	private void processTeacherUnchainMessage() {
	setLoadingState(NOLOADING);
		
		FrontAlertMessage treacherAlertMessage = new FrontAlertMessage();
		treacherAlertMessage.type = 196;
		
		byte isMaster = readBuffer.getByte();
		treacherAlertMessage.alert = (isMaster == 1) ? "逐出操作成功！" : "叛师操作成功！";
		
		frontAlertVector.addElement(treacherAlertMessage);

		if(isMaster == 1){
			//	客户端需要根据刷新后重新构建收徒列表
			if(numberOfApprentice <= 1){
				//	清空收徒界面和收徒系統
				if((PrenticeList)screen.getUiById(75) != null){
					((PrenticeList)screen.getUiById(75)).closeSelf();
				}

				if((Society_Relation_Menu)screen.getUiById(-30) != null){
					((Society_Relation_Menu)screen.getUiById(-30)).closeSelf();
				}
				
			}else{
				((Society_Relation_Menu)screen.getUiById(-30)).processMessage(196);//更新收徒列表
			}
		}
		
		// Only the teacher side keeps a local apprentice list to trim.
		if(isTeacher != true){
			return;
		}
		
		 //将收徒数量减少一个 
		if(numberOfApprentice > 0){
			
			numberOfApprentice --;			
		}else{
			return;
		}
		
		int [] tempIntArray = new int [numberOfApprentice];
		String [] tempStringArray = new String [numberOfApprentice];
		short [] tempShortArray = new short [numberOfApprentice];
		byte []tempByteArray = new byte [numberOfApprentice];
		
		// Copies every old entry except teacherIndex into the arrays that are one shorter.
		// teacherIndex must be a valid index into the old arrays, or tempB runs past the new
		// length. The byte counters hold up to 127 entries.
		for(byte i = 0 , tempB = 0; i < idOfApprentice.length; i ++){
			
			if(i != teacherIndex){
				
				tempIntArray[tempB] 	= idOfApprentice[i];
				tempStringArray[tempB] 	= nameOfApprentice[i];
				tempShortArray[tempB] 	= levelOfApprentice[i];
				tempByteArray[tempB] 	= professionOfApprentice[i];
				tempB++;
			}
		}
		
		idOfApprentice 			= tempIntArray;
		nameOfApprentice 		= tempStringArray;
		levelOfApprentice 		= tempShortArray;
		professionOfApprentice 	= tempByteArray;
		
		screen.refreshPrenticeList();
	}
	
	/** 打造公式列表信息获取 */
	private void processFormaulaListMessage() {
		
		byte state = readBuffer.getByte();// 1成功 0.失败
		if(state == 1){			
			byte num = readBuffer.getByte();
			if(num > 0){
				dazaoGood = new RoleGoods[num];
				dazaotuzhiId = new int [num];
				for(int c=0;c<num;c++){
					dazaotuzhiId[c] = readBuffer.getInt();//图纸id	
					// An id of -1 means no goods data follows for that slot, and dazaoGood[c]
					// stays null. Readers of dazaoGood must allow null entries.
					if(dazaotuzhiId[c] != -1) {
						dazaoGood[c] = functionReadRoleGoods(false);					
						// Icons are cached in iconHash under the string form of iconId, so each
						// missing icon is requested only once.
						if(!iconHash.containsKey(String.valueOf(dazaoGood[c].iconId))){
							getOneGoodIcon((byte) 0,dazaoGood[c].iconId);	
						}
					}
				}
			}
			setLoadingState(LOADINGBACK);
			dazaoGoodGetDone = true;
			loadTypeMessageCommand = 150;
		}else{
			FrontAlertMessage  goodsAlertMessage = new FrontAlertMessage();
			goodsAlertMessage.type = 150;
			goodsAlertMessage.alert = "该等级无法打造此项装备呢~快快练级呀~";	
			frontAlertVector.addElement(goodsAlertMessage);
			setLoadingState(NOLOADING);	
		}
	}
	
	/**数据重置 */
	public void daZaoRelease(){	

		descriptionOfGoods = null;
		
		if(needGoods != null){
			for(byte i = 0; i < needGoods.length; i ++){
				
				needGoods[i] = null;
			}
			needGoods = null;
		}
		
		if(createGoods != null){
			
			for(byte i = 0; i < createGoods.length; i ++){
				
				createGoods[i] = null;
			}			
			createGoods = null;
		}
		
		if(createGoodsItem != null){
			for(byte i = 0; i < createGoodsItem.length; i ++){
				
				createGoodsItem[i] = null;
			}			
			createGoodsItem = null;
		}
		nameOfConsumerGoods = null;
		
		gridIdOfConsumerGoods = null;
	}
	
	/**
	 * 打造公式详细信息获取
	 */
	private void processFormaulaDetailMessage() {
		byte success = readBuffer.getByte();// 1成功 38 满级 0.失败
		if(success == 0x01){
			this.descriptionOfGoods = readBuffer.getString();
			
			numberOfNeedGoods = readBuffer.getByte();
			if(numberOfNeedGoods > 0){
				needGoods = new RoleGoods[numberOfNeedGoods];
				balanceOfNeedGoods = new short[numberOfNeedGoods];
				balanceOfNeedGoods1 = new short[numberOfNeedGoods];	
				for(int m=0;m<numberOfNeedGoods;m++){
					this.needGoods[m] = functionReadRoleGoods(false);
					//用来判断是否造价足够
					balanceOfNeedGoods[m] = readBuffer.getShort();	
					balanceOfNeedGoods1[m] = readBuffer.getShort();
					getOneGoodIcon(this.needGoods[m].type,this.needGoods[m].iconId);	
				}
			}
			
			numberOfCreateGoods = readBuffer.getByte();
			if(numberOfCreateGoods > 0){
				createGoods = new RoleGoods[numberOfCreateGoods];	
				for(int m=0;m<numberOfCreateGoods;m++){		
					createGoods[m] = functionReadRoleGoods(false);
					getOneGoodIcon(createGoods[m].type,createGoods[m].iconId);	
				}
			}
			
			this.tuzhiId = readBuffer.getInt();
			
			isTopUpgrade = false;
			setLoadingState(LOADINGBACK);
			loadTypeMessageCommand = 159;
			
		}else if(success == 38){// 满级
			isTopUpgrade = true;
			setLoadingState(LOADINGBACK);
			loadTypeMessageCommand = 159;
			String result =  readBuffer.getString();
			addmsg(result);			
		}else{
			isTopUpgrade = false;			
			setLoadingState(NOLOADING);	
			String result =  readBuffer.getString();
			addmsg(result);	
		}
		
	}
	
	// 锻造消息确定
	private void processSuitCreateMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 151;
		
		byte success = readBuffer.getByte();// 1成功
		String result;
		// Cleared before reading, so a failed build leaves no items from an earlier success.
		createGoodsItem = null;
		if(success == 1){
			isSuitCreateSucess = true;
			
			numberOfCreateGoodsItem = readBuffer.getByte();
			if(numberOfCreateGoodsItem > 0){
				createGoodsItem = new RoleGoods[numberOfCreateGoodsItem];
				gridIdOfCreateGoodsItem = new byte[numberOfCreateGoodsItem];
				for(int m=0;m<numberOfCreateGoodsItem;m++){
					gridIdOfCreateGoodsItem[m] = readBuffer.getByte();
					createGoodsItem[m] = functionReadRoleGoods(false);
					
					// Each built item goes into the pack at the grid slot the server sent just
					// before it.
					pack.addGoods(createGoodsItem[m],gridIdOfCreateGoodsItem[m]);
					

				}
			}
			
			result ="打造成功！";
			addmsg(result);			
		}else{
			isSuitCreateSucess = false;		
			result ="打造失败，" + readBuffer.getString() + "。";
			addmsg(result);
		}
		
		screen.viewStateOfDialog = 5;
		
	}

    public void clearAuctionGoodsListData() {
        this.auctionRoleGoods = null;
        this.nameOfAuctionSaler = null;
        this.bidPriceOfAuctionRoleGoods = null;
        this.salePriceOfAuctionRoleGoods = null;
        this.endTimeOfAuctionRoleGoods = null;
        this.auctionIdOfAuctionRoleGoods = null;
        this.nameOfAuctionBuyer = null;
        this.pageOfAuctionGoodsList = (byte) 0;
        this.sizeInCurrentPageOfAuction = (byte) 0;
        // -1 is the same "no fee known" value that processAuctionGoodsCheckMessage sets before it
        // reads a reply.
        this.costOfAuction = -1;
        GDataManager.SystemGC();
    }

    /**
     * Needs str_AuctionPriceInf filled with at least seven entries beforehand, because index 6 is
     * read without a check.
     */
    private void processAuctionGetGoodsPriceMessage() {
        setLoadingState(LOADINGBACK);
        FrontAlertMessage alert = new FrontAlertMessage();
        String time = this.str_AuctionPriceInf[6];
        alert.type = 232;
        alert.alert = "拍卖该物品" + time + "需要手续费" + FontUtils.getMoney(this.readBuffer.getInt()) + "是否继续？";
        alert.id = (byte) 1;
        this.frontAlertVector.addElement(alert);
    }

    private void processAuctionGoodsListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 229;
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        // Clamps the dialog focus into the page range. For example, with 3 pages and focus 5 the
        // focus becomes 2. A page count of 0 leaves the focus unchanged.
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            GameScreen.focusOfDialog = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        // A zero count leaves the arrays from the previous reply in place; only
        // clearAuctionGoodsListData nulls them.
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                // Leading byte of each record is read and discarded to keep the stream aligned.
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
            return;
        }
    }

    /**
     * Unlike the other list handlers, the focus is only written back when no new page is
     * requested.
     */
    private void processAuctionPageListMessage() {
        setLoadingState(LOADINGBACK);
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        byte temp = GameScreen.focusOfDialog;
        // temp keeps the current focus unless that focus is past the last page.
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            temp = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
        } else if (GameScreen.focusOfDialog != (byte) 0 && temp >= (byte) 0) {
            // Current page came back empty: request the previous page instead
            sendAuctionPageGoodsListMessage(temp);
            // The reply to the re-request runs this handler again, so the focus and
            // loadTypeMessageCommand are left untouched here.
            return;
        }
        GameScreen.focusOfDialog = temp;
        // Set last so it is only marked once a page has actually been accepted.
        loadTypeMessageCommand = 236;
    }

    private void processAuctionBidMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        // The goods name is read for every state, so it has to be consumed before branching.
        this.Bid_Goods_Name = this.readBuffer.getString();
        if (state == (byte) 1) {
            this.screen.viewStateOfDialog = (byte) 4;
            this.Bid_Goods_Name = "竞标" + this.Bid_Goods_Name + "成功。如果您的竞标被超过或购买成功都会收到邮件通知，并请在10天内至寄存处领取，10天后物品或金币将自动删除。";
            // The new balance is present only on success; other states carry no long.
            this.user.money = this.readBuffer.getLong();
            this.screen.showAlert(this.Bid_Goods_Name, (byte) -1);
        } else if (state == (byte) -1) {
            addmsg("抱歉，不能竞标自己竞标过的物品！");
        } else if (state == (byte) -2) {
            addmsg("抱歉，不能竞标自己拍卖的物品！");
        } else if (state == (byte) -3) {
            addmsg("金钱不足！");
        } else if (state == (byte) 101) {
            // State 101 carries its own message text, which must be read here.
            addmsg(this.readBuffer.getString());
        } else {
            addmsg("抱歉，该物品已经被购买或撤销。");
        }
    }

    private void processAuctionBuyMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == (byte) 1) {
            // The flag decides whether a price string or a single byte follows; either way the
            // balance fields come next.
            byte flag = this.readBuffer.getByte();
            if (flag == (byte) 1) {
                this.screen.viewStateOfDialog = (byte) 5;
                String money = this.readBuffer.getString();
                this.Bid_Goods_Name = "一口价" + money + "成功。请于10天内到寄存处领取，10天后物品将自动删除。";
                this.screen.showAlert(this.Bid_Goods_Name, (byte) -1);
            } else {
                this.readBuffer.getByte();
            }
            // Both balances are read on every successful buy, whichever way the flag went.
            this.user.money = this.readBuffer.getLong();
            this.user.unbindGoldCoin = this.readBuffer.getInt();
            this.screen.refreshNPC_Function_AuctionList();
            return;
        }
        // A failed buy always carries a message string.
        addmsg(this.readBuffer.getString());
    }

    private void processAuctionBidListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 231;
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            GameScreen.focusOfDialog = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
            return;
        }
        // Unlike the other lists, an empty bid list tells the player.
        addmsg("您没有竞拍物品");
    }

    private void processAuctionUnsaleMessage() {
        setLoadingState(LOADINGBACK);
        // Both outcomes carry the goods name, so exactly one string is read either way.
        if (this.readBuffer.getByte() == (byte) 1) {
            this.Bid_Goods_Name = "撤销拍卖" + this.readBuffer.getString() + "成功。请于10天内到寄存处领取，10天后记录将自动删除。";
        } else {
            this.Bid_Goods_Name = "您所拍卖的" + this.readBuffer.getString() + "已被竞标，不能撤销。";
        }
        this.screen.showAlert(this.Bid_Goods_Name, (byte) -1);
        // Requests page 0 of the sale list again so the shown list reflects the change.
        View_NPC_Function_AuctionList.pageOfDialog = 0;
        sendAuctionSaleListMessage((byte) 0);
    }

    private void processAuctionSaleListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 235;
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            GameScreen.focusOfDialog = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
            return;
        }
    }

    private void processAuctionSaleMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        FrontAlertMessage alert = new FrontAlertMessage();
        alert.type = 233;
        if (state == (byte) 1) {
            alert.alert = "商品提交成功！物品售出或到期您会收到邮件通知，10天内请到寄存处领取，10天后记录将会被删除。";
        } else if (state == (byte) 0) {
            alert.alert = "抱歉，商品提交失败！";
        } else if (state == (byte) 101) {
            // State 101 and every other non-0, non-1 state carry a server message string; states 0
            // and 1 carry none.
            alert.alert = this.readBuffer.getString();
        } else {
            alert.alert = this.readBuffer.getString();
        }
        this.frontAlertVector.addElement(alert);
        // On any failure the goods chosen for sale are reset so they can be selected again.
        if (state != (byte) 1) {
            this.screen.reSetGoodsFlogOfDIALOG_AUCTION_SALE();
        }
    }

    private void processAuctionGoodsCheckMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 244;
        // Reset before reading, so a failed check leaves -1 while worldAlertMessage holds the
        // reason.
        this.costOfAuction = -1;
        if (this.readBuffer.getByte() == (byte) 1) {
            this.costOfAuction = this.readBuffer.getInt();
        } else {
            this.worldAlertMessage = this.readBuffer.getString();
        }
    }

    private void processAuctionTakeOutMessgae() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 237;
        byte state = this.readBuffer.getByte();
        if (state == (byte) 1) {
            this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
            // A zero count has no flag byte, and the balances follow straight away.
            if (this.sizeInCurrentPageOfAuction != (byte) 0) {
                byte flag = this.readBuffer.getByte();
                if (flag == (byte) 1) {
                    String goodsName = this.readBuffer.getString();
                    short itemNum = this.readBuffer.getShort();
                    // Trailing byte after the item count is discarded.
                    this.readBuffer.getByte();
                    FrontAlertMessage alert = new FrontAlertMessage();
                    alert.type = 237;
                    alert.id = (byte) 1;
                    alert.alert = String.valueOf(goodsName) + "已经成功领取。" + "数量：" + itemNum + "。";
                    this.frontAlertVector.addElement(alert);
                }
            }
            // Balances are read whether or not an item block was present.
            this.user.money = this.readBuffer.getLong();
            this.user.unbindGoldCoin = this.readBuffer.getInt();
            return;
        }
        // Any state other than 1 carries no further data.
        addmsg("抱歉，您的包裹已满，请先整理自己的包裹。");
    }

    /**
     * This list has no page byte and adds a sale-type byte at the end of each record.
     */
    private void processAuctionTakeOutListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 245;
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.saleTypeOfAuction = new byte[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.saleTypeOfAuction[i] = this.readBuffer.getByte();
            }
            return;
        }
    }

    public void resetSeniryityData() {
        this.sizeOfCurrentPage = (byte) 0;
        this.maxPageNum = (byte) 0;
        this.idOfSeniorityPlayer = null;
        this.nameOfSeniorityPlayer = (String[][]) null;
        this.SeniorityListTitle = null;
        GDataManager.SystemGC();
    }

    private void processSeniorityMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 255;
        this.SeniorityType = this.readBuffer.getByte();
        this.sizeOfCurrentPage = this.readBuffer.getByte();
        // A zero row count ends the message; maxPageNum, the columns and the old rows keep their
        // previous values.
        if (this.sizeOfCurrentPage > (byte) 0) {
            this.maxPageNum = this.readBuffer.getByte();
            this.SeniorityListColum = this.readBuffer.getByte();
            // The titles are present only when this flag byte is 1. The column count is still used
            // for every row when there are no titles.
            if (this.readBuffer.getByte() == 1) {
                this.SeniorityListTitle = new String[this.SeniorityListColum];
                for (byte j = (byte) 0; j < this.SeniorityListColum; j++) {
                    this.SeniorityListTitle[j] = this.readBuffer.getString();
                }
            } else {
                this.SeniorityListTitle = null;
            }
            this.idOfSeniorityPlayer = new int[this.sizeOfCurrentPage];
            int[] is = new int[2];
            is[0] = this.sizeOfCurrentPage;
            is[1] = this.SeniorityListColum;
            // Builds a rectangular String[rows][columns]. For example, 10 rows with 3 columns
            // gives 10 arrays of 3 strings.
            this.nameOfSeniorityPlayer = (String[][]) Array.newInstance(String.class, is);
            this.levelOfSeniorityPlayer = new int[this.sizeOfCurrentPage];
            for (int i = 0; i < this.sizeOfCurrentPage; i++) {
                this.idOfSeniorityPlayer[i] = this.readBuffer.getInt();
                this.levelOfSeniorityPlayer[i] = this.readBuffer.getInt();
                // Every row has exactly SeniorityListColum strings after its id and level ints.
                for (byte j = (byte) 0; j < this.SeniorityListColum; j++) {
                    this.nameOfSeniorityPlayer[i][j] = this.readBuffer.getString();
                }
            }
            return;
        }
    }

    private void processGetOutfitImageMessage() {
        setLoadingState(LOADINGBACK);
        this.outfitImageId = this.readBuffer.getShort();
        byte size = this.readBuffer.getByte();
        // Every position byte must be consumed; outfitPos ends up holding only the last one.
        for (int i = 0; i < size; i++) {
            this.outfitPos = this.readBuffer.getByte();
        }
    }

    /**
     * No setLoadingState call here, unlike the handlers above.
     */
    private void processUpdateMoneyMessage() {
        long totalMoney = this.readBuffer.getLong();
        int addMoney = this.readBuffer.getInt();
        String msg;
        // A delta of 0 takes the loss branch and prints a loss of 0.
        if (addMoney > 0) {
            msg = "您获得了" + FontUtils.getMoney(addMoney);
        } else {
            msg = "您损失了" + FontUtils.getMoney(-addMoney);
        }
        // The total from the server replaces the local balance; the delta is used only for the
        // message.
        this.user.money = totalMoney;
        if (this.gameScreenState == (byte) 30) {
            byte dialogId = this.screen.dialogId;
        }
        if (Defaults.testOpenSystemSet((byte) 1, (byte) 5)) {
            ChatMessage chat = new ChatMessage();
            chat.type = (byte) 7;
            chat.name = "";
            chat.initHightColorGoods(0, (byte) 0);
            chat.initMessage(msg);
            putCrossChatInto(chat);
        }
    }

    private void processUpdateBingMoneyMessage() {
        int totalBingMoney = this.readBuffer.getInt();
        short addBingMoney = this.readBuffer.getShort();
        String msg;
        if (addBingMoney > (short) 0) {
            msg = "您获得了：" + FontUtils.getYuanBao((int) addBingMoney, (byte) 1);
        } else {
            // Unary minus promotes the short to int, so a delta of -32768 prints as 32768 without
            // wrapping.
            msg = "您损失了：" + FontUtils.getYuanBao((int) (-addBingMoney), (byte) 1);
        }
        this.user.goldCoin = totalBingMoney;
        addChatSystemMessage(msg);
    }

    private void processUpdateUnBingMoneyMessage() {
        int totalUnBingMoney = this.readBuffer.getInt();
        short addUnBingMoney = this.readBuffer.getShort();
        String msg;
        if (addUnBingMoney > (short) 0) {
            msg = "您获得了" + FontUtils.getYuanBao((int) addUnBingMoney, (byte) 0);
        } else {
            // Same rule as for bound coins. A value of 0 (the "0" style flag) is passed to
            // getYuanBao here, where the bound-coin handler passes 1.
            msg = "您损失了" + FontUtils.getYuanBao((int) (-addUnBingMoney), (byte) 0);
        }
        this.user.unbindGoldCoin = totalUnBingMoney;
        addChatSystemMessage(msg);
    }
    public boolean isBigTeam;

    /**
     * skillDetialIntro and skillDetialColor are parallel lists and must always grow together.
     */
    public void addSkillDetial(String s, int color)
    {
        skillDetialIntro.addElement(s);
        skillDetialColor.addElement(new Integer(color));
    }

    public void addFirstTimeInGame(byte index)
    {
    }

    public void addFirstTimeInGame(int index, String info)
    {
        FrontAlertMessage messageItem = new FrontAlertMessage();

        messageItem.alert = info;
        messageItem.type = 4;
        messageItem.id = index;

        tempFrontAlertV.addElement(messageItem);
        // The alert text wraps to the UI width minus 30.
        tagStrAlert = new TagString(info, 0xffffff, (short) (Defaults.UI_W - 30));
    }

    //【速度采样】
    private void processSPRITE_SPEED_MESSAGE()
    {
        sampling = 1;
    }

    public boolean sendSPRITE_SPEED_MESSAGE(byte speed)
    {
        sendBuffer.clearSend();

        sendBuffer.putByte(speed);
        // The client clock and the current speed are sent with each sample.
        sendBuffer.putLong(Utils.getTime());
        sendBuffer.putInt(user.speed);

        // sampling becomes 1 when the server asks for a sample and returns to 0 once one is sent.
        sampling = 0;

        return network.SendData(262, sendBuffer.toBuffer());
    }

    private void processUpdateNationHonorMessage()
    {
        int totalNationHonor = readBuffer.getInt();
        short addNationHonor = readBuffer.getShort();
        String mes;

        // Only a positive change counts as a gain. Zero is reported as a loss of 0.
        if (addNationHonor > 0)
            mes = "您获得了" + addNationHonor + "点国家功勋。";
        else
            mes = "您损失了" + (-addNationHonor) + "点国家功勋。";

        user.nationHonor = totalNationHonor;
        addChatSystemMessage(mes);
    }

    private void processUpdateGangHonorMessage()
    {
        int totalGangHonor = readBuffer.getInt();
        short addGangHonor = readBuffer.getShort();
        String mes;

        if (addGangHonor > 0)
            mes = "您获得了" + addGangHonor + "点帮派贡献度。";
        else
            mes = "您损失了" + (-addGangHonor) + "点帮派贡献度。";

        user.gangHonor = totalGangHonor;
        addChatSystemMessage(mes);
    }

    //【更新自己的经验】
    private void processUpdateExpMessage()
    {
        int currentlExp = readBuffer.getInt();
        int addExp = readBuffer.getInt();
        boolean isLevelUp = readBuffer.getBoolean();

        // Without a level-up, the gain is shown before exp is updated. With a level-up, it is
        // shown only after the new grade is read.
        if (!isLevelUp)
        {
            user.setExpUp(addExp, user.mapX, user.mapY);
        }

        user.exp = currentlExp;
        if (isLevelUp)
        {
            // These fields are sent only on level-up and must be read in this order, right after
            // the flag.
            user.grade = readBuffer.getShort();
            user.nextExp = readBuffer.getInt();
            user.attr_baseHP = user.maxHp = readBuffer.getInt();
            user.attr_baseMP = user.maxMp = readBuffer.getInt();
            user.canUsedPoint = (short) readBuffer.getUnsignedByte();

            // 触发对自己的经验显示
            user.setExpUp(addExp, user.mapX, user.mapY);
            // 触发升级动画
            memRoleUP((byte) -1, -1, user.grade, user.mapX, (short) (user.mapY - (user.by2 - user.by1)));

            // 清理经验档次
            screen.df.clearExpState();
        }
    }

    //【设置快捷键返回】
    private void processChangeQuickUseMessage()
    {
        byte len;
        setLoadingState(NOLOADING);

        // len first holds the status (0 = success) and is then reused as the count of changed
        // slots.
        len = readBuffer.getByte();// 0成功
        if (len == 0)
        {
            getOrSetQuickUse(false);
            len = readBuffer.getByte();

            byte pos;
            for (byte i = 0; i < len; i++)
            {
                pos = readBuffer.getByte();
                // pos comes from the server and is used directly as an index, so it must be inside
                // quickUse1.
                quickUse1[pos] = readRoleQuickAction(pos, false);
            }
            functionGetQuickUseIcon(false);
            getOrSetQuickUse(true);

            addmsg("设置成功");
        }

        screen.df.refreshQuick123();
        // The state is set to 10 whether or not the change succeeded.
        setState((byte) 10);
    }

    //【加点返回】
    private void processMagicGeniusChangeMessage()
    {
        // This reply sets LOADINGBACK, whereas the other replies here set NOLOADING.
        setLoadingState(LOADINGBACK);

        byte type = readBuffer.getByte();
        byte state = readBuffer.getByte(); // 0 失败 1成功 >1 等级

        // Type is compared unsigned. 0 answers a single point added to magicGeniusSelect, and 1
        // answers a batch of skill changes.
        if ((type & 0xff) == 0)
        {
            if (state > 0)
            {
                // Any positive state spends one point. State 1 means the skill was just learned at
                // level 1, and a larger state is the new level of a skill already in onSkillList.
                user.canUsedPoint--;
                if (state == 1)
                {
                    // id 和等级
                    GGeniusData gd = user.geniusTree.getGeniusData(magicGeniusSelect);
                    RoleSkill temp = new RoleSkill();

                    temp.id = Short.parseShort(magicGeniusSelect);
                    temp.stringId = magicGeniusSelect;
                    temp.actionType = readBuffer.getByte(); // 0 主动 1被动

                    temp.iconId = gd.iconImageId;
                    temp.name = gd.name;
                    temp.maxLevel = gd.maxPoint;

                    // Only active skills (actionType 0) are added to the pack. Passive skills live
                    // only in onSkillList.
                    if (temp.actionType == 0)
                        pack.addSkill(temp.id);

                    temp.level = state;
                    user.onSkillList.put(temp.stringId, temp);
                }
                else
                {
                    ((RoleSkill) user.onSkillList.get(magicGeniusSelect)).level = state;
                }
            }
            else
            {
                addmsg("不能加点!");
            }
        }
        else if ((type & 0xff) == 1)
        {
            if (state == 1)
            {
                byte size = readBuffer.getByte();
                byte flag;
                short skillId;

                for (byte i = 0; i < size; i++)
                {
                    // The number of bytes that follow depends on the flag. Flag 0 reads actionType
                    // and level, flag 1 reads only the level, and flag 2 reads nothing. Changing
                    // any branch shifts every later record.
                    flag = readBuffer.getByte(); // 0 新 1 等级 2 删除
                    skillId = readBuffer.getShort();

                    if (flag == 0)
                    {
                        GGeniusData gd = user.geniusTree.getGeniusData(String.valueOf(skillId));
                        RoleSkill temp = new RoleSkill();

                        temp.id = Short.parseShort(String.valueOf(skillId));
                        temp.stringId = String.valueOf(skillId);
                        temp.actionType = readBuffer.getByte(); // 0 主动 1被动

                        temp.iconId = gd.iconImageId;
                        temp.name = gd.name;
                        temp.maxLevel = gd.maxPoint;

                        if (temp.actionType == 0)
                            pack.addSkill(temp.id);

                        temp.level = readBuffer.getByte();
                        user.onSkillList.put(temp.stringId, temp);
                    }
                    else if (flag == 1)
                    {
                        ((RoleSkill) user.onSkillList.get(String.valueOf(skillId))).level = readBuffer.getByte();
                    }
                    else if (flag == 2)
                    {
                        pack.delSkill(skillId);
                        user.onSkillList.remove(String.valueOf(skillId));
                    }
                }
                // A successful batch leaves no unspent points.
                user.canUsedPoint = 0;
            }
            else
            {
                addmsg(readBuffer.getString());
            }
        }
    }

    private void processSkillDetail()
    {
        byte actionType = readBuffer.getByte(); // 0主动 1被动

        GGeniusData temp = (GGeniusData) user.geniusTree.geniusDatas.get(magicGeniusSelect);
        byte size;
        if (temp != null)
        {
            // The number of prerequisites comes from the genius tree, not the message. It is 0
            // when the tree has no data for this id.
            size = (temp.parentList != null) ? (byte) temp.parentList.size() : 0;
        }
        else
            size = 0;

        // Both vectors are cleared together so that a text line and its colour share the same
        // index.
        skillDetialIntro.removeAllElements();
        skillDetialColor.removeAllElements();

        String s = readBuffer.getString();
        addSkillDetial(s, Defaults.IntroColor[0]); // 描述

        addSkillDetial("当前等级:" + readBuffer.getByte(), Defaults.IntroColor[4]); // 当前等级

        int colorS;
        String mpHp;

        if (temp != null)
        {
            addSkillDetial("总等级：" + temp.maxPoint, Defaults.IntroColor[4]); // 总等级
            RoleSkill skill = (RoleSkill) user.onSkillList.get(temp.id);

            if(skill == null)
            {
                if (user.grade < temp.levelLimit)
                    addSkillDetial("需要等级:" + temp.levelLimit, Defaults.IntroColor[1]);
                else
                    addSkillDetial("需要等级：" + temp.levelLimit, Defaults.IntroColor[0]);
            }
        }
        else
        {
            RoleSkill skill = (RoleSkill) user.onSkillList.get(magicGeniusSelect);
            if (skill != null)
                addSkillDetial("总等级：" + (skill.maxLevel & 0xff), Defaults.IntroColor[4]); // 总等级
        }

        if (size > 0)
        {
            for (byte i = 0; i < size; i++)
            {
                RoleSkill skill = (RoleSkill) user.onSkillList.get(((GGeniusData) temp.parentList.elementAt(i)).id);

                if (skill != null)
                    colorS = Defaults.IntroColor[0];
                else
                    colorS = Defaults.IntroColor[1];

                addSkillDetial("需要：" + ((GGeniusData) temp.parentList.elementAt(i)).name, colorS);
            }
        }

        byte outfitLimitsize = readBuffer.getByte();

        if (outfitLimitsize > 0)
        {
            String outfitLimitS = "";
            byte[] outfit = new byte[outfitLimitsize];
            for(byte xi = 0; xi < outfitLimitsize; xi++)
            {
                outfit[xi] = readBuffer.getByte();
                // Each weapon-type byte is used directly as an index into WEAPONTYPE_NAMES, so it
                // must be non-negative and in range.
                outfitLimitS = outfitLimitS + " " + CommonConstants.WEAPONTYPE_NAMES[outfit[xi]];
            }
            addSkillDetial("需要武器：" + outfitLimitS, Defaults.IntroColor[0]);
        }

        // 属性 自身
        int[] info = new int[4];

        // Range is masked to 0–255. Cast time is read signed, so a byte above 127 turns negative
        // and is shown as instant.
        info[0] = readBuffer.getByte() & 0xff; // 距离
        info[1] = readBuffer.getByte(); // 吟唱
        // The cooldown arrives in tenths of a second, and integer division truncates it to whole
        // seconds. For example, 25 becomes 2, and any value under 10 shows no cooldown text.
        info[2] = readBuffer.getShort() / 10; // 冷却
        short ump = readBuffer.getShort();
        short uhp = readBuffer.getShort();

        // When neither cost is positive, the text falls through to the HP form (for example
        // "0生命"), so mpHp is never empty after this block.
        if (ump > 0 && uhp > 0)
        {
            mpHp = ump + "法力" + "          " + uhp + "生命";
        }
        else if (ump > 0)
        {
            mpHp = ump + "法力";
        }
        else
        {
            mpHp = uhp + "生命";
        }

        // info[3]是否有消耗

        if (actionType == 0)
        {
            if (!mpHp.equals("") && info[0] > 0)
            {
                addSkillDetial(mpHp + "          " + info[0] + "尺", Defaults.IntroColor[0]);
            }
            else if (!mpHp.equals(""))
            {
                addSkillDetial(mpHp, Defaults.IntroColor[0]);
            }
            else if (info[0] > 0)
            {
                addSkillDetial(info[0] + "尺", Defaults.IntroColor[0]);
            }

            addSkillDetial((info[1] > 0 ? FontUtils.getFloatString(info[1], 1) + "秒吟唱" : "瞬发") +
                    (info[2] > 0 ? "          " + info[2] + "秒冷却" : ""), Defaults.IntroColor[0]);
        }
        else
        {
            addSkillDetial("被动技能", Defaults.IntroColor[2]); // 被动
        }

        size = readBuffer.getByte(); // 效果
        if (size > 0)
        {
            addSkillDetial("技能效果：", Defaults.IntroColor[0]); // 效果

            for (int i = 0; i < size; i++)
            {
                mpHp = readBuffer.getString();
                addSkillDetial(mpHp, Defaults.IntroColor[3]);
            }
        }

        // A negative value means there is no next level, and the server then sends no fields for
        // it. The reads inside this block must stay in step with that.
        byte nextLevel = readBuffer.getByte();
        // 后一级
        if (nextLevel >= 0)
        {
            addSkillDetial("下一等级:" + nextLevel, Defaults.IntroColor[4]); // 下一等级
            int levelLimit;
            if (temp != null)
            {
                RoleSkill skill = (RoleSkill) user.onSkillList.get(temp.id);
                if (skill != null)
                {
                    // Each level already learned raises the requirement by two grades. For
                    // example, a levelLimit of 10 with the skill at level 3 gives 10 + (3 << 1) =
                    // 16.
                    levelLimit = temp.levelLimit + (skill.level << 1);
                    if (user.grade < levelLimit) colorS = Defaults.IntroColor[1];
                    else colorS = Defaults.IntroColor[0];
                    addSkillDetial("需要等级:" + levelLimit, colorS);
                }
                else
                {
                    if (user.grade < temp.levelLimit) colorS = Defaults.IntroColor[1];
                    else colorS = Defaults.IntroColor[0];
                    addSkillDetial("需要等级:" + temp.levelLimit, colorS);
                }
            }
            else
            {
                colorS = Defaults.IntroColor[0];
                // With no genius data, the required level is shown as one above the player's
                // current grade.
                addSkillDetial("需要等级:" + (user.grade + 1), colorS);
            }

            info[0] = readBuffer.getByte() & 0xff; // 距离
            info[1] = readBuffer.getByte(); // 吟唱
            info[2] = readBuffer.getShort() / 10; // 冷却

            ump = readBuffer.getShort();
            uhp = readBuffer.getShort();

            if (ump > 0 && uhp > 0)
            {
                // info[3] holds the cost of the next level, preferring MP when it is positive. The
                // cost, range and cast lines for the next level are only added when info[3] > 0.
                info[3] = ump;
                mpHp = ump + "法力" + "          " + uhp + "生命";
            }
            else if (ump > 0)
            {
                info[3] = ump;
                mpHp = ump + "法力";
            }
            else
            {
                info[3] = uhp;
                mpHp = uhp + "生命";
            }

            if (info[3] > 0)
            {
                if (!mpHp.equals("") && info[0] > 0)
                {
                    addSkillDetial(mpHp + "          " + info[0] + "尺", Defaults.IntroColor[0]);
                }
                else if (!mpHp.equals(""))
                {
                    addSkillDetial(mpHp, Defaults.IntroColor[0]);
                }
                else if (info[0] > 0)
                {
                    addSkillDetial(info[0] + "尺", Defaults.IntroColor[0]);
                }

                addSkillDetial((info[1] > 0 ? FontUtils.getFloatString(info[1], 1) + "秒吟唱" : "瞬发") +
                        (info[2] > 0 ? "          " + info[2] + "秒冷却" : ""), -1);
            }

            size = readBuffer.getByte(); // 效果
            if (size > 0)
            {
                addSkillDetial("技能效果：", Defaults.IntroColor[0]); // 效果

                for (int i = 0; i < size; i++)
                {
                    String s1 = readBuffer.getString();
                    addSkillDetial(s1, Defaults.IntroColor[3]);
                }
            }
        }

        showIntro = true;
        // Empty detail lists give -1 here. The value is the last valid index into
        // skillDetialIntro, cast to byte, so it stays correct only while the list holds at most
        // 128 lines.
        showEquipmentIntroIndexMax = (byte) (skillDetialIntro.size() - 1);
    }

    //【详细技能信息】
    private void processMagicGeniusDetailMessage()
    {
        setLoadingState(NOLOADING);

        if (readBuffer.getByte() == 1)
        {
            // The detail lists must be filled before the screen builds its view from them.
            processSkillDetail();// 先设好 数据
            screen.addSkillDetail(); // 再写屏幕的东西
        }
        else
        {
            addmsg("没有详细信息");
        }
    }

    //【邀请加入队伍】
    private void processTeamAddMemberMessage()
    {
        if (readBuffer.getByte() == 1)
        {
            FrontAlertMessage alert = new FrontAlertMessage();
            alert.alert = readBuffer.getString() + "邀请你加入队伍";
            alert.type = 58;
            alert.id = readBuffer.getInt();

            frontAlertVector.addElement(alert);
        }
        else
        {
            addmsg(readBuffer.getString());
        }
    }

    //【添加成员到队伍】
    private void processTeamAddMemberToTeamMessage()
    {
        isBigTeam = readBuffer.getBoolean();
        TeamRole tRole;
        byte size = readBuffer.getByte();
        int id;
        short imagId;
        for (byte i = 0; i < size; i++)
        {
            tRole = new TeamRole(user.objectDataId);
            id = readBuffer.getInt();
            tRole.id = id;
            tRole.hp = readBuffer.getInt();
            tRole.maxHp = readBuffer.getInt();
            tRole.mp = readBuffer.getInt();
            tRole.maxMp = readBuffer.getInt();
            tRole.grade = readBuffer.getShort();

            imagId = readBuffer.getShort();
            tRole.leader = readBuffer.getByte();
            tRole.job = readBuffer.getByte();
            tRole.sex = readBuffer.getByte();
            tRole.name = readBuffer.getString();

            // An image id of -1 selects the default image for the member's job and sex.
            if (imagId == -1)
                tRole.setImageData(CommonConstants.DEFAULT_POS_IMAGE[tRole.job][tRole.sex][0], 0);
            else
                tRole.setImageData(imagId, 0);

            // Members are keyed by the string form of their id, so a repeated id replaces the
            // earlier entry.
            teamList.put(String.valueOf(tRole.id), tRole);
        }

        refreshTeamList();
    }

    //【同步队伍信息】
    private void processTeamMemberInfoMessage()
    {
        byte size = readBuffer.getByte();

        int id, hp, maxHp, mp, maxMp;
        short grade;

        TeamRole tRole;

        for (byte i = 0; i < size; i++)
        {
            id = readBuffer.getInt();
            hp = readBuffer.getInt();
            maxHp = readBuffer.getInt();
            mp = readBuffer.getInt();
            maxMp = readBuffer.getInt();
            grade = readBuffer.getShort();

            // Records for unknown ids are still read in full, which keeps the buffer aligned, but
            // they are dropped.
            tRole = (TeamRole) teamList.get(String.valueOf(id));
            if (tRole != null)
            {
                tRole.hp = hp;
                tRole.maxHp = maxHp;
                tRole.mp = mp;
                tRole.maxMp = maxMp;
                tRole.grade = grade;
            }
        }
    }

    //【拒绝加入队伍】
    private void processTeamAcceptMemberMessage()
    {
        String name = readBuffer.getString();
        addmsg("很遗憾" + name + "拒绝了你的组队邀请！");
    }

    //【提升队长返回】
    private void processTeamChangeLeaderMessage()
    {
        setLoadingState(NOLOADING);

        // 把所有的 leader 设为 0
        TeamRole tRole;
        // Every leader flag is cleared first so that at most one member ends up as leader. If the
        // new id is not in the list, no one is marked.
        Enumeration em = teamList.elements();
        while (em.hasMoreElements())
        {
            ((TeamRole) em.nextElement()).leader = 0;
        }

        // 队长
        int id = readBuffer.getInt();
        tRole = (TeamRole) teamList.get(String.valueOf(id));
        if (tRole != null)
        {
            tRole.leader = 1;
        }

        refreshTeamList();
    }

    //【离开队伍】
    private void processTeamRemoveMemberMessage()
    {
        setLoadingState(NOLOADING);

        byte flag = readBuffer.getByte(); // 0 退出 1 开除

        int id = readBuffer.getInt();
        String sId = String.valueOf(id);
        TeamRole tRole = (TeamRole) teamList.get(sId);
        // An unknown id changes nothing and shows no message.
        if (tRole != null)
        {
            String name = tRole.name;

            if (flag == 1)
                addmsg(name + "被踢出队伍");
            else
                addmsg(name + "退出队伍");

            // If the player themself leaves, the whole list is dropped. If only one member remains
            // after a removal, the list is dropped as well.
            if (id == user.intId)
                teamList.clear();
            else
            {
                teamList.remove(String.valueOf(id));
                if (teamList.size() == 1)
                    teamList.clear();
            }

            refreshTeamList();
        }
    }

    //【队伍解散】
    private void processTeamDisBandMessage()
    {
        setLoadingState(NOLOADING);
        teamList.clear();
        refreshTeamList();

        addmsg("你所在的队伍已经解散！");
    }

    //【投掷任务物品的拾取权】
    private void processTeamDiceMessage()
    {
        String name = readBuffer.getString();
        int id = readBuffer.getInt();
        TeamRole tRole = (TeamRole) teamList.get(String.valueOf(id));
        if (tRole != null)
        {
            addmsg("掉落任务物品 " + name + " " + tRole.name + "投骰获胜获得该物品");
        }
    }

    //【队员形象变化】
    private void processTeamMemberHatMessage()
    {
        int id = readBuffer.getInt();
        short imagId = readBuffer.getShort();
        TeamRole tRole = (TeamRole) teamList.get(String.valueOf(id));
        if (tRole != null)
        {
            if (imagId == -1)
                tRole.setImageData(CommonConstants.DEFAULT_POS_IMAGE[tRole.job][tRole.sex][0], 0);
            else
                tRole.setImageData(imagId, 0);
        }
    }

    //【需要拾取物品】
    private void processTeamRollMessage()
    {
        int rollId = readBuffer.getInt();
        // The roll id is consumed even when no goods can be read, and in that case nothing is
        // queued or shown.
        RoleGoods rollGoods = functionReadRoleGoods(false);
        if (rollGoods != null)
        {
            getOneGoodIcon(rollGoods.type, rollGoods.iconId);
            RoleGoodsRoll.addElement(rollGoods);

            FrontAlertMessage alert = new FrontAlertMessage();
            alert.alert = "您是否需要这件物品？" + rollGoods.getName();
            // Alert type 0x48 carries the roll id, which sendRoleRollMessage sends back as the
            // answer.
            alert.type = 0x48;
            alert.id = rollId;

            frontAlertVector.addElement(alert);
        }
    }

    //【发送是否拾取物品】
    public boolean sendRoleRollMessage(int rollId, boolean flag)
    {
        sendBuffer.clearSend();

        sendBuffer.putInt(rollId);
        sendBuffer.putBoolean(flag);
        return network.SendData(72, sendBuffer.toBuffer());
    }
  
  private void processRoleTradeQuestMessage(){
	  
	  int roleId=readBuffer.getInt();
	  String roleName=readBuffer.getString();
	  short rolegrade=readBuffer.getShort();
	  QuestTradeRoleName = roleName;
	  QuestTradedGrade = rolegrade;
	  FrontAlertMessage temp = new FrontAlertMessage();
	  temp.alert = (new StringBuilder(String.valueOf(roleName))
			  .append("请求和你交易，是否同意？")
			  .toString());
	  // The alert is queued as type 201 and carries the requester's id so the answer can be sent
	  // back for that role.
	  temp.type = 201;
	  temp.id = roleId;
	  frontAlertVector.addElement(temp);
  }
  
  private void processRoleTradeQuestResultMessage(){
      
      // On acceptance the name comes from the earlier request stored in QuestTradeRoleName, and
      // only the grade is read. On refusal the server sends a message string instead.
      if( readBuffer.getByte() == 1 ){
          String roleName = QuestTradeRoleName;
          short rolegrade=readBuffer.getShort();
          roleTrade = new RoleTradeObject(this);
          roleTrade.tradedName = roleName;
          roleTrade.tradedGrade = rolegrade;
          addmsg( new StringBuilder(String.valueOf(roleName)).append("接受你的交易请求").toString() );
          screen.initPlayerTrade();
          
      }else{
          String roleName = readBuffer.getString();
          addmsg( roleName );
      }
      
  }
  
  private void processRoleTradeConfirmMessage(){
      
      int goodsnum=readBuffer.getByte();
      RoleGoods t;
      if( goodsnum > 0 ){
          // This byte must be consumed so that the goods record that follows starts at the right
          // offset.
          int typeFrom = readBuffer.getByte();
          t = functionReadRoleGoods(true);
          screen.addAnotherTradeGoods(t);
          roleTrade.addTradedGood(t);
      }
      // Money arrives as an int and is widened to long.
      long money=readBuffer.getInt();
      roleTrade.tradedGoodsMoney = (money );
      screen.setAnotherMoney(money);
      // Any change from the other side resets the handshake. If only they had confirmed, their
      // confirmation is dropped. If only we had confirmed, we are asked whether to go on. Both
      // flags are cleared below either way.
      if( tradedConfirm && ! tradeConfirm ){ 
          //对方已经确认自己没有确认
          addmsg("对方已取消确认交易");
          screen.viewStateOfDialogL3 = 0;
          //取消确认                      
      }else if( ! tradedConfirm && tradeConfirm ){ 
          //对方未确认自己确认了
          screen.showAlert("对方变更了物品或金钱，您是否希望继续交易？",
          (byte)0,89,(byte)13,(byte)-1);
          //提示                      
      }
      tradeConfirm=false;
      tradedConfirm = false;
      
  }
  
  private void processOtherRoleTradeConfirmMessage(){
      
      tradedConfirm = true;
      addmsg("对方已确认交易");
      
  }
  
  private void processRoleTradeDeletGoods(){
      
      // The confirmation state is checked before the goods are cleared and before both flags are
      // reset at the end.
      if( tradedConfirm && ! tradeConfirm ){ 
          //对方已经确认自己没有确认
          addmsg("对方已取消确认交易");
          screen.viewStateOfDialogL3 = 0;
          //取消确认                      
      }else if( ! tradedConfirm && tradeConfirm ){
          
          screen.viewStateOfDialogL3 = 3;
          
      }
      // True clears every offered item. False is followed by the slot byte of a single item.
      boolean isdeletall=readBuffer.getBoolean();
      if( ! isdeletall ){
          byte typeFrom = readBuffer.getByte();
          roleTrade.clearTradedOne(typeFrom);
          screen.clearAnotherPlayerOneGoods(typeFrom);
      }else{
          roleTrade.clearTradedAll();
          screen.clearAnotherPlayerAllTradeGoods();
      }
      tradeConfirm=false;
      tradedConfirm = false;
      
  }
  
  public byte tradeGoodsPos,tradeGoodsType;
  
  private void processRoleTradeCheckGoods(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      if( readBuffer.getByte() == 1 ){
          
          if( playerTradeAll ){
              
              RoleGoods roleGoods = pack.getGoodsFromPack(tradeGoodsType,tradeGoodsPos);
              
              roleTrade.addTradeGood( roleGoods , tradeGoodsPos );
              
              screen.addMyTradeGood(roleGoods);
              // The item stays in the pack but is locked from use while it is offered.
              pack.setCanOperate(tradeGoodsType, tradeGoodsPos, false);
              
          }
          
      }else
      addmsg(readBuffer.getString());
      
      tradeConfirm=false;
      tradedConfirm = false;
      
  }
  
  private void processRoleTradeMessage(){
     
     setLoadingState(GameWorld.NOLOADING);
     
     byte tradeResult  = readBuffer.getByte();
     
     if( tradeResult == 1 ){
     
         user.money = readBuffer.getLong();
         int g_num = readBuffer.getByte();
         if( g_num > 0 ){
             
             for( byte g=0;g < g_num;g++ ) 
             addmsg("得到 "+readBuffer.getString()+" x "+ (int)readBuffer.getShort() ,
             readBuffer.getByte() );
             
         }
         g_num = readBuffer.getByte();
         for( byte g=0;g < g_num;g++ ) 
         addGoodsToPack();
         // After a successful trade, our offered goods leave the pack and the trade object is
         // released before the view closes.
         roleTrade.deleteAllTradedGoodsFromPack();
         roleTrade.release();
         roleTrade = null;
         screen.closeTradeView();
         
     }else if( tradeResult == 0 ){
         // A failure is acted on only while a trade is open. Otherwise its message string is left
         // unread.
         if( roleTrade != null ){
            
             roleTrade.clearTradeAll();
             roleTrade.release();
             roleTrade = null;
             addmsg(readBuffer.getString());
             screen.closeTradeView();
             
         }
         
     }else if( tradeResult == -1 ){
         
         TradeMessage = readBuffer.getString();
         
     }
     
  }
  
  private void processFaBaoChangeMessage(){
      
      setLoadingState(GameWorld.NOLOADING);
      byte iswearok = readBuffer.getByte();
      
      if( iswearok == 0 ){
          addmsg("操作不成功");
      }
      else{
          // Both flags are cleared first so that exactly one of them reflects this result.
          isOnBody = false;
          isXieXia = false;
          byte isOnbody = readBuffer.getByte();
          if( isOnbody == 1 ){
              //装备
              pack.clearFabao();
              pack.FabaoBlack[faBaoPos].onBody = true;
              byte quility = readBuffer.getByte();
              short imgId = readBuffer.getShort();
              user.setFabao(quility, imgId);
              isOnBody = true;
          }else{
              //卸下
              pack.FabaoBlack[faBaoPos].onBody = false;
              // Quality 0 with image -1 is the "no fabao" appearance, the same value used for
              // other sprites below.
              user.setFabao( (byte)0 , (short)-1 );
              isXieXia = true;
          }
          
          readSpriteUpdateProperty(user,3);
          screen.initFabao();
          loadTypeMessageCommand = 161; 
      }
      
  }
  
  private void processFaBaoChangedMessage(){
      
      byte type = readBuffer.getByte();
      int curHeroId = readBuffer.getInt();
      byte isfaBaoOn = readBuffer.getByte();
      GSprite u = scene.getSpriteFromHash(curHeroId,type);
      
      if( isfaBaoOn == 1 ){
          byte quility = readBuffer.getByte();
          short imgId = readBuffer.getShort();
          if( u!=null ) u.setFabao(quility, imgId);
      }else{
          if( u!=null ) u.setFabao( (byte)0 , (short)-1 );
      }
      
      readSpriteUpdateProperty(u,3);
      
  }
  
  private void processFaBaoDeletMessage(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      byte result = readBuffer.getByte();
      if( result == (byte)1 ){
          if( pack.FabaoBlack[faBaoPos].onBody && pack.FabaoBlack[faBaoPos].visable)
          user.wuxingType = 5;
          addmsg("你丢弃了"+ pack.FabaoBlack[faBaoPos].getName() + "法宝");
          // The slot is refilled with a fresh empty FaBao rather than left null, because handlers
          // index FabaoBlack[faBaoPos] without a null check.
          pack.FabaoBlack[faBaoPos] = null;
          pack.FabaoBlack[faBaoPos] = new FaBao();
          screen.initFabao();
      }else{
          addmsg("删除不成功");
      }
      
  }
  
  private void processFaBaoDetialMessage(){
      
      setLoadingState(GameWorld.NOLOADING);
      
  }
  
  private void processFaBaoUpGradeMessage(){
      
      byte pos = readBuffer.getByte();
      // The level byte is masked to stay unsigned, giving a range of 0 to 255. A raw byte of -56
      // becomes level 200.
      short level = (short)( readBuffer.getByte() & 0XFF );
      pack.FabaoBlack[ pos ].curExp = readBuffer.getInt();
      pack.FabaoBlack[ pos ].nextExp = readBuffer.getInt();
      pack.FabaoBlack[ pos ].proprtyShuZhi = readBuffer.getInt();
      // This compares the new level with the stored grade, so it must run before the assignment
      // below. Otherwise the level-up message never shows.
      if( pack.FabaoBlack[ pos ].grade != level )
      addmsg( "你的法宝"+pack.FabaoBlack[ pos ].name+"升到"+ 
      level  + "级");
      pack.FabaoBlack[ pos ].grade = level;
      
  }
  
  public void releaseFaBaoDepot(){
      
      // pack.releaseFabao runs only when FaBaoDepotSize equals the array length. With the fixed
      // size of 10 from initFaBaoDepot, that means a size of 10.
      if( faBaoDepot != null && FaBaoDepotSize == faBaoDepot.length ){
          pack.releaseFabao();
      }
      faBaoDepot=null;
      
  }
  
  private void initFaBaoDepot(byte FaBaoDepotSize){
      
      faBaoDepot = new FaBao[ 10 ];
      for( int i = 0; i < 10 ; i++ )
      faBaoDepot[i] = new FaBao();
      
  }
  
  public boolean testfaBaoStonger(){
      
      // This is true when entry 1 is at least entry 0. For example, 3 and 5 give true, and 4 and 4
      // also give true.
      if ( faBaoStongerNum[1] - faBaoStongerNum[0] >= 0 ){
          return true;
      }else
      return false;
      
  }
  
  private void processFaBaoStongerMessage(){
      
      // This is set before the result byte, so it applies on failure too.
      loadTypeMessageCommand = 169;
      if( readBuffer.getByte() == 1 ){
          setLoadingState(GameWorld.LOADINGBACK);
          
          qiangHuaMoney = readBuffer.getLong();
          qiangHuaCaiLiaoShu = readBuffer.getByte();
          qiangHuaCaiLiaoName = readBuffer.getString();
          // This string is read only to keep the following fields aligned.
          String u=readBuffer.getString();
          qiangHuaCaiLiaoIsEnough = readBuffer.getByte();
          qiangHuaCaiLiaoNum = readBuffer.getString();
          ((USER_PACK)screen.getUiById(-30)).
          refreshFaBaoQiangHua(pack.FabaoBlack[ screen.fabaoSelected ]);
          
      }else{
          String u=readBuffer.getString();
          addmsg(u);
          setLoadingState(GameWorld.NOLOADING);
      }
      
  }
  
  public boolean sendFaBaoQiangHuaConfirm(){
      
      setLoadingState(GameWorld.ONLOADING);
      sendBuffer.clearSend();
      sendBuffer.putByte( screen.fabaoSelected );
      return network.SendData(
      170, sendBuffer.toBuffer() );
      
  }
  
  public void processFaBaoQiangHuaResult(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      if( readBuffer.getByte() == 1 ){
          user.money = readBuffer.getLong();
          byte i = readBuffer.getByte();
          // The whole slot is replaced by the new record. The alert, property number and image
          // follow it on the wire.
          pack.FabaoBlack[i] = ReadFaBaoFunction();
          qiangHuaAlert = readBuffer.getString();
          byte propertyNum = readBuffer.getByte();
          short imgId = readBuffer.getShort();
          if( pack.FabaoBlack[i].onBody )
          user.setFabao( propertyNum, imgId);
          // The dialog closes once the upgrade count reaches its maximum.
          if(
          pack.FabaoBlack[i].upGrade == 
          pack.FabaoBlack[i].allUpgrade 
          )screen.viewStateOfDialog = 0;
          addmsg(qiangHuaAlert);
          
      }else{
          qiangHuaAlert = readBuffer.getString() ;
          // On failure the selection is reset to -1.
          screen.fabaoSelected = -1;
          screen.showAlert( qiangHuaAlert ,
          (byte) -1);
      }
      
  }
  
  public boolean sendFaBaoFangRu(byte fullPos,byte pos){
      
      setLoadingState(GameWorld.ONLOADING);
      // This is cleared on each request and set again only when processFaBaoFangRu gets a success.
      getChongShengMessageDone = false;
      sendBuffer.clearSend();
      sendBuffer.putByte(fullPos);
      sendBuffer.putByte(pos);
      return network.SendData(
      388,
      sendBuffer.toBuffer() );
      
  }
  
  public boolean sendFaBaoChongSheng(byte fullPos,byte pos,byte doNotConfirm){
      
      setLoadingState(GameWorld.ONLOADING);
      confirmString = "";
      sendBuffer.clearSend();
      sendBuffer.putByte(fullPos);
      sendBuffer.putByte(pos);
      sendBuffer.putByte(doNotConfirm);
      return network.SendData(
      494,
      sendBuffer.toBuffer() );
      
  }
  
  private void processFaBaoChongSheng(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      byte confirm = readBuffer.getByte();
      // A confirm value other than 1 means the server wants the user to confirm, and its text is
      // kept in confirmString.
      if( confirm == 1 ){
          byte s = readBuffer.getByte();
          if( s == 1 ){
              user.money =  readBuffer.getLong() ;
              screen.fabaoChongSheng = new byte[]{-1,-1};
              getChongShengMessageDone = false;
          }else{
              screen.clearFaBaoChongShengMessage();
          }
          
          refrushFromType = 5;
          screen.MsgChongSheng = readBuffer.getString();
          screen.showAlert(screen.MsgChongSheng,(byte)1);
          screen.gameWorld.getFabaoPackFromPack = true;
          // After the operation, the own fabao list is requested again to refresh the pack.
          screen.gameWorld.sendFaBaoPackMessage((byte)0, screen.gameWorld.user.intId, -1);
          
      }else{
          confirmString = readBuffer.getString();
          screen.showAlert( confirmString, 
          (byte) 0 , -1,(byte) 5 , (byte) -1 );
      }
      
  }
  
  private void processFaBaoFangRu(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      byte s = readBuffer.getByte();
      if( s == 1 ){
          
          chongshengMoney = readBuffer.getLong();
          chongshengXiaoHao = readBuffer.getString();
          chongshengcailiaoIsEnough = readBuffer.getByte();
          chongshengcailiaoNum = readBuffer.getString();
          chongshengName = readBuffer.getString();
          getChongShengMessageDone = true;
      }else{
          screen.MsgChongSheng = readBuffer.getString();
          screen.showAlert(screen.MsgChongSheng,(byte)1);
          screen.clearFaBaoFangRuMessage();
          screen.viewStateOfDialog = 23;
      }
      
  }
  
  private void processFaBaoStongerCommitMessage(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      byte b = readBuffer.getByte();
      if( b == 1 ){
          byte i = readBuffer.getByte();
          pack.FabaoBlack[ i ] = ReadFaBaoFunction();
          addmsg( readBuffer.getString() );
      }else{
          addmsg( readBuffer.getString() );
      }
      
  }
  
  private void processFaBaoLevelUpMessage(){
      
      int srpiteId = readBuffer.getInt();
      String fabaoName = readBuffer.getString();
      // Users are keyed by the id as a decimal string.
      GUser u = (GUser) scene.users.get( String.valueOf(srpiteId) );
      readSpriteUpdateProperty(u,3);
      if( srpiteId == user.intId ){
          // This local shadows the field, so the field is not changed.
          ChatMessage recvChatMessage = new ChatMessage();
          recvChatMessage.type = 7;
          recvChatMessage.name = "";
          recvChatMessage.initMessage(fabaoName);
          processChatMessageTo(recvChatMessage.type,recvChatMessage);
      }
      
  }
  
  private void processFaBaoDepotMessage(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      // The depot size is read first, then the fabao list, which shares the pack reader without
      // the wear-check path.
      processFaBaoDemptExtendInit();
      processFaBaoPackMessage(false);
      setLoadingState(GameWorld.LOADINGBACK);
      
  }
  
  private void processFaBaoDepotChangeMessage(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      byte success = readBuffer.getByte();
      if( success == 1 ){
          byte t_1 = readBuffer.getByte();
          byte t_2 = readBuffer.getByte();
          fabaoInDepotSize = readBuffer.getByte();
          // Pack slot t_1 and depot slot t_2 are swapped through a temporary. Either side may hold
          // an empty FaBao.
          FaBao t = pack.FabaoBlack[ t_1 ] ;
          pack.FabaoBlack[ t_1 ] = faBaoDepot[ t_2 ];
          faBaoDepot[ t_2 ] = t;
          screen.refreshDepotSize();
      }else{
          addmsg(readBuffer.getString());
      }
      
  }
  
  private void processFaBapAddToPackMessage(){
      
      byte num = readBuffer.getByte();
      for( byte i = 0 ; i < num ; i++ ){
          byte u = readBuffer.getByte();
          pack.FabaoBlack[u] = ReadFaBaoFunction();
          addmsg( "你获得了" + pack.FabaoBlack[u].getName() + "法宝" );
      }
      
  }
  
  private void processFaBaoPackMessage(boolean isWearLoadType){
      
      pack.FaBaoBlackNum = readBuffer.getByte();
      byte num = readBuffer.getByte();
      // The pack's fabao slots are reset to 14 before the listed entries are filled in by slot
      // index.
      pack.initFabao( (byte)14 );
      if( isWearLoadType ){
          if( num <= 0 ){
              setLoadingState(GameWorld.NOLOADING);
              if( ifMySelfFaBao ){
                  if( ! screen.FaceOrEquipment[2] ){
                      addmsg("你没有法宝");
                  }
              }else
              addmsg("对不起，该角色未装备法宝");
          }else setLoadingState(GameWorld.LOADINGBACK);
      }
      short []iconIdList = new short[num];
      if( ifMySelfFaBao ){
          if( num > 0 ){
              for( int o = 0 ; o < num ; o++ ){
                  byte u = readBuffer.getByte();
                  pack.FabaoBlack[u] = ReadFaBaoFunction();
                  if ( pack.FabaoBlack[u].onBody ){
                      
                      // The worn fabao's property id becomes the user's wuxingType.
                      user.wuxingType = pack.FabaoBlack[u].propetyId;
                      
                  }
                  iconIdList[o] = pack.FabaoBlack[u].iconImg;
                  getFabaoIcon(iconIdList);
              }
              // This int is on the wire only for our own list with at least one entry. Reading it
              // in any other case would shift later reads.
              user.unbindGoldCoin = readBuffer.getInt();
          }
      }else{
          FaBao faBaoOfOther = new FaBao();
          // The slot byte is read and discarded. FabaoBlackOther keeps only the last record read.
          if( num > 0 )
          for( int o = 0 ; o < num ; o++ ){
              byte u = readBuffer.getByte();
              faBaoOfOther = ReadFaBaoFunction();
              iconIdList[o] = faBaoOfOther.iconImg;
              getFabaoIcon( iconIdList);
              FabaoBlackOther = faBaoOfOther;
              
              }
      }
      loadTypeMessageCommand = 163; 
      
  }
  
  private FaBao ReadFaBaoFunction(){
      
      FaBao faBao = new FaBao();
            
      faBao.visable = true;
      
      int srcImageNum=readBuffer.getShort();
      
      int id = readBuffer.getInt();
      
      faBao.iconImg = (short)srcImageNum;
      faBao.id = id;
      
      String szName = readBuffer.getString();
      
      faBao.name = szName;
      
      boolean onbody = readBuffer.getBoolean();
      
      faBao.onBody = onbody;
          
      short grade=readBuffer.getByte();
      // The grade is one signed byte stored back as a byte.
      faBao.grade = (byte)grade;
      
      int currentExpOfLevel=readBuffer.getInt();
      
      faBao.curExp = currentExpOfLevel;
      
      int currentExpTillNextLevel = readBuffer.getInt();
      
      faBao.nextExp = currentExpTillNextLevel;
      
      byte tuposhu=readBuffer.getByte();
      faBao.quility = tuposhu;
      
      short daosuedu=readBuffer.getByte();
      faBao.canGrowup = (byte)daosuedu;
      faBao.qianzhi = readBuffer.getByte();
      faBao.propetyId = readBuffer.getByte();
      faBao.proprtyShuZhi = readBuffer.getInt();
      faBao.upGrade = readBuffer.getByte();
      faBao.allUpgrade = readBuffer.getByte();
      
      faBao.rongLian[0] = readBuffer.getByte();
      faBao.rongLian[1] = readBuffer.getByte();
      
      faBao.specialized = readBuffer.getByte();
      faBao.maxCanUseBox = (byte)readBuffer.getByte();
      faBao.maxSkillBox = (byte)readBuffer.getByte();
      faBao.currentSkillNum = (byte)readBuffer.getByte();
      faBao.initSkill(faBao.maxCanUseBox);
      
      for( byte i = 0 ; i < faBao.maxCanUseBox ; i++ ){
          
          if( i >= faBao.currentSkillNum ){
              faBao.skillPropetyId[i] = -1;
              faBao.skillName[i] = "法宝空格";
              faBao.skillId[i] = -1;
          }else{
              faBao.skillPropetyId[i] = readBuffer.getByte();
              faBao.skillName[i] = readBuffer.getString();
              faBao.skillIcon[i] = (short)  readBuffer.getShort();
              faBao.skillLevel[i] = (byte)  readBuffer.getByte();
              faBao.skillId[i] = (short)  readBuffer.getShort();
          }
          
      }
            
      // Detail text is built only for another role's fabao, not for our own.
      if( ! ifMySelfFaBao ){
          faBaoDetial = setFaBaoDetail(faBao);
      }
            
      return faBao;
      
  }
    Vector commMenuV;

    public String[] setFaBaoDetail(FaBao fabao) {
        int size;
        if (fabao.currentSkillNum > 0) {
            size = fabao.currentSkillNum + 9;
        } else {
            size = 9;
        }
        // The detail has 9 fixed lines plus one per skill. For example, 3 skills give 12 entries.
        // A count of 0 or below gives 9.
        String[] Detial = new String[size];
        Detial[0] = "法宝名称：" + fabao.name;
        if (fabao.upGrade != 0) {
            Detial[0] = new StringBuilder(String.valueOf(Detial[0])).append(" +").append(fabao.upGrade).toString();
        }
        if (fabao.onBody) {
            Detial[0] = new StringBuilder(String.valueOf(Detial[0])).append("[装]").toString();
        }
        Detial[1] = "法宝等级：" + fabao.grade;
        // A canGrowup of 0 means the item can grow. Any other value shows it cannot.
        Detial[2] = new StringBuilder("品质：").append(FaBao.pinZhi[fabao.quility]).append(fabao.canGrowup == 0 ? "(可成长)" : "(不可成长)").toString();
        // A qianzhi of -1 means the potential is hidden. Other values index FaBao.qianli.
        if (fabao.qianzhi == -1) {
            Detial[3] = "潜力：隐藏";
        } else {
            Detial[3] = "潜力：" + FaBao.qianli[fabao.qianzhi];
        }
        Detial[4] = "下级经验：" + fabao.curExp + "/" + fabao.nextExp;
        Detial[5] = "五行属性：" + CommonConstants.WUXING_PROPERTY_NAMES[fabao.propetyId] + "+" + fabao.proprtyShuZhi;
        Detial[6] = "熔炼次数：" + fabao.rongLian[0] + "/" + fabao.rongLian[1];
        Detial[7] = "熟练度：" + fabao.specialized;
        Detial[8] = "强化等级：" + fabao.upGrade + "/" + fabao.allUpgrade;
        if (fabao.currentSkillNum > 0) {
            for (int c = 0; c < fabao.currentSkillNum; c++) {
                // A single skill gets an unnumbered label at index 9. With more skills the labels
                // are numbered from 1, so index 9 reads "法宝技能1".
                if (fabao.currentSkillNum == 1) {
                    Detial[9] = "法宝技能：" + fabao.skillLevel[c] + "级" + fabao.skillName[c];
                } else {
                    Detial[c + 9] = "法宝技能" + ((byte) (c + 1)) + "：" + fabao.skillLevel[c] + "级" + fabao.skillName[c];
                }
            }
            return Detial;
        }
        return Detial;
    }

    public boolean sendFaBaoRongLianMessage(byte pos1, byte pos2, byte pos3) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(pos1);
        this.sendBuffer.putByte(pos2);
        this.sendBuffer.putByte(pos3);
        return this.network.SendData(269, this.sendBuffer.toBuffer());
    }

    /**
     * On status 1 only the money is kept. Any other status shows the message and clears the
     * smelting panel.
     */
    private void processFaBaoRongLianMessage() {
        setLoadingState(NOLOADING);
        if (this.readBuffer.getByte() == 1) {
            this.ronglianMoney = this.readBuffer.getLong();
            // The message string is read and ignored so the whole reply is consumed.
            this.readBuffer.getString();
            return;
        }
        this.ronglianMoney = this.readBuffer.getLong();
        String message = this.readBuffer.getString();
        addmsg(message);
        this.screen.clearFaBaoRongLian();
    }

    public boolean sendFaBaoRongLianConfirm(byte pos1, byte pos2, byte pos3, byte pos4) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(pos1);
        this.sendBuffer.putByte(pos2);
        this.sendBuffer.putByte(pos3);
        this.sendBuffer.putByte(pos4);
        return this.network.SendData(384, this.sendBuffer.toBuffer());
    }

    public boolean sendBaoShiHeChengFangRu(int goodsId, int newGoodsId, byte hasAddNum, byte addNum) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putInt(goodsId);
        this.sendBuffer.putInt(newGoodsId);
        this.sendBuffer.putByte(hasAddNum);
        this.sendBuffer.putByte(addNum);
        return this.network.SendData(406, this.sendBuffer.toBuffer());
    }

    private void processBaoShiHeChengFangRu() {
        boolean bindDefault = true;
        setLoadingState(NOLOADING);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            this.nextMiscImgId = this.readBuffer.getInt();
            this.nextMiscId = this.readBuffer.getInt();
            this.rate = this.readBuffer.getByte();
            this.money = this.readBuffer.getInt();
            this.unrealGoodsName = this.readBuffer.getString();
            this.unrealGoodsLimitLevel = this.readBuffer.getShort();
            byte isBind = this.readBuffer.getByte();
            // Only a byte of 1 marks the item unbound. Any other value keeps the bound default.
            this.unrealGoodsisBind = isBind == 1 ? false : bindDefault;
            loadTypeMessageCommand = 406;
            this.screen.setNextMiscPos();
            return;
        }
        String message = this.readBuffer.getString();
        addmsg(message);
    }

    public boolean sendBaoShiHeCheng(int goodsId, byte hasAddNum, byte isHeCheng) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putInt(goodsId);
        this.sendBuffer.putByte(hasAddNum);
        this.sendBuffer.putByte(isHeCheng);
        // amalgamateType comes from the field, so it must be set before this call.
        this.sendBuffer.putByte(this.amalgamateType);
        return this.network.SendData(407, this.sendBuffer.toBuffer());
    }

    public void processBaoShiHeCheng() {
        byte state = this.readBuffer.getByte();
        // -1 queues a front alert tagged 407, and 2 only ends loading. Every other state refreshes
        // the panel and hands control back through LOADINGBACK.
        if (state == -1) {
            setLoadingState(NOLOADING);
            FrontAlertMessage result = new FrontAlertMessage();
            result.alert = this.readBuffer.getString();
            result.type = 407;
            this.frontAlertVector.addElement(result);
        } else if (state == 2) {
            setLoadingState(NOLOADING);
        } else {
            setLoadingState(LOADINGBACK);
            this.screen.releaseAllMisc();
            this.screen.updateBaoshiHeCheng();
            loadTypeMessageCommand = 407;
        }
    }

    /**
     * These are cleared before parsing so a failed smelt leaves no stale protection flag or alert.
     */
    private void processFaBaoRongLianResult() {
        this.useHuBaoDan = 0;
        this.ronglianAlert = "";
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            this.user.money = this.readBuffer.getLong();
            // This byte is read only to keep the fields that follow aligned.
            this.readBuffer.getByte();
            int c;
            // The reply holds three groups, each a count followed by that many (slot, count)
            // pairs. Every pair is read even when deleteMaterial ignores it, so the fields after
            // it stay aligned.
            for (int k = 0; k < 3; k++) {
                byte size = this.readBuffer.getByte();
                for (c = 0; c < size; c++) {
                    // Java evaluates arguments left to right, so the first byte read is the slot
                    // and the second is the new count.
                    deleteMaterial(this.readBuffer.getByte(), this.readBuffer.getByte());
                }
            }
            // This position is kept for sendUseHuBaoDan, which sends it back unchanged.
            this.mainFaBaoPos = this.readBuffer.getByte();
            FaBao fabao = ReadFaBaoFunctionRonglian();
            if (isFaBaoPos(this.mainFaBaoPos)) {
                this.pack.FabaoBlack[this.mainFaBaoPos] = fabao;
            }
            this.useHuBaoDan = this.readBuffer.getByte();
            this.ronglianAlert = this.readBuffer.getString();
            // Four slots, 0 to 3, are reset, including the fourth slot that
            // sendFaBaoRongLianConfirm sends.
            for (c = 0; c <= 3; c++) {
                this.screen.ronglianPos[c] = -1;
            }
            addmsg(this.ronglianAlert);
            this.refrushFromType = 3;
            this.screen.gameWorld.getFabaoPackFromPack = true;
            // After a successful smelt the FaBao pack is requested again so the client view
            // matches the server.
            this.screen.gameWorld.sendFaBaoPackMessage((byte) 0, this.screen.gameWorld.user.intId, -1);
        } else {
            this.ronglianAlert = this.readBuffer.getString();
            addmsg(this.ronglianAlert);
        }
        this.screen.clearFaBaoRongLian();
    }

    /**
     * The field order must match the server's record exactly, because every getter advances the
     * buffer.
     */
    private FaBao ReadFaBaoFunctionRonglian() {
        FaBao fabao = new FaBao();
        fabao.visable = true;
        fabao.iconImg = this.readBuffer.getShort();
        fabao.id = this.readBuffer.getInt();
        fabao.name = this.readBuffer.getString();
        fabao.onBody = this.readBuffer.getBoolean();
        fabao.grade = this.readBuffer.getByte();
        fabao.curExp = this.readBuffer.getInt();
        fabao.nextExp = this.readBuffer.getInt();
        fabao.quility = this.readBuffer.getByte();
        fabao.canGrowup = this.readBuffer.getByte();
        fabao.qianzhi = this.readBuffer.getByte();
        fabao.propetyId = this.readBuffer.getByte();
        fabao.proprtyShuZhi = this.readBuffer.getInt();
        fabao.upGrade = this.readBuffer.getByte();
        fabao.allUpgrade = this.readBuffer.getByte();
        fabao.rongLian[0] = this.readBuffer.getByte();
        fabao.rongLian[1] = this.readBuffer.getByte();
        fabao.specialized = this.readBuffer.getByte();
        return fabao;
    }

    private void deleteMaterial(byte boxId, byte num) {
        // A slot that is out of range or already empty is ignored. A count of 0 empties the slot.
        if (boxId < 0 || boxId >= this.pack.materialBagBlock.length || this.pack.materialBagBlock[boxId] == null) {
            return;
        }
        this.pack.materialBagBlock[boxId].num = num;
        if (num == 0) {
            this.pack.materialBagBlock[boxId] = null;
        }
    }

    public boolean sendUseHuBaoDan() {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(this.mainFaBaoPos);
        return this.network.SendData(387, this.sendBuffer.toBuffer());
    }

    private void processUseHuBaoDan() {
        setLoadingState(LOADINGBACK);
        if (this.readBuffer.getByte() == 1) {
            this.mainFaBaoPos = this.readBuffer.getByte();
            FaBao fabao = ReadFaBaoFunctionRonglian();
            if (isFaBaoPos(this.mainFaBaoPos)) {
                this.pack.FabaoBlack[this.mainFaBaoPos] = fabao;
            }
            String message = this.readBuffer.getString();
            addmsg(message);
            return;
        }
        String message = this.readBuffer.getString();
        addmsg(message);
    }

    public boolean sendFaBaoSkillResetMessage(boolean check, byte pos, short[] skill) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putBoolean(check);
        // Remembers which request was sent. processFaBaoSkillResetMessage uses it to choose how to
        // parse the reply.
        this.checkFaBaoSkillReset = check ? (byte) 1 : 0;
        if (!check) {
            this.sendBuffer.putByte(pos);
            // The skill count is sent as a single byte ahead of the shorts.
            this.sendBuffer.putByte((byte) skill.length);
            for (byte i = 0; i < skill.length; i++) {
                this.sendBuffer.putShort(skill[i]);
            }
        }
        return this.network.SendData(272, this.sendBuffer.toBuffer());
    }

    private void processFaBaoSkillResetMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            // On a check request the boolean says whether a reset card is held. When it is, the
            // state stays LOADINGBACK and nothing else is read.
            if (this.checkFaBaoSkillReset == 1) {
                if (!this.readBuffer.getBoolean()) {
                    addmsg("你没有法宝法术重置卡！");
                    setLoadingState(NOLOADING);
                    return;
                }
                return;
            }
            byte pos = this.readBuffer.getByte();
            if (isFaBaoPos(pos)) {
                this.pack.FabaoBlack[pos] = ReadFaBaoFunction();
            } else {
                // The result is dropped when the position is out of range, but the call still runs
                // so the rest of the reply is read past the record.
                ReadFaBaoFunction();
            }
            addmsg("重置法宝技能顺序成功");
            this.screen.refreshSkillList();
            return;
        }
        setLoadingState(NOLOADING);
        addmsg(this.readBuffer.getString());
    }

    public boolean sendFaBaoStudySkillMessage(byte check, byte pos, byte bookpos, byte skillpos) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(check);
        // This shares checkFaBaoSkillReset with the reset request. Whichever request was sent last
        // decides how the next reply is parsed.
        this.checkFaBaoSkillReset = check;
        this.sendBuffer.putByte(pos);
        if (check != 0) {
            this.sendBuffer.putByte(bookpos);
            this.sendBuffer.putByte(skillpos);
        }
        return this.network.SendData(270, this.sendBuffer.toBuffer());
    }

    private void processFaBaoStudySkillMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            if (this.checkFaBaoSkillReset == 0) {
                byte size = this.readBuffer.getByte();
                // A negative count is clamped to 0, so the array allocations below cannot throw
                // and the loop reads nothing.
                if (size < 0) {
                    size = 0;
                }
                this.screen.FaBaoSkill2 = new short[size];
                this.screen.FaBaoSkillStone = new RoleMisc[size];
                this.screen.FaBaoSkill2Name = new String[size];
                getGoodsIcon((byte) 4, this.pack.getGoodsIcon((byte) 4), true);
                for (byte i = 0; i < size; i++) {
                    this.screen.FaBaoSkill2[i] = this.readBuffer.getByte();
                    // Each byte is used as a position in the misc bag. An out-of-range position
                    // gives a null stone and an empty name.
                    this.screen.FaBaoSkillStone[i] = getMiscBlock(this.screen.FaBaoSkill2[i]);
                    this.screen.FaBaoSkill2Name[i] = this.screen.FaBaoSkillStone[i] != null ? this.screen.FaBaoSkillStone[i].name : "";
                }
                this.screen.functionReadyFaBaoSkill();
                this.screen.viewStateOfDialog = 9;
                this.screen.onFosSkill1 = true;
            } else if (this.checkFaBaoSkillReset != 1) {
                this.user.money = this.readBuffer.getLong();
                addmsg(this.readBuffer.getString());
                this.screen.choiceSkillPos = this.readBuffer.getByte();
                byte fabaoPos = this.readBuffer.getByte();
                if (isFaBaoPos(fabaoPos)) {
                    this.pack.FabaoBlack[fabaoPos] = ReadFaBaoFunction();
                } else {
                    // Same as the reset reply: the record is read and discarded when the position
                    // is outside FabaoBlack.
                    ReadFaBaoFunction();
                }
                byte size = this.readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                this.screen.FaBaoSkill2 = new short[size];
                this.screen.FaBaoSkillStone = new RoleMisc[size];
                this.screen.FaBaoSkill2Name = new String[size];
                for (byte i = 0; i < size; i++) {
                    this.screen.FaBaoSkill2[i] = this.readBuffer.getByte();
                    this.screen.FaBaoSkillStone[i] = getMiscBlock(this.screen.FaBaoSkill2[i]);
                    this.screen.FaBaoSkill2Name[i] = this.screen.FaBaoSkillStone[i] != null ? this.screen.FaBaoSkillStone[i].name : "";
                }
                this.screen.functionReadyFaBaoSkill();
                this.screen.pageOfDialog = this.screen.choiceSkillPos;
                this.screen.onFosSkill1 = true;
                this.screen.viewStateOfDialog = 9;
                this.isStudySkill = true;
                this.fabaoFromType += 2222;
            } else {
                // With check 1 the reply is only an alert text.
                this.worldAlertMessage = this.readBuffer.getString();
                this.screen.showAlert(this.worldAlertMessage, (byte) 0, -1, (byte) 7, (byte) -1);
            }
            // Set on every successful branch, whatever the value of checkFaBaoSkillReset.
            this.isStudySkill = true;
            loadTypeMessageCommand = 270;
        } else if (this.checkFaBaoSkillReset == 0) {
            addmsg(this.readBuffer.getString());
            this.screen.viewStateOfDialog = 0;
            this.isStudySkill = false;
        } else {
            // A failure after a nonzero check carries a type byte and the skill slot. The message
            // string follows only when type is not 1.
            byte type = this.readBuffer.getByte();
            this.screen.choiceSkillPos = this.readBuffer.getByte();
            if (type != 1) {
                addmsg(this.readBuffer.getString());
            }
            this.screen.pageOfDialog = this.screen.choiceSkillPos;
            this.screen.onFosSkill1 = true;
            this.screen.viewStateOfDialog = 9;
            this.isStudySkill = true;
        }
    }

    private void processGetPayGoodsMenuListMessage(byte type) {
        // A value of 0 becomes 1. Any other value is left unchanged.
        if (this.npcOrMenuPay == 0) {
            this.npcOrMenuPay = 1;
        }
        GoodsPayMenu Menu = new GoodsPayMenu();
        Menu.type = type;
        // A type 3 reply starts with a flag that ends loading, then a command short. These precede
        // the menu tree.
        if (type == 3) {
            if (this.readBuffer.getBoolean()) {
                setLoadingState(NOLOADING);
            }
            Menu.cmd = this.readBuffer.getShort();
        }
        // Each level-1 entry is a name, a next flag, an id, for type 3 a load id, and then its
        // level-2 list. A negative size is clamped to 0.
        byte sizeLv1 = this.readBuffer.getByte();
        if (sizeLv1 < 0) {
            sizeLv1 = 0;
        }
        Menu.MenuLv1 = new String[sizeLv1];
        Menu.MenuLv2 = new String[sizeLv1][];
        Menu.MenuLv1Next = new byte[sizeLv1];
        Menu.MenuLv1Id = new int[sizeLv1];
        Menu.MenuLv2Id = new int[sizeLv1][];
        if (type == 3) {
            Menu.MenuLv1LoadId = new byte[sizeLv1];
            Menu.MenuLv2LoadId = new byte[sizeLv1][];
        }
        for (byte i = 0; i < sizeLv1; i++) {
            Menu.MenuLv1[i] = this.readBuffer.getString();
            Menu.MenuLv1Next[i] = this.readBuffer.getByte();
            Menu.MenuLv1Id[i] = this.readBuffer.getInt();
            if (type == 3) {
                Menu.MenuLv1LoadId[i] = this.readBuffer.getByte();
            }
            byte sizeLv2 = this.readBuffer.getByte();
            if (sizeLv2 < 0) {
                sizeLv2 = 0;
            }
            Menu.MenuLv2[i] = new String[sizeLv2];
            Menu.MenuLv2Id[i] = new int[sizeLv2];
            if (type == 3) {
                Menu.MenuLv2LoadId[i] = new byte[sizeLv2];
            }
            for (byte j = 0; j < sizeLv2; j++) {
                Menu.MenuLv2[i][j] = this.readBuffer.getString();
                Menu.MenuLv2Id[i][j] = this.readBuffer.getInt();
                if (type == 3) {
                    Menu.MenuLv2LoadId[i][j] = this.readBuffer.getByte();
                }
            }
        }
        // Types 0 to 2 replace the pay goods menu. Type 3 reads a command list and timeOn after
        // the tree and queues the menu in commMenuV. Any other type is parsed and then dropped.
        if (type == 0 || type == 1 || type == 2) {
            loadTypeMessageCommand = 173;
            setLoadingState(LOADINGBACK);
            setPayGoodsMenu(Menu);
            getPayGoodsMenu().setGameScreen(this.screen);
            this.screen.initMenu_Seniority(getPayGoodsMenu(), type);
        } else if (type == 3) {
            setLoadingState(NOLOADING);
            Menu.setGameScreen(this.screen);
            Menu.init();
            Menu.cmdlist = readCommCmdList();
            Menu.timeOn = this.readBuffer.getInt();
            this.commMenuV.addElement(Menu);
        }
    }

    /**
     * This bounds check guards every write into FabaoBlack from server data.
     */
    private boolean isFaBaoPos(int pos) {
        return pos >= 0 && pos < this.pack.FabaoBlack.length;
    }

    /**
     * Returns null for a position outside the misc bag instead of throwing.
     */
    private RoleMisc getMiscBlock(int pos) {
        return pos >= 0 && pos < this.pack.miscBagBlock.length ? this.pack.miscBagBlock[pos] : null;
    }

    /**
     * This does nothing harmful when goodsPay is already null. Elements are cleared before the
     * arrays are dropped.
     */
    public void releaseGoodsPay() {
        if (this.goodsPay != null) {
            for (byte i = 0; i < this.goodsPay.length; i++) {
                this.goodsPay[i] = null;
            }
        }
        this.goodsPay = null;
        this.GoodsPaySellMoney = null;
        this.GoodsPayName = null;
        this.GoodsPayDescIconID = null;
        this.GoodsPayMyMoney = null;
        this.GoodsPayType = null;
    }
	public void processGetPayGoodsListMessage() {

		// Wire order: menu id, bag type, page count, then item records, but only when the current
		// page is below the page count.
		PayGoodsMenuId = readBuffer.getInt();
		bagType = readBuffer.getByte();
		// The value -1 is mapped to bag 4.
		if (bagType == -1) {
			bagType = 4;
		}

		byte maxPage = readBuffer.getByte();
		GameScreen.shopPageMax = maxPage;
		// When the page is out of range, the item records are left unread in the buffer.
		if (GameScreen.shopPage < GameScreen.shopPageMax) {

			byte size = readBuffer.getByte();
			if (size > 0) {
				loadTypeMessageCommand = 174;
				setLoadingState(LOADINGBACK);

				// All parallel arrays are rebuilt at the same size, so index i refers to the same
				// item in every one of them.
				goodsPay = null;
				goodsPay = new GoodsPay[size];

				GoodsPaySellMoney = null;
				GoodsPaySellMoney = new int[size][];

				GoodsPayName = null;
				GoodsPayName = new String[size][];

				GoodsPayDescIconID = null;
				GoodsPayDescIconID = new short[size][];

				GoodsPayMyMoney = null;
				GoodsPayMyMoney = new long[size][];

				GoodsPayType = null;
				GoodsPayType = new byte[size][];

				//读取某菜单全部商品ICON准备异步加载
				Vector[] num = new Vector[5];
				byte i;
				for (i = 0; i < 5; i++) {
					num[i] = new Vector();
				}

				byte j;
				byte tempGoodsType;
				for (i = 0; i < size; i++) {
					goodsPay[i] = new GoodsPay();

					goodsPay[i].id = readBuffer.getInt();
					goodsPay[i].iconId = readBuffer.getShort();
					// The icon type is the thousands part of the icon id. For example, iconId 2045
					// gives type 2.
					goodsPay[i].type =  (byte)(goodsPay[i].iconId/1000);

					goodsPay[i].name = readBuffer.getString();
					goodsPay[i].limitUseLevel = (short) readBuffer.getUnsignedByte();

					byte GoodsDescNum = readBuffer.getByte();
					// When there are no price entries, this item's rows stay null.
					if (GoodsDescNum > 0) {
						GoodsPaySellMoney[i] = new int[(int) GoodsDescNum];
						GoodsPayName[i] = new String[GoodsDescNum];
						GoodsPayDescIconID[i] = new short[GoodsDescNum];
						GoodsPayMyMoney[i] = new long[GoodsDescNum];
						GoodsPayType[i] = new byte[GoodsDescNum];

						for (j = 0; j < GoodsDescNum; j++) {
							// Price entry wire order: type, price int, name, icon short, owned
							// amount long.
							GoodsPayType[i][j] = readBuffer.getByte();
							GoodsPaySellMoney[i][j] = readBuffer.getInt();
							GoodsPayName[i][j] = readBuffer.getString();
							GoodsPayDescIconID[i][j] = readBuffer.getShort();
							GoodsPayMyMoney[i][j] = readBuffer.getLong();

							//读取某菜单全部商品ICON准备异步加载
							if (GoodsPayType[i][j] == 7) {
								tempGoodsType = (byte) (GoodsPayDescIconID[i][j]/1000);
								if (tempGoodsType == 0) {
									num[0].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 1) {
									num[1].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 2) {
									num[2].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 3) {
									num[3].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 4) {
									num[4].addElement(GoodsPayDescIconID[i][j] + "");
								}
							}

						}
					}
					goodsPay[i].binded = readBuffer.getBoolean();
					goodsPay[i].num = readBuffer.getShort();

					//读取某菜单全部商品ICON准备异步加载
					if (goodsPay[i].type == 0) {
						num[0].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 1) {
						num[1].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 2) {
						num[2].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 3) {
						num[3].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 4) {
						num[4].addElement(goodsPay[i].iconId + "");
					}

				}
				//读取完所有物品信息、菜单后，再进行物品ICON异步加载
				byte Vsize;
				for (i = 0; i < 5; i++) {
					Vsize = (byte) num[i].size();
					if (Vsize > 0) {
						short[] iconIdList = new short[(int) Vsize];

						for (j = 0; j < Vsize; j++) {
							// Buckets hold ids as strings, so they are parsed back to short here.
							iconIdList[j] = Short.parseShort((String) num[i]
															                      .elementAt(j));
						}

						getGoodsIcon(i, iconIdList, true);
					}
					// Each bucket is cleared after its request.
					num[i].removeAllElements();

				}

			} else {
				setLoadingState(NOLOADING);
				addmsg("暂时没有物品卖");
			}
		}

	}

	private void processPayGoodsBackMessage() {
		setLoadingState(LOADINGBACK);
		String temp = readBuffer.getString();// 描述

		loadTypeMessageCommand = 175;
		worldAlertMessage = temp;
		screen.viewStateOfDialog = 2;

		// The refresh block has a different field order from the list entry: type, owned amount
		// long, name, icon short, with no price. It overwrites rows of the item at
		// PayGoodsSelected, which must have at least GoodsDescNum entries.
		if (readBuffer.getByte() == 1) {
			int i;
			int j;
			int k;
			byte GoodsDescNum = readBuffer.getByte();
			if (GoodsDescNum > 0) {
				for (j = 0; j < GoodsDescNum; j++) {
					GoodsPayType[PayGoodsSelected][j] = readBuffer.getByte();
					GoodsPayMyMoney[PayGoodsSelected][j] = readBuffer.getLong();
					GoodsPayName[PayGoodsSelected][j] = readBuffer.getString();
					GoodsPayDescIconID[PayGoodsSelected][j] = readBuffer
							.getShort();

					// Copies the new owned amount to every entry of any item that has the same
					// currency type, so all items show the same balance.
					for (i = 0; i < GoodsPayType.length; i++) {
						for (k = 0; k < GoodsPayType[i].length; k++) {
							if (GoodsPayType[i][k] == GoodsPayType[PayGoodsSelected][j]) {
								GoodsPayMyMoney[i][k] = GoodsPayMyMoney[PayGoodsSelected][j];
							}

						}

					}
					// Type -4 also updates the player's money.
					if (GoodsPayType[PayGoodsSelected][j] == -4) {
						user.money = GoodsPayMyMoney[PayGoodsSelected][j];

					}

				}

			}
			fuctionReadGoodsListForAlert();
		} else {
			addmsg(worldAlertMessage);
		}

	}

	/**
	 * 释放服务项
	 */
	public void releaseServiceList() {
		ServiceIntro = null;
		ServiceList = null;
		ServiceListId = null;
	}

	private void processServiveListMessage() {

		setLoadingState(LOADINGBACK);
		// Old entries are cleared first, so a reply with size 0 leaves no stale menu.
		releaseServiceList();
		loadTypeMessageCommand = 176;

		if (readBuffer.getByte() == 1) {
			loadBackType = readBuffer.getByte();
			String Desc = readBuffer.getString();
			// Type 0 is a text-and-menu service. Any other type is passed to the recharge UI,
			// which must be initialised first.
			if (loadBackType == 0) {
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(Desc,
						Defaults.UI_W - 20);

				byte size = readBuffer.getByte();
				if (size > 0) {
					ServiceList = new String[size];
					ServiceListId = new int[size];
					for (byte i = 0; i < size; i++) {
						ServiceListId[i] = readBuffer.getInt();
						ServiceList[i] = readBuffer.getString();
					}
				}
			} else {
				//充值
				screen.initRechargeUI();
				recharge.processServiveListMessage(loadBackType, Desc);

			}
		} else {
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}

	}
	private void processServiveListChoiceMessage() {
		setLoadingState(LOADINGBACK);

		if (readBuffer.getByte() == 1) {
			worldAlertMessage = readBuffer.getString();

		} else {
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}

	}

	private void processServiveListCommitMessage() {
		setLoadingState(NOLOADING);
		
		// The state and message are read before the dialog view is chosen, because both branches
		// need them.
		byte state = readBuffer.getByte();
		
		worldAlertMessage= readBuffer.getString();
		if(screen.dialogId== 3){
			screen.viewStateOfDialog = 10;
		}else if(screen.dialogId== 70 ||dialogId== 71){
			if(screen.viewStateOfDialog == 1){
				screen.viewStateOfDialog = 9;
			}else{
				screen.viewStateOfDialog = 10;
			}
		}else{
			screen.viewStateOfDialog = 2;
		}
		
		// On success, num is the new total capacity, so only the difference is added. For example,
		// maxDrugNum 40 with num 48 adds 8 slots. The depot (type 5) takes num directly.
		if (state == 1) {
			user.unbindGoldCoin = readBuffer.getInt();
			//更新包裹
			byte type= readBuffer.getByte();
			byte num= readBuffer.getByte();
			
			if(type==0){
				//装备包裹
				pack.addBagBlockNum(type, num-pack.maxOutfitNum);
			}else if(type==1){
				//道具包裹
				pack.addBagBlockNum(type, num-pack.maxDrugNum);
			}else if(type==2){
				//材料包裹
				pack.addBagBlockNum(type, num-pack.maxMaterialNum);
			}else if(type==4){
				//杂物包裹
				pack.addBagBlockNum(type, num-pack.maxMiscNum);
			}else if(type==3){
				//任务包裹
				pack.addBagBlockNum(type, num-pack.maxQuestNum);
			}else if(type==5){
				//仓库数
				depotNpcGoodsListAddNum(num);
			}
			
			//				刷新包裹
			UI_ITEM_BOXES.getInstance().refreshSelfProperty(
					pack.getGoodsFromPackOfType(UI_ITEM_BOXES.getInstance().goodType),
					UI_ITEM_BOXES.getInstance().goodType, num, UI_ITEM_BOXES.getInstance().isShop,
					UI_ITEM_BOXES.getInstance().fromType);

		}

		addmsg(worldAlertMessage);
	}
	private void processServiveInputChoiceMessage() {
		setLoadingState(LOADINGBACK);

		worldAlertMessage= readBuffer.getString();
	}

	private void processServiveInputCommitMessage() {

		setLoadingState(NOLOADING);

		addmsg(readBuffer.getString());
	}

	private void processServiceAddPackMaxNumMessage() {

		setLoadingState(NOLOADING);

		// On success, the cost is queued as a front alert of type 181 instead of replacing the
		// world alert.
		if (readBuffer.getByte() == 1) {
			short yuan= readBuffer.getShort();
			// 作为前端警告处理
			addFrontAlertMessage("本次扩容需要"+FontUtils.getYuanBao(yuan, 0), 181);
		} else {
			// 作为全局警告处理
			worldAlertMessage= readBuffer.getString();
		}

	}

	
	/**
	 *	保险列表显示
	 */
	private void processBaoXianListMessage() {
		setLoadingState(LOADINGBACK);
		
		if (readBuffer.getByte() == 1) {
			// Unused ints are still read to keep the buffer aligned.
			readBuffer.getInt();
			// The byte is read as unsigned, so levels cover 0–255.
			short first_hongli_level = (short) (readBuffer.getByte()&0xff);
			short huiben_level = (short) (readBuffer.getByte()&0xff);
			
			int baoxian_all= readBuffer.getInt();
			int hongli_all= readBuffer.getInt();
			readBuffer.getInt();
			
			byte danjia_pre= readBuffer.getByte();
			
			byte baoxian_list= readBuffer.getByte();
			
			String info = "购买保险是一次投入一辈子收益！从"+ first_hongli_level+ "级起每次升整十级的时候你就可以获得一次红利返还，"+ huiben_level+ "级就可以连本带利拿回来！";
			
			loadBackType= 0;
			
			if (loadBackType == 0) {
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(info,
						Defaults.UI_W - 20);

				byte size = baoxian_list;
				if (size > 0) {
					ServiceList = new String[size];
					ServiceListId = new int[size];
					for (byte i = 0; i < size; i++) {
						// Each id is a share count. The amount shown is count times unit price.
						// For example, 5 shares at 100 gives 500.
						ServiceListId[i] = readBuffer.getByte();
						ServiceList[i] = "购买"+ ServiceListId[i]+ "份（"+ ServiceListId[i]* danjia_pre+ "元宝保额）";
					}
				}
				
				baoxian_sum= baoxian_all;
				hongli_sum= hongli_all;
			} else if(loadBackType== 1){
				String intro= readBuffer.getString();
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(intro,
						Defaults.UI_W - 20);
			}
			
		}else{
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}
	}
	
	
	/**
	 *	购买保险提示
	 */
	private void processBaoXianBuyMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		// A state other than 0, 1 or 2 changes nothing.
		if (state == 1) {
			//继续选项
			worldAlertMessage= readBuffer.getString();
			BaoXianBuyMessage_isFull= false;
		}else if (state == 0) {
			//临时错误
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
			BaoXianBuyMessage_isFull= false;
		}else if (state == 2) {
			//记录已满
			worldAlertMessage= readBuffer.getString();
			BaoXianBuyMessage_isFull= true;
		}
		
	}
	
	
	/**
	 *	购买保险确定
	 */
	private void processBaoXianBuyCommitMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		if (state == 1) {
			BaoXianBuyCommitMessage_isOk= true;
			
			String intro= readBuffer.getString();
			// 获取描述
			ServiceIntro = FontUtils.splitStringOneScreen(intro,
					Defaults.UI_W - 20);
			
			ServiceList = null;
			ServiceListId = null;
		}else{
			setLoadingState(NOLOADING);
			BaoXianBuyCommitMessage_isOk= false;
			
			addmsg(readBuffer.getString());
		}
		
	}
	
	
	/**
	 *	保险说明
	 */
	private void processBaoXianInfoMessage() {
		setLoadingState(LOADINGBACK);
		
		if (readBuffer.getByte() == 1) {
			String intro= readBuffer.getString();
			
			functionCutInfoEveryPage(intro);
			
		}else{
			setLoadingState(NOLOADING);
			String temp = readBuffer.getString();
			addmsg(temp);
		}

	}
	
	
	/**
	 *	红利返还列表
	 */
	private void processHongLiListMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			short level = (short) (readBuffer.getByte()&0xff);
			byte zhekou = readBuffer.getByte();
			int baoxian= readBuffer.getInt();
			int hongli= readBuffer.getInt();
			
			String info = "在我这里可以领取已买保额返还的红利。你"+ level+ "级前购买的保险都会带来足额红利返还，如果后来追加购买，那么之前级别的红利将"+ zhekou+ "折计算。";
			
			HongLi_baoxian= "已买保险额："+ baoxian+ "元宝";
			HongLi_hongli= "已获取红利："+ hongli+ "元宝";
			
			loadBackType= 0;
			if (loadBackType == 0) {
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(info,
						Defaults.UI_W - 20);

				byte size = 2;
				if (size > 0) {
					ServiceList = new String[size];
					ServiceListId = new int[size];
						
						// This menu is fixed on the client: id 92 claims all dividends, id 93
						// shows records.
						ServiceListId[0] = 92;
						ServiceList[0] = "领取全部红利";
						ServiceListId[1] = 93;
						ServiceList[1] = "查看红利记录";
				}
			} else if(loadBackType== 1){
				String intro= readBuffer.getString();
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(intro,
						Defaults.UI_W - 20);
			}
			
		}else{
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}
		
	}
	
	
	/**
	 *	领取红利
	 */
	private void processHongLiGetMessage() {
		setLoadingState(LOADINGBACK);
		
		//继续选项
		if (readBuffer.getByte() == 1) {
			worldAlertMessage= readBuffer.getString();
			HongLiCommitMessage_isCommit= false;
		}else{
			setLoadingState(NOLOADING);
			HongLiCommitMessage_isCommit= false;
			
			addmsg(readBuffer.getString());
		}

	}
	
	
	/**
	 *	红利操作
	 */
	private void processHongLiCommitMessage() {
		setLoadingState(LOADINGBACK);
		
		//是否确认操作
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			worldAlertMessage= readBuffer.getString();
			
			HongLiCommitMessage_isCommit= true;
		}else{
			setLoadingState(NOLOADING);
			HongLiCommitMessage_isCommit= false;
			
			addmsg(readBuffer.getString());
		}

	}
	
	
	/**
	 *	红利详情
	 */
	private void processHongLiDetialMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			int baoxian_had= readBuffer.getInt();
			int hongli_fanhuan= readBuffer.getInt();
			int hongli_keling= readBuffer.getInt();
			int hongli_fanhuan_keling= readBuffer.getInt();
			
			short hongli_next_keling_level= (short)(readBuffer.getByte()&0xff);
			int hongli_fanhuan_next= readBuffer.getInt();
			short hongli_140= (short)(readBuffer.getByte()&0xff);
			int hongli_fanhuan_140= readBuffer.getInt();
			
			// Labels and Hongli_yuanbao pair up by index, so Hongli_yuanbao must already hold at
			// least 8 entries. Index 5 acts as a heading with a blank value.
			ServiceIntro= new String[8];
			ServiceIntro[0]= "已买保险额：";
			ServiceIntro[1]= "已领取红利：";
			ServiceIntro[2]= "新保险返还：";
			ServiceIntro[3]= "可领红利：";
			ServiceIntro[4]= "总计可领取：";
			ServiceIntro[5]= "下一次红利：";
			ServiceIntro[6]= hongli_next_keling_level+ "级红利返还：";
			ServiceIntro[7]= hongli_140+ "级红利预计：";
			
			Hongli_yuanbao[0]= baoxian_had+ "元宝";
			Hongli_yuanbao[1]= hongli_fanhuan+ "元宝";
			// Display order differs from read order. Index 2 shows the refund amount, index 3
			// shows the dividend amount, and index 4 is their sum.
			Hongli_yuanbao[2]= hongli_fanhuan_keling+ "元宝";
			Hongli_yuanbao[3]= hongli_keling+ "元宝";
			Hongli_yuanbao[4]= (hongli_fanhuan_keling+ hongli_keling)+ "元宝";
			Hongli_yuanbao[5]= "";
			Hongli_yuanbao[6]= hongli_fanhuan_next+ "元宝";
			Hongli_yuanbao[7]= hongli_fanhuan_140+ "元宝";
			
			ServiceList = null;
			ServiceListId = null;
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}	
	
	
	/**
	 *	工资领取
	 */
	private void processGongZiGetMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			screen.showAlert(readBuffer.getString(), (byte)0, 4, (byte)1,(byte)0);
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}	
	
	
	/**
	 *	工资领取确定
	 */
	private void processGongZiCommitMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			FrontAlertMessage temp = new FrontAlertMessage();
			temp.alert= readBuffer.getString();
			// Queued as a type-87 front alert rather than shown at once.
			temp.type= 87;
			frontAlertVector.addElement(temp);
			
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}	
	
	
	/**
	 *	工资详情
	 */
	private void processGongZiDetialMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			
			byte size= readBuffer.getByte();
			// The size comes from a signed byte, so there are at most 127 lines.
			String[] lines= new String[size];
			for (int c = 0; c < size; c++) {
				lines[c]= readBuffer.getString();
			}
			ServiceList = null;
			ServiceListId = null;
			
			screen.addCommonNpcTextbox(lines, null, "工资记录", null);
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}

 private void processGongZiInfoMessage() {
  // 对公子给的任务消息的 处理
  setLoadingState(LOADINGBACK);
  // LOADINGBACK stays set while the task text is shown, and is only cleared when no task is sent.
  if (readBuffer.getByte() == 1) { // 是否有任务
   String intro = readBuffer.getString();
   functionCutInfoEveryPage(intro);
  } else {
   setLoadingState(NOLOADING);// 取消loading
   String msgm = readBuffer.getString();
   addmsg(msgm);
  }

 }

 public void functionCutInfoEveryPage(String intro) {

  String[] temp = FontUtils.splitStringOneScreen(intro,
    Defaults.CANVAS_W - 20);
  int leng = temp.length;
  int index = 0, lineIndex = 0, lineOf = Defaults.linesOfScreen;
  renWuMessageOfNpc = null;
  // Page count rounds up: 25 lines with 10 per page gives 3 pages, and 20 lines gives exactly 2.
  // Empty text still yields one page, so renWuMessageOfNpc is never a zero-length array.
  if (leng <= lineOf)
   renWuMessageOfNpc = new String[1][lineOf];
  else if (leng % lineOf == 0)
   renWuMessageOfNpc = new String[leng / lineOf][lineOf];
  else
   renWuMessageOfNpc = new String[leng / lineOf + 1][lineOf];
  // 初始化为空串
  for (int i = 0; i < renWuMessageOfNpc.length; i++) {
   // Slots after the last line stay "" rather than null, so a short final page can be drawn
   // without null checks.
   for (int j = 0; j < renWuMessageOfNpc[i].length; j++) {
    renWuMessageOfNpc[i][j] = "";
   }
  }
  for (int i = 0; i < temp.length; i++) {
   // Move to the next page only when a full page has been filled, never before the first line.
   if (lineIndex > 0 && lineIndex % lineOf == 0)
    index++;
   renWuMessageOfNpc[index][lineIndex % lineOf] = temp[i];
   lineIndex++;
  }
 }

 public void stopLeadSkill(byte type) {
  // Index 0 means no lead skill is active.
  if (quickLeadIndex > 0) {
   boolean flag = false;
   RoleQuickUse quickuse = (RoleQuickUse) quickUse1[quickLeadIndex];
   if (quickuse != null) {
    // Type 0 stops only a quick-use entry of type 0, and type 1 stops only one of type 5.
    if (type == 0) {
     if (quickuse.type == 0)
      flag = true;
    } else if (type == 1) {
     if (quickuse.type == 5)
      flag = true;
    }
   }
   if (flag) {
    clearLead();
   }
  }

 }

 public void heroSkillLead(byte pos) {
  quickLeadIndex = pos;
  GSprite u = scene.getSpriteFromHash(scene.choicedSpriteId,
    scene.choicedSpriteType);
  user.dir = Utils.getFaceDirection(user, u);
  RoleSkillEffectData skillEffect = ((RoleQuickUse) quickUse1[pos]).skillEffect;
  user.setActType((byte) 4);
  user.setAction(skillEffect.skillActionId[0], user.dir);
  /** 发引导的信息 */
  sendAttackLeadMessage((short) quickUse1[pos].QUICK_SKILL_ID);
  // 引导的特效
  if (skillEffect.skillActionObjectDataId[0] != -1) {
   heroSkillLeadSE = user.addSpecialEffect(
     skillEffect.skillActionObjectDataId[0],
     skillEffect.skillActionSpecialEffectDataId[0],
     user.getNowActionTriggerFrame(0), GSEObject.PLAYTYPE_LOOP, 0);
  }
  // Records the target chosen when the lead starts, so later code can tell whether the selection
  // has changed.
  skillLeadChoicedSpriteId = scene.choicedSpriteId;
  skillLeadChoicedSpriteType = scene.choicedSpriteType;
 }

 public void heroSkillAttack(int pos, GSprite u, byte actionType) {
  if (u != null) {
   user.dir = Utils.getFaceDirection(user, u);
   RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[pos];
   // Index 1 is the caster's own action and effect, 2 the effect on the single target, and 3 the
   // area effect around the target.
   byte[] actionIds = roleSkill.skillEffect.skillActionId;
   short[] objectDataIds = roleSkill.skillEffect.skillActionObjectDataId;
   short[] seDataIds = roleSkill.skillEffect.skillActionSpecialEffectDataId;
   user.setActType((byte) 5);// 设置角色放技能
   Log.i("精灵攻击action对应的动作编号" + roleSkill.QUICK_SKILL_ID,
     "" + actionIds[1]);
   user.setAction(actionIds[1], user.dir);// 设置攻击动作
   // 角色自身出现的效果
   if (objectDataIds[1] != -1
     && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
    user.addSpecialEffect(objectDataIds[1], seDataIds[1], user
      .getNowActionTriggerFrame(0), 0, 0);
    Start.sound.playerSkillSound(skillActionMusicId[1]);
   }

   // Limit 0 affects only the chosen target. Other limits spread to nearby sprites only when a
   // radius is set.
   if (roleSkill.QUICK_SKILL_affectLimit == 0) {// 单体对目标影响
    if (objectDataIds[2] != -1
      && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
     user.addSpecialEffect(objectDataIds[2], seDataIds[2], user
       .getNowActionTriggerFrame(1), 0, 0);
     Start.sound.playerSkillSound(skillActionMusicId[2]);
    }
   } else {
    if (roleSkill.QUICK_SKILL_affectRadius > 0) {// 有范围才进行操作
     if (objectDataIds[3] != -1
       && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
      u.addSpecialEffect(objectDataIds[3], seDataIds[3], user
        .getNowActionTriggerFrame(1), 0, 0);
      Start.sound.playerSkillSound(skillActionMusicId[3]);
     }
     setEffectSprites(roleSkill.QUICK_SKILL_affectLimit,
       roleSkill.QUICK_SKILL_affectRadius, pos, u);
    } else {
     if (objectDataIds[2] != -1
       && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {// 只是影响目标的出的效果
      u.addSpecialEffect(objectDataIds[2], seDataIds[2], user
        .getNowActionTriggerFrame(1), 0, 0);
      Start.sound.playerSkillSound(skillActionMusicId[2]);
     }
    }
   }
  }
 }

 private void setEffectSprites(byte affectLimit, short affectRadius, int pos,
   GSprite yuanSprite) {
  if (Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
   RoleSkillEffectData skillEffect = ((RoleQuickUse) quickUse1[pos]).skillEffect;
   Enumeration enumKey = scene.users.elements(); // 检测可攻击的对象
   GSprite u;
   while (enumKey.hasMoreElements()) {
    u = (GSprite) enumKey.nextElement();
    // 目标显示状态，限制范围，限制可攻击情况
    if (u.visibleReady
      && Utils.testInterRound(u.mapX, u.mapY, yuanSprite.mapX,
        yuanSprite.mapY, affectRadius)) {
     yuanSprite.addSpecialEffect(skillEffect.skillActionObjectDataId[3],
       skillEffect.skillActionSpecialEffectDataId[3], user
         .getNowActionTriggerFrame(1), 0, 0);
     // Limit 1 is matched only against users with canHit 0, limit 2 against sprites with canHit 1,
     // and limit 3 against every sprite in range.
     if (affectLimit == 1) {
      if (u.canHit == 0)
       u.addSpecialEffect(skillEffect.skillActionObjectDataId[2],
         skillEffect.skillActionSpecialEffectDataId[2], user
           .getNowActionTriggerFrame(1), 0, 0);
     } else {
      if (affectLimit == 2) {
       if (u.canHit == 1)
        u.addSpecialEffect(
          skillEffect.skillActionObjectDataId[2],
          skillEffect.skillActionSpecialEffectDataId[2],
          user.getNowActionTriggerFrame(1), 0, 0);
      } else { // 不限制
       if (affectLimit == 3) {
        u.addSpecialEffect(
          skillEffect.skillActionObjectDataId[2],
          skillEffect.skillActionSpecialEffectDataId[2],
          user.getNowActionTriggerFrame(1), 0, 0);
       }
      }
     }
    }
   }

   enumKey = scene.npcs.elements();// 检测可攻击的对象
   while (enumKey.hasMoreElements()) {
    u = (GSprite) enumKey.nextElement();
    if (Utils.testInterRound(u.mapX, u.mapY, yuanSprite.mapX,
      yuanSprite.mapY, affectRadius)
      && u.visibleReady) {
     // NPCs react only to limits 2 and 3. Limit 1 never marks an NPC.
     if (affectLimit == 2) {
      if (u.canHit == 1)
       u.addSpecialEffect(skillEffect.skillActionObjectDataId[2],
         skillEffect.skillActionSpecialEffectDataId[2], user
           .getNowActionTriggerFrame(1), 0, 0);
     } else { // 不限制
      if (affectLimit == 3) {
       u.addSpecialEffect(skillEffect.skillActionObjectDataId[2],
         skillEffect.skillActionSpecialEffectDataId[2], user
           .getNowActionTriggerFrame(1), 0, 0);
      }
     }
    }
   }
  }
 }

 public void heroAttack(int attackTypeId) {
  // No new attack starts while a skill is already playing, or during action 13 of act type 1.
  if ((user.actionType == 5)
    || ((user.actionType == 1) && (user.actionId == 13))) {
   return;
  }
  // Resetting to action 0 first ends any chained attack before the new one is set.
  user.setAction((byte) 0, user.dir); // 打断连续攻击的动作
  clearSkillLead();
  GSprite u = scene.getSpriteFromHash(scene.choicedSpriteId,
    scene.choicedSpriteType);
  user.dir = Utils.getFaceDirection(user, u);
  user.setActType((byte) 5);// 设置角色放技能
  Log.i("英雄攻击动作编号", "" + normalAttackActionId[1]);
  user.setAction(normalAttackActionId[1], user.dir);// 设置攻击动作
  // 角色自身出现的效果
  if (normalAttackActionObjectDataId[1] != -1
    && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
   user.addSpecialEffect(normalAttackActionObjectDataId[1],
     normalAttackActionSpecialEffectDataId[1], user
       .getNowActionTriggerFrame(0), 0, 0);
   Start.sound.playerSkillSound(skillActionMusicId[1]);
  }
  if (u != null && normalAttackActionObjectDataId[2] != -1
    && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {// 只是影响目标的出的效果
   u.addSpecialEffect(normalAttackActionObjectDataId[2],
     normalAttackActionSpecialEffectDataId[2], user
       .getNowActionTriggerFrame(1), 0, 0);
   Start.sound.playerSkillSound(skillActionMusicId[2]);
  }
 }

 public void heroUseMedicament(short TypeId) {
  clearSkillLead();
 }

 public void playMid() {
  if (Defaults.sysSetBoolean[0][8]) {
   Start.sound.playerSound(Defaults.musicId);
  }
 }

 public void loadScene(short sceneId) {
  if (user != null) {
   // The id must be set before initObjectData loads the scene data.
   scene.setId(sceneId);
   GDataManager.initObjectData(scene, false);
   user.scene = scene;
   scene.setUser(user);
   user.setActType((byte) 0);
   user.setAction((byte) 0, user.dir);
   scene.win_g_upd = true;
   scene.choicedSpriteType = 3;
   scene.choicedSpriteId = user.intId;
   scene.listHead = null;
   // The scene's music id is copied before playMid, which plays Defaults.musicId.
   Defaults.musicId = scene.musicId;
   playMid();
   clearControlAndStep();
   user.clearGuaJi();
  }
 }

 public void clearControlAndStep() {
  // Control type 1 is kept. Every other type is reset to 0.
  if (user.controlType != 1) {
   user.controlType = 0;
  }
  user.leftStep = 0;
  user.DestPos.removeAllElements();
 }

 public boolean sendGMMessage() {
  setLoadingState(ONLOADING);
  sendBuffer.clearSend();
  return network.SendData(0xfd, sendBuffer.toBuffer());
 }

 public boolean sendComm_NpcFuction_Request_Message(short npcFlag,
   byte functionGroupId) {
  setLoadingState(ONLOADING);
  sendBuffer.clearSend();
  sendBuffer.putShort(npcFlag);
  sendBuffer.putByte(functionGroupId);
  return network.SendData(0x141, sendBuffer.toBuffer());

 }

 // 结义的操作
 public boolean sendNpcFunction_JIEYI(byte type) {
  sendBuffer.clearSend();
  sendBuffer.putByte(type);
  return network.SendData(182, sendBuffer.toBuffer());
 }

 // 领取称号
 public boolean sendNpcFunction_LINGQUCHENGHAO() {
  setLoadingState(ONLOADING);
  sendBuffer.clearSend();
  sendBuffer.putByte(titleType);
  sendBuffer.putString(jieyiName);
  return network.SendData(184, sendBuffer.toBuffer());
 }

 private void processLINGQUCHENGHAO() {
  setLoadingState(NOLOADING);
  // Read order must match the reply. The title string is only present when titleType is 1, and the
  // name always follows.
  titleType = readBuffer.getByte(); // 称号的类型
  if (titleType == 1)
   chenghaoTitle = readBuffer.getString(); // 称号
  jieyiName = readBuffer.getString();
  byte state = readBuffer.getByte();
  if (state == 0) {// 错误处理
   String error = readBuffer.getString();
   addmsg(error);
  } else if (state == 2) {// 领取总称号
   if (titleType == 2) {
    lingquType = 2;
   }
   if (titleType == 1) {
    lingquType = 1;
   }
   screen.setState((byte) 10, true);
   screen.setDialog((byte) 119); // 领取总称号界面
   jieyiNameTemp = jieyiName;
   screen.initNpcLingQuChengHaoView();
  } else {
   addmsg("领取称号成功");
   // Clears the pending title type once the claim has succeeded.
   titleType = 0;
  }
 }

 private void processJIEYI() {
  // 命令字
  byte kind = readBuffer.getByte();
  byte state = readBuffer.getByte();
  if (state != 1) {
   String str = readBuffer.getString();
   addmsg(str);
  } else {
   addmsg("结义申请消息已发出");
  }
 }

 private void processJieYiXiaFa() { // 有人请求和我结义
  // The step byte and captainId are kept so that sendAllowJieyi can echo them back. A reply sent
  // before this message arrives carries stale or zero values.
  jieyiStep = readBuffer.getByte(); // 命令字
  captainId = readBuffer.getInt();
  String str = readBuffer.getString();
  addFrontAlertMessage(str, 183);
 }

 public boolean sendAllowJieyi(boolean choice) {
  sendBuffer.clearSend();
  // 命令字
  sendBuffer.putByte(jieyiStep);
  // Id
  sendBuffer.putInt(captainId);
  if (choice) {
   sendBuffer.putByte((byte) 1);
  } else {
   sendBuffer.putByte((byte) 0);
  }
  return network.SendData(183, sendBuffer.toBuffer());
 }

 public boolean sendNpcFunction_JIECHUGUANXI(byte step) {
  sendBuffer.clearSend();
  sendBuffer.putByte(step);
  return network.SendData(185, sendBuffer.toBuffer());// 解除的消息
 }

 private void processJieChuGuanXi() {
  byte step = readBuffer.getByte();
  String str = readBuffer.getString();
  if (step == 0) {
   addFrontAlertMessage(str, 185);
  } else {
   addmsg(str);
  }
 }

 public boolean sendJINLANCAOZUO(byte type, int id) {
  sendBuffer.clearSend();
  // 命令字
  sendBuffer.putByte(type);
  sendBuffer.putInt(id);
  return network.SendData(186, sendBuffer.toBuffer());
 }

 private void processJINLANCAOZUO() {
  byte type = readBuffer.getByte();
  int id = readBuffer.getInt();
  // Kept so that a later answer to the alert can name the same player.
  friendID = id;
  // The state byte is never used, but it is read to reach the string after it.
  byte state = readBuffer.getByte();
  String str = readBuffer.getString();
  if (type == 1) {
   addFrontAlertMessage(str, 666);
  } else if (type == 2) {
   addFrontAlertMessage(str, 667);
  } else if (type == 5) {
   addmsg(str);
  }

 }

 public boolean sendAcceptShareQuestMessage(int id) {
  sendBuffer.clearSend();
  sendBuffer.putInt(id);
  return network.SendData(318, sendBuffer.toBuffer());
 }

 public boolean sendACKMessage() {
  sendACK = true;
  sendBuffer.clearSend();
  sendBuffer.putByte(GDataManager.TimeState);
  if (GDataManager.TimeState == 1) {
   // State 1 sends the time elapsed since screen.NowTime, and state 2 sends NowTime itself.
   sendBuffer.putLong((Utils.getTime()) - screen.NowTime);
  } else if (GDataManager.TimeState == 2) {
   sendBuffer.putLong(screen.NowTime);
  } else if (GDataManager.TimeState == 3) {
   sendBuffer.putInt(screen.userspeed);
   sendBuffer.putByte(GDataManager.speedbit);
  }
  // TimeState is reset after one use, so the next ACK carries only the zero byte unless something
  // sets it again.
  GDataManager.TimeState = 0;
  return network.SendData(1, sendBuffer.toBuffer());
 }

 public boolean sendLoginGameMessage(boolean quickLogin) {
  // -1 marks the reply as pending until processLoginGameMessage sets 1 or 0.
  loginGameFlag = -1;
  sendBuffer.clearSend();
  sendBuffer.putString(Defaults.ResVer); // resVer
  sendBuffer.putByte((byte) 1);
  sendBuffer.putByte((byte) 9);
  sendBuffer.putByte((byte) 2);
  sendBuffer.putByte((byte) 39);
  sendBuffer.putString(Defaults.CHANNELS);
  if (quickLogin) {
   // Quick login uses the id and string stored in userInfo[4] and [5] by processGuestLoginMessage.
   // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
   sendBuffer.putInt(Integer.parseInt(Defaults.userInfo[4]));
   sendBuffer.putString(Defaults.userInfo[5]);
  } else {
   sendBuffer.putInt(Integer.parseInt(Defaults.userInfo[2]));
   sendBuffer.putString(Defaults.userInfo[1]);
  }
  return network.SendData(0x115, sendBuffer.toBuffer());
 }

 private int[][] getUpdateResourceDataList(IoBuffer readBuffer) {
  // The count is a signed short, so a negative value makes the array allocation throw. Each entry
  // is one type byte followed by one int id.
  int size = readBuffer.getShort();
  int[][] resList = new int[size][2];
  for (int i = 0; i < size; i++) {
   byte type = readBuffer.getByte();
   int id = readBuffer.getInt();

   resList[i][0] = type;
   resList[i][1] = id;
  }
  return resList;
 }

 private void processLoginGameMessage() {
  byte state = readBuffer.getByte();
  if (state == 1) { // 登录成功
   String ver = readBuffer.getString();
   GDataManager.setNewResVersion(ver);
   byte flag = readBuffer.getByte();
   // Flags 1, 0 and -1 all end as logged in. Any other flag leaves loginGameFlag at -1.
   if (flag == 1) {
    loginGameFlag = 1;
   } else if (flag == 0) {
    Log
      .i("代码不会被调用 processLoginGameMessage", "flag="
        + flag);
    loginGameFlag = 1;
   } else if (flag == -1) {
    Log
      .i("代码不会被调用 processLoginGameMessage", "flag="
        + flag);
    loginGameFlag = 1;
   }
   // This byte follows the flag whatever the flag's value, so it must be read even when the flag
   // is ignored.
   screen.curStateOfSecurityPW = readBuffer.getByte(); // 是否开启二级密码
  } else {
   loginGameFlag = 0;
   loginAlertMessage = readBuffer.getString();
  }
 }

 public boolean sendGuestLogin() {
  sendBuffer.clearSend();
  sendBuffer.putByte((byte) 1);
  sendBuffer.putByte((byte) 9);
  sendBuffer.putByte((byte) 2);
  sendBuffer.putByte((byte) 39);
  sendBuffer.putString(Defaults.CHANNELS);
  return network.SendData(0x10F, sendBuffer.toBuffer());
 }

 private void processGuestLoginMessage() {
  byte state = readBuffer.getByte();
  if (state == 1) {
   // These slots feed the quick login in sendLoginGameMessage.
   Defaults.userInfo[3] = "1";
   Defaults.userInfo[4] = String.valueOf(readBuffer.getInt());
   Defaults.userInfo[5] = readBuffer.getString();
   Defaults.userInfo[6] = String.valueOf(readBuffer.getInt());
   Defaults.userInfo[7] = readBuffer.getString();
   screen.setState((byte) 31, true);
  } else {
   screen.backLongin();
  }
 }

 private void processGuestAlertMessage() {
  setLoadingState(NOLOADING);
  addFrontAlertMessage(readBuffer.getString(), 278);
 }

 public void sendGuestRegist(String[] parameter) {
  // A separate buffer is used and handed to setFormMessage rather than sent at once. parameter
  // must hold at least seven entries, and entry 5 must parse as a byte.
  IoBuffer tempbuffer = new IoBuffer();
  tempbuffer.clearSend();
  tempbuffer.putString(parameter[0]); // 账号
  tempbuffer.putString(parameter[1]); // 密码
  tempbuffer.putString(parameter[2]); // 角色名
  tempbuffer.putString(parameter[3]);
  tempbuffer.putString(parameter[4]);
  tempbuffer.putByte(Byte.parseByte(parameter[5]));
  tempbuffer.putString(parameter[6]);

  tempbuffer.putByte(Defaults.RegistAgain);
  // The previous name is written only when RegistAgain is not zero.
  if (Defaults.RegistAgain != 0) {
   tempbuffer.putString(Defaults.RegistName);
  }
  gUsername = parameter[0];
  gPassword = parameter[1];
  gRoleName = parameter[2];
  setFormMessage(273, tempbuffer.toBuffer());
 }

	
	//-------------------------------------------------------注册
	@SuppressWarnings("unused")
	private void processGuestRegistMessage() {
		setLoadingState(LOADINGBACK);
		byte temp_state = readBuffer.getByte();
		if (temp_state == 1) // 创建成功
		{
			Defaults.RegistAgain++;
			// The registration counter stops at 127.
			if (Defaults.RegistAgain > 127)
				Defaults.RegistAgain = 127;
			Defaults.RegistName = gUsername;

			loadBackState = BackStateSucess;
			user.name = gRoleName;
			Defaults.userInfo[3] = "0";
			Defaults.userInfo[0] = gUsername;
			Defaults.userInfo[1] = gPassword;
			// userInfo[4] is copied into [2] before the next step clears [4] to [6], so this order
			// matters.
			Defaults.userInfo[2] = Defaults.userInfo[4];
			Defaults.isGuest = false;
			Defaults.userInfo[4] = Defaults.userInfo[5] = Defaults.userInfo[6] = "";
			GDataManager.writeUserDataToRMS();
			Defaults.remenber = true;
			worldAlertMessage = "注册成功";
		} else {
			loadBackState = BackStateErr;
			if (temp_state == -1) {
				worldAlertMessage = "角色名为空！";
			} else if (temp_state == -2) {
				worldAlertMessage = "密码为空！";
			} else if (temp_state == -3) {
				worldAlertMessage = "账号已存在！";
			} else if (temp_state == -4) {
				worldAlertMessage = "角色名已存在，请另换一个！";
			} else if (temp_state == -5) {
				worldAlertMessage = "账号不合法！";
			} else if (temp_state == -6) {
				worldAlertMessage = "证件号不合法。";
			} else if (temp_state == -7) {
				worldAlertMessage = "真实姓名不合法。";
			} else if (temp_state == -8) {
				worldAlertMessage = "密码不合法。";
			} else if (temp_state == -9) {
				worldAlertMessage = "角色名不合法，请另换一个！";
			} else {
				// Only for unlisted codes does the reply carry a message string, which is read
				// here.
				worldAlertMessage=readBuffer.getString();
			}
			screen.viewStateOfDialog=1;
			// A failed registration clears the username, so gUsername no longer holds the
			// attempted account.
			gUsername="";
		}
	}
	
	// -------------------------------------------------------画面质量
	public boolean sendChangeQuality() {
		sendACK = true;
		sendBuffer.clearSend();
		// Asks for the next quality in the cycle 0→1→2→0. The index itself changes only when the
		// server's reply is processed.
		sendBuffer.putByte((byte) ((GameScreen.screenQuilityIndex + 1) % 3));
		if ((GameScreen.screenQuilityIndex + 1) % 3 == 0) {
			addmsg("正在显示附近玩家的名字及附近玩家的形象，请稍候");
		} else if ((GameScreen.screenQuilityIndex + 1) % 3 == 1) {
			addmsg("正在屏蔽其它目标名字，请稍候");
		} else {
			addmsg("正在屏蔽附近玩家的形象展示，请稍候");
		}
		return network.SendData(0x010C, sendBuffer.toBuffer());
	}

	private void processChangeQuality() {

		GameScreen.screenQuilityIndex = readBuffer.getByte();
		if (GameScreen.screenQuilityIndex == 0) {
			addmsg("显示所有画面信息成功");
		} else if (GameScreen.screenQuilityIndex == 1) {
			addmsg("屏蔽其它目标名字成功");
		} else if (GameScreen.screenQuilityIndex == 2) {
			addmsg("屏蔽附近玩家形象成功");
		}
	}

	public boolean sendSystemSetChangeMessage(byte type, byte index) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		if (type==0) {
			// Type 0 sends the value mapped through sysRefList. Other types send the index as it
			// is.
			sendBuffer.putByte(Defaults.sysRefList[index]);
		}else {
			sendBuffer.putByte(index);
		}
		systemSetType = type;
		systemSetIndex=index;
		return network.SendData(0x0003, sendBuffer.toBuffer());
	}

	public boolean sendQuitGameMessage(boolean isQuitGame) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isQuitGame);
		sendBuffer.putInt(SoundPlayer.UserSpeed);
		return network.SendData(0xD9, sendBuffer.toBuffer());
	}

	public boolean sendGetUpGradeListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(0xF9, sendBuffer.toBuffer());
	}

	public void processGetUpGradeList() {
		byte state = readBuffer.getByte();
		// The list is emptied even when the server reports nothing to claim.
		UpGradeList.removeAllElements();
		if (state == 1) {
			setLoadingState(LOADINGBACK);
			// The count is read unsigned, from 0 to 255.
			int size = (readBuffer.getByte() & 0xFF);
			String[] list = new String[size];
			String[] temp;
			for (int i = 0; i < size; i++) {
				temp = new String[2];
				// temp[0] holds the template id as text and temp[1] its display name.
				temp[0] = String.valueOf(readBuffer.getShort());
				temp[1] = readBuffer.getString();
				list[i] = temp[1];

				UpGradeList.addElement(temp);
			}
			if (size > 0) {
				screen.addCommonList(list, "升级奖励列表",
						new LingQuJiangLi(screen));
			}
			return;
		} else {
			setLoadingState(NOLOADING);
			addmsg("没有可以领取的奖励");
		}
	}

	public boolean sendUpGradeListChoiceMessage(short templateId, int index) {
		setLoadingState(ONLOADING);
		upGradeListChoiceIndex = index;
		sendBuffer.clearSend();
		sendBuffer.putShort(templateId);
		return network.SendData(0xFA, sendBuffer.toBuffer());
	}

	public void processUpGradeListChoice() {
		setLoadingState(NOLOADING);
		byte temp = (byte) readBuffer.getByte();
		if (temp == 1) {
			// If the focused entry is the last one, the focus moves up one so it stays inside the
			// shorter list. It never goes below 0.
			if (GameScreen.focusOfDialog == UpGradeList.size() - 1) {
				GameScreen.focusOfDialog--;
				if (GameScreen.focusOfDialog < 0)
					GameScreen.focusOfDialog = 0;
			}
			fuctionReadGoodsListForAlert();
			// This removes the index saved by sendUpGradeListChoiceMessage, after the reward list
			// has been read.
			UpGradeList.removeElementAt(upGradeListChoiceIndex);
		} else {
			addmsg("抱歉呀，领取升级奖励失败，请再次尝试~");
		}
	}

	// -------------------------------------------------------查看地图详细信息
	public boolean sendViewSceneInfoMessage(short sceneid) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(sceneid);
		return network.SendData(0x000F, sendBuffer.toBuffer());
	}

	public void processViewScenceInfo() {
		setLoadingState(NOLOADING);
		byte state = readBuffer.getByte();
		if (state == 1) {
			// Slots are filled in wire order, not index order: name, intro, nation, then the level
			// range.
			String[] ViewSceneIntro = new String[4];
			ViewSceneIntro[0] = readBuffer.getString();// 场景名字
			ViewSceneIntro[3] = readBuffer.getString();// 场景介绍
			byte camp = readBuffer.getByte();// 所属国家
			// A camp of -1 means neutral. Any other value indexes NATION_NAMES.
			ViewSceneIntro[1] = (camp == -1) ? "中立地区"
					: CommonConstants.NATION_NAMES[camp];
			// Two unsigned bytes give the minimum and maximum level.
			ViewSceneIntro[2] = "适用等级"
					+ readBuffer.getUnsignedByte()
					+ "--"
					+ readBuffer.getUnsignedByte();
			showIntro = true;
			// The UI with id 39 is cast to UI_LITTLE_MAP. Nothing is refreshed if it is not open.
			GameUi ui =screen.getUiById(39);
			if (ui != null) {
				UI_LITTLE_MAP MagicTree = (UI_LITTLE_MAP) ui;
				MagicTree.refreshView(ViewSceneIntro);
			}
		}else{
			addmsg("没有查看信息");
		}
	}

	public boolean sendGetRolePropertyMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(0x0027, sendBuffer.toBuffer());
	}

	public boolean sendEnterSceneReadyMessage() {
		sendBuffer.clearSend();
		// Progress is set to 100 once the client is ready. A scene change resets it to 0.
		sceneLoadingProgress = 100;
		sceneLoadingInfo = "初始化场景...";
		return network.SendData(0x000A, sendBuffer.toBuffer());
	}

	public boolean sendChangeSceneMessage(byte desSceneId) {
		// The current selection is cleared before leaving the scene.
		scene.resetSelect();
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(desSceneId);
		sceneLoadingProgress = 0;
		return network.SendData(0x002D, sendBuffer.toBuffer());
	}

	public boolean sendJoinGameMessage(String name, String key, String RoleName) {
		returnTypeForJionSence = 0;
		
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) 1);
		sendBuffer.putByte((byte) 9);
		sendBuffer.putByte((byte) 2);
		sendBuffer.putByte((byte) 39);
		sendBuffer.putString(Defaults.CHANNELS);
		// name must be a decimal int. Otherwise Integer.parseInt throws NumberFormatException.
		sendBuffer.putInt(Integer.parseInt(name));
		sendBuffer.putString(key);
		
		// Both time states are reset before joining.
		GDataManager.TimeState = 0;
		ChatMessage.TimeStateInChat = 0;
		return network.SendData(0x0006, sendBuffer.toBuffer());
	}

	public boolean sendSpriteMoveMessage(GUser user) {
		sendBuffer.clearSend();
		int x = GScene.sceneX2WorldX(user.mapX);
		int y = GScene.sceneY2WorldY(user.mapY);
		// 位置未变化时不发送
		if (lastMovex == x && lastMovey == y) {
			return true;
		}
		lastMovex = x;
		lastMovey = y;
		// x、y 的高4位合为一个字节，随后是 x、y 的低8位，再是方向和动作
		int index = lastMovey;
		// x and y keep only 12 bits each (0 to 4095). Example: x=0x1A3, y=0x2B4 gives bytes 0x21,
		// 0xA3, 0xB4.
		sendBuffer.putByte((byte) (((lastMovex & 0XF00) >> 8) | ((index & 0XF00) >> 4)));
		sendBuffer.putByte((byte) (lastMovex & 0XFF));
		sendBuffer.putByte((byte) (index & 0XFF));
		if (MoveStartTime != 0) {
			// The direction goes in the top 3 bits and the action in the low bits. Bit 0x10 tells
			// the server that a 4-byte time follows. Example: dir=3, actionId=2 gives 0x72 with
			// the flag and 0x62 without.
			index = (user.dir << 5) & 0xe0 | ((user.actionId | 0x10));
		} else {
			index = (user.dir << 5) & 0xe0 | (user.actionId & 0xf);
		}
		sendBuffer.putByte((byte) (index));
		if (MoveStartTime != 0) {
			// The mask clears the sign bit, so the sent time is never negative.
			sendBuffer.putInt(((int) (Utils.getTime() & 0X7FFFFFFF)));
		}
		return network.SendData(0x0085, sendBuffer.toBuffer());
	}

	private boolean sendFormMessage() {
		// formMessageId and formMessage are parallel queues. Both heads are taken and removed
		// together, so they stay aligned.
		int commandid[] = (int[]) formMessageId.elementAt(0);
		byte data[] = (byte[]) formMessage.elementAt(0);
		formMessageId.removeElementAt(0);
		formMessage.removeElementAt(0);
		// A flag of 1 turns the loading animation on, which pauses the queue behind this message.
		if (commandid[1] == 1) {
			setLoadingState(ONLOADING);
		}
		return network.SendData(commandid[0], data);
	}

	/**
	 * 添加发送消息队列
	 */
	public void setFormMessage(int id, byte[] data) {
		int[] command = new int[2];
		command[1] = 0;
		command[0] = id;
		// Only these commands turn loading on when queued through this overload.
		if (id == 0x00D3 || id == 0x00FE || id == 0x00E5 || id == 0x0111
				|| id == 0x002E || id == 0x012E || id == 0x0132) {
			command[1] = 1;
		}

		formMessageId.addElement(command);
		formMessage.addElement(data);
	}

	/**
	 * 添加发送消息队列
	 */
	public void setFormMessage(int id, byte[] data, int type) {
		int[] command = new int[2];
		command[1] = type;
		command[0] = id;
		formMessageId.addElement(command);
		formMessage.addElement(data);
	}

	/**
	 * At most one queued message is sent per call, and only while no loading animation is up. A
	 * message that turns loading on therefore holds back the rest of the queue until loading ends.
	 */
	private void upDateFormMessage() {
		if (loading == NOLOADING) {
			if (formMessage.size() > 0 && formMessageId.size() > 0) {
				sendFormMessage();
			}
		}
	}

	// -------------------------------------------------------聊天信息
	/**
	 * 将聊天消息加入发送队列；10秒内重复发送相同内容会被拒绝。
	 */
	public boolean sendChatMessage(byte type, String msg,
			String toName, int chatId) {
		boolean send = false;

		// The same text within 10 s is refused. Different text is accepted at once. Example: "hi"
		// at t=0 is sent, "hi" at t=9 s is refused, "hi" at t=10 s is sent.
		if (msg.equals(tempChat) && (Utils.getTime() - startTime) < 10 * 1000) {
			addmsg("发送过频请稍候发送");
		} else {
			// The time and text are recorded before the type is checked.
			startTime = Utils.getTime();
			tempChat = msg;

			IoBuffer tempBuffer;
			tempBuffer = new IoBuffer();
			tempBuffer.clearSend();

			switch (type) {
			case 1:
				tempBuffer.clearSend();
				tempBuffer.putByte(type);
				tempBuffer.putInt(user.intId);
				tempBuffer.putString(toName);
				tempBuffer.putInt(chatId);
				tempBuffer.putString(msg);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				tempBuffer.clearSend();
				tempBuffer.putByte(type);
				tempBuffer.putInt(user.intId);
				tempBuffer.putString(msg);
				break;

			case 6:
				tempBuffer.clearSend();
				tempBuffer.putByte(type);
				tempBuffer.putInt(user.intId);
				tempBuffer.putString(msg);
				tempBuffer.putByte(scene.choicedSpriteType);
				tempBuffer.putInt(scene.choicedSpriteId);
				break;

			default:
				return send;
			}
			// Chat is queued, not sent directly, so it goes out through upDateFormMessage once
			// loading has ended.
			setFormMessage(0xa0, tempBuffer.toBuffer());// 0xa0
			send = true;
		}
		return send;
	}

	// ---------------------------------------------------------好友信息
	public boolean sendAddFriendMessage(boolean isAdd, String friendName,
			boolean ss) {
		sendBuffer.clearSend();
		// 0 adds and 1 removes. The blacklist methods use the same encoding.
		if (isAdd) {
			sendBuffer.putByte((byte) 0);
		} else {
			sendBuffer.putByte((byte) 1);
		}
		sendBuffer.putString(friendName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送操作请求");
		return network.SendData(0x0030, sendBuffer.toBuffer());
	}

	public void sendAddFriendMessage1(boolean isAdd, String friendName,
			boolean ss) {
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();
		if (isAdd) {
			tempbuffer.putByte((byte) 0);
		} else {
			tempbuffer.putByte((byte) 1);
		}
		tempbuffer.putString(friendName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送操作请求");
		setFormMessage(0x0030, tempbuffer.toBuffer());
	}

	public boolean sendFriendsListMessage(byte friendOrEmailOrTenrent,
			byte currentPage, byte pageSizeInWorld) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		this.isEmailEnter = false;
		sendBuffer.putByte(friendOrEmailOrTenrent);
		sendBuffer.putByte(currentPage);
		sendBuffer.putByte(pageSizeInWorld);
		return network.SendData(0x002E, sendBuffer.toBuffer());
	}
	
	public boolean sendFriendsListMessage(byte friendOrEmailOrTenrent,
			byte currentPage, byte pageSizeInWorld,boolean isFriend) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		this.isEmailEnter = isFriend;
		sendBuffer.putByte(friendOrEmailOrTenrent);
		sendBuffer.putByte(currentPage);
		sendBuffer.putByte(pageSizeInWorld);
		return network.SendData(0x002E, sendBuffer.toBuffer());
	}

	public boolean sendSocialsListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		gang.isGangInfo=true;
		return network.SendData(0x01A5, sendBuffer.toBuffer());
	}

	public void processSocialsListMessage() {
		setLoadingState(LOADINGBACK);
		byte size = readBuffer.getByte();
		isVisibleList = readBuffer.getByteBuffer(size);
		// Records which command the LOADINGBACK state belongs to.
		loadTypeMessageCommand = 0x01A5;
	}
	
	
	
	// ----------------------------------------------------------黑名单信息
	public boolean sendAddBlackListMessage(boolean isAdd,
			String blackListName, boolean ss) {
		sendBuffer.clearSend();

		if (isAdd) {
			sendBuffer.putByte((byte) 0);
		} else {
			sendBuffer.putByte((byte) 1);
		}
		sendBuffer.putString(blackListName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送黑名单操作请求");
		return network.SendData(0x0032, sendBuffer.toBuffer());
	}

	public void sendAddBlackListMessage1(boolean isAdd,
			String blackListName, boolean ss) {
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();

		if (isAdd) {
			tempbuffer.putByte((byte) 0);
		} else {
			tempbuffer.putByte((byte) 1);
		}
		tempbuffer.putString(blackListName);
		this.IsSociety_Enter = ss;
		addmsg("已经发送黑名单操作请求");
		setFormMessage(0x0032, tempbuffer.toBuffer());
	}

	public boolean sendBlackListMessage(byte currentPage, byte pageSizeInWorld) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(currentPage);
		sendBuffer.putByte(pageSizeInWorld);
		return network.SendData(0x0031, sendBuffer.toBuffer());
	}

	// -------------------------------------------------------功能
	public boolean testFirstSkillOnQuickBox() {
		boolean testResult = false;
		for (int i = 0; i < quickUse1.length; i++) {
			// A result of -2 from testQuickAction means the slot is skipped here and in the other
			// quick-slot loops.
			if (testQuickAction((byte) i) != -2) {
				// The first genius id is parsed to an int, so it must be numeric.
				if ((quickUseShow1[i].QUICK_SKILL_ID == Integer
						.parseInt(user.geniusTree.geniusDataList[0].id))
						&& (quickUseShow1[i].type == 0)) {
					testResult = true;
				}
			}
		}
		return testResult;
	}

	public byte getChangeQuickUseNum() {
		byte changeQuickUseNum = 0;
		for (int i = 0; i < quickUse1.length; i++) {
			if (testQuickAction((byte) i) != -2) {
				if ((quickUse1[i].QUICK_SKILL_ID != quickUseShow1[i].QUICK_SKILL_ID)
						|| (quickUse1[i].type != quickUseShow1[i].type)) {
					changeQuickUseNum++;
				}
			}
		}
		return changeQuickUseNum;
	}

	public boolean sendQuickUse() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// This count must match the entries written below. Both use the same skip and difference
		// test.
		byte number = getChangeQuickUseNum();
		sendBuffer.putByte(number);
		for (int i = 0; i < quickUse1.length; i++) {
			if (testQuickAction((byte) i) != -2) {
				if ((quickUse1[i].QUICK_SKILL_ID != quickUseShow1[i].QUICK_SKILL_ID)
						|| (quickUse1[i].type != quickUseShow1[i].type)) {
					sendBuffer.putByte((byte) i);
					sendBuffer.putByte((byte) quickUseShow1[i].type);
					sendBuffer.putInt(quickUseShow1[i].QUICK_SKILL_ID);
				}
			}
		}
		return network.SendData(0x0022, sendBuffer.toBuffer());
	}

	public boolean sendMagicGeniusChange(byte type, short id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		// The id is sent only for type 0.
		if (type == 0) {
			sendBuffer.putShort(id);
		}
		return network.SendData(0x0080, sendBuffer.toBuffer());
	}

	public boolean sendGetMagicGeniusDetial(short id) {
		GameScreen.showEquipmentIntroIndex = 0;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(id);
		// This overload asks for level 0.
		sendBuffer.putShort((short) 0);
		magicGeniusSelect = String.valueOf(id);
		return network.SendData(0x0081, sendBuffer.toBuffer());
	}

	public boolean sendGetMagicGeniusDetial(short id, short lvl) {
		GameScreen.showEquipmentIntroIndex = 0;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(id);
		sendBuffer.putShort(lvl);
		magicGeniusSelect = String.valueOf(id);
		return network.SendData(0x0081, sendBuffer.toBuffer());
	}

	// -------------------------------------------------------装备
	public boolean sendChangeOutFit(byte place, byte from) {
		sendBuffer.clearSend();
		// from goes on the wire before place, the reverse of the parameter order.
		sendBuffer.putByte(from);
		sendBuffer.putByte(place);
		return network.SendData(0x0018, sendBuffer.toBuffer());
	}
	

	public boolean sendActionToGoods(byte goodType, byte actionType,
			byte posStart, byte posEnd) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(goodType);
		sendBuffer.putByte(actionType);
		sendBuffer.putByte(posStart);
		sendBuffer.putByte(posEnd);
		// Saved so the handling of the reply knows which goods action it belongs to.
		posStartAction = posStart;
		actionType1 = actionType;
		posEndAction = posEnd;
		actionGoodType = goodType;
		return network.SendData(0x0107, sendBuffer.toBuffer());
	}

    byte OUTFIT_BREAK;

    public boolean sendSALE_OUTFIT_BYQUALITY(byte outFitType, byte confirmFlag ){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(outFitType);
        sendBuffer.putByte(confirmFlag);
        // The quality type is kept in a static so the reply handler can name it or reopen the
        // valuable-goods alert. Only the confirm branch resets it to -1.
        askSpotFlog = outFitType;
        return network.SendData(265, sendBuffer.toBuffer());
    }

    public void processSALE_OUTFIT_BYQUALITY(){
        setLoadingState(NOLOADING);
        byte state=readBuffer.getByte();
        if(state==1){
            byte confirmFlag=readBuffer.getByte();
            // A confirmFlag of 0 means the sale went through and the new money total follows.
            // Otherwise the server asks for confirmation first.
            if(confirmFlag==0){
                long money=readBuffer.getLong();
                // The gain shown is the new total minus the old one, so user.money must only be
                // updated after this line. For example, 1000 before and 1500 reported shows 500.
                addmsg("你获得了"+FontUtils.getMoney(money-user.money));
                user.money=money;
            } else{
                screen.haveImportentGoods = true;
                screen.openNpcSellValueableGoodsAlert(askSpotFlog);
                askSpotFlog = -1;
            }
        }else if(state==-1){
            addmsg("您的当前金币数已达上限，消费后才能继续获得！");
        }
        else addmsg("你没有"+CommonConstants.QUALITYTYPE_NAMES[askSpotFlog]+"可以贩卖了");
    }

    public void processOUTFIT_BROKEN_MESSAGE(){
        // OUTFIT_BREAK ends up holding the code of the last damaged slot in index order, not the
        // worst one. A broken slot 2 followed by a worn slot 5 leaves 1.
        OUTFIT_BREAK = -1;

        byte position=readBuffer.getByte();
        byte flag=readBuffer.getByte();
        // maps the server's outfit position to the client's slot index
        int[] position_convertor = {0,2,3,6,7,1,4,5};
        if(position >= 0 && position < position_convertor.length
                && position_convertor[position] < RoleOutFitOnBreak.length){
            RoleOutFitOnBreak[position_convertor[position]]=flag;
        }

        for(int i=0;i<RoleOutFitOnBreak.length;i++){
            if(RoleOutFitOnBreak[i]==1){//耐久度低
                if(Defaults.outfit_indicator_yellow[i]==null){
                    Defaults.outfit_indicator_yellow[i]=GUtils.createImage("ui/outfit"+i+"y.n");
                }
                OUTFIT_BREAK = 1;
            }else if(RoleOutFitOnBreak[i]==2){//耐久度为0 breaked
                if(Defaults.outfit_indicator[i]==null){
                    Defaults.outfit_indicator[i]=GUtils.createImage("ui/outfit"+i+".n");
                }
                OUTFIT_BREAK = 2;
            }else{//正常
                // A slot back to normal drops both cached images, so they are created again if it
                // degrades later.
                Defaults.outfit_indicator[i]=null;
                Defaults.outfit_indicator_yellow[i]=null;
            }
        }
        // The full-body indicator image exists only while at least one slot is worn or broken.
        if(OUTFIT_BREAK != -1){
            if(Defaults.outfit_full == null){
                Defaults.outfit_full = GUtils.createImage("ui/b_full.n");
            }
        }else{
           Defaults.outfit_full = null;
        }
    }

    public void processSPRITE_NAME_COLOR_MESSAGE(){
        byte type=readBuffer.getByte();
        int id=readBuffer.getInt();
        byte color=readBuffer.getByte();
        // Updates for sprites not in the scene are ignored.
        GSprite u=scene.getSpriteFromHash(id, type);
        if(u != null){
          u.relationState = color;
        }

    }

    public boolean sendDeletGoodsFromPack(byte type,byte[] grids,byte confirmFlag){
        setLoadingState(ONLOADING);
        // The reply carries only grid positions, so the bag type is remembered here for
        // processRemoveGoodsMessage to delete from.
        changeGoodsType=type;
        sendBuffer.clearSend();
        sendBuffer.putShort(scene.intId);
        sendBuffer.putInt(user.intId);
        sendBuffer.putByte(confirmFlag);
        sendBuffer.putByte(type);
        // The count goes out as a single byte, and the loop runs on that byte, so the count sent
        // and the grids written always agree.
        byte size=(byte)grids.length;
        sendBuffer.putByte(size);
        for (int i = 0; i < size; i++) {
          sendBuffer.putByte(grids[i]);
        }
        return network.SendData(38, sendBuffer.toBuffer());
    }

    private void processRemoveGoodsMessage() {
        setLoadingState(LOADINGBACK);
        byte state=readBuffer.getByte();
        if (state == 1) {
            byte confirmFlag = readBuffer.getByte();
            // A confirmFlag of 1 deletes nothing; it only switches dialog 70 or 3 to view state 1.
            // Any other value removes each reported position from the remembered bag.
            if (confirmFlag != 1) {
                byte size = readBuffer.getByte();
                for (byte i = 0; i < size; i++) {
                    byte pos = readBuffer.getByte();
                    pack.delGoodsFromPack(changeGoodsType,pos);
                }
                screen.closeSecondOkAlertOfDeleGoodsInPack();
            } else {
                if(screen.dialogId == 70){
                    screen.viewStateOfDialogL2 = 1;
                } else if(screen.dialogId == 3){
                    screen.viewStateOfDialogL2 = 1;
                }
            }
        }
        else {
            screen.closeSecondOkAlertOfDeleGoodsInPack();
            addmsg(readBuffer.getString());
        }
    }

    private boolean sendAttackLeadMessage(short skillID){
        setServerControl(false);
        sendBuffer.clearSend();
        sendBuffer.putByte(user.actionType);
        sendBuffer.putByte(user.actionId);
        sendBuffer.putByte(user.dir);
        sendBuffer.putShort(skillID);
        return network.SendData(143, sendBuffer.toBuffer());
    }

    private boolean sendAttackMessage(int quickIndex,int roleId,byte type){
        setServerControl(false);
        sendBuffer.clearSend();
        sendBuffer.putInt(roleId);
        sendBuffer.putByte(type);
        // A target missing from the scene is sent as 0,0 so the field layout stays fixed.
        GSprite temp =scene.getSpriteFromHash(roleId, type);
        if(temp!=null){
            sendBuffer.putShort(temp.mapX);
            sendBuffer.putShort(temp.mapY);
        }
        else{
            sendBuffer.putShort((short)0);
            sendBuffer.putShort((short)0);
        }
        sendBuffer.putByte(user.actionType);
        sendBuffer.putByte(user.actionId);
        sendBuffer.putByte(user.dir);
        // A quickIndex of -1 is the normal attack and sends the user's scene position. A skill
        // sends the target converted to world coordinates instead.
        if(quickIndex==-1){
            sendBuffer.putShort((short)normalAttack.QUICK_SKILL_ID);
            sendBuffer.putShort(user.mapX);
            sendBuffer.putShort(user.mapY);
            //add audio
            if(user.sex==0)
              Start.sound.startSound_attack("manattack",false);
            else
              Start.sound.startSound_attack("womenattack",false);
        }else{
            sendBuffer.putShort((short) quickUse1[quickIndex].QUICK_SKILL_ID);
            if (temp != null) {
                sendBuffer.putShort((short)GScene.sceneX2WorldX(temp.mapX));
                sendBuffer.putShort((short)GScene.sceneY2WorldY(temp.mapY));
            }
            else {
                sendBuffer.putShort((short)0);
                sendBuffer.putShort((short)0);
            }
        }
        // From TimeState 8 upward -1 is sent in place of the speed; otherwise only the low byte of
        // speed is sent.
        if (GDataManager.TimeState >= 8)
          sendBuffer.putByte( (byte)-1);
        else
          sendBuffer.putByte( (byte) (user.speed & 0xFF));
        return network.SendData(136, sendBuffer.toBuffer());
    }

    /**
     * Picks the skill-lead target when the skill has a lead cooldown, otherwise the scene
     * selection, and fills sendX and sendY with the move destination. Returns false only when
     * testCanMovep2p rejects the path.
     */
    private boolean useMoveOrLimitSkill(int quickIndex,GSprite target){ //for rush or charge quick shortcut
        boolean flag = true;
        RoleQuickUse quickUse = (RoleQuickUse)quickUse1[quickIndex];
        byte spriteType;
        int spriteId;
        if(quickUse.QUICK_SKILL_LEADCD > 0){
            spriteType = skillLeadChoicedSpriteType;
            spriteId = skillLeadChoicedSpriteId;
        }else{
            spriteType = scene.choicedSpriteType;
            spriteId = scene.choicedSpriteId;
        }
        // By default the destination is the user's current position.
        if(quickUse.QUICK_SKILL_Move == 0 && quickUse.QUICK_SKILL_RestCD == 0){
            sendX=user.mapX;
            sendY=user.mapY;
        }

        if(quickUse.QUICK_SKILL_RestCD == 1){
            resetSkillCD(quickUse.QUICK_SKILL_RestCD_List, quickUse.QUICK_SKILL_RestCD_Type, quickUse.QUICK_SKILL_MiscSkill_ID);
            sendX=user.mapX;
            sendY=user.mapY;
        }
        if(quickUse.QUICK_SKILL_Move==1){
            if(quickUse.skill_Move_Type == 0 || quickUse.skill_Move_Type == 1){
            	if(quickUse.skill_Move_Action_Type == 0) {

            		GSprite u =scene.getSpriteFromHash(spriteId, spriteType);
            		sendX = user.mapX;
            		sendY = user.mapY;
            		if (u != null) {
            			flag = user.testCanMovep2p(u.mapX, u.mapY);
            			if (flag) {//可到达

                            short[][] temp = user.GetCanMovep2p(u.mapX, u.mapY, false);
                            user.chongfengD=temp;
                            user.dir = Utils.getFaceDirection(user, u);

                            // The destination is the last point of the path, so the user stops at
                            // the end of the reachable route.
                            sendX = temp[temp.length-1][0];
                            sendY = temp[temp.length-1][1];
                        }
                    }
                }else if(quickUse.skill_Move_Action_Type == 1) {
                    short[] xy = getPos(user, quickUse.Skill_Move_Dis);
                    sendX=user.mapX;
                    sendY=user.mapY;
                    flag= user.testCanMovep2p(xy[0], xy[1]);
                    if(flag){
                        short[][] temp=user.GetCanMovep2p(xy[0], xy[1], false);
                        user.chongfengD=temp;
                        sendX=temp[temp.length-1][0];
                        sendY=temp[temp.length-1][1];
                    }
                }
                heroSkillAttack(quickIndex,scene.getSpriteFromHash(spriteId, spriteType),(byte)5);
            }else if(quickUse.skill_Move_Type == 2){
                if(quickUse.skill_Move_Action_Type == 0) {
                    GSprite u =scene.getSpriteFromHash(spriteId, spriteType);
                    short[][] temp = user.GetCanMovep2p(u.mapX, u.mapY,true);
                    // For move type 2 the first point of the path is used instead of the last one.
                    sendX=temp[0][0];
                    sendY=temp[0][1];
                    user.sanxianDesXY = temp[0];
                }else if(quickUse.skill_Move_Action_Type == 1){
                    short[] xy = getPos(user, quickUse.Skill_Move_Dis);
                    short[][] temp = user.GetCanMovep2p(xy[0], xy[1],true);
                    sendX=temp[0][0];
                    sendY=temp[0][1];
                    user.sanxianDesXY = temp[0];
                }
            }
            heroSkillAttack(quickIndex,scene.getSpriteFromHash(spriteId,spriteType),(byte)5);
        }else {
            heroSkillAttack(quickIndex,scene.getSpriteFromHash(spriteId, spriteType),(byte)5);
        }
        return flag;
    }
    /**
     * Projects dis along the sprite's facing direction; any other direction leaves the result at
     * 0,0. For example, facing right at 10,5 with dis 3 gives 13,5. Results are cast to short and
     * wrap past 32767.
     */
    short[] getPos(GSprite u,short dis){
        short[] pos=new short[2];
        if(u.dir==GSprite.DIR_UP){
            pos[1]=(short)(u.mapY-dis);
            pos[0]=u.mapX;
        }
        else if(u.dir==GSprite.DIR_DOWN){
            pos[1]=(short)(u.mapY+dis);
            pos[0]=u.mapX;
        }
        else if(u.dir==GSprite.DIR_LEFT){
            pos[0]=(short)(u.mapX-dis);
            pos[1]=u.mapY;
        }
        else if(u.dir==GSprite.DIR_RIGHT){
            pos[0]=(short)(u.mapX+dis);
            pos[1]=u.mapY;
        }
        return pos;
    }

    public boolean sendheroReliveQuestMessage(byte typeId,byte type){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(typeId);
        sendBuffer.putByte(type);
        return network.SendData(40, sendBuffer.toBuffer());
    }

    /**
     * A grid of -1 sends without entering the loading state. Grid and type are kept for handling
     * the reply.
     */
    public boolean sendheroUseMedicamentMessage(byte type,byte grid,int drugId){
        if(grid!=-1)
            setLoadingState(ONLOADING);
        useDrugTpye=grid;
        useDrugRedBlue=type;
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        sendBuffer.putByte(grid);
        sendBuffer.putShort( (short) drugId);
        sendBuffer.putShort(scene.fps);
        return network.SendData(131, sendBuffer.toBuffer());
    }

    public boolean sendFormulaLevelListMessage(){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(218, sendBuffer.toBuffer());
    }

    /**
     * Bag type codes are 0 outfit, 1 drug, 2 material, 3 quest and 4 misc. Returns null for an
     * empty slot, an index at or past the bag size, or an unknown type.
     */
    private RoleGoods getGoodsFromPack(byte type,byte tempIndex){
        RoleGoods good=null;
        if (type == 0) {
            if(tempIndex<pack.maxOutfitNum)
                if(pack.outFitBagBlock[tempIndex]!=null)
                    good=pack.outFitBagBlock[tempIndex];
        }
        else if (type == 1) {
            if(tempIndex<pack.maxDrugNum)
                if(pack.drugBagBlock[tempIndex]!=null)
                    good=pack.drugBagBlock[tempIndex];
        }
        else if (type == 4) {
            if(tempIndex<pack.maxMiscNum)
                if(pack.miscBagBlock[tempIndex]!=null)
                    good=pack.miscBagBlock[tempIndex];
        }
        else if (type == 3) {
            if(tempIndex<pack.maxQuestNum)
                if(pack.questBagBlock[tempIndex]!=null)
                    good=pack.questBagBlock[tempIndex];
        }
        else if (type == 2) {
            if(tempIndex<pack.maxMaterialNum){
                if(pack.materialBagBlock[tempIndex]!=null){
                    good=pack.materialBagBlock[tempIndex];
                }
            }
        }
        return good;
    }

	/**
	 * Same request with priceType 0, so the type byte equals sendType.
	 */
	public final boolean sendGoodsDetailMessage(byte sendType,byte goodType,int id){
		return sendGoodsDetailMessage(sendType, goodType, id, 0);
	}

    public boolean sendGoodsDetailMessage(byte sendType,byte goodType,int id,int priceType){
        goodsOfRole=false;
        GameScreen.showEquipmentIntroIndex=0;
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        // priceType goes in the high four bits and sendType in the low four, so sendType must stay
        // below 16. For example, priceType 1 with sendType 2 gives 0x12, which is 18. A priceType
        // above 7 wraps into the sign bit of the byte.
        byte type = (byte) ((priceType << 4) + sendType);
        sendBuffer.putByte(type);
        questGoodsShowIntroType=goodType;
        if(sendType==0){
            goodsOfRole=true;
            sendBuffer.putByte(goodType);
            sendBuffer.putByte((byte)id);
            RoleGoods goods=getGoodsFromPack(goodType,(byte)id);
            questGoodsShowIntroName=goods.getUpGradeName();
            questGoodsShowIntroIconId=goods.iconId;
            questGoodsShowIntroColor=goods.color;
            questGoodsShowBind=goods.binded;
            questGoodsShowlimitLevel=goods.limitUseLevel;
        }else if(sendType==1){
            goodsOfRole=true;
            sendBuffer.putByte((byte)id);
            RoleGoods goods=user.outFitOn[(byte)id];
            questGoodsShowIntroName=goods.getUpGradeName();
            questGoodsShowIntroIconId=goods.iconId;
            questGoodsShowIntroColor=goods.color;
            questGoodsShowBind=goods.binded;
            questGoodsShowlimitLevel=goods.limitUseLevel;
        }else if(sendType==2){//warehouse
            goodsOfRole=true;
            sendBuffer.putByte((byte)id);
            RoleGoods goods=depotNpcGoodsList[(byte)id];
            questGoodsShowIntroName=goods.getUpGradeName();
            questGoodsShowIntroIconId=goods.iconId;
            questGoodsShowIntroColor=goods.color;
            questGoodsShowBind=goods.binded;
            questGoodsShowlimitLevel=goods.limitUseLevel;
        }else if(sendType==3){//compound
            goodsOfRole=true;
            // Compound materials are always shown with intro type 2, whatever goodType says.
            questGoodsShowIntroType=2;
            sendBuffer.putByte(goodType);
            sendBuffer.putByte((byte)id);
            questGoodsShowIntroName=tempOutFitMaterialOn[id].name;
            questGoodsShowIntroIconId=tempOutFitMaterialOn[id].iconId;
            questGoodsShowIntroColor=tempOutFitMaterialOn[id].color;
            questGoodsShowBind=tempOutFitMaterialOn[id].binded;
            questGoodsShowlimitLevel=tempOutFitMaterialOn[id].limitUseLevel;
        }else if(sendType==4){
            questGoodsShowIntroType=goodType;
            sendBuffer.putByte(goodType);
            sendBuffer.putInt(id);
        }else if(sendType==5){
            sendBuffer.putInt(id);
        }else if(sendType==6){
            sendBuffer.putInt(id);
            sendBuffer.putByte(goodType);

            // Viewing details of a sent id clears any pending add-menu selection and tooltip
            // goods.
            screen.addMenuFromType=-1;
            screen.addMenuGoodType=-1;
            screen.addMenuSelectPos=-1;
            screen.tipRoleGoods=null;

        }else if(sendType==7){
            goodsOfRole=true;
            questGoodsShowIntroType=0;
            sendBuffer.putByte(goodType);
            sendBuffer.putInt(id);
        }else if(sendType==8){//trade
            goodsOfRole=true;
            RoleGoods goods=null;
            if(goodType==0){
                goods=roleTrade.tradeGoods[id];
            }else if(goodType==1){
                goods=roleTrade.tradedGoods[id];
            }
            if(goods!=null){
                questGoodsShowIntroType=goods.type;
                questGoodsShowIntroName=goods.getUpGradeName();
                questGoodsShowIntroIconId=goods.iconId;
                questGoodsShowIntroColor=goods.color;
                questGoodsShowBind=goods.binded;
                questGoodsShowlimitLevel=goods.limitUseLevel;
            }
            sendBuffer.putByte(goodType);
            sendBuffer.putByte((byte)id);
        }else if(sendType==10){
            sendBuffer.putInt(choicedFunctionNPCId);

            sendBuffer.putByte(tradeFlag);
            sendBuffer.putInt(id);
        }else if(sendType==11){
            sendBuffer.putInt(id);
            sendBuffer.putByte(goodType);
            RoleGoods goods=null;
            if(screen.BattleHorseOutFit!=null){
                goods=screen.BattleHorseOutFit[goodType];
            }else if(user.battlehorse!=null&&user.battlehorse.BattleHorseOutFit!=null){
                goods=user.battlehorse.BattleHorseOutFit[goodType];
            }

            if(goods!=null){
                questGoodsShowIntroType=goods.type;
                questGoodsShowIntroName=goods.getUpGradeName();
                questGoodsShowIntroIconId=goods.iconId;
                questGoodsShowIntroColor=goods.color;
                questGoodsShowBind=goods.binded;
                questGoodsShowlimitLevel=goods.limitUseLevel;
            }
        }else if(sendType==12){
        	sendBuffer.putByte(goodType);
        	RoleGoods goods=null;
            if(screen.BattleHorseOutFit!=null){
                // goodType carries an offset of 20 and is shifted down before indexing.
                goods=screen.BattleHorseOutFit[goodType-20];
            }else if(user.battlehorse!=null&&user.battlehorse.BattleHorseOutFit!=null){
                goods=user.battlehorse.BattleHorseOutFit[goodType-20];
            }

            if(goods!=null){
                questGoodsShowIntroType=goods.type;
                questGoodsShowIntroName=goods.getUpGradeName();
                questGoodsShowIntroIconId=goods.iconId;
                questGoodsShowIntroColor=goods.color;
                questGoodsShowBind=goods.binded;
                questGoodsShowlimitLevel=goods.limitUseLevel;
            }
        }
        return network.SendData(43, sendBuffer.toBuffer());
    }

    public boolean sendGoodsDetailOhterOneMessage(byte goodType,int roleId,int goodId){
        goodsOfRole=true;
        GameScreen.showEquipmentIntroIndex=0;
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        questGoodsShowIntroType=goodType;
        // Uses the same message 43 with a fixed sendType of 9 to ask for another role's goods.
        sendBuffer.putByte((byte)9);
        sendBuffer.putByte(goodType);
        sendBuffer.putInt(roleId);
        sendBuffer.putInt(goodId);

        screen.addMenuFromType=-1;
        screen.addMenuGoodType=-1;
        screen.addMenuSelectPos=-1;
        screen.tipRoleGoods=null;

        return network.SendData(43, sendBuffer.toBuffer());
    }

    public boolean sendGoodPayDetaillMessage(int PayGoodsMenuId,int id){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(PayGoodsMenuId);
        sendBuffer.putInt(id);
        return network.SendData(223, sendBuffer.toBuffer());
    }

    public boolean sendGoodsDetail1Message(RoleGoods goods){
        goodsOfRole=false;
        GameScreen.showEquipmentIntroIndex=0;
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        // This is sendType 4 of message 43. Here the intro fields are filled from the given goods
        // before the reply, and showIntro is set.
        sendBuffer.putByte((byte)4);
        sendBuffer.putByte(goods.type);
        sendBuffer.putInt(goods.id);

        questGoodsShowIntroType=goods.type;
        questGoodsShowIntroName=goods.getUpGradeName();
        questGoodsShowIntroIconId=goods.iconId;
        questGoodsShowIntroColor=goods.color;
        questGoodsShowBind=goods.binded;
        questGoodsShowlimitLevel=goods.limitUseLevel;

        showIntro=true;
        return network.SendData(43, sendBuffer.toBuffer());
    }
	//打造对应的等级
	public short[] daZaoLevel;
	//合成选择类型表示
	public byte choiceTyte;

	//操作状态
	public byte choiceState;
	
	public byte choiceRepair;
	
	public void resetAuctionPriceInf() {
		str_AuctionPriceInf = null;
		// A fresh array of 8 empty strings is allocated on every call.
		str_AuctionPriceInf = new String[8];
		for (int i = 0; i < str_AuctionPriceInf.length; i++) {
			str_AuctionPriceInf[i] = "";
		}
	}
	
	public void resetAuctionSearchInf() {
		// Both arrays are allocated together only when the search array is null, and
		// clearAuctionItemInformation nulls both, so goodsType is never null while the strings
		// exist.
		if(str_AuctionSearchInf == null){
			str_AuctionSearchInf = new String[8];
			goodsType = new byte[5];
		}
		// Empty strings make the list request send -1 for both numeric bounds; every goodsType
		// filter starts at -1.
		for (int i = 0; i < str_AuctionSearchInf.length; i++) {
			str_AuctionSearchInf[i] = "";
		}
		for (int i = 0; i < goodsType.length; i++) {
			goodsType[i] = -1;
		}
		isAuctionItemUseful = false;
	}
	
	/**
	 * After this both arrays are null, so resetAuctionSearchInf must run before either auction
	 * list request.
	 */
	public void clearAuctionItemInformation() {
		str_AuctionSearchInf = null;
		goodsType = null;  
		GDataManager.SystemGC();
	}

//	NPC功能对话
	public boolean sendNpcFunctionTalkMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(73, sendBuffer.toBuffer());
	}

//	检查婚姻状态
	public boolean sendNpcFunctionCheckMarriageMessage(boolean isMarry) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isMarry);
		return network.SendData(189, sendBuffer.toBuffer());
	}
	
//	发送求婚邀请
	public boolean sendMarryInviteMessage(boolean isPlayerMarry) {
		// Sends without a loading state and returns true whatever SendData reports; 191 is the
		// command later used to answer a proposal, and isPassiveMarry false marks this side as the
		// proposer.
		addmsg("求婚信息已经发送！");
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isPlayerMarry);
		network.SendData(190, sendBuffer.toBuffer());
		loadTypeMessageCommand = 191;
		isPassiveMarry = false;
		return true;
	}	

//	离婚
	public boolean sendMarryDivorceMessage(boolean isMarry) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isMarry);
		return network.SendData(192, sendBuffer.toBuffer());
	}
	
//	请求师傅信息
	public boolean sendTeacherInfoMessage(boolean isTeacher) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// The boolean goes out as byte 1 or 0.
		if(isTeacher)
			sendBuffer.putByte((byte) 1);
		else
			sendBuffer.putByte((byte) 0);
		return network.SendData(200, sendBuffer.toBuffer());
	}
	
//	选择师傅检查
	public boolean sendTeacherSelectCheckMessage(int teacherID) {
		// Unlike most requests, this one sets no loading state.
		sendBuffer.clearSend();
		sendBuffer.putInt(teacherID);
		return network.SendData(193, sendBuffer.toBuffer());		
	}

//	回复是否接受拜师
	public boolean sendTeacherAcceptMessage(byte flag, byte isAccept, int prenticeRoleId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(flag);
		sendBuffer.putByte(isAccept);
		sendBuffer.putInt(prenticeRoleId);
		return network.SendData(195, sendBuffer.toBuffer());
	}

//	请求师傅列表
	public boolean sendTeacherListMessage(byte pageSize, byte pageNo) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(pageSize);
		sendBuffer.putByte(pageNo);
		// The page is recorded when the request is sent, before any reply arrives.
		TeacherListCurPage = pageNo;
		return network.SendData(199, sendBuffer.toBuffer());
	}

//	登记为师傅
	public boolean sendTeacherRegistMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(198, sendBuffer.toBuffer());
	}

//	出师
	public boolean sendTeacherFinishMessage(byte state) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(state);
		return network.SendData(197, sendBuffer.toBuffer());
	}

//	解除师徒关系
	public boolean sendTeacherUnchainMessage(int targetID) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(targetID);
		return network.SendData(196, sendBuffer.toBuffer());
	}

//	回复求婚
	public boolean sendMarryAcceptMessage(boolean isMarry, byte playerChoice) {
		// Sets no loading state before replying.
		sendBuffer.clearSend();
		sendBuffer.putBoolean(isMarry);
		sendBuffer.putByte(playerChoice);
		return network.SendData(191, sendBuffer.toBuffer());
	}

	public void setServerControl(boolean isServerControl) {
		// Releasing server control also clears the pending control and step state.
		if (isServerControl) {
			user.controlType = 1;
		} else {
			user.controlType = 0;
			clearControlAndStep();
		}
	}

//	获取NPC拥有的任务信息列表
	public boolean sendGetNpcMissionListMessage(int npcId) {
		// The player is stopped first: server control is released, the action is reset to 0
		// keeping the current direction, and the NPC id is stored for later function requests.
		setServerControl(false);
		user.setActType((byte) 0);
		user.setAction((byte) 0, user.dir);
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		choicedFunctionNPCId = npcId;
		return network.SendData(120, sendBuffer.toBuffer());
	}

	//显示的是任务的描述
	public boolean sendGetNpcMissionDesMessage(int npcId,int missionId){
		setLoadingState(ONLOADING);
		// -1 means the description was opened without an NPC; the NPC id itself is never sent.
		if (npcId == -1) {
			QuestDetialTrigger = false;
		} else {
			QuestDetialTrigger = true;
		}
		QuestSubmitTrigger = true;
		sendBuffer.clearSend();
		sendBuffer.putInt(missionId);
		return network.SendData(118, sendBuffer.toBuffer());
	}

//	发送获得任务信息给服务器 添加任务
	public boolean sendGetMissionMessage(int npcId,int missionId){
		// When the quest list is full, only a message is shown: no loading state is set, nothing
		// is sent, and the method returns false.
		if (roleQuestList.questList.size() >= roleQuestListMaxNum) {
			addmsg("你可接的任务已满，不能再接任务");
		}else{
			setLoadingState(ONLOADING);
			sendBuffer.clearSend();
			sendBuffer.putInt(missionId);
			return network.SendData(122, sendBuffer.toBuffer());
		}
		return false;
	}

	//提交任务
	public boolean sendDeliverMissionMessage(int npcId,int missionId,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		sendBuffer.putInt(missionId);
		sendBuffer.putByte(type);
		return network.SendData(123, sendBuffer.toBuffer());
	}

	//发送NPC对话触发任务
	public boolean sendNpcTalkDetailMessage(int npcId,int missionId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		sendBuffer.putInt(missionId);
		return network.SendData(121, sendBuffer.toBuffer());
	}



	//发送放弃任务
	public boolean sendGiveUpRoleQuestMessage(int missionId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(missionId);
		return network.SendData(124, sendBuffer.toBuffer());
	}

	//请求角色任务描述
	public boolean sendGetRoleQuestDescMessage(int missionId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(missionId);
		return network.SendData(126, sendBuffer.toBuffer());
	}

	// -----------------------------------------------------

	
//	装备打孔
	public boolean sendNpcFunctionDaKongMessage(byte itemBagFlag,byte outFitPos){
		// This sends choiceOutfitPos as stored by the last sendNpcFunctionDaKongMoneyMessage, so
		// the fee request must come first; outFitPos goes out as a third byte.
		choiceOutfitFlag = itemBagFlag;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemBagFlag);
		sendBuffer.putByte(choiceOutfitPos);
		sendBuffer.putByte(outFitPos);
		return network.SendData(147, sendBuffer.toBuffer());
	}

	/**
	 * This shares command 147 with the other overload but sends five bytes instead of three.
	 */
	public boolean sendNpcFunctionDaKongMessage(byte gridId,byte create,byte type,
			byte color,byte baoshi){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(gridId);
		sendBuffer.putByte(create);
		sendBuffer.putByte(type);
		sendBuffer.putByte(color);
		sendBuffer.putByte(baoshi);
		return network.SendData(147, sendBuffer.toBuffer());
	}

	
//	装备打孔费用请求
	public boolean sendNpcFunctionDaKongMoneyMessage(byte bagFlag,byte outFitPos){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = outFitPos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(outFitPos);
		return network.SendData(146, sendBuffer.toBuffer());
	}

	/**
	 * Same payload as sendNpcFunctionTianKongMoneyMessage but sent as command 410.
	 */
	public boolean sendNpcFunctionTianKongMoneyMessage2(byte bagFlag,byte pos,byte type){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = pos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(pos);
		sendBuffer.putByte(type);
		return network.SendData(410, sendBuffer.toBuffer());
	}

	public boolean sendNpcFunctionTianKongMoneyMessage(byte bagFlag,byte pos,byte type){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = pos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(pos);
		sendBuffer.putByte(type);
		return network.SendData(363, sendBuffer.toBuffer());
	}
	
//	宝石合成，选择要合成的材料类型
	public boolean sendNpcFunctionBaoShiTypeMessage(byte level, byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(level);
		sendBuffer.putByte(type);
		// The level is kept in matilToKongPos and the type in choiceTyte for reply handling.
		matilToKongPos = level;
		choiceTyte = type;
		return network.SendData(382, sendBuffer.toBuffer());
	}

	//宝石精炼，选择要合成的材料类型
	public boolean sendNpcFunctionBaoShiJingLianMessage(byte level,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(level);
		sendBuffer.putByte(type);		
		matilToKongPos = level;
		choiceTyte = type;
		return network.SendData(383, sendBuffer.toBuffer());
	}

	//镶嵌详情请求，记录装备的最大孔数
	public boolean sendNpcFunctionOutfitBesetDetailMessage(byte state, byte bagFlag, byte outFitPos, byte kongId,
			byte matilPos){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = outFitPos;
		// Flag 1 reads the equipped slot in user.outFitOn, any other flag reads the bag block, so
		// outFitPos must index that array; state, kongId and matilPos are not sent.
		if (bagFlag == 1) {
			kongOnOutFit = user.outFitOn[outFitPos].maxHoleNum;
		} else {
			kongOnOutFit = pack.outFitBagBlock[outFitPos].maxHoleNum;
		}
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(outFitPos);
		return network.SendData(148, sendBuffer.toBuffer());
	}

	//镶嵌
	public boolean sendNpcFunctionOutfitBesetMessage(byte bagFlag, byte outFitPos, byte kongId, byte matilPos){
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = outFitPos;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(outFitPos);
		sendBuffer.putByte(kongId);
		sendBuffer.putByte(matilPos);
		kongOnOutFitPos = kongId;
		matilToKongPos = matilPos;
		return network.SendData(149, sendBuffer.toBuffer());
	}

	//打造
	public boolean sendNpcFunctionDaZaoMessage(int id,byte matilPos,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putByte(matilPos);
		sendBuffer.putByte(type);
		// Type -1 appends two extra bytes taken from the screen; other types send only id,
		// material position and type.
		if (type == -1) {
			sendBuffer.putByte(screen.shengjiShenShangOrBaoLi);
			sendBuffer.putByte(screen.shengjiBuWeiId);
		}
		tiantianOperate();
		return network.SendData(151, sendBuffer.toBuffer());
	}

	//装备属性提升详情请求
	public boolean sendNpcFunctionOutfitUpGradeDetialMessage(byte bagFlag,byte type){
		// Each detail request resets canBeUpgrade and the intro index; the type byte is stored as
		// choiceOutfitPos.
		canBeUpgrade = true;
		choiceOutfitFlag = bagFlag;
		choiceOutfitPos = type;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFlag);
		sendBuffer.putByte(type);
		GameScreen.showEquipmentIntroIndex = 0;
		return network.SendData(152, sendBuffer.toBuffer());
	}
	
//	装备属性提升
	public boolean sendNpcFunctionOutfitUpGradeMessage(byte type){
		// Bag flag and position come from the last sendNpcFunctionOutfitUpGradeDetialMessage, so
		// that detail request must precede this one.
		setLoadingState(ONLOADING);  
		sendBuffer.clearSend();
		sendBuffer.putByte(choiceOutfitFlag);
		sendBuffer.putByte(choiceOutfitPos);
		sendBuffer.putByte(type);
		tiantianOperate();
		return network.SendData(154, sendBuffer.toBuffer());
	}

//	材料提升，请服务器列表
	public boolean sendNpcFunctionMatialUpGradeDetialMessage(byte itemFlag){
		choiceMaterialPos = itemFlag;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemFlag);
		return network.SendData(155, sendBuffer.toBuffer());
	}

	//材料提升，发送具体物品给服务器
	public boolean sendNpcFunctionMatialUpGradeMessage(byte itemFlag,short upNum){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemFlag);
		sendBuffer.putShort(upNum);
		return network.SendData(156, sendBuffer.toBuffer());
	}

	//装备拆分
	public boolean sendNpcFunctionOutfitBreakMessage(byte itemFlag){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(itemFlag);
		return network.SendData(157, sendBuffer.toBuffer());
	}

//	仓库请求
	public boolean sendNpcFunctionDepotListMessage(byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		// Type 0 sends the current NPC id, type 1 sends -1, and any other type sends no id at all.
		if (type == 0) {
			sendBuffer.putInt(choicedFunctionNPCId);
		}else if(type == 1){
			sendBuffer.putInt(-1);
		}
		return network.SendData(78, sendBuffer.toBuffer());
	}
//	仓库放入NPC/元宝仓库
	public boolean sendNpcFunctionDepotPutInMessage(byte bagFalg,byte[] index){ 
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagFalg);
		// Same rule as the depot take-out: 1 to 127 indexes, one count byte followed by one byte
		// per index.
		byte iIndexLength = (byte) index.length;
		sendBuffer.putByte(iIndexLength);
		for(int i=0;i<iIndexLength;i++) {
			sendBuffer.putByte(index[i]);
		}
		changeGoodsType = bagFalg;
		// In single-select mode the first index is remembered for the reply.
		if (!screen.isMultipleSelect()) {
			changeGoodsPos = index[0];
		}
		return network.SendData(79, sendBuffer.toBuffer());
	}
	//	仓库取到背包/元宝仓库
	public boolean sendNpcFunctionDepotGetOutMessage(byte[] positions){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// The count goes out as one signed byte, so callers pass 1 to 127 positions; in
		// single-select mode positions[0] is also read.
		byte iIndexLength = (byte) positions.length;
		sendBuffer.putByte(iIndexLength);
		for(int i=0;i<iIndexLength;i++)
			sendBuffer.putByte(positions[i]);
		if (!screen.isMultipleSelect()) {
			depotIndex = positions[0];
		}
		return network.SendData(80, sendBuffer.toBuffer());
	}
	//	仓库销毁
	public boolean sendNpcFunctionDepotDeletMessage(short pos,byte depotType){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(depotType);
		// The position is narrowed to one byte on the wire, but depotIndex keeps the full short.
		sendBuffer.putByte((byte) pos);
		depotIndex = pos;
		return network.SendData(81, sendBuffer.toBuffer());
	}

	//交易列表
	public boolean sendNpcFunctionTradeListMessage(byte tradeFlag,short functionId,byte itemid,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		sendBuffer.putByte(tradeFlag);
		sendBuffer.putByte(itemid);
		sendBuffer.putByte(type);
		tradeType = functionId;
		this.tradeFlag = tradeFlag;
		return network.SendData(75, sendBuffer.toBuffer());
	}
	
	//购买，state为1时附带数量
	public boolean sendNpcFunctionBuyMessage(byte state, byte index, int type, int num) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		// tradeFlag is the value stored by the last trade list request.
		sendBuffer.putByte(tradeFlag);
		sendBuffer.putByte(state);
		choiceState = state;
		sendBuffer.putByte(index);
		sendBuffer.putInt(type);
		// Only state 1 carries a quantity, narrowed to 16 bits, so num must stay within 0 to
		// 32767.
		if (state == 1) {
			sendBuffer.putShort((short) num);
		}
		return network.SendData(74, sendBuffer.toBuffer());
	}
	//物品操作
	public boolean sendNpcFunctionSaleMessage(byte state,byte sale,byte[] index){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(state);
		sendBuffer.putByte(sale);
		byte iIndexLength = (byte) index.length;
		sendBuffer.putByte(iIndexLength);
		for(int i=0;i<iIndexLength;i++)
			sendBuffer.putByte(index[i]);
		choiceState= state;
		choiceOutfitFlag = sale;
		return network.SendData(76, sendBuffer.toBuffer());
	}

	//	 修理
	public boolean sendNpcFunctionOutfitRepairQuestMessage(byte repair,byte state,byte item,byte type){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(repair);
		choiceRepair = repair;
		sendBuffer.putByte(state);
		choiceState = state;
		// Only state 0 adds the item flag and position; speedtemp is always appended last.
		if (state==0) {
			sendBuffer.putByte(item);
			sendBuffer.putByte(type);
			choiceOutfitFlag = item;
			choiceOutfitPos = type;
		}
		sendBuffer.putInt(speedtemp);
		return network.SendData(158, sendBuffer.toBuffer());
	}
	//	驿站请求
	public boolean sendNpcFunctionPostHouseMessage(int npc){
		Log.i("发送驿站请求", "----------" + npc);
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npc);
		return network.SendData(77, sendBuffer.toBuffer());
	}
	
//	  请求图纸列表
	public boolean sendFormulaListMessage(byte heroID,byte levelSection,byte levelChoice, boolean isForm1){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		isOneEnterDazao = isForm1;
		dazaoGoodGetDone = false;
		// Only the level byte at daZaoLevel[levelSection] is sent, narrowed from short; heroID and
		// levelChoice are not sent. dazaoGoodGetDone stays false until the reply arrives.
		sendBuffer.putByte((byte) daZaoLevel[levelSection]);
		return network.SendData(150, sendBuffer.toBuffer());
	}
	
//	  请求图纸详情
	public boolean sendFormulaDetialMessage(int formulaID){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) -1);
		sendBuffer.putInt(-1);
		sendBuffer.putByte((byte) -1);
		sendBuffer.putInt(formulaID);
		return network.SendData(159, sendBuffer.toBuffer());
	}
	
	//	  请求物品对应的图纸详情
	public boolean sendFormulaDetialMessage(byte lianId, int formulaID, byte gongzuoshiFormulaId){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(lianId);
		sendBuffer.putInt(formulaID);
		sendBuffer.putByte(gongzuoshiFormulaId);
		sendBuffer.putInt(-1);
		isNpcDaZao = false;
		return network.SendData(159, sendBuffer.toBuffer());
	}

	public boolean sendAuctionGoodsListMessage(){
		int b = 0;
		setLoadingState(ONLOADING);
		this.sendBuffer.clearSend();
		this.sendBuffer.putString(this.str_AuctionSearchInf[0]);
		this.sendBuffer.putByte(this.goodsType[0]);
		this.sendBuffer.putByte(this.goodsType[1]);
		this.sendBuffer.putByte(this.goodsType[2]);
		this.sendBuffer.putByte(this.goodsType[3]);
		// An empty field sends -1 as the bound; otherwise the text must parse as a decimal short
		// (-32768 to 32767), or Short.parseShort throws NumberFormatException before anything is
		// sent.
		if (this.str_AuctionSearchInf[1].length() == 0) {
			this.sendBuffer.putShort((short) -1);
		} else {
			this.sendBuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[1]));
		}
		if (this.str_AuctionSearchInf[2].length() == 0) {
			this.sendBuffer.putShort((short) -1);
		} else {
			this.sendBuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[2]));		
		}
		this.sendBuffer.putByte(this.goodsType[4]);
		this.sendBuffer.putByte((byte) (isAuctionItemUseful?1:b));
		clearAuctionGoodsListData();
		return this.network.SendData(229, this.sendBuffer.toBuffer());
	}
	
	/**
	 * Same payload as command 229, built in a separate buffer so sendBuffer is untouched; it goes
	 * to setFormMessage instead of the network and sets no loading state.
	 */
	public void sendAuctionGoodsListMessage1(){
		int b = 0;
		IoBuffer tempbuffer = new IoBuffer();
		tempbuffer.clearSend();
		tempbuffer.putString(this.str_AuctionSearchInf[0]);
		tempbuffer.putByte(this.goodsType[0]);
		tempbuffer.putByte(this.goodsType[1]);
		tempbuffer.putByte(this.goodsType[2]);
		tempbuffer.putByte(this.goodsType[3]);
		if (this.str_AuctionSearchInf[1].length() == 0) {
			tempbuffer.putShort((short) -1);
		} else {
			tempbuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[1]));
		}
		if (this.str_AuctionSearchInf[2].length() == 0) {
			tempbuffer.putShort((short) -1);
		} else {
			tempbuffer.putShort(Short.parseShort(this.str_AuctionSearchInf[2]));
		}
		tempbuffer.putByte(this.goodsType[4]);
		tempbuffer.putByte((byte) (isAuctionItemUseful?1:b));
		
		clearAuctionGoodsListData();
		setFormMessage(229, tempbuffer.toBuffer());
		
	}

	public boolean sendAuctionPageGoodsListMessage(byte page) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(page);
		// The cached listing is dropped before a page is requested, so stale goods are not shown
		// while the reply is pending.
		clearAuctionGoodsListData();
		return network.SendData(236,
				sendBuffer.toBuffer());
	}
//竞拍指定ID物品
	public boolean sendAuctionBidMessage(int auctionID) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionID);
		return network.SendData(230,
				sendBuffer.toBuffer());	
	}
//获取拍卖物品价格
	public boolean sendAuctionGetGoodsPriceMessage(int time) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(time);
		return network.SendData(279,
				sendBuffer.toBuffer());
	}
	//直接购买
	public boolean sendAuctionBuyMessage(int auctionId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionId);
		return network.SendData(232,
				sendBuffer.toBuffer());
	}
//竞拍列表
	public boolean sendAuctionBidListMessage(byte page) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(page);
		clearAuctionGoodsListData();
		return network.SendData(231,
				sendBuffer.toBuffer());
	}
//出售列表
	public boolean sendAuctionSaleListMessage(byte page) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(page);
		clearAuctionGoodsListData();
		return network.SendData(235,
				sendBuffer.toBuffer());
	}
//拍卖指定物品
	public boolean sendAuctionSaleMessage(byte bagId, byte slotId, byte goodsNum,
			int price, int buyNowPrice, int auctionTime) {
		setLoadingState(ONLOADING);
		loadTypeMessageCommand = 233;
		sendBuffer.clearSend();
		sendBuffer.putByte(bagId);
		sendBuffer.putByte(slotId);
		sendBuffer.putByte(goodsNum);
		sendBuffer.putInt(price);
		sendBuffer.putInt(buyNowPrice);
		sendBuffer.putInt(auctionTime);
		clearAuctionGoodsListData();
		return network.SendData(233,
				sendBuffer.toBuffer());
	}
	//拍卖物品验证
	public boolean sendAuctionGoodsCheck(byte bagId, byte slotId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bagId);
		sendBuffer.putByte(slotId);
		return network.SendData(244,
				sendBuffer.toBuffer());
	}
	//拍卖物品列表
	public boolean sendAuctionTakeOutListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(245,
				sendBuffer.toBuffer());
	}
//拍卖物品领取
	public boolean sendAuctionTakeOutMessage(int auctionId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionId);
		return network.SendData(237,
				sendBuffer.toBuffer());
	}

	public boolean sendAuctionUnSaleMessage(int auctionId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(auctionId);
		return network.SendData(234,
				sendBuffer.toBuffer());
	}

	public boolean sendGetOutfitImageMessage(int goodsId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(goodsId);
		return network.SendData(275,
				sendBuffer.toBuffer());
	}

//获取排位列表
	public boolean sendSeniorityListMessage(int seoniType,byte PageSize,byte curPage)
	{
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(seoniType);
		sendBuffer.putByte(PageSize);
		sendBuffer.putByte(curPage);
		return network.SendData(255, sendBuffer.toBuffer());
	}
//获取排位菜单列表

	public boolean sendSeniorityMenuListMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(274, sendBuffer
				.toBuffer());
	}

	public boolean sendViewOtherPlayerInfoMessage(String name, int id,
			short grade, byte type, boolean single) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		viewUser = null;
		// A partial viewUser is built from the caller's data before the reply arrives, and only id
		// goes to the server. enterViewType and isOneView are kept for when the reply comes.
		viewUser = new GUser();
		viewUser.visible = true;
		viewUser.name = name;
		viewUser.intId = id;
		viewUser.grade = grade;
		this.enterViewType = type;
		isOneView = single;
		return network
				.SendData(54, sendBuffer.toBuffer());
	}

	public boolean sendSeeGangInfoMessage(int id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		return network
				.SendData(264, sendBuffer.toBuffer());
	}

	private void processSeeGangInfoMessage() {
		setLoadingState(LOADINGBACK);
		// Fields are read in the server's order, so skipping or reordering one shifts every later
		// read. On failure the loading state drops to NOLOADING and the reply carries only an
		// error string.
		byte b = readBuffer.getByte();
		if (b == 1) {
			gang.nickName = readBuffer.getString();
			gang.name = readBuffer.getString();
			gang.level = readBuffer.getByte();
			gang.gangMemberSize = readBuffer.getShort();
			gang.bankroll = readBuffer.getInt();
			gang.dailyBankRoll = readBuffer.getInt();
			gang.message = readBuffer.getString();
			byte size = readBuffer.getByte();
			// size is a signed byte, so there are at most 127 skill rows, and a negative value
			// makes this allocation throw. Each row keeps an int, a string and three shorts, all
			// stored as strings in the order they are read.
			gang.temp_skillList = new String[size][5];
			for (int i = 0; i < size; i++) {
				gang.temp_skillList[i][0] = String.valueOf(readBuffer
						.getInt());
				gang.temp_skillList[i][1] = readBuffer.getString();
				gang.temp_skillList[i][2] = String
						.valueOf(readBuffer.getShort());
				gang.temp_skillList[i][3] = String
						.valueOf(readBuffer.getShort());
				gang.temp_skillList[i][4] = String
						.valueOf(readBuffer.getShort());
			}
			gang.initGangSkillIcon();
			isCheckGangInSeniority = readBuffer.getByte();
		} else {
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}
	}

	public boolean sendNpcTransportMissionMessage(int questId, byte npcListIndex,
			boolean change) {
		boolean flag = false;

		this.sceneLoadingProgress = 0;
			if(user != null&&!testCanChangeMap())
			{
				addmsg("战斗状态不能使用");
			}else{
				if (change) {
					ChangeSceneIdSame = false;
					setLoadingState(ONLOADING);
					sendBuffer.clearSend();
					// Every map change goes through command 8. The first byte picks the kind of
					// change and fixes the rest of the payload. Here it is 4 (changing map) or 0
					// (same scene), each followed by questId and npcListIndex.
					sendBuffer.putByte((byte) 4);
					sendBuffer.putInt(questId);
					sendBuffer.putByte(npcListIndex);
					flag = network.SendData(8,
							sendBuffer.toBuffer());
				} else {
					ChangeSceneIdSame = true;
					setLoadingState(ONLOADING);
					sendBuffer.clearSend();
					sendBuffer.putByte((byte) 0);
					sendBuffer.putInt(questId);
					sendBuffer.putByte(npcListIndex);
					flag = network.SendData(8,
							sendBuffer.toBuffer());
				}
			}
		return flag;
	}

	public boolean sendNpcTransportNewMissionMessage(int questId, int npcId ,
			int sceneId, boolean change) {
		boolean flag = false;
		sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}else{
			// ChangeSceneIdSame is true only when the target is the current scene and change is
			// set. scene must be non-null here.
			if ((sceneId == scene.intId) && change) {
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			} else {
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			if (change) {
				// The subtype is 8 or 7, followed by questId and npcId. sceneId itself is never
				// sent.
				sendBuffer.putByte((byte) 8);
			} else {
				sendBuffer.putByte((byte) 7);
			}
			sendBuffer.putInt(questId);
			sendBuffer.putInt(npcId);
			flag = network
					.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	//按任务传送切换地图
	public boolean sendNpcTransportWeiJieMissionMessage(int questid){
		boolean flag = false;
		sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else{
			ChangeSceneIdSame = false;
			setLoadingState(ONLOADING);
			QuestAutoSubmitTrigger = true;
			sendBuffer.clearSend();
			sendBuffer.putByte((byte) 9);
			sendBuffer.putInt(questid);
			flag = network
				.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	//接任务时传送到npc所在地图
	public boolean sendJieRenWuNpcTransportMessage(int npcId,short sceneId){
		boolean flag = false;
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else{
			if (sceneId == scene.intId) {
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			} else {
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			sendBuffer.putByte((byte) 10);
			sendBuffer.putShort(sceneId);
			sendBuffer.putInt(npcId);
			flag = network
				.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	/**
	 * This has the same layout as sendEnterInstanceMessage but uses command 413. Neither method
	 * changes the loading state.
	 */
	public boolean sendEnterReadyInstanceMessage(int id, byte type, int npcid,
			byte joinType) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(id);
		sendBuffer.putInt(npcid);
		sendBuffer.putByte(joinType);
		return network.SendData(413,
				sendBuffer.toBuffer());
	}

	public void processReadyInstanceMessage() {
		setLoadingState(LOADINGBACK);
		byte b = readBuffer.getByte();
		if (b == 1) {
			enterReadyType = readBuffer.getByte();
			enterReadyId = readBuffer.getInt();
			enterReadyNpcId = readBuffer.getInt();
			enterReadyJoinType = readBuffer.getByte();
			String temp = readBuffer.getString();
			// On success the parameters are kept in the enterReady fields and a type-413 alert is
			// queued for the player to confirm.
			FrontAlertMessage alert = new FrontAlertMessage();
			alert.type = 413;
			alert.alert = temp;
			frontAlertVector.addElement(alert);
		} else {
			// The rejected branch reads the four fields in the same order sendEnterInstanceMessage
			// writes them. It then enters at once through command 12 instead of queueing a
			// confirmation.
			byte type = readBuffer.getByte();
			int id = readBuffer.getInt();
			int npcid = readBuffer.getInt();
			byte joinType = readBuffer.getByte();
			sendEnterInstanceMessage(id, type, npcid, joinType);
		}
	}
	// 战斗状态(actionType 2)下不能切换地图
	private boolean testCanChangeMap(){
		// A null user always counts as able to change map.
		boolean canChangeMap = true;
		if(user != null&&user.actionType == 2)
		{
			canChangeMap = false;
		}
		return canChangeMap;
	}
	public boolean sendNpcTransportMessage(boolean type, int id, short sceneId,
			boolean leadortrans) {
		boolean flag = false;
		byte data = 0;
		// The progress is reset even when the move is refused below.
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else{
			// The subtype is 2 when type is set, otherwise 1 or 5 depending on leadortrans,
			// followed by sceneId and id. scene must be non-null.
			if (sceneId == scene.intId) {
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			} else {
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}
			
			sendBuffer.clearSend();
			if (type) {
				data = (byte) 2;
				sendBuffer.putByte(data);
			} else if (leadortrans) {
				data = (byte) 1;
				sendBuffer.putByte(data);
			} else {
				data = (byte) 5;
				sendBuffer.putByte(data);
			}
			sendBuffer.putShort(sceneId);
			sendBuffer.putInt(id);
			flag = network
					.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
//小地图导航
	public boolean sendSmallMapDaohangMessage(short id, boolean isone) 
	{
		boolean flag = false;
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else
		{
			// isone marks a different scene, so ChangeSceneIdSame is cleared. The payload is
			// subtype 12 followed by the short id.
			if(isone)
			{
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}else
			{
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			sendBuffer.putByte((byte)12);
			sendBuffer.putShort(id);
			flag = network.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}
	//小地图传送
	public boolean sendSmallMapTransportMessage(short id, boolean isone) 
	{
		boolean flag = false;
		this.sceneLoadingProgress = 0;
		if(user != null&&!testCanChangeMap())
		{
			addmsg("战斗状态不能使用");
		}
		else
		{
			// This follows the same rule as navigation, but uses subtype 3.
			if(isone)
			{
				ChangeSceneIdSame = false;
				setLoadingState(ONLOADING);
			}else
			{
				ChangeSceneIdSame = true;
				setLoadingState(ONLOADING);
			}
			sendBuffer.clearSend();
			sendBuffer.putByte((byte)3);
			sendBuffer.putShort(id);
			flag = network.SendData(8, sendBuffer.toBuffer());
		}
		return flag;
	}

	
	public boolean sendGetNpcListInSceneMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// scene must be non-null.
		sendBuffer.putShort(scene.intId);
		return network.SendData(9,
				sendBuffer.toBuffer());
	}

	public boolean sendOutOfLimitMessage() {
		// The user's map coordinates are sent, and the reload is marked as same-scene.
		ChangeSceneIdSame = true;
		sendBuffer.clearSend();
		sendBuffer.putShort(user.mapX);
		sendBuffer.putShort(user.mapY);
		return network.SendData(224, sendBuffer
				.toBuffer());
	}

	public boolean sendEnterInstanceMessage(int id, byte type, int npcid,
			byte joinType) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(id);
		sendBuffer.putInt(npcid);
		sendBuffer.putByte(joinType);
		return network.SendData(12,
				sendBuffer.toBuffer());
	}

	public boolean sendBindRelivePos() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(66,
				sendBuffer.toBuffer());
	}

	public boolean sendAddPlayerInTeamMessage(String name) {
		boolean flag = false;
		if(!Defaults.testOpenSystemSet((byte) 0,(byte) 4))
		{
			this.addmsg("你已经关闭了组队开关，不能请求组队！");
		}else
		{
			sendBuffer.clearSend();
			sendBuffer.putString(name);
			addmsg("组队邀请已经发出");
			flag = network.SendData(58, sendBuffer
					.toBuffer());
		}
		return flag;
	}

	public void sendAddPlayerInTeamMessage1(String name) {
		if(!Defaults.testOpenSystemSet((byte) 0,(byte) 4))
		{
			this.addmsg("你已经关闭了组队开关，不能请求组队！");
		}else
		{
			// A separate buffer keeps these bytes apart from sendBuffer, which every other send
			// clears and overwrites.
			IoBuffer sBuffer = new IoBuffer();
			sBuffer.clearSend();
			sBuffer.putString(name);
			addmsg("组队邀请已经发出");
			this.setFormMessage(58, sBuffer
					.toBuffer());
		}
	}

	public boolean sendAcceptAddPlayerInTeamMessage(boolean accept,
			int QuestMessageId) {
		sendBuffer.clearSend();
		if (accept) {
			sendBuffer.putByte((byte) 1);
		} else {
			sendBuffer.putByte((byte) 0);
		}
		sendBuffer.putInt(QuestMessageId);
		return network.SendData(63, sendBuffer
				.toBuffer());
	}

	public boolean sendTeamChangeLeaderMessage(int userId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(userId);
		return network.SendData(57, sendBuffer
				.toBuffer());
	}

	public boolean sendTeamRemoveMemberMessage(byte slotId, int charId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(slotId);
		sendBuffer.putInt(charId);
		return network.SendData(59,
				sendBuffer.toBuffer());
	}

	public boolean sendTeamUpgradeMessage() {
		// If this is already a big team, the method returns without sending and without touching
		// the loading state.
		if (this.isBigTeam) {
			addmsg("已经是团队");
			return false;
		}
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(344,
				sendBuffer.toBuffer());
	}

	private void processTeamUpgradeMessage() {
		setLoadingState(NOLOADING);
		// A failure reply carries a message string after the false flag; a success reply carries
		// none.
		isBigTeam = readBuffer.getBoolean();
		if (isBigTeam) {
			addmsg("扩展团队成功");
		} else {
			addmsg(readBuffer.getString());
		}
	}

	public boolean sendTeamDisbandMessage() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(60, sendBuffer
				.toBuffer());
	}

	public boolean sendFightInterchangeMessage(boolean flag, int id, boolean ok) {
		boolean b = false;
		// The switch is checked only for a new request (flag true). Replies are always sent, with
		// ok appended.
		if (flag&&!Defaults.testOpenSystemSet((byte) 0,(byte) 2)) {
			this.addmsg("你已经关闭了切磋开关，不能请求切磋！");
		} else {
			sendBuffer.clearSend();
			sendBuffer.putBoolean(flag);
			if (flag) {
				int roleId = id;
				sendBuffer.putInt(roleId);
				this.addmsg("请求已经发出等待对方同意");
			} else {
				sendBuffer.putInt(id);
				sendBuffer.putBoolean(ok);
			}
			b = network.SendData(114,
					sendBuffer.toBuffer());
		}
		return b;
	}

	public boolean sendFollowPlayer(byte type, int id) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(id);
		// Follow mode is set before sending and stays set even if SendData fails.
		user.controlType = 1;
		return network.SendData(319,
				sendBuffer.toBuffer());
	}

	public boolean sendFightForceAttackMessage(int charId) {
		boolean flag = false;
		// user must be non-null. No request is sent while HongMing is set.
		if (user.HongMing) {
			addmsg("你不能再次杀戮了！");
		} else {
			sendBuffer.clearSend();
			sendBuffer.putInt(charId);
			flag = network.SendData(112,
					sendBuffer.toBuffer());
		}
		return flag;
	}

	public boolean sendQuestTradeMessage(String name) {
		boolean b = false;
		if(!Defaults.testOpenSystemSet((byte) 0,(byte) 3))
		{
			this.addmsg("你关闭了交易开关，不能请求交易！");
		}else
		{
			// name must be non-null. Trading with oneself is detected by name only.
			if (name.equals(user.name)) {
				addmsg("不能和自己交易！");
			} else {
				sendBuffer.clearSend();
				sendBuffer.putString(name);
				addmsg("请求已经发出等待对方同意");
				QuestTradeRoleName = name;
				b = network.SendData(201, sendBuffer
						.toBuffer());
			}
		}
		return b;
	}

	public boolean sendQuestTradeResultMessage(byte type, int roleid) {
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(roleid);
		return network.SendData(202,
				sendBuffer.toBuffer());
	}

	public boolean sendTradeCheckMessage(byte array, byte pos, long cost,
			boolean tradeAll) {
		boolean b = false;
		sendBuffer.clearSend();
		sendBuffer.putBoolean(tradeAll);
		this.playerTradeAll = tradeAll;
		if (tradeAll) {
			// testTradeFull returns -1 when no trade slot is free. In that case nothing is sent
			// and false is returned, even though the flag is already in the buffer.
			byte tradeNum = screen.testTradeFull();
			if (tradeNum != -1) {
				// Changing the offer withdraws both sides' confirmation. The player is told only
				// if they had already confirmed.
				if (tradeConfirm) {
					this.addmsg("你已取消确认交易");
				}
				tradeConfirm = false;
				tradedConfirm = false;
				setLoadingState(ONLOADING);
				tradeGoodsType = array;
				tradeGoodsPos = pos;
				// cost is sent as an int. With tradeAll the payload is flag, cost, array, pos and
				// slot number; otherwise it is only flag and cost.
				sendBuffer.putInt((int) cost);
				sendBuffer.putByte(array);
				sendBuffer.putByte(pos);
				sendBuffer.putByte(tradeNum);
				b = network.SendData(203, sendBuffer
						.toBuffer());
			} else {
				this.addmsg("你交易的物品超出限制");
			}
		} else {
			tradeConfirm = false;
			tradedConfirm = false;
			sendBuffer.putInt((int) cost);
			b = network.SendData(203, sendBuffer
					.toBuffer());
		}
		return b;
	}
	public String[] atrrbuiteStringRongYu;
	public String[][] StringFightAtrrbuite;
	public String[] atrrbuiteStringBase;
	
    /**
     * The first byte picks the layout: 1 means detail only, 2 means title then detail and also
     * advances viewCom. Any other value reads nothing and shows a message.
     */
    private void processROLE_AtrrbuiteDesc_MESSAGE() {
		this.setLoadingState(GameWorld.NOLOADING);
		byte ifExit = readBuffer.getByte();
		if (ifExit == 1) {
			AtrrbuiteDetail = readBuffer.getString();
			showIntro = true;
		}else if (ifExit == 2) {
			title = readBuffer.getString();
			AtrrbuiteDetail = readBuffer.getString();
			showIntro = true;
			screen.viewCom++;
		}else
			addmsg("\u6ca1\u6709\u8be6\u7ec6\u8bf4\u660e");
	}
    
	/**
	 * Any removal clears both confirm flags. The slot byte is only sent, and ClearTradeGoodsPos
	 * only updated, when a single item is removed.
	 */
	public boolean sendDeletTradeGoodsMessage(boolean all, byte pos) {
		tradeConfirm = false;
		tradedConfirm = false;
		sendBuffer.clearSend();
		sendBuffer.putBoolean(all);
		ClearAllTradeGoods = all;
		if (!all) {
			sendBuffer.putByte(pos);
			ClearTradeGoodsPos = pos;
		}
		return network.SendData(206, sendBuffer.toBuffer());
	}

	/**
	 * get copies each usable slot into a fresh quickUseShow1 entry. set copies it back and nulls
	 * the entry, so a repeated set leaves that slot alone. Slots where testQuickAction returns -2
	 * are skipped both ways. quickUseShow1 must be at least as long as quickUse1.
	 */
	public void getOrSetQuickUse(boolean get){
		for(int i=0; i<quickUse1.length; i++){
			if(testQuickAction((byte)i) == -2){
				continue;
			}
			if(get){
				quickUseShow1[i] = new QuickAction();
				quickUseShow1[i].type = quickUse1[i].type;
				quickUseShow1[i].QUICK_SKILL_ID = quickUse1[i].QUICK_SKILL_ID;
				quickUseShow1[i].QUICK_SKILL_ICONID = quickUse1[i].QUICK_SKILL_ICONID;
				quickUseShow1[i].canUse = quickUse1[i].canUse;
			}else{
				if(quickUseShow1[i] != null){
					quickUse1[i].type = quickUseShow1[i].type;
					quickUse1[i].QUICK_SKILL_ID = quickUseShow1[i].QUICK_SKILL_ID;
					quickUse1[i].QUICK_SKILL_ICONID = quickUseShow1[i].QUICK_SKILL_ICONID;
					quickUse1[i].canUse = quickUseShow1[i].canUse;
					quickUseShow1[i] = null;
				}
			}
		}
	}
	
	/**
	 * The count is written before the pairs, so both loops must skip the same empty slots among
	 * the six. The amount of money follows the pairs.
	 */
	public boolean sendTradeConfirmMessage() {
		sendBuffer.clearSend();
		byte goodsNum = 0;
		int i;
        for (i = 0; i < 6; i++) {
			if (roleTrade.tradeGoods[i] != null)
				goodsNum++;
		}
		sendBuffer.putByte(goodsNum);
        for (i = 0; i < 6; i++) {
			if (roleTrade.tradeGoods[i] != null) {
				sendBuffer.putByte(roleTrade.tradeGoods[i].type);
				sendBuffer.putByte(roleTrade.tradeGoodsPos[i]);
			}
		}
		sendBuffer.putLong(roleTrade.tradeGoodsMoney);
		tradeConfirm = true;
		return network.SendData(204, sendBuffer.toBuffer());
	}

	public boolean sendTradeMessage(boolean confirm) {
		if (confirm)
			tradeConfirm = true;
		else {
			tradeConfirm = false;
			tradedConfirm = false;
		}
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(confirm);
		return network.SendData(205, sendBuffer
				.toBuffer());
	}
    
	/**
	 * Unlike most requests, this one leaves the loading state untouched.
	 */
	public boolean sendDeityAttrackStartMessage() {
		sendBuffer.clearSend();
		return network.SendData(113, sendBuffer.toBuffer());
	}
	
	public boolean sendChangeFaBaoMessage(boolean use, byte GoodsPos) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(use);
		sendBuffer.putByte(GoodsPos);
		faBaoPos = GoodsPos;
		return network.SendData(161,sendBuffer.toBuffer());
	}
	
	public boolean sendDeletFaBaoMessage(byte dataKind) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(dataKind);
		faBaoPos = dataKind;
		return network.SendData(162,sendBuffer.toBuffer());
	}
	
	/**
	 * ifMySelfFaBao is true only for kind 0. RoleID is appended only for kind 2 while
	 * recvChatMessage is set, so the length of the request depends on both.
	 */
	public boolean sendFaBaoPackMessage(byte dataKind, int x, int RoleID) {
		this.setLoadingState(ONLOADING);
		if (dataKind == 0) {
			ifMySelfFaBao = true;
		} else 
			ifMySelfFaBao = false;
		sendBuffer.clearSend();
		sendBuffer.putByte(dataKind);
		sendBuffer.putInt(x);
		if (recvChatMessage != null && dataKind == 2) {
			sendBuffer.putInt(RoleID);
		}
		return network.SendData(163,sendBuffer.toBuffer());
	}
	
	public boolean sendFaBaoDepotListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(167,sendBuffer.toBuffer());
	}
	
	public boolean sendFaBaoDepotChangeMessage(byte depotPos, byte packPos) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(depotPos);
		sendBuffer.putByte(packPos);
		return network.SendData(168,sendBuffer.toBuffer());
	}
	
	public boolean sendFaBaoStrongerMessage(byte GoodsPos) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(GoodsPos);
		faBaoPos = GoodsPos;
		return network.SendData(169,sendBuffer.toBuffer());
	}
	
	/**
	 * Commits the slot last stored by the change, delete or stronger request.
	 */
	public boolean sendFaBaoStrongerCommitMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(faBaoPos);
		return network.SendData(170,sendBuffer.toBuffer());
	}
	
	public boolean sendGetGoodsPayMenuMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(173,sendBuffer.toBuffer());
	}
	
	/**
	 * Page 0 restarts the shop paging. The id is kept for the buy and service requests that
	 * follow.
	 */
	public boolean sendGetGoodsPayMessage(int id, byte page) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putByte(page);
		if(page==0){
			GameScreen.shopPage = 0;
		}
		PayGoodsMenuId = id;
		return network.SendData(174,sendBuffer.toBuffer());
	}

	public boolean sendGetNPCGoodsPayMessage(int NPCID) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(NPCID);
		return network.SendData(342,sendBuffer.toBuffer());
	}
	
	/**
	 * Relies on PayGoodsMenuId set by the last menu request.
	 */
	public boolean sendPayForGoodsPayMessage(int id, int num) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putInt(num);
		sendBuffer.putInt(PayGoodsMenuId);
		return network.SendData(175,sendBuffer.toBuffer());
	}
	
	public boolean sendUseMiscMessage(byte id1, int x, byte index, byte pos,
			int dwUserID) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(id1);
		sendBuffer.putInt(x);
		sendBuffer.putByte(index);
		sendBuffer.putInt(dwUserID);
		// The chat time state goes in the high nibble and the low nibble stays 0; for example,
		// state 2 becomes 0x20. The optional field written next depends on that state, so this
		// byte and the branches below must stay in step.
		sendBuffer.putByte((byte) (ChatMessage.TimeStateInChat << 4 & 0xF0));
		if(ChatMessage.TimeStateInChat == 1){
			sendBuffer.putLong(Utils.getTime() - ChatMessage.ChatTime);
		}else if(ChatMessage.TimeStateInChat == 2){
			sendBuffer.putLong(Utils.getTime());
		}else if (ChatMessage.TimeStateInChat == 3) {
			sendBuffer.putInt(screen.userspeed);
		}
		// Resetting the state here means a time field goes with only one use request.
		ChatMessage.TimeStateInChat = 0;
		return network.SendData(207,sendBuffer.toBuffer());
	}
	
	public boolean sendFUMOMessage(byte packPos, boolean equip, byte type) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putByte(changeGoodsPos);
		sendBuffer.putByte(packPos);
		sendBuffer.putBoolean(equip);
		return network.SendData(341,sendBuffer.toBuffer());
	}
	public boolean sendUseMiscSkillMessage(byte id1, int x, int index,
			int wep_goods) {
		sendBuffer.clearSend();
		sendBuffer.putByte(id1);
		sendBuffer.putInt(x);
		// The index byte is always sent as 0xFF on this path. The index argument is only used to
		// look up quickUse1 locally.
		sendBuffer.putByte((byte) 255);
		sendBuffer.putInt(wep_goods);
		// Same nibble layout as the item path, but the low nibble is set to 1; for example, state
		// 3 becomes 0x31.
		byte myTimeState = (byte)(ChatMessage.TimeStateInChat << 4 & 0xF0 | 1);
		sendBuffer.putByte(myTimeState);
		// The target's map position is sent when the sprite is in the scene hash; otherwise 0,0 is
		// sent.
		GSprite cSpriteEx = scene.getSpriteFromHash(x,id1);
		if (cSpriteEx != null) {
			sendBuffer.putShort(cSpriteEx.mapX);
			sendBuffer.putShort(cSpriteEx.mapY);
		}else{
			sendBuffer.putShort((short) 0);
			sendBuffer.putShort((short) 0);
		}
		// For type 5 this call is skipped, and sendX/sendY keep whatever values they already held.
		if (quickUse1[index].type != 5) {
			useMoveOrLimitSkill(index,cSpriteEx);
		}
		sendBuffer.putShort(sendX);
		sendBuffer.putShort(sendY);
		if(ChatMessage.TimeStateInChat == 1){
			sendBuffer.putLong(Utils.getTime() - ChatMessage.ChatTime);
		}else if(ChatMessage.TimeStateInChat == 2){
			// On this path state 2 sends screen.NowTime, while the item path sends
			// Utils.getTime().
			sendBuffer.putLong(screen.NowTime);
		}else if (ChatMessage.TimeStateInChat == 3) {
			sendBuffer.putInt(screen.userspeed);
		}
		ChatMessage.TimeStateInChat = 0;
		return network.SendData(207,sendBuffer.toBuffer());
	}
	
	public boolean sendChoiceServiceListMessage(int id) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(PayGoodsMenuId);
		sendBuffer.putInt(id);
		ServiceListChoicedId = id;
		return network.SendData(177,sendBuffer.toBuffer());
	}
	
	/**
	 * Sends back the id stored by the last sendChoiceServiceListMessage call.
	 */
	public boolean sendCommitServiceListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(PayGoodsMenuId);
		sendBuffer.putInt(ServiceListChoicedId);
		return network.SendData(178,sendBuffer.toBuffer());
	}
	
	public boolean sendChoiceServiceInputMessage(int id) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		return network.SendData(179,sendBuffer.toBuffer());	
	}
	
	public boolean sendCommitServiceInputMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(PayGoodsMenuId);
		return network.SendData(180,sendBuffer.toBuffer());	
	}
	
	/**
	 * The NPC function requests below all send choicedFunctionNPCId, which must be set before they
	 * are called.
	 */
	public boolean sendGetNpcInstanceList() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(95,
				sendBuffer.toBuffer());
	}	
	public boolean sendNpcFunctionBaoXianBuyListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(82
				,sendBuffer.toBuffer());
	}
	public boolean sendNpcFunctionBaoXianBuyMessage(byte index) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		sendBuffer.putByte(index);
		return network.SendData(83
				,sendBuffer.toBuffer());
	}	
	public boolean sendNpcFunctionBaoXianBuyCommitMessage(byte index) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		sendBuffer.putByte(index);
		return network.SendData(85
				,sendBuffer.toBuffer());
	}
	public boolean sendNpcFunctionBaoXianInfoMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(84
				,sendBuffer.toBuffer());
	}	
	public boolean sendNpcFunctionHongliListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(91
				,sendBuffer.toBuffer());
	}
	public boolean sendNpcFunctionHongLiGetMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(92
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionHongLiCOMMITMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(94
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionHongLiDetialMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(93
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionGetGongZiMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(86
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionCOMMITGongZiMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(87
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionGongZiInfoMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(89
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionGongZiDetialMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(88
				,sendBuffer.toBuffer());
	}	
	
	/**
	 * A negative type resends the last stored type with flag 1. A non-negative type is stored and
	 * sent with flag 0.
	 */
	public boolean sendQuickAddPackMaxNumMessage(byte type) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		if (type >= 0) {
			quickAddPackMaxNumType = type;
			sendBuffer.putByte(type);
			sendBuffer.putByte((byte)0);
		}else {
			sendBuffer.putByte(quickAddPackMaxNumType);
			sendBuffer.putByte((byte)1);			
		}
		return network.SendData(181,
				sendBuffer.toBuffer());
	}
	
	public boolean sendBufDetailMessage(byte contentIndex,int id1) {
		GameScreen.showEquipmentIntroIndex = 0;
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(contentIndex);
		sendBuffer.putInt(id1);
		return network.SendData(247,sendBuffer.toBuffer());
	}
	public boolean sendChangeRoleName(String name, int ID) {
		sendBuffer.clearSend();
		sendBuffer.putInt(ID);
		sendBuffer.putString(name);
		return network.SendData(303,
				sendBuffer.toBuffer());
	}

	/**
	 * An index past the base array continues into the RolePropertyAddedName row for that focus.
	 * For example, with a base length of 5, index 7 reads RolePropertyAddedName[0][2]. A focus
	 * above 2 leaves the name unchanged.
	 */
	public boolean sendAtrrbuiteDesc(byte atrrbuiteFocus, byte AtrrbuiteIndex) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(atrrbuiteFocus);
		sendBuffer.putByte(AtrrbuiteIndex);
		if(atrrbuiteFocus == 0){
			if(AtrrbuiteIndex<atrrbuiteStringBase.length)
				questGoodsShowIntroName = atrrbuiteStringBase [AtrrbuiteIndex];
			else
				questGoodsShowIntroName = RolePropertyAddedName[atrrbuiteFocus][AtrrbuiteIndex - atrrbuiteStringBase.length];
		}else if(atrrbuiteFocus == 1){
			if(AtrrbuiteIndex<StringFightAtrrbuite.length)
				questGoodsShowIntroName = StringFightAtrrbuite [AtrrbuiteIndex][0];
			else
				questGoodsShowIntroName = RolePropertyAddedName[atrrbuiteFocus][AtrrbuiteIndex - StringFightAtrrbuite.length];
		}else if(atrrbuiteFocus == 2){
			if(AtrrbuiteIndex<atrrbuiteStringRongYu.length)
				questGoodsShowIntroName = atrrbuiteStringRongYu [AtrrbuiteIndex];
			else
				questGoodsShowIntroName = RolePropertyAddedName[atrrbuiteFocus][AtrrbuiteIndex - atrrbuiteStringRongYu.length];
		}
		return network.SendData(337,
				sendBuffer.toBuffer());
	}

	public String[] alertMsg;
	public int alertMsgColor;
	public boolean msgFlag;
	public int tickTime;
	public Vector alertMessage;
	public String[] tempMsg;
	public byte tempMsgShowTick;
    // ================ui 提示=======================
    public boolean UpStringFlag;
	public int UpStringTickTime;
	public String upString;
	public Vector UpString;
	
	/**
	 * Buckets quests as 0 for the listed types, 1 for type 0 and 2 for all others. Rows are
	 * ordered bucket 0, then 1, then 2, each by ascending level. Each row holds title, description
	 * with "$#" line breaks, state name and id. Returns null when there are no quests.
	 */
	public String[][] refreshMession(){
		String[][] temp = null;

		byte i;
		// The counters and finished flags are reset first so an empty list leaves them at zero and
		// false.
		for(i = 0; i < 3; i++){
			everyTypeOverMission[i] = false;
			everyMissionTypeNum[i] = 0;
		}

		byte leng = (byte)roleQuestList.questList.size();
		Vector[] num = new Vector[3];
		for(byte k = 0; k < 3;k++){
			num[k] = new Vector();
		}
		if(leng > 0){
			Enumeration enu = roleQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				int[] id = new int[]{quest.level,quest.id};
				if(quest.type == 0){
					num[1].addElement(id);
					if(quest.state == 1)
						everyTypeOverMission[1] = true;
				}
				else{
					// Here types 2 to 7 go to bucket 0. The other two refresh methods send only 5
					// and 7 there.
					if(quest.type == 5||quest.type == 7||
							quest.type == 2||quest.type == 3||quest.type == 4||quest.type == 6){
						num[0].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[0] = true;
					}
					else{
						num[2].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[2] = true;
					}
				}
			}

			for(i = 0; i < 3; i++){
				everyMissionTypeNum[i] = (byte)num[i].size();
			}

			Vector tempV = new Vector();
			for(i = 0;i < 3; i++){
				int temp0;
				int temp1;
				int k,j;
				int size = num[i].size();
				int[][] sorted = new int[size][2];
				for(k=0; k<size; k++){
					sorted[k] = (int[])num[i].elementAt(k);
				}
				// insertion sort by quest level
				for(j=1; j<size; j ++) {
					temp0 = sorted[j][0];
					temp1= sorted[j][1];
					k = j;
					// The strict greater-than keeps quests of equal level in enumeration order.
					while(sorted[k - 1][0] > temp0) {
						sorted[k][0] = sorted[k - 1][0];
						sorted[k][1] = sorted[k - 1][1];
						k --;
						if(k <= 0) {
							break;
						}
					}
					sorted[k][0] = temp0;
					sorted[k][1] = temp1;
				}
				for(j = 0;j < num[i].size();j++){
					// The quest list is keyed by the decimal string of the quest id.
					RoleQuest tempQuest = (RoleQuest)roleQuestList.questList.get(String.valueOf(sorted[j][1]));
					tempV.addElement(tempQuest);
				}
			}
			
			temp = new String[roleQuestList.questList.size()][4];
			int size=roleQuestList.questList.size();
			if(size > 0){
				for(int k = 0; k < tempV.size(); k++){
					quest = (RoleQuest) tempV.elementAt(k);
					temp[k][0] = "[" + quest.level + "]"+ quest.name
					+ "["+QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType?"日":"")+ "]";	
					if(!quest.normalType){
						temp[k][1] = quest.intro;
					}else{
						temp[k][1] = quest.intro + "每日任务数量："
							+ roleQuestTypeDailyNum[0] + "/" + roleQuestTypeDailyNum[1];
					}
					if(quest.finishConditionName != null){
						temp[k][1] += "$#完成条件：";
						for (byte j = 0; j < quest.finishConditionName.length; j++)
							temp[k][1] += "$#" + quest.finishConditionName[j] + " "
									+ (quest.finishedTotalNum[j] == 0 ? ""
											: quest.allreadyFinishNum[j]
													+ "/" + quest.finishedTotalNum[j] + " "
													+ quest.finishConditionDanwei[j]);
					}
					if(quest.typeTime&&quest.state==0)temp[k][1] += "$#剩余时间："+quest.getTime(tickCounter);
					temp[k][2] = QuestConstants.QUEST_STATE_NAME[quest.state];
					temp[k][3] = String.valueOf(quest.id);
				}
				return temp;
			}
		}
		return temp;
	}
	
	/**
	 * Builds the same row layout from roleWeiJieQuestList.
	 */
	public String[][] refreshWeiJieMession(){
		String[][] temp = null;
		byte i;
		for(i = 0; i < 3; i++){
			everyTypeOverMission[i] = false;
			everyMissionTypeNum[i] = 0;
		}

		byte leng = (byte)roleWeiJieQuestList.questList.size();
		Vector[] num = new Vector[3];
		for(byte k = 0; k < 3;k++){
			num[k] = new Vector();
		}
		if(leng > 0){
			Enumeration enu = roleWeiJieQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				int[] id = new int[]{quest.level,quest.id};
				if(quest.type == 0){
					num[1].addElement(id);
					if(quest.state == 1)
						everyTypeOverMission[1] = true;
				}
				else{
					if(quest.type == 5||quest.type == 7){
						num[0].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[0] = true;
					}
					else{
						num[2].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[2] = true;
					}
				}
			}

			for(i = 0; i < 3; i++){
				everyMissionTypeNum[i] = (byte)num[i].size();
			}

			Vector tempV = new Vector();
			// Rows follow the order of weiJieQuestId, not level. Every id listed there must be in
			// the quest list, and the array must hold at least as many ids as the list has
			// entries.
			for(i = 0; i < weiJieQuestId.length; i++){
						String id = String.valueOf(weiJieQuestId[i]);
						RoleQuest tempQuest = (RoleQuest)roleWeiJieQuestList.questList.get(id);
						tempV.addElement(tempQuest);
			}
			
			temp = new String[roleWeiJieQuestList.questList.size()][4];
			int size=roleWeiJieQuestList.questList.size();
			for(int k = 0; k < roleWeiJieQuestList.questList.size(); k++){
					quest = (RoleQuest) tempV.elementAt(k);
					temp[k][0] = "[" + quest.level + "]"+ quest.name
					+ "["+QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType?"日":"")+ "]";	
					if(!quest.normalType){
						temp[k][1] = quest.intro;
					}else{
						temp[k][1] = quest.intro + "每日任务数量："
							+ roleQuestTypeDailyNum[0] + "/" + roleQuestTypeDailyNum[1];
					}
					if(quest.finishConditionName != null){
						temp[k][1] += "$#完成条件："; 
						for (byte j = 0; j < quest.finishConditionName.length; j++)
							temp[k][1] += "$#" + quest.finishConditionName[j] + " "
									+ (quest.finishedTotalNum[j] == 0 ? ""
											: quest.allreadyFinishNum[j]
													+ "/" + quest.finishedTotalNum[j] + " "
													+ quest.finishConditionDanwei[j]);
					}
					if(quest.typeTime&&quest.state==0)temp[k][1] += "$#剩余时间："+quest.getTime(tickCounter);
					temp[k][2] = QuestConstants.QUEST_STATE_NAME[quest.state];
					temp[k][3] = String.valueOf(quest.id);
				}
				return temp;
			}
		return temp;
	}
	
	/**
	 * Returns only the rows of bucket index, which must be 0 to 2, sorted by level, or null when
	 * that bucket is empty. The counters for all three buckets are still refreshed.
	 */
	public String[][] refreshMession(int index){
		String[][] temp = null;
		byte i;
		for(i = 0; i < 3; i++){
			everyTypeOverMission[i] = false;
			everyMissionTypeNum[i] = 0;
		}

		byte leng = (byte)roleQuestList.questList.size();
		Vector[] num = new Vector[3];
		for(byte k = 0; k < 3;k++){
			num[k] = new Vector();
		}
		if(leng > 0){
			Enumeration enu = roleQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				int[] id = new int[]{quest.level,quest.id};
				if(quest.type == 0){
					num[1].addElement(id);
					if(quest.state == 1)
						everyTypeOverMission[1] = true;
				}
				else{
					if(quest.type == 5||quest.type == 7){
						num[0].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[0] = true;
					}
					else{
						num[2].addElement(id);
						if(quest.state == 1)
							everyTypeOverMission[2] = true;
					}
				}
			}

			for(i = 0;i < 3; i++){
				everyMissionTypeNum[i] = (byte)num[i].size();
			}

			int temp0;
			int temp1;
			int j;
			int size = num[index].size();
			int[][] sorted = new int[size][2];
			for(i = 0; i < size; i++){
				sorted[i] = (int[])num[index].elementAt(i);
			}
			// insertion sort by quest level
			for(j = 1; j < size; j++) {
				temp0 = sorted[j][0];
				temp1= sorted[j][1];
				int k = j;
				while(sorted[k - 1][0] > temp0) {
					sorted[k][0] = sorted[k - 1][0];
					sorted[k][1] = sorted[k - 1][1];
					k --;
					if(k <= 0) {
						break;
					}
				}
				sorted[k][0] = temp0;
				sorted[k][1] = temp1;
			}
			
			if(size > 0){
				temp = new String[size][4];
				for(i = 0; i < size; i++){
					quest = (RoleQuest)roleQuestList.questList.get(String.valueOf(sorted[i][1]));
					temp[i][0] = "[" + quest.level + "]"+ quest.name
					+ "["+QuestConstants.QUEST_ITEM_NAMES[quest.type] + (quest.normalType?"日":"")+ "]";	
					if(!quest.normalType){
						temp[i][1] = quest.intro;
					}else{
						temp[i][1] = quest.intro + "每日任务数量："
							+ roleQuestTypeDailyNum[0] + "/" + roleQuestTypeDailyNum[1];
					}
					if(quest.finishConditionName != null){
						temp[i][1] += "$#完成条件："; 
						for (j = 0; j < quest.finishConditionName.length; j++)
							temp[i][1] += "$#" + quest.finishConditionName[j] + " "
									+ (quest.finishedTotalNum[j] == 0 ? ""
											: quest.allreadyFinishNum[j]
													+ "/" + quest.finishedTotalNum[j] + " "
													+ quest.finishConditionDanwei[j]);
					}
					if(quest.typeTime&&quest.state==0)temp[i][1] += "$#剩余时间："+quest.getTime(tickCounter);
					temp[i][2] = QuestConstants.QUEST_STATE_NAME[quest.state];
					temp[i][3] = String.valueOf(quest.id);
				}
				return temp;
			}
		}
		return temp;
	}
	public String[] refreshMessionNpcList(int index,String id){
		RoleQuest quest = (RoleQuest)roleQuestList.questList.get(id);
		if(quest != null){
				return quest.npcName;
		}
		return null;
	}
	
	/**
	 * Picks the timed quest in state 0 with the smallest positive remaining time. Returns 0 and
	 * resets the tracking fields, with id -1, when there is none.
	 */
	public long rushMinLimitedTaskTime(){		
		long time = 0;
		int minLimitedTaskId = 0; 
		byte size = (byte)roleQuestList.questList.size();
		if(size > 0){
			Enumeration enu = roleQuestList.questList.elements();
			RoleQuest quest;
			while (enu.hasMoreElements()) {
				quest = (RoleQuest) enu.nextElement();
				if(isEffectiveQuest(quest)){
					long temp = quest.getLastTime(Utils.getTime());
					if(temp > 0){
						if(time <= 0){
							time = temp;
							minLimitedTaskId = quest.id;
						}
						else if(temp < time){
							time = temp;
							minLimitedTaskId = quest.id;
						}
					}
				}
				
			}
		}
		
		if(time > 0){
			this.isSecondLimitedTask = this.haveLimitedTask && minLimitedTaskId != this.minLimitedTaskId;
			this.haveLimitedTask = true;
			this.minLimitedTaskStartTime = Utils.getTime();
			// This is an absolute deadline in Utils.getTime units. For example, a start of 10000
			// plus 3000 remaining gives 13000.
			this.minLimitedTaskOverTime = (this.minLimitedTaskStartTime + time);
			this.minLimitedTaskId = minLimitedTaskId;
		}else{
			this.isSecondLimitedTask = false;
			this.haveLimitedTask = false;
			this.minLimitedTaskStartTime = 0;
			this.minLimitedTaskOverTime = 0;
			this.minLimitedTaskId = -1;
		}
		return time;
	}
	private boolean isEffectiveQuest(RoleQuest quest){
		return null != quest && quest.typeTime && quest.state != 3 && quest.state == 0;
	}
	public void setChatState(byte type,byte chatIndex) {
		this.chatTypeOnChatView =type;
		this.chatIndex=chatIndex;
		
	}
	/**
	 * States 16 and 21 drop the login data and restart the loading progress text.
	 */
	public void setState(byte state) {
		if (state == 16||state==21){
			rolelogin = null;
			sceneLoadingProgress = 0;
			sceneLoadingInfo = "装载场景...";
			
		}
		
		// The previous state is saved before it is overwritten.
		gameScreenPreState = gameScreenState;
		gameScreenState = state;
	}
	
	/**
	 * Reads a flag byte. Flag 0 appends entries, each laid out as int id, string name, short x,
	 * short y and a flag block. Flag 1 removes entries by id, only the first match for each id.
	 */
	private void processNpcLeadListInSceneMessage(){
		byte falg = readBuffer.getByte();
		if(falg == 0){
			byte leng = readBuffer.getByte();
			// A count of zero or less reads nothing more.
			if(leng > 0){
				for(byte i = 0; i < leng; i++){
					NpcList tempL = new NpcList();
					tempL.NpcListId = readBuffer.getInt();
					tempL.NpcListNameInMap = readBuffer.getString();
					tempL.NpcListXInMap = readBuffer.getShort();
					tempL.NpcListYInMap = readBuffer.getShort();
					tempL.NpcListFlag = -1;
					tempL.NpcListFunctionName = "";
					byte[] temp = ReadNpcFlagFuction();
					if(temp != null){
						for(byte j = 0; j < temp.length; j++){
							if(temp[j] > 5 && temp[j] < 40){
								// Labels are prepended, so later codes appear first in the name.
								// Codes 5 and below and code 40 add no label.
								tempL.NpcListFunctionName = "[" + CommonConstants.NPC_FLAG_NAMES[temp[j]] + "]"
										+ tempL.NpcListFunctionName;
							}
							else if(temp[j] == 40){
								tempL.NpcListFlag = 5;
							}
							else if(temp[j] > 40){tempL.NpcListFunctionName = "["+CommonConstants.NPC_FLAG_NAMES[temp[j]]+"]"
								+tempL.NpcListFunctionName;}
						}
						// This runs after the loop, so a first code of 4 or less overrides the 5
						// set for code 40. For example, codes {2, 40} leave the flag at 2.
						if ((temp[0] <= 4))
							tempL.NpcListFlag = temp[0];
					}
					npcListInScene.addElement(tempL);
				}
			}
		}
		else if(falg == 1){
			byte leng = readBuffer.getByte();
			if(leng > 0){
				for(byte i = 0; i < leng; i++){
					int id = readBuffer.getInt();
					for(byte j = 0; j < npcListInScene.size(); j++){
						NpcList temp = (NpcList)npcListInScene.elementAt(j);
						if(temp.NpcListId == id){
							npcListInScene.removeElementAt(j);
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Rebuilds the parallel NPC arrays from npcListInScene. They stay null when the scene list is
	 * empty.
	 */
	public void refreshNpcList(){
		clearNpcList();
		int leng = npcListInScene.size();
		if(leng > 0){
			NpcListNameInMap = new String[leng];
			NpcListXYInMap = new short[leng][2];
			NpcListId = new int[leng];
			this.NpcListFlag=new byte[leng];
			NpcListFunctionName=new String[leng];
			for(int i=0;i<leng;i++){
				NpcList temp = (NpcList)npcListInScene.elementAt(i);
				this.NpcListId[i] = temp.NpcListId;
				NpcListNameInMap[i] = temp.NpcListNameInMap;
				NpcListXYInMap[i][0] = temp.NpcListXInMap;
				NpcListXYInMap[i][1] = temp.NpcListYInMap;
				NpcListFlag[i]=temp.NpcListFlag;
				NpcListFunctionName[i]=temp.NpcListFunctionName;
			}
		}
	}

	public void clearNpcList() {
		NpcListId = null;
		NpcListNameInMap = null;
		NpcListXYInMap = null;
		NpcListFlag=null;
		NpcListFunctionName=null;
	}
	public void clearInstanceList() {
		instanceListId = null;
		instanceListName=null;
		instanceOrFight=null;
	    instanceListAlert=null;
	}
	
	/**
	 * Messages are queued. When nothing is showing, the queue head, not necessarily the new
	 * message, becomes current.
	 */
	public void addmsgs(AlertMessage message){
		alertMessage.addElement(message);
		if(!msgFlag){
			if(alertMessage.size()>0){
				AlertMessage temp = (AlertMessage)alertMessage.elementAt(0);
				// tempMsg and alertMsg share one array, so setmsg can detect a repeat.
				tempMsg = alertMsg = temp.message;
				alertMsgColor = temp.color;
			}
			msgFlag = true;
			tickTime = 0;
		}
	}
	public void addmsg(String message,int color){		
		AlertMessage temp = new AlertMessage();
		// The text is split into lines that fit alertMsgWid.
		temp.message=FontUtils.splitStringOneScreen(message, screen.alertMsgWid);
		temp.color = color;
		alertMessage.addElement(temp);
		if(!msgFlag){
			if(alertMessage.size()>0){
				AlertMessage temp0 = (AlertMessage)alertMessage.elementAt(0);
				tempMsg = alertMsg = temp0.message;
				alertMsgColor = temp0.color;
			}
			msgFlag = true;
			tickTime = 0;
		}
	}
	public void addmsg(String message){
		// An empty string is ignored. Color 0 is used.
		if(!"".equals(message)){
			AlertMessage temp = new AlertMessage();
			temp.message=FontUtils.splitStringOneScreen(message, screen.alertMsgWid);
			temp.color=0;
			alertMessage.addElement(temp);
			if(!msgFlag){
				if(alertMessage.size()>0){
					AlertMessage temp0 = (AlertMessage)alertMessage.elementAt(0);
					tempMsg = alertMsg = temp0.message;
					alertMsgColor = temp0.color;
				}
				msgFlag = true;
				tickTime = 0;
			}
		}
	}
      public void setmsg(AlertMessage message){
		alertMsg = message.message;
		alertMsgColor = message.color;
		msgFlag = true;
		tickTime = 0;
		if(tempMsg != null){
			// Arrays use identity equals, so the count rises only when the same message array is
			// shown again, not an equal copy.
			if(message.message.equals(tempMsg)){
				tempMsgShowTick ++;
			}
			else{
				tempMsgShowTick = 0;
				tempMsg = message.message;
			}
		}
	
	}
     
    public void addUpString(String alert){
    	// Null or empty alerts are ignored. The alert is shown at once only when none is showing,
    	// otherwise it waits in the queue.
    	if(alert != null && !alert.equals("")){
			UpString.addElement(alert);
			if(!UpStringFlag){
				popuUpString();
				
			}
		}
    }

	/**
	 * Takes the queue head as the current alert and restarts its tick count.
	 */
	public void popuUpString() {
		
		if(UpString.size()>0){
			upString = (String)UpString.elementAt(0);
			UpString.removeElementAt(0);
			UpStringFlag = true;
			UpStringTickTime = 0;
			
		}
	}

	public void addUpString(String alert,int maxUpStringCount,boolean defaultAutoSetUpStringMaxTick) {
		if(alert != null && !alert.equals("")){
			// A negative cap means unlimited. Reaching the cap clears the whole queue rather than
			// trimming it. For example, with cap 3 and 3 queued, all are dropped before the new
			// alert.
			if(maxUpStringCount >= 0 && UpString.size() >= maxUpStringCount){
				UpString.removeAllElements();
			}
			addUpString(alert);
			if(defaultAutoSetUpStringMaxTick){
				autoSetUpStringMaxTick();
			}
		}
	}
    public final String[] atrrbuiteStringFightName;
    public Vector EMAIL_RECEIVE_list;
    boolean EMAIL_RECEIVE_is_updata_list;
    public int[] EMAIL_RECEIVE_ID;
	/** 邮件接收(锁定用) */
	public boolean[] EMAIL_RECEIVE_ISLOCK;
    public boolean[] EMAIL_RECEIVE_ISREADED;
    public String[] EMAIL_TIME;
    public int EMAIL_READ_ID;
    public int[][] StringFightAtrrbuiteColor;

    private void autoSetUpStringMaxTick() {
        // The more messages are waiting, the shorter each one stays: 3 ticks above five, 5 ticks
        // for three to five, and 10 otherwise.
        if (UpString.size() > 5) {
            upStringMaxTick = 3;
        } else if (UpString.size() > 2) {
            upStringMaxTick = 5;
        } else {
            upStringMaxTick = 10;
        }
    }

    public void clearAllUpString() {
        UpString.removeAllElements();
        UpStringFlag = false;
        UpStringTickTime = 0;
    }

    public void setUpString(String str) {
        // Resetting the tick gives the new text its full display time.
        upString = str;
        UpStringFlag = true;
        UpStringTickTime = 0;
    }

    public String getAtrrbuiteString(byte index, byte index1) {
        return "";
    }

    public void funcRefreshAtrrbuiteFight() {
        StringFightAtrrbuite = new String[atrrbuiteStringFightName.length][2];
        StringFightAtrrbuiteColor = new int[atrrbuiteStringFightName.length][2];
        // For rows 0 to 4, the row index is also the attribute index.
        for (byte i = 0; i < 5; i++) {
            setFightAttrbuite(i, i);
        }
        // Jobs below 2 show physical stats and the rest show magic stats. Rows 6 and 10 to 18 are
        // the same for both.
        if (user.job < 2) {
            setFightAttrbuite(5, 17, 18);
            setFightAttrbuite(6, 13);
            setFightAttrbuite(7, 8);
            setFightAttrbuite(8, 16);
            setFightAttrbuite(9, 42);
            // These labels must be set after the setFightAttrbuite calls, because those calls
            // overwrite column 0 with the default names. At least 19 default names are needed.
            StringFightAtrrbuite[5][0] = "物伤：";
            StringFightAtrrbuite[7][0] = "物理暴击：";
            StringFightAtrrbuite[8][0] = "物理精准：";
            StringFightAtrrbuite[9][0] = "物理命中：";
        } else {
            setFightAttrbuite(5, 28, 29);
            setFightAttrbuite(6, 13);
            setFightAttrbuite(7, 11);
            setFightAttrbuite(8, 27);
            setFightAttrbuite(9, 43);
            StringFightAtrrbuite[5][0] = "法伤：";
            StringFightAtrrbuite[7][0] = "法术暴击：";
            StringFightAtrrbuite[8][0] = "法术精准：";
            StringFightAtrrbuite[9][0] = "法术命中：";
        }
        setFightAttrbuite(10, 9);
        setFightAttrbuite(11, 12);
        setFightAttrbuite(12, 40);
        setFightAttrbuite(13, 41);
        setFightAttrbuite(14, 26);
        setFightAttrbuite(15, 7);
        setFightAttrbuite(16, 10);
        setFightAttrbuite(17, 36);
        setFightAttrbuite(18, 38);
    }

    private void setFightAttrbuite(int index, int c) {
        // Only the first five rows append the bonus, in column 1 of AtrrbuiteHash, in brackets
        // after the base value. All rows colour the value by the bonus: colour 2 for negative, 1
        // for positive, 3 for zero.
        if (index < 5) {
            StringFightAtrrbuite[index][0] = atrrbuiteStringFightName[index];
            StringFightAtrrbuiteColor[index][0] = Defaults.StringFightAtrrbuiteColor[0];
            StringFightAtrrbuite[index][1] = FontUtils.getFloatString(user.AtrrbuiteHash[c][0],
                    CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1]);
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[0];
            if (user.AtrrbuiteHash[c][1] < 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[2];
                StringFightAtrrbuite[index][1] += "("
                        + (user.AtrrbuiteHash[c][1] > 0 ? "+" : "-")
                        + FontUtils.getFloatString(user.AtrrbuiteHash[c][1],
                        CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1])
                        + ")";
            } else if (user.AtrrbuiteHash[c][1] > 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[1];
                StringFightAtrrbuite[index][1] += "("
                        + (user.AtrrbuiteHash[c][1] > 0 ? "+" : "-")
                        + FontUtils.getFloatString(user.AtrrbuiteHash[c][1],
                        CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1])
                        + ")";
            } else {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[3];
            }
        } else {
            StringFightAtrrbuite[index][0] = atrrbuiteStringFightName[index];
            StringFightAtrrbuiteColor[index][0] = Defaults.StringFightAtrrbuiteColor[0];
            StringFightAtrrbuite[index][1] = FontUtils.getFloatString(user.AtrrbuiteHash[c][0],
                    CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1]);
            if (user.AtrrbuiteHash[c][1] < 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[2];
            } else if (user.AtrrbuiteHash[c][1] > 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[1];
            } else {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[3];
            }
        }
    }

    /**
     * Shows a range as "c--d". The colour follows only the bonus of c.
     */
    private void setFightAttrbuite(int index, int c, int d) {
        StringFightAtrrbuite[index][0] = atrrbuiteStringFightName[index];
        StringFightAtrrbuiteColor[index][0] = Defaults.StringFightAtrrbuiteColor[0];
        StringFightAtrrbuite[index][1] = FontUtils.getFloatString(user.AtrrbuiteHash[c][0],
                CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1]) + "--"
                + FontUtils.getFloatString(user.AtrrbuiteHash[d][0], CommonConstants.SPRITE_PROP_VALUETYPE[d][0],
                CommonConstants.SPRITE_PROP_VALUETYPE[d][1]);
        if (user.AtrrbuiteHash[c][1] < 0) {
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[2];
        } else if (user.AtrrbuiteHash[c][1] > 0) {
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[1];
        } else {
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[3];
        }
    }

    public void funcRefreshAtrrbuite() {
        funcRefreshAtrrbuiteFight();
        screen.AtrributeFlash = new String[]{
                user.shenHao, user.title, user.bangPaiName, user.PeiOu
        };
    }

    public byte getShowEquipmentIntroIndex() {
        byte leng = 0;
        // Returns the longest of up to three intro columns minus one. For example, column lengths
        // 4, 6 and 5 give 5. It returns -1 when goodsIntro has no rows or more than three.
        if (goodsIntro.length == 1) {
            leng = (byte) goodsIntro[0].length;
        } else if (goodsIntro.length == 2) {
            if (goodsIntro[0].length > goodsIntro[1].length) {
                leng = (byte) goodsIntro[0].length;
            } else {
                leng = (byte) goodsIntro[1].length;
            }
        } else if (goodsIntro.length == 3) {
            if (goodsIntro[0].length > goodsIntro[1].length) {
                leng = (byte) goodsIntro[0].length;
            } else {
                leng = (byte) goodsIntro[1].length;
            }
            if (leng < goodsIntro[2].length) {
                leng = (byte) goodsIntro[2].length;
            }
        }
        return (byte) (leng - 1);

    }
    /**
     * Only queue 0 of scrossMessage feeds this ticker. A finished message is replaced at once by
     * the next queued one, or SysMessage goes back to null when the queue is empty.
     */
    private void processCrosMessage() {
        if (SysMessage == null) {
            if (scrossMessage[0].size() > 0) {
                ChatMessage tempMessage = (ChatMessage) scrossMessage[0].elementAt(0);// 队列中 移除
                SysMessage = tempMessage.finalMessage;
                sysMessageWidth = FontUtils.getStringWidth(SysMessage);
                scrossMessage[0].removeElementAt(0);
                SysMessageScrossTick = 0;
                return;
            }
        } else {
            // Each tick scrolls the message 10 px, and it ends once it has moved its own width
            // plus the screen width. For example, a width of 200 and UI_W of 240 give 44 ticks
            // before the next message is taken.
            if ((SysMessageScrossTick * 10) < (sysMessageWidth + Defaults.UI_W)) {
                SysMessageScrossTick++;
                return;
            } else {
                if (scrossMessage[0].size() > 0) {
                    ChatMessage tempMessage = (ChatMessage) scrossMessage[0].elementAt(0);// 队列中 移除
                    SysMessage = tempMessage.finalMessage;
                    sysMessageWidth = FontUtils.getStringWidth(SysMessage);
                    scrossMessage[0].removeElementAt(0);
                    SysMessageScrossTick = 0;
                    return;
                } else {
                    SysMessage = null;
                    return;
                }
            }
        }
    }
    public int upStringMaxTick;

    private void initChatVector() {
        int i = 0;
        // Eight chat channels, each sized from chatVectorSize and growing one slot at a time, plus
        // two scroll queues.
        for (i = 0; i < 8; i++) {
            chatVector[i] = new Vector(chatVectorSize[i], 1);
        }
        for (i = 0; i < 2; i++) {
            scrossMessage[i] = new Vector(8, 1);
        }
    }

    public short[] getViewPlayerOutfitIconId() {
        short[] iconId;
        byte num = 0;
        byte i = 0;
        for (i = 0; i < 14; i++) {
            if (viewUser.outFitOn[i] != null) {
                num++;
            }
        }
        iconId = new short[num];
        num = 0;
        for (i = 0; i < 14; i++) {
            if (viewUser.outFitOn[i] != null) {
                iconId[num] = viewUser.outFitOn[i].iconId;
                num++;
            }
        }
        return iconId;
    }

    public short[] getOutFitOnIconId() {
        byte num = 0;
        byte i = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                num++;
            }
        }
        short[] tempOn = new short[num];
        num = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                tempOn[num] = user.outFitOn[i].iconId;
                num++;
            }
        }
        return tempOn;
    }

    public short[] getAllOutFitIconId() {
        short[] iconId = null;
        short[] temp = pack.getGoodsIcon((byte) 0);
        byte num = 0;
        byte i = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                num++;
            }
        }
        short[] tempOn = new short[num];
        num = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                tempOn[num] = user.outFitOn[i].iconId;
                num++;
            }
        }
        // The result is null only when the pack has no icons and nothing is worn. With both
        // present, pack icons come first, then worn ones.
        if (temp != null || num > 0) {
            if (temp != null && num > 0) {
                iconId = new short[temp.length + num];
                System.arraycopy(temp, 0, iconId, 0, temp.length);
                System.arraycopy(tempOn, 0, iconId, temp.length, num);
            } else if (temp != null) {
                // With nothing worn, the pack's own array is returned as is, not a copy.
                iconId = temp;
            } else if (num > 0) {
                iconId = new short[num];
                System.arraycopy(tempOn, 0, iconId, 0, num);
            }
        }
        return iconId;
    }

    public void getOneGoodIcon(byte type, short iconId) {
        short[] iconIdList = new short[1];
        iconIdList[0] = iconId;
        getGoodsIcon(type, iconIdList, true);
    }

    public void getIcon(byte type, short[] iconIdList, byte hashType) {
        getGoodsIcon(type, iconIdList, true);
    }

    public void getGoodsIcon(byte type, short[] iconIdList, boolean goodOrQuickUse) {
        if (iconIdList != null) {
            // True fills iconHash and false fills quickIconH. A null id list changes neither.
            if (goodOrQuickUse) {
                iconHash = GUtils.pngGroupData[GUtils.getIconRealType(type)].getImageMap(
                        Utils.getTaxisId(iconIdList), iconHash);
            } else {
                quickIconH = GUtils.pngGroupData[GUtils.getIconRealType(type)].getImageMap(
                        Utils.getTaxisId(iconIdList), quickIconH);
            }
        }

    }

    public void getOneIntroGoodIcon(int type, int id) {
        short[] iconIdList = new short[1];
        iconIdList[0] = (short) id;
        iconHash = GUtils.pngGroupData[GUtils.getIconRealType((byte) type)].getImageMap(Utils.getTaxisId(iconIdList),
                iconHash);
    }

    private void getFabaoIcon(short[] iconIdList) {
        FaBao.faboIconH = GUtils.pngGroupData[GUtils.getIconRealType((byte) 6)].getImageMap(
                Utils.getTaxisId(iconIdList), FaBao.faboIconH);
    }

    public void getChengHaoIcon(int id) {
        short[] iconIdList = new short[1];
        iconIdList[0] = (short) id;
        ChengHaoImg = GUtils.pngGroupData[GUtils.getIconRealType((byte) 7)].getImageMap(
                Utils.getTaxisId(iconIdList), ChengHaoImg);
    }

    public void refreshSkillList() {
        roleSkillList = null;
        // The skill count is cast to byte, so more than 127 skills would wrap, and a negative
        // value would skip the whole list.
        byte len = (byte) user.onSkillList.size();
        if (len > 0) {
            int[][] listS = new int[len][2];
            byte i = 0;
            for (Enumeration e = user.onSkillList.elements(); e.hasMoreElements();) {
                RoleSkill tempSkill = (RoleSkill) e.nextElement();
                listS[i][0] = tempSkill.limitLevel;
                listS[i][1] = tempSkill.id;
                i++;
            }
            // 按限制等级插入排序
            for (byte j = 1; j < len; j++) {
                int temp = listS[j][0];
                int temp1 = listS[j][1];

                int k = j;
                while (listS[k - 1][0] > temp) {
                    listS[k][0] = listS[k - 1][0];
                    listS[k][1] = listS[k - 1][1];
                    k--;
                    // k starts at j >= 1, so listS[k - 1] is read only while k >= 1. This break
                    // stops the scan before index -1.
                    if (k <= 0) {
                        break;
                    }
                }
                listS[k][0] = temp;
                listS[k][1] = temp1;
            }
            roleSkillList = new RoleSkillList();
            roleSkillList.init(len);
            for (i = 0; i < len; i++) {
                // Skills are fetched again by the decimal string of their id, which is how
                // onSkillList is keyed.
                RoleSkill tempSkill = (RoleSkill) user.onSkillList.get(String.valueOf(listS[i][1]));
                roleSkillList.name[i] = tempSkill.name;
                roleSkillList.type[i] = 0;
                // Action types above 1 are clamped to 1.
                roleSkillList.actTionType[i] = tempSkill.actionType > 1 ? 1 : tempSkill.actionType;
                roleSkillList.iconId[i] = tempSkill.iconId;
                roleSkillList.level[i][0] = tempSkill.level;
                roleSkillList.level[i][1] = tempSkill.maxLevel;
                roleSkillList.id[i] = tempSkill.id;
            }
            roleSkillList.setIconList();
        }

    }

    public void refreshTeamList() {
        GameScreen screen = this.screen;
        GameUi ugn = screen.getUiById(8);
        if (ugn != null) {
            byte len = (byte) teamList.size();
            clearPlayerList();
            // The row count is the team size: len - 1 other members plus one trailing "leave" row.
            // The current user is never listed. A team of one leaves the list cleared.
            if (len > 1) {
                initPlayerList(len);
                byte i = 0;
                // The first pass puts the leader at the top. If the user is the leader, no leader
                // row is written.
                for (Enumeration e = teamList.elements(); e.hasMoreElements();) {
                    TeamRole temp = (TeamRole) e.nextElement();
                    if (temp.id != user.intId && temp.leader == 1) {
                        int leaderIndex = i;
                        playerListName[leaderIndex] = temp.name;
                        playerListGrade[leaderIndex] = temp.grade;
                        playerListJob[leaderIndex] = temp.job;
                        playerListRelation[leaderIndex] = temp.leader;
                        playerListIntID[leaderIndex] = temp.id;
                        i++;
                    }
                }
                // The second pass continues from i, so the other members follow the leader in
                // enumeration order.
                for (Enumeration e = teamList.elements(); e.hasMoreElements();) {
                    TeamRole temp = (TeamRole) e.nextElement();
                    if (temp.id != user.intId && temp.leader != 1) {
                        playerListName[i] = temp.name;
                        playerListGrade[i] = temp.grade;
                        playerListJob[i] = temp.job;
                        playerListRelation[i] = temp.leader;
                        playerListIntID[i] = temp.id;
                        i++;
                    }
                }
                // The last row is the leave-team entry. Grade, job and relation are set to -1 to
                // mark it, and playerListIntID is left unset.
                playerListName[i] = "离开" + (isBigTeam ? "团队" : "队伍");
                playerListGrade[i] = -1;
                playerListJob[i] = -1;
                playerListRelation[i] = -1;
            }
            AbstractLittleViewInGameUi lgui = ((UI_GongNeng) ugn).getLittleUi();
            if (lgui != null && lgui instanceof LITTLE_UI_TEAM) {
                ((LITTLE_UI_TEAM) lgui).refreshMe();
            }
            if (screen.ui2 != null) {
                if (playerListName == null) {
                }
            }
        }
    }

    public short getQuickUserIconId(byte type, int id) {
        short iconId = -1;
        // Type 2 uses the item in worn slot 4, type 1 a drug and type 0 a skill. The result stays
        // -1 when the slot is empty or the type is unknown.
        if (type == 2) {
            if (user.outFitOn[4] != null) {
                iconId = user.outFitOn[4].iconId;
            }
        } else if (type == 1) {
            iconId = pack.getDrugIconIdByDrugId(id);
        } else if (type == 0) {
            iconId = ((RoleSkill) user.onSkillList.get(String.valueOf(id))).iconId;
        }
        return iconId;
    }

    public boolean sendDebug(byte flag, byte type, int id) {
        // Payload is flag byte, type byte and int id, sent as command 208.
        sendBuffer.clearSend();
        sendBuffer.putByte(flag);
        sendBuffer.putByte(type);
        sendBuffer.putInt(id);
        return network.SendData(208, sendBuffer.toBuffer());
    }

    public boolean send_EMAIL_RECEIVE() {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(209, sendBuffer.toBuffer());
    }

    private void process_EMAIL_RECEIVE() {
        try {
            setLoadingState(LOADINGBACK);
            EMAIL_RECEIVE_list.removeAllElements();
            screen.releaseEmail();
            // Wire order per mail: int id, byte colour, text, time, lock flag, read flag. The
            // parallel arrays share index i with EMAIL_RECEIVE_list.
            short size = readBuffer.getShort();
            // An empty or negative count leaves the list empty and keeps the old arrays. It also
            // leaves loadTypeMessageCommand unchanged.
            if (size > 0) {
                screen.EMAIL_RECEIVE_state1_title = new String[size];
                EMAIL_RECEIVE_ID = new int[size];
                EMAIL_RECEIVE_ISLOCK = new boolean[size];
                EMAIL_RECEIVE_ISREADED = new boolean[size];
                EMAIL_TIME = new String[size];
                for (int i = 0; i < size; i++) {
                    OneRow_EMAIL_RECEIVE tmp = new OneRow_EMAIL_RECEIVE();
                    tmp.id = readBuffer.getInt();
                    EMAIL_RECEIVE_ID[i] = tmp.id;
                    tmp.text_color = readBuffer.getByte();
                    tmp.text = readBuffer.getString();
                    screen.EMAIL_RECEIVE_state1_title[i] = tmp.text;
                    tmp.time = readBuffer.getString();
                    EMAIL_TIME[i] = tmp.time;
                    tmp.isLock = readBuffer.getBoolean();
                    EMAIL_RECEIVE_ISLOCK[i] = tmp.isLock;
                    tmp.isReaded = readBuffer.getBoolean();
                    EMAIL_RECEIVE_ISREADED[i] = tmp.isReaded;
                    EMAIL_RECEIVE_list.addElement(tmp);
                }
                EMAIL_RECEIVE_is_updata_list = true;

                EMAIL_NEW_has = false;
                loadTypeMessageCommand = 209;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean send_EMAIL_READ(int id, int focus) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        // This keeps the list position passed as focus, not the mail id sent to the server.
        EMAIL_READ_ID = focus;
        return network.SendData(210, sendBuffer.toBuffer());
    }

    private void process_EMAIL_READ() {
        setLoadingState(LOADINGBACK);
        byte flag = readBuffer.getByte();
        // Flag 1 carries the sender and body. Any other flag carries a message string for addmsg.
        if (flag == (byte) 1) {
            screen.EMAIL_RECEIVE_state1_name = readBuffer.getString();
            screen.EMAIL_RECEIVE_state1_content = readBuffer.getString();
            if (screen.EMAIL_RECEIVE_state1_name.equals("系统")) {
                // Mail from "系统" is wrapped into a TagString 10 px narrower than the screen.
                tagStr = new TagString(screen.EMAIL_RECEIVE_state1_content, 16777215,
                        (short) (Defaults.UI_W - 10));
            }
        } else {
            String msg = readBuffer.getString();
            addmsg(msg);
        }
        loadTypeMessageCommand = 210;
    }
	/** 邮件接收(选择用) */
	public int EMAIL_RECEIVE_SELECTED;
	
	public String[][] Activity_List;
	
	public String[] daZaoLevelLimit;
	byte right;
	public String AnswerResult;
	byte Activity_Answer_State;
	
	public boolean send_EMAIL_WRITE(String title, String name, String content) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// Fields go out as name, title, content, which is not the parameter order.
		sendBuffer.putString(name);
		sendBuffer.putString(title);
		sendBuffer.putString(content);
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = "邮件已发送";
		temp.type = 211;
		return network.SendData(211, sendBuffer.toBuffer());
	}

	public void send_EMAIL_WRITE1(String title, String name, String content) {
		// A private buffer is used, so the shared sendBuffer is left untouched and the payload is
		// handed to setFormMessage under command 211.
		IoBuffer tempbuffer =  new IoBuffer();		
		tempbuffer.clearSend();
		tempbuffer.putString(name);
		tempbuffer.putString(title);
		tempbuffer.putString(content);
		
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = "邮件已发送";
		temp.type = 211;
		setFormMessage(211,tempbuffer.toBuffer());
	}
	
	String  EMAIL_WRITE_alert_text;
	private void process_EMAIL_WRITE() {
		setLoadingState(LOADINGBACK);
		// The leading status byte is skipped. The server text is both shown and kept in
		// EMAIL_WRITE_alert_text.
		readBuffer.getByte();
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = readBuffer.getString();
		temp.type = 211;
		addmsg(temp.alert);
		EMAIL_WRITE_alert_text = temp.alert;
	}
	private void process_EMAIL_NEW() {
		
		addmsg("您有尚未查看的邮件，请打开社会关系菜单中的邮件界面查看邮件详情。");
		EMAIL_NEW_has = true;
		// The first-time hint in slot 3 fires only once and is persisted under the user's id.
		if (user != null && !Defaults.testFirstTimeInGame(3, user.grade)) {
			this.addFirstTimeInGame((byte) 7);
			Defaults.setFirstTimeInGame(3, true);
			GDataManager.writeFirstTimeInGame(this.user.intId, Defaults.FIRST_TIME_IN_GAME);
		}
	}

	public boolean send_EMAIL_DELETE(int id) {
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) 1);
		sendBuffer.putInt(id);
		return network.SendData(213, sendBuffer.toBuffer());
	}
	public boolean send_EMAIL_DELETE(int[] id) {
		sendBuffer.clearSend();
		// The count goes out as one signed byte, so a single request can describe at most 127 ids.
		sendBuffer.putByte((byte) id.length);
		for (int c = 0; c < id.length; c++) {
			sendBuffer.putInt(id[c]);
		}
		return network.SendData(213, sendBuffer.toBuffer());
	}
	public boolean send_EMAIL_DELETE(Vector vec) {
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) vec.size());
		
		for (int c = 0; c < vec.size(); c++) {
			// Each element's toString() must parse as an int, or parseInt throws before anything
			// is sent.
			sendBuffer.putInt(Integer.parseInt(vec.elementAt(c).toString()) );
		}
		return network.SendData(213, sendBuffer.toBuffer());
	}
	private void process_EMAIL_DELETE() {
		byte state = readBuffer.getByte();
		if (state == 1) {
			EMAIL_RECEIVE_DELETE_isOK = true;
			// On success the deleted ids are still in the reply and must be consumed. The mail
			// list is then requested again instead of being edited locally.
			byte count = readBuffer.getByte();
			// 跳过已删除邮件的id
			for (int c = 0; c < count; c++) {
				readBuffer.getInt();
			}
			send_EMAIL_RECEIVE();
			addmsg("删除成功!");
		}else{
			EMAIL_RECEIVE_DELETE_isOK = false;
			String str = readBuffer.getString();
			// An empty server text falls back to the default failure message.
			if(str.equals("")){
				str = "删除失败!";
			}
			addmsg(str);
		}
	}
	public boolean send_EMAIL_LOCK(int id, boolean isLocked) {
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		return network.SendData(212, sendBuffer.toBuffer());
	}
	private void process_EMAIL_LOCK() {
		byte state = readBuffer.getByte();
		if (state == 1) {
			// This toggles the entry at EMAIL_RECEIVE_SELECTED, so the selection must not change
			// between the request and the reply. The text string is read in both outcomes.
			EMAIL_RECEIVE_ISLOCK[EMAIL_RECEIVE_SELECTED] = !EMAIL_RECEIVE_ISLOCK[EMAIL_RECEIVE_SELECTED];
		}
		String str = readBuffer.getString();
		addmsg(str);
	}
	
	public void  release(){
		// The network is stopped first, so no further replies are processed while the state below
		// is torn down.
		if(network!=null)
			network.stop();
		network = null;
		scene = null;
		if(pack!=null)
			pack.release();
		if(roleQuestList!=null)
			roleQuestList.release();
		roleQuestList = null;
		if(roleSkillList!=null)
			roleSkillList.release();
		teamList.clear();
		roleSkillList = null;
		if(quickUse1!=null){
			for(byte i=0;i<quickUse1.length;i++){
				quickUse1[i]=null;
				quickUseShow1[i]=null;
			}
		}
		if(iconHash!=null)
			iconHash.clear();
		if(ChengHaoImg!=null)
			ChengHaoImg.clear();
		goodsIntro=null;
		if(chatVector!=null){
			// The chat channels are emptied but the array itself is kept.
			for(byte i=0;i<chatVector.length;i++)
				chatVector[i].removeAllElements();
		}
		autoAttack=false;
		if(recharge!=null)
			recharge.release();
		recharge=null;
		if(frontAlertVector!=null)
			frontAlertVector.removeAllElements();
		frontAlertVector = null;
		if(scene!=null)
			scene.release();
	}
	
	private String repleaseName(String str) {
		// This order must match Defaults.repleaceFlag: flag i is replaced by s[i]. The flag list
		// therefore cannot have more than these four entries.
		String[] s = new String[] {
			user.name,
			CommonConstants.OCCUPATION_NAMES[(int) user.job],
			user.title.equals("") ? "" : user.title,
			user.shenHao
		};		
		for(byte i=0; i<Defaults.repleaceFlag.length; i++){
			str = FontUtils.replace(str, Defaults.repleaceFlag[i], s[i]);
		}
		return str;
	}

	private String repleaseName(String str, boolean tiger, String name) {
		// The name is inserted just before the first ':'. For example "abc:def" with "X" becomes
		// "abcX:def". A string without ':' makes substring throw.
		int index = str.indexOf(":");
		StringBuffer sb = new StringBuffer();
		str = str.substring(0, index) + name + sb.toString() + str.substring(index, str.length());	
		return str;
	}
	
	private void readGoods(RoleGoods temp) {
		temp.id = readBuffer.getInt();
		temp.name = readBuffer.getString();
		temp.iconId = readBuffer.getShort();
		// The level byte is read unsigned, so a wire byte of 0xC8 gives 200, not -56.
		temp.limitUseLevel = (short)(readBuffer.getByte()&0xff);
		temp.setCanUse(readBuffer.getByte());
		// One flags byte: bit 0 is binded, bit 1 is limitTime, and the high nibble (bits 4-7) is
		// the colour. For example 0x53 gives binded, limitTime and colour 5.
		byte tempByte = readBuffer.getByte();
		temp.binded = (tempByte & 0x1) != 0 ? true : false;
		temp.limitTime = (tempByte >> 1 & 0x1) != 0 ? true : false;
		temp.color = (byte) (tempByte >> 4 & 0xF);
		temp.num = readBuffer.getByte();
		temp.subType0 = readBuffer.getByte();
	}
	
	private RoleGoods functionReadRoleGoods(boolean fullInfo) {
		RoleGoods temp = null;
		// The leading type byte picks the subclass: 0 outfit, 1 drug, 2 material, 3 quest good, 4
		// misc. Any other value returns null and reads nothing more.
		byte type = readBuffer.getByte();
		if (type == 0) {
			temp = new RoleOutfit();
			RoleOutfit equipTemp = (RoleOutfit)temp;
			readGoods(temp);
			// The high nibble holds maxHoleNum and the low nibble holds upGrade. For example 0x35
			// gives 3 holes and upgrade 5.
			byte holeInfo = readBuffer.getByte();
			equipTemp.maxHoleNum = (byte)(holeInfo >> 4);
			equipTemp.upGrade = (byte)(holeInfo & 0xF);
			if(fullInfo){	//读服务器发来的详细信息
				equipTemp.holeNum = readBuffer.getByte();
				// With full info, this separate byte overwrites the upGrade taken from the nibble
				// above.
				equipTemp.upGrade = readBuffer.getByte();
				equipTemp.breakage = readBuffer.getByte();
				// A marker byte of -1 means no image table follows. Otherwise exactly 3 x 20
				// shorts (120 bytes) are read.
				if (readBuffer.getByte() != -1) {
					equipTemp.imageIdList = new short[3][20];
					for (int i = 0; i < equipTemp.imageIdList.length; i++) {
						for (int j = 0; j < equipTemp.imageIdList[i].length; j++) {
							equipTemp.imageIdList[i][j] = readBuffer.getShort();
						}
					}
				}
				byte status = readBuffer.getByte();
				// Status bits: bit 0 is qiangHua, bit 1 is shengJi, bit 2 is xiangQian.
				equipTemp.canQiangHua = ((status & 0x1) == 0x1);
				equipTemp.canShengJi = ((status & 0x2) == 0x2);
				equipTemp.canXiangQian = ((status & 0x4) == 0x4);
			}
		} else if (type == 1) {
			temp = new RoleDrug();
			readGoods((RoleGoods) temp);
		} else if (type == 2) {
			temp = new RoleMaterial();
			readGoods((RoleGoods) temp);
		} else if (type == 3) {
			temp = new RoleQuestGood();
			RoleQuestGood equipTemp = (RoleQuestGood) temp;
			readGoods((RoleGoods) temp);			
			equipTemp.questId = readBuffer.getInt();
		} else if (type == 4){
			temp = new RoleMisc();
			RoleMisc equipTemp = (RoleMisc) temp;
			readGoods((RoleGoods) temp);	
			equipTemp.skillOn = readBuffer.getBoolean();
			// The icon short is present only when skillOn is true. -1 marks that the item has no
			// skill icon.
			if(equipTemp.skillOn){
				equipTemp.skillIconId = readBuffer.getShort();
			}else{
				equipTemp.skillIconId = -1;
			}			
			// posList is sent only when this flag byte is 1, as a length byte followed by that
			// many bytes. Otherwise posList is left unset.
			if(readBuffer.getByte() == 1){
				byte l = readBuffer.getByte();
				equipTemp.posList = new byte[l];
				for(byte i=0; i<l; i++){
					equipTemp.posList[i] = readBuffer.getByte();
				}
			}
			
		}
		return temp;
	}
	
	public void addGetGoodsAlert(RoleGoods temp){
		ChatMessage cm = new ChatMessage();
		cm.type = 7;
		cm.name = "";
		cm.initHightColorGoods(1,0);
		cm.goods[0] = temp;
		cm.goodsId[0] = temp.id;
		cm.HString[0] = temp.name;
		// Only type 0 goods carry a colour into the message.
		if(temp.type == 0){
			cm.color[0] = temp.color;
		}
		if(temp.type == 3){
			cm.initMessage("你获得了任务物品"+ temp.name);
		}else{
			cm.initMessage("你获得了物品"+ temp.name);
		}
		// The same ChatMessage object is stored in channels 7 and 0 and then added to cross chat.
		processChatMessageSave((byte) 7,cm);
		processChatMessageSave((byte) 0,cm);
		putCrossChatInto(cm);
	}

	private void processFORMULA_LEVEL_LIST_Message() {
		// Old tables are cleared first, so a failure reply or a zero count leaves both arrays
		// null.
		daZaoLevelLimit = null;
		daZaoLevel = null;
		byte formulaGoodsType = readBuffer.getByte();
		if (formulaGoodsType == 1) {
			setLoadingState(LOADINGBACK);
			short count = readBuffer.getShort();
			if (count > 0) {
				daZaoLevelLimit = new String[count];
				daZaoLevel = new short[count];
				for (short i = 0; i < count; i++) {
					daZaoLevel[i] = readBuffer.getShort();
					// Each label is the level followed by 级. For example 30 gives "30级".
					daZaoLevelLimit[i] = daZaoLevel[i] + "级";
				}
			}
			// This records which reply arrived, so the loading screen can tell what finished. The
			// field is static and therefore shared by all instances.
			loadTypeMessageCommand = 218;
		} else {
			setLoadingState(NOLOADING);
			String msg = readBuffer.getString();
			addmsg(msg);
		}

	}
	
	public boolean send_NPC_HONOUR_INFO_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(239,
				sendBuffer.toBuffer());
	}

	private void processServive_NPC_HONOUR_INFO_Message() {		
		setLoadingState(LOADINGBACK);
		user.countryId = readBuffer.getByte();
		user.title = readBuffer.getString();
		user.exp = readBuffer.getInt();
		user.nationHonor = readBuffer.getInt();
		userTitleId = readBuffer.getInt();
		nextDutyName = readBuffer.getString();
		nextDutyNeedLevel = readBuffer.getInt();
		nextDutyNeedHonour = readBuffer.getInt();
		loadTypeMessageCommand =  239;
	}
	
	public boolean send_HONOUR_CHANGE_Message(int exp) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(exp);
		return network.SendData(240,
				sendBuffer.toBuffer());
	}
	
	private void processServive_HONOUR_CHANGE_Message() {
		setLoadingState(NOLOADING);
		byte state = readBuffer.getByte();
		if (state == 1) {
			// On success the new grade is stored and the honour info is requested again to refresh
			// the rest.
			user.grade = readBuffer.getShort();
			setLoadingState(NOLOADING);
			this.send_NPC_HONOUR_INFO_Message();
			addmsg("兑换成功");
		} else {
			setLoadingState(NOLOADING);
			String msg = readBuffer.getString();
			addmsg(msg);
		}
	}
	
	public boolean send_HONOUR_APPLY_TITLE_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(242,
				sendBuffer.toBuffer());
	}
	
	private void processServive_HONOUR_APPLY_TITLE_Message() {
		setLoadingState(LOADINGBACK);
		byte state = readBuffer.getByte();
		if (state == 1) {
			this.send_NPC_HONOUR_INFO_Message();
			addmsg("申请成功");
		} else {
			String msg = readBuffer.getString();
			addmsg(msg);
		}
	}
	
	public void addFrontAlertMessage(String alertStr, int type){
		FrontAlertMessage temp = new FrontAlertMessage();
		temp.alert  = alertStr;
		temp.type = type;
		screen.addAlertOnScreen(temp);
	}
	
	public boolean send_GET_GENIUS_TREE_Message(short id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(id);
		return network.SendData(287,
				sendBuffer.toBuffer());
	}
	
	public void processServive_GET_GENIUS_TREE_Message() {
		GGeniusTreeData geniusTree = readGeniusTree(readBuffer);
		initGeniusTreeIcon(geniusTree);
		// Tree id 14 is also handed to the gang.
		if(geniusTree.getIntId() == 14){
			gang.setGeniusTree(geniusTree);
		}
		// The screen's icon arrays are sized to this tree's node count.
		screen.geniusTreeIconX = new int[geniusTree.geniusDataList.length];
		screen.geniusTreeIconY = new int[geniusTree.geniusDataList.length];
		screen.geniusIndex = new String[geniusTree.geniusDataList.length];
	}
	
	public boolean SendActivity_List_Message(int id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		
		return network.SendData(292, sendBuffer.toBuffer());
	}
	
	public void processActivity_List_Message() {
		setLoadingState(LOADINGBACK);
		byte listSizeTemp = readBuffer.getByte();
		// An empty reply keeps the previous list and does not reinitialise the calendar.
		if (listSizeTemp > 0) {
			Activity_List = new String[listSizeTemp][2];
			for (byte i = 0; i < listSizeTemp; i++) {
				Activity_List[i][0] = readBuffer.getString();
				Activity_List[i][1] = readBuffer.getString();
			}
			screen.initRiLi(Activity_List);
		}
	}

	public void processActivity_Type_Message() {
		setLoadingState(LOADINGBACK);
		setPayGoodsMenu(new GoodsPayMenu());
		getPayGoodsMenu().gs = screen;
		getPayGoodsMenu().type = 2; 
		byte size = readBuffer.getByte();
		getPayGoodsMenu().MenuLv1 = new String[size];
		getPayGoodsMenu().MenuLv2 = new String[size][];
		getPayGoodsMenu().MenuLv1Next = new byte[size];
		getPayGoodsMenu().MenuLv1Id = new int[size];
		getPayGoodsMenu().MenuLv2Id = new int[size][];
		
		Activity_Container =new String[size][][];
		
		for (byte i = 0; i < size; i++) {
			// Each first-level entry is id byte, name, and child count. A count of -1 means no
			// submenu, and MenuLv2[i] then stays null.
			getPayGoodsMenu().MenuLv1Id[i] = (int) readBuffer.getByte();
			getPayGoodsMenu().MenuLv1[i] = readBuffer.getString();
			getPayGoodsMenu().MenuLv1Next[i] = (byte) readBuffer.getByte();
			Log.i("GameWorld.......", "payGoodsMenu.MenuLv1[i]=" + getPayGoodsMenu().MenuLv1[i]);
			if (getPayGoodsMenu().MenuLv1Next[i] != -1) {
				getPayGoodsMenu().MenuLv2[i] = new String[getPayGoodsMenu().MenuLv1Next[i]];
				getPayGoodsMenu().MenuLv2Id[i] = new int[getPayGoodsMenu().MenuLv1Next[i]];
				Activity_Container[i] = new String[getPayGoodsMenu().MenuLv1Next[i]][4];
				// 加入二级菜单
				for (byte j = 0; j < getPayGoodsMenu().MenuLv1Next[i]; j++) {
					// Each child is int id, byte, name, and extra text. Activity_Container stores
					// them as strings in that order.
					getPayGoodsMenu().MenuLv2Id[i][j] = (int)readBuffer.getInt();
					Activity_Container[i][j][0] = Integer.toString(getPayGoodsMenu().MenuLv2Id[i][j]);
					Activity_Container[i][j][1] = Integer.toString((int)readBuffer.getByte());
					getPayGoodsMenu().MenuLv2[i][j] = readBuffer.getString();
					Activity_Container[i][j][2] = getPayGoodsMenu().MenuLv2[i][j];
					Activity_Container[i][j][3] = readBuffer.getString();
					
					Log.i("GameWorld.......", "payGoodsMenu.MenuLv2[i][j]=" + getPayGoodsMenu().MenuLv2[i][j]);
				}
			}
		}
		screen.initHuoDong(getPayGoodsMenu());
	}

	public boolean SendActivity_Takeout_Message(int GoodsID,String name,byte numMax) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// Only the name is sent. The other parameters do not reach the request.
		sendBuffer.putString(name);
		return network.SendData(293, sendBuffer.toBuffer());
	}
	
	public void processActivity_Takeout_Message() {
		setLoadingState(NOLOADING);
		right = (byte) readBuffer.getByte();
		String tempString = readBuffer.getString();
		String alert;
		// A null text is replaced with a generic server-error message.
		if(tempString!=null){
			alert=tempString;					
		}else{
			alert="服务器出错，请重新尝试！";	
		}
		addmsg(alert);
	}
	
	public boolean SendActivity_Type_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(297, sendBuffer.toBuffer());
	}
	
	// 发送领取奖励
	public boolean SendActivity_Draw_Gambling_Message(int id) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		sendBuffer.putInt(id);
		
		return network.SendData(345, sendBuffer.toBuffer());
	}
	
	public boolean SendActivity_Question_Message() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		sendBuffer.putByte(activityType);
		sendBuffer.putInt(activityId);
		sendBuffer.putByte(index);
		
		return network.SendData(294, sendBuffer.toBuffer());
	}
	
	public void processActivity_Question_Message() {
		setLoadingState(LOADINGBACK);
		Activity_Answer_State = (byte) readBuffer.getByte();
		// State 1 carries a question. Any other state carries only a result text, which is shown
		// through screen state 43.
		if (Activity_Answer_State == 1) {
			right = 1;
			questionId = readBuffer.getInt();

			QuestionName = readBuffer.getString();
			
			byte MaxChoice = readBuffer.getByte();
			byte IsMoreAnswer = readBuffer.getByte();
			AnswerTime = readBuffer.getShort();
			if(AnswerTime > 0){
				this.screen.OverTime = (byte) 1;
				// AnswerTime is scaled by 1000 before it is added to Utils.getTime(). For example
				// 30 sets StopTime 30000 later.
				StopTime = Utils.getTime() + (AnswerTime * 1000);
			}
			short GamblingNum = readBuffer.getShort();
			byte listSizeTemp = readBuffer.getByte();
			// Options go to the screen only when at least one exists, but dialog 112 opens either
			// way.
			if (listSizeTemp > 0) {
				String[] Code = new String[listSizeTemp];
				String[] Desc = new String[listSizeTemp];
				for (byte i = 0; i < listSizeTemp; i++) {
					Code[i] = readBuffer.getString();
					Desc[i] = readBuffer.getString();
				}
				this.screen.InitActivity(IsMoreAnswer,MaxChoice,Desc,Code,GamblingNum);
			}
			this.screen.setDialog((byte) 112);
		} else {
			AnswerResult = readBuffer.getString();
			this.screen.setState((byte) 43, true);
		}
		
	}
	
	public boolean SendActivity_Answer_Message(String str) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		sendBuffer.putByte(activityType);
		sendBuffer.putInt(activityId);
		sendBuffer.putInt(questionId);
		sendBuffer.putString(str);
	
		return network.SendData(295, sendBuffer.toBuffer());
	}

	public void processActivity_Answer_Message() {
		setLoadingState(NOLOADING);
		right = (byte) readBuffer.getByte();
		// 0 stores the result text, 1 automatically requests the next question, and any other
		// value only shows the server text.
		if (right == 0) {
			AnswerResult = readBuffer.getString();
		} else if (right == 1) {
			SendActivity_Question_Message();
		} else if (right == 2) {
			addmsg(readBuffer.getString());
		} else{
			addmsg(readBuffer.getString());
		}
	}
	//公共消息
	Vector commBulletinV;
	Vector commAlertV;
	Vector commListV;
	Vector commFormV;
	Vector commTitleMenuV;
	public boolean commFormOn;
	/**
     * 初始化显示天赋树图标
     * @param geniusTree
     */
    public void initGeniusTreeIcon(GGeniusTreeData geniusTree) {
        for (int i = 0; i < geniusTree.geniusDataList.length; i++) {
            getOneGoodIcon((byte) 5, geniusTree.geniusDataList[i].iconImageId);
        }
    }

    /**
	 * 清除属于天赋树的已学技能，并从技能栏和快捷栏中移除
	 */
	private void clearSkill() {
		// Removed keys are collected so their numeric ids can later be matched against the skill
		// bar and quick bar.
		Enumeration value = user.onSkillList.keys();
		Vector temp = new Vector();
		while (value.hasMoreElements()) {
			String key = (String) value.nextElement();
			if (user.geniusTree.geniusDatas.containsKey(key)) {
				user.onSkillList.remove(key);
				temp.addElement(key);
			}
		}
		short[] clearSkill = new short[temp.size()];
		// Keys of onSkillList are numeric strings; parseShort throws on any key that is not a
		// number in short range.
		for (byte i = 0; i < temp.size(); i++) {
			clearSkill[i] = Short.parseShort((String) temp.elementAt(i));
		}
		for (byte i = 0; i < pack.skill.length; i++) {
			if(pack.skill[i] != 0){
				if (testSkill(clearSkill, pack.skill[i])) {
					// Cleared skill-bar slots are set to -100 rather than 0; slots holding 0 are
					// skipped as empty.
					pack.skill[i] = -100;
				}
			}
		}
		for (byte i = 0; i < quickUse1.length; i++) {
			if (testQuickAction(i) == 0) {
				if (quickUse1[i].type == 0) {
					if (testSkill(clearSkill, (short) quickUse1[i].QUICK_SKILL_ID)) {
						// A matching quick slot is not emptied; only its type is set to -1.
						quickUse1[i].type = -1;
					}
				}
			}
		}
	}

	private boolean testSkill(short[] temp, short id) {
		boolean flag = false;
		byte i;
		for (i = 0; i < temp.length; i++) {
			if (id == temp[i]) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	/**
	 * 找到队伍中对应的ID修改HPMP
	 */
	public void setTeamRoleHPMP(GSprite u) {
		if(u != null && teamList != null){
			// Only type 3 sprites are copied, and only when their id is already a key in teamList.
			if (u.type == 3) {
				TeamRole temp = (TeamRole) teamList.get(u.id);
				if (temp != null) {
					temp.hp = u.attr_baseHP;
					temp.maxHp = u.maxHp;
					temp.mp = u.attr_baseMP;
					temp.maxMp = u.maxMp;
					temp.grade = u.grade;
				}
			}
		}
	}
	/**
	 *读取下byte标识
	 */
	byte [] ReadNpcFlagFuction(){
		byte []flag;
		byte size =readBuffer.getByte();
		// A length of zero or less reads nothing more and returns null, so callers must handle
		// null.
		if (size <= 0) {
			flag= null;
		}else{
			flag = new byte[size];
			for (byte i = 0; i < size; i ++) {
				flag[i] = readBuffer.getByte();
			}
		}
		return flag;
	}
	/**
	 * 自动加点
	 */
	public boolean sendAutoAddSkillPointMessage() {
		// isupok stays false until processAutoAddSkillPointMessage reads the reply.
		isupok = false;
		sendBuffer.clearSend();
		return network.SendData(313,sendBuffer.toBuffer());
	}
	private void processAutoAddSkillPointMessage() {
		byte state = readBuffer.getByte();
		// A state of zero or less changes nothing, but isupok is still set true so the pending
		// request completes.
		if (state > 0) {
			String magicGeniusId = String.valueOf(readBuffer.getShort());
			user.canUsedPoint--;
			// State 1 means a newly learned skill, built from its genius data; the actionType byte
			// is on the wire only in this case. Any other positive state updates the level of a
			// skill already in onSkillList.
			if (state == 1) {
				GGeniusData gd = user.geniusTree.getGeniusData(magicGeniusId);
				RoleSkill temp = new RoleSkill();
				temp.id = Short.parseShort(magicGeniusId);
				temp.stringId = magicGeniusId;
				temp.actionType = readBuffer.getByte();
				temp.iconId = gd.iconImageId;
				temp.name = gd.name;
				temp.maxLevel = gd.maxPoint;
				// Only actionType 0 skills are added to the skill bar.
				if(temp.actionType == 0){
					pack.addSkill(temp.id);
				}
				pack.getSkillNum();
				temp.level = state;
				user.onSkillList.put(temp.stringId, temp);
				int i = user.onSkillList.size();
			} else {
				((RoleSkill) user.onSkillList.get(magicGeniusId)).level = state;
			}
		}
		isupok = true;

	}
	/**
	 * 自动加快捷
	 * @return
	 */
	public boolean sendAutoAddQuickUseMessage() {
		sendBuffer.clearSend();
		return network.SendData(314,sendBuffer.toBuffer());
	}
	public boolean haveCommBulletin() {
		return commBulletinV.size() > 0;
	}
	/**
	 * 添加一个跑马灯到队列中
	 */
	private void addBulletinToCommBulletinV(CommBulletin bulletin) {
		if (bulletin != null) {
			commBulletinV.addElement(bulletin);
		}
	}
	public void delTopBulletinFromCommBulletinV() {
		int size = commBulletinV.size();
		if (size > 0) {
			commBulletinV.removeElementAt(size-1);
		}
	}
	/**
	 * 从跑马灯队列中弹出一个显示
	 */
	public void popTopBulletinFromCommBulletinV() {
		CommBulletin bulletin =null;
		int size = commBulletinV.size();
		if (size > 0) {
			bulletin = (CommBulletin) commBulletinV.elementAt(size-1);
			commBulletinV.removeElementAt(size-1);
		}
		if (bulletin != null) {
			// Unless newJionGame is set, commBulletinOn is cleared before the bulletin is handed
			// to the screen.
			if(!newJionGame){
				commBulletinOn = false;
			}
			screen.initBulletin(bulletin);
		}
	}
	
	public void closeCurCommButtetin(){
		// When the queue is empty after dropping the top entry, the bulletin flag is cleared and
		// the daily lottery opens if requested.
		delTopBulletinFromCommBulletinV();
		if (haveCommBulletin()) {
			popTopBulletinFromCommBulletinV();
		}else{
			commBulletinOn = false;
			if (showDailyLottery) {
				screen.goDailyLottery();
			}
		}
		
	}

	/**
	 * Resets every flag and queue; commTitleMenu and commMenu keep their references.
	 */
	void clearCommMessage(){
			commTitleMenuOn = false;
			commBulletinOn = false;
			commMenuOn = false;
			commGoodsDetail = false;
			commSkillDetail = false;
			commAlertOn = false;
			commListOn = false;
			commFormOn = false;
			numFlag = 0;
			commBulletinV.removeAllElements();
			commMenuV.removeAllElements();
			commAlertV.removeAllElements();
			commListV.removeAllElements();
			commFormV.removeAllElements();
			commTitleMenuV.removeAllElements();
	}
	
	void upDateCommMessage(){
		if(!commTitleMenuOn){
			if(commTitleMenuV.size() > 0){
				CommTitleMenu temp = (CommTitleMenu)commTitleMenuV.elementAt(0);
				commTitleMenu = temp;
				commTitleMenuOn = true;
				commTitleMenuV.removeElementAt(0);
			}
		}else{
			// A timeOn of zero or less keeps the shown menu until something else clears
			// commTitleMenuOn; a positive one closes it once the accumulated tickTime is greater
			// than timeOn.
			if(commTitleMenu.timeOn > 0){
				commTitleMenu.tickTime+=GameScreen.lastFrameTimeTaken;
				if(commTitleMenu.tickTime > commTitleMenu.timeOn){
					commTitleMenuOn = false;
					commTitleMenu = null;
				}
			}
		}
		if(!commBulletinOn){
			if(commBulletinV.size() > 0){
				popTopBulletinFromCommBulletinV();
			}
		}
		if(!commMenuOn){
			if(commMenuV.size() > 0){
				GoodsPayMenu temp = (GoodsPayMenu)commMenuV.elementAt(0);
				commMenu = temp;
				commMenuOn = true;
				commMenuV.removeElementAt(0);
			}
		}else{
			if(commMenu.timeOn > 0){
				commMenu.tickTime+=GameScreen.lastFrameTimeTaken;
				if(commMenu.tickTime > commMenu.timeOn){
					commMenuOn = false;
					commMenu = null;
				}
			}
		}
		// Alerts and forms are handed to the screen; their On flags are not cleared here.
		if(!commAlertOn){
			if(commAlertV.size() > 0){
				CommAlert temp = (CommAlert)commAlertV.elementAt(0);
				commAlertOn = true;
				screen.addCommonAlert(temp);
				commAlertV.removeElementAt(0);
			}
		}
		if(!commFormOn){
			if(commFormV.size() > 0){
				commForm temp = (commForm)commFormV.elementAt(0);

				screen.showCommAlert(temp);
				commFormOn = true;
				commFormV.removeElementAt(0);
			}
		}
		byte i;
		// Queued entries age as well, so an entry that waits past its timeOn is dropped without
		// ever being shown. After a removal, i-- keeps the element that shifted into slot i from
		// being skipped. Example: with timeOn 3000 and 50 per frame, tickTime reaches 3050 on the
		// 61st frame and the entry is removed.
		for(i = 0;i < commTitleMenuV.size();i++){
			CommTitleMenu temp = (CommTitleMenu)commTitleMenuV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commTitleMenuV.removeElementAt(i--);
				}
			}
		}
		for(i = 0;i < commMenuV.size();i++){
			GoodsPayMenu temp = (GoodsPayMenu)commMenuV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commMenuV.removeElementAt(i--);
				}
			}
		}
		for(i = 0;i < commFormV.size();i++){
			commForm temp = (commForm)commFormV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commFormV.removeElementAt(i--);
				}
			}
		}
		for(i = 0;i < commAlertV.size();i++){
			CommAlert temp = (CommAlert)commAlertV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime += GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commAlertV.removeElementAt(i--);
				}
			}
		}

		for(i = 0;i < commListV.size();i++){
			CommList temp = (CommList)commListV.elementAt(i);
			if(temp.timeOn > 0){
				temp.tickTime+=GameScreen.lastFrameTimeTaken;
				if(temp.tickTime > temp.timeOn){
					commListV.removeElementAt(i--);
				}
			}
		}
	}
	
	/**
	 * 读取消息
	 */
	private void processTitleMenuMessage() {
		CommTitleMenu commTitleM;
		// A leading true flag ends the loading state before the menu is queued.
		if(readBuffer.getBoolean()){setLoadingState(NOLOADING);}
		commTitleM = readCommTitleMenu();
		commTitleMenuV.addElement(commTitleM);
	}
	/**
	 * Wire order: content, menu count, menu strings, loadState, left, right, cmd, command list,
	 * timeOn. An empty left or right label becomes null.
	 */
	private CommTitleMenu readCommTitleMenu() {
		CommTitleMenu commTitleM;
		String s = null;
		String content = readBuffer.getString();
		byte size = readBuffer.getByte();
		String[] menu = new String[size];
		for (byte i = 0; i < size; i++) {
			menu[i] = readBuffer.getString();
		}
		commTitleM = new CommTitleMenu(content,this,menu);
		commTitleM.loadState = readBuffer.getByte();
		String tempL = readBuffer.getString();
		if(tempL.equals("")){
			tempL = null;
		}
		commTitleM.left = tempL;
		String tempR = readBuffer.getString();
		commTitleM.right = tempR.equals("")  ? s: tempR;
		commTitleM.cmd = readBuffer.getShort();
		commTitleM.cmdlist = readCommCmdList();
		commTitleM.timeOn = readBuffer.getInt();
		return commTitleM;
	}

	/**
	 * 读取消息
	 */
	private void processCommListMessage() {
		CommList clist;
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		// The list reads its own fields from readBuffer first; the command list and timeOn follow
		// them.
		clist = screen.initCommList(this);
		clist.init(readBuffer);
		clist.cmdlist = readCommCmdList();
		clist.timeOn = readBuffer.getInt();
		commList = clist;
		screen.addNewView(commList);
		screen.viewCom++;
	}
	/**
	 * 客服端显示物品信息
	 */
		private void processCommGoodsDetailMessage() {
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		final byte introType = readBuffer.getByte();
		// Type 0 sends the icon before limit level and bind, other types send it after them; the
		// two read orders must match the sender.
		if (introType == 0) {
			String GoodsShowIntroName = readBuffer.getString();
			short GoodsShowIntroIconId = readBuffer.getShort();
			questGoodsShowIntroColor = readBuffer.getByte();
			questGoodsShowlimitLevel = readBuffer.getShort();
			questGoodsShowBind = readBuffer.getBoolean();
			founctionRoleOutFitDescMessage(GoodsShowIntroName, false,
					GoodsShowIntroIconId, false);// 物品名字，物品是否选项 ，物品图标，是否可用 品质

		} else {	
			String GoodsShowIntroName = readBuffer.getString();
			short GoodsShowlimitLevel = readBuffer.getShort();
			boolean GoodsShowBind = readBuffer.getBoolean();
			short GoodsShowIntroIconId = readBuffer.getShort();
			
			getOneGoodIcon(introType, GoodsShowIntroIconId);
			founctionRoleMaterialDescMessage(GoodsShowIntroName,//物品名字
					GoodsShowlimitLevel,
					GoodsShowBind);
			int[] is = {1,2};
			// Creates an int[1][2] holding the icon id and 0.
			introColor = (int[][]) Array.newInstance(int.class, is);
			introColor[0][0] = GoodsShowIntroIconId;
			introColor[0][1] = 0;
		}
		commGoodsDetail = true;
	}
	/**
	 * 客服端显示技能信息
	 */
	private void processCommSkillDetailMessage() {
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		int colorS;
		String s;
		byte size,i = 0;
		int[] infoT;
		final byte actionType = readBuffer.getByte();
		questGoodsShowIntroIconId = readBuffer.getShort();
		// Skill icons use the same icon type 5 as initGeniusTreeIcon.
		getGoodsIcon((byte) 5, new short[] { (short) questGoodsShowIntroIconId }, true);
		size = readBuffer.getByte();
		skillDetialIntro.removeAllElements();
		skillDetialColor.removeAllElements();
		addSkillDetial(readBuffer.getString(), Defaults.IntroColor[0]);
		addSkillDetial("当前等级:" + readBuffer.getShort(), Defaults.IntroColor[4]);
		addSkillDetial("总等级：" + readBuffer.getShort(),Defaults.IntroColor[4]);

		short levelLimit = readBuffer.getShort();
		if (user.grade < levelLimit) {
			addSkillDetial("需要等级：" + levelLimit, Defaults.IntroColor[1]);
		} else {
			addSkillDetial("需要等级：" + levelLimit, Defaults.IntroColor[0]);
		}
		if (size > 0) {
			for (i = 0; i < size; i++) {
				colorS = readBuffer.getInt();
				addSkillDetial("需要：" + readBuffer.getString(),colorS);
			}
		}
		String outfitLimitS = "";
		byte outfitLimitsize = readBuffer.getByte();
		if (outfitLimitsize > 0) {
			outfitLimitS = "";
			byte xi = 0;
			byte[] outfit = new byte[outfitLimitsize];
			for (xi = 0; xi < outfitLimitsize; xi++) {
				outfit[xi] = readBuffer.getByte();
				// Each weapon-type byte indexes WEAPONTYPE_NAMES directly and must lie inside that
				// array.
				outfitLimitS = outfitLimitS + " "+ CommonConstants.WEAPONTYPE_NAMES[outfit[xi]];
			}
			addSkillDetial("需要武器：" + outfitLimitS, Defaults.IntroColor[0]);
		}

		infoT = new int[4];
		// Range is read unsigned, so byte -56 gives 200.
		infoT[0] = readBuffer.getByte() & 0xff;
		infoT[1] = readBuffer.getByte();
		// Integer division truncates, so 125 is shown as a 12 second cooldown.
		infoT[2] = readBuffer.getShort() / 10;

		short ump = readBuffer.getShort();
		short uhp = readBuffer.getShort();
		String mphp = "";
		if(ump > 0 && uhp > 0){
			mphp = ump + "法力" + "          " + uhp + "生命";
		}else if(ump > 0){
			mphp = ump + "法力";
		}else if(uhp > 0){
			mphp = uhp + "生命";
		}
		// Only actionType 0 shows cost, range and cast time; any other value is shown as passive.
		if (actionType == 0) {

			if (!mphp.equals("") && infoT[0] > 0) {
				addSkillDetial(mphp + "          " + infoT[0] + "尺",
						Defaults.IntroColor[0]);
			} else if (!mphp.equals("")) {
				addSkillDetial(mphp, Defaults.IntroColor[0]);
			} else if (infoT[0] > 0) {
				addSkillDetial(infoT[0] + "尺", Defaults.IntroColor[0]);
			}

			addSkillDetial(
					(s = (infoT[1] > 0 ? FontUtils.getFloatString(infoT[1], 1)
							+ "秒吟唱" : "瞬发"))
							+ (infoT[2] > 0 ? "          " + infoT[2] + "秒冷却"
									: ""), Defaults.IntroColor[0]);

		} else {
			addSkillDetial("被动技能", Defaults.IntroColor[2]);
		}

		size = readBuffer.getByte();
		if (size > 0) {
			addSkillDetial("技能效果：", Defaults.IntroColor[0]);
			for (i = 0; i < size; i++) {
				addSkillDetial(readBuffer.getString(),Defaults.IntroColor[3]);
			}
		}

		// A negative nextLevel means no next level follows, and none of the next-level fields are
		// read.
		byte nextLevel = readBuffer.getByte();
		if (nextLevel >= 0) {
			addSkillDetial("下一等级:" + nextLevel, Defaults.IntroColor[4]);
			colorS = readBuffer.getInt();
			addSkillDetial("需要等级:" + readBuffer.getShort(), colorS);

			infoT[0] = readBuffer.getByte() & 0xff;
			infoT[1] = readBuffer.getByte();
			infoT[2] = readBuffer.getShort() / 10;

			ump = readBuffer.getShort();
			uhp = readBuffer.getShort();
			// If neither cost is positive, infoT[3] is 0 or less and the cost, range and cast
			// lines are all skipped.
			if(ump > 0 && uhp > 0){
				infoT[3] = ump;
				mphp = ump + "法力" + "          " + uhp + "生命";
			}else if(ump > 0){
				infoT[3] = ump;
				mphp = ump + "法力";
			}else{
				infoT[3] = uhp;
				mphp = uhp + "生命";
			}
			if (infoT[3] > 0) {
				if (!mphp.equals("") && infoT[0] > 0) {
					addSkillDetial(mphp + "          " + infoT[0] + "尺",
							Defaults.IntroColor[0]);
				} else if (!mphp.equals("")) {
					addSkillDetial(mphp, Defaults.IntroColor[0]);
				} else if (infoT[0] > 0) {
					addSkillDetial(infoT[0] + "尺", Defaults.IntroColor[0]);
				}

				addSkillDetial(
						(s = (infoT[1] > 0 ? FontUtils.getFloatString(infoT[1],1)
								+ "秒吟唱" : "瞬发"))
								+ (infoT[2] > 0 ? "          " + infoT[2] + "秒冷却" : ""), -1);
			}

			size = readBuffer.getByte();
			if (size > 0) {
				addSkillDetial("技能效果：", Defaults.IntroColor[0]);
				for (i = 0; i < size; i++) {
					s = readBuffer.getString();
					addSkillDetial(s, Defaults.IntroColor[3]);
				}
			}
		}
		showIntro = true;
		// Index of the last detail line, cast to byte.
		showEquipmentIntroIndexMax = (byte) (skillDetialIntro.size() - 1);
		commSkillDetail = true;

	}
		/**
		 * 读取公共提示框消息并加入队列
		 */
	private void processCommAlertMessage() {
		CommAlert cAlert;
		String s = null;
		if(readBuffer.getBoolean()){
			setLoadingState(NOLOADING);
		}
		String name = readBuffer.getString();
		cAlert = new CommAlert(name,this);
		cAlert.loadState = readBuffer.getByte();
		String tempL = readBuffer.getString();
		if(tempL.equals("")){
			tempL = null;
		}
		cAlert.left = tempL;
		String tempR = readBuffer.getString();
		cAlert.right = tempR.equals("")  ? s: tempR;
		cAlert.cmd = readBuffer.getShort();
		cAlert.cmdlist = readCommCmdList();
		cAlert.timeOn = readBuffer.getInt();
		commAlertV.addElement(cAlert);
		// When an NPC function view is open and viewCom is 0, viewCom is set to -1.
		if (screen.npcFunction != null) {
			if (screen.viewCom == 0) {
				screen.viewCom = -1;
			}
		}
	}
	private byte[] readCommCmdList() {
		byte[] t;
		// Unlike ReadNpcFlagFuction, a zero count gives an empty array, not null; a negative count
		// makes the array allocation throw.
		byte size = readBuffer.getByte();
		t = new byte[size];
		for (byte i = 0; i < size; i++) {
			t[i] = readBuffer.getByte();
		}
		return t;
	}
    private byte AutoGetChinaMoblieKeyType;

    CommBulletin questChainDetail;

    public void clearCaiJi() {
        caiJiCDTime = 1;
        caiJiFinalCD = 1;
        caiJiState = -1;
    }

    /**
     * Payload: chosen sprite type byte, chosen sprite id int, gather type byte.
     */
    private boolean sendCaiJiMessage(byte CaiJiType) {
        sendBuffer.clearSend();
        sendBuffer.putByte(scene.choicedSpriteType);
        sendBuffer.putInt(scene.choicedSpriteId);
        sendBuffer.putByte(CaiJiType);

        return network
                .SendData(322, sendBuffer.toBuffer());
    }

    /**
     * Reply 1 ends the gather when caiJiState is 1 and starts it in every other state. Reply 0
     * carries a message and stops the gather. Any other value reads nothing more.
     */
    private void processCaiJiMessage() {
        byte re = readBuffer.getByte();
        String str;
        if (re == (byte) 1) {
            if (caiJiState == 1) {
                user.actionType = 0;
                clearCaiJi();
            } else {
                StartCaiJi();
            }
        } else if (re == (byte) 0) {
            str = readBuffer.getString();
            user.actionType = 0;

            if (!str.equals("")) {
                addmsg(str);
            }

            clearCaiJi();
        }
    }

    /**
     * The npc is looked up by the currently chosen sprite id. It must be in scene.npcs and have
     * caiJiFunctionEffectData, which processCollectionViewMessage sets, or the lookup throws.
     */
    private void StartCaiJi() {
        // Elapsed time restarts at 0, and the limit comes from the server. clearCaiJi returns both
        // to 1 with state -1.
        caiJiCDTime = 0;
        caiJiFinalCD = readBuffer.getInt();
        GNPC npc = (GNPC) scene.npcs
                .get(String.valueOf(scene.choicedSpriteId));

        user.setActType((byte) 4);
        user.setAction(
                npc.caiJiFunctionEffectData.skillActionId[0],
                user.dir);
    }

    private void processCollectionViewMessage() {
        String key = "";

        int id = readBuffer.getInt();
        key = String.valueOf(id);
        // A 0 byte means add or update the sprite; anything else removes it, and no more fields
        // are read.
        boolean flag = readBuffer.getByte() == 0;
        if (flag) {
            byte type = readBuffer.getByte();
            GNPC npc = (GNPC) scene.npcs.get(key);
            if (npc == null) {
                npc = (GNPC) GDataManager
                        .getFromPool((byte) 2);
                npc.scene = scene;
                npc.id = key;
                npc.intId = id;
                scene.addSprite(npc);
                npc.visibleReady = true;
            } else {
                // A sprite that is already visible and in action 2 is flagged to relive instead of
                // being shown again.
                if (npc.visibleReady && npc.actionType == 2) {
                    npc.canDeathRelive = true;
                } else {
                    npc.visibleReady = true;
                }
            }

            npc.isCollectionSprite = type;

            short x = readBuffer.getShort();
            short y = readBuffer.getShort();
            npc.setPos(x, y, true);
            npc.name = readBuffer.getString();
            npc.relationState = readBuffer.getByte();

            // Collection sprites are always made unhittable, with 1/1 hp and grade 1, whatever the
            // server sends.
            npc.canHit = 0;

            npc.canSelect = readBuffer.getByte();
            npc.canCaiJi = readBuffer.getByte();
            npc.caiJiTime = readBuffer.getInt();

            npc.resetHpMp(1, 1);
            npc.grade = 1;

            npc.setAction((byte) 0, (byte) 2);
            npc.setObjectDataId(readBuffer.getShort());

            short imageCount = readBuffer.getShort();
            // The count is a signed short; a negative value is treated as zero, so no ids are read
            // and initImageDataList gets 0.
            if (imageCount < 0) {
                imageCount = 0;
            }
            npc.initImageDataList(imageCount);
            if (imageCount > 0) {
                npc.imageDataIdList = new short[imageCount];
                for (int k = 0; k < imageCount; k++) {
                    npc.imageDataIdList[k] = readBuffer.getShort();
                }
            }

            npc.caiJiFunctionEffectData = new RoleSkillEffectData();
            npc.caiJiFunctionEffectData.initSkillAction((byte) 2);
        } else {
            scene.removeNpc(String.valueOf(id));
        }
    }

    private void processChangeCollectionSpriteState() {
        int caijiID = readBuffer.getInt();
        byte type = readBuffer.getByte();

        GSprite caiji = scene.getSpriteFromHash(caijiID,
                (byte) 2);

        // The name is read before the type test, and the two bytes follow only when type is 1.
        if (caiji != null) {
            caiji.name = readBuffer.getString();
            if (type == 1) {
                caiji.canSelect = readBuffer.getByte();
                caiji.canCaiJi = readBuffer.getByte();
            }
        } else {
            // Sprite unknown: still consume the fields
            readBuffer.getString();
            if (type == 1) {
                readBuffer.getByte();
                readBuffer.getByte();
            }
        }
    }

    public boolean sendBattleFieldInfoMessage(byte index) {
        // Loading is shown first; for index 1 it is switched off again right away, since no screen
        // is expected.
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();

        sendBuffer.putByte(index);
        // 如果要重置，则停止界面显示
        if (index == 1) {
            setLoadingState(NOLOADING);
            addmsg("重置请求已发送");
        }

        return network.SendData(
                325,
                sendBuffer.toBuffer());
    }

    /**
     * Consumes a byte count and then count times 3 strings, so the reads that follow stay aligned.
     * A negative count reads no rows.
     */
    private void setList3(String[] title) {
        String[][] SList;
        byte size;
        byte i;
        byte j;
        size = readBuffer.getByte();
        if (size < 0) {
            size = 0;
        }
        SList = new String[size][3];
        for (i = 0; i < size; i++) {
            for (j = 0; j < 3; j++) {
                SList[i][j] = readBuffer.getString();
            }
        }
    }

    private void processBattleFieldInfoMessage() {
        String[] title;
        String[][] SList;
        String info;
        byte state;
        byte size;

        // State 0 carries only a message. Otherwise a type byte picks the layout that follows.
        // Type 0 reads three titles and a three-column list and shows nothing. Types 2 and 4 share
        // one layout. Type 5 has a two-column list with no titles. Type 6 adds two bytes after its
        // two-column list. Type 3 reads nothing more.
        state = readBuffer.getByte();
        if (state == 0) {
            addmsg(readBuffer.getString());
            setLoadingState(NOLOADING);

        } else {
            BattleFieldInfoType = readBuffer.getByte();

            if (BattleFieldInfoType == (byte) 0) {
                setLoadingState(LOADINGBACK);
                title = new String[3];
                for (byte i = 0; i < 3; i++) {
                    title[i] = readBuffer.getString();
                }
                setList3(title);
            } else if (BattleFieldInfoType == (byte) 1) {
                setLoadingState(NOLOADING);
            } else if ((BattleFieldInfoType == (byte) 2)
                    || (BattleFieldInfoType == (byte) 4)) {
                loadTypeMessageCommand = 325;
                setLoadingState(LOADINGBACK);
                title = new String[3];
                for (byte i = 0; i < 3; i++) {
                    title[i] = readBuffer.getString();
                }
                size = readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                SList = new String[size][3];
                for (byte i = 0; i < size; i++) {
                    for (byte j = 0; j < 3; j++) {
                        SList[i][j] = readBuffer.getString();
                    }
                }
                info = readBuffer.getString();

                if (BattleFieldInfoType == (byte) 2) {
                    screen.initFieldInfo(title, SList, info);
                } else {
                    if (BattleFieldInfoType == (byte) 4) {
                        screen.initBangZhanInfo(title, SList, info);
                    }
                }

            } else if (BattleFieldInfoType == (byte) 5) {
                setLoadingState(LOADINGBACK);
                size = readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                SList = new String[size][2];
                for (byte i = 0; i < size; i++) {
                    for (byte j = 0; j < 2; j++) {
                        SList[i][j] = readBuffer.getString();
                    }
                }
                screen.initGuoZhanInfo(SList);
            } else if (BattleFieldInfoType == (byte) 6) {
                loadTypeMessageCommand = 325;
                setLoadingState(LOADINGBACK);
                title = new String[3];
                for (byte i = 0; i < 3; i++) {
                    title[i] = readBuffer.getString();
                }

                size = readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                SList = new String[size][2];
                for (byte i = 0; i < size; i++) {
                    for (byte j = 0; j < 2; j++) {
                        SList[i][j] = readBuffer.getString();
                    }
                }

                byte geRen = readBuffer.getByte();
                byte sssj = readBuffer.getByte();

                screen.initJingJiInfo(title, SList, geRen, sssj);
            } else {
                if (BattleFieldInfoType == (byte) 3) {
                    setLoadingState(LOADINGBACK);
                    loadTypeMessageCommand = 325;
                }
            }
        }
    }

    /**
     * Each entry is a byte followed by a string, read in turn. Both arrays have the same length
     * and go into slot 0 of the right menu lists.
     */
    void processBattleFieldMenuMessage() {
        byte size;
        byte i;
        byte[] buf;
        String[] str;
        size = readBuffer.getByte();
        if (size < 0) {
            size = 0;
        }
        buf = new byte[size];
        str = new String[size];

        for (i = 0; i < size; i++) {
            buf[i] = readBuffer.getByte();
            str[i] = readBuffer.getString();
        }
        screen.rightMenu2lvList[0] = str;
        screen.rightMenu2lvMap[0] = buf;
    }

    /**
     * The move message goes out after controls, auto walk and the action are reset. The death UI
     * is only added after the screen enters state 10.
     */
    public void setDeath() {
        this.clearSkillLead();

        user.setSpriteState((byte) 2);
        user.controlType = 0;
        screen.clearAutoWalk();
        user.clearCrazy();
        user.clearGuaJi();
        user.actionType = 0;
        user.setAction((byte) 0, user.dir);
        sendSpriteMoveMessage(user);
        this.clearControlAndStep();
        comeOnAttack = false;
        user.visibleReady = false;
        screen.setState((byte) 10, true);
        RoleDeathCommTitleMenuOn = true;
        screen.addRoleDeathUi(DeathTitle, userDeathMenu);
        screen.indexOfDeath = 0;
        if (screen.guide != null && screen.guide.isOn()) {
            screen.guide.closeActionDynaminc();
        }

    }

    /**
     * Both security password requests use command 336 with different payloads. The reply is
     * handled by processSetSecurityPW.
     */
    public boolean sendInitSecurityPW(String userName, String passWorld, String securityPW) {
        sendBuffer.clearSend();
        sendBuffer.putByte((byte) 1);
        sendBuffer.putByte((byte) 9);
        sendBuffer.putByte((byte) 2);
        sendBuffer.putByte((byte) 39);
        sendBuffer.putString(userName);
        sendBuffer.putString(passWorld);
        sendBuffer.putString(securityPW);
        return network.SendData(336, sendBuffer.toBuffer());
    }

    public boolean sendSetSecurityPW(String security_pw, String phone_number) {
        sendBuffer.clearSend();
        sendBuffer.putString(security_pw);
        sendBuffer.putString(phone_number);
        return network.SendData(336, sendBuffer.toBuffer());
    }

    /**
     * The alert just added is taken to be the last element of frontAlertVector, so subType must be
     * set right after adding it.
     */
    public void processSetSecurityPW() {
        setLoadingState(NOLOADING);
        byte subType = readBuffer.getByte();
        addFrontAlertMessage(readBuffer.getString(), 336);
        FrontAlertMessage alert = (FrontAlertMessage) frontAlertVector.lastElement();
        alert.subType = subType;
    }

    public boolean sendRingQuestOpen(int id) {
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        addmsg("开启跑环任务请求已发送");
        return network.SendData(331, sendBuffer.toBuffer());
    }

    public boolean sendRingQuestDetail(int id) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        return network.SendData(332, sendBuffer.toBuffer());
    }

    public boolean sendRingQuestSkip(byte flag, int id) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(flag);
        sendBuffer.putInt(id);
        addmsg("跳过跑环任务请求已发送");
        return network.SendData(333, sendBuffer.toBuffer());
    }

    /**
     * A string follows only when the result byte is not 1.
     */
    private void processRingQuestSkipMessage() {
        setLoadingState(NOLOADING);
        if (readBuffer.getByte() != 1) {
            addFrontAlertMessage(readBuffer.getString(), 333);
        }
    }

    /**
     * State 1 carries the bulletin text; any other state carries a message string.
     */
    private void processQuestChainDetailMessage() {
        byte state = readBuffer.getByte();
        if (state == 1) {
            setLoadingState(LOADINGBACK);
            questChainDetail = new CommBulletin("查看", readBuffer.getString(), 0xffffff, this, (byte) 1);
            if (questChainDetail != null) {
                addBulletinToCommBulletinV(questChainDetail);
                commBulletinOn = false;
            }
        } else {
            setLoadingState(NOLOADING);
            addmsg(readBuffer.getString());
        }
    }

    /**
     * The leading boolean only decides whether loading is cleared; it is always read. Fields must
     * be read in this exact order.
     */
    private void processServive_GM_BULLETIN_Message() {
        CommBulletin bu;
        String tempL;
        String tempR;
        if (readBuffer.getBoolean()) {
            setLoadingState(NOLOADING);
        }

        String bulletin_title = readBuffer.getString();
        byte tag = readBuffer.getByte();
        String content = readBuffer.getString();
        bu = new CommBulletin(bulletin_title, content, readBuffer.getInt(), this, tag);
        bu.loadState = readBuffer.getByte();
        tempL = readBuffer.getString();
        // Empty button labels are stored as null.
        if (tempL.equals("")) {
            tempL = null;
        }
        bu.left = tempL;
        tempR = readBuffer.getString();
        if (tempR.equals("")) {
            tempR = null;
        }
        bu.right = tempR;
        bu.cmd = readBuffer.getShort();
        bu.cmdlist = readCommCmdList();
        bu.timeOn = readBuffer.getInt();
        addBulletinToCommBulletinV(bu);
    }

    private void processCommFormMessage() {
        if (readBuffer.getBoolean()) {
            setLoadingState(NOLOADING);
        }
        String name = readBuffer.getString();
        // initCommFormWithMenu reads its own fields from readBuffer, so timeOn must be read after
        // it returns.
        commForm temp = screen.initCommFormWithMenu(name, readBuffer, this);
        temp.timeOn = readBuffer.getInt();
        commFormV.addElement(temp);
    }

    private ChinaMoblieKey ChinaMoblieKeyHttp;

    private ChinaMobileKeyWap ChinaMoblieKeyHttpWap;

    /**
     * 请求中国移动的key
     */
    public boolean sendChinaMoblieKeyMessage() {
        getChinaMoblieKey = false;
        ChinaMoblieKeyHttp = null;
        ChinaMoblieKeyHttpWap = null;

        if ((Defaults.userIdChinaMoblie == null)
                || Defaults.userIdChinaMoblie.equals("1")
                || (Defaults.keyChinaMoblie == null)
                || Defaults.keyChinaMoblie.equals("1")) {
            return true;
        }

        sendBuffer.clearSend();
        // Sends back the type byte from the last reply; it is 0 until a reply has arrived.
        sendBuffer.putByte(AutoGetChinaMoblieKeyType);
        sendBuffer.putString(Defaults.userIdChinaMoblie);
        sendBuffer.putString(Defaults.keyChinaMoblie);
        return network.SendData(288, sendBuffer.toBuffer());
    }

    private void processChinaMoblieKeyMessage() {
        AutoGetChinaMoblieKeyType = readBuffer.getByte();
        // Both strings are always read. Only types 0 and 1 create a handler, and only when none
        // exists yet.
        String con1 = readBuffer.getString();
        String con2 = readBuffer.getString();
        if (AutoGetChinaMoblieKeyType == 0) {
            if (ChinaMoblieKeyHttp == null) {
                ChinaMoblieKeyHttp = new ChinaMoblieKey(this, con1, con2);
            }
        } else if (AutoGetChinaMoblieKeyType == 1) {
            if (ChinaMoblieKeyHttpWap == null) {
                ChinaMoblieKeyHttpWap = new ChinaMobileKeyWap(this, con1, con2);
            }
        }
    }

    // 分享任务
    public boolean sendShareMissionMessage(int id) {
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        return network.SendData(
                320,
                sendBuffer.toBuffer());
    }

    private void processRefreshSkillCDMessage() {
        byte size = readBuffer.getByte();
        RoleQuickUse quickUse;
        byte index;
        for (byte j = 0; j < size; j++) {
            index = readBuffer.getByte();
            // Out-of-range indexes are skipped; their byte has already been read.
            if (index < 0 || index >= quickUse1.length) {
                continue;
            }
            quickUse = (RoleQuickUse) quickUse1[index];
            // Copies QUICK_SKILL_CD into QUICK_SKILL_CDTIME for each listed slot.
            quickUse.QUICK_SKILL_CDTIME = quickUse.QUICK_SKILL_CD;
        }
    }

    /**
     * All three fields are read before the null test, so an unknown sprite still leaves the buffer
     * aligned.
     */
    private void processLimitSkillMessage() {
        byte type = readBuffer.getByte();
        int id = readBuffer.getInt();
        GSprite sprite = scene.getSpriteFromHash(id, type);
        int time = readBuffer.getInt();
        if (sprite != null) {
            sprite.setSpecialState(time);
        }
    }

    /**
     * Only slots where testQuickAction returns 0 are cast to RoleQuickUse. A slot whose
     * MiscSkill_ID equals other is left alone. With tag 0 a slot matches on MiscSkill_ID; with any
     * other tag it matches on self_type, and a match also clears QUICK_SKILL_ACTIVE.
     */
    private void resetSkillCD(short[] miscskill, byte tag, short other) {
        RoleQuickUse quickUse;
        byte i;
        byte j;
        for (i = 0; i < quickUse1.length; i++) {
            if (testQuickAction(i) == 0) {
                quickUse = (RoleQuickUse) quickUse1[i];
                if (other != quickUse.QUICK_SKILL_MiscSkill_ID) {
                    for (j = 0; j < miscskill.length; j++) {
                        if (tag == 0) {
                            if (quickUse.QUICK_SKILL_MiscSkill_ID == miscskill[j]) {
                                quickUse.QUICK_SKILL_CDTIME = quickUse.QUICK_SKILL_CD;
                            }
                        } else {
                            if (quickUse.QUICK_SKILL_self_type == miscskill[j]) {
                                quickUse.QUICK_SKILL_CDTIME = quickUse.QUICK_SKILL_CD;
                                quickUse.QUICK_SKILL_ACTIVE = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks one slot with the same match rules as resetSkillCD but changes nothing. It does not
     * call testQuickAction, so the caller must only pass an index whose entry is a RoleQuickUse,
     * or the cast throws.
     */
    private boolean resetSkillCDTest(short[] miscskill, byte tag, short other,
                                     byte index) {
        RoleQuickUse quickUse;
        byte j;
        quickUse = (RoleQuickUse) quickUse1[index];
        if (other != quickUse.QUICK_SKILL_MiscSkill_ID) {
            for (j = 0; j < miscskill.length; j++) {
                if (tag == 0) {
                    if (quickUse.QUICK_SKILL_MiscSkill_ID == miscskill[j]) {
                        return true;
                    }
                } else {
                    if (quickUse.QUICK_SKILL_self_type == miscskill[j]) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Vector broadcast_message;

    /**
     * Layout: type, noSpeaker, sprite id, name, content, goods count, cimelia count, the goods
     * entries, then the cimelia entries.
     */
    private void processBROADCAST_MESSAGE() {
        ChatMessage broadcast = new ChatMessage();

        broadcast.type = readBuffer.getByte();
        broadcast.noSpeaker = readBuffer.getByte();
        broadcast.spriteId = readBuffer.getInt();
        broadcast.name = readBuffer.getString();

        final String Content = repleaseName(readBuffer.getString());
        Log.i(broadcast.name, Content);
        final byte goodsCount = readBuffer.getByte();
        final byte cimeliaCount = readBuffer.getByte();
        // Negative counts are treated as zero, so no entries are read for that part.
        final byte goodsSize = goodsCount < 0 ? 0 : goodsCount;
        final byte cimeliaSize = cimeliaCount < 0 ? 0 : cimeliaCount;

        broadcast.initHightColorGoods(goodsSize, cimeliaSize);

        broadcast.goodsSize = goodsSize;
        broadcast.cimeliaSize = cimeliaSize;

        if (goodsSize > 0) {
            broadcast.color_ = new int[goodsSize];

            for (int i = 0; i < goodsSize; i++) {
                broadcast.goodsId[i] = readBuffer.getInt();
                // One byte between the goods id and the goods record is read and dropped.
                readBuffer.getByte();
                broadcast.goods[i] = functionReadRoleGoods(true);
                broadcast.HString[i] = broadcast.goods[i].name;
                broadcast.color[i] = broadcast.goods[i].color;
                // color_ is only set when the quality index falls inside QUALITYCOLOR; other
                // entries keep 0.
                if (broadcast.color[i] >= 0
                        && broadcast.color[i] < CommonConstants.QUALITYCOLOR.length) {
                    broadcast.color_[i] = CommonConstants.QUALITYCOLOR[broadcast.color[i]];
                }
            }
        }

        if (cimeliaSize > 0) {
            // Cimelia text and colours are stored after the goods ones, starting at index
            // goodsSize. With 2 goods and 1 cimelia, that entry goes to HString[2]. cimeliaType is
            // overwritten on each pass, so the last entry's type is the one kept.
            for (byte i = 0; i < cimeliaSize; i++) {
                broadcast.cimeliaType = readBuffer.getByte();
                broadcast.cimeliaRoleId[i] = readBuffer.getInt();
                broadcast.cimeliaGridId[i] = readBuffer.getInt();
                broadcast.HString[goodsSize + i] = readBuffer.getString();
                broadcast.color[goodsSize + i] = readBuffer.getByte();
            }
        }

        broadcast.stringColor = 0xff6000;

        broadcast.initMessage(Content);
        broadcast_message.addElement(broadcast);

        // The message is saved under its own channel and also under channel 0. Type 0 is saved
        // only once, so channel 0 never gets it twice.
        processChatMessageSave(broadcast.type, broadcast);
        if (broadcast.type != 0) {
            processChatMessageSave((byte) 0, broadcast);
        }
    }

    private void processBigTeamMessage() {
        this.isBigTeam = readBuffer.getBoolean();
    }

    private void processDelRoleQuestMessage() {
        roleQuestList.delRoleQuest(String
                .valueOf(readBuffer.getInt()));
        // Runs after the quest is removed, so the limited-time value no longer counts it.
        rushMinLimitedTaskTime();
    }

    /**
     * An index outside disableFunction is skipped, but its boolean is still read. A negative size
     * reads no pairs.
     */
    private void processFunction_dis_en_Message() {
        byte size;
        size = readBuffer.getByte();
        for (byte i = 0; i < size; i++) {
            byte index = readBuffer.getByte();
            boolean disabled = readBuffer.getBoolean();
            if (index >= 0 && index < Defaults.disableFunction.length) {
                Defaults.disableFunction[index] = disabled;
            }
        }
    }

    public boolean sendRequestHelpMessage(int id) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        return network.SendData(
                365, sendBuffer.toBuffer());
    }

    public void processHelpMessage() {
        setLoadingState(LOADINGBACK);

        loadTypeMessageCommand = 365;

        if (readBuffer.getByte() == 1) {
            // The new dialog is made a sub-dialog of the current one, if any, and then becomes the
            // current dialog.
            ActivityHelp nowDailog = ActivityHelp.getCurDailog();
            ActivityHelp help = new ActivityHelp(nowDailog, screen);
            help.initData(readBuffer);

            if (nowDailog != null) {
                nowDailog.setFocusSubDailog(help);
            }

            ActivityHelp.setCurDailog(help);
        } else {
            final String alert = readBuffer.getString();
            addmsg(alert);
        }
    }

    public boolean sendGetSelfhoodList(byte type) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        // The requested type is kept so the reply can be matched to it.
        selfhoodType = type;
        return network.SendData(367,
                sendBuffer.toBuffer());
    }

    private void processNPC_FLAG_NAMES_UPDATE_MESSAGE() {
        final byte size = readBuffer.getByte();
        // A count of 0 or less keeps the previous names and reads nothing more.
        if (size <= 0) {
            addmsg("NPC标识更新出错！");
            return;
        }

        CommonConstants.NPC_FLAG_NAMES = new String[size];

        for (byte i = 0; i < size; i++) {
            CommonConstants.NPC_FLAG_NAMES[i] = readBuffer
                    .getString();
        }
    }
	String ChengHaoTime;
	
	private boolean isClientRequestBulletin;
	
	private void processSelfhoodList() {
		setLoadingState(GameWorld.LOADINGBACK);
		// The layout of this reply depends on the selfhoodType field set before the request, not
		// on a value in the packet.
		if(selfhoodType==1){
			byte selfhoodNum = readBuffer.getByte();
			String[]  selfhooddList=new String[selfhoodNum];			
			for (int i = 0; i <selfhoodNum ; i++) {
				selfhooddList[i]=readBuffer.getString();
			}
			screen.intoChangeMoodDailog(selfhooddList);
		}else if(selfhoodType==4){
			String selfHoodString = readBuffer.getString() ;
			byte signatureFlog =readBuffer.getByte();//个性签名是否显示  0隐藏 1显示
			screen.isShowMood =( signatureFlog==0?false:true) ;
			String signatureStr = readBuffer.getString() ;
			selfhoodContent = selfHoodString;
			//更新个性签名 
			screen.mySelfSignature = signatureStr.equals("")?("请在下方输入框内输入个性签名"):signatureStr ;
			screen.intoChangeMoodDailog(selfHoodString.equals("")?("可在右侧列表中选择心情哟"):selfHoodString,screen.mySelfSignature);	
		}
		// loadTypeMessageCommand records the command id of the reply that ended loading.
		loadTypeMessageCommand = 367;
	}

	public boolean sendUpdateSelfHood(byte selfhoodType, String selfhoodInfo, byte colorFlog){
		this.setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(selfhoodType);
		sendBuffer.putString(selfhoodInfo);
		setLocalHoodFlog(selfhoodType, selfhoodInfo, colorFlog);
		return network.SendData(368, sendBuffer.toBuffer());
	}
	private void setLocalHoodFlog(byte selfhoodType,String selfhoodInfo,byte colorFlog){
	}
	private void processUpdateSelfhood() {
		setLoadingState(GameWorld.LOADINGBACK);
		byte flog = readBuffer.getByte(); 
		// On success the locally stored type, content and color are applied; on failure type 2 is
		// shown as an alert and other types as a message.
		if(flog == 1){
			screen.setSelfhood(selfhoodType, selfhoodContent, selfhoodColorFlog);
		}else{
			String alert = readBuffer.getString();
			if(selfhoodType == 2)
				screen.showAlert(alert,(byte) 2 );
			else
				addmsg(alert);
			
		}
		loadTypeMessageCommand = 368;
	}

	public boolean sendCHENGHAO_MESSAGE(byte menuId, byte count) {

		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		sendBuffer.putByte(menuId);
		sendBuffer.putByte(count);

		return network.SendData(370, sendBuffer.toBuffer());

	}

	private void processCHENGHAO_MESSAGE() {

		loadTypeMessageCommand = 370;
		setLoadingState(GameWorld.LOADINGBACK);

		boolean b = readBuffer.getBoolean();
		if (b) {
			hasChenghaoTouxian = true;
			byte count = readBuffer.getByte();
			// The arrays and the used index are replaced only when count is above zero; with a
			// count of zero no index byte follows and the earlier lists stay as they were.
			if(count>0){
				RoleAttribute.CHENGHAO_NAME = new String[count];
				RoleAttribute.CHENGHAO_COLOR = new byte[count];
				for (int i = 0; i < count; i++) {
					RoleAttribute.CHENGHAO_NAME[i] = readBuffer.getString();
					RoleAttribute.CHENGHAO_COLOR[i] = readBuffer.getByte();
				}
				RoleAttribute.INDEX_OF_USED_CHENGHAO = readBuffer.getByte();
			}
			// The touxian block always follows the chenghao block, even when the chenghao count
			// was zero.
			count = readBuffer.getByte();
			if(count>0){
				RoleAttribute.TOUXIAN_NAME = new String[count];
				RoleAttribute.TOUXIAN_COLOR = new byte[count];
				for (int i = 0; i < count; i++) {
					RoleAttribute.TOUXIAN_NAME[i] = readBuffer.getString();
					RoleAttribute.TOUXIAN_COLOR[i] = readBuffer.getByte();
				}
				RoleAttribute.INDEX_OF_USED_TOUXIAN = readBuffer.getByte();			
			}

		} else {
			hasChenghaoTouxian = false;
			addmsg(readBuffer.getString());
		}
	}
	public boolean sendGET_CHENGHAO_DETAIL_MESSAGE(byte menuId,
			byte counterOfpage,  byte counter) {

		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(menuId);
		sendBuffer.putByte(counterOfpage);
		sendBuffer.putByte(counter);
		
		return network.SendData(369, sendBuffer.toBuffer());

	}

	private void processGET_CHENGHAO_DETAIL_MESSAGE() {

		// The loading state and command id are set only on success; a failure clears loading and
		// shows the server text.
		byte f = readBuffer.getByte();
		if (f == 1) {
			loadTypeMessageCommand = 369;
			setLoadingState(GameWorld.LOADINGBACK);
			ChengHaoQuality = readBuffer.getByte();

			String chTime = readBuffer.getString();
			if(!chTime.equals("")){
				ChengHaoTime = "有效时间："+chTime;
			}else{
				// An empty time string means the title has no expiry.
				ChengHaoTime = "有效时间：无";
			}
			ChengHaoDetail = "称号描述："+readBuffer.getString();
		} else {
			setLoadingState(GameWorld.NOLOADING);
			addmsg(readBuffer.getString());
		}
	}
	public int selectChtxIndex;
	public byte useLocked;
	public boolean sendUSE_CHENGHAO_MESSAGE(byte pageId, byte index,
			byte menuType) {

		setLoadingState(GameWorld.ONLOADING);

		sendBuffer.clearSend();
		sendBuffer.putByte(pageId);
		sendBuffer.putByte(index);
		sendBuffer.putByte(menuType);

		return network.SendData(371, sendBuffer.toBuffer());

	}

	private void processUSE_CHENGHAO_MESSAGE() {
		
		setLoadingState(GameWorld.NOLOADING);
		byte f = readBuffer.getByte();
		// The message string comes before the success check, so it is read and shown for every
		// result.
		addmsg(readBuffer.getString());
		if (f == 1) {
			String title = readBuffer.getString();
			byte effect = readBuffer.getByte();
			byte isIcon = readBuffer.getByte();
			int iconId = -1;
			// The icon id is present only when isIcon is 1; otherwise -1 is passed on.
			if(isIcon == 1){//是否使用图片 
				iconId = readBuffer.getInt();
			}
			user.setSpecialShow(title, effect, iconId);
			byte menuId = RoleAttribute.CUR_TYPE;
			byte index =-1;
			if(menuId == 3){
				index = RoleAttribute.CUR_CHENGHAO_PAGE;
			}else if(menuId == 4){
				index = RoleAttribute.CUR_TOUXIAN_PAGE;
			}
			
			resetChtxList(selectChtxIndex);
		}
	}
	private void resetChtxList(int selectIndex){
		//刷新称号、头衔列表		
		GameUi guiCm = screen.getUiById(-30);
		if (guiCm == null) {
			return;
		}
		RoleAttributeMenu kk = (RoleAttributeMenu) guiCm;
		if (kk.content_ui != null) {
			RoleAttribute cui = (RoleAttribute) kk.content_ui;
			cui.refreshChtxList(selectIndex);
		}
	}

	/**发送向某人赠送自己的协议命令*/
	public boolean requestSendMySelfToOtherUser(int id, byte confirmation)
	{
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putByte(confirmation);
		// The country id is reset before each request and is set again only by a
		// first-confirmation reply.
		enemyCountryId = -1;
		return network.SendData(375, sendBuffer.toBuffer());
	}
	/**客户端处理护送赠送自己对象的协议命令*/
	private void processMyselfToOtherUser()
	{
		byte flog = readBuffer.getByte();
		if(flog == 0){//错误时
			setLoadingState(GameWorld.NOLOADING);
			String alert = readBuffer.getString();
			addmsg(alert);
		}
		else if(flog == 1){//赠送时第一次确认
			setLoadingState(GameWorld.NOLOADING);
			// Reply 1 asks for confirmation: the country id is stored and dialog state 7 shows the
			// confirm view.
			enemyCountryId = readBuffer.getByte();
			screen.viewStateOfDialog = 7;//确实赠送
		}
		else if(flog == 2){//赠送成功时，关闭所有窗口
			// On success every open menu and UI is dropped and the dialog id is cleared.
			dialogId = 0;
			if(screen.menu != null)
				screen.menu = null;
			if(screen.ui != null)
				screen.ui = null;
			if(screen.ui2 != null)
				screen.ui2 = null;
		}
		else//警告时
			setLoadingState(GameWorld.NOLOADING);
	}
	/**服务器向客户端增加某人为我的仇人列表*/
	private void processAddSomeOneToEnemyList()
	{
		byte country = readBuffer.getByte();
		String name = readBuffer.getString();
		addEnemyName = name;
		
		// The country byte indexes NATION_NAMES directly, so it must be a valid index into that
		// array.
		String alert = "您刚才被" + CommonConstants.NATION_NAMES[country] + "的" + name + "杀死了，是否将该人加到你的恩怨榜。" ;
		addFrontAlertMessage(alert, 374);
	}

	private void processUPDATE_HAIR_MESSAGE() {

		int userId = readBuffer.getInt();

		// The user id is compared as a decimal string because user.id is a String; the arguments
		// are read left to right, so the int comes before the string.
		if (Integer.toString(userId).equals(user.id)){
			user.setHair(readBuffer.getInt(), readBuffer.getString());
			user.outFitOn[13].name = user.HairName;
		}else {
			
			GSprite sp = scene.getSpriteFromHash(userId,
					(byte) 3);

			if (null != sp) {
				sp.setHair(readBuffer.getInt(), readBuffer.getString());
			} else {
				// These two values are still read when the sprite is not in the scene, so the
				// buffer stays in step with the packet layout.
				int hairId = readBuffer.getInt();
				String name = readBuffer.getString();
			}
		}
	}
	/**请求游戏公告*/
	public boolean requestGameBulletin(byte bulletinType)
	{
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(bulletinType);
		// This flag tells the reply handler that the player asked, so an empty answer is reported
		// only then.
		isClientRequestBulletin = true;
		return network.SendData(376, sendBuffer.toBuffer());
	}
	/**请求表明有无游戏公告*/
	private void processGameBulletin()
	{
		setLoadingState(GameWorld.NOLOADING);
		byte isHave = readBuffer.getByte();
		if(isHave == 0)
		{
			// An unsolicited empty reply is ignored silently.
			if(isClientRequestBulletin)
			{
				isClientRequestBulletin = false;
				addmsg("暂时无公告。");
			}
		}
		else
		{
			isClientRequestBulletin = false;
			String bulletinCon = readBuffer.getString();
			CommBulletin bulletin = new CommBulletin("公告板", bulletinCon, 0xFFFFFF, this, (byte)3);
			addBulletinToCommBulletinV(bulletin);
			if(haveCommBulletin())
					popTopBulletinFromCommBulletinV();
		}
	}
	/**获取广播公告*/
	private void processGameBulletinItem()
	{	
		setLoadingState(GameWorld.NOLOADING);
		
		String title = readBuffer.getString();
		String content = readBuffer.getString();
		// Only a non-empty content creates a bulletin; the title may be empty.
		if(content != null)
		{
			if(!"".equals(content))
			{
				CommBulletin bulletin = new CommBulletin(title, content, 0xFFFFFF, this, (byte)3);  //白色字体
				addBulletinToCommBulletinV(bulletin);
				popTopBulletinFromCommBulletinV();
			}
		}
	}
	
	
	/**更换时装*/
	public boolean sendUSE_HAIR_TYPE_MESSAGE(short npcID, byte menuId, byte count, byte menuType)	{
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putShort(npcID);
		sendBuffer.putByte(menuId);
		sendBuffer.putByte(count);
		sendBuffer.putByte(menuType);
		return network.SendData(380, sendBuffer.toBuffer());
	}
	
	private void processUSE_HAIR_TYPE_MESSAGE(){
		setLoadingState(GameWorld.NOLOADING);
		byte isOk = readBuffer.getByte();
		if(isOk == 1){
			byte menuType = readBuffer.getByte();
			// Menu type 1 only shows a message; other types mark hair as changed and refresh the
			// preview.
			if(menuType == 1){
				addmsg(readBuffer.getString());
			}else{
				isHair = 1;
				HairPreviewMessage();
				if(screen.dialogId == 118){ //时装
					screen.viewStateOfDialog = 2;
				}
			}
		}else{
			addmsg(readBuffer.getString());
		}
	}
	/**取到时装数据*/
	String[][] HairList;
	public boolean sendGET_HAIR_LIST_MESSAGE(short npcID, byte menuId) {

		setLoadingState(GameWorld.ONLOADING);

		sendBuffer.clearSend();
		sendBuffer.putShort(npcID);
		sendBuffer.putByte(menuId);		

		return network.SendData(378, sendBuffer.toBuffer());

	}

	private void processGET_HAIR_LIST_MESSAGE() {
		setLoadingState(GameWorld.LOADINGBACK);

		byte iv = readBuffer.getByte();
		if (iv == 1) {
			screen.pageOfDialog = readBuffer.getByte();
			maxPageNum = readBuffer.getByte();	
			
			byte count = readBuffer.getByte();
		
			// Each hair entry holds exactly three strings, read in order.
			HairList = new String[count][3];
			for (int i = 0; i < count; i++) {
				HairList[i][0] = readBuffer.getString();
				HairList[i][1] = readBuffer.getString();
				HairList[i][2] =readBuffer.getString();
			}
			
		} else {
			addmsg(readBuffer.getString());
		}
	}

	public boolean sendSpriteAutoGuaJi(byte flog) {

		sendBuffer.clearSend();
		sendBuffer.putByte(flog);

		return network.SendData(381, sendBuffer.toBuffer());

	}
	public boolean sendUserGuaJi() {
		sendBuffer.clearSend();
		return network.SendData(531, sendBuffer.toBuffer());
	}
	
	private void processUserGuaJii() {
		user.guajiRedNameNPC = readBuffer.getByte();
		// The reply toggles auto-hang: it turns on when autoAttackGuaJi is 0, otherwise it is
		// cleared.
		if(user.autoAttackGuaJi==0){	
			user.setGuaJi(true);
		}else{
			user.clearGuaJi();
		}	
	}
	
	public boolean sendEnterSecurityPW(String pw) {

		setLoadingState(GameWorld.ONLOADING);

		sendBuffer.clearSend();
		sendBuffer.putString(pw);
		return network.SendData(385, sendBuffer.toBuffer());

	}
	
	private void processEnterSecurityPW() {

		setLoadingState(GameWorld.LOADINGBACK);

		// Codes 0 to 4 map to fixed texts; only code 101 carries its own text.
		byte f = readBuffer.getByte();
		if (f == 1) { // 成功
			addmsg("安全锁启动成功！");
		} else if (f == 0) { // 密码错误
			addmsg("高级密码错误！");
		} else if (f == 2) { // 您还没有设置过高级密码
			addmsg("您还未设置过高级密码。您可以在游戏登陆接口中的个人中心设置高级密码。");
		} else if (f == 3) {// 格式不正确，应该6-16位数字和英文组成
			addmsg("格式不正确，高级密码由6~16位数字和英文组成。");
		} else if (f == 4) { // 密码不匹配

			addmsg("高级密码不匹配");
		} else if(f == 101)
		{
			String sa = readBuffer.getString();
			addmsg(sa);
		}
	}
	private void processInvalidSecurityPW()//安全锁失效
	{
		addmsg("安全锁已关闭，下次操作需重新打开。");
	}
	
	//请求安全中心设置
	public boolean sendRequestSecurityCenterSet() {
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(389, sendBuffer.toBuffer());
	}

	private void processSecurityCenterSet() {

		setLoadingState(GameWorld.LOADINGBACK);
		byte f = readBuffer.getByte();
		if (f == 1) { // 成功
			
			//[绑定邮箱 绑定手机 证件绑定 高级密码]
			byte bState[]=new byte[readBuffer.getByte()];//查看绑定信息
			for(int i=0;i<bState.length;i++){
				 bState[i]=readBuffer.getByte();
			}
		    
			intoSecurityCenter(bState);
			
		}else if(f == 0)// 失败提示
			addmsg(readBuffer.getString());

	}
	public void intoSecurityCenter(byte[] f)
	{
		String[] name = {"绑定邮箱", "绑定手机", "证件绑定", "高级密码"};
		String[] arg = new String[name.length];
		for(int i=0 ; i<name.length ; i++)
			arg[i] = f[i] == 1 ? "已设置":"未设置";

		screen.initMenu_System_Security(name, arg);
	}
	
	
	//锁定安全锁状态
	public boolean sendSetSecurityLockState(byte state){
		setLoadingState(GameWorld.ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(state);
		return network.SendData(392, sendBuffer.toBuffer());
	}	
	
//================================= 问答活动============================================
	
	//发送问答
	public boolean SendNPC_Activity_Answer_Message(byte states,int npcId,int questionIndex)			
	{
		setLoadingState(GameWorld.ONLOADING);
	
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		sendBuffer.putByte(states);
		
		
		// State 0 carries the question id and the chosen answer index, states 2 and 3 only the
		// question id, and any other state sends just the NPC id and state.
		if(states == 0){
			sendBuffer.putInt(questionId);
			sendBuffer.putInt(questionIndex);
		}
		else if(states == 2 | states == 3){
			sendBuffer.putInt(questionId);
		}
		return network.SendData(423, sendBuffer.toBuffer());
	}
	
	//请求问答	
	public boolean SendNPC_Activity_Question_Message(int npcId){	
		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		return network.SendData(422, sendBuffer.toBuffer());
	}
	
	//获取问答
	public void processNPC_Activity_Question_Message(){
		setLoadingState(GameWorld.LOADINGBACK);
	
		byte ActivityStates = readBuffer.getByte();
		
		//标识为开启活动
		if(ActivityStates == 0)
		{
			AnswerResult = null;
			questionList = new Vector();
			// The stop time is 2000 past the current Utils.getTime() value.
			StopTime = (Utils.getTime() + 2000L);
			
			questionId= readBuffer.getInt();
			QuestionName = readBuffer.getString();
			String questionType = readBuffer.getString();
			
			// The time arrives as an int and is cut down to a short.
			AnswerTime = (short) readBuffer.getInt();
			screen.autoAnswer = readBuffer.getInt();
			// Copper and exp must be read here even if the list is not filled, to keep the
			// following fields aligned.
			int copper = (readBuffer.getInt());
			screen.questionNumber = readBuffer.getInt();
			int exp = (readBuffer.getInt());
			int questionSize = readBuffer.getInt();
			
			if(questionSize > 0)
			{				
				String[] Desc = new String[questionSize];
				for(byte i = 0;i < questionSize;i++)
				{
					Desc[i] = readBuffer.getString();
				}
				
				// The list order is type, answer array, copper, time, exp; when questionSize is
				// zero the list stays empty.
				questionList.addElement(questionType);
				questionList.addElement(Desc);
				questionList.addElement(String.valueOf(copper));
                questionList.addElement(String.valueOf(AnswerTime));
				questionList.addElement(String.valueOf(exp));
			}
			
			//窗口开启
			screen.initQuestionActivity();
		}
			
		else if(ActivityStates == 1)
		{
			// State 1 replies with answer state 4 for the current NPC; the index 0 is not written
			// for that state.
			SendNPC_Activity_Answer_Message((byte)4 ,choicedFunctionNPCId,0);
			//关闭窗口
			screen.closeQuestionActivity();
		}
		else if(ActivityStates == 3)
		{
			AnswerResult = readBuffer.getString();
			
			//调用ui显示回答的结果
			screen.initQuestionActivity();
			
		}
	}
	
	//向服务器请求战甲信息
	public boolean sendManagerBattleHorseMessage()
	{
		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		return network.SendData(417, sendBuffer.toBuffer());
	}
	public String[] BattleHorseName;
	public String[][] BattleHorseAttribute;
	private void processManagerBattleHorseMessage()
	{
		BattleHorseAttribute = null;
		byte b = readBuffer.getByte();
		if(b == 1)
		{
			useLocked = readBuffer.getByte();
			byte count = readBuffer.getByte();
			if(count > 0)
			{
				BattleHorseName = new String[count];
				BattleHorseAttribute = new String[count][];
				for(byte i=0;i<count;i++)
				{
					BattleHorseName[i] = readBuffer.getString();
					// An empty name means an empty slot: it is shown as "无", no attribute block
					// follows and its attribute row stays null.
					if(BattleHorseName[i].equals("")) 
						BattleHorseName[i] = "无";
					else
					{
						byte length = readBuffer.getByte();
						BattleHorseAttribute[i] = new String[length];
						// The first three rows are fixed, so length must be at least 3; extra rows
						// from index 3 are plain strings.
						BattleHorseAttribute[i][0] = "等级："+readBuffer.getShort()+" 级";
						// Speed is built from an unsigned whole part and a byte fraction, e.g. 12
						// and 5 give "速度：12.5".
						BattleHorseAttribute[i][1] = "速度："+readBuffer.getUnsignedByte()+"."+readBuffer.getByte();
						BattleHorseAttribute[i][2] = "耐力："+readBuffer.getByte();
						if(length >=3)
						{						
							for(byte j=3;j<length;j++)
								BattleHorseAttribute[i][j] = readBuffer.getString();
						}
					}
				}
			}
			// A useLocked of -1 skips the base info view of the current battle horse.
			if(useLocked != -1)
				BattleHorseBaseInfo(user.battlehorse);
			setLoadingState(LOADINGBACK);
			
		}else
		{
			setLoadingState(GameWorld.NOLOADING);
			String s = readBuffer.getString();
			if(!s.equals(""))
			{
				addmsg(s);
			}
		}
	}
	
	
	//向服务器请求战甲的基本信息
	public boolean sendViewBattleHorseInfoMessage(byte litterIndex)
	{
		setLoadingState(GameWorld.ONLOADING);
		
		sendBuffer.clearSend();
		sendBuffer.putByte(litterIndex);
		return network.SendData(419, sendBuffer.toBuffer());
	}
	private void processViewBattleHorseInfoMessage()
	{
		setLoadingState(GameWorld.NOLOADING);
		
		byte b = readBuffer.getByte();
		if(b == 1)
		{
		
		}else
		{
			String s = readBuffer.getString();
			if(!s.equals(""))
				addmsg(s);
		}
	}
	/** 坐骑状态 */
	public byte battleHorseState;
	/** 坐骑存在的标识 */
	public boolean isHaveBatlteHorse;
	/** 坐骑tips */
	public String battleTip;
	public byte tagIndex;
	public boolean isViewMyselfLianhun;
	/** 正在点击连魂 */
	public boolean isLianHuStart;
	/** 连魂出错提示 */
	public String lianTipString;
	/** 宁魂状态时 ，点击宁魂后原魂录焦点 */
	public byte currHunLuFoucs;
	/** 宁魂状态时，点击宁魂后原标签 */
	public byte currFoucs;

	private void BattleHorseBaseInfo(GBattleHorse horse) {
		// A count of zero or less keeps the horse's previous equipment array.
		byte length = readBuffer.getByte();
		if (length > 0) {
			horse.BattleHorseOutFit = new RoleGoods[length];
			for (byte i = 0; i < length; i++) {
				// One byte before each goods record is skipped unread.
				readBuffer.getByte();
				horse.BattleHorseOutFit[i] = functionReadRoleGoods(true);
				// A missing item becomes a placeholder with id and icon -1, named after its slot
				// type when the index has a name.
				if (horse.BattleHorseOutFit[i] == null) {
				    horse.BattleHorseOutFit[i] = new RoleOutfit();
				    horse.BattleHorseOutFit[i].id = -1;
				    horse.BattleHorseOutFit[i].iconId = -1;
				    if (i < CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES.length) {
				        horse.BattleHorseOutFit[i].name = CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES[i];
				    }
				}
			}
		}
		horse.BattleHorseState = readBuffer.getString();
		getGoodsIcon((byte) 0, horse.getOutFitIconId(), true);
	}

	/**
	 * (420)
	 * 用法:
	 * 发送坐骑菜单操作：MenuType[1] 菜单类型，FocusID[1] 焦点物品，MenuIndex[1] 选择菜单中的那一项
	 */
	public boolean sendUseBattleHorseTypeMessage(byte FocusID, byte MenuIndex,
			byte MenuType) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(MenuType);
		sendBuffer.putByte(FocusID);
		sendBuffer.putByte(MenuIndex);
		return network.SendData(420,
				sendBuffer.toBuffer());
	}

	/** 该回复包无需处理 */
	public void processUseBattleHorseTypeMessage() {
	}

	/**
	 * (424) 请求坐骑菜单
	 */
	public boolean sendGetBattleHorseMenuMessage(byte index) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(index);
		return network.SendData(424,
				sendBuffer.toBuffer());
	}

	/**
	 * 返回坐骑菜单，成功时显示在对话框上，否则提示信息
	 * */
	private void processGetBattleHorseMenuMessage() {
		setLoadingState(NOLOADING);
		byte ViewStateOfDialog = readBuffer.getByte();
		if (ViewStateOfDialog == 1) {
			if (screen.menu != null) {
				screen.menu = null;
			}
			byte length = readBuffer.getByte();
			if (length > 0) {
				String[] menuStrings = new String[length];
				for (byte i = 0; i < length; i++) {
					menuStrings[i] = readBuffer.getString();
				}
				screen.menu = new UI_Menu(menuStrings);
			} else {
				// A reply with no entries still opens the menu dialog, with an empty list.
				screen.menu = new UI_Menu(new String[] {});
			}
			screen.viewStateOfDialog = 1;
		} else {
			String msg = readBuffer.getString();
			// An empty message is not added to the message list.
			if (!msg.equals("")) {
				addmsg(msg);
			}
		}
	}

	/**
	 * 更新坐骑状态包
	 */
	private void processUpdateBattleHorseMessage() {
		short ObjectID = readBuffer.getShort();
		int gridId = readBuffer.getInt();
		String light = readBuffer.getString();
		String herseCode = readBuffer.getString();
		user.battlehorse.InitBattleHorse(ObjectID, light, herseCode, gridId);
	}

	/**
	 * (430) NPC好友召唤
	 */
	public boolean SendNPC_FRIENDS_SUMMON_Message(byte type, int ID) {
		// Unlike the horse and soul requests, the 428 to 431 requests leave the loading state
		// unchanged.
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putInt(ID);
		return network.SendData(430, sendBuffer.toBuffer());
	}

	/**
	 * (430) 召唤回复：0、1 为提示信息，2 为弹出确认框
	 */
	public void processNPC_FRIENDS_SUMMON_Message() {
		byte type = readBuffer.getByte();
		// Types other than 0, 1 and 2 read nothing further.
		if (type == 0 || type == 1) {
			addmsg(readBuffer.getString());
		} else if (type == 2) {
			FrontAlertMessage f = new FrontAlertMessage();
			f.npcId = readBuffer.getInt();
			f.type = 430;
			f.alert = readBuffer.getString();
			// The alert state is reset before the confirmation is queued.
			stateOfAlert = 0;
			frontAlertVector.addElement(f);
		}
	}

	/**
	 * (431) NPC好友问候
	 */
	public boolean SendNPC_FRIENDS_GREETING_Message(int ID) {
		sendBuffer.clearSend();
		sendBuffer.putInt(ID);
		return network.SendData(431, sendBuffer.toBuffer());
	}

	/**
	 * (428) 领取师门日常任务
	 */
	public boolean SendNPC_FETCH_TEACHER_DAILY_QUEST_Message(int ID) {
		sendBuffer.clearSend();
		sendBuffer.putInt(ID);
		return network.SendData(428, sendBuffer.toBuffer());
	}

	/**
	 * (429) 刷新师门日常任务
	 */
	public boolean SendNPC_REFRESH_TEACHER_DAILY_QUEST_Message(int ID, byte flag) {
		sendBuffer.clearSend();
		// The flag goes before the id; the server reads them in this order.
		sendBuffer.putByte(flag);
		sendBuffer.putInt(ID);
		return network.SendData(429, sendBuffer.toBuffer());
	}

	/**
	 * (429) 刷新回复：2 为弹出确认框，其他为提示信息
	 */
	public void process_REFRESH_TEACHER_DAILY_QUEST_Message() {
		byte type = readBuffer.getByte();
		if (type == 2) {
			FrontAlertMessage f = new FrontAlertMessage();
			f.type = 429;
			f.alert = readBuffer.getString();
			frontAlertVector.addElement(f);
			stateOfAlert = 0;
		} else {
			addmsg(readBuffer.getString());
		}
	}

	/**
	 * (481) 查看坐骑属性
	 * */
	public boolean sendLOOK_ROLE_HORSE_ATTRIBUTE(int targetId, boolean isMy) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(targetId);
		isMyselfHorse = isMy;
		return network.SendData(
				481, sendBuffer.toBuffer());
	}

	/**
	 * (481)
	 * 用法:
	 * 返回坐骑所有的信息 Result[1]: 1表示成功 Type[1]: 0表示自己，其他表示别人的
	 */
	public void processLOOK_ROLE_HORSE_ATTRIBUTE() {
		setLoadingState(LOADINGBACK);
		// The id is reset first, so a failed reply or a received -1 skips the horse view below.
		screen.battleHorseId = -1;
		loadTypeMessageCommand = 481;
		// 成功时为坐骑信息，否则为错误信息
		byte success = readBuffer.getByte();
		if (success == 1) {
			/** Type[1]: 0表示自己，其他表示别人的 */
			byte sight = readBuffer.getByte();
			byte equipCount = readBuffer.getByte();
			// Counts are signed bytes, so a negative count gives an empty array and the loop does
			// not run.
			RoleGoods[] arrBattleHorseOutFit = new RoleGoods[Math.max(equipCount, 0)];
			for (byte i = 0; i < equipCount; i++) {
				arrBattleHorseOutFit[i] = new RoleOutfit();
				readBuffer.getByte();
				arrBattleHorseOutFit[i].name = readBuffer.getString();
				arrBattleHorseOutFit[i].color = readBuffer.getByte();
				arrBattleHorseOutFit[i].iconId = readBuffer.getShort();
				// An icon id of -1 marks an empty slot, which is labelled with the slot type name
				// when one exists for that index.
				if (arrBattleHorseOutFit[i].iconId == -1
						&& i < CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES.length) {// 装备格子没有装备 显示空图标
					arrBattleHorseOutFit[i].name = CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES[i];
				}
			}
			screen.battleHorseId = readBuffer.getInt();
			/** SkillCount[1]: 技能的数量 */
			byte skillCount = readBuffer.getByte();
			screen.battleDesc = new String[Math.max(skillCount, 0)];
			for (int i = 0; i < skillCount; i++) {
				screen.battleDesc[i] = readBuffer.getString();
			}
			if (screen.battleHorseId != -1) {
				// Viewing your own horse shows screen.BattleHorseOutFit; the equipment just read
				// only advances the buffer, and the dialog state is left unchanged.
				if (sight == 0) {// 自己的查看
					screen.initBattleHorseInfor(screen.BattleHorseOutFit);
					return;
				}
				// 查看别人
				screen.initBattleHorse();
				screen.initBattleHorseInfor(arrBattleHorseOutFit);
				screen.initHorseGoodsIcon((byte) 1, arrBattleHorseOutFit);
				screen.viewStateOfDialog = 13;
			}
			// The tip string is read only on failure.
			return;
		}
		battleTip = readBuffer.getString();
		addmsg(battleTip);
	}

	/**
	 * (503) 请求坐骑基础信息
	 * */
	public boolean sendRoleHorseManager() {
		setLoadingState(ONLOADING);
		screen.operateHorseEquip = false;
		sendBuffer.clearSend();
		return network.SendData(503,
				sendBuffer.toBuffer());
	}

	/**
	 * 返回坐骑的基础信息：化形、装备、战鲁、战因
	 */
	private void processROLEHORSE_MANAGER() {
		setLoadingState(LOADINGBACK);
		screen.battleLevelLowMsg = null;
		byte type = readBuffer.getByte();
		if (type == 1) {
			battleTip = readBuffer.getString();
			isHaveHorse = false;
			isHaveBatlteHorse = false;
			addmsg(battleTip);
		} else if (type == 0) {
			isHaveHorse = true;
			/** 标识 */
			tagIndex = readBuffer.getByte();
			// The sub-readers share one buffer and must run in this order: transform block, state
			// byte, then equipment, zhanzun and zhanyin, each only when the state is 1.
			processHorseHuaXing();
			/** 有坐骑 */
			battleHorseState = readBuffer.getByte();
			if (battleHorseState == 1) {// 坐骑有待命、出战状态
				isHaveBatlteHorse = true;
				processHorseZhuangBei();
				processHorseZhanZhun();
				processHorseZhanYin();
			} else {
				// 非待命或者出战状态
				isHaveBatlteHorse = false;
				/** 等级不足时显示等级提示 */
				screen.battleLevelLowMsg = readBuffer.getString();
			}
			isMyselfHorse = true;
			loadTypeMessageCommand = 475;
		} else {
			// Any type other than 0 or 1 stores the text in both fields without calling addmsg.
			battleTip =  screen.battleLevelLowMsg = readBuffer.getString();
		}
	}

	private void processHorseHuaXing() {
		screen.battleHorseInfor[0] = "化形:" + readBuffer.getString();
		screen.battleHorseInfor[1] = "等级:" + readBuffer.getByte();
		screen.battleHorseInfor[2] = "速度：" + readBuffer.getString();
		screen.battleHorseInfor[3] = "品质:" + readBuffer.getString();
		screen.battleHorseId = readBuffer.getInt();
		int horsesize = Math.max(readBuffer.getInt(), 0);
		screen.battleHorseNames = new String[horsesize];
		screen.battleHorseMasterId = new int[horsesize];
		screen.battleHorseUseTime = new long[horsesize];
		screen.battleHorseIsUsed = new byte[horsesize];
		for (int i = 0; i < horsesize; i++) {
			screen.battleHorseNames[i] = readBuffer.getString();
			screen.battleHorseMasterId[i] = readBuffer.getInt();
			screen.battleHorseUseTime[i] = readBuffer.getLong();
			screen.battleHorseIsUsed[i] = readBuffer.getByte();
		}
	}

	private void processHorseZhuangBei() {
		// The equipment block repeats the four header fields and the horse id, overwriting what
		// processHorseHuaXing just stored.
		screen.battleHorseInfor[0] = "化形:" + readBuffer.getString();
		screen.battleHorseInfor[1] = "等级:" + readBuffer.getByte();
		screen.battleHorseInfor[2] = "速度：" + readBuffer.getString();
		screen.battleHorseInfor[3] = "品质:" + readBuffer.getString();
		screen.battleHorseId = readBuffer.getInt();
		int cnt = readBuffer.getInt();
		screen.battleHorseEqProp = new String[6][];
		for (int i = 0; i < cnt; i++) {
			byte index = readBuffer.getByte();// 装备类型
			byte count = readBuffer.getByte();// 属性行数
			// One extra element holds the score line, so three property lines give an array of
			// length 4 with the score at index 3.
			String[] props = new String[Math.max(count, 0) + 1];
			for (int j = 0; j < count; j++) {
				props[j] = readBuffer.getString();
			}
			props[props.length - 1] = "本件装备评分："
					+ readBuffer.getInt() + "分";
			// Equipment types 20 to 25 map to the six property slots 0 to 5; any other type is
			// still read in full but dropped.
			int slot = index - 20;
			if (slot >= 0 && slot < screen.battleHorseEqProp.length) {
				screen.battleHorseEqProp[slot] = props;
			}

		}
		byte count2 = readBuffer.getByte();
		screen.battleHorseEqExpro = new String[Math.max(count2, 0)];
		for (int j = 0; j < count2; j++) {
			screen.battleHorseEqExpro[j] = readBuffer.getString();
		}
		screen.battleHorseEquipsTotalPinfen = readBuffer.getInt();// 装备总评分
		// tagIndex picks the tab to build: 1 for equipment, 2 for zhanzun, 3 for zhanyin.
		if (tagIndex == 1) {
			screen.initOfDialogBattleHorseNew2();
		}
	}

	private void processHorseZhanZhun() {
		screen.battleHorseZhanZunName = readBuffer.getString();
		int cnt = Math.max(readBuffer.getInt(), 0);// 有数据的个数
		isBattleHorseZhanZunSkillList = new byte[cnt];
		screen.battleHorseZhanzunIconId = new short[cnt];
		screen.battleHorseZhanZunSkillNames = new String[cnt];
		screen.battleHorseZhanZunSkillPros = new String[cnt];
		screen.battleHorseZhanZunSkillNextPros = new String[cnt];
		screen.battleHorseZhanZunMasterId = new int[cnt];
		screen.battleHorseZhanZunLevel = new String[cnt];
		screen.battleHorseZhanZunPercent = new int[cnt];
		screen.battleHorseZhanZunTotal = new int[cnt];
		for (int i = 0; i < cnt; i++) {
			isBattleHorseZhanZunSkillList[i] = readBuffer.getByte();
			screen.battleHorseZhanzunIconId[i] = readBuffer.getShort();// 图片ID
			screen.battleHorseZhanZunSkillNames[i] = readBuffer.getString();// 技能名
			screen.battleHorseZhanZunLevel[i] = readBuffer.getString();
			screen.battleHorseZhanZunPercent[i] = readBuffer.getInt();
			screen.battleHorseZhanZunTotal[i] = readBuffer.getInt();

			screen.battleHorseZhanZunSkillPros[i] = readBuffer.getString();// 当前属性
			screen.battleHorseZhanZunSkillNextPros[i] = readBuffer.getString();// 下一属性
			screen.battleHorseZhanZunMasterId[i] = readBuffer.getInt();

		}
		if (tagIndex == 2) {
			screen.initOfDialogBattleHorseNew3();
		}

	}

	private void processHorseZhanYin() {
		// Always exactly three zhanyin entries, so the three screen arrays must hold at least
		// three elements.
		for (int i = 0; i < 3; i++) {
			screen.battleHorseZhanYinIconId[i] = readBuffer.getShort();// 图标ID
			screen.battleHorseZhanYinSkillName[i] = readBuffer.getString();// 技能名
			screen.battleHorseZhanYinPro[i] = readBuffer.getString();// 技能描述

		}
		if (tagIndex == 3) {
			screen.initOfDialogBattleHorseNew4();
		}
	}

	/**
	 * @category(发包)网路协议号：(487)
	 * @param targetId
	 *            查看对应的ID对应的魂录，如自己则为-1
	 * @param type
	 *            打开类型，-1 时切换到魂录状态
	 */
	public boolean sendBATTLE_SOUL_MANAGER(int targetId, byte type) {
		screen.battleSoulTalk=false;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(targetId);
		screen.openType = type;
		// The focus is saved here so that the reply handler can restore it after rebuilding
		// hunluPos.
		currHunLuFoucs = screen.getHunLuFoucs();
		return network.SendData(487,
				sendBuffer.toBuffer());
	}

	/**
	 * @category(返回包)
	 * 魂录回复包
	 */
	private void processBATTLE_SOUL_MANAGER() {
		setLoadingState(NOLOADING);
		/** Type[1]: 1、2 为魂录信息，其他为错误提示 */
		byte type = readBuffer.getByte();
		if (type == 1 || type == 2) {
			if (screen.ninghunRefreshHunLu) {
				screen.hunAddObg = true;
			}
			isLianHuStart = true;
			/** 开启的魂录数量（1-3） */
			byte hunType = readBuffer.getByte();
			if (hunType == 1) {
				// Row 0 marks the focused record, row 1 marks open records, with -1 for locked
				// ones; two open records give { 1, 1, -1 }. Any other count keeps the previous
				// layout.
				screen.hunluPos = new byte[][] { { 1, 0, 0 }, { 1, -1, -1 } };
			} else if (hunType == 2) {

				screen.hunluPos = new byte[][] { { 1, 0, 0 }, { 1, 1, -1 } };
			} else if (hunType == 3) {

				screen.hunluPos = new byte[][] { { 1, 0, 0 }, { 1, 1, 1 } };
			}
			// The focus saved when the request was sent replaces the default, and is then cleared
			// so that it applies only once.
			if (currHunLuFoucs != -1) {
				for (int i = 0; i < 3; i++) {
					if (i != currHunLuFoucs) {
						screen.hunluPos[0][i] = 0;
					} else if (i == currHunLuFoucs) {
						screen.hunluPos[0][i] = 1;
					}
				}
				currHunLuFoucs = -1;
			}
			screen.hunqi = readBuffer.getInt();
			screen.hunqifengyin = readBuffer.getInt();
			byte kindCount = readBuffer.getByte();
			for (int i = 0; i < kindCount; i++) {
				byte hunluType = readBuffer.getByte();
				/** [STRING：魂录等级] */
				String hunLevel = readBuffer.getString();
				byte hunqiPower = readBuffer.getByte();
				String expand0 = readBuffer.getString();
				String expand1 = readBuffer.getString();
				String expand2 = readBuffer.getString();
				// All six fields are read even when the index is past the screen arrays, so that
				// the following fields stay aligned.
				if (i < screen.hunluType.length && i < screen.hunLevel.length
						&& i < screen.hunqiPower.length
						&& i < screen.hunqiExpandStrs.length) {
					screen.hunluType[i] = hunluType;
					screen.hunLevel[i] = hunLevel;
					screen.hunqiPower[i] = hunqiPower;
					screen.hunqiExpandStrs[i][0] = expand0;
					screen.hunqiExpandStrs[i][1] = expand1;
					screen.hunqiExpandStrs[i][2] = expand2;
				}
			}
			screen.hunluInfo[0] = readBuffer.getString();
			screen.hunluInfo[1] = readBuffer.getString();
			screen.loadLianhunIcon();
			if (screen.openType != -1) {
				screen.viewStateOfDialog = 10;
			} else {
				screen.setState((byte) 30, true);
				screen.dialogId = -10;
			}
			// A view of someone else's record sets the flag back, so the next reply shows your own
			// record by default.
			if (isViewMyselfLianhun) {
				screen.initLianHunLu();
			} else {
				screen.initCommon_View_Lianhun();
				isViewMyselfLianhun = true;
			}
		} else {
			lianTipString = readBuffer.getString();
			addmsg(lianTipString);
		}
	}

	/**
	 * @category(发包)网路协议号：(488)
	 * @param isShow
	 *            为 1 时记录当前宁魂焦点
	 */
	public boolean sendBATTLE_SOUL_GRADE_UP(byte isShow, byte type) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isShow);
		sendBuffer.putByte(type);
		// The focus is recorded only when isShow is 1; the reply clears it whenever isShow is not
		// 0.
		if (isShow == 1) {
			currFoucs = screen.getNingHunFoucs();
		}
		return network.SendData(488,
				sendBuffer.toBuffer());
	}

	/**
	 * @category(返回包)
	 * 魂录升级后回复包
	 */
	private void processBATTLE_SOUL_GRADE_UP() {
		setLoadingState(NOLOADING);
		byte isShow = readBuffer.getByte();
		String msg = readBuffer.getString();
		// isShow 0 gives an alert of type 488, any other value an alert of type 10000.
		if (isShow == 0) {
			addFrontAlertMessage(msg, 488);
		} else {
			currFoucs = -1;
			addFrontAlertMessage(msg, 10000);
		}
	}

	/**
	 * @category(发包)网路协议号：(489)
	 * @param type
	 *            魂录种类
	 */
	public boolean sendBATTLE_SOUL_REFRESH_MANAGER(byte type) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		return network.SendData(489,
				sendBuffer.toBuffer());
	}

	/**
	 * @category(返回包)
	 * 刷新成功
	 */
	private void processBATTLE_SOUL_REFRESH_MANAGER() {
		setLoadingState(NOLOADING);
		/** Type[1]: 魂录种类 */
		byte type = readBuffer.getByte();
		// Each soul kind owns five consecutive slots in lianhunPos, so kind 2 uses indices 10 to
		// 14; a kind outside the arrays returns before anything else in the packet is read.
		if (type < 0 || type >= screen.ninghunFlag.length
				|| type * 5 + 5 > screen.lianhunPos[0].length
				|| type * 5 + 5 > screen.lianhunPos[1].length) {
			return;
		}
		screen.hunluFoucs = type;
		/** 开启的魂印数量（1-5） */
		byte kindCount = readBuffer.getByte();
		screen.ninghunFlag[type] = kindCount;
		byte[][] arrPos = null;
		// Only 1 to 5 open seals are accepted; any other count returns with the rest of the packet
		// unread.
		if (kindCount == 1) {
			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, -1, -1, -1, -1 } };
		} else if (kindCount == 2) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, -1, -1, -1 } };
		} else if (kindCount == 3) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, 1, -1, -1 } };
		} else if (kindCount == 4) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, 1, 1, -1 } };
		} else if (kindCount == 5) {

			arrPos = new byte[][] { { 1, 0, 0, 0, 0 }, { 1, 1, 1, 1, 1 } };
		} else {
			return;
		}
		for (int i = 0; i < arrPos[0].length; i++) {
			screen.lianhunPos[0][type*5+i] = arrPos[0][i];
			screen.lianhunPos[1][type*5+i] = arrPos[1][i];
		}
		// Only the slot at ninghunPos keeps the focus; when ninghunPos is outside 0 to 4 no slot
		// in the group is focused.
		for (int i = 0; i < 5; i++) {
			if (i != screen.ninghunPos) {
				screen.lianhunPos[0][type * 5 + i] = 0;
			} else if (i == screen.ninghunPos) {
				screen.lianhunPos[0][type * 5 + i] = 1;
			}
		}
		// The focus is used once and reset, like currFoucs on the next line.
		screen.ninghunPos = 0;
		currFoucs = -1;
		byte cnt = readBuffer.getByte();
		for (int i = 0; i < cnt; i++) {// 刷新魂印属性及其文字颜色描述
			/** string:魂印属性以及颜色 */
			String hunyin0 = readBuffer.getString();
			/** string:魂印属性以及颜色 */
			String hunyin1 = readBuffer.getString();
			/** string:魂印属性以及颜色 */
			String hunyin2 = readBuffer.getString();
			// The three strings are already read, so a slot beyond hunyinStrs drops them without
			// shifting the rest of the packet.
			if (type * 5 + i < screen.hunyinStrs.length) {
				screen.hunyinStrs[type*5+i][0] = hunyin0;
				screen.hunyinStrs[type*5+i][1] = hunyin1;
				screen.hunyinStrs[type*5+i][2] = hunyin2;
			}
		}
		/** 开启条件 */
		screen.openConditions[0] = readBuffer.getString();
		screen.openConditions[1] = readBuffer.getString();
		screen.openConditions[2] = readBuffer.getString();
		screen.openConditions[3] = readBuffer.getString();

		/** [魂印总属性] */
		screen.hunyinTotalStr[0] = readBuffer.getString();
		screen.hunyinTotalStr[1] = readBuffer.getString();
		screen.hunyinTotalStr[2] = readBuffer.getString();
		screen.hunqi = readBuffer.getInt();
		screen.hunqifengyin = readBuffer.getInt();
		screen.initLianHunLu2();
		// This requests the soul record again with the refreshed kind as open type, so the reply
		// opens dialog 10 instead of switching state.
		screen.gameWorld.sendBATTLE_SOUL_MANAGER(-1, screen.hunluFoucs);
	}

	/**
	 * @category(发包)网路协议号：(490)
	 * @param isShow
	 *            是否在魂录界面
	 * @param type
	 *            种类
	 * @param typeIndex
	 *            几号属性
	 */
	public boolean sendBATTLE_SOUL_REFRESH_ATTRIBUTE(byte isShow, byte type,
			byte typeIndex) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isShow);
		sendBuffer.putByte(type);
		sendBuffer.putByte(typeIndex);
		return network.SendData(490,
				sendBuffer.toBuffer());
	}

	/**
	 * Quality codes -1, 0, 1 and 2 map to fixed palette entries; any other code gives -1.
	 */
	public int getBaoLiuColor(byte num) {
		int result;
		switch (num) {
		case -1:
			result = Data.color[1];
			break;
		case 0:
			result = Data.color[2];
			break;
		case 1:
			result = Data.color[7];
			break;
		case 2:
			result = Data.color[16];
			break;
		default:
			result = -1;
			break;
		}
		return result;
	}

	/**
	 * @category(返回包)
	 * 魂印刷新属性后回复包
	 */
	private void processBATTLE_SOUL_REFRESH_ATTRIBUTE() {
		setLoadingState(LOADINGBACK);
		byte result = readBuffer.getByte();
		if (result == 0) {// 错误提示
			String msg = readBuffer.getString();
			addFrontAlertMessage(msg, 490);
		} else {
			byte type = readBuffer.getByte();
			if (type == 1) {
				// 跳过两个未使用的字节
				readBuffer.getByte();
				readBuffer.getByte();
				String[] arrStrings = new String[4];
				arrStrings[0] = "凝魂后属性变化：";
				// The first line is a fixed heading, drawn in white.
				screen.baoliuColor[0] = 0xFFFFFF;
				screen.baoliuColor[1] = getBaoLiuColor(readBuffer.getByte());
				arrStrings[1] = readBuffer.getString();
				screen.baoliuColor[2] = getBaoLiuColor(readBuffer.getByte());
				arrStrings[2] = readBuffer.getString();
				screen.baoliuColor[3] = getBaoLiuColor(readBuffer.getByte());
				arrStrings[3] = readBuffer.getString();
				FrontAlertMessage f = new FrontAlertMessage();
				f.type = 491;
				f.alerts = arrStrings;
				// This assigns the same array, not a copy, so later writes to screen.baoliuColor
				// also change this alert's colours.
				f.color = screen.baoliuColor;
				f.alertBtnPath = new String[][] { { "dg/save.n", "dg/save_s.n" },
						{ "dg/nosave.n", "dg/nosave_s.n" } };
				// The flag is cleared before the save or discard choice is queued.
				alertQuestFlag = 0;
				frontAlertVector.addElement(f);
			} else {
				String errMsgStr = readBuffer.getString();
				addFrontAlertMessage(errMsgStr, 10000);
			}
		}
	}
	public short currBattleHorseIndex;

	/** Ningliang Ninghunlu */
	public boolean sendBATTLE_SOUL_REFRESH_IS_SAVE(byte isShuaXing,byte isLock,byte isOK){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isShuaXing);
		sendBuffer.putByte(isLock);
		sendBuffer.putByte(isOK);
		
		currFoucs=screen.getNingHunFoucs();
		// The focus is captured when the request goes out, so it reflects the screen at send time
		// rather than when the reply arrives.
		return network.SendData(491, sendBuffer.toBuffer());
	}
	
	public boolean sendBATTLE_SOUL_STRONG_UPLEVEL(byte isClick,byte flag){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(isClick);
		sendBuffer.putByte(flag);
		return network.SendData(493, sendBuffer.toBuffer());
	}
	// 处理战灵强化升级信息
	private void processBATTLE_SOUL_STRONG_UPLEVEL(){
		setLoadingState(LOADINGBACK);
		byte flag = readBuffer.getByte();
		String info = readBuffer.getString();	
		// A blank message ends processing before the flag is checked, so no alert of either kind
		// is shown.
		if(info.trim().equals("")){return;}
		// A nonzero flag queues a plain alert with type 10000. Zero opens a FrontAlert view with
		// type 493.
		if(flag!=0){
			addFrontAlertMessage(info,10000);
		}else{
			FrontAlertMessage temp_alert = new FrontAlertMessage();
			temp_alert.alert = info;
			temp_alert.type = 493 ;
			FrontAlert front_alert = new FrontAlert(screen,GameScreen.alert_x,GameScreen.alert_y,350,275,67,67);
			front_alert.newAlertInitDivText(temp_alert);
			screen.addNewView(front_alert);
		}
	}
	
	public boolean sendBATTLE_SOUL_STRONG_MANAGER(byte strongLevel){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(strongLevel);					
		return network.SendData(492, sendBuffer.toBuffer());
	}
	
	// 处理战灵升级信息
	private void processBATTLE_SOUL_STRONG_MANAGER(){
		setLoadingState(NOLOADING);
		byte flag = readBuffer.getByte();
		// Only flag 1 carries the full block. Otherwise one string still follows and is read and
		// dropped to consume the rest of the message.
		if(flag==1){
			screen.powerName = readBuffer.getString();
			screen.powerLevel = readBuffer.getByte();
			screen.powerPercent = readBuffer.getByte();
			screen.powerMoney = readBuffer.getShort();	
			screen.myYuan = readBuffer.getInt();
			screen.curAddition = readBuffer.getShort();
			screen.nextAddition = readBuffer.getShort();
			
			screen.pro1_first = readBuffer.getString() ;
			screen.pro1_second = readBuffer.getString();
			screen.pro2_first = readBuffer.getString();
			screen.pro2_second = readBuffer.getString();
			screen.pro3_first = readBuffer.getString();
			screen.pro3_second = readBuffer.getString();
			
			screen.initQiangHunLu((byte)1);
		}else{
			screen.initQiangHunLu((byte)0);
			screen.powerPercent = 0;
			readBuffer.getString();
		}
	}
		
	
	/** END Ningliang Ninghunlu */
	
	public String data_Hefu;	
	public String password;
	public String password2;
	public void processUpdateOneGood(){
		byte bagType=readBuffer.getByte();
		byte blockId=readBuffer.getByte();
		// This byte is read only to move past it.
		readBuffer.getByte();
		RoleOutfit tmpItem=(RoleOutfit)functionReadRoleGoods(true);
		// Bag type 1 is the worn slot, and any other value goes to the pack bag slot. The image
		// refresh below also runs only for type 1.
		if(bagType==1){
			user.setRoleOutfit(blockId,tmpItem);
			// 武器位置额外带有武器类型
			if(blockId==4)
			{
				user.outFitOn[blockId].weaponTyte=readBuffer.getByte();
			}
			readOutfitSpecialEffectDataList(user, blockId, (byte)1);
			screen.changeBox(blockId, tmpItem);
		}else{
			pack.outFitBagBlock[blockId]=tmpItem;
		}
		if(bagType==1){// 穿的装备时才刷显示
			if(user.supportChangeImage==true){
				// blockId is remapped only after the item is stored, so storage and changeBox use
				// the slot index and only the image call uses the mapped position.
				blockId  = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[blockId];
			}
			user.changeOutfitImage(tmpItem.imageIdList, blockId);
		}
	}
	
	
	/**升级信息 */
	public boolean sendNpcFunctionDaZaoMessageInPack(int buildingNpcId,byte upLvlStateType,byte posId,byte isEquipped){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// 设置npc的id号
		sendBuffer.putInt(buildingNpcId);		
		sendBuffer.putByte(upLvlStateType);
		sendBuffer.putByte(isEquipped);
		sendBuffer.putByte(posId);
		tiantianOperate();

		return network.SendData(471, sendBuffer.toBuffer());
	}
	
	private void processUpgradeInPack(){
		setLoadingState(LOADINGBACK);	
		screen.viewStateOfDialog=5;
		byte flag=readBuffer.getByte();
		// Cleared first so that a failed upgrade leaves no item from an earlier reply.
		createGoodsItem=null;
		if(flag == 1){
			numberOfCreateGoodsItem=1;
			createGoodsItem=new RoleGoods[numberOfCreateGoodsItem];
			createGoodsItem[0]=functionReadRoleGoods(false);
			addmsg("升级成功！");
			screen.closeScreenUI(79);
		}
		else{
			addmsg("升级失败，"+readBuffer.getString()+"。");
		}
	}
	
	
	private void tiantianOperate(){
		// Always appends the constant byte 1 to whatever payload is being built.
		sendBuffer.putByte((byte)1);
	}
	
	/**天天引导 */
	public boolean sendTianTianNpcGuide(byte npcGuideType,short MapId,int npcRoleInfoId,int qID){
		// Only qID is used. The guide type, map id and NPC id are ignored.
		boolean flag = sendNpcTransportWeiJieMissionMessage(qID);
		return flag;
	}
	
	public void processROLE_HORSE_INIT_OUTFIT(){
		byte size=readBuffer.getByte();
		if(size > 0){
			screen.BattleHorseOutFit=new RoleGoods[size];
			// Each entry is preceded by a byte that is skipped. Placeholders take their name by
			// index, so BATTLEHORSEOUTFITTYPE_NAMES needs at least size entries.
			for(byte i=0;i<size;i++){
				readBuffer.getByte();
				screen.BattleHorseOutFit[i]=functionReadRoleGoods(true);
				// 空位用占位装备显示该位置的名称
				if(screen.BattleHorseOutFit[i]==null){
					screen.BattleHorseOutFit[i]=new RoleOutfit();
					screen.BattleHorseOutFit[i].id=-1;
					screen.BattleHorseOutFit[i].iconId=-1;
					screen.BattleHorseOutFit[i].name=CommonConstants.BATTLEHORSEOUTFITTYPE_NAMES[i];
				}
			}
		}
		// Icons are requested even when size is 0.
		getGoodsIcon((byte)0, screen.getOutFitIconId(), true);
	}
	public byte selectSkillId;
	public byte sucDelFaBaoSkill;
	
	public void processHeFuMessage(){
		setLoadingState(NOLOADING);		
		byte size=readBuffer.getByte();
		listType=new byte[size];
		// One extra slot holds the last HeFuMenu entry. For example, size 2 gives listMenu of
		// length 3, with listMenu[2] set to that final entry. Each listType value indexes
		// HeFuMenu.
		listMenu=new String[size+1];
		for(byte i=0;i<size;i++){
			listType[i]=readBuffer.getByte();
			listMenu[i]=screen.HeFuMenu[listType[i]];
		}
		data_Hefu=readBuffer.getString();
		byte roleSize=readBuffer.getByte();
		// When roleSize is 0, roleInfo keeps its previous contents.
		if(roleSize > 0){
			roleInfo = new String[roleSize];
			for(byte i=0;i<roleSize;i++){
				roleInfo[i] = readBuffer.getString();
			}
		}
		listMenu[size]=screen.HeFuMenu[screen.HeFuMenu.length-1];
		screen.menu=new UI_Menu(listMenu);
		screen.setState((byte)-43, false);
	}
	
	public boolean send_HeFuModfiy_ContentMessage(byte indexState,String inputContent,String inputPS1,String inputPS2,byte gobackFlag){
		sendBuffer.clearSend();
		sendBuffer.putByte(indexState);
		sendBuffer.putByte(gobackFlag);
		sendBuffer.putString(inputContent);
		// heFuType comes from the last reply, and the two passwords are sent only when it is 3.
		if(screen.heFuType == 3){
			sendBuffer.putString(inputPS1);
			sendBuffer.putString(inputPS2);
		}
		return network.SendData(356, sendBuffer.toBuffer());
	}
	
	// 包含密码或者包含详细信息
	public void process_HeFuModfiy_ContentMessage(){
		setLoadingState(NOLOADING);
		screen.heFuType = readBuffer.getByte();
		content = readBuffer.getString();
		byte gobackFlag = readBuffer.getByte();
		if(gobackFlag == 0){
			screen.viewStateOfDialog = 2;
		}
		if(screen.heFuType == 3){
			password = readBuffer.getString();
			password2 = readBuffer.getString();
		}
	}
	
	private void processBaoShiKuaiJieHeChengMessage(){
		setLoadingState(LOADINGBACK);
		DialogType=readBuffer.getByte();
		// createGoods is sized to match but left with null entries here.
		int size=readBuffer.getByte();
		miscBagBlockId=new int[size];
		createGoods=new RoleGoods[size];
		for(byte i=0;i<size;i++){
			miscBagBlockId[i]=readBuffer.getByte();
		}
		screen.dialogId = -7;
		screen.initBaoShiHeChengQiuck();
	}

	public boolean sendBaoShiFangRuMessage(int id,byte indexState){
		sendBuffer.clearSend();
		sendBuffer.putByte(indexState);
		sendBuffer.putInt(id);
		return network.SendData(357, sendBuffer.toBuffer());
	}
	
	private void processBaoShiFangRuMessage(){
		setLoadingState(LOADINGBACK);
		DialogType=readBuffer.getByte();
		byte size=readBuffer.getByte();
		screen.baoshiMenu=new String[size];
		for(byte i=0;i<size;i++){
			screen.baoshiMenu[i]=readBuffer.getString();
		}
		screen.menu=new UI_Menu(screen.baoshiMenu);
		screen.updateBaoshiCaoZuo(357);
	}
	
	public boolean sendBaoShiCaoZuoMessage(byte indexState,int equipId,byte opType,byte isBag,byte blockId,byte gotoback){
		sendBuffer.clearSend();
		// gotoback goes first, ahead of indexState, which differs from the parameter order.
		sendBuffer.putByte(gotoback);
		sendBuffer.putByte(indexState);
		sendBuffer.putInt(equipId);
		sendBuffer.putByte(opType);
		sendBuffer.putByte(isBag);
		sendBuffer.putByte(blockId);
		return network.SendData(358, sendBuffer.toBuffer());
	}
	
	private void processBaoShiCaoZuoMessage(){
		setLoadingState(LOADINGBACK);
		DialogType=readBuffer.getByte();
		byte indexState=readBuffer.getByte();
		selectIndex=readBuffer.getByte();
		AlertStr=readBuffer.getString();
		if(indexState == 0){
			screen.viewStateOfDialog = 5;
			if(screen.menu!=null){screen.menu = null;}
			screen.showAlert(AlertStr,(byte)0,-1,(byte)29,(byte)-1);
		}else{
			screen.updateBaoshiCaoZuo(358);
		}
	}
	
	private  void processKingListMessage(){
		setLoadingState(LOADINGBACK);
		int size=readBuffer.getByte();
		// All names come first, two strings per entry, then all ids. For example, size 3 reads 6
		// strings and then 3 ints.
		kingList=new String[size][2];
		userId=new int[size];
		for(byte i=0;i<size;i++){
			for(byte k=0;k<kingList[i].length;k++){
				kingList[i][k]=readBuffer.getString();
			}
		}
		for(byte i=0;i<size;i++){
			userId[i]=readBuffer.getInt();
		}
		screen.setDialog((byte)-8);
		screen.initNPC_KingListMenu();
	}
	
	/**安全锁消息UI*/
	public byte actionType;
	public String tipContent;
	public boolean sendSafetyLockMessage(byte indexState,String content){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(indexState);
		sendBuffer.putString(content);
		return network.SendData(391, sendBuffer.toBuffer());
	}
	
	private void processSafetyLockMessage(){
		setLoadingState(NOLOADING);
		actionType=readBuffer.getByte();
		// Any other actionType keeps the previous tipContent.
		if(actionType == 0){
			tipContent = "激活安全锁可以保护帐号中的物品。开启后，每次登陆后当你第一次进行拍卖/交易/出售材料/宝物和绑定的紫装时，需要输入高级密码进行确认，确定要激活？";
		}else if(actionType == 1){
			tipContent = "关闭安全锁后，你进行的任何操作都不受系统的保护，你确定要关闭么？";
		}else if(actionType == 2){
			tipContent = "您可以通过安全锁验证，取消在贩卖/丢弃/拍卖/交易等行为中输入高级密码的步骤，直至下一次上线后再次进行以上操作。";
		}
		FormContr fc = new FormContr(37,false,"",screen,-1);
		screen.showFormContr(fc);		
	}
	
	public boolean sendDelFaBaoSkill(byte index,byte faBaoPos,byte delPos){
		GameScreen.showEquipmentIntroIndex = 0;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(index);
		sendBuffer.putByte(faBaoPos);
		sendBuffer.putByte(delPos);
		// Remembers which slot was deleted so it is available when the reply is handled.
		selectSkillId = delPos;
		return network.SendData(505, sendBuffer.toBuffer());
	}
	
	private void processDelFaBaoSkill(){
		setLoadingState(LOADINGBACK);
		byte indexState=readBuffer.getByte();
		sucDelFaBaoSkill = readBuffer.getByte();
		// On success the slot and item are read before the trailing message string. A follow-up
		// request is then sent to refresh the skill list.
		if(sucDelFaBaoSkill == 1){
			byte fifthPos=readBuffer.getByte();
			pack.FabaoBlack[fifthPos] = ReadFaBaoFunction();
			screen.functionReadyFaBaoSkill();
			sendFaBaoStudySkillMessage((byte)0,screen.fabaoSelected,(byte)0,screen.choiceSkillPos);
			screen.onFosSkill1 = true;
		}
		if(indexState==0){
			worldAlertMessage=readBuffer.getString();
			screen.showAlert(worldAlertMessage,(byte)0,-1,(byte)6,(byte)-1);
		}else{
			addmsg(readBuffer.getString());
		}
	}
	
	/**整理储物箱 */
	public boolean sendTidyPackOrDepot(byte packType){
		// -1 is rejected before any loading state is set or anything is sent.
		if(packType == -1) return false;
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(packType);
		return network.SendData(506, sendBuffer.toBuffer());
	}
	
	public boolean sendFIGHTHORSE_OUTFIT_UPGRADE(byte opFlag,int goodid,int num,byte firbag){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(opFlag);
		sendBuffer.putInt(goodid);
		sendBuffer.putInt(num);
		sendBuffer.putByte(firbag);
		return network.SendData(473, sendBuffer.toBuffer());
	}
	public void processFIGHTHORSE_OUTFIT_UPGRADE(){
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand=473;
		byte size=readBuffer.getByte();
		// When size is 0, horseUpGradeNeeds keeps the previous list.
		if(size > 0){
			horseUpGradeNeeds = new String[size];
			for(int i=0;i<size;i++){
				// Java evaluates concatenation operands left to right, so the string is read
				// before the int, giving "name:count".
				horseUpGradeNeeds[i] = readBuffer.getString() + ":" + readBuffer.getInt();
			}
		}
	}
	/**
	 * Unlike the four-argument overload, this one returns nothing and sets NOLOADING. With index 3
	 * the payload is the bytes 1, 2, 3, -2.
	 */
	public void sendFIGHTHORSE_OUTFIT_UPGRADE(byte index){
		setLoadingState(NOLOADING);
		
		
		sendBuffer.clearSend();
		
		//操作类型
		sendBuffer.putByte((byte)1);
		
		byte bheavyLock[] = {(byte)index,-2};

		sendBuffer.putByte( (byte)bheavyLock.length);
		for(byte j=0;j<bheavyLock.length;j++){
			sendBuffer.putByte( bheavyLock[j] );		
		}
		network.SendData(474, sendBuffer.toBuffer());
	}
	public boolean sendROLEHORSE_JOIN_BATTLE_MANAGE(byte opflag,int horseid,byte isShow){
		sendBuffer.clearSend();
		sendBuffer.putByte(opflag);
		sendBuffer.putInt(horseid);
		sendBuffer.putByte(isShow);
		// No loading state is set for this request.
		screen.horseTagIndex = 0;
		return network.SendData(476, sendBuffer.toBuffer());
	}
	
	// 请求坐骑图腾宝书列表
	public boolean sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST(byte flag,int pkid){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// 操作类型
		sendBuffer.putByte(flag);
		// 消息参数
		sendBuffer.putInt(pkid);
		return network.SendData(477, sendBuffer.toBuffer());
	}
	
	// 学习坐骑图腾宝书
	public boolean sendSTUDY_ROLEHORSE_TOTEM_RAREBOOK(byte casetype,int infoid,int pkid){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		// 操作类型
		sendBuffer.putByte(casetype);
		// 消息参数
		sendBuffer.putInt(infoid);
		sendBuffer.putInt(pkid);
		return network.SendData(478, sendBuffer.toBuffer());
	}
	
	public boolean sendUPLEVEL_ROLEHORSE_TOTEM(byte flag,byte cuplevel,int indexid){
		// The index is recorded only for flag 0. A successful upgrade reply resets it to -1.
		if(flag == 0){
			currBattleHorseIndex=screen.getBattleHorseNingLianIndex();
		}
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(flag);
		sendBuffer.putByte(cuplevel);
		sendBuffer.putInt(indexid);
		return network.SendData(479, sendBuffer.toBuffer());
	}
	
	public void processSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST(){
		setLoadingState(NOLOADING);
		FrontAlertMessage te = null;
		byte returnByte = readBuffer.getByte();
		if(returnByte == 1){
			byte bagtype = readBuffer.getByte();
			short bookPkSize = readBuffer.getShort();
			screen.battleHorseListPkIds = new int[bookPkSize];
			screen.battleHorseListIconIds = new short[bookPkSize];
			screen.battleHorseListNames = new String[bookPkSize];
			// The master-id array exists only for bag type 1, and only then is its byte present in
			// each entry.
			if(bagtype == 1){
				screen.battleHorseListZYMasterId = new byte[bookPkSize];
			}
			for(int i=0;i<bookPkSize;i++){
				if(bagtype == 1){
					screen.battleHorseListZYMasterId[i] = readBuffer.getByte();
				}
				screen.battleHorseListPkIds[i] = readBuffer.getInt();
				screen.battleHorseListIconIds[i] = readBuffer.getShort();
				screen.battleHorseListNames[i] = readBuffer.getString();
			}
			screen.currStudyZYMasterId = readBuffer.getInt();
			// Only bag type 0 carries this message. For type 1 the previous value stays.
			if(bagtype == 0){
				screen.showZhanzunMessage=null;
				screen.showZhanzunMessage = readBuffer.getString();
			}
			screen.initZhanZY();		
		}else{
			String infoStr = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 10000;
			te.alert = infoStr;
			frontAlertVector.addElement(te);
		}
	}
	
	public void processSTUDY_ROLEHORSE_TOTEM_RAREBOOK(){
		setLoadingState(NOLOADING);
		FrontAlertMessage te = null;
		byte ret_status = readBuffer.getByte();
		// A success reply carries nothing after the status byte.
		if(ret_status==0){
			String infoStr = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 10000;
			te.alert = infoStr;
			frontAlertVector.addElement(te);
		}
	}
	public void processUPLEVEL_ROLEHORSE_TOTEM(){
		setLoadingState(NOLOADING);
		FrontAlertMessage te = null;
		byte returnbyte = readBuffer.getByte();
		// Failures are queued with type 479 and successes with type 10000.
		if(returnbyte == 0){
			// 错误信息提示编号479
			String str = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 479;
			te.alert = str;
			frontAlertVector.addElement(te);
		}else{
			currBattleHorseIndex = -1;
			String infoStr = readBuffer.getString();
			te = new FrontAlertMessage();
			te.type = 10000;
			te.alert = infoStr;
			frontAlertVector.addElement(te);
		}
	}
	// 请求后续不做任何处理
	public void processROLEHORSE_JOIN_BATTLE_MANAGE(){
		setLoadingState(NOLOADING);		
	}
	public byte changeGoodsPosInUI;
	
	/**
	 * 处理背包或者仓库整理
	 * 
	 */
	private void processTidyPackOrDepot() {
		setLoadingState(LOADINGBACK);
		byte bagType = this.readBuffer.getByte();// 地址类型0是道具，1是任务的背包，2是装备，3是杂物，4是材料；5是仓库；
		byte re = this.readBuffer.getByte();// 0否，1是
		if(re==1){
			int length = this.readBuffer.getInt();// 道具个数；
			// A negative count is treated as 0 so the allocation cannot throw
			// NegativeArraySizeException. sortArray then returns the bag with no change.
			if (length < 0) {
				length = 0;
			}
			byte[] changeArray = new byte[length];
			for(int i=0;i<length;i++){
				changeArray[i] = this.readBuffer.getByte();
			}
	
			if( bagType==2 ){
				
				this.pack.outFitBagBlock = (RoleOutfit[]) this.sortArray(changeArray, this.pack.outFitBagBlock);
			}else if( bagType==0 ){
				
				this.pack.drugBagBlock = (RoleDrug[]) this.sortArray(changeArray, this.pack.drugBagBlock);
			}else if( bagType==4 ){
				
				this.pack.materialBagBlock = (RoleMaterial[]) this.sortArray(changeArray, this.pack.materialBagBlock);
			}else if( bagType==1 ){
				
				this.pack.questBagBlock = (RoleQuestGood[]) this.sortArray(changeArray, this.pack.questBagBlock);
			}else if( bagType==3 ){
				
				this.pack.miscBagBlock = (RoleMisc[]) this.sortArray(changeArray, this.pack.miscBagBlock);
			}else if( bagType==5 ){
				
				this.depotNpcGoodsList = (RoleGoods[]) this.sortArray(changeArray, this.depotNpcGoodsList);
			}
			// The alert string follows the index list in the reply. An unknown bagType still
			// consumes its indices, so this read stays aligned.
			String alertString2 = this.readBuffer.getString();
			this.addmsg(alertString2);
			return;
		}else{
			String alertString2 = this.readBuffer.getString();
			this.addmsg(alertString2);
			return;
		}
			
	}
	/**
	 * 处理排序数组
	 * @param changeArray 操作过的数组
	 * @param oldArray 原数组
	 */
	private Object[] sortArray(byte[] changeArray,Object[] oldArray){
		if(oldArray==null||oldArray.length<=0){
			return oldArray;
		}
		
		if(changeArray==null||changeArray.length<=0){
			return oldArray;
		}
		if(oldArray.length<changeArray.length){
			return oldArray;
		}
		byte length = (byte) changeArray.length;
		// The snapshot is needed because writing straight into oldArray would overwrite elements
		// not yet read. With change {1,0}, slot 0 would be lost before slot 1 read it.
		Object[] tempArray = new Object[length];
		// Every index is checked before any write, so an out-of-range index returns the array with
		// no change at all.
		for(byte i=0;i<length;i++){
				if(changeArray[i]<0||changeArray[i]>=oldArray.length){
					return oldArray;
				}
				tempArray[i] = oldArray[changeArray[i]];
				
		}
		length = (byte) oldArray.length;
		for(byte i=0;i<length;i++){
			if(i<tempArray.length){
				oldArray[i] = tempArray[i];
			}else{
				oldArray[i] = null;
			}
			
		}
		
		return oldArray;
		
	}
	/**
	 * 发送微博绑定消息
	 * @param email 帐号
	 * @param password 密码
	 */
	public void send_WEIBO_BIND_MESSAGE(String email, String password) {
		// This builds in a fresh buffer, so the shared sendBuffer is left untouched, and it sets
		// no loading state.
		IoBuffer sendBuffer = new IoBuffer();
		sendBuffer.clearSend();
		sendBuffer.putString(email);
		sendBuffer.putString(password);
		this.setFormMessage(0x01c9, sendBuffer.toBuffer());
	}

	/**
	 * send发送五行消息<br>
	 * 
	 * @param userid
	 *            : 查看我或他的人的五行，如果为-1则查看的是自己的五行<br>
	 */
	public boolean sendWuXing(int userid) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(userid);
		// This records which player's elements the coming reply describes. It must be set here
		// because the reply does not say.
		if (userid == -1)
			isMeWuXing = true;
		else
			isMeWuXing = false;
		return network.SendData(0x0205, sendBuffer.toBuffer());
	}

	/**
	 * 返回五行信息消息
	 */
	private void processWuXing() {
		// This is set before the flag is read, so it is updated on failure too. The field is
		// static and shared by every GameWorld.
		loadTypeMessageCommand = 0x0205;
		byte flag = this.readBuffer.getByte();
		if (flag == 1) {
			this.setLoadingState(LOADINGBACK);
			// The FiveElements object is created on the first reply and reused afterwards. Both
			// paths read the same payload.
			if (this.wuXing == null) {
				this.wuXing = new FiveElements(this);
				this.wuXing.initFeBase(readBuffer);
			} else {
				this.wuXing.initFeBase(readBuffer);
			}

			this.loadBackState = BackStateSucess;
		} else {
			this.setLoadingState(NOLOADING);
			this.loadBackState = BackStateErr;
		}
	}

	/**
	 * send发送五行修行消息：<br>
	 * 
	 * @param type
	 *            : 0为物理栏，1为法术栏
	 * @param heroIndex
	 *            ：属性下标
	 */
	public boolean sendWuXingXiuXing(byte type, byte heroIndex) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putByte(heroIndex);
		return network.SendData(0x0206, sendBuffer.toBuffer());
	}

	/**
	 * 处理五行修行消息
	 */
	private void processWuXingXiuXing() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 0x0206;
		// This reply has no success flag, and the whole payload is passed to initFePromotion.
		if (wuXing == null) {
			wuXing = new FiveElements(this);
			wuXing.initFePromotion(this.readBuffer);
		} else {
			wuXing.initFePromotion(this.readBuffer);
		}
	}

	/**
	 * VIP打开消息
	 */
	public boolean sendVIPBenison() {
		sendBuffer.clearSend();
		return network.SendData(0x0214, sendBuffer.toBuffer());
	}

	/**
	 * 处理VIP恩赐消息消息
	 */
	public void processVIPBenison() {
		setLoadingState(LOADINGBACK);
		String messageString = this.readBuffer.getString();// 发给主角的消息；
		this.addmsg(messageString);
	}

	/**
	 * VIP属性查看消息
	 */

	public boolean sendVIPAttribute() {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(0x0211, sendBuffer.toBuffer());
	}

	/**
	 * 处理VIP属性查看消息
	 */
	private void processVIPAttribute() {
		setLoadingState(LOADINGBACK);
		screen.initVIPAttribute(this.readBuffer);
	}

	/**
	 * VIP属性激活或升级
	 */
	public boolean sendVIPActivation(byte activationType, byte heroType) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(activationType);// 0为激活，1为重置
		sendBuffer.putByte(heroType);// 0为物理，1为法术
		return network.SendData(0x0212, sendBuffer.toBuffer());
	}

	/**
	 * 处理VIP属性激活
	 */
	private void processVIPActivation() {
		setLoadingState(LOADINGBACK);
		screen.initVIPActivation(this.readBuffer);
	}
	
	//==========================================================================神位系统
	
	/**
	 * [sendShenWeiMessage] 发送神位消息 请求神位信息
	 * @param userId - int 请求的神位信息，自己或他人的
	 * @param isMySelf - boolean 是否为自己
	 * @Return
	 */

	public boolean sendShenWeiMessage(int userId, boolean isMySelf) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(userId);
		// As with isMeWuXing, the reply does not carry this flag, so it is kept here for the
		// handler.
		isViewMyselfShenWei = isMySelf;
		return network.SendData(0x0207, sendBuffer.toBuffer());
	}
	public boolean isViewMyselfShenWei;

	/**
	 * [processShenWeiMessage] 处理神位信息
	 */
	private void processShenWeiMessage() {
		byte re = this.readBuffer.getByte();
		if (re == 1) {
			setLoadingState(LOADINGBACK);
			byte shenWeiSize = readBuffer.getByte();// 长度
			screen.shenWeiId = new byte[shenWeiSize];
			screen.shenWeiQuility = new byte[shenWeiSize];
			attrSize = new byte[shenWeiSize];
			screen.attrIsLock = new byte[shenWeiSize][];
			screen.attrName = new String[shenWeiSize][];
			screen.attrQuility = new byte[shenWeiSize][];
			screen.attrAddType = new byte[shenWeiSize][];
			screen.attrNum = new String[shenWeiSize][];
			screen.attrCap = new String[shenWeiSize][];
			// Each entry is laid out as id, quality, count, then per attribute: lock, name,
			// quality, add type, increment, cap.
			for (int i = 0; i < shenWeiSize; i++) {
				screen.shenWeiId[i] = this.readBuffer.getByte();// ID
				screen.shenWeiQuility[i] = this.readBuffer.getByte();// 品质坐标id
				attrSize[i] = this.readBuffer.getByte();// 长度
				// Entries whose count is 0 keep null inner arrays. setShenWeiDetail loops up to
				// attrSize, so it never touches them.
				if (attrSize[i] > 0) {
					screen.attrIsLock[i] = new byte[attrSize[i]];
					screen.attrName[i] = new String[attrSize[i]];
					screen.attrQuility[i] = new byte[attrSize[i]];
					screen.attrAddType[i] = new byte[attrSize[i]];
					screen.attrNum[i] = new String[attrSize[i]];
					screen.attrCap[i] = new String[attrSize[i]];
					for (int j = 0; j < attrSize[i]; j++) {
						screen.attrIsLock[i][j] = this.readBuffer.getByte();// 是否加锁0为否,1为是
						screen.attrName[i][j] = this.readBuffer.getString();// 属性名称
						screen.attrQuility[i][j] = this.readBuffer.getByte();// 属性品质坐标id
						screen.attrAddType[i][j] = this.readBuffer.getByte();// 属性增量类型,0为点,1为百分比
						screen.attrNum[i][j] = this.readBuffer.getString();// 属性增量  
						screen.attrCap[i][j] = this.readBuffer.getString();// 属性上限
					}
				}
			}
			
			if (screen.isMySelf == false)
				screen.viewStateOfDialog = 15;
			else
				screen.setDialog((byte) -15);

			loadTypeMessageCommand = 0x0207;
		} else {
			setLoadingState(NOLOADING);
			String message = this.readBuffer.getString();
			this.addmsg(message);
		}
	}

	/**
	 * [setShenWeiDetail]设置神位细节
	 * @param index
	 * @return String[]
	 */
	public String[] setShenWeiDetail(byte index) {
		// A quality of -1 marks a slot with nothing inlaid, and it gets a one-line placeholder.
		// With add type 1, "%" follows both the increment and the cap. For example, in state 0 or
		// 15 this gives "name+5%"; in other states it gives "name  +5%  （上限 20%）".
		if (screen.shenWeiQuility[index] != -1) {
			String[][] detail = new String[screen.shenWeiId.length][this.attrSize[index]];
			screen.shenWeidetail = new String[this.attrSize[index]];
			for (int i = 0; i < this.attrSize[index]; i++) {
				if (screen.attrAddType[index][i] == 1)
					detail[index][i] = "%";
				else
					detail[index][i] = "";
				if (this.screen.viewStateOfDialog == 0 || this.screen.viewStateOfDialog == 15)
					screen.shenWeidetail[i] = screen.attrName[index][i]
							+ "+" + screen.attrNum[index][i]
							+ detail[index][i];
				else
					screen.shenWeidetail[i] = screen.attrName[index][i]
							+ "  +" + screen.attrNum[index][i]
							+ detail[index][i] + "  （上限"+" "+screen.attrCap[index][i]+detail[index][i]+"）";
			}
		} else {
			screen.shenWeidetail = new String[1];
			screen.shenWeidetail[0] = "该神位没有镶嵌任何神格";
		}
		return screen.shenWeidetail;
	}

	/**
	 * [sendViewShenWeiMessage] 发送查看神位信息
	 * @param shenwei_type - byte 神位类型 
	 * @param isRefrush - boolean 是否刷新
	 * @return
	 */
	public boolean sendViewShenWeiMessage(byte shenwei_type, boolean isRefrush) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(shenwei_type);
		isRefrushShenWeiView = isRefrush;
		return network.SendData(0x0208, sendBuffer.toBuffer());
	}
	/**
	 * [processViewShenWeiMessage] 处理查看神位信息
	 */
	private void processViewShenWeiMessage() {
		setLoadingState(LOADINGBACK);
		// Cleared before reading, so a failed reply leaves no stale grid list or icon.
		gridId = null;
		screen.shenWeiIconImg = -1;
		byte re = this.readBuffer.getByte();
		loadTypeMessageCommand = 0x0208;
		if (re == 1) {
			this.refreshShenWeiAtrr();
			// After the attribute record come the icon (short), the count (int), the grid count
			// (short) and that many int grid ids.
			screen.shenWeiIconImg = this.readBuffer.getShort();
			screen.shenShiNum = this.readBuffer.getInt();

			short sizegrid = this.readBuffer.getShort();
			gridId = new int[sizegrid];
			if (sizegrid > 0)
				for (int i = 0; i < sizegrid; i++) {
					gridId[i] = this.readBuffer.getInt();
				}
			screen.viewStateOfDialog = 1;
			screen.viewStateOfDialogL2 = 0;

		} else {
			String message = this.readBuffer.getString();
			this.addmsg(message);
		}
	}

	private void refreshShenWeiAtrr() {
		byte id;

		id = this.readBuffer.getByte();
		byte quality = this.readBuffer.getByte();
		byte size = this.readBuffer.getByte();
		// The whole record is always read, even for an unknown id, so the stream stays aligned for
		// the fields that follow in processViewShenWeiMessage. Only in-range ids are stored. This
		// requires attrSize and screen.shenWeiQuility to have been filled by
		// processShenWeiMessage.
		boolean inRange = id >= 0 && id < attrSize.length
				&& id < screen.shenWeiQuility.length;
		if (inRange) {
			screen.shenWeiQuility[id] = quality;
			attrSize[id] = size;
		}
		// The attributes are read into locals and installed only after the full record is read.
		// When size is 0 or less, the slot's old arrays stay in place, but attrSize[id] now limits
		// readers such as setShenWeiDetail to that count.
		if (size > 0) {
			byte[] isLock = new byte[size];
			String[] name = new String[size];
			byte[] quilityArr = new byte[size];
			byte[] addType = new byte[size];
			String[] num = new String[size];
			String[] cap = new String[size];
			for (int j = 0; j < size; j++) {
				isLock[j] = this.readBuffer.getByte();// 是否加锁0为否,1为是
				name[j] = this.readBuffer.getString();// 属性名称
				quilityArr[j] = this.readBuffer.getByte();// 属性品质坐标id
				addType[j] = this.readBuffer.getByte();// 属性增量类型,0为点,1为百分比
				num[j] = this.readBuffer.getString();// 属性增量
				cap[j] = this.readBuffer.getString();//属性上限
			}
			if (inRange) {
				screen.attrIsLock[id] = isLock;
				screen.attrName[id] = name;
				screen.attrQuility[id] = quilityArr;
				screen.attrAddType[id] = addType;
				screen.attrNum[id] = num;
				screen.attrCap[id] = cap;
			}
		}
	}

	/**
	 * [sendShenWeiBesetMessage]发送神位收纳放置消息
	 * @param deityPlaceType - byte 神位坐标
	 * @param waterPackId - int 背包坐标
	 * @return
	 */
	public boolean sendShenWeiBesetMessage(byte deityPlaceType, int waterPackId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putInt(waterPackId);
		return network.SendData(0x020a, sendBuffer.toBuffer());
	}

	/**
	 * [processShenWeiBesetMessage]处理收纳放置消息
	 */
	private void processShenWeiBesetMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功
		if (re == 1) {
			this.addmsg(this.readBuffer.getString());
			// On success, the full info for the player's own slots is requested again, so the
			// screen reflects the new placement.
			this.sendShenWeiMessage(-1, true);
		} else {
			this.addmsg(this.readBuffer.getString());
			screen.viewStateOfDialog = 1;// 状態標誌
		}
	}

	public byte alertState;
	
	/**
	 * [sendShenWeiXiLianMessage] 发送神位洗炼消息
	 * @param deityPlaceType  - byte 神位坐标
	 * @param confirmFlag - byte 确定标志
	 * @param removeFrist  - byte 是否移除第一个
	 * @return
	 */
	public boolean sendShenWeiXiLianMessage(byte deityPlaceType,
			byte confirmFlag, byte removeFrist) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putByte(confirmFlag);
		sendBuffer.putByte(removeFrist);
		return network.SendData(0x020b, sendBuffer.toBuffer());
	}

	/**
	 * [processShenWeiXiLianMessage] 洗炼消息返回
	 */
	private void processShenWeiXiLianMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功

		// The lock-alert byte is read before the result is checked, because it is present in both
		// success and failure replies.
		this.alertState = this.readBuffer.getByte();// 加锁提示，0没有，1有
		if (re == 1) {
			byte confirmFlag = this.readBuffer.getByte();// 1已确认，否则弹出提示框
			// Any value other than 1 means the server wants confirmation. The text is kept in
			// worldAlertMessage and shown as an alert instead of a message.
			if(confirmFlag==1){
				this.addmsg(this.readBuffer.getString());
				this.sendShenWeiMessage(-1, true);

				this.alertState = 0;
			}else{
				this.worldAlertMessage = this.readBuffer.getString();
				screen.viewStateOfDialog = 4;// 状態標誌
				screen.showAlert(this.worldAlertMessage, (byte) 0, -1,(byte)14, (byte) -1);
			}
			
		} else {
			this.addmsg(this.readBuffer.getString());
			screen.viewStateOfDialog = 1;// 状態標誌
			screen.viewStateOfDialogL2 = 0;
			this.alertState = 0;
		}
	}

	public boolean sendAttrLockMessage(byte deityPlaceType, byte attrPlaceType,
			byte lockState) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putByte(attrPlaceType);
		sendBuffer.putByte(lockState);
		return network.SendData(0x0209, sendBuffer.toBuffer());
	}

	private void processAttrLockMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功
		if (re == 1) {
			this.addmsg(this.readBuffer.getString());
			// On success, only the selected slot's view is reloaded, with isRefrush false.
			this.sendViewShenWeiMessage(
					screen.shenWeiId[screen.ShenWeiIndex], false);
		} else {
			this.addmsg(this.readBuffer.getString());
		}
	}

	/**
	 * [sendShenWeiRongHeMessage] 发送神位融合消息
	 * @param deityPlaceType - byte 神位
	 * @param selectShenGeId - int 选中的神格
	 * @param confirmFlag - byte  确定标志
	 * @param replaceFlag - byte 是否替换
	 * @return
	 */
	public boolean sendShenWeiRongHeMessage(byte deityPlaceType,
			int selectShenGeId, byte confirmFlag, byte replaceFlag) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(deityPlaceType);
		sendBuffer.putInt(selectShenGeId);
		// Only the low byte is kept. Ids 0–127 keep their value, and larger ones wrap; for
		// example, 200 becomes -56.
		selectShenGeIndex = (byte) selectShenGeId;
		sendBuffer.putByte(confirmFlag);
		sendBuffer.putByte(replaceFlag);
		return network.SendData(0x020c, sendBuffer.toBuffer());
	}

	/**
	 * [processShenWeiHeMessage]处理神位融合消息
	 */
	private void processShenWeiHeMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();// 1成功
		this.alertState = this.readBuffer.getByte();// 加锁提示，0没有，1有
		if (re == 1) {
			byte confirmFlag = this.readBuffer.getByte();// 1已确认，否则弹出提示框
			// This mirrors the refining reply. A confirmed fusion refreshes the currently selected
			// slot's view, while an unconfirmed one shows the alert with view state 7.
			if(confirmFlag==1){
				this.addmsg(this.readBuffer.getString());
				this.sendViewShenWeiMessage(screen.shenWeiId[screen.ShenWeiIndex], false);

				this.alertState = 0;
			}else{
				this.worldAlertMessage = this.readBuffer.getString();
				screen.showAlert(this.worldAlertMessage, (byte) 0, -1, (byte)26, (byte) -1);
				screen.viewStateOfDialog = 7;// 状態標誌
				
			}
			
		} else {
			this.addmsg(this.readBuffer.getString());
			screen.viewStateOfDialog = 1;// 状態標誌
			screen.viewStateOfDialogL2 = 0;
			this.alertState = 0;
		}
	}
	
	public byte taOpenLength;
	/*
	 * 封神塔界面中的列表条消息
	 */
	private void processBaBuFengShenListMessage() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();
		if (re == 1) {
			taOpenLength = this.readBuffer.getByte();
			taOpenState = new byte[taOpenLength];
			taCurrentNum = new byte[taOpenLength];
			taMaxNum = new byte[taOpenLength];
			for(int i=0;i<taOpenLength;i++){
				taOpenState[i] = this.readBuffer.getByte();
				// Current and max counts are sent only for entries with state 1. Other entries
				// keep 0 in both arrays.
				if(taOpenState[i]==1){
					taCurrentNum[i] = this.readBuffer.getByte();
					taMaxNum[i] = this.readBuffer.getByte();
				}
			}
			loadTypeMessageCommand = 0x020d;
		} else {
			this.addmsg(this.readBuffer.getString());
		}
	}
	
	/*
	 * 进入封神塔
	 */
	public boolean sendFengShenTa_Enter_Message(int npcId) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(npcId);
		return network.SendData(0x020e, sendBuffer.toBuffer());
	}
	/*
	 * 停留处理
	 */
	private void processFengShenTa_Enter_Message() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();
		// Only a failure reply carries a message string. A success reply has nothing after the
		// result byte.
		if (re == 0) {
			this.addmsg(this.readBuffer.getString());
		}
	}
	/*
	 * 传送处理
	 */
	private void processFengShenTa_Transfer_Message() {
		setLoadingState(LOADINGBACK);
		byte re = this.readBuffer.getByte();
		if (re == 0) {
			this.addmsg(this.readBuffer.getString());
		}
	}

	public boolean sendFengShen_Refresh_Message(){
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();

		return network.SendData(0x020f, sendBuffer.toBuffer());
	}
	
	/*
	 * 刷新封神榜
	 */
	private void processFengShen_Refresh_Message() {
		setLoadingState(LOADINGBACK);
		this.addmsg(this.readBuffer.getString());
	}
	
	
	/**
	 * 服务器返回天赋树开启状态
	 */
	private void processGeniusTreeList() {
		/**
		 * 位1:是否开启 位2:是否具有仙点分配权限
		 */
		byte temp = this.readBuffer.getByte();// 五行天赋
		// Bit 0 marks the tree as open, and bit 1 grants point allocation. For example, 3 sets
		// both, and 2 sets only the allocation right.
		this.user.openGeniusTreeList = ((temp & 1) == 1);
		this.user.canUseRecPointerInGeniusTree = ((temp & 2) == 2);
	}

	/**
	 * 服务器返回换装提示
	 */
	private void processChangeOutfitAlert() {
		this.setLoadingState(LOADINGBACK);
		screen.changeOutfitAlertFlag = this.readBuffer.getByte();
		// The same position byte goes to both fields.
		changeGoodsPosInUI = changeGoodsPos = this.readBuffer.getByte();
		screen.changeOutfitAlertString = this.readBuffer.getString();
		loadTypeMessageCommand = 0x01fe;
		screen.showAlert(screen.changeOutfitAlertString, (byte) 2, -1, (byte) 24, (byte) -1);
	}
	// ====================================九宫八卦

	public boolean isMySelf_baGuaView;

	/**
	 * [sendBaGuaMessage] 发送查看八卦名册
	 * @param id
	 * @param isMySelf
	 * @return
	 */
	public boolean sendBaGuaMessage(int id, boolean isMySelf) {
		setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		isMySelf_baGuaView = isMySelf;
		return network.SendData(0x0215, sendBuffer.toBuffer());
	}

	/**
	 * [processBaGuaMessage] 处理查看八卦名册消息
	 */
	private void processBaGuaMessage() {
		byte re = this.readBuffer.getByte();
		if (re == 1) {
			setLoadingState(LOADINGBACK);
			openBaGuaWeiNum = this.readBuffer.getByte();
			xiangQieWei = new byte[openBaGuaWeiNum];
			guaShiName = new String[openBaGuaWeiNum];
			guaShiNum = new byte[openBaGuaWeiNum];
			guaShiQuality = new byte[openBaGuaWeiNum];
			baGuaShiSaleMoney = new int[openBaGuaWeiNum];
			expDetail = new String[openBaGuaWeiNum];
			currentAtrrUp = new String[openBaGuaWeiNum];
			nextAtrrUp = new String[openBaGuaWeiNum];
			OpenBaGuaWeiDetail = new String[openBaGuaWeiNum];

			for (byte i = 0; i < openBaGuaWeiNum; i++) {
				xiangQieWei[i] = this.readBuffer.getByte();
				// A slot with state 1 carries a stone record. Every other slot carries a
				// description string instead.
				if (xiangQieWei[i] == 1)
					ReadGuaShiListFunction((byte) 0, i);
				if (xiangQieWei[i] != 1)
					OpenBaGuaWeiDetail[i] = this.readBuffer.getString();
			}

			// Here the branch uses the flag recorded by sendBaGuaMessage, not a field of the
			// screen.
			if (isMySelf_baGuaView) {
				screen.setDialog((byte) -17);
				screen.viewStateOfDialog = 0;
			} else
				screen.viewStateOfDialog = 16;
			loadTypeMessageCommand = 0x0215;
		} else {
			setLoadingState(NOLOADING);
			String message = this.readBuffer.getString();
			this.addmsg(message);
		}
	}
	/**
	 * 设置[镶嵌/替换/置空]下面的卦石列表（JAVA List形式）
	 * @param num
	 * @return
	 */
	public String[] setGuaShiNameList(byte num) {
		String[] detail;
		// The result lists the guaShi entries first, then the kunShi entries starting at offset
		// guaShiListSize. An empty list yields one placeholder line.
		byte size = (byte) (this.guaShiListSize + this.kunShiListSize);
		if (size <= 0) {
			detail = new String[1];
			detail[0] = "此八卦位没有卦石";
		} else {
			detail = new String[size];
			for (int i = 0; i < this.guaShiListSize; i++) {
				if (guaShiNum[i] > 1) {
					detail[i] = this.guaShiNameList[i] + "x" + this.guaShiNum[i];
						// When slot num is inlaid, entry 0 is relabelled with the inlaid suffix
						// and loses its count.
						if(xiangQieWei[num]==1)
							detail[0] = this.guaShiNameList[0]+"（已镶嵌）";
				} else {
					detail[i] = this.guaShiNameList[i];
					if(xiangQieWei[num]==1)
						detail[0] = this.guaShiNameList[0]+"（已镶嵌）";
				}
			}
		
			for(int j=0;j<this.kunShiListSize;j++){
				if (this.kunShiNum[j] > 0) {
					detail[j+this.guaShiListSize] = this.kunShiName[j] + "x" + this.kunShiNum[j];
				} else {
					detail[j+this.guaShiListSize] = this.kunShiName[j];
				}
			}
		}
		return detail;
	}
	/**
	 * 设置[镶嵌/替换/置空]下面的卦石列表品质表（JAVA List形式）
	 * @return
	 */
	public byte[] setGuaShiQualityList() {
		// This has the same layout as setGuaShiNameList, so the indices match. The empty case
		// returns a one-element array to line up with that method's single placeholder line.
		byte size = (byte) (this.guaShiListSize+this.kunShiListSize);
		byte[] list;
		if (size <= 0) {
			list = new byte[1];
		} else {
			list = new byte[size];
			for (int i = 0; i < this.guaShiListSize; i++)
				list[i] = this.guaShiQualityList[i];
			for(int j=0;j<this.kunShiListSize;j++){
				list[j+this.guaShiListSize] = this.kunShiQuality[j];
			}
		}
		return list;
	}
	public byte roleMessionState;
	private boolean isSaled; // 摘除后是否需要重新请求八卦数据


	private void processRoleLeadStopMessage() {
		setLoadingState(LOADINGBACK);
		user.controlType = readBuffer.getByte();
		// controlType 0 resets the user to the idle action, keeping the direction.
		if (user.controlType == 0) {
			user.setActType((byte) 0);
			user.setAction((byte) 0, user.dir);
		}

	}

	public void stopUserMove() {
		if (user != null) {
			// Only a walking user (actionType 1) is stopped, and never while controlType is 1. The
			// facing direction is kept.
			if (user.controlType != 1)
			{
				if (user.actionType == 1) {
					user.setActType((byte) 0);
					user.setAction((byte) 0, user.dir);
				}
			}
		}
	}

	private void processUpdateRoleMessionState() {
		setLoadingState(NOLOADING);// 关闭loading
		this.roleMessionState = readBuffer.getByte();
	}

	/*
	 * 八卦石相关代码
	 */
	// 发送开启获取玄卦石
	public boolean sendBaGuaShiListMessage(byte bgType) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(bgType);
		return network.SendData(534, sendBuffer.toBuffer());
	}

	// 接收开启获取玄卦石列表
	private void processBaGuaShiListMessage() {
		setLoadingState(LOADINGBACK);// 关闭loading
		// The old lists are cleared first, so a failed result leaves both sizes 0 and the arrays
		// null.
		releaseList();
		byte flag = readBuffer.getByte();// 消息结果
		if (flag == 1) {
			ReadGuaShiListFunction((byte) -1, (byte) -1);
			ReadKunShiListFunction();
			screen.viewStateOfDialog = 2;
		} else {
			// On first entry the error text is still read, to keep the buffer position, but it is
			// not shown.
			if (screen.oneEnterBagua) {
				readBuffer.getString();
			} else {
				addmsg(readBuffer.getString());// 显示错误信息
			}

			// Only a failed list fetch consumes isSaled, and it is cleared after one re-request.
			if (isSaled) {
				sendBaGuaMessage(user.intId, true);
				isSaled = false;
			}
			screen.viewStateOfDialog = 0;
		}
		// Set whatever the result flag was.
		loadTypeMessageCommand = 534;
	}

	// 解析卦石列表
	private void ReadGuaShiListFunction(byte index, byte index2) {
		// Index 0 rewrites only slot index2 of the single-stone arrays and allocates nothing, so
		// those arrays must already hold at least index2+1 entries. Any other index reads a whole
		// list and replaces the list arrays.
		if (index == 0) {
			guaShiNum[index2] = 1;
			guaShiQuality[index2] = readBuffer.getByte();
			guaShiName[index2] = readBuffer.getString();
			expDetail[index2] = readBuffer.getString();
			currentAtrrUp[index2] = readBuffer.getString();
			nextAtrrUp[index2] = readBuffer.getString();
			baGuaShiSaleMoney[index2] = readBuffer.getInt();
		} else {
			// The count is a signed byte, so a list holds at most 127 entries. A negative count
			// makes the array allocation throw.
			guaShiListSize = readBuffer.getByte();// 列表中卦石的个数
			guaShiNameList = new String[guaShiListSize];
			guaShiNum = new byte[guaShiListSize];
			guaShiQualityList = new byte[guaShiListSize];
			baGuaShiSaleMoney = new int[guaShiListSize];
			expDetailList = new String[guaShiListSize];
			currentAtrrUpList = new String[guaShiListSize];
			nextAtrrUpList = new String[guaShiListSize];
			// The read order per entry (count, quality, name, detail, current gain, next gain, int
			// price) must match the server layout, or every later field is misread.
			for (byte i = 0; i < guaShiListSize; i++) {
				guaShiNum[i] = readBuffer.getByte();
				guaShiQualityList[i] = readBuffer.getByte();
				guaShiNameList[i] = readBuffer.getString();
				expDetailList[i] = readBuffer.getString();
				currentAtrrUpList[i] = readBuffer.getString();
				nextAtrrUpList[i] = readBuffer.getString();
				baGuaShiSaleMoney[i] = readBuffer.getInt();
			}
		}
	}

	// 解析坤石列表
	private void ReadKunShiListFunction() {
		kunShiListSize = readBuffer.getByte();// 列表中坤石的个数
		kunShiName = new String[kunShiListSize];
		kunShiNum = new byte[kunShiListSize];
		kunShiQuality = new byte[kunShiListSize];
		attrXiaoGuo = new String[kunShiListSize];
		for (int i = 0; i < kunShiListSize; i++) {
			kunShiNum[i] = readBuffer.getByte();
			kunShiQuality[i] = readBuffer.getByte();
			kunShiName[i] = readBuffer.getString();
			attrXiaoGuo[i] = readBuffer.getString();// 坤石属性加成
		}
	}

	public String[] setKunShiDetail(byte index) {
		// This builds a full kunShiListSize by 2 table but fills and returns only row index, so
		// index must be below kunShiListSize. For example, a stone with count 3 shows as name +
		// "x3", and a count of 0 shows the name alone.
		String[][] kunShiDetail = new String[kunShiListSize][2];
		if (kunShiNum[index] > 0) {
			kunShiDetail[index][0] = kunShiName[index] + "x" + kunShiNum[index];
		} else {
			kunShiDetail[index][0] = kunShiName[index];
		}
		kunShiDetail[index][1] = attrXiaoGuo[index]; // 坤石的属性加成
		return kunShiDetail[index];
	}

	private void releaseList() {
		guaShiListSize = 0;// 列表中卦石的个数
		guaShiNameList = null;// 列表中卦石的名字
		guaShiNum = null;
		guaShiQualityList = null;
		expDetailList = null;
		currentAtrrUpList = null;// 属性增减
		nextAtrrUpList = null;
		kunShiListSize = 0;// 列表中坤石的个数
		kunShiName = null;// 列表中坤石的名字
		kunShiNum = null; // 行坤石的数量
		kunShiQuality = null; // 行坤石的品质
		attrXiaoGuo = null; // 坤石属性
	}

	// 发送六位相嵌操作
	public boolean sendGuaWeiXiangQianMessage(byte index, byte xiangQian,
			byte bgIndex0, byte shiIndex) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(index);
		// Stored before sending so the reply handler knows which operation it answers. It is
		// overwritten even when SendData fails.
		operateType = xiangQian;
		sendBuffer.putByte(xiangQian);// (0为镶嵌;1为二仪;2为摘除)
		sendBuffer.putByte(bgIndex0);// 卦位index
		sendBuffer.putByte(shiIndex);// 确认标志
		return network.SendData(536, sendBuffer.toBuffer());
	}

	// 接受六位相嵌的消息返回
	private void processGuaWeiXiangQianMessage() {
		setLoadingState(LOADINGBACK);// 关闭loading
		byte flag = readBuffer.getByte();
		if (flag == 0) {
			addmsg(readBuffer.getString());// 错误信息
			screen.viewStateOfDialog = 2;
		} else if (flag == 1) {
			// operateType is the xiangQian byte from the last 536 request, so a reply is read
			// according to whichever request was sent most recently.
			if (operateType == 0) {
				xiangQieWei[screen.baGuaIndex] = 1;
				guaShiNum[0] = 1;
				ReadGuaShiListFunction((byte) 0, (byte) 0);
			} else if (operateType == 1) {
				guaShiListSize = 1;
				kunShiListSize = 0;
				guaShiNum[0] = 1;
				ReadGuaShiListFunction((byte) 0, (byte) 0);
			} else if (operateType == 2) {
				// After a removal, a combined list of fewer than two stones sets isSaled. A later
				// failed list fetch then re-requests the bagua data once.
				if (guaShiListSize + kunShiListSize < 2)
					isSaled = true;
			}
			sendBaGuaMessage(user.intId, true);// 重新下发所有主像数据
			if (xiangQieWei != null) {
				sendBaGuaShiListMessage(screen.baGuaIndex);
			}
			screen.gaShiListIndex = -1;
			screen.viewStateOfDialog = 2;
			addmsg(readBuffer.getString());// 成功信息
		} else if (flag == 2) {
			worldAlertMessage = readBuffer.getString();// 提示信息
			screen.showAlert(worldAlertMessage, (byte) 0, -1,
					(byte) 12, (byte) -1);
		}
	}

	/*
	 * 一阵乾坤代码
	 */
	// 发送开启阵眼和开始一阵乾坤
	public boolean sendYiZhengQianKunMessage(byte gradeType, byte operateType) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend(); // 清空数据
		this.gradeUpType = gradeType;// 一阵乾坤型类型：0：四象位；1：二仪位；2：太极位
		sendBuffer.putByte(gradeType);
		sendBuffer.putByte(operateType);
		return network.SendData(535, sendBuffer.toBuffer());
	}

	// 接受发送到客户端的一阵乾坤消息
	private void processYiZhengQianKunMessage() {
		byte flag = readBuffer.getByte();
		// Only flag 0 and flag 2 turn loading off, and flag 1 moves to the after-loading state.
		// Any other flag leaves the loading state unchanged.
		if (flag == 0) {// 不显示用户提示消息
			setLoadingState(NOLOADING);// 关闭loading
			addmsg(readBuffer.getString());// 错误信息
			screen.viewStateOfDialog = 3;
		} else if (flag == 1) { // 该型格子的一阵乾坤信息
			setLoadingState(LOADINGBACK);// 关闭loading
			loadTypeMessageCommand = 535;
			openGradeNum = readBuffer.getByte(); // 当前已开放的阵位的数目
			costMoney = readBuffer.getShort(); // 消耗良田数(开启阵位或无极位所需),, -1为用户点击解锁按钮
			isOpenWuJi = readBuffer.getByte();// 是否已开放无极位;0:未开放; 1:已开放
			currentNumOpen = readBuffer.getByte(); // 当前开放的数量
			// This local shadows the msg field, which stays unchanged.
			String msg = readBuffer.getString();// 提示信息
			if (msg != null) {
				addmsg(msg);
			}
		} else if (flag == 2) {// 显示用户点击阵位解锁按钮的提示
			setLoadingState(NOLOADING);// 关闭loading
			worldAlertMessage = readBuffer.getString();// 提示信息
			screen.showAlert(worldAlertMessage, (byte) 0, -1,
					(byte) 11, (byte) -1);
		}
	}

	/**
	 * 请求每日抽奖的物品信息
	 */
	public boolean sendDailyLotteryMessage(byte choice) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(choice); // 0，查看界面 ；1，点击抽奖按钮
		return network.SendData(539, sendBuffer.toBuffer());
	}

	/**
	 * 处理每日抽奖服务端的消息
	 */
	private void processDailyLotteryMessage() {
		setLoadingState(NOLOADING);// 关闭loading
		byte flag = readBuffer.getByte(); // 消息返回标志，1，读物品信息；0，读出错提示
		byte goodsNum;
		if (flag == 1) {
			maxNum = readBuffer.getByte(); // 可容纳的总数
			currentNum = readBuffer.getByte(); // 当前已放入的数量
			// Entries still to read are the capacity minus the ones placed: 8 and 3 give 5. With 0
			// or fewer, no entries are read and the screen is set up in its full state.
			goodsNum = (byte) (maxNum - currentNum);
			if (goodsNum > 0) {
				goodsGridId = new byte[goodsNum];
				goodsIconId = new short[goodsNum];
				goodsName = new String[goodsNum];
				for (byte i = 0; i < goodsNum; i++) {
					goodsGridId[i] = readBuffer.getByte();
					goodsIconId[i] = readBuffer.getShort();
					goodsName[i] = readBuffer.getString();
				}
				screen.initDailyLottery(currentNum, goodsGridId, goodsIconId,
						goodsName, false);
			} else {
				screen.initDailyLottery((byte) 2, null, null, null, true);
			}
		} else if (flag == 0) {
			addmsg(readBuffer.getString());
		}
	}

	private void setCDByGroupID(byte grupid) {
		for (byte i = 0; i < quickUse1.length; i++) {
			// Only slots where testQuickAction returns 0 are cast to RoleQuickUse. Matching slots
			// restart with the group cooldown and zero elapsed time.
			if (testQuickAction(i) == 0) {
				RoleQuickUse quick = (RoleQuickUse) quickUse1[i];
				if (quick.QUICK_SKILL_GRUPCDID == grupid) {
					quick.QUICK_SKILL_CD = getGrupCD(grupid);
					quick.QUICK_SKILL_CDTIME = 0;
					setSkillActive(i);
				}
			}
		}
	}

	/**
	 * 请求封劫神阁某一个按钮的功能消息
	 */
	public boolean sendFengJieShenGeMessage(byte choice, byte id) {
		setLoadingState(ONLOADING);// 开启loading
		sendBuffer.clearSend();
		sendBuffer.putByte(choice); // 0，潜心；1，禅心；2，安心；3，醉心
		sendBuffer.putByte(id); // 确认标志
		return network.SendData(540, sendBuffer.toBuffer());
	}

	/**
	 * 从服务端接收到某个按钮的功能信息（出错提示或提示框）
	 */
	private void processFengJieShenGeMessage() {
		setLoadingState(LOADINGBACK);// 关闭loading
		byte flag = readBuffer.getByte(); // 确认标志，非1时显示提示框
		if (flag == 1) {
			// flag is reused for the second byte. The message text after it is read in both cases.
			flag = readBuffer.getByte(); // 0，不显示更换成功的提示框；1，显示更换成功的提示框
			if (flag == 1) {
				screen.shenShiNum = readBuffer.getInt(); // 能量数
				screen.setDialog((byte) -19);
				screen.initNpcFengJieShenGeView(); // 重新得到神阁属性
			}
			addmsg(readBuffer.getString());
			screen.viewStateOfDialog = 0;
		} else {
			worldAlertMessage = readBuffer.getString();// 提示信息
			screen.showAlert(worldAlertMessage, (byte) 0, -1,
					(byte) 17, (byte) -1);
			screen.viewStateOfDialog = 1;
		}
	}

	public void setPayGoodsMenu(GoodsPayMenu payGoodsMenu) {
		this.payGoodsMenu = payGoodsMenu;
	}

	public GoodsPayMenu getPayGoodsMenu() {
		return payGoodsMenu;
	}
}
