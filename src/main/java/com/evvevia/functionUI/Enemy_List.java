/*
 * Builds one of two list screens, PLAY_FUNCTION_HEIMINGDAN or PLAY_FUNCTION_YUANJIA, from the rows
 * in screen.friendAddBlackList, and turns taps on them into GameScreen menus. init picks the mode
 * from playId and loads icons and colors. It then adds a title, a column header and a list view,
 * plus an add button in HEIMINGDAN mode, using the ids from the matching id array. doEvent uses
 * the list's whichSelected, bounded by enemyNum, to pick a Friend and open a menu. clearAllUIView
 * deletes views by those same ids, so PLAY_FUNCTION_ID must still hold the mode that init set.
 */
package com.evvevia.functionUI;

import com.evvevia.game.Friend;
import com.evvevia.game.GameScreen;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Enemy_List extends AbstractGameUIWithPopMenu
{
	public static final byte PLAY_FUNCTION_HEIMINGDAN = 0;
	public static final byte PLAY_FUNCTION_YUANJIA = 1;

	/*
	 * 标识符（当前界面）
	 */
	private byte PLAY_FUNCTION_ID = PLAY_FUNCTION_HEIMINGDAN;

	/**
	 * Two rows, names in row 0 and levels in row 1, with one column per entry; getEnemyList
	 * rebuilds it on each call.
	 */
	private String Enemylist[][] = null;

	/**
	 * Parallel to Enemylist: row 0 holds one job icon per entry and row 1 stays null.
	 */
	private GLClip bitmap[][] = null; // 图片数据

	/**
	 * Passed as the text colors of both list columns; falls back to a single -1 entry.
	 */
	private int color_[] = null;

	/**
	 * Entry count, or -1 while the placeholder row is shown; doEvent uses it as the upper bound on
	 * whichSelected.
	 */
	private int enemyNum = -1; // 判断好友个数

	private final byte YUANJIA_TITLE = 1;
	private final byte YUANJIA_TITLE1 = 2;
	private final byte YUANJIA_LIST = 3;
	/**
	 * Ids that clearAllUIView deletes in YUANJIA mode; they must match the ids given to the views
	 * built by getYuanJiaInfo.
	 */
	private byte YUANJIA_UI_ID[] = { YUANJIA_TITLE, YUANJIA_TITLE1,
			YUANJIA_LIST };

	// 黑名单
	private final byte HEI_TITLE = 8;
	private final byte HEI_TITLE1 = 9;
	private final byte HEI_LIST = 10;
	private final byte HEI_ADD_BUTTON = 11;

	/**
	 * Ids that clearAllUIView deletes in HEIMINGDAN mode, including the add button.
	 */
	private byte HEI_UI_ID[] = { HEI_LIST, HEI_TITLE, HEI_TITLE1,
			HEI_ADD_BUTTON };

	private GameScreen screen;

	public Enemy_List(GameUi u)
	{
		super(u);

		screen = getGameScreen();
	}

	public void init(int playId, int index)
	{
		ui.echoEnd = true;

		color_ = screen.getFriendColor_; // 好友的颜色

		if (color_ == null)
		{
			color_ = new int[] { -1 };
		}

		// Must run before the views are built, because both builders pass bitmap to the list.
		bitmap = getBitmap_List(); // 图

		// A playId other than 0 or 1 builds no views at all.
		PLAY_FUNCTION_ID = (byte) playId;

		if (PLAY_FUNCTION_ID == PLAY_FUNCTION_YUANJIA)
		{
			getYuanJiaInfo();
		}
		else if (PLAY_FUNCTION_ID == PLAY_FUNCTION_HEIMINGDAN)
		{
			getHeiMingDanInfo();
		}

		ui.echoEnd = true;
	}

	/**
	 * 黑名单和怨家公用数据
	 * 名称，等级
	 */
	private String[][] getEnemyList()
	{
		// A null list, or a null first name, yields a single placeholder row and resets enemyNum
		// and color_.
		if (screen.friendAddBlackList != null
				&& screen.friendAddBlackList[0][0] != null)
		{
			Enemylist = new String[2][screen.friendAddBlackList.length];

			for (byte i = 0; i < screen.friendAddBlackList.length; i++)
			{
				Enemylist[0][i] = screen.friendAddBlackList[i][0];// 名字
				Enemylist[1][i] = screen.friendAddBlackList[i][1]; // 等级
			}
			// For example, three entries give enemyNum 3.
			enemyNum = screen.friendAddBlackList.length;
		}
		else
		{
			Enemylist = new String[2][1];

			Enemylist[0][0] = "暂无角色";
			Enemylist[1][0] = "";
			enemyNum = -1;

			color_ = new int[] { -1 };
		}
		return Enemylist;
	}

	/**
	 * 职业
	 */
	private GLClip[][] getBitmap_List()
	{
		if (screen.friendAddBlackList != null
				&& screen.friendAddBlackList[0][0] != null)
		{
			// 职业
			GLClip job_tmp[] = new GLClip[4];

			// The icon strip is cut into four 30x30 tiles at x = 0, 30, 60 and 90.
			GLClip job_tmp_ = GUtils.createImage("ui/jobicon.n");

			for (int i = 0; i < job_tmp.length; i++)
			{
				job_tmp[i] = GUtils.getImgFromBigImg(job_tmp_, i * 30, 0, 30,
						30);
			}

			bitmap = new GLClip[2][screen.friendAddBlackList.length];

			for (byte i = 0; i < screen.friendAddBlackList.length; i++)
			{
				// Each getFriendJobList value must be 0..3, and that array needs at least as many
				// entries as friendAddBlackList.
				bitmap[0][i] = job_tmp[screen.getFriendJobList[i]];// 职业
				bitmap[1][i] = null;
			}
		}
		else
		{
			// One-slot rows match the one-column placeholder that getEnemyList produces.
			bitmap = new GLClip[][] { new GLClip[1], new GLClip[1] };
		}
		return bitmap;
	}

	// 怨家
	private void getYuanJiaInfo()
	{

		UI_StringItem uiitem = new UI_StringItem(ui);
		// Vertical layout: title at 10, header at 50 with height 35, list at 85 with height h -
		// 95, so the list ends 10 above the bottom.
		uiitem.setItemProperty(UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 20),
				UIConstants.getUIXDIP(40), YUANJIA_TITLE, pointer_layer, false,
				false);
		uiitem.setSelfProperty("怨家", -341696, false, true,
				-1, true);
		addNewView(uiitem);

		UI_ItemList uiitemlist = new UI_ItemList(ui);
		uiitemlist.setItemProperty(Utils.getDip(10), Utils.getDip(50),
				Utils.getDip(w - 20), Utils.getDip(35), YUANJIA_TITLE1,
				pointer_layer, true, true);
		String titlename[] = { "角色名称", "角色等级" };
		// The header gets zero rows, so only the titlename captions are drawn.
		UI_Item[][][] uiitemview = new UI_Item[0][3][];

		// For example, w = 480 gives two 230-wide columns that fill the 460-wide area.
		int col_w[] = { (w - 20) / 2, (w - 20) / 2 };

		int back_color[] = { 0xFF234750, 0xFF234750, 0xFF234750, 0xFF234750 };

		int title_color[] = { -1, -1, -1, -1 };

		uiitemlist.setSelfProperty(uiitemview, titlename, back_color,
				title_color, col_w, 40);
		addNewView(uiitemlist);

		UI_List uilist = new UI_List(ui);
		uilist.setItemProperty(UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(85), UIConstants.getUIXDIP(w - 20),
				UIConstants.getUIXDIP(h - 95), YUANJIA_LIST,
				pointer_layer + 1, true, true);

		int col_w1[] = { (w - 20) / 2, (w - 20) / 2 };
		boolean bSelectable[] = { false, true };
		// Java evaluates arguments left to right, so getEnemyList runs before color_ is read, and
		// any reset of color_ to {-1} reaches this list.
		uilist.setSelfProperty(col_w1, bSelectable, getEnemyList(), new int[][] {
				color_, color_ }, // 怨家的颜色
				bitmap, 50);

		uilist.setIsShowSelected(true);

		uilist.echoEnd = true;

		addNewView(uilist);
	}

	// 黑名单
	private void getHeiMingDanInfo()
	{
		UI_StringItem uiitem = new UI_StringItem(ui);

		uiitem.setItemProperty(UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(10), UIConstants.getUIXDIP(w - 20),
				UIConstants.getUIXDIP(40), HEI_TITLE, pointer_layer, false,
				false);
		uiitem.setSelfProperty("黑名单", -341696, false, true,
				-1, true);
		addNewView(uiitem);

		UI_ItemList uiitemlist = new UI_ItemList(ui);
		uiitemlist.setItemProperty(Utils.getDip(10), Utils.getDip(50),
				Utils.getDip(w - 20), Utils.getDip(35), HEI_TITLE1,
				pointer_layer, true, true);
		String titlename[] = { "角色名称", "角色等级" };
		UI_Item[][][] uiitemview = new UI_Item[0][3][];

		int col_w[] = { (w - 20) / 2, (w - 20) / 2 };

		int back_color[] = { 0xFF234750, 0xFF234750, 0xFF234750, 0xFF234750 };

		int title_color[] = { -1, -1, -1, -1 };

		uiitemlist.setSelfProperty(uiitemview, titlename, back_color,
				title_color, col_w, 40);
		addNewView(uiitemlist);

		UI_List uilist = new UI_List(ui);
		uilist.setItemProperty(UIConstants.getUIXDIP(10),
				UIConstants.getUIXDIP(85), UIConstants.getUIXDIP(w - 20),
				UIConstants.getUIXDIP(h - 95), HEI_LIST,
				pointer_layer + 1, true, true);

		int col_w1[] = { (w - 20) / 2, (w - 20) / 2 };
		boolean bSelectable[] = { false, true };
		uilist.setSelfProperty(col_w1, bSelectable, getEnemyList(), new int[][] {
				color_, color_ }, // 黑名单的颜色
				bitmap, 50);

		uilist.setIsShowSelected(true);
		uilist.echoEnd = true;

		addNewView(uilist);

		UI_Button addbutton = new UI_Button(ui);
		// x works out to w - 110, so the 100-wide button ends at w - 10, lining up with the list's
		// right edge.
		addbutton.setItemProperty(Utils.getDip(w + 10 - 20 - 100),
				Utils.getDip(10), Utils.getDip(100), Utils.getDip(40),
				HEI_ADD_BUTTON, pointer_layer + 1, false, true);
		addbutton.setDisapearBackImage();
		addbutton.setBackImg("dg/SocietyRelation/addFriend.n",
				"dg/SocietyRelation/addFriend-2.n", true);

		addbutton.echoEnd = true;
		addNewView(addbutton);
	}

	@Override
	public void draw(GL10 gl)
	{
		super.draw(gl);
	}

	@Override
	public void update()
	{
		super.update();
	}

	private UI_List getListFocus(byte id)
	{
		UI_List theList = (UI_List) getItemById(id);
		return theList;
	}

	@Override
	public void doEvent(int type, int id, int action)
	{
		// 13：按钮事件
		if (type == 13)
		{
			// Only action 0 on the add button opens the menu; it passes mode byte 4 together with
			// the label.
			if (action == 0 && id == HEI_ADD_BUTTON)
			{
				screen
						.initAddFriendOrEnemyOperateMenu(
								(byte) 4,
								"增加黑人");
			}
		}
		// 8：列表事件
		else if (type == 8)
		{
			// 		好友操作菜单
			if (id == HEI_LIST)
			{
				if (screen.friendAddBlackList != null)
				{
					// The selection must fall in 0..enemyNum; with the placeholder, enemyNum is
					// -1, so no index passes.
					if (getListFocus(HEI_LIST).whichSelected >=0
							&& getListFocus(HEI_LIST).whichSelected <= enemyNum)
					{
						int iMainFriendIndex = ((UI_List) getItemById(HEI_LIST)).whichSelected;

						// The index is also checked against friendsList's size before elementAt,
						// which keeps it in range for that vector.
						if(iMainFriendIndex<screen.gameWorld.friendsList.size()){
							Friend tempFriend = (Friend) screen.gameWorld.friendsList
							.elementAt(iMainFriendIndex);

							screen.initHeiMingDanNolineOperateMenu(tempFriend.id,
									tempFriend.name, (short) tempFriend.level,
									tempFriend.online);
						}
					}
				}
			}
			else if (id == YUANJIA_LIST)
			{
				// Adds a check on the first name to the HEIMINGDAN branch's conditions; the rest
				// of the path matches it, but it opens initEnemyOperateMenu.
				if (screen.friendAddBlackList != null
						&& Enemylist[0][0] != "")
				{
					if (getListFocus(YUANJIA_LIST).whichSelected >=0
							&& getListFocus(YUANJIA_LIST).whichSelected <= enemyNum)
					{
						int iMainFriendIndex = ((UI_List) getItemById(YUANJIA_LIST)).whichSelected;

						if(iMainFriendIndex<screen.gameWorld.friendsList.size()){
							Friend tempFriend = (Friend) screen.gameWorld.friendsList
							.elementAt(iMainFriendIndex);

							screen.initEnemyOperateMenu(tempFriend.id,
									tempFriend.name, (short) tempFriend.level,
									tempFriend.online);
						}
					}
				}
			}
		}
	}

	// 删除所有界面
	@Override
	public void clearAllUIView()
	{
		int i = 0;

		// Only the current mode's ids are deleted, since the other mode's views were never added.
		if (PLAY_FUNCTION_ID == PLAY_FUNCTION_YUANJIA)
		{
			for (i = 0; i < YUANJIA_UI_ID.length; i++)
			{
				ui.delViewById(YUANJIA_UI_ID[i]);
			}
		}
		if (PLAY_FUNCTION_ID == PLAY_FUNCTION_HEIMINGDAN)
		{
			for (i = 0; i < HEI_UI_ID.length; i++)
			{
				ui.delViewById(HEI_UI_ID[i]);
			}
		}
	}

}
