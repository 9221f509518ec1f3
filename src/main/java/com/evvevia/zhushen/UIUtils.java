/*
 * Static drawing helpers for an OpenGL ES game UI: they draw text, digit sprites, money,
 * scrollbars, alert boxes, command buttons, loading screens and a scrolling background. Images are
 * loaded on first use and kept in static fields, and releaseBackPlay frees the background layers.
 * drawBack and paintMapName only load their images on the first call and start drawing on the next
 * one. drawBack, paintLoading and PaintMsg advance counters on every call, so their speed is
 * counted in calls. Several text helpers read an inline "=NN" code, where two digits select a chat
 * face or a coin sprite, and the alert painters write the rectangles of the buttons they draw into
 * PointerUtil fields.
 */
package com.evvevia.zhushen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.evvevia.functionUI.GameErrorAlert;
import com.evvevia.game.PointerUtil;
import com.evvevia.game.UiImageManager;
import com.evvevia.gl.GLClip;
import com.evvevia.gl.GLClipArea;
import com.evvevia.gl.GLDrawable;
import com.evvevia.gl.image.GLImage;
import com.evvevia.gl.image.GLImageManager;
import com.evvevia.mmorpg.dreamgame.Palette;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UIConstants;
import com.evvevia.ui.UI_CHAT;
import com.evvevia.ui.UI_EXIT;
import com.evvevia.ui.UI_TitleBar;
import com.evvevia.view.AbstractView;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/** 游戏UI工具类 。  提供各种组合UI的功能
 */
public class UIUtils {
 
	/**
	 * 函数标题栏高度
	 */
	public static short dialogTopLableHight=30;
	/**
	 * 命令回半部分
	 */
	public static short commandRectHight=27;
	
   /**
    * Height of a dialog's body area, taken from Defaults when the class is initialised.
    */
   public static short dialogBodyHight=(short)(Defaults.dialogBodyHight);

	/**
	 * Top edge of the bottom command bar. Static fields are initialised in textual order, so
	 * commandRectHight is already set here; with a canvas 480 high this gives 480-27 = 453.
	 */
	public static short commandRectTop=(short)(Defaults.CANVAS_H-UIUtils.commandRectHight);
   
	 static final byte loadingW = 18;
	 static final byte loadingH = 16;
	 static int loading_cur_tick = 0;
	 final static byte loading_TICK = 3;
	 public  static int loading_leng_max = 400;
	 public  static int loading_leng_cur = 0;
	 public  static GLClip loadingImage;
	 static GLClip loading_top;
	 public static GLClip loading_full;
	 static GLClip loading_back;
	 public static HashMap<Byte, Integer> miniRelation = null;
	 public static HashMap<Byte, Integer> miniColor = null;
	 //小地图标记图标
	 public static  GLClip [] miniSmallSpot = null;
	 public static  GLClip [] miniBigSpot = null;
	 public static  String [] miniSmallPath = {"dg/minimap/s_red.n",
		 "dg/minimap/s_green.n",
		 "dg/minimap/s_blue.n",
		 "dg/minimap/s_white.n",
		 "dg/minimap/s_boss.n",
		 "dg/minimap/s_trans.n",
		 "dg/minimap/s_yellow.n"
	 };
	 public static  String [] miniBigPath = {"dg/minimap/b_red.n",
		 "dg/minimap/b_green.n",
		 "dg/minimap/b_blue.n",
		 "dg/minimap/b_white.n",
		 "dg/minimap/b_boss.n",
		 "dg/minimap/s_trans.n",
		 "dg/minimap/b_yellow.n",};
	 public static Byte msEnemy = 4;
	 public static Byte msFriend = 9;
	 public static Byte msFuncNpc = 15;
	 public static Byte msSelf = 3;
	 public static Byte msBoss = 88;
	 public static Byte msTrans = 100;
	 public static Byte msCommNpc = 29;
	 public static Byte msCreep = 11;
	 
	 /**
	  * Scale factors from an 800x480 layout to the real canvas. The background arrays below
	  * multiply by them, so they must be declared first. Casts to int truncate, for example
	  * 950*1.6 = 1520.
	  */
	 static float SCALE_X = ((float) Defaults.CANVAS_W) / 800f;
	 static float SCALE_Y = ((float) Defaults.CANVAS_H) / 480f;
	 //资源图
	 public static GLClip backClip[] = new GLClip[4];
	 public static int backOffx[] = new int[4];	// 偏移量
	 /**
	  * Horizontal distance from each background layer to its second, tiling copy. These values are
	  * about the layer widths, and layer 3 uses a negative distance because its speed is positive,
	  * so it moves right.
	  */
	 public static int backOffxAdjust[] = new int[] {
			(int)(950*SCALE_X)-1,(int)(1026*SCALE_X),
			(int)(805*SCALE_X)-1,(int)(-950*SCALE_X)
			
	 };	// 偏移量校正
	 /**
	  * Vertical position of each layer. Layer 0 sits at the top and layer 1 at 138 scaled pixels.
	  * Layers 2 and 3 rest on the bottom edge, because their offsets subtract the same heights
	  * (456 and 316) that backHeight uses.
	  */
	 public static int backOffy[] = {0, (int)(SCALE_Y*138), Defaults.CANVAS_H-(int)(SCALE_Y*456), Defaults.CANVAS_H-(int)(SCALE_Y*316)};	// 偏移量
	   public static int backWidth[] = {
				(int)(950*SCALE_X),(int)(1026*SCALE_X),
				(int)(805*SCALE_X),(int)(950*SCALE_X)
				
		 };	// 资源图宽
		 public static int backHeight[] = {
				(int)(SCALE_Y*330),(int)(SCALE_Y*192),
				(int)(SCALE_Y*456),(int)(SCALE_Y*316)
		 };	// 资源图高
		
	   /**
	    * Pixels each layer moves per drawBack call. Negative values move left and positive values
	    * move right.
	    */
	   public static int backSpeed[] = {-1, -2, -3, 2};			// 资源图移动速度
	
	    /**
	     * Side length of the square drawn by paintIconBlock and paintIconBlockNoOpen, inset by 1
	     * pixel from the given corner.
	     */
	    public static int _wh = 69;

	public UIUtils(){}
	
