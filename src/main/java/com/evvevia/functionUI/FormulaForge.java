/*
 * Builds a forge confirmation panel. init() first adds a close button and a scrolling title. It
 * then lays out two background images, a read-only goods box for gameWorld.createGoods[0], a forge
 * button, a colored list of required materials, and name and level labels. After building all of
 * that it calls gameWorld.daZaoRelease(). doEvent sends the close id to closeSelf, and sends the
 * button id to a confirmation alert whose confirmation sends the forge request built from tuzhiId
 * and posId. processMessage closes screen UI 106 after message 151 when the forge succeeded.
 * gameWorld's forge data must be filled before init() runs.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_GoodBox;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 图纸UI
 */
public class FormulaForge extends GameUi {
	/**
	 * Set by setOnbody to onbody (1) or inPack (0).
	 */
	byte onBodyOrNot;//在身上还是在背包里
	/**
	 * Sent as the last argument of the forge request in handleForge, so it must be set before the
	 * player confirms.
	 */
	public byte posId;//传过来的位置ID

	RoleGoods roleGoods_old;//身上的物品
	RoleGoods roleGoods_new;//打造出来的物品
	/**
	 * Widget ids are offsets from 5, giving 6 to 14. doEvent matches the byte-cast event id
	 * against ID_EXIT (13) and ID_BTN_FUNCTION (14).
	 */
	private final byte ID_START = 5;
	private final byte ID_TITLE_FUNC =(byte)(ID_START+1);
	private final byte ID_BOX = (byte)(ID_START+2);
	private final byte ID_NAME = (byte)(ID_START+3);
	private final byte ID_LEVEL = (byte)(ID_START+4);
	private final byte ID_EQUIP_BKG = (byte)(ID_START+5);
	private final byte ID_MATERIAL_BKG = (byte)(ID_START+6);
	private final byte ID_DETAIL = (byte)(ID_START+7);
	private final byte ID_EXIT = (byte)(ID_START+8);
	private final byte ID_BTN_FUNCTION = (byte)(ID_START+9);

	// UI 参考系数
	int off_h = 10;// 水平偏移
	int off_v = 10;  // 竖直偏移
	int gap_h = 10;	// 水平间隔
	int gap_v = 10;	// 竖直间隔
	int title_h = 30; // 标题高
	int button_h = 50;
	int button_w = 100;

	// 内部参考系
	private int fix_x, fix_y;
	/**
	 * 装备矩阵的左上X坐标
	 */
	private int matrX;
	/**
	 * 装备矩阵的左上y坐标
	 */
	private int matrY;
	/**
	 * 装备矩阵的宽度
	 */
	private int matrW;
	/**
	 * 装备矩阵的高度
	 */
	private int matrH;
	/**
	 * 装备矩阵每个UITextBox item的高度
	 */
	private int matrPerh;
	
	/**
	 * 打造物品详情的左上X坐标
	 */
	private int descX;
	/**
	 * 打造物品详情的左上Y坐标
	 */
	private int descY;
	/**
	 * 打造物品详情的宽度
	 */
	private int descW;
	/**
	 * 打造物品详情的高度
	 */
	private int descH;
	
	
	/*物品名称的X坐标*/
	private int nameX;
	/*物品名称的Y坐标*/
	private int nameY;
	/*物品名称的宽度*/
	private int nameW;
	/*物品名称的高度*/
	private int nameH;
	
	final byte onbody = (byte)1;
	final byte inPack = (byte)0;
	GameScreen gs;
	GameWorld gameWorld;
	/**
	 * vs must be a GameScreen, because the cast throws otherwise. All content positions derive
	 * from fix_x and fix_y. For example, matrX = -180+268 = 88, matrY = 50+190 = 240, and nameX =
	 * 160, nameY = 114.
	 */
	public FormulaForge(AbstractView vs, int x, int y, int w, int h, int layer, int pointLayer, String name) {
		super(vs, x, y, w, h, layer, pointLayer, name);
		this.gs = (GameScreen) vs;
		gameWorld = gs.gameWorld;
		fix_x = -180;
		fix_y = 50;

		matrX = fix_x+268;
		matrY = fix_y+190;
		matrW = 224;
		matrH = Defaults.sfh;
		matrPerh = Defaults.sfh;
		// The material list box starts at the same origin as the matrix and is five text rows
		// high.
		descX = matrX;
		descY = matrY;
		descW = 224;
		descH = Defaults.sfh*5;
		nameX = fix_x+340;
		nameY = fix_y+64;
		nameW = 220;
		nameH = Defaults.sfh;
	}
	/**
	 * 设定图片所处位置 在身上还是在背包里(true, false)
	 */
	public void setOnbody(boolean isonBody) {
		if (isonBody) {
			onBodyOrNot = onbody;
		} else {
			onBodyOrNot = inPack;
		}
	}
	
	public void setPosId(byte posId) {
		this.posId = posId;
	}
	
