package com.evvevia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;

import com.evvevia.data.GImageData;
import com.evvevia.functionUI.COMMON_UI_PLAYER_MENU;
import com.evvevia.functionUI.FrontAlert;
import com.evvevia.functionUI.Menu_SystemSet;
import com.evvevia.functionUI.RoleDeath;
import com.evvevia.functionUI.UI_LITTLE_MAP;
import com.evvevia.functionUI.YiZhan;
import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.NpcQuest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Map and navigation, fight, PK, gather, auto-hunt and auto-recover, death, and the sprite sync
 * rules of entering the world and walking, through the HUD and menus the player uses and the server's replies.
 * Robolectric (WorldTest).
 */
public class WorldCombatJobsTest extends WorldTest {
	private static boolean ready;

	@Before
	public void ready() {
		if (ready) {
			return;
		}
		ready = true;
		// The skill list (27) a server sends on entry: an empty talent tree and the normal attack.
		reply(27, payload(S(1), "t", S(1), B(0), B(1), S(1), true, S(60), B(3), B(0), S(-1), B(0), S(-1), B(0), S(-1)));
	}

	static Byte B(int v) {
		return (byte) v;
	}

	static Short S(int v) {
		return (short) v;
	}

	static GUser hero() {
		return world().user;
	}

	/** 132 for an NPC (2) or a player (3) dx world units right of the hero, with the shipped data. */
	static IoBuffer sprite(int id, int type, int dx, int canHit) {
		List<Object> v = new ArrayList<>(asList(id, B(type), B(1), B(0), S(hero().mapX / 3 + dx), S(hero().mapY / 3)));
		if (type == 2) v.add(B(0));
		v.addAll(asList(B(0), B(1), B(canHit), B(0), 100, 100, 100, 100, "s" + id));
		v.addAll(type == 2 ? asList(B(0), B(0), B(0), B(0), B(40), B(1), S(20000))
				: asList(B(0), B(0), B(0), "", B(hero().countryId), B(40), B(1), S(20000), B(0), B(0)));
		v.addAll(asList(S(1), S(3000), B(0), B(0), B(0), B(-1), B(0), B(0), B(-1), B(-1)));
		if (type == 3) v.addAll(asList("", B(0), B(0), 0));
		return payload(v.toArray());
	}

	static void gone(int id, int type) {
		reply(132, payload(id, B(type), B(1), B(1)));
	}

	@SuppressWarnings("unchecked")
	static <T> T ui(Class<T> c) {
		for (Object o : screen().uiVec) {
			if (c.isInstance(o)) return (T) o;
		}
		return null;
	}

	/** The map's NPC list leads (8) and the route of the reply walks the hero. */
	@Test
	public void mapNavigationWalksTheRoute() {
		reply(9, payload(B(0), B(1), 77, "guide", S(0), S(0), B(0)));
		hud(5);
		UI_LITTLE_MAP map = (UI_LITTLE_MAP) screen().getUiById(39);
		map.doEvent(13, 6, 0);
		IoBuffer p = lastSent(8);
		assertEquals(1, p.getByte());
		assertEquals(world().scene.intId, p.getShort());
		assertEquals(77, p.getInt());
		reply(8, payload(B(0), B(1), B(1), S(world().scene.intId), B(3), B(3), 77));
		assertNull(screen().getUiById(39));
		frames(100);
		assertEquals(3, hero().gridX);
		assertEquals(3, hero().gridY);
	}

	/** Scene details (15) show in the open map. */
	@Test
	public void mapShowsSceneInfo() {
		hud(5);
		UI_LITTLE_MAP map = (UI_LITTLE_MAP) screen().getUiById(39);
		reply(15, payload(B(1), "scene", "intro", B(-1), B(1), B(60)));
		assertNotNull(map.getItemById(9));
		map.closeSelf();
	}

	/** The post house (NPC flag 13, 77) lists stops; a stop asks for the teleport (8). */
	@Test
	public void postHouseTeleports() {
		world().choicedFunctionNPCId = 42;
		NpcQuest q = new NpcQuest();
		q.flag = 13;
		screen().dealNpcFunction(q);
		assertEquals(42, lastSent(77).getInt());
		reply(77, payload(B(1), 5, "east", S(2), 100, S(0)));
		ui(YiZhan.class).doEvent(0, 2, 0);
		IoBuffer p = lastSent(8);
		assertEquals(2, p.getByte());
		assertEquals(2, p.getShort());
		assertEquals(5, p.getInt());
		reply(8, payload(B(-1)));
	}

