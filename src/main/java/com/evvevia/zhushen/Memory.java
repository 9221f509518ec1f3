/*
 * Shows this process's memory use as white text on a black box, reading fresh figures from
 * ActivityManager when count is a multiple of 40.
 */
package com.evvevia.zhushen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * 显示本进程的内存占用
 */
public class Memory
{

	private ActivityManager mActivityManager = null;
	private Activity act;
	
	public int count = 0;
	String memSize = "";
	
	public Memory(Context ct)
	{
		// The context must be an Activity; any other Context fails this cast.
		act = (Activity)ct;
        mActivityManager = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
	}
	
	public String getRunningAppProcessInfo()
	{
     
	         List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses(); 
	         //遍历进程列表
	         for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList){ 
	             //进程ID号 
	             int pid = appProcessInfo.pid; 
	             //用户ID 
	             int uid = appProcessInfo.uid; 
	            // If no running process has this name, the loop finds no match and the previous
	            // memSize is returned.
	            if(appProcessInfo.processName.equals("com.wellero.zhushen"))
	            {
                    int[] myMempid = new int[] { pid };
                    Debug.MemoryInfo[] memoryInfo = mActivityManager.getProcessMemoryInfo(myMempid); 
                    // Both figures come from the single entry for the one pid passed in, and
                    // Android reports them in kilobytes.
                    memSize =  " 独自占用="+memoryInfo[0].getTotalPrivateDirty() + " 实际使用物理内存="+memoryInfo[0].getTotalSharedDirty();
	            	break;
	            }
	         } 
		return memSize;
	} 
	
	public void drawMemory(GL10 gl, int x, int y)
	{
		GUtils.setColor(0xff000000);
		GUtils.fillRect(gl, x, y, FontUtils.getStringWidth(memSize) + 10, 30);
		FontUtils.drawString("" + memSize, x, y+25, 0, 0, 0xffffffff, gl);
		
		if(count>1111111)
		{
			count = 0;
		}
		// This method never advances count, so at 0 it refreshes on every call; the check runs
		// after drawing, so the box shows the previous string.
		if(count%40 == 0)
		{
			memSize = getRunningAppProcessInfo();
		}
	}
	
	
}
