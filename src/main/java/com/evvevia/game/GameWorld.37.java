package com.evvevia.game;

import com.evvevia.common.CommBulletin;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.quest.RoleQuestList;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;

import java.util.Vector;

public class GameWorld {
    public QuickAction[] quickUse1;

    public byte selfhoodType;

    public GUser user;

    public RoleQuestList roleQuestList;

    public GScene scene;

    boolean comeOnAttack;

    public String msg;
    String[] userDeathMenu;

    String DeathTitle;

    public String title;

    public Vector frontAlertVector;

    public boolean getChinaMoblieKey;
    private byte AutoGetChinaMoblieKeyType;

    public IoBuffer readBuffer;
    public IoBuffer sendBuffer;

    public TcpNetwork network;

    public GameScreen screen;

    CommBulletin questChainDetail;

    static int caiJiFinalCD = 1, caiJiCDTime = 1;

    public static byte caiJiState = -1;

    public void clearCaiJi() {
        caiJiCDTime = 1;
        caiJiFinalCD = 1;
        caiJiState = -1;
    }

    /**
     * Payload: chosen sprite type byte, chosen sprite id int, gather type byte.
     */
    private boolean sendCaiJiMessage(byte CaiJiType) {
        sendBuffer.clearSend();
        sendBuffer.putByte(scene.choicedSpriteType);
        sendBuffer.putInt(scene.choicedSpriteId);
        sendBuffer.putByte(CaiJiType);

        return network
                .SendData(322, sendBuffer.toBuffer());
    }

    /**
     * Reply 1 ends the gather when caiJiState is 1 and starts it in every other state. Reply 0
     * carries a message and stops the gather. Any other value reads nothing more.
     */
    private void processCaiJiMessage() {
        byte re = readBuffer.getByte();
        String str;
        if (re == (byte) 1) {
            if (caiJiState == 1) {
                user.actionType = 0;
                clearCaiJi();
            } else {
                StartCaiJi();
            }
        } else if (re == (byte) 0) {
            str = readBuffer.getString();
            user.actionType = 0;

            if (!str.equals("")) {
                addmsg(str);
            }

            clearCaiJi();
        }
    }

    /**
     * The npc is looked up by the currently chosen sprite id. It must be in scene.npcs and have
     * caiJiFunctionEffectData, which processCollectionViewMessage sets, or the lookup throws.
     */
    private void StartCaiJi() {
        // Elapsed time restarts at 0, and the limit comes from the server. clearCaiJi returns both
        // to 1 with state -1.
        caiJiCDTime = 0;
        caiJiFinalCD = readBuffer.getInt();
        GNPC npc = (GNPC) scene.npcs
                .get(String.valueOf(scene.choicedSpriteId));

        user.setActType((byte) 4);
        user.setAction(
                npc.caiJiFunctionEffectData.skillActionId[0],
                user.dir);
    }

    private void processCollectionViewMessage() {
        String key = "";

        int id = readBuffer.getInt();
        key = String.valueOf(id);
        // A 0 byte means add or update the sprite; anything else removes it, and no more fields
        // are read.
        boolean flag = readBuffer.getByte() == 0;
        if (flag) {
            byte type = readBuffer.getByte();
            GNPC npc = (GNPC) scene.npcs.get(key);
            if (npc == null) {
                npc = (GNPC) GDataManager
                        .getFromPool((byte) 2);
                npc.scene = scene;
                npc.id = key;
                npc.intId = id;
                scene.addSprite(npc);
                npc.visibleReady = true;
            } else {
                // A sprite that is already visible and in action 2 is flagged to relive instead of
                // being shown again.
                if (npc.visibleReady && npc.actionType == 2) {
                    npc.canDeathRelive = true;
                } else {
                    npc.visibleReady = true;
                }
            }

            npc.isCollectionSprite = type;

            short x = readBuffer.getShort();
            short y = readBuffer.getShort();
            npc.setPos(x, y, true);
            npc.name = readBuffer.getString();
            npc.relationState = readBuffer.getByte();

            // Collection sprites are always made unhittable, with 1/1 hp and grade 1, whatever the
            // server sends.
            npc.canHit = 0;

            npc.canSelect = readBuffer.getByte();
            npc.canCaiJi = readBuffer.getByte();
            npc.caiJiTime = readBuffer.getInt();

            npc.resetHpMp(1, 1);
            npc.grade = 1;

            npc.setAction((byte) 0, (byte) 2);
            npc.setObjectDataId(readBuffer.getShort());

            short imageCount = readBuffer.getShort();
            // The count is a signed short; a negative value is treated as zero, so no ids are read
            // and initImageDataList gets 0.
            if (imageCount < 0) {
                imageCount = 0;
            }
            npc.initImageDataList(imageCount);
            if (imageCount > 0) {
                npc.imageDataIdList = new short[imageCount];
                for (int k = 0; k < imageCount; k++) {
                    npc.imageDataIdList[k] = readBuffer.getShort();
                }
            }

            npc.caiJiFunctionEffectData = new RoleSkillEffectData();
            npc.caiJiFunctionEffectData.initSkillAction((byte) 2);
        } else {
            scene.removeNpc(String.valueOf(id));
        }
    }

