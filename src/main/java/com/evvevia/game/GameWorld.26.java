package com.evvevia.game;

import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.goods.GoodsPay;
import com.evvevia.net.IoBuffer;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.UI_ITEM_BOXES;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import java.util.Vector;

/**
 * Handles server replies for the shop, services, insurance, dividends and wages. Each handler must
 * read fields in the exact order the server writes them, because every read advances readBuffer.
 * Success paths usually keep LOADINGBACK set; failure paths reset to NOLOADING and show the server
 * text.
 */
public class GameWorld {
	/**
	 * Loading states passed to setLoadingState.
	 */
	public static byte NOLOADING=0;
	public static byte LOADINGBACK=2;

	public IoBuffer readBuffer=null;
	public int bagType;
	public GameScreen screen;
	public Recharge recharge;
	public byte dialogId;
	public GUser user;
	public Pack pack;
	public String worldAlertMessage;
	public byte loadBackType=0;

	/**
	 * Records which reply produced the current loading-back state, for example 174 for the shop
	 * list.
	 */
	public static int loadTypeMessageCommand=0;// 加载类型指令
	public GoodsPay[] goodsPay;
	public short[][] GoodsPayDescIconID;
	public String[][] GoodsPayName;
	public int[][] GoodsPaySellMoney;
	public byte[][] GoodsPayType;
	public long[][] GoodsPayMyMoney;
	public int PayGoodsMenuId;// 道具菜单ID
	public byte PayGoodsSelected;// 选中的道具
	public String[] ServiceList, ServiceIntro;
	public int[] ServiceListId;

	int baoxian_sum;
	int hongli_sum;
	boolean BaoXianBuyCommitMessage_isOk;
	boolean BaoXianBuyMessage_isFull;

	String Hongli_yuanbao[];
	String HongLi_baoxian;
	String HongLi_hongli;
	boolean HongLiCommitMessage_isCommit;
	
	public Vector frontAlertVector;
	public void processGetPayGoodsListMessage() {

		// Wire order: menu id, bag type, page count, then item records, but only when the current
		// page is below the page count.
		PayGoodsMenuId = readBuffer.getInt();
		bagType = readBuffer.getByte();
		// The value -1 is mapped to bag 4.
		if (bagType == -1) {
			bagType = 4;
		}

		byte maxPage = readBuffer.getByte();
		GameScreen.shopPageMax = maxPage;
		// When the page is out of range, the item records are left unread in the buffer.
		if (GameScreen.shopPage < GameScreen.shopPageMax) {

			byte size = readBuffer.getByte();
			if (size > 0) {
				loadTypeMessageCommand = 174;
				setLoadingState(LOADINGBACK);

				// All parallel arrays are rebuilt at the same size, so index i refers to the same
				// item in every one of them.
				goodsPay = null;
				goodsPay = new GoodsPay[size];

				GoodsPaySellMoney = null;
				GoodsPaySellMoney = new int[size][];

				GoodsPayName = null;
				GoodsPayName = new String[size][];

				GoodsPayDescIconID = null;
				GoodsPayDescIconID = new short[size][];

				GoodsPayMyMoney = null;
				GoodsPayMyMoney = new long[size][];

				GoodsPayType = null;
				GoodsPayType = new byte[size][];

				//读取某菜单全部商品ICON准备异步加载
				Vector[] num = new Vector[5];
				byte i;
				for (i = 0; i < 5; i++) {
					num[i] = new Vector();
				}

				byte j;
				byte tempGoodsType;
				for (i = 0; i < size; i++) {
					goodsPay[i] = new GoodsPay();

					goodsPay[i].id = readBuffer.getInt();
					goodsPay[i].iconId = readBuffer.getShort();
					// The icon type is the thousands part of the icon id. For example, iconId 2045
					// gives type 2.
					goodsPay[i].type =  (byte)(goodsPay[i].iconId/1000);

					goodsPay[i].name = readBuffer.getString();
					goodsPay[i].limitUseLevel = (short) readBuffer.getUnsignedByte();

					byte GoodsDescNum = readBuffer.getByte();
					// When there are no price entries, this item's rows stay null.
					if (GoodsDescNum > 0) {
						GoodsPaySellMoney[i] = new int[(int) GoodsDescNum];
						GoodsPayName[i] = new String[GoodsDescNum];
						GoodsPayDescIconID[i] = new short[GoodsDescNum];
						GoodsPayMyMoney[i] = new long[GoodsDescNum];
						GoodsPayType[i] = new byte[GoodsDescNum];

						for (j = 0; j < GoodsDescNum; j++) {
							// Price entry wire order: type, price int, name, icon short, owned
							// amount long.
							GoodsPayType[i][j] = readBuffer.getByte();
							GoodsPaySellMoney[i][j] = readBuffer.getInt();
							GoodsPayName[i][j] = readBuffer.getString();
							GoodsPayDescIconID[i][j] = readBuffer.getShort();
							GoodsPayMyMoney[i][j] = readBuffer.getLong();

							//读取某菜单全部商品ICON准备异步加载
							if (GoodsPayType[i][j] == 7) {
								tempGoodsType = (byte) (GoodsPayDescIconID[i][j]/1000);
								if (tempGoodsType == 0) {
									num[0].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 1) {
									num[1].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 2) {
									num[2].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 3) {
									num[3].addElement(GoodsPayDescIconID[i][j] + "");
								} else if (tempGoodsType == 4) {
									num[4].addElement(GoodsPayDescIconID[i][j] + "");
								}
							}

						}
					}
					goodsPay[i].binded = readBuffer.getBoolean();
					goodsPay[i].num = readBuffer.getShort();

					//读取某菜单全部商品ICON准备异步加载
					if (goodsPay[i].type == 0) {
						num[0].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 1) {
						num[1].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 2) {
						num[2].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 3) {
						num[3].addElement(goodsPay[i].iconId + "");
					} else if (goodsPay[i].type == 4) {
						num[4].addElement(goodsPay[i].iconId + "");
					}

				}
				//读取完所有物品信息、菜单后，再进行物品ICON异步加载
				byte Vsize;
				for (i = 0; i < 5; i++) {
					Vsize = (byte) num[i].size();
					if (Vsize > 0) {
						short[] iconIdList = new short[(int) Vsize];

						for (j = 0; j < Vsize; j++) {
							// Buckets hold ids as strings, so they are parsed back to short here.
							iconIdList[j] = Short.parseShort((String) num[i]
															                      .elementAt(j));
						}

						getGoodsIcon(i, iconIdList, true);
					}
					// Each bucket is cleared after its request.
					num[i].removeAllElements();

				}

			} else {
				setLoadingState(NOLOADING);
				addmsg("暂时没有物品卖");
			}
		}

	}

