/*
 * Chat tests feed replies in the client's layout and check where the messages land. The chat
 * window and its line menu send requests; replies built by message(), or built by hand for 366,
 * are read into per-channel vectors. Each stored line shows up as the newest element of its own
 * channel and, as the same object, of channel 0.
 */
package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evvevia.game.ChatMessage;
import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.zhushen.Defaults;

import org.junit.Test;

/** Chat (Robolectric, through WorldTest). */
public class ChatJobTest extends WorldTest {

	/**
	 * Newest message on a channel; lastElement throws NoSuchElementException if that channel holds
	 * nothing yet.
	 */
	private static ChatMessage last(int channel) {
		return (ChatMessage) world().chatVector[channel].lastElement();
	}

	/** HUD 57 opens the chat; world channel, send: queued 160 once, the same text again within 10 s is refused. */
	@Test
	public void sendIsQueuedOnceAndReplyIsListed() {
		screen().initLiaoTian(false);
		frames(2);
		UI_LIAOTIAN chat = (UI_LIAOTIAN) screen().getUiById(16);
		chat.doEvent(13, 12, 0); // 世界频道
		Common_EditBox.getCurEdit(Common_EditBox.UI_LIAOTIAN).setText("hello all");
		chat.doEvent(13, 6, 0);
		frames(2);
		IoBuffer s = lastSent(160);
		assertEquals(4, s.getByte());
		assertEquals(world().user.intId, s.getInt());
		assertEquals("hello all", s.getString());
		// Same text sent again straight away; the count of 160 staying at one shows the repeat was
		// not queued.
		chat.doEvent(13, 6, 0);
		frames(2);
		assertEquals(1, sent(160).size());

		reply(160, message(4, 77, "bob", "hi bob here"));
		assertEquals("bob", last(4).name);
		// assertSame: channel 0 holds the very instance stored on channel 4, not a second message.
		assertSame(last(4), last(0));
		chat.closeSelf();
	}

	/** Blocking a chat line's channel sends 3; once the reply closes it, no second 3 goes out. */
	@Test
	public void blockChannelSendsThreeOnce() {
		// Channel 4 is switched on first, so that blocking it has a setting to turn off.
		Defaults.systemSet((byte) 1, (byte) 4, true);
		reply(160, message(4, 78, "amy", "spam"));
		screen().initLiaoTian(false);
		UI_LIAOTIAN chat = (UI_LIAOTIAN) screen().getUiById(16);
		chat.chat = last(4);
		screen().initLiaoTianMenu(new String[] { "x" }, "amy", 1, null);
		UI_LIAOTIAN_Menu menu = (UI_LIAOTIAN_Menu) screen().getUiById(80);
		menu.doEvent(13, 11, 0); // 屏蔽此频道
		IoBuffer s = lastSent(3);
		assertEquals(1, s.getByte());
		assertEquals(4, s.getByte());
		IoBuffer off = new IoBuffer();
		off.putBoolean(false);
		reply(3, off);
		assertFalse(Defaults.testOpenSystemSet((byte) 1, (byte) 4));
		// With channel 4 now off, a second tap on block must send nothing.
		menu.doEvent(13, 11, 0);
		assertEquals(1, sent(3).size());
		menu.closeSelf();
		chat.closeSelf();
	}

	/** 366: a broadcast goes to its channel and to channel 0. */
	@Test
	public void broadcastIsStored() {
		IoBuffer b = new IoBuffer();
		b.putByte((byte) 4);
		b.putByte((byte) 0);
		b.putInt(90);
		b.putString("sys");
		b.putString("server news");
		b.putByte((byte) 0);
		b.putByte((byte) 0);
		reply(366, b);
		assertTrue(world().broadcast_message.contains(last(4)));
		assertSame(last(4), last(0));
	}

	/**
	 * A 160 reply: channel byte, sender id, a false flag, int 10, a byte, name, text, two bytes,
	 * int 0xffffff, a byte and int -1, in that order.
	 */
	static IoBuffer message(int channel, int id, String name, String text) {
		IoBuffer b = new IoBuffer();
		b.putByte((byte) channel);
		b.putInt(id);
		b.putBoolean(false);
		b.putInt(10);
		b.putByte((byte) 0);
		b.putString(name);
		b.putString(text);
		b.putByte((byte) 0);
		b.putByte((byte) 0);
		b.putInt(0xffffff);
		b.putByte((byte) 0);
		b.putInt(-1);
		return b;
	}
}
