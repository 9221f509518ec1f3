/*
 * Plays background music and skill sounds through two MediaPlayer fields, one per channel. The
 * resource-id starters release the channel's player and create a new one, so each channel plays at
 * most one clip at a time. Stop and pause act on both channels, while restartSound resumes only
 * the background. playerSound and playerSkillSound map numeric ids to raw resources and call
 * through the shared Start.sound rather than this instance. releaseSound frees both players and
 * nulls them, so later null checks skip that channel until a start method creates a new player.
 */
package com.evvevia.zhushen;

import android.content.Context;
import android.media.MediaPlayer;

import com.wellero.R;

/**
 * 背景音乐的播放处理类
 */
public class Sound {
	public MediaPlayer mediaPlayer_bg = null; // 背景音乐
	public MediaPlayer mediaPlayer_attack = null; // 技能音乐
	private Context context;

	public Sound(Context context) {
		mediaPlayer_bg = new MediaPlayer();
		mediaPlayer_attack = new MediaPlayer();
		this.context = context;
	}

	/**
	 * 播放背景音乐
	 * 
	 * @param resId
	 *            音乐资源ID(RAW文件夹中的文件)
	 * @param loop
	 *            是否循环播放
	 */
	public void startSound_bg(int resId, boolean loop) {
		// The old player is released and then replaced. MediaPlayer.create returns null when the
		// resource cannot be prepared, and the check below then skips playback.
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.release();
		}

		mediaPlayer_bg = MediaPlayer.create(context, resId);

		if (mediaPlayer_bg != null) {
			try {
				mediaPlayer_bg.setLooping(loop);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			// MediaPlayer.create has already prepared the player, so start can be called right
			// away.
			mediaPlayer_bg.start();

		}

	}

	/**
	 * 停止背景音乐
	 */
	public void stopSound_bg() {
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.stop();
		}

		// Stopping the background also stops any skill sound that is still playing.
		if (mediaPlayer_attack != null) {
			mediaPlayer_attack.stop();
		}
	}

	/**
	 * 暂停播放
	 */
	public void pauseSound() {
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.pause();
		}

		if (mediaPlayer_attack != null) {
			mediaPlayer_attack.pause(); // 暂停
		}
	}

	/**
	 * 重新播放背景音乐
	 */
	public void restartSound() {
		// Only the background channel resumes; a paused skill sound stays paused.
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.start();
		}
	}

	/**
	 * 播放技能音乐
	 * 
	 * @param resId
	 *            音乐资源ID
	 * @param loop
	 *            是否循环播放
	 */
	public void startSound_attack(int resId, boolean loop) {
		// Because the player is replaced, a new skill sound cuts off the one before it.
		if (mediaPlayer_attack != null) {
			mediaPlayer_attack.release();
		}
		mediaPlayer_attack = MediaPlayer.create(context, resId);
		if (mediaPlayer_attack != null) {
			try {
				mediaPlayer_attack.setLooping(loop);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mediaPlayer_attack.start();
		}
	}

	/**
	 * 播放背景音乐
	 * 
	 * @param musicId
	 *            音乐ID
	 */
	public void playerSound(byte musicId) {
		// Ids 1 to 7 each pick a looping track; any other id, including 0, falls back to the
		// waicheng track, the same as id 3.
		switch (musicId) {
		case 1:
			Start.sound.startSound_bg(R.raw.yewai, true);
			break;
		case 2:
			Start.sound.startSound_bg(R.raw.xinshou, true); // 新手音乐
			break;
		case 3:
			Start.sound.startSound_bg(R.raw.waicheng, true); // 普通音乐
			break;
		case 4:
			Start.sound.startSound_bg(R.raw.huangcheng, true); // 皇城音乐
			break;
		case 5:
			Start.sound.startSound_bg(R.raw.huangshan, true); // 黄山音乐
			break;
		case 6:
			Start.sound.startSound_bg(R.raw.dongxue, true);
			break;
		case 7:
			Start.sound.startSound_bg(R.raw.fengdi, true);
			break;
		default:
			Start.sound.startSound_bg(R.raw.waicheng, true);
			break;
		}
	}

	/**
	 * 播放玩家技能音效
	 * 
	 * @param musicId
	 *            音乐ID
	 */
	public void playerSkillSound(byte musicId) {
		// Skill sounds play only when this system setting is on, and ids outside 0 to 17 play
		// nothing; each clip plays once.
		if (Defaults.sysSetBoolean[0][8] == true) {
			switch (musicId) {
			case 0:
				Start.sound.startSound_attack(R.raw.manattack, false);
				break;
			case 1:
				Start.sound.startSound_attack(R.raw.womenattack, false);
				break;

			case 2:
				Start.sound.startSound_attack(R.raw.cike_1, false); // 刺客
				break;
			case 3:
				Start.sound.startSound_attack(R.raw.cike_2, false); // 刺客
				break;
			case 4:
				Start.sound.startSound_attack(R.raw.cike_3, false); // 刺客
				break;
			case 5:
				Start.sound.startSound_attack(R.raw.cike_4, false); // 刺客
				break;
			case 6:
				Start.sound.startSound_attack(R.raw.cike_5, false); // 刺客
				break;
			case 7:
				Start.sound.startSound_attack(R.raw.huanlei_1, false); // 幻雷者
				break;
			case 8:
				Start.sound.startSound_attack(R.raw.huanlei_2, false); // 幻雷者
				break;
			case 9:
				Start.sound.startSound_attack(R.raw.huanlei_3, false); // 幻雷者
				break;
			case 10:
				Start.sound.startSound_attack(R.raw.huanlei_4, false); // 幻雷者
				break;
			case 11:
				Start.sound.startSound_attack(R.raw.lishi_1, false); // 鬣狮
				break;
			case 12:
				Start.sound.startSound_attack(R.raw.lishi_2, false); // 鬣狮
				break;
			case 13:
				Start.sound.startSound_attack(R.raw.lishi_3, false); // 鬣狮
				break;
			case 14:
				Start.sound.startSound_attack(R.raw.lishi_4, false); // 鬣狮
				break;
			case 15:
				Start.sound.startSound_attack(R.raw.tianshi_1, false); // 天使
				break;
			case 16:
				Start.sound.startSound_attack(R.raw.tianshi_2, false); // 天使
				break;
			case 17:
				Start.sound.startSound_attack(R.raw.tianshi_3, false); // 天使
				break;
			}
		}
	}

	public void startSound_bg(String fileName, boolean loop) {
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.reset();
		}
		if (mediaPlayer_bg != null) {
			try {
				mediaPlayer_bg.setLooping(loop);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mediaPlayer_bg.start();
		}

	}

	public void startSound_attack(String fileName, boolean loop) {
		// Only these two names are mapped, to skill ids 0 and 1; any other name plays nothing.
		if (fileName.equals("manattack")) {
			playerSkillSound((byte) (0));
		} else if (fileName.equals("womenattack")) {
			playerSkillSound((byte) (1));
		}

	}

	public void releaseSound() {
		// Setting the fields to null after release keeps later stop and pause calls away from a
		// released player.
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.release();
			mediaPlayer_bg = null;
		}
		if (mediaPlayer_attack != null) {
			mediaPlayer_attack.release();
			mediaPlayer_attack = null;
		}
	}

}
