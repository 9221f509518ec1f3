/*
 * Shows a login form with name and password labels, two input boxes and a login button, all placed
 * relative to the panel width w. init adds the child views under fixed ids. draw outlines the
 * panel and then draws the children. A press on the login button adds a loading label and calls
 * login on the owning view, which must be a T4game.
 */
package com.evvevia.functionUI;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.view.T4game;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_EDIT_LOGIN extends GameUi {

	// 按钮
	private final byte DENGLU = 2;
	// 字符串控件
	private final byte NAMESTR = 3;
	/**
	 * Child view ids. TEXTBOX names no view here, but the loading label in doEvent is created with
	 * the same value, 5.
	 */
	private final byte PASSSTR = 4;
	private final byte TEXTBOX = 5;
	private final byte EDIT_NAME = 6;
	private final byte EDIT_PASS = 7;

	/**
	 * 构造函数
	 */
	public UI_EDIT_LOGIN(AbstractView vs, int x, int y, int width, int height, int id, int layer) {
		super(vs, x, y, width, height, id, layer, null);
	}

	/**
	 * 初始化函数
	 */
	public void init() {
		// Labels sit 70 units left of the input boxes, which start at w / 4 and are w / 2 wide.
		// With w = 800, the labels start at x 130 and the boxes span 200 to 600, with the name row
		// at y 60 and the password row at y 140.
		UI_StringItem strintItem = new UI_StringItem(this);
		strintItem.setItemProperty(Utils.getDip(this.w / 4 - 70), Utils.getDip(60), Utils.getDip(70), Utils.getDip(30),
				NAMESTR, pointer_layer, false, false);
		strintItem.setSelfProperty("用户名", 0xffffffff, true, false, -1, false);
		this.addNewView(strintItem);
		UI_StringItem strintItem2 = new UI_StringItem(this);
		strintItem2.setItemProperty(Utils.getDip(this.w / 4 - 70), Utils.getDip(140), Utils.getDip(70), Utils.getDip(30),
				PASSSTR, this.pointer_layer, false, false);
		strintItem2.setSelfProperty("密码", 0xffffffff, true, false, -1, false);
		this.addNewView(strintItem2);
		// 用户名  密码编辑控件
		UI_InputBox inputbox = new UI_InputBox(this);
		inputbox.setItemProperty(Utils.getDip(this.w / 4), Utils.getDip(60), Utils.getDip(this.w / 2), Utils.getDip(60),
				EDIT_NAME, this.pointer_layer, true, true);
		inputbox.echoEnd = true;
		this.addNewView(inputbox);
		// 用户名  密码编辑控件
		UI_InputBox inputbox2 = new UI_InputBox(this);
		inputbox2.setItemProperty(Utils.getDip(this.w / 4),Utils.getDip(140), Utils.getDip(this.w / 2), Utils.getDip(60),
				EDIT_PASS, this.pointer_layer, true, true);
		inputbox2.echoEnd = true;
		this.addNewView(inputbox2);
		
		//登录
		UI_Button button2 = new UI_Button(this);
		// The button starts at x 200 and is w - 400 wide, leaving 200 units on each side for any w
		// above 400; at w of 400 or less it has no width.
		button2.setItemProperty(Utils.getDip(200), Utils.getDip(230), Utils.getDip(this.w - 400), Utils.getDip(45), DENGLU,
				this.pointer_layer, false, true);
		button2.setSelfProperty("登录游戏", 0xffffffff);
		button2.echoEnd = false;
		this.addNewView(button2);
	}

	// 绘制方法
	@Override
	public void draw(GL10 gl) {
		// The border is drawn before super.draw, so the child views paint over it.
		GUtils.setColor(0xffff4141);
		GUtils.drawRect(gl,0,0,w-1,h-1);
		super.draw(gl);
	}

	// 更新方法
	@Override
	public void update() {
		super.update();
	}

	/**
	 * 事件处理函数
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		// Acts only on events of type 13 with action 0; any other combination is ignored.
		if (type == 13)
			if (action == 0)
				switch (id) {
				case DENGLU:
					// Adds a new loading label on every press, then hands control to T4game.login.
					// The cast throws if vs is not a T4game.
					UI_StringItem strintItem2 = new UI_StringItem(this);
					strintItem2.setItemProperty(0, Utils.getDip(UIConstants.UI_HALF_TOP_Y),
							Utils.getDip(Defaults.UI_W), Utils.getDip(100), (byte)5, pointer_layer + 1, false, false);
					strintItem2.setSelfProperty("loading", 0xffffffff, false, true, -1,true);
					this.addNewView(strintItem2);
					
					((T4game)vs).login();
				}

	}

}
