/*
 * Text drawing and string formatting helpers for an OpenGL game UI. The drawString variants
 * convert logical coordinates with Start.getX2/getY2, fetch one GLFont clip per character from
 * Start.tm, and draw the clips left to right. Outlined text is made by drawing the string four
 * times in black, each copy shifted one pixel, and then once in the fill color. The scrolling
 * variants narrow GLClipArea to the box and advance the off_x/tick fields of the object passed in,
 * so each must be called once per frame and must restore the clip it saved. splitStringOneScreen
 * breaks text into lines by measured width, and InitHighColor uses those lines to place
 * highlighted and plain pieces row by row. The glyph array glc2draw and the scroll speed maxFrame
 * are static state shared by every call.
 */
package com.evvevia.zhushen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evvevia.game.GDataManager;
import com.evvevia.gl.GLClipArea;
import com.evvevia.gl.GLFont;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_StringItem;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/** 该类用来声明和调用一些字符串的解析,包括在画字符串,字符串分割和一些字符串的显示方式的复杂处理 */
public class FontUtils {
	private static Bitmap bitmap;
	private static int bitmap_h;
	private static int bitmap_w;
	private static Canvas canvas;

	/**绘制带色边的文字**/
	public static void boundString(String str, int x, int y, int fColor, GL10 gl) {
		// Black copies shifted one pixel right, down, left and up form an outline; the fill color
		// is drawn last so it sits on top.
		drawString(str, x+1, y, 0, 0, 0xff000000, gl) ;
		drawString(str, x, y+1, 0, 0, 0xff000000, gl) ;
		drawString(str, x-1, y, 0, 0, 0xff000000, gl) ;
		drawString(str, x, y-1, 0, 0, 0xff000000, gl) ;
		drawString(str, x, y  , 0, 0, fColor, gl) ;
	}
	
	/**  绘制有边框颜色的字体  **/
	public static void drawBoundString(String str, int x, int y, int fColor, GL10 gl) {
		// Draws the same four-offset black outline as boundString, with the fill-color pass last.
		drawString(str, x+1, y, 0, 0, 0xff000000, gl) ;
		drawString(str, x, y+1, 0, 0, 0xff000000, gl) ;
		drawString(str, x-1, y, 0, 0, 0xff000000, gl) ;
		drawString(str, x, y-1, 0, 0, 0xff000000, gl) ;
		drawString(str, x, y  , 0, 0, fColor, gl) ;
	}

	/** 该方法用来绘制指定画笔、特效和颜色的字符串,输入的X坐标为逻辑坐标 */
	public static void drawString(String souce, int x, int y, int arc,int bColor,int fColor, GL10 gl, boolean cover) {
		// A null string draws nothing.
		if (souce != null) {
			int offset_Y = y + 0 ;
			int h = getStringHeight(souce);
			// With cover set, the current clip is saved, narrowed to a box around the text, and
			// restored after the outlined draw. In that case arc and bColor are not used.
			if (cover) {
				Rect rec = GLClipArea.getClipBounds();
				GLClipArea.begin(x, offset_Y - h, FontUtils.getStringWidth(souce) + x + 5, 2*h + 5);
				drawBoundString(souce, x, offset_Y, fColor, gl);

				GLClipArea.resumeRec(rec);
			} else
				drawString(souce, x, offset_Y, arc, bColor, fColor, gl) ;
		}
	}
	
	public static void drawString(String souce, int x, int y, int arc,int bColor,int fColor, GL10 gl) {
		// Logical coordinates become screen coordinates here. Nothing is drawn when Start.tm is
		// null.
		x = (int)Start.getX2(x);
		y = (int)Start.getY2(y);
		if (Start.tm!=null){
			glc2draw = Start.tm.getTextClip(souce);
			// Drawing is all or nothing: a null clip array, or a null clip for any one character,
			// returns before any glyph is drawn.
			if (glc2draw==null) return;
			for (int c = 0; c < souce.length(); c++) {
				if (glc2draw[c] == null) return;
			}
			
			if (arc==Defaults.TOP_HCENTER) {
				// Centering moves x left by half the summed glyph width; for glyphs totalling 60
				// px, x moves 30 px left.
				x -= getStringWidth(glc2draw, souce.length()) / (2);
			}
			int w = 0;
			// The color is converted once and set on every glyph. Each glyph is placed at x plus
			// the widths of the glyphs before it.
			float[] colors = GUtils.getMyColors(fColor);
			if ( glc2draw != null ) {
		        for (int c = 0; c < souce.length(); c++) {
		        	if ( glc2draw[c] != null ){
		        		glc2draw[c].setColors(colors);
		        		glc2draw[c].draw(gl, x + w, y);
		        		w += (int) glc2draw[c].imageW ;
		        	}
		        }
			}
		}
	}
	
	public static void drawString(String souce, int x, int y, int arc,int bColor,int fColor, Canvas cs) {
	}
	
