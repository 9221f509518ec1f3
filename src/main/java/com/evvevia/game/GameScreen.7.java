package com.evvevia.game;

import com.evvevia.functionUI.CreateNewGang;
import com.evvevia.functionUI.MasterList;
import com.evvevia.functionUI.PrenticeList;
import com.evvevia.functionUI.UI_ActivityTakeOut;
import com.evvevia.mapobject.GWorldMap;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.NpcQuest;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen
  extends AbstractView
  implements IViewText {

  private int SpriteDir;

  public GameWorld gameWorld;

  public byte dialogId;

  public boolean halfScreenMenu;
  public int friendOnlineNum;

  public int viewCom;

  public NpcQuest npcFunction;
  public int viewStateOfDialog;

  public int renwuIndexOnNpc;

  private byte indexOf1lv;

  /*******************************世界地图****************************/

  /**世界地图所用临时变量**/
  public short worldMapDataId;

  public short lastSceneId; //记录 上一所在场景，世界地图的第二级，并且区域地图的某个位置，可以根据此点返回世界地图的某个区域地图！

  public GWorldMap worldMap;
  /*******************************世界地图****************************/

  private short NPCQuestFlagID;

  public byte npcTradePage;
  public byte npcTradeNpcid;
  public short npcTradeNpcflag;

  public String goodsPayTitle;

  public boolean[] FaceOrEquipment;
  public byte[] ronglianPos;

  public String EMAIL_RECEIVE_state1_title[];
  String EMAIL_RECEIVE_state1_from;
  public String EMAIL_RECEIVE_state1_name;
  public String EMAIL_RECEIVE_state1_content;
  boolean EMAIL_RECEIVE_state1_isLock; //是否是锁定邮件

  public static byte DIALOG_HEIMINGDAN = 14;

  public int[] friendId;
  public int[] getFriendColor_;
  public byte[] getFriendJobList;
  public String[][] friendAddBlackList;
  GameScreen gs;
  private void handleMasterList(){
    //师傅
    addNewView(new MasterList(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), Utils.getDip(480), 68, 5, null));
  }


  private void  handlePrenticeList() {
    //徒弟
    if (gameWorld.isTeacher && gameWorld.numberOfApprentice > 0) {
      addNewView(new PrenticeList(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
          Utils.getDip(400), Utils.getDip(480), 75, 5, null));
    }
  }

  public void refreshPrenticeList() {
    // 75 is the id given to PrenticeList in handlePrenticeList. If no such view is open, nothing
    // happens.
    GameUi view = getUiById(75);
    if (view != null) {
      PrenticeList uiPrentice = (PrenticeList)view;
      uiPrentice.refreshList();
    }
  }

  public String[][] rushFriendAndBlack(byte type) {
    friendAddBlackList = null;
    friendOnlineNum = 0;
    getFriendJobList = null;
    getFriendColor_ = null;
    friendId = null;
    byte listSize;

    byte listHeight;
    if (type == 126) {
      listSize = gameWorld.enemyListSize;
      listHeight = 7;
    } else if (type == GameScreen.DIALOG_HEIMINGDAN) {
      listSize = gameWorld.blackListSize;
      listHeight = 8;
    } else { //friend
      listSize = gameWorld.listSize;
      listHeight = 5;
    }

    if (listSize != 0) {

      // Rows have 5, 7 or 8 columns by list type, but only columns 0 to 4 are filled. Row i
      // matches friendsList index i, so friendsList must not hold more entries than listSize. With
      // a size of 0 all arrays stay null and null is returned.
      friendAddBlackList = new String[listSize][listHeight];

      getFriendJobList = new byte[listSize];

      getFriendColor_ = new int[listSize];

      friendId = new int[listSize];

      for (int i = 0; i < gameWorld.friendsList.size(); i++) {
        Friend friend = (Friend) gameWorld.friendsList.elementAt(i);
        getFriendList(friend, type);

        // Relation 2 rows show the level after the name, and column 1 holds the relation name
        // instead of the level.
        if (friend.relation == 2) {

          int relationType;
          if (friend.subRelation == 5) {
            relationType = 2;
          } else if (friend.subRelation == 9) {
            relationType = 9;
          } else {
            relationType = 3;
          }

          friendAddBlackList[i][0] = friend.name + "（" + friend.level + "级" + "）";

          if (friend.subRelation >= 0) {
            friendAddBlackList[i][1] = CommonConstants.RELATION_SUB_NAME[
                friend
                .subRelation];
          } else {
            friendAddBlackList[i][1] = CommonConstants.RELATION_NAME[type][
                relationType];
          }

        } else {
          friendAddBlackList[i][0] = friend.name;
          friendAddBlackList[i][1] = friend.level + "";
        }

        friendAddBlackList[i][2] = CommonConstants.OCCUPATION_NAMES[friend.
            jobType];
        friendAddBlackList[i][3] = friend.online == 1 ? "在线" : "不在线";
        friendAddBlackList[i][4] = friend.sceneName;

        getFriendJobList[i] = friend.jobType;

        // ARGB colour: opaque white when online, opaque grey when offline.
        getFriendColor_[i] = friend.online == 1 ? 0xffffffff : 0xff888888;

        friendId[i] = friend.id;

        // Only the friend list (type 13) counts online friends; other types leave the count at 0.
        if (type == 13) {
          if (friend.online == 1) {
            friendOnlineNum++;
          }
        }
      }
    }
    return friendAddBlackList;
  }

  public void getFriendList(Friend friend, byte dailog) {
    // The per-relation branches have no effect yet.
    if (dailog == 13) {
      byte relation = friend.relation;
      if (relation == 2) {
        if (friend.subRelation == 5 || friend.subRelation == 9) {

        }
      } else if (relation == 4) {
        if (friend.subRelation == 7) {

        }
      }
    }

  }

  /**
   * Drops the inbox arrays and puts the placeholder texts back for the next mail shown.
   */
  public void releaseEmail() {
    EMAIL_RECEIVE_state1_title = null;
    gameWorld.EMAIL_RECEIVE_ID = null;
    gameWorld.EMAIL_RECEIVE_ISLOCK = null;
    gameWorld.EMAIL_RECEIVE_ISREADED = null;

    EMAIL_RECEIVE_state1_from = "来自：";
    EMAIL_RECEIVE_state1_name = "无";
    EMAIL_RECEIVE_state1_content = "无";
    EMAIL_RECEIVE_state1_isLock = false;
  }

  /**
   * Dispatches the NPC function entry chosen by the player.
   * @param npcQuest NpcQuest
   */
  public void dealNpcFunction(NpcQuest npcQuest) {
    // Flags 91 and 92 only store the entry here. The chain below still runs for them and ends in
    // the generic request.
    if (npcQuest.flag == 91 || npcQuest.flag == 92) {
      npcFunction = npcQuest;
      viewCom = 0;
    }
    if (npcQuest.flag == 89) {
      gameWorld.SendNPC_FETCH_TEACHER_DAILY_QUEST_Message(gameWorld.choicedFunctionNPCId);
    } else if (npcQuest.flag == 90) {
      gameWorld.SendNPC_REFRESH_TEACHER_DAILY_QUEST_Message(gameWorld.choicedFunctionNPCId, (byte) 0);
    } else if (npcQuest.flag == 88) {
      gameWorld.SendNPC_Activity_Question_Message(gameWorld.choicedFunctionNPCId);
    } else if (npcQuest.flag == 70) {
      dialogId = 123;
      npcFunctionAction(dialogId, npcQuest);
    } else if (npcQuest.flag == 77) {
      viewStateOfDialog = 0;
      dialogId = -3;
      npcFunctionAction(dialogId, npcQuest);
    } else if (npcQuest.flag == 79) {
      dialogId = -1;
      npcFunctionAction(dialogId, npcQuest);
    } else if (npcQuest.flag == 78) {
      dialogId = -2;
      npcFunctionAction(dialogId, npcQuest);
      // Four slots, all -1, reset after the dialog call.
      ronglianPos = new byte[] {
          -1, -1, -1, -1};
    } else if (npcQuest.flag == 85) {
      initBaoShiHeCheng();
    } else {
      if (npcQuest.flag == 27) {
        gameWorld.send_NPC_HONOUR_INFO_Message();
      }
      if (npcQuest.flag == 86) {
        dialogId = -5;
        npcFunctionAction(dialogId, npcQuest);
      } else if (npcQuest.flag == 19) {
        gameWorld.sendGetNpcInstanceList();
      } else {
        if (npcQuest.flag == 51) {
          gameWorld.sendNpcFunctionCheckMarriageMessage(false);
        } else if (npcQuest.flag == 29) {
          gameWorld.sendNpcFunctionCheckMarriageMessage(true);
        } else if (npcQuest.flag == 30) {
          showAlert("离婚后所有的“夫妻技能”和结婚戒指都会消失，还会扣除大量的姻缘值，真的确定要离婚吗？",
              (byte) 0, -1, (byte) 18, (byte) -1);
        } else if (npcQuest.flag == 52) {
          showAlert("您真的确定取消订婚吗？", (byte) 0, -1, (byte) 19, (byte) -1);
        }

        // -100 asks for the talk detail and, unlike other negative flags, leaves selectMissionId
        // unchanged.
        if (npcQuest.flag == -100) {
          gameWorld.sendNpcTalkDetailMessage(gameWorld.choicedFunctionNPCId, npcQuest.id);
          gameWorld.renWuName = npcQuest.name;
          gameWorld.selectMissionPosInList = (byte) renwuIndexOnNpc;
        } else if (npcQuest.flag < 0) {
          //任务
          gameWorld.sendGetNpcMissionDesMessage(gameWorld.choicedFunctionNPCId, npcQuest.id);
          gameWorld.renWuName = npcQuest.name;
          gameWorld.selectMissionId = npcQuest.id;
          gameWorld.selectMissionPosInList = (byte) renwuIndexOnNpc;
        } else if (npcQuest.flag == 61) {
          // Flag 61 switches state and empties the NPC function list, so that list has to be
          // rebuilt before it is shown again.
          setState((byte) 10, true);
          gameWorld.npcFunctionList.removeAllElements();
        } else if (npcQuest.flag <= 61 && npcQuest.flag >= 0) {
          // Flags 0 to 60 map to dialog ids by adding 50, e.g. flag 3 becomes 53 and flag 36
          // becomes 86. Flags 27, 29, 30, 51 and 52 also reach this branch after their own request
          // or alert above, as 77, 79, 80, 101 and 102.
          dialogId = (byte) (npcQuest.flag + 50);
          npcFunctionAction(dialogId, npcQuest);
        } else if (npcQuest.flag == 67 && npcQuest.flagId == 6) {
          gameWorld.sendSALE_OUTFIT_BYQUALITY((byte) 1, (byte) 0);
        } else if (npcQuest.flag == 71) {
          gameWorld.sendNpcFunction_JIEYI((byte) 0);
        } else if (npcQuest.flag == 72) {
          gameWorld.titleType = 0;
          gameWorld.sendNpcFunction_LINGQUCHENGHAO();
        } else if (npcQuest.flag == 73) {
          gameWorld.sendNpcFunction_JIEYI((byte) 1);
        } else if (npcQuest.flag == 74) {
          gameWorld.sendNpcFunction_JIECHUGUANXI((byte) 0);
        } else if (npcQuest.flag != 75 && npcQuest.flag != 76) {
          gameWorld.sendComm_NpcFuction_Request_Message(npcQuest.flag, npcQuest.flagId);
        } else {
          NPCQuestFlagID = npcQuest.flag;
          gameWorld.sendGET_HAIR_LIST_MESSAGE(npcQuest.flag, (byte) 0);
        }
      }
    }
  }

  private void npcFunctionAction(byte dialog, NpcQuest temp) {
    // These flag checks run before any dialog check, so flags 55, 9, 56, 57, 58 and 60 never reach
    // the dialog branches for 105, 59, 106, 107, 108 and 110.
    if (temp.flag == 55) {
      gameWorld.sendSALE_OUTFIT_BYQUALITY((byte) 0, (byte) 0);
    } else if (temp.flag == 9) {
      gameWorld.sendNpcFunctionOutfitRepairQuestMessage((byte) -1, (byte) 2, (byte) 0, (byte) 0);
    } else if (temp.flag == 56) {
      gameWorld.sendRingQuestOpen(gameWorld.choicedFunctionNPCId);
    } else if (temp.flag == 57) {
      gameWorld.sendRingQuestSkip((byte) 0, gameWorld.choicedFunctionNPCId);
    } else if (temp.flag == 58) {
      gameWorld.sendRingQuestDetail(gameWorld.choicedFunctionNPCId);
    } else if (temp.flag == 60) {
      gameWorld.sendGetNPCGoodsPayMessage(gameWorld.choicedFunctionNPCId);
      goodsPayTitle = temp.name;
      gameWorld.npcOrMenuPay = 0;
    } else if (dialog == 86) {
      gameWorld.sendNpcFunctionGetGongZiMessage();
    } else if (dialog == 63) {
      gameWorld.sendNpcFunctionPostHouseMessage(gameWorld.choicedFunctionNPCId);
    } else if (dialog == 54) {
      initMatailUpGrade();
    } else if (dialog == 52) {
      initLingZhuUpGrade();
    } else if (dialog == 56) {
      gameWorld.sendFormulaLevelListMessage();
    } else if (dialog == 53) {
      initZhuangBeiPack();
    } else if (dialog == 57) {
      gameWorld.sendNpcFunctionTalkMessage();
    } else if (dialog == 64) {
      gameWorld.sendBindRelivePos();
    } else if (dialog != 58 && dialog != 60 && dialog != 62 && dialog != 61 && dialog != 92
        && dialog != 93) {
      if (dialog == 83) {
        gameWorld.sendTeacherListMessage((byte) 10, (byte) 0);
      } else if (dialog == 100) {
        gameWorld.sendGetUpGradeListMessage();
      } else if (dialog == 87) {
        gameWorld.sendNpcFunctionGongZiDetialMessage();
      } else if (dialog == 95) {
        gameWorld.sendTeacherInfoMessage(true);
      } else if (dialog == 70) {
        gameWorld.sendNpcFunctionDepotListMessage((byte) 0);
      } else if (dialog == 96) {
        gameWorld.sendTeacherInfoMessage(false);
      } else if (dialog == 97) {
        gameWorld.sendTeacherFinishMessage((byte) 0);
      } else if (dialogId == 84) {
        gameWorld.sendTeacherRegistMessage();
      } else if (dialogId == 94) {
        gameWorld.gang.send_GANG_BUILD_Message();
        gameWorld.gang.send_GANG_SKILL_LIST_Message();
        gameWorld.send_GET_GENIUS_TREE_Message((short) 14);
        gameWorld.gang.is_NPC_FUNCTION_GANG = true;
      } else if (dialog == 74) {
        addNewView(new CreateNewGang(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
            Utils.getDip(400), Utils.getDip(480), 30, 1));
      } else if (dialog == 73) {
        gameWorld.gang.send_GANG_DISMISS_Message((byte) 0);
      } else if (dialogId == 75) {
        gameWorld.gang.menberState = 0;
        gameWorld.gang.send_GANG_INFO_Message();
        gameWorld.gang.is_NPC_FUNCTION_GANG = true;
      } else if (dialogId == 76) {
        gameWorld.send_GET_GENIUS_TREE_Message((short) 14);
        gameWorld.gang.send_GANG_SKILL_STUDY_LIST_Message();
        gameWorld.gang.is_NPC_FUNCTION_GANG = true;
      } else if (dialogId == 98) {
        gameWorld.resetAuctionSearchInf();
        initNPC_Function_AuctionBuy2();
      } else if (dialogId == 65) {
        gameWorld.resetAuctionSearchInf();
        initNPC_Function_AuctionBuy();
      } else if (dialogId == 66) {
        initNPC_Function_AuctionSale();
      } else if (dialogId == 99) {
        gameWorld.sendAuctionTakeOutListMessage();
      }
    } else {
      // trade list of this NPC, first page
      npcTradePage = 0;
      // npcTradePage counts from 0 but the request counts from 1, so the first page goes out as 1.
      // The NPC id and flag stay in fields after this call.
      gameWorld.sendNpcFunctionTradeListMessage(temp.flagId, temp.flag, (byte) (npcTradePage + 1), (byte) 40);
      npcTradeNpcid = temp.flagId;
      npcTradeNpcflag = temp.flag;
    }
  }

  @Override
  public void refreshView(String s) {

  }

  public void showCanvas() {
  }

  public void keyPressed(int key) {

  }

  public static void paintScrossFlagOnTextDialog(int itemCount, int newlineCount, int offsetLineCount, int offsetColumnCount, int offsetX, int offsetY, GL10 gl) {

  }

  public void readyNpcList() {

  }


  /**
   * FaceOrEquipment needs at least 3 entries. Index 0 is always set. Dir 2 selects entry 2 and
   * loads fabao data, dir 0 clears both, and any other dir selects entry 1. SpriteDir is left as
   * it was when dir is 0.
   */
  public void setFaceEquip(int dir) {
    FaceOrEquipment[0] = true;
    if (dir == 2) {
      FaceOrEquipment[2] = true;
      FaceOrEquipment[1] = false;
      gameWorld.pack.initFabao((byte) 3);
      initFabao();
      SpriteDir = 2;

    } else if (dir == 0) {

      FaceOrEquipment[1] = false;
      FaceOrEquipment[2] = false;
    } else {
      FaceOrEquipment[1] = true;
      FaceOrEquipment[2] = false;
      SpriteDir = 2;
    }

  }

  public void resetFaceEquip() {
    FaceOrEquipment[0] = false;
    FaceOrEquipment[1] = false;
    FaceOrEquipment[2] = false;
  }


  public void goMisc() {
    setState((byte) 30, true);
  }

  public void goTianFu() {
    setState((byte) 30, true);
  }

  public void goZhuangBei2(byte type, int quest_id) {

  }

  public void goZhuangBeiOnBody(int indx, int state_flag) {

  }

  public void goWuQi() {

  }

  public boolean ifexistgood() {
    return false;
  }

  public void doLeftSoft() {

  }

  public void doActOk() {

  }

  public void goZiDingYi() {

  }

  public void doDownKey() {

  }

  public void doUpKey() {

  }

  public void doLeftKey() {

  }

  public void doRightKey() {
    keyPressed( -4);
  }

  public byte getDialogIndex3() {
    return 0;
  }

  public void doKey1() {

  }

  public void initPack() {

  }

  public void goGaoMi() {

  }

  public void goNpcGuide(byte npcGuideType, short scene_ID, int npcId, int questId) {
    gameWorld.sendTianTianNpcGuide(npcGuideType, scene_ID, npcId, questId);
  }

  /**
   * Sends -6 or -7 by isSubOrAdd, then -2 once per step of index; an index of 0 or less sends no
   * -2.
   */
  public void goMenu(boolean isSubOrAdd, byte level, int index) {
    indexOf1lv = 0;

    if (isSubOrAdd) {
      keyPressed( -6);
      goMenuAction();
    } else {
      keyPressed( -7);
      goMenuAction();
    }
    for (int c = 0; c < index; c++) {
      keyPressed( -2);
    }
  }

  public void tiantianXiangQian() {

  }

  private void goMenuAction() {

  }


  public void setLableAndGrid(byte actionGridId) {

  }

  public void showFormContr(byte type, boolean arrive, String level, int mapid) {

  }

  public void showFormContr(FormContr formContr) {

    // A null form is ignored.
    if (formContr != null) {

      addNewView(formContr);

    }
  }

  public void pressedFBagCanShowIntro() {
  }

  public void pointerFBagCanShowIntro() {
  }

  public boolean testShowTopAletIntro() {
    return false;
  }

  public void startShowTopAletIntro() {
  }


  public void InitActivityTakeOut() {

    // init runs before the view is added, so it is ready when first shown.
    UI_ActivityTakeOut activityTakeOut = new UI_ActivityTakeOut(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
      Utils.getDip(400), Utils.getDip(480), 7, 2);
    activityTakeOut.init();
    addNewView(activityTakeOut);

    halfScreenMenu=true;

  }

  public void setDialog(byte dialogId) {

  }

  /**
   * The world map is stored under key "1" and located by worldMapDataId. A district map is stored
   * under its worldMapDataId and located by the current scene id.
   */
  private void readyWorldMap(boolean isWorld) {

    if (isWorld) {
      worldMap = (GWorldMap) GDataManager.getObjectData(GDataManager.DATATYPE_WORLDMAP, "1", false);

      worldMap.setWorldLocationByType(0, worldMapDataId);
    } else {
      worldMap = (GWorldMap) GDataManager.getObjectData(GDataManager.DATATYPE_WORLDMAP, worldMapDataId + "", false);

      worldMap.setWorldLocationByType(1, gameWorld.scene.intId);
    }
  }

  /**
   * Drops world map "1" first so only the district map stays loaded.
   */
  public void openDidstricMap() {

    GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, "1");

    // Prefer the scene's entrance scene when it has one (-1 means none), so the return point lies
    // on the region map; otherwise use the current scene.
    if (gameWorld.scene.entranceSceneId != -1) {
      lastSceneId = (short) gameWorld.scene.entranceSceneId;
    } else {

      lastSceneId = gameWorld.scene.intId;

    }

    worldMapDataId = gameWorld.scene.worldMapDataId; //地区索引
    readyWorldMap(false);
  }

  public void goDistrictMap() {

    // Read the target before releasing map "1", because worldMap is the object loaded under that
    // key by openWorldMap.
    worldMapDataId = worldMap.nowLocation.targetSceneId;

    GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, "1");

    if (gameWorld.scene.entranceSceneId != -1) {
      lastSceneId = (short) gameWorld.scene.entranceSceneId;
    } else {

      lastSceneId = gameWorld.scene.intId;

    }

    readyWorldMap(false);
  }

  /**
   * Releases whichever map is loaded, world or district, by its own id before loading world map
   * "1".
   */
  public void openWorldMap() {

    worldMapDataId = gameWorld.scene.worldMapDataId;

    if (worldMap != null) {
      GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, worldMap.id);
    }
    readyWorldMap(true);
  }

}
