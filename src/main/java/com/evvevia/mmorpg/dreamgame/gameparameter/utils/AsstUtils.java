/*
 * Parses numbers from parameter text after trimming it. Any exception, including the one trim
 * throws on null, yields the default.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.utils;

/**
 * 参数解析辅助
 */
public class AsstUtils {

	/**
	 * 解析整数, null、空串或格式错误时返回缺省值
	 */
	public static int parseint(String str, int defaultValue) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 解析浮点数, null、空串或格式错误时返回缺省值
	 */
	public static float parsefloat(String str, float defaultValue) {
		try {
			return Float.parseFloat(str.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
