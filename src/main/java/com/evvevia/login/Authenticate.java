/*
 * Bridges the login flow and the game view: the constructor creates a T4game, links it back, and
 * uses it as attct, to which drawing, input and message dispatch delegate. getInto supplies the
 * network and buffers that processMessage reads, and ReturnBack and BackRole switch main menu
 * screens once server or role lists arrive.
 */
package com.evvevia.login;

import com.evvevia.game.GDataManager;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.ui.UIConstants;
import com.evvevia.view.MainMenu;
import com.evvevia.view.T4game;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Start;

import javax.microedition.khronos.opengles.GL10;

/**
 * 登陆帐号和验证
 */
public final class Authenticate{
	public T4game t4game;

	public void showCanvas(){
	}

	public void showForm(IAuthenticateForm af,AuthenticateCommon ac,byte type,String lable){
		AuthenticateForm authenticateCommon = new AuthenticateForm(t4game,
				UIConstants.UI_FULL_LEFT_X,
				UIConstants.UI_FULL_TOP_Y + 5, 800, 480, 9, 9,
				af, ac, type, lable);
		t4game.addNewView(authenticateCommon);
	}

	public boolean isNoTimeOut(){
		// Like the other delegating methods, this throws once release has set attct to null.
		return attct.isNoTimeOut();
	}

	/**
	 * 显示登陆页面
	 */
	public void BackToServerList(){
		attct.LoginGame();
	}
	
	public void InitDefaultState(){
		attct.InitDefaultState();
	}

	public void ReturnBack(String[][] HomeServerList,
			String[][] RoleSerlist,boolean returnLogin){
		if(returnLogin){
			mainMenu.setViewScreen((byte) -6, (byte) -8);	
		}else{
			mainMenu.InitGameServerList(HomeServerList, RoleSerlist);
			mainMenu.setViewScreen((byte) -5, (byte) -8);
			Defaults.lockKeyPress = false;
		}	
	}

	public void BackRole(String[][] HeadLine,String[][] RoleInfo){
		// The server id is parsed from the first cell and cast to byte, so 200 becomes -56;
		// non-numeric text throws NumberFormatException. The third cell becomes the connection
		// target before relinking.
		Defaults.HEAD_SERVERID = (byte)Integer.parseInt(HeadLine[0][0]);
		TcpNetwork.connection = HeadLine[0][2];
		Start.relink(TcpNetwork.connection);
		mainMenu.setViewScreen((byte) -3, (byte) -5);
		Defaults.lockKeyPress = false;
	}
	// 绘图
	public void draw(GL10 gl){
		attct.draw(gl);
	}
	// 按键
	public void keyPressed(int keyCode){
		attct.keyPressed(keyCode);
	}
	// 指针事件
	public void pointer(int type, int code){
		attct.pointer(type, code);
	}

	public IAuthenticate attct = null;

	public static String SessionID = "";
	public static boolean ReturnBackFromOuterWindow = false;
	private MainMenu mainMenu = null;
	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;

	public Authenticate(MainMenu mainMenu){
		this.mainMenu = mainMenu;
		t4game = new T4game();
		t4game.setAuthenticate(this);
		// T4game is both the view and the IAuthenticate target, so all delegation goes to this one
		// object.
		attct = t4game;

		showCanvas();
	}
	
	/**
	 * 设置中国移动或者中国联通的入口地址
	 */
	public static void setChinaMoblieOrChinaUni(){
		// Types 0 and 1 share one endpoint pair and type 2 has its own; any other value keeps the
		// previous endpoints but is still persisted below.
		if(Defaults.NetConnectTypeWap == 1 || Defaults.NetConnectTypeWap == 0){
			Defaults.httpCon1 = Defaults.ChinaMoblie1;
			Defaults.httpCon2 = Defaults.ChinaMoblie2;
		}else if(Defaults.NetConnectTypeWap == 2){
			Defaults.httpCon1 = "login2.example:8080";
			Defaults.httpCon2 = "/LoginServer1_01_05_clone/PowerServlet";
		}		
		GDataManager.writeUserDataToRMS();
	}
	
	/**
	 * 设置连接类型
	 */
	public void setConnectType(byte type){
		Defaults.NetConnectTypeWap = type;
		setChinaMoblieOrChinaUni();
	}

	public void FlushScreen(){
	}
	public void getInto(TcpNetwork network,IoBuffer sendBuffer,IoBuffer readBuffer){
		this.network = network;
		this.sendBuffer = sendBuffer;
		this.readBuffer = readBuffer;
	}
	/**
	 * 处理服务器返回信息
	 */
	public void processMessage(){
		// Does nothing until getInto has provided the network.
		if(network == null)
			return;
		network.getBuffData();
		if(readBuffer.length > 0){
			byte cmd;
			while(readBuffer.getIndex() < readBuffer.length){
				// Each command is read as a short and only its low 8 bits are kept; 0x0105
				// dispatches as 5. Handlers must consume their payload from readBuffer so the
				// index advances and the loop ends.
				cmd = (byte)readBuffer.getShort();
				processMessage(cmd);
			}
			readBuffer.clearRecived();
		}
	}
	// 处理服务器返回信息
	public void processMessage(byte type){
		attct.processMessage(type);
	}

	public void release(){
		// After this every delegating method fails, so release must be the last call.
		attct.release();
		attct = null;
		mainMenu = null;
	}
}