    private void processChangeCollectionSpriteState() {
        int caijiID = readBuffer.getInt();
        byte type = readBuffer.getByte();

        GSprite caiji = scene.getSpriteFromHash(caijiID,
                (byte) 2);

        // The name is read before the type test, and the two bytes follow only when type is 1.
        if (caiji != null) {
            caiji.name = readBuffer.getString();
            if (type == 1) {
                caiji.canSelect = readBuffer.getByte();
                caiji.canCaiJi = readBuffer.getByte();
            }
        } else {
            // Sprite unknown: still consume the fields
            readBuffer.getString();
            if (type == 1) {
                readBuffer.getByte();
                readBuffer.getByte();
            }
        }
    }

    public boolean sendBattleFieldInfoMessage(byte index) {
        // Loading is shown first; for index 1 it is switched off again right away, since no screen
        // is expected.
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();

        sendBuffer.putByte(index);
        // 如果要重置，则停止界面显示
        if (index == 1) {
            setLoadingState(NOLOADING);
            addmsg("重置请求已发送");
        }

        return network.SendData(
                325,
                sendBuffer.toBuffer());
    }

    public byte BattleFieldInfoType;

    /**
     * Consumes a byte count and then count times 3 strings, so the reads that follow stay aligned.
     * A negative count reads no rows.
     */
    private void setList3(String[] title) {
        String[][] SList;
        byte size;
        byte i;
        byte j;
        size = readBuffer.getByte();
        if (size < 0) {
            size = 0;
        }
        SList = new String[size][3];
        for (i = 0; i < size; i++) {
            for (j = 0; j < 3; j++) {
                SList[i][j] = readBuffer.getString();
            }
        }
    }

    private void processBattleFieldInfoMessage() {
        String[] title;
        String[][] SList;
        String info;
        byte state;
        byte size;

        // State 0 carries only a message. Otherwise a type byte picks the layout that follows.
        // Type 0 reads three titles and a three-column list and shows nothing. Types 2 and 4 share
        // one layout. Type 5 has a two-column list with no titles. Type 6 adds two bytes after its
        // two-column list. Type 3 reads nothing more.
        state = readBuffer.getByte();
        if (state == 0) {
            addmsg(readBuffer.getString());
            setLoadingState(NOLOADING);

        } else {
            BattleFieldInfoType = readBuffer.getByte();

            if (BattleFieldInfoType == (byte) 0) {
                setLoadingState(LOADINGBACK);
                title = new String[3];
                for (byte i = 0; i < 3; i++) {
                    title[i] = readBuffer.getString();
                }
                setList3(title);
            } else if (BattleFieldInfoType == (byte) 1) {
                setLoadingState(NOLOADING);
            } else if ((BattleFieldInfoType == (byte) 2)
                    || (BattleFieldInfoType == (byte) 4)) {
                loadTypeMessageCommand = 325;
                setLoadingState(LOADINGBACK);
                title = new String[3];
                for (byte i = 0; i < 3; i++) {
                    title[i] = readBuffer.getString();
                }
                size = readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                SList = new String[size][3];
                for (byte i = 0; i < size; i++) {
                    for (byte j = 0; j < 3; j++) {
                        SList[i][j] = readBuffer.getString();
                    }
                }
                info = readBuffer.getString();

                if (BattleFieldInfoType == (byte) 2) {
                    screen.initFieldInfo(title, SList, info);
                } else {
                    if (BattleFieldInfoType == (byte) 4) {
                        screen.initBangZhanInfo(title, SList, info);
                    }
                }

            } else if (BattleFieldInfoType == (byte) 5) {
                setLoadingState(LOADINGBACK);
                size = readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                SList = new String[size][2];
                for (byte i = 0; i < size; i++) {
                    for (byte j = 0; j < 2; j++) {
                        SList[i][j] = readBuffer.getString();
                    }
                }
                screen.initGuoZhanInfo(SList);
            } else if (BattleFieldInfoType == (byte) 6) {
                loadTypeMessageCommand = 325;
                setLoadingState(LOADINGBACK);
                title = new String[3];
                for (byte i = 0; i < 3; i++) {
                    title[i] = readBuffer.getString();
                }

                size = readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                SList = new String[size][2];
                for (byte i = 0; i < size; i++) {
                    for (byte j = 0; j < 2; j++) {
                        SList[i][j] = readBuffer.getString();
                    }
                }

                byte geRen = readBuffer.getByte();
                byte sssj = readBuffer.getByte();

                screen.initJingJiInfo(title, SList, geRen, sssj);
            } else {
                if (BattleFieldInfoType == (byte) 3) {
                    setLoadingState(LOADINGBACK);
                    loadTypeMessageCommand = 325;
                }
            }
        }
    }

