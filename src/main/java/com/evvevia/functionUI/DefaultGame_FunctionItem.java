/*
 * Runs the in-game button layer. The constructor fills itemVec with ITEM buttons, each carrying an
 * int id, a position, a hit rectangle `rec` and normal and pressed images. `update()` and `draw()`
 * walk that vector once per frame, choosing a branch by id range and by the flags `isShowNine`,
 * `isRising`, `heyBig` and `fight`. `update()` hit-tests the shared PointerUtil press and release
 * points against each item's rec, marks the touched item active, and steps the slide animation of
 * the bottom menu group. `doEvent()` maps an id to its action, such as opening a menu view,
 * sending a world message or toggling fight mode. Fight mode swaps the three quick-slot buttons
 * for a FIGHT_QUICK_USE view registered with gameScreen under UI id 36, and moves the switch
 * button 150 pixels left to make room.
 */
package com.evvevia.functionUI;

import android.graphics.RectF;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.PointerUtil;
import com.evvevia.gl.GLClip;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.sprite.GSprite;
import com.evvevia.ui.UIConstants;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * Buttons, portraits and the menu background are all ITEM objects in one vector, told apart only
 * by their id; the id constants below form ranges that decide which branch of update() and draw()
 * each item takes.
 */
public class DefaultGame_FunctionItem {
	/**
	 * Public and static, so one value is shared by every instance; update() sets it to false near
	 * the start of each pass and back to true whenever an item it processes is active.
	 */
	public static boolean isOneItemActive = false;
	
	// 快捷图标的边长
	public final static int ICON_QUICK_WID = 40;
	
	/**
	 * Fight-mode quick-use panel; it is non-null only between initFight() and clearFight(), and
	 * while it exists update() slides its screen_y together with the menu group.
	 */
	private FIGHT_QUICK_USE gameuiFqu;	
	/**
	 * Sprite drawn by the SPRITE_THEM portrait; set by addNPC() and cleared when
	 * delById(SPRITE_THEM) removes that portrait.
	 */
	private GSprite them;

	/**
	 * Counts update() passes while a new private chat is flagged; each time it reaches
	 * CHAT_BLINK_TIME (15) it resets and flips isBlink, so the chat button's pressed image shows
	 * for 15 passes and hides for 15.
	 */
	private int chatBlinkCount = 0;
	private int CHAT_BLINK_TIME = 15;
	private boolean isBlink = false;

	/**
	 * Shared cursor that every loop in this class overwrites, so after any call it holds whatever
	 * item that call looked at last; it is not a stable selection.
	 */
	private ITEM currentItem;
	/**
	 * Images loaded once in the constructor: the experience bar backgrounds, the portrait parts
	 * handed to drawSelected(), and txgh, drawn as a halo behind the pressed activity, shop and
	 * VIP buttons.
	 */
	private GLClip jyc;
	private GLClip jycDouble;
	private GLClip rwtx;
	private GLClip xuetiao;
	private GLClip txgh;
	private GLClip hp;
	private GLClip mp;
	private GLClip arline;

	/**
	 * Portrait ids: 0 is drawn from the player and 1 from the sprite in `them`; neither portrait
	 * has button images.
	 */
	private final int SPRITE_ME = 0;// me
	public final int SPRITE_THEM = 1;// them

	/**
	 * Ids 2 to 14 are the fixed top and side buttons handled by the per-id branches of update(),
	 * below ID_BEGIN.
	 */
	private final int ID_HUODONG = 2;// 活动
	private final int ID_SHANGCHENG = 3;// 商城
	private final int ID_VIP = 4;// vip
	private final int ID_MAP = 5;// opened map

	private final int ID_UC_CENTER = 80;// 用户中心

	/**
	 * BTN_SHOW (10) is the only item processed while the default layer is hidden; update() and the
	 * main draw loop both skip it otherwise.
	 */
	private final int BTN_HIDE = 9;
	private final int BTN_SHOW = 10;
	private final int BTN_QUALITY = 11;
	private final int BTN_TEAM = 12;
	private final int BTN_FIRSTBLOOD = 13; //first blood
	private final int BTN_AUTORECOVER = 14;
	/**
	 * Starts true; ID_TQ_SHOW_HIDE flips it and adjustTeamQuest() then moves the toggle and
	 * resizes the switch's hit area.
	 */
	public boolean isShowTeamQuest = true;
	public boolean heyTeam = false;
	/**
	 * True while the eight menu entries are raised, animating, or still sliding down; it turns
	 * false only when a descent has fully finished.
	 */
	public boolean isShowNine = false;
	public boolean isAnimNow = false;
	public boolean isRising = false;
	/**
	 * Counts items that reached their target during the current rise or descent; update() compares
	 * it with ANIM_NUM_NORMAL or ANIM_NUM_FIGHT to end the animation.
	 */
	private int riseFinished = 0;
	private int dscdFinished = 0;
	/**
	 * 16 moving parts outside fight: the eight menu entries, chat button, background strip,
	 * confirm, target, switch and three quick slots. In fight the three quick slots are gone and
	 * the panel counts instead, giving 13 + 1 = 14.
	 */
	private final int ANIM_NUM_NORMAL = 16;
	private final int ANIM_NUM_FIGHT = 14;
	/**
	 * Each animated element travels ANIM_DISTANCE (90) at ANIM_SPEED (20) per pass: four full
	 * steps reach 80, the fifth overshoots to 100 and is clamped to 90, so a slide takes five
	 * update() passes.
	 */
	public final int ANIM_SPEED = 20;
	public final int ANIM_DISTANCE = 90;

	/**
	 * Ids 50 and above form the group that slides in update() and is hit-tested even while the
	 * menu is hidden; ids 31 to 49 are the menu entries, hit-tested and drawn only while
	 * isShowNine holds.
	 */
	protected final int SIX_BEGIN = 50;
	protected final int SIX_CONFIRM = SIX_BEGIN;
	protected final int SIX_TARGET = SIX_CONFIRM + 1;
	protected final int SIX_SWITCH = SIX_CONFIRM + 2;
	protected final int SIX_QUICK0 = SIX_CONFIRM + 3;
	protected final int SIX_QUICK1 = SIX_CONFIRM + 4;
	protected final int SIX_QUICK2 = SIX_CONFIRM + 5;

	/**
	 * Background strip (56) and chat button (57) follow the six controls, so they fall in the same
	 * sliding group.
	 */
	protected final int ID_RECT = SIX_CONFIRM + 6;
	private final int ID_ALLCHAT = SIX_CONFIRM + 7;

	/**
	 * Ids 16 to 19 sit below ID_BEGIN, so they never slide and take the fixed per-id branches of
	 * update().
	 */
	private final int ID_TQ_SWITCH = 16;
	private final int ID_TQ_SHOW_HIDE = ID_TQ_SWITCH + 1;
	private final int ID_MENU_RISE = ID_TQ_SWITCH + 2;
	private final int ID_MENU_DSCD = ID_TQ_SWITCH + 3;

	/**
	 * ID_BEGIN and ID_POWER share 31, so the eight menu entries run from 31 to 38 and the test id
	 * >= ID_BEGIN && id < SIX_BEGIN in draw() matches exactly them.
	 */
	protected final int ID_BEGIN = 31;
	protected final int ID_POWER = 31;
	protected final int ID_PACK = ID_POWER + 1;
	protected final int ID_SOCIAL = ID_PACK + 1;
	protected final int ID_RANK = ID_SOCIAL + 1;
	protected final int ID_QUEST = ID_RANK + 1;
	protected final int ID_BATTLE = ID_QUEST + 1;
	protected final int ID_SYSTEM = ID_BATTLE + 1;
	protected final int ID_SKILL = ID_SYSTEM + 1;

	/**
	 * True when Defaults.UI_H is at least 580; on shorter screens several top buttons are neither
	 * drawn nor hit-tested while the menu is raised, and the user-centre button is also skipped.
	 */
	public boolean heyBig;
	
	/**
	 * Each *_RISE target below is its *_DSCD value minus ANIM_DISTANCE, so every animated part
	 * moves the same 90 pixels.
	 */
	private final int MY_RECT_WIDTH = 800;
	private final int MY_RECT_HEIGHT = 48;
	/**
	 * The lowered strip starts 32 pixels below UI_H and rises to UI_H - 58.
	 */
	private final int MY_RECT_RISE = Defaults.UI_H + 32 - ANIM_DISTANCE;
	private final int MY_RECT_DSCD = Defaults.UI_H + 32;

	private final int MY_ALLCHAT_RISE = Defaults.UI_H - 62 - ANIM_DISTANCE;
	private final int MY_ALLCHAT_DSCD = Defaults.UI_H - 62;

	/**
	 * These chat-line targets mirror the -90 and 0 literals that update() uses for
	 * GameScreen.chatLineOffy.
	 */
	private final int MY_CHATLINE_RISE = -ANIM_DISTANCE;
	private final int MY_CHATLINE_DSCD = 0;

	/**
	 * Column positions for the eight menu entries, 90 apart to match MY_NINE_WIDTH, all starting
	 * at y = UI_H, the lowered position MY_NINE_DSCD.
	 */
	private int MY_POSITION[][] = { { UIConstants.UI_FULL_LEFT_X + 40, Defaults.UI_H },
			{ UIConstants.UI_FULL_LEFT_X + 130, Defaults.UI_H },
			{ UIConstants.UI_FULL_LEFT_X + 220, Defaults.UI_H },
			{ UIConstants.UI_FULL_LEFT_X + 310, Defaults.UI_H },
			{ UIConstants.UI_FULL_LEFT_X + 400, Defaults.UI_H },
			{ UIConstants.UI_FULL_LEFT_X + 490, Defaults.UI_H },
			{ UIConstants.UI_FULL_LEFT_X + 580, Defaults.UI_H },
			{ UIConstants.UI_FULL_LEFT_X + 670, Defaults.UI_H },
	};

	private final int MY_NINE_WIDTH = 90;
	private final int MY_NINE_HEIGHT = 75;
	private final int MY_NINE_RISE = Defaults.UI_H - ANIM_DISTANCE;
	private final int MY_NINE_DSCD = Defaults.UI_H;

	private final int MY_CONFIRM_RISE = Defaults.UI_H - 114 - ANIM_DISTANCE;
	private final int MY_CONFIRM_DSCD = Defaults.UI_H - 114;

	private final int MY_TARGET_RISE = Defaults.UI_H - 95 - ANIM_DISTANCE;
	private final int MY_TARGET_DSCD = Defaults.UI_H - 95;

	private final int MY_SWITCH_RISE = Defaults.UI_H - 350 - ANIM_DISTANCE;
	private final int MY_SWITCH_DSCD = Defaults.UI_H - 350;

