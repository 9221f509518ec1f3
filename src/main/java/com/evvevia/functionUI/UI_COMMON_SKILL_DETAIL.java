/*
 * Shows a skill's detail text in a dimmed, scrollable panel with an exit button. Each frame,
 * update polls the shared PointerUtil press, release and drag coordinates: a press inside the
 * panel arms sliding, move turns drag deltas into a direction and distance, and offy is shifted
 * within [offy_min, offy_max]. draw dims the screen, draws the base UI, then paints the gameWorld
 * intro lines clipped to the inner area, shifted by offy. The scroll bounds are recomputed only
 * while painting, so update always clamps against the previous frame's layout.
 */
package com.evvevia.functionUI;

import android.graphics.Rect;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClipArea;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/** 技能详细页面  */
public class UI_COMMON_SKILL_DETAIL extends GameUi {
	/** 退出  */
	private final byte	ID_EXIT = 0;
	/** 偏移量  */
	int		off_h		= 17,off_v = 34, gap_v = 10, gap_h = 10;
	/** 是否滑动  */
	public	boolean slide = false;
	/** 滑动起点、内容偏移及其范围、滑动距离   */
	private int slidey, offy, offy_max, offy_min, slide_dis;
	
	/** 世界  */
	private GameWorld gameWorld;
	/** 游戏屏幕  */
	private GameScreen gs;

	/**
	 * 构造函数
	 */
	public UI_COMMON_SKILL_DETAIL( AbstractView owner, int x, int y, int w, int h, int backid, int quitid, String title ) {
		// The owner must be a GameScreen; its gameWorld supplies the intro text, colors and icon
		// drawn by drawDetail.
		super( owner, x, y, w, h, backid, quitid, title );
		this.gs = (GameScreen)owner;
		gameWorld = this.gs.gameWorld;
		initExit();
	}
	
