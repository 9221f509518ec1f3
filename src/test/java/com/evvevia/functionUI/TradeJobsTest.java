package com.evvevia.functionUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvevia.game.GameScreen;
import com.evvevia.host.WorldTest;
import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.framework.charge.ChargeListView;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_ITEM_BOXES;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_Super;
import com.evvevia.zhushen.NpcQuest;
import com.evvevia.zhushen.Start;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Vector;

/** NPC shop, item mall, recharge through the 360 stand-in, auction house, player trade (Robolectric, through WorldTest). */
public class TradeJobsTest extends WorldTest {

	private static void npc(int flag) {
		NpcQuest q = new NpcQuest();
		q.flag = (short) flag;
		q.flagId = 3;
		world().choicedFunctionNPCId = 7;
		screen().dealNpcFunction(q);
	}

	/** A drug record as functionReadRoleGoods reads it. */
	private static void drug(IoBuffer b, int id, String name) {
		b.putByte((byte) 1);
		b.putInt(id);
		b.putString(name);
		b.putShort((short) 1001);
		b.putByte((byte) 1);
		b.putByte((byte) 1);
		b.putByte((byte) 0);
		b.putByte((byte) 5);
		b.putByte((byte) 0);
	}

	/** One price entry: type, price, name, icon, amount owned. */
	private static void price(IoBuffer b, int money) {
		b.putByte((byte) -4);
		b.putInt(money);
		b.putString("铜钱");
		b.putShort((short) 0);
		b.putLong(100000);
	}

	/** 173 (type 0): level-1 entries {name, id, level-2 id or 0 for none}. */
	private static IoBuffer mallMenu(Object... e) {
		IoBuffer b = new IoBuffer();
		b.putByte((byte) (e.length / 3));
		for (int i = 0; i < e.length; i += 3) {
			int sub = (Integer) e[i + 2];
			b.putString((String) e[i]);
			b.putByte((byte) (sub == 0 ? -1 : 1));
			b.putInt((Integer) e[i + 1]);
			b.putByte((byte) (sub == 0 ? 0 : 1));
			if (sub != 0) {
				b.putString("10元宝");
				b.putInt(sub);
			}
		}
		return b;
	}

	/** NPC flag 10 asks for the list (75); the shop opens; buying asks for the price (74) and the number frame opens. */
	@Test
	public void npcShopListsAndQuotes() {
		npc(10);
		IoBuffer s = lastSent(75);
		assertEquals(7, s.getInt());
		assertEquals(3, s.getByte());
		IoBuffer list = new IoBuffer();
		list.putByte((byte) 0);
		list.putInt(1);
		list.putByte((byte) 1);
		price(list, 50);
		list.putByte((byte) 1);
		drug(list, 501, "金疮药");
		reply(75, list);
		View_NPCGoodsStore store = (View_NPCGoodsStore) screen().getUiById(31);
		assertEquals("金疮药", world().TradeNpcDrug[0].name);

		store.processGoodsMenu(0, 8, 0);
		s = lastSent(74);
		s.getInt();
		s.getByte();
		assertEquals(-1, s.getByte());
		s.getByte();
		assertEquals(501, s.getInt());
		IoBuffer quote = new IoBuffer();
		quote.putByte((byte) -1);
		quote.putByte((byte) 0);
		quote.putLong(50);
		quote.putString("");
		reply(74, quote);
		assertNotNull(screen().getView_SwitchNumFrame());
		screen().getView_SwitchNumFrame().closeSelf();
		store.closeSelf();
	}

	/** The mall on its first entry (173), with one item (174, id 301, 回春丹, price 20). */
	private static Menu_GoodsPayList mall() {
		world().sendGetGoodsPayMenuMessage();
		lastSent(173);
		reply(173, mallMenu("药品", 9, 0));
		Menu_GoodsPayList menu = (Menu_GoodsPayList) screen().getUiById(-30);
		IoBuffer s = lastSent(174);
		assertEquals(9, s.getInt());
		IoBuffer list = new IoBuffer();
		list.putInt(9);
		list.putByte((byte) 1);
		list.putByte((byte) 1);
		list.putByte((byte) 1);
		list.putInt(301);
		list.putShort((short) 1001);
		list.putString("回春丹");
		list.putByte((byte) 1);
		list.putByte((byte) 1);
		price(list, 20);
		list.putBoolean(false);
		list.putShort((short) 1);
		reply(174, list);
		return menu;
	}

