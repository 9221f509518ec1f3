/*
 * Turns touch input into menu and button actions for a fixed screen layout. Most constants
 * describe button and menu rectangles. Static fields hold the last pressed, dragged, released,
 * soft-key and input coordinates, with -1 meaning "no touch". Query methods test these coordinates
 * against a rectangle, and several consume them on a hit by resetting them to -1, so one release
 * fires one action. Menu queries turn a release into an item index by dividing its offset by the
 * item spacing, and a second tap on the same item counts as confirmation. Fling fields keep
 * distance and timestamps, from which a velocity is derived.
 */
package com.evvevia.game;

import com.evvevia.ui.UIConstants;
import com.evvevia.zhushen.Defaults;

public class PointerUtil {

    // 判断滑动的最小距离
    public static final int FILLINGMINDISTANCE = 30;
    public static final int FIRE = 0x74;

    public static final int ACCOUNT_BIND_INPUTER_HEIGHT = 16;
    public static final int ACCOUNT_BIND_INPUTER_WIDTH = 111;
    public static final int ACCOUNT_BIND_INPUTER_X = 19;
    public static final int ACCOUNT_BIND_INPUTER_Y1 = 80;
    public static final int ACCOUNT_BIND_INPUTER_Y2 = 119;
    public static final int ACCOUNT_BIND_INPUTER_Y3 = 160;
    public static final int ALERT_BUTTON_HEIGHT = 22;
    public static final int ALERT_BUTTON_WIDTH = 79;
    public static final int ALERT_BUTTON_Y = 178;
    public static final int ALERT_LEFT_BUTTON_X = 30;
    public static final int ALERT_RIGHT_BUTTON_X = 164;
    public static final int CHAT_INPUT_BORDER_X = 29;
    public static final int CHAT_INPUT_BORDER_Y = 156;
    public static final int CHAT_LOG_INPUT_BUTTON_X = 100;
    public static final int CHAT_LOG_INPUT_BUTTON_Y = 299;
    public static final int CHAT_LOG_MENU_HEIGHT = 24;
    public static final int CHAT_LOG_MENU_SPACE = 30;
    public static final int CHAT_LOG_MENU_WIDTH = 235;
    public static final int CHAT_LOG_MENU_X = 1;
    public static final int CHAT_LOG_MENU_Y = 31;
    public static final int CREATE_ACTOR_ICON_HEIGHT = 16;
    public static final int CREATE_ACTOR_ICON_SPACE = 26;
    public static final int CREATE_ACTOR_ICON_WIDTH = 104;
    public static final int CREATE_ACTOR_ICON_X = 72;
    public static final int CREATE_ACTOR_ICON_Y = 49;
    public static final int CREATE_SEX_ICON_HEIGHT = 60;
    public static final int CREATE_SEX_ICON_SPACE = 48;
    public static final int CREATE_SEX_ICON_X = 72;
    public static final int CREATE_SEX_ICON_Y = 89;
    public static final int FABAO_SKILL_X = 46;
    public static final int FABAO_SKILL_Y = 70;
    public static final int FABO_HOT_KEY_X = 20;
    public static final int FABO_HOT_KEY_Y = 40;
    public static final int FAST_VIEW_ARROW_DOWN_Y = 150;
    public static final int FAST_VIEW_ARROW_UP_Y = 140;
    public static final int FAST_VIEW_ARROW_X = 218;
    public static final int FAST_VIEW_HEIGHT = 27;
    public static final int FAST_VIEW_WIDTH = 50;
    public static final int FAST_VIEW_X = 91;
    public static final int FAST_VIEW_Y = 293;
    public static final int GAME_AP_ACTOR_HEIGHT = 52;
    public static final int GAME_AP_ACTOR_WIDTH = 48;
    public static final int GAME_AP_HOTKEY_HEIGHT = 25;
    public static final int GAME_AP_HOTKEY_SAPCE = 20;
    public static final int GAME_AP_HOTKEY_WIDTH = 160;
    public static final int GAME_AP_HOTKEY_X = 4;
    public static final int GAME_AP_HOTKEY_Y = 294;
    public static final int GAME_AP_SIGN_HEIGHT = 20;
    public static final int GAME_AP_SIGN_LEFT_MENU_X = 3;
    public static final int GAME_AP_SIGN_LOG_X = 162;
    public static final int GAME_AP_SIGN_RIGHT_MENU_X = 219;
    public static final int GAME_AP_SIGN_SWITCH_X = 110;
    public static final int GAME_AP_SIGN_TARGET_X = 60;
    public static final int GAME_AP_SIGN_WIDTH = 20;
    public static final int GET_PASSWORD_INPUTER_HEIGHT = 16;
    public static final int GET_PASSWORD_INPUTER_WIDTH = 111;
    public static final int GET_PASSWORD_INPUTER_X = 19;
    public static final int GET_PASSWORD_INPUTER_Y = 107;
    public static final int INPUT_PANEL_HEIGHT = 22;
    public static final int INPUT_PANEL_OFFSET_X = -29;
    public static final int INPUT_PANEL_OFFSET_Y = 6;
    public static final int INPUT_PANEL_TOUCHING_X = 29;
    public static final int INPUT_PANEL_TOUCHING_Y = 223;
    public static final int INPUT_PANEL_WIDTH = 180;
    public static final int INPUT_WINDOW_BORDER_SCAN_X = 30;
    public static final int INPUT_WINDOW_BORDER_SCAN_Y = 135;
    public static final int INPUT_WINDOW_BORDER_X = 61;
    public static final int INPUT_WINDOW_BORDER_Y = 195;
    public static final int INPUT_WINDOW_BUTTON_HEIGHT = 24;
    public static final int INPUT_WINDOW_BUTTON_LEFT_X = 30;
    public static final int INPUT_WINDOW_BUTTON_RIGHT_X = 171;
    public static final int INPUT_WINDOW_BUTTON_WIDTH = 38;
    public static final int INPUT_WINDOW_BUTTON_Y = 167;
    public static final int LEFT_RIGHT_ARROW_HEIGHT = 23;
    public static final int LEFT_RIGHT_ARROW_WIDTH = 22;
    public static final int LEFT_SOFT_KEY_X = 0;
    public static final int MAGIC_HOT_KEY_MENU_HEIGHT = 18;
    public static final int MAGIC_HOT_KEY_MENU_SAPCE = 19;
    public static final int MAGIC_HOT_KEY_MENU_Y = 40;
    public static final int MM_LOGIN_WINDOW_ACCOUNT_HEIGHT = 20;
    public static final int MM_LOGIN_WINDOW_ACCOUNT_WIDTH = 111;
    public static final int MM_LOGIN_WINDOW_ACCOUNT_X = 88;
    public static final int MM_LOGIN_WINDOW_ACCOUNT_Y = 137;
    public static final int MM_LOGIN_WINDOW_PASSWORD_HEIGHT = 20;
    public static final int MM_LOGIN_WINDOW_PASSWORD_WIDTH = 111;
    public static final int MM_LOGIN_WINDOW_PASSWORD_X = 88;
    public static final int MM_LOGIN_WINDOW_PASSWORD_Y = 166;
    public static final int MM_LOGIN_WINDOW_REMEMBER_HEIGHT = 14;
    public static final int MM_LOGIN_WINDOW_REMEMBER_WIDTH = 14;
    public static final int MM_LOGIN_WINDOW_REMEMBER_X = 55;
    public static final int MM_LOGIN_WINDOW_REMEMBER_Y = 199;
    public static final int MM_MASTER_MENU_HEIGHT = 160;
    public static final int MM_MASTER_MENU_ITEM_SAPCE = 28;
    public static final int MM_MASTER_MENU_WIDTH = 95;
    public static final int MM_MASTER_MENU_X = 10;
    public static final int MM_MASTER_MENU_Y = 128;
    public static final int MM_REGISTER_ACCOUNT_Y = 68;
    public static final int MM_REGISTER_BORDER_HEIGHT = 16;
    public static final int MM_REGISTER_BORDER_WIDTH = 111;
    public static final int MM_REGISTER_BORDER_X = 99;
    public static final int MM_REGISTER_INPUT_BORDER_X = 29;
    public static final int MM_REGISTER_INPUT_BORDER_Y = 218;
    public static final int MM_REGISTER_PASSWORD_Y = 90;
    public static final int MM_REGISTER_PHONE_Y = 154;
    public static final int MM_REGISTER_RECOMMANDER_Y = 172;
    public static final int MM_REGISTER_REPEAT_PASSWORD_Y = 107;
    public static final int PATHFINDING_MENU_SPACE = 19;
    public static final int PATHFINDING_MENU_WIDTH = 148;
    public static final int PATHFINDING_MENU_X = 25;
    public static final int PATHFINDING_MENU_Y = 47;
    public static final int PAY_GOODS_INPUT_PANEL_X = 60;
    public static final int PAY_GOODS_INPUT_PANEL_Y = 218;
    public static final int PAY_GOODS_MENU_X = 32;
    public static final int PAY_GOODS_MENU_Y = 125;
    public static final int PLAYER_LIST_2LV_MENU_HEIGHT = 64;
    public static final int PLAYER_LIST_2LV_MENU_SPACE = 16;
    public static final int PLAYER_LIST_2LV_MENU_WIDTH = 114;
    public static final int PLAYER_LIST_2LV_MENU_X = 62;
    public static final int PLAYER_LIST_2LV_MENU_Y = 130;
    public static final int PLAYER_LIST_MENU_HEIGHT = 174;
    public static final int PLAYER_LIST_MENU_SAPCE = 58;
    public static final int PLAYER_LIST_MENU_WIDTH = 222;
    public static final int PLAYER_LIST_MENU_X = 9;
    public static final int PLAYER_LIST_MENU_Y = 125;
    public static final int PLAYER_LIST_ROLE_Y = 80;
    public static final int PLAYER_LIST_SCORLL_BAR_X = 235;
    public static final int PLAYER_LIST_SCROLL_BAR_HEIGHT = 92;
    public static final int PLAYER_LIST_SCROLL_BAR_WIDTH = 4;
    public static final int PLAYER_LIST_SCROLL_DOWN_BAR_Y = 187;
    public static final int PLAYER_LIST_SCROLL_UP_BAR_Y = 95;
    public static final int PLAYER_LIST_Y = 100;
    /**
     * These array and int fields are neither final nor initialized here, so the arrays start as
     * null and the ints as 0 until something assigns them.
     */
    public static int[][] QUICKMENU_XY;
    public static final int QUICK_MENU_ICON_WH = 38;
    public static int[][] QUICK_USE_EMAIL_XYWH;
    public static int[][] QUICK_USE_PAGE_XYWH;
    public static int QUICK_USE_SKILL1_X;
    public static int QUICK_USE_SKILL1_Y;
    public static int QUICK_USE_SKILL_BACK_X;
    public static final int QUICK_USE_SKILL_ICON_WH = 38;
    public static final int QUICK_USE_SKILL_ICON_X = 15;
    public static final int QUICK_USE_SKILL_TEMP_X = 3;
    public static int[][] QUICK_USE_SKILL_XY;
    public static final int SERVICE_LIST_ALERT_HEIGHT = 24;
    public static final int SERVICE_LIST_ALERT_LEFT_X = 20;
    public static final int SERVICE_LIST_ALERT_RIGHT_X = 175;
    public static final int SERVICE_LIST_ALERT_WIDTH = 56;
    public static final int SERVICE_LIST_ALERT_Y = 175;
    public static final int SERVICE_LIST_MENU_SPACE = 19;
    public static final int SERVICE_LIST_MENU_WIDTH = 220;
    public static final int SERVICE_LIST_MENU_X = 12;
    public static final int SERVICE_LIST_MENU_Y = 85;
    public static final int SOFT_KEY_AP_HEIGHT = 25;
    public static final int SOFT_KEY_AP_WIDTH = 29;
    public static final int SOFT_KEY_HEIGHT = 24;
    public static final int SOFT_KEY_WIDTH = 46;
    public static final int SYSTEM_BUTTON_HEIGHT = 20;
    public static final int SYSTEM_BUTTON_WIDTH = 38;
    public static final int UP_DOWN_ARROW_HEIGHT = 23;
    public static final int UP_DOWN_ARROW_WIDTH = 20;
    public static final int ZHUANGTAI_ARROW_Y = 300;
    public static final int ZHUANGTAI_DOWN_ARROW_X = 150;
    public static final int ZHUANGTAI_UP_ARROW_X = 75;
    /**
     * Unlike the surrounding constants this one is mutable, so the sign row's y position can
     * change at runtime from its starting value of 262.
     */
    public static int iGame_AP_Sign_Y = 262;
    /**
     * Offset 47 pixels to the left of the UI's half-left x coordinate.
     */
    public static final int MAGIC_HOT_KEY_MENU_X = UIConstants.UI_HALF_LEFT_X - 47;
    /**
     * Places the right soft key flush with the right canvas edge: its x plus SOFT_KEY_WIDTH (46)
     * equals CANVAS_W.
     */
    public static final int RIGHT_SOFT_KEY_X = Defaults.CANVAS_W - SOFT_KEY_WIDTH;
    /**
     * Places both soft keys on the bottom row: SOFT_KEY_Y plus SOFT_KEY_HEIGHT (24) equals
     * CANVAS_H.
     */
    public static final int SOFT_KEY_Y = Defaults.CANVAS_H - SOFT_KEY_HEIGHT;

