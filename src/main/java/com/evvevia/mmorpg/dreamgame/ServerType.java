/*
 * Two server kinds; only GAME_SERVER lacks multi-server database support, and both int lookups
 * index values() by ordinal.
 */
package com.evvevia.mmorpg.dreamgame;

/** 服务器类型 **/
public enum ServerType {
	GAME_SERVER,
	WORLD_BATTEL_SERVER;
	
	public boolean isMutiServerDBSuport() {
		return this != GAME_SERVER;// 仅游戏服务器不支持多服数据库
	}
	
	public static final ServerType valueOf(int type) {
		return ServerType.values()[type];
	}
	
	public static ServerType getByteValue(int serverType) {
		return ServerType.values()[serverType];
	}
}
