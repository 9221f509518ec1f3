/*
 * Shows battle information in one of three layouts, chosen by which init method is called: a
 * battlefield summary text beside a table, a nation-war table, or two arena tables side by side.
 * Each init records its layout in cur_view and builds labels and UI_List views. It turns row-major
 * string rows into the column-major arrays UI_List takes, with color -1 and no image in every
 * cell. clearAllUIView reads cur_view to remove the ids of the last layout built.
 */
package com.evvevia.functionUI;

import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;

import java.lang.reflect.Array;

public class View_FiledInfo extends AbstractGameUIWithPopMenu{
	private static final byte VIEW_OF_BANGZHAN=4;			//帮战
	private static final byte VIEW_OF_FILEDINFO=2;		//战场信息
	private static final byte VIEW_OF_GUOZHAN=5;			//国战
	private static final byte VIEW_OF_JINGJI=6;		//竞技场

	/**
	 * Stays -1 until an init method runs, so clearAllUIView removes nothing before then.
	 */
	private byte cur_view=-1; //当前视图
	private final String item_field="战场概况",item_field_info="战场详情";
	private final byte ID_ITEM0=1,ID_ITEM1=2,ID_TEXTBOX=3,ID_LIST=4;
	/**
	 * Header height is the font height plus 8 pixels of padding.
	 */
	private int item_h = 8 + Defaults.sfh;
	private final byte ID_ITEM3=5,ID_LIST2=6;
	
	private  final byte ID_ITEM4 = 7,ID_ITEM5 = 8, ID_LIST4 = 9, ID_LIST5 = 10;

	public View_FiledInfo(GameUi gameUi) {
		super(gameUi);
	}

	/**
	 * 初始化战场信息界面
	 * @param title 列表标题
	 * @param listContent 列表内容，按行存放
	 * @param info 战场信息
	 */
	public void initFiledInfo(String[] title,String[][]listContent,String info){
		cur_view=VIEW_OF_FILEDINFO;
		if(listContent!=null){
			//情况说明
			UI_StringItem item0=new UI_StringItem(ui);
			item0.setItemProperty( 0, 0, w/2-2, item_h, (byte)ID_ITEM0, pointer_layer, false, false);
			item0.setSelfProperty(item_field, 0xFF000000, false, true, 0xFFCCCCCC, false);
			addNewView(item0);
			
			
			UI_StringItem item1=new UI_StringItem(ui);
			item1.setItemProperty( w/2, 0, w/2-2, item_h, (byte)ID_ITEM1, pointer_layer, false, false);
			item1.setSelfProperty(item_field_info, 0xFF000000, false, true, 0xFFCCCCCC, false);
			addNewView(item1);
			
			UI_TextBox textBox=new UI_TextBox(ui);
			textBox.setItemProperty( 0, item_h+5, w/2-2, h-item_h-20, (byte)ID_TEXTBOX, pointer_layer, true, true);
			textBox.setSelfProperty(null, 0xFF000000, info, -1);
			addNewView(textBox);
			
			
			// The table is built only with at least one row and one column. The column count comes
			// from the first row, so every row needs at least that many cells.
			if( listContent!=null && listContent.length>0 && listContent[0].length>0){
				UI_List list=new UI_List(ui);
				int co=listContent[0].length;
				int ro=listContent.length;
				boolean[] center=null;
				
				center=new boolean[co];
				int perw[]=new int[co];
				int[][]color=(int[][]) Array.newInstance(int.class, co, ro);
				String[][]listContentStrings=(String[][]) Array.newInstance(String.class, co, ro);
				GLClip[][]imageBitmap=(GLClip[][]) Array.newInstance(GLClip.class, co, ro);
				
				// Transposes the rows: listContent[j][i] (row j, column i) goes to
				// listContentStrings[i][j]. Each column gets an equal share of the half width, so
				// w = 400 with 4 columns gives (200 - 4) / 4 = 49 pixels.
				for(int i=0;i<co;i++){
					for(int j=0;j<ro;j++){
						listContentStrings[i][j]=listContent[j][i];
						color[i][j]=-1;
						imageBitmap[i][j]=null;						
					}
					center[i]=true;
					perw[i]=(w/2-4)/co;
				}
				
				list.setItemProperty(  w/2,item_h+5,  w/2-2,h-item_h-20,  (byte)ID_LIST, pointer_layer, true, true);
				list.setSelfProperty( perw,center,listContentStrings,color,imageBitmap,Defaults.sfh+10);
				list.setTitle(title, 0xFF770D0F, 0xFFFFC700);
				addNewView(list);
			}
		}
	}
	
