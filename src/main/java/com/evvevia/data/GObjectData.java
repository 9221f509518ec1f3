/*
 * Loads one object resource from a byte stream and draws its frames with OpenGL. init must run
 * first, since every draw method reads the arrays it fills. init reads, in order: image
 * references, a bounding box, a frame table (offsets into objectFrameDatas), an animation table
 * (offsets into animDatas), and then a trailer that depends on objectType. Drawing has three
 * layers: an action lookup picks an animation index, an animation entry picks a frame and flips,
 * and a frame record draws image blocks or tiles. The clip fields are set through setClip and are
 * used only by the tile path.
 */
package com.evvevia.data;

import com.evvevia.game.GDataManager;
import com.evvevia.mapobject.GMap;
import com.evvevia.render.GIRenderManager;
import com.evvevia.specific.GSEData;
import com.evvevia.sprite.GSprite;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 物体数据
 */
public class GObjectData extends GBaseData{
	
	/**
	 * Values compared against objectType: the plain and 2 variants select different trailers in
	 * init and different animation entry sizes in drawGLAnimFrame.
	 */
	public static final int TYPE_COMMON			= 0;
	public static final int TYPE_SPRITE			= 1;
	public static final int TYPE_SPECIALEFFECT	= 2;
	public static final int TYPE_COMMON2 		= 3;
	public static final int TYPE_SPRITE2 		= 4;
	public static final int TYPE_SPECIALEFFECT2 = 5;
	
	/** 精灵的状态个数 */
	public static final int SPRITE_STATE_NUM		= 3;
	/** 角色动作数据长度，方向*动作索引 */
	private static int ACTIONSTATE_DATA_LENGTH		= GSprite.DIR_NUM * 20;
	/** 图像数据 */
	public GImageData[] imageDatas;
	/** 图像ID数组 */
	private short[] imageDataIdList;
	/** 帧数据索引 */
	public short[] objectFrameDataOffsets;
	/** 帧数据 */
	public byte[] objectFrameDatas;
	/** 动画数据索引 */
	public short[] animDataOffsets;
	/** 动画数据 */
	public byte[] animDatas;
	/** X范围 */
	public short boundX;
	/** Y范围 */
	public short boundY;
	/** W范围 */
	public short boundW;
	/** H范围 */
	public short boundH;
	/** 动作索引到动画索引的映射 */
	private short[] actionAnimList;
	/** 裁剪区域 X */
	private int clipX;
	/** 裁剪区域 Y */
	private int clipY;
	/** 裁剪区域 W */
	private int clipW;
	/** 裁剪区域 H */
	private int clipH;
	/** 图像类型 */
	public byte imageType = 0;
	/** 物体类型：0-通用、1-角色、2-特殊效果、3-新版通用 */
	public byte objectType = 0;
	/** 特殊效果地图 */
	public GSEData[] specialEffectMap;
	
	public GObjectData(){
		type = GDataManager.DATATYPE_OBJECT;
		poolId = 8;
	}
	
	/**
	 * Gives each non-null image slot back to GDataManager by its id, matching the getObjectData
	 * calls made in init or during lazy loading while drawing.
	 */
	public void release(){
		super.release();
		if (imageDatas != null){
			for (int i = 0, j = imageDatas.length; i < j; i++){
				if (imageDatas[i] != null ){
					GDataManager.releaseObjectData(GDataManager.DATATYPE_IMAGE, imageDatas[i].id);
				}
			}
			imageDatas = null;
		}
		objectFrameDatas 	= null;
		animDatas 			= null;
		actionAnimList 		= null;
		if (specialEffectMap != null){
			specialEffectMap = null;
		}
	}
	
	/**
	 * Returns null when no special-effect table was read. Otherwise seid must lie inside the table
	 * or the array access throws.
	 */
	public GSEData getSpecialEffectData(int seid){
		return specialEffectMap == null ? null : specialEffectMap[seid];
	}
	