	public static void drawString(String souce, int x, int y, int arc,int bColor,int fColor, GL10 gl, int w) {
		if (souce != null) {
				// A color with a zero alpha byte is made opaque, so 0x00ff0000 becomes 0xffff0000.
				// Negative colors already have alpha set and are left as they are.
				if (fColor >> 24 == 0 ) {
					fColor |= 0xff000000 ;
				}
			if (arc==Defaults.TOP_HCENTER) {
				// Centers the text inside width w. The text width is passed through Start.getXO
				// first, so w=100 and a converted width of 40 give x+30.
				int temp = Start.getXO(getStringWidth(souce));
				x += (w-temp)/(2);
			}
			
			drawBoundString(souce, x, y, fColor, gl) ;
		}
	}
	
    /**
     * Glyph clips from the most recent 7-argument drawString call. The field is overwritten on
     * every call and shared by all callers.
     */
    private static GLFont[] glc2draw ;
	
	/**  裁切过长字符，然后逐帧滚动绘制  **/
	public static void drawStringWithinWid(String souce, int x, int y, int w, int h,int fColor, GL10 gl, UI_ChoiceBox ucb) {
		Rect rect = GLClipArea.getClipBounds();
		// If the box overlaps the current clip, the clip is narrowed horizontally to the overlap
		// and keeps its full height. The box size w,h is converted with getX2/getY2, but x and y
		// are used unchanged. Example: clip 0..200, x=50, box width 100 gives a clip of width 100
		// starting at 50.
		if(x + Start.getX2(w) >= rect.left && x <= rect.right && (int) Start.getY2(h) + y >= rect.top && y <= rect.bottom){
			int real_l = rect.left > x ? rect.left : x;
			int i = (int) Start.getX2(w) + x > rect.right ? rect.right - x : (int) Start.getX2(w) - (real_l-x);
			GLClipArea.begin(real_l, rect.top, i, rect.bottom - rect.top );
		}

		int strw = FontUtils.getStringWidth(souce) ;
		int strh = FontUtils.getStringHeight(souce) ;
		// Text that fits is drawn unscrolled and centered vertically. Otherwise it is drawn
		// shifted by off_x, and off_x drops by 3 on every third call, since tick counts 0,1,2 and
		// resets. Once off_x reaches -strw the text has fully left the box and off_x returns to 0.
		// For strw=90 that takes 30 steps, or 90 calls.
		if (strw<Start.getX2(w)) {
			drawBoundString(souce, x, ((int) Start.getY2(h)-strh)/(2)+y, fColor, gl) ;
		} else {
			drawBoundString(souce, ucb.off_x + x, ((int) Start.getY2(h)-strh)/(2)+y, fColor, gl) ;
			if (ucb.off_x > -strw) {
				if (ucb.tick < maxFrame) {
					ucb.tick ++ ;
				} else {
					ucb.tick = 0 ;
					ucb.off_x -= 3 ;
				}
			} else {
				ucb.off_x = 0 ;
			}
		}
		// Restores the clip saved at entry, whether or not it was narrowed.
		GLClipArea.resumeRec(rect);
	}
	
	/**  裁切过长字符，然后逐帧滚动绘制  **/
	public static void drawStringWithinWid(String souce, int x, int y, int w, int h,int fColor, GL10 gl, UI_StringItem usi) {
		Rect rect = GLClipArea.getClipBounds();
		// Same as the UI_ChoiceBox variant, but w and h are used without conversion.
		if(x + w >= rect.left && x <= rect.right && y + h >= rect.top && y <= rect.bottom){
			int real_l = rect.left > x ? rect.left : x;
			int i = x + w > rect.right ? rect.right - x : w - (real_l-x);
			GLClipArea.begin(real_l, rect.top, i, rect.bottom - rect.top );
		}

		int strw = FontUtils.getStringWidth(souce) ;
		int strh = FontUtils.getStringHeight(souce) ;
		if (strw<w) {
			drawBoundString(souce, x, (h-strh)/(2)+y, fColor, gl) ;
		} else {
			drawBoundString(souce, usi.off_x + x, (h-strh)/(2)+y, fColor, gl) ;
			if (usi.off_x > -strw) {
				if (usi.tick < maxFrame) {
					usi.tick ++ ;
				} else {
					usi.tick = 0 ;
					usi.off_x -= 3 ;
				}
			} else {
				usi.off_x = 0 ;
			}
		}
		GLClipArea.resumeRec(rect);
	}
	
	/**  裁切过长字符，然后逐帧滚动绘制  **/
	public static void drawStringWithinWid(String souce, int x, int y, int w, int h,int fColor, GL10 gl, TextScroll ts) {
		Rect rect = GLClipArea.getClipBounds();
		// Unlike the other scroll variants, this one also clips vertically to the overlap of the
		// box and the current clip, with one extra row of height.
		if(x + w >= rect.left && x <= rect.right && y + h >= rect.top && y <= rect.bottom){
			int real_l = rect.left > x ? rect.left : x;
			int real_t = rect.top > y ? rect.top : y;
			int real_b = rect.bottom > y + h ? y + h : rect.bottom;
			int i = x + w > rect.right ? rect.right - x : w - (real_l-x);
			GLClipArea.begin(real_l, real_t, i, real_b - real_t + 1);
		}
		// The text size is converted with getWO/getHO so it can be compared with w and h in their
		// own units.
		int strw = Start.getWO(FontUtils.getStringWidth(souce)) ;
		int strh = Start.getHO(FontUtils.getStringHeight(souce));
		if (strw<w) {
			
			FontUtils.drawBoundString(souce, x, (h-strh)/2+y, fColor, gl) ;
		} else {
			FontUtils.drawBoundString(souce, ts.off_x + x, (h-strh)/2+y, fColor, gl) ;
			if (ts.off_x > -strw) {
				if (ts.tick < maxFrame) {
					ts.tick ++ ;
				} else {
					ts.tick = 0 ;
					ts.off_x -= 3 ;
				}
			} else {
				ts.off_x = 0 ;
			}
		}
		GLClipArea.resumeRec(rect);
	}

