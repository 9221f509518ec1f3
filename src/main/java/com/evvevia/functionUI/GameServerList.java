/*
 * Shows the server picker: a recommended strip with the first two servers, a two-per-row list of
 * the rest, a back button and the last chosen server's name. setProperty only stores rows of
 * {name, role flag, state label} and raises goInit, and the next draw builds every widget instead
 * of painting. doEvent turns a list selection back into a server index, shows an alert for a
 * server under maintenance, and otherwise releases this view, asks MainMenu to go on to role
 * creation and saves the chosen name in the "secret" preferences under "server". Type 14 closes
 * the list and re-initialises MainMenu.
 */
package com.evvevia.functionUI;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.view.AbstractView;
import com.evvevia.view.MainMenu;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;

import javax.microedition.khronos.opengles.GL10;

public class GameServerList extends GameUi {
	private final byte ID_LIST = 0;
	private final byte ID_LIST_TUIJIAN=2;
	private final byte ID_EXIT = 1;
	
	/**
	 * str, state and img are [1][row] tables indexed by server position; row is the server count
	 * rounded up to even.
	 */
	private String[][] str;
	private String[][] temp;
	private int row;
	private int colw;

	private int list_y;
	private int list_w;
	private int list_h;
	private int list_x;
	private int[][] state;
	private GLClip[][] img;

	private GLClip windowBitmap;
	private int window_h;
	private GLClip titleBitmap;
	private int title_h;
	private int content_y;
	private int content_x;
	private int content_w;
	private boolean goInit = false;
	
	/**
	 * serverSize keeps the real server count, so a selection at or past it is the padded
	 * placeholder and is ignored.
	 */
	private int  serverSize=0;
	private boolean  isHasVirtural=false;
	/**
	 * Name last saved under "server" in the "secret" preferences, or "" if none; shown in the
	 * bottom bar.
	 */
	private String preLoginName;
	
	private boolean [] center;
	private int state_w=60;
	private int row_h=54;
	/**
	 * colors, states and imagsPath are parallel arrays indexed by the value getState returns;
	 * index 3 is the state that makes doEvent refuse a selection.
	 */
	private final int[] colors={-58852,-19417,-9438976,-4869710};
	private final String[] states={"火爆","繁忙","通畅","维护"};
	private final String[] imagsPath={"dg/login/red.n","dg/login/yellow.n","dg/login/green.n","dg/login/ltgray.n"};
	private GLClip list_hasRole;
	private GLClip list_none;
	private GLClip titlebg;
	private GLClip prelogintitle;
	private GLClip fullScreenBack;
	private GLClip tuijianbg;
	private GLClip tuijiantitle;
	
	/**
	 * Vertical gap between the title bar, the window and the bottom bar; at 0 they touch.
	 */
	int space=0;
	
	public GameServerList(AbstractView gs,int x,int y,
			int w,int h,int id,int layer) {
		super(gs, x, y, w, h, id, layer, null);
	}

	public void setProperty(String[][] st){
		temp=st;
		goInit=true;
	}

