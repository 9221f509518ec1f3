/*
 * Shows a startup screen that unpacks the bundled resource archive when no local version file
 * exists, then switches to screen 0. Each frame, update checks for the version file on the SD
 * path: if it is there, the common font is loaded and the view leaves at once. Otherwise it starts
 * ResourceLoadThread's unzip once and polls ResourceUtil's flags for progress and completion,
 * while drawCheck draws the percentage bar.
 */
package com.evvevia.view;

import android.view.View;

import com.evvevia.resource.ResourceLoad;
import com.evvevia.resource.ResourceLoadThread;
import com.evvevia.resource.ResourceUtil;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.wellero.R;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 预加载资源包
 * 
 */
public class CheckResourceTemporary extends AbstractView {

	/** loading进度 */
	private int loadingProcess = 0;

	/**
	 * Stops startUnzip from being called again on later frames.
	 */
	private boolean start = false;

	public static String path = "zhushen.zip";

	public CheckResourceTemporary() {
		Start.sound.startSound_bg(R.raw.denglu, true);
	}

	@Override
	public void paint() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void release() {
	}

	@Override
	protected void updateOnFrame(GL10 gl) {
		update();
		drawCheck(gl);
		drawUI(gl);
		uiUpdate();
	}

	private void drawCheck(GL10 gl) {
		UIUtils.drawBack(gl);
		int x_RP = Defaults.CANVAS_W >> 1, y_RP = (Defaults.CANVAS_H >> 1) + 50;
		/** 初始画面 */
		GUtils.setColor(0xFFFFC700);
		int leng_cur = loadingProcess * UIUtils.loading_leng_max / 100;
		if (leng_cur > UIUtils.loading_leng_max || leng_cur < 0)
			leng_cur = 0;

		UIUtils.paintLoadingDown(leng_cur, y_RP + 150, gl);
		String name_all = "检查资源中，请稍候..." + (loadingProcess < 0 ? 0 : (byte) loadingProcess) + '%';
		FontUtils.drawString(name_all, x_RP, y_RP + 125, 0x11, 0, 0xFFFFFFFF, 1, gl);
		UIUtils.paintString(y_RP + 20, Defaults.CANVAS_W - 30, "资源解压，请稍侯...", gl, 0xFF00FF00);
	}

	/**
	 * 读取本地版本
	 */
	private int getVersionNative() {
		// Returns 1 when the content is not an integer or the file cannot be read.
		int tempInt = 1;
		try {
			InputStream is = ResourceLoad.getInstance().open("data/version");
			byte[] buf = new byte[1024];
			int c = is.read();
			int position = 0;
			while (c != -1) {
				buf[position++] = (byte) c;
				c = is.read();
			}
			byte[] dist = new byte[position];
			System.arraycopy(buf, 0, dist, 0, position);
			String temp = new String(dist);
			try {
				tempInt = Integer.parseInt(temp);
			} catch (Exception e) {
				tempInt = 1;
				Log.i("", "读取本地版本号异常，默认版本号1");
			}
			is.close();
		} catch (Exception e) {
		}
		return tempInt;
	}

	/**
	 * 每帧检查本地版本文件，不存在则解压资源包
	 */
	private void update() {
		if (Start.tm != null) {
			Start.tm.addNewFont();
		}
		if (ResourceLoad.getInstance().checkFileExists(
				ResourceLoad.getInstance().SDPATH + "data/" + "version")) {
			if (Start.tm != null) {
				Start.tm.getCommonFont();
			}// 公用字体
			ViewManager.getInstance().setOnScreenView((byte) 0);
		} else {
			if (!start) {
				// 开始解压
				ResourceLoadThread.getInstance().startUnzip();
				start = true;
			}
			// 成功解压完成
			if (ResourceUtil.unzipResource) {
				ResourceLoadThread.getInstance().version = getVersionNative();
				if (Start.tm != null) {
					Start.tm.getCommonFont();
				}// 公用字体
				ViewManager.getInstance().setOnScreenView((byte) 0);
			} else if (ResourceUtil.unziping) {
				// Files unpacked over the total, so 45 of 90 gives 50; a zero total divides by 1.
				loadingProcess = (ResourceUtil.zipped * 100)
						/ (ResourceUtil.allzipNums != 0 ? ResourceUtil.allzipNums
								: 1);
			}
		}

	}
}
