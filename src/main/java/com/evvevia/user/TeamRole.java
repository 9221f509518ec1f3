/*
 * Holds one team member's stats and avatar data and paints that member in three layouts: a full
 * panel row, a compact marker and a small bar block. The avatar is object data loaded by id
 * through GDataManager. This class acts as its GIRenderManager: it supplies per-slot image arrays
 * that start empty and are filled through setImageListData, and it draws each clip with the
 * member's own alpha. setImageData and release hand the held images back to GDataManager.
 */
package com.evvevia.user;

import android.graphics.Rect;

import com.evvevia.data.GImageData;
import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.render.GIRenderManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 *
 * 队员类 主要包括该队员的一些属性和绘制
 */
public class TeamRole implements GIRenderManager {
	public static int FULL_HP_MP_LINE = 125;

	public int id;// 队员id
	public String name;// 队员名字
	public short grade;// 队员等级
	public byte job;// 职业
	public byte sex;// 性别
	public int hp;// 当前气血值
	public int maxHp;// 最大气血值
	public int mp;// 当前魔法值
	public int maxMp;// 最大魔法值
	/**
	 * A value of 1 adds the leader icon in every layout.
	 */
	public byte leader = 0;// 是否为队长
	public byte alpha = 0;
	public GObjectData objectData;
	public GImageData[] imageDataList = null;
	private short[] imageDataIdList = null;

	public TeamRole(short objectDataId) {
		setObjectDataId(objectDataId);
	}

