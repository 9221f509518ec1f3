/*
 * Holds one battle mount for a GSprite: its id, object id, name, state string and outfit, plus the
 * GObjectData that GDataManager loads for the object id. InitBattleHorse is the entry point and
 * reloads data only when the mount changes. Release returns the data to GDataManager and drops the
 * outfit.
 */
package com.evvevia.sprite;

import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;
import com.evvevia.goods.RoleGoods;

public class GBattleHorse {
    private int id;
    private short BattleHorseObjectID = -1;
    public String name;
    public String BattleHorseState;
    public RoleGoods[] BattleHorseOutFit = null;
    private GSprite user = null;
    private GObjectData BattleHorseObjectData = null;

    public GBattleHorse(GSprite user) {
        this.user = user;
    }

    public int getID() {
        return this.id;
    }

    public short getObjectID() {
        return this.BattleHorseObjectID;
    }

    public String getName() {
        return this.name;
    }

    public RoleGoods[] getOutFit() {
        return this.BattleHorseOutFit;
    }

    /**
     * Builds a parallel array of outfit icon ids, with -1 for each empty slot; returns null when
     * no outfit is set.
     */
    public short[] getOutFitIconId() {
        short[] ret;
        if (this.BattleHorseOutFit == null) {
            ret = null;
        } else {
            ret = new short[this.BattleHorseOutFit.length];
            for (byte i = 0; i < this.BattleHorseOutFit.length; i = (byte) (i + 1)) {
                if (this.BattleHorseOutFit[i] != null) {
                    ret[i] = this.BattleHorseOutFit[i].iconId;
                } else {
                    ret[i] = -1;
                }
            }
        }
        return ret;
    }

    public String getState() {
        return this.BattleHorseState;
    }

    public boolean InitBattleHorse(short baseHorseID, String name, String szBattleHorseState, int id) {
        // A changed object id or id counts as a new mount: the old data is released before the new
        // values are stored. Otherwise only the state string is refreshed.
        if (this.BattleHorseObjectID != baseHorseID || this.id != id) {
            Release();
            this.BattleHorseObjectID = baseHorseID;
            this.name = name;
            this.BattleHorseState = szBattleHorseState;
            this.id = id;
            // An object id of -1 means no mount: fields are still stored, but no data is loaded
            // and the call reports false.
            if (baseHorseID == -1) {
                return false;
            }
            this.BattleHorseObjectData = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, String.valueOf(baseHorseID), true);
            return true;
        }
        this.BattleHorseState = szBattleHorseState;
        return true;
    }

    public void Release() {
        if (this.BattleHorseObjectData != null) {
            GDataManager.releaseObjectData(this.BattleHorseObjectData);
        }
        this.BattleHorseObjectData = null;
        this.BattleHorseOutFit = null;
    }
}
