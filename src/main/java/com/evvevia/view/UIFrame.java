/*
 * Eagerly created singleton that wraps one RelativeLayout. init must run first (the
 * MyGLSurfaceView constructor calls it) or every other method meets a null frame. Id lookups scan
 * the children in order.
 */
package com.evvevia.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvevia.zhushen.Log;

public class UIFrame {
	private RelativeLayout frame;

	private static UIFrame uiFrame = new UIFrame();

	public static UIFrame getInstance() {
		return uiFrame;
	}

	public RelativeLayout getFrame() {
		return frame;
	}

	public void init(Context context) {
		frame =new RelativeLayout(context);
	}
	
	public void releaseAll() {

	}

	public void addView(View view) {
		frame.addView(view);
	}

	public void removeView(View view) {
		frame.removeView(view);
	}

	public void removeAllViews() {
		frame.removeAllViews();
	}

	/**
	 * Removes only the first child with a matching id, and does nothing when none matches.
	 */
	public void deleteUIById(int id) {
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (frame.getChildAt(i).getId() == id) {
				Log.e(" ", "  frame delete  " + id);
				frame.removeViewAt(i);
				break;
			}
		}
	}

	/**
	 * Logs and returns null when no child has the id.
	 */
	public View getUIById(int id) {
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (frame.getChildAt(i).getId() == id) {
				return frame.getChildAt(i);
			}
		}
		Log.i("从UIFrame中获得View组件", "组件不存在" + "id=" + id);
		return null;
	}

	public View getUIByIndex(int index) {
		return frame.getChildAt(index);
	}

}
