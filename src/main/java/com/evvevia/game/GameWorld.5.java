package com.evvevia.game;

import com.evvevia.functionUI.UI_LITTLE_MAP;
import com.evvevia.functionUI.USER_PACK_TRUTH;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
    public byte gameScreenState;
    public int skillLeadChoicedSpriteId;
    public byte skillLeadChoicedSpriteType;
    public Pack pack;
    public GUser 		user;       //主角游戏人物
    public Vector tempFrontAlertV;

    private byte SkillKeyLastPressed;//
 public boolean stillMove;//是否持续移动
    public QuickAction[] quickUse1;  // 快捷操作
    public RoleQuickUse normalAttack;//主角游戏人物普通攻击
    public int normalAttackHitDistance;

    public boolean autoAttack;
     public byte quickLeadIndex;//
    public byte changeFoucsType;
    public Hashtable teamList;
    public Vector frontAlertVector;

    public boolean commTitleMenuOn;
    public boolean commBulletinOn;
     public boolean commMenuOn;
    public boolean commGoodsDetail;
    public boolean commSkillDetail;
    public boolean commAlertOn;
    public boolean commListOn;
   public GameScreen screen;
    public GScene scene;
    public TcpNetwork network;
    public IoBuffer readBuffer;
    public RoleLogin rolelogin;
    public Recharge recharge;
    
    /** 标注预警信息标志 */
    public byte alertQuestFlag;

    /** 根据索引使用快捷操作 */
    private int actionUse(int index)
    {
    	// Returned unchanged by every branch except the direction keys. IDs 3-6 return -1 to -4
    	// for up, down, left and right.
    	int skillPos = 100000;
        // QUICK_SKILL_ID indexes disableFunction before any branch, so every ID must be a valid
        // index into that table.
        if (Defaults.disableFunction[quickUse1[index].QUICK_SKILL_ID])//功能是否开放
            addmsg("此功能被屏蔽！");
        else if (quickUse1[index].QUICK_SKILL_ID == 0)
            screen.initRenWu();
        //小地图
        else if (quickUse1[index].QUICK_SKILL_ID == 1)
        				{
        					screen.initLittleMap();
        					((UI_LITTLE_MAP) screen
        							.getUiById(39))
        							.doEvent(13, 4, 0);
        				}
        				
        		else if (quickUse1[index].QUICK_SKILL_ID == 2)
        				{
        					screen.initLittleMap();
        					((UI_LITTLE_MAP) screen
        							.getUiById(39))
        							.doEvent(13, 3, 0);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID <=7)
        				{
        					// IDs 3-6 turn the hero, and ID 7 keeps the current direction. All of
        					// them then share the move toggle below.
        					if (quickUse1[index].QUICK_SKILL_ID == 3)
        						{skillPos = -1;user.dir=GUser.DIR_UP;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 4)
        						{skillPos = -2;user.dir=GUser.DIR_DOWN;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 5)
        						{skillPos = -3;user.dir=GUser.DIR_LEFT;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 6)
        						{skillPos = -4;user.dir=GUser.DIR_RIGHT;}
        					else if (quickUse1[index].QUICK_SKILL_ID == 7)
        						{
        							// In auto-hang mode, ID 7 returns before toggling movement.
        							if (user.autoAttackGuaJi == 1)
        							{addmsg("自动挂网状态不能使用");
        								return skillPos;
        							}
        							if (user.controlType == 1){
        								user.controlType = 0;
        								
        							}
        							
        						}
        					
        					// Movement toggles only outside combat (spriteState 0). Pressing the
        					// same key twice starts and then stops moving.
        					if (user.spriteState == 0)
        						{
        				   			   stillMove=!stillMove;
        				   		    	if(stillMove)
        									{
        										user.setActType((byte)1);
        										user.setAction((byte)3, user.dir);
        										// The move tick restarts so a new walk begins from
        										// its first step.
        										user.nowMoveTick=0;
        										sendSpriteMoveMessage(user);
        									}
        							else
        									{
        										user.setActType((byte)0);
        										user.setAction((byte)0, user.dir);
        										sendSpriteMoveMessage(user);
        									}
        						}
        					else
        						addmsg("战斗状态不能使用");
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 8)
        				{
        					sendGetRolePropertyMessage();
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 9)
        				{
        					USER_PACK_TRUTH upt = new USER_PACK_TRUTH(
        							screen, 1,
        							null);
        					screen.addNewView(upt);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 10)
        				{
        					screen.openSpecifiedPack(0, 4);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 11)
        				{
        					screen.openSpecifiedPack(1, 0);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 12)
        				{
        					if (teamList.size() <= 0)
        							addmsg("你还没有加入队伍");
        					else
        							screen.setDialog((byte) 21);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 13)
        				{
        					screen.openSpecifiedSocietyRelationMenu(3, 0);
        					send_EMAIL_RECEIVE();
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 14)
        				{
        					// The sprite list is rebuilt only when the focus type changes.
        					// Repeated presses of the same key move focus through the existing
        					// list.
        					if (changeFoucsType != 1)
        							scene.initSpritesList((byte)1);
        					scene.changeFoceWithSprites((byte)1);
        					changeFoucsType = 1;
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 15)
        				{
        					if (changeFoucsType != 2)
        							scene.initSpritesList((byte)2);
        					scene.changeFoceWithSprites((byte)2);
        					changeFoucsType = 2;
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 16)
        				{
        					sendUserGuaJi();
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 17)
        				{
        					sendROLEHORSE_JOIN_BATTLE_MANAGE((byte)-1, -1, (byte)0);
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 18)
        				{
        		  // IDs 18 and 19 share one cooldown timer and differ only in the first message
        		  // argument.
        		  if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
        			  sendheroUseMedicamentMessage((byte)1, (byte)-1, quickUse1[index].QUICK_SKILL_ID);
        				
							// A positive group cooldown replaces the cooldown length. Otherwise
							// the previous length stays, and the timer restarts at 0 either way.
							int CDTIME =getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
							if(CDTIME>0){
								Defaults.FUNCTIONACTION_CD=CDTIME;
								Defaults.FUNCTIONACTION_CD_TIME = 0;
								}else{
									Defaults.FUNCTIONACTION_CD_TIME = 0;
								}
							setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
			                screen.startDrugCoolDown(false);
						}
        				}
        		else if (quickUse1[index].QUICK_SKILL_ID == 19)
        				{
							 if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
		        				  sendheroUseMedicamentMessage((byte)2, (byte)-1, quickUse1[index].QUICK_SKILL_ID);
		        				
									int CDTIME =getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
									if(CDTIME>0){
										Defaults.FUNCTIONACTION_CD=CDTIME;
										Defaults.FUNCTIONACTION_CD_TIME = 0;
										}else{
											Defaults.FUNCTIONACTION_CD_TIME = 0;
										}
									setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
					                screen.startDrugCoolDown(false);
								}
				}
        		return skillPos;
    }

    /** 是否立刻逼近攻击目标 */
     boolean comeOnAttack;

     boolean stop;
   	boolean Attackflag ;
    public boolean useQuickSkill(byte index,boolean Test)
    {
    	// No quick skill can start while a lead skill is running.
    	if(quickLeadIndex!=-1)return false;//正在导引时不处理
        stop=true;
     	// The return value comes only from SkillAction setting Attackflag. A range check or an
     	// out-of-range move returns false.
     	Attackflag =false;
        RoleQuickUse ue = (RoleQuickUse)quickUse1[index];
		//战斗中禁止使用
		if (ue.QUICK_SKILL_cannotUseWhenAttack == 1
				&& user.spriteState == 1) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("战斗中不能使用！");
			
        	// Failure messages are shown only for slots 0-7 when no remembered key is pending.
        	// Auto-attack scans slots 8-12 and retries remembered keys, so those failures stay
        	// silent.
        	return false;
        	}
		// 普通魔法
		else if (user.attr_baseMP < ue.QUICK_SKILL_consumeMP) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)addmsg("法力不足！");
			return false;
		}
		//普通血量
		else if (user.attr_baseHP < ue.QUICK_SKILL_consumeHP) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("血量不足！");
            
			return false;
		} 
		//武器限制
		else if (!ue
				.testWuQiXianZhi(user.outFitOn[4] != null ? user.outFitOn[4].weaponTyte
						: -1)) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("武器类型不符合！");
			 return false;}
		else if (!ue.testJobXianZhi(user.job)) {
			//使用快捷技能按键标识  
			if(index<=7&&SkillKeyLastPressed==-1)
	            addmsg("你的职业不能使用！");
			return false;
			}
		{
		   byte targetType = (byte) ue.QUICK_SKILL_targetLimit;
    	if(targetType==0){
    	   // A self-targeted skill (targetType 0) passes the hero as both source and target.
    	   SkillAction(index,(byte)user.type,(int)user.intId,(byte)user.type,(int)user.intId);
    	}else{
    		GSprite u = scene.getSpriteFromHash(
    				scene.choicedSpriteId, scene.choicedSpriteType);
    		// While a lead skill is in state 2, the remembered lead target replaces the current
    		// selection.
    		if(ue.QUICK_SKILL_LEADCD>0&&ue.QUICK_SKILL_ACTIVE==2)
    			u = scene.getSpriteFromHash(
    					skillLeadChoicedSpriteId, skillLeadChoicedSpriteType);
    		//目标不存在？
    		if(u==null)return false;
    		//不能攻击
    		if(u.actionType==2)
    			return false;
    		
    				
    		//点击目标有效，判断目标是否满足限定条件
    		if(targetType==1 && u.canHit == 1)//友方
    			return false;
    		if(targetType==2 && u.canHit == 0)//敌方
    			return false;
				//点击目标满足目标限定条件，判断是否超出范围
				if(Utils.testInterRound(u.mapX,u.mapY,user.mapX, user.mapY, ue.QUICK_SKILL_castRadius))//超出范围？	
				{
					// Test mode only asks whether the skill could be cast now. It returns before
					// SkillAction and before the stop cleanup, so nothing changes.
					if(Test)return true;
					//没超出范围
					SkillAction(index,scene.choicedSpriteType,scene.choicedSpriteId,skillLeadChoicedSpriteType,skillLeadChoicedSpriteId);
				}
				else//范围外
				{
					if(Test)return false;
					// Out of range, the hero switches to forced pathing (controlType 3). The slot
					// is kept in user.skillPos, and the hero walks toward the target only when
					// comeOnAttack is set and targetType is not 3.
					user.controlType = 3;//暂为主角强制自动寻路时为3
					if(targetType!=3){
						if(comeOnAttack)
				     user.setMoveDestPos(u.mapX, u.mapY, (byte)3);//行走状态为3
			         }
					user.skillPos = index;
					stop=false;
				}

 	}
    	// stop stays true unless SkillAction ran for a slot whose QUICK_SKILL_ID is above zero, or
    	// the target was out of range. In that case the lead is cleared, the skill is reset to
    	// state 0 and the hero is set back to idle.
    	if(stop){
 			  clearSkillLead();
    	      ue.QUICK_SKILL_ACTIVE=0;
    	      user.setActType((byte) 0);
       	      user.setAction((byte) 0, user.dir);}
   	   return Attackflag ;}
        
    }
     
     /** 是否需要停止移动 */
    
     private boolean needToStop()
     {
     	return !stillMove;
     }

    private void SkillAction(byte index,byte stype,int sid, byte targetTyte,int targetId)
    {

		// Slots with QUICK_SKILL_ID of zero or below leave stop true, so the caller resets the
		// hero.
		if (quickUse1[index].QUICK_SKILL_ID > 0) {
			stop=false;
			RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[index];		
			Log.i("roleSkill.QUICK_SKILL_ACTIVE", roleSkill.QUICK_SKILL_ACTIVE+"");
			//检测对应的CD
			if ( roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {								
							 //开始导引
							 if (roleSkill.QUICK_SKILL_ACTIVE == 0) {

									// A skill with LEADCD above zero starts leading instead of
									// attacking at once. Pressing the lead skill that is already
									// running does nothing.
									if (roleSkill.QUICK_SKILL_LEADCD > 0) {
										//清除导引状态
										if(quickLeadIndex==-1){
											clearSkillLead();
											roleSkill.QUICK_SKILL_ACTIVE = 1;
											roleSkill.QUICK_SKILL_LEADTIME = 0;
											heroSkillLead(index);
										 Attackflag = true;
										 }else{//换成另一个导引技能
											 if(roleSkill.QUICK_SKILL_ID!=quickUse1[quickLeadIndex].QUICK_SKILL_ID){
											clearSkillLead();
										roleSkill.QUICK_SKILL_ACTIVE = 1;
										roleSkill.QUICK_SKILL_LEADTIME = 0;
										heroSkillLead(index);
									 Attackflag = true;
												
											 }
										
												 
									}
									//不存在导引
							} else {
								if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {
									// Type 5 skills go through the misc-skill message. Other
									// skills play the attack locally and send the attack message,
									// then the cooldown starts.
									if (roleSkill.type == 5) {
										sendUseMiscSkillMessage(stype,sid, index,
												roleSkill.QUICK_SKILL_ID);
									} else {
										heroSkillAttack(index,scene.getSpriteFromHash(
												sid, stype), (byte) 5);
										// 发送攻击协议
										sendAttackMessage((byte) index,
												sid, stype);
									}
									 Attackflag = true;
									// 设置技能释放后CD冷却
									setCDAfterSkillUse((byte) index);
								}

									
							}
							
							//导引状态
			 } 
					  else 
					    	if (roleSkill.QUICK_SKILL_ACTIVE == 1) 
										{
						
											//没有后续
									   } 
						  
						  else 
						    	if (roleSkill.QUICK_SKILL_ACTIVE == 2) 
												{
													// State 2 fires at the stored lead target
													// (targetId/targetTyte), not at the source sprite
													// passed in.
													if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) 
																{
					
																//发送攻击协议
																	if (roleSkill.type == 5)
																		sendUseMiscSkillMessage(stype,sid, 
																				index, roleSkill.QUICK_SKILL_ID);
																	else 
																		{
																			heroSkillAttack(index,
																					scene.getSpriteFromHash(
																							targetId, targetTyte), (byte) 5);
																					//发送攻击协议
																			sendAttackMessage((byte) index,
																					targetId, targetTyte);
																		}
							                                          Attackflag = true;
																	// 设置技能释放后CD冷却
																	setCDAfterSkillUse((byte) index);
					
																}}

			
		}
  }
	  

    }

    /** 使用快捷药品 */
    private boolean useQuickDrug(int index)
    {
  	   boolean Attackflag =false;
       RoleQuickUse drug= (RoleQuickUse)quickUse1[index];

        // The drug is used only when its ID is above zero and its cooldown has expired. Otherwise
        // the method returns false with no message.
        if (drug.QUICK_SKILL_ID > 0 && drug.QUICK_SKILL_CDTIME >= drug.QUICK_SKILL_CD) {
            if (pack.testDrugCanUseByID(drug.QUICK_SKILL_ID, user.grade)) {
                heroUseMedicament((short) drug.QUICK_SKILL_ID);

        		//发送使用药品协议
                sendheroUseMedicamentMessage((byte) -1,(byte)-1,drug.QUICK_SKILL_ID);
                
                Attackflag = true;
                setCDAfterSkillUse((byte) index);
                // 开始快捷药品技能cd
                screen.startDrugCoolDown(false);
            } else {
                // The remembered key is cleared here so auto-attack stops retrying a drug the
                // hero's level cannot use.
                if(autoAttack&&SkillKeyLastPressed==index){
                	addmsg("等级不够！");
                	SkillKeyLastPressed=-1;}
                else
                addmsg("等级不够！");
            }
        }

        return Attackflag;
    }


