/*
 * The host's part: Android runs this game, and here Robolectric stands for it. This class does what
 * Android and its GL thread would do and no more: it starts the server stand-in on 127.0.0.1 and
 * points the client at it, mounts external storage with free space, builds the launcher activity
 * Start4QiHu (the Application, GameApplication, comes from the manifest), calls the renderer's
 * onSurfaceCreated, onSurfaceChanged and onDrawFrame with the main looper idled between frames,
 * hands the 360 SDK activity's result back, and feeds taps and text from an input script.
 * It prints the game's log, each change of view, of GameScreen state and of the open in-game windows
 * (GameScreen's uiVec, as class#id).
 *
 * Script (-Dscript=<file>, else start/world.txt from the test resources), one command a line:
 *   tap X Y        touch down and up at screen pixel X,Y (the display is 800x480, mdpi)
 *   drag X1 Y1 X2 Y2 [N]  touch down at X1,Y1, N moves (default 10) to X2,Y2, then up; a frame after each
 *   type TEXT      set the text of the game's focused (else last added) EditText
 *   frames N       run N frames
 *   wait-view V [N]   run frames until the current view's class is V (at most N, default 600)
 *   wait-state S [N]  run frames until GameScreen's state is S (at most N, default 600)
 *   server CMD TYPE:VALUE...  the stand-in writes server message CMD on the open game connection,
 *                  framed as its replies, for the client's receive thread to read; no frame is run.
 *                  TYPE is byte, short, int, long, boolean or string (as IoBuffer puts them); a
 *                  string runs to the next whitespace, or is in double quotes to hold spaces;
 *                  string: alone (or string:"") is "". E.g.
 *                  server 174 byte:1 short:3 int:9 long:100 boolean:true string:药品 string:"two words"
 *   key back       the Back key to the activity (down, up), then a frame
 *   dialog yes|no  press the positive / negative button of the dialog on screen, then a frame
 *   # ...          comment
 * With the default script it checks that the run reaches the world (GameScreen state 10) and
 * that the walk sent its moves (133) to the stand-in.
 */
