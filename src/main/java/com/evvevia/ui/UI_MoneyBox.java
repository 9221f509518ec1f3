/*
 * Draws a money amount as digits followed by currency icons cut from a horizontal sprite strip or,
 * in NPC shop mode, a price line built from the pay tables held in GameWorld. Callers pick the
 * mode with setSelfProperty or setSelfProperty_NPCShop, and draw dispatches on the flag they set.
 * In the common mode, countMoneyInf measures the text against the box width w and stores a one- or
 * two-row layout that drawCommonPrice reuses until isRefresh is set again. Amounts are split in
 * base 100: money / 10000, (money % 10000) / 100 and money % 100.
 */
package com.evvevia.ui;

import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.zhushen.Data;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;

import javax.microedition.khronos.opengles.GL10;

public class UI_MoneyBox extends UI_Super
{
    /**
     * Label drawn at the start of the shop price line, with ":" appended at draw time.
     */
    private String npcShopInfo;

    /**
     * Values for showType; each one picks both a layout rule in countMoneyInf and a branch in
     * drawCommonPrice.
     */
    public final static int JINBI = 0;
    public final static int JINBI_ZI = 1;
    public final static int YUANBAO = 2;
    public final static int GONGZI = 3;
    public final static int TIANBI = 4;
    public final static int JIFEN = 5;

    /**
     * Amount in the smallest unit; the getters below split it for display.
     */
    public long money;
    private GameWorld gameWorld;
    public int showType;
    /**
     * While true, the next drawCommonPrice re-measures the layout and then clears the flag.
     */
    public boolean isRefresh;
    /**
     * Row count set by countMoneyInf for JINBI, YUANBAO and GONGZI; until a refresh sets it to 1,
     * the two-row branch is drawn.
     */
    public int lines;
    /**
     * Index into Data.color used for all common-mode text.
     */
    private byte textColor;
    private boolean isInNPCShop = false;

    /**
     * Frame k of the strip starts at x = money_w * k, so frame 7 starts at 126.
     */
    private int money_w = 18; //该参值, 为一块图片的宽度.

    /**
     * Coin strip used by drawCommonPrice; reloaded there if it is null.
     */
    private GLClip img;

    public UI_MoneyBox(GameUi ui)
    {
        super(ui);
        type = 6;
        img = GUtils.createImage("ui/coin.n");
        // The shared clip is built only by the first instance that finds it null.
        if (Defaults.moneyCoinClip == null) {
            // 创建公用的货币图标
            Defaults.createMoneyIcon(true);
        }
    }

    /**
     * Leaves the layout as it is; pass isrefresh true so the next draw re-measures for the new
     * amount. Also switches the box back out of shop mode.
     */
    public void setSelfProperty(long money, int showtype, boolean isrefresh)
    {
        this.money = money;
        this.showType = showtype;
        this.isRefresh = isrefresh;
        isInNPCShop = false;
    }

    /**
     * Only stores references; the GameWorld tables are read again on every draw.
     */
    public void setSelfProperty_NPCShop(GameWorld world, String info)
    {
        gameWorld = world;
        isInNPCShop = true;
        this.npcShopInfo = info;
    }