/** 使用快捷普通攻击 */
     public boolean useQuickNomarlAttack(boolean Test)
    {
    	 boolean g=false;
    	 if(quickLeadIndex!=-1)return g;//正在导引时不处理
    	if(scene.choicedSpriteType==2)
    		{
    			GNPC n=((GNPC) scene.npcs.get(String.valueOf(scene.choicedSpriteId)) );
    			
            	if(n==null||n.actionType == 2)return g;
            	if ( n.canHit == 1 ) {
            		if(Utils.testInterRound(n.mapX, n.mapY, user.mapX, user.mapY, normalAttackHitDistance)){
            			if(Test)
            				return true;
            			
	            		//判断冷却时间
	            		if(normalAttack.QUICK_SKILL_CDTIME >= normalAttack.QUICK_SKILL_CD)
	            		{//可以攻击
	    					//普通攻击动作发送
	            			heroAttack((short) normalAttack.QUICK_SKILL_ID);
				            //发送攻击协议
				            sendAttackMessage((byte) -1, scene.choicedSpriteId,
				                    scene.choicedSpriteType);
				        	 // g becomes true only when the attack is sent. In range but still
				        	 // cooling down, the method returns false.
				        	 g=true;
	            			setCDAfterNormalAttackUse();//设置普通攻击冷却
	            			
	            		} 
            		}else{
            			if(Test)return g;
            			//范围外
  					  user.controlType = 3;//暂为主角强制自动寻路时为3
  					if(comeOnAttack) {
  	                    user.setMoveDestPos(n.mapX, n.mapY, (byte)3);//行走状态为3
  				        }
  	                    user.skillPos = -1;
            		}
            		 	 
            	}
    		}else if(scene.choicedSpriteType == 3 && scene.choicedSpriteId != user.intId)
    		{
    			 // Player targets must be someone other than the hero himself. Out of range they
    			 // are not approached, and a sprite in state 2 is never hit.
    			 GUser u=((GUser) scene.users.get(String.valueOf(scene.choicedSpriteId)) );
 	            if (  u != null && u.canHit == 1) {
					if(Utils.testInterRound(u.mapX, u.mapY, user.mapX, user.mapY, normalAttackHitDistance)){
						if(Test)
							return true;
						//在范围内
			              if(u.spriteState!=2 && 
			            		 normalAttack.QUICK_SKILL_CDTIME >= normalAttack.QUICK_SKILL_CD){//可以攻击
			  	              	      heroAttack((short) normalAttack.QUICK_SKILL_ID);
								      g=true;
		                            sendAttackMessage((byte) -1,scene.choicedSpriteId,
									scene.choicedSpriteType);
		            			    // 设置普通攻击冷却
									setCDAfterNormalAttackUse();
			              }
					}else{
						if(Test)return  g;
					//范围外
					}
	          }
    		
            
      }
      
       return g;}
    private boolean canUseAutoAttackList()
    {
    	boolean exist=false;
    	 // A slot counts as configured when its ID is -1 or higher and its type is 0 or higher.
    	 for (byte i = 8; i <= 12; i++)//检查8-12号快捷位
    	{ if  (quickUse1[i].QUICK_SKILL_ID >=-1 && quickUse1[i].type >=0)
    	{exist=true;
    	break;}}
    	 
    	return exist;
    }
    // 自动战斗
	private void testAutoAttack() {if (autoAttack && user.attr_baseHP > 0) {
		//快捷键
		if( SkillKeyLastPressed != -1&&quickUse1[SkillKeyLastPressed].type!=2)
		{
			   if (quickUse1[SkillKeyLastPressed].type == 0) {
	                if (useQuickSkill(SkillKeyLastPressed,false)) {
	                    SkillKeyLastPressed = -1;
	                    return;
	                }
	            } else if (quickUse1[SkillKeyLastPressed].type == 1) 
                	    if(useQuickDrug(SkillKeyLastPressed)){
                    	  SkillKeyLastPressed = -1;
                    	  return;
	            }
		}
		//自动战斗技能表
			if (autoAttack) {
				if(canUseAutoAttackList()){
					boolean haveUse=false;
                    // The first slot from 8-12 that fires ends the scan. Drug slots (type 1) are
                    // not used from this list.
                    for (byte i = 8; i <= 12; i++)//检查8-12号快捷位
                    if  (quickUse1[i].QUICK_SKILL_ID >=-1 && quickUse1[i].type >=0)
                    {
                        if (quickUse1[i].type == 0) {
                            if (useQuickSkill(i,false)) {
                            	haveUse=true;
                                break;
                            } 
                         }
                        else if (quickUse1[i].type == 2) {
                            	if(useQuickNomarlAttack(false)) {
                            		haveUse=true;
                                    break;
                            	}
                                    
                            	}
                        }
                    // If no listed slot fired, a normal attack is attempted.
                    if(!haveUse){
                    	useQuickNomarlAttack(false);
                    }
					}else{
						useQuickNomarlAttack(false);}
			
			
		}}
	  }
    //处理消息
    private  void processMessage() {
    	//操作服务器发来的数据
      network.getBuffData();
      if(this.readBuffer.length>0){
      // Each handler that recognises a command id must read that command's payload from
      // readBuffer. Otherwise the next getShort reads payload bytes as a command id. The same id
      // goes to rolelogin only while gameScreenState is -10, and always to recharge and
      // processMessageCommand, so each of these must ignore ids that are not its own.
      while (this.readBuffer.getIndex() < readBuffer.length) {
          int commandId = this.readBuffer.getShort();
          if(gameScreenState == -10) {
        	  rolelogin.processMessage(commandId);
          }
          //充值相关
          recharge.processMessage(commandId);
          // 游戏协议
          processMessageCommand(commandId);
      }
      // The buffer is cleared only after the whole batch has been consumed.
      readBuffer.clearRecived();   
      }
      
	}
    public int roleUp    [];//升级时记录角色类型、角色ID、等级和坐标
    public boolean roleUpOn[];//升级时控制显示的Alert
    public byte isup;//是否正在显示升级信息
    public boolean isupok;//升级信息后是否动过滑条
   
     private void roleUpgrade() {
    	if(roleUpOn[0]){
    		   // roleUpOn[1] is recomputed on every call. The level-up display is allowed only on
    		   // screen state 10 with no alert, menu, detail or list open and both alert queues
    		   // empty.
    		   roleUpOn[1]=false;
    		   if (roleUpOn[1] == false && gameScreenState == 10 && alertQuestFlag != 1
                       && commListOn == false && 
                       commBulletinOn == false && commTitleMenuOn == false
                       && commMenuOn == false && commAlertOn == false
                       && commGoodsDetail == false
                       && commSkillDetail == false && tempFrontAlertV.size() == 0
                       && frontAlertVector.size() == 0) {
    			   
                   roleUpOn[1] = true;
             // If the display is showing (isup 1) and the slider has moved since, isup moves to 2.
             if(isup==1&&isupok==true)
   			  	   isup=2;
                   }
    		   
    		   if (roleUpOn[1] == true) {
    			   if (isup != 1) {//没显示正在升级信息
    				   //如果没有显示升级信息，则显示，
    				   if(roleUpOn[0]){
    					 // roleUp[1] of -1 means the level-up belongs to the hero; any other value
    					 // is looked up as a sprite of type roleUp[0].
    					 if(roleUp[1]!=-1){
    					   GSprite u = (GSprite)scene.getSpriteFromHash(roleUp[1], (byte)roleUp[0]);
    					    u.onLevelUp((short)roleUp[2],(short) roleUp[3], (short)roleUp[4]);
    					   roleUpOn[0] = false;	   
    						   }else{
    							  user.onLevelUp((short)roleUp[2],(short) roleUp[3], (short)roleUp[4]);
    						   }}
    				    }
    			   
    		   }
    	}
    }
    public boolean tiantianCanAppear(){
    	return gameScreenState == 10 && alertQuestFlag != 1
    	&& commListOn == false && 
    	commBulletinOn == false && commTitleMenuOn == false
    	&& commMenuOn == false && commAlertOn == false
    	&& commGoodsDetail == false
    	&& commSkillDetail == false && tempFrontAlertV.size() == 0
    	&& frontAlertVector.size() == 0;
    }
    //记录角色升级信息
    private void memRoleUP(byte type,int id,short grade,short mapX,short topY)
    {   
    	//6到19级时开启向导
    	if(grade>5&&grade<20&&screen.lg==null){
   		  // The guide is created once, the first time a level from 6 to 19 is recorded.
   		  screen.lg=new LittleGuide(screen,this);
   		  
   	      }
    	// Layout is [0] type, [1] id, [2] grade, [3] mapX, [4] topY, so roleUp needs at least 5
    	// entries and roleUpOn at least 2.
    	roleUp[0]=type;
    	roleUp[1]=id;
    	roleUp[2]=grade;
    	roleUp[3]=mapX;
    	roleUp[4]=topY;
    	roleUpOn[0]=true;//记载升级信息
    	isup =0;//未显示升级信息
    }

}
