/*
 * Holds one loaded game scene: it parses a compressed scene stream into a grid of 10-byte cells,
 * tile images, tile animations, doodads, transfer areas and clip objects, then draws them in
 * layers every frame and keeps the sprites that live in the scene. Sprites sit in two kinds of
 * doubly linked lists: store lists (gnext/gpre) that drive per-frame updates, and per-layer view
 * lists (next/pre) kept sorted by mapY then mapX so drawing order follows depth. The targeting
 * methods scan the npcs and users tables, rank candidates by distance and write the result into
 * choicedSpriteId and choicedSpriteType. update and drawGL do nothing until init has set ready,
 * and the minimap spot tables are rebuilt from the same sprite tables on every third minimap draw.
 */
package com.evvevia.mapobject;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evvevia.data.GObjectData;
import com.evvevia.data.GOuterSprite;
import com.evvevia.findway.IPathSupport;
import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.specific.GSEItemObject;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.GZIP;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * The IPathSupport part is canCross, getMapWidth, getMapHeight and obliqueSupport, all in grid
 * units over the map_gs cell data.
 */
public class GScene extends GMap implements IPathSupport {

	/**
	 * Bytes per grid cell in map_gs: byte 0 holds the block value in its low nibble and layer bits
	 * in its high nibble, byte 1 holds flip bits, and bytes 2 to 9 hold up to four (gx, gy) tile
	 * pairs, one per layer bit.
	 */
	public static final int DATA_OFFSET = 10;

	/**
	 * Set in the constructor from the larger window side times 1414/1000; for an 800 by 480 window
	 * that gives 1131.
	 */
	public static int WIN_DIAGONAL = 400;

	/**
	 * FLIPSIGNS and FLIPSIGNSV are indexed by layer and tested against cell byte 1 for horizontal
	 * and vertical mirroring; layers 2 and 3 have a zero vertical mask, so they are never mirrored
	 * vertically through it.
	 */
	private static byte[] FLIPSIGNS = { 4, 16, 64, (byte) 128 };
	private static byte[] FLIPSIGNSV = { 8, 32, 0, 0 };
	/**
	 * Layer presence bits tested against cell byte 0; each set bit means one more (gx, gy) pair
	 * follows in the cell, in layer order 0 to 3.
	 */
	private static byte[] LAYERSIGNS = { 16, 32, 64, (byte) 128 };

	/**
	 * Equals 16|32|64, the first three layer bits; drawGLLayer0 treats a cell as terrain when any
	 * of them is set, though it draws only the layer 0 pair.
	 */
	private static byte LAYERSIGN_TERRAIN = 112;

	/**
	 * drawPointer gates the click-pointer animation; PAX and PAY are the scene coordinates where
	 * drawGLPointerAnimation places it.
	 */
	public static boolean drawPointer = true;

	/**
	 * Scene position of the click pointer, converted to screen position by subtracting win_x and
	 * win_y when drawn.
	 */
	public static int PAX = 0, PAY = 0;

	public GLClip smallMapImage = null;
	int[] mapGridPixData = null;

	/**
	 * Read as a short from the scene stream in init; musicId is read as a single byte.
	 */
	public int entranceSceneId = -1;
	public byte musicId = -1;

	public boolean npcVisable = false;
	public boolean roleVisable = true;

	/**
	 * 各层管理的链表头节点 1：NPC和玩家
	 */
	public GMapObject[] objheads = new GMapObject[4],
			objends = new GMapObject[4];
	/**
	 * 保存动态对象的链表头
	 */
	public GMapObject[] storeHeads = new GMapObject[2];
	/**
	 * 保存User和NPC
	 */
	public Hashtable npcs = new Hashtable(),
			users = new Hashtable();

	/**
	 * Display-only sprites keyed by id; addSprite and addOutSprite keep an id from being both a
	 * real and an outer sprite of the same type.
	 */
	public Hashtable outerNpcs = new Hashtable(),
			outerUsers = new Hashtable();

	/**
	 * Head of the distance-ordered chain built by initSpritesList through
	 * distancepre/distancenext; set to null whenever the chain is discarded.
	 */
	public GSprite listHead = null;
	private GSprite choiceSprite;
	/**
	 * The current target; type 2 looks in npcs and type 3 in users, and id equal to user.intId
	 * with type 3 means the player has selected itself.
	 */
	public int choicedSpriteId;
	public byte choicedSpriteType;
	public GUser user;
	public GTransferArea[] transferAreaList;
	private GLClip smallImg;
	private GClipObject[] glipobj;
	private GObjectData pointerObject;

	GSingleTileObject tile;
	GTileAnimData tileAnimData;
	public byte[][] tileAnimDataIdList;
	public GTileAnimData[] tileAnimDataList;

	private GDoodadObject[] doodadObjects;

	/** 背景层 */
	public GSceneBackLayer backGScene = null;
	public byte backMapId = -1;

	public short fps = 0;

	/**
	 * Set during drawGL when the terrain layer is skipped or effect slot 2 is active, and cleared
	 * at the end of each frame.
	 */
	private boolean onlyDrawSprite = false;

	/**
	 * Incremented on every drawGLPointer call while drawPointer is set; the animation shows only
	 * while it is below 9.
	 */
	private int counter4pointer = 0;
	private int pointerFrame = 0;

	int layer0Drawn = 0;
	/**
	 * spotH, posH, flagH and showH are parallel tables keyed by the same spotIndex: spot image,
	 * grid position, flag frame pair and whether to draw the flag.
	 */
	private Hashtable<Integer, GLClip> spotH = new Hashtable<Integer, GLClip>();
	private Hashtable<Integer, short[]> posH = new Hashtable<Integer, short[]>();
	private Hashtable<Integer, int[]> flagH = new Hashtable<Integer, int[]>();
	private Hashtable<Integer, Boolean> showH = new Hashtable<Integer, Boolean>();
	private int smallHashIndex = 0;
	private int spotIndex = 0;
	/**
	 * Stored for spots without a flag; drawSmallWithHash never reads it because their showH entry
	 * is false.
	 */
	private final int[] NO_FLAG = { -1, -1 };
	private int FLAG_OFFSET_X = -2;
	private int FLAG_OFFSET_Y = -22;

	int flagHindex = 0;

	private int smallTick = 0;

	private int viewLeft;
	private int viewRight;
	private int viewUp;
	private int viewDown;
	/**
	 * Margin in pixels added on each side of the canvas for the minimap view, so sightWidth is
	 * CANVAS_W plus 96; with an 800 pixel canvas that is 896.
	 */
	private int offSightWidth = 48;
	private int sightWidth = offSightWidth * 2 + Defaults.CANVAS_W;
	private int sightHeight = offSightWidth * 2 + Defaults.CANVAS_H;

	// 小地图裁剪区域
	private int small_tempx, small_tempy;
	private int small_tempw, small_temph;

	/**
	 * 屏幕特效 0 画面震动 1 雷电 2 画面融眼
	 */
	private GSEItemObject[] screenSE = new GSEItemObject[3];
	final public GameWorld gameWorld;
	private long start;

