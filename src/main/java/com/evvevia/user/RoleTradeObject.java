/*
 * Holds both sides of a six-slot trade: this player's offered goods with their pack positions, and
 * the other side's goods. Icons for offered goods are cached from gameworld.iconHash when added.
 * On clearing, each icon is put back into iconHash if it is missing there, and it leaves the cache
 * once no remaining slot uses it. The other side's icons are loaded into tradedGoodsIcon through
 * the shared image groups. deleteAllTradedGoodsFromPack removes the offered goods from the pack
 * using the stored positions.
 */
package com.evvevia.user;

import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Hashtable;

public class RoleTradeObject {
	private GameWorld gameworld;
	public RoleGoods tradedGoods[];
	public long tradeGoodsMoney;
	public long tradedGoodsMoney;
	public final byte tradeSize = 6;

	public RoleGoods[] tradeGoods;// 己方交易物品
	public byte[] tradeGoodsPos;
	public byte[] tradedGoodsPos;

	Hashtable tradeGoodsIcon = new Hashtable();
	Hashtable tradedGoodsIcon = new Hashtable();

	public short tradedGrade;
	public String tradedName;

	public RoleTradeObject(GameWorld gameworld) {
		this.tradedGoods = new RoleGoods[tradeSize];
		this.tradeGoods = new RoleGoods[tradeSize];
		this.tradeGoodsPos = new byte[tradeSize];
		this.tradedGoodsPos = new byte[tradeSize];

		this.gameworld = gameworld;
		for (byte i = 0; i < tradeSize; i++) {
			this.tradeGoods[i] = null;
			this.tradedGoods[i] = null;
		}
	}

	public boolean addTradeGood(RoleGoods goods, byte pos) {
		boolean flag = false;
		// Fills the first empty slot; returns false only when all six slots are full, and a null
		// goods leaves the slot empty yet still returns true.
		for (byte i = 0; i < tradeSize; i++) {
			if (tradeGoods[i] == null) {
				tradeGoods[i] = goods;
				tradeGoodsPos[i] = pos;
				if (tradeGoods[i] == null) {
					flag = true;
					break;
				} else {
					flag = true;
					String id = String.valueOf(tradeGoods[i].iconId);
					GLClip value = (GLClip) gameworld.iconHash.get(id);
					if (value != null) {
						tradeGoodsIcon.put(id, value);
					}
					break;
				}
			}
		}
		return flag;
	}

	public byte testAddTradeGood() {
		// Returns the index of the first free slot, or -1 when all six are taken.
		byte putFlag = -1;
		for (byte i = 0; i < tradeSize; i++) {
			if (tradeGoods[i] == null) {
				putFlag = i;
				break;
			}
		}
		return putFlag;
	}

	public void addTradedGood(RoleGoods goods) {
		for (byte i = 0; i < tradedGoods.length; i++) {
			if (tradedGoods[i] == null) {
				// When the other side's slots are full the goods is not stored, but its icon is
				// still loaded.
				tradedGoods[i] = goods;
				break;
			}
		}
		getOneGoodIcon(goods);
	}

	public void clearTradeOne(byte pos) {
		if (tradeGoods[pos] != null) {
			// The goods becomes operable again in the pack once it leaves the offer.
			tradeGoods[pos].canOperate = true;
			String iconid = String.valueOf(tradeGoods[pos].iconId);
			if (!gameworld.iconHash.containsKey(iconid)) {
				gameworld.iconHash.put(iconid, tradeGoodsIcon.get(iconid));
			}
			// 清空不用的资源
			short iconId = tradeGoods[pos].iconId;
			// The slot is emptied before checkIcon runs, so the goods being removed does not count
			// as a user of its own icon.
			tradeGoods[pos] = null;
			if (checkIcon(iconId)) {
				if (tradeGoodsIcon.containsKey(iconid)) {
					tradeGoodsIcon.remove(iconid);
				}
			}
		}
		tradeGoods[pos] = null;
	}

	public void clearTradeAll() {
		for (byte i = 0; i < tradeSize; i++) {
			clearTradeOne(i);
		}
	}

	public void clearTradedOne(byte pos) {
		tradedGoods[pos] = null;
	}

	public void clearTradedAll() {
		for (byte i = 0; i < tradedGoods.length; i++) {
			clearTradedOne(i);
		}
	}

	public void deleteAllTradedGoodsFromPack() {
		for (byte i = 0; i < tradeSize; i++) {
			if (tradeGoods[i] != null) {
				gameworld.pack.delGoodsFromPack(tradeGoods[i].type,
						tradeGoodsPos[i]);
			}
		}
	}

	private boolean checkIcon(short iconId) {
		// True when no offered slot still shows this icon id.
		boolean check = true;
		for (byte i = 0; i < tradeSize; i++) {
			if (tradeGoods[i] != null && tradeGoods[i].iconId == iconId) {
				check = false;
				break;
			}
		}
		return check;
	}

	public void release() {
		for (byte i = 0; i < tradeSize; i++) {
			tradeGoods[i] = null;
			tradedGoods[i] = null;
		}
		tradeGoodsPos = null;
		tradedGoodsPos = null;
		tradeGoodsIcon.clear();
		tradedGoodsIcon.clear();
		tradedName = null;
	}

	private void getOneGoodIcon(RoleGoods good) {
		if (good == null) {
			return;
		}
		short[] temp = { good.iconId };
		// getImageMap receives the current map and its result replaces it, so icons collect across
		// calls.
		tradedGoodsIcon = GUtils.pngGroupData[GUtils
				.getIconRealType(CommonConstants.GOOGS_PNG[good.type])]
				.getImageMap(Utils.getTaxisId(temp), tradedGoodsIcon);
	}

}
