/*
 * Tracks which login-front-end screen is showing and the selection state of each screen.
 * setViewScreen records the current and previous screen ids and runs that screen's setup: it loads
 * the help text, builds the about pages, resets the agreement scroll or picks the saved connection
 * type. The key and pointer handlers then move the shared indices (MasterMenuIndex,
 * commonMenuIndex, registIndex, curPage, tagStartIndex), which the draw methods read. Help and
 * About page through HelpAndAbout, whose back key goes to the master menu through setViewScreen.
 * Some exits set screenId directly and skip setup.
 */
package com.evvevia.login;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvevia.game.PointerUtil;
import com.evvevia.game.TagString;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_ChoiceBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.T4game;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.io.IOException;
import java.io.InputStream;

public final class AuthenticateCommon 
{
	
	/**
	 * Current screen, one of the byte screen constants below. It starts on MasterMenu, and
	 * fromScreenId stays -1 until the first setViewScreen call.
	 */
	public byte screenId = MasterMenu;
	public byte fromScreenId = -1;
	public boolean toMasterMenu = false;
	public String[] descriptions = null;
	public String[] description_current = null;		//描述内容显示和滚动控制
	public int security_description_index = 0;
	public byte lines_of_security = 0;
	/**
	 * Index (0 to 3) of the last tapped area in onPointerSecurity.
	 */
	public byte securityFouce = 0;
	
	public boolean isSetDefualsStr = false;
	
	//主菜单
	public final static byte MasterMenu = 0;
	/**
	 * Pixel width used to centre the version text; with CANVAS_W 480 its x is (480 - 74) >> 1 =
	 * 203.
	 */
	private final byte VersionWidth = 74;
	
	public static boolean DefaultState = false;	//默认状态是否完成
	
	/**
	 * Origin last passed to paintSecurityMenu.
	 */
	public int point_x;
	public int point_Y;
		
	
	//登录窗口界面
	public final static byte Register = 1;
	public final static byte Login = 2;
	public final static byte Guest = 3;
	public final static byte QuickLogin = 4;
	public final static byte Help = 5;
	public final static byte About = 6;
	public final static byte Waiting = 7;
	public final static byte Form = 8;
	public final static byte UserCenter = 9;	//个人中心
	public final static byte NetChoice = 10;	//联网方式界面
	public final static byte USER_REGIST = 11;	//用户注册界面
	public final static byte FIND_MIMA = 12;	//找回密码界面
	
	public byte formType;
	
	/**
	 * Highlighted master menu row. The up and down keys wrap it, and setViewScreen presets it to 1
	 * or 2.
	 */
	private byte MasterMenuIndex = 1;
	/**
	 * Selection index shared by the common menu keys, the security tap focus and the network
	 * choice screen.
	 */
	private byte commonMenuIndex = 0;
	
	
	public static String WaitingMsg = "";
	public static boolean isReading = false;
	
	
	private int widthOfItemBG;
	private int widthOfItemLeftTop;
	private int heightOfItemLeftTop;
	
	
	private int curPage = 0;
	private String[][] aboutPage = null;//关于界面显示的信息
	public String[] userInfo = {"",""};//个人中心
	private String strHelp = null;
	
	/**
	 * Text lines per page, computed once from Defaults when the object is built. For example, UI_H
	 * 320 and sfh 18 give 270 / 18 = 15.
	 */
	private final int tagLineNum = (Defaults.UI_H-50)/Defaults.sfh;
	private int helpPage;
	
	private String wapStr = null;
	private boolean isWapSelect = false;
	/**
	 * First visible line of the agreement text. It moves by whole pages of tagLineNum.
	 */
	private int tagStartIndex = 0;		//滚动条起点
	private GameUi ui = null;
	private String[] autoUserInfo;
	
	/**
	 * Row on the user registration choice screen, 0 to 4. Row 4 is cancel.
	 */
	public int registIndex = 0;		//用户注册界面内容序号
	public int fromWhereRegist = 0;
	/**
	 * Top-left and row spacing of the tappable registration rows, three rows starting at y 153.
	 */
	private int registMenuX = 81;
	private int registMenuY = 153;
	private int registMenuSpace = 25;
	private IAuthenticate authenticate;
	
