package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvevia.host.WorldTest;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * In the world: the HUD's user icon opens Left_Menu, whose rows reselect the role and quit.
 * The tests run in order: reselecting leaves the world, and the stand-in answers the join it sends
 * by entering the same role again, so the quit starts in the world entered anew.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LeftMenuJobsTest extends WorldTest {

	/** A tap on the user icon (left of the joystick) opens Left_Menu; then a tap on a bottom-row cell. */
	private static void menuRow(int x) {
		tap(30, 345);
		frames(5);
		assertTrue(screen().getUiById(screen().Left_Menu) instanceof Left_Menu);
		tap(x, 370);
		frames(5);
	}

	// Fighting (69 sets the hero's sprite state): both rows refuse with a message and no alert.
	@Test
	public void a_fightingRefusesBoth() {
		reply(69, payload(B1));
		menuRow(400);
		assertEquals("战斗中不能重选角色", lastMessage());
		menuRow(640);
		assertEquals("战斗中不能退出游戏", lastMessage());
		frames(3);
		assertNull(screen().getUiById(67));
		assertTrue(sent(217).isEmpty());
		screen().getUiById(screen().Left_Menu).closeSelf();
		reply(69, payload(B0));
	}

	// 重选角色: a five-second alert, then the role state (-10), which sends the join (6); the
	// stand-in enters the role again.
	@Test
	public void b_reselectRoleCountsDownToRoleState() {
		menuRow(400);
		frames(60);
		assertEquals(10, screen().State);
		assertNotNull(screen().getUiById(67));
		command("wait-state -10 60");
		assertEquals(1, sent(6).size());
		command("wait-state 10 200");
	}

	// 退出游戏: the quit alert; its confirmation sends 217 (not the countdown's quit).
	@Test
	public void c_quitAlertConfirmSends217() {
		menuRow(640);
		assertNotNull(screen().getUiById(67));
		assertTrue(sent(217).isEmpty());
		alertButton(1);
		assertFalse(lastSent(217).getBoolean());
	}
}
