/*
 * Builds, once in the constructor, a 6x6 atlas of 36 translucent pie wedges and uploads it as one
 * GL texture. It then cuts one GLClip per cell, keyed 1 to 36, where the clip for key n is a wedge
 * sweeping n*10 degrees from the top. getArc maps an angle onto one of these keys.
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

public class ClipArc{
	private int perAngle = 10;
	private int allAngle = 360;
	private Hashtable arcHash;//裁剪HASH
	private int arcAmnt = 36;//总个数
	private int arcRow = 6;//一行6个
	private int arcCol = 6;//一列6个
	private int bmpWidth,bmpHeight;
	
	public ClipArc()
	{
		bmpWidth = 42;//裁剪图片的宽
		bmpHeight = 42;//裁剪图片的高
		arcHash = new Hashtable(arcAmnt);
		Bitmap bmp = Bitmap.createBitmap(arcCol*bmpWidth, arcRow*bmpHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0x88000000);
		for(int i = 0; i < arcAmnt; i++)//画出银色圆弧
		{
			// arcRow and arcCol are both 6, so this cell matches the one cut out for the same i in
			// the second loop.
			int left = ((i%arcCol)*bmpWidth);
			int top = ((i/arcRow)*bmpHeight);
			int right = left+bmpWidth;
			int bottom = top+bmpHeight;
			RectF rect = new RectF(left, top, right, bottom);
			// A negative sweep starting at -90 runs counter-clockwise from twelve o'clock; cell i
			// gets (i+1)*10 degrees, so the last cell is a full disc.
			canvas.drawArc(rect, -90, -((i+1)*perAngle), true, paint);
		}
		GLImage glimg = new GLImage("ClipArc");
		glimg.init(bmp);
		for(int i = 0; i < arcAmnt; i++)//切出这些银色图片
		{
			GLClip glp = new GLClip(glimg.name);
			glp.initImage((i%arcRow)*bmpWidth, (i/arcRow)*bmpHeight, bmpWidth, bmpHeight);
			// Keys start at 1 so that key n holds the n*10 degree wedge.
			arcHash.put(i+1, glp);
		}
	}
	
	/**
	 * 得到银色裁剪
	 * @param startAngle 开始角度
	 * @return 对应角度的裁剪图片
	 */
	public GLClip getArc(int startAngle)
	{
		int n = 1;
		if(startAngle>=allAngle){
			n = 36;
		}
		else if (startAngle<=-allAngle) {
			n = 1;
		}
		else{
			// Example: 95 or -95 both give |95|/10 = 9, a 90 degree wedge; 0 to 19 both give 1;
			// 359 gives 35, so key 36 is returned only for 360 and above.
			n = (Math.abs(startAngle%allAngle)/perAngle==0)?1:Math.abs(startAngle%allAngle)/perAngle;
		}
		return (GLClip)arcHash.get(n);
	}
}
