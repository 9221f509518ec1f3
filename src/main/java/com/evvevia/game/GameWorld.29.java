package com.evvevia.game;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMisc;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.user.RoleTradeObject;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.FontUtils;
import com.evvevia.zhushen.GUtils;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

public class GameWorld {
    //loadingType
    public static byte NOLOADING = 0;
    public static byte ONLOADING = 1;
    public static byte LOADINGBACK = 2;

    /**
     * Holds -1 while no sale-by-quality request is pending.
     */
    public static byte askSpotFlog = -1;

    public int choicedFunctionNPCId;

    public byte confirmFlag;
    public byte dialogId;
    private short sendX, sendY;
    public int skillLeadChoicedSpriteId;
    public byte skillLeadChoicedSpriteType;
    public RoleMisc[] tempOutFitMaterialOn;

    public Pack pack;

    byte[] RoleOutFitOnBreak;

    public GUser user;

    public QuickAction[] quickUse1;
    public RoleQuickUse normalAttack;

    public RoleGoods[] depotNpcGoodsList;
    public byte tradeFlag;
    public RoleTradeObject roleTrade;
    public int money;
    private byte useDrugTpye, useDrugRedBlue;
    public boolean goodsOfRole;
    public boolean showIntro;
    public byte questGoodsShowIntroType;
    public String questGoodsShowIntroName;
    public int questGoodsShowIntroIconId;
    public int questGoodsShowIntroColor;
    public short questGoodsShowlimitLevel;
    public boolean questGoodsShowBind;
    public byte changeGoodsType;

    byte OUTFIT_BREAK;

    public GameScreen screen;
    public GScene scene;
    public TcpNetwork network;

    public IoBuffer sendBuffer;
    public IoBuffer readBuffer;

    public boolean sendSALE_OUTFIT_BYQUALITY(byte outFitType, byte confirmFlag ){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(outFitType);
        sendBuffer.putByte(confirmFlag);
        // The quality type is kept in a static so the reply handler can name it or reopen the
        // valuable-goods alert. Only the confirm branch resets it to -1.
        askSpotFlog = outFitType;
        return network.SendData(265, sendBuffer.toBuffer());
    }

    public void processSALE_OUTFIT_BYQUALITY(){
        setLoadingState(NOLOADING);
        byte state=readBuffer.getByte();
        if(state==1){
            byte confirmFlag=readBuffer.getByte();
            // A confirmFlag of 0 means the sale went through and the new money total follows.
            // Otherwise the server asks for confirmation first.
            if(confirmFlag==0){
                long money=readBuffer.getLong();
                // The gain shown is the new total minus the old one, so user.money must only be
                // updated after this line. For example, 1000 before and 1500 reported shows 500.
                addmsg("你获得了"+FontUtils.getMoney(money-user.money));
                user.money=money;
            } else{
                screen.haveImportentGoods = true;
                screen.openNpcSellValueableGoodsAlert(askSpotFlog);
                askSpotFlog = -1;
            }
        }else if(state==-1){
            addmsg("您的当前金币数已达上限，消费后才能继续获得！");
        }
        else addmsg("你没有"+CommonConstants.QUALITYTYPE_NAMES[askSpotFlog]+"可以贩卖了");
    }

    public void processOUTFIT_BROKEN_MESSAGE(){
        // OUTFIT_BREAK ends up holding the code of the last damaged slot in index order, not the
        // worst one. A broken slot 2 followed by a worn slot 5 leaves 1.
        OUTFIT_BREAK = -1;

        byte position=readBuffer.getByte();
        byte flag=readBuffer.getByte();
        // maps the server's outfit position to the client's slot index
        int[] position_convertor = {0,2,3,6,7,1,4,5};
        if(position >= 0 && position < position_convertor.length
                && position_convertor[position] < RoleOutFitOnBreak.length){
            RoleOutFitOnBreak[position_convertor[position]]=flag;
        }

        for(int i=0;i<RoleOutFitOnBreak.length;i++){
            if(RoleOutFitOnBreak[i]==1){//耐久度低
                if(Defaults.outfit_indicator_yellow[i]==null){
                    Defaults.outfit_indicator_yellow[i]=GUtils.createImage("ui/outfit"+i+"y.n");
                }
                OUTFIT_BREAK = 1;
            }else if(RoleOutFitOnBreak[i]==2){//耐久度为0 breaked
                if(Defaults.outfit_indicator[i]==null){
                    Defaults.outfit_indicator[i]=GUtils.createImage("ui/outfit"+i+".n");
                }
                OUTFIT_BREAK = 2;
            }else{//正常
                // A slot back to normal drops both cached images, so they are created again if it
                // degrades later.
                Defaults.outfit_indicator[i]=null;
                Defaults.outfit_indicator_yellow[i]=null;
            }
        }
        // The full-body indicator image exists only while at least one slot is worn or broken.
        if(OUTFIT_BREAK != -1){
            if(Defaults.outfit_full == null){
                Defaults.outfit_full = GUtils.createImage("ui/b_full.n");
            }
        }else{
           Defaults.outfit_full = null;
        }
    }

