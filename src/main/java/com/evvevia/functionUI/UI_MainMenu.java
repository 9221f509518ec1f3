/*
 * Builds and runs a login screen drawn with OpenGL: on the first draw it loads the logo and either
 * lets a channel SDK menu set up the widgets or builds its own row of link buttons, name and
 * password boxes filled from saved preferences, and login, switch-account and quick-login buttons.
 * Each update moves a bird offset; once it reaches a threshold, the logo grows in fifths and then
 * slides upward until it nears the top. On a first run, reaching the top clears
 * Defaults.isFirstInGame, and only then are the widgets drawn and clicks handled. Clicks set
 * MainMenu.curSelect and signal the MainMenu view, and login clicks first save the credentials to
 * preferences and Defaults.userInfo.
 */
package com.evvevia.functionUI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.evvevia.data.GObjectData;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.sdk.framework.controller.ConfigManager;
import com.evvevia.sdk.framework.newUI.AbstractChannelMainMenu;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.view.AbstractView;
import com.evvevia.view.MainMenu;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.evvevia.zhushen.Utils;

import javax.microedition.khronos.opengles.GL10;

public class UI_MainMenu extends GameUi {
  /**
   * Widget ids given to setItemProperty when the buttons are built and matched against the id in
   * doEvent.
   */
  private final byte LABLE_UserCenter                    = 4;                                      // 用户中心
  private final byte LABLE_Register                      = 5;                                      // 注册
  private final byte LABLE_FIND_MIMA                     = 6;                                      // 找回密码
  private final byte LABLE_GUANWANG                      = 7;                                      // 官网
  private final byte LABLE_CHANGEACCOUNT                 = 8;                                      // 切换账号
  private final byte LABLE_CHANGE                        = 9;                                      // 变换
  
  private GObjectData  pubuleft;                                      // 瀑布左侧
  private GObjectData  pubumidle;                                     // 瀑布中间
  private GObjectData  bird;
  
  /**
   * Set when the logo slide reaches the top; on a first run it gates both drawMenu and doEvent.
   */
  private boolean      isFinishAnimation                 = false;
  
  private GLClip       logo;                                          // logo
  private GLClip       logo_scale;
  private GLClip       btn_bg;                                        // 按钮背景
  private GLClip       cloud;                                         // 云
  private int          cloud_w;
  
  private int          logo_w, logo_h;                                // logo的宽和高
  private int          logo_bg_w;
  private int          logo_bg_h;
  private int          logo_start_x;
  private int          logo_start_y;
  
  private int          btn_w;                                         // 按钮宽
  private int          item_w, input_w, input_h;                      // 输入宽和高
  private int          box_left_space;                                // 方框左侧空格
  private int          box_x, box_y;
  private int          box_w;                                         // 方框宽
  
  private final byte   ID_IMG_NAME                       = 7;
  private final byte   ID_IMG_MIMA                       = 8;
  private final byte   EDIT_NAME                         = 9;
  private final byte   EDIT_PASS                         = 10;
  private final byte   ID_QUICK_BTN                      = 11;                                     // 快速登陆按钮ID
  private final byte   ID_DENGLU_BTN                     = 12;                                     // 登陆按钮

  /**
   * Same object as the view passed to the constructor, so that view must be a MainMenu or the cast
   * throws.
   */
  private MainMenu     main;
  
  public UI_MainMenu(AbstractView view, int x, int y, int w, int h, int id,
      int pointer_layer) {
    super(view, x, y, w, h, id, pointer_layer, null);
    main = (MainMenu) view;
  }
  
  public void init() {
    
  }
  
  /**
   * Fetched once when the object is built; in SDK mode, a non-null value takes over widget setup
   * in initImage and click handling in doEvent.
   */
  AbstractChannelMainMenu channelMainMenu = SdkableProvider.getInstance().getMainMenu();
  /**
   * Runs from draw while initOver is false and then sets it, so loading happens once, on the first
   * frame.
   */
  private void initImage() {
    initLOGO();
    if (ConfigManager.getInstance().isSDK() && channelMainMenu!=null) {
      channelMainMenu.initGameUI(this);
    }else{
      initBefore();
    }
    initOver = true;
  }
  
