package com.evvevia.game;
import com.evvevia.common.CommBulletin;
import com.evvevia.functionUI.COMMON_UI_PLAYER_MENU;
import com.evvevia.functionUI.CommonList;
import com.evvevia.functionUI.DailyLottery;
import com.evvevia.functionUI.ICommonList;
import com.evvevia.functionUI.IUI_COMMON_NPC_TEXTBOX;
import com.evvevia.functionUI.IUI_CommonList;
import com.evvevia.functionUI.InfoDialog;
import com.evvevia.functionUI.LITTLE_UI_BULLETIN;
import com.evvevia.functionUI.LITTLE_UI_NearByPlayer;
import com.evvevia.functionUI.LITTLE_UI_RILI;
import com.evvevia.functionUI.LITTLE_UI_TEAM;
import com.evvevia.functionUI.Menu_GoodsPayList;
import com.evvevia.functionUI.Menu_SystemSet;
import com.evvevia.functionUI.Npc_ZhuangBei_QiangHua_Menu;
import com.evvevia.functionUI.RoleDeath;
import com.evvevia.functionUI.Tips;
import com.evvevia.functionUI.UI_BULLETIN;
import com.evvevia.functionUI.UI_COMMON_NPC_TEXTBOX;
import com.evvevia.functionUI.UI_COMMON_TEXT_BOX;
import com.evvevia.functionUI.UI_CommonList;
import com.evvevia.functionUI.UI_GOODS_MENU;
import com.evvevia.functionUI.UI_GongNeng;
import com.evvevia.functionUI.UI_HuoDongMenu;
import com.evvevia.functionUI.UI_LIAOTIAN;
import com.evvevia.functionUI.UI_LIAOTIAN_Menu;
import com.evvevia.functionUI.UI_LITTLE_MAP;
import com.evvevia.functionUI.UI_NPCDIALOG;
import com.evvevia.functionUI.UI_NPCDIALOG_TALK;
import com.evvevia.functionUI.UI_RENWU_WEIJIE;
import com.evvevia.functionUI.UI_RILI;
import com.evvevia.functionUI.UI_RILIXIANGQING;
import com.evvevia.functionUI.UI_RenWu;
import com.evvevia.functionUI.UI_SELECT_FACE;
import com.evvevia.functionUI.View_SwitchNumFrame;
import com.evvevia.functionUI.YiZhan;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.net.IoBuffer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.IViewText;
import com.evvevia.zhushen.Utils;

public class GameScreen extends AbstractView implements IViewText {
    // Layer of the chat box
    public static int LIAOTIAN_LAYER = 4;

    // Start Y of the detail screens
    public static int ViewDetail_StartY = (Defaults.UI_H - 300) / 2;

    // Focused line of the current chat page
    public static byte focusOfDialog = 0;

    // Chat page that is shown
    public byte pageOfDialog = 0;

    public boolean isBuffIcon;

    public RoleGoods[] tipRoleGoods;

    public  boolean halfScreenMenu = false;

    public  int     addMenuFromType;

    public  int     addMenuGoodType;

    public  int     addMenuSelectPos;

    public  int  lll;

    public  boolean isFromPushList; // whether the view was opened from the bulletin list

    public  String riliName;

    public GameWorld gameWorld;

    GameScreen gs;

    /** Goods of the role shown in the goods menu. */
    private RoleGoods roolGoodsInMenu;

    public  void initZhuangBeiQiangHua() {
        // If view 23 is already open it is refreshed instead of a second copy being added.
        Npc_ZhuangBei_QiangHua_Menu pMenu = (Npc_ZhuangBei_QiangHua_Menu) getUiById(23);

        if (pMenu != null) {
            pMenu.refresh();
        } else {
            pMenu = new Npc_ZhuangBei_QiangHua_Menu(this, UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y,
                                                   800, 480,
                                                   23,
                                                   5);
            pMenu.init();
            addNewView(pMenu);
        }
    }

    /**
     * The dialog is centred: half the width, two thirds of the height, and a quarter and a sixth
     * as margins. On 800x480 that gives w=400, h=320, x=200, y=80. The division runs before the
     * shift, so 480/3<<1 = 320.
     */
    public  void addRoleDeathUi(String msg, String[] view_rise) {
        int w = Defaults.UI_W>>1;
        int h = Defaults.UI_H/3<<1;

        int x = Defaults.UI_W>>2;
        int y = Defaults.UI_H/6;

        RoleDeath tips = new RoleDeath(this, x, y, w, h, 60, 54);
        tips.init(msg,view_rise);

        addNewView(tips);
    }

