/*
 * Builds a help screen from an ActivityHelp node, choosing the layout by the node's displayType: 0
 * replaces only the right-hand title, 1 rebuilds the right-hand list of help rows plus the
 * left-hand title, and 2 adds a description panel on the left. Titles take the left and right
 * halves of the top row, each w/2-4 wide and Defaults.sfh+5 high. A tap on a new list row (event
 * 8) moves the node's focus and advances into the next dialog. When the node reports
 * isCurDialogChange, the view swaps in ActivityHelp.getCurDailog() and lays that node out again
 * through init.
 */
package com.evvevia.functionUI;

import com.evvevia.game.ActivityHelp;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TagString;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;

public class View_ActivityHelp extends AbstractGameUIWithPopMenu {
	
	public View_ActivityHelp(GameUi gameui) {
		super(gameui);
	}

	/**
	 * Node being shown. init and doEvent replace it with ActivityHelp.getCurDailog() after a step
	 * reports isCurDialogChange.
	 */
	private ActivityHelp temp;
	private String [][] content;
	private int [][] listColor;
	private GLClip [][] listImage;
	private final byte ID_DISPLAY_LIST=1;
	private final byte ID_DISPLAY_DESC =2;
	private final byte ID_ITEM1=3;
	private final byte ID_ITEM2=4;
	public void init(ActivityHelp root,String item1){
		temp = root;
		switch(temp.displayType){
			case 0:{
				// 初始化第二项标题
				delViewById(ID_ITEM2);
				UI_StringItem item2=new UI_StringItem(ui);
				item2.setItemProperty(w/2+2, 2, w/2-4, Defaults.sfh+5, ID_ITEM2, pointer_layer,false,false);
				item2.setSelfProperty(temp.getFocusName(), 0xfffac940, false, true, 0xffcccccc,false);
				addNewView(item2);
				break;
			}
			case 1:{
				delViewById(ID_DISPLAY_LIST);
				if(temp.helpContent==null||temp.helpContent.length==0){
					return;
				}
				// The list has one column, so each table is 1 × helpContent.length. content[0] is
				// the node's own array, and every row gets colour -1 and the same icon.
				listColor=new int[1][temp.helpContent.length];
				listImage=new GLClip[1][temp.helpContent.length];
				content=new String[1][temp.helpContent.length];
				content[0]=temp.helpContent;
				for (int i=0;i<temp.helpContent.length;i++) {
					listColor[0][i]=-1;
					listImage[0][i]=GUtils.createImage("icon.n");
				}
				
				UI_List list=new UI_List(ui);
				list.setItemProperty(w/2+2, Defaults.sfh+10, w/2-4, h-Defaults.sfh*2-10, ID_DISPLAY_LIST, pointer_layer,true,true);
				list.setSelfProperty(new int[]{w/2-10},new boolean[1],content, listColor,listImage,80);
				list.echoEnd=true;
				addNewView(list);
				
				if(item1!=null){
					refreshItem2(item1);
				}
				
				//初始化第一项标题
				delViewById(ID_ITEM1);
				UI_StringItem item=new UI_StringItem(ui);
				item.setItemProperty(0, 2, w/2-4, Defaults.sfh+5, ID_ITEM1, pointer_layer,false,false);
				item.setSelfProperty(temp.getFocusName(), 0xfffac940, false, true, 0xffcccccc,false);
				addNewView(item);
				// The first row is focused and the node advances at once. If that switches the
				// current dialog, the recursive call, with a null title, lays out the new node by
				// its own displayType.
				temp.setFocus((byte) 0);
				temp.startIntoNextDailog();
				if(temp.isCurDialogChange){
					temp.isCurDialogChange=false;
					temp=ActivityHelp.getCurDailog();
					init(temp,null);
				}
				break;
			}
			case 2:{
				delViewById(ID_DISPLAY_DESC);
				UI_TagString desc=new UI_TagString(ui);
				desc.setItemProperty(2, Defaults.sfh+15, w/2-4, h-Defaults.sfh*2-20, ID_DISPLAY_DESC, pointer_layer, true,true);
				desc.init(temp.getDes());
				addNewView(desc);
				break;
			}
		}
	}
	private void refreshItem1(String name){
		//初始化第一项标题
		delViewById(ID_ITEM1);
		UI_StringItem item=new UI_StringItem(ui);
		item.setItemProperty(0, 2, w/2-4, Defaults.sfh+5, ID_ITEM1, pointer_layer,false,false);
		item.setSelfProperty(name, 0xfffac940, false, true, 0xffcccccc,false);
		addNewView(item);
	}
	public void refreshItem2(String name){
		delViewById(ID_ITEM2);
		//初始化第二项标题
		UI_StringItem item2 = new UI_StringItem(ui);
		item2.setItemProperty(w/2+2, 2, w/2-4, Defaults.sfh+5, ID_ITEM2, pointer_layer, false, false);
		item2.setSelfProperty(name, 0xfffac940, false, true, 0xffcccccc, false);
		addNewView(item2);
	}
	@Override
	public void clearAllUIView() {
		delViewById(ID_DISPLAY_DESC);
		delViewById(ID_DISPLAY_LIST);
		delViewById(ID_ITEM1);
		delViewById(ID_ITEM2);
	}
	/**
	 * Last row handled, or -1 before any. Repeated events for the same row are ignored.
	 */
	private int preSelect=-1;
	@Override
	public void doEvent(int eventId,int id,int index) {
		switch (eventId) {
			case 8:{
				UI_List list=(UI_List) getItemById(ID_DISPLAY_LIST);
				int select=list.whichSelected;
				if(select>=0&&preSelect!=select){
					preSelect=select;
					// If the current node is not a list node, it steps back up one dialog first,
					// so the new focus is applied to the node that owns the list.
					if(temp.displayType!=1){
						temp.goBackUpLayerDailog();
						temp=ActivityHelp.getCurDailog();
					}
					temp.setFocus((byte) select);
					temp.startIntoNextDailog();
					if(select<=temp.helpContent.length){
						// The row text is read before temp may be replaced. The left title
						// therefore shows the text of the row that was tapped, not a row of the
						// next node.
						String item2=temp.helpContent[select];
						if(temp.isCurDialogChange){
							temp.isCurDialogChange=false;
							temp=ActivityHelp.getCurDailog();
							init(temp,null);
						}
						refreshItem1(item2);
					}
				}
				break;
			}
		}
	}
}
