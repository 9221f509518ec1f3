/*
 * Draws one rectangular region of a texture image as a screen quad built from two triangles. The
 * source region is held in image pixels (imageX, imageY, imageW, imageH) and turned into 0..1
 * texture fractions against the loaded GLImage. Each draw call stores a destination rectangle in
 * the view fields, rescaling it through Start for UI images, then hands off to GLDrawable.draw.
 * That method culls with isDraw, crops both rectangles to the shared GLClipArea in drawBefore, and
 * queues the clip on GLFrame. An init method or the two-argument constructor must set image first,
 * because drawBefore divides by its size.
 */
package com.evvevia.gl;

import com.evvevia.data.UI_Data;
import com.evvevia.data.UiData;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;

import javax.microedition.khronos.opengles.GL10;

public class GLClip extends GLDrawable {

    /**
     * Destination rectangle in canvas pixels with y growing downward, overwritten by every draw
     * call.
     */
    public float viewX;

    public float viewY;

    public float viewW;

    public float viewH;

    /**
     * Edges of the visible part of the view rectangle, written by drawBefore or initTile and read
     * only by the unrotated branch of getVertexPointer.
     */
    public float viewT;

    public float viewB;

    public float viewL;

    public float viewR;

    public float imageX = 0;// 图片X坐标

    public float imageY = 0;// 图片Y坐标

    public float imageW;// 图片宽度

    public float imageH;// 图片高度

    /**
     * Texture edges as fractions of the whole image: imageL is imageX / image.width, and imageR
     * adds imageW / image.width to it.
     */
    protected float imageT; // 图片上

    protected float imageB; // 图片下

    protected float imageL; // 图片左

    protected float imageR; // 图片右

    protected float imageST;

    protected float imageSB;

    protected float imageSL;

    protected float imageSR;

    public boolean horizontal; // 是否水平翻转

    public boolean vertical; // 是否垂直翻转

    /**
     * In degrees; any non-zero value switches getVertexPointer to the rotated corner formula.
     */
    public float angle = 0; // 旋转角度

    /**
     * 是否修改了viewW,viewH
     */
    public boolean changed = false;

    private boolean isColorful = false;

    /**
     * Six points of two floats each: top-left, top-right, bottom-left, then top-right,
     * bottom-left, bottom-right. texCoord uses the same point order.
     */
    private float[] texCoord = new float[12];

    private float[] vertex = new float[12];

    /**
     * Scratch values shared by isUi, getSubId and isUi2; each call overwrites them.
     */
    private int subindex;

    private int subindex2;

    private String subtemp;

    private int subid;

    /**
     * Set once in the constructor from the name, and never changed afterwards.
     */
    private boolean isUi = false;

    private float[] myColors;

    /**
     * 修改宽度,高度
     */
    public float changedViewW;

    /**
     * Read only by draw(gl, x, y) for UI clips when changed is true; non-UI clips with changed set
     * keep whatever viewW and viewH last held.
     */
    public float changedViewH;

    /**
     * 图片名字
     */
    public String imageName;

    /**
     * 图片
     */
    private GLImage image;

    /**
     * 不采用ui坐标体系的图片
     */
    private final String[] noUi = new String[] {"ui/numSmallImgRed.n", "ui/numSmallImgBlue.n",
            "ui/numSmallImgGreen.n", "ui/attackSmall.n", "ui/attackBig.n", "ui/box.n", "ui/MissionFont.n",
            "ui/Rmiss.n", "ui/Rlevelup.n", "ui/Rdikang.n", "ui/Rmianyi.n", "ui/Rweimingzhong.n", "ui/Rzhaojia.n",
            "ui/Rxishou.n", "ui/Rhuomian.n", "ui/Rgedang.n", "ui/numBig.n", "loadres1.n", "loadres2.n", "loadres3.n",
            "loadres4.n"};

    private GLClip() {}