    public void processSPRITE_NAME_COLOR_MESSAGE(){
        byte type=readBuffer.getByte();
        int id=readBuffer.getInt();
        byte color=readBuffer.getByte();
        // Updates for sprites not in the scene are ignored.
        GSprite u=scene.getSpriteFromHash(id, type);
        if(u != null){
          u.relationState = color;
        }

    }

    public boolean sendDeletGoodsFromPack(byte type,byte[] grids,byte confirmFlag){
        setLoadingState(ONLOADING);
        // The reply carries only grid positions, so the bag type is remembered here for
        // processRemoveGoodsMessage to delete from.
        changeGoodsType=type;
        sendBuffer.clearSend();
        sendBuffer.putShort(scene.intId);
        sendBuffer.putInt(user.intId);
        sendBuffer.putByte(confirmFlag);
        sendBuffer.putByte(type);
        // The count goes out as a single byte, and the loop runs on that byte, so the count sent
        // and the grids written always agree.
        byte size=(byte)grids.length;
        sendBuffer.putByte(size);
        for (int i = 0; i < size; i++) {
          sendBuffer.putByte(grids[i]);
        }
        return network.SendData(38, sendBuffer.toBuffer());
    }

    private void processRemoveGoodsMessage() {
        setLoadingState(LOADINGBACK);
        byte state=readBuffer.getByte();
        if (state == 1) {
            byte confirmFlag = readBuffer.getByte();
            // A confirmFlag of 1 deletes nothing; it only switches dialog 70 or 3 to view state 1.
            // Any other value removes each reported position from the remembered bag.
            if (confirmFlag != 1) {
                byte size = readBuffer.getByte();
                for (byte i = 0; i < size; i++) {
                    byte pos = readBuffer.getByte();
                    pack.delGoodsFromPack(changeGoodsType,pos);
                }
                screen.closeSecondOkAlertOfDeleGoodsInPack();
            } else {
                if(screen.dialogId == 70){
                    screen.viewStateOfDialogL2 = 1;
                } else if(screen.dialogId == 3){
                    screen.viewStateOfDialogL2 = 1;
                }
            }
        }
        else {
            screen.closeSecondOkAlertOfDeleGoodsInPack();
            addmsg(readBuffer.getString());
        }
    }

    private boolean sendAttackLeadMessage(short skillID){
        setServerControl(false);
        sendBuffer.clearSend();
        sendBuffer.putByte(user.actionType);
        sendBuffer.putByte(user.actionId);
        sendBuffer.putByte(user.dir);
        sendBuffer.putShort(skillID);
        return network.SendData(143, sendBuffer.toBuffer());
    }

