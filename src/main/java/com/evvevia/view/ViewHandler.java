/*
 * Dispatches posted messages by their what code. Screen changes go to the ViewManager singleton.
 * WAITING_WINDOW and BACK_TO_SERVERLIST call back into the view carried in msg.obj. Edit-box
 * messages go to Common_EditBox or UIFrame, with arg1 as the widget id and obj as the text or
 * EditText.
 */
package com.evvevia.view;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.evvevia.functionUI.Common_EditBox;
import com.evvevia.zhushen.Log;

public class ViewHandler extends Handler {

	@Override
	public void handleMessage(final Message msg) {
		Log.i("ViewHandler.handlerMessage()", "" + msg.what);
		switch (msg.what) {
		case ViewEvents.STATE_T4GAME:
			// T4game is restarted before ViewManager makes it the current view.
			T4game.restartT4game();
			ViewManager.getInstance().setOnScreenView(
					ViewEvents.STATE_T4GAME);
			break;
		case ViewEvents.CHANGETOGAME:
			ViewManager.getInstance().setOnScreenView(
					ViewEvents.STATE_GAMESCREEN);
			break;
		// Both codes lead to the same main menu switch.
		case ViewEvents.STATE_MAINMENU:
		case ViewEvents.BACK_MAINMENU:
			ViewManager.getInstance().setOnScreenView(
					ViewEvents.STATE_MAINMENU);
			break;
		case ViewEvents.WAITING_WINDOW:
			((MainMenu) msg.obj).waitWindow();
			break;
		case ViewEvents.BACK_TO_SERVERLIST:
			((T4game) msg.obj).returnBack();
			break;
		case ViewEvents.ADD_EDIT:
			Common_EditBox.addEditBox(msg);
			break;
		// DEL_EDIT goes through Common_EditBox, while DELETE_EDIT below removes the view from
		// UIFrame directly.
		case ViewEvents.DEL_EDIT:
			Common_EditBox.deleteUIById(msg.arg1);
			break;
		case ViewEvents.DELETE_EDIT:
			UIFrame.getInstance().deleteUIById(msg.arg1);
			break;
		case ViewEvents.CLICK_UP_EDIT:
			EditText edit = (EditText) msg.obj;
			Common_EditBox.clickUpEdit(edit);
			break;
		case ViewEvents.CLICK_DN_EDIT:
			EditText edit1 = (EditText) msg.obj;
			Common_EditBox.clickDnEdit(edit1);
			break;
		case ViewEvents.CHANGE_EDIT:
			Common_EditBox.chageEditStr(msg.arg1, (String) msg.obj);
			break;
		case ViewEvents.CHANGE_EDITTEXT:
			String str = ((String) msg.obj);
			// Only edit ids 14 and 27 are handled, and text for any other id is dropped.
			switch (msg.arg1) {
			case 14:// 新用户输入用户名
				EditText edittext = Common_EditBox
						.getCurEdit(14);
				edittext.setText(str);
				break;
			case 27:
				EditText edittext2 = Common_EditBox
						.getCurEdit(27);
				edittext2.setText(str);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
}
