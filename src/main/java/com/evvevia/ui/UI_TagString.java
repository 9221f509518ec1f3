/*
 * Shows a block of tagged text, from a bulletin or a plain string, clipped to the control, with
 * vertical dragging and tappable regions. init builds a TagString and rounds its line height up to
 * a multiple of SLIDE_SPEED; update moves offy while a press is held and otherwise eases it back
 * onto a line boundary. A tap marks the hit region in tagStr.pointerVec with a two-frame
 * countdown, and when it reaches zero the region's action is sent through gameworld.network,
 * guided by flag bits in its first parameter.
 */
package com.evvevia.ui;

import android.graphics.Rect;

import com.evvevia.common.CommBulletin;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.TagString;
import com.evvevia.gl.GLClipArea;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 
 * 标签文字
 * 
 */
public class UI_TagString extends UI_Super
{
	private GameWorld gameworld; 
	/** 公告 */
	public CommBulletin bulletin = null;

	public TagString tagStr;

	private int lastPx;
	private int lastPy;

	/** 速度 */
	private final int SLIDE_SPEED = 5;

	/**
	 * This field hides the inherited UI_Super.offy; update and draw in this class use only this
	 * one.
	 */
	private int offy = 0;

	/**
	 * Line height from tagStr.heiDis, rounded up to a multiple of SLIDE_SPEED so stepping by
	 * SLIDE_SPEED can land exactly on line boundaries.
	 */
	private int distance = 0;

	/** 滑动 */
	private int slidey = 0;
	/** 滑动距离 */
	private int slide_dis = 0;

	/** draw时是否画line */
	public boolean drawLine = true;

	public UI_TagString(GameUi ui)
	{
		super(ui);
		type = 18;
	}

	public void init(CommBulletin bull)
	{
		bulletin = bull;
		tagStr = new TagString(bull.content, 0xff000000 | bull.color,
				(short) (w - 10));
		this.distance = tagStr.heiDis;
		// For example heiDis 22 becomes 25.
		while (distance % SLIDE_SPEED != 0)
		{
			distance++;
		}
		// gameworld is set only here, and onTouchInTag sends only when bulletin is set, which also
		// happens only here.
		gameworld = ((GameScreen) ui.vs).gameWorld;
	}

	public void init(String des)
	{
		// No bulletin is kept, so tapped regions highlight but send no action.
		tagStr = new TagString(des, 0xffffffff, (short) (w - 10));
		this.distance = tagStr.heiDis;
		while (distance % SLIDE_SPEED != 0)
		{
			distance++;
		}
	}

	/** 滑动 */
	private byte moveUp()
	{
		// Returns 0 when the finger moved up, 1 when it moved down and 2 otherwise; the first call
		// after a press only records slidey, and moves under 2 are dropped and clear the drag
		// value.
		int up = 2;
		if (slidey == 0)
		{
			slidey = PointerUtil.s_iPointerDraggedY;
		}
		else
		{
			int k = PointerUtil.s_iPointerDraggedY - slidey;
			slide_dis = Utils.abs(PointerUtil.s_iPointerDraggedY - slidey);
			if (slide_dis < 2)
			{
				slidey = PointerUtil.s_iPointerDraggedY;
				PointerUtil.s_iPointerDraggedY = -1;
			}
			else if (k > 0)
			{ // 向下拉滚动条会顺着向上走
				slidey = PointerUtil.s_iPointerDraggedY;
				up = 1;
			}
			else if (k < 0)
			{
				slidey = PointerUtil.s_iPointerDraggedY;
				up = 0;
			}
			else
			{
				slidey = PointerUtil.s_iPointerDraggedY;
			}
		}
		return (byte) up;
	}