	/**
	 * Builds the minimap tables once each, skipping any that are already non-null. miniRelation
	 * maps a marker type to an index in the seven-entry sprite arrays, and msCommNpc and msCreep
	 * share index 6. miniColor gives each type its palette colour with the alpha forced to 0xff;
	 * boss markers reuse the enemy colour and transfer markers reuse the self colour.
	 */
	public static void initMiniDot(){
		if(miniRelation == null){
			miniRelation = new HashMap<Byte, Integer>();
			miniRelation.put(msEnemy,	0);
			miniRelation.put(msFriend,	1);
			miniRelation.put(msFuncNpc,	2);
			miniRelation.put(msSelf,	3);
			miniRelation.put(msBoss,	4);
			miniRelation.put(msTrans,	5);
			miniRelation.put(msCommNpc,	6);
			miniRelation.put(msCreep,	6);
		}
		if(miniColor == null){
			miniColor = new HashMap<Byte, Integer>();
			miniColor.put(msEnemy,	Palette.getColor(msEnemy)|0xff000000);
			miniColor.put(msFriend,	Palette.getColor(msFriend)|0xff000000);
			miniColor.put(msFuncNpc,	Palette.getColor(msFuncNpc)|0xff000000);
			miniColor.put(msSelf,	Palette.getColor(msSelf)|0xff000000);		
			miniColor.put(msBoss,	Palette.getColor(msEnemy)|0xff000000);
			miniColor.put(msTrans,	Palette.getColor(msSelf)|0xff000000);
			miniColor.put(msCommNpc, Palette.getColor(msCommNpc)|0xff000000);
			miniColor.put(msCreep, Palette.getColor(msCreep)|0xff000000);
		}
		
		// The small and big sprite arrays are filled index by index from the path arrays, so the
		// values in miniRelation must stay below seven.
		if(miniSmallSpot == null){
			miniSmallSpot = new GLClip[miniSmallPath.length];
			for(int i = 0; i < miniSmallSpot.length;i++){
				miniSmallSpot[i] = GUtils.createImage(miniSmallPath[i]);
			}
		}
		if(miniBigSpot == null){
			miniBigSpot = new GLClip[miniBigPath.length];
			for(int i = 0; i < miniBigSpot.length;i++){
				miniBigSpot[i] = GUtils.createImage(miniBigPath[i]);
			}
		}
	}
	/**
	 * Draws a parallax background of four layers. The first call, when backClip[0] is null, only
	 * loads the images and draws nothing. Each later call draws every layer twice, the second copy
	 * shifted by backOffxAdjust so the two copies tile, and then advances the layer.
	 */
	public static void drawBack(GL10 gl) {
		// 只加载一次
		if(backClip[0] == null) {
		   for(int c = 0; c < backClip.length; c++) {
			   backClip[c] = new GLClip("loadres"+(c+1)+".n", true);
		   }
		}
		else {
			for(int c = 0; c < backClip.length; c++) {
			   backClip[c].draw(gl, backOffx[c], backOffy[c], backWidth[c], backHeight[c]);
			   backClip[c].draw(gl, backOffx[c]+backOffxAdjust[c], backOffy[c], backWidth[c], backHeight[c]);
			   // Once a layer has moved a full width, its offset snaps back to 0, which works
			   // because the second copy then sits where the first one began. Example at scale 1:
			   // layer 0 moves 1 pixel left per call and resets after 950 calls.
			   if(Utils.abs(backOffx[c]) < backWidth[c]) backOffx[c] += backSpeed[c];
			   else backOffx[c] = 0;
		    }
		}
	}
	/**
	 * Frees every loaded background layer and sets it to null, so the next drawBack call loads the
	 * layers again and skips one frame of drawing.
	 */
	public static void releaseBackPlay() {
		Log.i("release backPlay", "start!");
		for(int c = 0; c < backClip.length; c++) {
			if(backClip[c] != null) {
				Log.i("release backPlay image", String.valueOf(c));
				UiImageManager.realeaseClip(backClip[c]);
				backClip[c] = null;
			}
		}
		Log.i("release backPlay", "end!");
	}
	/**
	 * 显示金币 显示指定的
	 * @param gl
	 * @param money
	 * @param left
	 * @param top
	 * @param right 是否右对齐
	 * @param isHiddenZero 是否隐藏0
	 */
	public static void paintMoney(GL10 gl,long money,int left,int top,boolean right,boolean isHiddenZero){
		// Splits money into three units: ja = money/10000, yin = the hundreds, and tong = the
		// remainder. For 123456 this gives ja=12, yin=34, tong=56. Each unit is drawn as a number
		// followed by an 18x18 coin taken from moneyCoin at source x 0, 18 or 36. With right=true,
		// left is the right edge, and left1 is moved left by each unit's text width plus 18.
		if(Defaults.moneyCoin==null)Defaults.createMoneyIcon(true);
		int start=0;
		long ja=money/10000;
		long bb=money-ja*10000;
		long yin=bb/100;
		long tong=bb-yin*100;
		boolean b=right;
		int jl=0;
		int yl=0;
		int tl=0;
		int left1=left;
		if(ja>=0){
			jl=Start.getWO((FontUtils.getStringWidth(String.valueOf(ja))));
			if(b){left1=left1-(jl+18);}
			}
		if(yin>=0){
			yl=Start.getWO((FontUtils.getStringWidth(String.valueOf(yin))));
			if(b){left1=left1-(yl+18);}
		}
		if(tong>=0){
			tl=Start.getWO(FontUtils.getStringWidth(String.valueOf(tong)));
			if(b){left1=left1-(tl+18);}
		}
			// Coins sit 3 pixels below the text. With isHiddenZero, a zero gold part, or zero gold
			// and zero silver parts, is skipped. Its width plus 18 is then added to start, and
			// start is subtracted from the x positions of the parts drawn after it.
			int y1=top+3;
			if(ja>=0){
				if(isHiddenZero&&ja<=0)start=jl+18;
				else{
					int x0=left1+jl;
					FontUtils.drawString(String.valueOf(ja),left1, top,Defaults.TOP_LEFT,-1,-1,gl);
					showFr(Defaults.moneyCoin,x0,y1,0,0,18,18,gl);
				}
			}
			if(yin>=0){
				if(isHiddenZero&&ja<=0&&yin<=0)start+=yl+18;
				else if(b){
					// In right-aligned mode, the silver part is placed from the right edge: left
					// minus the copper text, minus the copper coin, minus its own text and coin.
					int left2=left-tl-(tong>=0?18:0)-yl-18;
					FontUtils.drawString(String.valueOf(yin),left2-start, top,Defaults.TOP_LEFT,-1,-1,gl);
					showFr(Defaults.moneyCoin,left-tl-(tong>=0?18:0)-18-start,y1,18,0,18,18,gl);
				}else{
					int left2=left+jl+(ja>=0?18:0);
					FontUtils.drawString(String.valueOf(yin),left2-start, top,Defaults.TOP_LEFT,-1,-1,gl);
					showFr(Defaults.moneyCoin,(ja>=0?18:0)+(left+jl+yl)-start,y1,18,0,18,18,gl);
				}
			}
			if(tong>=0){
				if(b){
					int left2=left-tl-18;
					FontUtils.drawString(String.valueOf(tong), left2-start, top,Defaults.TOP_LEFT,-1,-1,gl);
					showFr(Defaults.moneyCoin,left-18-start,y1,18*2,0,18,18,gl);
				}else{
					// In left-aligned mode, the copper text starts after the gold text, the gold
					// coin, the silver text and the silver coin; each coin adds 18 only when its
					// part is non-negative.
					int left2=(ja>=0?18:0)+(left+jl)+yl+(yin>=0?18:0);
					FontUtils.drawString(String.valueOf(tong),left2-start, top,Defaults.TOP_LEFT,-1,-1,gl);
					showFr(Defaults.moneyCoin,(yin>=0?18:0)+((ja>=0?18:0)+(left+jl)+yl)+tl-start,y1,18*2,0,18,18,gl);
				}
			}
	}
	
	/*	画地图名称的底板
	 *	名字前面加一个色彩背景
	 * @param name 地图名称
	 * @param x
	 * @param y 顶部
	 * @param left 左右
	 * @param nameLeng 名称的长度
	 * @param gl
	 */
	 protected static GLClip roadImg;
	/**
	 * The first call only loads the road plate and draws nothing. With left=true, the plate starts
	 * 10 pixels left of x and the text 5 pixels left of x. Otherwise x is the right end, and both
	 * the plate and the text are moved left by nameLeng.
	 */
	public static void paintMapName(String name,int x,int y,boolean left,int nameLeng,GL10 gl){
		if(roadImg == null){
			roadImg = GUtils.createImage("dg/road_img.n");
		}else if(left){
			GUtils.drawBitmap(roadImg,x-10, y, Start.getXO(nameLeng+10), Defaults.sfh+8, gl);
			FontUtils.drawBoundString(name, x-5 , y+2,	-327762, gl);
		}else{
			GUtils.drawBitmap(roadImg, x-nameLeng-10, y, Start.getXO(nameLeng+10), Defaults.sfh+4, gl);
			FontUtils.drawBoundString(name, x-nameLeng-5 , y+2, -327762, gl);
		}
		
	}
	
	
	//标准白色数字
	public static void showNumberNormal(int x,int y,int num,GL10 gl){
		// Negative numbers are drawn as 0, so no minus sign ever reaches showNumberString.
		String numberString=Integer.toString(num<0?0:num);
		showNumberString(x, y, numberString, Defaults.norMalNumImag, gl);
	}
	
	 	/**
	 	 * Draws a string of decimal digits from a sprite strip of ten equal cells, where cell d
	 	 * holds digit d. Each character must be a digit, or Integer.parseInt throws. Example: for
	 	 * "305" with cells 12 wide, the digits are taken from source x 36, 0 and 60 and drawn at
	 	 * x, x+12 and x+24.
	 	 */
	 	public static void showNumberString(int x,int y,String numberString,GLImage numImg,GL10 gl){
	 		 int num=numberString.length();
	 		 int w=numImg.rWidth/10;
	 		 int h=numImg.rHeight;
	 		 int x1=x;
	 		int temp[]=new int[num]; 
	 		for(int i=0;i<num;i++){
	 			temp[i]=Integer.parseInt(numberString.substring(i,i+1));
	 			showFr(numImg,x1+i*w,y,temp[i]*w,0,w,h,gl);
	 		}
	 	}
	
