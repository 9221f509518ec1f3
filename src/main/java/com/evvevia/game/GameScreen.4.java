package com.evvevia.game;

import com.evvevia.data.GObjectData;
import com.evvevia.functionUI.DefaultGame_FunctionItem;
import com.evvevia.functionUI.Left_Menu;
import com.evvevia.functionUI.UserMove;
import com.evvevia.genius.GGeniusData;
import com.evvevia.gl.GLClip;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkill;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Menu;
import com.evvevia.user.QuickQuest;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.user.RoleTradeObject;
import com.evvevia.user.Team;
import com.evvevia.view.AbstractView;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;
import java.util.Calendar;
import java.util.Enumeration;

public class GameScreen extends AbstractView implements IViewText{
	/**
	 * 游戏状态 -1根据关系类型显示INDEX内的选项
	 */
	public byte State;
	public byte PreState;

	public byte viewStateOfDialogL2;

	private byte pageOfDialogL2;
	private byte indexOf1lv;
	public byte indexOf2lv;
	public byte indexOf3lv;
	public int viewStateOfDialog;
	/**
	 * dialog Menu菜单项
	 */
	private String[] leftMenu1lv;
	private boolean leftMenuActive;
	private String[] rightMenu1Lv;
	public String[][] leftMenu2lvList;
	public String[][] rightMenu2lvList;
	private byte leftMenu2lvId;
	private byte rightMenu2lvId;
	public String[][] leftMenu3lvList;
	public String[][] rightMenu3lvList;
	private byte leftMenu3lvId;
	private byte rightMenu3lvId;


	private String[] SocietyRelation_MENU;
	public String[] chatContentArray;
	public int focusOfList;

	public UI_Menu menu;
	public byte dialogId;
	public static GObjectData missionTask;// 任务接取图片
	public static GObjectData missionTaskDone;// 任务完成图片
	public static GObjectData missionTaskTalk;// 任务对话图片
	public static byte showEquipmentIntroIndex;// 显示装备描述
	public static int screenQuilityIndex;// 屏幕质量
	public static byte focusOfDialog;
	public byte pageOfDialog;
	private boolean isReSeclectActor;
	/**
	 * Starts at 50 ms until the first frame has been measured.
	 */
	public static int lastFrameTimeTaken = 50;// 上帧耗时，单位毫秒
	public byte TIDY_LIMIT;// 可再次整理前需累计的次数
	public boolean canTidy;// 是否可以整理
	public byte tidyTime;// 整理冷却计数
	public GGeniusData geniusData;
	public String geniusTreeIndex;
	