    /**
     * Each entry is a byte followed by a string, read in turn. Both arrays have the same length
     * and go into slot 0 of the right menu lists.
     */
    void processBattleFieldMenuMessage() {
        byte size;
        byte i;
        byte[] buf;
        String[] str;
        size = readBuffer.getByte();
        if (size < 0) {
            size = 0;
        }
        buf = new byte[size];
        str = new String[size];

        for (i = 0; i < size; i++) {
            buf[i] = readBuffer.getByte();
            str[i] = readBuffer.getString();
        }
        screen.rightMenu2lvList[0] = str;
        screen.rightMenu2lvMap[0] = buf;
    }

    /**
     * The move message goes out after controls, auto walk and the action are reset. The death UI
     * is only added after the screen enters state 10.
     */
    public void setDeath() {
        this.clearSkillLead();

        user.setSpriteState((byte) 2);
        user.controlType = 0;
        screen.clearAutoWalk();
        user.clearCrazy();
        user.clearGuaJi();
        user.actionType = 0;
        user.setAction((byte) 0, user.dir);
        sendSpriteMoveMessage(user);
        this.clearControlAndStep();
        comeOnAttack = false;
        user.visibleReady = false;
        screen.setState((byte) 10, true);
        RoleDeathCommTitleMenuOn = true;
        screen.addRoleDeathUi(DeathTitle, userDeathMenu);
        screen.indexOfDeath = 0;
        if (screen.guide != null && screen.guide.isOn()) {
            screen.guide.closeActionDynaminc();
        }

    }

    /**
     * Both security password requests use command 336 with different payloads. The reply is
     * handled by processSetSecurityPW.
     */
    public boolean sendInitSecurityPW(String userName, String passWorld, String securityPW) {
        sendBuffer.clearSend();
        sendBuffer.putByte((byte) 1);
        sendBuffer.putByte((byte) 9);
        sendBuffer.putByte((byte) 2);
        sendBuffer.putByte((byte) 39);
        sendBuffer.putString(userName);
        sendBuffer.putString(passWorld);
        sendBuffer.putString(securityPW);
        return network.SendData(336, sendBuffer.toBuffer());
    }

    public boolean sendSetSecurityPW(String security_pw, String phone_number) {
        sendBuffer.clearSend();
        sendBuffer.putString(security_pw);
        sendBuffer.putString(phone_number);
        return network.SendData(336, sendBuffer.toBuffer());
    }

    /**
     * The alert just added is taken to be the last element of frontAlertVector, so subType must be
     * set right after adding it.
     */
    public void processSetSecurityPW() {
        setLoadingState(NOLOADING);
        byte subType = readBuffer.getByte();
        addFrontAlertMessage(readBuffer.getString(), 336);
        FrontAlertMessage alert = (FrontAlertMessage) frontAlertVector.lastElement();
        alert.subType = subType;
    }

    public boolean sendRingQuestOpen(int id) {
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        addmsg("开启跑环任务请求已发送");
        return network.SendData(331, sendBuffer.toBuffer());
    }

