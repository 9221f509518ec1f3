/*
 * Declares access to one named parameter record: name, count, and values by position or string.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter;

public interface ISimpleParamters {
	public String getDataName();
	public int getIndex(String str);
	public int getLength();
	public String getParamterName(int i);
	public String getValue(int i);
	public String getValue(String str);
	public void realse();
	
}
