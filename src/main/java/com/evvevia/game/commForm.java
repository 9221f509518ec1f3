/*
 * Builds an on-screen form from a server message, then sends the player's answers back when the
 * form is submitted. processMessage reads a header and a list of items, lays them out top to
 * bottom, and gives them local view ids 1..num. It records those ids per item kind for doEvent,
 * and stores each input widget under the item's server id in one of three tables. On key 13,
 * doEvent writes every table's answers plus the echoed command bytes into sendBuffer. When flag
 * bit 2 is set, it passes the buffer to gameWorld and closes the form. setSelfProperty must run
 * first, since it supplies the title and gameWorld.
 */
package com.evvevia.game;

import com.evvevia.net.IoBuffer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

public class commForm extends GameUi {
	/**
	 * Item type codes read from each form entry; the last three are also written as tags in the
	 * reply.
	 */
	final static byte TEXT_INTRO = 0;// 介绍字符串
	final static byte CHOICE_MULTIPLE = 1;// 多选框
	final static byte CHOICE_EXCLUSIVE = 2;// 唯一选择框
	final static byte TEXT_INPUT = 3;// 文本输入框
	private short cmdid = 0;// 表单消息id
	/**
	 * Bit 2 decides whether submitting sends the reply and closes; bit 0 is passed on to
	 * setFormMessage.
	 */
	private byte flag;// 表单类型

	private GameWorld gameWorld; // 游戏世界引用
	private String title;
	public int tickTime;
	public int timeOn;
	/**
	 * Keys are the server's int item id as a decimal string, parsed back with Integer.parseInt
	 * when replying.
	 */
	Hashtable TextFieldV = new Hashtable();// 输入框集合
	Hashtable ChoiceGroupMV = new Hashtable();
	Hashtable ChoiceGroupEV = new Hashtable();
	/**
	 * Number of valid entries in the matching id_* array.
	 */
	private byte choice_mul_num = 0;
	private byte choice_exc_num = 0;
	private byte input_num = 0;
	/**
	 * Local view ids of each kind, in arrival order; putId grows them past six entries.
	 */
	private byte[] id_choice_mul = new byte[6];
	private byte[] id_choice_exc = new byte[6];
	private byte[] id_input = new byte[6];
	/**
	 * Local view ids for the items, so id[n] is n + 1.
	 */
	private byte[] id;
	/**
	 * Bytes read after the items and echoed unchanged at the end of the reply.
	 */
	byte[] cmdlist;
	/**
	 * Reused for every submit and cleared at its start.
	 */
	IoBuffer sendBuffer = new IoBuffer(); // 表单消息
	String commandL, commandR;
	/**
	 * View id of the close button; BTN is the view id of the left command button.
	 */
	private final byte EXIT = 0;
	private final byte BTN = 20;

