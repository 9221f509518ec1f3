/*
 * Static helpers for a game client: random numbers, integer and bit arithmetic, big-endian byte
 * packing and stream reading, sprite facing, minimap coordinate mapping, duration text, file
 * loading through ResourceLoad, and one step of the in-game resource queue. Most methods stand
 * alone. The stream readers feed readUTF through read(), and the sprite overload of
 * getFaceDirection delegates to the int overload. The random(...) methods depend on the static
 * block seeding the random field. SCREEN_OFFSET_X/Y and FPS are fixed at class initialization, and
 * updateRes moves items between GDataManager.readResV and LoadResourceInGame one at a time per
 * call.
 */
package com.evvevia.zhushen;

import android.graphics.Paint;

import com.evvevia.data.GBaseData;
import com.evvevia.data.GImageData;
import com.evvevia.game.GDataManager;
import com.evvevia.gl.GLClip;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.sprite.GSprite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Utils {
	
	/**
	 * Layout resolution that game coordinates are authored against; SCREEN_OFFSET_X/Y measure how
	 * far the real screen exceeds it.
	 */
	public static final int BASE_SCREEN_WIDTH = 800;
	public static final int BASE_SCREEN_HEIGHT = 480;
	
	// 随机数工具
	static Random rand = new Random();

	/**
	 * 产生一个小于该整数的随机整数
	 * @param max 该整数
	 * @return 小于该整数的随机整数
	 */
	public static int rand(int max) {
		// Clearing the sign bit instead of using Math.abs keeps the dividend non-negative even for
		// Integer.MIN_VALUE. Example: nextInt gives -5 (0xFFFFFFFB), the mask gives 2147483643,
		// and % 10 gives 3. The result lies in 0..max-1, and max == 0 throws ArithmeticException.
		int i = rand.nextInt();
		return (i & 0x7FFFFFFF) % max;
	}

	public static long getTime() {
		return System.currentTimeMillis();
	}

	// 绝对值
	public static int abs(int value) {
		// Integer.MIN_VALUE comes back unchanged because its negation overflows to itself.
		return value < 0 ? -value : value;
	}

	// 去除short数组中的重复数字
	public static short[] getTaxisId(short[] intDate) {
		// First pass keeps the first occurrence of each value in taxis, and index counts the
		// distinct values found. An empty input yields an empty array.
		int leng = intDate.length;
		short[] taxis = new short[leng];
		short index = 0;
		for (int i = 0; i < leng; i++) {
			boolean flag = true;
			for (int j = 0; j < index; j++) {
				if (taxis[j] == intDate[i]) {
					flag = false;
					break;
				}
			}
			if (flag) {
				taxis[index] = intDate[i];
				index++;
			}
		}
		// Copy to an exact-size array, then insertion-sort ascending. Example: {5,3,5,1} dedups to
		// {5,3,1} and sorts to {1,3,5}.
		short[] temp = new short[index];
		System.arraycopy(taxis, 0, temp, 0, index);
		// 排序处理
		for (int i = 1; i < index; i++) {
			short tempInt = temp[i];
			int j = i;
			while (temp[j - 1] > tempInt) {
				temp[j] = temp[j - 1];
				// Stopping at j == 0 keeps the next temp[j - 1] test from indexing -1 when tempInt
				// is the new minimum.
				if (--j <= 0) {
					break;
				}
			}
			temp[j] = tempInt;
		}
		return temp;
	}
	
	/**
	 * 测试点(x1, y1)是否在以(x2, y2)为中心、r2为半径的圆内
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param r2
	 * @return 是否在圆内
	 */
	public static boolean testInterRound(int x1, int y1, int x2, int y2, int r2) {
		// Squared distances are compared, so no square root is needed. The boundary counts as
		// inside: (3,4) against centre (0,0) with r2 = 5 gives 9 + 16 <= 25, which is true.
		int x = x1 - x2;
		int y = y1 - y2;
		return x * x + y * y <= r2 * r2;
	}

	/**
	 * 求两点距离的平方
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return 两点距离的平方
	 */
	public static int getDistance2(short x1, short y1, short x2, short y2) {
		// Short arguments are widened to int before subtracting, so differences up to 65535 in
		// magnitude are kept exactly.
		int x = x1 - x2;
		int y = y1 - y2;
		return x * x + y * y;
	}

	/**
	 * 返回NPC是否有flag
	 * 
	 * @param flagList
	 * @param flag
	 * @return
	 */
	public static boolean testNpcFlag(byte[] flagList, byte flag) {
		boolean f = false;
		// Linear scan that stops at the first match. An empty flagList gives false.
		for (byte i = 0; i < flagList.length; i++) {
			if (flagList[i] == flag) {
				f = true;
				break;
			}
		}
		return f;
	}

	/**
	 * 返回在小地图中X的位置(包括游戏中UI边框的部分)
	 * 
	 * @param x x坐标
	 * @param vl 屏幕左X坐标
	 * @param vr 屏幕右X坐标
	 * @param sl 游戏地图区边距离屏幕左的距离
	 * @return 
	 */
	public static int getSmallMapxx(int x, int vl, int vr, int sl) {
		int xx;
		// Points inside [vl, vr] have their offset from vl doubled; points outside are not
		// doubled. Example with vl=100, vr=300, sl=20: x=150 gives 80+100=180, x=50 gives 30, and
		// x=400 gives 80+16+300=396.
		if (x > vr) {
			xx = vl - sl + 16 + (x - vl);
		} else if (x < vl) {
			xx = x - sl;
		} else {
			xx = (vl - sl) + ((x - vl) << 1);
		}
		return xx;
	}

	/**
	 * 返回在小地图中Y的位置(包括游戏中UI边框的部分)
	 * 
	 * @param y y坐标
	 * @param vu 屏幕上Y坐标
	 * @param vd 屏幕下Y坐标
	 * @param su 游戏地图区边距离屏幕上的距离
	 * @return 
	 */
	public static int getSmallMapyy(int y, int vu, int vd, int su) {
		int yy;
		// Same three-case mapping as getSmallMapxx, applied to the vertical axis with vu, vd and
		// su.
		if (y > vd) {
			yy = vu - su + 16 + (y - vu);
		} else if (y < vu) {
			yy = y - su;
		} else {
			yy = (vu - su) + ((y - vu) << 1);
		}
		return yy;
	}

	/**
	 * 图像变白或变灰
	 */
	public static void imageEffectBlackWhite(GL10 gl, GLClip glImageClip, int imgX, int imgY, int clipX, int clipY, int clipW, int clipH) {
		// The base clip is drawn first and GUtils.drawAlphaImage then covers the same imgX, imgY,
		// clipW, clipH rectangle. Swapping the two calls would hide the overlay under the image.
		glImageClip.draw(gl, imgX, imgY, clipW, clipH);
		GUtils.drawAlphaImage(-1, imgX, imgY, clipW, clipH, gl);
	}
	
	/**
	 * 将字符串转化成InputStream
	 * @param str
	 * @return
	 */
	public static InputStream String2InputStream(String str) {
		// getBytes() encodes with the platform default charset, so the stream bytes follow that
		// charset.
		ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes());
		return stream;
	}

	/**
	 * 返回角色无状态时的相应动作ID
	 * @param roleSex
	 * @return
	 */
	public static byte getRoleFreeAction(byte roleSex) {
		byte returnId;
		// Both branches give 1, so every roleSex value maps to action 1.
		if (roleSex == 0) {
			returnId = 1;
		} else {
			returnId = 1;
		}
		return returnId;
	}

	/** Closes c if it is not null; an IOException from close is ignored. */
	public static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}

	public static void read(InputStream inputStream, byte[] rBuf, int rLen) throws IOException {
		read(inputStream, rBuf, 0, rLen);
	}

	/**
	 * InputStream.read may return fewer bytes than asked, so the loop advances offset and shrinks
	 * rLen until rLen bytes have arrived. It stops quietly on a return of -1 or 0 and leaves the
	 * rest of rBuf untouched, so a short read is not reported to the caller.
	 */
	public static void read(InputStream inputStream, byte[] rBuf, int offset, int rLen) throws IOException {
		while (rLen > 0) {
			int red = inputStream.read(rBuf, offset, rLen);
			if (red <= 0) {
				break;
			}
			rLen -= red;
			offset += red;
		}
	}

	/**
	 * 将long类型数据的第pos位置为1
	 * 
	 * @param num
	 * 
	 * @param pos
	 * 
	 * @return
	 */
	public static long setBitOn(long num, int pos) {
		// Java masks a long shift count to its low 6 bits, so pos is effectively taken mod 64.
		// Example: setBitOn(0, 3) = 8.
		return num | (1L << pos);
	}

	/**
	 * 判断long类型数据的第pos位是否为1
	 * 
	 * @param num
	 * 
	 * @param pos
	 * 
	 * @return
	 */
	public static boolean isTrueOnBit(long num, int pos) {
		// The unsigned shift lets pos = 63 test the sign bit without sign extension.
		return (num >>> pos & 1) != 0;
	}

	/**
	 * 将long类型数据的第pos位置为0
	 * 
	 * @param num
	 * 
	 * @param pos
	 * 
	 * @return
	 */
	public static long setBitOff(long num, int pos) {
		return num & ~(1L << pos);
	}

	/**
	 * 将num右移2位
	 * 
	 * @param num
	 * 
	 * @return
	 */
	public static final byte Num_R2(int num) {
		// The arithmetic shift is followed by keeping the low 8 bits. Example: 1000 >> 2 = 250,
		// and the byte cast turns it into -6. With -4, the shift gives -1 and the result is -1.
		return (byte) ((num >> 2) & 0x000000FF);
	}

	/**
	 * 将String转成int,避免出现异常
	 * @param s
	 * @return 返回该String转化成的int类型数,如果出现异常,则返回0.
	 */
	public static int String2Int(String s) {
		int i = 0;
		try {
			// Null, empty or non-numeric input (including overflow) falls to the catch and returns
			// 0, which callers cannot tell apart from a real "0".
			i = Integer.parseInt(s);
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * byte数组转成int
	 * 
	 * @param buffer
	 * 
	 * @return
	 */
	public static final int ByteToInt(byte[] buffer) {
		int returnInt;
		// The first four bytes are read big-endian, and masking with 0xFF stops each byte from
		// sign-extending. Example: {0,0,1,2} gives 258.
		returnInt = (buffer[0] & 0xFF) << 24 | (buffer[1] & 0xFF) << 16 | (buffer[2] & 0xFF) << 8 | buffer[3] & 0xFF;
		return returnInt;
	}

	/**
	 * byte数组转成带符号位的short(最高位为符号位)
	 * 
	 * @param buffer
	 * @return
	 */
	public static final int ByteToShort2(byte[] buffer) {
		// Sign-magnitude rather than two's complement: the top bit of buffer[0] is the sign and
		// the other 15 bits are the magnitude. {0x80,0x05} gives -5, {0x00,0x05} gives 5, and
		// {0x80,0x00} gives 0.
		boolean negative = (buffer[0] & 0x80) != 0;
		int returnInt = (((short) ((buffer[0] & 0x7F) << 8) | (buffer[1] & 0xFF)));
		return (negative ? -1 : 1) * returnInt;
	}

	/**
	 * byte数组转成short
	 * 
	 * @param buffer
	 * 
	 * @return
	 */
	public static final int ByteToShort(byte[] buffer) {
		// Two's-complement big-endian pair, sign-extended by the short cast. Example: {0xFF,0xFE}
		// gives -2.
		return (short) ((buffer[0] & 0xFF) << 8 | buffer[1] & 0xFF);
	}

	public static final short byteToShort(byte first, byte second) {
		return (short) ((first & 0xFF) << 8 | second & 0xFF);
	}

	public static final byte[] IntToByte(int int1, byte flag) {
		byte intTemp[] = new byte[5];
		intTemp[3] = (byte) (int1 & 0xFF);
		intTemp[2] = (byte) ((int1 & 0xff00) >> 8);
		intTemp[1] = (byte) ((int1 & 0xff0000) >> 16);
		intTemp[0] = (byte) ((int1 & 0xff000000) >> 24);
		intTemp[4] = flag;
		return intTemp;
	}

	/**
	 * 得到dX, dY的面向
	 * 
	 * @param dX
	 * @param dY
	 * @return 0 = up wards
	 *         1 = rightwards
	 *         2 = downwards
	 *         3 = leftwards
	 */
	public static byte getFaceDirection(int dX, int dY) {
		// Vertical wins only when |dY| is strictly larger, so ties and (0,0) resolve horizontally.
		// Example: (3,-5) gives 0, (5,5) gives 1, and (0,0) gives 3.
		return (Math.abs(dY) > Math.abs(dX)) ? ((dY > 0) ? (byte) 2 : (byte) 0) : dX > 0 ? (byte) 1 : (byte) 3;
	}

	/**
	 * 得到sNpc面向dNpc的面向
	 * 
	 * @param sNpc
	 * @param dNpc
	 * @return
	 */
	public static byte getFaceDirection(GSprite sNpc, GSprite dNpc) {
		byte dir;
		// The current sNpc.dir is kept when there is no target or the two sprites share mapX or
		// mapY. Otherwise the delta from sNpc to dNpc picks the direction. sNpc must not be null.
		if (dNpc == null || (dNpc.mapX == sNpc.mapX || dNpc.mapY == sNpc.mapY)) {
			dir = sNpc.dir;
		} else {
			int dX = dNpc.mapX - sNpc.mapX;
			int dY = dNpc.mapY - sNpc.mapY;
			dir = getFaceDirection(dX, dY);
		}
		return dir;
	}

	/**
	 * 滚动对话框的宽
	 * 
	 * @param cells
	 *            每行格数
	 * @return 滚动对话框的宽
	 */
	public static int getBoxWidth(int cells) {
		if (cells >= 1) {
			// 75 per cell plus 10. Example: 3 cells gives 235, and a count below 1 gives 0.
			return cells * 75 + 10;
		} else {
			return 0;
		}
	}

	/**
	 * 滚动对话框的高
	 * 
	 * @param cells
	 *            每列格数
	 * @return 滚动对话框的高
	 */
	public static int getBoxHeight(int cells) {
		if (cells >= 1) {
			// 75 per cell minus 15. Example: 3 cells gives 210, and a count below 1 gives 0.
			return cells * 75 - 15;
		} else {
			return 0;
		}
	}

	/**
	 * 获得偏移数据
	 * 
	 * @param is
	 * @return
	 */
	public static short[] getOffsetData(InputStream is) {
		short[] offsets = null;
		try {
			// The whole stream is read into one buffer sized by available().
			byte[] buf = new byte[is.available()];
			is.read(buf);
			int pos = 0;
			// The layout is a little-endian 16-bit count N followed by N little-endian 16-bit
			// values stored in offsets[1..N], with offsets[0] left at 0. Example: bytes
			// {2,0,10,0,20,1} give {0,10,276}.
			int nStrings = (buf[pos++] & 0xFF) | ((buf[pos++] & 0xFF) << 8);
			offsets = new short[nStrings + 1];
			for (int k = 1; k <= nStrings; ++k) {
				// The short cast makes values above 32767 negative, so readers need & 0xFFFF to
				// get the unsigned value back.
				offsets[k] = (short) (((buf[pos++] & 0xFF) | ((buf[pos++] & 0xFF) << 8)) & 0xffff);
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return offsets;
	}

	/**
	 * 取得任务标题颜色
	 */
	public static int getQuestTitleColor(byte type) {
		int color;
		switch (type) {
		case 0:
			// ORing in 0xFF000000 forces full alpha on the Data.color entry. Types 0..5 pick
			// indexes 2, 7, 15, 16, 12 and 1, and any other type falls back to index 2.
			color = 0xFF000000 | (Data.color[2]);
			break;
		case 1:
			color = 0xFF000000 | (Data.color[7]);
			break;
		case 2:
			color = 0xFF000000 | (Data.color[15]);
			break;
		case 3:
			color = 0xFF000000 | (Data.color[16]);
			break;
		case 4:
			color = 0xFF000000 | (Data.color[12]);
			break;
		case 5:
			color = 0xFF000000 | (Data.color[1]);
			break;
		default:
			color = 0xFF000000 | (Data.color[2]);
			break;
		}
		return color;
	}
	
	/**
	 * 在desc数组的MoveIndex位置添加一个byte，这个byte为source
	 * @param source : byte
	 * @param desc : byte[]
	 * @param MoveIndex : int
	 * @return result : byte[]
	 */
	public static byte[] AddByte(byte source, byte desc[], int MoveIndex) {
		int leng = desc.length + 1;
		byte temp[] = new byte[leng];
		// l walks the output and i walks desc, and i only advances when a desc byte is copied.
		// Example: source 9, desc {1,2,3} and MoveIndex 1 give {1,9,2,3}. MoveIndex must be within
		// 0..desc.length, or desc is read past its end.
		for (int i = 0, l = 0; l < leng; l++) {
			if (l != MoveIndex) {
				temp[l] = desc[i];
				i++;
			} else {
				temp[l] = source;
			}
		}
		return temp;
	}

	/**
	 * Assigned in the static block below. Because static initializers run in textual order, it
	 * stays null for any initializer placed above that block.
	 */
	public static Random random;

	/**
	 * 随机数
	 * @param from
	 * @param to
	 * @return
	 */
	public static final int random(int from, int to) {
		// Gives a value in the half-open range [from, to). Example: random(5, 8) gives 5, 6 or 7.
		// When from >= to, the method returns from.
		if (from < to) {
			return from + ((random.nextInt() & 0x7FFFFFFF) % (to - from));
		} else {
			return from;
		}
	}
	
	public static final int random(int max) {
		// Same masking as rand(int), but drawn from the time-seeded random field.
		return (random.nextInt() & 0x7FFFFFFF) % max;
	}

	/**
	 * Stores value big-endian in data[offset..offset+3], matching readInt(byte[], int).
	 */
	public static final void writeInt(byte[] data, int offset, int value) {
		data[offset] = (byte) ((value >> 24) & 0xFF);
		data[offset + 1] = (byte) ((value >> 16) & 0xFF);
		data[offset + 2] = (byte) ((value >> 8) & 0xFF);
		data[offset + 3] = (byte) (value & 0xFF);
	}

	public static final int readInt(byte[] data, int offset) {
		return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
				| data[offset + 3] & 0xFF;
	}

	/**
	 * Reads data[offset] as the high byte and data[offset+1] as the low byte, and the short cast
	 * gives a signed result.
	 */
	public static final short readShort(byte[] data, int offset) {
		return (short) ((data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF);
	}

	/**
	 * Only the low 16 bits of value are stored.
	 */
	public static final void writeShort(byte[] data, int offset, int value) {
		data[offset] = (byte) ((value >> 8) & 0xFF);
		data[offset + 1] = (byte) (value & 0xFF);
	}

	public static final boolean readBoolean(InputStream in) throws Exception {
		return in.read() != 0;
	}

	public static final short readShort(InputStream in) throws Exception {
		// Java evaluates operands left to right, so the first byte read always becomes the high
		// byte.
		return (short) (in.read() << 8 | in.read());
	}

	public static final int readUnsignedShort(InputStream in) throws Exception {
		// Without a short cast the result stays in 0..65535.
		return in.read() << 8 | in.read();
	}

	public static final int readInt(InputStream in) throws Exception {
		// Four reads combined big-endian, relying on the same left-to-right evaluation.
		return in.read() << 24 | in.read() << 16 | in.read() << 8 | in.read();
	}

	/**
	 * 读取以short长度开头的UTF-8字符串
	 */
	public static final String readUTF(InputStream in) throws Exception {
		// The length prefix is a signed short, so zero or a negative prefix gives "" without
		// consuming more bytes. Example: prefix 00 03 reads the next 3 bytes as UTF-8.
		short leng = readShort(in);
		String s;
		if (leng > 0) {
			byte[] b = new byte[leng];
			// The loop in read() keeps pulling bytes until leng arrive or the stream ends.
			read(in, b, leng);
			s = new String(b, 0, leng, "UTF-8");
		} else {
			s = "";
		}
		return s;
	}

	public static final void paintFourCorner(Paint g, int x, int y, int w, int h, int width, int height, int color) {
		g.setColor(color);
	}

	public static String imgPath = "img/";
	public static String dataPath = "data/";
	public static int MSPF = 50;
	/**
	 * Computed once at class initialization as 1000 / 50 = 20, so a later change to MSPF does not
	 * update FPS.
	 */
	public static int FPS = 1000 / MSPF;

	// 生成随机种子
	static {
		// Seeded from the current millisecond time, so the sequence differs between runs.
		random = new Random(getTime());
	}

	/* 等待移动消息发送的时间 */
	public static final short TIME_WAITMOVE = 500;
	public static final byte TICKNUM_WAITMOVE = 8;

	/* 发送移动消息的时间 */
	public static final short TIME_SENDMOVE = 500;
	public static final byte TICKNUM_SENDMOVE = 8;

	/* 静止状态下的移动消息的发送 */
	public static final byte TICKNUM_STILLMOVE = 20;

	/* FIXED POINT LEVELS */
	public static final int FP_LEVEL = 16;
	public static final int FP_LEVEL2 = FP_LEVEL / 2;
	public static final int FP_LEVELB = FP_LEVEL / 4;
	/**
	 * Since FP_LEVEL is a power of two, x & FP_LEVELMASK equals x mod 16 for non-negative x.
	 * Example: 37 & 15 = 5.
	 */
	public static final int FP_LEVELMASK = FP_LEVEL - 1;
	public static final int FP_ANGLE225_X = 36;
	public static final int FP_ANGLE225_Y = 36;

	/** 时间换算 */
	public static int SEC_TO_HOUR = 3600;
	public static int SEC_TO_MINUTE = 60;
	public static int SEC_TO_SECOND = 1;
	
	/** 换算位 */
	public static int[] BYTEMASK = { 0x00800000, 0x00400000, 0x00200000, 0x00100000, 0x00080000, 0x00040000, 0x00020000,
		0x00010000, 0x8000, 0x4000, 0x2000, 0x1000, 0x800, 0x400, 0x200, 0x100, 0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2,
		0x1 };

	public static final byte[] HEADChunk = new byte[]{
		(byte)0x89,(byte)0x50,(byte)0x4E,(byte)0x47,(byte)0x0D,(byte)0x0A,(byte)0x1A,(byte)0x0A
	};
	public static byte[] tRNSChunk = new byte[]{
		(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x01,(byte)0x74,(byte)0x52,(byte)0x4E,(byte)0x53,
		(byte)0x00,(byte)0x40,(byte)0xE6,(byte)0xD8,(byte)0x66
	};
	public static final byte[] IENDChunk = new byte[]{
		(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,
		(byte)0x49,(byte)0x45,(byte)0x4E,(byte)0x44,
		(byte)0xAE,(byte)0x42,(byte)0x60,(byte)0x82
	};
	
	/**
	 * 8 + 13 + 12 = 33 bytes, and PNG_PREDATA_SIZE is 8 + 13 = 21. These lengths are fixed at
	 * class initialization, so reassigning tRNSChunk later does not change them.
	 */
	public static final int PNG_EXTRA_SIZE = HEADChunk.length + tRNSChunk.length + IENDChunk.length;
	public static final int PNG_PREDATA_SIZE = HEADChunk.length + tRNSChunk.length;

	public static byte[] loadFile(String path) {
		try {
			// Copies the resource in 1024-byte chunks until read returns -1, and an empty resource
			// gives an empty array.
			byte[] buffer = new byte[1024];
			InputStream stream = ResourceLoad.getInstance().open(path);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			int bytesRead = 0;
			try {
				while ((bytesRead = stream.read(buffer)) != -1) {
					output.write(buffer, 0, bytesRead);
				}
				return output.toByteArray();
			} finally {
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据水平、垂直翻转得到翻转标志
	 */
	public static final byte getTransFlag(boolean h, boolean v) {
		// Horizontal sets 2 and vertical ORs in 1, giving 0, 1, 2, or 3 when both are set.
		byte flag = 0;
		if (h) {
			flag = (byte) 2;
		}
		if (v) {
			flag |= 1;
		}
		return flag;
	}

	/**
	 * Counts the queue entries updateRes has taken from GDataManager.readResV.
	 */
	private static int total;
	
	/**
	 * Meant to be called repeatedly. Each call does at most one bind and one dequeue, and both
	 * take the oldest entry at index 0.
	 */
	public static void updateRes() {
		// Binds only while the loader reports spare. The bound entry is removed afterwards, so a
		// call that fails in bind() leaves it at the head.
		if (LoadResourceInGame.getInstance().spare && LoadResourceInGame.getInstance().alreadyLoad .size() > 0) {
			GImageData data = (GImageData) LoadResourceInGame.getInstance().alreadyLoad.elementAt(0);
			data.bind();
			LoadResourceInGame.getInstance().alreadyLoad.removeElementAt(0);
		}
		
		if (GDataManager.readResV.size() > 0 && LoadResourceInGame.getInstance().spare ) {
			total++;
			GBaseData bd = (GBaseData) GDataManager.readResV.elementAt(0);
			// An image entry with id "1103" is dropped from the queue without being loaded. Every
			// other entry is passed to startLoad and then removed.
			if (bd.type == GDataManager.DATATYPE_IMAGE && bd.id.equals("1103")) {
				GDataManager.readResV.removeElementAt(0);
			} else {
				LoadResourceInGame.getInstance().startLoad(bd);
				GDataManager.readResV.removeElementAt(0);
			}
		}
	}
	
	/**
	 * Read once when Utils is initialized. Example: a 854-pixel-wide screen gives 54, so
	 * getScreenX(100) returns 154, keeping positions at the same distance from the right edge.
	 */
	public static int SCREEN_OFFSET_X = Start.SCREEN_WID - BASE_SCREEN_WIDTH;
	public static int SCREEN_OFFSET_Y = Start.SCREEN_HEI - BASE_SCREEN_HEIGHT;
	
	public static int getDip(int src) {
		return src;
	}
	
	public static int getScreenX(int gameX) {
		return SCREEN_OFFSET_X + gameX;
	}
	
	public static int getScreenY(int gameY) {
		return SCREEN_OFFSET_Y + gameY;
	}
	
	public static String getTimePrecisionInHour(int time) {
		String rt;
		// Seconds become coarse text with truncation. 90061 gives "1天1小时" (minutes dropped), 7200
		// gives "2小时", 3599 gives "59分钟", and values under 60, including negatives, give seconds.
		if (time >= 3600 * 24) {
			int day = time / (3600 * 24);
			int hour = (time % (3600 * 24) / 3600);
			if (hour > 0) {
				rt = day + "天" + hour + "小时";
			} else {
				rt = day + "天";
			}
		} else if (time >= 3600) {
			rt = time / 3600 + "小时";
		} else if (time >= 60) {
			rt = time / 60 + "分钟";
		} else {
			rt = time + "秒钟";
		}
		return rt;
	}

	/** 碰撞检测用的位掩码表 */
	public static int[][] HITMASK = new int[][] {
		{
			0xffffff, 0xfffffe, 0xfffffc, 0xfffff8, 0xfffff0, 0xffffe0, 0xffffc0, 0xffff80, 0xffff00, 0xfffe00, 0xfffc00, 0xfff800, 0xfff000, 0xffe000, 0xffc000, 0xff8000,
				0xff0000, 0xfe0000, 0xfc0000, 0xf80000, 0xf00000, 0xe00000, 0xc00000, 0x800000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
				0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
		},
		{
			0xffffff, 0x7fffff, 0x3fffff, 0x1fffff, 0x0fffff, 0x07ffff, 0x03ffff, 0x01ffff, 0x00ffff, 0x007fff, 0x003fff, 0x001fff, 0x000fff, 0x0007ff, 0x0003ff, 0x0001ff,
				0x0000ff, 0x00007f, 0x00003f, 0x00001f, 0x00000f, 0x000007, 0x000003, 0x000001, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
				0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
		},
		{
			0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
				0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000001, 0x000003, 0x000007, 0x00000f, 0x00001f, 0x00003f, 0x00007f, 0x0000ff,
				0x0001ff, 0x0003ff, 0x0007ff, 0x000fff, 0x001fff, 0x003fff, 0x007fff, 0x00ffff, 0x01ffff, 0x03ffff, 0x07ffff, 0x0fffff, 0x1fffff, 0x3fffff, 0x7fffff, 0xffffff,
		},
		{
			0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
				0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000080, 0x0000c0, 0x0000e0, 0x0000f0, 0x0000f8, 0x0000fc, 0x0000fe, 0x0000ff,
				0x000ff8, 0x000ffc, 0x000ffe, 0x000fff, 0x00fff8, 0x00fffc, 0x00fffe, 0x00ffff, 0x0ffff8, 0x0ffffc, 0x0ffffe, 0x0fffff, 0xfffff8, 0xfffffc, 0xfffffe, 0xffffff,
		},
		{
			0x000001, 0x000003, 0x000007, 0x00000f, 0x00001f, 0x00003f, 0x00007f, 0x0000ff, 0x0001ff, 0x0003ff, 0x0007ff, 0x000fff, 0x001fff, 0x003fff, 0x007fff, 0x00ffff,
				0x01ffff, 0x03ffff, 0x07ffff, 0x0fffff, 0x1fffff, 0x3fffff, 0x7fffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
				0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
		},
		{
			0x800000, 0xc00000, 0xe00000, 0xf00000, 0xf80000, 0xfc0000, 0xfe0000, 0xff0000, 0xff8000, 0xffc000, 0xffe000, 0xfff000, 0xfff800, 0xfffc00, 0xfffe00, 0xffff00,
				0xffff80, 0xffffc0, 0xffffe0, 0xfffff0, 0xfffff8, 0xfffffc, 0xfffffe, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
				0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
		},
		{
			0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
				0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xfffffe, 0xfffffc, 0xfffff8, 0xfffff0, 0xffffe0, 0xffffc0, 0xffff80,
				0xffff00, 0xfffe00, 0xfffc00, 0xfff800, 0xfff000, 0xffe000, 0xffc000, 0xff8000, 0xff0000, 0xfe0000, 0xfc0000, 0xf80000, 0xf00000, 0xe00000, 0xc00000, 0x800000,
		},
		{
			0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
				0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0x7fffff, 0x3fffff, 0x1fffff, 0x0fffff, 0x07ffff, 0x03ffff, 0x01ffff,
				0x00ffff, 0x007fff, 0x003fff, 0x001fff, 0x000fff, 0x0007ff, 0x0003ff, 0x0001ff, 0x0000ff, 0x00007f, 0x00003f, 0x00001f, 0x00000f, 0x000007, 0x000003, 0x000001,
		},
		{
			0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
				0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
				0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
		},
		{
			0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff,
				0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff,
				0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff, 0x000fff,
		},
		{
			0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
				0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
				0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff, 0xffffff,
		},
		{
			0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000,
				0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000,
				0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000, 0xfff000,
		},
	};
	
}
