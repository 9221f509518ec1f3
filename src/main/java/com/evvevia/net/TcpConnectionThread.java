package com.evvevia.net;

import com.evvevia.view.MainMenu;

/**
 * Opens the login server connection off the GL thread: Start runs MainMenu.getTcpLink on a new
 * thread, which connects and hands the network to the menu's Authenticate (or shows the alert).
 */
public class TcpConnectionThread implements Runnable {

	private static TcpConnectionThread instance = null;

	private MainMenu mainMenu = null;

	public static final TcpConnectionThread getInstance() {
		if (instance == null) {
			instance = new TcpConnectionThread();
		}
		return instance;
	}

	public void Start(MainMenu menu) {
		mainMenu = menu;
		new Thread(this).start();
	}

	public void run() {
		mainMenu.getTcpLink();
	}
}
