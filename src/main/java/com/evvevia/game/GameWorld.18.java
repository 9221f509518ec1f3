package com.evvevia.game;
import com.evvevia.net.IoBuffer;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Log;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 游戏世界物品属性
 */
public class GameWorld {
	
	public boolean goodsOfRole;// 是否是角色身上已经装备的服装
	public int money;// 物品卖出的总钱数
		
	public String[][] goodsIntro;// 物品详细信息的文字
	public byte[][] introStringColor;// 物品详细信息的文字颜色
	public short[][] goodsIntroIcon;// 物品详细信息的图标
	public int[][][] goodsIntroFirstShuZi;
	public int[][][] goodsIntroSecondShuZi;
	public byte[][] hole_color_array;// 孔的颜色；-1：无；7：未打孔
	
	//			------------------------------    二维动态数组：通过add方法添加元素，但是获取和删除支持下标操作  -------------
	//对应上面一维数据是存储物品图标的数组
	Vector[] goodsIntroIconV;
	Vector[] goodsIntroStringV;
	Vector[] goodsIntroStringColorV;//物品各项属性的颜色数组
	Vector[] goodsFirstShuZiV;
	Vector[] goodsSecondShuZiV;
	Vector[] gem_hole_color;//保存每个孔的颜色信息
	
	public boolean isOutFitDetail;// 当前的查看的物品是否为装备
	public byte showEquipmentIntroIndexMax;// 展示的装备总数
		
	public int[][] introColor;// 装备各个的属性 index 0：装备的图标  ;  1: 是装备的颜色
	public byte[] goodsSaleMoneyInIntroListIndex;
	public GameScreen screen;
	public GUser user;
	public boolean showIntro;
	public int questGoodsShowIntroColor;
	public short questGoodsShowlimitLevel;
	public boolean questGoodsShowBind;
	public Pack pack;
	public Hashtable iconHash;
	public IoBuffer readBuffer;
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
}
