/*
 * Shows a security menu over the login screen. init lays out a centred ten-row list and a close
 * button. draw paints a full-screen backdrop, a window image and a title image beneath the
 * children. doEvent maps a list choice to a form code that Authenticate.showForm opens in place of
 * this menu. Each handled choice first sets the AuthenticateCommon view screen to 8 with its
 * current screenId, then shows the form and closes. release drops the three images.
 */
package com.evvevia.functionUI;

import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.login.Authenticate;
import com.evvevia.login.AuthenticateCommon;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.view.AbstractView;
import com.evvevia.view.T4game;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_UserCenter  extends GameUi {

	private final byte ID_List = -1;
	
	private final byte EXIT = 10;
	

	private int list_w,list_h,start_y,start_x;
	
	private GLClip windowBitmap,titleBitmap;
	
	private AuthenticateCommon authCommon;
	private Authenticate attct;
	private T4game form;
	private GLClip fullScreenBack = GUtils.createImage("dg/login/back.n");

	/**
	 * Row labels in list order. Each label is also passed to showForm as that form's title.
	 */
	private String security_menu[] ={"密码找回", "设置高级密码", "修改高级密码","手机绑定","手机解绑","邮箱绑定",
			"邮箱解绑","证件绑定","冻结账号","账号解冻"};

	public View_UserCenter(AbstractView gs, int x, int y, int w, int h, int id,
			int intpoint_layer, String name) {	
		super(gs, x, y, w, h, id, intpoint_layer, name);		
	}

	public void init(T4game form, AuthenticateCommon authCommon,Authenticate attct) {
		start_y=48;
		list_w=400;
		// Centres the 400-wide list; for example, w 800 gives start_x 200.
		start_x=(this.w-list_w)>>1;
		
		// Leaves 48 above the list and 32 below it.
		list_h = (h - start_y-32);

		this.authCommon = authCommon;
		this.attct = attct;
		this.form=form;

		UI_EXIT exit = new UI_EXIT(this);
		// The exit button sits just past the list's right edge, 50 above the list top, which puts
		// it at y -2.
		exit.setItemProperty(start_x+list_w, start_y-50, 43, 38, this.EXIT, this.pointer_layer, true, true);
		exit.setImg(GUtils.createImage("dg/gb_buttom_1.n"),
				GUtils.createImage("dg/gb_buttom_2.n"));
		exit.echoEnd = true;
		exit.setNotExitRightNow();
		this.addNewView(exit);

		int s[] = { 1 };
		boolean b[] = new boolean[1];
		int[] width = new int[1];
		int i;
		
		String[][] str = new String[1][security_menu.length];
		GLClip[][] image = new GLClip[1][security_menu.length];
		int[][] color = new int[1][security_menu.length];
		
		// Builds a single column narrowed by Defaults.sfh, with rows three times sfh tall.
		width[0] = list_w-Defaults.sfh;
		
		for (i = 0; i < s[0]; i++) {
			b[i] = false;
		}
		for (int j = 0; j < security_menu.length; j++) {
			str[0][j] = security_menu[j];
			image[0][j] = null;
			color[0][j] = 0xffffffff;
		}

		UI_List list = new UI_List(this);
		// Only the list geometry goes through Utils.getDip; the exit button uses raw values.
		list.setItemProperty(Utils.getDip(start_x), Utils.getDip(start_y), Utils.getDip(list_w), Utils.getDip(list_h), this.ID_List,
				this.pointer_layer, true, true);
		list.setSelfProperty(width, b, str, color, image, Defaults.sfh*3);
		list.setBackImg("dg/login/server_list_n.n", "dg/login/server_list_s.n");
		list.echoEnd = true;
		this.addNewView(list);

		windowBitmap = GUtils.createImage("dg/login/midle_window.n");
		titleBitmap =GUtils.createImage("dg/login/title_center.n");
	}

	@Override
	public void draw(GL10 gl) {
		
		
		GLClipArea.finish();
		// The null checks are needed because release() clears these bitmaps when the menu closes.
		if(fullScreenBack!=null)
			GUtils.drawBitmap(fullScreenBack, 0, 0,Defaults.CANVAS_W,Defaults.CANVAS_H,gl);
		
		// The stretched backdrop goes first, then the window 15 below the view top and the title
		// inset 5 on both axes. super.draw then paints the list and exit button over them.
		if(windowBitmap!=null)
			GUtils.drawBitmap(windowBitmap, this.screen_x, this.screen_y+15,gl);
		
		if(titleBitmap!=null)
			GUtils.drawBitmap(titleBitmap, this.screen_x+5, this.screen_y+5,gl);
		super.draw(gl);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 8) {
			// Rows 0 to 9 map in turn to form codes -2, -9, -10, -3 through -8, and -11. For
			// example, row 9 opens form -11.
			int select = ((UI_List) this.getItemById(ID_List)).getIndex();
			
			switch (select) {
			case 0://忘记密码帧
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -2, security_menu[0]);
				closeSelf();		
			  break;
			case 1://设置高级密码
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -9, security_menu[1]);
				closeSelf();
	        break;
			case 2://修改面板
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -10, security_menu[2]);
				this.closeSelf();
			break;
			case 3:
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -3, security_menu[3]);
				this.closeSelf();
				
				break;
				
			case 4:
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -4, security_menu[4]);
				this.closeSelf();
			break;
			case 5:
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -5, security_menu[5]);
				this.closeSelf();
				
			    break;
			case 6:
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -6, security_menu[6]);
				this.closeSelf();		
			  break;
			case 7:
					this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
					this.attct.showForm(this.form, this.authCommon,
							(byte) -7, security_menu[7]);
				this.closeSelf();		
			  break;
			case 8:
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -8, security_menu[8]);
				this.closeSelf();		
			  break;
			case 9:
				this.authCommon.setViewScreen((byte) 8, this.authCommon.screenId);
				this.attct.showForm(this.form, this.authCommon,
						(byte) -11, security_menu[9]);
				this.closeSelf();		
			  break;
				
			default:break;
			}
			// Images are dropped only for an index that matched a case. Any other index leaves the
			// menu open with its images intact.
			if (select >= 0 && select < security_menu.length)
				this.release();

		} else if (type == 14) {
			// The exit path sets view screen 0 with 9, not the 8 used by the list choices.
			this.closeSelf();						
			authCommon.setViewScreen((byte) 0, (byte) 9);
			this.release();
		}
		
		// The three bitmaps are dropped only on events that close the menu, so later
		// draws skip them.
	}	
	
	@Override
	public void release() {
		// This override touches nothing but the three image fields.
		windowBitmap = null;
		titleBitmap = null;
		fullScreenBack = null;
	}
}