    /**
     * Set by getPointerMenuIndex when a release lands on the item that is already selected; read
     * and cleared by isPointerConfirmInMenu.
     */
    static boolean s_isPointConfirmInMenu;
    /**
     * Index of the last menu item hit by getPointerMenuIndex, or -1 when nothing is selected; the
     * soft-key and confirm queries reset it to -1.
     */
    public static int s_iPointerMenuIndex;
    /**
     * Written only by getPointerMenuIndexNoConfirm, which never touches s_iPointerMenuIndex or the
     * confirm flag.
     */
    static int s_iPointerMenuIndexNoConfirm;
    /**
     * Consumed once by isPointerConfirm, which returns it and clears it.
     */
    static boolean s_isPointConfirm;
    public static boolean s_isListScrolled;
    /**
     * Menu geometry used by getMenuIndex. s_iMenuSpace must be non-zero whenever a release can
     * fall inside the rectangle, because the index is divided by it.
     */
    static int s_iMenuX;
    static int s_iMenuY;
    static int s_iMenuWidth;
    static int s_iMenuHeight;
    static int s_iMenuSpace;
    public static int s_iMenuLines;// 菜单能显示文字的行数

    // 滑动是否有效及相关属性参数
    public static boolean isFling = false;
    /**
     * Fling bookkeeping: the -1 timestamps mean "not recorded", and getFlingVelocity reports 0
     * until both are set.
     */
    public static boolean isCanFling = false;
    public static boolean flingRight = false;
    public static long flingStartTime = -1;
    public static long flingEndTime = -1;
    public static int flingDistance = 0;
    private static int flingVelocity = 0;

