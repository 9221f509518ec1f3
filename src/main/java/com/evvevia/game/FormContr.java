/*
 * A full-screen input dialog that stacks a title bar, a divider line and a set of prompt, input
 * and button rows, chosen by a numeric form type. The inner widget classes (StringItem, TextField,
 * TextField_horizon, ChoiceGroup) each lay themselves out at the shared cursor content_y, register
 * their child views with the outer form and move the cursor down. The order in which they are
 * created is therefore their order on screen. Command buttons are the exception and sit at a fixed
 * height. doEvent reacts to the OK and cancel buttons by reading the built fields for the current
 * type, validating them, and then calling GameScreen or its game world before closing the form.
 */
package com.evvevia.game;

import com.evvevia.gl.GLClip;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_PushList;
import com.evvevia.ui.UI_Super;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

/**
 * typeN decides which rows exist and how doEvent handles OK. The first constructor builds its rows
 * in its own switch, while the title-only constructors delegate to init().
 */
public class FormContr extends GameUi {
	
	/**
	 * Form type codes, passed in as typeP or typeN. Their numbers follow no declaration order, so
	 * always compare against the named constant.
	 */
	public static final byte TYPE_PRIVATE  	= 2;	// 私聊

	public static final byte ENTER_SECURITY_PW  	= 33;	// 输入安全密码
	public static final byte ENTER_GANG_SEARCH  	= 34;	// 输入帮派搜索
	public static final byte TYPE_WEIBO_BIND = 35;//微博绑定
	public static final byte TYPE_MODIFYROLE = 36 ;
	
	public static final byte TYPE_SAFETY_LOCK = 37 ;
	
	/**
	 * The view IDs of the two buttons. Command gives its inner UI_Button one of these as subId,
	 * and doEvent tells OK from cancel by comparing against them.
	 */
	private final byte ID_btn_cancel		= 0;
	private final byte ID_btn_ok			= 1;
	private final byte ID_btn_email			= 50;
	
	/**
	 * Label IDs for text rows. Each is used together with the matching input ID and the
	 * ID_textfiled row ID when a TextField is built.
	 */
	private final byte ID_text_1 			= 2;
	private final byte ID_text_2 			= 3;
	private final byte ID_text_3 			= 4;
	private final byte ID_text_4			= 5;
	private final byte ID_text_5			= 6;
	private final byte ID_text_6			= 7;
	
	private final byte ID_item_des			= 8;
	private final byte ID_item_des2			= 51;
	
	private final byte ID_choice1			= 9;
	private final byte ID_choice2			= 10;
	private final byte ID_item_lable		= 11;
	/**
	 * Input-box IDs. TextField.getString finds its box through getItemById with this ID, so each
	 * field on one form needs its own input ID.
	 */
	private final byte ID_input_1			= 12;
	private final byte ID_input_2			= 13;
	private final byte ID_input_3			= 14;
	private final byte ID_input_4			= 15;
	private final byte ID_input_5			= 16;
	private final byte ID_input_6			= 17;

	private final byte ID_textfiled_1		= 18;
	private final byte ID_textfiled_2		= 19;
	private final byte ID_textfiled_3		= 20;
	private final byte ID_textfiled_4		= 21;
	private final byte ID_textfiled_5		= 22;
	private final byte ID_textfiled_6		= 23;

	private final byte ID_command_caml		= 24;
	private final byte ID_command_ok		= 25;
	
	private final byte ID_choice_self_1		= 26;
	private final byte ID_choice_self_2		= 27;
	private final byte ID_choice_item_1		= 28;
	private final byte ID_choice_item_2		= 29;
	
	private final byte ID_stringItem_self_1	= 30;
	private final byte ID_stringItem_item_1	= 31;
	
	private final byte ID_stringItem_self_2	= 52;
	private final byte ID_stringItem_item_2	= 53;
	private final byte ID_image_line		= 54;
	private final byte ID_TEXT				= 55;

	public static final byte TYPE_CHANAL	= 1;// 频道聊天
	public static final byte TYPE_TEAM	= 3; // 组队
	public static final byte TYPE_GRUP	= 4;// 邀请好友
	public static final byte TYPE_ADD_FRIEND	= 5; // 添加好友
	public static final byte TYPE_ADD_BLACKLIST	= 6;//添加黑名单
	public static final byte TYPE_BROTHER_FIRSTNAME	= 7;// 结义名字
	public static final byte TYPE_EMAIL	= 8; // 发邮件
	public static final byte TYPE_AUCTION	= 9; // 拍卖
	public static final byte TYPE_GANG_MESSAGE	= 10; // 帮派短信
	public static final byte TYPE_GM	= 11; // 给GM发送消息
	public static final byte TYPE_GANG_INVITE	= 12;// 邀请入帮
	public static final byte TYPE_GANG_NEW_NAME	= 13;
	public static final byte TYPE_GANG_NEW_NICK_NAME	= 14;// 修改帮派称号
	public static final byte TYPE_AUCTION_PRICE_GOLD_INPUT	= 15;// 拍卖出价金钱输入
	public static final byte TYPE_GUEST_REGISTER	= 16;//游客注册输入
	public static final byte TYPE_SET_SECURITY_PW	= 17;//设置安全密码输入
	public static final byte TYPE_SPLIT_ITEM	= 18;//分解物品输入数量
	public static final byte TYPE_BUG_GOODS_NUM	= 19;//购买物品的数量
	public static final byte TYPE_STRENGTHEN_NUM	= 27;//强化所选的同一种材料的数量
	public static final byte TYPE_SET_SIGNATURE = 29;		// 设置签名
	public static final byte TYPE_PALYER_TRADE_MONEY = 28;
	public static final byte TYPE_ADD_ENEMY = 30;
	public static final byte TYPE_QIANGHUA_CAILIAO=31;
	public static final byte TYPE_BUY_NUM = 32;			// 购买数量
	