    public void addInfoDialog(int fromid, int fromLittleUiId, int type) {
        int x = UIConstants.UI_FULL_LEFT_X + Utils.getDip(300);
        int y = UIConstants.UI_FULL_TOP_Y + Utils.getDip(100);
        int w = Utils.getDip(200);
        int h = Utils.getDip(280);
        // Uses the layer above pointer_layer and goes straight into uiVec instead of through
        // addNewView.
        InfoDialog infoDiag = new InfoDialog(this, x, y, w, h, 2, pointer_layer+1);
        infoDiag.setSelfProperty(fromid, fromLittleUiId, type);
        uiVec.addElement(infoDiag);
    }

    public RoleGoods getRoleGoodsInMenu() {
        return roolGoodsInMenu;
    }

    public void setRoleGoodsInMenu(RoleGoods pRoleGoodsInMenu) {
        roolGoodsInMenu = pRoleGoodsInMenu;
    }

    // Goods menu
    public void addGoodMenu(int fromType, int goodType, int selectPos, int posx, int posy, boolean supportTrade, RoleGoods[] tips) {
        // The popup opens 34 to the right of and 34 below the touched point.
        int[] popPos = new int[2];
        popPos[0] = posx+34;
        popPos[1] = posy+34;
        UI_GOODS_MENU menu = new UI_GOODS_MENU(gs,UIConstants.UI_FULL_LEFT_X, UIConstants.UI_FULL_TOP_Y, 800, 480,
                56,56, null);
        menu.setPos(popPos);
        UI_GOODS_MENU.isResponseGuideClickEvent = true;
        menu.setSelfProperty(fromType, goodType, selectPos,tips);
        addNewView(menu);
        // The arguments are kept so addGoodDetail can later open the details of the same item.
        addMenuFromType = fromType;
        addMenuGoodType = goodType;
        addMenuSelectPos = selectPos;
        tipRoleGoods = tips;
    }

    public void releseGoodMenu() {
        // The view is released before it is flagged for closing.
        GameUi ui = getUiById(56);
        if(null != ui) {
            ui.release();
        }
        closeScreenUI(56);
    }

    /**
     * Clamps the top-left corner to at least 10 on both axes and shifts x left by 150. For
     * example, x=400, y=300, h=200 gives {250, 200}, and x=100, y=50, h=200 gives {10, 10}.
     */
    private int[] adjust(int x, int y, int h) {
        int[] temp = new int[2];

        if(y-h/2 > 10) {
            temp[1] = y-h/2;
        } else {
            temp[1] = 10;
        }
        if(x-150 > 10) {
            temp[0] = x-150;
        } else {
            temp[0] = 10;
        }
        return temp;
    }

    public void  addGoodDetail() {
        addTips(addMenuFromType, addMenuGoodType, addMenuSelectPos, tipRoleGoods, 0);
    }

    public  void addTips(int fromType,int goodType,int selectPos,RoleGoods[] tips,int detailType) {
        Tips tip = new Tips(gs, Utils.getDip((Defaults.UI_W-255)/2), Utils.getDip((ViewDetail_StartY)), Utils.getDip(450), Utils.getDip(300), 59, 59, null);
        tip.setPro(fromType, goodType, selectPos,tips,detailType);
        addNewView(tip);
        isBuffIcon = false;
    }

    public  void addSkillDetail() {
        addTips(-1,-1,-1, null, 1);
    }

    public  void addBuffDetail() {
        // addTips resets isBuffIcon to false, so the flag must be set after that call. Skill and
        // buff details differ only by this flag.
        addTips(-1,-1,-1, null, 1);
        isBuffIcon = true;
    }

    public  void addTextBox(String title) {
        // Centred 450x300 box; on 800x480 it sits at (175, 90).
        UI_COMMON_TEXT_BOX textBox = new UI_COMMON_TEXT_BOX(gs, (Defaults.UI_W-450)/2, (Defaults.UI_H-300)/2, 450, 300, 71, 30, "dg/xqmb.n", title );
        addNewView( textBox );
    }

	public void addCommonList(String[] bupnt, String title, IUI_CommonList commonList) {
		addNewView(
        		new UI_CommonList(this, Utils.getDip(UIConstants.UI_HALF_LEFT_X),
        				Utils.getDip(0),
        				Utils.getDip(400),
        				Utils.getDip(480),
        				72,
        				4,
        				"dg/half-screen.n",
        				bupnt,
        				title,
        				commonList) );
	}

