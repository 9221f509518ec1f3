package com.evvevia.mmorpg.dreamgame.server_editor;

// 参数用户定制类型
public enum ParameterUserProvideType {

    /**
     * 参数值完全由用户输入值提供, 系统不做约束限制
     */
    CUSTOM, // 完全有用户自定义提供




    /**
     * 参数值由枚举值提供, 用户不能进行自定义值
     */
    ENUM, //  由枚举值约束提供
    /**
     * A CUSTOM parameter returns null from Parameter.getSelectableItems.
     */
    ;

}
