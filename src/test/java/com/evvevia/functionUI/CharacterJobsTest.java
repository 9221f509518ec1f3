package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.evvevia.gl.GLClipArea;
import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.skill.RoleSkill;
import com.evvevia.ui.UI_List;
import com.evvevia.zhushen.CommonConstants;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Character, bag and equipment through the HUD and the menus it opens, against replies in the client's layout. */
public class CharacterJobsTest extends WorldTest {

	/** Reply 39: attributes by SPRITE_PROP_UPDATE_LIST, money, names, honour, one buff, wuxing, no added pages. */
	private static IoBuffer property() {
		IoBuffer b = new IoBuffer();
		for (byte[] r : CommonConstants.SPRITE_PROP_UPDATE_LIST) {
			if (r[2] == 0) b.putByte((byte) 1); else if (r[2] == 1) b.putShort((short) 1); else b.putInt(100);
			if (r[1] == 1) b.putShort((short) 0); else if (r[1] == 2) b.putByte((byte) 0);
		}
		for (int i = 0; i < 3; i++) b.putInt(0);
		for (int i = 0; i < 5; i++) b.putString("");
		for (int i = 0; i < 12; i++) if (i == 3) b.putString("0"); else b.putInt(0);
		b.putByte((byte) 1);
		b.putShort((short) 7); b.putByte((byte) 1); b.putShort((short) 1); b.putString("buff"); b.putString("1m"); b.putBoolean(false);
		b.putString("");
		b.putByte((byte) 0);
		for (int i = 0; i < 3; i++) b.putByte((byte) 0);
		return b;
	}

	@Test
	public void ownAttributesAndBuffDetail() {
		screen().df.doEvent(0, 0); // HUD 0: own portrait
		lastSent(39);
		reply(39, property());
		RoleAttributeMenu menu = (RoleAttributeMenu) screen().getUiById(-30);
		assertEquals(1, world().roleBufOn.size());
		// 状态 page, the buff row tapped: 247 asks for its detail, the reply opens a tip.
		RoleAttribute page = menu.getContentUI();
		page.doEvent(0, 7, 0);
		((UI_List) page.getItemById(RoleAttribute.ID_ROLESTATE_CONTENT)).whichSelected = 0;
		page.doEvent(0, RoleAttribute.ID_ROLESTATE_CONTENT, 0);
		IoBuffer s = lastSent(247);
		s.getByte();
		assertEquals(7, s.getInt());
		reply(247, payload(B1, "detail"));
		Tips tips = (Tips) screen().getUiById(59);
		tips.closeSelf();
		menu.closeSelf();
	}

	/** Reply 27: a talent tree of one node (skill 101: column 0, row 0, no links), then the skills given. */
	static IoBuffer skills(Object... list) {
		byte[] tree = { 1, 0, 101, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, 0 };
		IoBuffer b = payload((short) 1, "tree", (short) tree.length);
		for (byte t : tree) b.putByte(t);
		return payload(b, "火球", (byte) 3, B1, (short) 5000, B1, payload(list));
	}

	@Test
	public void talentTreeDetailAndPoints() {
		reply(27, skills(B0)); // no skills yet
		screen().df.doEvent(0, 38); // HUD 38: skills
		RoleAttributeMenu menu = (RoleAttributeMenu) screen().getUiById(-30);
		RoleAttribute page = (RoleAttribute) menu.content_ui;
		page.doEvent(0, RoleAttribute.ID_GENIUSTREE_VIEW, 0);
		assertEquals(101, lastSent(129).getShort());
		reply(129, payload(B1, B0, "desc", B0, B0, B1, B0, (short) 0, (short) 5, (short) 0, B0, BM));
		Tips tips = (Tips) screen().getUiById(59);
		tips.closeSelf();
		// The submit alert's left button adds a point (128); the reply learns the skill.
		world().user.canUsedPoint = 1;
		page.alertConfirmed(0, FrontAlert.ACTION_LEFT);
		IoBuffer s = lastSent(128);
		assertEquals(0, s.getByte());
		assertEquals(101, s.getShort());
		reply(128, payload(B0, B1, B0));
		assertEquals(0, world().user.canUsedPoint);
		assertEquals(1, ((RoleSkill) world().user.onSkillList.get("101")).level);
		// 313 (auto add on level-up) raises it.
		world().user.canUsedPoint = 1;
		reply(313, payload((byte) 2, (short) 101));
		assertEquals(2, ((RoleSkill) world().user.onSkillList.get("101")).level);
		menu.closeSelf();
	}

