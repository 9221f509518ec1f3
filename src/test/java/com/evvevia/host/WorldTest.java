package com.evvevia.host;

import static org.junit.Assert.assertTrue;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.Start;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the in-world job tests: the game is entered once a test class (its own JVM) through GameStart and
 * the default script, against the server stand-in. A test then taps, runs frames, hands the client server
 * messages as its receive thread would (reply), and reads what the client sent on the game connection (sent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class WorldTest {
	static GameStart host;
	private static ByteArrayOutputStream wire;
	private static DataOutputStream tapped;

	@Before
	public void enterWorld() throws Exception {
		if (host == null) {
			host = new GameStart();
			host.boot();
			for (String line : GameStart.readLines("/start/world.txt")) {
				host.command(line.trim());
			}
			assertTrue("world not reached", host.state == 10);
		}
		// What the client writes from now on is also kept here.
		wire = new ByteArrayOutputStream();
		if (TcpNetwork.os != tapped) {
			OutputStream socket = TcpNetwork.os;
			TcpNetwork.os = tapped = new DataOutputStream(new OutputStream() {
				@Override
				public void write(int b) throws java.io.IOException {
					socket.write(b);
					wire.write(b);
				}
			});
		}
	}

	protected static GameWorld world() {
		return screen().gameWorld;
	}

	protected static GameScreen screen() {
		return ViewManager.getInstance().gameScreen;
	}

	protected static void frames(int n) {
		host.command("frames " + n);
	}

	protected static void tap(int x, int y) {
		host.command("tap " + x + " " + y);
	}

	/** A server message (command id and payload) handed to the client, then a few frames to handle it. */
	protected static void reply(int cmd, IoBuffer payload) {
		receive(cmd, payload);
		frames(3);
	}

	/** A server message put in the client's receive buffer as its receive thread would (also MenuTest's). */
	static void receive(int cmd, IoBuffer payload) {
		byte[] body = payload.toBuffer();
		TcpNetwork net = Start.network;
		synchronized (net) {
			byte[] buf = net.recivedBuffer;
			if (net.index + body.length + 2 > buf.length) {
				buf = net.recivedBuffer = java.util.Arrays.copyOf(buf, net.index + body.length + 2);
			}
			buf[net.index++] = (byte) (cmd >> 8);
			buf[net.index++] = (byte) cmd;
			System.arraycopy(body, 0, buf, net.index, body.length);
			net.index += body.length;
		}
	}

	protected static final Byte B0 = 0, B1 = 1, B2 = 2, B3 = 3, BM = -1;

	/** A payload of the values in order: Byte, Short, Integer, Boolean, String, or an IoBuffer (its bytes). */
	protected static IoBuffer payload(Object... values) {
		IoBuffer b = new IoBuffer();
		for (Object o : values) {
			if (o instanceof IoBuffer) for (byte x : ((IoBuffer) o).toBuffer()) b.putByte(x);
			else if (o instanceof Byte) b.putByte((Byte) o);
			else if (o instanceof Short) b.putShort((Short) o);
			else if (o instanceof Integer) b.putInt((Integer) o);
			else if (o instanceof Boolean) b.putBoolean((Boolean) o);
			else b.putString((String) o);
		}
		return b;
	}

	/** The payloads the client sent with this command id since the test began (game connection frames). */
	protected static List<IoBuffer> sent(int cmd) {
		List<IoBuffer> found = new ArrayList<>();
		ByteBuffer b = ByteBuffer.wrap(wire.toByteArray());
		while (b.remaining() >= 12) {
			b.getShort(); // 0x2425
			int len = b.getShort();
			b.get();
			b.get();
			b.getInt();
			int c = b.getShort() & 0xffff;
			byte[] payload = new byte[len - 10];
			b.get(payload);
			if (c == cmd) {
				IoBuffer p = new IoBuffer();
				p.setBuffer(payload, payload.length);
				found.add(p);
			}
		}
		return found;
	}

	/** The last payload sent with this command id; fails if there is none. */
	protected static IoBuffer lastSent(int cmd) {
		List<IoBuffer> all = sent(cmd);
		assertTrue("client sent no " + cmd, !all.isEmpty());
		return all.get(all.size() - 1);
	}
}
