/*
 * An empty class with no fields or methods.
 */
package com.evvevia.game;

public class ChinaMobliePoint {
}