	public void update()
	{
		activeUpdate();
		// 当不是按住时，需要自动归为0
		if (canSlide() && !slide)
		{
			// Snaps offy up to a multiple of SLIDE_SPEED first, for example -13 to -10, so the
			// easing steps below stay aligned.
			if (Utils.abs(offy % SLIDE_SPEED) != 0)
			{
				while (offy % SLIDE_SPEED != 0)
					offy++;
			}

			// Eases one SLIDE_SPEED per frame toward a line boundary: above the top (offy > 0) it
			// moves up; otherwise with distance 25, offy -30 (remainder 5 < 12) steps to -25 and
			// -45 (remainder 20) steps to -50.
			int temp = Utils.abs(offy % distance);
			if (temp != 0)
			{
				// 向下滑动，因为在展现画布上移动形成的，相对于不是滑动条滑动所以效果相反
				if (offy > 0)
				{
					offy -= SLIDE_SPEED;
				}
				else
				{
					if (temp < distance / 2)
					{
						offy += SLIDE_SPEED;
					}
					else
					{
						offy -= SLIDE_SPEED;
					}
				}
			}
		}

		// Drag applies only while a press is held, a new drag value exists and the text is taller
		// than h; each drag value is used once by resetting it to -1.
		if (PointerUtil.s_iPointerDraggedY != -1 && slide && canSlide())// 如果用做滑动用
		{
			byte move = moveUp();
			if (move == 0)
			{
				offy -= slide_dis;
				// 向上滑动计算下边界
				if (Utils.abs(offy) + h > tagStr.getTotalLine() * distance
						+ distance / 3 + h % distance + tagStr.prghYahey)
				{
					offy = -(tagStr.getTotalLine() * distance - h)- distance / 3 -h % distance - tagStr.prghYahey;
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
			if (move == 1)
			{
				offy += slide_dis;
				// Pulling down past the top is capped at distance / 3, which the easing above then
				// brings back to 0.
				if (offy > distance / 3)
				{
					offy = distance / 3;
				}
				PointerUtil.s_iPointerDraggedY = -1;
			}
		}
	}

	/** 有滑动 */
	private boolean canSlide()
	{
		// Scrolling is allowed only when total lines times distance plus prghYahey exceeds the
		// control height.
		return tagStr != null
				&& (tagStr.getTotalLine() * distance + tagStr.prghYahey > h);
	}

	public void original()
	{
		slide = false;
		PointerUtil.s_iPointerDraggedY = -1;
	}

	public void clickDown()
	{
		// The press point is recorded once per press; slidey 0 makes moveUp take the next drag
		// value as its starting point.
		if (!slide)
		{
			slide = true;
			lastPx = PointerUtil.s_iPointerPressedX - ui.screen_x;
			lastPy = PointerUtil.s_iPointerPressedY - ui.screen_y;
			PointerUtil.s_iPointerDraggedY = -1;
			slidey = 0;
		}
	}

	public void clickUp()
	{
		int px = PointerUtil.s_iPointerReleasedX - ui.screen_x;
		int py = PointerUtil.s_iPointerReleasedY - ui.screen_y;
		slide = true;
		// It counts as a tap only if the release stays within CLICK_UP_OFF of the press on both
		// axes. Coordinates are moved into content space by removing x, y and offy.
		if (Utils.abs(lastPx - px) < Defaults.CLICK_UP_OFF
				&& Utils.abs(lastPy - py) < Defaults.CLICK_UP_OFF)
		{
			pointerDown(px - x, py - offy - y);
		}
		// Clearing slide lets update resume easing offy.
		slide = false;
	}

	private void pointerDown(int x, int y)
	{
		// While any region is still counting down, new taps are ignored.
		if (ifOneActive())
		{
			return;
		}

		if (!drawLine)
		{
			return;
		}

		for (int c = 0; c < tagStr.pointerVec.size(); c++)
		{
			int[] temp = (int[]) tagStr.pointerVec.elementAt(c);
			// 坐标点是否为可点击的legh框
			if (PointerUtil.isPointerInArea(x, y, temp))
			{
				// The first four entries of temp hold the region bounds and index 4 holds a
				// countdown; 2 makes activeUpdate fire the action on the second update after the
				// tap.
				temp[4] = 2;
			}
		}
	}

	/** 判断是否有一个长度框处在激活状态 */
	private boolean ifOneActive()
	{
		for (int c = 0; c < tagStr.pointerVec.size(); c++)
		{
			int[] temp = (int[]) tagStr.pointerVec.elementAt(c);
			if (temp[4] > 0)
			{
				return true;
			}
		}
		return false;
	}

	private void activeUpdate()
	{
		for (int c = 0; c < tagStr.pointerVec.size(); c++)
		{
			int[] temp = (int[]) tagStr.pointerVec.elementAt(c);
			if (temp[4] > 0)
			{
				temp[4]--;
				if (temp[4] == 0)
				{
					onTouchInTag(c);
				}
			}
		}
	}

	private void onTouchInTag(int tagActionIndex)
	{
		((GameScreen) ui.vs).isFromPushList = false;
		if (bulletin != null)
		{
			byte loadState = bulletin.loadState;
			// The region's index selects both its action entry, whose command is at index 1 of the
			// short[], and its parameter strings.
			sendActionMessage(((short[]) tagStr.actionStor
					.elementAt(tagActionIndex))[1], (String[]) tagStr.actionParam
					.elementAt(tagActionIndex), true);
		}
	}

	private boolean sendActionMessage(int cmd, String[] param, boolean lfRt)
	{
		boolean flag = false;
		if (param != null)
		{
			// param[0] is a bit mask: for the left action bit 4 closes the bulletin, bit 2 sends
			// and bit 0 starts loading, while the right action uses bits 5, 3 and 1; for example 5
			// (binary 101) sends and starts loading without closing.
			byte loadState = Byte.parseByte(param[0]);
			if (lfRt)// 左键
			{
				if (((loadState >> 4) & 1) == 1)// 是否关闭
				{
					gameworld.commBulletinOn = false;
				}
				if (((loadState >> 2) & 1) == 1)
				{
					flag = true;
				}
				if ((loadState & 1) == 1)// 是否转入
				{
					gameworld.setLoadingState(GameWorld.ONLOADING);
				}
			}
			else
			// 右键
			{
				if (((loadState >> 5) & 1) == 1)// 是否关闭
				{
					gameworld.commBulletinOn = false;
				}
				if (((loadState >> 3) & 1) == 1)
				{
					flag = true;
				}
				if (((loadState >> 1) & 1) == 1)// 是否转入
				{
					gameworld.setLoadingState(GameWorld.ONLOADING);
				}
			}
			if (flag)
			{
				// The packet holds the side flag, param[1], a byte count and then the bulletin's
				// cmdlist bytes, with count 0 when there is no list.
				gameworld.sendBuffer.clearSend();
				gameworld.sendBuffer.putBoolean(lfRt);
				gameworld.sendBuffer.putString(param[1]);

				if (bulletin.cmdlist == null)
				{
					gameworld.sendBuffer.putByte((byte) 0);
				}
				else
				{
					gameworld.sendBuffer.putByte((byte) bulletin.cmdlist.length);
					for (byte i = 0; i < bulletin.cmdlist.length; i++)
					{
						gameworld.sendBuffer.putByte(bulletin.cmdlist[i]);
					}
				}
				// Returns SendData's result; the method returns false when param is null or no
				// send bit is set.
				return gameworld.network.SendData(cmd, gameworld.sendBuffer
						.toBuffer());
			}
		}
		return false;
	}

	public void draw(GL10 gl, int ofx, int of_y)
	{
		Rect rec = GLClipArea.getClipBounds();
		// The clip reaches 2 above and 4 below the control, and the earlier clip is restored at
		// the end so later drawing is not cut.
		GLClipArea.begin(x + ofx, y + of_y - 2, w, h + 6);
		if (tagStr != null)
		{
			for (int c = 0; c < tagStr.pointerVec.size(); c++)
			{
				int[] temp = (int[]) tagStr.pointerVec.elementAt(c);
				// Regions still counting down get a highlight behind the text, shifted by offy
				// like the text.
				if (temp[4] > 0)
				{
					GUtils.setColor(0xffff4141);
					GUtils.fillRect(gl, temp[0] + ofx + x, temp[1] + y + offy + of_y, Start
							.getXO(temp[2]), temp[3] - temp[1]);
				}
			}

			tagStr.paint(gl, x + ofx, y + offy + of_y, 0, tagStr.getTotalLine(),
					this.drawLine);
		}
		GLClipArea.resumeRec(rec);
		rec = null;
	}

	public void infoDialogClose()
	{

	}

	public void releaseActive()
	{

	}

	public void release()
	{

	}

}
