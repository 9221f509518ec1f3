/*
 * Builds a 6x6 atlas of 36 translucent wedges that fill square cells rather than discs, uploads it
 * as one GL texture and cuts one GLClip per cell, keyed 1 to 36. getRect maps an angle onto a key.
 * Each wedge is drawn on an oval twice the cell size and clipped to its cell, so its edge reaches
 * the cell corners. The result is a square sweep of n*10 degrees from the top.
 */
package com.evvevia.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImage;

import java.util.Hashtable;

/****************************************************************************
 * 文件功能描述：   图片的银色裁剪
 ***************************************************************************/

public class ClipRect{
	private int perAngle = 10;
	private int allAngle = 360;
	private Hashtable rectHash;//裁剪HASH
	private int rectAmnt = 36;//总个数
	private int rectRow = 6;//一行6个
	private int rectCol = 6;//一列6个
	private int bmpWidth,bmpHeight;
	private int fixWidth,fixHeight;
	
	public ClipRect()
	{
		bmpWidth = 42;//裁剪图片的宽
		bmpHeight = 42;//裁剪图片的高
		// Half a cell, 21 px, is added on every side of the oval drawn below.
		fixWidth = bmpWidth>>1;
		fixHeight = bmpHeight>>1;
		rectHash = new Hashtable(rectAmnt);
		Bitmap bmp = Bitmap.createBitmap(rectCol*bmpWidth, rectRow*bmpHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0x88000000);
		for(int i = 0; i < rectAmnt; i++)//画出银色圆弧
		{
			int left = ((i%rectCol)*bmpWidth);
			int top = ((i/rectRow)*bmpHeight);
			int right = left+bmpWidth;
			int bottom = top+bmpHeight;
			RectF cRect = new RectF(left, top, right, bottom);
			// An 84x84 oval centred on the cell has a radius of 42, more than the 29.7 px
			// half-diagonal of a 42 px cell, so the clipped wedge covers the corners too.
			RectF dRect = new RectF(left-fixWidth, top-fixHeight, right+fixWidth, bottom+fixHeight);
			// save and restore keep each cell's clip from narrowing the clip used for later cells.
			canvas.save();
			canvas.clipRect(cRect);
			canvas.drawArc(dRect, -90, -((i+1)*perAngle), true, paint);
			canvas.restore();
		}
		GLImage glimg = new GLImage("ClipRect");
		glimg.init(bmp);
		for(int i = 0; i < rectAmnt; i++)//切出这些银色图片
		{
			GLClip glp = new GLClip(glimg.name);
			glp.initImage((i%rectRow)*bmpWidth, (i/rectRow)*bmpHeight, bmpWidth, bmpHeight);
			rectHash.put(i+1, glp);
		}
	}
	
	/**
	 * 得到银色裁剪
	 * @param startAngle 开始角度
	 * @return 对应角度的裁剪图片
	 */
	public GLClip getRect(int startAngle)
	{
		int n = 1;
		if(startAngle>=allAngle){
			n = 36;
		}
		else if (startAngle<=-allAngle) {
			n = 1;
		}
		else{
			// Same mapping as ClipArc.getArc. For example, 250 gives key 25, a 250 degree sweep; 0
			// to 19 give 1; key 36 is returned only for 360 and above.
			n = (Math.abs(startAngle%allAngle)/perAngle==0)?1:Math.abs(startAngle%allAngle)/perAngle;
		}
		return (GLClip)rectHash.get(n);
	}
}
