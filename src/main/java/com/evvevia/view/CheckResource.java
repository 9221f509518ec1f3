/*
 * Drives the startup resource check screen. Each frame it advances a staged flow: it waits for
 * ResourceTidyThread's tidy pass, unpacks the bundled archive if no local version file exists,
 * asks the server for the update list, and feeds files one at a time to ResourceLoadThread. It
 * also draws a progress bar for whichever stage is active. The worker threads report back only
 * through static flags in ResourceUtil, while the instance flags isFirstUnzip, isFirstDownload and
 * downList make each stage's kickoff run once. Storage and network problems are shown by adding
 * ResourceAlert views, and once ResourceUtil.checkUpdateOver is set the loader thread is stopped
 * and ViewManager switches to screen 0.
 */
package com.evvevia.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.evvevia.functionUI.ResourceAlert;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.resource.ResourceLoadThread;
import com.evvevia.resource.ResourceTidyThread;
import com.evvevia.resource.ResourceUtil;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;
import com.wellero.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class CheckResource  extends AbstractView{

	/**
	 * Set once the download list has been processed and the storage and network checks passed, or
	 * when there is nothing to download; update only drives downloads and completion while it is
	 * true. It is static, so it is shared by every instance, and this class never sets it back to
	 * false.
	 */
	public static boolean goOnDownLoad = false;
	
	/** loading进度 */
	private int loadingProcess = 0;	
	/** 是否是第一次进入CheckResource */
	private boolean isFirstUnzip = true;
	
	/** Property zscq.resource replaces the version check's URL. */
	private final String address = System.getProperty("zscq.resource", "http://login.example:18081/ResourceServer/resource"); 
	/**
	 * Appended to each version-check request built in getDownLoadList, after the version query
	 * parameter.
	 */
	private final String getDataSizeMask = "&flag=2";
	
	/**
	 * Makes sure the version-check request is built only on the first frame after the unzip stage
	 * is done.
	 */
	private boolean isFirstDownload = true;
	private boolean downList = false;
	
	/**
	 * Written by networkState: true when an active connection was found but not accepted, which
	 * makes checkFirstGame use init(4) instead of init(2) on the alert.
	 */
	private boolean gprs = false;
	
	private final String getResourceList = ""; 	
	private final String t4zip = "http://res.example/publish/zip/pack.zip";
	/**  加载资源列表 */
	private Vector loadList = new Vector();
	/**  已经下载完成的文件 */
	private Vector alreadyDownLoad = new Vector();
	
	/**
	 * The tidy thread is started before any frame runs, because update does nothing until
	 * ResourceUtil.isCheckFirstTidyDone is set.
	 */
	public CheckResource() {
		startChecking();
		
		Start.sound.startSound_bg(R.raw.denglu   , true);
	}
	@Override
	public void paint() {
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	public void release() {
	}
	@Override
	protected void updateOnFrame(GL10 gl) {
		// State is advanced before drawing so the bar shows this frame's progress, and alerts
		// added by update are drawn by drawUI in the same frame.
		update();
		drawCheck(gl);
		drawUI(gl);
		uiUpdate();
	}
	
	private void drawCheck(GL10 gl) {
		UIUtils.drawBack(gl);
		int x_RP = Defaults.UI_W>>1 , y_RP = (Defaults.UI_H>>1) + 50;
		/**  初始画面 */
		GUtils.setColor(0xFFFFC700);
		// Scales the 0 to 100 percentage to a bar length; with loading_leng_max 400 and
		// loadingProcess 37, leng_cur is 37*400/100 = 148. A result out of range draws an empty
		// bar instead.
		int leng_cur = loadingProcess * UIUtils.loading_leng_max / 100;
		if (leng_cur > UIUtils.loading_leng_max || leng_cur < 0)
			leng_cur = 0;
		
		// Until tidying ends, the bar is drawn at full length with a waiting message.
		if(!ResourceUtil.isCheckFirstTidyDone){
			//初始状态
			UIUtils.paintLoadingDown(UIUtils.loading_leng_max, y_RP + 150,gl);
			UIUtils.paintString(y_RP+20, Defaults.UI_W-30, "资源整理，请稍侯...", gl, 0xFF00FF00);	
		}else {					
			UIUtils.paintLoadingDown(leng_cur, y_RP + 150,gl);
			if(ResourceUtil.unziping){
				//解压缩，度根据解压的个数算的
				String name_all = "解压中..." 
					+(loadingProcess < 0?0:(byte)loadingProcess)+'%';
				FontUtils.drawString(name_all , x_RP, y_RP + 125, 0x11, 0, 0xFFFFFFFF, 1,gl);
				UIUtils.paintString(y_RP+20, Defaults.UI_W-30, "资源解压，请稍侯...", gl, 0xFF00FF00);	
			}else {
				/**  loading进度 的百分比 和 字节 */	
				String name_all = "" 
					+(loadingProcess < 0?0:(byte)loadingProcess)+'%';
				//下载完成字节/总字节(百分比)
				name_all = ""+(int) (ResourceUtil.curDataSize/1000 == 0?ResourceUtil.curDataSize:(ResourceUtil.curDataSize/1000)) + "/"
				+(int) (ResourceUtil.allDataSize/1000 == 0?ResourceUtil.allDataSize:(ResourceUtil.allDataSize/1000)) +	 "("+name_all+")";
				
				// Sizes are divided by 1000 unless that gives 0, so curDataSize 2500 and
				// allDataSize 800 show as "2/800(..%)"; the byte cast leaves percentages from 0 to
				// 100 unchanged.
				FontUtils.drawString(name_all , x_RP, y_RP + 125, 0x11, 0, 0xFFFFFFFF, 1,gl);
				
				UIUtils.paintString(y_RP+20, Defaults.UI_W-30, "资源加载，请稍侯...", gl, 0xFF00FF00);
			}
		}

	}

	/**
	 * The tidy thread's completion is only seen through ResourceUtil.isCheckFirstTidyDone, which
	 * update polls.
	 */
	private void startChecking(){
		ResourceTidyThread.getInstance().Start();
	}
	
	/**
	 * 再次进入解压线程
	 */
	private void getUnzipList(){
		// A version file on the SD path, or no bundled archive, sends the flow straight to the
		// download stage by setting isCheckFirstUnzipDone. If checkFirstUnZip fails, the unzip is
		// not started and the done flag stays unset, so the flow stays in the unzip stage with the
		// alert showing. isFirstUnzip is still cleared, so the check is never retried.
		if(isFirstUnzip){
			Log.i("----资源整理完成", "----资源整理完成");
				if(!ResourceLoad.getInstance().checkFileExists(
						ResourceLoad.getInstance().SDPATH + "data/" + "version")) {
					if(ResourceLoad.getInstance().checkAssetsFileExists(ResourceLoad.getInstance().zipName)){//检测是否有需要解压的资源			
						if(checkFirstUnZip()){
							//开始解压
							ResourceLoadThread.getInstance().startUnzip();
						}
					}else{//无需要解压的资源
						ResourceUtil.isCheckFirstUnzipDone = true;
					}
				} else {
					ResourceUtil.isCheckFirstUnzipDone = true;
				}
			isFirstUnzip = false;
		}
	}
	
	/**
	 * 解压资源是否可行
	 * @return
	 */
	private boolean checkFirstUnZip(){
		// Returns false with an alert when there is no SD card, or when it lacks the space asked
		// of isAvaiableSpace(500).
		if(ResourceLoad.getInstance().ifExistSD()){
			if(!ResourceLoad.getInstance().isAvaiableSpace(500)){
				ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1, 
						(Defaults.UI_H - 275) >> 1, 350, 275, 5, 1);
				ra.init(5);
				addNewView(ra);
				Log.i("-------------------", "首次解压内存卡不足500MB");
				return false;
			}
		}else {
			ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1, 
					(Defaults.UI_H - 275) >> 1, 350, 275, 3, 1);
			ra.init(0);
			addNewView(ra);
			Log.i("-------------------", "内存卡不存在");
			return false;
		}
		return true;
	}
	/**
	 * 提示解压出错（只提示一次）
	 */
	public void warnUnzipError(){
		// ResourceUtil.isWarnUnzipError keeps one alert from being added per frame, because update
		// calls this on every frame while isUnzipError is set.
		if (!ResourceUtil.isWarnUnzipError) {
			ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1,
					(Defaults.UI_H - 275) >> 1, 350, 275, 5, 1);
			ra.init(6);
			addNewView(ra);	
			ResourceUtil.isWarnUnzipError = true;//标记已经添加过
			Log.i("-------------------", "解压缩出了问题");
		}
	}
	/**
	 * 进入游戏--检测资源
	 */
	private boolean checkFirstGame(){
		// Three failures each add an alert and return false: no SD card, less space than
		// ResourceUtil.MIN_MEMORY, or networkState rejecting the connection. True is returned only
		// when all three checks pass.
		if(ResourceLoad.getInstance().ifExistSD()){
			if(!ResourceLoad.getInstance().isAvaiableSpace(ResourceUtil.MIN_MEMORY)){                   //内存不足
				ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1, 
						(Defaults.UI_H - 275) >> 1, 350, 275, 5, 1);
				ra.init(3);
				addNewView(ra);
				Log.i("-------------------", "内存卡不足 ");
				return false;
			}else {
				boolean wifi = networkState(Start.getCurActivity());
				if(!wifi){            //wifi不可用
					ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1, 
							(Defaults.UI_H - 275) >> 1, 350, 275, 2, 1);
					if(gprs){
						ra.init(4);
					}else{
						ra.init(2);
					}
					addNewView(ra);
					Log.i("-------------------", " wifi不正常");
					return false;
				}else {
					Log.i("-------------------", "检测正常2");
				}
			}
		}else {
			ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1, 
					(Defaults.UI_H - 275) >> 1, 350, 275, 3, 1);
			ra.init(0);
			addNewView(ra);
			Log.i("-------------------", "内存卡不存在");
			return false;
		}
		return true;
	}
	/**
	 * 再次进入下载线程
	 */
	private void getDownLoadList(){		
		Log.i("----首次解压完成", "----首次解压完成");
		// A missing version file requests version 0; otherwise the number from getVersionNative is
		// used, so a local "12" gives "?version=12&flag=2". updateCheck sends it only if the
		// loader thread is spare, and since isFirstDownload is cleared here, a request dropped for
		// that reason is not rebuilt.
		if(isFirstDownload){
			boolean flag = ResourceLoad.getInstance()
					.checkFileExists(ResourceLoad.getInstance().SDPATH + "data/"
							+ "version");
			if(!flag){//version文件不存在
				ResourceLoadThread.getInstance().version = 0;
				Log.i("",  "  不存在      version=" + ResourceLoadThread.getInstance().version);	
				updateCheck(address + "?version=" + ResourceLoadThread.getInstance().version + getDataSizeMask);
			}else {				
				ResourceLoadThread.getInstance().version = getVersionNative();
				Log.i("", " 本地       version=" + ResourceLoadThread.getInstance().version);
				updateCheck(address + "?version=" + ResourceLoadThread.getInstance().version + getDataSizeMask);				
			}
			isFirstDownload = false;
		}		
	}
	/**
	 * 读取本地版本
	 */
	private int getVersionNative(){
		// Returns 1 when the content is not an integer, and also when opening or reading fails,
		// because that exception is swallowed. The bytes are read one at a time into the buffer
		// and then trimmed to the count read.
		int tempInt = 1;
		try {  
	        InputStream is =ResourceLoad.getInstance().open("data/version");  
	        byte[] buf = new byte[1024];  
	        int c = is.read();  
	        int position = 0;  
	        while (c!= -1) {  
	            buf[position++] = (byte) c;  
	            c = is.read();  
	        }  
	        byte[] dist = new byte[position];  
	        System.arraycopy(buf, 0, dist, 0, position);  
	        String temp = new String(dist); 
	        try {
	        	tempInt = Integer.parseInt(temp);  
	        } catch (Exception e) { 
	        	tempInt = 1;
	            Log.i("", "读取本地版本号异常，默认版本号1");  
	        }  
	        is.close();  
	    } catch (Exception e) {  
	    }  
		return tempInt;
	}
	/**
	 * 每帧推进资源整理、解压、下载的流程
	 */
	private void update(){
		// Font loading is advanced on every frame, whatever the stage.
		if(Start.tm!=null){
			Start.tm.addNewFont();
		}
		//整理
		if(ResourceUtil.isCheckFirstTidyDone){
			//解压
			if(isFirstUnzip){
				getUnzipList();
			}
			//非解压阶段--考虑当中出了问题
			if(!ResourceUtil.isCheckFirstUnzipDone){
				// While unzipping, progress is files unpacked over the total; 30 of 120 gives 25.
				// The divisor falls back to 1 when allzipNums is 0.
				if(ResourceUtil.unziping){
					//解压缩，度根据解压的个数算的
					loadingProcess = (ResourceUtil.zipped*100)/(ResourceUtil.allzipNums != 0?ResourceUtil.allzipNums:1);						
				}
				if(ResourceUtil.isUnzipError){
					warnUnzipError();
				}
			}else {//下载
				if(isFirstDownload){
					getDownLoadList(); 	
				}  
				// ResourceUtil.getDownLoadList marks that the version-check answer has arrived;
				// until then only network errors are handled.
				if(ResourceUtil.getDownLoadList){//下载列表
					if(!downList){
						if(ResourceUtil.toDown!=null){
							getALreadyDownLoadList();
							for (int c = 0; c < ResourceUtil.toDown.length; c++) {
								if(alreadyDownNotContain(ResourceUtil.toDown[c])){
									//列表外都加入列表等待下载  已经下载完成的不加入列表
									downLoadUi(ResourceUtil.toDown[c]);
								}
							}
							// If the checks fail, goOnDownLoad stays false and downList is still
							// set, so this view does not run the checks again.
							if(checkFirstGame()){
								goOnDownLoad = true;
							}
						}else {
							ResourceUtil.checkUpdateOver = true;//直接结束
							goOnDownLoad = true;
						}
						downList = true;
					}
				}else {
					if(ResourceUtil.netError){ 
						// The getUiById(4) test stops a second alert from being added while one is
						// found under that id.
						if(getUiById(4) == null){
							ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1, 
									(Defaults.UI_H - 275) >> 1, 350, 275, 4, 1);
							ra.init(2);
							addNewView(ra);
						}
					}
				}
				
				//检查完网络和空间后
				if(goOnDownLoad){
					if(ResourceUtil.isUnzipError){//中间出了解压问题
						warnUnzipError();
					}else {
						// Completion: the version is read back, common fonts are loaded, the
						// loader is stopped and screen 0 is shown.
						if(ResourceUtil.checkUpdateOver){
							ResourceLoadThread.getInstance().version = getVersionNative();
							if(Start.tm!=null){
								Start.tm.getCommonFont();
							}
							//下载资源全部完成
							ResourceLoadThread.getInstance().Stop();
							//之后的流程
							ViewManager.getInstance().setOnScreenView((byte) 0);
						}else {						
							// Each frame offers the next queued file to the loader. Progress uses
							// file counts while unzipping and bytes otherwise; 3000 of 12000 bytes
							// gives 25.
							updateCheck(null);//更新检测
							if(ResourceUtil.unziping){
								//解压缩，度根据解压的个数算的
								loadingProcess = (ResourceUtil.zipped*100)/(ResourceUtil.allzipNums == 0?1:ResourceUtil.allzipNums);						
							}else {
								//有除以0的情况
								loadingProcess = (int)((100 * ResourceUtil.curDataSize) / (ResourceUtil.allDataSize == 0 ? 1 : ResourceUtil.allDataSize));
							}
							if(ResourceUtil.resourceError || ResourceUtil.netError){ 
								if(getUiById(4) == null){
									ResourceAlert ra = new ResourceAlert(this, (Defaults.UI_W - 350) >> 1, 
											(Defaults.UI_H - 275) >> 1, 350, 275, 4, 1);
									ra.init(2);
									addNewView(ra);
								}
							}
						}
					}
				}
			}			
		}		
	}

	/**
	 * 获取当前网络状态
	 * 
	 * @param context
	 *            当前Context
	 */
	private boolean networkState(Context context) { 
		boolean connect = false;
		gprs = false;
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager mConnectivity = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 获取网络连接管理的对象
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		if (info == null) {
			//当前网络无效
		} else {
			int netWorkType = mTelephony.getNetworkType();
			int netType = info.getType();
			if (netType == ConnectivityManager.TYPE_WIFI) {
				// wifi网络
				Log.e("" , "  网络：wifi");
				connect = info.isConnected();
				return connect;
			} else if (netType == ConnectivityManager.TYPE_MOBILE
					&& if3G(netWorkType)) {
				// 3G网络
				Log.e("" , "  网络：3G " + netWorkType);
				connect = info.isConnected();
				return connect;
			}else if(ResourceUtil.MIN_MEMORY < 5){
				connect = info.isConnected();
				return connect;
			}else {
				Log.e("" , "  网络：不可连接");
				if(info.isConnected()){
					//网络用的是移动网络
					gprs = true;
				}
			}
		}
		return false;
	}

	/**
	 * Only GPRS, CDMA and EDGE are rejected; every other type, unknown included, is accepted.
	 */
	private boolean if3G(int netWorkType) {
		if (netWorkType == TelephonyManager.NETWORK_TYPE_GPRS
				|| netWorkType == TelephonyManager.NETWORK_TYPE_CDMA
				|| netWorkType == TelephonyManager.NETWORK_TYPE_EDGE) {
			return false;
		} else
			return true;
	}
	
	/**
	 * 添加loadList
	 */
	private void downLoadUi(String address){
		// The linear scan keeps the queue free of duplicates; updateCheck takes entries from index
		// 0, so files download in the order they were added.
		for(int c = 0 ; c < loadList.size() ;c++){
			if(((String) loadList.elementAt(c)).equals(address)){
				return;
			}
		}
		Log.i("", "    加入下载列表="+address);
		loadList.addElement(address);
	}
	/**
	 * 检测下载
	 */
	private void updateCheck(String value){
		// Nothing happens unless the loader is spare. An explicit URL comes before the queue, and
		// queued downloads set version to -1 first. With an empty queue and nothing downloading,
		// the flow is marked done and the version file is rewritten with ResourceUtil.newVersion,
		// unless that is -1.
		if(ResourceLoadThread.getInstance().spare){
			if(value != null){
				ResourceLoadThread.getInstance().startDownLoad(value);
			}else if (loadList.size() > 0) {
				ResourceLoadThread.getInstance().version = -1; 
				String temp = (String)loadList.elementAt(0);			
				Log.i("", "   开始下载 "+temp);
				ResourceLoadThread.getInstance().startDownLoad(temp);
				loadList.removeElementAt(0);
			}else if(!ResourceLoadThread.getInstance().downloading){
				ResourceUtil.checkUpdateOver = true;
				//写版本号
				if(ResourceUtil.newVersion != -1){
					Log.i("", "   ResourceUtil.newVersion="+ResourceUtil.newVersion);
					ResourceUtil.delFile(ResourceUtil.LOCAL_DATA_PATH+"data/"+"version");
					ResourceLoad.getInstance().writeStreamToSDCard(ResourceUtil.LOCAL_DATA_PATH+"data/", 
							"version", Utils.String2InputStream(ResourceUtil.newVersion+""));
				}
				Log.i("", "全部下载完成");
			}
		}
	}
	/**
	 * 获取已经下载资源列表(每行一个文件)
	 */
	private void getALreadyDownLoadList() {
		// Reads SDPATH + "config", one file name per line. A missing file leaves the list empty,
		// and a read error is logged while the lines read so far are kept. Lines are appended
		// without clearing; update calls this only once, guarded by downList.
		File file = null;
		try {
			file = new File(ResourceLoad.getInstance().SDPATH
					+ "config");
			if (file.exists()) {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String temp;
				try {
					while ((temp = br.readLine()) != null) {
						Log.i("", "     已经下载完成的文件: " + temp);
						alreadyDownLoad.addElement(temp);
					}
				} finally {
					br.close();
				}
			}
		} catch (Exception e) {
			Log.e("读取配置文件发生错误", "config", e);
		}
	}
	/**
	 * 判断文件是否不在已下载列表中
	 */
	private boolean alreadyDownNotContain(String value){
		// The match is exact and case-sensitive, using String.equals.
		for (int c = 0; c < alreadyDownLoad.size(); c++) {
			String temp = (String)alreadyDownLoad.elementAt(c);	
			if(temp.equals(value)){
				return false;
			}
		}
		return true;
	}
	/** 
     * 检测当的网络（WLAN、3G/2G）状态 
     * @param context Context 
     * @return true 表示网络可用 
     */ 
	public static boolean checkNetworkConnection(Context context) {
		// Returns true only when an active network is available and either the Wi-Fi or the mobile
		// entry is CONNECTED; a null mobile entry counts as not connected.
		boolean connection = false;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
		if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
			return connection;
		}
		// 判断WIFI
		NetworkInfo wifiInfo = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo.getState();
		// 判断3G、2G
		NetworkInfo mobileInfo = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		if (wifi == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTED) {
			Log.i("===========================", "XXXXXXXXXXXXXXXXXXXXXXXXXXX");
			connection = true;
		} else {
			Log.i("===========================", "+++++++++++++++++++++++++++");
		}
		return connection;
	}
	
}
