/*
 * Collects the shared numeric codes, lookup tables and display strings for a game client: item and
 * material kinds, skills, sprite properties and actions, NPC menus, equipment slots, relations and
 * chat, plus four small static helpers. Many tables are indexed by other constants declared here:
 * SPRITE_PROP_VALUETYPE by property code, SPRITE_ACTIONTYPE_ACTIONS by action type,
 * NPC_FLAG_FUNCTION by NPC flag, and OUTFIT_EQUIPPOS by an outfit type and subtype packed into one
 * byte, so codes and table rows must be changed together. isOutfitFitForEquipPos unpacks that byte
 * and checkEquipPosLimit applies it to a list of slots. getRoleOutfitSEId and
 * getRoleOutfitSEIntervalFrame turn an outfit's colour grade and upgrade level into an effect id
 * and a frame interval. A few fields are not final and can be reassigned at run time, and
 * NPC_FLAG_NAMES is left null by this class.
 */
package com.evvevia.zhushen;

/**
 * Every member is static, so callers read the codes and call the helpers without creating an
 * instance.
 */
public class CommonConstants {
	public static final byte FLY_FLAG = 51;
	/**
	 * Where an item sits: 0 in the bag, 1 equipped on the role, 2 on the horse.
	 */
	public static final byte ITEM_AT_BAG = 0;
	public static final byte ITEM_AT_EQUIP = 1;
	public static final byte ITEM_AT_HORSE = 2;

    /**
     * Three consecutive item ids for primary, medium and senior soul-smelting material; they are
     * item ids, not indexes into any table here.
     */
    public static final int FABAO_SMELTING_PRIMARY_SOUL_MATERIALID = 656361;
    public static final int FABAO_SMELTING_MEDIUM_SOUL_MATERIALID = 656362;
    public static final int FABAO_SMELTING_SENIOR_SOUL_MATERIALID = 656363;
    public static final byte REFINE_SOUL_GAS_CURE = 49;
    public static final byte REFINE_SOUL_CHANGE_CARD = 50;

    /**
     * NPC label kinds; each kind from -1 to 5 has a matching display colour in the NPCType_*_Color
     * block below.
     */
    public static final byte NPCType_Other = -1;
    public static final byte 	NPCType_NPCName=1;
    public static final byte 	NPCType_Spot=2;
	public static final byte NPCType_MonsterName = 3;
	public static final byte NPCType_DiaoLuoWuPin = 4;
	public static final byte NPCType_FunctionKey = 5;

	/**
	 * Colours are plain 0xRRGGBB with no alpha byte, unlike QUALITYCOLOR further down; for example
	 * 0x2BFF37 has red 0x2B, green 0xFF, blue 0x37. Monster names and dropped items share
	 * 0xFF4C21.
	 */
	public static final int NPCType_Other_Color = 0x888888;
	public static final int NPCType_NPCName_Color = 0x2BFF37;
	public static final int NPCType_Spot_Color = 0xFFFFFF;
	public static final int NPCType_MonsterName_Color = 0xFF4C21;
	public static final int NPCType_DiaoLuoWuPin_Color = 0xFF4C21;
	public static final int NPCType_FunctionKey_Color = 0xFFFF00;
	/**
	 * Whom an effect can target: self, friend, enemy or everyone, coded 0 to 3.
	 */
	public static final byte EFFECTTARGET_ME = 0;
	public static final byte EFFECTTARGET_FRIEND = 1;
	public static final byte EFFECTTARGET_ENEMY = 2;
	public static final byte EFFECTTARGET_ALL = 3;
	/**
	 * Skill categories 0 to 6; SKILLTYPE_NUM (7) is the category count and also the length of
	 * SKILLTYPE_NAMES.
	 */
	public static final byte SKILLTYPE_COMMON = 0;
	public static final byte SKILLTYPE_GENIUS = 1;
	public static final byte SKILLTYPE_SPECIAL = 2;
	public static final byte SKILLTYPE_OUTFIT = 3;
	public static final byte SKILLTYPE_RUNE = 4;
	public static final byte SKILLTYPE_FABAO=5;
	public static final byte SKILLTYPE_NPC=6;//怪物及图腾技能
	public static final byte SKILLTYPE_NUM = 7;
	/**
	 * One label per skill category, in code order; SKILLTYPE_FABAO (5) reads the sixth label,
	 * index 5.
	 */
	public static final String SKILLTYPE_NAMES[] = { "通用技能", "天赋技能", "特殊技能", "装备技能", "符文技能", "法宝技能", "NPC技能"};

	/**
	 * Outfit categories 0 to 3 are the first index of OUTFIT_EQUIPPOS, which has exactly
	 * OUTFITTYPE_NUM (4) rows.
	 */
	public static final byte OUTFITTYPE_WEAPON = 0;
	public static final byte OUTFITTYPE_DEFENCE = 1;
	public static final byte OUTFITTYPE_RING = 2;
	public static final byte OUTFITTYPE_BATTLEHORSEOUTFIT = 3;
	public static final byte OUTFITTYPE_NUM = 4;
	
	/**
	 * Bag-tab codes start at 1, while the GOODSTYPE codes below start at 0, so the same kind of
	 * goods differs by one between the two sets (outfit is 1 here and 0 there).
	 */
	public static final byte GOODSBAG_TYPE_OUTFIT=0x01;
	public static final byte GOODSBAG_TYPE_DRUG=0x02;
	public static final byte GOODSBAG_TYPE_MATERIAL=0x03;
	public static final byte GOODSBAG_TYPE_QUESTITEM=0x04;
	public static final byte GOODSBAG_TYPE_MISC=0x05;
	
	/**
	 * Goods kinds 0 to 6 with GOODSTYPE_NUM as the count; GOOGS_PNG uses its first five positions
	 * in this same order.
	 */
	public static final byte GOODSTYPE_OUTFIT = 0;
	public static final byte GOODSTYPE_DRUG = 1;
	public static final byte GOODSTYPE_MATERIAL = 2;
	public static final byte GOODSTYPE_QUESTITEM = 3;
	public static final byte GOODSTYPE_MISC = 4;
	public static final byte GOODSTYPE_DEPOT = 5;
	public static final byte GOODSTYPE_PAYGOODS = 6;
	public static final byte GOODSTYPE_NUM = 7;
	
	/**
	 * Four negative result codes for changing an outfit: no outfit, bag full, unequip and already
	 * equipped.
	 */
	public static final byte CHANGE_OUTFIT_NULL_OUTFIT = -1;
	public static final byte CHANGE_OUTFIT_FULL_BAG = -2;
	public static final byte CHANGE_OUTFIT_UNEQUIP = -3;
	public static final byte CHANGE_OUTFIT_EQUIPED = -4;
	
	/**
	 * Material kinds; the codes skip 4 and jump from 14 to 18, so they cannot be used as a dense
	 * run without checking.
	 */
	public static final byte MATERIALTYPE_BIJOU = 0;
	public static final byte MATERIALTYPE_INTENSIFIED = 1;
	public static final byte MATERIALTYPE_SUITFRAGMENT = 2;
	public static final byte MATERIALTYPE_LINGZHU = 3;
	public static final byte MATERIALTYPE_HOLECARD = 5;
	public static final byte MATERIALTYPE_FILLHOLECARD = 6;
	public static final byte MATERIALTYPE_GEMREFINE = 7;
	public static final byte MATERIALTYPE_RESERVECARD = 8;
	public static final byte MATERIALTYPE_RONGLIAN = 9;
	public static final byte MATERIALTYPE_FABAOJINGSUI = 10; 
	public static final byte MATERIALTYPE_HUBAODAN = 11;
	public static final byte MATERIALTYPE_BAOSHICHAIJIEFU = 12;
	public static final byte  MATERIALTYPE_BATTLEHORSEFOOD=13;
	public static final byte MATERIALTYPE_BATTLEHORSETOY=14;
	public static final byte MATERIALTYPE_DUANZAO_STONE = 18; 
	/**
	 * Fifteen labels, one per index 0 to 14, including a label at index 4 that no MATERIALTYPE
	 * constant here uses.
	 */
	public static final String[] MATERIALTYPE_NAMES = { "宝石", "装备打造材料", "回火符", "灵珠", "原材料", "打孔符", "填孔符", "宝石精炼材料", "保底符", "法宝熔炼材料", "法宝精髓", "护宝丹", "宝石拆解符", "坐骑喂养物品", "坐骑玩具" };
	
	/**
	 * Miscellaneous item kinds; values matter, not declaration order, as with MISC_TYPE_KEY (9)
	 * declared before MISC_TYPE_BOX (8).
	 */
	public static final byte MISC_TYPE_HORN = 0;
	public static final byte MISC_TYPE_TRANSMITSTONE = 1;
	public static final byte MISC_TYPE_RELIVECARD = 2;
	public static final byte MISC_TYPE_EXPCARD = 3;
	public static final byte MISC_TYPE_HONORCARD = 4;
	public static final byte MISC_TYPE_FLOWERCARD = 5;
	public static final byte MISC_TYPE_MARRIAGERING = 6;
	public static final byte MISC_TYPE_BAG = 7;
	public static final byte MISC_TYPE_KEY = 9;
	public static final byte MISC_TYPE_BOX = 8;
	public static final byte MISC_TYPE_FABAOBAG = 10;
	/** marry_couple_compose**/
	public static final byte MISC_TYPE_COMPOSEDRAWING = 11;/** marry couple transmit**/
	public static final byte MISC_TYPE_COUPLE_TRANSMITSTONE = 12;
	public static final byte MISC_TYPE_RECOVERDRUG = 13;
	public static final byte MISC_TYPE_HORSE = 14;
	public static final byte MISC_TYPE_RESETGENIUSCARD = 15;
	public static final byte MISC_TYPE_FIREWORKS = 16;
	public static final byte MISC_TYPE_FASHION = 17;
	public static final byte MISC_TYPE_GANGHONORCARD = 18;
	public static final byte MISC_TYPE_INSTANCEKEY = 19;
	public static final byte MISC_TYPE_SUMMONCARD = 20; /// 召唤卡
	public static final byte MISC_TYPE_MEDAL = 21; /// 奖牌
	public final static byte MISC_TYPE_SKILLBOOK = 22;//技能书
	public final static byte MISC_TYPE_GEM = 23;//宝石
	public final static byte MISC_TYPE_FABAO_RESETGENIUSCARD = 24;
	public final static byte MISC_TYPE_ENCHANT = 25;
	public static final byte MISC_TYPE_FIXOIL= 26;
	public static final byte MISC_TYPE_PUZZLEMAP = 27; // 有坐标信息的宝藏图
	public static final byte MISC_TYPE_MARRY_KEY = 28;//婚礼交给npc的钥匙
	/**
	 * Codes 29 to 34 use the shorter MIS_ prefix but continue the same numbering as the MISC_TYPE
	 * codes.
	 */
	public static final byte MIS_TYPE_PET_EGG = 29;
	public static final byte MIS_TYPE_TRACK_card = 30; 
   public static final byte MIS_TYPE_RELIVE_STONE = 31; 
   public static final byte MIS_TYPE_VIRTUE_STONE = 32; 
   public static final byte MIS_TYPE_PET_FOOD = 33;
   public static final byte MIS_TYPE_HAIR_STYLE_CARD = 34;
   public static final byte MISC_TYPE_SKILL_OF_SECRET = 35;

