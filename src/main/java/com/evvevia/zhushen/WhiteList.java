package com.evvevia.zhushen;

import com.evvevia.net.HttpNetwork;
import com.evvevia.net.IoBuffer;

public class WhiteList 
{
	private static byte UpdatePhoneNum=0;//为0表示没有发送请求，1表示发送请求了，2表示不需要发送 ，3表示请求流程已结束
	
	private static String getURL()
	{
		return new StringBuilder().append(Defaults.httpHead).append(Defaults.httpIPPort).append(Defaults.httpBody).toString();
	}
	public static boolean getConnectionState()
	{
		return (UpdatePhoneNum==2 || UpdatePhoneNum==3);
	}
	public static void GetWhiteList(HttpNetwork http)
	{
		// Runs only once; any later call just marks the flow finished (3) and returns.
		if(UpdatePhoneNum!=0)
		{
			UpdatePhoneNum=3;
			return;
		}
		UpdatePhoneNum=1;
		//电话号码没初始化
		if(Defaults.userPhoneNum.equals("")&&Defaults.NetConnectTypeWap==0)
		{
			http.setTimeOut(200, false);
			if(!http.setAcctcServer())
			{
				http.ClearSendState();
				http.close();
				UpdatePhoneNum=3;
				return;
			}
			if(http.isTimeOut())
			{
				http.close();
				return;//连接超时
			}
			{
				if(!http.sendData((byte)24, new byte[0]))//发送请求错误
				{
					http.ClearSendState();	
					http.close();
					UpdatePhoneNum=3;
					return;
				}
				IoBuffer readIO=new IoBuffer();
				byte[] nBuf;
				
				nBuf = http.readData();//读数据
				if(nBuf==null)
				{
					http.ClearSendState();
					http.close();
					UpdatePhoneNum=3;
					return;//读取数据失败
				}
				readIO.setBuffer(nBuf);
				// The reply must echo command id 24, the one sent above.
				if (readIO.getByte() != 24)
				{
					http.ClearSendState();//cmdid错误
					http.close();
					UpdatePhoneNum=3;
					return;
				}
				
				if(!GetWhiteListURL(readIO))//解析
				{
					http.ClearSendState();
					http.close();
					UpdatePhoneNum=3;
					return;				
				}
			}
			// At most two attempts; stops early on a connect failure, a timeout or a found number.
			for(byte i=0;i<2;++i)
			{
				http.resetTimeOut();//重连之前重置超时时间
				if(!http.OpenHttp(WhiteList.getURL(),(byte)0x00,true,Defaults.httpIPPort))//连接服务器
				{
					break;
				}
				if(http.isTimeOut())
					break;//超时退出循环
				
				String str=http.ReplaceIP();
				if(str!=null)
				{
					if(str.indexOf("corp=", 7)!=-1)
					{
						// +5 skips the five characters of "corp=", keeping only what follows.
						Defaults.userPhoneNum=str.substring(str.indexOf("corp=",7)+5);
						break;//成功获取手机号码以后退出
						
					}
					else
						Defaults.userPhoneNum="";
				}
				else
				{
					http.readData();//读取并丢弃响应数据
				}
				http.ClearSendState();//交互完毕		
			}		
		}
		else
		{		
			//不需要获取电话号码
			UpdatePhoneNum=2;
			return;		
		}

		http.ClearSendState();//交互完毕
		http.close();
		UpdatePhoneNum=3;
		return;
	}
	
	private static boolean GetWhiteListURL(IoBuffer readBuffer)
	{
		boolean bResult = true;
		if (readBuffer.getByte() == 1)
		{	
			// Read order must match the reply layout: IP:port first, then body; getURL joins head,
			// IP:port and body.
			Defaults.httpIPPort=readBuffer.getString();
			Defaults.httpBody=readBuffer.getString();
		}
		else
		{
			bResult = false;
		}
		return bResult;
	}
}
