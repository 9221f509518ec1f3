package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvevia.game.AlertMessage;
import com.evvevia.game.GameWorld;
import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_List;
import com.evvevia.user.TeamRole;
import com.evvevia.view.UIFrame;
import com.evvevia.zhushen.NpcQuest;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Friends, mail, team, gang, master/apprentice (Robolectric, in the world). */
public class SocialJobsTest extends WorldTest {

	static boolean said(String s) {
		for (Object o : world().alertMessage) {
			if (String.join("", ((AlertMessage) o).message).contains(s)) return true;
		}
		return false;
	}

	@After
	public void after() {
		leave();
	}

	/** Closes what a test opened and clears a pending request, alert or notice. */
	static void leave() {
		screen().closeAllUIWithoutFight();
		world().setLoadingState(GameWorld.NOLOADING);
		world().alertQuestFlag = 0;
		screen().clearAllAlert();
		frames(2);
	}

	/** HUD 社交 (33) -> 421 -> relation menu, which asks for friends (46). */
	static Society_Relation_Menu openSocial() {
		screen().df.doEvent(0, 33);
		lastSent(421);
		reply(421, payload(B0));
		lastSent(46);
		return (Society_Relation_Menu) screen().getUiById(-30);
	}

	// Friend list, then 删除好友 from a friend's menu (48); the reply asks for the list again.
	@Test
	public void friendsListAndDelete() {
		Society_Relation_Menu menu = openSocial();
		reply(46, payload(B0, B1, B1, (byte) 2, 30, "城", 501, "阿甲", B0, B0, B1));
		assertTrue(menu.content_ui instanceof Friend_List);
		assertEquals(1, world().friendsList.size());
		screen().initFriendOperateMenu(501, "阿甲", (short) 30);
		COMMON_UI_PLAYER_MENU pm = (COMMON_UI_PLAYER_MENU) screen().getUiById(11);
		pm.doEvent(13, pm.PLAY_FUNCTION_DELET, 0);
		IoBuffer d = lastSent(48);
		assertEquals(1, d.getByte());
		assertEquals("阿甲", d.getString());
		reply(48, payload(B0, B1, 501, "阿甲", B0, B0, B1, "城", 30, (byte) 2));
		assertTrue(said("成功删除好友阿甲"));
		assertEquals(2, sent(46).size());
	}

	// 怨家 tab shows the blacklist (49); an empty enemy list (51) falls back to it with a notice.
	@Test
	public void blacklistAndEmptyEnemies() {
		Society_Relation_Menu menu = openSocial();
		reply(46, payload(B0, B0, B1));
		menu.doSubEventById(-27);
		lastSent(49);
		reply(49, payload(B1, B1, (byte) 1, 20, 502, "阿乙", B0));
		assertTrue(menu.content_ui instanceof Enemy_List);
		menu.doThrEventById(-58);
		lastSent(51);
		reply(51, payload(B0, B1));
		assertTrue(said("您目前没有怨家"));
		assertEquals(2, sent(49).size());
	}

	// Killed by a player (374): adding him to the 恩怨榜 sends 52; a summons (430) confirmed answers 430.
	@Test
	public void enemyOfferAndSummons() {
		reply(374, payload(B1, "阿庚"));
		((FrontAlert) screen().getUiById(67)).doEvent(13, 1, 0);
		IoBuffer e = lastSent(52);
		assertEquals(2, e.getByte());
		assertEquals("阿庚", e.getString());
		reply(52, payload(B1, (byte) 2, 702, B1));
		assertTrue(said("成功添加怨家阿庚"));
		reply(430, payload((byte) 2, 601, "师父召唤"));
		((FrontAlert) screen().getUiById(67)).doEvent(13, 1, 0);
		IoBuffer s = lastSent(430);
		assertEquals(1, s.getByte());
		assertEquals(601, s.getInt());
	}

	/** The relation menu on its 邮件 tab with one mail in the inbox (209). */
	static Society_Relation_Menu inbox() {
		Society_Relation_Menu menu = openSocial();
		reply(46, payload(B0, B0, B1));
		menu.doSubEventById(-26);
		lastSent(209);
		reply(209, payload((short) 1, 901, B0, "问候", "12-16", false, false));
		return menu;
	}

