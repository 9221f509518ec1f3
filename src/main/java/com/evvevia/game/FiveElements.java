/*
 * Holds five-element state as five parallel slots, filled from server messages read off an
 * IoBuffer. initFeBase allocates every per-slot array and reads all five slots in a fixed field
 * order. initFePromotion reads a reply whose first byte sets type; on a successful result it
 * overwrites the listed slots using the same per-slot layout, posts the result text to GameWorld
 * and switches type to type_description. changeLevel and changeIndex2String turn raw numbers into
 * display text. Each read consumes the next field of the buffer, so the read order must match the
 * message layout exactly.
 */
package com.evvevia.game;

import com.evvevia.net.IoBuffer;

public class FiveElements {
	private GameWorld gw;
	private GameScreen gs;

	public FiveElements(GameWorld gameWorld) {
		gw = gameWorld;
		gs = gw.screen;
	}

	// //////////////////////////////五行――开始//////////////////////////////
	public final byte type_home_page = 1;
	public final byte type_xiuxing_alert = 0;
	public final byte type_xiuxing_result = -1;
	public final byte type_description = 3;
	/**
	 * Starts as type_home_page and is replaced by the first byte of each initFePromotion reply.
	 */
	public byte type = 1;

	/**
	 * Allocated as 5 by 4 in initFeBase but not filled there.
	 */
	public int[][] wuxing_hotspot;
	public byte wuxing_index = -1;
	public byte wuxing_current = (byte) 0;

	public byte[] wuxing;
	public int[] wuxing_icon_id;
	public int[] next_wuxing_icon_id;
	public byte[] have_wuxing_skill;
	public byte[][] wuxing_type = null;
	public int[][] quantity = null;
	public int[][] subjoin = null;
	public int[][] advance = null;
	public String[] wuxing_skill;
	public String[] wuxing_skill_des;
	public byte[] wuxing_skill_next_flag;
	public String[] next_wuxing_skill;
	public String[] next_wuxing_skill_des;
	public short[] wuxing_grade;
	public int[] current_experience;
	public int[] current_level_experience;
	public String wuxing_accrete;

	public String[] wuxing_skill_show;
	public String[] next_wuxing_skill_show;

	public String xiuxing_result;

	public short xiuxing_consume_bijou = -1;

	public int[][] wuxing_position = { { 21, 92 }, { 55, 4 }, { 4, 38 },
			{ 105, 38 }, { 88, 92 } };
	public byte[] wuxing_backgroud_order = { 1, 3, 4, 0, 2 };
	public byte[] wuxing_order = { 3, 0, 4, 1, 2 };

	/**
	 * Per slot: a byte, a size byte, a short grade, two ints, then size records of one byte and
	 * three ints. Then a skill byte, an icon int, two strings and a flag byte, followed by an int
	 * and two strings when the flag is 1. One string follows all five slots.
	 */
	public void initFeBase(IoBuffer readBuffer) {
		byte temp_wuxing_type_size;
		wuxing_hotspot = new int[5][4];
		wuxing = new byte[5];
		wuxing_icon_id = new int[5];
		next_wuxing_icon_id = new int[5];
		wuxing_skill = new String[5];
		have_wuxing_skill = new byte[5];
		wuxing_type = new byte[5][];
		quantity = new int[5][];
		subjoin = new int[5][];
		advance = new int[5][];
		wuxing_skill_des = new String[5];
		wuxing_skill_next_flag = new byte[5];
		next_wuxing_skill = new String[5];
		next_wuxing_skill_des = new String[5];
		wuxing_grade = new short[5];
		current_experience = new int[5];
		current_level_experience = new int[5];
		for (byte i = 0; i < 5; i++) {
			wuxing[i] = readBuffer.getByte();
			temp_wuxing_type_size = readBuffer.getByte();
			// A negative size stops reading at once; later slots keep their fresh defaults and
			// wuxing_accrete is not read.
			if (temp_wuxing_type_size < 0) {
				return;
			}
			wuxing_type[i] = new byte[temp_wuxing_type_size];
			quantity[i] = new int[temp_wuxing_type_size];
			subjoin[i] = new int[temp_wuxing_type_size];
			advance[i] = new int[temp_wuxing_type_size];
			wuxing_grade[i] = readBuffer.getShort();
			current_experience[i] = readBuffer.getInt();
			current_level_experience[i] = readBuffer.getInt();
			for (byte j = 0; j < temp_wuxing_type_size; j++) {
				wuxing_type[i][j] = readBuffer.getByte();
				quantity[i][j] = readBuffer.getInt();
				subjoin[i][j] = readBuffer.getInt();
				advance[i][j] = readBuffer.getInt();
			}
			have_wuxing_skill[i] = readBuffer.getByte();

			wuxing_icon_id[i] = readBuffer.getInt();

			wuxing_skill[i] = readBuffer.getString();

			wuxing_skill_des[i] = readBuffer.getString();

			wuxing_skill_next_flag[i] = readBuffer.getByte();
			if (wuxing_skill_next_flag[i] == 1) {
				next_wuxing_icon_id[i] = readBuffer.getInt();
				next_wuxing_skill[i] = readBuffer.getString();
				next_wuxing_skill_des[i] = readBuffer.getString();
			}
		}
		wuxing_accrete = readBuffer.getString();
	}