	 //表情描述带=86=
	 public static void drawStringWithImage2(GL10 g,String str,int x,int y,GLImage img,String imgUrl){
		// Draws text with inline "=NN" codes. If the first '=' is not among the last two
		// characters, the string is scanned. Each '=' followed by a two-digit value from 0 to 105
		// draws the text since the previous code, then an icon, and the scan continues after the
		// code. Any other '=' stays in the text. If the first '=' is too close to the end, the
		// whole string is drawn plainly.
		int offy=4;
		if(str.indexOf("=")!=-1&&str.indexOf("=")!=str.length()-1&&str.indexOf("=")!=str.length()-2){
			 int x0=x;
			 int lastFaceIndex=0;
			 int i=0;
			 String tempStr2="";
			
			 for(;i<str.length();i++){
				 if(str.charAt(i)=='='){
					 if(i<str.length()-2){
						int index=i+1;
						int index2=i+3;
						 int faceNum=-1;
						 try{
							faceNum=Integer.parseInt(str.substring(index,index2));
						 }catch(NumberFormatException x22){
							 faceNum=-1;
						 }
						 if(faceNum>=0&&faceNum<106){
							 tempStr2=str.substring(lastFaceIndex, i)  ;
							 FontUtils.drawString(tempStr2, x0, y, Defaults.TOP_LEFT, -1, GUtils.getColor(), g);
							 x0 =x0 +Defaults.stringWidth(tempStr2);
							// Codes 0 to 93 pick a face from a sheet 16 cells wide, so "=37" is
							// row 2, column 5. Codes 94 to 105 pick a 12-pixel coin cell at
							// (code-94)*12, so "=95" reads source x 12. The pen then moves by the
							// width of "=00".
							if(faceNum<94){
								 int m=faceNum/16;
								 int n=faceNum%16;
								 UIUtils.showFr(Defaults.chatFaceImg[0].getGLImage(), x0, y+offy,n*Defaults.expression_sub_w, m*Defaults.expression_sub_h, Defaults.expression_sub_w, Defaults.expression_sub_h, g);
							 }else{
								 if(Defaults.moneyCoin==null)Defaults.createMoneyIcon(true);
								 showFr(Defaults.moneyCoin, x0, y+offy, (faceNum-94)*(12), 0, 12, 12, g);
							 }
						  x0+=Defaults.stringWidth("=00");
						  lastFaceIndex=i+3;
						 }
					 }
				 }
			 }
			 // Draws whatever text follows the last code, or the whole string when no code was
			 // valid.
			 if(lastFaceIndex<str.length()){
				   tempStr2= str.substring(lastFaceIndex,str.length());
				   FontUtils.drawString(tempStr2, x0, y, Defaults.TOP_LEFT, -1, GUtils.getColor(), g);
			  }
			  
			 return;
		 }
		 FontUtils.drawString(str, x, y, Defaults.TOP_LEFT, -1, GUtils.getColor(), g);
	 }
	
	 /**
	  * 绘制图片中的一个区域
	  */
	 public static final void showFr(GLImage img,int toLf,int toUp,int fromLf,int fromUp,int wid,int hi,GL10 gl){
			// Draws the region (fromLf, fromUp, wid, hi) of img with its top-left corner at (toLf,
			// toUp). Nothing is drawn when img is null or when the region runs past rWidth or
			// rHeight. A new GLClip is built on each call from the image's name.
			if(img == null )return;
			if(img.rWidth>=fromLf+wid&&img.rHeight>=fromUp+hi){
				GLClip gp=new GLClip(img.name);
				gp.initImage(fromLf, fromUp, wid, hi);
				gp.draw(gl, toLf, toUp);
			}
	}
	 
	/**
	 * Same digit drawing as showNumberString, but with fixed 36x36 cells from numBigImg: digit d
	 * is read at source x d*36 and drawn at x+i*36.
	 */
	public static final void showNumberBig(int x,int y,int num,GL10 gl){
		   String numberString=Integer.toString(num<0?0:num);
		   int num2=numberString.length();
		   int temp[]=new int[num2]; 
		   for(int i=0;i<num2;i++){
			   temp[i]=Integer.parseInt(numberString.substring(i,i+1));
			   showFr(Defaults.numBigImg,i*36+x,y,temp[i]*36,0,36,36,gl);
		   }
	 }
	 
	 /**
	  * 写字函数  多行写字
	  * @param y 开始绘图的y坐标
	  * @param Wid 限制宽度
	  * @param s  写字的字符串
	  * @param g 画笔
	  * @param color 颜色
	  */
	 public static void paintString(int y, int Wid, String s,GL10 g,int color) {
		 // Wraps s into lines no wider than Wid. Each line is centred at UI_FULL_LEFT_X+400, the
		 // middle of the 800-wide layout, and the lines are placed sfh apart starting at y.
		 String[] temp=FontUtils.splitStringOneScreen(s, Wid);
		 int k=y;
		 if(color==-1)color=-1;
	   for (byte i = 0, leng = (byte) temp.length; i < leng; i++) {
		   FontUtils.drawString(temp[i], UIConstants.UI_FULL_LEFT_X+400,  (Defaults.sfh*i)+k,Defaults.TOP_HCENTER , 0, color,1 ,g);
	   }

	}
	 
	 /**
	  * getJobIcon:(取得职业的头像)
	  * 
	  * @param job 
	  * @return
	  */
	 public static final GLClip getJobIcon(byte job){
		// Returns a 16x16 cell of the job icon strip, taken from column job, so job 3 reads source
		// x 48. A new GLClip is built on each call.
		GLClip gp=new GLClip("ui/jobicon.n");
		gp.initImage(job*16, 0, 16, 16);
		return gp;
	 }
	 
	//逐字竖排写字
		public static void paintString(String s, int x, int y, int Wid,int arc, int bColor,int fColor, GL10 picture) {
			
			// Draws one character per row, each sfh below the previous one. A null string draws
			// nothing.
			if (s != null) {
				char[] temps = s.toCharArray();
				for (byte i = 0, leng = (byte) temps.length; i < leng; i++) {
					
					FontUtils.drawString( String.valueOf(temps[i]), x, y+(Defaults.sfh*i),arc,bColor,fColor,picture);
				}
			}
		}
		//带关键颜色的字串，  以及自定义底图的。。   注：表情之类的。默认带“=”标记
	  public static final void paintStringWithKeyColorAndImage(GL10 picture,int x,int y,String ORIString,int ORIColor,String []keyString,int []keyColor){
		  // Draws text where keywords get their own colours and "=NN" codes become faces. It finds
		  // the earliest keyword (on a tie, the lower index wins) and the first '=' followed by
		  // two digits, and takes whichever comes first. It draws the text before that point in
		  // ORIColor, then the keyword or face, and recurses on the rest. Example: "got gold=05"
		  // with key "gold" draws "got ", draws "gold" in its colour, recurses on "=05", draws
		  // face 5 and stops on the empty remainder. Null or empty text draws nothing.
		  if(ORIString!=null&&!ORIString.equals("")){
		    int MinIndex=ORIString.length();
		    int MinColor=-2;  //无关键字
		    if(keyString!=null&&keyColor!=null){
		    for(int i=0;i<keyString.length;i++){
		      int index=ORIString.indexOf(keyString[i]); //第一个坐标
		      if(MinIndex>index&&index!=-1){
		         MinIndex=index;
		         MinColor=i;
		         }
		      }
		    // An '=' is treated as a face code only when two digit characters follow it. Otherwise
		    // index becomes -1 and the '=' stays part of the text.
		    int index=ORIString.indexOf("=");
		    if(index!=-1){
		      if(index>=ORIString.length()-2||!Character.isDigit(ORIString.charAt(index+1))||!Character.isDigit(ORIString.charAt(index+2))){
		        index=-1;
		        }
		      }
		    if(index!=-1&&MinIndex>index){
		      MinIndex=index;
		      MinColor=-1;
		    }
		    
		    String firstString=ORIString.substring(0, MinIndex);
		    FontUtils.drawString(String.valueOf(firstString), x , y,0 ,-1,ORIColor,picture);
		    // MinColor -2 means no keyword and no face was found. MinIndex is then still the full
		    // length, so the whole string was drawn as firstString and nothing more is needed.
		    if(MinColor!=-2){
		    	if(MinColor>=0){
		    		FontUtils.drawString(String.valueOf(keyString[MinColor]), Start.getXO(FontUtils.getStringWidth(firstString))+x, y,0,-1,keyColor[MinColor],picture);
		    		x=Start.getXO(FontUtils.getStringWidth(firstString))+x;
		    		ORIString=ORIString.substring(MinIndex+keyString[MinColor].length());
		    		x=Start.getXO(FontUtils.getStringWidth(keyString[MinColor]))+x;
		    		paintStringWithKeyColorAndImage(picture,x,y,ORIString,ORIColor, keyString,keyColor);
				}else{
					int num=Integer.parseInt(ORIString.substring(MinIndex+1,MinIndex+3));
					int m=num/16;
					int n=num%16;
					  UIUtils.showFr(Defaults.chatFaceImg[0].getGLImage(), Start.getXO(FontUtils.getStringWidth(firstString)) + x, y, n*Defaults.expression_sub_w, m*Defaults.expression_sub_h, Defaults.expression_sub_w, Defaults.expression_sub_h, picture);
					x=Start.getXO(FontUtils.getStringWidth(firstString))+x;
		    		ORIString=ORIString.substring(MinIndex+3);
		    		paintStringWithKeyColorAndImage(picture,x+Defaults.expression_sub_w,y,ORIString,ORIColor, keyString,keyColor);
				}
		    }
		    return;
		    }
			  // This point is reached only when keyString or keyColor is null. The text is then
			  // drawn through drawStringWithImage, which still handles face codes.
			  GUtils.setColor(ORIColor);
			  drawStringWithImage(picture, ORIString, x, y, null, null);
		  }
	  }
	  