	/** 128's batch answer reads a new skill's type and level, a level, or nothing (delete): the next message stays in step. */
	@Test
	public void skillBatchKeepsStep() {
		reply(27, skills(B0));
		IoBuffer next = payload((short) 313, B1, (short) 101, B1); // 313: 101 learned anew, passive
		reply(128, payload((byte) 1, B1, (byte) 3, B0, (short) 101, B0, B1, B1, (short) 101, (byte) 3, (byte) 2, (short) 101, next));
		RoleSkill skill = (RoleSkill) world().user.onSkillList.get("101");
		assertEquals(1, skill.level);
		assertEquals(1, skill.actionType);
	}

	/** The skill detail panel with no intro lines: its draw leaves the clip as it found it, not on the panel. */
	@Test
	public void emptySkillDetailRestoresClip() {
		world().skillDetialIntro.removeAllElements();
		UI_COMMON_SKILL_DETAIL detail = new UI_COMMON_SKILL_DETAIL(screen(), 200, 40, 400, 400, 90, 20, null);
		Rect before = GLClipArea.getClipBounds();
		detail.drawDetail(null);
		assertEquals(before, GLClipArea.getClipBounds());
	}

	@Test
	public void quickKeys() {
		// 27 with the normal attack (skill 1, range 50, no actions, 5 sound bytes); 33: slot 1 holds function 8.
		reply(27, skills(B1, (short) 1, true, (short) 50, B0, B0, B0, B0, B0, B0));
		reply(33, payload(B1, B1, (byte) 4, 8, (short) 0));
		assertEquals(8, world().quickUse1[1].QUICK_SKILL_ID);
		screen().df.doEvent(0, 37); // HUD 37: system
		Menu_SystemSet menu = (Menu_SystemSet) screen().getUiById(-30);
		menu.setIndex(1, 0); // 设置按键
		menu.doSubEventById(-1);
		View_KuaiJie keys = (View_KuaiJie) menu.content_ui;
		keys.doEvent(13, 7, 0); // the skill list's first entry (normal attack) to quick button 1
		keys.doEvent(13, 15, 0); // 提交
		IoBuffer s = lastSent(34);
		assertEquals(1, s.getByte());
		assertEquals(1, s.getByte());
		assertEquals(2, s.getByte());
		assertEquals(1, s.getInt());
		// Slot 1: normal attack, no icon, CD 1 s, no effects, limits, move or CD reset.
		reply(34, payload(B0, B1, B1, (byte) 2, 1, B0, B0, (short) 0, 0, 1000, (short) -1, (short) 0, (short) 0, (short) 0,
				B0, (short) 0, BM, -1, B0, B0, B0, B0, B0));
		assertEquals(2, world().quickUse1[1].type);
		menu.closeSelf();
	}

