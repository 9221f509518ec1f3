/*
 * Builds a sprite's integer attribute array in two steps. getLevelPropValueList grows base values
 * by per-level increments, then replaces several entries with values taken from CommonConstants
 * weapon DPS and LVDATA_DEFENCE_AC for that level. updatePropValueList then adds occupation and
 * level effects to the same array in place. It reads entries in the 20 to 39 range that the first
 * method writes, so it is meant to run on the first method's output.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

import com.evvevia.mmorpg.dreamgame.CommonConstants;

/**
 * 精灵属性常量
 */
public class SpritePropertyConstants {
    /**
     * 加入职业和等级影响后的各下标属性计算
     */
    public static void updatePropValueList(int occupationId, int level, int[] propValueList) {
        // A null array is ignored; otherwise the array must hold at least 59 entries and is edited
        // in place. Indices 5, 6, 9, 12, 16 and 27 are added to rather than set, so a second call
        // on the same array adds those bonuses again.
        if (propValueList != null) {
            int[] newPropValueList = propValueList;
            int STR = propValueList[0], MAG = propValueList[1], DEX = propValueList[2], STA = propValueList[3], RSTA = propValueList[3], INT = propValueList[4], RINT = propValueList[4];
            int AV = propValueList[13];
            int OPAPL0 = propValueList[20], OPAPH0 = propValueList[21], OPAPSL0 = propValueList[23], OPAPSH0 = propValueList[24];
            int OMAPL0 = propValueList[31], OMAPH0 = propValueList[32], OMAPSL0 = propValueList[34], OMAPSH0 = propValueList[35];

            int spirit;
            // With occupation 1 and STA 10 this gives 180 before the LVDATA_HP_PARAM value is
            // added. occupationId also picks that table's column, so it must be a valid column
            // there, even for the fallback branch.
            if (occupationId == 0) {
                spirit = STA * 20;
            } else if (occupationId == 1) {
                spirit = STA * 18;
            } else if (occupationId == 2) {
                spirit = STA * 16;
            } else if (occupationId == 3) {
                spirit = STA * 17;
            } else {
                spirit = STA * 20;
            }
            spirit += CommonConstants.LVDATA_HP_PARAM[level][occupationId];
            newPropValueList[5] += spirit;

            // Only the LVDATA_MP_PARAM value is divided, by RSTA, which must not be 0. For
            // example, RINT 10, RSTA 20 and a table value of 400 give 10 + 49 + 20 = 79, and the
            // next step adds INT * 15 = 150 for 229.
            spirit = RINT + 49 + CommonConstants.LVDATA_MP_PARAM[level][occupationId] / RSTA;
            spirit += INT * 15;
            newPropValueList[6] += spirit;

            int OPAC = propValueList[37];
            spirit = OPAC;
            newPropValueList[36] = spirit;

            int OMAC = propValueList[39];
            spirit = OMAC;
            newPropValueList[38] = spirit;

            // All of this is integer arithmetic: STR 50 gives 80 for occupation 0, STR 50 with DEX
            // 30 gives 64 for occupation 1, and any other occupation gives 20. The resulting sums
            // overwrite indices 17, 18, 55 and 56.
            int RPAP;
            if (occupationId == 0) {
                RPAP = STR * 16 / 10;
            } else if (occupationId == 1) {
                RPAP = (STR + DEX) * 8 / 10;
            } else {
                RPAP = STR * 4 / 10;
            }

            spirit = OPAPL0 + RPAP;
            newPropValueList[17] = spirit;

            spirit = OPAPH0 + RPAP;
            newPropValueList[18] = spirit;

            spirit = OPAPSL0 + RPAP;
            newPropValueList[55] = spirit;

            spirit = OPAPSH0 + RPAP;
            newPropValueList[56] = spirit;

            // Occupation 3 with MAG 20 and INT 11 gives 31 * 5 / 10 = 15, with the fraction
            // truncated.
            int RMAP;
            if (occupationId == 2) {
                RMAP = MAG * 8 / 10;
            } else if (occupationId == 3) {
                RMAP = (MAG + INT) * 5 / 10;
            } else {
                RMAP = MAG * 4 / 10;
            }

            spirit = OMAPL0 + RMAP;
            newPropValueList[28] = spirit;

            spirit = OMAPH0 + RMAP;
            newPropValueList[29] = spirit;

            spirit = OMAPSL0 + RMAP;
            newPropValueList[57] = spirit;

            spirit = OMAPSH0 + RMAP;
            newPropValueList[58] = spirit;

            spirit = DEX * 3;
            newPropValueList[9] += spirit;

            spirit = INT * 3;
            newPropValueList[12] += spirit;
            newPropValueList[16] += STR;
            newPropValueList[27] += MAG;
        }
    }

    /**
     * 按等级添加占比的基础和额外属性积累(从1级开始一直加到当前等级),获得指定等级的属性列表
     */
    public static int[] getLevelPropValueList(int level, int[] propValueBase, int[] propValueAdded, int[] propValueList) {
        // All three arrays need at least 72 entries; a null propValueList gets a new array, while
        // a given one is overwritten and returned.
        int size = 72;
        // 初始化属性表
        if (propValueList == null) {
            propValueList = new int[size];
        }
        // 计算属性表
        for (int i = 0; i < size; i++) {
            // Multiplying before dividing keeps small increments: base 10, increment 250 and level
            // 5 give 10 + 1000 / 100 = 20, while level 1 yields the base alone.
            propValueList[i] = propValueBase[i] + propValueAdded[i] * (level - 1) / 100;
        }

        // 属性叠加完成后,重新设置和等级有依赖关系的相关属性
        float dps = CommonConstants.getWeaponDPS(0, level, 1) * 4.5f;
        propValueList[20] = (int)(dps * 0.009f);
        propValueList[21] = (int)(dps * 0.011f);
        propValueList[23] = propValueList[20];
        propValueList[24] = propValueList[21];

        // This DPS product is truncated to an int before the percentages apply, unlike the one
        // above.
        dps = (int)(CommonConstants.getWeaponDPS(1, level, 1) * 11.01f);
        propValueList[31] = (int)(dps * 0.009f);
        propValueList[32] = (int)(dps * 0.011f);
        propValueList[34] = propValueList[31];
        propValueList[35] = propValueList[32];

        propValueList[37] = CommonConstants.LVDATA_DEFENCE_AC[level][0][1] / 200;
        propValueList[39] = CommonConstants.LVDATA_DEFENCE_AC[level][1][1] / 125;
        // Index 3 is scaled last and truncated, so 100 becomes 154.
        propValueList[3] = (int)((float)propValueList[3] * 1.548f);

        return propValueList;
    }
}