    /**
     * Parses the text after the last '/' as an integer and returns UiData's mapped name for it if
     * there is one. The name comes back unchanged when there is no '/', the tail is not a number,
     * or no mapping exists.
     */
    private String changeName(String defaultName) {
        String name = defaultName;
        int t = name.lastIndexOf("/");
        if (t != -1) {
            try {
                String te = name.substring(t + 1);
                int id = Integer.parseInt(te);
                String t1 = UiData.isNameUi(id + "");
                Log.e("", "   p=" + id);
                if (t1 != null) {
                    name = t1;
                }
            } catch (Exception ex) {

            }
        }

        return name;
    }

    /**
     * Decides once, from the name alone, whether draw must pass coordinates through Start's UI
     * scaling; no image is loaded here.
     */
    public GLClip(String name) {
        imageName = name;
        if (isUi(imageName)) {
            isUi = true;
        }

    }

    /**
     * Names UiData knows come from its UI atlas with their stored rectangle; other names with
     * isFull set use the whole image, sized by rWidth and rHeight. Otherwise image stays null
     * until an init method runs.
     */
    public GLClip(String name, boolean isFull) {
        this(name);

        if (UiData.isUi(imageName)) {
            image = UiData.getUiImageData(imageName);
            ud = UiData.getPos(imageName);
            initImageUi(ud.x, ud.y, ud.width, ud.height);
        } else if (name != null && isFull) { // 从资源管理器中获取图片
            Log.e("", "imageName=" + imageName);
            image = GLImageManager.getImage(imageName);
            imageW = image.rWidth;
            imageH = image.rHeight;
        }
    }

    /**
     * 已知坐标
     */
    public void initImageUi(int x, int y, int width, int height) {
        // Requires image to be set. Example: x = 64 and imageW = 256 on a 512-pixel-wide image
        // give imageL = 0.125 and imageR = 0.625.
        imageX = x;// 图片X坐标
        imageY = y;// 图片Y坐标
        imageW = width;// 图片宽度
        imageH = height;// 图片高度
        imageL = imageX / image.width; // 坐标/大图宽度，下同
        imageR = imageL + imageW / image.width;
        imageT = imageY / image.height;
        imageB = imageT + imageH / image.height;
    }

    /**
     * If the manager returns null, image becomes null and the fractions keep their previous
     * values.
     */
    public void init() {
        image = GLImageManager.getImage(imageName);
        if (image != null) {
            imageL = imageX / image.width; // 坐标/大图宽度，下同
            imageR = imageL + imageW / image.width;
            imageT = imageY / image.height;
            imageB = imageT + imageH / image.height;
        }
    }

    /**
     * For UI names, x and y are offsets from the sprite's stored atlas position, so (0, 0) is that
     * sprite's corner; other names treat them as absolute pixels in the image.
     */
    public void initImage(int x, int y, int width, int height) {
        if (UiData.isUi(imageName)) {
            image = UiData.getUiImageData(imageName);
            ud = UiData.getPos(imageName);
            initImageUi(ud.x + x, ud.y + y, width, height);
        } else {
            imageX = x;// 图片X坐标
            imageY = y;// 图片Y坐标
            imageW = width;// 图片宽度
            imageH = height;// 图片高度
            init();
        }

    }

    /**
     * Atlas rectangle most recently fetched from UiData; the five-argument initImage does not
     * refresh it.
     */
    UI_Data ud;

    /**
     * Unlike the four-argument form, UI names here take x and y as absolute atlas coordinates, not
     * as offsets from the sprite's stored position.
     */
    public void initImage(int x, int y, int width, int height, boolean big) {
        if (UiData.isUi(imageName)) {
            image = UiData.getUiImageData(imageName);
            initImageUi(x, y, width, height);
        } else {
            imageX = x;// 图片X坐标
            imageY = y;// 图片Y坐标
            imageW = width;// 图片宽度
            imageH = height;// 图片高度
            init();
        }
    }