	/** 功能 list: function 12 (队伍, icon 2103 of group 2) set on quick button 2 is sent; in a team, the HUD's quick button 2 opens the team window. */
	@Test
	public void functionOnQuickKeyOpensTeam() {
		reply(33, payload(B1, B1, (byte) 4, 8, (short) 0)); // slot 1 holds function 8
		hud(37); // system
		frames(5);
		tap(80, 257); // 设置按键
		frames(5);
		tap(746, 285); // 功能
		frames(5);
		tap(421, 313); // the function 12 cell
		frames(5);
		tap(252, 88); // quick button 2
		frames(5);
		tap(251, 419); // 提交
		frames(5);
		IoBuffer s = lastSent(34);
		assertEquals(1, s.getByte());
		assertEquals(1, s.getByte());
		assertEquals(4, s.getByte());
		assertEquals(12, s.getInt());
		reply(34, payload(B0, B1, B1, (byte) 4, 12, (short) 2103));
		screen().getUiById(-30).closeSelf();
		reply(64, payload(false, B1, 503, 100, 100, 50, 50, (short) 12, (short) -1, B0, B0, B0, "阿丁"));
		hud(screen().df.SIX_QUICK1);
		assertTrue(screen().getUiById(8) instanceof UI_GongNeng);
		screen().getUiById(8).closeSelf();
		reply(59, payload(B0, 503));
	}

	@Test
	public void titleDetailAndUse() {
		screen().df.doEvent(0, 0);
		reply(39, property());
		RoleAttributeMenu menu = (RoleAttributeMenu) screen().getUiById(-30);
		menu.setIndex(3, 0); // 称号
		menu.doSubEventById(3);
		lastSent(370);
		reply(370, payload(true, B1, "勇者", B0, BM, B0));
		RoleAttribute page = (RoleAttribute) menu.content_ui;
		((UI_List) page.getItemById(RoleAttribute.ID_CHTX_LIST)).whichSelected = 0;
		page.doEvent(0, RoleAttribute.ID_CHTX_LIST, 0);
		lastSent(369);
		reply(369, payload(B1, B0, "", "desc"));
		Tips tips = (Tips) screen().getUiById(59);
		tips.doEvent(13, Tips.SHIYONG, 0);
		lastSent(371);
		reply(371, payload(B1, "ok", "勇者", B0, B0));
		assertEquals("勇者", world().user.specialShow);
		menu.closeSelf();
	}

