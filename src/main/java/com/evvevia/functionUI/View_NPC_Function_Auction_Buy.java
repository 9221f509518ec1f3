/*
 * Half-screen menu that leads from the auction to the player's sale list or bid list, or back. The
 * constructor calls init, which adds a close button and a tab panel of three buttons whose ids
 * come from functionId. doEvent closes the menu on any event, then requests page 0 of the chosen
 * list.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

public class View_NPC_Function_Auction_Buy extends GameUi {
	private GameScreen gameScreen;
	private GameWorld gameWorld;
	/**
	 * Parallel to functionId: button c shows choice c and carries id functionId[c], i.e. 2, 3 or
	 * 4.
	 */
	private String[] auctionMyGoodsChoice = { "1.出售的商品", "2.竞标的商品", "0.返回" };
	private final byte[] functionId = { 2, 3, 4 };
	private final byte LABLE = 1;
	private final byte EXIT = 0;

	public View_NPC_Function_Auction_Buy(final AbstractView gs, int x, int y, int w, int h, int id,
			int heightOffset) {
		super(gs, x, y, w, h, id, heightOffset, "dg/half-screen.n");
		gameScreen = (GameScreen) gs;
		gameWorld = gameScreen.gameWorld;
		init();
	}

	private void init() {
		// The close button carries id 0, which doEvent's switch lets fall through to default after
		// closing.
		UIUtils.addExit(this, Utils.getDip(Defaults.HalfScreen_CLOSEX),
				Utils.getDip(Defaults.HalfScreen_CLOSEY), Utils.getDip(Defaults.CLOSE_W),
				Utils.getDip(Defaults.CLOSE_W), EXIT, pointer_layer);

		UI_PageLable allAut = new UI_PageLable(this);
		allAut.setItemProperty(Defaults.HalfScreen_StartX, 125, w - Defaults.HalfScreen_StartX * 2,
				315, LABLE, pointer_layer, true, true);
		allAut.setSelfProperty(51, true);
		for (int c = 0; c < auctionMyGoodsChoice.length; c++) {
			// Buttons are 70 tall but placed 55 apart, so neighbours overlap by 15; width is 400
			// less both side margins.
			allAut.addButton(allAut.x, allAut.y + c * 55, 400 - Defaults.HalfScreen_StartX
					* 2, 70, functionId[c], auctionMyGoodsChoice[c], -1, pointer_layer, true, true);
			((UI_Button) allAut.getItemById(functionId[c])).setNewImg("dg/bq_01.n", "dg/bq_02.n");
		}
		allAut.echoEnd = true;
		addNewView(allAut);

	}

	@Override
	public void doEvent(int type, int index, int action) {
		// Any event closes the menu first. Choices 2 and 3 then request page 0 of their list, and
		// the list's page is set back to 0 for it.
		closeSelf();
		switch (index) {
		case 2:// 我出售的商品
			View_NPC_Function_AuctionList.pageOfDialog = 0;
			gameWorld.sendAuctionSaleListMessage((byte) 0);// 第一页
			break;
		case 3:// 我竞标的商品
			View_NPC_Function_AuctionList.pageOfDialog = 0;
			gameWorld.sendAuctionBidListMessage((byte) 0);
			break;
		case 4:// 返回
			break;
		default:
			break;
		}
	}
}
