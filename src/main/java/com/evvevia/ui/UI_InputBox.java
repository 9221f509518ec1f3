/*
 * Draws a text field with OpenGL, while the Android EditText behind it is created, focused and
 * removed by the view's handler through messages sent from here. setSelfProperty posts message 7
 * with the text, length limit, id, input type and IME action. Once setEdit attaches an EditText,
 * draw reads its text each frame, and release posts message 8 to remove it. childId 1 masks the
 * text with asterisks, and childId 11 wraps it over several lines.
 */
package com.evvevia.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.gl.image.GLImage;
import com.evvevia.view.UIFrame;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.wellero.R;

import javax.microedition.khronos.opengles.GL10;

public class UI_InputBox extends UI_Super implements IViewText{
	public static final String name = "UI_InputBox";
	
	private GLClip glClip;
	
	private int padColor;
	public String ShowString;

	private Bitmap back;

	private GLImage glBack;
	private EditText edit;
	private String[] splitText;
	private Message msg;

	public static final int TYPE_TEXT = 1;
	public static final int TYPE_NUM = 3;

	/**
	 * IME action put in the create message, so setEditAction has an effect only before
	 * setSelfProperty.
	 */
	private int edit_action=5;//输入法行为
	public static final int ACTION_NEXT = 5;
	public static final int ACTION_DONE = 6;

	/**
	 * Length limit passed to the handler. It stays -1 unless the two-argument constructor sets it.
	 */
	private int limitNum = -1;

	/**
	 * Stays false until draw has loaded the default background once. setNotDrawBack sets it so
	 * that this load never happens.
	 */
	private boolean initOver = false;
	private int pad = 1;
	private int fontColor = 0xff000000;

	private String mimaString = "********************";

	private int childId = 0;// 组件的id

	public UI_InputBox(GameUi ui) {
		super(ui);
		type = 2;
	}

	public void setEdit(EditText edit) {
		this.edit = edit;
	}

	private void initGL() {
		// The cast requires the edit drawable to be a bitmap drawable.
		Drawable dd = Start.getCurActivity().getResources().getDrawable(R.drawable.edit);
		BitmapDrawable drawable = (BitmapDrawable) dd;
		back = drawable.getBitmap();
		glBack = new GLImage(name);
		glBack.init(back);
		glClip= new GLClip(name,true);
		initOver = true;
	}

	public void setNotDrawBack() {
		initOver = true;
	}
public void setBackImage(GLClip glc){
	this.glClip=glc;
}
	public UI_InputBox(GameUi ui, int limitnum) {
		this(ui);
		limitNum = limitnum;
		type = 2;
	}

	public void setEditAction(int action){
		this.edit_action = action;
	}
	private int getNewPosX(int x) {
		// Scales a coordinate laid out for an 800 by 480 screen to the real screen when BIGSCREEN
		// is set. Example: x 400 on a 1280 wide screen gives 640.
		return (Start.BIGSCREEN ? Start.SCREEN_WID * x / 800 : x);
	}

	private int getNewPosY(int y) {
		return (Start.BIGSCREEN ? Start.SCREEN_HEI * y / 480 : y);
	}

	public void setSelfProperty(int backcolor, int fontcolor, int inputtype,
			int padd, int polor, String st, int commonIdEditBox) {
		fontColor = fontcolor;
		// The EditText is built by the handler from this bundle, not here.
		msg = new Message();
		this.childId = commonIdEditBox;
		msg.what = 7;
		msg.obj = this;
		Bundle bundle = new Bundle();
		bundle.putString("text", st);
		bundle.putInt("limitNum", limitNum);
		bundle.putInt("id", commonIdEditBox);
		bundle.putInt("type", inputtype);
		bundle.putInt("action", this.edit_action);
		msg.setData(bundle);
		ui.vs.sendHandlerMessage(msg);
	}

