/*
 * Shows the user's apprentices as a three-column list of name, level and occupation, read from the
 * game world's parallel arrays sized by numberOfApprentice. The constructor calls init, so the
 * views exist as soon as the object is made. Choosing a row stores its index in
 * gameWorld.teacherIndex and sends an unchain request for that apprentice's id, unless that id is
 * the user's own. refreshList throws away every view and rebuilds from the current game-world
 * data.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_Super;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.lang.reflect.Array;

public class PrenticeList extends GameUi implements IBerthMenu {
	private int index;
	UI_ItemList itemList;
	private final byte ID_EXIT=-2;
	private final byte ID_PRENTICELIST=0;
	
	int off_x=10;
	int button_w=100;
	int button_h=30;
	int info_w=50;
	int info_h=button_h;
	int gap_h=30;
	int gap_v=10;
	
	GameScreen gs;
	GameWorld gameWorld;

	public PrenticeList(AbstractView gs, int topLeftX, int topLeftY,
			int regionWidth, int regionHeight, int regionId, int layer,
			String path) {
		super(gs, topLeftX, topLeftY, regionWidth, regionHeight, regionId, layer,
				"dg/half-screen.n");
		this.gs=(GameScreen) gs;
		gameWorld=this.gs.gameWorld;
		init();
	}
	
	private void init(){
		UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), ID_EXIT, pointer_layer+1);
		int list_x=Defaults.HalfScreen_StartX+off_x;
		int list_y=105;
		// Width leaves the half-screen margin on both sides plus off_x twice; off_x<<1 is 20.
		int list_w=w-Defaults.HalfScreen_StartX*2-(off_x<<1);
		int list_h=Defaults.UI_H-list_y-100;
		itemList=new UI_ItemList(this);
		itemList.setItemProperty(Utils.getDip(list_x), Utils.getDip(list_y), Utils.getDip(list_w), Utils.getDip(list_h), ID_PRENTICELIST, pointer_layer, true, true);
		
		// 每行一个徒弟：名字、等级、职业
		int[] dims = new int[2];
		int row=gameWorld.numberOfApprentice;
		int col=3;
		dims[0]=row;
		dims[1]=col;
		// Creates a UI_Item[row][3][] array. Its innermost arrays stay null until the loop below
		// fills each one with a single item. A zero count gives an empty list.
		UI_Item[][][] items = (UI_Item[][][]) Array.newInstance(UI_Item[].class, dims);
		int col_2nd=100;
		int col_3rd=80;
		// The name column takes the width left over. For example, list_w = 500 gives 500-100-80 =
		// 320.
		int col_1st=list_w-col_2nd-col_3rd;
		int row_h=50;
		for(int i=0;i<row;i++){
			for(int j=0;j<col;j++){
				items[i][j]=new UI_Item[1];
				UI_Item item = new UI_Item();
				if(j==0){
					item.initText(gameWorld.nameOfApprentice[i], 0xff00ff00, col_1st, row_h);
				}else if(j==1){
					item.initText(gameWorld.levelOfApprentice[i]+"级", 0xff00ff00, col_2nd, row_h);
				}else if(j==2){
					// The profession value is used directly as an index into OCCUPATION_NAMES, so
					// a value outside it throws.
					item.initText(CommonConstants.OCCUPATION_NAMES[gameWorld.professionOfApprentice[i]], 0xff00ff00, col_3rd, row_h);
				}
				items[i][j][0]=item;
			}
		}
		int[] col_w={col_1st,col_2nd,col_3rd};
		itemList.setSelfProperty(items, col_w, 50);
		addNewView(itemList);
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		// Narrowed to byte so it matches the byte case constants.
		byte temp_id=(byte)id;
		switch (temp_id) {
		// Any event type or action from the list triggers row handling.
		case ID_PRENTICELIST:
			handlePrenticeList();
			break;

		default:
			break;
		}
	}
	
	private void handlePrenticeList(){		
		UI_Super uiSuper=this.getItemById(ID_PRENTICELIST);
		if(uiSuper!=null){
			UI_ItemList list=(UI_ItemList)uiSuper;
			index=list.getIndex();
			gameWorld.teacherIndex=index;
			// Compared against the user's own id so the request is never sent for the user.
			if(gameWorld.idOfApprentice[index]==GameWorld.userIntId){
				gameWorld.addmsg("不能对自己操作");
			}else{
				gameWorld.sendTeacherUnchainMessage(gameWorld.idOfApprentice[index]);
			}		
		}	
	}
	

	public void processMenu(int id, int index, boolean isConfirm) {
	}
	
	public void refreshList(){
		itemList=null;
		// Removes the exit button too. init adds it back together with a list rebuilt from the
		// current apprentice count.
		removeAllView();
		init();
	}



}
