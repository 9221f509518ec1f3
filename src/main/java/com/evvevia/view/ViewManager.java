/*
 * Eagerly created singleton that holds the active view. setOnScreenView maps a ViewEvents state
 * code to a view and creates views lazily. The main menu and game screen exclude each other:
 * entering the game drops the menu reference, and entering the menu or T4game drops the game
 * screen.
 */
package com.evvevia.view;

import com.evvevia.game.GameScreen;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;

public class ViewManager {

	private static ViewManager manager = new ViewManager();
	private AbstractView currentView;
	public MyGLSurfaceView GLView;

	public MainMenu mainMenu;
	public GameScreen gameScreen;
	public CheckResource cr;
	public CheckResourceTemporary crt;
	public AbstractView preView = null;

	private ViewManager() {
		Start.isAuthenticate = true;
	}

	public static ViewManager getInstance() {
		return manager;
	}

	public AbstractView getCurrentView() {
		return currentView;
	}

	public void setSurfaceView(MyGLSurfaceView GLView) {
		this.GLView = GLView;
	}

	private void setCurrentView(final byte id) {
		Log.i("ViewManager.setCurrentView()", "" + id);
		// Codes that are not listed leave currentView unchanged.
		switch (id) {
		case ViewEvents.CHECK_RESOURCE:
			if (cr == null) {
				cr = new CheckResource();
			}
			currentView = cr;
			break;
		case ViewEvents.UNZIP_RESOURCE:
			if (crt == null) {
				crt = new CheckResourceTemporary();
			}
			currentView = crt;
			break;
		case ViewEvents.STATE_MAINMENU:
			if (mainMenu == null) {
				mainMenu = new MainMenu(this);
			} else {
				// The existing menu is re-initialised unless MainMenu.setViewScreen(-5) set the
				// server-to-menu flag, which is cleared here once used.
				if (!Defaults.isFromServerToMenu)
					mainMenu.init();
				else
					Defaults.isFromServerToMenu = false;
			}
			currentView = mainMenu;
			gameScreen = null;
			break;
		case ViewEvents.STATE_T4GAME:
			if (mainMenu == null) {
				mainMenu = new MainMenu(this);
			}
			// The T4game view belongs to the menu's Authenticate, so AttctManager must still be
			// set (done() clears it).
			currentView = mainMenu.AttctManager.t4game;
			gameScreen = null;
			break;
		case ViewEvents.STATE_GAMESCREEN:
			// The game screen is rebuilt on every entry, and an existing one is released first.
			if (gameScreen == null) {
				gameScreen = new GameScreen(this);
			} else {
				gameScreen.release();
				gameScreen = null;
				gameScreen = new GameScreen(this);
			}
			currentView = gameScreen;
			mainMenu = null;
			break;
		}
	}

	public void setOnScreenView(final byte id) {
		setCurrentView(id);
		// preView is overwritten only when it is already set and differs from the new view.
		if (preView != null && preView != currentView) {
			preView = currentView;
		}
	}
}
