/*
 * Holds per-level data for a gang: the cost to level up, the daily cost and the member cap. Each
 * row's LV picks one of six slots. putParamter fills it with the three values read from the row,
 * and verifyData accepts the table only when all six slots are filled and valid. The three getters
 * share one bounds and null check and differ only in which position they read. clear empties the
 * slots so the table can be reloaded.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseIntParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class GangParamterHolder implements IGameParamterHolder {

	public static final String PARAMTER_FILE = "/paramters/paramters_gang.xml";//默认存储参数的文件名称
	public static final String PARAMTER_NAME = "GANG";//对应的名称
	//XML数据中各个属性对应的索引值
	//--------------------------------------------------------------------------
	private static final String PARAMTER_LV = "LV";
	/**
	 * The values are stored by position: LUCOST at 0, DAILYCOST at 1, MAXMEMBER at 2. Adding a
	 * value means extending both arrays in step and adding a getter that reads the new position.
	 */
	private static final String[] PARAMTER_NAMES = { "LUCOST", "DAILYCOST", "MAXMEMBER" };
	private static final int[] PARAMTER_IDXS = { 0, 1, 2 };
	//最大等级
	private static final int MAX_LEVEL = 6;
	//--------------------------------------------------------------------------
	//公会等级数据
	private BaseIntParamters[] gangInfoData = new BaseIntParamters[MAX_LEVEL];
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
		//等级
		int lv = AsstUtils.parseint(paramter.getValue(PARAMTER_LV), 0);
		//等级必须满足要求,才算数据合法
		if (lv < 0 || lv >= gangInfoData.length) {
			return;
		}
		//各个数据统计
		BaseIntParamters tmpParamters = new BaseIntParamters(lv, PARAMTER_NAMES.length);
		for(int i=0;i<PARAMTER_NAMES.length;i++){
			int v = AsstUtils.parseint(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		gangInfoData[lv] = tmpParamters;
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
		// The scan stops at the first level that is missing or fails isValid, so errorInfo
		// describes only that level.
		for (int i = 0; valid && i < gangInfoData.length; i++) {
			if (gangInfoData[i]==null || !gangInfoData[i].isValid()) {//数据无效
				valid = false;
				if (i==0) {//第0行就有错误
					errorInfo = "第0行数据有错误,请检查"+PARAMTER_FILE+"是否存在";
				}else {	
					errorInfo = "第"+String.valueOf(i)+"行数据有错误";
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
		for (int i = 0; i < gangInfoData.length; i++) {
			gangInfoData[i] = null;
		}
	}
	
	/**
	 * 获得当前等级下一级升级所需要的花费
	 * 
	 * @param lv 当前级
	 * @return 升级所需要的花费
	 */
	public int getGangLevelUpCost(int lv) {
		// Returns 0 when the level is outside 0 to 5 or its row was never loaded. The same check
		// guards the two getters below.
		return lv >= 0 && lv < gangInfoData.length && gangInfoData[lv] != null ? gangInfoData[lv].getParamter(PARAMTER_IDXS[0]) : 0;
	}

	/**
	 * 获得每日公会花费
	 * 
	 * @param lv 当前级
	 * @return 每日公会花费
	 */
	public int getGangDailyCost(int lv) {
		// Reads position 1, the DAILYCOST value of the row for this level.
		return lv >= 0 && lv < gangInfoData.length && gangInfoData[lv] != null ? gangInfoData[lv].getParamter(PARAMTER_IDXS[1]) : 0;
	}

	/**
	 * 公会最大人口
	 * 
	 * @param lv 当前级
	 * @return 公会最大人口
	 */
	public int getGangMaxMember(int lv) {
		// Reads position 2, the MAXMEMBER value of the row for this level.
		return lv >= 0 && lv < gangInfoData.length && gangInfoData[lv] != null ? gangInfoData[lv].getParamter(PARAMTER_IDXS[2]) : 0;
	}

}
