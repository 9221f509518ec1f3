/*
 * Decodes two player lists from server buffers: existing characters and the templates offered for
 * character creation. Fields are read in a fixed order, so each read sequence must match the
 * sender's layout exactly.
 */
package com.evvevia.game;

import com.evvevia.data.GImageData;
import com.evvevia.net.IoBuffer;
import com.evvevia.render.MiniPlayer;

public class LoginPlayerData {
	
	private MiniPlayer[] hadMiniPlayer;
	
	private MiniPlayer[] createMiniPlayer;

	/**
	 * Layout per player: id, map name, name, job, sex, country, grade, change-image flag, object
	 * data id, image id count and ids, roll-name flag, hair. imageDataList is sized to match the
	 * ids but left empty.
	 */
	public void initHadMiniPlayer(IoBuffer i) {
		int length = i.getInt();
		hadMiniPlayer = new MiniPlayer[length];
		for (int j = 0; j < length; j++) {
			hadMiniPlayer[j] = new MiniPlayer();
			hadMiniPlayer[j].intId = i.getInt();
			hadMiniPlayer[j].mapName = i.getString();
			hadMiniPlayer[j].name = i.getString();
			hadMiniPlayer[j].setJob(i.getByte());
			hadMiniPlayer[j].sex = i.getByte();
			hadMiniPlayer[j].countryId = i.getByte();
			hadMiniPlayer[j].grade = i.getShort();
			hadMiniPlayer[j].supportChangeImage = i.getBoolean();
			hadMiniPlayer[j].setObjectDataId(i.getShort());
			short obIDSize = i.getShort();
			hadMiniPlayer[j].imageDataIdList = new short[obIDSize];
			hadMiniPlayer[j].imageDataList = new GImageData[obIDSize];
			for (int k = 0; k < obIDSize; k++) {
				hadMiniPlayer[j].imageDataIdList[k] = i.getShort();
			}
			hadMiniPlayer[j].is_roll_name_illegal = i.getBoolean();
			hadMiniPlayer[j].setHair(i.getInt());
		}
	}

	/**
	 * Reads a byte count of jobs, then for each job one change-image flag followed by two entries,
	 * each with an object data id, an image id list and hair; grade is fixed at 1. Entry k of job
	 * j goes to index j*2+k, so 3 jobs give 6 slots and job 2's second entry is at index 5.
	 */
	public void initCreateMiniPlayer(IoBuffer i) {
		byte length = i.getByte();
		createMiniPlayer = new MiniPlayer[length * 2];
		for (int j = 0; j < length; j++) {
			boolean supportChangeImage = i.getBoolean();
			for (int k = 0; k < 2; k++) {
				MiniPlayer miniPlayer = new MiniPlayer();
				miniPlayer.setJob((byte)j);
				miniPlayer.supportChangeImage = supportChangeImage;
				miniPlayer.setObjectDataId(i.getShort());
				short idListLenght = i.getShort();
				miniPlayer.imageDataIdList = new short[idListLenght];
				for (int l = 0; l < idListLenght; l++) {
					miniPlayer.imageDataIdList[l] = i.getShort();
				}
				miniPlayer.grade = 1;
				miniPlayer.setHair(i.getInt());
				createMiniPlayer[j * 2 + k] = miniPlayer;
			}
		}
	}
	
	public MiniPlayer[] getHadMiniPlayer() {
		return hadMiniPlayer;
	}

	public MiniPlayer[] getCreateMiniPlayer() {
		return createMiniPlayer;
	}
	
}
