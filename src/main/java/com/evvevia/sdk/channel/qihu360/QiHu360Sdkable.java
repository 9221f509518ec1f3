/*
 * Server-protocol side of the 360 channel. After login it keeps the JSON returned by the 360 login
 * screen, takes its code field as the session value and writes that into the login packet. When
 * the server opens payment, the order id is read from the packet into ChargeOrderInfo. Its main
 * menu is QiHu360MainMenu2.
 */
package com.evvevia.sdk.channel.qihu360;

import android.util.Log;

import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.framework.charge.ChargeOrderInfo;
import com.evvevia.sdk.framework.newUI.AbstractChannelMainMenu;
import com.evvevia.sdk.framework.sdkable.AbsSdkable;

import org.json.JSONException;
import org.json.JSONObject;

public class QiHu360Sdkable extends AbsSdkable {

	private static QiHu360Sdkable instance = new QiHu360Sdkable();

	private String sid;

	private JSONObject json;

	private QiHu360Sdkable() {
		type = 6;
	}

	public static QiHu360Sdkable getInstance() {
		return instance;
	}

	@Override
	protected void readEDlogin(IoBuffer readBuffer, int cmdId) {

	}

	@Override
	protected boolean putEDlogin() {

		try {
			// setJson must have run first. A missing code key throws JSONException, and returning
			// false reports the login data as unavailable.
			sid = getInstance().getJson().getString("code");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		Log.i("login", "QiHu360Sdkable.putEDlogin()" + "-----sid set---->" + (sid != null));

		return true;
	}

	@Override
	protected void sendEDlogin(IoBuffer sendBuffer, int cmdId) {

		Log.i("login", "QiHu360Sdkable.sendEDlogin()" + "---------sid set----->" + (sid != null));
		// Sends the code captured by putEDlogin, so that call must come first.
		sendBuffer.putString(sid);
	}

	

	@Override
	protected void openSdk(IoBuffer readBuffer) {

		ChargeOrderInfo.setOrder(readBuffer.getString());
	}

	@Override
	protected void openUrl(IoBuffer readBuffer) {

	}

	@Override
	protected boolean blnPayResult(IoBuffer sendBuffer) {
		return false;
	}

	@Override
	protected void sendEDchagelist(IoBuffer sendBuffer) {

	}

	@Override
	public AbstractChannelMainMenu getMainMenu() {
		return new QiHu360MainMenu2();
	}

	public void setJson(JSONObject json) {
		this.json = json;
	}

	public JSONObject getJson() {
		return json;
	}

}