    /**
     * Text rows for JINBI_ZI, drawn one per Defaults.sfh step; filled by countMoneyInf.
     */
    String[] strMoney = new String[1];
    /**
     * Compares the content width with w - 2. For JINBI and money 123456, the digits "12", "34" and
     * "56" are measured together and 54 px is added for three icons; if the sum is not under w -
     * 2, gold goes on its own row.
     */
    private void countMoneyInf()
    {
        switch(showType)
        {
            case JINBI: //显示到几行
                if (FontUtils.getStringWidth(getGold() + getSilver() + getCopper()) + money_w * 3 < w - 2)
                    lines = 1;
                else
                    lines = 2;

                break;
            case JINBI_ZI:
                // Uses unit characters instead of icons, so no icon width is added and the result
                // goes into strMoney instead of lines.
                if(FontUtils.getStringWidth(getGold() + "金" + getSilver() + "银" + getCopper() + "铜") < w - 2)
                {
                    strMoney = FontUtils.strArrayGrow(strMoney, (byte)0, getGold() + "金" + getSilver() + "银" + getCopper() + "铜");
                }
                else
                {
                    strMoney = FontUtils.strArrayGrow(strMoney, (byte)0, getGold() + "金");
                    strMoney = FontUtils.strArrayGrow(strMoney, (byte)1, getSilver() + "银" + getCopper() + "铜");
                }
                break;
            case YUANBAO:
                // Two icons add 36 px; money 123456 gives the digits "1234" and "56".
                if (FontUtils.getStringWidth(getSilverOther() + getCopper()) + (money_w<<1) < w - 2)
                    lines = 1;
                else
                    lines = 2;
                break;
            case GONGZI:
                if (FontUtils.getStringWidth(getSilverOther() + getCopper()) + (money_w << 1) < w - 2)
                    lines = 1;
                else
                    lines = 2;
                break;
            // No width test: TIANBI and JIFEN are always one row.
            case TIANBI:
            	lines = 1;
                break;
            case JIFEN:
            	lines = 1;
            	break;
        }
    }

    private String getGold() //获取金
    {
        // 123456 gives "12".
        String str = Long.toString(money / 10000);
        return str;
    }

    private String getSilver() //获取银，从金后面算
    {
        // 123456 gives "34".
        String str = Long.toString((money % 10000) / 100);
        return str;
    }

    private String getCopper() //获取铜
    {
        // 123456 gives "56".
        String str = Long.toString(money % 100);
        return str;
    }
    private String getSilverOther() //获取银，不从金后面算
    {
        // 123456 gives "1234", since the gold part is not split off.
        String str = Long.toString(money / 100);
        return str;
    }

    public void draw(GL10 gl, int ofx, int of_y)
    {
    	if(isInNPCShop == true) {
    		PaintCommodityPrice(gl,ofx, of_y);
    	}
    	else {
    		drawCommonPrice(gl, ofx, of_y);
    	}
    }

