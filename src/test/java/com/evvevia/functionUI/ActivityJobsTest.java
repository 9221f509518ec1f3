package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.zhushen.NpcQuest;

import org.junit.Test;

/** Instances, battlefield, rankings, activities and quiz, special NPC features, server-driven UIs. */
public class ActivityJobsTest extends WorldTest {

	/** The NPC function with this flag, as the NPC dialog's row picks it (NPC 7). */
	private static void npcFunction(int flag) {
		NpcQuest q = new NpcQuest();
		q.flag = (short) flag;
		world().choicedFunctionNPCId = 7;
		screen().dealNpcFunction(q);
	}

	// NPC flag 19 asks for the instance list (95); a row and personal entry send 413; the
	// server's 413 alert, once confirmed, enters with 12.
	@Test
	public void instanceListThenEnter() {
		npcFunction(19);
		assertEquals(7, lastSent(95).getInt());
		reply(95, payload(B1, B0, B1, B2, 1001, "副本", ""));
		UI_InstanceList list = (UI_InstanceList) screen().getUiById(94);
		list.doEvent(13, 0, 0);
		list.handleMenu(0, 0, true);
		IoBuffer s = lastSent(413);
		assertEquals(2, s.getByte());
		assertEquals(1001, s.getInt());
		assertEquals(7, s.getInt());
		assertEquals(0, s.getByte());
		reply(413, payload(B1, B2, 1001, 7, B0, "进入?"));
		alertButton(1);
		s = lastSent(12);
		assertEquals(2, s.getByte());
		assertEquals(1001, s.getInt());
		list.closeSelf();
	}

	// A refused 413 enters at once with 12, without an alert.
	@Test
	public void refusedReadyEntersAtOnce() {
		reply(413, payload(B0, B2, 1002, 7, B1));
		IoBuffer s = lastSent(12);
		assertEquals(2, s.getByte());
		assertEquals(1002, s.getInt());
		assertNull(screen().getUiById(67));
	}

	// HUD 36 opens the battlefield and asks for the current field (325, 2); the reply fills
	// it; leaving asks first, then sends 325 (3), and the leave reply closes the menu. 329 fills
	// the right menu.
	@Test
	public void battlefieldShowThenLeave() {
		hud(36);
		Menu_BattleFileld menu = (Menu_BattleFileld) screen().getUiById(-30);
		assertEquals(2, lastSent(325).getByte());
		reply(325, payload(B1, B2, "队", "人", "分", B1, "甲", "乙", "丙", "我的积分"));
		assertTrue(menu.content_ui instanceof View_BattleField);
		menu.content_ui.doEvent(13, 11, 0);
		alertButton(1);
		assertEquals(3, lastSent(325).getByte());
		reply(325, payload(B1, B3));
		assertNull(screen().getUiById(-30));
		reply(329, payload(B1, B3, "战场"));
		assertEquals("战场", screen().rightMenu2lvList[0][0]);
	}

	// HUD 34 asks for the ranking menu (274); a leaf asks for its list (255); a row opens
	// the player's menu, whose equipment button asks for the player (54).
	@Test
	public void rankingsListThenPlayer() {
		hud(34);
		assertEquals(1, sent(274).size());
		reply(274, payload(B1, "等级榜", (byte) -1, 5, B0));
		Menu_GoodsPayList menu = (Menu_GoodsPayList) screen().getUiById(-30);
		IoBuffer s = lastSent(255);
		assertEquals(5, s.getInt());
		assertEquals(101, s.getByte());
		reply(255, payload(B1, B1, B1, B3, B0, 42, 30, "张三", "30", "剑"));
		View_Seniorty view = (View_Seniorty) menu.content_ui;
		((com.evvevia.ui.UI_List) view.getItemById(1)).whichSelected = 0;
		view.doEvent(13, 1, 0);
		frames(1);
		screen().getUiById(74).doEvent(13, 3, 0);
		assertEquals(42, lastSent(54).getInt());
		screen().getUiById(74).closeSelf();
		menu.closeSelf();
		frames(1);
	}

