package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.genius.GGeniusData;
import com.evvevia.goods.RoleGoods;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkill;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.TeamRole;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Utils;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 游戏世界
 */
public class GameWorld
{
    // 枚举 是否正在加载
    public static byte NOLOADING = 0;
    public static byte LOADINGBACK = 2;

    // TCP 网络
    public TcpNetwork network;

    public GameScreen screen;

    // 待掷骰物品列表
    Vector RoleGoodsRoll;
    // 显示介绍
    public boolean showIntro;

    // 技能相关信息
    public String magicGeniusSelect;
    public byte showEquipmentIntroIndexMax;
    byte sampling;
    public Vector skillDetialIntro, skillDetialColor;

    // 前台通告消息
    public Vector frontAlertVector, tempFrontAlertV;
    // 首次进入游戏
    public TagString tagStrAlert;

    // 主角人物
    public GUser user;
    // 背包
    public Pack pack;
    // 1 排列 快捷键
    public QuickAction[] quickUse1;
    // 队伍
    public Hashtable teamList;
    public boolean isBigTeam;

    // 发送缓存
    public IoBuffer sendBuffer;
    // 读取缓存
    public IoBuffer readBuffer;

    /**
     * skillDetialIntro and skillDetialColor are parallel lists and must always grow together.
     */
    public void addSkillDetial(String s, int color)
    {
        skillDetialIntro.addElement(s);
        skillDetialColor.addElement(new Integer(color));
    }

    public void addFirstTimeInGame(byte index)
    {
    }

    public void addFirstTimeInGame(int index, String info)
    {
        FrontAlertMessage messageItem = new FrontAlertMessage();

        messageItem.alert = info;
        messageItem.type = 4;
        messageItem.id = index;

        tempFrontAlertV.addElement(messageItem);
        // The alert text wraps to the UI width minus 30.
        tagStrAlert = new TagString(info, 0xffffff, (short) (Defaults.UI_W - 30));
    }

    //【速度采样】
    private void processSPRITE_SPEED_MESSAGE()
    {
        sampling = 1;
    }

    public boolean sendSPRITE_SPEED_MESSAGE(byte speed)
    {
        sendBuffer.clearSend();

        sendBuffer.putByte(speed);
        // The client clock and the current speed are sent with each sample.
        sendBuffer.putLong(Utils.getTime());
        sendBuffer.putInt(user.speed);

        // sampling becomes 1 when the server asks for a sample and returns to 0 once one is sent.
        sampling = 0;

        return network.SendData(262, sendBuffer.toBuffer());
    }

    private void processUpdateNationHonorMessage()
    {
        int totalNationHonor = readBuffer.getInt();
        short addNationHonor = readBuffer.getShort();
        String mes;

        // Only a positive change counts as a gain. Zero is reported as a loss of 0.
        if (addNationHonor > 0)
            mes = "您获得了" + addNationHonor + "点国家功勋。";
        else
            mes = "您损失了" + (-addNationHonor) + "点国家功勋。";

        user.nationHonor = totalNationHonor;
        addChatSystemMessage(mes);
    }

    private void processUpdateGangHonorMessage()
    {
        int totalGangHonor = readBuffer.getInt();
        short addGangHonor = readBuffer.getShort();
        String mes;

        if (addGangHonor > 0)
            mes = "您获得了" + addGangHonor + "点帮派贡献度。";
        else
            mes = "您损失了" + (-addGangHonor) + "点帮派贡献度。";

        user.gangHonor = totalGangHonor;
        addChatSystemMessage(mes);
    }