	public static final byte TYPE_EXPLOIT	= 26;
	private int typeN = 0;
	
	public static int maxNum;
	
	String infoSend;
	
	private Command okCmd;
	private Command cancelCmd;
	private Command emailCmd;
	private TextField inPTF1;
	private TextField inPTF2;
	private TextField inPTF3;
	private TextField inPTF5;
	private TextField inPTF6;
	private TextField inPTF7;
	
	/**
	 * clearChoiceItem only ever clears the fourth to sixth of these choice groups.
	 */
	private ChoiceGroup pickChoice1, pickChoice2, pickChoice3, pickChoice4, pickChoice5, pickChoice6;
	private int choiceDepth;
	private TextField_horizon inPTF_horizon = null;
	private TextField_horizon inPTF2_horizon = null;
	private TextField_horizon inPTF3_horizon = null;
	private TextField_horizon inPTF4_horizon = null;
	private TextField_horizon inPTF5_horizon = null;
	private TextField_horizon inPTF6_horizon = null;
	
	/** 拍卖时间选择 */
	public static final String[] AUCTION_CHOICE_TIME = {"12小时", "24小时", "48小时"};
	/** 邮箱选择时间 */
	public static final int[] SEND_CHOICE_TIME = {43200, 86400, 172800};
	
	/**
	 * Category label lists indexed by a category code. A null slot has no sub-list, so any reader
	 * must null-check an entry before using it. The table has 48 slots, of which 16 are filled.
	 */
	private final String[][] AUCTION_BROWSE_CLASS_STR = {
			{"不限", "装备", "药品", "材料", "任务", "宝物"}, 
			{"不限", "武器", "防具", "饰品"}, 
			{"不限", "药水", "药剂"}, 
			{"不限", "布", "皮", "铁", "木", "强化材料", "材料宝石", "特殊材料"}, null, 
			{"不限", "坐骑", "宝石", "附魔卷轴", "技能符", "时装", "图纸", "法宝包", "法宝技能石", "其他"}, 
			{"不限", "刀", "剑", "斧", "法剑", "羽扇", "法杖"}, 
			{"不限", "帽子", "上衣", "裤子", "鞋", "护腕", "腰带", "肩膀", "披风"}, 
			{"不限", "戒指", "饰品"},
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			{"不限", "布甲", "皮甲", "重甲"}, 
			{"不限", "布甲", "皮甲", "重甲"}, 
			{"不限", "布甲", "皮甲", "重甲"}, 
			{"不限", "布甲", "皮甲", "重甲"}, 
			{"不限", "布甲", "皮甲", "重甲"}, 
			{"不限", "布甲", "皮甲", "重甲"}, 
			{"不限", "布甲", "皮甲", "重甲"},
			null, null, null, null, null, null, null, null};
	
	/** 拍卖 特技或攻防类型：全部或是 */
	private final String[] AUCTION_BROWSE_USEFUL_STR = {"全部", "是"};
	
	/**
	 * The 36 single-character strings accepted by isCharAndNum. Only lowercase letters and digits
	 * appear here, so uppercase letters and any other character are rejected.
	 */
	private String[] CharAndNum = {
				"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p",
				"q", "r", "s", "t", "u", "v", "w", "x", "y", "z", 
				"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", };
	
	/** 界面标题项 **/
	private UI_TitleBar lableItem = null;
	
	/**
	 * content_y is the running layout cursor. It starts at the title bar's top, and every widget
	 * built afterwards reads it and pushes it down.
	 */
	private int content_y = 55;
	private int content_x = 60;
	/**
	 * Field initializers run after the GameUi constructor returns, so w and h are the values that
	 * constructor set. For a width of 800, content_w is 800 - 120 = 680.
	 */
	private int content_w = w - content_x * 2;
	private int content_h = h - content_y * 2;
	
	/**
	 * Stored as a byte, so an int argument above 127 wraps to a negative value.
	 */
	private byte index;
	
	/**
	 * Cast from the AbstractView argument, so each constructor throws ClassCastException unless it
	 * is given a GameScreen.
	 */
	private final GameScreen gamescreen;
	