	//显示功能菜单的图标介绍
	  public static void paintFunctionIntro(String msg,int x ,int y,int color,GL10 gl){
		  // Shows a tip box sized from the first wrapped line. If the box would pass the right
		  // edge, it is moved so it ends 5 pixels before the edge. If it would reach within 20
		  // pixels of the bottom, it is moved above y by its own height plus 20. A 3-pixel padding
		  // surrounds the text.
		  String temp[]=FontUtils.splitStringOneScreen(msg, Defaults.CANVAS_W-30);
		  int StringWidth=FontUtils.getStringWidth(temp[0])+2;
		  if(x+StringWidth>Defaults.CANVAS_W){
			  x=Defaults.CANVAS_W-5-StringWidth;
		  }
		  if(temp.length*Defaults.sfh+y+1>Defaults.CANVAS_H-20){
			  y=y-(temp.length*Defaults.sfh+1)-20;
		  }
		  final int gap=3;
		  paintFaceBoxNoTop(x-gap, y-gap, StringWidth+gap*2, Defaults.sfh*temp.length+gap*4, -988671470 , gl);
		  GUtils.setColor(color);
		  for(byte i=0;i<temp.length;i++){
			  FontUtils.drawString(temp[i], x+2, y+Defaults.sfh*i, Defaults.TOP_LEFT,-1, color, gl);
		  }
		  
	  }
	  
	/**
	 * Draws nothing when the content fits (h >= allHeight) or is empty. A negative scroll_y means
	 * scrolled down, and the 21-pixel thumb moves in proportion. Example: allHeight 600, h 200,
	 * scroll_y -100 gives 100*200/400 = 50, so the thumb is at y+52. The thumb is held at y+h-23
	 * at most, so it stays inside the track. The track and thumb images are loaded together on
	 * first use.
	 */
	public static void drawScrolBar(int allHeight, int oneScreenHeight,
			int scroll_y, int x, int y, int h,GL10 g) {
		if (allHeight<=0||(allHeight>0&&h>=allHeight)) {
			return;
		}
		if(Defaults.scroll_back==null){
			Defaults.scroll_back = GUtils.createImage("dg/select_back.n");
			Defaults.scroll_dot = GUtils.createImage("dg/select_dot.n");
		}
		int w=(int)Defaults.scroll_back.imageW;
		int y_offest=2;
		int dot_wh=21;
		 Defaults.scroll_back.draw(g, x, y,w,h);
		 
		 int blockY=y+y_offest;
		if (scroll_y < 0) {
			blockY=y+y_offest+Utils.abs(scroll_y)*h/(allHeight-h);
			if(blockY>y+h-dot_wh-y_offest){
				blockY=y+h-dot_wh-y_offest;
			}
		}
		 Defaults.scroll_dot.draw(g, x+2, blockY);
	}
	
	//小边框
	public final static void paintBoxSmall(int x,int y,int width,int height,int color,GL10 g){
		// The color argument only decides whether to fill: any value other than -1 fills with a
		// fixed colour. The outline is 1 pixel smaller than the box, so it stays inside width by
		// height.
		if(color!=-1){
		GUtils.setColor(-13948891);
		GUtils.fillRect(g, x, y, width, height);
		}
		
		GUtils.setColor(-15006960);
		GUtils.drawRect(g,x, y,width-1,height-1);
	}
	
	
	protected static GLClip alphaImg;
	protected static GLClip colorImg;
	
	//全屏半透明遮罩
	public static void drawFullScreenAlpha(GL10 gl){
		// On first use, builds a 4x4 bitmap where every pixel is 0x88000000, a translucent black,
		// registers it as a GLImage, and opens it as a clip under the same name. It is then
		// stretched over the whole canvas to dim everything drawn before it.
		if(alphaImg == null){
			int[] temp=new int[16];
			for(int c=0;c<temp.length;c++){
				temp[c]=0x88000000;
			}
			Bitmap bitmap=Bitmap.createBitmap(temp, 4, 4, Bitmap.Config.ARGB_8888);
			GLImage gli=new GLImage("fullScreenAlphaImg");
			gli.init(bitmap);
			alphaImg=new GLClip("fullScreenAlphaImg",true);
		}
		if(alphaImg != null ){
			alphaImg.setColors(GLDrawable.DEFAULT_COLOR);
			GLClipArea.finish();
			alphaImg.draw(gl, 0, 0, Defaults.CANVAS_W, Defaults.CANVAS_H);
		}
	}
	
	
/**
 * An id of -1 draws an empty 10x10 outline as a placeholder. Otherwise the low 4 bits of id give
 * the tile column and the next 4 bits the row, so id 0x23 is column 3, row 2.
 */
public static void drawBuffIcon(int x,int y,short id,GL10 g){

	if(id==-1){
		GUtils.setColor(-8755894);
		GUtils.drawRect(g, x, y, 10, 10);
	}else{
		int ix=id&0xf;
		int iy=(id>>4)&0xf;
		Defaults.bufIcon.drawGLTile(g, ix, iy, x, y, false, false);
	}
}
	

	// ************* 初始化界面   ************* 
	public static void addExit(GameUi n,int x,int y,int w,int h,byte viewID, int layer)
	{
		// Creates an exit control at the given rectangle and layer, sets echoEnd on it, and adds
		// it to the screen n.
		UI_EXIT b = new UI_EXIT(n);
		b.setItemProperty(x, y, w,h, viewID, layer, false, true);
		b.echoEnd = true;
		n.addNewView(b);
	}
	
	//添加标题：
	public static void addTitleBar(GameUi n,int x,int y,int w,int h,byte viewID,int layer,String title,int color)
	{
		// Creates a title bar with the given text and colour, and adds it to the screen n as a
		// view.
		UI_TitleBar t = new UI_TitleBar(n);
		t.setItemProperty(x, y, w, h, viewID, layer, false, false);
		t.setTitle(title,color);
		n.addNewView(t);
	}
	// ************* 结束——初始化界面   ************* 