   public static final byte MISC_TYPE_PET_SKILL_OF_SECRET = 36;
   public static final byte MISC_TYPE_PET_RESETGENIUSCARD = 37; 

	/**
	 * Codes 38 to 47 are declared out of order; sorting by value gives MARRY_INVITATION 38,
	 * MARRY_FABAOBOOK 39, TITLECARD 40 and so on up to MAKE_HOLE 47.
	 */
	public final static byte MISC_TYPE_TITLECARD = 40;//称号卡
	public final static byte MISC_TYPE_HORSE_BAG = 41; //坐骑饲养包
	public final static byte MISC_TYPE_MAKE_HOLE= 47;/** make hole stone**/
	public final static byte  MISC_TYPE_NEW_BAG = 46; //其他包裹
	public static final byte MISC_TYPE_INSTANCE_SCROLL= 42;//副本传送卷
	public static final byte MISC_TYPE_HORSE_EXP_POWDER= 43;//坐骑经验丹
	public static final byte MISC_TYPE_ORGANIZE_WHISTLE= 44;//坐骑组队副本口令
	public final static byte MISC_TYPE_SUCCESS_RATE = 45;//成功率卡
	public final static byte MISC_TYPE_MARRY_INVITATION = 38; // 婚礼请帖
    public final static byte MISC_TYPE_FABAO_EXP_POWDER= 52;//法宝经验丹 
	public final static byte MISC_TYPE_MARRY_FABAOBOOK = 39; // 法宝册
	public final static byte MISC_TYPE_DEITY_GRID = 53; //神格   
    public final static byte MISC_TYPE_BAGUA_STONE = 54;
    public final static byte MISC_TYPE_QIANKUN_STONE = 55;
    public final static byte MISC_TYPE_QIANKUN_SUIPIAN = 56;//乾坤碎片
    public final static byte MISC_TYPE_PROPERTY_STONE = 57;//属性石   
    /**
     * One past the highest misc code, MISC_TYPE_PROPERTY_STONE (57), so it can size an array
     * indexed by misc code.
     */
    public final static byte MISC_TYPE_NUM = 58; //杂物种类数量
    /**
     * Holds 48, a value inside the misc-code range, though it carries a different prefix.
     */
    public static final byte ROLEHORSE_RAREBOOK = 48;
	
	/**
	 * Activity kinds coded 0 to 6.
	 */
	public static final byte ACTIVITY_TYPE_LOTTERY = 0;
	public static final byte ACTIVITY_TYPE_QUESTION = 1;
	public static final byte ACTIVITY_TYPE_GAMBLING = 2;
	public static final byte ACTIVITY_TYPE_TEST = 3;
	public static final byte ACTIVITY_TYPE_QUERY = 4;
	public static final byte ACTIVITY_DRAW_GAMBLING = 5;
	public static final byte ACTIVITY_TYPE_BULLETIN = 6;
	
	//---------------------------------------------------------------------------------
	public static final byte SPRITE_PROP_STR = 0x00;		//力量
	/**
	 * Sprite property codes run from 0x00 to 0x3a and double as row indexes into
	 * SPRITE_PROP_VALUETYPE.
	 */
	public static final byte SPRITE_PROP_MAG = 0x01;		//法则
	public static final byte SPRITE_PROP_DEX = 0x02;		//灵巧
	public static final byte SPRITE_PROP_STA = 0x03;		//体质
	public static final byte SPRITE_PROP_INT = 0x04;		//元能
	public static final byte SPRITE_PROP_HP = 0x05;			//HP
	public static final byte SPRITE_PROP_MP = 0x06;			//MP
	public static final byte SPRITE_PROP_PIMMUNITY = 0x07;	//物法免
	public static final byte SPRITE_PROP_PK = 0x08;			//物攻
	public static final byte SPRITE_PROP_PS = 0x09;			//物速
	public static final byte SPRITE_PROP_MIMMUNITY = 0x0a;	//魔防
	public static final byte SPRITE_PROP_MK = 0x0b;			//魔攻
	public static final byte SPRITE_PROP_MS = 0x0c;			//魔速
	public static final byte SPRITE_PROP_AV = 0x0d;			//闪避
	public static final byte SPRITE_PROP_PAP = 0x0e;		//附加物理伤害 	
	public static final byte SPRITE_PROP_SPEED = 0x0f;		//移动速度 		
	public static final byte SPRITE_PROP_PACCURACY = 0x10;	//物理命中 		
	public static final byte SPRITE_PROP_PAPL = 0x11;		//物理伤害下限 	
	public static final byte SPRITE_PROP_PAPH = 0x12;		//物理伤害上限 	
	public static final byte SPRITE_PROP_HATREDRATE = 0x13;	//仇恨比例 
	public static final byte SPRITE_PROP_OPAPL0 = 0x14;		//附加物理伤害下限白装 
	public static final byte SPRITE_PROP_OPAPH0 = 0x15;		//附加物理伤害上限白装 
	public static final byte SPRITE_PROP_PKDM = 0x16;		//附加物理伤害 
	public static final byte SPRITE_PROP_OPAPSL0 = 0x17;	//附加物理伤害下限套装
	public static final byte SPRITE_PROP_OPAPSH0 = 0x18;	//附加物理伤害上限套装
	public static final byte SPRITE_PROP_MAP = 0x19;		//魔法攻击 	
	public static final byte SPRITE_PROP_TOUGHNESS = 0x1a;	//脆弱值     	
	public static final byte SPRITE_PROP_MACCURACY = 0x1b;	//法术命中 	
	public static final byte SPRITE_PROP_MAPL = 0x1c;		//魔法攻击下限	
	public static final byte SPRITE_PROP_MAPH = 0x1d;		//魔法攻击上限 
	public static final byte SPRITE_PROP_COMMONCD = 0x1e;	//通用冷却时间  
	public static final byte SPRITE_PROP_OMAPL0 = 0x1f;		//魔法攻击下限白装 
	public static final byte SPRITE_PROP_OMAPH0 = 0x20;		//魔法攻击上限白装
	/**
	 * Declaration order differs from value order here: 0x22 and 0x23 appear before MKDM's 0x21,
	 * and only the values count for indexing.
	 */
	public static final byte SPRITE_PROP_OMAPSL0 = 0x22;	//魔法攻击下限套装
	public static final byte SPRITE_PROP_OMAPSH0 = 0x23;	//魔法攻击上限套装
	public static final byte SPRITE_PROP_MKDM = 0x21;		//魔法伤害
	/**
	 * The four dodge codes take values 0x24 to 0x27 but are declared in the order 0x25, 0x27,
	 * 0x24, 0x26.
	 */
	public static final byte SPRITE_PROP_OPAC = 0x25; //强化物理闪避
	public static final byte SPRITE_PROP_OMAC = 0x27; //强化魔法闪避
	public static final byte SPRITE_PROP_PAC = 0x24; //卓越物理闪避
	public static final byte SPRITE_PROP_MAC = 0x26; //卓越魔法闪避
	public static final byte SPRITE_PROP_PPARRY = 0x28; //物理穿透
	public static final byte SPRITE_PROP_MPARRY = 0x29; //魔法穿透
	public static final byte SPRITE_PROP_PHIT = 0x2a; //物理命中
	public static final byte SPRITE_PROP_MHIT = 0x2b; //魔法命中
	public static final byte SPRITE_PROP_MF = 0x2c; //魔法格挡
	public static final byte SPRITE_PROP_GF = 0x2d;
	/**
	 * Resistance codes fill 0x2e to 0x34, again declared out of value order.
	 */
	public static final byte SPRITE_PROP_RESISIT_XUANYUN = 0x2f;//晕眩抵抗
	public static final byte SPRITE_PROP_RESISIT_CHENMO = 0x2e;//沉默抵抗
	public static final byte SPRITE_PROP_RESISIT_DINGSHEN = 0x32;//定身抵抗
	public static final byte SPRITE_PROP_RESISIT_KONGJU = 0x31;//恐惧抵抗
	public static final byte SPRITE_PROP_RESISIT_JIANSU = 0x30;//减速抵抗
	public static final byte SPRITE_PROP_RESISIT_TU = 0x34;//吐抵抗
	public static final byte SPRITE_PROP_RESISIT_JIAOXIE = 0x33;//挟持抵抗
	public static final byte SPRITE_PROP_EXPPLUS = 0x35;//+经验值
	public static final byte SPRITE_PROP_NATIONHONORPLUS = 0x36;//+国战荣誉值
	public static final byte SPRITE_PROP_MAPSL= 0x39;//魔法最小攻击力
	public static final byte SPRITE_PROP_MAPSH= 0x3a;//魔法最大攻击力
	public static final byte SPRITE_PROP_PAPSL = 0x37;//物理最小攻击力
	public static final byte SPRITE_PROP_PAPSH = 0x38;//物理最大攻击力
	/**
	 * 0x3b is 59, one past the highest property code 0x3a.
	 */
	public static final byte SPRITE_PROP_NUM = 0x3b;

