package com.evvevia.mmorpg.dreamgame;

import java.util.Random;

public class CommonConstants {

	/** 服务花费消耗代码 */
	public static long getServiceConsumeCode(int serviceId, int serviceCount) {
		switch (serviceId) {
		case 1:
			switch (serviceCount) {
			case 1:
				return 120121974108L;
			case 2:
				return 120121974109L;
			case 3:
				return 120121974110L;
			case 4:
				return 120121974111L;
			}
			break;
		case 2:
			switch (serviceCount) {
			case 1:
				return 120121974112L;
			case 2:
				return 120121974113L;
			case 3:
				return 120121974114L;
			case 4:
				return 120121974115L;
			}
			break;
		case 3:
			switch (serviceCount) {
			case 1:
				return 120121974116L;
			case 2:
				return 120121974117L;
			case 3:
				return 120121974118L;
			case 4:
				return 120121974119L;
			}
			break;
		case 4:
			switch (serviceCount) {
			case 1:
				return 120121974120L;
			case 2:
				return 120121974121L;
			case 3:
				return 120121974122L;
			case 4:
				return 120121974123L;
			}
			break;
		case 5:
			switch (serviceCount) {
			case 1:
				return 120121974124L;
			case 2:
				return 120121974125L;
			case 3:
				return 120121974126L;
			case 4:
				return 120121974127L;
			}
			break;
		case 6:
			switch (serviceCount) {
			case 1:
				return 120121974104L;
			case 2:
				return 120121974105L;
			case 3:
				return 120121974106L;
			case 4:
				return 120121974107L;
			}
			break;
		case 7:
			switch (serviceCount) {
			case 1:
				return 120121974095L;
			case 2:
				return 120121974096L;
			case 3:
				return 120121974097L;
			case 4:
				return 120121974098L;
			}
			break;
		case 8:
			switch (serviceCount) {
			case 1:
				return 120121974099L;
			case 2:
				return 120121974100L;
			case 3:
				return 120121974101L;
			case 4:
				return 120121974102L;
			}
			break;
		}
		// Any unknown service id or count yields 0.
		return 0;
	}

	/**
	 * 服务花费数值
	 */
	public static int getServiceConsumePoint(int serviceCount) {
		int servicePoint = 0;
		// Points double with each count; counts outside 1-4 cost 0.
		switch (serviceCount) {
		case 1:
			servicePoint = 100;
			break;
		case 2:
			servicePoint = 200;
			break;
		case 3:
			servicePoint = 400;
			break;
		case 4:
			servicePoint = 800;
			break;
		default:
			break;
		}
		return servicePoint;
	}

	public static final String getInsuranceNumName(int insuranceNum) {
		// Only 1, 10 and 50 have names; other counts give an empty string.
		return insuranceNum == 1 ? "一份" : insuranceNum == 10 ? "十份" : insuranceNum == 50 ? "五十份" : "";
	}

	public static final byte getLaborageOnlineRate(int onlineTime) {
		// onlineTime is in seconds: under 7 hours (25200) gives 0, 7-14 hours 25, 14-21 hours 50,
		// 21 hours and over 100.
		return onlineTime >= 7 * 3600 && onlineTime < 14 * 3600 ? (byte) 25 : (onlineTime >= 14 * 3600 && onlineTime < 21 * 3600 ? (byte) 50 : (onlineTime >= 21 * 3600 ? (byte) 100 : 0));
	}

	public static final byte getLaborageDeliverQuest(int roleLevel, int deliverQuest) {
		byte rate = 100;
		// only roles of level 25 and above are rated by delivered quests
		if (roleLevel >= 25) {
			// 30 or more delivered quests keeps the full rate of 100.
			if (deliverQuest < 10) {
				rate = 0;
			} else if (deliverQuest <= 19) {
				rate = 25;
			} else if (deliverQuest <= 29) {
				rate = 50;
			}
		}
		return rate;
	}

	public static final short[] TEACHER_PRESTIGE;

	public static final short getTeacherPrestige(int level) {
		// Levels above 50 share the level-50 entry; level must not be negative.
		return level <= 50 ? TEACHER_PRESTIGE[level] : TEACHER_PRESTIGE[50];
	}

