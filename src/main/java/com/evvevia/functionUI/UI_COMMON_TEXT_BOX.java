/*
 * Opens a dimmed panel whose only content is a fixed text string in a UI_TextBox inset by margins,
 * plus an exit button that closes the panel.
 */
package com.evvevia.functionUI;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 通用文本框
 *
 */
public class UI_COMMON_TEXT_BOX extends GameUi {
	/** 退出  */
	private final byte	ID_EXIT = 0;
	/** 文字  */
	private final byte	ID_TEXT		= 1;
	/** 偏移量  */
	int		off_x		= 17,off_y = 34, gap_v = 10, gap_h = 10;
	String text;
	

	/**
	 * 构造函数
	 *  
	 */
	public UI_COMMON_TEXT_BOX( AbstractView owner, int x, int y, int w, int h, int backid, int quitid, String title,String text ) {
		super( owner, x, y, w, h, backid, quitid, title );
		// Stored before init because initText passes it to the text box.
		this.text = text;
		init();
	}
	
	public void draw(GL10 gl) {
		UIUtils.drawFullScreenAlpha(gl);
		super.draw(gl);
	}
	
	
	private void init()
	{
		initExit();
		initText();		
	}
	
	private void initText()
	{
		UI_TextBox  uiText = new UI_TextBox(this);
		int pos_x  = off_x;
		int pos_y =  off_y;
		// Margins are removed from both sides; with w 400 and off_x 17 the box is 366 wide.
		int width = w-(off_x<<1);
		int height = h-(off_y<<1);
		uiText.setItemProperty(pos_x, pos_y, width, height, ( byte ) ID_TEXT, pointer_layer, true, true);
		// The text is drawn in opaque green (ARGB 0xff00ff00).
		uiText.setSelfProperty(null, -1, text, 0xff00ff00);
		addNewView(uiText);
	}
	
	private void initExit() {
		UI_EXIT exit = new UI_EXIT( this );
		// Places the 43 by 38 exit button flush with the panel's top-right corner.
		exit.setItemProperty( Utils.getDip(w-43), Utils.getDip(0), Utils.getDip(43), Utils.getDip( 38 ),  ( byte ) ID_EXIT, pointer_layer, false, true );
		exit.setImg(GUtils.createImage( "dg/gb_buttom_1.n" ), GUtils.createImage( "dg/gb_buttom_2.n" ) );
		exit.echoEnd = true;
		addNewView( exit );
	}
	
	public void doEvent(int type, int id, int action) { 
		if ( id == ID_EXIT ) {
			closeSelf();
		}
	}
	
}
