/*
 * Keeps one float per level, the MDL column of the sprite reference parameter XML, in a table
 * sized by CommonConstants.LVDATA_SPRITEREF_MODULES. Rows go through putParamter, verifyData then
 * checks that every level is present and valid, and clear resets the table. Unlike the other
 * holders, getSpriteRefModules returns 0 until verifyData has succeeded, and again after clear.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.CommonConstants;
import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseFloatParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class SpriteRefParamterHolder implements IGameParamterHolder {

	private final static String PARAMTER_LV = "LV";

	private final static int MAX_LEVEL = CommonConstants.LVDATA_SPRITEREF_MODULES.length;

	public static final String PARAMTER_FILE = "/paramters/paramters_spriteref.xml";

	public final static String PARAMTER_NAME = "SPRITEREF";

	private final static String[] PARAMTER_NAMES = {"MDL"};

	private final static int[] PARAMTER_IDXS = {0};
	
	private String errorInfo;
	private BaseFloatParamters[] spriteRefData = new BaseFloatParamters[MAX_LEVEL];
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
		// LV is parsed with 0 as the fallback; rows outside the table are dropped, and repeated
		// levels overwrite earlier ones.
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		if(lv < 0 || lv >= spriteRefData.length) return;
		
		BaseFloatParamters tmpParamters = new BaseFloatParamters(
				lv, 
				PARAMTER_NAMES.length);
		for(int i = 0; i < PARAMTER_NAMES.length; i++){
			// Parsed as a float so fractional values are kept, with 0 passed as the fallback.
			float v = AsstUtils.parsefloat(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		spriteRefData[lv] = tmpParamters;
	}

	public boolean verifyData() {
		valid = true;
		// Stops at the first gap; valid then stays false, which also blocks getSpriteRefModules.
		for(int i = 0; valid && i < spriteRefData.length; i++){
			if(null == spriteRefData[i] || !spriteRefData[i].isValid()){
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
		for(int i = 0; i < spriteRefData.length; i++){
			spriteRefData[i] = null;
		}
	}

	/**
	 * Gated by valid, so a failed verifyData or a clear makes every level read as 0, even levels
	 * that were loaded.
	 */
	public float getSpriteRefModules(int level){
		return (!valid || level < 0 ||  level >= spriteRefData.length || spriteRefData[level] == null) ? 0 : spriteRefData[level].getParamter(0);
	}
	
}