  /**
   * On later entries the fields are preset so the logo is already at full size and skips the
   * growth phase. logo_ori_y = half height + 5 gives logo_start_y = 5 on the next update, below
   * 10, so the animation is marked finished at once.
   */
  private void initLOGO() {
    logo = new GLClip("dg/login/LOGO.n",true);
    logo_w = logo.getWidth();
    logo_h = logo.getHeight();
    logo_bg_h = logo.getHeight();
    logo_bg_w = logo.getWidth();
    
    // 如果不是显示logo
    if (!Defaults.isFirstInGame) {
      isdrawLogoBg = true;
      isLogoStart = true;
      logo_scale_num = 5;
      logo_start_x = UIConstants.UI_CENTER_X - (logo_w >> 1);
      logo_ori_y = (logo_bg_h >> 1) + 5;
      wait = 10;
    }
    
    // Loaded here and freed in release.
    btn_bg = new GLClip("dg/login/bottom.n",true);
    Defaults.getCommonUIImage();
    Defaults.setImgData();
  }

  private void initBefore() {
    // Local image sizes; each id uses two images, stored in order at imgs[i*2] and imgs[i*2+1].
    btn_w = 112;// 该图片要原始尺寸 下同
    byte[] ids;
    String[] imgs;
    // Under this SDK configuration only the register and website buttons are shown.
    if (ConfigManager.getInstance().isSDK() && ConfigManager.getInstance().isSDKOfBaoRuan()) {
      ids = new byte[] { LABLE_Register, LABLE_GUANWANG };
      imgs = new String[] { "dg/login/register_btn.n", "dg/login/register_btn_s.n",
          "dg/login/guanwang_btn_n.n","dg/login/guanwang_btn_s.n" };
    }else{
      ids = new byte[] { LABLE_Register, LABLE_FIND_MIMA, LABLE_UserCenter, LABLE_GUANWANG };
      imgs = new String[] { "dg/login/register_btn.n", "dg/login/register_btn_s.n",
          "dg/login/find_mima_btn.n", "dg/login/find_mima_btn_s.n", "dg/login/center_btn.n",
          "dg/login/center_btn_s.n", "dg/login/guanwang_btn_n.n","dg/login/guanwang_btn_s.n" };
    }
    // Centres the row; each slot is btn_w + 50 wide and the last gap is added back. Example with w
    // = 800 and four buttons: (800 - 648 + 50) / 2 = 101, giving x = 101, 263, 425, 587 and a 101
    // px margin on both sides.
    int start_x = (w - (btn_w + 50) * ids.length + 50) / 2;
    for(int i=0;i<ids.length;i++) {
      UI_Button btn = new UI_Button(this);
      btn.setItemProperty((btn_w + 50) * i + start_x, h - 50,
          btn_w, 32, ids[i], pointer_layer, true,true);
      btn.setNewImg(imgs[i*2], imgs[i*2+1]);
      btn.setSelfProperty("", -256);
      addNewView(btn);
    }
    item_w = 341;// 方框图片原始宽度
    input_w = 150;// 输入框原始大小
    input_h = 40;
    box_left_space = 35;
    box_w = 370;
    // Left edge of the 370 px box centred on UI_CENTER_X.
    box_x = (UIConstants.UI_CENTER_X - box_w / 2);// 转中点坐标
    box_y = 222;
    initTopBox();
  }
 
