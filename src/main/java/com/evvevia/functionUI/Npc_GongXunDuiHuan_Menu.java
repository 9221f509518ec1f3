/*
 * Builds a half-screen NPC panel for exchanging merit (功勋). One list shows the current and next
 * official post, with the level and merit the next post needs. A second list shows the user's
 * experience and merit, and an input box takes a merit amount. init reads every value once from
 * screen.gameWorld, so both lists show a snapshot taken when init runs. doEvent handles the two
 * buttons: the post button raises a confirmation alert, and the experience button parses the input
 * and sends an exchange request.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class Npc_GongXunDuiHuan_Menu extends GameUi{
	
	/**
	 * View ids passed to setItemProperty; doEvent and getItemById match on these, so each one must
	 * stay unique within this panel.
	 */
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte GONGXUN_LIST = 2;
	
	private final byte EXP_LIST = 3;
	private final byte DUTY_BOTTOM=4;
	private final byte EXP_BOTTOM=5;
	private final byte HONNOUR_TITLE=6;
	private final byte HONNOUR_INPUT=7;
	
	private GameScreen screen;
	 
	/**
	 * The view must be a GameScreen, or the cast throws ClassCastException; every later data
	 * access goes through screen.gameWorld.
	 */
	public Npc_GongXunDuiHuan_Menu(AbstractView gs, int x, int y, int w, int h, int id,
			int layer) {
		super(gs, x, y, w, h, id, layer, "dg/half-npcquest.n");

		screen = (GameScreen)gs;
	}
	
	public void init() {
		UIUtils.addTitleBar(this, UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(0), 
				UIConstants.getUIXDIP(w), UIConstants.getUIXDIP(105),(byte)0, 
				pointer_layer, "功勋兑换", 0xffffff00);
//		通用关闭按钮
		UIUtils.addExit(this, UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEX),
				UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEY)
				, UIConstants.getUIXDIP(Defaults.CLOSE_W),
				UIConstants.getUIXDIP(Defaults.CLOSE_W), (byte)EXIT, pointer_layer+1);
		
		// Row 0 holds the labels and row 1 the matching values, so both arrays need the same
		// length, four here.
		String info[][] = new String[2][];
		info[0] = new String[] { "当前官职：", "下一官职：", "需要等级：", "需要功勋：" };
		info[1] = new String[] { screen.gameWorld.user.title,
				screen.gameWorld.nextDutyName,
				String.valueOf(screen.gameWorld.nextDutyNeedLevel),
				String.valueOf(screen.gameWorld.nextDutyNeedHonour)};
		UI_List list = new UI_List(this);
		list.setItemProperty(UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(120),
				UIConstants.getUIXDIP(w-200), UIConstants.getUIXDIP(3*50),
				GONGXUN_LIST, pointer_layer, true, true);
		// Two column widths: 100 for the labels and w / 2 - 100 for the values, so w = 600 gives
		// columns of 100 and 200.
		list.setSelfProperty(new int[] { 100, w / 2 - 100 },
				new boolean[2],
				info, new int[][] { { -1,
						-1, -1,
						-1 },
						{ -5974499, 
						-5974499,
						-5974499,
						-5974499 } },
				new GLClip[][]{new GLClip[4],new GLClip[4]}, 30);
		list.echoEnd = true;
		addNewView(list);
		
		UI_TitleBar honnourTitle=new UI_TitleBar(this);
		honnourTitle.setItemProperty(UIConstants.getUIXDIP(60), UIConstants.getUIXDIP(280),
				UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(40), HONNOUR_TITLE,
				pointer_layer, false, false);
		honnourTitle.setTitle("输入功勋:", -528216);
		honnourTitle.setIsCenter(false);
		addNewView(honnourTitle);
		
		UI_InputBox inputbox=new UI_InputBox(this);
		inputbox.setItemProperty(UIConstants.getUIXDIP(180), UIConstants.getUIXDIP(280)
				, UIConstants.getUIXDIP(150), UIConstants.getUIXDIP(40), HONNOUR_INPUT, pointer_layer,
				true, true);
		inputbox.setSelfProperty(0xff000000, 0xffffffff, 2, 1, 0xff00ff00, null,21);
		inputbox.echoEnd = true;
		addNewView(inputbox);
		String info1[][] = new String[2][];
		info1[0] = new String[] { "当前经验：", "当前功勋：" };
		info1[1] = new String[] { String.valueOf(screen.gameWorld.user.exp),
				String.valueOf(screen.gameWorld.user.nationHonor)};
		UI_List list1 = new UI_List(this);
		list1.setItemProperty(UIConstants.getUIXDIP(40), UIConstants.getUIXDIP(360),
				UIConstants.getUIXDIP(w-200), UIConstants.getUIXDIP(80*1),
				EXP_LIST, pointer_layer, true, true);
		list1.setSelfProperty(new int[] { 100, w / 2 - 100 },
				new boolean[2],
				info1, new int[][] { { -1,
						-1, -1,
						-1 },
						{ -5974499, 
						-5974499,
						-5974499,
						-5974499 } },
				new GLClip[][]{new GLClip[4],new GLClip[4]}, 30);
		list1.echoEnd = true;
		addNewView(list1);
		
		// Both buttons sit at x = w - 140, one near the post list (y 150 against 120) and one
		// level with the experience list (y 360).
		UI_Button button=new UI_Button(this);
		button.setItemProperty(UIConstants.getUIXDIP(w-140), UIConstants.getUIXDIP(150),
				UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(50), DUTY_BOTTOM,
				pointer_layer+1, false, true);
		button.setSelfProperty("官职兑换",-1);
		button.echoEnd = false;
		addNewView(button);
		
		UI_Button button1=new UI_Button(this);
		button1.setItemProperty(UIConstants.getUIXDIP(w-140), UIConstants.getUIXDIP(360),
				UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(50), EXP_BOTTOM,
				pointer_layer+1, false, true);
		button1.setSelfProperty("经验兑换",-1);
		button1.echoEnd = false;
		addNewView(button1);
	}
	
	public void doEvent(int type, int id, int action) {
			
		// Only type 13 with action 0 is handled; every other event falls through and is ignored.
		if (type == 13 && action == 0) {

			switch (id) {
			
			case DUTY_BOTTOM:
				// No request is sent from here; the alert carries code 242, and any follow-up
				// depends on how that alert code is handled.
				screen.gameWorld.addFrontAlertMessage("你确定要申请吗？", 242);

				break;
			case EXP_BOTTOM:
				UI_InputBox input=(UI_InputBox) getItemById(HONNOUR_INPUT);
				String inputHonour=input.getEditText();
				// Only a positive parsed value is sent; a result of zero or below is dropped
				// without any message to the user.
				int value=Utils.String2Int(inputHonour);
				if(value>0)
				screen.gameWorld.send_HONOUR_CHANGE_Message(value);
				break;
			default:
				break;
			}
		}
	}

}
