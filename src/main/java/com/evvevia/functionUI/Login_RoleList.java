/*
 * Runs the role-selection screen: four slots from a Vector of MiniPlayer entries, where a null
 * entry is an empty "create new role" slot, plus delete, start and exit buttons, an info panel for
 * the focused role and a looping character animation. init must run before drawing or events,
 * because it stores the RoleLogin and the list and adds every child view. doEvent reacts to list
 * selection by moving the highlighted head icon and refreshing the panel, or by opening role
 * creation for an empty slot. It also handles the delete and start buttons and exit. draw paints
 * the backgrounds and children inside a clip area and then the animation frame outside it, and
 * release frees the images and the cached animation frames.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.game.RoleLogin;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.render.MiniPlayer;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_List;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

// 角色选择
public class Login_RoleList extends GameUi {

	// 自己所属的逻辑类
	private RoleLogin roleLogin;
	// 角色的列表
	private Vector playerRoleListWindow_list;
	// 主角人物的图节的高宽
	private int roleImageW, roleImageH;
	// 人物信息的窗口背景图
	private GLClip info_backBitmap;
	// 上次记录的职业
	private int lastjob, lastsex;

	/**
	 * Child view IDs that doEvent and refreshFocusRoleInfo pass to getItemById to find the views
	 * added in init.
	 */
	private final byte ID_rolename_lable = 1;
	private final byte ID_btn_del = 6;
	private final byte ID_btn_startgame = 7;
	private final byte ID_cur_name_item = 8;
	private final byte ID_cur_roleinfo_box = 9;
	private final byte ID_EXIT = 0;

	private int namelable_x = 20;
	private int namelable_y = 50;
	private int namelable_w = 300;
	/**
	 * The list height is fixed at construction from the canvas height, leaving 10 px below the
	 * list.
	 */
	private int namelable_h = Defaults.CANVAS_H - namelable_y - 10;
	// 当前选中的角色
	private int roleList_focus = 0;
	// 记录上次选中的角色
	private int preFocus_roleList = 0;
	// 角色头像的图标列表
	private String[] job_imagePath = {
			"dg/login/lishi_x_n.n",
			"dg/login/lishi_x_s.n",
			"dg/login/lishi_y_n.n",
			"dg/login/lishi_y_s.n",

			"dg/login/cike_x_n.n",
			"dg/login/cike_x_s.n",
			"dg/login/cike_y_n.n",
			"dg/login/cike_y_s.n",

			"dg/login/huanlei_x_n.n",
			"dg/login/huanlei_x_s.n",
			"dg/login/huanlei_y_n.n",
			"dg/login/huanlei_y_s.n",

			"dg/login/tianshi_x_n.n",
			"dg/login/tianshi_x_s.n",
			"dg/login/tianshi_y_n.n",
			"dg/login/tianshi_y_s.n",

			"dg/login/creat.n",
			"dg/login/creat.n",
	};
	// 角色信息条目的图标
	private String[] info_imagePath = {
			"dg/login/level.n",
			"dg/login/contry.n",
			"dg/login/map.n",
	};
	// 选中角色头像的图片索引
	private int curSelectHead;
	// 选中角色信息的宽度和与屏幕的距离
	private int info_w = 210;
	/**
	 * Right-aligns the info panel: it starts 20 + 210 px in from the right edge of the UI width.
	 */
	private int info_startX = Defaults.UI_W - info_w - 20;
	// 选中的基本角色信息标示的顶部距离
	private int info_startY = 50;
	// 角色姓名的高度
	private int info_name_h = 38;
	// 动画的贞索引
	private int[] animationIndex;
	/**
	 * Frame-file numbers, one of which drawAnimation reads per draw call; a repeated number holds
	 * the same image for two draws.
	 */
	private final int[] animationIndexLishiNan = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 11, 13, 13, 15, 15,
			17, 17, 19, 19, 21, 21, 23, 23, 25, 25, 27, 27 };
	private final int[] animationIndexLishiNv = new int[] { 1, 1, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
			19, 20, 21, 22, 23, 24, 24, 26, 26, 28, 28 };

	private final int[] animationIndexHuanleiNan = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 7, 9, 9, 11, 11, 13, 13, 15, 15,
			17, 17, 19, 19, 21, 21, 23, 23, 25, 25, 27, 27 };
	private final int[] animationIndexHuanleiNv = new int[] { 1, 1, 3, 5, 5, 7, 8, 9, 10, 11, 12, 13, 14, 14, 16, 16,
			18, 18, 20, 20, 22, 22, 24, 24, 26, 26, 28, 28, 30 };

	private final int[] animationIndexCikeNan = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 11, 13, 14, 15, 16,
			17, 18, 18, 20, 20, 22, 22, 24, 24, 26, 26, 28, 28, 30, 30 };
	private final int[] animationIndexCikeNv = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 14, 16,
			16, 18, 18, 20, 20, 22, 22, 24, 24, 26, 26 };

	private final int[] animationIndexTianshiNan = new int[] { 1, 1, 3, 3, 5, 5, 7, 8, 9, 10, 11, 12, 13, 14, 14, 17, 17,
			19, 19, 21, 21, 23, 23, 25, 25, 27, 27, 29 };
	private final int[] animationIndexTianshiNv = new int[] { 1, 1, 3, 3, 5, 6, 7, 8, 9, 10, 11, 11, 13, 13, 15, 15,
			17, 17, 19, 19, 21, 21, 23, 23, 25, 25, 27, 27 };

	/**
	 * anim and pa are both indexed by job * 2 + sex in the same order, e.g. job 2, sex 0 gives
	 * index 4, the huanleinan frames and folder.
	 */
	private final int[][] anim = new int[][] { animationIndexLishiNan, animationIndexLishiNv, animationIndexCikeNan,
			animationIndexCikeNv, animationIndexHuanleiNan, animationIndexHuanleiNv, animationIndexTianshiNan,
			animationIndexTianshiNv };

	private final String[] pa = new String[] { "lishinan/", "lishinv/", "cikenan/", "cikenv/", "huanleinan/",
			"huanleinv/", "tianshinan/", "tianshinv/" };
	/**
	 * Frame cache keyed by the autoboxed frame number, filled lazily by drawAnimation and emptied
	 * by releaseAnimation.
	 */
	private Hashtable animation = new Hashtable();

	private String path = "";
	// 动画呈现的贞索引
	private int frameIndex = 0;
	private GLClip fullScreenBack;

	private GLClip footBG;

	/**
	 * The full-screen and footer images are loaded here, once per instance, rather than in init.
	 */
	public Login_RoleList(AbstractView gs, int x, int y, int w, int h, int id, int layer, String back) {
		super(gs, x, y, w, h, id, layer, back);
		fullScreenBack = GUtils.createImage("dg/login/bg.n");
		footBG = GUtils.createImage("dg/login/foot.n");
	}

	/**
	 * elementAt is called for indexes 0 to 3, so the Vector must hold at least four elements or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void init(RoleLogin rolelogin, Vector playerRoleListWindow_list) {
		roleLogin = rolelogin;
		this.playerRoleListWindow_list = playerRoleListWindow_list;

		String roleName[][] = new String[1][4];
		int listColor[][] = new int[1][4];
		GLClip listImage[][] = new GLClip[1][4];

		for (int c = 0; c < 4; c++) {
			byte job = -1;
			byte sex = -1;
			MiniPlayer tmp = (MiniPlayer) playerRoleListWindow_list.elementAt(c);
			if (tmp != null) {
				roleName[0][c] = tmp.name;
				job = tmp.job;
				sex = tmp.sex;
			} else {
				roleName[0][c] = "创建新角色";
			}
			listColor[0][c] = -1;

			if (roleList_focus == c) {
				// Head images sit four per job: job * 4 + sex * 2 is the normal image and +1 the
				// selected one. For example, job 1, sex 1 gives 6 (cike_y_n) and 7 (cike_y_s);
				// empty slots use index 16.
				curSelectHead = job * 4 + sex * 2;
				listImage[0][c] = GUtils.createImage(job != -1 ? job_imagePath[job * 4 + sex * 2 + 1] : job_imagePath[16]);
			} else {
				listImage[0][c] = GUtils.createImage(
						job != -1 ? job_imagePath[job * 4 + sex * 2] : job_imagePath[16]);
			}
		}

		UI_List listLable = new UI_List(this);
		listLable.setItemProperty(Utils.getDip(namelable_x), Utils.getDip(namelable_y), Utils.getDip(namelable_w),
				Utils.getDip(namelable_h), ID_rolename_lable, pointer_layer, true, true);
		// Each role row is 100 px high; the info rows below use 55.
		int perH = 100;
		listLable.setSelfProperty(new int[] { namelable_w }, new boolean[1], roleName, listColor, listImage, perH);
		listLable.setBackImgNotScale("dg/login/role_selbg_n.n", "dg/login/role_selbg_s.n");
		listLable.setAdjustY(-10);
		listLable.echoEnd = true;
		addNewView(listLable);

		UI_Button btn_del = new UI_Button(this);
		// Centres the delete button, since the shift binds looser than the minus: (UI_W - 154) >>
		// 1.
		btn_del.setItemProperty(Defaults.UI_W - 154 >> 1, Utils.getDip(h - 55), Utils.getDip(154), Utils.getDip(48),
				ID_btn_del, pointer_layer, true, true);
		btn_del.setSelfProperty("", -13289676);
		btn_del.setNewImg("dg/login/del_btn.n", "dg/login/btn_sel.n");
		addNewView(btn_del);

		UI_Button btn_start = new UI_Button(this);
		btn_start.setItemProperty(Defaults.UI_W - 167, Utils.getDip(h - 116), Utils.getDip(140), Utils.getDip(45),
				ID_btn_startgame, pointer_layer, true, true);
		btn_start.setSelfProperty("", -13289676);
		btn_start.setNewImg("dg/login/enter.n", "dg/login/enter.n");
		addNewView(btn_start);

		info_backBitmap = GUtils.createImage("dg/login/info_back.n");

		// The info panel is built only after the list, because initFocusRoleInfo reads the same
		// list at roleList_focus.
		initFocusRoleInfo();

		UI_EXIT exit = new UI_EXIT(this);
		// Sits one layer above the other controls.
		exit.setItemProperty(w - 110, Defaults.UI_H - 45, 85, 39, ID_EXIT, pointer_layer + 1, true, true);
		exit.setImg(GUtils.createImage("dg/login/top-back.n"),
				GUtils.createImage("dg/login/top-back.n"));
		addNewView(exit);
	}

	// 选中某个人物时初始化人物的对应信息
	private void initFocusRoleInfo() {
		// For an empty focused slot nothing is added, so neither the title item nor the info box
		// exists yet.
		MiniPlayer tmp = (MiniPlayer) playerRoleListWindow_list.elementAt(roleList_focus);

		if (tmp != null) {
			int x = info_startX;
			int y = info_startY;
			int w = info_w;
			// 记录此次选择的角色职业
			lastjob = tmp.job;
			lastsex = tmp.sex;
			initAnimation();

			// 标题框
			UI_StringItem nameItem = new UI_StringItem(this);
			nameItem.setItemProperty(x, y, w, info_name_h, ID_cur_name_item, pointer_layer, false, false);
			nameItem.setSelfProperty(tmp.name, -1, false, false,
					-16777216, true);
			nameItem.setBackImage("dg/login/biaoti.n");
			addNewView(nameItem);

			// The info rows start 20 px below the title: y = 50 + 38 + 20 = 108.
			y += info_name_h + 20;

			// 显示选中人物的相关信息: 等级 国家 地图
			String info[] = {
					((int) tmp.grade) + "",
					CommonConstants.NATION_NAMES[tmp.countryId],
					tmp.mapName,
			};
			String roleInfo[][] = new String[1][3];
			int listColor[][] = new int[1][3];
			GLClip listImage[][] = new GLClip[1][3];

			for (int c = 0; c < 3; c++) {
				roleInfo[0][c] = info[c];
				listColor[0][c] = -1;
				listImage[0][c] = GUtils.createImage(info_imagePath[c]);
			}
			UI_List infoBox = new UI_List(this);
			// The box height reuses this panel's full height h rather than a height derived from
			// its three rows.
			infoBox.setItemProperty(Utils.getDip(x + 5), Utils.getDip(y), Utils.getDip(w - 10), Utils.getDip(h),
					ID_cur_roleinfo_box, pointer_layer, false, false);
			int perH = 55;
			infoBox.setSelfProperty(new int[] { w - 8 }, new boolean[1], roleInfo, listColor, listImage, perH);
			infoBox.setBackImg(null, null);
			infoBox.echoEnd = true;
			addNewView(infoBox);

		}
	}

	// 刷新焦点处的数据
	private void refreshFocusRoleInfo() {
		// Reuses the views that initFocusRoleInfo created and only replaces their contents, so
		// nothing is added here.
		MiniPlayer tmp = (MiniPlayer) playerRoleListWindow_list.elementAt(roleList_focus);

		if (tmp != null) {// 先去掉上次的聚焦
			// Reloads the frames only when the class or sex differs, so switching between two
			// roles of the same kind keeps the cached clips.
			if (lastjob != tmp.job || lastsex != tmp.sex) {
				lastjob = tmp.job;
				lastsex = tmp.sex;
				releaseAnimation();
				initAnimation();
			}// 取消上次选择的人物标志
			UI_List list = (UI_List) getItemById(ID_rolename_lable);
			// Must run before curSelectHead is updated: the old value still names the previous
			// role's head, which is set back to its normal image on the old slot.
			list.changeStrImage(preFocus_roleList, 0, GUtils.createImage(job_imagePath[curSelectHead]));
			curSelectHead = tmp.job * 4 + tmp.sex * 2;
			// The +1 picks the selected variant of the new role's head.
			list.changeStrImage(roleList_focus, 0, GUtils.createImage(job_imagePath[curSelectHead + 1]));

			UI_StringItem nameItem = (UI_StringItem) getItemById(ID_cur_name_item);
			UI_List infoBox = (UI_List) getItemById(ID_cur_roleinfo_box);

			// 显示选中人物的相关信息: 等级 国家 地图
			nameItem.setSelfProperty(tmp.name, -1, false,
					true, -3355444, true);
			nameItem.setBackImage("dg/login/biaoti.n");

			String info[] = {
					((int) tmp.grade) + "",
					CommonConstants.NATION_NAMES[tmp.countryId],
					tmp.mapName,
			};
			String roleInfo[][] = new String[1][3];
			int listColor[][] = new int[1][3];
			GLClip listImage[][] = new GLClip[1][3];

			for (int c = 0; c < 3; c++) {
				roleInfo[0][c] = info[c];
				listColor[0][c] = -1;
				listImage[0][c] = GUtils.createImage(info_imagePath[c]);
			}
			int perH = 55;
			infoBox.setSelfProperty(new int[] { info_w - 8 }, new boolean[1], roleInfo, listColor, listImage, perH);
			infoBox.setBackImg(null, null);

		}

	}

	@Override
	public void draw(GL10 gl) {
		// The clip area is finished before drawAnimation, so the character is drawn without
		// clipping and on top of everything else.
		GLClipArea.begin(0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
		UIUtils.drawBack(gl);

		// The footer is centred horizontally at UI_FULL_TOP_Y + 360.
		if (footBG != null) GUtils.drawBitmap(footBG, (Defaults.UI_W - footBG.getWidth()) >> 1, UIConstants.UI_FULL_TOP_Y - 10 + 370, gl);
		// The info background starts 10 px below the title: 50 + 38 + 10 = 98.
		if (info_backBitmap != null) GUtils.drawBitmap(info_backBitmap, info_startX, info_startY + info_name_h + 10, gl);
		super.draw(gl);
		GLClipArea.finish();
		drawAnimation(gl);
	}

	@Override
	public void doEvent(int type, int id, int action) {

		switch (type) {
		case 8:
			UI_List roleList = (UI_List) getItemById(ID_rolename_lable);
			if (roleList != null) {
				// The old focus is saved before being overwritten, because refreshFocusRoleInfo
				// needs it to reset the previous head image.
				preFocus_roleList = roleList_focus;
				roleList_focus = roleList.getIndex();
				MiniPlayer mini_player_focuse = (MiniPlayer) playerRoleListWindow_list.elementAt(roleList_focus);
				// Choosing an empty slot switches RoleLogin to view 1, but only for non-guest
				// users.
				if (mini_player_focuse != null) {
					refreshFocusRoleInfo();
				} else if (!Defaults.isGuest) {
					// 创建一个新角色
					roleLogin.setViewScreen((byte) 1, (byte) 0);
				}
			}

			break;
		case 13:
			if (action == 0) {
				if (id == ID_btn_del) {
					MiniPlayer gUser = (MiniPlayer) playerRoleListWindow_list.elementAt(roleList_focus);
					// The focus is handed to RoleLogin before the null check, so it is updated
					// even when the slot is empty.
					roleLogin.playerRoleListWindow_focus = (byte) roleList_focus;
					if (gUser != null && !Defaults.isGuest) {
						// Stores the role ID, clears the typed text and sets the delete prompt,
						// then switches to view 2 where that input is used.
						roleLogin.deleteRoleId = gUser.intId;
						roleLogin.input_write_String = "";
						roleLogin.input_msg = roleLogin.getDeleteRoleInputWindowAlert(false);
						roleLogin.setViewScreen((byte) 2, (byte) 0);
					}
				} else if (id == ID_btn_startgame) {
					MiniPlayer gUser = (MiniPlayer) playerRoleListWindow_list.elementAt(roleList_focus);

					if (gUser != null) {
						// The screen is closed first, then the chosen role's fields are copied as
						// strings into Defaults.playerInfo, and the join message carries the
						// stored role ID.
						closeSelf();
						Defaults.playerInfo[Defaults.ROLEID] = Integer.toString(gUser.intId);
						Defaults.playerInfo[Defaults.ROLENAME] = gUser.name;
						Defaults.playerInfo[Defaults.ROLEJOB] = String.valueOf(gUser.job);
						Defaults.playerInfo[Defaults.ROLESEX] = String.valueOf(gUser.sex);
						Defaults.playerInfo[Defaults.ROLECONTRY] = String.valueOf(gUser.countryId);
						Defaults.playerInfo[Defaults.ROLELEVEL] = String.valueOf(gUser.grade);
						roleLogin.gameWorld.sendJoinGameMessage(Defaults.userInfo[2], Defaults.userInfo[1],
								Defaults.playerInfo[Defaults.ROLEID]);

						// Marks the world as loading right after the join request is sent.
						roleLogin.gameWorld.setLoadingState(GameWorld.ONLOADING);
						roleLogin.gameWorld.screen.getSysTime();
					}
				}
			}
			break;
		case 14:
			// Exit assumes the owning view is a GameScreen; a different view would throw
			// ClassCastException here.
			GameScreen screen = ((GameScreen) vs);
			closeSelf();
			// The flag is set before handler message 0 is sent.
			Defaults.FromGameServer = true;
			screen.sendHandlerMessage(0);
			break;
		}

	}

	@Override
	public void release() {
		// Images are released both by clip and by the path arrays, which covers the head and info
		// icons created through GUtils in init and refresh.
		UiImageManager.realeaseClip(fullScreenBack);
		UiImageManager.realeaseClip(info_backBitmap);
		UiImageManager.realeaseClip(info_imagePath);
		UiImageManager.realeaseClip(job_imagePath);
		UiImageManager.realeaseClip(backImg);
		UiImageManager.realeaseClip(footBG);
		playerRoleListWindow_list = null;
		super.release();
		UIUtils.releaseBackPlay();
		// The animation frames are released last, after the child views and the background
		// playback.
		releaseAnimation();
	}

	private void drawAnimation(GL10 gl) {
		if (animationIndex == null) {
			return;
		}
		// The index is incremented before use, so the first draw shows entry 1. With a length of
		// 29, frameIndex runs 1 to 28, then 29 wraps to 0.
		frameIndex++;
		int index;
		if (frameIndex > animationIndex.length - 1) {
			frameIndex = 0;
		}
		index = animationIndex[frameIndex];
		// Each frame loads on first use from "create/" + folder + number + ".n", for example
		// create/lishinan/5.n, and is then cached.
		if (!animation.containsKey(index)) {
			animation.put(index, new GLClip("create/" + path + index + ".n", true));
		}
		((GLClip) animation.get(index)).draw(gl, UIConstants.UI_FULL_LEFT_X + 160, UIConstants.UI_FULL_TOP_Y - 15);
	}

	private void initAnimation() {
		// Requires lastjob from 0 to 3 and lastsex 0 or 1, otherwise the index falls outside the
		// eight entries.
		animationIndex = anim[lastjob * 2 + lastsex];
		path = pa[lastjob * 2 + lastsex];
	}

	private void releaseAnimation() {
		Enumeration enu = animation.elements();
		while (enu.hasMoreElements()) {
			// Each image is freed by the name stored in its clip, then the cache is cleared so the
			// next draw reloads frames for the new path.
			String path = ((GLClip) enu.nextElement()).imageName;
			GLImageManager.relaseImageByName(path);
		}
		animation.clear();
	}

}