	public static void paintLoading(GL10 g) {
		// Clips drawing to the full canvas and, at the end, restores the clip that was active
		// before, so callers keep their own clipping. The splash image and the three bar pieces
		// load together the first time the splash is null.
		int width=Defaults.CANVAS_W ;
		int height=Defaults.CANVAS_H;
		Rect prevClip = GLClipArea.getClipBounds();
		GLClipArea.begin(0, 0, width, height);
		try{
			if (loadingImage == null) {
				int index = 1;
				loadingImage = GUtils.createImage("loadimg/" + index+ ".n");
				loading_top=GUtils.createImage("dg/loading_top.n");
				loading_full=GUtils.createImage("dg/loading_full.n");
				loading_back=GUtils.createImage("dg/loading_back.n");
			}
		} catch(Exception e){
			e.printStackTrace();
			}
		GUtils.setColor(-15592942);
		GUtils.fillRect(g, 0, 0, width, height);
		loadingImage.draw(null, 0,0, Defaults.CANVAS_W,Defaults.CANVAS_H);
		
		paintLoadingDown(loading_leng_cur,Defaults.CANVAS_H-40,g);
		// The tick counts 1, 2, 3 and then wraps to 0, and the bar grows by 1 whenever the tick is
		// 3. So the bar grows once every four calls, and a 400-pixel bar fills after 1600 calls.
		loading_cur_tick++;
		if(loading_cur_tick>loading_TICK)loading_cur_tick=0;
		if(loading_leng_cur<loading_leng_max&&loading_cur_tick==loading_TICK)loading_leng_cur++;
		String name_all = "读取中...";
		// Percentage shown after the label. With the maximum at 400, the value runs from 0 to 100,
		// which fits in a byte. For example, 200 gives 50.
		byte name2 = (byte)(loading_leng_cur *100/loading_leng_max);
 		char name3 = 0x25;
 		name_all +=name2;
 		name_all += name3;
		FontUtils.drawString(name_all, UIConstants.UI_FULL_LEFT_X+400, height-75,17,0,-1,1 , g);
		GLClipArea.resumeRec(prevClip);
	}
	

	/**
	 * The bar is centred in the 800-wide layout: (800-400)/2 puts it 200 pixels in, and the fill
	 * starts 18 pixels further in. The full fill image is drawn, then a dark rectangle covers it
	 * from x0+leng to the end, leaving leng pixels visible. For example, leng 100 covers the last
	 * 300 pixels. If any piece is null, all three pieces are loaded again from the ld_ images.
	 */
	public static void paintLoadingDown(int leng,int y,GL10 gl){
		//画背后 LOADING_BACK
		int left = UIConstants.UI_FULL_LEFT_X + (800-loading_leng_max)/2;
		int sub_width = 18;
		int x0=left+sub_width;
		if(loading_back ==null || loading_full == null || loading_top== null){
			loading_top=GUtils.createImage("dg/ld_top.n");
			loading_full=GUtils.createImage("dg/ld_full.n");
			loading_back=GUtils.createImage("dg/ld_back.n");
		}
		GUtils.drawBitmap(loading_back, left, y,gl);
		//画前面 LOADING_FULL
		GUtils.drawBitmap(loading_full, x0, y+5, gl);
		GUtils.setColor(-16437191);
		GUtils.fillRect(gl, x0+leng, y+5,
				loading_leng_max-leng,
				8);
		//画顶版 LOADING_TOP		
		GUtils.drawBitmap(loading_top, left, y-3, gl);
	}

	/**
	 * While showMsg is set, each call shows curStr in a band centred on the screen and counts
	 * showMsgTick down. When the count reaches 0, the message is hidden and the count is reset to
	 * 20 for the next message.
	 */
	public static void PaintMsg(GL10 g,String curStr) {
		if(Defaults.showMsg){
			Defaults.showMsgTick--;
			if(Defaults.showMsgTick==0){
				Defaults.showMsgTick=20;
				Defaults.showMsg=false;
			}
			int y=(Defaults.CANVAS_H- Defaults.sfh-6)>>1;
			GUtils.drawAlphaImage(0x00, 0x00, y+3, Defaults.CANVAS_W, Defaults.sfh+6,g);
			FontUtils.drawString(curStr, Defaults.CANVAS_W/2,y+3,Defaults.TOP_HCENTER , -1, -1, g);
		}
	}



	/**
	 * The width and height passed in are ignored: the box is sized from the text (width plus 14,
	 * height sfh+8) and raised 5 pixels. The text is inset 7 pixels from the left and 4 from the
	 * top.
	 */
	public final static void paintCommand(String str,int x,int y,int width,int height,boolean runing,GL10 g){

		//底板
			y-=5;
			width=FontUtils.getStringWidth(str)+14;
		   height=Defaults.sfh+8;
			paintCommandBack(x, y, width, height, g);
			FontUtils.drawString(str, x+7, y+4,Defaults.TOP_LEFT ,-13630202 , -12032, g);
	}
	
	 
	   /**
	    * 画对话框标题和底部命令栏
	    * @param menuName 标题
	    * @param g
	    */
	   public static void paintDialog(String menuName,GL10 g) {
		 
		   // Draws the dialog body under the title strip and the title centred at the top, then
		   // the bottom bar with fixed confirm and back labels.
		   paintFaceBox(0, dialogTopLableHight, Defaults.CANVAS_W, dialogBodyHight, -15592942, g);
			FontUtils.drawString(menuName, Defaults.CANVAS_W/2,5, Defaults.TOP_HCENTER, -1, -14592, g);
			
			paintCommand("确定", "返回", g);
		}
	   
	   /**
	    * Fills the bottom bar and draws its centre graphic. A non-null left label gets a button at
	    * the bottom-left corner, and a non-null right label gets one at the bottom-right. The
	    * right text is anchored by its right edge at CANVAS_W-7.
	    */
	   public static void paintCommand(String left,String right,GL10 g){
		   GUtils.setColor(-13553623);
		   GUtils.fillRect(g, 0, commandRectTop, Defaults.CANVAS_W, commandRectHight);
			Defaults.t4game.draw(g, UIConstants.UI_HALF_LEFT_X, commandRectTop+7);
			
			if(left!=null){
				paintCommandBack(0,Defaults.CANVAS_H- Defaults.sfh-4,Defaults.stringWidth(left)+14,Defaults.sfh+4,g);
				FontUtils.drawString(left,7, Defaults.CANVAS_H- Defaults.sfh-2,Defaults.TOP_LEFT,-13630202 , -12032, g);
			}
			if(right!=null){
				paintCommandBack(Defaults.CANVAS_W-14-Defaults.stringWidth(right),Defaults.CANVAS_H- Defaults.sfh-4,Defaults.stringWidth(right)+14,Defaults.sfh+4,g);
	            FontUtils.drawString(right,Defaults.CANVAS_W-7,Defaults.CANVAS_H- Defaults.sfh-2,Defaults.RIGHT_TOP,-13630202 , -12032, g);
			}
	   }
	   /**
	    * Draws a filled, outlined square _wh pixels wide, 1 pixel in from (x, y).
	    */
	   public static void paintIconBlock(int x,int y,GL10 g){
		   GUtils.setColor(-15592942);
		   GUtils.fillRect(g, x+1, y+1, _wh,_wh);
		   GUtils.setColor(-8755894);
		   GUtils.drawRect(g, x+1, y+1, _wh,_wh);
		   
	   }
	   public static void paintIconBlockNoOpen(int x,int y,GL10 g){
		   GUtils.setColor(-13289676);
		   GUtils.fillRect(g, x+1, y+1, _wh,_wh);
		   GUtils.setColor(-6447466);
		   GUtils.drawRect(g, x+1, y+1, _wh,_wh);
		   
	   }
		/**
		 * Fills the box with opaque black, then picks the outline colour: color -2 and
		 * non-negative colours each set their own colour. Any other negative value leaves the
		 * colour that was set last.
		 */
		public final static void paintFaceBoxSmall(int x,int y,int width,int height,int color,GL10 g){
			
			GUtils.fillRect(g, x, y, width, height,0xff000000);
			
			if(color<0){
				if(color==-2){
					GUtils.setColor(-15726218);
				}
			}else{
				GUtils.setColor(-13884142);
			}
			
			GUtils.drawRect(g, x, y, width, height);
		}
	