	private void processPayGoodsBackMessage() {
		setLoadingState(LOADINGBACK);
		String temp = readBuffer.getString();// 描述

		loadTypeMessageCommand = 175;
		worldAlertMessage = temp;
		screen.viewStateOfDialog = 2;

		// The refresh block has a different field order from the list entry: type, owned amount
		// long, name, icon short, with no price. It overwrites rows of the item at
		// PayGoodsSelected, which must have at least GoodsDescNum entries.
		if (readBuffer.getByte() == 1) {
			int i;
			int j;
			int k;
			byte GoodsDescNum = readBuffer.getByte();
			if (GoodsDescNum > 0) {
				for (j = 0; j < GoodsDescNum; j++) {
					GoodsPayType[PayGoodsSelected][j] = readBuffer.getByte();
					GoodsPayMyMoney[PayGoodsSelected][j] = readBuffer.getLong();
					GoodsPayName[PayGoodsSelected][j] = readBuffer.getString();
					GoodsPayDescIconID[PayGoodsSelected][j] = readBuffer
							.getShort();

					// Copies the new owned amount to every entry of any item that has the same
					// currency type, so all items show the same balance.
					for (i = 0; i < GoodsPayType.length; i++) {
						for (k = 0; k < GoodsPayType[i].length; k++) {
							if (GoodsPayType[i][k] == GoodsPayType[PayGoodsSelected][j]) {
								GoodsPayMyMoney[i][k] = GoodsPayMyMoney[PayGoodsSelected][j];
							}

						}

					}
					// Type -4 also updates the player's money.
					if (GoodsPayType[PayGoodsSelected][j] == -4) {
						user.money = GoodsPayMyMoney[PayGoodsSelected][j];

					}

				}

			}
			fuctionReadGoodsListForAlert();
		} else {
			addmsg(worldAlertMessage);
		}

	}

	/**
	 * 释放服务项
	 */
	public void releaseServiceList() {
		ServiceIntro = null;
		ServiceList = null;
		ServiceListId = null;
	}

