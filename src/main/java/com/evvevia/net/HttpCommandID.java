/*
 * Defines the one-byte command IDs that HttpNetwork writes after the length prefix of each request
 * frame, so client and server agree on which operation a body carries. Each request ID is a
 * positive number. Its matching response ID is declared as the negation of that number, so a reply
 * can be paired with its request by sign alone. Every value is a byte compile-time constant, which
 * limits request IDs to 1 through 127 and lets every negated response ID fit without overflow. The
 * class holds only static constants and no logic.
 */
package com.evvevia.net;

/**
 * IDs are grouped by feature rather than sorted by value, so scan the whole class before picking a
 * new number. Among 1 to 62, the values 18, 19, 25, 39 and 54 to 59 are not assigned here, and no
 * two request IDs share a value.
 */
public final class HttpCommandID {
	public static final byte LOGIN_MESSAGE = 1;//1:登入信息
	/**
	 * Negating a byte constant yields an int constant, which the compiler narrows back to byte
	 * because the result, here -1, is in range. The same holds for every pair below, for example
	 * -62 for SDK_QUICK_LOGIN.
	 */
	public static final byte LOGIN_RSP_MESSAGE = -LOGIN_MESSAGE;
	public static final byte REGIST_MESSAGE = 2;//2:移动手机快速注册
	public static final byte REGIST_RSP_MESSAGE = -REGIST_MESSAGE;
	public static final byte BIND_PHONE_MESSAGE = 3;//3:绑定手机号
	public static final byte BIND_PHONE_RSP_MESSAGE = -BIND_PHONE_MESSAGE;
	public static final byte UNBIND_PHONE_MESSAGE = 4;//4:解除绑定
	public static final byte UNBIND_PHONE_RSP_MESSAGE = -UNBIND_PHONE_MESSAGE;
	public static final byte PHONE_BRING_MESSAGE = 5;//5：发送验证码
	public static final byte PHONE_BRING_RSP_MESSAGE = -PHONE_BRING_MESSAGE;
	public static final byte CHINA_MOBILE_LOGIN_MESSAGE = 6;//6:移动手机登入
	public static final byte CHINA_MOBILE_RSP_LOGIN_MESSAGE = -CHINA_MOBILE_LOGIN_MESSAGE;
	public static final byte CHINA_MOBILE_REG_MESSAGE = 7;//7:移动手机快速注册登入
	public static final byte CHINA_MOBILE_REG_RSP_MESSAGE = -CHINA_MOBILE_REG_MESSAGE;
	public static final byte GUEST_QUICK_LOGIN_MESSAGE = 8;//8：移动手机游客快速登入
	public static final byte GUEST_QUICK_LOGIN_RSP_MESSAGE = -GUEST_QUICK_LOGIN_MESSAGE;
	public static final byte GET_PHONENUM_IP_MESSAGE = 9;//9:获取用户IP对应的电话号码
	public static final byte GET_PHONENUM_IP_RSP_MESSAGE = -GET_PHONENUM_IP_MESSAGE;
	public static final byte CHINA_MOBLIE_CHARGE_UP_MESSAGE = 10;//10:中国移动注值卡充值
	public static final byte CHINA_MOBLIE_CHARGE_UP_RSP_MESSAGE = -CHINA_MOBLIE_CHARGE_UP_MESSAGE;
	public static final byte CHINA_MOBLIE_QUERY_BALANCE_MESSAGE = 11;//11:中国移动手机注值余额查询
	public static final byte CHINA_MOBLIE_QUERY_BALANCE_RSP_MESSAGE = -CHINA_MOBLIE_QUERY_BALANCE_MESSAGE;
	public static final byte CHINA_MOBLIE_QUERY_CONSUME_RECORD_MESSAGE = 12;//12:中国移动消费记录查询
	public static final byte CHINA_MOBLIE_QUERY_CONSUME_RECORD_RSP_MESSAGE = -CHINA_MOBLIE_QUERY_CONSUME_RECORD_MESSAGE;
	public static final byte QUICK_REGIST_MESSAGE = 13;//13:只注册，不登入;
	public static final byte QUICK_REGIST_RSP_MESSAGE = -QUICK_REGIST_MESSAGE;
	public static final byte CHANGE_PW_MESSAGE = 14;//14:修改密码
	public static final byte CHANGE_PW_RSP_MESSAGE = -CHANGE_PW_MESSAGE;
	public static final byte CHINA_MOBILE_GETUSERNAME_AND_PASSWORD_MESSAGE = 15;//15:获取用户名和密码
	public static final byte CHINA_MOBILE_GETUSERNAME_AND_PASSWORD_RSP_MESSAGE = -CHINA_MOBILE_GETUSERNAME_AND_PASSWORD_MESSAGE;
	public static final byte CHINA_MOBILE_QUICK_LOGIN_MESSAGE = 16;//中国移动玩家手机快速登陆
	public static final byte CHINA_MOBILE_QUICK_LOGIN_RSP_MESSAGE = -CHINA_MOBILE_QUICK_LOGIN_MESSAGE;
	public static final byte CHINA_MOBILE_RESET_PASSWORD_MESSAGE = 17;//中国移动玩家重置密码
	public static final byte CHINA_MOBILE_RESET_PASSWORD_RSP_MESSAGE = -CHINA_MOBILE_RESET_PASSWORD_MESSAGE;
	/**
	 * 22 is declared before 20 and 21, so position in the class says nothing about the value;
	 * always read the initializer.
	 */
	public static final byte USER_QUICK_LOGIN_MESSAGE = 22;//手机快速登入,自动生成用户名
	public static final byte USER_QUICK_LOGIN_RSP_MESSAGE = -USER_QUICK_LOGIN_MESSAGE;

