/*
 * Keeps the experience needed to raise the level of a fabao, one value per level, in an array
 * sized to CommonConstants.LVDATA_FABAO_LEVELUP_EXP.length. putParamter files each row under its
 * LV value and verifyData accepts the table only when every level has a valid entry. errorInfo
 * then reports the first missing level. getLevelUpExp answers lookups, with 0 for anything not
 * stored, and clear wipes the table before a reload.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.CommonConstants;
import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseIntParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class FabaoParamterHolder implements IGameParamterHolder {

	public static final String PARAMTER_FILE = "/paramters/paramters_fabao.xml";//默认存储参数的文件名称
	public static final String PARAMTER_NAME = "FABAO";//对应的名称
	//XML数据中各个属性对应的索引值
	//--------------------------------------------------------------------------
	private static final String PARAMTER_LV = "LV";
	private static final String[] PARAMTER_NAMES = { "EXP" };
	/**
	 * Only EXP is read from each row, and it lands at position 0 of the BaseIntParamters built for
	 * that level.
	 */
	private static final int[] PARAMTER_IDXS = { 0 };
	//最大等级
	private static final int MAX_LEVEL = CommonConstants.LVDATA_FABAO_LEVELUP_EXP.length;
	//--------------------------------------------------------------------------
	//法宝升级经验数据
	private BaseIntParamters[] fabaoData = new BaseIntParamters[MAX_LEVEL];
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
		if (lv < 0 || lv >= fabaoData.length) {
			return;
		}
		//各个数据统计
		BaseIntParamters tmpParamters = new BaseIntParamters(lv, PARAMTER_NAMES.length);
		for(int i=0;i<PARAMTER_NAMES.length;i++){
			int v = AsstUtils.parseint(paramter.getValue(PARAMTER_NAMES[i]), 0);
			tmpParamters.setParamter(PARAMTER_IDXS[i], v);
		}
		// Duplicate LV values overwrite each other, and the last row read wins.
		fabaoData[lv] = tmpParamters;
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
		// valid is set to true first and only cleared on a gap, so it stays true only when all
		// MAX_LEVEL slots pass. A gap at slot 0 gives the message that names PARAMTER_FILE.
		for (int i = 0; valid && i < fabaoData.length; i++) {
			if (fabaoData[i]==null || !fabaoData[i].isValid()) {//数据无效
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
		for (int i = 0; i < fabaoData.length; i++) {
			fabaoData[i] = null;
		}
	}

	/**
	 * 获得法宝下一级升级所需要的经验
	 * 
	 * @param lv 当前级
	 * @return 升级所需要的经验
	 */
	public int getLevelUpExp(int lv) {
		// The level is bounds-checked and null-checked before reading position 0, so an unknown
		// level yields 0 rather than an exception.
		return lv >= 0 && lv < fabaoData.length && fabaoData[lv] != null ? fabaoData[lv].getParamter(PARAMTER_IDXS[0]) : 0;
	}

}
