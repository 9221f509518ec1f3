/*
 * Caches single characters as regions of one 1024x1024 GL texture so that text can be drawn as
 * GLFont clips. getTextClip splits a string into one-character strings; each miss is queued and
 * comes back as null. addNewFont later draws every queued character into the next texture slot,
 * registers its clip and empties the queue, so a character shows only after an addNewFont call
 * that follows its first lookup. Slots are reused in a ring, evicting the character that held them
 * before.
 */
package com.evvevia.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.evvevia.gl.GLFont;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.LoadResourceInGame;

import java.util.Hashtable;
import java.util.Vector;

/****************************************************************************
 * 文件功能描述： 有关文字的操作
 ***************************************************************************/
public class ClipText {
	private int FONT_WIDTH = 22;
	private final int FONT_HEIGHT = 24;
	private final int WID_NUM = 90;
	private final int HEI_NUM = 44;
	public Hashtable<String, GLFont> specialTextHash = new Hashtable<String, GLFont>();

	private final String pathBuff = "ClipText.n";// 中转

	private final int WID_NUM2 = 46;
	/**
	 * 46 slots per row times 1024/24 = 42 rows gives 1932 slots.
	 */
	private final int ALL_NUM = WID_NUM2 * (1024 / FONT_HEIGHT);
	public int index = 0;
	/**
	 * 中转 可在画之前一次获取 提高效率
	 */
	private Bitmap buffBmp = null;
	private Canvas buffCs = null;// 中转画布 可清空
	/**
	 * Maps each slot to its current character, so reusing a slot can remove the old character from
	 * specialTextHash.
	 */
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

	public void getCommonFont() {
		 // Loads STKAITI.TTF from ResourceLoad's SDPATH. The slot index, slot table and lookup are
		 // then reset so characters get drawn again with the new paint; the queue is left as it
		 // is.
		 tf = Typeface.createFromFile(ResourceLoad
		 .getInstance().SDPATH+"STKAITI.TTF");
		 if (tf!=null) {
		 g.setTypeface(Typeface.create(tf, Typeface.NORMAL));
		 }
		 index = 0;
		 allStr = new String[ALL_NUM];
		 specialTextHash.clear();
	}
	 Typeface tf;
	public ClipText() {
		g = new Paint(Paint.ANTI_ALIAS_FLAG);
		g.setTextSize(Defaults.TEXT_SIZE);
		g.setColor(Color.WHITE);
		text2Img = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
		GLImage glimgbuf = new GLImage(pathBuff);
		glimgbuf.init(text2Img);
	}

	private GLFont getClip(String temp) {
		if (!specialTextHash.containsKey(temp)) {
			boolean has = false;
			// This scan keeps each character queued at most once, even when it is looked up many
			// times before addNewFont runs.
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
			// Null tells the caller that this character cannot be drawn yet.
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

	/**
	 * Draws each queued character into the next slot of the 1024x1024 texture. The slots form a
	 * ring of as many 24 px rows as fit, 46 per row (46*22 = 1012 px).
	 */
	public void addNewFont() {
		if (hasNewFont) {
			for (int i = 0; i < font2Add.size(); i++) {
				str2add = (String) font2Add.elementAt(i);
				int w = Defaults.stringWidth(g, str2add);
				// A character measuring zero width is dropped with the queue and never cached, so
				// every later lookup queues it again.
				if (w > 0) {
					if (allStr[index] != null) {
						// The slot is in use after wraparound, so its old character is evicted
						// before its pixels are overwritten.
						delFromHash(allStr[index]);
						allStr[index] = null;
					}

					// Example: index 50 gives x = (50 % 46) * 22 = 88 and y = (50 / 46) * 24 = 24.
					int x = (index % WID_NUM2) * FONT_WIDTH;
					int y = (index / WID_NUM2) * FONT_HEIGHT;

					buffBmp = Bitmap.createBitmap(FONT_WIDTH, FONT_HEIGHT,
							Bitmap.Config.ARGB_8888);
					buffCs = new Canvas(buffBmp);

					// The baseline sits at y 20 inside the 24 px cell.
					buffCs.drawText(str2add, 0, 20, g);

					GLImageManager.subTexture(pathBuff, x, y, FONT_WIDTH,
							FONT_HEIGHT, buffBmp);
					buffBmp.recycle();

					GLFont glc = new GLFont(pathBuff);
					// The clip uses the measured text width and a height of 23, not the full 22x24
					// cell.
					glc.initImage(x, y, w, 23);
					specialTextHash.put(str2add, glc);
					allStr[index] = str2add;
					index++;
					if (index == ALL_NUM) {
						index = 0;
					}
				}
			}
			// The queue is cleared only after the loop, so all queued characters are handled in
			// one pass.
			font2Add.removeAllElements();
			hasNewFont = false;
		}
	}

	public GLFont[] getTextClip(String source) {
		if (source == null || source.length() == 0) {
			return null;
		}
		// The array only grows and is shared across calls. Entries past source.length() can hold
		// clips from an earlier, longer string, and entries are null for characters not cached
		// yet.
		if (source.length() > glc2draw.length) {
			glc2draw = new GLFont[source.length()];
		}
		for (int i = 0; i < source.length(); i++) {
			glc2draw[i] = getClip(source.substring(i, i + 1));
		}
		return glc2draw;
	}
	
}