	/** A quest navigation reply (414) asks to be led to the quest's NPC (8). */
	@Test
	public void questNavigationLeadsToNpc() {
		reply(414, payload(B(1), 7, 42, (int) world().scene.intId, ""));
		IoBuffer p = lastSent(8);
		assertEquals(7, p.getByte());
		assertEquals(7, p.getInt());
		assertEquals(42, p.getInt());
		reply(8, payload(B(-1)));
	}

	/** Target button, attack (136); a killing result (137) drops the target; reward (139). */
	@Test
	public void targetAttackAndKill() {
		world().scene.resetSelect();
		reply(132, sprite(501, 2, 3, 1));
		reply(144, payload(S(1), 501, B(2), B(1), B(1), B(4)));
		hud(51);
		assertEquals(501, world().scene.choicedSpriteId);
		hud(1);
		frames(70);
		assertEquals(501, lastSent(136).getInt());
		reply(137, payload(B(2), hero().intId, B(3), 501, B(2), S(0), B(2), 100, 100, B(0), B(0), B(-1), S(-1), B(-1),
				S(-1), B(-1), S(-1), B(1), 501, B(2), B(5), -100, 0, 0, 0, 100, 100, B(40), B(-1)));
		assertEquals(hero().intId, world().scene.choicedSpriteId);
		assertFalse(world().autoAttack);
		reply(139, payload(B(4), 30));
		assertEquals(30, hero().exp);
		hero().clearGuaJi();
		gone(501, 2);
	}

	/** A killed monster left of the hero (first in its layer) leaves the scene once its death has played. */
	@Test
	public void killedMonsterFirstInLayerIsRemoved() {
		reply(132, sprite(507, 2, -3, 1));
		reply(137, payload(B(2), hero().intId, B(3), 507, B(2), S(0), B(2), 100, 100, B(0), B(0), B(-1), S(-1), B(-1),
				S(-1), B(-1), S(-1), B(1), 507, B(2), B(5), -100, 0, 0, 0, 100, 100, B(40), B(-1)));
		frames(60);
		assertNull(world().scene.getSpriteFromHash(507, (byte) 2));
	}

	/** An NPC made unhittable (144) is not attacked; 140 sets its HP. */
	@Test
	public void unhittableTargetIsNotAttacked() {
		world().scene.resetSelect();
		reply(132, sprite(502, 2, 3, 1));
		reply(144, payload(S(1), 502, B(2), B(1), B(0), B(0)));
		reply(140, payload(502, B(2), 40, 0));
		GSprite npc = world().scene.getSpriteFromHash(502, (byte) 2);
		assertEquals(40, npc.attr_baseHP);
		hud(51);
		hud(1);
		frames(70);
		assertTrue(sent(136).isEmpty());
		gone(502, 2);
	}

	/** A can-hit batch (144) that names the hero first still applies the NPC after it. */
	@Test
	public void canHitBatchWithHeroFirst() {
		reply(132, sprite(508, 2, 3, 1));
		reply(144, payload(S(2), hero().intId, B(3), B(1), B(1), B(0), 508, B(2), B(1), B(0), B(0)));
		assertEquals(0, world().scene.getSpriteFromHash(508, (byte) 2).canHit);
		gone(508, 2);
	}

	/** An outline change (248) for a sprite out of view is read past; the HP message (140) after it still applies. */
	@Test
	public void outlineChangeOfSpriteOutOfView() {
		reply(248, payload(B(3), 9999, S(7), B(0), S(1), S(5), S(140), hero().intId, B(3), 60, 100));
		assertEquals(60, hero().attr_baseHP);
		reply(140, payload(hero().intId, B(3), 100, 100));
	}

	/** A firework (243) whose effect on the target is not loaded yet plays without it; the frame does not throw. */
	@Test
	public void fireworkEffectNotLoaded() {
		ShadowLog.clear();
		reply(243, payload(B(3), hero().intId, B(0), B(3), hero().intId, B(1), B(0), B(0), B(0), B(0), B(0),
				B(-1), S(-1), B(-1), S(9999), S(0)));
		assertTrue(ShadowLog.getLogsForTag("-----------------------").isEmpty());
	}