    private boolean sendAttackMessage(int quickIndex,int roleId,byte type){
        setServerControl(false);
        sendBuffer.clearSend();
        sendBuffer.putInt(roleId);
        sendBuffer.putByte(type);
        // A target missing from the scene is sent as 0,0 so the field layout stays fixed.
        GSprite temp =scene.getSpriteFromHash(roleId, type);
        if(temp!=null){
            sendBuffer.putShort(temp.mapX);
            sendBuffer.putShort(temp.mapY);
        }
        else{
            sendBuffer.putShort((short)0);
            sendBuffer.putShort((short)0);
        }
        sendBuffer.putByte(user.actionType);
        sendBuffer.putByte(user.actionId);
        sendBuffer.putByte(user.dir);
        // A quickIndex of -1 is the normal attack and sends the user's scene position. A skill
        // sends the target converted to world coordinates instead.
        if(quickIndex==-1){
            sendBuffer.putShort((short)normalAttack.QUICK_SKILL_ID);
            sendBuffer.putShort(user.mapX);
            sendBuffer.putShort(user.mapY);
            //add audio
            if(user.sex==0)
              Start.sound.startSound_attack("manattack",false);
            else
              Start.sound.startSound_attack("womenattack",false);
        }else{
            sendBuffer.putShort((short) quickUse1[quickIndex].QUICK_SKILL_ID);
            if (temp != null) {
                sendBuffer.putShort((short)GScene.sceneX2WorldX(temp.mapX));
                sendBuffer.putShort((short)GScene.sceneY2WorldY(temp.mapY));
            }
            else {
                sendBuffer.putShort((short)0);
                sendBuffer.putShort((short)0);
            }
        }
        // From TimeState 8 upward -1 is sent in place of the speed; otherwise only the low byte of
        // speed is sent.
        if (GDataManager.TimeState >= 8)
          sendBuffer.putByte( (byte)-1);
        else
          sendBuffer.putByte( (byte) (user.speed & 0xFF));
        return network.SendData(136, sendBuffer.toBuffer());
    }

    /**
     * Picks the skill-lead target when the skill has a lead cooldown, otherwise the scene
     * selection, and fills sendX and sendY with the move destination. Returns false only when
     * testCanMovep2p rejects the path.
     */
    private boolean useMoveOrLimitSkill(int quickIndex,GSprite target){ //for rush or charge quick shortcut
        boolean flag = true;
        RoleQuickUse quickUse = (RoleQuickUse)quickUse1[quickIndex];
        byte spriteType;
        int spriteId;
        if(quickUse.QUICK_SKILL_LEADCD > 0){
            spriteType = skillLeadChoicedSpriteType;
            spriteId = skillLeadChoicedSpriteId;
        }else{
            spriteType = scene.choicedSpriteType;
            spriteId = scene.choicedSpriteId;
        }
        // By default the destination is the user's current position.
        if(quickUse.QUICK_SKILL_Move == 0 && quickUse.QUICK_SKILL_RestCD == 0){
            sendX=user.mapX;
            sendY=user.mapY;
        }

        if(quickUse.QUICK_SKILL_RestCD == 1){
            resetSkillCD(quickUse.QUICK_SKILL_RestCD_List, quickUse.QUICK_SKILL_RestCD_Type, quickUse.QUICK_SKILL_MiscSkill_ID);
            sendX=user.mapX;
            sendY=user.mapY;
        }
        if(quickUse.QUICK_SKILL_Move==1){
            if(quickUse.skill_Move_Type == 0 || quickUse.skill_Move_Type == 1){
            	if(quickUse.skill_Move_Action_Type == 0) {

            		GSprite u =scene.getSpriteFromHash(spriteId, spriteType);
            		sendX = user.mapX;
            		sendY = user.mapY;
            		if (u != null) {
            			flag = user.testCanMovep2p(u.mapX, u.mapY);
            			if (flag) {//可到达

                            short[][] temp = user.GetCanMovep2p(u.mapX, u.mapY, false);
                            user.chongfengD=temp;
                            user.dir = Utils.getFaceDirection(user, u);

                            // The destination is the last point of the path, so the user stops at
                            // the end of the reachable route.
                            sendX = temp[temp.length-1][0];
                            sendY = temp[temp.length-1][1];
                        }
                    }
                }else if(quickUse.skill_Move_Action_Type == 1) {
                    short[] xy = getPos(user, quickUse.Skill_Move_Dis);
                    sendX=user.mapX;
                    sendY=user.mapY;
                    flag= user.testCanMovep2p(xy[0], xy[1]);
                    if(flag){
                        short[][] temp=user.GetCanMovep2p(xy[0], xy[1], false);
                        user.chongfengD=temp;
                        sendX=temp[temp.length-1][0];
                        sendY=temp[temp.length-1][1];
                    }
                }
                heroSkillAttack(quickIndex,scene.getSpriteFromHash(spriteId, spriteType),(byte)5);
            }else if(quickUse.skill_Move_Type == 2){
                if(quickUse.skill_Move_Action_Type == 0) {
                    GSprite u =scene.getSpriteFromHash(spriteId, spriteType);
                    short[][] temp = user.GetCanMovep2p(u.mapX, u.mapY,true);
                    // For move type 2 the first point of the path is used instead of the last one.
                    sendX=temp[0][0];
                    sendY=temp[0][1];
                    user.sanxianDesXY = temp[0];
                }else if(quickUse.skill_Move_Action_Type == 1){
                    short[] xy = getPos(user, quickUse.Skill_Move_Dis);
                    short[][] temp = user.GetCanMovep2p(xy[0], xy[1],true);
                    sendX=temp[0][0];
                    sendY=temp[0][1];
                    user.sanxianDesXY = temp[0];
                }
            }
            heroSkillAttack(quickIndex,scene.getSpriteFromHash(spriteId,spriteType),(byte)5);
        }else {
            heroSkillAttack(quickIndex,scene.getSpriteFromHash(spriteId, spriteType),(byte)5);
        }
        return flag;
    }
    /**
     * Projects dis along the sprite's facing direction; any other direction leaves the result at
     * 0,0. For example, facing right at 10,5 with dis 3 gives 13,5. Results are cast to short and
     * wrap past 32767.
     */
    short[] getPos(GSprite u,short dis){
        short[] pos=new short[2];
        if(u.dir==GSprite.DIR_UP){
            pos[1]=(short)(u.mapY-dis);
            pos[0]=u.mapX;
        }
        else if(u.dir==GSprite.DIR_DOWN){
            pos[1]=(short)(u.mapY+dis);
            pos[0]=u.mapX;
        }
        else if(u.dir==GSprite.DIR_LEFT){
            pos[0]=(short)(u.mapX-dis);
            pos[1]=u.mapY;
        }
        else if(u.dir==GSprite.DIR_RIGHT){
            pos[0]=(short)(u.mapX+dis);
            pos[1]=u.mapY;
        }
        return pos;
    }