	/**
	 * Row i belongs to the property whose code is i, so SPRITE_PROP_PK (0x08) selects {2, 1} and
	 * SPRITE_PROP_SPEED (0x0f) selects {1, 0}. The table holds 55 rows, ending with
	 * NATIONHONORPLUS at 0x36, so only codes 0x00 to 0x36 may index it.
	 */
	public static final byte[][] SPRITE_PROP_VALUETYPE = new byte[][] {
		new byte[] {0, 0},//STR
		new byte[] {0, 0},//MAG
		new byte[] {0, 0},//DEX
		new byte[] {0, 0},//STA
		new byte[] {0, 0},//INT
		new byte[] {0, 0},//HP
		new byte[] {0, 0},//MP
		new byte[] {2, 1},//PIMMUNITY
		new byte[] {2, 1},//PK
		new byte[] {2, 1},//PS
		new byte[] {2, 1},//MIMMUNITY
		new byte[] {2, 1},//MK
		new byte[] {2, 1},//MS
		new byte[] {1, 0},//AV
		new byte[] {0, 0},//PAP
		new byte[] {1, 0},//SPEED
		new byte[] {0, 0},//PACCURACY
		new byte[] {0, 0},//PAPL
		new byte[] {0, 0},//PAPH
		new byte[] {1, 1},//HATREDRATE
		new byte[] {0, 0},//OPAPL0
		new byte[] {0, 0},//OPAPH0
		new byte[] {0, 1},//PKDM
		new byte[] {0, 0},//OPAPSL0
		new byte[] {0, 0},//OPAPSH0
		new byte[] {0, 0},//MAP
		new byte[] {0, 0},//TOUGHNESS
		new byte[] {0, 0},//MACCURACY
		new byte[] {0, 0},//MAPL
		new byte[] {0, 0},//MAPH
		new byte[] {1, 0},//COMMONCD
		new byte[] {0, 0},//OMAPL0
		new byte[] {0, 0},//OMAPH0
		new byte[] {0, 1},//MKDM
		new byte[] {0, 0},//OMAPSL0
		new byte[] {0, 0},//OMAPSH0
		new byte[] {0, 0},//PAC
		new byte[] {0, 0},//OPAC
		new byte[] {0, 0},//MAC
		new byte[] {0, 0},//OMAC
		new byte[] {2,1},//PPARRY
		new byte[] {2,1},//MPARRY
		new byte[] {2,1},//PHIT
		new byte[] {2,1},//MHIT
		new byte[] {0,0},//MF
		new byte[] {0,0},//GF
		new byte[] {0,0},//chenmo
		new byte[] {0,0},//xuanyun
		new byte[] {0,0},//jiansu
		new byte[] {0,0},//kongju
		new byte[] {0,0},//dingshen
		new byte[] {0,0},//jiaoxie
		new byte[] {0,0},//tu
		new byte[] {0,1},//expplus
		new byte[] {0,1}//nation honor plus
	};
	/**
	 * Each row starts with a property code followed by two more bytes; rows are not in code order
	 * (the fifteenth row holds code 17, PAPL), so a lookup has to match on the first byte instead
	 * of indexing by code. 27 properties are listed.
	 */
	public static final byte[][] SPRITE_PROP_UPDATE_LIST = new byte[][] {
		new byte[] {0, 1, 1},//STR
		new byte[] {1, 1, 1},//MAG
		new byte[] {2, 1, 1},//DEX
		new byte[] {3, 1, 1},//STA
		new byte[] {4, 1, 1},//INT
		new byte[] {5, 0, 2},//HP
		new byte[] {6, 0, 2},//MP
		new byte[] {7, 2, 1},//PIMMUNITY
		new byte[] {8, 2, 1},//PK
		new byte[] {9, 2, 1},//PS
		new byte[] {10, 2, 1},//MIMMUNITY
		new byte[] {11, 2, 1},//MK
		new byte[] {12, 2, 1},//MS
		new byte[] {13, 0, 0},//AV
		new byte[] {17, 2, 2},//PAPL
		new byte[] {18, 2, 2},//PAPH
		new byte[] {28, 2, 2},//MAPL
		new byte[] {29, 2, 2},//MAPH
		new byte[] {36, 2, 2},//PAC
		new byte[] {38, 2, 2},//MAC
		new byte[] {40, 2, 1},//PPARRY
		new byte[] {41, 2, 1},//MPARRY
		new byte[] {42, 2, 1},//PHIT
		new byte[] {43, 2, 1},//MHIT
		new byte[] {16, 1, 1},//PACCURACY
		new byte[] {27, 1, 1},//MACCURACY
		new byte[] {26, 1, 2},//TOUGHNESS
	};
	
	/**
	 * Element codes are declared from 6 down to 0; GOLD is 0 and the names and colours below are
	 * indexed from there.
	 */
	public static final byte WUXING_PROPERTY_HIDDEN=6;//隐藏属性
	public static final byte WUXING_PROPERTY_NO=5;//无属性
	public static final byte WUXING_PROPERTY_DUST=4;//土
	public static final byte WUXING_PROPERTY_FIRE=3;//火
	public static final byte WUXING_PROPERTY_WATER=2;//水
    public static final byte WUXING_PROPERTY_WOOD=1;//木
	public static final byte WUXING_PROPERTY_GOLD=0;//金
	/**
	 * Six labels for codes 0 to 5; WUXING_PROPERTY_HIDDEN (6) has no entry in this array or in
	 * WUXING_PROPERTY_COLOR.
	 */
	public static final String WUXING_PROPERTY_NAMES[]={"金","木","水","火","土",""};
	/**
	 * Parallel to WUXING_PROPERTY_NAMES as 0xRRGGBB values, so WUXING_PROPERTY_WOOD (1) is drawn
	 * in 0x3ebc22.
	 */
	public static final int WUXING_PROPERTY_COLOR[]={0xfff000,0x3ebc22,0x00b4d6,0xff7000,0xd37e2a,0xffffff};

	/**
	 * Horse temperaments 0 to 2, with BATTLE_HORSE_NATURE_NUM matching the three labels in
	 * BATTLE_HORSE_NATURES.
	 */
	public static final byte BATTLE_HORSE_NATURE_YONGMENG = 0;
	public static final byte BATTLE_HORSE_NATURE_JIANREN = 1;
	public static final byte BATTLE_HORSE_NATURE_DUNHOU = 2;
	public static final byte BATTLE_HORSE_NATURE_NUM = 3;
	/**
	 * Not final, so the array reference itself can be replaced at run time.
	 */
	public static String[] BATTLE_HORSE_NATURES={"勇猛","坚韧","敦厚"};
	//坐骑玩法
	public static final byte  BATTLE_HORSE_CHUZHAN= 0;//出战
	public static final byte  BATTLE_HORSE_CHUGUAN= 1;//遣散
	public static final byte  BATTLE_HORSE_SHENGCHAN= 2;//放生
	public static final byte  BATTLE_HORSE_WEIYANG= 3;//喂养
	public static final byte  BATTLE_HORSE_WANSHUA= 4;//玩耍
	public static final byte  BATTLE_HORSE_DIUQI= 5;//丢弃

	/**
	 * Horse gear slots 0 to 5; the OUTFITTYPE_BATTLEHORSEOUTFIT row of OUTFIT_EQUIPPOS maps
	 * subtype n to exactly this value n.
	 */
	public static final byte BATTLEHORSEOUTFITTYPE_TOUSHI = 0;
	public static final byte BATTLEHORSEOUTFITTYPE_XIANGQUAN = 1;
	public static final byte BATTLEHORSEOUTFITTYPE_QIAN = 2;
	public static final byte BATTLEHORSEOUTFITTYPE_HUTUI = 3;
	public static final byte BATTLEHORSEOUTFITTYPE_JIAOHUAN = 4;
	public static final byte BATTLEHORSEOUTFITTYPE_SHIPIN = 5;
	public static final byte BATTLEHORSEOUTFITTYPE_NUM = 6;
	public static String[] BATTLEHORSEOUTFITTYPE_NAMES={"头饰","项圈","骑鞍","护腿","脚环","饰品"};
	
	/**
	 * Ways to revive: at the normal point, or in place with no cost kind named, with yuanbao or
	 * with gongzi.
	 */
	public static final byte RELIVE_TYPE_NORMAL = 0;
	public static final byte RELIVE_TYPE_CURRENT_POSITION = 1;
	public static final byte RELIVE_TYPE_CURRENT_POSITION_YUANBAO =2;
	public static final byte RELIVE_TYPE_CURRENT_POSITION_GONGZI =3;

	/**
	 * Each reward kind is a distinct bit, so several can be OR-ed into one byte: money plus exp is
	 * 1 | 4 = 5, and (flags & REWARD_TYPE_EXP) != 0 tests for exp. GOODCOIN is -128 because the
	 * top bit, 0x80, does not fit a signed byte as 128.
	 */
	public static final byte REWARD_TYPE_MONEY = 1;
	public static final byte REWARD_TYPE_GOODS = 2;
	public static final byte REWARD_TYPE_EXP = 4;
	public static final byte REWARD_TYPE_LEVELUP = 8;
	public static final byte REWARD_TYPE_PROP = 16;
	public static final byte REWARD_TYPE_GANGHONOR = 32;
	public static final byte REWARD_TYPE_NATIONHONOR = 64;
	public static final byte REWARD_TYPE_GOODCOIN = -128;
	
	/**
	 * Hole states on an outfit: holed, not holed, or holding a gem.
	 */
	public static final byte HOLE_FLAG_YES = 0;
	public static final byte HOLE_FLAG_NON = 1;
	public static final byte HOLE_FLAG_BIJOU = 2;
	public static final byte MSG_TYPE_ERROR=0;
	public static final byte MSG_TYPE_INFO=1;
	
