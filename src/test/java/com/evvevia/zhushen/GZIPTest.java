/*
 * Checks GZIP.inflate against the JDK's GZIPOutputStream: 10,000 bytes cycling 0 to 6 come back
 * unchanged, and four bytes that form no gzip stream make it throw IOException.
 */
package com.evvevia.zhushen;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class GZIPTest {

	@Test
	public void inflatesGzip() throws IOException {
		byte[] data = new byte[10000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i % 7);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(bos);
		gz.write(data);
		gz.close();
		assertArrayEquals(data, GZIP.inflate(bos.toByteArray()));
	}

	@Test(expected = IOException.class)
	public void badDataThrows() throws IOException {
		GZIP.inflate(new byte[] {1, 2, 3, 4});
	}
}
