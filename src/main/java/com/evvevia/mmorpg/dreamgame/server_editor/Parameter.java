package com.evvevia.mmorpg.dreamgame.server_editor;

/**
 * Describes one editor parameter. isSelectable and getSelectableItems only mean something for the
 * ENUM user-provide type, and CUSTOM ones return null items. getDefaultValue should match
 * getDataType.
 */
public interface Parameter {


    /**
     * 获取参数名字
     *
     * @return 参数名字，<b>当超过15个中文或30个英文字符时不友好于GUI排版</b>
     */
    public String getName();


    /**
     * 获取参数的数值类型
     *
     * @return 当前参数对应的数值类型
     */
    public ParameterDataType getDataType();


    /**
     * 表示参数是否支持用户定制(输入)
     *
     * @return 参数的用户定制类型
     */
    public ParameterUserProvideType getUserProvideType();


    /**
     * 表示参数是否是枚举类型，当<b>参数枚举类型为用户定制时无意义</b>返回
     *
     * @return 是枚举类型返回 true , 反之返回 false
     */
    public boolean isSelectable();


    /**
     * 若参数支持用户定制返回 null
     *
     * @return 当参数为枚举类型时，返回参数可选项，反之返回 null
     */
    public SelectableItem[] getSelectableItems();


    /**
     * 用于表述用户描述, "*"后面的为描述,并且不管起多少行,换行都显示为一行.
     *
     * @return 一段格式化描述
     */
    public String getToolTip();


    /**
     * 获取参数默认值
     *
     * @return 参数对应类型的默认值
     */
    public Object getDefaultValue();
}