	private final int MY_QUICK0_RISE = Defaults.UI_H - 280 - ANIM_DISTANCE;
	private final int MY_QUICK0_DSCD = Defaults.UI_H - 280;
	private final int MY_QUICK1_RISE = Defaults.UI_H - 205 - ANIM_DISTANCE;
	private final int MY_QUICK1_DSCD = Defaults.UI_H - 205;
	private final int MY_QUICK2_RISE = Defaults.UI_H - 165 - ANIM_DISTANCE;
	private final int MY_QUICK2_DSCD = Defaults.UI_H - 165;
	private final int MY_FQU_RISE = Defaults.UI_H - 390 - ANIM_DISTANCE;
	private final int MY_FQU_DSCD = Defaults.UI_H - 390;


	/**
	 * Gates press detection in update(); nothing in this class sets it false.
	 */
	private boolean echo = true;
	/**
	 * True while the FIGHT_QUICK_USE panel replaces the quick-slot buttons; it changes only
	 * together with the item and panel rebuilds in doEvent(SIX_SWITCH), refreshQuickUse() and
	 * closeFight().
	 */
	private boolean fight = false;

	/**
	 * The filled bar sits 13 pixels right of and 6 pixels below its background, which starts 16
	 * pixels above UI_H; the bar is 772 by 7.
	 */
	private int expBkgX = UIConstants.UI_FULL_LEFT_X;
	private int expBkgY = Defaults.UI_H - 16;
	private int expMainX = expBkgX + 13;
	private int expMainY = expBkgY + 6;
	private int expMainW = 772;
	private int expMainH = 7;
	/**
	 * Order matters twice: draw() paints in vector order, so later items cover earlier ones, and
	 * update() clears a press at the first inactive item containing it, so earlier items win where
	 * hit rectangles overlap.
	 */
	private Vector<ITEM> itemVec;

	/**
	 * Read once in the constructor; it decides whether the user-centre button is created and
	 * whether its event opens anything.
	 */
	private boolean isUCChannel = false;

	/**
	 * Direct handles to items in itemVec that other methods move, resize or replace; all are set
	 * to null by release().
	 */
	private ITEM itemConfirm;
	private ITEM itemSwitch;
	private ITEM itemTarget;
	private ITEM itemQuick0;
	private ITEM itemQuick1;
	private ITEM itemQuick2;
	private ITEM itemTqSwitch;
	private ITEM itemTqShowHide;
	private ITEM itemRect;

	private ITEM itemHide;
	private ITEM itemShow;
	private ITEM itemQuality;

	int distance = 0;
	int count = 0;
	int lastc = 0;
	public boolean isDrawExp = false;
	public int whereExp = 0;
	/**
	 * Key codes for the quick slots: doEvent indexes this with id - SIX_QUICK0, so QUICK0, QUICK1
	 * and QUICK2 send '1', '2' and '3'.
	 */
	char keySet[] = { '1', '2', '3', '4', '5', '6', '7', '8' };

	private final int ECHO_DISTRICT = 70;

	/**
	 * Alias of gameScreen.gameWorld taken once in the constructor.
	 */
	private GameWorld gw;
	private GameScreen gameScreen;

