/*
 * Keeps a screen's stack of GameUi panels in uiVec, ordered by pointer_layer so that drawUI paints
 * lower layers first and higher ones on top. uiUpdate runs each panel's update from the top of the
 * stack down and collects panels that set cloself; it removes them only after the loop. After each
 * panel except id 36 updates, the shared static PointerUtil coordinates are cleared, so in most
 * cases only the topmost such panel sees a press. Subclasses supply painting, release, clicks and
 * updateOnFrame, which updateFrame wraps between GLFrame begin and commit.
 */
package com.evvevia.view;

import android.os.Message;
import android.os.Vibrator;
import android.view.View;

import com.evvevia.functionUI.Equip_Tips;
import com.evvevia.functionUI.Tips;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLFrame;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.ui.GameUi;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public abstract  class AbstractView {

	private MyGLSurfaceView surfaceView;
	/**  当前界面有动画效果 */
	public boolean animation=false;
	/** 界面层级 */
	public int pointer_layer=0;
	
	public abstract  void onClick(View view);
	/** 绘制界面 */
	public abstract  void paint();
	/** 界面释放 */
	public abstract  void release();
	/** 用于区分界面 */
	public int viewId=0;
	/** 动画时间 */
	public int aminationTick=0;
	
	/** 每帧更新界面 */
	protected abstract void updateOnFrame(GL10 gl);
	
	/**
	 * Boxed ids of panels that set cloself during uiUpdate; delFormalResource drains it.
	 */
	private Vector toDelVec= new Vector();
	private int frameToRelease=0;
	
	private Vector toDelUi= new Vector();	//封装了所有要被删除的ui 但还没删
	/**
	 * Kept sorted by ascending pointer_layer; drawUI and uiUpdate rely on this order.
	 */
	public Vector uiVec= new Vector();
	private Vibrator vibrator;
	
	/** 是否开启震动 */
	public static boolean isCanVibrator = true;
	
	public AbstractView(){
		// Needs Start.getCurActivity() to return an activity already, because construction asks it
		// for the vibration service.
		vibrator = (Vibrator) Start.getCurActivity().getSystemService(Start.getCurActivity().VIBRATOR_SERVICE);
	}
	
	/** 设置MyGLSurfaceView */
	public void setSurfaceView(MyGLSurfaceView surfaceView){
		this.surfaceView=surfaceView;
	}
	/** 获取MyGLSurfaceView */
	public MyGLSurfaceView getSurfaceView(){
		return surfaceView;
	}
	
	/** 绘制所有UI */
	public void drawUI(GL10 gl) {
		for(int c=0; c<uiVec.size(); c++){
			GameUi temp = (GameUi) uiVec.elementAt(c);
			temp.draw(gl);
		}
	}
	/** 按pointer_layer把新界面插入到uiVec中 */
	public void addNewView(GameUi ui){
		if (ui == null || uiVec == null) {
			return;
		}
		// 若已存在同id界面，先删除之前的
		existUi(ui);
		
		if (uiVec.size() > 0) {
			for (int c = 0; c < uiVec.size(); c++) {
				GameUi temp = (GameUi) uiVec.elementAt(c);
				if (ui.pointer_layer <= temp.pointer_layer) {
					
					uiVec.insertElementAt(ui, c);
					break;
				}
				if (c == uiVec.size() - 1) {
					uiVec.addElement(ui);
					break;
				}
			}
		} else {
			uiVec.addElement(ui);
		}
	}
	/**
	 * Removes only the first panel with the same id and does not call its release.
	 */
	private void existUi(GameUi ui) {
		 boolean del=false;
		 int temp = 0;
		 for(int c=0; c<uiVec.size(); c++){
			 if (ui.id == ((GameUi) uiVec.elementAt(c)).id) {
				 temp = c;
				 del = true;
				 break;
			 }
		 }
		 if(del)
		 uiVec.removeElementAt(temp);
	
	}


	/** 点击位置不在提示框范围内时清除按键状态 */
	private void forTips(GameUi temp) {

		// 57/58: Equip_Tips ; 59: Tips
			 if(temp.id==59 ||  temp.id==57 ||  temp.id==58){
				 // Width is summed over every tip present, x is taken from the last non-null tip
				 // in the order 59, 57, 58, and y and height come only from Tips 59. Example: a
				 // 200-wide Tips plus a 150-wide id-57 tip gives an area 350 wide that starts at
				 // the id-57 tip's x.
				 int allwid = 0;
				 int allx = 0;
				 int ally = 0;
				 int allh = 0;
				 
				 Tips tip = (Tips)this.getUiById(59);
				 Equip_Tips tip2 = (Equip_Tips)this.getUiById(57);
				 Equip_Tips tip3 = (Equip_Tips)this.getUiById(58);
				 if(tip != null){
					 allwid = allwid + tip.tipWid;
					 allx = tip.screen_x;
					 ally = tip.screen_y;
					 allh = tip.h;
				 }
				 if(tip2 != null){
					 allwid = allwid + tip2.tipWid;
					 allx = tip2.screen_x;
				 }
				 if(tip3 != null){
					 allwid = allwid + tip3.tipWid;
					 allx = tip3.screen_x;
				 }
				 if(PointerUtil.s_iPointerPressedX != -1 && PointerUtil.s_iPointerPressedX != -1){
					 if(!PointerUtil.isPointerInArea(allx, PointerUtil.s_iPointerPressedX, ally,
							 PointerUtil.s_iPointerPressedY, allwid , allh)){
							 Log.e("==================", "清楚按键");
							 PointerUtil.s_iPointerReleasedX = -1;//释放按键 也还原
							 PointerUtil.s_iPointerReleasedY = -1;
							 PointerUtil.s_iPointerPressedX = -1;//点击的x坐标
							 PointerUtil.s_iPointerPressedY = -1; //点击的y坐标
							 PointerUtil.s_iPointerDraggedX = -1;
							 PointerUtil.s_iPointerDraggedY = -1;
				 		}
			 	}
			 }
	}
	
	
	public void uiUpdate(){

		boolean remove=false;
		// Walks from the highest layer down, so the topmost panel updates first and gets the
		// pointer state before it is cleared.
		for(int c=uiVec.size()-1; c>=0; c--){
			if(uiVec.size()==0){
				return;
			}
			GameUi temp = (GameUi) uiVec.elementAt(c);
			if(temp != null){			
				temp.update();
				// Only the id is recorded here; removing it now would shift the indices this loop
				// still depends on.
				if(temp.cloself){
					remove=true;
					toDelVec.addElement(temp.id);
				}
			
				if(temp.id != 36){
					if(temp.id==59 ||  temp.id==57 ||  temp.id==58){
							forTips(temp);
					}else{
							// Clearing right after this panel's update hides the same press from
							// the lower panels.
							PointerUtil.s_iPointerReleasedX = -1;//释放按键 也还原
							PointerUtil.s_iPointerReleasedY = -1;
							PointerUtil.s_iPointerPressedX = -1;//点击的x坐标
							PointerUtil.s_iPointerPressedY = -1; //点击的y坐标
							PointerUtil.s_iPointerDraggedX = -1;
							PointerUtil.s_iPointerDraggedY = -1;
					}
				}
			}
		}
		
		// Closing is deferred to this point. For viewId 2, the shared clip list is released once
		// no panels remain, or when only the id-36 panel is left.
		if(remove){//删除了ui
			Log.i("             ","viewId="+viewId+" size="+uiVec.size());
			delFormalResource();
			if(viewId==2){
				if(uiVec.size()==0){
					Log.i("     ","准备释放资源");
					UiImageManager.releaseClipList();
				}else if(uiVec.size()==1){
					if(((GameUi)uiVec.elementAt(0)).id==36){
						Log.i("     ","quickfight存在，释放资源");
						UiImageManager.releaseClipList();
				}
				}
			}
		}
	}
	
	/** 关闭toDelVec中记录的界面 */
	public void delFormalResource()
	{
		for (int c = 0; c < toDelVec.size(); c++) {
			int todel = (Integer) toDelVec.elementAt(c);
			closeUI(todel);
		}
		toDelVec.removeAllElements();
	}
	/** 根据ID关闭某个UI */
	public void closeUI(int id){
		 // Calls release before removing and stops at the first match, so a duplicate id would
		 // stay in the vector.
		 for(int c=0; c<uiVec.size(); c++){
			 	if ( id == ( (GameUi) uiVec.elementAt(c) ).id ) {
				((GameUi) uiVec.elementAt(c)).release();
				uiVec.removeElementAt(c);
				break;
			}
		}
		
	}
	
	/** 根据ui.id获取某个UI */
	public GameUi getUiById(int id){
		for (int c = 0; c < uiVec.size(); c++) {
			if (id == ((GameUi) uiVec.elementAt(c)).id)
				return (GameUi) uiVec.elementAt(c);
		}
		return null;
	}
	/** 关闭所有UI */
	public void closeAllUI2(){
		 for(int c=0; c<uiVec.size(); c++){
				((GameUi) uiVec.elementAt(c)).release();
				uiVec.removeElementAt(c);
				// Stepping back after each removal keeps the index at 0, because the next element
				// has shifted into that slot.
				c--;
		}
		 int  size=uiVec.size();
	}
	
   public void closeAllUI(){
	
		Enumeration enu = uiVec.elements();
		while( enu.hasMoreElements() ){
			GameUi gu=(GameUi) enu.nextElement();
			gu.release();
		}
		// Panels are released during the enumeration and removed in one step afterwards, so the
		// vector never changes while it is being enumerated.
		uiVec.removeAllElements() ;
	}
   
   /* 释放除快速战斗界面(36)外的所有界面 */
   public void closeAllUIWithoutFight(){
	   
	   Enumeration enu = uiVec.elements();
	   while( enu.hasMoreElements() ){
		   GameUi gu=(GameUi) enu.nextElement();
		   if( 36 != gu.id){
			   // Panels are gathered first and removed later, since removing them from uiVec
			   // during the enumeration would shift elements under it.
			   toDelUi.addElement(gu);
		   }
	   }
	   if (toDelUi.size()>0) {
		   for (int c = 0; c < toDelUi.size(); c++) {
			   
			   if (toDelUi.elementAt(c) instanceof GameUi) {
				   ( (GameUi)toDelUi.elementAt(c)).release();
			   }
			   
			   uiVec.removeElement(toDelUi.elementAt(c));
			   }
		   // Clears the shared scratch vector so the next close call starts empty;
		   // closeAllUIWithout reuses it.
		   toDelUi.removeAllElements();
	   }
}
   
   /** 释放所有界面除了 "id"数组中的界面，全部释放完全 */
   public void closeAllUIWithout(int[] id){
		Enumeration enu = uiVec.elements();
		while (enu.hasMoreElements()) {
			GameUi gu = (GameUi) enu.nextElement();
			boolean flag = false;
			for(int c = 0; c < id.length; c++){
				// A panel is kept if its id matches any entry in the array; an empty array closes
				// every panel.
				if(id[c] == gu.id){
					flag = true;
				}
			}
			if (flag != true) {
				toDelUi.addElement(gu);
			}
		}
		if (toDelUi.size() > 0) {
			for (int c = 0; c < toDelUi.size(); c++) {
				if (toDelUi.elementAt(c) instanceof GameUi) {
					((GameUi) toDelUi.elementAt(c)).release();
				}
				uiVec.removeElement(toDelUi.elementAt(c));
			}
			toDelUi.removeAllElements();
		}

	}
   
   /** 停止震动 */
   public void vibStop(){
	   if(vibrator != null){
		   vibrator.cancel();
	   }
   }
   
   /** 开始震动 */
   public void setVibrate(long times){
	   if(isCanVibrator){
		   // In an Android vibration pattern the first value is a 10 ms delay and the second is
		   // the on time in ms; a repeat index of -1 plays it once.
		   long[] pattern = { 10, times }; 
		   vibrator.vibrate(pattern,-1);
	   }
	   
	}
   
   /**
    * 发送一条消息
    */
   public void sendHandlerMessage(int message) {
       // Hands the message to the GL view held by the ViewManager singleton, which must already be
       // set.
       ViewManager.getInstance().GLView.sendHanlderMessage(message);
   }
   /**
    * 发送message对象
    */
   public void sendHandlerMessage(Message msg) {
   	ViewManager.getInstance().GLView.sendHanlderMessage(msg);
   }
   
	public void updateFrame(GL10 gl){
		// Every frame update is bracketed by begin and commit on the shared GLFrame.
		GLFrame.getInstance().begin();
		updateOnFrame(gl);
		GLFrame.getInstance().commit();
	
	}
	
	private void paintLoading2(){
		GLFrame.getInstance().begin();
		
		try {
				// The loading image is created once and cached in UIUtils.loadingImage; if its
				// file is absent, nothing is drawn.
				if (UIUtils.loadingImage == null){
					int index = 1;
					boolean ret= ResourceLoad.getInstance().checkFileExists("loadimg/" + index + ".n");
					if(!ret){
					  return;
					}
					UIUtils.loadingImage = GUtils.createImage("loadimg/"+ index + ".n");
				}
				UIUtils.loadingImage.draw(null, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
				// The text is centred at half the UI width, and its y is 80 pixels above the
				// bottom minus a further 10 plus one font height.
				int x_RP = Defaults.UI_W/2;
				int y_RP = Defaults.UI_H - 80;
				GUtils.setColor(0xFFFFC700);
				String name1 = "玩命加载中。。。。。。";
				FontUtils.drawString(name1, x_RP, y_RP - 10 - Defaults.sfh, 17, 0, 0xFFFFFFFF, 1, null);
				
				GLFrame.getInstance().commit();
			} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
}