    public boolean sendheroReliveQuestMessage(byte typeId,byte type){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putByte(typeId);
        sendBuffer.putByte(type);
        return network.SendData(40, sendBuffer.toBuffer());
    }

    /**
     * A grid of -1 sends without entering the loading state. Grid and type are kept for handling
     * the reply.
     */
    public boolean sendheroUseMedicamentMessage(byte type,byte grid,int drugId){
        if(grid!=-1)
            setLoadingState(ONLOADING);
        useDrugTpye=grid;
        useDrugRedBlue=type;
        sendBuffer.clearSend();
        sendBuffer.putByte(type);
        sendBuffer.putByte(grid);
        sendBuffer.putShort( (short) drugId);
        sendBuffer.putShort(scene.fps);
        return network.SendData(131, sendBuffer.toBuffer());
    }

    public boolean sendFormulaLevelListMessage(){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        return network.SendData(218, sendBuffer.toBuffer());
    }

    /**
     * Bag type codes are 0 outfit, 1 drug, 2 material, 3 quest and 4 misc. Returns null for an
     * empty slot, an index at or past the bag size, or an unknown type.
     */
    private RoleGoods getGoodsFromPack(byte type,byte tempIndex){
        RoleGoods good=null;
        if (type == 0) {
            if(tempIndex<pack.maxOutfitNum)
                if(pack.outFitBagBlock[tempIndex]!=null)
                    good=pack.outFitBagBlock[tempIndex];
        }
        else if (type == 1) {
            if(tempIndex<pack.maxDrugNum)
                if(pack.drugBagBlock[tempIndex]!=null)
                    good=pack.drugBagBlock[tempIndex];
        }
        else if (type == 4) {
            if(tempIndex<pack.maxMiscNum)
                if(pack.miscBagBlock[tempIndex]!=null)
                    good=pack.miscBagBlock[tempIndex];
        }
        else if (type == 3) {
            if(tempIndex<pack.maxQuestNum)
                if(pack.questBagBlock[tempIndex]!=null)
                    good=pack.questBagBlock[tempIndex];
        }
        else if (type == 2) {
            if(tempIndex<pack.maxMaterialNum){
                if(pack.materialBagBlock[tempIndex]!=null){
                    good=pack.materialBagBlock[tempIndex];
                }
            }
        }
        return good;
    }

