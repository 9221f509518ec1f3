/*
 * A two-stage quit dialog. On open it asks whether to exit, with a yes button bottom-left, a no
 * button bottom-right and a centred prompt. Pressing yes once sets isQuit and relabels the same
 * three children, which gives both buttons new meanings. In that second stage, yes opens the
 * address in Defaults.wapGotoUrl in a browser and no finishes the current activity. Before that
 * stage, no just closes the dialog.
 */
package com.evvevia.functionUI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;

import javax.microedition.khronos.opengles.GL10;

public class UI_Exit_Game extends GameUi {

	private final byte ID_YES = 0;
	private final byte ID_NO = 1;
	private final byte ID_ITEM = 2;
	/**
	 * Stays false until the first yes press and is never reset, so doEvent reads every later press
	 * as a second-stage action.
	 */
	private boolean isQuit = false;

	public UI_Exit_Game(AbstractView parent_view, int x, int y, int w, int h, int frame, int pointerLayer) {
		super(parent_view, x, y, w, h, frame, pointerLayer, null);
		init();
		echoEnd = true;

	}

	private void init() {
		UI_Button btn_yes = new UI_Button(this);
		// Both buttons are 4 sfh wide and 2 sfh tall along the bottom edge; the no button mirrors
		// this one at x = w - 4*sfh.
		btn_yes.setItemProperty(0, h - Defaults.sfh * 2, Defaults.sfh * 4, Defaults.sfh * 2, ID_YES, pointer_layer, true, true);
		btn_yes.setSelfProperty("是", -48831);
		btn_yes.echoEnd = true;
		addNewView(btn_yes);

		UI_Button btn_no = new UI_Button(this);
		btn_no.setItemProperty(w - Defaults.sfh * 4, h - Defaults.sfh * 2, Defaults.sfh * 4, Defaults.sfh * 2, ID_NO, pointer_layer, true, true);
		btn_no.setSelfProperty("否", -48831);
		btn_no.echoEnd = true;
		addNewView(btn_no);

		UI_StringItem tip = new UI_StringItem(this);
		// The prompt is one sfh tall and starts two sfh above the vertical centre.
		tip.setItemProperty(0, h/2-Defaults.sfh*2, w, Defaults.sfh, ID_ITEM, pointer_layer, false, false);
		tip.setSelfProperty("确认退出？",-48831, false, false, 0xff000000, true);
		addNewView(tip);
	}

	/**
	 * Finds the children by the ids given in init, so those ids and the casts must stay in step
	 * with init.
	 */
	private void refresh() {
		((UI_Button) getItemById(ID_YES)).setSelfProperty("确认", -48831);
		((UI_Button) getItemById(ID_NO)).setSelfProperty("退出", -48831);
		UI_StringItem tip = (UI_StringItem) getItemById(ID_ITEM);
		tip.setSelfProperty("更多游戏 尽在games.example", -48831, false, false, 0xff000000, true);
	}
	
	@Override
	public void draw(GL10 gl) {
		// The outline is drawn before super.draw, so the child views paint on top of it.
		GUtils.setColor(-48831);
		GUtils.drawRect(gl, 0, 0, w - 1, h - 1);
		super.draw(gl);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void doEvent(int bigEventId, int smallEventId, int a) {
		switch (smallEventId) {
		case ID_YES:
			// Second-stage yes builds a VIEW intent for the configured address instead of
			// quitting.
			if (isQuit == true) {
				final Uri url = Uri.parse(Defaults.wapGotoUrl);
				Intent wap = new Intent("android.intent.action.VIEW", url);
				// Pins the stock browser activity; if it is not installed, nothing opens.
				wap.setClassName("com.android.browser","com.android.browser.BrowserActivity");
				try {
					Start.getCurActivity().startActivityForResult(wap, 0);
				} catch (ActivityNotFoundException e) {
					// A missing browser is only logged; the dialog stays open in the second stage.
					e.printStackTrace();
				}
			} else {
				isQuit = true;
				refresh();
			}
			break;
		case ID_NO:
			// Second-stage no ends the whole activity, while first-stage no only dismisses this
			// dialog.
			if ( isQuit == true ) {
				Start.getCurActivity().finish();
			} else {
				closeSelf();
			}
			break;
		}
	}
	
}
