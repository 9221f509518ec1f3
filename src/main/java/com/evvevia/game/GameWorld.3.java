package com.evvevia.game;

import com.evvevia.mapobject.GMapObject;
import com.evvevia.mapobject.GScene;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;
import java.util.Hashtable;
import java.util.Vector;

// Game world state: quick-use slots and skill cooldowns, and NPC or sprite selection by pointer and automatically.
public class GameWorld {
	public static byte ONLOADING = 1;
	public static int loadTypeMessageCommand = 0;
	
	public static int commonalityCD = 1500;
	//////////////////////////////////////////////////////////////////////////////
	public GameScreen screen;
	public GScene scene;
	public GUser user;
	public Pack pack;

	public QuickAction quickUse1[];
	public int miscQuickUseTick;
	public RoleQuickUse normalAttack;
	public boolean autoAttack;

	public byte loading;
	public int onLoadingtick;

	
	public Hashtable grupCD;
	public int tickCounter;
	//////////////////////////////////////////////////////////////////////////////
	public byte[] normalAttackActionId;//操作的攻击动作ID
	public short[] normalAttackActionObjectDataId;
	public short[] normalAttackActionSpecialEffectDataId;
	
	public RoleQuestList roleQuestList;
	byte[] roleQuestTypeDailyNum;
	/** 最大任务数量 */
	public byte roleQuestListMaxNum;	
	public Vector roleBufOn;//正在中的buf
	
	

	
	public Hashtable teamList;

	

	
	public boolean[] PicAlert;
	
	
	public boolean returnTypeForNet;//这个东西用来判断接收到的协议是哪个处理函数的~~
	
	public boolean stillMove;
	public boolean sendACK;
	public boolean showDailyLottery;
	boolean EMAIL_NEW_has;

	public Hashtable ChengHaoImg;
	public int scrossTick;
	public Vector curruntChat;
	public Vector[] AlertScrossMessageV;

	/**
	 * ONLOADING records the start tick and raises GDataManager.saving; any other state clears
	 * both.
	 */
	public void setLoadingState(byte state) {
			Log.i("setState", state + "");
		if (state == ONLOADING) {
			onLoadingtick = tickCounter;
			GDataManager.saving = true;
			GUtils.loadingTick = 0;
		} else {
			onLoadingtick = 0;
			Defaults.createLoading(false);
			GDataManager.saving = false;
		}
		loading = state;
	}
	
	

