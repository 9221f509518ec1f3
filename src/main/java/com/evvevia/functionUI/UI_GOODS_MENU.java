/*
 * Pops up a context menu for a selected item and turns the picked entry into requests on GameWorld
 * and state changes on GameScreen. setSelfProperty records where the menu came from (menuType, a
 * FROM_TYPE value), the item category (goodType), the slot and the goods array, and picks the
 * menu's ID list through getMenuId. Each update moves the buttons one frame along a six-frame
 * fan-out path taken from movePos. draw first runs chakan, which sends the detail request for the
 * item and marks the menu closed, so the next update calls closeSelf. doEvent handles a picked ID
 * and then passes the event to the ICommonGoodsMenu callback unless a case returns early; discard
 * and gem-replacement confirmations come back through alertConfirmed. menuType and goodType are
 * static, so all instances share the last values set.
 */
package com.evvevia.functionUI;

import com.evvevia.game.FaBao;
import com.evvevia.game.GameScreen;
import com.evvevia.game.GameWorld;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.ui.GameUi;
import com.evvevia.ui.UI_Button;
import com.evvevia.view.AbstractView;
import com.evvevia.zhushen.UIUtils;

import javax.microedition.khronos.opengles.GL10;

public class UI_GOODS_MENU extends GameUi{
	
	private GameScreen gameScreen;
	private GameWorld gameWorld;
	
	/**
	 * Menu item IDs; each one minus 3 indexes its label in GOOD_MENU, so ADD (28) shows
	 * GOOD_MENU[25], 加.
	 */
	public final static int ADD=28;//加
	public final static int MINUS=27;//减
	public final static int QIANGQIE=25;//镶嵌
	public final static int QIANGHUA=9;//强化
	public final static int DIUQI=7;//扔弃
	public final static int XIEXIA = 5; //卸下
	public final static int ZHUANGBEI = 6;
	public final static int CHAKAN = 3;
	public final static int BUY=8;//购买
	public final static int BUYNUM=29;//购买数量
	/**
	 * Equal to CHAKAN (3), so every ID list that starts with ID_START opens with the 查看 entry.
	 */
	private final static byte ID_START=3;
	public final static int BAOSHIFANGRU = 30;
	public final static int SHIYONG = 4;//使用
	public final static int  SHENGJI = 19;
	public final static int DAZAO=10;//打造
	public final static int DAKONG=36;//打孔
	
	/**
	 * These negative values lie below the 3 to 37 range that getMenu turns into labels, and none
	 * of the ID lists here contain them.
	 */
	public final static int SHANCHU=-3;
	public final static int QUXIAODUOXUAN= -2;// 取消多选
	public final static int NO_MENU=	-1;
	
	public final static int FANGRU=11;//放入
	
	public final static int QUCHU=12;//取出
	public final static int FABAO_FU_RANGRU=14;//放入辅法宝菜单id
	public final static int FABAO_DI_RANGRU=16;//放入低档法宝菜单id
	public final static int FABAO_GAO_FANGRU=15;//放入高档法宝菜单id
	public final static int FABAO_ZHU_FANGRU=13;//放入主法宝菜单id
	
	public final static int FABAO_SKILL_DEL=17;//删除技能菜单id
	
	//------------------------------拆分
	public final static int CHAIFEN=20;
	public final static int RONGHE=26; //融合
	
	public final static int FABAO_SKILL_STUDY=18;//学习技能
	
	public final static int BAOSHI_FANGRU_1=21;//放入1
	public final static int BAOSHI_FANGRU_2=22;//放入2
	public final static int BAOSHI_FANGRU_3=23;//放入3
	public final static int BAOSHI_FANGRU_4=24;//放入4
	
	public final static int CHAIJIE = 37; //拆解
	
	public final static int JINGJIA = 33;//竞价
	
	public final static int YIKOUJIA = 34;//一口价
	
	public final static int CHEXIAO = 35;//撤消
	
	public final static int SALE = 32;//卖出
	
	public final static int TUNCHI = 31;//吞噬
	
	/**
	 * Holds 0 through 46 at matching positions, so FROM_TYPE[k] equals k and a test like menType
	 * == FROM_TYPE[13] is the same as menType == 13.
	 */
	public final static int[] FROM_TYPE = new int[]{
		0,1,2,3,4,5,6,7,8,9,
		10,11,12,13,14,15,16,17,18,19,
		20,21,22,23,24,25,26,27,28,29,
		30,31,32,33,34,35,36,37,38,39,
		40,41,42,43,44,45,46
	};
	public final static int MAX_MENU_ITEMS=40;

