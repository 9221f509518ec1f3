/*
 * Builds a pop-up action menu for one other player and turns the chosen action into calls on the
 * game screen and its world. The caller must set the team-leader and online flags, then call init
 * with the target's id, name and grade. init lays out a close button, a title showing the name,
 * and a paged list whose labels and ids come from getMenu and getMenuId. Both methods choose a
 * list of function ids from the inherited id and the same flags, so label i and id i name the same
 * action. When the list reports a choice, doEvent matches the function id, sends a request, shows
 * a message or alert, or opens a screen, and then closes the menu.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_PageLable;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Utils;

/**
 * Each instance serves a single target player, and the inherited id decides which set of actions
 * it offers.
 */
public class COMMON_UI_PLAYER_MENU extends GameUi {
	/**
	 * Labels are indexed by function id minus START_ID, so their order must follow the
	 * PLAY_FUNCTION_ chain exactly: 33 labels for ids 3 to 35. Inserting a label without a
	 * constant at the same place shifts every label after it onto the wrong action.
	 */
	public final static String[] playerFunctionMenu = { "私聊", "加好友",
			"交易", "拜师/收徒", "查看", "邀请入帮", "强制攻击", "加入黑名单", "邀请组队", "删除好友", "升职",
			"降职务", "踢出帮派", "禁言/解禁", "踢出队伍", "转让队长", "解散队伍", "转化为团队", "出师", "叛师",
			"逐出师门", "师门召唤", "金兰邀请", "寻找金兰", "跟随", "切磋", "拜师", "退出帮派", "帮主让贤", "师门问候",
			"追踪怨家","删除怨家","删除黑人"};
	/**
	 * Grade, name and id of the target player, all set by init. The name feeds the name-based
	 * requests and the id feeds the id-based ones.
	 */
	private short grade;
	/**
	 * Set in init by casting the inherited view, before getMenu runs; getMenu reads the user's
	 * gang duty through it, and every action in doEvent goes through it.
	 */
	private GameScreen gs;
	private String name;
	private int userid;
	/**
	 * The item numbers 0, 1 and 2 that init passes to the title bar, close button and list match
	 * these constants. Function ids start at 3, so they never collide with them.
	 */
	private final byte TITLE = 0;
	private final byte EXIT = 1;
	private final byte LABLE = 2;
	private final byte START_ID = 3;

	
	/**
	 * Each function id is one more than the one before it, starting at START_ID. For example, VIEW
	 * is 3 + 4 = 7, and 7 - 3 = 4 picks "查看" from playerFunctionMenu.
	 */
	public final byte PLAY_FUNCTION_CHAT = START_ID;
	public final byte PLAY_FUNCTION_ADDFRIEND = PLAY_FUNCTION_CHAT + 1;
	public final byte PLAY_FUNCTION_TRADE = PLAY_FUNCTION_ADDFRIEND + 1;
	public final byte PLAY_FUNCTION_BAISHI_SHOUTU = PLAY_FUNCTION_TRADE + 1;
	public final byte PLAY_FUNCTION_VIEW = PLAY_FUNCTION_BAISHI_SHOUTU + 1;
	public final byte PLAY_FUNCTION_BANGPAIQUEST = PLAY_FUNCTION_VIEW + 1;
	public final byte PLAY_FUNCTION_TRYATTACK = PLAY_FUNCTION_BANGPAIQUEST + 1;
	public final byte PLAY_FUNCTION_ADDBLACKLIST = PLAY_FUNCTION_TRYATTACK + 1;
	public final byte PLAY_FUNCTION_QUESTTEAM = PLAY_FUNCTION_ADDBLACKLIST + 1;
	public final byte PLAY_FUNCTION_DELET = PLAY_FUNCTION_QUESTTEAM + 1;
	public final byte PLAY_FUNCTION_BANGPROMOTION = PLAY_FUNCTION_DELET + 1;
	public final byte PLAY_FUNCTION_BANGDEMOTION = PLAY_FUNCTION_BANGPROMOTION + 1;
	public final byte PLAY_FUNCTION_REMOVEBANG = PLAY_FUNCTION_BANGDEMOTION + 1;
	public final byte PLAY_FUNCTION_NOSPEAKER = PLAY_FUNCTION_REMOVEBANG + 1;
	public final byte PLAY_FUNCTION_KICKOFFTEAM = PLAY_FUNCTION_NOSPEAKER + 1;
	public final byte PLAY_FUNCTION_GIVELEADER = PLAY_FUNCTION_KICKOFFTEAM + 1;
	public final byte PLAY_FUNCTION_DISMISSTEAM = PLAY_FUNCTION_GIVELEADER + 1;
	public final byte PLAY_FUNCTION_CONVERTTOLEAGUE = PLAY_FUNCTION_DISMISSTEAM + 1;
	public final byte PLAY_FUNCTION_CHUSHI = PLAY_FUNCTION_CONVERTTOLEAGUE + 1;
	public final byte PLAY_FUNCTION_PANSHI = PLAY_FUNCTION_CHUSHI + 1;
	public final byte PLAY_FUNCTION_REMOVESHI = PLAY_FUNCTION_PANSHI + 1;
	public final byte PLAY_FUNCTION_SHIMENZHAOHUAN = PLAY_FUNCTION_REMOVESHI + 1;
	public final byte PLAY_FUNCTION_YAOQINGJINLAN = PLAY_FUNCTION_SHIMENZHAOHUAN + 1;
	public final byte PLAY_FUNCTION_XUNZHAOJINLAN = PLAY_FUNCTION_YAOQINGJINLAN + 1;
	public final byte PLAY_FUNCTION_GENGSUI = PLAY_FUNCTION_XUNZHAOJINLAN + 1;
	public final byte PLAY_FUNCTION_QIECHUO = PLAY_FUNCTION_GENGSUI + 1;
	public final byte PLAY_FUNCTION_BAISHI = PLAY_FUNCTION_QIECHUO + 1;
	public final byte PLAY_FUNCTION_BANG_TUICHU = PLAY_FUNCTION_BAISHI + 1;
	public final byte PLAY_FUNCTION_BANG_RANGXIANG = PLAY_FUNCTION_BANG_TUICHU + 1;
	public final byte PLAY_FUNCTION_SHIMEN_WENHOU = PLAY_FUNCTION_BANG_RANGXIANG + 1;
	public final byte PLAY_FUNCTION_ENEMY_ZUI = PLAY_FUNCTION_SHIMEN_WENHOU + 1;
	public final byte PLAY_FUNCTION_ENEMY_DELETE = PLAY_FUNCTION_ENEMY_ZUI + 1;
	public final byte PLAY_FUNCTION_HEI_DELETE = PLAY_FUNCTION_ENEMY_DELETE + 1;
	/**
	 * Holds the labels last built by getMenu, which both assigns and returns it.
	 */
	private String[] player_menu = null;
	/**
	 * Each of these arrays is the ordered list of actions for one kind of menu, and this order is
	 * the order shown on screen. Entries must be PLAY_FUNCTION_ ids, so that subtracting START_ID
	 * stays inside playerFunctionMenu.
	 */
	private final int[] PLAYER_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_ADDFRIEND,
			PLAY_FUNCTION_QUESTTEAM,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_TRYATTACK,
			PLAY_FUNCTION_BANGPAIQUEST,
			PLAY_FUNCTION_BAISHI_SHOUTU,
			PLAY_FUNCTION_GENGSUI,
			PLAY_FUNCTION_QIECHUO,
			PLAY_FUNCTION_ADDBLACKLIST
			};
	/**
	 * Used on its own for id 113, where the only action is deleting the friend.
	 */
	private final int[] PLAYER_ONLINE_MENUID = new int[] {PLAY_FUNCTION_DELET
			};
	private final int[] NEAR_PLAYER_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_ADDFRIEND,
			PLAY_FUNCTION_QUESTTEAM,
			PLAY_FUNCTION_TRYATTACK,
			PLAY_FUNCTION_ADDBLACKLIST
			};
	/**
	 * Shared by ids 11 and 14.
	 */
	private final int[] FRIEND_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_QUESTTEAM,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_BANGPAIQUEST,
			PLAY_FUNCTION_DELET
			};
	private final int[] BANG_MENUID = new int[] {PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_QUESTTEAM,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_ADDFRIEND,
			PLAY_FUNCTION_ADDBLACKLIST
			};
	/**
	 * Shown only when the user's gang duty is 0 or below; it adds promote, demote, remove, mute
	 * and hand-over to the member actions.
	 */
	private final int[] BANG_LEADER_MENUID = new int[] {PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_QUESTTEAM,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_BANGPROMOTION,
			PLAY_FUNCTION_BANGDEMOTION,
			PLAY_FUNCTION_REMOVEBANG,
			PLAY_FUNCTION_NOSPEAKER,
			PLAY_FUNCTION_BANG_RANGXIANG
			};
	private final int[] SHIFU_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_QUESTTEAM,
			PLAY_FUNCTION_BANGPAIQUEST,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_SHIMEN_WENHOU,
			PLAY_FUNCTION_SHIMENZHAOHUAN,
			PLAY_FUNCTION_CHUSHI,
			PLAY_FUNCTION_PANSHI,
			PLAY_FUNCTION_REMOVESHI
			};
	private final int[] JIEYI_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_QUESTTEAM,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_YAOQINGJINLAN,
			PLAY_FUNCTION_XUNZHAOJINLAN
			};
	private final int[] TEAM_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_ADDFRIEND,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_ADDBLACKLIST
			};
	private final int[] TEAM_MENUID_LEADER = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_ADDFRIEND,
			PLAY_FUNCTION_KICKOFFTEAM,
			PLAY_FUNCTION_GIVELEADER,
			PLAY_FUNCTION_DISMISSTEAM,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_TRADE,
			PLAY_FUNCTION_ADDBLACKLIST,
			PLAY_FUNCTION_CONVERTTOLEAGUE
			};
	private final int[] BANG_ZHAOBIN_MENUID = new int[] {PLAY_FUNCTION_BANGPAIQUEST,
			PLAY_FUNCTION_CHAT,
			PLAY_FUNCTION_QUESTTEAM
			};
	private final int[] BAISHI_MENUID = new int[] {PLAY_FUNCTION_BAISHI,
			PLAY_FUNCTION_VIEW
			};
	private final int[] ENEMY_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_ENEMY_ZUI,
			PLAY_FUNCTION_ENEMY_DELETE
			};
	private final int[] ENEMY_ONLINE_MENUID = new int[] {PLAY_FUNCTION_ENEMY_DELETE
			};
	private final int[] HEI_MENUID = new int[] {PLAY_FUNCTION_VIEW,
			PLAY_FUNCTION_HEI_DELETE
			};
	private final int[] HEI_ONLINE_MENUID = new int[] {PLAY_FUNCTION_HEI_DELETE
			};
	// Function ids start at START_ID, so the offset is removed to index playerFunctionMenu.
	private String[] getMenu() {
		// These branches must stay in step with getMenuId. If an id or flag test changes in one
		// and not the other, labels and ids stop lining up.
		if (id == 114) {
			// For id 114, an online target gets view and delete, and any other target gets delete
			// only.
			if(isOnline){
				player_menu = new String[HEI_MENUID.length];
				for (int i = 0; i < HEI_MENUID.length; i++) {
					player_menu[i] = playerFunctionMenu[HEI_MENUID[i] - START_ID];
				}
			}else{
				player_menu = new String[HEI_ONLINE_MENUID.length];
				for (int i = 0; i < HEI_ONLINE_MENUID.length; i++) {
					player_menu[i] = playerFunctionMenu[HEI_ONLINE_MENUID[i] - START_ID];
				}
			}
			return player_menu;
		} else if (id == 113) {
			player_menu = new String[PLAYER_ONLINE_MENUID.length];
			for (int i = 0; i < PLAYER_ONLINE_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[PLAYER_ONLINE_MENUID[i] - START_ID];
			}
			return player_menu;
		} else if (id == 105) {
			player_menu = new String[NEAR_PLAYER_MENUID.length];
			for (int i = 0; i < NEAR_PLAYER_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[NEAR_PLAYER_MENUID[i] - START_ID];
			}
			return player_menu;
		} else if (id == 9) {
			player_menu = new String[PLAYER_MENUID.length];
			for (int i = 0; i < PLAYER_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[PLAYER_MENUID[i] - START_ID];
			}
			return player_menu;
		} else if (id == 11) {
			player_menu = new String[FRIEND_MENUID.length];
			for (int i = 0; i < FRIEND_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[FRIEND_MENUID[i] - START_ID];
			}
			return player_menu;
		} else if (id == 14) {
			player_menu = new String[FRIEND_MENUID.length];
			for (int i = 0; i < FRIEND_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[FRIEND_MENUID[i] - START_ID];
			}
			return player_menu;
		}  else if (id == 12) {
			// A gang duty above 0 gets the plain member list, and a duty of 0 or below gets the
			// leader list. This reads the user through gs, so init must set gs before calling
			// here.
			if(gs.gameWorld.user.gangDuty>0){
				player_menu = new String[BANG_MENUID.length];
				for (int i = 0; i < BANG_MENUID.length; i++) {
					player_menu[i] = playerFunctionMenu[BANG_MENUID[i] - START_ID];
				}
			} else {
				player_menu = new String[BANG_LEADER_MENUID.length];
				for (int i = 0; i < BANG_LEADER_MENUID.length; i++) {
					player_menu[i] = playerFunctionMenu[BANG_LEADER_MENUID[i] - START_ID];
				}
			}
			return player_menu;
		} else if (id == 17) {
			// The list is built only once, in init, so setLeader must run before init to take
			// effect.
			if(isTeamLeader){
				player_menu = new String[TEAM_MENUID_LEADER.length];
				for (int i = 0; i < TEAM_MENUID_LEADER.length; i++) {
					player_menu[i] = playerFunctionMenu[TEAM_MENUID_LEADER[i] - START_ID];
				}
			}else{
				player_menu = new String[TEAM_MENUID.length];
				for (int i = 0; i < TEAM_MENUID.length; i++) {
					player_menu[i] = playerFunctionMenu[TEAM_MENUID[i] - START_ID];
				}
			}
			return player_menu;
		} else if (id == 13) {
			player_menu = new String[SHIFU_MENUID.length];
			for (int i = 0; i < SHIFU_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[SHIFU_MENUID[i] - START_ID];
			}
			return player_menu;
		} else if (id == 15) {
			player_menu = new String[JIEYI_MENUID.length];
			for (int i = 0; i < JIEYI_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[JIEYI_MENUID[i] - START_ID];
			}
			return player_menu;
		}  else if (id == 76) {
			player_menu = new String[BANG_ZHAOBIN_MENUID.length];
			for (int i = 0; i < BANG_ZHAOBIN_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[BANG_ZHAOBIN_MENUID[i] - START_ID];
			}
			return player_menu;
		} else if (id == 96) {
			player_menu = new String[BAISHI_MENUID.length];
			for (int i = 0; i < BAISHI_MENUID.length; i++) {
				player_menu[i] = playerFunctionMenu[BAISHI_MENUID[i] - START_ID];
			}
			return player_menu;
		} else if (id == 109) {
			if(isOnline){
				player_menu = new String[ENEMY_MENUID.length];
				for (int i = 0; i < ENEMY_MENUID.length; i++) {
					player_menu[i] = playerFunctionMenu[ENEMY_MENUID[i] - START_ID];
				}
			}else{
				player_menu = new String[ENEMY_ONLINE_MENUID.length];
				for (int i = 0; i < ENEMY_ONLINE_MENUID.length; i++) {
					player_menu[i] = playerFunctionMenu[ENEMY_ONLINE_MENUID[i] - START_ID];
				}
			}

			return player_menu;
		} else {
			player_menu = new String[] {"没有定义操作菜单" };
			return player_menu;
		}
	}
	/**
	 * Mirrors getMenu branch by branch and returns the field arrays themselves, so the list
	 * receives the same arrays this class holds.
	 */
	private int[] getMenuId() {
		if (id == 114) {
			if(isOnline){
				return HEI_MENUID;
			}else{
				return HEI_ONLINE_MENUID;
			}
		} else if (id == 113) {
			return PLAYER_ONLINE_MENUID;
		} else if (id == 105) {
			return NEAR_PLAYER_MENUID;
		}  else if (id == 9) {
			return PLAYER_MENUID;
		} else if (id == 11) {
			return FRIEND_MENUID;
		} else if (id == 14) {
			return FRIEND_MENUID;
		}  else if (id == 12) {
			if(gs.gameWorld.user.gangDuty>0){
				return BANG_MENUID;
			} else {
				return BANG_LEADER_MENUID;
			}
		} else if (id == 17) {
			if(isTeamLeader){
				return TEAM_MENUID_LEADER;
			}else{
				return TEAM_MENUID;
			}
		} else if (id == 13) {
			return SHIFU_MENUID;
		} else if (id == 15) {
			return JIEYI_MENUID;
		} else if (id == 76) {
			return BANG_ZHAOBIN_MENUID;
		} else if (id == 96) {
			return BAISHI_MENUID;
		} else if (id == 109) {
			if(isOnline){
				return ENEMY_MENUID;
			} else {
				return ENEMY_ONLINE_MENUID;
			}
		} else {
			// -1 matches no action in doEvent, so choosing the placeholder only closes the menu.
			return new int[] {-1 };
		}

	}
	/**
	 * Builds only the base view; the menu content comes later from init.
	 */
	public COMMON_UI_PLAYER_MENU(AbstractView vs, int x, int y, int w, int h,
			int id, int pointer_layer, String model) {
		super(vs, x, y, w, h, id, pointer_layer, model);
	}
	private boolean isTeamLeader = false;
	public void setLeader(boolean isLeader){
		isTeamLeader = isLeader;
	}
	private boolean isOnline = false;
	/**
	 * Only a value of 1 counts as online, and 0 or any other byte clears the flag. Like setLeader,
	 * it must run before init.
	 */
	public void setPlayerIsOnline(byte isOnline){
		if(isOnline == 1){
			this.isOnline = true;
		}else{
			this.isOnline = false;
		}
	}
	/**
	 * Stores the target and builds the child views. The cast of vs to GameScreen throws
	 * ClassCastException if the view is of another type.
	 */
	public void init(int userID, String name, short grade) {
		this.name = name;
		this.userid = userID;
		this.grade = grade;
		gs = (GameScreen)vs;
		
        UI_EXIT exit = new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(Defaults.HalfScreen_CLOSEX), Utils.getDip(Defaults.HalfScreen_CLOSEY),
				Utils.getDip(Defaults.CLOSE_W), Utils.getDip(Defaults.CLOSE_W), (byte) 1,pointer_layer + 1, false, true);
		exit.echoEnd = true;
		this.addNewView(exit);
		
		UI_TitleBar titlebar = new UI_TitleBar(this);
		titlebar.setItemProperty(Utils.getDip(0), Utils.getDip(40),
				Utils.getDip(w), Utils.getDip(Defaults.sfh), (byte) 0,pointer_layer, false, false);
		titlebar.setTitle(name, -5974499);
		titlebar.setIsCenter(true);
		this.addNewView(titlebar);
		
		// Worked layout: the list starts 105 down and its height leaves 40 + 10 below it. For h =
		// 400 it gets 400 - 105 - 50 = 245, and its width trims lablex from each side.
		int lablex = Defaults.HalfScreen_StartX+10;
		int labley = 105;
		int lableh = h - labley - 40 - 10;
		int lableItemH = 40;

		UI_PageLable lable = new UI_PageLable(this);
		lable.setItemProperty(Utils.getDip(lablex), Utils.getDip(labley),
				Utils.getDip(w - lablex*2), Utils.getDip(lableh), (byte) 2, pointer_layer, true, true);
		// Labels and ids come from two separate calls on the same state, so the flags and gang
		// duty must not change between them.
		player_menu = getMenu();
		int[] menuids = getMenuId();
		lable.setSelfProperty(60, player_menu, menuids, true,
				w - lablex*2, lableItemH, -1);

		lable.echoEnd = true;
		this.addNewView(lable);
	}

	/**
	 * Only type 13 with flag 0 is handled. itemId is the function id from the list's id array, not
	 * the row position.
	 */
	@Override
	public void doEvent(int type, int itemId, int flag) {
		if (type == 13) {
			if (flag == 0) {
				if (itemId == PLAY_FUNCTION_CHAT) {
					// The private-chat target and chat type are set on the screen before the chat
					// view is opened, because that view reads them.
					gs.siliaoName = name;
					gs.chatType = 1;
					gs.initLiaoTian(false);
				} else if (itemId == PLAY_FUNCTION_ADDFRIEND) {
					gs.gameWorld.sendAddFriendMessage(true, name, false);
				} else if (itemId == PLAY_FUNCTION_TRADE) {
					gs.gameWorld.sendQuestTradeMessage(name);
				} else if (itemId == PLAY_FUNCTION_BAISHI_SHOUTU) {
					gs.gameWorld.sendTeacherSelectCheckMessage(userid);
				} else if (itemId == PLAY_FUNCTION_VIEW) {
					gs.initCommonViewOtherPlayerInfo(userid, name, grade);
				} else if (itemId == PLAY_FUNCTION_BANGPAIQUEST) {
					gs.gameWorld.gang.send_GANG_INVITE_Message(name);
				}  else if (itemId == PLAY_FUNCTION_TRYATTACK) {
					gs.gameWorld.sendFightForceAttackMessage(userid);
				}  else if (itemId == PLAY_FUNCTION_ADDBLACKLIST) {
					gs.gameWorld.sendAddBlackListMessage(true, name, false);
				} else if (itemId == PLAY_FUNCTION_GENGSUI) {
					// Follow uses the type of the world's currently selected player, cast to
					// GUser, together with this menu's userid. The selected player must therefore
					// be a GUser.
					gs.gameWorld.sendFollowPlayer(((GUser)gs.gameWorld.selectPlayer).type,userid);
				} else if (itemId == PLAY_FUNCTION_QIECHUO) {
					gs.gameWorld.sendFightInterchangeMessage(true,userid, false);
				} else if (itemId == PLAY_FUNCTION_QUESTTEAM) {
					gs.gameWorld.sendAddPlayerInTeamMessage(name);
				}  else if (itemId == PLAY_FUNCTION_DELET) {
					gs.gameWorld.sendAddFriendMessage(false, name, true);
				}  else if (itemId == PLAY_FUNCTION_BANGPROMOTION) {
					// Gang member actions work on gang.selGangMember, the member picked in the
					// gang screen, not on this menu's userid or name.
					gs.gameWorld.gang.do_GANG_PROMOTION(gs.gameWorld.gang.selGangMember);
				}  else if (itemId == PLAY_FUNCTION_BANGDEMOTION) {
					gs.gameWorld.gang.do_GANG_DEMOTION(gs.gameWorld.gang.selGangMember);
				}  else if (itemId == PLAY_FUNCTION_REMOVEBANG) {
					
					// member[6] holds the member's duty, and removal is refused when the user's
					// duty is equal or greater. For example, 0 against 2 goes on to the confirm
					// alert with code 102, while 2 against 2 is refused. A non-numeric field
					// throws NumberFormatException.
					String[] member = gs.gameWorld.gang.getMember(gs.gameWorld.gang.selGangMember);
					int duty_1 = Integer.parseInt(member[6]);
					if(gs.gameWorld.user.gangDuty>=duty_1){
						gs.gameWorld.addmsg("你没有权限");
					}else{
						gs.gameWorld.addFrontAlertMessage("你确定要删除吗？", 102);
					}
					// These resets to 0 run after both outcomes, refused or confirmed.
					gs.gameWorld.gang.gangMemberManagerMenuIndex = 0;
					gs.gameWorld.gang.gangMemberState = 0;
				} else if (itemId == PLAY_FUNCTION_NOSPEAKER) {
					String[] member = gs.gameWorld.gang.getMember(gs.gameWorld.gang.selGangMember);
					// The first field of the member record is parsed as the id to mute or unmute.
					int 	sendId = Integer.parseInt(member[0]);
					gs.gameWorld.gang.send_GANG_MEMBER_SET_UNCHAIN_DONTTALLK_Message(sendId);
				} else if (itemId == PLAY_FUNCTION_CHUSHI) {
					gs.gameWorld.sendTeacherFinishMessage((byte)0);
				} else if (itemId == PLAY_FUNCTION_PANSHI) {
					gs.gameWorld.sendTeacherInfoMessage(false);
				} else if (itemId == PLAY_FUNCTION_REMOVESHI) {
					gs.gameWorld.sendTeacherInfoMessage(true);
				} else if (itemId == PLAY_FUNCTION_SHIMENZHAOHUAN) {
					gs.gameWorld.SendNPC_FRIENDS_SUMMON_Message((byte)0,userid);
				} else if (itemId == PLAY_FUNCTION_YAOQINGJINLAN) {
					gs.gameWorld.sendJINLANCAOZUO((byte)2,userid);
				} else if (itemId == PLAY_FUNCTION_XUNZHAOJINLAN) {
					gs.gameWorld.sendJINLANCAOZUO((byte)0,userid);
				} else if (itemId == PLAY_FUNCTION_KICKOFFTEAM) {
					gs.gameWorld.sendTeamRemoveMemberMessage((byte)1,userid);
				} else if (itemId == PLAY_FUNCTION_GIVELEADER) {
					gs.gameWorld.sendTeamChangeLeaderMessage(userid);
				} else if (itemId == PLAY_FUNCTION_DISMISSTEAM) {
					gs.gameWorld.sendTeamDisbandMessage();
				} else if (itemId == PLAY_FUNCTION_CONVERTTOLEAGUE) {
					gs.gameWorld.sendTeamUpgradeMessage();
				} else if (itemId == PLAY_FUNCTION_BAISHI) {
					// Sends the same teacher check for userid as the master/apprentice item.
					gs.gameWorld.sendTeacherSelectCheckMessage(userid);
				} else if (itemId == PLAY_FUNCTION_BANG_TUICHU) {
					gs.gameWorld.addFrontAlertMessage("当您退出帮派后，您的帮贡将被清零。确定要退出帮会吗?", 105);
				} else if (itemId == PLAY_FUNCTION_BANG_RANGXIANG) {
					String[] member = gs.gameWorld.gang.getMember(gs.gameWorld.gang.selGangMember);
					// Only a duty of 0 may hand over the gang, and not to the user's own record,
					// which is compared by the id field member[0]. The confirm alert names
					// member[1] and uses code 276.
					if(gs.gameWorld.user.gangDuty>0){
						gs.gameWorld.addmsg("你没有权限");
					}else{
						if(gs.gameWorld.user.id.equals(member[0])){
							gs.gameWorld.addmsg("不能对自己使用");
						}else{
							gs.gameWorld.addFrontAlertMessage("你确定要让位给【"+member[1]+"】吗?", 276);
						}
					}
				} else if (itemId == PLAY_FUNCTION_SHIMEN_WENHOU) {
					gs.gameWorld.SendNPC_FRIENDS_GREETING_Message(userid);
				} else if (itemId == PLAY_FUNCTION_ENEMY_ZUI) {
					gs.gameWorld.requestSendMySelfToOtherUser(userid,(byte)0);
				} else if (itemId == PLAY_FUNCTION_ENEMY_DELETE) {
					gs.gameWorld.sendMangeEnemyMessage((byte)3,userid,name,true);
				} else if (itemId == PLAY_FUNCTION_HEI_DELETE) {
					gs.gameWorld.sendAddBlackListMessage1(false, name, true);

				}
				// Runs after every type 13, flag 0 event, including ids with no branch, so the
				// menu always closes after a choice.
				this.closeSelf();
			}
		}
	}

}
