package com.evvevia.game;
import com.evvevia.functionUI.Depot;
import com.evvevia.functionUI.FormulaStrengthen;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.net.IoBuffer;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.GameUi;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;

import java.util.Vector;

public class GameWorld {
	public static byte NOLOADING = 0;
	public static byte LOADINGBACK = 2;
	public static int loadTypeMessageCommand = 0;
	public static byte BackStateSucess = 0;
	public static byte BackStateErr = 1;
	public GUser user;
	public byte gameScreenState;
	public Pack pack;
	public IoBuffer readBuffer;
	public GameScreen screen;
	public byte loadBackState;
	public String msg;

	public int money;

	public short[][] GoodsPayDescIconID;
	public String[][] GoodsPayName;
	public byte[][] GoodsPayType;
	public int[][] GoodsPaySellMoney;
	public long[][] GoodsPayMyMoney;
	public int[] userBuyMoney;
	public byte changeGoodsPos;
	public byte changeGoodsType;
	public String worldAlertMessage;
	public String buyLimitCondition;

	public String upGradeName;
	public byte choiceOutfitPos;
	public byte choiceOutfitFlag;
	public byte choiceMaterialPos;
	public int qiangHuaMatetrialMaxNum;
	public boolean canBeUpgrade;
	public boolean isTopStrengthen;
	public int outfitUpGradeMoney;
	public short[][] outfitUpGradeNeedsNum;
	public String[] outfitUpGradeNeedsName;
	public String outfitUpGradeDetail;
	public String[] outfitUpGrade_Detail;
	public RoleGoods upGradeGood;
	public int questGoodsShowIntroColor;
	public short questGoodsShowlimitLevel;
	public boolean questGoodsShowBind;
	public boolean showIntro;
	public short tradeType;
	public byte tradeFlag;

	public RoleOutfit[] TradeNpcOutfit;
	public RoleDrug[] TradeNpcDrug;
	public RoleMaterial[] TradeNpcMaterial;
	public RoleMisc[] TradeNpcMisc;

	/**
	 * Wire order is result byte, then on 1 the detail text, cost, material count and a name and
	 * two shorts per material. 38 carries nothing more, and any other result carries one message
	 * string.
	 */
	private void processOutFitUpGradeDetialMessage() {
		setLoadingState(LOADINGBACK);
		String reads = "";
		byte f = readBuffer.getByte();
		if (f == 1) {
			outfitUpGradeDetail = readBuffer.getString();
			outfitUpGradeMoney = readBuffer.getInt();
			byte size = readBuffer.getByte();
			if (size > 0) {
				outfitUpGradeNeedsName = new String[size];
				outfitUpGradeNeedsNum = new short[size][2];
				outfitUpGrade_Detail = new String[2];
				outfitUpGrade_Detail[0] = outfitUpGradeDetail;
				for (byte i = 0; i < size; i++) {
					outfitUpGradeNeedsName[i] = readBuffer.getString();
					outfitUpGradeNeedsNum[i][0] = readBuffer.getShort();
					outfitUpGradeNeedsNum[i][1] = readBuffer.getShort();
					// Slot 1 is rewritten on each pass, so it holds only the last material's
					// "name: a/b" line. With two materials it shows the second.
					outfitUpGrade_Detail[1] = outfitUpGradeNeedsName[i]
							+ ": " + outfitUpGradeNeedsNum[i][0] + "/"
							+ outfitUpGradeNeedsNum[i][1];
				}
				short iconid = 0;
				// choiceOutfitFlag picks the source of the outfit: 1 for worn, 0 for bag and 2 for
				// battle horse. No other value fills the preview fields.
				if (choiceOutfitFlag == 1) {
					upGradeGood = user.outFitOn[(choiceOutfitPos)];
					reads = user.outFitOn[(choiceOutfitPos)].getUpGradeName();
					iconid = user.outFitOn[(choiceOutfitPos)].iconId;
					questGoodsShowIntroColor = user.outFitOn[(choiceOutfitPos)].color;
					questGoodsShowBind = user.outFitOn[(choiceOutfitPos)].binded;
					questGoodsShowlimitLevel = user.outFitOn[(choiceOutfitPos)].limitUseLevel;
				} else if (choiceOutfitFlag == 0) {
					upGradeGood = pack.outFitBagBlock[(choiceOutfitPos)];
					reads = pack.outFitBagBlock[choiceOutfitPos].getUpGradeName();
					iconid = pack.outFitBagBlock[choiceOutfitPos].iconId;
					questGoodsShowIntroColor = pack.outFitBagBlock[choiceOutfitPos].color;
					questGoodsShowBind = pack.outFitBagBlock[choiceOutfitPos].binded;
					questGoodsShowlimitLevel = pack.outFitBagBlock[choiceOutfitPos].limitUseLevel;
				} else if (choiceOutfitFlag == 2) {
					// battle horse outfit slots start at position 20
					upGradeGood = screen.BattleHorseOutFit[(choiceOutfitPos - 20)];
					reads = screen.BattleHorseOutFit[(choiceOutfitPos - 20)]
							.getUpGradeName();
					iconid = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].iconId;
					questGoodsShowIntroColor = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].color;
					questGoodsShowBind = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].binded;
					questGoodsShowlimitLevel = screen.BattleHorseOutFit[(choiceOutfitPos - 20)].limitUseLevel;
				}
				founctionRoleOutFitDescMessage(reads, false, iconid, true);
				showIntro = false;