	/** 绘制指定颜色和边界的字符串 */
	public static void drawString(String souce, int x, int y, int arc,int bColor,int fColor,int bounds, GL10 gl) {
		if (souce != null) {
				int offset_Y = y + 0 ;
			// bounds 1 draws a four-direction outline in bColor, and bounds 2 draws a single
			// shadow at +1,+1. A bColor of -1 turns both off. Every pass uses cover=false, so
			// drawing goes through the 7-argument overload.
			if (bounds > 0 && bColor != -1) {
				if (bounds == 1) {
					drawString(souce, x - 1, offset_Y, arc, -1, bColor, gl, false);
					drawString(souce, x, offset_Y - 1, arc, -1, bColor, gl, false);
					drawString(souce, x + 1, offset_Y, arc, -1, bColor, gl, false);
					drawString(souce, x, offset_Y + 1, arc, -1, bColor, gl, false);
				} else if (bounds == 2) {
					drawString(souce, x + 1, offset_Y + 1, arc, -1, bColor, gl, false);
				}
			}
			drawString(souce, x, offset_Y, arc, -1, fColor, gl, false);
		}
	}

	/** 按指定的宽度(像素为单位)将字符串拆分成多行<br>传入的宽度为像素点的屏幕宽度<br>返回一个字符串数组包含多个字符串块 */
	/** 使用没有加"..."处理 */
	public static String[] splitStringOneScreen(String source, int width) {
		// A negative width falls back to 100. The width is then converted with getW2 before
		// character widths are compared against it.
		if(width<0){
			width = 100;
		}
		width = (int)Start.getW2(width);
		String[] returnString;
		int leng, charNum, curStringWidth;
		charNum = 0;
		curStringWidth = 0;
		boolean popout;
		Vector destV = new Vector(2, 1);
		// Null or empty input yields a single-space line, so callers always get at least one
		// element.
		if (source == null) {
			returnString = new String[1];
			returnString[0] = " ";
			return returnString;
		}
		leng = source.length();
		if (leng == 0) {
			returnString = new String[1];
			returnString[0] = " ";
			return returnString;
		}

		while (charNum < leng) {
			popout = false;
			// Greedy wrap: character widths are added up until the sum passes the width. The
			// characters before the overflowing one become a line, and the next line starts with
			// that character. Example: width 30, each character 12 px, "abcde" gives "ab", "cd",
			// "e".
			for (int i = charNum; i < leng; i++) {
				int textwid = getWidStr(source.substring(i, i + 1));
				curStringWidth += textwid;
				if (curStringWidth > width) {
					destV.addElement(source.substring(charNum, i));
					
					charNum = i;
					curStringWidth = 0;
					popout = true;
					break;
				}
			}
			// The loop ran off the end without overflowing, so the remaining characters form the
			// last line.
			if (!popout) {
				destV.addElement(source.substring(charNum, leng));
				charNum = leng;
			}
		}
		returnString = new String[destV.size()];
		for (int i = 0; i < destV.size(); i++) {
			returnString[i] = (String) destV.elementAt(i);
		}

		return returnString;
	}
	
	/** 将字符串数组中的每一项按指定宽度拆分后合并为一个数组 */
	public static String[] getStringArrayBySpecifiedWidth(String[] item, int width) {
		// Null input gives null. Otherwise every entry is split in order and all lines are
		// concatenated; a null entry contributes a single " ".
		if ( item != null ) {
			int i ;
			int item_size = item.length ;
			String[][] temp = new String[item_size][] ;
			int size = 0 ;
			for (i=0; i<item_size; ++i) {
				temp[i] = splitStringOneScreen(item[i], width) ;
				size += temp[i].length ;
			}
			
			String[] need = new String[size] ;
			int index = 0 ;
			int j ;
			for (i=0; i<item_size; ++i) {
				int temp_size = temp[i].length ;
				for (j=0; j<temp_size; ++j) {
					need[index] = temp[i][j] ;
					++index ;
				}
			}
			return need ;
		}
		else return null ;
	}

