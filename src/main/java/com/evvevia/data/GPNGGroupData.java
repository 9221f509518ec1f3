/*
 * Represents a group of icons stored as one sheet image and hands out clips cut from it. init
 * reads a type byte and a short count from the header stream and closes it, then builds and
 * initialises one GLImage named from the id. Every clip later refers to that image by name. Icons
 * are addressed by a global id equal to the group id times 1000 plus a local index, and the
 * getImageMap methods map those ids to GLClip regions on a 16-per-row grid of 60x60 cells.
 */
package com.evvevia.data;

import com.evvevia.game.GDataManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImage;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 功    能：图片组数据
 * 注意问题：每个数据只存一个GLImage
 */
public class GPNGGroupData extends GBaseData {
	private int numHei;
	
	private byte [][] imageDd;
	public byte HashType = 0;
	
	/**
	 * Number of icons in the sheet, read in init; local indices outside 0..dataNum-1 are ignored.
	 */
	private short dataNum;
	private boolean transparent = false;
	private InputStream inputStream;
	private byte dataType;
	private byte[] paletteData;
	
	private short dataStartPos = 0;
	private int[] dataOffset;
	private short[] dataSize;
	
	/**
	 * Cursor state for the one-at-a-time getImageMap: getIndex is compared with maxSize to detect
	 * the end, and indece holds the global ids being read.
	 */
	int getIndex = 0;
	int maxSize = 0;
	short[] indece = null;
	int offsetSkip = 0;
	
	/**
	 * Cell size and column count of the sheet grid used by readImage.
	 */
	private final int glcWidth = 60;
	private final int glcHeight = 60;
	private final int numPerLine = 16;
	private GLImage glimage;
	
	public GPNGGroupData(){
		super();
		this.type = GDataManager.DATATYPE_PNGGROUP;
		this.poolId = 9;
	}
	
	@Override
	public void release() {
		super.release();
		HashType = 0;
		getIndex = 0;
		maxSize = 0;
		indece = null;
		offsetSkip = 0;
		dataSize = null;
		dataOffset = null;
		try{
			if(inputStream != null){
				inputStream.close();
			}
			inputStream = null;
		}catch(Exception e){
			Log.e("PGNGGroupData.release", "释放资源发生错误.", e);
		}
	}
	
	@Override
	public boolean init(InputStream in) throws Exception {
		this.dataType = (byte) in.read();
		this.dataNum = Utils.readShort(in);
		// The header stream is closed after two fields; pixel data comes through the GLImage built
		// from the id.
		in.close();
		glimage = new GLImage("pgg/" + this.id + ".n", true);
		glimage.initByName();
		return true;
	}
	
	//获取图片表
	public Hashtable getImageMap(short[] indeces, Hashtable imageMap){
		if(indeces == null){
			return null;
		}
		if(imageMap == null){
			imageMap = new Hashtable();
		}
		try{
			// A global id belongs to this group when id*1000 <= gid < id*1000+dataNum; e.g. group
			// 3 with 20 icons accepts 3000..3019, and 3005 maps to cell 5. A non-numeric id throws
			// here and the method returns null.
			int preId = Integer.parseInt(this.id) * 1000;
			int size = indeces.length;
			for(int i=0; i<size; i++){
				int index = indeces[i];
				index = index - preId;
				if(index >= 0 && index < this.dataNum){
					// Existing keys are kept, so the same map can be passed in again; keys are the
					// global id as a decimal string.
					if(!imageMap.containsKey(String.valueOf(indeces[i]))){
						GLClip image = readImage(index);
						imageMap.put(String.valueOf(indeces[i]), image);
					}
				}
			}
			return imageMap;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	//跳字节
	private long skipBytesFromStream(InputStream inputStream, long n) {
		long remaining = n;
		int SKIP_BUFFER_SIZE = 2048;
		int nr = 0;
		byte[] skipBuffer;
		skipBuffer = new byte[SKIP_BUFFER_SIZE];
		long skipped = 0;
		byte[] localSkipBuffer = skipBuffer;
		if (n > 0) {
			while (remaining > 0) {
				try {
					nr = inputStream.read(localSkipBuffer, 0,
							(int) Math.min(SKIP_BUFFER_SIZE, remaining));
				} catch (IOException e) {		
					e.printStackTrace();
				}
				if (nr < 0) {
					break;
				}
				remaining -= nr;
			}
			return n - remaining;
		} else {
			return skipped;
		}
	}
	//从图片组中截取第index个图块
	private GLClip readImage(int index) throws Exception{
		GLClip glc = new GLClip(glimage.name);
		// Cell position is column index%16 and row index/16, each scaled by 60; e.g. index 35 is
		// column 3, row 2, so the clip starts at (180, 120).
		glc.initImage(index % numPerLine * glcWidth, index / numPerLine * glcHeight, glcWidth, glcHeight);
		return glc;
	}
	//是否还有数据需读取
	public boolean testOver(){
		// When the cursor reaches maxSize, the whole data object is released through GDataManager
		// under this type and id.
		boolean over = this.getIndex == this.maxSize;
		if(over){
			GDataManager.releaseObjectData(type, id);
		}
		return over;
	}
	//清空数据
	public void clean(){
		GDataManager.releaseObjectData(type, id);
	}
	
	//读取图片加入缓冲池;一幅一幅的读,当读完全部图片则返回null
	//超出数据长度的数据会自动屏蔽，imageMap中没有图片
	public Hashtable getImageMap(Hashtable imageMap){
		// Returns null once the cursor is at the end, which is how callers detect completion.
		if(this.getIndex == this.maxSize){
			return null;
		}
		if(imageMap == null){
			imageMap = new Hashtable();
		}
		try{
			int preId = Integer.parseInt(this.id) * 1000;
			int index = indece[this.getIndex];
			index = index - preId;
			if(index >= 0 && index < this.dataNum){
				// Here the clip is created before the key check, and an existing entry is left in
				// place.
				GLClip image = readImage(index);
				if(!imageMap.containsKey(String.valueOf(indece[this.getIndex]))){
					imageMap.put(String.valueOf(indece[this.getIndex]), image);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return imageMap;
	}
	
	/**
	 * 返图片列表
	 */
	public short[] getIconIdList(){
		// Lists every global id this group holds, id*1000 through id*1000+dataNum-1; the cast to
		// short keeps only the low 16 bits for ids over 32767.
		short[] iconIdList = new short[this.dataNum];
		int preId = Integer.parseInt(this.id) * 1000;
		for (int i = 0; i < iconIdList.length; i++) {
			iconIdList[i] = (short) (preId + i);
		}
		return iconIdList;
	}
	
}
