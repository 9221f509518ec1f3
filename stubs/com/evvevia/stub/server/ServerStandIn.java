/*
 * STAND-IN, not the game's servers. It stands for the three servers the client dials and that
 * cannot be had: the resource server (HTTP version check), the login server (TCP) and the game
 * server (TCP). It listens on 127.0.0.1 and answers only the path from start into the world
 * from in-memory accounts and roles; every other request is logged and
 * left unanswered.
 *
 * The client is pointed here by system properties (defaults are the addresses the code names):
 *   zscq.resource = http://127.0.0.1:<resource port>/ResourceServer/resource  (CheckResource)
 *   zscq.login.a, zscq.login.b = 127.0.0.1:<login port>                      (TcpNetwork.getAuthUrl)
 * The game server's address is the one this stand-in puts in its server list.
 *
 * Start: java com.evvevia.stub.server.ServerStandIn [resourcePort loginPort gamePort] (0 or none =
 * free ports, printed), or ServerStandIn.start(...) / ServerStandIn.stop() in-process.
 */
package com.evvevia.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ServerStandIn {
	/** Ids in the placeholder data (scene 1, the hero's object and body image), kept in one place. */
	static final short SCENE_ID = 1;
	static final String SCENE_NAME = "新手村";
	static final short ENTRANCE_X = 200, ENTRANCE_Y = 136; // world units, cell (12, 8)
	static final short HERO_OBJ_ID = 20000;
	static final short[] HERO_IMAGES = { 3000 };
	/** Jobs offered by the create-role screen (four role buttons). */
	static final int JOBS = 4;

	static final byte SERVER_ID = 1;
	static final short HEAD = 0x2425;

	private static ServerStandIn running;

	public final int resourcePort, loginPort, gamePort;
	private final HttpServer http;
	private final ServerSocket login, game;

	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<Integer, Account> accountsById = new HashMap<>();
	private final List<String> roleNames = new ArrayList<>();
	private int nextAccountId = 10001, nextRoleId = 1, nextSession = 1;
	private final Random random = new Random();
	/** The latest game connection accepted: where send writes. */
	private Conn gameConn;

	static class Account {
		int id;
		String password;
		List<Role> roles = new ArrayList<>();
		Role last;
	}

	static class Role {
		int id;
		String name;
		byte job, sex, country;
		short grade = 1, x = ENTRANCE_X, y = ENTRANCE_Y;
	}

	private ServerStandIn(int resourcePort, int loginPort, int gamePort) throws IOException {
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		http = HttpServer.create(new InetSocketAddress(lo, resourcePort), 0);
		http.createContext("/ResourceServer/resource", ex -> {
			// int 0: no files to fetch, the client's data is up to date.
			log("resource " + ex.getRequestURI().getQuery());
			ex.sendResponseHeaders(200, 4);
			try (OutputStream os = ex.getResponseBody()) {
				new DataOutputStream(os).writeInt(0);
			}
		});
		http.start();
		login = new ServerSocket(loginPort, 50, lo);
		game = new ServerSocket(gamePort, 50, lo);
		this.resourcePort = http.getAddress().getPort();
		this.loginPort = login.getLocalPort();
		this.gamePort = game.getLocalPort();
		accept(login, false);
		accept(game, true);
	}

	public static synchronized ServerStandIn start(int resourcePort, int loginPort, int gamePort) throws IOException {
		stop();
		running = new ServerStandIn(resourcePort, loginPort, gamePort);
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			try {
				running.login.close();
				running.game.close();
			} catch (IOException e) {
			}
			running = null;
		}
	}

	/** Points the client in this JVM at the stand-in. */
	public void setClientProperties() {
		System.setProperty("zscq.resource", "http://127.0.0.1:" + resourcePort + "/ResourceServer/resource");
		System.setProperty("zscq.login.a", "127.0.0.1:" + loginPort);
		System.setProperty("zscq.login.b", "127.0.0.1:" + loginPort);
	}

	public static void main(String[] args) throws Exception {
		int[] p = new int[3];
		for (int i = 0; i < args.length && i < 3; i++) {
			p[i] = Integer.parseInt(args[i]);
		}
		ServerStandIn s = start(p[0], p[1], p[2]);
		System.out.println("resource 127.0.0.1:" + s.resourcePort);
		System.out.println("login 127.0.0.1:" + s.loginPort);
		System.out.println("game 127.0.0.1:" + s.gamePort);
		System.out.println("-Dzscq.resource=http://127.0.0.1:" + s.resourcePort + "/ResourceServer/resource -Dzscq.login.a=127.0.0.1:"
				+ s.loginPort + " -Dzscq.login.b=127.0.0.1:" + s.loginPort);
		Thread.currentThread().join();
	}

	private void accept(ServerSocket ss, boolean isGame) {
		daemon(() -> {
			while (!ss.isClosed()) {
				try {
					Socket sc = ss.accept();
					daemon(() -> serve(sc, isGame));
				} catch (IOException e) {
				}
			}
		});
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "stand-in");
		t.setDaemon(true);
		t.start();
	}

	private static void log(String s) {
		System.out.println("[stand-in] " + s);
	}

	/** One connection: what the client sends (TcpNetwork.SendData) in, batches of replies out. */
	private void serve(Socket sc, boolean isGame) {
		Conn c = new Conn();
		synchronized (this) {
			c.session = nextSession++;
		}
		try (Socket s = sc) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			c.out = new DataOutputStream(s.getOutputStream());
			if (isGame) {
				synchronized (this) {
					gameConn = c;
				}
			}
			while (true) {
				while (in.readShort() != HEAD);
				// len counts itself, the tag byte(s), the session id and the command.
				int len = in.readShort();
				in.readFully(new byte[isGame ? 2 : 1]); // tag(s)
				in.readInt();
				int cmd = in.readShort();
				byte[] payload = new byte[len - (isGame ? 10 : 9)];
				in.readFully(payload);
				DataInputStream req = new DataInputStream(new ByteArrayInputStream(payload));
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream reply = new DataOutputStream(bytes);
				synchronized (this) {
					if (isGame) {
						game(c, cmd, req, reply);
					} else {
						login(cmd, req, reply);
					}
				}
				if (bytes.size() > 0) {
					write(c, isGame ? SERVER_ID : 0, bytes.toByteArray());
				}
			}
		} catch (IOException e) {
			log((isGame ? "game" : "login") + " connection closed");
		}
	}

	/**
	 * Server frame: head, length (itself + server id + session id + body), server id, session id,
	 * body; one frame at a time on a connection.
	 */
	private static void write(Conn c, byte serverId, byte[] body) throws IOException {
		synchronized (c.out) {
			c.out.writeShort(HEAD);
			c.out.writeShort(7 + body.length);
			c.out.writeByte(serverId);
			c.out.writeInt(c.session);
			c.out.write(body);
			c.out.flush();
		}
	}

	/** Writes one server message, command and payload, on the open game connection. */
	public static void send(int cmd, byte[] payload) throws IOException {
		ServerStandIn s = running;
		Conn c;
		synchronized (s) {
			c = s.gameConn;
		}
		if (c == null) {
			throw new IOException("no game connection");
		}
		byte[] body = new byte[2 + payload.length];
		body[0] = (byte) (cmd >> 8);
		body[1] = (byte) cmd;
		System.arraycopy(payload, 0, body, 2, payload.length);
		write(c, SERVER_ID, body);
		log("sent " + cmd + " (" + payload.length + " bytes)");
	}

	static class Conn {
		int session;
		DataOutputStream out;
		Account account;
		Role role;
	}

	/** Login server: 42/61 login → server list, 44/62 quick login → last server and role. */
	private void login(int cmd, DataInputStream req, DataOutputStream out) throws IOException {
		if (cmd != 42 && cmd != 61 && cmd != 44 && cmd != 62) {
			log("login: no answer to " + cmd);
			return;
		}
		boolean sdk = cmd == 61 || cmd == 62;
		if (sdk) {
			req.readByte(); // sdk type
		}
		req.readByte(); // NetConnectTypeWap
		req.readInt(); // 1, 9, 2, 39
		readString(req); // channels
		String user = readString(req);
		String pass = readString(req);
		readString(req); // phone
		req.readBoolean();
		readString(req);
		readString(req);
		readString(req);
		String sid = sdk ? readString(req) : "";
		String key = sid.length() > 0 ? sid : user;
		log("login " + cmd + " " + key);
		// Replies carry the negated id (the client reads the id as a byte).
		out.writeShort(-cmd);
		if (key.length() == 0) {
			out.writeByte(0);
			writeString(out, "账号不能为空");
			return;
		}
		Account a = accounts.get(key);
		if (a == null) {
			a = new Account();
			a.id = nextAccountId++;
			a.password = pass;
			accounts.put(key, a);
			accountsById.put(a.id, a);
		} else if (!a.password.equals(pass)) {
			out.writeByte(0);
			writeString(out, "密码错误");
			return;
		}
		out.writeByte(1);
		out.writeBoolean(false); // phone bound
		out.writeInt(a.id);
		if (cmd == 42 || cmd == 61) {
			out.writeInt(1);
			out.writeInt(SERVER_ID);
			writeString(out, "本机");
			writeString(out, "127.0.0.1:" + gamePort);
			out.writeByte(0); // state: 通畅
			out.writeByte(0); // level
			writeString(out, "");
		} else {
			out.writeByte(SERVER_ID);
			writeString(out, "127.0.0.1:" + gamePort);
			out.writeInt(a.last == null ? 0 : a.last.id);
		}
	}

	/** Game server: login, join, roles, scene entry, moves, chat, heartbeat. */
	private void game(Conn c, int cmd, DataInputStream req, DataOutputStream out) throws IOException {
		switch (cmd) {
		case 277: {
			String resVer = readString(req);
			req.readInt(); // 1, 9, 2, 39
			readString(req);
			Account a = accountsById.get(req.readInt());
			String pass = readString(req);
			out.writeShort(277);
			if (a == null || !a.password.equals(pass)) {
				out.writeByte(0);
				writeString(out, a == null ? "用户不存在" : "用户名密码错误");
			} else {
				c.account = a;
				out.writeByte(1);
				writeString(out, resVer);
				out.writeByte(1);
				out.writeByte(0); // no security password
			}
			break;
		}
		case 6: {
			req.readInt(); // 1, 9, 2, 39
			readString(req);
			Account a = accountsById.get(req.readInt());
			String pass = readString(req);
			out.writeShort(7);
			if (a == null) {
				out.writeByte(1);
			} else if (!a.password.equals(pass)) {
				out.writeByte(2);
			} else if (a.roles.isEmpty()) {
				c.account = a;
				out.writeByte(3);
			} else {
				c.account = a;
				if (a.last == null) {
					a.last = a.roles.get(0);
				}
				c.role = a.last;
				writeJoin(c.role, out);
				// Straight into the role's scene.
				out.writeShort(32);
				out.writeByte(1);
				out.writeShort(SCENE_ID);
				out.writeShort(0); // lowest level
				writeString(out, SCENE_NAME);
				writeString(out, "");
				out.writeByte(0); // no resources to update
			}
			break;
		}
		case 18:
			// The initial choices: per job, both sexes with the hero's look.
			out.writeShort(18);
			out.writeByte(1);
			out.writeByte(JOBS);
			for (int j = 0; j < JOBS; j++) {
				out.writeBoolean(false);
				for (int k = 0; k < 2; k++) {
					out.writeShort(HERO_OBJ_ID);
					writeImages(out);
					out.writeInt(0); // hair
				}
			}
			out.writeByte(0); // country
			out.writeByte(0); // job
			break;
		case 553: {
			byte sex = req.readByte();
			out.writeShort(553);
			writeString(out, randomName(sex));
			break;
		}
		case 16: {
			req.readInt(); // account id
			String name = readString(req);
			Role r = new Role();
			r.job = req.readByte();
			r.sex = req.readByte();
			r.country = req.readByte();
			out.writeShort(16);
			if (name.trim().length() == 0) {
				out.writeByte(2);
			} else if (roleNames.contains(name)) {
				out.writeByte(4);
			} else {
				r.id = nextRoleId++;
				r.name = name;
				roleNames.add(name);
				c.account.roles.add(r);
				c.account.last = r;
				out.writeByte(1);
				out.writeInt(r.id);
				writeString(out, name);
			}
			break;
		}
		case 22: {
			int id = req.readInt();
			readString(req); // typed "delete" or the security password
			Role r = null;
			for (Role x : c.account.roles) {
				if (x.id == id) {
					r = x;
				}
			}
			out.writeShort(22);
			if (r == null) {
				out.writeByte(0);
			} else {
				c.account.roles.remove(r);
				roleNames.remove(r.name);
				if (c.account.last == r) {
					c.account.last = null;
				}
				out.writeByte(1);
			}
			break;
		}
		case 10:
			// Ready: alive, at the role's place (the entrance for a new role); then a heartbeat.
			out.writeShort(10);
			out.writeByte(1);
			out.writeBoolean(false);
			out.writeShort(c.role.x);
			out.writeShort(c.role.y);
			writeString(out, "");
			out.writeByte(0);
			out.writeShort(1);
			out.writeByte(0); // no move time, no time state
			break;
		case 133: {
			// Accepted without a reply: the client moves its hero itself.
			int hi = req.readUnsignedByte();
			c.role.x = (short) ((hi & 0x0f) << 8 | req.readUnsignedByte());
			c.role.y = (short) ((hi & 0xf0) << 4 | req.readUnsignedByte());
			log("move " + c.role.x + "," + c.role.y);
			break;
		}
		case 160: {
			byte type = req.readByte();
			req.readInt(); // sender's role id
			if (type == 1) {
				readString(req); // to name
				req.readInt();
			}
			String msg = readString(req);
			// Back to the sender's channel, as a message from the sender.
			out.writeShort(160);
			out.writeByte(type);
			out.writeInt(c.role.id);
			out.writeBoolean(false); // GM
			out.writeInt(c.role.grade);
			out.writeByte(0);
			writeString(out, c.role.name);
			writeString(out, c.role.name + ":" + msg);
			out.writeByte(0); // goods
			out.writeByte(0); // treasures
			out.writeInt(0xffffff);
			out.writeByte(0); // no bubble
			out.writeInt(-1); // no VIP icon
			break;
		}
		case 1:
			// The client's answer to the heartbeat; answering it again would never end.
			break;
		default:
			log("game: no answer to " + cmd);
		}
	}

	/** Join reply (7) with state 0 and the role, in the order the client reads it. */
	private void writeJoin(Role r, DataOutputStream out) throws IOException {
		out.writeByte(0);
		out.writeInt(r.id);
		writeString(out, r.name);
		out.writeByte(r.job);
		out.writeByte(r.sex);
		out.writeShort(HERO_OBJ_ID);
		out.writeByte(r.country);
		writeString(out, ""); // title
		writeString(out, ""); // gang
		out.writeInt(100); // hp
		out.writeInt(100); // mp
		out.writeInt(100); // max hp
		out.writeInt(100); // max mp
		out.writeByte(100); // speed
		out.writeByte(-1); // no wuxing
		out.writeByte(30); // attack speed
		out.writeByte(0); // exp plus
		out.writeByte(15); // common CD
		out.writeByte(r.grade);
		out.writeInt(0); // exp
		out.writeInt(100); // next exp
		out.writeLong(0); // money
		out.writeShort(0); // free points
		for (int i = 0; i < 14; i++) {
			out.writeByte(0); // empty outfit slot
		}
		out.writeByte(0); // outline
		writeImages(out);
		out.writeByte(-1); // no fabao
		out.writeInt(0); // hair
		writeString(out, "");
		out.writeByte(SERVER_ID);
		out.writeShort(0);
		out.writeInt(0); // VIP expiry
	}

	private static void writeImages(DataOutputStream out) throws IOException {
		out.writeShort(HERO_IMAGES.length);
		for (short id : HERO_IMAGES) {
			out.writeShort(id);
		}
	}

	private String randomName(byte sex) {
		String[] first = { "李", "王", "张", "刘", "陈", "杨", "赵", "周" };
		String[] given = sex == 0 ? new String[] { "云", "风", "龙", "天", "剑", "雄", "飞", "傲" }
				: new String[] { "月", "雪", "灵", "婉", "清", "瑶", "霜", "柔" };
		String name;
		do {
			name = first[random.nextInt(first.length)] + given[random.nextInt(given.length)]
					+ given[random.nextInt(given.length)];
		} while (roleNames.contains(name));
		return name;
	}

	/** Strings on the wire: short byte length, UTF-8 bytes; a length ≤ 0 is "". */
	static String readString(DataInputStream in) throws IOException {
		short len = in.readShort();
		if (len <= 0) {
			return "";
		}
		byte[] b = new byte[len];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeShort(b.length);
		out.write(b);
	}
}
