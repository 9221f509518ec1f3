package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evvevia.game.GoodsPayMenu;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_Super;
import com.evvevia.zhushen.NpcQuest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Items and equipment: each request as its UI sends it, the reply and what it shows. */
public class EquipmentJobsTest extends WorldTest {

	private static NpcQuest npc(int flag) {
		NpcQuest q = new NpcQuest();
		q.flag = (short) flag;
		return q;
	}

	private static void close(int uiId) {
		screen().closeScreenUI(uiId);
		frames(2);
	}

	/** 培养 (HUD 31) opens 改造 on 升级; an equipped item asks for its formula (159); at top level it shows the item. */
	@Test
	public void upgradeAsksFormulaAndShowsItem() {
		screen().df.doEvent(0, 31);
		frames(2);
		USER_PACK pack = (USER_PACK) screen().getUiById(-30);
		FormulaUpgrade up = (FormulaUpgrade) pack.content_ui;
		RoleOutfit sword = new RoleOutfit();
		sword.id = 4711;
		world().user.outFitOn[6] = sword;
		up.handleGetUpgradeDetail(6);
		IoBuffer s = lastSent(159);
		assertEquals(1, s.getByte());
		assertEquals(4711, s.getInt());
		assertEquals(6, s.getByte());
		reply(159, payload((byte) 38, "已满级"));
		assertSame(sword, ((UI_GoodBox) up.getItemById(52)).good);
		world().user.outFitOn[6] = null;
		close(-30);
	}

	/** The depot NPC (flag 20) asks for the list (78); the reply opens the Depot with its slots. */
	@Test
	public void depotListOpensDepot() {
		screen().dealNpcFunction(npc(20));
		assertEquals(0, lastSent(78).getByte());
		reply(78, payload((byte) 1, (byte) 24, (byte) 0));
		assertTrue(screen().getUiById(78) instanceof Depot);
		assertEquals(24, world().depotNpcGoodsList.length);
		close(78);
	}

	/** The forging NPC (flag 6) asks for the levels (218), then the formulas of the top one (150); the menu opens. */
	@Test
	public void npcForgeListsLevelsThenOpensMenu() {
		screen().dealNpcFunction(npc(6));
		assertEquals(1, sent(218).size());
		reply(218, payload((byte) 1, (short) 2, (short) 30, (short) 40));
		assertEquals(40, lastSent(150).getByte());
		reply(150, payload((byte) 1, (byte) 0));
		assertTrue(screen().getUiById(22) instanceof Npc_ZhuangBei_DaZao_Menu);
		close(22);
	}

	/** 贩卖所有白装 (flag 55) sends 265; a reply asking to confirm opens the alert, whose 确定 sends 265 confirmed. */
	@Test
	public void sellByQualityAsksThenConfirms() {
		screen().dealNpcFunction(npc(55));
		assertEquals(0, lastSent(265).getByte());
		reply(265, payload(B1, B1));
		alertButton(1);
		assertEquals(2, sent(265).size());
		IoBuffer s = lastSent(265);
		assertEquals(0, s.getByte());
		assertEquals(1, s.getByte());
	}

	/** Gem composing (flag 85): a gem put in (406) takes the next gem's data; compose then sends 407. */
	@Test
	public void gemPutInThenCompose() {
		screen().dealNpcFunction(npc(85));
		Npc_BaoShiHeCheng_Menu menu = (Npc_BaoShiHeCheng_Menu) screen().getUiById(19);
		RoleMisc gem = new RoleMisc();
		gem.id = 77;
		world().pack.miscBagBlock[0] = gem;
		screen().goodsFocus = 0;
		world().sendBaoShiHeChengFangRu(-1, 77, (byte) 0, (byte) 1);
		IoBuffer s = lastSent(406);
		assertEquals(-1, s.getInt());
		assertEquals(77, s.getInt());
		reply(406, payload((byte) 1, 5001, 78, (byte) 50, 100, "二级宝石", (short) 10, (byte) 1));
		assertEquals(78, world().nextMiscId);
		assertEquals(77, screen().goodsId);
		menu.doEvent(0, 7, 0); // 普通合成
		assertEquals(77, lastSent(407).getInt());
		world().pack.miscBagBlock[0] = null;
		close(19);
	}

