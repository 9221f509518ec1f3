package com.evvevia.game;

import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GSprite;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleTradeObject;
import com.evvevia.zhushen.Utils;

/**
 * Holds client-side game state and builds outgoing requests. Every send method writes into the one
 * shared sendBuffer and starts with clearSend(), so two requests must never be built at the same
 * time.
 */
public class GameWorld {

	public static byte NOLOADING = 0, ONLOADING = 1;
	
	public int PayGoodsMenuId;
	
	public boolean ClearAllTradeGoods;
	public byte ClearTradeGoodsPos;
	public RoleTradeObject roleTrade;
	public boolean tradeConfirm;
	public boolean tradedConfirm;
	private int ServiceListChoicedId;
	
	public boolean ifMySelfFaBao;
	public byte faBaoPos;
	public byte changeGoodsPos;
	public int choicedFunctionNPCId;
	public String title;
	public String AtrrbuiteDetail;
	public boolean showIntro;
    public String questGoodsShowIntroName;

	public byte quickAddPackMaxNumType;
	public String[] atrrbuiteStringRongYu;
	public String[][] StringFightAtrrbuite;
	public String[] atrrbuiteStringBase;
	public String[][] RolePropertyAddedName;
	public GameScreen screen;
	public GScene scene;

	public TcpNetwork network;
	public IoBuffer sendBuffer;
	public IoBuffer readBuffer;
	
	public QuickAction [] quickUse1;
	public QuickAction [] quickUseShow1;
    
    private short sendX;
	private short sendY;
	private ChatMessage recvChatMessage;
	
    /**
     * The first byte picks the layout: 1 means detail only, 2 means title then detail and also
     * advances viewCom. Any other value reads nothing and shows a message.
     */
    private void processROLE_AtrrbuiteDesc_MESSAGE() {
		this.setLoadingState(GameWorld.NOLOADING);
		byte ifExit = readBuffer.getByte();
		if (ifExit == 1) {
			AtrrbuiteDetail = readBuffer.getString();
			showIntro = true;
		}else if (ifExit == 2) {
			title = readBuffer.getString();
			AtrrbuiteDetail = readBuffer.getString();
			showIntro = true;
			screen.viewCom++;
		}else
			addmsg("\u6ca1\u6709\u8be6\u7ec6\u8bf4\u660e");
	}
    
	/**
	 * Any removal clears both confirm flags. The slot byte is only sent, and ClearTradeGoodsPos
	 * only updated, when a single item is removed.
	 */
	public boolean sendDeletTradeGoodsMessage(boolean all, byte pos) {
		tradeConfirm = false;
		tradedConfirm = false;
		sendBuffer.clearSend();
		sendBuffer.putBoolean(all);
		ClearAllTradeGoods = all;
		if (!all) {
			sendBuffer.putByte(pos);
			ClearTradeGoodsPos = pos;
		}
		return network.SendData(206, sendBuffer.toBuffer());
	}

	/**
	 * get copies each usable slot into a fresh quickUseShow1 entry. set copies it back and nulls
	 * the entry, so a repeated set leaves that slot alone. Slots where testQuickAction returns -2
	 * are skipped both ways. quickUseShow1 must be at least as long as quickUse1.
	 */
	public void getOrSetQuickUse(boolean get){
		for(int i=0; i<quickUse1.length; i++){
			if(testQuickAction((byte)i) == -2){
				continue;
			}
			if(get){
				quickUseShow1[i] = new QuickAction();
				quickUseShow1[i].type = quickUse1[i].type;
				quickUseShow1[i].QUICK_SKILL_ID = quickUse1[i].QUICK_SKILL_ID;
				quickUseShow1[i].QUICK_SKILL_ICONID = quickUse1[i].QUICK_SKILL_ICONID;
				quickUseShow1[i].canUse = quickUse1[i].canUse;
			}else{
				if(quickUseShow1[i] != null){
					quickUse1[i].type = quickUseShow1[i].type;
					quickUse1[i].QUICK_SKILL_ID = quickUseShow1[i].QUICK_SKILL_ID;
					quickUse1[i].QUICK_SKILL_ICONID = quickUseShow1[i].QUICK_SKILL_ICONID;
					quickUse1[i].canUse = quickUseShow1[i].canUse;
					quickUseShow1[i] = null;
				}
			}
		}
	}
	
