package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvevia.game.ActivityHelp;
import com.evvevia.game.FormContr;
import com.evvevia.game.GameScreen;
import com.evvevia.host.WorldTest;
import com.evvevia.gl.GLFrame;
import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Start;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Settings, security centre, contact GM and unstuck, newbie guide and help, platform tie-ins. */
public class SettingsJobsTest extends WorldTest {

	/** HUD 37: the system menu (id -30). */
	private static Menu_SystemSet systemMenu(int item) {
		hud(37);
		Menu_SystemSet menu = (Menu_SystemSet) screen().getUiById(-30);
		menu.setIndex(item, 0);
		menu.doSubEventById(-1);
		return menu;
	}

	private static void close(int id) {
		screen().getUiById(id).closeSelf();
		frames(1);
	}

	// A settings row sends 3 (tab, mapped row); the reply for vibration (row 11) applies it
	// and saves it in SharedPreferences "secret". Rows 5, 6 and 9 of the first tab send nothing.
	@Test
	public void settingSentThenVibrationSaved() {
		View_SystemSet view = (View_SystemSet) systemMenu(0).content_ui;
		UI_List list = (UI_List) view.getItemById(2);
		list.whichSelected = 5;
		view.doEvent(8, 2, 1);
		assertTrue(sent(3).isEmpty());
		list.whichSelected = 11;
		view.doEvent(8, 2, 1);
		IoBuffer s = lastSent(3);
		assertEquals(0, s.getByte());
		assertEquals(11, s.getByte());
		reply(3, payload(false));
		assertFalse(AbstractView.isCanVibrator);
		assertFalse(Start.getCurActivity().getSharedPreferences("secret", 0).getBoolean("vibrator", true));
		close(-30);
	}

	// The system menu's six rows overflow its list; dragged down to the last, the list draws its
	// "more above" arrow, the arrow picture turned half round (its quad's top-left corner right of its top-right).
	@Test
	public void systemMenuShowsMoreAboveArrow() {
		Menu_SystemSet menu = systemMenu(0);
		assertFalse(turnedQuadDrawn());
		command("drag 80 380 80 200");
		frames(10);
		assertTrue(((UI_PageLable) menu.getItemById(-30)).isTopHavaItem());
		assertTrue(turnedQuadDrawn());
		close(-30);
	}

	private static boolean turnedQuadDrawn() {
		float[] v = ReflectionHelpers.getField(GLFrame.getInstance(), "vertex");
		int n = ReflectionHelpers.getField(GLFrame.getInstance(), "vertexIndex");
		for (int i = 0; i < n; i += 12) {
			if (v[i] > v[i + 2]) return true;
		}
		return false;
	}

	// HUD 11 asks for the next display quality (268) and the reply sets it; HUD 9/10 hide
	// and show the HUD locally.
	@Test
	public void hudQualityAndHide() {
		int next = (GameScreen.screenQuilityIndex + 1) % 3;
		hud(11);
		assertEquals(next, lastSent(268).getByte());
		reply(268, payload((byte) next));
		assertEquals(next, GameScreen.screenQuilityIndex);
		reply(268, payload(B0));
		hud(9);
		assertFalse(screen().isShowDefault);
		hud(10);
		assertTrue(screen().isShowDefault);
		assertEquals(1, sent(268).size());
	}

	// The 360 build only says the security centre is not open; the official build asks for
	// it (389) and shows it; 391 opens the safety lock form; 386 tells the lock was closed.
	@Test
	public void securityCentre() {
		Menu_SystemSet menu = systemMenu(4);
		assertTrue(sent(389).isEmpty());
		assertEquals("此功能暂未开放", lastMessage());
		ReflectionHelpers.setField(ConfigManager.getInstance(), "typeSdk", (byte) 0);
		try {
			menu.doSubEventById(-1);
		} finally {
			ReflectionHelpers.setField(ConfigManager.getInstance(), "typeSdk", (byte) 6);
		}
		assertEquals(1, sent(389).size());
		reply(389, payload(B1, (byte) 4, B0, B1, B0, B1));
		assertTrue(menu.content_ui instanceof View_Security);
		reply(391, payload(B0));
		assertTrue(world().tipContent.startsWith("激活安全锁"));
		assertTrue(screen().getUiById(81) instanceof FormContr);
		reply(386, payload());
		assertEquals("安全锁已关闭，下次操作需重新打开。", lastMessage());
		close(81);
		close(-30);
	}

	// Contact GM as a player reaches it: 联系GM sits below the side list's four visible rows, so a drag
	// scrolls the list up first. A GM report needs a type and ten characters (an empty or short one is
	// refused), then is queued and sent as 327; unstuck sends 224 with the hero's place.
	@Test
	public void contactGmAndUnstuck() {
		hud(37);
		command("drag 80 400 80 200");
		frames(20);
		tap(80, 385);
		frames(2);
		UI_ContactGM gm = (UI_ContactGM) ((Menu_SystemSet) screen().getUiById(-30)).content_ui;
		tap(230, 94); // the report's type
		frames(2);
		tap(586, 256); // 提交
		frames(2);
		assertEquals("请填写问题描述", lastMessage());
		tap(380, 255);
		frames(2);
		command("type 卡住了");
		tap(586, 256);
		frames(2);
		assertEquals("问题描述过于简单了哟", lastMessage());
		command("type 人物卡在城墙里走不出来了");
		tap(586, 256);
		frames(2);
		IoBuffer s = lastSent(327);
		s.getByteBuffer(16);
		assertEquals("人物卡在城墙里走不出来了", s.getString());
		gm.doEvent(13, 9, 0);
		s = lastSent(224);
		assertEquals(world().user.mapX, s.getShort());
		assertEquals(world().user.mapY, s.getShort());
		close(-30);
	}

	// The server starts a guide unit (469, function 33); help (365) opens a help tree whose
	// entries ask for their own help by id.
	@Test
	public void guideAndHelp() {
		reply(469, payload(B0, 33, false, B0));
		assertTrue(screen().guide.isOn());
		screen().guide.startUnit((byte) -1);
		reply(365, payload(B1, 0, B0, B1, 12, "组队"));
		ActivityHelp root = ActivityHelp.getCurDailog();
		assertEquals("组队", root.getDes());
		root.startIntoNextDailog();
		assertEquals(12, lastSent(365).getInt());
		reply(365, payload(B1, 12, (byte) 2, B1, 13, "找队长"));
		assertEquals("找队长", ActivityHelp.getCurDailog().getDes());
		root.release();
	}

	// 457 and 462 show as alerts that a tap closes; 458 fills the Weibo auto-send list.
	@Test
	public void weiboAlertsAndList() {
		reply(457, payload("领取礼包"));
		alertButton(1);
		assertNull(screen().getUiById(67));
		reply(462, payload("已解除绑定"));
		frames(3);
		assertNotNull(screen().getUiById(67));
		alertButton(1);
		assertNull(screen().getUiById(67));
		reply(458, payload(B1, B1, "升级时发微博", true));
		assertEquals("打开", world().autoSendStatus[0][1]);
	}
}