	public static String getString(byte[] s) {
		if ( s != null ) {
			StringBuffer sb = new StringBuffer();
			// Each byte is cast straight to a char with no charset decoding. 0x41 becomes 'A', and
			// negative bytes sign-extend to chars from U+FF80 up.
			for (int i = 0; i < s.length; i++) {
				sb.append((char) s[i]);
			}

			return sb.toString();
		}
		return null;
	}
	public static String[] strArrayGrow(String[] source, int index, String str) {
		String[] strArray = null;
		// When index is past the end, a copy of length index+1 is made and any gap slots stay
		// null. For example, length 2 and index 4 give length 5 with slots 2 and 3 null. Otherwise
		// the source array itself is written and returned.
		if(index+1>source.length){
			strArray = new String[index+1];
			System.arraycopy(source, 0, strArray, 0, source.length);
			strArray[index] = str;
		}else {
			strArray = source;
			strArray[index] = str;
		}
		return strArray;
	}
	/** 该方法返回5个Vector:高亮字符串块,高亮字符串块的输出点(坐标),普通字符串块,普通字符串块的输出点(坐标),高亮字符串块的颜色 */
	public static Vector[] InitHighColor(int x, int y, int w, int row_h, String src, String[] HString, int[] color){
		
		//内容为空时返回null
		if(src!=null){
		
		// HS collects every non-empty highlight string that occurs in src. Empty strings are
		// skipped because indexOf("") always matches.
		Vector HS = new Vector();
		Vector col = new Vector();
		//找内容中出现了要升级的字符串,并添加到Vector
		if(HString!=null){
			for(byte i=0;i<HString.length;i++){
				if(!"".equals(HString[i])){
					if(src.indexOf(HString[i])!=-1){
					HS.addElement(HString[i]);
					}
				}
			}
		}
			//若没有束需要特殊处理的字符串,就按照正常的来处理
			String[] ss;
		if(HS.size()==0){
			
			ss = null;
		}else{
			//处理结束,提取结果
			ss = new String[HS.size()];
			for(byte i=0;i<HS.size();i++){
				ss[i] = (String) HS.elementAt(i);
			}
		}
		//按像素拆分内容
		Vector StringV = new Vector();
		Vector xyV = new Vector();
		Vector Str = new Vector();
		Vector Str_xy = new Vector();
		// The same line wrap that drawing uses supplies the row layout for every piece.
		String[] temp = splitStringOneScreen(src, w);
		
		int tempLen = temp.length;
		//若没有束需要特殊处理的字符串,就按照正常的来处理
		if(ss==null){
			//不处理特殊字符串的处理过程
			for(int i=0;i<tempLen;i++){
				// With no highlight present, each wrapped line is returned as plain text at x,
				// y+i*row_h, and the highlight and color vectors are empty.
				short[] xy = {(short)x,(short)(i*row_h+y)};
				Str.addElement(temp[i]);
				Str_xy.addElement(xy);
			}
			Vector[] vectors = {StringV,xyV,Str,Str_xy,col};
			return vectors;
		}
		
		// Counts the non-overlapping occurrences of each highlight string, searching again after
		// each match's end. Example: src "abcab" with "ab" gives length 2.
		int length = 0;
		int tempIndex = 0;
		int have;
		for(int i=0;i<ss.length;){
			have = src.indexOf(ss[i], tempIndex);
			if(have!=-1){
				tempIndex = have+ss[i].length();
				length++;
			}else {
				tempIndex = 0;
				i++;
			}
		}
		//建立一个长度与要升级关键字出现次数一致的二维数组
		int[][] index = new int[length][2];
		// The second pass repeats the search in the same order, so exactly length [start,end)
		// pairs are recorded.
		tempIndex = 0;
		int tempLeng = 0;
		//用于记录每个升级字符串的在内容中出现的位置
		for(int i=0;i<ss.length;){
			have = src.indexOf(ss[i], tempIndex);
			if(have!=-1){
				index[tempLeng][0] = have;
				index[tempLeng][1] = index[tempLeng][0]+ss[i].length();
				tempLeng++;
				tempIndex = have+ss[i].length();
			}else {
				tempIndex = 0;
				i++;
			}
		}
		//将记录升级字符串出现位置的二维数组按出现位置排序
		for(int i=0;i<index.length-1;i++){
			// Sorts the pairs by start position, swapping start and end together.
			for(int j=i+1;j<index.length;j++){
				if(index[i][0]>index[j][0]){
					int middle = index[i][0];
					index[i][0] = index[j][0];
					index[j][0] = middle;
					middle = index[i][1];
					index[i][1] = index[j][1];
					index[j][1] = middle;
				}
			}
		}
		//找出不含升级字符串的字符串个数
		int notHighLeng;
		// length matches leave length+1 gaps, minus one if a match starts at 0 and minus one if
		// the last match ends at src's end. Example: "abcab" with "ab" leaves one gap, "c".
		if(index[0][0]==0){
			if(index[index.length-1][1]==src.length()){
				notHighLeng=length-1;
			}else {
				notHighLeng=length;
			}
		}else {
			if(index[index.length-1][1]==src.length()){
				notHighLeng=length;
			}else {
				notHighLeng=length+1;
			}
		}
		//建立一个用于存放原字符串的不含升级内容的部分字符串的数组
		short[][] nohightIndex = new short[notHighLeng][2];
		//把不含升级文字的内容放入nohightIndex
		int hIndex = 0;
		// Fills the gap spans between matches. When the first match starts at 0, the first gap
		// begins after it. A later match starting before the previous one ends makes the span
		// empty rather than reversed. Positions are held as short.
		for(int noIndex=0;noIndex<notHighLeng && hIndex<length; noIndex++){
			if(noIndex ==0 && hIndex ==0){
				if(index[0][0]==0){
					nohightIndex[noIndex][0]=(short)index[hIndex++][1];
					nohightIndex[noIndex][1]=(short)(hIndex<length?index[hIndex][0]:src.length());
				}else {
					nohightIndex[noIndex][0]=0;
					nohightIndex[noIndex][1]=(short)index[hIndex][0];
				}
			}else {
				
			if(hIndex==length-1){
				if(index[hIndex][1]!=src.length()){
					nohightIndex[noIndex][0]=(short)index[hIndex][1];
					nohightIndex[noIndex][1]=(short)src.length();
				}
			}else {
				nohightIndex[noIndex][0]=(short)index[hIndex][1];
				nohightIndex[noIndex][1]=(short)index[++hIndex][0];
				if(nohightIndex[noIndex][1]<nohightIndex[noIndex][0]){
					nohightIndex[noIndex][1] = nohightIndex[noIndex][0];
				}
			}
		}
		}
		
		//用于存放原字符串被分割成屏幕长度部分的各个部分起始位置与结束位置字符的位置
		short[][] cutNum = new short[tempLen][2];
		//生成cutNum内容
		for(int i = 0;i<tempLen;i++){
			// Because the wrapped lines join back into src, each line's [start,end) is cumulative.
			// "ab","cd","e" give [0,2],[2,4],[4,5].
			if(i==0){
				
				cutNum[i][0] = 0;
				cutNum[i][1] = (short)temp[i].length();
			}else {
				cutNum[i][0] = cutNum[i-1][1];
				cutNum[i][1] = (short)(cutNum[i][0]+temp[i].length());
			}
		}
		
		//给原字符串不含升级字符串部分的字符串的字符串输出点赋值
		for(int i = 0; i<notHighLeng; i++){
			if(nohightIndex[i][0]!=-1){
				// Converts a gap's character positions into a row and an offset within the row.
				short startY = getlineNum(cutNum,nohightIndex[i][0]);
				short startX = (short) (nohightIndex[i][0]-cutNum[(int) startY][0]);
				short endY = getlineNum(cutNum,nohightIndex[i][1]);
				if(startY==endY){
						
						Str.addElement(src.substring(nohightIndex[i][0], nohightIndex[i][1]));
						short[] xy = new short[2];
						if(startX==0){
						xy[0]=(short)x;
						xy[1] =(short)(startY*row_h+y);
						}else {
						// A piece starting mid-line is placed after the logical width (getXO) of
						// the text from the line start up to the piece, on row startY.
						xy[0] = (short) (Start.getXO(getWidStr(src.substring(cutNum[(int) startY][0], nohightIndex[i][0])))+x);
						xy[1] = (short)(1*startY*row_h+y);
						}
						Str_xy.addElement(xy);
				}else {
					// A piece that spans rows is cut into its first-row tail, full middle rows and
					// last-row head. Every part after the first starts at x.
					int j = endY-startY;
					for(int k = 0;k<=j;k++){
						short[] xy = new short[2];
						if(k==0){
							Str.addElement(src.substring(nohightIndex[i][0],cutNum[startY][1]));
							if(startX==0){
								xy[0]=(short)x;
								xy[1] =(short)(startY*row_h+y);
								}else {
								xy[0] = (short) (Start.getXO(getWidStr(src.substring(cutNum[startY][0], nohightIndex[i][0])))+x);
								xy[1] = (short)(1*startY*row_h+y);
								}
								Str_xy.addElement(xy);
						}else if (k==j) {
							Str.addElement(src.substring(cutNum[endY][0], nohightIndex[i][1]));
							xy[0]=(short)x;
							xy[1] =(short)(endY*row_h+y);
							Str_xy.addElement(xy);
						}else {
							Str.addElement(src.substring(cutNum[startY+k][0], cutNum[startY+k][1]));
							xy[0]=(short)x;
							xy[1] =(short)((startY+k)*row_h+y);
							Str_xy.addElement(xy);
						}
					}
				}
			}
		}
		//给原字符串升级字符串部分的字符串的字符串输出点赋值
		for(int i = 0;i<length;i++){
			if(index[i][0]!=-1){
				// Places highlight pieces by the same row mapping into StringV/xyV.
				short startY = getlineNum(cutNum,(short)index[i][0]);
				
				short startX = (short) (index[i][0]-cutNum[startY][0]);
				short endY = getlineNum(cutNum,(short)index[i][1]);
				if(startY==endY){
					StringV.addElement(src.substring(index[i][0], index[i][1]));
					short[] xy = new short[2];
					if(startX==0){
					xy[0]=(short)x;
					xy[1] =(short)(startY*row_h+y);
					}else {
					xy[0] = (short) (Start.getXO(getWidStr(src.substring(cutNum[startY][0], index[i][0])))+x);
					xy[1] = (short)(1*startY*row_h+y);
					}
					
					xyV.addElement(xy);
				}else {
					int j = endY-startY;
					for(int k = 0;k<=j;k++){
						short[] xy = new short[2];
						if(k==0){
							StringV.addElement(src.substring(index[i][0],cutNum[startY][1]));
							if(startX==0){
								xy[0]=(short)x;
								xy[1] =(short)(startY*row_h+y);
								}else {
								xy[0] = (short) (Start.getXO(getWidStr(src.substring(cutNum[startY][0], index[i][0])))+x);
								xy[1] = (short)(1*startY*row_h+y);
								}
							
							xyV.addElement(xy);
						}else if (k==j) {
							StringV.addElement(src.substring(cutNum[endY][0], index[i][1]));
							xy[0]=(short)x;
							xy[1] =(short)(endY*row_h+y);
							xyV.addElement(xy);
						}else {
							StringV.addElement(src.substring(cutNum[startY+k][0], cutNum[startY+k][1]));
							xy[0]=(short)x;
							xy[1] =(short)((startY+k)*row_h+y);
							xyV.addElement(xy);
						}
					}
				}
			}
		}
		
		//除去数组中”“成分
		for(int i = 0; i<StringV.size();i++){
			// Drops empty highlight pieces together with their coordinates so the two vectors stay
			// index-aligned.
			if(((String)StringV.elementAt(i)).equals("")){
				StringV.removeElementAt(i);
				xyV.removeElementAt(i);
			}
		}
		
		//对StringV按升级字符串的颜色重新写入col
		for(int i = 0; i<StringV.size();i++){
			// Adds color[j] for each piece equal to ss[j] or contained in it. If a partial piece
			// joined with the next piece equals ss[j], a second entry is added and the next piece
			// is skipped, so both halves of a wrapped highlight get a color.
			for(int j = 0;j<ss.length;j++){
				if(((String)StringV.elementAt(i)).equals(ss[j])){
					col.addElement(new StringBuilder(String.valueOf(color[j])).toString());
				}else {
					String s = (String)StringV.elementAt(i);
					if(ss[j].indexOf(s)!=-1){
						col.addElement(new StringBuilder(String.valueOf(color[j])).toString());
						if(i<StringV.size()-1){
							s += (String)StringV.elementAt(i+1);
							if(ss[j].equals(s)){
								col.addElement(new StringBuilder(String.valueOf(color[j])).toString());
								i++;
							}
						}else {
							break;
						}					
					}
				}
			}
		}
		
		// Returns, in order: highlight pieces, their coordinates, plain pieces, their coordinates,
		// and colors as decimal strings.
		Vector[] vectors = {StringV,xyV,Str,Str_xy,col};
		return vectors;
	}
		// A null src yields null.
		return null;
	}
	