	/**
	 * The stream layout is read strictly in sequence, so each section's size depends on the bytes
	 * before it. An imageType of 4 widens counts from one byte to a short and data lengths from a
	 * short to an int.
	 */
	public final boolean init(InputStream in) throws Exception{
		// Only the low four bits of the first byte are kept as imageType.
		imageType = (byte)(in.read() & 0xF);
		objectType = (byte)in.read();
		int size = 0, i = 0;
		if (imageType == 4){
			size = Utils.readShort(in);
		}else{
			size = in.read();
		}
		int j;
		imageDatas = new GImageData[size];
		imageDataIdList = new short[size];
		for(i = 0; i < size; i++){
			// Each image entry is a two-byte id followed by one byte that is read and discarded.
			// An id of -1 marks an empty slot, and the id is kept in imageDataIdList so draw code
			// can load it later.
			j = Utils.readShort(in);
			imageDataIdList[i] = (short)j;
			if (j == -1)
				imageDatas[i] = null;
			else{
				// For objectType 4 the slot stays null here; the imageType 4 draw paths fill it on
				// demand from imageDataIdList.
				if (objectType == 4){
					
				}else{
					// The special-effect types differ from the others only in the boolean passed
					// to getObjectData.
					if (objectType == TYPE_SPECIALEFFECT || objectType == TYPE_SPECIALEFFECT2) 
						imageDatas[i] = (GImageData)GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE, String.valueOf(j), false);
					else 
						imageDatas[i] = (GImageData)GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE, String.valueOf(j), true);
				}
			}
			
