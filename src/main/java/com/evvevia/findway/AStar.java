package com.evvevia.findway;

import java.util.Arrays;
import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * A* 寻路 on the grid of an IPathSupport.
 */
public class AStar {
	private static final int[] DX = { 0, 1, 0, -1, 1, 1, -1, -1 };
	private static final int[] DY = { -1, 0, 1, 0, -1, 1, 1, -1 };

	/**
	 * Returns the cells from start to end as "x0,y0,x1,y1,…" (the start cell first), the format
	 * GUser.setPath reads, or null when the end cannot be reached. Straight steps cost 10 and
	 * diagonal ones 14. A diagonal step is taken only when obliqueSupport() is true and both cells
	 * beside it are free: the hero walks straight from cell centre to cell centre without checking
	 * blocks, so cutting a blocked corner would take it through the block.
	 */
	public static String findPath(byte sx, byte sy, byte ex, byte ey, IPathSupport map) {
		int w = map.getMapWidth();
		int h = map.getMapHeight();
		if (sx < 0 || sy < 0 || sx >= w || sy >= h || ex < 0 || ey < 0 || ex >= w || ey >= h
				|| !map.canCross(ex, ey))
			return null;
		int dirs = map.obliqueSupport() ? 8 : 4;
		int start = sy * w + sx;
		int end = ey * w + ex;
		int[] cost = new int[w * h];
		int[] parent = new int[w * h];
		boolean[] closed = new boolean[w * h];
		Arrays.fill(cost, Integer.MAX_VALUE);
		// open list entries are {f, cell}; stale entries are skipped when polled
		PriorityQueue<int[]> open = new PriorityQueue<int[]>(64, new Comparator<int[]>() {
			public int compare(int[] a, int[] b) {
				return a[0] - b[0];
			}
		});
		cost[start] = 0;
		parent[start] = -1;
		open.add(new int[] { 0, start });
		while (!open.isEmpty()) {
			int cell = open.poll()[1];
			if (closed[cell])
				continue;
			if (cell == end)
				break;
			closed[cell] = true;
			int x = cell % w, y = cell / w;
			for (int d = 0; d < dirs; d++) {
				int nx = x + DX[d], ny = y + DY[d];
				if (nx < 0 || ny < 0 || nx >= w || ny >= h || closed[ny * w + nx] || !map.canCross(nx, ny))
					continue;
				// 斜走不能切过障碍的角
				if (d >= 4 && (!map.canCross(nx, y) || !map.canCross(x, ny)))
					continue;
				int next = ny * w + nx;
				int g = cost[cell] + (d >= 4 ? 14 : 10);
				if (g < cost[next]) {
					cost[next] = g;
					parent[next] = cell;
					open.add(new int[] { g + heuristic(nx, ny, ex, ey, dirs), next });
				}
			}
		}
		if (cost[end] == Integer.MAX_VALUE)
			return null;
		StringBuffer path = new StringBuffer();
		for (int cell = end; cell != -1; cell = parent[cell]) {
			path.insert(0, (path.length() == 0 ? "" : ",")).insert(0, (cell % w) + "," + (cell / w));
		}
		return path.toString();
	}

	private static int heuristic(int x, int y, int ex, int ey, int dirs) {
		int dx = Math.abs(ex - x), dy = Math.abs(ey - y);
		if (dirs == 4)
			return (dx + dy) * 10;
		return 10 * (dx + dy) - 6 * Math.min(dx, dy);
	}
}
