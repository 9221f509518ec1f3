/*
 * A half-screen dialog where the player types a title name. The heading, the maximum length and
 * the help text all depend on screen.gameWorld.lingquType: type 1 is a personal title shown after
 * a prefix, type 2 is a sworn-brotherhood title, and other values get defaults. init builds the
 * widgets in order: the heading, the close button, the prefix label, the input box, the submit
 * button and the help text box. On submit, doEvent stores the typed text in
 * gameWorld.jieyiNameTemp, queues a confirmation alert and closes the dialog.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class NpcLingQuChengHaoMenu extends GameUi{
	/**
	 * Item ids for the child views. doEvent and getItemById find views by these values, so each
	 * must stay distinct within this menu.
	 */
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte INPUT = 2;	
	private final byte TEXT = 3;
	private final byte TITLENAME = 4;
	private final byte BOTTOM = 5;
	
	private GameScreen screen;
	
	public NpcLingQuChengHaoMenu(AbstractView gs, int x, int y, int w, int h, int id, int layer) {
		super(gs, x, y, w, h, id, layer, "dg/half-screen.n");
		// The cast assumes the owner is always a GameScreen; any other AbstractView throws
		// ClassCastException here.
		screen = (GameScreen) gs;
	}
	public void init(){
		
		UIUtils.addTitleBar(this, Utils.getDip(0), Utils.getDip(0), Utils.getDip(w), Utils.getDip(105), TITLE, pointer_layer, "领取称号", 0xffffff00);      //头部
        UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer+1);     //关闭按钮
        
        String nameString = "";
        // Type 1 shows the stored chenghaoTitle followed by "之" as a prefix in front of the input.
        // Type 2 shows a fixed label, and any other type leaves the label empty.
        if(screen.gameWorld.lingquType == 1){
        	nameString = screen.gameWorld.chenghaoTitle + "之";
        }else if(screen.gameWorld.lingquType == 2){
        	nameString = "结义称号";
        }
        
        UIUtils.addTitleBar(this, UIConstants.getUIXDIP(30), UIConstants.getUIXDIP(110), UIConstants.getUIXDIP(150), UIConstants.getUIXDIP(40), TITLENAME, pointer_layer, nameString, 0xffff4141);
        
        // Maximum number of characters accepted: 3 for type 1, 4 for type 2 and 5 otherwise. The
        // values for types 1 and 2 match the limits stated in the help text below.
        int  inputNum = 5;
        if(screen.gameWorld.lingquType == 1){
        	inputNum = 3;
        }else if(screen.gameWorld.lingquType == 2){
        	inputNum = 4;
        }
        
        UI_InputBox inputbox = new UI_InputBox(this, inputNum);//最大字符数
        inputbox.setItemProperty(Utils.getDip(180), Utils.getDip(110), Utils.getDip(w-220), Utils.getDip(40), INPUT, pointer_layer, true, true);
        inputbox.setEditAction(6);
        inputbox.setSelfProperty(0xff000000, 0xffffffff, 1, 1, 0xff00ff00, "",41, 0, 0);
        inputbox.echoEnd = true;
        addNewView(inputbox);
        
        
        UI_Button button = new UI_Button(this);
        button.setItemProperty(UIConstants.getUIXDIP(w -130), UIConstants.getUIXDIP(160), UIConstants.getUIXDIP(90), UIConstants.getUIXDIP(45), BOTTOM, pointer_layer+1, false, true);
        button.setSelfProperty("提交", 0xffffffff);
        button.echoEnd = false;
        addNewView(button);        
        
        UI_TextBox textBox = new UI_TextBox(this);
        textBox.setItemProperty(Utils.getDip(40), Utils.getDip(220), Utils.getDip(w-80), Utils.getDip(h-260), TEXT, pointer_layer, true, true);
        String[] temp = null;
        if(screen.gameWorld.lingquType == 1){
        	 temp = new String[]{
         			"结义称号由结义时的队长填写，结义称号确定后不可更改，结义称号也是个人称号的前缀称号，当您填写完个人称号后，个人称号将与结义称号组合使用，个人称号最多不超过3个字符，确定后的个人称号将无法更改！",
         	};
        }else if(screen.gameWorld.lingquType == 2){
        	temp = new String[]{
           		"结义称号是玩家结义金兰的标志，也是玩家结义后的统一前缀称号，一旦确定将无法修改，名称的内容最多不超过4个字符!当队长填好结义称号后，需要支付30金币才可完成结义金兰，结义成功后，玩家可通过领取称号设置自己的个性称号。"
           	};
        }else{
        	// Any other lingquType gets placeholder text.
        	temp = new String[]{
            		"xxx"
            	};
        }
        	
        textBox.setSelfProperty(null, 0xFF000000, temp, new int[]{0xffa4d61d,0xffa4d61d,0xffa4d61d,0xffa4d61d,});//text
        textBox.echoEnd = true;
        addNewView(textBox); 
        
	}
	@Override
	public void doEvent(int type, int id, int action) {
		// Only events of type 13 with action 0 are handled; everything else is ignored.
		if (type == 13 && action == 0) {
            switch(id){
            case BOTTOM:
            	// The text is stored before it is checked, so an empty submission still overwrites
            	// jieyiNameTemp. Only non-empty text raises the confirmation and closes the menu.
            	screen.gameWorld.jieyiNameTemp = ((UI_InputBox) this.getItemById(INPUT)).getEditText();
            	if(screen.gameWorld.jieyiNameTemp.length() > 0){
            		// The menu closes right after queuing alert 668, so the confirmation is
            		// answered outside this class.
            		screen.gameWorld.addFrontAlertMessage("确定用此称号", 668);
            		this.closeSelf();
            	}
            	break;
            
            }
		}
	}
}