	/**
	 * 初始化 
	 */
	public void init() {
		// The title and exit widgets are added before the content widgets.
		initTitleAndExit();
		initContent();
	}

	private void initTitleAndExit() {
		// 关闭按钮
		UI_EXIT exit = new UI_EXIT(this);
		// The close button's position and size go through Utils.getDip. The content widgets below
		// pass raw values.
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY), 
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), ID_EXIT, 
				pointer_layer+1, false ,true);
		exit.echoEnd = true;
		addNewView(exit);
		
		// title
		UI_TitleBar titlebar = new UI_TitleBar(this);
		titlebar.setItemProperty(Utils.getDip(136), Utils.getDip(40), Utils.getDip(175), Utils.getDip(24),
				ID_TITLE_FUNC, pointer_layer, false, false);
		titlebar.setScrollTitle("图纸打造", 0xFFFFC700);
		addNewView(titlebar);
	}

	private void initBack(int x,int y,int w,int h) {
	}

	private void initContent() {
		// 装备背景
		UI_ImageBox equip_bkg = new UI_ImageBox(this);
		int equip_bkg_x = fix_x+252;
		int equip_bkg_y = fix_y+55;
		int equip_bkg_w = 254;
		int equip_bkg_h = 72;
		GLClip bkg = GUtils.createImage("dg/rf_equip_bkg.n");
		equip_bkg.setItemProperty(equip_bkg_x, equip_bkg_y,equip_bkg_w,equip_bkg_h,
				ID_EQUIP_BKG, pointer_layer-1, false, false);
		equip_bkg.setSelfProperty(bkg, false, -1);
		addNewView(equip_bkg);
		// 新装备
		UI_GoodBox goodBox_new = new UI_GoodBox(this);
		int new_x = fix_x+262;
		int new_y = fix_y+58;
		int new_w = 69;
		int new_h = 69;
		
		goodBox_new.setItemProperty(new_x, new_y, new_w, new_h, ID_BOX, pointer_layer, false, false);
		// 设置装备格子能够显示的物品
		goodBox_new.setSelfProperty(gameWorld.createGoods[0], -1, 0, 0);
		goodBox_new.setCanMoveGood(false);
		addNewView(goodBox_new);
		// 材料背景
		UI_ImageBox matr_bkg = new UI_ImageBox(this);
		int matr_bkg_x = fix_x+252;
		int matr_bkg_y = fix_y+145;
		int matr_bkg_w = 254;
		int matr_bkg_h = 203;
		bkg = GUtils.createImage("dg/rf_matr_bkg.n");
		matr_bkg.setItemProperty(matr_bkg_x, matr_bkg_y,matr_bkg_w,matr_bkg_h,
				ID_MATERIAL_BKG, pointer_layer-1, false, false);
		matr_bkg.setSelfProperty(bkg, false, -1);
		addNewView(matr_bkg);
		// FORMULA
		UI_Button upgrade = new UI_Button(this);
		int upgrade_w = 81;
		int upgrade_h = 47;
		// Centers the button horizontally. For example, w = 480 gives (480-81)>>1 = 199.
		int upgrade_x = (w-upgrade_w)>>1;
		int upgrade_y = fix_y+360;
		upgrade.setItemProperty(upgrade_x, upgrade_y, upgrade_w, upgrade_h, ID_BTN_FUNCTION, pointer_layer, true, true);
		GLClip imgA = GUtils.createImage("dg/py_dazao_01.n");
		GLClip imgB = GUtils.createImage("dg/py_dazao_02.n");
		upgrade.setNewImg(imgA, imgB);
		addNewView(upgrade);
		
		
		// Both arrays have one slot per required material. j advances with i, so each material
		// fills the slot of its own index.
		String[] names = new String[gameWorld.numberOfNeedGoods];
		int[] colors = new int[gameWorld.numberOfNeedGoods];
		
		int j=0;
		
		for (int i = 0; i < gameWorld.numberOfNeedGoods; i++) {
			// The count shown is 2*num + balanceOfNeedGoods[i] + balanceOfNeedGoods1[i]. For
			// example, num 3 with balances -1 and 0 shows "name : 5/3".
			int has = gameWorld.needGoods[i].num
					+ gameWorld.balanceOfNeedGoods[i]
					+(gameWorld.needGoods[i].num
					+gameWorld.balanceOfNeedGoods1[i]);
			names[j] = gameWorld.needGoods[i].name + " : " + has
					+ "/" + gameWorld.needGoods[i].num;
			// A line turns red only when num plus both balances is below zero. With num 3 and
			// balances -1 and 0 the sum is 2, so the line stays white.
			if (gameWorld.needGoods[i].num
					+ gameWorld.balanceOfNeedGoods[i]
					+gameWorld.balanceOfNeedGoods1[i]<0) {
				colors[j] = 0xFFFF4141;
			} else {
				colors[j] = 0xFFFFFFFF;
			}
			j++;
		}
		UI_TextBox uiTb = new UI_TextBox(this);
		uiTb.setItemProperty(descX, descY, descW, descH, ID_DETAIL, pointer_layer, false, false);
		// The list box receives the prepared names and colors. Nulling the locals afterwards only
		// drops this method's references.
		uiTb.setSelfProperty(null, -1, names, colors);
		uiTb.setBackImg((GLClip) null);
		uiTb.echoEnd = true;
		addNewView(uiTb);
		
		// 显示装备名称
		String equipName = gameWorld.createGoods[0].getUpGradeName();  //get the eq info
		String equipLevel = String.valueOf(gameWorld.createGoods[0].limitUseLevel)+"级";
		// The item's color field indexes CommonConstants.QUALITYCOLOR, so a value outside that
		// array throws.
		int equipColor = CommonConstants.QUALITYCOLOR[gameWorld.createGoods[0].color];
		UI_StringItem uiSi = new UI_StringItem(this);
		uiSi.setItemProperty(nameX, nameY, nameW, nameH, ID_NAME , pointer_layer, false, false);
		uiSi.setSelfProperty(equipName, equipColor, true, false, -1, false);
		uiSi.setBackImage((GLClip)null);
		uiSi.setCenter(false);		
		addNewView(uiSi);
		
		UI_StringItem uiSi1 = new UI_StringItem(this);
		// The level label sits one text row (matrPerh) below the name label and uses the same
		// quality color.
		uiSi1.setItemProperty(nameX, nameY+matrPerh, nameW, nameH, ID_LEVEL , pointer_layer, false, false);
		uiSi1.setSelfProperty(equipLevel, equipColor, true, false, -1, false);
		uiSi1.setBackImage((GLClip)null);
		uiSi1.setCenter(false);		
		addNewView(uiSi1);
		
		names=null;
		colors=null;
		// Called last, after every read of createGoods and the needGoods tables in this method.
		gameWorld.daZaoRelease();
	}

	private void initCompare(int x,int y,int w,int h) {
	}
	private void initMaterial(int x,int y,int w,int h) {
	}
	/**
	 * 穿的装备
	 * @param roleGoods
	 */
	public void setRoleGoodsOld(RoleGoods roleGoods) {
		this.roleGoods_old = roleGoods;
	}
	
	/**
	 * 打造完的装备
	 * @param roleGoods
	 */
	public void setRoleGoodsNew(RoleGoods roleGoods) {
		this.roleGoods_new = roleGoods;
	}

	/**
	 * Used by handleExplain to prefix the description text shown in a text box.
	 */
	private String getExplain() {
		return "图纸描述：" + gameWorld.descriptionOfGoods;
	}

	/**
	 * @param type
	 *            : 事件类型
	 * @param id
	 *            : 每个widget 的ID
	 * @param action
	 *            : 对应该widget的某个事件            
	 */
	@Override
	public void doEvent(int type, int id, int action) {
		// The id is cast to byte so it can match the byte id constants in the switch.
		byte temp_id = (byte) id;
		switch (temp_id) {
		case ID_EXIT:
			handleExit();
			break;
		case ID_BTN_FUNCTION:
			popupMenu();
			break;
		default:
			break;
		}
	}

	/**
	 * 处理离开按钮
	 */
	private void handleExit() {
		closeSelf();
	}

	
	/**
	 * 处理图纸
	 */
	private void handleFormula() {
	}
	@Override
	public void alertConfirmed(int type){
		super.alertConfirmed(type);
		handleForge();
		
	}
	/**
	 * 弹出菜单
	 */
	private void popupMenu(){
		// Passing this to addAlertOnScreen is what routes the confirmation back to alertConfirmed.
		FrontAlertMessage fa=new FrontAlertMessage();
		fa.alert="是否确定进行打造？";
		fa.type=-1;
		fa.menu_type=0;
		gs.addAlertOnScreen(fa,this);
	}
	/**
	 * 处理打造
	 */
	private void handleForge() {
		// Clears isNpcDaZao before sending the request with the design id, a 0 byte and posId.
		gameWorld.isNpcDaZao=false;
		gameWorld.sendNpcFunctionDaZaoMessage(gameWorld.tuzhiId,(byte)0,posId);
	}

	/**
	 * 查看预览
	 */
	private void handlePreView() {
			// Sends the detail request only when createGoods and its first element are present.
			if(gameWorld.createGoods!=null && gameWorld.createGoods[0]!=null)
				gameWorld.sendGoodsDetail1Message(gameWorld.createGoods[0]);
	}

	/**
	 * 打开图纸说明窗口
	 */
	private void handleExplain() {
		gs.addTextBox(getExplain());
	}

	/**
	 * Only message 151 is acted on. Screen UI 106 closes only when isSuitCreateSucess is set;
	 * otherwise the panel stays open.
	 */
	public void processMessage(int message) {
		// 打造成功后关闭界面
		if(message==151){
			if(gameWorld.isSuitCreateSucess){
				gs.closeScreenUI(106);
			}
		}
	}
	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
	}
}
