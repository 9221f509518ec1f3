/*
 * Sends text clipping and measuring to a small or a big clip renderer. The choice depends on
 * whether CURRENT_FONT equals SMALL_FONT. All three statics start at 0, so the small renderer is
 * chosen until they are changed. getCommonFont loads one Typeface from font.ttf under
 * ResourceLoad's SD path and gives it to both renderers.
 */
package com.evvevia.view;

import android.graphics.Typeface;
import android.util.Log;

import com.evvevia.gl.GLFont;
import com.evvevia.resource.ResourceLoad;

public class TextManager {

	public static int BIG_FONT = 0;
	public static int BIG_FONT_HEIGHT = 0;

	public static int SMALL_FONT = 0;
	public static int SMALL_FONT_HEIGHT = 0;

	public static int CURRENT_FONT = 0;
	Typeface tf;

	private ClipTextBig ctb = new ClipTextBig();
	private ClipTextSmall cts = new ClipTextSmall();

	public GLFont[] getTextClip(String souce) {
		// Yields null rather than an empty array if either renderer is absent.
		if (ctb == null || cts == null)
			return null;
		if (CURRENT_FONT == SMALL_FONT) {
			return cts.getTextClip(souce);
		} else {
			return ctb.getTextClip(souce);
		}
	}

	public int measureText(String str) {
		if (ctb == null || cts == null)
			return 0;
		if (CURRENT_FONT == SMALL_FONT) {
			return (int) cts.g.measureText(str);
		} else {
			return (int) ctb.g.measureText(str);
		}
	}

	public void addNewFont() {
		if (ctb == null || cts == null)
			return;
		cts.addNewFont();
		ctb.addNewFont();
	}

	/**
	 * If loading throws, the stack trace is printed and both renderers keep their current font.
	 */
	public void getCommonFont() {
		try {
			tf = Typeface.createFromFile(ResourceLoad.getInstance().SDPATH
					+ "font.ttf");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (tf != null) {
			Log.e("字体字体字体", "有了！！！！");
			cts.getCommonFont(tf);
			ctb.getCommonFont(tf);
		} else {
			Log.e("字体字体字体", "没有！！！！");
		}
	}
}