	/** Gem removal: 镶嵌 tab with a gem in hole 0 (148); 拆解 asks (409), 确定 sends it confirmed; success empties the hole. */
	@Test
	public void gemRemovalEmptiesHole() {
		USER_PACK pack = openPackTab(0);
		pack.setIndex(0, 3); // 镶嵌
		pack.doThrEventById(0);
		RoleOutfit sword = new RoleOutfit();
		sword.maxHoleNum = 1;
		world().user.outFitOn[6] = sword;
		screen().formulaViewType = USER_PACK.FORMULA_BESET_VIEW;
		screen().dakongDaKongEquipType = 1;
		screen().dakongGoodGridId = 6;
		screen().dakongPos = 0;
		world().sendNpcFunctionOutfitBesetDetailMessage(B0, B1, (byte) 6, BM, BM);
		reply(148, payload(B1, B1, B2, B2, 900, "红宝石", B2, (short) 3000));
		world().sendBaoshiChaiJie(B1, (byte) 6, B0, B0); // Tips 拆解
		reply(409, payload(BM, "确定拆解？"));
		alertButton(1);
		assertEquals(0x01060001, lastSent(409).getInt()); // position 1, grid 6, hole 0, confirmed
		reply(409, payload(B1, "拆解成功"));
		assertEquals(-1, world().tempOutFitMaterialOn[0].iconId);
		world().user.outFitOn[6] = null;
		close(-30);
	}

	/** A 法宝 link in chat asks for another role's 法宝 (163); the reply opens the 法宝 view with it. */
	@Test
	public void fabaoOfOtherOpensView() {
		world().sendFaBaoPackMessage((byte) 2, 9, 3);
		assertEquals(2, lastSent(163).getByte());
		reply(163, payload((byte) 14, (byte) 1, (byte) 0, (short) 6000, 55, "青锋", (byte) 1, (byte) 3, 10, 20,
				(byte) 0, (byte) 0, (byte) 0, (byte) 0, 5, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
				(byte) 0, (byte) 0, (byte) 0));
		assertEquals("青锋", world().FabaoBlackOther.name);
		assertTrue(screen().getUiById(99) instanceof Common_View_Fabao);
		close(99);
	}

	/** 坐骑 tab asks for the horse manager (503); a horse not yet battle-ready opens 化形. */
	@Test
	public void horseTabOpensHuaXing() {
		USER_PACK pack = openPackTab(1);
		assertEquals(1, sent(503).size());
		reply(503, payload((byte) 0, (byte) 0, "白马", (byte) 3, "快", "良", 20000, 0, (byte) 0, "40级开启"));
		assertTrue(world().isHaveHorse);
		assertTrue(pack.content_ui instanceof View_BattleHorse_HuaXing);
		close(-30);
	}

	/** 八卦 tab asks for the 八卦 slots (533), then the stone list (534); the 八卦 view opens. */
	@Test
	public void baguaTabOpensBaguaView() {
		USER_PACK pack = openPackTab(2);
		assertEquals(world().user.intId, lastSent(533).getInt());
		reply(533, payload((byte) 1, (byte) 1, (byte) 0, "10级开启"));
		assertEquals(0, lastSent(534).getByte());
		reply(534, payload((byte) 0, ""));
		assertTrue(pack.content_ui instanceof VIEW_USER_BAGUA);
		close(-30);
	}

	/** The ranking menu (274) stepped as a menu: a row's sub-menu, then its first entry asks (255) for that row's list, not row 0's. */
	@Test
	public void rankingSubMenuAsksForItsRow() {
		reply(274, payload(B2, "等级榜", B1, 5, B1, "个人", 50, "财富榜", B1, 6, B1, "金币", 60));
		GoodsPayMenu rankings = world().getPayGoodsMenu();
		rankings.processEvent(1); // 财富榜 opens its sub-menu
		rankings.processEvent(0); // the sub-menu's first entry
		assertEquals(60, lastSent(255).getInt());
		screen().menu = null;
		close(-30);
	}

