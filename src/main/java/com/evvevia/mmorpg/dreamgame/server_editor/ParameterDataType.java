package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * ENUM values come from Parameter.getSelectableItems rather than free input.
 */
public enum ParameterDataType {
    BYTE, // 单字节数值
    SHORT, // 2字节数值
    NATURAL, // 自然数(N)
    INTEGER, // 整数(Z)
    LONG, // 长整型数
    FLOAT, // 单精度浮点类型
    DOUBLE, // 双精度浮点类型
    ENUM, // 枚举型
    STRING, // 字符串
    ;
}
