/*
 * Plays one effect on the map, either attached to a sprite or fixed at a scene position. Each
 * update advances frameIndex according to playType, retires items whose time is up, and turns the
 * current frame's records from seData into pooled GSEItemObjects kept in two lists sorted by
 * layer. drawGL draws both lists at the map position minus the scene window plus a random offset.
 * update returns 1 while the effect runs and 0 when it ends; one of the init methods must run
 * first.
 */
package com.evvevia.specific;

import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;
import com.evvevia.mapobject.GMapObject;
import com.evvevia.mapobject.GScene;
import com.evvevia.sprite.GSprite;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 类说明：特效大对象
 */
public class GSEObject extends GMapObject {
	/** 地图对象 **/
	private GMapObject mapObject;
	/** 特效数据 **/
	public GSEData seData;
	/** 物体数据 **/
	private GObjectData objectData;
	/** 类型 **/
	public byte type;
	/** 偏移中心X **/
	public byte offsetX;
	/** 偏移中心Y **/
	public byte offsetY;
	/** X偏移距离 **/
	public byte offsetW;
	/** Y偏移距离 **/
	public byte offsetH;
	/** X当前偏移 **/
	private short nowOffsetX;
	/** Y当前偏移 **/
	private short nowOffsetY;
	/** 指定特效层(指定在人或武器特效层) **/
	public static byte SPECIALEFFECT_SPRITE_LAYER = 7;
	/** 当前帧 **/
	private int frameIndex = -1;
	/** 延迟帧数 **/
	private int delayFrameNum = 0;
	/**
	 * In PLAYTYPE_GIVENFRAME this counts the updates left; in PLAYTYPE_LOOP it counts the passes
	 * left, and 0 or less means endless.
	 */
	public int playFrame = 0;
	/** 播放类型 **/
	public int playType = 0;
	public static byte PLAYTYPE_ONE = 0;
	public static byte PLAYTYPE_GIVENFRAME = 1;
	public static byte PLAYTYPE_LOOP = 2;
	/** 子类特效对象链表头 **/
	private GSEItemObject[] itemHeads = new GSEItemObject[2];
	/** 下一个SE **/
	public GSEObject nextSE;

	/** 构造函数 **/
	public GSEObject() {
		poolId = 4; // 设置缓冲ID
	}

	/** 初始化数据 **/
	public void init(GSprite sp, GSEData sed, GObjectData od, int delayFrame) {
		// Takes the scene from the sprite and leaves mapX and mapY as they are.
		mapObject = sp;
		seData = sed;
		objectData = od;
		scene = mapObject.scene;
		delayFrameNum = delayFrame;
	}

	/** 初始化数据 **/
	public void init(GScene sp, GSEData sed, GObjectData od, int delayFrame,
			short mapx, short mapy) {
		// There is no owning object, so update skips the frame hit flag.
		mapObject = null;
		seData = sed;
		objectData = od;
		scene = sp;
		mapX = mapx;
		mapY = mapy;
		delayFrameNum = delayFrame;
	}

	/** 添加项目对象(按层级排序插入) **/
	private void addItemObject(int i, GSEItemObject itemObject) {
		// Inserts before the first node whose layer is not lower, so a new item goes ahead of
		// existing items of the same layer: layers 1, 3, 5 plus a new 3 become 1, 3 (new), 3, 5.
		try {
			GSEItemObject head = itemHeads[i];
			if (head == null) {
				itemHeads[i] = itemObject;
			} else {
				GSEItemObject pre = null;
				while (head != null) {
					if ((head.flag2 & 0xf) >= (itemObject.flag2 & 0xf)) {
						if (pre == null) {
							itemHeads[i] = itemObject;
							itemObject.nextSEItem = head;
							return;
						} else {
							pre.nextSEItem = itemObject;
							itemObject.nextSEItem = head;
							return;
						}
					}
					pre = head;
					head = head.nextSEItem;
				}
				// Reached only when every node has a lower layer, so pre is the tail.
				pre.nextSEItem = itemObject;
			}
		} catch (Exception e) {

		}
	}

	/** 清除项目对象 **/
	private void cleanItems() {
		for (int i = 0; i < 2; i++) {
			GSEItemObject itemHead = itemHeads[i];
			while (itemHead != null) {
				// Saved before release, which clears nextSEItem.
				GSEItemObject temp = itemHead.nextSEItem;
				itemHead.release();
				GDataManager.putToPool(itemHead);
				itemHead = temp;
			}
			itemHeads[i] = null;
		}
	}

	/** 释放数据 **/
	@Override
	public void release() {
		seData = null;
		cleanItems();
		// Makes the first update after reuse show frame 0.
		frameIndex = -1;
		delayFrameNum = 0;
		type = 0;
		offsetX = 0;
		offsetY = 0;
		offsetW = 0;
		offsetH = 0;
		mapObject = null;
		nowOffsetX = 0;
		nowOffsetY = 0;
		nextSE = null;
		objectData = null;
	}

	/** 重置对象 **/
	public void reset() {
		// Keeps seData, the delay and the offsets; playback restarts from frame 0.
		cleanItems();
		frameIndex = -1;
	}

