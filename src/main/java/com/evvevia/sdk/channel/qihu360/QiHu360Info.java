/*
 * Plain holder for one user id string, with a getter and a setter.
 */
package com.evvevia.sdk.channel.qihu360;

class QiHu360Info {

	public String mUserId;

	public String getmUserId() {
		return mUserId;
	}

	public void setmUserId(String mUserId) {
		this.mUserId = mUserId;
	}

}
