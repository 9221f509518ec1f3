package com.evvevia.host;

import static org.junit.Assert.assertTrue;

import com.evvevia.game.AlertMessage;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.net.IoBuffer;
import com.evvevia.view.ViewManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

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
		// The activity outlives Robolectric's per-test environment: what it starts goes to this test's.
		ReflectionHelpers.setField(host.activity, "mInstrumentation", ShadowInstrumentation.getInstrumentation());
		Wire.clear();
		Wire.tap();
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

	/** A tap on the HUD's function item of this id, as DefaultGame_FunctionItem hands it on. */
	protected static void hud(int id) {
		screen().df.doEvent(0, id);
		frames(1);
	}

	/** A line of GameStart's input script (wait-state, key back, ...). */
	protected static void command(String line) {
		host.command(line);
	}

	/** Presses a button (1 left, 2 right) of the front alert on screen (id 67). */
	protected static void alertButton(int button) {
		frames(3);
		screen().getUiById(67).doEvent(13, button, 0);
		frames(2);
	}

	/** The text of the game's last message line. */
	protected static String lastMessage() {
		return String.join("", ((AlertMessage) world().alertMessage.lastElement()).message);
	}

	/** A server message (command id and payload) handed to the client, then a few frames to handle it. */
	protected static void reply(int cmd, IoBuffer payload) {
		Wire.receive(cmd, payload);
		frames(3);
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
		return Wire.sent(cmd);
	}

	/** The last payload sent with this command id; fails if there is none. */
	protected static IoBuffer lastSent(int cmd) {
		List<IoBuffer> all = sent(cmd);
		assertTrue("client sent no " + cmd, !all.isEmpty());
		return all.get(all.size() - 1);
	}
}