    //【更新自己的经验】
    private void processUpdateExpMessage()
    {
        int currentlExp = readBuffer.getInt();
        int addExp = readBuffer.getInt();
        boolean isLevelUp = readBuffer.getBoolean();

        // Without a level-up, the gain is shown before exp is updated. With a level-up, it is
        // shown only after the new grade is read.
        if (!isLevelUp)
        {
            user.setExpUp(addExp, user.mapX, user.mapY);
        }

        user.exp = currentlExp;
        if (isLevelUp)
        {
            // These fields are sent only on level-up and must be read in this order, right after
            // the flag.
            user.grade = readBuffer.getShort();
            user.nextExp = readBuffer.getInt();
            user.attr_baseHP = user.maxHp = readBuffer.getInt();
            user.attr_baseMP = user.maxMp = readBuffer.getInt();
            user.canUsedPoint = (short) readBuffer.getUnsignedByte();

            // 触发对自己的经验显示
            user.setExpUp(addExp, user.mapX, user.mapY);
            // 触发升级动画
            memRoleUP((byte) -1, -1, user.grade, user.mapX, (short) (user.mapY - (user.by2 - user.by1)));

            // 清理经验档次
            screen.df.clearExpState();
        }
    }

    //【设置快捷键返回】
    private void processChangeQuickUseMessage()
    {
        byte len;
        setLoadingState(NOLOADING);

        // len first holds the status (0 = success) and is then reused as the count of changed
        // slots.
        len = readBuffer.getByte();// 0成功
        if (len == 0)
        {
            getOrSetQuickUse(false);
            len = readBuffer.getByte();

            byte pos;
            for (byte i = 0; i < len; i++)
            {
                pos = readBuffer.getByte();
                // pos comes from the server and is used directly as an index, so it must be inside
                // quickUse1.
                quickUse1[pos] = readRoleQuickAction(pos, false);
            }
            functionGetQuickUseIcon(false);
            getOrSetQuickUse(true);

            addmsg("设置成功");
        }

        screen.df.refreshQuick123();
        // The state is set to 10 whether or not the change succeeded.
        setState((byte) 10);
    }

    //【加点返回】
    private void processMagicGeniusChangeMessage()
    {
        // This reply sets LOADINGBACK, whereas the other replies here set NOLOADING.
        setLoadingState(LOADINGBACK);

        byte type = readBuffer.getByte();
        byte state = readBuffer.getByte(); // 0 失败 1成功 >1 等级

        // Type is compared unsigned. 0 answers a single point added to magicGeniusSelect, and 1
        // answers a batch of skill changes.
        if ((type & 0xff) == 0)
        {
            if (state > 0)
            {
                // Any positive state spends one point. State 1 means the skill was just learned at
                // level 1, and a larger state is the new level of a skill already in onSkillList.
                user.canUsedPoint--;
                if (state == 1)
                {
                    // id 和等级
                    GGeniusData gd = user.geniusTree.getGeniusData(magicGeniusSelect);
                    RoleSkill temp = new RoleSkill();

                    temp.id = Short.parseShort(magicGeniusSelect);
                    temp.stringId = magicGeniusSelect;
                    temp.actionType = readBuffer.getByte(); // 0 主动 1被动

                    temp.iconId = gd.iconImageId;
                    temp.name = gd.name;
                    temp.maxLevel = gd.maxPoint;

                    // Only active skills (actionType 0) are added to the pack. Passive skills live
                    // only in onSkillList.
                    if (temp.actionType == 0)
                        pack.addSkill(temp.id);

                    temp.level = state;
                    user.onSkillList.put(temp.stringId, temp);
                }
                else
                {
                    ((RoleSkill) user.onSkillList.get(magicGeniusSelect)).level = state;
                }
            }
            else
            {
                addmsg("不能加点!");
            }
        }
        else if ((type & 0xff) == 1)
        {
            if (state == 1)
            {
                byte size = readBuffer.getByte();
                byte flag;
                short skillId;

                for (byte i = 0; i < size; i++)
                {
                    // The number of bytes that follow depends on the flag. Flag 0 reads actionType
                    // and level, flag 1 reads only the level, and flag 2 reads nothing. Changing
                    // any branch shifts every later record.
                    flag = readBuffer.getByte(); // 0 新 1 等级 2 删除
                    skillId = readBuffer.getShort();

                    if (flag == 0)
                    {
                        GGeniusData gd = user.geniusTree.getGeniusData(String.valueOf(skillId));
                        RoleSkill temp = new RoleSkill();

                        temp.id = Short.parseShort(String.valueOf(skillId));
                        temp.stringId = String.valueOf(skillId);
                        temp.actionType = readBuffer.getByte(); // 0 主动 1被动

                        temp.iconId = gd.iconImageId;
                        temp.name = gd.name;
                        temp.maxLevel = gd.maxPoint;

                        if (temp.actionType == 0)
                            pack.addSkill(temp.id);

                        temp.level = readBuffer.getByte();
                        user.onSkillList.put(temp.stringId, temp);
                    }
                    else if (flag == 1)
                    {
                        ((RoleSkill) user.onSkillList.get(String.valueOf(skillId))).level = readBuffer.getByte();
                    }
                    else if (flag == 2)
                    {
                        pack.delSkill(skillId);
                        user.onSkillList.remove(String.valueOf(skillId));
                    }
                }
                // A successful batch leaves no unspent points.
                user.canUsedPoint = 0;
            }
            else
            {
                addmsg(readBuffer.getString());
            }
        }
    }

