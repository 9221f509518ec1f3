/*
 * Shows a centred modal alert with a text message and zero, one or two buttons, and runs the
 * action the pressed button means for the alert's kind. newAlert fills in the message and the
 * buttons, doEvent records the first event that arrives, and update consumes that record on the
 * next frame. Only an event of type 13 is acted on: the alert closes, then work passes to a
 * handler picked by the parent view kind (menu, game screen or T4game) and the alert type. That
 * handler then calls into the parent, for example returning to login, changing state, opening the
 * update page and finishing the activity, or posting a handler message.
 */
package com.evvevia.functionUI;

import android.os.Message;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.view.T4game;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class GameErrorAlert  extends GameUi {
	/** 提示框ID */
	public static final int ALERT_ID = 399;
	/** 提示框层 */
	public static final int ALERT_LAYER = 399;
	
	/** view type */
	public static final byte VIEW_MENU = 0;
	/** view type */
	public static final byte VIEW_SCREEN = 1;
	/** view type */
	public static final byte VIEW_T4GAME = 2;
	
	/** 按钮类型：只有ok */
	public static final byte BTN_TYPE_ONLY_OK = 0;
	/** 按钮类型：只有cancel */
	public static final byte BTN_TYPE_ONLY_CANCEL = 1;
	/** 按钮类型：既有ok也有取消 */
	public static final byte BTN_TYPE_BOTH = 2;
	
	/** state type */
	public static final byte ERR_STATE = 1;
	
	/** alert type 网络异常 */
	public static final byte ALERT_NET_ERR = 0;
	/** alert type 提示更新新版本 */
	public static final byte Result_Code_warning_update_version = 2;
	/** alert type 强制更新新版本 */
	public static final byte Result_Code_must_update_version = 3;
	/** alert type 注册用户已存在 */
	public static final byte RESULT_CODE_REG_USER_EXISTING = 4;
	/** alert type 激活及注册通用错误提示 */
	public static final byte T4_COMMON_ERROR = 5;
	public static final byte T4_RESULT_CODE_REG_USER_EXISTING = 6;
	/** alert type  */
	public static final byte T4_RESULT_USER_CENTER = 7;
	/** alert type  */
	public static final byte T4_TCP_CONNECTION_FAIL = 9;
	
	/** alert type 账号不存在 */
	public static final byte MENU_RESULT_ACCOUNT_NULL = 8;
	/** alert type 服务器维护 */
	public static final byte MENU_RESULT_WEIHU = 9;
	
	// alert屏幕宽高
	public static final int alert_w = 350;
	public static final int alert_h = 275;
	
	private byte cur_alert_type = -1;
	private byte cur_view = -1;
	private byte cur_btn_type = -1;
	
	private final byte TEXTBOX = 0;
	private final byte LEFTBUTTON = 1;
	private final byte RIGHTBUTTON = 2;
	
	/**
	 * Parent view passed to the constructor; handleOfScreen casts it to GameScreen, so for
	 * VIEW_SCREEN alerts it must be one.
	 */
	private AbstractView view_super;
	private UI_TextBox textBox;
	
	private GLClip backBitmap;

	
	/**
	 * The box is centred on the UI surface by halving the spare space: for a UI width of 800, x =
	 * (800 - 350) >> 1 = 225.
	 */
	public GameErrorAlert(AbstractView gs) {
		super(gs, (Defaults.UI_W - alert_w) >> 1,
						  (Defaults.UI_H - alert_h) >> 1, 
						  alert_w, 
						  alert_h, 
						  ALERT_ID, 
						  ALERT_LAYER, 
						  null);
		
		backBitmap = GUtils.createImage("dg/alert_bg.n");
		
		view_super = gs;
	}
	
	/**
	 * @param view 提示框的直接父view类型
	 * @param alertType 提示框信息类型(需记在此处)
	 * @param btn_type 按钮类型（只有ok、只有取消、ok和取消同时存在）
	 * @param tip 提示信息内容
	 */
	public void newAlert(byte view, byte alertType, byte btn_type, String tip){
		
		// These three values are read later by updateKey and the handlers, so they must be set
		// before any event is dispatched.
		cur_view = view;
		cur_btn_type = btn_type;
		cur_alert_type = alertType;

		textBox = new UI_TextBox(this);
		// The text box sits 40,50 inside the alert and measures w - 80 by h - 160, i.e. 270 by 115
		// for the 350 by 275 box, before getDip scaling.
		textBox.setItemProperty(Utils.getDip(40), 
								Utils.getDip(50),  
								Utils.getDip(w - 80), 
								Utils.getDip(h - 60 - 100), 
								TEXTBOX, 
								pointer_layer, 
								true, 
								true);
		textBox.setSelfProperty(null, -1, new String[]{tip}, new int[]{-1});
		textBox.setBackImg((GLClip)null);

		textBox.echoEnd = true;
		// Each child is registered under TEXTBOX, LEFTBUTTON or RIGHTBUTTON, the ids clear deletes
		// and the handlers switch on.
		this.addNewView(textBox);
		
		// 底部按钮
		UI_Button btn;
		// The button carrying the ok images gets id LEFTBUTTON and the one carrying the cancel
		// images gets RIGHTBUTTON. Any btn_type other than the three constants adds no button.
		if(cur_btn_type == BTN_TYPE_BOTH){
			// right btn ok
			btn = new UI_Button (this);
			// The y value h - 86 (189 for this box) is not passed through getDip, unlike the x,
			// width and height.
			btn.setItemProperty(Utils.getDip(w - 46 - 100), 
								h - 86, 
								Utils.getDip(96), 
								Utils.getDip(44), 
								LEFTBUTTON, 
								pointer_layer, 
								false, 
								true);
			btn.setSelfProperty("", (int)0xff00ff00);
			btn.setNewImg("dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n");

			btn.echoEnd = true;
			this.addNewView(btn);
			
			// left btn cancel
			btn = new UI_Button (this);
			btn.setItemProperty(Utils.getDip(50), 
		                        h - 86, 
		                        Utils.getDip(96), 
		                        Utils.getDip(44), 
		                        RIGHTBUTTON, 
		                        pointer_layer, 
		                        false, 
		                        true);
			btn.setSelfProperty("", (int)0xff00ff00);
			btn.setNewImg("dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n");

	    	btn.echoEnd = true;
	    	this.addNewView(btn);
			
		}else if(cur_btn_type == BTN_TYPE_ONLY_OK){
			// only ok btn
			btn = new UI_Button (this);
			// With a single button, (w - 96) / 2 = 127 centres the 96-wide button in the 350-wide
			// box.
			btn.setItemProperty(Utils.getDip((w - 96) / 2), 
		                        h - 86, 
		                        Utils.getDip(96), 
		                        Utils.getDip(44), 
		                        LEFTBUTTON, 
		                        pointer_layer, 
		                        false, 
		                        true);
			btn.setSelfProperty("", (int)0xff00ff00);
			btn.setNewImg("dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n");
			
			btn.echoEnd = true;
			this.addNewView(btn);
			
		}else if(cur_btn_type == BTN_TYPE_ONLY_CANCEL){
			// only cancel btn 
			btn = new UI_Button (this);
			btn.setItemProperty(Utils.getDip((w - 96) / 2), 
		                        h - 86, 
		                        Utils.getDip(96), 
		                        Utils.getDip(44), 
		                        RIGHTBUTTON, 
		                        pointer_layer, 
		                        false, 
		                        true);
			btn.setSelfProperty("", (int)0xff00ff00);
			btn.setNewImg("dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n");

			btn.echoEnd = true;
			this.addNewView(btn);
		}
	}
	
	@Override
	public void draw(GL10 gl){
		
		GLClipArea.finish();
		
		// For T4game alerts the first draw only loads the shared full-screen loading image; later
		// draws paint it over the whole canvas before the alert background.
		if(cur_view == VIEW_T4GAME){
			if(UIUtils.loadingImage == null){
				int index = 1;
				UIUtils.loadingImage = GUtils.createImage("loadimg/"+ (index) + ".n");
			}else{
				UIUtils.loadingImage.draw(null, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
			}
		}
                
		if(backBitmap != null){
			GUtils.drawBitmap(backBitmap, screen_x, screen_y, gl);
		}
		
		// Children (text and buttons) are drawn last so they sit on top of the background.
		super.draw(gl);
	}
	
	@Override
	public void update(){
		super.update();
		// The pending event is handled once per frame, after the base update.
		updateKey();
	}
	
	private void clear(){
		delViewById(TEXTBOX);
		delViewById(LEFTBUTTON);
		delViewById(RIGHTBUTTON);
		
		textBox = null;
		backBitmap = null;
	}
	
	/**
	 * -9999 marks "no pending event"; doEvent fills acType, acId and acAction only while this mark
	 * is set, so a frame keeps only its first event.
	 */
	private int acType = -9999;
	private int acId;
	private int acAction;
	// 处理doEvent中记录的事件，只有类型13会被消费，其他类型直接复位
	private void updateKey(){
		// A recorded type other than 13 is discarded and reset, so doEvent can record the next
		// event.
		if(acType != -9999 && acType == 13){
			// The alert closes before the handler runs, so anything the handler opens goes onto
			// the parent.
			closeSelf();

			switch(cur_view){
			case VIEW_MENU:
				handleOfMenu(acId);
				break;
			case VIEW_SCREEN:
				handleOfScreen(acId);
				break;
			case VIEW_T4GAME:
				handleOfT4game(acId);
				break;
			}
			acType = -9999;
		}else{
			acType = -9999;
		}
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		if(acType == -9999){
			acType = type;
			acId = id;
			acAction = action;
		}
	}
	
	/**
	 * Both buttons just close the alert for the two menu alert types; other types do nothing here.
	 */
	private void handleOfMenu(int id){
		switch(id){
		case RIGHTBUTTON:
			switch(cur_alert_type){
			case MENU_RESULT_WEIHU:
			case MENU_RESULT_ACCOUNT_NULL:
				closeSelf();
				break;
			}
			break;
			
		case LEFTBUTTON:
			switch(cur_alert_type){
			case MENU_RESULT_WEIHU:
			case MENU_RESULT_ACCOUNT_NULL:
				closeSelf();
				break;
			}
			break;
		}
	}
	
	/**
	 * Only LEFTBUTTON acts here: a network error returns the screen to login, ERR_STATE moves it
	 * to state 10.
	 */
	private void handleOfScreen(int id){
		GameScreen temp = (GameScreen)view_super;
		switch(id){
		case LEFTBUTTON:
			switch(cur_alert_type){
			case ALERT_NET_ERR:
				temp.backLongin();
				break;
			case ERR_STATE:
				temp.setState((byte) 10, true);
				break;
			}	
			break;
		}
	}

	/**
	 * Both update-version types open Defaults.wapUpdateUrl and finish the current activity. The
	 * others call the T4game parent held in vs.
	 */
	private void handleOfT4game(int id){
		switch(id){
		case LEFTBUTTON:
			switch(cur_alert_type){
			
			case Result_Code_warning_update_version:
				UIUtils.OpenIE(Defaults.wapUpdateUrl);
				Start.getCurActivity().finish();
				break;
				
			case Result_Code_must_update_version:
				UIUtils.OpenIE(Defaults.wapUpdateUrl);
				Start.getCurActivity().finish();
				break;
				
			case T4_RESULT_USER_CENTER:
				((T4game)vs).addUserCenterView();
				break;
				
			case T4_RESULT_CODE_REG_USER_EXISTING:
				((T4game)vs).backRegister();
				break;
				
			case T4_COMMON_ERROR:
				// Unlike the right button below, the left button also drops the cached main menu
				// before posting message 3.
				ViewManager.getInstance().mainMenu = null;
				((T4game)vs).sendHandlerMessage(3);
				break;
			case T4_TCP_CONNECTION_FAIL:
				Start.getCurActivity().finish();
				break;
			}
			break;
			
		case RIGHTBUTTON:
			switch(cur_alert_type){
			case Result_Code_warning_update_version:
				// The warning-update cancel posts a Message with what 13 and the parent view as
				// obj through the T4game handler.
				Message msgTemp = new Message();
				msgTemp.obj = vs;
				msgTemp.what = 13;
				((T4game)vs).sendHandlerMessage(msgTemp);
				break;
			case T4_COMMON_ERROR:
				((T4game)vs).sendHandlerMessage(3);
				break;
				
			case T4_TCP_CONNECTION_FAIL:
				break;
				
			}
			break;
			
		}
	}
}
