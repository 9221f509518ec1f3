/*
 * Keeps a list of flying items, each with one or more clips and one position row per frame. draw
 * renders each unfinished item using the row and clip at its current frame index, then advances
 * that item. After the pass, update2 drops finished items.
 */
package com.evvevia.game;

import com.evvevia.gl.GLClip;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

//移动飞行的物件
public class MoveItem {
	//Item
	private Vector itemVec = new Vector();

	//增加移动Item
	public void addItem(GLClip bmp, int startx, int starty, int desx, int desy,int frame) {
		Item item = new Item();
		// Each of the frame rows holds x, y, w, h; only row 0 is filled here, with the start point
		// and the image size.
		item.pos = new float[frame][4];
		item.pos[0][0] = startx;
		item.pos[0][1] = starty;
		item.pos[0][2] = bmp.imageW;
		item.pos[0][3] = bmp.imageH;
		item.desx  = desx;
		item.desy  = desy;
		item.bmpVec.addElement(bmp);
		item.frame = frame;
		item.init ();
		itemVec.addElement(item);
	}
	//增加动画
	public void addItem(GLClip[] bmp,int desx, int desy) {
		Item item = new Item();
		for (int i = 0;i<bmp.length;i++) {
			item.bmpVec.addElement(bmp[i]);
		}
		// Frame count equals clip count, one position row per clip; the rows are left at zero
		// here.
		item.frame = bmp.length;
		item.pos = new float[item.frame][4];

		item.desx  = desx;
		item.desy  = desy;
		
		item.initAnim();
		itemVec.addElement(item);
	}
	
	//画出移动Item
	public void draw(GL10 gl) {
		for (int i = 0;i<itemVec.size ();i++) {
			Item item = (Item)itemVec.elementAt(i);
			if (!item.over) {
				//图片，位置(x,y)，图片矩形(w,h)
				GLClip bmp = (GLClip)item.bmpVec.elementAt(item.startFrame);
				if (bmp != null) {
					bmp.draw(gl,(int)item.pos[item.startFrame][0],(int)item.pos[item.startFrame][1],
							(int)item.pos[item.startFrame][2],(int)item.pos[item.startFrame][3]);
				}
				item.update();
			}
		}
		// Removal runs after the drawing loop so the loop's indices don't shift while it draws.
		update2();
	}
	public void update() {
		
	}
	//删除已经结束的Item
	public void update2() {
		for (int i = 0;i<itemVec.size ();i++) {
			Item item = (Item)itemVec.elementAt(i);
			if (item.over) {
				itemVec.removeElementAt(i);
				// Step back so the element shifted into slot i is checked too; removing index 2 of
				// 5 moves the old index 3 there.
				i--;
			}
		}
	}
}