	/** 设置坐标偏移量 **/
	public void setOffsetPos(int ox, int oy, int ow, int oh) {
		// Arguments are cut to bytes, so values outside -128 to 127 wrap.
		offsetX = (byte) ox;
		offsetY = (byte) oy;
		offsetW = (byte) ow;
		offsetH = (byte) oh;
		updateOffsetPos();
	}

	/** 更新坐标偏移量 **/
	private void updateOffsetPos() {
		// A positive width adds Utils.random(offsetW) to the centre, while zero or negative keeps
		// the centre. Each loop restart picks a new value.
		if (offsetW > 0) {
			nowOffsetX = (short) (offsetX + Utils.random(offsetW));
		} else {
			nowOffsetX = offsetX;
		}
		if (offsetH > 0) {
			nowOffsetY = (short) (offsetY + Utils.random(offsetH));
		} else {
			nowOffsetY = offsetY;
		}
	}

	/** 逻辑 **/
	@Override
	public byte update() {
		// 延迟等待
		if (delayFrameNum > 0) {
			// While delayed, no frame advances and no items are made, but returning 1 keeps the
			// effect alive.
			delayFrameNum--;
			return 1;
		}

		if (playType == PLAYTYPE_ONE) {
			// Plays each frame once: with frameNum 3, updates show 0, 1 and 2, and the fourth
			// returns 0.
			frameIndex++;
			if (frameIndex >= seData.frameNum) {
				return 0;
			}
		} else if (playType == PLAYTYPE_GIVENFRAME) {
			// This counts down playFrame updates, cycling through the frames, and a count of 0
			// ends the effect.
			if (playFrame <= 0) {
				return 0;
			}
			playFrame--;
			frameIndex++;
			if (frameIndex >= seData.frameNum) {
				frameIndex = 0;
			}
		} else if (playType == PLAYTYPE_LOOP) {
			frameIndex++;
			// At each wrap playFrame drops by one and the pass restarts, but at 1 the effect ends
			// instead. With playFrame 2 two passes play; with 0 it loops forever.
			if (frameIndex >= seData.frameNum) {
				if (playFrame > 0) {
					if (playFrame == 1) {
						return 0;
					}
					playFrame--;
				}
				frameIndex = 0;
				updateOffsetPos();
			}
		}

		byte[][] frameData = seData.itemDataList[frameIndex];
		byte frameFlag = seData.frameTypeList[frameIndex];
		// Frame bit 0 sets hitMove on the owning object when its type is 2 or 3. A scene-placed
		// effect leaves mapObject null and is skipped.
		if ((frameFlag & 1) != 0 && mapObject != null) {
			if (mapObject.type == 2
					|| mapObject.type == 3) {
				((GSprite) mapObject).hitMove = true;
			}
		}

		GSEItemObject itemObject;
		GSEItemObject temp;
		GSEItemObject pre;

		// Existing items are aged before this frame's items are made, so new items first advance
		// on the next update.
		for (int i = 0; i < 2; i++) {
			itemObject = itemHeads[i];
			pre = null;
			while (itemObject != null) {
				temp = itemObject.nextSEItem;
				// Unlinks the item by pointing the head or the previous node at the saved next,
				// then returns it to the pool.
				if (!itemObject.update()) {
					if (pre == null) {
						itemHeads[i] = temp;
					} else {
						pre.nextSEItem = temp;
					}
					itemObject.release();
					GDataManager.putToPool(itemObject);
				} else {
					pre = itemObject;
				}
				itemObject = temp;
			}
		}

		int size = frameData.length;
		byte[] itemData;
		for (int i = 0; i < size; i++) {
			itemData = frameData[i];
			// Pool ID 5 matches the poolId of GSEItemObject.
			itemObject = (GSEItemObject) GDataManager
					.getFromPool((byte) 5);
			if (!itemObject.init(this, objectData, i, itemData)) {
				itemObject.release();
				GDataManager.putToPool(itemObject);
			} else {
				// The layer is the low nibble of flag2: with SPECIALEFFECT_SPRITE_LAYER at 7,
				// layers 0 to 6 go to list 0 and 7 to 15 go to list 1.
				if ((itemObject.flag2 & 0xf) < SPECIALEFFECT_SPRITE_LAYER) {
					addItemObject(0, itemObject);
				} else {
					addItemObject(1, itemObject);
				}
			}
		}

		return 1;
	}

	/** 绘制 **/
	@Override
	public void drawGLButtom(GL10 gl) {
	}

	/** 绘制 **/
	@Override
	public void drawGLName(GL10 gl) {
	}

	/** 绘制 **/
	@Override
	public void drawGL(GL10 gl) {
		// List 0 is drawn before list 1, and each list in ascending layer order, so higher layers
		// are drawn later.
		int x = mapX - scene.win_x;
		int y = mapY - scene.win_y;

		drawGL(gl, 0, x, y);
		drawGL(gl, 1, x, y);
	}

	/** 绘制指定层 **/
	public void drawGL(GL10 gl, int index, int dx, int dy) {
		// One shared random offset moves every item.
		int x = (dx + nowOffsetX);
		int y = (dy + nowOffsetY);

		GSEItemObject item = itemHeads[index];
		while (item != null) {
			item.drawGL(gl, x, y);
			item = item.nextSEItem;
		}
	}

	/** 转换String **/
	@Override
	public String toString() {
		// Reads objectData, so it throws after release.
		String result = "objectID=" + objectData.id + ",";
		return result;
	}
}