	// Read a mail (210), 回复 opens 写邮件 to its sender, send (211, queued).
	@Test
	public void mailReadAndReply() {
		Society_Relation_Menu menu = inbox();
		Email_List mail = (Email_List) menu.content_ui;
		((UI_List) mail.getItemById(4)).whichSelected = 0;
		mail.doEvent(8, 4, 0);
		assertEquals(901, lastSent(210).getInt());
		reply(210, payload(B1, "阿丙", "你好"));
		screen().getUiById(110).doEvent(13, 11, 0);
		frames(2);
		((EditText) UIFrame.getInstance().getUIById(9)).setText("回信");
		((EditText) UIFrame.getInstance().getUIById(11)).setText("收到");
		menu.content_ui.doEvent(13, 26, 0);
		frames(2);
		IoBuffer w = lastSent(211);
		assertEquals("阿丙", w.getString());
		assertEquals("回信", w.getString());
		assertEquals("收到", w.getString());
		reply(211, payload(B1, "邮件已发送"));
		assertTrue(said("邮件已发送"));
	}

	// 写邮件 typed in its boxes: two mails in a row each go out with their own text (211); an emptied
	// receiver box is refused.
	@Test
	public void mailTwiceThenNoReceiver() {
		inbox();
		tap(741, 219); // 写邮件
		frames(2);
		typeIn(19, "阿丙");
		for (String n : new String[] { "一", "二" }) {
			typeIn(22, "题" + n);
			typeIn(25, "文" + n);
			tap(614, 435); // 发送
			frames(2);
			IoBuffer w = lastSent(211);
			assertEquals("阿丙", w.getString());
			assertEquals("题" + n, w.getString());
			assertEquals("文" + n, w.getString());
			reply(211, payload(B1, "邮件已发送"));
		}
		typeIn(19, "");
		typeIn(25, "文三");
		tap(614, 435);
		frames(2);
		assertEquals(2, sent(211).size());
		assertEquals("请输入收件人名字", lastMessage());
	}

	/** Text typed into the mail page's input box of this id: into the EditText the box shows. */
	static void typeIn(int id, String text) {
		UI_InputBox box = (UI_InputBox) screen().getUiById(-30).getItemById(id);
		((EditText) ReflectionHelpers.getField(box, "edit")).setText(text);
	}

	// Tick a mail and delete it (213); the inbox is asked for again.
	@Test
	public void mailDelete() {
		Email_List mail = (Email_List) inbox().content_ui;
		((UI_ChoiceBox) mail.getItemById(50)).getMulSelect()[0] = true;
		mail.doEvent(13, 1, 0);
		IoBuffer d = lastSent(213);
		assertEquals(1, d.getByte());
		assertEquals(901, d.getInt());
		reply(213, payload(B1, B1, 901));
		assertTrue(said("删除成功"));
		assertEquals(2, sent(209).size());
	}

	// Invite a nearby player (58); an invitation (58) accepted (63), members (64); the leader
	// hands over (57) from the team list's menu, then leaves the team (59).
	@Test
	public void teamInviteLeadLeave() {
		int me = world().user.intId;
		screen().initNearPlayerMenu(503, "阿丁", (short) 12);
		COMMON_UI_PLAYER_MENU near = (COMMON_UI_PLAYER_MENU) screen().getUiById(105);
		near.doEvent(13, near.PLAY_FUNCTION_QUESTTEAM, 0);
		assertEquals("阿丁", lastSent(58).getString());
		reply(58, payload(B1, "阿丁", 77));
		((FrontAlert) screen().getUiById(67)).doEvent(13, 1, 0);
		IoBuffer a = lastSent(63);
		assertEquals(1, a.getByte());
		assertEquals(77, a.getInt());
		reply(64, payload(false, (byte) 2, me, 100, 100, 50, 50, (short) 10, (short) -1, B1, B0, B0, "我",
				503, 100, 100, 50, 50, (short) 12, (short) -1, B0, B0, B0, "阿丁"));
		assertEquals(2, world().teamList.size());
		screen().df.doEvent(0, 12);
		screen().initLittleUiTeam();
		GameUi team = screen().getUiById(8);
		((UI_List) team.getItemById(-47)).whichSelected = 0;
		team.littleUi.doEvent(8, -47, 1);
		COMMON_UI_PLAYER_MENU pm = (COMMON_UI_PLAYER_MENU) screen().getUiById(17);
		pm.doEvent(13, pm.PLAY_FUNCTION_GIVELEADER, 0);
		assertEquals(503, lastSent(57).getInt());
		reply(57, payload(503));
		assertEquals(1, ((TeamRole) world().teamList.get("503")).leader);
		team.littleUi.doEvent(13, -46, 0);
		IoBuffer l = lastSent(59);
		assertEquals(0, l.getByte());
		assertEquals(me, l.getInt());
		reply(59, payload(B0, me));
		assertEquals(0, world().teamList.size());
	}

