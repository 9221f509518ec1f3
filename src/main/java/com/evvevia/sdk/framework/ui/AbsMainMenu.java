/*
 * Runs the login main menu: a timed splash of two logos on first launch, then a logo that grows
 * and slides up, then the panel with optional name/password inputs, subclass buttons and bottom
 * label buttons. update() advances the splash timer and the animation counters, and draw() picks
 * what to paint from the same flags (bFlush, flashLogo_type, isLogoStart, isFinishAnimation). The
 * widgets are built lazily by the first draw after the splash and are dropped again by release().
 * Subclasses supply the logos, buttons, label ids, whether inputs are shown, extra drawing and
 * click handling.
 */
package com.evvevia.sdk.framework.ui;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.resource.ResourceLoadThread;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.view.ViewManager;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbsMainMenu extends GameUi implements IMainMenuConstants {

	private boolean bFlush = true;
	/**
	 * Splash stage: 0 shows the first logo, 1 the channel logo, 2 shows nothing; each stage lasts
	 * logoLastTime milliseconds.
	 */
	private byte flashLogo_type = FLASH_LOGO_T4GAME;
	private static final byte FLASH_LOGO_T4GAME = 0;//T4GAME标志
	private static final byte FLASH_LOGO_CHANNELS = 1;//渠道标志
	private static final byte FLASH_LOGO_DONE = 2;// T4GAME和渠道显示完毕
	private static final long logoLastTime = 1000;
	private GLClip t4gamelogo;
	private GLClip channellogo;

	public void setbFlush(boolean bFlush) {
		this.bFlush = bFlush;
	}
	private long startTime;
	private long endTime;
	private GLClip cloud;
	private GLClip cloud_leftBitmap;
	private GLClip cloud_rightBitmap;

	private GLClip fullScreenBack;

	private boolean isFinishAnimation = false;

	private GLClip logo;

	private int logo_bg_h;
	private int box_h;
	private int box_left_space;
	private int box_w;

	/**
	 * init() calls the abstract logo getters from this constructor, so subclass overrides run
	 * before the subclass's own field initializers.
	 */
	public AbsMainMenu() {
		super(ViewManager.getInstance().mainMenu, 0,
				0, Defaults.CANVAS_W,
				Defaults.CANVAS_H, 0, 0, null);
		ResourceLoadThread.getInstance();
		versionInfo = "10801.011816." + ResourceLoadThread.version;
		wait = 0;
		init();
	}

	private void init() {
		t4gamelogo = getT4gmelogo();
		channellogo = getChannelLogo();
		resetFlashTime();
	}

	//每次进入初始化
	private void initBefore() {
		fullScreenBack = new GLClip("dg/login/back.n", true);

		btn_w = 112;
		logo = new GLClip("dg/login/LOGO.n", true);
		cloud = new GLClip("dg/login/cloud.n", true);

		cloud_w = cloud.getWidth();
		logo_w = logo.getWidth();
		logo_h = logo.getHeight();
		logo_bg_h = logo.getHeight() + 50;
		logo_bg_w = logo.getWidth();

		item_w = 341;
		input_w = 150;
		input_h = 40;
		box_left_space = 35;
		box_w = BTN_WIDTH;
		box_h = BTN_HEIGHT;
		box_x = UIConstants.UI_CENTER_X - box_w / 2;
		box_y = UIConstants.UI_CENTER_Y - box_h / 2;
		initTopBox();
		if (!Defaults.isFirstInGame) {
			isdrawLogoBg = true;
			isLogoStart = true;
			logo_scale_num = 5;
			logo_start_x = UIConstants.UI_CENTER_X - (logo_w >> 1);
			logo_ori_y = (logo_bg_h >> 1) + 5;
			wait = 10;
		}
		Defaults.getCommonUIImage();
		Defaults.setImgData();
		initOver = true;
		addLabels(getLabelIDs());
	}
	private int item_w;
	
	private int input_w;
	private int input_h;
	protected int box_x;
	protected int box_y;

	/**
	 * Only ids that appear in the fixed order Register, find password, user center, website are
	 * matched. Matching walks that order and stops when all requested ids are placed, so an id
	 * given out of order is skipped. Buttons are centred with a 50 px gap: for a width of 800 and
	 * two ids, start_x = (800 - 324 + 50) / 2 = 263, giving x = 263 and 425.
	 */
	private void addLabels(byte[] ids) {
		if (ids != null) {
			byte[] id = new byte[] { LABLE_Register, LABLE_FIND_MIMA,
					LABLE_UserCenter, LABLE_GUANWANG };

			String[] img = new String[] { "dg/login/register_btn.n",
					"dg/login/register_btn_s.n",
					"dg/login/find_mima_btn.n",
					"dg/login/find_mima_btn_s.n",
					"dg/login/center_btn.n", "dg/login/center_btn_s.n",
					"dg/login/guanwang_btn_n.n",
					"dg/login/guanwang_btn_s.n" };
			int start_x = (w - ((btn_w + 50) * ids.length) + 50) / 2;
			int idx = 0;
			for (int i = 0; i < id.length; i++) {
				if (idx < ids.length) {
					if (id[i] == ids[idx]) {
						int offx = (btn_w + 50) * idx + start_x;
						UI_Button btn = new UI_Button(this);
						btn.setItemProperty(offx, h - 50, btn_w, 32, 
								id[i], pointer_layer, true, true);
						btn
								.setNewImg(img[(i * 2)], img[(i * 2) + 1]);
						btn.setSelfProperty("", Color.YELLOW);
						addNewView(btn);
						idx++;
					}
				} else {
					break;
				}
			}
		}
	}

	private int btn_w;

	/**
	 * getButtons runs after box_y has been moved below the input rows, so subclasses that place
	 * buttons from box_y land under the inputs.
	 */
	private void initTopBox() {
		int offx = box_x + box_left_space + 2;
		if (inputable()) {
			box_y = initRealInput(offx, box_y);
			// The current edit texts are copied out so Defaults.userInfo starts with the saved
			// account and password.
			Defaults.userInfo[0] = ((UI_InputBox) getItemById(EDIT_NAME))
					.getEditText();
			Defaults.userInfo[1] = ((UI_InputBox) getItemById(EDIT_PASS))
					.getEditText();
		}
		UI_Button[] buttons = getButtons(this);
		addButtons(buttons);
	}

	private void addButtons(UI_Button[] buttons) {
		if (buttons != null && buttons.length >= 1) {
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] == null) {
					continue;
				}
				addNewView(buttons[i]);
			}
		}
	}

	protected UI_Button getButton(GameUi ui, byte id, int x, int y,
			String normalPath, String abnormalPath) {
		UI_Button button = new UI_Button(ui);
		button.setItemProperty(x, y, BTN_WIDTH, BTN_HEIGHT, id,
				pointer_layer, true, true);
		button.setSelfProperty("", Color.YELLOW);
		button.setNewImg(normalPath, abnormalPath);
		return button;
	}

	/**
	 * Builds two rows, each a label image with a 16-character input box 125 px to its right, one
	 * layer higher. The name row is at offy, the password row at offy + 58, and the returned y is
	 * offy + 131. The boxes are prefilled from the "at" and "pw" preference values.
	 */
	private int initRealInput(int offx, int offy) {
		int offy_temp = offy + 58;
		boolean isFocusable_name = false;
		boolean isFocusable_mima = false;
		int width = item_w;
		int technical_h = 40;
		SharedPreferences sp = Start.getCurActivity()
				.getSharedPreferences("secret", 0);
		String strAccount = sp.getString("at", "");
		String strPassword = sp.getString("pw", "");
		UI_ImageBox box = new UI_ImageBox(this);
		box.setItemProperty(offx, offy, width, technical_h, 
				ID_IMG_NAME, pointer_layer, isFocusable_name, false);
		box.setSelfProperty(GUtils.createImage("dg/login/name.n"), true, -1);
		box.echoEnd = false;
		addNewView(box);
		UI_InputBox temp = new UI_InputBox(this, 16);
		temp.setItemProperty(offx + 125, offy, input_w, input_h, 
				EDIT_NAME, pointer_layer + 1, true, true);
		temp.setSelfProperty(0xff000000, Color.WHITE, 1, 1, 0xff00ff00,
				strAccount, 0);
		temp.setNotDrawBack();
		temp.echoEnd = true;
		addNewView(temp);
		box = new UI_ImageBox(this);
		box.setItemProperty(offx, offy_temp, width, 40, 
				ID_IMG_MIMA, pointer_layer, isFocusable_mima, false);
		box.setSelfProperty(GUtils.createImage("dg/login/mima.n"), true, -1);
		box.echoEnd = false;
		addNewView(box);
		temp = new UI_InputBox(this, 16);
		temp.setItemProperty(offx + 125, offy_temp, input_w, input_h, 
				EDIT_PASS, pointer_layer + 1, true, true);
		temp.setEditAction(6);
		temp.setSelfProperty(0xff000000, Color.WHITE, 1, 1, 0xff00ff00,
				strPassword, 1);
		temp.setNotDrawBack();
		temp.echoEnd = true;
		addNewView(temp);
		return offy_temp + 73;
	}

	/**
	 * Until the splash ends on first launch, only the splash is drawn; the first frame after it
	 * builds the widgets once through initBefore.
	 */
	@Override
	public void draw(GL10 gl) {
		if (Defaults.isFirstInGame && bFlush) {
			drawFlush(gl);
		} else {
			if(!initOver){
				initBefore();
			}
		try {
			drawAnimation(gl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On first launch the menu stays hidden until the logo has finished sliding up.
		if (Defaults.isFirstInGame) {
			if (isFinishAnimation) {
				drawMenu(gl);
			}
		} else {
			drawMenu(gl);
		}
		if (Defaults.showMsg) {
			UIUtils.PaintMsg(gl, "请输入用户名和密码");
		}
		FontUtils.drawBoundString(versionInfo, 0, 0, Color.WHITE, gl);
		}
	}

	private void drawFlush(GL10 gl) {
		switch (flashLogo_type) {
		case FLASH_LOGO_T4GAME:
			if(nextLogo(t4gamelogo)){
				break;
			}
			// Shift binds looser than minus, so this is (CANVAS_W - width) / 2, centring the logo:
			// 800 and 300 give x = 250.
			t4gamelogo.draw(gl, Defaults.CANVAS_W
					- t4gamelogo.getWidth() >> 1, Defaults.CANVAS_H
					- t4gamelogo.getHeight() >> 1, t4gamelogo
					.getWidth(), t4gamelogo.getHeight());
			break;
		case FLASH_LOGO_CHANNELS:
			if(nextLogo(channellogo)){
				break;
			}
			channellogo.draw(gl, Defaults.CANVAS_W
					- channellogo.getWidth() >> 1, Defaults.CANVAS_H
					- channellogo.getHeight() >> 1, channellogo
					.getWidth(), channellogo.getHeight());
			break;
		}
	}

	/**
	 * A missing logo skips its stage at once, so the next draw handles the following stage without
	 * waiting for the timer.
	 */
	private boolean nextLogo(GLClip res) {
		if(res == null){
			startTime = System.currentTimeMillis();
			flashLogo_type++;
			return true;
		}
		return false;
	}

	private void initAni() {
		rock_leftBitmap = new GLClip("dg/login/rock_left.n", true);
		rock_rightBitmap = new GLClip("dg/login/rock_right.n", true);
		cloud_leftBitmap = new GLClip("dg/login/cloud_left.n", true);
		cloud_rightBitmap = new GLClip("dg/login/cloud_right.n", true);
		pubu_right_top = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, "30501",false);
		pubuleft = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, "30503",false);
		pubumidle = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, "30504",false);
		bird = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, "30505",false);
		pubu_right_down = (GObjectData) GDataManager.getObjectData(
				GDataManager.DATATYPE_OBJECT, "30502",false);

	}

	private void drawAnimation(GL10 gl) {

		if (isLogoStart) {
			if (logo_scale == null) {
				logo.draw(gl, logo_start_x, logo_start_y);
			} else {
				logo_scale.draw(gl, logo_start_x, logo_start_y);
			}
		}
	}
	protected abstract GLClip getT4gmelogo();
	protected abstract GLClip getChannelLogo();
	private void drawMenu(GL10 gl) {
		super.draw(gl);
		drawMy(gl);
		GLClipArea.finish();
	}

	/**
	 * 子类需要画得内容可以重载此方法
	 * @param gl
	 */
	protected abstract void drawMy(GL10 gl);

	@Override
	public void update() {
		// updateFlashLogo returns true while the splash runs, which keeps all other updates paused
		// on first launch.
		if (!Defaults.isFirstInGame || !updateFlashLogo()) {
			Utils.updateRes();
			if (!Defaults.isFirstInGame) {
				clearCloud();
			} else {
				updateFirstInGame();
			}
			updateBirds();
			updateLogo();
			updateLogoBg();
			super.update();
		}
	}

	/**
	 * When a stage's time is up, the stage advances and the timer restarts. Only after stage 2 has
	 * also run its full second does bFlush turn false, so the splash takes about three seconds.
	 */
	private boolean updateFlashLogo() {
		if(bFlush){
			if(System.currentTimeMillis() >= endTime){
				if(flashLogo_type >= FLASH_LOGO_DONE){
					bFlush = false; 
				}else{
					flashLogo_type++; 
					resetFlashTime();
				}
			}
		}
		return bFlush;
	}

	private void resetFlashTime() {
		startTime = System.currentTimeMillis();
		endTime = startTime + logoLastTime;
	}

	private int cloud_x = 800;
	private int cloud_w;

	private void updateCloud() {
		cloud_x -= 5;
		if (cloud_x < -cloud_w) {
			cloud_x = 800;
		}
	}

	private boolean isLogoStart = false;
	private int bird_off_y;
	private int bird_off_x;
	// logo的高宽
	private int logo_w;
	private int logo_h;
	private int logo_bg_w;
	// logo放大的动画效果
	private GLClip logo_scale;
	private int logo_start_x;
	private int logo_start_y;
	private int logo_ori_y = UIConstants.UI_CENTER_Y - 20;

	private int logo_scale_num = 0;

	private boolean isdrawLogoBg = false;

	/**
	 * First the logo grows one fifth of its size per tick up to full size, with the scaled copy
	 * centred on UI_CENTER_X. For example, a 400 px logo at step 3 is 240 px wide. At full size
	 * the logo is reloaded and isdrawLogoBg is set. After wait reaches 4, the logo centre rises 10
	 * px per tick, clamped at logo_bg_h / 2. Once its top is above y = 30, first launch is marked
	 * finished and the menu appears.
	 */
	private void updateLogo() {
		if (!isLogoStart) {
		} else {
			if (logo_ori_y > (logo_bg_h >> 1)) {
				int destw = logo_w * logo_scale_num / 5;
				int desth = logo_h * logo_scale_num / 5;
				if (isdrawLogoBg) {
					wait++;
					if (wait < 4) {
						return;
					}
					// On later launches initBefore sets logo_ori_y exactly to logo_bg_h / 2 + 5,
					// so the logo stays in place instead of rising.
					if (logo_ori_y > (logo_bg_h >> 1) + 5) {
						logo_ori_y -= 10;
					}
					if (logo_ori_y < logo_bg_h >> 1) {
						logo_ori_y = logo_bg_h >> 1;
					}
					logo_start_y = logo_ori_y - (desth >> 1);
					if(logo_start_y < 30){
						Defaults.isFirstInGame = false;
						isFinishAnimation = true;
					}
				} else {
					if (logo_scale_num < 5) {
						logo_scale_num++;
					}
					destw = logo_w * logo_scale_num / 5;
					desth = logo_h * logo_scale_num / 5;
					if (logo_scale_num < 5) {
						logo_scale = GUtils.getBigImg(logo, destw, desth);
						logo_start_x = UIConstants.UI_CENTER_X
								- (destw >> 1);
						logo_start_y = logo_ori_y - (desth >> 1);
					} else if (logo_scale_num == 5) {
						logo = GUtils.createImage("dg/login/LOGO.n");
						logo_scale = GUtils.getBigImg(logo, destw, desth);
						logo_w = logo.getWidth();
						logo_h = logo.getHeight();
						logo_start_x = UIConstants.UI_CENTER_X
								- (destw >> 1);
						logo_start_y = logo_ori_y - (desth >> 1);
						isdrawLogoBg = true;
					}
				}
			}
		}
	}

	private GLClip logo_bg;

	private GLClip logo_bg_copy;

	private int logoBgRotate = 0;

	/**
	 * The angle grows by 20 degrees every second tick and wraps at 360, giving one full turn per
	 * 36 ticks.
	 */
	private void updateLogoBg() {
		if (isdrawLogoBg) {
			rotate_tip++;
			if (rotate_tip > 1) {
				rotate_tip = 0;
				logoBgRotate += 20;
				if (logoBgRotate >= 360) {
					logoBgRotate = 0;
				}
			}
		}
	}

	private int rotate_tip = 0;

	/**
	 * bird_off_x grows by 2 per tick from 0, so the logo animation starts on the 20th tick (x =
	 * 40), and the bird is dropped at x = 200.
	 */
	private void updateBirds() {
		if (bird_off_x < 200) {
			bird_off_x += 2;
			bird_off_y--;
			if (bird_off_x == 40) {
				isLogoStart = true;
			}
		} else {
			bird = null;
		}
	}

	/**
	 * The clouds are cleared after 75 ticks on first launch.
	 */
	private void updateFirstInGame() {
		if (rock_cur_step < rock_step_num) {
			rock_cur_step++;
		}
		if (cloud_cur_step < cloud_step_num) {
			cloud_cur_step++;
		} else {
			clearCloud();
		}
	}

	private void clearCloud() {
		cloud_disapear = true;
		cloud_leftBitmap = null;
		cloud_rightBitmap = null;
	}

	private boolean initOver = false;

	private void updateAnimation() {
		if (pubu_right_top == null) {
		} else {
			pubu_right_top_frame++;
			if (pubu_right_top_frame >= pubu_right_top.getAnimFrameNum(0)) {
				pubu_right_top_frame = 0;
			}
			if (pubu_right_down == null) {

			} else {
				pubu_right_down_frame++;
				if (pubu_right_down_frame >= pubu_right_down.getAnimFrameNum(0)) {
					pubu_right_down_frame = 0;
				}

				if (bird == null) {
				} else {
					bird_frame++;
					if (bird_frame >= bird.getAnimFrameNum(0)) {
						bird_frame = 0;
					}
				}

				if (pubuleft == null) {
				} else {
					pubuleft_frame++;
					if (pubuleft_frame >= pubuleft.getAnimFrameNum(0)) {
						pubuleft_frame = 0;
					}

					if (pubumidle == null) {
					} else {
						pubumidle_frame++;
						if (pubumidle_frame >= pubumidle.getAnimFrameNum(0)) {
							pubumidle_frame = 0;
						}
					}
				}
			}
		}
	}

	private byte pubu_right_top_frame = 0;
	private GObjectData pubu_right_top;
	private byte pubuleft_frame = 1;
	private GObjectData pubuleft;
	private byte pubumidle_frame = 0;
	private GObjectData pubumidle;
	private byte bird_frame = 1;
	private GObjectData bird;
	private byte pubu_right_down_frame = 0;
	private GObjectData pubu_right_down;
	private int rock_step = 1;
	private int rock_step_num = 20;

	private int rock_cur_step = 0;

	private int cloud_step = 10;

	private int cloud_step_num = 75;

	private int cloud_cur_step = 0;

	private GLClip rock_leftBitmap;

	private GLClip rock_rightBitmap;

	private boolean cloud_disapear = false;
	private int wait;

	@Override
	public void doEvent(int type, int id, int action) {
		// Clicks are ignored until the widgets exist; a click clears the clouds before the
		// subclass handles the id.
		if (initOver) {
			if (type == 13 && action == 0) {// 监听单击按钮
				clearCloud();
				doEvent((byte) id);
			}
		}
	}
	
	protected abstract void doEvent(byte id);

	@Override
	public void release() {
		super.release();
		if (t4gamelogo != null) {
			t4gamelogo = null;
		}
		if (channellogo != null) {
			channellogo = null;
		}
		UiImageManager.realeaseClip(cloud);
		UiImageManager.realeaseClip(cloud_leftBitmap);
		UiImageManager.realeaseClip(cloud_rightBitmap);
		UiImageManager.realeaseClip(fullScreenBack);
		UiImageManager.realeaseClip(logo);
		UiImageManager.realeaseClip(logo_scale);
		UiImageManager.realeaseClip(rock_leftBitmap);
		UiImageManager.realeaseClip(rock_rightBitmap);
		// Resetting initOver makes the next draw rebuild all widgets and images through
		// initBefore.
		initOver = false;
	}
	String versionInfo;
	protected abstract UI_Button[] getButtons(AbsMainMenu mainMenu);
	protected abstract byte[] getLabelIDs();
	protected abstract boolean inputable();
}
