package com.evvevia.mmorpg.dreamgame;

import com.evvevia.mmorpg.dreamgame.constants.GoodConstants;
import com.evvevia.mmorpg.dreamgame.server_editor.GemColorType;
import java.util.Random;
import java.util.Vector;

public class CommonConstants {

	public static final byte[] SERVER_VERSION;

	public static final String getServerVersionStr(){
		// Uses the first three bytes: {1,2,3} gives "GameServer v1.2.3".
		return "GameServer v" + SERVER_VERSION[0] + "." + SERVER_VERSION[1] + "." + SERVER_VERSION[2];
	}

	public static final int[] FABAO_UPGRADE_PROBABILITY;

	public static final int getFaBaoUpgradeProbability(int upgrade) {
		return FABAO_UPGRADE_PROBABILITY[upgrade];
	}
	public static final byte getSpritePropValueType(int propId){
		return CommonConstantsSecond.SPRITE_PROP_VALUETYPE[propId][1];
	}

	private static String ZEROS;
	/**
	 * Shows value with a decimal point inserted decimals places from the right: 1234 with 2 gives
	 * "12.34", 5 with 3 gives "0.005". ZEROS must hold at least decimals - 1 characters.
	 */
	public static String getFloatString(int value, int decimals){
		String s = null;
		if(decimals == 0){
			s = String.valueOf(value);
		}
		else{
			s = String.valueOf(value);
			int size = s.length();
			if(size > decimals){
				s = s.substring(0, size - decimals) + "." + s.substring(size - decimals);
			}
			else{
				s = "0." + ZEROS.substring(0, decimals - size) + s;
			}
		}
		return s;
	}

	/**
	 * Row [0] is the number of decimals, row [1] == 1 appends "%": 1250 with row {2,1} gives
	 * "12.50%".
	 */
	public static final String getSpritePropString(int propId, int value){
		byte[] temp = CommonConstantsSecond.SPRITE_PROP_VALUETYPE[propId];
		String s = getFloatString(value, temp[0]);
		if(temp[1] == 1){
			s += "%";
		}
		return s;
	}

	public static final byte[][] SKILL_PROP_VALUETYPE;

	public static final byte getSkillPropValueType(int propId){
		return SKILL_PROP_VALUETYPE[propId][1];
	}

	public static final String getSkillPropString(int propId, int value){
		byte[] temp = SKILL_PROP_VALUETYPE[propId];
		String s = getFloatString(value, temp[0]);
		if(temp[1] == 1){
			s += "%";
		}
		return s;
	}

	public static byte[][][][] OUTFIT_OCCUPATION_LIST;

	public static boolean canEquipOutfit(int occupationId, int subType0, int subType1, int subType2) {
		byte[] olist = OUTFIT_OCCUPATION_LIST[subType0][subType1][subType2];
		for (int i = 0; i < olist.length; i++) {
			if (olist[i] == occupationId) {
				return true;
			}
		}
		return false;
	}

	public static final byte[] OUTFIT_IMAGEPOS_MAPPING;

	public static final byte getImagePosFromEquipPos(int equipPos) {
		return OUTFIT_IMAGEPOS_MAPPING[equipPos];
	}

	public static final short[] OUTFIT_LEVEL_STEP;

	public static final byte[][][] OUTFIT_EQUIPPOS;

	public static final byte[] getOutfitEquipPos(int ot, int st) {
		return OUTFIT_EQUIPPOS[ot][st];
	}

	public static final short[][][] OUTFIT_HOLE_CREATE;
	public static final byte getOutfitHole(int ot, int st, int level, int quality) {
		// Quality 0 outfits never get holes.
		if (quality >= 1) {
			int step = -1;
			// step is the index of the last threshold not above level. A level below the first
			// threshold, or at or above every threshold, leaves step at -1 and gives no holes.
			for (int i = 0; i < OUTFIT_LEVEL_STEP.length; i++) {
				if (level < OUTFIT_LEVEL_STEP[i]) {
					step = i - 1;
					break;
				}
			}
			return step >= 0 ? (byte) OUTFIT_HOLE_CREATE[ot][st][step] : 0;
		}
		else {
			return 0;
		}
	}