    private void processSkillDetail()
    {
        byte actionType = readBuffer.getByte(); // 0主动 1被动

        GGeniusData temp = (GGeniusData) user.geniusTree.geniusDatas.get(magicGeniusSelect);
        byte size;
        if (temp != null)
        {
            // The number of prerequisites comes from the genius tree, not the message. It is 0
            // when the tree has no data for this id.
            size = (temp.parentList != null) ? (byte) temp.parentList.size() : 0;
        }
        else
            size = 0;

        // Both vectors are cleared together so that a text line and its colour share the same
        // index.
        skillDetialIntro.removeAllElements();
        skillDetialColor.removeAllElements();

        String s = readBuffer.getString();
        addSkillDetial(s, Defaults.IntroColor[0]); // 描述

        addSkillDetial("当前等级:" + readBuffer.getByte(), Defaults.IntroColor[4]); // 当前等级

        int colorS;
        String mpHp;

        if (temp != null)
        {
            addSkillDetial("总等级：" + temp.maxPoint, Defaults.IntroColor[4]); // 总等级
            RoleSkill skill = (RoleSkill) user.onSkillList.get(temp.id);

            if(skill == null)
            {
                if (user.grade < temp.levelLimit)
                    addSkillDetial("需要等级:" + temp.levelLimit, Defaults.IntroColor[1]);
                else
                    addSkillDetial("需要等级：" + temp.levelLimit, Defaults.IntroColor[0]);
            }
        }
        else
        {
            RoleSkill skill = (RoleSkill) user.onSkillList.get(magicGeniusSelect);
            if (skill != null)
                addSkillDetial("总等级：" + (skill.maxLevel & 0xff), Defaults.IntroColor[4]); // 总等级
        }

        if (size > 0)
        {
            for (byte i = 0; i < size; i++)
            {
                RoleSkill skill = (RoleSkill) user.onSkillList.get(((GGeniusData) temp.parentList.elementAt(i)).id);

                if (skill != null)
                    colorS = Defaults.IntroColor[0];
                else
                    colorS = Defaults.IntroColor[1];

                addSkillDetial("需要：" + ((GGeniusData) temp.parentList.elementAt(i)).name, colorS);
            }
        }

        byte outfitLimitsize = readBuffer.getByte();

        if (outfitLimitsize > 0)
        {
            String outfitLimitS = "";
            byte[] outfit = new byte[outfitLimitsize];
            for(byte xi = 0; xi < outfitLimitsize; xi++)
            {
                outfit[xi] = readBuffer.getByte();
                // Each weapon-type byte is used directly as an index into WEAPONTYPE_NAMES, so it
                // must be non-negative and in range.
                outfitLimitS = outfitLimitS + " " + CommonConstants.WEAPONTYPE_NAMES[outfit[xi]];
            }
            addSkillDetial("需要武器：" + outfitLimitS, Defaults.IntroColor[0]);
        }

        // 属性 自身
        int[] info = new int[4];

        // Range is masked to 0–255. Cast time is read signed, so a byte above 127 turns negative
        // and is shown as instant.
        info[0] = readBuffer.getByte() & 0xff; // 距离
        info[1] = readBuffer.getByte(); // 吟唱
        // The cooldown arrives in tenths of a second, and integer division truncates it to whole
        // seconds. For example, 25 becomes 2, and any value under 10 shows no cooldown text.
        info[2] = readBuffer.getShort() / 10; // 冷却
        short ump = readBuffer.getShort();
        short uhp = readBuffer.getShort();

        // When neither cost is positive, the text falls through to the HP form (for example
        // "0生命"), so mpHp is never empty after this block.
        if (ump > 0 && uhp > 0)
        {
            mpHp = ump + "法力" + "          " + uhp + "生命";
        }
        else if (ump > 0)
        {
            mpHp = ump + "法力";
        }
        else
        {
            mpHp = uhp + "生命";
        }

        // info[3]是否有消耗

        if (actionType == 0)
        {
            if (!mpHp.equals("") && info[0] > 0)
            {
                addSkillDetial(mpHp + "          " + info[0] + "尺", Defaults.IntroColor[0]);
            }
            else if (!mpHp.equals(""))
            {
                addSkillDetial(mpHp, Defaults.IntroColor[0]);
            }
            else if (info[0] > 0)
            {
                addSkillDetial(info[0] + "尺", Defaults.IntroColor[0]);
            }

            addSkillDetial((info[1] > 0 ? FontUtils.getFloatString(info[1], 1) + "秒吟唱" : "瞬发") +
                    (info[2] > 0 ? "          " + info[2] + "秒冷却" : ""), Defaults.IntroColor[0]);
        }
        else
        {
            addSkillDetial("被动技能", Defaults.IntroColor[2]); // 被动
        }

        size = readBuffer.getByte(); // 效果
        if (size > 0)
        {
            addSkillDetial("技能效果：", Defaults.IntroColor[0]); // 效果

            for (int i = 0; i < size; i++)
            {
                mpHp = readBuffer.getString();
                addSkillDetial(mpHp, Defaults.IntroColor[3]);
            }
        }

        // A negative value means there is no next level, and the server then sends no fields for
        // it. The reads inside this block must stay in step with that.
        byte nextLevel = readBuffer.getByte();
        // 后一级
        if (nextLevel >= 0)
        {
            addSkillDetial("下一等级:" + nextLevel, Defaults.IntroColor[4]); // 下一等级
            int levelLimit;
            if (temp != null)
            {
                RoleSkill skill = (RoleSkill) user.onSkillList.get(temp.id);
                if (skill != null)
                {
                    // Each level already learned raises the requirement by two grades. For
                    // example, a levelLimit of 10 with the skill at level 3 gives 10 + (3 << 1) =
                    // 16.
                    levelLimit = temp.levelLimit + (skill.level << 1);
                    if (user.grade < levelLimit) colorS = Defaults.IntroColor[1];
                    else colorS = Defaults.IntroColor[0];
                    addSkillDetial("需要等级:" + levelLimit, colorS);
                }
                else
                {
                    if (user.grade < temp.levelLimit) colorS = Defaults.IntroColor[1];
                    else colorS = Defaults.IntroColor[0];
                    addSkillDetial("需要等级:" + temp.levelLimit, colorS);
                }
            }
            else
            {
                colorS = Defaults.IntroColor[0];
                // With no genius data, the required level is shown as one above the player's
                // current grade.
                addSkillDetial("需要等级:" + (user.grade + 1), colorS);
            }

            info[0] = readBuffer.getByte() & 0xff; // 距离
            info[1] = readBuffer.getByte(); // 吟唱
            info[2] = readBuffer.getShort() / 10; // 冷却

            ump = readBuffer.getShort();
            uhp = readBuffer.getShort();

            if (ump > 0 && uhp > 0)
            {
                // info[3] holds the cost of the next level, preferring MP when it is positive. The
                // cost, range and cast lines for the next level are only added when info[3] > 0.
                info[3] = ump;
                mpHp = ump + "法力" + "          " + uhp + "生命";
            }
            else if (ump > 0)
            {
                info[3] = ump;
                mpHp = ump + "法力";
            }
            else
            {
                info[3] = uhp;
                mpHp = uhp + "生命";
            }

            if (info[3] > 0)
            {
                if (!mpHp.equals("") && info[0] > 0)
                {
                    addSkillDetial(mpHp + "          " + info[0] + "尺", Defaults.IntroColor[0]);
                }
                else if (!mpHp.equals(""))
                {
                    addSkillDetial(mpHp, Defaults.IntroColor[0]);
                }
                else if (info[0] > 0)
                {
                    addSkillDetial(info[0] + "尺", Defaults.IntroColor[0]);
                }

                addSkillDetial((info[1] > 0 ? FontUtils.getFloatString(info[1], 1) + "秒吟唱" : "瞬发") +
                        (info[2] > 0 ? "          " + info[2] + "秒冷却" : ""), -1);
            }

            size = readBuffer.getByte(); // 效果
            if (size > 0)
            {
                addSkillDetial("技能效果：", Defaults.IntroColor[0]); // 效果

                for (int i = 0; i < size; i++)
                {
                    String s1 = readBuffer.getString();
                    addSkillDetial(s1, Defaults.IntroColor[3]);
                }
            }
        }

        showIntro = true;
        // Empty detail lists give -1 here. The value is the last valid index into
        // skillDetialIntro, cast to byte, so it stays correct only while the list holds at most
        // 128 lines.
        showEquipmentIntroIndexMax = (byte) (skillDetialIntro.size() - 1);
    }