	/**
	 * Loads the images, then appends every item in a fixed order that sets both draw layering and
	 * press priority. isShowNine is still false here, so each sliding item starts at its lowered
	 * *_DSCD position.
	 */
	public DefaultGame_FunctionItem(GameScreen gs) {
		gameScreen = gs;
		gw = gameScreen.gameWorld;
		isUCChannel = ConfigManager.getInstance().isSDKOfUC();

		// Screen height alone picks the layout: a UI_H of 579 gives the small layout and 580 gives
		// the large one.
		if (Defaults.UI_H < 580) {
			heyBig = false;
		} else {
			heyBig = true;
		}

		// left part
		{
			jyc = GUtils.createImage("dg/jyc.n");
			jycDouble = GUtils.createImage("dg/jycdouble.n");
			rwtx = GUtils.createImage("dg/rwtx.n");
			xuetiao = GUtils.createImage("dg/rwxt.n");
			txgh = GUtils.createImage("dg/txgh.n");
			hp = GUtils.createImage("dg/hp.n");
			mp = GUtils.createImage("dg/mp.n");
			arline = GUtils.createImage("dg/ar_dvd_line.n");

			itemVec = new Vector<ITEM>();

			// Player portrait at the top left, with no rec or images; draw() calls drawSelected
			// for it instead.
			int id = SPRITE_ME;
			int x = Utils.getDip(10);
			int y = Utils.getDip(1);
			int w = Utils.getDip(64);
			int h = Utils.getDip(60);

			currentItem = new ITEM(this, x, y, w, h, null, id, null, null, null);
			itemVec.addElement(currentItem);

			// Auto-recover button beside the portrait; doEvent opens the system settings menu for
			// it.
			id = BTN_AUTORECOVER;
			x = Utils.getDip(80);
			y = Utils.getDip(20);
			w = Utils.getDip(100);
			h = Utils.getDip(40);
			currentItem = new ITEM(this, x, y, w, h, null, id, null, null, null);
			itemVec.addElement(currentItem);
			
			// The rise and lower toggles share one spot and one hit area; update() and draw()
			// handle only the one matching isRising, so at most one of them reacts to a press.
			id = ID_MENU_RISE;
			x = 0;
			y = Defaults.UI_H - 16 - 50;
			w = 50;
			h = 50;
			// The hit area adds 16 pixels above and below the 50-pixel icon: it starts at UI_H -
			// 82 and is 82 high.
			int rec[] = { 0, Defaults.UI_H - 16 - 50 - 16, 50, 50 + 16 * 2 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/eight_rise_01.n", "dg/menu/eight_rise_02.n", null);
			itemVec.addElement(currentItem);

			id = ID_MENU_DSCD;
			x = 0;
			y = Defaults.UI_H - 16 - 50;
			w = 50;
			h = 50;
			rec = new int[] { 0, Defaults.UI_H - 16 - 50 - 16, 50, 50 + 16 * 2 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/eight_dscd_01.n", "dg/menu/eight_dscd_02.n", null);
			itemVec.addElement(currentItem);

			id = SIX_CONFIRM;
			x = Utils.getDip(Defaults.UI_W - 110);
			y = Utils.getDip(Defaults.UI_H - 114);
			w = Utils.getDip(90);
			h = Utils.getDip(90);
			// The confirm button's hit area is 115 square from the image corner, larger than its
			// 90-pixel image, so its rec y must be kept in step during the slide.
			rec = new int[] { Utils.getDip(Defaults.UI_W - 110), Utils.getDip(Defaults.UI_H - 114), Utils.getDip(115), Utils.getDip(115) };
			itemConfirm = new ITEM(this, x, y, w, h, rec, id, "dg/buttom-qd.n", "dg/buttom-qd-2.n", null);
			itemVec.addElement(itemConfirm);

			id = SIX_SWITCH;
			x = Defaults.UI_W - 60;
			// isShowNine is always false at this point, so these ternaries give the lowered *_DSCD
			// values; initUnFight() repeats the pattern when the menu may already be raised.
			y = isShowNine ? MY_SWITCH_RISE : MY_SWITCH_DSCD;
			w = 70;
			h = 70;
			rec = null;
			itemSwitch = new ITEM(this, x, y, w, h, rec, id, "dg/qhjian.n", "dg/qhjian_2.n", null);
			itemVec.addElement(itemSwitch);

			id = SIX_TARGET;
			x = Defaults.UI_W - 180;
			y = isShowNine ? MY_TARGET_RISE : MY_TARGET_DSCD;
			w = 70;
			h = 70;
			rec = null;
			itemTarget = new ITEM(this, x, y, w, h, rec, id, "dg/mb_buttom_1.n", "dg/mb_buttom_2.n", null);
			itemVec.addElement(itemTarget);

			id = SIX_QUICK0;
			x = Defaults.UI_W - 60;
			y = Utils.getDip(isShowNine ? MY_QUICK0_RISE : MY_QUICK0_DSCD);
			w = 70;
			h = 70;
			rec = null;
			itemQuick0 = new ITEM(this, x, y, w, h, rec, id, "dg/jnk.n", "dg/jnk-2.n", null);
			// getSkillImg(true, 0) reads gw.quickUse1[0].type, so the world's quick-use slots must
			// already exist when this layer is built.
			itemQuick0.setQuickImg(getSkillImg(true, 0));
			itemVec.addElement(itemQuick0);

			id = SIX_QUICK1;
			x = Utils.getDip(Defaults.UI_W - 85);
			y = Utils.getDip(isShowNine ? MY_QUICK1_RISE : MY_QUICK1_DSCD);
			w = Utils.getDip(70);
			h = Utils.getDip(70);
			rec = null;
			itemQuick1 = new ITEM(this, x, y, w, h, rec, id, "dg/jnk.n", "dg/jnk-2.n", null);
			itemQuick1.setQuickImg(getSkillImg(true, 1));
			itemVec.addElement(itemQuick1);

			id = SIX_QUICK2;
			x = Utils.getDip(Defaults.UI_W - 155);
			y = Utils.getDip(isShowNine ? MY_QUICK2_RISE : MY_QUICK2_DSCD);
			w = Utils.getDip(70);
			h = Utils.getDip(70);
			rec = null;
			itemQuick2 = new ITEM(this, x, y, w, h, rec, id, "dg/jnk.n", "dg/jnk-2.n", null);
			itemQuick2.setQuickImg(getSkillImg(true, 2));
			itemVec.addElement(itemQuick2);

			// map操作按钮
			id = ID_MAP;
			x = Defaults.UI_W - 235;
			y = 0;
			w = Utils.getDip(235);
			h = Utils.getDip(100);
			// Only a 52-wide, 90-high strip at the right edge of the 235-wide map panel responds
			// to touch.
			rec = new int[] {Defaults.UI_W - 52, y, 52, 90};
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/dt_bj.n",
					"dg/dt_bj_on.n", null);
			itemVec.addElement(currentItem);
			
			// 聊天系统按钮
			id = ID_ALLCHAT;
			// Chat button; it slides with the menu, and the blink driven by PRIVATE_CHAT_NEW_has
			// overlays its pressed image.
			x = Utils.getDip(UIConstants.UI_FULL_LEFT_X + 570);
			y = Utils.getDip(MY_ALLCHAT_DSCD);
			w = Utils.getDip(52);
			h = Utils.getDip(47);
			rec = null;
			currentItem = new ITEM(this, x, y, w, h, rec, id,"dg/buttom-qblt.n", "dg/buttom-qblt-2.n", null);
			itemVec.addElement(currentItem);

			// 商城按钮
			id = ID_SHANGCHENG;
			x = Utils.getDip(Defaults.UI_W - 271);
			y = Utils.getDip(34);
			w = Utils.getDip(60);
			h = Utils.getDip(60);
			// The shop, activity and VIP hit areas start 10 pixels below their icons (44 against
			// 34) and are 45 wide rather than 60.
			rec = new int[] {Utils.getDip(Defaults.UI_W - 271), Utils.getDip(44), Utils.getDip(45), Utils.getDip(60)};
			currentItem = new ITEM(this, x, y, w, h, rec, id,"dg/rt_store_1.n", "dg/rt_store_2.n", null);
			itemVec.addElement(currentItem);

			// 活跃按钮
			id = ID_HUODONG;
			x = Utils.getDip(Defaults.UI_W - 220);
			y = Utils.getDip(34);
			w = Utils.getDip(60);
			h = Utils.getDip(60);
			rec = new int[] {Utils.getDip(Defaults.UI_W - 220), Utils.getDip(44), Utils.getDip(45), Utils.getDip(60)};
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/hd-2.n", "dg/hd.n", null);
			itemVec.addElement(currentItem);

			// VIP按钮
			id = ID_VIP;
			x = Utils.getDip(Defaults.UI_W - 170);
			y = Utils.getDip(34);
			w = Utils.getDip(60);
			h = Utils.getDip(60);
			rec = new int[] {Utils.getDip(Defaults.UI_W - 170), Utils.getDip(44), Utils.getDip(45), Utils.getDip(60)};
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/rt_vip_1.n", "dg/rt_vip_2.n", null);
			itemVec.addElement(currentItem);

			// 首杀
			id = BTN_FIRSTBLOOD;
			// First-kill button; update() and draw() also require GameScreen.isShowFirstBlood
			// before touching it.
			x = Utils.getDip(Defaults.UI_W - 365);
			y = Utils.getDip(10);
			w = Utils.getDip(79);
			h = Utils.getDip(79);
			currentItem = new ITEM(this, x, y, w, h, null, id, "dg/hifb_btn_01.n", "dg/hifb_btn_02.n", null);
			itemVec.addElement(currentItem);
			
			// Only this channel gets a user-centre button, so getItemBy(ID_UC_CENTER) returns null
			// on other channels.
			if (isUCChannel) {
				// 用户中心
				id = ID_UC_CENTER;
				x = Defaults.UI_W - 75;
				y = 103;
				w = Utils.getDip(71);
				h = Utils.getDip(19);
				currentItem = new ITEM(this, x, y, w, h, null, id, "dg/usercenter.n", "dg/usercenter.n", null);
				itemVec.addElement(currentItem);
			}
			// 组队 start
			// 任务追杀 开关
			id = ID_TQ_SWITCH;
			// Team and quest switch; heyTeam chooses which of its two images is drawn.
			x = 10;
			y = 70;
			w = 150;
			h = 35;
			itemTqSwitch = new ITEM(this, x, y, w, h, null, id, "dg/rwzd_rw_on.n", "dg/rwzd_zd_on.n", null);
			itemVec.addElement(itemTqSwitch);
			// 组队圈
			id = BTN_TEAM;
			// Team button; update() and draw() ignore it while gw.teamList is empty.
			x = 196;
			y = 14;
			w = 41;
			h = 42;
			currentItem = new ITEM(this, x, y, w, h, null, id, "dg/team_1.n", "dg/team_2.n", null);
			itemVec.addElement(currentItem);

			id = ID_TQ_SHOW_HIDE;
			// isShowTeamQuest starts true, so the toggle starts at x 175; adjustTeamQuest() moves
			// it between 175 and 20.
			x = isShowTeamQuest ? 175 : 20;
			y = 70;
			w = 35;
			h = 35;
			rec = null;
			itemTqShowHide = new ITEM(this, x, y, w, h, rec, id, "dg/rwzd_hide.n",
					"dg/rwzd_show.n", null);
			itemVec.addElement(itemTqShowHide);
			// 组队 end

			// 顶层按钮-背包
			id = ID_PACK;
			// Each menu entry's hit area is inset 15 pixels, is 75 by 55, and covers y from UI_H -
			// 70 to UI_H - 15; update() never shifts these rec values while the entry slides.
			x = MY_POSITION[0][0];
			y = MY_POSITION[0][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[0][0] + 15, MY_POSITION[0][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/beibao_01.n", "dg/menu/beibao_02.n", null);
			itemVec.addElement(currentItem);

			// 顶层按钮-角色
			id = ID_POWER;
			x = MY_POSITION[1][0];
			y = MY_POSITION[1][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[1][0] + 15, MY_POSITION[1][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/power_01.n", "dg/menu/power_02.n", null);
			itemVec.addElement(currentItem);

			// 顶层按钮-任务
			id = ID_QUEST;
			x = MY_POSITION[2][0];
			y = MY_POSITION[2][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[2][0] + 15, MY_POSITION[2][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/quest_01.n", "dg/menu/quest_02.n", null);
			itemVec.addElement(currentItem);

			// 顶层按钮-技能
			id = ID_SKILL;
			x = MY_POSITION[3][0];
			y = MY_POSITION[3][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[3][0] + 15, MY_POSITION[3][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/jineng_01.n", "dg/menu/jineng_02.n", null);
			itemVec.addElement(currentItem);

			// 顶层按钮-排行榜
			id = ID_RANK;
			x = MY_POSITION[4][0];
			y = MY_POSITION[4][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[4][0] + 15, MY_POSITION[4][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/paihangbang_01.n", "dg/menu/paihangbang_02.n", null);
			itemVec.addElement(currentItem);

			// 顶层按钮-战场
			id = ID_BATTLE;
			x = MY_POSITION[5][0];
			y = MY_POSITION[5][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[5][0] + 15, MY_POSITION[5][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/zhanchang_01.n", "dg/menu/zhanchang_02.n", null);
			itemVec.addElement(currentItem);

			// 顶层按钮-社会关系
			id = ID_SOCIAL;
			x = MY_POSITION[6][0];
			y = MY_POSITION[6][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[6][0] + 15, MY_POSITION[6][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/shehuiguanxi_01.n", "dg/menu/shehuiguanxi_02.n", null);
			itemVec.addElement(currentItem);

			// 顶层按钮-系统
			id = ID_SYSTEM;
			x = MY_POSITION[7][0];
			y = MY_POSITION[7][1];
			w = 90;
			h = 75;
			rec = new int[] { MY_POSITION[7][0] + 15, MY_POSITION[7][1] - 70, 75, 55 };
			currentItem = new ITEM(this, x, y, w, h, rec, id, "dg/menu/xitong_01.n", "dg/menu/xitong_02.n", null);
			itemVec.addElement(currentItem);

			// BackGround
			id = ID_RECT;
			// The background strip is drawn once at the start of draw(), stretched to 800 by 48,
			// so it lies under every button; the main draw loop skips its id.
			x = UIConstants.UI_FULL_LEFT_X;
			y = MY_RECT_DSCD;
			w = MY_RECT_WIDTH;
			h = MY_RECT_HEIGHT;
			// An all-zero hit rectangle, so the strip takes no area of its own for presses.
			rec = new int[4];
			itemRect = new ITEM(this, x, y, w, h, rec, id, "dg/df_bkg.n", null,
					null);
			itemVec.addElement(itemRect);
			// right part

			// 隐藏按钮
			id = BTN_HIDE;
			x = Defaults.UI_W - 110;
			y = 50;
			w = 50;
			h = 50;
			// The hide button's hit area starts 10 pixels higher and is 10 pixels wider and taller
			// than its icon.
			rec = new int[] { Defaults.UI_W - 110, y - 10, w + 10, h + 10 };
			itemHide = new ITEM(this, x, y, w, h, rec, id, "dg/dt_hide.n", "dg/dt_hide_on.n", null);
			itemVec.addElement(itemHide);

			// 显示按钮
			id = BTN_SHOW;
			x = Defaults.UI_W - 50;
			y = 0;
			w = 50;
			h = 50;
			// The show button's 80-square hit area extends 30 pixels left of its 50-pixel icon.
			rec = new int[] { Defaults.UI_W - 50 - 30, y, 80, 80 };
			itemShow = new ITEM(this, x, y, w, h, rec, id, "dg/dt_show.n", "dg/dt_show_on.n", null);
			itemVec.addElement(itemShow);

			// 画质按钮
			id = BTN_QUALITY;
			// The quality button has no explicit rec; update() still reads its rec entries for
			// hit-testing.
			x = Defaults.UI_W - 295;
			y = 3;
			w = 50;
			h = 50;
			rec = null;
			itemQuality = new ITEM(this, x, y, w, h, rec, id, "dg/huazhi1.n", "dg/huazhi2.n", null);
			itemVec.addElement(itemQuality);
		}
		
        // Closes any UI 36 panel left open and starts outside fight mode, matching the three
        // quick-slot items created above.
        clearFight();
        fight = false;
	}

	/**
	 * Both this and isFight() return the same flag.
	 */
	public boolean getIsFight ()
	{
		return fight;
	}
	
	public boolean isFight() {
		return fight;
	}

	/**
	 * Stores the sprite for the second portrait and adds a SPRITE_THEM item only if none exists,
	 * so repeated calls swap the sprite but never duplicate the item. On the early return,
	 * currentItem is left on the existing portrait.
	 */
	public void addNPC(GSprite npc) {
		them = npc;

		for (int c = 0, len = itemVec.size(); c < len; c++) {
			currentItem = itemVec.elementAt(c);
			if (currentItem.id == SPRITE_THEM) {
				return;
			}
		}
		currentItem = new ITEM(this, Utils.getDip(240), Utils.getDip(1),
				Utils.getDip(150), Utils.getDip(70), null, SPRITE_THEM,
				null, null, null);
		itemVec.addElement(currentItem);
	}

	public void add(int id, int delFromMap) {

	}

	/**
	 * Removes only the first item with the id, then returns at once, so the index shift from
	 * removeElementAt never affects the loop. Removing the target portrait also drops the sprite
	 * so draw() stops using it.
	 */
	public void delById(int id) {
		for (int c = 0, len = itemVec.size(); c < len; c++) {
			currentItem = itemVec.elementAt(c);
			if (currentItem.id == id) {
				itemVec.removeElementAt(c);
				if (id == SPRITE_THEM)
					them = null;
				return;
			}
		}
	}

	/**
	 * Linear search that returns the first item with the id, or null; like the other loops it
	 * leaves currentItem on the last item examined.
	 */
	public ITEM getItemBy(int id) {
		for (int c = 0, len = itemVec.size(); c < len; c++) {
			currentItem = itemVec.elementAt(c);
			if (currentItem.id == id) {
				return currentItem;
			}
		}
		return null;
	}

	/**
	 * Draws nothing while a half-screen menu is open. With the default layer shown it draws the
	 * experience bar, the background strip, every item by its id rule, then the cooldown sweeps.
	 * Otherwise it draws only the show button, pressed or normal.
	 */
	public void draw(GL10 gl) {
		if (gameScreen.ifHalfMenu()) {
			return;
		}
		if (gameScreen.getIsShowDefault()) {
			// update() hides the fight panel whenever the default layer is not being drawn or a
			// half menu is open, so this puts it back once drawing resumes.
			if (isNeedSetFightVisible()) {
				setFightVisible(true);
			}
			// draw exp line
			drawExpLine(gl);

			// Drawn before the loop so the raised strip sits under the menu entries; it is only
			// drawn while the menu is raised or sliding.
			if (itemRect != null && isShowNine) {
				GUtils.drawBitmap(itemRect.normalImg, itemRect.x, itemRect.y,
						MY_RECT_WIDTH, MY_RECT_HEIGHT, gl);
			}
			for (int c = 0, len = itemVec.size(); c < len; c++) {
				currentItem = itemVec.elementAt(c);
				// Portrait coordinates pass through Utils.getDip and are narrowed to short before
				// drawSelected is called with the portrait images.
				if (currentItem.id == SPRITE_ME) {
					gameScreen.gameWorld.user.drawSelected(
							(short) Utils.getDip(currentItem.x),
							(short) Utils.getDip(currentItem.y), hp, mp, rwtx,
							xuetiao, arline, gl);
				} else if (currentItem.id == SPRITE_THEM) {
					// The target portrait passes null in place of the arline image, and is drawn
					// only while a sprite is set.
					if (them != null)
						them.drawSelected((short) Utils.getDip(currentItem.x),
								(short) Utils.getDip(currentItem.y), hp, mp,
								rwtx, xuetiao, null, gl);
				} else if (currentItem.id == BTN_SHOW
						|| currentItem.id == ID_RECT
						) {
					// do nothing
				} else if (currentItem.id == ID_TQ_SWITCH) {
					// The switch is drawn only while team quest is shown; heyTeam true picks
					// clickImg and false picks normalImg.
					if (isShowTeamQuest) {
						if (heyTeam)
							GUtils.drawBitmap(currentItem.clickImg,
									currentItem.x, currentItem.y, gl);
						else
							GUtils.drawBitmap(currentItem.normalImg,
									currentItem.x, currentItem.y, gl);

					}
				} else if (currentItem.id == ID_TQ_SHOW_HIDE) {
					// The image choice is inverted relative to the flag: normalImg while team
					// quest is shown, clickImg while it is hidden.
					if (isShowTeamQuest)
						GUtils.drawBitmap(currentItem.normalImg,
								currentItem.x, currentItem.y, gl);
					else
						GUtils.drawBitmap(currentItem.clickImg, currentItem.x,
									currentItem.y, gl);

				} else if (currentItem.id >= ID_BEGIN
						&& currentItem.id < SIX_BEGIN) {
					// Menu entries are drawn only while raised or animating; a null image for the
					// current state simply draws nothing.
					if(isShowNine){
						if (currentItem.active) {
							if (currentItem.clickImg != null) {
								GUtils.drawBitmap(currentItem.clickImg,
										currentItem.x, currentItem.y, gl);
							}
						} else {
							if (currentItem.normalImg != null) {
								GUtils.drawBitmap(currentItem.normalImg,
										currentItem.x, currentItem.y, gl);
							}
						}
					}
				} else if (currentItem.id == ID_MENU_RISE) {
					// Only one toggle is drawn at a time: the rise toggle while lowered, the lower
					// toggle while raised.
					if (!isRising) {
						if (currentItem.active) {
							GUtils.drawBitmap(currentItem.clickImg,
									currentItem.x, currentItem.y, gl);
						} else {
							GUtils.drawBitmap(currentItem.normalImg,
									currentItem.x, currentItem.y, gl);
						}
					}
				} else if (currentItem.id == ID_MENU_DSCD) {
					if (isRising) {
						if (currentItem.active) {
							GUtils.drawBitmap(currentItem.clickImg,
									currentItem.x, currentItem.y, gl);
						} else {
							GUtils.drawBitmap(currentItem.normalImg,
									currentItem.x, currentItem.y, gl);
						}
					}
				} else {

					// On the small layout these top buttons give way to the raised menu; this
					// matches the condition update() uses before hit-testing them.
					if (currentItem.id == BTN_QUALITY
							|| currentItem.id == ID_MAP
							|| currentItem.id == BTN_HIDE
							|| currentItem.id == ID_HUODONG
							|| currentItem.id == ID_SHANGCHENG
							|| currentItem.id == ID_VIP) {
						if (!heyBig && isShowNine)
							continue;
					} else if (currentItem.id == BTN_FIRSTBLOOD) {
						if (!heyBig && isShowNine || !GameScreen.isShowFirstBlood)
							continue;
						if (currentItem.active) {
							GUtils.drawBitmap(currentItem.clickImg,
									currentItem.x, currentItem.y, gl);
						} else {
							GUtils.drawBitmap(currentItem.normalImg,
									currentItem.x, currentItem.y, gl);
						}
					} else if(currentItem.id == ID_UC_CENTER){
						// The user-centre button is hidden in fight mode as well as on the small
						// layout with the menu raised.
						if (!heyBig && isShowNine || isFight())
							continue;
						if (currentItem.active) {
							GUtils.drawBitmap(currentItem.clickImg,
									currentItem.x, currentItem.y, gl);
						} else {
							GUtils.drawBitmap(currentItem.normalImg,
									currentItem.x, currentItem.y, gl);
						}
					} else if (currentItem.id == BTN_TEAM) {
						// The team button appears only when gw.teamList holds at least one member.
						if (gw.teamList.size() <= 0)
							continue;
					}
					if (currentItem.quickImg != null) {
						// 确定偏移量
						int ow = (ICON_QUICK_WID - (int) currentItem.normalImg.imageW) / 2;
						// Centres the 40-pixel quick icon on the button image: a 70-wide normal
						// image gives ow = (40 - 70) / 2 = -15, so the icon is drawn at x + 15.
						int oh = (ICON_QUICK_WID - (int) currentItem.normalImg.imageH) / 2;
						GUtils.drawBitmap(currentItem.quickImg, currentItem.x
								- ow, currentItem.y - oh, gl);
					}

					// Pressed drawing: a lone clickImg is drawn at the item position, while a
					// clickImg paired with a normalImg is centred over the normal image's box.
					if (currentItem.active) {
						if (currentItem.normalImg == null
								&& currentItem.clickImg != null) {
							GUtils.drawBitmap(currentItem.clickImg,
									currentItem.x, currentItem.y, gl);
						} else if (currentItem.clickImg != null
								&& currentItem.normalImg != null) {
							if (currentItem.id == ID_HUODONG
									|| currentItem.id == ID_SHANGCHENG
									|| currentItem.id == ID_VIP) {
								// The txgh halo is centred on the normal image by half the size
								// difference, and it is drawn before the pressed image so it sits
								// behind it.
								int ow = ((int) txgh.imageW - (int) currentItem.normalImg.imageW) / 2;
								int oh = ((int) txgh.imageH - (int) currentItem.normalImg.imageH) / 2;
								GUtils.drawBitmap(txgh, currentItem.x - ow,
										currentItem.y - oh, gl);
							}
							// A pressed image 80 wide over a 70-wide normal image gives ow = 5, so
							// it is drawn 5 pixels left of x and overlaps the normal footprint
							// evenly.
							int ow = ((int) currentItem.clickImg.imageW - (int) currentItem.normalImg.imageW) / 2;
							int oh = ((int) currentItem.clickImg.imageH - (int) currentItem.normalImg.imageH) / 2;
							GUtils.drawBitmap(currentItem.clickImg,
									currentItem.x - ow, currentItem.y - oh, gl);
						} else {
							// An active item without a clickImg skips the rest of the pass,
							// including its label.
							continue;
						}

					} else {
						if (currentItem.normalImg != null) {
							GUtils.drawBitmap(currentItem.normalImg,
									currentItem.x, currentItem.y, gl);
						}
						// While a new private chat blinks, the pressed chat image is drawn over
						// the normal one on alternate 15-pass spans.
						if (currentItem.id == ID_ALLCHAT) {
							if (isBlink) {
								GUtils.drawBitmap(currentItem.clickImg,currentItem.x, currentItem.y, gl);
							}
						}
					}
				}
				// A label, when present, is drawn at the item's top-left corner over its images.
				if (currentItem.str != null) {
					FontUtils.drawString(currentItem.str, currentItem.x,
							currentItem.y, Defaults.TOP_LEFT, -1, -1, gl);
				}
			}

			// Cooldown arcs are drawn last so they cover the quick-slot icons.
			drawCD(gl, 0, 0);
			return;
		}

		// hide the rest of them
		if (itemShow.active)
			GUtils.drawBitmap(itemShow.clickImg, itemShow.x, itemShow.y, gl);
		else
			GUtils.drawBitmap(itemShow.normalImg, itemShow.x, itemShow.y, gl);
	}

	/**
	 * Draws the background for double or normal experience, stretches UI loading_full over the
	 * whole bar, then covers the part not yet earned with a dark fill.
	 */
	private void drawExpLine(GL10 gl) {
		if (gw.user.shuangBeiExp) {
			GUtils.drawBitmap(jycDouble, expBkgX, expBkgY, gl);
		} else {
			GUtils.drawBitmap(jyc, expBkgX, expBkgY, gl);
		}
		GUtils.drawBitmap(UIUtils.loading_full, expMainX, expMainY, expMainW,
				expMainH, gl);

		// The product is done in long so exp * 772 cannot overflow int; exp 250 of nextExp 1000
		// gives dynX 193, leaving 579 pixels dark. nextExp is the divisor and must not be zero.
		int dynX = (int) ((long) gw.user.exp * expMainW / gw.user.nextExp);
		GUtils.fillRect(gl, expMainX + dynX, expMainY, expMainW - dynX,
				expMainH, 0xff042328);
	}
	
	public void clearExpState()
	{
	}

	/**
	 * Per-frame input and animation pass. With the default layer shown it steps the slide or
	 * hit-tests each item, updates the chat blink, then offers the second pointer to the confirm,
	 * target and quick buttons. With the layer hidden it handles only the show button.
	 */
	public void update() {
		// Leaving early here also hides the fight panel; draw() makes it visible again through
		// isNeedSetFightVisible().
		if(!gameScreen.isDrawingDefaultUI){
			setFightVisible(false);
			return;
		}
		
		isOneItemActive = false;
		if (gameScreen.ifHalfMenu()) {
			setFightVisible(false);
			return;
		}
		if (gameScreen.getIsShowDefault()) {
			// the feature bar and the chat line move only once per update
			boolean shot = true;
			// The size is re-read on each pass rather than cached.
			for (int c = 0; c < itemVec.size(); c++) {
				currentItem = itemVec.elementAt(c);
				// The show button is skipped here; it is handled only in the hidden-layer branch.
				if (currentItem.id == BTN_SHOW) {
					continue;
				}
				/* update actions */

				if (currentItem.id >= ID_BEGIN) {
					// move up , window shot
					if (isAnimNow) {
						// While animating, items at id 31 and above are moved instead of
						// hit-tested; the user-centre id 80 matches no branch, so it stays put but
						// still takes its turn at the step below.
						if (isRising) {
							if (currentItem.id < SIX_BEGIN) {
								// A menu entry counts once, on the pass where it reaches
								// MY_NINE_RISE; an entry already at or above that point is neither
								// moved nor counted.
								if (currentItem.y > MY_NINE_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_NINE_RISE) {
										currentItem.y = MY_NINE_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == ID_ALLCHAT) {
								if (currentItem.y > MY_ALLCHAT_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_ALLCHAT_RISE) {
										currentItem.y = MY_ALLCHAT_RISE;
										// The six controls and the chat button keep rec[1] in step
										// only when they reach their target, so their hit areas
										// jump to the final y; menu entries and the strip never
										// update rec.
										currentItem.rec[1] = MY_ALLCHAT_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == ID_RECT) {
								if (currentItem.y > MY_RECT_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_RECT_RISE) {
										currentItem.y = MY_RECT_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == SIX_CONFIRM) {
								if (currentItem.y > MY_CONFIRM_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_CONFIRM_RISE) {
										currentItem.y = MY_CONFIRM_RISE;
										currentItem.rec[1] = MY_CONFIRM_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == SIX_TARGET) {
								if (currentItem.y > MY_TARGET_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_TARGET_RISE) {
										currentItem.y = MY_TARGET_RISE;
										currentItem.rec[1] = MY_TARGET_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == SIX_SWITCH) {
								if (currentItem.y > MY_SWITCH_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_SWITCH_RISE) {
										currentItem.y = MY_SWITCH_RISE;
										currentItem.rec[1] = MY_SWITCH_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == SIX_QUICK0) {
								if (currentItem.y > MY_QUICK0_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_QUICK0_RISE) {
										currentItem.y = MY_QUICK0_RISE;
										currentItem.rec[1] = MY_QUICK0_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == SIX_QUICK1) {
								if (currentItem.y > MY_QUICK1_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_QUICK1_RISE) {
										currentItem.y = MY_QUICK1_RISE;
										currentItem.rec[1] = MY_QUICK1_RISE;
										riseFinished++;
									}
								}
							} else if (currentItem.id == SIX_QUICK2) {
								if (currentItem.y > MY_QUICK2_RISE) {
									currentItem.y -= ANIM_SPEED;
									if (currentItem.y <= MY_QUICK2_RISE) {
										currentItem.y = MY_QUICK2_RISE;
										currentItem.rec[1] = MY_QUICK2_RISE;
										riseFinished++;
										// count it!
									}
								}
							}
							// Because `shot` turns false after the first item's pass, the panel
							// steps once per update however many items follow, and it is counted
							// once when it arrives.
							if (gameuiFqu != null && shot) {
								if (gameuiFqu.screen_y > MY_FQU_RISE) {
									gameuiFqu.screen_y -= ANIM_SPEED;
									if (gameuiFqu.screen_y <= MY_FQU_RISE) {
										gameuiFqu.screen_y = MY_FQU_RISE;
										riseFinished++;
										// count it!
									}
								}
							}
							// The chat line offset is clamped at -90 but is not part of the
							// finished count; it is forced to -90 anyway when the animation ends.
							if (gameScreen != null && shot
									&& GameScreen.chatLineOffy > -90) {
								GameScreen.chatLineOffy -= ANIM_SPEED;
								if (GameScreen.chatLineOffy <= -90) {
									GameScreen.chatLineOffy = -90;
								}
							}
							shot = false;
							// The target count depends on fight mode because the sliding parts
							// differ: 16 without the panel and 14 with it.
							if (riseFinished >= (fight ? ANIM_NUM_FIGHT
									: ANIM_NUM_NORMAL)) {
								isAnimNow = false;
								riseFinished = 0;
								dscdFinished = 0;
								GameScreen.chatLineOffy = -90;
							}
						} else {
							// The descent mirrors the rise: each part steps down by 20 until
							// clamped at its *_DSCD value, and counts into dscdFinished once.
							if (currentItem.id < SIX_BEGIN) {
								if (currentItem.y < MY_NINE_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_NINE_DSCD) {
										currentItem.y = MY_NINE_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == ID_ALLCHAT) {
								if (currentItem.y < MY_ALLCHAT_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_ALLCHAT_DSCD) {
										currentItem.y = MY_ALLCHAT_DSCD;
										currentItem.rec[1] = MY_ALLCHAT_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == ID_RECT) {
								if (currentItem.y < MY_RECT_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_RECT_DSCD) {
										currentItem.y = MY_RECT_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == SIX_CONFIRM) {
								if (currentItem.y < MY_CONFIRM_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_CONFIRM_DSCD) {
										currentItem.y = MY_CONFIRM_DSCD;
										currentItem.rec[1] = MY_CONFIRM_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == SIX_TARGET) {
								if (currentItem.y < MY_TARGET_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_TARGET_DSCD) {
										currentItem.y = MY_TARGET_DSCD;
										currentItem.rec[1] = MY_TARGET_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == SIX_SWITCH) {
								if (currentItem.y < MY_SWITCH_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_SWITCH_DSCD) {
										currentItem.y = MY_SWITCH_DSCD;
										currentItem.rec[1] = MY_SWITCH_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == SIX_QUICK0) {
								if (currentItem.y < MY_QUICK0_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_QUICK0_DSCD) {
										currentItem.y = MY_QUICK0_DSCD;
										currentItem.rec[1] = MY_QUICK0_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == SIX_QUICK1) {
								if (currentItem.y < MY_QUICK1_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_QUICK1_DSCD) {
										currentItem.y = MY_QUICK1_DSCD;
										currentItem.rec[1] = MY_QUICK1_DSCD;
										dscdFinished++;
									}
								}
							} else if (currentItem.id == SIX_QUICK2) {
								if (currentItem.y < MY_QUICK2_DSCD) {
									currentItem.y += ANIM_SPEED;
									if (currentItem.y >= MY_QUICK2_DSCD) {
										currentItem.y = MY_QUICK2_DSCD;
										currentItem.rec[1] = MY_QUICK2_DSCD;
										dscdFinished++;
										// count it!
									}
								}
							}
							if (gameuiFqu != null && shot) {
								if (gameuiFqu.screen_y < MY_FQU_DSCD) {
									gameuiFqu.screen_y += ANIM_SPEED;
									if (gameuiFqu.screen_y >= MY_FQU_DSCD) {
										gameuiFqu.screen_y = MY_FQU_DSCD;
										dscdFinished++;
										// count it!
									}
								}
							}
							if (gameScreen != null && shot
									&& GameScreen.chatLineOffy < 0) {
								GameScreen.chatLineOffy += ANIM_SPEED;
								if (GameScreen.chatLineOffy >= 0) {
									GameScreen.chatLineOffy = 0;
								}
							}
							shot = false;
							if (dscdFinished >= (fight ? ANIM_NUM_FIGHT
									: ANIM_NUM_NORMAL)) {
								isAnimNow = false;
								riseFinished = 0;
								dscdFinished = 0;
								// The menu entries remain drawable throughout the descent and
								// vanish only here, once every part has reached its lowered
								// position.
								isShowNine = false;
								GameScreen.chatLineOffy = 0;
							}
						}
					} else {
						// && binds tighter than ||: a menu entry is skipped while the menu is
						// hidden, and the user-centre button is skipped on the small layout with
						// the menu raised, or in fight mode.
						if (currentItem.id < SIX_BEGIN && isShowNine == false
								|| currentItem.id == ID_UC_CENTER
								&& (!heyBig && isShowNine || isFight())) {
							continue;
						} else {
							// The item's own update() runs before this loop clears the release
							// point, so anything it reads from the release still sees it, while
							// later items find it cleared.
							currentItem.update();
							if (echo) {
								// A press is taken only by an inactive item whose rec contains it;
								// the press is then cleared, so no later item can claim it.
								if (PointerUtil.s_iPointerPressedX != -1
										&& PointerUtil.s_iPointerPressedY != -1) {
									if (!currentItem.active
											&& PointerUtil.isPointerInArea(
											currentItem.rec[0],
											PointerUtil.s_iPointerPressedX,
											currentItem.rec[1],
											PointerUtil.s_iPointerPressedY,
											currentItem.rec[2],
											currentItem.rec[3])) {
										currentItem.setActive(true);
										gameScreen.setVibrate(50);
										PointerUtil.s_iPointerPressedY = -1;
										PointerUtil.s_iPointerPressedX = -1;
									}
								}
							}
							// A release inside the rec is consumed even if the item was never
							// pressed, stopping later overlapping items from seeing it.
							if (PointerUtil.isPointerInArea(currentItem.rec[0],
									PointerUtil.s_iPointerReleasedX,
									currentItem.rec[1],
									PointerUtil.s_iPointerReleasedY,
									currentItem.rec[2], currentItem.rec[3])) {
								PointerUtil.s_iPointerReleasedY = -1;
								PointerUtil.s_iPointerReleasedX = -1;
							}
							if (currentItem.active) {
								isOneItemActive = true;
							}
						}
					}
					// Items at id 31 and above never reach the per-id branches below.
					continue;
				}

				// normal operations
				if (currentItem.id == BTN_FIRSTBLOOD) {
					// The first-kill button is processed only where draw() shows it: on the large
					// layout or with the menu lowered, and only while GameScreen.isShowFirstBlood
					// holds.
					if (heyBig || !isShowNine) {
						if (GameScreen.isShowFirstBlood) {
							currentItem.update();
							if (echo) {
								if (PointerUtil.s_iPointerPressedX != -1
										&& PointerUtil.s_iPointerPressedY != -1) {
									if (!currentItem.active
											&& PointerUtil.isPointerInArea(
											currentItem.rec[0],
											PointerUtil.s_iPointerPressedX,
											currentItem.rec[1],
											PointerUtil.s_iPointerPressedY,
											currentItem.rec[2],
											currentItem.rec[3])) {
										currentItem.setActive(true);
										gameScreen.setVibrate(50);
										PointerUtil.s_iPointerPressedY = -1;
										PointerUtil.s_iPointerPressedX = -1;
									}
								}
							}
							if (PointerUtil.isPointerInArea(currentItem.rec[0],
									PointerUtil.s_iPointerReleasedX,
									currentItem.rec[1],
									PointerUtil.s_iPointerReleasedY,
									currentItem.rec[2], currentItem.rec[3])) {
								PointerUtil.s_iPointerReleasedY = -1;
								PointerUtil.s_iPointerReleasedX = -1;
							}

							if (currentItem.active) {
								isOneItemActive = true;
							}
						}
					}

					continue;
				}
				if (currentItem.id == BTN_QUALITY || currentItem.id == ID_MAP
						|| currentItem.id == BTN_HIDE
						|| currentItem.id == ID_HUODONG
						|| currentItem.id == ID_SHANGCHENG
						|| currentItem.id == ID_VIP) {
					// Same visibility rule as draw(): on the small layout these buttons are inert
					// while the menu is raised.
					if (heyBig || !isShowNine) {
						currentItem.update();
						if (echo) {
							if (PointerUtil.s_iPointerPressedX != -1
									&& PointerUtil.s_iPointerPressedY != -1) {
								if (!currentItem.active
										&& PointerUtil.isPointerInArea(
										currentItem.rec[0],
										PointerUtil.s_iPointerPressedX,
										currentItem.rec[1],
										PointerUtil.s_iPointerPressedY,
										currentItem.rec[2], currentItem.rec[3])) {
									currentItem.setActive(true);
									gameScreen.setVibrate(50);
									PointerUtil.s_iPointerPressedY = -1;
									PointerUtil.s_iPointerPressedX = -1;
								}
							}
						}
						if (PointerUtil.isPointerInArea(currentItem.rec[0],
								PointerUtil.s_iPointerReleasedX,
								currentItem.rec[1],
								PointerUtil.s_iPointerReleasedY,
								currentItem.rec[2], currentItem.rec[3])) {
							PointerUtil.s_iPointerReleasedY = -1;
							PointerUtil.s_iPointerReleasedX = -1;
						}

						if (currentItem.active) {
							isOneItemActive = true;
						}
					}

					continue;
				}
				if (currentItem.id == ID_MENU_RISE) {
					// Only the toggle matching the current direction takes input, so the shared
					// hit area triggers exactly one of them.
					if (!isRising) {
						currentItem.update();
						if (echo) {
							if (PointerUtil.s_iPointerPressedX != -1
									&& PointerUtil.s_iPointerPressedY != -1) {
								if (!currentItem.active
										&& PointerUtil.isPointerInArea(
										currentItem.rec[0],
										PointerUtil.s_iPointerPressedX,
										currentItem.rec[1],
										PointerUtil.s_iPointerPressedY,
										currentItem.rec[2], currentItem.rec[3])) {
									currentItem.setActive(true);
									gameScreen.setVibrate(50);
									PointerUtil.s_iPointerPressedY = -1;
									PointerUtil.s_iPointerPressedX = -1;
								}
							}
						}
						if (PointerUtil.isPointerInArea(currentItem.rec[0],
								PointerUtil.s_iPointerReleasedX,
								currentItem.rec[1],
								PointerUtil.s_iPointerReleasedY,
								currentItem.rec[2], currentItem.rec[3])) {
							PointerUtil.s_iPointerReleasedY = -1;
							PointerUtil.s_iPointerReleasedX = -1;
						}

						if (currentItem.active) {
							isOneItemActive = true;
						}
					}
					continue;
				}
				if (currentItem.id == ID_MENU_DSCD) {
					if (isRising) {
						currentItem.update();
						if (echo) {
							if (PointerUtil.s_iPointerPressedX != -1
									&& PointerUtil.s_iPointerPressedY != -1) {
								if (!currentItem.active
										&& PointerUtil.isPointerInArea(
										currentItem.rec[0],
										PointerUtil.s_iPointerPressedX,
										currentItem.rec[1],
										PointerUtil.s_iPointerPressedY,
										currentItem.rec[2], currentItem.rec[3])) {
									currentItem.setActive(true);
									gameScreen.setVibrate(50);
									PointerUtil.s_iPointerPressedY = -1;
									PointerUtil.s_iPointerPressedX = -1;
								}
							}
						}
						if (PointerUtil.isPointerInArea(currentItem.rec[0],
								PointerUtil.s_iPointerReleasedX,
								currentItem.rec[1],
								PointerUtil.s_iPointerReleasedY,
								currentItem.rec[2], currentItem.rec[3])) {
							PointerUtil.s_iPointerReleasedY = -1;
							PointerUtil.s_iPointerReleasedX = -1;
						}

						if (currentItem.active) {
							isOneItemActive = true;
						}
					}
					continue;
				}
				if (currentItem.id == BTN_TEAM) {
					// With no team members the team button gets no update and no hit test.
					if (gw.teamList.size() > 0) {
						currentItem.update();
						if (echo) {
							if (PointerUtil.s_iPointerPressedX != -1
									&& PointerUtil.s_iPointerPressedY != -1) {
								if (!currentItem.active
										&& PointerUtil.isPointerInArea(
										currentItem.rec[0],
										PointerUtil.s_iPointerPressedX,
										currentItem.rec[1],
										PointerUtil.s_iPointerPressedY,
										currentItem.rec[2], currentItem.rec[3])) {
									currentItem.setActive(true);
									gameScreen.setVibrate(50);
									PointerUtil.s_iPointerPressedY = -1;
									PointerUtil.s_iPointerPressedX = -1;
								}
							}
						}
						if (PointerUtil.isPointerInArea(currentItem.rec[0],
								PointerUtil.s_iPointerReleasedX,
								currentItem.rec[1],
								PointerUtil.s_iPointerReleasedY,
								currentItem.rec[2], currentItem.rec[3])) {
							PointerUtil.s_iPointerReleasedY = -1;
							PointerUtil.s_iPointerReleasedX = -1;
						}

						if (currentItem.active) {
							isOneItemActive = true;
						}
					}

					continue;
				}
				// Remaining ids reach this shared path with no extra condition: both portraits,
				// auto-recover and the two team-quest controls.
				currentItem.update();
				
				if (echo) {
					if (PointerUtil.s_iPointerPressedX != -1
							&& PointerUtil.s_iPointerPressedY != -1) {
						if (!currentItem.active
								&& PointerUtil.isPointerInArea(currentItem.rec[0],
								PointerUtil.s_iPointerPressedX,
								currentItem.rec[1],
								PointerUtil.s_iPointerPressedY,
								currentItem.rec[2], currentItem.rec[3])) {
							currentItem.setActive(true);
							gameScreen.setVibrate(50);
							PointerUtil.s_iPointerPressedY = -1;
							PointerUtil.s_iPointerPressedX = -1;
						}
					}
				}
				if (PointerUtil.isPointerInArea(currentItem.rec[0],
						PointerUtil.s_iPointerReleasedX, currentItem.rec[1],
						PointerUtil.s_iPointerReleasedY, currentItem.rec[2],
						currentItem.rec[3])) {
					PointerUtil.s_iPointerReleasedY = -1;
					PointerUtil.s_iPointerReleasedX = -1;
				}
				if (currentItem.active) {
					isOneItemActive = true;
				}
			}

		/* UI_CHAT_NEW_has */
			if (gw.PRIVATE_CHAT_NEW_has) {
				chatBlinkCount++;
				if (chatBlinkCount >= CHAT_BLINK_TIME) {
					chatBlinkCount = 0;
					isBlink = !isBlink;
				}
			} else {
				chatBlinkCount = 0;
				isBlink = false;
			}

			// second pointer
			for (int c = 0; c < itemVec.size(); c++) {
				currentItem = itemVec.elementAt(c);
				if (currentItem.id == SIX_CONFIRM
						|| currentItem.id == SIX_QUICK0
						|| currentItem.id == SIX_QUICK1
						|| currentItem.id == SIX_QUICK2
						|| currentItem.id == SIX_TARGET) {
					if (echo) {
						if (PointerUtil.s_iPointerPressedX2 != -1
								&& PointerUtil.s_iPointerPressedY2 != -1) {
							// An already active item is skipped so the second touch moves on to
							// another control.
							if (currentItem.active) {
								continue;
							}

							if (PointerUtil.isPointerInArea(
									currentItem.rec[0],
									PointerUtil.s_iPointerPressedX2,
									currentItem.rec[1],
									PointerUtil.s_iPointerPressedY2,
									currentItem.rec[2], currentItem.rec[3])) {
								currentItem.setActive(true);
								gameScreen.setVibrate(50);
								PointerUtil.s_iPointerPressedY2 = -1;
								PointerUtil.s_iPointerPressedX2 = -1;
								isOneItemActive = true;
								// At most one control is pressed by the second touch per update;
								// the pass ends here without checking later items.
								return;
							}
						}
					}

				}
			}
		} else {
			// With the default layer hidden, the show button is the only item updated and
			// hit-tested, using the same press and release rules as above.
			itemShow.update();
			if (echo) {
				if (PointerUtil.s_iPointerPressedX != -1
						&& PointerUtil.s_iPointerPressedY != -1) {
					if (!itemShow.active
							&& PointerUtil.isPointerInArea(itemShow.rec[0],
							PointerUtil.s_iPointerPressedX, itemShow.rec[1],
							PointerUtil.s_iPointerPressedY, itemShow.rec[2],
							itemShow.rec[3])) {
						itemShow.setActive(true);
						gameScreen.setVibrate(50);
						PointerUtil.s_iPointerPressedY = -1;
						PointerUtil.s_iPointerPressedX = -1;
					}
				}
			}
			if (PointerUtil.isPointerInArea(itemShow.rec[0],
					PointerUtil.s_iPointerReleasedX, itemShow.rec[1],
					PointerUtil.s_iPointerReleasedY, itemShow.rec[2],
					itemShow.rec[3])) {
				PointerUtil.s_iPointerReleasedY = -1;
				PointerUtil.s_iPointerReleasedX = -1;
			}
			if (itemShow.active) {
				isOneItemActive = true;
			}
		}
	}

	/**
	 * Each case starts one action for a button id; toolBeanflag does not affect the choice. Ids
	 * with no case do nothing.
	 */
	public void doEvent(int toolBeanflag, int id) {
		switch (id) {
		// Tapping the player portrait requests the role's properties from the server through gw.
		case SPRITE_ME: {
			gw.sendGetRolePropertyMessage();
		}
			break;
		case SPRITE_THEM: {
            // Key code -5 is the same call the confirm button makes; auto-select is then turned
            // off.
            gameScreen.gameWorld.keyEvent(-5, true);
            gw.setAutoSelect(false);
		}
			break;
		case BTN_FIRSTBLOOD: {
			gameScreen.initUiFirstBlood();
		}
			break;
		case BTN_AUTORECOVER: {
			// Opens the system settings menu preset with setIndex(3, 0) and doSubEventById(-1)
			// before it is pushed as a view.
			Menu_SystemSet menu = new Menu_SystemSet(gameScreen, 1, null);
			menu.setIndex(3, 0);
			menu.doSubEventById(-1);
			gameScreen.addNewView(menu);
		}
			break;
		case ID_HUODONG: {
			this.gameScreen.gameWorld.SendActivity_Type_Message();
		}
			break;
		case ID_SHANGCHENG: {
			// The shop request is sent with isRushIntoCharge cleared first.
			gw.isRushIntoCharge = false;
			gw.sendGetGoodsPayMenuMessage();
		}
			break;
		case ID_VIP: {
			// VIP and skill open the same RoleAttributeMenu and differ only in the first setIndex
			// argument, 1 for VIP and 2 for skills.
			RoleAttributeMenu menu = new RoleAttributeMenu(gameScreen, 0, false);
			menu.setIndex(1, 0);
			menu.doSubEventById(1);
			gameScreen.addNewView(menu);
		}
			break;
		case ID_MAP: {
			gameScreen.initLittleMap();
		}
			break;
		// Hide and show only switch the default-layer flag; update() and draw() take their other
		// branch on the next frame.
		case BTN_HIDE:
			gameScreen.setIsShowDefault(false);
			break;
		case BTN_SHOW:
			gameScreen.setIsShowDefault(true);
			break;
		case BTN_QUALITY: {
			gameScreen.gameWorld.sendChangeQuality();
		}
			break;
		case BTN_TEAM: {
			gameScreen.initGongNeng();
			break;
		}
		case ID_TQ_SWITCH: {
			// Only the flag changes; draw() uses it to pick the switch image.
			heyTeam = !heyTeam;
			break;
		}
		case ID_TQ_SHOW_HIDE: {
			isShowTeamQuest = !isShowTeamQuest;
			adjustTeamQuest();
			break;
		}
		// Both toggles share this handler. Pressing rise while lowered makes isRising true and
		// starts the rise; pressing lower while raised makes it false and starts the descent, with
		// isShowNine kept true until the descent ends.
		case ID_MENU_RISE:
		case ID_MENU_DSCD: {
			isShowNine = true;
			isAnimNow = true;
			riseFinished = 0;
			dscdFinished = 0;
			isRising = !isRising;
			break;
		}
		case ID_POWER: {
			// ID_POWER opens USER_PACK and ID_PACK opens USER_PACK_TRUTH, each pushed as a new
			// view.
			USER_PACK menu = new USER_PACK(gameScreen, 1, null);
			gameScreen.addNewView(menu);
		}
			break;
		case ID_PACK: {
			USER_PACK_TRUTH menu = new USER_PACK_TRUTH(gameScreen, 1, null);
			gameScreen.addNewView(menu);
		}
			break;
		case ID_QUEST: {
			gameScreen.initRenWu();
		}
			break;
		case ID_SKILL: {
			RoleAttributeMenu menu = new RoleAttributeMenu(gameScreen, 0, false);
			menu.setIndex(2, 0);
			menu.doSubEventById(1);
			gameScreen.addNewView(menu);
		}
			break;
		case ID_RANK: {
			gw.sendSeniorityMenuListMessage();
		}
			break;

		case ID_BATTLE: {
			Menu_BattleFileld menu = new Menu_BattleFileld(gameScreen, 1, null);
			gameScreen.addNewView(menu);
		}
			break;
		case ID_SOCIAL: {
			gw.sendSocialsListMessage();
		}
			break;
		case ID_SYSTEM: {
			Menu_SystemSet menu = new Menu_SystemSet(gameScreen, 1, null);
			gameScreen.addNewView(menu);
		}
			break;
		case SIX_CONFIRM: {
			// Confirm calls initPath2 on the player, then makes the same key call and auto-select
			// change as tapping the target portrait.
			gameScreen.gameWorld.user.initPath2();
			gameScreen.gameWorld.keyEvent(-5, true);
			gw.setAutoSelect(false);
		}
			break;
		case SIX_TARGET: {
			gw.clearCaiJi();

			// The scene's sprite list is rebuilt only when the focus type was not already 0; the
			// focus is then changed and the type reset to 0.
			if (gw.changeFoucsType != 0) {
				gw.scene.initSpritesList((byte) 0);
			}
			gw.scene.changeFoceWithSprites((byte) 0);
			gw.changeFoucsType = 0;
		}
			break;
		case SIX_SWITCH: {
			// Leaving fight rebuilds the quick items and moves the switch 150 right; entering
			// fight removes them, moves the switch 150 left and opens the panel.
			if (fight) {
				clearFight();
				initUnFight();
				fight = false;
			} else {
				clearUnFight();
				initFight();
				fight = true;
			}

		}
			break;
		case SIX_QUICK0:
		case SIX_QUICK1:
		case SIX_QUICK2: {
			// The misc flag is reset before the slot's key code is sent, so QUICK2 (55) uses
			// keySet[2], '3'.
			gw.quickUse_Skill_Misc = 0;
			gw.keyEvent(keySet[id - SIX_QUICK0], true);
		}
			break;

		case ID_ALLCHAT: {
			// The chat view opens at layer 4, with a flag telling it whether a new private chat is
			// waiting.
			GameScreen.LIAOTIAN_LAYER = 4;
			if (gw.PRIVATE_CHAT_NEW_has) {
				gameScreen.initLiaoTian(true);
			} else {
				gameScreen.initLiaoTian(false);
			}
		}
			break;
		case ID_UC_CENTER: {
			// Rechecked here so the user-centre action runs only on the UC channel.
			if(isUCChannel){
				ConfigManager.getInstance().openUCCenter();
			}
		}
			break;
		}

	}

	/**
	 * Same state change as the menu toggle event: each call reverses the direction and restarts
	 * the slide from zero counts.
	 */
	public void upNineMenu() {
		isShowNine = true;
		isAnimNow = true;
		riseFinished = 0;
		dscdFinished = 0;
		isRising = !isRising;

	}

	// the func to deal with TeamQuest showing
	public void adjustTeamQuest() {
		// While shown, the switch gets a 150-wide hit area and the toggle sits at 175; while
		// hidden, the switch width becomes -1 and the toggle moves to 20, with rec[0] kept equal
		// to x.
		if (isShowTeamQuest) {
			itemTqSwitch.rec[2] = 150;
			itemTqShowHide.x = 175;
			itemTqShowHide.rec[0] = 175;
		} else {
			itemTqSwitch.rec[2] = -1;
			itemTqShowHide.x = 20;
			itemTqShowHide.rec[0] = 20;
		}
	}

	/**
	 * Leaves fight mode the same way the switch button does, and does nothing when not in fight.
	 */
	private void closeFight() {
		if (fight) {
			clearFight();
			initUnFight();
			fight = false;
		}
	}

	// 快捷按钮的冷却显示
	public void drawCD(GL10 gl, int ofx, int offy) {
		// Draws a shaded sweep over each of the three quick slots, boxed from 60 square inset by 8
		// and 7 from the item's rec origin. In fight mode the quick items are null and are
		// skipped.
		final int temp = 0;
		final int w = 60;
		final int h = 60;
		final int off_x = 8;
		final int off_y = 7;
		for (int c = 0; c < 3; c++) {
			if (c == 0) {
				currentItem = itemQuick0;
			} else if (c == 1) {
				currentItem = itemQuick1;
			} else if (c == 2) {
				currentItem = itemQuick2;
			} else {
				currentItem = null;
			}
			if (currentItem == null) {
				continue;
			}

			int quickIndex = c;
			// The arc's origin comes from rec, so it follows the rec[1] updates made during the
			// slide.
			int x = currentItem.rec[0];
			int y = currentItem.rec[1];
			// Slot type 2 uses the world's normal-attack cooldown; the other tests run only when
			// it is not type 2, in the order shown.
			if (gw.quickUse1[quickIndex].type == 2) {
				if (gw.normalAttack.QUICK_SKILL_CDTIME < gw.normalAttack.QUICK_SKILL_CD) {		
					// 0x88 in the top byte with zero in the rest gives a part-transparent black
					// sweep.
					GUtils.setColor(0x88 << 24);
					// The sweep starts at 270 and is negative: CDTIME 30 of CD 120 gives 30 * 360
					// / 120 - 360 = -270, three quarters shaded, shrinking to nothing as CDTIME
					// reaches CD.
					GUtils.drawArc(
							gl,
							new RectF(x + ofx + temp + off_x, y + offy + temp
									+ off_y, x + ofx + w + 0 - off_x, y + offy
									+ h + 0 - off_y),
							270,
							gw.normalAttack.QUICK_SKILL_CDTIME * 360
									/ gw.normalAttack.QUICK_SKILL_CD - 360,
							true);
				}
			} else if (gw.testQuickAction((byte) quickIndex) == 0) {
				// This cast to RoleQuickUse is reached only when testQuickAction returns 0 for the
				// slot.
				RoleQuickUse roleSkill = (RoleQuickUse) gw.quickUse1[quickIndex];
				if (roleSkill.QUICK_SKILL_CDTIME < roleSkill.QUICK_SKILL_CD) {
					GUtils.setColor(0x88 << 24);
					GUtils.drawArc(
							gl,
							new RectF(x + ofx + temp + off_x, y + offy + temp
									+ off_y, x + ofx + w + 0 - off_x, y + offy
									+ h + 0 - off_y),
							270,
							roleSkill.QUICK_SKILL_CDTIME * 360
									/ roleSkill.QUICK_SKILL_CD - 360, true);

				}
			} else if (gw.quickUse1[quickIndex].type == 3) {
				// Misc items use a fixed 20-tick cooldown: a tick of 5 gives 5 * 360 / 20 - 360 =
				// -270.
				if (gw.miscQuickUseTick < 20) {
					GUtils.setColor(0x88 << 24);
					GUtils.drawArc(
							gl,
							new RectF(x + ofx + temp + off_x, y + offy + temp
									+ off_y, x + ofx + w + 0 - off_x, y + offy
									+ h + 0 - off_y), 270,
							gw.miscQuickUseTick * 360 / 20 - 360, true);
				}
			} else if (gw.quickUse1[quickIndex].QUICK_SKILL_ID == 18
					|| gw.quickUse1[quickIndex].QUICK_SKILL_ID == 19) {
				// Drug slots with skill id 18 or 19 use an angle precomputed by gameScreen, and no
				// colour is set on this path before the arc is drawn.
				if (gameScreen.isDrawDrugCd) {
					GUtils.drawArc(
							gl,
							new RectF(x + ofx + temp + off_x, y + offy + temp
									+ off_y, x + ofx + w + 0 - off_x, y + offy
									+ h + 0 - off_y), 270,
							gameScreen.drugCdAngle, true);
				}
			}
		}
	}

	/**
	 * Recreates the three quick-slot items at their raised or lowered y, according to isShowNine,
	 * and appends them to the end of itemVec, so they draw and take presses after every older
	 * item. It then moves the switch 150 pixels right.
	 */
	private void initUnFight() {
		int id = SIX_QUICK0;
		int x = Defaults.UI_W - 60;
		int y = isShowNine ? MY_QUICK0_RISE : MY_QUICK0_DSCD;
		int w = 70;
		int h = 70;
		int rec[] = null;
		itemQuick0 = new ITEM(this, x, y, w, h, rec, id, "dg/jnk.n",
				"dg/jnk-2.n", "");
		itemQuick0.setQuickImg(getSkillImg(true, 0));
		itemVec.addElement(itemQuick0);

		id = SIX_QUICK1;
		x = Defaults.UI_W - 85;
		y = isShowNine ? MY_QUICK1_RISE : MY_QUICK1_DSCD;
		w = 70;
		h = 70;
		rec = null;
		itemQuick1 = new ITEM(this, x, y, w, h, rec, id, "dg/jnk.n",
				"dg/jnk-2.n", "");
		itemQuick1.setQuickImg(getSkillImg(true, 1));
		itemVec.addElement(itemQuick1);

		id = SIX_QUICK2;
		x = Defaults.UI_W - 155;
		y = isShowNine ? MY_QUICK2_RISE : MY_QUICK2_DSCD;
		w = 70;
		h = 70;
		rec = null;
		itemQuick2 = new ITEM(this, x, y, w, h, rec, id, "dg/jnk.n",
				"dg/jnk-2.n", "");
		itemQuick2.setQuickImg(getSkillImg(true, 2));
		itemVec.addElement(itemQuick2);

		// x and rec[0] are shifted together so the switch's image and hit area stay aligned.
		itemSwitch.x = itemSwitch.x + 150;
		itemSwitch.rec[0] = itemSwitch.rec[0] + 150;
	}
	
    /**
     * Only acts in fight mode; it looks up the panel by UI id 36 and does nothing if gameScreen
     * holds none.
     */
    private void setFightVisible(boolean isvisible)
    {
    	if(fight)
    	{
    		FIGHT_QUICK_USE fqu = (FIGHT_QUICK_USE)gameScreen.getUiById(36);
    		if(fqu != null)
    		{
    			fqu.setVisible(isvisible);
    		}
    	}
    }
    
    /**
     * True only in fight mode with a UI 36 panel present but hidden, which is the state draw()
     * restores.
     */
    private boolean isNeedSetFightVisible()
    {
    	if(fight)
    	{
    		FIGHT_QUICK_USE fqu = (FIGHT_QUICK_USE)gameScreen.getUiById(36);
    		if(fqu != null && !fqu.isVisible())
    		{
    			return true;
    		}
    	}
    	return false;
    }

	/**
	 * Closes UI 36 through gameScreen and drops the local handle, so the slide steps in update()
	 * skip the panel.
	 */
	private void clearFight() {
		gameScreen.closeScreenUI(36);
		gameuiFqu = null;
	}

	/**
	 * Removes the three quick items from itemVec by id and nulls their handles; drawCD() then
	 * skips all three slots.
	 */
	private void clearUnFight() {
		delById(SIX_QUICK0);
		delById(SIX_QUICK1);
		delById(SIX_QUICK2);

		itemQuick0 = null;
		itemQuick1 = null;
		itemQuick2 = null;
	}

	/**
	 * Moves the switch 150 left, then creates the panel at the right edge, 150 by 270, at the
	 * raised or lowered y, with id 36 so it matches the lookups above.
	 */
	private void initFight() {
		itemSwitch.x = itemSwitch.x - 150;
		itemSwitch.rec[0] = itemSwitch.rec[0] - 150;

		gameuiFqu = new FIGHT_QUICK_USE(
				gameScreen, 
				Utils.getDip(Defaults.UI_W - 150), 
				Utils.getDip(isShowNine ? MY_FQU_RISE : MY_FQU_DSCD), 
				Utils.getDip(150),
				Utils.getDip(270), 
				36, 
				-1, 
				null);
		// The panel is initialised before gameScreen takes it as a view.
		gameuiFqu.init();
		gameScreen.addNewView(gameuiFqu);
	}

	/**
	 * Returns the switch's live rec array, not a copy, so changes made by either side are seen by
	 * the other.
	 */
	public int[] getSwitchLocation() {
		return itemSwitch.rec;
	}

	// 刷新快捷图标
	public void refreshQuick123() {
		// Refreshes the icon of each quick item from slots 0 to 2 by id offset, then rebuilds the
		// quick controls for the current mode.
		for (int c2 = 0, len = itemVec.size(); c2 < len; c2++) {
			ITEM it = (ITEM) itemVec.elementAt(c2);
			if (it.id == SIX_QUICK0 || it.id == SIX_QUICK1
					|| it.id == SIX_QUICK2) {
				it.setQuickImg(getSkillImg(true, it.id - SIX_QUICK0));
			}
		}
		refreshQuickUse();
	}

	/**
	 * Both branches leave the switch where it was. Out of fight, initUnFight() adds 150 and this
	 * subtracts 150. In fight, this adds 150 and initFight() subtracts 150 while the panel is
	 * recreated.
	 */
	public void refreshQuickUse() {
		if (!fight) {
			clearUnFight();
			initUnFight();
			// 恢复到原位
			itemSwitch.x = itemSwitch.x - 150;
			itemSwitch.rec[0] = itemSwitch.rec[0] - 150;
			fight = false;
		} else {
			clearFight();
			// 先将切换按钮换位置
			itemSwitch.x = itemSwitch.x + 150;
			itemSwitch.rec[0] = itemSwitch.rec[0] + 150;

			initFight();
			fight = true;
		}
	}

	public GLClip getSkillImg(boolean misc, int index) {
		// With misc true the index is used as is; with misc false it is offset by 30, so index 2
		// reads gw.quickUse1[32].
		int start;
		if (misc) {
			start = 0;
		} else {
			start = 30;
		}
		int skillSlot = index + start;

		GLClip transImg = null;

		// Icon choice by slot type: types 0, 1, 3, 4 and 5 look up quickIconH by the slot's icon
		// id as a string, while type 2 uses the weapon in outFitOn[4].
		if (gw.quickUse1[skillSlot].type == 0) {
			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[skillSlot].QUICK_SKILL_ICONID));
		} else if (gw.quickUse1[skillSlot].type == 1) {
			gw.pack.getDrugIconIdByDrugId(gw.quickUse1[skillSlot].QUICK_SKILL_ID);

			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[skillSlot].QUICK_SKILL_ICONID));
		} else if (gw.quickUse1[skillSlot].type == 2) {
			// With no item in outFitOn[4], the attack slot shows Defaults.defaultAttack.
			if (gw.user.outFitOn[4] == null) {
				transImg = Defaults.defaultAttack;
			} else {
				transImg = (GLClip) gw.quickIconH.get(String
						.valueOf(gw.user.outFitOn[4].iconId));
			}
		} else if (gw.quickUse1[skillSlot].type == 3
				|| gw.quickUse1[skillSlot].type == 5) {

			gw.pack.getMiscNumById(gw.quickUse1[skillSlot].QUICK_SKILL_ID);

			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[skillSlot].QUICK_SKILL_ICONID));
		} else if (gw.quickUse1[skillSlot].type == 4) {
			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[skillSlot].QUICK_SKILL_ICONID));
		}
		// Any other slot type, or an icon id missing from quickIconH, gives null.
		return transImg;
	}

	/**
	 * Same icon rules as getSkillImg(), but the gw.quickUse1 index comes from
	 * getSkillIndex(slotIndex).
	 */
	public GLClip getSkillImgByIndex(int slotIndex) {
		int index = getSkillIndex(slotIndex);
		GLClip transImg = null;

		if (gw.quickUse1[index].type == 0) {
			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[index].QUICK_SKILL_ICONID));
		} else if (gw.quickUse1[index].type == 1) {
			gw.pack.getDrugIconIdByDrugId(gw.quickUse1[index].QUICK_SKILL_ID);

			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[index].QUICK_SKILL_ICONID));
		} else if (gw.quickUse1[index].type == 2) {
			if (gw.user.outFitOn[4] == null) {
				transImg = Defaults.defaultAttack;
			} else {
				transImg = (GLClip) gw.quickIconH.get(String
						.valueOf(gw.user.outFitOn[4].iconId));
			}
		} else if (gw.quickUse1[index].type == 3
				|| gw.quickUse1[index].type == 5) {

			gw.pack.getMiscNumById(gw.quickUse1[index].QUICK_SKILL_ID);

			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[index].QUICK_SKILL_ICONID));
		} else if (gw.quickUse1[index].type == 4) {
			transImg = (GLClip) gw.quickIconH.get(String
					.valueOf(gw.quickUse1[index].QUICK_SKILL_ICONID));
		}
		return transImg;
	}

	public int getSkillIndex(int slot) {
		int start;
		// Maps a slot to a quick-use index in groups of eight: slot 5 gives 5, slot 10 gives 30 +
		// 2 = 32, and slot 17 gives 38 + 1 = 39.
		if (slot < 8) {
			start = 0;
		} else if (slot > 15) {
			start = 38;
		} else {
			start = 30;
		}
		int qIndex = start + slot % 8;
		return qIndex;
	}

	public void release() {
		// Drops every handle and empties itemVec, then nulls it and MY_POSITION; after this,
		// update(), draw() or any item lookup would dereference null, so no call may follow.
		itemHide = null;
		itemShow = null;
		itemQuality = null;
		itemRect = null;
		itemTqSwitch = null;
		itemTqShowHide = null;
		itemTarget = null;
		itemConfirm = null;
		itemQuick0 = null;
		itemQuick1 = null;
		itemQuick2 = null;
		itemSwitch = null;
		gameuiFqu = null;

		MY_POSITION = null;
		itemVec.removeAllElements();
		itemVec = null;
	}
}
