/*
 * Contract for a recharge screen: it builds its list from a GoodsPayMenu, sends coin-list and
 * consume requests, handles server list replies, and supplies drawing, input, loading and release
 * hooks.
 */
package com.evvevia.game;

import javax.microedition.khronos.opengles.GL10;

public interface IRecharge {
	public void initRechargeList(GoodsPayMenu goodsPayMenu);
	public boolean sendBuy_Coin_List_Message();
	public boolean SendRecharge_Consume_Message(int activityId);
	public void processServiveListMessage(byte action,String msgContent);
	
	public void processLoadingBack(byte state);
	
	public void draw(GL10 gl);
	
	public void release();
	
	public void processkeyEvent(int keyCode);
	
	public void pointer();
	
	public void processMessage(int i);
	
	
}
