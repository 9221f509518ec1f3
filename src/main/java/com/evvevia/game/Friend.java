/*
 * Plain public-field record for one friend entry; subRelation starts at -1.
 */
package com.evvevia.game;

public class Friend {

	public int id;
	public String name;
	public byte jobType;
	public int level;
	public byte relation;
	public byte subRelation = -1;
	public byte online;
	public String sceneName;
}
