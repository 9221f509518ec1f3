/*
 * Keeps per-level worth values from the worth parameter XML, two floats per level: the OUTFIT
 * column at index 0 and the DRUG column at index 1. The table length follows
 * CommonConstants.LVDATA_OUTFIT_WORTH. putParamter files each row by LV, verifyData requires every
 * level to be present and valid, and clear empties the table. getOutfitWorth and getDrugWorth read
 * the two columns back.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.CommonConstants;
import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseFloatParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class WorthParamterHolder implements IGameParamterHolder {

	private final static String PARAMTER_LV = "LV";

	public static final String PARAMTER_FILE = "/paramters/paramters_worth.xml";

	public final static String PARAMTER_NAME = "WORTH";

	/**
	 * Matched to PARAMTER_IDXS by position; reordering one array without the other swaps outfit
	 * and drug worth.
	 */
	private final static String[] PARAMTER_NAMES = {"OUTFIT","DRUG"};

	private final static int[] PARAMTER_IDXS = {
		0,
		1
	};
	
	private final static int MAX_LEVEL = CommonConstants.LVDATA_OUTFIT_WORTH.length;

	private String errorInfo;
	private BaseFloatParamters[] worthData = new BaseFloatParamters[MAX_LEVEL];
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
		// LV is parsed with 0 as the fallback; out-of-range rows are ignored, and duplicate levels
		// overwrite earlier ones.
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		if(lv < 0 || lv >= worthData.length) return;
		
		BaseFloatParamters tmpParamters = new BaseFloatParamters(
				lv, 
				PARAMTER_NAMES.length);
		for(int i = 0; i < PARAMTER_NAMES.length; i++){
			float v = AsstUtils.parsefloat(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		worthData[lv] = tmpParamters;
	}

	public boolean verifyData() {
		valid = true;
		// Only the first failing level is reported, since the loop ends once valid turns false.
		for(int i = 0; valid && i < worthData.length; i++){
			if(null == worthData[i] || !worthData[i].isValid()){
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
		for(int i = 0; i < worthData.length; i++){
			worthData[i] = null;
		}
	}

	/**
	 * Reads index 0, the OUTFIT column; unknown or unloaded levels give 0.
	 */
	public float getOutfitWorth(int lv){
		return (lv < 0 || lv >= worthData.length || worthData[lv] == null) ? 0 : worthData[lv].getParamter(0);
	}

	/**
	 * Reads index 1, the DRUG column, with the same 0 fallback.
	 */
	public float getDrugWorth(int lv){
		return (lv < 0 || lv >= worthData.length || worthData[lv] == null) ? 0 : worthData[lv].getParamter(1);
	}
}