	/**
	 * Builds the header titled "输入", then the rows for typeP. Many type codes add nothing here.
	 * Only TYPE_SAFETY_LOCK creates OK and cancel buttons.
	 */
	public FormContr(int typeP, boolean toDefaultState ,String toName, AbstractView gameScreen, int index) {
		super(gameScreen, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 81, 12, "dg/login/back_gaoji.n");
		
		// 标题
		lableItem = new UI_TitleBar(this);
		// The title bar is sfh + 8 tall and spans the whole content width.
		lableItem.setItemProperty(content_x, content_y, content_w ,
				Defaults.sfh + 8, ID_item_lable, pointer_layer,
				false, false);
		// 设置标题信息
		lableItem.setTitle("输入", -1);
		addNewView(lableItem);
		
		// 分隔线
		content_y = content_y + Defaults.sfh + 10;
		GLClip lineBitmap = GUtils.createImage("dg/login/gaoji_line.n");
		UI_ImageBox line = new UI_ImageBox(this);
		// Centres the divider within the content area. For example, with content_w 680 and an
		// image 600 wide, x is 60 + (80 >> 1) = 100. Its height is fixed at 4.
		line.setItemProperty(content_x + ((content_w - (int) lineBitmap.imageW) >> 1), content_y, (int) lineBitmap.imageW, 4, ID_image_line, pointer_layer, false, false);
		line.setSelfProperty(lineBitmap, false, -1);
		line.setShowBack(false);
		addNewView(line);
		
		// Skips the 4-pixel line plus a 6-pixel gap before the first row.
		content_y = content_y+ 10;
		
		// The header above does not depend on the type, so it is assigned only here, just before
		// the switch that reads it.
		typeN = typeP;
		gamescreen = (GameScreen)gameScreen;
		this.index = (byte) index;
		// Every TextField or StringItem created below advances content_y. Their order in each case
		// is therefore their top-to-bottom order.
		switch (typeN) {
		case TYPE_PRIVATE:
			// Pre-filled with the target name passed in and limited to 6 characters, while the
			// other name prompts allow 12.
			inPTF1 = new TextField(this, "发送给：", toName,
					6, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
			break;
		case TYPE_CHANAL:
			break;
		case TYPE_TEAM:
			inPTF1 = new TextField(this, "输入组队对象的名字：", null, 12, TextField.ANY,
					ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);

			break;
		case TYPE_GRUP:
			inPTF1 = new TextField(this, "输入邀请对象的名字：", null, 12, TextField.ANY,
					ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);

			break;
		case TYPE_ADD_FRIEND:
			inPTF1 = new TextField(this, "输入要添加为好友的玩家名字：", null, 12, TextField.ANY,
					ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);

			break;
		case TYPE_BROTHER_FIRSTNAME:
			// The name is entered in two fields, a first part of 2 characters and a last part of 1
			// character.
			inPTF1 = new TextField(this, "输入结义名字的前两个字:", null, 2, TextField.ANY,
					ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
			// The second field uses the _2 label, input and row IDs and edit box 22. This keeps
			// its lookup in getString apart from the first field.
			inPTF2 = new TextField(this, "输入结义名字的后一个字：", null,
					1, TextField.ANY, ID_textfiled_2, ID_text_2, ID_input_2, (byte) 22);
			
			break;
		case TYPE_EMAIL:
			break;
		case TYPE_AUCTION:
			break;
		case TYPE_GANG_MESSAGE:
			break;
		case TYPE_GM:
			inPTF1 = new TextField(this, "发送给：", "GM", 12, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
			inPTF2 = new TextField(this, "输入信息：", null, 50, TextField.ANY, ID_textfiled_2, ID_text_2, ID_input_2, (byte) 22);
			break;
		case TYPE_GANG_INVITE:
			break;
		case TYPE_ADD_ENEMY:
			inPTF1 = new TextField(this, "输入要添加到恩怨榜的玩家名字：", null,
					12, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
			break;
		case TYPE_ADD_BLACKLIST:
			inPTF1 = new TextField(this, "输入要添加到黑名单的玩家名字：", null,
					12, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
			break;
			case TYPE_WEIBO_BIND:
				  break;
			case TYPE_MODIFYROLE:
				// heFuType selects one of six prompt layouts. Any other value keeps the "输入" title
				// and builds no field, leaving inPTF1 null.
				if(gamescreen.heFuType==0){
					// Replaces the header text by looking up the title bar through its ID. This
					// only works because the title bar was added above.
					setTitle("修改重复角色名称");
					new StringItem(this,"尊敬的玩家您好！由于您的角色在合服后，与其他玩家的名称重复，系统将为您提供一次修改名称的机会，本机会只有一次，名称修改成功后将不能再次修改", "", ID_stringItem_self_1, ID_stringItem_item_1, ID_item_des);
					inPTF1 = new TextField(this, "角色名称：", "", 50, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
				}else if(gamescreen.heFuType==1){
					setTitle("修改帮派名称");
					new StringItem(this,"尊敬的玩家您好！由于您的帮派在合服后，与其他帮派的名称重复，系统将为您提供一次修改帮派名称的机会，本机会只有一次，帮派名称修改成功后将不能再修改", "", ID_stringItem_self_1, ID_stringItem_item_1, ID_item_des);
					inPTF1 = new TextField(this, "帮派名称：", "", 50, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
				}else if(gamescreen.heFuType==2){
					setTitle("修改帮派简称");
					new StringItem(this,"尊敬的玩家您好！由于您的帮派在合服后，与其他帮派的简称重复，系统将为您提供一次修改帮派简称的机会，本机会只有一次，简称修改成功后将不能再次修改", "", ID_stringItem_self_1, ID_stringItem_item_1, ID_item_des);
					inPTF1 = new TextField(this, "帮派简称：", "", 50, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
				}else if(gamescreen.heFuType==3){
					setTitle("找回其它角色");
					// Shows only the first roleInfo entry, and only when the array is present.
					if(gamescreen.gameWorld.roleInfo!=null){
						new StringItem(this,gamescreen.gameWorld.roleInfo[0], "", ID_stringItem_self_1, ID_stringItem_item_1, ID_item_des);
					}
					// Uses the second set of StringItem IDs (ID_stringItem_self_2,
					// ID_stringItem_item_2 and ID_item_des2), so this description can exist
					// alongside the one above.
					new StringItem(this,"尊敬的玩家您好！由于您的角色在合服后数量大于四个，系统将您等级较低的角色暂存在小丫身上，请您重新创建一个账号，然后再使用已有角色，到小丫处将这些暂存角色领取到新的账号中，在下面输入您领取的帐号信息。", "", ID_stringItem_self_2, ID_stringItem_item_2, ID_item_des2);
					inPTF1 = new TextField(this, "用户名：", "", 50, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
					// Username, password and confirmation are three stacked fields, each with its
					// own input ID and edit box 21 to 23.
					inPTF2 = new TextField(this, "密码：", "", 50, TextField.ANY, ID_textfiled_2, ID_text_2, ID_input_2, (byte) 22);
					inPTF3 = new TextField(this, "确认密码：", "", 50, TextField.ANY, ID_textfiled_3, ID_text_3, ID_input_3, (byte) 23);
				}else if(gamescreen.heFuType==4){
					setTitle("修改重复结义称号");
					new StringItem(this,"由于您的结义称号在合服后，与其他玩家的结义称号冲突，现提供一次修改机会,本机会只有一次。","", ID_stringItem_self_1, ID_stringItem_item_1, ID_item_des);
					inPTF1 = new TextField(this, "结义称号：", "", 50, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
				}else if(gamescreen.heFuType==5){
					setTitle("修改重复个人称号");
					new StringItem(this,"尊敬的玩家您好！如果您的结义称号中出现其他字符，说明合服后有重名现象存在。请与大于半数的结义人员组队后由队长修改结义称号，所有结义人员均可修改个人称号。", "", ID_stringItem_self_1, ID_stringItem_item_1, ID_item_des);
					inPTF1 = new TextField(this, "个人称号：", "", 50, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
				}
				break;
			case TYPE_GANG_NEW_NAME:
				break;
			case TYPE_GANG_NEW_NICK_NAME:
				break;
			case TYPE_AUCTION_PRICE_GOLD_INPUT:
				break;
			case TYPE_GUEST_REGISTER:
				break;
			case TYPE_SET_SECURITY_PW:
				break;
			case TYPE_STRENGTHEN_NUM:
				break;
			case TYPE_SET_SIGNATURE:
				break;
			case TYPE_QIANGHUA_CAILIAO:
				break;
			case TYPE_EXPLOIT:
				break;
			case ENTER_SECURITY_PW:
				break;
			case ENTER_GANG_SEARCH:
				break;
			case TYPE_SAFETY_LOCK:
			{
				setTitle("高级密码确认");
				// Splits the tip text into lines that fit within w - 100. Each line becomes its
				// own StringItem, stacked in order.
				String[] tips = FontUtils.splitStringOneScreen(gamescreen.gameWorld.tipContent, w - 100);
				for(int i = 0; i < tips.length; i++){
					new StringItem(this,tips[i], "", ID_stringItem_self_1, ID_stringItem_item_1, ID_item_des);
				}
				inPTF1 = new TextField(this, "请输入您的高级密码：", "", 50, TextField.ANY, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
				// OK is placed at the left edge of the content area and cancel at the right.
				// Command fixes their height, independent of how many rows sit above them.
				okCmd = new Command(this, "确认", Command.OK, (byte)1);
				cancelCmd = new Command(this, "返回", Command.CANCEL, (byte)0);
				break;
			}
		default:
			break;
		}
	}

	/**
	 * Builds the same header as the typed constructor, but with the caller's title, then lets
	 * init() add rows for typeN.
	 */
	public FormContr(String title, AbstractView gameScreen, int typeN) {
		super(gameScreen, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 81, 12, "dg/login/back_gaoji.n");
		// 标题
		lableItem = new UI_TitleBar(this);
		lableItem.setItemProperty(content_x, content_y, content_w ,
				Defaults.sfh + 8, ID_item_lable, pointer_layer,
				false, false);
		// 设置标题信息
		lableItem.setTitle(title, -1);
		addNewView(lableItem);
		
		// 分隔线
		content_y = content_y + Defaults.sfh + 10;
		GLClip lineBitmap = GUtils.createImage("dg/login/gaoji_line.n");
		UI_ImageBox line = new UI_ImageBox(this);
		line.setItemProperty(content_x + ((content_w - (int) lineBitmap.imageW) >> 1), content_y, (int) lineBitmap.imageW, 4, ID_image_line, pointer_layer, false, false);
		line.setSelfProperty(lineBitmap, false, -1);
		line.setShowBack(false);
		addNewView(line);
		
		content_y = content_y+ 10;
		
		// Assigned before init(), because init() and the widgets it creates read typeN and the
		// layout fields.
		this.gamescreen = (GameScreen)gameScreen;
		this.typeN = typeN;
		init();
	}

	/**
	 * Builds the same layout as the three-argument constructor.
	 */
	public FormContr(String title, AbstractView gameScreen, int typeN, int maxNum) {
		super(gameScreen, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480, 81, 12, "dg/login/back_gaoji.n");

		// 标题
		lableItem = new UI_TitleBar(this);
		lableItem.setItemProperty(content_x, content_y, content_w ,
				Defaults.sfh + 8, ID_item_lable, pointer_layer,
				false, false);
		// 设置标题信息
		lableItem.setTitle(title, -1);
		addNewView(lableItem);
		
		// 分隔线
		content_y = content_y + Defaults.sfh + 10;
		GLClip lineBitmap = GUtils.createImage("dg/login/gaoji_line.n");
		UI_ImageBox line = new UI_ImageBox(this);
		line.setItemProperty(content_x + ((content_w - (int) lineBitmap.imageW) >> 1), content_y, (int) lineBitmap.imageW, 4, ID_image_line, pointer_layer, false, false);
		line.setSelfProperty(lineBitmap, false, -1);
		line.setShowBack(false);
		addNewView(line);
		
		content_y = content_y+ 10;
		
		this.gamescreen = (GameScreen)gameScreen;
		this.typeN = typeN;
		init();
	}
	
	/**
	 * 判断输入是否是字母或者数字
	 * @param input 字符串
	 * @return
	 */
	private boolean isCharAndNum(String input) {
		// The result starts true and turns false as soon as any character has no match in
		// CharAndNum. For example, "ab3" returns true and "aB" returns false. An empty string
		// never enters the loop and returns true.
		boolean b = true;
		for(int i=0;i<input.length();i++){
			// Compares one UTF-16 unit at a time, so each character in a surrogate pair fails the
			// check.
			String temp = input.substring(i, i+1);
			boolean b1 = false;
			for(int j=0;j<CharAndNum.length;j++){
				if(temp.equals(CharAndNum[j])){
					b1 = true;
					break;
				}
			}
			// The scan keeps going after a failure, but the result cannot turn true again.
			if(!b1) b = false;
		}
		
		return b;
	}
	
	/**
	 * Only the trade-money type builds rows here. Each other listed type and the default add
	 * nothing.
	 */
	private void init() {
		switch (typeN) {
		case TYPE_AUCTION_PRICE_GOLD_INPUT:
			break;
		case TYPE_GANG_NEW_NAME:
			break;
		case TYPE_GANG_NEW_NICK_NAME:
			break;
		case TYPE_PALYER_TRADE_MONEY: // 双方玩家交易的钱。
			// Three numeric fields for gold, silver and copper, limited to 4, 2 and 2 digits, each
			// with its own input ID so getString can tell them apart.
			inPTF1 = new TextField(this, "金：", "",
					4, TextField.NUM, ID_textfiled_1, ID_text_1, ID_input_1, (byte) 21);
			inPTF2 = new TextField(this, "银：", "",
					2, TextField.NUM, ID_textfiled_2, ID_text_2, ID_input_2, (byte) 22);
			inPTF3 = new TextField(this, "铜：", "",
					2, TextField.NUM, ID_textfiled_3, ID_text_3, ID_input_3, (byte) 23);
			
			okCmd = new Command(this, "确认", Command.OK, (byte)1);
			cancelCmd = new Command(this, "返回", Command.CANCEL, (byte)0);
			
			break;
		case TYPE_GUEST_REGISTER:
			break;
		case TYPE_SET_SECURITY_PW:
			break;
		case TYPE_SPLIT_ITEM:
			break;
		case TYPE_BUG_GOODS_NUM:
			break;
		case TYPE_STRENGTHEN_NUM:
			break;
		case TYPE_BUY_NUM:
			break;
		case TYPE_SET_SIGNATURE:
			break;
		case TYPE_ADD_ENEMY:
			break;
		case TYPE_QIANGHUA_CAILIAO:
			break;
		case TYPE_EXPLOIT:
			break;
		case ENTER_SECURITY_PW:
			break;
		case ENTER_GANG_SEARCH:
			break;
		default:
			break;
		}
	}

	public void setBackTrackState(byte state) {
	}

	private boolean isInputNull(TextField inputField, String infoField) {
		return false;
	}

	/** 外部设置信息 */
	public void setReceiveName(String endId, String receiveName, String info) {
	}

	/**
	 * Only acts when start is at least 5. A number of 1 clears the sixth group, 2 clears the fifth
	 * and sixth, and 3 or more clears the fourth to sixth. A collection is then requested from
	 * GDataManager.
	 */
	private void clearChoiceItem(int start, int number) {
		for (int i = start + number; i > start; i--) {

		}
		if (start >= 5) {
			if (pickChoice4 != null && number >= 3) {
				pickChoice4 = null;
			}
			if (pickChoice5 != null && number >= 2) {
				pickChoice5 = null;
			}
			if (pickChoice6 != null && number >= 1) {
				pickChoice6 = null;
			}
		}

		GDataManager.SystemGC();
	}

	/**
	 * Must be called after the title bar with ID_item_lable has been added, because it finds the
	 * title through getItemById rather than the field.
	 */
	private void setTitle(String title){
		lableItem = (UI_TitleBar)getItemById(ID_item_lable);
		lableItem.setTitle(title, -1);
	}
	@Override
	public void doEvent(int eventType, int subId, int nFlag) {
		// subId is the ID of the button that fired. OK runs the per-type handling, cancel closes
		// the form, and any other ID does nothing.
		if (subId == ID_btn_ok) {
			switch (typeN) {
			case TYPE_PALYER_TRADE_MONEY:
				// These fields exist only because init() built them for this type. The values are
				// trimmed before parsing.
				String tempGold = inPTF1.getString().trim();
				String tempSilver = inPTF2.getString().trim();
				String tempCopper = inPTF3.getString().trim();
				
				// 输入的钱，预留空位
				if (!tempGold.equals("")) {
					if (Integer.parseInt(tempGold) < 0) {
						gamescreen.showAlert ("请确保金币输入值大于0。", (byte)-1);
						break;
					}
				} else {
					tempGold = "0";
				}
				if (!tempSilver.equals("")) {
					if (Integer.parseInt(tempSilver) < 0) {
						gamescreen.showAlert ("请确保金币输入值大于0。", (byte)-1);
						break;
					}
				} else {
					tempSilver = "0";
				}
				if (!tempCopper.equals("")) {
					if (Integer.parseInt(tempCopper) < 0) {
						gamescreen.showAlert ("请确保金币输入值大于0。", (byte)-1);
						break;
					}
				} else {
					tempCopper = "0";
				}
				
				
				// Rebuilds the previous offer from the three strings last stored in
				// chatContentArray, using the same 10000, 100 and 1 weights. Empty entries count
				// as zero.
				long oldSun = 0;
				if (!gamescreen.chatContentArray[0].equals("")) {
					oldSun = Long.parseLong(gamescreen.chatContentArray[0]) * 10000;
				}
				if (!gamescreen.chatContentArray[1].equals("")) {
					oldSun += Long.parseLong(gamescreen.chatContentArray[1]) * 100;
				}
				if (!gamescreen.chatContentArray[2].equals("")) {
					oldSun += Long.parseLong(gamescreen.chatContentArray[2]);
				}

				// For example, gold 12, silver 34 and copper 56 give 120000 + 3400 + 56 = 123456.
				// Using long keeps the sum from overflowing int.
				long inputSum = Long.parseLong(tempGold) * 10000 + Long.parseLong(tempSilver) * 100 + Long.parseLong(tempCopper);

				// An amount larger than the user's money only shows an alert. Nothing is stored
				// and the form stays open.
				if (inputSum > gamescreen.gameWorld.user.money) {
					gamescreen.showAlert ("你没有这么多钱", (byte)-1);
					break;
				}
				

				// The amount is always recorded, but the trade-check message is sent only when it
				// differs from the previous offer, so confirming an unchanged amount sends
				// nothing.
				gamescreen.gameWorld.roleTrade.tradeGoodsMoney = inputSum;
				if (oldSun != inputSum) {
					gamescreen.gameWorld.sendTradeCheckMessage((byte)0, (byte)0, inputSum, false);
				}
				
				// Saves the normalized strings, with "0" for empty fields. The next confirmation
				// compares against these as the previous offer.
				gamescreen.chatContentArray[0] = tempGold;
				gamescreen.chatContentArray[1] = tempSilver;
				gamescreen.chatContentArray[2] = tempCopper;
				
				// Closes the form before asking GameScreen to refresh the trade money display.
				closeSelf();
				
				gamescreen.setTradeMoney();
				break;
			case TYPE_SET_SECURITY_PW:
				break;
			case TYPE_STRENGTHEN_NUM:
				break;
			case TYPE_BUY_NUM:
				break;
			case TYPE_SET_SIGNATURE:	// 设置签名
				break;
			case ENTER_SECURITY_PW:
				break;
			case ENTER_GANG_SEARCH:
				break;
			case TYPE_SAFETY_LOCK:
			{
				// An empty or blank password only alerts and keeps the form open. Otherwise the
				// password is sent with the world's current actionType, and then the form closes.
				String seniorPassword = inPTF1.getString().trim();
				if (seniorPassword.equals("")) {
					gamescreen.showAlert ("请输入高级密码！", (byte)-1);
					break;
				}
				gamescreen.gameWorld.sendSafetyLockMessage(gamescreen.gameWorld.actionType, seniorPassword);
				closeSelf();
				break;
			}
		}
			
		} else if (subId == ID_btn_cancel) {
			// Cancel closes the form for every type, without reading any field.
			closeSelf();
		}
	}
	
	/**
	 * 列表选项
	 */
	public class ChoiceGroup extends UI_Super {
		UI_TitleBar lableItem;
		/** 选项 **/
		UI_PushList pushList;
		
		private int choic_h = Defaults.sfh * 2;
		private int choic_w = 0;
		

		/**
		 * Lays out a label followed by a push list at the current cursor. The list width is the
		 * widest option plus 100. For example, options 40 and 70 wide give 70 + 100 = 170.
		 */
		public ChoiceGroup(GameUi ui, String title, String[] name, byte self_id, byte item_id, byte choice_id) {
			super(ui);
			
			// Reads content_y before the constructor moves it, so the group sits at the cursor's
			// position at creation time.
			this.setItemProperty(content_x, content_y, content_w, choic_h, self_id, pointer_layer, true, true);
			
			// 选项
			for (int i = 0; i < name.length; i++) {
				int temp = FontUtils.getStringWidth(name[i]);
				if (choic_w > temp) {
					temp = choic_w;
				}
				choic_w = temp;
			}
			choic_w += 100;
			
			lableItem = new UI_TitleBar(ui);
			int item_w = FontUtils.getStringWidth(title) + 10;
			// The label starts a quarter of the content width in from this group's x. Its width is
			// the title's width plus 10.
			lableItem.setItemProperty(x + content_w / 4, y, item_w, choic_h, item_id, pointer_layer, false, false);
			lableItem.setTitle(title, -1);
			
			FormContr.this.addNewView(lableItem);
			
			pushList = new UI_PushList(ui);
			// The list starts right after the label. Its height allows two rows more than the
			// number of options, and each row is choic_h tall.
			pushList.setItemProperty(Utils.getDip(x + content_w / 4 + item_w), Utils.getDip(y), Utils.getDip(choic_w), Utils.getDip(choic_h * (name.length + 2)),
					choice_id, pointer_layer, true, true);
			// 设置列表项属性，每个项高度和列表宽度
			pushList.setSelfProperty(name, choic_h, choic_w);
			pushList.echoEnd = true;
			FormContr.this.addNewView(pushList);
			// The cursor moves by only one row height plus 10, not by the whole list height.
			content_y += (choic_h + 10);
		}

		/** 返回选中的为第几项 */
		public int getSelectedIndex() {
			return pushList.getSelectIndex();
		}

		@Override
		public void clickDown() {
			
		}

		@Override
		public void clickUp() {
			
		}

		@Override
		public void draw(GL10 gl, int offx, int offy) {
			lableItem.draw(gl, offx, offy);
			pushList.draw(gl,offx, offy);
		}

		@Override
		public void infoDialogClose() {
			
		}

		@Override
		public void release() {
			
		}

		@Override
		public void releaseActive() {
			
		}
		
	}

	/**
	 * 命令
	 */
	public class Command extends UI_Super {
		
		/**
		 * 取消
		 */
		public static final int CANCEL = 0;
		/**
		 * 确定
		 */
		public static final int OK = 1;
		
		private int btn_w = 95;
		private int btn_h = 45;
		
		UI_Button command;

		/**
		 * A type of 0 (CANCEL) places a back button at the right edge of the content area with
		 * subId ID_btn_cancel. Any other type places a confirm button at content_x with ID_btn_ok.
		 */
		public Command(GameUi ui, String label1, int type, byte id) {
			super(ui);
			// A fixed height: 440 - 45 - 5 = 390. Unlike the other widgets, a button neither reads
			// nor moves content_y.
			int y = 440 - btn_h - 5;
			int x = content_x;
			// The id argument identifies this wrapper's own region. doEvent instead receives the
			// inner button's subId.
			this.setItemProperty(content_x, y, btn_w + 4, btn_h, id, pointer_layer, true, true);
			byte subId = ID_btn_ok;
			if (type == 0) {
				x = content_w + content_x - btn_w - 2;
				subId = ID_btn_cancel;
			}
			command = new UI_Button(ui);
			command.setItemProperty(x, y, btn_w, btn_h,
					subId, pointer_layer, true, true);
			if (type == 0) {
				command.setBackImg(GUtils.createImage("dg/login/gaoji_back.n"));
			} else {
				command.setBackImg(GUtils.createImage("dg/login/gaoji_sure.n"));
			}
			
			FormContr.this.addNewView(command);
		}

		@Override
		public void clickDown() {
			command.clickDown();
			
		}

		@Override
		public void clickUp() {
			command.clickUp();
		}

		@Override
		public void draw(GL10 gl, int offx, int offy) {
			if (command != null) {
				command.draw(gl, offx, offy);
			}
		}

		@Override
		public void infoDialogClose() {
			
		}

		@Override
		public void release() {
			// Sets command to null after releasing it, and draw skips a null button.
			command.release();
			command = null;
		}

		@Override
		public void releaseActive() {
			
		}
		
	}
	
	/**
	 * List表格中提示性文字
	 */
	public class StringItem extends UI_Super {
		UI_TitleBar lableItem;
		UI_TitleBar info;

		/**
		 * Builds a label line from description1 and an information block from description2 below
		 * it. The block's height is one line of sfh + 5 for each line that description2 splits
		 * into at content_w.
		 */
		public StringItem(GameUi ui, String description1, String description2, byte self_id, byte item_id,byte id_info) {
			super(ui);
			
			// 标题 
			int item_h = Defaults.sfh + 5;
			// 信息项
			int info_h = FontUtils.splitStringOneScreen(description2, content_w).length * (Defaults.sfh + 5);
			
			// The region is 20 pixels taller than the label plus the block, while the cursor later
			// moves by 30. The extra 10 pixels are spacing before the next row.
			this.setItemProperty(content_x, content_y, content_w, info_h + item_h + 20, self_id, pointer_layer, true, true);
			
			lableItem = new UI_TitleBar(ui);
			lableItem.setItemProperty(x + 5, y, content_w, item_h, item_id, pointer_layer, false, false);
			lableItem.setTitle(description1, -1);
			FormContr.this.addNewView(lableItem);

			// Moves this item's own y, so the information block is placed item_h + 4 below the
			// label.
			y += item_h + 4;
			
			info = new UI_TitleBar(ui);
			info.setItemProperty(x + 5, y, content_w, info_h, id_info, pointer_layer, false, false);
			info.setTitle(description2, -16777216);
			FormContr.this.addNewView(info);
			
			content_y += (info_h + item_h + 30);
		}

		@Override
		public void clickDown() {
			
		}

		@Override
		public void clickUp() {
			
		}

		@Override
		public void draw(GL10 gl, int offx, int offy) {
			// Draws the information block first and the label last, so the label ends up on top
			// where they overlap.
			info.draw(gl,offx, offy);
			lableItem.draw(gl,offx, offy);
		}

		@Override
		public void infoDialogClose() {
			
		}

		@Override
		public void release() {
			
		}

		@Override
		public void releaseActive() {
			
		}

	}

	/**
	 * List表格中文本文件
	 */
	public class TextField extends UI_Super {
		public static final int ANY = 1;
		public static final int NUM = 3 ;
		UI_TitleBar lableItem;
		UI_InputBox inputbox;
		
		/** 整条输入行列 */
		public int h = (Defaults.sfh + 8) * 2 + 10;
		public final int item_h = Defaults.sfh + 8;
		public final int input_h = Defaults.sfh + 15;
		GameUi ui;
		private byte id_item, id_input;
		private byte Common_EditBoxID;

		/**
		 * @param id_item 头部信息项
		 * @param description
		 * @param Initial_string 初始值
		 * @param length 最大长度
		 * @param type 输入类型
		 * @param id_input 编辑框
		 */
		public TextField(GameUi ui, String description, String Initial_string,
				int length, int type, byte id_self, byte id_item, byte id_input, byte Common_EditBoxID) {
			super(ui);
			this.ui = ui;
			this.id_item = id_item;
			this.id_input = id_input;
			this.Common_EditBoxID = Common_EditBoxID;
			int i = content_x;
			// 每一项所占的位置
			this.setItemProperty(content_w / 4 + i, content_y, content_w / 2, h, id_self, pointer_layer, true, true);
			init(ui, description, Initial_string, length, type);
		}

		// 上：文本项，下：输入项，采用垂直排列
		private void init(GameUi ui, String description,
				String Initial_string, int length, int type) {
			lableItem = new UI_TitleBar(ui);
			lableItem.setItemProperty(x + 5, y, w, item_h, id_item, pointer_layer, false, false);
			lableItem.setTitle(description, -1);
			FormContr.this.addNewView(lableItem);

			// Moves this row's own y so the input box starts 2 pixels below the label.
			y += item_h + 2;
			
			inputbox = new UI_InputBox(ui, length);
			// The box's coordinates pass through Utils.getDip, while the label above is placed
			// with raw values.
			inputbox.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w), Utils.getDip(input_h), id_input,
					pointer_layer, true, true);
			inputbox.setSelfProperty(-1, -16777216, type, 1, -16711936,
					Initial_string, Common_EditBoxID);
			inputbox.echoEnd = true;
			
			// Advances the shared cursor by the full two-line height plus 5, so the next widget
			// starts below this row.
			content_y += h + 5;
			
			FormContr.this.addNewView(inputbox);

		}

		/**
		 * Reads the text through the form's ID lookup, not the inputbox field. If no view has
		 * id_input it returns "".
		 */
		public String getString() {
			String tempString = "";
			UI_InputBox inputBox = (UI_InputBox)FormContr.this.getItemById(id_input);
			if (inputBox != null) {
				tempString = inputBox.getEditText();
			}
			
			return tempString;
		}

		@Override
		public void clickDown() {
			
		}

		@Override
		public void clickUp() {
			
		}

		@Override
		public void draw(GL10 gl, int offx, int offy) {
			if (lableItem != null) {
				lableItem.draw(gl, offx, offy);
			}
			if (inputbox != null) {
				inputbox.draw(gl,offx, offy);
			}
		}

		@Override
		public void infoDialogClose() {
			
		}

		@Override
		public void release() {
			
		}

		@Override
		public void releaseActive() {
			
		}

}

	
	/**
	 * List表格中文本文件
	 */
	public class TextField_horizon extends UI_Super {
		public static final int ANY = 1;

		UI_TitleBar lableItem;
		UI_InputBox inputbox;
		
		/** 输入栏高度 */
		public int h = Defaults.sfh + 15;
		GameUi ui;
		private byte id_item, id_input;
		private byte Common_EditBoxID;

		/**
		 * @param id_item 文本项
		 * @param description
		 * @param Initial_string 初始值
		 * @param length 最大长度
		 * @param type 输入类型
		 * @param id_input 编辑框
		 */
		public TextField_horizon(GameUi ui, String description, String Initial_string,
				int length, int type, byte id_self, byte id_item, byte id_input, byte Common_EditBoxID) {
			super(ui);
			this.ui = ui;
			this.id_item = id_item;
			this.id_input = id_input;
			this.Common_EditBoxID = Common_EditBoxID;
			int i = content_x;
			// 每一项所占的位置
			this.setItemProperty(content_w / 4 + i, content_y, content_w / 2, h, id_self, pointer_layer, true, true);
			init(ui, description, Initial_string, length, type);
		}

		// 左：文本项，右：输入项，采用水平排列
		private void init(GameUi ui, String description,
				String Initial_string, int length, int type) {
			// The label is as wide as its text plus 10. The input box gets the rest of the row, w
			// - lable_w.
			int lable_w = FontUtils.getStringWidth(description) + 10;
			lableItem = new UI_TitleBar(ui);
			lableItem.setItemProperty(x + 5, y, lable_w, h, id_item, pointer_layer, false, false);
			lableItem.setTitle(description, -1);
			lableItem.setIsCenter(false);
			FormContr.this.addNewView(lableItem);

			// Moves this row's own x past the label, so the input box starts where the label ends.
			x += lable_w;
						
			inputbox = new UI_InputBox(ui, length);
			inputbox.setItemProperty(Utils.getDip(x), Utils.getDip(y), Utils.getDip(w - lable_w), Utils.getDip(h), id_input,
					pointer_layer, true, true);
			inputbox.setSelfProperty(-1, -16777216, type, 1, -16711936,
					Initial_string, Common_EditBoxID);
			inputbox.echoEnd = true;
			
			// Moves the cursor by the single-line height plus 5, half what a stacked TextField
			// uses.
			content_y += h + 5;
			
			FormContr.this.addNewView(inputbox);

		}

		/**
		 * Works like TextField.getString: it looks the box up by id_input and returns "" when no
		 * such view exists.
		 */
		public String getString() {
			String tempString = "";
			UI_InputBox inputBox = (UI_InputBox)FormContr.this.getItemById(id_input);
			if (inputBox != null) {
				tempString = inputBox.getEditText();
			}
			
			return tempString;
		}

		@Override
		public void clickDown() {
			
		}

		@Override
		public void clickUp() {
			
		}

		@Override
		public void draw(GL10 gl, int offx, int offy) {
			// The label is drawn before the input box, and each is null-checked first.
			if (lableItem != null) {
				lableItem.draw(gl, offx, offy);
			}
			if (inputbox != null) {
				inputbox.draw(gl,offx, offy);
			}
		}

		@Override
		public void infoDialogClose() {
			
		}

		@Override
		public void release() {
			
		}

		@Override
		public void releaseActive() {
			
		}
	}
}
