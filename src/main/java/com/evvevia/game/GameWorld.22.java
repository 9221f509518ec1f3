package com.evvevia.game;

import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.goods.RoleGoods;
import com.evvevia.net.IoBuffer;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Client-side handlers for auction, ranking, outfit and money messages. Each handler reads
 * readBuffer in the exact order the server writes it, so adding, removing or reordering a read
 * misaligns every field that follows.
 */
public class GameWorld {
    public static byte LOADINGBACK = (byte) 2;
    public static int loadTypeMessageCommand = 0;
    public int[] auctionIdOfAuctionRoleGoods;
    public RoleGoods[] auctionRoleGoods;
    public int[] bidPriceOfAuctionRoleGoods;
    public int costOfAuction;
    public int[] endTimeOfAuctionRoleGoods;
    public byte gameScreenState = (byte) 0;
    public String[] goodsName;
    public int[] idOfSeniorityPlayer;
    public int[] levelOfSeniorityPlayer;
    public byte maxPageNum;
    public String[] nameOfAuctionBuyer;
    public String[] nameOfAuctionSaler;
    public String[][] nameOfSeniorityPlayer;
    short outfitImageId;
    byte outfitPos;
    public byte pageOfAuctionGoodsList;
    public int[] salePriceOfAuctionRoleGoods;
    public byte[] saleTypeOfAuction;
    public byte sizeInCurrentPageOfAuction;
    public byte sizeOfCurrentPage;
    public String[] str_AuctionPriceInf;
    public GUser user;
    String Bid_Goods_Name;
    public byte SeniorityListColum = (byte) 0;
    String[] SeniorityListTitle;
    byte SeniorityType = (byte) 0;
    public int money;
    public Vector frontAlertVector;
    public String worldAlertMessage;
    public GameScreen screen;
    public IoBuffer readBuffer;

    public void clearAuctionGoodsListData() {
        this.auctionRoleGoods = null;
        this.nameOfAuctionSaler = null;
        this.bidPriceOfAuctionRoleGoods = null;
        this.salePriceOfAuctionRoleGoods = null;
        this.endTimeOfAuctionRoleGoods = null;
        this.auctionIdOfAuctionRoleGoods = null;
        this.nameOfAuctionBuyer = null;
        this.pageOfAuctionGoodsList = (byte) 0;
        this.sizeInCurrentPageOfAuction = (byte) 0;
        // -1 is the same "no fee known" value that processAuctionGoodsCheckMessage sets before it
        // reads a reply.
        this.costOfAuction = -1;
        GDataManager.SystemGC();
    }

    /**
     * Needs str_AuctionPriceInf filled with at least seven entries beforehand, because index 6 is
     * read without a check.
     */
    private void processAuctionGetGoodsPriceMessage() {
        setLoadingState(LOADINGBACK);
        FrontAlertMessage alert = new FrontAlertMessage();
        String time = this.str_AuctionPriceInf[6];
        alert.type = 232;
        alert.alert = "拍卖该物品" + time + "需要手续费" + FontUtils.getMoney(this.readBuffer.getInt()) + "是否继续？";
        alert.id = (byte) 1;
        this.frontAlertVector.addElement(alert);
    }