	/**
	 * 初始化国战界面
	 * @param listContent 列表内容，按行存放
	 */
	public void initGuoZhan(String[][]listContent){
		cur_view=VIEW_OF_GUOZHAN;
		// Unlike the battlefield view, this reads listContent[0] without checking the length, so
		// at least one row is expected.
		if(listContent!=null){
			//情况说明
			UI_StringItem item0=new UI_StringItem(ui);
			item0.setItemProperty( w/2-5, 3, w/2+2, item_h, (byte)ID_ITEM3, pointer_layer, false, false);
			item0.setSelfProperty("国战信息", -1, false, true, 0xFFCCCCCC, false);
			addNewView(item0);
			
			UI_List list=new UI_List(ui);
			int co=listContent[0].length;
			int ro=listContent.length;
			boolean[] center=null;
			
			center=new boolean[co];
			int perw[]=new int[co];
			int[][]color=(int[][]) Array.newInstance(int.class, co, ro);
			String[][]listContentStrings=(String[][]) Array.newInstance(String.class, co, ro);
			GLClip[][]imageBitmap=(GLClip[][]) Array.newInstance(GLClip.class, co, ro);
			
			for(int i=0;i<co;i++){
				for(int j=0;j<ro;j++){
					listContentStrings[i][j]=listContent[j][i];
					color[i][j]=-1;
					imageBitmap[i][j]=null;						
				}
				center[i]=true;
				// Widths are fixed at two thirds and one third of the half width whatever co is,
				// so at least two columns are needed. With w = 400, (196) / 3 = 65, giving 130 and
				// 65.
				perw[0]=(w/2-4)/3*2;
				perw[1]=(w/2-4)/3;
			}
			
			list.setItemProperty(  w/2-5,item_h+8,  w/2+2,h-item_h-10,  (byte)ID_LIST2, pointer_layer, true, true);
			list.setSelfProperty( perw,center,listContentStrings,color,imageBitmap,Defaults.sfh+10);
			addNewView(list);
		}
	}
	
	/**
	 * The first size1 rows of SList fill the left table and the rows after them fill the right
	 * one; title[2] heads the left half and title[1] the right. Only size2 rows are copied into
	 * the right table, so size2 must not exceed SList.length - size1, and any slots past size2
	 * stay null.
	 */
	public void initJingJiInfo(String[] title,String[][]SList,byte size1,byte size2){
		cur_view=VIEW_OF_JINGJI;
		if(SList != null){
			//上方的标题1
			UI_StringItem item0=new UI_StringItem(ui);
			item0.setItemProperty( 0,0,  w/2-2,item_h, (byte)ID_ITEM4, pointer_layer, false, false);
			item0.setSelfProperty(title[2], -1, false, true, 0xFFCCCCCC, false);
			addNewView(item0);
			
			//上方的标题2
			UI_StringItem item1=new UI_StringItem(ui);
			item1.setItemProperty( w/2,0, w/2-2,item_h, (byte)ID_ITEM5, pointer_layer, false, false);
			item1.setSelfProperty(title[1], -1, false, true, 0xFFCCCCCC, false);
			addNewView(item1);
			
			//list1
			UI_List list2=new UI_List(ui);
			int co = SList[0].length;
			int ro = SList.length - size1;
			String[][] listContent = (String[][]) Array.newInstance(String.class, co, ro);
			
			for(int i = 0; i < size2; i++){
				for(int j = 0; j < co; j++){
					// Row i of the right table is SList row i + size1; for example, with size1 = 3
					// its first row is SList[3].
					listContent[j][i] = SList[i+size1][j];
				}
			}
			boolean[] center = new boolean[co];
			int perw[] = new int[co];
			int[][] color = (int[][]) Array.newInstance(int.class, co, ro);
			GLClip[][] imageBitmap = (GLClip[][]) Array.newInstance(GLClip.class, co, ro);
			for(int i = 0; i < co; i++){
				for(int j = 0; j < ro; j++){
					color[i][j] = -1;
					imageBitmap[i][j] = null;						
				}
				center[i] = true;
				perw[i] = (w / 2 - 4) / co;
			}
			
			list2.setItemProperty( w/2+2,item_h+5,  w/2-2,h-item_h-10, (byte)ID_LIST4, pointer_layer, true, true);
			list2.setSelfProperty( perw,center,listContent,color,imageBitmap,Defaults.sfh+10);
			addNewView(list2);
			
			// 第二个列表沿用第一个列表的列宽与居中设置
			UI_List list3=new UI_List(ui);
			// A fresh column-major array sized to the first size1 rows; perw and center from the
			// right table are reused unchanged.
			listContent = (String[][]) Array.newInstance(String.class, co, size1);
			for(int i = 0; i < size1; i++){
				for(int j = 0; j < co; j++){
					listContent[j][i] = SList[i][j];
				}
			}
			ro = size1;
			color = (int[][]) Array.newInstance(int.class, co, ro);
			imageBitmap = (GLClip[][]) Array.newInstance(GLClip.class, co, ro);
			for(int i = 0; i < co; i++){
				for(int j = 0; j < ro; j++){
					color[i][j] = -1;
					imageBitmap[i][j] = null;						
				}
			}
			
			list3.setItemProperty( 2,item_h+5,  w/2-2,h-item_h-10, (byte)ID_LIST5, pointer_layer, true, true);
			list3.setSelfProperty( perw,center,listContent,color,imageBitmap,Defaults.sfh+10);
			addNewView(list3);
		}
	}
	
	@Override
	public void clearAllUIView() {
		// The nation-war case has no break, so after its own two ids it also removes the four
		// arena ids. The clan-war value shares the battlefield ids, although no init here sets it.
		switch(cur_view){
			case VIEW_OF_FILEDINFO:
			case VIEW_OF_BANGZHAN:
				delViewById(ID_ITEM0);
				delViewById(ID_ITEM1);
				delViewById(ID_LIST);
				delViewById(ID_TEXTBOX);
				break;
			case VIEW_OF_GUOZHAN:
				delViewById(ID_ITEM3);
				delViewById(ID_LIST2);
			case VIEW_OF_JINGJI:
				delViewById(ID_ITEM4);
				delViewById(ID_ITEM5);
				delViewById(ID_LIST4);
				delViewById(ID_LIST5);
				break;
			default:
				break;
		}
	}

	@Override
	public void doEvent(int type, int id, int action) {

	}

}
