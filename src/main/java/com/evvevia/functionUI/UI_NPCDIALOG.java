/*
 * Builds a half-screen NPC menu from the game world: a title and intro text come from
 * npcFunctionMenu, and there is one button per NpcQuest in npcFunctionList. Button ids are 30 plus
 * the quest's index, so doEvent turns a clicked id back into a list position. A click records that
 * index on the GameScreen, passes the quest's name and flag to setXiangQingProperty, and then
 * hands the quest to dealNpcFunction. Leaving the menu, through event type 14 or closeSelf, clears
 * halfScreenMenu and sets GameScreen state 10. gs is assigned only in init, so init must run
 * before doEvent or closeSelf.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.sprite.GNPC;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.NpcQuest;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * 半屏UI对话框
 * 
 */
public class UI_NPCDIALOG extends GameUi {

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

	/**
	 * Button ids in list order: entry c gets id c + 30.
	 */
	private byte[] functionId;
	/*UI内容本地化数据*/
	private Vector npcFunctionList = null;

	private GameScreen gs = null;

	public UI_NPCDIALOG(AbstractView vsuper, int x, int y, int w, int h,
			int id, int layer) {
		super(vsuper, x, y, w, h, id, layer, "dg/half-npcquest.n");
	}

	public void init() {
		gs = (GameScreen) this.vs;

		if (((GameScreen) vs).gameWorld.npcFunctionList != null) {
			npcFunctionList = ((GameScreen) vs).gameWorld.npcFunctionList;
		} else {
			npcFunctionList = new Vector();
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

		/*半屏说话内容*/
		UI_TextBox textBox = new UI_TextBox(this);
		// The text sits directly under the 105-high title bar. Its width is 400 less the side
		// margin on each side.
		textBox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils
				.getDip(105), Utils.getDip(400
				- Defaults.HalfScreen_StartX * 2), Utils
				.getDip(Defaults.TEXT_HEI), (byte) TEXTBOX, TEXTBOX_LAYER,
				true, true);
		textBox.setSelfProperty(null, -1,
				new String[] { ((GameScreen) vs).gameWorld.npcFunctionMenu[1] },
				new int[] { -1 });
		textBox.setBackImg((GLClip) null);
		textBox.echoEnd = true;
		addNewView(textBox);

		/*NPC 分支任务列表*/
		int x = Defaults.HalfScreen_StartX;
		// The quest list starts where the text box ends.
		int y = 105 + Defaults.TEXT_HEI;
		UI_PageLable lable = new UI_PageLable(this);

		lable.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils
				.getDip(w - Defaults.HalfScreen_StartX * 2), Utils.getDip(480
				- y - 40), (byte) LABLE, LABLE_LAYER, true, true);
		lable.setSelfProperty((char) '3', true);

		lable.drawScrollBar();

		functionId = new byte[npcFunctionList.size()];
		for (int c = 0; c < npcFunctionList.size(); c++) {
			NpcQuest temp = (NpcQuest) npcFunctionList.elementAt(c);
			functionId[c] = (byte) (c + NPC_ID_START);
			// Rows are placed 55 apart and are 70 tall. A negative titleColor falls back to colour
			// index 0.
			lable.addButton(x, y + (c * 55), 400 - Defaults.HalfScreen_StartX
					* 2, 70, functionId[c], temp.name, Utils.getQuestTitleColor(
					temp.titleColor >= 0 ? temp.titleColor : (byte) 0), 0,
					true, true);

			((UI_Button) lable.getItemById(functionId[c])).setNewImg(
					"dg/bq_01.n", "dg/bq_02.n");

			// Only quests with a negative flag get a 20x20 icon, cut from the GNPC.flagImage
			// strip.
			if (temp.flag < 0) {
				GLClip bmp = null;

				if (temp.flag == -100) {
					bmp = GUtils.getImgFromBigImg(GNPC.flagImage, 20, 0, 20, 20);
				} else {
					// The strip offset is (flag + 4) * 20, so flag -4 takes x = 0 and flag -2
					// takes x = 40. Flag -100 is handled above with a fixed x of 20.
					bmp = GUtils.getImgFromBigImg(GNPC.flagImage,
							(temp.flag + 4) * 20, 0, 20, 20);
				}

				// The icon is set only when a clip was actually obtained.
				if (bmp != null) {
					lable.setButtonFrontImg(bmp, functionId[c]);
				}

			}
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

		// Subtracting 30 gives the list position: for example, id 32 selects the third entry.
		if (eventType == 13 && eventParam == 0) {
			gs.renwuIndexOnNpc = eventID - NPC_ID_START;
			NpcQuest temp = (NpcQuest) npcFunctionList.elementAt(eventID
					- NPC_ID_START);

			((GameScreen) vs).setXiangQingProperty(temp.name, temp.flag);
			// With flag -100 the panel closes, which also sets state 10, before dealNpcFunction
			// runs.
			if (temp.flag == -100) {
				closeSelf();
			}
			gs.dealNpcFunction(temp);
		}
	}

	/**
	 * Every close goes through here, so the GameScreen always leaves half-screen mode, whatever
	 * triggered the close.
	 */
	public void closeSelf() {
		super.closeSelf();

		((GameScreen) vs).halfScreenMenu = false;
		gs.setState((byte) 10, true);
	}
}
