/*
 * Models one animated character on a scene map: its position kept in 1/16-unit fixed point,
 * stepwise movement toward queued targets, and its action and animation frame as looked up in its
 * object data. It also holds an optional mount and a fabao, restriction flags, buffs, queued
 * floating combat numbers and a linked list of pooled special effects. update() runs each tick: it
 * consumes the destination queue, drives crazy movement and feeds the floating-number queue. It
 * then loads or frees images as the sprite enters or leaves the view window, moves initState up to
 * INIT_STATE_INITED and advances frames, switching actions when a loop ends. Drawing runs through
 * drawGL into drawGLSprite, which places the rider on the mount's connector point and draws four
 * clip layers. Each layer calls back into renderGLImageClip, since this class is its own
 * GIRenderManager. setObjectDataId must run, and update must see the data ready, before any body
 * or name is drawn.
 */
package com.evvevia.sprite;

import android.graphics.Rect;
import android.graphics.RectF;

import com.evvevia.data.GImageData;
import com.evvevia.data.GObjectData;
import com.evvevia.game.Buf;
import com.evvevia.game.ChatMessage;
import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.gl.GLRender;
import com.evvevia.mapobject.GMap;
import com.evvevia.mapobject.GMapObject;
import com.evvevia.mapobject.GScene;
import com.evvevia.mmorpg.dreamgame.Palette;
import com.evvevia.render.GIRenderManager;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.specific.GSEData;
import com.evvevia.specific.GSEObject;
import com.evvevia.user.TeamRole;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.TextScroll;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * The inherited type field is 2 after construction; code below treats type 3 as a player role
 * (team lookups, casts to GUser) and type 2 as a sprite that shows a wuxing mark.
 */
public abstract class GSprite extends GMapObject implements GIRenderManager {

	/**
	 * Written by setObjectDataId whenever a type 3 sprite whose intId equals GameWorld.userIntId
	 * receives new object data, so it follows the local hero's current look.
	 */
	public static short heroObjDataId;

	// 无效状态定义------------------------------------------------------------

	public static final byte XZ_STATE_NOMOVE = 0;// 不能移动
	/**
	 * The XZ_STATE_* values are indices into xianZhiFlag and match the bit positions that
	 * setSpecialState unpacks; index 7 has no constant and is never set there.
	 */
	public static final byte XZ_STATE_NOSKILL = 1;// 不能使用武功

	public static final byte XZ_STATE_NOATTACK = 2;// 不能攻击

	public static final byte XZ_STATE_NOUSEGOOD = 3;// 不能使用物品

	public static final byte XZ_STATE_MEHUNZOU = 4;// 迷魂肘

	public static final byte XZ_STATE_SERVERHUNZOU = 5;// 混乱

	public static final byte XZ_STATE_YINSHEN = 6;// 隐身

	static final byte XZ_STATE_BIGBODY = 8;// 大身体

	static final byte XZ_STATE_SMALLBODY = 9;// 小身体

	public static final byte xyp = 10;
	static final byte maxStillTick = 50;

	static final byte SP_STATE_HUNLUAN = 1;// 混乱
	static final byte SP_STATE_DINGSHEN = 2;// 定身
	static final byte SP_STATE_XUANYUN = 3;// 晕眩

	static final byte SP_STATE_TANHUAN = 4;// 瘫唤

	static final byte SP_STATE_KONGJU = 5;// 恐惧

	/**
	 * Length of xianZhiFlag; setSpecialState writes only indices 0 to 6, 8 and 9, so the rest stay
	 * false.
	 */
	static final byte xianZhiNum = 30;

	/**
	 * Indices 0 to 3 are the four straight directions and 4 to 7 the diagonals; DIR_NUM counts
	 * only the straight ones. Drawing code mirrors sprites horizontally when dir is 3 (left).
	 */
	public static byte DIR_NUM = 4;
	public static byte DIR_UP = 0;
	public static byte DIR_RIGHT = 1;
	public static byte DIR_DOWN = 2;
	public static byte DIR_LEFT = 3;
	public static byte DIR_UPRIGHT = 4;
	public static byte DIR_DOWNRIGHT = 5;
	public static byte DIR_DOWNLEFT = 6;
	public static byte DIR_UPLEFT = 7;

	/**
	 * Indexed by a straight direction, gives its opposite: UP gives DOWN, RIGHT gives LEFT, DOWN
	 * gives UP, LEFT gives RIGHT.
	 */
	protected static byte[] DIR_NEGATIVE_LIST = { GSprite.DIR_DOWN, GSprite.DIR_LEFT, GSprite.DIR_UP,
			GSprite.DIR_RIGHT };

	/**
	 * One row per direction 0 to 7: the direction itself, then its two neighbours 45 degrees away,
	 * then the two 90 degrees away. For example row DIR_UPRIGHT lists UPRIGHT, RIGHT, UP,
	 * DOWNRIGHT, UPLEFT.
	 */
	protected static byte[][] DIRORDER = {
			{ GSprite.DIR_UP, GSprite.DIR_UPRIGHT, GSprite.DIR_UPLEFT, GSprite.DIR_RIGHT, GSprite.DIR_LEFT },
			{ GSprite.DIR_RIGHT, GSprite.DIR_DOWNRIGHT, GSprite.DIR_UPRIGHT, GSprite.DIR_DOWN, GSprite.DIR_UP },
			{ GSprite.DIR_DOWN, GSprite.DIR_DOWNLEFT, GSprite.DIR_DOWNRIGHT, GSprite.DIR_LEFT, GSprite.DIR_RIGHT },
			{ GSprite.DIR_LEFT, GSprite.DIR_UPLEFT, GSprite.DIR_DOWNLEFT, GSprite.DIR_UP, GSprite.DIR_DOWN },
			{ GSprite.DIR_UPRIGHT, GSprite.DIR_RIGHT, GSprite.DIR_UP, GSprite.DIR_DOWNRIGHT, GSprite.DIR_UPLEFT },
			{ GSprite.DIR_DOWNRIGHT, GSprite.DIR_DOWN, GSprite.DIR_RIGHT, GSprite.DIR_DOWNLEFT, GSprite.DIR_UPRIGHT },
			{ GSprite.DIR_DOWNLEFT, GSprite.DIR_LEFT, GSprite.DIR_DOWN, GSprite.DIR_UPLEFT, GSprite.DIR_DOWNRIGHT },
			{ GSprite.DIR_UPLEFT, GSprite.DIR_UP, GSprite.DIR_LEFT, GSprite.DIR_UPRIGHT, GSprite.DIR_DOWNLEFT } };

	/**
	 * While -1, drawGL applies its logical-death check and may stop drawing this sprite.
	 */
	public byte isCollectionSprite = -1;

	public String id = "";

	/**
	 * Used as a divisor for the HP bar width in drawSelected, so it must not be 0 when that panel
	 * is drawn.
	 */
	public int maxHp = 10000;

	public int maxMp = 10000;

	/**
	 * Values 0 to 4 each pick their own ground effect in updataButtom; 5 draws no wuxing mark in
	 * drawSelectWuXing.
	 */
	public byte wuxingType = 5;// 为空时是5

	public byte playerRelation = -1;


	/** 0为不透明，不为0则表示透明度 */
	public byte alpha = 0;

	/**
	 * Speech bubble state: when SayInPop is 1 and CanShowPop is true, Pop draws the bubble until
	 * PopTime seconds after StartPop, then sets SayInPop back to 0.
	 */
	public byte countryId;

	// ****************泡泡*************************************************
	public byte SayInPop = 0;

	/**
	 * Compared against Utils.getTime() with PopTime * 1000, so it is held in milliseconds.
	 */
	public long StartPop = 0;

	public final byte PopTime = 5;// 单位是秒

	public String words = "";

	public boolean CanShowPop = true;

	/**
	 * Equals the stride 5 used by _changeOutfitImage, where each outfit index takes one of every
	 * five consecutive image slots.
	 */
	public final int SPRITE_OUTFIT_DISPLAY_NUM = 5;

	public short grade;

	public boolean canDeathRelive = false;// 角色是否已死并可以复活

	/**
	 * Counts completed stand loops of a type 3 sprite; when it passes freeStandMaxTick an idle
	 * action from Utils.getRoleFreeAction plays once.
	 */
	private byte freeStandTick = 0;

	private byte freeStandActionId = 0;

	/**
	 * Static, so one threshold is shared by all sprites; it is re-rolled as Utils.rand(10) + 6
	 * each time an idle action starts.
	 */
	private static int freeStandMaxTick = 6;

	/**
	 * clearCrazy sets 0, setCrazy and startCrazy set 6, and setSpecialState sets 1 when bit 5 is
	 * present. For the local hero, updataDestPos consumes DestPos only while this is 1.
	 */
	public byte controlType = 0;// 0可以瞬移，1屏蔽瞬移功能

	public byte skillPos = -1;

	/**
	 * Replaced by a new array on each setSpecialState call, so a flag whose bit is absent from the
	 * new state ends up false.
	 */
	public boolean[] xianZhiFlag = new boolean[xianZhiNum];// 无效状态0为正常

	public byte spriteSpecialState = 0;// 1混乱2定身3晕眩

	/**
	 * Five (x, y) pairs in scene coordinates: the start point, then x - 10, x + 10, y + 10 and y -
	 * 10 around it, visited in turn by startCrazy.
	 */
	public short[] crazyMovePos = new short[10];// 混乱的列表

	/**
	 * startCrazy increments this and takes it modulo 5 to choose the next pair from crazyMovePos.
	 */
	public int crazyMovePosIndex = 1;// 混乱的次数

	/**
	 * -1 means idle. update decrements it while positive; on reaching 0 with xianZhiFlag[4] set,
	 * it starts the next crazy leg and goes back to -1.
	 */
	int crazyStopTick = -1;// 混乱停止的时间

	/**
	 * Reset to true whenever setAction changes the facing direction.
	 */
	protected boolean rightHand = true;// 人物是否该右手放武功

	public byte canHit = 0;

	public byte canSelect = 1;

	public byte canCaiJi = 0;

	public int caiJiTime = 0;// 采集进度时间

	public byte caiJiType = -1;// 采集的类型

	public RoleSkillEffectData caiJiFunctionEffectData = null;

	public byte relationState = 3;
	/**
	 * Active floating numbers, each an int[6] of value, x, y, age in ticks, kind and an icon
	 * object id (-1 for none). updateBloodUp moves and ages them; drawBloodUp draws them.
	 */
	protected Vector bloodUp = new Vector();// 飘血

	/**
	 * Entries wait here and are moved to bloodUp one at a time at a throttled rate in update, so
	 * bursts of hits do not appear on one frame.
	 */
	protected Vector bloodStor = new Vector();// 飘血存储
	public byte outlineType;

	/**
	 * Keyed by String.valueOf(buf.id), so adding a buff whose id is already present replaces the
	 * old one.
	 */
	public Hashtable bufH = new Hashtable();// buf存储


	public GSprite distancenext = null;

	public GSprite distancepre = null;

	public boolean hitMove = false;

	public String name = "";

	public short objectDataId = -1;

	public GObjectData objectData;

	/**
	 * Shaped [2][size] with indices parallel to imageDataIdList; the renderer reads and writes row
	 * 0, and both rows are released together.
	 */
	public GImageData[][] imageDataList = null;

	public short[] imageDataIdList = null;

	protected GImageData effectImage = null;

	public int attr_baseHP = 10000;

	public int attr_baseMP = 10000;

	public byte state = 0;

	/** 0站立状态，1移动状态，2死亡状态，5释放武功状态 */
	public byte actionType = -1;

	public byte actionId = 0;

	/**
	 * setAction sets this to -1 so the increment at the top of the next animated update shows
	 * frame 0.
	 */
	public byte nowFrame = 0;

	public byte dir = 0;

	public int speed = 20;

	/**
	 * Base speed, updated by setSpeed only when its flag argument is false, so a temporary speed
	 * can be applied while this keeps the normal value.
	 */
	public int nSpeed = 20;

	/**
	 * Per-step distance in 1/16 units; the initial value (20 << 4) / 10 = 32 holds until setSpeed
	 * recomputes it. FP_speed2 and FP_standardDistance2 are its square and the square of eight
	 * steps.
	 */
	protected int FP_speed = (speed << 4) / 10;

	protected int FP_speed2 = FP_speed * FP_speed;

	protected int FP_standardDistance2 = FP_speed2 * 8 * 8;

	public boolean moved = false;

	/**
	 * -1 makes drawGL skip drawing; otherwise an index into objectData's animation tables for the
	 * current action state, action and direction.
	 */
	protected short animDataIndex = -1;

	/**
	 * 人物动作状态，0为步行，骑乘时为坐骑类型+1
	 */
	protected int actionState;

	/**
	 * Reset to 0 by setActType when the sprite switches to standing.
	 */
	public int nowMoveTick = 0;

	public byte spriteState;

	/**
	 * Per-step deltas in 1/16 units, recomputed by moveNPC each step and zeroed when the sprite
	 * stands.
	 */
	protected int FP_nowSpeedX;

	protected int FP_nowSpeedY;

	/**
	 * mapX and mapY shifted left by 4; setPos keeps them in sync, and moveNPC accumulates
	 * fractional movement here before rounding down into mapX and mapY.
	 */
	public int FP_mapX;

	public int FP_mapY;

	/**
	 * Movement target in 1/16 units, set by setDestPos and setMoveDestPos and read by moveNPC on
	 * each step.
	 */
	protected int FP_destMapX;

	protected int FP_destMapY;

	protected int destMapX;