		public final static void paintFaceBox(int x,int y,int width,int height,int color,GL10 g){
		}

	/**
	 * 显示聊天文字
	 * @param g
	 * @param content 显示的文字
	 * @param x
	 * @param y
	 * @param logtick
	 * @param start
	 * @param endL
	 */
	public static void drawCntnt(GL10 g,String []content,int x,int y,int logtick,int start,int endL){
		// Draws lines start to endL-1 of content, each UI_CHAT.distance below the previous one, so
		// endL must not exceed content.length.
		for(int m=start;m<endL;m++){
			UIUtils.drawStringWithImage(g, content[m], x, y+( m-start)*UI_CHAT.distance, (GLClip)null, (String)null);
		}
	}
	public static void drawCntnt(GL10 g,String []content,int x,int y,int logtick,int start,int endL,GLClip image,String imgUrl){
		for(int m=start;m<endL;m++){
			UIUtils.drawStringWithImage(g, content[m], x, y+( m-start)*UI_CHAT.distance,  image, imgUrl);
		}
	}
	
	/*
	 *放图片前的文字
	 *参数说明：
	 *x,y 起始坐标
	 *image 要放的图片
	 *imgUrl区域的字串的描述		 
	 */
	public static void drawStringWithImage(GL10 g,String str,int x,int y,GLClip image,String imgUrl){
		 // If image and imgUrl are both given and imgUrl appears in str, the image's x position is
		 // worked out from the width of the text before it. This happens before
		 // FontUtils.refreashChatString rewrites the string. The image is drawn last, at 50x50 and
		 // 4 pixels up, so it covers the text. Face codes follow the same rules as
		 // drawStringWithImage2, except that faces are placed 5 pixels right and the pen moves by
		 // the width of the code actually read.
		 boolean showImage=false;
		 int []coordinate=null;//存储下image的绘画坐标
		 int index=-1;
		 if(image!=null&&imgUrl!=null){
			  index=str.indexOf(imgUrl);
			 if(index>=0){
				 coordinate =new int[]{Start.getXO(Defaults.stringWidth(str.substring(0,index)))+x,y};
				 showImage=true;
			 }
			 str=FontUtils.refreashChatString(str, imgUrl);
		 }
		 if(str.indexOf("=")!=-1&&str.indexOf("=")!=str.length()-1&&str.indexOf("=")!=str.length()-2){
			 int x0=x;
			 int y0=y;
			 int lastFaceIndex=0;
			 int i=0;
			 String tempStr2="";
			 String tempFaceStr="";
			
			 for(;i<str.length();i++){
				 if(str.charAt(i)=='='){
					 if(i<str.length()-2){
						int faceStart=i+1;
						int faceEnd=i+3;
						 int faceNum=-1;
						 try{
							 tempFaceStr=str.substring(faceStart,faceEnd);
							faceNum=Integer.parseInt(tempFaceStr);
							 tempFaceStr="="+tempFaceStr;
						 }catch(NumberFormatException x22){
							 faceNum=-1;
						 }
						 if(faceNum>=0&&faceNum<106){
							 tempStr2=str.substring(lastFaceIndex, i)  ;
							 FontUtils.drawBoundString(tempStr2,x0, y0, GUtils.getColor(), g);
							 x0 +=Start.getXO(Defaults.stringWidth(tempStr2));
							if(faceNum<94){
								 int m=faceNum/16;
								 int n=faceNum%16;
								  UIUtils.showFr(Defaults.chatFaceImg[0].getGLImage(), x0+5, y0+1,Defaults.expression_sub_w*n,Defaults.expression_sub_h*m,Defaults.expression_sub_w,Defaults.expression_sub_h, g);
							 }else{
								  if(Defaults.moneyCoin==null)Defaults.createMoneyIcon(true);
								  showFr(Defaults.moneyCoin, x0+5, y0+3, (faceNum-94)*(12), 0, 12, 12, g);
							 }
						  x0+=Start.getXO(Defaults.stringWidth(tempFaceStr));
						  lastFaceIndex=i+3;
						 }
					 }
				 }
			 }
			 if(lastFaceIndex<str.length()){
				   tempStr2= str.substring(lastFaceIndex,str.length());
				   FontUtils.drawBoundString(tempStr2,x0, y0, GUtils.getColor(), g);
			  }
		 }else{
			 FontUtils.drawBoundString(str,x, y, GUtils.getColor(), g);
		 }

		 // showImage is set only where index >= 0 and coordinate is assigned, so this check
		 // reduces to showImage being true.
		 if(showImage&&index>=0&&coordinate!=null) {
			 image.draw(g,coordinate[0],coordinate[1]-4, 50, 50);
		 }
	}
	
	/**
	 * 任务编辑框
	 * @param left_x 左上角X
	 * @param left_y 左上角Y
	 * @param width
	 * @param height
	 * @param g
	 */
	public final static void paintMissonBox(int left_x,int left_y,int width,int height,GL10 g){
		
		// Draws a nine-slice frame from a 10x10 source: 4x4 corners at source offsets 0 and 6, and
		// a 2-pixel band at offset 4 that is tiled for the edges and the inside. If
		// Defaults.MissionBox is null, the image is fetched from GLImageManager on every call and
		// is not stored back.
		GLImage img = Defaults.MissionBox;
		if(img == null){
			img = GLImageManager.getImage("ui/box.n");
		}
	int img_wid = 4;
	int img_hei = 4;
	int x0 = left_x;
	int y0 = left_y;
	//中间
	for(int i=0; i<((width-(img_wid<<1))>>1)+1; i++){
		for(int j=0; j<((height-(img_hei<<1))>>1)+1; j++){
			GUtils.drawImageRegion(g, img, img_wid, img_hei, 2, 2, 
					0, (i<<1)+(x0+img_wid), (j<<1)+(y0+img_hei), Defaults.TOP_LEFT);
			//左
			GUtils.drawImageRegion(g, img, 0, img_hei, img_wid, 2, 
					0, x0, y0+img_hei+(j<<1), Defaults.TOP_LEFT);
			//右
			GUtils.drawImageRegion(g, img, 6, img_hei, img_wid, 2, 
					0, x0+width-img_wid, y0+img_hei+(j<<1), Defaults.TOP_LEFT);
		}
		//上
		GUtils.drawImageRegion(g, img, img_wid, 0, 2, img_hei, 
				0, x0+img_wid+(i<<1), y0, Defaults.TOP_LEFT);
		//下
		GUtils.drawImageRegion(g, img, img_wid, 6, 2, img_hei, 
				0, x0+img_wid+(i<<1), y0+height-img_hei, Defaults.TOP_LEFT);
	}
	//四角
	//左上
	GUtils.drawImageRegion(g, img, 0, 0, img_wid, img_hei, 
			0, x0, y0, Defaults.TOP_LEFT);
	//右上
	GUtils.drawImageRegion(g, img, 6, 0, img_wid, img_hei, 
			0, x0-img_wid+width, y0, Defaults.TOP_LEFT);
	//左下
	GUtils.drawImageRegion(g, img, 0, 6, img_wid, img_hei, 
			0, x0, y0+height-img_hei, Defaults.TOP_LEFT);
	//右下
	GUtils.drawImageRegion(g, img, 6, 6, img_wid, img_hei, 
			0, x0-img_wid+width, y0+height-img_hei, Defaults.TOP_LEFT);
	}
	