	/**
	 * The count is written before the pairs, so both loops must skip the same empty slots among
	 * the six. The amount of money follows the pairs.
	 */
	public boolean sendTradeConfirmMessage() {
		sendBuffer.clearSend();
		byte goodsNum = 0;
		int i;
        for (i = 0; i < 6; i++) {
			if (roleTrade.tradeGoods[i] != null)
				goodsNum++;
		}
		sendBuffer.putByte(goodsNum);
        for (i = 0; i < 6; i++) {
			if (roleTrade.tradeGoods[i] != null) {
				sendBuffer.putByte(roleTrade.tradeGoods[i].type);
				sendBuffer.putByte(roleTrade.tradeGoodsPos[i]);
			}
		}
		sendBuffer.putLong(roleTrade.tradeGoodsMoney);
		tradeConfirm = true;
		return network.SendData(204, sendBuffer.toBuffer());
	}

	public boolean sendTradeMessage(boolean confirm) {
		if (confirm)
			tradeConfirm = true;
		else {
			tradeConfirm = false;
			tradedConfirm = false;
		}
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(confirm);
		return network.SendData(205, sendBuffer
				.toBuffer());
	}
    
	/**
	 * Unlike most requests, this one leaves the loading state untouched.
	 */
	public boolean sendDeityAttrackStartMessage() {
		sendBuffer.clearSend();
		return network.SendData(113, sendBuffer.toBuffer());
	}
	