	// HUD 2 asks for the activity types (297) and opens their menu; a calendar entry asks
	// for its list (292), which opens the calendar.
	@Test
	public void activityCalendar() {
		hud(2);
		assertEquals(1, sent(297).size());
		reply(297, payload(B1, (byte) 4, "日历", B1, 11, B0, "今日", "说明"));
		assertNotNull(screen().getUiById(1));
		world().getPayGoodsMenu().processEventState0(0);
		world().getPayGoodsMenu().processEventState1(0);
		assertEquals(11, lastSent(292).getInt());
		reply(292, payload(B1, "晚上八点", "答题"));
		assertEquals("答题", world().Activity_List[0][1]);
		assertNotNull(screen().getUiById(37));
		screen().getUiById(37).closeSelf();
		screen().getUiById(1).closeSelf();
		frames(1);
	}

	// The activity entry 领取奖励 (id 3) opens the gift-code form; 领取 with an empty box is
	// refused (an alert, no 293); a typed code goes out as 293.
	@Test
	public void giftCodeEmptyIsRefused() {
		hud(2);
		reply(297, payload(B1, B3, "领取奖励", BM));
		world().getPayGoodsMenu().processEventState0(0);
		frames(1);
		UI_ActivityTakeOut form = (UI_ActivityTakeOut) screen().getUiById(7);
		form.doEvent(13, 6, 0);
		assertEquals(0, sent(293).size());
		assertNotNull(screen().getUiById(65));
		screen().getUiById(65).closeSelf();
		command("type ABC123");
		form.doEvent(13, 6, 0);
		assertEquals("ABC123", lastSent(293).getString());
		reply(293, payload(B1, "领取成功"));
		form.closeSelf();
		screen().getUiById(1).closeSelf();
		frames(1);
	}

	// NPC flag 88 asks for the quiz (422); the question opens View_Question; the answer
	// goes back as 423 with the question id; the result is shown.
	@Test
	public void quizQuestionThenAnswer() {
		npcFunction(88);
		assertEquals(7, lastSent(422).getInt());
		reply(423, payload(B0, 9, "一加一?", "单选", 30, 0, 100, 1, 50, 2, "二", "三"));
		View_Question q = (View_Question) screen().getUiById(28);
		world().StopTime = 0;
		q.doEvent(13, 6, 0);
		IoBuffer s = lastSent(423);
		assertEquals(7, s.getInt());
		assertEquals(0, s.getByte());
		assertEquals(9, s.getInt());
		reply(423, payload(B3, "答对了"));
		assertEquals("答对了", world().AnswerResult);
		q.doEvent(13, 6, 0);
		frames(1);
		assertNull(screen().getUiById(28));
	}

	// A function the client has no screen for goes to the server (321); the tower list
	// reply (525) opens the tower menu.
	@Test
	public void towerMenuFromGenericRequest() {
		npcFunction(200);
		assertEquals(200, lastSent(321).getShort());
		reply(525, payload(B1, B1, B1, B2, (byte) 5));
		assertTrue(screen().getUiById(91) instanceof NpcBaBuShenTaMenu);
		screen().getUiById(91).closeSelf();
		frames(1);
	}

	// With two open towers, 刷新 sends 527 and leaves one progress bar a tower.
	@Test
	public void towerRefreshOneBarATower() {
		reply(525, payload(B1, B2, B1, B3, (byte) 10, B1, (byte) 5, (byte) 10));
		NpcBaBuShenTaMenu menu = (NpcBaBuShenTaMenu) screen().getUiById(91);
		menu.doEvent(13, 3, 0);
		assertEquals(1, sent(527).size());
		assertEquals(2, menu.uiVec.stream().filter(u -> u.id == 6).count());
		reply(527, payload("刷新成功"));
		menu.closeSelf();
		frames(1);
	}

