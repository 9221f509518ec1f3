package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GUser;

import java.util.Vector;

/**
 * Holds the client-side trade, hole and gem state, and turns server replies from readBuffer into
 * that state. Every reader must consume fields in exactly the order sent, even ones it discards.
 */
public class GameWorld {
    /**
     * Loading states: send methods set ONLOADING, and reply handlers set LOADINGBACK or NOLOADING.
     */
    public static byte NOLOADING = 0;
    public static byte ONLOADING = 1;
    public static byte LOADINGBACK = 2;
    public static byte BackStateSucess = 0;
    public static byte BackStateErr = 1;
    public short[][] GoodsPayDescIconID;
    public long[][] GoodsPayMyMoney;
    public String[][] GoodsPayName;
    public int[][] GoodsPaySellMoney;
    public byte[][] GoodsPayType;
    public byte[] color_holes;
    public byte[] color_of_hole;
    public boolean isJingLian;
    public RoleMisc[] tempOutFitMaterialForChaiJie;
    public RoleMisc[] tempOutFitMaterialOn;
    public int useMoney;
    public Pack pack;
    public GUser user;
    public byte loadBackState;
    public String msg;
    public int[][] introColor;
    public byte isHair;
    String daKongDesy;
    String[] daKongMenu;
    public int[] chaijieMoney;
    public short selfNum;
    public byte[] mustNum;
    public String[] sundriesName;
    public String returnStr;
    public byte outFitBesetSize;
    public boolean isRefrushOutFitBesetView;
    public short tradeType;
    public RoleOutfit[] TradeNpcOutfit;
    public RoleDrug[] TradeNpcDrug;
    public RoleMaterial[] TradeNpcMaterial;
    public RoleMisc[] TradeNpcMisc;
    public int money;
    public byte questGoodsShowIntroType;
    public String questGoodsShowIntroName;
    public int questGoodsShowIntroIconId;
    public short questGoodsShowlimitLevel;
    public boolean questGoodsShowBind;
    public byte kongOnOutFit;
    public byte kongOnOutFitPos;
    public byte matilToKongPos;
    public byte choiceOutfitFlag;
    public byte choiceOutfitPos;
    public Vector frontAlertVector;
    public GameScreen screen;
    public TcpNetwork network;
    public IoBuffer sendBuffer;
    public IoBuffer readBuffer;

    /**
     * Shows details of an item. The name, icon, level limit and bind flag come from the
     * questGoodsShow fields set before the request, not from this reply.
     */
    private void processGoodsDetailMessage() {
        byte state = readBuffer.getByte();

        // Only state 0 carries further fields. The (byte) 254 state is -2 as a signed byte and
        // means the other player is offline.
        if (state == 0) {
            setLoadingState(LOADINGBACK);
            questGoodsShowIntroType = readBuffer.getByte();
            isHair = readBuffer.getByte();
            if (questGoodsShowIntroType == 0) {
                founctionRoleOutFitDescMessage(questGoodsShowIntroName, false, questGoodsShowIntroIconId, false);
            } else {
                // When isHair is 1, the hair preview replaces the material description and
                // introColor is left unchanged.
                if (isHair == 1) {
                    HairPreviewMessage();
                    return;
                }
                founctionRoleMaterialDescMessage(questGoodsShowIntroName, questGoodsShowlimitLevel, questGoodsShowBind);
                // Single intro line: the icon id is stored in the colour slot and 0 is stored in
                // the second slot.
                introColor = new int[1][2];
                introColor[0][0] = questGoodsShowIntroIconId;
                introColor[0][1] = 0;
            }
        } else if (state == (byte) 254) {
            setLoadingState(NOLOADING);
            addmsg("对方不在线不能查看");
        } else {
            setLoadingState(NOLOADING);
            addmsg("没有可显示的属性");
        }
    }

    private void processOutFitHoleDetailMessage() {
        setLoadingState(LOADINGBACK);
        if (readBuffer.getByte() == 1) {
            daKongDesy = readBuffer.getString();
            // The menu length is a signed byte, so it holds at most 127 entries.
            byte size = readBuffer.getByte();
            daKongMenu = new String[size];
            for (byte n = 0; n < size; n++) {
                daKongMenu[n] = readBuffer.getString();
            }
            loadBackState = BackStateSucess;
        } else {
            addmsg(readBuffer.getString());
            loadBackState = BackStateErr;
        }
    }

    private void processOutFitHoleNumMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();