	//SPRITE ACTION
	public static final byte SPRITE_ACTION_STAND0 = 0;
	/**
	 * Action codes 0 to 19; each belongs to exactly one row of SPRITE_ACTIONTYPE_ACTIONS.
	 */
	public static final byte SPRITE_ACTION_STAND1 = 1;
	public static final byte SPRITE_ACTION_STAND2 = 2;
	public static final byte SPRITE_ACTION_WALK = 3;
	public static final byte SPRITE_ACTION_DEAD = 4;
	public static final byte SPRITE_ACTION_DANCE = 5;
	public static final byte SPRITE_ACTION_LEAD0 = 6; //吟唱开始
	public static final byte SPRITE_ACTION_LEAD1 = 7; //吟唱中
	public static final byte SPRITE_ACTION_LEAD2 = 8; //吟唱积蓄
	public static final byte SPRITE_ACTION_ATTACK0 = 9;
	public static final byte SPRITE_ACTION_ATTACK1 = 10;
	public static final byte SPRITE_ACTION_ATTACK2 = 11;
	public static final byte SPRITE_ACTION_ATTACK3 = 12;
	public static final byte SPRITE_ACTION_CHONGFENG = 13; //冲锋
	public static final byte SPRITE_ACTION_SHANXIAN = 14;
	public static final byte SPRITE_ACTION_DIZZINESS = 15;//眩晕
	public static final byte SPRITE_ACTION_CAIYAO = 16;//采药
	public static final byte SPRITE_ACTION_CAIKUANG = 17;//采矿
	public static final byte SPRITE_ACTION_FISHING = 18; //钓鱼
	public static final byte SPRITE_ACTION_BUILD = 19; //建造
	/**
	 * Twenty actions, one past the highest code SPRITE_ACTION_BUILD (19).
	 */
	public static final byte SPRITE_ACTION_NUM = 20; //动作总个数
	
	//SPRITE ACTION TYPE
	public static final byte SPRITE_ACTIONTYPE_STAND = 0;
	public static final byte SPRITE_ACTIONTYPE_MOVE = 1;
	public static final byte SPRITE_ACTIONTYPE_DEAD = 2;
	/**
	 * CAST (4) is declared before DANCE (3); SPRITE_ACTIONTYPE_NAMES is ordered by value, so index
	 * 3 is dancing and index 4 is casting.
	 */
	public static final byte SPRITE_ACTIONTYPE_CAST = 4;//技能释放
	public static final byte SPRITE_ACTIONTYPE_DANCE = 3;
	public static final byte SPRITE_ACTIONTYPE_ATTACK = 5;
	public static final byte SPRITE_ACTIONTYPE_PRODUCE = 6;
	public static final byte SPRITE_ACTIONTYPE_NUM = 7;
	public static String SPRITE_ACTIONTYPE_NAMES[] = { "站立", "移动","死亡","跳舞","吟唱","攻击","生产"};
	/**
	 * Row index is the action-type code and the row lists that type's action codes. Each of the 20
	 * action codes appears in exactly one row, so scanning rows gives the reverse mapping:
	 * SPRITE_ACTION_CAIKUANG (17) is found in row 6, SPRITE_ACTIONTYPE_PRODUCE, and the attack row
	 * (5) holds seven codes, 9 to 15.
	 */
	public static final byte[][] SPRITE_ACTIONTYPE_ACTIONS = {
		{SPRITE_ACTION_STAND0, SPRITE_ACTION_STAND1, SPRITE_ACTION_STAND2}, //SPRITE_ACTIONTYPE_STAND
		{SPRITE_ACTION_WALK},   //SPRITE_ACTIONTYPE_MOVE
		{SPRITE_ACTION_DEAD},   //SPRITE_ACTIONTYPE_DEAD
		{SPRITE_ACTION_DANCE},	//SPRITE_ACTIONTYPE_DANCE
		{SPRITE_ACTION_LEAD0,SPRITE_ACTION_LEAD1,SPRITE_ACTION_LEAD2},   //SPRITE_ACTIONTYPE_CAST
		{SPRITE_ACTION_ATTACK0,SPRITE_ACTION_ATTACK1,SPRITE_ACTION_ATTACK2,SPRITE_ACTION_ATTACK3,
			SPRITE_ACTION_CHONGFENG,SPRITE_ACTION_SHANXIAN,SPRITE_ACTION_DIZZINESS},   //SPRITE_ACTIONTYPE_ATTACK
		{SPRITE_ACTION_CAIYAO, SPRITE_ACTION_CAIKUANG, SPRITE_ACTION_FISHING, SPRITE_ACTION_BUILD}, //SPRITE_ACTIONTYPE_PRODUCE
	};
	/**
	 * Sprite states: normal, attacking, dead, returning.
	 */
	public static final byte SPRITE_STATE_NORMAL = 0;
	public static final byte SPRITE_STATE_ATTACK = 1;
	public static final byte SPRITE_STATE_DEAD = 2; 
	public static final byte SPRITE_STATE_RETURN = 3; 
	
	/**
	 * Currency kinds use negative codes -1 to -4 while the other reward units use 2 to 7; no
	 * constant here takes 0 or 1.
	 */
	public static final byte TIANBI = -1;
	public static final byte GONGZI = -3;
	public static final byte YUANBAO = -2;
	public static final byte JINQIAN = -4;
	public static final byte  GONGXUN= 2;//军功
	public static final byte  RONGYU= 3;//荣誉
	public static final byte  BANGZI= 5;
	public static final byte  BANGGONG= 4;//帮贡
	public static final byte  DIANSHU= 6;//点数 
	public static final byte  GOODS= 7;

	/**
	 * NATION_NUM equals the length of NATION_NAMES and of NATION_NAMES_SYNOPSIS, and both arrays
	 * share the same index order.
	 */
	public static final byte NATION_NUM = 3;
	public static final String[] NATION_NAMES = new String[] {"东伯侯","南伯侯","北伯侯"};
	
	public static final String NATION_NAMES_SYNOPSIS[]={"东伯侯姜文焕与纣王有杀父杀姐之仇，如今一心想西进伐纣，但国内不可一日无君，踌躇于两难之间的姜文焕正在等待仙家和军民共同支持的新国君早日出现。",
		"三位新伯侯中属南伯侯鄂顺资历最浅，因此深受国内重臣怀疑，所以他明确招贤，一旦有一个深孚众望的英雄出现他立刻退位，亲自统兵进军朝歌求报父仇。",
		"北伯侯崇侯虎进朝歌后生死未卜，目前其弟曹州侯崇黑虎暂代国政，还在期待着能有一个实力超群的英雄顶替其位，自己好带兵南下去朝歌救回兄长。"
	};

	/**
	 * NPC flags 0 to 40 (NPC_FLAG_NUM = 41) index the 41 rows of NPC_FLAG_FUNCTION, which list the
	 * menu options each flag offers. Rows holding only -1 offer no option, and flag 40 has an
	 * empty row. For example NPC_FLAG_AUCTION (15) offers functions 15, 16, 48 and 49.
	 */
	public static final byte  NPC_FLAG_DELIVERQUEST = 0; //可提交任务
	public static final byte  NPC_FLAG_QUESTTALK = 1;//提交任务
	public static final byte  NPC_FLAG_ACCEPTQUEST = 2; ;//可接取任务
	public static final byte  NPC_FLAG_UNCOMPLETEQUEST = 3;//未完成任务
	public static final byte  NPC_FLAG_UNACCEPTQUEST = 4;;//在登记任务列表中
	public static final byte  NPC_FLAG_TALK = 5; //普通对话

	public static final byte  NPC_FLAG_BIJOU = 7;//打孔
	public static final byte NPC_FLAG_INTENSFY = 8; ;//强化
	public static final byte NPC_FLAG_DAZAO = 9; //打造
	public static final byte  NPC_FLAG_TRADEDRUG = 10; //交易商店药品
	public static final byte NPC_FLAG_TRADEMATERIAL = 11; //交易商店材料
	public static final byte NPC_FLAG_TRADEMISC = 12;//交易商店杂物
	public static final byte NPC_FLAG_POSTHOUSE = 13; //驿站
	public static final byte NPC_FLAG_RELIVE = 14;//绑定复活
	public static final byte NPC_FLAG_AUCTION = 15;;//拍卖
	public static final byte NPC_FLAG_LOTTERY = 16; //彩票
	public static final byte NPC_FLAG_INSTANCE = 17; //副本
	public static final byte NPC_FLAG_STORE = 18;//仓库
	public static final byte NPC_FLAG_TREASURE = 19;  //宝库
	public static final byte NPC_FLAG_GANG = 20;//帮派
	public static final byte NPC_FLAG_NATION = 21;  //国家
	public static final byte NPC_FLAG_MARRIAGE = 22;
	public static final byte NPC_FLAG_BROTHER = 23;
	public static final byte NPC_FLAG_TEACHER = 24;
	public static final byte NPC_FLAG_LABORAGE = 25;
	public static final byte NPC_FLAG_INSURANCE = 26;  /// 保险
	public static final byte NPC_FLAG_TRADEDEFENCE = 27;  /// 购买防具
	public static final byte NPC_FLAG_TRADERING = 28;     /// 购买饰品
	public static final byte NPC_FLAG_ARENA_MANAGER = 29; /// 竞技场
	public static final byte NPC_FLAG_BATTLEFIELD_MANAGER = 30; /// 战场
	public static final byte NPC_FLAG_CHAIN_QUEST_MANAGER = 31; /// 跑环任务
	/**
	 * Declared out of order; its value 6 fills the gap between TALK (5) and BIJOU (7).
	 */
	public static final byte  NPC_FLAG_TRADEOUTFIT = 6; //购买装备
	public static final byte NPC_FLAG_NPCSHOP = 32;//商店
	public static final byte NPC_FLAG_CLAN_MANAGER = 33;  ///帮派管理
	public static final byte NPC_FLAG_NERVE = 34;
	public static final byte NPC_FLAG_SKILL_MANAGER = 35;   ///技能管理 
	public static final byte NPC_FLAG_HAIRDRESS= 36;  ///理发
	public static final byte NPC_FLAG_BUFF_REWARD= 38;  ///免费BUFF
	public static final byte NPC_FLAG_THERAPISTS= 37;  ///治疗师
	public static final byte NPC_FLAG_COMMON_REWARD= 39;  ///通用奖励
	public static final byte  NPC_FLAG_DOOR= 40;//事件传送门
	public static final byte NPC_FLAG_NUM = 41;
	/**
	 * Not final and given no value here, so it stays null until some code assigns it.
	 */
	public static String[] NPC_FLAG_NAMES;
	
