/*
 * Holds one quest's display data, NPC links, completion counters and time limit, filled field by
 * field by other code. initFinishCondition sizes the four parallel condition arrays. For timed
 * quests, getTime formats the remaining time from getLastTime(long) as hh:mm:ss. release drops the
 * strings and arrays once the quest is discarded.
 */
package com.evvevia.quest;

import com.evvevia.zhushen.Utils;

public class RoleQuest {
	public boolean shareFlag;
	public short level; // 任务级别
	public int id;
	public byte type; // 任务大类型
	public boolean normalType = false;
	public byte state; // 任务状态
	public String name; // 任务名字
	public String intro; // 任务介绍
	public String submitNpcName = null; // 提交服务
	public byte[] npcId = null; // 提交服务
	/** 接任务npc信息 */
	public int jieRenWuNpcId = -1; // 接任务npcId
	public int jieRenWuNpcScenceId = -1; // 接任务npc场景id
	public String[] npcName = null; // 接任务npc
	
	/* 名字,地图,坐标 */
	public byte[] KeyNameType = null;
	public String[] KeyName = null;
	public short[][] npcXY = null;
	
	/** 标题显示颜色 */
	public byte titleColor = -1; 
	public String[] finishConditionName = null; // 完成条件
	public short[] allreadyFinishNum = null; // 当前达成任务数量
	public short[] finishedTotalNum = null; // 要求总数量
	public String[] finishConditionDanwei = null; // 完成条件单位
	
	// 任务限定时的一些信息
	public boolean typeTime = false; // false,不限定时,true,限定时
	public int typeTimeTotalTick = 0; // 限定总tick数
	public int startTimeTick=0;	//客户端记录任务开始时间
	public long timeStart; // 开始时间
	public long timeLeft; // 剩余时间
	short mapId;
	/**
	 * The four arrays share one index per condition; a negative num throws
	 * NegativeArraySizeException.
	 */
	public void initFinishCondition(byte num){
		finishConditionName = new String[num];
		allreadyFinishNum = new short[num];
		finishedTotalNum = new short[num];
		finishConditionDanwei = new String[num];
	}
	/**
	 * Untimed quests give an empty string, and 1000 ms or less remaining gives "00:00:00". Each
	 * field under 10 gets a leading zero (5 becomes "05"), while hours of 10 or more print in
	 * full.
	 */
	public String getTime(long curTime) {
			String timeStr = "";
			if (typeTime) {
				long timeShow = getLastTime(curTime);
				if(timeShow>1000){
					int secs = (int) timeShow / 1000;
					
                    int h =  secs / Utils.SEC_TO_HOUR;
                    secs -= h * Utils.SEC_TO_HOUR;

                    int m = secs / Utils.SEC_TO_MINUTE;
                    secs -= m * Utils.SEC_TO_MINUTE;

                    int s = secs;

					if (h >= 10) {
						timeStr += h + ":";
					}else{
						timeStr += "0" +h + ":";
					}
					if (m >= 10) {
						timeStr += m + ":";
					}else{
						timeStr += "0" +m+ ":";
					}
					if (s >= 10) {
						timeStr += s;
					}else{
						timeStr += "0" +s;
					}
				}else{
					timeStr = "00:00:00";
				}
			}
			return timeStr;
	}
	
	public long getLastTime(long curTm) {
			long lastTime = 0;
			if (typeTime) {
				// Remaining time is the stored remainder minus the time elapsed since start:
				// timeLeft 60000, timeStart 1000, curTm 21000 gives 40000.
				if(curTm>=timeStart){
					lastTime = timeLeft - (curTm-timeStart);
				}else{
					lastTime = timeLeft - (timeStart+curTm)%Long.MAX_VALUE;
				}
			}
			return lastTime;
	}
	
	@Deprecated
	public int getLastTime(int tickCounter) {
		int time = -1;
		if (typeTime) {
			int tick;
			if(tickCounter>=startTimeTick){
				 tick = (typeTimeTotalTick - (tickCounter-startTimeTick));
			}else{
				tick = (typeTimeTotalTick - (startTimeTick+tickCounter)%Integer.MAX_VALUE);
			}
			time = tick * 100;
		}
		return time;
	}
	
	/**
	 * Clears the references so a removed quest keeps no text or arrays; the object must not be
	 * displayed afterwards.
	 */
	public void release(){
		npcId = null;
		npcName = null;
		name = null;
		intro = null;
		finishConditionName = null;
		allreadyFinishNum = null;
		finishedTotalNum = null;
		finishConditionDanwei = null;
		KeyName = null;
		KeyNameType = null;
	}
}
