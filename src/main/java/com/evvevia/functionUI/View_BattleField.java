/*
 * Builds and tears down one of five battlefield screens inside a pop-menu UI, each as a set of
 * widgets registered with addNewView under fixed byte IDs. Each init method records its layout in
 * cur_view, and clearAllUIView switches on cur_view to choose which IDs to delete, so a clear
 * removes the widgets of the most recent init call (the field-info case also removes the standard
 * ones). The field-info screen builds on the standard buttons and labels and uses isLoaded to
 * avoid adding them twice. Table data arrives row by row and is transposed into the column-major
 * arrays that UI_List takes. Button events either send a reset operation through GameWorld or
 * raise a leave confirmation through GameScreen.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

public class View_BattleField extends AbstractGameUIWithPopMenu {
	// 弹出菜单操作
	private static final byte MESSAGE_OP_CHONGZHI = 1;
	private static final byte MESSAGE_OP_LEAVE = 3;
	// 当前显示的View
	private static final byte VIEW_OF_STANDARD = 1;
	private static final byte VIEW_OF_FIELDINFO = 2;
	private static final byte VIEW_OF_BANGZHAN = 4;
	private static final byte VIEW_OF_GUOZHAN = 5;
	private static final byte VIEW_OF_JINGJI = 6;

	/**
	 * -1 matches no layout, so clearAllUIView called before any init deletes nothing but still
	 * resets isLoaded.
	 */
	private byte cur_view = -1;

	// ids
	private final byte ID_BTN_RESET = 10;
	private final byte ID_BTN_LEAVE = 11;
	private final byte ID_STR_TITLE = 12;
	private final byte ID_STR_STATE = 13;
	private final byte ID_STR_DETAIL = 14;

	private final byte ID_MAIN_STATE = 15;
	private final byte ID_MAIN_DETAIL = 16;

	private final byte ID_BANGZHAN_TITLE_STATE = 20;
	private final byte ID_BANGZHAN_TITLE_DETAIL = 21;
	private final byte ID_BANGZHAN_MAIN_STATE = 22;
	private final byte ID_BANGZHAN_MAIN_DETAIL = 23;

	private final byte ID_GUOZHAN_TITLE_DETAIL = 30;
	private final byte ID_GUOZHAN_MAIN_DETAIL = 31;

	private final byte ID_JINGJI_TITLE_LEFT = 40;
	private final byte ID_JINGJI_TITLE_RIGHT = 41;
	private final byte ID_JINGJI_MAIN_LEFT = 42;
	private final byte ID_JINGJI_MAIN_RIGHT = 43;

	/**
	 * Height of a title row: font height plus 12 pixels, used for the title strips and to offset
	 * the content below them.
	 */
	private int item_h = Defaults.sfh + 12;

	private GameScreen gs;
	private GameWorld gw;

	/**
	 * 构造
	 * 
	 * @param gameUi
	 */
	public View_BattleField(GameUi gameUi) {
		super(gameUi);
		// ui.vs must be a GameScreen or this cast throws ClassCastException; its gameWorld is
		// cached for the reset message.
		this.gs = (GameScreen) (ui.vs);
		this.gw = gs.gameWorld;
	}

	/**
	 * 是否已经初始化标准的按钮
	 */
	private boolean isLoaded = false;

	/**
	 * isLoaded turns true only in initStandardInfo; initFieldInfo checks it to avoid a second set
	 * of standard widgets, and clearAllUIView sets it back to false.
	 */
	private void setIsLoaded(boolean loaded) {
		isLoaded = loaded;
	}

	/**
	 * 初始化标准的按钮界面
	 */
	public void loadStandard() {
		// Buttons are placed and sized in dp through Utils.getDip, so 120x50 scales with screen
		// density; the three labels below use their coordinates unconverted.
		int btn_w = 120;
		int btn_h = 50;
		// 重置
		{
			int reset_x = 83;
			int reset_y = 74;
			UI_Button btnReset = new UI_Button(ui);
			btnReset.setItemProperty(Utils.getDip(reset_x),
					Utils.getDip(reset_y), Utils.getDip(btn_w),
					Utils.getDip(btn_h), ID_BTN_RESET, pointer_layer + 2, true,
					true);
			// Each call loads a fresh image pair for the button from the dg/bf folder.
			GLClip imgResetA = GUtils.createImage("dg/bf/btn_reset_a.n");
			GLClip imgResetB = GUtils.createImage("dg/bf/btn_reset_b.n");
			btnReset.setNewImg(imgResetA, imgResetB);
			btnReset.echoEnd = true;
			addNewView(btnReset);
		}
		// 离开
		{
			int leave_x = 333;
			int leave_y = 74;

			UI_Button btnLeave = new UI_Button(ui);
			btnLeave.setItemProperty(Utils.getDip(leave_x),
					Utils.getDip(leave_y), Utils.getDip(btn_w),
					Utils.getDip(btn_h), ID_BTN_LEAVE, pointer_layer + 2, true,
					true);
			GLClip imgLeaveA = GUtils.createImage("dg/bf/btn_leave_a.n");
			GLClip imgLeaveB = GUtils.createImage("dg/bf/btn_leave_b.n");
			btnLeave.setNewImg(imgLeaveA, imgLeaveB);
			btnLeave.echoEnd = true;
			addNewView(btnLeave);
		}
		// 标题
		{
			int title_x = 11;
			int title_y = 20;
			int title_w = 510;
			int title_h = 28;
			UI_StringItem strTitle = new UI_StringItem(ui);
			strTitle.setItemProperty(title_x, title_y, title_w, title_h,
					ID_STR_TITLE, pointer_layer + 2, false, false);
			strTitle.setSelfProperty("战场/副本功能", -341696, false, false,
					-1, true);
			addNewView(strTitle);
		}
		{
			int state_x = 13;
			int state_y = 165;
			int state_w = 245;
			int state_h = 28;
			UI_StringItem strState = new UI_StringItem(ui);
			strState.setItemProperty(state_x, state_y, state_w, state_h,
					ID_STR_STATE, pointer_layer + 2, false, false);
			strState.setSelfProperty("当前战场概况", -341696, false, false, -1,
					true);
			addNewView(strState);

			int detail_x = 270;
			int detail_y = 165;
			int detail_w = 245;
			int detail_h = 28;
			UI_StringItem strDetail = new UI_StringItem(ui);
			strDetail.setItemProperty(detail_x, detail_y, detail_w, detail_h,
					ID_STR_DETAIL, pointer_layer + 2, false, false);
			strDetail.setSelfProperty("当前战场详情", -341696, false, false,
					-1, true);
			addNewView(strDetail);
		}
	}

	/**
	 * 初始化战场信息
	 */
	public void initStandardInfo() {
		// cur_view is set before loading, so a later clear removes exactly the five standard
		// widgets.
		cur_view = VIEW_OF_STANDARD;
		loadStandard();
		setIsLoaded(true);
	}

	/**
	 * 初始化战场信息
	 * 
	 * @param title
	 *            列表标题
	 * @param listContent
	 *            列表内容
	 * @param info
	 *            战场信息
	 */
	public void initFieldInfo(String[] title, String[][] listContent,
			String info) {
		// The standard widgets are added only if initStandardInfo has not already done so; either
		// way cur_view becomes FIELDINFO, whose clear case removes the standard and field widgets
		// together.
		cur_view = VIEW_OF_FIELDINFO;
		if (!isLoaded)
			loadStandard();

		{
			// 主状态
			int mstt_x = 13;
			int mstt_y = 204;
			int mstt_w = 245;
			int mstt_h = 160;
			UI_TextBox mainState = new UI_TextBox(ui);
			mainState.setItemProperty(mstt_x, mstt_y, mstt_w, mstt_h,
					ID_MAIN_STATE, pointer_layer, true, true);
			mainState.setSelfProperty(null, -16777216, info, -1);
			addNewView(mainState);
		}
		{
			// 主详情
			UI_List mainDetail = new UI_List(ui);
			int mdtl_x = 271;
			int mdtl_y = 204;
			int mdtl_w = 245;
			int mdtl_h = 160;

			// Column count comes from the titles, so every listContent row must hold at least
			// title.length entries.
			int col = title.length;
			int row = listContent.length;
			boolean[] center = new boolean[col];
			int[] perw = new int[col];
			int[][] color = new int[col][row];
			String[][] listContentStrings = new String[col][row];
			GLClip[][] imageBitmap = new GLClip[col][row];
			// Transposes row-major listContent[row][col] into listContentStrings[col][row]; with 2
			// rows and 3 titles, listContent[1][2] lands in listContentStrings[2][1]. Every cell
			// gets colour -1 and a null image.
			for (int i = 0; i < col; i++) {
				for (int j = 0; j < row; j++) {
					listContentStrings[i][j] = listContent[j][i];
					color[i][j] = -1;
					imageBitmap[i][j] = null;
				}
				center[i] = true;
				// Splits half the view width less 4 evenly across the columns: w = 480 with 3
				// columns gives (240 - 4) / 3 = 78 each, and integer division drops the remainder.
				perw[i] = (w / 2 - 4) / col;
			}

			mainDetail.setItemProperty(mdtl_x, mdtl_y, mdtl_w, mdtl_h,
					ID_MAIN_DETAIL, pointer_layer, true, true);
			mainDetail.setSelfProperty(perw, center, listContentStrings, color,
					imageBitmap, Defaults.sfh + 10);
			mainDetail.setTitle(title, -8975089, -14592);
			addNewView(mainDetail);
		}
	}

	/**
	 * 帮战信息
	 * 
	 * @param title
	 *            列表标题
	 * @param listContent
	 * @param info
	 */
	public void initBangZhanInfo(String[] title, String[][] listContent,
			String info) {
		// When listContent is null nothing is built, but cur_view is still switched to this
		// layout.
		cur_view = VIEW_OF_BANGZHAN;

		// 战场标题
		int title_w = w / 2 - 10;
		int title_h = item_h;
		// 初始化标题
		if (listContent != null) {
			{
				int t1_x = 2;
				int t1_y = 10;
				UI_StringItem item0 = new UI_StringItem(ui);
				item0.setItemProperty(t1_x, t1_y, title_w, title_h,
						ID_BANGZHAN_TITLE_STATE, pointer_layer, false, false);
				item0.setSelfProperty("帮战概况", -341696, false, true,
						-3355444, false);
				addNewView(item0);
			}
			{
				int t2_x = w / 2 - 2;
				int t2_y = 10;
				UI_StringItem item1 = new UI_StringItem(ui);
				item1.setItemProperty(t2_x, t2_y, title_w, title_h,
						ID_BANGZHAN_TITLE_DETAIL, pointer_layer, false, false);
				item1.setSelfProperty("帮战详情", -341696, false, true,
						-3355444, false);
				addNewView(item1);
			}
			{
				int main_x = 2;
				// Content starts 5 pixels under the title row; the height h - item_h - 35 makes it
				// end at h - 20, since (15 + item_h) + (h - item_h - 35) = h - 20.
				int main_y = 10 + item_h + 5;
				int main_w = w / 2 - 10;
				int main_h = h - item_h - 35;
				UI_TextBox mainState = new UI_TextBox(ui);
				mainState.setItemProperty(main_x, main_y, main_w, main_h,
						ID_BANGZHAN_MAIN_STATE, pointer_layer, true, true);
				mainState.setSelfProperty(null, -16777216, info, -1);
				addNewView(mainState);
			}
			{
				int main_x = w / 2 - 2;
				int main_y = 10 + item_h + 5;
				int main_w = w / 2 - 10;
				int main_h = h - item_h - 35;
				// 主详情
				UI_List mainDetail = new UI_List(ui);

				// Same transpose and even width split as initFieldInfo, placed in the right
				// column.
				int col = title.length;
				int row = listContent.length;
				boolean[] center = new boolean[col];
				int[] perw = new int[col];
				int[][] color = new int[col][row];
				String[][] listContentStrings = new String[col][row];
				GLClip[][] imageBitmap = new GLClip[col][row];
				for (int i = 0; i < col; i++) {
					for (int j = 0; j < row; j++) {
						listContentStrings[i][j] = listContent[j][i];
						color[i][j] = -1;
						imageBitmap[i][j] = null;
					}
					center[i] = true;
					perw[i] = (w / 2 - 4) / col;
				}

				mainDetail.setItemProperty(main_x, main_y, main_w, main_h,
						ID_BANGZHAN_MAIN_DETAIL, pointer_layer, true, true);
				mainDetail.setSelfProperty(perw, center, listContentStrings,
						color, imageBitmap, Defaults.sfh + 10);
				mainDetail.setTitle(title, -8975089, -14592);
				addNewView(mainDetail);
			}
		}
	}

	/**
	 * 国战信息
	 * 
	 * @param listContent
	 */
	public void initGuoZhanInfo(String[][] listContent) {
		// As in initBangZhanInfo, a null listContent builds nothing but still switches cur_view.
		cur_view = VIEW_OF_GUOZHAN;
		// 战场标题
		int title_w = w - 20;
		int title_h = item_h;
		// 初始化标题
		if (listContent != null) {
			{
				int tt_x = 5;
				int tt_y = 10;
				UI_StringItem item0 = new UI_StringItem(ui);
				item0.setItemProperty(tt_x, tt_y, title_w, title_h,
						ID_GUOZHAN_TITLE_DETAIL, pointer_layer, false, false);
				item0.setSelfProperty("国战信息", -341696, false, true,
						-3355444, false);
				addNewView(item0);
			}
			{
				int ul_x = 5;
				int ul_y = 10 + item_h + 5;
				int ul_w = w - 20;
				int ul_h = h - item_h - 35;
				UI_List itemlist = new UI_List(ui);

				// Column count is read from the first row, so listContent needs at least one row
				// and rows of equal length.
				int col = listContent[0].length;
				int row = listContent.length;
				boolean[] center = new boolean[col];
				int[] perw = new int[col];
				int[][] color = new int[col][row];
				String[][] listContentStrings = new String[col][row];
				GLClip[][] imageBitmap = new GLClip[col][row];
				for (int i = 0; i < col; i++) {
					for (int j = 0; j < row; j++) {
						listContentStrings[i][j] = listContent[j][i];
						color[i][j] = -1;
						imageBitmap[i][j] = null;
					}
					center[i] = true;
				}
				// Only the first two columns get widths, a 2:1 split of half the view: with w =
				// 480, (240 - 4) / 3 = 78, giving 156 and 78. At least two columns are required,
				// or perw[1] is out of range.
				perw[0] = (w / 2 - 4) / 3 * 2;
				perw[1] = (w / 2 - 4) / 3;

				itemlist.setItemProperty(ul_x, ul_y, ul_w, ul_h,
						ID_GUOZHAN_MAIN_DETAIL, pointer_layer, true, true);
				itemlist.setSelfProperty(perw, center, listContentStrings,
						color, imageBitmap, Defaults.sfh + 10);
				addNewView(itemlist);
			}
		}
	}

	/**
	 * 初始化竞技信息
	 * 
	 * @param title
	 *            列表标题
	 * @param SList
	 *            战报信息
	 * @param size1
	 *            自己排名行数
	 * @param size2
	 *            排行榜行数
	 */
	public void initJingJiInfo(String[] title, String[][] SList, byte size1,
			byte size2) {
		// SList rows 0 to size1 - 1 hold the player's own ranking, and the next size2 rows hold
		// the leaderboard.
		cur_view = VIEW_OF_JINGJI;
		if (SList != null) {
			// 标题
			{
				UI_StringItem item0 = new UI_StringItem(ui);
				item0.setItemProperty(0, 0, w / 2 - 2, item_h,
						ID_JINGJI_TITLE_LEFT, pointer_layer, false, false);
				// The left title shows title[2] and the right one title[1], so title needs at
				// least three entries.
				item0.setSelfProperty(title[2], -341696, false, true,
						-3355444, false);
				addNewView(item0);

				UI_StringItem item1 = new UI_StringItem(ui);
				item1.setItemProperty(w / 2, 0, w / 2 - 2, item_h,
						ID_JINGJI_TITLE_RIGHT, pointer_layer, false, false);
				item1.setSelfProperty(title[1], -341696, false, true,
						-3355444, false);
				addNewView(item1);
			}
			// 排行榜
			UI_List list = new UI_List(ui);
			int col = SList[0].length;
			int row = SList.length;
			// The leaderboard array has room for row - size1 entries and is filled with size2 of
			// them, so size2 must not exceed row - size1. With 10 rows, size1 = 2 and size2 = 8,
			// SList rows 2 to 9 fill slots 0 to 7; any unfilled slot stays null.
			String[][] listContent1 = new String[col][row - size1];
			for (int i = 0; i < size2; i++) {
				for (int j = 0; j < col; j++) {
					listContent1[j][i] = SList[i + size1][j];
				}
			}
			// From here row counts leaderboard rows only, and it sizes the colour and image
			// arrays.
			row -= size1;
			boolean[] center = new boolean[col];
			int[] perw = new int[col];
			int[][] color = new int[col][row];
			GLClip[][] imageBitmap = new GLClip[col][row];
			for (int i = 0; i < col; i++) {
				for (int j = 0; j < row; j++) {
					color[i][j] = -1;
					imageBitmap[i][j] = null;
				}
				center[i] = true;
				perw[i] = (w / 2 - 4) / col;
			}
			// The leaderboard sits in the right half at x = w/2 + 2, and the own-ranking list sits
			// in the left half at x = 2. Both run from y = item_h + 5 down to h - 5.
			list.setItemProperty(w / 2 + 2, item_h + 5, w / 2 - 2, h
					- item_h - 10, ID_JINGJI_MAIN_LEFT, pointer_layer,
					true, true);
			list.setSelfProperty(perw, center, listContent1, color,
					imageBitmap, Defaults.sfh + 10);
			addNewView(list);

			// 自己排名
			UI_List list2 = new UI_List(ui);
			String[][] listContent2 = new String[col][size1];
			for (int i = 0; i < size1; i++) {
				for (int j = 0; j < col; j++) {
					listContent2[j][i] = SList[i][j];
				}
			}
			int[][] color2 = new int[col][size1];
			GLClip[][] imageBitmap2 = new GLClip[col][size1];
			for (int i = 0; i < col; i++) {
				for (int j = 0; j < size1; j++) {
					color2[i][j] = -1;
					imageBitmap2[i][j] = null;
				}
			}
			list2.setItemProperty(2, item_h + 5, w / 2 - 2, h - item_h - 10,
					ID_JINGJI_MAIN_RIGHT, pointer_layer, true, true);
			// Reuses perw and center from the leaderboard, so both lists share their column widths
			// and centring.
			list2.setSelfProperty(perw, center, listContent2, color2,
					imageBitmap2, Defaults.sfh + 10);
			addNewView(list2);
		}
	}

	@Override
	public void clearAllUIView() {
		// Deletes only the IDs of the layout named by cur_view; the FIELDINFO case includes the
		// standard buttons and labels because initFieldInfo may have added them.
		switch (cur_view) {
		case VIEW_OF_STANDARD:
			delViewById(ID_BTN_RESET);
			delViewById(ID_BTN_LEAVE);
			delViewById(ID_STR_TITLE);
			delViewById(ID_STR_STATE);
			delViewById(ID_STR_DETAIL);
			break;

		case VIEW_OF_FIELDINFO:
			delViewById(ID_BTN_RESET);
			delViewById(ID_BTN_LEAVE);
			delViewById(ID_STR_TITLE);
			delViewById(ID_STR_STATE);
			delViewById(ID_STR_DETAIL);
			delViewById(ID_MAIN_STATE);
			delViewById(ID_MAIN_DETAIL);
			break;

		case VIEW_OF_BANGZHAN:
			delViewById(ID_BANGZHAN_TITLE_STATE);
			delViewById(ID_BANGZHAN_TITLE_DETAIL);
			delViewById(ID_BANGZHAN_MAIN_STATE);
			delViewById(ID_BANGZHAN_MAIN_DETAIL);
			break;

		case VIEW_OF_GUOZHAN:
			delViewById(ID_GUOZHAN_TITLE_DETAIL);
			delViewById(ID_GUOZHAN_MAIN_DETAIL);
			break;

		case VIEW_OF_JINGJI:
			delViewById(ID_JINGJI_TITLE_LEFT);
			delViewById(ID_JINGJI_TITLE_RIGHT);
			delViewById(ID_JINGJI_MAIN_LEFT);
			delViewById(ID_JINGJI_MAIN_RIGHT);
			break;
		default:
			break;
		}
		// Resetting isLoaded lets the next initFieldInfo rebuild the standard widgets.
		setIsLoaded(false);
	}

	@Override
	public void doEvent(int type, int id, int action) {
		// 13: 按钮事件
		if (type == 13) {
			switch (id) {
			case ID_BTN_RESET:
				// 重置按钮
				gw.sendBattleFieldInfoMessage(MESSAGE_OP_CHONGZHI);
				break;
			case ID_BTN_LEAVE:
				// 离开按钮
				FrontAlertMessage fa = new FrontAlertMessage();
				fa.alert = "是否离开当前战场？";
				fa.type = -1;
				fa.menu_type = 0;
				fa.subType = 49;
				gs.addAlertOnScreen(fa, ui);
				break;
			default:
				break;
			}
		}
	}
}
