/*
 * Holds the state for playing a named sound: playMIDI sets a MIDI content type and plays only
 * while the static sSoundSwitch is on.
 */
package com.evvevia.zhushen;

import java.io.InputStream;

/**
 * 音乐的播放处理类
 */
public class SoundPlayer {
	public static int UserSpeed = 0; // 用户设定的播放速度
	public static boolean sSoundSwitch = true;
	String filename = null, contentType;

	int time;
	InputStream is = null;

	public SoundPlayer(int time) {
		this.time = time;
	}

	public void playMIDI(String str) {
		contentType = "audio/midi";

		if (sSoundSwitch) {
			playSound(str);
		}
	}

	protected synchronized void playSound(String name) {

		// close must run before filename is set, because it clears filename; it also closes any
		// open stream and ignores errors from doing so.
		close();
		filename = name;
		playFile();

	}

	protected void close() {
		if (is != null) {
			try {
				is.close();
			} catch (Exception e) {}
			is = null;
		}
		filename = null;
	}

	public void destroy() {
		close();
	}

	public void playFile() {
	}
	
	public void startPlay() {
		
	}

	public void pausePlay() {
	}

	public int getState() {
		return 0;
	}
}
