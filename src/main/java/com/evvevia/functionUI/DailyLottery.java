/*
 * Builds a half-screen daily lottery panel with an exit button, two text bars and six boxes, and
 * tracks which boxes are opened and how many draws remain. initDailyLottery must run first,
 * because it sets gs, remainNum, boxOpened and lucky, which refreshDailyLottery, doEvent,
 * alertConfirmed and release all use. Tapping an unopened box while draws remain stores its index
 * and raises a confirmation alert, and confirming sends that index through gameWorld.
 * refreshDailyLottery takes a list of opened boxes with matching icon ids, turns each listed box
 * into its item icon and updates the remaining count.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

public class DailyLottery extends GameUi {
	private GameScreen gs;
	private final byte EXIT = 10;
	private final byte EXIT_LAYER = 1;
	private final byte PERDAY = 11;
	private final byte REMAIN = 12;
	private final byte DESC_LAYER = 1;
	private final byte BOX_LAYER = 2;
	private final int COLOR_SHW = 0xffcbe3eb;//灰白色
	private final int COLOR_SLC = 0xffff9c00;//橙色

	/**
	 * Index of the box last accepted in doEvent, kept so alertConfirmed can send it once the
	 * player confirms.
	 */
	private byte boxSelected;
	/**
	 * One flag per box, set to 1 once opened, indexed by the same box id that doEvent receives.
	 */
	private byte[] boxOpened;
	/**
	 * Sizes lucky and bounds the box loops; the position arrays below hold six entries each, so a
	 * larger value would index past them.
	 */
	private byte perdayNum = 6;//每天的抽奖箱个数
	private byte remainNum;//剩余抽奖次数
	private UI_ImageBox[] lucky;//抽奖箱数组

	/*箱子x坐标数组*/
	public int[] boxPosX = {80, 240, 80, 240, 80, 240};
	/*箱子y坐标数组*/
	public int[] boxPosY = {170, 170, 260, 260, 350, 350};
	/*物品x坐标数组*/
	public int[] itemPosX = {94, 258, 94, 258, 94, 258};
	/*物品y坐标数组*/
	public int[] itemPosY = {182, 182, 274, 274, 365, 365};

	/**
	 * Only passes the layout and the background image path to GameUi; the child views are created
	 * later in initDailyLottery.
	 */
	public DailyLottery(AbstractView vs, int x, int y, int w, int h, int id,
	                    int layer) {
		super(vs, x, y, w, h, id, layer, "dg/lottery.n");
	}

	/*初始化每日抽奖界面*/
	public void initDailyLottery(byte pRemainNum, byte[] pGridId,
	                             short[] pIconId, String[] pGoodsName, Boolean pFirst) {
		// Kept in the field, and the other methods use it, so they would fail if called before
		// this method.
		gs = (GameScreen) vs;
		remainNum = pRemainNum;
		// Fixed at six, matching perdayNum and the position arrays.
		boxOpened = new byte[6];
		String[] titleText;
		int[] titleColors;
		UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(
				Utils.getDip(Defaults.HalfScreen_CLOSEX),
				Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W),
				Utils.getDip(Defaults.CLOSE_W),
				EXIT, EXIT_LAYER, false, true);
		exit.echoEnd = true;
		this.addNewView(exit);
		//每日登陆可获得2次抽奖机会，
		UI_TitleBar perday = new UI_TitleBar(this);
		perday.setItemProperty(Utils
						.getDip(Defaults.HalfScreen_StartX), Utils.getDip(91),
				Utils.getDip(400 - Defaults.HalfScreen_StartX * 2), Utils
						.getDip(Defaults.sfh + 8), PERDAY, 1, false, false);
		perday.setIsCenter(false);
		titleText = new String[1];
		titleText[0] = "每日登陆可获得2次抽奖机会";
		titleColors = new int[]{COLOR_SHW, COLOR_SLC, COLOR_SHW};
		perday.setTitle(titleText, titleColors);
		this.addNewView(perday);

		//今日可抽奖剩余次数x次
		UI_TitleBar remain = new UI_TitleBar(this);
		remain.setItemProperty(
				Utils.getDip(Defaults.HalfScreen_StartX),
				Utils.getDip(125),
				Utils.getDip(400 - Defaults.HalfScreen_StartX * 2),
				Utils.getDip(Defaults.sfh + 8),
				REMAIN, 1, false, false);
		remain.setIsCenter(false);
		titleText = new String[2];
		titleText[0] = "今日可抽奖剩余次数：";
		// Shows the count passed in, so a remaining count of 2 is shown as "2" in the second
		// color.
		titleText[1] = Byte.toString(remainNum);
		titleColors = new int[]{COLOR_SHW, COLOR_SLC};
		remain.setTitle(titleText, titleColors);
		this.addNewView(remain);
		lucky = new UI_ImageBox[perdayNum];
		//初始化抽奖箱组件
		GLClip box = GUtils.createImage("dg/box.n");
		// On first entry every box is shown closed; otherwise pGridId lists the opened boxes.
		if (pFirst) {

			for (byte i = 0; i < perdayNum; i++) {
				lucky[i] = new UI_ImageBox(this);
				lucky[i].setItemProperty(boxPosX[i], boxPosY[i], Utils.getDip(80),
						Utils.getDip(80), i, BOX_LAYER, false, true);
				lucky[i].setSelfProperty(box, false, -1);
				lucky[i].setShowBack(false);
				lucky[i].echoEnd = true;
				this.addNewView(lucky[i]);
			}
		} else {
			// j pairs icons with opened boxes in pGridId order. For example, pGridId {4,1} gives
			// box 4 pIconId[0] and box 1 pIconId[1].
			byte j = 0;
			for (byte i = 0; i < perdayNum; i++) {
				lucky[i] = new UI_ImageBox(this);
				// Opened boxes get the smaller 52 size at the item position instead of the 80 box
				// size at the box position.
				if (isOpened(i, pGridId)) {//已打开的箱子显示获得的物品图标
					boxOpened[i] = 1;
					j = 0;
					// Ends because isOpened has just found i in pGridId, so the search cannot run
					// past the array.
					while (pGridId[j] != i) {
						j++;
					}
					lucky[i].setItemProperty(itemPosX[i], itemPosY[i], Utils
							.getDip(52), Utils.getDip(52), i, BOX_LAYER, false, true);
					// Asks gameWorld to load the icon first, then reads it from iconHash, keyed by
					// the icon id as a decimal string.
					gs.gameWorld.getOneIntroGoodIcon((byte) 2, pIconId[j]);
					GLClip icon = (GLClip) gs.gameWorld.iconHash.get(String.valueOf(pIconId[j]));
					j++;
					lucky[i].setSelfProperty(icon, true, -1);
					lucky[i].setShowBack(false);
				} else {
					lucky[i].setItemProperty(boxPosX[i], boxPosY[i], Utils
							.getDip(80), Utils.getDip(80), i, BOX_LAYER, false, true);
					lucky[i].setSelfProperty(box, false, -1);
					lucky[i].setShowBack(false);
					lucky[i].echoEnd = true;
				}
				this.addNewView(lucky[i]);
			}
		}
	}
	/**
	 * Does not rebuild views: it retitles the REMAIN bar, then, for each index in pGridId, marks
	 * the box opened and swaps it to the icon for the matching pIconId entry. Every pGridId value
	 * must be a box index below six, and pIconId needs at least as many entries.
	 */
	public void refreshDailyLottery(byte pRemainNum, byte[] pGridId,
	                                short[] pIconId, String[] pGoodsName) {

		String[] remainText = {"今日可抽奖剩余次数：", Byte.toString(pRemainNum)};
		remainNum = pRemainNum;
		((UI_TitleBar) getItemById(REMAIN)).setTitle(
				remainText, new int[]{COLOR_SHW, COLOR_SLC});
		byte j = 0;
		GLClip icon;
		// Here icons pair with pGridId in the given order, as in initDailyLottery.
		for (byte i : pGridId) {
			boxOpened[i] = 1;
			lucky[i].setItemProperty(itemPosX[i], itemPosY[i], Utils
					.getDip(52), Utils.getDip(52), i, BOX_LAYER, false, true);
			gs.gameWorld.getOneIntroGoodIcon((byte) 2, pIconId[j]);
			icon = (GLClip) gs.gameWorld.iconHash.get(String.valueOf(pIconId[j]));
			j++;
			lucky[i].setSelfProperty(icon, true, -1);
			lucky[i].setShowBack(false);
		}
	}
	/**
	 * 判断该编号的箱子是否已经被开过
	 *
	 * @param p     箱子编号
	 * @param grids 后台返回的已打开箱子的编号
	 * @return true:已打开 false: 未打开
	 */
	public Boolean isOpened(byte p, byte[] grids) {
		Boolean answer = false;
		// Linear scan, so an empty grids array gives false.
		for (byte i : grids) {
			if (p == i) {
				answer = true;
				break;
			}
		}
		return answer;
	}

	/**
	 * Type 14 closes the half screen. Type 4 treats id as a box index: if the box is already open
	 * or no draws remain, it messages the player and stops; otherwise it remembers the box and
	 * raises a confirm alert with this panel as its receiver.
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		Log.i("nani","info");
		switch (type) {
			case 14:
				gs.closeHalfScreen();
				break;

			case 4:
				// id indexes boxOpened directly, so it has to be a box id from 0 to 5.
				if (boxOpened[id] != 0) {
					gs.gameWorld.addmsg("这个箱子已经打开过了哟^^");
					Log.i("nani", "opened already");
					break;
				}
				// Checked against the count from the last init or refresh; nothing here decrements
				// it.
				if (remainNum <= 0) {
					gs.gameWorld.addmsg("今天不能再抽奖了喔，明天再来吧~");
					Log.i("nani", "opened maxmum");
					break;
				}
				Log.i("nani", "opened now");
				boxSelected = (byte) id;
				FrontAlertMessage fa = new FrontAlertMessage();
				fa.alert = "您将要打开这个宝箱，是否继续？";
				fa.type = -1;
				fa.menu_type = 0;
				gs.addAlertOnScreen(fa, this);
				break;

			default:
				break;
		}
	}

	/**
	 * 确认后发送开箱请求
	 */
	@Override
	public void alertConfirmed(int type) {
		// Lets GameUi handle the alert first, then sends the box index stored by the last accepted
		// tap.
		super.alertConfirmed(type);
		gs.gameWorld.sendDailyLotteryMessage(boxSelected);
	}
	@Override
	public void release() {
		// Releases each box view before dropping the array and letting GameUi release the rest, so
		// lucky must already have been filled by initDailyLottery.
		for(UI_ImageBox box:lucky){
			box.release();
		}
		lucky = null;
		super.release();
	}

}