	/** 个性: two server moods follow the 18 local ones, and the mood grid draws without an exception. */
	@Test
	public void serverMoodsDraw() {
		screen().df.doEvent(0, 0);
		reply(39, property());
		RoleAttributeMenu menu = (RoleAttributeMenu) screen().getUiById(-30);
		menu.setIndex(4, 0); // 个性
		menu.doSubEventById(4);
		assertEquals(4, lastSent(367).getByte());
		reply(367, payload("", B1, "")); // no mood, signature shown, no signature
		assertEquals(1, lastSent(367).getByte());
		reply(367, payload(B2, "晴", "雨"));
		assertEquals(CommonConstants.localMood.length + 2, RoleAttribute.CUR_XINQING_KU.length);
		// GameUi.draw catches a control's throw: it prints the trace and skips the window's later controls.
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream was = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			frames(2);
		} finally {
			System.setErr(was);
		}
		assertFalse("a draw threw", err.toString().contains("ArrayIndexOutOfBoundsException"));
		menu.closeSelf();
	}

	@Test
	public void vipBuyAndDepot() {
		screen().df.doEvent(0, 4); // HUD 4: VIP
		lastSent(529);
		reply(529, payload(B0, 0, 0, 0, B0, 2000, 0, "", "", B0, B0));
		RoleAttributeMenu menu = (RoleAttributeMenu) screen().getUiById(-30);
		ViewVIP vip = (ViewVIP) menu.content_ui;
		vip.doEvent(13, 12, 0); // 购买
		assertEquals(0, lastSent(530).getByte());
		reply(530, payload(B0, B1, "activate?"));
		frames(2);
		// The alert's left button activates (530 type 1).
		((FrontAlert) screen().getUiById(67)).doEvent(13, 1, 0);
		assertEquals(1, lastSent(530).getByte());
		// Activated: level 0, 1 h left (kept on the hero), points, goods; then a message.
		reply(530, payload(B1, B1, B0, B1, 3600, 0, 0, B1, 2000, 0, "", "", "ok"));
		assertEquals(3600, world().user.vipExpireTime);
		vip.doEvent(13, 2, 0); // 仓库
		assertEquals(1, lastSent(78).getByte());
		menu.closeSelf();
	}

	/** One good of the bag layout (readGoods): id, name, icon, level, can use, flags, number, subtype. */
	static IoBuffer good(IoBuffer b, byte type, int id) {
		return payload(b, type, id, "good", (short) 1000, B1, B1, B0, (byte) 5, B0);
	}

	@Test
	public void bagDrugDetailUseTidy() {
		reply(29, good(payload((byte) 10, B1, B0), B1, 501));
		screen().df.doEvent(0, 32); // HUD 32: bag
		USER_PACK_TRUTH menu = (USER_PACK_TRUTH) screen().getUiById(-30);
		menu.setIndex(0, 1); // 药品
		menu.doThrEventById(1);
		VIEW_USER_PACK_OTHERS drugs = (VIEW_USER_PACK_OTHERS) menu.content_ui;
		drugs.doEvent(26, 1, 4); // slot 0's goods menu, which asks for the detail (43) when drawn
		frames(1);
		IoBuffer s = lastSent(43);
		assertEquals(0, s.getByte());
		assertEquals(1, s.getByte());
		// A drug's detail: intro, no jobs, price 10, no lines, lasting 0; the tip with its menu opens.
		reply(43, payload(B0, B1, B0, "heals", B0, 10, B0, B0, 0));
		Tips tips = (Tips) screen().getUiById(59);
		drugs.doEvent(26, 1, 5); // double click: use
		s = lastSent(131);
		s.getByte();
		assertEquals(0, s.getByte());
		assertEquals(501, s.getShort());
		reply(131, payload(B0, B0, (short) 4, (short) 4));
		assertEquals(4, world().pack.drugBagBlock[0].num);
		drugs.doEvent(13, 2, 0); // 整理
		lastSent(506);
		tips.doEvent(13, Tips.DIUQI, 0); // the tip's 丢弃: a drug goes without an alert (38)
		s = lastSent(38);
		s.getShort();
		s.getInt();
		s.getByte();
		assertEquals(1, s.getByte());
		reply(38, payload(B1, B0, B1, B0));
		assertNull(world().pack.drugBagBlock[0]);
		screen().releseGoodMenu();
		menu.closeSelf();
	}

	@Test
	public void equipFromBag() {
		IoBuffer b = good(payload((byte) 10, B1, B0), B0, 601);
		reply(28, payload(b, B0, B0, B0, B0, BM, B0));
		screen().df.doEvent(0, 32);
		USER_PACK_TRUTH menu = (USER_PACK_TRUTH) screen().getUiById(-30);
		VIEW_USER_PACK pack = (VIEW_USER_PACK) menu.content_ui;
		pack.doEvent(26, 1, 5); // double click: put on
		IoBuffer s = lastSent(24);
		assertEquals(0, s.getByte());
		assertEquals(0, s.getByte());
		// Worn in slot 1; no effects, no images; then max HP/MP, speed, wuxing, attack speed, exp, CD.
		reply(24, payload(B1, B0, B0, BM, false, B0, BM, 100, 100, (byte) 10, BM, (byte) 30, B0, (byte) 15));
		assertEquals(601, world().user.outFitOn[1].id);
		assertNull(world().pack.outFitBagBlock[0]);
		menu.closeSelf();
	}

	/** 343 flag 0 puts an outfit on the body: the image position is mapped, the outfit itself is the one read. */
	@Test
	public void outfitOnBodyUpdateMapsOnlyTheImage() {
		world().user.supportChangeImage = true;
		reply(343, payload(good(payload(B1, B0, (byte) 4), B0, 701), B0, B0, B0, B0, BM, B0, B1, (short) 7, (short) 10, B0));
		world().user.supportChangeImage = false;
		assertEquals(1, world().user.outfitSEState[3].size());
	}
}
