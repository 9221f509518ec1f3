/*
 * Loads a talent tree from a stream: a byte node count, then one record per node. Each node goes
 * into the array and into a table keyed by its id. A second pass links parents to children once
 * every id is known. init returns false on any exception.
 */
package com.evvevia.genius;

import com.evvevia.data.GBaseData;

import java.io.InputStream;
import java.util.Hashtable;

public class GGeniusTreeData extends GBaseData {// 天赋树
	public String name;// 天赋名
	public GGeniusData[] geniusDataList;

	public Hashtable geniusDatas = null;

	public GGeniusData getGeniusData(String gid) {
		return (GGeniusData) geniusDatas.get(gid);
	}

	@Override
	public void release() {
		int size = geniusDataList.length;
		for (int i = 0; i < size; ++i) {
			geniusDataList[i].release();
			geniusDataList[i] = null;
		}
		geniusDataList = null;
		geniusDatas.clear();
		geniusDatas = null;
		name = null;
	}

	@Override
	public final boolean init(InputStream in) {
		try {
			// in.read gives 0..255, or -1 at end of stream, which makes the array allocation
			// throw.
			int size = in.read();
			geniusDataList = new GGeniusData[size];
			geniusDatas = new Hashtable();
			for (int i = 0; i < size; ++i) {

				GGeniusData data = new GGeniusData(this);
				data.init(in);// 自己的数据
				geniusDataList[i] = data;

				geniusDatas.put(data.id, data);// 全部放入,以id用一个key/value的形式存在
			}
			// A separate pass is needed because a child may come later in the stream than its
			// parent.
			for (int i = 0; i < size; ++i) {

				GGeniusData data = geniusDataList[i];
				data.updateRelation();
			}

			in.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
