/*
 * Caches single characters at TextManager.BIG_FONT size as regions of one 1024x1024 GL texture so
 * text can be drawn as GLFont clips. getTextClip returns the cached clip for each character, or
 * null after queuing a miss. addNewFont then draws the queue into ring-ordered slots, evicting
 * each slot's previous character, and clears the queue. The constructor stores a measured glyph
 * height in TextManager.BIG_FONT_HEIGHT, which addNewFont uses for the baseline.
 */
package com.evvevia.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.evvevia.gl.GLFont;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.LoadResourceInGame;
import com.evvevia.zhushen.Log;

import java.util.Hashtable;
import java.util.Vector;

/****************************************************************************
 * 文件功能描述： 有关文字的操作
 ***************************************************************************/
public class ClipTextBig {
	 
	private int FONT_WIDTH =TextManager.BIG_FONT;
	private final int FONT_HEIGHT =TextManager.BIG_FONT+4;
	/**
	 * Example: for a size of 30, cells are 30x34, giving 34 per row and 30 rows, so ALL_NUM is
	 * 1020.
	 */
	private final int WID_NUM = (1024 / FONT_WIDTH);
	// 只计入能完整放进1024高纹理的行
	private final int ALL_NUM = WID_NUM * (1024 / FONT_HEIGHT);
	public Hashtable<String, GLFont> specialTextHash = new Hashtable<String, GLFont>();

	private final String pathBuff = "ClipTextBig.n";// 中转

	 
	public int index = 0;
	/**
	 * 中转 可在画之前一次获取 提高效率
	 */
	private Bitmap buffBmp = null;
	private Canvas buffCs = null;// 中转画布 可清空
	private String[] allStr = new String[ALL_NUM];// 纪录开始的字符

	/**
	 * 是否有新的字符 加入
	 */
	private boolean hasNewFont = false;
	/**
	 * 有待加入的字符
	 */
	private Vector font2Add = new Vector();// 影响效率？

	String str2add = "";// 待处理字符并将其加入字符表

	private GLFont[] glc2draw = new GLFont[100];// 直接画在屏上
	public Paint g;
	private Bitmap text2Img;

	/**
	 * Resets the slot index, slot table and lookup so characters get drawn again with the new
	 * paint. Queued characters stay queued, and old texture pixels are only overwritten as slots
	 * are reused.
	 */
	public void getCommonFont(Typeface tf) {
		if (tf!=null) {
			 g.setTypeface(Typeface.create(tf, Typeface.NORMAL));
		}
		 index = 0;
		 allStr = new String[ALL_NUM];
		 specialTextHash.clear();
	}
	public ClipTextBig() {
		g = new Paint(Paint.ANTI_ALIAS_FLAG);
		g.setTextSize(TextManager.BIG_FONT);
		Rect rec = new Rect();  
		// Measures the bounds of one sample glyph with the typeface the paint has at construction;
		// getCommonFont does not measure it again.
		g.getTextBounds("哈", 0, 1, rec);
		// This is a static field, so a later construction overwrites the baseline used by
		// addNewFont.
		TextManager.BIG_FONT_HEIGHT=rec.height();
		Log.e("", "字体高度=  "+rec.height());
		g.setColor(Color.WHITE);
		text2Img = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
		GLImage glimgbuf = new GLImage(pathBuff);
		glimgbuf.init(text2Img);
	}

	private GLFont getClip(String temp) {
		if (!specialTextHash.containsKey(temp)) {
			boolean has = false;
			// This scan keeps each character queued at most once before addNewFont runs.
			for (int i = 0; i < font2Add.size(); i++) {
				if (((String) font2Add.elementAt(i)).equals(temp)) {// 影响效率？
					has = true;
					break;
				}
			}
			if (!has) {
				font2Add.addElement(temp);
				hasNewFont = true;
			}
			return null;
		}
		return specialTextHash.get(temp);
	}

	private void delFromHash(String temp) {
		specialTextHash.remove(temp);
	}

	public void addNewFont2() {
		// Calls startLoad(null) only while the loader's spare flag is set.
		if (LoadResourceInGame.getInstance().spare) {
			LoadResourceInGame.getInstance().startLoad(null);
		}
	}

	public void addNewFont() {
		if (hasNewFont) {
			for (int i = 0; i < font2Add.size(); i++) {
				str2add = (String) font2Add.elementAt(i);
				int w = Defaults.stringWidth(g, str2add);
				// A character measuring zero width is dropped with the queue and queued again on
				// every later lookup.
				if (w > 0) {
					// The slot is in use after wraparound, so its old character is evicted before
					// its pixels are overwritten.
					if (allStr[index] != null) {
						delFromHash(allStr[index]);
						allStr[index] = null;
					}

					// Example for a size of 30: index 40 gives x = (40 % 34) * 30 = 180 and y =
					// (40 / 34) * 34 = 34.
					int x = (index % WID_NUM) * FONT_WIDTH;
					int y = (index / WID_NUM) * FONT_HEIGHT;

					buffBmp = Bitmap.createBitmap(FONT_WIDTH, FONT_HEIGHT,
							Bitmap.Config.ARGB_8888);
					buffCs = new Canvas(buffBmp);

					// The baseline sits one pixel below the measured glyph height, so the glyph is
					// placed at the top of its cell.
					buffCs.drawText(str2add, 0, TextManager.BIG_FONT_HEIGHT+1, g);

					GLImageManager.subTexture(pathBuff, x, y, FONT_WIDTH,
							FONT_HEIGHT, buffBmp);
					buffBmp.recycle();

					GLFont glc = new GLFont(pathBuff);
					// The clip is as wide as the measured text and as high as the full cell.
					glc.initImage(x, y, w, FONT_HEIGHT);
					specialTextHash.put(str2add, glc);
					allStr[index] = str2add;
					index++;
					if (index == ALL_NUM) {
						index = 0;
					}
				}
			}
			font2Add.removeAllElements();
			hasNewFont = false;
		}
	}

	public GLFont[] getTextClip(String source) {
		if (source == null || source.length() == 0) {
			return null;
		}
		// The array only grows and is shared across calls. Read only the first source.length()
		// entries; null means the character is not cached yet.
		if (source.length() > glc2draw.length) {
			glc2draw = new GLFont[source.length()];
		}
		for (int i = 0; i < source.length(); i++) {
			glc2draw[i] = getClip(source.substring(i, i + 1));
		}
		return glc2draw;
	}
	
}