	public void goInit(String[][] st){
		initGlicp();
		// Layout is computed before the null and empty checks, so the bitmaps and positions exist
		// even when no list is built.
		list_y = content_y + title_h + space + 47 +10;
		list_w = content_w - 25;
		list_x=content_x+20;
		list_h = window_h -57;
		colw = 250;
		final int col = 1;
		
		if(st == null)
			return;
		row = st.length;
		serverSize=row;
		if(row<=0)
			return;
		// An odd count is padded with a placeholder row of state -1 and no image: 5 servers give
		// row = 6 with index 5 the placeholder.
		if(row%2!=0){
			row++;
			isHasVirtural=true;
		}
		str = new String[col][row];
		img = new GLClip[col][row];
		state = new int[col][row];
		center = new boolean[col];
		
		for (int j = 0; j < col; j++)
			center[j] = false;
		
		
		for (int i = 0; i < row; i++) {
			if(i==row-1&&isHasVirtural){
				str[0][i] ="敬请期待";
				state[0][i] = -1;
				img[0][i] = null;
			}else{
			str[0][i] = st[i][0];
			// A role flag of "0" after trimming gets the no-role marker; any other value gets the
			// has-role marker.
			if(st[i][1].trim().equals("0"))
				img[0][i] = list_none;
			else
				img[0][i] = list_hasRole;
			state[0][i] = getState(st[i][2]);
			}
		}
		SharedPreferences secretPrefs =
		Start.getCurActivity().getSharedPreferences("secret", Context.MODE_PRIVATE);
		preLoginName=secretPrefs.getString("server", "");
		initTuiJian();
		initOtherList();
		initOthers();
	}
	/**
	 * Reads indices 0 and 1; this is in range because a non-empty list is padded to an even row
	 * count of at least 2.
	 */
	private void initTuiJian() {
		String[][] strTuijian=new String[1][2];
		int[][] stateTuijian=new int[1][2];
		GLClip[][] tuijianimg=new GLClip[1][2];
		for (int j = 0; j < 2; j++){
			//str
			strTuijian[0][j] =str[0][j];
			//state
			stateTuijian[0][j] = state[0][j];
			//img
			tuijianimg[0][j] = img[0][j];
		}
		UI_ItemList listTuijian=new UI_ItemList(this);
		listTuijian.setItemProperty(list_x, list_y-7, list_w, row_h+5, ID_LIST_TUIJIAN,
				pointer_layer, true, true);
		listTuijian.setCanSelect(true);
		// One row of four columns: name button, state icon, name button, state icon. For column k
		// the server index is j*2 + k/2, so k = 0 and 1 map to server 0 and k = 2 and 3 to server
		// 1.
		final UI_Item[][][] item1=new UI_Item[1][4][1];
		final int[] col_w1={colw,this.state_w,colw,this.state_w};
		for (int j=0; j < 1; j++) {
			for (int k = 0; k < 4; k++) {
				if (k % 2 == 0) {
					item1[j][k][0] = new UI_Item();
					item1[j][k][0].addButtonRightImg(tuijianimg[0][j*2+k/2]);
					item1[j][k][0].initButton(strTuijian[0][j*2+k/2],
							-3475713,
							col_w1[k], 50,true);
					item1[j][k][0].setBtnSelectBMP("dg/login/serlist_n.n",
								"dg/login/serlist_s.n", col_w1[k], 50);
					} else {
						item1[j][k][0] = new UI_Item();
						// A state of -1 (unknown label or placeholder) gives no icon instead of
						// indexing imagsPath.
						item1[j][k][0].initImg(stateTuijian[0][j*2+k/2]!=-1? GUtils.createImage(imagsPath[stateTuijian[0][j*2+k/2]]):null,false);
					}
				}
		}
		listTuijian.setSelfProperty(item1, col_w1, row_h);
		listTuijian.setCheckCol(true);
		this.addNewView(listTuijian);
		
	}
	    private void initOtherList(){
	    // With two or fewer rows every server is already in the recommended strip.
	    if (row < 3) {
			return;
		}
		final String[][] str1 =new String[1][row-2];
		final int[][] state1=new int[1][str1[0].length];
		final GLClip[][] img1=new GLClip[1][str1[0].length];
		for (int j = 0; j < str1[0].length; j++){
			//str
			str1[0][j] =str[0][j+2];
			//state
			state1[0][j] = state[0][j+2];
			//img
			img1[0][j] = img[0][j+2];
		}
		final UI_ItemList list_other = new UI_ItemList(this);
		list_other.setItemProperty(list_x, list_y+row_h+6, list_w, list_h-row_h-10, ID_LIST,
				pointer_layer, true, true);
		list_other.setCanSelect(true);
		// row - 2 is even, so every list row holds exactly two servers: row = 6 gives 4 entries in
		// 2 rows, and row 1, column 2 maps to entry 3, server index 5.
		final UI_Item[][][] item = new UI_Item[str1[0].length/2][4][1];
		final int[] col_w ={colw,this.state_w,colw,this.state_w};
		for (int j=0; j < item.length; j++) {
			for (int k = 0; k < 4; k++) {
				if (k % 2 == 0) {
					item[j][k][0] = new UI_Item();
					item[j][k][0].addButtonRightImg(img1[0][j*2+k/2]);
					item[j][k][0].initButton(str1[0][j*2+k/2],
							-3475713,
							col_w[k], 50,false);
					item[j][k][0].setBtnSelectBMP("dg/login/serlist_n.n",
								"dg/login/serlist_s.n", col_w[k], 50);
					} else {
						item[j][k][0] = new UI_Item();
						item[j][k][0].initImg(state1[0][j*2+k/2]!=-1? GUtils.createImage(imagsPath[state1[0][j*2+k/2]]):null,false);
					}
				}
		}
		list_other.setSelfProperty(item, col_w, row_h);
		list_other.setCheckCol(true);
		this.addNewView(list_other);
	    }