    private void processAuctionGoodsListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 229;
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        // Clamps the dialog focus into the page range. For example, with 3 pages and focus 5 the
        // focus becomes 2. A page count of 0 leaves the focus unchanged.
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            GameScreen.focusOfDialog = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        // A zero count leaves the arrays from the previous reply in place; only
        // clearAuctionGoodsListData nulls them.
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                // Leading byte of each record is read and discarded to keep the stream aligned.
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
            return;
        }
    }

    /**
     * Unlike the other list handlers, the focus is only written back when no new page is
     * requested.
     */
    private void processAuctionPageListMessage() {
        setLoadingState(LOADINGBACK);
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        byte temp = GameScreen.focusOfDialog;
        // temp keeps the current focus unless that focus is past the last page.
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            temp = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
        } else if (GameScreen.focusOfDialog != (byte) 0 && temp >= (byte) 0) {
            // Current page came back empty: request the previous page instead
            sendAuctionPageGoodsListMessage(temp);
            // The reply to the re-request runs this handler again, so the focus and
            // loadTypeMessageCommand are left untouched here.
            return;
        }
        GameScreen.focusOfDialog = temp;
        // Set last so it is only marked once a page has actually been accepted.
        loadTypeMessageCommand = 236;
    }

    private void processAuctionBidMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        // The goods name is read for every state, so it has to be consumed before branching.
        this.Bid_Goods_Name = this.readBuffer.getString();
        if (state == (byte) 1) {
            this.screen.viewStateOfDialog = (byte) 4;
            this.Bid_Goods_Name = "竞标" + this.Bid_Goods_Name + "成功。如果您的竞标被超过或购买成功都会收到邮件通知，并请在10天内至寄存处领取，10天后物品或金币将自动删除。";
            // The new balance is present only on success; other states carry no long.
            this.user.money = this.readBuffer.getLong();
            this.screen.showAlert(this.Bid_Goods_Name, (byte) -1);
        } else if (state == (byte) -1) {
            addmsg("抱歉，不能竞标自己竞标过的物品！");
        } else if (state == (byte) -2) {
            addmsg("抱歉，不能竞标自己拍卖的物品！");
        } else if (state == (byte) -3) {
            addmsg("金钱不足！");
        } else if (state == (byte) 101) {
            // State 101 carries its own message text, which must be read here.
            addmsg(this.readBuffer.getString());
        } else {
            addmsg("抱歉，该物品已经被购买或撤销。");
        }
    }

    private void processAuctionBuyMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        if (state == (byte) 1) {
            // The flag decides whether a price string or a single byte follows; either way the
            // balance fields come next.
            byte flag = this.readBuffer.getByte();
            if (flag == (byte) 1) {
                this.screen.viewStateOfDialog = (byte) 5;
                String money = this.readBuffer.getString();
                this.Bid_Goods_Name = "一口价" + money + "成功。请于10天内到寄存处领取，10天后物品将自动删除。";
                this.screen.showAlert(this.Bid_Goods_Name, (byte) -1);
            } else {
                this.readBuffer.getByte();
            }
            // Both balances are read on every successful buy, whichever way the flag went.
            this.user.money = this.readBuffer.getLong();
            this.user.unbindGoldCoin = this.readBuffer.getInt();
            this.screen.refreshNPC_Function_AuctionList();
            return;
        }
        // A failed buy always carries a message string.
        addmsg(this.readBuffer.getString());
    }

    private void processAuctionBidListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 231;
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            GameScreen.focusOfDialog = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
            return;
        }
        // Unlike the other lists, an empty bid list tells the player.
        addmsg("您没有竞拍物品");
    }

    private void processAuctionUnsaleMessage() {
        setLoadingState(LOADINGBACK);
        // Both outcomes carry the goods name, so exactly one string is read either way.
        if (this.readBuffer.getByte() == (byte) 1) {
            this.Bid_Goods_Name = "撤销拍卖" + this.readBuffer.getString() + "成功。请于10天内到寄存处领取，10天后记录将自动删除。";
        } else {
            this.Bid_Goods_Name = "您所拍卖的" + this.readBuffer.getString() + "已被竞标，不能撤销。";
        }
        this.screen.showAlert(this.Bid_Goods_Name, (byte) -1);
        // Requests page 0 of the sale list again so the shown list reflects the change.
        sendAuctionSaleListMessage((byte) 0);
    }

    private void processAuctionSaleListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 235;
        this.pageOfAuctionGoodsList = this.readBuffer.getByte();
        if (this.pageOfAuctionGoodsList >= (byte) 1 && GameScreen.focusOfDialog >= this.pageOfAuctionGoodsList) {
            GameScreen.focusOfDialog = (byte) (this.pageOfAuctionGoodsList - 1);
        }
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
            }
            return;
        }
    }

    private void processAuctionSaleMessage() {
        setLoadingState(LOADINGBACK);
        byte state = this.readBuffer.getByte();
        FrontAlertMessage alert = new FrontAlertMessage();
        alert.type = 233;
        if (state == (byte) 1) {
            alert.alert = "商品提交成功！物品售出或到期您会收到邮件通知，10天内请到寄存处领取，10天后记录将会被删除。";
        } else if (state == (byte) 0) {
            alert.alert = "抱歉，商品提交失败！";
        } else if (state == (byte) 101) {
            // State 101 and every other non-0, non-1 state carry a server message string; states 0
            // and 1 carry none.
            alert.alert = this.readBuffer.getString();
        } else {
            alert.alert = this.readBuffer.getString();
        }
        this.frontAlertVector.addElement(alert);
        // On any failure the goods chosen for sale are reset so they can be selected again.
        if (state != (byte) 1) {
            this.screen.reSetGoodsFlogOfDIALOG_AUCTION_SALE();
        }
    }

    private void processAuctionGoodsCheckMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 244;
        // Reset before reading, so a failed check leaves -1 while worldAlertMessage holds the
        // reason.
        this.costOfAuction = -1;
        if (this.readBuffer.getByte() == (byte) 1) {
            this.costOfAuction = this.readBuffer.getInt();
        } else {
            this.worldAlertMessage = this.readBuffer.getString();
        }
    }

    private void processAuctionTakeOutMessgae() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 237;
        byte state = this.readBuffer.getByte();
        if (state == (byte) 1) {
            this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
            // A zero count has no flag byte, and the balances follow straight away.
            if (this.sizeInCurrentPageOfAuction != (byte) 0) {
                byte flag = this.readBuffer.getByte();
                if (flag == (byte) 1) {
                    String goodsName = this.readBuffer.getString();
                    short itemNum = this.readBuffer.getShort();
                    // Trailing byte after the item count is discarded.
                    this.readBuffer.getByte();
                    FrontAlertMessage alert = new FrontAlertMessage();
                    alert.type = 237;
                    alert.id = (byte) 1;
                    alert.alert = String.valueOf(goodsName) + "已经成功领取。" + "数量：" + itemNum + "。";
                    this.frontAlertVector.addElement(alert);
                }
            }
            // Balances are read whether or not an item block was present.
            this.user.money = this.readBuffer.getLong();
            this.user.unbindGoldCoin = this.readBuffer.getInt();
            return;
        }
        // Any state other than 1 carries no further data.
        addmsg("抱歉，您的包裹已满，请先整理自己的包裹。");
    }

    /**
     * This list has no page byte and adds a sale-type byte at the end of each record.
     */
    private void processAuctionTakeOutListMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 245;
        this.sizeInCurrentPageOfAuction = this.readBuffer.getByte();
        if (this.sizeInCurrentPageOfAuction != (byte) 0) {
            this.auctionRoleGoods = new RoleGoods[this.sizeInCurrentPageOfAuction];
            this.auctionIdOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionSaler = new String[this.sizeInCurrentPageOfAuction];
            this.nameOfAuctionBuyer = new String[this.sizeInCurrentPageOfAuction];
            this.bidPriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.salePriceOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.endTimeOfAuctionRoleGoods = new int[this.sizeInCurrentPageOfAuction];
            this.saleTypeOfAuction = new byte[this.sizeInCurrentPageOfAuction];
            for (int i = 0; i < this.sizeInCurrentPageOfAuction; i++) {
                this.readBuffer.getByte();
                this.auctionRoleGoods[i] = functionReadRoleGoods(true);
                this.auctionIdOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.nameOfAuctionSaler[i] = this.readBuffer.getString();
                this.nameOfAuctionBuyer[i] = this.readBuffer.getString();
                this.bidPriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.salePriceOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.endTimeOfAuctionRoleGoods[i] = this.readBuffer.getInt();
                this.saleTypeOfAuction[i] = this.readBuffer.getByte();
            }
            return;
        }
    }

    public void resetSeniryityData() {
        this.sizeOfCurrentPage = (byte) 0;
        this.maxPageNum = (byte) 0;
        this.idOfSeniorityPlayer = null;
        this.nameOfSeniorityPlayer = (String[][]) null;
        this.SeniorityListTitle = null;
        GDataManager.SystemGC();
    }

    private void processSeniorityMessage() {
        setLoadingState(LOADINGBACK);
        loadTypeMessageCommand = 255;
        this.SeniorityType = this.readBuffer.getByte();
        this.sizeOfCurrentPage = this.readBuffer.getByte();
        // A zero row count ends the message; maxPageNum, the columns and the old rows keep their
        // previous values.
        if (this.sizeOfCurrentPage > (byte) 0) {
            this.maxPageNum = this.readBuffer.getByte();
            this.SeniorityListColum = this.readBuffer.getByte();
            // The titles are present only when this flag byte is 1. The column count is still used
            // for every row when there are no titles.
            if (this.readBuffer.getByte() == 1) {
                this.SeniorityListTitle = new String[this.SeniorityListColum];
                for (byte j = (byte) 0; j < this.SeniorityListColum; j++) {
                    this.SeniorityListTitle[j] = this.readBuffer.getString();
                }
            } else {
                this.SeniorityListTitle = null;
            }
            this.idOfSeniorityPlayer = new int[this.sizeOfCurrentPage];
            int[] is = new int[2];
            is[0] = this.sizeOfCurrentPage;
            is[1] = this.SeniorityListColum;
            // Builds a rectangular String[rows][columns]. For example, 10 rows with 3 columns
            // gives 10 arrays of 3 strings.
            this.nameOfSeniorityPlayer = (String[][]) Array.newInstance(String.class, is);
            this.levelOfSeniorityPlayer = new int[this.sizeOfCurrentPage];
            for (int i = 0; i < this.sizeOfCurrentPage; i++) {
                this.idOfSeniorityPlayer[i] = this.readBuffer.getInt();
                this.levelOfSeniorityPlayer[i] = this.readBuffer.getInt();
                // Every row has exactly SeniorityListColum strings after its id and level ints.
                for (byte j = (byte) 0; j < this.SeniorityListColum; j++) {
                    this.nameOfSeniorityPlayer[i][j] = this.readBuffer.getString();
                }
            }
            return;
        }
    }

    private void processGetOutfitImageMessage() {
        setLoadingState(LOADINGBACK);
        this.outfitImageId = this.readBuffer.getShort();
        byte size = this.readBuffer.getByte();
        // Every position byte must be consumed; outfitPos ends up holding only the last one.
        for (int i = 0; i < size; i++) {
            this.outfitPos = this.readBuffer.getByte();
        }
    }

    /**
     * No setLoadingState call here, unlike the handlers above.
     */
    private void processUpdateMoneyMessage() {
        long totalMoney = this.readBuffer.getLong();
        int addMoney = this.readBuffer.getInt();
        String msg;
        // A delta of 0 takes the loss branch and prints a loss of 0.
        if (addMoney > 0) {
            msg = "您获得了" + FontUtils.getMoney(addMoney);
        } else {
            msg = "您损失了" + FontUtils.getMoney(-addMoney);
        }
        // The total from the server replaces the local balance; the delta is used only for the
        // message.
        this.user.money = totalMoney;
        if (this.gameScreenState == (byte) 30) {
            byte dialogId = this.screen.dialogId;
        }
        if (Defaults.testOpenSystemSet((byte) 1, (byte) 5)) {
            ChatMessage chat = new ChatMessage();
            chat.type = (byte) 7;
            chat.name = "";
            chat.initHightColorGoods(0, (byte) 0);
            chat.initMessage(msg);
            putCrossChatInto(chat);
        }
    }

    private void processUpdateBingMoneyMessage() {
        int totalBingMoney = this.readBuffer.getInt();
        short addBingMoney = this.readBuffer.getShort();
        String msg;
        if (addBingMoney > (short) 0) {
            msg = "您获得了：" + FontUtils.getYuanBao((int) addBingMoney, (byte) 1);
        } else {
            // Unary minus promotes the short to int, so a delta of -32768 prints as 32768 without
            // wrapping.
            msg = "您损失了：" + FontUtils.getYuanBao((int) (-addBingMoney), (byte) 1);
        }
        this.user.goldCoin = totalBingMoney;
        addChatSystemMessage(msg);
    }

    private void processUpdateUnBingMoneyMessage() {
        int totalUnBingMoney = this.readBuffer.getInt();
        short addUnBingMoney = this.readBuffer.getShort();
        String msg;
        if (addUnBingMoney > (short) 0) {
            msg = "您获得了" + FontUtils.getYuanBao((int) addUnBingMoney, (byte) 0);
        } else {
            // Same rule as for bound coins. A value of 0 (the "0" style flag) is passed to
            // getYuanBao here, where the bound-coin handler passes 1.
            msg = "您损失了" + FontUtils.getYuanBao((int) (-addUnBingMoney), (byte) 0);
        }
        this.user.unbindGoldCoin = totalUnBingMoney;
        addChatSystemMessage(msg);
    }
}
