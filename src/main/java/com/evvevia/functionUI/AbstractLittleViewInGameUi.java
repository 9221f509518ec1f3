/*
 * Builds a small sub-page inside a GameUi and remembers the ids of the views it adds, so the whole
 * page can later be removed from the parent at once. Views go through addNewView, which offsets
 * them by this page's origin, registers them with the parent and stores their id in the first free
 * slot of littleUiId. closeLittleUi deletes every recorded id and frees the slots.
 */
package com.evvevia.functionUI;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Super;

/**
 * 为game ui准备的小UI页面
 */
public abstract class AbstractLittleViewInGameUi {
    public static final byte NOTEXIST_UIID = -127;
    public static final byte LITTLE_UI_START_ID = -50;
    public int LITTLE_UI_LAYER = 0;
    public GameUi ui; // 父UI
    public int x, y, w, h;
    public Canvas cs;
    public Paint g;
    /**
     * 记录该类,已经产生的UI——ID,方便管理,删除.
     */
    public byte[] littleUiId;

    public AbstractLittleViewInGameUi(GameUi ui, int x, int y, int w, int h, int layer) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.ui = ui;
        // 最多记录30个小UI的ID
        littleUiId = new byte[30];
        for (int c = 0; c < littleUiId.length; c++) {
            littleUiId[c] = NOTEXIST_UIID;
        }
        LITTLE_UI_LAYER = layer;

    }

    public void addNewView(UI_Super u) {
        u.x += x;
        u.y += y;
        ui.addNewView(u);
        addLittleUiId(u.id); // 添加新View的ID,方便管理.
    }

    private void addLittleUiId(byte uiId) {
        for (int c = 0; c < littleUiId.length; c++) {
            if (littleUiId[c] == NOTEXIST_UIID) {
                // 找到一个空位置,添加该小UI的ID
                littleUiId[c] = uiId;
                break;
            }
        }
    }

    /**
     * Removes the view from the parent and empties one slot holding its id.
     */
    public void delLittleUiById(byte itemId) {
        ui.delViewById(itemId);
        // Only the first matching slot is emptied; if the same id was recorded twice, the other
        // copy stays and closeLittleUi deletes that id again.
        for (int c = 0; c < littleUiId.length; c++) {
            if (littleUiId[c] == itemId) {
                littleUiId[c] = NOTEXIST_UIID;
                break;
            }
        }
    }

    /**
     * 关闭这个小UI
     */
    public void closeLittleUi() {
        // Slots are emptied after closing, so they can be reused by later views.
        for (int c = 0; c < littleUiId.length; c++) {
            if (littleUiId[c] != NOTEXIST_UIID) {
                ui.delViewById(littleUiId[c]);
                littleUiId[c] = NOTEXIST_UIID;
            }
        }
    }

    /**
     * 对id号的item进行事件处理
     */
    public abstract void doEvent(int event, int itemId, int count);

    public abstract void draw();

    public abstract void update();
}
