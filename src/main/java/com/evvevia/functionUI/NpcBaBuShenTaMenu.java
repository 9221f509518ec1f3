/*
 * Shows a half-screen NPC dialog for a tower challenge, built from arrays in gameWorld:
 * taOpenState, taCurrentNum and taMaxNum, each indexed by tower up to taOpenLength. init lays out
 * the title, close button, centred background and, for each tower in state 1, a progress bar and a
 * highlight image, then adds the challenge and refresh buttons. doEvent handles press-release
 * events from those buttons. Challenge sends an enter request and closes both this dialog and the
 * NPC dialog. Refresh sends a refresh request and rebuilds the progress bars through refrushView.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;

public class NpcBaBuShenTaMenu  extends GameUi{
	private GLClip backImage;
	private GLClip openImage;
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte TIAOZHAN_BOTTON = 2;
	private final byte REF_BOTTOM = 3;
	private final byte ID_BG_IMAGE = 4;
	private final byte ID_OPEN_IMAGE = 5;
	private final byte ID_NUM = 6;
	private GameScreen screen;
	/**
	 * Offsets of each tower's highlight image, indexed by tower number in init. The y value
	 * shrinks as the tower number rises, so tower 0 is drawn lowest, and there are entries for
	 * towers 0 to 7.
	 */
	private int[][] pos = {{17,366},{17,290},{17,231},{17,177},{17,136},{17,106},{17,75},{17,45}};
	public NpcBaBuShenTaMenu(AbstractView gs, int x, int y, int w, int h, int id, int layer) {
		super(gs, x, y, w, h, id, layer,"dg/half-screen.n");
		screen=(GameScreen) gs;
	}
	
	public void init() {

		// 标题
		UI_ImageBox title = new UI_ImageBox(this);
		title.setItemProperty(UIConstants.getUIXDIP(0), UIConstants.getUIXDIP(0),
				120, 53, TITLE, pointer_layer, false, false);
		title.setSelfProperty(GUtils.createImage("dg/shenwei/title.n"), false, -1);
		addNewView(title);
		
		// 退出
		UIUtils.addExit(this, UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEX), UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEY), UIConstants.getUIXDIP(Defaults.CLOSE_W), UIConstants.getUIXDIP(Defaults.CLOSE_W), EXIT, pointer_layer + 1);
		
		//背图
		UI_ImageBox imageBox;
		backImage = GUtils.createImage("dg/shenwei/fst_dt.n");
		int imgW = backImage.getWidth();
		imageBox = new UI_ImageBox(this);
		// The background is centred horizontally, for example w 480 with a 400-wide image gives x
		// = 40.
		imageBox.setItemProperty(UIConstants.getUIXDIP((w-imgW)/2), UIConstants.getUIXDIP(10),
				imgW, backImage.getHeight(),
				ID_BG_IMAGE, pointer_layer, false, false);
		imageBox.setSelfProperty(backImage, false, -1);
		addNewView(imageBox);
		
		
		// 标题信息
		for (int i = 0 ;i < screen.gameWorld.taOpenLength ; i++ )
		{
			// Only towers whose state is 1 are drawn. Their title bars all share ID_NUM, and
			// refrushView removes every one of them before adding the new ones.
			if(screen.gameWorld.taOpenState[i]==1){
				UIUtils.addTitleBar(this, UIConstants.getUIXDIP(120), UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 120 - 50), UIConstants.getUIXDIP(35),
						ID_NUM, pointer_layer + 1,
						"当前关数:"+(int)screen.gameWorld.taCurrentNum[i]+"/"+(int)screen.gameWorld.taMaxNum[i], 0xffa4d61d); 
				
				// 打开图片
				openImage = GUtils.createImage("dg/shenwei/tz_"+(i+1)+"c.n");
				UI_ImageBox open_image = new UI_ImageBox(this);
				open_image.setItemProperty(UIConstants.getUIXDIP(pos[i][0]), UIConstants.getUIXDIP(pos[i][1]),
						365, 35, ID_OPEN_IMAGE, pointer_layer+2, false, false);
				open_image.setSelfProperty(openImage, false, -1);
				addNewView(open_image);
			}
		}
		
		// 挑战按钮
		UI_Button button = new UI_Button(this);
		// The two 100-wide buttons split the spare width into even gaps. For w 500 the spare width
		// is 300: challenge starts at 100 and refresh at 300, leaving 100 on each side and between
		// them.
		button.setItemProperty(UIConstants.getUIXDIP((w-200)/3), UIConstants.getUIXDIP(h-80),
				UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(50), TIAOZHAN_BOTTON,pointer_layer+1, false, true);
		button.setDisapearBackImage();
		button.setBackImg("dg/shenwei/buttom_tz01.n", "dg/shenwei/buttom_tz02.n", true);
		// echoEnd is false on both buttons here, while the menu close buttons set it true.
		button.echoEnd = false;
		addNewView(button);
		
		// 刷新按钮
		UI_Button button1 = new UI_Button(this);
		button1.setItemProperty(UIConstants.getUIXDIP((w-200)*2/3+100), UIConstants.getUIXDIP(h-80),
				UIConstants.getUIXDIP(100), UIConstants.getUIXDIP(50), REF_BOTTOM,pointer_layer+1, false, true);
		button1.setDisapearBackImage();
		button1.setBackImg("dg/shenwei/buttom_sx01.n", "dg/shenwei/buttom_sx02.n", true);
		button1.echoEnd = false;
		addNewView(button1);

	}

	public void refrushView(){
		// Several bars share ID_NUM, so deletion repeats until no view with that id remains. The
		// highlight images use ID_OPEN_IMAGE and stay in place.
		while (getItemById(ID_NUM) != null)
			delViewById(ID_NUM);
		for (int i = 0 ;i < screen.gameWorld.taOpenLength ; i++ )
		{
			if(screen.gameWorld.taOpenState[i]==1){
				// The current stage of each open tower is set to 0 before its bar is drawn, so
				// after a refresh every bar reads 0 out of its max. The new bar uses another
				// position and colour than the one init draws.
				screen.gameWorld.taCurrentNum[i] = 0;
				UIUtils.addTitleBar(this, UIConstants.getUIXDIP(20), UIConstants.getUIXDIP(30), UIConstants.getUIXDIP(200), UIConstants.getUIXDIP(40), 
						ID_NUM, pointer_layer, "当前挑战关数:"+ (int)screen.gameWorld.taCurrentNum[i] +"/"+(int)screen.gameWorld.taMaxNum[i], 0xffff4141);
				
			}
		}
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		// Only event type 13 with action 0 is handled; other ids are ignored.
		if (type == 13 && action == 0) {
			switch (id)
			{
				case TIAOZHAN_BOTTON:	//挑战按钮
					screen.gameWorld.sendFengShenTa_Enter_Message(screen.gameWorld.choicedFunctionNPCId);
					((UI_NPCDIALOG) screen.getUiById(4)).closeSelf();
					closeSelf();
					break;
				case REF_BOTTOM: //刷新按钮
					// The refresh request is sent and the bars are redrawn at once from local
					// state, without waiting for a reply.
					screen.gameWorld.sendFengShen_Refresh_Message();
					this.refrushView();
					break;
			}
		}
	}

}
