/*
 * Shows a small input window with an optional message, an input box and confirm and back buttons,
 * stacked from y=5. doEvent dispatches on id alone: back closes the window, and confirm reads the
 * text. When fromScreeId is 0 (role deletion), the text must be exactly "delete" if
 * curStateOfSecurityPW is 0. Otherwise the first confirm only swaps in a new prompt, and later
 * confirms need 6–15 characters. On success the text is stored in roleLogin, the window closes,
 * the view is removed and deletRole runs.
 */
package com.evvevia.functionUI;

import com.evvevia.game.RoleLogin;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Login_InputWidow extends GameUi{
	private final byte ID_msg_item=1;
	private final byte ID_input=2;
	private final byte ID_left_btn=3;
	private final byte ID_right_btn=4;
	
	private RoleLogin roleLogin;
	
	/**0 from delete role function*/
	private int fromScreeId; 

	public Login_InputWidow(AbstractView gs, int x, int y, int w, int h,
			int id, int pointerLayer, String info) {
		super(gs, x, y, w, h, id, pointerLayer, info);
	}

	public void init(RoleLogin rolelogin,String msg,String inputContent,int fromScreenId,int input_len){
		this.roleLogin=rolelogin;
		this.fromScreeId=fromScreenId; 
		
		int y=5;

		
		// The message row is added only for a non-empty message, and y then moves down by two rows
		// of font height plus 8.
		if(msg!=null&&msg.length()>0){
			UI_TitleBar msgitem=new UI_TitleBar(this);
			msgitem.setItemProperty(2, y, w-4, (Defaults.sfh+8)*2	, ID_msg_item, pointer_layer, false, false);
			msgitem.setTitle(msg, 0xFFFFFF00);
			this.addNewView(msgitem);
			y+=(Defaults.sfh+8)*2;	
		}
		
		
		UI_InputBox inputBox=new UI_InputBox(this, input_len);
		inputBox.setItemProperty(2, y, w-4, 	Defaults.sfh+8	, ID_input, 
				pointer_layer, true, true);
		inputBox.setSelfProperty(0xFF000000, 0xFFFFFFFF, 1, 1, 0xFF00FF00, "", 19);
		inputBox.echoEnd=true;
		this.addNewView(inputBox);
		
		
		UI_Button button=new UI_Button(this);
		// Both buttons sit 60 above the window bottom, mirrored from the left and right edges.
		button.setItemProperty(Utils.getDip(30), h-60, Utils.getDip(95), Utils.getDip(45), (byte)ID_left_btn, pointer_layer, false, true);
		button.setBackImg(GUtils.createImage("dg/login/gaoji_sure.n"));
		button.echoEnd=true;
		this.addNewView(button);
		
		
		UI_Button button2=new UI_Button(this);
		button2.setItemProperty(w-Utils.getDip(125), h-60, Utils.getDip(95), Utils.getDip(45), (byte)ID_right_btn, pointer_layer, false, true);
		button2.setBackImg(GUtils.createImage("dg/login/gaoji_back.n"));
		button2.echoEnd=true;
		this.addNewView(button2);
		

	}
	
	/**
	 * Set on the first confirm in secured mode, so the prompt refresh happens once.
	 */
	private boolean isRefreshView=false;
	private void refreshInfo(String msg,int input_len){
		UI_StringItem msgitem=(UI_StringItem)getItemById(ID_msg_item);
		msgitem.setSelfProperty(msg, 0xFFFFFF00, false, false, -1, false);
		
		UI_InputBox inputItem=(UI_InputBox)getItemById(ID_input);
	}
	
	
	@Override
	public void draw(GL10 g) {
		
		GUtils.setColor(0xFF084552);
		// The background extends 20 beyond each side of the window.
		GUtils.fillRect(g, screen_x-20, screen_y, w+40, h);
		GUtils.setColor(0xff000000);
		GUtils.drawRect(g, screen_x-20, screen_y, w+39, h-1);
		super.draw(g);
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		// Type and action are ignored, so any event from a button acts on it.
		switch(id){
		case ID_right_btn:										
				closeSelf();
			
			break;
		case ID_left_btn:
			

			UI_InputBox inputItem=(UI_InputBox)getItemById(ID_input);
			String input_write_String = inputItem.getEditText();
			
			if(fromScreeId==0){
				
				boolean canDeleteRole = false;
				
				// State 0 asks for the literal word "delete"; any other state asks for a
				// password-like entry.
				if(roleLogin.gameWorld.screen.curStateOfSecurityPW==0){
					if(input_write_String.equals("delete"))
						canDeleteRole = true;
				}else{
					// 首次确认时只刷新提示信息
					if(!isRefreshView)
					{
						isRefreshView=true;
						refreshInfo(roleLogin.getDeleteRoleInputWindowAlert(true), 16);
					}
					else
					{
						if(input_write_String.equals(""))
							canDeleteRole = false;
						else if(input_write_String.length()>=6&&input_write_String.length()<16)
							canDeleteRole = true;
						else
							canDeleteRole = false;
					}
				}
				
				// On failure the window stays open and shows no message.
				if(canDeleteRole)
				{
					roleLogin.input_write_String = input_write_String;
					closeSelf();
					roleLogin.delView(fromScreeId);
					roleLogin.deletRole();
				}
				
			}
			
			
			break;
		}
	}
}