	/** 该方法用来得到指定字符串的宽度 */
	public static int getWidStr(String str){
		return getStringWidth(str) ;
		
	}
	
	public static String[] refreashChat( String[] str){
		boolean tb = false;
		for(int i=0;i<str.length;i++){
			// Rejoins face codes of the form '=' plus two digits (0..105) that the wrap split
			// across lines. A trailing '=' moves to the next line, so ["xy=","05z"] becomes
			// ["xy","=05z"].
			if(str[i].length()-1>0&&str[i].charAt(str[i].length()-1) == '=' ){
				if(i+1 < str.length){
					int nextIdx = i + 1 ;
					int t = -1;
					try{
					 t = Integer.parseInt(str[nextIdx].substring(0, 2));
					}catch(Exception e){
						t=-1;
					}
					if(t >= 0 && t < 106){
					str[i] = str[i].substring(0,str[i].length()-1);
					str[i + 1] = '=' + str[i + 1] ;
					}
				}
				
			}else if(str[i].length()-2>0&&str[i].charAt(str[i].length()-2)=='=' ){
				int t = -1;
				if(( i) + 1 < (str.length)){
					try{
						t = Integer.parseInt(str[i].substring(str[i].length()-1)+str[i + 1].substring(0, 1));
						}catch(Exception e){
							t=-1;
						}
						if(t >= 0 && t < 106){
				        str[i] = str[i]+str[i + 1].substring(0, 1);
						str[i + 1] = str[i + 1].substring(1);
						// A next line emptied by the move is removed, and a shorter array replaces
						// str. Other edits change the passed array in place.
						if (str[i + 1].length() <= 0) {
							String[] str2 = new String[str.length - 1];
							System.arraycopy(str, 0, str2, 0, i + 1);
							System.arraycopy(str, i + 2, str2, i + 1, str.length - i - 2);
							str = str2;
							tb = true;
						} 
						}
				}
			}
		}
		
		// Only after an array was shrunk is a collection requested through GDataManager.
		if (tb) {
			GDataManager.SystemGC();
		}
		
 		return str;
	}
	