	/**
	 * Full-screen form with a 50 px close button at the top right.
	 */
	public commForm(AbstractView parent, int id, int layer) {
		super(parent, 0, 0, Defaults.UI_W, Defaults.UI_H, id, layer, null);
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w - 60), Utils.getDip(0), Utils.getDip(50), Utils.getDip(50), EXIT,
				pointer_layer + 1, false, true);
		exit.echoEnd = true;
		exit.isDrawBg(false);
		addNewView(exit);
	}

	/**
	 * Form with given bounds and a 40 px close button at its top-left corner.
	 */
	public commForm(AbstractView parent, int x, int y, int w, int h, int id, int layer) {
		super(parent, x, y, w, h, id, layer, null);
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(0), Utils.getDip(0), Utils.getDip(40), Utils.getDip(40), EXIT,
				pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
	}

	/**
	 * 设置属性
	 */
	public void setSelfProperty(String name, IoBuffer buff, GameWorld gw_temp) {
		// Title and gameWorld are stored before parsing, because processMessage draws the title
		// and doEvent uses gameWorld on submit.
		this.title = name;
		gameWorld = gw_temp;
		processMessage(buff);
	}

	/**
	 * 消息处理
	 */
	public void processMessage(IoBuffer message) {
		// Header: short command id, byte flag, left and right captions, then a byte item count.
		cmdid = message.getShort();
		flag = message.getByte();
		commandL = message.getString();
		commandR = message.getString();
		// A negative count byte becomes zero items, e.g. a byte reading -3 gives 0.
		byte num = (byte) Math.max(0, message.getByte());
		id = new byte[num];
		for (int i = 0; i < num; i++) {
			id[i] = (byte) (i + 1);
		}
		int y = 2;
		int x = 5;
		// Local width shadows the field and leaves 45 px on the right; y is the layout cursor,
		// moved down by sfh + 6 per label.
		int w = this.w - 45;
		if (title != "") {
			UI_StringItem item = new UI_StringItem(this);
			item.setItemProperty(x, y, w - 5, Defaults.sfh + 5, (byte) 0, pointer_layer, false, false);
			item.setSelfProperty(title, 0xff000000, false, true, 0xffcccccc, true);
			addNewView(item);
			y = y + Defaults.sfh + 6;
		}
		for (byte n = 0; n < num; n++) {
			// Each entry starts with a type byte, and the fields that follow depend on it.
			byte itemType = message.getByte();
			if (itemType == TEXT_INTRO) {
				UI_StringItem item = new UI_StringItem(this);
				item.setItemProperty(x, y, w - 5, Defaults.sfh + 5, id[n], pointer_layer, false, false);
				item.setSelfProperty(message.getString(), 0xff000000, false, false, 0xffcccccc, false);
				addNewView(item);
				y = y + Defaults.sfh + 6;
			} else if (itemType == CHOICE_MULTIPLE) {
				// Multiple-choice entry: int server id, title, byte option count, then that many
				// option strings.
				int ids = message.getInt();
				String title = message.getString();
				if (title != "") {
					UI_StringItem tit = new UI_StringItem(this);
					// Title labels get ids past the item range: id[num-1] + 1 + n is num + 1 + n,
					// e.g. num 3, n 0 gives 4.
					tit.setItemProperty(x, y, w - 5, Defaults.sfh + 5, (byte) (id[num - 1] + 1 + n), pointer_layer,
							false, false);
					tit.setSelfProperty(title, 0xff000000, false, true, 0xffcccccc, false);
					addNewView(tit);
					y = y + Defaults.sfh + 6;
				}
				byte size = (byte) Math.max(0, message.getByte());
				String[] choiceItem = new String[size];
				boolean[] select = new boolean[size];
				// Each option row is two font heights, e.g. sfh 20 with 3 options gives a 120 px
				// box.
				int dis = Defaults.sfh * 2;
				int h = dis * size;
				for (byte j = 0; j < size; j++) {
					choiceItem[j] = message.getString();
					// The first option starts selected.
					if (j == 0) {
						select[0] = true;
					} else {
						select[j] = false;
					}
				}
				UI_ChoiceBox choiceBox = new UI_ChoiceBox(this, (byte) 0);
				choiceBox.setItemProperty(x, y, w - 5, h, id[n], pointer_layer, true, true);
				choiceBox.setSelfProperty(choiceItem, select, dis, false);
				addNewView(choiceBox);
				ChoiceGroupMV.put(String.valueOf(ids), choiceBox);
				y = y + h + 2;
				// Recorded so doEvent can match taps on this box.
				id_choice_mul = putId(id_choice_mul, choice_mul_num, id[n]);
				choice_mul_num++;
			} else if (itemType == CHOICE_EXCLUSIVE) {
				// Same layout as the multiple-choice entry, but the box is built in mode 1 and
				// stored in ChoiceGroupEV.
				int ids = message.getInt();
				String title = message.getString();
				if (title != "") {
					UI_StringItem tit = new UI_StringItem(this);
					tit.setItemProperty(x, y, w - 5, Defaults.sfh + 5, (byte) (id[num - 1] + 1 + n), pointer_layer,
							false, false);
					tit.setSelfProperty(title, 0xff000000, false, true, 0xffcccccc, false);
					addNewView(tit);
					y = y + Defaults.sfh + 6;
				}
				byte size = (byte) Math.max(0, message.getByte());
				String[] choiceItem = new String[size];
				boolean[] select = new boolean[size];
				int dis = Defaults.sfh * 2;
				int h = dis * size;
				for (byte j = 0; j < size; j++) {
					choiceItem[j] = message.getString();
					if (j == 0) {
						select[0] = true;
					} else {
						select[j] = false;
					}
				}
				UI_ChoiceBox choiceBox = new UI_ChoiceBox(this, (byte) 1);
				choiceBox.setItemProperty(x, y, w - 5, h, id[n], pointer_layer, true, true);
				choiceBox.setSelfProperty(choiceItem, select, dis, false);
				addNewView(choiceBox);
				ChoiceGroupEV.put(String.valueOf(ids), choiceBox);
				y = y + h + 2;
				id_choice_exc = putId(id_choice_exc, choice_exc_num, id[n]);
				choice_exc_num++;
			} else if (itemType == TEXT_INPUT) {
				int ids = message.getInt();
				String title = message.getString();
				if (title != "") {
					UI_StringItem tit = new UI_StringItem(this);
					tit.setItemProperty(x, y, w - 5, Defaults.sfh + 5, (byte) (id[num - 1] + 1 + n), pointer_layer,
							false, false);
					tit.setSelfProperty(title, 0xff000000, false, true, 0xffcccccc, false);
					addNewView(tit);
					y = y + Defaults.sfh + 6;
				}
				// Text-input entry: after the id and title come an int, the default text and a
				// byte; the int and the byte are read only to keep the stream aligned.
				message.getInt();
				String t = message.getString();
				message.getByte();
				UI_InputBox textbox = new UI_InputBox(this);
				textbox.setItemProperty(x, y, w - 5, Defaults.sfh * 2, id[n], pointer_layer, true, true);
				textbox.setSelfProperty(0xff000000, 0xffffffff, 1, 2, 0xff00ff00, t, 15);
				addNewView(textbox);
				TextFieldV.put(String.valueOf(ids), textbox);
				// The input box advances y by its own height, with no gap.
				y = y + Defaults.sfh * 2;
				id_input = putId(id_input, input_num, id[n]);
				input_num++;
			}
		}
		// Trailing command bytes, with the count clamped at zero like the item count.
		byte size = (byte) Math.max(0, message.getByte());
		cmdlist = new byte[size];
		for (byte i = 0; i < size; i++) {
			cmdlist[i] = message.getByte();
		}
		// left button
		if (commandL != "") {
			// Placed 10 px below the last item.
			UI_Button btnL = new UI_Button(this);
			btnL.setItemProperty(w / 2 + x - 30, y + 10, 80, Defaults.TEXT_SIZE + 20, BTN, pointer_layer, false, true);
			btnL.setSelfProperty(commandL, 0xffffffff);
			btnL.echoEnd = false;
			addNewView(btnL);
		}
	}

	/**
	 * Stores value at index and returns the array, which is new if it had to grow; the new length
	 * is max(index + 1, twice the old length), e.g. 6 grows to 12.
	 */
	private static byte[] putId(byte[] ids, int index, byte value) {
		if (index >= ids.length) {
			byte[] larger = new byte[Math.max(index + 1, ids.length * 2)];
			System.arraycopy(ids, 0, larger, 0, ids.length);
			ids = larger;
		}
		ids[index] = value;
		return ids;
	}

	/**
	 * 绘画
	 */
	@Override
	public void draw(GL10 gl) {
		// The border is drawn before the children, so they paint over it.
		GUtils.setColor(0xffff4141);
		GUtils.drawRect(gl, 0, 0, w - 1, h - 1);
		super.draw(gl);
	}
	/**
	 * 帧动作
	 */
	@Override
	public void update() {
		super.update();
	}

	@Override
	public void doEvent(int key, int id, int action) {
		// Key 9 with action 1 toggles the choice box whose view id matches; exclusive boxes are
		// checked first, and the first match returns.
		if (key == 9) {
			for (int i = 0; i < choice_exc_num; i++) {
				if (id == id_choice_exc[i] && action == 1) {
					((UI_ChoiceBox) this.getItemById(id)).changeState();
					return;
				}
			}
			for (int i = 0; i < choice_mul_num; i++) {
				if (id == id_choice_mul[i] && action == 1) {
					((UI_ChoiceBox) this.getItemById(id)).changeState();
					return;
				}
			}
		} else if (key == 13) {
			// Reply: byte 1, byte item count, then each multiple, exclusive and input item, then
			// the command byte count and bytes; within a table, Hashtable enumeration order
			// applies.
			sendBuffer.clearSend();
			sendBuffer.putByte((byte) ((byte) 1));
			sendBuffer.putByte((byte) (ChoiceGroupMV.size() + ChoiceGroupEV.size() + TextFieldV.size()));
			if (ChoiceGroupMV.size() > 0) {
				Enumeration em = ChoiceGroupMV.keys();
				while (em.hasMoreElements()) {
					String key2 = (String) em.nextElement();
					UI_ChoiceBox temp = (UI_ChoiceBox) ChoiceGroupMV.get(key2);
					sendBuffer.putByte((byte) CHOICE_MULTIPLE);
					sendBuffer.putInt(Integer.parseInt(key2));
					boolean[] flag = temp.getMulSelect();
					int selectSize = 0;
					// Selections are counted first because the count is written before the
					// selected indices.
					for (int i = 0; i < flag.length; i++) {
						if (flag[i] == true)
							selectSize++;
					}
					sendBuffer.putInt(selectSize);
					for (int i = 0; i < flag.length; i++) {
						if (flag[i] == true)
							sendBuffer.putInt(i);
					}
				}
			}
			if (ChoiceGroupEV.size() > 0) {
				Enumeration em = ChoiceGroupEV.keys();
				while (em.hasMoreElements()) {
					String key2 = (String) em.nextElement();
					UI_ChoiceBox temp = (UI_ChoiceBox) ChoiceGroupEV.get(key2);
					sendBuffer.putByte((byte) CHOICE_EXCLUSIVE);
					sendBuffer.putInt(Integer.parseInt(key2));
					sendBuffer.putInt(temp.getExcSelect());
				}
			}
			if (TextFieldV.size() > 0) {
				Enumeration em = TextFieldV.keys();
				while (em.hasMoreElements()) {
					String key2 = (String) em.nextElement();
					UI_InputBox temp = (UI_InputBox) TextFieldV.get(key2);
					// An empty input shows an alert and stops the submit, so nothing is sent.
					if (temp.getEditText().equals("")) {
						gameWorld.screen.showAlert("输入框必须填写！", (byte) 2);
						return;
					}
					sendBuffer.putByte((byte) TEXT_INPUT);
					sendBuffer.putInt(Integer.parseInt(key2));
					sendBuffer.putString(temp.getEditText());
				}
			}
			sendBuffer.putByte((byte) cmdlist.length);
			for (byte i = 0; i < cmdlist.length; i++) {
				sendBuffer.putByte(cmdlist[i]);
			}
			// E.g. flag 5 sends with bit 0 equal to 1 and closes; flag 1 leaves the form open and
			// sends nothing.
			if (((flag >> 2) & (0x01)) == 1) {
				gameWorld.setFormMessage(cmdid, sendBuffer.toBuffer(), flag & 1);
				closeSelf();
			}
		}
	}
}