	public void setSelfProperty(int backcolor, int fontcolor, int inputtype,
			int padd, int polor, String st, int commonIdEditBox, int off_x,
			int off_y) {

		fontColor = fontcolor;
		msg = new Message();
		this.childId = commonIdEditBox;
		msg.what = 7;
		msg.obj = this;
		Bundle bundle = new Bundle();
		bundle.putString("text", st);
		bundle.putInt("limitNum", limitNum);
		bundle.putInt("id", commonIdEditBox);
		bundle.putInt("type", inputtype);
		bundle.putInt("action", this.edit_action);
		msg.setData(bundle);
		ui.vs.sendHandlerMessage(msg);
	}


	public void setEdit(int offx) {
		// Shifts the attached EditText sideways. It needs setEdit to have run first, and the
		// widget must use RelativeLayout params.
		RelativeLayout.LayoutParams layout2 = (RelativeLayout.LayoutParams) edit
				.getLayoutParams();
		layout2.leftMargin += offx;
		edit.setLayoutParams(layout2);
	}

	private void setEditLen(int len) {
		// Replaces any earlier filters with a single maximum length.
		InputFilter[] filters = { new InputFilter.LengthFilter(len) };
		edit.setFilters(filters);
	}

	@Override
	public void draw(GL10 gl, int ofx, int of_y) {
		if (!initOver)
			initGL();
		GLClipArea.begin(x+ofx, y+of_y, w, h+2);
			if (glClip != null)
				glClip.draw(gl, x+ofx, y+of_y, w, h);

		if (edit != null) {
			String text = edit.getText().toString();
			// Centers one line of text vertically in the box.
			int offy = (h - FontUtils.getStringHeight("人")) >> 1;
			if (childId == 1) {
				// The mask has one asterisk for each character of the text.
				String password = text.replaceAll("(?s).", "*");
				FontUtils.drawString(password, x + ofx + 10, y + of_y + offy,-1, 0,fontColor, gl);
			} else if (childId == 11) {
				// The wrapped lines are drawn after the clip ends, so they are not cut to the box
				// height. Each line sits Defaults.sfh plus 3 pixels below the one before.
				splitText = FontUtils.splitStringOneScreen(text, w-10);
				GLClipArea.finish();
				for (int c = 0; c < splitText.length; c++) {
					FontUtils.drawString(splitText[c], x + ofx + 10, y + of_y+ (Defaults.sfh + 3) * c+5, -1, 0, fontColor,gl);
				}
			} else {
				FontUtils.drawString(text, x + ofx + 10, y + of_y + offy, -1, 0,fontColor, gl);
			}
		}
		GLClipArea.finish();
	}

	public void delEditText() {
		Message ms = new Message();
		ms.what = 8;

		ms.arg1 = childId;
		Log.e("         ", "   删除组件=" + childId );
		ui.vs.sendHandlerMessage(ms);
	}

	public String getEditText() {
		String s = "";
		if (edit != null)
			s = ((EditText) UIFrame.getInstance().getUIById(this.childId))
					.getText().toString().trim();
		else
			Log.i("UI_InputBox", "没有获得edit");
		return s;
	}

	@Override
	public void release() {
		UiImageManager.realeaseClip(glClip);
		// Removing the widget through the handler means the field must be set up again after
		// release.
		delEditText();
		edit = null;
	}

	@Override
	public void setFocus(boolean b) {
	}

@Override
public void refreshView(String text) {
	}

@Override
public void clickDown() {
		// Press sends message 10 and release sends message 9 with the EditText, so the handler
		// acts on the widget rather than this drawing code.
		Message msg = new Message();
		msg.what = 10;
		msg.obj = edit;
		ui.vs.sendHandlerMessage(msg);
}
/**
 * 更改输入框默认文字
 * @param str
 */
public void changeTxtString(String str){
	Message msg = new Message();
	// Message 11 carries the new text and childId for the handler to apply.
	msg.what = 11;
	msg.arg1 = childId;
	msg.obj = str;
	ui.vs.sendHandlerMessage(msg);
}
@Override
public void clickUp() {
	Message msg = new Message();
	msg.what = 9;
	msg.obj = edit;
	ui.vs.sendHandlerMessage(msg);
}

@Override
public void releaseActive() {
}

@Override
public void infoDialogClose() {
}

}
