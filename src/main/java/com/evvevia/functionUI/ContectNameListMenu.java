/*
 * Shows a half-screen list of names with a caller-supplied title, taken from the first column of a
 * string table. init(title, namelist) builds the close button, title bar and list, and keeps the
 * shown names in the field name. When a list row is picked, the panel closes itself and the social
 * panel (UI id 111). It then puts the picked name on the screen as the mail recipient and passes
 * it to the mail list in the relation menu (UI id -30). Finally it switches that menu to sub-page
 * 3, third-level item 1.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

public class ContectNameListMenu extends GameUi{
	private GameScreen screen;
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte LIST = 2;
	/**
	 * Row texts in list order, so the list's whichSelected index maps straight back to a name
	 * here.
	 */
	String[] name;
	public ContectNameListMenu(AbstractView vs, int x, int y, int w, int h,
			int pointer_id, int pointer_layer,
			String background) {
		super(vs, x, y, w, h, pointer_id, pointer_layer,"dg/half-screen.n");
	}
	 
	
	public void init(String title, String[][] namelist) 
	{
		screen=(GameScreen)vs;

		UI_EXIT exit = new UI_EXIT(this);//右上的小叉
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), 
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, 
				pointer_layer + 1, false, true);
		exit.echoEnd=true;
		addNewView(exit);
		
		UI_TitleBar titlebar = new UI_TitleBar(this);//标题栏
		titlebar.setItemProperty(Utils.getDip(0), Utils.getDip(40), Utils.getDip(w), Utils.getDip(40), TITLE, 
				pointer_layer, false, false);
		titlebar.setTitle(title, 0xffa4d61d);
		addNewView(titlebar);
		
	    //名字列表
		UI_List list=new UI_List(this);
		list.setItemProperty(UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(100),UIConstants.getUIXDIP(w-
				(70)),UIConstants.getUIXDIP(h-40-100), LIST,
				pointer_layer,true,true);
			// A null table still gives a one-row list holding the placeholder "无", and picking
			// that row passes the placeholder on like any name.
			if (namelist==null) {
					name=new String[]{"无"};
			}else{
					name=new String[namelist.length];
					for (int i = 0; i < namelist.length; i++) {
						// Only column 0 of each row is kept, so every row needs at least one
						// element.
						name[i]=namelist[i][0];
					}
			}

		int[] color=new int[name.length];
		GLClip[] bitmap=new GLClip[name.length];
		// One colour (-1) and no image for each row, matching the length of name.
		for (int i = 0; i < color.length; i++) {
			color[i]=-1;
			bitmap[i]=null;
		}
		// A single column of width w - 20, fed with the name array and its matching colour and
		// image arrays.
		list.setSelfProperty(new int[]{w - 20,}, new boolean[]{false,true,true}, new String[][]{name},
				new int[][]{color}, new GLClip[][]{bitmap}, 50);
		list.setIsShowSelected(true);
		list.echoEnd=true;
		addNewView(list);
		
	}




	
	@Override
	public void doEvent(int typeId, int id, int action) {
		// Only typeId 8 events are handled, and only from the list.
		if(typeId==8) {
			switch(id) {
			case LIST:
						closeSelf();
						((ContectMenu)screen.getUiById(111)).closeSelf();
							screen.EMAIL_RECEIVE_state1_name=name[((UI_List)getItemById(LIST)).whichSelected];
						    ((Email_List)((Society_Relation_Menu)screen.getUiById(-30)).content_ui).getWriteName(name[((UI_List)getItemById(LIST)).whichSelected]);
						    ((Society_Relation_Menu)screen.getUiById(-30)).getCurrentSubId=3;
						    ((Society_Relation_Menu)screen.getUiById(-30)).getCurrentThrId=1;
						    ((Society_Relation_Menu)screen.getUiById(-30)).setIndex(3,1);
							((Society_Relation_Menu)screen.getUiById(-30)).doThrEventById(((Society_Relation_Menu)screen.getUiById(-30)).getCurrentThrId-60+1);
						break;
			}
		}
		
		
	}
	
}
