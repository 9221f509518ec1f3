package com.evvevia.game;

import android.content.Context;
import android.content.SharedPreferences;
import com.evvevia.data.GOuterSprite;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.goods.GoodsPay;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.SoundPlayer;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import java.util.Vector;

public class GameWorld {

    public static byte NOLOADING = 0;
    public static byte LOADINGBACK = 2;
    public int goodSelectIndex;

    private String ItemDetail;
    public byte systemSetIndex;
    public byte systemSetType;

    public static int loadTypeMessageCommand = 0;
    public byte index;


    byte MoveStartTime;

    public static int startElementIndex = 6;

    public TagString levelTagStr;

    public boolean goodsOfRole;
    public byte showEquipmentIntroIndexMax;
    private String price;
    public int[][] introColor;
    public byte[][] introStringColor;
    public String[][] goodsIntro;
    static int caiJiFinalCD = 1;
    static int caiJiCDTime = 1;
    public static byte caiJiState = -1;
    public RoleQuickUse normalAttack;
    public QuickAction[] quickUse1;
    public int miscQuickUseTick;
    public byte quickLeadIndex;
    private long lastTime;
    private String[][] inFos;
    private int[][] colorInfo;
    private byte[][] memColor;
    public Vector memDetail;
    public Vector detail;
    public String questGoodsShowIntroName;
    public int questGoodsShowIntroIconId;
    public short questGoodsShowlimitLevel;
    public boolean questGoodsShowBind;
    public boolean showIntro;
    private byte showIndex;
    private byte goodsNums;
    private byte memShowIntroIndex;
    public boolean isOutFitDetail;
    public GUser user;
    private GSEObject heroSkillLeadSE;
    public GoodsPay[] goodsPay;
    public Vector frontAlertVector;
    public GScene scene;
    public TcpNetwork network;
    public IoBuffer readBuffer;
    class GoodDetail {
        byte type;
        String name;

        short num;
        short iconId;
        int id;
    }

    /**
     * Runs each frame and advances every cooldown by the last frame's duration.
     */
    private void updateCD() {
        if (miscQuickUseTick < 20)
            miscQuickUseTick++;

        // The timer is clamped to the cooldown so the ready test stays an exact match and stops
        // accumulating.
        if (normalAttack.QUICK_SKILL_CDTIME < normalAttack.QUICK_SKILL_CD) {
            normalAttack.QUICK_SKILL_CDTIME += GameScreen.lastFrameTimeTaken;
            if (normalAttack.QUICK_SKILL_CDTIME >= normalAttack.QUICK_SKILL_CD) {
                normalAttack.QUICK_SKILL_CDTIME = normalAttack.QUICK_SKILL_CD;
            }

        }

        boolean repeatFunctionCD = true;

        for (byte i = 0; i < quickUse1.length; i++) {

            if(quickUse1[i]==null)
                continue;
            
            if (testQuickAction(i) == 0) {
                RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[i];

                // A skill with no lead time ends its lead on the next frame. This also removes the
                // lead effect and puts the hero back to action 0.
                if (quickLeadIndex == i && roleSkill.QUICK_SKILL_LEADCD == 0) {
                    roleSkill.QUICK_SKILL_ACTIVE = 0;
                    quickLeadIndex = -1;

                    if (heroSkillLeadSE != null) {
                        user.removeSpecialEffect(heroSkillLeadSE);
                        heroSkillLeadSE = null;
                    }
                    user.setActType((byte) 0);
                    user.setAction((byte) 0, user.dir);

                }

                // QUICK_SKILL_ACTIVE 1 means the skill is leading. When the lead time fills, the
                // skill fires and moves to 2. The else branch then counts the cooldown and returns
                // the skill to 0 once it completes.
                if (roleSkill.QUICK_SKILL_ACTIVE == 1) {
                    if (roleSkill.QUICK_SKILL_LEADTIME < roleSkill.QUICK_SKILL_LEADCD) {
                        roleSkill.QUICK_SKILL_LEADTIME += GameScreen.lastFrameTimeTaken;
                        if (roleSkill.QUICK_SKILL_LEADTIME >= roleSkill.QUICK_SKILL_LEADCD) {
                            roleSkill.QUICK_SKILL_LEADTIME = roleSkill.QUICK_SKILL_LEADCD;
                        }
                    }

                    if (roleSkill.QUICK_SKILL_LEADTIME >= roleSkill.QUICK_SKILL_LEADCD) {
                        quickLeadIndex = -1;
                        clearLead();
                        roleSkill.QUICK_SKILL_ACTIVE = 2;
                        useQuickSkill(i, false);
                    }

                } else {
                    if (roleSkill.QUICK_SKILL_CDTIME < roleSkill.QUICK_SKILL_CD) {
                        roleSkill.QUICK_SKILL_CDTIME += GameScreen.lastFrameTimeTaken;
                        if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {
                            roleSkill.QUICK_SKILL_CDTIME = roleSkill.QUICK_SKILL_CD;
                        }
                        if (roleSkill.QUICK_SKILL_CDTIME >= roleSkill.QUICK_SKILL_CD) {
                            roleSkill.QUICK_SKILL_ACTIVE = 0;
                        }
                    }
                }
            } else if (testQuickAction(i) == 2) {
                if (quickUse1[i].QUICK_SKILL_ID == 18 || quickUse1[i].QUICK_SKILL_ID == 19) {
                    // The function cooldown is shared by skill ids 18 and 19. repeatFunctionCD
                    // makes it advance at most once per frame, even when both are on the bar.
                    if (repeatFunctionCD && Defaults.FUNCTIONACTION_CD_TIME < Defaults.FUNCTIONACTION_CD) {
                        Defaults.FUNCTIONACTION_CD_TIME += GameScreen.lastFrameTimeTaken;
                        if (Defaults.FUNCTIONACTION_CD_TIME >= Defaults.FUNCTIONACTION_CD) {
                            Defaults.FUNCTIONACTION_CD_TIME = Defaults.FUNCTIONACTION_CD;
                        }
                        repeatFunctionCD = false;
                    }
                }
            }
        }

        // The collect timer fires only on the frame it reaches the final value. After that the
        // time equals the limit and this branch is skipped, so the message is sent once.
        if(caiJiCDTime < caiJiFinalCD){
            caiJiCDTime += GameScreen.lastFrameTimeTaken ;
            if(caiJiCDTime >= caiJiFinalCD){
                caiJiCDTime = caiJiFinalCD ;
                caiJiState = 1 ;
                sendCaiJiMessage(caiJiState);
            }
        }
    }

