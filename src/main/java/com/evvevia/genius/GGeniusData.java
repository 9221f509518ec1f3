/*
 * One talent node, read from a stream and tied to the tree that loads it. Once the tree has loaded
 * all its nodes, updateRelation adds this node as a parent of each child id it names. Child ids
 * are looked up in the tree by string id.
 */
package com.evvevia.genius;

import com.evvevia.zhushen.Utils;

import java.io.InputStream;
import java.util.Vector;

public class GGeniusData {// 天赋数据

	public String id;// 天赋id
	public String name = "天赋";// 天赋名字
	public short levelLimit = 1;

	public short iconImageId;// 天赋图片id

	/**
	 * Four short ids read by init.
	 */
	public short[] nextGeniusIdList = null;
	/**
	 * Child ids as decimal strings, the same form as the tree's keys.
	 */
	public String[] childList = null;
	/**
	 * Filled by other nodes' updateRelation; null until a first parent is added.
	 */
	public Vector parentList = null;

	public byte levelInterval = 1;// 注入点等级间隔
	public byte columnIndex = 0;// 列序号
	public byte rowIndex = 0;// 行序号
	public byte maxPoint = 1;// 天赋最大注入点

	public GGeniusData(GGeniusTreeData gtd) {
		geniusTree = gtd;
	}

	public void release() {
		nextGeniusIdList = null;
		childList = null;
		id = null;
	}

	private final void addParent(GGeniusData gd) {
		if (parentList == null) {
			parentList = new Vector();
		}
		parentList.addElement(gd);
	}

	/**
	 * Must run after every node is in the tree's table; child ids it cannot find there are
	 * skipped.
	 */
	public void updateRelation() {
		if (childList != null) {
			for (int i = 0; i < childList.length; i++) {
				GGeniusData gd = geniusTree.getGeniusData(childList[i]);
				if (gd != null) {
					gd.addParent(this);
				}
			}
		}
	}

	/**
	 * Record: short id, byte column, byte row, four shorts, byte child count, then that many short
	 * child ids.
	 */
	public void init(InputStream in) throws Exception {
		int i = Utils.readShort(in);// 天赋id
		id = String.valueOf(i);

		columnIndex = (byte) in.read();// 列序号
		rowIndex = (byte) in.read();// 行序号

		nextGeniusIdList = new short[4];
		for (i = 0; i < nextGeniusIdList.length; ++i) {
			nextGeniusIdList[i] = (short) Utils.readShort(in); // 后续连接天赋
		}

		int size = in.read();// 关联天赋数量
		childList = new String[size];
		for (i = 0; i < size; ++i) {
			childList[i] = String.valueOf(Utils.readShort(in));
		}
	}

	public GGeniusTreeData geniusTree;
}