	/**
	 * NPC function codes are declared out of order; DAKONG is 0 and the run continues without gaps
	 * up to 79, after which 85, 86 and 88 to 93 appear.
	 */
	public static final byte NPC_FUNCTION_XIANGQIAN = 1;//镶嵌功能
	public static final byte NPC_FUNCTION_QIANGHUABAOSHI = 2;//强化宝石
	public static final byte NPC_FUNCTION_QIANGHUACAILIAO = 4;//强化材料
	public static final byte NPC_FUNCTION_SHENGJIZHUANGBEI = 3;//升级装备
	public static final byte NPC_FUNCTION_DAKONG = 0; //打孔
	public static final byte NPC_FUNCTION_CAIJIE = 5; //拆解
	public static final byte NPC_FUNCTION_DAZAO  = 6;//定制
	public static final byte NPC_FUNCTION_TALK  = 7; //对话
	public static final byte NPC_FUNCTION_TRADEOUTFIT = 8; //交易装备
	public static final byte NPC_FUNCTION_REPAIR = 9; //修理
	public static final byte NPC_FUNCTION_TRADEDRUG  = 10; //交易药品
	public static final byte NPC_FUNCTION_TRADEMATERIAL  = 11; //交易材料
	public static final byte NPC_FUNCTION_TRADEMISC  = 12; //交易杂物
	public static final byte NPC_FUNCTION_TRANSMIT = 13;//传送
	public static final byte NPC_FUNCTION_RELIVEBUNDLE = 14; //绑定复活
	
	public static final byte NPC_FUNCTION_AUCTIONBUY = 15; //竞拍
	public static final byte  NPC_FUNCTION_AUCTIONSALE = 16; //拍卖
	public static final byte   NPC_FUNCTION_LOTTERY = 17; //彩票
	public static final byte NPC_FUNCTION_CHANGEBONUS = 18;//兑奖
	public static final byte NPC_FUNCTION_ENTERINSTANCE= 19; //进入副本
	public static final byte NPC_FUNCTION_STOREIN = 20; //存储
	public static final byte NPC_FUNCTION_STOREOUT = 21;//取出
	public static final byte NPC_FUNCTION_TREASUREMANAGE = 22;//强化法宝
	public static final byte NPC_FUNCTION_DISMISS_GANG = 23;//解散帮派
	public static final byte NPC_FUNCTION_NEWGANG = 24; //新建帮派
	public static final byte  NPC_FUNCTION_MANAGEGANG   = 25;//管理帮派
	public static final byte  NPC_FUNCTION_GANGSKILL   = 26;//帮派技能
	public static final byte  NPC_FUNCTION_CHANGEHONOUR   = 27;//兑换荣誉
	public static final byte  NPC_FUNCTION_SIGNUPWAR = 28;//国战报名
	public static final byte  NPC_FUNCTION_MARRIAGE = 29;//结婚
	public static final byte  NPC_FUNCTION_DIVORCE = 30;//离婚
	public static final byte  NPC_FUNCTION_GANGFIGHT = 31;//帮战报名
	public static final byte  NPC_FUNCTION_BREAKOFF= 32;//断绝关系
	public static final byte NPC_FUNCTION_FINDTEATHER = 33;//拜师
	public static final byte NPC_FUNCTION_FINDPRENTICE = 34;//收徒
	public static final byte NPC_FUNCTION_TREASURESTORE = 35;//宝库存放
	public static final byte NPC_FUNCTION_LABORAGE = 36; //领取工资
	public static final byte NPC_FUNCTION_LABORAGE_DETIAL = 37;//工资记录
	public static final byte NPC_FUNCTION_LABORAGE_INFO= 38;//工资说明
	public static final byte NPC_FUNCTION_INSURANCE = 39; //购买保险
	public static final byte NPC_FUNCTION_BONUS = 40; /// 领取该玩家的利息
	public static final byte NPC_FUNCTION_INSURANCE_INFO = 41; ///保险说明
	public static final byte NPC_FUNCTION_TRADEDEFENCE = 42;///购买防具
	public static final byte NPC_FUNCTION_TRADERING = 43; //购买饰品
	public static final byte NPC_FUNCTION_BUILD_GANG = 44;//帮派建设
	public static final byte NPC_FUNCTION_OUST_APPRENTICE=45;     /// 逐出徒弟
	public static final byte NPC_FUNCTION_BETRAY_TEACHER=46;      /// 叛师
	public static final byte NPC_FUNCTION_TEACHER_FINISHED=47;   /// 出师
	public static final byte  NPC_FUNCTION_AUCTIONBROWSE = 48; //拍卖物浏览
	public static final byte NPC_FUNCTION_AUCTIONTAKEOUT = 49;//拍卖物品取出
	public static final byte NPC_FUNCTION_UPGRADE=50;      /// 等级奖励

	public final static byte NPC_FUNCTION_SENIORITY = 51; /// 订婚
	public final static byte NPC_FUNCTION_ABOLISH_SENIORITY = 52; /// 取消订婚
	public final static byte NPC_FUNCTION_ENTER_ARENA = 53; /// 进入竞技场
	public final static byte NPC_FUNCTION_ENTER_BATTLEFIELD = 54; /// 进入战场
	public final static byte NPC_FUNCTION_SALEWHITEOUTFIT = 55; /// 向npc出售所有白色装备的请求
	public final static byte NPC_FUNCTION_RINGQUEST_OPEN = 56; /// 开启跑环任务
	public final static byte NPC_FUNCTION_RINGQUEST_SKIP = 57; /// 跑环任务跳过
    public final static byte NPC_FUNCTION_RINGQUEST_DETAIL = 58; /// 查看跑环任务
    public final static byte NPC_FUNCTION_HOLE_CARD_UPGRADE = 59; /// 打孔符升级
	public final static byte NPC_FUNCTION_NPC_SHOP = 60;             /// 商店
	public final static byte NPC_FUNCTION_BACK = 61;
	public final static byte NPC_FUNCTION_FREE_BUFF= 62;
	public final static byte NPC_FUNCTION_RECOMMEND_LABORAGE = 63;
	public final static byte NPC_FUNCTION_SET_RECOMMEND= 64; 
	public final static byte NPC_FUNCTION_RECOMMEND_LABORAGE_DETAIL = 65;
	public final static byte NPC_FUNCTION_COMMON_REWARD_LIST= 66; 
	public static final byte NPC_FUNCTION_SALEGREENOUTFIT = 67; /// 向npc出售所有绿色装备的请求
	public static final byte NPC_FUNCTION_MAX_MH_MAX_HP = 68; /// 治疗
 public static final byte NPC_FUNCTION_HEFU = 69; // 合服
	public static final byte NPC_FUNCTION_TIANKONG = 70;             /// 装备填孔
	public static final byte NPC_FUNCTION_SWORN_APPLY  = 71;             /// 义结金兰申请
	public static final byte NPC_FUNCTION_SWORN_TITLE= 72;             /// 义结金兰称号领取
	public static final byte NPC_FUNCTION_SWORN_JOIN  = 73;             /// 义结金兰加入
	public static final byte NPC_FUNCTION_SWORN_BREAKOFF= 74;             ///  义结金兰解除
	public static final byte NPC_FUNCTION_CUT_HAIR_NORMAL = 75;             /// 普通理发
	public static final byte NPC_FUNCTION_CUT_HAIR_VIP= 76;             ///   vip理发
	public static final byte NPC_FUNCTION_BAOSHI_JINGLIAN = 77;             /// 装备 宝石 精炼
    public static final byte NPC_FUNCTION_FABAO_RONGLIAN = 78;             /// 法宝 融炼
    public static final byte NPC_FUNCTION_FABAO_JIANDING  = 79;             /// 法宝属性 鉴定
    
	public static final byte NPC_FUNCTION_ANSWER = 88;             
	public static final byte NPC_FUNCTION_BEGIN_TEACHER_DAILY = 89;
	public static final byte NPC_FUNCTION_REFRESH_TEACHER_DAILY = 90;
	public static final byte NPC_FUNCTION_PADISHAH = 91;
	public static final byte NPC_FUNCTION_PADISHAH_BENISON = 92;
    public static final byte NPC_FUNCTION_PADISHAH_LIST = 93;

    public static final byte NPC_FUNCTION_BAOSHI_HECHENG  = 85;             /// 宝石合成
	public static final byte NPC_FUNCTION_BAOSHI_CHAIJIE  = 86;             /// 宝石拆解

	/**
	 * 78 labels indexed by function code, covering codes 0 to 77 only; NPC_FUNCTION_TRADEMISC (12)
	 * reads the label at index 12.
	 */
	public static final String[] NPC_FUNCTION_NAMES = { "装备打孔", "宝石镶嵌", "灵珠升级", "装备强化", "合成材料升级", "装备拆解", "装备打造", "交谈", "买卖武器", "修理装备", "买卖药品", "买卖原料", "买卖杂物", "传送", "绑定复活点", "我要买", "我要卖", "买彩票", "兑奖", "进入副本", "存取物品", "取出", "强化法宝", "解散帮派", "新建帮派", "帮派管理", "学习技能", "功勋兑换", "国战报名", "结婚", "离婚", "帮战报名", "断绝关系", "拜师", "收徒", "法宝存放", "领取工资", "工资记录", "工资说明", "购买保险", "领取红利", "保险说明", "买卖防具", "买卖饰品", "帮派建设", "逐出师门", "叛师", "出师", "我的商品", "寄存处", "等级奖励","订婚","取消订婚","进入竞技场","进入战场","贩卖所有白装","开启跑环任务","任务跳过", "查看跑环任务", "打孔符升级", "商店", "返回", "领取/更换祝福", "领取推荐人工资", "登记推荐人", "推荐人工资详单", "可领取奖励条目", "贩卖所有绿装", "治疗" , "合服","装备填孔","结义金兰", "领取称号", "纳入新人", "解除关系", "普通发型店", "精品发型店", "宝石精炼"
			};

