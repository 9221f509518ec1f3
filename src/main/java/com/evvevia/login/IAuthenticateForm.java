/*
 * Defines the setters a form screen uses to hand collected fields to the account logic, one per
 * form kind: registration, password recovery, phone, mail and identity binding, freezing, security
 * codes, login and password change. getUserInfo returns the stored login records, and showCanvas
 * shows the screen. The form kind constants are negative, from -1 to -13, so they are distinct
 * from the non-negative screen ids in AuthenticateCommon.
 */
package com.evvevia.login;

/**
 * Each setter takes the raw field strings the user entered, plus a byte channel or card type where
 * one applies.
 */
public interface IAuthenticateForm {
	/**
	 * Each kind has a unique value, counting down by one from -1.
	 */
	public final static byte FORM_TYPE_USER_REGIST=-1;		//用户注册
	public final static byte FORM_TYPE_SEEK_PASSWORD=-2;		//找回密码
	public final static byte FORM_TYPE_PHONE_BINDING=-3;		//手机绑定
	public final static byte FORM_TYPE_PHONE_SLACKING=-4;	//解除手机绑定
	public final static byte FORM_TYPE_MAIL_BINDING=-5;		//邮箱绑定
	public final static byte FORM_TYPE_MAIL_SLACKING=-6;		//解除邮箱绑定
	public final static byte FORM_TYPE_IDENTITY_BINDING=-7;	//身份证绑定
	public final static byte FORM_TYPE_ACCOUNT_FROZEN=-8;		//账号冻结
	public final static byte FORM_TYPE_SET_SECURITY_PW=-9;	//设置安全码
	public final static byte FORM_TYPE_MODIFY_SECURITY_PW=-10;	//修改安全码
	public final static byte FORM_TYPE_ACCOUNT_UNFREEZE=-11;	//账号解冻
	public final static byte FORM_TYPE_LOGIN=-12;				//登录
	public final static byte FORM_TYPE_MODIFY_PASSWORD=-13;	//修改密码
	
	
	/**
	 * 设置用户注册的数据。
	 */
	public void setUserRegist(String userName, String password, String rePassword, byte channel, String email);
	/**
	 * 设置找回密码函数
	 */
	public void setSeekPassWord(String account, byte webIndex);
	/**
	 * 设置手机绑定数据
	 */
	public void setPhoneBinding(String userName, String newNumber, String securityPw);
	/**
	 * 设置解除手机绑定数据
	 */
	public void setPhoneSlacking(String oldNumber, String securityPw);
	/**
	 * 设置邮箱绑定接口
	 */
	public void setMailBinding(String userName, String newEmail, String securityPw);
	/**
	 * 设置解除邮箱绑定
	 */
	public void setMailSlacking(String oldEmail, String securityPw);
	/**
	 * 设置身份证绑定数据
	 */
	public void setIdentityBinding(String name, String password, String sercurityPWD, String realname, byte card, String sCard);
	/**
	 * 设置账号冻结相关数据
	 */
	public void setAccountFrozen(String userName, String securityPw);
	/**
	 * 设置安全码数据
	 */
	public void setSetSecurityPW(String userName, String securityPw, String identifyPw);
	/**
	 * 设置安全码修改数据
	 */
	public void setModifySercurityPW(String userName, String olderSecurityPw, String newSecurityPw, boolean identify);
	/**
	 * 获取登录界面用户记录
	 */
	public String[] getUserInfo();
	/**
	 * 设置账号解冻数据
	 */
	public void setAccountUnfreeze(String number, String email);
	/**
	 * 设置登录信息
	 */
	public void setLogin(String account, String password);
	/**
	 * 设置修改密码信息
	 */
	public void setModifyPassWord(String account, String securityPw, String newPassword, boolean identify);
	/***
	 * 显示界面
	 */
	public void showCanvas();
}