    @Override
    protected float[] getColors() {
        // myColors is the array passed to setColors itself, so later changes to that array show up
        // in later draws.
        return isColorful ? myColors : DEFAULT_COLOR;
    }

    public void setColors(float[] colors) {
        this.myColors = colors;
        isColorful = true;
    }

    public void setColors(int color)
    {
    }

    @Override
    protected float[] getVertexPointer() {// 绘图区域
        // Half the canvas size maps pixels to OpenGL's -1..1 range: with a width of 800, x = 0
        // becomes -1 and x = 800 becomes 1, while y is flipped so the top edge becomes 1.
        float ScreenWidth = Defaults.CANVAS_W / 2;
        float ScreenHeight = Defaults.CANVAS_H / 2;
        if (angle != 0) {
            // Centre of the view measured from the middle of the canvas, y upward. This branch
            // reads viewX, viewY, viewW and viewH directly, so the crop from drawBefore does not
            // change the rotated quad's shape.
            float middlex = -ScreenWidth + viewX + (viewW) / 2f;
            float middley = ScreenHeight - viewY - (viewH) / 2f;
            // r is half the diagonal: a 60x80 view gives r = 50. Each corner sits at its angle
            // about the centre (set by viewW and viewH), minus angle in degrees.
            float r = (float)Math.pow(viewW * viewW / 4f + viewH * viewH / 4f, 0.5f);
            // a is the angle of the top-right corner seen from the centre: for a 60x80 view it is
            // about 53.13 degrees, so with angle 0 that corner lands 30 right of and 40 above the
            // centre. Subtracting angle turns every corner clockwise on screen.
            float a = (float)Math.toDegrees(Math.atan2(viewH, viewW));

            // 第一个点,左上
            vertex[0] = (float)(middlex + r * Math.cos((180f - a - angle) * Math.PI / 180)) / ScreenWidth;
            vertex[1] = (float)(middley + r * Math.sin((180f - a - angle) * Math.PI / 180)) / ScreenHeight;

            // 第二个点,右上
            vertex[2] = (float)(middlex + r * Math.cos((a - angle) * Math.PI / 180)) / ScreenWidth;
            vertex[3] = (float)(middley + r * Math.sin((a - angle) * Math.PI / 180)) / ScreenHeight;

            // 第三个点,左下
            vertex[4] = (float)(middlex + r * Math.cos((180f + a - angle) * Math.PI / 180)) / ScreenWidth;
            vertex[5] = (float)(middley + r * Math.sin((180f + a - angle) * Math.PI / 180)) / ScreenHeight;

            // 第四个点,右上
            vertex[6] = (float)(middlex + r * Math.cos((a - angle) * Math.PI / 180)) / ScreenWidth;
            vertex[7] = (float)(middley + r * Math.sin((a - angle) * Math.PI / 180)) / ScreenHeight;

            // 第五个点,左下
            vertex[8] = (float)(middlex + r * Math.cos((180f + a - angle) * Math.PI / 180)) / ScreenWidth;
            vertex[9] = (float)(middley + r * Math.sin((180f + a - angle) * Math.PI / 180)) / ScreenHeight;

            // 第六个点,右下
            vertex[10] = (float)(middlex + r * Math.cos((360f - a - angle) * Math.PI / 180)) / ScreenWidth;
            vertex[11] = (float)(middley + r * Math.sin((360f - a - angle) * Math.PI / 180)) / ScreenHeight;
        } else {
            // 第一个点,左上
            vertex[0] = (-ScreenWidth + viewL) / ScreenWidth;
            vertex[1] = (ScreenHeight - viewT) / ScreenHeight;

            // 第二个点,右上
            vertex[2] = (-ScreenWidth + viewR) / ScreenWidth;
            vertex[3] = (ScreenHeight - viewT) / ScreenHeight;

            // 第三个点,左下
            vertex[4] = (-ScreenWidth + viewL) / ScreenWidth;
            vertex[5] = (ScreenHeight - viewB) / ScreenHeight;

            // 第四个点,右上
            vertex[6] = (-ScreenWidth + viewR) / ScreenWidth;
            vertex[7] = (ScreenHeight - viewT) / ScreenHeight;

            // 第五个点,左下
            vertex[8] = (-ScreenWidth + viewL) / ScreenWidth;
            vertex[9] = (ScreenHeight - viewB) / ScreenHeight;

            // 第六个点,右下
            vertex[10] = (-ScreenWidth + viewR) / ScreenWidth;
            vertex[11] = (ScreenHeight - viewB) / ScreenHeight;
        }
        return vertex;
    }

