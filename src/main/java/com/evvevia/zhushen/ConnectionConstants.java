/*
 * Fixed connection settings: two host:port strings for reaching the server, one for net and one
 * for WAP, plus a game id byte.
 */
package com.evvevia.zhushen;

/**
 * 
 * 客户端连服务器参数
 * 
 */
public final class ConnectionConstants {

	/**
	 * 主请求服务器地址
	 */
	public static final String DNS_4_NET = "gate.server.example:19000";
	public static final String DNS_4_WAP = "relay.server.example:2888";

	public static final byte GAME_ID = 2;
}