	protected int destMapY;

	protected int totalStep;

	/**
	 * Singly linked through GSEObject.nextSE; nodes come from GDataManager's pool and every
	 * removal path releases them and returns them to it.
	 */
	protected GSEObject specialEffectHead = null;// 特效链表头

	/** 坐骑动作索引 */
	protected short horseAnimDataIndex = -1;

	/**
	 * Set only once the mount data is ready; until then the request waits in
	 * loadingHorseObjectData and update polls it.
	 */
	protected GObjectData horseObjectData;

	protected int horseType;

	protected GObjectData loadingHorseObjectData;

	public GFabao fabao;

	/**
	 * drawOut advances this on each call and shows frame nowOutFrame >> 1, so each preview frame
	 * is held for two calls.
	 */
	int nowOutFrame = 0;

	/**
	 * Looping ground effect created lazily by updataButtom from the object chosen by wuxingType;
	 * cleanSpecialEffect drops it so it is created again.
	 */
	private GSEObject buttomSEData = null;

	private byte alphaDraw = 0;

	/**
	 * bx1 to by2 are the bound box as offsets from mapX and mapY; setPos1 adds them to build the
	 * world bounds. The mounted drawing paths rewrite by1 each frame so name and bubble follow the
	 * rider's height.
	 */
	protected int bx1;

	public int by1;

	protected int bx2;

	public int by2;

	public boolean rotate = false;

	public boolean supportChangeImage;

	/**
	 * Steps left to reach the current target; 0 means arrived, and any non-zero value makes
	 * updataDestPos force the move action type.
	 */
	public int leftStep = 0;

	/**
	 * FIFO of int[]{x, y} targets in world coordinates, consumed by updataDestPos when the sprite
	 * has no steps left.
	 */
	public Vector DestPos = new Vector();

	/**
	 * Scratch list reused by updataDestPos to collect reached targets before removing them from
	 * DestPos.
	 */
	private Vector toDelPos = new Vector();

	public int intId;

	/**
	 * Maps an image id to a byte array holding the current frame of each of that image's clip
	 * animations; entries are dropped when the image is released.
	 */
	protected Hashtable clipAnimStateMap = new Hashtable();

	/**
	 * Target applied when action 14 reaches frame 6 during the skill action type, then cleared.
	 */
	public short[] sanxianDesXY = null;

	/**
	 * One {x, y} per frame; while action 13 plays, update places the sprite at
	 * chongfengD[nowFrame] until the frames run out.
	 */
	public short[][] chongfengD = null;

	private TextScroll name_show_default;

	byte tick;

	byte tick1;

	byte tick2;

	/**
	 * Starts as type 2 with no wuxing; setObjectDataId must be called before the sprite can finish
	 * initializing.
	 */
	public GSprite() {
		type = 2;
		layer = 1;
		store = 1;
		wuxingType = 5;
	}

	/**
	 * Lowering the cap also lowers current MP to fit it: with attr_baseMP 800 and maxmp 500 both
	 * become 500, while a higher cap leaves current MP alone.
	 */
	public void setMaxMp(int maxmp) {
		if (attr_baseMP > maxmp) {
			maxMp = maxmp;
			attr_baseMP = maxmp;
		} else
			maxMp = maxmp;
	}

	/**
	 * Same clamping as setMaxMp, applied to HP.
	 */
	public void setMaxHp(int maxhp) {
		if (attr_baseHP > maxhp) {
			maxHp = maxhp;
			attr_baseHP = maxhp;
		} else
			maxHp = maxhp;
	}

	/**
	 * Sets both caps and fills current HP and MP to them.
	 */
	public void resetHpMp(int hp, int mp) {
		maxHp = hp;
		attr_baseHP = hp;
		maxMp = mp;
		attr_baseMP = mp;
	}

	public void setSpriteState(byte s) {
		spriteState = s;
	}

	/**
	 * Bit i of state becomes xianZhiFlag[i]; bit 7 and bits above 9 are ignored. With state 0x11,
	 * flags 0 and 4 are set, so the sprite is first stopped and then, because the crazy check runs
	 * afterwards, set moving again by setCrazy. scene must be non-null here.
	 */
	public void setSpecialState(int state) {
		xianZhiFlag = new boolean[xianZhiNum];
		xianZhiFlag[0] = ((state & 0x00000001) == 1);// 不能移动
		xianZhiFlag[1] = (((state >> 1) & 0x00000001) == 1);// 不能释放武功
		xianZhiFlag[2] = (((state >> 2) & 0x00000001) == 1);// 不能攻击
		xianZhiFlag[3] = (((state >> 3) & 0x00000001) == 1);// 不能使用物品；
		xianZhiFlag[4] = (((state >> 4) & 0x00000001) == 1);// 混乱
		xianZhiFlag[5] = (((state >> 5) & 0x00000001) == 1);// 无法瞬移
		xianZhiFlag[6] = (((state >> 6) & 0x00000001) == 1);// 隐身
		xianZhiFlag[8] = (((state >> 8) & 0x00000001) == 1);// 大身体
		xianZhiFlag[9] = (((state >> 9) & 0x00000001) == 1);// 小身体

		// Only the local hero has lead skills stopped; 0 and 1 select which lead skill
		// stopwLeadSkill ends, matching the skill and attack restrictions.
		if (scene.gameWorld.isHero(this)) {
			if (xianZhiFlag[1]) {
				scene.gameWorld.stopLeadSkill((byte) 0);
			}
			if (xianZhiFlag[2]) {
				scene.gameWorld.stopLeadSkill((byte) 1);
			}
		}

		if (xianZhiFlag[0]) { // 不能移动
			clearCrazy();
			setActType((byte) 0);
			setAction((byte) 0, dir);
		}
		if (xianZhiFlag[4]) { // 混乱
			setCrazy();
		} else {
			clearCrazy();
		}
		// Runs after the crazy check: if bit 4 is clear, clearCrazy has just set controlType to 0,
		// and this raises it to 1; with bits 4 and 5 both set, it overrides setCrazy's 6 with 1.
		if (xianZhiFlag[5]) { // 无法瞬移（主角无法移动）
			controlType = 1;
		}

		// When another sprite turns invisible while selected, the selection moves to the local
		// user so it does not point at a sprite that cannot be seen.
		if (xianZhiFlag[6]) { // 隐身
			if (!scene.gameWorld.isHero(this)) {
				if (scene.choicedSpriteId == intId && scene.choicedSpriteType == type) {
					scene.choicedSpriteId = scene.user.intId;
					scene.choicedSpriteType = ((GUser) scene.user).type;
				}
			}
		}

		if ((xianZhiFlag[1] || xianZhiFlag[2])) {
			if (scene.gameWorld.isHero(this)) {
				scene.gameWorld.autoAttack = false;
			}
		}

	}

	/**
	 * Builds the five-point table around the current position and starts the first leg toward x -
	 * 10 with action 3; crazyMovePosIndex 1 matches that leg.
	 */
	public void setCrazy() {
		crazyMovePos[0] = mapX;
		crazyMovePos[1] = mapY;

		crazyMovePos[2] = (short) (mapX - 10);
		crazyMovePos[3] = mapY;
		crazyMovePos[4] = (short) (mapX + 10);
		crazyMovePos[5] = mapY;
		crazyMovePos[6] = mapX;
		crazyMovePos[7] = (short) (mapY + 10);
		crazyMovePos[8] = mapX;
		crazyMovePos[9] = (short) (mapY - 10);
		setMoveDestPos(crazyMovePos[2], crazyMovePos[3], (byte) 3);

		crazyMovePosIndex = 1;

		controlType = 6;
	}

	/**
	 * Advances to the next pair: from index 1 the next call uses 2 % 5 = 2, the point at x + 10,
	 * and index 5 wraps to 0, the start point. Utils.abs keeps the table index non-negative.
	 */
	public void startCrazy() {
		crazyMovePosIndex++;
		int t = Utils.abs(crazyMovePosIndex % 5);

		setMoveDestPos(crazyMovePos[t * 2], crazyMovePos[t * 2 + 1], (byte) 3);

		controlType = 6;
	}

	/**
	 * Stops all movement, cancels the pending crazy countdown and puts the sprite back into the
	 * stand action facing its current direction.
	 */
	public void clearCrazy() {
		controlType = 0;
		crazyStopTick = -1;
		leftStep = 0;
		setActType((byte) 0);
		setAction((byte) 0, dir);
	}

	public void addBuf(Buf buf) {
		bufH.put(String.valueOf(buf.id), buf);
	}

	public Buf getBuf(short id) {
		return (Buf) bufH.get(String.valueOf(id));
	}

	public void removeBuf(short id) {
		bufH.remove(String.valueOf(id));
	}

	/**
	 * True when no special effect is attached.
	 */
	public boolean testGSE() {
		return (specialEffectHead == null);
	}

	/**
	 * Returns null when oid is -1 or 9000 (no object data is requested for 9000) or when the data
	 * is not ready yet; otherwise a pooled effect is appended at the tail so effects update and
	 * draw in the order they were added.
	 */
	public GSEObject addSpecialEffect(int oid, int seid, int delayFrame, int playType, int playFrame) {

		GSEObject seObject = null;
		if (oid == -1) {
			return seObject;
		}
		GObjectData od = null;
		if (oid != 9000) {
			od = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(oid), false);
		}
		if ((od == null) || (!od.isReady())) {
			return seObject;
		}

