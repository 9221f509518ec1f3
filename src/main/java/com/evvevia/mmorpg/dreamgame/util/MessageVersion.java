/*
 * Holds UserVersion constants, each parsed once at class initialization from a dotted string by
 * UserVersion.parseVersion. Message-handling code compares against these shared instances.
 */
package com.evvevia.mmorpg.dreamgame.util;

/**
 * 与消息处理相关的版本
 *
 *
 */
public final class MessageVersion {
    public static final UserVersion messageVersion105 = UserVersion.parseVersion("1.05.05");
    public static final UserVersion messageVersion106 = UserVersion.parseVersion("1.05.06");
    public static final UserVersion messageVersion10601 = UserVersion.parseVersion("1.06.01");
    public static final UserVersion messageVersion10602 = UserVersion.parseVersion("1.06.02");
    public static final UserVersion messageVersion10701 = UserVersion.parseVersion("1.07.01");
    public static final UserVersion messageVersion10801 = UserVersion.parseVersion("1.08.01");
}