  /**
   * Input rows come first because their returned y places the login and switch buttons.
   * Defaults.userInfo starts out as the boxes' prefilled text.
   */
  private void initTopBox() {
    int x = box_x + box_left_space + 2;
    int y = box_y;
    y = initRealInput(x, y);
    Defaults.userInfo[0] = ((UI_InputBox) getItemById(EDIT_NAME)).getEditText();
    Defaults.userInfo[1] = ((UI_InputBox) getItemById(EDIT_PASS)).getEditText();
    
    // 登陆按钮
    int btn_w = 136;
    int btn_h = 39;
    int space = 84;
    
    // Subtraction binds tighter than >>, so this is (UI_W - 356) >> 1. With UI_W = 800 the switch
    // button sits at 222, login at 222 + 136 + 84 = 442, and quick login at 222 + 370 = 592 on the
    // box_y row.
    int btn_x = Defaults.UI_W - (btn_w * 2 + space) >> 1;
    
    UI_Button denglubtn = new UI_Button(this);
    denglubtn.setItemProperty(btn_x + btn_w + space, y, 
        btn_w, btn_h, ID_DENGLU_BTN,
        pointer_layer, true,true);
    denglubtn.setSelfProperty("", -256);
    denglubtn.setNewImg("dg/login/enter_btn_n.n", "dg/login/enter_btn.n");
    addNewView(denglubtn);
    
    // 切换帐号按钮btn
    UI_Button qiehuanbtn = new UI_Button(this);
    qiehuanbtn.setItemProperty(btn_x, y, btn_w,
        btn_h, LABLE_CHANGEACCOUNT, pointer_layer,
        true,true);
    qiehuanbtn.setSelfProperty("", -256);
    qiehuanbtn.setNewImg("dg/login/change_n.n", "dg/login/change_s.n");
    addNewView(qiehuanbtn);
    
    // !快速登录按钮
    UI_Button quickLogiBtn = new UI_Button(this);
    quickLogiBtn.setItemProperty(btn_x + box_w, box_y, btn_w, btn_h, ID_QUICK_BTN,
        pointer_layer, true,true);
    quickLogiBtn.setSelfProperty("", -256);
    quickLogiBtn.setNewImg("dg/login/quick_btn.n", "dg/login/quick_btn_s.n");
    addNewView(quickLogiBtn);
  }
  
  /**
   * Reads the last saved account and password, with empty defaults, from the "secret" preferences
   * under keys "at" and "pw". Each label image gets an input box 125 px to its right and 2 px
   * higher, one layer above. The password row is 58 below; the returned y is 73 below that, so
   * from box_y = 222 the rows are at 222 and 280 and 353 is returned.
   */
  private int initRealInput(int x, int y) {
    int image_h = 40;
    String strAccount, strPassword;
    
    SharedPreferences sp = Start.getCurActivity().getSharedPreferences("secret", 0);
    
    strAccount = sp.getString("at", "");
    strPassword = sp.getString("pw", "");
    
    UI_ImageBox nameImage = new UI_ImageBox(this);
    nameImage.setItemProperty(x, y, item_w, image_h, ID_IMG_NAME,
        pointer_layer, false,false);
    nameImage.setSelfProperty(GUtils.createImage("dg/login/name.n"), true, -1);
    nameImage.echoEnd = false;
    addNewView(nameImage);
    
    UI_InputBox inputbox = new UI_InputBox(this, 16);
    inputbox.setItemProperty(x + 125, y - 2, input_w,
        input_h, EDIT_NAME, pointer_layer + 1,
        true,true);
    inputbox.setSelfProperty(0xff000000, -1, 1, 1, 0xff00ff00, strAccount, 0);
    inputbox.setNotDrawBack();
    inputbox.echoEnd = true;
    addNewView(inputbox);
    
    y += 58;
    UI_ImageBox mimaImage = new UI_ImageBox(this);
    mimaImage.setItemProperty(x, y, item_w, 
        40, ID_IMG_MIMA,
        pointer_layer, false,false);
    mimaImage.setSelfProperty(GUtils.createImage("dg/login/mima.n"), true, -1);
    mimaImage.echoEnd = false;
    addNewView(mimaImage);
    
    UI_InputBox inputbox2 = new UI_InputBox(this,
        16);
    inputbox2.setItemProperty(x + 125,
        y - 2, input_w, input_h,
        EDIT_PASS, pointer_layer + 1,
        true,true);
    // The two boxes differ only in this call and in the last setSelfProperty argument.
    inputbox2.setEditAction(6);
    inputbox2.setSelfProperty(0xff000000, -1, 1, 1, 0xff00ff00, strPassword, 1);
    inputbox2.setNotDrawBack();
    inputbox2.echoEnd = true;
    addNewView(inputbox2);
    
    y += 73;
    return y;
  }
  
  /**
   * Ignores null or arrays shorter than 2 and replaces only the box text. The login handlers read
   * the boxes, so new values take effect on the next click.
   */
  public void changeAccountPsw(String[] info) {
    if (info == null || info.length < 2) {
      return;
    }
    UI_InputBox inputbox1 = (UI_InputBox) getItemById(EDIT_NAME);
    inputbox1.changeTxtString(info[0]);
    UI_InputBox inputbox2 = (UI_InputBox) getItemById(EDIT_PASS);
    inputbox2.changeTxtString(info[1]);
  }
  
