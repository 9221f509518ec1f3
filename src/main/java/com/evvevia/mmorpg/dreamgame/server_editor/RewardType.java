/*
 * Reward audience enum, for new or returning players, where toString returns each constant's
 * display label.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 奖励类型
public enum RewardType {
    Newbie("新玩家"),
    OldHand("老玩家"),;

    RewardType(String desc) {
        this.desc = desc;
    }


    private final String desc;


    /**
     * Index 0 is Newbie and index 1 is OldHand; any other index throws.
     */
    public static RewardType valueOf(int index) {
        return values()[index];
    }


    @Override
    public String toString() {
        return desc;
    }
}
