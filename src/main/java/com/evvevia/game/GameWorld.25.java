package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.goods.GoodsPay;
import com.evvevia.goods.RoleMisc;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.CommonConstants;
import java.util.Vector;

public class GameWorld {
    /**
     * These are the loading states passed to setLoadingState.
     */
    public static byte NOLOADING = 0;
    public static byte ONLOADING = 1;
    public static byte LOADINGBACK = 2;
    /**
     * Static, so it is shared by every GameWorld. It holds the command whose reply last handed
     * control back.
     */
    public static int loadTypeMessageCommand = 0;
    public short[][] GoodsPayDescIconID;
    public long[][] GoodsPayMyMoney;
    public String[][] GoodsPayName;
    public int[][] GoodsPaySellMoney;
    public byte[][] GoodsPayType;
    public byte checkFaBaoSkillReset;
    public Pack pack;
    public GUser user;
    public int refrushFromType;
    public long ronglianMoney;
    public int nextMiscImgId;
    public int nextMiscId;
    public byte rate;
    public int money;
    public String unrealGoodsName;
    public short unrealGoodsLimitLevel;
    public boolean unrealGoodsisBind;
    public byte amalgamateType;
    public String ronglianAlert;
    public byte useHuBaoDan;
    private byte mainFaBaoPos;
    public boolean isStudySkill;
    public GoodsPay[] goodsPay;
    public int fabaoFromType;
    public byte npcOrMenuPay;
    public Vector frontAlertVector;
    public String worldAlertMessage;
    Vector commMenuV;
    public GameScreen screen;
    public TcpNetwork network;
    public IoBuffer sendBuffer;
    public IoBuffer readBuffer;

    public String[] setFaBaoDetail(FaBao fabao) {
        int size;
        if (fabao.currentSkillNum > 0) {
            size = fabao.currentSkillNum + 9;
        } else {
            size = 9;
        }
        // The detail has 9 fixed lines plus one per skill. For example, 3 skills give 12 entries.
        // A count of 0 or below gives 9.
        String[] Detial = new String[size];
        Detial[0] = "法宝名称：" + fabao.name;
        if (fabao.upGrade != 0) {
            Detial[0] = new StringBuilder(String.valueOf(Detial[0])).append(" +").append(fabao.upGrade).toString();
        }
        if (fabao.onBody) {
            Detial[0] = new StringBuilder(String.valueOf(Detial[0])).append("[装]").toString();
        }
        Detial[1] = "法宝等级：" + fabao.grade;
        // A canGrowup of 0 means the item can grow. Any other value shows it cannot.
        Detial[2] = new StringBuilder("品质：").append(FaBao.pinZhi[fabao.quility]).append(fabao.canGrowup == 0 ? "(可成长)" : "(不可成长)").toString();
        // A qianzhi of -1 means the potential is hidden. Other values index FaBao.qianli.
        if (fabao.qianzhi == -1) {
            Detial[3] = "潜力：隐藏";
        } else {
            Detial[3] = "潜力：" + FaBao.qianli[fabao.qianzhi];
        }
        Detial[4] = "下级经验：" + fabao.curExp + "/" + fabao.nextExp;
        Detial[5] = "五行属性：" + CommonConstants.WUXING_PROPERTY_NAMES[fabao.propetyId] + "+" + fabao.proprtyShuZhi;
        Detial[6] = "熔炼次数：" + fabao.rongLian[0] + "/" + fabao.rongLian[1];
        Detial[7] = "熟练度：" + fabao.specialized;
        Detial[8] = "强化等级：" + fabao.upGrade + "/" + fabao.allUpgrade;
        if (fabao.currentSkillNum > 0) {
            for (int c = 0; c < fabao.currentSkillNum; c++) {
                // A single skill gets an unnumbered label at index 9. With more skills the labels
                // are numbered from 1, so index 9 reads "法宝技能1".
                if (fabao.currentSkillNum == 1) {
                    Detial[9] = "法宝技能：" + fabao.skillLevel[c] + "级" + fabao.skillName[c];
                } else {
                    Detial[c + 9] = "法宝技能" + ((byte) (c + 1)) + "：" + fabao.skillLevel[c] + "级" + fabao.skillName[c];
                }
            }
            return Detial;
        }
        return Detial;
    }