	/**
	 * Same request with priceType 0, so the type byte equals sendType.
	 */
	public final boolean sendGoodsDetailMessage(byte sendType,byte goodType,int id){
		return sendGoodsDetailMessage(sendType, goodType, id, 0);
	}

    public boolean sendGoodsDetailMessage(byte sendType,byte goodType,int id,int priceType){
        goodsOfRole=false;
        GameScreen.showEquipmentIntroIndex=0;
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        // priceType goes in the high four bits and sendType in the low four, so sendType must stay
        // below 16. For example, priceType 1 with sendType 2 gives 0x12, which is 18. A priceType
        // above 7 wraps into the sign bit of the byte.
        byte type = (byte) ((priceType << 4) + sendType);
        sendBuffer.putByte(type);
        questGoodsShowIntroType=goodType;
        if(sendType==0){
            goodsOfRole=true;
            sendBuffer.putByte(goodType);
            sendBuffer.putByte((byte)id);
            RoleGoods goods=getGoodsFromPack(goodType,(byte)id);
            questGoodsShowIntroName=goods.getUpGradeName();
            questGoodsShowIntroIconId=goods.iconId;
            questGoodsShowIntroColor=goods.color;
            questGoodsShowBind=goods.binded;
            questGoodsShowlimitLevel=goods.limitUseLevel;
        }else if(sendType==1){
            goodsOfRole=true;
            sendBuffer.putByte((byte)id);
            RoleGoods goods=user.outFitOn[(byte)id];
            questGoodsShowIntroName=goods.getUpGradeName();
            questGoodsShowIntroIconId=goods.iconId;
            questGoodsShowIntroColor=goods.color;
            questGoodsShowBind=goods.binded;
            questGoodsShowlimitLevel=goods.limitUseLevel;
        }else if(sendType==2){//warehouse
            goodsOfRole=true;
            sendBuffer.putByte((byte)id);
            RoleGoods goods=depotNpcGoodsList[(byte)id];
            questGoodsShowIntroName=goods.getUpGradeName();
            questGoodsShowIntroIconId=goods.iconId;
            questGoodsShowIntroColor=goods.color;
            questGoodsShowBind=goods.binded;
            questGoodsShowlimitLevel=goods.limitUseLevel;
        }else if(sendType==3){//compound
            goodsOfRole=true;
            // Compound materials are always shown with intro type 2, whatever goodType says.
            questGoodsShowIntroType=2;
            sendBuffer.putByte(goodType);
            sendBuffer.putByte((byte)id);
            questGoodsShowIntroName=tempOutFitMaterialOn[id].name;
            questGoodsShowIntroIconId=tempOutFitMaterialOn[id].iconId;
            questGoodsShowIntroColor=tempOutFitMaterialOn[id].color;
            questGoodsShowBind=tempOutFitMaterialOn[id].binded;
            questGoodsShowlimitLevel=tempOutFitMaterialOn[id].limitUseLevel;
        }else if(sendType==4){
            questGoodsShowIntroType=goodType;
            sendBuffer.putByte(goodType);
            sendBuffer.putInt(id);
        }else if(sendType==5){
            sendBuffer.putInt(id);
        }else if(sendType==6){
            sendBuffer.putInt(id);
            sendBuffer.putByte(goodType);

            // Viewing details of a sent id clears any pending add-menu selection and tooltip
            // goods.
            screen.addMenuFromType=-1;
            screen.addMenuGoodType=-1;
            screen.addMenuSelectPos=-1;
            screen.tipRoleGoods=null;

        }else if(sendType==7){
            goodsOfRole=true;
            questGoodsShowIntroType=0;
            sendBuffer.putByte(goodType);
            sendBuffer.putInt(id);
        }else if(sendType==8){//trade
            goodsOfRole=true;
            RoleGoods goods=null;
            if(goodType==0){
                goods=roleTrade.tradeGoods[id];
            }else if(goodType==1){
                goods=roleTrade.tradedGoods[id];
            }
            if(goods!=null){
                questGoodsShowIntroType=goods.type;
                questGoodsShowIntroName=goods.getUpGradeName();
                questGoodsShowIntroIconId=goods.iconId;
                questGoodsShowIntroColor=goods.color;
                questGoodsShowBind=goods.binded;
                questGoodsShowlimitLevel=goods.limitUseLevel;
            }
            sendBuffer.putByte(goodType);
            sendBuffer.putByte((byte)id);
        }else if(sendType==10){
            sendBuffer.putInt(choicedFunctionNPCId);

            sendBuffer.putByte(tradeFlag);
            sendBuffer.putInt(id);
        }else if(sendType==11){
            sendBuffer.putInt(id);
            sendBuffer.putByte(goodType);
            RoleGoods goods=null;
            if(screen.BattleHorseOutFit!=null){
                goods=screen.BattleHorseOutFit[goodType];
            }else if(user.battlehorse!=null){
                goods=screen.BattleHorseOutFit[goodType];
            }

            if(goods!=null){
                questGoodsShowIntroType=goods.type;
                questGoodsShowIntroName=goods.getUpGradeName();
                questGoodsShowIntroIconId=goods.iconId;
                questGoodsShowIntroColor=goods.color;
                questGoodsShowBind=goods.binded;
                questGoodsShowlimitLevel=goods.limitUseLevel;
            }
        }else if(sendType==12){
        	sendBuffer.putByte(goodType);
        	RoleGoods goods=null;
            if(screen.BattleHorseOutFit!=null){
                // When BattleHorseOutFit is set, goodType carries an offset of 20 and is shifted
                // down before indexing.
                goods=screen.BattleHorseOutFit[goodType-20];
            }else if(user.battlehorse!=null){
                goods=screen.BattleHorseOutFit[goodType];
            }

            if(goods!=null){
                questGoodsShowIntroType=goods.type;
                questGoodsShowIntroName=goods.getUpGradeName();
                questGoodsShowIntroIconId=goods.iconId;
                questGoodsShowIntroColor=goods.color;
                questGoodsShowBind=goods.binded;
                questGoodsShowlimitLevel=goods.limitUseLevel;
            }
        }
        return network.SendData(43, sendBuffer.toBuffer());
    }