   //每个NPC标志在对话栏中对应的功能选项如下：
    public static final byte[][] NPC_FLAG_FUNCTION = {
		new byte[] {-1},//0              
		new byte[] {-1},//1            
		new byte[] {-1},//2          
		new byte[] {-1},//3        
		new byte[] {-1}, //4 
		new byte[] {NPC_FUNCTION_TALK},//5           
		new byte[] {NPC_FUNCTION_TRADEOUTFIT, NPC_FUNCTION_REPAIR, NPC_FUNCTION_SALEWHITEOUTFIT},//6    
		new byte[] {NPC_FUNCTION_XIANGQIAN, NPC_FUNCTION_DAKONG},//7        
		new byte[] {NPC_FUNCTION_SHENGJIZHUANGBEI, NPC_FUNCTION_QIANGHUABAOSHI},//8          
		new byte[] {NPC_FUNCTION_DAZAO, NPC_FUNCTION_QIANGHUACAILIAO},//9      
		new byte[] {NPC_FUNCTION_TRADEDRUG},//10          
		new byte[] {NPC_FUNCTION_TRADEMATERIAL},//11           
		new byte[] {NPC_FUNCTION_TRADEMISC},//12          
		new byte[] {NPC_FUNCTION_TRANSMIT},//13        
		new byte[] {NPC_FUNCTION_RELIVEBUNDLE},//14        
		new byte[] {NPC_FUNCTION_AUCTIONBUY,NPC_FUNCTION_AUCTIONSALE, NPC_FUNCTION_AUCTIONBROWSE, NPC_FUNCTION_AUCTIONTAKEOUT},//15               
		new byte[] {NPC_FUNCTION_UPGRADE},//16         
		new byte[] {NPC_FUNCTION_ENTERINSTANCE},//17           
		new byte[] {NPC_FUNCTION_STOREIN},//18        
		new byte[] {NPC_FUNCTION_TREASUREMANAGE, NPC_FUNCTION_TREASURESTORE},//19         
		new byte[] {NPC_FUNCTION_NEWGANG,NPC_FUNCTION_MANAGEGANG, NPC_FUNCTION_BUILD_GANG, NPC_FUNCTION_GANGSKILL,NPC_FUNCTION_DISMISS_GANG,NPC_FUNCTION_GANGFIGHT},//20             
		new byte[] {NPC_FUNCTION_CHANGEHONOUR, NPC_FUNCTION_SIGNUPWAR}, //21       
		new byte[] {NPC_FUNCTION_MARRIAGE, NPC_FUNCTION_DIVORCE, NPC_FUNCTION_SENIORITY, NPC_FUNCTION_ABOLISH_SENIORITY},//22           
		new byte[] {NPC_FUNCTION_BREAKOFF},//23         
		new byte[] {NPC_FUNCTION_FINDTEATHER,NPC_FUNCTION_FINDPRENTICE, NPC_FUNCTION_OUST_APPRENTICE, NPC_FUNCTION_BETRAY_TEACHER, NPC_FUNCTION_TEACHER_FINISHED},//24               
		new byte[] {NPC_FUNCTION_LABORAGE, NPC_FUNCTION_LABORAGE_DETIAL, NPC_FUNCTION_LABORAGE_INFO},//25               
		new byte[] {NPC_FUNCTION_INSURANCE, NPC_FUNCTION_BONUS, NPC_FUNCTION_INSURANCE_INFO},//26               
		new byte[] {NPC_FUNCTION_TRADEDEFENCE, NPC_FUNCTION_SALEWHITEOUTFIT},//27       
		new byte[] {NPC_FUNCTION_TRADERING ,NPC_FUNCTION_SALEWHITEOUTFIT},//28             
		new byte[] {NPC_FUNCTION_ENTER_ARENA},//29  
		new byte[] {NPC_FUNCTION_ENTER_BATTLEFIELD},//30
		new byte[] {NPC_FUNCTION_RINGQUEST_OPEN, NPC_FUNCTION_RINGQUEST_DETAIL, NPC_FUNCTION_RINGQUEST_SKIP},//31             
		new byte[] {NPC_FUNCTION_NPC_SHOP},//32               
		new byte[] {-1},//33           
		new byte[] {-1},//34               
		new byte[] {-1},//35              
		new byte[] {NPC_FUNCTION_CUT_HAIR_NORMAL, NPC_FUNCTION_CUT_HAIR_VIP},//36           
		new byte[] {NPC_FUNCTION_MAX_MH_MAX_HP},//37           
		new byte[] {NPC_FUNCTION_FREE_BUFF},//38           
		new byte[] {NPC_FUNCTION_COMMON_REWARD_LIST},//39           
		new byte[] {}//40
    };

	/**
	 * Enter and leave markers, 0 and 1.
	 */
	public static final byte ENTER=0;
	public static final byte LEAVE = 1;
	public static final byte  TYPE_SINGLETILE = 0;
	public static final byte  TYPE_DOODAD = 1;
	public static final byte  TYPE_FRIEND = 1;
	public static final byte  TYPE_ENEMY = 2;
	public static final byte  TYPE_ANIMOBJECT = 5;
	public static final byte  TYPE_SPRITE = 4;
	public static final byte  TYPE_CLIP = 6;
	
	/**
	 * Equipment slot codes 0 to 13; OUTFIT_POS_NUM (14) is both the slot count and the length of
	 * OUTFIT_POS_NAMES, ANDROID_OUTFIT_IMAGEPOS_MAPPING and outFitPosImg.
	 */
	public static final byte  OUTFIT_POS_TOUBU = 0;
	public static final byte  OUTFIT_POS_XIONGBU = 1;
	public static final byte  OUTFIT_POS_TUIBU = 2;
	public static final byte  OUTFIT_POS_JIAOBU = 3;
	public static final byte  OUTFIT_POS_ZHUSHOU = 4;
	public static final byte  OUTFIT_POS_JIANBU = 5;
	public static final byte  OUTFIT_POS_WANBU = 6;
	public static final byte  OUTFIT_POS_YAOBU = 7;
	public static final byte  OUTFIT_POS_JIEZHI0 = 8;
	public static final byte  OUTFIT_POS_JIEZHI1 = 9;
	public static final byte  OUTFIT_POS_SHIPIN0 = 10;
	public static final byte  OUTFIT_POS_SHIPIN1 = 11;
	public static final byte  OUTFIT_POS_BEIBU = 12;
	public static final byte  OUTFIT_POS_HAIR = 13;
	public static final byte  OUTFIT_POS_NUM = 14;
	public static final String OUTFIT_POS_NAMES[] = { "头部", "胸部", "腿部", "脚部", "主手","肩部", "腕部", "腰部",  "戒指0", "戒指1", "饰品0", "饰品1", "背部", "发型"};
	/**
	 * Image layer codes 0 to 9 follow a different order from the slot codes: shoulders are slot 5
	 * but image layer 7, and layers 5 and 6 have no slot.
	 */
	public static final byte OUTFIT_IMAGEPOS_TOUBU = 0;
	public static final byte  OUTFIT_IMAGEPOS_XIONGBU = 1;
	public static final byte  OUTFIT_IMAGEPOS_TUIBU = 2;
	public static final byte  OUTFIT_IMAGEPOS_JIAOBU = 3;
	public static final byte  OUTFIT_IMAGEPOS_ZHUSHOU = 4;
	public static final byte  OUTFIT_IMAGEPOS_EFFECT = 5;
	public static final byte  OUTFIT_IMAGEPOS_BODY = 6;
	public static final byte  OUTFIT_IMAGEPOS_JIANBU = 7;
	public static final byte  OUTFIT_IMAGEPOS_WANBU = 8;
	public static final byte  OUTFIT_IMAGEPOS_BEIBU = 9;
    
    /**
     * Indexed by slot code and gives a layer number, or -1 where the slot has none; slots 0 to 2
     * give 0 to 2, OUTFIT_POS_ZHUSHOU (4) gives 3, OUTFIT_POS_BEIBU (12) gives 4.
     */
    public static final byte ANDROID_OUTFIT_IMAGEPOS_MAPPING[] = {
    	0,1,2
    	,-1,3,-1,-1,-1,-1
    	,-1,-1,-1,4,-1
    };
    
    /**
     * Reverse of the image-layer order: indexed by OUTFIT_IMAGEPOS code and gives the slot, with
     * -1 for EFFECT (5) and BODY (6); OUTFIT_IMAGEPOS_JIANBU (7) gives OUTFIT_POS_JIANBU (5).
     */
    public static final byte IMAGEPOS_OUTFITPOS_MAPPING[] = {
    	OUTFIT_POS_TOUBU,OUTFIT_POS_XIONGBU,OUTFIT_POS_TUIBU
    	,OUTFIT_POS_JIAOBU,OUTFIT_POS_ZHUSHOU,-1,-1,OUTFIT_POS_JIANBU
    	,OUTFIT_POS_WANBU,OUTFIT_POS_BEIBU
    };

    /**
     * One entry per slot: both ring slots (8, 9) give 8, both accessory slots (10, 11) give 9,
     * back (12) gives 10 and hair (13) gives -1. Waist (7) and wrist (6) swap, giving 6 and 7.
     */
    public static final byte outFitPosImg[] = {
    	0,1,2,3,4,5,7,6,8,8,9,9,10,-1
    };

    /**
     * The same values as outFitPosImg without the hair entry, so only slots 0 to 12 may index it.
     */
    public static final byte outFitPosImgFull[] = {
    	0,1,2,3,4,5,7,6,8,8,9,9,10
    };
   
	// 0 男 1 女
	public static final String SEX_NAMES[] = { "男", "女" };

	/**
	 * Material, misc and quest goods all use group 2, so they share one image group; no group
	 * constant here takes 3 or 4.
	 */
	public static final byte PNGGROUP_OUTFIT = 0;
	public static final byte PNGGROUP_DRUG = 1;
	public static final byte PNGGROUP_MATERIAL = 2;
	public static final byte PNGGROUP_MISC = 2;
	public static final byte PNGGROUP_QUESTGOODS = 2;
	public static final byte PNGGROUP_SKILL = 5;
	public static final byte PNGGROUP_SPRITE = 6;
	public static final byte PNGGROUP_CHENGHAO = 7;