  @Override
  public void draw(GL10 gl) {
    if(!initOver){
      initImage();// 首次绘制时加载资源
    }
    // Logo drawing errors are printed and swallowed so the menu below still draws.
    try{
      drawAnimation(gl);
    }catch (Exception e) {
      e.printStackTrace();
    }
    if (Defaults.isFirstInGame) {// 如果是第一次进入游戏,那么需要特效
      if (isFinishAnimation) {
        drawMenu(gl);
      }
    } else {
      drawMenu(gl);
    }
    // Set by the login handlers when a field is empty; it is not cleared in this class.
    if (Defaults.showMsg) {
      UIUtils.PaintMsg(gl, "请输入用户名和密码");
    }
    // Draws the vv string at the top-left corner every frame.
    FontUtils.drawBoundString(vv, 0, 0, -1, gl);
  }
  
  /**
   * Nothing is drawn until updateBirds sets isLogoStart; once a scaled copy exists, that copy is
   * drawn in place of the original.
   */
  public void drawAnimation(GL10 gl) {
    if (isLogoStart) {
      if (logo_scale==null) {
        logo.draw(gl, logo_start_x, logo_start_y);
      }else{
        logo_scale.draw(gl, logo_start_x, logo_start_y);
      }
    }
  }
  
  public void drawMenu(GL10 gl) {
    // Draws the child widgets added during init.
    super.draw(gl);
    if (ConfigManager.getInstance().isSDK() && ConfigManager.getInstance().isSDKOfBaoRuan()) {
      FontUtils.drawString("注：您可以使用宝软一号通账号直接登陆", box_x, h-72, Defaults.LEFT_VCENTER, 0xffff0000, 0xffff0000, gl);
    }
    GLClipArea.finish();
  }
  
  @Override
  public void update() {
    Utils.updateRes();
    if (Defaults.isFirstInGame) {// 如果是第一次进入游戏
      updateFirstInGame();
    } else {
      cloud_disapear = true;
    }
    updateBirds();
    updateLogo();
    updateLogoBg();
    super.update();
  }
  
  /**
   * Scrolls 5 px left per call and wraps to x = 800 once fully off the left edge.
   */
  private void updateCloud() {
    cloud_x -= 5;
    if (cloud_x < -cloud_w) {
      cloud_x = 800;
    }
  }
  
  // ************************* 移步户外动画相关参数 ************************************
  private byte    pubu_right_top_frame                      = 0;
  private byte    pubuleft_frame                            = 1;
  private byte    pubumidle_frame                           = 0;
  private byte    bird_frame                                = 1;
  private byte    pubu_right_down_frame                     = 0;     // 瀑布右下
  
  private int     rock_step                                 = 1;
  private int     rock_step_num                             = 20;
  private int     rock_cur_step                             = 0;
  private int     cloud_step                                = 10;
  private int     cloud_step_num                            = 75;
  private int     cloud_cur_step                            = 0;
  private boolean cloud_disapear                            = false;
  
  private boolean isLogoStart                               = false; 
  private int     logo_ori_y                                = UIConstants.UI_CENTER_Y - 70;
  private int     logo_scale_num                            = 0;
  private boolean isdrawLogoBg                              = false; 
  private int     logoBgRotate                              = 0;
  private GObjectData   pubu_right_top,pubu_right_down;
  private int     bird_off_x,bird_off_y;
  private int     rotate_tip                                = 0;
  private int     cloud_x                                    = 800;                                  // 云X坐标