	/**
	 * This ID and the next are the only requests with no declared response counterpart, so -23 and
	 * -24 have no name in this class.
	 */
	public static final byte MY_PLATFORM_MESSAGE = 23;//查询玩家所属平台
	public static final byte GET_PHONE_OF_WHITE_LIST_URL_MESSAGE = 24;//查询免计费的url白名单
	
	/**
	 * 21 and 20 follow 22 to 24 and are declared in descending order, and 31 to 38 come before 27
	 * to 30 further down. Look up a number by value, not by where it sits.
	 */
	public static final byte FROZEN_ACCOUNT_MESSAGE = 21;//冻结账号
	public static final byte FROZEN_ACCOUNT_RSP_MESSAGE = -FROZEN_ACCOUNT_MESSAGE;
	
	public static final byte SET_SECURITY_PW_MESSAGE = 20;//设置保护密码
	public static final byte SET_SECURITY_PW_RSP_MESSAGE = -SET_SECURITY_PW_MESSAGE;
	
	public static final byte IDENTITY_BIND_MESSAGE = 31;//身份绑定
	public static final byte IDENTITY_BIND_RSP_MESSAGE = -IDENTITY_BIND_MESSAGE;
	
	public static final byte REGIST_PROTOCOL_MESSAGE = 32;//注册协议
	public static final byte REGIST_RSP_PROTOCOL_MESSAGE = -REGIST_PROTOCOL_MESSAGE;
	
	public static final byte UNFROZEN_ACCOUNT_MESSAGE = 33;//解冻账号
	public static final byte UNFROZEN_ACCOUNT_RSP_MESSAGE = -UNFROZEN_ACCOUNT_MESSAGE;
	
	public static final byte REGIST_GET_SERVERCTRLFLAG_MESSAGE = 34;//注册时取服务器控制标记
	public static final byte REGIST_GET_SERVERCTRLFLAG_REP_MESSAGE = -REGIST_GET_SERVERCTRLFLAG_MESSAGE;
	
	/**
	 * The _TW IDs 35 to 38 and the later _TW_PHONE IDs 45 to 47 are separate values from the plain
	 * register and login IDs 2 and 1. Sending one in place of another changes the command byte on
	 * the wire even when the body is the same.
	 */
	public static final byte REGIST_MESSAGE_TW = 35;//台湾注册
	public static final byte REGIST_RSP_MESSAGE_TW = -REGIST_MESSAGE_TW;
	
	public static final byte LOGIN_MESSAGE_TW = 36;//登入信息
	public static final byte LOGIN_RSP_MESSAGE_TW = -LOGIN_MESSAGE_TW;
	
	public static final byte QUICK_LOGIN_MESSAGE_TW = 37;//快速登入
	public static final byte QUICK_LOGIN_RSP_MESSAGE_TW = -QUICK_LOGIN_MESSAGE_TW;
	
	public static final byte GET_OPERATOR_MESSAGE_TW = 38;//获取当前时间的运营商
	public static final byte GET_OPERATOR_RSP_MESSAGE_TW = -GET_OPERATOR_MESSAGE_TW;
	
	public static final byte MOBILE_TELEPHONE_BIND_MESSAGE = 27;//手机绑定
	public static final byte MOBILE_TELEPHONE_BIND_RSP_MESSAGE = -MOBILE_TELEPHONE_BIND_MESSAGE;
	
	public static final byte MOBILE_TELEPHONE_UNBIND_MEESAGE = 28;//手机解绑	
	public static final byte MOBILE_TELEPHONE_UNBIND_RSP_MEESAGE = -MOBILE_TELEPHONE_UNBIND_MEESAGE;
	
	public static final byte MAIL_BIND_MESSAGE = 29;//邮箱绑定
	public static final byte MAIL_BIND_RSP_MESSAGE = -MAIL_BIND_MESSAGE;
	
	public static final byte MAIL_UNBIND_MESSAGE = 30;//邮箱解绑	
	public static final byte MAIL_UNBIND_RSP_MESSAGE = -MAIL_UNBIND_MESSAGE;
	