	// Outfit id layout: level in bits 23 and up, pre id in bits 11-22, ref id in bits 0-10
	public static int createOutfitId(int level, int outfitPreId, int outfitRefId) {
		int intId = 0;
		if (outfitRefId != -1) {
			intId = outfitRefId;
		}
		if (outfitPreId != -1) {
			intId += (outfitPreId << 11);
		}
		return intId + (level << 23);
	}

	public static int getOutfitLevelFromId(int id) {
		return (id >> 23) & 0xFF;
	}

	public static int getOutfitPreIdFromId(int id) {
		return (id >> 11) & 0x1FFF;
	}

	public static int getOutfitRefIdFromId(int id) {
		return id & 0x7FF;
	}

	public static final byte[] OUTFIT_UPGRADE_LEVEL_LIMIT;
	public static byte OUTFIT_UPGRADE_MAX_LEVEL;

	public static final int getMaxUpgradeLevel(int goodsLevel) {
		int i;
		// Counts the ascending limits that goodsLevel reaches, stopping at the first one not
		// reached and never above OUTFIT_UPGRADE_MAX_LEVEL.
		for (i = 0; i < OUTFIT_UPGRADE_MAX_LEVEL && goodsLevel >= OUTFIT_UPGRADE_LEVEL_LIMIT[i]; i++) {
		}
		return i;
	}

	public static String[] OUTFIT_TYPE_INDEX_NAMES;
	public static byte[][][] OUTFIT_TYPE_INDEX_LIST;

	public static final String getOutfitNameByType(int subType0, int subType1, int subType2) {
		return OUTFIT_TYPE_INDEX_NAMES[OUTFIT_TYPE_INDEX_LIST[subType0][subType1][subType2]];
	}

	public static String[] QUALITYTYPE_NAMES;

	public static int[] outfitUpgradeProbability;

	public static final int getSuccessProbability(int level) {
		// Probabilities are out of 10000; table values above that are capped at certain success.
		return outfitUpgradeProbability[level] <= 10000 ? outfitUpgradeProbability[level] : 10000;
	}

	public static final int[] bijouUpgradeProbability;
	public static final int[] bijouDoubleUpgradeProbability;

	// Single-colour gems use the normal table, mixed colours the double table; capped at 10000
	public static final int getSuccessBijouProbability(GemColorType colorType, int level) {
		int probability = 10000;
		if (colorType != GemColorType.Red && colorType != GemColorType.Blue && colorType != GemColorType.Yellow) {
			if (bijouDoubleUpgradeProbability[level] <= 10000) {
				probability = bijouDoubleUpgradeProbability[level];
			}
		}
		else if (bijouUpgradeProbability[level] <= 10000) {
			probability = bijouUpgradeProbability[level];
		}
		return probability;
	}

	public static final byte[][][] OUTFIT_CREATE_MATERIAL_MODULUS;

	public static final int[] CREATE_MATERIAL_BASE_NUM_LIST;

	public static final short[][] OUTFIT_CREATE_PROPBILITY;

	public static final byte[][][][][] OUTFIT_CREATE_MATERIAL_PROPORTION;

	public static final byte[][] getCreateMaterialProportion(int subType0, int subType1, int subType2) {
		return OUTFIT_CREATE_MATERIAL_PROPORTION[subType0][subType1][subType2];
	}

