package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.quest.RoleQuest;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.SendSms;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

public class GameWorld {

    public static byte NOLOADING = 0; //非在线加载
    public static byte ONLOADING = 1; //在线加载
    public static byte LOADINGBACK = 2; //在线加载
    public GameScreen screen; //游戏场景画布
    public byte gameScreenState;
    public int tickCounter;// 计数器
    public GScene scene; //游戏地图
    public boolean returnTypeForNet;
    public GUser user;
    public int choicedFunctionNPCId;
    private int findPathDis;// find path distance control
    public boolean arIsOn;
    public byte arHpRate;
    public byte arMpRate;
    public String sendPhoneNumber;
    public Vector tempFrontAlertV; //临时弹出窗口
    public Vector frontAlertVector; //弹出窗口
    public boolean QuestAutoSubmitTrigger;
    public int selectMissionId;
    public RoleQuickUse normalAttack;
    public byte quickLeadIndex;
    public QuickAction[] quickUse1;             // list
    public String worldAlertMessage;
    public int[] weiJieQuestId; //未接任务Id
    RoleQuestList roleWeiJieQuestList; //未接任务
    public Pack pack; //背包
    public String error; //错误
    public FaBao[] faBaoDepot; //法宝仓库
    public byte FaBaoDepotSize; //法宝仓库数量
    public byte fabaoInDepotSize; //仓库中法宝的数量
    public boolean getChinaMoblieKey;
    public boolean[] autoSendBoolean; //各项自动发送是否打开
    public String[][] autoSendStatus; //自动发送项名称及开关提示
    public byte autoSendNum; //自动发送项数量
    public byte getListSuc; //是否成功获得列表
    public String msg; //message
    private short sceneId;
    private GSEObject heroSkillLeadSE; //吟唱特效
    public TcpNetwork network; //网络对象
    public IoBuffer sendBuffer; // send buffer
    public IoBuffer readBuffer; // read buffer
    public boolean isArNoticeOn; // show hp or mp auto recover notice currently
    public int curArNoticeFrame;// frame counter
    public int MAX_AR_NOTICE_FRAME;// max show notice frame counts

    public static int loadTypeMessageCommand = 0;

    // auto-recover setting, receive
    private void processAutoRecoverSetting() {
        if (readBuffer.getByte() == 1) {
            setLoadingState(LOADINGBACK);
            loadTypeMessageCommand = 556;
            arIsOn = readBuffer.getBoolean();
            arHpRate = readBuffer.getByte();
            arMpRate = readBuffer.getByte();
            Log.i("autoRecoverRecv", "onOff:" + arIsOn + ",hpRate:"
                    + arHpRate + ",mpRate:" + arMpRate);
        } else {
            setLoadingState(NOLOADING);
            addmsg("保存设置坏了一下，再试试吧:(");
        }
    }

