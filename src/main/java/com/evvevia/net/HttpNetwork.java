/*
 * Sends binary request frames to an account server by HTTP POST from a single background thread
 * and queues the raw replies as AnalysisData for the listener. Callers get the singleton with
 * getInstance, whose constructor starts the thread, set an IAuthenticate with setListener, and
 * then call sendCMD. The thread wakes, posts one frame per fresh connection, and waits again once
 * the queue is empty. Callers poll isTimeOut, which counts polls while a request is outstanding.
 * Past the limit it either reports a timeout or flips the connection type and rebuilds the
 * instance through resetInstance. The listener, current command and limit are static, so they
 * outlive any one instance.
 */
package com.evvevia.net;

import com.evvevia.login.AnalysisData;
import com.evvevia.login.Authenticate;
import com.evvevia.login.IAuthenticate;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public class HttpNetwork implements Runnable {
	public static final byte NetType_Get = (byte)0;
	public static final byte NetType_Post = (byte)1;
	
	/**
	 * Static so that resetInstance can carry it to the replacement instance. sendCMD calls
	 * getSendBuffer on it, so it must be set before the first command or sendCMD throws
	 * NullPointerException.
	 */
	private static IAuthenticate attct = null;
	
	private static byte cmdSend = 0;

	/**
	 * A count of isTimeOut polls, not milliseconds. Because the field is static, ClearTimeOut
	 * restoring 1200 or setTimeOut replacing it affects every instance.
	 */
	private static int TimeOutMax = 1200;	
	private static HttpNetwork http = null;
	private Thread thread=null;
	private boolean running=false;
	
	private HttpURLConnection hcon=null;
	private DataInputStream is=null;
	private DataOutputStream os=null;
	
	private byte bodySend[]=null;
	/**
	 * Counts the request in flight plus those queued. For example, three sendCMD calls made during
	 * one send leave it at 3, with two entries each in MessageCMD and MessageBody, which are
	 * always added and removed together.
	 */
	private int SendMessageNum=0;
	
	/**
	 * 1 while a request is outstanding and 0 after a reply. It is volatile because isTimeOut reads
	 * it without taking the monitor.
	 */
	private volatile byte ThreadState=0;     
	private int TimeOut=0;//超时
	private boolean AutoConnection=true;
	private Vector MessageCMD=new Vector();
	private Vector MessageBody=new Vector();
	public boolean NetError=false;
	public boolean isNotNetSteady = false;
	private boolean isNetWork = false;
	public Vector messageVec=new Vector();
	/**
	 * Lets only the first IOException of an instance take the forced-timeout branch in
	 * sendMessage. It is never reset, so later failures set isNotNetSteady instead.
	 */
	private byte testTime = 0;
	/**
	 * 调用它时，就调用了run()，并且开启线程
	 */
	private HttpNetwork(){
		Start();
	}
	
	public void setListener(IAuthenticate attctn) {
		attct = attctn;
	}
	
	public static final HttpNetwork getInstance(){
		if(http==null){
			http=new HttpNetwork();
		}
		return http;
	}
	
	/**
	 * post的URL
	 */
	public static final String getAcctcServerURL() {
		// Mode 0 builds httpHead + TW_Wap_URL[TW_OP_ID] + httpCon2; any other mode builds httpHead
		// + httpCon1 + httpCon2. TW_OP_ID therefore matters only in mode 0, and toggling the mode
		// in isTimeOut changes the middle part of the URL.
		if(Defaults.NetConnectTypeWap==0)
			return new StringBuilder(String.valueOf(Defaults.httpHead)).append(Defaults.TW_Wap_URL[Defaults.TW_OP_ID]).append(Defaults.httpCon2).toString();//台湾的URL
		else
			return new StringBuilder(String.valueOf(Defaults.httpHead)).append(Defaults.httpCon1).append(Defaults.httpCon2).toString();
	}
	
	public void Start(){
		if(!running){
			running=true;
			thread=new Thread(this);
			thread.start();
		}

	}
	
	/**
	 * notify wakes a worker blocked in waiting, so its loop sees running false and exits. Clearing
	 * the static http makes the next getInstance build a fresh instance.
	 */
	public void Stop(){
		running=false;
		synchronized(this){
			notify();
		}
		http=null;
		attct = null;
		thread=null;
		cmdSend=0;
	}
	
	private void waiting(){
		synchronized(this){
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
	}
	public boolean setAcctcServer(){
		boolean ret=false;
		try{
			Log.i("=================","getAcctcServerURL()="+getAcctcServerURL());
			// If opening fails, this returns false and sendMessage skips the send entirely.
			// ThreadState stays at 1, so the poll counter keeps running toward a timeout.
			ret=OpenHttp(getAcctcServerURL(), NetType_Post, Defaults.NetConnectTypeWap==0?true:false,Defaults.httpCon1);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * @param URL1	url
	 * @param NetType http的连网方式
	 * @param ChangeURL	未使用
	 * @param ChangeIP	未使用
	 */
	public boolean OpenHttp(String URL1, byte NetType, boolean ChangeURL, String ChangeIP){
		boolean ret=false;
		try {
				URL url = new URL(URL1);//创建URL对象
				//使用URL对象的openConnection()来获取HttpURLConnection对象
				hcon = (HttpURLConnection)url.openConnection();
				hcon.setRequestMethod("POST");
				hcon.setDoOutput(true);
				hcon.setDoInput(true);
				ret = true;
		}catch(Exception e) {
			Log.i("====================","联网失败",e);
			hcon=null;
		}
		return ret;
	}
	
	public String ReplaceIP(){
		//若有重定向就返回新的网址，没有就返回null
		String result=null;
		if(hcon==null)
			return result;
		try {
			//返回来的状态码
			if(hcon.getResponseCode()==HttpURLConnection.HTTP_MOVED_TEMP){
				result = hcon.getHeaderField("location");
				if (result == null) {
					result = hcon.getHeaderField("Location");
				}
			}
		} catch (IOException e) {
			return null;
		}
		
		return result;
	}
	
	public void setTimeOut(int T,boolean isAutoConnection){
		TimeOut=0;
		TimeOutMax=T;
		AutoConnection=isAutoConnection;
	}
	
	/**
	 * Saves the listener and command before Stop clears them, restores them, starts a new worker
	 * and resends the same command. Commands still queued on the old instance are not carried
	 * over. sendCMD fetches a fresh body from the listener. ClearTimeOut then turns AutoConnection
	 * off on the new instance, so only one automatic switch happens until setTimeOut is called
	 * again.
	 */
	private static final void resetInstance(){
		HttpNetwork old=http;
		IAuthenticate listener=attct;
		byte cmd=cmdSend;
		if(old!=null){
			HttpURLConnection con=old.hcon;
			if(con!=null){
				con.disconnect();
			}
			old.Stop();
		}
		attct=listener;
		cmdSend=cmd;
		http=null;
		getInstance().Start();
		http.sendCMD(cmdSend);
		http.ClearTimeOut();
	}
	/**
	 * 当连接不上网路时
	 */
	public boolean isNetError(){
		return isNotNetSteady;
	}
	
	public boolean isNetWork(){
		boolean ret=false;
		if(isNetWork){
			isNetWork=false;
			ret=true;
		}
		return ret;
	}
	
	public boolean isTimeOut(){
		boolean ret=false;
		// NetError is read and cleared here, so a failure is reported once. Example with
		// TimeOutMax 1200: polls 1 to 1200 raise TimeOut to 1200, and poll 1201 reaches the limit
		// branch. Without AutoConnection, every later poll returns true until resetTimeOut or
		// ClearSendState.
		if(NetError){
			NetError=false;
			ret=true;
		}else{
			if(ThreadState == 1){
				if(TimeOut < TimeOutMax){//正常发包的时候超时是多少
					TimeOut++;
				}else{
					if(AutoConnection){
						Defaults.NetConnectTypeWap = Defaults.NetConnectTypeWap==0?(byte)1:(byte)0;
						Authenticate.setChinaMoblieOrChinaUni();
						resetInstance();
		             }else{
		            	 ret=true; 
		             }   
				}
			}
		}
		return ret;
	}
	
	public void ClearTimeOut(){
		TimeOutMax=1200;
		TimeOut=0;
		AutoConnection=false;
	}
	
	public void resetTimeOut(){
		setSendState();
		TimeOut=0;
	}
	
	private void setSendState(){
		ThreadState=1;//用来计时
	}
	
	public void ClearSendState(){
		ThreadState=0;
	}
	
	/**
	 * The worker holds this monitor for the whole of a send, so callers block until it finishes or
	 * the worker waits. The first command raises the count from 0 to 1, is stored directly and
	 * wakes the worker. Later commands are queued, each stored as its decimal string, for example
	 * -1 as "-1".
	 */
	public void sendCMD(byte cmd){//用的是写在一个类中的
			synchronized(this){
			if(SendMessageNum==0){//用来做请求列队的标识;同时只可以做一个请求
				SendMessageNum++;
					cmdSend=cmd;
					bodySend = attct.getSendBuffer();
					synchronized(this){
						notify();
					}
			}else{	
				SendMessageNum++;
				MessageCMD.addElement(Integer.toString(cmd));
				MessageBody.addElement(attct.getSendBuffer());
			}
			}
		
	}
	
	/**
	 * Called only when the queue is non-empty. The NetError branch discards every queued request
	 * and parks the worker.
	 */
	private void resetSendState(){//取出下一条待发信息
		if(NetError){
			cmdSend=0;
			bodySend=null;
			MessageCMD.removeAllElements();
			MessageBody.removeAllElements();
			SendMessageNum=0;
			if(running){
				waiting();
			}
		}else{		
			cmdSend=(byte)Integer.parseInt((String)MessageCMD.elementAt(0));//byte
			bodySend=(byte[])MessageBody.elementAt(0);					
			MessageCMD.removeElementAt(0);
			MessageBody.removeElementAt(0);
		}
	}
	
	
	/**
	 * Uses the same frame layout as sendMessage: a two-byte big-endian length equal to body size
	 * plus one for the command byte, then the command, then the body. A 10-byte body goes out as
	 * 13 bytes with 11 in the length field.
	 */
	public boolean sendData(byte cmd,byte[] body){
		boolean ret=false;
		try {
			if (os != null) {
				os.close();
				os = null;
			}
			hcon.setDoOutput(true);
			hcon.setChunkedStreamingMode(0);
			os =new DataOutputStream(hcon.getOutputStream());
			os.writeShort(body.length+1);
			os.writeByte(cmd);
			os.write(body);
			os.flush();
			ret = true;
		}catch(IOException e){
		} finally {
			try {
				if (os != null) {
					os.close();
					os = null;
				}
			} catch (IOException e) {
				
			}
		}
			
		return ret;
	}
		
	public byte[] readData(){
		byte[] ret=(byte[])null;
		try {
			if(is!=null){
				is.close();
				is=null;
			}
			is=new DataInputStream(hcon.getInputStream());
			if(is.available()>=0){//检查有没有更多的字节可用
				int len=is.readShort();
				ret=new byte[len];
				is.readFully(ret, 0, len);
				
			}else{
				NetError=true;
				isNotNetSteady=true;
			}
		}catch(IOException e){
			NetError=true;
			isNotNetSteady=true;
			
		} finally {
			try {
				if(is!=null){
					is.close();
					is=null;
				}
			} catch (IOException e) {
				
			}
		}
		return ret;
	}
	
	public void close(){
		try {
			if(is!=null){
				is.close();
				is=null;
			}
			if(os!=null){
				os.close();
				os=null;
			}
			if(hcon!=null){
				hcon.disconnect();
				hcon=null;
			}
		} catch (IOException e) {
			
		}
	}
	
	/**
	 * Opens a fresh connection on each call and writes the static cmdSend rather than a parameter.
	 * The reply is queued only when a listener is set, and ClearSendState then stops the poll
	 * counter.
	 */
	public void sendMessage(byte[] body){	
		if(setAcctcServer()){
			try{
				os =new DataOutputStream(hcon.getOutputStream());
				os.writeShort(body.length+1);
				os.writeByte(cmdSend);
				os.write(body);
				os.flush();
			
				is=new DataInputStream(hcon.getInputStream());
				int len=is.readShort();
				byte[] data=new byte[len];
				is.readFully(data, 0, len);
				AnalysisData AnalysisData = new AnalysisData();
				AnalysisData.data = data;
				AnalysisData.iau = attct;
				if(attct != null)
					messageVec.addElement(AnalysisData);//在循环中解析
				ClearSendState();
				if(Defaults.lockKeyPress){//按着键一直按着
					Defaults.lockKeyPress=false;
				}
			}catch(IOException e){
				// Forcing TimeOut to its limit and setting NetError means the next isTimeOut poll
				// reports the failure at once.
				if(testTime==0){//遇到错误就直接连接超时了
					TimeOut = TimeOutMax;
					testTime += 1;//跳出if的标识
					NetError=true;
					close();
				}else{
					NetError=true;
					isNotNetSteady=true;
				}
				Log.i("--------------------", "=============", e);
			}
		}
	}

	@Override
	public void run() {
		synchronized(this){
			if(SendMessageNum==0){
				waiting();
			}
		}
		while(running){
			try{
				synchronized(this){
					resetTimeOut();
					sendMessage(bodySend);
					// The count still includes the request just sent. After it drops, an empty
					// queue parks the worker; otherwise the next queued entry becomes cmdSend and
					// bodySend.
					if(SendMessageNum>0){
						SendMessageNum--;
					}
					if(MessageCMD.size()==0){
						waiting();
					}else{
						resetSendState();
					}
				}
	
			}catch(Exception e){
				NetError=true;
				isNetWork=true;
				running=false;
				e.printStackTrace();
			}finally{
				close();
			}
		}
	}
}
