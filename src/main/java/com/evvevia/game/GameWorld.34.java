package com.evvevia.game;
import com.evvevia.functionUI.AbstractLittleViewInGameUi;
import com.evvevia.functionUI.LITTLE_UI_TEAM;
import com.evvevia.functionUI.UI_GongNeng;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkill;
import com.evvevia.skill.RoleSkillList;
import com.evvevia.sprite.GUser;
import com.evvevia.ui.GameUi;
import com.evvevia.user.TeamRole;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GameWorld {
    public Vector UpString;
    public final String[] atrrbuiteStringFightName;
    public Vector EMAIL_RECEIVE_list;
    boolean EMAIL_RECEIVE_is_updata_list;
    public static byte ONLOADING = 1;
    public static byte LOADINGBACK = 2;
    public static int loadTypeMessageCommand = 0;
    public Pack pack;
    public GUser user;
    public RoleSkillList roleSkillList;
    public int[] EMAIL_RECEIVE_ID;
    public boolean[] EMAIL_RECEIVE_ISLOCK;
    public boolean[] EMAIL_RECEIVE_ISREADED;
    public String[] EMAIL_TIME;
    public int EMAIL_READ_ID;
    boolean EMAIL_NEW_has;
    public TagString tagStr;
    private int sysMessageWidth;

    public String[][] StringFightAtrrbuite;
    public int[][] StringFightAtrrbuiteColor;

    public GameScreen screen;
    public TcpNetwork network;
    public IoBuffer sendBuffer;
    public IoBuffer readBuffer;

    private void autoSetUpStringMaxTick() {
        // The more messages are waiting, the shorter each one stays: 3 ticks above five, 5 ticks
        // for three to five, and 10 otherwise.
        if (UpString.size() > 5) {
            upStringMaxTick = 3;
        } else if (UpString.size() > 2) {
            upStringMaxTick = 5;
        } else {
            upStringMaxTick = 10;
        }
    }

    public void clearAllUpString() {
        UpString.removeAllElements();
        UpStringFlag = false;
        UpStringTickTime = 0;
    }

    public void setUpString(String str) {
        // Resetting the tick gives the new text its full display time.
        upString = str;
        UpStringFlag = true;
        UpStringTickTime = 0;
    }

    public String getAtrrbuiteString(byte index, byte index1) {
        return "";
    }

    public void funcRefreshAtrrbuiteFight() {
        StringFightAtrrbuite = new String[atrrbuiteStringFightName.length][2];
        StringFightAtrrbuiteColor = new int[atrrbuiteStringFightName.length][2];
        // For rows 0 to 4, the row index is also the attribute index.
        for (byte i = 0; i < 5; i++) {
            setFightAttrbuite(i, i);
        }
        // Jobs below 2 show physical stats and the rest show magic stats. Rows 6 and 10 to 18 are
        // the same for both.
        if (user.job < 2) {
            setFightAttrbuite(5, 17, 18);
            setFightAttrbuite(6, 13);
            setFightAttrbuite(7, 8);
            setFightAttrbuite(8, 16);
            setFightAttrbuite(9, 42);
            // These labels must be set after the setFightAttrbuite calls, because those calls
            // overwrite column 0 with the default names. At least 19 default names are needed.
            StringFightAtrrbuite[5][0] = "物伤：";
            StringFightAtrrbuite[7][0] = "物理暴击：";
            StringFightAtrrbuite[8][0] = "物理精准：";
            StringFightAtrrbuite[9][0] = "物理命中：";
        } else {
            setFightAttrbuite(5, 28, 29);
            setFightAttrbuite(6, 13);
            setFightAttrbuite(7, 11);
            setFightAttrbuite(8, 27);
            setFightAttrbuite(9, 43);
            StringFightAtrrbuite[5][0] = "法伤：";
            StringFightAtrrbuite[7][0] = "法术暴击：";
            StringFightAtrrbuite[8][0] = "法术精准：";
            StringFightAtrrbuite[9][0] = "法术命中：";
        }
        setFightAttrbuite(10, 9);
        setFightAttrbuite(11, 12);
        setFightAttrbuite(12, 40);
        setFightAttrbuite(13, 41);
        setFightAttrbuite(14, 26);
        setFightAttrbuite(15, 7);
        setFightAttrbuite(16, 10);
        setFightAttrbuite(17, 36);
        setFightAttrbuite(18, 38);
    }

    private void setFightAttrbuite(int index, int c) {
        // Only the first five rows append the bonus, in column 1 of AtrrbuiteHash, in brackets
        // after the base value. All rows colour the value by the bonus: colour 2 for negative, 1
        // for positive, 3 for zero.
        if (index < 5) {
            StringFightAtrrbuite[index][0] = atrrbuiteStringFightName[index];
            StringFightAtrrbuiteColor[index][0] = Defaults.StringFightAtrrbuiteColor[0];
            StringFightAtrrbuite[index][1] = FontUtils.getFloatString(user.AtrrbuiteHash[c][0],
                    CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1]);
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[0];
            if (user.AtrrbuiteHash[c][1] < 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[2];
                StringFightAtrrbuite[index][1] += "("
                        + (user.AtrrbuiteHash[c][1] > 0 ? "+" : "-")
                        + FontUtils.getFloatString(user.AtrrbuiteHash[c][1],
                        CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1])
                        + ")";
            } else if (user.AtrrbuiteHash[c][1] > 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[1];
                StringFightAtrrbuite[index][1] += "("
                        + (user.AtrrbuiteHash[c][1] > 0 ? "+" : "-")
                        + FontUtils.getFloatString(user.AtrrbuiteHash[c][1],
                        CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1])
                        + ")";
            } else {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[3];
            }
        } else {
            StringFightAtrrbuite[index][0] = atrrbuiteStringFightName[index];
            StringFightAtrrbuiteColor[index][0] = Defaults.StringFightAtrrbuiteColor[0];
            StringFightAtrrbuite[index][1] = FontUtils.getFloatString(user.AtrrbuiteHash[c][0],
                    CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1]);
            if (user.AtrrbuiteHash[c][1] < 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[2];
            } else if (user.AtrrbuiteHash[c][1] > 0) {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[1];
            } else {
                StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[3];
            }
        }
    }

    /**
     * Shows a range as "c--d". The colour follows only the bonus of c.
     */
    private void setFightAttrbuite(int index, int c, int d) {
        StringFightAtrrbuite[index][0] = atrrbuiteStringFightName[index];
        StringFightAtrrbuiteColor[index][0] = Defaults.StringFightAtrrbuiteColor[0];
        StringFightAtrrbuite[index][1] = FontUtils.getFloatString(user.AtrrbuiteHash[c][0],
                CommonConstants.SPRITE_PROP_VALUETYPE[c][0], CommonConstants.SPRITE_PROP_VALUETYPE[c][1]) + "--"
                + FontUtils.getFloatString(user.AtrrbuiteHash[d][0], CommonConstants.SPRITE_PROP_VALUETYPE[d][0],
                CommonConstants.SPRITE_PROP_VALUETYPE[d][1]);
        if (user.AtrrbuiteHash[c][1] < 0) {
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[2];
        } else if (user.AtrrbuiteHash[c][1] > 0) {
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[1];
        } else {
            StringFightAtrrbuiteColor[index][1] = Defaults.StringFightAtrrbuiteColor[3];
        }
    }

    public void funcRefreshAtrrbuite() {
        funcRefreshAtrrbuiteFight();
        screen.AtrributeFlash = new String[]{
                user.shenHao, user.title, user.bangPaiName, user.PeiOu
        };
    }

    public byte getShowEquipmentIntroIndex() {
        byte leng = 0;
        // Returns the longest of up to three intro columns minus one. For example, column lengths
        // 4, 6 and 5 give 5. It returns -1 when goodsIntro has no rows or more than three.
        if (goodsIntro.length == 1) {
            leng = (byte) goodsIntro[0].length;
        } else if (goodsIntro.length == 2) {
            if (goodsIntro[0].length > goodsIntro[1].length) {
                leng = (byte) goodsIntro[0].length;
            } else {
                leng = (byte) goodsIntro[1].length;
            }
        } else if (goodsIntro.length == 3) {
            if (goodsIntro[0].length > goodsIntro[1].length) {
                leng = (byte) goodsIntro[0].length;
            } else {
                leng = (byte) goodsIntro[1].length;
            }
            if (leng < goodsIntro[2].length) {
                leng = (byte) goodsIntro[2].length;
            }
        }
        return (byte) (leng - 1);

    }

    public Hashtable iconHash;
    public Hashtable ChengHaoImg;

    public String[] playerListName;
    public short[] playerListGrade;
    public byte[] playerListJob;
    public byte[] playerListRelation;
    public int[] playerListIntID;
    public int SysMessageScrossTick;
    public String SysMessage;
    /**
     * Only queue 0 of scrossMessage feeds this ticker. A finished message is replaced at once by
     * the next queued one, or SysMessage goes back to null when the queue is empty.
     */
    private void processCrosMessage() {
        if (SysMessage == null) {
            if (scrossMessage[0].size() > 0) {
                ChatMessage tempMessage = (ChatMessage) scrossMessage[0].elementAt(0);// 队列中 移除
                SysMessage = tempMessage.finalMessage;
                sysMessageWidth = FontUtils.getStringWidth(SysMessage);
                scrossMessage[0].removeElementAt(0);
                SysMessageScrossTick = 0;
                return;
            }
        } else {
            // Each tick scrolls the message 10 px, and it ends once it has moved its own width
            // plus the screen width. For example, a width of 200 and UI_W of 240 give 44 ticks
            // before the next message is taken.
            if ((SysMessageScrossTick * 10) < (sysMessageWidth + Defaults.UI_W)) {
                SysMessageScrossTick++;
                return;
            } else {
                if (scrossMessage[0].size() > 0) {
                    ChatMessage tempMessage = (ChatMessage) scrossMessage[0].elementAt(0);// 队列中 移除
                    SysMessage = tempMessage.finalMessage;
                    sysMessageWidth = FontUtils.getStringWidth(SysMessage);
                    scrossMessage[0].removeElementAt(0);
                    SysMessageScrossTick = 0;
                    return;
                } else {
                    SysMessage = null;
                    return;
                }
            }
        }
    }

    public Hashtable quickIconH;
    public Hashtable teamList;
    public Vector[] scrossMessage;
    public Vector[] chatVector;
    public int[] chatVectorSize;

    public GUser viewUser;
    public String[][] goodsIntro;
    // ================ui 提示=======================
    public boolean UpStringFlag;
    public int UpStringTickTime;
    public int upStringMaxTick;
    public String upString;

    public boolean isBigTeam;

    private void initChatVector() {
        int i = 0;
        // Eight chat channels, each sized from chatVectorSize and growing one slot at a time, plus
        // two scroll queues.
        for (i = 0; i < 8; i++) {
            chatVector[i] = new Vector(chatVectorSize[i], 1);
        }
        for (i = 0; i < 2; i++) {
            scrossMessage[i] = new Vector(8, 1);
        }
    }

    public short[] getViewPlayerOutfitIconId() {
        short[] iconId;
        byte num = 0;
        byte i = 0;
        for (i = 0; i < 14; i++) {
            if (viewUser.outFitOn[i] != null) {
                num++;
            }
        }
        iconId = new short[num];
        num = 0;
        for (i = 0; i < 14; i++) {
            if (viewUser.outFitOn[i] != null) {
                iconId[num] = viewUser.outFitOn[i].iconId;
                num++;
            }
        }
        return iconId;
    }

    public short[] getOutFitOnIconId() {
        byte num = 0;
        byte i = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                num++;
            }
        }
        short[] tempOn = new short[num];
        num = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                tempOn[num] = user.outFitOn[i].iconId;
                num++;
            }
        }
        return tempOn;
    }

    public short[] getAllOutFitIconId() {
        short[] iconId = null;
        short[] temp = pack.getGoodsIcon((byte) 0);
        byte num = 0;
        byte i = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                num++;
            }
        }
        short[] tempOn = new short[num];
        num = 0;
        for (i = 0; i < 14; i++) {
            if (user.outFitOn[i] != null) {
                tempOn[num] = user.outFitOn[i].iconId;
                num++;
            }
        }
        // The result is null only when the pack has no icons and nothing is worn. With both
        // present, pack icons come first, then worn ones.
        if (temp != null || num > 0) {
            if (temp != null && num > 0) {
                iconId = new short[temp.length + num];
                System.arraycopy(temp, 0, iconId, 0, temp.length);
                System.arraycopy(tempOn, 0, iconId, temp.length, num);
            } else if (temp != null) {
                // With nothing worn, the pack's own array is returned as is, not a copy.
                iconId = temp;
            } else if (num > 0) {
                iconId = new short[num];
                System.arraycopy(tempOn, 0, iconId, 0, num);
            }
        }
        return iconId;
    }

    public void getOneGoodIcon(byte type, short iconId) {
        short[] iconIdList = new short[1];
        iconIdList[0] = iconId;
        getGoodsIcon(type, iconIdList, true);
    }

    public void getIcon(byte type, short[] iconIdList, byte hashType) {
        getGoodsIcon(type, iconIdList, true);
    }

    public void getGoodsIcon(byte type, short[] iconIdList, boolean goodOrQuickUse) {
        if (iconIdList != null) {
            // True fills iconHash and false fills quickIconH. A null id list changes neither.
            if (goodOrQuickUse) {
                iconHash = GUtils.pngGroupData[GUtils.getIconRealType(type)].getImageMap(
                        Utils.getTaxisId(iconIdList), iconHash);
            } else {
                quickIconH = GUtils.pngGroupData[GUtils.getIconRealType(type)].getImageMap(
                        Utils.getTaxisId(iconIdList), quickIconH);
            }
        }

    }

    public void getOneIntroGoodIcon(int type, int id) {
        short[] iconIdList = new short[1];
        iconIdList[0] = (short) id;
        iconHash = GUtils.pngGroupData[GUtils.getIconRealType((byte) type)].getImageMap(Utils.getTaxisId(iconIdList),
                iconHash);
    }

    private void getFabaoIcon(short[] iconIdList) {
        FaBao.faboIconH = GUtils.pngGroupData[GUtils.getIconRealType((byte) 6)].getImageMap(
                Utils.getTaxisId(iconIdList), FaBao.faboIconH);
    }

    public void getChengHaoIcon(int id) {
        short[] iconIdList = new short[1];
        iconIdList[0] = (short) id;
        ChengHaoImg = GUtils.pngGroupData[GUtils.getIconRealType((byte) 7)].getImageMap(
                Utils.getTaxisId(iconIdList), ChengHaoImg);
    }

    public void refreshSkillList() {
        roleSkillList = null;
        // The skill count is cast to byte, so more than 127 skills would wrap, and a negative
        // value would skip the whole list.
        byte len = (byte) user.onSkillList.size();
        if (len > 0) {
            int[][] listS = new int[len][2];
            byte i = 0;
            for (Enumeration e = user.onSkillList.elements(); e.hasMoreElements();) {
                RoleSkill tempSkill = (RoleSkill) e.nextElement();
                listS[i][0] = tempSkill.limitLevel;
                listS[i][1] = tempSkill.id;
                i++;
            }
            // 按限制等级插入排序
            for (byte j = 1; j < len; j++) {
                int temp = listS[j][0];
                int temp1 = listS[j][1];

                int k = j;
                while (listS[k - 1][0] > temp) {
                    listS[k][0] = listS[k - 1][0];
                    listS[k][1] = listS[k - 1][1];
                    k--;
                    // k starts at j >= 1, so listS[k - 1] is read only while k >= 1. This break
                    // stops the scan before index -1.
                    if (k <= 0) {
                        break;
                    }
                }
                listS[k][0] = temp;
                listS[k][1] = temp1;
            }
            roleSkillList = new RoleSkillList();
            roleSkillList.init(len);
            for (i = 0; i < len; i++) {
                // Skills are fetched again by the decimal string of their id, which is how
                // onSkillList is keyed.
                RoleSkill tempSkill = (RoleSkill) user.onSkillList.get(String.valueOf(listS[i][1]));
                roleSkillList.name[i] = tempSkill.name;
                roleSkillList.type[i] = 0;
                // Action types above 1 are clamped to 1.
                roleSkillList.actTionType[i] = tempSkill.actionType > 1 ? 1 : tempSkill.actionType;
                roleSkillList.iconId[i] = tempSkill.iconId;
                roleSkillList.level[i][0] = tempSkill.level;
                roleSkillList.level[i][1] = tempSkill.maxLevel;
                roleSkillList.id[i] = tempSkill.id;
            }
            roleSkillList.setIconList();
        }

    }

    public void refreshTeamList() {
        GameScreen screen = this.screen;
        GameUi ugn = screen.getUiById(8);
        if (ugn != null) {
            byte len = (byte) teamList.size();
            clearPlayerList();
            // The row count is the team size: len - 1 other members plus one trailing "leave" row.
            // The current user is never listed. A team of one leaves the list cleared.
            if (len > 1) {
                initPlayerList(len);
                byte i = 0;
                // The first pass puts the leader at the top. If the user is the leader, no leader
                // row is written.
                for (Enumeration e = teamList.elements(); e.hasMoreElements();) {
                    TeamRole temp = (TeamRole) e.nextElement();
                    if (temp.id != user.intId && temp.leader == 1) {
                        int leaderIndex = i;
                        playerListName[leaderIndex] = temp.name;
                        playerListGrade[leaderIndex] = temp.grade;
                        playerListJob[leaderIndex] = temp.job;
                        playerListRelation[leaderIndex] = temp.leader;
                        playerListIntID[leaderIndex] = temp.id;
                        i++;
                    }
                }
                // The second pass continues from i, so the other members follow the leader in
                // enumeration order.
                for (Enumeration e = teamList.elements(); e.hasMoreElements();) {
                    TeamRole temp = (TeamRole) e.nextElement();
                    if (temp.id != user.intId && temp.leader != 1) {
                        playerListName[i] = temp.name;
                        playerListGrade[i] = temp.grade;
                        playerListJob[i] = temp.job;
                        playerListRelation[i] = temp.leader;
                        playerListIntID[i] = temp.id;
                        i++;
                    }
                }
                // The last row is the leave-team entry. Grade, job and relation are set to -1 to
                // mark it, and playerListIntID is left unset.
                playerListName[i] = "离开" + (isBigTeam ? "团队" : "队伍");
                playerListGrade[i] = -1;
                playerListJob[i] = -1;
                playerListRelation[i] = -1;
            }
            AbstractLittleViewInGameUi lgui = ((UI_GongNeng) ugn).getLittleUi();
            if (lgui != null && lgui instanceof LITTLE_UI_TEAM) {
                ((LITTLE_UI_TEAM) lgui).refreshMe();
            }
            if (screen.ui2 != null) {
                if (playerListName == null) {
                }
            }
        }
    }

    public short getQuickUserIconId(byte type, int id) {
        short iconId = -1;
        // Type 2 uses the item in worn slot 4, type 1 a drug and type 0 a skill. The result stays
        // -1 when the slot is empty or the type is unknown.
        if (type == 2) {
            if (user.outFitOn[4] != null) {
                iconId = user.outFitOn[4].iconId;
            }
        } else if (type == 1) {
            iconId = pack.getDrugIconIdByDrugId(id);
        } else if (type == 0) {
            iconId = ((RoleSkill) user.onSkillList.get(String.valueOf(id))).iconId;
        }
        return iconId;
    }

    public boolean sendDebug(byte flag, byte type, int id) {
        // Payload is flag byte, type byte and int id, sent as command 208.
        sendBuffer.clearSend();
        sendBuffer.putByte(flag);
        sendBuffer.putByte(type);
        sendBuffer.putInt(id);
        return network.SendData(208, sendBuffer.toBuffer());
    }

    public boolean send_EMAIL_RECEIVE() {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(209, sendBuffer.toBuffer());
    }

    private void process_EMAIL_RECEIVE() {
        try {
            setLoadingState(LOADINGBACK);
            EMAIL_RECEIVE_list.removeAllElements();
            screen.releaseEmail();
            // Wire order per mail: int id, byte colour, text, time, lock flag, read flag. The
            // parallel arrays share index i with EMAIL_RECEIVE_list.
            short size = readBuffer.getShort();
            // An empty or negative count leaves the list empty and keeps the old arrays. It also
            // leaves loadTypeMessageCommand unchanged.
            if (size > 0) {
                screen.EMAIL_RECEIVE_state1_title = new String[size];
                EMAIL_RECEIVE_ID = new int[size];
                EMAIL_RECEIVE_ISLOCK = new boolean[size];
                EMAIL_RECEIVE_ISREADED = new boolean[size];
                EMAIL_TIME = new String[size];
                for (int i = 0; i < size; i++) {
                    OneRow_EMAIL_RECEIVE tmp = new OneRow_EMAIL_RECEIVE();
                    tmp.id = readBuffer.getInt();
                    EMAIL_RECEIVE_ID[i] = tmp.id;
                    tmp.text_color = readBuffer.getByte();
                    tmp.text = readBuffer.getString();
                    screen.EMAIL_RECEIVE_state1_title[i] = tmp.text;
                    tmp.time = readBuffer.getString();
                    EMAIL_TIME[i] = tmp.time;
                    tmp.isLock = readBuffer.getBoolean();
                    EMAIL_RECEIVE_ISLOCK[i] = tmp.isLock;
                    tmp.isReaded = readBuffer.getBoolean();
                    EMAIL_RECEIVE_ISREADED[i] = tmp.isReaded;
                    EMAIL_RECEIVE_list.addElement(tmp);
                }
                EMAIL_RECEIVE_is_updata_list = true;

                EMAIL_NEW_has = false;
                loadTypeMessageCommand = 209;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean send_EMAIL_READ(int id, int focus) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(id);
        // This keeps the list position passed as focus, not the mail id sent to the server.
        EMAIL_READ_ID = focus;
        return network.SendData(210, sendBuffer.toBuffer());
    }

    private void process_EMAIL_READ() {
        setLoadingState(LOADINGBACK);
        byte flag = readBuffer.getByte();
        // Flag 1 carries the sender and body. Any other flag carries a message string for addmsg.
        if (flag == (byte) 1) {
            screen.EMAIL_RECEIVE_state1_name = readBuffer.getString();
            screen.EMAIL_RECEIVE_state1_content = readBuffer.getString();
            if (screen.EMAIL_RECEIVE_state1_name.equals("系统")) {
                // Mail from "系统" is wrapped into a TagString 10 px narrower than the screen.
                tagStr = new TagString(screen.EMAIL_RECEIVE_state1_content, 16777215,
                        (short) (Defaults.UI_W - 10));
            }
        } else {
            String msg = readBuffer.getString();
            addmsg(msg);
        }
        loadTypeMessageCommand = 210;
    }
}
