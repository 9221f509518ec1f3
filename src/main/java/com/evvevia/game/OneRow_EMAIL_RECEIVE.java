/*
 * Holds the state of one received-message row: shared clip images, a row background colour, width,
 * id, text, time and locked/read flags.
 */
package com.evvevia.game;

import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;

class OneRow_EMAIL_RECEIVE {
	static GLClip email_img_readno;
	
	/**
	 * Loaded once, on class initialisation, and shared by all rows.
	 */
	static GLClip email_img_lock = GUtils.createImage("dg/goodsicon/icon_lock.n");
	
	GLClip lock;
	GLClip read;
	int bg_color = 0xff764e00;
	int wS = Defaults.UI_W;
	int id = 0;
	
	static int color_system = 0xffff00;
	static int color_strange = 0xffffffff;
	static int color_friend = 0xffffff;
	
	int text_color = 0xffffffff;
	
	String text = "[系] 无信息";
	String time = "00/00";
	boolean isLock = true;
	boolean isReaded = false;
	int color_text = 0;//普通颜色
	
}
