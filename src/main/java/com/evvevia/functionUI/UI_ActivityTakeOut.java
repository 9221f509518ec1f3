/*
 * Builds a half-screen dialog where the player types an activation code and claims a gift package.
 * init lays out a title bar, close button, label, input box, claim button and instruction text,
 * each under a fixed view id. doEvent closes the dialog on type 14. On a press of the claim button
 * it reads the input box and either raises an alert for empty input or sends the code with the
 * current activity id and type of the world. gs is set only in init, so init must run before any
 * event arrives.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_ActivityTakeOut extends GameUi {
	private GameScreen gs;
	/**
	 * Instruction text for the text box, stating that each activation code can be used only once.
	 */
	private String MenuString="请您在输入框中输入正确的激活码信息，每个激活码仅可使用一次！";
	/**
	 * View ids and pointer layers for the child views; doEvent relies on BUTTON being 6 and EDIT
	 * being 4.
	 */
	private final byte EXIT = 1;
	private final byte EXIT_LAYER = 1;
	private final byte TITLEBAR = 2;
	private final byte TITLEBARLAYER = 0;
	private final byte StringIt = 3;
	private final byte StringIt_Layer = 0;
	private final byte EDIT = 4;
	private final byte EDIT_LAYER = 0;
	private final byte TEXTBOX = 5;
	private final byte TEXTBOX_LAYER = 0;
	private final byte BUTTON = 6;
	private final byte BUTTON_LAYER = 7;

	public UI_ActivityTakeOut(AbstractView fatherView, int x, int y, int w,
			int h, int pID, int pointer_layer) {
		super(fatherView, x, y, w, h, pID, pointer_layer, "dg/half-screen.n");
	}

	
	public void init()
	{
		gs = (GameScreen) vs;
		UI_TitleBar titlebar = new UI_TitleBar(this);
		titlebar.setItemProperty(Utils.getDip(0), Utils.getDip(0),
				Utils.getDip(w),
				Utils.getDip(105), TITLEBAR, TITLEBARLAYER, false, false);
		titlebar.setTitle("领取礼包",-1);
		addNewView(titlebar);
			
		UI_EXIT exit=new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, 
		        EXIT_LAYER, false, true);
		exit.echoEnd = true;
		addNewView(exit);
		
		UI_StringItem strintItem = new UI_StringItem(this);
		strintItem.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(115),
				Utils.getDip(w-20),
				Utils.getDip(30), StringIt, StringIt_Layer, false, false);
		strintItem.setSelfProperty("请输入激活码：", 0xFF00FFFF, true, false, -1,false);
		strintItem.setBackImage((GLClip) null);
		addNewView(strintItem);
		
		// Input box under id EDIT, whose text doEvent reads on a claim press.
		UI_InputBox inputbox2 = new UI_InputBox(this);
		inputbox2.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(155),
				Utils.getDip(w-Defaults.HalfScreen_StartX*2),
				Utils.getDip(30), EDIT, EDIT_LAYER, true, true);
		inputbox2.setSelfProperty(0XFFFFFFFF, -16777216,1,2, 0XFF00FFFF,null,13);
		inputbox2.echoEnd = true;
		addNewView(inputbox2);
		
		// Claim button on layer 7, above the other children; doEvent matches its id 6.
		UI_Button button2 = new UI_Button(this);
		button2.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(195),
				Utils.getDip(w-Defaults.HalfScreen_StartX*2),
				Utils.getDip(45), BUTTON, BUTTON_LAYER, false, true);
		button2.setSelfProperty("领取", 0xFF00FF00);
		button2.echoEnd = false;
		addNewView(button2);
		
		UI_TextBox textBox = new UI_TextBox(this);
		textBox.setItemProperty(Utils.getDip(Defaults.HalfScreen_StartX), Utils.getDip(250),
				Utils.getDip(w-Defaults.HalfScreen_StartX*2),
				Utils.getDip(165), TEXTBOX, TEXTBOX_LAYER, true, true);
		textBox.setSelfProperty(null, -16777216,new String []{MenuString},new int[]{-1});
		textBox.echoEnd = true;
		addNewView(textBox);
	}
	
	
	public void draw(GL10 gl)
	{
		 super.draw(gl);
	}
	public void doEvent(int type,int id,int action){
		// Type 14 closes screen UI 1 and then the half screen.
		if(type == 14){
			GameScreen vs = (GameScreen) this.vs;
			vs.closeScreenUI(1);
			gs.closeHalfScreen();
		}
		// Only type 13 on id 6, the claim button, with action 0 counts as a claim press.
		if(type == 13)
		if(id == 6)
			if(action == 0)
		{
			// An empty edit text is turned into an alert; any other text is sent with the
			// current activity id and type.
			if(((UI_InputBox)getItemById(4)).getEditText().length()==0)
				((GameScreen)vs).addHalfAlert(1);
			else gs.gameWorld.SendActivity_Takeout_Message(gs.gameWorld.activityId,
					((UI_InputBox)getItemById(4)).getEditText(),gs.gameWorld.activityType);
		}
	}
}
