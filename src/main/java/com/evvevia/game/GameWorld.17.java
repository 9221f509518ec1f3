package com.evvevia.game;
import com.evvevia.gl.GLClip;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.mapobject.GScene;
import com.evvevia.mmorpg.dreamgame.AndroidConstants;
import com.evvevia.net.IoBuffer;
import com.evvevia.render.MiniPlayer;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.Log;

import java.util.Hashtable;
import java.util.Vector;

public class GameWorld





 {
	public static byte NOLOADING = 0,
			LOADINGBACK = 2;
	
	public int[] gridId;	
	

	public Hashtable iconHash;
	public Hashtable quickIconH;
	
	
	public int curArNoticeFrame;
	public boolean isArNoticeOn;
	
	public byte[] goodsSaleMoneyInIntroListIndex;
	
	public byte[][] introStringColor;
	
	public boolean isOutFitDetail;
	
	public short[][] goodsIntroIcon;
	public int[][][] goodsIntroFirstShuZi;
	public int[][][] goodsIntroSecondShuZi;
	public byte[][] hole_color_array;
	private byte useDrugTpye;
	private byte useDrugRedBlue;
	public boolean goodsOfRole;
	
	public boolean showIntro;
	public byte changeGoodsPos;
	public String[][] goodsIntro;
	public byte showEquipmentIntroIndexMax;
	

	public GUser user;	
	
	
	
	
	public Pack pack;
	
	public GameScreen screen;
	public GScene scene;
	
	public IoBuffer readBuffer;
	

	
	
	public String HairPreviewDesc,HairTime;
	
	/**
	 * Handles the server reply to an equip, unequip or discard request. The fields must be read in
	 * exactly the order the server writes them, including the ones that are read and not kept, or
	 * every later read goes out of step. A negative pos is an error code and not a slot.
	 */
	private void processChangeOutFit(){
		byte pos = readBuffer.getByte();
		if(pos >= 0){	
			// flag 0 equips the item at bag slot changeGoodsPos; 1 unequips slot changeGoodsPos
			// into bag position pos; 2 only drops the bag item.
			final byte flag = readBuffer.getByte();
			
			String iconId;
			GLClip img;
			if(flag == 0){
				
				// Slots 20 and up are mount gear, so pos 20 maps to BattleHorseOutFit[0].
				if(pos >= 20){
					
					byte c =  readBuffer.getByte();
					byte packPos =  readBuffer.getByte();
					boolean bind = readBuffer.getBoolean();
					
					RoleOutfit eq;
					// A packPos other than -1 means a swap: the item that was equipped moves into
					// the bag slot and is not deleted.
					if(packPos != -1){
						
						RoleOutfit te;						
						
						RoleGoods good = screen.BattleHorseOutFit[pos - 20];
						screen.BattleHorseOutFit[pos - 20] = pack.outFitBagBlock[changeGoodsPos];
						
						
						good.binded = bind;
						
						te = (RoleOutfit)good;						
						// c is a bit mask: bit 0 sets canQiangHua, bit 1 sets canShengJi and bit 2
						// sets canXiangQian. For example, c = 5 sets the first and third.
						te.canQiangHua = (byte)(c & 1)  == 1;
						te.canShengJi = (byte)(c & 2)  == 2;
						te.canXiangQian = (byte)(c & 4)  == 4;
						
						pack.outFitBagBlock[changeGoodsPos] = te;
					}
					else {
						eq = (RoleOutfit) pack.outFitBagBlock[changeGoodsPos];
						{
							RoleOutfit te;
							te = (RoleOutfit)eq;
							
							te.canQiangHua = (byte)(c & 1)  == 1;
							te.canShengJi = (byte)(c & 2)  == 2;
							te.canXiangQian = (byte)(c & 4)  == 4;
						}
						
						screen.BattleHorseOutFit[pos - 20] = eq;	
						pack.delGoodsFromPack((byte)0, changeGoodsPos);
					}
				}
				else if(pos < 20){
					
					byte c =  readBuffer.getByte();
					byte packPos =  readBuffer.getByte();
					boolean bind = readBuffer.getBoolean();
					
					RoleOutfit eq;
					
					if(packPos != -1){
						
						
						
											
						// Slot 4 keeps its icon in quickIconH. The old icon is dropped before
						// outFitOn[4] is replaced, and the new icon is added only if iconHash
						// already holds its image.
						if(pos == 4){
							iconId = user.outFitOn[pos].iconId + "";
							if(quickIconH.containsKey(iconId)){
								quickIconH.remove(iconId);
							}
							iconId = pack.outFitBagBlock[changeGoodsPos].iconId + "";
							if(!quickIconH.containsKey(iconId)){
								img = (GLClip)iconHash.get(iconId);
								if(img != null){
									quickIconH.put(iconId, img);
								}
							}
						}
						
						
						eq = user.outFitOn[pos];
						
						
						{
							RoleOutfit te;
							
							te = pack.outFitBagBlock[changeGoodsPos];
							te.canQiangHua = (byte)(c & 1)  == 1;
							te.canShengJi = (byte)(c & 2)  == 2;
							te.canXiangQian = (byte)(c & 4)  == 4;							
							
							int i;
							if(pos > 7) {
								for(i = 0; i < screen.UIrealposR.length; i++) {
									if(screen.UIrealposR[i] == pos) {
										break;
									}
								}
								
							}								
							else {
								for(i = 0; i < screen.UIrealposL.length; i++) {
									if(screen.UIrealposL[i] == pos) {
										break;
									}
								}
								
							}
							user.setRoleOutfit(pos,te);							
						}
						
						pack.outFitBagBlock[changeGoodsPos]  = eq;
						
						user.outFitOn[pos].binded = bind;
						// weaponTyte is sent only for slot 4. Reading it for other slots would
						// shift the stream.
						if(pos == 4){
							user.outFitOn[pos].weaponTyte = readBuffer.getByte();
						}
						
					}
					else {
						
						
						if(pos == 4){
							iconId = pack.outFitBagBlock[changeGoodsPos].iconId + "";
							if(!quickIconH.containsKey(iconId)){
								img = (GLClip)iconHash.get(iconId);
								if(img != null){
									quickIconH.put(iconId, img);
								}
							}
						}
						
						int i;
						eq = (RoleOutfit) pack.outFitBagBlock[changeGoodsPos];
						{
							RoleOutfit te;
							te = (RoleOutfit)eq;
							
							te.canQiangHua = (byte)(c & 1)  == 1;
							te.canShengJi = (byte)(c & 2)  == 2;
							te.canXiangQian = (byte)(c & 4)  == 4;
							if(pos > 7) {
								for(i = 0; i < screen.UIrealposR.length; i++) {
									if(screen.UIrealposR[i] == pos) {
										break;
									}
								}								
							}
								
							else {
								for(i = 0; i < screen.UIrealposL.length; i++) {
									if(screen.UIrealposL[i] == pos) {
										break;
									}
								}								
							}								

							user.setRoleOutfit(pos, te);
						}	
						
						eq.binded = bind;				
						
						if(pos == 4){
							user.outFitOn[pos].weaponTyte = readBuffer.getByte();
						}
						pack.delGoodsFromPack((byte)0, changeGoodsPos);						
					}				
					
					// The remap happens only after outFitOn has been indexed with the raw slot.
					// The effect and image data that follow use the mapped position.
					if (user.supportChangeImage) {
						pos = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[pos];
					}					
					
					readOutfitSpecialEffectDataList(user, pos, (byte)1);
					
					// A marker of -1 means no image list follows. Otherwise exactly 3 x 20 shorts
					// follow.
					if(readBuffer.getByte() != -1){
						final short[][] imageIdList = new short[3][20];
						for(int i = 0 ; i < 3 ; i ++){
							for(int j = 0 ; j < 20 ; j ++){
								imageIdList[i][j] = readBuffer.getShort();
							}
						}
						user.changeOutfitImage(imageIdList, pos);	
					}
				}
			}
			else if(flag == 1){
				// The slot 4 icon is read from outFitOn before setRoleOutfit(null) clears it.
				if(changeGoodsPos == 4){
					iconId = user.outFitOn[changeGoodsPos].iconId + "";
					if(quickIconH.containsKey(iconId)){
						quickIconH.remove(iconId);
					}
				}
				final RoleOutfit eq= user.outFitOn[changeGoodsPos];
				pack.addGoods(eq, pos);
				user.setRoleOutfit(changeGoodsPos, null);
				user.outfitSEState[changeGoodsPos].removeAllElements();
				
				// This overwrites the field changeGoodsPos with the image position, so it no
				// longer names the equipment slot.
				if(user.supportChangeImage){
					changeGoodsPos = CommonConstants.ANDROID_OUTFIT_IMAGEPOS_MAPPING[changeGoodsPos];
				}				
				user.changeOutfitImage(null, changeGoodsPos);

			}
			else if(flag == 2){					

				pack.delGoodsFromPack((byte)0, changeGoodsPos);
			}
			
			// Type 3 is the type used for GUser sprites, as in the refresh handler.
			readSpriteUpdateProperty(user, 3);
			
			setLoadingState(LOADINGBACK);//loading
			
		}
		else {
			setLoadingState(NOLOADING);//loading
			// Codes -1 to -4 have fixed messages. Any other negative code is followed by a message
			// string from the server.
			if(pos == -1){
				addmsg("没有该装备");
			}
			else if(pos == -2){
				addmsg("背包已满");
			}
			else if(pos == -3){
				addmsg("不可装配");
			}
			else if(pos == -4){
				addmsg("已装配");
			}
			else{
				addmsg(readBuffer.getString());
			}
		}
	}	

	

	/**
	 * All fields are consumed even when the sprite is not in the scene, so the buffer stays
	 * aligned.
	 */
	private void processRefreshOtherSpritesImageList(){

		final byte type = readBuffer.getByte();
		final int id = (readBuffer.getInt());
		byte pos = readBuffer.getByte();


		short[][] outfitImage = null;
		if(readBuffer.getByte() != -1){
			outfitImage = new short[3][20];
			for(int i = 0 ; i < 3 ; i ++){
				for(int j = 0 ; j < 20 ; j ++){
					outfitImage[i][j] = readBuffer.getShort();
				}
			}	
		}
					
		final GSprite u = scene.getSpriteFromHash(id , (byte)type);
		if(type == 3){
			readOutfitSpecialEffectDataList((GUser)u, pos, readBuffer.getByte());			
			
			if(u !=null)
				
				u.setHair(readBuffer.getInt(),readBuffer.getString());
			else{
				// Hair data is still read and discarded when no sprite matches.
				readBuffer.getInt();
				readBuffer.getString();
			}
		}

		if(u != null){
			GUser palyer = (GUser)u;
			
			
			if (palyer.supportChangeImage) {
				pos = AndroidConstants.OUTFIT_IMAGEPOS_MAPPING[pos];
			}
			
			palyer.changeOutfitImage(outfitImage, pos);
		}
		
		readSpriteUpdateProperty(u, type);
	}
	/**
	 * The fields are read before the lookup, so a missing sprite still leaves the stream in step.
	 */
	private void processSpriteHorseChangedMessage(){
		final byte type = readBuffer.getByte();
		final int id = (readBuffer.getInt());
		final byte horseType = readBuffer.getByte();
		final short horseObjectId = (readBuffer.getShort());

		final GSprite u = scene.getSpriteFromHash(id , type);
		if(u != null){
			u.setHorse(horseType, horseObjectId);
		}
		
		readSpriteUpdateProperty(u, type);
	}
	
	private void processSpriteOutlineChangedMessage(){
		final byte type = readBuffer.getByte();
		final int id = (readBuffer.getInt());
		final GSprite u = scene.getSpriteFromHash(id , type);
		u.setObjectDataId(readBuffer.getShort());				
		u.setOutlineFlag(readBuffer.getByte());
		
		short size = readBuffer.getShort();		
		u.initImageDataList(size);		
		Log.i("换时装", u + ",objid=" + u.objectDataId + ",image size=" + size);
		// With a size of 0 or less, no ids are read and imageDataIdList is not replaced here.
		if(size > 0){
			u.imageDataIdList = new short[size];
			for(int i = 0 ; i < size ; i ++){
				u.imageDataIdList[i] = readBuffer.getShort();	
				Log.i("换装--" + i, "id=" + u.imageDataIdList[i]);
			}
		}
	}	
	
	public void clearGoodsDetail(){
			goodsIntroIcon = null;
			goodsIntroFirstShuZi =null;
			goodsIntroSecondShuZi =null;
			hole_color_array = null;
	}
	
	Vector[] goodsIntroStringV,goodsIntroIconV,goodsIntroStringColorV,gem_hole_color,goodsFirstShuZiV,goodsSecondShuZiV;
	
	/**
	 * -1 marks a list with no price line.
	 */
	private void initGoodsSaleMoneyInIntroListIndex(byte size){
		goodsSaleMoneyInIntroListIndex = new byte[size];
		for(byte i = 0 ; i < size ; i ++)
			goodsSaleMoneyInIntroListIndex[i] = -1;
	}
	private void processUseDrugMessage(){
		// The loading state is changed only when useDrugTpye is not -1.
		if(useDrugTpye != -1){
			
			setLoadingState(LOADINGBACK);//loading
		}		
		
		byte state = readBuffer.getByte();
		if(state == 0){			
			byte gridId = readBuffer.getByte();
			short num = readBuffer.getShort();
			short totalNum = readBuffer.getShort();
			pack.setTotalDrugNum(pack.drugBagBlock[gridId].id, totalNum);
			pack.setRoleGoodsNum((byte)1,gridId, (byte)num);
			// useDrugRedBlue 1 and 2 select the red and blue potion messages below, and they also
			// start the notice animation from frame 0.
			if(useDrugRedBlue == 1 || useDrugRedBlue == 2){
				isArNoticeOn = true;
				curArNoticeFrame = 0;
			}
		}
		else if(state == 1 || state == 2){			
			if(useDrugRedBlue == 1)
				addmsg("红药不够了呢，赶快补充一下吧~");
			else if(useDrugRedBlue == 2)
				addmsg("蓝药不够了呢，赶快补充一下吧~");
			else
				addmsg("这个药品已经用完啦~@@");
		}
		else if(state == 3){
			addmsg("这药品略高级了点儿，暂时还吃不了呢@_@");
		}
	}
	
	private void founctionRoleMaterialDescMessage(String name, final short limitLeval , final boolean bind){
		Vector temp;
		byte i;
		String[] tempStr;
		isOutFitDetail = false;
		String[] intro = FontUtils.split(readBuffer.getString(), "\n");
		temp  = new Vector();
		temp.addElement(name);
		
		temp.addElement("需要等级：" + limitLeval);
		// A bound item reads as already bound when goodsOfRole is set, and as bind-on-pickup
		// otherwise.
		temp.addElement((bind ? (goodsOfRole ? "已" : "拾取"):"非") + "绑定");
		
		byte size= readBuffer.getByte();		
		if(size >0){
			StringBuffer tempStr2 = new StringBuffer();
			tempStr2.append("职业：");
			for(i = 0 ; i < size ; i ++){				
				tempStr2.append(" ");
				tempStr2.append(CommonConstants.OCCUPATION_NAMES[readBuffer.getByte()]);
			}
			temp.addElement(tempStr2.toString());
		}
		
		int money = readBuffer.getInt();
		initGoodsSaleMoneyInIntroListIndex((byte) 1);
		if(money >=0){
			// When goodInInfo is set, no price line is added and the index stays at -1 from init.
			if (!GameScreen.goodInInfo) {
				temp.addElement("售价：" + money);
				// The price index follows the class line. With classes it is 4; without them it is
				// 3.
				goodsSaleMoneyInIntroListIndex[0] =  (byte) (size > 0 ? 4 : 3);
			}
		}else {
			goodsSaleMoneyInIntroListIndex[0] = -1;
		}
		
		size = readBuffer.getByte();
		tempStr = new String[size];
		for(i = 0 ; i < size ; i ++){
			tempStr[i] = readBuffer.getString();
		}
		
		final byte time_flag = readBuffer.getByte();//0持续类药品，1冷却类药品
		final int stillOnTime = readBuffer.getInt();//持续/冷却时间
		
		if(time_flag == 0){				
			if(stillOnTime > 0){
				temp.addElement("持续时间：" + FontUtils.getBufTime(stillOnTime));
			}
		}else{
			if(time_flag == 1){				
				if(stillOnTime > 0)
					temp.addElement("冷却时间：" + FontUtils.getBufTime(stillOnTime));
			}			
		}
				
		final byte leng = (byte)temp.size();
		final String[] tempIntro = new String[leng];
		for(i = 0 ; i < leng ; i ++){
			tempIntro[i] = (String)temp.elementAt(i);
		}
		// A null intro still gets one colour slot.
		introStringColor = new byte[1][leng + (intro == null?1:intro.length)];
		// Colour 0 means the level is met and 1 means it is not; the bind line always gets colour
		// 2.
		introStringColor[0][1] = (byte)(user.grade >= limitLeval ? 0 : 1);
		introStringColor[0][2] = (byte)2;
		// Lines from index 4 on get colour 2 for duration items and 1 for cooldown items.
		if(leng > 4){
			for(i = 4 ; i < leng ; i ++){
				if(time_flag  == 0){
					
					introStringColor[0][i] = (byte)2;
				}
				else  if(time_flag == 1){
					
					introStringColor[0][i] = (byte)1;
				}
			}
		}
		goodsIntro = new String[1][];
		goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, intro);
		showIntro = true;
		showEquipmentIntroIndexMax = getShowEquipmentIntroIndex();
	}
	
	private void founctionRoleQuestItemDescMessage(String name, final short limitLeval , final boolean bind){
		Vector temp;
		isOutFitDetail = false;
		String[] intro = FontUtils.split(readBuffer.getString(), "\n");
		temp  = new Vector();
		temp.addElement(name);
		
		temp.addElement("需要等级：" + limitLeval);
		temp.addElement((bind ? (goodsOfRole ? "已" : "拾取"):"非") + "绑定");
		int money = readBuffer.getInt();
		initGoodsSaleMoneyInIntroListIndex((byte) 1);
		if(money >=0){
			temp.addElement("售价：" + money);
			goodsSaleMoneyInIntroListIndex[0] =  3;
		}else {
			goodsSaleMoneyInIntroListIndex[0] = -1;
		}
		
		final int stillOnTime = readBuffer.getInt();//持续/冷却时间			
		if(stillOnTime > 0){
			temp.addElement(FontUtils.getBufTime(stillOnTime));
		}
		
		final byte leng = (byte)temp.size();
		final String[] tempIntro = new String[leng];
		for(byte i = 0 ; i < leng ; i ++){
			tempIntro[i] = (String)temp.elementAt(i);
		}
		introStringColor = new byte[1][leng + (intro == null?1:intro.length)];
		introStringColor[0][1] = (byte)(user.grade >= limitLeval ? 0 : 1);
		introStringColor[0][2] = (byte)2;
		goodsIntro = new String[1][];
		goodsIntro[0] = FontUtils.copyStringArrary(tempIntro, intro);
		showIntro = true;
		showEquipmentIntroIndexMax = getShowEquipmentIntroIndex();
	}

	
	/**
	 * Every call adds one entry to each of the six vectors at index i, so they stay the same
	 * length. A null first or end is stored as {-1, -1}.
	 */
	private void addGoodsVector(byte i , short iconid, String text, byte SColorIndex ,int[] first , int[] end){
			goodsIntroIconV[i].addElement(iconid + "");//图标数据
			goodsIntroStringV[i].addElement(text);//描述数据
			goodsIntroStringColorV[i].addElement(SColorIndex + "");//描述数据对应颜色数据
			gem_hole_color[i].addElement(" ");
			first =(first == null ? new int[]{-1,-1} : first);
			end =  (end == null ? new int[]{-1,-1} : end);
			goodsFirstShuZiV[i].addElement(first);//第一个属性数值
			goodsSecondShuZiV[i].addElement(end);//第二个属性数值
	}

	
	
	/**
	 * The preview copies the user's current look into a new MiniPlayer, then applies the hair id
	 * from the buffer. The read order is hair id, description, time.
	 */
	private void HairPreviewMessage() {
		screen.miniplayer = new MiniPlayer();
		
		screen.miniplayer.setJob(user.job);
		
		screen.miniplayer.supportChangeImage = user.supportChangeImage;
		screen.miniplayer.outlineType = user.outlineType;
		screen.miniplayer.setObjectDataId(user.objectDataId);
		screen.miniplayer.imageDataList = ((GUser)user).imageDataList[0];
		screen.miniplayer.imageDataIdList = user.imageDataIdList;
		screen.miniplayer.grade = user.grade;

		
		
		screen.miniplayer.setHair(readBuffer.getInt());
		
		HairPreviewDesc = readBuffer.getString();
		
		
		
		HairTime = readBuffer.getString();
		
		showIntro = true;
		
	}
	
}