    /**
     * Cancels collecting and any leading skill. The lead time is reset so the next use starts its
     * lead from zero.
     */
    public void clearSkillLead() {
        clearCaiJi();
        quickLeadIndex = -1;
        if (heroSkillLeadSE != null) {
            user.removeSpecialEffect(heroSkillLeadSE);
            heroSkillLeadSE = null;
        }
        for (byte i = 0; i < quickUse1.length; i++) {
            if(quickUse1[i]==null)
                continue;

            if (testQuickAction(i) == 0) {
                RoleQuickUse roleSkill = (RoleQuickUse) quickUse1[i];

                if (roleSkill.QUICK_SKILL_ACTIVE == 1) {
                    roleSkill.QUICK_SKILL_LEADTIME = 0;
                    roleSkill.QUICK_SKILL_ACTIVE = 0;
                }
            }
        }
    }

    /**
     * 处理轮播消息
     */
    private void processALERT_MESSAGE() {
        String alert = readBuffer.getString();

        FrontAlertMessage temp = new FrontAlertMessage();
        temp.alert = alert;
        levelTagStr = new TagString(alert, 16777215, (short) (Defaults.UI_W - 30));
        temp.type = 221;
        frontAlertVector.addElement(temp);
    }

    private void processGET_GOODSSPY_DETAIL_MESSAGE2() {
        setLoadingState(NOLOADING);
        isOutFitDetail = false;
        goodsOfRole =false;
        introColor = new int[1][2];
        introColor[0][0] = questGoodsShowIntroIconId;
        introColor[0][1] = 0;
        String[] intro = FontUtils.split(readBuffer.getString(), "\n");
        Vector temp = new Vector();
        temp.addElement(questGoodsShowIntroName);
        temp.addElement("商品等级：" + questGoodsShowlimitLevel);
        // Gives "非绑定" when the item is unbound. When it is bound, it gives "已绑定" only if
        // goodsOfRole is set, otherwise "拾取绑定". goodsOfRole was just cleared, so bound items
        // always show the pickup form.
        temp.addElement((questGoodsShowBind ? goodsOfRole ? "已" : "拾取" : "非") + "绑定");
        initGoodsSaleMoneyInIntroListIndex((byte) 1);
        String[] tempIntro = new String[temp.size()];
        for (byte i = 0; i < tempIntro.length; i++)
            tempIntro[i] = (String) temp.elementAt(i);

        // One color entry per row. Rows past 2 keep the default 0.
        introStringColor = new byte[1][tempIntro.length + (intro == null ? 1 : intro.length)];
        // The level row takes color code 1 when the user's grade is below the required level.
        introStringColor[0][1] = (byte) (user.grade >= questGoodsShowlimitLevel ? 0 : 1);
        introStringColor[0][2] = 2;
        goodsIntro = new String[1][];
        goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, intro);
        
