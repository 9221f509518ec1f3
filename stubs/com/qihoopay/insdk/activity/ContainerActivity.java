/*
 * Stand-in for the 360 channel SDK's ContainerActivity (com.qihoopay.insdk.activity), its sign-in
 * and pay screen, which is not part of this project. Sign-in (function_code 1) finishes at once
 * with result code 101 and "login_result_back" = {"code": "<app_key>-<n>-<random hex>"}, a sign-in
 * code that the game sends on to its login server. Pay (function_code 2) charges nothing and
 * reports no paid result.
 */
package com.qihoopay.insdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

public class ContainerActivity extends Activity {

	private static int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		if (in.getIntExtra("function_code", 0) == 1) {
			String code = in.getStringExtra("app_key") + "-" + (++count) + "-"
					+ Integer.toHexString(new Random().nextInt());
			try {
				JSONObject json = new JSONObject();
				json.put("code", code);
				setResult(101, new Intent().putExtra("login_result_back", json.toString()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Log.i("ContainerActivity", "stand-in: function_code "
					+ in.getIntExtra("function_code", 0) + ", nothing charged");
		}
		finish();
	}
}
