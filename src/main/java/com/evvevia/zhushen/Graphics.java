package com.evvevia.zhushen;

/**
 * Only the parameter type of GAnimData.draw; no member of it is used.
 */
public class Graphics {
}
