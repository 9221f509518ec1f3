/*
 * Opens a TCP connection to a login server or a given host:port, sends framed command packets and
 * runs a background thread that reads framed server packets into a shared byte buffer. The
 * constructor connects, then start() wraps the socket in the static streams and launches
 * _MessageReciever. That thread calls recieveData, which stores the server id and session id in
 * Defaults and appends each packet body through setBuffData. The game side drains the buffer with
 * getBuffData. SendData echoes the stored server id and session id back, and stop() releases the
 * thread before it closes the streams and socket.
 */
package com.evvevia.net;

import com.evvevia.game.GameWorld;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class TcpNetwork {
	private static final int LOOP_TIMES = 6;

	/** 输入输出流 **/
	public static DataInputStream is = null;
	public static DataOutputStream os = null;

	/** 是否可以发包 **/
	public static boolean sendBlock = true;

	/** 服务器连接是否成功 **/
	public static boolean tcpOpen = true;

	/** 场景id **/
	public static short secneId = 100;

	/** 网络通讯状态 **/
	public static byte TCP_NORMAL_STATE = 0;
	public static byte TCP_OUTPUT_ERR_STATE = 1;
	public static byte TCP_INPUT_ERR_STATE = 2;
	public static byte TCP_NOTCONNECTION_ERR_STATE = 3;
	public static byte TCP_OPEN = 4;

	private static int numFlag = 0;

	/** 协议字头 **/
	public static String socketHead = "socket://";
	public static String gameCon = "203.0.113.10:1888";
	public static String connection = null;

	static {
		// The address is chosen once, when the class loads, from Start.isAuthenticate; both
		// constructors later overwrite connection.
		connection = Start.isAuthenticate ? socketHead + Defaults.authenticateCon : socketHead + gameCon;
	}

	private volatile boolean aborting = false;

	/** 连接对象 **/
	private Socket sc;

	final byte getBuffMaxOneTick = 10;

	/** 一次读取最大数据长度 **/
	final short getBuffMaxLength = 1024;

	/** 消息接收器 **/
	_MessageReciever messageReciever;

	/**
	 * tcp状态,是否正常,默认为正常1表示输出错误,2表示输入错误,3表示未连接上,4表示已连接.
	 */
	public byte tcpState = 0;

	/** 临时存放 **/
	private byte[] recTemp;

	/** 接收数据buffer **/
	public byte[] recivedBuffer = new byte[3072];

	/** 当前使用位置 **/
	public int index = 0;

	/**
	 * 构造函数
	 * 
	 * @param start
	 */
	public TcpNetwork(Start start) {
		tcpState = TCP_NORMAL_STATE; // 还原状态
		// aborting stays true until start() succeeds, so a failed connect leaves the instance
		// marked as aborting.
		aborting = true;
		this.start = start;
		// tcpOpen is static, so the latest instance's result is what every reader sees.
		tcpOpen = opened();
		if (tcpOpen) {
			// 没有问题初始化所有要作的东西
			start();
		} else {
			// 连接失败
			System.out.println("TcpNetwork:认证轮询连接失败");
		}
	}

	public TcpNetwork(Start start, String url) {
		connection = "socket://" + url;
		tcpState = TCP_NORMAL_STATE; // 还原状态
		aborting = true;
		this.start = start;
		tcpOpen = open(connection);
		if (tcpOpen) {
			// 没有问题初始化所有要作的东西
			start();
		} else {
			// 连接失败
			System.out.println("TcpNetwork:服务器直接连接失败");
		}
	}

	/**
	 * A saved connection type is tried first. Then six attempts alternate between the two login
	 * addresses (i=0 address a, i=1 address b, and so on), and the one that works is saved as 1 or
	 * 0. If all fail, connection is left null.
	 */
	private boolean opened() {
		if (Defaults.NetConnectTypeWap != -1) {
			connection = socketHead + getAuthUrl(Defaults.NetConnectTypeWap == 1);
			if (open(connection))
				return true;
		}
		// 轮流尝试两个认证地址
		String temp = null;
		for (int i = 0; i < 6; i++) {
			boolean blnNet = i % 2 == 0;
			temp = getAuthUrl(blnNet);
			connection = "socket://" + temp;
			if (open(connection)) {
				Defaults.NetConnectTypeWap = (byte) (blnNet ? 1 : 0);
				return true;
			}
		}
		connection = null;
		return false;
	}

	private boolean open(String url) {
		try {
			int temp = url.indexOf(":");
			temp = url.indexOf(":", temp + 1);

			String st = url.substring(9, temp);
			String en = url.substring(temp + 1);
			Log.i(" -------------------连接地址", st + en);
			// 打开流实例
			sc = new Socket(st, Integer.parseInt(en));
			sc.setKeepAlive(true);
		} catch (Exception e) {
			// A port that is not a number and an unreachable host both end here as false.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private String getAuthUrl(boolean blnNet) {
		// Properties zscq.login.a / zscq.login.b (host:port) replace the two login servers.
		return blnNet ? System.getProperty("zscq.login.a", "auth-a.example:19000")
				: System.getProperty("zscq.login.b", "auth-b.example:2888");
	}

	/**
	 * 是否是游戏服务器地址
	 */
	public boolean isUrlGS(String urlGameServer) {
		return !empty(urlGameServer);
	}

	private boolean empty(String param) {
		if (param == null || param.trim().length() < 1) {
			return true;
		}
		return false;
	}

	/**
	 * 开始运行
	 */
	public void start() {
		try {
			// The receiver thread is started even when the socket reports not connected, in which
			// case the streams stay null and it only idles.
			if (sc.isConnected()) {
				is = new DataInputStream(sc.getInputStream()); // 输入流实例
				os = new DataOutputStream(sc.getOutputStream()); // 输出流实例
			}
			messageReciever = new _MessageReciever(); // 消息接收线程
			aborting = false;
			// 连接成功
			tcpState = TCP_OPEN;
		} catch (Exception e) {
			// stop() runs before the state is set, so the state ends as the not-connected value.
			stop();
			tcpState = TCP_NOTCONNECTION_ERR_STATE;
			System.out.println("[FATAL ERROR]:无法建立网络连接!");
		}
	}

	/**
	 * 进行线程的stop操作
	 */
	public void stop() {
		aborting = true;
		close(); // 关闭连接
	}

	/**
	 * 关闭连接
	 */
	private void close() {
		// release() clears the thread reference first, so the receive loop ends on its next check
		// and does not take the closing for an error. Each half is shut down before its stream is
		// closed, and the socket is closed last.
		if (messageReciever != null) {
			messageReciever.release();
		}
		if (is != null) {
			try {
				if (sc != null) {
					sc.shutdownInput();
				}
				is.close();
			} catch (IOException e) {
			}
		}
		if (os != null) {
			try {
				if (sc != null) {
					sc.shutdownOutput();
				}
				os.close();
			} catch (IOException e) {
			}
		}
		if (sc != null) {
			try {
				sc.close();
			} catch (IOException e) {
			}
		}
		is = null;
		os = null;
		sc = null;
		messageReciever = null;
	}

	/** 处理收到的数据包 **/
	private final void recieveData() throws IOException {
		// 接收服务器发来的数据
		is.available();
		// 服务器->端-> | --- 包头,消息总长度,服务器ID,sessionId,数据 --- |
		// 寻找包头
		while (is.readShort() != 9253);
		// 总长度
		length = (is.readShort() - 2);
		// 服务器ID 1字节, 服务器sessionId 4字节
		Defaults.HEAD_SERVERID = is.readByte();
		Defaults.MESSAGE_SESSIONID = is.readInt();
		// The length field counts itself (2) plus server id and session id (5), so a field of 20
		// leaves 20-2-5 = 13 body bytes.
		length = (length - 5);
		// A negative body length drops only this header; the next call scans again for the header
		// value.
		if (length < 0) {
			// 长度不合法,丢弃并重新寻找包头
			length = 0;
			return;
		}
		// 接收到的数据
		recTemp = new byte[length];
		int i = length;
		if (i > 0) {
			int j = 0;
			// read may return fewer bytes than asked, so it loops until the body is full or the
			// stream ends (-1).
			for (int k = 0; j != i && k != -1; j += k)
				k = is.read(recTemp, j, i - j);
			if (j != i)
				throw new IOException("stream ended before packet body was complete");
		}
		setBuffData();
		Defaults.tcpBytesPack++;

		// Any complete packet lifts the send block.
		if (!sendBlock) {
			sendBlock = true;
		}
	}

	/**
	 * Written by recieveData and read by setBuffData, both on the receiver thread.
	 */
	int length;

	/** 将收包的数据填充到buffer里等待处理 **/
	private synchronized void setBuffData() {
		try {
			// Grows in 3072-byte steps until the new body fits: index 3000 plus length 200 needs
			// 3200, so the buffer becomes 6144.
			while (index + length > recivedBuffer.length) {
				byte[] tmp = new byte[recivedBuffer.length + 3072];
				System.arraycopy(recivedBuffer, 0, tmp, 0, recivedBuffer.length);
				recivedBuffer = tmp;
			}

			System.arraycopy(recTemp, 0, recivedBuffer, index, length);
			index += length;
		} catch (ArrayIndexOutOfBoundsException allbopPlease) {
			System.err.println("==" + allbopPlease.getMessage());
		}
	}

	/**
	 * Synchronized with setBuffData so the receiver cannot append while the bytes are handed over.
	 * Resetting index makes the next packet start at offset 0.
	 */
	public synchronized void getBuffData() {
		if (index > 0) {
			if (!Start.isAuthenticate) {
				Start.readBuffer.setBuffer(recivedBuffer, index);
			} else {
				Start.readBuffer.setBuffer(recivedBuffer, index);
			}
			index = 0;
		}
	}

	/**
	 * 服务器->客户端->字头2字节,数据长度2字节,服务器ID1字节,sessionId4字节,数据 <br>
	 * 客户端->服务器
	 * ->字头2字节,数据长度2字节,[认证时1字节,否则2字节],sessionId4字节,命令id2字节,数据
	 */
	public final boolean SendData(int cmd, byte[] send) {
		// Returns false when sending is blocked, there is no output stream, or a write throws.
		boolean flage = false;
		if (sendBlock && os != null) {
			// Outside authentication, every command except the listed ones is recorded in
			// GameWorld.loadTypeMessageCommand.
			if (!Start.isAuthenticate && cmd != 0x01 && cmd != 0x8F && cmd != 0x85
					&& cmd != 0x88 && cmd != 0x0B && cmd != 0xA0 && cmd != 0x120) {
				GameWorld.loadTypeMessageCommand = cmd;
			}

			try {
				os.writeShort(9253); // 头固定2字节
				// The length covers everything after the header: 2 length + 1 byte + 4 session + 2
				// command = 9, plus the payload. The game mode adds one byte, so a 6-byte payload
				// gives 15 or 16.
				short s = (short) (send.length + 9);
				if (Start.isAuthenticate) {
					// While authenticating, the extra byte is 2 when the saved connection type is
					// 0 and 0 otherwise.
					int temp = Defaults.NetConnectTypeWap == 0 ? 2 : 0;
					os.writeShort(s);
					// 1字节
					os.writeByte(temp);
				} else {
					// 多出1字节
					s++;
					os.writeShort(s);
					// 固定 -2
					os.writeByte(-2);
					// 游戏服sid 1字节 ->保持服务器下发id
					os.writeByte(Defaults.HEAD_SERVERID);
				}
				// 服务器sessionId 4字节 ->保持服务器下发
				os.writeInt(Defaults.MESSAGE_SESSIONID);
				// 命令号 2字节
				os.writeShort((short) cmd);
				// 数据
				os.write(send);
				os.flush();
				flage = true;
			} catch (Exception e) {
				// A write failure only sets the state; the connection stays open.
				tcpState = TCP_OUTPUT_ERR_STATE;
				Log.i("---------","=====", e);
			}
		}
		return flage;
	}

	/** 消息接收线程 **/
	private class _MessageReciever implements Runnable {
		/**
		 * Also serves as the stop flag: run() loops only while this field is the running thread.
		 */
		private Thread recieveThread;

		public _MessageReciever() {
			recieveThread = new Thread(this);
			recieveThread.start();
		}

		public final void release() {
			recieveThread = null;
			return;
		}

		@Override
		public final void run() {
			Thread thread = Thread.currentThread();
			while (thread == recieveThread) {
				try {
					long startRecieveTime = Utils.getTime();
					// 如果端口有信息
					if (is != null && is.available() > 2) {
						recieveData();
					}
					// 更新收包时间
					Defaults.lastRecvedTime = Utils.getTime();

					// 每轮至少间隔50毫秒
					long usedTime = Defaults.lastRecvedTime - startRecieveTime;
					// An iteration that took 20 ms waits 30 ms more. One measured at 0 ms or 50 ms
					// and over does not wait.
					if (usedTime > 0 && usedTime < 50L) {
						synchronized (this) {
							wait(50L - usedTime);
						}
						Thread.yield();
					}
				} catch (Exception e) {
					// Released by close(): the shared streams may already be the next connection's.
					if (thread != recieveThread) break;
					System.out.println("[FATAL ERROR]:消息接收线程挂了!");
					Log.i("消息接收线程", "---", e);
					// Clearing the reference first ends the loop after stop() closes the
					// connection.
					tcpState = TCP_INPUT_ERR_STATE;
					recieveThread = null;
					stop();
				}
			}
		}
	}
	private final Start start;

}