	/** 查看 another player, 装备 page: asks for the player (54); the reply opens his equipment. */
	@Test
	public void inspectPlayerShowsEquipment() {
		screen().initCommonViewOtherPlayerInfo(42, "路人", (short) 30);
		screen().getUiById(74).doEvent(13, 3, 0);
		assertEquals(42, lastSent(54).getInt());
		IoBuffer p = payload((byte) 1, (short) 20000, (byte) 0, (byte) 0, (short) 30, (byte) 1, 2, 3, "筑基", (short) 0,
				(byte) 0, "平民", "", "", "", 10, 20);
		for (int i = 0; i < 14; i++) {
			p.putByte((byte) 0);
		}
		reply(54, payload(p, (byte) 0, (short) 1, (short) 3000, "", "", "", 0, ""));
		assertEquals("等级:30级", world().otherAtrribute[2]);
		assertTrue(screen().getUiById(98) instanceof Common_View_Equip);
		close(98);
		close(74);
	}

	/** A 54 reply with outfits on slots 0, 4 and 5 shows each of them once. */
	@Test
	public void inspectShowsEachOutfitOnce() {
		screen().initCommonViewOtherPlayerInfo(44, "路人", (short) 30);
		screen().getUiById(74).doEvent(13, 3, 0);
		IoBuffer p = payload((byte) 1, (short) 20000, (byte) 0, (byte) 0, (short) 30, (byte) 1, 2, 3, "筑基", (short) 0,
				(byte) 0, "平民", "", "", "", 10, 20);
		for (int i = 0; i < 14; i++) {
			// worn: an outfit {id 800 + slot, icon 1001, level 1, no holes, no images}
			p = i == 0 || i == 4 || i == 5 ? payload(p, B1, B0, B0, 800 + i, "装" + i, (short) 1001, B1, B1, B0, B1, B0,
					B0, B0, B0, B0, BM, B0) : payload(p, B0);
		}
		reply(54, payload(p, (byte) 0, (short) 1, (short) 3000, "", "", "", 0, ""));
		List<Integer> shown = new ArrayList<>();
		for (UI_Super box : screen().getUiById(98).uiVec) {
			if (box instanceof UI_GoodBox && ((UI_GoodBox) box).good != null) shown.add(((UI_GoodBox) box).good.id);
		}
		Collections.sort(shown);
		assertEquals(Arrays.asList(800, 804, 805), shown);
		close(98);
		close(74);
	}

	/** Another player offline: the 54 reply says so and no equipment view opens. */
	@Test
	public void inspectOfflinePlayerOpensNothing() {
		screen().initCommonViewOtherPlayerInfo(43, "离线", (short) 30);
		screen().getUiById(74).doEvent(13, 3, 0);
		reply(54, payload((byte) 0));
		assertEquals("对方不在线不能查看", lastMessage());
		assertNull(screen().getUiById(98));
		close(74);
	}

	/** No horse (坐骑): the 503 tip is what 化形 then shows, and no panel opens. */
	@Test
	public void noHorseShowsTipInsteadOfPanel() {
		USER_PACK pack = openPackTab(1);
		reply(503, payload((byte) 1, "尚未拥有坐骑"));
		pack.setIndex(1, 0);
		pack.doThrEventById(0);
		assertNull(pack.content_ui);
		assertEquals("尚未拥有坐骑", lastMessage());
		close(-30);
	}

	/** Destroying in the depot: a 81 asking to confirm keeps the item and opens the second level; the final one removes it. */
	@Test
	public void depotDestroyAsksThenRemoves() {
		screen().dealNpcFunction(npc(20));
		reply(78, payload((byte) 1, (byte) 24, (byte) 0));
		world().depotNpcGoodsList[3] = new RoleGoods();
		world().sendNpcFunctionDepotDeletMessage((short) 3, (byte) 0);
		reply(81, payload((byte) 1, (byte) 1));
		assertEquals(1, screen().viewStateOfDialogL2);
		assertNotNull(world().depotNpcGoodsList[3]);
		reply(81, payload((byte) 1, (byte) 0));
		assertNull(world().depotNpcGoodsList[3]);
		assertEquals(0, screen().viewStateOfDialogL2);
		close(78);
	}

	/** USER_PACK (培养, HUD 31) on the given tab, as a tap on it does. */
	private static USER_PACK openPackTab(int tab) {
		screen().df.doEvent(0, 31);
		USER_PACK pack = (USER_PACK) screen().getUiById(-30);
		pack.setIndex(tab, 0);
		pack.doSubEventById(0);
		return pack;
	}
}