	//构造
	public AuthenticateCommon(IAuthenticate authenticate)
	{
		this.authenticate = authenticate;
	}
	
	//主菜单
	public void InitMasterMenu()
	{
		
	}
	
	private void InitLogin()
	{
		ReleaseUI();
		short temp_x_extend_input = 0;
		short temp_x_extend_txt = 0;
		UI_InputBox input0 = getInputBox(0);
		UI_InputBox input1 = getInputBox(1);
		UI_ChoiceBox choice = getChoiceBox(2);
		choice.release();
		UI_TextBox text3 = getTextBox(3);
		UI_TextBox text4 = getTextBox(4);
		text3.setString("账号:");
		text3.type_scroll = true;
		text4.setString("密码:");
		text4.type_scroll = true;
		input0.x += temp_x_extend_input;
		input1.x += temp_x_extend_input;
		text3.x += temp_x_extend_txt;
		text4.x += temp_x_extend_txt;
		String[] ss = new String[]{
				"登录游戏",
				"注册账号",
				"个人中心",
				"修改密码",
				"联网方式",
				"修复游戏",
				"官方网站",
				"cq.game.example"
		};
	}
	
	/**
	 * Reads all of resource "c" as raw string data and resource "b" as its offset table, then
	 * decodes string 0 as the help text. On IOException the previous text, page count and page
	 * stay as they were. Both streams are closed in every case.
	 */
	private void InitHelp()
	{
		InputStream is = null;
		InputStream isOffset = null;
		try{
			is = ResourceLoad.getInstance().open("c");//主界面信息

			// The buffer is sized by available() and filled by one read call.
			byte[] strData = new byte[is.available()];

			is.read(strData);

			isOffset = ResourceLoad.getInstance().open("b");
		 	short[] strOffset = Utils.getOffsetData(isOffset);//主界面信息索引

			strHelp = FontUtils.getString(strData,strOffset,0);
			// Ceiling division of the wrapped line count by lines per page. For example, 31 lines
			// at width CANVAS_W - 12 with 15 lines per page give (31 + 14) / 15 = 3 pages.
			helpPage = (FontUtils.splitStringOneScreen(strHelp, Defaults.CANVAS_W - 12).length + tagLineNum - 1) / tagLineNum;
			curPage = 0;
		}catch (IOException e){}
		finally{
			Utils.closeQuietly(is);
			Utils.closeQuietly(isOffset);
		}
	}
	
	private void InitAbout()//关于界面初始化
	{
		// One page of six lines, so About paging stays on page 0.
		aboutPage=new String[][]{
				{"版权声明：","示例工作室出品，版权所有","24小时客服电话：","010-00000000","诛神传奇官网：","cq.game.example"}
		};
		curPage = 0;
	}
	
	//个人中心
	public void drawUserCenter(Canvas cs, Paint g,String[] menu) 
	{
		
	}
	public byte getCommonMenuIndex(int key, int len) 
	{
		// Delegates the move to UIUtils.pressedFunctionMenu with the stored index and the item
		// count, then keeps the result for the next call.
		commonMenuIndex = UIUtils.pressedFunctionMenu(commonMenuIndex, (byte) len, key);
		return commonMenuIndex;
	}
	
	
	
	/**
	 * Works out the visible window of the menu. When the menu is longer than lines_on_show and the
	 * selection is past the first page, the window ends at the selection: 8 items, 5 shown and
	 * index 6 give IndexStart 2 and lastLine 7. Otherwise the window starts at 0.
	 */
	private void paintSecurityMenu(int x, int w, int y, String[] menu, int index, Paint g, boolean select, byte lines_on_show) {
		point_x = x;
		point_Y = y;
		byte visible = 0;
		byte IndexStart = 0, lastLine = 0;
		
		if (menu.length > lines_on_show)
		{
			visible = lines_on_show;
			
			if ((index + 1) > lines_on_show) 
			{
				IndexStart = (byte) (index + 1 - lines_on_show);
				lastLine = (byte) (IndexStart + lines_on_show);
			}
			else
			{
				IndexStart = 0;
				lastLine = (byte) (0 + lines_on_show);
				index = 0;
			}
		}
		else
		{
			visible = (byte) menu.length;
			IndexStart = 0;
			lastLine = (byte) visible;
		}

		}
	
	
	/**
	 * 渲染描述，菜单下面的描述部分
	 * g
	 */
	private void paintSecurityDescription(Paint g) 
	{
			
	}
	
