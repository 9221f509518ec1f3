/*
 * Builds a half-screen panel showing the current screen.shenShiNum, a goods grid filled from
 * getCertainGoods(4, 53), and two image buttons. Event 12 records the grid selection in
 * screen.shenGeIndex. Event 13 with param 0 dispatches by view ID. The first button converts the
 * selection to a real bag position, checks that it is in range and that the slot holds an item
 * with subType0 53, and then sends sendFengJieShenGeMessage. The second button opens a text box.
 * clearUIView deletes every view that init adds.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_GoodsBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class NpcFengJieShenGeMenu extends GameUi {

	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte TEXTBOX=2;
	private final byte GOODSBOX=3;
	/**
	 * The title bar's text is built once from screen.shenShiNum; nothing in this panel refreshes
	 * it.
	 */
	private final byte SHENSHINUM=4;
	private final byte FENGJIE_BOTTOM=5;
	private final byte SHUOMING_BOTTOM=6;
	private GameScreen screen;

	public NpcFengJieShenGeMenu(AbstractView ui, int x, int y, int width,
			int height, int viewId, int layer) {
		super(ui, x, y, width, height, viewId, layer, "dg/half-screen.n");
		screen = (GameScreen)ui;
	}

	public void init() 
	{
		//标题
		UIUtils.addTitleBar(this, UIConstants.getUIXDIP(0),UIConstants.getUIXDIP(0),UIConstants.getUIXDIP(w),UIConstants.getUIXDIP(105),
				TITLE, pointer_layer, "分解神格", 0xffffff00);
		
		//关闭按钮
		UIUtils.addExit(this, UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEX), UIConstants.getUIXDIP(Defaults.HalfScreen_CLOSEY), 
				UIConstants.getUIXDIP(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer+1);
				
		//当前神识数
		UIUtils.addTitleBar(this,UIConstants.getUIXDIP(30), UIConstants.getUIXDIP(100),UIConstants.getUIXDIP(200),UIConstants.getUIXDIP(40),
				SHENSHINUM, pointer_layer, "当前神识数:"+screen.shenShiNum, 0xffff4141);
		
		//神格界面
		int box_w=Utils.getBoxWidth(4);
		int box_h=Utils.getBoxHeight(3);		
		UI_GoodsBox goodsbox = new UI_GoodsBox(this);
		goodsbox.setItemProperty(UIConstants.getUIXDIP(30),UIConstants.getUIXDIP(160), UIConstants.getUIXDIP(box_w)
				,UIConstants.getUIXDIP(box_h), 
				GOODSBOX, pointer_layer, true, true);
		// Loads the type-4 goods icons before the grid is given its contents.
		screen.gameWorld.getGoodsIcon((byte)4,screen.gameWorld.pack.getGoodsIcon((byte)4), true);
		goodsbox.setGoodsNum(screen.gameWorld.pack.maxMiscNum);
		// Only goods returned for (4, 53) appear, the same subType0 that the first button checks
		// later.
		goodsbox.setSelfProperty(screen.getCertainGoods(4,(byte)53), (byte)4, screen.gameWorld.pack.maxMiscNum, false,-1);
		goodsbox.setMove(false);
		goodsbox.echoEnd=true;
		addNewView(goodsbox);		
		
		//功能按钮
		UI_Button button = new UI_Button(this);
		// Each button is 90 wide, and the offsets leave three equal gaps. With w = 480,
		// (480-180)/3 = 100 and (480-180)*2/3+90 = 290, so the gaps are 100, 290-190 = 100 and
		// 480-380 = 100.
		button.setItemProperty(UIConstants.getUIXDIP((w-180)/3),
				UIConstants.getUIXDIP(h-75),
				UIConstants.getUIXDIP(90),
				UIConstants.getUIXDIP(45), 
				FENGJIE_BOTTOM, pointer_layer+1,
				false, 
				true);
		button.setDisapearBackImage();
		button.setBackImg("dg/shenwei/fengjie_buttom.n", "dg/shenwei/fengjie_buttom_2.n",true);
		button.echoEnd = false;
		addNewView(button);
		
		UI_Button button1 = new UI_Button(this);
		button1.setItemProperty(UIConstants.getUIXDIP((w-180)*2/3+90),
				UIConstants.getUIXDIP(h-75),
				UIConstants.getUIXDIP(90),
				UIConstants.getUIXDIP(45), 
				SHUOMING_BOTTOM, pointer_layer+1,
				false, 
				true);
		button1.setDisapearBackImage();
		button1.setBackImg("dg/shenwei/buttom_sm01.n", "dg/shenwei/buttom_sm02.n",true);
		button1.echoEnd = false;
		addNewView(button1);
	}

	@Override
	public void doEvent(int event, int id, int param) {
		// Event 12 is handled without checking id, and it stores the raw grid index, not the real
		// bag position.
		if (event == 12) {
			if (param == 1) {
				((UI_GoodsBox)getItemById(GOODSBOX)).changeSelected();
			}			
			screen.shenGeIndex=((UI_GoodsBox)getItemById(GOODSBOX)).getSelect();
		}
		else if(event == 13)
		{
			if(param==0)
				
			{
				switch(id)
				{
					case FENGJIE_BOTTOM:
						// The selection is read again here so a stale shenGeIndex is not used; -1
						// means nothing is selected and is kept as -1 without mapping.
						screen.shenGeIndex=((UI_GoodsBox)getItemById(GOODSBOX)).getSelect();
						if(screen.shenGeIndex!=-1)							
							screen.shenGeIndex=(byte)screen.getGoodsRealPos(screen.shenGeIndex);
						
						// Rejects no selection and any mapped position at or beyond maxMiscNum, so
						// the miscBagBlock lookup below stays in range.
						if(screen.shenGeIndex==-1||screen.shenGeIndex>=screen.gameWorld.pack.maxMiscNum)
							screen.gameWorld.addmsg("请选中要分解的神格");
						else{
						// The slot must be non-null and hold an item with subType0 53; any other
						// case shows the same prompt.
						if(screen.gameWorld.pack.miscBagBlock[screen.shenGeIndex]!=null&&screen.gameWorld.pack.
								miscBagBlock[screen.shenGeIndex].subType0==53){
							screen.gameWorld.sendFengJieShenGeMessage(screen.shenGeIndex,(byte)0);	
						}
						else
							screen.gameWorld.addmsg("请选中要分解的神格");
						}
						break;
					case SHUOMING_BOTTOM:
						screen.addTextBox("您可以选择指定的神格进行分解,分解神格能够得到一定数量的神识.只有在包裹中的神格才能被分解.");
						break;
				}
			}		
		}
	}
	
	/**
	 * Deletes the same six IDs that init adds, so a later init starts without duplicate views.
	 */
	public void clearUIView()
	{
		delViewById(TITLE);
		delViewById(EXIT);
		delViewById(GOODSBOX);
		delViewById(SHENSHINUM);
		delViewById(FENGJIE_BOTTOM);
		delViewById(SHUOMING_BOTTOM);
	}
}
