package com.evvevia.findway;

import com.evvevia.game.GameWorld;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.sprite.GUser;

/**
 * 自动寻路: walks the hero to an NPC scene by scene. Each leg is a scene and a cell in it; the
 * hero walks there with AStar, and a cell in a transfer area makes GUser.hitTest send the scene
 * change. After the new scene is ready, startAutoWalk walks the next leg.
 */
public class AutoWalkManager {
	public static GameWorld gameWorld;

	/** 路线: scene id, target grid x and y of each leg; null when there is no route */
	private static short[] waySceneId;
	private static byte[] wayGridX;
	private static byte[] wayGridY;
	/** the next leg to walk */
	private static int wayIndex;

	/**
	 * Reads the route of an NPC lead reply (project-defined layout):
	 * byte n, then n legs of { short sceneId, byte gridX, byte gridY }, in walking order. Every
	 * leg but the last ends on a transfer-area cell of its scene; the last ends on a free cell by
	 * the NPC. Returns whether there is a leg to walk.
	 */
	public static boolean setWay(IoBuffer buf) {
		int n = buf.getByte();
		clearWay();
		if (n <= 0)
			return false;
		waySceneId = new short[n];
		wayGridX = new byte[n];
		wayGridY = new byte[n];
		for (int i = 0; i < n; i++) {
			waySceneId[i] = buf.getShort();
			wayGridX[i] = buf.getByte();
			wayGridY[i] = buf.getByte();
		}
		return true;
	}

	/**
	 * Walks the leg of the current scene. Legs before it are dropped; with no leg for this scene
	 * the route is cleared. The route ends once its last leg is started.
	 */
	public static void startAutoWalk() {
		if (!isAutoWalk())
			return;
		GScene scene = gameWorld.scene;
		GUser user = gameWorld.user;
		while (wayIndex < waySceneId.length && waySceneId[wayIndex] != scene.intId)
			wayIndex++;
		if (wayIndex >= waySceneId.length) {
			clearWay();
			return;
		}
		byte gx = wayGridX[wayIndex];
		byte gy = wayGridY[wayIndex];
		wayIndex++;
		if (wayIndex >= waySceneId.length)
			clearWay();
		user.setPath(AStar.findPath((byte) user.gridX, (byte) user.gridY, gx, gy, scene), 0, 0, false);
	}

	public static boolean isAutoWalk() {
		return waySceneId != null;
	}

	public static void clearWay() {
		waySceneId = null;
		wayGridX = null;
		wayGridY = null;
		wayIndex = 0;
	}
}
