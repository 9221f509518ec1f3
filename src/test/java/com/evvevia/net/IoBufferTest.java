/*
 * Checks IoBuffer's big-endian writes and reads: a full round trip after clearSend, a 0xFFFF
 * string length read as empty, and setBuffer keeping a copy of only its first len bytes.
 */
package com.evvevia.net;

import static org.junit.Assert.*;

import org.junit.Test;

public class IoBufferTest {

	@Test
	public void roundTripBigEndian() {
		IoBuffer w = new IoBuffer();
		w.putByte((byte) 1); // dropped by clearSend
		w.clearSend();
		w.putShort((short) 0x1234);
		w.putByte((byte) -2);
		w.putBoolean(true);
		w.putBoolean(false);
		w.putShort((short) -3);
		w.putInt(0x89ABCDEF);
		w.putLong(0x0123456789ABCDEFL);
		w.putLong(-5L);
		String longText = new String(new char[300]).replace('\0', 'x'); // grows past 256 bytes
		w.putString("诛神a");
		w.putString("");
		w.putString(null);
		w.putString(longText);
		byte[] b = w.toBuffer();
		// Two, one, two booleans, two, four, two longs of eight, then each string as a 2-byte
		// length and its UTF-8 bytes: 7 for two 3-byte characters and 'a', none for empty or null,
		// 300 for the x's.
		assertEquals(2 + 1 + 2 + 2 + 4 + 16 + (2 + 7) + 2 + 2 + (2 + 300), b.length);
		assertEquals(0x12, b[0]);
		assertEquals(0x34, b[1]);

		IoBuffer r = new IoBuffer();
		r.setBuffer(b);
		assertEquals(0x1234, r.getShort());
		assertEquals(254, r.getUnsignedByte());
		assertTrue(r.getBoolean());
		assertFalse(r.getBoolean());
		assertEquals(-3, r.getShort());
		assertEquals(0x89ABCDEF, r.getInt());
		assertEquals(0x0123456789ABCDEFL, r.getLong());
		assertEquals(-5L, r.getLong());
		assertEquals("诛神a", r.getString());
		assertEquals("", r.getString());
		assertEquals("", r.getString());
		assertEquals(longText, r.getString());
		// Every written byte has been read back, so the index sits at the end.
		assertEquals(r.length, r.getIndex());
		r.clearRecived();
		assertEquals(0, r.length);
	}

	@Test
	public void negativeStringLengthReadsEmpty() {
		IoBuffer r = new IoBuffer();
		r.setBuffer(new byte[] {(byte) 0xFF, (byte) 0xFF, 7});
		assertEquals("", r.getString());
		assertEquals(7, r.getByte());
	}

	@Test
	public void setBufferCopiesLenBytes() {
		byte[] src = {1, 2, 3, 4};
		IoBuffer r = new IoBuffer();
		r.setBuffer(src, 3);
		src[0] = 9;
		assertEquals(3, r.length);
		assertArrayEquals(new byte[] {1, 2}, r.getByteBuffer(2));
		assertEquals(2, r.getIndex());
	}
}
