package com.evvevia.zhushen;

public class SendSms
{
	
	/**
	 * Result codes for sendMessage. A SecurityException gives SEND_USERCANCLE and any other
	 * exception gives SEND_NOREC.
	 */
	public byte SEND_SUCCESS 		= 0;
	public byte SEND_USERCANCLE 	= 1;
	public byte SEND_FAIL 			= 2;
	public byte SEND_NOREC 			= -1;
	
	public byte sendMessage(String strPort, String game, int time)
	{
		byte result = SEND_SUCCESS;
		try 
		{
			String url = null;

			url = "sms://" + strPort;
			
			return result;
		}
		catch (SecurityException se)
		{
			result = SEND_USERCANCLE;
		}
		catch (Exception e)
		{
			result = SEND_NOREC;
		}
		return result;
	}
	
}