    /**
     * Putting both timestamps back to -1 makes getFlingVelocity return 0 until a new start and end
     * are recorded.
     */
    public static void clearFlingTime() {
        flingStartTime = -1;
        flingEndTime = -1;
    }

    // 重置滑动状态及时间
    public static void clearFling() {
        isCanFling = false;
        isFling = false;
        clearFlingTime();
        flingDistance = -1;
        flingVelocity = 0;
    }

    /**
     * Computes a velocity only when the distance is non-zero and both timestamps are set and
     * differ; otherwise it returns 0 and leaves the cached flingVelocity unchanged. The sign of
     * flingDistance carries through, so a negative distance gives a negative velocity.
     */
    public static int getFlingVelocity() {
        int velocity = 0;
        if (flingDistance != 0 && flingStartTime != flingEndTime && flingStartTime != -1 && flingEndTime != -1 ) {
            int time = (int) (flingEndTime - flingStartTime);
            // Integer arithmetic, scaled by 50 before dividing. Example: distance 120 over 200 ms
            // gives 120 * 50 / 200 = 30, and distance 10 over 300 ms gives 500 / 300 = 1.
            flingVelocity = flingDistance * 50 / time;// 滑过的距离 与滑过的时间 比值
            velocity = flingVelocity;
        }
        return velocity;
    }