    @Override
    protected float[] getTexCoordPointer() {
        // Each branch writes the six points in vertex order: a horizontal flip swaps imageL and
        // imageR, a vertical flip swaps imageT and imageB, and both flips swap both pairs.
        if (!vertical && !horizontal) { // 没翻转时纹理坐标：
            // 第一个点,左上
            texCoord[0] = imageL;
            texCoord[1] = imageT;
            // 第二个点,右上
            texCoord[2] = imageR;
            texCoord[3] = imageT;
            // 第三个点,左下
            texCoord[4] = imageL;
            texCoord[5] = imageB;
            // 第四个点,右上
            texCoord[6] = imageR;
            texCoord[7] = imageT;
            // 第五个点,左下
            texCoord[8] = imageL;
            texCoord[9] = imageB;
            // 第六个点,右下
            texCoord[10] = imageR;
            texCoord[11] = imageB;
        } else if (horizontal && !vertical) {
            // 第一个点,左上
            texCoord[0] = imageR;
            texCoord[1] = imageT;
            // 第二个点,右上
            texCoord[2] = imageL;
            texCoord[3] = imageT;
            // 第三个点,左下
            texCoord[4] = imageR;
            texCoord[5] = imageB;
            // 第四个点,右上
            texCoord[6] = imageL;
            texCoord[7] = imageT;
            // 第五个点,左下
            texCoord[8] = imageR;
            texCoord[9] = imageB;
            // 第六个点,右下
            texCoord[10] = imageL;
            texCoord[11] = imageB;
        } else if (vertical && !horizontal) {
            // 第一个点,左上
            texCoord[0] = imageL;
            texCoord[1] = imageB;
            // 第二个点,右上
            texCoord[2] = imageR;
            texCoord[3] = imageB;
            // 第三个点,左下
            texCoord[4] = imageL;
            texCoord[5] = imageT;
            // 第四个点,右上
            texCoord[6] = imageR;
            texCoord[7] = imageB;
            // 第五个点,左下
            texCoord[8] = imageL;
            texCoord[9] = imageT;
            // 第六个点,右下
            texCoord[10] = imageR;
            texCoord[11] = imageT;
        } else if (horizontal && vertical) {
            // 第一个点,左上
            texCoord[0] = imageR;
            texCoord[1] = imageB;
            // 第二个点,右上
            texCoord[2] = imageL;
            texCoord[3] = imageB;
            // 第三个点,左下
            texCoord[4] = imageR;
            texCoord[5] = imageT;
            // 第四个点,右上
            texCoord[6] = imageL;
            texCoord[7] = imageB;
            // 第五个点,左下
            texCoord[8] = imageR;
            texCoord[9] = imageT;
            // 第六个点,右下
            texCoord[10] = imageL;
            texCoord[11] = imageT;
        }
        return texCoord;
    }

    @Override
    protected int getClipSize() {
        // One clip per drawable, which passes the getClipSize() > 0 check in GLDrawable.draw.
        return 1;
    }

    @Override
    public GLImage getImage() {
        return image;
    }

