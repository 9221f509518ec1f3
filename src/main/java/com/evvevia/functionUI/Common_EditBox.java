/*
 * Creates and manages Android EditText views layered over the game's UI frame. Each box is
 * identified by a numeric view id, and later lookups, reads and deletions go through UIFrame using
 * that id. addEditBox creates a box from a handler Message and links it to a UI_InputBox. The chat
 * box is created by addLiaoTian at a fixed spot near the bottom of the canvas, and
 * TalkEditOnScreen tracks whether it is present.
 */
package com.evvevia.functionUI;

import android.os.Message;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evvevia.ui.UI_InputBox;
import com.evvevia.view.AbstractView;
import com.evvevia.view.UIFrame;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;

public class Common_EditBox {
	/**
	 * These values are passed to setId and later used by getCurEdit, chageEditStr, getEditStr and
	 * deleteUIById to find the box.
	 */
	public static final byte NAME = 0;
	public static final byte PASSWORD = 1;
	public static final byte LIAOTIAN = 2;
	public static final byte ADDFRIEND = 3;
	public static final byte ADDENEMY = 4;
	public static final byte ADDBANG = 5;
	public static final byte SEND_EMAIL_TITLE = 6;
	public static final byte SEND_EMAIL_NAME = 7;
	public static final byte SEND_EMAIL_CONTEXT = 8;
	public static final byte WRITE_EMAIL_TITLE = 9;
	public static final byte WRITE_EMAIL_NAME = 10;
	public static final byte WRITE_EMAIL_CONTEXT = 11;
	public static final byte RENWU_GEXING_SIGN_INPUT = 12;
	public static final byte LINGQULIBAO = 13;
	public static final byte UI_LIAOTIAN = 14;
	public static final byte UI_COMMFORM = 15;
	public static final byte UI_NUM = 16;
	public static final byte GANG_NAME_INPUT = 17;
	public static final byte GANG_DESIGNATION_INPUT = 18;
	public static final byte LOGIN_DEL = 19;
	public static final byte LOGIN_RIGSTER_NAME = 20;
	public static final byte LOGIN_FORM_INPUT1 = 21;
	public static final byte LOGIN_FORM_INPUT2 = 22;
	public static final byte LOGIN_FORM_INPUT3 = 23;
	public static final byte LOGIN_FORM_INPUT4 = 24;
	public static final byte LOGIN_FORM_INPUT5 = 25;
	public static final byte LOGIN_FORM_INPUT6 = 26;
	public static final byte UI_LIAOTIAN_SILIAO = 27;
	public static final byte AUCTION_INPUT_NAME = 27;
	public static final byte AUCTION_INPUT_LEVEL_LEAST = 28;
	public static final byte AUCTION_INPUT_LEVEL_MAX = 29;
	public static final byte AUCTION_INPUT1 = 30;
	public static final byte AUCTION_INPUT2 = 31;
	public static final byte AUCTION_INPUT3 = 32;
	public static final byte AUCTION_INPUT4 = 33;
	public static final byte AUCTION_INPUT5 = 34;
	public static final byte AUCTION_INPUT6 = 35;
	public static final byte HONNOUR_INPUT = 21;
	public static final byte AUTO_RECOVER_HP_RATE = 42;
	public static final byte AUTO_RECOVER_MP_RATE = 43;
	public static final byte CONTACT_GM = 40;
	public static final byte JIEYI_CHENGHAO = 41;

	/**
	 * addLastEdit adds this view back to the frame only when it is non-null, and getTempEdit
	 * returns it as is.
	 */
	private static EditText tempEdit;
	/**
	 * Set true by addLiaoTian and false by delLiaoTian.
	 */
	public static boolean TalkEditOnScreen = false;