	/** The mall menu (173) opens on its first entry's list (174); buying confirms and sends 175. */
	@Test
	public void mallListsAndBuys() {
		Menu_GoodsPayList menu = mall();
		assertEquals("回春丹", world().goodsPay[0].name);
		assertTrue(menu.content_ui instanceof View_GoodsPayStore);

		((View_GoodsPayStore) menu.content_ui).processGoodsMenu(0, 8, 0);
		screen().getView_SwitchNumFrame().doEvent(13, 1, 0);
		IoBuffer s = lastSent(175);
		s.getInt();
		s.getInt();
		assertEquals(9, s.getInt());
		menu.closeSelf();
	}

	private static void tapCentre(Tips tip, int id) {
		UI_Super b = tip.getItemById(id);
		tap(tip.screen_x + b.x + b.w / 2, tip.screen_y + b.y + b.h / 2);
		frames(3);
	}

	/** The item's tip (cell tapped, 223): its → and 购买 each take a tap at their centres, buying 2 (175). */
	@Test
	public void mallTipStepsAndBuysByTaps() {
		Menu_GoodsPayList menu = mall();
		tap(200, 60);
		lastSent(223);
		reply(223, payload("限时特价", B1, 0, 0, "恢复500点生命")); // long 0 as two ints
		frames(2);
		Tips tip = (Tips) screen().getUiById(59);
		tapCentre(tip, Tips.ADD);
		assertEquals(2, Tips.buyNum);
		tapCentre(tip, Tips.BUY);
		IoBuffer s = lastSent(175);
		assertEquals(2, s.getInt());
		menu.closeSelf();
	}

	/** 元宝充值 → 546 → list → 543 → the 360 pay screen (function_code 2), which answers unpaid: no 548 goes out. */
	@Test
	public void rechargeStartsSdkPayUnpaid() {
		ShadowActivity host = shadowOf(Start.getCurActivity());
		while (host.getNextStartedActivity() != null) {
		}
		reply(173, mallMenu("药品", 9, 0, "元宝充值", 20, 55));
		Menu_GoodsPayList menu = (Menu_GoodsPayList) screen().getUiById(-30);
		menu.openTianbiList();
		assertEquals(55, lastSent(546).getInt());
		IoBuffer next = new IoBuffer();
		next.putBoolean(true);
		next.putByte((byte) 1);
		next.putByte((byte) 1);
		next.putInt(10);
		next.putString("10元");
		reply(546, next);
		// a tap on the list's first row
		ReflectionHelpers.setField(ChargeListView.getRecharge().getItemById(100), "whichSelected", 0);
		ChargeListView.getRecharge().doEvent(13, 100, 0);
		assertEquals(55, lastSent(543).getInt());
		IoBuffer order = new IoBuffer();
		order.putBoolean(true);
		order.putString("token");
		order.putString("u1");
		order.putString("order1");
		reply(543, order);
		Intent pay = host.getNextStartedActivity();
		assertEquals(2, pay.getIntExtra("function_code", 0));
		assertEquals("order1", pay.getStringExtra("app_order_id"));
		frames(5);
		assertTrue(sent(548).isEmpty());
		menu.closeSelf();
	}

	/** First-charge gift: 554 shows the HUD button; 领取 sends 555; a refusal keeps it, a grant hides it. */
	@Test
	public void firstChargeGift() {
		IoBuffer b = new IoBuffer();
		b.putByte((byte) 1);
		reply(554, b);
		assertTrue(GameScreen.isShowFirstBlood);
		screen().initUiFirstBlood();
		UI_FirstBlood ui = (UI_FirstBlood) screen().getUiById(115);
		ui.doEvent(13, 10, 0);
		lastSent(555);
		IoBuffer no = new IoBuffer();
		no.putByte((byte) 0);
		reply(555, no);
		assertTrue(GameScreen.isShowFirstBlood);
		reply(555, b);
		assertFalse(GameScreen.isShowFirstBlood);
		ui.closeSelf();
	}

	/** NPC flag 15 opens the search; 查询 queues 229; the reply opens the list. */
	@Test
	public void auctionSearchLists() {
		npc(15);
		GameUi search = screen().getUiById(83);
		search.doEvent(13, 20, 0);
		frames(2);
		IoBuffer s = lastSent(229);
		assertEquals("", s.getString());
		IoBuffer list = new IoBuffer();
		list.putByte((byte) 1);
		list.putByte((byte) 1);
		list.putByte((byte) 0);
		drug(list, 601, "灵芝");
		list.putInt(9001);
		list.putString("amy");
		list.putString("");
		list.putInt(100);
		list.putInt(500);
		list.putInt(3600);
		reply(229, list);
		assertEquals("灵芝", world().auctionRoleGoods[0].name);
		assertNotNull(screen().getUiById(84));
		screen().getUiById(84).closeSelf();
	}

