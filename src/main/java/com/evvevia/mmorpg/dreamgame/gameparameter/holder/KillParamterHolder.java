/*
 * Holds the experience and silver gained for a kill at each level, in an array sized to
 * CommonConstants.LVDATA_KILL_EXP.length. putParamter stores each row under its LV value with EXP
 * and MNY read into positions 0 and 1. verifyData accepts the table only when every level from 0
 * upward is filled and valid, and leaves a message in errorInfo otherwise. getKillExp and
 * getKillDropMoney read one position of a level's entry, and clear empties the table for a reload.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.CommonConstants;
import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseIntParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class KillParamterHolder implements IGameParamterHolder {

	public static final String PARAMTER_FILE = "/paramters/paramters_kill.xml";// 默认存储参数的文件名称
	public static final String PARAMTER_NAME = "KILL";// 对应的名称
	// XML数据中各个属性对应的索引值
	// -------------------------------------------------------------------------
	private static final String PARAMTER_LV = "LV";
	/**
	 * The EXP value goes to position 0 and MNY to position 1. These pairs are what getKillExp and
	 * getKillDropMoney index into.
	 */
	private static final String[] PARAMTER_NAMES = { "EXP", "MNY" };
	private static final int[] PARAMTER_IDXS = { 0, 1 };
	// 最大等级
	private static final int MAX_LEVEL = CommonConstants.LVDATA_KILL_EXP.length;
	// -------------------------------------------------------------------------
	// 杀怪奖励数据
	private BaseIntParamters[] killInfoData = new BaseIntParamters[MAX_LEVEL];
	// 数据错误信息
	private String errorInfo;
	// 数据是否有效
	private boolean valid = false;

	/**
	 * 获得保存的XML文件名
	 */
	@Override
	public String sourceXml() {
		return PARAMTER_FILE;
	}

	/**
	 * 获得相关说明
	 */
	@Override
	public String dataName() {
		return PARAMTER_NAME;
	}

	/**
	 * 设置参数
	 * 
	 * @param paramter 数据
	 */
	@Override
	public void putParamter(ISimpleParamters paramter) {
		if (paramter == null) {// 数据为空
			return;
		}
		// 数据名称为空
		String tmpKey = paramter.getDataName();
		if (tmpKey == null) {
			return;
		}
		// ---------------------------------------------------------------------
		// 对数据依次处理
		// 等级
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		// 等级必须满足要求,才算数据合法
		if (lv < 0 || lv >= killInfoData.length) {
			return;
		}
		// 各个数据统计
		BaseIntParamters tmpParamters = new BaseIntParamters(lv, PARAMTER_NAMES.length);
		for (int i = 0; i < PARAMTER_NAMES.length; i++) {
			int v = AsstUtils.parseint(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		killInfoData[lv] = tmpParamters;
	}

	/**
	 * 验证并处理数据
	 * 
	 * @return
	 */
	@Override
	public boolean verifyData() {
		/**
		 * 所有的数据行都设置好了,才确认为该类的数据有效
		 */
		valid = true;
		// valid doubles as the loop guard, so scanning ends at the first missing or invalid level
		// and errorInfo reports only that one.
		for (int i = 0; valid && i < killInfoData.length; i++) {
			if (killInfoData[i] == null || !killInfoData[i].isValid()) {// 数据无效
				valid = false;
				if (i == 0) {// 第0行就有错误
					errorInfo = "第0行数据有错误,请检查" + PARAMTER_FILE + "是否存在";
				} else {
					errorInfo = "第" + String.valueOf(i) + "行数据有错误";
				}
			}
		}
		return valid;
	}

	/**
	 * 检查返回错误消息
	 * 
	 * @return
	 */
	@Override
	public String errorInfo() {
		return errorInfo;
	}

	/**
	 * 清数据
	 */
	@Override
	public void clear() {
		valid = false;
		for (int i = 0; i < killInfoData.length; i++) {
			killInfoData[i] = null;
		}
	}

	/**
	 * 获得对应等级杀怪所能获得的经验值
	 * 
	 * @param lv
	 * @return
	 */
	public int getKillExp(int lv) {
		// Returns the EXP at position 0, or 0 for a level outside the table or one never loaded.
		return lv >= 0 && lv < killInfoData.length && killInfoData[lv] != null ? killInfoData[lv].getParamter(PARAMTER_IDXS[0]) : 0;
	}

	/**
	 * 获得对应等级杀怪所能获得的银币数
	 * 
	 * @param lv
	 * @return
	 */
	public int getKillDropMoney(int lv) {
		// Returns the MNY at position 1 under the same bounds and null check as getKillExp.
		return lv >= 0 && lv < killInfoData.length && killInfoData[lv] != null ? killInfoData[lv].getParamter(PARAMTER_IDXS[1]) : 0;
	}

}
