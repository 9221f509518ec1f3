/*
 * Works as a modal quantity dialog. One of the two init methods records which flow it serves and
 * adds a number box whose options get ids 1 to n. doEvent then routes the box's first and second
 * options to the matching GameWorld request. The amount sent comes from getNum, where a value
 * preset by setTipNum or doTip replaces what the user typed. setPackGood or setGoodPayValue
 * supplies the goods for the pack and pay-store flows.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_SwitchNumFrame;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

public class View_SwitchNumFrame extends GameUi {
	private final byte ID_NUMSWITCH_BOX = 0;
	private final byte EXIT = 1;

	// 付款
	public static final byte UI_GOODSPAYSTORE = 0;
	public static final byte UI_METIALUNGRADE = 1;
	public static final byte UI_LINGZHUUNGRADE = 2;
	public static final byte UI_NPCSTORE = 3;
	public static final byte UI_USER_PACK = 4;	
	/**
	 * Option ids given to the number box. doEvent treats index 0 as confirm and index 1 as cancel,
	 * so the option array needs at least two entries whenever a non-confirm id arrives.
	 */
	private byte[] id_options;// 选项号

	private GameScreen gameScreen;
	private int good_pay_id;
	private GameWorld gameWorld;
	private byte gameUI_type;
	private byte good_type;
	private int good_index;
	private final byte TEXTBOX = 2;
	/**
	 * -1 means no preset. Any other value replaces the typed number in getNum and in every confirm
	 * branch.
	 */
	private int tipBuyNum = -1;

	public View_SwitchNumFrame(AbstractView gs, int x, int y, int w, int h,
			int id, int intpoint_layer, String name) {
		// The name argument is not used; the background image path is fixed here.
		super(gs, x, y, w, h, id, intpoint_layer, "dg/buy/tck_xfwp.n");
		this.gameScreen = (GameScreen) gs;
		this.gameWorld = this.gameScreen.gameWorld;
		
		UI_EXIT exit = new UI_EXIT(this);
		// The close button fills the top-right 43x38 corner, one pointer layer above the dialog.
		exit.setItemProperty(w - 43, 0, 43, 38, EXIT, this.pointer_layer + 1,
				true, true);
		exit.setImg(GUtils.createImage("dg/gb_buttom_1.n"),
				GUtils.createImage("dg/gb_buttom_2.n"));
		exit.echoEnd = true;
		this.addNewView(exit);
	}

	public void setPackGood(byte good_type, int good_index) {
		this.good_type = good_type;
		this.good_index = good_index;
	}

	public void initGoodPays(final byte type, final String title, String[] option,
			int maxnum) {

		// doEvent reads this to pick which request a confirm sends.
		gameUI_type = type;

		this.id_options = new byte[option.length];
		for (int i = 0; i < id_options.length; i++) {
			// Ids start at 1, so two options get ids 1 and 2.
			id_options[i] = (byte) (i + 1);
		}

		UI_SwitchNumFrame interest = new UI_SwitchNumFrame(this);
		interest.setItemProperty(0, 0, w, h, ID_NUMSWITCH_BOX,
				this.pointer_layer, true, true);
		int length = FontUtils.splitStringOneScreen(title, w - 10).length;

		interest.setSelfProperty(title, maxnum, option, id_options, -1);
		interest.echoEnd = true;
		this.addNewView(interest);
	}

	byte switchIndex;

	public void initMatialUpGrade(byte index, byte type, final String title,
			final String options[], int maxnum) {
		gameUI_type = type;
		// Sent together with the amount by the upgrade confirm branch.
		this.switchIndex = index;

		this.id_options = new byte[options.length];
		for (int i = 0; i < id_options.length; i++) {
			id_options[i] = (byte) (i + 1);
		}

		UI_SwitchNumFrame interest = new UI_SwitchNumFrame(this);
		// Unlike initGoodPays, this box sits one pointer layer above the dialog.
		interest.setItemProperty(0, 0, w, h, ID_NUMSWITCH_BOX,
				this.pointer_layer + 1, true, true);

		interest.setSelfProperty(title, maxnum, options, id_options, -1);
		interest.echoEnd = true;
		this.addNewView(interest);
	}

	public void setGoodPayValue(int good_id) {
		this.good_pay_id = good_id;
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void doEvent(int main_type, int id, int action) {
		if(main_type==14){
			closeSelf();
		}
		else
		
		if (action == 0) {
			switch (gameUI_type) {
			case UI_USER_PACK:
				if (id == id_options[0]) {
					// The count is narrowed to a byte before the check and the send. The dialog
					// closes whether or not anything was sent.
					byte num=(byte) (tipBuyNum == -1 ? getNum() : tipBuyNum);
					if (num <= 0) {
						gameWorld.addmsg("输入数量非法");
					} else {
						gameWorld.sendActionToGoods(good_type, (byte) 1,
								(byte) good_index, num);
					}
					
					closeSelf();
				} else if (id == id_options[1]) {
					closeSelf();
				}
				break;
			case UI_NPCSTORE:
				if (id == id_options[0]) {
					RoleGoods temp = gameScreen.getRoleGoodsInMenu();
					int index = gameScreen.getNPCStoreSelectIndex();
					// these trade types buy a single outfit picked by its list index
					if ((gameWorld.tradeType == 8) || (gameWorld.tradeType == 42) || (gameWorld.tradeType == 43)) {
						gameWorld.sendNpcFunctionBuyMessage((byte) 1, (byte) 0,
								gameWorld.TradeNpcOutfit[index].id, 1);	
						
						closeSelf();
						break;
					}
					// getNum already applies tipBuyNum, so the ternary below yields the same
					// value. A zero count keeps the dialog open and shows a prompt.
					if (getNum() != 0) {
						gameWorld.sendNpcFunctionBuyMessage((byte) 1, temp.type,
								temp.id, tipBuyNum == -1 ? getNum() : tipBuyNum);
						closeSelf();
					} else {
						gameWorld.addmsg("请输入数量！");
					}

				} else if (id == id_options[1]) {	
					closeSelf();
				}
				break;
			case UI_LINGZHUUNGRADE:
			case UI_METIALUNGRADE:
				if (id == id_options[0]) {
					UI_SwitchNumFrame numSwitch = (UI_SwitchNumFrame) getItemById(ID_NUMSWITCH_BOX);
					// The zero check reads the box itself, but the amount sent prefers tipBuyNum.
					// An amount above qiangHuaMatetrialMaxNum is refused, yet the dialog still
					// closes.
					if (numSwitch.getNum() != 0) {
						int buynum = tipBuyNum == -1 ? numSwitch.getNum()
								: tipBuyNum;
						if (buynum > gameWorld.qiangHuaMatetrialMaxNum) {
							gameWorld.addmsg("输入的数量过大！");
						} else {
							gameWorld.sendNpcFunctionMatialUpGradeMessage(
									switchIndex, (short) buynum);
						}
						closeSelf();
					} else {
						gameWorld.addmsg("请输入购买数量");
					}
				} else if (id == id_options[1]) {
					closeSelf();
				}
				break;

			case UI_GOODSPAYSTORE:
				// Only this flow checks main_type. It therefore answers doTip, which passes 13,
				// and ignores option events of any other type.
				if (main_type == 13) {
					if (id == id_options[0]) {
						UI_SwitchNumFrame num = (UI_SwitchNumFrame) getItemById(ID_NUMSWITCH_BOX);
						
						if (num.getNum() != 0) {
							gameWorld.sendPayForGoodsPayMessage(tipBuyNum == -1 ? num
									.getNum() : tipBuyNum, good_pay_id);
							closeSelf();
						} else {
							gameWorld.addmsg("请输入购买数量");
						}
					} else if (id == id_options[1]) {
						closeSelf();
					}
				}
				break;
			}
		}
	}

	public void doTip(int buynum) {
		this.tipBuyNum = buynum;
		// Replays a confirm with the preset amount. An init method must have run first so that
		// id_options exists.
		doEvent(13, id_options[0], 0);
	}

	public void setTipNum(int buynum) {
		this.tipBuyNum = buynum;
	}

	/**
	 * A preset wins over the box. For example, tipBuyNum 5 returns 5 whatever was typed, and only
	 * -1 falls back to the box value.
	 */
	public int getNum() {
		int num = 0;
		if (tipBuyNum == -1) {
			UI_SwitchNumFrame tempnums = (UI_SwitchNumFrame) getItemById(ID_NUMSWITCH_BOX);
			num = tempnums.getNum();
		} else {
			num = tipBuyNum;
		}
		return num;
	}
}
