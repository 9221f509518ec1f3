package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * ordinal() and toString() match the signatures in java.lang.Enum, so an enum implementing this
 * only has to add getToolTip.
 */
public interface SelectableItem {
    /**
     * 枚举参数名
     *
     * @return 枚举参数名, 若枚举值为整数, 直接返回整数的字符串表示
     */
    public String toString();


    /**
     * 枚举参数的对应序号
     *
     * @return 枚举参数的对应序号
     */
    public int ordinal();


    /**
     * 枚举参数的描述信息
     *
     * @return 针对参数的格式化描述信息
     */
    public String getToolTip();
}
