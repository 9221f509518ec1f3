/*
 * Lets TriggerType hold any enum's events as one array type, read by label and ordinal.
 */
package com.evvevia.mmorpg.dreamgame.server_editor.trigger;

/**
 * 触发器事件接口定义
 */
public interface TriggerEvent {
    String getName();

    int ordinal();
}