    @Override
    public void draw(GL10 gl, int x, int y) {
        // Without changed, the view takes the image region's pixel size, so the region draws 1:1
        // before any UI scaling.
        viewX = x;
        viewY = y;
        if (!changed) {
            viewW = imageW;
            viewH = imageH;
        }

        if (isUi) {
            // UI clips map x and y through Start, add its offsets, and scale the size the same
            // way, replacing the unscaled values set above.
            viewX = Start.getX2(x) + Start.OFFX;
            viewY = Start.getY2(y) + Start.OFFY;
            if (changed) {
                viewW = Start.getW2(changedViewW);
                viewH = Start.getH2(changedViewH);
            } else {
                viewW = Start.getW2(imageW);
                viewH = Start.getH2(imageH);
            }
        }

        draw(gl);
    }

    @Override
    public void draw(GL10 gl, int x, int y, int width, int height) {
        // The explicit size stretches the image region to width by height; only UI clips get
        // Start's scaling and offsets.
        viewX = x;
        viewY = y;
        viewW = width;// 绘图宽度
        viewH = height; // 绘图高度
        if (isUi) {
            viewX = Start.getX2(x) + Start.OFFX;
            viewY = Start.getY2(y) + Start.OFFY;
            viewW = Start.getW2(width);
            viewH = Start.getH2(height);
        }
        draw(gl);
    }

    /**
     * Names in noUi are never UI, and a name with no '/' always is. When the three characters
     * before the last '/' are 'img', the name is UI only if its number is 1000: 'a/img/1000.n' is,
     * 'a/img/5.n' is not. Any other folder, or a '/' within the first three characters such as
     * 'img/5.n', counts as UI.
     */
    private boolean isUi(String name) {
        boolean r = false;
        subindex = name.lastIndexOf("/");

        if (noUi(name)) {
            return r;
        }

        if (subindex == -1) {
            r = true;
        } else {
            int temp = subindex - 3;
            if (temp > 0) {
                subtemp = name.substring(temp, subindex);
                if (subtemp.equals("img")) {
                    if (getSubId(name) == 1000) {
                        r = true;
                    }
                } else {
                    r = true;
                }
            } else {
                r = true;
            }
        }
        return r;
    }

