/*
 * Runs TcpNetwork over loopback sockets. One test logs in through ServerStandIn's login server,
 * takes the game address from its server list and has the game login accepted there; the other
 * serves a truncated frame by hand. reply polls both into the shared Start.readBuffer.
 */
package com.evvevia.net;

import static org.junit.Assert.*;

import com.evvevia.stub.server.ServerStandIn;
import com.evvevia.zhushen.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** Robolectric (android.util.Log). The login path over TcpNetwork's framing, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TcpNetworkTest {
	@Test
	public void loginGivesServerListAndGameLoginIsAccepted() throws Exception {
		ServerStandIn s = ServerStandIn.start(0, 0, 0);
		try {
			s.setClientProperties();
			// Set for the login connection, cleared for the game one, and set again in finally so
			// later tests find it as before.
			Start.isAuthenticate = true;
			TcpNetwork login = new TcpNetwork(null); // dials zscq.login.a
			IoBuffer b = new IoBuffer();
			b.putByte((byte) 6); // sdk type, then as T4game.sendLoginMessage
			b.putByte((byte) 1);
			b.putInt(0x01090227);
			b.putString("0001");
			b.putString("");
			b.putString("pw");
			b.putString("");
			b.putBoolean(false);
			b.putString("null");
			b.putString("null");
			b.putString("null");
			b.putString("code"); // sid
			assertTrue(login.SendData(61, b.toBuffer()));
			IoBuffer r = reply(login);
			assertEquals(-61, (byte) r.getShort());
			assertEquals(1, r.getByte());
			r.getBoolean();
			int account = r.getInt();
			assertEquals(1, r.getInt());
			r.getInt();
			r.getString();
			String url = r.getString();
			assertEquals("127.0.0.1:" + s.gamePort, url);
			login.stop();

			Start.isAuthenticate = false;
			TcpNetwork game = new TcpNetwork(null, url);
			b.clearSend();
			b.putString("v1");
			b.putInt(0x01090227);
			b.putString("0001");
			b.putInt(account);
			b.putString("pw");
			assertTrue(game.SendData(277, b.toBuffer()));
			r = reply(game);
			assertEquals(277, r.getShort());
			assertEquals(1, r.getByte());
			assertEquals("v1", r.getString());
			game.stop();
		} finally {
			ServerStandIn.stop();
			Start.isAuthenticate = true;
		}
	}

	/** A packet whose body is cut short by the server closing the connection is not handed on. */
	@Test
	public void packetCutShortIsNotDelivered() throws Exception {
		try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			TcpNetwork net = new TcpNetwork(null, "127.0.0.1:" + ss.getLocalPort());
			try (Socket c = ss.accept()) {
				DataOutputStream o = new DataOutputStream(c.getOutputStream());
				o.writeShort(9253); // head, length (itself, server id, session, 10 data bytes)
				o.writeShort(2 + 5 + 10);
				o.writeByte(1);
				o.writeInt(0);
				o.write(new byte[4]); // only 4 of the 10
				o.flush();
			}
			// The header promises 10 data bytes but only 4 arrive before the close, so reply
			// exhausts its polls and hands back an empty buffer.
			assertEquals(0, reply(net).length);
			net.stop();
		}
	}

	private static IoBuffer reply(TcpNetwork net) throws InterruptedException {
		Start.readBuffer.clearRecived();
		// Up to 100 polls 50 ms apart, about five seconds, ending at the first delivered packet;
		// clearing first keeps an older reply from counting.
		for (int i = 0; i < 100 && Start.readBuffer.length == 0; i++) {
			Thread.sleep(50);
			net.getBuffData();
		}
		return Start.readBuffer;
	}
}