	public static final Vector<int[]> getCreateMaterialList(int subType0, int subType1, int subType2, int level,
			int type, int n, byte createType) {
		// Amount = base[level] x (4 for type 2, 12 for type 3, else 1) x modulus x n / 100, then
		// split by the proportion weights.
		double baseData = CREATE_MATERIAL_BASE_NUM_LIST[level];
		if (type == 2) {
			baseData *= 4.0;
		}
		else if (type == 3) {
			baseData *= 12.0;
		}
		int modulus = OUTFIT_CREATE_MATERIAL_MODULUS[subType0][subType1][subType2];
		baseData *= modulus;
		baseData = n * baseData / 100.0;
		byte[][] proportion = OUTFIT_CREATE_MATERIAL_PROPORTION[subType0][subType1][subType2];
		int len = proportion.length;
		int num = 0;
		for (int i = 0; i < len; i++) {
			num += proportion[i][1];
		}
		Vector<int[]> result = new Vector<int[]>();
		Vector<Integer> digits = new Vector<Integer>();
		for (int i = 0; i < len; i++) {
			// baseData is in hundredths: adding 50 and dividing by 100 rounds each share to the
			// nearest whole amount. Any share that rounds to zero is raised to 1, so every listed
			// material appears.
			int baseNum = (int) (proportion[i][1] * baseData / num + 50.0) / 100;
			if (baseNum == 0) {
				baseNum = 1;
			}
			// split the amount into base-4 digits, one digit per material quality
			digits.clear();
			int j = baseNum;
			int temp;
			do {
				temp = j % 4;
				j /= 4;
				digits.addElement(temp);
			} while (j != 0);
			int count = 0;
			// take at most the two highest non-zero qualities
			for (j = digits.size() - 1; j >= 0; j--) {
				temp = digits.get(j);
				if (temp != 0) {
					int mid = createMaterialId((byte) 1, proportion[i][0], (byte) j);
					int[] mdata = { mid, temp };
					result.addElement(mdata);
					if (++count == 2) {
						break;
					}
				}
			}
		}
		Vector<int[]> duanZaoStoneResult = getCreateDuanZaoStoneMaterialList(subType0, subType1, subType2, level,
				createType);
		if (duanZaoStoneResult != null && !duanZaoStoneResult.isEmpty()) {
			result.addAll(duanZaoStoneResult);
		}
		return result;
	}

	private static final Vector<int[]> getCreateDuanZaoStoneMaterialList(int subType0, int subType1, int subType2,
			int level, byte createType) {
		// Only create types 0 and 3 use forging stones; others return null, which the caller
		// checks.
		if (createType != 0 && createType != 3) {
			return null;
		}
		Vector<int[]> result = new Vector<int[]>();
		Vector<Integer> digits = new Vector<Integer>();
		int step = -1;
		short[][][][] modulusArray;
		if (createType == 0) {
			short[] stepArray = GoodConstants.OUTFIT_CREATE_DUANZAO_STONE_MATERIAL_MODULUS_LEVEL_STEP;
			modulusArray = GoodConstants.OUTFIT_CREATE_DUANZAO_STONE_MATERIAL_MODULUS;
			// Create: step is the last threshold the level has reached. Below the first threshold,
			// or at or above the last, step stays -1 and no stones are listed.
			for (int k = 0; k < stepArray.length; k++) {
				if (level < stepArray[k]) {
					step = k - 1;
					break;
				}
			}
		}
		else {
			short[] stepArray = GoodConstants.OUTFIT_UPGRADE_DUANZAO_STONE_MATERIAL_MODULUS_LEVEL_STEP;
			modulusArray = GoodConstants.OUTFIT_UPGRADE_DUANZAO_STONE_MATERIAL_MODULUS;
			// Upgrade: the level must equal a threshold exactly, or no stones are listed.
			for (int k = 0; k < stepArray.length; k++) {
				if (level == stepArray[k]) {
					step = k;
					break;
				}
			}
		}
		if (step >= 0) {
			int baseNum = modulusArray[step][subType0][subType1][subType2];
			if (baseNum > 0) {
				// split the amount into base-4 digits, one digit per material quality
				digits.clear();
				int j = baseNum;
				int temp;
				do {
					temp = j % 4;
					j /= 4;
					digits.addElement(temp);
				} while (j != 0);
				int count = 0;
				for (j = digits.size() - 1; j >= 0; j--) {
					temp = digits.get(j);
					if (temp != 0) {
						int mid = createMaterialId((byte) 18, (byte) 0, (byte) j);
						int[] mdata = { mid, temp };
						result.addElement(mdata);
						if (++count == 2) {
							break;
						}
					}
				}
			}
		}
		return result;
	}

