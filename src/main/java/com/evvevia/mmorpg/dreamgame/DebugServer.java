package com.evvevia.mmorpg.dreamgame;

/**
 * 服务器调试配置
 */
public class DebugServer {
	/** 调试服务器端口 */
	public static int SERVER_PORT = 9000;
	/** 收费倍率，1.0 为原价 */
	public static double FEE_CHANGE_RATE = 1.0;
}