	public boolean sendChangeFaBaoMessage(boolean use, byte GoodsPos) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putBoolean(use);
		sendBuffer.putByte(GoodsPos);
		faBaoPos = GoodsPos;
		return network.SendData(161,sendBuffer.toBuffer());
	}
	
	public boolean sendDeletFaBaoMessage(byte dataKind) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(dataKind);
		faBaoPos = dataKind;
		return network.SendData(162,sendBuffer.toBuffer());
	}
	
	/**
	 * ifMySelfFaBao is true only for kind 0. RoleID is appended only for kind 2 while
	 * recvChatMessage is set, so the length of the request depends on both.
	 */
	public boolean sendFaBaoPackMessage(byte dataKind, int x, int RoleID) {
		this.setLoadingState(ONLOADING);
		if (dataKind == 0) {
			ifMySelfFaBao = true;
		} else 
			ifMySelfFaBao = false;
		sendBuffer.clearSend();
		sendBuffer.putByte(dataKind);
		sendBuffer.putInt(x);
		if (recvChatMessage != null && dataKind == 2) {
			sendBuffer.putInt(RoleID);
		}
		return network.SendData(163,sendBuffer.toBuffer());
	}
	
	public boolean sendFaBaoDepotListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(167,sendBuffer.toBuffer());
	}
	
	public boolean sendFaBaoDepotChangeMessage(byte depotPos, byte packPos) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(depotPos);
		sendBuffer.putByte(packPos);
		return network.SendData(168,sendBuffer.toBuffer());
	}
	
	public boolean sendFaBaoStrongerMessage(byte GoodsPos) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(GoodsPos);
		faBaoPos = GoodsPos;
		return network.SendData(169,sendBuffer.toBuffer());
	}
	
	/**
	 * Commits the slot last stored by the change, delete or stronger request.
	 */
	public boolean sendFaBaoStrongerCommitMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(faBaoPos);
		return network.SendData(170,sendBuffer.toBuffer());
	}
	
	public boolean sendGetGoodsPayMenuMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		return network.SendData(173,sendBuffer.toBuffer());
	}
	
	/**
	 * Page 0 restarts the shop paging. The id is kept for the buy and service requests that
	 * follow.
	 */
	public boolean sendGetGoodsPayMessage(int id, byte page) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putByte(page);
		if(page==0){
			GameScreen.shopPage = 0;
		}
		PayGoodsMenuId = id;
		return network.SendData(174,sendBuffer.toBuffer());
	}

	public boolean sendGetNPCGoodsPayMessage(int NPCID) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(NPCID);
		return network.SendData(342,sendBuffer.toBuffer());
	}
	
	/**
	 * Relies on PayGoodsMenuId set by the last menu request.
	 */
	public boolean sendPayForGoodsPayMessage(int id, int num) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		sendBuffer.putInt(num);
		sendBuffer.putInt(PayGoodsMenuId);
		return network.SendData(175,sendBuffer.toBuffer());
	}
	
	public boolean sendUseMiscMessage(byte id1, int x, byte index, byte pos,
			int dwUserID) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(id1);
		sendBuffer.putInt(x);
		sendBuffer.putByte(index);
		sendBuffer.putInt(dwUserID);
		// The chat time state goes in the high nibble and the low nibble stays 0; for example,
		// state 2 becomes 0x20. The optional field written next depends on that state, so this
		// byte and the branches below must stay in step.
		sendBuffer.putByte((byte) (ChatMessage.TimeStateInChat << 4 & 0xF0));
		if(ChatMessage.TimeStateInChat == 1){
			sendBuffer.putLong(Utils.getTime() - ChatMessage.ChatTime);
		}else if(ChatMessage.TimeStateInChat == 2){
			sendBuffer.putLong(Utils.getTime());
		}else if (ChatMessage.TimeStateInChat == 3) {
			sendBuffer.putInt(screen.userspeed);
		}
		// Resetting the state here means a time field goes with only one use request.
		ChatMessage.TimeStateInChat = 0;
		return network.SendData(207,sendBuffer.toBuffer());
	}
	
	public boolean sendFUMOMessage(byte packPos, boolean equip, byte type) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(type);
		sendBuffer.putByte(changeGoodsPos);
		sendBuffer.putByte(packPos);
		sendBuffer.putBoolean(equip);
		return network.SendData(341,sendBuffer.toBuffer());
	}
	public boolean sendUseMiscSkillMessage(byte id1, int x, int index,
			int wep_goods) {
		sendBuffer.clearSend();
		sendBuffer.putByte(id1);
		sendBuffer.putInt(x);
		// The index byte is always sent as 0xFF on this path. The index argument is only used to
		// look up quickUse1 locally.
		sendBuffer.putByte((byte) 255);
		sendBuffer.putInt(wep_goods);
		// Same nibble layout as the item path, but the low nibble is set to 1; for example, state
		// 3 becomes 0x31.
		byte myTimeState = (byte)(ChatMessage.TimeStateInChat << 4 & 0xF0 | 1);
		sendBuffer.putByte(myTimeState);
		// The target's map position is sent when the sprite is in the scene hash; otherwise 0,0 is
		// sent.
		GSprite cSpriteEx = scene.getSpriteFromHash(x,id1);
		if (cSpriteEx != null) {
			sendBuffer.putShort(cSpriteEx.mapX);
			sendBuffer.putShort(cSpriteEx.mapY);
		}else{
			sendBuffer.putShort((short) 0);
			sendBuffer.putShort((short) 0);
		}
		// For type 5 this call is skipped, and sendX/sendY keep whatever values they already held.
		if (quickUse1[index].type != 5) {
			useMoveOrLimitSkill(index,cSpriteEx);
		}
		sendBuffer.putShort(sendX);
		sendBuffer.putShort(sendY);
		if(ChatMessage.TimeStateInChat == 1){
			sendBuffer.putLong(Utils.getTime() - ChatMessage.ChatTime);
		}else if(ChatMessage.TimeStateInChat == 2){
			// On this path state 2 sends screen.NowTime, while the item path sends
			// Utils.getTime().
			sendBuffer.putLong(screen.NowTime);
		}else if (ChatMessage.TimeStateInChat == 3) {
			sendBuffer.putInt(screen.userspeed);
		}
		ChatMessage.TimeStateInChat = 0;
		return network.SendData(207,sendBuffer.toBuffer());
	}
	
	public boolean sendChoiceServiceListMessage(int id) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(PayGoodsMenuId);
		sendBuffer.putInt(id);
		ServiceListChoicedId = id;
		return network.SendData(177,sendBuffer.toBuffer());
	}
	
	/**
	 * Sends back the id stored by the last sendChoiceServiceListMessage call.
	 */
	public boolean sendCommitServiceListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(PayGoodsMenuId);
		sendBuffer.putInt(ServiceListChoicedId);
		return network.SendData(178,sendBuffer.toBuffer());
	}
	
	public boolean sendChoiceServiceInputMessage(int id) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(id);
		return network.SendData(179,sendBuffer.toBuffer());	
	}
	
	public boolean sendCommitServiceInputMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(PayGoodsMenuId);
		return network.SendData(180,sendBuffer.toBuffer());	
	}
	
	/**
	 * The NPC function requests below all send choicedFunctionNPCId, which must be set before they
	 * are called.
	 */
	public boolean sendGetNpcInstanceList() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(95,
				sendBuffer.toBuffer());
	}	
	public boolean sendNpcFunctionBaoXianBuyListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(82
				,sendBuffer.toBuffer());
	}
	public boolean sendNpcFunctionBaoXianBuyMessage(byte index) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		sendBuffer.putByte(index);
		return network.SendData(83
				,sendBuffer.toBuffer());
	}	
	public boolean sendNpcFunctionBaoXianBuyCommitMessage(byte index) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		sendBuffer.putByte(index);
		return network.SendData(85
				,sendBuffer.toBuffer());
	}
	public boolean sendNpcFunctionBaoXianInfoMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(84
				,sendBuffer.toBuffer());
	}	
	public boolean sendNpcFunctionHongliListMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(91
				,sendBuffer.toBuffer());
	}
	public boolean sendNpcFunctionHongLiGetMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(92
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionHongLiCOMMITMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(94
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionHongLiDetialMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(93
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionGetGongZiMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(86
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionCOMMITGongZiMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(87
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionGongZiInfoMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(89
				,sendBuffer.toBuffer());
	}	
	
	public boolean sendNpcFunctionGongZiDetialMessage() {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putInt(choicedFunctionNPCId);
		return network.SendData(88
				,sendBuffer.toBuffer());
	}	
	
	/**
	 * A negative type resends the last stored type with flag 1. A non-negative type is stored and
	 * sent with flag 0.
	 */
	public boolean sendQuickAddPackMaxNumMessage(byte type) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		if (type >= 0) {
			quickAddPackMaxNumType = type;
			sendBuffer.putByte(type);
			sendBuffer.putByte((byte)0);
		}else {
			sendBuffer.putByte(quickAddPackMaxNumType);
			sendBuffer.putByte((byte)1);			
		}
		return network.SendData(181,
				sendBuffer.toBuffer());
	}
	
	public boolean sendBufDetailMessage(byte contentIndex,int id1) {
		GameScreen.showEquipmentIntroIndex = 0;
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(contentIndex);
		sendBuffer.putInt(id1);
		return network.SendData(247,sendBuffer.toBuffer());
	}
	public boolean sendChangeRoleName(String name, int ID) {
		sendBuffer.clearSend();
		sendBuffer.putInt(ID);
		sendBuffer.putString(name);
		return network.SendData(303,
				sendBuffer.toBuffer());
	}

	/**
	 * An index past the base array continues into the RolePropertyAddedName row for that focus.
	 * For example, with a base length of 5, index 7 reads RolePropertyAddedName[0][2]. A focus
	 * above 2 leaves the name unchanged.
	 */
	public boolean sendAtrrbuiteDesc(byte atrrbuiteFocus, byte AtrrbuiteIndex) {
		this.setLoadingState(ONLOADING);
		sendBuffer.clearSend();
		sendBuffer.putByte(atrrbuiteFocus);
		sendBuffer.putByte(AtrrbuiteIndex);
		if(atrrbuiteFocus == 0){
			if(AtrrbuiteIndex<atrrbuiteStringBase.length)
				questGoodsShowIntroName = atrrbuiteStringBase [AtrrbuiteIndex];
			else
				questGoodsShowIntroName = RolePropertyAddedName[atrrbuiteFocus][AtrrbuiteIndex - atrrbuiteStringBase.length];
		}else if(atrrbuiteFocus == 1){
			if(AtrrbuiteIndex<StringFightAtrrbuite.length)
				questGoodsShowIntroName = StringFightAtrrbuite [AtrrbuiteIndex][0];
			else
				questGoodsShowIntroName = RolePropertyAddedName[atrrbuiteFocus][AtrrbuiteIndex - StringFightAtrrbuite.length];
		}else if(atrrbuiteFocus == 2){
			if(AtrrbuiteIndex<atrrbuiteStringRongYu.length)
				questGoodsShowIntroName = atrrbuiteStringRongYu [AtrrbuiteIndex];
			else
				questGoodsShowIntroName = RolePropertyAddedName[atrrbuiteFocus][AtrrbuiteIndex - atrrbuiteStringRongYu.length];
		}
		return network.SendData(337,
				sendBuffer.toBuffer());
	}

}
