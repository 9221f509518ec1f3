/*
 * Holds the payment notify address that recharge passes to the 360 SDK.
 */
package com.evvevia.sdk.channel.qihu360;

final class QiHu360Constants {

	// 充值url
	public static final String url = "http://billing.example/billing-center/service/qihoo";

}
