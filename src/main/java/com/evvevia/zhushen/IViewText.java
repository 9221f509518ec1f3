package com.evvevia.zhushen;

/**
 * 提供刷新接口
 */
public interface IViewText {
	
	/** 刷新文本信息 */
	public void refreshView(String text);
	
}