    public boolean sendGoodsDetailOhterOneMessage(byte goodType,int roleId,int goodId){
        goodsOfRole=true;
        GameScreen.showEquipmentIntroIndex=0;
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        questGoodsShowIntroType=goodType;
        // Uses the same message 43 with a fixed sendType of 9 to ask for another role's goods.
        sendBuffer.putByte((byte)9);
        sendBuffer.putByte(goodType);
        sendBuffer.putInt(roleId);
        sendBuffer.putInt(goodId);

        screen.addMenuFromType=-1;
        screen.addMenuGoodType=-1;
        screen.addMenuSelectPos=-1;
        screen.tipRoleGoods=null;

        return network.SendData(43, sendBuffer.toBuffer());
    }

    public boolean sendGoodPayDetaillMessage(int PayGoodsMenuId,int id){
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        sendBuffer.putInt(PayGoodsMenuId);
        sendBuffer.putInt(id);
        return network.SendData(223, sendBuffer.toBuffer());
    }

    public boolean sendGoodsDetail1Message(RoleGoods goods){
        goodsOfRole=false;
        GameScreen.showEquipmentIntroIndex=0;
        setLoadingState(ONLOADING);
        sendBuffer.clearSend();
        // This is sendType 4 of message 43. Here the intro fields are filled from the given goods
        // before the reply, and showIntro is set.
        sendBuffer.putByte((byte)4);
        sendBuffer.putByte(goods.type);
        sendBuffer.putInt(goods.id);

        questGoodsShowIntroType=goods.type;
        questGoodsShowIntroName=goods.getUpGradeName();
        questGoodsShowIntroIconId=goods.iconId;
        questGoodsShowIntroColor=goods.color;
        questGoodsShowBind=goods.binded;
        questGoodsShowlimitLevel=goods.limitUseLevel;

        showIntro=true;
        return network.SendData(43, sendBuffer.toBuffer());
    }
}
