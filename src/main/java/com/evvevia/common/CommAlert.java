/*
 * Holds an alert's text and its game world; the constructor sets only these two, so the command
 * list, button labels, load-state flags and command number keep their defaults until assigned.
 */
package com.evvevia.common;

import com.evvevia.game.GameWorld;

/**
 * 通用用的类 一般显示提示或者错误信息
 */
public class CommAlert {
	GameWorld gameworld;
	// 命令编号列表
	public byte[] cmdlist;
	// 左右命令
	public String left = "确定";
	public String right = "返回";

	// 加载状态
	public byte loadState = 0;
	// 操作命令号
	public int cmd = 0;

	public boolean tishichuansong = false;

	// 提示信息状态内容
	public String content;

	public int timeOn;

	public int tickTime;

	// 结束命令序列
	int numFlag;

	public CommAlert(String content, GameWorld game) {
		this.content = content;
		this.gameworld = game;
	}

}
