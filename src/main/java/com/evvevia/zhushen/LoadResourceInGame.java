/*
 * Loads game resources one at a time on a background thread that the lazily created shared
 * instance starts. startLoad stores a GBaseData under the object's monitor and notifies the
 * thread. upload reads the item with initFromJar and keeps loaded images in alreadyLoad. reset
 * then marks the loader spare and waits for the next startLoad. updateRes instead drains
 * GDataManager.readResV on the caller's thread.
 */
package com.evvevia.zhushen;

import com.evvevia.data.GBaseData;
import com.evvevia.data.GImageData;
import com.evvevia.game.GDataManager;

import java.util.Vector;

public class LoadResourceInGame implements Runnable
{

	private boolean running = false;
	GBaseData baseData;
	private boolean firstStart = true;
	/**
	 * True while no item is pending; startLoad clears it and reset sets it back.
	 */
	public boolean spare = true;

	private static LoadResourceInGame instance;

	public LoadResourceInGame()
	{
		if (!running)
		{
			running = true;
			thread = new Thread(this);
			thread.start();
		}
	}

	public Vector alreadyLoad = new Vector();

	public final static LoadResourceInGame getInstance()
	{
		if (instance == null)
		{
			instance = new LoadResourceInGame();
		}
		return instance;
	}

	private Thread thread;

	public void stop()
	{
		running = false;
		if (thread != null)
		{
			thread.interrupt();
		}
	}

	public void startLoad(GBaseData graph)
	{
		if (graph == null)
			return;
		synchronized (this)
		{
			spare = false;
			baseData = graph;
			firstStart = false;
			// Wakes the worker blocked in waiting or reset so that it picks up baseData.
			this.notify();
		}
	}

	public void reset()
	{
		spare = true;
		baseData = null;
		try
		{
			// upload calls this while run holds this monitor, which wait requires; the worker
			// sleeps here until startLoad notifies it or stop interrupts it.
			this.wait();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	private void waiting()
	{
		synchronized (this)
		{
			try
			{
				this.wait();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

	}

	public void run()
	{
		while (running)
		{
			try
			{
				synchronized (this)
				{
					if (firstStart)
						waiting(); // 第一次载入需要等待
				}

				synchronized (this)
				{
					if (baseData == null)
					{
						uploadFont();
					}
					else
					{
						upload();
					}
				}

			}
			catch (Exception e)
			{
				Log.e("", "   加载资源失败");
				e.printStackTrace();
			}
		}

	}

	private void uploadFont()
	{
	}

	private void upload()
	{
		if (baseData == null)
		{
			return;
		}
		byte gid = baseData.type;
		String oid = baseData.id;
		GDataManager.getDataIndexInfo(gid, oid);
		if (baseData.type == GDataManager.DATATYPE_IMAGE)
		{
			((GImageData) baseData).immediatelyBind = false;
		}
		try
		{
			baseData.initFromJar();
		}
		catch (Exception e)
		{
			Log.e("", "   加载资源失败");
			e.printStackTrace();
			reset();
			return;
		}
		if (baseData.type == GDataManager.DATATYPE_IMAGE)
		{
			alreadyLoad.addElement(((GImageData) baseData));
		}
		if (baseData.type == GDataManager.DATATYPE_OBJECT)
		{
		}
		reset();
	}

	// 提前处理资源
	public static void updateRes()
	{
		byte i = 0;
		// The i < 1 bound handles at most one queued item per call, so a queue of three items
		// needs three calls.
		while (GDataManager.readResV.size() > 0 && i < 1)
		{
			GBaseData gbdTemp = (GBaseData) (GDataManager.readResV.elementAt(0));
			// An image with id 1103 at the head of the queue is removed without being loaded.
			if (gbdTemp.type == GDataManager.DATATYPE_IMAGE && gbdTemp.id.equals("1103"))
			{
				i++;
				GDataManager.readResV.removeElementAt(0);
				break;
			}

			byte gid = gbdTemp.type;
			String oid = gbdTemp.id;
			GDataManager.getDataIndexInfo(gid, oid);
			gbdTemp.initFromJar();
			i++;
			GDataManager.readResV.removeElementAt(0);
		}
	}

}