	public static int getFaBaoLoyaltyIncreaseRate(int level) {
		// Falls linearly from 10000 at level 20 to 2000 at level 140; level 80 gives 10000 - 8000
		// * 60/120 = 6000.
		return (level >= 140) ? 2000 : ((level <= 20) ? 10000 : (10000 - (int) (8000f * ((level - 20) / 120f))));
	}

	public static float getFaBaoExpPercent(int level) {
		// Falls linearly from 0.25 at level 20 to 0.05 at level 140; level 80 gives 0.25 - 0.5 *
		// 0.20 = 0.15.
		return (level >= 140) ? 0.05f : ((level <= 20) ? 0.25f : (0.25f - (float) ((level - 20) / 120f) * 0.20f));
	}

	/**
	 * 职位从5升级到6后，6对应个官职的5
	 */
	public static int getOldVersionDuty(int newVersionDuty) {
		int originRoleDuty = newVersionDuty;
		if (newVersionDuty == 5)
			originRoleDuty = 4;
		else if (newVersionDuty == 6)
			originRoleDuty = 5;
		return originRoleDuty;
	}

	public static final int getDefaultQuestRewardGangHonor(int roleLevel) {
		return 0;
	}

	public static final int getDefaultQuestRewardGangMoney(int roleLevel) {
		return roleLevel;
	}

	public static String[] NATION_DUTY;

	public static final int[][] NATION_DUTY_NEED_HONOUR_LEVEL;

	public static String GetNationDutyName(int roleTitle) {
		// Titles below 1 fall back to the first name.
		return roleTitle >= 1 ? NATION_DUTY[roleTitle - 1] : NATION_DUTY[0];
	}

	public static int GetNationDutyNeedHonour(int roleTitle) {
		// roleTitle is 1-based; row 0 holds honour, row 1 holds level.
		return NATION_DUTY_NEED_HONOUR_LEVEL[0][roleTitle - 1];
	}

	public static int GetNationDutyNeedLevel(int roleTitle) {
		return NATION_DUTY_NEED_HONOUR_LEVEL[1][roleTitle - 1];
	}

	public static int GetNationDutyMax() {
		return CommonConstants.NATION_DUTY.length - 1;
	}

	/** 国家爵位荣誉值,售价倍率 */
	public final static float[][] nationHonorPriceModulus;

	/** 获取国家爵位售价倍率 */
	public final static float getNationTitlePriceModulus(int nationTitle, int priceType) {
		return nationHonorPriceModulus[priceType][nationTitle - 1];
	}

	public static final short[] GOD_UPGRADE_LEVEL;

	public final static boolean canUpgrade(int level, int godType) {
		return level < GOD_UPGRADE_LEVEL[godType];
	}

	/**
	 * 根据给定的权重随机选取某一正整数所在的区间 前提提供的权重数组值大于0
	 * 
	 * @param selector
	 *            权重数组，值为权重值；
	 * @return 正整数所在的区间
	 */
	public static int selectOccupationOrNationToRole(int[] selector) {
		int maxValue = 0, position = 0;
		for (int i = 0; i < selector.length; i++) {
			maxValue += selector[i];
		}
		Random r = new Random();
		// Weights must sum to a positive value, or nextInt throws IllegalArgumentException.
		// Example: weights {2,3,5} sum to 10, so rand 0-1 picks 0, 2-4 picks 1 and 5-9 picks 2.
		int rand = r.nextInt(maxValue);
		int tmpValue = 0;
		for (int i = 0; i < selector.length; i++) {
			tmpValue += selector[i];
			// Each index owns the range [running sum minus its weight, running sum); for index 0
			// this starts at 0.
			if (i == 0 && rand >= 0 && rand < tmpValue) {
				position = i;
			} else if (i != 0 && rand >= (tmpValue - selector[i]) && rand < tmpValue) {
				position = i;
			}
		}
		return position;
	}

	/** 各等级体验值 */
	public static int[] LVDATA_LEVELUP_EXP;

	public static int getLevelUpExp(int level) {
		// Above level 150 the required exp is Integer.MAX_VALUE.
		if (level > 150) {
			return Integer.MAX_VALUE;
		} else {
			return LVDATA_LEVELUP_EXP[level];
		}
	}

	public final static int[] outfitHoleProbability;

	public final static int getHoleProbability(int type) {
		// Probabilities are capped at 10000.
		return outfitHoleProbability[type] <= 10000 ? outfitHoleProbability[type] : 10000;
	}

}