	/**
	 * 显示大保函
	 * @param left_x
	 * @param left_y
	 * @param id
	 * @param g
	 */
	public final static void paintMissonFont(int left_x,int left_y,byte id,GL10 g){
		
		// Splits the image into four equal columns. id 0 draws the first quarter followed straight
		// away by the last half. id 2 draws the last three quarters. Any other id draws nothing.
		GLImage img = Defaults.MissionFont;
		if(img == null){
			img = GLImageManager.getImage("ui/MissionFont.n");
		}
	
	int img_hei = img.rHeight;
	int x0 = left_x;
	int y0 = left_y;
	if(id==0){
	GUtils.drawImageRegion(g, img, 0, 0, img.rWidth>>2, img_hei,0, x0, y0, Defaults.TOP_LEFT);
	GUtils.drawImageRegion(g, img,img.rWidth>>1,0, img.rWidth>>1, img_hei,0, x0+(img.rWidth>>2), y0, Defaults.TOP_LEFT);
	}else
	if(id==2){
	GUtils.drawImageRegion(g, img, img.rWidth>>2, 0, (img.rWidth>>2)*3, img_hei,0, x0, y0, Defaults.TOP_LEFT);
	
	}
	}
	/**
	 * 纯色填充底板
	 * @param left_x
	 * @param left_y
	 * @param width
	 * @param height
	 * @param color 填充颜色
	 * @param g
	 */
	public final static void paintFaceBoxNoTop(int left_x,int left_y,int width,int height,int color,GL10 g){
		
		GUtils.setColor(color);
		GUtils.fillRect(g, left_x, left_y, width, height);
		
	}
	
	
	/**
	 * 画个tip提示框，大边框
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param color  对话框背景颜色
	 * @param g
	 */
	public static void paintAlertBox(int x, int y, int width, int height,int color, GL10 g) {
		// The color argument selects the fill: -1 means none, -2 and -3 draw an inner outline, and
		// -4, -5 and any other value draw translucent fills, 0x88000000 for -5 and 0xd0000000
		// otherwise. Four nested outlines are then drawn, each inset further, to form the frame.
		if(color!=-1){
			if(color==-2){
				GUtils.setColor(-14277855);
				GUtils.drawRect(g,x+3, y+3, width-6,height-6);
			}else if(color==-3){
				GUtils.setColor(-15726218);
				GUtils.drawRect(g,x+3, y+3, width-6,height-6);
			}else if(color==-4){
				GUtils.drawAlphaImage(-804255370, x+3, y+3, width-6,height-6,g);
			}else if(color==-5){
				GUtils.drawAlphaImage(0x88000000, x+3, y+3, width-6,height-6,g);
			} else {
				GUtils.drawAlphaImage(0xd0000000, x+3, y+3, width-6,height-6,g);
			}
		}
		GUtils.setColor(0xff000000);
		GUtils.drawRect(g,x+1, y+2, width-3, height-5);
		GUtils.setColor(-8755894);
		GUtils.drawRect(g,x+2, y+3, width-5, height-7);
		GUtils.setColor(0xff000000);
		GUtils.drawRect(g,x+3, y+4, width-7, height-9);
		GUtils.setColor(-14672613);
		GUtils.drawRect(g,x+5, y+6, width-11, height-13);
	}
	
	public static void paintAlertBoxImage(int x,int y,int width,int height,Paint g){
	Utils.paintFourCorner(g, x, y, 3, 3, width, height,0x00ffff00);
	}

	 /**
	  * commandType 0 shows only confirm, 1 only back, 3 both and 2 no button. Any other value
	  * draws nothing at all.
	  */
	 public static void paintAlert(GL10 g, String menuName,byte commandType){
		 if(commandType==1){
			 paintAlert( g, menuName,null,"返回");
		 }else if(commandType==0){
			 paintAlert( g, menuName,"确定",null);
		 }else if(commandType==3){
			 paintAlert( g, menuName,"确定","返回");
		 }else if(commandType==2){
			 paintAlert( g, menuName,null,null);
		 }
		 
	 }

	 
	 /**
	  * @param g
	  * @param menuName
	  * @param leftStr
	  * @param rightStr
	  */
	 public static void paintAlert(GL10 g, String menuName,String leftStr,String rightStr){
		 // Draws a 400-wide box starting 200 pixels into the layout. Its height is
		 // lines*(strH+2)+46+2*strH, and it is centred vertically. Both buttons share one width:
		 // the wider label plus 2*strH. Each button rectangle is stored in PointerUtil's static
		 // fields to match what was drawn.
		 int left=15;
			int x=UIConstants.UI_FULL_LEFT_X + 200;
			int allWidth=400;
			int strH=FontUtils.getStringHeight("哈");
			int btnWidth;
			if(FontUtils.getStringWidth(leftStr)>FontUtils.getStringWidth(rightStr)){
				btnWidth=FontUtils.getStringWidth(leftStr)+2*strH;
			}else{
				btnWidth=FontUtils.getStringWidth(rightStr)+2*strH;
			}
			String temp[]=FontUtils.splitStringOneScreen(menuName, allWidth-30);
			int hight=temp.length*(strH+2)+46+strH*2;
			int y = (Defaults.CANVAS_H -hight)>>1;
			paintAlertBox(x, y, allWidth, hight, -4, g);
			
			GUtils.setColor(-48831);
			for(int i=0;i<temp.length;i++){
				FontUtils.drawString(temp[i], x+(allWidth-FontUtils.getStringWidth(temp[i]))/2,(strH+2)*i+(y+25), Defaults.TOP_LEFT, -1, -48831, g);
			
			}
			
			if(leftStr!=null&&rightStr!=null){
				paintCommandBack(x+left, y+hight-40, btnWidth, Defaults.sfh+10, g);
				FontUtils.drawString(leftStr, x+left+(btnWidth>>1)-(FontUtils.getStringWidth(leftStr)>>1), y+hight-40+4,Defaults.TOP_LEFT,-13630202 , -12032, g);
				
				paintCommandBack(x+allWidth-(left+btnWidth), y+hight-40, btnWidth, Defaults.sfh+10, g);
				FontUtils.drawString(rightStr, x+allWidth-((btnWidth>>1)+left)-(FontUtils.getStringWidth(rightStr)>>1), y+hight-40+4,Defaults.TOP_LEFT,-13630202 , -12032, g);
				PointerUtil.s_iAlertButtonLeftX = x+left;
				PointerUtil.s_iAlertButtonRightX = x+allWidth-left-btnWidth;
				PointerUtil.s_iAlertButtonY = y+hight-40;
				PointerUtil.s_iAlertButtonWidth = btnWidth;
				PointerUtil.s_iAlertButtonHeight = Defaults.sfh+10;
				
			}else if(leftStr!=null||rightStr!=null){
				paintCommandBack((Defaults.CANVAS_W-btnWidth)>>1, y+hight-40, btnWidth, Defaults.sfh+10, g);
				FontUtils.drawString(rightStr==null?leftStr:rightStr,Defaults.CANVAS_W/2, y+hight-40+4,Defaults.TOP_HCENTER,-13630202 , -12032, g);
				if(leftStr!=null){
					PointerUtil.s_iAlertButtonLeftX = ((Defaults.CANVAS_W-btnWidth)>>1)-10;
					PointerUtil.s_iAlertButtonY = y+hight-30;
					PointerUtil.s_iAlertButtonWidth = btnWidth+20;
					PointerUtil.s_iAlertButtonHeight = Defaults.sfh+20;
				}else if(rightStr!=null){
					PointerUtil.s_iAlertButtonRightX = ((Defaults.CANVAS_W-btnWidth)>>1)-10;
					PointerUtil.s_iAlertButtonY = y+hight-30;
					PointerUtil.s_iAlertButtonWidth = btnWidth+20;
					PointerUtil.s_iAlertButtonHeight = Defaults.sfh+20;
				}
			}
	 }
	 
	 /**
	  * Splits menuName on newlines. If there is one colour per line, each line gets its own
	  * colour; otherwise every line uses color[0], so the array needs at least one entry. Buttons
	  * are placed 30 pixels above the box's bottom edge.
	  */
	 public static void paintAlertColorSplit(GL10 g, String menuName,int []color,String leftStr,String rightStr){
		 String[] temp = FontUtils.split(menuName, "\n");
		 int hight=46+temp.length*Defaults.sfh;
		 int y = (Defaults.CANVAS_H-hight)>>1;
		 paintAlertBox(10, y, Defaults.CANVAS_W-20, hight, 0x000000, g);
		 for (int i = 0; i < temp.length; i++) {
				if(temp.length==color.length){
					FontUtils.drawString(temp[i], UIConstants.UI_HALF_LEFT_X, y+10+Defaults.sfh*i, Defaults.TOP_HCENTER,-1, color[i], g);
				}else{
					FontUtils.drawString(temp[i], UIConstants.UI_HALF_LEFT_X, y+10+Defaults.sfh*i, Defaults.TOP_HCENTER,-1, color[0], g);
				}
		 }
		 paintAlertCommand(g, y+hight-30, leftStr, rightStr);
	 }
	 