	public static final short DEFAULT_POS_IMAGE[][][] = {
		{ { 239, -1, 87 }, { 238, 86, 87 } }, 
		{ { 31, -1, 87 }, { 26, 86, 87 } }, 
		{ { 47, -1, 87 }, { 43, 86, 87 } },
		{ { 47, -1, 87 }, { 43, 86, 87 } }
	};
	/**
	 * Indexed [outfit type][subtype] and lists the slots that subtype may occupy. Every weapon
	 * subtype goes to the main hand; defence subtypes follow the DEFENCETYPE_NAMES order; rings
	 * (type 2, subtype 0) may use either ring slot 8 or 9, and accessories either 10 or 11.
	 */
	public static final byte[][][] OUTFIT_EQUIPPOS = {
		{ {OUTFIT_POS_ZHUSHOU},{OUTFIT_POS_ZHUSHOU},{OUTFIT_POS_ZHUSHOU},
			{OUTFIT_POS_ZHUSHOU},{OUTFIT_POS_ZHUSHOU},{OUTFIT_POS_ZHUSHOU} },
		{ {OUTFIT_POS_TOUBU}, {OUTFIT_POS_XIONGBU}, {OUTFIT_POS_TUIBU}, {OUTFIT_POS_JIAOBU}, {OUTFIT_POS_WANBU}, {OUTFIT_POS_YAOBU}, 
			{OUTFIT_POS_JIANBU} },
		{ {OUTFIT_POS_JIEZHI0, OUTFIT_POS_JIEZHI1}, {OUTFIT_POS_SHIPIN0, OUTFIT_POS_SHIPIN1}, {OUTFIT_POS_BEIBU},
			{OUTFIT_POS_HAIR} },
		{ {0}, {1}, {2}, {3}, {4}, {5} }
	};
	/**
	 * Six weapon labels, one per subtype in the weapon row of OUTFIT_EQUIPPOS.
	 */
	public static final String WEAPONTYPE_NAMES[] = { "刀", "剑", "斧", "法剑","羽扇", "法杖" };
	/**
	 * Seven defence labels in the same order as the defence row of OUTFIT_EQUIPPOS: head, chest,
	 * legs, feet, wrist, waist, shoulders.
	 */
	public static final String DEFENCETYPE_NAMES[] = { "头", "胸", "腿", "脚", "腕", "腰", "肩" };
	// 装备阶级 （品质）
	public static final byte QUALITYTYPE_WHITE = 0;
	/**
	 * Outfit quality codes 0 to 5, also used as indexes into QUALITYCOLOR.
	 */
	public static final byte QUALITYTYPE_GREEN = 1;
	public static final byte QUALITYTYPE_BLUE = 2;
	public static final byte QUALITYTYPE_PURPLE = 3;
	public static final byte QUALITYTYPE_ORANGE = 4;
	public static final byte QUALITYTYPE_RED = 5;
	public static final byte QUALITYTYPE_NUM = 6;
	/**
	 * Four labels, so only quality codes 0 to 3 may index it.
	 */
	public static final String QUALITYTYPE_NAMES[] = { "白装", "绿装", "蓝装", "紫装" };
	public static final String DEFENCE_MATERIAL_NAMES[] = { "布甲", "皮甲", "重甲" };
	/**
	 * Labels in the same order as the OCCUPATION codes 0 to 3 declared next.
	 */
	public static final String OCCUPATION_NAMES[] = { "力士", "刺客", "唤雷", "天师" };
	public static final byte OCCUPATION_LISHI = 0;
	public static final byte OCCUPATION_CIKE = 1;
	public static final byte OCCUPATION_HUANLEISHI = 2;
	public static final byte OCCUPATION_TIANSHI = 3;
	
	/**装备打孔类型 RGBYOP**/
	public static final byte OUTFIT_HOLE_TYPE_RED 		= 0;
	/**
	 * Hole colour kinds 0 to 6, the last one multicoloured.
	 */
	public static final byte OUTFIT_HOLE_TYPE_YELLOW 	= 1;
	public static final byte OUTFIT_HOLE_TYPE_BLUE 		= 2;
	public static final byte OUTFIT_HOLE_TYPE_GREEN 	= 3;
	public static final byte OUTFIT_HOLE_TYPE_ORANGE 	= 4;
	public static final byte OUTFIT_HOLE_TYPE_PURPLE 	= 5;
	public static final byte OUTFIT_HOLE_TYPE_COLORFUL	= 6;
	
	//场景移动
	public static final byte  DIR_UP = 0;
	/**
	 * The four straight directions run clockwise from up as 0 to 3, and the diagonals continue
	 * clockwise from up-right as 4 to 7.
	 */
	public static final byte  DIR_RIGHT = 1;
	public static final byte  DIR_DOWN = 2;
	public static final byte  DIR_LEFT = 3;
	public static final byte DIR_UPRIGHT = 4;
	public static final byte DIR_DOWNRIGHT = 5;
	public static final byte DIR_DOWNLEFT = 6;
	public static final byte DIR_UPLEFT = 7;
	
	//国战聊天
	public static final byte  CHATTYPE_CONTRY = 0;
	/**
	 * Channel codes 0 to 3 for country, area, gang and team chat.
	 */
	public static final byte  CHATTYPE_ARER = 1;
	public static final byte  CHATTYPE_BANGPAI = 2;
	public static final byte  CHATTYPE_TEAM = 3;
	//聊天TYPE
	
	public static final byte CHAT_TYPE_PRIVATE = 1;
	/**
	 * Channel codes 1 to 6 line up with the chatType labels, so CHAT_TYPE_GANG (3) is shown as
	 * "[帮]".
	 */
	public static final byte CHAT_TYPE_TEAM = 2;
	public static final byte CHAT_TYPE_GANG = 3;
	public static final byte CHAT_TYPE_WORLD = 4;
	public static final byte CHAT_TYPE_COUNTRY = 5;
	public static final byte CHAT_TYPE_AREA = 6;
	
	/**
	 * Nine channel tags; indexes 1 to 6 match the CHAT_TYPE codes, while 0, 7 and 8 have no
	 * CHAT_TYPE constant here.
	 */
	public static final String[] chatType = {"[全]","[私]","[队]","[帮]","[世]","[国]","[区]","[系]","[提示]"};
	
	//好友类型
	public static final byte  RELATIOIN_SUBTYPE_THREE = 2;
	/**
	 * Relation subtypes, together with ONE and TWO below, run 0 to 9 and index RELATION_SUB_NAME.
	 */
	public static final byte  RELATION_SUBTYPE_FOUR = 3;
	public static final byte  RELATION_SUBTYPE_FIVE = 4;
	public static final byte  RELATION_SUBTYPE_TEACHER = 5;      ///师傅
	public static final byte  RELATION_SUBTYPE_STUDENT = 6;      ///徒弟
	public static final byte  RELATION_SUBTYPE_FIANCE = 7;       ///未婚夫
	public static final byte  RELATION_SUBTYPE_FIANCEE = 8;      ///未婚妻
	public static final byte  RELATION_SUBTYPE_TONGMEN = 9;       /// 同门

	//好友
	public static final byte RELATION_INDEX_FRIEND = 0;
	//黑名单
	public static final byte RELATION_INDEX_BLACKLIST = 1;
	//敌人名单
	public static final byte RELATION_INDEX_ENEMYLIST = 0x03;
	//临时队友
	public static final byte RELATION_INDEX_TEAM = 0x04;
	//好友
	public static final byte RELATION_TYPE_FRIENDS = 0;
	//黑名单
	public static final byte RELATION_TYPE_BLACKLIST = 1;
	public static final byte RELATION_TYPE_PARTNER = 1;
	//师徒
	public static final byte RELATION_TYPE_TEACHER = 2;
	//结拜
	public static final byte RELATION_TYPE_SWORN = 3;
	//仇恨名单
	public static final byte RELATION_TYPE_ENEMYLIST = 0;
	/**
	 * Subtypes 0 and 1 open the run 0 to 9; RELATION_SUB_NAME reads its first label for
	 * RELATION_SUBTYPE_ONE and its sixth, the teacher label, for RELATION_SUBTYPE_TEACHER (5).
	 */
	public static final byte RELATION_SUBTYPE_ONE = 0;
	public static final byte RELATION_SUBTYPE_TWO = 1;
	//结婚
	public static final byte RELATION_TYPE_ESPOUSAL = 4;
	/**
	 * GM and non-relation kinds; the negative values -1 and -2 lie outside the non-negative
	 * relation type codes.
	 */
	public static final byte RELATION_TYPE_GM = 5;
	public static final byte RELATION_TYPE_NON = -1;
	public static final byte RELATION_TYPE_SYSTEM = -2;
	
	
	/**
	 * Rows differ in length and row 2 is empty, so a lookup must check the row length before
	 * reading an index.
	 */
	public static final String[][] RELATION_NAME = {
		{"朋友","伴侣","师傅","徒弟","未婚夫","未婚妻","GM","结义"},
		{"屏蔽","黑名单","456","",""},
		{},
		{"怨家","123","456","",""},
	};
	
	/**
	 * Ten labels, one per relation subtype 0 to 9, in code order.
	 */
	public static final String[] RELATION_SUB_NAME = {
		"结义老大","结义老二","结义老三","结义老四","结义老五","师傅","徒弟","未婚夫","未婚妻","同门"
	};
	
	/**
	 * Five rows of different lengths; most values are 0xRRGGBB, but 0xFFFFC700 also sets the top
	 * byte.
	 */
	public static final int RELATION_COLOR[][] = {
		{0xffffff,0xfe05aa,0x00FFCC,0x00FFCC,0xfe05aa,0xfe05aa,0x9d9d9d},
		{0xffff00,0xffff00,0x380018,0x510028,0x620032,0x690037,0x690037},
		{0xffff00,0xFFFFC700},
		{0xffff00,0xffff00,0x380018,0x510028,0x620032,0x690037,0x690037},
		{0xFFFFC700,0xffff00},
	};
	
