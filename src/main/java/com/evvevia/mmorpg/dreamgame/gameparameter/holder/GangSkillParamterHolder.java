/*
 * Holds the silver and honour costs of raising a gang skill, indexed by a layer from 1 to 5 and a
 * skill level from 1 to 15. putParamter reads GLY and LV from each row and stores MNY and HNR in a
 * 5-by-15 grid at [GLY-1][LV-1]. verifyData accepts the data only when all 75 cells are filled and
 * valid, and getSkillCostMoney and getSkillCostHoner read back one of the two values from the same
 * cell. clear empties the grid before the next load.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseIntParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class GangSkillParamterHolder implements IGameParamterHolder {

	public static final String PARAMTER_FILE = "/paramters/paramters_gangskill.xml";//默认存储参数的文件名称
	public static final String PARAMTER_NAME = "GANGSKILL";//对应的名称
	//XML数据中各个属性对应的索引值
	//--------------------------------------------------------------------------
	private static final String PARAMTER_LV = "LV";
	private static final String PARAMTER_GLY = "GLY";
	/**
	 * MNY is stored at position 0 and HNR at position 1. The two getters depend on that order.
	 */
	private static final String[] PARAMTER_NAMES = { "MNY", "HNR" };
	private static final int[] PARAMTER_IDXS = { 0, 1 };
	//最大层级和最大等级
	private static final int MAX_LAYER = 5;
	private static final int MAX_LEVEL = 15;
	//--------------------------------------------------------------------------
	//技能花费数据
	private BaseIntParamters[][] gangSkillInfoData = new BaseIntParamters[MAX_LAYER][MAX_LEVEL];
	//数据错误信息
	private String errorInfo;
	//数据是否有效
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
		if (paramter == null) {//数据为空
			return;
		}
		//数据名称为空
		String tmpKey = paramter.getDataName();
		if (tmpKey==null) {
			return;
		}
		//---------------------------------------------------------------------
		//对数据依次处理
		//层级和等级
		int gly = AsstUtils.parseint(paramter.getValue(PARAMTER_GLY), 0);
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		//等级和层级必须同时满足要求,才算数据合法
		if (gly<=0 || gly>MAX_LAYER || lv<=0 || lv>MAX_LEVEL) {
			return;
		}
		//各个数据统计
		BaseIntParamters tmpParamters = new BaseIntParamters(lv, PARAMTER_NAMES.length);
		for(int i=0;i<PARAMTER_NAMES.length;i++){
			int v = AsstUtils.parseint(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		// A repeated GLY and LV pair replaces the cell, so the last row wins.
		gangSkillInfoData[gly-1][lv-1] = tmpParamters;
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
		// Both loops stop at the first bad cell. The message that follows carries the layer index
		// i, and a gap anywhere in layer 0 gives the message that names PARAMTER_FILE.
		for (int i = 0; valid && i < gangSkillInfoData.length; i++) {
			for (int j = 0; valid && j < gangSkillInfoData[i].length; j++) {
				if (gangSkillInfoData[i][j]==null || !gangSkillInfoData[i][j].isValid()) {//数据无效
					valid = false;
					if (i==0) {//第0行就有错误
						errorInfo = "第0行数据有错误,请检查"+PARAMTER_FILE+"是否存在";
					}else {	
						errorInfo = "第"+String.valueOf(i)+"行数据有错误";
					}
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
		for (int i = 0; i < gangSkillInfoData.length; i++) {
			for (int j = 0; j < gangSkillInfoData[i].length; j++) {
				gangSkillInfoData[i][j] = null;
			}
		}
	}
	
	/**
	 * 获得技能下一级升级需要的银币
	 * 
	 * @param geniuslayer 天赋对应的层级
	 * @param lv 当前技能的级别
	 * @return 花费多少银币升级
	 */
	public int getSkillCostMoney(int geniuslayer, int lv) {
		// Range checks come before the array access, so an argument of 0 or above the maximum
		// returns 0 rather than throwing. An empty cell also returns 0.
		return geniuslayer<=0 || geniuslayer>MAX_LAYER || lv<=0 || lv>MAX_LEVEL || gangSkillInfoData[geniuslayer-1][lv-1]==null ? 0 : gangSkillInfoData[geniuslayer-1][lv-1].getParamter(PARAMTER_IDXS[0]);
	}

	/**
	 * 获得技能下一级升级需要的荣誉值
	 * 
	 * @param geniuslayer 天赋对应的层级
	 * @param lv 当前技能的级别
	 * @return 花费多少荣誉值升级
	 */
	public int getSkillCostHoner(int geniuslayer, int lv) {
		// Same lookup as getSkillCostMoney, but it reads position 1, the HNR value, for the cell
		// at [geniuslayer-1][lv-1].
		return geniuslayer<=0 || geniuslayer>MAX_LAYER || lv<=0 || lv>MAX_LEVEL || gangSkillInfoData[geniuslayer-1][lv-1]==null ? 0 : gangSkillInfoData[geniuslayer-1][lv-1].getParamter(PARAMTER_IDXS[1]);
	}

}