	/**
	 * Expects msg.obj to be a UI_InputBox and the bundle to hold the keys text, limitNum, id, type
	 * and action. A missing int key reads as 0.
	 */
	public static void addEditBox(Message msg) {
		// 先获取UI_InputBox本身
		UI_InputBox inputBox = (UI_InputBox) msg.obj;
		// 初始化一个新的EditText
		EditText editText = new EditText(Start.getCurActivity());
		// 获取UI_InputBox的str值
		String text = msg.getData().getString("text");
		int limitNum = msg.getData().getInt("limitNum");
		int id = msg.getData().getInt("id");
		int type = msg.getData().getInt("type");
		int action = msg.getData().getInt("action");
		// 将EditText置于当前画面中不可见区域

		Log.e("add ****************  " + id, "  " + text);

		// A 150 by 150 box with -160 margins ends 10 pixels left of and above the frame's origin,
		// so it is off screen and the UI_InputBox stands in for it.
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				150, 150);
		int ss = -160;
		int ss2 = ss;
		layout.topMargin = ss;
		layout.leftMargin = ss2;
		editText.setLayoutParams(layout);
		editText.setTextSize(Defaults.TEXT_SIZE - 5);
		editText.setInputType(type);
		// 使用限制最大长度对象
		if (limitNum != -1)
			setEditLen(editText, limitNum);
		// 设置背景
		editText.setBackgroundDrawable(null);
		editText.setId(id);
		editText.setFocusable(true);
		editText.setText(text);
		// An action of -1 keeps the default IME action.
		if (action != -1)
			editText.setImeOptions(action);
		// The box is handed to the UI_InputBox before it is added to the frame.
		inputBox.setEdit(editText);
		// 添加到画面上

		UIFrame.getInstance().addView(editText);

	}

	// 设置 EditText 输入字符最大数
	private static void setEditLen(EditText edit, int len) {
		// setFilters replaces any filters the box already had with this one length filter.
		InputFilter[] filters = { new InputFilter.LengthFilter(len) };
		edit.setFilters(filters);
	}

	// add the last editText back to the frame
	public static void addLastEdit(AbstractView view) {
		if (tempEdit != null)
			UIFrame.getInstance().addView(tempEdit);
	}

	public static void deleteUIById(int id) {
		Log.e("**********-*-*-*-*del        ----------- ", "     " + id);
		UIFrame.getInstance().deleteUIById(id);
	}


	public static EditText getTempEdit() {

		return tempEdit;
	}

	public static void clickUpEdit(EditText edit) {
		if (edit != null) {
			// Sends a synthetic ACTION_UP with down time and event time both set to now. The point
			// is 150 past the box's right edge and 5 below its top, as given by getRight and
			// getTop. clickDnEdit does the same with ACTION_DOWN.
			edit.dispatchTouchEvent(MotionEvent.obtain(SystemClock
					.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
					edit.getRight() + 150, edit.getTop() + 5, 0));
		}
	}

	public static void clickDnEdit(EditText edit) {
		if (edit != null) {
			edit.dispatchTouchEvent(MotionEvent.obtain(SystemClock
					.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
					edit.getRight() + 150, edit.getTop() + 5, 0));
		}
	}

	// 添加聊天输入
	public static void addLiaoTian() {
		EditText edit = new EditText(Start.getCurActivity());
		int w = 180;
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				w, 20);
		// Places the chat box 41 above the canvas bottom and 90 right of a centred 350-wide strip.
		// For a canvas 800 wide, the left margin is (800 - 350) / 2 + 90 = 315.
		layout.topMargin = Defaults.CANVAS_H - 41;
		layout.leftMargin = (Defaults.CANVAS_W - 350) / 2 + 90;
		edit.setLayoutParams(layout);
		edit.setTextSize(12);
		edit.setTextColor(0xffffffff);
		edit.setBackgroundDrawable(null);
		edit.setInputType(InputType.TYPE_CLASS_TEXT);
		edit.setPadding(0, 0, 0, 0);
		edit.setId(LIAOTIAN);
		edit.setFocusable(true);
		UIFrame.getInstance().addView(edit);
		TalkEditOnScreen = true;
	}

	public static void chageEditStr(int id, String txt) {
		EditText editText = getCurEdit(id);
		if (editText != null) {
			editText.setText(txt);
		}
	}

	public static String getEditStr(AbstractView view, int id) {
		EditText et = getCurEdit(id);
		// When no box has this id, the result is an empty string rather than null.
		if (et == null) {
			return "";
		} else {
			return et.getText().toString().trim();
		}
	}

	public static EditText getCurEdit(int id) {
		// Returns null when UIFrame has no view with this id. The result is cast, so the view with
		// that id must be an EditText.
		EditText et = (EditText) UIFrame.getInstance().getUIById(id);
		if (et == null) {
			et = null;
		}
		return et;
	}

	public static void delLiaoTian() {
		// Removes the chat box by its LIAOTIAN id and clears the flag, even if no such box was
		// present.
		UIFrame.getInstance().deleteUIById(LIAOTIAN);
		TalkEditOnScreen = false;
	}

}
