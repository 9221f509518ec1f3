/*
 * Checks the placeholder data under src/main/zscq with the game's own readers and no GL.
 * immediatelyBind is set false before an image loads, so nothing is bound. Each test reads raw
 * bytes from disk and asserts that frames or clips fall inside the texture size taken from the
 * matching .pkm header.
 */
package com.evvevia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvevia.sprite.GSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Robolectric: the shipped placeholder data (src/main/zscq) read by the game's own readers, without
 * binding textures.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderDataTest {
	private static byte[] read(String name) throws Exception {
		return Files.readAllBytes(Paths.get("src/main/zscq", name));
	}

	/** width, height from the .pkm header */
	private static int[] pkmSize(String name) throws Exception {
		byte[] b = read(name);
		// Bytes 8 to 11 of a pkm header hold the big-endian padded width and height, after 8 bytes
		// of magic, version and format. For example, 01 00 00 80 gives 256 and 128.
		return new int[] { (b[8] & 0xFF) << 8 | b[9] & 0xFF, (b[10] & 0xFF) << 8 | b[11] & 0xFF };
	}

	private static void assertInside(String what, int x, int y, int w, int h, int[] size) {
		// A rectangle fits when its top-left corner is non-negative and its far edges do not pass
		// the texture size; touching the edge is allowed.
		assertTrue(what, x >= 0 && y >= 0 && x + w <= size[0] && y + h <= size[1]);
	}

	@Test
	public void everyUiImageNameCutsAFrameInsideTheAtlas() throws Exception {
		GUIImageData atlas = new GUIImageData();
		atlas.immediatelyBind = false;
		atlas.setId("31001");
		assertTrue(atlas.initFromBytes(read("data/img/31001.img")));
		int[] size = pkmSize("data/img/31001.pkm");
		for (String[] row : UiData.ui) {
			UI_Data ud = atlas.ud[UiData.getUiIndex(row[0])];
			assertInside(row[0], ud.x, ud.y, ud.width, ud.height, size);
		}
	}

	@Test
	public void heroObjectPlaysAnimZeroForEveryActionWithABodyClipInsideItsTexture() throws Exception {
		GObjectData hero = new GObjectData();
		hero.setId("20000");
		assertTrue(hero.initFromBytes(read("data/obj/20000.obj")));
		for (int action = 0; action < 20; action++) {
			for (int dir = 0; dir < 4; dir++) {
				assertEquals(0, hero.getActionAnimDataIndex(0, action, dir));
			}
		}
		assertEquals(1, hero.getAnimFrameNum(0));

		GImageData body = new GImageData();
		body.immediatelyBind = false;
		body.setId("3000");
		assertTrue(body.initFromBytes(read("data/img/3000.img")));
		byte[] c = body.clips;
		// x and y take a signed high byte and width and height are unsigned, so a negative clip
		// origin fails assertInside.
		assertInside("clip 0", c[0] << 8 | c[1] & 0xFF, c[2] << 8 | c[3] & 0xFF, (c[4] & 0xFF) << 8 | c[5] & 0xFF,
				(c[6] & 0xFF) << 8 | c[7] & 0xFF, pkmSize("data/img/3000.pkm"));
	}

	@Test
	public void spriteObjectMapsAnActionToTheAnimationItsTableNames() {
		// image type, object type, no images, bounds, no frames, no animations, a skipped byte,
		// then the action table: action 1, direction 0 names animation 2.
		byte[] b = new byte[14 + GSprite.DIR_NUM * 60];
		b[1] = GObjectData.TYPE_SPRITE;
		// Offset 4 into the action table is the entry the comment above names: action 1, direction
		// 0. Every other byte stays zero.
		b[14 + 4] = 2;
		GObjectData o = new GObjectData();
		o.setId("20001");
		assertTrue(o.initFromBytes(b));
		assertEquals(2, o.getActionAnimDataIndex(0, 1, 0));
	}
}
