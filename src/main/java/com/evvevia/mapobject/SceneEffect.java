package com.evvevia.mapobject;

import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * 场景礼物特效: flowers falling over the scene after a gift (GameWorld's gift message).
 * set() shows the effect for a number of frames, InitFlower scatters the flowers, and
 * effectInWorld draws them after the scene each frame as small squares (GUtils.fillRect, UI
 * coordinates Defaults.UI_W x UI_H).
 */
public class SceneEffect {

	private static final int[] FLOWER_COLORS = {0xFF6699, 0xFF0000, 0xFFCC00, 0xFFFFFF};
	private static final int FLOWER_MAX = 60;
	private static final int FLOWER_SIZE = 6;
	private static final int FLOWER_SPEED = 3;

	private int color = FLOWER_COLORS[0];
	private int frames = 0;
	private int[] flowerX = new int[0];
	private int[] flowerY = new int[0];
	private Random random = new Random();

	/** 特效类型: picks the flower colour. */
	public void setTypeEffect(byte type) {
		color = FLOWER_COLORS[(type & 0xFF) % FLOWER_COLORS.length];
	}

	/** Shows the effect for the given number of frames, or stops it when show is false. */
	public void set(byte level, int frames, boolean show) {
		this.frames = show ? frames : 0;
	}

	/** 礼物类型和数量: scatters n flowers (at most FLOWER_MAX) over the screen. */
	public void InitFlower(byte giftType, int n) {
		n = Math.max(0, Math.min(n, FLOWER_MAX));
		flowerX = new int[n];
		flowerY = new int[n];
		for (int i = 0; i < n; i++) {
			flowerX[i] = random.nextInt(Defaults.UI_W);
			flowerY[i] = random.nextInt(Defaults.UI_H);
		}
	}

	public void effectInWorld(GL10 gl) {
		if (frames <= 0) {
			return;
		}
		frames--;
		for (int i = 0; i < flowerX.length; i++) {
			flowerY[i] = (flowerY[i] + FLOWER_SPEED) % Defaults.UI_H;
			GUtils.fillRect(gl, flowerX[i], flowerY[i], FLOWER_SIZE, FLOWER_SIZE, color);
		}
	}
}
