/*
 * Queues image names for a later bulk release through GLImageManager. The realeaseClip overloads
 * feed names into addReleaseList, which skips names starting with "pgg" or "zi." and names already
 * queued; releaseClipList frees every queued image and empties the queue.
 */
package com.evvevia.game;

import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.zhushen.Log;

import java.util.Enumeration;
import java.util.Hashtable;

/**用于ui检查及处理没有释放的iamge（即当前已加载，以后不一定会用到的image）*/
public class UiImageManager {
	/**
	 * Keys are an increasing Integer counter, values the image names.
	 */
	private static Hashtable uiClipVec=new Hashtable();
	private static final String[] noRelease=new String[]{"pgg/0.n","pgg/1.n","pgg/2.n","pgg/5.n","pgg/6.n","pgg/7.n","zi.n"};
	private static int index=0;
	public static void addReleaseList(String path){
		if(path.startsWith("pgg")||path.startsWith("zi.")) return;
		// Hashtable.contains checks values, so the same name is queued only once.
		if(uiClipVec.contains(path)){
			Log.e("     ", "释放列表中已存在该image="+path);
			return;
		}
		// index is not reset by clear, so keys keep growing across releases.
		uiClipVec.put(index, path);
		index++;
	}
	
	public static void releaseClipList(){
		for(Enumeration enu=uiClipVec.elements();enu.hasMoreElements();){
			String path=(String)enu.nextElement();
			GLImageManager.relaseImageByName(path);
		}
		uiClipVec.clear();
	}
	public static void realeaseClip(GLClip clip){
		if(clip!=null){
			addReleaseList(clip.imageName);
		}
	}
	public static void realeaseClip(GLClip[] clip){
		if(clip!=null){
			for(int c=0;c<clip.length;c++){
				if(clip[c]!=null){
					addReleaseList(clip[c].imageName);
					// Clears the caller's array slots as their names are queued.
					clip[c]=null;
				}
			}
		}
	}
	public static void realeaseClip(String[] path){
		if(path!=null){
			for(int c=0;c<path.length;c++){
				if(path[c]!=null){
					addReleaseList(path[c]);
				}
			}
		}
	}
}
