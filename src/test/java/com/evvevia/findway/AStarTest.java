/*
 * Runs AStar.findPath on small maps drawn as strings, where rows[gy].charAt(gx) is cell (gx, gy)
 * and '#' blocks it. Exact strings are compared only when one cheapest path exists. Otherwise
 * checkSteps verifies every step and the test checks the end cells.
 */
package com.evvevia.findway;

import static org.junit.Assert.*;

import org.junit.Test;

public class AStarTest {
	/** '#' is a blocked cell */
	private static IPathSupport map(final boolean oblique, final String... rows) {
		return new IPathSupport() {
			public boolean canCross(int gx, int gy) {
				return rows[gy].charAt(gx) != '#';
			}
			public int getMapWidth() {
				return rows[0].length();
			}
			public int getMapHeight() {
				return rows.length;
			}
			public boolean obliqueSupport() {
				return oblique;
			}
		};
	}

	/** checks every step is to a free neighbour, diagonals only past two free sides */
	private static int[] checkSteps(String path, IPathSupport m, boolean diagonal) {
		String[] s = path.split(",");
		int[] p = new int[s.length];
		for (int i = 0; i < s.length; i++)
			p[i] = Integer.parseInt(s[i]);
		// Numbers come in x,y pairs, so i visits each cell after the first and compares it with
		// the cell before it.
		for (int i = 2; i < p.length; i += 2) {
			int dx = p[i] - p[i - 2], dy = p[i + 1] - p[i - 1];
			assertTrue(path, Math.abs(dx) <= 1 && Math.abs(dy) <= 1 && m.canCross(p[i], p[i + 1]));
			if (dx != 0 && dy != 0)
				assertTrue(path, diagonal && m.canCross(p[i - 2], p[i + 1]) && m.canCross(p[i], p[i - 1]));
		}
		return p;
	}

	@Test
	public void straightPathStartsAtStartCell() {
		assertEquals("0,1,1,1,2,1,3,1", AStar.findPath((byte) 0, (byte) 1, (byte) 3, (byte) 1, map(true, "....", "....", "....")));
	}

	@Test
	public void detoursAroundWallWithoutCuttingCorners() {
		IPathSupport m = map(true, "..#..", "..#..", ".....");
		int[] p = checkSteps(AStar.findPath((byte) 0, (byte) 0, (byte) 4, (byte) 0, m), m, true);
		assertEquals(0, p[0]);
		assertEquals(4, p[p.length - 2]);
		assertEquals(0, p[p.length - 1]);
	}

	@Test
	public void noPathGivesNull() {
		// Column 2 is blocked in both rows, so the right side cannot be reached and findPath
		// returns null.
		assertNull(AStar.findPath((byte) 0, (byte) 0, (byte) 3, (byte) 0, map(true, "..#.", "..#.")));
	}

	@Test
	public void noDiagonalWithoutObliqueSupport() {
		IPathSupport m = map(false, "...", "...", "...");
		// Without diagonals, going from (0,0) to (2,2) takes four straight steps: five cells, so
		// ten numbers.
		assertEquals(10, checkSteps(AStar.findPath((byte) 0, (byte) 0, (byte) 2, (byte) 2, m), m, false).length);
	}
}