        showIntro = true;
        showEquipmentIntroIndexMax = getShowEquipmentIntroIndex();
        GameScreen.showEquipmentIntroIndex = 0;
    }

    public GameScreen screen;

    public int getGoodId(int index) {
        return ((GoodDetail) detail.elementAt(index)).id;
    }

    public String getGoodName(int index) {
        return ((GoodDetail) detail.elementAt(index)).name;
    }

    public int getGoodType(int index) {
        return ((GoodDetail) detail.elementAt(index)).type;
    }

    public int getGoodIcon(int index) {
        return ((GoodDetail) detail.elementAt(index)).iconId;
    }

    /**
     * 显示商品详细
     */
    private void processGET_GOODSSPY_DETAIL_MESSAGE() {
        ItemDetail = "";
        detail = new Vector();
        setLoadingState(NOLOADING);
        String str = readBuffer.getString();
        byte num = readBuffer.getByte();
        GameScreen.goodNum = num;
        // Any count except 1 is read as a bundle of (type, id, name, num, iconId) records. A count
        // of 1 instead reads a duration long and a description string. The reads must follow this
        // order exactly to stay aligned with the stream. With a count of 0 the loop reads nothing,
        // and p becomes 0, so the single-item layout is used with ItemDetail empty.
        if (num != 1) {
            for (int c = 0; c < num; c++) {
                GoodDetail goodDetail = new GoodDetail();

                goodDetail.type = readBuffer.getByte();
                goodDetail.id = readBuffer.getInt();
                goodDetail.name = readBuffer.getString();
                goodDetail.num = readBuffer.getShort();
                goodDetail.iconId = readBuffer.getShort();
                detail.addElement(goodDetail);
            }
            getBuyGoodsInfo(detail.size(), str, detail);

        } else {
            lastTime = readBuffer.getLong();
            // This local string shadows the detail field, which stays an empty vector on this
            // path.
            String detail = readBuffer.getString();
            ItemDetail = str;
            getBuyGoodsInfo(0, detail, null);

        }
        screen.addGoodDetail();
        setLoadingState(NOLOADING);
        showIntro = true;
    }

    /**
     * p is 0 for a single item and otherwise the number of bundle entries read. Only p > 1 adds
     * the item list.
     */
    private void getBuyGoodsInfo(int p, String str, Vector vec) {
        startElementIndex = 6;
        isOutFitDetail = false ;
        goodsOfRole = false ;
        introColor = new int[1][2];
        introColor[0][0] = questGoodsShowIntroIconId;
        introColor[0][1] = 0;
        if (p == 0) {
            if (!str.equals("")) {
                str = "物品描述：" + str;
            } else
                startElementIndex--;
            if (!ItemDetail.equals("")) {
                ItemDetail = "商品描述：" + ItemDetail;

            }else
                startElementIndex--;
        } else {
            if (!str.equals("")) {
                str = "商品描述：" + str;
            } else
                startElementIndex--;
        }
        String[] intro = FontUtils.split(str, "\n");
        Vector temp = new Vector();
        temp.addElement(questGoodsShowIntroName);
        temp.addElement("商品等级：" + questGoodsShowlimitLevel);
        temp.addElement((questGoodsShowBind ? goodsOfRole ? "已" : "拾取" : "非") + "绑定");
        temp.addElement("价格：" + GameScreen.price);
        String[] d;
        if (p == 0) {
            if (lastTime > 0) {
                temp.addElement("持续时间：" + FontUtils.getBufTime((int) (lastTime / 1000)));
            }
            d = FontUtils.split(ItemDetail, "\n");
            if (d != null) {
                for (int c = 0; c < d.length; c++) {
                    temp.addElement(d[c]);
                }
            }
        }
        // goodSelectIndex must point at a valid goodsPay entry.
        if (goodsPay[goodSelectIndex].num >= 1) {
            startElementIndex++;
            temp.addElement("剩余数量：" + goodsPay[goodSelectIndex].num);
        }

        if (intro != null) {
            for (int c = 0; c < intro.length; c++) {
                temp.addElement(intro[c]);
            }
        }
        if (p > 1) {
            temp.addElement("物品列表：");
            for (int c = 0; c < vec.size(); c++) {
                temp.addElement(((GoodDetail) vec.elementAt(c)).name + "x" + ((GoodDetail) vec.elementAt(c)).num);
            }
        }
        initGoodsSaleMoneyInIntroListIndex((byte) 1);
        String[] tempIntro = new String[temp.size()];
        for (byte i = 0; i < tempIntro.length; i++)
            tempIntro[i] = (String) temp.elementAt(i);

        // Every row defaults to color 0. Index 3 always exists because four rows are always added.
        introStringColor = new byte[1][tempIntro.length];
        
        introStringColor[0][1] = (byte) (user.grade >= questGoodsShowlimitLevel ? 0 : 1);
        introStringColor[0][2] = 2;
        introStringColor[0][3] = 2;
        if (goodsPay[goodSelectIndex].num >= 1) {
            introStringColor[0][4] = 2;
        }
        if (p > 1) {
            introStringColor[0][startElementIndex - 1] = 2;
            for (int c = startElementIndex; c < introStringColor[0].length; c++) {
                introStringColor[0][c] = 4;
            }
            if (goodsPay[goodSelectIndex].num >= 1) {
                introStringColor[0][5] = 0;
                introStringColor[0][6] = 2;
            }
        } else if (lastTime > 0) {
            introStringColor[0][4] = 2;
            if (introStringColor[0].length >= 7) {
                for (int c = 7; c < introStringColor[0].length; c++) {
                    introStringColor[0][c] = 4;
                }
            }
        } else {
            if (introStringColor[0].length >= 6) {
                for (int c = 6; c < introStringColor[0].length; c++) {
                    introStringColor[0][c] = 4;
                }
            }
        }

        goodsIntro = new String[1][];
        goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, null);
        showEquipmentIntroIndexMax = (byte) (tempIntro.length - 1);
        GameScreen.showEquipmentIntroIndex = 0;
    }

    /**
     * Stores references to the current detail view so backToInfos can restore it after a nested
     * view. The process methods assign new arrays and vectors rather than filling the old ones, so
     * the stored references keep the earlier content.
     */
    public void memInfos() {
        memColor = introStringColor;
        inFos = goodsIntro;
        colorInfo = introColor;
        showIndex = showEquipmentIntroIndexMax;
        goodsNums = GameScreen.goodNum;
        memShowIntroIndex = GameScreen.showEquipmentIntroIndex;
        memDetail = detail;
        price = GameScreen.price;

    }

    public void backToInfos() {
        introStringColor = memColor;
        goodsIntro = inFos;
        showEquipmentIntroIndexMax = showIndex;
        GameScreen.goodNum = goodsNums;
        GameScreen.showEquipmentIntroIndex = memShowIntroIndex;
        detail = memDetail;
        GameScreen.price = price;
        // The money row index is reset before the saved colors are used again.
        initGoodsSaleMoneyInIntroListIndex((byte) 1);
        introColor = colorInfo;
    }

    /**
     * Drops the saved and current detail data. After this, backToInfos would restore nulls.
     */
    public void releaseVec() {
        memDetail = null;
        detail = null;
        memColor = null;
        inFos = null;
        GameScreen.goodNum = 0;
    }

    public Vector skillDetialIntro;
    public Vector skillDetialColor;

    private void processROLE_BUFFDETAIL_MESSAGE() {
        setLoadingState(NOLOADING);
        byte state = readBuffer.getByte();
        // Only state 1 carries a description string; any other state reads nothing more.
        if (state == 1) {
            skillDetialIntro.removeAllElements();
            skillDetialColor.removeAllElements();

            addSkillDetial(questGoodsShowIntroName, Defaults.IntroColor[0]);
            addSkillDetial(readBuffer.getString(), Defaults.IntroColor[4]);
            showIntro = true;
            showEquipmentIntroIndexMax = (byte) (skillDetialIntro.size() - 1);
            screen.addBuffDetail();
        } else {
            addmsg("没有详细说明");
        }
    }

    private void processSPRITE_MOVE_OUT_OF_SCREEN() {
        int outSpriteId = readBuffer.getInt();
        byte outSpriteType = readBuffer.getByte();
        // Masking reads the grid coordinates as unsigned, in the range 0 to 255.
        short outSpriteGX = (short) (readBuffer.getByte() & 0xff);
        short outSpriteGY = (short) (readBuffer.getByte() & 0xff);
        scene.setOutSpriteGxGy(outSpriteId, outSpriteType, outSpriteGX, outSpriteGY);


    }

    private void processSPRITE_VIEW_OUT_OF_SCREEN() {
        // The id is turned into a string because the outer sprite maps are keyed by string. An
        // existing entry is reused, and any other case takes an object from pool 12.
        String outSpriteId = String.valueOf(readBuffer.getInt());
        byte outSpriteType = readBuffer.getByte();
        short outSpriteGX = (short) (readBuffer.getByte() & 0xff);
        short outSpriteGY = (short) (readBuffer.getByte() & 0xff);
        byte color = readBuffer.getByte();

        GOuterSprite temp = null;
        if (outSpriteType == 2) {
            temp = (GOuterSprite) scene.outerNpcs.get(outSpriteId);
        } else if (outSpriteType == 3) {
            temp = (GOuterSprite) scene.outerUsers.get(outSpriteId);
        }
        if (temp == null) {
            temp = (GOuterSprite) GDataManager.getFromPool((byte) 12);
        }
        temp.id = String.valueOf(outSpriteId);
        temp.type = outSpriteType;
        temp.gridX = outSpriteGX;
        temp.gridY = outSpriteGY;
        temp.relationState = color;
        // The stream carries a flag field only for type 2 sprites.
        if(outSpriteType ==2){
            temp.setFlag(ReadNpcFlagFuction());
        }
        scene.addOutSprite(temp);
    }

    /**
     * 退出游戏
     */
    private void processQuitGame() {
        loadTypeMessageCommand = 217;
        Defaults.default_remind = readBuffer.getString();
        Defaults.wapGotoUrl = readBuffer.getString();
        // The connection is stopped before switching to the back-loading state.
        if (network != null) {
            network.stop();
        }
        setLoadingState(LOADINGBACK);
    }

    /**
     * 处理验证
     */
    private void processACKMessage() {
        Log.e("", " ========================================================");
        byte temp = readBuffer.getByte();

        // The ACK byte packs two values: the low nibble goes to MoveStartTime and the high nibble
        // to TimeState. For example, 0x23 gives MoveStartTime 3 and TimeState 2. The shift runs on
        // a signed byte, so a byte with its top bit set gives a negative TimeState.
        MoveStartTime = (byte) (temp & 0x0f);

        GDataManager.TimeState = (byte) (temp >> 4);
        if (GDataManager.TimeState == 2 || GDataManager.TimeState == 3) {
            screen.NowTime = Utils.getTime();
        }
        sendACKMessage();
    }

    private void processSYSTEM_GUID_MESSAGE() {
        byte type = readBuffer.getByte();
        addFirstTimeInGame(type);
    }

    private void processSystemErrorMessage() {
        setLoadingState(NOLOADING);
        byte type = readBuffer.getByte();
        String message = readBuffer.getString();

        if (type == 0) {
            addmsg(message);
        } else if (type == 1) {
            ChatMessage chat = new ChatMessage();
            chat.type = 7;
            chat.name = "";
            chat.initHightColorGoods(0, 0);
            chat.initMessage(message);

            putCrossChatInto(chat);
        }
    }

    private void processSystemSet() {
        byte size = readBuffer.getByte();

        for (int cout = 0; cout < size; cout++) {
            byte type = readBuffer.getByte();
            byte index = readBuffer.getByte();
            if (type == 0) {
                // For type 0 only, the index from the stream is mapped through sysCRefList before
                // use.
                index = Defaults.sysCRefList[index];
            }
            Defaults.systemSet(type, index, readBuffer.getBoolean());
        }

        // After the server values are applied, the sound setting is forced back to the local sound
        // switch.
        Defaults.systemSet((byte) 0, (byte) 8, SoundPlayer.sSoundSwitch);
    }

    /**
     * 应用系统设置
     */
    private void processSystemSetChange() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 3;
        boolean bool = readBuffer.getBoolean();
        if (systemSetType == 0 && 8 == systemSetIndex) {
            // If the stored flag is set, sound is turned off; otherwise it is turned back on. The
            // new switch state is then written back to setting 8.
            if (Defaults.sysSetBoolean[0][8]) {
                SoundPlayer.sSoundSwitch = false;
                Start.sound.pauseSound();
            } else {
                Start.sound.restartSound();
                SoundPlayer.sSoundSwitch = true;
            }
            Defaults.systemSet((byte) 0, (byte) 8, SoundPlayer.sSoundSwitch);
        } else if (systemSetType == 0 && 11 == systemSetIndex) {
            Defaults.systemSet((byte) 0, (byte) 11, bool);
            AbstractView.isCanVibrator = bool;
            // The vibration choice is saved locally under "vibrator" so it survives restarts.
            // commit writes synchronously.
            SharedPreferences sp = Start.getCurActivity().getSharedPreferences("secret",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("vibrator", AbstractView.isCanVibrator);
            editor.commit();
        } else {
            Defaults.systemSet(systemSetType, systemSetIndex, bool);
        }

        if (screen.ui == null) {}

    }

}