    //【详细技能信息】
    private void processMagicGeniusDetailMessage()
    {
        setLoadingState(NOLOADING);

        if (readBuffer.getByte() == 1)
        {
            // The detail lists must be filled before the screen builds its view from them.
            processSkillDetail();// 先设好 数据
            screen.addSkillDetail(); // 再写屏幕的东西
        }
        else
        {
            addmsg("没有详细信息");
        }
    }

    //【邀请加入队伍】
    private void processTeamAddMemberMessage()
    {
        if (readBuffer.getByte() == 1)
        {
            FrontAlertMessage alert = new FrontAlertMessage();
            alert.alert = readBuffer.getString() + "邀请你加入队伍";
            alert.type = 58;
            alert.id = readBuffer.getInt();

            frontAlertVector.addElement(alert);
        }
        else
        {
            addmsg(readBuffer.getString());
        }
    }

    //【添加成员到队伍】
    private void processTeamAddMemberToTeamMessage()
    {
        isBigTeam = readBuffer.getBoolean();
        TeamRole tRole;
        byte size = readBuffer.getByte();
        int id;
        short imagId;
        for (byte i = 0; i < size; i++)
        {
            tRole = new TeamRole(user.objectDataId);
            id = readBuffer.getInt();
            tRole.id = id;
            tRole.hp = readBuffer.getInt();
            tRole.maxHp = readBuffer.getInt();
            tRole.mp = readBuffer.getInt();
            tRole.maxMp = readBuffer.getInt();
            tRole.grade = readBuffer.getShort();

            imagId = readBuffer.getShort();
            tRole.leader = readBuffer.getByte();
            tRole.job = readBuffer.getByte();
            tRole.sex = readBuffer.getByte();
            tRole.name = readBuffer.getString();

            // An image id of -1 selects the default image for the member's job and sex.
            if (imagId == -1)
                tRole.setImageData(CommonConstants.DEFAULT_POS_IMAGE[tRole.job][tRole.sex][0], 0);
            else
                tRole.setImageData(imagId, 0);

            // Members are keyed by the string form of their id, so a repeated id replaces the
            // earlier entry.
            teamList.put(String.valueOf(tRole.id), tRole);
        }

        refreshTeamList();
    }

