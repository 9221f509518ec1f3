/*
 * Shows a half-screen panel with a title bar, an exit button and a one-column list whose labels
 * come from column 0 of the item rows. Selecting an entry passes both strings of that row to
 * initRiLiXiangQing on the game screen. init must run before doEvent, because it sets gs and item.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class UI_RILI extends GameUi{
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte LIST = 2;
	private GameScreen gs;
	private String[][] item;
	public UI_RILI(AbstractView vs, int x, int y, int w, int h, int checkId,
			int focus, String filePath) {
		super(vs, x, y, w, h, checkId, focus, filePath);
	}
	/**
	 * Every row of item needs at least two strings. The list shows column 0, and doEvent also
	 * reads column 1.
	 */
	public void init(String name, String[][] item)
	{
		this.item = item;
		gs = (GameScreen)vs;
		UI_TitleBar titlebar = new UI_TitleBar(this);
        titlebar.setItemProperty(
        		Utils.getDip(0), 
        		Utils.getDip(28), 
        		Utils.getDip(w), 
        		Utils.getDip(55), //标题头图片偏小
        		TITLE, 0, false, false);
        titlebar.setTitle(name, 0xffffc700);  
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
        
        //日历列表
        int[] color = new int[item.length]; 
        String[] it = new String[item.length];
        // All rows get the colour value -1, and the list's only column is filled from column 0.
        for(int c = 0; c < color.length; c++)
        {
        	color[c] = -1;             
        	it[c] = item[c][0];
        }
        UI_List list = new UI_List(this);
        list.setItemProperty(Utils.getDip( Defaults.HalfScreen_StartX), 
        		Utils.getDip(105), 
        		Utils.getDip(400 - Defaults.HalfScreen_StartX * 2), 
        		Utils.getDip(315),
        		LIST, 0, true, true);
        list.setSelfProperty(new int[]{UIConstants.UI_HALF_LEFT_X - Defaults.HalfScreen_StartX * 2}, 
        		new boolean[1], new String[][]{it}, 
        		new int[][]{color}, null, 
        		40);
        list.echoEnd = true;
        addNewView(list);
	}
	
	public void doEvent(int type, int id, int action)
	{
		//选中列表项后打开详情
		if (type == 8 && action == 1)
        {
			if (id ==LIST) {
				int w = ((UI_List) getItemById(LIST)).whichSelected;
				gs.initRiLiXiangQing(item[w][0], item[w][1]);
			}
        }
	}
}
