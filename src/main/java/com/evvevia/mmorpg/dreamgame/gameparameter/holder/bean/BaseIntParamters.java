/*
 * Integer counterpart of BaseFloatParamters: keeps a level with an int array, sized either by a
 * count or by the pieces of a comma-separated string.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean;

import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

/**
 * 
 * 整数参数数组的通用类
 * 
 */
public class BaseIntParamters{
	private int level;
	private int[] localParamters;
	
	public BaseIntParamters(int level,int paramcount) {
		this.level=level;
		localParamters=new int[paramcount];
	}
	
	public BaseIntParamters(int level, String datastr) {
		this.level=level;
		if( datastr!=null ){
			String[] tmpItems=datastr.split(",");
			if(tmpItems!=null){
				localParamters=new int[tmpItems.length];
				int i;
				for( i=0; i<tmpItems.length; i++ ){
					localParamters[i]=AsstUtils.parseint(tmpItems[i], 0);
				}
			}
		}
		// A null datastr leaves the array unset, so it becomes empty here and every getParamter
		// call then returns 0.
		if( localParamters==null ){
			localParamters=new int[0];
		}
	}
	
	public int getLevel() {
		return level;
	}

	/**
	 * Indexes outside the array are ignored without error.
	 */
	public void setParamter(int idx,int v) {
		if(idx>=0&&idx<localParamters.length){
			localParamters[idx]=v;
		}
	}

	public int getParamter(int idx) {
		return (idx>=0&&idx<localParamters.length? localParamters[idx] : 0);
	}

	public boolean isValid() {
		return true;
	}
	
}
