/*
 * Builds a security-lock screen: a lock-status title bar, a background image, a password label
 * with an input box, three image buttons, and a two-column list of the names and values passed to
 * init. init lays the views out from top to bottom by advancing a running y offset, and registers
 * each view under a byte id. clearAllUIView removes the views by those same ids. doEvent copies
 * the input box text into gameWorld.seniorPassword. When a button is pressed and the password is
 * not blank, it sends lock state 0, 1 or 2.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class View_Security extends AbstractGameUIWithPopMenu{
	/**
	 * View ids 1 to 6 are fixed, and init numbers the buttons from 7 upward, so the two ranges
	 * never collide and each view can be deleted by its own id.
	 */
	private final byte ID_LOCKITEM = 1;
	private final byte ID_CENTERITEM = 2;
	private final byte ID_LIST = 3;
	private final byte ID_MIMA = 4;  //输入高级密码
	private final byte ID_EDIT_NAME = 5;
	private final byte ID_IMAGE = 6;
	/**
	 * Filled by init with one id per entry of btnStrings. clearAllUIView and doEvent both read it,
	 * so both depend on init having run first.
	 */
	private byte[] id_btns;
	/**
	 * Only the length is used, to set how many buttons are built. The button faces come from
	 * images, and each button's text is set to an empty string.
	 */
	private String[] btnStrings = {"启动","关闭","验证"};
	private GameWorld gameWorld;
	public View_Security(GameUi ui){
		super(ui);
		gameWorld = getGameScreen().gameWorld;
		back = GUtils.createImage("dg/back.n");
	}
	private GLClip back;

	/**
	 * securityName and securityValue become the two list columns. The colour and image arrays are
	 * sized from securityName, so the name column sets the row count. Every name cell gets one
	 * colour and every value cell another.
	 */
	public void init(String[] securityName,String[] securityValue){
		String[][] list_item = new String[2][];
		list_item[0]= securityName;
		list_item[1]= securityValue;
		int[][] list_color = new int[2][securityName.length];
		GLClip[][] list_image = new GLClip[2][securityName.length];
		for(int i=0;i<list_color.length;i++){
			for(int j=0;j<list_color[i].length;j++){
				if(i==0){
					list_color[i][j]= 0xffcae2ec;
				}else{
					list_color[i][j]= 0xffffff00;
				}
				list_image[i][j]= null;
			}
		}
		int str_w;
		// Running vertical offset. Each block adds its own height plus spacing. For example, with
		// sfh 20 the lock title sits at 2, the image at 32 and the password row at 34.
		int y = 2;
		UI_StringItem securityLockItem = new UI_StringItem(ui);
		securityLockItem.setItemProperty(2, y,
				w - 15, Defaults.sfh+5, ID_LOCKITEM, pointer_layer, false, false);
		securityLockItem.setSelfProperty("       安全锁状态", 0xFFFAC940, false, true, 0xffcccccc, false);
		securityLockItem.setBackImage("dg/title_xt.n");
		securityLockItem.setCenter(false);
		addNewView(securityLockItem);
		
		y += Defaults.sfh + 10;
		UI_ImageBox image = new UI_ImageBox(ui);
		image.setItemProperty(0, y, w, back.getHeight(), ID_IMAGE, pointer_layer, false, false);
		image.setSelfProperty(back, false, -1);
		addNewView(image);
		
		// Only 2 is added, so the password row overlaps the top of the background image instead of
		// sitting below it, on the layer above.
		y += 2;
		str_w = FontUtils.getStringWidth("输入高级密码:");
		UI_TitleBar mimaItem = new UI_TitleBar(ui);
		// The label is centred on the quarter-width point, x = w/4 - str_w/2. The input box starts
		// 5 pixels past the label's right edge, at w/4 + str_w/2 + 5.
		mimaItem.setItemProperty(w/4 - str_w/2, y,
				str_w, Defaults.sfh + 15, ID_MIMA, pointer_layer + 1, false, false);
		mimaItem.setTitle("输入高级密码：", 0xffcae2ec);
		mimaItem.setIsCenter(false);
		addNewView(mimaItem);
		UI_InputBox inputbox = new UI_InputBox(ui);
		inputbox.setItemProperty(w/4 + str_w/2 + 5, y, w/2 - 5, Utils.getDip(Defaults.sfh + 15),
				ID_EDIT_NAME, pointer_layer + 1, true, true);
		inputbox.setSelfProperty(0xff000000,0xffffffff,1,2,0xff00ff00,"",1,x,this.y);
		inputbox.echoEnd = true;
		addNewView(inputbox);
		
		y += Defaults.sfh + 50;
		id_btns = new byte[btnStrings.length];
		for(int i = 0; i < btnStrings.length; i++){
			UI_Button btn = new UI_Button(ui);
			// Button ids follow ID_IMAGE as 7, 8 and 9. Each button sits 162 pixels to the right
			// of the previous one, at x 50, 212 and 374.
			id_btns[i] = (byte)(i+7);
			btn.setItemProperty(50 + 162 *i, y,
					115, 45, id_btns[i], pointer_layer+1, true, true);
			btn.setSelfProperty("", 0xFFcae2ec);
			if(i==0){
				btn.setNewImg("dg/buttom_qidong01.n", "dg/buttom_qidong02.n");
			}else if(i==1){
				btn.setNewImg("dg/buttom_guanbi01.n", "dg/buttom_guanbi02.n");
			}else{
				btn.setNewImg("dg/yanzheng01.n", "dg/buttom_yanzheng02.n");
			}
			btn.echoEnd = true;
			addNewView(btn);
		}
		
		y += 60;
		UI_StringItem securityCenterItem = new UI_StringItem(ui);
		securityCenterItem.setItemProperty(2, y,
				w - 15, Defaults.sfh+5, ID_CENTERITEM, pointer_layer, false, false);
		securityCenterItem.setSelfProperty("       绑定状态", 0xFFFAC940, false, true, 0xffcccccc, false);
		securityCenterItem.setBackImage("dg/title_xt.n");
		securityCenterItem.setCenter(false);
		addNewView(securityCenterItem);
		
		y += Defaults.sfh + 5;
		UI_List centerList = new UI_List(ui);
		// The list fills the rest of the height, stopping one font height above the bottom: h -
		// sfh - y.
		centerList.setItemProperty(2, y, w - 14, h - Defaults.sfh - y, ID_LIST, pointer_layer, false, false);
		// The name column is w - 90 wide and the value column is 76 wide, with rows 52 high.
		centerList.setSelfProperty(new int[]{w - 90,76}, new boolean[2], list_item, list_color,list_image, 52);
		centerList.setBackImg("dg/list_02.n","dg/list_01.n");
		addNewView(centerList);
		
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void clearAllUIView() {
		delViewById(ID_CENTERITEM);
		delViewById(ID_EDIT_NAME);
		delViewById(ID_LIST);
		delViewById(ID_LOCKITEM);
		delViewById(ID_MIMA);
		delViewById(ID_IMAGE);
		for(int i = 0; i < id_btns.length; i++){
			delViewById(id_btns[i]);
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// Only event type 13 is handled; every other type returns at once.
		if(type != 13){
			return;
		}
		UI_InputBox inputbox = (UI_InputBox) getItemById(ID_EDIT_NAME);
		// The typed text is stored in gameWorld before it is checked, so a blank entry still
		// overwrites the previous password.
		gameWorld.seniorPassword = inputbox.getEditText();
		
		if(gameWorld.seniorPassword.trim().equals("")){
			gameWorld.addmsg("请输入高级密码");
			return;
		}else {
			// With a non-blank password, the pressed button's index in id_btns is sent as the lock
			// state: id 7 sends 0, id 8 sends 1 and id 9 sends 2. Other ids send nothing.
			for(int i = 0; i < id_btns.length; i++){
				if(id == id_btns[i]){
					switch (i) {
					case 0:
						gameWorld.sendSetSecurityLockState((byte)0);
						break;
					case 1:
						gameWorld.sendSetSecurityLockState((byte)1);
						break;
					case 2:
						gameWorld.sendSetSecurityLockState((byte)2);
						break;
					default:
						break;
					}
				}
			}
		}
		
	}

}
