package com.evvevia.game;

import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import java.lang.reflect.Array;
import java.util.Enumeration;

public class GameWorld {

 public static byte NOLOADING = 0, ONLOADING = 1, LOADINGBACK = 2;
 public int skillLeadChoicedSpriteId;
 public byte skillLeadChoicedSpriteType;
 public GUser user;
 public byte[] normalAttackActionId;
 public short[] normalAttackActionObjectDataId;
 public short[] normalAttackActionSpecialEffectDataId;
 public QuickAction[] quickUse1;
 public byte quickLeadIndex;
 public String loginAlertMessage; // 登录错误提示信息
 public String[][] renWuMessageOfNpc;
 public GameScreen screen;
 public GScene scene;
 public byte titleType;
 public String jieyiName;
 public String jieyiNameTemp;
 public int lingquType;
 public String chenghaoTitle;
 String gUsername, gPassword, gRoleName; // 游客用户名 密码 角色名
 public TcpNetwork network;
 public IoBuffer sendBuffer, readBuffer;
 public boolean sendACK;
 public byte[] skillActionMusicId;
 private GSEObject heroSkillLeadSE;
 private byte jieyiStep;
 private int captainId;
 public int friendID;

 public byte loginGameFlag;

 private void processGongZiInfoMessage() {
  // 对公子给的任务消息的 处理
  setLoadingState(LOADINGBACK);
  // LOADINGBACK stays set while the task text is shown, and is only cleared when no task is sent.
  if (readBuffer.getByte() == 1) { // 是否有任务
   String intro = readBuffer.getString();
   functionCutInfoEveryPage(intro);
  } else {
   setLoadingState(NOLOADING);// 取消loading
   String msgm = readBuffer.getString();
   addmsg(msgm);
  }

 }

 public void functionCutInfoEveryPage(String intro) {

  String[] temp = FontUtils.splitStringOneScreen(intro,
    Defaults.CANVAS_W - 20);
  int leng = temp.length;
  int index = 0, lineIndex = 0, lineOf = Defaults.linesOfScreen;
  renWuMessageOfNpc = null;
  // Page count rounds up: 25 lines with 10 per page gives 3 pages, and 20 lines gives exactly 2.
  // Empty text still yields one page, so renWuMessageOfNpc is never a zero-length array.
  if (leng <= lineOf)
   renWuMessageOfNpc = new String[1][lineOf];
  else if (leng % lineOf == 0)
   renWuMessageOfNpc = new String[leng / lineOf][lineOf];
  else
   renWuMessageOfNpc = new String[leng / lineOf + 1][lineOf];
  // 初始化为空串
  for (int i = 0; i < renWuMessageOfNpc.length; i++) {
   // Slots after the last line stay "" rather than null, so a short final page can be drawn
   // without null checks.
   for (int j = 0; j < renWuMessageOfNpc[i].length; j++) {
    renWuMessageOfNpc[i][j] = "";
   }
  }
  for (int i = 0; i < temp.length; i++) {
   // Move to the next page only when a full page has been filled, never before the first line.
   if (lineIndex > 0 && lineIndex % lineOf == 0)
    index++;
   renWuMessageOfNpc[index][lineIndex % lineOf] = temp[i];
   lineIndex++;
  }
 }

 public void stopLeadSkill(byte type) {
  // Index 0 means no lead skill is active.
  if (quickLeadIndex > 0) {
   boolean flag = false;
   RoleQuickUse quickuse = (RoleQuickUse) quickUse1[quickLeadIndex];
   if (quickuse != null) {
    // Type 0 stops only a quick-use entry of type 0, and type 1 stops only one of type 5.
    if (type == 0) {
     if (quickuse.type == 0)
      flag = true;
    } else if (type == 1) {
     if (quickuse.type == 5)
      flag = true;
    }
   }
   if (flag) {
    clearLead();
   }
  }

 }

