/*
 * Runs the small-map screen: a map view on the left, three tabs along the bottom that switch
 * between scene, district and world maps, and a side panel on the right whose contents follow the
 * chosen tab. init loads the images, places the exit and tab buttons, builds the scene map and
 * opens the NPC list. doEvent sends button and list events to handlers that remove panel views by
 * ID and rebuild them. The field index holds the active tab (0 to 2); draw uses it to place the
 * highlight, and initMap and goDis update it. The IMap callbacks processMap and goDis let the map
 * view redraw the side panel or switch to the district map.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GDataManager;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.sprite.GNPC;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_Item;
import com.evvevia.ui.UI_ItemList;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_MAP;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.ui.UI_TextBox;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.lang.reflect.Array;

import javax.microedition.khronos.opengles.GL10;

public class UI_LITTLE_MAP extends GameUi implements IMap {
    /**
     * Event IDs of the three wide tab buttons; doEvent subtracts 3 to get tab indexes 0 to 2.
     */
    public static final byte BUTTON1 = (byte) 3;
    public static final byte BUTTON2 = (byte) 4;
    public static final byte BUTTON3 = (byte) 5;
    private final byte EXIT = (byte) 1;
    private final byte EXIT_LAYER = (byte) 5;
    private final byte MAP = (byte) 2;
    private final byte MAP_LAYER = (byte) 1;
    /**
     * Event IDs of the small buttons beside each tab; doEvent subtracts 20, so BTN2 (21) selects
     * the same tab as BUTTON2 (4).
     */
    private final byte BTN1 = (byte) 20;
    private final byte BTN2 = (byte) 21;
    private final byte BTN3 = (byte) 22;
    private final byte BUTTON_LAYER = (byte) 1;
    /**
     * IDs of the side-panel views. The panel builders delete views by these IDs before adding new
     * ones, so each ID must stay unique among this screen's views.
     */
    private final byte ID_NPC_LIST = (byte) 6;
    private final byte ID_FunctionNavigation = (byte) 7;
    private final byte ID_Explain = (byte) 8;
    private final byte ID_VIEW = (byte) 9;
    private final byte ID_GO_BACK = (byte) 10;
    private final byte ID_VIEW_BACK_UP = (byte) 11;
    private final byte ID_BTN_NPC_LIST_ON = (byte) 12;
    private final byte ID_BTN_NEARBY_LIST_ON = (byte) 13;
    private final byte ID_NEARBY_PLAYER_LIST = (byte) 14;
    /**
     * Holds the six images loaded in init: 0 and 1 are the normal and pressed images of the small
     * buttons, 2 to 4 the tab images, 5 the highlight drawn over the active tab.
     */
    private int state;
    private GLClip[] img;
    /**
     * Active tab: 0 scene map, 1 district map, 2 world map. draw reads gxPos[index], so it must
     * stay between 0 and 2.
     */
    private int index;
    /**
     * X positions of the highlight (gxPos) and of the small-button images (xzkPos), one per tab;
     * each gxPos entry is 4 px right of its xzkPos entry.
     */
    private int[] gxPos;
    private int[] xzkPos;
    /**
     * The map views are placed with the literal values 33, 42, 536 and 336, not with these fields,
     * so changing a field alone does not move the map.
     */
    final int map_x;
    final int map_y;
    final int map_w;
    final int map_h;
    final int gap_h;
    final int button_w;
    final int row_h;
    /**
     * The side panel starts at x 579, which is the map's right edge (33 + 536 = 569) plus the 10
     * px gap, and it ends at 763. Its top and height match the map's.
     */
    private int content_w;
    private int content_x;
    private int content_h;
    private int content_y;
    private GameScreen gameScreen;
    private GameWorld gameWorld;

    public UI_LITTLE_MAP(AbstractView vs, int x, int y, int w, int h, int id, int layer, String path) {
        super(vs, x, y, w, h, id, layer, path);
        this.state = 0;
        this.img = new GLClip[6];
        this.index = 0;
        this.gxPos = new int[]{UIConstants.UI_FULL_LEFT_X + 64, UIConstants.UI_FULL_LEFT_X + 342, UIConstants.UI_FULL_LEFT_X + 617};
        this.xzkPos = new int[]{UIConstants.UI_FULL_LEFT_X + 60, UIConstants.UI_FULL_LEFT_X + 338, UIConstants.UI_FULL_LEFT_X + 613};
        this.map_x = 33;
        this.map_y = 42;
        this.map_w = 536;
        this.map_h = 336;
        this.gap_h = 10;
        this.button_w = 90;
        this.row_h = 30;
        this.content_w = 184;
        this.content_x = 579;
        this.content_h = 336;
        this.content_y = 42;
        // The view passed in must be a GameScreen, or this cast throws. The world is read once
        // here, so later scene changes are seen through this same GameWorld object.
        this.gameScreen = (GameScreen) vs;
        this.gameWorld = this.gameScreen.gameWorld;
    }

    /**
     * Must run before the screen is used: it fills img, which draw indexes without null checks.
     */
    public void init() {
        this.img[0] = GUtils.createImage("dg/map/xzk.n");
        this.img[1] = GUtils.createImage("dg/map/xzk_dj.n");
        this.img[2] = GUtils.createImage("dg/map/bddt.n");
        this.img[3] = GUtils.createImage("dg/map/qydt.n");
        this.img[4] = GUtils.createImage("dg/map/sjdt.n");
        this.img[5] = GUtils.createImage("dg/map/gx.n");
        this.state = 0;
        UI_EXIT exit = new UI_EXIT(this);
        // Exit button, 66 px in from the right edge, scaled with getDip, unlike the tab buttons
        // below, which use raw coordinates.
        exit.setItemProperty(Utils.getDip(this.w - 66), Utils.getDip(-6), Utils.getDip(40), Utils.getDip(40), (byte) 1, 5, false, true);
        exit.echoEnd = true;
        addNewView(exit);
        int btn_w = 100;
        int btn_h = 23;
        int xzk_w = 23;
        int xzk_h = 23;
        UI_Button ub = new UI_Button(this);
        // Each tab has a wide image button and a small button at the same xzkPos offsets (60, 338,
        // 613); either one sends its tab to doEvent.
        ub.setItemProperty(97, 415, btn_w, btn_h, BUTTON1, (byte) 1, false, true);
        ub.setNewImg(this.img[2], this.img[2]);
        ub.echoEnd = true;
        addNewView(ub);
        UI_Button ub1 = new UI_Button(this);
        ub1.setItemProperty(60, 415, xzk_w, xzk_h, BTN1, (byte) 1, false, true);
        ub1.setNewImg(this.img[0], this.img[1]);
        ub1.echoEnd = true;
        addNewView(ub1);
        UI_Button ub2 = new UI_Button(this);
        ub2.setItemProperty(371, 415, btn_w, btn_h, BUTTON2, (byte) 1, false, true);
        ub2.setNewImg(this.img[3], this.img[3]);
        ub2.echoEnd = true;
        addNewView(ub2);
        UI_Button ub21 = new UI_Button(this);
        ub21.setItemProperty(338, 415, xzk_w, xzk_h, BTN2, (byte) 1, false, true);
        ub21.setNewImg(this.img[0], this.img[1]);
        ub21.echoEnd = true;
        addNewView(ub21);
        UI_Button ub3 = new UI_Button(this);
        ub3.setItemProperty(646, 415, btn_w, btn_h, BUTTON3, (byte) 1, false, true);
        ub3.setNewImg(this.img[4], this.img[4]);
        ub3.echoEnd = true;
        addNewView(ub3);
        UI_Button ub31 = new UI_Button(this);
        ub31.setItemProperty(613, 415, xzk_w, xzk_h, BTN3, (byte) 1, false, true);
        ub31.setNewImg(this.img[0], this.img[1]);
        ub31.echoEnd = true;
        addNewView(ub31);
        UI_MAP um = new UI_MAP(this);
        um.setItemProperty(33, 42, 536, 336, MAP, (byte) 1, true, true);
        // getMapid gives the image name for the current scene; a null or empty name gives a map
        // with no background image, but it is still clickable if getMapEvent allows.
        String path = GUtils.getMapid(this.gameWorld.scene.id);
        boolean canCe = GUtils.getMapEvent(this.gameWorld.scene.id);
        if (path == null || path.equals("")) {
            um.setBmp(null, 0, this.gameWorld.scene);
            um.setCanClickEvent(canCe);
            um.setMap(this);
            addNewView(um);
        } else {
            um.setBmp(GUtils.createImage("map/" + path + ".n"), 0, this.gameWorld.scene);
            um.setCanClickEvent(canCe);
            um.setMap(this);
            addNewView(um);
        }
        // Starts the scene map on tab 0 with the NPC list as its side panel; index is already 0
        // from the constructor.
        this.gameWorld.refreshRoleListInSceneMessage();
        initNPCNavigation();
        this.echoEnd = true;
    }

    @Override
    public void draw(GL10 gl) {
        super.draw(gl);
        GUtils.drawBitmap(this.img[0], this.xzkPos[0], UIConstants.UI_FULL_TOP_Y + 415, gl);
        GUtils.drawBitmap(this.img[0], this.xzkPos[1], UIConstants.UI_FULL_TOP_Y + 415, gl);
        GUtils.drawBitmap(this.img[0], this.xzkPos[2], UIConstants.UI_FULL_TOP_Y + 415, gl);
        GUtils.drawBitmap(this.img[5], this.gxPos[this.index], UIConstants.UI_FULL_TOP_Y + 416, gl);
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void doEvent(int type, int id, int action) {
        if (id >= BUTTON1 && id <= BUTTON3) {
            int temp = id - 3;
            if (temp != this.index) {
                initMap(temp);
            }
        } else if (id >= BTN1 && id <= BTN3) {
            int temp = id - 20;
            if (temp != this.index) {
                initMap(temp);
            }
        } else if (id == ID_BTN_NPC_LIST_ON) {
            initNearbyPlayerList();
        } else if (id == ID_BTN_NEARBY_LIST_ON) {
            initNPCNavigation();
        } else if (id == ID_NPC_LIST) {
            handleNPCNavigation();
        } else if (id == ID_NEARBY_PLAYER_LIST && type == 8) {
            handleNearbyPlayer();
        } else if (id == ID_FunctionNavigation) {
            handleFunctionNavigation();
        } else if (id == ID_GO_BACK) {
            handleGoBack();
        }
    }

    /**
     * Replaces the function-navigation buttons with the text box and its return button.
     */
    public void refreshView(String[] str) {
        delViewById(ID_FunctionNavigation);
        initView(str);
    }

    /**
     * Sizes the text box so the return image fits beneath it inside the panel. With an image 40 px
     * high, the box is 336 - 40 - 20 = 276 px, the image top is 42 + 276 + 10 = 328, and the image
     * sits 20 px in from the panel's right edge.
     */
    private void initView(String[] str) {
        GLClip bitmap = GUtils.createImage("dg/return.n");
        int imageBox_h = bitmap.getHeight();
        int imageBox_w = bitmap.getWidth();
        UI_TextBox textBox = new UI_TextBox(this);
        int textBox_x = this.content_x;
        int textBox_y = this.content_y;
        int textBox_w = this.content_w;
        int textBox_h = (336 - imageBox_h) - 20;
        textBox.setItemProperty(textBox_x, textBox_y, textBox_w, textBox_h, (byte) 9, (byte) 1, true, true);
        // Wraps the lines to the panel width; every wrapped line gets the same colour.
        String[] ss = FontUtils.getStringArrayBySpecifiedWidth(str, textBox_w);
        int size = ss.length;
        int[] color = new int[size];
        for (int i = 0; i < size; i++) {
            color[i] = -5974499;
        }
        textBox.setSelfProperty(null, -16777216, ss, color);
        addNewView(textBox);
        UI_ImageBox imageBox = new UI_ImageBox(this);
        int imageBox_x = (textBox_x + textBox_w) - imageBox_w - 20;
        int imageBox_y = (textBox_y + textBox_h) + 10;
        imageBox.setItemProperty(imageBox_x, imageBox_y, imageBox_w, imageBox_h, ID_GO_BACK, this.pointer_layer, true, true);
        imageBox.setSelfProperty(bitmap, false, -1);
        imageBox.setImage(GUtils.createImage("dg/return_2.n"), false);
        imageBox.setShowBack(false);
        addNewView(imageBox);
    }

    /**
     * Undoes refreshView: removes the text box and return button and brings back the three
     * function buttons.
     */
    private void handleGoBack() {
        delViewById(ID_VIEW);
        delViewById(ID_GO_BACK);
        initFunctionNavigation();
    }

    /**
     * The row index picks the action for the selected district location: 0 asks the world for that
     * scene's info, 1 transports there, 2 routes there with isTransfer set.
     */
    private void handleFunctionNavigation() {
        UI_ItemList list = (UI_ItemList) getItemById(ID_FunctionNavigation);
        int index = list.getIndex();
        if (index == 0) {
            this.gameWorld.sendViewSceneInfoMessage(this.gameScreen.worldMap.nowLocation.targetSceneId);
        } else if (index == 1) {
            // If the target is the scene the player is already in, the world-map data is released
            // and the screen closes without sending any message.
            if (this.gameScreen.worldMap.nowLocation.targetSceneId == this.gameWorld.scene.intId) {
                GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, this.gameScreen.worldMap.id);
                release();
                closeSelf();
                return;
            }
            // SmallWorldId is set before the message is sent, recording which world map the move
            // came from.
            this.gameWorld.SmallWorldId = this.gameScreen.worldMap.id;
            this.gameWorld.sendSmallMapTransportMessage(this.gameScreen.worldMap.nowLocation.realId, true);
        } else if (index == 2) {
            if (this.gameScreen.worldMap.nowLocation.targetSceneId == this.gameWorld.scene.intId) {
                GDataManager.releaseObjectData(GDataManager.DATATYPE_WORLDMAP, this.gameScreen.worldMap.id);
                release();
                closeSelf();
                return;
            }
            this.gameWorld.SmallWorldId = this.gameScreen.worldMap.id;
            this.gameScreen.isTransfer = true;
            this.gameWorld.sendSmallMapDaohangMessage(this.gameScreen.worldMap.nowLocation.realId, true);
        }
    }

    private void handleNPCNavigation() {
        UI_ItemList list = (UI_ItemList) getItemById(ID_NPC_LIST);
        if (list != null) {
            int index = list.getIndex();
            int col_index = list.getColIndex();
            // Rows past the end of NpcListId are ignored, since the list may be longer than the ID
            // array.
            if (index >= this.gameWorld.NpcListId.length) {
                return;
            }
            // Column 2 is the third column, with the transport image; clicking it sends false as
            // the last argument, while clicking the icon or the name sends true.
            if (col_index == 2) {
                this.gameWorld.sendNpcTransportMessage(false, this.gameWorld.NpcListId[index], this.gameWorld.scene.intId, false);
            } else {
                this.gameWorld.sendNpcTransportMessage(false, this.gameWorld.NpcListId[index], this.gameWorld.scene.intId, true);
            }
        }
    }

    private void handleNearbyPlayer() {
        UI_List list = (UI_List) getItemById(ID_NEARBY_PLAYER_LIST);
        if (list != null) {
            int index = list.getIndex();
            // The range check uses playerListGrade, and the same index is used for playerListIntID
            // and playerListName, so all three arrays must be the same length.
            if (index >= 0 && index < this.gameWorld.playerListGrade.length) {
                this.gameScreen.initNearPlayerMenu(this.gameWorld.playerListIntID[index], this.gameWorld.playerListName[index], this.gameWorld.playerListGrade[index]);
            }
        }
    }

    @Override
    public void goDis() {
        delViewById(MAP);
        UI_MAP um = new UI_MAP(this);
        um.setItemProperty(33, 42, 536, 336, MAP, (byte) 1, true, true);
        um.setMap(this);
        this.gameScreen.goDistrictMap();
        GLClip temp = new GLClip("worldMap/" + this.gameScreen.worldMapDataId + ".n", true);
        this.gameScreen.worldMap.nowLocation.dr();
        Log.i("UI_LITTLE_MAP", "goDis\u5f85\u4fee\u6539");
        um.setBmp(temp, 1, null);
        um.setCanClickEvent(true);
        addNewView(um);
        this.index = 1;
        initFunctionNavigation();
    }

    /**
     * Removes every map and panel view, then builds a new map in the mode given by ind: 0 is the
     * scene map with the NPC list, 1 the district map with the function buttons, and any other
     * value the world map with the text panel. index is set only at the end, after the new map is
     * added.
     */
    public void initMap(int ind) {
        GLClip temp;
        delViewById(MAP);
        delViewById(ID_Explain);
        delViewById(ID_FunctionNavigation);
        delViewById(ID_NPC_LIST);
        delViewById(ID_VIEW);
        delViewById(ID_GO_BACK);
        delViewById(ID_BTN_NPC_LIST_ON);
        delViewById(ID_BTN_NEARBY_LIST_ON);
        delViewById(ID_NEARBY_PLAYER_LIST);
        UI_MAP um = new UI_MAP(this);
        um.setItemProperty(33, 42, 536, 336, MAP, (byte) 1, true, true);
        um.setMap(this);
        if (ind == 0) {
            // resumeRect is called in all three branches before the new map is built.
            GUtils.resumeRect();
            String path = GUtils.getMapid(this.gameWorld.scene.id);
            boolean canCe = GUtils.getMapEvent(this.gameWorld.scene.id);
            if (path == null || path.equals("")) {
                um.setBmp(null, 0, this.gameWorld.scene);
                um.setCanClickEvent(canCe);
            } else {
                um.setBmp(GUtils.createImage("map/" + path + ".n"), 0, this.gameWorld.scene);
                um.setCanClickEvent(canCe);
            }
            initNPCNavigation();
        } else if (ind == 1) {
            GUtils.resumeRect();
            this.gameScreen.openDidstricMap();
            Log.i("------------------", " gs.worldMap.map_w=" + this.gameScreen.worldMap.map_w + " gs.worldMap.map_h=" + this.gameScreen.worldMap.map_h);
            temp = new GLClip("worldMap/" + this.gameScreen.worldMapDataId + ".n", true);
            this.gameScreen.worldMap.nowLocation.dr();
            um.setBmp(temp, 1, null);
            um.setCanClickEvent(true);
            um.adjustBmpXY();
            initFunctionNavigation();
        } else {
            GUtils.resumeRect();
            this.gameScreen.openWorldMap();
            Log.i("------------------", " gs.worldMap.map_w=" + this.gameScreen.worldMap.map_w + " gs.worldMap.map_h=" + this.gameScreen.worldMap.map_h);
            // The world map always loads the same image file, whatever the current scene.
            temp = new GLClip("worldMap/1.n", true);
            this.gameScreen.worldMap.nowLocation.dr();
            um.setBmp(temp, 2, null);
            um.setCanClickEvent(true);
            um.adjustBmpXY();
            initExplain();
        }
        addNewView(um);
        this.index = ind;
    }

    /**
     * Shows the NPC-list toggle button and rebuilds the NPC list from gameWorld. If
     * NpcListNameInMap is null, only the button is shown.
     */
    private void initNPCNavigation() {
        delViewById(ID_Explain);
        delViewById(ID_FunctionNavigation);
        delViewById(ID_VIEW);
        delViewById(ID_BTN_NEARBY_LIST_ON);
        delViewById(ID_NEARBY_PLAYER_LIST);
        delViewById(ID_BTN_NPC_LIST_ON);
        int ub_x = this.content_x;
        int ub_y = 0;
        int ub_w = 163;
        int ub_h = 45;
        UI_Button ub = new UI_Button(this);
        ub.setItemProperty(ub_x, ub_y, ub_w, ub_h, ID_BTN_NPC_LIST_ON, this.pointer_layer + 2, true, true);
        GLClip img = GUtils.createImage("dg/navimap/npc_on.n");
        ub.setNewImg(img, img);
        ub.echoEnd = true;
        addNewView(ub);
        // Refreshes the world's NPC arrays first; the loop below reads NpcListFunctionName,
        // NpcListNameInMap and NpcListFlag by the same index, so they must have the same length.
        this.gameWorld.refreshNpcList();
        if (this.gameWorld.NpcListNameInMap != null) {
            int size = this.gameWorld.NpcListNameInMap.length;
            int i;
            // Grid of rows, 3 columns and 1 item per cell: flag icon, name, transport image.
            UI_Item[][][] items = (UI_Item[][][]) Array.newInstance(UI_Item.class, new int[]{size, 3, 1});
            GLClip transmittal = GUtils.createImage("dg/csx.n");
            // NPC flag icons are 20x20 tiles laid out in a row in one image
            GLClip[] icons = new GLClip[6];
            for (i = 0; i < 6; i++) {
                icons[i] = GUtils.getImgFromBigImg(GNPC.flagImage, i * 20, 0, 20, 20);
            }
            UI_ItemList itemList = new UI_ItemList(this);
            int itemList_x = this.content_x;
            int itemList_y = this.content_y;
            int itemList_w = this.content_w;
            int itemList_h = this.content_h;
            int col_1st = 25;
            int col_3rd = 48;
            // Column widths add up to the panel width: 25 + 111 + 48 = 184.
            int col_2nd = (itemList_w - col_1st) - col_3rd;
            int row_h = 50;
            for (i = 0; i < size; i++) {
                // The label joins the function name and the NPC name with nothing between them;
                // String.valueOf turns a null function name into the text "null".
                String name = new StringBuilder(String.valueOf(this.gameWorld.NpcListFunctionName[i])).append(this.gameWorld.NpcListNameInMap[i]).toString();
                for (int j = 0; j < 3; j++) {
                    UI_Item item = new UI_Item();
                    if (j == 0) {
                        // A flag of -1 leaves the icon cell empty; any other flag must be between
                        // 0 and 5 to index icons.
                        item.initImg(this.gameWorld.NpcListFlag[i] != -1 ? icons[this.gameWorld.NpcListFlag[i]] : null, false);
                        item.setCenter(true);
                    } else if (j == 1) {
                        item.initText(name, -16711936, col_2nd, row_h);
                    } else if (j == 2) {
                        item.initImg(transmittal, false);
                    }
                    items[i][j][0] = item;
                }
            }
            itemList.setItemProperty(itemList_x, itemList_y, itemList_w, itemList_h, ID_NPC_LIST, (byte) 1, true, true);
            itemList.setSelfProperty(items, new int[]{col_1st, col_2nd, col_3rd}, row_h);
            itemList.setCanSelect(false);
            // Column checking lets handleNPCNavigation tell a click on the transport column from a
            // click on the rest of the row.
            itemList.setCheckCol(true);
            addNewView(itemList);
        }
    }

    /**
     * Shows the nearby-player toggle button and a list of nearby players, or a single line of text
     * when there are none.
     */
    private void initNearbyPlayerList() {
        delViewById(ID_Explain);
        delViewById(ID_FunctionNavigation);
        delViewById(ID_VIEW);
        delViewById(ID_BTN_NPC_LIST_ON);
        delViewById(ID_NPC_LIST);
        int ub_x = this.content_x;
        int ub_y = 0;
        int ub_w = 163;
        int ub_h = 45;
        UI_Button ub = new UI_Button(this);
        ub.setItemProperty(ub_x, ub_y, ub_w, ub_h, ID_BTN_NEARBY_LIST_ON, this.pointer_layer + 2, true, true);
        GLClip img = GUtils.createImage("dg/navimap/player_on.n");
        ub.setNewImg(img, img);
        ub.echoEnd = true;
        addNewView(ub);
        int list_x = this.content_x;
        int list_y = this.content_y + 10;
        int list_w = this.content_w;
        int list_h = this.content_h - 10;
        // A null or empty name array shows the message instead. It is given ID 14, the list's ID,
        // so the usual delViewById calls also remove it.
        if (this.gameWorld.playerListName == null || (this.gameWorld.playerListName != null && this.gameWorld.playerListName.length <= 0)) {
            UI_StringItem strintItem = new UI_StringItem(this);
            strintItem.setItemProperty(Utils.getDip(list_x), Utils.getDip(list_y), Utils.getDip(list_w), Utils.getDip(Defaults.sfh + 4), (byte) 14, 1, false, false);
            strintItem.setSelfProperty("\u6ca1\u6709\u73a9\u5bb6\u5728\u4f60\u9644\u8fd1", -48831, true, false, -1, false);
            strintItem.setBackImage((GLClip) null);
            addNewView(strintItem);
            return;
        }
        // Rows are counted from playerListGrade, while names and jobs are read by the same index.
        // A player "A" at grade 12 shows as "A(12)" with the icon for their job.
        int size = this.gameWorld.playerListGrade.length;
        String[] allNames = new String[size];
        GLClip[] allIcons = new GLClip[size];
        int[] allColors = new int[size];
        for (int i = 0; i < size; i++) {
            allNames[i] = new StringBuilder(String.valueOf(this.gameWorld.playerListName[i])).append("(").append(this.gameWorld.playerListGrade[i]).append(")").toString();
            allIcons[i] = UIUtils.getJobIcon(this.gameWorld.playerListJob[i]);
            allColors[i] = -1;
        }
        UI_List list = new UI_List(this);
        list.setItemProperty(Utils.getDip(list_x), Utils.getDip(list_y), Utils.getDip(list_w), Utils.getDip(list_h), ID_NEARBY_PLAYER_LIST, (byte) 1, true, true);
        // One column the full panel width, with the row height set from the font height plus 4.
        list.setSelfProperty(new int[]{list_w}, new boolean[1], new String[][]{allNames}, new int[][]{allColors}, new GLClip[][]{allIcons}, Defaults.sfh + 4);
        list.setIsAdjustIVWH(true);
        list.setIsShowSelected(true);
        list.echoEnd = true;
        addNewView(list);
    }

    /**
     * Builds three buttons, one per row, centred in the panel: x = 579 + ((184 - 95) >> 1) = 623,
     * starting 50 px below the panel top.
     */
    private void initFunctionNavigation() {
        delViewById(ID_Explain);
        delViewById(ID_NPC_LIST);
        delViewById(ID_VIEW);
        UI_Item[][][] items = (UI_Item[][][]) Array.newInstance(UI_Item.class, new int[]{3, 1, 1});
        UI_ItemList itemList = new UI_ItemList(this);
        int itemList_w = 95;
        int itemList_h = this.content_h - 50;
        int itemList_x = this.content_x + ((this.content_w - itemList_w) >> 1);
        int itemList_y = this.content_y + 50;
        int row_h = 30;
        for (int i = 0; i < 3; i++) {
            UI_Item item = new UI_Item();
            if (i == 0) {
                item.initButton("\u67e5\u770b", -16711936, itemList_w, row_h, true);
            } else if (i == 1) {
                item.initButton("\u8fdb\u5165", -16711936, itemList_w, row_h, true);
            } else if (i == 2) {
                item.initButton("VIP\u5bfb\u5f84", -16711936, itemList_w, row_h, true);
            }
            items[i][0][0] = item;
        }
        // Buttons are drawn 30 px tall, but rows are 70 px apart, which leaves 40 px between
        // buttons.
        row_h += 40;
        itemList.setItemProperty(itemList_x, itemList_y, itemList_w, itemList_h, ID_FunctionNavigation, (byte) 1, true, true);
        itemList.setSelfProperty(items, new int[]{itemList_w}, row_h);
        itemList.setCanSelect(false);
        addNewView(itemList);
    }

    /**
     * Fills the whole side panel with a fixed text, shown on the world-map tab.
     */
    private void initExplain() {
        delViewById(ID_VIEW);
        delViewById(ID_NPC_LIST);
        delViewById(ID_FunctionNavigation);
        UI_TextBox textBox = new UI_TextBox(this);
        int itemList_x = this.content_x;
        int itemList_y = this.content_y;
        int itemList_w = this.content_w;
        int itemList_h = this.content_h;
        textBox.setItemProperty(itemList_x, itemList_y, itemList_w, itemList_h, ID_Explain, (byte) 1, true, true);
        textBox.setSelfProperty(null, -16777216, "\u4e09\u56fd\u5404\u81ea\u4e3a\u653f\uff0c\u4e92\u4e0d\u4e24\u7acb\uff0c\u4e09\u5343\u7586\u57df\uff0c\u4ee5\u5916\u57ce\u4e3a\u6838\u5fc3\uff0c\u5916\u4ee5\u4e2d\u7acb\u4e4b\u57df\u7edd\u9f99\u5cad\u4e3a\u754c\uff0c\u5185\u7531\u4e5d\u66f2\u6df1\u6d1e\u7ecf\u6b7b\u4ea1\u6d1e\u7a9f\u4e0e\u654c\u56fd\u76f8\u8fde\u3002\u843d\u96ea\u7f24\u7eb7\u7684\u8f69\u8f95\u5947\u5883\u4e2d\u68a6\u9192\uff0c\u6218\u706b\u7eb7\u98de\u7684\u671d\u6b4c\u57ce\u9065\u9065\u5728\u671b\uff0c\u8fd8\u6709\u6d77\u4e0a\u672a\u88ab\u4efb\u4f55\u4eba\u6d89\u8db3\u7684\u795e\u79d8\u4e5d\u9f99\u5c9b\u2026\u2026", -16711936);
        addNewView(textBox);
    }

    /**
     * Removes every side-panel view except the toggle buttons and the player list.
     */
    private void clear() {
        delViewById(ID_Explain);
        delViewById(ID_NPC_LIST);
        delViewById(ID_FunctionNavigation);
        delViewById(ID_VIEW);
        delViewById(ID_GO_BACK);
    }

    @Override
    public void processMap(int state) {
        clear();
        switch (state) {
            case 0:
                initNPCNavigation();
                break;
            case 1:
                initFunctionNavigation();
                break;
            case 2:
                initExplain();
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        super.release();
    }
}
