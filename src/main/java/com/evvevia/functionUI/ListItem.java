/*
 * Holds the strings, positions and key colors of one quest text item; setKeyString fills them only
 * when the quest has intro text and exactly five vectors.
 */
package com.evvevia.functionUI;

import com.evvevia.quest.RoleQuest;

import java.util.Vector;

	class ListItem {
		int[] keyColor = null;
		Vector StringV = new Vector();
		Vector xyV = new Vector();
		public ListItem() {
			super();
		}

		public void setKeyString(RoleQuest questBean,
				Vector[] KeyString) {
			if (questBean.intro != null&&KeyString.length == 5) {
				this.StringV = KeyString[0];
					this.xyV = KeyString[1];
					keyColor = new int[KeyString[4].size()];
					for(int i=0;i<KeyString[4].size();i++){
						keyColor[i]=Integer.parseInt((String)KeyString[4].elementAt(i));
					}
					
				
			}
		}

	}
