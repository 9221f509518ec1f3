/*
 * Ties the 360 SDK's Matrix lifecycle to the application, starting it when the process is created
 * and stopping it on termination.
 */
package com.evvevia.sdk.channel.qihu360;

import android.app.Application;

import com.qihoopay.insdk.matrix.Matrix;

public class GameApplication extends Application {

	private static final String TAG = "GameApplication";

	@Override
	public void onCreate() {
		Matrix.init(this);
	}

	@Override
	public void onTerminate() {
		Matrix.onDestroy();
	}
}
