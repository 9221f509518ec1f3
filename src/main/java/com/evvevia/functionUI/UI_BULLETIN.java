/*
 * Shows a server bulletin in a half-screen dialog and can send a reply command for it. init lays
 * out the title and close button, then a tagged-text box whose height depends on the bulletin
 * type. Types other than 0 and 3 that have left text get a shorter box plus a confirm button.
 * refresh re-fills the same box, and doEvent closes the dialog on type 14. On a button event
 * doEvent acts on bits of bulletin.loadState, sending the command list of the bulletin through
 * sendMessage.
 */
package com.evvevia.functionUI;

import com.evvevia.common.CommBulletin;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TagString;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_BULLETIN extends GameUi {
	
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte TEXT_BOX = 2;
	private final byte BTN = 3;

	private CommBulletin bulletin;
	public String title = "";
	private GameScreen gs;
	private GameWorld gw;

	public UI_BULLETIN(AbstractView gs, int x, int y, int w, int h, int pID,
			int pointer_layer) {
		super(gs, x, y, w, h, pID, pointer_layer, "dg/half-screen.n");
		
		this.gs = (GameScreen) gs;
		this.gw = this.gs.gameWorld;
	}

	/**
	 * Must run before doEvent, which reads the stored bulletin.
	 */
	public void init(CommBulletin bulletin) 
	{
		this.bulletin = bulletin;

		// 标题
		UI_TitleBar titlebar = new UI_TitleBar(this);
		titlebar.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(0),
				Utils.getDip(w-Defaults.HalfScreen_StartX*2),
				Utils.getDip(105), TITLE, pointer_layer, false, false);
		titlebar.setTitle(bulletin.title, -341696);
		addNewView(titlebar);

		// 关闭按钮
		UI_EXIT exit=new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, 
				pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);

		if (!(bulletin.type == 0 
				|| bulletin.type == 3)  
				&& bulletin.left != null) {
			// 文本框
			UI_TagString textBox = new UI_TagString(this);
			// The box is shortened to h - 225, e.g. 255 for h = 480, to leave room for the confirm
			// button below it.
			textBox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(110),
					Utils.getDip(w-Defaults.HalfScreen_StartX*2),
					Utils.getDip(h - 40 - 80 - 105 - 5), TEXT_BOX, pointer_layer, true, true);
			textBox.init(bulletin);
			addNewView(textBox);

			// 按钮
			UI_Button btn = new UI_Button(this);
			btn.setItemProperty(Defaults.HalfScreen_StartX, h - 40 - 80, 80, 60, BTN, pointer_layer, true, true);
			btn.setSelfProperty("确定", 0xffffffff);
			addNewView(btn);
		} else {
			// 文本框
			UI_TagString textBox = new UI_TagString(this);
			textBox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX),
					Utils.getDip(110), 
					Utils.getDip(w - Defaults.HalfScreen_StartX*2),
					Utils.getDip(310), 
					TEXT_BOX, pointer_layer, true, true);
			textBox.init(bulletin);
			addNewView(textBox);
		}
	}

	/**
	 * 刷新公告
	 * 
	 * @param bulletin
	 */
	public void refresh(CommBulletin bulletin) {
		// Does nothing if init has not added the text box.
		UI_Super uis = getItemById(TEXT_BOX);
		if (uis != null) {
			((UI_TagString) uis).init(bulletin);
		}
	}

	public void update() {
		super.update();
	}

	public void draw(GL10 gl) {
		super.draw(gl);
	}

	public void doEvent(int type, int id, int action) {
		if (type == 14){ 
			// 关闭整个界面
			gs.closeHalfScreen();
			gw.closeCurCommButtetin();
			gw = null;
			gs = null;
		} else if(type == 13){
			// Bit 4 closes this view, bit 2 sends the open command and bit 0 turns on loading;
			// e.g. loadState 21 (binary 10101) does all three.
			if (((bulletin.loadState >> 4) & 1) == 1) {
				// 关闭当前unit
				closeSelf();
			}
			
			if (((bulletin.loadState >> 2) & 1) == 1) {
				// 服务器跳转
				sendMessage(true, ((bulletin.loadState) & 1) == 1);
			}
		}
	}

	/**
	 * false 关闭 true 打开
	 * 
	 * @param flag
	 */
	private boolean sendMessage(boolean flag, boolean loading) {
		if (loading) {
			gw.setLoadingState(GameWorld.ONLOADING);
		}
		// The buffer is cleared first, then filled in order with the flag byte, a count byte and
		// each cmdlist byte.
		gw.sendBuffer.clearSend();
		// 1表示打开,0 为关闭,
		if (flag) {
			gw.sendBuffer.putByte((byte) 1);
		} else {
			gw.sendBuffer.putByte((byte) 0);
		}

		gw.sendBuffer.putByte((byte) bulletin.cmdlist.length);
		for (byte i = 0; i < bulletin.cmdlist.length; i++) {
			gw.sendBuffer.putByte(bulletin.cmdlist[i]);
		}

		// Returns the result of SendData for bulletin.cmd.
		return gw.network.SendData(bulletin.cmd,
				gw.sendBuffer.toBuffer());
	}
}
