/*
 * Faction enum in which each constant has a display name, a group label shared by several
 * constants, and a message string. toString returns the display name, and getGroup and getMessage
 * expose the other two values.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

// 门派类型定义描述
public enum ForceType {
    /**
     * NONE has an empty group and message, unlike every other constant.
     */
    NONE("无", "", ""),
    WUHUA("无花岛", "六大门派", "六大门派之无花岛"),
    PIAOMIAO("飘渺宫", "六大门派", "六大门派之无飘渺宫"),
    TIANMO("天魔门", "六大门派", "六大门派之无天魔门"),
    XUANYUAN("轩辕社", "六大门派", "六大门派之轩辕"),
    XIAOYAO("逍遥派", "六大门派", "逍遥"),
    TIEXUE("铁血门", "六大门派", "铁"),
    MURONG("江南慕容家", "四大家族", "慕容"),
    YANG("终南山杨家", "四大家族", "四杨过"),
    DALI("大理段家", "四大家族", "斯达黎"),
    OUYANG("欧阳家", "四大家族", "四欧阳"),
    CHAOTING("大名朝廷", "官府", "朝廷"),
    YAN("燕王", "官府", "燕王啊"),
    HUANG("皇太孙", "官府", "官府皇"),
    SHAOLIN("少林", "江湖名门", "江湖名门1"),
    WUDANG("武当", "江湖名门", "江湖名门武当"),
    GAIBANG("丐帮", "江湖名门", "江湖名门3"),
    WUSHENG("巫圣教支派", "邪门歪道", "巫圣教邪门歪道"),;

    ForceType(String desc, String group, String message) {
        this.desc = desc;
        this.group = group;
        this.message = message;
    }


    private final String desc;

    
    /**
     * Maps a stored index back to a constant by declaration order, so NONE is 0. Inserting or
     * reordering constants shifts the index of every constant after that point.
     */
    public static ForceType valueOf(int index) {
        return values()[index];
    }


    private final String group;
    private final String message;


    public String getGroup() {
        return group;
    }


    public String getMessage() {
        return message;
    }


    @Override
    public String toString() {
        return desc;
    }
}