    /**
     * Exact, case-sensitive match against the fixed list.
     */
    private boolean noUi(String name) {
        for (int c = 0; c < noUi.length; c++) {
            if (name.equals(noUi[c])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the integer between the last '/' and the last '.', so 'a/img/1000.n' gives 1000, or
     * -1 if either character is absent or the text is not a number. Callers need the last '.'
     * after the last '/', because substring runs before the try and would otherwise throw.
     */
    private int getSubId(String name) {
        subindex = name.lastIndexOf("/");
        subindex2 = name.lastIndexOf(".");
        if (subindex != -1 && subindex2 != -1) {
            subtemp = name.substring(subindex + 1, subindex2);
            try {
                subid = Integer.parseInt(subtemp);
                return subid;
            } catch (Exception ex) {

            }
        }
        return -1;
    }

    /**
     * Same parse as getSubId, but the result is true unless the number exceeds 100; names without
     * a numeric tail give true.
     */
    private boolean isUi2(String name) {
        boolean r = true;
        subindex = name.lastIndexOf("/");
        subindex2 = name.lastIndexOf(".");
        if (subindex != -1 && subindex2 != -1) {
            subtemp = name.substring(subindex + 1, subindex2);
            try {
                subid = Integer.parseInt(subtemp);
                if (subid > 100) {
                    r = false;
                }
            } catch (Exception ex) {

            }
        }
        return r;
    }

    /**
     * These scale logical values by Start's factors; getW uses the x factor and getH the y factor,
     * so each size follows its axis.
     */
    public static float getX(float x) {
        return Start.XOF * x;
    }

    public static float getY(float y) {
        return Start.YOF * y;
    }

    public static float getW(float w) {
        return Start.XOF * w;
    }

    public static float getH(float h) {
        return Start.YOF * h;
    }

    /**
     * Sizes the view like draw(gl, x, y) but never applies UI scaling, and queues through
     * drawAlpha instead.
     */
    public void drawWithAlpha(GL10 gl, int x, int y) {
        viewX = x;
        viewY = y;
        if (!changed) {
            viewW = imageW;
            viewH = imageH;
        }
        drawAlpha(gl);
    }

    public int getWidth() {
        return (int)imageW;
    }

    public int getHeight() {
        return (int)imageH;
    }

    public GLImage getGLImage() {
        return image;
    }

    @Override
    protected void drawBefore() {
        // Crops the view to the clip area and shrinks the texture window in the same proportion.
        // Example: a view from 100 to 200 (viewW 100) against a clip starting at 150 gives viewL
        // 150 and viewR 200. With imageX 0, imageW 50 and a 256-wide image, imageL becomes 25/256
        // and imageR 50/256, the right half of the region.
        if (GLClipArea.inUsed) {
            // 与剪切区域取交集
            viewL = Math.max(viewX, GLClipArea.viewX);
            viewR = Math.min(viewX + viewW, GLClipArea.viewX + GLClipArea.viewW);
            viewT = Math.max(viewY, GLClipArea.viewY);
            viewB = Math.min(viewY + viewH, GLClipArea.viewY + GLClipArea.viewH);

            imageL = viewL == viewX ? imageX / image.width : (imageX + imageW * (viewL - viewX) / viewW) / image.width;
            imageR = imageL + imageW * (viewR - viewL) / viewW / image.width;
            imageT = viewT == viewY ? imageY / image.height : (imageY + imageH * (viewT - viewY) / viewH)
                    / image.height;
            imageB = imageT + imageH * (viewB - viewT) / viewH / image.height;
        } else {
            // With no clip area active, the full view and the full image region are used.
            viewL = viewX;
            viewR = viewX + viewW;
            viewT = viewY;
            viewB = viewY + viewH;

            imageL = imageX / image.width;
            imageR = imageL + imageW / image.width;
            imageT = imageY / image.height;
            imageB = imageT + imageH / image.height;
        }
    }

    /**
     * Needs image set. Fixes a 48x48 view at viewX and viewY and uses the whole image region,
     * without the clip-area crop.
     */
    protected void initTile() {
        viewH = 48;
        viewW = 48;
        viewL = viewX;
        viewR = viewX + viewW;
        viewT = viewY;
        viewB = viewY + viewH;

        imageL = imageX / image.width;
        imageR = imageL + imageW / image.width;
        imageT = imageY / image.height;
        imageB = imageT + imageH / image.height;
    }

    @Override
    protected boolean isDraw() {
        // Culls only while a clip area is active, and only when the view lies wholly outside it on
        // one axis. viewX and viewY are truncated to int first. Example: a clip at x 100 with
        // viewX 40 and viewW 50 gives 100 - 40 - 50 = 10 > 0, so it is culled; viewW 60 gives 0,
        // which still draws.
        boolean result = true;
        if (GLClipArea.inUsed) {
            // 左和右,超出界
            boolean leftRight;
            if (GLClipArea.viewX > (int)viewX) {
                if ((GLClipArea.viewX - (int)viewX - viewW) > 0) {// 左侧超出界
                    leftRight = true;
                } else {
                    leftRight = false;
                }
            } else {
                if ((int)viewX - GLClipArea.viewX - GLClipArea.viewW > 0) {// 右侧超出界
                    leftRight = true;
                } else {
                    leftRight = false;
                }
            }
            // 上和下,超出界
            boolean topBottom;
            if (GLClipArea.viewY > (int)viewY) {
                if ((GLClipArea.viewY - (int)viewY - viewH) > 0) {// 上侧超出界
                    topBottom = true;
                } else {
                    topBottom = false;
                }
            } else {
                if ((int)viewY - GLClipArea.viewY - GLClipArea.viewH > 0) {// 下侧超出界
                    topBottom = true;
                } else {
                    topBottom = false;
                }
            }

            if (leftRight || topBottom) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "clip=" + imageName + " x=" + viewX + " y=" + viewY + " w=" + viewW + " h=" + viewH + ", imageX="
                + imageX + ", imageY=" + imageY;
    }

}
