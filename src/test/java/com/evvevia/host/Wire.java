package com.evvevia.host;

import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.zhushen.Start;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The job tests' side of the client's connection: what it writes on its open connection (TcpNetwork.os) is also
 * kept, and server messages are put in its receive buffer as its receive thread would.
 */
final class Wire {
	private static ByteArrayOutputStream written = new ByteArrayOutputStream();
	private static OutputStream tapped;

	/** Forgets what was written so far. */
	static void clear() {
		written = new ByteArrayOutputStream();
	}

	/** Keeps what the open connection writes from now on; a connection opened later is tapped at the next call. */
	static void tap() {
		OutputStream socket = TcpNetwork.os;
		if (socket != null && socket != tapped) {
			tapped = TcpNetwork.os = new DataOutputStream(new OutputStream() {
				@Override
				public void write(int b) throws java.io.IOException {
					socket.write(b);
					written.write(b);
				}
			});
		}
	}

	/** The payloads written with this command id since the last clear (login or game frames). */
	static List<IoBuffer> sent(int cmd) {
		List<IoBuffer> found = new ArrayList<>();
		ByteBuffer b = ByteBuffer.wrap(written.toByteArray());
		while (b.remaining() >= 11) {
			b.getShort(); // 0x2425
			int len = b.getShort();
			// A game frame has a second tag byte, the server id.
			int head = b.get() == (byte) 0xFE ? 10 : 9;
			b.position(b.position() + head - 5);
			int c = b.getShort() & 0xffff;
			byte[] payload = new byte[len - head];
			b.get(payload);
			if (c == cmd) {
				IoBuffer p = new IoBuffer();
				p.setBuffer(payload, payload.length);
				found.add(p);
			}
		}
		return found;
	}

	/** A server message put in the client's receive buffer as its receive thread would. */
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
}