	// A touched entry of a server menu (330) is the one sent; a server list's (309) page
	// button sends its one byte; a row's menu opens above the list: its X sends nothing, a choice is
	// sent once and closes it, and the list's rows take taps again.
	@Test
	public void serverMenuAndListSendWhatIsChosen() {
		reply(330, payload(false, "选择", B2, "甲", "乙", (byte) 0x14, "确定", "返回", (short) 602, B1, (byte) 7, 0));
		// The menu's 2nd row (乙); a second touch on it confirms.
		tap(400, 289);
		frames(3);
		tap(400, 289);
		frames(3);
		IoBuffer s = lastSent(602);
		assertEquals(1, s.getByte());
		assertEquals(1, s.getByte());
		IoBuffer list = payload(true, "好友", B1, "名字", 0, -1, true, B1, B2, "确定", "返回", (short) 601, B1, "张三", 42,
				B0, -1, "", B2, "查看", 1, (byte) 4, "加好友", 2, (byte) 4, false, B1, (byte) 9, 0);
		reply(309, list);
		screen().getUiById(33).doEvent(13, 3, 0);
		s = lastSent(601);
		assertEquals(1, s.length);
		assertEquals(3, s.getByte());
		reply(309, list);
		// The row 张三, then its menu's X with nothing chosen: nothing is sent and the menu closes.
		tap(300, 123);
		frames(3);
		tap(553, 120);
		frames(3);
		assertEquals(1, sent(601).size());
		assertNull(screen().getUiById(32));
		// The row again takes the tap, then its menu's 2nd row (加好友): sent once, and the menu closes.
		tap(300, 123);
		frames(3);
		tap(400, 289);
		frames(3);
		assertEquals(2, sent(601).size());
		s = lastSent(601);
		assertEquals(0, s.getByte());
		assertEquals(42, s.getInt());
		assertEquals(2, s.getInt());
		assertNull(screen().getUiById(32));
		// The row takes a tap again: its menu opens.
		tap(300, 123);
		frames(3);
		assertNotNull(screen().getUiById(32));
		screen().getUiById(32).closeSelf();
		screen().getUiById(33).closeSelf();
		frames(1);
	}

	// A server list (309) whose row carries image 0 opens.
	@Test
	public void serverListWithRowImageOpens() {
		reply(309, payload(true, "好友", B1, "名字", 0, -1, false, B1, B1, "确定", "返回", (short) 601, B1, "张三", 42, B0, -1,
				"", B0, true, (short) 0, B1, (byte) 9, 0));
		assertNotNull(screen().getUiById(33));
		screen().getUiById(33).closeSelf();
		frames(1);
	}

	// A server alert (306) shows; its left button sends the command the server chose with
	// the server's command list, and closes it.
	@Test
	public void serverAlertRepliesWithItsCommand() {
		reply(306, payload(false, "去领奖?", (byte) 0x14, "好", "不", (short) 600, B2, B3, (byte) 4, 0));
		CommonAlert alert = (CommonAlert) screen().getUiById(66);
		alert.doEvent(13, 1, 0);
		IoBuffer s = lastSent(600);
		assertEquals(1, s.getByte());
		assertEquals(2, s.getByte());
		assertEquals(3, s.getByte());
		assertEquals(4, s.getByte());
		frames(1);
		assertNull(screen().getUiById(66));
		assertTrue(!world().commAlertOn);
	}

	// A server alert (306) with only a right button, closing on it: a tap on that button
	// closes the alert.
	@Test
	public void serverAlertWithOnlyRightButtonCloses() {
		reply(306, payload(false, "已领取", (byte) 0x20, "", "知道了", (short) 0, B0, 0));
		CommonAlert alert = (CommonAlert) screen().getUiById(66);
		tap(alert.screen_x + alert.w / 2, alert.screen_y + alert.h - 64);
		frames(2);
		assertNull(screen().getUiById(66));
		assertTrue(!world().commAlertOn);
	}
}