    //【同步队伍信息】
    private void processTeamMemberInfoMessage()
    {
        byte size = readBuffer.getByte();

        int id, hp, maxHp, mp, maxMp;
        short grade;

        TeamRole tRole;

        for (byte i = 0; i < size; i++)
        {
            id = readBuffer.getInt();
            hp = readBuffer.getInt();
            maxHp = readBuffer.getInt();
            mp = readBuffer.getInt();
            maxMp = readBuffer.getInt();
            grade = readBuffer.getShort();

            // Records for unknown ids are still read in full, which keeps the buffer aligned, but
            // they are dropped.
            tRole = (TeamRole) teamList.get(String.valueOf(id));
            if (tRole != null)
            {
                tRole.hp = hp;
                tRole.maxHp = maxHp;
                tRole.mp = mp;
                tRole.maxMp = maxMp;
                tRole.grade = grade;
            }
        }
    }

    //【拒绝加入队伍】
    private void processTeamAcceptMemberMessage()
    {
        String name = readBuffer.getString();
        addmsg("很遗憾" + name + "拒绝了你的组队邀请！");
    }

    //【提升队长返回】
    private void processTeamChangeLeaderMessage()
    {
        setLoadingState(NOLOADING);

        // 把所有的 leader 设为 0
        TeamRole tRole;
        // Every leader flag is cleared first so that at most one member ends up as leader. If the
        // new id is not in the list, no one is marked.
        Enumeration em = teamList.elements();
        while (em.hasMoreElements())
        {
            ((TeamRole) em.nextElement()).leader = 0;
        }

        // 队长
        int id = readBuffer.getInt();
        tRole = (TeamRole) teamList.get(String.valueOf(id));
        if (tRole != null)
        {
            tRole.leader = 1;
        }

        refreshTeamList();
    }

