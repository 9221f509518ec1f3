/*
 * Defines how the game loop drives a login front end. Input arrives through keyPressed and
 * pointer, and frames are drawn through draw with an OpenGL ES GL10 handle. Outgoing bytes come
 * from getSendBuffer, and replies are handled per command id in processMessage. Shared constants
 * give the server result codes and the account channel ids.
 */
package com.evvevia.login;

import com.evvevia.view.AbstractView;

import javax.microedition.khronos.opengles.GL10;

public interface IAuthenticate {
	
	/**
	 * Result codes 0 to 5 returned by the server for login and registration requests.
	 */
	public static final byte Result_Code_Error = 0; 	//错误
	public static final byte RESULT_CODE_OK = 1; 	//成功
	public static final byte Result_Code_warning_update_version = 2; 	// 升级
	public static final byte Result_Code_must_update_version = 3; 	//强制升级
	public static final byte RESULT_CODE_REG_USER_EXISTING = 4; 	//注册用户已存在
	public static final byte Result_Code_No_QME_TW = 5; 	//台湾无qme
	
	// game platform user
	public static final byte Channel_T4game = 0; 	//渠道  T4game账号
	public static final byte Channel_D_CN = 1; 	//Channel_D_CN 平台账号
	public static final byte Channel_TW = 2; 	// TW
 	public static final byte Channel_Mobile = 3;
	/**
	 * The only negative channel id; the named channels use 0 to 5.
	 */
	public static final byte Channel_Other = -1;
	public static final byte Channel_RenRen = 4; 	// 人人
	public static final byte Channel_Tencent = 5; 	// 腾讯
	
	public void keyPressed(int key);
	public void pointer(int x, int y);
	public AbstractView getView_super();
	public void draw(GL10 gl);
	public byte[] getSendBuffer();
	public void processMessage(byte cmdID);
	public boolean isNoTimeOut();
	public void LoginGame();
	public void release();
	public void InitDefaultState();
}
