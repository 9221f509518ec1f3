/*
 * Draws one quick-use slot button of the game screen: an icon centred on a normal or pressed
 * frame, greyed out when disabled, with a cooldown arc read from gameWorld's quick-use slot at
 * quickIndex. The constructor takes the GameScreen from ui.vs. img1 must be set through setNewImg
 * before draw, because it fixes the icon, pressed frame and arc positions.
 */
package com.evvevia.ui;

import android.graphics.RectF;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.GUtils;

import javax.microedition.khronos.opengles.GL10;

public class UI_QUICKUSE_BUTTON extends UI_Super {
    private GLClip img1 = null, img2 = null,img3=null;
    private int quickIndex = 0;
    /**
     * When false, presses are ignored and a grey box replaces img1.
     */
    private boolean canClick = true;
    private GameScreen gs;

    private GameWorld gameWorld;

    public UI_QUICKUSE_BUTTON(GameUi ui) {
        super(ui);
        type = 23;
        gs = (GameScreen) ui.vs;
        this.gameWorld = gs.gameWorld;
    }

    /**
     * img1 is the normal frame and img2 the pressed one.
     */
    public void setNewImg(GLClip newImg1, GLClip newImg2) {
    	img1 = newImg1;
        img2 = newImg2;
    }
    public void setImg3(GLClip newImg3) {
        img3 = newImg3;
    }
    
    public void setTypeAndIndex( int index) {
        quickIndex = index;
    }
       public void setCanClick(boolean canclick) {
        canClick = canclick;
    }

    public void clickDown() {
        // Only highlights the button; clickUp does nothing, so no action starts here.
        if (canClick)
            setActive(0);
    }

    public void clickUp() {
    }
    public void draw(GL10 g, int ofx, int offy) {

    	if(img3!=null){
            // Centres an icon taken as 40 pixels square on img1; a 60-pixel frame places it 10
            // pixels in.
            img3.draw(g, (int)(x + ofx+(img1.imageW-40.0F)/2.0F), 
                    (int)(y + offy+(img1.imageH-40.0F)/2.0F));
            }
        if (active) {        
                // Shifts the pressed frame by half the size difference so both frames share a
                // centre. img2 70 wide over img1 60 wide moves 5 pixels left.
                img2.draw(g, (int)(x + ofx-
                        (img2.imageW - img1.imageW) / 2.0F), (int)(y + offy-
                        (img2.imageH - img1.imageH) / 2.0F));                
        } else {
            if (canClick) {
                img1.draw(g, x + ofx, y + offy);
            }else{
                GUtils.fillRect(g, x + ofx, y + offy, w, h, 0xff444444);
            }
        }
        drawCD(g, ofx,offy);
    }

    /**
     * Picks the cooldown source by slot. Type 2 uses normalAttack's counters, and a slot for which
     * testQuickAction returns 0 uses its own RoleQuickUse counters. Type 3 uses miscQuickUseTick,
     * and skill IDs 18 and 19 use the screen's drug cooldown angle.
     */
    public void drawCD(GL10 g, int ofx, int offy) {
        // The arc rectangle is inset 6 pixels at the left and top and 8 at the right and bottom;
        // for a 60-pixel icon it spans 6 to 52.
        int temp = 12;
        int off_x = 8;
        int off_y = 8;
        if (gameWorld.quickUse1[quickIndex].type == 2) {
            // The arc starts at 270 with a sweep of CDTIME*360/CD - 360. With CD 100, time 0 gives
            // -360 and time 50 gives -180, so the arc shrinks as the cooldown runs; nothing is
            // drawn once CDTIME reaches CD.
            if (gameWorld.normalAttack.QUICK_SKILL_CDTIME < gameWorld.normalAttack.QUICK_SKILL_CD) {
                GUtils
                        .drawArc(g, new RectF(x + ofx + temp - off_x
                                + 2, y + offy + temp - off_y + 2, x
                                + ofx + this.img1.getWidth() - 24
                                + 16, y + offy + this.img1.getHeight() - 24
                                + 16),
                                270,
                                gameWorld.normalAttack.QUICK_SKILL_CDTIME
                                        * 360
                                        / gameWorld.normalAttack.QUICK_SKILL_CD
                                        - 360, true);

            }

        } else {
            if (gameWorld.testQuickAction((byte) quickIndex) == 0) {
                // Only in this branch is the slot read as a RoleQuickUse.
                RoleQuickUse skill = (RoleQuickUse) gameWorld.quickUse1[quickIndex];
                if (skill.QUICK_SKILL_CDTIME < skill.QUICK_SKILL_CD) {
                    GUtils
                            .drawArc(g, new RectF(x + ofx + temp - off_x
                                    + 2, y + offy + temp - off_y + 2, x
                                    + ofx + this.img1.getWidth() - 24 + 16,
                                    y + offy + this.img1.getHeight() - 24 + 16),
                                    270,
                                    skill.QUICK_SKILL_CDTIME * 360
                                            / skill.QUICK_SKILL_CD - 360,
                                    true);

                }
            } else if (gameWorld.quickUse1[quickIndex].type == 3) {
                // A 20-tick timer: tick 5 gives a sweep of 360 - 1800/20 = 270, and the arc
                // disappears at tick 20.
                if (gameWorld.miscQuickUseTick < 20) {
                    RectF re = new RectF(x
                            + ofx + temp - off_x + 2, y + offy + temp - off_y + 2, x
                            + ofx + this.img1.getWidth() - 24 + 16, y + offy
                            + this.img1.getHeight() - 24 + 16);
                    int sweep = gameWorld.miscQuickUseTick * 360;
                    GUtils
                            .drawArc(g, re, 0,360 -
                                     sweep/ 20, true);
                }
            } else if (gameWorld.quickUse1[quickIndex].QUICK_SKILL_ID == 18 || gameWorld.quickUse1[quickIndex].QUICK_SKILL_ID == 19) {
                // Shown only while the screen's isDrawDrugCd flag is set, using its precomputed
                // angle.
                if (gs.isDrawDrugCd) {
                    GUtils
                            .drawArc(
                                    g,
                                    new RectF(x + ofx + temp - off_x
                                            + 2, y + offy + temp - off_y + 2, x
                                            + ofx + this.img1.getWidth() - 24
                                            + 16, y + offy
                                            + this.img1.getHeight() - 24 + 16),
                                    270, gs.drugCdAngle, true);
                }
            }

        }
    }



    @Override
    public void infoDialogClose() {
    }

    @Override
    public void release() {
        // Frees all three images, including img3 set through setImg3.
        UiImageManager.realeaseClip(img1);
        UiImageManager.realeaseClip(img2);
        UiImageManager.realeaseClip(img3);
    }

    @Override
    public void releaseActive() {
    }

    @Override
    public void update() {
    	super.update();
    }
}