	// The team tab refreshed by many member lists (64), then the team left (59): switching
	// tabs removes its "你不在队伍中" line.
	@Test
	public void teamTabRefreshedOftenThenLeftIsCleared() {
		int me = world().user.intId;
		for (int i = 0; i < 7; i++) {
			reply(64, payload(false, (byte) 2, me, 100, 100, 50, 50, (short) 10, (short) -1, B1, B0, B0, "我",
					503, 100, 100, 50, 50, (short) 12, (short) -1, B0, B0, B0, "阿丁"));
			if (i == 0) {
				screen().df.doEvent(0, 12);
				screen().initLittleUiTeam();
			}
		}
		reply(59, payload(B0, me));
		GameUi team = screen().getUiById(8);
		assertNotNull(team.getItemById(-45));
		team.clearLittleUi();
		assertNull(team.getItemById(-45));
	}

	// In a team (64), quick key 12 (team) on quick button 1 opens the team window.
	@Test
	public void quickKeyOpensTeam() {
		int me = world().user.intId;
		reply(64, payload(false, (byte) 2, me, 100, 100, 50, 50, (short) 10, (short) -1, B1, B0, B0, "我",
				503, 100, 100, 50, 50, (short) 12, (short) -1, B0, B0, B0, "阿丁"));
		reply(33, payload(B1, B0, (byte) 4, 12, (short) 0)); // slot 0: function 12
		hud(screen().df.SIX_QUICK0);
		assertTrue(screen().getUiById(8) instanceof UI_GongNeng);
		reply(59, payload(B0, me));
	}

	// In a team of two, the HUD's team panel (switch 16) lists the one other member; a tap on
	// the empty row below it selects nobody.
	@Test
	public void teamPanelTapBelowLastMember() {
		int me = world().user.intId;
		reply(64, payload(false, (byte) 2, me, 100, 100, 50, 50, (short) 10, (short) -1, B1, B0, B0, "我",
				503, 100, 100, 50, 50, (short) 12, (short) -1, B0, B0, B0, "阿丁"));
		screen().closeHalfScreen(); // nothing is open: the HUD panels take taps again
		hud(16);
		frames(2);
		tap(60, 200); // the panel is at 10,110, rows 60 high: row 1 is empty
		assertFalse(said("距离过远"));
		hud(16);
		reply(59, payload(B0, me));
	}

	// 帮派 tab -> gang info (252) shows the gang page, then an invitation (97) is answered.
	@Test
	public void gangInfoAndInvite() {
		Society_Relation_Menu menu = openSocial();
		reply(46, payload(B0, B0, B1));
		menu.doSubEventById(-28);
		lastSent(252);
		reply(252, payload(B1, B1, 7, "青", "青龙帮", B1, (short) 1, 100, 10, "公告", (short) 1, B1, 500, "帮主",
				B1, B0, B1, B0, B1, B0, B1, (byte) 30));
		assertEquals("青", world().user.gangNickName);
		lastSent(106);
		reply(106, payload(B1, (short) 1, 0, B0));
		assertTrue(menu.content_ui instanceof Bang_List);
		world().gang.send_GANG_INVITE_Message("阿戊");
		assertEquals("阿戊", lastSent(97).getString());
		reply(97, payload(B1));
		assertTrue(said("邀请信息已发送"));
	}

	// NPC flag 33 (拜师) -> master list (199) -> a master's menu -> 拜师 (193).
	@Test
	public void masterListAndApply() {
		NpcQuest q = new NpcQuest();
		q.flag = 33;
		screen().dealNpcFunction(q);
		IoBuffer r = lastSent(199);
		assertEquals(10, r.getByte());
		reply(199, payload(1, (short) 1, 601, "师父", (short) 40, B0, "德高"));
		MasterList list = (MasterList) screen().getUiById(68);
		list.doEvent(0, 2, 0);
		COMMON_UI_PLAYER_MENU pm = (COMMON_UI_PLAYER_MENU) screen().getUiById(96);
		pm.doEvent(13, pm.PLAY_FUNCTION_BAISHI, 0);
		assertEquals(601, lastSent(193).getInt());
		reply(193, payload(B1, "已申请"));
		assertTrue(said("已申请"));
	}
}