	/**
	 * 绘制菜单
	 * @param g
	 * @param text
	 * @param x
	 * @param y
	 * @param isSelected
	 * @param canChoice
	 */
	private void paintMenuItem(Paint g, int[] text, int x, int y, boolean isSelected, boolean canChoice) 
	{
		// A selected item moves 12 px left and grows 24 px, so it sticks out 12 px on each side.
		if(isSelected )
		{
			x -= 12;
		}
		int itemBGWidth = 116 - (widthOfItemLeftTop * 2);
		if(isSelected )
		{
			itemBGWidth += 24 ;
		}
		
	}
	
	/***
	 * 绘制游戏版本号
	 */
	private void paintVersion(Paint g)
	{
		// The version text is centred horizontally and sits 8 px above the bottom edge.
		int versionX = (Defaults.CANVAS_W - VersionWidth) >> 1;
		int versionY = Defaults.CANVAS_H - 8;
	}

	/**
	 * 主菜单按键消息处理
	 * @param key
	 * @return
	 */
	public byte onPressedMaseterMenu(int key) 
	{
		// Returns -1 unless a confirm key (-5 or -6) is pressed, in which case it returns the
		// highlighted row. Keys 50 and 52 (keypad '2' and '4') act like the up keys, and 56 and 54
		// ('8' and '6') like the down keys.
		byte returnValue = -1;
		switch(key){ // 上
		case -1:
		case -3:
		case 50:
		case 52:
			// Wraps around. With 5 items, up from row 0 goes to row 4, and down from row 4 goes to
			// row 0.
			if (MasterMenuIndex == 0)
				MasterMenuIndex = (byte) (Defaults.MAINMENU_ITEM_TEXT.length - 1);
			else
				MasterMenuIndex--;
			break;
		case -2:
		case -4:
		case 56:
		case 54:
			if (MasterMenuIndex == Defaults.MAINMENU_ITEM_TEXT.length - 1)
				MasterMenuIndex = 0;
			else
				MasterMenuIndex++;
			break;
		case -5: // 确认,进入下一级
			returnValue = MasterMenuIndex;
			break;
		case -6: // 确认,进入下一级
			returnValue = MasterMenuIndex;
			break;
		default:
			break;
		}
		return returnValue;
	}

	/**
	 * 绘制登陆界面
	 */
	public void drawLogin(Paint g) 
	{
		g.setColor(0x2b4a50);
	}

	/**
	 * 登录界面按键消息处理 *
	 * @param key
	 * @return
	 */
	public byte onPressedLogin(int key) 
	{
		byte value = -1;
		if(Defaults.showMsg)
		{
			
		}else{
			
		}
		
		return value;
	}
	
	public byte onPointerLogin(int downX, int downY)
	{
		byte value = -1;
		if(Defaults.showMsg)
		{
			
		}else{
			
		}
		return value;
	}
	public void ReleaseUI() 
	{
	
	}
	
	/**
	 * 设置当前所在的界面
	 * @param screen
	 */
	public void setViewScreen(byte screen, byte fromScreen) 
	{
		screenId = screen;
		fromScreenId = fromScreen;
		switch (screenId) 
		{
		case MasterMenu:
			InitMasterMenu();
			// A saved account name preselects row 1 and allows quick login. NeedRepaired is
			// checked afterwards, so it overrides this with row 2.
			if(!Defaults.userInfo[0].equals("") ){
				MasterMenuIndex = 1;
				Defaults.isAllowUserQuickLogin = true;
			}
			if (Defaults.NeedRepaired) 
			{
				MasterMenuIndex = 2;
			}
			ViewManager.getInstance().GLView.sendHanlderMessage(3);
		break;
		
		case Register:
			isWapSelect = false;
			tagStartIndex = 0;
			// Each time Register is entered, the agreement scroll returns to the top and the link
			// is deselected.
			wapStr = (String)"请点此查看协议详情";
			break;
			
		case Help:
			InitHelp();
			break;
		case About:
			InitAbout();
			break;
		case Waiting:
			// Restarts the loading progress each time Waiting is entered.
			UIUtils.loading_leng_cur = 0;
			break;
		// The owner passed to the constructor must be a T4game here, or the cast throws
		// ClassCastException.
		case UserCenter:
			((T4game) authenticate).addUserCenterView();
			break;
			
		case NetChoice:
			// Highlights the stored connection type.
			commonMenuIndex = Defaults.NetConnectTypeWap;
			break;
		}
		// Leaving Login releases its widgets, except when moving on to Form.
		if(fromScreenId == Login && screenId != Form)
			ReleaseUI();
	}