			in.read();
		}
		
		boundX = Utils.readShort(in);
		boundY = Utils.readShort(in);
		boundW = Utils.readShort(in);
		boundH = Utils.readShort(in);

		// The frame section is a count, a total byte length, one short offset per frame, and then
		// the raw frame bytes. A count of zero leaves the frame arrays null.
		if (imageType == 4){
			size = Utils.readShort(in);
		}else{
			size = in.read();
		}
		if (size > 0){
			objectFrameDataOffsets = new short[size];
			int dataNum = 0;
			if (imageType == 4){
				dataNum = Utils.readInt(in);
			}else{
				dataNum = Utils.readShort(in);
			}
			for(i = 0; i < size; i++)
				objectFrameDataOffsets[i] = (short)Utils.readShort(in);
			objectFrameDatas = new byte[dataNum];
			in.read(objectFrameDatas);
		}
		
		// The animation section has the same layout as the frame section. Each offset points at an
		// animation record whose byte at +2 is its frame count.
		if (imageType == 4){
			size = Utils.readShort(in);
		}else{
			size = in.read();
		}
		if (size > 0){
			animDataOffsets = new short[size];
			int dataNum = 0;
			if (imageType == 4){
				dataNum = Utils.readInt(in);
			}else{
				dataNum = Utils.readShort(in);
			}
			for(i = 0; i < size; i++)
				animDataOffsets[i] = (short)Utils.readShort(in);
			
			animDatas = new byte[dataNum];
			in.read(animDatas);
		}
		
		// After one discarded byte, the table is copied from signed bytes, so a stored 0xFF
		// becomes -1, the "no animation" marker that getActionAnimDataIndex tests for.
		if (objectType == TYPE_SPRITE){
			in.read();
			actionAnimList = new short[GSprite.DIR_NUM * 60];
			byte[] temp = new byte[GSprite.DIR_NUM * 60];
 			in.read(temp);
			for (i = 0; i < temp.length; i++) actionAnimList[i] = temp[i];
		}else if (objectType == TYPE_SPECIALEFFECT){
			// The count is unsigned. Each GSEData reads its own record from the same stream, so
			// the next record starts wherever the previous init stopped.
			int num = Utils.readUnsignedShort(in);
			specialEffectMap = new GSEData[num];
			
			for (i = 0; i < num; i++){
				GSEData data = new GSEData();
				data.init(in);
				specialEffectMap[i] = data;
			}
		}
		else if (objectType == TYPE_SPRITE2){
			// The state and weapon lists are read as byte pairs, so each loop runs half the list
			// length, and only the first byte of each state pair is used as the state number. The
			// target index depends only on state, action and direction, so for one state the last
			// weapon's values are the ones kept. Slots that are never written stay 0, not -1. For
			// example, state byte 2 writes from 2 * 20 * DIR_NUM onward, the same stride
			// getActionAnimDataIndex uses per state.
			in.read();
			//state
			int state_size = in.read();
			byte[] state = new byte[state_size];
			in.read(state);
			
			//weapon num
			int weapon_size = in.read();
			byte[] weapon = new byte[weapon_size];
			in.read(weapon);
			
			actionAnimList = new short[GSprite.DIR_NUM * 60];
			for (int pstate = 0; pstate < (int)(state_size / 2); pstate++){
				for (int pweapon = 0; pweapon < (int)(weapon_size / 2); pweapon++){
					for (int paction = 0; paction < 20; paction++){
						// direction
						for (int pdir = 0; pdir < GSprite.DIR_NUM; pdir++){
							int u12_value = Utils.readShort(in);
							actionAnimList[state[pstate * 2] * 20 * GSprite.DIR_NUM + 
							               GSprite.DIR_NUM * paction + pdir] = (short)u12_value;
						}
					}
				}
			}
		}else if (objectType == TYPE_SPECIALEFFECT2){
			int num = Utils.readUnsignedShort(in);
			specialEffectMap = new GSEData[num];
			
			for (i = 0; i < num; i++){
				GSEData data = new GSEData();
				data.init(in);
				specialEffectMap[i] = data;
			}
		}
		return true;
	}

	
	/**
	 * Returns 0 when there are no animations or the index is negative. Any other failure, such as
	 * an index past the table, is printed and also yields 0.
	 */
	public final byte getAnimFrameNum(int index){
		byte frameNum = 0;
		try{
			if (animDataOffsets == null || animDatas == null || index < 0) return 0;
			int off = animDataOffsets[index];
			frameNum = animDatas[off + 2];
		}catch (Exception e){
			e.printStackTrace();
		}
		return frameNum;
	}
	
	/**
	 * type is a byte offset inside the animation record header. -1 means "no animation" and
	 * returns 0 without touching the arrays.
	 */
	public final byte getAnimTriggerFrame(int animIndex, int type){
		byte triggerFrame = 0;
		if (animIndex == -1) triggerFrame = 0;
		else{
			int off = animDataOffsets[animIndex];
			triggerFrame = animDatas[off + type];
		}
		return triggerFrame;
	}
	
	/**
	 * True only when the inherited state is 3 and every non-null image slot reports ready.
	 */
	public boolean isReady(){
		if (state == 3){
			for (int i = 0, j = imageDatas.length; i < j; i++){
				/** 跳过为空的图像数据 */
				if(imageDatas[i] != null && !imageDatas[i].isReady())
					return false;
			}
			return true;
		}
		return false;
	}
	
	public final void setClip(int x, int y, int w, int h){
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}
	
	/**
	 * The map's WX2 and WY2 are stored as clipW and clipH. The tile path compares them as right
	 * and bottom edge coordinates, not as sizes. A null map leaves the current clip unchanged.
	 */
	public final void setClip(GMap map){
		if (map != null){
			clipX = map.WX;
			clipY = map.WY;
			clipW = map.WX2;
			clipH = map.WY2;
		}
	}
	
	/**
	 * Zero clip values switch off the row and column culling in the tile path, because it tests
	 * clipH <= 0 and clipW > 0.
	 */
	public final void resetClip(){
		clipX = clipY = clipW = clipH = 0;
	}
	
	/** 显示帧数据 */
	public void drawGLObjectFrame(GL10 gl, int frameIndex, int x, int y, boolean mh, boolean mv, GIRenderManager renderManager, byte alpha){
		// Only the low 8 bits of frameIndex are used, so at most 256 frames can be reached. The
		// record layout is chosen by imageType: 4 uses 8-byte piece records, 0 uses a tile grid,
		// and any other value uses 5-byte piece records.
		boolean rh, fh, fv;
		int frameIndexClip = (frameIndex & 0xFF);
		if (objectFrameDataOffsets == null) return;
		int off = objectFrameDataOffsets[frameIndexClip];
		GImageData data;
		if (imageType != 0){
			if (imageType == 4){
				// 每项: 图像索引(2字节) 块索引(2字节) 坐标(3字节) 翻转(1字节)
				GImageData[] imageDatas = null;
				short[] temp = null;
				if (renderManager != null){
					imageDatas = renderManager.getImageList();
					temp = renderManager.getImageIdList();
				}
				// The two header bytes are skipped; the third byte is the piece count.
				off += 1;
				off++;
				int imageNum = objectFrameDatas[off++];
				for (int i = 0; i < imageNum; i++){
					int imageidTemp = Utils.ByteToInt(new byte[] {0, 0, objectFrameDatas[off++], objectFrameDatas[off++]});
					data = null;
					// An image is looked up first in the render manager's list, loading it by id
					// and storing it back if the slot is empty. If that fails or is not ready, the
					// object's own list is used, loading from imageDataIdList.
					if (imageDatas != null && imageidTemp < imageDatas.length){
						data = imageDatas[imageidTemp];
						if (data == null && temp[imageidTemp] != -1){
							data = (GImageData)GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE, String.valueOf(temp[imageidTemp]), true);
							renderManager.setImageListData(imageidTemp, data);
						}
					}
					if (data == null || !data.isReady()){
						if (imageidTemp < this.imageDatas.length){
							data = this.imageDatas[imageidTemp];
							if (data == null && imageDataIdList[imageidTemp] != -1){
								this.imageDatas[imageidTemp] = (GImageData)GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE, String.valueOf(imageDataIdList[imageidTemp]), true);
								data = this.imageDatas[imageidTemp];
							}
						}
					}
					if (data != null && data.isReady()){
						byte m = objectFrameDatas[off++];
						byte m2 = objectFrameDatas[off++];
						short block = (short)Utils.ByteToInt(new byte[]{0, 0, m, m2});
						// For an unusable block, the four remaining coordinate and flag bytes are
						// skipped, so the next record is still read in alignment.
						if (block < 0 || block >= data.xnum ) {
							off += 4;
							continue;
						}
						m = objectFrameDatas[off++];
						m2 = objectFrameDatas[off++];
						byte m3 = objectFrameDatas[off++];
						// Three bytes pack two 12-bit fields, x in the high 12 and y in the low
						// 12. Each field is sign-magnitude: bit 11 is the sign and the low 11 bits
						// are the size. For bytes 80 10 05 the packed value is 0x801005, giving x
						// = -1 and y = 5.
						int mcc2c = (((m & 0xFF) << 16) | ((m2 & 0xFF) << 8) | (m3 & 0xFF));
						int xTemp = (mcc2c >> 12) & 0xFFF;
						xTemp = ((xTemp >> 11 == 0 ? (xTemp & 2047) : -(xTemp & 2047))) << 16 >> 16;
						int yTemp = mcc2c & 0xFFF;
						yTemp = ((yTemp >> 11 == 0 ? (yTemp & 2047) : -(yTemp & 2047))) << 16 >> 16;
						int flag = objectFrameDatas[off++];
						// Flag bit 1 is the horizontal flip and bit 0 the vertical one. A mirrored
						// draw toggles the flip and also negates the offset, so pieces swap sides
						// around x,y.
						fh = (mh ? !((flag & 0x2) != 0x0) : (flag & 0x2) != 0x0);
						fv = (mv ? !((flag & 0x1) != 0x0) : (flag & 0x1) != 0x0);
						xTemp = mh ? -xTemp : xTemp;
						yTemp = mv ? -yTemp : yTemp;
						data.drawGLClip(gl, block, x + xTemp, y + yTemp, fh, fv, alpha);
					}else off += 6;
				}
			}else{
				// 每项: 图像索引(1字节) 块索引(1字节) X(1字节) Y(1字节) 翻转(1字节)
				GImageData[] imageDatas = null;
				if (renderManager != null) imageDatas = renderManager.getImageList();
				// The count is the byte at offset +2, and records start at +3.
				off++;
				int frameNum = objectFrameDatas[++off];
				off++;
				int imageidTemp;
				for (int i = 0; i < frameNum; i++){
					// Only the low six bits select the image, so indices run 0 to 63. The block
					// byte is read unsigned, while the x and y bytes are read signed.
					imageidTemp = (objectFrameDatas[off++] & 0xFF) & 0x3F;
					data = null;
					if (imageDatas != null && imageidTemp < imageDatas.length){
						data = imageDatas[imageidTemp];
					}
					if (data == null && imageidTemp < this.imageDatas.length)
						data = this.imageDatas[imageidTemp];
					if (data != null && data.isReady()){
						short m  = (short)(objectFrameDatas[off++] & 0xFF);
						if (m < 0 || m >= data.xnum ){
							off += 3;
							continue;
						}
						int xTemp = objectFrameDatas[off++];
						int yTemp = objectFrameDatas[off++];
						int flag = objectFrameDatas[off++];
						fh = (mh ? !((flag & 0x2) != 0x0) : (flag & 0x2) != 0x0);
						fv = (mv ? !((flag & 0x1) != 0x0) : (flag & 0x1) != 0x0);
						xTemp = mh ? -xTemp : xTemp;
						yTemp = mv ? -yTemp : yTemp;
						data.drawGLClip(gl, m, x + xTemp, y + yTemp, fh, fv, alpha);
					}else off += 4;
				}
			}
		}else{
			// This path draws only from image slot 0. It skips drawing entirely while that image
			// is missing or not ready.
			data = imageDatas[0];
			if (data != null && data.isReady()){
				// [框架数据]: 框架宽、框架高、X、Y 各1字节，之后每格3字节
				if (objectFrameDatas != null){
					int m = objectFrameDatas[off++];
					int frameX = m;
					m = objectFrameDatas[off++];
					int frameY = m;
					m = objectFrameDatas[off++];
					int blockX = m;
					m = objectFrameDatas[off++];
					int blockY = m;
					int blockW = data.tileW;
					int blockH = data.tileH;
					// Each cell is three bytes: an attribute byte and two tile bytes. A culled row
					// advances by columns * 3, so a 4-column row skips 12 bytes.
					int offset = frameX * 3;
					int yTemp = y + (blockY * blockH);
					int xTemp = blockX * blockW;
					for(int i = 0; i < frameY; i++){
						// A row is kept when any part of its blockH height can overlap the range
						// from clipY to clipH.
						if (clipH <= 0 || (yTemp > (clipY - blockH) && yTemp < clipH))
						{
							int xTemp2 = xTemp;
							for (int j = 0; j < frameX; j++, xTemp2 += blockW){
								// A horizontal mirror lays out columns leftward from x. mv has no
								// effect in this tile path.
								int drawX = mh ? (x - xTemp2) : (x + xTemp2);
								if (clipW > 0 && (drawX <= (clipX - blockW) || drawX >= clipW)) {
									off += 3;
									continue;
								}
								byte attr = objectFrameDatas[off++];
								byte tb = objectFrameDatas[off++];
								byte tb2 = objectFrameDatas[off++];
								// Attribute bit 0 enables the first tile and bit 1 the second,
								// with 0x10 and 0x20 as their own horizontal flips. Each tile
								// byte's low and high nibbles are passed to addGLTile. Tiles are
								// batched and drawn once by drawGLTile after all rows.
								if ((attr & 0x1) != 0x0){
									rh = (attr & 0x10) != 0x0;
									fh = (mh ? !rh : rh);
									data.addGLTile(tb & 0xF, (tb & 0xF0) >> 4, drawX, yTemp, fh, false);
								}
								if ((attr & 0x2) != 0x0){
									rh = (attr & 0x20) != 0x0;
									fh = (mh ? !rh : rh);
									data.addGLTile(tb2 & 0xF, (tb2 & 0xF0) >> 4, drawX, yTemp, fh, false);
								}
							}
							yTemp += blockH;
						}else {
							yTemp += blockH;
							off += offset;
						}
					}
					data.drawGLTile(gl);
				}else Log.i("\u7ed8\u5236TILE\u7684\u65f6\u5019\u53d1\u751f\u4e86\u9519\u8bef", "\u7269\u4f53ID=" + id);	
			}
		}
	}
	
	/**
	 * Uses the 5-byte record layout, but draws only records whose flag byte has layerIndex in its
	 * high nibble. The flag is read at +4 before any byte is consumed, so skipped records advance
	 * by exactly 5. With a render manager, drawing goes through renderGLImageClip together with
	 * the raw offsets.
	 */
	public void drawGLClipLayer(GL10 gl, int frameIndex, int x, int y, boolean m_h, boolean m_v, GIRenderManager renderManager, int layerIndex, byte alpha){
		boolean fh, fv;
		int frameIndexClip = (frameIndex & 0xFF);
		int imageidTemp;
		int off;
		GImageData[] imageDatas = null;
		if (renderManager != null)
			imageDatas = renderManager.getImageList();
		off = objectFrameDataOffsets[frameIndexClip];
		off += 2;
		int frameNum = objectFrameDatas[off++];
		GImageData data;
		int short1, short2;
		int flag = 0;
		for (int i = 0; i < frameNum; i++){
			flag = objectFrameDatas[off + 4];
			if ((((flag >> 4) & 0xF)) != layerIndex) {off += 5; continue;}
			imageidTemp = (objectFrameDatas[off++] & 0xFF) & 0x3F;
			data = null;
			if (imageDatas != null && imageidTemp < imageDatas.length){
				data = imageDatas[imageidTemp];
			}
			if (data == null && imageidTemp < this.imageDatas.length)
				data = this.imageDatas[imageidTemp];
			if (data != null && data.isReady()){
				short m2 = (short)(objectFrameDatas[off++] & 0xFF);
				if (m2 < 0 || m2 >= data.xnum ){
					off += 3;
					continue;
				}
				short1 = objectFrameDatas[off++];
				short2 = objectFrameDatas[off++];
				flag = objectFrameDatas[off++];
				fh = (m_h ? !((flag & 0x2) != 0x0) : (flag & 0x2) != 0x0);
				fv = (m_v ? !((flag & 0x1) != 0x0) : (flag & 0x1) != 0x0);
				short1 = m_h ? -short1 : short1;
				short2 = m_v ? -short2 : short2;
				if (renderManager != null){
					renderManager.renderGLImageClip(gl, data, imageidTemp, m2, x + short1, y + short2, short1, short2, Utils.getTransFlag(fh, fv));
				}else{
					data.drawGLClip(gl, m2, x + short1, y + short2, fh, fv, alpha);
				}
			}else off += 4;
		}
	}
	
	/** 显示帧数据 */
	public void drawGLClipLayer2(GL10 gl, int frameIndex, int x, int y, boolean mh, boolean mv, GIRenderManager renderManager, int layerIndex, byte alpha){
		boolean fh, fv;
		int frameOff = objectFrameDataOffsets[(frameIndex & 0xFF)];
		GImageData[] imageDatas = null;
		short[] temp = null;
		if (renderManager != null){
			imageDatas = renderManager.getImageList();
			temp = renderManager.getImageIdList();
		}
		frameOff++;
		frameOff++;
		int imageNum = objectFrameDatas[frameOff++];
		GImageData data;
		int flag;
		for (int i = 0; i < imageNum; i++){
			flag = objectFrameDatas[frameOff + 7];
			if ((((flag >> 4) & 0xF)) != layerIndex) {frameOff += 8; continue;}
			int imageidTemp = Utils.ByteToInt(new byte[] {0, 0, objectFrameDatas[frameOff++], objectFrameDatas[frameOff++]});
			data = null;
			if (imageDatas != null && imageidTemp < imageDatas.length){
				data = imageDatas[imageidTemp];
				if (data == null && temp[imageidTemp] != -1){
					data = (GImageData)GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE, String.valueOf(temp[imageidTemp]), true);
					renderManager.setImageListData(imageidTemp, data);
				}
			}
			if (data == null || !data.isReady()){
				if (imageidTemp < this.imageDatas.length){
					data = this.imageDatas[imageidTemp];
					if (data == null && imageDataIdList[imageidTemp] != -1){
						this.imageDatas[imageidTemp] = (GImageData)GDataManager.getObjectData(GDataManager.DATATYPE_IMAGE, String.valueOf(imageDataIdList[imageidTemp]), true);
						data = this.imageDatas[imageidTemp];
					}
				}
			}
			if (data != null && data.isReady()){
				byte m = objectFrameDatas[frameOff++];
				byte m2 = objectFrameDatas[frameOff++];
				short block = (short)Utils.ByteToInt(new byte[]{0, 0, m, m2});
				if (block < 0 || block >= data.xnum ) {
					frameOff += 4;
					continue;
				}
				m = objectFrameDatas[frameOff++];
				m2 = objectFrameDatas[frameOff++];
				byte m3 = objectFrameDatas[frameOff++];
				int mcc2c = (((m & 0xFF) << 16) | ((m2 & 0xFF) << 8) | (m3 & 0xFF));
				int xTemp = (mcc2c >> 12) & 0xFFF;
				xTemp = ((xTemp >> 11 == 0 ? (xTemp & 2047) : -(xTemp & 2047)));
				int yTemp = mcc2c & 0xFFF;
				yTemp = ((yTemp >> 11 == 0 ? (yTemp & 2047) : -(yTemp & 2047)));
				flag = objectFrameDatas[frameOff++];
				fh = (mh ? !((flag & 0x2) != 0x0) : (flag & 0x2) != 0x0);
				fv = (mv ? !((flag & 0x1) != 0x0) : (flag & 0x1) != 0x0);
				xTemp = mh ? -xTemp : xTemp;
				yTemp = mv ? -yTemp : yTemp;
				if (renderManager != null){
					renderManager.renderGLImageClip(gl, data, imageidTemp, block, x + xTemp, y + yTemp, xTemp, yTemp, Utils.getTransFlag(fh, fv));
				}else{
					data.drawGLClip(gl, block, x + xTemp, y + yTemp, fh, fv, alpha);
				}
			}else frameOff += 6;
		}
	}
	
	/**
	 * Out-of-range frame indices are folded: a negative index becomes 0, and with 6 frames index
	 * 14 becomes 2. The count must be at least 1, or the modulo divides by zero.
	 */
	public void drawGLAnimFrame(GL10 gl, int animIndex, int frameIndex, int x, int y, boolean mh, boolean mv, GIRenderManager renderManager, byte alpha){
		boolean fh, fv;
		int off = animDataOffsets[animIndex] + 2;
		int frameNum = animDatas[off++];
		if (frameIndex < 0) frameIndex = 0;
		if (frameIndex >= frameNum) frameIndex %= frameNum;
		
		int flag ,f; 
		// Older types use 4-byte entries: frame byte, flags, dx, dy. The 2 types use 5-byte
		// entries that start with a two-byte frame number. Flag bit 2 enables the dx and dy shift.
		// The combined flips are passed on as the mirror flags, so drawGLObjectFrame flips each
		// piece again.
		if (objectType != TYPE_SPRITE2 && objectType != TYPE_COMMON2 && objectType != TYPE_SPECIALEFFECT2){
			off += frameIndex << 2;
			flag = animDatas[off + 1];
			fh = ((flag & 0x2) > 0); 
			fv = ((flag & 0x1) > 0); 
			fh = (mh ? !(fh) : fh);
			fv = (mv ? !(fv) : fv);
			int x2 = x;
			int y2 = y;
			if ((flag & 0x4) > 0){
				x2 += animDatas[off + 2];
				y2 += animDatas[off + 3]; 
			}
			drawGLObjectFrame(gl, animDatas[off] & 0xFF, x2, y2, fh, fv, renderManager, alpha);
		}else {
			off += 5 * frameIndex;
			flag = animDatas[off + 2];
			fh = ((flag & 0x2) > 0); 
			fv = ((flag & 0x1) > 0); 
			fh = (mh ? !(fh) : fh);
			fv = (mv ? !(fv) : fv);
			int x2 = x;
			int y2 = y;
			if ((flag & 0x4) > 0){
				x2 += animDatas[off + 3];
				y2 += animDatas[off + 4]; 
			}
			f = Utils.ByteToShort(new byte[] {animDatas[off], animDatas[off + 1]});
			drawGLObjectFrame(gl, f, x2, y2, fh, fv, renderManager, alpha);
		}
	}
	
	
	/**
	 * The lookup falls back in order: the state's own entry, then the same action and direction in
	 * state 0, then entry dir of action 0. If direction 3 still finds nothing, it retries once
	 * with direction 1. Actions step four entries each, so state 2, action 1, direction 3 reads 2
	 * * ACTIONSTATE_DATA_LENGTH + 4 + 3.
	 */
	public short getActionAnimDataIndex(int actionState, int actionIndex, int dir){
		short dataIndex = -1;
		if (actionAnimList == null || actionIndex == -1) return -1;
		int offset = ACTIONSTATE_DATA_LENGTH * actionState + (actionIndex << 2) + dir;
		dataIndex = actionAnimList[offset];
		if (dataIndex == -1){
			offset = (actionIndex << 2) + dir;
			dataIndex = actionAnimList[offset];
			if (dataIndex == -1) dataIndex = actionAnimList[dir];
		}
		if (dir == 3 && dataIndex == -1){
			dataIndex = getActionAnimDataIndex(actionState, actionIndex, 1);
		}
		return dataIndex;
	}
	
	public final void drawGLActionAnimFrame(GL10 gl, int actionState, int actionIndex, int dir, int frameIndex, int x, int y, boolean mh, boolean mv, GIRenderManager renderManager, byte alpha){
		short dataIndex = getActionAnimDataIndex(actionState, actionIndex, dir);
		if (dataIndex == -1) return;
		drawGLAnimFrame(gl, dataIndex, frameIndex, x, y, mh, mv, renderManager, alpha);
	}
	
	/**
	 * dataType is a byte offset from the frame's start. Unlike the draw methods, frameIndex is not
	 * masked to 8 bits.
	 */
	public final byte getObjectFrameDataByte(int frameIndex, int dataType){
		int offset = objectFrameDataOffsets[frameIndex] + dataType;
		return objectFrameDatas[offset];
	}
	
	public String toString(){
		return "GObject id=" + id;
	}
	
	/**
	 * id must parse as an integer. It matches 20000 to 20007 and 29000 to 29099.
	 */
	public boolean isRoleObject(){
		int id = Integer.parseInt(this.id);
		return id > 19999 && id < 20008 || id > 28999 && id < 29100;
	}
}