	 /**
	  * Draws buttons at fixed positions: the left one 360 wide at x 20, and the right one at
	  * UI_HALF_LEFT_X+20. The rectangles are stored in PointerUtil. The right button only sets its
	  * X and Y, and reuses the width and height written by the left one.
	  */
	 public static void paintAlertCommand(GL10 g,int y,String leftStr,String rightStr){
		 if(leftStr!=null){
			 PointerUtil.s_iAlertButtonLeftX = 20;
			 PointerUtil.s_iAlertButtonY = y;
			 PointerUtil.s_iAlertButtonWidth = 360;
			 PointerUtil.s_iAlertButtonHeight = Defaults.sfh+8;
			paintCommandBack(20, y, 360, Defaults.sfh+8, g);
				FontUtils.drawString(leftStr, UIConstants.UI_HALF_LEFT_X/2,y+4,Defaults.TOP_HCENTER ,-13630202 , -12032, g);
		 }
		 
		 if(rightStr!=null){
			 PointerUtil.s_iAlertButtonY = y;
			 PointerUtil.s_iAlertButtonRightX = UIConstants.UI_HALF_LEFT_X + 20;
			 paintCommandBack(UIConstants.UI_HALF_LEFT_X + 20, y, 360, Defaults.sfh+8, g);	
			 FontUtils.drawString(rightStr, UIConstants.UI_HALF_LEFT_X+200,y+4,Defaults.TOP_HCENTER ,-13630202 , -12032, g);
		 }

	 }
	 
	 /**
	  * 自绘加载图片
	  * @param g
	  * @param tick 帧tick
	  */
	 public static void paintReading(GL10  g,int tick){
		 // The tick argument is not used; drawing is handed to GUtils.drawLoading.
		 GUtils.drawLoading(g);
	 }

	/**
	 * Types 0 to 2 use 24-pixel digit cells and type 3 uses 36-pixel cells; other types draw
	 * nothing. A sign sprite is drawn one cell left of x: cell 11 (source 264 or 396) when isMy is
	 * true, otherwise cell 10 (240 or 360). When s is 3 the digits come from numSmallImg or
	 * numBigImg; any other s takes the sign and digits from attImage.
	 */
	public static void showNumber(int x,int y,int num0,boolean isMy,byte type,int s,GL10 g){
		   String numberString=Integer.toString(num0<0?0:num0); 
		   int num=numberString.length();
		   int temp[]=new int[num]; 
		   if(type<3){
			   if(isMy){
				 showFr(Defaults.numSmallImg[type],x-24,y,264,0,24,24,g);
			   }else{
				   if(s==3)showFr(Defaults.numSmallImg[type],x-24,y, 240,0,24,24,g);
				   else showFr(Defaults.attImage[0].getGLImage(),x-24,y, 240,0,24,24,g);
			   }
			 for(int i=0;i<num;i++){
					temp[i]=Integer.parseInt(numberString.substring(i,i+1));
					if(s==3)showFr(Defaults.numSmallImg[type],x+i*24,y,temp[i]*24,0,24,24,g);
					else showFr(Defaults.attImage[0].getGLImage(),x+i*24,y, temp[i]*24,0,24,24,g);
			}
		}else if(type==3){
			if(isMy){
				showFr(Defaults.numBigImg,x-36,y, 396,0,36,36,g);
			}else{
				if(s==3)showFr(Defaults.numBigImg,x-36,y, 360,0,36,36,g);
				else showFr(Defaults.attImage[1].getGLImage(),x-36,y, 360,0,36,36,g);
			}
				for(int i=0;i<num;i++){
				temp[i]=Integer.parseInt(numberString.substring(i,i+1));
				if(s==3)showFr(Defaults.numBigImg,x+i*36,y,temp[i]*36,0,36,36,g);
				else showFr(Defaults.attImage[1].getGLImage(),x+i*36,y, temp[i]*36,0,36,36,g);	
			}
		}
	}
	//显示金钱
	public static void paintOtherMoney(int money,int x,int y,byte type,GL10 g){
		// Splits money into jin = money/100 and yin = the remainder, so 1234 gives 12 and 34. type
		// -2 moves the coin sprites to source x 54 and -3 to 90; any other type uses 0. The gold
		// part is drawn only when it is positive, and the silver part is placed after it.
		if(Defaults.moneyCoin==null)Defaults.createMoneyIcon(true);
		int jin=money/100;
		int yin=money-jin*100;
		int start=18;
		if(type==-2){start*=3;}
		else if(type==-3){start*=5;}
		else start=0;

		int jl=0;
		int yl=0;
		int left1=x;
		if(jin>0){jl=Start.getWO((FontUtils.getStringWidth(String.valueOf(jin))));}
		if(yin>=0){yl=Start.getWO((FontUtils.getStringWidth(String.valueOf(yin))));}
		
		if(jin>0){
			int y1=y+3;
			FontUtils.drawString(String.valueOf(jin),left1, y, Defaults.TOP_LEFT, -1, -1, g);
			left1+=jl;
			showFr(Defaults.moneyCoin, left1, y1, start, 0, 18, 18, g);
		}
		if(yin>=0){
			int y1=y+3;
			left1=x+jl+(jin>0?18:0);
			FontUtils.drawString(String.valueOf(yin),left1, y, Defaults.TOP_LEFT, -1, -1, g);
			left1+=yl;	
			showFr(Defaults.moneyCoin, left1, y1, start+18, 0, 18, 18, g);
		}
		
	}
	
	
	/**
	 * Same tile lookup as drawBuffIcon, but an id of -1, or no loaded buff sheet, draws nothing.
	 */
	public static void drawBuff(int buffX,int buffY,int iconId,GL10 g){
		if(iconId!=-1){
			int x=iconId&0xf;
			int y=(iconId>>4)&0xf;
			if(Defaults.bufIcon!=null){
				Defaults.bufIcon.drawGLTile(g, x, y, buffX, buffY,false,false);
			}
		}
	}

	/**
	 * The button background is built once, at the width and height of the first call, and kept in
	 * img1. Later calls draw that cached image at (x, y) and never use their own width and height.
	 */
	public static void paintCommandBack(int x,int y,int width,int height,GL10 g){
		if(img1==null){
			img1=GUtils.getBigImg(GUtils.createImage("dg/buttom3_01.n"),width,height);
		}
		img1.draw(g, x, y);
	}
	private static GLClip img1;
	/**
	 * A tip that is empty after trimming adds no alert. Otherwise a GameErrorAlert is built with
	 * the view, alert type and button type, and is added to viewsuper.
	 */
	public static void addErrorAlert(AbstractView viewsuper, byte view, byte alert_type,byte btn_type,String tip){
		if(tip.trim().equals("")){
			return;
		}
		GameErrorAlert ca=new GameErrorAlert(viewsuper);
		ca.newAlert(view,alert_type,btn_type, tip);
		viewsuper.addNewView(ca);
	}
	/**
	 * 用浏览器打开网页
	 * @param urlstring
	 */
	public static void OpenIE(String urlstring){
			Uri url = Uri.parse(urlstring);
			Intent intent = new Intent("android.intent.action.VIEW", url);
			// The browser activity is named explicitly, so the intent resolves only where that
			// component is installed.
			intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
			// If no activity matches, the exception is printed and the call returns without
			// opening anything.
			try {
				Start.getCurActivity().startActivityForResult(intent, 0);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Moves the menu focus: type -1 moves up and wraps from 0 to the last entry, and -2 moves down
	 * and wraps from the last entry to 0. Any other type returns the focus unchanged. Example: 5
	 * entries, focus 0, type -1 gives 4.
	 */
	public static byte pressedFunctionMenu(byte fouce,byte menuCount,int type){
		if(type==-1){
			if(fouce>0){
				fouce--;
			}else{
				fouce = (byte)(menuCount-1);
			}
		}else if(type==-2){
			if(fouce<menuCount-1){
				fouce++;
			}else{
				fouce=0;
			}
		}
		return fouce;
	}
}
