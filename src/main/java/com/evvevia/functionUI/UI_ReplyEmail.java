/*
 * Builds a panel that shows a received mail's title, sender and content in input and text boxes
 * laid over background images, with a reply button. The constructor only keeps the GameScreen, and
 * init adds all child views. On reply, doEvent reaches the society relation menu stored under UI
 * id -30, switches its email list into reply mode addressed to screen.EMAIL_RECEIVE_state1_name,
 * moves the menu to sub page 3 and third-level page 1, fires that page's event, and closes this
 * panel.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

public class UI_ReplyEmail extends GameUi {

	/**
	 * Child ids 0 to 11; doEvent reacts only to EMAIL_REPLY_BOTTOM.
	 */
	private final byte EXIT = 0;

	private final byte TITLE = 1;
	private final byte EMAIL_TITLE = 2;
	private final byte EMAIL_TITLE_ = 3;
	private final byte EMAIL_TITLE_INPUT = 4;

	private final byte EMAIL_NAME = 5;
	private final byte EMAIL_NAME_ = 6;
	private final byte EMAIL_NAME_INPUT = 7;

	private final byte EMAIL_CONENT = 8;
	private final byte EMAIL_CONENT_ = 9;
	private final byte EMAIL_CONENT_INPUT = 10;

	private final byte EMAIL_REPLY_BOTTOM = 11;

	private GameScreen screen;

	/**
	 * vs must be a GameScreen, or the cast throws.
	 */
	public UI_ReplyEmail(AbstractView vs, int sx, int sy, int w, int h, int id,
			int screenIndex, String BG_path) {
		super(vs, sx, sy, w, h, id, screenIndex, BG_path);
		screen = (GameScreen) vs;
	}

	/**
	 * Rows are 50 apart: the icons sit at x 20 (y 90, 140, 190) and the boxes at x 70 (y 80, 130,
	 * 180), each icon 10 lower than its box.
	 */
	public void init(String title, String name, String content) {

		UI_EXIT exit = new UI_EXIT(this);
		// Exit sits 30 from the right edge, one layer above pointer_layer like the input boxes.
		exit.setItemProperty(UIConstants.getUIXDIP(w - 30),
				UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(40), UIConstants
						.getUIXDIP(40), EXIT, pointer_layer + 1, false, true);
		GLClip clipImg1 = new GLClip("dg/SocietyRelation/exit.n", true);
		GLClip clipImg2 = new GLClip("dg/SocietyRelation/exit-2.n", true);
		exit.setImg(clipImg1, clipImg2);
		exit.echoEnd = true;
		addNewView(exit);

		UI_StringItem titletItem = new UI_StringItem(this);
		titletItem.setItemProperty(UIConstants.getUIXDIP(10), UIConstants
				.getUIXDIP(10), UIConstants.getUIXDIP(w - 20), UIConstants
				.getUIXDIP(40), TITLE, pointer_layer, false, false);
		titletItem.setSelfProperty("邮件内容", 0xfffac940, false, true, -1, true);
		addNewView(titletItem);

		// 标题提示图标
		GLClip clipImg3 = GUtils
				.createImage("dg/SocietyRelation/biaoti.n");
		UI_ImageBox exit1 = new UI_ImageBox(this);
		exit1.setItemProperty(Utils.getDip(20),
				Utils.getDip(90), clipImg3
						.getWidth(), clipImg3.getHeight(), EMAIL_TITLE,
				pointer_layer, false, false);
		exit1.setSelfProperty(clipImg3, false, -1);
		addNewView(exit1);

		// 标题输入框背景图
		GLClip clipImg5 = GUtils.createImage("dg/SocietyRelation/title_bg.n");
		UI_ImageBox exit3 = new UI_ImageBox(this);
		exit3.setItemProperty(Utils.getDip(70),
				Utils.getDip(80), clipImg5
						.getWidth(), clipImg5.getHeight(), EMAIL_TITLE_,
				pointer_layer, false, false);
		exit3.setSelfProperty(clipImg5, false, -1);
		addNewView(exit3);

		// 标题输入框
		UI_InputBox inputbox1 = new UI_InputBox(this);
		// The input box covers the same spot as the title_bg image, and setNotDrawBack leaves that
		// image visible behind the text.
		inputbox1.setItemProperty(Utils.getDip(70), Utils.getDip(80),
				Utils.getDip(250), Utils.getDip(40),
				EMAIL_TITLE_INPUT, pointer_layer + 1, false, false);
		inputbox1.setSelfProperty(0xff000000, 0xffffffff, 1, 1, 0xff00ff00,
				title, 10);
		inputbox1.setNotDrawBack();
		inputbox1.echoEnd = true;
		addNewView(inputbox1);

		// 来自提示图标
		GLClip clipImg4 = GUtils.createImage("dg/SocietyRelation/laizi.n");
		UI_ImageBox exit2 = new UI_ImageBox(this);
		exit2.setItemProperty(Utils.getDip(20),
				Utils.getDip(140), clipImg4
						.getWidth(), clipImg4.getHeight(), EMAIL_NAME,
				pointer_layer, false, false);
		exit2.setSelfProperty(clipImg4, false, -1);
		addNewView(exit2);

		// 来自输入框背景图
		UI_ImageBox exit4 = new UI_ImageBox(this);
		// Reuses the title_bg image from the title row for the sender row's background.
		exit4.setItemProperty(Utils.getDip(70),
				Utils.getDip(130), clipImg5
						.getWidth(), clipImg5.getHeight(), EMAIL_NAME_,
				pointer_layer, false, false);
		exit4.setSelfProperty(clipImg5, false, -1);
		addNewView(exit4);

		// 来自输入框
		UI_InputBox inputbox2 = new UI_InputBox(this);
		inputbox2.setItemProperty(Utils.getDip(70), Utils.getDip(130),
				Utils.getDip(250), Utils.getDip(40),
				EMAIL_NAME_INPUT, pointer_layer + 1, false, false);
		inputbox2.setSelfProperty(0xff000000, 0xffffffff, 1, 1, 0xff00ff00,
				name, 9);
		inputbox2.setNotDrawBack();
		inputbox2.echoEnd = true;
		addNewView(inputbox2);

		// 内容提示图标
		GLClip clipImg6 = GUtils.createImage("dg/SocietyRelation/content.n");
		UI_ImageBox exit5 = new UI_ImageBox(this);
		exit5.setItemProperty(Utils.getDip(20),
				Utils.getDip(190), clipImg6
						.getWidth(), clipImg6.getHeight(), EMAIL_CONENT,
				pointer_layer, false, false);
		exit5.setSelfProperty(clipImg6, false, -1);
		addNewView(exit5);

		// 内容输入框背景框
		GLClip clipImg7 = GUtils.createImage("dg/SocietyRelation/content_bg.n");
		UI_ImageBox exit6 = new UI_ImageBox(this);
		exit6.setItemProperty(Utils.getDip(70),
				Utils.getDip(180), clipImg7
						.getWidth(), clipImg7.getHeight(), EMAIL_CONENT_,
				pointer_layer, false, false);
		exit6.setSelfProperty(clipImg7, false, -1);
		addNewView(exit6);

		// 内容输入框
		UI_TextBox textbox = new UI_TextBox(this);
		// The content box grows with the panel: width w-120 and height h-250, converted to dip,
		// with the content as a single white line.
		textbox.setItemProperty(Utils.getDip(70), Utils.getDip(180),
				Utils.getDip(w - 120), Utils.getDip(h - 250),
				EMAIL_CONENT_INPUT, pointer_layer + 1, true, true);
		textbox.setSelfProperty(null, 0xFFffffff, new String[] { content },
				new int[] { 0xffffffff });// 文本框设置
		textbox.setBackImg((GLClip) null);
		textbox.echoEnd = true;
		addNewView(textbox);

		// Reply button anchored to the bottom-right corner, at w-140, h-55, size 116 by 45.
		UI_Button button = new UI_Button(this);
		button
				.setItemProperty(Utils.getDip(w - 140), Utils
						.getDip(h - 55), Utils.getDip(116), Utils.getDip(45),
						EMAIL_REPLY_BOTTOM, pointer_layer, false, true);
		button.setBackImg("dg/SocietyRelation/answer.n",
				"dg/SocietyRelation/answer-2.n", true);
		button.echoEnd = true;
		addNewView(button);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		if (type == 13 && action == 0) {
			switch (id) {
			// The menu under id -30 must exist and its content_ui must be an Email_List, or the
			// casts fail. getCurrentThrId is set to 1 just before, so doThrEventById receives 1 -
			// 60 + 1 = -58.
			case EMAIL_REPLY_BOTTOM:
				((Email_List)((Society_Relation_Menu) screen.getUiById(-30)).content_ui).writeName=screen.EMAIL_RECEIVE_state1_name;
				((Email_List)((Society_Relation_Menu) screen.getUiById(-30)).content_ui).isEmail_Hui = true;
				((Email_List)((Society_Relation_Menu) screen.getUiById(-30)).content_ui).getWriteName(screen.EMAIL_RECEIVE_state1_name);
				((Society_Relation_Menu) screen.getUiById(-30)).getCurrentSubId=3;
				((Society_Relation_Menu) screen.getUiById(-30)).getCurrentThrId=1;
				((Society_Relation_Menu) screen.getUiById(-30)).setIndex(3, 1);
				((Society_Relation_Menu) screen.getUiById(-30)).doThrEventById(((Society_Relation_Menu) screen.getUiById(-30)).getCurrentThrId-60+1);
				// Closes only after the menu has been switched to compose the reply.
				this.closeSelf();
				break;
			}
		}
	}
}