	/** 该方法与JavaSE中的相同,主要在这里实现 */
	public static String replace(String souce, String oldS, String newS) {
		StringBuffer sb = new StringBuffer();
		// With no occurrence, the same string object is returned. Otherwise every non-overlapping
		// occurrence is replaced from left to right: replace("a-b-c","-","+") gives "a+b+c".
		if (souce.indexOf(oldS) == -1) {
			return souce;
		}
		int start = 0;
		int lastStart = 0;

		while (start != -1) {
			start = souce.indexOf(oldS, lastStart);
			if (start != -1) {
				sb.append(souce.substring(lastStart, start));

				sb.append(newS);
				lastStart = start + oldS.length();
			}
		}
		sb.append(souce.substring(lastStart, souce.length()));
		souce = sb.toString();
		return souce;
	}
	/** 将聊天内容中的表情符号变成表情图标 */
	public static String refreashChatString(String souce) {
		
		String chatString = souce ;
		byte len = (byte) Defaults.smallFace.length ;
		// Replacements run in array order, so a later code is matched against text that earlier
		// replacements already changed.
		for (byte i=0; i<len; ++i) {
			chatString = replace(chatString, Defaults.smallFace[i], Defaults.smallFaceReplace[i]) ;
			
		}	
		return chatString ;		
	}	
	/** 将聊天内容中指定的表情符号替换为空格*/
	public static String refreashChatString(String souce,String which){
		String chatString = souce;
	   // Each occurrence becomes five spaces.
	   chatString = replace(chatString, which, "     ");	
		return chatString ;	
	}

