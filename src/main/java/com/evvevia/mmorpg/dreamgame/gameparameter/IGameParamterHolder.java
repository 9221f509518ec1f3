package com.evvevia.mmorpg.dreamgame.gameparameter;

/**
 * Receives parsed rows for one data name from one XML file, then checks and clears them.
 */
public interface IGameParamterHolder {
	/**
	 * 接收数据
	 * @param paramter
	 */
	public void putParamter(ISimpleParamters paramter);
	
	/**
	 * 返回本数据处理器对应的xml配置文件名称
	 * @return
	 */
	public String sourceXml();
	
	/**
	 * 本处理器对应的数据名称
	 * @return
	 */
	public String dataName();
	
	/**
	 * 处理数据
	 */
	public boolean verifyData();
	/**
	 * 返回错误信息
	 * @return
	 */
	public String errorInfo();
	
	/**
	 * 清空数据
	 */
	public void clear();
	
	
}