	/**品质为蓝装及以上时返回对应的装备特效编号**/
	public static final int getRoleOutfitSEId(byte color){
		// Results are only 70, 71 or 72: colour below 2 (including negative values) gives 70; 3
		// gives 71; 2 also gives 70; 4 and above give 72.
		int effectId;
		if(color<2){
			effectId = 70;
		}else{
			// Shifting by 2 turns colour 2 into 0, 3 into 1 and 4 into 2; colour 5 would give 3.
			effectId = color-2;
			// Caps the offset at 2, so colour 5 and every higher value share the colour-4 effect,
			// 72.
			if(effectId>=3){
				effectId = 2;
			}
			effectId += 70;
		}
		return effectId;
	}
	
	/**
	 * Colours below 2 get 0; otherwise the interval starts at 40 and drops by 3 per upgrade level,
	 * never below 10. Upgrade 5 gives 25, upgrade 10 gives 10, and upgrade 11 would give 7 and is
	 * raised to 10.
	 */
	public static final byte getRoleOutfitSEIntervalFrame(byte color,byte upGrade){
		byte value;
		if(color<2){
			value = 0;
		}else{
			// Computed as an int so the multiply cannot wrap; an upgrade of -30 or lower pushes
			// frames past 127, and the later byte cast wraps it, for example -30 gives 130, stored
			// as -126.
			int frames = 40-upGrade*3;
			if(frames<10){
				frames = 10;
			}
			value = (byte)frames;
		}
		return value;
	}

	/**subType 低4位为装备类型，高4位为子类型**/
	public static final boolean isOutfitFitForEquipPos(byte equipPos, byte subType){
		// The low four bits pick the outfit type row and the next four bits pick the subtype; >>
		// binds tighter than &, and the mask also drops any sign bits from a negative byte. 0x12
		// gives type 2, subtype 1, so slots 10 and 11 fit. A type above 3 or a subtype past its
		// row's end throws ArrayIndexOutOfBoundsException.
		byte[] posList = OUTFIT_EQUIPPOS[subType & 0xf][subType >> 4 & 0xf];
		// Each slot list holds one or two entries, so this scan is short.
		for(int i = 0; i < posList.length; i++){
			if(equipPos == posList[i]){
				return true;
			}
		}
		return false;
	}

	/**
	 * A null list means no slot restriction and returns true; an empty list returns false, since
	 * the loop never runs. Otherwise true as soon as any listed slot fits: for a ring (0x02), {4,
	 * 9} is true because slot 9 fits.
	 */
	public static final boolean checkEquipPosLimit(byte[] equipPosList, byte subType){
		if(equipPosList == null){
			return true;
		}
		for(int i = 0; i < equipPosList.length; i++){
			if(isOutfitFitForEquipPos(equipPosList[i], subType)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 0xAARRGGBB values with full alpha, indexed by quality code, so QUALITYTYPE_BLUE (2) gives
	 * 0xFF0070DD; index 6 repeats white and index 7 takes its colour from Defaults.C_GRAY_FIX.
	 */
	public static final int QUALITYCOLOR[] = {0xFFFFFFFF, 0xFF1EFF00, 0xFF0070DD, 0xFFA335EE, 0xFFFFA500, 0xFFFF0000, 0xFFFFFFFF,Defaults.C_GRAY_FIX/*灰色*/};
	
	//帮派职位
	public static final String GANG_DUTYS[] = {"帮主", "副帮主", "长老", "堂主", "精英帮众", "普通帮众", "禁言"};
	public static final short GANG_GENIUS_TREE_ID = 14;
	
	//图片特效NPC标志图 
	public static final short IMAGE_BUFFICON = 1000;
	public static final short IMAGE_WORLDMAP = 1001;
//     跳转图标
	public static final short IMAGE_FUNCTION_ICONLIST[] = {
		2101,2102,2105,2107,2109,2110,2108,2106,2100,
		2097,2098,2099,2103,2104,2111,
		2119,2114,2089,2178,2177
	};
	
	public static final int ICON_BACKGROUND_COLOR[] = {0x000000,0x1f0009,0x380018,0x510028,0x620032,0x690037,0x690037,0x690037,0x690037,0x690037,0x690037};
	/**
	 * Shaped [4][2][5], and within each outer row both inner rows end with the same value.
	 */
	public static final int [][][]IMAGE_IAMGOD_LIST={
		{{104, 105, 106, 107, 83},{108, 109, 110, 111, 83}},
		{{128, 129, 130, 131, 78},{132, 133, 134, 135, 78}},
		{{152, 153, 154, 155, 81},{156, 157, 158, 159, 81}},
		{{144, 145, 146, 147, 80},{148, 149, 150, 151, 80}},
	};
	
	/**
	 * Hotkey slot contents: skill, medicine, normal attack, quick misc item, function action,
	 * quick misc skill.
	 */
	public final static byte HOTKEY_TYPE_SKILL = 0;
	public final static byte HOTKEY_TYPE_MEDICAMENT = 1; 
	public final static byte HOTKEY_TYPE_NORMALATTACK = 2;
	public final static byte HOTKEY_TYPE_QUICKMISC = 3; 
	public final static byte HOTKEY_TYPE_FUNCTIONACTION = 4;
	public final static byte HOTKEY_TYPE_QUICKMISCSKILL = 5; 
	
	/**
	 * Negative sort keys, -1 by time and -2 by price.
	 */
	public final static byte OrderByTime = -1;
	public final static byte OrderByPrice = -2;
	
	public final static byte TAOLI = 1;
    
    public final static byte OTHER_STATE = 101;
  
	/**
	 * Four image id strings, the same count as OCCUPATION_NAMES; the last two entries are equal.
	 */
	public final static String DEFAULT_WEAPON_EFFECT_IMAGEID[] = {"9002","9001","9000","9000"};
	
	/**
	 * The first five positions follow GOODSTYPE order, so GOODSTYPE_MISC (4) gives image group 2;
	 * positions 5 to 7 hold the skill, sprite and title groups.
	 */
	public final static byte  GOOGS_PNG[]={
	    	PNGGROUP_OUTFIT//[GOODSTYPE_OUTFIT]
	    	,PNGGROUP_DRUG//[GOODSTYPE_DRUG]
	    	,PNGGROUP_MATERIAL//[GOODSTYPE_MATERIAL]
	    	,PNGGROUP_QUESTGOODS//[GOODSTYPE_QUESTITEM]
	    	,PNGGROUP_MISC//[GOODSTYPE_MISC]
	    	,PNGGROUP_SKILL
    	,PNGGROUP_SPRITE
    	,PNGGROUP_CHENGHAO
    	
    	};
    /**
     * Drops the quest and misc entries, so from position 3 on it no longer follows the GOODSTYPE
     * codes: position 3 holds the skill group (5).
     */
    public static final byte  GOOGS_PNG2[]={
    	PNGGROUP_OUTFIT//[GOODSTYPE_OUTFIT]
    	,PNGGROUP_DRUG//[GOODSTYPE_DRUG]
    	,PNGGROUP_MATERIAL//[GOODSTYPE_MATERIAL]
    	,PNGGROUP_SKILL
    	,PNGGROUP_SPRITE
    	,PNGGROUP_CHENGHAO
    	};
    
    /**
     * Six title-quality labels, parallel to ChengHaoQualityColor and ChengHaoQualityColor_side.
     */
    public static final String ChengHaoQualityName[]={
    	"普通",
    	"优秀",
    	"精良",
    	"史诗",
    	"传说",
    	"逆天"
    };
    /**
     * Main colour per title quality as 0xRRGGBB; quality 2 draws in 0x0054ff.
     */
    public static final int ChengHaoQualityColor[]=
    {
    	0xffffff	,
    	0x00ff12	,
    	0x0054ff	,
    	0xb400ff	,
    	0xf99600	,
    	0xff0600	
    };
    /**
     * Second colour per title quality at the same index; quality 2 pairs 0x0054ff with 0xffa200.
     */
    public static final int ChengHaoQualityColor_side[]=
    {
    	0x21255c	,
    	0x21255c	,
    	0xffa200	,
    	0xffffff	,
    	0x222a5c	,
    	0xffde00	
    };
	
	/**
	 * Eighteen mood labels, indexed from 0.
	 */
	public static final String localMood[] = {
		"高兴",
		"兴奋",
		"平静",
		"焦急",
		"悲伤",
		"愤怒",
		"后悔",
		"不爽",
		"很囧",
		"运气不错",
		"喜出望外",
		"蠢蠢欲动",
		"最爱挂机",
		"刀下留人",
		"我很记仇",
		"得意忘形",
		"流年不利",
		"一步一杀",
	};
	
    /**
     * Has no access modifier and is not final, so code in the same package can read or replace it.
     */
    static String[] instanceOrFightTitle = new String[] {
		"副本","战场","竞技场","帮战","国战"
	};
    
    /**
     * Sprite kinds: 2 for NPCs, 3 for players.
     */
    public static final byte SPRITE_TYPE_NPC = 2;
    public static final byte SPRITE_TYPE_PLAYER = 3;

    /**
     * Int status codes: shown, hidden, closed.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_HIDDEN = 1;
    public static final int STATUS_CLOSE = 2;
    
    /**
     * Location kinds in the world: 0 for an area, 1 for a scene.
     */
    public static final byte WORLD_LOCATION_TYPE_AREA = 0;

    public static final byte WORLD_LOCATION_TYPE_SCENE = 1;
    
    public static final byte TRUE = 1;
    public static final byte FALSE = 0;
    
    /**
     * Security-lock operations coded 0 to 2: open, activate, remove.
     */
    public static final byte  OPEN_SECURITYLOCK = 0; /// 开启安全锁
    public static final byte  CLOSE_SECURITYLOCK = 1; /// 激活安全锁
    public static final byte   REMOVE_SECURITYLOCK = 2; /// 解除安全锁

    /**
     * Scene area kinds: 0 for an exit, 1 for a buff area.
     */
    public static final byte  SCENE_AREATYPE_BUFF = 1;
    public static final byte   SCENE_AREATYPE_EXIT = 0;

    /**
     * Service request kinds coded 0 to 3: list, input, charge up, balance query.
     */
    public static final byte SERVICETYPE_LIST = 0;
    public static final byte SERVICETYPE_INPUT = 1;
    public static final byte SERVICETYPE_CHARGEUP = 2;
    public static final byte SERVICETYPE_QUERYBALANCE = 3;
    
}
