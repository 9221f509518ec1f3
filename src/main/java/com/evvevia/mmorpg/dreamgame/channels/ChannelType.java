/*
 * Enumerates the distribution channels. Each channel carries a display label, a fee code, a
 * platform tag and two flags, one for charge handling and one for query handling. valueOf(int)
 * maps a number to a channel by its declaration position, and size() gives the count of valid
 * numbers.
 */
package com.evvevia.mmorpg.dreamgame.channels;

/**
 * 渠道类型
 */
public enum ChannelType {
	
	/**
	 * Declaration order fixes each ordinal that valueOf(int) uses, so T4game is 0 and Anzhi is 11;
	 * reordering or inserting constants changes which number maps to which channel.
	 */
	T4game(   "官网渠道",           "t4game",                 "android",           true,  true),
	Baoruan(  "宝软渠道",           "baoruan_sdk",            "android",           false, false),
	Xiaomi(   "小米渠道",           "xiaomi",                 "android",           false, false),
	Dangle(   "当乐渠道",           "d.cn_sdk",               "android",           false, false),
	Nineone(  "91渠道",             "91_sdk",                 "android",           false, false),
	UC(       "UC渠道",             "uc_sdk",                 "android",           false, false),
	Qihoo(    "360渠道",            "qihoo",                  "android",           false, false),
	Duokoo(   "百度多酷渠道",        "duokoo",                 "java",              false, false),
	Gfan(     "机锋渠道",            "gfan",                   "android",           false, false),
	Ggg(      "极游渠道",            "ggg",                    "android",           false, false),
	/**
	 * Alipay reuses the t4game fee code and differs from T4game only by platform; these two are
	 * the only channels with both flags true.
	 */
	Alipay(   "支付宝渠道",          "t4game",                 "android_alipay",    true,  true),
	Anzhi(    "安智渠道",            "anzhi",                  "android",           false, false);
	
	
	ChannelType(String name, String feeCode, String platform, boolean isChargeSpecified, boolean isQuerySpecified) {
		this.name = name;
		this.feeCode = feeCode;
		this.platform = platform;
		this.isChargeSpecified = isChargeSpecified;
		this.isQuerySpecified = isQuerySpecified;
	}
	
	/**
	 * Looks a channel up by ordinal: for example, 2 returns Xiaomi, while 12 or -1 throws
	 * IllegalArgumentException.
	 */
	public static ChannelType valueOf(int value) {
		if (value >= values().length || value < 0) {
			throw new IllegalArgumentException("错误的渠道类型：" + value);
		}
		
		return values()[value];
	}
	
	/**
	 * Returns 12 for the constants above, so valid valueOf(int) arguments run from 0 to size() -
	 * 1.
	 */
	public static int size() {
		return values().length;
	}
	
	/**
	 * Each label is joined to its value with no separator, and a comma is left before the closing
	 * bracket, for example
	 * [name小米渠道,feeCodexiaomi,platformandroid,isChargeSpecifiedfalse,isQuerySpecifiedfalse,].
	 */
	public String toString() {
		String ret = "";
		
		ret += "[";
		ret += "name" + this.name + ",";
		ret += "feeCode" + this.feeCode + ",";
		ret += "platform" + this.platform + ",";
		ret += "isChargeSpecified" + this.isChargeSpecified + ",";
		ret += "isQuerySpecified" + this.isQuerySpecified + ",";
		ret += "]";
		
		return ret;
	}
	
	/**
	 * This field holds the Chinese label, so getName() returns it, while the inherited name()
	 * still returns the constant identifier such as Xiaomi.
	 */
	private final String name;
	private final String feeCode;
	private final String platform;
	private final boolean isChargeSpecified;
	private final boolean isQuerySpecified;
	
	/* get 函数 */
	public String getName() {
		return name;
	}
	public String getFeeCode() {
		return feeCode;
	}
	public String getPlatform() {
		return platform;
	}
	public boolean isChargeSpecified() {
		return isChargeSpecified;
	}
	public boolean isQuerySpecified() {
		return isQuerySpecified;
	}
	
}