	public static final byte PASSWORD_GET_BACK_MESSAGE = 26;//密码找回
	public static final byte PASSWORD_GET_BACK_RSP_MESSAGE = -PASSWORD_GET_BACK_MESSAGE;
	
	/**
	 * These platform IDs are declared out of numeric order: 41 before 40, 44 before 43, and 42
	 * further down. Each response is still paired with its request by negation only.
	 */
	public static final byte LOGIN_MESSAGE_TENCENT = 41;//1:登入信息;腾讯平台登陆
	public static final byte LOGIN_RSP_MESSAGE_TENCENT = -LOGIN_MESSAGE_TENCENT;
	public static final byte VALIDATION_LOGIN_MESSAGE_TENCENT = 40;//2:腾讯平台验证登陆接口
	public static final byte VALIDATION_LOGIN_RSP_MESSAGE_TENCENT = -VALIDATION_LOGIN_MESSAGE_TENCENT;
	
	public static final byte QUICK_LOGIN_WITH_PLATFORM_INFO = 44;//3:腾讯快速登录
	public static final byte QUICK_LOGIN_RSP_WITH_PLATFORM_INFO = -QUICK_LOGIN_WITH_PLATFORM_INFO;
	
	public static final byte REGISTER_WITH_PLATFORM_INFO = 43;//7平台验证注册并登陆接口
	public static final byte REGISTER_RSP_WITH_PLATFORM_INFO = -REGISTER_WITH_PLATFORM_INFO;
	
	public static final byte REGIST_MESSAGE_TW_PHONE = 45;//苹果的台湾注册
	public static final byte REGIST_RSP_MESSAGE_TW_PHONE = -REGIST_MESSAGE_TW_PHONE;
	
	public static final byte LOGIN_WITH_PLATFORM_INFO = 42;//台湾、苹果的登入信息
	public static final byte LOGIN_RSP_WITH_PLATFORM_INFO = -LOGIN_WITH_PLATFORM_INFO;
	
	public static final byte LOGIN_MESSAGE_TW_PHONE = 46;//台湾与苹果的登入信息
	public static final byte LOGIN_RSP_MESSAGE_TW_PHONE = -LOGIN_MESSAGE_TW_PHONE;
	
	public static final byte USER_QUICK_LOGIN_MESSAGE_TW_PHONE = 47;//台湾与苹果的快速登入
	public static final byte USER_QUICK_LOGIN_RSP_MESSAGE_TW_PHONE = -USER_QUICK_LOGIN_MESSAGE_TW_PHONE;
	
	public static final byte LOGIN_OF_TENCENT_PHONE = 48;//腾讯平台手机登陆
	public static final byte LOGIN_RSP_OF_TENCENT_PHONE = -LOGIN_OF_TENCENT_PHONE;
	
	public static final byte LOGIN_MESSAGE_RENREN = 49;//人人网登入信息
	public static final byte LOGIN_RSP_MESSAGE_RENREN = -LOGIN_MESSAGE_RENREN;
	
	public static final byte SIMPLIFIED_QUICK_REGIST_MESSAGE = 50;//简化版快速注册
	public static final byte SIMPLIFIED_QUICK_REGIST_RSP_MESSAGE = -SIMPLIFIED_QUICK_REGIST_MESSAGE;
	
	public static final byte LOGIN_OR_REGISTER_MESSAGE_KAIXIN_PHONE = 51;//开心网手机登陆或快速注册
	public static final byte LOGIN_OR_REGISTER_RSP_MESSAGE_KAIXIN_PHONE = -LOGIN_OR_REGISTER_MESSAGE_KAIXIN_PHONE;
	
	public static final byte REGISTER_MESSAGE_VIETNAM_PHONE = 52;//越南版手机注册
	public static final byte REGISTER_RSP_MESSAGE_VIETNAM_PHONE = -REGISTER_MESSAGE_VIETNAM_PHONE;
	
	public static final byte LOGIN_MESSAGE_VIETNAM_PHONE = 53;//越南版手机登陆
	public static final byte LOGIN_RSP_MESSAGE_VIETNAM_PHONE = -LOGIN_MESSAGE_VIETNAM_PHONE;
	
	//SDK
	public static final byte SDK_REGISTER = 60;  
	/**
	 * The SDK block starts at 60, leaving 54 to 59 unassigned. Each of its three requests still
	 * takes the negated value for its response, so -60, -61 and -62 are taken as well.
	 */
	public static final byte SDK_RRGISTER_RSP= -SDK_REGISTER;
	
	public static final byte SDK_LOGIN = 61;  
	public static final byte SDK_LOGIN_RSP = -SDK_LOGIN;
	
	public static final byte SDK_QUICK_LOGIN = 62;  
	public static final byte SDK_QUICK_LOGIN_RSP = -SDK_QUICK_LOGIN;
}