	public void  clickDown(int x,int y)
	{
		if( PointerUtil.isPointerInArea(screen_x, x, screen_y,y, w, h)){
			slide = true;
			// Clearing the drag Y and the anchor makes move re-anchor on the next drag sample
			// instead of measuring from an old position.
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}
	public void  clickUp(int x,int y) {
		if( PointerUtil.isPointerInArea(screen_x, x, screen_y,y, w, h)){
			slide = true;
			slide = false;
		}
		// Runs for any release, inside or outside the panel, so a drag that ends elsewhere still
		// stops scrolling.
		original();
	}
	
	/**
	 * 还原坐标
	 */
	public void  original() {
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
	}
	
	public void  touch() {
		// Press is handled before release, so when both are set in one frame the slide is armed
		// and then cleared.
		clearData();
		if (PointerUtil.s_iPointerPressedX != -1 && PointerUtil.s_iPointerPressedY != -1) {
			clickDown(PointerUtil.s_iPointerPressedX, PointerUtil.s_iPointerPressedY);
		}
		if (PointerUtil.s_iPointerReleasedX != -1 && PointerUtil.s_iPointerReleasedY != -1) {
			clickUp(PointerUtil.s_iPointerReleasedX, PointerUtil.s_iPointerReleasedY);
		}
	}
		
	/**
	 * 在重新touch数据前，清理数据。
	 */
	public void  clearData() {		
	}
	
	public void  update() {
		// 处理触摸事件
		touch();
		
		super.update();
		calculateY();
		// Until the first draw sets offy_min, both bounds are 0 and any drag clamps offy to 0.
		if ( PointerUtil.s_iPointerDraggedY != -1 && slide){
			byte dir = move();
		 if (dir == 0) {// 向上移动
				// Example: offy -100, slide_dis 30, offy_min -250 gives -130; with offy -240 it
				// would clamp to -250.
				if (offy-slide_dis<offy_min) {
					offy=offy_min;	
				} else {
					offy-=slide_dis;
				}
				PointerUtil.s_iPointerDraggedY=-1;
			}
			if (dir==1) {// 向下移动
				if (offy+slide_dis>offy_max) {
					offy=offy_max;	
				}else{
					offy+=slide_dis;
				}
				PointerUtil.s_iPointerDraggedY=-1;
			}
		}	
	}

	/**
	 * 判断滑动方向
	 * @return  2不滑动 ，0向上滑动，1向下滑动
	 */
	public byte  move() {
		// The first sample after a press only stores the anchor and returns 2. Later samples
		// measure from it, e.g. anchor 100, drag 130 gives distance 30 and direction 1 (down).
		int temp1;
		byte dir = 2;
		if (slidey==0) {
			slidey = PointerUtil.s_iPointerDraggedY;

		}else {
			temp1 = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
			// Moves under 2 pixels count as jitter: the anchor follows the finger but no scroll
			// happens.
			if (slide_dis<2) { 
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY=-1;
			}else if (temp1 > 0 ) {// 向下移动
				slidey = PointerUtil.s_iPointerDraggedY;
				dir = 1;
			}else if (temp1 <0 ) {// 向上移动
				slidey = PointerUtil.s_iPointerDraggedY;
				dir = 0;
			}else {
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}
		return dir;
	}
	
	public void calculateY() {
	}
	
	public void doEvent(int type, int id, int action) { 
		if ( id == ID_EXIT ) {
			closeSelf();
		}
	}
	
	private void initExit() {
		UI_EXIT exit = new UI_EXIT( this );
		exit.setItemProperty( Utils.getDip(w-43), Utils.getDip(0), Utils.getDip(43), Utils.getDip( 38 ),  ( byte ) ID_EXIT, pointer_layer, false, true );
		exit.setImg(GUtils.createImage( "dg/gb_buttom_1.n" ), GUtils.createImage( "dg/gb_buttom_2.n" ) );
		exit.echoEnd = true;
		addNewView( exit );
	}
	
	public void  draw( GL10 gl) {
		UIUtils.drawFullScreenAlpha(gl);
		super.draw(gl);
		drawDetail(gl);
	}
	
	/**
	 * 画技能详细面板
	 */
	public void  drawDetail( GL10 gl) {
		// Insets the paint area by off_h and off_v on each side; with w 400 the text width is 400
		// - 34 = 366.
		paintSkillDetial(gl, ( short )( screen_x+off_h ), ( short )( screen_y+off_v ), ( short )( w-(off_h<<1) ), 
				( short ) ( h-(off_v<<1) ), this.gameWorld.skillDetialIntro, this.gameWorld.skillDetialColor,
				GameScreen.showEquipmentIntroIndex, this.gameWorld.questGoodsShowIntroIconId, true );
	}
	
	/**
	 * 画技能的详细数据面板
	 */
	private void 
	paintSkillDetial( GL10 gl, short x, short y, short w, short h, Vector intro, Vector color, int showIndex, 
			int iconId, boolean flag ) {
		// The current clip is saved and restored at the end so the panel's clipping doesn't leak
		// into later drawing.
		Rect r = GLClipArea.getClipBounds();
		GLClipArea.begin( x, y, w, h );
		// Starting at y plus offy makes every line scroll together; a negative offy moves content
		// up.
		short sy = ( short )		( y + offy + 3 );
		int length = intro.size();
		if( showIndex >= length ) showIndex = length - 1;
		if( 0 < length ) {
			int s = 0, tempIndex = 0, end = intro.size(), temp = 0, total_h = 0;
			for( int i = s; i < end ; i++ ) {
				String[] tempstr = FontUtils.splitStringOneScreen( ( String ) intro.elementAt( i ), w - 10 );
				if( i != 0 ) {
					if( i == s ) {
						for( int j = tempstr.length - tempIndex ; j < tempstr.length ; j++ ) {
							FontUtils.drawString( tempstr[ j ], x + 5, sy + 5 + ( j - ( tempstr.length - tempIndex ) )
									* Defaults.sfh, 20, -1, ( ( Integer ) color.elementAt( i ) ).intValue(), gl );
							total_h += Defaults.sfh;
						}
						temp = tempIndex;
					} else {
						for( int j = 0 ; j < tempstr.length ; j++ ) {
							FontUtils.drawString( tempstr[ j ], x + 5, sy + 5 + ( j + temp ) * Defaults.sfh, 20, -1, 
									( ( Integer ) color.elementAt( i ) ).intValue(), gl );
							total_h += Defaults.sfh;
						}
						temp += tempstr.length;
					}
				} else {
					boolean state = false;
					if( flag ) {
						if( iconId > -1 ) {
							// With flag set, a non-negative id is drawn as a goods icon; otherwise
							// the default attack bitmap is drawn, with a block behind it when the
							// id is -100.
							gs.paintRoleGoodsIcon(gl, String.valueOf(  iconId ), 
									x + 10, sy + 7, 0, -1, true, ( byte ) 0, true );
							state = true;
						} else {
							if( iconId == -100 ) {
								UIUtils.paintIconBlock( x + 8, sy + 5, gl);
							}
							GUtils.drawBitmap( Defaults.defaultAttack, x + 10, sy + 7, gl );
							state = true;
						}
					} else {
						if( iconId != -1 ) {
							UIUtils.drawBuffIcon(x + 10, sy + 7, ( short ) iconId, gl);
							state = true;
						}
					}
					// The first entry's first line is drawn to the right of the icon, 97 pixels
					// from the left.
					FontUtils.drawString( tempstr[ 0 ], x + 28 + 69, sy + 3, 20, -1, -1, gl );
					temp += 1;
					if( state ) {
						// When an icon was drawn the later lines start 69 pixels lower, and temp
						// already counts one line, so they sit one line height below that.
						sy += 69;
						total_h += 69;
					} else {
						total_h += Defaults.sfh;
					}
				}
			}
			offy_max = 0;
			// Lets content scroll up until its end sits halfway down the area; e.g. h 300 and
			// total_h 400 give offy_min -250, while short content gives 0 and no scrolling.
			offy_min = Math.min( 0, ( h >> 1 ) - total_h );
		}
		GLClipArea.resumeRec( r );
	}
	
}
