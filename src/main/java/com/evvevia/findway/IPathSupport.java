package com.evvevia.findway;

/**
 * 寻路用的地图: the grid AStar searches, in grid cells.
 */
public interface IPathSupport {
	/** 格子是否可通过 */
	boolean canCross(int gx, int gy);

	int getMapWidth();

	int getMapHeight();

	/** 是否支持斜走 */
	boolean obliqueSupport();
}