	/**
	 * The player menu asks for a duel (114) and forces an attack (112); an invitation is
	 * accepted; the duel counts down (115) and its result (117) ends it.
	 */
	@Test
	public void duelAndForcedAttack() {
		world().scene.resetSelect();
		reply(132, sprite(601, 3, 3, 0));
		hud(51);
		hud(1);
		COMMON_UI_PLAYER_MENU menu = ui(COMMON_UI_PLAYER_MENU.class);
		menu.doEvent(13, menu.PLAY_FUNCTION_QIECHUO, 0);
		IoBuffer p = lastSent(114);
		assertTrue(p.getBoolean());
		assertEquals(601, p.getInt());
		menu.doEvent(13, menu.PLAY_FUNCTION_TRYATTACK, 0);
		assertEquals(601, lastSent(112).getInt());
		menu.closeSelf();
		reply(114, payload(true, 601, "s601"));
		frames(3);
		ui(FrontAlert.class).doEvent(13, 1, 0);
		p = lastSent(114);
		assertFalse(p.getBoolean());
		assertEquals(601, p.getInt());
		assertTrue(p.getBoolean());
		reply(115, payload(601, B(1)));
		assertEquals(4, screen().State);
		assertTrue(hero().Duel);
		frames(12);
		assertEquals(10, screen().State);
		reply(117, payload("s601", hero().name, 601, hero().intId, false));
		assertFalse(hero().Duel);
		gone(601, 3);
	}

	/** Gathering (322) starts on the reply and reports its end when the time is up. */
	@Test
	public void gatherRunsToTheEnd() {
		world().scene.resetSelect();
		reply(323, payload(701, B(0), B(1), S(hero().mapX / 3 + 3), S(hero().mapY / 3), "herb", B(0), B(1), B(1), 0,
				S(20000), S(1), S(3000)));
		hud(51);
		hud(1);
		IoBuffer p = lastSent(322);
		assertEquals(2, p.getByte());
		assertEquals(701, p.getInt());
		assertEquals(0, p.getByte());
		reply(322, payload(B(1), 200));
		assertEquals(4, hero().actionType);
		frames(10);
		p = lastSent(322);
		p.getByte();
		p.getInt();
		assertEquals(1, p.getByte());
		reply(322, payload(B(1)));
		assertEquals(0, hero().actionType);
		reply(324, payload(701, B(1), "herb", B(1), B(0)));
		assertEquals(0, world().scene.getSpriteFromHash(701, (byte) 2).canCaiJi);
		reply(323, payload(701, B(1)));
	}

	/** Walking away cancels a gathering, so no end is reported. */
	@Test
	public void movingCancelsGathering() {
		world().scene.resetSelect();
		reply(323, payload(702, B(0), B(1), S(hero().mapX / 3 + 3), S(hero().mapY / 3), "herb", B(0), B(1), B(1), 0,
				S(20000), S(1), S(3000)));
		hud(51);
		hud(1);
		reply(322, payload(B(1), 300));
		tap(400, 100);
		frames(15);
		assertEquals(1, sent(322).size());
		reply(323, payload(702, B(1)));
	}

	/** The auto-hunt reply (531) toggles hunting of the nearby monster. */
	@Test
	public void autoHuntToggles() {
		world().scene.resetSelect();
		reply(132, sprite(503, 2, 3, 1));
		reply(531, payload(B(0)));
		assertEquals(1, hero().autoAttackGuaJi);
		assertEquals(1, lastSent(381).getByte());
		assertEquals(503, world().scene.choicedSpriteId);
		reply(531, payload(B(0)));
		assertEquals(0, hero().autoAttackGuaJi);
		gone(503, 2);
	}