	public static final short getOutfitCreatePropbility(int type, int outfitQuality) {
		// type is 1-based.
		return OUTFIT_CREATE_PROPBILITY[type - 1][outfitQuality];
	}

	public static final int getOutfitCreateId(int createType, int level, int occupationId, int subType0, int subType1) {
		// Decimal packing: createType 2, level 45, occupation 3, subType0 1, subType1 4 gives
		// 2045314. The digits overlap unless occupation, subType0 and subType1 are each below 10
		// and level below 1000.
		return 1000000 * createType + level * 1000 + occupationId * 100 + subType0 * 10 + subType1;
	}

	public static final int getLingzhuGrade(int oufitLevel) {
		if (oufitLevel < 15) {
			return 0;
		}
		else {
			// Levels 15-19 give 0, 20-24 give 1; capped at 11 from level 70.
			int needLingZhuLevel = (oufitLevel - 15) / 5;
			return needLingZhuLevel > 11 ? 11 : needLingZhuLevel;
		}
	}

	public static final int getHoleCardGrade(int oufitLevel) {
		// Levels 40-44 give 0, 45-49 give 1.
		return oufitLevel < 40 ? 0 : (oufitLevel - 40) / 5;
	}

	public static final int getFillHoleCardGrade(int outfitLevel) {
		return outfitLevel < 40 ? 0 : (outfitLevel - 40) / 5;
	}

	public static int createMaterialId(byte subType0, byte subType1, byte quality) {
		// Example: 1, 2, quality 3 gives 65536 + 512 + 3 + 1000 = 67051.
		return (subType0 << 16) + (subType1 << 8) + quality + 1000;
	}

	public static int getServiceCount(int bagSize, int serviceId) {
		if (serviceId == 7) {
			// Example: bag 60 gives 3 for service 7; the default branch gives 3 for bag 40.
			return (bagSize - 20) / 20 + 1;
		}
		else if (serviceId == 8) {
			return (bagSize - 5) / 5 + 1;
		}
		else if (serviceId == -1) {
			return (bagSize - 6) / 1 + 1;
		}
		else {
			return (bagSize - 20) / 10 + 1;
		}
	}

	public static String[] GOODSTYPE_NAMES;

	public static final String[][] GOODSTYPE_NAMES_SUBTYPE0;

	public static final String[][][] GOODSTYPE_NAMES_SUBTYPE1;

	public static final String[][][] GOODSTYPE_NAMES_SUBTYPE2;

	public static final String[] getGoodsSubType0Names(int goodsType) {
		return GOODSTYPE_NAMES_SUBTYPE0[goodsType];
	}

	public static final int getGoodsSubType0Num(int goodsType) {
		String[] ss = getGoodsSubType0Names(goodsType);
		return ss == null ? 1 : ss.length;
	}

	public static final String getGoodsSubType0Name(int goodsType, int subType0) {
		return subType0 == -1 ? "" : GOODSTYPE_NAMES_SUBTYPE0[goodsType][subType0];
	}

	public static final String[] getGoodsSubType1Names(int goodsType, int subType0) {
		String[] ss = null;
		// An out-of-range index is swallowed and yields null, which callers treat as a count of 1
		// or an empty name.
		try {
			ss = GOODSTYPE_NAMES_SUBTYPE1[goodsType][subType0];
		} catch (Exception ex) {
		}
		return ss;
	}

	public static final int getGoodsSubType1Num(int goodsType, int subType0) {
		String[] ss = getGoodsSubType1Names(goodsType, subType0);
		return ss == null ? 1 : ss.length;
	}

	public static final String getGoodsSubType1Name(int goodsType, int subType0, int subType1) {
		if (subType1 == -1) {
			return "";
		}
		else {
			String[] ss = getGoodsSubType1Names(goodsType, subType0);
			return ss == null ? "" : ss[subType1];
		}
	}

	public static final int getGoodsSubType2Num(int goodsType, int subType0) {
		String[] ss = getGoodsSubType2Names(goodsType, subType0);
		return ss == null ? 1 : ss.length;
	}

