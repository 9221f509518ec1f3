/*
 * Builds and runs a role-creation screen. init resets the selection state, picks a random country
 * and adds the country button, name label, name input box, random-name button, create button, exit
 * button and a four-entry job picker. doEvent handles type 13 events with action 0 by opening a
 * country chooser, switching job, requesting a random name or sending the create request; type 14
 * closes the screen. Choices go into roleLogin.playerInfo slots 0–3 (name, job, sex, country).
 * draw paints the panels, the job art and the child views, then one breathing-animation frame,
 * loading frames lazily into a cache. init must run before draw, because animationIndex is only
 * set through initAnimation.
 */
package com.evvevia.functionUI;

import com.evvevia.game.GameScreen;
import com.evvevia.game.RoleLogin;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_BUTTON_BOXS;
import com.evvevia.ui.UI_Button;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_ImageBox;
import com.evvevia.ui.UI_InputBox;
import com.evvevia.ui.UI_StringItem;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.UIUtils;
import com.wellero.R;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Login_CreatRole extends GameUi{
	
	//国家编号
	private final byte id_countrys=2;
	
	private final byte ID_startGame_btn=6;
	
	private final byte ID_name_item=7;
	private final byte ID_name_input=8;
	
	private final byte ID_EXIT=1;
	
	/**
	 * IDs of the four job buttons; doEvent turns a clicked id back into a job index by subtracting
	 * the first entry, so these IDs must stay consecutive.
	 */
	private byte [] id_role_images={11,12,13,14};
	private byte ID_ROLE_IMAGE=19;
	
	private final byte ID_ITEM=20;
	
	private final byte ID_BTN_RANDOM=21;
	
	private int name_input_w=125,name_input_h=20;
	
	private byte sexSelect=0;// 0 男，1 女
	private byte countrySelect=0;
	private byte jobSelect=0;
	/**
	 * Job index 0–3 into jobPath, jobDesPath and job_sex; refreshJobImage copies it into
	 * jobSelect.
	 */
	private int jobImageSelect=0;
	
	private GLClip job,job_des;
	
	/**国家路径*/
	private String[] clip_countryPath={"dg/login/east_s.n","dg/login/south_s.n","dg/login/north_s.n"};
	
	/**
	 * Two images per job: button i uses entries i*2 (_n) and i*2+1 (_s).
	 */
	private String[] job_imagePath={
		"dg/login/lishi_x_n.n","dg/login/lishi_x_s.n",
		"dg/login/cike_x_n.n","dg/login/cike_x_s.n",
		"dg/login/huanlei_y_n.n","dg/login/huanlei_y_s.n",
		"dg/login/tianshi_y_n.n","dg/login/tianshi_y_s.n"
		};

	private final static byte MAN=0;
	private final static byte WOMAN=1;
	
	/**
	 * Sex follows the job rather than being chosen separately: jobs 0 and 1 give MAN, jobs 2 and 3
	 * give WOMAN.
	 */
	private byte[] job_sex={MAN,MAN,WOMAN,WOMAN};
	
	private String[] jobPath={"dg/login/job_lishi.n","dg/login/job_cike.n","dg/login/job_huanlei.n","dg/login/job_tianshi.n"};
	
	private String[] jobDesPath={"dg/login/content_1.n","dg/login/content_2.n","dg/login/content_3.n","dg/login/content_4.n"};
	
	private int bottom_startX=20;
	/**
	 * Evaluated after the superclass constructor returns, so it uses the h that constructor left.
	 */
	private int bottom_startY=h-55;
	
	private int start_x=20,start_y=UIConstants.UI_FULL_TOP_Y+10;
	
	private int biaoti_w=203,biaoti_h=38;
	
	private int content_w=203,content_h=347;
	private RoleLogin roleLogin;
	
	private int box_y=60;
	private int country_w=112,country_h=96;
	
	/**人物呼吸动画**/
	private int animationIndex[];
	
	/**动画序列**/
	private final int [] animationIndexLishiNan = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,11,13,13,15,15,17,17,19,19,21,21,23,23,25,25,27,27};
	private final int [] animationIndexHuanleiNv  = new int[]{1,1,3,5,5,7,8,9,10,11,12,13,14,14,16,16,18,18,20,20,22,22,24,24,26,26,28,28,30};
	private final int [] animationIndexCikeNan = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,11,13,14,15,16,17,18,18,20,20,22,22,24,24,26,26,28,28,30,30};
	private final int [] animationIndexTianshiNv = new int[]{1,1,3,3,5,6,7,8,9,10,11,11,13,13,15,15,17,17,19,19,21,21,23,23,25,25,27,27};
	/**
	 * Row order matches pa and jobPath (lishi, cike, huanlei, tianshi), so a job index picks both
	 * its frame sequence and its folder; repeated numbers in a sequence hold that frame for extra
	 * draws.
	 */
	private final int [][] anim = new int[][]{animationIndexLishiNan,animationIndexCikeNan,animationIndexHuanleiNv,animationIndexTianshiNv};
	private final String[] pa = new String[]{"lishinan/","cikenan/","huanleinv/","tianshinv/"};
	/**
	 * Job and sex of the currently loaded animation, compared on each job change to decide whether
	 * to reload it.
	 */
	private int lastjob,lastsex;
	
	/**
	 * Cache from frame number to GLClip, filled by drawAnimation and emptied by releaseAnimation.
	 */
	private Hashtable animation = new Hashtable();
	
	private String path = "";
	
	private int frameIndex = 0;
	public Login_CreatRole(
			AbstractView gs,
			int x, int y, int w, int h,
	        int id, int pointerLayer, String info) {
		super(gs, x, y, w, h, id, pointerLayer, info);
		
		footBG = GUtils.createImage("dg/login/foot.n");
		titlebg = GUtils.createImage("dg/login/biaoti.n");
		cotentbg = GUtils.createImage("dg/login/role_sel_back.n");
		title1 = GUtils.createImage("dg/login/job_choice_title.n");
		title2 = GUtils.createImage("dg/login/hob_title.n");
	}

	public void init(RoleLogin login){
		sexSelect=0;
		countrySelect=0;
		jobSelect=0;
		jobImageSelect=0;
		this.roleLogin=login;
		
		// Clears earlier creation data before the new selections are written into playerInfo.
		roleLogin.clearCreatInfo();
		
		// With jobImageSelect reset to 0 this yields job 0, sex MAN, and loads that job's art and
		// description.
		refreshJobImage();
		
		// Recording the starting job lets initAnimation pick row 0 and lets later changes be
		// detected.
		lastjob = jobSelect;
		lastsex = sexSelect;
		
		initAnimation();
		
		int hd=10,dititle_w=59,dititle_h=25;
		
		int btnHeght=39;
		int xInterval=20;
		int btn_x=bottom_startX+UIConstants.UI_FULL_LEFT_X;
		UI_StringItem cty_intro = new UI_StringItem(this);
		cty_intro.setItemProperty(btn_x,bottom_startY, dititle_w,  dititle_h*1, (byte)20, pointer_layer, false,false);
		cty_intro.setSelfProperty("", 0xFFFAC940, false, false, -1, false);
		cty_intro.setBackImage(GUtils.createImage("dg/login/cty.n"));
		this.addNewView(cty_intro);
		btn_x+=69;
		
		// Random country 0–2, stored as text; for example 2 becomes "2" in playerInfo[3].
		countrySelect=(byte)new Random().nextInt(3);
		roleLogin.playerInfo[3]=countrySelect+"";
		
		UI_Button country = new UI_Button(this);
		country.setItemProperty(btn_x, bottom_startY-hd*3, country_w, country_h, id_countrys, pointer_layer, true, true);
		GLClip imageBox=GUtils.createImage(clip_countryPath[countrySelect]);
		country.setNewImg(imageBox, imageBox);
		this.addNewView(country);
		// Advances past the country button: 112 + 20 + 60 = 192.
		btn_x=btn_x+country_w+xInterval+60;
		
		
		int name_w=212,name_btn_y=30;
		UI_ImageBox mimaImage = new UI_ImageBox(this);
		mimaImage.setItemProperty(btn_x, bottom_startY+5, name_w,  name_btn_y, ID_name_item, pointer_layer,  false, false);
		mimaImage.setSelfProperty(GUtils.createImage("dg/login/creat_name.n"),true,-1);
		mimaImage.echoEnd=false;
		this.addNewView(mimaImage);
		
		UI_InputBox inputbox2 = new UI_InputBox(this,6);
		// Sits 80 to the right of the name label, one pointer layer above it.
		inputbox2.setItemProperty(btn_x+80, bottom_startY+7, name_input_w, name_input_h	, ID_name_input, pointer_layer+1, true, true);
		inputbox2.setEditAction(6);
		inputbox2.setSelfProperty(0xFF000000, 0xFFFFFFFF, 1, 1, 0xFF00FF00, "", 20);
		inputbox2.setNotDrawBack();
		inputbox2.echoEnd=true;
		this.addNewView(inputbox2);
		btn_x=btn_x+227;
		
		GLClip img=GUtils.createImage("dg/login/sz.n");
		// The random-name button is square: the dice image width plus 10.
		int randomBtn_W=(img.getWidth()+10);
		UI_Button randomName = new UI_Button(this);
		randomName.setItemProperty(btn_x, bottom_startY, randomBtn_W, randomBtn_W,
				ID_BTN_RANDOM, pointer_layer, true, true);
		randomName.setNewImg(img,GUtils.createImage("dg/login/randon_s.n"));
		this.addNewView(randomName);
		btn_x=btn_x+randomBtn_W+45;

		int btn_Hight=55;
		UI_Button btn_start=new UI_Button(this);
		btn_start.setItemProperty(btn_x, bottom_startY-10, 119, btn_Hight, ID_startGame_btn, pointer_layer, true, true);
		btn_start.setSelfProperty("", 0xFF353734);
		btn_start.setNewImg("dg/login/creat_s.n","dg/login/creat_s.n");
		this.addNewView(btn_start);
		
		btn_x+=119+15;
		
		UI_EXIT exit=new UI_EXIT(this);
		exit.setItemProperty(btn_x, bottom_startY, 85, btnHeght, ID_EXIT, pointer_layer, true, true);
		exit.setImg(GUtils.createImage("dg/login/top-back.n"),
				GUtils.createImage("dg/login/top-back.n"));
		this.addNewView(exit);
		
		
		UI_BUTTON_BOXS job = new UI_BUTTON_BOXS(this);
		job.setItemProperty(start_x+55, biaoti_h+20+UIConstants.UI_FULL_TOP_Y, 80, content_h-5, ID_ROLE_IMAGE, pointer_layer, true, true);
	
		GLClip[][]imageGLClips=new GLClip[4][2];
		String[] texts=new String[4];
		int[] ids=new int[4];
		
		for(int i=0;i<4;i++){
			
			// The selected slot (0 at init) gets its _n/_s pair in reversed order, which marks it
			// as chosen.
			if(jobImageSelect==i){
				imageGLClips[i][1]= GUtils.createImage(job_imagePath[i*2]);
				imageGLClips[i][0]=GUtils.createImage(job_imagePath[i*2+1]);
			}else{
				imageGLClips[i][0]=GUtils.createImage(job_imagePath[i*2]);
				imageGLClips[i][1]=GUtils.createImage(job_imagePath[i*2+1]);
			}
			texts[i]="";
			ids[i]=id_role_images[i];
		}
		
		job.setSelfProperty(80, 83, 65, 82,imageGLClips ,texts, ids );
		this.addNewView(job);
	}
	
	public void refreshInputName(String name){
		// Replaces the text shown in the name input box with the given name.
		UI_InputBox inputbox2=(UI_InputBox)this.getItemById(ID_name_input);
		inputbox2.changeTxtString(name);
	}
	/**
	 * Derives job and sex from jobImageSelect; for example 2 gives job_huanlei art and sex WOMAN.
	 */
	private void refreshJobImage() {
		
		jobSelect=(byte) jobImageSelect;
		sexSelect=job_sex[jobImageSelect];
		job=GUtils.createImage(jobPath[jobSelect]);
		
		job_des=GUtils.createImage(jobDesPath[jobSelect]);
	}


	private GLClip footBG;

	private GLClip titlebg;

	private GLClip cotentbg;

	private GLClip title1;

	private GLClip title2;
	@Override
	public void draw(GL10 g) {
		UIUtils.drawBack(g);		
		// Centers the foot strip horizontally.
		if(footBG != null) GUtils.drawBitmap(footBG, (Defaults.UI_W-footBG.getWidth())>>1,UIConstants.UI_FULL_TOP_Y-10+370,g);
		
		GUtils.drawBitmap(titlebg, start_x,start_y,g);
		GUtils.drawBitmap(cotentbg, start_x,start_y+biaoti_h+5,g);
		GUtils.drawBitmap(title1, start_x+40,start_y+3,g);
		
		// Mirrors the left title and content panels on the right side.
		GUtils.drawBitmap(titlebg, Defaults.UI_W-biaoti_w-start_x,start_y,g);
		GUtils.drawBitmap(cotentbg, Defaults.UI_W-biaoti_w-start_x,start_y+biaoti_h+5,g);
		GUtils.drawBitmap(title2, Defaults.UI_W-biaoti_w-start_x+2,start_y+2,g);

		drawZhiYe(g);
		super.draw(g);
		// Runs after super.draw so the character animation is painted over the child views.
		drawAnimation(g);
	}

	private void drawZhiYe(GL10 g) {
		
		if(job != null)
			job.draw(g, Defaults.UI_W/2-(job.getWidth()>>1), Defaults.UI_H/2 -(job.getHeight()>>1));
		if(job_des != null)
			job_des.draw(g, Defaults.UI_W-biaoti_w-start_x+2, UIConstants.UI_FULL_TOP_Y+box_y+10);
			
	}
	
	/**
	 * Applies a country index picked in the chooser: updates the button image and playerInfo[3].
	 */
	public void refreshCty(byte select){
		UI_Button country = (UI_Button)this.getItemById(id_countrys);
		countrySelect=select;
		GLClip imageBox=GUtils.createImage(clip_countryPath[countrySelect]);
		country.setNewImg(imageBox, imageBox);
	
		roleLogin.playerInfo[3]=countrySelect+"";
	}
	
	@Override
	public void doEvent(int type, int id, int action) {
		switch(type){
		case 13:
			
			if(action==0){
				
				
				if(id==id_countrys){
					// The chooser is added to the game screen one pointer layer above this one.
					LoginCreateChooseCty chooseCty=new LoginCreateChooseCty(vs, 2, pointer_layer+1, this);
					roleLogin.gameWorld.screen.addNewView(chooseCty);
					
					
				}else if(id>=id_role_images[0]&&id<=id_role_images[id_role_images.length-1]){
					
					UI_BUTTON_BOXS job = (UI_BUTTON_BOXS)getItemById(ID_ROLE_IMAGE);
					// Called with the old index here and with the new index below, so the
					// previously and the newly selected buttons both get their image pair changed.
					if(job!=null)
					   job.changeBtnNewImage(jobImageSelect);
					
					// For example id 13 gives index 2.
					jobImageSelect=(byte) (id-id_role_images[0]);
					refreshJobImage();
					
					// Reloads frames only on a real change, so tapping the current job again keeps
					// the cache.
					if(lastjob != jobSelect || lastsex != sexSelect){
						lastjob = jobSelect;
						lastsex = sexSelect;
						
						releaseAnimation();
						initAnimation();
					}
					
					if(job!=null)
					   job.changeBtnNewImage(jobImageSelect);
					roleLogin.playerInfo[1]=jobSelect+"";
					roleLogin.playerInfo[2]=sexSelect+"";
					
					
				}else if(id==ID_startGame_btn){
					
					UI_InputBox inputbox2=(UI_InputBox)this.getItemById(ID_name_input);
					
					roleLogin.playerInfo[0]=inputbox2.getEditText();
					// An empty name only shows a prompt and leaves the screen open.
					if(roleLogin.playerInfo[0].equals(""))
						roleLogin.gameWorld.addmsg("请输入用户名");
					else{
						// The screen closes before the create request is sent and the view
						// switches.
						closeSelf();
	
								roleLogin.sendCreatePlayerMessage();
								
								roleLogin.setViewScreen((byte)-3, (byte)1);
					}
				}else if(id==ID_BTN_RANDOM){
					
					
					roleLogin.sendGetRandomNameMessage(sexSelect);
					
				}
			}
			
			break;
		
		// Leaving the screen restarts the login music; quick registration returns to state -11,
		// otherwise it hands back to the game screen.
		case 14:
			this.closeSelf();
			Start.sound.startSound_bg(R.raw.denglu, true);
			if(Defaults.isQuickRegist)
				{
					roleLogin.gameWorld.setState((byte)-11);
					Defaults.lockKeyPress=true;
					Defaults.isQuickRegist=false;
				}
			else
				{
					GameScreen screen = (GameScreen)vs;
					this.closeSelf();
					Defaults.FromGameServer = true;
					screen.sendHandlerMessage(0);
					// Nulling the clips makes drawZhiYe skip them.
					releaseCreateRoleImage();
				}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void release() {
		// Frees the clips by reference and by every path list, then the child views, then the
		// animation cache.
		UiImageManager.realeaseClip(job);
		UiImageManager.realeaseClip(job_des);
		
		UiImageManager.realeaseClip(clip_countryPath);
		UiImageManager.realeaseClip(job_imagePath);
		UiImageManager.realeaseClip(jobPath);
		UiImageManager.realeaseClip(jobDesPath);
		super.release();
		
		UIUtils.releaseBackPlay();
		
		releaseAnimation();
	}
	
	public void releaseCreateRoleImage(){

		job=null;
		job_des=null;
	}
	
	/**人物呼吸动画**/
	private void drawAnimation(GL10 g){
		
		// The counter is advanced before it is read, so the first frame drawn is entry 1; after
		// the last entry it wraps to 0.
		frameIndex++;
		if(frameIndex>animationIndex.length-1){
			frameIndex = 0;
		}
		// 呼吸动画显示帧
		int index = animationIndex[frameIndex];
		
		// 根据图片索引值获取图片，或者加载图片
		if(!animation.containsKey(index)){
			// Loads a frame on first use from a path such as "create/lishinan/13.n".
			animation.put(index, new GLClip("create/"+path+index+".n",true));
		}
		
		
		((GLClip)animation.get(index)).draw(g, UIConstants.UI_FULL_LEFT_X+160,     UIConstants.UI_FULL_TOP_Y-15);	
	}
	
	
	
	/**初始化动画**/
	private void initAnimation(){
		// Only the job picks the row, since each job has a single sex.
		animationIndex=anim[lastjob];
		path = pa[lastjob];
		// 仅加载序列对应的图片方法约定 为 (呼吸动画路径下的   ) 文件名为 序列中索引值   + ".n"
	}
	
	/**释放图片**/
	private void releaseAnimation(){
		// Releases each cached image by name, then clears the map so later draws load the frames
		// again.
		Enumeration e =  animation.elements();
		while(e.hasMoreElements()){
			String path = ((GLClip)e.nextElement()).imageName;
			
			GLImageManager.relaseImageByName(path);
		}
		animation.clear();
	}
}
