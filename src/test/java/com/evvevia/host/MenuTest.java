package com.evvevia.host;

import static org.junit.Assert.assertTrue;

import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Base of the pre-game job tests: the game boots once a test class (its own JVM) through GameStart
 * as the official build (typeSdk 0, no channel SDK) up to the login screen, against the server
 * stand-in. command runs a GameStart script line; sent reads what the client wrote on the login or
 * the game connection since the test began; reply hands the client a server message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class MenuTest {
	static GameStart host;

	@Before
	public void bootMenu() throws Exception {
		if (host == null) {
			host = new GameStart();
			host.boot();
			ReflectionHelpers.setField(ConfigManager.getInstance(), "typeSdk", (byte) 0);
			SdkableProvider.getInstance().setSdkable(null);
			command("wait-view MainMenu 1200");
			command("frames 40");
		}
		// The activity outlives Robolectric's per-test environment: what it starts goes to this test's.
		ReflectionHelpers.setField(host.activity, "mInstrumentation", ShadowInstrumentation.getInstrumentation());
		Wire.clear();
	}

	/** A script line; what the open connection writes from now on is also kept. */
	protected static void command(String line) {
		Wire.tap();
		host.command(line);
	}

	/** Frames until GameScreen's state is s, watching a connection opened meanwhile from its first frame. */
	protected static void waitState(int s) {
		for (int i = 0; host.state != s; i++) {
			assertTrue("state " + s + " not reached", i < 600);
			command("frames 1");
		}
	}

	/** A server message handed to the client as its receive thread would, then a few frames. */
	protected static void reply(int cmd, IoBuffer payload) {
		Wire.receive(cmd, payload);
		command("frames 3");
	}

	/** The payloads sent with this command id since the test began (login or game frames). */
	protected static List<IoBuffer> sent(int cmd) {
		return Wire.sent(cmd);
	}
}
