/*
 * Contract for a pop-menu game UI: update, GL pre-draw, draw, event dispatch, view clearing and
 * attaching an AbstractGameUIWithPopMenu content UI.
 */
package com.evvevia.functionUI;

import javax.microedition.khronos.opengles.GL10;

public interface IGameUIWithPopMenu {

	public void update();

	public void preDraw(GL10 gl);

	public void draw();
	
	public void doEvent(int eventType, int whichItem, int state); 

	public void clearAllUIView();

	public void setContentUi(AbstractGameUIWithPopMenu uiPop);

}
