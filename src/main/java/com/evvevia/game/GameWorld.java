package com.evvevia.game;
import android.graphics.Paint;
import com.evvevia.common.CommList;
import com.evvevia.common.CommTitleMenu;
import com.evvevia.goods.GoodsPay;
import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.mapobject.SceneEffect;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.skill.RoleSkillList;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.UI_List;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.user.RoleTradeObject;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Game state is kept in plain fields with no accessors. Static fields are shared by every
 * instance, and the rest belong to each instance. Numbers start at 0, booleans at false and
 * references at null, so each array field must be allocated before it is indexed.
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
	public static boolean shallRefreshQq;
	public static int userIntId;
	/**
	 * These loading, back-state and login-type codes are static but not final. They are not
	 * compile-time constants, so they cannot be used as switch case labels, and any code can
	 * reassign them for every instance at once.
	 */
	public static byte NOLOADING = 0;
	public static byte ONLOADING = 1;
	public static byte LOADINGBACK = 2;
	public static int loadTypeMessageCommand = 0;
	/**
	 * BackStateSucess and BackStateErr are 0 and 1; typeLoginSucess and typeLoginErr are 1 and 2.
	 * Like the loading codes above, they stay mutable.
	 */
	public static byte BackStateSucess = 0;
	public static byte BackStateErr = 1;
	public static byte typeLoginSucess = 1;
	public static byte typeLoginErr = 2;
	/**
	 * 通用技能cd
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
	public static byte askSpotFlog = -1;//邮件是否确认礼品的标识

	public String[][][] Activity_Container;
	public String AlertStr;
	public short AnswerTime;
	boolean BaoXianBuyCommitMessage_isOk;
	boolean BaoXianBuyMessage_isFull;
	public byte BattleFieldInfoType;
	public byte[] ChengHaoColor;
	String ChengHaoDetail;
	byte ChengHaoQuality;
	public byte DialogType;
	boolean EMAIL_RECEIVE_DELETE_isOK;
	public short[][] GoodsPayDescIconID;
	public long[][] GoodsPayMyMoney;
	public String[][] GoodsPayName ;
	public int[][] GoodsPaySellMoney ;
	public byte[][] GoodsPayType;//0=道具，1=拍卖品
	public String HairPreviewDesc;
	public String HairTime;
	boolean HongLiCommitMessage_isCommit;
	private boolean IsSociety_Enter;//是否师徒界面
	public String[] OpenBaGuaWeiDetail;
	public byte PayGoodsSelected;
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
	private String[] attrXiaoGuo;
	public int auctionGoodsId;
	public int auctionIdOfAuctionRoleGoods[];
	public RoleGoods[] auctionRoleGoods;
	public boolean autoSendBoolean[];
	public byte autoSendNum;
	public String[][] autoSendStatus;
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
	private byte chatTypeOnChatView;
	public byte checkFaBaoSkillReset;
	/**
	 * 用户选择的功能列表项
	 */
	public int choicedFunctionNPCId;
	public byte chongshengcailiaoIsEnough;
	private int[][] colorInfo;
	public byte[] color_holes;
	public byte[] color_of_hole;
	CommList commList;
	GoodsPayMenu commMenu;
	CommTitleMenu commTitleMenu;
	public byte confirmFlag;
	long consumerMoney;
	public short costMoney;
	public int costOfAuction;
	public RoleGoods[] createGoods;
	RoleGoods []createGoodsItem;
	public String[] currentAtrrUp;
	public String[] currentAtrrUpList;
	public byte currentNum;
	public byte currentNumOpen;
	public RoleGoods[] dazaoGood;
	public int[] dazaotuzhiId;
	public short depotIndex;
	public String descriptionOfGoods;
	public byte dialogId;
	public int endTimeOfAuctionRoleGoods[];
	public byte enemyListSize;
	public byte enterViewType;
	public byte equipDaZaoPos;
	public String error;
	public String[] expDetail;
	public String[] expDetailList;
	public FaBao[] faBaoDepot;
	public String[] faBaoDetial;
	public Paint g;
	public byte gameScreenPreState;
	public byte gameScreenState;//游戏中的状态
	/**
	 * These are arrays of raw Vector, so elements come back as Object and must be cast when read.
	 * A new array holds null in every slot, and each Vector must be created before it is used.
	 */
	Vector [] gem_hole_color ;
	public byte getListSuc;
	RoleGoods goodItem;
	Vector [] goodsFirstShuZiV;
	public byte[] goodsGridId;//用于发送使用快捷物品命令
	public short[] goodsIconId;
	Vector[] goodsIntroIconV;
	Vector [] goodsIntroStringColorV;
	Vector [] goodsIntroStringV;
	public String[] goodsName;
	Vector [] goodsSecondShuZiV;
	public byte[] goodsType;
	public byte gradeUpType;
	public int[] gridId;
	byte[] gridIdOfAuction;
	byte [] gridIdOfConsumerGoods;
	byte [] gridIdOfCreateGoodsItem;
	public byte guaShiListSize;
	public String[] guaShiName;
	public String[] guaShiNameList;
	public byte[] guaShiNum;
	public byte[] guaShiQuality;
	public byte[] guaShiQualityList;
	public boolean hasChenghaoTouxian;
	int hongli_sum;
	public String[] horseUpGradeNeeds;
	public int[] idOfApprentice;
	int[]  idOfFormauala;
	public int[] idOfMaster;
	public int[] idOfSeniorityPlayer;
	private String[][] inFos;
	public boolean isAuctionItemUseful;
	public byte[] isBattleHorseZhanZunSkillList;
	byte isCheckGangInSeniority;
	private boolean isChoicingPointerConfirm;
	public boolean isFirstTimeJoinGame;
	public boolean isHaveHorse;
	boolean isInMarryChecking;//正在等待检测结果
	public boolean isJingLian;
	boolean isMerryCheckingPassed;
	public boolean isMyselfHorse;
	/**
	 * 是否开启了快捷雕文
	 */
	public byte isOpenWuJi;
	public boolean isPassiveMarry;//是否被动结婚,true为被动
	public boolean isRefrushShenWeiView;
	public boolean isRushIntoCharge;//剑神是否冲锋
	public boolean isSecondLimitedTask;
	public boolean isSuitCreateSucess;
	public boolean isTeacher;
	public boolean isTopStrengthen;
	public boolean isTopUpgrade;
	public byte[] isVisibleList;
	public String[][] kingList;
	public byte kunShiListSize;
	public String[] kunShiName;
	private byte[] kunShiNum;
	public byte[] kunShiQuality;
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
	public byte maxNum;
	public byte maxPageNum;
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
	public String[] nextAtrrUp;
	public String[] nextAtrrUpList;
	public String nextDutyName;
	public int nextDutyNeedHonour;
	public int nextDutyNeedLevel;
	public byte noPutPosIndex;
	public byte[] normalAttackActionId;//普通攻击资源ID
	public short[] normalAttackActionObjectDataId;//普通攻击当前武器的ObjectData中Id
	public short[] normalAttackActionSpecialEffectDataId;//普通攻击当前武器的特效SpecialEffect中Id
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
	public byte openGradeNum;
	public byte operateType;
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
	public byte selectShenGeIndex;
	public byte selectType;
	public byte selfhoodColorFlog;
	public String selfhoodContent;
	public byte selfhoodType;
	public String sendPhoneNumber;
	private short sendX;
	private short sendY;
	public boolean showDailyLottery;
	public byte showEquipmentIntroIndexMax;
	public byte sizeInCurrentPageOfAuction;
	public byte sizeOfCurrentPage;
	public int skillLeadChoicedSpriteId;
	public byte skillLeadChoicedSpriteType;
	public int stateOfAlert;
	public String[] str_AuctionPriceInf;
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
	public TagString tagStrAlert;
	public int targetId;
	public RoleMisc[] tempOutFitMaterialForChaiJie;
	public RoleMisc[] tempOutFitMaterialOn;
	public int tickCounter;
	public byte titleColor;
	public short totalPageOfTeacherList;
	public RoleGoods upGradeGood;
	public int useMoney;
	public int[] userId;
	public int userTitleId;
	public String[] virtueLevel;
	public int[] weiJieQuestId;
	public FiveElements wuXing;
	public byte[] xiangQieWei;
	public Pack pack;
	byte[] RoleOutFitOnBreak;
	public GUser user;
	String sceneName;
	public RoleQuestList roleQuestList;
	RoleQuestList roleWeiJieQuestList;
	byte[] roleQuestTypeDailyNum;
	public byte roleQuestListMaxNum;
	public Vector tempFrontAlertV;
	public Vector roleBufOn;
	public boolean[] PicAlert;
	private byte SkillKeyLastPressed;
	public boolean returnTypeForNet;
	public byte loading;
	public int onLoadingtick;
	boolean comeOnAttack;
	public boolean stillMove;//用来表示即使在loading的情况下也要强制移动的情况
	public byte loadBackState;
	public byte loadBackType;
	public boolean sendACK;
	/**
	 * 组队成员头像
	 */
	public Hashtable iconHash;
	/**
	 * 称号
	 */
	public Hashtable ChengHaoImg;
	public int scrossTick;
	public Vector curruntChat;
	public int SysMessageScrossTick;
	public String SysMessage;
	public Vector questionList;
	public int[] userBuyMoney;
	public Vector[] AlertScrossMessageV ;
	/**
	 * These are blank finals. Every constructor must assign each one exactly once, and it cannot
	 * be changed afterwards.
	 */
	public final byte quickUseTypeFirst;
	public final byte quickUseTypeSecond;
	public final byte quickUseTypeThird;
	public byte quickUse_Skill_Misc;
	public QuickAction[] quickUse1;
	public QuickAction[] quickUseShow1;
	public final int miscQuickUseMaxTick;
	public int miscQuickUseTick;
	//快捷键图标
	public Hashtable quickIconH;
	public RoleQuickUse normalAttack;
	public int normalAttackHitDistance;
	public byte[] skillActionMusicId;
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
	private int findPathDis;
	public boolean autoGuaJi;
	public byte changeFoucsType;
	boolean stop;
	boolean Attackflag;
	Vector laterProcessMessage;
	public int[] roleUp;
	public boolean[] roleUpOn;
	public byte isup;
	public boolean isupok;
	public byte fabaoInDepotSize;
	public String msg;
	public boolean arIsOn;//是否开启自动回血
	/**
	 * Byte fields cap these settings at 127. A larger value cast to byte wraps to a negative
	 * number.
	 */
	public byte arHpRate;//血量达到多少时开始自动回血
	public byte arMpRate;//魔量达到多少时开始自动回魔
	public int MAX_AR_NOTICE_FRAME;
	public int curArNoticeFrame;
	public boolean isArNoticeOn;
	public Vector detail;
	private long lastTime;
	private String ItemDetail;
	public int goodSelectIndex;
	private byte showIndex;
	private byte goodsNums;
	byte MoveStartTime;
	public String addEnemyName;
	public short enemyCountryId;
	public String[] playerListName;//好友名字
	public short[] playerListGrade;//好友等级
	public byte[] playerListJob;//好友职业
	public byte[] playerListRelation;//好友关系
	public int[] playerListIntID;//好友ID
	public Vector friendsList;
	byte duelSecond;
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
	public String loginAlertMessage;//下线提示
	public byte MiscUseBackType;
	public int daZaoTuZiId;
	SceneEffect sceneEffect;
	public int sceneLoadingProgress;
	public String sceneLoadingInfo;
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
	public boolean isOnlinePlayer;
	private String[] JiangLiShuZhi;
	public byte getOrGiveMission;
	public String accpetCondition;
	public RoleQuest curQuest;
	public boolean NpcMissionComeInFromList;
	public int speedtemp;
	public byte[] goodsSaleMoneyInIntroListIndex;
	public int [][]introColor;
	public byte [][] introStringColor;
	public boolean isOutFitDetail;
	public short[][] goodsIntroIcon;
	public int[][][] goodsIntroFirstShuZi;
	public int[][][] goodsIntroSecondShuZi;
	public byte[][] hole_color_array;
	//用于显示详细介绍时
	public RoleGoods showDetialTempRoleGoods;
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
	public String[][] postHouseName ;
	public int[][] postHouseDate ;
	//邮件所需要花的钱
	public int[] postHouseMoney ;
	public int teacherIndex;
	public boolean dazaoGoodGetDone;
	public int tuzhiId;
	String Bid_Goods_Name;
	public byte SeniorityListColum;
	String[] SeniorityListTitle;
	byte SeniorityType;
	public String magicGeniusSelect;
	public Vector skillDetialIntro;
	public Vector skillDetialColor;
	byte sampling;
	/**
	 * 组队成员信息
	 */
	public Hashtable teamList;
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
	public byte FaBaoDepotSize;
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
	public int money;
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
	public int PayGoodsMenuId;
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
	private GSEObject heroSkillLeadSE;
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
	String gRoleName;
	private String[] QualityView;
	public Vector UpGradeList;
	int upGradeListChoiceIndex;
	Vector formMessage ;
	Vector formMessageId;
	public String tempChat;
	private long startTime;
	public boolean isEmailEnter;
	private byte useDrugTpye;
	private byte useDrugRedBlue;
	public boolean goodsOfRole;
	public byte TeacherListCurPage;
	public boolean isOneEnterDazao;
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
	public long minLimitedTaskOverTime;
	public boolean showIntro;
	public Vector[] scrossMessage;
	//玩家管理
	public final String[] playerActionMenu;
	public String playerMenuTitle[];
	public Vector[] chatVector;
	public int[] chatVectorSize;
	public boolean[] chatNewMessageFlag;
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
	public String[] npcFunctionMenu ;
	public Vector npcFunctionList;
	public int[] npcFunctionMenuIdList;
	byte[] npcFunctionMenuFlagList;
	public boolean QuestDetialTrigger;
	public boolean QuestSubmitTrigger;
	public boolean QuestAutoSubmitTrigger;
	public int selectMissionId;
	public byte curruntMissionType;
	public byte selectMissionPosInList;
}