    public boolean sendRingQuestDetail(int id) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        return network.SendData(332, sendBuffer.toBuffer());
    }

    public boolean sendRingQuestSkip(byte flag, int id) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(flag);
        sendBuffer.putInt(id);
        addmsg("跳过跑环任务请求已发送");
        return network.SendData(333, sendBuffer.toBuffer());
    }

    /**
     * A string follows only when the result byte is not 1.
     */
    private void processRingQuestSkipMessage() {
        setLoadingState(NOLOADING);
        if (readBuffer.getByte() != 1) {
            addFrontAlertMessage(readBuffer.getString(), 333);
        }
    }

    /**
     * State 1 carries the bulletin text; any other state carries a message string.
     */
    private void processQuestChainDetailMessage() {
        byte state = readBuffer.getByte();
        if (state == 1) {
            setLoadingState(LOADINGBACK);
            questChainDetail = new CommBulletin("查看", readBuffer.getString(), 0xffffff, this, (byte) 1);
            if (questChainDetail != null) {
                addBulletinToCommBulletinV(questChainDetail);
                commBulletinOn = false;
            }
        } else {
            setLoadingState(NOLOADING);
            addmsg(readBuffer.getString());
        }
    }

    public boolean RoleDeathCommTitleMenuOn;

    public boolean commBulletinOn;

    /**
     * The leading boolean only decides whether loading is cleared; it is always read. Fields must
     * be read in this exact order.
     */
    private void processServive_GM_BULLETIN_Message() {
        CommBulletin bu;
        String tempL;
        String tempR;
        if (readBuffer.getBoolean()) {
            setLoadingState(NOLOADING);
        }

        String bulletin_title = readBuffer.getString();
        byte tag = readBuffer.getByte();
        String content = readBuffer.getString();
        bu = new CommBulletin(bulletin_title, content, readBuffer.getInt(), this, tag);
        bu.loadState = readBuffer.getByte();
        tempL = readBuffer.getString();
        // Empty button labels are stored as null.
        if (tempL.equals("")) {
            tempL = null;
        }
        bu.left = tempL;
        tempR = readBuffer.getString();
        if (tempR.equals("")) {
            tempR = null;
        }
        bu.right = tempR;
        bu.cmd = readBuffer.getShort();
        bu.cmdlist = readCommCmdList();
        bu.timeOn = readBuffer.getInt();
        addBulletinToCommBulletinV(bu);
    }

    Vector commFormV;

    private void processCommFormMessage() {
        if (readBuffer.getBoolean()) {
            setLoadingState(NOLOADING);
        }
        String name = readBuffer.getString();
        // initCommFormWithMenu reads its own fields from readBuffer, so timeOn must be read after
        // it returns.
        commForm temp = screen.initCommFormWithMenu(name, readBuffer, this);
        temp.timeOn = readBuffer.getInt();
        commFormV.addElement(temp);
    }

    private ChinaMoblieKey ChinaMoblieKeyHttp;

    private ChinaMobileKeyWap ChinaMoblieKeyHttpWap;

    /**
     * 请求中国移动的key
     */
    public boolean sendChinaMoblieKeyMessage() {
        getChinaMoblieKey = false;
        ChinaMoblieKeyHttp = null;
        ChinaMoblieKeyHttpWap = null;

        if ((Defaults.userIdChinaMoblie == null)
                || Defaults.userIdChinaMoblie.equals("1")
                || (Defaults.keyChinaMoblie == null)
                || Defaults.keyChinaMoblie.equals("1")) {
            return true;
        }

        sendBuffer.clearSend();
        // Sends back the type byte from the last reply; it is 0 until a reply has arrived.
        sendBuffer.putByte(AutoGetChinaMoblieKeyType);
        sendBuffer.putString(Defaults.userIdChinaMoblie);
        sendBuffer.putString(Defaults.keyChinaMoblie);
        return network.SendData(288, sendBuffer.toBuffer());
    }

    private void processChinaMoblieKeyMessage() {
        AutoGetChinaMoblieKeyType = readBuffer.getByte();
        // Both strings are always read. Only types 0 and 1 create a handler, and only when none
        // exists yet.
        String con1 = readBuffer.getString();
        String con2 = readBuffer.getString();
        if (AutoGetChinaMoblieKeyType == 0) {
            if (ChinaMoblieKeyHttp == null) {
                ChinaMoblieKeyHttp = new ChinaMoblieKey(this, con1, con2);
            }
        } else if (AutoGetChinaMoblieKeyType == 1) {
            if (ChinaMoblieKeyHttpWap == null) {
                ChinaMoblieKeyHttpWap = new ChinaMobileKeyWap(this, con1, con2);
            }
        }
    }

    // 分享任务
    public boolean sendShareMissionMessage(int id) {
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        return network.SendData(
                320,
                sendBuffer.toBuffer());
    }

    private void processRefreshSkillCDMessage() {
        byte size = readBuffer.getByte();
        RoleQuickUse quickUse;
        byte index;
        for (byte j = 0; j < size; j++) {
            index = readBuffer.getByte();
            // Out-of-range indexes are skipped; their byte has already been read.
            if (index < 0 || index >= quickUse1.length) {
                continue;
            }
            quickUse = (RoleQuickUse) quickUse1[index];
            // Copies QUICK_SKILL_CD into QUICK_SKILL_CDTIME for each listed slot.
            quickUse.QUICK_SKILL_CDTIME = quickUse.QUICK_SKILL_CD;
        }
    }

    /**
     * All three fields are read before the null test, so an unknown sprite still leaves the buffer
     * aligned.
     */
    private void processLimitSkillMessage() {
        byte type = readBuffer.getByte();
        int id = readBuffer.getInt();
        GSprite sprite = scene.getSpriteFromHash(id, type);
        int time = readBuffer.getInt();
        if (sprite != null) {
            sprite.setSpecialState(time);
        }
    }

    /**
     * Only slots where testQuickAction returns 0 are cast to RoleQuickUse. A slot whose
     * MiscSkill_ID equals other is left alone. With tag 0 a slot matches on MiscSkill_ID; with any
     * other tag it matches on self_type, and a match also clears QUICK_SKILL_ACTIVE.
     */
    private void resetSkillCD(short[] miscskill, byte tag, short other) {
        RoleQuickUse quickUse;
        byte i;
        byte j;
        for (i = 0; i < quickUse1.length; i++) {
            if (testQuickAction(i) == 0) {
                quickUse = (RoleQuickUse) quickUse1[i];
                if (other != quickUse.QUICK_SKILL_MiscSkill_ID) {
                    for (j = 0; j < miscskill.length; j++) {
                        if (tag == 0) {
                            if (quickUse.QUICK_SKILL_MiscSkill_ID == miscskill[j]) {
                                quickUse.QUICK_SKILL_CDTIME = quickUse.QUICK_SKILL_CD;
                            }
                        } else {
                            if (quickUse.QUICK_SKILL_self_type == miscskill[j]) {
                                quickUse.QUICK_SKILL_CDTIME = quickUse.QUICK_SKILL_CD;
                                quickUse.QUICK_SKILL_ACTIVE = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks one slot with the same match rules as resetSkillCD but changes nothing. It does not
     * call testQuickAction, so the caller must only pass an index whose entry is a RoleQuickUse,
     * or the cast throws.
     */
    private boolean resetSkillCDTest(short[] miscskill, byte tag, short other,
                                     byte index) {
        RoleQuickUse quickUse;
        byte j;
        quickUse = (RoleQuickUse) quickUse1[index];
        if (other != quickUse.QUICK_SKILL_MiscSkill_ID) {
            for (j = 0; j < miscskill.length; j++) {
                if (tag == 0) {
                    if (quickUse.QUICK_SKILL_MiscSkill_ID == miscskill[j]) {
                        return true;
                    }
                } else {
                    if (quickUse.QUICK_SKILL_self_type == miscskill[j]) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Loading states passed to setLoadingState.
     */
    public static byte NOLOADING = 0, ONLOADING = 1, LOADINGBACK = 2;

    public static int loadTypeMessageCommand = 0;

    public byte index;

    public boolean isBigTeam;

    public Vector broadcast_message;

    /**
     * Layout: type, noSpeaker, sprite id, name, content, goods count, cimelia count, the goods
     * entries, then the cimelia entries.
     */
    private void processBROADCAST_MESSAGE() {
        ChatMessage broadcast = new ChatMessage();

        broadcast.type = readBuffer.getByte();
        broadcast.noSpeaker = readBuffer.getByte();
        broadcast.spriteId = readBuffer.getInt();
        broadcast.name = readBuffer.getString();

        final String Content = repleaseName(readBuffer.getString());
        Log.i(broadcast.name, Content);
        final byte goodsCount = readBuffer.getByte();
        final byte cimeliaCount = readBuffer.getByte();
        // Negative counts are treated as zero, so no entries are read for that part.
        final byte goodsSize = goodsCount < 0 ? 0 : goodsCount;
        final byte cimeliaSize = cimeliaCount < 0 ? 0 : cimeliaCount;

        broadcast.initHightColorGoods(goodsSize, cimeliaSize);

        broadcast.goodsSize = goodsSize;
        broadcast.cimeliaSize = cimeliaSize;

        if (goodsSize > 0) {
            broadcast.color_ = new int[goodsSize];

            for (int i = 0; i < goodsSize; i++) {
                broadcast.goodsId[i] = readBuffer.getInt();
                // One byte between the goods id and the goods record is read and dropped.
                readBuffer.getByte();
                broadcast.goods[i] = functionReadRoleGoods(true);
                broadcast.HString[i] = broadcast.goods[i].name;
                broadcast.color[i] = broadcast.goods[i].color;
                // color_ is only set when the quality index falls inside QUALITYCOLOR; other
                // entries keep 0.
                if (broadcast.color[i] >= 0
                        && broadcast.color[i] < CommonConstants.QUALITYCOLOR.length) {
                    broadcast.color_[i] = CommonConstants.QUALITYCOLOR[broadcast.color[i]];
                }
            }
        }

        if (cimeliaSize > 0) {
            // Cimelia text and colours are stored after the goods ones, starting at index
            // goodsSize. With 2 goods and 1 cimelia, that entry goes to HString[2]. cimeliaType is
            // overwritten on each pass, so the last entry's type is the one kept.
            for (byte i = 0; i < cimeliaSize; i++) {
                broadcast.cimeliaType = readBuffer.getByte();
                broadcast.cimeliaRoleId[i] = readBuffer.getInt();
                broadcast.cimeliaGridId[i] = readBuffer.getInt();
                broadcast.HString[goodsSize + i] = readBuffer.getString();
                broadcast.color[goodsSize + i] = readBuffer.getByte();
            }
        }

        broadcast.stringColor = 0xff6000;

        broadcast.initMessage(Content);
        broadcast_message.addElement(broadcast);

        // The message is saved under its own channel and also under channel 0. Type 0 is saved
        // only once, so channel 0 never gets it twice.
        processChatMessageSave(broadcast.type, broadcast);
        if (broadcast.type != 0) {
            processChatMessageSave((byte) 0, broadcast);
        }
    }

    private void processBigTeamMessage() {
        this.isBigTeam = readBuffer.getBoolean();
    }

    private void processDelRoleQuestMessage() {
        roleQuestList.delRoleQuest(String
                .valueOf(readBuffer.getInt()));
        // Runs after the quest is removed, so the limited-time value no longer counts it.
        rushMinLimitedTaskTime();
    }

    /**
     * An index outside disableFunction is skipped, but its boolean is still read. A negative size
     * reads no pairs.
     */
    private void processFunction_dis_en_Message() {
        byte size;
        size = readBuffer.getByte();
        for (byte i = 0; i < size; i++) {
            byte index = readBuffer.getByte();
            boolean disabled = readBuffer.getBoolean();
            if (index >= 0 && index < Defaults.disableFunction.length) {
                Defaults.disableFunction[index] = disabled;
            }
        }
    }

    public boolean sendRequestHelpMessage(int id) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        return network.SendData(
                365, sendBuffer.toBuffer());
    }

    public void processHelpMessage() {
        setLoadingState(LOADINGBACK);

        loadTypeMessageCommand = 365;

        if (readBuffer.getByte() == 1) {
            // The new dialog is made a sub-dialog of the current one, if any, and then becomes the
            // current dialog.
            ActivityHelp nowDailog = ActivityHelp.getCurDailog();
            ActivityHelp help = new ActivityHelp(nowDailog, screen);
            help.initData(readBuffer);

            if (nowDailog != null) {
                nowDailog.setFocusSubDailog(help);
            }

            ActivityHelp.setCurDailog(help);
        } else {
            final String alert = readBuffer.getString();
            addmsg(alert);
        }
    }

    public boolean sendGetSelfhoodList(byte type) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        // The requested type is kept so the reply can be matched to it.
        selfhoodType = type;
        return network.SendData(367,
                sendBuffer.toBuffer());
    }

    private void processNPC_FLAG_NAMES_UPDATE_MESSAGE() {
        final byte size = readBuffer.getByte();
        // A count of 0 or less keeps the previous names and reads nothing more.
        if (size <= 0) {
            addmsg("NPC标识更新出错！");
            return;
        }

        CommonConstants.NPC_FLAG_NAMES = new String[size];

        for (byte i = 0; i < size; i++) {
            CommonConstants.NPC_FLAG_NAMES[i] = readBuffer
                    .getString();
        }
    }

}