	/**
	 * 包囊空间内的装备按出来的菜单栏 选项。
	 */
	public static int[] ID_FROM_SELF_PACK_EQUIP = new int[]{ID_START,ZHUANGBEI,DIUQI};
	/**
	 * 包囊空间内的药按出来的菜单栏 选项。
	 */
	private final static int[] ID_FROM_SELF_PACK_DRUG = new int[]{ID_START,SHIYONG,DIUQI,CHAIFEN};
	/**
	 * 包囊空间内的杂物按出来的菜单栏 选项。
	 */
		private final static int[] ID_FROM_SELF_PACK_MISC = new int[]{ID_START,SHIYONG,DIUQI,CHAIFEN};
	/**
	 * 包囊空间内的任务物品按出来的菜单栏 选项。
	 */
private final static int[] ID_FROM_SELF_PACK_MISSION = new int[]{ID_START,SHIYONG,DIUQI,CHAIFEN};
/**
 * 包囊空间内的其他东西按出来的菜单栏 选项。
 */
private final static int[] ID_FROM_SELF_OTHER = new int[]{ID_START,DIUQI,CHAIFEN};


/**
 * 点击身上的装备可选的菜单项id
 */
private final static int[] ID_EQUIP_ON_BODY = new int[]{ID_START,XIEXIA};
/**
 * 点击身上的法宝可选的菜单项id
 */
private final static int[] ID_FABAO_ONBODY = new int[]{ID_START,XIEXIA};
/**
 * 点击法宝可选的菜单项id
 */
private final static int[] ID_FABAO = new int[]{ID_START,ZHUANGBEI,DIUQI};
/**
 * 装备强化
 */
private final static int[] ID_EQUIP_QIANGHUA = new int[]{ID_START,QIANGHUA};
/**
 * 装备打造菜单
 */
private final static int[] ID_EQUIP_DAZAO = new int[]{ID_START,DAZAO};
/**
 * 打造材料菜单
 */
private final static int[] ID_DAZAO_MATIAL = new int[]{ID_START};
/**
 * 只能查看的装备
 */
private final static int[] ID_VIEWPLAYER_EQUIP = new int[]{ID_START};
/**
 * 仓库界面中背包物品的菜单
 */
private final static int[] ID_FROM_DEPOT_PACK = new int[]{ID_START,FANGRU,DIUQI};
/**
 * 仓库界面中仓库物品的菜单
 */
private final static int[] ID_FROM_DEPOT_DEPOT = new int[]{ID_START,QUCHU,DIUQI};

/**
 * 法宝炼制菜单
 */
private final static int[] ID_FABAO_RONGLIAN = new int[]{ID_START,FABAO_ZHU_FANGRU,FABAO_FU_RANGRU};
/**
 * 法宝重生菜单
 */
private final static int[] ID_FABAO_CHONGSHENG = new int[]{ID_START,FABAO_GAO_FANGRU,FABAO_DI_RANGRU};
/**
 * 法宝技能菜单
 */
private final static int[] ID_FABAO_SKILL = new int[]{ID_START,FABAO_SKILL_DEL};
/**
 * 法宝技能学习菜单
 */
private final static int[] ID_FABAO_SKILLSHU = new int[]{FABAO_SKILL_STUDY};
/**
 * 拍卖品出售/放入玩家交易栏
 */
private final static int[] ID_FROM_AUCTION_SALE = new int[]{FANGRU,CHAIFEN,ID_START};
/**
 * 自身交易时
 */
private final static int[] ID_FROM_TRADE = new int[]{FANGRU,ID_START,CHAIFEN};

/**
 * 自身交易时(数量=1)
 */
private final static int[] ID_FROM_TRADE2 = new int[]{FANGRU,ID_START};
/**
 * 宝石合成界面
 */
private final static int[] ID_BAOSHI_HECHENG = new int[]{BAOSHI_FANGRU_1,BAOSHI_FANGRU_2,BAOSHI_FANGRU_3,BAOSHI_FANGRU_4};
/**
 * 坐骑打造时
 */
private final static int[] ID_ZUOQI_EQUIP = new int[]{ID_START,QIANGHUA};
/**
 * 坐骑升等时
 */
private final static int[] ID_ZUOQI_EQUIP_UPGRADE = new int[]{ID_START,SHENGJI};
/**
 * 宝石镶嵌界面
 */
private final static int[] ID_BAOSHI_XIANGQIE = new int[]{ID_START,QIANGQIE};
/**
 * Fabao strengthening (origin 32) and skill study from the fabao list (origin 33).
 */
private final static int[] ID_FABAO_QIANGHUA = new int[]{ID_START,QIANGHUA};
private final static int[] ID_FABAO_STUDYSKILL= new int[]{ID_START,FABAO_SKILL_STUDY};


private final static int[] ID_FROM_SELF_PACK_EQUIP_SHENGJI = new int[]{ID_START,ZHUANGBEI,DIUQI,SHENGJI};
private final static int[] ID_FROM_SELF_PACK_EQUIP_XIANGQIAN = new int[]{ID_START,ZHUANGBEI,DIUQI,QIANGQIE};
private final static int[] ID_FROM_SELF_PACK_EQUIP_SHENGJI_XIANGQIAN = new int[]{ID_START,ZHUANGBEI,DIUQI,SHENGJI,QIANGQIE};

private final static int[] ID_EQUIP_ON_BODY_SHENGJI = new int[]{ID_START,XIEXIA,SHENGJI};
private final static int[] ID_EQUIP_ON_BODY_XIANGQIAN = new int[]{ID_START,XIEXIA,QIANGQIE};
private final static int[] ID_EQUIP_ON_BODY_SHENGJI_XIANGQIAN = new int[]{ID_START,XIEXIA,SHENGJI,QIANGQIE};

/**
 * A single-entry list; with one ID, extend moves its button along the up row of movePos.
 */
private final static int[] ID_BAOSHI_QUICK_HECHENG = new int[]{FANGRU};

/**
 * Shenge menu for origin 31: doEvent checks the slot against GameWorld.gridId for both 镶嵌 and 融合.
 */
private final static int[] ID_SHENGE = new int[]{ID_START,QIANGQIE,RONGHE};
/**
 * 施放镶嵌
 */
private final static int[] ID_EQUIP_XIANGQIE = new int[]{ID_START,QIANGQIE};
/**
 * onbody装备升级功能
 */
private final static int[] ID_BODY_EQUIP_UPGRADE = new int[]{ID_START,SHENGJI};

/**
 * onbody装备强化功能
 */
private final static int[] ID_BODY_EQUIP_STRENGTHEN = new int[]{ID_START,QIANGHUA};

/**
 * Lists without ID_START have no 查看 entry, as with the auction bid and cancel menus.
 */
private final static int[] ID_AUCTION = new int[]{JINGJIA,YIKOUJIA};

private final static int[] ID_AUCTION_CANCEL = new int[]{CHEXIAO};

private final static int[] ID_EQUIP_DAKONG = new int[]{DAKONG};

private final static int[] ID_NPCSTORE = new int[]{ID_START,SALE};

private final static int[] ID_FROM_SHOP = new int[]{ID_START,BUY};

private final static int[] ID_FROM_TRADE_0 = new int[]{ID_START};

private final static int[] ID_FROM_SHOPNOTNPC = new int[]{ID_START,BUY};

private final static int[] ID_LINGZHU_UPGRADE = new int[]{ID_START,SHENGJI};

/**
 * Every ID list here has at most five entries, within the six directions that extend lays out.
 */
private final static int[] ID_BAGUA = new int[]{TUNCHI,SALE};

private final static int[] ID_BAGUA2 = new int[]{QIANGQIE,SALE};

private final static int[] ID_BAOSHI_CHAIJIE = new int[]{CHAIJIE};


/**
 * 菜单从何处来
 */
private static int menuType = 0;
/**
 * 菜单goods的种类
 */
private static int goodType = 0;

/**
 * Cleared whenever a menu entry is picked in doEvent; static, so every instance shares it.
 */
public static boolean isResponseGuideClickEvent = false;

//-----弹出菜单部分------
/**
 * 要弹出菜单的中心点
 */
private int center_x,center_y;

/**
 * 通用物品菜单回调
 */
private ICommonGoodsMenu commonGoodsMenu;
private final byte EXIT = 1;
private final byte EXIT_LAYER = 1;
private final byte LABLE = 2;
private final byte LABLE_LAYER = 0;
/**
 * Labels indexed by menu ID minus 3, 35 entries for IDs 3 to 37; e.g. DAKONG (36) reads
 * GOOD_MENU[33], 打孔. Inserting a label shifts the label of every later ID.
 */
private final String[] GOOD_MENU =new String[]{
		"查看",
		"使用",
		"卸下",
		"装备",
		"丢弃",
		"购买",
		"强化",
		"打造",
		"放入",
		"取出",
		"放入主法宝",
		"放入辅法宝",
		"放入高档法宝",
		"放入低档法宝",
		"删除",
		"学习法术",
		"升级",
		"拆分",
		"放入1",
		"放入2",
		"放入3",
		"放入4",
		"镶嵌",
		"融合",
		"减",
		"加",
		"购买数量",
		"放入宝石",
		"吞噬",
		"卖出",
		"竞价",
		"一口价",
		"撤消",
		"打孔",
		"拆解",
};
/**
 * 由setSelfProperty设置
 */
private int[] MENUID;
/**
 * 选中物品的下标
 */
private int selectPos = 0;
/**
 * Reset by setSelfProperty and set once selectPos has been mapped through getGoodsRealPos, so
 * QIANGQIE and alertConfirmed do not map it a second time.
 */
private boolean selectPosConverted = false;

// ---------------------------------

private boolean initover = false;
//半个按钮框大小
private int halfBox= 17*2;
//上
private final int UP = 0;
//左上
private final int LEFTUP = 1;
//右上
private final int RIGHTUP = 2;
//左下
private final int LEFTBOTTOM = 3;
//右下
private final int RIGHTBOTTOM = 4;
//下
private final int DOWN = 5;

//是否正在展开
private boolean isExtend = true;

private int RADIUS = 60;

//展开动画的当前帧
private int tend = 0;

//每个方向上展开动画每一帧的x,y坐标
private final int[][] movePos = {
//up
		{-24,-39,   -24,-54,   -24,-68,   -24,-86,   -24,-100,   -24,-98},
//left up
		{-37,-31,   -50,-38,   -67,-45,   -83,-55,   -97,-62,   -93,-59},
//right up
		{-10,-31,   4,-39,     16,-47,    31,-57,    47,-64,     44,-61},
//left bottom
		{-37,-19,   -50,-12,   -67,-6,    -84,2,     -98,10,     -94,7},
//right bottom
		{-10,-18,   4,-12,     15,-2,     31,2,      46,11,      44,8},
//down
		{-24,-9,    -24,5,     -24,20,    -24,35,    -24,51,     -24,49}
};
/**
 * The view has to be a GameScreen; its gameWorld is cached for the request calls below.
 */
public UI_GOODS_MENU(AbstractView vs, int leftPosX, int leftPosY, int width,
		int height,int id,int status,String fn) {
	super(vs, leftPosX, leftPosY, width, height,id,status,fn);
	
	gameScreen = (GameScreen) vs;
	gameWorld = ((GameScreen) vs).gameWorld;
	
}
/**
 * Has to run before the menu is used: it stores origin, category, slot and goods, clears
 * selectPosConverted, and resolves MENUID (null when getMenuId finds no list). It also sets
 * isExtend so the fan-out runs, and sets initover so update starts animating.
 */
public void setSelfProperty(int t1,int t2,int t3,RoleGoods[] rg){
	menuType = t1;
	goodType = t2;
	selectPos = t3;
	selectPosConverted = false;
	roleGoods = rg;	
	MENUID = getMenuId(menuType);
	isExtend = true;
	initover = true;
}
/**
 * pos[0] is the x and pos[1] the y of the menu centre, so the array needs at least two entries.
 */
public void setPos(int pos[]){
	center_x = pos[0];
	center_y = pos[1];
}
/**
 * Runs once per update while isExtend is set: button c moves to frame tend of movePos row c, plus
 * 25 on each axis, and after frame 5 the animation stops. E.g. the second button (row 1, left-up)
 * at frame 2 reads -67,-45 and goes to -42,-20.
 */
private void  extend(){	
	if(isExtend){
		if(MENUID!=null){
			// For 1 to 6 entries button c takes row c (0 up, 1 left-up, 2 right-up, 3 left-bottom,
			// 4 right-bottom, 5 down); with more entries temp stays all zeros and every button
			// uses the up row.
			int temp[] = new int[MENUID.length];
			if(MENUID.length==1){
				temp = new int[]{0};
			}else if(MENUID.length==2){
				temp = new int[]{0,1};
			}else if(MENUID.length==3){
				temp = new int[]{0,1,2};
			}else if(MENUID.length==4){
				temp = new int[]{0,1,2,3};
			}else if(MENUID.length==5){
				temp = new int[]{0,1,2,3,4};
			}else if(MENUID.length==6){
				temp = new int[]{0,1,2,3,4,5};
			
			} 
			for (int c = 0;c < MENUID.length; c++){
				int x =movePos[temp[c]][tend*2];
				int y =movePos[temp[c]][tend*2+1];
				// Buttons are looked up by menu ID, so an ID without a matching item is skipped
				// rather than moved.
				if(((UI_Button) getItemById(MENUID[c]))!=null){
					((UI_Button) getItemById(MENUID[c])).setXY(x + 25,y + 25);
				}
			}
			// Over six calls tend runs from 0 to 5, reading x at tend*2 and y at tend*2+1 of the
			// 12-value row. Each row's last pair sits just inside the fifth (up: -100 then -98),
			// so the buttons overshoot and settle back.
			if(tend < 6){
				tend = tend + 1;
				if(tend==6){
					isExtend = false;
				}
			}else{
				isExtend = false;
			}
		}else{
			// With no ID list there is nothing to animate.
			isExtend = false;
		}
	}
}

/**
 * A linear search over FROM_TYPE, so it is true exactly for 0 to 46; 47 or -1 give false.
 */
public static boolean hasFromType(int id){
	for(int c = 0; c < FROM_TYPE.length;c++){
		if(FROM_TYPE[c] == id){
			return true;
		}
	}
	return false;
}
/**
 * chakan runs before anything is drawn, and once it has set cloself the dimmed backdrop and
 * buttons are skipped. The menu is drawn only when chakan returns early, as for a shop item that
 * getRoleGoodsInMenu reports as null.
 */
@Override
public void draw(GL10 gl){
	 chakan();
	 if(!cloself){
	  UIUtils.drawFullScreenAlpha(gl);
		 super.draw(gl);
	 }
}
/**
 * Animation steps only after setSelfProperty has set initover. Once cloself is set, by chakan or
 * by a pick in doEvent, each update calls closeSelf.
 */
@Override
public void update() {
	if(!cloself){
		super.update();	
		if(initover){
			extend();
		}
	}
	if(cloself){
		closeSelf();
	}
}

/**
 * Maps a menu origin to its ID list. It returns null for origins with no branch, or when the slot
 * it checks is empty (origin 0 with goodType 0, and origins 5, 7, 19 and 24). Several branches
 * test the static menuType instead of menType; they agree when called the way setSelfProperty
 * calls it.
 */
public int[] getMenuId(int menType){//根据菜单来源返回菜单项id
	if(menType == FROM_TYPE[0]){
		if(goodType==0){
			// Pack goods of category 0 are cast to RoleOutfit. Other categories choose by
			// goodType: 1 drug, 4 misc, 3 quest, and any other value gets the plain
			// discard-and-split list.
			RoleOutfit outfit = (RoleOutfit)roleGoods[selectPos];
			if(outfit!=null){
				return ID_FROM_SELF_PACK_EQUIP;
			}
		}else{
            if(goodType==1){
    			return ID_FROM_SELF_PACK_DRUG;
    		}else if(goodType==4){
                return ID_FROM_SELF_PACK_MISC;
    		}else if(goodType==3){
    			return ID_FROM_SELF_PACK_MISSION;
    		}else
			return ID_FROM_SELF_OTHER;
			}
	}else if(menType==FROM_TYPE[1]){
		return ID_LINGZHU_UPGRADE;
	}else if(menType==FROM_TYPE[5]){
		RoleOutfit outfit = gameWorld.user.outFitOn[selectPos];
		if(outfit!=null){
			return ID_EQUIP_ON_BODY;
		}
	}
	else if (menType == FROM_TYPE[8]){
		// Origin 8: goodType 0 gets equip and discard, any other goodType the take-off list.
		return goodType == 0?ID_FABAO:ID_FABAO_ONBODY;
	}
	
			
	else if(menuType == FROM_TYPE[6]){
		RoleOutfit outfit = (RoleOutfit) roleGoods[selectPos];
		if(outfit != null){
			if(!outfit.canQiangHua){
				return ID_VIEWPLAYER_EQUIP;
			}else{
				return ID_EQUIP_QIANGHUA;
			}
		}else
		    return ID_EQUIP_QIANGHUA;
	}else if(menuType == FROM_TYPE[7]){
		
		// Origin 7 reads the worn outfit in outFitOn, and an empty slot falls through to null.
		RoleOutfit outfit = gameWorld.user.outFitOn[selectPos];
		if(outfit!=null){
			if(!outfit.canQiangHua){
				return ID_VIEWPLAYER_EQUIP;
			}else{
				return ID_EQUIP_QIANGHUA;
			}
		}
	}else if (menType == FROM_TYPE[3]) {
		return ID_FROM_SHOP;
	}else if (menType == FROM_TYPE[9]) {//npc打造
		return ID_EQUIP_DAZAO;
	}else if (menType == FROM_TYPE[10] || menType ==FROM_TYPE[11]) {
		return ID_DAZAO_MATIAL;
	}else if (menType == FROM_TYPE[12]){//查看玩家信息
		return ID_VIEWPLAYER_EQUIP;
	}
	
	else if(menType == FROM_TYPE[13]){
		return ID_FROM_DEPOT_PACK;
		
	}else if (menType == FROM_TYPE[14]) {
		return ID_FROM_DEPOT_DEPOT;
		
	}else if (menType == FROM_TYPE[15]) {//炼制
		return ID_FABAO_RONGLIAN;
		
	}else if (menType == FROM_TYPE[16]) {
		return ID_FABAO_CHONGSHENG;
	}
	else if (menType == FROM_TYPE[17]) {
		return ID_FABAO_SKILL;
	}
	else if (menType == FROM_TYPE[18]) {
		return ID_FABAO_SKILLSHU;
	}
	else if (menType == FROM_TYPE[19]) {
		// Splitting is offered only for stacks above one; e.g. num 3 gives FANGRU, CHAIFEN, 查看 and
		// num 1 gives FANGRU, 查看.
		RoleGoods good = roleGoods[selectPos];
		if(good != null){
			return good.num>1?ID_FROM_AUCTION_SALE:ID_FROM_TRADE2;
		}
	}
	
	else if (menType == FROM_TYPE[24]) {
		RoleGoods good = roleGoods[selectPos];
		if(good != null){
			return good.num>1?ID_FROM_TRADE:ID_FROM_TRADE2;
		}
	}
	else if (menType == FROM_TYPE[20]) {
		return ID_BAOSHI_HECHENG;
	}
	else if (menType == FROM_TYPE[25]) {
		return ID_BAOSHI_XIANGQIE;
	}
	else if (menuType == FROM_TYPE[26]){
		return ID_ZUOQI_EQUIP;
	}else if (menType == FROM_TYPE[27] || menType ==FROM_TYPE[28]) {
		return ID_FROM_TRADE_0;
	}else if (menuType == FROM_TYPE[30]){
		return ID_BAOSHI_QUICK_HECHENG;
	}else if (menuType == FROM_TYPE[29]){
		return ID_FROM_SHOPNOTNPC;
	}else if (menuType == FROM_TYPE[31]){
		return ID_SHENGE;
	}else if (menuType == FROM_TYPE[32]){
		return ID_FABAO_QIANGHUA;
	}else if (menuType == FROM_TYPE[33]){
		return ID_FABAO_STUDYSKILL;
	}else if (menuType == FROM_TYPE[34]){
		return ID_EQUIP_XIANGQIE;
	}else if (menType == FROM_TYPE[35]){
		return ID_ZUOQI_EQUIP_UPGRADE;
	}else if (menuType == FROM_TYPE[41]){
		return ID_BODY_EQUIP_UPGRADE;
	}else if (menuType == FROM_TYPE[42]){
		return ID_BODY_EQUIP_STRENGTHEN;
	}
	else if (menType == FROM_TYPE[39]){// 拍卖竞价
		return ID_AUCTION;
	}else if (menType == FROM_TYPE[40]){// 拍卖撤销
		return ID_AUCTION_CANCEL;
	}else if (menuType == FROM_TYPE[37]){
		return ID_BAGUA2;
	}else if (menuType == FROM_TYPE[38]){
		return ID_BAGUA;
	}else if (menuType == FROM_TYPE[45]){//npc出售
		return ID_NPCSTORE;
	}else if (menuType == FROM_TYPE[46]){//宝石拆解
		return ID_BAOSHI_CHAIJIE;
	}

	
	
	return null;	
}

/**
 * Builds the label array for an ID list by reading GOOD_MENU[id - 3]; e.g. ID_FROM_SELF_PACK_DRUG
 * {3,4,7,20} gives 查看, 使用, 丢弃, 拆分.
 */
private String[] getMenu(int[] id){
	String[] temp = new String[id.length];
	for(int c = 0; c < temp.length; c++){
		temp[c] = GOOD_MENU[id[c]-3];
	}
	return temp;
}
private RoleGoods[] roleGoods;
private boolean cloself = false;
/**
 * Chooses the detail request by menuType and then sets cloself. The first byte given to
 * sendGoodsDetailMessage depends on the origin: 0 for pack slots, 1 for worn equipment (5, 7, 34,
 * 43, 41, 42), 8 for origins 27 and 28, and 10 or 4 for shop items.
 */
private void chakan(){
	if(!cloself){
		if(menuType==FROM_TYPE[0]||menuType==FROM_TYPE[1]||menuType==FROM_TYPE[6]||menuType==FROM_TYPE[24]
		      ||menuType==FROM_TYPE[19]||menuType==FROM_TYPE[20]||menuType==FROM_TYPE[25]||menuType==FROM_TYPE[31]
		      ||menuType==FROM_TYPE[18])//查看
		{
			// These origins pass a display position, which is first mapped to the real pack slot;
			// the flag stops QIANGQIE and alertConfirmed from mapping it again.
			if(menuType == FROM_TYPE[25] 
				|| menuType ==FROM_TYPE[20]  
				|| menuType ==FROM_TYPE[1]
				|| menuType ==FROM_TYPE[31]){
				
				this.selectPos = gameScreen.getGoodsRealPos(selectPos);
				selectPosConverted = true;
			}
			gameWorld.sendGoodsDetailMessage((byte)0, (byte)goodType,selectPos);
		}else if(menuType==FROM_TYPE[5]||menuType==FROM_TYPE[7]||menuType==FROM_TYPE[34]||menuType==FROM_TYPE[43]){
			gameWorld.sendGoodsDetailMessage((byte)1, (byte)goodType,selectPos);
		}else if(menuType==FROM_TYPE[27]){
			gameWorld.sendGoodsDetailMessage((byte)8, (byte)1,selectPos);
		}else if(menuType==FROM_TYPE[28]){
			gameWorld.sendGoodsDetailMessage((byte)8, (byte)0,selectPos);
		}else if(menuType==FROM_TYPE[3]){//商店物品
			// A null goods returns before cloself is set, so the menu stays open and draw shows
			// it.
			RoleGoods temp = gameScreen.getRoleGoodsInMenu();
			if(temp==null){
				return;
			}
			// Shop equipment (goodType 0) uses request 10 and other shop goods request 4, both by
			// goods id rather than by slot.
			if(goodType==0){
				gameWorld.sendGoodsDetailMessage((byte)10, (byte)goodType,temp.id,1);
			}else{
				gameWorld.sendGoodsDetailMessage((byte)4, (byte)goodType,temp.id,1);
			}
			
			// Name, icon, level limit, binding and colour are copied into GameWorld's
			// questGoodsShow fields.
			gameWorld.questGoodsShowIntroName = temp.getUpGradeName();
			gameWorld.questGoodsShowIntroIconId = temp.iconId;
			gameWorld.questGoodsShowlimitLevel = temp.limitUseLevel;
			gameWorld.questGoodsShowBind = temp.binded;
			gameWorld.questGoodsShowIntroColor = temp.color;
		}else if(menuType==FROM_TYPE[29]){//商店物品
			RoleGoods temp = gameScreen.getRoleGoodsInMenu();
			if(temp==null){
				return;
			}
			// The shop without an NPC also records the slot in goodSelectIndex and asks for pay
			// details under PayGoodsMenuId.
			gameWorld.goodSelectIndex=selectPos;
			
			gameWorld.sendGoodPayDetaillMessage(gameWorld.PayGoodsMenuId, temp.id);
			gameWorld.questGoodsShowIntroName = temp.getUpGradeName();
			gameWorld.questGoodsShowIntroIconId = temp.iconId;
			gameWorld.questGoodsShowlimitLevel = temp.limitUseLevel;
			gameWorld.questGoodsShowBind = temp.binded;
			gameWorld.questGoodsShowIntroColor = temp.color;
		}else if(menuType==FROM_TYPE[5]){
			gameWorld.sendGoodsDetailMessage((byte)1, (byte)goodType,selectPos);
		}
		else if(menuType == FROM_TYPE[8] 
		   || menuType == FROM_TYPE[15] 
		   || menuType == FROM_TYPE[16] 
		   || menuType == FROM_TYPE[32]
		   || menuType == FROM_TYPE[33]){
			
			// Fabao detail is built locally. An empty slot, or one whose id is -1, sends nothing;
			// otherwise the setFaBaoDetail text and the icon looked up by iconImg as a string go
			// to addFabaoDetail.
			if(gameWorld.pack.FabaoBlack[selectPos]!=null
					&&gameWorld.pack.FabaoBlack[selectPos].id!=-1){
				String temp[] = gameWorld.setFaBaoDetail(gameWorld.pack.FabaoBlack[selectPos]);
				gameScreen.addFabaoDetail(menuType,goodType,selectPos,
						null,
							temp,(GLClip)FaBao.faboIconH.get(String.valueOf(gameWorld.pack.FabaoBlack[selectPos].iconImg)));
			}
		}
		else if(menuType ==FROM_TYPE[11]){
			// Forging origins 11, 9 and 10 look the item up by slot in needGoods, dazaoGood and
			// createGoods.
			gameWorld.sendGoodsDetail1Message(gameWorld.needGoods[this.selectPos]);
		}else if(menuType ==FROM_TYPE[9]){
			gameWorld.sendGoodsDetail1Message(gameWorld.dazaoGood[this.selectPos]);
		}
		else if(menuType ==FROM_TYPE[10]){
			gameWorld.sendGoodsDetail1Message(gameWorld.createGoods[this.selectPos]);
		}
		else if(menuType ==FROM_TYPE[12]){
			//查看其他玩家的装备时不做处理
		}else if(menuType ==FROM_TYPE[41] 
                || menuType ==FROM_TYPE[42] ){//装备升品,强化
			gameWorld.sendGoodsDetailMessage((byte)1, (byte)goodType,selectPos);

		}else if(menuType ==FROM_TYPE[17]){//法宝技能
			// For fabao skills the slot indexes FaBaoSkill2, and the value found there is sent
			// with category 4.
			gameWorld.sendGoodsDetailMessage((byte)0, (byte)4,gameScreen.FaBaoSkill2[(byte)selectPos]);
		}else if(menuType ==FROM_TYPE[13]){
			// Depot origins send no request; the callback receives 1 for the pack or 0 for the
			// depot, then CHAKAN and -1.
			if(commonGoodsMenu != null){
				commonGoodsMenu.processGoodsMenu(1, 3, -1);
			}
		}else if(menuType ==FROM_TYPE[14]){
			if(commonGoodsMenu != null){
				commonGoodsMenu.processGoodsMenu(0, 3, -1);
			}
		}else if(menuType ==FROM_TYPE[46]){//宝石拆解
			// Reads the material by slot from tempOutFitMaterialOn, sends its id with request 4
			// and category 4, copies its display fields and resets showEquipmentIntroIndex to 0.
			gameWorld.sendGoodsDetailMessage((byte)4, (byte)4,this.gameScreen.gameWorld.tempOutFitMaterialOn[selectPos].id);
			gameWorld.questGoodsShowIntroType = this.gameScreen.gameWorld.tempOutFitMaterialOn[selectPos].type;
			gameWorld.questGoodsShowIntroName = this.gameScreen.gameWorld.tempOutFitMaterialOn[selectPos].name;
			gameWorld.questGoodsShowIntroIconId = this.gameScreen.gameWorld.tempOutFitMaterialOn[selectPos].iconId;
			gameWorld.questGoodsShowIntroColor = this.gameScreen.gameWorld.tempOutFitMaterialOn[selectPos].color;
			gameWorld.questGoodsShowBind = this.gameScreen.gameWorld.tempOutFitMaterialOn[selectPos].binded;
			gameWorld.questGoodsShowlimitLevel = this.gameScreen.gameWorld.tempOutFitMaterialOn[selectPos].limitUseLevel;
			gameWorld.screen.showEquipmentIntroIndex = 0;
		}
		else{
			// An origin not listed above hands CHAKAN to the callback with -1.
			if(commonGoodsMenu != null){
				commonGoodsMenu.processGoodsMenu(-1, 3, -1);
			}
		}
		// Set on every path except the shop early returns, so chakan's request goes out once per
		// menu.
		cloself = true;
	}
}



/**
 * Only type 13 with action 0 runs the switch, where id is the picked menu ID, and that path also
 * closes the menu. Every event then reaches the callback, except when a case returns early: a
 * refused forging slot, failed split checks, or an empty inlay slot.
 */
@Override
public void doEvent(int type, int id, int action) {
	
	//选中后统一命令
	if (type == 13 && action == 0) {
		this.isResponseGuideClickEvent = false;
		cloself = true;	
	switch(id){
	case  CHAKAN:chakan();break;//查看
	case  SHIYONG:{//使用
		// 使用 acts only for the pack origin 0, and shiyong branches on goodType.
		if(menuType==FROM_TYPE[0]){ 
			shiyong();
		}
	} break;
	case  XIEXIA:{// 卸下
		if(menuType==FROM_TYPE[5]){ // 卸下
				// changeGoodsPos records the slot before the take-off request; the last byte is 1
				// here and 0 for 装备.
				gameWorld.changeGoodsPos = (byte)selectPos;
			gameWorld.sendChangeOutFit((byte)selectPos,(byte)1);
		}else if(menuType == FROM_TYPE[6]){
		}
		else if(menuType == FROM_TYPE[8]){
			gameWorld.sendChangeFaBaoMessage(false,(byte)selectPos);
		}
	} break;
	case  ZHUANGBEI:{// 装备
		if(menuType==FROM_TYPE[0]){ // 装备
			gameWorld.changeGoodsPos = (byte)selectPos;
			gameWorld.sendChangeOutFit((byte)selectPos,(byte)0);
		}else if(menuType == FROM_TYPE[6]){
			
		}
		else if(menuType == FROM_TYPE[8]){
			gameWorld.sendChangeFaBaoMessage(true,(byte)selectPos);
		}
	} break;
	case  DIUQI:{// 丢弃
		if(menuType==FROM_TYPE[8]){
		    // Fabao discard stores the slot in selectFabaoIndex and asks for confirmation through
		    // showAlert with code 25.
		    this.gameWorld.screen.selectFabaoIndex = (byte)selectPos;
			gameWorld.screen.showAlert("确定要丢弃法宝?", (byte) 0, -1, (byte) 25, (byte) -1);
		}else{
			if(goodType == 0){
				// Equipment of colour 0 or 1 is deleted at once. Other colours raise an alert with
				// subType 7, which alertConfirmed handles as type 7; e.g. colour 2 asks first.
				if(gameWorld.pack.outFitBagBlock[selectPos].color == 0 || gameWorld.pack.outFitBagBlock[selectPos].color == 1){
					gameWorld.sendDeletGoodsFromPack((byte)goodType,new byte[]{(byte)selectPos},(byte)0);
				}else{
					FrontAlertMessage alertMessage = new FrontAlertMessage();
					alertMessage.type = -1;
					alertMessage.menu_type = 0;
					alertMessage.subType = 7;
					alertMessage.alert = "确定要丢弃吗？";
					gameScreen.addAlertOnScreen(alertMessage, this);
				}
			}else if(goodType==2||goodType==4){
				FrontAlertMessage alertMessage = new FrontAlertMessage();
				alertMessage.type = -1;
				alertMessage.menu_type = 0;
				alertMessage.subType = 7;
				alertMessage.alert = "确定要丢弃吗？";
				gameScreen.addAlertOnScreen(alertMessage, this);
			}else{
				gameWorld.sendDeletGoodsFromPack((byte)goodType,new byte[]{(byte)selectPos},(byte)0);
			}
		}
	} break;
	
	case  QIANGHUA :{//强化
		// Origin 6 strengthens the pack outfit with flag 0 and origin 7 the worn outfit with flag
		// 1. An outfit whose canQiangHua is false only shows a message.
		if(menuType==FROM_TYPE[6]){
			RoleOutfit outfit = (RoleOutfit) roleGoods[selectPos];
			if(outfit != null){
				if(!outfit.canQiangHua){
					gameWorld.addmsg("该装备不能强化哟~");
				}else{
					gameWorld.sendNpcFunctionOutfitUpGradeDetialMessage((byte)0,(byte)selectPos);
				}
			}
		}else if(menuType==FROM_TYPE[7]){
			RoleOutfit outfit = gameWorld.user.outFitOn[selectPos];
			if(outfit!=null){
				if(!outfit.canQiangHua){
					gameWorld.addmsg("无法强化低于15级的装备哟~");
				}else{
					gameWorld.sendNpcFunctionOutfitUpGradeDetialMessage((byte)1,(byte)selectPos);
				}
			}
		}else if (menuType == FROM_TYPE[32]){
			// Fabao strengthening records the slot in fabaoSelected before sending.
			gameScreen.fabaoSelected = (byte)selectPos;
			gameScreen.gameWorld. sendFaBaoStrongerMessage((byte)selectPos);
		}
	} break;
	case  DAZAO :{//打造
		{
			// Forging state is reset before the slot checks, so even a refused slot leaves
			// useDaZaoFormulaInPack false and daZaoFromNpc at -1.
			gameWorld.screen.useDaZaoFormulaInPack = false;
			gameWorld.screen.daZaoFromNpc = -1;
			// Slots 3 and 9 with no drawing id (-1) are refused with a level message and return,
			// which skips the callback.
			if(selectPos == 3 && gameWorld.dazaotuzhiId[selectPos]== -1){
				gameWorld.addmsg("肩膀部位的最低打造等级是21级");
				return;
			}
			
			if(selectPos == 9 && gameWorld.dazaotuzhiId[selectPos]== -1){
				gameWorld.addmsg("披风部位的最低打造等级是41级");
				return;
			}
			gameWorld.equipDaZaoPos = (byte)selectPos;
			gameWorld.isNpcDaZao = true;
			gameWorld.sendFormulaDetialMessage(gameWorld.dazaotuzhiId[selectPos]);
			
		}
	} break;
	
	case  FABAO_ZHU_FANGRU :{
		// The main slot is stored before the same-slot check, so a refused pick still overwrites
		// zhuFaBao_pos. Refining is sent once both main and secondary are placed; e.g. secondary
		// at 2 then main at 4 sends (4, 2, jingsui_pos).
		gameWorld.zhuFaBao_pos = (byte) selectPos;
		if (gameWorld.isFuFaBao_FangRu && gameWorld.zhuFaBao_pos == gameWorld.fuFaBao_pos) {
			gameWorld.addmsg("不能放入同一法宝");
		}else{
			gameWorld.isZhuFaBao_FangRu = true;
			if(gameWorld.isZhuFaBao_FangRu&&gameWorld.isFuFaBao_FangRu)
				gameWorld.sendFaBaoRongLianMessage(gameWorld.zhuFaBao_pos, gameWorld.fuFaBao_pos,
						gameWorld.jingsui_pos);
		}
		
	} break;
	
case  FABAO_FU_RANGRU :{
	// Mirrors the main case: it stores fuFaBao_pos first, refuses the slot already used as main,
	// and sends once both flags are set.
	gameWorld.fuFaBao_pos = (byte) selectPos;
		
		if (gameWorld.isZhuFaBao_FangRu && gameWorld.zhuFaBao_pos == gameWorld.fuFaBao_pos) {
			gameWorld.addmsg("不能放入同一法宝");
		}else{
			gameWorld.isFuFaBao_FangRu = true;
			if(gameWorld.isZhuFaBao_FangRu&&gameWorld.isFuFaBao_FangRu)
				gameWorld.sendFaBaoRongLianMessage(gameWorld.zhuFaBao_pos, gameWorld.fuFaBao_pos,
						gameWorld.jingsui_pos);
		}
	} break;
	
case  FABAO_GAO_FANGRU :{
		// Rebirth keeps the high slot in fabaoChongSheng[1] and the low slot in [0], with -1
		// meaning not placed; the request goes out once neither is -1.
		gameScreen.whichFaBaoPos = 1;
		gameScreen.fabaoChongSheng[1] = (byte) selectPos;

		if(gameScreen.fabaoChongSheng[0]!=-1&&gameScreen.fabaoChongSheng[1]!=-1)
			gameWorld.sendFaBaoFangRu(gameScreen.fabaoChongSheng[0],gameScreen.fabaoChongSheng[1]);
	} break;
	
	case  FABAO_DI_RANGRU :{
		gameScreen.whichFaBaoPos = 0;
		gameScreen.fabaoChongSheng[0] = (byte) selectPos;

		if(gameScreen.fabaoChongSheng[0]!=-1&&gameScreen.fabaoChongSheng[1]!=-1)
			gameWorld.sendFaBaoFangRu(gameScreen.fabaoChongSheng[0],gameScreen.fabaoChongSheng[1]);
	}  break;
	
	case  FABAO_SKILL_DEL :{
		// Deletes the skill at slot selectPos of the worn fabao.
		gameWorld.sendDelFaBaoSkill((byte)0,gameScreen.getFabaoOnbodyIndex(),(byte) selectPos);
	} break;
	case FABAO_SKILL_STUDY:{
		// Origin 33 sends mode 0 with the selected fabao slot and choiceSkillPos. Other origins
		// send mode 1 with the worn fabao index, the value at FaBaoSkill2[choiceSkillPos] and the
		// slot.
		if(menuType==FROM_TYPE[33]){
			gameScreen.fabaoSelected = (byte)selectPos;
			gameScreen.gameWorld.sendFaBaoStudySkillMessage((byte)0,
					gameScreen.fabaoSelected,
					(byte)0,
					gameScreen.choiceSkillPos);
		}else{
			gameWorld.sendFaBaoStudySkillMessage((byte)1,gameScreen.getFabaoOnbodyIndex(),
					(byte)gameScreen.FaBaoSkill2[gameScreen.choiceSkillPos],
			(byte) selectPos);
		}//法宝技能学习
		
	} break;
	
	case SHENGJI:{
		// Origin 1 upgrades a material by slot. Otherwise pack (0) and worn (5) equipment ask for
		// the upgrade formula: they record 0 or 1 in shengjiShenShangOrBaoLi and take the outfit
		// id from roleGoods or from outFitOn.
		if(menuType==FROM_TYPE[1]){
			gameScreen.gameWorld.sendNpcFunctionMatialUpGradeDetialMessage((byte)selectPos);
		}else{
		gameScreen.useDaZaoFormulaInPack = false;
		if(menuType==FROM_TYPE[0]){
			gameScreen.shengjiShenShangOrBaoLi = 0;
			gameScreen.shengjiBuWeiId = (byte) selectPos;
			gameWorld.sendFormulaDetialMessage((byte)0,( (RoleOutfit) roleGoods[selectPos]).id,(byte)selectPos);
		}else if(menuType==FROM_TYPE[5]){
			gameScreen.shengjiShenShangOrBaoLi = 1;
			gameScreen.shengjiBuWeiId = (byte) selectPos;
			gameWorld.sendFormulaDetialMessage((byte)1,gameWorld.user.outFitOn[selectPos].id,(byte)selectPos);
		}
		}
		
	} break;
	
	case  CHAIFEN:{
		// Guards against an unset goods array, an out-of-range slot and an empty slot; each one
		// returns and skips the callback.
		if(roleGoods==null||selectPos>=roleGoods.length){
			return;
		}else{
			RoleGoods  curgood=roleGoods[selectPos];
			if(curgood==null){
				return;
			}else{
				  // A stack of one cannot be split. A larger stack opens the number picker with
				  // the stack size (e.g. num 5), and setPackGood passes the category and slot to
				  // split.
				  if(curgood.num<=1)
					{
					  gameScreen.gameWorld.addmsg("已无法拆分");
					 return;
					}
				  else
				    {	
					View_SwitchNumFrame frame = gameScreen.getView_SwitchNumFrame((byte)4, "拆分物品，选择拆分数量", curgood.num, new String[]{"确定","返回"});
					frame.setPackGood((byte)goodType, selectPos);}				  
			}
		}
	}break;
	
	case  BAOSHI_FANGRU_1:{
		// The four 放入 entries differ only in addNum (1 to 4). Each takes the new gem id from
		// miscBagBlock at the slot and sends it with goodsId and hasAddNum.
		gameScreen.addNum = 1;
		gameScreen.goodsFocus = selectPos;
		gameScreen.newGoodsId = gameScreen.gameWorld.pack.miscBagBlock[gameScreen.goodsFocus].id;
		gameWorld.sendBaoShiHeChengFangRu(gameScreen.goodsId, gameScreen.newGoodsId, gameScreen.hasAddNum,gameScreen.addNum);
	}break;
	case  BAOSHI_FANGRU_2:{
		gameScreen.addNum = 2;
		gameScreen.goodsFocus = selectPos;
		gameScreen.newGoodsId = gameScreen.gameWorld.pack.miscBagBlock[gameScreen.goodsFocus].id;
		gameWorld.sendBaoShiHeChengFangRu(gameScreen.goodsId, gameScreen.newGoodsId, gameScreen.hasAddNum,gameScreen.addNum);
	}break;
	case  BAOSHI_FANGRU_3:{
		gameScreen.addNum = 3;
		gameScreen.goodsFocus = selectPos;
		gameScreen.newGoodsId = gameScreen.gameWorld.pack.miscBagBlock[gameScreen.goodsFocus].id;
		gameWorld.sendBaoShiHeChengFangRu(gameScreen.goodsId, gameScreen.newGoodsId, gameScreen.hasAddNum,gameScreen.addNum);
	}break;
	case  BAOSHI_FANGRU_4:{
		gameScreen.addNum = 4;
		gameScreen.goodsFocus = selectPos;
		gameScreen.newGoodsId = gameScreen.gameWorld.pack.miscBagBlock[gameScreen.goodsFocus].id;
		gameWorld.sendBaoShiHeChengFangRu(gameScreen.goodsId, gameScreen.newGoodsId, gameScreen.hasAddNum,gameScreen.addNum);
	}break;
	case RONGHE:{
		//申请融合神位
		if (this.gameScreen.shenWeiQuility[this.gameScreen.ShenWeiIndex] != (byte)-1) {
			// Fusion needs a shenge in the current shenwei slot (quality not -1) and the picked
			// slot listed in gridId. One request goes out for each gridId entry equal to the slot.
			if (gameScreen.gameWorld.gridId != null){
			boolean found = false;
			for(int i=0; i<gameScreen.gameWorld.gridId.length;i++){
			if(selectPos == this.gameScreen.gameWorld.gridId[i]){
				this.gameWorld.sendShenWeiRongHeMessage(this.gameScreen.shenWeiId[this.gameScreen.ShenWeiIndex],selectPos,(byte)0,gameWorld.alertState);
				found = true;
			}}
			if(!found){
				gameScreen.gameWorld.addmsg("请选中要融合的神格");
			}}else{
				gameScreen.gameWorld.addmsg("没有可融合的神格");
			}
	
		} else {
			gameScreen.gameWorld.addmsg("没有镶嵌的神格, 不能融合");
		}
		
	}break;
	
	case QIANGQIE:{
		//镶嵌
		if(menuType==FROM_TYPE[0]){
			//背包中的装备镶嵌
			RoleGoods good = gameScreen.gameWorld.pack.outFitBagBlock[(byte)selectPos];
			if(good==null)
				return;
			else{
				// Inlay from the pack (0) or from worn gear (5, 34) resets dakongPos to 0 and
				// records the slot and its source (dakongDaKongEquipType 0 or 1). It keeps the
				// outfit through setTempOutFit and then asks for inlay details.
				gameScreen.dakongPos = 0;
				gameScreen.dakongDaKongEquipType = 0;
				gameScreen.dakongGoodGridId = (byte)selectPos;
				gameScreen.setTempOutFit(good);
				gameWorld.sendNpcFunctionOutfitBesetDetailMessage((byte)0,(byte)0, (byte)selectPos,(byte)-1,(byte)-1);
			}
		}else if (menuType == FROM_TYPE[5] || menuType == FROM_TYPE[34] ){
			//身上的装备镶嵌
			RoleGoods good = gameScreen.gameWorld.user.outFitOn[(byte)selectPos];
			if(good==null)
				return;
			else{
				gameScreen.dakongPos = 0;
				gameScreen.dakongDaKongEquipType = 1;
				gameScreen.setTempOutFit(good);
				gameScreen.dakongGoodGridId = (byte)selectPos;
				gameWorld.sendNpcFunctionOutfitBesetDetailMessage((byte)0,(byte)1, (byte)selectPos,(byte)-1,(byte)-1);
			}
		}else if (menuType == FROM_TYPE[25] ){
			//施放镶嵌	
			if(!selectPosConverted){
				// Maps the display position only once, since chakan may already have done it for
				// this origin.
				this.selectPos = gameScreen.getGoodsRealPos(selectPos);
				selectPosConverted = true;
			}
			
			// If the current hole (dakongPos) is within outFitBesetSize and already holds a gem
			// (icon not -1), an alert with subType 25 asks first and alertConfirmed type 25 sends
			// the inlay. Otherwise the inlay is sent at once with the choiceOutfit flag and
			// position.
			if (gameScreen.gameWorld.outFitBesetSize > 0 && gameScreen.dakongPos < gameScreen.gameWorld.outFitBesetSize){
				if (gameScreen.gameWorld.tempOutFitMaterialOn[gameScreen.dakongPos].iconId != -1){
				//孔中已有宝石时先确认替换
				FrontAlertMessage alertMessage = new FrontAlertMessage();
				alertMessage.type = -1;
				alertMessage.menu_type = 0;
				alertMessage.subType = 25;
				alertMessage.alert = "本次操作将替换掉已镶嵌的宝石";
				gameScreen.addAlertOnScreen(alertMessage, this);
				}else{
					gameWorld.sendNpcFunctionOutfitBesetMessage(gameWorld.choiceOutfitFlag,gameWorld.choiceOutfitPos, gameScreen.dakongPos,
							(byte)selectPos);
					
				}
			}else{
			gameWorld.sendNpcFunctionOutfitBesetMessage(gameWorld.choiceOutfitFlag,gameWorld.choiceOutfitPos, gameScreen.dakongPos,
					(byte)selectPos);
			}
		}else if (menuType == FROM_TYPE[31] ){
			//神格镶嵌
			if (gameScreen.gameWorld.gridId != null){
				// Shenge inlay needs the picked slot to appear in gridId, and sends one request
				// for each matching entry.
				boolean found = false;
				for(int i=0; i<gameScreen.gameWorld.gridId.length;i++){
					if(selectPos == gameScreen.gameWorld.gridId[i]){
						this.gameScreen.gameWorld.sendShenWeiBesetMessage(this.gameScreen.shenWeiId[this.gameScreen.ShenWeiIndex], selectPos);
						found = true;
					}}
				if(!found){
					gameScreen.gameWorld.addmsg("请选中要镶嵌的神格");
				}
					
			}else{
			gameScreen.gameWorld.addmsg("没有可镶嵌的神格");
		}
	
	}
	}break;
	default:break;
	}
	}
	// Runs for every event, including those the switch did not handle.
	if(commonGoodsMenu!=null){
		commonGoodsMenu.processGoodsMenu(type, id, action);
	}
}
/*** 使用 ***/
private void shiyong(){
	// Drug use (goodType 1) is blocked while the drug cooldown is drawn; otherwise it sends the
	// slot and item id and starts the cooldown. An unset goods array reports 没有物品.
	if(goodType==1){
		if(roleGoods!=null){//药
			if(gameScreen.isDrawDrugCd){
				gameWorld.addmsg("请缓缓儿再吃药品吧~");
			}else{
				gameWorld.sendheroUseMedicamentMessage((byte)-1, (byte)selectPos,roleGoods[selectPos].id);
				gameScreen.startDrugCoolDown(true);
			}
		}
		else{
			gameWorld.addmsg("没有物品");
			return;
		}
	}else if(goodType==4&&roleGoods!=null){//杂物
		// Misc items are checked with testCanUse against the player's grade, and items with
		// subType0 25 or 34 send nothing here. A failed check reports the job restriction when
		// jobCanUse is false, and the level otherwise.
		RoleMisc misc = (RoleMisc)roleGoods[selectPos];
		gameWorld.changeGoodsPos = (byte) selectPos;
		if(misc.testCanUse(gameWorld.user.grade)){
			if(misc.subType0!=25&&misc.subType0!=34){
				gameWorld.sendUseMiscMessage(gameWorld.scene.choicedSpriteType,gameWorld.scene.choicedSpriteId,(byte)selectPos,(byte)0,-1);
			}
		}else{
			if(!roleGoods[selectPos].jobCanUse)
				gameWorld.addmsg("您的职业不能使用此道具！");
			else
			gameWorld.addmsg("您的等级还不够！");
			return;
		}
	}else if(goodType==3&&roleGoods!=null){//任务物品
		// Quest items need a questId of 0 or more. A quest already triggered is reported;
		// otherwise the slot and quest id are recorded and the quest description requested.
		if(((RoleQuestGood)roleGoods[selectPos]).questId>=0){
			if(gameWorld.roleQuestList.testRoleQuest(((RoleQuestGood)roleGoods[selectPos]).questId)){
				gameWorld.addmsg("已经触发过任务！");
			}else{
				gameWorld.changeGoodsPos = (byte)selectPos;
				gameWorld.sendGetNpcMissionDesMessage(-1, ((RoleQuestGood)roleGoods[selectPos]).questId);
				gameWorld.selectMissionId = ((RoleQuestGood)roleGoods[selectPos]).questId;
			}
		}else{
			gameWorld.addmsg("不能使用！");
		}
	}else if((goodType==4||goodType==3)&&roleGoods==null){
		gameWorld.addmsg("没有物品");
	}
}

/**
 * The callback may stay null, and every use in this class checks for null first.
 */
public void setCommonGoodsMenu(ICommonGoodsMenu commonGoodsMenu) {
	this.commonGoodsMenu = commonGoodsMenu;
	
}
/**
 * Type 7 finishes a discard: origin 0 deletes the slot, while depot origins 13 and 14 pass the
 * confirmation to the Depot UI with id 78 as a pack or a depot discard. Type 25 finishes a gem
 * replacement for origin 25, mapping the slot first if that has not been done yet.
 */
@Override
public void alertConfirmed(int type){
	if(type == 7){
		if(menuType == FROM_TYPE[0]){
			gameWorld.sendDeletGoodsFromPack((byte)goodType,new byte[]{(byte)selectPos},(byte)0);
		}else if(menuType == FROM_TYPE[13] || menuType == FROM_TYPE[14]){
			Depot depot = (Depot)vs.getUiById(78);
			if(depot != null){
				if(menuType == FROM_TYPE[13]){
					depot.alertConfirmed(Depot.ALERT_TYPE_DISCARDFROMPACK);
				}else{
					depot.alertConfirmed(Depot.ALERT_TYPE_DISCARDFROMDEPOT);
				}
			}
		}
	}else if(type == 25){
		if(menuType == FROM_TYPE[25] ){
			//施放镶嵌	
			if(!selectPosConverted){
				this.selectPos = gameScreen.getGoodsRealPos(selectPos);
				selectPosConverted = true;
			}
			gameWorld.sendNpcFunctionOutfitBesetMessage(gameWorld.choiceOutfitFlag,gameWorld.choiceOutfitPos, gameScreen.dakongPos,
					(byte)selectPos);
			
		}
	}
}
}
