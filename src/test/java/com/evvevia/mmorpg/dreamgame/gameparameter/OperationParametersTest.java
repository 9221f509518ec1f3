/*
 * Loads OperationParameters from the shipped tables and from a broken gang table. printed swaps
 * System.out for a UTF-8 buffer while a Runnable runs and returns the text;
 * DefaultParamDataExportTest uses it too. On shipped data main must print nothing, and two lookups
 * must match CommonConstants entries at the same indices.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter;

import static org.junit.Assert.*;

import com.evvevia.mmorpg.dreamgame.CommonConstants;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.GangParamterHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OperationParametersTest {

	static String printed(Runnable r) {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, StandardCharsets.UTF_8));
		try {
			r.run();
		} finally {
			System.setOut(out);
		}
		return b.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void mainLoadsAndVerifiesShippedTables() {
		assertEquals("", printed(() -> OperationParameters.main(new String[0])));
		assertEquals(CommonConstants.LVDATA_WEAPON_DPS[150][1][5], OperationParameters.outfitWeaponDPS(1, 150, 5));
		assertEquals(CommonConstants.LVDATA_QUEST_TYPE_MONEY_PARAM[90][7], OperationParameters.questTypeMoneyPropertyValue(90, 7), 1e-6);
	}

	@Test
	public void badValueFallsBackAndGapIsReported() {
		OperationParameters params = new OperationParameters();
		GangParamterHolder gang = new GangParamterHolder() {
			public String sourceXml() {
				return "/paramters/test_gang.xml";
			}
		};
		params.regParamterHolder(gang);
		String out = printed(params::initGameParams);
		assertEquals(9, gang.getGangLevelUpCost(1));
		assertEquals(0, gang.getGangDailyCost(1));
		assertTrue(out, out.contains(">>>>>>GANG配置载入时发现错误:第2行数据有错误"));
	}
}