	private void initOthers() {
		UI_EXIT top_back = new UI_EXIT(this);
		top_back.setItemProperty(w-90, Defaults.UI_H-45, 85, 39, ID_EXIT,
				pointer_layer, true, true);
		top_back.setImg(GUtils.createImage("dg/login/top-back.n"),
				GUtils.createImage("dg/login/top-back.n"));
		this.addNewView(top_back);
	}

	/**
	 * The content column is the title bar's width centred on the UI, and the window height sets
	 * the list height, so these bitmaps must load before goInit's layout maths.
	 */
	private void initGlicp() {
		windowBitmap = GUtils.createImage("dg/login/sever_bg.n");
		titleBitmap = GUtils.createImage("dg/login/title_server.n");
		titlebg=GUtils.createImage("dg/login/titlebg.n");
		tuijianbg=GUtils.createImage("dg/login/tuijianbg.n");
		tuijiantitle=GUtils.createImage("dg/login/titletuijian.n");
		prelogintitle=GUtils.createImage("dg/login/titleprelogin.n");
		content_w=titlebg.getWidth();
		content_x=(Defaults.UI_W-content_w)>>1;
		content_y=25;
		
		title_h = titlebg.getHeight();
		window_h = windowBitmap.getHeight();
		list_hasRole = GUtils.createImage("dg/login/list_has.n");
		list_none = GUtils.createImage("dg/login/list_none.n");
	}

	/**
	 * Returns the colour paired with an exactly matching state label, or opaque black if none
	 * matches.
	 */
	private int getColor(String curstate) {
		int color = 0xFF000000;

		for (int i = 0; i < states.length; i++) {
			if ((states[i]).equals(curstate)) {
				color = colors[i];
				break;
			}
		}

		return color;
	}

	/**
	 * Exact label match against states; any other string, including a padded or misspelled one,
	 * yields -1.
	 */
	private int getState(String curstate) {
		int state = -1;

		for (int i = 0; i < states.length; i++) {
			if ((states[i]).equals(curstate)) {
				state = i;
				break;
			}
		}

		return state;
	}

	@Override
	public void draw(GL10 gl) {

		// The frame that runs goInit paints nothing; drawing starts on the next frame.
		if(goInit) {
			goInit(temp);
			goInit=false;
		}else{
			GLClipArea.finish();
			
			if (titlebg!=null)
				GUtils.drawBitmap(titlebg, content_x, content_y, gl);
			if (titleBitmap != null)
				GUtils.drawBitmap(titleBitmap, content_x
						+ ((content_w - this.titleBitmap.getWidth()) >> 1),
						content_y + ((title_h - this.titleBitmap.getHeight()) >> 1), gl);
			
			if (windowBitmap != null)
				GUtils.drawBitmap(windowBitmap, content_x, content_y + title_h + space, gl);
			if (titlebg!=null)
				GUtils.drawBitmap(titlebg, content_x, content_y +title_h+window_h+space*2, gl);
			//prelogintitle
			if (prelogintitle!=null)
				GUtils.drawBitmap(prelogintitle, content_x+(content_w-prelogintitle.getWidth()>>1)-100, 
						 content_y +title_h+window_h+space*2+(title_h-prelogintitle.getHeight()>>1), gl);
			if (tuijianbg!=null)
				GUtils.drawBitmap(tuijianbg, content_x+12, content_y +title_h+10, gl);  
			if (tuijiantitle!=null)
				GUtils.drawBitmap(tuijiantitle,
						content_x+((content_w-24-tuijiantitle.getWidth())>>1), 
						 content_y +title_h+19, gl);
			// The saved server name is drawn to the right of the last-login title inside the
			// bottom bar.
			if (prelogintitle!=null)
				FontUtils.drawBoundString(preLoginName,
					content_x+(content_w-prelogintitle.getWidth()>>1)+prelogintitle.getWidth()-80, 
					 content_y +title_h+window_h+space*2+22, -3475713, gl);
			super.draw(gl);
		}
	}