    // auto-recover setting, send
    public boolean sendAutoRecoverSetting(byte onOff, byte hpRate, byte mpRate) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(onOff);
        sendBuffer.putByte(hpRate);
        sendBuffer.putByte(mpRate);
        return network.SendData(0x022C, sendBuffer.toBuffer());
    }

    private void processFirstBloodState() {
        byte type = readBuffer.getByte();
        if (type == 1) {
            GameScreen.isShowFirstBlood = true;
            Log.i("尚未领取首充", "尚未领取首充");
        } else {
            GameScreen.isShowFirstBlood = false;
            Log.i("已经领取首充", "已经领取首充");
        }
    }

    private void processGetFirstBloodReward() {
        byte type = readBuffer.getByte();
        if (type == 1) {
            setLoadingState(LOADINGBACK);
            loadTypeMessageCommand = 555;
            GameScreen.isShowFirstBlood = false;
            addmsg("恭喜您成功领取首次充值梦幻奖励！^^");
        } else {
            setLoadingState(NOLOADING);
            GameScreen.isShowFirstBlood = true;
            worldAlertMessage = "有缘人，单次充值达到10元宝才能获得礼包哦~~现在就去充值吧~";
            screen.showAlert(worldAlertMessage, (byte) 0, -1, (byte) 32, (byte) -1);
            msg = null;
        }
    }

    public boolean sendGetFirstBloodReward() {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(555, sendBuffer.toBuffer());
    }

    // 接收短信信息
    private void processClientSendSmsMessage() {
        String phoneNumber = readBuffer.getString();
        String number = readBuffer.getString();
        int sendcount = readBuffer.getByte();
        byte type = readBuffer.getByte();
        String msg = null;
        if (type == 1) {
            msg = readBuffer.getString();
        }
        SendSms smssend = new SendSms();
        FrontAlertMessage fm = new FrontAlertMessage();
        byte sendSuccess = smssend.sendMessage(phoneNumber, number, sendcount);
        if (sendSuccess == smssend.SEND_SUCCESS && type == 1) {
            fm.type = 10000;
            fm.alert = msg;
            frontAlertVector.addElement(fm);
        } else {
            fm.type = 10000;
            fm.alert = "发送失败，请稍后再试。";
            frontAlertVector.addElement(fm);
        }
    }

    private void processWEIBOUnBindingMessage() {
        String msg = readBuffer.getString();
        FrontAlertMessage fm = new FrontAlertMessage();
        fm.alert = msg;
        fm.type = 10000;
        frontAlertVector.addElement(fm);
    }

    private void process_ACTIVITY_TAKE_GIFT_MESSAGE() {
        FrontAlertMessage fm = new FrontAlertMessage();
        fm.type = 457;
        fm.alert = readBuffer.getString();
        frontAlertVector.addElement(fm);
    }

    // 未接任务列表
    @Deprecated
    private void processWeiJieRenWuList() {
        setLoadingState(NOLOADING);
        byte ok = readBuffer.getByte();
        if (ok == 1) {
            roleWeiJieQuestList.release();
            byte num = readBuffer.getByte();
            weiJieQuestId = new int[num];
            for (byte i = 0; i < num; i++) {
                RoleQuest rq = new RoleQuest();
                rq.id = readBuffer.getInt();
                rq.jieRenWuNpcId = readBuffer.getInt();
                rq.jieRenWuNpcScenceId = readBuffer.getInt();
                rq.name = readBuffer.getString();
                rq.titleColor = readBuffer.getByte();
                rq.type = readBuffer.getByte();
                rq.level = (short) readBuffer.getInt();
                rq.intro = readBuffer.getString();
                rq.submitNpcName = readBuffer.getString();
                rq.state = 5;
                weiJieQuestId[i] = rq.id;
                byte allNpcNum = readBuffer.getByte();
                if (allNpcNum > 0) {
                    rq.npcId = new byte[allNpcNum];
                    rq.npcName = new String[allNpcNum];
                    rq.npcXY = new short[allNpcNum][3];
                    for (byte j = 0; j < allNpcNum; j++) {
                        rq.npcId[j] = j;
                        rq.npcName[j] = readBuffer.getString();
                        rq.npcXY[j][0] = readBuffer.getShort();
                        rq.npcXY[j][1] = readBuffer.getShort();
                        rq.npcXY[j][2] = readBuffer.getShort();
                    }
                }
                byte allNumN = readBuffer.getByte();
                if (allNumN > 0) {
                    rq.KeyName = new String[allNumN];
                    rq.KeyNameType = new byte[allNumN];
                    for (byte i1 = 0; i1 < allNumN; i1++) {
                        rq.KeyName[i1] = readBuffer.getString();
                        rq.KeyNameType[i1] = readBuffer.getByte();
                    }
                }
                this.roleWeiJieQuestList.addRoleQuest(rq);
            }
            screen.rushWeiJieList();
            screen.initRenWuWeiJie(true);
        } else {
            screen.initRenWuWeiJie(false);
        }
    }

    // 获取要进行新手引导的code
    private void processNewLeadAction() {
        readBuffer.getByte();
    }

    private void processWEIBOAutoSendMessage() {
        setLoadingState(LOADINGBACK);
        getListSuc = readBuffer.getByte();
        if (getListSuc != 0) {
            autoSendNum = readBuffer.getByte();
            autoSendStatus = new String[autoSendNum][2];
            autoSendBoolean = new boolean[autoSendNum];
            for (int i = 0; i < autoSendNum; i++) {
                autoSendStatus[i][0] = readBuffer.getString();
                autoSendBoolean[i] = readBuffer.getBoolean();
                autoSendStatus[i][1] = autoSendBoolean[i] ? "打开" : "关闭";
            }
            loadTypeMessageCommand = 458;
        } else {
            error = readBuffer.getString();
            loadTypeMessageCommand = 458;
        }
    }

    // 改变单个自动发送开关
    public void autoSendSet(byte index, boolean bool) {
        if (index < autoSendStatus.length) {
            autoSendBoolean[index] = bool;
            autoSendStatus[index][1] = bool ? "打开" : "关闭";
        }
    }

    // 修改自动发信息的设置(0x01CB)
    public boolean sendWEIBOChangeMessage(byte type) {
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        return network.SendData(0x01CB, sendBuffer.toBuffer());
    }

    // 解除微博绑定
    public boolean sendWEIBOUnBindingMessage() {
        sendBuffer.clearSend();
        sendBuffer.putString("1");
        return network.SendData(0x01CE, sendBuffer.toBuffer());
    }

    private void processWEIBORegisterMessage() {
        setLoadingState(LOADINGBACK);
        sendPhoneNumber = readBuffer.getString();
        FrontAlertMessage fm = new FrontAlertMessage();
        if (sendPhoneNumber == null) {
            fm.type = 10000;
            fm.alert = "发送失败，请稍后再试。";
            frontAlertVector.addElement(fm);
        } else {
            SendSms smssend = new SendSms();
            byte sendSuccess = smssend.sendMessage(sendPhoneNumber,
                    "我正在玩#诛神传奇#，是今年最火爆最给力的的MMORPG手机网游！相当华丽，好多的MM哦！你也赶紧来吧！", 1);
            if (sendSuccess == smssend.SEND_SUCCESS) {
                fm.type = 10000;
                fm.alert = "信息已发送，用户名为您的手机号，密码为手机号后六位。请在方便的时候到收件箱查看回复信息。如需绑定诛神传奇与微博可在一分钟后绑定，无需退出游戏。";
                frontAlertVector.addElement(fm);
            } else {
                fm.type = 10000;
                fm.alert = "发送失败，请稍后再试。";
                frontAlertVector.addElement(fm);
            }
        }
    }

    // 任务导航
    public void processRenWuDaoHangList() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        //显示文本
        if (type == 0) {
            String message = readBuffer.getString();
            addmsg(message);
        } //提交任务
        else if (type == 1) {
            int questId = readBuffer.getInt();
            int npcId = readBuffer.getInt();
            int sceneIdTemp = readBuffer.getInt();
            readBuffer.getString();
            choicedFunctionNPCId = npcId;
            selectMissionId = questId;
            QuestAutoSubmitTrigger = true;
            sendNpcTransportNewMissionMessage(questId, choicedFunctionNPCId,
                    sceneIdTemp, screen.isTransfer);
            setAutoSelect(true);
        } //打开功能列表
        else {
            screen.openNpcList();
            screen.viewStateOfDialogL2 = 8;
            screen.viewStateOfDialog = 3;
        }
    }

    // 请求未接任务列表
    public boolean sendWeiJieRenWuList() {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(0x01AA, sendBuffer.toBuffer());
    }

    // 任务导航 (0x019E)
    public boolean sendRenWuDaoHangList(int questId) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(questId);
        return network.SendData(0x019E, sendBuffer.toBuffer());
    }

    private void processFUMOMessage() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        msg = readBuffer.getString();
        byte is_update = readBuffer.getByte();
        if (type == 1) {
            screen.viewStateOfDialog = 3;
        } else if (type == 0) {
            screen.viewStateOfDialog = 2;
            if (is_update == 1) {
                readSpriteUpdateProperty(user, 3);
            }
        }
    }

    // 仓库扩展初始化
    private void processFaBaoDemptExtendInit() {
        //法仓仓库的格子数量
        FaBaoDepotSize = readBuffer.getByte();
        //发送过来的法宝的数量
        fabaoInDepotSize = readBuffer.getByte();
        //初始化法宝
        initFaBaoDepot(FaBaoDepotSize);
        short[] iconId = new short[fabaoInDepotSize];
        for (byte i = 0; i < fabaoInDepotSize; i++) {
            byte pos = readBuffer.getByte();
            faBaoDepot[pos] = ReadFaBaoFunction();
            iconId[i] = faBaoDepot[pos].iconImg;
        }
        getFabaoIcon(iconId);
    }

    // 仓库扩展
    private void processFaBaoDepotExtendMessage() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        if (type == 0) {
            screen.viewStateOfDialog = 17;
            msg = readBuffer.getString();
        } else if (type == 1) {
            screen.viewStateOfDialog = 0;
            pack.FaBaoBlackNum = readBuffer.getByte();
        } else if (type == 2) {
            addmsg(readBuffer.getString());
            screen.viewStateOfDialog = 0;
        }
    }

    // 仓库扩展(0x0146)
    public void sendFaBaoDepotExtendMessage(byte type) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        network.SendData(0x0146, sendBuffer.toBuffer());
    }

    public void update() {
        if (getChinaMoblieKey) {
            sendChinaMoblieKeyMessage();
        }

        if (tickCounter == 0x7FFFFFFF) {
            tickCounter = 0;
        } else {
            tickCounter++;
        }
        if (gameScreenState > 0 && TcpNetwork.tcpOpen) {
            if (this.network == null) {
                return;
            } else if (this.network.tcpState != TcpNetwork.TCP_OPEN
                    && this.network.tcpState != TcpNetwork.TCP_NORMAL_STATE) {
                returnTypeForNet = false;
                return;
            }
            if (Utils.getTime() - Defaults.lastRecvedTime >= 70000) {
                returnTypeForNet = false;
                return;
            }
            if (Utils.getTime() - Defaults.lastRecvedTime >= 40000) {
                TcpNetwork.sendBlock = false;
            }
        }
        processMessage();
        scene.update();
        //检测玩家挂机状态
        if (user != null && user.guajiChoice != null
                && user.guajiChoice.attr_baseHP <= 0) {
            user.guajiChoice = null;
        }
        processCrosMessage();
        updateCD();
        testAutoAttack();
        if (gameScreenState == 10 && tempFrontAlertV.size() > 0) {
            frontAlertVector.addElement((FrontAlertMessage) tempFrontAlertV.elementAt(0));
            tempFrontAlertV.removeElementAt(0);
        }
        upDateFormMessage();
        upDateCommMessage();
        roleUpgrade();
        findPathDis++;
    }

    public void updateAutoRecover() {
        //1.自动回复设置检测
        if (user != null && arIsOn && user.spriteState != 2
                && !screen.isDrawDrugCd && isArNoticeOn) {
            boolean hasDone = true;
            //当HP低于百分比时，开始自动吃药
            if ((user.attr_baseHP * 100 / user.maxHp <= arHpRate) && hasDone) {
                if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
                    sendheroUseMedicamentMessage((byte) 1, (byte) -1, 18);
                    int time = getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
                    if (time > 0) {
                        Defaults.FUNCTIONACTION_CD = time;
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    } else {
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    }
                    setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
                    screen.startDrugCoolDown(true);
                    hasDone = false;//如果要同时吃，去掉此句
                }
            }
            //当MP低于百分比时，开始自动吃药
            if ((user.attr_baseMP * 100 / user.maxMp <= arMpRate)
                    && hasDone) {
                if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
                    sendheroUseMedicamentMessage((byte) 2, (byte) -1, 19);
                    int time = getGrupCD(Defaults.FUNCTIONACTION_GROUPCDID);
                    if (time > 0) {
                        Defaults.FUNCTIONACTION_CD = time;
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    } else {
                        Defaults.FUNCTIONACTION_CD_TIME = 0;
                    }
                    setCDByGroupID(Defaults.FUNCTIONACTION_GROUPCDID);
                    screen.startDrugCoolDown(true);
                    hasDone = false;
                }
            }

            if (!hasDone) {
                isArNoticeOn = false;
                curArNoticeFrame = MAX_AR_NOTICE_FRAME;//set hp,mp notice cd counter
            }
        }
    }

    private void clearLead() {
        boolean isAttack = false;
        for (byte i = 0; i < quickUse1.length; i++) {
            if (testQuickAction(i) == 0) {
                RoleQuickUse rq = (RoleQuickUse) quickUse1[i];
                if (quickLeadIndex == i && rq.QUICK_SKILL_LEADCD == 0) {
                    rq.QUICK_SKILL_ACTIVE = 0;
                    quickLeadIndex = -1;
                    if (heroSkillLeadSE != null) {
                        user.removeSpecialEffect(heroSkillLeadSE);
                        heroSkillLeadSE = null;
                    }
                    user.setActType((byte) 0);
                    user.setAction((byte) 0, user.dir);
                }
                if(rq.QUICK_SKILL_ACTIVE == 1) {//未释放的技能也清除吟唱状态
                    rq.QUICK_SKILL_LEADTIME = 0;
                    rq.QUICK_SKILL_ACTIVE = 0;
                    isAttack = true;
                }
            }
        }
        if (isAttack) {
            user.setActType((byte) 0);
            user.setAction((byte) 0, user.dir);
        }
        quickLeadIndex = -1;
        if (heroSkillLeadSE != null) {
            user.removeSpecialEffect(heroSkillLeadSE);
            heroSkillLeadSE = null;
        }
    }

    private void clearAllCD() {
        normalAttack.QUICK_SKILL_CDTIME = normalAttack.QUICK_SKILL_CD;
        for (byte i = 0; i < quickUse1.length; i++) {
            if (testQuickAction(i) == 0) {
                RoleQuickUse rq = (RoleQuickUse) quickUse1[i];
                rq.QUICK_SKILL_CDTIME = rq.QUICK_SKILL_CD;
                rq.QUICK_SKILL_ACTIVE = 0;
            }
        }
    }
}