	/** 该方法用来判断索引的字符串属于第几行的,主要为FontUtils.InitHighColor()方法所调用 */
	public static short getlineNum(short[][] lineNum, short index) {
		short linenum = 0;
		for (short i = 0; i < lineNum.length; i++) {
			// Row bounds are inclusive, so a position on a shared boundary belongs to the earlier
			// row. A position past every row gives 0. With rows [0,2],[2,4]: 2 gives 0, 3 gives 1,
			// 9 gives 0.
			if (index >= lineNum[i][0] && index <= lineNum[i][1]) {
				linenum = i;
				break;
			}
		}
		return linenum;
	}
	
	public static String[] split(String s, String c) {
		String[] ss = null;
		// An empty input gives null. Otherwise empty pieces are kept: "a,,b" gives {"a","","b"}
		// and "a," gives {"a",""}.
		if (!s.equals("")) {
			Vector v = new Vector();
			String ns = s;
			int i;
			String ts;
			int len = c.length();
			i = ns.indexOf(c);
			while (i != -1) {
				ts = ns.substring(0, i);
				v.addElement(ts);
				ns = ns.substring(i + len);
				i = ns.indexOf(c);
			}
			v.addElement(ns);
			int size = v.size();
			ss = new String[size];
			for (i = 0; i < size; i++) {
				ss[i] = (String) v.elementAt(i);
			}
		}
		return ss;
	}
	
	public static int getStringWidth(String str) {
		// Gives 0 for null or empty text, or when no text manager exists.
		return ((str == null || str.length() == 0 || Start.tm == null)?0:Start.tm.measureText(str));
	}
	
	public static int getStringWidth(GLFont[] glc, int length) {
		int w = 0 ;
		int c ;
		for (c = 0; c < length; c++) {
			// Sums the widths of the first length clips. Each of those clips must be non-null.
			w += (int) glc[c].imageW ;
		}
		return w;
	}
	
	public static int getStringWidth(Paint g, String str) {
		return ((str == null || str.equals("")) ? 0 : ((int)g.measureText(str)));
	}
	
	public static int getStringHeight(String str) {
		// Every string reports the same fixed height, Defaults.sfh.
		return Defaults.sfh;
	}
	
	private static int str_ofx = 0;
    private static int nowFrame = 0;
    /**
     * Number of extra calls a scroll waits between 3-pixel moves; with 2, text moves on every
     * third call.
     */
    private static int maxFrame = 2;

	/**
	 * 将两个字符串数组合并在一起
	 * @param souce1 原始字符串数组
	 * @param souce2 要合并的字符串数组
	 * @return 合并后的字符串数组
	 */
	public static String[] copyStringArrary(String[] souce1, String[] souce2) {
		// When one array is null the other is returned as is, with no copy. When both exist, a new
		// array holds souce1 followed by souce2.
		if (souce1 == null && souce2 == null) {
			souce2 = null ;
		} else if (souce1 != null) {
			if (souce2 == null) {
				souce2 = souce1 ;
			} else {
				String[] temp = new String[souce1.length + souce2.length] ;
				System.arraycopy(souce1, 0, temp, 0, souce1.length) ;
				System.arraycopy(souce2, 0, temp, souce1.length, souce2.length) ;
				souce2 = temp ;
			}
		}
		return souce2 ;
	}
	
	public static String getFloatString( int value, byte pos, byte isInt ) {
		String returnString ;
		// With pos 0 the integer is printed plainly, with "%" appended unless isInt is 0.
		// Otherwise pos decimal places are inserted and "%" is added only when isInt is 1, so
		// (1234,2,1) gives "12.34%".
		if (pos == 0) {
			if ( isInt == 0 ) {
				returnString = String.valueOf(value) ;
				return returnString ;
			}
			returnString = String.valueOf(value) + "%" ;
			return returnString ;
		} 
		returnString = getFloatString(value, pos) ;
		if ( isInt == 1 ) {
			returnString = returnString + "%" ;
		}
		return returnString ;
		
	}
	