		/**
		 * ChengHaoImg, curruntChat, teamList, roleBufOn, screen, quickUse1, normalAttack and
		 * AlertScrossMessageV, with at least 2 entries, must already exist. loadTypeMessageCommand
		 * is static, so its reset is shared by all instances.
		 */
		public void initNewRole() {
		ChengHaoImg.clear();
		curruntChat.removeAllElements();
		teamList.clear();
		roleQuestTypeDailyNum = new byte[2];
		scrossTick = 0;

		roleQuestListMaxNum = 0;
		roleQuestList = null;
		roleQuestList = new RoleQuestList();
		returnTypeForNet = true; // 接收某个协议要用到
		loading = 0;
		loadTypeMessageCommand = 0;
		Defaults.lastRecvedTime = Utils.getTime();
		sendACK = false;
		EMAIL_NEW_has = false;
		showDailyLottery = true;

		initChatVector();
		initGrupCD();
		initQuickUse();
		clearLead();
		clearAllCD();
		screen.uiQuestOffsetY = 0;
		screen.uiFquOffsetY = 0;
		miscQuickUseTick = 20;
		pack = new Pack();
		autoAttack = false;
		for (byte i = 0; i < 2; i++) { // 跑马灯
			AlertScrossMessageV[i] = new Vector();
		}
		PicAlert = new boolean[2];
		roleBufOn.removeAllElements();
	}
	//////////////////////////////////////////////////////////////////////////////
	public byte testQuickAction(byte i) {
		// Slots 0 to 12 and 30 to 45 are valid; 13 to 29 and negatives give -2. Types 0, 1, 2 and
		// 5 count as skills, 3 as an item, 4 as normal attack, and anything else gives -1. Valid
		// slots must be non-null.
		byte returnByte = -1;
		// -2：不在区间 -1：异常值 0：技能  1：道具  2：普通攻击   
		if ((i >= 0 && i <= 7) || (i >= 8 && i <= 12) || (i >= 30 && i <= 37)
			    || (i >= 38 && i <= 45)) {
			// 在这个区间
		  if ((quickUse1[i].type >=0 && quickUse1[i].type <=2) || quickUse1[i].type == 5) {
		   // 技能
		   returnByte = 0;
		  } else if (quickUse1[i].type == 3) {
		   // 道具
		   returnByte = 1;
		  } else if (quickUse1[i].type == 4) {
		   // 普通攻击
		   returnByte = 2;
		  }
		 } else {
		  // 不在
		  returnByte = -2;
		 }
		return returnByte;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void initQuickUse() {
		for(byte i=0;i<quickUse1.length;i++){
			  // Only the valid slot ranges get a QuickAction, and the other entries stay null,
			  // which testQuickAction never reads. The byte index again needs a length of at most
			  // 127.
			  if ((i >= 0 && i <= 7) || (i >= 8 && i <= 12) 
					  || (i >= 30 && i <= 37) || (i >= 38 && i <= 45)) {
			  quickUse1[i] = new QuickAction();
			  }
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	  
	 public void initNormalAttackAction(byte size) {
	  normalAttackActionId = new byte[size];
	  normalAttackActionObjectDataId = new short[size];
	  normalAttackActionSpecialEffectDataId = new short[size];
	 }
	 
	//////////////////////////////////////////////////////////////////////////////
	private void initGrupCD() {
		normalAttack.QUICK_SKILL_ID = -1;
		// The normal attack starts with no skill id and a cooldown of 2000, with CDTIME equal to
		// CD, so it starts ready.
		normalAttack.QUICK_SKILL_CDTIME = normalAttack.QUICK_SKILL_CD = 
			normalAttack.QUICK_SKILL_CDFINAL = 2000;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void setGrupCD(int grupCdId, int cd) {
		// The first value stored for a group id wins, and later calls for the same id change
		// nothing. Values are kept as strings.
		if (!grupCD.containsKey(String.valueOf(grupCdId))) {
			grupCD.put(String.valueOf(grupCdId), String.valueOf(cd));
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	private int getGrupCD(int grupCdId) {
		// An id with no entry yields 0, which the function action branch treats as no group
		// cooldown.
		int cd = 0;
		String cdTime = (String) grupCD.get(String.valueOf(grupCdId));
		if(cdTime != null) {
			cd = Integer.parseInt(cdTime);
		}
		return cd;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void setCDAfterNormalAttackUse() {
		clearSkillLead();
		// Setting CDTIME to 0 with CD at CDFINAL puts the full cooldown back.
		normalAttack.QUICK_SKILL_CDTIME = 0;
		normalAttack.QUICK_SKILL_CD = 
			normalAttack.QUICK_SKILL_CDFINAL;
	}
	//////////////////////////////////////////////////////////////////////////////
	private void setSkillActive(byte i) {
		if (testQuickAction(i) == 0) {
			RoleQuickUse quickSkill = 
				(RoleQuickUse) quickUse1[i];
			if (quickSkill.QUICK_SKILL_CD > 0) {
				quickSkill.QUICK_SKILL_ACTIVE = 3;
			} else {
				quickSkill.QUICK_SKILL_ACTIVE = 0;
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	public void setCDAfterSkillUse(byte quickIndex) {
		if (testQuickAction(quickIndex) == 0) {
			clearSkillLead();
			// Slots that testQuickAction reports as skills must hold RoleQuickUse objects, or this
			// cast throws.
			RoleQuickUse quickSkill = 
				(RoleQuickUse) quickUse1[quickIndex];

			// Only a skill in the function action group touches the Defaults timer; a group CD of
			// 0, as for an id missing from grupCD, keeps the previous FUNCTIONACTION_CD and only
			// restarts its time.
			if (quickSkill.QUICK_SKILL_GRUPCDID == Defaults.FUNCTIONACTION_GROUPCDID) {
				int cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
				if (cd > 0) {
					Defaults.FUNCTIONACTION_CD = cd;
					Defaults.FUNCTIONACTION_CD_TIME = 0;
				} else {
					Defaults.FUNCTIONACTION_CD_TIME = 0;
				}
			}

			// For type 2 the shared normal attack cooldown restarts instead of the slot's own.
			if (quickSkill.type == 2) {
				normalAttack.QUICK_SKILL_CDTIME = 0;
				normalAttack.QUICK_SKILL_CD = 
					normalAttack.QUICK_SKILL_CDFINAL;
			} else {
				quickSkill.QUICK_SKILL_CDTIME = 0;
				// With no fixed cooldown and no common CD, QUICK_SKILL_CD keeps its old value
				// while CDTIME restarts at 0.
				if (quickSkill.QUICK_SKILL_CDFINAL <= 0) {
					if (quickSkill.QUICK_SKILL_BOOLEAN_COMMCD != 0) {
						// uses the common CD
						quickSkill.QUICK_SKILL_CD = commonalityCD;
					}
				} else {
					quickSkill.QUICK_SKILL_CD = quickSkill.QUICK_SKILL_CDFINAL;
				}
			}

			// Spreads the cooldown of the used skill to the other skill slots; a slot is left
			// alone when the used skill has RestCD 1 and resetSkillCDTest accepts it. The byte
			// index relies on quickUse1 having at most 127 entries, since a longer array would
			// wrap i to negative and the loop would not end.
			for (byte i = 0; i < quickUse1.length; i++) {
				if (testQuickAction(i) == 0) {
					RoleQuickUse quickSkillT = 
						(RoleQuickUse) quickUse1[i];
					// 0 is skill
					if (!((quickSkill.QUICK_SKILL_RestCD == 1) && resetSkillCDTest(
							quickSkill.QUICK_SKILL_RestCD_List,
							quickSkill.QUICK_SKILL_RestCD_Type,
							quickSkill.QUICK_SKILL_MiscSkill_ID, i))) {

						// Among slots that testQuickAction calls skills, only type 2 reaches this,
						// so normal attack slots keep their own cooldown.
						if ((quickSkillT.type >= 2) && (quickSkillT.type != 5)) {
							// 不是技能
							continue;
						}

						// Matches every slot bound to the same skill, the used slot included, so
						// copies on the bar share one countdown.
						if (quickSkillT.QUICK_SKILL_ID == quickSkill.QUICK_SKILL_ID && quickSkillT.type == quickSkill.type) {
							// 这里是读快捷栏中的相同动作
							quickSkillT.QUICK_SKILL_CDTIME = 0;
							quickSkillT.QUICK_SKILL_CD = quickSkill.QUICK_SKILL_CD;
							setSkillActive(i);
						} else {
							// Slots for other skills only get a cooldown through the common CD or
							// a shared group id; a group id of -1 never matches.
							if (quickIndex != i) {
								// 其他技能
								if (quickSkill.QUICK_SKILL_BOOLEAN_COMMCD == 0) {
									// public commd cd is null
									if (quickSkillT.QUICK_SKILL_CDTIME == 
										quickSkillT.QUICK_SKILL_CD) {
										if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
												&& quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
											// read new grupCD
											quickSkillT.QUICK_SKILL_CD = 
												getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
											quickSkillT.QUICK_SKILL_CDTIME = 0;
											setSkillActive(i);
										}
									} else {
										// 快捷栏这个技能CD不为0
										if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
												&& quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
											// 两个都有
											int cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
											// CD minus CDTIME is the time this slot still has to
											// wait. The slot is only restarted when the new value
											// is longer, so using a skill never shortens a running
											// cooldown. For example, CD 3000 and CDTIME 2000 leave
											// 1000, so a group CD of 1500 restarts it at 1500,
											// while one of 800 leaves it alone.
											if (quickSkillT.QUICK_SKILL_CD 
													- quickSkillT.QUICK_SKILL_CDTIME < cd) {
												quickSkillT.QUICK_SKILL_CD = cd;
												quickSkillT.QUICK_SKILL_CDTIME = 0;
												setSkillActive(i);
											}
										}
									}
								} else {
									// uses the common CD
									if (quickSkillT.QUICK_SKILL_CDTIME == 
										quickSkillT.QUICK_SKILL_CD) {
										if (quickSkillT.QUICK_SKILL_BOOLEAN_COMMCD == 0) {
											// 快捷栏这个技能commd 回来了
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
													&& quickSkill.QUICK_SKILL_GRUPCDID == 
														quickSkillT.QUICK_SKILL_GRUPCDID) {
												// 快捷栏这个技能有grupCD，并且与当前技能GrupCD相同
												// read new Grup CD
												quickSkillT.QUICK_SKILL_CD = 
													getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
												quickSkillT.QUICK_SKILL_CDTIME = 0;
												setSkillActive(i);
											}
										} else {
											// 快捷栏这个技能commd不为0
											// 现在技能是commd
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1) {
												// 快捷栏这个技能有grupCD
												if (quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
													// 快捷栏这个技能有grupCD
													// & 现在技能还有这个技能grupCD和一样
													// read max(grupCD Values, CommmonCD
													// values)
													int cd = 0;
													// Takes the larger of the common and group
													// cooldowns; with commonalityCD 1500 and a group CD
													// of 1000 the slot waits 1500.
													if (commonalityCD > getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID)) {
														cd = commonalityCD;
													} else {
														cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
													}
													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < cd) {
														quickSkillT.QUICK_SKILL_CD = cd;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}
												} else {
													// 快捷栏这个技能有grupCD
													// 现在技能没有这个技能grupCD
													// read Common CD values
													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
														quickSkillT.QUICK_SKILL_CD = commonalityCD;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}
												}
											} else {
												// 快捷栏这个技能有commd
												// 现在技能都是comm
												if (quickSkillT.QUICK_SKILL_CD 
														- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
													// read Common CD values
													quickSkillT.QUICK_SKILL_CD = commonalityCD;
													quickSkillT.QUICK_SKILL_CDTIME = 0;
													setSkillActive(i);
												}
											}
										}
									} else {
										// 现在技能是commCD

										if (quickSkillT.QUICK_SKILL_BOOLEAN_COMMCD != 0) {
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1) {
												// 快捷栏这个技能commd没完 都是commCD 而且有grupCD
												if (quickSkill.QUICK_SKILL_GRUPCDID == 
													quickSkillT.QUICK_SKILL_GRUPCDID) {
													// 快捷栏这个技能有grupCD
													// 现在技能还有这个技能grupCD和一样
													// read max(grupCD Values, CommmonCD
													// values)
													int cd = 0;
													if (commonalityCD > getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID)) {
														cd = commonalityCD;
													} else {
														cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
													}

													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < cd) {
														quickSkillT.QUICK_SKILL_CD = cd;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}

												} else {
													// 快捷栏这个技能有grupCD
													// 现在技能没有这个技能grupCD
													// read Common CD values
													if (quickSkillT.QUICK_SKILL_CD 
															- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
														quickSkillT.QUICK_SKILL_CD = commonalityCD;
														quickSkillT.QUICK_SKILL_CDTIME = 0;
														setSkillActive(i);
													}
												}
											} else {
												// 快捷栏都是comm
												if (quickSkillT.QUICK_SKILL_CD 
														- quickSkillT.QUICK_SKILL_CDTIME < commonalityCD) {
													quickSkillT.QUICK_SKILL_CD = commonalityCD;
													quickSkillT.QUICK_SKILL_CDTIME = 0;
													setSkillActive(i);
												}
											}
										} else {
											if (quickSkillT.QUICK_SKILL_GRUPCDID != -1
													&& quickSkill.QUICK_SKILL_GRUPCDID == 
														quickSkillT.QUICK_SKILL_GRUPCDID) {
												// 快捷栏这个技能有grupCD
												// 现在技能还有这个技能grupCD
												// read Values by Grup ID
												int cd = getGrupCD(quickSkill.QUICK_SKILL_GRUPCDID);
												if (quickSkillT.QUICK_SKILL_CD 
														- quickSkillT.QUICK_SKILL_CDTIME < cd) {
													quickSkillT.QUICK_SKILL_CD = cd;
													quickSkillT.QUICK_SKILL_CDTIME = 0;
													setSkillActive(i);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns true at most once per confirmation, since reading clears the flag.
	 */
	boolean getNpcChoicingPointerConfirm() {
		boolean temp = false;
		if(isChoicingPointerConfirm) {
			isChoicingPointerConfirm = false;
			temp = true;
		}
		return temp;
	}
	
	/**
	 * Picks the first type 2 or 3 object in objheads[1] whose bound box holds the pressed point.
	 * tempId and tempType keep the previous choice so a second tap on the same target can be told
	 * apart.
	 */
	void onPointerSelectNPC() {
		int tempId = scene.choicedSpriteId;
		int tempType = scene.choicedSpriteType;
		
		GMapObject obj = scene.objheads[1];
		int[] rect = new int[4];
		while (obj != null) {
			if (obj.type == 2 || obj.type == 3) {
				// rect holds left, top, right and bottom, shifted by the window origin from map to
				// screen coordinates.
				rect[0] = obj.boundX1 - scene.win_x;
				rect[1] = obj.boundY1 - scene.win_y;
				rect[2] = rect[0] + obj.boundX2 - obj.boundX1;
				rect[3] = rect[1] + obj.boundY2 - obj.boundY1;

				if (rect[2] < Start.clickArea) {
					rect[0] = (int) (rect[0]-(Start.clickArea - rect[2])/2d);
					rect[2] = (int) (rect[0] + Start.clickArea);
				}
				if (rect[3] < Start.clickArea) {
					rect[1] = (int) (rect[1]-(Start.clickArea - rect[3])/2d);
					rect[3] = (int) (rect[1] + Start.clickArea);
				}

				if (PointerUtil.isPointerInArea(
						(int) Start.getX2(PointerUtil.s_iPointerPressedX), 
						(int) Start.getY2(PointerUtil.s_iPointerPressedY), rect)) {
					scene.choicedSpriteId = ((GSprite) obj).intId;
					scene.choicedSpriteType = ((GSprite) obj).type;

					// 设置非移动状态
					stillMove = false;
					user.actionType = 0;
					user.setAction((byte) 0, user.dir);
					// 发送非移动状态
					sendSpriteMoveMessage(user);

					// Clearing the pressed point consumes the tap so it is not matched again, and
					// turning off autoselectnpc keeps autoSelectNPC from replacing the manual
					// choice.
					PointerUtil.s_iPointerPressedY = -1;
					PointerUtil.s_iPointerPressedX = -1;
					autoselectnpc = false;

					if (tempId == scene.choicedSpriteId
							&& tempType == scene.choicedSpriteType) {
						// 再次点中同一目标，确认选择
						isChoicingPointerConfirm = true;
					}
					return;
				}
			}
			obj = obj.next;
		}
	}

	
  public boolean autoselectnpc;
  private boolean isChoicingPointerConfirm;//这个只给NPC用..
  private int asFrame;

	public void setAutoSelect(boolean temp) {
		autoselectnpc = temp;
	}
	  public void autoSelectNPC(){
		  
		  if(user == null || scene == null) return;
		  
		  if(!autoselectnpc){
			  return;
		  }
		  
		  // The counter goes from 0 to 8, so the search runs on every ninth call. The checks above
		  // return before counting, so the counter pauses while auto selection is off.
		  if(asFrame<8){			  
			  asFrame++;
			  return;
		  }else{
			  asFrame = 0;
		  }
		  // No auto selection happens while autoAttackGuaJi is 1, while spriteState is not 0,
		  // outside screen state 10, or unless actionType is 1.
		  if(user.autoAttackGuaJi==1){
			  return;
		  }
		  if(user.spriteState!=0){
			  return;
		  }
		  if(screen.State != 10){
			  return;
		  }
		  if(user.actionType != 1){
			  return;
		  }
		  
		  // dis is shared by all passes and not reset. A later pass runs only when tId is -1,
		  // meaning the nearest earlier candidate was at least 150 away or none was found, so it
		  // cannot block a pick under 150.
		  double dis=0;
		  int tId=-1;
		  byte tType=0;
		  GMapObject obj = scene.objheads[1];
		  GSprite spt;
		  double temp;
		  // Candidates are tried in priority order, each pass taking the nearest one under 150:
		  // type 3 with relationState 4, type 2 with relationState 4, type 2 with an iconList,
		  // then type 2 without one and with canHit 0, canCaiJi 1 or canHit 1, and last type 3
		  // with any other relationState.
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 3) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && spt.relationState == 4){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  // A nearest distance above 150 drops the pick; at exactly 150 tId is already -1,
			  // since a pick needs less than 150.
			  if(dis>150){
				  tId=-1;
			  }
		  }
		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && spt.relationState == 4){ 
						  
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
						  
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }

		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList !=null){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList ==null
							  && spt.canHit==0){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
						  
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }
		  
		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList ==null
							  && spt.canCaiJi==1){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }		  

		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 2) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && ((GNPC)spt).iconList ==null
							  && spt.canHit==1){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }		  
		  obj = scene.objheads[1];
		  if(tId==-1){
			  while (obj != null) {
				  if (obj.type == 3) {
					  spt = (GSprite) obj;
					  if (spt.intId != user.intId
							  && spt.relationState != 4){
						  temp = Math
								  .sqrt(Utils
										  .getDistance2(obj.mapX, obj.mapY, user.mapX,user.mapY));
						  if(dis > temp || dis==0){
							  if(temp<150){
								  tId = spt.intId;
								  tType = spt.type;
							  }
							  dis = temp;
						  }
						  
					  }					 
				  }
				  obj = obj.next;
			  }
			  if(dis>150){
				  tId=-1;
			  }
		  }		  
		  // With no target found, the user selects itself, replacing any earlier choice.
		  if(tId==-1){
			  scene.choicedSpriteId = user.intId;
			  scene.choicedSpriteType = user.type;
		  }else{
			  scene.choicedSpriteId = tId;
			  scene.choicedSpriteType = tType;
		  }
	  }		  
}
