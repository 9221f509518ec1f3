/*
 * Models a player character as a sprite: character stats, currencies, titles and social fields,
 * plus the per-frame movement, auto-fight and drawing logic. update() branches on actionType and
 * controlType: the main hero walks by direction (moveByDir), follows a parsed cell path (setPath,
 * then mainHeroAutoWalk) or heads for an NPC, and other cases fall through to moveNPC with
 * follow-up handling on arrival. Key events enter through processKeyEvent, which always ends the
 * auto-fight lock before onKeyPressed or onKeyReleased change direction and walking state.
 * Positions are kept in fixed point with 4 fractional bits (FP_ fields; >> 4 gives pixels). The
 * game world is told about movement through sendSpriteMoveMessage when the direction changes, when
 * walking starts or stops, and every 500 ms of accumulated frame time while moving.
 */
package com.evvevia.sprite;

import com.evvevia.data.GImageData;
import com.evvevia.findway.AutoWalkManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.genius.GGeniusTreeData;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.mapobject.GTransferArea;
import com.evvevia.specific.GSEObject;
import com.evvevia.ui.GameUi;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class GUser extends GSprite {
	/**
	 * Has the same value as the controlType that update() treats as main-hero path following.
	 */
	public static final byte MOVE2POINTER = 99;
	// -----------------------------------------------public
	// 其它---------------------------------------------------
	/** 能否在灵泉名使用 */
	public boolean canUseRecPointerInGeniusTree = false;
	/** 灵泉名列表是否开启 */
	public boolean openGeniusTreeList = false;
	/** 可使用时间点 */
	public long vipExpireTimeNode = 0;
	/** Vip使用过期时间，单位为秒 */
	public int vipExpireTime = 0;

	/** 金币 */
	public int goldCoin;
	/** 绑定金币 */
	public int unbindGoldCoin;
	/** 天币 */
	public int skyMoney;
	/** 泉人技能点 */
	public byte geniusTreeId;
	/** 现金币（白银） */
	public long money;
	/** 性别 */
	public byte sex;
	/** 职业 */
	public byte job;

	/** 经验 */
	public int exp = 20;
	/** 升级经验 */
	public int nextExp = 100;
	/** 外形装备 */
	public RoleOutfit[] outFitOn = new RoleOutfit[14];
	/** 穿戴时外形装备的特效状态，用于控制刷新时间间隔和表情显示帧数范围 */
	public Vector[] outfitSEState = new Vector[14];
	/** 是否是决斗 */
	public boolean Duel = false;
	/** 可分配属性点 */
	public short canUsedPoint = 10;
	/** 是否是红名 */
	public boolean HongMing = false;
	/** 是否是臭帝 */
	public boolean ChouDi = false;

	/** 影响力 */
	public int nationHonor;
	/** 军衔 */
	public String title = "平民";
	/** 帮派名 */
	public String bangPaiName = "无";
	/** 帮会官衔 */
	public byte gangDuty;
	/** 帮派id */
	public int gangId;
	/** 帮会贡献度 */
	public int gangHonor;
	/** 结义名 */
	public String JieYiName = "无";
	/** 配偶名 */
	public String PeiOu = "无";
	/** 神号 */
	public String shenHao = "";
	/** 是否双倍经验 */
	public boolean shuangBeiExp = false;
	/** 恶名值 */
	public int badName = 0;
	/** 帮会称号 **/
	public String gangNickName = "";

	/** 攻击速度 */
	public byte attackSpeed;
	/** 可视范围 */
	public int viewRadius;

	/** 特殊称号 */
	public String specialShow;
	/** 特殊称号字体颜色 */
	public byte specialShowColorFlog;
	/** 特殊称号图标id */
	private int specialShowIconID = -1;
	/** 称号图片 */
	private GLClip img;

	/** 挂机范围 */
	public static final int disGuaJi = 400;
	/**
	 * Anchor point recorded when auto-fight starts; setGuaJi and update send the hero back here
	 * once it leaves the disGuaJi range around it.
	 */
	public short GuaJiX;
	public short GuaJiY;
	public byte guajiRedNameNPC = 0;
	/**
	 * 1 while auto-fight is active, 0 otherwise. While 1, mainHeroAutoWalk widens its arrival
	 * distance to 40 pixels and hitTest ignores transfer areas.
	 */
	public byte autoAttackGuaJi = 0; // 是否正在自动挂机
	/**
	 * The constructor replaces this with a new GBattleHorse, and release() releases it and sets it
	 * back to null.
	 */
	public GBattleHorse battlehorse = null; // 战骑
	// 已经学习的技能列表，key值为skillPos
	public Hashtable onSkillList = new Hashtable();

	/**
	 * Per-axis speed for diagonal steps. This start value is replaced by moveByDir (FP_speed * 7 /
	 * 10 on every call) and by setSpeed, so 0.7 of the straight speed keeps a diagonal step about
	 * as long as a straight one.
	 */
	protected int FP_speedY225 = speed * 36 / 10;
	protected int FP_speedX225 = speed * 36 / 10;

	// ------------------------------天赋技能树----------------------
	public int[][] AtrrbuiteHash = new int[59][2];

	/** 天赋树数据 */
	public GGeniusTreeData geniusTree = null;

	// 自动走路---------------------------------------------------------
	/** 是否是自己 */
	public boolean isMainHero = false;
	/** 最后一次移动方向 */
	private byte lastDir = -1;
	/** 挂机时选中的目标 */
	public GSprite guajiChoice = null;
	// 自动走路控制
	/** 路径数据 */
	public int[] PathXY = null;
	/** 路径长度 */
	private int pathLength = 0;
	/** 路线节点指标 */
	public int pathIndex = 0;
	/**
	 * Arrival distance in whole pixels for mainHeroAutoWalk; it is reset to 10 on each call, or 40
	 * during auto-fight.
	 */
	int dis = 10;

	/**
	 * 0 for plain four-way movement. 1 and 2 are set by onKeyPressed for the diagonal keys -51 to
	 * -54, and they choose which diagonal each cardinal direction becomes inside moveByDir.
	 */
	public byte isRock = 0;

	/**
	 * index must be within 0..13, the size of outFitOn; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setRoleOutfit(int index, RoleOutfit ro) {
		outFitOn[index] = ro;
	}

	/**
	 * Each outfit slot gets its own empty Vector here, so renderImageClip can call size() on any
	 * slot without a null check; release() empties these Vectors but does not drop them.
	 */
	public GUser() {
		type = 3;
		layer = 1;
		store = 1;
		poolId = 3;
		geniusTree = null;
		isMainHero = false;
		lastDir = -1;
		guajiChoice = null;
		PathXY = null;
		pathLength = 0;
		pathIndex = 0;
		dis = 10;
		isRock = 0;
		for (int i = 0; i < outFitOn.length; i++) {
			outFitOn[i] = null;
			outfitSEState[i] = new Vector();
		}
		controlType = 0;
		alpha = 0; // 初始为全透明
		battlehorse = new GBattleHorse(this);

	}

	/**
	 * 设置职业
	 */
	public void setJob(byte job) {
		this.job = job;
		// Cleared whenever the job changes; changeOutfitImage copies effectImage into
		// imageDataList[0][5] for outfit index 4.
		effectImage = null; // 第一次时会获得图片
	}

	/**
	 * 专为广播本地精灵定位方法，setPos方法有待优化
	 * 
	 */
	@Override
	final protected void setPos1(int x, int y) {
		super.setPos1(x, y);
		// Only the main hero moves the camera. The window origin is the hero position minus half
		// the window size, e.g. mapX 800 with WW2 240 puts the window at 560.
		if (isMainHero) {
			scene.setWinPos(mapX - scene.WW2, mapY - scene.WH2);
			// 平行移动背景地图
			if (scene.backMapId != -1) {
				// The background map scrolls at a quarter of the hero's speed (>> 2) for parallax,
				// e.g. mapX 800 and WW2 240 give a background window X of 200 - 240 = -40.
				scene.backGScene.setWinPos((mapX >> 2) - scene.WW2, (mapY >> 2) - scene.WH2);
			}
		}
	}

	/**
	 * 按方向移动
	 * 
	 */
	final protected void moveByDir() {
		// Up to five candidate directions come from DIRORDER for the current facing; the first one
		// whose target point passes hitTest is taken. Odd-index candidates are only tried while
		// rightHand is set.
		byte[] dirs = DIRORDER[dir];
		moved = false;
		// FP_speed * 7 / 10 is the per-axis speed on a diagonal, recomputed every call so speed
		// changes take effect at once.
		FP_speedX225 = FP_speedY225 = (FP_speed * 7) / 10;
		for (int i = 0; i < 5; i++) {
			if ((i & 1) > 0 && !rightHand) {
				continue;
			}
			byte tdir = dirs[i];
			if (tdir == DIR_UP) {
				if (isRock == 2) {
					FP_nowSpeedX = FP_speedX225;
					FP_nowSpeedY = -FP_speedY225;
				} else if (isRock == 1) {
					FP_nowSpeedX = -FP_speedX225;
					FP_nowSpeedY = -FP_speedY225;
				} else {
					FP_nowSpeedY = -FP_speed;
					FP_nowSpeedX = 0;
				}
			} else if (tdir == DIR_RIGHT) {
				if (isRock == 2) {
					FP_nowSpeedX = FP_speedX225;
					FP_nowSpeedY = -FP_speedY225;
				} else if (isRock == 1) {
					FP_nowSpeedX = FP_speedX225;
					FP_nowSpeedY = FP_speedY225;
				} else {
					FP_nowSpeedX = (FP_speed);
					FP_nowSpeedY = 0;
				}
			} else if (tdir == DIR_DOWN) {
				if (isRock == 2) {
					FP_nowSpeedX = FP_speedX225;
					FP_nowSpeedY = (FP_speedY225);
				} else if (isRock == 1) {
					FP_nowSpeedX = -FP_speedX225;
					FP_nowSpeedY = (FP_speedY225);
				} else {
					FP_nowSpeedX = 0;
					FP_nowSpeedY = (FP_speed);
				}
			} else if (tdir == DIR_LEFT) {
				if (isRock == 2) {
					FP_nowSpeedX = -FP_speedX225;
					FP_nowSpeedY = -FP_speedY225;
				} else if (isRock == 1) {
					FP_nowSpeedX = -FP_speedX225;
					FP_nowSpeedY = FP_speedY225;
				} else {
					FP_nowSpeedX = -FP_speed;
					FP_nowSpeedY = 0;
				}
			} else if (tdir == DIR_UPRIGHT) {
				FP_nowSpeedX = FP_speedX225;
				FP_nowSpeedY = -FP_speedY225;
			} else if (tdir == DIR_DOWNLEFT) {
				FP_nowSpeedX = -FP_speedX225;
				FP_nowSpeedY = FP_speedY225;
			} else if (tdir == DIR_UPLEFT) {
				FP_nowSpeedX = -FP_speedX225;
				FP_nowSpeedY = -FP_speedY225;
			} else if (tdir == DIR_DOWNRIGHT) {
				FP_nowSpeedX = (FP_speedX225);
				FP_nowSpeedY = (FP_speedY225);
			}

			// Steps are scaled to the last frame's duration against a 50 ms base, e.g. FP_speed 64
			// with a 100 ms frame gives 128 fixed units, i.e. 8 pixels.
			FP_nowSpeedX = FP_nowSpeedX * GameScreen.lastFrameTimeTaken / 50;
			FP_nowSpeedY = FP_nowSpeedY * GameScreen.lastFrameTimeTaken / 50;

			int x = FP_nowSpeedX + FP_mapX;
			int y = FP_nowSpeedY + FP_mapY;

			// >> 4 drops the fractional bits to get pixel coordinates for hitTest and setPos1.
			int x1 = x >> 4;
			int y1 = y >> 4;
			// A long frame can move the sprite at most 47 pixels per axis in one step, below the
			// 48-pixel cell size used by setPath; the clamped pixel value is shifted back into
			// fixed point, which drops the fraction.
			if (Utils.abs(x1 - mapX) > 47) {
				if (x1 > mapX) {
					x1 = mapX + 47;
				} else {
					x1 = mapX - 47;
				}
				x = x1 << 4;
			}
			if (Utils.abs(y1 - mapY) > 47) {
				if (y1 - mapY > 0) {
					y1 = mapY + 47;
				} else {
					y1 = mapY - 47;
				}
				y = y1 << 4;
			}
			// 0 means the point is free. 2 comes from the override below when a transfer area was
			// entered. Any other result counts as blocked, and the loop tries the next candidate.
			int hit = hitTest(x1, y1);

			if (hit == 0) {
				// Success on the first candidate turns rightHand on; success on an even-index
				// fallback turns it off, which changes which candidates the next call will skip.
				if (i == 0) {
					rightHand = true;
				} else {
					if ((i & 1) == 0 && rightHand) {
						rightHand = false;
					}
				}
				moved = true;
				FP_mapX = x;
				FP_mapY = y;
				setPos1(x1, y1);

				// --------------------------添加的方向标志判断--------------------
				if (lastDir != tdir) {
					// The world is only told about the move when the actual step direction
					// changes. Resetting nowMoveTick restarts the 500 ms periodic report in
					// update().
					Log.i("User MOVE ", "GUser moveByDir" + (int) dir + "," + (int) (tdir));
					scene.gameWorld.sendSpriteMoveMessage(this);
					nowMoveTick = 0;
					lastDir = tdir;
				}

				return;
			} else if (hit == 2) {
				// A scene change has already been sent by hitTest, so no other direction is tried.
				return;
			}
		}
	}

	/**
	 * u must not be null, because it is read before anything else. When chooseGuaji is true,
	 * auto-fight starts: the hero stops, the flag is reported, and the current position becomes
	 * the anchor.
	 */
	public void setGuaJi(boolean chooseGuaji, GSprite u) {// 左摇杆快捷攻击

		scene.choicedSpriteId = u.intId;
		scene.choicedSpriteType = u.type;

		if (chooseGuaji == true) {
			leftStep = 0;
			this.setActType((byte) 0);
			this.setAction((byte) 0, dir);
			autoAttackGuaJi = 1;
			if (scene.gameWorld != null)
				scene.gameWorld.sendSpriteAutoGuaJi(autoAttackGuaJi);
			GuaJiX = mapX;
			GuaJiY = mapY;
			scene.gameWorld.clearSkillLead();
		}

		// When the hero is outside the disGuaJi range of the anchor, as tested by testInterRound,
		// it walks back with controlType 5; update clears that type on arrival.
		if (!Utils.testInterRound(GuaJiX, GuaJiY, mapX, mapY, disGuaJi)) {
			setMoveDestPos(GuaJiX, GuaJiY, (byte) 3);
			controlType = 5;
		} else {
			if (skillPos == -1) {
				// The quick action is called first with true and, only when that returns true,
				// again with false. Then autoAttack is set and the hero stands still.
				if (scene.gameWorld.useQuickNomarlAttack(true)) {
					this.setActType((byte) 0);
					this.setAction((byte) 0, dir);
					scene.gameWorld.useQuickNomarlAttack(false);
					scene.gameWorld.autoAttack = true;
					controlType = 0;
					leftStep = 0;
				} else {
					setMoveDestPos(u.mapX, u.mapY, (byte) 3);
					// When no attack is possible the hero walks toward the target with controlType
					// 99. With no PathXY, mainHeroAutoWalk just moves to this point and then ends
					// the walk through initPath, stopping 40 pixels short because auto-fight is
					// on.
					controlType = 99;
					skillPos = -1;
				}
			} else {

				if (scene.gameWorld.useQuickSkill(skillPos, true)) {
					this.setActType((byte) 0);
					this.setAction((byte) 0, dir);
					scene.gameWorld.useQuickSkill(skillPos, false);
					scene.gameWorld.autoAttack = true;
					controlType = 0;
					leftStep = 0;
				} else {
					setMoveDestPos(u.mapX, u.mapY, (byte) 3);
					controlType = 99;
					skillPos = -1;
				}
			}
		}
	}

	/**
	 * The target is guajiChoice while it stays visibleReady, otherwise the scene's pick from
	 * getGuaJiAttackSprite2. The scene selection is only rewritten when the earlier choice is
	 * reused, and a null target just makes the hero stand.
	 */
	public void setGuaJi(boolean chooseGuaji) {

		GSprite u = scene.getGuaJiAttackSprite2();
		if (guajiChoice == null) {
			guajiChoice = u;
		} else {
			if (guajiChoice.visibleReady == true) {
				u = guajiChoice;
				scene.choicedSpriteId = u.intId;
				scene.choicedSpriteType = u.type;
			} else {
				guajiChoice = u;
			}
		}
		if (u != null) {

			if (chooseGuaji == true) {
				leftStep = 0;
				this.setActType((byte) 0);
				this.setAction((byte) 0, dir);
				autoAttackGuaJi = 1;
				if (scene.gameWorld != null)
					scene.gameWorld.sendSpriteAutoGuaJi(autoAttackGuaJi);
				GuaJiX = mapX;
				GuaJiY = mapY;
				scene.gameWorld.clearSkillLead();
			}

			if (!Utils.testInterRound(GuaJiX, GuaJiY, mapX, mapY, disGuaJi)) {
				setMoveDestPos(GuaJiX, GuaJiY, (byte) 3);
				controlType = 5;
			} else {
				if (skillPos == -1) {
					if (scene.gameWorld.useQuickNomarlAttack(true)) {
						this.setActType((byte) 0);
						this.setAction((byte) 0, dir);
						scene.gameWorld.useQuickNomarlAttack(false);
						scene.gameWorld.autoAttack = true;
						controlType = 0;
						leftStep = 0;
					} else {
						setMoveDestPos(u.mapX, u.mapY, (byte) 3);
						controlType = 99;
						skillPos = -1;
					}
				} else {

					if (scene.gameWorld.useQuickSkill(skillPos, true)) {
						this.setActType((byte) 0);
						this.setAction((byte) 0, dir);
						scene.gameWorld.useQuickSkill(skillPos, false);
						scene.gameWorld.autoAttack = true;
						controlType = 0;
						leftStep = 0;
					} else {
						setMoveDestPos(u.mapX, u.mapY, (byte) 3);
						controlType = 99;
						skillPos = -1;
					}
				}
			}

		} else {
			leftStep = 0;
			this.setActType((byte) 0);
			this.setAction((byte) 0, dir);
		}

	}

	/**
	 * 清除攻击时自动挂机锁定
	 * 
	 */
	public void clearGuaJi() {
		// Does nothing unless auto-fight is active, so calling it on every key event is cheap.
		if (autoAttackGuaJi == 1) {
			guajiChoice = null;
			autoAttackGuaJi = 0;
			if (scene.gameWorld != null)
				scene.gameWorld.sendSpriteAutoGuaJi(autoAttackGuaJi);
			controlType = 0;
			leftStep = 0;
			this.setActType((byte) 0);
			this.setAction((byte) 0, dir);
		}
	}

	// 自动走路的路径initPath，主要用于结束自动走路
	public void initPath() {
		// Ends any walk completely: control goes back to manual (0), the path is dropped, the stop
		// is reported and the hero screen effect is turned off.
		controlType = 0;
		PathXY = null;
		pathIndex = 0;
		pathLength = 0;
		moved = false;
		leftStep = 0;
		Log.i("User MOVE ", "GUser initPath");
		nowMoveTick = 0;
		scene.gameWorld.sendSpriteMoveMessage(this);
		scene.gameWorld.screen.disableHeroScreenSe();
	}

	/**
	 * Drops only the path data and reports the position; controlType and the movement flags stay
	 * as they are.
	 */
	public void initPath2() {
		PathXY = null;
		pathIndex = 0;
		pathLength = 0;
		scene.gameWorld.sendSpriteMoveMessage(this);
	}

	/**
	 * strPath holds comma-separated decimal cell coordinates as x,y pairs. Every character that is
	 * not a comma is added to the current value as a digit, and each comma starts the next value.
	 */
	public void setPath(String strPath, int winX, int winY, boolean isTouch) {
		// 清除指针事件缓存
		PointerUtil.clearPressPointer();
		PointerUtil.clearReleasePointer();
		PointerUtil.s_iPointerDraggedY = -1;
		PointerUtil.s_iPointerDraggedX = -1;

		if (strPath != null) {
			Log.i("setPath路径", "" + strPath);
			initPath();
			actionType = 1;
			int nLength = 0;
			controlType = 99;
			// Sized to the string length, which is enough because every value takes at least one
			// character.
			int[] pathXY = new int[strPath.length()];
			int i;
			for (i = 0; i < strPath.length(); i++) {
				char c = strPath.charAt(i);
				// 当前字符不是逗号这解析有效字符
				if ((char) ',' != c) {
					// 逗点的ACSII码为44
					pathXY[nLength] = pathXY[nLength] * 10 + (c - 48);
				}
				// 否则开始解析下一个字符
				else {
					// 存储坐标
					nLength++;
				}
			}
			// 存储一个坐标
			nLength++;
			PathXY = new int[nLength];

			for (i = 0; i < nLength; i += 2) {
				if (i + 3 < nLength && ((pathXY[i + 2] == pathXY[i] && pathXY[i + 2 + 1] < pathXY[i + 1])
						|| (pathXY[i + 2] > pathXY[i] && pathXY[i + 2 + 1] < pathXY[i + 1])
						|| (pathXY[i + 2] > pathXY[i] && pathXY[i + 2 + 1] == pathXY[i + 1])
						|| (pathXY[i + 2] > pathXY[i] && pathXY[i + 2 + 1] > pathXY[i + 1])
						|| (pathXY[i + 2] == pathXY[i] && pathXY[i + 2 + 1] > pathXY[i + 1])
						|| (pathXY[i + 2] < pathXY[i] && pathXY[i + 2 + 1] > pathXY[i + 1])
						|| (pathXY[i + 2] < pathXY[i] && pathXY[i + 2 + 1] == pathXY[i + 1])
						|| (pathXY[i + 2] < pathXY[i] && pathXY[i + 2 + 1] < pathXY[i + 1]))) {
				}
				// pathLength counts ints, not nodes, so it ends up as twice the number of nodes.
				PathXY[pathLength++] = pathXY[i];
				PathXY[pathLength++] = pathXY[i + 1];
			}

			for (i = 0; i < pathLength; i++) {
				if (i % 2 != 0) {
					// Each cell index is turned into the pixel centre of a 48-pixel cell plus the
					// window offset, e.g. "3,5,4,5" with offsets 0,0 becomes 168,264,216,264.
					PathXY[i] = PathXY[i] * 48 + 24 + winY;
				} else {
					PathXY[i] = PathXY[i] * 48 + 24 + winX;
				}
			}
			// Dividing by 48 turns the first node back into a cell; if that is the hero's own
			// cell, following starts at the second node.
			if (PathXY[0] / 48 == gridX && (PathXY[1] / 48) == gridY) {
				// 说明在同一格
				pathIndex = 2;
			}
			if (!isTouch) {
				// For non-touch paths, the final node is pushed 12 pixels further along both axes.
				PathXY[pathLength - 2] += 12;
				PathXY[pathLength - 1] += 12;
			}

			// Nothing is started when the skip above already passes the last node, e.g. a
			// single-node path in the hero's own cell.
			if (pathIndex <= pathLength - 1) {
				setMoveDestPos(PathXY[pathIndex], PathXY[pathIndex + 1], (byte) 3);
			}
		} else {
			// With no path, only the hero screen effect is turned off; controlType and the current
			// movement are left alone.
			scene.gameWorld.screen.disableHeroScreenSe();
			Log.e("路径为空", "无法自动寻径");
		}
	}

	private void mainHeroAutoWalk() {
		int x = FP_destMapX - FP_mapX;
		int y = FP_destMapY - FP_mapY;
		// Fixed-point distance to the current destination; >> 4 below turns it into pixels, e.g.
		// offsets 96 and 128 give 160, i.e. 10 pixels, which is not yet under the limit of 10.
		int totalValue = (int) Math.pow((x * x + y * y), 0.5);
		dis = 10;
		if (autoAttackGuaJi == 1)
			dis = 40;
		if ((totalValue >> 4) < dis) {
			// Arrived at the last node: the walk ends. If an NPC was queued in npcLeadId, that NPC
			// (type 2) is selected and key code -5 is replayed on the game world once before the
			// queue is cleared.
			if (PathXY == null || pathIndex >= pathLength) {
				Log.e("mainHeroAutoWalk=============================", "没有路径节点了，需要重置路径 scene.gameWorld.npcLeadId=" + scene.gameWorld.npcLeadId);
				initPath();
				setActType((byte) 0);
				setAction((byte) 0, dir);
				Log.i("ViewRenWuTip.ZhuRoleQuestId", "ViewRenWuTip.ZhuRoleQuestId=" + scene.gameWorld.npcLeadId);
				if (scene.gameWorld.npcLeadId != -1) {
					scene.choicedSpriteType = 2;
					scene.choicedSpriteId = scene.gameWorld.npcLeadId;
					scene.gameWorld.keyEvent(-5, true);
					scene.gameWorld.npcLeadId = -1;
				}
				return;
			} else {
				// Moves on to the next node. When this steps past the end, no new destination is
				// set, and the next frame's arrival check ends the walk.
				pathIndex += 2;
				if (pathIndex < pathLength) {
					setMoveDestPos(PathXY[pathIndex], PathXY[pathIndex + 1], (byte) 3);
					scene.gameWorld.sendSpriteMoveMessage(this);
					x = FP_destMapX - FP_mapX;
					y = FP_destMapY - FP_mapY;
					int i = (int) Math.pow((x * x + y * y), 0.5);
				}
			}
		}
		moveNPC();
		// The hit test at the current position lets the main-hero override notice a transfer area
		// during automatic walking.
		hitTest(this.mapX, this.mapY);
		if (scene.gameWorld.screen.lg != null) {
			scene.gameWorld.screen.lg.chekStart();
		}
	}

	/**
	 * Same node stepping as mainHeroAutoWalk, with a fixed 10-pixel arrival distance. At the end
	 * it replays key -5 only if an NPC (type 2) is currently selected, and it does not use
	 * npcLeadId.
	 */
	private void mainHeroAutoWalkToNpc() {
		int x = FP_destMapX - FP_mapX;
		int y = FP_destMapY - FP_mapY;
		int totalValue = (int) Math.pow((x * x + y * y), 0.5);
		if (totalValue >> 4 < 10) {
			if (PathXY == null || pathIndex >= pathLength) {
				initPath();
				setActType((byte) 0);
				setAction((byte) 0, dir);
				if (scene.choicedSpriteType == 2 && scene.choicedSpriteId != -1) {
					scene.gameWorld.keyEvent(-5, true);
				}
				return;
			} else {
				pathIndex += 2;
				if (pathIndex < pathLength) {
					setMoveDestPos(PathXY[pathIndex], PathXY[pathIndex + 1], (byte) 3);
					scene.gameWorld.sendSpriteMoveMessage(this);
					x = FP_destMapX - FP_mapX;
					y = FP_destMapY - FP_mapY;
					int i = (int) Math.pow((x * x + y * y), 0.5);
				}
			}
		}
		moveNPC();
		hitTest(this.mapX, this.mapY);
	}

	/**
	 * Unlike the two methods above, this moves the hero itself instead of calling moveNPC: it
	 * turns toward the target and takes a step of frame-scaled length along the straight line.
	 */
	private void mainHeroAutoWalkToNpc2() {
		int x = FP_destMapX - FP_mapX;
		int y = FP_destMapY - FP_mapY;
		int totalValue = (int) Math.pow((x * x + y * y), 0.5);
		if (totalValue >> 4 < 10) {
			if (PathXY == null || pathIndex >= pathLength) {
				initPath();
				setActType((byte) 0);
				setAction((byte) 0, dir);
				if (scene.choicedSpriteType == 2 && scene.choicedSpriteId != -1) {
					scene.gameWorld.keyEvent(-5, true);
				}
				return;
			} else {
				pathIndex += 2;
				if (pathIndex < pathLength) {
					setMoveDestPos(PathXY[pathIndex], PathXY[pathIndex + 1], (byte) 3);
					scene.gameWorld.sendSpriteMoveMessage(this);
					x = FP_destMapX - FP_mapX;
					y = FP_destMapY - FP_mapY;
					totalValue = (int) Math.pow((x * x + y * y), 0.5);
				}
			}
		}
		// 方向自动转动
		byte tdir = Utils.getFaceDirection(x, y);
		this.setActType((byte) 1);
		this.setAction((byte) 3, tdir);
		// 计算移动距离
		int FP_nowSpeed = (FP_speed * GameScreen.lastFrameTimeTaken + 50) / 50;
		// The step is split along the line to the target, e.g. offsets 300,400 with length 500 and
		// speed 43 give steps of 25 and 34.
		FP_nowSpeedX = x * FP_nowSpeed / totalValue;
		FP_nowSpeedY = y * FP_nowSpeed / totalValue;
		int x1 = FP_mapX + FP_nowSpeedX;
		int y1 = FP_mapY + FP_nowSpeedY;
		// The return value is not used, so the position advances whatever the test reports.
		hitTest(x1 >> 4, y1 >> 4);

		// 更新此精灵位置
		FP_mapX = x1;
		FP_mapY = y1;

		setPos1(FP_mapX >> 4, FP_mapY >> 4);
	}

	@Override
	public byte update() {
		// actionType 1 is walking; the three main-hero branches below each add the frame time to
		// nowMoveTick and report the position every 500 ms.
		if (actionType == 1) {
			if (isMainHero && 0 == controlType) {
				// 更新用户位置
				moveByDir();
				nowMoveTick += GameScreen.lastFrameTimeTaken;
				if (nowMoveTick >= 500) {
					scene.gameWorld.sendSpriteMoveMessage(this);
					nowMoveTick = 0;
				}

			} else if (isMainHero && 99 == controlType) {
				// 主角自动行走
				mainHeroAutoWalk();
				nowMoveTick += GameScreen.lastFrameTimeTaken;

				if (nowMoveTick >= 500) {
					scene.gameWorld.sendSpriteMoveMessage(this);
					nowMoveTick = 0;
				}
			} else if (isMainHero && 98 == controlType) {
				// 主角自动行走走到NPC
				mainHeroAutoWalkToNpc();
				nowMoveTick += GameScreen.lastFrameTimeTaken;

				if (nowMoveTick >= 500) {
					scene.gameWorld.sendSpriteMoveMessage(this);
					nowMoveTick = 0;
				}
			} else {
				// 更新其它精灵位置
				// 精灵朝目标点移动
				moveNPC();
				if (!moved) {
					// 到达默认位置
					this.setActType((byte) 0);
					this.setAction((byte) 0, dir);
					if (isMainHero) {
						if (99 == controlType) {
							if (PathXY != null && pathIndex < pathLength) {
								// 继续移动
								setMoveDestPos(PathXY[pathIndex], PathXY[pathIndex + 1], (byte) 3);
								scene.gameWorld.sendSpriteMoveMessage(this);
								pathIndex += 2;
							} else {
								// 路径结束
								initPath();
							}
						}
					}
					// controlType 4 restores the speed stored in nSpeed on arrival; 5 marks the
					// return to the auto-fight anchor and just ends here.
					if (controlType == 4) {
						setSpeed(nSpeed, true);
						controlType = 0;
					} else if (controlType == 5) {
						controlType = 0;
					}

					if (controlType == 6) {
						controlType = 0; // 只起提示作用，并不影响周期疯狂内流程
						if (crazyMovePosIndex % 20 > 0) {
							// 当前是全屏疯狂，此时应马上进入短暂的停留动画，即起到暂停作用
							crazyStopTick = 50;
							startCrazy();
						}
					}
				}

				// controlType 1 is the one main-hero mode without the periodic 500 ms position
				// report.
				if ((controlType != 1) && isMainHero) {
					nowMoveTick += GameScreen.lastFrameTimeTaken;
					if (nowMoveTick >= 500) {
						Log.i("Update User MOVE ", "GUser update 5 ");
						scene.gameWorld.sendSpriteMoveMessage(this);
						nowMoveTick = 0;
					}
				}

				// controlType 3 is only acted on for the local user: after each move step it
				// retries the quick attack or skill until that succeeds, and then it stops with
				// controlType 0.
				if (controlType == 3) {
					if (intId == scene.user.intId) {
						if (skillPos == -1) {
							if (scene.gameWorld.useQuickNomarlAttack(true)) {
								this.setActType((byte) 0);
								this.setAction((byte) 0, dir);
								Log.i("Update User MOVE ", "GUser update 3");
								scene.gameWorld.sendSpriteMoveMessage(this);
								scene.gameWorld.useQuickNomarlAttack(false);
								scene.gameWorld.autoAttack = true;
								controlType = 0;
								leftStep = 0;
							}
						} else {

							if (scene.gameWorld.useQuickSkill(skillPos, true)) {
								this.setActType((byte) 0);
								this.setAction((byte) 0, dir);
								Log.i("Update User MOVE ", "GUser update 4");
								scene.gameWorld.sendSpriteMoveMessage(this);
								scene.gameWorld.useQuickSkill(skillPos, false);
								scene.gameWorld.autoAttack = true;
								controlType = 0;
								leftStep = 0;
							}
						}
					}
				}

			}

		} else if ((actionType == 0) && autoAttackGuaJi == 1 && isMainHero) {
			// 主角在挂机状态，如果没有攻击挂机对象需要继续进行攻击
			if (scene.choicedSpriteId == this.intId && scene.choicedSpriteType == 3) {
				if (!chooseEnemyInGuaJiArea()) {
					setMoveDestPos(GuaJiX, GuaJiY, (byte) 3);
					controlType = 5;
					guajiChoice = null;
				}
			} else {
				if (scene.gameWorld.useQuickNomarlAttack(true)) {
					setGuaJi(false);
				} else {
					scene.choicedSpriteId = this.intId;
					scene.choicedSpriteType = 3;
				}
			}
		}
		// The base update runs after the movement above, so it sees this frame's position and
		// action.
		super.update();

		updateAutoRecover();

		// 1 when the sprite is fully initialised and visible, else 0.
		return (byte) ((initState == INIT_STATE_INITED && visible) ? 1 : 0);
	}

	private void updateAutoRecover() {
		if (isMainHero)
			scene.gameWorld.updateAutoRecover();
	}

	/**
	 * Returns true only when auto-fight is on, the hero is walking or standing, and a target (the
	 * kept guajiChoice or the scene's pick) was found and handed to setGuaJi.
	 */
	private boolean chooseEnemyInGuaJiArea() {
		boolean rst = false;
		if (autoAttackGuaJi == 1 && isMainHero) {
			if (actionType == 1 || actionType == 0) {
				GSprite u;
				if (guajiChoice == null)
					u = scene.getGuaJiAttackSprite2();
				else
					u = guajiChoice;

				if (u != null) {
					guajiChoice = u;
					setGuaJi(false, u);
					rst = true;
				}
			}
		}
		return rst;
	}

	// 键盘
	public void onKeyReleased(int keyCode) {
		// These are the same eight direction keys that onKeyPressed handles; releasing any of them
		// stops the hero and reports the stop.
		if (keyCode == (-1) || keyCode == (-2) || keyCode == (-3) || keyCode == (-4) || keyCode == (-51)
				|| keyCode == (-52) || keyCode == (-53) || keyCode == (-54)) {
			// 停止移动
			controlType = 0;
			this.setActType((byte) 0);
			this.setAction((byte) 0, dir);

			scene.gameWorld.stillMove = false;
			scene.gameWorld.sendSpriteMoveMessage(this);
		}
	}

	/**
	 * The four cardinal keys set isRock 0. The keys -51 to -54 keep the current facing when it is
	 * one of two allowed ones and choose isRock so that both facings move the same way in
	 * moveByDir. For example, -51 with isRock 2 moves by (+FP_speedX225, -FP_speedY225) whether
	 * the hero faces up or right.
	 */
	public void onKeyPressed(int keyCode) {
		byte oldDir = dir;
		byte newDir = -1;
		if (keyCode == (-1)) {
			newDir = DIR_UP;
			isRock = 0;
		} else if (keyCode == (-2)) {
			newDir = DIR_DOWN;
			isRock = 0;
		} else if (keyCode == (-3)) {
			newDir = DIR_LEFT;
			isRock = 0;
		} else if (keyCode == (-4)) {
			newDir = DIR_RIGHT;
			isRock = 0;
		} else if (keyCode == (-51)) {
			if (oldDir == DIR_UP || oldDir == DIR_RIGHT)
				newDir = oldDir;
			else
				newDir = DIR_UP;
			isRock = 2;
		} else if (keyCode == (-52)) {
			if (oldDir == DIR_UP) {
				newDir = oldDir;
				isRock = 1;
			} else if (oldDir == DIR_LEFT) {
				newDir = oldDir;
				isRock = 2;
			} else {
				newDir = DIR_UP;
				isRock = 1;
			}
		} else if (keyCode == (-53)) {
			if (oldDir == DIR_DOWN) {
				newDir = oldDir;
				isRock = 2;
			} else if (oldDir == DIR_RIGHT) {
				newDir = oldDir;
				isRock = 1;
			} else {
				newDir = DIR_DOWN;
				isRock = 2;
			}
		} else if (keyCode == (-54)) {
			if (oldDir == DIR_DOWN || oldDir == DIR_LEFT)
				newDir = oldDir;
			else
				newDir = DIR_DOWN;
			isRock = 1;
		}
		if (keyCode == (-1) || keyCode == (-2) || keyCode == (-3) || keyCode == (-4) || keyCode == (-51)
				|| keyCode == (-52) || keyCode == (-53) || keyCode == (-54)) {
			// 开始移动
			if (scene.gameWorld.stillMove) {// 已经在移动中
				// While already moving, an active auto-walk is cancelled first, leaving the hero
				// standing toward newDir; only a change of direction then restarts walking.
				if (AutoWalkManager.isAutoWalk()) {
					this.setActType((byte) 0);
					this.setAction((byte) 0, newDir);
					scene.gameWorld.stillMove = false;
					AutoWalkManager.clearWay();
					controlType = 0;
					nowMoveTick = 0;
					scene.gameWorld.sendSpriteMoveMessage(this);
				}
				if (oldDir != newDir) {
					this.setActType((byte) 1);
					this.setAction((byte) 3, newDir);
					controlType = 0;
					nowMoveTick = 0;
					scene.gameWorld.sendSpriteMoveMessage(this);
				}
			} else {
				// Starting from a standstill always begins walking in newDir and sets stillMove,
				// which later presses use to tell a turn from a start.
				this.setActType((byte) 1);
				this.setAction((byte) 3, newDir);
				controlType = 0;
				scene.gameWorld.stillMove = true;
				nowMoveTick = 0;
				Log.i("User MOVE ", "从停止到开始行走。这里应该发送move消息。");
				scene.gameWorld.sendSpriteMoveMessage(this);
			}
			if (scene.gameWorld.screen.lg != null) {
				scene.gameWorld.screen.lg.chekStart();
				scene.gameWorld.screen.lg.chekStart(4);
			}
		}
	}

	public void processKeyEvent(int keyCode, boolean pressed) {
		// Any key event ends auto-fight first, even when xianZhiFlag[0] then stops the key from
		// reaching the movement handlers.
		clearGuaJi();
		if (!xianZhiFlag[0]) {
			if (pressed) {
				onKeyPressed(keyCode);
			} else {
				onKeyReleased(keyCode);
			}
		}
	}

	/**
	 * The outfit state Vectors are emptied rather than replaced, so they remain non-null;
	 * battlehorse is null afterwards.
	 */
	@Override
	public void release() {
		super.release();
		onSkillList.clear();
		for (byte i = 0; i < 14; i++) {
			outFitOn[i] = null;
			outfitSEState[i].removeAllElements();
		}
		guajiChoice = null;
		if (battlehorse != null)
			battlehorse.Release();
		battlehorse = null;
	}

	/**
	 * Resets position, links and visibility of the main hero but keeps skills, outfits and
	 * battlehorse, unlike release().
	 */
	public void releaseMainHero() {
		distancenext = null;
		distancepre = null;
		cleanSpecialEffect();
		bloodUp.removeAllElements();
		mapY = 0;
		mapX = 0;
		gridY = 0;
		gridX = 0;
		pre = null;
		next = null;
		gnext = null;
		gpre = null;
		visible = false;
		moved = false;
	}

	@Override
	protected int hitTest(int toX, int toY) {
		int flag = super.hitTest(toX, toY);
		// For the main hero, a free point inside a transfer area triggers a scene change unless
		// auto-fight is on. The result 2 makes moveByDir stop trying other directions, and it is
		// returned even when gameScreenState 40 suppresses the messages.
		if (flag == 0 && isMainHero) {
			GTransferArea ta = scene.isInTransferAreaG(scene.sceneX2GridX(toX), scene.sceneY2GridY(toY));
			if (ta != null && autoAttackGuaJi != 1) { // 挂机时不触发传送点
				scene.gameWorld.stillMove = false;
				if (scene.gameWorld.gameScreenState != 40) {
					this.setActType((byte) 0);
					this.setAction((byte) 0, dir);
					nowMoveTick = 0;
					Log.i("User MOVE ", "GUser hitTest");
					scene.gameWorld.sendSpriteMoveMessage(this);
					scene.gameWorld.sendChangeSceneMessage(ta.id);
					scene.gameWorld.screen.userMove.clearMove();
				}
				flag = 2;
			}
		}
		return flag;
	}

	@Override
	public void changeOutfitImage(short[][] outfitImageIdList, int outfitIndex) {
		// Outfit indexes 5 and 6 are never applied. With outlineType 1, only index 4 is applied.
		// Index 4 also switches imageDataList[0][5] between effectImage and null, depending on
		// whether an image list is given.
		if (imageDataList != null) {
			if (outfitIndex < imageDataIdList.length && outfitIndex >= 0 && supportChangeImage) {
				if (outfitIndex == 5 || outfitIndex == 6) {
					return;
				}
				if (outlineType == 1 && outfitIndex != 4) {
					return;
				}
				if (outfitIndex == 4) {
					if (outfitImageIdList == null) {
						imageDataList[0][5] = null;
					} else {
						imageDataList[0][5] = effectImage;
					}
				}
				_changeOutfitImage(outfitImageIdList, outfitIndex);
			}
		}
	}

	@Override
	public String getName() {
		// A non-empty gang nickname is added in brackets in front, e.g. nickname "Guard" and name
		// "Hero" give "[Guard]Hero".
		String palyerName = name;
		if (!gangNickName.equals("")) {
			palyerName = "[" + gangNickName + "]" + palyerName;
		}
		return palyerName;
	}

	public void setSpeed(int _speed, boolean isScene) {
		super.setSpeed(_speed, isScene, false);
		// Recomputes the diagonal speed from the new speed in fixed point, e.g. speed 10 gives
		// (160 * 7) / 100 = 11.
		FP_speedX225 = FP_speedY225 = ((speed << 4) * 7 / 100);
	}

	@Override
	public void onLevelUp(short firstOption, short secondOption, short thirdOption) {
		// isup works as a two-call handshake: a local level-up that is not option 2 or 4 sets it
		// to 2, and the next onLevelUp call then runs the base handling and resets it to 0. Option
		// 2 also sends the auto skill-point message. Options 2 and 4 set isup to 1, which blocks
		// both steps until something else changes it.
		if (scene.gameWorld.isup == 2) {
			super.onLevelUp(firstOption, secondOption, thirdOption);
			scene.gameWorld.isup = 0;
			scene.gameWorld.roleUpOn[0] = false;
		} else if (intId == scene.user.intId) {
			if (firstOption == 2) {// 学习技能
				scene.gameWorld.sendAutoAddSkillPointMessage();
				scene.gameWorld.isup = 1;
			}
			if (firstOption == 4) {
				scene.gameWorld.isup = 1;
			}
			if (scene.gameWorld.isup != 1)
				scene.gameWorld.isup = 2;
		}
	}

	/**
	 * 渲染图片帧
	 * 
	 * @param imageData
	 *            图片数据
	 * @param imageIndex
	 *            图片下标
	 * @param clipIndex
	 *            图片帧
	 * @param offsetx
	 *            X偏移
	 * @param offsety
	 *            Y偏移
	 * @param x
	 *            绘制X点
	 * @param y
	 *            绘制Y点
	 * @param transform
	 *            旋转类型
	 */
	public void renderImageClip(GL10 gl, GImageData imageData, int imageIndex, int clipIndex, int offsetx, int offsety,
			int x, int y, byte transform) {
		// The base clip is always drawn. Outfit effects below are only added when not blocked by
		// xianZhiFlag[6], outlineType 1 or a screen quality index above 0.
		super.renderGLImageClip(gl, imageData, imageIndex, clipIndex, offsetx, offsety, x, y, transform);
		
		if(xianZhiFlag[6]) {
			return;
		}
		
		if(outlineType == 1) {
			return;
		}
		
		// 不在此处渲染特效
		if(GameScreen.screenQuilityIndex > 0) {
			return;
		}
		
		// Maps the image part to an outfit slot; -1 means this part has no outfit effects.
		int outfitPos = CommonConstants.IMAGEPOS_OUTFITPOS_MAPPING[imageIndex];
		if(outfitPos == -1) {
			return;
		}
		
		Vector outfitStates = outfitSEState[outfitPos];
		int stateCount = outfitStates.size();
		if(stateCount == 0) {
			return;
		}
		
		boolean flipReverseX = (transform & 2) != 0;
		boolean flipReverseY = (transform & 1) != 0;
		
		int gw = 0;
		int gh = 0;
		int refx = 0;
		int refy = 0; // 参考坐标
		int clipIndex1 = clipIndex * 6;
		// Frame size and reference point are read from the clips table at clipIndex * 6. Alpha
		// frames (imageType 4) store them as two bytes each, high byte first, while ordinary
		// frames use single entries.
		if (imageData.imageType == 4) { // 如果是alpha帧
			gw = ((imageData.clips[clipIndex1 + 6]
					& 0x00ff) << 8) | (imageData.clips[clipIndex1 + 7] & 0x00ff);
			gh = ((imageData.clips[clipIndex1 + 4]
					& 0x00ff) << 8) | (imageData.clips[clipIndex1 + 5] & 0x00ff);
			refx = (short) (((imageData.clips[clipIndex1 + 8] & 0x00ff) << 8)
					| (imageData.clips[clipIndex1 + 9] & 0x00ff));
			refy = (short) (((imageData.clips[clipIndex1 + 10] & 0x00ff) << 8)
					| (imageData.clips[clipIndex1 + 11] & 0x00ff));

			if (flipReverseX) {
				// Mirroring moves the reference to the other side of the frame, e.g. width 40 and
				// refx -10 become -39 + 10 = -29.
				refx = -(gw - 1) - refx;
			}
			if (flipReverseY) {
				refy = -(gh - 1) - refy;
			}
		} else {
			// 普通帧
			gw = imageData.clips[clipIndex1 + 3];
			gh = imageData.clips[clipIndex1 + 2];

			if (flipReverseX) {
				refx = -(gw - 1) - imageData.clips[clipIndex1 + 4];
			} else {
				refx = imageData.clips[clipIndex1 + 4];
			}

			if (flipReverseY) {
				refy = -(gh - 1) - imageData.clips[clipIndex1 + 5];
			} else {
				refy = imageData.clips[clipIndex1 + 5];
			}
			
		}
		
		short[] outfitState = null;
		for(int i = 0; i < stateCount; ++i) {
			outfitState = (short[]) outfitStates.elementAt(i);
			// Each state is a short[] of effect id pair, period and counter. The counter advances
			// once per render of this clip, so a period of 30 adds one effect every 30 renders,
			// placed at the frame's reference position.
			++outfitState[3]; //outfitState[3]为计数，达到outfitState[2]时挂接特效
			if(outfitState[3] >= outfitState[2]) {
				GSEObject seObject = addSpecialEffect(outfitState[0], outfitState[1], Utils.random(10), 0, 0);
				if(seObject != null) {
					seObject.type = 1;
					seObject.setOffsetPos(x + refx + offsetOX, y + refy + offsetOY, gw, gh);
				}
				
				outfitState[3] = 0;
			}
		}
	}
	
	@Override
	public void drawSpecialShow(GL10 gl, int pX, int pY, int anchor) {
		if(specialShow != null && !specialShow.equals("")) {
			// The title is centred on pX. When an icon is present it is drawn 38 scaled pixels to
			// the left of the text start, and titleX is restored so the text itself does not move.
			int titleX = pX - (Defaults.stringWidth(specialShow) >> 1);
			if(img != null){
				titleX-=Start.getW2(38);
				this.img.draw(gl, Start.getXO(titleX), Start.getYO(pY-6));
				titleX+=Start.getW2(38);
			}
			
			int colorIndex = 0;
			// A colour flag outside the ChengHaoQualityColor table falls back to colour 0.
			if(specialShowColorFlog >= 0 && specialShowColorFlog < CommonConstants.ChengHaoQualityColor.length) {
				colorIndex = specialShowColorFlog;
			}
			
			FontUtils.drawBoundString(specialShow, Start.getXO(titleX), Start.getYO(pY),
					CommonConstants.ChengHaoQualityColor[colorIndex], gl);
		}
	}
	
	public void setSpecialShow(String show, byte specialShowQualityFlog, int IconID) {
		specialShow = show;
		specialShowColorFlog = specialShowQualityFlog;
		// The icon is only looked up again when the id changes. img is whatever ChengHaoImg holds
		// for that key at this moment, and drawSpecialShow skips the icon while it is null.
		if(specialShowIconID != IconID ){
			specialShowIconID = IconID;
			scene.gameWorld.getChengHaoIcon(specialShowIconID);
			img = (GLClip)scene.gameWorld.ChengHaoImg.get("" + specialShowIconID);
		}
	}
	
	@Override
	public void drawSelected(short screenX, short screenY, GLClip hpLeft, GLClip mpLeft, GLClip txtHpBg1,
			GLClip txtHpBg2, GLClip hpCloud, GL10 gl) {
		super.drawSelected(screenX, screenY, hpLeft, mpLeft, txtHpBg1, txtHpBg2, hpCloud, gl);
		
		// The job icon is cut from a strip of 16-pixel cells at offset job * 16.
		UIUtils.showFr(Defaults.jobIcon, screenX + 5, screenY + 45, job * 16, 0, 16, 16, gl);

		if(hpCloud != null) {
			// The markers are placed along the bars by scaling the rates with 104/100 and 97/100,
			// e.g. a rate of 50 puts them 52 and 48 pixels along.
			hpCloud.draw(gl, screenX + 65 + (scene.gameWorld.arHpRate * 104) / 100, screenY + 24);
			hpCloud.draw(gl, screenX + 66 + (scene.gameWorld.arMpRate * 97) / 100, screenY + 35);
		}
	}
	
	public void drawName(GL10 gl, int namePanelX, int namePanelY, int namePanelW, int namePanelH, int nameColor,
			GameUi dialog) {
		String st = getName();
		if(st == null || st.length() < 1) {
			return;
		}
		int w = FontUtils.getStringWidth(st);
		int h = namePanelH;
		if (h <= 0) {
			h = Defaults.sfh;
		}
		
		int mask = Defaults.TOP_LEFT;
		
		// The special title is drawn one font height above the name, which is centred on
		// namePanelX.
		drawSpecialShow(gl, namePanelX, namePanelY - Defaults.sfh, 0x11);
		
		int color = nameColor;
		FontUtils.drawString(st, namePanelX - (w >> 1), namePanelY, mask, -1, color, gl);
	}
	
	private long handleVIPExpireTime() {
		long cur_time = Utils.getTime();
		// The remaining seconds are reduced by the whole seconds elapsed since the last check, and
		// then the check time moves to now. For example, 3600 s left and 5000 ms elapsed give
		// 3595.
		vipExpireTime = (int) (vipExpireTime - (cur_time - vipExpireTimeNode) / 1000L);
		vipExpireTimeNode = cur_time;
		return vipExpireTime;
	}

	public boolean checkUserVip() {
		// Every call also advances the countdown, so the result is true only while some whole
		// seconds remain.
		return handleVIPExpireTime() > 0 ? true : false;
	}
}