	/**
	 * Spreads the four state icons and labels over list_w in equal slots, each label 20 pixels
	 * right of its icon.
	 */
	private void drawBottomTip(GL10 gl,int x, int y) {
		for (int i = 0; i < states.length; i++) {
			GLClip image = GUtils.createImage(imagsPath[i]);
			GUtils.drawBitmap(image, list_w / states.length * i + x+2, y + 5, gl);
			GUtils.setColor(colors[i]);
			FontUtils.drawString(states[i], list_w
					/ states.length * i + x+5+20, y, -1, -1, colors[i], gl);
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {
		switch (type) {
		case 14:
			MainMenu mu = (MainMenu) vs;
			this.release();
			this.closeSelf();
			mu.init();
			break;
		// Only action 1 selects; other actions of type 24 are ignored.
		case 24:
			if (action == 1) {
				UI_ItemList list=null;
				int serStartSelect=0;
				if(id==ID_LIST_TUIJIAN)
					list= (UI_ItemList) this.getItemById(ID_LIST_TUIJIAN);
				else{
					list = (UI_ItemList) this.getItemById(ID_LIST);
					serStartSelect=2;
				}
				if (list == null)
					return;

				int select = list.getSelected();
				int col = list.getColIndex();
				// Maps list row and column back to a server index: in the main list, select 1 and
				// column 2 give 1*2 + 1 + 2 = 5.
				int selectOfList=select*2+col/2+serStartSelect;
				if (isHasVirtural&&selectOfList>=serverSize)
					return;
				// Refuses a server in state 3 with an OK-only alert and keeps the list open.
				if (state!=null&&selectOfList<state[0].length&&state[0][selectOfList] == 3) {
					UIUtils.addErrorAlert(vs,GameErrorAlert.VIEW_MENU,
							GameErrorAlert.MENU_RESULT_WEIHU,GameErrorAlert.BTN_TYPE_ONLY_OK,
							"所选服务器处于维护中");
					return;
				}
				mu = (MainMenu) vs;
				this.release();
				this.closeSelf();

				// The view is released and closed before role creation starts, and the chosen name
				// is saved afterwards for the next visit.
				mu.goCreateRole(selectOfList);

				// 记住所选服务器
				SharedPreferences secretPrefs =
				Start.getCurActivity().getSharedPreferences("secret", Context.MODE_PRIVATE);
				SharedPreferences.Editor Prefs_editor = secretPrefs.edit();
				Prefs_editor.putString("server", str[0][selectOfList]);
				Prefs_editor.commit();
			}
			break;
		}
	}

	/**
	 * Returns each bitmap to UiImageManager and nulls it so that later draws skip it through their
	 * null checks.
	 */
	@Override
	public void release() {
		super.release();
		if (windowBitmap!=null)
			UiImageManager.realeaseClip(windowBitmap);
		windowBitmap=null;
		if (titleBitmap!=null)
			UiImageManager.realeaseClip(titleBitmap);
		titleBitmap=null;
		if (list_hasRole!=null)
			UiImageManager.realeaseClip(list_hasRole);
		list_hasRole=null;
		if (list_none!=null)
			UiImageManager.realeaseClip(list_none);
		list_none=null;
		if (titlebg!=null)
			UiImageManager.realeaseClip(titlebg);
		titlebg=null;
		if (tuijianbg!=null)
			UiImageManager.realeaseClip(tuijianbg);
		tuijianbg=null;
		if (tuijiantitle!=null)
			UiImageManager.realeaseClip(tuijiantitle);
		tuijiantitle=null;
		if (prelogintitle!=null)
			UiImageManager.realeaseClip(prelogintitle);
		prelogintitle=null;
	}
}
