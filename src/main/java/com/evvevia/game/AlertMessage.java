/*
 * Holds the lines of an alert message and one color value for them.
 */
package com.evvevia.game;

public class AlertMessage {

	public String[] message;
	public int color;
}
