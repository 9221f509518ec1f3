/*
 * Holds a level and a float array of parameters, built either from a comma-separated string or as
 * a given number of zeros. The index-checked accessors make an out-of-range read return 0 and an
 * out-of-range write do nothing.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter.holder.bean;

import com.evvevia.mmorpg.dreamgame.gameparameter.utils.AsstUtils;

/**
 * 
 * 浮点参数数组的通用类
 * 
 */
public class BaseFloatParamters {
	private int level;
	private float[] localParamters;
	
	public BaseFloatParamters(int level, String datastr) {
		this.level=level;
		// Each comma-separated piece is parsed with 0 as the fallback, so "1.5,2" gives two slots.
		// A null string ends up as an empty array.
		if( datastr!=null ){
			String[] tmpItems=datastr.split(",");
			if(tmpItems!=null){
				localParamters=new float[tmpItems.length];
				int i;
				for( i=0; i<tmpItems.length; i++ ){
					localParamters[i]=AsstUtils.parsefloat(tmpItems[i], 0.f);
				}
			}
		}
		if( localParamters==null ){
			localParamters=new float[0];
		}
	}
	
	public BaseFloatParamters(int level,int paramcount) {
		this.level=level;
		localParamters=new float[paramcount];
	}
	
	public int getLevel() {
		return level;
	}

	public void setParamter(int idx,float v) {
		if(idx>=0&&idx<localParamters.length){
			localParamters[idx]=v;
		}
	}

	public float getParamter(int idx) {
		return (idx>=0&&idx<localParamters.length? localParamters[idx] : 0.f);
	}

	public boolean isValid() {
		return true;
	}
	
}
