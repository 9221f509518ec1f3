/*
 * Holds game lifecycle hooks and a three-state repair poll. RepairGame keeps its progress in one
 * static flag shared by every instance, so callers poll it repeatedly. doneGameScreen drops the
 * held game screen and asks GDataManager to collect memory. getChannelsFromFile opens a classpath
 * resource, reads its available byte count and closes it, printing and swallowing any exception.
 */
package com.evvevia.game;

import com.evvevia.view.MainMenu;

import java.io.DataInputStream;

public class StartGame {
	private MainMenu mainMenu = null;
	private GameScreen gameScreen;
	private void initSomeThing()
	{   

	}
	public void doneFlash()
	{
	}
	public void doneMainMenuScreen()
	{
	}
	public void doneGameScreen()
	{   
		// The reference is cleared before SystemGC so the screen can be reclaimed by that
		// collection.
		gameScreen = null;
		GDataManager.SystemGC();
	}
	
	
	public void setCurrent(GameScreen gameScreen)
    {
    
    }
	public void setCurrent(commForm form)
    {
       
    }
	
	public void ReturnBack(String SessionID)
    {        
       
    }
	
	public void setCurrent(FormContr form)
    {
       
    }
	
	public void setConnectType(byte connectState)
    { 
        
    }
    
	/**
	 * Static, so the repair state is shared across instances: -1 not started, 0 in progress, 1
	 * finished.
	 */
	private static byte RepairState = -1;
	/**
	 * Polled repeatedly. The first call from -1 starts the thread, sets 0 and returns 0; while 0
	 * it keeps returning 0; once the flag is 1 it returns 1 and resets to -1, so the following
	 * call starts a new repair.
	 */
	public byte RepairGame()
	{
		byte RState = 1;   //-1 未开始    0  进行中   1 结束
		if(RepairState==-1) 
		{
			RepairState = 0;
			new Thread()
			{
				public void run()
				{
					
					
				}
			}.start();
			RState = RepairState;
		}
		else if(RepairState==1)
		{
			RepairState = -1;
		}
		else
		{
			RState = RepairState;
		}
		return RState;
	}
	
	public void getChannelsFromFile(String filename)
    {
        try
        {
            DataInputStream in = new DataInputStream(getClass().getResourceAsStream(filename));
            if(in != null)
            {
                try
                {
                    in.available();
                }
                finally
                {
                    // The finally closes the stream even when available throws; the outer catch
                    // then prints the error, so the method never throws.
                    in.close();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }
	
	private void deBug()
    {
		
    }
	public void quitApp()
    {
    }
}
