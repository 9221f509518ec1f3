/*
 * Builds one of several account dialogs (registration, password recovery, phone and email binding
 * and unbinding, identity binding, freezing, unfreezing and password changes) chosen by a negative
 * form type. It checks what the user typed and passes accepted values to an IAuthenticateForm
 * callback. The constructor places a title and a divider. initForm then creates the widgets for
 * the chosen type; each field, choice and text-block constructor reads the shared content_y cursor
 * and advances it, so creation order is top-to-bottom order on screen. doEvent handles the OK and
 * CANCEL buttons, runs the checks for the current type, and either shows a message through msg or
 * calls the callback and closes the dialog.
 */
package com.evvevia.login;

import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_PushList;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.view.T4game;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class AuthenticateForm extends GameUi {
	private boolean isChoiced;

	/**
	 * Shared login state. It receives this form's type and supplies the fromWhereRegist and
	 * toMasterMenu flags; on cancel, and after password recovery, screens are switched through its
	 * setViewScreen.
	 */
	private AuthenticateCommon ac = null;
	/**
	 * Receiver of validated input. Each successful OK path in doEvent calls one of its set...
	 * methods and then closes the dialog.
	 */
	private IAuthenticateForm af = null;

	private Command okCmd = null;
	private Command cancelCmd = null;

	/**
	 * Vertical fields created by initForm in on-screen order. Which ones exist depends on
	 * formType, and each doEvent case reads the fields its matching initForm case created.
	 */
	private TextField inPTF = null;
	private TextField inPTF2 = null;
	private TextField inPTF3 = null;
	private TextField inPTF4 = null;
	private TextField inPTF5 = null;
	private TextField inPTF6 = null;

	/**
	 * Single-row label-plus-input fields, created and read by case -7.
	 */
	private TextField_horizon inPTF_horizon = null;
	private TextField_horizon inPTF2_horizon = null;
	private TextField_horizon inPTF3_horizon = null;
	private TextField_horizon inPTF4_horizon = null;
	private TextField_horizon inPTF5_horizon = null;
	private TextField_horizon inPTF6_horizon = null;

	private StringItem description = null;

	private UI_TitleBar lableItem = null;

	private ChoiceGroup choiceGroup = null;
	private ChoiceGroup choiceGroup2 = null;

	/**
	 * Characters accepted by isCharAndNum: lowercase letters and digits. Callers lowercase their
	 * input first, so uppercase letters pass as well.
	 */
	private String[] CharAndNum = null;

	/**
	 * Minimum length that doEvent requires of accounts and passwords; both limits also appear in
	 * the hint and error texts.
	 */
	private final byte Length_Limit_Start = 6;
	private final byte Length_Limit_End = 16;

	/**
	 * Ids handed to the child views. getString finds an input box again through getItemById with
	 * its id, so ids used within one form must differ.
	 */
	private final byte ID_btn_cancel = 0;
	private final byte ID_btn_ok = 1;

	private final byte ID_text_1 = 2;
	private final byte ID_text_2 = 3;
	private final byte ID_text_3 = 4;
	private final byte ID_text_4 = 5;
	private final byte ID_text_5 = 6;
	private final byte ID_text_6 = 7;
	private final byte ID_item_des = 8;
	private final byte ID_choice1 = 9;
	private final byte ID_choice2 = 10;

	private final byte ID_item_lable = 11;

	private final byte ID_input_1 = 12;
	private final byte ID_input_2 = 13;
	private final byte ID_input_3 = 14;
	private final byte ID_input_4 = 15;
	private final byte ID_input_5 = 16;
	private final byte ID_input_6 = 17;

	private final byte ID_textfiled_1 = 18;
	private final byte ID_textfiled_2 = 19;
	private final byte ID_textfiled_3 = 20;
	private final byte ID_textfiled_4 = 21;
	private final byte ID_textfiled_5 = 22;
	private final byte ID_textfiled_6 = 23;

	private final byte ID_command_caml = 24;
	private final byte ID_command_ok = 25;
	private final byte ID_choice_self_1 = 26;
	private final byte ID_choice_self_2 = 27;

	private final byte ID_choice_item_1 = 28;
	private final byte ID_choice_item_2 = 29;

	private final byte ID_stringItem_self_1 = 30;
	private final byte ID_stringItem_item_1 = 31;

	private final byte ID_image_line = 32;

	/**
	 * Layout cursor: content_x is the left and right margin, and content_y is the next free row,
	 * advanced by each child constructor. Command reads it without advancing it.
	 */
	private int content_y = 55;
	private int content_x = 60;
	private int content_w = 0;
	private int content_h = 0;

	/**
	 * Negative code selecting the dialog; initForm and doEvent switch on it with the same case
	 * values.
	 */
	private byte formType;

	/**
	 * The order of steps matters here: widgets placed earlier push later ones down through
	 * content_y.
	 */
	public AuthenticateForm(AbstractView gs, int x, int y, int w, int h,
			int id, int layer, IAuthenticateForm af, AuthenticateCommon ac,
			byte type, String lable) {
		// Uses the base GameUi with a dialog background image; this sets the x, y, w and h that
		// the content box below is derived from.
		super(gs, x, y, w, h, id, layer, "dg/login/back_gaoji.n");

		// Insets the content box by the margins on both sides. For example, w = 800 gives
		// content_w = 800 - 120 = 680, and h = 480 gives content_h = 480 - 110 = 370.
		content_w = w - content_x * 2;
		content_h = h - content_y * 2;
		lableItem = new UI_TitleBar(this);
		lableItem.setItemProperty(content_x, content_y, content_w,
				Defaults.sfh + 8, ID_item_lable, pointer_layer, false, false);
		lableItem.setTitle(lable, -1);
		addNewView(lableItem);
		// Moves the cursor below the title bar, plus a 2-pixel gap.
		content_y += Defaults.sfh + 8 + 2;

		GLClip lineBitmap = GUtils.createImage("dg/login/gaoji_line.n");
		UI_ImageBox line = new UI_ImageBox(this);
		// Centres the divider horizontally by adding half of the spare width; an image 400 wide in
		// a 680 box starts at 60 + 140 = 200.
		line.setItemProperty(
				content_x
						+ ((content_w - (int) lineBitmap.imageW) >> 1),
				content_y, (int) lineBitmap.imageW, 4, ID_image_line,
				pointer_layer, false, false);
		line.setSelfProperty(lineBitmap, false, -1);
		line.setShowBack(false);
		addNewView(line);
		// Reserves room for the 4-pixel divider plus spacing.
		content_y += 10;

		// Created before initForm. Each case also builds its OK command first, while content_y
		// still holds this value, so both buttons compute the same row.
		cancelCmd = new Command(this, "返回", Command.CANCEL, ID_command_caml);

		CharAndNum = new String[] { "a", "b", "c", "d", "e", "f", "g", "h",
				"i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
				"u", "v", "w", "x", "y", "z", "0", "1", "2", "3", "4", "5",
				"6", "7", "8", "9" };

		// ac.formType is set through the parameter. ac is stored before initForm runs because case
		// -1 reads ac.fromWhereRegist.
		this.formType = type;
		ac.formType = this.formType;
		this.ac = ac;
		this.af = af;
		initForm();

		// Loaded after the widgets; draw skips it while it is still null.
		fullScreenBack = GUtils.createImage("dg/login/back.n");
	}

	private GLClip fullScreenBack;

	/**
	 * Releases the base views, then drops every reference this form holds so the widgets and
	 * images can be collected.
	 */
	public void release() {
		super.release();
		ac = null;
		af = null;

		okCmd = null;
		cancelCmd = null;

		inPTF = null;
		inPTF2 = null;
		inPTF3 = null;
		inPTF4 = null;
		inPTF5 = null;
		inPTF6 = null;

		inPTF_horizon = null;
		inPTF2_horizon = null;
		inPTF3_horizon = null;
		inPTF4_horizon = null;
		inPTF5_horizon = null;
		inPTF6_horizon = null;

		description = null;

		choiceGroup = null;
		choiceGroup2 = null;
		CharAndNum = null;

		fullScreenBack = null;
	}

	/**
	 * Paints the full-screen background first, stretched to the canvas size, so the dialog and its
	 * children are drawn over it.
	 */
	public void draw(GL10 gl) {
		if (fullScreenBack != null)
			GUtils.drawBitmap(fullScreenBack, 0, 0, Defaults.CANVAS_W,
					Defaults.CANVAS_H, gl);

		super.draw(gl);
		// Finishes the GL clip state after the child views have drawn and before the message
		// overlay is painted.
		GLClipArea.finish();
		// The alert text set by showAlert is painted last, so it sits on top of every widget.
		UIUtils.PaintMsg(gl, msg);
	}

	/**
	 * Creates the widgets for formType. In every case the OK command is built first, and the last
	 * text field gets edit action 6 while earlier fields get 5. A type with no case creates
	 * nothing, leaving okCmd and all fields null.
	 */
	public void initForm() {
		switch (formType) {
		case -1:// 注册用户
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			// Pre-fills the account from the game's default user info once, then resets the flag
			// so the next registration form opens empty.
			if (ac.fromWhereRegist == 1) {
				ac.fromWhereRegist = 0;
				inPTF = new TextField(this, "请输入账号：",
						((T4game) vs).user_info_default[0], 16,
						TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
						(byte) 21, 5);
			} else {
				inPTF = new TextField(this, "请输入账号：", "", 16, TextField.ANY,
						ID_textfiled_1, ID_text_1, ID_input_1,
						(byte) 21, 5);
			}
			inPTF2 = new TextField(this, "请输入密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 5);
			// With the server flag set, registration also asks for a real name, an ID number and
			// an ID type; otherwise only account, password and confirmation are shown.
			if (Defaults.registSeverCtrlFlog == 1) {
				inPTF3 = new TextField(this, "请确认密码：", "", 16, TextField.ANY,
						ID_textfiled_3, ID_text_3, ID_input_3,
						(byte) 23, 5);
				inPTF4 = new TextField(this, "请输入真实姓名", "", 16,
						TextField.ANY, ID_textfiled_4, ID_text_4, ID_input_4,
						(byte) 24, 5);
				inPTF5 = new TextField(this, "请输入证件号：", "", 18,
						TextField.ANY, ID_textfiled_5, ID_text_5, ID_input_5,
						(byte) 25, 6);

				String cardType[] = new String[3];
				cardType[0] = "身份证";
				cardType[1] = "军官证";
				cardType[2] = "护照";
				// Its selected index plus one becomes the idType passed to setUserRegist.
				choiceGroup = new ChoiceGroup(this, "选择证件类型:",
						cardType, ID_choice_self_1,
						ID_choice_item_1, ID_choice1);
				
			    // Re-applies edit action 6 to the ID-number field, which was already constructed
			    // with 6.
			    inPTF5.setInputAction( 6 );
				
			} else {
				inPTF3 = new TextField(this, "请确认密码：", "", 16, TextField.ANY,
						ID_textfiled_3, ID_text_3, ID_input_3,
						(byte) 23, 6);
			}

			// The hint is built from the limits, producing a range such as "6~16".
			description = new StringItem(this, "说明:",
					"请确认您的账号和密码，只能由" + Length_Limit_Start + "~"
							+ Length_Limit_End + "位数字或字母组成。", ID_stringItem_self_1,
					ID_stringItem_item_1, ID_item_des);
			break;
		case -2:// 找回密码
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			// Pre-fills the account with Defaults.userInfo[0], as do the later cases that use a
			// vertical or horizontal account field.
			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 6);

			// The raw index (0 for phone, 1 for email) is what doEvent sends to setSeekPassWord.
			String SeekPswType[] = new String[2];
			SeekPswType[0] = "手机找回";
			SeekPswType[1] = "邮箱找回";
			choiceGroup = new ChoiceGroup(this, "找回方式:",
					SeekPswType, ID_choice_self_1,
					ID_choice_item_1, ID_choice1);
			break;
		case -3:// 手机绑定
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入高级密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 5);
			// The maximum length of 11 matches the exact-length test doEvent applies to this
			// field.
			inPTF3 = new TextField(this, "请输入手机号：", "", 11, TextField.ANY,
					ID_textfiled_3, ID_text_3, ID_input_3,
					(byte) 23, 5);
			inPTF4 = new TextField(this, "请确认手机号", "", 11, TextField.ANY,
					ID_textfiled_4, ID_text_4, ID_input_4,
					(byte) 24, 6);
			break;
		case -4:// 手机解绑
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入高级密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 6);
			break;
		case -5:// 邮箱绑定
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入高级密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 5);
			// Email fields allow up to 50 characters, against 16 for accounts and passwords.
			inPTF3 = new TextField(this, "请输入邮箱地址：", "", 50, TextField.ANY,
					ID_textfiled_3, ID_text_3, ID_input_3,
					(byte) 23, 5);
			inPTF4 = new TextField(this, "请确认邮箱地址", "", 50, TextField.ANY,
					ID_textfiled_4, ID_text_4, ID_input_4,
					(byte) 24, 6);
			break;
		case -6:// 邮箱解绑
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入高级密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 6);
			break;
		case -7:// 身份证照绑定
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			// Case -7 uses single-row fields so that five inputs and a choice fit above the
			// buttons.
			inPTF_horizon = new TextField_horizon(this, "请输入账号：",
					Defaults.userInfo[0], 16, TextField.ANY,
					ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2_horizon = new TextField_horizon(this, "请输入密码：", "",
					16, TextField.ANY, ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 5);
			inPTF3_horizon = new TextField_horizon(this, "请输入高级密码：", "",
					16, TextField.ANY, ID_textfiled_3, ID_text_3, ID_input_3,
					(byte) 23, 5);
			inPTF4_horizon = new TextField_horizon(this, "请输入真实姓名", "", 16,
					TextField.ANY, ID_textfiled_4, ID_text_4, ID_input_4,
					(byte) 24, 5);
			inPTF5_horizon = new TextField_horizon(this, "请输入证件号：", "", 18,
					TextField.ANY, ID_textfiled_5, ID_text_5, ID_input_5,
					(byte) 25, 6);

			String cardType[] = new String[3];
			cardType[0] = "身份证";
			cardType[1] = "军官证";
			cardType[2] = "护照";
			choiceGroup = new ChoiceGroup(this, "选择证件类型:", cardType,
					ID_choice_self_1, ID_choice_item_1, ID_choice1);
			break;
		case -8:// 帐号冻结
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入证件号：", "", 18, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 6);
			break;
		case -11:// 帐号解冻
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入证件号码：", "", 18, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 6);
			break;
		case -13:// 修改密码
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "输入旧密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 5);
			inPTF3 = new TextField(this, "输入新密码：", "", 16, TextField.ANY,
					ID_textfiled_3, ID_text_3, ID_input_3,
					(byte) 23, 5);
			inPTF4 = new TextField(this, "请确认新密码", "", 16, TextField.ANY,
					ID_textfiled_4, ID_text_4, ID_input_4,
					(byte) 24, 6);
			description = new StringItem(this, "说明:",
					"请确认您的账号和密码，只能由" + Length_Limit_Start + "~"
							+ Length_Limit_End + "位数字或字母组成。", ID_stringItem_self_1,
					ID_stringItem_item_1, ID_item_des);
			break;
		case -10:// 修改高级密码
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);

			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入旧高级密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 5);
			inPTF3 = new TextField(this, "请输入新高级密码：", "", 16, TextField.ANY,
					ID_textfiled_3, ID_text_3, ID_input_3,
					(byte) 23, 5);
			inPTF4 = new TextField(this, "请确认新高级密码", "", 16, TextField.ANY,
					ID_textfiled_4, ID_text_4, ID_input_4,
					(byte) 24, 6);
			break;
		case -9:// 高级密码设置
			okCmd = new Command(this, "确定", Command.OK, ID_command_ok);
			inPTF = new TextField(this, "请输入账号：", Defaults.userInfo[0], 16,
					TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1,
					(byte) 21, 5);
			inPTF2 = new TextField(this, "请输入密码：", "", 16, TextField.ANY,
					ID_textfiled_2, ID_text_2, ID_input_2,
					(byte) 22, 5);
			inPTF3 = new TextField(this, "请输入高级密码：", "", 16, TextField.ANY,
					ID_textfiled_3, ID_text_3, ID_input_3,
					(byte) 23, 5);
			inPTF4 = new TextField(this, "请确认高级密码", "", 16, TextField.ANY,
					ID_textfiled_4, ID_text_4, ID_input_4,
					(byte) 24, 6);
			break;
		}
	}

	/**
	 * Stores the text for draw to paint and raises the global showMsg flag. The dialog stays open,
	 * so the user can correct the input.
	 */
	private void showAlert(String altStr, int time) {
		msg = altStr;
		Defaults.showMsg = true;
	}

	/**
	 * Closes this dialog. Every success path in doEvent calls this only after handing its data to
	 * af.
	 */
	private void showCanvas() {
		closeSelf();
	}

	/**
	 * Checks every character against CharAndNum and returns false if any character is not there.
	 * An empty string returns true because the loop never runs; doEvent tests for blank fields
	 * first. For example, "abc12x" returns true, and "ab_c" returns false because of the '_'.
	 */
	private boolean isCharAndNum(String scr) {
		boolean flag = true;
		for (int i = 0; i < scr.length(); i++) {
			String temp = scr.substring(i, i + 1);
			boolean t = false;
			for (int j = 0; j < CharAndNum.length; j++) {
				if (temp.equals(CharAndNum[j])) {
					t = true;
					break;
				}
			}
			if (!t) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Last alert text; package-visible and read by draw.
	 */
	String msg;

	/**
	 * Entry point for button events. On OK it validates the current form and either alerts or
	 * submits and closes; on CANCEL it picks the next screen and closes.
	 */
	public void doEvent(int type, int id, int action) {
		// The command buttons carry the inner ids Command.OK (1) and Command.CANCEL (0), which are
		// the values compared here.
		if (id == Command.OK) {
			switch (formType) {
			case -1:// 注册用户

				// Both branches apply the same account checks; the first also collects real name,
				// ID number and ID type.
				if (Defaults.registSeverCtrlFlog == 1) {
					String name = inPTF.getString();
					String password = inPTF2.getString();
					String password2 = inPTF3.getString();
					String realname = "";
					String identCardNum = "";

					// Checks stop at the first failure, in this order: blank fields, password
					// mismatch, character set, then minimum length. The blank tests use trim, but
					// the untrimmed values are used afterwards, so " abcdef" passes the blank test
					// and then fails the character test on the space.
					if (name.trim().equals("")) {
						showAlert("账号不能为空", 2000);
					} else if (password.trim().equals("")
							|| password2.trim().equals("")) {
						showAlert("密码不能为空", 2000);
					} else if (!password.equals(password2)) {
						showAlert("两次输入的密码不一致。", 2000);
					} else {
						// Lowercasing first lets mixed case through: "Abc123" becomes "abc123" and
						// passes.
						if (isCharAndNum(name.toLowerCase())
								&& isCharAndNum(password.toLowerCase())) {
							// For example, "abc12" (5 characters) gets the length alert, while
							// "abc123" is accepted.
							if (name.length() >= Length_Limit_Start
									&& password.length() >= Length_Limit_Start) {
								boolean ok = true;
								byte idType = 0;
								if (Defaults.registSeverCtrlFlog == 1) {
									realname = inPTF4.getString();
									identCardNum = inPTF5.getString();
									if (realname.trim().equals("")) {
										ok = false;
										showAlert("请输入您的真实姓名", 2000);
									} else if (identCardNum.trim().equals("")) {
										ok = false;
										showAlert("请输入证件号", 2000);
									} else {
										// Converts the 0-based choice into 1, 2 or 3.
										idType = (byte) (choiceGroup.getSelectedIndex()+1);
									}
								}
								if(ok){
									af.setUserRegist(name, password, realname,
											(byte) idType, identCardNum);// 调用注册协议
									showCanvas();// 关闭当前页面，page切换

								}
							} else {
								showAlert("账号和密码的长度为" + Length_Limit_Start + "～"
										+ Length_Limit_End + "位。", 2000);
							}
						} else {
							showAlert("非法字符，账号和密码只能为数字和英文组合。", 2000);
						}
					}
				} else {
					String name = inPTF.getString();
					String password = inPTF2.getString();
					String password2 = inPTF3.getString();

					if (name.trim().equals("")) {
						showAlert("账号不能为空", 2000);
					} else if (password.trim().equals("")
							|| password2.trim().equals("")) {
						showAlert("密码不能为空", 2000);
					} else if (!password.equals(password2)) {
						showAlert("两次输入的密码不一致。", 2000);
					} else {
						if (isCharAndNum(name.toLowerCase())
								&& isCharAndNum(password.toLowerCase())) {
							if (name.length() >= Length_Limit_Start
									&& password.length() >= Length_Limit_Start) {
								// Without the extra fields, the callback receives empty strings
								// and idType 0.
								af.setUserRegist(name, password, "", (byte) 0,
										"");// 调用注册协议
								showCanvas();// 关闭当前页面，page切换

							} else {
								showAlert("账号和密码的长度为" + Length_Limit_Start + "～"
										+ Length_Limit_End + "位。", 2000);
							}
						} else {
							showAlert("非法字符，账号和密码只能为数字和英文组合。", 2000);
						}
					}
				}
				break;
			case -2:// 找回密码
				String name = inPTF.getString();
				if (name.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else {
					// Passes the recovery method index unchanged: 0 for phone, 1 for email.
					af.setSeekPassWord(name,
							(byte) choiceGroup.getSelectedIndex());
					showCanvas();// 关闭当前页面，page切换

					// After closing, this returns to screen 0 when the flow came from the master
					// menu.
					if (ac.toMasterMenu) {
						ac.setViewScreen((byte) 0, (byte) 8);
					}
				}
				break;
			case -3:// 手机绑定
				String name3 = inPTF.getString();
				String password3 = inPTF2.getString();
				String phoneNum1 = inPTF3.getString();
				String phoneNum2 = inPTF4.getString();
				if (name3.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (password3.trim().equals("")) {
					showAlert("高级密码不能为空", 2000);
				} else if (phoneNum1.equals("")) {
					showAlert("手机号不能为空", 2000);
				} else if (phoneNum2.equals("")) {
					showAlert("请确认手机号", 2000);
				} else if (phoneNum1.length() != 11) {
					showAlert("手机号不正确", 2000);
				} else if (!phoneNum1.trim().equals(phoneNum2.trim())) {
					showAlert("两次输入的手机号不一致", 2000);
				} else {
					// Only the account and the advanced password are restricted to letters and
					// digits; the phone number is not checked here.
					if (isCharAndNum(name3.toLowerCase())
							&& isCharAndNum(password3.toLowerCase())) {
						if (name3.length() >= AuthenticateForm.this.Length_Limit_Start
								&& password3.length() >= AuthenticateForm.this.Length_Limit_Start) {
							af.setPhoneBinding(name3, password3, phoneNum1);
							showCanvas();// 关闭当前页面，page切换

						} else {
							showAlert("账号、高级密码的长度为" + Length_Limit_Start + "～"
									+ Length_Limit_End, 2000);
						}
					} else {
						showAlert("非法字符，账号、高级密码只能为数字和英文组合。", 2000);
					}
				}
				break;
			case -4:// 手机解绑
				String name4 = inPTF.getString();
				String password4 = inPTF2.getString();

				if (name4.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (password4.trim().equals("")) {
					showAlert("请输入账号的高级密码", 2000);
				} else {
					af.setPhoneSlacking(name4, password4);
					showCanvas();// 关闭当前页面，page切换
				}
				break;
			case -5:// 邮箱绑定
				String name5 = inPTF.getString();
				String password5 = inPTF2.getString();
				String email = inPTF3.getString();
				String email2 = inPTF4.getString();
				if (name5.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (password5.trim().equals("")) {
					showAlert("高级密码不能为空", 2000);
				} else if (email.trim().equals("")
						|| email2.trim().equals("")) {
					showAlert("邮箱不能为空", 2000);
				} else {
					// The email addresses get no character or format check. They are compared
					// after trimming, and the untrimmed first value is sent.
					if (name5.length() >= AuthenticateForm.this.Length_Limit_Start
							&& password5.length() >= AuthenticateForm.this.Length_Limit_Start) {
						if (!email.trim().equals(email2.trim())) {
							showAlert("两次输入的邮箱不一致。", 2000);
						}// 邮箱格式未验证
						else {
							af.setMailBinding(name5, password5, email);
							showCanvas();// 关闭当前页面，page切换
						}
					} else {
						showAlert("用户名和密码的长度为" + Length_Limit_Start + "～"
								+ Length_Limit_End, 2000);
					}
				}
				break;
			case -6:// 邮箱解绑
				String name6 = inPTF.getString();
				String password6 = inPTF2.getString();
				if (name6.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (password6.trim().equals("")) {
					showAlert("高级密码不能为空", 2000);
				} else {
					af.setMailSlacking(name6, password6);
					showCanvas();// 关闭当前页面，page切换

				}
				break;
			case -7:// 身份证照绑定

				String name7 = inPTF_horizon.getString();
				String password7 = inPTF2_horizon.getString();
				String password7_1 = inPTF3_horizon.getString();
				String realName = inPTF4_horizon.getString();
				String identCardNum = inPTF5_horizon.getString();

				if (name7.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (password7.trim().equals("")) {
					showAlert("密码不能为空", 2000);
				} else if (password7_1.trim().equals("")) {
					showAlert("高级密码不能为空", 2000);
				} else if (realName.trim().equals("")) {
					showAlert("请输入您的真实姓名", 2000);
				} else if (identCardNum.trim().equals("")) {
					showAlert("证件号不能为空", 2000);
				} else {
					// Same 1-based idType conversion as in registration.
					af.setIdentityBinding(name7, password7, password7_1,
							realName, (byte) (choiceGroup.getSelectedIndex()+1),
							identCardNum);
					showCanvas();// 关闭当前页面，page切换

				}
				break;
			case -8:// 帐号冻结
				String name9 = inPTF.getString();
				String identCardNum9 = inPTF2.getString();

				if (name9.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (identCardNum9.trim().equals("")) {
					showAlert("请输入账号绑定的证件号码", 2000);
				} else {
					af.setAccountFrozen(name9, identCardNum9);
					showCanvas();// 关闭当前页面，page切换

				}
				break;
			case -11:// 帐号解冻
				String name10 = inPTF.getString();
				String identCardNum10 = inPTF2.getString();

				if (name10.trim().equals("")) {
					showAlert("账号不能为空。", 2000);
				} else if (identCardNum10.trim().equals("")) {
					showAlert("请输入账号绑定的证件号码", 2000);
				} else {
					af.setAccountUnfreeze(name10, identCardNum10);
					showCanvas();// 关闭当前页面，page切换

				}
				break;
			case -9:// 高级密码设置
				String name11 = inPTF.getString();
				String password11 = inPTF2.getString();
				String SecurityPW11 = inPTF3.getString();
				String SecurityPW11_2 = inPTF4.getString();

				if (name11.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (password11.trim().equals("")) {
					showAlert("密码不能为空", 2000);
				} else if (SecurityPW11.trim().equals("")) {
					showAlert("请输入您的高级密码", 2000);
				} else if (SecurityPW11_2.trim().equals("")) {
					showAlert("请确定您的高级密码", 2000);
				} else {
					// All four values must pass the character test and the minimum length before
					// the equality checks run.
					if (isCharAndNum(name11.toLowerCase())
							&& isCharAndNum(password11.toLowerCase())
							&& isCharAndNum(SecurityPW11.toLowerCase())
							&& isCharAndNum(SecurityPW11_2.toLowerCase())) {
						if (name11.length() >= AuthenticateForm.this.Length_Limit_Start
								&& password11.length() >= AuthenticateForm.this.Length_Limit_Start
								&& SecurityPW11.length() >= AuthenticateForm.this.Length_Limit_Start
								&& SecurityPW11_2.length() >= AuthenticateForm.this.Length_Limit_Start) {
							// The two advanced passwords must match. Because they are equal from
							// then on, comparing the login password with either copy tests the
							// same thing.
							if (!SecurityPW11.equals(SecurityPW11_2)) {
								showAlert("两次输入的高级密码不一致。", 2000);
							} else if (password11.equals(SecurityPW11_2)) {
								showAlert("密码和高级密码不能相同。", 2000);
							} else {
								af.setSetSecurityPW(name11, password11,
										SecurityPW11);
								showCanvas();// 关闭当前页面，page切换

							}
						} else {
							showAlert("用户名和密码的长度为" + Length_Limit_Start + "～"
									+ Length_Limit_End + "。", 2000);
						}
					} else {
						showAlert("非法字符，用户名和密码只能为数字和英文组合。", 2000);
					}
				}
				break;
			case -13:// 修改密码
				String name13 = inPTF.getString();
				String password13 = inPTF2.getString();
				String password13_1 = inPTF3.getString();
				String password13_2 = inPTF4.getString();

				// One combined blank check; the confirmation field is tested without trim.
				if (name13.trim().equals("") || password13.trim().equals("")
						|| password13_1.trim().equals("")
						|| password13_2.equals("")) {
					showAlert("用户名和密码不能为空", 2000);
				} else if (!password13_1.equals(password13_2)) {
					showAlert("两次输入的密码不一致！", 2000);
				} else {
					if (isCharAndNum(name13.toLowerCase())
							&& isCharAndNum(password13.toLowerCase())
							&& isCharAndNum(password13_1.toLowerCase())
							&& isCharAndNum(password13_2.toLowerCase())) {
						// The length test covers the account, the old password and the new
						// password; the confirmation equals the new password by this point.
						if (name13.length() >= AuthenticateForm.this.Length_Limit_Start
								&& password13_1.length() >= AuthenticateForm.this.Length_Limit_Start
								&& password13.length() >= AuthenticateForm.this.Length_Limit_Start) {
							// Password change passes false here, while the advanced-password
							// change below passes true to setModifySercurityPW.
							af.setModifyPassWord(name13, password13,
									password13_1, false);
							showCanvas();// 关闭当前页面，page切换

						} else {
							showAlert("用户名和密码的长度为" + Length_Limit_Start + "～"
									+ Length_Limit_End, 2000);
						}
					} else {
						showAlert("非法字符，用户名和密码只能为数字和英文组合。", 2000);
					}
				}
				break;
			case -10:// 修改高级密码
				String name14 = inPTF.getString();
				String password14 = inPTF2.getString();
				String password14_1 = inPTF3.getString();
				String password14_2 = inPTF4.getString();

				// Each field gets its own blank message, and then the two new values must match
				// before the character and length checks.
				if (name14.trim().equals("")) {
					showAlert("账号不能为空", 2000);
				} else if (password14.trim().equals("")) {
					showAlert("旧高级密码不能为空", 2000);
				} else if (password14_1.trim().equals("")) {
					showAlert("请输入你的新高级密码", 2000);
				} else if (password14_2.trim().equals("")) {
					showAlert("请确定您的新高级密码", 2000);
				} else if (!password14_1.equals(password14_2)) {
					showAlert("两次输入的新高级密码不一致！", 2000);
				} else {
					if (isCharAndNum(name14.toLowerCase())
							&& isCharAndNum(password14.toLowerCase())
							&& isCharAndNum(password14_1.toLowerCase())
							&& isCharAndNum(password14_2.toLowerCase())) {
						if (name14.length() >= AuthenticateForm.this.Length_Limit_Start
								&& password14_1.length() >= AuthenticateForm.this.Length_Limit_Start
								&& password14.length() >= AuthenticateForm.this.Length_Limit_Start) {
							af.setModifySercurityPW(name14, password14,
									password14_1, true);
							showCanvas();// 关闭当前页面，page切换

						} else {
							showAlert("账号和密码的长度为" + Length_Limit_Start + "～"
									+ Length_Limit_End, 2000);
						}
					} else {
						showAlert("非法字符，账号和密码只能为数字和英文组合。", 2000);
					}
				}
				break;
			}

		} else if (id == Command.CANCEL) {
			// Cancel routes by form type, with 8 as the second argument in every branch.
			// Registration returns to screen 1 when Defaults.RegistProtocolDialog is set and to
			// screen 0 otherwise.
			if (ac.formType == -1) {
				ac.setViewScreen(Defaults.RegistProtocolDialog ? (byte) 1
						: (byte) 0,
						(byte) 8);
			} else if (ac.formType == -13) {
				if (ac.toMasterMenu) {
					ac.setViewScreen((byte) 0, (byte) 8);
				} else {
					ac.setViewScreen((byte) 9, (byte) 8);
				}
				// Clears the flag so a later cancel does not return to the master menu by mistake.
				ac.toMasterMenu = false;
			} else {
				ac.setViewScreen((byte) 9, (byte) 8);
			}
			// Closes the dialog after the screen switch has been requested.
			showCanvas();// 关闭当前页面，page切换

		}
	}

	/**
	 * Wraps one image button on the bottom row of the content box. The outer item stays at the
	 * left margin, while the visible UI_Button is moved to the right edge for CANCEL.
	 */
	public class Command extends UI_Super {
		/** Identifies the positive command of the element. */
		public static final int OK = 1;

		/** Identifies the cancel command of the element. */
		public static final int CANCEL = 0;

		private int btn_w = 95;
		private int btn_h = 45;

		UI_Button command;

		public Command(GameUi ui, String text, int type, byte ID) {
			super(ui);
			// The row mirrors the top margin against a 480-pixel height. For example, content_y =
			// 100 gives y = 480 - 100 - 2 = 378.
			int y = 480 - content_y - 2;
			int x = content_x;
			// The outer item is 4 pixels wider than the button it wraps.
			setItemProperty(content_x, y, btn_w + 4, btn_h, ID, pointer_layer,
					true, true);

			// The inner button id is what doEvent receives, so it must be Command.OK or
			// Command.CANCEL rather than the ID argument.
			byte id = OK;
			if (type == CANCEL) {
				// Aligns the cancel button with the right edge. With content_x = 60 and content_w
				// = 680, x = 680 + 60 - 95 - 2 = 643.
				x = content_w + x - btn_w - 2;
				id = CANCEL;
			}
			command = new UI_Button(ui);
			command.setItemProperty(x, y, btn_w, btn_h, id, pointer_layer,
					true, true);
			if (type == CANCEL)
				command.setBackImg(GUtils.createImage("dg/login/gaoji_back.n"));
			else
				command.setBackImg(GUtils.createImage("dg/login/gaoji_sure.n"));

			// The button is added to the form itself so that it receives events directly; this
			// wrapper only forwards draw and click calls.
			AuthenticateForm.this.addNewView(command);
		}

		public void draw(GL10 gl, int offx, int offy) {
			if (command != null)
				command.draw(gl, offx, offy);
		}

		public void release() {
			command.release();
			command = null;
		}

		public void clickDown() {
			command.clickDown();
		}

		public void clickUp() {
			command.clickUp();

		}

		public void releaseActive() {
		}

		public void infoDialogClose() {
		}
	}

	/**
	 * Label plus drop-down list on one row. The list's selection is read back through
	 * getSelectedIndex when OK is pressed.
	 */
	public class ChoiceGroup extends UI_Super {
		private int choic_h = Defaults.sfh * 2;
		private int choic_w = 0;
		UI_TitleBar lableItem;
		UI_PushList pushList;

		public ChoiceGroup(GameUi ui, String title, String[] items,
				byte id_self, byte id_item, byte id_choice) {
			super(ui);
			setItemProperty(content_x, content_y, content_w, choic_h, id_self,
					pointer_layer, true, true);

			// Finds the widest item text, then adds 100 pixels of room for the list.
			for (int i = 0; i < items.length; i++) {
				int temp = FontUtils.getStringWidth(items[i]);
				choic_w = choic_w > temp ? choic_w : temp;
			}
			choic_w += 100;

			lableItem = new UI_TitleBar(ui);
			int item_w = FontUtils.getStringWidth(title) + 10;
			// The label starts a quarter of the way across the content box, like the text fields.
			lableItem.setItemProperty(x + content_w / 4, y, item_w, choic_h,
					id_item, pointer_layer, false, false);
			lableItem.setTitle(title, -1);
			AuthenticateForm.this.addNewView(lableItem);

			pushList = new UI_PushList(ui);
			// The list sits right after the label, and its coordinates go through Utils.getDip,
			// unlike the label's. Its height is choic_h * (items + 2), so three items give 5 *
			// choic_h.
			pushList.setItemProperty(Utils.getDip(x + content_w / 4 + item_w),
					Utils.getDip(y), Utils.getDip(choic_w),
					Utils.getDip(choic_h * (items.length + 2)), id_choice,
					pointer_layer, true, true);
			pushList.setSelfProperty(items, choic_h, choic_w);
			pushList.echoEnd = true;
			AuthenticateForm.this.addNewView(pushList);
			// Advances the cursor by one row plus 10 pixels of spacing.
			content_y += choic_h + 10;
		}

		/**
		 * Returns the 0-based index from the push list; callers add one where an ID type is
		 * needed.
		 */
		public int getSelectedIndex() {
			return pushList.getSelectIndex();
		}

		public void draw(GL10 gl, int offx, int offy) {
			lableItem.draw(gl, offx, offy);
			pushList.draw(gl, offx, offy);
		}

		public void release() {
		}

		public void clickDown() {
		}

		public void clickUp() {

		}

		public void releaseActive() {
		}

		public void infoDialogClose() {
		}

	}

	/**
	 * Title line followed by a centred, wrapped block of text. Forms use it for the account and
	 * password rules.
	 */
	public class StringItem extends UI_Super {
		UI_TitleBar lableItem;
		UI_TitleBar info;

		public StringItem(GameUi ui, String title, String text, byte id_self,
				byte id_item, byte id_info) {
			super(ui);
			int item_h = Defaults.sfh + 5;
			// The text height is the number of lines the text wraps into at content_w, times the
			// line height. Three lines give 3 * (sfh + 5).
			int info_h = FontUtils.splitStringOneScreen(text, content_w).length
					* (Defaults.sfh + 5);
			setItemProperty(content_x, content_y, content_w, info_h + item_h
					+ 20, id_self, pointer_layer, true, true);

			lableItem = new UI_TitleBar(ui);
			lableItem.setItemProperty(x + 5, y, content_w, item_h, id_item,
					pointer_layer, false, false);
			lableItem.setTitle(title, -1);
			AuthenticateForm.this.addNewView(lableItem);

			// Moves this item's own y below the title, so afterwards y refers to the text block's
			// top.
			y += item_h + 4;
			info = new UI_TitleBar(ui);
			info.setItemProperty(x + 5, y, content_w, info_h, id_info,
					pointer_layer, false, false);
			info.setTitle(text, -1);
			info.setIsCenter(true);
			AuthenticateForm.this.addNewView(info);

			// Advances 10 pixels more than the height reserved at setItemProperty, leaving a gap
			// before the next widget.
			content_y += info_h + item_h + 30;
		}

		public void draw(GL10 gl, int offx, int offy) {
			info.draw(gl, offx, offy);
			lableItem.draw(gl, offx, offy);
		}

		public void release() {
		}

		public void clickDown() {
		}

		public void clickUp() {

		}

		public void releaseActive() {
		}

		public void infoDialogClose() {
		}

	}

	/**
	 * Label on one row with an input box below it, occupying the middle half of the content box.
	 */
	public class TextField extends UI_Super {
		/**
		 * Two rows of sfh + 8 plus 10 pixels of padding.
		 */
		public int h = (Defaults.sfh + 8) * 2 + 10;
		public final int item_h = Defaults.sfh + 8;
		public final int input_h = Defaults.sfh + 8 + 7;

		public static final int ANY = 1;

		UI_TitleBar lableItem;
		UI_InputBox inputbox;
		GameUi ui;

		private byte id_item;
		private byte id_input;
		private byte Common_EditBoxID;

		public TextField(GameUi ui, String text, String inputContent,
				int input_len, int input_type, byte id_textFiled, byte id_item,
				byte id_input, byte common_EditBoxID, int edit_action) {
			super(ui);
			this.ui = ui;
			this.id_item = id_item;
			this.id_input = id_input;
			Common_EditBoxID = common_EditBoxID;

			// The centre half of the box: it starts content_w / 4 in from the margin and is
			// content_w / 2 wide. For example, 680 gives x = 230 and width 340.
			setItemProperty(content_x + content_w / 4, content_y, content_w / 2,
					h, id_textFiled, pointer_layer, true, true);

			init(ui, text, inputContent, input_len, input_type, edit_action);
		}

		private void init(GameUi ui, String text, String inputContent,
				int input_len, int input_type, int editaction) {
			lableItem = new UI_TitleBar(ui);
			lableItem.setItemProperty(x + 5, y, w, item_h, id_item,
					pointer_layer, false, false);
			lableItem.setTitle(text, -1);
			AuthenticateForm.this.addNewView(lableItem);

			// Shifts this item's y to the input row, 2 pixels below the label.
			y += item_h + 2;
			inputbox = new UI_InputBox(ui, input_len);
			inputbox.setItemProperty(Utils.getDip(x), Utils.getDip(y),
					Utils.getDip(w), Utils.getDip(input_h), id_input,
					pointer_layer, true, true);
			// Applies the edit action before setSelfProperty configures colours, type, initial
			// text and the shared edit-box id.
			setInputAction(editaction);
			// black text on white, green cursor
			inputbox.setSelfProperty(-16777216, -1, input_type,
					1, -16711936, inputContent,
					Common_EditBoxID);
			inputbox.echoEnd = true;
			// Advances the cursor by the field height plus 5.
			content_y += h + 5;
			AuthenticateForm.this.addNewView(inputbox);
		}

		public void setInputAction(int action) {
			inputbox.setEditAction(action);
		}

		/**
		 * Reads the text through the form's id lookup instead of the stored inputbox reference. It
		 * returns "" if no view with that id is found.
		 */
		public String getString() {
			String tempString = "";
			UI_InputBox inputBox = (UI_InputBox) AuthenticateForm.this.getItemById(id_input);
			if (inputBox != null) {
				tempString = inputBox.getEditText();
			}
			return tempString;
		}

		public void draw(GL10 gl, int offx, int offy) {
			if (lableItem != null)
				lableItem.draw(gl, offx, offy);
			if (inputbox != null)
				inputbox.draw(gl, offx, offy);
		}

		public void release() {
		}

		public void clickDown() {
		}

		public void clickUp() {

		}

		public void releaseActive() {
		}

		public void infoDialogClose() {
		}
	}

	/**
	 * Label and input box side by side on one row, so the fields are shorter than TextField's
	 * two-row layout.
	 */
	public class TextField_horizon extends UI_Super {
		public int h = Defaults.sfh + 8 + 7;

		public static final int ANY = 1;

		UI_TitleBar lableItem;
		UI_InputBox inputbox;
		GameUi ui;

		private byte id_item;
		private byte id_input;
		private byte Common_EditBoxID;

		public TextField_horizon(GameUi ui, String text, String inputContent,
				int input_len, int input_type, byte id_textFiled, byte id_item,
				byte id_input, byte common_EditBoxID, int action) {
			super(ui);
			this.ui = ui;
			this.id_item = id_item;
			this.id_input = id_input;
			Common_EditBoxID = common_EditBoxID;

			setItemProperty(content_x + content_w / 4, content_y, content_w / 2,
					h, id_textFiled, pointer_layer, true, true);

			init(ui, text, inputContent, input_len, input_type, action);
		}

		private void init(GameUi ui, String text, String inputContent,
				int input_len, int input_type, int action) {
			// The label is as wide as its text plus 10, and the input box takes the remaining w -
			// lable_w.
			int lable_w = FontUtils.getStringWidth(text) + 10;
			lableItem = new UI_TitleBar(ui);
			lableItem.setItemProperty(x + 5, y, lable_w, h, id_item,
					pointer_layer, false, false);
			lableItem.setTitle(text, -1);
			lableItem.setIsCenter(false);
			AuthenticateForm.this.addNewView(lableItem);

			// Moves this item's x to the input box's left edge.
			x += lable_w;
			inputbox = new UI_InputBox(ui);
			inputbox.setItemProperty(Utils.getDip(x), Utils.getDip(y),
					Utils.getDip(w - lable_w), Utils.getDip(h), id_input,
					pointer_layer, true, true);
			// Applies the action directly, before setSelfProperty, in the same order as TextField.
			inputbox.setEditAction(action);
			// white text on black, green cursor
			inputbox.setSelfProperty(-1, -16777216, input_type,
					1, -16711936, inputContent,
					Common_EditBoxID);
			inputbox.echoEnd = true;
			// Advances the cursor by one row plus 5, instead of TextField's two rows.
			content_y += h + 5;
			AuthenticateForm.this.addNewView(inputbox);
		}

		/**
		 * Same id-based lookup as TextField.getString, returning "" if the box is not found.
		 */
		public String getString() {
			String tempString = "";
			UI_InputBox inputBox = (UI_InputBox) AuthenticateForm.this.getItemById(id_input);
			if (inputBox != null) {
				tempString = inputBox.getEditText();
			}
			return tempString;
		}

		public void draw(GL10 gl, int offx, int offy) {
			if (lableItem != null)
				lableItem.draw(gl, offx, offy);
			if (inputbox != null)
				inputbox.draw(gl, offx, offy);
		}

		public void release() {
		}

		public void clickDown() {
		}

		public void clickUp() {

		}

		public void releaseActive() {
		}

		public void infoDialogClose() {
		}
	}
}