        // On success the reply carries the new hole count, the player's full money balance as a
        // long, and a message. The balance replaces user.money rather than being subtracted from
        // it.
        if (state == 1) {
            byte num = readBuffer.getByte();
            long money = readBuffer.getLong();
            String msg = readBuffer.getString();
            // An equipped item is chosen by dakongDaKongEquipType. A bag item is updated only when
            // choiceOutfitFlag is 0.
            if (screen.dakongDaKongEquipType == 1) {
                user.outFitOn[choiceOutfitPos].holeNum = num;
            } else if (choiceOutfitFlag == 0) {
                pack.outFitBagBlock[choiceOutfitPos].holeNum = num;
            }

            user.money = money;
            isRefrushOutFitBesetView = true;
            addmsg(msg);
        } else {
            String msg = readBuffer.getString();
            addmsg(msg);
        }
    }

    private void processOutFitHoleFill()
    {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        // State 0 asks for confirmation before filling every hole. State 1 reports the result. Any
        // other state is an error text.
        if (state == 0)
        {
            // The text must hold two '|' separators: name|level|count. For example, "X|3|2" gives
            // "'X'", "3" and "2". With fewer separators, indexOf returns -1 and substring throws.
            String str = readBuffer.getString();
            String strToP[][] = new String[1][3];
            int index[] = new int[2];
            index[0] = str.indexOf("|");
            index[1] = str.indexOf("|", index[0] + 1);

            strToP[0][0] = "'" + str.substring(0, index[0]) + "'";
            strToP[0][1] = str.substring(index[0] + 1, index[1]);
            strToP[0][2] = str.substring(index[1] + 1);

            FrontAlertMessage alertt = new FrontAlertMessage();
            alertt.type = 364;
            alertt.alert = "全部填孔会把当前所选装备上所有打孔符打造的孔都填补上，装备上镶嵌的宝石也会全部消失，填补" + strToP[0][0] +
                "需要消耗" + strToP[0][1] + "级填孔符" + strToP[0][2] + "个，请确认";

            this.frontAlertVector.addElement(alertt);
        }
        else if (state == 1)
        {
            // hole is the number of holes filled. It is subtracted from the selected item's
            // holeNum, and the result is cast back to byte.
            byte hole = readBuffer.getByte();
            // The message text is read only to keep the buffer aligned.
            readBuffer.getString();

            if (choiceOutfitFlag == 0)
            {
                pack.outFitBagBlock[choiceOutfitPos].holeNum = (byte)
                    (pack.outFitBagBlock[choiceOutfitPos].holeNum - hole);
            }
            if (choiceOutfitFlag == 1)
            {
                user.outFitOn[choiceOutfitPos].holeNum = (byte) (user.outFitOn[choiceOutfitPos].holeNum - hole);
            }

        }
        else
        {
            String str = readBuffer.getString();
            FrontAlertMessage alertt = new FrontAlertMessage();
            alertt.type = 365;
            alertt.alert = str;

            this.frontAlertVector.addElement(alertt);
        }
    }

    /**
     * Same wire format as processOutFitHoleFill, but for filling only the newest hole. The
     * confirmation alert type is 366 instead of 364.
     */
    private void processOutFitHoleFill2()
    {
      setLoadingState(LOADINGBACK);
      byte state = readBuffer.getByte();
      if (state == 0)
      {
        String str = readBuffer.getString();
        String strToP[][] = new String[1][3];
        int index[] = new int[2];
        index[0] = str.indexOf("|");
        index[1] = str.indexOf("|", index[0] + 1);

        strToP[0][0] = "'" + str.substring(0, index[0]) + "'";
        strToP[0][1] = str.substring(index[0] + 1, index[1]);
        strToP[0][2] = str.substring(index[1] + 1);

        FrontAlertMessage alertt = new FrontAlertMessage();
        alertt.type = 366;
        alertt.alert = "单孔填孔会把当前所选装备上最新打出的孔填补上，同时该孔上的宝石将消失，填补" + strToP[0][0] +
            "需要消耗" + strToP[0][1] + "级填孔符" + strToP[0][2] + "个，请确认";

        this.frontAlertVector.addElement(alertt);
      }
      else if (state == 1)
      {
        byte hole = readBuffer.getByte();
        readBuffer.getString();

        if (choiceOutfitFlag == 0)
        {
          pack.outFitBagBlock[choiceOutfitPos].holeNum = (byte)
              (pack.outFitBagBlock[choiceOutfitPos].holeNum - hole);
        }
        if (choiceOutfitFlag == 1)
        {
          user.outFitOn[choiceOutfitPos].holeNum = (byte) (user.outFitOn[
              choiceOutfitPos].holeNum - hole);
        }
      }
      else
      {
        String str = readBuffer.getString();
        FrontAlertMessage alertt = new FrontAlertMessage();
        alertt.type = 365;
        alertt.alert = str;

        this.frontAlertVector.addElement(alertt);
      }
    }



    /**
     * Builds the gem removal view. All per-hole arrays are sized by holeNum. Only holes with flag
     * 2 hold a gem. The others keep null, 0 or empty entries, and their icon id 0 is still passed
     * to getGoodsIcon.
     */
    private void processBaoShiChaijieDetailMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();

        if (state == 1) {
            byte holeNum = readBuffer.getByte();
            tempOutFitMaterialForChaiJie = new RoleMisc[holeNum];
            chaijieMoney = new int[holeNum];
            mustNum = new byte[holeNum];
            sundriesName = new String[holeNum];
            short[] iconIdList = new short[holeNum];
            color_holes = new byte[holeNum];
            for (int i = 0; i < holeNum; i++) {
                byte colorId = readBuffer.getByte();
                byte holeFlag = readBuffer.getByte();
                color_holes[i] = colorId;
                if (holeFlag == 2) {
                    tempOutFitMaterialForChaiJie[i] = new RoleMisc();
                    tempOutFitMaterialForChaiJie[i].id = readBuffer.getInt();
                    tempOutFitMaterialForChaiJie[i].name = readBuffer.getString();
                    // This byte is discarded. The gem colour is taken from the hole colour read
                    // above.
                    readBuffer.getByte();
                    tempOutFitMaterialForChaiJie[i].color = color_holes[i];
                    tempOutFitMaterialForChaiJie[i].iconId = readBuffer.getShort();
                    iconIdList[i] = tempOutFitMaterialForChaiJie[i].iconId;
                    sundriesName[i] = readBuffer.getString();
                    // selfNum is overwritten for each gem, so only the last gem's value remains.
                    selfNum = readBuffer.getShort();
                    mustNum[i] = readBuffer.getByte();
                    chaijieMoney[i] = readBuffer.getInt();
                }
            }
            getGoodsIcon((byte) 4, iconIdList, true);
            screen.initBaoShiChaiJie(color_holes);
        } else {
            String errStr = readBuffer.getString();
            addmsg(errStr);
        }
    }

    /**
     * Request 408 opens the removal view for one item, identified by position and grid.
     */
    public boolean sendBaoShiChaiJieView(byte posId, byte gridId) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(posId);
        sendBuffer.putByte(gridId);
        return network.SendData(408, sendBuffer.toBuffer());
    }

    /**
     * Request 409 removes the gem in holePos. isChaiJie is passed through unchanged.
     */
    public boolean sendBaoshiChaiJie(byte positionId, byte gridId, byte holePos, byte isChaiJie) {
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();

        sendBuffer.putByte(positionId);
        sendBuffer.putByte(gridId);
        sendBuffer.putByte(holePos);
        sendBuffer.putByte(isChaiJie);

        return network.SendData(409, sendBuffer.toBuffer());
    }

    public void processBaoShiChaijie() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        // State -1 shows only an alert. Every other state refreshes the inlay view and shows the
        // message. State 1 also releases the removal view.
        if (state == -1) {
            screen.showAlert(readBuffer.getString(), (byte) 0, -1,
                             (byte) 16, (byte) -1);
        } else {
            isRefrushOutFitBesetView = true;
            screen.initviewBaoShiXiangQie(isRefrushOutFitBesetView);
            String message = readBuffer.getString();
            addmsg(message);
            if (state == 1) {
                screen.releaseChaijie();
            }
        }
    }

    //读取NPC显示的货物
    private void NpcFunctionReadGoods(byte size) {
        // Clearing all four lists leaves only the list for the current tradeType non-null.
        TradeNpcOutfit = null;
        TradeNpcDrug = null;
        TradeNpcMaterial = null;
        TradeNpcMisc = null;
        byte typeGood;
        // Icon ids are grouped by goods category 0 to 4, and each group is requested with a single
        // getGoodsIcon call.
        Vector[] goodsIconID = new Vector[5];
        byte i;
        for (i = 0; i < 5; i++) {
            goodsIconID[i] = new Vector();
        }
        for (i = 0; i < size; i++) {
            byte GoodsDescNum = readBuffer.getByte();
            if (GoodsDescNum > 0) {
                GoodsPayType[i] = new byte[GoodsDescNum];
                GoodsPaySellMoney[i] = new int[GoodsDescNum];
                GoodsPayName[i] = new String[GoodsDescNum];
                GoodsPayDescIconID[i] = new short[GoodsDescNum];
                GoodsPayMyMoney[i] = new long[GoodsDescNum];
                for (int j = 0; j < GoodsDescNum; j++) {
                    GoodsPayType[i][j] = readBuffer.getByte();
                    GoodsPaySellMoney[i][j] = readBuffer.getInt();
                    GoodsPayName[i][j] = readBuffer.getString();
                    GoodsPayDescIconID[i][j] = readBuffer.getShort();
                    GoodsPayMyMoney[i][j] = readBuffer.getLong();
                    if (GoodsPayType[i][j] == 7) {
                        // For pay type 7, the category is the icon id divided by 1000. For
                        // example, 2345 falls in category 2. Ids of 5000 or more, and negative
                        // ids, get no icon request.
                        byte tempGoodsType = (byte) (GoodsPayDescIconID[i][j] / 1000);
                        if (tempGoodsType == 0) {
                            goodsIconID[0].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 1) {
                            goodsIconID[1].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 2) {
                            goodsIconID[2].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 3) {
                            goodsIconID[3].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        } else if (tempGoodsType == 4) {
                            goodsIconID[4].addElement(String.valueOf(GoodsPayDescIconID[i][j]));
                        }
                    }
                }
            }

            // typeGood must be read before the goods body even when it is not used, to keep the
            // stream aligned.
            typeGood = readBuffer.getByte();
            // Trade types 8, 42 and 43 all list outfits. Each list is allocated once at full size
            // on its first item.
            if ((tradeType == 8) || (tradeType == 42) || (tradeType == 43) )
            {
                if (TradeNpcOutfit == null) {
                    TradeNpcOutfit = new RoleOutfit[size];
                }
                TradeNpcOutfit[i] = (RoleOutfit) functionReadRoleGoods(false);
            } else if (tradeType == 10) {
                if (TradeNpcDrug == null) {
                    TradeNpcDrug = new RoleDrug[size];
                }
                TradeNpcDrug[i] = (RoleDrug) functionReadRoleGoods(false);
                // Shop stock starts with num 0.
                TradeNpcDrug[i].num = 0;
            } else if (tradeType == 11) {
                if (TradeNpcMaterial == null) {
                    TradeNpcMaterial = new RoleMaterial[size];
                }
                TradeNpcMaterial[i] = (RoleMaterial) functionReadRoleGoods(false);
                TradeNpcMaterial[i].num = 0;
            } else if (tradeType == 12) {
                if (TradeNpcMisc == null) {
                    TradeNpcMisc = new RoleMisc[size];
                }
                TradeNpcMisc[i] = (RoleMisc) functionReadRoleGoods(false);
                TradeNpcMisc[i].num = 0;
            }
            // typeGood chooses which list supplies the icon. Both 0 and 3 read from
            // TradeNpcOutfit, so the list for tradeType must be the one typeGood refers to.
            if (typeGood == 0) {
                goodsIconID[0].addElement(String.valueOf(TradeNpcOutfit[i].iconId));
            } else if (typeGood == 1) {
                goodsIconID[1].addElement(String.valueOf(TradeNpcDrug[i].iconId));
            } else if (typeGood == 2) {
                goodsIconID[2].addElement(String.valueOf(TradeNpcMaterial[i].iconId));
            } else if (typeGood == 3) {
                goodsIconID[3].addElement(String.valueOf(TradeNpcOutfit[i].iconId));
            } else if (typeGood == 4) {
                goodsIconID[4].addElement(String.valueOf(TradeNpcMisc[i].iconId));
            }
        }
        for (int typeIndex = 0; typeIndex < 5; typeIndex++) {
            // The count is cast to byte, so each category is expected to hold at most 127 icons.
            byte iconCount = (byte) goodsIconID[typeIndex].size();
            if (iconCount > 0) {
                short[] iconIdList = new short[iconCount];
                for (byte j = 0; j < iconCount; j++) {
                    iconIdList[j] = Short.parseShort((String) goodsIconID[typeIndex].elementAt(j));
                }
                getGoodsIcon((byte) typeIndex, iconIdList, true);
            }
            goodsIconID[typeIndex].removeAllElements();
        }
    }

    private void processNpcFunctionBaoShiTypeMessage() {
        setLoadingState(LOADINGBACK);

        // The gem type byte is consumed and ignored.
        readBuffer.getByte();
    }

    private void processNpcFunctionBaoShiJingLianMessage() {
        setLoadingState(LOADINGBACK);

        byte state = readBuffer.getByte();

        // On success (1) and failure (4), the refining cost is deducted from user.money. Only the
        // success message is shown. Any other state is an error, and the dialog returns to its
        // first view.
        if (state == 1) {
            isJingLian = true;
            screen.viewStateOfDialog = 2;
            screen.viewStateOfDialogL2 = 2;
            String msg = readBuffer.getString();
            int money = readBuffer.getInt();

            readBuffer.getString();
            useMoney = money;
            user.money = user.money - useMoney;
            returnStr = "宝石精炼成功！" + msg;

        } else if (state == 4) {
            isJingLian = false;
            screen.viewStateOfDialog = 2;
            screen.viewStateOfDialogL2 = 2;
            readBuffer.getString();
            int money = readBuffer.getInt();
            readBuffer.getString();
            useMoney = money;
            user.money = user.money - useMoney;
            returnStr = "宝石精炼失败！";

        } else {
            isJingLian = false;
            screen.viewStateOfDialog = 1;
            screen.viewStateOfDialogL2 = 0;
            String msg = readBuffer.getString();
            addmsg(msg);
        }
    }

    private void processOutFitBesetDetailMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        if (state == 1) {
            // The slot arrays are sized by kongOnOutFit. The first outFitBesetSize slots come from
            // the reply, so outFitBesetSize must not exceed kongOnOutFit.
            outFitBesetSize = readBuffer.getByte();
            tempOutFitMaterialOn = new RoleMisc[kongOnOutFit];
            color_of_hole = new byte[kongOnOutFit];
            for (int c = 0; c < kongOnOutFit; c++) {
                // Colour 6 marks holes that the reply does not describe.
                color_of_hole[c] = 6;
            }
            if (outFitBesetSize > 0) {
                short[] iconIdList = new short[outFitBesetSize];
                for (byte i = 0; i < outFitBesetSize; i++) {
                    tempOutFitMaterialOn[i] = new RoleMisc();
                    tempOutFitMaterialOn[i].hasHole = true;
                    color_of_hole[i] = readBuffer.getByte();
                    byte flag = readBuffer.getByte();
                    // An empty hole has icon -1 and the name "未镶嵌". Its iconIdList entry stays 0.
                    tempOutFitMaterialOn[i].iconId = (short) -1;
                    tempOutFitMaterialOn[i].name = "未镶嵌";
                    if (flag == 2) {
                        tempOutFitMaterialOn[i].id = readBuffer.getInt();
                        tempOutFitMaterialOn[i].name = readBuffer.getString();
                        tempOutFitMaterialOn[i].color = readBuffer.getByte();
                        tempOutFitMaterialOn[i].iconId = readBuffer.getShort();
                        iconIdList[i] = tempOutFitMaterialOn[i].iconId;
                    }
                }
                getGoodsIcon((byte) 4, iconIdList, true);
            }
            screen.isHasFitout = true;
            screen.initXiangQianByBin(color_of_hole);
            ((USER_PACK) screen.getUiById(-30)).refrushEquipHole(screen.formulaViewType);
            loadBackState = BackStateSucess;
        } else {
            String msg = readBuffer.getString();
            addmsg(msg);
            loadBackState = BackStateErr;
        }
    }

    private void processOutFitBesetMessage() {
        setLoadingState(LOADINGBACK);
        byte state = readBuffer.getByte();
        if (state == 1) {
            // When matilToKongPos is -1, only the player properties are refreshed. Otherwise the
            // gem is copied from the pack into the hole slot.
            if (matilToKongPos == -1) {
                readSpriteUpdateProperty(user, 3);
                screen.viewStateOfDialog = 0;
                addmsg("恭喜您镶嵌宝石成功！");
            } else {
                // The copy is made before one unit is removed from the pack slot, so it reads the
                // slot as it was. The copy's num is then set to 0.
                tempOutFitMaterialOn[kongOnOutFitPos] = (RoleMisc) pack.getNewRoleGoods(pack.miscBagBlock[
                        matilToKongPos]);
                tempOutFitMaterialOn[kongOnOutFitPos].num = 0;
                pack.delRoleMiscNum(matilToKongPos, (byte) 1);
                readSpriteUpdateProperty(user, 3);
                ((USER_PACK) screen.getUiById(-30)).refrushEquipHole(screen.formulaViewType);
                addmsg("恭喜您镶嵌宝石成功！");
            }
        } else {
            addmsg(readBuffer.getString());
        }
    }

}
