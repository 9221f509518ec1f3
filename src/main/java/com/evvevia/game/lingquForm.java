/*
 * Holds screen, world and game references, with an empty constructor.
 */
package com.evvevia.game;

public class lingquForm {

    private GameScreen gameScreen;
    private GameWorld gameWorld;
    private StartGame sg;
    
	public lingquForm(String cmd,GameWorld gw_temp,GameScreen gamescreen,StartGame sg_temp) {
	}

}