	private String[] sysTime;
	/**
	 * Returns hour and minute as two-digit strings, for example 9:05 gives "09" and "05". Any
	 * exception yields "00" and "00".
	 */
	public String[] getTimeString(){
		String str[]=new String[2];
		try {
			Calendar c=Calendar.getInstance();
			int h=c.get(Calendar.HOUR_OF_DAY);
			int m=c.get(Calendar.MINUTE);
			str[0]=h>9?""+h:"0"+h;
			str[1]=m>9?""+m:"0"+m;
		} catch (Exception e) {
			e.printStackTrace();
			str[0]="00";
			str[1]="00";
		}
		return str;
	}

	
	/**
	 * Acts only when newState differs from State, so re-entering the current state changes
	 * nothing. On a change, the old state goes to PreState and both are mirrored into gameWorld.
	 * Every page, focus and view index is then zeroed, so each state opens at its first page.
	 */
	public void setState(byte newState, boolean isComeIn) {
		if (newState != State) {
			PreState = State;
			State = newState;
			// dialogId survives only when entering 30, because state 30 picks its dialog by
			// dialogId. The caller must set dialogId before asking for state 30.
			if (newState != 30) {
				dialogId = 0;
			}
			gameWorld.gameScreenPreState=PreState;
			gameWorld.gameScreenState=State;
			gameWorld.dialogId=dialogId;
			showEquipmentIntroIndex = 0;
			pageOfDialog = 0;
			pageOfDialogL2 = 0;
			pageOfDialogL3 = 0;
			pageOfDialogL4 = 0;

			focusOfDialog = 0;
			focusOfDialogL2 = 0;
			focusOfDialogL3 = 0;
			focusOfDialogL4 = 0;
			focusOfList = 0;

			viewStateOfDialogL2 = 0;
			viewStateOfDialogL3 = 0;
			viewStateOfDialog = 0;

			UIUtils.loading_leng_cur = 0;
			equipmentIndex = 0;

			if (isComeIn) {
				viewStateOfDialog = 0;

				if (newState == 23) {
					// 退出游戏，无需准备
				}
				else if (newState == -10) {
					screenQuilityIndex=1;
					this.isReSeclectActor = false;
					gameWorld.rolelogin.sendGoToGameMESSAGE();
				}
				else if(newState == -11){
					Defaults.FromGameServer=true;
					backLongin();
				}
				else if(newState == 31)
				{
					Defaults.createJobIcon(true);
					gameWorld.sendLoginGameMessage(Defaults.isGuest);
					
				}else if(newState == 22)
				{
					showFormContr((byte) 16, true,null, 0);
				}
				else if (newState == 100)
				{
					this.gameWorld.loading=GameWorld.NOLOADING;
					UIUtils.addErrorAlert(this,(byte)1,(byte)0,(byte)0,"网络故障，请重新登录");
				}
				else if (newState == 5)
				{
					this.gameWorld.loading=GameWorld.NOLOADING;
					UIUtils.addErrorAlert(this,(byte)1,(byte)1,(byte)0,"服务器等待超时");
				} 
				 else if(newState == 16){
					// Sends the join request only while the TCP link is open. Guest, quick login
					// and normal login each send a different set of credentials.
					if(TcpNetwork.tcpOpen){
						if(Defaults.isGuest)
						{
							this.gameWorld.sendJoinGameMessage(Defaults.userInfo[4], Defaults.userInfo[5], Defaults.userInfo[6]);
						}
						else if(Defaults.isUserQuickLogin)
							this.gameWorld.sendJoinGameMessage(Defaults.userInfo[2], Defaults.userInfo[1], Integer.toString(Defaults.User_Quick_Login_Role_ID));
						else
							this.gameWorld.sendJoinGameMessage(Defaults.userInfo[2], Defaults.userInfo[1], Defaults.playerInfo[Defaults.ROLEID]);
						sysTime=getTimeString();
					}
				}
				else if(newState == 21)
				{
					if(Defaults.userInfo[3].equals("0"))
					{
						// Re-enters setState; because State is now 21, the change to 31 goes
						// through with its own preparation.
						setState((byte) 31, true);
					}else
					{
						this.gameWorld.sendGuestLogin();
					}
				}
				else if (newState == 6) {
					// 自动登录，无需准备
				}
				else if (newState == 15) {
					this.menu = new UI_Menu(this.gameWorld.playerActionMenu, this.gameWorld.playerMenuTitle);
					this.menu.type = 0;
				}
				else if(newState == 40){
					sysTime=getTimeString();
				}
				else if (newState == 99 || newState == 122) {
					// 无需准备
				}
				else if (this.State == -1) {
					this.menu = new UI_Menu(SocietyRelation_MENU);
					this.menu.setDisableItemIndex(this.gameWorld.isVisibleList);
				}
				else if (newState == 4) {
					duelTick = this.gameWorld.tickCounter;
				}
				else if (newState == 2) {
					// Creates the trade object once. A trade already in progress keeps its partner
					// name and grade.
					if (this.gameWorld.roleTrade == null) {
						this.gameWorld.roleTrade = new RoleTradeObject(this.gameWorld);
						this.gameWorld.roleTrade.tradedName = this.gameWorld.QuestTradeRoleName;
						this.gameWorld.roleTrade.tradedGrade = this.gameWorld.QuestTradedGrade;
					}
					// dialogId is set before the nested call. Entering 30 keeps it, so the trade
					// dialog 43 branch runs and clears both confirmations and the chat lines.
					dialogId = 43;
					setState((byte) 30, true);
				}
				else if (newState == 11) {
					if (Defaults.isGuest) {
						// Slot 4 of the right menu is rewritten on each entry depending on guest
						// mode, so the array needs at least five entries.
						rightMenu1Lv[4] = "游客注册";
					} else {
						rightMenu1Lv[4] = "帮派";
					}
					this.menu = new UI_Menu(leftMenuActive?leftMenu1lv:rightMenu1Lv);
					this.menu.type = 0;
					this.menu.index = indexOf1lv;
				}
				else if (this.State == 12) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu2lvList[leftMenu2lvId]:rightMenu2lvList[rightMenu2lvId]);
					this.menu.type = 1;
					this.menu.index = indexOf2lv;
				}
				else if (this.State == 24) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu3lvList[leftMenu3lvId]:rightMenu3lvList[rightMenu3lvId]);
					this.menu.type = 1;
					// Unlike level 2, the third-level menu always reopens at its first item.
					this.menu.index = indexOf3lv = 0;
				}
				else if (this.State == 14 || this.State == 17) {
					// 无需准备
				}
				else if (this.State == 10) {
					Defaults.createMoneyIcon(false);
					Defaults.createPosImge(false);
					Defaults.createMoneyIcon(false);
					this.gameWorld.showIntro = false;
				}
				else if (this.State == 30) {
					if (!this.gameWorld.stillMove) {
						this.gameWorld.stillMove = true;
						this.gameWorld.stopAutoWalk();
					} else {
						clearAutoWalk();
					}
					short[] iconIdList;
					if (dialogId == 1 || dialogId == 31) {
						// 无需加载图标
					}
					else if (dialogId == 3 || dialogId == 55 || dialogId == 50 || dialogId == 53
							|| dialogId == 59 || dialogId == 121 || dialogId == 123) {
						SpriteDir = 2;
						iconIdList = this.gameWorld.getAllOutFitIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
						switch (dialogId) {
						case 50:
						case 53:
						case 59:
						case 123:
							// Entering these dialogs discards any open menu.
							if (this.menu != null) {
								this.menu = null;
							}
							break;
						default:
							break;
						}
					}
					else if (dialogId == 4 || dialogId == 46) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 0);
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 6) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 1);
						this.gameWorld.getGoodsIcon((byte) 1, iconIdList, true);
						dialogId = 3;
						pageOfDialogL2 = 1;
						iconIdList = this.gameWorld.getOutFitOnIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 22) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 4);
						this.gameWorld.getGoodsIcon((byte) 4, iconIdList, true);
						dialogId = 3;
						pageOfDialogL2 = 4;
						iconIdList = this.gameWorld.getOutFitOnIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 7) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 3);
						this.gameWorld.getGoodsIcon((byte) 3, iconIdList, true);
						dialogId = 3;
						pageOfDialogL2 = 3;
						iconIdList = this.gameWorld.getOutFitOnIconId();
						this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
					}
					else if (dialogId == 19 || dialogId == 52 || dialogId == 109 || dialogId == 54) {
						iconIdList = this.gameWorld.pack.getGoodsIcon((byte) 2);
						this.gameWorld.getGoodsIcon((byte) 2, iconIdList, true);
						if (dialogId == 19) {
							dialogId = 3;
							pageOfDialogL2 = 2;
							iconIdList = this.gameWorld.getOutFitOnIconId();
							this.gameWorld.getGoodsIcon((byte) 0, iconIdList, true);
						}
					}
					else if (dialogId == 51) {
						this.gameWorld.getGoodsIcon((byte) 0, this.gameWorld.getAllOutFitIconId(), true);
						this.gameWorld.getGoodsIcon((byte) 4, this.gameWorld.pack.getGoodsIcon((byte) 4), true);
					}
					else if (dialogId == 36 || dialogId == 15) {
						this.gameWorld.getOrSetQuickUse(true);
						this.gameWorld.functionGetQuickUseIcon(true);
						if (this.gameWorld.user.outFitOn[4] != null) {
							this.gameWorld.getOneGoodIcon((byte) 0, this.gameWorld.user.outFitOn[4].iconId);
						}
						int leng = this.gameWorld.user.onSkillList.size();
						short[] iconId = new short[leng];
						Enumeration em = this.gameWorld.user.onSkillList.elements();
						int j = 0;
						while (em.hasMoreElements()) {
							iconId[j] = ((RoleSkill) em.nextElement()).iconId;
							j++;
						}
						this.gameWorld.getGoodsIcon((byte) 5, iconId, true);
					}
					else if (dialogId == 8) {
						// Reads entry 0 first, so the genius list must not be empty.
						geniusData = this.gameWorld.user.geniusTree.geniusDataList[0];
						geniusTreeIndex = geniusData.id;
						byte leng = (byte) this.gameWorld.user.geniusTree.geniusDataList.length;
						short[] iconId = new short[leng];
						for (byte i = 0; i < leng; i++) {
							iconId[i] = this.gameWorld.user.geniusTree.geniusDataList[i].iconImageId;
						}
						this.gameWorld.getGoodsIcon((byte) 5, iconId, true);
					}
					else if (dialogId == 0 || dialogId == 21) {
						// 无需加载图标
					}
					else if (dialogId == 43) {
						this.gameWorld.tradedConfirm = false;
						this.gameWorld.tradeConfirm = false;
						for (byte i = 0; i < chatContentArray.length; i++) {
							chatContentArray[i] = "";
						}
					}
					else if (dialogId == 16) {
						int entranceSceneId = this.gameWorld.scene.entranceSceneId;
					}
					else if (dialogId == 32 || dialogId == 30 || dialogId == 42) {
						// 无需加载图标
					}
					else if (dialogId == 69) {
						String[] instanceListAlert = this.gameWorld.instanceListAlert;
					}
					else if (dialogId == 125) {
						this.gameWorld.sendGetSelfhoodList((byte) 4);
					}
					else if (dialogId == 127) {
						// Runs after the reset above, so dialog 127 opens on page 1 rather than 0.
						pageOfDialog = 1;
					}
					SpriteDir = 2;
				}
				
			}
			
			else {
				if (this.State == 10) {
					this.gameWorld.showIntro = false;
					pageOfDialog = 0;
					focusOfDialog = 0;
					viewStateOfDialog = 0;

					boolean isFirstTimeJoinGame = this.gameWorld.isFirstTimeJoinGame;
				} 
				
				else if (this.State == 12) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu2lvList[leftMenu2lvId]:rightMenu2lvList[rightMenu2lvId]);
					this.menu.type = 1; 
					this.menu.index = indexOf2lv;
				}
				
				else if (newState==11) {
					this.menu = new UI_Menu(leftMenuActive?leftMenu1lv:rightMenu1Lv);
					this.menu.type=0;
					this.menu.index = indexOf1lv;
					this.gameWorld.setPayGoodsMenu(null);
				}
			}
			// Leaving for any state other than 10 cancels a pending auto walk.
			if (this.State != 10) {
				if (this.gameWorld.stillMove) {
					clearAutoWalk();
				}
			}
		}
	}

	public void backLongin() 
	{
		// Sets State directly instead of calling setState, so the page and focus resets and the
		// gameWorld mirror are skipped.
		release();
		State = 7;

		Defaults.isUserQuickLogin=false;
		vm.mainMenu = null;
		sendHandlerMessage(0);
	}

	private void updateOfDefaultState()
	{
		// While a half menu is shown, the joystick, quick quest, team and function items are not
		// updated.
		if(!ifHalfMenu())
		{
		if (userMove != null) {
			userMove.update();
		}
		if (quickQuest != null)
			quickQuest.touch();
		if (team != null)
			team.touch();
		if (df != null)
			df.update();
		}
	}

	private byte focusOfDialogL2;
	private byte focusOfDialogL3;
	private byte focusOfDialogL4;
	private byte pageOfDialogL3;
	private byte pageOfDialogL4;
	public byte viewStateOfDialogL3;
	public UserMove userMove;
	public Team team;
	public QuickQuest quickQuest;

	public DefaultGame_FunctionItem df;


	public void clearQuickSeries() {
		if (team != null)
			team.original();
		if (quickQuest != null)
			quickQuest.original();
	}

	public EchoBag eb;

	private byte equipmentIndex;
	@Override
	public void release() {
		gameWorld.release();
	}

	public GameWorld gameWorld;

	public ViewManager vm;

	public MoveItem mi;

	private int SpriteDir;
	GLClip alertmsg_bg;

	public void setIsInMyPack(boolean is){
		isInMyPack = is;
	}

	private boolean isInMyPack;
	
	private void onTop(){};
	public final int Left_Menu = 52;
	
	private int duelTick;
	public int drugCdTime;
	public float drugCdAngle;
	public boolean isDrawDrugCd;
	/**
	 * Starts a 6000 ms drug cooldown. In a fight, the scan covers quick slots 0 to 45 and applies
	 * the cooldown to the first slot in the drug cooldown group only.
	 */
	public void startDrugCoolDown(boolean isUseMed) {
		drugCdTime = 6000;
		isDrawDrugCd = true;
		if (isUseMed && df != null && df.getIsFight()) {
			for (byte i = 0; i < 46; i++) {
				if (gameWorld.testQuickAction(i) == 0) {// 快捷技能有效图标
					RoleQuickUse quickSkill = (RoleQuickUse) gameWorld.quickUse1[i];
					if (quickSkill.QUICK_SKILL_GRUPCDID == Defaults.FUNCTIONACTION_GROUPCDID) {// 如果是药品冷却，更新冷却时间，启动冷却
						gameWorld.setCDAfterSkillUse(i);
						return;
					}
				}
			}
		}
	}
	
	// 添加主界面道具
	public void addDefaultItem() {
		Log.i("GameScreen--------","addDefaultItem角色进入场景准备");
		alertmsg_bg = GUtils.createImage("dg/ypts.n");
		if (userMove == null) {
			userMove = new UserMove(this, (int) Start.getX2(20), Defaults.UI_H - 220, 200, 200);
		}

			if (df == null) {
				Log.i("               ","               初始化df  ");
	        	df = new DefaultGame_FunctionItem(this);
			}

		if (eb == null) {
			eb = new EchoBag(this);
		}
		if(mi == null)
		{
			mi = new MoveItem();
		}
		if (team == null) {
			addTeam();
		}

		if (quickQuest == null) {
			addQuickQuest();
		}
	}
	
	/**
	 * Team and quick quest use the same rectangle.
	 */
	private void addTeam() {
		team = new Team(this, gameWorld, Utils.getDip(10), Utils.getDip(110), Utils.getDip(200), Utils.getDip(180), 3);
	}
	
	private void addQuickQuest() {
		quickQuest = new QuickQuest(this, gameWorld, Utils.getDip(10), Utils.getDip(110), Utils.getDip(200), Utils.getDip(180));
	}
	

	public void addLeftMenu() {
		Left_Menu fm = new Left_Menu(this,UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, Utils.getDip(800), Utils.getDip(480), Left_Menu,1);
		fm.init();
		addNewView(fm);
	}

	private void getTaskImgG() {
		missionTask = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, "30124", false);
		missionTaskDone = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, "30128", false);
		missionTaskTalk = (GObjectData) GDataManager.getObjectData(GDataManager.DATATYPE_OBJECT, "30119", false);
	}

	
	/**
	 * Sets or clears bit 0x10 of the speed flags. 0xef is 0x10 inverted within one byte, so the
	 * other low bits are kept.
	 */
	public void UpdataSpeedBit(boolean flag){
		if (flag){
			GDataManager.speedbit |= 0x10;
		}else{
			GDataManager.speedbit &= 0xef;
		}
	}
	

	/**
	 * While any loading is in progress, every recorded pointer coordinate is set to -1, so input
	 * made during loading is dropped.
	 */
	public void isLoadingState(){
		if(gameWorld.loading!=0){
			PointerUtil.s_iPointerPressedX = -1;
			PointerUtil.s_iPointerPressedY = -1;
			PointerUtil.s_iPointerDraggedX = -1;
			PointerUtil.s_iPointerDraggedY = -1;
			PointerUtil.s_iPointerReleasedX = -1;
			PointerUtil.s_iPointerReleasedY = -1;
		}
	}

	/**
	 * Called once per frame and uses the previous frame's duration, so the cooldown follows real
	 * elapsed time.
	 */
	private void checkDrugCd() {
		if (drugCdTime > 0) {
			drugCdTime -= GameScreen.lastFrameTimeTaken;
			// Integer math on the remaining time. For example, 3000 ms left gives -(3000*360/6000)
			// = -180 degrees.
			drugCdAngle = -(drugCdTime * 360 / 6000);
			if (drugCdTime <= 0) {
				drugCdTime = 0;
				drugCdAngle = 0;
				isDrawDrugCd = false;
			}
		}
		if (!canTidy) {
			tidyTime++;
			// Tidying is allowed again after TIDY_LIMIT calls, and the counter restarts from 0.
			if (tidyTime >= TIDY_LIMIT) {
				canTidy = true;
				tidyTime = 0;
			}
		}
				//公告
				if(gameWorld!=null&&!gameWorld.isArNoticeOn){
					// The notice countdown runs only while the notice is off. Reaching 0 turns it
					// on and stops the countdown.
					if(gameWorld.curArNoticeFrame>0){
						gameWorld.curArNoticeFrame--;
						if(gameWorld.curArNoticeFrame<=0){
							gameWorld.curArNoticeFrame=0;
							gameWorld.isArNoticeOn=true;
						}
					}
				}
	}
}
