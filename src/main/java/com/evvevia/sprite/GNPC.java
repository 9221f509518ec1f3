/*
 * Non-player character sprite layered on GSprite. update runs its movement and scripted control
 * states. It also runs optional idle wandering among five nearby points. When the main user comes
 * within range it plays a trigger action and sends trigger words as a chat line or a pop bubble.
 * setFlag turns a flag array into the icon list that drawName shows above the name, either as
 * flashing mission markers or flag frames. getName adds bracketed flag names. release restores the
 * defaults so the object can be set up again.
 */
package com.evvevia.sprite;

import com.evvevia.game.ChatMessage;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.image.GLImage;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class GNPC extends GSprite {
    public static final byte AutoMoveMaxTick = 30;
    public static final int CONTROLTICK = 100;
    public static final byte FLAG_CANSAYSOMTHING = (byte) -1;
    public static final byte xy = (byte) 10;
    public static GLImage flagImage = null;
    public static final byte showInfoWidth = (byte) 40;
    public boolean mainUserInView;
    /**
     * 0 means no wandering, 1 means wandering between autoMovePos points, and 2 means paused after
     * releaseMineControl until controlTick reaches 100.
     */
    public byte autoControlType = (byte) 0;
    public int controlTick = 0;
    /**
     * Five (x, y) pairs, created lazily around the position the NPC had when wandering started.
     */
    public short[] autoMovePos = null;
    public byte tickAutoMove = (byte) 0;
    public byte[] iconList = null;
    public byte isTrggerEvent = (byte) 0;
    /**
     * Action played when the main user comes into range; -1 disables it.
     */
    public byte triggerActionId = (byte) -1;
    public short selfSEObjectId = (short) -1;
    public short selfSEId = (short) -1;
    public short targetSEObjectId = (short) -1;
    public short targetSEId = (short) -1;
    public String triggerWords = "";
    protected boolean picOnTop = false;
    public byte[] Flag = null;
    private boolean showFlag = true;
    private int frame = 0;

    public GNPC() {
        this.type = (byte) 2;
        this.poolId = (byte) 2;
        Flag = null;
    }

    /**
     * The waypoints are the start point and points 10 units left, right, down and up; being built
     * once keeps the wandering anchored there. The absolute value of Utils.rand(5) selects a pair.
     * For example, 3 reads entries 6 and 7, which is (mapX, mapY + 10).
     */
    public void initAutoMove() {
        if (this.autoMovePos == null) {
            this.autoMovePos = new short[10];
            this.autoMovePos[0] = (short) this.mapX;
            this.autoMovePos[1] = (short) this.mapY;
            this.autoMovePos[2] = (short) (this.mapX - 10);
            this.autoMovePos[3] = (short) this.mapY;
            this.autoMovePos[4] = (short) (this.mapX + 10);
            this.autoMovePos[5] = (short) this.mapY;
            this.autoMovePos[6] = (short) this.mapX;
            this.autoMovePos[7] = (short) (this.mapY + 10);
            this.autoMovePos[8] = (short) this.mapX;
            this.autoMovePos[9] = (short) (this.mapY - 10);
        }
        this.tickAutoMove = (byte) 0;
        this.autoControlType = (byte) 1;
        int tempT = Utils.abs(Utils.rand(5));
        setMoveDestPos(this.autoMovePos[tempT * 2], this.autoMovePos[(tempT * 2) + 1], (byte) 3);
    }

    /**
     * Only an NPC that is already wandering enters the pause, and its counter restarts at 0.
     */
    public void releaseMineControl() {
        if (this.autoControlType > (byte) 0) {
            this.autoControlType = (byte) 2;
            this.controlTick = 0;
        }
    }

    /**
     * A non-null array must have at least one element because Flag[0] is read. A first value of 4
     * or less shows only that single icon; otherwise the whole array serves as the icon list. Any
     * non-null array turns on the icon and pop bubble, and null turns both off.
     */
    public void setFlag(byte[] p) {
        this.Flag = p;
        this.iconList = null;
        if (this.Flag != null) {
            if (this.Flag[0] <= 4) {
                this.iconList = new byte[1];
                this.iconList[0] = this.Flag[0];
            } else {
                this.iconList = this.Flag;
            }
        }
        if (this.iconList == null) {
            this.picOnTop = false;
            this.CanShowPop = false;
            return;
        }
        this.picOnTop = true;
        this.CanShowPop = true;
    }

    /**
     * The axis with the larger magnitude decides, and ties go to the horizontal result. For
     * example, (3, -5) gives 0 and (5, 5) gives 1. Two zero inputs give 3.
     */
    public static byte getFaceDirection(int ax, int ay) {
        if (Math.abs(ay) > Math.abs(ax)) {
            if (ay > 0) {
                return (byte) 2;
            }
            return (byte) 0;
        } else if (ax > 0) {
            return (byte) 1;
        } else {
            return (byte) 3;
        }
    }

    @Override
    public byte update() {
        byte ret = (byte) 0;
        // While moving, an NPC that made no step this tick falls back to idle action 0 in its
        // current direction.
        if (this.actionType == (byte) 1) {
            moveNPC();
            if (!this.moved) {
                setActType((byte) 0);
                setAction((byte) 0, this.dir);
            }
            if (this.controlType == (byte) 6) {
                this.controlType = (byte) 0;
                // After a type-6 move, crazy movement resumes with a 50-tick stop unless the
                // position index is a multiple of 20.
                if (this.crazyMovePosIndex % 20 > 0) {
                    this.crazyStopTick = 50;
                    startCrazy();
                }
            }
            if (this.controlType == (byte) 4) {
                setSpeed(this.nSpeed, true, false);
                this.controlType = (byte) 0;
            } else if (this.controlType == (byte) 5) {
                this.controlType = (byte) 0;
            }
        }
        super.update();
        // Only an initialised, visible NPC runs the logic below and returns 1; all other cases
        // return 0.
        if (this.initState == INIT_STATE_INITED) {
            if (this.visible) {
                if (!this.showFlag) {
                    this.showFlag = true;
                }
            } else if (this.showFlag) {
                this.showFlag = false;
            }
            if (this.visible) {
                if (this.autoControlType == (byte) 1) {
                    if (this.actionType == (byte) 0) {
                        this.tickAutoMove = (byte) (this.tickAutoMove + 1);
                        // The counter restarts in initAutoMove, so an idle NPC picks a new point
                        // about every 30 ticks unless xianZhiFlag[0] blocks it.
                        if (this.tickAutoMove >= (byte) 30 && !this.xianZhiFlag[0]) {
                            initAutoMove();
                        }
                    }
                } else if (this.autoControlType == (byte) 2) {
                    if (this.controlTick < 100) {
                        this.controlTick++;
                    } else if (!this.xianZhiFlag[0]) {
                        // Dropping the old points re-anchors wandering at the position where
                        // control was released.
                        this.autoMovePos = null;
                        initAutoMove();
                    }
                }
                GUser my = this.scene.user;
                // The user is in range only inside a 60-unit box on both axes. mainUserInView acts
                // as an edge flag, so the trigger below fires once per entry and the reset fires
                // once per exit.
                if (my.mapX < this.mapX - 60 || my.mapY < this.mapY - 60 || my.mapX > this.mapX + 60 || my.mapY > this.mapY + 60) {
                    if (this.mainUserInView) {
                        // On leaving range, the NPC returns to action 0 only when it is still
                        // playing the trigger action.
                        if (this.isTrggerEvent == (byte) 1 && this.triggerActionId != (byte) -1 && this.actionType == this.triggerActionId) {
                            setAction((byte) 0, this.dir);
                        }
                        this.mainUserInView = false;
                    }
                } else if (!this.mainUserInView) {
                    if (this.isTrggerEvent == (byte) 1) {
                        // The trigger action is played only from idle, so it does not interrupt
                        // movement.
                        if (!(this.triggerActionId == (byte) -1 || this.actionType != (byte) 0)) {
                            setAction(this.triggerActionId, this.dir);
                        }
                        if (!(this.triggerWords.equals("") || !this.CanShowPop)) {
                            String tempTriggerWords = this.triggerWords;
                            // "<pp/>" prefix: show the words in a pop bubble instead of the chat
                            if (this.triggerWords.length() > 5 && this.triggerWords.substring(0, 5).equals("<pp/>")) {
                                // this.id must parse as an int for the sprite lookup.
                                GSprite temp = this.scene.getSpriteFromHash(Integer.parseInt(this.id), (byte) 2);
                                tempTriggerWords = this.triggerWords.substring(5);
                                if (temp != null) {
                                    temp.SayInPop = 1;
                                    temp.StartPop = Utils.getTime();
                                    temp.words = tempTriggerWords;
                                }
                            }
                            // Only words without the prefix still equal triggerWords, so prefixed
                            // words skip the chat line.
                            if (tempTriggerWords.equals(this.triggerWords)) {
                                ChatMessage msg = new ChatMessage();
                                msg.type = (byte) 7;
                                msg.name = this.name;
                                msg.initHightColorGoods(0, 0);
                                msg.initMessage(tempTriggerWords);
                                this.scene.gameWorld.processChatMessageTo(msg.type, msg);
                            }
                        }
                    }
                    this.mainUserInView = true;
                }
                if (this.moved) {
                    this.moved = false;
                }
                ret = (byte) 1;
            }
        }
        return ret;
    }

    /**
     * True below screen quality index 2; drawName then lifts the icon by one font height.
     */
    private boolean testShowName() {
        boolean _showSummonerTitleName = false;
        if (GameScreen.screenQuilityIndex < 2) {
            _showSummonerTitleName = true;
        }
        return _showSummonerTitleName;
    }

    public void draw(GL10 g) {
        super.drawGL(g);
        if (this.initState != INIT_STATE_INITED) {
        }
    }

    @Override
    public String getName() {
        String temp = this.name;
        if (this.Flag == null) {
            return temp;
        }
        byte tempT = (byte) 0;
        while (tempT < this.Flag.length) {
            if (this.Flag[tempT] > (byte) 5) {
                temp = new StringBuilder(String.valueOf(temp)).append("[").append(CommonConstants.NPC_FLAG_NAMES[this.Flag[tempT]]).append("]").toString();
            }
            tempT = (byte) (tempT + 1);
        }
        return temp;
    }

    /**
     * Map position is turned into screen position before the icons are placed.
     */
    public void drawName(GL10 g) {
        super.drawGLName(g);
        int x = this.mapX - this.scene.screen_mapx;
        int y = this.mapY - this.scene.screen_mapy;
        if (this.showFlag) {
            int tempOffsetX = 0;
            int tempOffsetY = 0;
            // Only a single-entry icon list with a value of 4 or less is drawn here.
            if (!(this.iconList == null || this.iconList.length != 1 || this.iconList[0] > (byte) 4)) {
                tempOffsetX = x - 6;
                tempOffsetY = ((this.by1 + y) - 13) - (testShowName() ? Defaults.sfh : 0);
                int width = 0;
                if (this.scene.lowLevel < (byte) 5) {
                    if (this.iconList[0] == (byte) 2) {
                        width = Defaults.MissionFont.rWidth >> 2;
                        // tickCounter % 8 > 4 holds on ticks 5, 6 and 7 of every 8, so the mission
                        // box flashes. Its width is three quarters of the font's rWidth plus 10.
                        if (this.scene.gameWorld.tickCounter % 8 > 4) {
                            UIUtils.paintMissonBox(tempOffsetX, tempOffsetY, (width * 3) + 10, Defaults.MissionFont.rHeight + 4, g);
                            UIUtils.paintMissonFont(tempOffsetX + 5, tempOffsetY + 2, this.iconList[0], g);
                        }
                    } else if (this.iconList[0] == (byte) 0) {
                        width = Defaults.MissionFont.rWidth >> 2;
                        if (this.scene.gameWorld.tickCounter % 8 > 4) {
                            UIUtils.paintMissonBox(tempOffsetX, tempOffsetY, (width * 3) + 10, Defaults.MissionFont.rHeight + 4, g);
                            UIUtils.paintMissonFont(tempOffsetX + 5, tempOffsetY + 2, this.iconList[0], g);
                        }
                    }
                    // Negative values use the 20-pixel flag image strip; values 0..4 use the
                    // mission animations.
                    if (this.iconList[0] < (byte) 0 || this.iconList[0] > (byte) 4) {
                        UIUtils.showFr(flagImage, (tempOffsetX - width) - 6, tempOffsetY, this.iconList[0] * 20, 0, 20, 20, g);
                    } else {
                        drawMissionTask(g, tempOffsetX + 4, tempOffsetY - 10, this.iconList[0]);
                    }
                } else if (this.iconList[0] < (byte) 0 || this.iconList[0] > (byte) 4) {
                    UIUtils.showFr(flagImage, tempOffsetX - width, tempOffsetY, this.iconList[0] * 20, 0, 20, 20, g);
                } else {
                    drawMissionTask(g, tempOffsetX + 4, tempOffsetY - 10, this.iconList[0]);
                }
            }
            Pop(g, this.words);
        }
    }

    /**
     * One shared frame counter advances on each draw and wraps at the chosen animation's frame
     * count. Values 0 and 2 use missionTaskDone animations 1 and 0, value 1 uses missionTaskTalk,
     * and values 3 and 4 use missionTask animations 1 and 0.
     */
    private void drawMissionTask(GL10 g, int x, int y, byte s) {
        if (!(GameScreen.missionTaskDone == null || GameScreen.missionTask == null)) {
            if (s == (byte) 0) {
                GameScreen.missionTaskDone.drawGLAnimFrame(g, (byte) 1, this.frame, x, y, false, false, null, (byte) 0);
                this.frame++;
                if (this.frame >= GameScreen.missionTaskDone.getAnimFrameNum((byte) 1)) {
                    this.frame = 0;
                }
            } else if (s == (byte) 1) {
                GameScreen.missionTaskTalk.drawGLAnimFrame(g, (byte) 0, this.frame, x, y, false, false, null, (byte) 0);
                this.frame++;
                if (this.frame >= GameScreen.missionTaskTalk.getAnimFrameNum((byte) 0)) {
                    this.frame = 0;
                }
            } else if (s == (byte) 2) {
                GameScreen.missionTaskDone.drawGLAnimFrame(g, (byte) 0, this.frame, x, y, false, false, null, (byte) 0);
                this.frame++;
                if (this.frame >= GameScreen.missionTaskDone.getAnimFrameNum((byte) 0)) {
                    this.frame = 0;
                }
            } else if (s == (byte) 3) {
                GameScreen.missionTask.drawGLAnimFrame(g, (byte) 1, this.frame, x, y, false, false, null, (byte) 0);
                this.frame++;
                if (this.frame >= GameScreen.missionTask.getAnimFrameNum((byte) 1)) {
                    this.frame = 0;
                }
            } else if (s == (byte) 4) {
                GameScreen.missionTask.drawGLAnimFrame(g, (byte) 0, this.frame, x, y, false, false, null, (byte) 0);
                this.frame++;
                if (this.frame >= GameScreen.missionTask.getAnimFrameNum((byte) 0)) {
                    this.frame = 0;
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
        this.autoMovePos = null;
        this.iconList = null;
        this.Flag = null;
        this.autoControlType = (byte) 0;
        this.isTrggerEvent = (byte) 0;
        this.triggerActionId = (byte) -1;
        this.selfSEObjectId = (short) -1;
        this.selfSEId = (short) -1;
        this.targetSEObjectId = (short) -1;
        this.targetSEId = (short) -1;
        this.triggerWords = "";
        this.mainUserInView = false;
        this.picOnTop = false;
    }

    @Override
    public void drawGLButtom(GL10 g) {
        super.drawGLButtom(g);
    }

    /**
     * Routes the base name drawing through drawName so that the flag icons and pop bubble are
     * drawn with it.
     */
    @Override
    public void drawGLName(GL10 g) {
        drawName(g);
    }
}