  /**
   * On a first run, the first five calls build scaled copies at 0/5 to 4/5 size. The next call
   * reloads the logo at full size and switches to the slide phase, which moves the centre 10 px up
   * per call once wait reaches 5 and clamps it at half the logo height. Example: centre 170, logo
   * 100 px high: 170 goes to 60 and then to 50, so start y = 0 < 10 finishes.
   */
  private void updateLogo(){
    if (isLogoStart) {
      // The centre has reached half the logo height, so the logo touches the top and further calls
      // do nothing.
      if (logo_ori_y <= (logo_bg_h >> 1)) {
        return;
      }
      // 计算缩放比例大小
      int destw = logo_w*logo_scale_num/5;
      int desth = logo_h*logo_scale_num/5;
      
      if (isdrawLogoBg) {// 如果是LOGO背景帧
        wait++;
        if(wait>=5){
          if(logo_ori_y>(logo_bg_h >> 1)+5){
            logo_ori_y -= 10;
          }
          if(logo_ori_y<(logo_bg_h >> 1)){
            logo_ori_y = logo_bg_h >> 1;
          }
          logo_start_y = logo_ori_y-(desth>>1);
          if(logo_start_y<10){
            Defaults.isFirstInGame = false;
            isFinishAnimation = true;// 动画结束
          }
        }
      } else {
        if (logo_scale_num < 5) {
          logo_scale = GUtils.getBigImg(logo, destw, desth);
          logo_start_x = UIConstants.UI_CENTER_X - (destw >> 1);
          logo_start_y = logo_ori_y-(desth>>1);
        }else if(logo_scale_num==5){
          // Reloaded at full size; the full-size copy in logo_scale is what drawAnimation shows
          // from here on.
          logo = GUtils.createImage("dg/login/LOGO.n");
          logo_scale = GUtils.getBigImg(logo, destw, desth);
          logo_w = logo.getWidth();
          logo_h = logo.getHeight();
          logo_start_x = UIConstants.UI_CENTER_X - (destw >> 1);
          logo_start_y = logo_ori_y-(desth>>1);
          isdrawLogoBg = true;// 开始绘制logo背景
        }
        
        if (logo_scale_num < 5) {
          logo_scale_num++;
        }
      }
    }
  }
  
  /**
   * Frame delay before the slide starts; it counts up from 0 on a first run and is preset to 10
   * otherwise.
   */
  private int wait = 0;
  /**
   * Adds 20 degrees every second call, wrapping to 0 at 360.
   */
  private void updateLogoBg() {
    if (isdrawLogoBg) {
      rotate_tip ++;
      if(rotate_tip >1){
        rotate_tip = 0;
        logoBgRotate += 20;
        if (logoBgRotate >= 360)// 角度如果到了360度
          logoBgRotate = 0;
      }
    }
  }
  
  /**
   * Offset x grows by 2 per call from 0 up to 200 (100 calls) while y falls by 1. The equality
   * test is hit exactly on the 20th call because steps of 2 from 0 pass through 40.
   */
  private void updateBirds(){
    if(bird_off_x < 200){
      bird_off_x += 2;
      bird_off_y --;
      if(bird_off_x == 40){
        isLogoStart = true;
      }
    }
  }
  
  /**
   * 根据Defaults.isFirstInGame情况修改场景
   */
  public void updateFirstInGame() {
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
  }
  
  public void initAni() {
    
  }
  
  /**
   * 用于控制一些控件的动画
   */
  public void updateAnimation() {
    if (pubu_right_top != null) {
      pubu_right_top_frame++;
        if (pubu_right_top_frame >= pubu_right_top.getAnimFrameNum(0))
          pubu_right_top_frame = 0;
        if(pubu_right_down!=null){
          pubu_right_down_frame++;
          if(pubu_right_down_frame>=pubu_right_down.getAnimFrameNum(0)){
            pubu_right_down_frame = 0;
          }
          if(bird!=null){
            bird_frame ++;
            if(bird_frame>=bird.getAnimFrameNum(0)){
              bird_frame = 0;
            }
          }
          if(pubuleft!=null){
            pubuleft_frame ++;
            if(pubuleft_frame>=pubuleft.getAnimFrameNum(0)){
              pubuleft_frame = 0;
            }
            if(pubumidle!=null){
              pubumidle_frame ++;
              if(pubumidle_frame>=pubumidle.getAnimFrameNum(0)){
                pubumidle_frame = 0;
              }
            }  
          }
        }
    }
  }
  
