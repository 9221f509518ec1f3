/*
 * Checks that setWay reads exactly its count byte and the legs, leaving the buffer at whatever
 * follows them.
 */
package com.evvevia.findway;

import static org.junit.Assert.*;

import com.evvevia.net.IoBuffer;
import org.junit.Test;

public class AutoWalkManagerTest {
	@Test
	public void setWayConsumesExactlyTheRoute() {
		IoBuffer w = new IoBuffer();
		w.clearSend();
		w.putByte((byte) 2);
		w.putShort((short) 3);
		w.putByte((byte) 5);
		w.putByte((byte) 6);
		w.putShort((short) 4);
		w.putByte((byte) 1);
		w.putByte((byte) 2);
		// The count byte plus two legs of four bytes is nine bytes. Reading 77 next shows that
		// exactly those nine were consumed.
		w.putInt(77); // npcLeadId follows the route
		IoBuffer r = new IoBuffer();
		r.setBuffer(w.toBuffer());
		assertTrue(AutoWalkManager.setWay(r));
		assertEquals(77, r.getInt());
		assertTrue(AutoWalkManager.isAutoWalk());
		// The route is static, so it is cleared to keep later tests from starting with one.
		AutoWalkManager.clearWay();
	}
}
