/*
 * Constructing it sets Defaults.userIdChinaMoblie and Defaults.keyChinaMoblie to "1" and starts a
 * thread that runs this object, whose run loop does tick passes with an empty body.
 */
package com.evvevia.game;

import com.evvevia.zhushen.Defaults;

public class ChinaMobileKeyWap implements Runnable {
	private Thread thread = null;

	byte tick = 1;

	public ChinaMobileKeyWap(GameWorld gameWorld, String content1, String content2) {
		super();
		tick = 1;
		start();
	}

	/**
	 * A Thread can only be started once, so calling start again on the same instance throws
	 * IllegalThreadStateException.
	 */
	public void start() {
		if (thread == null) {
			thread = new Thread(this);
		}
		Defaults.userIdChinaMoblie = "1";
		Defaults.keyChinaMoblie = "1";
		thread.start();
	}

	@Override
	public void run() {
		for (byte i = 0; i < tick; i++) {
		}

	}

}
