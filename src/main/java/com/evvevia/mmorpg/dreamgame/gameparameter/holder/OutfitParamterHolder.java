/*
 * Holds per-level equipment stats loaded from the outfit parameter XML. A loader passes each
 * parsed row to putParamter, which files it by its LV value into one of 151 slots (levels 0 to
 * 150). verifyData then checks that every slot was filled and valid, and records a message for the
 * first bad one. Each row carries 24 ints in four blocks of six quality tiers, and getWeaponDPS
 * and getDefenceAC turn a damage type and quality tier into an index into that layout. clear
 * empties all slots and drops the valid flag so the holder can be filled again.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseIntParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class OutfitParamterHolder implements IGameParamterHolder {

	private final static String PARAMTER_LV = "LV";

	private final static int MAX_LEVEL = 151;

	public static final String PARAMTER_FILE = "/paramters/paramters_outfit.xml";

	public final static String PARAMTER_NAME = "OUTFIT";

	/**
	 * Column names read from each row; name i is stored at PARAMTER_IDXS[i], so both arrays must
	 * keep the same length and order.
	 */
	private final static String[] PARAMTER_NAMES = {"ADPS1","ADPS2","ADPS3","ADPS4","ADPS5","ADPS6",
												    "MDPS1","MDPS2","MDPS3","MDPS4","MDPS5","MDPS6",
												    "AC1","AC2","AC3","AC4","AC5","AC6",
												    "MC1","MC2","MC3","MC4","MC5","MC6"
													};
	private final static int[] PARAMTER_IDXS = {
		// ADPS
		0,1,2,3,4,5,
		// MDPS
		6,7,8,9,10,11,
		// AC
		12,13,14,15,16,17,
		// MC
		18,19,20,21,22,23
	};
	
	private String errorInfo;
	/**
	 * Indexed by level; a later row for the same level replaces the earlier one.
	 */
	private BaseIntParamters[] propertyData = new BaseIntParamters[MAX_LEVEL];
	private boolean valid = false;

	public String sourceXml() {
		return PARAMTER_FILE;
	}

	public String dataName() {
		return PARAMTER_NAME;
	}

	public void putParamter(ISimpleParamters paramter) {
		if(null == paramter){
			return;
		}
		String tmpKey = paramter.getDataName();
		if(null == tmpKey){
			return;
		}
		
		// LV is parsed with 0 as the fallback value, and rows outside 0..150 are dropped without
		// any error being recorded.
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		if(lv < 0 || lv >= propertyData.length) return;
		
		BaseIntParamters tmpParamters = new BaseIntParamters(
				lv, 
				PARAMTER_NAMES.length);
		for(int i = 0; i < PARAMTER_NAMES.length; i++){
			int v = AsstUtils.parseint(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		propertyData[lv] = tmpParamters;
	}

	public boolean verifyData() {
		valid = true;
		// The loop ends at the first empty or invalid slot, so errorInfo names only that row; a
		// failure at row 0 is reported with the file path, since an empty table also fails there.
		for(int i = 0; valid && i < propertyData.length; i++){
			if(null == propertyData[i] || !propertyData[i].isValid()){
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
		for(int i = 0; i < propertyData.length; i++){
			propertyData[i] = null;
		}
	}

	
	/**
	 * Weapon damage occupies slots 0 to 11: damageType 1 with qualityType 2 gives 1*6+2 = 8, the
	 * MDPS3 column. Neither argument is range-checked here, and unloaded levels yield 0.
	 */
	public int getWeaponDPS(int damageType, int lv, int qualityType){
		return (lv < 0 || lv >= propertyData.length || propertyData[lv] == null) ? 0 : propertyData[lv].getParamter(damageType * 6 + qualityType);
	}
	
	/**
	 * Defence is offset by 12: damageType 1 with qualityType 0 gives 1*6+12+0 = 18, the MC1
	 * column. Unloaded or out-of-range levels yield 0.
	 */
	public int getDefenceAC(int damageType, int lv, int qualityType){
		return (lv < 0 || lv >= propertyData.length || propertyData[lv] == null) ? 0 : propertyData[lv].getParamter(damageType * 6 + 12 + qualityType);
	}
	
}
