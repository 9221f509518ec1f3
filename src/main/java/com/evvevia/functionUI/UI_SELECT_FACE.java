/*
 * Shows a pop-up grid of chat face icons cut from one sprite sheet, with a title bar and close
 * button, and turns a tapped face into a short code. init builds the views and gives each face a
 * button ID offset by BUTTON_START. doEvent maps a pressed ID back to its face index, appends the
 * code to the static faceStr, posts it with editBox_type to the owning GameScreen and closes the
 * pop-up.
 */
package com.evvevia.functionUI;

import android.os.Message;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_BUTTON_BOXS;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_SELECT_FACE extends GameUi{
	
	private final int FACE_NUM=94;
	private final byte EXIT=1;private final byte EXIT_LAYER=1;
	private final byte TITLEBAR=2;private final byte TITLEBAR_LAYER=0;
	private final byte LABLE=3;private final byte LABLE_LAYER=0;
	private final byte BOXS=4;private final byte BOXS_LAYER=0;
	
	private final byte BUTTON_START=5;
	private GameScreen gameScreen;
	/**
	 * Static, so codes accumulate across every instance and selection; this class only appends to
	 * it.
	 */
	public static String faceStr="";
	private static int editBox_type=27;
	
	public static void setEditBox_type(int type){
		editBox_type=type;
	}
	
	public UI_SELECT_FACE(AbstractView vs, int x, int y, int w, int h, int order, int parentID,String scrName) {
		super(vs, x, y, w, h, order, parentID,scrName);
	}

	public void init() {
		gameScreen=(GameScreen)vs;
		UI_TitleBar titlebar=new UI_TitleBar(this);
		titlebar.setItemProperty(Utils.getDip(0), (Utils.getDip(28)), Utils.getDip(w), Utils.getDip(55), TITLEBAR, TITLEBAR_LAYER, false,false);
		titlebar.setTitle("\u9009\u62e9\u8868\u60c5", -1);
		addNewView(titlebar);
		
		UI_EXIT exit=new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, EXIT_LAYER, false, true);
		exit.echoEnd=true;
		addNewView(exit);
		
		UI_BUTTON_BOXS ubb=new UI_BUTTON_BOXS(this);
		// These box coordinates are raw, not passed through getDip: inset by HalfScreen_StartX on
		// both sides, 97 from the top, and h-145 tall.
		ubb.setItemProperty(Defaults.HalfScreen_StartX, 97, w-Defaults.HalfScreen_StartX-Defaults.HalfScreen_StartX, h-105-40, BOXS, BOXS_LAYER, true,true);
		GLClip[][] bmp=new GLClip[FACE_NUM][2];
		String[] labels=new String[FACE_NUM];
		int[] buttonIds=new int[FACE_NUM];
		// faces are 24x24 cells in a 16-column sheet
		for(int c=0;c<FACE_NUM;c++){
			// For face 17 this cuts the cell at x 24, y 24.
			bmp[c][0]=GUtils.getImgFromBigImg(Defaults.chatFaceImg[0], c%16*24, c/16*24, 24, 24);
			bmp[c][1]=GUtils.getBigImg(bmp[c][0], 36, 36);
			labels[c]="";
			// Face 0 gets ID 5 and face 93 gets ID 98, so IDs below BUTTON_START belong to the
			// exit, title bar and box views.
			buttonIds[c]=c+BUTTON_START;
		}
		ubb.setSelfProperty(Utils.getDip(56), Utils.getDip(56), Utils.getDip(30), Utils.getDip(30), bmp,labels,buttonIds);
		addNewView(ubb);
	}
	
	
	private String getFaceStr(int id){
		int temp=id-BUTTON_START;
		// Pads to two digits: ID 5 gives "=00", ID 20 gives "=15".
		return temp<10?("=0"+temp):("="+temp);
	}
	
	
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}
	
	
	@Override
	public void update() {
		super.update();
	}

	
	@Override
	public void doEvent(int whichEvent, int index, int state) {
		switch(whichEvent){
		case 13:
			// Only state 0 on a face button sends; other indices are ignored.
			if(state==0&&index>=BUTTON_START){
				faceStr+=getFaceStr(index);
				Message msg=new Message();msg.what=11;
				msg.arg1=editBox_type;
				msg.obj=faceStr;
				gameScreen.sendHandlerMessage(msg);
				closeSelf();
			}
			break;
		// Closes without sending any code.
		case 14:
			closeSelf();
			break;
		}
	}

}
