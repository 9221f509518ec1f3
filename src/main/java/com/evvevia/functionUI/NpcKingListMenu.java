/*
 * Shows screen.gameWorld.kingList in a two-column list, or a single placeholder row when it is
 * null. Event 8 on a list row sends sendViewOtherPlayerInfoMessage with the row's second column
 * and that row's userId. A userId of -1 shows a message instead. getKingList also rebuilds the
 * per-row colour and image arrays, and init passes those to the list.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_List;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class NpcKingListMenu extends GameUi {
	
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte KING_LIST = 2;
	
	private GameScreen screen;
	private int[] kingListColor_;
	private GLClip[] kingListImg_;

	public NpcKingListMenu(AbstractView ui, int x, int y, int width, int height, int viewId, int layer) {
		super(ui, x, y, width, height, viewId, layer, "dg/half-screen.n");
		screen = (GameScreen)ui;
	}
	
	/**
	 * Transposes kingList rows into columns. For example, {{"a","b"},{"c","d"}} becomes
	 * {{"a","c"},{"b","d"}}. It also sizes kingListColor_ and kingListImg_ to one entry per row,
	 * with colour -1 and no image.
	 */
	private String[][] getKingList() {
		if (screen.gameWorld.kingList != null) {
			String[][] temp = new String[2][screen.gameWorld.kingList.length];
			for(int j = 0; j < screen.gameWorld.kingList.length; j++) {
				temp[0][j] = screen.gameWorld.kingList[j][0];
				temp[1][j] = screen.gameWorld.kingList[j][1];
			}
			kingListColor_ = new int[screen.gameWorld.kingList.length];
			kingListImg_ = new GLClip[screen.gameWorld.kingList.length];
			for(int i = 0; i < screen.gameWorld.kingList.length; i++) {
				kingListColor_[i] = -1;
				kingListImg_[i] = null;
			}
			return temp;
		}
		// When kingList is null, returns one placeholder row with one colour and one image entry,
		// so the arrays still match the row count.
		String[][] temp = {{"无"}, {""}};
		kingListColor_ = new int[1];
		kingListColor_[0] = -1;
		kingListImg_ = new GLClip[1]; 
		kingListImg_[0] = null;
		return temp;
	}
	
	public void init() {
		//标题
		UIUtils.addTitleBar(
				this, 
				Utils.getDip(0),
				Utils.getDip(0), 
				Utils.getDip(w), 
				Utils.getDip(105), 
				TITLE, 
				pointer_layer, 
				"王族官员列表", 
				0xffffff00);
		
		//关闭按钮
		UIUtils.addExit(
				this, 
				Utils.getDip(Defaults.HalfScreen_CLOSEX), 
				Utils.getDip(Defaults.HalfScreen_CLOSEY), 
				Utils.getDip(Defaults.CLOSE_W), 
				Utils.getDip(Defaults.CLOSE_W), 
				EXIT, 
				pointer_layer+1);
		
		//list
		UI_List list = new UI_List(this);
		list.setItemProperty(
				UIConstants.getUIXDIP((30)), 
				UIConstants.getUIXDIP((100)), 
				UIConstants.getUIXDIP(w - 60), 
				UIConstants.getUIXDIP((h-140)), 
				KING_LIST, pointer_layer, true, true);
		list.setSelfProperty(
				new int[]{w-120-60,120} , 
				new boolean[]{false,false},
				getKingList(), 
				new int[][]{kingListColor_,kingListColor_},				
				new GLClip[][]{kingListImg_,kingListImg_},
				50);
		list.echoEnd = true;
		addNewView(list);
	}
	
	@Override
	public void doEvent(int event, int id, int param) {
		if (event == 8) {
			if (id == KING_LIST) {
				// The selected row is cast to a byte and used to index both userId and kingList.
				byte temp = (byte) ((UI_List) getItemById(KING_LIST)).whichSelected;
				// A userId of -1 marks a vacant row, and in that case no request is sent.
				if (screen.gameWorld.userId[temp] != -1) {
					short value = 0;
					byte type = 2;
					screen.gameWorld.sendViewOtherPlayerInfoMessage(screen.gameWorld.kingList[temp][1], 
							screen.gameWorld.userId[temp], value, type,true);
				} else {
					screen.gameWorld.addmsg("空缺中不能查看!");
				}
			}
		}
	}
}
