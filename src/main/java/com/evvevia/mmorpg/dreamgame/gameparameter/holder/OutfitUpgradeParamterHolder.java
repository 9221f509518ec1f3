/*
 * Holds one upgrade probability per level, read from the upgrade parameter XML through the same
 * fill, verify and clear cycle as the other holders. The table length is taken from
 * CommonConstants.outfitUpgradeProbability, so verifyData passes only if the XML supplies every
 * level from 0 up to that length minus one. getUpgradeProb reads back the single PROB column for a
 * level.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.CommonConstants;
import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseIntParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class OutfitUpgradeParamterHolder implements IGameParamterHolder {

	private final static String PARAMTER_LV = "LV";

	public static final String PARAMTER_FILE = "/paramters/paramters_upgrade.xml";

	public final static String PARAMTER_NAME = "UPGRADE";

	private final static String[] PARAMTER_NAMES = {"PROB"};
	
	private final static int[] PARAMTER_IDXS = {0};
	
	/**
	 * Because the size is tied to this constant array, adding a level there also requires a
	 * matching XML row.
	 */
	private final static int MAX_LEVEL = CommonConstants.outfitUpgradeProbability.length;

	private String errorInfo;
	private BaseIntParamters[] upgradeData = new BaseIntParamters[MAX_LEVEL];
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
		// LV is parsed with 0 as the fallback; out-of-range levels are discarded, and a repeated
		// level overwrites the earlier row.
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		if(lv < 0 || lv >= upgradeData.length) return;
		
		BaseIntParamters tmpParamters = new BaseIntParamters(
				lv, 
				PARAMTER_NAMES.length);
		for(int i = 0; i < PARAMTER_NAMES.length; i++){
			// PROB is parsed with 0 as the fallback rather than rejecting the row.
			int v = AsstUtils.parseint(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		upgradeData[lv] = tmpParamters;
	}

	public boolean verifyData() {
		valid = true;
		// Stops at the first gap, so errorInfo describes the lowest bad level.
		for(int i = 0; valid && i < upgradeData.length; i++){
			if(null == upgradeData[i] || !upgradeData[i].isValid()){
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
		for(int i = 0; i < upgradeData.length; i++){
			upgradeData[i] = null;
		}
	}

	/**
	 * Returns 0 for out-of-range or unfilled levels, which callers cannot tell apart from a stored
	 * zero probability.
	 */
	public int getUpgradeProb(int lv){
		return (lv < 0 || lv >= upgradeData.length || upgradeData[lv] == null) ? 0 : upgradeData[lv].getParamter(0);
	}
	
}
