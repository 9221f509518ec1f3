/*
 * Lists where a text message is shown; every constant is flagged as a chat type except
 * SCREEN_CENTER. byteValue and valueOf(int) both follow declaration order, so a byte written by
 * one is read back by the other.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * 文本信息显示类型
 */
public enum TextMessageShowType {
    // 综合聊天
    CHAT_INTEGRATE("综合聊天", true),

    // 私密聊天
    CHAT_PRIVATE("私密聊天", true),

    // 队伍聊天
    CHAT_TEAM("队伍聊天", true),

    // 帮派聊天
    CHAT_GANG("帮派聊天", true),

    // 世界聊天
    CHAT_WORLD("世界聊天", true),

    // 国家聊天
    CHAT_COUNTRY("国家聊天", true),

    // 区域聊天
    CHAT_AREA("区域聊天", true),

    // 系统滚动
    CHAT_SYS("系统滚动", true),

    // 屏幕中心
    SCREEN_CENTER("屏幕中心", false);

    private final String desc;
    private final boolean chatType;

    TextMessageShowType(String desc, boolean chatType) {
        this.desc = desc;
        this.chatType = chatType;
    }

    // 静态方法:根据索引转化为枚举
    public static TextMessageShowType valueOf(int index) {
        return values()[index];
    }

    @Override
    public String toString() {
        return desc;
    }

    /**
     * With nine constants the ordinal always fits in a byte, so the cast loses nothing.
     */
    public byte byteValue() {
        return (byte)ordinal();
    }

    public boolean isChatType() {
        return chatType;
    }
}