    /**
     * Alert button geometry, set by setAlertPointerXY. Both buttons share y, width and height and
     * differ only in x.
     */
    public static int s_iAlertButtonLeftX, s_iAlertButtonRightX;
    public static int s_iAlertButtonY;
    public static int s_iAlertButtonWidth, s_iAlertButtonHeight;

    public static int scrollBorderHeight, scrollBorderWidth, scrollBorderX, scrollBorderY;
    public static int scrollBarY, scrollBarHeight;
    static int s_iMenuScrollIndex;

    /**
     * Consumes the confirm flag. It also resets the selected index to -1, so after a confirmation
     * the next tap on the same item only selects it again and does not confirm a second time.
     */
    public static boolean isPointerConfirmInMenu() {
        if (s_isPointConfirmInMenu) {
            s_isPointConfirmInMenu = false;
            s_iPointerMenuIndex = -1;
            return true;
        }
        return false;
    }

    /**
     * One-shot read: a true result is returned once and the flag is then cleared.
     */
    public static boolean isPointerConfirm() {
        if (s_isPointConfirm) {
            s_isPointConfirm = false;
            return true;
        }
        return false;
    }

    // 判断点击区域是否有效
    public static boolean isPointerInArea(int startX, int touchX, int startY, int touchY, int width, int height) {
        if (touchX <= startX + width && touchX >= startX
                && touchY <= startY + height && touchY >= startY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The area is given by corners, {left, top, right, bottom}, not by width and height, and all
     * edges are inclusive. Example: {10, 20, 50, 40} accepts (50, 40) but rejects (51, 40).
     */
    public static boolean isPointerInArea(int touchX, int touchY, int[] area) {
        if (touchX < area[0] || touchX > area[2] || touchY < area[1] || touchY > area[3]) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Must be called before isPointerLeftAlertKey or isPointerRightAlertKey, because a hit on
     * either one overwrites this geometry with -1.
     */
    public static void setAlertPointerXY(int leftX, int rightX, int y, int width, int height) {
        s_iAlertButtonLeftX = leftX;
        s_iAlertButtonRightX = rightX;
        s_iAlertButtonY = y;
        s_iAlertButtonWidth = width;
        s_iAlertButtonHeight = height;
    }

    /**
     * Last pointer positions; -1 means no touch is stored or it has already been consumed.
     */
    public static int s_iPointerPressedX = -1;
    public static int s_iPointerPressedY = -1;
    public static int s_iPointerDraggedX = -1;
    public static int s_iPointerDraggedY = -1;
    public static int s_iPointerReleasedX = -1;
    public static int s_iPointerReleasedY = -1;
    //多指触摸
    public static int s_iPointerPressedX2 = -1;
    public static int s_iPointerPressedY2 = -1;
    public static int s_iPointerDraggedX2 = -1;
    public static int s_iPointerDraggedY2 = -1;

    public static int s_iPointerFillingStartX = -1;
    public static int s_iPointerFillingStartY = -1;
    /**
     * Any release at all; isAnyPointerReleased consumes it regardless of position.
     */
    static int s_iPointerAnyReleasedX = -1;
    static int s_iPointerAnyReleasedY = -1;

    /**
     * Kept apart from the release coordinates, so soft-key queries consume only these and leave
     * menu hit tests untouched.
     */
    static int s_iPointerSoftKeyX = -1;
    static int s_iPointerSoftKeyY = -1;

    static int s_iPointerReleasedInputX = -1;
    static int s_iPointerReleasedInputY = -1;

    static boolean s_isPointerPressed;

    /**
     * Returns true once per stored release and clears it. A -1 in either axis means there is
     * nothing to report.
     */
    public static boolean isAnyPointerReleased() {
        if (s_iPointerAnyReleasedX == -1 || s_iPointerAnyReleasedY == -1) {
            return false;
        } else {
            s_iPointerAnyReleasedY = -1;
            s_iPointerAnyReleasedX = -1;
            return true;
        }
    }

    /**
     * Bottom-left 46x24 zone. On a hit it consumes the soft-key coordinates and also cancels the
     * menu selection, so a pending second tap cannot confirm a menu item behind the key.
     */
    public static boolean isPointerLeftSoftKey() {
        boolean ret = isPointerInArea(
                LEFT_SOFT_KEY_X, s_iPointerSoftKeyX, SOFT_KEY_Y, s_iPointerSoftKeyY,
                SOFT_KEY_WIDTH, SOFT_KEY_HEIGHT);

        if (ret) {
            s_iPointerSoftKeyX = s_iPointerSoftKeyY = -1;
            s_isPointConfirmInMenu = false;
            s_iPointerMenuIndex = -1;
            System.out.println("--------");
        }
        return ret;
    }

    /**
     * Tests the release point against x 91..141 and y 293..320, edges inclusive. On a hit it
     * consumes the release, so later queries in the same pass will not see it.
     */
    public static boolean isPointerFastViewKey() {
        boolean ret = isPointerInArea(FAST_VIEW_X, s_iPointerReleasedX, FAST_VIEW_Y, s_iPointerReleasedY,
                FAST_VIEW_WIDTH, FAST_VIEW_HEIGHT);
        if (ret) {
            s_iPointerReleasedX = s_iPointerReleasedY = -1;
        }
        return ret;
    }

    /**
     * Mirror of isPointerLeftSoftKey for the bottom-right zone starting at RIGHT_SOFT_KEY_X. It
     * also consumes the soft-key coordinates and cancels menu selection.
     */
    public static boolean isPointerRightSoftKey() {
        boolean ret = isPointerInArea(
                RIGHT_SOFT_KEY_X, s_iPointerSoftKeyX, SOFT_KEY_Y, s_iPointerSoftKeyY,
                SOFT_KEY_WIDTH, SOFT_KEY_HEIGHT);

        if (ret) {
            s_iPointerSoftKeyX = s_iPointerSoftKeyY = -1;
            s_iPointerMenuIndex = -1;
            s_isPointConfirmInMenu = false;
        }

        return ret;
    }

    public static void clearReleasePointer() {
        s_iPointerReleasedY = s_iPointerReleasedX = -1;
    }

    public static void clearPressPointer() {
        s_iPointerPressedY = s_iPointerPressedX = -1;
    }

    static void clearInputPointer() {
        s_iPointerReleasedInputX = s_iPointerReleasedInputY = -1;
    }

    /**
     * Clears input and release coordinates, the selection and the pressed flag, and zeroes the
     * menu geometry. Pressed, dragged and soft-key coordinates and the fling state are left as
     * they are. Menu geometry must be assigned again before the next getMenuIndex.
     */
    public static void resetPointerINF() {
        clearInputPointer();
        clearReleasePointer();
        s_iPointerMenuIndex = -1;
        s_isPointerPressed = false;
        s_iMenuX = s_iMenuY = s_iMenuWidth = s_iMenuHeight = s_iMenuSpace = 0;
    }

    // 判断点击的区域是，是否有效 并判断是否执行
    public static boolean getPointerMenuIndex(int pointerX, int pointerY, int menuX, int menuY,
                                              int menuWidth, int menuHeight, int menuSpace, boolean isHorizontal) {
        int index;
        boolean ret = !(pointerX == -1 || pointerX < menuX || pointerX > menuX + menuWidth
                || pointerY == -1 || pointerY < menuY || pointerY > menuY + menuHeight);

        if (ret) {
            if (isHorizontal) {
                index = (pointerX - menuX) / menuSpace;
            } else {
                index = (pointerY - menuY) / menuSpace;
            }
        } else {
            index = -1;
        }
        // The first hit on an item selects it and a repeat hit on the same index confirms it. The
        // coordinates are not cleared here, so calling again with an unchanged release also counts
        // as a repeat.
        if (index != -1 && s_iPointerMenuIndex == index) {
            s_isPointConfirmInMenu = true;
        } else if(index != -1){
            s_iPointerMenuIndex = index;
        }
        return ret;
    }

    /**
     * Same hit test and index arithmetic as getPointerMenuIndex, but it only records the index,
     * with no selection state and no confirmation.
     */
    static boolean getPointerMenuIndexNoConfirm(int pointerX, int pointerY, int menuX, int menuY,
            int menuWidth, int menuHeight, int menuSpace, boolean isHorizontal) {
        int index;
        boolean ret = !(pointerX == -1 || pointerX < menuX || pointerX > menuX + menuWidth
                || pointerY == -1 || pointerY < menuY || pointerY > menuY + menuHeight);

        if (ret) {
            if (isHorizontal) {
                index = (pointerX - menuX) / menuSpace;
            } else {
                index = (pointerY - menuY) / menuSpace;
            }
        } else {
            index = -1;
        }
        if (index != -1) {
            s_iPointerMenuIndexNoConfirm = index;
        }
        return ret;
    }

    /**
     * Arrow button rectangles, all 20x24 on the row at y 288: up at x 51, down at 76, left at 150
     * and right at 175.
     */
    public static final int ARROW_WIDTH = 20;
    public static final int ARROW_HEIGHT = 24;
    public static final int ARROW_Y = 288;
    public static final int UP_ARROW_X = 51;
    public static final int DOWN_ARROW_X = 76;
    public static final int LEFT_ARROW_X = 150;
    public static final int RIGHT_ARROW_X = 175;

    /**
     * Bit value 1 of ShowArrowType places up/down at ARROW_Y, and bit value 4 shifts them by
     * Defaults.arrow_y. Bit 1 is tested first, so with both set the unshifted position wins. The
     * release is not consumed, so it can match again later.
     */
    public static boolean isClickUpArrow() {
        if ((Defaults.ShowArrowType & 1) == 1) {
            return isPointerInArea(UP_ARROW_X, s_iPointerReleasedX, ARROW_Y, s_iPointerReleasedY, ARROW_WIDTH, ARROW_HEIGHT);
        } else if ((Defaults.ShowArrowType & 4) == 4) {
            return isPointerInArea(UP_ARROW_X, s_iPointerReleasedX, ARROW_Y + Defaults.arrow_y, s_iPointerReleasedY, ARROW_WIDTH, ARROW_HEIGHT);
        }
        return false;
    }

    /**
     * Same bit rules as isClickUpArrow, applied to the down-arrow x position.
     */
    public static boolean isClickDownArrow() {
        if ((Defaults.ShowArrowType & 1) == 1) {
            return isPointerInArea(DOWN_ARROW_X, s_iPointerReleasedX, ARROW_Y, s_iPointerReleasedY, ARROW_WIDTH, ARROW_HEIGHT);
        } else if ((Defaults.ShowArrowType & 4) == 4) {
            return isPointerInArea(DOWN_ARROW_X, s_iPointerReleasedX, ARROW_Y + Defaults.arrow_y, s_iPointerReleasedY, ARROW_WIDTH, ARROW_HEIGHT);
        }
        return false;
    }

    /**
     * (ShowArrowType & 2) >> 1 equals 1 exactly when bit value 2 is set. Left and right arrows
     * have no offset variant.
     */
    public static boolean isClickLeftArrow() {
        if (((Defaults.ShowArrowType & 2) >> 1) == 1) {
            return isPointerInArea(LEFT_ARROW_X, s_iPointerReleasedX, ARROW_Y, s_iPointerReleasedY, ARROW_WIDTH, ARROW_HEIGHT);
        }
        return false;
    }

    /**
     * Same bit-2 test as isClickLeftArrow, for the right-arrow zone. The release is not consumed.
     */
    public static boolean isClickRightArrow() {
        if (((Defaults.ShowArrowType & 2) >> 1) == 1) {
            return isPointerInArea(RIGHT_ARROW_X, s_iPointerReleasedX, ARROW_Y, s_iPointerReleasedY, ARROW_WIDTH, ARROW_HEIGHT);
        }
        return false;
    }

    /**
     * On a hit, setting width and height to -1 empties the rectangle (x from -1 to -2), so neither
     * alert button can match again until setAlertPointerXY is called. The release coordinates
     * themselves are not consumed.
     */
    public static boolean isPointerLeftAlertKey() {
        boolean ret = isPointerInArea(
                s_iAlertButtonLeftX, s_iPointerReleasedX, s_iAlertButtonY, s_iPointerReleasedY,
                s_iAlertButtonWidth, s_iAlertButtonHeight);
        if (ret) {
            s_iAlertButtonLeftX = s_iAlertButtonY = s_iAlertButtonWidth = s_iAlertButtonHeight = -1;
        }
        return ret;
    }

    /**
     * Mirror of isPointerLeftAlertKey. The right button's x is cleared and the shared y, width and
     * height go to -1, which also disables the left button.
     */
    public static boolean isPointerRightAlertKey() {
        boolean ret = isPointerInArea(s_iAlertButtonRightX, s_iPointerReleasedX, s_iAlertButtonY,
                s_iPointerReleasedY, s_iAlertButtonWidth, s_iAlertButtonHeight);
        if (ret) {
            s_iAlertButtonRightX = s_iAlertButtonY = s_iAlertButtonWidth = s_iAlertButtonHeight = -1;
        }
        return ret;
    }

    /**
     * Passes !isVertical as the horizontal flag and uses the stored menu geometry and release
     * point. It returns the selected index, which after a repeat hit is the same index, or -1 on a
     * miss. The byte cast wraps indices above 127.
     */
    public static byte getMenuIndex(boolean isVertical) {
        if (getPointerMenuIndex(s_iPointerReleasedX, s_iPointerReleasedY, s_iMenuX,
                s_iMenuY, s_iMenuWidth, s_iMenuHeight, s_iMenuSpace, !isVertical)) {
            return (byte) s_iPointerMenuIndex;
        } else {
            return -1;
        }
    }


    /**
     * Moves the visible window by at most one row. endIndex acts as the visible row count.
     * Example: start 0, 5 rows, focus 4, size 10 gives start 1. Focus 9 with start 5 stays at 5
     * because no rows remain below. Focus 3 with start 3 gives start 2.
     */
    public static byte scrollList(int focusIndex, int endIndex, int listSize, int listStartIndex) {
        if (focusIndex - listStartIndex == endIndex - 1) {
            if (focusIndex - listStartIndex + 1 < listSize - listStartIndex) listStartIndex++;
        } else if (focusIndex - listStartIndex == 0) {
            if (listStartIndex > 0) listStartIndex--;
        }
        return (byte) listStartIndex;
    }

    public static int getScrollBarAction() {
        return 0;
    }

    // 上下循环
    public static byte pointerFunctionMenu(byte focus, byte size) {
        byte result = focus;
        if (isClickUpArrow()) {
            if (result > 0) {
                result--;
            } else {
                result = size;
            }
        } else if (isClickDownArrow()) {
            if (result < size) {
                result++;
            } else {
                result = 0;
            }
        }
        return result;
    }

}
