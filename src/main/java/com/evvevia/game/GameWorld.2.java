package com.evvevia.game;

import com.evvevia.findway.AutoWalkManager;
import com.evvevia.goods.RoleGoods;
import com.evvevia.mapobject.GScene;
import com.evvevia.mapobject.SceneEffect;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.sdk.framework.sdkable.AbsSdkable;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.UI_List;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the client-side state of one game session: the role, quests, quick-use bars, chat, trade,
 * mail and UI scratch fields. The constructor hands this object to the scene, login, gang,
 * recharge, auto-walk and SDK layers, and they reach the world through it.
 */
public class GameWorld
{
  // Loading
  public static int loadTypeMessageCommand = 0;
  public Pack pack;
  byte[] RoleOutFitOnBreak;
  public GUser user;
  // 角色所在的场景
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
  public boolean stillMove;
  public byte loadBackState;
  public byte loadBackType;
  public boolean sendACK;
  public Hashtable iconHash;
  public Hashtable ChengHaoImg;
  public int scrossTick;
  public Vector curruntChat;
  public int SysMessageScrossTick;
  public String SysMessage;
  public Vector questionList;

  public int[] userBuyMoney;
  public Vector[] AlertScrossMessageV;

  public final byte quickUseTypeFirst;
  public final byte quickUseTypeSecond;
  public final byte quickUseTypeThird;
  public byte quickUse_Skill_Misc;
  public QuickAction[] quickUse1;
  public QuickAction[] quickUseShow1;

  public final int miscQuickUseMaxTick;
  public int miscQuickUseTick;
  public Hashtable quickIconH;
  public RoleQuickUse normalAttack;
  public int normalAttackHitDistance;
  public byte[] skillActionMusicId;

  public boolean autoAttack;
  public Hashtable grupCD;
  public byte quickLeadIndex;
  public boolean autoselectnpc;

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
  public boolean arIsOn;
  public byte arHpRate;
  public byte arMpRate;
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
  public String[] playerListName;
  public short[] playerListGrade;
  public byte[] playerListJob;
  public byte[] playerListRelation;
  public int[] playerListIntID;
  public Vector friendsList;
  byte duelSecond;
  public short tianImgId;
  String[] userDeathMenu;
  public byte[] userDeathMenuId;
  String StringDeathTitle;
  String DeathTitle;
  public boolean fengting;
  public String fengStr;
  public String loginAlertMessage;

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

  public boolean isMeWuXing;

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
  public int[][] introColor;
  public byte[][] introStringColor;
  public boolean isOutFitDetail;

  public short[][] goodsIntroIcon;
  public int[][][] goodsIntroFirstShuZi;
  public int[][][] goodsIntroSecondShuZi;
  public byte[][] hole_color_array;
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

  public short tradeType;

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
}