	// ***元宝,叶子,金银铜******
	public static String getMoney(long money, byte type) {
		StringBuffer Money = new StringBuffer();
		// Types -2 and -3 split by 100 into gold and silver units, and -4 splits by 10000 and 100.
		// Zero parts are left out, so 0, negative amounts and any other type give "". Example for
		// -4: 1234567 gives "123金45银67铜".
		if (type == -2 ) {
			long gold = money / 100 ; // 多少金元宝
			long silver = money % 100 ; // 多少银元宝
			if (gold > 0) {
				Money.append(gold + "金元宝") ;
			}
	        if (silver > 0) {
	        	Money.append(silver  + "银元宝") ;

	        }
		} else if (type == -3 ) {
			long gold = money / 100 ; // 多少金叶子
			long silver = money % 100 ; // 多少银叶子
			if (gold > 0) {
				Money.append(gold + "金叶子") ;
			}
	        if (silver > 0) {
	        	Money.append(silver  + "银叶子") ;
	        }
		}else if(type == -4){
			long Jin = money / 10000 ; // 金
			long l = money - Jin * 10000 ; //余金
			
			long yin = l / 100 ; // 银
			
			long tong = l - yin*100 ; // 铜
			 
			if (Jin > 0 )
				Money.append(Jin + "金") ;
			if (yin > 0)
				Money.append(yin + "银") ;
			if (tong > 0)
				Money.append(tong + "铜") ;
		}
		return Money.toString();
	}

	// ***金,银,铜******
	public static String getMoney(long money) {
		StringBuffer Money = new StringBuffer();
		// Same three-tier split as type -4: 10005 gives "1金5铜".
		long Jin = money / 10000 ; // 金
		long l = money - Jin * 10000 ; //余金
		
		long yin = l / 100 ; // 银
		
		long tong = l - yin*100 ; // 铜
		 
		if (Jin > 0 )
			Money.append(Jin + "金") ;
		if (yin > 0)
			Money.append(yin + "银") ;
		if (tong > 0)
			Money.append(tong + "铜") ;
		return Money.toString();
	}

	public static int[] TENS = { 0, 10, 100, 1000, 10000 } ;
	/**
	 * Padding source for getFloatString; it supplies at most six leading zeros.
	 */
	public static String ZEROS = "000000" ;
	
	// *******处理玩家用元宝豆*****
	public static String getYuanBao(int yuan, int flag) {
		String returnYuan = "" ; // 默认返回
		
		// Splits by 100: 250 gives "2金元宝50银元宝", and flag 1 switches to the leaf names.
		int jin = yuan / 100 ; // 多少金元宝
		int yin = yuan % 100 ; // 多少银元宝


		String strGold = "金元宝" ;
	    String strSilver = "银元宝" ;
	    
		
        if  (flag == 1) {
		    strGold = "金叶子" ;
		    strSilver = "银叶子" ;
        }
                
		    if (jin > 0) {
		        returnYuan += jin + strGold ;
		    }
	        if (yin > 0) {
	        	returnYuan += yin  + strSilver ;

	        }
	        // 显示为零！
	        if (yuan == 0) {
	        	returnYuan = 0  + strGold + 0 + strSilver  ;
	        }
		
		
		return  returnYuan ;
	}

	
	/**
	 * 参数数组代表的内容如果是String类型
	 * @param data
	 * @param offset
	 * @param index
	 * @return
	 */
	public static String getString(byte[] data, short offset[], int index) {
		
		String str = null ;
		try {
			// offset[index] and offset[index+1] delimit one entry, read as unsigned 16-bit values.
			// The length leaves out the final byte before the next start: offsets 10 and 16 decode
			// bytes 10..14. If UTF-8 is unsupported, the exception is caught and null is returned.
			str = new String(data, offset[index] & 0xFFFF, (offset[index + 1] & 0xFFFF)
					- (offset[index] & 0xFFFF) - 1, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	// **buff时间段转换***
	public static String getBufTime(int time) {
		String rt = null ;

			// Uses only the largest whole unit and truncates the rest: 90000 gives "1天", 7199
			// gives "1小时", 59 gives "59秒钟".
			if(time >= 86400){
				rt = (time /86400) + "天" ;
			}else if (time >=3600) {
				rt = (time/3600) + "小时";
			}else if(time >=60){
				rt = (time/60) + "分钟";
			} else {
				rt = time + "秒钟";
			}
		
		return rt;
	}
	public static String getFloatString(int a, int n) {
		if (n==0) return String.valueOf(a); 
        String s = String.valueOf(a);
        int size;
        size = s.length();
        // Puts a point n digits from the right of a non-negative value. Short values are
        // zero-padded: (1234,2) gives "12.34", (12,2) gives "0.12", and (5,3) gives "0.005".
        if (size>n) {
            s = s.substring(0, size-n) + "." + s.substring(size-n);
        }else {
        	s = "0." + ZEROS.substring(0, n-size) + s;
        }
        return s;
    }

}
