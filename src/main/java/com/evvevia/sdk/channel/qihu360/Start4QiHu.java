/*
 * Main activity for the 360 channel. It handles the 360 login screen's result and then passes the
 * result on to the base Start activity.
 */
package com.evvevia.sdk.channel.qihu360;

import android.content.Intent;

import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;

import org.json.JSONException;
import org.json.JSONObject;

public class Start4QiHu extends Start {

	private static final int LOGIN_REQUEST_CODE = 101;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.i("onActivityResult", "onActivityResult");
		if (data == null) {
			return;
		}
		// Result code 0 finishes the activity. Result code 101 parses login_result_back as JSON,
		// stores it for QiHu360Sdkable and triggers onlogin. A null intent returned earlier,
		// before super was called.
		switch (resultCode) {
		// 返回为空,用户取消了此次操作

		case 0:
			finish();
			break;
		// 登录成功
		case LOGIN_REQUEST_CODE:
			String resultStr = data.getStringExtra("login_result_back");
			// 对返回结果进行处理
			JSONObject json;
			try {
				json = new JSONObject(resultStr);
				QiHu360Sdkable.getInstance().setJson(json);
				QiHu360Sdk.getInstance().onlogin();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