	/** HUD 14 saves the auto-recover setting (556); low HP then drinks a red potion (131). */
	@Test
	public void autoRecoverDrinksBelowThreshold() {
		hud(14);
		Menu_SystemSet menu = ui(Menu_SystemSet.class);
		menu.content_ui.doEvent(0, 5, 0);
		assertEquals(1, lastSent(556).getByte());
		reply(556, payload(B(1), true, B(80), B(30)));
		assertEquals(80, world().arHpRate);
		menu.closeSelf();
		reply(140, payload(hero().intId, B(3), 50, 100));
		frames(3);
		IoBuffer p = lastSent(131);
		assertEquals(1, p.getByte());
		assertEquals(-1, p.getByte());
		assertEquals(18, p.getShort());
		reply(131, payload(B(1)));
		assertTrue(((AlertMessage) world().alertMessage.lastElement()).message[0].startsWith("红药"));
		reply(140, payload(hero().intId, B(3), 100, 100));
	}

	/** Entering dead (10) shows the death menu; its option revives (40); 69 sets the state. */
	@Test
	public void deathMenuRevives() {
		reply(10, payload(B(1), true, S(hero().mapX / 3), S(hero().mapY / 3), "fallen", B(1), B(3), "revive"));
		reply(69, payload(B(2)));
		assertEquals(2, hero().spriteState);
		RoleDeath death = (RoleDeath) screen().getUiById(60);
		death.doEvent(13, 2, 0);
		IoBuffer p = lastSent(40);
		assertEquals(3, p.getByte());
		assertEquals(0, p.getByte());
		reply(40, payload(B(1)));
		assertNull(screen().getUiById(60));
		assertEquals(0, hero().spriteState);
		assertTrue(hero().visibleReady);
	}

	/** The fourth revive option asked to confirm (40, -2) sends the fourth option's id again. */
	@Test
	public void deathMenuFourthOptionConfirmed() {
		reply(10, payload(B(1), true, S(hero().mapX / 3), S(hero().mapY / 3), "fallen", B(4), B(3), "a", B(4), "b",
				B(5), "c", B(6), "d"));
		reply(69, payload(B(2)));
		((RoleDeath) screen().getUiById(60)).doEvent(13, 5, 0);
		assertEquals(6, lastSent(40).getByte());
		reply(40, payload(B(-2), "cost?"));
		frames(3);
		ui(FrontAlert.class).doEvent(13, 1, 0);
		IoBuffer p = lastSent(40);
		assertEquals(6, p.getByte());
		assertEquals(1, p.getByte());
		reply(40, payload(B(1)));
		assertNull(screen().getUiById(60));
	}

	/** A monster's killing blow (137) plays the hero's death, then the death menu opens. */
	@Test
	public void killingBlowOpensDeathMenu() {
		reply(132, sprite(505, 2, 3, 1));
		reply(137, payload(B(0), 505, B(2), hero().intId, B(3), S(0), B(2), 100, 100, B(0), B(0), B(-1), S(-1), B(-1),
				S(-1), B(-1), S(-1), B(1), hero().intId, B(3), B(5), -100, 0, 0, 100, 100, 100, B(100), B(-1), B(30),
				B(0), B(15)));
		assertEquals(0, hero().attr_baseHP);
		frames(10);
		assertNotNull(screen().getUiById(60));
		reply(40, payload(B(1)));
		assertNull(screen().getUiById(60));
		gone(505, 2);
	}

	/** 14: a sprite enters view and leaves it (132); another sprite's move (133) walks it. */
	@Test
	public void spritesEnterMoveAndLeave() {
		reply(132, sprite(504, 2, 20, 0));
		GSprite npc = world().scene.getSpriteFromHash(504, (byte) 2);
		int x = npc.mapX / 3 - 10, y = npc.mapY / 3;
		reply(133, payload(504, S(0x2000 | x), S(y), B(1)));
		frames(40);
		assertEquals(x * 3, npc.mapX);
		gone(504, 2);
		assertNull(world().scene.getSpriteFromHash(504, (byte) 2));
	}

	/** 14: a player sent with a hair id (132) draws that hair in place of its body; the hero's hair (379) names outfit slot 13. */
	@Test
	public void playerHairDrawnAndNamed() {
		reply(132, sprite(506, 3, 20, 0));
		frames(5);
		GImageData hair = world().scene.getSpriteFromHash(506, (byte) 3).hair;
		assertEquals("0", hair.id);
		assertTrue(hair.isReady());
		reply(379, payload(hero().intId, 0, "短发"));
		assertEquals("短发", hero().outFitOn[13].name);
		gone(506, 3);
	}
}