package com.evvevia.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvevia.game.GameScreen;
import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.channel.qihu360.Start4QiHu;
import com.evvevia.stub.server.ServerStandIn;
import com.evvevia.ui.GameUi;
import com.evvevia.view.AbstractView;
import com.evvevia.view.UIFrame;
import com.evvevia.view.ViewManager;
import com.qihoopay.insdk.activity.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStart {
	private static final int FRAME_MS = 50;

	Start4QiHu activity;
	private GLSurfaceView.Renderer renderer;
	String view = "";
	int state = Integer.MIN_VALUE;
	String windows = "[]";
	private int frame;
	private long downTime;
	private boolean finishing;

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script");
		// The stand-in logs to System.out; keep a copy to find the moves in.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				out.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				console.write(b, off, len);
				out.write(b, off, len);
			}
		}, true, "UTF-8"));
		ShadowLog.stream = System.out;
		try {
			boot();
			List<String> lines = script != null ? Files.readAllLines(Paths.get(script))
					: readLines("/start/world.txt");
			for (String line : lines) {
				command(line.trim());
			}
		} finally {
			System.setOut(console);
			ServerStandIn.stop();
		}
		if (script == null) {
			assertEquals(10, state);
			assertTrue("no move (133) reached the stand-in", out.toString("UTF-8").contains("[stand-in] move"));
		}
	}

	/** The servers, the device, the launcher activity and its GL surface. */
	void boot() throws Exception {
		ServerStandIn.start(0, 0, 0).setClientProperties();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 4 GB free (the first unzip asks for more than 500 MB).
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);

		activity = Robolectric.buildActivity(Start4QiHu.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		renderer = ReflectionHelpers.getField(activity.glView, "mRenderer");
		int w = activity.glView.getWidth(), h = activity.glView.getHeight();
		log("glView " + w + "x" + h);
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, w, h);
	}

	static List<String> readLines(String resource) throws Exception {
		return new String(GameStart.class.getResourceAsStream(resource).readAllBytes(), StandardCharsets.UTF_8).lines().toList();
	}

	void command(String line) {
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		log("> " + line);
		String[] a = line.split("\\s+", 2);
		String arg = a.length > 1 ? a[1] : "";
		String[] n = arg.split("\\s+");
		switch (a[0]) {
		case "tap":
			touch(MotionEvent.ACTION_DOWN, Float.parseFloat(n[0]), Float.parseFloat(n[1]));
			frame();
			touch(MotionEvent.ACTION_UP, Float.parseFloat(n[0]), Float.parseFloat(n[1]));
			frame();
			break;
		case "drag":
			float x1 = Float.parseFloat(n[0]), y1 = Float.parseFloat(n[1]);
			float x2 = Float.parseFloat(n[2]), y2 = Float.parseFloat(n[3]);
			int moves = n.length > 4 ? Integer.parseInt(n[4]) : 10;
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			frame();
			for (int i = 1; i <= moves; i++) {
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves);
				frame();
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			frame();
			break;
		case "type":
			edit().setText(arg);
			frame();
			break;
		case "frames":
			for (int i = Integer.parseInt(arg); i > 0; i--) {
				frame();
			}
			break;
		case "wait-view":
		case "wait-state":
			int limit = n.length > 1 ? Integer.parseInt(n[1]) : 600;
			while (!(a[0].equals("wait-view") ? view.equals(n[0]) : state == Integer.parseInt(n[0]))) {
				assertTrue("not reached in " + limit + " frames: " + line, limit-- > 0);
				frame();
			}
			break;
		case "server":
			try {
				ServerStandIn.send(Integer.parseInt(n[0]), payload(line, arg.substring(n[0].length())));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			break;
		case "key":
			if (!arg.equals("back")) {
				throw new IllegalArgumentException("unknown key: " + line);
			}
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			frame();
			break;
		case "dialog":
			if (!arg.equals("yes") && !arg.equals("no")) {
				throw new IllegalArgumentException("unknown dialog button: " + line);
			}
			Dialog d = ShadowDialog.getLatestDialog();
			assertTrue("no dialog on screen: " + line, d instanceof AlertDialog && d.isShowing());
			((AlertDialog) d).getButton(arg.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			frame();
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	private static final Pattern VALUE = Pattern.compile("\\s+(\\w+):(?:\"([^\"]*)\"|(\\S*))");

	/** A server command's values, TYPE:VALUE each, as IoBuffer writes them. */
	static byte[] payload(String line, String values) {
		IoBuffer b = new IoBuffer();
		Matcher m = VALUE.matcher(values);
		int end = 0;
		while (m.find() && m.start() == end) {
			end = m.end();
			String v = m.group(2) != null ? m.group(2) : m.group(3);
			switch (m.group(1)) {
			case "byte":
				b.putByte(Byte.parseByte(v));
				break;
			case "short":
				b.putShort(Short.parseShort(v));
				break;
			case "int":
				b.putInt(Integer.parseInt(v));
				break;
			case "long":
				b.putLong(Long.parseLong(v));
				break;
			case "boolean":
				b.putBoolean(Boolean.parseBoolean(v));
				break;
			case "string":
				b.putString(v);
				break;
			default:
				throw new IllegalArgumentException("unknown type " + m.group(1) + ": " + line);
			}
		}
		if (end != values.length()) {
			throw new IllegalArgumentException("not TYPE:VALUE at \"" + values.substring(end).trim() + "\": " + line);
		}
		return b.toBuffer();
	}

	/** One GL frame, then what the main thread has to do; the SDK activity's result goes back. */
	void frame() {
		renderer.onDrawFrame(null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		frame++;
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		if (started != null && started.intent.getComponent().getClassName().equals(ContainerActivity.class.getName())) {
			ContainerActivity sdk = Robolectric.buildActivity(ContainerActivity.class, started.intent).setup().get();
			log("SDK activity: result " + shadowOf(sdk).getResultCode());
			shadowOf(activity).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
		}
		AbstractView v = ViewManager.getInstance().getCurrentView();
		String name = v == null ? "" : v.getClass().getSimpleName();
		if (!name.equals(view)) {
			view = name;
			log("view " + view);
		}
		GameScreen gs = ViewManager.getInstance().gameScreen;
		int s = gs == null ? Integer.MIN_VALUE : gs.State;
		if (s != state) {
			state = s;
			log("GameScreen state " + (gs == null ? "-" : String.valueOf(s)));
		}
		List<String> ws = new ArrayList<>();
		for (int i = 0; gs != null && i < gs.uiVec.size(); i++) {
			GameUi ui = (GameUi) gs.uiVec.elementAt(i);
			ws.add(ui.getClass().getSimpleName() + "#" + ui.id);
		}
		if (!ws.toString().equals(windows)) {
			windows = ws.toString();
			log("windows " + windows);
		}
		if (activity.isFinishing() && !finishing) {
			finishing = true;
			log("activity finished (isFinishing)");
		}
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = t;
		}
		MotionEvent e = MotionEvent.obtain(downTime, t, action, x, y, 0);
		activity.glView.onTouchEvent(e);
		e.recycle();
	}

	/** The EditText the game added to its frame: the focused one, else the last. */
	EditText edit() {
		ViewGroup f = UIFrame.getInstance().getFrame();
		EditText last = null;
		for (int i = 0; i < f.getChildCount(); i++) {
			View c = f.getChildAt(i);
			if (c instanceof EditText) {
				last = (EditText) c;
				if (c.hasFocus()) {
					return last;
				}
			}
		}
		assertTrue("no EditText on screen", last != null);
		return last;
	}

	private void log(String s) {
		System.out.println("[host " + frame + "] " + s);
	}
}
