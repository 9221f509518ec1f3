/*
 * Drives a four-tab social popup menu (friends, gang, enemies, mail), each tab with its own row of
 * second-level tabs. Choosing a tab in doSubEventById or doThrEventById stores the indices in
 * getCurrentSubId and getCurrentThrId and sends the matching server request. The reply later
 * arrives as a code in processMessage, which rebuilds content_ui as the list view for that tab.
 * When the data is empty, it steps the tab back with setPreIndex_Thr and posts a notice instead.
 * draw overlays a no-gang notice while the gang flag is off, and the static label and image tables
 * are indexed by the same two indices.
 */
package com.evvevia.functionUI;

import com.evvevia.game.Friend;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class Society_Relation_Menu extends AbstractPopMenu{
	/**
	 * Notice image for the no-gang state; loaded lazily by draw and freed in release.
	 */
	GLClip no_OnlineImage;
	/**
	 * Index of the selected top tab in SocietyRelation_MENU_1v; it also selects the row of both
	 * second-level tables.
	 */
	public int getCurrentSubId = 0;
	/**
	 * Index of the selected second-level tab within the row for getCurrentSubId; reset to 0
	 * whenever the top tab changes.
	 */
	public int getCurrentThrId = 0;
	private GameScreen gs;
	
	public final static byte FRIEND_ID = 0;
	public final static byte BANG_ID = 1;
	public final static byte ENEMY_ID = 2;
	public final static byte EMAIL_ID = 3;
	
	private final byte EXIT = 100;
	/**
	 * View id of the no-gang title bar, so clearViewById can remove it by id.
	 */
	private final byte STRINGITEM0=6;
	
	/**
	 * gs is assigned only after init(0) has run, so init must not rely on gs.
	 */
	public Society_Relation_Menu(AbstractView ui, int pointer_layer) {
		super(ui, pointer_layer, SocietyRelation_MENU_1v, SOCIETYRELATION_MENU_1V_IMAGE);
		init(0);
		gs = (GameScreen)ui;
	}

	/**
	 * Adds the close button at the top right, sets the title image and fills the second-level tabs
	 * from row tempId of the label and image tables, so tempId must be 0 to 3.
	 */
	public void init(int tempId)
	{
		UI_EXIT exit=new UI_EXIT(this);
		exit.setItemProperty(Utils.getDip(w - 66), Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40), EXIT, pointer_layer + 1, false, true);
		exit.echoEnd=true;
		addNewView(exit);
		
		setLeftTopItem(GUtils.createImage("dg/menu/she_title.n"));
		refreshThr(SocietyRelation_MENU_2v[tempId], true, SOCIETYRELATION_MENU_2V_IMAGE[tempId]);
		echoEnd = true;
	}
	
	public void draw(GL10 gl)
	{
		 super.draw(gl);
		 // While the gang flag is off, the first frame only loads the notice image; later frames
		 // draw it centred and replace the title bar beneath the notice.
		 if(!gs.gameWorld.gang.isGangInfo)
			{
				if (no_OnlineImage == null) 
				{
					no_OnlineImage = GUtils.createImage("dg/no_online.n");
				} else
				{
					GUtils.drawBitmap(no_OnlineImage, UIConstants.getUIXDIP(UIConstants.UI_FULL_LEFT_X
							+ w / 2 - no_OnlineImage.getWidth() / 2), UIConstants.getUIXDIP(UIConstants.UI_FULL_TOP_Y
									+ h / 2 - no_OnlineImage.getHeight() / 2), gl);
					// Removing the previous title bar before adding a new one keeps a single view
					// with id STRINGITEM0 even though this runs on every frame.
					clearViewById();
					UI_TitleBar titlebar = new UI_TitleBar(this);
					titlebar.setItemProperty(UIConstants.getUIXDIP(UIConstants.UI_FULL_LEFT_X+ w / 2 - 100), 
							UIConstants.getUIXDIP(UIConstants.UI_FULL_TOP_Y+ h / 2 - no_OnlineImage.getHeight() / 2-Defaults.sfh), 
							Utils.getDip(200), Utils.getDip(40), STRINGITEM0, pointer_layer, false, false);
					titlebar.setTitle("您目前没有帮派", -1);
					titlebar.setIsCenter(true);
					addNewView(titlebar);
				}
			}
	}
	public void update(){
		super.update();
	}
	public String [][]friend_List;
	/**
	 * Same path as reply code 49, and it also clears gs.isDeleteEnemy.
	 */
	public void refrushEmenyView(){
		gs.rushFriendAndBlack(GameScreen.DIALOG_HEIMINGDAN);
		clearPreConten_UI();
		// A new enemy list is built only if content_ui is null once the previous content has been
		// cleared.
		if(content_ui == null){
			content_ui = new Enemy_List(this);
			((Enemy_List)content_ui).init(0, 0);
		}
		gs.isDeleteEnemy =false;
		
	}
	/**
	 * Handles reply codes; each branch rebuilds content_ui for the active tab or steps the tab
	 * back when there is nothing to show, and codes not listed are ignored.
	 */
	public void processMessage(int arg){
		switch(arg){
			case 49:
				gs.rushFriendAndBlack(GameScreen.DIALOG_HEIMINGDAN);
				clearPreConten_UI();
				if(content_ui == null){
					content_ui = new Enemy_List(this);
					((Enemy_List)content_ui).init(0, 0);
				}
				break;
			case 51:
				gs.rushFriendAndBlack((byte)126);
				// This branch tests gs.gameWorld.friendsList; when it is empty the tab is stepped
				// back, a notice is posted and the blacklist is requested again.
				if(gs.gameWorld.friendsList.size() > 0){
					clearPreConten_UI();
					if(content_ui == null){
						content_ui = new Enemy_List(this);
						((Enemy_List)content_ui).init(1, 0);
					}
				}else{
					setPreIndex_Thr();
					gs.gameWorld.addmsg("您目前没有怨家");
					getGameWorld().sendBlackListMessage((byte)0,Defaults.linesOfScreen);
				}
				break;
			case 46:
				// While mail entry is active, the friend array feeds a contact picker titled with
				// the current relation label instead of a list view.
				if(gs.gameWorld.isEmailEnter){
					friend_List=gs.rushFriendAndBlack((byte)13);
					gs.initContectListMenu(SocietyRelation_MENU_2v[0][gs.relationType], friend_List);
				}else{
					// Only the plain friend tab (index 0) keeps the returned array in friend_List;
					// the other relation tabs just refresh the shared data.
					if(getCurrentThrId ==0)friend_List=gs.rushFriendAndBlack((byte)13);
					else gs.rushFriendAndBlack((byte)13);
					
					if(getCurrentThrId !=0){
					if(gs.gameWorld.friendsList.size() > 0){
						clearPreConten_UI();
						// For relationType 2 the details of the first friend are requested before
						// the list is shown, after any previously viewed user is dropped.
						if(gs.relationType == 2){
							if(gs.gameWorld.viewUser!=null)gs.gameWorld.viewUser=null;
							Friend person = (Friend)gs.gameWorld.friendsList.elementAt(0);
							gs.gameWorld.sendViewOtherPlayerInfoMessage(person.name,person.id,(short)person.level,(byte)-1,false);
						}
						if(content_ui == null){
							content_ui = new Friend_List(this);
							((Friend_List)content_ui).init(getCurrentThrId, 0);
						}
					}else{
						setPreIndex_Thr();
						// An empty relation list posts a notice for relationType 1 to 3; any other
						// type steps back silently.
						if(gs.relationType == 1){
							gs.gameWorld.addmsg("您目前没有师徒关系");
						}else if(gs.relationType == 2){
							gs.gameWorld.addmsg("您目前没有夫妻关系");
						}else if(gs.relationType == 3){
							gs.gameWorld.addmsg("您目前没有结义关系");
						}
					}
					}else {
						clearPreConten_UI();
					if(content_ui == null){
						content_ui = new Friend_List(this);
						((Friend_List)content_ui).init(getCurrentThrId, 0);
					}
					}
				}
				break;
			// All four codes rebuild the gang list for the current second-level tab.
			case 106:
			case 107:
			case 225:
			case 252:
				clearPreConten_UI();
				if(content_ui == null){
					content_ui = new Bang_List(this);
					((Bang_List)content_ui).init(getCurrentThrId, 0);
				}
				break;
			case 99:
				// Outside the gang view, member data opens the contact picker instead of the gang
				// list.
				if(!gs.gameWorld.gang.isEnterGangView){
					gs.initContectListMenu("帮派", gs.gameWorld.gang.gangMemberList);
					break;
				}
				if(getCurrentThrId ==3){//招兵申请
					// On the recruit tab with no recruit info, an existing gang list is asked to
					// refresh; if it reports nothing, or no list exists, the tab steps back and a
					// notice is posted.
					if(gs.gameWorld.gang.gangZhaoBinInfo == null){
						if((Bang_List)content_ui!=null){
							if(!((Bang_List)content_ui).refrushZhaoBinList()){
								setPreIndex_Thr();
								gs.gameWorld.addmsg("目前没有新兵");
							}
						}else{
							setPreIndex_Thr();
							gs.gameWorld.addmsg("目前没有新兵");
						}
					}else{
						clearPreConten_UI();
						if(content_ui == null){
							content_ui = new Bang_List(this);
							((Bang_List)content_ui).init(getCurrentThrId, 0);
						}
					}
				}else{
				clearPreConten_UI();
				if(content_ui == null){
					content_ui = new Bang_List(this);
					((Bang_List)content_ui).init(getCurrentThrId, 0);
				}
				}
				break;
			case 196:
				// Sends the same request that picking second-level tab 1 of the first row sends.
				getGameWorld().sendFriendsListMessage((byte)1, (byte)0, (byte)50);
				break;
			case 209:
				clearPreConten_UI();
				if(content_ui == null){
					content_ui = new Email_List(this);
					((Email_List)content_ui).init(getCurrentThrId, 
							getGameWorld().EMAIL_READ_ID,(byte)0);
				}
				
				break;
			case 210:
				// Opens a reply using the title at EMAIL_READ_ID with the stored sender name and
				// content.
				gs.initReplyEmail(gs.EMAIL_RECEIVE_state1_title[gs.gameWorld.EMAIL_READ_ID], 
						gs.EMAIL_RECEIVE_state1_name,gs.EMAIL_RECEIVE_state1_content);				
				break;
		}
	}
	
	private GameWorld getGameWorld()
	{
		return ((GameScreen)vs).gameWorld;
	}
	private void clearViewById()
	{
		delViewById(STRINGITEM0);
	}
	/**
	 * The top-tab index is event + 29, so events -29 to -26 pick tabs 0 to 3 and any other event
	 * is ignored by the bounds check.
	 */
	public void doSubEventById(int event)
	{
		int getCurrentSubId2 = event + 30 - 1;
        if (getCurrentSubId2 >= 0
                && getCurrentSubId2 < SocietyRelation_MENU_1v.length) {
              this.getCurrentSubId = getCurrentSubId2 ;
              this.getCurrentThrId = 0;
              // Setting the gang flag and deleting the title bar ends the no-gang overlay in draw
              // as soon as a tab is picked.
              gs.gameWorld.gang.isGangInfo = true;
              clearViewById();
              // The second-level tabs are rebuilt from the new row before the request goes out,
              // with getCurrentThrId already reset to 0.
              refreshThr(SocietyRelation_MENU_2v[getCurrentSubId], true,
                    SOCIETYRELATION_MENU_2V_IMAGE[getCurrentSubId]);
			if(getCurrentSubId == 0){
				getGameWorld().sendFriendsListMessage((byte)0, (byte)0, (byte)50);
			}else if(getCurrentSubId == 1){
				// The gang tab clears the current list at once; the other tabs keep it until their
				// reply arrives.
				clearPreConten_UI();
				gs.gameWorld.gang.send_GANG_INFO_Message();
				
			}else if(getCurrentSubId == 2){
				getGameWorld().sendBlackListMessage((byte)0,Defaults.linesOfScreen);
			}else if(getCurrentSubId == 3){
				getGameWorld().send_EMAIL_RECEIVE();
			}
		}
	}
	
	public void doThrEventById(int event)
	{
		// The second-level index is event + 59, so -59 picks entry 0; the bound is the length of
		// the current row, e.g. 5 for the gang row and 2 for enemies.
		int getCurrentSubId2 = event + 60 - 1;
	    if (getCurrentSubId2 >= 0 && getCurrentSubId2 < SocietyRelation_MENU_2v[getCurrentSubId].length) {
	    	this.getCurrentThrId = getCurrentSubId2;
			if(getCurrentSubId == 0){
				// On the first row the second-level index doubles as gs.relationType, which reply
				// code 46 later reads.
				gs.relationType = (byte)getCurrentThrId;
				getGameWorld().sendFriendsListMessage(gs.relationType, (byte)0, (byte)50);
			}else if(getCurrentSubId == 1)
				{
				if(getCurrentThrId ==0){//帮派信息
					gs.gameWorld.gang.send_GANG_INFO_Message();
				}else if(getCurrentThrId ==1){//帮派成员
					getGameWorld().gang.send_GANG_MEMBER_Message((byte)1, (byte)-1,true);
				}else if(getCurrentThrId ==2){//帮派技能
					// The skill and build tabs share the send_GET_GENIUS_TREE_Message request
					// alongside their own gang request.
					getGameWorld().send_GET_GENIUS_TREE_Message((short)14);
					getGameWorld().gang.send_GANG_SKILL_STUDY_LIST_Message();
				}else if(getCurrentThrId ==3){//招兵申请
					getGameWorld().gang.send_GANG_MEMBER_Message((byte)0, (byte)-1,true);
				}else if(getCurrentThrId ==4){//帮派建设
					getGameWorld().gang.send_GANG_BUILD_Message();
					getGameWorld().gang.send_GANG_SKILL_LIST_Message();
					getGameWorld().send_GET_GENIUS_TREE_Message((short)14);
				}
				}else if(getCurrentSubId == 2){
					if(getCurrentThrId ==0){
						getGameWorld().sendBlackListMessage((byte)0,Defaults.linesOfScreen);
					}else if(getCurrentThrId ==1){
						getGameWorld().sendEnemyListMessage((byte)0,Defaults.linesOfScreen);
					}
				}else if(getCurrentSubId == 3){
				if(getCurrentThrId ==0){
					getGameWorld().send_EMAIL_RECEIVE();
				}else if(getCurrentThrId ==1){
					// Writing mail needs no server data, so the mail list is built at once.
					clearPreConten_UI();
					if(content_ui == null){
						content_ui = new Email_List(this);
						((Email_List)content_ui).init(getCurrentThrId, 
								getGameWorld().EMAIL_READ_ID,(byte)0);
					}
				}
			}
		}
	}	
	/**
	 * Top-tab labels; their order must match the index branches in doSubEventById and the rows of
	 * the tables below.
	 */
	private static final String []SocietyRelation_MENU_1v = {"亲友","帮派",
		 "怨家","邮件"};
	private static final String []SOCIETYRELATION_MENU_1V_IMAGE={
	   "dg/sub_menu/Society_00.n", "dg/sub_menu/Society_01.n", "dg/sub_menu/Society_02.n",
	   "dg/sub_menu/Society_03.n"};

	/**
	 * Second-level labels per top tab; row lengths 4, 5, 2 and 2 bound the index in
	 * doThrEventById.
	 */
	private static final String [][]SocietyRelation_MENU_2v ={{"好友","师徒",
		 "夫妻","结义"},{"信息","成员",
		 "技能","招兵","建设"},{"黑名单","怨家"},{"收件箱","写邮件"}};	
	/**
	 * Image paths that parallel SocietyRelation_MENU_2v row for row and entry for entry.
	 */
	private static final String [][]SOCIETYRELATION_MENU_2V_IMAGE={
		   {"dg/thr_menu/Society_00_00.n", "dg/thr_menu/Society_00_01.n", "dg/thr_menu/Society_00_02.n",
		   "dg/thr_menu/Society_00_03.n"},
		   {"dg/thr_menu/Society_01_00.n", "dg/thr_menu/Society_01_01.n", "dg/thr_menu/Society_01_02.n",
			"dg/thr_menu/Society_01_03.n", "dg/thr_menu/Society_01_04.n"},
			{"dg/thr_menu/Society_02_00.n", "dg/thr_menu/Society_02_01.n"},
			{"dg/thr_menu/Society_03_00.n", "dg/thr_menu/Society_03_01.n"}
			};
	
	/**
	 * Frees the lazily loaded notice image after the base release.
	 */
	public void release()
	{
		super.release();
		UiImageManager.realeaseClip(no_OnlineImage);
	}
}
