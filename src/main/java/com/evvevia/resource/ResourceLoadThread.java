/*
 * Runs one background worker that sleeps on this object's monitor until startDownLoad or
 * startUnzip stores a task in curUrl and notifies it. The worker then either unzips the bundled
 * archive or downloads through ResourceUtil. The same singleton also opens HTTP connections and
 * reads a redirect target. It keeps a timeout monitor that the caller polls through isTimeOut
 * while ThreadState marks a task as busy. Exceptions in the worker set NetError and isNetWork,
 * which isTimeOut and isNetWork each report once and then clear.
 */
package com.evvevia.resource;

import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResourceLoadThread implements Runnable {
	public static final byte NetType_Get=0;
	public static final byte NetType_Post=1;

	private Thread _thread = null;
	private boolean _running = false;
	private HttpURLConnection hcon=null;

	//标识http收发数据时的状态,0-空闲，一切正常可开始下一轮发送 ... 1-正在发送数据中
	private volatile byte ThreadState=0;

	//TimeOut:当前已经的滞留的时间
	//TimeOutMax:当超过此滞留时间后则算为超时
	private int TimeOut=0; 
	/**
	 * Counted in isTimeOut calls, not in time: the default of 1200 means 1200 polls while busy. It
	 * is static, so setTimeOut on one instance also affects any later one.
	 */
	private static int TimeOutMax=60*20;
	private boolean AutoConnection=true;

	//断网标识,当发送或者接收时该值为true则说明断了网
	private boolean NetError=false;

	//不稳定网络标识
	public boolean isNotNetSteady=false;
	//无网络标识
	private boolean isNetWork = false;

	private final int tryingTimes=3;//当遇到异常后重试的最大次数
	private int tryTime=0;//记录重试的次数，超过一定次数后放弃

	private static ResourceLoadThread http=null;
	public static int version = -1;
	public boolean downloading = false;//标记当前是否已启动下载任务
	public boolean spare=true;//标记上次下载任务是否已结束
    /**
     * The constructor starts the worker thread, so the first call here also launches it.
     */
    public static final ResourceLoadThread getInstance() {
		if (http == null) {
			http = new ResourceLoadThread();
		}
		return http;
	}
    public static final String getAcctcServerURL(){
    	return  Defaults.NetConnectTypeWap==0 ? Defaults.httpHead+Defaults.TW_Wap_URL[Defaults.TW_OP_ID]+Defaults.httpCon2 : Defaults.httpHead+Defaults.httpCon1+Defaults.httpCon2;
    }
    
     private   ResourceLoadThread()  {
    	 Start();
    }

	public void Start() {
		// A second call while running is ignored, so each instance has at most one worker thread.
		if (!_running) {
			_running = true;
			_thread = new Thread(this);
			_thread.start();
		}
	}

	public void Stop() {
		_running = false;
		// The notify wakes a worker parked in waiting so it can see _running is false and leave
		// its loop.
		synchronized (this) {
			notify();
		}
		// Clearing the singleton makes the next getInstance build and start a fresh worker.
		http = null;
		_thread = null;
	}
	private boolean firstStart = true;
	private void waiting() {
		synchronized (this) {
			try {
				// Blocks until startDownLoad, startUnzip or Stop notifies; an interrupt is logged
				// and the caller carries on.
				wait();  //waiting
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}

		}
	}



    public boolean setAcctcServer(){
       try{
    	   Log.i("=================","getAcctcServerURL()="+getAcctcServerURL());
          // Connection type 0 selects the WAP URL for the current operator id; any other value
          // selects the direct address.
          return OpenHttp(getAcctcServerURL(),NetType_Post,Defaults.NetConnectTypeWap==0,Defaults.httpCon1);
       } catch(Exception e){
           e.printStackTrace();
       }
    	return false;
    }
    
    /*
    *   URL1:连接地址
    * */
    public boolean OpenHttp(String URL1,byte NetType,boolean ChangeURL,String ChangeIP) {
		try {
			URL url = new URL(URL1);
			// Only prepares the connection: no request is sent until a response method such as
			// getResponseCode is called.
			hcon=(HttpURLConnection)url.openConnection();	//连接URL
			hcon.setRequestMethod("POST");		//请求方式：POST
			hcon.setDoOutput(true);				//输出结果流Stream（即发包数据至服务器）
			hcon.setDoInput(true);				//从连接获取输入流Stream（即接收服务器回应）
			return true;
		} catch (Exception e) {
			Log.i("====================","联网失败",e);
			// hcon is null after a failure, which ReplaceIP checks for.
			hcon=null;
			return false;
		}
	}

    public String  ReplaceIP(){
       String re_url = null;
       if(hcon==null) return null;
       try {
           // getResponseCode sends the request if it has not been sent yet; only a 302 yields a
           // URL, and any other code returns null.
           if(hcon.getResponseCode()==302)
           {
               re_url = hcon.getHeaderField("location");
               if(re_url==null)
               {
                   // Both spellings of the header name are tried in turn.
                   re_url = hcon.getHeaderField("Location");
               }
           }

       } catch (IOException e) {
           return null;
       }
       return re_url;
   }

	public void setTimeOut(int max,boolean RestareOnce) {
		TimeOut=0;
		// RestareOnce decides whether reaching the limit switches the connection type and restarts
		// the worker instead of reporting a timeout.
		TimeOutMax=max;
		AutoConnection=RestareOnce;
	}
	private static final void resetInstance(){
		// Stops the old worker, builds and starts a new one, then restores the default limit with
		// automatic reconnection off, so a second expiry reports a timeout instead of resetting
		// again.
		if(http!=null) http.Stop();
		http=null;
		getInstance().Start();
		http.ClearTimeOut();
		return;
	}

	public boolean isNetError(){
	    return isNotNetSteady;
	}
	
	public boolean isNetWork(){
		if(isNetWork)
		{
			// One-shot flag: the first call after a worker exception returns true, and later calls
			// return false until the next exception.
			isNetWork = false;
			return true;
		}
		return false;
	}

	//当timeout则返回true
	public boolean isTimeOut(){
		// A worker failure counts as a timeout once, and the flag is then cleared.
		if(NetError){
			NetError=false;
			return true;
		}
		if(ThreadState==1)
		{
    		// Ticks only while busy; e.g. with a max of 3, calls one to three count up to 3 and
    		// the fourth call hits the limit.
    		if(TimeOut<TimeOutMax) 
    		{
    			TimeOut++;
    		}
    		else{
    			if(AutoConnection)
    			{
    				// Toggles between 0 and 1, so the new instance tries the other connection
    				// route; this call still returns false.
    				Defaults.NetConnectTypeWap = (byte)(Defaults.NetConnectTypeWap==0?1:0);//轮换联网方式
    				resetInstance();
    			}
    			else
    			{
    				return true;
    			}
    		}
		}
		return false;
	}

	//复位监视器
	public void ClearTimeOut(){
		// Also turns off automatic reconnection.
		TimeOutMax=60*20;
    	TimeOut=0;
		AutoConnection=false;
	}
    //复位TimeOut,在进行连接网络中调.
    public void resetTimeOut(){
		// Marks the worker busy and restarts the count; run calls this before each task, and
		// ClearSendState is the way back to idle.
		setSendState();
    	TimeOut=0;
    }

    private void setSendState(){
    	ThreadState=1;
    }

    //清空ThreadState为空闲
    public void ClearSendState(){
    	ThreadState=0;
    }

	/*
	单个下载失败，或者异常等，以启动下载任务,
	 * 重新执行
	 */
	private void resetSendState(){
		if(NetError)
		{
			if(_running)waiting();
		}else
		{
			curUrl="";
			ResourceUtil.curDataSize = 0;
		}
	}

	/*
	启动下载资源的任务
	 */
	private void openDownload() {
		Log.i("", "curUrl=" + curUrl +" version="+version);
		// An empty curUrl means there is no task, and the sentinel "unzip" runs the archive step
		// instead of a download.
		if (!curUrl.equals("")) {
			if (curUrl.equals("unzip")) {
				ResourceUtil.unzipResource(ResourceLoad.getInstance().zipName);
			} else {
				// -1 means no version was supplied; resetState sets it back to -1 after each task.
				if(version == -1){
					spare = false;
					Log.i("开始下载", "curUrl=" + curUrl);
					ResourceUtil.httpDownLoad(curUrl);
				}else{
					spare = false;
					Log.i("开始下载222222", "curUrl=" + curUrl);
					ResourceUtil.httpDownLoad2(curUrl,version);
				}
			}
		}
	}
//当前执行的下载url
	private String curUrl="";
	/*
	由于异常(网络断开、文件生成失败)等而再次尝试
	 */
	public void waitingForSeconds(int type) {
			tryTime++;
			Log.i("              ", " 再次尝试下载:"+curUrl);
			try {
				// Waits up to three seconds on this object's monitor, so the caller must hold it
				// or wait throws IllegalMonitorStateException.
				this.wait(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Exact comparison: the third call gives up, clears the new version, flags a network
			// error only for type 0, and parks the worker in resetState.
			if(tryTime == tryingTimes){
				ResourceUtil.newVersion=-1;//单个下载失败时不取其版本号
				Log.i("", " type="+type+"  单个下载失败，默认完成进行下一个");
				if(type==0){
					ResourceUtil.netError = true;
				}
				resetState();
			}
	}

/*
	供外部调用的接口，开启下载资源的任务
 */
	public void startDownLoad(String url){
		downloading = true;
		curUrl = url;
		// A new task starts with a fresh retry count.
		tryTime = 0;
		// After the first task the run loop no longer waits at its top.
		firstStart = false;
		synchronized (this) {
			notify();// 唤醒下载线程
		}
	}
	
/*
	供外部调用的接口，开启解压的任务
 */
	public void startUnzip(){
		firstStart = false;
		curUrl = "unzip";
		synchronized (this) {
			notify();// 唤醒下载线程
		}
	}
	
/*
	复位，以便重新允许开启下载任务，本次下载任务完成时调用
 */
	public void resetState(){
		downloading = false;
		version = -1;
		spare = true;
		curUrl="";
		ResourceUtil.curDataSize=0;
		try {
			// Parks the calling thread until the next start call notifies; like waitingForSeconds,
			// it needs the monitor to be held.
			this.wait();//等待下次启动下载任务
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void run() {
		while (_running) {
			try {
				synchronized (this) {
					// Only the first pass waits here; later passes go straight to the task.
					if (firstStart) {
						waiting();  //等待第一次启动
					}
				}
				// Timeout setup and the task run under the monitor, so a start call's notify
				// blocks until the task returns or waits.
				synchronized (this) {
					resetTimeOut();
					openDownload();
				}
			}catch (Exception e) {
				// Any exception from a task sets both flags for the polling side.
				NetError=true;
				isNetWork = true;
				e.printStackTrace();
			}finally {
				Log.i("","执行一次下载结束");
			}
		}
	}
}