		GSEData seData = od.getSpecialEffectData(seid);// 读取动画
		if (seData != null) {
			seObject = (GSEObject) GDataManager.getFromPool((byte) 4);
			seObject.init(this, seData, od, delayFrame);
			seObject.playType = playType;
			seObject.playFrame = playFrame;
			if (seData.headOffset) // 如果是偏移头部
			{
				// Effects flagged headOffset are placed using by1, the top of the current bounds,
				// so they sit over the head.
				seObject.setOffsetPos(-2, by1 - 20, 4, 4);
			}
			if (specialEffectHead != null) {
				GSEObject temp = specialEffectHead;
				while (temp.nextSE != null) {
					temp = temp.nextSE;
				}
				temp.nextSE = seObject;
			} else {
				specialEffectHead = seObject;
			}
		}
		return seObject;
	}

	/**
	 * Unlinks the first node identical to seObject and returns it to the pool; an effect not in
	 * the list leaves the list unchanged.
	 */
	public void removeSpecialEffect(GSEObject seObject) {
		GSEObject temp = specialEffectHead;
		GSEObject preSE = null;
		while (temp != null) {
			GSEObject nextSE = temp.nextSE;
			if (temp == seObject) {
				if (preSE == null) {
					specialEffectHead = nextSE;
				} else {
					preSE.nextSE = nextSE;
				}
				temp.release();
				GDataManager.putToPool(temp);
				break;
			}
			preSE = temp;
			temp = nextSE;
		}
	}

	/**
	 * Removes only the first effect whose playType matches; call it repeatedly to remove several.
	 */
	public void removeSpecialEffect(int type) {
		GSEObject temp = specialEffectHead;
		GSEObject preSE = null;
		while (temp != null) {
			GSEObject nextSE = temp.nextSE;
			if (temp.playType == type) {
				if (preSE == null) {
					specialEffectHead = nextSE;
				} else {
					preSE.nextSE = nextSE;
				}
				temp.release();
				GDataManager.putToPool(temp);
				break;
			}
			preSE = temp;
			temp = nextSE;
		}
	}

	/**
	 * Keeps each effect whose update() returns 1 and releases the others; preSE moves only past
	 * kept nodes, so consecutive finished effects are all unlinked.
	 */
	private void updateSpecialEffect() {
		GSEObject temp = specialEffectHead;
		GSEObject preSE = null;
		while (temp != null) {
			GSEObject nextSE = temp.nextSE;
			if (temp.update() != 1) {
				if (null == preSE) {
					specialEffectHead = nextSE;
				} else {
					preSE.nextSE = nextSE;
				}
				temp.release();
				GDataManager.putToPool(temp);
			} else {
				preSE = temp;
			}
			temp = nextSE;
		}
	}

	/**
	 * Draws nothing at screen quality index 2 or before initialization; seType -1 draws every
	 * effect, and any other value only effects of that type. posType is passed through, with
	 * drawGL using 0 before the body and 1 after it.
	 */
	private final void drawSpecialEffect(GL10 gl, int posType, int dx, int dy, int seType) {
		if (GameScreen.screenQuilityIndex == 2) {
			return;
		}
		if (type == 3) {
			if (GameScreen.screenQuilityIndex == 2
					&& !scene.gameWorld.teamList.containsKey(this.id)) // 队友除外
			{
				return;
			}
		} else {
			if (GameScreen.screenQuilityIndex == 2) {
				return;
			}
		}

		if(initState== INIT_STATE_INITED)
		{

			GSEObject temp = specialEffectHead;
			while (temp != null) {
				if (seType == -1 || temp.type == seType) {
					temp.drawGL(gl, posType, dx, dy);
				}
				temp = temp.nextSE;
			}
		}
	}

	/**
	 * Same filtering as drawSpecialEffect; drawGL uses this one for effects around the body.
	 */
	private final void drawGLSpecialEffect(GL10 gl, int posType, int dx, int dy, int seType) {
		if (GameScreen.screenQuilityIndex == 2) {
			return;
		}
		if (type == 3) {
			if (GameScreen.screenQuilityIndex == 2
					&& !scene.gameWorld.teamList.containsKey(this.id)) // 队友除外
			{
				return;
			}
		} else {
			if (GameScreen.screenQuilityIndex == 2) {
				return;
			}
		}

		if(initState== INIT_STATE_INITED)
		{

			GSEObject temp = specialEffectHead;
			while (temp != null) {
				if (seType == -1 || temp.type == seType) {
					temp.drawGL(gl, posType, dx, dy);
				}
				temp = temp.nextSE;
			}
		}
	}

	/**
	 * Returns every listed effect to the pool and also drops the ground effect, so updataButtom
	 * will build it again on a later update.
	 */
	protected void cleanSpecialEffect() {
		GSEObject se = specialEffectHead;
		while (se != null) {
			GSEObject nextSE = se.nextSE;
			se.release();
			GDataManager.putToPool(se);
			se = nextSE;
		}
		specialEffectHead = null;

		if (buttomSEData != null) {
			buttomSEData.release();
			buttomSEData = null;
		}
	}

	/**
	 * Returns all shared object and image data to GDataManager and resets movement, action, buff,
	 * effect and collection state; current HP is set to 0.
	 */
	@Override
	public void release() {
		super.release();

		distancenext = null;
		distancepre = null;

		releaseImageDataList();

		if (objectData != null) {
			GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT, objectData.id);
			objectData = null;
		}

		cleanSpecialEffect();

		animDataIndex = -1;

		if (horseObjectData != null) {
			GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT, horseObjectData.id);
			horseObjectData = null;
		}
		horseAnimDataIndex = -1;
		bloodUp.removeAllElements();
		actionType = -1;
		actionId = 0;
		attr_baseHP = 0;
		bufH.clear();
		clipAnimStateMap.clear();
		moved = false;
		alpha = 0;
		DestPos.removeAllElements();
		leftStep = 0;
		canCaiJi = 0;
		caiJiTime = 0;
		caiJiType = -1;
		caiJiFunctionEffectData = null;
		chongfengD = null;
		sanxianDesXY = null;

		if (fabao != null) {
			fabao.release();
		}
		fabao = null;
		canDeathRelive = false;
		
		if(hair!=null)
		{
			GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE, hair.id);
			hair= null;
		}
	}

	// 移动速度
	public void setSpeed(int spd, boolean world, boolean flag) {
		// With flag true only speed changes and nSpeed keeps the base. For example, if
		// GMap.worldX2SceneX leaves 320 unchanged, speed 20 gives FP_speed 320 / 20 = 16 and
		// FP_speed2 256.
		speed = spd;
		if (!flag)
			nSpeed = spd;

		FP_speed = GMap.worldX2SceneX(speed << 4) / 20;
		FP_speed2 = FP_speed * FP_speed;
		FP_standardDistance2 = FP_speed2 * 8 * 8;
	}

	public final void setState(byte s) {// 仅作为为了使用方便，其实最终还是通过setSpriteState(byte s)来设置状态
		setSpriteState(s);
	}


	/**
	 * Needs a scene, otherwise nothing happens. A dead sprite (type 2) keeps its type and a skill
	 * action (5) cannot become a move (1): setActType(1) during a skill is ignored, while
	 * setActType(0) is accepted. Switching to stand zeros speed and steps; any other accepted
	 * change restarts the idle counter.
	 */
	public final void setActType(byte actType) {

		if (scene != null) {
			// The hero's stillMove is cleared on every request to stand, even when the action type
			// does not change.
			if (scene.gameWorld.isHero(this) && actType == 0) {
				scene.gameWorld.stillMove = false;
			}


			if ((actionType != actType) && (actionType != 2) && ((actionType != 5) || (actType != 1))) {
				actionType = actType;
				if (actionType == 0) {
					nowMoveTick = 0;
					FP_nowSpeedY = 0;
					FP_nowSpeedX = 0;
					leftStep = 0;
				} else {
					freeStandTick = 0;
				}
			}
		}
	}

	/**
	 * 设置人物动作及方向
	 * 
	 * @param actId
	 *            动作索引
	 * @param tdir
	 *            方向
	 */
	public final void setAction(byte actId, byte tdir) {
		// Ignored while dead and when a move action (3) is requested during a skill, so movement
		// cannot cut a skill animation short. Repeating the current action and direction does not
		// restart the animation.
		if (this.actionType == 2 || (actionType == 5 && actId == 3)) {
			return;
		}

		if (!((actionId == actId) && (dir == tdir)) && actId != -1) {

			nowFrame = -1;
			if (dir != tdir) {
				rightHand = true;
				dir = tdir;
			}
			actionId = actId;

			if (objectData != null && objectData.isReady()) {
				// The rider's animation is looked up with actionState (mount type + 1 while
				// mounted), while the mount's own animation always uses state 0.
				animDataIndex = objectData.getActionAnimDataIndex(actionState, actionId, dir);
			}

			if (horseObjectData != null && horseObjectData.isReady()) {
				horseAnimDataIndex = horseObjectData.getActionAnimDataIndex(0, actionId, dir);
			}

			if (fabao != null) {
				fabao.setAction(actionId, dir, false);
			}
		}
	}

	/**
	 * Repeats setAction's lookups without restarting the frame, for use after the mount or action
	 * state changes.
	 */
	protected void updateAnimData() {
		if (objectData != null && objectData.isReady()) {
			animDataIndex = objectData.getActionAnimDataIndex(actionState, actionId, dir);
		}

		if (horseObjectData != null && horseObjectData.isReady()) {
			horseAnimDataIndex = horseObjectData.getActionAnimDataIndex(0, actionId, dir);
		}

		if (fabao != null) {
			fabao.setAction(actionId, dir, false);
		}
	}

	/**
	 * -1 is ignored and the current id is kept. A new id releases the old object and image data,
	 * requests the new data and sets initState to INIT_STATE_INITING0, so update waits until that
	 * data is ready before drawing.
	 */
	public void setObjectDataId(short objDataId) {
		if (objDataId == -1) {
			return;
		}
		Utils.getTime();

		if (objectData != null) {
			if (objectData.getIntId() == objDataId) {
				return;
			}
			releaseImageDataList();
			GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT, objectData.id);
			objectData = null;
		}

		objectDataId = objDataId;
		initState = INIT_STATE_INITING0;

		objectData = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(objDataId),
				true);

		if (objectData != null) {
			objectData.isDelayRelease = true;
			if (this.type == 3) {
				if (intId == GameWorld.userIntId) {
					heroObjDataId = objDataId;
				}
			}
		}
	}

	/**
	 * Releases every loaded image in both rows; imageDataIdList is non-null whenever imageDataList
	 * is, because initImageDataList creates them together.
	 */
	protected final void releaseImageDataList() {
		if (imageDataList == null) {
			return;
		}

		int size = imageDataIdList.length;
		for (int j = 0; j < 2; j++) {
			for (int i = 0; i < size; i++) {
				GImageData imgData = imageDataList[j][i];
				if (imgData != null) {
					GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE, imgData.id);
				}
			}
		}

		imageDataList = null;
		imageDataIdList = null;
	}

	/**
	 * Reallocates only when the size changes, so calling it again with the same size keeps the
	 * loaded images; all new ids start as -1.
	 */
	public final void initImageDataList(int size) {
		if (imageDataIdList == null || imageDataIdList.length != size) {
			imageDataIdList = new short[size];
			for (int i = 0; i < size; i++) {
				imageDataIdList[i] = -1;
			}

			int[] dims = { 2, size };
			imageDataList = (GImageData[][]) Array.newInstance(GImageData.class, dims);
			imageDataList[0] = new GImageData[size];
			imageDataList[1] = new GImageData[size];
		}
	}

	/**
	 * Clears both rows at index and drops that image's clip animation state; the id becomes -1
	 * only when an image was actually loaded there.
	 */
	protected final void releaseImageDataAt(int index) {
		for (int k = 0; k < 2; k++) {
			GImageData imgData = imageDataList[k][index];

			if (imgData != null) {

				clipAnimStateMap.remove(imgData.id);
				GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE, imgData.id);
				imageDataList[k][index] = null;
				imageDataIdList[index] = -1;
			}
		}
	}

	/**
	 * Slot numbers are i * 100 + j * 5 + index for i 0 to 2 and j 0 to 19, for example i 1, j 2,
	 * index 3 gives slot 113, so imgId must be at least [3][20]. null releases all 60 slots of
	 * that index; a changed id releases the old image and stores the new id, which update loads
	 * when the sprite next enters the view.
	 */
	protected void _changeOutfitImage(short[][] imgId, int index) {
		if (imgId == null) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 20; j++) {
					releaseImageDataAt(i * 20 * 5 + j * 5 + index);
				}
			}
			return;
		}

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 20; j++) {
				int fix = i * 20 * 5 + j * 5 + index;

				if (imageDataIdList[fix] != imgId[i][j]) {
					releaseImageDataAt(fix);
				}
				imageDataIdList[fix] = imgId[i][j];
			}
		}
	}

	/**
	 * Ignored until initImageDataList has run and when index falls outside the id list.
	 */
	public void changeOutfitImage(short[][] imgId, int index) {
		if (imageDataList == null) {
			return;
		}

		if (index >= imageDataIdList.length) {
			return;
		}
		_changeOutfitImage(imgId, index);
	}

	public void isVisible() {

	}

	/**
	 * Polled by update each tick while a mount request is pending.
	 */
	private final void onHorseDataLoading() {
		if (loadingHorseObjectData.isReady()) {
			onHorseDataLoaded();
		}
	}

	/**
	 * Moves the pending mount into place, switches the rider to the animation set for mount type +
	 * 1 and widens the bounds to include the mount.
	 */
	private final void onHorseDataLoaded() {
		horseObjectData = loadingHorseObjectData;
		actionState = horseType + 1;
		loadingHorseObjectData = null;
		horseAnimDataIndex = horseObjectData.getActionAnimDataIndex(0, actionId, dir);
		updateBounds();
	}

	/**
	 * Horizontal bounds become the union of rider and mount and the bottom is taken from the
	 * mount, while the top stays the rider's. With a rider spanning x -20 to 20 and a mount -40 to
	 * 30, bx1 becomes -40 and bx2 30.
	 */
	private void updateBounds() {
		if (objectData != null) {
			bx1 = objectData.boundX;
			by1 = objectData.boundY;
			bx2 = objectData.boundX + objectData.boundW;
			by2 = objectData.boundY + objectData.boundH;
			if (horseObjectData != null) {
				int hbx1 = horseObjectData.boundX;
				short boundY = horseObjectData.boundY;
				int hbx2 = horseObjectData.boundX + horseObjectData.boundW;
				int hby2 = horseObjectData.boundY + horseObjectData.boundH;
				if (bx1 > hbx1) {
					bx1 = hbx1;
				}
				if (bx2 < hbx2) {
					bx2 = hbx2;
				}
				by2 = hby2;
			}
			boundX1 = (short) (mapX + bx1);
			boundY1 = (short) (mapY + by1);
			boundX2 = (short) (mapX + bx2);
			boundY2 = (short) (mapY + by2);
		}
	}

	/**
	 * Returns 1 when animation state advanced this call and 0 otherwise. Destination and crazy
	 * handling run before the renderFrame check, so they run on every call even when the rest is
	 * skipped.
	 */
	@Override
	public byte update() {
		updataDestPos();// 更新移动点
		if (crazyStopTick > 0) {
			crazyStopTick--;
		}
		if (xianZhiFlag[4]) {
			if (crazyStopTick == 0) {

				startCrazy();
				crazyStopTick = -1;
			}

		}
		if (renderFrame == ((GScene) scene).renderFrame) {
			return 0;
		}
		// With bd 4, ticks whose counter modulo 4 is 0 or 1 each move one queued entry into
		// bloodUp, so three queued hits appear on ticks 0, 1 and 4.
		int bd = 4;
		if ((scene.gameWorld.tickCounter % bd) < (bd >> 1)) {
			if (bloodStor.size() > 0) {
				bloodUp.addElement(bloodStor.elementAt(0));
				bloodStor.removeElementAt(0);
			}
		}

		super.update();
		
		// The first update that finds the object data ready sets the bounds and the animation
		// index and moves on to INIT_STATE_INITING1.
		if (initState == INIT_STATE_INITING0) {
			if ((objectData != null) && objectData.isReady()) {
				updateBounds();
				animDataIndex = objectData.getActionAnimDataIndex(actionState, actionId, dir);  
				initState = INIT_STATE_INITING1;
			}
		}

		if (initState == INIT_STATE_INITING0) {
			return 0;
		}

		// 进入视野时加载图片，离开视野时释放
		if ((boundX2 >= scene.win_x) && (boundX1 < scene.win_x2) && (boundY2 >= scene.win_y)
				&& (boundY1 < scene.win_y2)) {
			// Entering the view window requests row 0 images for every slot whose id is neither -1
			// nor 0 and that has nothing loaded yet.
			if (!visible) {
				scene.addToView(this, true);

				if (imageDataIdList != null) {
					int size = imageDataIdList.length;
					for (int i = 0; i < size; ++i) {

						int j = imageDataIdList[i];
						if (j != -1 && j != 0) {

							if (imageDataList[0][i] == null) { // 只有该图片为空，才需要初始化这张图片

								imageDataList[0][i] = (GImageData) GDataManager.getObjectData(
										GDataManager.DATATYPE_IMAGE, String.valueOf(j), true);

								imageDataList[0][i].isDelayRelease = true;
							}
						}
					}
				}
			}
		} else if (visible) {
			// Leaving the view frees the images but writes each id back, because
			// releaseImageDataAt sets it to -1, so re-entering the view loads the same outfit.
			// Effects are dropped and the sprite is reset to standing.
			scene.removeFromView(this);

			if (imageDataIdList != null) {
				int size = imageDataIdList.length;
				for (int i = 0; i < size; ++i) {
					int j = imageDataIdList[i];
					if (j != -1) {
						releaseImageDataAt(i);
						imageDataIdList[i] = (short) j;
					}
				}
			}
			cleanSpecialEffect();

			actionType = 0;
			setAction((byte) 0, dir);
		}

		if (!visible) {
			return 0;
		}

		// INIT_STATE_INITING1 always moves on to INIT_STATE_INITED at the first visible update.
		if (initState == INIT_STATE_INITING1) {
			boolean ok = true;
			if (ok)
				initState = INIT_STATE_INITED;
		}

		if (loadingHorseObjectData != null) {
			onHorseDataLoading();
		}

		if (initState != INIT_STATE_INITED) {
			return 0;
		}

		// The loop length is the longer of the rider's and the mount's animation, so both restart
		// together.
		int animFrameNum = objectData.getAnimFrameNum(animDataIndex);

		if (horseObjectData != null && horseObjectData.isReady()) {
			int size = horseObjectData.getAnimFrameNum(horseAnimDataIndex);
			if (animFrameNum < size) {
				animFrameNum = size;
			}
		}

		if (this.visibleReady) {

			nowFrame++;

			if (actionType == 5) {
				if (this.actionId == 14) {// 这是三闲跳
					// This action jumps the sprite to sanxianDesXY once, at frame 6.
					if (nowFrame == 6 && sanxianDesXY != null) {
						setPos(sanxianDesXY[0], sanxianDesXY[1], false);
						sanxianDesXY = null;
					}
				} else if (this.actionId == 13) { // 这是冲锋

					if (chongfengD != null) {

						// Each frame places the sprite at chongfengD[nowFrame]; when the list runs
						// out, the sprite is stood and then switched into skill action type 5 with
						// action 9.
						if (nowFrame < chongfengD.length) {
							this.setPos(chongfengD[nowFrame][0], chongfengD[nowFrame][1], false);
						} else {
							nowFrame = (byte) (animFrameNum - 1);
							chongfengD = null;
							actionType = 0;
							this.setAction((byte) 0, this.dir);

							this.setActType((byte) 5);
							this.setAction((byte) 9, this.dir);
						}
					}

				}
			}

			// End of a loop. A finished skill returns to standing; a finished death makes the hero
			// call setDeath, while other sprites stop being drawn and auto attack stops if they
			// were the target.
			if (nowFrame >= animFrameNum) {
				if (actionType == 5) { // 如果是技能动作

					actionType = 0;
					this.setAction((byte) 0, this.dir);
				} else if (actionType == 2) { // 如果死亡动作已经播放完
					if (scene.gameWorld.isHero(this)) {
						scene.gameWorld.setDeath(); // 我死的话
					} else {

						visibleReady = false;
						if ((intId == scene.choicedSpriteId) && (type == scene.choicedSpriteType)) {
							scene.gameWorld.autoAttack = false;
						}
					}
					// setActType refuses to leave the death state, so actionType is also assigned
					// directly before setAction, which is blocked while it is 2.
					setActType((byte) 0);// 变成站立
					actionType = 0;
					this.setAction((byte) 0, this.dir);
				} else if (actionType == 0) { // 如果是站立
					if (type == 3) {

						// Idle counting applies only to the plain stand action on foot and only
						// while spriteState is 0; after an idle action loops once, the else branch
						// returns the sprite to action 0.
						if ((actionId == 0) && (actionState == 0)) { // 如果动作为站立模式

							if (spriteState == 0) {
								freeStandTick++;// 空闲动作计时
							}

							if (freeStandTick > freeStandMaxTick) {

								freeStandMaxTick = Utils.rand(10) + 6;

								freeStandTick = 0;
								freeStandActionId = Utils.getRoleFreeAction(freeStandActionId);
								actionType = 0;
								this.setAction(freeStandActionId, this.dir);
							}
						} else {
							freeStandTick = 0;
							actionType = 0;
							this.setAction((byte) 0, this.dir);
						}
					}
				}

				// Every finished loop restarts from frame 0, including actions that were just
				// replaced.
				nowFrame = 0;
			}

			if (fabao != null) {
				fabao.update();
			}
		}

		updateBloodUp();
		updateSpecialEffect();
		updataButtom();

		return 1;
	}

	/**
	 * Draws a preview at converted screen coordinates with the on-foot animation for actId and
	 * dir, independent of the sprite's live action and frame; only effects of type 1 are drawn,
	 * and no mount is drawn because -1 is passed.
	 */
	public void drawOut(GL10 gl, 
			int x, int y,
			int dir, int actId, boolean isShowFabao) {
		if (objectData == null || !objectData.isReady()) {
			return;
		}

		x = (int) Start.getX2(x);
		y = (int) Start.getY2(y);
		int frame = (nowOutFrame >> 1);

		int anim = objectData.getActionAnimDataIndex(0, actId, dir);
		if (anim == -1) return;

		drawSpecialEffect(gl, 0, x, y, 1);

		drawSpriteInWindow(gl, x, y, frame,  -1, anim);

		drawSpecialEffect(gl, 1, x, y, 1);

		nowOutFrame++;
	}

	/**
	 * Invisible sprites other than the hero show nothing. Before initialization only floating
	 * numbers are drawn, and only while the sprite is alive. Sprites with a positive caiJiType
	 * show their head info only while selected.
	 */
	@Override
	public void drawGLName(GL10 gl) {
		if (this.xianZhiFlag[6] && !scene.gameWorld.isHero(this)) {
			return;
		}
		if (initState != INIT_STATE_INITED) {
			if ((actionType != 2) && (spriteState != 2) && (attr_baseHP > 0)) {
				drawBloodUp(gl);
			}
			return;
		}
		boolean show = true;

		int screenX = this.mapX - scene.screen_mapx;
		// With the big-body flag the name is raised by the full bounds height.
		int screenY = this.mapY - scene.screen_mapy - (this.xianZhiFlag[8] ? (this.boundY2 - this.boundY1) : 0);

		if (caiJiType > 0) {
			if ((this.scene.choicedSpriteId != intId) || (this.scene.choicedSpriteType != this.type)) { // 非选择目标不显示头顶名字等信息
				show = false;
			} 
		}
		if (!visibleReady) {
			show = false;
		}

		if (show) {
			if ((scene.choicedSpriteId == intId) && (scene.choicedSpriteType == type)) {
				// Selected sprites draw their name with Defaults.drawStringBounds 1; it is reset
				// to 0 after the name block.
				Defaults.drawStringBounds = 1;
			}

			if (isShowName()) {
				// A mounted sprite's name is raised 10 units.
				if (this.horseAnimDataIndex != -1) {
					screenY -= 10;
				}
				int offX = 0;
				if (type == 2) {
					if (wuxingType != 5) {//5代表无五行
						offX = 10;
					}
				}


				// Ends any active clip area so the name is not cut off by an earlier clip.
				GLClipArea.finish();
				String st = this.getName();
				int w = FontUtils.getStringWidth(st);
				FontUtils.drawBoundString(this.getName(), Start.getXO(screenX + 1 + offX - w / 2),
						Start.getYO(screenY - Defaults.sfh + by1), Palette.getColor(this.relationState) | 0xff000000, gl);

				// For players, a team leader gets the leader icon left of the name, and relation 1
				// or 2 adds the friend or enemy icon; the icons' x offsets depend on half the name
				// width.
				if (this.type == 3) {//画队长标记，
					if (this.scene.gameWorld.teamList.containsKey(this.id)) {
						TeamRole tRole = (TeamRole) this.scene.gameWorld.teamList.get(String.valueOf(this.id));
						if (tRole.leader == 1) {//是队长

							int width = (Defaults.stringWidth(this.getName())) >> 1;

							UIUtils.showFr(Defaults.jobSmallImg, Start.getXO(screenX - width - 10), Start.getYO(screenY
									- (Defaults.sfh * 2 - 7) / 2 + 2 + by1), 44, 0, 9, 7, gl);
							if (playerRelation == 1) {
								Defaults.friendImg.draw(gl, Start.getXO(screenX - width - (int) Start.getW2(22f)),
										Start.getYO(screenY - (Defaults.sfh * 2 - 7) / 2 + 2 + by1));
							}
							if (playerRelation == 2) {
								Defaults.enemyImg.draw(gl, Start.getXO(screenX - width - (int) (Start.getW2(12f))),
										Start.getYO(screenY - (Defaults.sfh * 2 - 7) / 2 + 2 + by1));
							}

						} else {
							if (playerRelation == 1) {

								int width = (Defaults.stringWidth(this.getName())) >> 1;
								Defaults.friendImg.draw(gl, Start.getXO(screenX - width - (int) Start.getW2(22f)),
										Start.getYO(screenY - (Defaults.sfh * 2 - 7) / 2 + 2 + by1));

							}
							if (playerRelation == 2) {

								int width = (Defaults.stringWidth(this.getName())) >> 1;
								Defaults.enemyImg.draw(gl, Start.getXO(screenX - width - (int) Start.getW2(12f)),
										Start.getYO(screenY - (Defaults.sfh * 2 - 7) / 2 + 2 + by1));
							}
						}
					} else {
						if (this.playerRelation == 1) {

							int width = (Defaults.stringWidth(this.getName())) >> 1;
							Defaults.friendImg.draw(gl, Start.getXO(screenX - width - (int) Start.getW2(22f)),
									Start.getYO(screenY - (Defaults.sfh * 2 - 7) / 2 + 2 + by1));
						}
						if (this.playerRelation == 2) {

							int width = (Defaults.stringWidth(this.getName())) >> 1;
							Defaults.enemyImg.draw(gl, Start.getXO(screenX - width - (int) Start.getW2(12f)),
									Start.getYO(screenY - (Defaults.sfh * 2 - 7) / 2 + 2 + by1));
						}
					}

					drawSpecialShow(gl, screenX + 1, screenY - (Defaults.sfh * 2) + by1, 17);
					if (scene.gameWorld.roleMessionState == 1 && intId == scene.gameWorld.user.intId) {

						drawMessionType(gl, (screenX + 1 + offX - Defaults.stringWidth(this.getName())), screenY
								- (Defaults.sfh * 4) + by1, 17);

					}

				}

				// Type 2 sprites draw their wuxing mark next to the name, using 20 as the icon's
				// cell size.
				if (this.type == 2) {
					this.drawSelectWuXing(gl, 20, Start.getXO(screenX + 1 - offX - (Defaults.stringWidth(this.getName()) >> 1)),
							Start.getYO(screenY - Defaults.sfh + by1));
				}
			}
			Defaults.drawStringBounds = 0;
		}

		// Floating numbers draw even when the name is hidden; players also draw their speech
		// bubble.
		drawBloodUp(gl);

		if (type == 3) {
			Pop(gl, this.words);
		}

	}

	/**
	 * Draws the image loaded from "dg/shouhu.n" at x, y; arc is not read.
	 */
	private void drawMessionType(GL10 gl, int x, int y, int arc) {

		GLClip shouhuIm = GUtils.createImage("dg/shouhu.n");

		shouhuIm.draw(gl, x, y);
	}

	/**
	 * Selected sprites always show their name. Type 2 shows it at quality 0 or 1 or with
	 * relationState 4 or 5. Type 3 shows it with relationState 4; self, teammates and players with
	 * relation 1 or 2 need quality 0 or 1, others quality 0. A stranger at quality 1 is hidden
	 * while a teammate is shown.
	 */
	protected boolean isShowName() {
		if ((intId == scene.choicedSpriteId) && (type == scene.choicedSpriteType)) {
			return true;
		}
		if (type == 2) {
			if (GameScreen.screenQuilityIndex <= 1 || relationState == 5 || relationState == 4)
			{
				return true;
			}
		} else if (type == 3) {
			if ((relationState == 4)
					|| ((intId == scene.user.intId || scene.gameWorld.teamList.containsKey(this.id)
							|| playerRelation == 1 || playerRelation == 2) ? (GameScreen.screenQuilityIndex <= 1)
										: (GameScreen.screenQuilityIndex == 0))) {
				return true;
			}
		}
		return false;
	}

	public String getName() {
		return name;
	}

	public void drawSpecialShow(GL10 gl, int x, int y, int arc) {

	}

	/**
	 * Each update until it succeeds, this requests the object for the current wuxingType (0 to 4,
	 * anything else the default) and builds the looping effect once the data is ready; after that
	 * it only advances the effect, so a later wuxingType change has no effect until
	 * cleanSpecialEffect clears it.
	 */
	private void updataButtom() {
		if (buttomSEData == null) {
			GObjectData od;
			switch (wuxingType) {
			case 0:
				od = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(30134), false);
				break;
			case 1:
				od = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(30132), false);
				break;
			case 2:
				od = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(30133), false);
				break;
			case 3:
				od = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(30131), false);
				break;
			case 4:
				od = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(30130), false);
				break;
			default:
				od = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(30123), false);
				break;
			}
			if ((od == null) || (!od.isReady())) {
				return;
			}
			GSEData seData = od.getSpecialEffectData(0);// 读取动画
			if (seData != null) {
				buttomSEData = (GSEObject) GDataManager.getFromPool((byte) 4);
				buttomSEData.init(this, seData, od, 0);
				buttomSEData.playType = GSEObject.PLAYTYPE_LOOP;
				buttomSEData.playFrame = -1;
			}
		} else {
			buttomSEData.update();
		}
	}

	/**
	 * Draws the ground effect at x, y once it exists.
	 */
	private void drawButton(GL10 gl, int x, int y) {
		if (buttomSEData != null) {
			buttomSEData.drawGL(gl, 0, x, y);
		}
	}

	/**
	 * Draws the selected sprite's ground effect, otherwise a filled ellipse as wide as the bounds
	 * and 10 units tall, using a lighter grey while mounted.
	 */
	@Override
	public void drawGLButtom(GL10 gl) {
		GLClipArea.finish();
		if (this.xianZhiFlag[6] && !scene.gameWorld.isHero(this)) {
			return;
		}

		if (!visibleReady) {
			return;
		}

		short boundW;

		int screenX = this.mapX - scene.screen_mapx;
		int screenY = this.mapY - scene.screen_mapy;
		boundW = (short) (boundX2 - boundX1);

		if (this.actionState > 0) {
			GUtils.setColor(0xff444444);
		} else {
			GUtils.setColor(0xff3B3B3B);
		}

		if ((intId == scene.choicedSpriteId) && (type == scene.choicedSpriteType)) {
			drawButton(gl, screenX - 3, screenY);
		} else {
			GUtils.drawArc(gl,  new RectF(Start.getXO(boundX1 - scene.win_x), Start.getYO(screenY), Start.getXO(boundX1
					- scene.win_x + boundW), Start.getYO(screenY) + 10), 0, 360, true);
		}
	}

	/**
	 * Picks the source column wuxingType * boundW, with 6 or negative values using column 5; for
	 * example wuxingType 2 and boundW 20 start at x 40. Value 5 draws nothing.
	 */
	public void drawSelectWuXing(GL10 gl, int boundW, int screenX, int screenY) {
		if(wuxingType != 5){
			int i = 0;
			if (wuxingType >= 0 && wuxingType != 6) {
				i = (wuxingType) * boundW;
			}else{
				i = (5) * boundW;
			}
			UIUtils.showFr(Defaults.selectDownImg2, screenX, screenY, i, 0, boundW, boundW, gl);
		}


	}

	/**
	 * Needs ready object data and a valid animation index. Effects with posType 0 draw before the
	 * body and posType 1 after it; a sprite not yet ready to be seen still draws its effects.
	 */
	@Override
	public void drawGL(GL10 gl) {
		if (objectData == null || !objectData.isReady() || animDataIndex == -1) {
			return;
		} 
		int screenX = this.mapX - scene.screen_mapx;
		int screenY = this.mapY - scene.screen_mapy;

		if (visibleReady) {

			if (this.isCollectionSprite == -1) {
				// For the local user, a visible sprite with HP back above 0 turns off the death
				// menu flag and sets the chat layer. Other sprites with HP at or below 0 that are
				// not playing the death action stop being drawn.
				if (type != 2 && intId == scene.user.intId) {
					if (scene.gameWorld.RoleDeathCommTitleMenuOn && attr_baseHP > 0) {
						scene.gameWorld.RoleDeathCommTitleMenuOn = false;
						GameScreen.LIAOTIAN_LAYER = 4;
						visibleReady = true;
					}
				} else if ((actionType != 2) && (attr_baseHP <= 0)) {
					visibleReady = false;
					return; // 当角色处于逻辑死亡状态且不处于显示死亡动画状态时，不绘制图像，提升性能
				}
			}

			drawGLSpecialEffect(gl, 0, screenX, screenY, -1);

			byte moveX = 0;
			byte moveY = 0;
			// A hit pushes the body 4 units against the facing direction for a single draw, then
			// hitMove is cleared; diagonal directions get no offset.
			if (hitMove) {
				if (dir == GSprite.DIR_UP) {
					moveX = 0;
					moveY = 4;
				} else if (dir == GSprite.DIR_RIGHT) {
					moveX = -4;
					moveY = 0;
				} else if (dir == GSprite.DIR_DOWN) {
					moveX = 0;
					moveY = -4;
				} else if (dir == GSprite.DIR_LEFT) {
					moveX = 4;
					moveY = 0;
				}
				hitMove = false;
			}
			int x = screenX + moveX;
			int y = screenY + moveY;

			// The body is hidden while invisible, big or small, but its effects are still drawn.
			if (!this.xianZhiFlag[6] && !this.xianZhiFlag[8] && !this.xianZhiFlag[9]) {
				drawGLSprite(gl, x, y, nowFrame,  horseAnimDataIndex,
						animDataIndex);
			}


			drawGLSpecialEffect(gl, 1, screenX, screenY, -1);
		} else {
			drawGLSpecialEffect(gl, 0, screenX, screenY, -1);
			drawGLSpecialEffect(gl, 1, screenX, screenY, -1);
		}
	}

	/**
	 * Animation records sit at animDataOffsets[index] + 2: a frame-count byte, then 5 bytes per
	 * frame: a 2-byte frame index, a flag byte (bit 0 vertical flip, bit 1 horizontal flip, bit 2
	 * extra offset) and an x and y offset. A frame count of 4 with nowFrame 6 reads frame 2 at
	 * offset1 + 10.
	 */
	protected void drawSpriteInWindow(GL10 gl, 
			int x, int y,
			int nowFrame,  
			int horseAnimDataIndex, int animDataIndex) {

		if (horseAnimDataIndex != -1) {

			int offset = horseObjectData.animDataOffsets[horseAnimDataIndex] + 2;

			byte[] animDatas = horseObjectData.animDatas;
			int offset1 = offset + 1;
			int frameNum = animDatas[offset];
			int frame = nowFrame;
			if (frame < 0) {
				frame = 0;
			}
			if (frame >= frameNum) {
				frame %= frameNum;
			}
			int offset2 = offset1 + frame * 5;
			int upY = -30;
			// upY lifts the rider by 30 for role objects; non-role riders and action state 1 use
			// 10 instead.
			if (!objectData.isRoleObject()) {
				upY = 10;
			}
			if (actionState == 1) {
				upY = 10;
			}

			int horseFrameIndex = Utils.ByteToShort(new byte[] { horseObjectData.animDatas[offset2],
					horseObjectData.animDatas[offset2 + 1] });
			// Each mount frame starts with the connector point where the rider is attached.
			short frameOffset = horseObjectData.objectFrameDataOffsets[horseFrameIndex];

			byte[] objectFrameDatas = horseObjectData.objectFrameDatas;
			int frameOffset1 = frameOffset + 1;
			byte connectorPointX = objectFrameDatas[frameOffset];

			byte[] objectFrameDatas1 = horseObjectData.objectFrameDatas;
			int i = frameOffset1 + 1;
			byte connectorPointY = objectFrameDatas1[frameOffset1];

			byte flag = horseObjectData.animDatas[offset2 + 2];// 图片绘制标记
			boolean h0;
			if ((flag & 2) > 0) {
				h0 = true;
			} else {
				h0 = false;
			}
			boolean v0;
			if ((flag & 1) > 0) {
				v0 = true;
			} else {
				v0 = false;
			}

			int x0 = x;
			int y0 = y;

			int cx;

			// Facing left (3) mirrors the connector x and, further below, forces both images to
			// flip horizontally.
			if (dir == 3) {
				cx = -connectorPointX;
			} else {
				cx = connectorPointX;
			}
			int cy = connectorPointY;
			if ((flag & 4) > 0) {
				x0 += horseObjectData.animDatas[offset2 + 3];
				y0 += horseObjectData.animDatas[offset2 + 4];
				cx += horseObjectData.animDatas[offset2 + 3];
				cy += horseObjectData.animDatas[offset2 + 4];
			}

			// Mount type 1 swaps rider animation indices 1, 2 and 24 for 22, 23 and 21.
			if (horseType == 1) {

				if (animDataIndex == 1) {
					animDataIndex = 22;
				}

				if (animDataIndex == 2) {
					animDataIndex = 23;
				}

				if (animDataIndex == 24) {
					animDataIndex = 21;
				}
			}

			offset = objectData.animDataOffsets[animDataIndex] + 2;

			animDatas = objectData.animDatas;
			offset1 = offset + 1;
			frameNum = animDatas[offset];
			frame = nowFrame;
			if (frame < 0) {
				frame = 0;
			}
			if (frame >= frameNum) {
				frame %= frameNum;
			}
			offset2 = offset1 + frame * 5;
			flag = objectData.animDatas[offset2 + 2];
			boolean h1;
			if ((flag & 2) > 0) {
				h1 = true;
			} else {
				h1 = false;
			}
			boolean v1;
			if ((flag & 1) > 0) {
				v1 = true;
			} else {
				v1 = false;
			}

			if (dir == 3) {
				h1 = true;
				h0 = true;
			}

			int x1 = x + cx;
			int y1 = y + cy;
			if ((flag & 4) > 0) {
				x1 += objectData.animDatas[offset2 + 3];
				y1 += objectData.animDatas[offset2 + 4];
			}

			int spriteFrameIndex = Utils.ByteToShort(new byte[] { objectData.animDatas[offset2],
					objectData.animDatas[offset2 + 1] });

			// Each of the four layers draws the mount and then the rider, so each rider layer lies
			// over the same mount layer.
			for (int i1 = 0; i1 < 4; i1++) {
				horseObjectData.setClip(scene);
				horseObjectData.drawGLClipLayer2(gl, horseFrameIndex, x0, y0, h0, v0, null,
						i1, (byte)0);
				horseObjectData.resetClip();

				objectData.setClip(scene);
				objectData.drawGLClipLayer2(gl, spriteFrameIndex, x1, y1 - upY, h1, v1, this, i1, (byte) 0);
				objectData.resetClip();
			}

			// Resets the top bound from where the rider was drawn so names and bubbles follow the
			// mounted height.
			by1 = objectData.boundY - (y0 - y1) - upY;
		} else { 
			if ((3 == type) && (0 == animDataIndex)) {
			}
			// Unmounted preview frames draw the whole animation frame at x, y without layering.
			offsetOX = 0;
			offsetOY = 0;
			objectData.setClip(scene);
			
			objectData.drawGLAnimFrame(gl, animDataIndex, nowFrame, x, y, false, false, this, alpha);
		}
	}

	/**
	 * Same frame decoding as drawSpriteInWindow but for the live map. Before drawing, alpha is
	 * copied from GScene.alphaLayer at cell gridY * map_gw + gridX when that index is inside the
	 * layer.
	 */
	protected void drawGLSprite(GL10 gl, int x, int y, int nowFrame,  int horseAnimDataIndex,
			int animDataIndex) {

		int te = gridY * scene.map_gw + gridX;
		if (te >= 0 && te < GScene.alphaleng) {
			alphaDraw = GScene.alphaLayer[te];
			this.alpha = alphaDraw;
		}

		if (horseAnimDataIndex != -1) {

			int offset = horseObjectData.animDataOffsets[horseAnimDataIndex] + 2;
			byte[] animDatas = horseObjectData.animDatas;
			int offset1 = offset + 1;
			int frameNum = animDatas[offset];
			int frame = nowFrame;
			if (frame < 0) {
				frame = 0;
			}
			if (frame >= frameNum) {
				frame %= frameNum;
			}
			int offset2 = offset1 + frame * 5;

			// Mounted offsets for the map differ from the preview: -35 for role objects, 0 for
			// others and 10 in action state 1.
			int upY = -35;
			if (!objectData.isRoleObject()) {
				upY = 0;
			}
			if (actionState == 1) {
				upY = 10;
			}

			int horseFrameIndex;
			// A mount frame index outside the animation data ends the draw for this frame instead
			// of throwing.
			try {
				horseFrameIndex = Utils.ByteToShort(new byte[] { horseObjectData.animDatas[offset2],
						horseObjectData.animDatas[offset2 + 1] });
			} catch (Exception e) {
				return;
			}
			short frameOffset = horseObjectData.objectFrameDataOffsets[horseFrameIndex];
			byte[] objectFrameDatas = horseObjectData.objectFrameDatas;
			int frameOffset1 = frameOffset + 1;
			byte connectorPointX = objectFrameDatas[frameOffset];
			byte[] objectFrameDatas1 = horseObjectData.objectFrameDatas;
			int i = frameOffset1 + 1;
			byte connectorPointY = objectFrameDatas1[frameOffset1];

			byte flag = horseObjectData.animDatas[offset2 + 2];// 图片绘制标记

			boolean h0;
			if ((flag & 2) > 0) {
				h0 = true;
			} else {
				h0 = false;
			}
			boolean v0;
			if ((flag & 1) > 0) {
				v0 = true;
			} else {
				v0 = false;
			}

			int x0 = x;
			int y0 = y;

			int cx;

			if (dir == 3) {
				cx = -connectorPointX;
			} else {
				cx = connectorPointX;
			}
			int cy = connectorPointY;
			if ((flag & 4) > 0) {
				x0 += horseObjectData.animDatas[offset2 + 3];
				y0 += horseObjectData.animDatas[offset2 + 4];
				cx += horseObjectData.animDatas[offset2 + 3];
				cy += horseObjectData.animDatas[offset2 + 4];
			}

			if (horseType == 1) {

				if (animDataIndex == 1) {
					animDataIndex = 22;
				}

				if (animDataIndex == 2) {
					animDataIndex = 23;
				}

				if (animDataIndex == 24) {
					animDataIndex = 21;
				}
			}

			offset = objectData.animDataOffsets[animDataIndex] + 2;
			animDatas = objectData.animDatas;
			offset1 = offset + 1;
			frameNum = animDatas[offset];
			frame = nowFrame;
			if (frame < 0) {
				frame = 0;
			}
			if (frame >= frameNum) {
				frame %= frameNum;
			}
			offset2 = offset1 + frame * 5;
			flag = objectData.animDatas[offset2 + 2];
			boolean h1;
			if ((flag & 2) > 0) {
				h1 = true;
			} else {
				h1 = false;
			}
			boolean v1;
			if ((flag & 1) > 0) {
				v1 = true;
			} else {
				v1 = false;
			}

			if (dir == 3) {
				h1 = true;
				h0 = true;
			}

			int x1 = x + cx;
			int y1 = y + cy;
			if ((flag & 4) > 0) {
				x1 += objectData.animDatas[offset2 + 3];
				y1 += objectData.animDatas[offset2 + 4];
			}

			int spriteFrameIndex = Utils.ByteToShort(new byte[] { objectData.animDatas[offset2],
					objectData.animDatas[offset2 + 1] });

			for (int i1 = 0; i1 < 4; i1++) {
				horseObjectData.setClip(scene);
				horseObjectData.drawGLClipLayer2(gl, horseFrameIndex, x0, y0, h0, v0, null,
						i1, alpha);
				horseObjectData.resetClip();

				objectData.setClip(scene);
				objectData.drawGLClipLayer2(gl, spriteFrameIndex, x1, y1 - upY, h1, v1, this, i1, (byte) 0);
				objectData.resetClip();
			}

			// Same bound reset as the preview path, so by1 reflects the last mounted draw.
			by1 = objectData.boundY - (y0 - y1) - upY;
		} else {

			int offset = objectData.animDataOffsets[animDataIndex] + 2;
			byte[] animDatas = objectData.animDatas;
			int offset1 = offset + 1;
			int frameNum = animDatas[offset];
			int frame = nowFrame;
			if (frame < 0) {
				frame = 0;
			}
			if (frame >= frameNum) {
				frame %= frameNum;
			}
			int offset2 = offset1 + frame * 5;
			byte flag = objectData.animDatas[offset2 + 2];
			boolean h1;
			if ((flag & 2) > 0) {
				h1 = true;
			} else {
				h1 = false;
			}
			boolean v1;
			if ((flag & 1) > 0) {
				v1 = true;
			} else {
				v1 = false;
			}

			// Unmounted sprites facing left are flipped horizontally here, since no connector
			// mirroring applies.
			if (dir == 3) {
				h1 = true;
			}

			int x1 = x;
			int y1 = y;
			if ((flag & 4) > 0) {
				x1 += objectData.animDatas[offset2 + 3];
				y1 += objectData.animDatas[offset2 + 4];
			}

			int spriteFrameIndex = Utils.ByteToShort(new byte[] { objectData.animDatas[offset2],
					objectData.animDatas[offset2 + 1] });

			// Draws the four clip layers in order, each calling back into renderGLImageClip.
			for (int i = 0; i < 4; i++) {
				objectData.setClip(scene);
				objectData.drawGLClipLayer2(gl, spriteFrameIndex, x1, y1, h1, v1, this, i, (byte)0);
				objectData.resetClip();
			}

		}
	}

	/**
	 * Lays out icons in rows of 5, 17 units apart: 7 buffs give row 1 and col 2, so five icons in
	 * the first row and two below. A stack count is shown as num + 1 when num is positive; order
	 * follows the Hashtable's enumeration.
	 */
	private void drawBuf(short x, short y, GL10 gl) {
		Enumeration enumKey = bufH.elements();
		int num_per = 5;
		int size = bufH.size();
		int row = size / num_per;
		int col = size % num_per;
		int gap = 17;
		for (int i = 0; i <= row; i++) {
			int count = (i < row) ? num_per : col;
			for (int j = 0; j < count; j++) {
				Buf temp = (Buf) enumKey.nextElement();
				if (temp.iconId != -1) {
					UIUtils.drawBuff(x + j * gap, y + i * gap, temp.iconId, gl);
					if (temp.num > 0) {
						UIUtils.showNumberNormal(x + j * gap, y + i * gap, (temp.num + 1), gl);
					}
				}
			}
		}

	}

	/**
	 * Only the local user's sprite draws this bar, and only once initialized.
	 */
	public void drawSelected2(short x, short y, GL10 gl) {
		if ((initState == INIT_STATE_INITED) && (scene.user.intId == intId)) {
			x += 30;

			GUtils.setColor(0xFF000000);
			GUtils.fillRect(gl, x + 20, y + 7, 52, 13);
			GUtils.setColor(0xFFD4A700);
			GUtils.fillRect(gl, x + 20, y + 8, 50, 11);
			GUtils.fillRect(gl, x + 20, y + 9, 50, 9, 0xFF36252B);

			GUtils.fillRect(gl, x + 20, y + 13, 50, 1, 0xFF0F0905);
		}
	}

	/**
	 * HP bar width is attr_baseHP * 104 / maxHp before getDip, so 5000 of 10000 gives 52, and the
	 * MP bar uses 97; maxHp and maxMp must be non-zero or the integer division throws.
	 */
	public void drawSelected(short x, short y, 
			GLClip hp, GLClip mp, GLClip back1, GLClip back2, 
			GLClip cloud,
			GL10 gl) {
		if (initState != INIT_STATE_INITED) {
			return;
		}

		GUtils.drawBitmap(back2, x + 59, y + 17, gl);


		hp.draw(gl, Utils.getDip(x + 67), Utils.getDip(y + 24), Utils.getDip(attr_baseHP * 104 / maxHp), Utils
				.getDip(7));

		mp.draw(gl, Utils.getDip(x + 68), Utils.getDip(y + 35), Utils.getDip(attr_baseMP * 97 / maxMp),
				Utils.getDip(7));

		GUtils.drawBitmap(back1, x, y, gl);

		objectData.drawGLObjectFrame(gl, 0, (int) Start.getX2(x + 43), (int) Start.getY2(y + 58), false, false, this,
				this.alpha);

		int temp_x = x + 16, temp_y = y + 11;
		// Levels above 10 shift the number 5 left to fit the extra digit.
		if (grade > 10) {
			temp_x -= 5;
		}

		if (type == 3 && intId == scene.user.intId) {

			UIUtils.showNumberNormal(temp_x, temp_y, grade, gl);

		} else {
			if (grade - scene.user.grade > 20) {

				UIUtils.showNumberNormal(temp_x, temp_y, grade, gl);

			} else {

				UIUtils.showNumberNormal(temp_x, temp_y, grade, gl);

			}
		}

		int name_x = x + 78;
		int name_y = y - 2;
		if (type == 3 && intId == scene.user.intId) {
			name_x = x + 70;

			if (name_show_default == null) {
				name_show_default = new TextScroll();
			}
			name_show_default.init(name, 140, Defaults.sfh, 0xffffc700, false);
		} else {
			if (name_show_default == null) {
				name_show_default = new TextScroll();
			}
			name_show_default.init(name, 140, Defaults.sfh, 0xffffc700, false);
		}

		// A team leader gets the leader icon and the name moves 12 right.
		if (this.type == 3) {
			TeamRole tRole = (TeamRole) this.scene.gameWorld.teamList.get(String.valueOf(this.intId));
			if (tRole != null && tRole.leader == 1) {
				UIUtils.showFr(Defaults.jobSmallImg, name_x, name_y + 19, 44, 0, 9, 7, gl);
				name_x += 12;
			}

		}

		name_show_default.draw(gl, name_x, name_y);

		if (intId != scene.user.intId) {
			name_x += 7;
		}
		// Buffs are drawn under the name, 7 further right for sprites other than the local user.
		drawBuf((short) (name_x + 3), (short) (y + 50), gl);
	}

	/**
	 * Draws object frame 0 centered in a 16 by 16 clip at x, y.
	 */
	public void drawHead(int x, int y, GL10 gl) {
		if (initState != INIT_STATE_INITED) {
			return;
		}

		GLClipArea.begin(x, y, 16, 16);
		objectData.drawGLObjectFrame(gl, 0, x + 8, y + 8, false, false, this, this.alpha);
		GLClipArea.finish();
	}

	/**
	 * world true converts world to scene coordinates first. The fixed-point position is resynced
	 * and leftStep cleared, so any move in progress stops here while actionType is left unchanged.
	 */
	public void setPos(int x, int y, boolean world) {
		if (world) { // 本地地图是没有必要转换的
			x = GMap.worldX2SceneX(x);
			y = GMap.worldY2SceneY(y);
		}
		setPos1(x, y);

		FP_mapX = mapX << 4;
		FP_mapY = mapY << 4;

		leftStep = 0;
	}

	/**
	 * While visible, the scene is told whether the sprite moves earlier (smaller y, or the same y
	 * and x not greater) or later in its order. scene is read for the grid conversion even when it
	 * is null.
	 */
	protected void setPos1(int x, int y) {
		if ((scene != null) && visible) {
			if (y < mapY || ((y == mapY) && (x <= mapX))) {
				scene.movePre(this);
			} else {
				scene.moveNext(this);
			}
		}
		mapX = (short) x;
		mapY = (short) y;

		gridX = (short) (scene.sceneX2GridX(mapX));
		gridY = (short) (scene.sceneY2GridY(mapY));

		boundX1 = (short) (mapX + bx1);
		boundX2 = (short) (mapX + bx2);
		boundY1 = (short) (mapY + by1);
		boundY2 = (short) (mapY + by2);
	}
   
	/**
	 * Returns 2 outside the map, 1 when blocked and 0 when free.
	 */
	protected int hitTest(int x, int y) { // x,y为地图坐标
		if ((x < 0) || (x >= scene.map_w)) {
			return 2;
		}
		if ((y < 0) || (y >= scene.map_h)) {
			return 2;
		}

		int tgx = scene.sceneX2GridX(x);
		int tgy = scene.sceneY2GridY(y);

		int block = scene.getGridBlock(tgx, tgy);

		// Block 13 blocks the whole cell; other block values index a per-row mask in
		// Utils.HITMASK.
		if (block == 13) {
			Log.i("GSprite---------", "寻路位置block=13,x=" + tgx + ",y=" + tgy);
			return 1;
		} else {
			int tx = scene.getGridRemainderX(x);
			int ty = scene.getGridRemainderY(y);
			// Block values and remainders outside the mask tables count as free.
			if (block > Utils.HITMASK.length) {
				return 0;
			}
			if (block == 0 || ty >= Utils.HITMASK[block - 1].length) {
				return 0;
			}
			if ((tx >> 1) >= Utils.BYTEMASK.length) {
				return 0;
			}
			if (block == 0) {
				return 0;
			}
			block--;
			int temp = Utils.HITMASK[block][ty];

			// Each mask bit covers two x units, since the remainder is halved before selecting the
			// bit from BYTEMASK.
			if ((Utils.BYTEMASK[tx >> 1] & temp) != 0x00000000) {
				return 1;
			}
			return 0;
		}
	}

	/**
	 * Queues a target in world coordinates for updataDestPos.
	 */
	public void addDestPos(int destX, int destY) {
		int[] tempPos = { destX, destY };
		DestPos.addElement(tempPos);
	}

	/**
	 * Skipped during skills and death. The local hero takes one queued target at a time only while
	 * controlType is 1 and otherwise discards the queue. Other sprites skip targets equal to their
	 * position: with queue [A (current), B], B is started and A removed, while B stays queued
	 * until the sprite stands on it and a later pass removes it.
	 */
	protected void updataDestPos() {

		if ((this.actionType == 5) || (actionType == 2)) {
			return; // 正在释放武功或者死亡时不处理
		}

		if (leftStep != 0) { // 如果有待走步数
			this.actionType = 1;
		}

		if (this.type == 3 && this.intId == scene.user.intId) {
			if (this.controlType != 1) {
				if (DestPos.size() > 0) {
					DestPos.removeAllElements();
					leftStep = 0;
				}
			} else {
				if (DestPos.size() > 0 && leftStep == 0) {
					int[] tempPos = (int[]) DestPos.elementAt(0);
					DestPos.removeElementAt(0);
					setDestPos(tempPos[0], tempPos[1], true);
				}
			}
		} else {
			if (DestPos.size() > 0 && leftStep == 0) {
				Enumeration enu = DestPos.elements();
				while (enu.hasMoreElements()) {
					int[] tempPos = (int[]) enu.nextElement();
					int tempx = GMap.worldX2SceneX(tempPos[0]);
					int tempy = GMap.worldY2SceneY(tempPos[1]);
					if (mapX != tempx || mapY != tempy) {
						setDestPos(tempPos[0], tempPos[1], true);
						break;
					}
					toDelPos.addElement(tempPos);
				}
				if (toDelPos.size() > 0) {
					for (int c = 0; c < toDelPos.size(); c++) {
						DestPos.removeElement(toDelPos.elementAt(c));
					}
					toDelPos.removeAllElements();
				} else {
					return;
				}
			}
		}
	}

	/**
	 * world true converts to scene coordinates. Standing on the target just stands. Otherwise the
	 * step count is the distance over FP_speed, rescaled by the last frame time and never below 1.
	 * The sprite then faces the target with action 3.
	 */
	public void setDestPos(int destX, int destY, boolean world) {
		if (world) { // 本地地图是没有必要转换的
			destX = GMap.worldX2SceneX(destX);
			destY = GMap.worldY2SceneY(destY);
		}
		if ((mapX == destX) && (mapY == destY)) {
			Log.e("", "=================================================");
			setActType((byte) 0);
			this.setAction((byte) 0, this.dir);
			leftStep = 0;
		} else {
			FP_destMapX = destX << 4;
			FP_destMapY = destY << 4;
			// 距离坐标差
			int x = FP_destMapX - FP_mapX;
			int y = FP_destMapY - FP_mapY;
			// Distance in 1/16 units: 40 units of scene distance is 640, and with FP_speed 16 that
			// makes 40 steps.
			int length = x * x + y * y;
			length = (int) Math.sqrt(length);
			totalStep = length / FP_speed;

			// 按上一帧耗时换算步数
			if (GLRender.lastFrameTimeTaken != 0) {
				// 40 steps at lastFrameTimeTaken 50 stay 40 * 1000 / 50 / 20 = 40, while 25
				// doubles them to 80.
				totalStep = (int) ((totalStep * 1000 / GLRender.lastFrameTimeTaken) / 20);
			}
			if (totalStep == 0) { // 至少走一步
				totalStep = 1;
			}
			leftStep = totalStep;
			byte tdir = Utils.getFaceDirection(x, y);
			// 设置方向和动作
			setActType((byte) 1);
			setAction((byte) 3, tdir);
		}
	}

	/**
	 * Reset to 0 by the unmounted preview draw.
	 */
	int offsetOX;

	int offsetOY;

	/**
	 * Divides the remaining distance by the remaining steps, so truncation never accumulates: 100
	 * units over 3 steps move 33, then 33, then the last 34, landing exactly on the target.
	 */
	protected final void moveNPC2() {
		if (leftStep == 0) { // 已经到目的地
			moved = false;
		} else {
			// 移动距离坐标差
			int x = FP_destMapX - FP_mapX;
			int y = FP_destMapY - FP_mapY;
			// 计算每步需要移动的dx，dy
			FP_nowSpeedX = x / leftStep;
			// Java division truncates toward zero, and the >> 4 below rounds toward negative
			// infinity, so negative deltas move by floor positions.
			FP_nowSpeedY = y / leftStep;
			// 走完这一步后应该到达的x y坐标
			int x1 = FP_mapX + FP_nowSpeedX;
			int y1 = FP_mapY + FP_nowSpeedY;
			leftStep--;
			moved = true;

			FP_mapX = x1;
			FP_mapY = y1;

			setPos1(FP_mapX >> 4, FP_mapY >> 4);
		}
	}

	/**
	 * Takes scene coordinates. The step count is the square root of distance² / FP_speed2 with the
	 * division done first; 160 units with FP_speed2 256 gives sqrt(100) = 10 steps. A zero count
	 * snaps to the target, but the walk action is still set with leftStep 0.
	 */
	public void setMoveDestPos(int destX, int destY, byte actionId) {

		if (mapX == destX && mapY == destY) {
			this.setActType((byte) 0);
			this.setAction((byte) 0, this.dir);
			leftStep = 0;
		} else {

			FP_destMapX = destX << 4;
			FP_destMapY = destY << 4;
			// 距离坐标差
			int x = FP_destMapX - FP_mapX;
			int y = FP_destMapY - FP_mapY;

			int totalStep = (x * x + y * y) / (FP_speed2);
			totalStep = (int) Math.sqrt(totalStep);
			if (totalStep == 0) { // 是防止人物卡在某个地图坐标上
				setPos(destX, destY, false);
			}
			leftStep = totalStep;
			byte tdir = Utils.getFaceDirection(x, y);
			this.setActType((byte) 1);
			this.setAction(actionId, tdir);

		}
	}

	/**
	 * Same stepping as moveNPC2.
	 */
	protected final void moveNPC() {
		if (leftStep == 0) { // 已经到目的地
			moved = false;
		} else {
			// 移动距离坐标差
			int x = FP_destMapX - FP_mapX;
			int y = FP_destMapY - FP_mapY;
			// 计算每步需要移动的dx，dy
			FP_nowSpeedX = x / leftStep;
			FP_nowSpeedY = y / leftStep;
			// 走完这一步后应该到达的x y坐标
			int x1 = FP_mapX + FP_nowSpeedX;
			int y1 = FP_mapY + FP_nowSpeedY;
			leftStep--;
			moved = true;

			FP_mapX = x1;
			FP_mapY = y1;

			setPos1(FP_mapX >> 4, FP_mapY >> 4);
		}
	}

	/**
	 * Only logs in this class.
	 */
	public void deathClear() {
		Log.i("GSprite.deathClear", "没有具体实现");
	}

	// 飘血添加
	public void setBooldUp(int boold, short x, short y, byte add, byte type, int objId) {
		// Entries are int[6] of value, x, y, age, kind and icon id. type 0 uses add as the kind;
		// types 1, 2 and 3 use kinds 5, 6 and 11; any other type leaves kind 0, which drawBloodUp
		// does not draw.
		int temp[] = new int[6];
		temp[0] = boold;
		temp[1] = x;
		temp[2] = y;
		temp[3] = 0;
		temp[5] = objId;
		if (type == 0) {
			temp[4] = add;
		} else if (type == 1) {
			temp[4] = 5;
		} else if (type == 2) {
			temp[4] = 6;
		} else if (type == 3) {
			temp[4] = 11;
		}
		bloodStor.addElement(temp);
	}

	/**
	 * Only the local hero, with system setting (1, 5) open, gets a chat line with the amount; x
	 * and y are not read.
	 */
	public void setExpUp(int exp, short x, short y) {

		if (type == 3 && intId == scene.user.intId && Defaults.testOpenSystemSet((byte) 1, (byte) 5)) {

			ChatMessage chat = new ChatMessage();
			chat.type = 7;
			chat.name = "";
			chat.initHightColorGoods(0, 0);
			chat.initMessage("你获得了" + exp + "点经验");
			scene.gameWorld.putCrossChatInto(chat);
		}
	}

	/**
	 * Kind 2 draws blood as a number in style 3, signed by the value.
	 */
	public void setBaoJi(int blood, short x, short y, int objId) {
		int temp[] = { blood, x, y, 0, 2, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 3 draws missImg; these methods queue a zero value because only an image is drawn.
	 */
	public void setShanBi(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 3, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 7 draws weimingzhongImg.
	 */
	public void setMiss(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 7, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 8 draws gedangImg.
	 */
	public void setGeDang(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 8, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 9 draws zhaojiaImg.
	 */
	public void setZhaoJia(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 9, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 10 draws xishouImg.
	 */
	public void setXiShou(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 10, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 12 draws huomianImg.
	 */
	public void setHuoMian(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 12, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 13 draws dikangImg.
	 */
	public void setDiKang(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 13, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 14 draws mianyiImg.
	 */
	public void setMianYi(short x, short y, int objId) {
		int temp[] = { 0, x, y, 0, 14, objId };
		bloodStor.addElement(temp);
	}

	/**
	 * Kind 4 draws levelUpImg; it goes straight into bloodUp, skipping the throttled queue, and
	 * adds a level effect.
	 */
	public void onLevelUp(short a, short x, short y) {
		int temp[] = { a, x, y, 0, 4, -1 };
		bloodUp.addElement(temp);
		addSpecialEffect(30115, 0, 0, 0, 0);
	}

	/**
	 * Ages every entry and drops those aged 14 or more. For the local hero, kinds 1, 5 and 6 move
	 * x by +6 and y by -10 for the first three ticks, then on even ticks x by +6 and, past tick 9,
	 * y by +10. Kinds -1, 11 and the status kinds move x by -2 instead. For other sprites y just
	 * decreases 2 per tick.
	 */
	public void updateBloodUp() {
		for (int i = 0; i < bloodUp.size(); i++) {
			int temp[] = (int[]) bloodUp.elementAt(i);
			if ((type == 3) && (intId == scene.user.intId)) {
				if ((temp[4] == 1) || (temp[4] == 5) || (temp[4] == 6)) {
					if (temp[3] > 2) { // 现延长一点
						if ((temp[3] % 2) == 0) {
							temp[1] += 6;
							if (temp[3] > 9) {
								temp[2] += 10;
							}
						}
					} else {
						temp[1] += 6;
						temp[2] -= 10;
					}
				} else if ((temp[4] == -1) || (temp[4] == 11)) {
					if (temp[3] > 2) {
						if ((temp[3] % 2) == 0) {
							temp[1] -= 2;
							if (temp[3] > 9) {
								temp[2] += 10;
							}
						}
					} else {
						temp[1] -= 2;
						temp[2] += 10;
					}
				} else if ((temp[4] == 2) || (temp[4] == 3) || (temp[4] >= 7) && (temp[4] <= 10) || (temp[4] == 12)
						|| (temp[4] == 13)) {
					if (temp[3] > 2) {
						if ((temp[3] % 2) == 0) {
							temp[1] -= 2;
							if (temp[3] > 9) {
								temp[2] += 10;
							}
						}
					} else {
						temp[1] -= 2;
						temp[2] += 10;
					}
				} else {
					if ((temp[3] % 2) == 0) {
						temp[1]++;
						temp[2] += 10;
					}
				}
			} else {
				temp[2] -= 2;
			}
			temp[3]++;
			bloodUp.setElementAt(temp, i);
		}

		// Removes in place without advancing j, so the entry shifted into slot j is still checked.
		for (int j = 0; j < bloodUp.size();) {
			int temp[] = (int[]) bloodUp.elementAt(j);
			if (temp[3] >= 14) {
				bloodUp.removeElementAt(j);
			} else {
				j++;
			}
		}
	}

	/**
	 * Each entry may first draw the icon of object temp[5] 15 units left of its position. The kind
	 * picks a number style or a fixed image, and a kind 2 value of 0 draws nothing.
	 */
	private void drawBloodUp(GL10 gl) {
		int screenOX = scene.screen_mapx;
		int screenOY = scene.screen_mapy;
		for (int i = 0; i < bloodUp.size(); i++) {
			int temp[] = (int[]) bloodUp.elementAt(i);
			if (temp[5] != -1) {
				GObjectData objectData = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String
						.valueOf(temp[5]), false);
				if (objectData != null) {
					objectData.drawGLObjectFrame(gl, 0, temp[1] - screenOX - 15, temp[2] - screenOY, false, false, null, alpha);
				}
			}
			if (temp[4] == 1) {
				UIUtils.showNumber(temp[1] - screenOX, temp[2] - screenOY, temp[0], true, (byte) 0, this.type, gl);
			} else if (temp[4] == -1) {
				UIUtils.showNumber(temp[1] - screenOX, temp[2] - screenOY, temp[0], false, (byte) 0, this.type, gl);
			} else if (temp[4] == 2) {
				if (temp[0] > 0) {
					UIUtils.showNumber(temp[1] - screenOX, temp[2] - screenOY, temp[0], false, (byte) 3, this.type, gl);
				} else if (temp[0] < 0) {
					UIUtils.showNumber(temp[1] - screenOX, temp[2] - screenOY, temp[0], true, (byte) 3, this.type, gl);
				}
			} else if (temp[4] == 3) {
				Defaults.missImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 4) {
				Defaults.levelUpImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 5) {
				UIUtils.showNumber(temp[1] - screenOX, temp[2] - screenOY, temp[0], true, (byte) 1, this.type, gl);
			} else if (temp[4] == 11) {
				UIUtils.showNumber(temp[1] - screenOX, temp[2] - screenOY, temp[0], false, (byte) 1, this.type, gl);
			} else if (temp[4] == 6) {
				UIUtils.showNumber(temp[1] - screenOX, temp[2] - screenOY, temp[0], true, (byte) 2, this.type, gl);
			} else if (temp[4] == 7) {
				Defaults.weimingzhongImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 8) {
				Defaults.gedangImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 9) {
				Defaults.zhaojiaImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 10) {
				Defaults.xishouImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 12) {
				Defaults.huomianImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 13) {
				Defaults.dikangImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			} else if (temp[4] == 14) {
				Defaults.mianyiImg.draw(gl, temp[1] - screenOX, temp[2] - screenOY);
			}

			// Successive entries are drawn 25 units further up, so numbers added in the same tick
			// do not overlap.
			screenOY += 25;
		}
	}

	/**
	 * Re-mounting the same id does nothing; -1 dismounts, cancels any pending load and returns the
	 * rider to the on-foot set. Another id is requested and attached at once if ready, otherwise
	 * update attaches it later, and actionState changes only when it attaches.
	 */
	public void setHorse(byte type, int objDataId) { 
		//如果之前骑着别的坐骑，则先把之前的坐骑释放，换成新的坐骑
		if (horseObjectData != null) { 
			if (horseObjectData.getIntId() == objDataId) {
				return;
			}

			GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT, horseObjectData.id);
			horseObjectData = null;
			horseAnimDataIndex = -1;
			actionState = 0;
		}
		if (objDataId == -1) { 
			if (loadingHorseObjectData != null) {
				GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT, loadingHorseObjectData.id);
				loadingHorseObjectData = null;
			}
			actionState = 0;
			updateAnimData();//依设置的状态更新动作数据
			updateBounds();
		} else { 
			loadingHorseObjectData = (GObjectData) GDataManager
					.getObjectData(GDataManager.DATATYPE_OBJECT, 
							String.valueOf(objDataId), true);
			if (loadingHorseObjectData != null) {
				loadingHorseObjectData.isDelayRelease = true;
			}
			horseType = type;
			if ((loadingHorseObjectData != null) && loadingHorseObjectData.isReady()) {
				onHorseDataLoaded();
			}
			updateAnimData();
		}
	}

	/**
	 * Any existing fabao is released first; ids -1 and 0 mean none. A new fabao copies the current
	 * action type, action and direction so it starts in step with the sprite.
	 */
	public void setFabao(byte type, short objDataId) {

		if (fabao != null) {
			fabao.release();
			fabao = null;
		}

		if (objDataId == -1 || objDataId == 0) {
			return;
		}
		fabao = new GFabao();
		fabao.sprite = this;
		fabao.quality = type;
		fabao.setObjectDataId(objDataId);
		fabao.setActType(actionType, false);

		fabao.setAction(actionId, dir, false);
	}

	/**
	 * Bit 0 sets supportChangeImage and bit 1 sets outlineType: flag 3 sets both, flag 2 only
	 * outlineType. outlineType 0 allows hair replacement in renderGLImageClip.
	 */
	public void setOutlineFlag(byte flag) {

		this.supportChangeImage = ((flag & 0x01) != 0);
		this.outlineType = (byte) ((flag >> 1) & 0x1);// 表示是否显示描边
	}

	/**
	 * Requires objectData, since it reads the trigger frame from the current animation.
	 */
	public final byte getNowActionTriggerFrame(int type) {
		return objectData.getAnimTriggerFrame(animDataIndex, type);
	}

	/**
	 * The renderer reads and fills row 0 of the image list through these three GIRenderManager
	 * methods.
	 */
	@Override
	public GImageData[] getImageList() {
		return imageDataList[0];
	}

	@Override
	public short[] getImageIdList() {
		return imageDataIdList;
	}

	@Override
	public void setImageListData(int index, GImageData data) {
		imageDataList[0][index] = data;
	}

	/**
	 * Called once per clip and layer during drawing; hidden sprites draw nothing, and flag bits 1
	 * and 0 set the horizontal and vertical flips. Any exception while drawing is swallowed so one
	 * bad clip does not stop the frame.
	 */
	@Override
	public void renderGLImageClip(GL10 gl, 
			GImageData imageData, 
			int imageIndex, int index,
			int dx, int dy, 
			int tx, int ty, byte flag) {
		if (!imageData.isReady()) {
			return;
		}

		try {
			if(this.xianZhiFlag[6]){
				return;
			}
			boolean mh;
			if ((flag & 2) != 0) {
				mh = true;
			} else {
				mh = false;
			}
			boolean mv;
			if ((flag & 1) != 0) {
				mv = true;
			} else {
				mv = false;
			}

			// Clips with a clip animation keep a per-image array of frames in clipAnimStateMap.
			// The first call only creates the array and draws frame 0; later calls advance one
			// frame per call.
			int clipAnimIndex = imageData.clipAnimIndex[index];
			if (clipAnimIndex != -1 && imageData.clipAnimDatas != null) {
				int nowClipAnimFrame = 0;
				byte[] clipAnimData = imageData.clipAnimDatas[clipAnimIndex];

				byte[] h = (byte[]) clipAnimStateMap.get(imageData.id);
				if (h != null) {
					nowClipAnimFrame = h[clipAnimIndex] + 1; // 动画循环所用帧，处于第几个图层
					// Past the last frame, clipAnimData[4], the frame restarts at minus a random
					// count from clipAnimData[2] and clipAnimData[3], and frame 0 is held while
					// the value stays negative.
					if (nowClipAnimFrame >= clipAnimData[4]) {
						// 大于最大帧或是到了休息时间，则需要重新计算并保存
						nowClipAnimFrame = -Utils.random(clipAnimData[2], clipAnimData[3]); // 重新开始动画，随机halt
					}
					h[clipAnimIndex] = (byte) nowClipAnimFrame;
				} else {

					h = new byte[imageData.clipAnimDatas.length];
					clipAnimStateMap.put(imageData.id, h);
				}

				if (nowClipAnimFrame < 0) {
					nowClipAnimFrame = 0;
				}

				// 第i个动画帧的起始索引
				int frameDataIndex = 5 + nowClipAnimFrame * 2;

				// Frames start at byte 5, two bytes each: a layer index and a flag whose bit 0x80
				// marks an empty frame and whose bits 1 and 0 toggle the flips.
				byte b = clipAnimData[frameDataIndex]; // 图层索引
				byte flag1 = clipAnimData[frameDataIndex + 1]; // 动画循环数据的图片绘制方式
				boolean isEmpty = ((flag1 & 0x80) != 0);

				if (!isEmpty) {
					if ((flag1 & 2) != 0) {
						mh = (!mh ? true : false);
					}

					if ((flag1 & 1) != 0) {
						mv = (!mv ? true : false);
					}

					imageData.drawGLClip(gl, b, dx, dy, mh, mv, alpha);
				}

			} else {
				int addY = 0;

				// For players' body layer (imageIndex 0), a hair image, when set and outlineType
				// is 0, is drawn in place of the body once ready. With system setting (2, 6) off,
				// the main hero always draws its own body; with it on, the hero uses the same
				// replacement rule.
				if (type == 3) {
					if (imageIndex == 0) { // 在画角色本体时进行操作
						if(!Defaults.testOpenSystemSet((byte) 2, (byte) 6)){
							if (((GUser)this).isMainHero) { // 如果是主角，都画，不进行替换
								imageData.drawGLClip(gl, index, dx, dy + addY, mh, mv, alpha);// 画角色身体本体
							} else { // 不是主角，进行替换
								if (hair!=null && outlineType == 0) {
									if (hair.isReady()) {
										hair.drawGLClip(gl, index, dx, dy + addY, mh, mv, alpha);//画角色发型
									}
								} else {
									imageData.drawGLClip(gl, index, dx, dy + addY, mh, mv, alpha);// 画角色身体本体
								}
							}
						}else{
							if (hair!=null && outlineType == 0) {
								if (hair.isReady()) {
									hair.drawGLClip(gl, index, dx, dy + addY, mh, mv, alpha);//画角色发型
								}
							} else {
								imageData.drawGLClip(gl, index, dx, dy + addY, mh, mv, alpha);// 画角色身体本体
							}
						}
					} else {
						imageData.drawGLClip(gl, index, dx, dy, mh, mv, alpha);
					}
				} else {
					imageData.drawGLClip(gl, index, dx, dy, mh, mv, alpha);
				}

			}
		} catch (Exception e) {
		}

	}

	/**
	 * Shows id and name for logging.
	 */
	@Override
	public String toString() {
		return "[" + id + "," + name + "]";
	}

	/**
	 * Walks the same steps moveNPC would take toward dx, dy in scene coordinates and fails at the
	 * first step whose point hitTest does not report as free, including points off the map. A
	 * distance shorter than one step counts as passable.
	 */
	public boolean testCanMovep2p(int dx, int dy) {
		if ((mapX == dx) && (mapY == dy)) {
			return true;
		}

		// 目的地坐标转换为定点数
		int FP_dMapX = dx << 4;
		int FP_dMapY = dy << 4;
		int FP_mapXX = FP_mapX;
		int FP_mapYY = FP_mapY;

		// 距离坐标差
		int x = FP_dMapX - FP_mapXX;
		int y = FP_dMapY - FP_mapYY;
		// 计算出需要走的步数，只计直线距离
		int totalStep = (x * x + y * y) / (FP_speed2);
		// 开根号
		totalStep = (int) Math.sqrt(totalStep);

		if (totalStep == 0) {// 是防止人物卡在某个地图坐标上
			return true;
		} else {
			int x1, y1, FP_nSpeedX, FP_nSpeedY;
			while (totalStep > 0) {
				// 移动距离坐标差
				x = FP_dMapX - FP_mapXX;
				y = FP_dMapY - FP_mapYY;
				// 计算每步需要移动的dx，dy
				FP_nSpeedX = x / totalStep;
				FP_nSpeedY = y / totalStep;
				// 走完这一步后应该到达的x y坐标
				x1 = FP_mapXX + FP_nSpeedX;
				y1 = FP_mapYY + FP_nSpeedY;

				totalStep--;
				// 根据地图坐标计算是否与地形碰撞
				if (hitTest(x1 >> 4, y1 >> 4) != 0) {
					return false;
				}
				FP_mapXX = x1;
				FP_mapYY = y1;
			}
		}

		return true;
	}

	/**
	 * Collects the free points along the way in scene coordinates. sanxian uses FP_speed2 as the
	 * squared step; otherwise a fixed squared step replaces it.
	 */
	public short[][] GetCanMovep2p(int dx, int dy, boolean sanxian) {
		Vector dxy = new Vector();
		int speedsT;
		if(sanxian){
			speedsT=FP_speed2;
		}else{
			speedsT=123904;
		}
		short[][] xy = new short[1][2];
		xy[0][0]=this.mapX;
		xy[0][1]=this.mapY;
		
		if ((mapX == dx) && (mapY == dy)) {
			return xy;
		}

		// 目的地坐标转换为定点数
		int FP_dMapX = dx << 4;
		int FP_dMapY = dy << 4;
		int FP_mapXX = FP_mapX;
		int FP_mapYY = FP_mapY;

		// 距离坐标差
		int x = FP_dMapX - FP_mapXX;
		int y = FP_dMapY - FP_mapYY;
		// 计算出需要走的步数，只计直线距离
		int totalStep = (x * x + y * y) / (speedsT);
		// 开根号
		totalStep = (int) Math.sqrt(totalStep);

			// A blocked step is not committed: the walker stays at the last free point and aims
			// again from there with one step fewer. Returns only the farthest free point for
			// sanxian, otherwise all of them, or just the current position when none were found.
			int x1, y1, FP_nSpeedX, FP_nSpeedY;
			/** 记录下这个人能到达的点，将最远的点作为可用点，选中并摆放 */
			while (totalStep > 0) {
				// 移动距离坐标差
				x = FP_dMapX - FP_mapXX;
				y = FP_dMapY - FP_mapYY;
				// 计算每步需要移动的dx，dy
				FP_nSpeedX = x / totalStep;
				FP_nSpeedY = y / totalStep;
				// 走完这一步后应该到达的x y坐标
				x1 = FP_mapXX + FP_nSpeedX;
				y1 = FP_mapYY + FP_nSpeedY;

				totalStep--;
				// 根据地图坐标计算是否与地形碰撞
				if (hitTest(x1 >> 4, y1 >> 4) == 0) {
					int[] xyt = new int[2];
					xyt[0] = x1;
					xyt[1] = y1;
					dxy.addElement(xyt);
					
					FP_mapXX = x1;
					FP_mapYY = y1;
				}
			}
			int size = dxy.size();
			if(size>0){
				if(sanxian){
					//三闲是取最远距离
				    xy = new short[1][2];
					int[] xyInt=(int[])dxy.lastElement();
					xy[0][0]=(short) (xyInt[0]>>4);
					xy[0][1]=(short) (xyInt[1]>>4);
				}else{
					xy = new short[size][2];
					for(int i=0;i<size;i++){
						int[] xyInt=(int[])dxy.elementAt(i);
						xy[i][0]=(short) (xyInt[0]>>4);
						xy[i][1]=(short) (xyInt[1]>>4);
					}
				}
			}
		return xy;
	}

	// 说话泡泡

	public void Pop(GL10 gl,String words) {
		// Width is the text width + 10, capped at 150, and height is lines * sfh + 10, capped at
		// 70. With sfh 20 and three lines the height is 70 and (70 - 10) / 20 = 3 lines are drawn;
		// lines beyond that are dropped.
		int w, h;
		if ((SayInPop == 1) && CanShowPop) {
			if (PopTime * 1000 < Utils.getTime() - StartPop) {
				SayInPop = 0;
			} else {

				int temp = Defaults.stringWidth(words) + 10;
				if (temp > 150) {
					w = 150;
				} else {
					w = temp;
				}
				String[] s = FontUtils.refreashChat(FontUtils.splitStringOneScreen(words, w - 10));

				temp = s.length * Defaults.sfh + 10;
				if (temp > 70) {
					h = 70;
				} else {
					h = temp;
				}

				int screenX = this.mapX - scene.screen_mapx;
				int screenY = this.mapY - scene.screen_mapy
						- (this.xianZhiFlag[8] ? (this.boundY2 - this.boundY1) : 0);

				// The bubble's right edge sits 30 units right of the head and its bottom 20 below
				// the name line.
				int x = screenX + 1;
				int y = screenY - Defaults.sfh + by1;
				x -= w - 30;
				y -= h - 20;
				// The fill is clipped to the bubble, then the saved clip bounds are restored
				// before the borders and text are drawn.
				Rect rect = GLClipArea.getClipBounds();
				GLClipArea.begin(x, y, w, h);

				GUtils.setColor(0x882C2512);
				GUtils.fillRect(gl, x, y, w, h);
				GLClipArea.begin(rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
				GUtils.setColor(0x00121212);
				GUtils.drawRect(gl, x + 1, y + 1, w - 3, h - 3);
				GUtils.setColor(0x00D6FF37);
				GUtils.drawRect(gl, x, y, w - 1, h - 1);

				if (this.type == 2) {
					GUtils.setColor(0xFFF9DF00);
				} else {
					GUtils.setColor(0x00FFFFFF);
				}

				for (int i = 0; i < (h - 10) / Defaults.sfh; i++) {
					UIUtils.drawStringWithImage(gl, s[i], x + 5, y + 5 + Defaults.sfh * i, null, null);
				}
			}
		}

	}

	/**
	 * For other players, drawn in place of the body layer by renderGLImageClip; released on
	 * release and by setHair.
	 */
	public GImageData hair;
	public String HairName;
	
	/**
	 * Releases any previous hair image; -1 leaves no hair, so the body is drawn as is.
	 */
	public void setHair(int id, String name) {
		HairName = name;
		if(hair!=null)
		{
			GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE, hair.id);
			hair= null;
		}
		if (id != -1) {
			hair = (GImageData) GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE, String.valueOf(id), true);
		}
	}

}