	public void drawHelp(Paint g) 
	{
		
	}
	
	/**
	 * 帮助界面按键消息处理 *
	 * @param key
	 * @return void
	 */
	public void onPressedHelp(int key) 
	{
		HelpAndAbout(key,helpPage,Help);

	}
	/**
	 * 绘制联网界面
	 * @param g
	 * @param netChoice
	 */
	public void drawOfNetChoice(Paint g, String[] netChoice) 
	{
		
	}

	/**
	 * 绘制注册界面
	 * @param g
	 * @param RegisterTitle
	 * @param tagStr
	 */
	public void drawRegister(Paint g, String RegisterTitle, TagString tagStr) 
	{
		
	}
	
	/**
	 * 注册界面按键消息处理
	 * @param key 按键的键值
	 * @param totalLine 全部字符串的总行数
	 */
	public boolean onPressedRegister(int key, int totalLine) 
	{
		// Up scrolls back one page and deselects the link. Down scrolls forward one page while
		// more lines remain, then selects the link. With 40 lines and 15 per page, down goes 0,
		// 15, 30 and stops, since 30 + 15 is not below 40. Returns whether the link is selected.
		if (key == -1) 
		{
			if (tagStartIndex > 0) 
				tagStartIndex -= tagLineNum;			
			if (isWapSelect == true) 
				isWapSelect = false;
		} else if (key == -2) 
		{
			if (tagStartIndex + tagLineNum < totalLine) 
				tagStartIndex += tagLineNum;			
			if (isWapSelect == false) 
				isWapSelect = true;
		}

		return isWapSelect;
	}

	
	/**
	 * 用户注册界面触屏消息
	 * @param x
	 * @param y
	 */
	public void onPointerUserRegist(int x, int y) {
		
		// A tap on one of the three rows stores the row number plus one, so the rows map to
		// registIndex 1 to 3. The area tests below set 0 and 4, and the right soft key sets
		// screenId directly without running any screen setup.
		if(PointerUtil.getPointerMenuIndex(PointerUtil.s_iPointerReleasedX, PointerUtil.s_iPointerReleasedY, registMenuX, registMenuY, 112, registMenuY + (registMenuSpace * 3), registMenuSpace, false))
			registIndex = (byte)PointerUtil.s_iPointerMenuIndex + 1;
		if (PointerUtil.isPointerInArea(43, x, 103, y, 160, 20)) 
		{
			registIndex = 0;
		}
		if (PointerUtil.isPointerInArea(43, x, 229, y, 160, 20)) 
		{
			registIndex = 4;//取消返回主界面
		}
		if(PointerUtil.isPointerRightAlertKey()) 
			screenId = MasterMenu;
	}
	
	/**
	 * 安全设置界面输入统一调用
	 * @param PointerX
	 * @param PointerY
	 */
	public void onPointerSecurity(int PointerX, int PointerY, int[][] area)
	{
	// Tests the first four areas, so area needs at least four entries. The first tap on an area
	// moves focus and commonMenuIndex there. A second tap on the same area sets Defaults.preFouce
	// to -5, so a third tap counts as a first tap again.
	byte asw = 0;
	for (byte i = 0; i < 4; i++)
	{
		if (PointerUtil.isPointerInArea(PointerUtil.s_iPointerReleasedX, PointerUtil.s_iPointerReleasedY, area[i]))
		{
			securityFouce = (byte) (asw + i);
			if(securityFouce == Defaults.preFouce){ // two times, select focus
				Defaults.preFouce = -5;
			}else{
				Defaults.preFouce = securityFouce;
				commonMenuIndex = securityFouce;
			}
		}
	}
	
}
	/**
	 * 主菜单的触屏消息处理
	 * @param x
	 * @param y
	 */
	public void onPointerMasterMenu(int x, int y) 
	{
		// A tap only moves the highlight; it never confirms.
		if(PointerUtil.getPointerMenuIndex(PointerUtil.s_iPointerReleasedX, PointerUtil.s_iPointerReleasedY, 10, 128, 95, 160, 28, false))
			MasterMenuIndex = (byte)PointerUtil.s_iPointerMenuIndex;
	}
	