	public void setObjectDataId(short objectDataId) {
		// -1 means no avatar: objectData and the image arrays then stay null, so drawSelected and
		// draw need a valid id.
		if (objectDataId != -1) {
			objectData = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT,
					String.valueOf(objectDataId), false);

			if (objectData != null) {
				int size = objectData.imageDatas.length;
				// There is one image slot and one image id per image of the object data, and both
				// arrays start empty.
				imageDataList = new GImageData[size];
				imageDataIdList = new short[size];
			}
		}
	}

	protected final void release() {
		// Every held image is released back to GDataManager before the arrays are dropped; if no
		// object data was loaded, nothing happens.
		if (imageDataList != null && objectData != null) {
			for (int i = 0, size = imageDataList.length; i < size; i++) {
				GImageData imgData = imageDataList[i];

				if (imgData != null) {
					GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE, imgData.id);
				}
			}

			imageDataList = null;
			imageDataIdList = null;
		}
	}

	public final void setImageData(short imgId, int index) {
		if (imageDataList != null) {
			// Indexes at or past the array length are ignored. Otherwise the old image in the slot
			// is released and the slot emptied, leaving the new id in imageDataIdList.
			if (index < imageDataList.length) {
				GImageData imgData = imageDataList[index];

				if (imgData != null) {
					GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE, imgData.id);
				}

				imageDataList[index] = null;
				imageDataIdList[index] = imgId;
			}
		}
	}

	/** 点击队员，血条 */
	public void drawBigTeamSelected(int x, int y, GL10 gl) {
		GUtils.setColor(0x613729);
		GUtils.fillRect(gl, x + 11, y, 32, 11);

		GUtils.setColor(0xe60011);
		// A full bar is 30 pixels, scaled by integer division, so maxHp and maxMp must be nonzero;
		// for example hp 50 of 200 gives a 7 pixel bar.
		GUtils.fillRect(gl, x + 11 + 1, y + 2, hp * 30 / maxHp, 3);
		GUtils.setColor(0x68b7);
		GUtils.fillRect(gl, x + 11 + 1, y + 7, mp * 30 / maxMp, 3);
		// Job icons sit in one strip 11 pixels apart and are picked by job*11; the leader mark is
		// the 9x7 clip at x 44.
		UIUtils.showFr(Defaults.jobSmallImg, x, y, (job * 11), 0, 11, 11, gl);

		UIUtils.showNumberNormal(x + 32 + 10, y + 2, grade, gl);

		if (leader == 1) {
			UIUtils.showFr(Defaults.jobSmallImg, x + 32 + 10 + 10, y + 2, 44, 0, 9, 7, gl);
		}
	}

	public void drawSelected(int x, int y, GL10 gl) {

		UIUtils.showFr(Defaults.jobSmallImg, x + 32 + 15, y + 5, (job * 11), 0, 11, 11, gl);

		// The current clip is saved and restored around the 16x16 avatar clip, so the caller's
		// clipping still applies to the drawing that follows.
		Rect old = GLClipArea.getClipBounds();

		GLClipArea.begin(x, y, 16, 16);

		objectData.drawGLObjectFrame(gl, 0, x + 8, y + 8, false, false, this, alpha);

		GLClipArea.begin(old.left, old.top, old.right - old.left, old.bottom - old.top);

		UIUtils.showNumberNormal(x + 16 + 5, y, grade, gl);

		// The name is drawn only when system setting (2, 0) is on, the same test that draw uses.
		if (Defaults.testOpenSystemSet((byte) 2, (byte) 0)) {
			FontUtils.drawString(name, x, y - Defaults.sfh, Defaults.TOP_LEFT, 0xff000000, 0xffffc700, gl);
		}
		if (leader == 1) {
			UIUtils.showFr(Defaults.jobSmallImg, x, y, 44, 0, 9, 7, gl);
		}
	}

	/**
	 * 绘制自身
	 */
	public void draw(int x, int y, int w, int h, GLClip background, GLClip hp_back, GLClip hp, int hp_w, int hp_h,
			GLClip mp_back, GLClip mp, int mp_w, int mp_h, GL10 gl) {

		int fix_x = 6;// 头像背景图片X轴偏移
		int fix_y = 20;// 头像背景图片Y轴偏移

		GUtils.drawBitmap(hp_back, x + 25 + fix_x, y + 21 + fix_y, gl);
		GUtils.drawBitmap(mp_back, x + 25 + fix_x, y + 30 + fix_y, gl);

		GUtils.drawTile(hp, x + 25 + 10 + fix_x, y + 21 + 2 + fix_y,
				hp_w - 11 - (int) ((1.0f - (float) this.hp / maxHp) * hp_w), hp_h, gl);

		GUtils.drawTile(mp, x + 25 + fix_x, y + 30 + 2 + fix_y,
				mp_w - 1 - (int) ((1.0f - (float) this.mp / maxMp) * mp_w), mp_h, gl);

		// The avatar background is drawn after the bars, so it overlaps them where they meet.
		GUtils.drawBitmap(background, x + fix_x, y + 2 + fix_y, gl);

		if (Defaults.testOpenSystemSet((byte) 2, (byte) 0)) {
			drawName(x + 103, y + 2 + fix_y, gl);
		}

		int grade_x = x + 49 + 6 + fix_x;
		int grade_y = y + 9 + 2 + fix_y;

		// Grades of two or more digits shift left 5 pixels; for example grade 12 is drawn at x +
		// 56 instead of x + 61.
		if ((grade / 10) > 0) {
			grade_x -= 5;
		}

		UIUtils.showNumberNormal(grade_x, grade_y, grade, gl);
		// 绘制可爱小人
		objectData.drawGLObjectFrame(gl, 0, x + 14 + fix_x, y + 56, false, false, this, alpha);

		// 绘制职业
		UIUtils.showFr(Defaults.jobSmallImg, x + 85, y + 8 + fix_y, (job * 11), 0, 11, 11, gl);
		if (leader == 1) {
			UIUtils.showFr(Defaults.jobSmallImg, x, y + 2 + fix_y, 44, 0, 9, 7, gl);
		}
	}

	/** 绘制名字 */
	private void drawName(int x, int y, GL10 gl) {
		FontUtils.drawBoundString(name, x, y, 0xffffc700, gl);
	}

	// 实现 GIRenderManager接口
	@Override
	public GImageData[] getImageList() {
		return imageDataList;
	}

	@Override
	public short[] getImageIdList() {
		return imageDataIdList;
	}

	@Override
	public void setImageListData(int index, GImageData data) {
		imageDataList[index] = data;
	}

	public void renderImageClip(GL10 gl, GImageData imageData, int imageIndex, int index, int dx, int dy, int tx,
			int ty, byte flag) {
		// Bit value 2 of flag drives the first boolean of drawGLClip and bit value 1 drives the
		// second; every clip uses this member's alpha.
		imageData.drawGLClip(gl, index, dx, dy, (flag & 2) != 0,
				(flag & 1) != 0, alpha);
	}

	@Override
	public void renderGLImageClip(GL10 gl, GImageData imageData, int imageIndex, int index, int dx, int dy, int tx,
			int ty, byte flag) {
		// The flag bits map to drawGLClip exactly as in renderImageClip.
		imageData.drawGLClip(gl, index, dx, dy, (flag & 2) != 0,
				(flag & 1) != 0, alpha);
	}
}