    //【离开队伍】
    private void processTeamRemoveMemberMessage()
    {
        setLoadingState(NOLOADING);

        byte flag = readBuffer.getByte(); // 0 退出 1 开除

        int id = readBuffer.getInt();
        String sId = String.valueOf(id);
        TeamRole tRole = (TeamRole) teamList.get(sId);
        // An unknown id changes nothing and shows no message.
        if (tRole != null)
        {
            String name = tRole.name;

            if (flag == 1)
                addmsg(name + "被踢出队伍");
            else
                addmsg(name + "退出队伍");

            // If the player themself leaves, the whole list is dropped. If only one member remains
            // after a removal, the list is dropped as well.
            if (id == user.intId)
                teamList.clear();
            else
            {
                teamList.remove(String.valueOf(id));
                if (teamList.size() == 1)
                    teamList.clear();
            }

            refreshTeamList();
        }
    }

    //【队伍解散】
    private void processTeamDisBandMessage()
    {
        setLoadingState(NOLOADING);
        teamList.clear();
        refreshTeamList();

        addmsg("你所在的队伍已经解散！");
    }

    //【投掷任务物品的拾取权】
    private void processTeamDiceMessage()
    {
        String name = readBuffer.getString();
        int id = readBuffer.getInt();
        TeamRole tRole = (TeamRole) teamList.get(String.valueOf(id));
        if (tRole != null)
        {
            addmsg("掉落任务物品 " + name + " " + tRole.name + "投骰获胜获得该物品");
        }
    }

    //【队员形象变化】
    private void processTeamMemberHatMessage()
    {
        int id = readBuffer.getInt();
        short imagId = readBuffer.getShort();
        TeamRole tRole = (TeamRole) teamList.get(String.valueOf(id));
        if (tRole != null)
        {
            if (imagId == -1)
                tRole.setImageData(CommonConstants.DEFAULT_POS_IMAGE[tRole.job][tRole.sex][0], 0);
            else
                tRole.setImageData(imagId, 0);
        }
    }

    //【需要拾取物品】
    private void processTeamRollMessage()
    {
        int rollId = readBuffer.getInt();
        // The roll id is consumed even when no goods can be read, and in that case nothing is
        // queued or shown.
        RoleGoods rollGoods = functionReadRoleGoods(false);
        if (rollGoods != null)
        {
            getOneGoodIcon(rollGoods.type, rollGoods.iconId);
            RoleGoodsRoll.addElement(rollGoods);

            FrontAlertMessage alert = new FrontAlertMessage();
            alert.alert = "您是否需要这件物品？" + rollGoods.getName();
            // Alert type 0x48 carries the roll id, which sendRoleRollMessage sends back as the
            // answer.
            alert.type = 0x48;
            alert.id = rollId;

            frontAlertVector.addElement(alert);
        }
    }

    //【发送是否拾取物品】
    public boolean sendRoleRollMessage(int rollId, boolean flag)
    {
        sendBuffer.clearSend();

        sendBuffer.putInt(rollId);
        sendBuffer.putBoolean(flag);
        return network.SendData(72, sendBuffer.toBuffer());
    }
}