	/**
	 * 联网界面的触屏事件
	 */
	public void onPointerNetChoice() 
	{
		
		// -1 means no row was hit. The first tap on a row selects it. A second tap on the same row
		// saves it as the connection type, calls Authenticate.setChinaMoblieOrChinaUni and sets
		// preFouce to -5.
		byte index = PointerUtil.getMenuIndex(true);
		
		if(index != -1)
		{
			if(commonMenuIndex == (index))
			{
				Defaults.NetConnectTypeWap = index;
				Authenticate.setChinaMoblieOrChinaUni();
				Defaults.preFouce = -5;
			}
			commonMenuIndex = index;
		}
	
	}
	
	
	/**
	 * 触屏事件
	 * @param x
	 * @param y
	 */
	public void onPointerEvent(int x, int y) 
	{
		
	}
	
	/**
	 * 登陆界面有首选登录时调用此方法获取 *
	 * @param temp
	 */
	public void getAutoUserInfo(String[] temp) 
	{
		autoUserInfo = temp;
	}
	
	 /**
	  * 用户注册选择界面。可选注册账号和找回密码  *
	  * @param g
	  */
	public void drawUserRegist(Paint g) 
	{

	}

	/**
	  * 用户注册选择界面。可选注册账号和找回密码  *
	  * @param keyCode
	  */
	public void onPressedUserRegist(int keyCode) 
	{
		// Up and down cycle registIndex through 0 to 4 with wrap-around. Key -7 sets screenId to
		// MasterMenu directly, skipping the setup in setViewScreen.
		switch (keyCode) {

		case -1:


			if (registIndex > 0) {
				registIndex--;
			} else {
				registIndex = 4;
			}
			break;
		case -2:

			if (registIndex < 4) {
				registIndex++;
			} else {
				registIndex = 0;
			}
			
			break;

		case -7:

			screenId = MasterMenu;

			break;
		}

	}
	/**
	 * 关于界面按键消息处理
	 * @param key 按键键值
	 */
	public void onPressedAbout(int key) 
	{
		// aboutPage must have been built by entering About, because release() sets it to null.
		HelpAndAbout(key,aboutPage.length,About);
	}
	/**
	 * 主要是为帮助和关于的按键处理所用
	 * @param key 按键键值
	 * @param len 页数
	 * @param fromscreen 从哪个界面进入处理函数的
	 */
	private void HelpAndAbout(int key, int len,byte fromscreen){
		// Key -7 returns to the master menu and records the calling screen as the one left. Up (-1
		// or 50) and down (-2 or 56) change the page within 0 to len - 1. With len 3, curPage
		// stays between 0 and 2.
		switch (key) {
			case -7: // 返回
				setViewScreen(MasterMenu,fromscreen);
				break;
			case -1:
			case 50: // 方向键上-上一页
				if (curPage > 0) {
					curPage--;
				}
				break;
			case -2:
			case 56: // 方向键下-下一页
				if (curPage < (len - 1)) {
					curPage++;
				}
				break;


			}
  		
	}
	
	public void drawAbout(Paint g) 
	{
		
	}
	
	/**
	 * 关于界面的触屏事件
	 * @param x
	 * @param y
	 */
	public void onPointerAbout(int x, int y) 
	{
		
	}
	
	public void onPointerHelp(int x, int y) 
	{
		
	}
	
	/**
	 * Drops the about pages, help text and ui. They are rebuilt only by entering those screens
	 * again through setViewScreen.
	 */
	public void release(){
		aboutPage=null;
		strHelp=null;
		ui=null;
	}
	
	public UI_InputBox getInputBox(int id){
		
		return null;
		
	}

	public UI_TextBox getTextBox(int id){
		
		return null;
	}

	public UI_ChoiceBox getChoiceBox(int id){
		
		return null;
	
	}
	
}
