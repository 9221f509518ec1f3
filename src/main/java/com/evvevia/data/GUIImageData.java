/*
 * Loads a UI image: a table of sub-image rectangles and the ETC texture that holds them. init
 * reads a type byte and, only for type 5, a short count followed by six shorts per entry into ud.
 * Then, when immediatelyBind is set, bind opens id.pkm and id_alpha.pkm under the img data path,
 * builds the GLImage from them, closes both streams and calls GDataManager.SystemGC. Tile helpers
 * cut tileW by tileH clips from the same texture by name, and release drops the arrays and frees
 * the named image through GLImageManager.
 */
package com.evvevia.data;

import android.graphics.Bitmap;

import com.evvevia.game.GDataManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLTileList;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 功    能：图片资源
 */
public class GUIImageData extends GBaseData {

	public static final byte TYPE_TILE = 0;
	public static final byte TYPE_CLIP = 1;
	public static final byte TYPE_IMAGETILE = 2;
	public static final byte TYPE_CLIP2 = 4;
	public static final byte IMAGE_TYPE_UI = 5;
	public byte[] data;//保存数据
	public byte[] clips;//CLIP数据
	public byte[][] clipAnimDatas;//动画数据
	public byte[] clipAnimIndex;//动画时间

	/**
	 * Tiles per row; getTileImage uses it to index tileImageList in row-major order.
	 */
	public short xnum;
	public byte ynum;
	public byte imageType;
	public byte tileW;
	public byte tileH;

	public GLClip glClip[];
	public UI_Data[] ud;
	public GLImage glImage;//图片属性特有
		
	public int img_w = 0;
	public int img_h = 0;

	public GLTileList tileList;
	public GLClip[] tileImageList = null;

	/**
	 * Image name built in init and used by bind, so bind must run after init has set it.
	 */
	private String ssid = "";
	
	private Bitmap bitmap;

	/**
	 * When false, init only parses rectangles and the caller must call bind later; release sets it
	 * back to true.
	 */
	public boolean immediatelyBind = true;
	/** 读入纹理文件用的输入流; id.pkm/id_alpha.pkm */
	public InputStream imageStream, alphaStream;

	public GUIImageData() {
		super();
		this.type = GDataManager.DATATYPE_IMAGE;
		this.poolId = 7;
	}

	@Override
	public void release() {
		super.release();

		state = 0;

		data = null;
		clips = null;
		if (tileImageList != null) {
			for (int i = 0; i < tileImageList.length; i++) {
				tileImageList[i] = null;
			}
		}
		tileImageList = null;
		if (glImage != null) {
			// Frees the texture by its shared name before dropping the reference.
			GLImageManager.relaseImageByName(glImage.name);
			glImage = null;
		}

		immediatelyBind = true;
	}

	public final GLClip getTileImage(int tx, int ty) {
		GLClip clip = new GLClip(glImage.name);
		// Tile (tx, ty) starts at (tileW*tx, tileH*ty); e.g. with 32x32 tiles, (2, 1) starts at
		// (64, 32).
		clip.initImage(tileW * tx, tileH * ty, tileW, tileH);
		return clip;
	}

	public final GLClip getTileImage(int tx, int ty, int[] pix, int index) {
		GLClip clip = null;
		if (tileImageList == null) {
			clip = new GLClip(glImage.name);
			clip.initImage(tileW * tx, tileH * ty, tileW, tileH);
		} else {
			// With a prebuilt list, tile (tx, ty) is entry xnum*ty+tx; e.g. xnum 10 and (3, 2)
			// give entry 23.
			clip = tileImageList[xnum * ty + tx];
		}
		return clip;
	}

	// 创建tile GLClip
	public final GLClip initTileClip(int tx, int ty) {
		GLClip clip = new GLClip(glImage.name);
		clip.initImage(tileW * tx, tileH * ty, tileW, tileH);
		return clip;
	}

	// 读取UI图形数据,immediatelyBind为true时立即绑定纹理
	@Override
	public boolean init(InputStream in) {
		try {
			ssid = Utils.dataPath + "img/" + id;
			
			// The high bit of the type byte is masked off, so 0x85 and 0x05 both read as the UI
			// type.
			imageType = (byte) (in.read() & 0x7f);

			if (imageType == IMAGE_TYPE_UI) {
				int size = Utils.readShort(in);
				int c = 0;
				Log.i("", "  size="+size);
				// Each entry takes six shorts in order x, y, width, height, ox, oy; a zero or
				// negative count leaves ud unset.
				if (size>0) {
					ud = new UI_Data[size];
					for (; c < size; c++) {
						ud[c] = new UI_Data();
						ud[c].x = Utils.readShort(in);
						ud[c].y = Utils.readShort(in);
						Log.e("", "    ud[c].x="+ud[c].x+" ud[c].y="+ud[c].y);
						ud[c].width = Utils.readShort(in);
						ud[c].height = Utils.readShort(in);
						ud[c].ox = Utils.readShort(in);
						ud[c].oy = Utils.readShort(in);
					}
				} else {
					Log.e("", "size=0,ui图形数据错误");
				}
			} else {
				Log.e("", "ui图形数据错误");
			}
			// Binding runs even when the type or count check above failed.
			if (immediatelyBind) {
				bind();
			}
			// Any exception while reading or binding is printed and reported as false.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void bind() {
		glImage = new GLImage(ssid, false);
		imageStream = ResourceLoad.getInstance().open(Utils.dataPath + "img/" + id + ".pkm");
		alphaStream = ResourceLoad.getInstance().open(Utils.dataPath + "img/" + id + "_alpha.pkm");
		// The finally block closes both ETC streams whether or not texture creation throws; a
		// failure on close is only logged.
		try {
			glImage.initGImageData(imageStream, alphaStream);
		} finally {
			try {
				imageStream.close();
			} catch (Exception e) {
				Log.e("绑定ETC纹理的时候关闭ETC发生异常", "", e);
			}
			try {
				alphaStream.close();
			} catch (Exception e) {
				Log.e("绑定ETC纹理的时候关闭ETC发生异常", "", e);
			}
		}
		Log.e("UIImageData.bind()===============", id + "," + ssid + "," + glImage.textureID +"," + glImage.alphaID);
		GDataManager.SystemGC();
	}

	public void drawUImage (GL10 gl, int index, int x, int y) {
		// An index at or past the end, or an empty slot, draws nothing.
		if (glClip != null && index < glClip.length && glClip[index] != null) {
			glClip[index].draw(gl, x, y);
		}
	}
	
	public void drawUImage(GL10 gl, int index, int x, int y, int width, int height) {
		if (glClip != null && index < glClip.length && glClip[index] != null) {
			glClip[index].draw(gl, x, y, width, height);
		}
	}
	
	public GLClip getClip(int index) {
		return glClip[index];
	}

	public String getImageName(){
		return glImage.name;
	}

}