	public static final String[] getGoodsSubType2Names(int goodsType, int subType0) {
		String[] ss = null;
		try {
			ss = GOODSTYPE_NAMES_SUBTYPE2[goodsType][subType0];
		} catch (Exception ex) {
		}
		return ss;
	}

	public static final String getGoodsSubType2Name(int goodsType, int subType0, int subType2) {
		if (subType2 == -1) {
			return "";
		}
		else {
			String[] ss = getGoodsSubType2Names(goodsType, subType0);
			return ss == null ? "" : ss[subType2];
		}
	}

	public static final String[] getGoodsTypeNames(int goodsType, int subType0, int subType1, int subType2) {
		// Always four entries, "" for any unset level; subType1 and subType2 are only looked up
		// when subType0 is set.
		String[] ss = new String[4];
		for (int i = 0; i < ss.length; i++) {
			ss[i] = "";
		}
		if (goodsType != -1) {
			ss[0] = GOODSTYPE_NAMES[goodsType];
			if (subType0 != -1) {
				ss[1] = getGoodsSubType0Name(goodsType, subType0);
				if (subType1 != -1) {
					ss[2] = getGoodsSubType1Name(goodsType, subType0, subType1);
				}
				if (subType2 != -1) {
					ss[3] = getGoodsSubType2Name(goodsType, subType0, subType2);
				}
			}
		}
		return ss;
	}

	public static final String getGoodsTypeFullName(int goodsType, int subType0, int subType1, int subType2,
			int qualityType) {
		String s = "";
		if (goodsType != -1) {
			s = GOODSTYPE_NAMES[goodsType];
			if (qualityType != -1) {
				s += " | " + getGoodsQualityTypeName(goodsType, qualityType);
			}
			if (subType0 != -1) {
				s += " | " + getGoodsSubType0Name(goodsType, subType0);
				if (subType1 != -1) {
					s += " | " + getGoodsSubType1Name(goodsType, subType0, subType1);
				}
				if (subType2 != -1) {
					s += " | " + getGoodsSubType2Name(goodsType, subType0, subType2);
				}
			}
		}
		return s;
	}

	public static final String[] getGoodsQualityTypeNames(int goodsType) {
		// goodsType is ignored; all goods share one quality list.
		return QUALITYTYPE_NAMES;
	}

	public static final int getGoodsQualityTypeNum(int goodsType) {
		String[] ss = getGoodsQualityTypeNames(goodsType);
		return ss == null ? 1 : ss.length;
	}

	public static final String getGoodsQualityTypeName(int goodsType, int qualityType) {
		String s = "";
		try {
			s = qualityType == -1 ? "" : QUALITYTYPE_NAMES[qualityType];
		} catch (Exception ex) {
		}
		return s;
	}

	public static final int[][][] LVDATA_WEAPON_DPS;

	public static final int getWeaponDPS(int damageType, int level, int qualityType) {
		return LVDATA_WEAPON_DPS[level][damageType][qualityType];
	}

	public static final int[][][] LVDATA_DEFENCE_AC;

	public static final float[] DEFENCE_TYPE_AC_MOULUS;
	private static float[][] DEFENCE_MATERIALTYPE_AC_MOULUS;

	public static final int getDefenceAC(int damageType, int defenceType, int defenceMaterialType, int level,
			int qualityType) {
		// Moduli are percentages; the product is truncated to int.
		return (int) (LVDATA_DEFENCE_AC[level][damageType][qualityType] * DEFENCE_TYPE_AC_MOULUS[defenceType]
				* DEFENCE_MATERIALTYPE_AC_MOULUS[defenceMaterialType][damageType] / 100.0f);
	}

	@Deprecated
	public static final byte[] DEFENCE_DAMAGETYPE;

	@Deprecated
	public static final byte getDefenceDamageType(int defenceType) {
		return DEFENCE_DAMAGETYPE[defenceType];
	}

	public static final int[][] LVDATA_BAP_PARAMETER;

	public static final int getBAP(int damageType, int level) {
		return LVDATA_BAP_PARAMETER[level][damageType];
	}

	public static final float[] LVDATA_OUTFIT_WORTH;
	public static final float[] qualityPriceModulus;
	private static final float[][] positioinPriceModulus;

