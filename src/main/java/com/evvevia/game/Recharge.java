/*
 * Singleton facade that forwards drawing, input, messages and purchase requests to one
 * T4gameRecharge, built on the first getInstance call; that same object also serves as the static
 * pop-menu UI. Callers must supply the GameScreen through setRecharge before calling setState,
 * addmsg or showCanvas, and must supply the network and buffers through getInto. After release
 * drops the singleton, the next getInstance call builds a fresh one.
 */
package com.evvevia.game;

import com.evvevia.functionUI.IGameUIWithPopMenu;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;

import javax.microedition.khronos.opengles.GL10;

public class Recharge {
	private IRecharge attct = null;
	private static Recharge instance = null;
	private GameScreen gs;
	public TcpNetwork network;
	public IoBuffer sendBuffer, readBuffer;
	private static IGameUIWithPopMenu gameUi = null;
	/**
	 * The local variable named instance shadows the static field, so the static singleton is set
	 * only in getInstance. The same object fills both the attct and gameUi roles.
	 */
	private Recharge() {
		T4gameRecharge instance = new T4gameRecharge(this);
		attct = instance;
		gameUi = instance;

	}

	public static IGameUIWithPopMenu getContentUI() {
		return gameUi;
	}

	public static Recharge getInstance() {
		if (instance == null) {
			instance = new Recharge();
		}
		return instance;
	}

	public void setRecharge(GameScreen gs) {
		this.gs = gs;
	}

	public void getInto(TcpNetwork network, IoBuffer sendBuffer,
			IoBuffer readBuffer) {
		this.network = network;
		this.sendBuffer = sendBuffer;
		this.readBuffer = readBuffer;
	}

	/**
	 * Releases the delegate first, while attct still refers to it, and only then clears the
	 * references.
	 */
	public void release() {
		attct.release();
		instance = null;
		attct = null;
		gs = null;
		network = null;

	}

	public void draw(GL10 gl) {
		attct.draw(gl);

	}

	public void processkeyEvent(int keyCode) {
		attct.processkeyEvent(keyCode);

	}

	public void pointer() {
		attct.pointer();

	}

	public void processMessage(int nType) {
		attct.processMessage(nType);

	}

	public void setState(byte state, boolean IsPushState) {
		gs.setState(state, IsPushState);

	}

	public void processLoadingBack(byte Type) {
		attct.processLoadingBack(Type);

	}

	public void processServiveListMessage(byte state, String Desc) {
		attct.processServiveListMessage(state, Desc);

	}

	public void SendRecharge_Consume_Message(int buy_coin_type) {
		attct.SendRecharge_Consume_Message(buy_coin_type);

	}

	public void showForm(String title, T4gameRecharge rc, byte form_id) {

	}

	public void addmsg(String string) {
		gs.gameWorld.addmsg(string);

	}

	public void showCanvas() {
		gs.showCanvas();
	}

	public void SendRecharge_Message() {
		attct.sendBuy_Coin_List_Message(); 
	}

	public void initRechargeList(GoodsPayMenu gpm) {
		attct.initRechargeList(gpm);
	}
}
