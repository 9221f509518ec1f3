/*
 * A quantity picker dialog: setSelfProperty builds child controls into littleUiVec, namely a title
 * text box, one button per id in id_op labelled from btnStr, up and down buttons when maxNum
 * exceeds 1, and a text box showing num. pointerDown hit-tests the children from last added to
 * first, changes num with wrap-around for the up and down ids, and passes the press on to the
 * child. draw and update pass through to each child in insertion order, and getNum returns the
 * chosen value.
 */
package com.evvevia.ui;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * 加减按钮，带标题
 */
public class UI_SwitchNumFrame extends UI_Super
{
	private GLClip	backImg;			// 背景图片

	private GLClip	addBitmap, delBitmap;		// 加减图片

	private String	title;			// 标题

	private int		maxNum, num;	// 数据

	private int		strColor;		// 字体颜色

	private String[]	btn_string;		// 按钮对应的字符串数组


	private byte[]		id_options;

	private int		btn_w	= 60;					// 按钮的宽

	private int		btn_h	= 40;					// 高

	private int		strHei;

	private UI_Super	pointerTemp;

	private final byte	ID_ADDNUM_BTN	= -70;
	private final byte	ID_DELNUM_BTN	= -69;
	private final byte	EXIT			= -68;
	private final byte	TEXTBOX		= -67;
	private final byte  ID_NUM          = -66;

	private UI_TextBox numBox;

	private int lastPx;
	private int lastPy;

	private int	adddel_wh			= 60;

	private int  num_y;

	public UI_SwitchNumFrame(GameUi ui)
	{
		super(ui);
		// type is the value UI_Super.update hands to ui.doEvent for this control.
		type = 20;
		littleUiVec = new Vector();
	}

	public void setBackImg(String path)
	{
		backImg = GUtils.createImage(path);
	}

	public void setBackImg(GLClip bmp)
	{
		backImg = bmp;
	}

	public void setSelfProperty(String title, int maxNum, String[] btnStr,
			byte[] id_op, int strColor)
	{
		// num restarts at 1 on every call, even when no children get built.
		num = 1;
		this.title = title;
		btn_string = btnStr;
		this.maxNum = maxNum;
		this.strColor = strColor;
		// 按钮
		if (btnStr == null || btnStr.length == 0)
		{
			// Without labels no children and no numBox are created, so pointerDown finds nothing
			// to hit and draw draws nothing.
			return;
		}
		// 标题+文本
		UI_TextBox uiTx = new UI_TextBox(ui);
		uiTx.setItemProperty(Utils.getDip(30), Utils.getDip(50), Utils
				.getDip(235), Utils.getDip(120), TEXTBOX,
				pointer_layer + 5, true, true);
		uiTx.setSelfProperty(null, 0xff000000, new String[] { title },
				new int[] { strColor });
		uiTx.echoEnd = true;

		littleUiVec.addElement(uiTx);
		// 加减按钮
		num_y = 45;
		// Spreads the buttons evenly across w: with w 400 and two buttons of width 60 each gap is
		// (400 - 120) / 3 = 93.
		int btn_space = (w - btnStr.length * btn_w) / (btnStr.length + 1);
		// 确定，取消按钮的Y
		int btn_y = this.y + h - btn_h - 30;
		// 添加按钮
		id_options = id_op;
		// The loop runs over id_op, so btnStr needs at least as many labels as id_op has ids.
		for (int i = 0; i < this.id_options.length; i++)
		{

			UI_Button btn = new UI_Button(ui);
			// The i-th button starts after i + 1 gaps and i button widths.
			btn.setItemProperty(Utils.getDip(this.x + (i + 1) * btn_space
					+ btn_w * i), Utils.getDip(btn_y), Utils.getDip(btn_w),
					Utils.getDip(btn_h), id_options[i], pointer_layer,
					false, true);
			btn.setSelfProperty(btnStr[i], 0xffffffff);

			littleUiVec.addElement(btn);
		}

		// Up and down buttons appear only when there is more than one value to choose.
		if (maxNum > 1)
		{
			UI_Button btn_add = new UI_Button(ui);
			btn_add.setItemProperty(Utils.getDip(w - 80), Utils.getDip(num_y),
					Utils.getDip(adddel_wh), Utils.getDip(adddel_wh),
					ID_ADDNUM_BTN, pointer_layer, false, true);
			btn_add.setNewImg(GUtils.createImage("dg/buy/buttom_up_n.n"), GUtils.createImage("dg/buy/buttom_02.n"));
			littleUiVec.addElement(btn_add);

			UI_Button btn_del = new UI_Button(ui);
			// Before scaling the up button is at y 45, numBox at 45 + 60 - 6 = 99 and the down
			// button at 45 + 97 = 142.
			btn_del.setItemProperty(Utils.getDip(w - 80), Utils.getDip(num_y+97),
					Utils.getDip(adddel_wh), Utils.getDip(adddel_wh),
					ID_DELNUM_BTN, pointer_layer, false, true);
			btn_del.setNewImg(GUtils.createImage("dg/buy/buttom_01.n"), 
					GUtils.createImage("dg/buy/buttom_dn_s.n"));
			littleUiVec.addElement(btn_del);
		}

		numBox = new UI_TextBox(ui);
		
		numBox.setItemProperty(Utils.getDip(w - 80), Utils.getDip(num_y+adddel_wh-6), Utils
				.getDip(55), Utils.getDip(30), ID_NUM, pointer_layer + 1, true, true);
		numBox.setSelfProperty(null, 0xffffffff, String.valueOf(num), 0xff000000);
		numBox.echoEnd = true;
		littleUiVec.addElement(numBox);
	}

