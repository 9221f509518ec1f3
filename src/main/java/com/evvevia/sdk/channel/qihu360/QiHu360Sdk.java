/*
 * Drives the 360 SDK's own screens through ContainerActivity intents, and the SDK picks login or
 * payment from the function_code extra. Login is started for a result with request code 101, so
 * its answer comes back to the main activity's onActivityResult. Payment is started with plain
 * startActivity and returns nothing here. pay gathers the amount, order id, user id and access
 * token from ChargeOrderInfo and the role from Defaults, then hands them to recharge. The class is
 * a single eagerly created instance tagged with channel type 6.
 */
package com.evvevia.sdk.channel.qihu360;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.evvevia.sdk.framework.charge.ChargeOrderInfo;
import com.evvevia.sdk.framework.sdk.AbsSdk;
import com.evvevia.zhushen.Defaults;

public class QiHu360Sdk extends AbsSdk {

	private static QiHu360Sdk instance = new QiHu360Sdk();

	private QiHu360Sdk() {
		// Channel type 6 is read by pay and passed on to recharge.
		type = 6;
	}

	public static QiHu360Sdk getInstance() {
		return instance;
	}

	@Override
	public boolean init() {
		return false;
	}

	@Override
	public void show2RegAndlogin() {
			
		// With both flags true, the 360 screens show in landscape and the login background is
		// transparent.
		login(true, true);
		
	}

	private void login(boolean screenOrientation, boolean loading_bg) {
		Intent intent = new Intent(getMainActivity(), ContainerActivity.class);
		// 界面相关参数，360SDK界面是否以横屏显示。
		intent.putExtra("screen_orientation", screenOrientation);
		intent.putExtra("login_bg_transparent", loading_bg);
		// 功能代码，360SDK以功能代码来决定执行什么功能。
		intent.putExtra("function_code", 1);
		// 游戏版本号
		intent.putExtra("app_version", Matrix.getAppVersionName());
		// 手机的IMEI
		intent.putExtra("app_imei", ((TelephonyManager) getMainActivity().getSystemService(
				Context.TELEPHONY_SERVICE)).getDeviceId());
		// 360SDK的游戏唯一标识
		intent.putExtra("app_key", Matrix.getAppkey());
		intent.putExtra("app_channel", Matrix.getChannel());
		// 360SDK返回值类型(若选择了code，则360SDK返回值中会包含授权码返回)
		intent.putExtra("response_type", "code");
		// Started for a result with code 101, so the login outcome is delivered to the main
		// activity rather than lost.
		getMainActivity().startActivityForResult(intent, 101);
	
	}

	@Override
	public void pay() {

		Log.i("QiHu360Sdk.pay----String.valueOf(ChargeOrderInfo.getMoney())---->",
				String.valueOf(ChargeOrderInfo.getMoney()));
		Log.i("QiHu360Sdk.pay----ChargeOrderInfo.getOrder()---->", ChargeOrderInfo.getOrder());
		Log.i("QiHu360Sdk.pay----type---->", type + "");
		Log.i("QiHu360Sdk.pay----Defaults.playerInfo[Defaults.ROLEID]---->",
				Defaults.playerInfo[Defaults.ROLEID]);
		Log.i("QiHu360Sdk.pay----Defaults.userInfo[0]---->", Defaults.userInfo[2]);
		Log.i("QiHu360Sdk.pay----ChargeOrderInfo.getUseId()---->", ChargeOrderInfo.getUseId());

		// ChargeOrderInfo's money is multiplied by 100, so an order of 6 becomes 600 and recharge
		// sends the string "600".
		int money = ChargeOrderInfo.getMoney() * 100;// 元宝单位
		String name = Defaults.playerInfo[Defaults.ROLENAME];
		recharge(money, ChargeOrderInfo.getOrder(), type, Defaults.playerInfo[Defaults.ROLEID], name,
				Defaults.userInfo[2], ChargeOrderInfo.getUseId(), ChargeOrderInfo.getmAccessToken(), true);

	}

	/**
	 * Builds the payment intent from the Matrix app key and private key, the role name and id, the
	 * order id, the 360 user id in both user fields, rate 1 and the access token obtained at
	 * login.
	 */
	public void recharge(int mount, String order, byte rmb, String roleID, String roleName,
			String openId, String qihuuserid, String accssstoken, boolean isScreenOrientationLandscape) {
		Intent intent = new Intent(getMainActivity(), ContainerActivity.class);

		// 功能代码，360SDK以功能代码来决定执行什么功能。
		intent.putExtra("function_code", 2);
		// 商品名称为商品简短文字说明。
		intent.putExtra("product_name", "元宝");
		intent.putExtra("amount", String.valueOf(mount));
		// 360SDK的游戏唯一标识
		intent.putExtra("app_key", Matrix.getAppkey());
		intent.putExtra("private_key", Matrix.getPrivatekey());
		// 支付通知接口
		intent.putExtra("notify_uri", QiHu360Constants.url);
		intent.putExtra("product_id", "100");
		intent.putExtra("app_name", "诛神传奇");
		intent.putExtra("app_user_id", qihuuserid);
		intent.putExtra("qihoo_user_id", qihuuserid);
		intent.putExtra("app_user_name", roleName);
		intent.putExtra("app_ext_2", roleID);
		intent.putExtra("app_order_id", order);
		intent.putExtra("rate", "1");
		intent.putExtra("screen_orientation", isScreenOrientationLandscape);
		intent.putExtra("access_token", accssstoken);
		getMainActivity().startActivity(intent);

	}

	@Override
	public void cancel() {

	}

}
