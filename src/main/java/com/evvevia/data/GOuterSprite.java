/*
 * Pooled record of a map sprite's grid position, id, relation fields and flag bytes; setFlag
 * derives from the flags the icons to show, and release clears both arrays.
 */
package com.evvevia.data;

public class GOuterSprite extends AbstractPoolObject{
	//格子X坐标
	public short gridX;
	//格子Y坐标
	public short gridY;
	//实体ID
	public String id;
	//实体标识
	public byte[] Flag = null;
	
	// 关系状态
	public byte relationState = 3;

	// 关系索引
	public byte type = 0;
	
	/** 显示的头像 */
	public byte[] iconList = null;
	
	/**
	 * 设置标识，首个值不大于4时只显示这一个头像
	 */
	public void setFlag(byte[] flag){
		Flag = flag;
		iconList = null;
		if(Flag != null){
			// A first flag of 4 or less (negative values included) shows only that icon; otherwise
			// iconList is the same array as Flag. Flag must hold at least one byte.
			if(Flag[0]<=4){
				iconList = new byte[1];
				iconList[0] = Flag[0];
			}else{
				iconList = Flag;
				for(byte i=0;i<iconList.length;i++){
				}
			}
		}
	}
	
	public GOuterSprite(){
		poolId = 12; 
	}
	
	
	
	public void release(){
		iconList = null;
		Flag = null;
	}
	
	

}
