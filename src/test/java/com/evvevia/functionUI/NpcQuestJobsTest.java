package com.evvevia.functionUI;

import static com.evvevia.functionUI.SocialJobsTest.said;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.zhushen.Defaults;

import org.junit.After;
import org.junit.Test;

/** NPC dialog and functions, quests (Robolectric, in the world). */
public class NpcQuestJobsTest extends WorldTest {

	@After
	public void after() {
		SocialJobsTest.leave();
	}

	/** A quest record as the quest list (125) and accept (122) replies carry it: no conditions, NPCs or key words. */
	static Object[] quest(int id, String name) {
		return new Object[] {B0, B1, id, name, "简介", (byte) 10, B0, B0, B0, B0};
	}

	static Object[] cat(Object[] a, Object... b) {
		Object[] r = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	/** Tapping an NPC asks for its list (120); the reply opens the dialog with quests and functions. */
	static UI_NPCDIALOG talkTo(int npc, Object... list) {
		world().sendGetNpcMissionListMessage(npc);
		assertEquals(npc, lastSent(120).getInt());
		reply(120, payload(cat(new Object[] {"来者何人"}, list)));
		return (UI_NPCDIALOG) screen().getUiById(4);
	}

	// Dialog (120) -> 闲聊 (flag 7: 73) opens the talk list, 绑定 (flag 14: 66), an intro (121).
	@Test
	public void npcDialogFunctions() {
		UI_NPCDIALOG d = talkTo(9001, B0, B1, B0, 3001, "来历", B0, B0, (byte) 2, B0, (short) 7, "闲聊", B0,
				(short) 14, "绑定");
		assertEquals(3, world().npcFunctionList.size());
		d.doEvent(13, 31, 0);
		assertEquals(9001, lastSent(73).getInt());
		reply(73, payload(B0, B1, "问", "答"));
		assertTrue(screen().getUiById(82) instanceof UI_NPCDIALOG_TALK);
		d.doEvent(13, 32, 0);
		lastSent(66);
		reply(66, payload(B0));
		assertTrue(said("成功绑定复活点"));
		d.doEvent(13, 30, 0);
		IoBuffer t = lastSent(121);
		assertEquals(9001, t.getInt());
		assertEquals(3001, t.getInt());
		reply(121, payload(B0, "久仰", 9001, B0));
		assertTrue(screen().getUiById(90) instanceof UI_NPCRENWU_TALK);
	}

	// A function the client has no screen for goes out as the generic request (321).
	@Test
	public void unmappedFunctionSendsGenericRequest() {
		UI_NPCDIALOG d = talkTo(9003, B0, B0, B0, B0, B1, (byte) 3, (short) 80, "神秘");
		d.doEvent(13, 30, 0);
		IoBuffer g = lastSent(321);
		assertEquals(80, g.getShort());
		assertEquals(3, g.getByte());
	}

	// An NPC's quest: detail (118) -> 接取 (122) -> in the list; done -> 提交 (123), the NPC list again.
	@Test
	public void acceptAndDeliverAtNpc() {
		reply(125, payload(B1, B1, (byte) 10, B0));
		UI_NPCDIALOG d = talkTo(9002, B1, B0, 4002, "除妖", B1, B0, B0, B0, B1, B0, (short) 7, "闲聊");
		d.doEvent(13, 30, 0);
		assertEquals(4002, lastSent(118).getInt());
		reply(118, payload((byte) 2, B0, 4002, "除妖", (short) 0, B1, "去除妖", B0, B0, B0));
		((UI_QuestDetail) screen().getUiById(3)).doEvent(13, 52, 0);
		assertEquals(4002, lastSent(122).getInt());
		reply(122, payload(cat(new Object[] {B0}, quest(4002, "除妖"))));
		assertNotNull(world().roleQuestList.questList.get("4002"));
		world().sendGetNpcMissionDesMessage(9002, 4002);
		reply(118, payload(B0, B0, 4002, "除妖", (short) 0, B1, "妖已除", B0, B0, B0));
		((UI_QuestDetail) screen().getUiById(3)).doEvent(13, 52, 0);
		IoBuffer s = lastSent(123);
		assertEquals(9002, s.getInt());
		assertEquals(4002, s.getInt());
		reply(123, payload(B0, 0, B1));
		assertTrue(said("你完成了除妖"));
		assertNull(world().roleQuestList.questList.get("4002"));
		assertEquals(2, sent(120).size());
	}

	// HUD 任务 (35) -> detail (126) -> 放弃 confirmed (124) -> gone from the list.
	@Test
	public void questListDetailGiveUp() {
		reply(125, payload(cat(new Object[] {B1, B1, (byte) 10, B1}, quest(4001, "送信"))));
		screen().df.doEvent(0, 35);
		((UI_RenWu) screen().getUiById(2)).doEvent(13, 30, 0);
		assertEquals(4001, lastSent(126).getInt());
		reply(126, payload(B0, 4001, "送信给村长", B0));
		((UI_QuestDetail) screen().getUiById(3)).doEvent(13, 52, 0);
		((FrontAlert) screen().getUiById(67)).doEvent(13, 1, 0);
		assertEquals(4001, lastSent(124).getInt());
		reply(124, payload(B1));
		assertTrue(said("您已经放弃任务"));
		assertNull(world().roleQuestList.questList.get("4001"));
	}

	// With its switch on, the acceptable list (426) lists a quest without key words; its detail (118);
	// navigation (414) answers with a text.
	@Test
	public void acceptableListAndNavigation() {
		Defaults.sysSetBoolean[0][9] = true;
		try {
			world().sendWeiJieRenWuList();
			lastSent(426);
			reply(426, payload(B1, B1, 4003, 9004, 1, "采药", B0, B1, 12, "简介", "药师", B0, B0));
			((UI_RENWU_WEIJIE) screen().getUiById(2)).doEvent(13, 30, 0);
			assertEquals(4003, lastSent(118).getInt());
		} finally {
			Defaults.sysSetBoolean[0][9] = false;
		}
		world().sendRenWuDaoHangList(4003);
		assertEquals(4003, lastSent(414).getInt());
		reply(414, payload(B0, "药师在东边"));
		assertTrue(said("药师在东边"));
	}

	// An acceptable quest (426) whose intro begins with its only key word is listed.
	@Test
	public void acceptableQuestIntroStartingWithKeyWord() {
		Defaults.sysSetBoolean[0][9] = true;
		try {
			world().sendWeiJieRenWuList();
			reply(426, payload(B1, B1, 4005, 9004, 1, "寻人", B0, B1, 12, "药师在东边", "药师", B0, B1, "药师", B0));
			assertTrue(screen().getUiById(2) instanceof UI_RENWU_WEIJIE);
		} finally {
			Defaults.sysSetBoolean[0][9] = false;
		}
	}
}
