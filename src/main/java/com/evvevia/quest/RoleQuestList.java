/*
 * Keeps the role's quests in a Hashtable keyed by the decimal string of each quest id. Adding or
 * deleting a quest sets GameWorld.shallRefreshQq, and release() releases every quest before
 * emptying the table.
 */
package com.evvevia.quest;

import com.evvevia.game.GameWorld;

import java.util.Enumeration;
import java.util.Hashtable;

public class RoleQuestList {
	public static final byte TYPE_PARTY = 0;
	public static final byte TYPE_MASTER = 1;
	public static final byte TYPE_SLAVE = 2;
	public static final byte totalType = 3;
	public Hashtable questList;
	
	public Hashtable questInMap;
	public RoleQuestList() {
		questList = new Hashtable();
		questInMap = new Hashtable();
	}

	public void addRoleQuest(RoleQuest roleQuest) {
		// Adding an id already present replaces the old entry without releasing it.
		questList.put(String.valueOf(roleQuest.id), roleQuest);
		GameWorld.shallRefreshQq	=true;
	}

	/**
	 * id must be the decimal string form, such as "42"; an unknown id still sets the refresh flag.
	 */
	public void delRoleQuest(String id) {
		if(	null!=(RoleQuest) questList.get(id)){
			((RoleQuest) questList.get(id)).release();
			questList.remove(id);
		}
		GameWorld.shallRefreshQq	=true;
	}

	public boolean testRoleQuest(int id) {
		return questList.containsKey(String.valueOf(id));
	}
	
	
	public void release(){
		Enumeration enumKey = questList.elements();
		while( enumKey.hasMoreElements()){
			((RoleQuest )enumKey.nextElement()).release() ;
		}
		questList.clear();
	}
}
