/*
 * Captures what DefaultParamDataExport.main prints, through OperationParametersTest.printed, and
 * requires it to equal the outfit resource named by OutfitParamterHolder.PARAMTER_FILE, read whole
 * as UTF-8; any changed character in either side fails the test.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter;

import static org.junit.Assert.*;

import com.evvevia.mmorpg.dreamgame.gameparameter.holder.OutfitParamterHolder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DefaultParamDataExportTest {

	/** The shipped outfit table, which OperationParametersTest loads and verifies. */
	@Test
	public void mainPrintsTheShippedOutfitTable() throws Exception {
		String printed = OperationParametersTest.printed(() -> DefaultParamDataExport.main(new String[0]));
		try (InputStream in = getClass().getResourceAsStream(OutfitParamterHolder.PARAMTER_FILE)) {
			assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), printed);
		}
	}
}