	public static final float[] LVDATA_DRUG_WORTH;

	public static final float[] WORTH_DRUG_TYPE_MODULUS;

	public static final float getGoodsWorth(int goodsType, int goodsLevel, int qualityType, int subType0, int subType1) {
		// Goods types other than 0 and 1 have no worth and return -1.
		float worth = -1f;
		if (goodsType == 0) {
			worth = LVDATA_OUTFIT_WORTH[goodsLevel] * qualityPriceModulus[qualityType]
					* positioinPriceModulus[subType0][subType1];
		}
		else if (goodsType == 1) {
			worth = LVDATA_DRUG_WORTH[goodsLevel] * WORTH_DRUG_TYPE_MODULUS[subType0];
		}
		return worth;
	}

	public static final int[] LVDATA_DROPMONEY;

	public static final byte[] SPRITE_QUALITY_MONEY_EXP_MODULUS;

	public static final int getSpriteDropMoney(int level, int spriteQuality) {
		// Levels below 3 always drop 1, whatever the quality.
		if (level < 3) {
			return 1;
		}
		int money = LVDATA_DROPMONEY[level];
		if (spriteQuality != 0) {
			money *= SPRITE_QUALITY_MONEY_EXP_MODULUS[spriteQuality];
		}
		return money;
	}

	public static final int[] LVDATA_KILL_EXP;

	// Experience is scaled by 5% per level of difference, clamped to +/-20 levels
	public static final int getKillExp(int level0, int level1, int spriteQuality) {
		int diff = level1 - level0;
		// Otherwise 20 or more levels below gives 0 exp, since diff -20 scales by 0%. Example:
		// diff +4 gives 120%.
		if (level1 < 3 && diff < -20) {
			return 1;
		}
		int exp = LVDATA_KILL_EXP[level1];
		if (level0 != level1) {
			if (diff > 20) {
				diff = 20;
			}
			if (diff < -20) {
				diff = -20;
			}
			exp = (diff * 5 + 100) * exp / 100;
		}
		if (spriteQuality != 0) {
			exp *= SPRITE_QUALITY_MONEY_EXP_MODULUS[spriteQuality];
		}
		return exp;
	}

	public static final int[] LVDATA_FABAO_LEVELUP_EXP;

	public static final int getFabaoLevelUpExp(int level) {
		// Out-of-range levels give 0.
		return level >= 0 && level < LVDATA_FABAO_LEVELUP_EXP.length ? LVDATA_FABAO_LEVELUP_EXP[level] : 0;
	}

	public static Random random;

	public static final int getFabaoQualityType() {
		// Chances: 3/8 give 0, 4/8 give 1, 1/8 give 2. random must be set before the first call.
		int r = random.nextInt(8);
		return r < 3 ? 0 : r < 7 ? 1 : 2;
	}

	public static final int getGeniusPoint(int level) {
		// Up to level 60 only even levels give a point; above 60 every level does.
		return level <= 60 && level % 2 != 0 ? 0 : 1;
	}

	public static final int getTotalGeniusPoint(int level) {
		// Matches the running sum of getGeniusPoint: level 60 gives 30, 61 gives 31.
		return level <= 60 ? level / 2 : level - 60 + 30;
	}

	public static final byte[][] FRIENDS_RANK;

	public static final byte getFriendsRank(int relation) {
		return FRIENDS_RANK[relation][0];
	}

	public static int getServiceAddBagPrice(int serviceCount) {
		int price = 0;
		// Counts outside 1-5 are charged as count 1; every price is scaled by the fee rate and
		// truncated.
		switch(serviceCount) {
		case 1:
			price = (int) (100 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 2:
			price = (int) (500 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 3:
			price = (int) (1000 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 4:
			price = (int) (3000 * DebugServer.FEE_CHANGE_RATE);
			break;
		case 5:
			price = (int) (6000 * DebugServer.FEE_CHANGE_RATE);
			break;

		default:
			price = (int) (100 * DebugServer.FEE_CHANGE_RATE);
			break;
		}
		return price;
	}

}
