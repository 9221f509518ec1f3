package com.evvevia.mmorpg.dreamgame;

/** SDK常量定义 */
public class SdkConstants
{
	/** SDK接入类型 */
	public static final byte
	SDK_TYPE_NULL = 0, 		// 没有接入sdk
	SDK_TYPE_BAORUAN=1, 	// 暴软
	SDK_TYPE_MI=2, 			// 米接入
	SDK_TYPE_DOWNJOY=3, 	// downjoy
	SDK_TYPE_91=4, 			// 91
	SDK_TYPE_UC=5, 			// uc
	SDK_TYPE_360=6, 		// 360
	SDK_TYPE_BAIDU=7, 		// baidu
	SDK_TYPE_JFAN=8, 		// 机锋
	SDK_TYPE_GGG=9,
	SDK_TYPE_ALIPAY=10, 	// 阿里支付
	SDK_TYPE_ANZHI=11,		// 安智
	SDK_TYPE_NUM=11; 		// sdktype num

	/**
	 * Codes for the client's next step after the SDK handles a request. They are separate from the
	 * SDK_TYPE_* values, although both start at 0.
	 */
	public static final byte SDK_NEXT_ACTION_OPEN_URL = 0, // 跳转到一个网址
	SDK_NEXT_ACTION_CHARGELIST = 1, // 充值列表
	SDK_NEXT_ACTION_INVOKESDK = 2; // SDK平台列表
}
