/*
 * Builds a contact-GM panel with a background image, four labels, two three-option choice boxes, a
 * description input box and submit, leave and optional community buttons, then turns events on
 * those views into one outgoing message. init creates every view under a fixed id that
 * clearAllUIView and doEvent look up later, so init must run before events arrive. The two choice
 * boxes share one selection, held in mySelectSide and selectedChoice: a pick in one box clears the
 * other, and the pick becomes a category code from 0 to 5. Submit checks the category and the
 * description, then sendContactGM packs both into sendBuffer and passes it to the game world.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

public class UI_ContactGM extends AbstractGameUIWithPopMenu {

	/**
	 * View ids passed to setItemProperty and used again by getItemById and delViewById, so each
	 * must be distinct within this panel.
	 */
	private final byte ID_STRING_1 = 1;
	private final byte ID_STRING_2 = 2;
	private final byte ID_STRING_3 = 3;
	private final byte ID_STRING_4 = 4;
	private final byte ID_CHOICE_LEFT = 5;
	private final byte ID_CHOICE_RIGHT = 6;
	private final byte ID_INPUTBOX = 7;
	private final byte ID_BTN_SUBMIT = 8;
	private final byte ID_BTN_LEAVE = 9;
	private final byte ID_IMAGE_BKG = 12;
	private final byte ID_BTN_COMM = 13;
	
	public String str1 = "联系GM";
	public String str2 = "如果您遇到了以下问题：";
	public String str3 = "问题描述："; 
	public String str4 = "如果您处于卡死位置";
	
	/**
	 * Category labels: a left index maps straight to selectedChoice (0 to 2) and a right index is
	 * offset by 3 (3 to 5), so adding or removing an entry here shifts the right-hand codes.
	 */
	public String[] choiceLeft = new String[] {"BUG问题", "充值/消费问题", "帐号问题"};
	public String[] choiceRight = new String[] {"游戏操作指南", "数据/物品异常", "意见/建议"};
	static final byte TEXT_INTRO = 0;
	static final byte CHOICE_MULTIPLE = 1;
	static final byte CHOICE_EXCLUSIVE = 2;
	static final byte TEXT_INPUT = 3;
	
	/**
	 * Records which box holds the current pick; it stays selectNone until the first choice event
	 * and returns to it after a successful send.
	 */
	private final byte selectNone = -1;
	private final byte selectLeft = 0;
	private final byte selectRight = 1;
	private byte mySelectSide = -1;
	/**
	 * Category code written into the message, or -1 when nothing is picked.
	 */
	private int selectedChoice = -1;
	
	/**
	 * Option flag arrays handed to each choice box in init.
	 */
	private boolean[] chLeftOption = new boolean[3];
	private boolean[] chRightOption = new boolean[3];
	
	private String[] pathBtnSubmit = new String[]{"dg/button_tjwt01.n", "dg/button_tjwt02.n"};
	private String[] pathBtnLeave = new String[]{"dg/button_tlks01.n", "dg/button_tlks02.n"};
	private String[] pathBtnCommunity = new String[]{"sdkgraphics/netdragon/button_community01.n", "sdkgraphics/netdragon/button_community02.n"};
	private String pathInputBox = "dg/contactgm_input.n";
	private String pathBkg = "dg/contactgm_bg.n";
	/**
	 * commandId goes to setFormMessage unchanged. flagId is read bitwise in sendContactGM: 52 has
	 * bit 2 set ((52 >> 2) & 1 = 1), so the send goes ahead, and bit 0 is clear (52 & 1 = 0),
	 * which becomes the last setFormMessage argument.
	 */
	private int commandId = 327;
	private int flagId = 52;
	/**
	 * Description text, read from the input box on submit and emptied after a send.
	 */
	private String content = "";
	
	
	/**
	 * One buffer reused for every send; sendContactGM clears it before writing.
	 */
	IoBuffer sendBuffer = new IoBuffer();
	private GameScreen gameScreen;
	private GameWorld gw;
	

	public UI_ContactGM (GameUi ui) {
		super(ui);
		// Both constructors assume ui.vs is a GameScreen; any other type makes the cast throw
		// ClassCastException.
		gameScreen = (GameScreen)ui.vs;
		gw = gameScreen.gameWorld;
	}
	
	public UI_ContactGM(GameUi ui, int x, int y, int width, int height) {
		super(ui, x, y, width, height);
		gameScreen = (GameScreen)ui.vs;
		gw = gameScreen.gameWorld;
	}
	
	/**
	 * Positions and sizes are design units converted with Utils.getDip. Layers rise from the
	 * background (pointer_layer + 1) through the labels (+2) to the interactive views (+3), which
	 * keeps the controls above the text.
	 */
	public void init() {
		int bkg_x = 3;
		int bkg_y = 8;
		int bkg_w = 530;
		int bkg_h = 390;
		UI_ImageBox uib = new UI_ImageBox(ui);
		GLClip bkg = GUtils.createImage(pathBkg);
		uib.setItemProperty(Utils.getDip(bkg_x), Utils.getDip(bkg_y), Utils.getDip(bkg_w), Utils.getDip(bkg_h), ID_IMAGE_BKG, pointer_layer + 1, false, false);
		uib.setSelfProperty(bkg, false, -1);
		this.addNewView(uib);
		
		UI_StringItem usi1 = new UI_StringItem(ui);
		usi1.setItemProperty(Utils.getDip(40), Utils.getDip(6), Utils.getDip(100), Utils.getDip(24), ID_STRING_1, pointer_layer + 2, false, false);
		usi1.setSelfProperty(str1, 0xfffac940, false, false, -1, false);
		usi1.setBackImage((GLClip)null);
		usi1.setCenter(false);
		addNewView(usi1);

		UI_StringItem usi2 = new UI_StringItem(ui);
		usi2.setItemProperty(Utils.getDip(16), Utils.getDip(38), Utils.getDip(300), Utils.getDip(24), ID_STRING_2, pointer_layer + 2, false, false);
		usi2.setSelfProperty(str2, 0xffffffff, false, false, -1, false);
		usi2.setBackImage((GLClip)null);
		usi2.setCenter(false);
		addNewView(usi2);
		
		UI_StringItem usi3 = new UI_StringItem(ui);
		usi3.setItemProperty(Utils.getDip(16), Utils.getDip(233), Utils.getDip(120), Utils.getDip(24), ID_STRING_3, pointer_layer + 2, false, false);
		usi3.setSelfProperty(str3,  0xffffffff, false, false, -1, false);
		usi3.setBackImage((GLClip)null);
		usi3.setCenter(false);
		addNewView(usi3);
		
		UI_StringItem usi4 = new UI_StringItem(ui);
		usi4.setItemProperty(Utils.getDip(16), Utils.getDip(338), Utils.getDip(200), Utils.getDip(24), ID_STRING_4, pointer_layer + 2, false, false);
		usi4.setSelfProperty(str4, 0xffffffff, false, false, -1, false);
		usi4.setBackImage((GLClip)null);
		usi4.setCenter(false);
		addNewView(usi4);
		
		int button_w = 120;
		int button_h = 50;
		UI_Button ubLeave = new UI_Button(ui);
		ubLeave.setItemProperty(Utils.getDip(261), Utils.getDip(333), Utils.getDip(button_w), Utils.getDip(button_h), ID_BTN_LEAVE, pointer_layer + 3, true, true);
		GLClip bmpLeave1 = GUtils.createImage(pathBtnLeave[0]);
		GLClip bmpLeave2 = GUtils.createImage(pathBtnLeave[1]); // 按钮的另一张图片，在按下后切换调用
		ubLeave.setNewImg(bmpLeave1, bmpLeave2);
		ubLeave.echoEnd = true;
		addNewView(ubLeave);
		
		
		// The community button exists only when ConfigManager reports both isSDK and isSDKOf91;
		// clearAllUIView and doEvent test the same condition.
		if(ConfigManager.getInstance().isSDK() && ConfigManager.getInstance().isSDKOf91()){
			UI_Button ubCommunity = new UI_Button(ui);
			ubCommunity.setItemProperty(Utils.getDip(261), Utils.getDip(400), Utils.getDip(button_w), Utils.getDip(button_h), ID_BTN_COMM, pointer_layer + 3, true, true);
			GLClip bmpCommunity1 = GUtils.createImage(pathBtnCommunity[0]); 
			GLClip bmpCommunity2 = GUtils.createImage(pathBtnCommunity[1]); 
			ubCommunity.setNewImg(bmpCommunity1, bmpCommunity2);
			ubCommunity.echoEnd = true;
			addNewView(ubCommunity);
		}
		
		
		UI_Button ubSubmit = new UI_Button(ui);
		ubSubmit.setItemProperty(Utils.getDip(388), Utils.getDip(218), Utils.getDip(button_w), Utils.getDip(button_h), ID_BTN_SUBMIT, pointer_layer + 3, true, true);
		GLClip bmpSubmit1 = GUtils.createImage(pathBtnSubmit[0]);
		GLClip bmpSubmit2 = GUtils.createImage(pathBtnSubmit[1]); // 按钮的另一张图片，在按下后切换调用
		ubSubmit.setNewImg(bmpSubmit1, bmpSubmit2);
		ubSubmit.echoEnd = true;
		addNewView(ubSubmit);
		
		
		int ipb_x = 127;
		int ipb_y = 187;
		int ipb_w = 245;
		int ipb_h = 115;
		UI_InputBox inputBox = new UI_InputBox(ui);
		inputBox.setItemProperty(Utils.getDip(ipb_x), Utils.getDip(ipb_y), Utils.getDip(ipb_w), Utils.getDip(ipb_h), ID_INPUTBOX, pointer_layer + 3, true, true);
		inputBox.setEditAction(6);
		inputBox.setSelfProperty(0xff000000, 0xfff7f0a8, 1, 2, 0xff00ff00, null, 40);
		inputBox.echoEnd = true;
		
		GLClip glc = GUtils.createImage(pathInputBox);
		inputBox.setBackImage(glc);
		addNewView(inputBox);
		
		int chl_x = 41;
		int chl_y = 65;
		int chl_w = 220;
		int chl_h = 99;
		// Row spacing is 99 / 3 = 33 design units per option, and the right box reuses it.
		int chl_dis = chl_h / 3;
		UI_ChoiceBox chLeft = new UI_ChoiceBox(ui, (byte) 1);
		chLeft.setItemProperty(Utils.getDip(chl_x), Utils.getDip(chl_y), Utils.getDip(chl_w), Utils.getDip(chl_h), ID_CHOICE_LEFT, pointer_layer + 3, true, true);
		chLeft.setSelfProperty(choiceLeft, chLeftOption, Utils.getDip(chl_dis), false);
		chLeft.echoEnd = true;
		chLeft.setCanSelectNone();
		chLeft.setStringColor(0xfffac940);
		addNewView(chLeft);
		
		int chr_x = 286;
		int chr_y = 65;
		int chr_w = 220;
		int chr_h = 99;
		int chr_dis = chl_dis;
		UI_ChoiceBox chRight = new UI_ChoiceBox(ui, (byte) 1);
		chRight.setItemProperty(Utils.getDip(chr_x), Utils.getDip(chr_y), Utils.getDip(chr_w), Utils.getDip(chr_h), ID_CHOICE_RIGHT, pointer_layer + 3, true, true);
		chRight.setSelfProperty(choiceRight, chRightOption, Utils.getDip(chr_dis), false);
		chRight.echoEnd = true;
		chRight.setCanSelectNone();
		chRight.setStringColor(0xfffac940);
		addNewView(chRight);
	}

	@Override
	public void clearAllUIView() {
		this.delViewById(ID_STRING_1);
		this.delViewById(ID_STRING_2);
		this.delViewById(ID_STRING_3);
		this.delViewById(ID_STRING_4);
		this.delViewById(ID_CHOICE_LEFT);
		this.delViewById(ID_CHOICE_RIGHT);
		this.delViewById(ID_INPUTBOX);
		this.delViewById(ID_BTN_SUBMIT);
		this.delViewById(ID_BTN_LEAVE);
		this.delViewById(ID_IMAGE_BKG);
		if(ConfigManager.getInstance().isSDK() && ConfigManager.getInstance().isSDKOf91()){
			this.delViewById(ID_BTN_COMM);
		}

	}
	
	/**
	 * 发送数据
	 */
	public void sendContactGM() {
		// Writes the message in this fixed order: bytes 1, 2 and 2, int 0, int selectedChoice,
		// byte 3, int 1, the description string, then a closing byte 0.
		sendBuffer.clearSend();
		sendBuffer.putByte((byte) 1);
		sendBuffer.putByte((byte) 2);
		sendBuffer.putByte((byte) 2);
		sendBuffer.putInt(0);
		sendBuffer.putInt(selectedChoice);
		sendBuffer.putByte((byte) 3);
		sendBuffer.putInt(1);
		sendBuffer.putString(content);
		sendBuffer.putByte((byte) 0);
		// The send and the form reset run only when bit 2 of flagId is set. With 52 it is, so
		// every submit that passed validation is sent; with the bit clear, the form and the
		// selection would stay as they are.
		if (((flagId >> 2) & 1) == 1) {
			gw.setFormMessage(commandId, sendBuffer.toBuffer(), flagId & 1);
			gw.addmsg("成功提交问题！感谢您的支持！");
			((UI_ChoiceBox) getItemById(ID_CHOICE_LEFT)).clearExcSelect();
			((UI_ChoiceBox) getItemById(ID_CHOICE_RIGHT)).clearExcSelect();
			((UI_InputBox) getItemById(ID_INPUTBOX)).changeTxtString("");
			// Returns to the no-pick state, so the next submit must choose a category again.
			mySelectSide = selectNone;
			selectedChoice = -1;
			content = "";
		}
	}
	
	
	/**
	 * Dispatches on the view id alone. The choice cases ignore type and action, while submit and
	 * leave act only when action is 0.
	 */
	@Override
	public void doEvent(int type, int id, int action) {

		switch (id) {
		// A left pick stores the box's exclusive index as the code (0 to 2) and toggles its state.
		// Then it clears the right box and marks the left side as current, so only one side ever
		// holds a pick.
		case ID_CHOICE_LEFT:
			UI_ChoiceBox chLeft = ((UI_ChoiceBox)getItemById(ID_CHOICE_LEFT));
			UI_ChoiceBox chRight = ((UI_ChoiceBox)getItemById(ID_CHOICE_RIGHT));
			if (mySelectSide == selectNone) {
				selectedChoice = chLeft.getExcSelect();
				chLeft.changeState(); //左侧选项成为选中状态
				Log.i("v587", "1线" + String.valueOf(selectedChoice));
			} else if (mySelectSide == selectLeft) {
				// Switches only when a different left entry is picked; picking the recorded one
				// again leaves its state untouched.
				if (selectedChoice != chLeft.getExcSelect()) { // 在左侧选择之间切换
					selectedChoice = chLeft.getExcSelect();
					chLeft.changeState();
				}
				Log.i("v587", "2线" + String.valueOf(selectedChoice));
			} else if (mySelectSide == selectRight) {
				selectedChoice = chLeft.getExcSelect();
				chLeft.changeState(); //左侧选项成为选中状态
				Log.i("v587", "3线" + String.valueOf(selectedChoice));
			}
			chRight.clearExcSelect();
			mySelectSide = selectLeft;
			break;
			
		// Mirrors the left case with right indexes offset by 3. For example, the second right
		// entry (index 1) gives code 4, and the left box is cleared.
		case ID_CHOICE_RIGHT:
			UI_ChoiceBox chLeft2 = ((UI_ChoiceBox)getItemById(ID_CHOICE_LEFT));
			UI_ChoiceBox chRight2 = ((UI_ChoiceBox)getItemById(ID_CHOICE_RIGHT));
			if (mySelectSide == selectNone) {
				selectedChoice = chRight2.getExcSelect() + 3;
				chRight2.changeState(); //选中效果
				Log.i("v587", "4线" + String.valueOf(selectedChoice));
			} else if (mySelectSide == selectLeft) {
				selectedChoice = chRight2.getExcSelect() + 3;
				chRight2.changeState(); //选中效果
				Log.i("v587", "5线" + String.valueOf(selectedChoice));
			} else if (mySelectSide == selectRight) {
				if (selectedChoice != chRight2.getExcSelect() + 3) {
					selectedChoice = chRight2.getExcSelect() + 3;
					chRight2.changeState(); //选中效果
				}
				Log.i("v587", "6线" + String.valueOf(selectedChoice));
			}
			chLeft2.clearExcSelect();
			mySelectSide = selectRight;
			break;
			
		// Validation runs in this order: a category first, then a non-empty description of at
		// least 10 characters. A 9-character description is refused with a message and nothing is
		// sent.
		case ID_BTN_SUBMIT:
			if (action == 0) {
				if (mySelectSide == selectNone) {
					gw.addmsg("请选择提交问题的类型");
					break;
				}
				content = ((UI_InputBox) getItemById(ID_INPUTBOX)).getEditText();
				if (content.equals("")) {
					gw.addmsg("请填写问题描述");
				} else if (content.length() < 10) {
					gw.addmsg("问题描述过于简单了哟");
				} else {
					sendContactGM();
				}
				Log.i("nani", "提交的问题类型为" + String.valueOf(selectedChoice));
			}
			break;
			
		// Asks the game world to send its out-of-limit message, whatever the form holds.
		case ID_BTN_LEAVE:
			if (action == 0) {
				gw.sendOutOfLimitMessage();
				Log.i("nani", "脱离卡死");
			}
			break;
		// Repeats the config test, although the button is only created when that test holds.
		case ID_BTN_COMM:
			if(ConfigManager.getInstance().isSDK() && ConfigManager.getInstance().isSDKOf91()){
				ConfigManager.getInstance().getHandler().enterPlatform2CancelActiviry();
			}
			break;
		}
	}

	

}