	private void processServiveListMessage() {

		setLoadingState(LOADINGBACK);
		// Old entries are cleared first, so a reply with size 0 leaves no stale menu.
		releaseServiceList();
		loadTypeMessageCommand = 176;

		if (readBuffer.getByte() == 1) {
			loadBackType = readBuffer.getByte();
			String Desc = readBuffer.getString();
			// Type 0 is a text-and-menu service. Any other type is passed to the recharge UI,
			// which must be initialised first.
			if (loadBackType == 0) {
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(Desc,
						Defaults.UI_W - 20);

				byte size = readBuffer.getByte();
				if (size > 0) {
					ServiceList = new String[size];
					ServiceListId = new int[size];
					for (byte i = 0; i < size; i++) {
						ServiceListId[i] = readBuffer.getInt();
						ServiceList[i] = readBuffer.getString();
					}
				}
			} else {
				//充值
				screen.initRechargeUI();
				recharge.processServiveListMessage(loadBackType, Desc);

			}
		} else {
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}

	}
	private void processServiveListChoiceMessage() {
		setLoadingState(LOADINGBACK);

		if (readBuffer.getByte() == 1) {
			worldAlertMessage = readBuffer.getString();

		} else {
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}

	}

	private void processServiveListCommitMessage() {
		setLoadingState(NOLOADING);
		
		// The state and message are read before the dialog view is chosen, because both branches
		// need them.
		byte state = readBuffer.getByte();
		
		worldAlertMessage= readBuffer.getString();
		if(screen.dialogId== 3){
			screen.viewStateOfDialog = 10;
		}else if(screen.dialogId== 70 ||dialogId== 71){
			if(screen.viewStateOfDialog == 1){
				screen.viewStateOfDialog = 9;
			}else{
				screen.viewStateOfDialog = 10;
			}
		}else{
			screen.viewStateOfDialog = 2;
		}
		
		// On success, num is the new total capacity, so only the difference is added. For example,
		// maxDrugNum 40 with num 48 adds 8 slots. The depot (type 5) takes num directly.
		if (state == 1) {
			user.unbindGoldCoin = readBuffer.getInt();
			//更新包裹
			byte type= readBuffer.getByte();
			byte num= readBuffer.getByte();
			
			if(type==0){
				//装备包裹
				pack.addBagBlockNum(type, num-pack.maxOutfitNum);
			}else if(type==1){
				//道具包裹
				pack.addBagBlockNum(type, num-pack.maxDrugNum);
			}else if(type==2){
				//材料包裹
				pack.addBagBlockNum(type, num-pack.maxMaterialNum);
			}else if(type==4){
				//杂物包裹
				pack.addBagBlockNum(type, num-pack.maxMiscNum);
			}else if(type==3){
				//任务包裹
				pack.addBagBlockNum(type, num-pack.maxQuestNum);
			}else if(type==5){
				//仓库数
				depotNpcGoodsListAddNum(num);
			}
			
			//				刷新包裹
			UI_ITEM_BOXES.getInstance().refreshSelfProperty(
					pack.getGoodsFromPackOfType(UI_ITEM_BOXES.getInstance().goodType),
					UI_ITEM_BOXES.getInstance().goodType, num, UI_ITEM_BOXES.getInstance().isShop,
					UI_ITEM_BOXES.getInstance().fromType);

		}

		addmsg(worldAlertMessage);
	}
	private void processServiveInputChoiceMessage() {
		setLoadingState(LOADINGBACK);

		worldAlertMessage= readBuffer.getString();
	}

	private void processServiveInputCommitMessage() {

		setLoadingState(NOLOADING);

		addmsg(readBuffer.getString());
	}

