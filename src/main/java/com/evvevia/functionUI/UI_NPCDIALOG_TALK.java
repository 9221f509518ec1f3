/*
 * Shows a half-screen NPC talk menu: the title comes from npcFunctionMenu[0], and there is one
 * topic button per row of the game world's npcTalk. Each row pairs a topic label at [c][0] with
 * its body text at [c][1]. Button ids are 30 plus the row index. Clicking a topic removes the
 * button list and puts a tag-string view showing that row's body text in its place. Event type 14
 * and closeSelf both clear halfScreenMenu and set GameScreen state 10. gs is assigned in init, so
 * init must run first.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_TagString;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 半屏UI对话框
 * 
 */
public class UI_NPCDIALOG_TALK extends GameUi {

	/** 标题栏ID号*/
	private final byte TITLEBAR = 0;

	/** 退出按钮ID号*/
	private final byte EXIT = 1;
	/** 退出按钮所在的层*/
	private final byte EXIT_LAYER = 1;

	/** 文本框ID号*/
	private final byte TEXTBOX = 2;
	/** 文本框所在的层*/
	private final byte TEXTBOX_LAYER = 0;

	/** 列表ID号*/
	private final byte LABLE = 3;
	/** 列表所在的层*/
	private final byte LABLE_LAYER = 0;

	/** NPC对话按钮ID号*/
	private final byte NPC_ID_START = 30;
	/** NPC对话按钮所在的层*/
	private final byte NPC_ID_START_LAYER = 0;

	private byte[] functionId;

	/*UI内容本地化数据*/
	private String[][] npcTalk = null;

	private GameScreen gs = null;

	public UI_NPCDIALOG_TALK(AbstractView vsuper, int x, int y, int w, int h,
			int id, int layer) {
		super(vsuper, x, y, w, h, id, layer, "dg/half-screen.n");
	}

	public void init() {
		gs = (GameScreen) this.vs;

		// If the game world has no npcTalk, the field stays null and no topic buttons are created.
		if (((GameScreen) vs).gameWorld.npcTalk != null) {
			npcTalk = ((GameScreen) vs).gameWorld.npcTalk;
		}

		/*添加标题*/
		UIUtils.addTitleBar(this, Utils.getDip(0), Utils.getDip(0), Utils
				.getDip(w), Utils.getDip(105), (byte) TITLEBAR, TITLEBAR,
				((GameScreen) vs).gameWorld.npcFunctionMenu[0], 0xffffff00);
		/*退出*/
		UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils
				.getDip(Defaults.HalfScreen_CLOSEY), Utils
				.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W),
				EXIT, EXIT_LAYER);

		String destemp = ((GameScreen) vs).gameWorld.npcFunctionMenu[1];

		FontUtils.splitStringOneScreen(destemp, 400);

		/*NPC 分支任务列表*/
		int x = Defaults.HalfScreen_StartX;
		int y = 105;
		UI_PageLable lable = new UI_PageLable(this);

		lable.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils
				.getDip(w - Defaults.HalfScreen_StartX * 2), Utils.getDip(330),
				(byte) LABLE, LABLE_LAYER, true, true);
		lable.setSelfProperty((char) '3', true);

		// A null npcTalk gives a zero-length array, so the loop below never indexes it.
		functionId = new byte[npcTalk == null ? 0 : npcTalk.length];
		for (int c = 0; c < functionId.length; c++) {
			String quest = npcTalk[c][0];
			functionId[c] = (byte) (c + NPC_ID_START);
			// Rows are 50 apart and 70 tall, drawn in white; the text is the topic label from
			// column 0.
			lable.addButton(x, y + (c * 50), 400 - Defaults.HalfScreen_StartX
					* 2, 70, functionId[c], quest, 0xffffffff, 0, true, true);

			((UI_Button) lable.getItemById(functionId[c])).setNewImg(
					"dg/bq_01.n", "dg/bq_02.n");
		}
		lable.echoEnd = true;
		addNewView(lable);
	}

	public void draw(GL10 gl) {
		super.draw(gl);
	}

	public void update() {
		super.update();
	}

	public void doEvent(int eventType, int eventID, int eventParam) {
		//半屏UI退出
		if (eventType == 14) {
			((GameScreen) vs).halfScreenMenu = false;
			gs.setState((byte) 10, true);
		}

		if (eventType == 13 && eventParam == 0) {
			// Subtracting 30 recovers the npcTalk row: for example, id 31 selects row 1.
			byte click = (byte) (eventID - NPC_ID_START);

			refreshUIByEvent(click);
		}
	}

	private void refreshUIByEvent(byte focus) {

		// The topic buttons are removed, so the body text replaces the list in the same area.
		delViewById(LABLE);

		int x = Defaults.HalfScreen_StartX;
		int y = 105;
		UI_TagString des = new UI_TagString(this);
		// The view starts below the 105-high title bar. Its height is h minus the title bar and a
		// 20 bottom margin. Only the width goes through getDip.
		des.setItemProperty(x, y, Utils.getDip(w
				- Defaults.HalfScreen_StartX * 2), h - 20 - 105,
				(byte) TEXTBOX, pointer_layer, true, true);
		// Column 1 holds the body text for the chosen topic.
		des.init(npcTalk[focus][1]);

		addNewView(des);
	}

	public void closeSelf() {
		super.closeSelf();

		((GameScreen) vs).halfScreenMenu = false;
		gs.setState((byte) 10, true);
	}
}
