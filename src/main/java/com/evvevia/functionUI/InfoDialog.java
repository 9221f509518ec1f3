/*
 * A bordered dialog that shows a text box filled with fixed sample lines and a close control in
 * its top-left corner. The creator records through setSelfProperty which GameUi, and which item
 * inside it, opened the dialog. Any event reaching doEvent then looks both up and calls that
 * item's infoDialogClose.
 */
package com.evvevia.functionUI;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class InfoDialog extends GameUi {

	private final byte TOP_RIGHT_BUTTON = 0, TOP_RIGHT_BUTTON2 = 1,
			CHOICE1 = 2, CHOICE2 = 3, MONEYBOX = 4, INPUTBOX = 5,INPUTBOX2=6,TEXTBOX=7,GOODSBOX=8,EXIT=9;

	private int UI_ID = 0;// 点击按钮的父UI的id
	private int littleUI_ID = 0;// 被点击的item的id
	private int UI_TYPE = 0;// 所点击的UI类型
	public InfoDialog(AbstractView vs, int x, int y, int w, int h, int id,
			int pointer_layer) {
		super(vs, x, y, w, h, id, pointer_layer, null);

		final UI_TextBox textBox = new UI_TextBox(this);
		textBox.setItemProperty(Utils.getDip(20), Utils.getDip(20), Utils
				.getDip(w - 40), Utils.getDip(h - 40), TEXTBOX, this.pointer_layer, true, true);
		textBox.setSelfProperty(null, -16777216, new String[] {
				"0-你说什么啊", "1-哈哈哈哈你是一个大坏蛋", "2-哈哈哈哈", "3-情侣空间而且", "4-啊啊啊  ",
				"5-他立刻就阿里可能", "6-晴儿", "7-在vcadf ", "8-发放区人气儿", "9-啊啊大幅",
				"10-，在美女来着", "11-阿飞请列举", "12-晴儿悄然", "13-啊打发", "14-热热热热热热热热啊啊啊啊 地方法" },
				new int[] { -1, -48831,
						-1, -16711936,
						-1, -1,
						-16776961, -1,
						-1, -1,
						-16711681 });
		textBox.echoEnd=true;
		addNewView(textBox);

		final UI_EXIT close = new UI_EXIT(this);
		// The close control sits one pointer layer above the dialog's own layer.
		close.setItemProperty(Utils.getDip(0), Utils.getDip(0),Utils.getDip(40), Utils.getDip(40), EXIT, this.pointer_layer+1, false, true);
		close.echoEnd=true;
		addNewView(close);
		echoEnd=true;
	}

	/*** 将被从new dialog的父控件id，在父控件id下被点击的控件id，点击的控件级别 */
	public void setSelfProperty(int UI_ID, int littleUI_ID, int UI_TYPE) {
		this.UI_ID = UI_ID;
		this.littleUI_ID = littleUI_ID;
		this.UI_TYPE = UI_TYPE;
	}

	@Override
	public void draw(GL10 gl) {
		GUtils.setColor(-48831);
		// The outline runs from 0,0 to w-1,h-1, so it stays inside the dialog bounds.
		GUtils.drawRect(gl, 0, 0, this.w - 1, this.h - 1);
		super.draw(gl);
	}

	/**
	 * Relies on setSelfProperty having run; with the default ids it looks up UI 0 and item 0, and
	 * neither lookup result is null-checked.
	 */
	public void doSthAfterCloseInfoDialog() {
		GameUi chatUi = vs.getUiById(UI_ID);
		chatUi.getItemById(littleUI_ID).infoDialogClose();
	}

	@Override
	public void doEvent(int eventType, int whichItem, int state) {
		// Every event type, item and state triggers the close notification.
		doSthAfterCloseInfoDialog();
	}

}