	public void initFePromotion(IoBuffer readBuffer) {
		byte temp_wuxing_type_size, temp_wuxing_current;
		byte flag;
		type = readBuffer.getByte();
		// Type 0 carries only a short cost and type -1 carries a result; any other type reads
		// nothing more.
		if (type == type_xiuxing_alert) {
			xiuxing_consume_bijou = readBuffer.getShort();
		} else if (type == type_xiuxing_result) {
			xiuxing_result = readBuffer.getString();
			flag = readBuffer.getByte();
			// When the flag is not 1, xiuxing_result stays set and type stays -1.
			if (flag == 1) {
				temp_wuxing_type_size = readBuffer.getByte();
				for (byte i = 0; i < temp_wuxing_type_size; i++) {
					temp_wuxing_current = readBuffer.getByte();
					byte size = readBuffer.getByte();
					// An out-of-range slot index or negative size abandons the rest of the
					// message, keeping slots already updated. wuxing_type must already exist from
					// initFeBase for the length check to work.
					if (temp_wuxing_current < 0
							|| temp_wuxing_current >= wuxing_type.length
							|| size < 0) {
						return;
					}
					wuxing_type[temp_wuxing_current] = new byte[size];
					quantity[temp_wuxing_current] = new int[size];
					subjoin[temp_wuxing_current] = new int[size];
					advance[temp_wuxing_current] = new int[size];
					wuxing_grade[temp_wuxing_current] = readBuffer.getShort();
					current_experience[temp_wuxing_current] = readBuffer
							.getInt();
					current_level_experience[temp_wuxing_current] = readBuffer
							.getInt();
					for (byte j = 0; j < size; j++) {
						wuxing_type[temp_wuxing_current][j] = readBuffer
								.getByte();
						quantity[temp_wuxing_current][j] = readBuffer
								.getInt();
						subjoin[temp_wuxing_current][j] = readBuffer.getInt();
						advance[temp_wuxing_current][j] = readBuffer.getInt();
					}
					have_wuxing_skill[temp_wuxing_current] = readBuffer
							.getByte();
					wuxing_icon_id[temp_wuxing_current] = readBuffer.getInt();
					wuxing_skill[temp_wuxing_current] = readBuffer.getString();
					wuxing_skill_des[temp_wuxing_current] = readBuffer
							.getString();
					wuxing_skill_next_flag[temp_wuxing_current] = readBuffer
							.getByte();
					if (wuxing_skill_next_flag[temp_wuxing_current] == 1) {
						next_wuxing_icon_id[temp_wuxing_current] = readBuffer.getInt();
						next_wuxing_skill[temp_wuxing_current] = readBuffer
								.getString();
						next_wuxing_skill_des[temp_wuxing_current] = readBuffer
								.getString();
					}
				}
				wuxing_accrete = readBuffer.getString();
				// The text is posted only when non-empty and is cleared either way.
				if (xiuxing_result != null && xiuxing_result.length() > 0) {
					gw.addmsg(xiuxing_result);
				}
				xiuxing_result = null;
				type = type_description;
			}
		}
	}

	/**
	 * Example: 25 gives grade 2, class 5 and "3重5级". 20 gives class 0, which becomes class 10 of
	 * grade 1, "2重10级". 0 stays "1重0级", because grade 0 is not decremented.
	 */
	public String changeLevel(short level) {
		int temp_grade = level / 10;
		int temp_class = level % 10;
		if (temp_class == 0 && temp_grade > 0) {
			temp_class = 10;
			temp_grade--;
		}
		return (temp_grade + 1) + "重" + temp_class + "级";
	}

	public String changeIndex2String(byte index) {
		String temp = null;
		// 0 to 4 name the plain elements; 5 to 9 and 10 to 14 repeat that order with a suffix. Any
		// other index returns null.
		switch(index){
		case 0:
			temp="金";
			break;
		case 1:
			temp = "木";
			break;
		case 2:
			temp = "水";
			break;
		case 3:
			temp = "火";
			break;
		case 4:
			temp = "土";
			break;
		case 5:
			temp = "金攻";
			break;
		case 6:
			temp = "木攻";
			break;
		case 7:
			temp = "水攻";
			break;
		case 8:
			temp = "火攻";
			break;
		case 9:
			temp = "土攻";
			break;
		case 10:
			temp = "金抗";
			break;
		case 11:
			temp = "木抗";
			break;
		case 12:
			temp = "水抗";
			break;
		case 13:
			temp = "火抗";
			break;
		case 14:
			temp = "土抗";
			break;

		}
		return temp;
	}
}