    public boolean sendFaBaoRongLianMessage(byte pos1, byte pos2, byte pos3) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(pos1);
        this.sendBuffer.putByte(pos2);
        this.sendBuffer.putByte(pos3);
        return this.network.SendData(269, this.sendBuffer.toBuffer());
    }

    /**
     * On status 1 only the money is kept. Any other status shows the message and clears the
     * smelting panel.
     */
    private void processFaBaoRongLianMessage() {
        setLoadingState(NOLOADING);
        if (this.readBuffer.getByte() == 1) {
            this.ronglianMoney = this.readBuffer.getLong();
            // The message string is read and ignored so the whole reply is consumed.
            this.readBuffer.getString();
            return;
        }
        this.ronglianMoney = this.readBuffer.getLong();
        String message = this.readBuffer.getString();
        addmsg(message);
        this.screen.clearFaBaoRongLian();
    }

    public boolean sendFaBaoRongLianConfirm(byte pos1, byte pos2, byte pos3, byte pos4) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(pos1);
        this.sendBuffer.putByte(pos2);
        this.sendBuffer.putByte(pos3);
        this.sendBuffer.putByte(pos4);
        return this.network.SendData(384, this.sendBuffer.toBuffer());
    }

    public boolean sendBaoShiHeChengFangRu(int goodsId, int newGoodsId, byte hasAddNum, byte addNum) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putInt(goodsId);
        this.sendBuffer.putInt(newGoodsId);
        this.sendBuffer.putByte(hasAddNum);
        this.sendBuffer.putByte(addNum);
        return this.network.SendData(406, this.sendBuffer.toBuffer());
    }

    private void processBaoShiHeChengFangRu() {
        boolean bindDefault = true;
        setLoadingState(NOLOADING);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            this.nextMiscImgId = this.readBuffer.getInt();
            this.nextMiscId = this.readBuffer.getInt();
            this.rate = this.readBuffer.getByte();
            this.money = this.readBuffer.getInt();
            this.unrealGoodsName = this.readBuffer.getString();
            this.unrealGoodsLimitLevel = this.readBuffer.getShort();
            byte isBind = this.readBuffer.getByte();
            // Only a byte of 1 marks the item unbound. Any other value keeps the bound default.
            this.unrealGoodsisBind = isBind == 1 ? false : bindDefault;
            loadTypeMessageCommand = 406;
            this.screen.setNextMiscPos();
            return;
        }
        String message = this.readBuffer.getString();
        addmsg(message);
    }

    public boolean sendBaoShiHeCheng(int goodsId, byte hasAddNum, byte isHeCheng) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putInt(goodsId);
        this.sendBuffer.putByte(hasAddNum);
        this.sendBuffer.putByte(isHeCheng);
        // amalgamateType comes from the field, so it must be set before this call.
        this.sendBuffer.putByte(this.amalgamateType);
        return this.network.SendData(407, this.sendBuffer.toBuffer());
    }

    public void processBaoShiHeCheng() {
        byte state = this.readBuffer.getByte();
        // -1 queues a front alert tagged 407, and 2 only ends loading. Every other state refreshes
        // the panel and hands control back through LOADINGBACK.
        if (state == -1) {
            setLoadingState(NOLOADING);
            FrontAlertMessage result = new FrontAlertMessage();
            result.alert = this.readBuffer.getString();
            result.type = 407;
            this.frontAlertVector.addElement(result);
        } else if (state == 2) {
            setLoadingState(NOLOADING);
        } else {
            setLoadingState(LOADINGBACK);
            this.screen.releaseAllMisc();
            this.screen.updateBaoshiHeCheng();
            loadTypeMessageCommand = 407;
        }
    }

    /**
     * These are cleared before parsing so a failed smelt leaves no stale protection flag or alert.
     */
    private void processFaBaoRongLianResult() {
        this.useHuBaoDan = 0;
        this.ronglianAlert = "";
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            this.user.money = this.readBuffer.getLong();
            // This byte is read only to keep the fields that follow aligned.
            this.readBuffer.getByte();
            int c;
            // The reply holds three groups, each a count followed by that many (slot, count)
            // pairs. Every pair is read even when deleteMaterial ignores it, so the fields after
            // it stay aligned.
            for (int k = 0; k < 3; k++) {
                byte size = this.readBuffer.getByte();
                for (c = 0; c < size; c++) {
                    // Java evaluates arguments left to right, so the first byte read is the slot
                    // and the second is the new count.
                    deleteMaterial(this.readBuffer.getByte(), this.readBuffer.getByte());
                }
            }
            // This position is kept for sendUseHuBaoDan, which sends it back unchanged.
            this.mainFaBaoPos = this.readBuffer.getByte();
            FaBao fabao = ReadFaBaoFunctionRonglian();
            if (isFaBaoPos(this.mainFaBaoPos)) {
                this.pack.FabaoBlack[this.mainFaBaoPos] = fabao;
            }
            this.useHuBaoDan = this.readBuffer.getByte();
            this.ronglianAlert = this.readBuffer.getString();
            // Four slots, 0 to 3, are reset, including the fourth slot that
            // sendFaBaoRongLianConfirm sends.
            for (c = 0; c <= 3; c++) {
                this.screen.ronglianPos[c] = -1;
            }
            addmsg(this.ronglianAlert);
            this.refrushFromType = 3;
            this.screen.gameWorld.getFabaoPackFromPack = true;
            // After a successful smelt the FaBao pack is requested again so the client view
            // matches the server.
            this.screen.gameWorld.sendFaBaoPackMessage((byte) 0, this.screen.gameWorld.user.intId, -1);
        } else {
            this.ronglianAlert = this.readBuffer.getString();
            addmsg(this.ronglianAlert);
        }
        this.screen.clearFaBaoRongLian();
    }

    /**
     * The field order must match the server's record exactly, because every getter advances the
     * buffer.
     */
    private FaBao ReadFaBaoFunctionRonglian() {
        FaBao fabao = new FaBao();
        fabao.visable = true;
        fabao.iconImg = this.readBuffer.getShort();
        fabao.id = this.readBuffer.getInt();
        fabao.name = this.readBuffer.getString();
        fabao.onBody = this.readBuffer.getBoolean();
        fabao.grade = this.readBuffer.getByte();
        fabao.curExp = this.readBuffer.getInt();
        fabao.nextExp = this.readBuffer.getInt();
        fabao.quility = this.readBuffer.getByte();
        fabao.canGrowup = this.readBuffer.getByte();
        fabao.qianzhi = this.readBuffer.getByte();
        fabao.propetyId = this.readBuffer.getByte();
        fabao.proprtyShuZhi = this.readBuffer.getInt();
        fabao.upGrade = this.readBuffer.getByte();
        fabao.allUpgrade = this.readBuffer.getByte();
        fabao.rongLian[0] = this.readBuffer.getByte();
        fabao.rongLian[1] = this.readBuffer.getByte();
        fabao.specialized = this.readBuffer.getByte();
        return fabao;
    }

    private void deleteMaterial(byte boxId, byte num) {
        // A slot that is out of range or already empty is ignored. A count of 0 empties the slot.
        if (boxId < 0 || boxId >= this.pack.materialBagBlock.length || this.pack.materialBagBlock[boxId] == null) {
            return;
        }
        this.pack.materialBagBlock[boxId].num = num;
        if (num == 0) {
            this.pack.materialBagBlock[boxId] = null;
        }
    }

    public boolean sendUseHuBaoDan() {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(this.mainFaBaoPos);
        return this.network.SendData(387, this.sendBuffer.toBuffer());
    }

    private void processUseHuBaoDan() {
        setLoadingState(LOADINGBACK);
        if (this.readBuffer.getByte() == 1) {
            this.mainFaBaoPos = this.readBuffer.getByte();
            FaBao fabao = ReadFaBaoFunctionRonglian();
            if (isFaBaoPos(this.mainFaBaoPos)) {
                this.pack.FabaoBlack[this.mainFaBaoPos] = fabao;
            }
            String message = this.readBuffer.getString();
            addmsg(message);
            return;
        }
        String message = this.readBuffer.getString();
        addmsg(message);
    }

    public boolean sendFaBaoSkillResetMessage(boolean check, byte pos, short[] skill) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putBoolean(check);
        // Remembers which request was sent. processFaBaoSkillResetMessage uses it to choose how to
        // parse the reply.
        this.checkFaBaoSkillReset = check ? (byte) 1 : 0;
        if (!check) {
            this.sendBuffer.putByte(pos);
            // The skill count is sent as a single byte ahead of the shorts.
            this.sendBuffer.putByte((byte) skill.length);
            for (byte i = 0; i < skill.length; i++) {
                this.sendBuffer.putShort(skill[i]);
            }
        }
        return this.network.SendData(272, this.sendBuffer.toBuffer());
    }

    private void processFaBaoSkillResetMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            // On a check request the boolean says whether a reset card is held. When it is, the
            // state stays LOADINGBACK and nothing else is read.
            if (this.checkFaBaoSkillReset == 1) {
                if (!this.readBuffer.getBoolean()) {
                    addmsg("你没有法宝法术重置卡！");
                    setLoadingState(NOLOADING);
                    return;
                }
                return;
            }
            byte pos = this.readBuffer.getByte();
            if (isFaBaoPos(pos)) {
                this.pack.FabaoBlack[pos] = ReadFaBaoFunction();
            } else {
                // The result is dropped when the position is out of range, but the call still runs
                // so the rest of the reply is read past the record.
                ReadFaBaoFunction();
            }
            addmsg("重置法宝技能顺序成功");
            this.screen.refreshSkillList();
            return;
        }
        setLoadingState(NOLOADING);
        addmsg(this.readBuffer.getString());
    }

    public boolean sendFaBaoStudySkillMessage(byte check, byte pos, byte bookpos, byte skillpos) {
        setLoadingState(ONLOADING);
        this.sendBuffer.clearSend();
        this.sendBuffer.putByte(check);
        // This shares checkFaBaoSkillReset with the reset request. Whichever request was sent last
        // decides how the next reply is parsed.
        this.checkFaBaoSkillReset = check;
        this.sendBuffer.putByte(pos);
        if (check != 0) {
            this.sendBuffer.putByte(bookpos);
            this.sendBuffer.putByte(skillpos);
        }
        return this.network.SendData(270, this.sendBuffer.toBuffer());
    }

    private void processFaBaoStudySkillMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == 1) {
            if (this.checkFaBaoSkillReset == 0) {
                byte size = this.readBuffer.getByte();
                // A negative count is clamped to 0, so the array allocations below cannot throw
                // and the loop reads nothing.
                if (size < 0) {
                    size = 0;
                }
                this.screen.FaBaoSkill2 = new short[size];
                this.screen.FaBaoSkillStone = new RoleMisc[size];
                this.screen.FaBaoSkill2Name = new String[size];
                getGoodsIcon((byte) 4, this.pack.getGoodsIcon((byte) 4), true);
                for (byte i = 0; i < size; i++) {
                    this.screen.FaBaoSkill2[i] = this.readBuffer.getByte();
                    // Each byte is used as a position in the misc bag. An out-of-range position
                    // gives a null stone and an empty name.
                    this.screen.FaBaoSkillStone[i] = getMiscBlock(this.screen.FaBaoSkill2[i]);
                    this.screen.FaBaoSkill2Name[i] = this.screen.FaBaoSkillStone[i] != null ? this.screen.FaBaoSkillStone[i].name : "";
                }
                this.screen.functionReadyFaBaoSkill();
                this.screen.viewStateOfDialog = 9;
                this.screen.onFosSkill1 = true;
            } else if (this.checkFaBaoSkillReset != 1) {
                this.user.money = this.readBuffer.getLong();
                addmsg(this.readBuffer.getString());
                this.screen.choiceSkillPos = this.readBuffer.getByte();
                byte fabaoPos = this.readBuffer.getByte();
                if (isFaBaoPos(fabaoPos)) {
                    this.pack.FabaoBlack[fabaoPos] = ReadFaBaoFunction();
                } else {
                    // Same as the reset reply: the record is read and discarded when the position
                    // is outside FabaoBlack.
                    ReadFaBaoFunction();
                }
                byte size = this.readBuffer.getByte();
                if (size < 0) {
                    size = 0;
                }
                this.screen.FaBaoSkill2 = new short[size];
                this.screen.FaBaoSkillStone = new RoleMisc[size];
                this.screen.FaBaoSkill2Name = new String[size];
                for (byte i = 0; i < size; i++) {
                    this.screen.FaBaoSkill2[i] = this.readBuffer.getByte();
                    this.screen.FaBaoSkillStone[i] = getMiscBlock(this.screen.FaBaoSkill2[i]);
                    this.screen.FaBaoSkill2Name[i] = this.screen.FaBaoSkillStone[i] != null ? this.screen.FaBaoSkillStone[i].name : "";
                }
                this.screen.functionReadyFaBaoSkill();
                this.screen.pageOfDialog = this.screen.choiceSkillPos;
                this.screen.onFosSkill1 = true;
                this.screen.viewStateOfDialog = 9;
                this.isStudySkill = true;
                this.fabaoFromType += 2222;
            } else {
                // With check 1 the reply is only an alert text.
                this.worldAlertMessage = this.readBuffer.getString();
                this.screen.showAlert(this.worldAlertMessage, (byte) 0, -1, (byte) 7, (byte) -1);
            }
            // Set on every successful branch, whatever the value of checkFaBaoSkillReset.
            this.isStudySkill = true;
            loadTypeMessageCommand = 270;
        } else if (this.checkFaBaoSkillReset == 0) {
            addmsg(this.readBuffer.getString());
            this.screen.viewStateOfDialog = 0;
            this.isStudySkill = false;
        } else {
            // A failure after a nonzero check carries a type byte and the skill slot. The message
            // string follows only when type is not 1.
            byte type = this.readBuffer.getByte();
            this.screen.choiceSkillPos = this.readBuffer.getByte();
            if (type != 1) {
                addmsg(this.readBuffer.getString());
            }
            this.screen.pageOfDialog = this.screen.choiceSkillPos;
            this.screen.onFosSkill1 = true;
            this.screen.viewStateOfDialog = 9;
            this.isStudySkill = true;
        }
    }

    private void processGetPayGoodsMenuListMessage(byte type) {
        // A value of 0 becomes 1. Any other value is left unchanged.
        if (this.npcOrMenuPay == 0) {
            this.npcOrMenuPay = 1;
        }
        GoodsPayMenu Menu = new GoodsPayMenu();
        Menu.type = type;
        // A type 3 reply starts with a flag that ends loading, then a command short. These precede
        // the menu tree.
        if (type == 3) {
            if (this.readBuffer.getBoolean()) {
                setLoadingState(NOLOADING);
            }
            Menu.cmd = this.readBuffer.getShort();
        }
        // Each level-1 entry is a name, a next flag, an id, for type 3 a load id, and then its
        // level-2 list. A negative size is clamped to 0.
        byte sizeLv1 = this.readBuffer.getByte();
        if (sizeLv1 < 0) {
            sizeLv1 = 0;
        }
        Menu.MenuLv1 = new String[sizeLv1];
        Menu.MenuLv2 = new String[sizeLv1][];
        Menu.MenuLv1Next = new byte[sizeLv1];
        Menu.MenuLv1Id = new int[sizeLv1];
        Menu.MenuLv2Id = new int[sizeLv1][];
        if (type == 3) {
            Menu.MenuLv1LoadId = new byte[sizeLv1];
            Menu.MenuLv2LoadId = new byte[sizeLv1][];
        }
        for (byte i = 0; i < sizeLv1; i++) {
            Menu.MenuLv1[i] = this.readBuffer.getString();
            Menu.MenuLv1Next[i] = this.readBuffer.getByte();
            Menu.MenuLv1Id[i] = this.readBuffer.getInt();
            if (type == 3) {
                Menu.MenuLv1LoadId[i] = this.readBuffer.getByte();
            }
            byte sizeLv2 = this.readBuffer.getByte();
            if (sizeLv2 < 0) {
                sizeLv2 = 0;
            }
            Menu.MenuLv2[i] = new String[sizeLv2];
            Menu.MenuLv2Id[i] = new int[sizeLv2];
            if (type == 3) {
                Menu.MenuLv2LoadId[i] = new byte[sizeLv2];
            }
            for (byte j = 0; j < sizeLv2; j++) {
                Menu.MenuLv2[i][j] = this.readBuffer.getString();
                Menu.MenuLv2Id[i][j] = this.readBuffer.getInt();
                if (type == 3) {
                    Menu.MenuLv2LoadId[i][j] = this.readBuffer.getByte();
                }
            }
        }
        // Types 0 to 2 replace the pay goods menu. Type 3 reads a command list and timeOn after
        // the tree and queues the menu in commMenuV. Any other type is parsed and then dropped.
        if (type == 0 || type == 1 || type == 2) {
            loadTypeMessageCommand = 173;
            setLoadingState(LOADINGBACK);
            setPayGoodsMenu(Menu);
            getPayGoodsMenu().setGameScreen(this.screen);
            this.screen.initMenu_Seniority(getPayGoodsMenu(), type);
        } else if (type == 3) {
            setLoadingState(NOLOADING);
            Menu.setGameScreen(this.screen);
            Menu.init();
            Menu.cmdlist = readCommCmdList();
            Menu.timeOn = this.readBuffer.getInt();
            this.commMenuV.addElement(Menu);
        }
    }

    /**
     * This bounds check guards every write into FabaoBlack from server data.
     */
    private boolean isFaBaoPos(int pos) {
        return pos >= 0 && pos < this.pack.FabaoBlack.length;
    }

    /**
     * Returns null for a position outside the misc bag instead of throwing.
     */
    private RoleMisc getMiscBlock(int pos) {
        return pos >= 0 && pos < this.pack.miscBagBlock.length ? this.pack.miscBagBlock[pos] : null;
    }

    /**
     * This does nothing harmful when goodsPay is already null. Elements are cleared before the
     * arrays are dropped.
     */
    public void releaseGoodsPay() {
        if (this.goodsPay != null) {
            for (byte i = 0; i < this.goodsPay.length; i++) {
                this.goodsPay[i] = null;
            }
        }
        this.goodsPay = null;
        this.GoodsPaySellMoney = null;
        this.GoodsPayName = null;
        this.GoodsPayDescIconID = null;
        this.GoodsPayMyMoney = null;
        this.GoodsPayType = null;
    }
}
