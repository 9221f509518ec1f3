/*
 * Keeps quest experience and quest money parameters per level from the quest parameter XML, in two
 * parallel arrays sized by CommonConstants.LVDATA_QUEST_TYPE_EXP_PARAM. Each row's EXP and MNY
 * strings are handed whole to BaseFloatParamters, and the getters pick a value out of them by
 * quest type. verifyData walks every level before the holder counts as loaded, and clear empties
 * both arrays together.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.CommonConstants;
import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseFloatParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class QuestParamterHolder implements IGameParamterHolder {

	private final static String PARAMTER_LV = "LV";

	public static final String PARAMTER_FILE = "/paramters/paramters_quest.xml";

	public final static String PARAMTER_NAME = "QUEST";

	private final static int MAX_LEVEL = CommonConstants.LVDATA_QUEST_TYPE_EXP_PARAM.length;
	
	private String errorInfo;
	private BaseFloatParamters[] taskExpData = new BaseFloatParamters[MAX_LEVEL];
	/**
	 * Shares the index and length of taskExpData, which the bounds checks in putParamter, clear
	 * and getQuestMoney rely on.
	 */
	private BaseFloatParamters[] taskMoneyData = new BaseFloatParamters[MAX_LEVEL];
	private boolean valid = false;

	public String sourceXml() {
		return PARAMTER_FILE;
	}

	public String dataName() {
		return PARAMTER_NAME;
	}

	public void putParamter(ISimpleParamters paramter) {
		if(null == paramter) return;
		String tmpKey = paramter.getDataName();
		if(null == tmpKey) return;
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		// Both arrays are written for the same level in one call, so a row always replaces its
		// experience and money entries together.
		if(lv < 0 || lv >= taskExpData.length) return;
		// 保存任务经验参数
		taskExpData[lv] = new BaseFloatParamters(
				lv, 
				paramter.getValue("EXP"));
		// 保存任务金钱参数
		taskMoneyData[lv] = new BaseFloatParamters(
				lv, 
				paramter.getValue("MNY"));
	}

	public boolean verifyData() {
		valid = true;
		// Checks levels in order and stops at the first incomplete one, recording only that row in
		// errorInfo.
		for(int i = 0; valid && i < taskExpData.length; i++){
			if(null == taskExpData[i] || null == taskMoneyData || !taskExpData[i].isValid() || !taskMoneyData[i].isValid()){
				valid = false;
				if(0 == i) errorInfo = "第0行数据有错误,请检查" + PARAMTER_FILE + "是否存在";
				else errorInfo = "第" + String.valueOf(i) + "行数据有错误";
			}
		}
		return valid;
	}

	public String errorInfo() {
		return errorInfo;
	}

	public void clear() {
		valid = false;
		for(int i = 0; i < taskExpData.length; i++){
			taskMoneyData[i] = null;
			taskExpData[i] = null;
		}
	}
	
	/**
	 * questtype selects the value within the level's EXP entry; levels outside the table or never
	 * loaded give 0.
	 */
	public float getQuestExp(int lv, int questtype){
		return (lv < 0 || lv >= taskExpData.length || taskExpData[lv] == null) ? 0 : taskExpData[lv].getParamter(questtype);
	}
	
	/**
	 * Performs the same lookup on the MNY entry; the bound uses taskExpData because both arrays
	 * have the same length.
	 */
	public float getQuestMoney(int lv, int questtype){
		return (lv < 0 || lv >= taskExpData.length || taskMoneyData[lv] == null) ? 0 : taskMoneyData[lv].getParamter(questtype);
	}
}