	public void addCommonList(ICommonList commonList, int bntNum, String[][] bntUpStr, int[][] fonCol, GLClip[][] bntImg, int imgDis) {
		addNewView(
				new CommonList(this,72, 4, commonList, bntNum, bntUpStr, fonCol, bntImg, imgDis) );
	}

    public  void addCommonNpcTextbox(String[] bp, int[] dk,
            String title, IUI_COMMON_NPC_TEXTBOX textbox) {
        addNewView(new UI_COMMON_NPC_TEXTBOX(this, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 72, 4, "dg/half-screen.n", bp, dk, title, textbox));
    }
    private void addYiZhan() {
        addNewView(new YiZhan( gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0), Utils.getDip(400), 480, 27, 1) );
    }
    /**
     * Only the first view with a matching id is flagged with cloself, and nothing is removed here.
     * Closing id 99 also resets lll.
     */
    public void closeScreenUI(int UIid) {
        for(int i=0; i<uiVec.size(); i++) {
            if( UIid == ((GameUi)uiVec.elementAt(i)).id ) {
                ((GameUi)(uiVec.elementAt(i))).cloself = true;
                break;
            }
        }

        if(UIid==99) {
            lll = 0;
        }
    }

    public commForm initCommFormWithMenu(String buttonName,IoBuffer buffer,GameWorld gameWorld) {
        commForm pMenu = new commForm(this, 34, 8);
        pMenu.setSelfProperty(buttonName, buffer,gameWorld);
        addNewView(pMenu);
        return pMenu;
    }

    /**
     * Drops the oldest lines of the current page until it is back within its limit, then focuses
     * the newest line. An empty page gives -1, which is clamped to 0. When page 1 is refreshed,
     * PRIVATE_CHAT_NEW_has is also cleared.
     */
    public  void refreshChatType() {
        // Trim the chat buffer back to its limit
        while( gameWorld.chatVector[pageOfDialog].size() > gameWorld.chatVectorSize[pageOfDialog] ) {
            gameWorld.chatVector[pageOfDialog].removeElementAt(0);
        }
        focusOfDialog = (byte) (gameWorld.chatVector[pageOfDialog].size()-1);
        if( focusOfDialog < 0 ) {
            focusOfDialog = 0;
        }
        gameWorld.setChatState(pageOfDialog, focusOfDialog);
        if( pageOfDialog == 1 ) {
            gameWorld.PRIVATE_CHAT_NEW_has = false;
        }
    }

    // Function list of the NPC dialog
    public  void initNPC_FUNC_LIST() {
        UI_NPCDIALOG pMenu = new UI_NPCDIALOG(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 4, 0);
        pMenu.init();
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initNPC_TALK_LIST() {
        UI_NPCDIALOG_TALK pMenu = new UI_NPCDIALOG_TALK(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 82, 1);
        pMenu.init();
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initRenWu() {
        UI_RenWu pMenu = new UI_RenWu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 2, 0);
        pMenu.init(gameWorld.roleQuestList);
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initGongNeng() {
        UI_GongNeng pMenu = new UI_GongNeng(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 8, 0, "dg/half-screen.n");
        pMenu.init();
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initRenWuWeiJie(boolean is) {
        UI_RENWU_WEIJIE pMenu = new UI_RENWU_WEIJIE(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 2, 0);
        pMenu.init(gameWorld.roleWeiJieQuestList, is);
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initHuoDong(GoodsPayMenu menu) {
        UI_HuoDongMenu pMenu = new UI_HuoDongMenu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 1, 0);
        pMenu.init(menu);
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initBulletin(CommBulletin broad) {
        // From the bulletin list, the bulletin is built inside view 1 and no new view is added.
        // Otherwise view 6 is reused when it is open, so only one bulletin view exists.
        if( isFromPushList ) {
            LITTLE_UI_BULLETIN lui_BULLETIN = new LITTLE_UI_BULLETIN(
                    getUiById(1), 0, 105, 400, 375, 0);
            lui_BULLETIN.init(broad);
        } else {
            gameWorld.commBulletinOn = true;
            GameUi ui = getUiById( 6 );
            if( ui == null ) {
                UI_BULLETIN UI_BULLETIN = new UI_BULLETIN(gs,
                        Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                        Utils.getDip(400), Utils.getDip(480), 6, 2);
                UI_BULLETIN.init( broad );
                addNewView(UI_BULLETIN);
            } else {
                ((UI_BULLETIN)ui).refresh( broad );
            }
        }
    }

    public  void initLittleUiRiLi(String[] bntName, GoodsPayMenu gpmune) {
        LITTLE_UI_RILI LUI = new LITTLE_UI_RILI(
                getUiById(1), 0, 105, 400, 375, 0);
        LUI.init(bntName, gpmune);
    }

    public  void initRiLi(String[][] bntName) {
        UI_RILI UI_RILI = new UI_RILI(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X),
                Utils.getDip(0),Utils.getDip(400), Utils.getDip(480),
                37, 3, "dg/half-screen.n");
        UI_RILI.init(riliName, bntName);
        addNewView(UI_RILI);
    }

    public  void initRiLiXiangQing(String str,String shuoming) {
        UI_RILIXIANGQING UIRILIXIANGQING = new UI_RILIXIANGQING(
                gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 38,4, "dg/half-screen.n");
        UIRILIXIANGQING.init(str, shuoming);
        addNewView(UIRILIXIANGQING);
    }

    public  void initMenu_Seniority(GoodsPayMenu gpmune, byte typeFrom) {
        Menu_GoodsPayList pMenu = new Menu_GoodsPayList(gs, 2, gpmune, typeFrom);
        addNewView(pMenu);
        // The charge list opens directly only for typeFrom 0 while isRushIntoCharge is set.
        if( typeFrom == 0 && gameWorld.isRushIntoCharge ) {
            pMenu.openChargeList();
        } else {
            pMenu.doSubEventById( -1 );
        }
    }

    public  void initRechargeUI() {
        // View -30 must already be open and be a Menu_GoodsPayList, or the cast or the call fails.
        Menu_GoodsPayList pMenu = (Menu_GoodsPayList) getUiById(-30);
        pMenu.initCommonGameUiWithMenu( Recharge.getContentUI() );
    }

    public  void initRechargeUI_LIST(GoodsPayMenu gpmune) {
        Menu_GoodsPayList pMenu = (Menu_GoodsPayList) getUiById(-30);
        pMenu.initCommonGameUiWithMenu( Recharge.getContentUI() );
        gameWorld.recharge.initRechargeList(gpmune);
    }

    public  void initMenu_System_Security(String str[], String str1[]) {
        // The same id -30 is cast to Menu_SystemSet here, so this works only while that menu holds
        // the id.
        Menu_SystemSet pMenu =  (Menu_SystemSet)getUiById(-30);
        pMenu.initSecurity(str, str1);
    }

    /**
     * The arguments are used only when view 10 is not yet open. An open frame is returned
     * unchanged. On an 800x480 screen it sits at x = (800-365)>>1 = 217 and y = ((480-275)>>1)-30
     * = 72, so 30 above centre.
     */
    public View_SwitchNumFrame getView_SwitchNumFrame( byte typeFrom, String title, int pageCount, String[] item ) {
        int w= 365;
        int h = 275;
        int x = (Defaults.UI_W - w) >> 1;
        int y = ((Defaults.UI_H - h) >> 1) - 30;
        View_SwitchNumFrame pMenu = (View_SwitchNumFrame) getUiById(10);
        if( pMenu == null ) {
            pMenu = new View_SwitchNumFrame(gs, x, y, w, h, 10,
                    11, null);
            pMenu.initGoodPays( typeFrom, title, item, pageCount );
            addNewView( pMenu );
        }
        return pMenu;
    }

    public View_SwitchNumFrame getView_SwitchNumFrame() {
        View_SwitchNumFrame pMenu = (View_SwitchNumFrame) getUiById(10);
       return pMenu;
   }

    public void initLittleUiNearPlayer() {
        // The role list is refreshed before the list view is built so that it shows the current
        // scene. View 8 must be open, because the new list is attached to it as littleUi.
        gameWorld.refreshRoleListInSceneMessage();
        LITTLE_UI_NearByPlayer LUI = new LITTLE_UI_NearByPlayer(
                getUiById(8), Defaults.HalfScreen_StartX, 105, 400-Defaults.HalfScreen_StartX*2, 335, 0);
        LUI.init();
        ((GameUi)getUiById(8)).littleUi = LUI;
    }
    public void initLittleUiTeam() {
        // View 8 must be open. This list replaces whatever littleUi it held.
        LITTLE_UI_TEAM LUI = new LITTLE_UI_TEAM(
                getUiById(8), Defaults.HalfScreen_StartX, 105, 400-Defaults.HalfScreen_StartX*2, 335, 0);
        LUI.init();
        ((GameUi)getUiById(8)).littleUi = LUI;
    }

    public  void initNearPlayerMenu(int id, String str, short level) {
        COMMON_UI_PLAYER_MENU pMenu = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 105, 2, "dg/half-screen.n");
        pMenu.init( id, str, level);
        addNewView(pMenu);
    }

    public  void initPlayerMenu(int id, String str, short level) {
        COMMON_UI_PLAYER_MENU pMenu = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X),
                Utils.getDip(0), Utils.getDip(400), Utils.getDip(480),
                9, 1, "dg/half-screen.n");
        pMenu.init( id, str, level);
        addNewView(pMenu);
    }

    public  void initTeamMenu(int id, String str, short level, boolean is) {
        COMMON_UI_PLAYER_MENU pMenu = new COMMON_UI_PLAYER_MENU(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 17, 1, "dg/half-screen.n");
        // The leader flag is set before init runs.
        pMenu.setLeader(is);
        pMenu.init( id, str, level);
        addNewView(pMenu);
    }

    public  void initSelectFace() {
        UI_SELECT_FACE pMenu = new UI_SELECT_FACE(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 18, LIAOTIAN_LAYER + 5, "dg/half-screen.n");
        pMenu.init();
        addNewView(pMenu);
    }

    public  void initLiaoTian( boolean is) {
        // Any open chat view is released before a new one is built. startWhisper runs only after
        // init.
        if ((UI_LIAOTIAN) getUiById(16) != null)  {
                ((UI_LIAOTIAN) getUiById(16)).release();
        }
        UI_LIAOTIAN pMenu ;
            pMenu = new UI_LIAOTIAN(gs, Utils.getDip(Defaults.UI_W-474), Utils.getDip(0),
                    Utils.getDip(474), Utils.getDip(480), 16, LIAOTIAN_LAYER, "dg/chat/liaotiandiban.n");
            pMenu.init();
        if (is) {
            pMenu.startWhisper();
        }
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initLiaoTianMenu(String[] str, String name, int state, byte[] bb) {
        UI_LIAOTIAN_Menu pMenu = new UI_LIAOTIAN_Menu(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                Utils.getDip(400), Utils.getDip(480), 80, LIAOTIAN_LAYER + 5, "dg/half-screen.n");
        pMenu.init( str, name, state, bb);
        // Links to the open chat view. If chat is not open this passes null.
        pMenu.setUI_LiaoTian( (UI_LIAOTIAN) getUiById(16) );
        addNewView(pMenu);
        halfScreenMenu = true;
    }

    public  void initLittleMap() {
        // Only one map view is ever added; a second call does nothing while it is open.
        if (getUiById(39)==null) {
            UI_LITTLE_MAP map = new UI_LITTLE_MAP(gs, Utils.getDip(UIConstants.UI_FULL_LEFT_X), Utils.getDip(UIConstants.UI_FULL_TOP_Y),
                    Utils.getDip(800), Utils.getDip(480), 39, 1, "dg/navimap/map_bkg.n");
            map.init();
            addNewView(map);
        }
    }

    public void goDailyLottery() {
        // The flag is cleared before the request is sent, so the prompt is not offered again.
        gameWorld.showDailyLottery = false;
        gameWorld.sendDailyLotteryMessage( (byte) -1 );
    }

    public void initDailyLottery(byte pRemainNum, byte[] pGridId, short[] pIconId, String[] pInfoStr, Boolean pState) {
        // pState is applied only when the view is first created. A refresh of an open view keeps
        // its old state.
        DailyLottery pMenu = (DailyLottery) getUiById(-18);// reuse an open view so it is never shown twice
        if (pMenu != null) {
            pMenu.refreshDailyLottery(pRemainNum, pGridId, pIconId, pInfoStr);
        } else {
          pMenu = new DailyLottery(gs, Utils.getDip(UIConstants.UI_HALF_LEFT_X), Utils.getDip(0),
                  Utils.getDip(400), Utils.getDip(480), -18, 1);
          pMenu.initDailyLottery(pRemainNum, pGridId, pIconId, pInfoStr, pState);
          addNewView(pMenu);
          halfScreenMenu = true;
        }
    }
}
