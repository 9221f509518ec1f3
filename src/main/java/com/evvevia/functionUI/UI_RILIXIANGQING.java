/*
 * Shows a half-screen detail panel: a scrolling title, an exit button and a tagged text box filled
 * from str. doEvent is empty, so none of these controls triggers any action here.
 */
package com.evvevia.functionUI;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_TagString;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class UI_RILIXIANGQING  extends GameUi{
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte TAG = 2;
	public UI_RILIXIANGQING(AbstractView vs, int x, int y, int w, int h,
			int checkId, int focus, String filePath) {
		super(vs, x, y, w, h, checkId, focus, filePath);
	}
	/**
	 * The title bar is narrower here than in UI_RILI (175 wide, starting at 136), and
	 * setScrollTitle is used for it.
	 */
	public void init(String name, String str)
	{
		UI_TitleBar titlebar = new UI_TitleBar(this);
        titlebar.setItemProperty(
        		Utils.getDip(136),
        		Utils.getDip(28), 
        		Utils.getDip(175),
        		Utils.getDip(55), 
        		TITLE, 0, false, false);
        titlebar.setScrollTitle(name, 0xfffac940);  
        addNewView(titlebar);
        
        UI_EXIT exit = new UI_EXIT(this);
        exit.setItemProperty(
        		Utils.getDip(Defaults.HalfScreen_CLOSEX), 
        		Utils.getDip(Defaults.HalfScreen_CLOSEY), 
        		Utils.getDip(Defaults.CLOSE_W), 
        		Utils.getDip(Defaults.CLOSE_W), 
                EXIT, 1, false, true);
        exit.echoEnd = true;
        addNewView(exit);
        
        UI_TagString textBox = new UI_TagString(this);
		textBox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(105), 
				Utils.getDip(400 - Defaults.HalfScreen_StartX * 2), Utils.getDip(315), 
				TAG, 0, true, true);
		// init on the text box is called before the box is added to the panel.
		textBox.init(str);
		addNewView(textBox);
	}

	public void doEvent(int type, int id, int action) 
	{
	
		
	}

}
