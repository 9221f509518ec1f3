package com.evvevia.net;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 消息缓冲区. Read side: setBuffer, get* while getIndex() < length, clearRecived. Write side:
 * clearSend, put*, toBuffer. Big-endian; a string is a short byte length followed by that many
 * UTF-8 bytes (a length of 0 or less reads as "").
 */
public class IoBuffer {

	private byte[] recived = new byte[0];
	private int index = 0;
	/** 读缓冲里的字节数 */
	public int length = 0;

	private byte[] send = new byte[256];
	private int sendLength = 0;

	/** Copies data[0..len), so the caller may reuse its array. */
	public void setBuffer(byte[] data, int len) {
		recived = Arrays.copyOf(data, len);
		index = 0;
		length = len;
	}

	public void setBuffer(byte[] data) {
		setBuffer(data, data.length);
	}

	public int getIndex() {
		return index;
	}

	public void clearRecived() {
		index = 0;
		length = 0;
	}

	public byte getByte() {
		return recived[index++];
	}

	public int getUnsignedByte() {
		return getByte() & 0xFF;
	}

	public boolean getBoolean() {
		return getByte() != 0;
	}

	public short getShort() {
		return (short) (getUnsignedByte() << 8 | getUnsignedByte());
	}

	public int getInt() {
		return getShort() << 16 | getShort() & 0xFFFF;
	}

	public long getLong() {
		return (long) getInt() << 32 | getInt() & 0xFFFFFFFFL;
	}

	public String getString() {
		short len = getShort();
		if (len <= 0) {
			return "";
		}
		return new String(getByteBuffer(len), StandardCharsets.UTF_8);
	}

	public byte[] getByteBuffer(int n) {
		byte[] b = Arrays.copyOfRange(recived, index, index + n);
		index += n;
		return b;
	}

	public void clearSend() {
		sendLength = 0;
	}

	/** A new array of exactly the bytes written since clearSend. */
	public byte[] toBuffer() {
		return Arrays.copyOf(send, sendLength);
	}

	public void putByte(byte b) {
		if (sendLength == send.length) {
			send = Arrays.copyOf(send, send.length * 2);
		}
		send[sendLength++] = b;
	}

	public void putBoolean(boolean b) {
		putByte(b ? (byte) 1 : (byte) 0);
	}

	public void putShort(short s) {
		putByte((byte) (s >> 8));
		putByte((byte) s);
	}

	public void putInt(int i) {
		putShort((short) (i >> 16));
		putShort((short) i);
	}

	public void putLong(long l) {
		putInt((int) (l >> 32));
		putInt((int) l);
	}

	/** null is written as an empty string. */
	public void putString(String s) {
		byte[] b = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
		putShort((short) b.length);
		for (int i = 0; i < b.length; i++) {
			putByte(b[i]);
		}
	}
}