	@Override
	public void clickDown()
	{
		// Press coordinates are taken relative to the GameUi's screen origin; setting the drag
		// coordinates to -1 marks that no drag has happened since this press.
		lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
		lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
		PointerUtil.s_iPointerDraggedY = -1;
		PointerUtil.s_iPointerDraggedX = -1;
		pointerDown(lastPx, lastPy);
	}

	@Override
	public void clickUp()
	{
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;
	}
	
	private void resetNum()
	{
		String numString = "";
		if (num < 10)
		{
			numString = String.valueOf(num);
		}
		else
		{
			numString = String.valueOf(num);
		}
		numBox.setSelfProperty(null, 0xffffffff, String.valueOf(numString),0xff000000);
	}

	public void pointerDown(int x, int y)
	{

		// Children are scanned from last added to first, so the control drawn last, on top, is
		// tested first; a hit child whose echoEnd is true ends the scan.
		for (int c = littleUiVec.size() - 1; c >= 0; c--)
		{
			pointerTemp = (UI_Super) littleUiVec.elementAt(c);
			if (pointerTemp.onClick(x, y))
			{
				if (pointerTemp.id == ID_ADDNUM_BTN)
				{
					// Up wraps past maxNum to 1: with maxNum 5, 5 becomes 1.
					num++;
					if (num > maxNum)
					{
						num = 1;
					}
					resetNum();
				}
				else if (pointerTemp.id == ID_DELNUM_BTN)
				{
					// Down wraps below 1 back to maxNum: 1 becomes maxNum.
					num--;
					if (num <= 0)
					{
						num = maxNum;
					}
					resetNum();
				}

				// The child's own clickDown runs only if it echoes presses; either way its echoEnd
				// decides whether controls beneath it still get the press.
				if (pointerTemp.echoDown)
				{
					pointerTemp.clickDown();
					if (pointerTemp.echoEnd())
						return;
				}
				else
				{
					if (pointerTemp.echoEnd())
						return;
				}
			}
		}
	}

	public void draw(GL10 gl, int offX, int offY)
	{
		strHei = FontUtils.getStringHeight("哈");

		for (int c = 0; c < littleUiVec.size(); c++)
		{
			UI_Super ui = (UI_Super) littleUiVec.elementAt(c);
			ui.draw(gl, offX, offY);
		}

	}

	public void update()
	{
		for (int c = 0; c < littleUiVec.size(); c++)
		{
			pointerTemp = (UI_Super) littleUiVec.elementAt(c);
			pointerTemp.update();
		}

	}

	public void infoDialogClose()
	{

	}

	public void releaseActive()
	{

	}

	public void release()
	{
		UiImageManager.realeaseClip(addBitmap);
		UiImageManager.realeaseClip(backImg);
		UiImageManager.realeaseClip(delBitmap);
	}

	public int getNum()
	{
		// Stays 1 until the up or down buttons change it.
		return num;
	}

}