	private void processServiceAddPackMaxNumMessage() {

		setLoadingState(NOLOADING);

		// On success, the cost is queued as a front alert of type 181 instead of replacing the
		// world alert.
		if (readBuffer.getByte() == 1) {
			short yuan= readBuffer.getShort();
			// 作为前端警告处理
			addFrontAlertMessage("本次扩容需要"+FontUtils.getYuanBao(yuan, 0), 181);
		} else {
			// 作为全局警告处理
			worldAlertMessage= readBuffer.getString();
		}

	}

	
	/**
	 *	保险列表显示
	 */
	private void processBaoXianListMessage() {
		setLoadingState(LOADINGBACK);
		
		if (readBuffer.getByte() == 1) {
			// Unused ints are still read to keep the buffer aligned.
			readBuffer.getInt();
			// The byte is read as unsigned, so levels cover 0–255.
			short first_hongli_level = (short) (readBuffer.getByte()&0xff);
			short huiben_level = (short) (readBuffer.getByte()&0xff);
			
			int baoxian_all= readBuffer.getInt();
			int hongli_all= readBuffer.getInt();
			readBuffer.getInt();
			
			byte danjia_pre= readBuffer.getByte();
			
			byte baoxian_list= readBuffer.getByte();
			
			String info = "购买保险是一次投入一辈子收益！从"+ first_hongli_level+ "级起每次升整十级的时候你就可以获得一次红利返还，"+ huiben_level+ "级就可以连本带利拿回来！";
			
			loadBackType= 0;
			
			if (loadBackType == 0) {
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(info,
						Defaults.UI_W - 20);

				byte size = baoxian_list;
				if (size > 0) {
					ServiceList = new String[size];
					ServiceListId = new int[size];
					for (byte i = 0; i < size; i++) {
						// Each id is a share count. The amount shown is count times unit price.
						// For example, 5 shares at 100 gives 500.
						ServiceListId[i] = readBuffer.getByte();
						ServiceList[i] = "购买"+ ServiceListId[i]+ "份（"+ ServiceListId[i]* danjia_pre+ "元宝保额）";
					}
				}
				
				baoxian_sum= baoxian_all;
				hongli_sum= hongli_all;
			} else if(loadBackType== 1){
				String intro= readBuffer.getString();
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(intro,
						Defaults.UI_W - 20);
			}
			
		}else{
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}
	}
	
	
	/**
	 *	购买保险提示
	 */
	private void processBaoXianBuyMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		// A state other than 0, 1 or 2 changes nothing.
		if (state == 1) {
			//继续选项
			worldAlertMessage= readBuffer.getString();
			BaoXianBuyMessage_isFull= false;
		}else if (state == 0) {
			//临时错误
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
			BaoXianBuyMessage_isFull= false;
		}else if (state == 2) {
			//记录已满
			worldAlertMessage= readBuffer.getString();
			BaoXianBuyMessage_isFull= true;
		}
		
	}
	
	
	/**
	 *	购买保险确定
	 */
	private void processBaoXianBuyCommitMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		if (state == 1) {
			BaoXianBuyCommitMessage_isOk= true;
			
			String intro= readBuffer.getString();
			// 获取描述
			ServiceIntro = FontUtils.splitStringOneScreen(intro,
					Defaults.UI_W - 20);
			
			ServiceList = null;
			ServiceListId = null;
		}else{
			setLoadingState(NOLOADING);
			BaoXianBuyCommitMessage_isOk= false;
			
			addmsg(readBuffer.getString());
		}
		
	}
	
	
	/**
	 *	保险说明
	 */
	private void processBaoXianInfoMessage() {
		setLoadingState(LOADINGBACK);
		
		if (readBuffer.getByte() == 1) {
			String intro= readBuffer.getString();
			
			functionCutInfoEveryPage(intro);
			
		}else{
			setLoadingState(NOLOADING);
			String temp = readBuffer.getString();
			addmsg(temp);
		}

	}
	
	
	/**
	 *	红利返还列表
	 */
	private void processHongLiListMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			short level = (short) (readBuffer.getByte()&0xff);
			byte zhekou = readBuffer.getByte();
			int baoxian= readBuffer.getInt();
			int hongli= readBuffer.getInt();
			
			String info = "在我这里可以领取已买保额返还的红利。你"+ level+ "级前购买的保险都会带来足额红利返还，如果后来追加购买，那么之前级别的红利将"+ zhekou+ "折计算。";
			
			HongLi_baoxian= "已买保险额："+ baoxian+ "元宝";
			HongLi_hongli= "已获取红利："+ hongli+ "元宝";
			
			loadBackType= 0;
			if (loadBackType == 0) {
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(info,
						Defaults.UI_W - 20);

				byte size = 2;
				if (size > 0) {
					ServiceList = new String[size];
					ServiceListId = new int[size];
						
						// This menu is fixed on the client: id 92 claims all dividends, id 93
						// shows records.
						ServiceListId[0] = 92;
						ServiceList[0] = "领取全部红利";
						ServiceListId[1] = 93;
						ServiceList[1] = "查看红利记录";
				}
			} else if(loadBackType== 1){
				String intro= readBuffer.getString();
				// 获取描述
				ServiceIntro = FontUtils.splitStringOneScreen(intro,
						Defaults.UI_W - 20);
			}
			
		}else{
			setLoadingState(NOLOADING);
			addmsg(readBuffer.getString());
		}
		
	}
	
	
	/**
	 *	领取红利
	 */
	private void processHongLiGetMessage() {
		setLoadingState(LOADINGBACK);
		
		//继续选项
		if (readBuffer.getByte() == 1) {
			worldAlertMessage= readBuffer.getString();
			HongLiCommitMessage_isCommit= false;
		}else{
			setLoadingState(NOLOADING);
			HongLiCommitMessage_isCommit= false;
			
			addmsg(readBuffer.getString());
		}

	}
	
	
	/**
	 *	红利操作
	 */
	private void processHongLiCommitMessage() {
		setLoadingState(LOADINGBACK);
		
		//是否确认操作
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			worldAlertMessage= readBuffer.getString();
			
			HongLiCommitMessage_isCommit= true;
		}else{
			setLoadingState(NOLOADING);
			HongLiCommitMessage_isCommit= false;
			
			addmsg(readBuffer.getString());
		}

	}
	
	
	/**
	 *	红利详情
	 */
	private void processHongLiDetialMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			int baoxian_had= readBuffer.getInt();
			int hongli_fanhuan= readBuffer.getInt();
			int hongli_keling= readBuffer.getInt();
			int hongli_fanhuan_keling= readBuffer.getInt();
			
			short hongli_next_keling_level= (short)(readBuffer.getByte()&0xff);
			int hongli_fanhuan_next= readBuffer.getInt();
			short hongli_140= (short)(readBuffer.getByte()&0xff);
			int hongli_fanhuan_140= readBuffer.getInt();
			
			// Labels and Hongli_yuanbao pair up by index, so Hongli_yuanbao must already hold at
			// least 8 entries. Index 5 acts as a heading with a blank value.
			ServiceIntro= new String[8];
			ServiceIntro[0]= "已买保险额：";
			ServiceIntro[1]= "已领取红利：";
			ServiceIntro[2]= "新保险返还：";
			ServiceIntro[3]= "可领红利：";
			ServiceIntro[4]= "总计可领取：";
			ServiceIntro[5]= "下一次红利：";
			ServiceIntro[6]= hongli_next_keling_level+ "级红利返还：";
			ServiceIntro[7]= hongli_140+ "级红利预计：";
			
			Hongli_yuanbao[0]= baoxian_had+ "元宝";
			Hongli_yuanbao[1]= hongli_fanhuan+ "元宝";
			// Display order differs from read order. Index 2 shows the refund amount, index 3
			// shows the dividend amount, and index 4 is their sum.
			Hongli_yuanbao[2]= hongli_fanhuan_keling+ "元宝";
			Hongli_yuanbao[3]= hongli_keling+ "元宝";
			Hongli_yuanbao[4]= (hongli_fanhuan_keling+ hongli_keling)+ "元宝";
			Hongli_yuanbao[5]= "";
			Hongli_yuanbao[6]= hongli_fanhuan_next+ "元宝";
			Hongli_yuanbao[7]= hongli_fanhuan_140+ "元宝";
			
			ServiceList = null;
			ServiceListId = null;
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}	
	
	
	/**
	 *	工资领取
	 */
	private void processGongZiGetMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			screen.showAlert(readBuffer.getString(), (byte)0, 4, (byte)1,(byte)0);
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}	
	
	
	/**
	 *	工资领取确定
	 */
	private void processGongZiCommitMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			FrontAlertMessage temp = new FrontAlertMessage();
			temp.alert= readBuffer.getString();
			// Queued as a type-87 front alert rather than shown at once.
			temp.type= 87;
			frontAlertVector.addElement(temp);
			
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}	
	
	
	/**
	 *	工资详情
	 */
	private void processGongZiDetialMessage() {
		setLoadingState(LOADINGBACK);
		
		byte state = readBuffer.getByte();
		
		if (state == 1) {
			
			byte size= readBuffer.getByte();
			// The size comes from a signed byte, so there are at most 127 lines.
			String[] lines= new String[size];
			for (int c = 0; c < size; c++) {
				lines[c]= readBuffer.getString();
			}
			ServiceList = null;
			ServiceListId = null;
			
			screen.addCommonNpcTextbox(lines, null, "工资记录", null);
		}else{
			setLoadingState(NOLOADING);
			
			addmsg(readBuffer.getString());
		}

	}
	
}
