/*
 * Drives the animated companion object drawn beside a GSprite. setObjectDataId loads its
 * GObjectData through GDataManager. update, called each tick, picks the animation for the current
 * action and direction and advances the frame. draw or drawGL then renders it relative to the
 * owner. Action type 5 acts as a lock that update clears when the animation finishes.
 */
package com.evvevia.sprite;

import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;

import javax.microedition.khronos.opengles.GL10;

public class GFabao {
    public GObjectData objectData;
    protected byte actionType = -1;
    protected byte actionId = 0;
    protected byte dir;
    protected int nowFrame;
    public byte quality;
    protected short animDataIndex = -1;
    protected GSprite sprite;
    public boolean inited = false;

    /**
     * Unless forced, the new type is refused while this object or its owning sprite is in action
     * type 5, so that action can finish its cycle first.
     */
    public final void setActType(byte aType, boolean bForce) {
        if (bForce) {
            this.actionType = aType;
        } else if (this.actionType != 5 && this.sprite.actionType != 5) {
            this.actionType = aType;
        }
    }

    public final void setAction(byte s, byte direction, boolean now) {
        // A request for -1, or for the action and direction already shown, is ignored. Otherwise
        // the direction always changes, even when the type-5 lock blocks the action change.
        if ((this.actionId != s || this.dir != direction) && s != -1) {
            this.dir = direction;
            if (now) {
                this.actionId = s;
                this.nowFrame = 0;
            } else if (this.actionType != 5 && this.sprite.actionType != 5) {
                this.actionId = s;
                this.nowFrame = 0;
            }
        }
    }

    public void setObjectDataId(short aObjectDataId) {
        if (this.objectData != null) {
            // Asking again for the loaded id keeps the current data and frame.
            if (this.objectData.getIntId() == aObjectDataId) {
                return;
            }
            GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT, this.objectData.id);
            this.objectData = null;
            // Cleared so draw skips this object until update looks up an index in the new data.
            this.animDataIndex = -1;
        }
        this.nowFrame = 0;
        if (aObjectDataId != -1) {
            this.objectData = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(aObjectDataId), false);
        }
    }

    public void draw(GL10 g, int myX, int myY) {
        if (this.sprite.scene != null && this.sprite.visible && this.objectData != null) {
            if (this.objectData.isReady() && this.animDataIndex != -1) {
                // dir indexes a four-entry table, so it must be 0..3. Directions 0 and 1 place the
                // object 18 pixels left, and 2 and 3 place it 18 pixels right. The vertical offset
                // is two thirds of by1, e.g. by1 = -60 gives -40.
                int tempX = myX + new byte[]{-18, -18, 18, 18}[this.dir] + ((int) this.sprite.offsetOX);
                int tempY = myY + (((int) this.sprite.by1) * 2) / 3 + ((int) this.sprite.offsetOX);
                this.objectData.setClip(this.sprite.scene);
                this.objectData.drawGLAnimFrame(g, this.animDataIndex, this.nowFrame, tempX, tempY, false, false, null, this.sprite.alpha);
                this.objectData.resetClip();
            }
        }
    }

    public void drawGL(GL10 g, int myX, int myY) {
        if (this.sprite.scene != null && this.sprite.visible && this.objectData != null) {
            if (this.objectData.isReady() && this.animDataIndex != -1) {
                // Same placement as draw but with a wider left offset of 58 and the full by1 as
                // the vertical offset.
                int tempX = myX + new byte[]{-58, -58, 18, 18}[this.dir] + ((int) this.sprite.offsetOX);
                int tempY = myY + ((int) this.sprite.by1) + ((int) this.sprite.offsetOX);
                this.objectData.setClip(this.sprite.scene);
                this.objectData.drawGLAnimFrame(g, this.animDataIndex, this.nowFrame, tempX, tempY, false, false, null, this.sprite.alpha);
                this.objectData.resetClip();
            }
        }
    }

    public void update() {
        if (this.objectData != null) {
            short animation;
            // When the data has no animation for this action and direction, index 1 is used as a
            // fallback.
            this.animDataIndex = this.objectData.getActionAnimDataIndex((byte) 0, this.actionId, this.dir);
            if (this.animDataIndex == -1) {
                animation = 1;
            } else {
                animation = this.animDataIndex;
            }
            this.animDataIndex = animation;
            int view = this.objectData.getAnimFrameNum(animation);
            this.nowFrame++;
            // On wrap, a finished type-5 action drops back to type 0 and action 0, which releases
            // the lock checked by setActType and setAction.
            if (this.nowFrame >= view) {
                if (this.actionType == 5) {
                    this.actionType = 0;
                    this.actionId = 0;
                }
                this.nowFrame = 0;
            }
        }
    }

    public void release() {
        if (this.objectData != null) {
            GDataManager.releaseObjectData(GDataManager.DATATYPE_OBJECT, this.objectData.id);
            this.objectData = null;
        }
    }
}