    public void drawCommonPrice(GL10 gl, int ofx, int of_y)
    {
        if(img == null) {
            img = GUtils.createImage("ui/coin.n");
        }
        // The layout is measured here rather than in setSelfProperty, so it uses the box width at
        // draw time.
        if(isRefresh) {
            countMoneyInf();
            isRefresh = false;
        }

        int tmpX, tmpY;

        // Icons are drawn 9 px below the text top so they line up with the digits.
        int frAddY = 9;

        switch(showType) {
        case JINBI: //显示到几行

            tmpX = x+ofx; tmpY = y+of_y;
            // Each unit draws its digits, advances by their width, draws its icon frame (0, 1,
            // then 2) and advances by money_w.
            if(lines == 1) { //一行
                //显示"钱"
                FontUtils.drawString(getGold(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
                tmpX += FontUtils.getStringWidth(getGold());
                UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*0, 0, money_w, money_w, gl);
                tmpX += money_w;
                FontUtils.drawString(getSilver(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
                tmpX += FontUtils.getStringWidth(getSilver());
                UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*1, 0, money_w, money_w, gl);
                tmpX += money_w;
                FontUtils.drawString(getCopper(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
                tmpX += FontUtils.getStringWidth(getCopper());
                UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*2, 0, money_w, money_w, gl);
            }
            else { //两行
                // Gold stays on the first row; silver and copper start again at the left edge one
                // Defaults.sfh lower.
                FontUtils.drawString(getGold(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
                tmpX += FontUtils.getStringWidth(getGold());
                UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*0, 0, money_w, money_w, gl);
                tmpY += Defaults.sfh; tmpX = x+ofx;
                FontUtils.drawString(getSilver(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
                tmpX += FontUtils.getStringWidth(getSilver());
                UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*1, 0, money_w, money_w, gl);
                tmpX += money_w;
                FontUtils.drawString(getCopper(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
                tmpX += FontUtils.getStringWidth(getCopper());
                UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*2, 0, money_w, money_w, gl);
            }

            break;

        case JIFEN:
            tmpX = x+ofx; tmpY = y+of_y;
            // Points are shown as plain text with no icon.
            FontUtils.drawString(money + "积分", tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);

            break;

        case JINBI_ZI:
            // Draws as many rows as strMoney holds.
            for(int i=0;i<strMoney.length;++i) {
                FontUtils.drawString(strMoney[i], x+ofx, y + Defaults.sfh*i + of_y,  Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
            }
            break;
        case YUANBAO:
        	tmpX = x+ofx; tmpY = y+of_y;
        	if(lines == 1) { //一行
        		//显示"钱"
        		FontUtils.drawString(getSilverOther(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getSilverOther());
        		// YUANBAO uses frames 3 and 4 of the strip, with the same digit-then-icon advance.
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*3, 0, money_w, money_w, gl);
        		tmpX += money_w;
        		FontUtils.drawString(getCopper(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getCopper());
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*4, 0, money_w, money_w, gl); // 需要注意背景文件中的顺序.
        		tmpX += money_w; //防焦,避免下次起始点, 覆盖上次的结束点.
        	}
        	else { //两行
        		FontUtils.drawString(getSilverOther(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getSilverOther());
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*3, 0, money_w, money_w, gl);
        		tmpY += Defaults.sfh; tmpX = x+ofx;
        		FontUtils.drawString(getCopper(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getCopper());
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*4, 0, money_w, money_w, gl);
        		tmpX += money_w; //防焦,避免下次起始点, 覆盖上次的结束点.
        	}

            break;
        case GONGZI:
        	tmpX = x+ofx; tmpY = y+of_y;
        	if(lines == 1) { //一行
        		//显示"钱"
        		FontUtils.drawString(getSilverOther(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getSilverOther());
        		// GONGZI uses frames 5 and 6.
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*5, 0, money_w, money_w, gl);
        		tmpX += money_w;
        		FontUtils.drawString(getCopper(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getCopper());
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*6, 0, money_w, money_w, gl); // 需要注意背景文件中的顺序.
        		tmpX += money_w; //防焦,避免下次起始点, 覆盖上次的结束点.
        	}
        	else { //两行
        		FontUtils.drawString(getSilverOther(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getSilverOther());
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*5, 0, money_w, money_w, gl);
        		tmpY += Defaults.sfh; tmpX = x+ofx;
        		FontUtils.drawString(getCopper(), tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
        		tmpX += FontUtils.getStringWidth(getCopper());
        		UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*6, 0, money_w, money_w, gl);
        		tmpX += money_w; //防焦,避免下次起始点, 覆盖上次的结束点.
        	}

            break;

        case TIANBI:
            tmpX = x+ofx; tmpY = y+of_y;
            // The whole amount is shown unsplit, followed by frame 7.
            FontUtils.drawString(money + "", tmpX, tmpY, Defaults.TOP_LEFT, -1, Data.color[textColor], gl, true);
            tmpX += FontUtils.getStringWidth(money + "");
            UIUtils.showFr(img.getGLImage(), tmpX, tmpY + frAddY, money_w*7, 0, money_w, money_w, gl);
            break;
        }

    }

    /**
     * Draws the label, then one block per pay entry of the selected goods: an item or currency
     * icon with its amount. Each block starts at the running tempX plus an extra offset that grows
     * with the entry index c.
     */
    public void PaintCommodityPrice(GL10 gl, int ofx, int of_y){
        FontUtils.drawString(npcShopInfo + ":", x + ofx, y + of_y, 0, -1, -1, gl);
        int width = FontUtils.getStringWidth(npcShopInfo + ":");
        int tempX = x + width + ofx;
        int tempY = y + of_y;

        // An out-of-range selection is reset to the first goods.
        if (gameWorld.PayGoodsSelected > gameWorld.GoodsPaySellMoney.length-1) {
            gameWorld.PayGoodsSelected = 0;
        }
        int PayGoodsTypeNum = 0;
        // GoodsPaySellMoney decides whether there are any entries, but the count is read from
        // GoodsPayMyMoney, so both rows must be present together.
        if (gameWorld.GoodsPaySellMoney[gameWorld.PayGoodsSelected] == null) {
            PayGoodsTypeNum = 0;
        }
        else {
            PayGoodsTypeNum = gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected].length;
        }
        GLClip img = null;
        for (int c = 0; c < PayGoodsTypeNum; c++)
        {
            // Type codes: 7 is an item icon, 2 to 5 are coin strip frames 12, 9, 10 and 11, 6 is
            // points, and negative codes read balances from gameWorld.user.
            int type = gameWorld.GoodsPayType[gameWorld.PayGoodsSelected][c];
            String souce;
            img = null;

            if (type >= 0 && type != 6)
            {
            	int imgw = 0;
            	int ImageIndex = 0;
                if (type == 7)
                {
                    // Every type-7 entry looks up its icon by the first description icon ID of the
                    // goods; imgw 20 matches the 20x20 draw below.
                    img = (GLClip) gameWorld.iconHash.get(String.valueOf(gameWorld.GoodsPayDescIconID[gameWorld.PayGoodsSelected][0]));
                    if (img != null) {
                    	imgw = 20;
                    }
                }
                else if (type == 2) {
                    img = Defaults.moneyCoinClip;
                    imgw = money_w;
                    ImageIndex = money_w*12;
                }
                else if (type == 3)
                {
                    img = Defaults.moneyCoinClip;
                    imgw = money_w;
                    ImageIndex = money_w*9;
                }
                else if (type == 4)
                {
                    img = Defaults.moneyCoinClip;
                    imgw = money_w;
                    ImageIndex = money_w*10;
                }
                else if (type == 5)
                {
                    img = Defaults.moneyCoinClip;
                    imgw = money_w;
                    ImageIndex = money_w*11;
                }
                String goodsName = "" + gameWorld.GoodsPayName[gameWorld.PayGoodsSelected][c];
                // Subtracts userBuyMoney[c] from the stored amount in place and shows the result,
                // so 50 minus 3 is stored and drawn as "nameX47". Because userBuyMoney[c] is
                // cleared after the loop body, later draws show the stored value unchanged.
                souce = goodsName + "X" + (gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected][c] -= gameWorld.userBuyMoney[c]);

                if (img != null) {
                	// ImageIndex 0 marks the item icon, which is drawn scaled to 20x20; the coin
                	// types draw one strip frame.
                	if(ImageIndex == 0){
                		GUtils.drawBitmap(img, tempX, tempY, 20, 20, gl);
                	}
                	else{
                		UIUtils.showFr(img.getGLImage(), tempX+c*Defaults.sfh, tempY, ImageIndex, 0, money_w, money_w, gl);
                	}
                }
                FontUtils.drawString(souce, tempX+imgw+c*Defaults.sfh, tempY-2, 0, -1, -1, gl);
                tempX += FontUtils.getStringWidth(souce + "");

            }
            else if (type == 6)
            {
                // Same in-place subtraction as above, drawn with the "点" suffix and no icon.
                souce = (gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected][c] -= gameWorld.userBuyMoney[c]) + "";
                FontUtils.drawString(souce + "点", tempX+c*Defaults.sfh, tempY, 0, -1, -1, gl);

            }
            else
            {
            	// This local img hides the field and is built again for each entry from the shared
            	// coin name.
            	String name = Defaults.moneyCoin.name;
                img = new GLClip(name,true);
                long num = 0;

                long gold = 0, silver = 0, copper = 0;
                int index = 0;
                // 自身数额为0时, 改用商品价格
                if (type == -1)
                {
                    // With skyMoney 0 and a table value of 250, num is 250.
                    num = (gameWorld.user.skyMoney != 0) ? gameWorld.user.skyMoney : gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected][c];
                    // Codes -1 to -3 split in base 100 only: 250 gives 2 and 50.
                    gold = (num / 100);
                    silver = (num % 100);
                    index = money_w*7;
                }
                else if (type == -2) // 解绑金
                {
                    num = (gameWorld.user.unbindGoldCoin != 0) ? gameWorld.user.unbindGoldCoin : gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected][c];
                    gold = (num / 100);
                    silver = (num % 100);
                    index = money_w*3;
                }
                else if(type == -3) // 绑定金
                {
                    num = (gameWorld.user.goldCoin != 0) ? gameWorld.user.goldCoin : gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected][c];
                    gold = (num / 100);
                    silver = (num % 100);
                    index = money_w*5;
                }
                else if (type == -4)
                {
                    // Code -4 uses the three-unit split with frames 0 to 2: 123456 gives 12, 34
                    // and 56.
                    num = ((gameWorld.user.money != 0) ? gameWorld.user.money : gameWorld.GoodsPayMyMoney[gameWorld.PayGoodsSelected][c]);
                    gold = num / 10000;
                    silver = num % 10000 / 100;
                    copper = num % 10000 % 100;
                    index = 0;
                }
                if (type == -1) {
        		    // Code -1 shows num undivided, followed by frame 7.
        		    FontUtils.drawString(num+"", tempX + c * 3 * Defaults.sfh, tempY-2, 0, -1, -1, gl);
                    tempX += FontUtils.getStringWidth(num+"");
                    UIUtils.showFr(img.getGLImage(), tempX + c * 3 * Defaults.sfh, tempY, index, 0, money_w, money_w, gl);

                } else if (type == -4) { //铜钱
                	if(gold > 0){
	        		    FontUtils.drawString(gold +"", tempX+c * 3 * Defaults.sfh, tempY-2, 0, -1, -1, gl);
                        tempX += FontUtils.getStringWidth(gold + "");
	        		    UIUtils.showFr(img.getGLImage(), tempX + c * 3 * Defaults.sfh, tempY, index + 0, 0, money_w, money_w, gl);
	        		    tempX += money_w;
                	}
                	if(silver > 0){ //银币
                		FontUtils.drawString(silver +"", tempX+c * 3 * Defaults.sfh, tempY-2, 0, -1, -1, gl);
	        		    tempX += FontUtils.getStringWidth(silver + "");
	        		    UIUtils.showFr(img.getGLImage(), tempX + c * 3 * Defaults.sfh, tempY, money_w + index, 0, money_w, money_w, gl);
	        		    tempX += money_w;
                	}
            	    // Copper is also drawn when gold and silver are both zero, so an amount of 0
            	    // reads "0" with the copper icon instead of nothing.
            	    if(copper > 0 || (gold == 0 && silver==0)){
                		FontUtils.drawString(copper +"", tempX+c*3*Defaults.sfh, tempY-2, 0, -1, -1, gl);
	        		    tempX += FontUtils.getStringWidth(copper + "");
	        		    UIUtils.showFr(img.getGLImage(), tempX+c*3*Defaults.sfh, tempY, money_w*2 + index, 0 , money_w, money_w, gl);
	        		    tempX += money_w;
                	}

                }
                else {
                	if(gold > 0){
                		FontUtils.drawString(gold + "",  tempX+c*3*Defaults.sfh, tempY-2, 0, -1, -1, gl);
                        tempX += FontUtils.getStringWidth(gold +  "");
                        UIUtils.showFr(img.getGLImage(), tempX + c * 3 * Defaults.sfh, tempY, index + 0, 0, money_w, money_w, gl);
                        tempX += money_w;
                	}
                        // Silver is drawn whenever gold is zero, so 0 shows as "0" followed by
                        // frame index + money_w.
                        if(silver > 0 || gold == 0){
                            FontUtils.drawString(silver +"", tempX+c * 3 * Defaults.sfh, tempY-2, 0, -1, -1, gl);
                        		tempX += FontUtils.getStringWidth(silver + "");
                        		UIUtils.showFr(img.getGLImage(), tempX + c * 3 * Defaults.sfh, tempY, money_w + index, 0, money_w, money_w, gl);
                        		tempX += money_w;
                        }
                }

            }
            // Clears the pending purchase amount so that the subtraction above is applied only
            // once.
            gameWorld.userBuyMoney[c] = 0;
        }

    }

    @Override
    public void release()
    {
        // Releases the strip held in the field; the clips made inside PaintCommodityPrice are
        // locals and are not reached here.
        UiImageManager.realeaseClip(img);
    }

    /**
     * The focus and input callbacks do nothing here; clickDown only writes a log line.
     */
    public void setFocus(boolean flag) {

    }

    @Override
    public void clickDown() {
        Log.i("UI_MONEYBOX---------", "down");
    }

    public void clickUp() {

    }

    public void releaseActive()
    {

    }

    public void infoDialogClose()
    {

    }
}