 public void heroSkillLead(byte pos) {
  quickLeadIndex = pos;
  GSprite u = scene.getSpriteFromHash(scene.choicedSpriteId,
    scene.choicedSpriteType);
  user.dir = Utils.getFaceDirection(user, u);
  RoleSkillEffectData skillEffect = ((RoleQuickUse) quickUse1[pos]).skillEffect;
  user.setActType((byte) 4);
  user.setAction(skillEffect.skillActionId[0], user.dir);
  /** 发引导的信息 */
  sendAttackLeadMessage((short) quickUse1[pos].QUICK_SKILL_ID);
  // 引导的特效
  if (skillEffect.skillActionObjectDataId[0] != -1) {
   heroSkillLeadSE = user.addSpecialEffect(
     skillEffect.skillActionObjectDataId[0],
     skillEffect.skillActionSpecialEffectDataId[0],
     user.getNowActionTriggerFrame(0), GSEObject.PLAYTYPE_LOOP, 0);
  }
  // Records the target chosen when the lead starts, so later code can tell whether the selection
  // has changed.
  skillLeadChoicedSpriteId = scene.choicedSpriteId;
  skillLeadChoicedSpriteType = scene.choicedSpriteType;
 }

 public void heroSkillAttack(int pos, GSprite u, byte actionType) {
  if (u != null) {
   user.dir = Utils.getFaceDirection(user, u);
   RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[pos];
   // Index 1 is the caster's own action and effect, 2 the effect on the single target, and 3 the
   // area effect around the target.
   byte[] actionIds = roleSkill.skillEffect.skillActionId;
   short[] objectDataIds = roleSkill.skillEffect.skillActionObjectDataId;
   short[] seDataIds = roleSkill.skillEffect.skillActionSpecialEffectDataId;
   user.setActType((byte) 5);// 设置角色放技能
   Log.i("精灵攻击action对应的动作编号" + roleSkill.QUICK_SKILL_ID,
     "" + actionIds[1]);
   user.setAction(actionIds[1], user.dir);// 设置攻击动作
   // 角色自身出现的效果
   if (objectDataIds[1] != -1
     && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
    user.addSpecialEffect(objectDataIds[1], seDataIds[1], user
      .getNowActionTriggerFrame(0), 0, 0);
    Start.sound.playerSkillSound(skillActionMusicId[1]);
   }

   // Limit 0 affects only the chosen target. Other limits spread to nearby sprites only when a
   // radius is set.
   if (roleSkill.QUICK_SKILL_affectLimit == 0) {// 单体对目标影响
    if (objectDataIds[2] != -1
      && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
     user.addSpecialEffect(objectDataIds[2], seDataIds[2], user
       .getNowActionTriggerFrame(1), 0, 0);
     Start.sound.playerSkillSound(skillActionMusicId[2]);
    }
   } else {
    if (roleSkill.QUICK_SKILL_affectRadius > 0) {// 有范围才进行操作
     if (objectDataIds[3] != -1
       && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
      u.addSpecialEffect(objectDataIds[3], seDataIds[3], user
        .getNowActionTriggerFrame(1), 0, 0);
      Start.sound.playerSkillSound(skillActionMusicId[3]);
     }
     setEffectSprites(roleSkill.QUICK_SKILL_affectLimit,
       roleSkill.QUICK_SKILL_affectRadius, pos, u);
    } else {
     if (objectDataIds[2] != -1
       && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {// 只是影响目标的出的效果
      u.addSpecialEffect(objectDataIds[2], seDataIds[2], user
        .getNowActionTriggerFrame(1), 0, 0);
      Start.sound.playerSkillSound(skillActionMusicId[2]);
     }
    }
   }
  }
 }

 private void setEffectSprites(byte affectLimit, short affectRadius, int pos,
   GSprite yuanSprite) {
  if (Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
   RoleSkillEffectData skillEffect = ((RoleQuickUse) quickUse1[pos]).skillEffect;
   Enumeration enumKey = scene.users.elements(); // 检测可攻击的对象
   GSprite u;
   while (enumKey.hasMoreElements()) {
    u = (GSprite) enumKey.nextElement();
    // 目标显示状态，限制范围，限制可攻击情况
    if (u.visibleReady
      && Utils.testInterRound(u.mapX, u.mapY, yuanSprite.mapX,
        yuanSprite.mapY, affectRadius)) {
     yuanSprite.addSpecialEffect(skillEffect.skillActionObjectDataId[3],
       skillEffect.skillActionSpecialEffectDataId[3], user
         .getNowActionTriggerFrame(1), 0, 0);
     // Limit 1 is matched only against users with canHit 0, limit 2 against sprites with canHit 1,
     // and limit 3 against every sprite in range.
     if (affectLimit == 1) {
      if (u.canHit == 0)
       u.addSpecialEffect(skillEffect.skillActionObjectDataId[2],
         skillEffect.skillActionSpecialEffectDataId[2], user
           .getNowActionTriggerFrame(1), 0, 0);
     } else {
      if (affectLimit == 2) {
       if (u.canHit == 1)
        u.addSpecialEffect(
          skillEffect.skillActionObjectDataId[2],
          skillEffect.skillActionSpecialEffectDataId[2],
          user.getNowActionTriggerFrame(1), 0, 0);
      } else { // 不限制
       if (affectLimit == 3) {
        u.addSpecialEffect(
          skillEffect.skillActionObjectDataId[2],
          skillEffect.skillActionSpecialEffectDataId[2],
          user.getNowActionTriggerFrame(1), 0, 0);
       }
      }
     }
    }
   }

   enumKey = scene.npcs.elements();// 检测可攻击的对象
   while (enumKey.hasMoreElements()) {
    u = (GSprite) enumKey.nextElement();
    if (Utils.testInterRound(u.mapX, u.mapY, yuanSprite.mapX,
      yuanSprite.mapY, affectRadius)
      && u.visibleReady) {
     // NPCs react only to limits 2 and 3. Limit 1 never marks an NPC.
     if (affectLimit == 2) {
      if (u.canHit == 1)
       u.addSpecialEffect(skillEffect.skillActionObjectDataId[2],
         skillEffect.skillActionSpecialEffectDataId[2], user
           .getNowActionTriggerFrame(1), 0, 0);
     } else { // 不限制
      if (affectLimit == 3) {
       u.addSpecialEffect(skillEffect.skillActionObjectDataId[2],
         skillEffect.skillActionSpecialEffectDataId[2], user
           .getNowActionTriggerFrame(1), 0, 0);
      }
     }
    }
   }
  }
 }

 public void heroAttack(int attackTypeId) {
  // No new attack starts while a skill is already playing, or during action 13 of act type 1.
  if ((user.actionType == 5)
    || ((user.actionType == 1) && (user.actionId == 13))) {
   return;
  }
  // Resetting to action 0 first ends any chained attack before the new one is set.
  user.setAction((byte) 0, user.dir); // 打断连续攻击的动作
  clearSkillLead();
  GSprite u = scene.getSpriteFromHash(scene.choicedSpriteId,
    scene.choicedSpriteType);
  user.dir = Utils.getFaceDirection(user, u);
  user.setActType((byte) 5);// 设置角色放技能
  Log.i("英雄攻击动作编号", "" + normalAttackActionId[1]);
  user.setAction(normalAttackActionId[1], user.dir);// 设置攻击动作
  // 角色自身出现的效果
  if (normalAttackActionObjectDataId[1] != -1
    && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {
   user.addSpecialEffect(normalAttackActionObjectDataId[1],
     normalAttackActionSpecialEffectDataId[1], user
       .getNowActionTriggerFrame(0), 0, 0);
   Start.sound.playerSkillSound(skillActionMusicId[1]);
  }
  if (u != null && normalAttackActionObjectDataId[2] != -1
    && Defaults.testOpenSystemSet((byte) 2, (byte) 5)) {// 只是影响目标的出的效果
   u.addSpecialEffect(normalAttackActionObjectDataId[2],
     normalAttackActionSpecialEffectDataId[2], user
       .getNowActionTriggerFrame(1), 0, 0);
   Start.sound.playerSkillSound(skillActionMusicId[2]);
  }
 }

 public void heroUseMedicament(short TypeId) {
  clearSkillLead();
 }

 public void playMid() {
  if (Defaults.sysSetBoolean[0][8]) {
   Start.sound.playerSound(Defaults.musicId);
  }
 }

 public void loadScene(short sceneId) {
  if (user != null) {
   // The id must be set before initObjectData loads the scene data.
   scene.setId(sceneId);
   GDataManager.initObjectData(scene, false);
   user.scene = scene;
   scene.setUser(user);
   user.setActType((byte) 0);
   user.setAction((byte) 0, user.dir);
   scene.win_g_upd = true;
   scene.choicedSpriteType = 3;
   scene.choicedSpriteId = user.intId;
   scene.listHead = null;
   // The scene's music id is copied before playMid, which plays Defaults.musicId.
   Defaults.musicId = scene.musicId;
   playMid();
   clearControlAndStep();
   user.clearGuaJi();
  }
 }

 public void clearControlAndStep() {
  // Control type 1 is kept. Every other type is reset to 0.
  if (user.controlType != 1) {
   user.controlType = 0;
  }
  user.leftStep = 0;
  user.DestPos.removeAllElements();
 }

 public boolean sendGMMessage() {
  setLoadingState(ONLOADING);
  sendBuffer.clearSend();
  return network.SendData(0xfd, sendBuffer.toBuffer());
 }

 public boolean sendComm_NpcFuction_Request_Message(short npcFlag,
   byte functionGroupId) {
  setLoadingState(ONLOADING);
  sendBuffer.clearSend();
  sendBuffer.putShort(npcFlag);
  sendBuffer.putByte(functionGroupId);
  return network.SendData(0x141, sendBuffer.toBuffer());

 }

 // 结义的操作
 public boolean sendNpcFunction_JIEYI(byte type) {
  sendBuffer.clearSend();
  sendBuffer.putByte(type);
  return network.SendData(182, sendBuffer.toBuffer());
 }

 // 领取称号
 public boolean sendNpcFunction_LINGQUCHENGHAO() {
  setLoadingState(ONLOADING);
  sendBuffer.clearSend();
  sendBuffer.putByte(titleType);
  sendBuffer.putString(jieyiName);
  return network.SendData(184, sendBuffer.toBuffer());
 }

 private void processLINGQUCHENGHAO() {
  setLoadingState(NOLOADING);
  // Read order must match the reply. The title string is only present when titleType is 1, and the
  // name always follows.
  titleType = readBuffer.getByte(); // 称号的类型
  if (titleType == 1)
   chenghaoTitle = readBuffer.getString(); // 称号
  jieyiName = readBuffer.getString();
  byte state = readBuffer.getByte();
  if (state == 0) {// 错误处理
   String error = readBuffer.getString();
   addmsg(error);
  } else if (state == 2) {// 领取总称号
   if (titleType == 2) {
    lingquType = 2;
   }
   if (titleType == 1) {
    lingquType = 1;
   }
   screen.setState((byte) 10, true);
   screen.setDialog((byte) 119); // 领取总称号界面
   jieyiNameTemp = jieyiName;
   screen.initNpcLingQuChengHaoView();
  } else {
   addmsg("领取称号成功");
   // Clears the pending title type once the claim has succeeded.
   titleType = 0;
  }
 }

 private void processJIEYI() {
  // 命令字
  byte kind = readBuffer.getByte();
  byte state = readBuffer.getByte();
  if (state != 1) {
   String str = readBuffer.getString();
   addmsg(str);
  } else {
   addmsg("结义申请消息已发出");
  }
 }

 private void processJieYiXiaFa() { // 有人请求和我结义
  // The step byte and captainId are kept so that sendAllowJieyi can echo them back. A reply sent
  // before this message arrives carries stale or zero values.
  jieyiStep = readBuffer.getByte(); // 命令字
  captainId = readBuffer.getInt();
  String str = readBuffer.getString();
  addFrontAlertMessage(str, 183);
 }

 public boolean sendAllowJieyi(boolean choice) {
  sendBuffer.clearSend();
  // 命令字
  sendBuffer.putByte(jieyiStep);
  // Id
  sendBuffer.putInt(captainId);
  if (choice) {
   sendBuffer.putByte((byte) 1);
  } else {
   sendBuffer.putByte((byte) 0);
  }
  return network.SendData(183, sendBuffer.toBuffer());
 }

 public boolean sendNpcFunction_JIECHUGUANXI(byte step) {
  sendBuffer.clearSend();
  sendBuffer.putByte(step);
  return network.SendData(185, sendBuffer.toBuffer());// 解除的消息
 }

 private void processJieChuGuanXi() {
  byte step = readBuffer.getByte();
  String str = readBuffer.getString();
  if (step == 0) {
   addFrontAlertMessage(str, 185);
  } else {
   addmsg(str);
  }
 }

 public boolean sendJINLANCAOZUO(byte type, int id) {
  sendBuffer.clearSend();
  // 命令字
  sendBuffer.putByte(type);
  sendBuffer.putInt(id);
  return network.SendData(186, sendBuffer.toBuffer());
 }

 private void processJINLANCAOZUO() {
  byte type = readBuffer.getByte();
  int id = readBuffer.getInt();
  // Kept so that a later answer to the alert can name the same player.
  friendID = id;
  // The state byte is never used, but it is read to reach the string after it.
  byte state = readBuffer.getByte();
  String str = readBuffer.getString();
  if (type == 1) {
   addFrontAlertMessage(str, 666);
  } else if (type == 2) {
   addFrontAlertMessage(str, 667);
  } else if (type == 5) {
   addmsg(str);
  }

 }

 public boolean sendAcceptShareQuestMessage(int id) {
  sendBuffer.clearSend();
  sendBuffer.putInt(id);
  return network.SendData(318, sendBuffer.toBuffer());
 }

 public boolean sendACKMessage() {
  sendACK = true;
  sendBuffer.clearSend();
  sendBuffer.putByte(GDataManager.TimeState);
  if (GDataManager.TimeState == 1) {
   // State 1 sends the time elapsed since screen.NowTime, and state 2 sends NowTime itself.
   sendBuffer.putLong((Utils.getTime()) - screen.NowTime);
  } else if (GDataManager.TimeState == 2) {
   sendBuffer.putLong(screen.NowTime);
  } else if (GDataManager.TimeState == 3) {
   sendBuffer.putInt(screen.userspeed);
   sendBuffer.putByte(GDataManager.speedbit);
  }
  // TimeState is reset after one use, so the next ACK carries only the zero byte unless something
  // sets it again.
  GDataManager.TimeState = 0;
  return network.SendData(1, sendBuffer.toBuffer());
 }

 public boolean sendLoginGameMessage(boolean quickLogin) {
  // -1 marks the reply as pending until processLoginGameMessage sets 1 or 0.
  loginGameFlag = -1;
  sendBuffer.clearSend();
  sendBuffer.putString(Defaults.ResVer); // resVer
  sendBuffer.putByte((byte) 1);
  sendBuffer.putByte((byte) 9);
  sendBuffer.putByte((byte) 2);
  sendBuffer.putByte((byte) 39);
  sendBuffer.putString(Defaults.CHANNELS);
  if (quickLogin) {
   // Quick login uses the id and string stored in userInfo[4] and [5] by processGuestLoginMessage.
   // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
   sendBuffer.putInt(Integer.parseInt(Defaults.userInfo[4]));
   sendBuffer.putString(Defaults.userInfo[5]);
  } else {
   sendBuffer.putInt(Integer.parseInt(Defaults.userInfo[2]));
   sendBuffer.putString(Defaults.userInfo[1]);
  }
  return network.SendData(0x115, sendBuffer.toBuffer());
 }

 private int[][] getUpdateResourceDataList(IoBuffer readBuffer) {
  // The count is a signed short, so a negative value makes the array allocation throw. Each entry
  // is one type byte followed by one int id.
  int size = readBuffer.getShort();
  int[][] resList = new int[size][2];
  for (int i = 0; i < size; i++) {
   byte type = readBuffer.getByte();
   int id = readBuffer.getInt();

   resList[i][0] = type;
   resList[i][1] = id;
  }
  return resList;
 }

 private void processLoginGameMessage() {
  byte state = readBuffer.getByte();
  if (state == 1) { // 登录成功
   String ver = readBuffer.getString();
   GDataManager.setNewResVersion(ver);
   byte flag = readBuffer.getByte();
   // Flags 1, 0 and -1 all end as logged in. Any other flag leaves loginGameFlag at -1.
   if (flag == 1) {
    loginGameFlag = 1;
   } else if (flag == 0) {
    Log
      .i("代码不会被调用 processLoginGameMessage", "flag="
        + flag);
    loginGameFlag = 1;
   } else if (flag == -1) {
    Log
      .i("代码不会被调用 processLoginGameMessage", "flag="
        + flag);
    loginGameFlag = 1;
   }
   // This byte follows the flag whatever the flag's value, so it must be read even when the flag
   // is ignored.
   screen.curStateOfSecurityPW = readBuffer.getByte(); // 是否开启二级密码
  } else {
   loginGameFlag = 0;
   loginAlertMessage = readBuffer.getString();
  }
 }

 public boolean sendGuestLogin() {
  sendBuffer.clearSend();
  sendBuffer.putByte((byte) 1);
  sendBuffer.putByte((byte) 9);
  sendBuffer.putByte((byte) 2);
  sendBuffer.putByte((byte) 39);
  sendBuffer.putString(Defaults.CHANNELS);
  return network.SendData(0x10F, sendBuffer.toBuffer());
 }

 private void processGuestLoginMessage() {
  byte state = readBuffer.getByte();
  if (state == 1) {
   // These slots feed the quick login in sendLoginGameMessage.
   Defaults.userInfo[3] = "1";
   Defaults.userInfo[4] = String.valueOf(readBuffer.getInt());
   Defaults.userInfo[5] = readBuffer.getString();
   Defaults.userInfo[6] = String.valueOf(readBuffer.getInt());
   Defaults.userInfo[7] = readBuffer.getString();
   screen.setState((byte) 31, true);
  } else {
   screen.backLongin();
  }
 }

 private void processGuestAlertMessage() {
  setLoadingState(NOLOADING);
  addFrontAlertMessage(readBuffer.getString(), 278);
 }

 public void sendGuestRegist(String[] parameter) {
  // A separate buffer is used and handed to setFormMessage rather than sent at once. parameter
  // must hold at least seven entries, and entry 5 must parse as a byte.
  IoBuffer tempbuffer = new IoBuffer();
  tempbuffer.clearSend();
  tempbuffer.putString(parameter[0]); // 账号
  tempbuffer.putString(parameter[1]); // 密码
  tempbuffer.putString(parameter[2]); // 角色名
  tempbuffer.putString(parameter[3]);
  tempbuffer.putString(parameter[4]);
  tempbuffer.putByte(Byte.parseByte(parameter[5]));
  tempbuffer.putString(parameter[6]);

  tempbuffer.putByte(Defaults.RegistAgain);
  // The previous name is written only when RegistAgain is not zero.
  if (Defaults.RegistAgain != 0) {
   tempbuffer.putString(Defaults.RegistName);
  }
  gUsername = parameter[0];
  gPassword = parameter[1];
  gRoleName = parameter[2];
  setFormMessage(273, tempbuffer.toBuffer());
 }
}
