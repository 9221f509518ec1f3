/*
 * Holds static settings shared across the game server: the default host and port (the port is
 * copied from DebugServer.SERVER_PORT when the class loads), world battle activity and instance
 * ids, the session key name, a login retry limit, cross-server scene ids, and two tables of
 * message ids. One table lists ids forwarded to the world server and the other lists ids the game
 * server handles, and ids 217 and 20 appear in both. SERVER_HOST, SERVER_PORT and
 * CROSS_SERVER_SCENE_ID are not final, so they can be reassigned at runtime.
 */
package com.evvevia.mmorpg.dreamgame;

/**
 * 游戏服务器配置
 */
public class WorldServerConfig {
	/** 默认服务器地址 */
	public static String SERVER_HOST = "172.18.4.20";
	/** 默认服务器端口 */
	public static int SERVER_PORT = DebugServer.SERVER_PORT;
	/** 世界战场活动 */
	public static final int WORLD_BATTLE_ACTIVITY_ID = 279;
	/** 世界战场进入报名副本实例的人数 */
	public static final int WORLD_BATTLE_SIGNUP_INSTANCE_NUMBER = 20;
	/** 世界战场进入副本实例ID */
	public static final int WORLD_BATTLE_INSTANCE_ID = 154;
	/** 数据源-内存 */
	public static final String DATA_SOURCE_LOCAL = "LOCAL";
	/** 乱斗场等级显示 */
	@Deprecated
	public static final int ENTER_ARENA_LEVEL = 5;
	/** SESSION KEY */
	public static final String CLIENT_SESSION_KEY = "CLIENT_SESSION";
	/** 分割战场跨服排名 */
	public static final byte CROSS_SERVER_RANKING = 45;
	/** 登录时本地验证错误最大重试次数 */
	public static final int ROLE_ENTER_WORLD_SERVER_TIMES = 20;
	/** 默认跨服地图ID */
	public static int[] CROSS_SERVER_SCENE_ID = { 7146, 7146, 7146 };
	
	
	/** 需要发送给WORLD SERVER进行处理的MESSAGE ID */
	public static final int[] MESSAGE_COMMANDS_PASSTHROUGH_TO_WORLD_SERVER = new int[] { 
		0, 1, 5, 9, 10, 15, 32, 35, 36, 37,
		39, 43, 46, 47, 49, 51, 53, 54, 65, 67,
		69, 71, 72, 73, 108, 109, 112, 113, 120, 129,
		130, 132, 133, 134, 135, 136, 137, 138, 139, 140,
		141, 142, 143, 144, 145, 146, 148, 167, 208, 217,
		219, 220, 221, 222, 224, 238, 239, 247, 248, 253,
		262, 266, 267, 268, 287, 305, 306, 307, 308, 309,
		310, 311, 312, 315, 316, 317, 323, 324, 335, 337,
		347, 349, 366, 367, 369, 370, 372, 381, 417, 419,
		421, 458, 459, 461, 463, 475, 481, 487, 489, 492,
		517, 519, 520, 529, 531, 533, 534, 537, 552, 160,
		207, 24, 131, 3, 34, 476, 20,
    } ;
	
	/** 需要发送给游戏服务器进行处理的消息ID */
    public static final int[] MESSAGE_COMMANDS_PROCESS_BY_GAMESERVER = new int[] {
    	280, 11, 450, 217, 20,
    } ;
	
	/** 消息状态类型 */
	public static final int MESSAGE_STATE_TYPE_PASSTHROUGH = 0;
	/**
	 * The three message state types are distinct values from 0 to 2, so a state is matched by
	 * plain equality.
	 */
	public static final int MESSAGE_STATE_TYPE_BLOCK = 1;
	/**
	 * Default is state 2, the value that follows passthrough 0 and block 1.
	 */
	public static final int MESSAGE_STATE_TYPE_DEFAULT = 2;
	
	/** 进入副本世界服务器进行通知驱动NOTIFY BITS */
	public static final int ENTER_INSTANCE_NOTIFY_MSG_NPC_ID_FLAG = -2;

}