				if (choiceOutfitFlag == 2) {
					screen.viewStateOfDialog = 15;
				}

			}
			// Both 1 and 38 end in the same load command; isTopStrengthen is what tells them
			// apart.
			isTopStrengthen = false;
			loadTypeMessageCommand = 152;
		} else if (f == 38) {
			isTopStrengthen = true;
			loadTypeMessageCommand = 152;
		} else {
			setLoadingState(NOLOADING);
			isTopStrengthen = false;
			addmsg(readBuffer.getString());
		}
	}

	private void qiangHuaAddObj() {
		GameUi gui1 = screen.getUiById(-30);
		if (gui1 != null) {
			if (((USER_PACK) gui1).content_ui != null) {
				if (choiceOutfitFlag != 0) {
					if (choiceOutfitFlag == 1) {
						((FormulaStrengthen) ((USER_PACK) gui1).content_ui)
								.addSucessObj();
					}
				}
			}
		}
	}

	/**
	 * Results 0, -4 and -5 carry a payload. The other codes carry none, so no further bytes are
	 * read for them.
	 */
	private void processOutFitUpGradeMessage() {
		setLoadingState(LOADINGBACK);
		byte f = readBuffer.getByte();
		if ((f == 0) || (f == -4) || (f == -5)) {
			canBeUpgrade = (readBuffer.getByte() == 1);
			if (f == 0) {
				worldAlertMessage = "强化成功";
				loadBackState = BackStateSucess;
				qiangHuaAddObj();
			} else if (f == -4) {
				worldAlertMessage = "普通失败";
				loadBackState = BackStateErr;
			} else if (f == -5) {
				worldAlertMessage = "惨痛失败";
				loadBackState = BackStateErr;
			}
			// Each pair is a material slot and its new count in pack type 2. Reading must stay in
			// this order to match the stream.
			byte size = readBuffer.getByte();
			byte pos = 0;
			byte num = 0;
			for (byte i = 0; i < size; i++) {
				pos = readBuffer.getByte();
				num = readBuffer.getByte();
				pack.setRoleGoodsNum((byte) 2, pos, num);
			}
			user.money = readBuffer.getLong();
			byte upGrade = readBuffer.getByte();
			// A battle horse outfit (flag 2) gets no local level update here.
			if (choiceOutfitFlag == 0) {
				pack.outFitBagBlock[choiceOutfitPos].upGrade = upGrade;
			} else if (choiceOutfitFlag == 1) {
				user.outFitOn[choiceOutfitPos].upGrade = upGrade;
			}
			// When true, the user's properties follow in the stream and must be consumed here.
			if (readBuffer.getBoolean()) {
				readSpriteUpdateProperty(user, 3);
			}
		} else {
			if (f == -2) {
				worldAlertMessage = "材料不足";
			} else if (f == -1) {
				worldAlertMessage = "信息不全";
			} else if (f == -3) {
				worldAlertMessage = "金钱不足";
			} else if (f == -6) {
				worldAlertMessage = "不能再强化";
			}
			loadBackState = BackStateErr;
		}
		// Only success raises an on-screen alert. The other outcomes are left in worldAlertMessage
		// for the caller.
		if (f == 0) {
			screen.showAlert(worldAlertMessage, (byte) -1);
		}
		loadTypeMessageCommand = 154;
	}

	private void processMatetialUpGradeDetailMessage() {
		byte f = readBuffer.getByte();
		if (f == 1) {
			setLoadingState(LOADINGBACK);
			loadBackState = BackStateSucess;
			// daKongMoney is reused here to hold the crafting cost shown in the prompt.
			daKongMoney = readBuffer.getInt();
			// Source items needed per crafted item. With 5, ten sources give two crafted items.
			byte num = readBuffer.getByte();
			qiangHuaMatetrialMaxNum = readBuffer.getShort();
			upGradeName = readBuffer.getString();
			worldAlertMessage = "你可以将"
					+ pack.materialBagBlock[choiceMaterialPos].name + "合成"
					+ upGradeName + "每" + num + "个"
					+ pack.materialBagBlock[choiceMaterialPos].name + "可合成1个"
					+ upGradeName + "，并且有一定几率额外再获得1个"
					+ upGradeName + "，花费" + FontUtils.getMoney(daKongMoney)
					+ "。请选择要合成" + upGradeName + "多少个";
			loadTypeMessageCommand = 155;
		} else {
			upGradeName = null;
			setLoadingState(NOLOADING);
			loadBackState = BackStateErr;
			addmsg(readBuffer.getString());
		}
	}

	private void processMatetialUpGradeMessage() {
		setLoadingState(LOADINGBACK);
		byte f = readBuffer.getByte();
		if (f == 1) {
			byte size = readBuffer.getByte();
			byte pos = 0;
			for (byte i = 0; i < size; i++) {
				pos = readBuffer.getByte();
				pack
						.setRoleGoodsNum((byte) 2, pos, readBuffer
								.getByte());
			}
			user.money = readBuffer.getLong();
			size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				addGoodsToPack();
			}
			// Read as unsigned, so the crafted count shown ranges from 0 to 255.
			worldAlertMessage = "恭喜你生成了"
					+ readBuffer.getUnsignedByte() + "个" + upGradeName;
			getGoodsIcon((byte) 2, pack.getGoodsIcon((byte) 2), true);
		} else {
			worldAlertMessage = readBuffer.getString();
		}
		addmsg(worldAlertMessage);
		loadTypeMessageCommand = 156;
	}

	/**
	 * New goods are read before the name and count list. The outfit leaves bag type 0 only after
	 * its text is built, since the text reads its name.
	 */
	private void processOutfitDismantleMessage() {
		setLoadingState(LOADINGBACK);
		if (readBuffer.getByte() == 1) {
			worldAlertMessage = "恭喜你将"
					+ pack.outFitBagBlock[(choiceOutfitPos)].name + "拆解为：";
			byte size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				addGoodsToPack();
			}
			size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				// This local copy shadows the field, and each pass appends one " countname" entry
				// to the field.
				String worldAlertMessage = this.worldAlertMessage;
				this.worldAlertMessage = worldAlertMessage + " "
						+ readBuffer.getShort() + "个"
						+ readBuffer.getString();
			}
			pack.delGoodsFromPack((byte) 0, choiceOutfitPos);
		} else {
			worldAlertMessage = readBuffer.getString();
		}
	}

	private void processNpcFunctionTalkMessage() {
		setLoadingState(LOADINGBACK);
		// Cleared first, so npcTalk stays null on failure or on an empty list. Each row holds two
		// strings.
		npcTalk = null;
		byte f = readBuffer.getByte();
		if (f == 0) {
			loadBackState = BackStateSucess;
			byte nums = readBuffer.getByte();
			if (nums > 0) {
				npcTalk = new String[nums][2];
				for (byte i = 0; i < nums; i++) {
					npcTalk[i][0] = readBuffer.getString();
					npcTalk[i][1] = readBuffer.getString();
				}
			}
		} else {
			loadBackState = BackStateErr;
		}
	}

	public short depotIndex;
	public int[] gridId;

	public RoleGoods[] depotNpcGoodsList;
	public byte confirmFlag;

	public void releaseDepotNpcGoods() {
		depotNpcGoodsList = null;
	}

	public void initDepotNpcGoods(int n) {
		depotNpcGoodsList = new RoleGoods[n];
		for (int i = 0; i < n; i++) {
			depotNpcGoodsList[i] = null;
		}
	}

	/**
	 * n must be at least the current length, or arraycopy throws. Existing goods keep their slots
	 * and the new slots are null.
	 */
	public void depotNpcGoodsListAddNum(int n) {
		if (depotNpcGoodsList != null) {
			RoleGoods[] ne = new RoleGoods[n];
			for (int i = 0; i < n; i++) {
				ne[i] = null;
			}
			System.arraycopy(depotNpcGoodsList, 0, ne, 0,
					(depotNpcGoodsList.length));
			depotNpcGoodsList = ne;
		}
	}

	/**
	 * Goods are grouped by type 0 to 4 so each type's icons load in one request. Other types and
	 * null slots are ignored.
	 */
	public void getRoleGoodsIcon(RoleGoods[] g) {
		if (g != null) {
			Vector[] all = new Vector[5];
			int size = g.length;
			byte Vsize = 0;

			for (int i = 0; i < 5; i++) {
				all[i] = new Vector();
			}
			for (int i = 0; i < size; i++) {
				if (g[i] != null) {
					if (g[i].type == 0) {
						all[0].addElement(g[i]);
					} else if (g[i].type == 1) {
						all[1].addElement(g[i]);
					} else if (g[i].type == 2) {
						all[2].addElement(g[i]);
					} else if (g[i].type == 3) {
						all[3].addElement(g[i]);
					} else if (g[i].type == 4) {
						all[4].addElement(g[i]);
					}
				}
			}
			for (int i = 0; i < 5; i++) {
				Vsize = (byte) all[i].size();
				if (Vsize > 0) {
					short[] iconIdList = new short[Vsize];
					for (byte j = 0; j < Vsize; j++) {
						iconIdList[j] = ((RoleGoods) all[i].elementAt(j)).iconId;
					}
					getGoodsIcon((byte) i, iconIdList, true);
				}
			}
		}
	}

	private void processNpcFunctionDepotGoodsList() {
		setLoadingState(LOADINGBACK);
		byte f = readBuffer.getByte();
		if (f == 1) {
			loadTypeMessageCommand = 78;
			// First the slot count, then the occupied count, then a position and goods for each. A
			// position must fall below the slot count.
			byte num = readBuffer.getByte();
			initDepotNpcGoods(num);
			byte goodsNum = readBuffer.getByte();
			byte pos = 0;
			for (int i = 0; i < goodsNum; i++) {
				pos = readBuffer.getByte();
				depotNpcGoodsList[pos] = functionReadRoleGoods(true);
			}
			screen.setDialog((byte) 70);
		} else {
			loadTypeMessageCommand = 0;
			addmsg(readBuffer.getString());
		}
	}

	private void processNpcFunctionDepotPutIn() {
		setLoadingState(NOLOADING);
		byte f = readBuffer.getByte();
		if (f == 1) {
			byte size = readBuffer.getByte();
			for (byte i = 0; i < size; i++) {
				byte pos = readBuffer.getByte();
				depotNpcGoodsList[pos] = functionReadRoleGoods(true);
				getOneGoodIcon(depotNpcGoodsList[pos].type,
						depotNpcGoodsList[pos].iconId);
			}
			// In multi-select mode every selected item of changeGoodsType leaves the pack.
			// Otherwise only the one slot at changeGoodsPos does.
			if (screen.isMultipleSelect()) {// 批量选择模式
				RoleGoods[] roleGoods = pack
						.getGoodsFromPackOfType(changeGoodsType);
				screen.removeSelectedItems(roleGoods);
				screen.clearSelectedItemsFlog(roleGoods);

			} else {// 普通 模式
				pack.delGoodsFromPack(changeGoodsType, changeGoodsPos);
			}

		} else {
			addmsg(readBuffer.getString());
		}
	}

	private void processNpcFunctionDepotGetOut() {
		setLoadingState(NOLOADING);
		if (readBuffer.getByte() == 1) {
			// Success carries no goods data. The depot is updated from the local selection or from
			// depotIndex.
			if (screen.isMultipleSelect()) {
				screen.removeSelectedItems(depotNpcGoodsList);
				screen.clearSelectedItemsFlog(depotNpcGoodsList);

			} else {
				depotNpcGoodsList[depotIndex] = null;
			}
		} else {
			addmsg(readBuffer.getString());
		}
	}

	private void processNpcFunctionDepotDelet() {
		setLoadingState(NOLOADING);
		byte f = readBuffer.getByte();
		if (f == 1) {
			// This local shadows the field of the same name. A value of 1 opens the second
			// confirmation level instead of deleting.
			byte confirmFlag = readBuffer.getByte();
			if (confirmFlag == 1) {
				screen.viewStateOfDialogL2 = 1;
			} else {
				depotNpcGoodsList[depotIndex] = null;
				screen.viewStateOfDialog = 0;
				screen.viewStateOfDialogL2 = 0;
			}

		} else {
			screen.viewStateOfDialog = 0;
			screen.viewStateOfDialogL2 = 0;
			FrontAlertMessage fa = new FrontAlertMessage();
			fa.type = -1;
			fa.menu_type = 0;
			fa.subType = Depot.ALERT_TYPE_DISCARDFROMDEPOT;
			fa.alert = readBuffer.getString();
			screen.addAlertOnScreen(fa, screen
					.getUiById(78));
		}
	}

	public void releaseNPCTrade() {
		tradeType = -1;
		tradeFlag = -1;
		TradeNpcOutfit = null;
		TradeNpcDrug = null;
		TradeNpcMaterial = null;
		TradeNpcMisc = null;
	}

	int daKongMoney;

	public String[][] npcTalk;

	private void processNpcFunctionTradeListMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 75;
		byte state = readBuffer.getByte();
		if (state == 0) {
			loadBackState = BackStateSucess;
			int size = readBuffer.getInt();
			GoodsPaySellMoney = null;
			// The arrays are rebuilt even when size is 0, so a previous list never survives a new
			// response.
			GoodsPaySellMoney = new int[size][];
			GoodsPayName = null;
			GoodsPayName = new String[size][];
			GoodsPayType = null;
			GoodsPayType = new byte[size][];
			GoodsPayDescIconID = new short[size][];
			GoodsPayMyMoney = null;
			GoodsPayMyMoney = new long[size][];
			if (size > 0) {
				NpcFunctionReadGoods((byte) size);
				// The trade type picks which pack category's icons to load: 8, 42 and 43 map to
				// type 0, 10 to 1, 11 to 2 and 12 to 4.
				if ((tradeType == 8) || (tradeType == 42)
						|| (tradeType == 43)) {
					getGoodsIcon((byte) 0, pack.getGoodsIcon((byte) 0),
							true);
				} else if (tradeType == 10) {
					getGoodsIcon((byte) 1, pack.getGoodsIcon((byte) 1),
							true);
				} else if (tradeType == 11) {
					getGoodsIcon((byte) 2, pack.getGoodsIcon((byte) 2),
							true);
				} else if (tradeType == 12) {
					getGoodsIcon((byte) 4, pack.getGoodsIcon((byte) 4),
							true);
				}

			} else {
				loadBackState = BackStateErr;
			}
		} else {
			loadBackState = BackStateErr;
		}
	}

	private void processNpcFunctionTradeBuyMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 74;
		byte flag = readBuffer.getByte();
		byte state = readBuffer.getByte();
		buyLimitCondition = "";
		if (state == 0) {
			loadBackState = BackStateSucess;
			long money = readBuffer.getLong();
			// -1 is a price quote carrying a money amount and a limit text. 1 is a completed
			// purchase carrying per-currency amounts and a goods list.
			if (flag == -1) {
				worldAlertMessage = FontUtils.getMoney(money);
				buyLimitCondition = readBuffer.getString();
			} else if (flag == 1) {
				byte moneyTypeSize = readBuffer.getByte();
				if (moneyTypeSize > 0) {
					for (int i = 0; i < moneyTypeSize; i++) {
						// currency type, skipped
						readBuffer.getByte();
						// userBuyMoney must hold at least moneyTypeSize entries.
						userBuyMoney[i] = readBuffer.getInt();
					}
				}
				fuctionReadGoodsListForAlert();
			}
		} else {
			loadBackState = BackStateErr;
			// -2 and -4 carry a message string from the stream. -1 and -3 carry nothing, so fixed
			// text is shown.
			if (state == -1) {
				addmsg("信息不全");
			} else if (state == -2) {
				String msg = readBuffer.getString();
				addmsg(msg);
			} else if (state == -3) {
				addmsg("包裹不足");
			} else if (state == -4) {
				String msg = readBuffer.getString();
				addmsg(msg);
			}
		}
	}

	/**
	 * Reads a slot byte and then one goods record, and adds the goods at that slot.
	 */
	private RoleGoods addGoodsToPack() {
		byte pos = readBuffer.getByte();
		RoleGoods t = functionReadRoleGoods(true);
		// Icon loading is skipped while gameScreenState is 10.
		if (gameScreenState != 10) {
			getOneGoodIcon(t.type, t.iconId);
		}
		byte gtype = t.type;
		pack.addGoods(t, pos);
		if (gtype == 0) {
			if (t.color > 0) {
				addGetGoodsAlert(t);
			}
			// Each first-time hint shows once. Its flag is saved under user.intId so it does not
			// repeat.
			if (!Defaults.testFirstTimeInGame(0, user.grade)) {
				addFirstTimeInGame((byte) 2);
				Defaults.setFirstTimeInGame(0, true);
				GDataManager.writeFirstTimeInGame(user.intId,
						Defaults.FIRST_TIME_IN_GAME);
			}
		} else if (gtype == 4) {
			RoleMisc temp = (RoleMisc) t;
			if (temp.subType0 == 1) {
				if (!Defaults.testFirstTimeInGame(1, user.grade)) {
					addFirstTimeInGame((byte) 6);
					Defaults.setFirstTimeInGame(1, true);
					GDataManager.writeFirstTimeInGame(user.intId,
							Defaults.FIRST_TIME_IN_GAME);
				}
			}
		} else if (gtype == 3) {
			// Type 3 goods always raise an alert, while type 0 goods do so only when color is
			// above 0.
			addGetGoodsAlert(t);
		}
		return t;
	}

	private void processNpcFunctionTradeSaleMessage() {
		setLoadingState(LOADINGBACK);
		loadTypeMessageCommand = 76;
		byte state = readBuffer.getByte();
		if (state == 1) {
			loadBackState = BackStateSucess;
			byte flag = readBuffer.getByte();
			// -1 is a sale quote with a price and an important-goods flag. 1 is a completed sale
			// with the new balance and the sold grids.
			if (flag == -1) {
				long money = readBuffer.getLong();
				worldAlertMessage = FontUtils.getMoney(money);
				screen.haveImportentGoods = (readBuffer
						.getByte() == 1 ? true : false);
			} else if (flag == 1) {
				long money = readBuffer.getLong();
				user.money = money;
				byte size = readBuffer.getByte();
				byte gridId = 0;
				for (byte i = 0; i < size; i++) {
					gridId = readBuffer.getByte();
					// Sold grids are removed from the pack category given by choiceOutfitFlag.
					pack.delGoodsFromPack(choiceOutfitFlag, gridId);
				}
				if (screen.isMultipleSelect()) {
					screen.clearSelectItemsOfSellToNpc();
				}
			}
		} else {
			loadBackState = BackStateErr;
			addmsg(readBuffer.getString());
		}
	}

}