  // misc **************************************************
  @Override
  public void doEvent(int msg, int id, int component_id) {
    // Clicks are ignored until init is done and, on a first run, until the logo animation has
    // finished.
    if (initOver&&(!Defaults.isFirstInGame || isFinishAnimation)) {
      // Only message 13 from component 0 is acted on.
      if (msg == 13 && component_id == 0) {
        // The id is narrowed to byte before being handed to the channel menu.
        if(ConfigManager.getInstance().isSDK() && channelMainMenu!=null){
          channelMainMenu.doEvent((byte)id);
        }else{
          clearCloud();
          switch (id) {
          case LABLE_UserCenter:// 用户中心
            // Each navigation case sets curSelect, asks MainMenu to act with handler message 1 and
            // sets cloself, but only when main is present.
            MainMenu.curSelect = 9;
            if (main != null) {
              main.sendHandlerMessage(1);
              cloself = true;
            }
            break;
          case LABLE_Register:// 注册
            MainMenu.curSelect = 1;
            if (main != null) {
              main.sendHandlerMessage(1);
              cloself = true;
            }
            break;
          case LABLE_FIND_MIMA:// 找回密码
            MainMenu.curSelect = 12;
            if (main != null) {
              main.sendHandlerMessage(1);
              cloself = true;
            }
            break;
          case LABLE_GUANWANG:// 官网
            // Opens Defaults.wapGotoUrl in the platform browser activity; if that activity is
            // missing, the exception is printed and the click does nothing more.
            Uri url = Uri.parse(Defaults.wapGotoUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            try {
              Start.getCurActivity().startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
              e.printStackTrace();
            }
            break;
          case LABLE_CHANGEACCOUNT:// 切换帐号
            main.addAccountsUI();
          break;
          case ID_QUICK_BTN: {// !快速登录
            // When quick login is not allowed, the click has no effect.
            if (Defaults.isAllowUserQuickLogin) {
              String name = ((UI_InputBox) getItemById(EDIT_NAME)).getEditText();
              String password = ((UI_InputBox) getItemById(EDIT_PASS)).getEditText();
              // Both fields must be non-empty; otherwise only the prompt flag is raised.
              if (!name.equals("") && !password.equals("")) {
                SharedPreferences sp = Start.getCurActivity().getSharedPreferences("secret", 0);
                // commit writes synchronously, so the credentials are stored before insertDB and
                // the handler message run. This differs from the login branch only in curSelect 4
                // versus 2.
                SharedPreferences.Editor editor = sp.edit();
                // 暂时存储密码
                editor.putString("at", name);
                editor.putString("pw", password);
                editor.commit();
                Defaults.userInfo[0] = name;
                Defaults.userInfo[1] = password;
                MainMenu.curSelect = 4;
                if (main != null) {
                  main.insertDB(Defaults.userInfo);
                  main.sendHandlerMessage(1);
                  cloself = true;
                }
              } else {
                Defaults.showMsg = true;
              }
            }
          }
            break;
          case ID_DENGLU_BTN: {// 登陆
            String name = ((UI_InputBox) getItemById(EDIT_NAME)).getEditText();
            String password = ((UI_InputBox) getItemById(EDIT_PASS)).getEditText();
            if (!name.equals("") && !password.equals("")) {
              SharedPreferences sp = Start.getCurActivity().getSharedPreferences("secret", 0);
              SharedPreferences.Editor editor = sp.edit();
              editor.putString("at", name);
              editor.putString("pw", password);
              editor.commit();
              Defaults.userInfo[0] = name;
              Defaults.userInfo[1] = password;
              MainMenu.curSelect = 2;
              if (main != null) {
                main.insertDB(Defaults.userInfo);
                main.sendHandlerMessage(1);
                cloself = true;
              }
            } else {
              Defaults.showMsg = true;
            }
          }
            break;
          }
        }
      }
    }
  }
   
  @Override
  public void release() {
    UiImageManager.realeaseClip(btn_bg);
    UiImageManager.realeaseClip(cloud);
    UiImageManager.realeaseClip(logo);
    UiImageManager.realeaseClip(logo_scale);
    super.release();
  }
  
  /**
   * Set once by initImage; draw uses it to load lazily, and doEvent uses it to drop clicks that
   * arrive before the widgets exist.
   */
  private boolean initOver = false;
  /**
   * Drawn by draw at the top-left corner on every frame.
   */
  String vv = "1.09.02.13020312";
}
