/*
 * A map panel that shows either the current scene's map or a world or point map inside a clipped
 * window, scrolls it by dragging, and turns taps into pathfinding or location selection. setBmp
 * picks the mode, the drawn size and the starting centre offset. update turns drag deltas into the
 * scroll offsets bmpx and bmpy, and draw paints the map with those offsets added to center_x and
 * center_y. In scene mode, draw also rebuilds six parallel spot tables every tenth frame and
 * paints icons, names, quest flags and the player's head. clickDown records the press, and clickUp
 * treats a short movement as a tap and passes window-relative coordinates to clickEvent.
 */
package com.evvevia.ui;

import android.graphics.Paint;
import android.graphics.Path;

import com.evvevia.data.GOuterSprite;
import com.evvevia.functionUI.IMap;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.mapobject.GScene;
import com.evvevia.mapobject.GTransferArea;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GUser;
import com.evvevia.view.TextManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class UI_MAP extends UI_Super {

	private int nowFrame;

	private int draw_x = 0;
	private int draw_y = 0;
	private int state = 0;//0为普通地图1为长世界地图 2为单点地图

	/**
	 * The six tables share one key space, the running spotIndex, and drawSpotAndFlag reads every
	 * table for each key of spotH. They must therefore be filled and cleared together.
	 */
	private Hashtable<Integer, GLClip> spotH = new Hashtable<Integer, GLClip>();
	private Hashtable<Integer, short[]> posH = new Hashtable<Integer, short[]>();
	private Hashtable<Integer, String> nameH = new Hashtable<Integer, String>();
	private Hashtable<Integer, Integer> colorH = new Hashtable<Integer, Integer>();
	private Hashtable<Integer, int[]> flagH = new Hashtable<Integer, int[]>();
	private Hashtable<Integer, Boolean> showH = new Hashtable<Integer, Boolean>();

	private int spotIndex = 0;
	/**
	 * A spot whose name has length zero gets no label in drawSpotAndFlag.
	 */
	private final String NO_NAME= "";
	/**
	 * One shared array is stored for every spot without a flag, so it must not be modified.
	 */
	private final int[] NO_FLAG= new int[]{-1, -1};
	private GScene gScene;

	public UI_MAP(GameUi gameui) {
		super(gameui);
		type = 27;
		// Throws ClassCastException if gameui.vs is not a GameScreen, and gameWorld depends on
		// that cast succeeding.
		gameScreen = (GameScreen) gameui.vs;
		gameWorld = gameScreen.gameWorld;
	}

	private GLClip bmp,head,notAppear;
	/**
	 * bmpx and bmpy are scroll offsets kept at or below zero by the clamps. bmpw and bmph are the
	 * drawn size, which is twice the image size outside state 0.
	 */
	private int bmpx, bmpy, bmpw, bmph;
	private GameScreen gameScreen;
	private GameWorld gameWorld;
	private IMap map;
	/**
	 * 设置地图的偏移，防止地图显示不完整
	 * 
	 * **/
	public void adjustBmpXY(){
		// Only the world and point modes centre on the selected rectangle GUtils.rect*. Example:
		// w=400, bmpw=1000, rectx=900, rectw=100 gives bmpx=-900-50+200=-750. Since -750+1000=250
		// is less than 400, the right edge would leave a gap, so bmpx becomes 400-1000=-600.
		if(state!=0){
			if(bmp != null){
				//设置地图的偏移
				bmpx = -GUtils.rectx - GUtils.rectw / 2 + w / 2;
				bmpy = -GUtils.recty - GUtils.recth / 2 + h / 2;
				//左边出现空白
				if(bmpx> 0)
					bmpx = 0;
				//右边出现空白
				else if(bmpx+ bmpw  < w){
					bmpx = w -bmpw;
				}
				
				//上边出现空白
				if(bmpy> 0)
					bmpy = 0;
				//下边出现空白
				else if(bmpy+ bmph   < h){
					bmpy = h-bmph;
				}
			}
			
		}
	
	}
	/**
	 * 设置地图的图片和显示状态。<br/>
	 * 状态为0显示当前场景地图,1为长世界地图,2为单点地图
	 * **/
	public void setBmp(GLClip clip,int State,GScene gScene) {
		state = State;
		bmp = clip;
		if(bmp!=null){
			if(state!=0){
				// World and point maps are drawn at double size, and later clamps and hit tests
				// use these doubled sizes.
				bmpw = (int) bmp.imageW *2;
				bmph = (int) bmp.imageH *2;
			}else{
				bmpw = (int) bmp.imageW;
				bmph = (int) bmp.imageH;
			}
			// A map narrower than the window is centred by draw_x, for example w=400 and bmpw=300
			// give draw_x=x+50. A wider map starts at the window edge and is scrolled instead.
			if (bmpw < w) {
				draw_x = x + (w - bmpw) / 2;
			} else {
				draw_x = x;
			}
			if (bmph < h) {
				draw_y = y + (h - bmph) / 2;
			} else {
				draw_y = y;
			}
			if(state==0){
				//设置玩家头像
				if(gameWorld.user.sex==0)
					head = GUtils.createImage("dg/map/man.n");
				else
					head = GUtils.createImage("dg/map/woman.n");
				//获取玩家图标在三维表中的实际位置，从而在移动时用来设置center_x和center_y
				int[] temp = getCenter((int)(gameWorld.user.mapX/Defaults.UI_MAP_ADJUST), (int)(gameWorld.user.mapY/Defaults.UI_MAP_ADJUST), (int)(bmp.imageW), (int)(bmp.imageH));
				//只有地图高度大于窗口的高度时才垂直移动
				if(bmph>h)
					center_y = temp[1];
				else
					center_y = 0;
				//只有地图宽度大于窗口的宽度时才水平移动
				if(bmpw>w)
					center_x = temp[0];
				else
					center_x = 0;
				this.gScene = gScene;
			}else{
				// Outside scene mode the centre offset is zero and gScene is cleared.
				// resetNaviMapInfo then adds no spots, and drawSelectRect can omit center_x.
				center_y = 0;
				center_x = 0;
				this.gScene = null;
			}
			// 当设置地图时是如果是世界地图或者点地图要释放资源
			if(bmp!=null&&state!=0){
				// The clip is released through UiImageManager only when imageName is non-empty,
				// and bmp still keeps the reference afterwards.
				if(!bmp.imageName.equals("")){
					UiImageManager.realeaseClip(bmp);
				}
			}
		}
	}
	/***获取玩家在地图上的实际位置
	 * 
	 * **/
	public int[] getCenter(int startx, int starty, int wi, int hi) {
		// Returns the offset that puts (startx, starty) at the window centre, clamped to the range
		// -(wi-w) to 0. With w=400 and wi=1000, startx=100 gives 100, which is clamped to 0, and
		// startx=900 gives -700, which is clamped to -600. setBmp discards this result on any axis
		// where the map fits the window.
		int[] temp = new int[2];
		temp[0] = - (startx - w / 2);
		if (temp[0] > 0) {
			temp[0] = 0;
		} else if (temp[0] < -(wi - w)) {
			temp[0] = -(wi - w);
		}
		temp[1] = -(starty - h / 2);
		if (temp[1] > 0) {
			temp[1] = 0;
		} else if (temp[1] < -(hi - h)) {
			temp[1] = -(hi - h);
	}
		return temp;
	}
	private void addSpotHash(byte rel,short gridX,short gridY,String name,int flagL,int flagR,boolean hasFlag){
		
		// A relation missing from miniRelation is drawn with the self spot and self colour. A
		// known relation takes its colour by rel, not by the mapped index.
		Integer index = UIUtils.miniRelation.get(rel);
		if(index==null){//自己
			spotH.put(spotIndex,UIUtils.miniBigSpot[UIUtils.msSelf]);
			colorH.put(spotIndex,UIUtils.miniColor.get(UIUtils.msSelf));
		}else{
			spotH.put(spotIndex,UIUtils.miniBigSpot[index]);
			colorH.put(spotIndex,UIUtils.miniColor.get(rel));
		}
		//x,y
		short[] des = {gridX,gridY};
		posH.put(spotIndex,des);
		//加入flag
		if(hasFlag){
			int[] flag = {flagL,flagR};
			flagH.put(spotIndex,flag);
			showH.put(spotIndex,true);
		}else{
			flagH.put(spotIndex,NO_FLAG);
			showH.put(spotIndex,false);
		}
		//名字
		if(nameH.contains(name)){//如果地图上有重名就全部不显示
			nameH.put(spotIndex,NO_NAME);
		}else{
			nameH.put(spotIndex,name);
		}
		
		// Keys grow from 0 until clearNaviMapInfo resets them.
		spotIndex++;
		
	}
	
	/**
	 * 清空map信息
	 */
	private void clearNaviMapInfo(){
		spotH.clear();
		posH.clear();
		nameH.clear();
		colorH.clear();
		flagH.clear();
		showH.clear();
		// Resetting the index lets the rebuild reuse keys starting from 0.
		spotIndex = 0;
	}
	/**
	 * 重置map信息
	 */
	private void resetNaviMapInfo(){
		if(gScene!=null){
			//传送点
			if(gScene.transferAreaList!=null){
				// Each transfer area gets one spot at the centre of its points' bounding box.
				// Points (10,4) and (14,8) give left 10, right 14 and centre (12,6). An area with
				// no points lands at (0,0).
				int size = gScene.transferAreaList.length;
				for(int i = 0; i < size; i++) {
					GTransferArea transferArea = gScene.transferAreaList[i];
					short tempPointList[][] = transferArea.transferPointList;
					int length = tempPointList.length;
					short leftX = 0,rightX = 0,topY = 0,bottomY = 0;
					if(length>0){
						leftX = rightX = tempPointList[0][0];
						topY= bottomY = tempPointList[0][1];
					}
					
					for(int j = 0; j < length; j++) {
						//左
						short[] tempPoint = tempPointList[j];
						if(tempPoint[0] < leftX) {
							leftX = tempPoint[0];
							//右
						} else if(tempPoint[0] > rightX) {
							rightX = tempPoint[0];
						}
						//上
						if(tempPoint[1] < topY) {
							topY = tempPoint[1];
							//下
						} else if(tempPoint[1] > bottomY) {
							bottomY = tempPoint[1];
						}
					}
					short centerX =(short)( (leftX + rightX)>>1) ;
					short centerY =(short)( (topY + bottomY)>>1) ;
					addSpotHash(UIUtils.msSelf, centerX, centerY, gScene.transferAreaList[i].name, -1, -1, false);
				}
			}
			//outerNpc
			Enumeration enumeration = gScene.outerNpcs.elements();
			while(enumeration.hasMoreElements()){
				GOuterSprite temp = (GOuterSprite) enumeration.nextElement();
			
				// Only a single icon below 4 shows a flag. iconList[0]*20 becomes the frame's x
				// offset in the 20-pixel-wide flag strip, so icon 2 selects x=40.
				if(temp.iconList!=null&&temp.iconList.length==1&&temp.iconList[0]<4){//如果是任务只有刷新问号和叹号的时候显示图标
					addSpotHash(temp.relationState, temp.gridX, temp.gridY, NO_NAME, temp.iconList[0]*20, 0, true);
				}else{//否则不显示名字和图标
					addSpotHash(temp.relationState, temp.gridX, temp.gridY, NO_NAME, -1, -1, false);
				}
			}
			//outerUser
			enumeration = gScene.outerUsers.elements();
			while(enumeration.hasMoreElements()){
				GOuterSprite temp = (GOuterSprite) enumeration.nextElement();
				//只有敌人和友军要显示
				if(temp.relationState==UIUtils.msEnemy||temp.relationState==UIUtils.msFriend){
					addSpotHash(temp.relationState, temp.gridX, temp.gridY, NO_NAME, -1, -1, false);
				}
			}
			//npc
			enumeration = gScene.npcs.elements();
			while(enumeration.hasMoreElements()){
				GNPC temp = (GNPC) enumeration.nextElement();
				if(temp.iconList!=null&&temp.iconList.length==1&&temp.iconList[0]<4){//如果是任务只有刷新问号和叹号的时候显示图标
					addSpotHash(temp.relationState, temp.gridX, temp.gridY, temp.getName(), temp.iconList[0]*20, 0, true);
				}else{//否则不显示名字和图标
					addSpotHash(temp.relationState, temp.gridX, temp.gridY, temp.getName(), -1, -1, false);
				}
			}
			Enumeration enumeration2 = gScene.users.elements();
			while(enumeration2.hasMoreElements()){
			    GUser temp = (GUser) enumeration2.nextElement();
			    // The local user is skipped by id because draw paints the player separately as the
			    // head image.
			    if(!temp.id.equals(gameWorld.user.id)){
					if(temp.relationState==UIUtils.msEnemy||temp.relationState==UIUtils.msFriend){
						addSpotHash(temp.relationState,temp.gridX, temp.gridY,temp.getName(),-1,-1,false);
					}
			    }
			}			
		}
	}
	
	
	private int tick;
	public boolean slide = false;
	private int lastPx, lastPy;
	private int slidey = 0;
	private int slide_dis = 0;
	private int slidex = 0;
	private boolean canClickEvent =  true;//设置是否给导航箭头发送让寻路请求
	@Override
	public void clickDown() {
		// Only the first press of a gesture records its start. Setting the dragged coordinates to
		// -1 marks them as not yet moved, so update ignores them until a real drag arrives.
		if (slide == false) {
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX;
			lastPy = PointerUtil.s_iPointerPressedY;
			PointerUtil.s_iPointerDraggedY=-1;
			PointerUtil.s_iPointerDraggedX=-1;
			slidey = 0;
			slidex = 0;
		}
	}
	
	/**0-上移
	 * 1-下移
	 * 2-不动
	 * **/
	private int tempK = 0;
	/**
	 * Returns 1 when the pointer moved down, 0 when it moved up and 2 for no step. The first valid
	 * drag only sets the baseline slidey. Movement under 2 pixels rebases and consumes the event.
	 * Example: slidey=100 and dragged 110 give tempK=10 and slide_dis=10, so it returns 1 and the
	 * baseline becomes 110.
	 */
	private byte moveUp(){
		byte x=2;
		if(slidey == 0) {
		    	if(PointerUtil.s_iPointerDraggedY!= -1){
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}else{
			if(PointerUtil.s_iPointerDraggedY != -1) {
			    	tempK = PointerUtil.s_iPointerDraggedY - slidey;
				// slide_dis is shared with moveY and moveX, which apply it right after this
				// returns.
				slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
				if(slide_dis < 2){
					slidey = PointerUtil.s_iPointerDraggedY;
					PointerUtil.s_iPointerDraggedY=-1;
				}else if(tempK > 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					x=1;
				} else if(tempK < 0) {
					slidey = PointerUtil.s_iPointerDraggedY;
					x=0;
				} else {
					slidey  = PointerUtil.s_iPointerDraggedY;
				}
			}
		}
		return x;
	}
	public void original(){
	    	slide = false;
	}
	/**
	 * Same rule as moveUp on the x axis. It returns 1 for a rightward drag and 0 for a leftward
	 * one, and is only reached from moveX after its -1 check.
	 */
	private byte moveLeft(){
		byte x=2;
		if(slidex == 0) {
			slidex = PointerUtil.s_iPointerDraggedX;
		} else {
			int k = PointerUtil.s_iPointerDraggedX - slidex;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedX - slidex);
			if(slide_dis < 2){
				slidex = PointerUtil.s_iPointerDraggedX;
				PointerUtil.s_iPointerDraggedX=-1;
			}else if(k > 0) {
				slidex = PointerUtil.s_iPointerDraggedX;
				x=1;
			} else if(k < 0) {
				slidex = PointerUtil.s_iPointerDraggedX;
				x=0;
			} else {
				slidex = PointerUtil.s_iPointerDraggedX;
			}
		}
		return x;
	}
	/**抬起时移动距离很小则视为点击
	 * **/
	@Override
	public void clickUp() {
		// A release within CLICK_UP_OFF of the press counts as a tap. Subtracting the panel
		// position and ui.screen_x/ui.screen_y gives coordinates relative to this window.
		int px = PointerUtil.s_iPointerReleasedX;
		int py = PointerUtil.s_iPointerReleasedY;
		slide=true;
		if(Utils.abs(lastPx-px)<Defaults.CLICK_UP_OFF && Utils.abs(lastPy-py)<Defaults.CLICK_UP_OFF){
			int tx=px-x-ui.screen_x;
			int ty=py-y-ui.screen_y;
			clickEvent(tx, ty);
		}
		slide=false;
	}
	
	public IMap getMap() {
		return map;
	}
	public void setMap(IMap map) {
		this.map = map;
	}
	//设置是否给导航箭头发送让寻路请求
	public void setCanClickEvent(boolean canClickEvent){
		this.canClickEvent = canClickEvent;
	}
	/***地图点击事件
	 * **/
	public void clickEvent(int dx, int dy){
		switch (state) {
		case 0:
			if(canClickEvent){
				// The bounds are exclusive, so taps on the window edge are ignored.
				if(dx > 0 && dx < w && dy > 0 && dy < h){
					// 增加点击特效
					int mx = x + dx + ui.screen_x;
					int my = y + dy + ui.screen_y;
					// The tap effect uses three clips placed at the on-screen point.
					GLClip[] mp = { GUtils.createImage("dg/map/dj_03.n"), GUtils.createImage("dg/map/dj_02.n"), GUtils.createImage("dg/map/dj_01.n") };
					gameScreen.mi.addItem(mp, mx, my);
					// bmpx+center_x is the combined scroll offset, at most zero, so its absolute
					// value is the scrolled distance. Adding the tap position and dividing by
					// CLICK_ON_LITTLEMAP_OFF gives the target passed to pointerMovePlayer.
					int tx = (int) ((Utils.abs(bmpx +center_x)+dx)/Defaults.CLICK_ON_LITTLEMAP_OFF);
					int ty=(int)((Utils.abs(bmpy +center_y)+dy)/Defaults.CLICK_ON_LITTLEMAP_OFF);
					gameWorld.pointerMovePlayer(tx, ty);
					gameWorld.screen.enableAutoNaviSe();
				} 
			}else{
				gameWorld.addmsg("副本地图是不让寻路的哟^^多多探索下吧~");
			}
			break;
		case 1:
			// Converts the tap to map coordinates using only bmpx, because center_x and center_y
			// are zero in this mode.
			int tx=dx+Utils.abs(bmpx);
			int ty=dy+Utils.abs(bmpy);
			for (int i = 0; i < gameScreen.worldMap.locationList.length; i++) {
				int x=gameScreen.worldMap.locationList[i].mapX-gameScreen.worldMap.screen_mapx;
				int y=gameScreen.worldMap.locationList[i].mapY-gameScreen.worldMap.screen_mapy;
				int w=gameScreen.worldMap.locationList[i].rectWidth;
				int h=gameScreen.worldMap.locationList[i].rectHeight;
				// The hit box is the location rectangle grown 5 pixels on the left and top and 10
				// pixels on the right and bottom, measured from the half sizes.
				int[] area={x-(w>>1)-5,y-(h>>1)-5,(w>>1)+x+10,(h>>1)+y+10};//增加点击的判断范围
				// The loop does not stop after a hit, so with overlapping boxes every matching
				// location is set in turn and the last one stays.
				if(PointerUtil.isPointerInArea(tx, ty, area)){
					gameScreen.worldMap.setWorldLocation(gameScreen.worldMap.locationList[i].id);
					gameScreen.worldMap.nowLocation.dr();
					PointerUtil.clearReleasePointer();
					Log.i("UI_MAP", "大地图绘制修改1");
				}
			}
			break;
			
		case 2:
			tx=dx+Utils.abs(bmpx);
			ty=dy+Utils.abs(bmpy);
			for (int i = 0; i < gameScreen.worldMap.locationList.length; i++) {
				int x=gameScreen.worldMap.locationList[i].mapX-gameScreen.worldMap.screen_mapx;
				int y=gameScreen.worldMap.locationList[i].mapY-gameScreen.worldMap.screen_mapy;
				int w=gameScreen.worldMap.locationList[i].rectWidth;
				int h=gameScreen.worldMap.locationList[i].rectHeight;
				int[] area={x-(w>>1)-5,y-(h>>1)-5,(w>>1)+x+10,(h>>1)+y+10};//增加点击的判断范围
				if(PointerUtil.isPointerInArea(tx, ty, area)){
					gameScreen.worldMap.setWorldLocation(gameScreen.worldMap.locationList[i].id);
					gameScreen.worldMap.nowLocation.dr();
					PointerUtil.clearReleasePointer();
					Log.i("UI_MAP", "大地图绘制修改2");
					// The first tap on a location only remembers its id, and a second tap on the
					// same location calls map.goDis. Because lastPoint starts at 0, a location
					// whose id is 0 reaches goDis on its first tap.
					if(lastPoint != gameScreen.worldMap.locationList[i].id){
						lastPoint = gameScreen.worldMap.locationList[i].id;
						// Both breaks leave the location loop at the first hit.
						break;
					}
					if (map != null) {
						map.goDis();
					}
					break;
				}
			}
			break;
		}
		
	}
	/**绘制选中地图
	 * **/
	private void drawSelectRect(GL10 gl, int ofx, int ofy) {
		if(state!=0){
			GUtils.setColor(0xffffff00);
			// nowFrame cycles from 0 to 40. Frames 21–40 draw the tight frame and frames 0–20 draw
			// one 2 pixels wider, which makes the selection pulse.
			nowFrame++;
			if(nowFrame > 40)
				nowFrame = 0;
			if(nowFrame > 20) {
				
				GUtils.drawRectM(GUtils.rectx + ofx, GUtils.recty + ofy, GUtils.rectw, GUtils.recth, 3, gl);
				GUtils.drawRectM(GUtils.rectx + ofx - 1, GUtils.recty - 1 + ofy, GUtils.rectw + 2, GUtils.recth + 2, 4, gl);
				GUtils.drawRectM(GUtils.rectx + ofx - 2, GUtils.recty - 2 + ofy, GUtils.rectw + 4, GUtils.recth + 4, 4, gl);
			} else {
				
				GUtils.drawRectM(GUtils.rectx + ofx - 2, GUtils.recty - 2 + ofy, GUtils.rectw + 4, GUtils.recth + 4, 3, gl);
				GUtils.drawRectM(GUtils.rectx + ofx - 3, GUtils.recty - 3 + ofy, GUtils.rectw + 6, GUtils.recth + 6, 4, gl);
				GUtils.drawRectM(GUtils.rectx + ofx - 4, GUtils.recty - 4 + ofy, GUtils.rectw + 8, GUtils.recth + 8, 4, gl);
			}
		}
		
		
	}
	
	
	
 
	/**判断是否需要移动X轴
	 * **/
	private boolean needMoveX(){
		// An axis scrolls only when the map is larger than the window on it.
		return bmpw>w;
	}
	/**
	 * 判断是需要移动Y轴
	 * **/
	private boolean needMoveY(){
		return bmph>h;
	}
	
	private void moveX(){
		if(PointerUtil.s_iPointerDraggedX!=-1&&slide){
			byte move = moveLeft();
			if(move==0){
				bmpx-=slide_dis;
				PointerUtil.s_iPointerDraggedX=-1;
				// The clamp applies to bmpx+center_x, keeping the combined offset between
				// -(bmpw-w) and 0 so no gap shows at either edge.
				if(bmpx+center_x < -(bmpw - w)) {
					bmpx = -(bmpw - w)-center_x;
				}
			}if(move==1){
				bmpx+=slide_dis;
				PointerUtil.s_iPointerDraggedX=-1;
				if(bmpx+center_x  > 0){
					bmpx = -center_x;
				}
			}
		}
	}
	public void moveY(){
		// A drag is applied only while slide is true, and each event is consumed by setting it
		// back to -1.
		if(PointerUtil.s_iPointerDraggedY!=-1&&slide){
			byte move = moveUp();
			if(move==0){
				bmpy -= slide_dis;
				PointerUtil.s_iPointerDraggedY = -1;
				// This clamp mirrors the one in moveX, keeping bmpy+center_y between -(bmph-h) and
				// 0.
				if(bmpy +center_y < -(bmph - h)) {
					bmpy = -(bmph - h)-center_y;
				}
			}if(move==1){
				bmpy +=  slide_dis;
				PointerUtil.s_iPointerDraggedY = -1;
				if(bmpy +center_y> 0){
					bmpy = -center_y;
				}
			}
		}
	}
	
	@Override
	public void update() {
		// A map that fits the window on an axis never moves on that axis.
		if (needMoveY()) {
			moveY();
		}
		if (needMoveX()) {
			moveX();
		}
	}

	/**根据格子坐标计算图标在地图上的绘制位置，
	 * 加上代表地图移动距离的bmpx和bmpy以及center_x和center_y的偏移
	 */
	private int getRealDesX(int xx){
		// Turns a grid column into a window x: column*48-24 scaled down by UI_MAP_ADJUST, plus the
		// centring and scroll offsets. Column 3 gives 120 before scaling.
		return (int) ((xx*48-24)/Defaults.UI_MAP_ADJUST+draw_x+bmpx+center_x);
	}
	private int getRealDesY(int yy){
		return (int) ((yy*48-24)/Defaults.UI_MAP_ADJUST+draw_y+bmpy+center_y);
	}
	
	private int FONT_OFFSET_Y;
	private int FONT_OFFSET_X;
	private int FLAG_OFFSET_Y;
	private int FLAG_OFFSET_X;
	private void drawSpotAndFlag(GL10 gl,int ofx,int ofy) {
		// Labels use the small font, and the big font is restored before returning.
		GUtils.setTextSize(TextManager.SMALL_FONT);
		FONT_OFFSET_X=0;
		FONT_OFFSET_Y=-13;
		FLAG_OFFSET_X=-20;
		FLAG_OFFSET_Y=-16;
		
		//spot path
		Enumeration<Integer> enu = spotH.keys();
		while(enu.hasMoreElements()) {
			int key = enu.nextElement();

			GLClip dot = spotH.get(key);
			short[] des = posH.get(key);

			int xx = getRealDesX(des[0]);
			int yy = getRealDesY(des[1]);
			
			dot.draw(gl,ofx+xx, ofy+yy);
			String name = nameH.get(key);
			int color;
			int font_x = 0;
			if(name.length()>0){
				color = colorH.get(key);
				// font_x stays 0 when there is no name, so the flag is then placed relative to the
				// spot alone.
				font_x = Start.getXO(FontUtils.getStringWidth(name)>>1);
				FontUtils.drawBoundString(name,ofx+xx-font_x+FONT_OFFSET_X, ofy+yy+FONT_OFFSET_Y, color, gl);
			}
			boolean show = showH.get(key);
			if(show){
				int[] flag = flagH.get(key);
				// The flag is drawn as a 20 by 20 frame of GNPC.flagImage at the x offset stored
				// for that spot.
				UIUtils.showFr( GNPC.flagImage, ofx+xx-font_x+FLAG_OFFSET_X, ofy+yy+FLAG_OFFSET_Y, flag[0], flag[1], 20, 20, gl);
			}
		}
		GUtils.setTextSize(TextManager.BIG_FONT);
		
	}
	/**
	 * 绘制地图中的坐标信息
	 * @param gl
	 */
	private void drawNaviMapInfo(GL10 gl,int ofx,int ofy) {
		// The old tables are drawn before the rebuild, so changes show on the next frame. The very
		// first frame, with tick 0, draws empty tables.
		drawSpotAndFlag(gl, ofx, ofy);
		

		if(tick % 10 == 0) {
			clearNaviMapInfo();
			resetNaviMapInfo();
		}
		tick++;
		// Wrapping at 10000 keeps tick small and restarts the count at a multiple of 10.
		if(tick > 10000)
			tick = 0;
	}
	
	@Override
	public void draw(GL10 gl, int offx, int offy) {
		// Clips everything to the panel window.
		GLClipArea.begin(x+offx, y+offy, w, h);
		if(this.bmp!=null){
			if(state==0){
				this.bmp.draw(gl, draw_x + offx +bmpx+center_x, draw_y + offy +bmpy+center_y);
			}else{
				// Non-scene maps are stretched to the doubled bmpw by bmph, and location names are
				// drawn 20 pixels higher.
				this.bmp.draw(gl, draw_x + offx +bmpx+center_x, draw_y + offy +bmpy+center_y,bmpw,bmph);
				if(state==1){
					for (int i = 0; i < gameScreen.worldMap.locationList.length; i++) {
						gameScreen.worldMap.locationList[i].drawGLName(gl, center_x+bmpx, center_y+bmpy-20);
					}
				}
			}
			
			
			
			//如果是在主世界，画点(需要裁剪区)
			if(state==0){
				// The inner clip is the smaller of the map and the window, so spots and the head
				// never spill outside the map image.
				GLClipArea.begin(draw_x + offx , draw_y + offy,bmpw>w ? w: bmpw, bmph>h?h :bmph);
				drawNaviMapInfo(gl,offx,offy);
				//绘制玩家自己的位置
				int tempx = (int) (gameWorld.user.mapX/Defaults.UI_MAP_ADJUST);
				int tempy = (int) (gameWorld.user.mapY/Defaults.UI_MAP_ADJUST);
				if(head!=null){
			
					// The head image is offset by 15 and 20 pixels from the player's scaled
					// position.
					GUtils.drawBitmap(head, draw_x + tempx + offx +bmpx+center_x-15, draw_y + tempy + offy +bmpy+center_y-20,gl);
				}
			}
			
			//去掉裁剪区
			GLClipArea.begin(x+offx, y+offy, w, h);
			//选的地图闪烁效果
			drawSelectRect(gl, draw_x + offx +bmpx, draw_y + offy +bmpy);
		}else{
			// The placeholder image is created on the first call and drawn only from the next call
			// onward.
			if(notAppear==null){
				notAppear = GUtils.createImage("wufakaiqi.n");
			}else{
				GUtils.drawBitmap(notAppear, (int)(draw_x + offx+(w-notAppear.imageW)/2), (int)(draw_y + offy+(h-notAppear.imageH)/2), gl);
			}
		}
		
		
		GLClipArea.finish();
		
	}
	private Paint paint = new Paint();
    
	private Path path = new Path();
	private int center_y;
	private int center_x;
	/**
	 * Builds a Path from the user's PathXY, read as x,y pairs scaled down by 3. Zero entries are
	 * dropped first, and the path starts at pathIndex-2. The first segment begins at the player's
	 * own position.
	 */
	private void drawWay(GL10 gl,int offx,int offy){
		if(state==0){
			int temp[] = gameWorld.user.PathXY;
			if(temp!=null){
				
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setColor(0xffff0000);
				paint.setAntiAlias(true);
				Vector vec = new Vector();
				for (int i = 0; i < temp.length; i++) {
					if(temp[i]!=0){
						vec.addElement(temp[i]);
					}
				}
				temp = new int[vec.size()];
				for (int i = 0; i < temp.length; i++) {
					temp[i] = ((Integer)vec.elementAt(i)).intValue();
				}
				path.reset();
				if(temp.length>0){
					int j=gameWorld.user.pathIndex-2;
					for (int i = j; i <temp.length ; i += 2) {
						// i+3 must be within the array so each segment has a complete end point.
						if(i+3<=temp.length){
							int start_x = temp[i]/3+x+offx+this.bmpx+center_x;
							int start_y = temp[i+1]/3+y+offy+this.bmpy+center_y;
							if(i==j){
								path.moveTo(gameWorld.user.mapX/3+x+offx+this.bmpx+center_x, gameWorld.user.mapY/3+y+offy+this.bmpy+center_y);
							}else{
								path.moveTo(start_x,start_y);
							}
							path.lineTo(temp[i+2]/3+x+offx+this.bmpx+center_x, temp[i+3]/3+y+offy+this.bmpy+center_y);
						}
					}
				}
				Log.i("UI_MAP", "drawWay待修改");
			}
		}
		
	}
	private int lastPoint;

	@Override
	public void infoDialogClose() {

	}

	@Override
	public void release() {
		// After this the tables and paint are null, so draw, clicks and spot rebuilding must not
		// run again. Release has to be the panel's last call.
		this.paint = null;
		this.path = null;
		this.gScene = null;
		spotH.clear();
		posH.clear();
		nameH.clear();
		colorH.clear();
		flagH.clear();
		showH.clear();
		spotH= null;
		posH= null;
		nameH= null;
		colorH= null;
		flagH= null;
		showH= null;
		UiImageManager.realeaseClip(this.notAppear);
		UiImageManager.realeaseClip(this.head);
	}

	@Override
	public void releaseActive() {

	}

}
