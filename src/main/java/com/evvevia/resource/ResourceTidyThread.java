/*
 * Runs a one-pass tidy of resource directories on a background thread, as a small state machine
 * driven by the static RD_STATE. The first step reads three paths from ResourceLoad. If the T4GAME
 * directory exists it is deleted. Next, the ZHUSHEN directory is deleted when it has no
 * data/version file, renamed to SDPATH when that file holds 1, 2 or 3, and otherwise left alone.
 * Every path ends in Stop, which marks ResourceUtil's first tidy as done.
 */
package com.evvevia.resource;

import com.evvevia.zhushen.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ResourceTidyThread implements Runnable {

	/**
	 * Singleton slot, cleared by Stop so the next getInstance builds a fresh instance.
	 */
	private static ResourceTidyThread worker = null;

	private Thread thread = null;
	
	private boolean running = false;

	private String RD_PATH_T4GAME, RD_PATH_ZHUSHEN, RD_PATH;
	
	
	public static final byte RD_STATE_CHECK_DIR_T4GAME = 0;
	
	public static final byte RD_STATE_DELETE_DIR_T4GAME = 1;
	
	public static final byte RD_STATE_CHECK_DIR_ZHUSHEN = 2;
	
	public static final byte RD_STATE_DELETE_DIR_ZHUSHEN = 3;
	
	public static final byte RD_STATE_FINISH_WORK = 4;
	
	
	public static final byte RD_STATE_WARN_ERROR = 5;
	
	/**
	 * Static, so it is shared by every instance; Start resets it to the first state before each
	 * run.
	 */
	public static byte RD_STATE = RD_STATE_CHECK_DIR_T4GAME;
	
	
	private ResourceTidyThread() {
		
	}
	
	public static final ResourceTidyThread getInstance() {
		if(worker == null) {
			worker = new ResourceTidyThread();
		}
		return worker;
	}
	
	
	/**
	 * Performs one step per loop pass, and each step sets the next state; an unknown value is
	 * handled like RD_STATE_FINISH_WORK.
	 */
	private void handleWork() {
		if (RD_STATE == RD_STATE_CHECK_DIR_T4GAME) {
			checkT4gameDir();
		} else if (RD_STATE == RD_STATE_DELETE_DIR_T4GAME) {
			deleteT4gameDirectory();
		} else if (RD_STATE == RD_STATE_CHECK_DIR_ZHUSHEN) {
			checkZhushenDir();
		} else if (RD_STATE == RD_STATE_DELETE_DIR_ZHUSHEN) {
			deleteZhushenDirectory();
		} else if (RD_STATE == RD_STATE_FINISH_WORK) {
			finishWork();
		} else if (RD_STATE == RD_STATE_WARN_ERROR) {
			warnError();
		} else {
			finishWork();
		}
	}
	

	private void checkT4gameDir() {
		// The later states read these fields, so this state must run first, as Start ensures.
		RD_PATH_T4GAME = ResourceLoad.getInstance().SDPATH_T4GAME;
		RD_PATH_ZHUSHEN = ResourceLoad.getInstance().SDPATH_ZHUSHEN;
		RD_PATH = ResourceLoad.getInstance().SDPATH;
		// A null T4GAME path goes to RD_STATE_WARN_ERROR, whose next pass calls Stop without
		// touching any directory.
		if(RD_PATH_T4GAME == null) {
			RD_STATE = RD_STATE_WARN_ERROR;
			Log.i("RD", "1111");
		} else {
			if(ResourceLoad.getInstance().checkFileExists(RD_PATH_T4GAME)) {
				RD_STATE = RD_STATE_DELETE_DIR_T4GAME;
			} else {
				RD_STATE = RD_STATE_CHECK_DIR_ZHUSHEN;
			}
		}
	}
	
	private void deleteT4gameDirectory() {
		deleteAction(RD_PATH_T4GAME, RD_STATE_CHECK_DIR_ZHUSHEN);
	}
	
	private void checkZhushenDir() {
		if(ResourceLoad.getInstance().checkFileExists(RD_PATH_ZHUSHEN)) {
			Log.i("寻找ZHUSHEN文件夹", "成功");
			if(!ResourceLoad.getInstance().checkFileExists(RD_PATH_ZHUSHEN + "data/" + "version")) {
				//不存在data/version则删除该文件夹
				RD_STATE = RD_STATE_DELETE_DIR_ZHUSHEN;
			} else {
				// getVersionCode returns -1 for an unreadable or non-numeric file, so such a
				// directory falls to the else branch and is kept; "2" is renamed, "4" is kept.
				int vc = getVersionCode(RD_PATH_ZHUSHEN + "data/" + "version");
				if(vc == 1 || vc == 2 || vc == 3) {
					//更改资源文件名称
					if(renameZhushenToZscq()) {
						Log.i("更改ZXCQ", "成功");
					} else {
						Log.i("更改ZXCQ", "失败");
					}
					// The state finishes whether or not the rename succeeded.
					RD_STATE = RD_STATE_FINISH_WORK;
				} else {
					//3.0资源，放过
					Log.i("更改ZXCQ", "3.0资源，放过");
					RD_STATE = RD_STATE_FINISH_WORK;
				}
			}
		} else {
			Log.i("寻找ZHUSHEN文件夹", "失败");
			RD_STATE = RD_STATE_FINISH_WORK;
		}
	}
	
	private boolean renameZhushenToZscq() {
		File zscq = new File(RD_PATH);
		File zhushen = new File(RD_PATH_ZHUSHEN);
		return zhushen.renameTo(zscq);
	}
	
	private void deleteZhushenDirectory() {
		deleteAction(RD_PATH_ZHUSHEN, RD_STATE_FINISH_WORK);
	}
	
	private void finishWork() {
		Stop();
	}
	
	private void warnError() {
		Stop();
	}

	
	
	/**
	 * The finally block advances the state even if deletion throws, so a failing path is not
	 * retried on every loop pass.
	 */
	private void deleteAction(final String filePath, final byte nextState) {
		try {
			deleteAllFile(filePath);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			RD_STATE = nextState;
		}
	}

	private void deleteAllFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		try {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				String arrTemp[] = file.list();
				for (int i = 0; i < arrTemp.length; i++) {
					// Children are addressed as path + name + "/", which assumes the given path
					// already ends with a separator.
					File temp = new File(path + arrTemp[i] + "/");
					if (temp.isFile()) {
						temp.delete();
					} else if (temp.isDirectory()) {
						String directory = path + arrTemp[i] + "/";
						deleteAllFile(directory);
					}
				}
				// The directory is deleted only after its contents, since File.delete does not
				// remove a non-empty directory.
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private int getVersionCode(String path) {
		int length = 0, tempInt = -1;
		byte buffer[] = new byte[1024];
		try {
			InputStream is = getFileInputStream(path);
			if (is != null) {
				int ch;
				// A file longer than 1024 bytes overruns the buffer, and the outer catch then
				// leaves -1.
				while ((ch = is.read()) != -1) {
					buffer[length] = (byte) ch;
					length++;
				}
				byte data[] = new byte[length];
				System.arraycopy(buffer, 0, data, 0, length);
				// Uses the platform default charset, and parseInt rejects whitespace, so content
				// "3\n" yields -1.
				String tempVersion = new String(data);
				try {
					tempInt = Integer.parseInt(tempVersion);
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("", "读取" + path + "异常，默认获得版本号-1");
				}
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempInt;
	}
	
	private InputStream getFileInputStream(final String path) {
		InputStream is;
		File file = new File(path);
		try {
			is = new FileInputStream(file);
		} catch (Exception e) {
			is = null;
			e.printStackTrace();
		}
		// Null when the file cannot be opened; getVersionCode checks for this.
		return is;
	}
	
	
	public void Start() {
		if (!running) {
			RD_STATE = RD_STATE_CHECK_DIR_T4GAME;
			running = true;
			thread = new Thread(this);
			thread.start();
		}
	}
	
	/**
	 * Reached from handleWork on the worker thread while it holds this monitor, so wait() parks
	 * that thread until something notifies this instance.
	 */
	public void Stop() {
		ResourceUtil.isCheckFirstTidyDone = true;
		running = false;
		worker = null;
		thread = null;
		synchronized (this) {
			try {
				this.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	private String getStateString(byte state) {
		String ss;
		switch (state) {
		case RD_STATE_CHECK_DIR_T4GAME:
			ss = "检查t4gameDIR";
			break;
		case RD_STATE_DELETE_DIR_T4GAME:
			ss = "删除t4gameDIR";
			break;
		case RD_STATE_CHECK_DIR_ZHUSHEN:
			ss = "检查zhushenDIR";
			break;
		case RD_STATE_DELETE_DIR_ZHUSHEN:
			ss = "删除zhushenDIR";
			break;
		case RD_STATE_FINISH_WORK:
			ss = "准备完成任务";
			break;
		case RD_STATE_WARN_ERROR:
			ss = "无SD卡";
			break;
		default:
			ss = "未知状态";
			break;
		}
		return ss;
	}
	
	@Override
	public void run() {
		// Each step runs under this object's lock; a thrown exception is printed and the loop
		// continues while running is true.
		while (running) {
			try {
				synchronized (this) {
					Log.i("RD STATE BEFORE", "state" + getStateString(RD_STATE));
					handleWork();
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			} finally {
				Log.i("RD STATE AFTER", "state" + getStateString(RD_STATE));
			}
		}
	}
}