	/** An auction list reply (229, 231, 235, 236): 3 pages; this page holds two drugs, each with auction id 9000 + its id. */
	private static IoBuffer auctionPage(int a, int b) {
		IoBuffer p = payload(B3, B2);
		for (int id : new int[] { a, b }) {
			p.putByte((byte) 0);
			drug(p, id, "药" + id);
			p = payload(p, 9000 + id, "amy", "", 100, 500, 3600);
		}
		return p;
	}

	/** The auction list's page label (its text box 10), e.g. "2/3". */
	private static String auctionPageLabel() {
		return (String) ((Vector) ReflectionHelpers.getField(screen().getUiById(84).getItemById(10), "vec")).elementAt(0);
	}

	/**
	 * On page 2 the last row asks (43) for its own goods; ▼ in my sales (235, 2/3 then 3/3) and in my bids
	 * (231, 2/3) asks the next page and its reply keeps it; the 竞标 / 出售物品 tab (NPC flag 48) starts on page 1.
	 */
	@Test
	public void auctionPageTwoAndMySalesPaging() {
		reply(229, auctionPage(601, 602));
		screen().getUiById(84).doEvent(13, 9, 0); // ▼
		assertEquals(1, lastSent(236).getByte());
		reply(236, auctionPage(603, 604));
		GameUi list = screen().getUiById(84);
		((UI_ItemList) list.getItemById(2)).curSelected = 1; // the last row
		list.doEvent(13, 2, 0);
		IoBuffer s = lastSent(43);
		assertEquals(5, s.getByte());
		assertEquals(9604, s.getInt());
		npc(48);
		screen().getUiById(87).doEvent(13, 2, 0); // 出售的商品
		assertEquals(0, lastSent(235).getByte());
		reply(235, auctionPage(605, 606)); // 出售物品
		assertEquals("1/3", auctionPageLabel());
		screen().getUiById(84).doEvent(13, 9, 0);
		assertEquals(1, lastSent(235).getByte());
		assertEquals(1, sent(236).size());
		reply(235, auctionPage(607, 608));
		assertEquals("2/3", auctionPageLabel());
		screen().getUiById(84).doEvent(13, 9, 0);
		assertEquals(2, lastSent(235).getByte());
		reply(235, auctionPage(609, 610));
		assertEquals("3/3", auctionPageLabel());
		npc(48);
		screen().getUiById(87).doEvent(13, 3, 0); // 竞标的商品
		assertEquals(0, lastSent(231).getByte());
		reply(231, auctionPage(611, 612));
		assertEquals("1/3", auctionPageLabel());
		screen().getUiById(84).doEvent(13, 9, 0);
		assertEquals(1, lastSent(231).getByte());
		reply(231, auctionPage(613, 614));
		assertEquals("2/3", auctionPageLabel());
		screen().getUiById(84).closeSelf();
	}

	/** 交易 sends 201; acceptance (202) opens the trade view; a failed trade (205) closes it. */
	@Test
	public void playerTradeOpensAndFails() {
		world().sendQuestTradeMessage("amy");
		assertEquals("amy", lastSent(201).getString());
		IoBuffer yes = new IoBuffer();
		yes.putByte((byte) 1);
		yes.putShort((short) 12);
		reply(202, yes);
		assertEquals("amy", world().roleTrade.tradedName);
		assertTrue(screen().getUiById(89) instanceof View_Player_Trade);
		IoBuffer fail = new IoBuffer();
		fail.putByte((byte) 0);
		fail.putString("交易失败");
		reply(205, fail);
		assertNull(world().roleTrade);
		assertNull(screen().getUiById(89));
	}

	/** The other side's goods (204) fill its box; its withdrawal of one (206) or all of them empties their slots. */
	@Test
	public void playerTradeOtherSideWithdrawsGoods() {
		world().sendQuestTradeMessage("amy");
		reply(202, payload(B1, (short) 12));
		UI_ITEM_BOXES other = (UI_ITEM_BOXES) screen().getUiById(89).getItemById(5);
		for (int id = 701; id <= 702; id++) {
			IoBuffer g = new IoBuffer();
			drug(g, id, "药" + id);
			reply(204, payload(B1, B1, g, 0));
		}
		assertEquals("药702", other.boxs[1].name);
		reply(206, payload(false, B0));
		assertNull(other.boxs[0]);
		assertEquals("药702", other.boxs[1].name);
		reply(206, payload(true));
		assertNull(other.boxs[1]);
		reply(205, payload(B0, "交易失败"));
	}
}
