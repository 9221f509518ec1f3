/*
 * On-screen joystick that moves the player, drawn in the bottom-left corner. On each frame, update
 * reads the shared PointerUtil press, drag and release coordinates. A touch inside the active
 * square goes through figureRock, which turns it into a knob position and one of eight directions.
 * When the direction changes, key-down and key-up codes from the move table are sent to gameWorld.
 * Releasing the stick starts a short spring-back of the knob toward its rest spot. draw and update
 * do nothing while a half menu is open or the default view is hidden; in that case update also
 * resets the stick.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

public class UserMove {

    /**
     * Every position is multiplied by factor, set to 1.0 here, and y values are measured up from
     * the bottom through Defaults.UI_H. With factor 1 the base sits at (60, UI_H-180) and is 120
     * wide, so its centre is (120, UI_H-120), the same as circleCenter. The idle knob at (90,
     * UI_H-150), 60 wide, is centred on that same point.
     */
    public UserMove(GameScreen gs, int xx, int yy, int w, int h) {
        this.gs = gs;
        factor = 1.0f;
        rockOffPos[0] = (int) (factor * 90);
        rockOffPos[1] = (int) (Defaults.UI_H - factor * 150);
        rockBasePos[0] = (int) (factor * 60);
        rockBasePos[1] = (int) (Defaults.UI_H - factor * 180);
        activeArea[0] = (int) (factor * 60);
        activeArea[1] = (int) (Defaults.UI_H - factor * 180);
        // activeArea holds x, y, width and height of the square where a press starts the stick;
        // its values match the base image exactly.
        activeArea[2] = (int) (factor * 120);
        activeArea[3] = (int) (factor * 120);
        rockOnOffWH = (int) (factor * 60);
        rockBaseWH = (int) (factor * 120);
        // Half the knob size, 60 >> 1 = 30, is subtracted from a knob centre to get the top-left
        // corner used for drawing.
        circleOffset = (int) ((rockOnOffWH) >> 1);

        circleCenter[0] = (int) (factor * 120);
        circleCenter[1] = (int) (Defaults.UI_H - factor * 120);
        // The knob centre is clamped to a radius of 75, which is 15 more than the base's radius of
        // 60, so the knob can overhang the base.
        circleRadius = (int) (75 * factor);

        rockBase = GUtils.createImage(rockBasePath);
        rockOff = GUtils.createImage(rockOffPath);
        rockOn = GUtils.createImage(rockOnPath);
    }

    /**
     * Index into move of the active direction, or -1 when the stick is idle; draw uses it to
     * choose between the pressed and idle knob images.
     */
    private int dir = -1;
    private String rockBasePath = "dg/rock-base.n";
    private String rockOffPath = "dg/rock-off.n";
    private String rockOnPath = "dg/rock-on.n";
    private int[] rockOffPos = new int[2];
    private int[] rockBasePos = new int[2];
    protected int[] activeArea = new int[4];
    protected int[] circleCenter = new int[2];
    /**
     * Sector edges in degrees for figureRock. The angles come from atan2 with y pointing up, so 0
     * is right, 90 is up and -90 is down.
     */
    protected int First = 33;
    protected int Second = 58;
    protected int Third = 122;
    protected int Fourth = 147;
    protected int Fifth = -147;
    protected int Sixth = -122;
    protected int Seventh = -58;
    protected int Eighth = -33;
    // 摇杆活动区域的半径
    protected int circleRadius;
    // 摇杆的宽和高,是圆形的摇杆所以只有一个值
    protected int rockOnOffWH;
    // 摇杆底座的宽和高,是圆形的底座所以只有一个值
    protected int rockBaseWH;
    protected int circleOffset;
    protected int rockOnX, rockOnY;

    protected boolean isAnimBack;
    private int rockAnimCurFrame = 0;
    private int rockAnimDisX;
    private int rockAnimDisY;
    private int rockAnimPosX;
    private int rockAnimPosY;
    /**
     * Number of update frames the spring-back lasts; setAnimOn makes each step about a quarter of
     * the distance, so four steps roughly cover it.
     */
    private int ROCK_ANIM_FRAME = 4;
    /**
     * Direction last reported to gameWorld; update compares it with dir so key events are sent
     * only when the direction changes.
     */
    private int preDir = -1;
    // 角度
    protected int rockAngle;
    // 弧度
    protected double rockRadian;
    protected float factor;
    private GameScreen gs;
    /**
     * Key codes passed to gameWorld.keyEvent, indexed by dir and preDir.
     */
    private final int[] move = {-1, -2, -3, -4, -51, -52, -53, -54};
    private GLClip rockBase;
    private GLClip rockOff;
    private GLClip rockOn;

    /**
     * The base is drawn first and the knob on top of it. The knob uses the pressed image at
     * rockOnX/rockOnY while a direction is set; otherwise it uses the idle image at the
     * spring-back position or, with no animation running, at rest.
     */
    public void draw(GL10 gl) {
        if (!gs.ifHalfMenu() && gs.getIsShowDefault()) {
            // 底盘
            GUtils.drawBitmap(rockBase, rockBasePos[0], rockBasePos[1],
                    rockBaseWH, rockBaseWH, gl);
            // 摇杆
            if (dir != -1) {
                GUtils.drawBitmap(rockOn, rockOnX, rockOnY, rockOnOffWH,
                        rockOnOffWH, gl);
            } else {
                if (isAnimBack) {
                    GUtils.drawBitmap(rockOff, rockAnimPosX, rockAnimPosY,
                            rockOnOffWH, rockOnOffWH, gl);
                } else
                    GUtils.drawBitmap(rockOff, rockOffPos[0], rockOffPos[1],
                            rockOnOffWH, rockOnOffWH, gl);
            }
        }
    }

    public void doEvent(int type, int id, int action) {
    }

    /**
     * y is taken as centre minus py because screen y grows downward, so atan2 yields ordinary
     * angles. For example, a touch 50 right of and 50 above the centre gives 45 degrees at
     * distance 70. That is inside the radius, so the knob centres on the finger and dir becomes 4.
     */
    private void figureRock(int px, int py) {
        // 在直角坐标系中的X,Y坐标
        double x = px - circleCenter[0];
        double y = circleCenter[1] - py;
        // 获取点击点的弧度
        rockRadian = Math.atan2(y, x);
        // 获取点击点的角度
        rockAngle = (int) (Math.toDegrees(rockRadian));

        // 点击的位置距离摇杆的中心点距离
        int distance = (int) Math.sqrt(x * x + y * y);
        // Beyond the radius the knob centre is placed on the circle along the same angle; inside
        // it, the knob follows the finger. Both cases subtract circleOffset to turn a centre into
        // a top-left corner.
        if (distance > circleRadius) {
            rockOnX = (int) (circleCenter[0] + circleRadius
                    * Math.cos(rockRadian) - circleOffset);
            rockOnY = (int) (circleCenter[1] - circleRadius
                    * Math.sin(rockRadian) - circleOffset);
        } else {
            rockOnX = px - circleOffset;
            rockOnY = py - circleOffset;
        }
        // 按角度划分八个方向，dir 为 move 数组的下标
        if (rockAngle <= First && rockAngle >= Eighth) {
            dir = 3;
        } else if (rockAngle >= Second && rockAngle <= Third) {
            dir = 0;
        } else if (rockAngle < Fourth && rockAngle > Fifth) {
            if (rockAngle <= Seventh && rockAngle >= Sixth) {
                dir = 1;
            }
            else if (rockAngle > First && rockAngle < Second) {
                dir = 4;
            }
            else if (rockAngle > Third && rockAngle < Fourth) {
                dir = 5;
            }
            else if (rockAngle > Seventh && rockAngle < Eighth) {
                dir = 6;
            }
            else if (rockAngle > Fifth && rockAngle < Sixth) {
                dir = 7;
            }
        } else {
            dir = 2;
        }
    }

    /**
     * Each frame runs in this order: reset when other UI is open, start or follow the stick,
     * handle a release, then report any change of direction. Each pointer value it acts on is then
     * set to -1, so the same touch is not handled twice.
     */
    public void update() {
        if (!gs.ifHalfMenu() && gs.getIsShowDefault()) {
            // With more than one UI window open, the stick is released and any spring-back is
            // dropped. With exactly one window whose id is not 36, only the stick is released.
            if (gs.uiVec.size() > 1) {
                clearMove();
                setAnimOff();
            } else if (gs.uiVec.size() == 1
                    && ((GameUi) gs.uiVec.elementAt(0)).id != 36) {
                clearMove();
            }
            if (dir == -1) {
                // A stored release point outside the area is discarded so it cannot end the new
                // stick at the release check below. One inside the area, as after a quick tap, is
                // kept and ends the stick in the same frame.
                if (PointerUtil.s_iPointerPressedX != -1 && PointerUtil.s_iPointerPressedY != -1) {
                    if (PointerUtil.isPointerInArea(activeArea[0],
                            PointerUtil.s_iPointerPressedX, activeArea[1],
                            PointerUtil.s_iPointerPressedY, activeArea[2], activeArea[3])) {
                        setAnimOff();
                        figureRock(PointerUtil.s_iPointerPressedX, PointerUtil.s_iPointerPressedY);
                        PointerUtil.s_iPointerPressedX = -1;
                        PointerUtil.s_iPointerPressedY = -1;
                        if (!PointerUtil.isPointerInArea(activeArea[0],
                                PointerUtil.s_iPointerReleasedX, activeArea[1],
                                PointerUtil.s_iPointerReleasedY, activeArea[2], activeArea[3])) {
                            PointerUtil.s_iPointerReleasedY = -1;
                            PointerUtil.s_iPointerReleasedX = -1;
                        }
                    }
                }
                else if (isAnimBack) {
                    // The knob steps toward rest on each axis until it equals the rest coordinate.
                    // The frame count ends the animation after ROCK_ANIM_FRAME frames even if
                    // rounding left it short of rest or carried it past.
                    if (rockAnimPosX != rockOffPos[0]) {
                        rockAnimPosX += rockAnimDisX;
                    } else {
                        rockAnimPosX = rockOffPos[0];
                    }

                    if (rockAnimPosY != rockOffPos[1]) {
                        rockAnimPosY += rockAnimDisY;
                    } else {
                        rockAnimPosY = rockOffPos[1];
                    }

                    rockAnimCurFrame++;
                    if (rockAnimCurFrame >= ROCK_ANIM_FRAME) {
                        setAnimOff();
                    }
                }
            }
            // 当前是摇杆状态
            else {
                // While the stick is active, each new drag point runs figureRock again, updating
                // both the knob position and the direction.
                if (PointerUtil.s_iPointerDraggedX != -1 && PointerUtil.s_iPointerDraggedY != -1) {
                    figureRock(PointerUtil.s_iPointerDraggedX, PointerUtil.s_iPointerDraggedY);
                    PointerUtil.s_iPointerDraggedY = -1;
                    PointerUtil.s_iPointerDraggedX = -1;
                }
            }
            // 释放点一直有效时将返回初始状态
            if (PointerUtil.s_iPointerReleasedX != -1 && PointerUtil.s_iPointerReleasedY != -1) {
                // setAnimOn runs before clearMove because it only starts the animation while dir
                // is still set; in the other order dir would already be -1 and no spring-back
                // would play.
                setAnimOn();
                clearMove();
            }

            // The old direction gets a release (false) first and the new one a press (true); going
            // idle sends only the release, and starting from idle sends only the press.
            if (preDir != dir) {
                if (preDir != -1) {
                    gs.gameWorld.keyEvent(move[preDir], false);
                }
                if (dir != -1) {
                    gs.gameWorld.keyEvent(move[dir], true);
                }
                preDir = dir;
            }

        } else {
            clearMove();
            setAnimOff();
        }
    }

    public void clearMove() {
        // Acts only while a direction is set. It sets dir to -1, calls onKeyReleased(-1) on the
        // player, and drops the stored release point; the key-up for the old code is sent by the
        // preDir check in update.
        if (dir != -1) {
            dir = -1;
            gs.gameWorld.user.onKeyReleased(-1);
            PointerUtil.s_iPointerReleasedX = -1;
            PointerUtil.s_iPointerReleasedY = -1;
        }
    }

    /**
     * 播放一个摇杆复位的Start
     */
    private void setAnimOn() {
        // Each axis step is the distance to rest shifted right by 2. For example, a knob at x 60
        // with rest at 90 gives distance 30 and step 7, while a distance of -30 gives -8, because
        // >> rounds toward negative infinity. Only positive distances of 1 to 3 shift to 0, and
        // those are raised to a step of 1 so the knob still moves.
        if (dir != -1) {
            isAnimBack = true;
            rockAnimCurFrame = 0;
            rockAnimPosX = rockOnX;
            rockAnimPosY = rockOnY;
            int temp = rockOffPos[0] - rockAnimPosX;
            int tp = temp >> 2;
            if (temp == 0) {
                tp = 0;
            } else if (tp == 0) {
                if (temp > 0) {
                    tp = 1;
                } else {
                    tp = -1;
                }
            }
            rockAnimDisX = tp;

            temp = rockOffPos[1] - rockAnimPosY;
            tp = temp >> 2;
            if (temp == 0) {
                tp = 0;
            } else if (tp == 0) {
                if (temp > 0) {
                    tp = 1;
                } else {
                    tp = -1;
                }
            }
            rockAnimDisY = tp;
        }
    }

    /**
     * 播放一个摇杆复位的End
     */
    private void setAnimOff() {
        // Ends the spring-back: the animated position is placed at rest and both steps are set to
        // zero.
        isAnimBack = false;
        rockAnimCurFrame = 0;
        rockAnimPosX = rockOffPos[0];
        rockAnimPosY = rockOffPos[1];
        rockAnimDisX = 0;
        rockAnimDisY = 0;
    }

}
