/*
 * Holds the silver cost of studying a skill, looked up by a layer from 1 to 5 and a level from 1
 * to 15. putParamter reads GLY and LV from each row and stores its MNY value in a 5-by-15 grid at
 * [GLY-1][LV-1]. verifyData requires all 75 cells to be filled and valid. getSkillStudyCost reads
 * the same cell back, and clear empties the grid before a reload.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder;

import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean.BaseIntParamters;
import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

public class GSStudyParamterHolder implements IGameParamterHolder {

	public static final String PARAMTER_FILE = "/paramters/paramters_gsstudy.xml";//默认存储参数的文件名称
	public static final String PARAMTER_NAME = "GSSTUDY";//对应的名称
	//XML数据中各个属性对应的索引值
	//--------------------------------------------------------------------------
	private static final String PARAMTER_LV = "LV";
	private static final String PARAMTER_GLY = "GLY";
	/**
	 * MNY is the only value kept per row, at position 0.
	 */
	private static final String[] PARAMTER_NAMES = { "MNY" };
	private static final int[] PARAMTER_IDXS = { 0 };
	//最大层级和最大等级
	private static final int MAX_LAYER = 5;
	private static final int MAX_LEVEL = 15;
	//--------------------------------------------------------------------------
	//修炼花费数据
	private BaseIntParamters[][] gangInfoData = new BaseIntParamters[MAX_LAYER][MAX_LEVEL];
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
		gangInfoData[gly-1][lv-1] = tmpParamters;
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
		// The outer index is the layer, so the message below reports layer number i rather than
		// level j. Any gap inside layer 0 gives the message that names PARAMTER_FILE.
		for (int i = 0; valid && i < gangInfoData.length; i++) {
			for (int j = 0; valid && j < gangInfoData[i].length; j++) {
				if (gangInfoData[i][j]==null || !gangInfoData[i][j].isValid()) {//数据无效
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
		for (int i = 0; i < gangInfoData.length; i++) {
			for (int j = 0; j < gangInfoData[i].length; j++) {
				gangInfoData[i][j] = null;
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
	public int getSkillStudyCost(int geniuslayer, int lv) {
		// Reads position 0 directly, which matches PARAMTER_IDXS[0] for MNY. For example,
		// getSkillStudyCost(2, 3) returns the MNY of the row with GLY=2 and LV=3, and 0 if that
		// cell is empty or either argument is out of range.
		return geniuslayer<=0 || geniuslayer>MAX_LAYER || lv<=0 || lv>MAX_LEVEL || gangInfoData[geniuslayer-1][lv-1]==null ? 0 : gangInfoData[geniuslayer-1][lv-1].getParamter(0);
	}

}