	/**
	 * Fixes the grid cell at 48 by 48 pixels and the window to the full canvas before WIN_DIAGONAL
	 * is derived from the window size.
	 */
	public GScene(GameWorld gWorld) {
		type = GDataManager.DATATYPE_SCENE;
		intId = -1;
		gameWorld = gWorld;
		setWinGridSize(48, 48);
		setWinDimension(0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
		WIN_DIAGONAL = 1414 * Math.max(WW, WH) / 1000;// 视野放的宽一点
	}

	/**
	 * 得到格子的阻挡值
	 * 
	 * @param gx
	 * @param gy
	 * @return 低四位的阻挡值, -1 over boundary;
	 */
	public final int getGridBlock(int gx, int gy) {
		// The index is cell number times DATA_OFFSET; only overrun past the end yields -1, and the
		// result is the low nibble of the cell's first byte. With map_gw 50, grid (3, 2) reads
		// map_gs[1030].
		return (map_gw * gy + gx) * DATA_OFFSET > map_gs.length - 1 ? -1
				: map_gs[(map_gw * gy + gx) * DATA_OFFSET] & 0x0F;
	}

	/**
	 * The sprite qualifies when the user allows red-name NPCs (guajiRedNameNPC 1) or its
	 * relationState is not 4.
	 */
	private boolean canGua(GSprite u) {
		return user.guajiRedNameNPC == 1 || u.relationState != 4;
	}

	/**
	 * 得到挂机攻击怪物对象
	 */
	public GSprite getGuaJiAttackSprite() {
		// Candidates must be hittable, selectable, visible, not in actionType 2, within 400 of the
		// user, reachable in a straight move and allowed by canGua; each becomes a {distance, id,
		// type 2} row for getDistanceTest.
		Enumeration enumKey = npcs.elements();

		Vector list = new Vector();
		while (enumKey.hasMoreElements()) {
			GSprite u = (GSprite) enumKey.nextElement();

			if (u.canHit == 1
					&& Utils.testInterRound(u.mapX, u.mapY, user.mapX,
							user.mapY, 400) && u.visibleReady && u.visible
					&& u.actionType != 2 && u.canSelect == 1) {

				if (user.testCanMovep2p(u.mapX, u.mapY) && canGua(u)) {
					int[] temp = { Utils.getDistance2(u.mapX, u.mapY,
							user.mapX, user.mapY), u.intId, 2 };
					list.addElement(temp);
				}
			}
		}

		// getDistanceTest keeps the current target if it is still a candidate, otherwise picks the
		// nearest; null when no candidate exists.
		return getDistanceTest(list) ? getSpriteFromHash(choicedSpriteId,
				choicedSpriteType) : null;
	}

	/**
	 * 得到挂机攻击怪物对象
	 */
	public GSprite getGuaJiAttackSprite2() {
		Enumeration enumKey = npcs.elements();

		Vector list = new Vector();
		int tx, ty;

		// With autoAttackGuaJi 1 the search circle is centred on the stored GuaJi point instead of
		// the user, but ranking distance is still measured from the user.
		if (user.autoAttackGuaJi == 1) {
			tx = user.GuaJiX;
			ty = user.GuaJiY;
		} else {
			tx = user.mapX;
			ty = user.mapY;
		}

		while (enumKey.hasMoreElements()) {
			GSprite u = (GSprite) enumKey.nextElement();
			// Besides the checks of getGuaJiAttackSprite this one uses a 390 radius around tx/ty
			// and skips sprites with no base HP left.
			if (u.canHit == 1
					&& Utils.testInterRound(u.mapX, u.mapY, tx, ty, 390)
					&& u.visibleReady && u.visible && u.actionType != 2
					&& u.attr_baseHP > 0 && u.canSelect == 1) {
				if (user.testCanMovep2p(u.mapX, u.mapY) && canGua(u)) {
					int[] temp = { Utils.getDistance2(u.mapX, u.mapY,
							user.mapX, user.mapY), u.intId, 2 };
					list.addElement(temp);
				}
			}
		}

		return getDistanceTest(list) ? getSpriteFromHash(choicedSpriteId,
				choicedSpriteType) : null;
	}

	/**
	 * 自动选择
	 */
	public boolean getDistanceTest(Vector list) {
		// Each row is {distance, id, type}. Example: rows {50, 7, 2} and {20, 9, 2} with no
		// current target pick id 9; if choicedSpriteId were 7 it would stay 7 because the first
		// loop returns early.
		int[][] listS = new int[list.size()][3];

		for (int i = 0; i < list.size(); i++) {
			listS[i] = (int[]) list.elementAt(i);
		}

		// 循环遍历,找到选中的目标id是否在里面,如果在直接返回
		if (choicedSpriteId != -1) {
			for (int c = 0; c < listS.length; c++) {
				if (listS[c][1] == choicedSpriteId) {
					// Clearing distancepre on the chosen sprite detaches it from any chain built
					// earlier by initSpritesList.
					getSpriteFromHash(choicedSpriteId, choicedSpriteType).distancepre = null;
					return true;
				}
			}
		}

		int len = listS.length;
		// Any distance below this replaces the minimum; if every distance is at least 1000000,
		// index 0 is kept, so a non-empty list still yields a choice.
		int minDistance = 1000000;
		int minIndex = 0;
		for (int i = 0; i < len; i++) {
			int j = listS[i][0];
			if (minDistance > j) {
				minDistance = j;
				minIndex = i;
			}
		}

		if (listS.length > 0) {
			this.choicedSpriteType = (byte) listS[minIndex][2];
			this.choicedSpriteId = listS[minIndex][1];
			getSpriteFromHash(choicedSpriteId, choicedSpriteType).distancepre = null;
			return true;
		}

		// Empty list: choice fields are left unchanged and false tells the caller no target was
		// found.
		return false;
	}

	/**
	 * 得到攻击对象
	 * 
	 * @return
	 */
	public boolean GetCanHitSprites() {
		boolean cando = false;
		listHead = null;// 重新赋值
		// Nine buckets ranked by priority; the checks below try them in the order 0, 1, 2, 3, 4,
		// 8, 5, 6, 7 and choose from the first non-empty one.
		Vector[] list = new Vector[9];
		for (byte i = 0; i < 9; i++) {
			list[i] = new Vector();
		}
		// user
		Enumeration enumKey = users.elements();
		while (enumKey.hasMoreElements()) {
			GSprite u = (GSprite) enumKey.nextElement();
			// 将u之前的状态进行初始化.将原来的用户数据退换出去.然后用新的
			u.distancenext = null;
			u.distancepre = null;
			if (u.intId != user.intId && u.visibleReady && !u.xianZhiFlag[6]
					&& u.canSelect == 1
					&& Utils.testInterRound(u.mapX, u.mapY, user.mapX,
							user.mapY, user.viewRadius)) {
				int[] temp = { Utils.getDistance2(u.mapX, u.mapY, user.mapX,
						user.mapY), u.intId, 3 };
				// Hittable users go to bucket 0, team members to bucket 5 and all other users to
				// bucket 6.
				if (u.canHit == 1) {
					list[0].addElement(temp);
				} else {
					if (gameWorld.teamList.containsKey(u.id)) {
						list[5].addElement(temp);
					} else {
						list[6].addElement(temp);
					}
				}
			}
		}
		// npc
		enumKey = npcs.elements();
		while (enumKey.hasMoreElements()) {
			GSprite u = (GSprite) enumKey.nextElement();
			u.distancenext = null;
			u.distancepre = null;
			// An NPC qualifies within viewRadius if it is selectable and either has no Flag and
			// canHit is not 0, or lies within 240 of the user.
			if (Utils.testInterRound(u.mapX, u.mapY, user.mapX, user.mapY,
					user.viewRadius)
					&& u.visibleReady
					&& !u.xianZhiFlag[6]
					&& u.canSelect == 1
					&& (((GNPC) u).Flag == null && u.canHit != 0 || Utils
							.testInterRound(u.mapX, u.mapY, user.mapX,
									user.mapY, 240))) {
				int[] temp = { Utils.getDistance2(u.mapX, u.mapY, user.mapX,
						user.mapY), u.intId, 2 };
				// relationState 4 goes to bucket 1; flagged NPCs go to bucket 2 for flag tests 0
				// or 1, bucket 3 for flag 2, bucket 4 otherwise; unflagged NPCs go to bucket 8
				// when hittable, else bucket 7.
				if (u.relationState == 4) {
					list[1].addElement(temp);
				} else {
					GNPC Gn = (GNPC) u;
					if (Gn.Flag != null) {
						if (Utils.testNpcFlag(Gn.Flag, (byte) 0)) {
							list[2].addElement(temp);
						} else if (Utils.testNpcFlag(Gn.Flag, (byte) 1)) {
							list[2].addElement(temp);
						} else if (Utils.testNpcFlag(Gn.Flag, (byte) 2)) {
							list[3].addElement(temp);
						} else {
							list[4].addElement(temp);
						}
					} else {
						if (Gn.canHit == 1) {
							list[8].addElement(temp);
						} else {
							list[7].addElement(temp);
						}
					}
				}
			}
		}
		if (list[0].size() > 0) {
			cando = getDistanceTest(list[0]);
		} else if (list[1].size() > 0) {
			cando = getDistanceTest(list[1]);
		} else if (list[2].size() > 0) {
			cando = getDistanceTest(list[2]);
		} else if (list[3].size() > 0) {
			cando = getDistanceTest(list[3]);
		} else if (list[4].size() > 0) {
			cando = getDistanceTest(list[4]);
		} else if (list[8].size() > 0) {
			cando = getDistanceTest(list[8]);
		} else if (list[5].size() > 0) {
			cando = getDistanceTest(list[5]);
		} else if (list[6].size() > 0) {
			cando = getDistanceTest(list[6]);
		} else if (list[7].size() > 0) {
			cando = getDistanceTest(list[7]);
		}
		// Any target search turns off gameWorld.autoAttack, whether or not a target was found.
		gameWorld.autoAttack = false;
		return cando;
	}

	/**
	 * flag传1.x.只去玩家.不去怪物 传2.1.只去人物 传0.去怪物和人物
	 * 
	 * @param flag
	 */
	public void initSpritesList(byte flag) {
		listHead = null;// 重新赋值
		// A single bucket is used, so the outer loops run once and all candidates are sorted
		// together.
		Vector[] list = new Vector[1];
		for (byte i = 0; i < 1; i++) {
			list[i] = new Vector();
		}
		int len;
		// user
		Enumeration enumKey = users.elements();
		while (enumKey.hasMoreElements()) {
			GSprite u = (GSprite) enumKey.nextElement();
			// 将u之前的状态进行初始化.将原来的用户数据退换出去.然后用新的
			u.distancenext = null;
			u.distancepre = null;
			if ((u.intId != user.intId) && u.visibleReady && !u.xianZhiFlag[6]
					&& u.canSelect == 1) {
				// With flag 2 users with canHit 1 are skipped; with flag 1 only users whose id is
				// in gameWorld.teamList are kept.
				if (flag == 2) {
					if (u.canHit == 1) {
						continue;
					}
				} else if (flag == 1) {
					if (!gameWorld.teamList.containsKey(u.id)) {
						continue;
					}
				}
				if (Utils.testInterRound(u.mapX, u.mapY, user.mapX, user.mapY,
						user.viewRadius)) {
					int[] temp = { Utils.getDistance2(u.mapX, u.mapY, user.mapX,
							user.mapY), u.intId, 3 };
					list[0].addElement(temp);
				}
			}
		}
		if (flag == 0) {
			// npc
			enumKey = npcs.elements();
			while (enumKey.hasMoreElements()) {
				GSprite u = (GSprite) enumKey.nextElement();
				u.distancenext = null;
				u.distancepre = null;
				if (Utils.testInterRound(u.mapX, u.mapY, user.mapX, user.mapY,
						user.viewRadius)
						&& u.visibleReady
						&& !u.xianZhiFlag[6]
						&& u.canSelect == 1) {
					int[] temp = { Utils.getDistance2(u.mapX, u.mapY, user.mapX,
							user.mapY), u.intId, 2 };
					list[0].addElement(temp);
				}
			}
		}

		Vector listV = new Vector();
		int size;
		for (byte i = 0; i < 1; i++) {
			// 通过距离排序
			int[][] listS = new int[size = list[i].size()][3];

			for (int j = 0; j < size; j++) {
				listS[j] = (int[]) list[i].elementAt(j);
			}

			int temp, temp1, temp2;
			// Insertion sort ascending on column 0 (distance), moving whole rows; equal distances
			// keep their scan order. Example: distances 30, 10, 20 become 10, 20, 30.
			for (int j = 1, k; j < (len = listS.length); j++) {
				temp = listS[j][0];
				temp1 = listS[j][1];
				temp2 = listS[j][2];
				// 直接插入排序
				for (k = j; (k - 1) >= 0 && listS[k - 1][0] > temp; k--) {
					listS[k][0] = listS[k - 1][0];
					listS[k][1] = listS[k - 1][1];
					listS[k][2] = listS[k - 1][2];
				}
				listS[k][0] = temp;
				listS[k][1] = temp1;
				listS[k][2] = temp2;
			}

			// 扔到合并容器里
			if (flag == 2) {
				for (int j = listS.length - 1; j >= 0; j--) {
					listV.addElement(listS[j]);
				}
			} else {
				for (int j = 0; j < listS.length; j++) {
					listV.addElement(listS[j]);
				}
			}
		}

		// 设定头和尾的指向.
		size = listV.size();
		// listHead was cleared at the start, so this sets it to the first row of the merged list
		// whenever any candidate exists.
		if (size > 0 && listHead == null) {
			int[] listST = (int[]) listV.elementAt(0);
			listHead = getSpriteFromHash(listST[1], (byte) listST[2]);
		}
		// Links each sprite to its neighbours in listV, so the first has no distancepre and the
		// last has no distancenext; changeFoceWithSprites walks these links.
		for (int j = 0; j < size; j++) {
			int[] listST = (int[]) listV.elementAt(j);

			// 指向上一个
			if (j == 0) {
				getSpriteFromHash(listST[1], (byte) listST[2]).distancepre = null;
			} else {
				int[] listNext = (int[]) listV.elementAt(j - 1);
				getSpriteFromHash(listST[1], (byte) listST[2]).distancepre = getSpriteFromHash(
						listNext[1], (byte) listNext[2]);// 获取上一个对象
			}

			// 指向下一个
			if (j == size - 1) {
				getSpriteFromHash(listST[1], (byte) listST[2]).distancenext = null;
			} else {
				int[] listNext = (int[]) listV.elementAt(j + 1);
				getSpriteFromHash(listST[1], (byte) listST[2]).distancenext = getSpriteFromHash(
						listNext[1], (byte) listNext[2]);// 获取下一个对象
			}
		}
		gameWorld.autoAttack = false;// 停止自动寻路/
	}

	/**
	 * 得到精灵对象,内部使用
	 */
	public GSprite getSpriteFromHash(int id, byte type) {
		// Any type other than 2 or 3 yields null, as does an id absent from the table.
		return type == 2 ? (GSprite) npcs.get(String.valueOf(id))
				: type == 3 ? (GSprite) users.get(String.valueOf(id)) : null;
	}

	/**
	 * 0.目标: 正常情况下的排序FoceNM. 1.自己. 每次点击调用choice. 2.如果有目标,0 -> 1,后面逐渐递增
	 * 3.目标走到最后了,或者没有目标回到1
	 * 
	 * @param flag
	 *            flag传1.x.只去玩家.不去怪物 传2.1.只去人物 传0.去怪物和人物
	 */
	public void changeFoceWithSprites(byte flag) {

		// user是自己.0.去试试当前是不是自己.如果不是自己就去一下人物链表
		if (this.choicedSpriteId == user.intId && this.choicedSpriteType == 3) {
			// 1.自己的时候,去链表头
			if (listHead != null) {
				this.choicedSpriteId = ((GSprite) listHead).intId;
				this.choicedSpriteType = ((GSprite) listHead).type;
				gameWorld.setAutoSelect(false);// 选择了列表里的.就要取消刚进游戏的自动选自己的状态
			} else {
				// 2.链表也没有源.就刷新一次链表试试.失败,还是自己,返回.
				initSpritesList(flag);
				if (listHead != null) {
					choicedSpriteId = ((GSprite) listHead).intId;
					choicedSpriteType = ((GSprite) listHead).type;
					gameWorld.setAutoSelect(false);// 选择了列表里的.就要取消刚进游戏的自动选自己的状态
				} else {
					choicedSpriteId = ((GUser) user).intId;
					choicedSpriteType = ((GUser) user).type;
					gameWorld.setAutoSelect(true);// 自动选择自己
				}
			}
		}
		// 人物做表上的时候
		else {
			// 选择一下链表里的下一个,找不到自己吧
			GSprite temp = getSpriteFromHash(choicedSpriteId, choicedSpriteType);
			if (temp != null) {
				// 3.这个人后面有人.
				if (temp.distancenext != null) {
					choicedSpriteId = ((GSprite) temp.distancenext).intId;
					choicedSpriteType = ((GSprite) temp.distancenext).type;
					gameWorld.setAutoSelect(false);// 选择了列表里的.就要取消刚进游戏的自动选自己的状态
				} else {
					// 4.走到最后了,没有目标,没有人.自动选自己
					choicedSpriteId = ((GUser) user).intId;
					choicedSpriteType = ((GUser) user).type;
					listHead = null;
					gameWorld.setAutoSelect(true);// 自动选择自己
				}
			} else {
				choicedSpriteId = ((GUser) user).intId;
				choicedSpriteType = ((GUser) user).type;
				listHead = null;
				gameWorld.setAutoSelect(true);// 自动选择自己
			}
		}
	}

	@Override
	public void release() {
		// Clears scene state for reuse; ready is set false so update and drawGL stop drawing this
		// scene until init runs again.
		state = 0;
		if (tileImageData != null) {
			tileImageData.release();
			tileImageData = null;
		}
		transferAreaList = null;
		tileAnimDataIdList = null;
		int i;
		for (i = 0; i < 4; i++) {
			objheads[i] = null;
			objends[i] = null;
		}

		GMapObject mo, tmp;
		// Both store lists are walked through gnext, which is read before each node is released;
		// the main hero gets releaseMainHero instead of being returned to the pool, so the user
		// instance survives a scene change.
		for (i = 0; i < 2; i++) {
			mo = storeHeads[i];
			while (mo != null) {
				tmp = mo;
				mo = mo.gnext;
				if (tmp == user) {
					user.releaseMainHero();
				} else {
					tmp.release();
					GDataManager.putToPool(tmp);
				}
			}
			storeHeads[i] = null;
		}

		npcs.clear();
		users.clear();
		outerNpcs.clear();
		outerUsers.clear();
		listHead = null;
		GDataManager.releaseTemporaryData(3);
		// Window position and cell are set to -1 so the next setWinPos call sees a change and
		// recomputes everything.
		win_x = -1;
		win_y = -1;
		win_gx = -1;
		win_gy = -1;
		backColor = -1;
		ready = false;
		
		smallMapImage = null;
		smallImg = null;
		backMapId = -1;
		if (backGScene != null) {
			backGScene.release();
		}
		gameWorld.screen.halfScreenMenu=false;
		gameWorld.screen.guotu();
		gameWorld.screen.userMove=null;
		gameWorld.screen.eb = null;
		gameWorld.screen.mi = null;
		UiImageManager.releaseClipList();
	}

	/**
	 * Converts scene pixels to a grid cell first, so any pixel inside a cell gives the same answer
	 * as that cell.
	 */
	public final GTransferArea isInTransferAreaM(int mx, int my) {
		return isInTransferAreaG(sceneX2GridX(mx), sceneY2GridY(my));
	}

	/**
	 * 从地图数据中获取当前点的信息为普通点还是转移点
	 * 
	 * @param gx
	 * @param gy
	 * @return
	 */
	public GTransferArea isInTransferAreaG(int gx, int gy) {
		// Returns the first transfer area in list order that contains the cell, or null when none
		// does or no list was loaded.
		GTransferArea transferArea, rtn = null;

		if (transferAreaList != null) {
			int listSize = transferAreaList.length;
			for (int i = 0; i < listSize; i++) {
				if ((transferArea = transferAreaList[i]).isInArea(gx, gy)) {
					rtn = transferArea;
					break;
				}
			}
		}

		return rtn;
	}

	@Override
	public boolean initFromJar() {
		try {
			Log.i("================", "id="+id);
			// The file path is dataPath + type name + "/" + id + "." + type name; the file is
			// GZIP-inflated and parsed by init. state becomes 3 on success and 2 on any failure,
			// including exceptions.
			String dataTypeName = GDataManager.DATATYPE_NAMES[type];
			byte[] bytes = Utils.loadFile(Utils.dataPath + dataTypeName + "/" + id + "." + dataTypeName);
			byte[] tempData = GZIP.inflate(bytes);
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(tempData));
			if (init(dis)) {
				state = 3;
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		state = 2;
		return false;
	}

	@Override
	public boolean initFromBytes(byte[] bytes) {
		try {
			// Same as initFromJar but with bytes already in memory; the data must still be
			// GZIP-compressed.
			byte[] tempData = GZIP.inflate(bytes);
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(tempData));
			if (init(dis)) {
				state = 3;
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		state = 2;
		return false;
	}

	/**
	 * 求第一个不小于h的2的n次方数
	 */
	private int getH(int h) {
		// Smallest power of two not below h, found by doubling from 1; 100 gives 128 and any h of
		// 1 or less gives 1.
		int temp = 1;
		while (temp < h) {
			temp <<= 1;
		}

		return temp;
	}

	private void initTileImageData(InputStream in) throws Exception {

		int j, k, l, x, y, xl, yl, tl, t1, fwdata, fhdata;

		// The first short is the tile count; the atlas is 16 columns wide and rows are rounded up,
		// so 37 tiles give 3 rows.
		tl = Utils.readShort(in);
		xl = 16;
		yl = (tl >> 4);
		if ((tl & 0x0000000F) != 0) {
			yl++;
		}
		fwdata = xl * GW;
		fhdata = yl * GH;

		// Starts all zeros; each entry read below names a tileAnimDataList index for that atlas
		// cell, and drawing treats -1 as a plain static tile.
		tileAnimDataIdList = new byte[yl][xl];
		// tl is reused here as the number of source images that follow.
		tl = in.read();

		tileImageData = new GLTileMap();
		tileImageData.init(xl, yl, tl, "scene/img/" + id, fwdata, fhdata);

		short imgid;

		Paint g = new Paint();
		Rect src = new Rect();
		Rect des = new Rect();
		des.left = 0;
		des.top = 0;
		des.right = 48;
		des.bottom = 48;

		// One 48 by 48 scratch bitmap is reused for every tile; it is erased to transparent before
		// each copy so pixels from the previous tile do not show through.
		Bitmap temp2 = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		Canvas cs = new Canvas(temp2);
		for (j = 0; j < tl; j++) {
			imgid = Utils.readShort(in);
			Bitmap temp = GUtils.createBmp(//
					Utils.dataPath + "img/" + imgid + ".n");

			k = Utils.readShort(in);
			for (l = 0; l < k; l++) {
				// Per tile: one byte with the source column in the low nibble and row in the high
				// nibble of the 48 pixel grid, then the target atlas column and row, then the
				// animation index. Example: byte 0x21 copies source cell (1, 2), pixels 48 to 96
				// by 96 to 144.
				t1 = in.read();
				x = t1 & 0x0F;
				y = (t1 & 0xF0) >> 4;
				xl = in.read();
				yl = in.read();
				tileAnimDataIdList[yl][xl] = (byte) in.read();
				src.left = x * 48;
				src.top = y * 48;
				src.right = (x + 1) * 48;
				src.bottom = (y + 1) * 48;
				temp2.eraseColor(0);
				cs.drawBitmap(temp, src, des, g);
				tileImageData.addGImageBmp(xl, yl, temp2);
			}

		}
	}

	@Override
	public boolean init(InputStream in) throws Exception {
		GTileAnimData tileAnimData;

		GDoodadObject to;

		try {
			int i, j;

			// Reads must follow the scene file layout exactly: size, tile images, animations, grid
			// cells, doodads, transfer areas, colour and header bytes, name, entrance scene, then
			// an optional clip section; any misread shifts every later field.
			byte GW = this.GW;
			byte GH = this.GH;

			Log.i("GScene init---------------", "id=" + id + " in=================" + in.available());
			
			map_gw = Utils.readShort(in);
			map_gh = Utils.readShort(in);
			
			Log.e("", "map_gw=" + map_gw + " map_gh=" + map_gh + " GW="+GW+" GH="+GH);
			
			// Both map_w and map_h go through gridX2SceneX, the X conversion, with 48 pixel cells
			// in each direction.
			map_w = gridX2SceneX(map_gw);
			map_h = gridX2SceneX(map_gh);
			initTileImageData(in);
			/**
			 * UI_MAP_MINUS 作用是缩放小地图
			 */
			if (map_w >= 4000) {
				Defaults.UI_MAP_MINUS = 8;
				Defaults.UI_MAP_ADJUST = 8;
			} else {
				Defaults.UI_MAP_MINUS = 4;
				Defaults.UI_MAP_ADJUST = 4;
			}
			Defaults.CLICK_ON_LITTLEMAP_OFF = 48 / Defaults.UI_MAP_ADJUST;

			// The animation count is a single byte, so at most 255 tile animations can be
			// declared; zero leaves tileAnimDataList as it was.
			i = in.read();
			if (i > 0) {
				tileAnimDataList = new GTileAnimData[i];
				for (j = 0; j < i; j++) {
					tileAnimData = new GTileAnimData();
					tileAnimData.scene = this;
					tileAnimData.init(in);
					tileAnimDataList[j] = tileAnimData;
				}
			}

			map_gs = readMapData(in, map_gw, map_gh);

			// Doodads are pooled objects (pool type 1) that read their own data from the same
			// stream in order.
			i = Utils.readShort(in);
			doodadObjects = new GDoodadObject[i];
			for (j = 0; j < i; j++) {
				to = ((GDoodadObject) GDataManager
						.getFromPool((byte) 1));
				to.scene = this;
				to.init(in);
				doodadObjects[j] = to;
			}

			i = in.read();
			if (i > 0) {
				transferAreaList = new GTransferArea[i];
				for (j = 0; j < i; j++) {
					GTransferArea transferArea = new GTransferArea(this);
					transferArea.init(in);
					transferAreaList[j] = transferArea;
				}
			}

			backColor = Utils.readInt(in);
			mapType = (byte) in.read();
			// The top bit of the map type byte turns on the background layer (backMapId 0); the
			// remaining seven bits are kept as mapType.
			backMapId = (mapType >> 7 & 0x01) == 1 ? (byte) 0 : (byte) -1;
			mapType = (byte) (mapType & 0x7F);
			countryId = (byte) in.read();
			worldMapDataId = (short) in.read();
			musicId = (byte) in.read();
			name = Utils.readUTF(in);

			entranceSceneId = Utils.readShort(in);
			
			Log.i("背景层编号 id=" + backMapId, "==========================================");
			if (backMapId != -1 && backGScene == null) {
				backGScene = GSceneBackLayer.getInstance();
			}

			// The clip section is read only if bytes remain; otherwise glipobj is set to an
			// empty array.
			if (in.available() > 0) {
				short clips = Utils.readShort(in);

				glipobj = new GClipObject[clips];

				Log.i("初始化场景！size=" + clips, "=============================================");
				for (int c = 0; c < clips; c++) {
					GClipObject go = (GClipObject) GDataManager
							.getFromPool((byte) 16);
					go.scene = this;
					go.init(in);
					glipobj[c] = go;
				}
			} else {
				glipobj = new GClipObject[0];
			}

			// Closing here also ends the underlying byte array stream opened by initFromJar or
			// initFromBytes.
			in.close();

			// Resetting the window cell forces the next setWinPos to run the grid branch and
			// updateStore(0).
			win_gx = -1;
			win_gy = -1;

			readySmallMap();

			ready = true;
			return true;
		} catch (Exception e) {
			// Any failure while parsing marks the scene join as a login error on the game world
			// before returning false.
			gameWorld.returnTypeForJionSence = GameWorld.typeLoginErr;
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 设置窗口位置,与setWinPos不同的是他是按照格子为单位进行位移
	 * 
	 * @param gx
	 *            格子坐标x
	 * @param gy
	 *            格子坐标y
	 */
	public final void setWinGridPos(int gx, int gy) {
		// Adds half a cell so the window position lands on the centre of the requested cell.
		setWinPos(gridX2SceneX(gx) + GW2, gridY2SceneY(gy) + GH2);
	}

	/**
	 * 设置左上角位置
	 * 
	 * @param wx
	 *            左上角x坐标
	 * @param wy
	 *            左上角y坐标
	 */
	@Override
	public void setWinPos(int wx, int wy) {
		// Nothing changes when the position is the same. The position is clamped to one pixel
		// short of the right and bottom limits; for map_w 2400 and WW 800, wx 1700 becomes 1599,
		// and the negative check runs second so a map narrower than the window ends at 0.
		if (wx != win_x || wy != win_y) {
			if (wx >= map_w - WW) {
				wx = map_w - WW - 1;
			}
			if (wx < 0) {
				wx = 0;
			}
			if (wy >= map_h - WH) {
				wy = map_h - WH - 1;
			}
			if (wy < 0) {
				wy = 0;
			}

			win_x = wx;
			win_y = wy;
			win_x2 = (win_x + WW > map_w ? map_w : win_x + WW);
			win_y2 = (win_y + WH > map_h ? map_h : win_y + WH);

			screen_mapx = win_x - WX;
			screen_mapy = win_y - WY;

			// The grid window and store 0 are refreshed only when the top-left cell changes, not
			// on every pixel of scrolling.
			int wgx = sceneX2GridX(win_x);
			int wgy = sceneY2GridY(win_y);
			if (wgx != win_gx || wgy != win_gy) {
				win_gx = wgx;
				win_gy = wgy;
				win_gx2 = (win_gx + WGW > map_gw ? map_gw : win_gx + WGW);
				win_gy2 = (win_gy + WGH > map_gh ? map_gh : win_gy + WGH);
				win_g_upd = true;
				updateStore((byte) 0);
			}
		}
	}

	public void updateChoice() {
		try {

			// Only runs when the target is someone else or an NPC; the target is dropped if it no
			// longer exists, is hidden, or is a non-hittable user more than 330 from the player.
			if ((choicedSpriteId != user.intId) || (choicedSpriteType == 2)) {
				choiceSprite = getSpriteFromHash(choicedSpriteId,
						choicedSpriteType);

				if (choiceSprite != null) {

					if ((!choiceSprite.visible || !choiceSprite.visibleReady)) {
						resetSelect();
					}
					if (choicedSpriteType == 3) {
						if (choiceSprite.canHit == 0
								&& !Utils
										.testInterRound(choiceSprite.mapX,
												choiceSprite.mapY,
												user.mapX, user.mapY, 330)) {
							resetSelect();
						}
					}
				} else {
					resetSelect();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update() {
		if (ready) {
			try {
				// Frame counter used by animations; it wraps back to 0 at Integer.MAX_VALUE.
				renderFrame++;
				if (renderFrame >= Integer.MAX_VALUE) {
					renderFrame = 0;
				}

				gameWorld.screen.tickTime++;
				updateSprites();
				updateChoice();
				// Each screen effect returns false from update when finished; it is then returned
				// to the pool and its slot freed.
				for (int i = 0; i < 3; i++) {
					if (screenSE[i] != null) {
						if (!screenSE[i].update()) {
							GDataManager.putToPool(screenSE[i]);
							screenSE[i] = null;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Runs outside the try block so death handling still happens when updating sprites
			// threw.
			updateDeathTest();
		}
	}

	/**
	 * 测试最终死亡
	 */
	public void updateDeathTest() {
		GMapObject head = objheads[1];

		// Packs averageFPS into the upper bits and lastFPS into the low 8 bits; 30 and 28 give
		// 7708.
		fps = (short) (GameScreen.averageFPS << 8 | gameWorld.screen.lastFPS);
		while (head != null) {
			if (head != null) {
				// Hidden NPCs and other users in layer 1 either revive at full HP and MP when
				// canDeathRelive is set, or are removed once testGSE returns true; the local user
				// is skipped.
				if (!head.visibleReady) {
					if (head.type == 2) {
						GNPC temp = (GNPC) head;
						if (temp.canDeathRelive) {
							temp.visibleReady = true;
							temp.canDeathRelive = false;
							temp.attr_baseHP = temp.maxHp;
							temp.attr_baseMP = temp.maxMp;
						} else if (temp.testGSE()) {
							removeNpc(temp.id);
						}
					} else if (head.type == 3) {
						GUser temp = (GUser) head;
						if (temp.intId != user.intId) {
							if (temp.canDeathRelive) {
								temp.visibleReady = true;
								temp.canDeathRelive = false;
								temp.attr_baseHP = temp.maxHp;
								temp.attr_baseMP = temp.maxMp;
							} else if (temp.testGSE()) {
								removeUser(temp.id);
							}
						}
					}
				}
			}
			head = head.next;
		}
	}

	/**
	 * 重置选中
	 */
	public void resetSelect() {
		// 重置选中目标指向自己
		choicedSpriteId = user.intId;
		// Selecting self also drops the distance chain and turns gameWorld auto-select back on.
		choicedSpriteType = ((GUser) user).type;
		listHead = null;// 重置链表,之前选的目标都是现在选过的.
		gameWorld.setAutoSelect(true);// 自动选择自己
	}

	@Override
	public boolean canCross(int gx, int gy) {
		// Round-trips grid to scene to grid before reading the block value; a cell is passable
		// only when its block nibble is 0 and it lies inside map_gs.
		gx = gridX2SceneX(gx);
		gy = gridY2SceneY(gy);
		gx = sceneX2GridX(gx);
		gy = sceneY2GridY(gy);
		int obstacle = getGridBlock(gx, gy);
		return (obstacle != -1) && (!(obstacle > 0));
	}

	@Override
	public int getMapHeight() {
		// Width and height are in grid cells, matching the coordinates passed to canCross.
		return map_gh;
	}

	@Override
	public int getMapWidth() {
		return map_gw;
	}

	@Override
	public boolean obliqueSupport() {
		return true;
	}

	public void setCnt4PntStart() {
		counter4pointer = 0;
	}

	private void drawGLPointer(GL10 gl) {
		// Draws for nine calls after setCnt4PntStart resets the counter, then stops until the next
		// reset.
		if (drawPointer && (counter4pointer++ < 9)) {
			drawGLPointerAnimation(gl);
		}
	}

	private void drawGLPointerAnimation(GL10 gl) {
		// On the first call the pointer object data is only requested, so nothing is drawn until
		// it reports ready; the frame index wraps at the animation length.
		if (pointerObject != null) {
			if ((pointerObject != null) && (pointerObject.isReady())) {
				pointerObject.drawGLAnimFrame(gl, 0, pointerFrame, PAX - win_x
						- 11, PAY - win_y - 9, false, false, null, (byte) 0);
			}
			pointerFrame++;
			if (pointerFrame >= pointerObject.getAnimFrameNum(0)) {
				pointerFrame = 0;
			}
		} else {
			pointerObject = ((GObjectData) GDataManager.getObjectData(
					GDataManager.DATATYPE_OBJECT, "30116", false));
		}
		
	}

	private void setClipImage(GL10 gl,GLClip img, int x, int y, int offx, int offy, int w,
			int h) {
		// Saves the current clip rectangle, restricts drawing to (x, y, w, h), draws the image
		// shifted by the offset so the wanted part falls inside, then restores the old clip.
		Rect rect = GLClipArea.getClipBounds();
		GLClipArea.begin(x, y, w, h);
		img.draw(gl, x - offx, y - offy);
		GLClipArea.resumeRec(rect);
	}

	@Override
	public void drawGL(GL10 gl) {
		start = System.currentTimeMillis();
		// Draw order: background layer, terrain, clip objects, doodads, shadows, pointer, sprites,
		// upper tiles, names, then the hero screen effects.
		super.drawGL(gl);

		if (ready) {
			// back层
			if (backMapId != -1) {
				backGScene.drawGL(gl);
			}

			try {
				// Shake effect offsets are added to screen_mapx/screen_mapy for this frame only;
				// every layer reads those fields, and they are restored after drawing.
				int oldScreenMapX = screen_mapx, oldScreenMapY = screen_mapy;
				boolean coverTerrain = false;

				// screenSE[0] 场景抖动
				if (screenSE[0] != null) {
					screen_mapx += screenSE[0].offsetX;
					screen_mapy += screenSE[0].offsetY;
					// 因为下面是通过判断screen_mapx和screen_mapy来绘制的
				}
				// screenSE[1] 画面蒙黑,比如闪电
				if (screenSE[1] != null) {
					// Effect slot 1 draws itself and reports whether it hides the terrain; if so
					// the terrain pass is skipped and the sprite-only order is used.
					coverTerrain = screenSE[1].drawGL(gl, 0, 0);// 返回是是不是覆盖地形层
				}

				if (!coverTerrain) {
					drawGLLayer0(gl);
				} else {
					onlyDrawSprite = true;
				}

				// screenSE[2] 画面抽搐,一阵阵的扭曲,点
				if (screenSE[2] != null) {
					onlyDrawSprite = true;
				}

				// In the sprite-only order the upper tiles and effect slot 2 are drawn before the
				// sprites instead of after, so sprites appear on top of them.
				if (onlyDrawSprite) {
					drawGLLayer2(gl);
					// screenSE[2] 画面抽搐,一阵阵的扭曲,点
					if (screenSE[2] != null) {
						screenSE[2].drawGL(gl, 0, 0);
					}
					drawClip(gl);// 绘制剪影
					drawDoodad(gl);
					drawGLShadow(gl);
					drawGLPointer(gl);
					drawGLLayer1(gl);
				} else {
					drawClip(gl);// 绘制剪影
					drawDoodad(gl);
					drawGLShadow(gl);
					drawGLPointer(gl);
					drawGLLayer1(gl);
					drawGLLayer2(gl);
				}
				drawGLLayer1Name(gl);

				gameWorld.screen.drawHeroScreenSe(gl);

				onlyDrawSprite = false;

				if (screenSE[0] != null) {
					// 画完画面还原成原来的屏幕位置
					screen_mapx = oldScreenMapX;
					screen_mapy = oldScreenMapY;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 绘制剪影对象
	 */
	private void drawClip(GL10 gl) {
		GClipObject go = null;
		try {
			for (int c = 0; c < glipobj.length; c++) {
				go = glipobj[c];
				if (go != null) {
					// gettemp supplies an x, y offset and a width and height; the object is drawn
					// only when that box overlaps the canvas.
					int[] temp = go.gettemp();
					int tempx = go.mapX - screen_mapx + temp[0];
					int tempy = go.mapY - screen_mapy + temp[1];
					if ((temp[2] + tempx) >= 0 && tempx <= Defaults.CANVAS_W// 超出画面的去除
							&& (temp[3] + tempy) >= 0
							&& tempy <= Defaults.CANVAS_H) {
						go.drawGL(gl);
					}
				}
			}
		} catch (Exception e) {
			if (go != null) {
				Log.i("GScene.drawCLip(_)", go.objectData.id);
			}
			e.printStackTrace();
		}
	}

	// -==============================Doodad==============================
	private void drawDoodad(GL10 gl) {

		for (int c = 0; c < doodadObjects.length; c++) {
			GDoodadObject gd = doodadObjects[c];

			if (gd != null) {
				// Every doodad is updated each frame even when off screen; only those whose bounds
				// overlap the window are drawn.
				gd.update();
				// 在范围内才绘制
				if (gd.boundX2 >= win_x && gd.boundX1 < win_x2
						&& gd.boundY2 >= win_y && gd.boundY1 < win_y2) {
					gd.drawGL(gl);
				}
			}
		}

	}

	// -==============================绘制传送点名称==============================
	public void drawRoadFlag(GL10 gl) {
		if (transferAreaList != null) {
			for (int i = 0; i < transferAreaList.length; i++) {
				// GTransferArea传送点名称位置
				GTransferArea transferArea = transferAreaList[i];
				// The label anchor starts at the area centre. alignY 0 moves it to the top edge
				// and 2 to the bottom edge, both centred on the name; alignX 3 pins it to x 10 and
				// 1 to the right edge. Labels whose anchor is off screen are skipped.
				short x1 = transferArea.centerX;
				short y1 = transferArea.centerY;
				byte lf = transferArea.alignX;
				byte up = transferArea.alignY;
				int nameleng = Defaults
						.stringWidth(transferArea.name);
				if (up == 0) {//上对齐
					y1 = 0;
					x1 -= nameleng >> 1;// 居中显示
				} else if (up == 2) {//下对齐
					y1 = (short) (map_h - Defaults.sfh - 10);
					x1 -= nameleng >> 1;// 居中显示
				}
				if (lf == 3) {
					x1 = 10;
				} else if (lf == 1) {
					x1 = (short) (map_w - nameleng);
				}
				if (x1 < screen_mapx || y1 < screen_mapy
						|| x1 > (screen_mapx + Defaults.CANVAS_W)
						|| y1 > (screen_mapy + Defaults.CANVAS_H)) {
					continue;
				}
				UIUtils.paintMapName(transferArea.name, Start.getXO(x1- screen_mapx),Start.getYO(y1
						- screen_mapy),true , nameleng, gl);
			}
		}
	}

	// -=========================场景地图的底层绘制====================================
	/**
	 * 场景地图的底层绘制
	 */
	private void drawGLLayer0(GL10 gl) {
		// Cells are stored row by row, 10 bytes each, so tindex is the first byte of the window's
		// top-left cell and each row advances by map_gw times 10.
		int tw = map_gw * DATA_OFFSET;
		int tindex = win_gy * tw + win_gx * DATA_OFFSET;
		int twx = gridX2SceneX(win_gx) - screen_mapx;
		int wy = gridY2SceneY(win_gy) - screen_mapy;

		// 绘制范围向右多两格,向下多三格
		int tempx = win_gx2 + 2, tempy = win_gy2 + 3;

		if ((tempx) > map_gw) {
			tempx = map_gw;
		}

		if (tempy > map_gh) {
			tempy = map_gh;
		}

		for (int i = win_gy; i < tempy; i++) {
			int index = tindex;
			int wx = twx;
			for (int j = win_gx; j < tempx; j++) {
				// Stops the row when the index passes the end of map_gs.
				if (index > map_gs.length - 1) {
					break;
				}

				int sign0 = map_gs[index];
				int sign1;
				if ((LAYERSIGN_TERRAIN & sign0) != 0) {
					
					// For a terrain cell, byte 1 holds the flip bits and the layer 0 tile pair
					// starts at byte 2, because layer 0 is always the first pair stored.
					sign1 = map_gs[index + 1];// 标志位,贴图镜像,X
					int num = index + 2;
					if ((LAYERSIGNS[0] & sign0) != 0) {
						int gx = map_gs[num++];
						int gy = map_gs[num++];
						byte i0 = tileAnimDataIdList[gy][gx];
						boolean mh = (FLIPSIGNS[0] & sign1) != 0;
						boolean mv = (FLIPSIGNSV[0] & sign1) != 0;
						// An animation index of -1 draws the static atlas tile; any other value
						// hands the cell to that tile animation.
						if (i0 == -1) {
							tileImageData.drawTile(gl, gx, gy, wx, wy, mh, mv);
						} else {
							tileAnimDataList[i0].drawGLTileAnim(0, wx, wy,
									mh, mv);
						}
					}
				} else {
					if (layer0Drawn == 0) {
						Log.i("未画地图", "x=" + j + " y=" + i);
					}
				}
				index += DATA_OFFSET;
				wx += GW;
				
			}
			tindex += tw;
			wy += GH;
		}

		// The per-cell drawTile calls are followed by drawTerrian, then the objects in view lists
		// 3 and 0 are drawn over the terrain.
		tileImageData.drawTerrian(gl);
		layer0Drawn = 1;

		GMapObject head = objheads[3];
		int ttt = 0;
		while (head != null) {	
			head.drawGL(gl);
			head = head.next;
			ttt++;
		}
		head = objheads[0];
		ttt = 0;
		while (head != null) {
			        head.drawGL(gl);
			        head = head.next;
			        ttt++;
        }
	}

	// -=============================场景上层绘制=====================
	public void drawGLLayer2(GL10 gl) {
		int tw = map_gw * DATA_OFFSET;
		int tindex = win_gy * tw + win_gx * DATA_OFFSET;
		int twx = gridX2SceneX(win_gx) - screen_mapx;
		int wy = gridY2SceneY(win_gy) - screen_mapy;

		for (int i = win_gy; i < win_gy2; i++) {
			int index = tindex;
			int wx = twx;
			for (int j = win_gx; j < win_gx2; j++) {
				int sign0 = map_gs[index];
				int sign1;

				if ((LAYERSIGNS[3] & sign0) != 0) {
					sign1 = map_gs[index + 1];
					// To reach the layer 3 pair, two bytes are skipped for each earlier layer
					// present. Example: sign0 with bits 16 and 128 puts layer 3 at byte 4 of the
					// cell.
					int num = index + 2;
					if ((LAYERSIGNS[0] & sign0) != 0) {
						num += 2;
					}
					if ((LAYERSIGNS[1] & sign0) != 0) {
						num += 2;
					}
					if ((LAYERSIGNS[2] & sign0) != 0) {
						num += 2;
					}
					if ((LAYERSIGNS[3] & sign0) != 0) {
						// wx is recomputed from the column so its value stays correct regardless
						// of the running increment.
						wx = gridX2SceneX(j) - screen_mapx;

						int gx = map_gs[num++];
						int gy = map_gs[num++];

						byte i0 = tileAnimDataIdList[gy][gx];
						boolean mh = (FLIPSIGNS[3] & sign1) != 0;
						boolean mv = false;
						if (i0 == -1) {
							tileImageData.drawTile(gx, gy, wx, wy, mh, mv);
						} else {
							tileAnimDataList[i0].drawGLTileAnim(3, wx, wy, mh,
									mv);
						}
					}
				}
				index += DATA_OFFSET;
				wx += GW;
			}
			tindex += tw;
			wy += GH;
		}
		// After the upper tiles, drawOther runs and then the objects in view list 2 are drawn
		// above them.
		tileImageData.drawOther(gl);

		GMapObject head = objheads[2];
		while (head != null) {
			head.drawGL(gl);
			head = head.next;
		}

	}

	// ======================================= 绘制人物
	// =================================================
	public final void drawGLLayer1(GL10 gl) {
		GMapObject head = objheads[1];
		int count = 0;
		while (head != null) {

			// Type 3 sprites are drawn only after they reach INIT_STATE_INITED; every other object
			// in layer 1 is drawn unconditionally.
			if (head.type == 3) {
				if (head.initState == GSprite.INIT_STATE_INITED) {
					head.drawGL(gl);
				}
			} else {
				head.drawGL(gl);
			}
			head = head.next;
			count++;
		}

	}

	// ========================================人物名称
	// ================================================
	public final void drawGLLayer1Name(GL10 gl) {
		// Names are drawn in a separate pass after all layers so they stay above every sprite and
		// tile.
		GMapObject head = objheads[1];

		while (head != null) {
			head.drawGLName(gl);
			head = head.next;
		}

	}

	// ========================================阴影
	// ===================================================
	public final void drawGLShadow(GL10 gl) {
		// Shadows are drawn before the sprite pass so every sprite covers all shadows.
		GMapObject head = objheads[1];

		while (head != null) {

			head.drawGLButtom(gl);

			head = head.next;
		}

	}

	/**
	 * 小地图信息生成
	 * 
	 * @param x
	 *            屏幕0,0位置x
	 * @param y
	 *            屏幕0,0位置y
	 */
	private void getSmallMapInfo2(GL10 gl, short x, short y) {
		// 计算一下地图边框不超过最大可视边界,如果小地图不足64格,进行偏移,多出来的误差<W/H>/2

		if (map_gh < 64) {
			// Keeps a 64-cell view centred on the user. Maps under 64 cells are shown whole and
			// shifted by half the spare space: map_gh 40 adds 12 to y. Otherwise the view is
			// pulled back inside the map edges.
			viewUp = 0;
			viewDown = map_gh;
			y = (short) (y + ((64 - map_gh) >> 1));
		} else {
			viewUp = (short) (user.gridY - 32);// 当前y轴减去一半
			if (viewUp + 64 > map_gh) {
				viewUp = (short) (map_gh - 64);// 越过下边界,view调整至边界上方
			}
			viewDown = (short) (viewUp + 64);
			if (viewUp < 0) {
				viewUp = 0;
			}
		}

		if (map_gw < 64) {// 另外一轴同理
			viewLeft = 0;
			viewRight = map_gw;
			x = (short) (x + ((64 - map_gw) >> 1));
		} else {
			viewLeft = (short) (user.gridX - 32);
			if (viewLeft + 64 > map_gw) {
				viewLeft = (short) (map_gw - 64);
			}
			viewRight = (short) (viewLeft + 64);
			if (viewLeft < 0) {
				viewLeft = 0;
			}
		}
	}

	private void addSpotHash(byte rel, short gridX, short gridY, int flagL,
			int flagR, boolean hasFlag) {
		// The relation byte picks a spot image through miniRelation; an unknown relation falls
		// back to the self spot.
		Integer xx = UIUtils.miniRelation.get(rel);// 获得关系
		if (xx == null) {
			spotH
					.put(spotIndex,
							UIUtils.miniSmallSpot[UIUtils.msSelf.byteValue()]);
		} else {
			// 查询关系获得点
			spotH
					.put(spotIndex,
							UIUtils.miniSmallSpot[xx.intValue()]);
		}
		// 获取点
		short[] des = { gridX, gridY };
		// 获取格子坐标
		posH.put(spotIndex, des);

		// Flagged spots keep the flag frame pair and set showH; others store NO_FLAG with showH
		// false.
		if (hasFlag) {
			int[] flag = { flagL, flagR };
			flagH.put(spotIndex, flag);
			showH.put(spotIndex, true);
		} else {
			flagH.put(spotIndex, NO_FLAG);
			showH.put(spotIndex, false);
		}
		spotIndex++;
	}

	//自己角色
	private void addSelfSpot() {
		// 查询关系获得点
		spotH.put(spotIndex, UIUtils.miniBigSpot[UIUtils.msSelf.byteValue()]);
		// 获取点
		short[] des = { user.gridX, user.gridY };
		// 获取格子坐标
		posH.put(spotIndex, des);
		flagH.put(spotIndex, NO_FLAG);
		showH.put(spotIndex, false);
		spotIndex++;
	}

	private void addDotHash(byte rel) {
		Integer xx = UIUtils.miniRelation.get(rel);
		if (xx == null) {
			spotH.put(smallHashIndex, UIUtils.miniSmallSpot[3]);
		} else {
			spotH
					.put(smallHashIndex, UIUtils.miniSmallSpot[xx
							.intValue()]);
		}
	}

	private void addDesHash(int x, int y, int w, int h) {
		// Only the raw w and h are stored under smallHashIndex.
		int i = ((gridX2SceneX(x) - screen_mapx + offSightWidth) * 64)
				/ (Defaults.CANVAS_W + offSightWidth * 2);
		int i1 = ((gridY2SceneY(y) - screen_mapy + offSightWidth) * 64)
				/ (Defaults.CANVAS_H + offSightWidth * 2);

		short[] p = { (short) (w), (short) (h) };
		posH.put(smallHashIndex, p);
		smallHashIndex++;
	}

	/*
	 * 加入旗子里面
	 */
	private void addFlagHash(int x, int y, int w, int h) {
		// Scales the cell's screen position plus the margin onto a 64 pixel minimap, then
		// subtracts 2 and 22 for the flag image offset.
		int[] p = {
				(((gridX2SceneX(x) - screen_mapx + offSightWidth) * 64) / (Defaults.CANVAS_W + offSightWidth * 2)) - 2,
				(((gridY2SceneY(y) - screen_mapy + offSightWidth) * 64) / (Defaults.CANVAS_H + offSightWidth * 2)) - 22,
				w, h };
		flagH.put(flagHindex, p);
		flagHindex++;
	}

	private int getRealDesX(int xx) {
		// Screen pixel plus margin, scaled from sightWidth to 64. With an 800 pixel canvas, a cell
		// at screen x 400 maps to (400 + 48) * 64 / 896 = 32.
		return (gridX2SceneX(xx) - screen_mapx + offSightWidth) * 64
				/ (Defaults.CANVAS_W + offSightWidth * 2);
	}

	private int getRealDesY(int yy) {
		return (gridY2SceneY(yy) - screen_mapy + offSightWidth) * 64
				/ (Defaults.CANVAS_H + offSightWidth * 2);
	}

	private void drawSmallWithHash(GL10 gl, int ofx, int ofy) {
		// The flag is drawn 8 pixels left and 22 pixels above the spot, using a 20 by 20 frame
		// chosen by the stored flag pair.
		FLAG_OFFSET_X = -8;
		FLAG_OFFSET_Y = -22;
		Enumeration<Integer> enu = spotH.keys();
		while (enu.hasMoreElements()) {
			int key = enu.nextElement().intValue();
			GLClip dot = spotH.get(key);
			short[] des = posH.get(key); // 获取点
			int xx = getRealDesX(des[0]);
			int yy = getRealDesY(des[1]);
			dot.draw(gl, ofx + xx, ofy + yy);

			boolean show = showH.get(key).booleanValue();
			if (show) {
				int[] flag = flagH.get(key);
				UIUtils.showFr(GNPC.flagImage, ofx + xx + FLAG_OFFSET_X, ofy + yy + FLAG_OFFSET_Y,
		 		flag[0], flag[1], 20, 20, gl);
			}

		}
	}

	private void getSmallImg() {
		if (smallMapImage != null) {
			// Converts the sight rectangle (screen plus margins) from map pixels to minimap image
			// pixels and crops that region into smallImg, so the 64 pixel view shows what
			// surrounds the screen.
			small_tempx = (int) (((screen_mapx - offSightWidth)
					* smallMapImage.imageW / map_w));
			small_tempy = (int) (((screen_mapy - offSightWidth)
					* smallMapImage.imageH / map_h));
			small_tempw = (int) (sightWidth * smallMapImage.imageW / map_w);
			small_temph = (int) (sightHeight * smallMapImage.imageH / map_h);
			smallImg = new GLClip(smallMapImage.imageName);
			smallImg.initImage(small_tempx, small_tempy, small_tempw,
					small_temph);
		}
	}

	/**
	 * 小地图信息生成
	 * 
	 * @param x
	 *            屏幕0,0位置x
	 * @param y
	 *            屏幕0,0位置y
	 */
	private void getSmallMapInfo(GL10 gl, short x, short y) {
		// Grid bounds of the screen plus a 48 pixel margin on each side; left and top are clamped
		// at 0, right and bottom are not clamped to the map.
		viewLeft = sceneX2GridX(screen_mapx - offSightWidth);

		if (viewLeft < 0) {
			viewLeft = 0;
		}
		viewRight = sceneX2GridX(screen_mapx + Defaults.CANVAS_W
				+ offSightWidth);
		viewUp = sceneY2GridY(screen_mapy - offSightWidth);

		if (viewUp < 0) {
			viewUp = 0;
		}
		viewDown = sceneY2GridY(screen_mapy + offSightWidth + Defaults.CANVAS_H);
	}

	/*
	 * 绘制小地图方法
	 */
	public final void drawSmallMapWithMap(GL10 gl, short x, short y) {

		// The minimap is drawn from the tables built on an earlier call; every third call clears
		// and rebuilds them, so new spots appear on the next draw.
		if (smallImg != null) { 
			smallImg.draw(gl, x, y, 64, 64);
		}

			drawSmallWithHash(gl, x, y);
	
		if (smallTick % 3 == 0) {
			getSmallMapInfo(gl, x, y);
			spotH.clear();
			posH.clear();
			flagH.clear();
			showH.clear();
			spotIndex = 0;
			getSmallMapInfo(x, y);
			getSmallImg();
		}
		smallTick++;
		// Wraps the tick counter well before int overflow; the every-third-call rhythm may skip
		// once at the wrap.
		if (smallTick > 100000) {
			smallTick = 0;// 防止溢出
		}
	}

	private void getSmallMapInfo(short x, short y) {
		Enumeration key = outerNpcs.elements();
		while (key.hasMoreElements()) {
			GOuterSprite temp = (GOuterSprite) key.nextElement();
			if ((temp.gridX >= viewLeft && temp.gridX <= viewRight)
					&& (temp.gridY >= viewUp && temp.gridY <= viewDown)) {
				// A sprite with exactly one icon value below 4 shows a flag whose frame starts at
				// that value times 20; all other sprites get a plain spot.
				if (temp.iconList != null && temp.iconList.length == 1) {
					int q = temp.iconList[0];
					if (q < 4) {
						addSpotHash(temp.relationState, temp.gridX, temp.gridY,
								q * 20, 0, true);
						continue;
					}
				}

				addSpotHash(temp.relationState, temp.gridX, temp.gridY, -1, -1,
						false);
			}
		}

		key = outerUsers.elements();
		while (key.hasMoreElements()) {
			GOuterSprite temp = (GOuterSprite) key.nextElement();
			if (temp.gridX >= viewLeft && temp.gridX <= viewRight
					&& temp.gridY >= viewUp && temp.gridY <= viewDown) {
				addSpotHash(temp.relationState, temp.gridX, temp.gridY, -1, -1,
						false);
			}
		}

		key = npcs.elements();
		while (key.hasMoreElements()) {
			GNPC temp = (GNPC) key.nextElement();
			if ((temp.gridX >= viewLeft && temp.gridX <= viewRight)
					&& (temp.gridY >= viewUp && temp.gridY <= viewDown)) {
				if (temp.iconList != null && temp.iconList.length == 1) {
					int q = temp.iconList[0];
					if (q < 4) {
						addSpotHash(temp.relationState, temp.gridX, temp.gridY,
								q * 20, 0, true);
						continue;
					}
				}
				addSpotHash(temp.relationState, temp.gridX, temp.gridY, -1, -1,
						false);
			}
		}

		key = users.elements();
		while (key.hasMoreElements()) {
			GUser temp = (GUser) key.nextElement();
			// The player is excluded from the user spots here and added last through addSelfSpot,
			// so its big spot is stored after all others.
			if (temp.gridX >= viewLeft && temp.gridX <= viewRight
					&& temp.gridY >= viewUp && temp.gridY <= viewDown
					&& !temp.id.equals(user.id)) {
				addSpotHash(temp.relationState, temp.gridX, temp.gridY, -1, -1,
						false);
			}
		}

		if (user != null && user.visibleReady) {
			addSelfSpot();
		}
	}

	public final void drawSmallMap(GL10 gl, short x, short y) {
	}

	/**
	 * 将GMapObject从当前显示列表中移除
	 * 
	 * @param obj
	 */
	public final void removeFromView(GMapObject obj) {
		GMapObject pre;
		GMapObject next;

		// Unlinks obj from its layer list, moving the head or tail when obj was at an end, and
		// marks it invisible; obj must currently be in that list.
		byte layer = obj.layer;
		pre = obj.pre;
		if (pre != null) {
			pre.next = obj.next;
		} else {
			objheads[layer] = obj.next;
		}
		next = obj.next;
		if (next != null) {
			next.pre = obj.pre;
		} else {
			objends[layer] = obj.pre;
		}
		obj.next = null;
		obj.pre = null;
		obj.visible = false;

	}

	/**
	 * 将GMapObject按坐标顺序添加至当前显示列表
	 * 
	 * @param obj
	 * @param head
	 *            是否从表头开始查找插入位置
	 */
	public final void addToView(GMapObject obj, boolean head) {
		GMapObject temp;
		byte layer = obj.layer;

		// Keeps the list sorted ascending by mapY then mapX. Searching from the head, obj goes
		// before the first node that is lower or at the same row and not left of it; searching
		// from the tail, after the last node above it or at the same row and not right of it. head
		// chooses the end nearer the expected spot.
		obj.visible = true;
		if (objheads[layer] != null) {
			if (head) {
				temp = objheads[layer];
				while (temp != null) {
					if (temp.mapY > obj.mapY
							|| (temp.mapY == obj.mapY && temp.mapX >= obj.mapX)) {
						GMapObject pre = temp.pre;
						temp.pre = obj;
						obj.next = temp;
						obj.pre = pre;
						if (pre != null) {
							pre.next = obj;
						} else {
							objheads[layer] = obj;
						}
						return;
					} else {
						temp = temp.next;
					}
				}
				objends[layer].next = obj;
				obj.pre = objends[layer];
				obj.next = null;
				objends[layer] = obj;
			} else {

				temp = objends[layer];
				while (temp != null) {
					if (temp.mapY < obj.mapY
							|| (temp.mapY == obj.mapY && temp.mapX <= obj.mapX)) {
						GMapObject next = temp.next;
						temp.next = obj;
						obj.pre = temp;
						obj.next = next;
						if (next != null) {
							next.pre = obj;
						} else {
							objends[layer] = obj;
						}
						return;
					} else {
						temp = temp.pre;
					}
				}
				objheads[layer].pre = obj;
				obj.next = objheads[layer];
				obj.pre = null;
				objheads[layer] = obj;

			}
		} else {
			objends[layer] = objheads[layer] = obj;
			obj.pre = null;
			obj.next = null;
		}
	}

	/**
	 * 将GMapObject在列表中的位置进行调整
	 * 
	 * @param obj
	 * @return
	 */
	public final boolean moveNext(GMapObject obj) {
		GMapObject temp, pre;

		boolean rtn = false;

		byte layer = obj.layer;

		// After obj moved down or right, it slides toward the tail until the order holds again;
		// returns true only when links changed. A node already at the tail is left alone.
		if (objends[layer] != obj) {
			temp = obj.next;
			while (temp != null) {
				if (temp.mapY > obj.mapY
						|| (temp.mapY == obj.mapY && temp.mapX >= obj.mapX)) {
					if (temp != obj.next) {
						obj.next.pre = obj.pre;

						if (obj == objheads[layer]) {
							objheads[layer] = obj.next;
						} else {
							obj.pre.next = obj.next;
						}
						pre = temp.pre;
						pre.next = obj;
						temp.pre = obj;
						obj.pre = pre;
						obj.next = temp;
						rtn = true;
					}
					return rtn;
				} else {
					temp = temp.next;
				}
			}
			// No later node sorts after obj, so it becomes the new tail.
			obj.next.pre = obj.pre;

			if (obj == objheads[layer]) {
				objheads[layer] = obj.next;
			} else {
				obj.pre.next = obj.next;
			}
			obj.pre = objends[layer];
			objends[layer].next = obj;
			obj.next = null;
			objends[layer] = obj;
			rtn = true;
		}

		return rtn;
	}

	/**
	 * 将GMapObject在列表中的位置进行调整
	 * 
	 * @param obj
	 * @return
	 */
	public final boolean movePre(GMapObject obj) {
		GMapObject temp, tn;

		boolean rtn = false;
		byte layer = obj.layer;

		// Mirror of moveNext for objects that moved up or left: obj slides toward the head,
		// becoming the new head when no earlier node sorts before it.
		if (objheads[layer] != obj) {
			temp = obj.pre;
			while (temp != null) {

				if (temp.mapY < obj.mapY
						|| (temp.mapY == obj.mapY && temp.mapX <= obj.mapX)) {
					if (temp != obj.pre) {
						obj.pre.next = obj.next;

						if (obj == objends[layer]) {
							objends[layer] = obj.pre;
						} else {
							obj.next.pre = obj.pre;
						}

						tn = temp.next;
						tn.pre = obj;
						temp.next = obj;
						obj.next = tn;
						obj.pre = temp;
						rtn = true;
					}
					return rtn;
				} else {
					temp = temp.pre;
				}
			}

			obj.pre.next = obj.next;
			if (obj == objends[layer]) {
				objends[layer] = obj.pre;
			} else {
				obj.next.pre = obj.pre;
			}

			obj.next = objheads[layer];
			objheads[layer].pre = obj;
			obj.pre = null;
			objheads[layer] = obj;
			rtn = true;
		}

		return rtn;
	}

	/**
	 * 将精灵添加至对应的精灵表,然后调用addToStore添加至动态对象列表
	 * 
	 * @param u
	 *            添加的精灵对象
	 */
	public final void addSprite(GSprite u) {
		
		// A real sprite replaces any outer sprite with the same id and type, then joins its store
		// list; only types 2 and 3 enter the tables, but every sprite is added to a store.
		if (u.type == 2) {
			npcs.put(u.id, u);
			if (outerNpcs.containsKey(u.id)) {
				removeOutSprite(u.type, u.id);
			}
		} else if (u.type == 3) {
			users.put(u.id, u);
			if (outerUsers.containsKey(u.id)) {
				removeOutSprite(u.type, u.id);
			}
		}
		addToStore(u);
	}

	/**
	 * 将外部精灵加入列表,如NPC/PIECE/USER,等仅做显示用(不做游戏实体,不具备游戏可操作性)的精灵
	 */
	public final void addOutSprite(GOuterSprite u) {
		// An outer sprite replaces any real sprite with the same id, which removeNpc or removeUser
		// releases.
		if (u.type == 2) {
			outerNpcs.put(u.id, u);
			if (npcs.containsKey(u.id)) {
				removeNpc(u.id);
			}
		} else if (u.type == 3) {
			outerUsers.put(u.id, u);
			if (users.containsKey(u.id)) {
				removeUser(u.id);
			}
		}
	}

	public final void removeOutSprite(byte type, String id) {
		if (type == 2) {
			// The outer sprite is released and returned to the pool after it leaves the table, so
			// callers must not keep a reference to it.
			GOuterSprite temp = (GOuterSprite) outerNpcs.get(id);
			if (temp != null) {
				temp.release();
				outerNpcs.remove(id);
				GDataManager.putToPool(temp);
			}
		} else if (type == 3) {
			GOuterSprite temp = (GOuterSprite) outerUsers.get(id);
			if (temp != null) {
				temp.release();
				outerUsers.remove(id);
				GDataManager.putToPool(temp);
			}
		}
	}

	/**
	 * Moves an outer sprite to a new grid cell for the minimap; an unknown id or type is ignored.
	 */
	public final void setOutSpriteGxGy(int id, byte type, short gx, short gy) {
		GOuterSprite temp = null;
		if (type == 2) {
			temp = (GOuterSprite) outerNpcs.get(String.valueOf(id));
		} else if (type == 3) {
			temp = (GOuterSprite) outerUsers.get(String.valueOf(id));
		}
		if (temp != null) {
			temp.gridX = gx;
			temp.gridY = gy;
		}
	}

	public final GOuterSprite getOutSprite(int id, byte type) {
		GOuterSprite temp = null;
		if (type == 2) {
			temp = (GOuterSprite) outerNpcs.get(String.valueOf(id));
		} else if (type == 3) {
			temp = (GOuterSprite) outerUsers.get(String.valueOf(id));
		}
		return temp;
	}

	public final void removeNpc(String playerId) {
		GSprite u = (GSprite) npcs.get(playerId);
		// Hiding and clearing canDeathRelive first stops updateDeathTest from reviving it;
		// removeFromStore also takes it off the view list when visible.
		if (u != null) {
			u.visibleReady = false;
			u.canDeathRelive = false;
			npcs.remove(playerId);
			removeFromStore(u);
			if (u.visible) {
				removeFromView(u);
			}
			u.release();
		}
	}

	/**
	 * 添加玩家至玩家表和动态对象列表
	 * 
	 * @param u
	 *            要添加的玩家
	 */
	public final void addUser(GUser u) {
		// Unlike addSprite, this does not clear an outer user with the same id.
		users.put(u.id, u);
		addToStore(u);
	}

	public final void removeUser(String playerId) {
		GSprite u = (GSprite) users.get(playerId);

		if (u != null) {
			u.visibleReady = false;
			u.canDeathRelive = false;
			users.remove(playerId);
			removeFromStore(u);
			u.release();
		}
	}

	/**
	 * 设置当前场景中的主角实例
	 * 
	 * @param u
	 */
	public final void setUser(GUser u) {
		// The user becomes the player reference used by targeting and the minimap, and is added to
		// users and its store like any sprite.
		user = u;
		addSprite(u);
	}

	private final void updateSprites() {
		updateStore((byte) 1);
	}

	// -================================== 动态容器管理
	// ========================================
	/**
	 * 将动态对象加入全局动态对象列表头部
	 * 
	 * @param d
	 */
	public final void addToStore(GMapObject d) {
		// Pushes d onto the front of its store list, so the newest object updates first.
		byte store = d.store;
		GMapObject storeHead = storeHeads[store];
		d.gnext = storeHead;
		d.gpre = null;
		if (storeHead != null) {
			storeHead.gpre = d;
		}
		storeHeads[store] = d;
		if (d.type == 4) {
			GSprite temp = (GSprite) d;
			printStore(temp);
		}
	}

	private void printStore(GSprite d) {
		GMapObject gs = d.next;
		if (gs != null) {
			Log.i("name=" + d.name, "下一个渲染精灵=" + gs.type);
		}
	}

	/**
	 * 从全局动态对象列表中移除
	 * 
	 * @param obj
	 */
	public final void removeFromStore(GMapObject obj) {
		byte store = obj.store;
		GMapObject storeHead = storeHeads[store];
		// If obj was the head, the store head moves to its successor; obj is then taken off view,
		// released and pooled, so the caller must drop it.
		if (obj.gpre != null) {
			obj.gpre.gnext = obj.gnext;
		} else {
			storeHead = obj.gnext;
		}
		if (obj.gnext != null) {
			obj.gnext.gpre = obj.gpre;
		}

		obj.gnext = null;
		obj.gpre = null;
		storeHeads[store] = storeHead;

		if (obj.visible) {
			removeFromView(obj);
		}
		obj.release();
		GDataManager.putToPool(obj);
	}

	/**
	 * 完全更新全局动态对象
	 */
	public final void updateStore(byte store) {
		GMapObject obj = storeHeads[store];
		GMapObject tmp;
		int num = 0;
		while (obj != null) {
			// The successor is read before update, so an object that removes itself from the store
			// during update does not break the walk.
			tmp = obj.gnext;
			obj.update();
			obj = tmp;
			num++;
		}
	}

	public final void setScreenSE(GSEItemObject seItemObject, int i) {
		// Replaces the effect in slot i (0 shake, 1 darken, 2 distortion), returning the previous
		// one to the pool.
		if (screenSE[i] != null) {
			GDataManager.putToPool(screenSE[i]);
		}
		screenSE[i] = seItemObject;
	}

	public static void writeMapData(OutputStream out, byte[][][] gridData,
			int xNum, int yNum) throws Exception {
		byte[] td;

		// OutputStream.write(int) writes only the low 8 bits, so sizes above 255 are truncated;
		// each cell writes its bytes, or a single 0 when empty.
		out.write(xNum);
		out.write(yNum);

		for (int i = 0; i < yNum; i++) {
			for (int j = 0; j < xNum; j++) {
				if ((td = gridData[i][j]) == null) {
					out.write(0);
				} else {
					out.write(td);
				}
			}
		}
	}

	public static byte[] alphaLayer;
	public static int alphaleng = 0;

	public static byte[] readMapData(InputStream in, int xNum, int yNum)
			throws Exception {

		int index, i, k, sign0, num;
		// Cells are read in row order into 10-byte slots. alphaLayer gets one byte per cell and
		// alphaleng its count, both static, so they describe the most recently read map.
		byte[] mapData = new byte[(index = xNum * yNum) * DATA_OFFSET];

		alphaLayer = new byte[index];
		alphaleng = index;

		for (i = index = 0; i < mapData.length; i += DATA_OFFSET) {
			sign0 = in.read();
			alphaLayer[index] = 0x00;
			mapData[i] = (byte) sign0;

			// A cell with no layer bits is one byte in the stream. Otherwise the next byte
			// supplies flip bits; its 0x02 bit moves to alphaLayer and is cleared (mask 253)
			// before being stored at slot byte 1.
			if ((sign0 & 0xF0) != 0) {
				sign0 = in.read();
				alphaLayer[index] = (byte) (sign0 & 0x02);
				sign0 = (byte) (sign0 & 253);

				mapData[i + 1] = (byte) sign0;

				num = 2;
				
				if ((LAYERSIGNS[0] & mapData[i]) != 0) {
					num++;
				}

				if ((LAYERSIGNS[1] & mapData[i]) != 0) {
					num++;
				}

				if ((LAYERSIGNS[2] & mapData[i]) != 0) {
					num++;
				}

				if ((LAYERSIGNS[3] & mapData[i]) != 0) {
					num++;
				}
				// Reads two bytes per layer bit into slot bytes 2 onward. Example: two layer bits
				// make num 4 and read 4 bytes into bytes 2 to 5; four layers fill bytes 2 to 9,
				// the end of the slot.
				for (k = 2; k < (num - 2) * 2 + 2; k++) {
					mapData[i + k] = (byte) in.read();
				}
			}
			index++;
		}

		return mapData;
	}


	/**
	 * 准备小地图
	 */
	private void readySmallMap() {
		// Uses gameWorld.scene's id to look up the minimap image name; no name clears
		// smallMapImage so the minimap draws spots only.
		String path = GUtils.getMapid(gameWorld.scene.id);
		if (path==null || path.equals("")) {
			smallMapImage = null;
			return;
		}
		GLClip glc = GUtils.createImage("map/"+path+".n");
		// Scales the image by UI_MAP_MINUS/48 set in init; a 960 pixel wide image with factor 4
		// becomes 80 pixels wide.
		smallMapImage = GUtils.getBigImg(glc, (int) (glc.imageW
				* Defaults.UI_MAP_MINUS / 48), (int) (glc.imageH
				* Defaults.UI_MAP_MINUS / 48));
	}

}
