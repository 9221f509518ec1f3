/*
 * Builds the "create gang" form: name and designation input boxes, a create button and a help
 * text, with the player's figure drawn over the panel. Each input event copies the box text into
 * the name and designation fields. The button re-reads both boxes and checks them in turn, showing
 * a message on the first failure. If both pass, it sends the request and sets the loading state.
 * When the server reply arrives, processServive_GANG_NEW_Message reads it, writes the new gang
 * into the game world's gang and user, updates money and closes the panel. On failure it shows the
 * server's message and leaves the panel open.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class CreateNewGang extends GameUi {
	
	/**
	 * Layout spacing in raw units: off_x is the extra left margin, gap_h and gap_v are the gaps
	 * between columns and rows, and title_h is the row height.
	 */
	int off_x = 10;
	int off_y = 10;
	int gap_h = 10;
	int gap_v = 10;
	int title_h = 30;
	
	private final byte EXIT = 0;
	private final byte ID_TITLE = 1;
	private final byte ID_NAME_BAR = 2;
	private final byte ID_NAME_INPUT = 3;
	private final byte ID_DESIGNATION_BAR = 4;
	private final byte ID_DESIGNATION_INPUT = 5;
	private final byte ID_BUTTON_CREATE = 6;
	private final byte ID_DESCRIPTION = 7;
	
	/**
	 * Screen position, filled in by init, at which draw renders the user's figure.
	 */
	public int[] rolePosition = new int[2];
	
	private GameScreen gs;
	private GameWorld gw;
	
	String name = "";
	String designation = "";
	
	public CreateNewGang(AbstractView vs, int x, int y, int w, int h,
			int pointer_id, int pointer_layer) { 
		// Casts the owner to GameScreen and keeps its game world for handleCreate, then builds the
		// form.
		super(vs, x, y, w, h, pointer_id, pointer_layer,"dg/half-screen.n");
		
		gs = (GameScreen) vs;
		gw = gs.gameWorld;
		
		init();
	}

	/**
	 * Unlike the other constructor, this one neither assigns gs and gw nor calls init.
	 */
	public CreateNewGang(AbstractView vs, int x, int y, int w, int h,
			int pointer_id, int pointer_layer, String background) {
		super(vs, x, y, w, h, pointer_id, pointer_layer, background);
	}
	
	private void init() {
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), 
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer + 1, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		UIUtils.addTitleBar(this, UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(w), UIConstants.getUIXDIP(105), ID_TITLE, pointer_layer, "新建帮派", 0xffffff00);
		
		UI_StringItem stringItem;
		
		///////////////name/////////////////////////
		int name_bar_x = off_x + Utils.getDip(Defaults.HalfScreen_StartX);
		int name_bar_y = Utils.getDip(105);
		int name_bar_w = 110;
		int name_bar_h = title_h;
		
		stringItem = new UI_StringItem(this);
		stringItem.setItemProperty(name_bar_x, name_bar_y, name_bar_w, name_bar_h, ID_NAME_BAR, pointer_layer, false, false);
		stringItem.setSelfProperty("帮派名称:", -1, false, true, 0xff888888, true);
		stringItem.setBackImage((GLClip) null);
		addNewView(stringItem);
		
		int name_input_x = name_bar_x + name_bar_w + gap_h;
		int name_input_y = name_bar_y;
		int name_input_w = 190;
		int name_input_h = name_bar_h;
		UI_InputBox inputbox = new UI_InputBox(this, 6);
		inputbox.setItemProperty(name_input_x, name_input_y, name_input_w, name_input_h, ID_NAME_INPUT, pointer_layer, true, true);
		inputbox.setEditAction(6);
		inputbox.setSelfProperty(-1, 0xff000000, 1, 1, 0xff00ff00, null, 17);
		addNewView(inputbox);
		
		///////////////designation/////////////////////////
		int designation_bar_x = name_bar_x;
		int designation_bar_y = name_bar_y + name_bar_h + gap_v;
		int designation_bar_w = name_bar_w;
		int designation_bar_h = name_bar_h;
		
		stringItem = new UI_StringItem(this);
		stringItem.setItemProperty(designation_bar_x, designation_bar_y, designation_bar_w, designation_bar_h,
				ID_DESIGNATION_BAR, pointer_layer, true, false);
		stringItem.setSelfProperty("帮派代号:", -1, false, true, 0xff888888, true);
		stringItem.setBackImage((GLClip) null);
		addNewView(stringItem);
		
		int designation_input_x = name_input_x;
		int designation_input_y = designation_bar_y;
		int designation_input_w = name_input_w;
		int designation_input_h = designation_bar_h;
		inputbox = new UI_InputBox(this, 1);
		inputbox.setItemProperty(designation_input_x, designation_input_y, designation_input_w, designation_input_h, 
				ID_DESIGNATION_INPUT, pointer_layer,true, true);
		inputbox.setEditAction(6);
		inputbox.setSelfProperty(-1, 0xff000000, 1, 1, 0xff00ff00, null, 18);
		addNewView(inputbox);
		
		///////////////button/////////////////////////
		int button_create_w = 120;
		int button_create_h = 40;
		// Right-aligns the button with the input boxes: x = input_x + 190 - 120, so it starts 70
		// units in.
		int button_create_x = designation_input_x + 190 - button_create_w;
		int button_create_y = designation_input_y + designation_input_h + gap_v + 30;
	
		UI_Button button = new UI_Button(this);
		button.setItemProperty(button_create_x, button_create_y, button_create_w, button_create_h, 
				ID_BUTTON_CREATE, pointer_layer, true, true);
		button.setSelfProperty("创建", -1);
		addNewView(button);
		
		// Adds the panel's screen offset because draw passes these values to drawOut unchanged.
		rolePosition[0] = screen_x + designation_bar_x + 55;
		rolePosition[1] = screen_y + button_create_y + button_create_h + 30;
		
		///////////////text/////////////////////////
		int text_x = designation_bar_x;
		int text_y = button_create_y + button_create_h + gap_v + 40;
		// Leaves the same margin on both sides, e.g. text_x 30 and w 400 give a width of 340.
		int text_w = w - (text_x << 1);
		int text_h = 130;
		
		UI_TextBox textBox = new UI_TextBox(this);
		textBox.setItemProperty(text_x, text_y, text_w, text_h, ID_DESCRIPTION, pointer_layer, true, true);
		textBox.setSelfProperty(null, -1, new String[] {"帮派名称最多6个字符，帮派代号只能输入1个字符，帮派代号会以名字前缀的格式展示在所有帮派成员名字开头；组建帮派需要消耗200金！"}, 
				new int[] {-1});
		addNewView(textBox);
	}
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		// Drawn after super.draw so the figure appears on top of the panel and its children.
		getGameWorld().user.drawOut(gl, rolePosition[0], rolePosition[1], 2, 0, false);
	}
	
	@Override
	public void doEvent(int typeId, int id, int action) {

		// Dispatches on id alone; typeId and action are not checked.
		switch ((byte) id) {
				
			case ID_NAME_INPUT:
				handleNameInput();
				break;
				
			case ID_DESIGNATION_INPUT:
				handleDesignationInput();
				break;
				
			case ID_BUTTON_CREATE:
				handleCreate();
				break;
		}
	}
	
	private void handleNameInput() {
		UI_Super temp = getItemById(ID_NAME_INPUT);
		if (temp != null) {
			name = ((UI_InputBox)temp).getEditText();
		}
	}
	
	private void handleDesignationInput() {
		UI_Super temp = getItemById(ID_DESIGNATION_INPUT);
		if (temp != null) {
			designation = ((UI_InputBox)temp).getEditText();
		}
	}
	
	private void handleCreate() {
		// Re-reads both boxes so the check uses the current text even if no input event has
		// arrived.
		handleNameInput();
		handleDesignationInput();
		// Checks run in order: empty name, empty designation, name over 6 chars, designation over
		// 1 char. Only the first failure is shown, e.g. a 7-character name with a valid
		// designation gets the name-length message.
		if (name == null || name.length() == 0) {
			gw.addmsg("请输入帮派名称哟~");
		} else if (designation == null || designation.length() == 0) {
			gw.addmsg("请输入帮派代号哟~");
		} else if (name.length() > 6) {
			gw.addmsg("帮派名称最多6个字符呢~");
		} else if (designation.length() > 1) {
			gw.addmsg("帮派代号最多1个字符呢~");
		} else {
			sendCreateNewGangMessage(name, designation);
		}
	}
	
	private GameScreen getGameScreen() {
		return (GameScreen) vs;
	} 
	
	private GameWorld getGameWorld() {
		return getGameScreen().gameWorld;
	}
	
	/**
	 * 组建帮派
	 */
	public boolean sendCreateNewGangMessage(String name, String nickname) {
		// Loading stays set until the reply handler switches it to LOADINGBACK.
		setLoadingState(GameWorld.ONLOADING);

		// Clears the shared send buffer, then writes name then nickname in that order, which is
		// the layout of message 96.
		getGameWorld().sendBuffer.clearSend();
		getGameWorld().sendBuffer.putString(name);
		getGameWorld().sendBuffer.putString(nickname);

		return getGameWorld().network.SendData(96, getGameWorld().sendBuffer.toBuffer());
	}


	/**
	 * 处理组建帮派的返回
	 */
	public void processServive_GANG_NEW_Message() {
		setLoadingState(GameWorld.LOADINGBACK);

		int id;
		String name; //哪个帮派
		String nickName; //在帮派中的昵称
		// A state of 1 means success, and the reply then carries int id, name, nickname and long
		// money, read in exactly that order. Any other state carries one error string.
		byte state = getGameWorld().readBuffer.getByte();
		if (state == 1) {
			id = getGameWorld().readBuffer.getInt(); //哪个帮派

			name = getGameWorld().readBuffer.getString(); //哪个帮派
			nickName = getGameWorld().readBuffer.getString(); //在帮派中的昵称

			long money = getGameWorld().readBuffer.getLong();

			set(id, 1, 0, name, nickName, 0);
			getGameWorld().user.money = money;

			addmsg("创建成功！");
			// Closes only on success; on failure the panel stays open so the user can retry.
			closeSelf();
		} else {
			String s = getGameWorld().readBuffer.getString();
			addmsg(s);
		}
	}

	/**
	 * 更新帮派及用户的帮派信息
	 */
	public void set(int id, int level, int bankroll, String name, String nickName, int honor) {
		// Writes the gang level and bankroll to the world's gang, and the gang id, name, nickname
		// and honour to the user.
		getGameWorld().gang.level = level;
		getGameWorld().gang.bankroll = bankroll;

		getGameWorld().user.gangId = id;
		getGameWorld().user.bangPaiName = name;
		getGameWorld().user.gangNickName = nickName;
		getGameWorld().user.gangHonor = honor;
	}
	
	private void setLoadingState(byte state) {
		getGameWorld().setLoadingState(state);
	}

	public void addmsg(String msg) {
		getGameWorld().addmsg(msg);
	}
}
