package com.evvevia.game;

import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.net.IoBuffer;
import com.evvevia.sdk.framework.sdkable.SdkableProvider;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import java.util.Vector;

/**
 * Client-side game state that receives decoded server messages. The screen, the local player, the
 * gang, the front-alert queue and the buffer of the message being processed are all reached
 * through this object.
 */
public class GameWorld {
	public GameScreen screen;
	public GUser user;
	public Gang gang;
	/**
	 * Passed to setLoadingState to leave the loading state. It is a plain static field rather than
	 * a constant, so an assignment elsewhere changes what every such call sets.
	 */
	public static byte NOLOADING = 0;
	/**
	 * Holds FrontAlertMessage objects queued by codes 318 and 345 for later display. A Vector is
	 * synchronized per call, which matters if the queue is filled on one thread and drained on
	 * another.
	 */
	public Vector frontAlertVector;
	/**
	 * The buffer of the message currently being dispatched. Its read position moves with every get
	 * call made by the handlers.
	 */
	public IoBuffer readBuffer;

	/**
	 * Dispatches one server message by its command code. When this runs, readBuffer is positioned
	 * at the message payload, and each handler reads its own fields from readBuffer in wire order.
	 * A handler that reads too few or too many fields leaves the next read misaligned.
	 */
	private void processMessageCommand(int command) {
		switch (command) {
		 case 1:
				processACKMessage();
				break;
		 case 2:
			processSystemSet();
			break;
		 case 3:
			processSystemSetChange();
			break;
		 case 4: {
			processSYSTEM_GUID_MESSAGE();
			break;
		}
		 case 5:
			processSystemErrorMessage();
			break;
		 case 7:
			processJoinGameRspMessage();
			break;
		 case 8:
			processNpcLeadMessage();
			break;
		 case 9:
			processNpcLeadListInSceneMessage();
			break;
		 case 10:
			processRoleEnterSceneReadyMessage();
			break;
		 case 11:{
			// Only a log line is written for this code, and nothing is read from readBuffer.
			Log.i("更新资源消息已经不需要了", "这是个问题，找一下原因");
			break;
		}
		 case 13:
			processEnterInstanceFollowLeaderMessage();
			break;
		 case 15:
			processViewScenceInfo();
			break;
		 case 24:
			processChangeOutFit();
			break;
		 case 25:
			processChangePropMessage();
			break;
		 case 26:
			processSpriteUpGradeMessage();
			break;
		 case 27:
			processRoleSkillMessage();
			break;
		 case 28:
			processRoleOutFitBagMessage();
			break;
		 case 29:
			processRoleDrugbagMessage();
			break;
		 case 30:
			processRoleMaterialbagMessage();
			break;
		 case 31:
			processRoleQuestbagMessage();
			break;
		 case 32:
			processRoleEnterSceneMessage();
			break;
		 case 33:
			processRoleKeyMapMessage();
			break;
		 case 34:
			processChangeQuickUseMessage();
			break;
		 case 38:
			processRemoveGoodsMessage();
			break;
		 case 39:
			processRolePropertyMessage();
			break;
		 case 40:
			processRoleReliveRequestMessage();
			break;
		 case 41:
			processSRoleLevelUpMessage();
			break;
		 case 42:
			processRoleQuestUpDateMessage();
			break;
		 case 43:
			processGoodsDetailMessage();
			break;
		 case 44:
			processRoleMiscBagMessage();
			break;
		 case 45:
			processRoleEnterSceneRequestMessage();
			break;
		 case 46:
			processFriendsListMessage();
			break;
		 case 48:
			processMangeFriendsMessage();
			break;
		 case 49:
			processBlackListMessage();
			break;
		 case 50:
			processMangeBlackListMessage();
			break;
		 case 51:
			processeEnemyListMessage();
			break;
		 case 52:
			processMangeEnemyListMessage();
			break;
		 case 54:
			processViewOtherPlayerMessage();
			break;
		 case 57:
			processTeamChangeLeaderMessage();
			break;
		 case 58:
			processTeamAddMemberMessage();
			break;
		 case 59:
			processTeamRemoveMemberMessage();
			break;
		 case 60:
			processTeamDisBandMessage();
			break;
		 case 61:
			processTeamDiceMessage();
			break;
		 case 62:
			processTeamMemberHatMessage();
			break;
		 case 63:
			processTeamAcceptMemberMessage();
			break;
		 case 64:
			processTeamAddMemberToTeamMessage();
			break;
		 case 65:
			processTeamMemberInfoMessage();
			break;
		 case 66:
			processNpcFunctionBindRelivePosMessage();
			break;
		 case 68: {
			processRemoveGoodsFromPack();
			break;
		}
		 case 69:
			processChangeSpriteState();
			break;
		 case 70:
			processSpriteBadNameChangeMessage();
			break;
		 case 72:
			processTeamRollMessage();
			break;
		 case 73:
			processNpcFunctionTalkMessage();
			break;
		 case 74:
			processNpcFunctionTradeBuyMessage();
			break;
		 case 75:
			processNpcFunctionTradeListMessage();
			break;
		 case 76:
			processNpcFunctionTradeSaleMessage();
			break;
		 case 77:
			processNpcFunctionPostHouseMessage();
			break;
		 case 78:
			processNpcFunctionDepotGoodsList();
			break;
		 case 79:
			processNpcFunctionDepotPutIn();
			break;
		 case 80:
			processNpcFunctionDepotGetOut();
			break;
		 case 81:
			processNpcFunctionDepotDelet();
			break;
		 case 82:
			processBaoXianListMessage();
			break;
		 case 83:
			processBaoXianBuyMessage();
			break;
		 case 84:
			processBaoXianInfoMessage();
			break;
		 case 85:
			processBaoXianBuyCommitMessage();
			break;
		 case 86:
			processGongZiGetMessage();
			break;
		 case 87:
			processGongZiCommitMessage();
			break;
		 case 88:
			processGongZiDetialMessage();
			break;
		 case 89:
			processGongZiInfoMessage();
			break;
		 case 91:
			processHongLiListMessage();
			break;
		 case 92:
			processHongLiGetMessage();
			break;
		 case 93:
			processHongLiDetialMessage();
			break;
		 case 94:
			processHongLiCommitMessage();
			break;
		 case 95:
			processInstanceListIdMessage();
			break;
		 case 96:
			// Every gang.* case dereferences gang without a check. gang must be set before any of
			// these codes (96–107, 225–228, 252, 254, 259, 276, 296, 415, 416) can arrive, or the
			// dispatch throws NullPointerException.
			gang.processServive_GANG_NEW_Message();
			break;
		 case 97:
			gang.processServive_GANGS_INVITE_Message();
			break;
		 case 98:
			gang.processServive_GANGS_ACCEPT_Message();
			break;
		 case 99:
			gang.processServive_GANG_MEMBER_Message();
			break;
		 case 100:
			gang.processServive_GANGS_PROMOTION_Message();
			break;
		 case 101:
			gang.processServive_GANGS_DEMOTION_Message();
			break;
		 case 102:
			gang.processServive_GANG_KICKOUT_Message();
			break;
		 case 103:
			gang.processServive_GANGS_DISMISS_Message();
			break;
		 case 105:
			gang.processServive_GANG_UNCHAIN_Message();
			break;
		 case 106:
			gang.processServive_GANG_SKILL_STUDY_LIST_Message();
			break;
		 case 107:
			gang.processServive_GANG_BUILD_Message();
			break;
		 case 109:
			processAfterFight();
			break;
		 case 114:
			processFightInterchangeMessage();
			break;
		 case 115:
			processDuelPrepareMessage();
			break;
		 case 116:
			processDuelOutOfRangeMessage();
			break;
		 case 117:
			processDuelResultMessage();
			break;
		 case 118:
			processNpcMissionDesMessage();
			break;
		 case 119:
			processChangeNpcFlag();
			break;
		 case 120:
			processNpcFunctionListMessage();
			break;
		 case 121:
			processNpcQuestTalkMessage();
			break;
		 case 122:
			processAcceptMissionMessage();
			break;
		 case 123:
			processDeliverMissionMessage();
			break;
		 case 124:
			processRoleQuestRemoveMessage();
			break;
		 case 125:
			processRoleQuestListMessage();
			break;
		 case 126:
			processRoleQuestDescMessage();
			break;
		 case 128:
			processMagicGeniusChangeMessage();
			break;
		 case 129:
			processMagicGeniusDetailMessage();
			break;
		 case 131:
			processUseDrugMessage();
			break;
		 case 132:
			processViewSpriteMessage();
			break;
		 case 133:
			processSpriteMoveMessage();
			break;
		 case 135:
			processRefreshOtherSpritesImageList();
			break;
		 case 136:
			processSpriteSkillMessage();
			break;
		 case 137:
			processSpriteSkillResultMessage();
			break;
		 case 139:
			processSpriteRewardMessage();
			break;
		 case 140:
			processSpriteHpMpMessage();
			break;
		 case 141:
			processSpriteBufMessage();
			break;
		 case 144:
			processSpriteCanHitChangeMessage();
			break;
		 case 146:
			processOutFitHoleDetailMessage();
			break;
		 case 147:
			processOutFitHoleNumMessage();
			break;
		 case 148:
			processOutFitBesetDetailMessage();
			break;
		 case 149:
			processOutFitBesetMessage();
			break;
		 case 150:
			processFormaulaListMessage();
			break;
		 case 151:
			processSuitCreateMessage();
			break;
		 case 152:
			processOutFitUpGradeDetialMessage();
			break;
		 case 154:
			processOutFitUpGradeMessage();
			break;
		 case 155:
			processMatetialUpGradeDetailMessage();
			break;
		case 156:
			processMatetialUpGradeMessage();
			break;
		case 157:
			processOutfitDismantleMessage();
			break;
		case 158:
			processNpcFunctionRepairQuestMessage();
			break;
		 case 159:
			processFormaulaDetailMessage();
			break;
		case 160:
			processChatMessage();
			break;
		case 161:
			processFaBaoChangeMessage();
			break;
		case 162:
			processFaBaoDeletMessage();
			break;
		case 163:
			// Only this code calls the pack handler with true.
			processFaBaoPackMessage(true);
			break;
		case 164:
			processFaBapAddToPackMessage();
			break;
		case 165:
			processFaBaoDetialMessage();
			break;
		case 166:
			processFaBaoUpGradeMessage();
			break;
		case 167:
			processFaBaoDepotMessage();
			break;
		case 168:
			processFaBaoDepotChangeMessage();
			break;
		case 169:
			processFaBaoStongerMessage();
			break;
		case 170:
			processFaBaoQiangHuaResult();
			break;
		case 171:
			processFaBaoLevelUpMessage();
			break;
		case 172:
			processFaBaoChangedMessage();
			break;
		case 173:
			// Codes 173, 274 and 307 share one handler and differ only in the byte passed: 0, 1
			// and 3 respectively. A new menu variant needs a distinct byte here.
			processGetPayGoodsMenuListMessage((byte) 0);
			break;
		case 174:
			processGetPayGoodsListMessage();
			break;
		case 175:
			processPayGoodsBackMessage();
			break;
		case 176:
			processServiveListMessage();
			break;
		case 177:
			processServiveListChoiceMessage();
			break;
		case 178:
			processServiveListCommitMessage();
			break;
		case 179:
			processServiveInputChoiceMessage();
			break;
		case 180:
			processServiveInputCommitMessage();
			break;
		case 181:
			processServiceAddPackMaxNumMessage();
			break;
		case 182:
			processJIEYI();
			break;
		case 183:
			processJieYiXiaFa();
			break;
		case 184:
			processLINGQUCHENGHAO();
			break;
		case 185:
			processJieChuGuanXi();
			break;
		case 186:
			processJINLANCAOZUO();
			break;
		case 189:
			processMarryCheckMessage();
			break;
		case 190:
			processMarryInviteMessage();
			break;
		case 191:
			processMarrayAcceptMessage();
			break;
		case 192:
			processMarryDivorceMessage();
			break;
		case 193:
			processTeacherSelectCheckMessage();
			break;
		case 194:
			processTeacherInviteMessage();
			break;
		case 195:
			processTeacherAcceptMessage();
			break;
		case 196:
			processTeacherUnchainMessage();
			break;
		case 197: {
			processTeacherFinishMessage();
			break;
		}
		case 198:
			processTeacherRegistMessage();
			break;
		case 199:
			processTeacherListMessage();
			break;
		case 200:
			processTeacherInfoMessage();
			break;
		case 201:
			processRoleTradeQuestMessage();
			break;
		case 202:
			processRoleTradeQuestResultMessage();
			break;
		case 203:
			processRoleTradeCheckGoods();
			break;
		case 204:
			processRoleTradeConfirmMessage();
			break;
		case 205:
			processRoleTradeMessage();
			break;
		case 206:
			processRoleTradeDeletGoods();
			break;
		 case 207:
			processMiscUseMessage();
			break;
		 case 209:
			process_EMAIL_RECEIVE();
			break;
		 case 210:
			process_EMAIL_READ();
			break;
		 case 211:
			process_EMAIL_WRITE();
			break;
		 case 212:
			process_EMAIL_LOCK();
			break;
		 case 213:
			process_EMAIL_DELETE();
			break;
		case 215:
			process_EMAIL_NEW();
			break;
		case 217: {
			processQuitGame();
			break;
		}
		case 218:
			// Codes 209 to 215 share the email flow. 214 and 216 are not handled here and would
			// reach the payment SDK.
			processFORMULA_LEVEL_LIST_Message();
			break;
		case 219:
			processSPRITE_MOVE_OUT_OF_SCREEN();
			break;
		case 220:
			processSPRITE_VIEW_OUT_OF_SCREEN();
			break;
		case 221:
			processALERT_MESSAGE();
			break;
		case 223:{
			processGET_GOODSSPY_DETAIL_MESSAGE();
			break;
		}
		case 225:
			gang.processServive_GANG_SKILL_LIST_Message();
			break;
		case 226:
			gang.processServive_GANG_LEVEL_UP_Message();
			break;
		case 227:
			gang.processServive_GANG_SKILL_LEVEL_UP_Message();
			break;
		case 228:
			gang.processServive_GANG_SKILL_STUDY_Message();
			break;
		case 229:
			processAuctionGoodsListMessage();
			break;
		case 230: {
			processAuctionBidMessage();
			break;
		}
		case 231:
			processAuctionBidListMessage();
			break;
		case 232:
			processAuctionBuyMessage();
			break;
		case 233:
			processAuctionSaleMessage();
			break;
		case 234:
			processAuctionUnsaleMessage();
			break;
		case 235:
			processAuctionSaleListMessage();
			break;
		case 236:
			processAuctionPageListMessage();
			break;
		case 237:
			processAuctionTakeOutMessgae();
			break;
		case 238:
			processSpriteHorseChangedMessage();
			break;
		case 239:
			processServive_NPC_HONOUR_INFO_Message();
			break;
		case 240:
			processServive_HONOUR_CHANGE_Message();
			break;
		case 241:
			processSpriteGiftMessage();
			break;
		case 242:
			processServive_HONOUR_APPLY_TITLE_Message();
			break;
		case 243:
			processUseFireworksMessage();
			break;
		case 244:
			processAuctionGoodsCheckMessage();
			break;
		case 245:
			processAuctionTakeOutListMessage();
			break;
		case 247:
			processROLE_BUFFDETAIL_MESSAGE();
			break;
		case 248:
			processSpriteOutlineChangedMessage();
			break;
		case 249:
			processGetUpGradeList();
			break;
		case 250: {
			processUpGradeListChoice();
			break;
		}
		case 252:
			gang.processServive_GANG_INFO_Message();
			break;
		case 254:
			gang.processServive_GANG_UPDATE_BULLETIN_Message();
			break;
		case 255:
			processSeniorityMessage();
			break;
		case 259:
			gang.processServive_GANG_MEMBER_STATE_CHANGE_Message();
			break;
		case 262:
			processSPRITE_SPEED_MESSAGE();
			break;
		case 263:
			processGoods_Bag_TidyMessage();
			break;
		case 264:
			processSeeGangInfoMessage();
			break;
		case 265:
			processSALE_OUTFIT_BYQUALITY();
			break;
		case 266:
			processOUTFIT_BROKEN_MESSAGE();
			break;
		case 267:
			processSPRITE_NAME_COLOR_MESSAGE();
			break;
		case 268:
			processChangeQuality();
			break;
		case 269:
			processFaBaoRongLianMessage();
			break;
		case 270:
			processFaBaoStudySkillMessage();
			break;
		case 271:
			processGuestLoginMessage();
			break;
		case 272:
			processFaBaoSkillResetMessage();
			break;
		case 273:
			processGuestRegistMessage();
			break;
		case 274:
			// Same handler as 173 and 307, selected by byte 1.
			processGetPayGoodsMenuListMessage((byte) 1);
			break;
		case 275:
			processGetOutfitImageMessage();
			break;
		case 276:
			gang.processServive_GANG_CHANGE_LEADER_Message();
			break;
		case 277:
			processLoginGameMessage();
			break;
		case 278:
			processGuestAlertMessage();
			break;
		case 279:
			processAuctionGetGoodsPriceMessage();
			break;
		case 281:
			processUpdateMoneyMessage();
			break;
		case 282:
			processUpdateBingMoneyMessage();
			break;
		case 283:
			processUpdateUnBingMoneyMessage();
			break;
		case 284:
			processUpdateNationHonorMessage();
			break;
		case 285:
			processUpdateGangHonorMessage();
			break;
		case 286:
			processUpdateExpMessage();
			break;
		case 287:
			processServive_GET_GENIUS_TREE_Message();
			break;
		case 288:
			processChinaMoblieKeyMessage();
			break;
		case 292:
			processActivity_List_Message();
			break;
		case 293:
			processActivity_Takeout_Message();
			break;
		case 294:
			processActivity_Question_Message();
			break;
		case 295:
			processActivity_Answer_Message();
			break;
		case 296:
			gang.processServive_GANG_MEMBER_SET_WARRIOR_Message();
			break;
		case 297:
			processActivity_Type_Message();
			break;
		case 298:
			// This code has no handler. Its single string payload replaces Defaults.smsUrl
			// directly, and every later reader of that field sees the new value.
			Defaults.smsUrl = readBuffer.getString();
			break;
		case 304:
			processOtherRoleTradeConfirmMessage();
			break;
		case 306: {
			processCommAlertMessage();
			break;
		}
		case 307:
			// Same handler as 173 and 274, selected by byte 3.
			processGetPayGoodsMenuListMessage((byte) 3);
			break;
		case 308:
			processServive_GM_BULLETIN_Message();
			break;
		case 309:
			processCommListMessage();
			break;
		case 310:
			processCommFormMessage();
			break;
		case 311:
			processCommGoodsDetailMessage();
			break;
		case 312:
			processCommSkillDetailMessage();
			break;
		case 313:
			processAutoAddSkillPointMessage();
			break;
		case 315:
			processRefreshSkillCDMessage();
			break;
		case 316:
			// 技能限制
			processLimitSkillMessage();
			break;
		case 318: {
			FrontAlertMessage msg = new FrontAlertMessage();
			// The alert text must be read before the id because that is the order the fields sit
			// in readBuffer. Swapping the two reads would give a wrong id and garble the alert
			// text.
			msg.alert = readBuffer.getString();
			// The type is set to the command code itself, so whatever consumes the queue can tell
			// 318 alerts (with an id) from 345 alerts (without one).
			msg.type = 318;
			msg.id = readBuffer.getInt();
			// The alert is only queued here. It is shown later by whatever drains
			// frontAlertVector, so it is not on screen when this method returns.
			frontAlertVector.addElement(msg);
			break;
		}
		case 322: {
			processCaiJiMessage();
			break;
		}
		case 323: {
			processCollectionViewMessage();
			break;
		}
		case 324: {
			processChangeCollectionSpriteState();
			break;
		}
		case 325: {
			processBattleFieldInfoMessage();
			break;
		}
		case 326: {
			processFaBaoDepotExtendMessage();
			break;
		}
		case 329: {
			processBattleFieldMenuMessage();
			break;
		}
		case 330: {
			// 进入等级榜处理
			processTitleMenuMessage();
			break;
		}
		case 332: {
			processQuestChainDetailMessage();
			break;
		}
		case 333: {
			processRingQuestSkipMessage();
			break;
		}
		case 334: {
			processDelRoleQuestMessage();
			break;
		}
		case 336: {
			processSetSecurityPW();
			break;
		}
		// 刷新身上属性数据
		case 337: {
			processROLE_AtrrbuiteDesc_MESSAGE();
			break;
		}
		case 340: {
			processAddOrDelSkill();
			break;
		}
		case 341:{
			processFUMOMessage();
			break;
		}
		case 343:{
			processUpdateRoleOutfitOnBody();
			break;	
		}
		case 344:{
			processTeamUpgradeMessage();
			break;
		}
		case 345: {
			// Loading is cleared before the alert is queued, so the alert is never held behind a
			// loading state. Unlike 318, this message carries only a string and no id.
			setLoadingState(NOLOADING);
			FrontAlertMessage msg = new FrontAlertMessage();
			msg.alert = readBuffer.getString();
			msg.type = 345;
			frontAlertVector.addElement(msg);
		}
			break;
		case 346: {
			processFunction_dis_en_Message();
			break;
		}
		case 347: {
			processUpdateBuffMessage();
			break;
		}
		case 348:{
			processBigTeamMessage();
			break;
		}
		case 349: { // 加速属性
			// This always updates the local player's own sprite, never another sprite.
			readSpriteUpdateProperty(user, 3);
			break;
		}
		case 355:{
			processHeFuMessage();
			break;
		}
		case 356:{
			process_HeFuModfiy_ContentMessage();
			break;
		}
		case 357: {
			processBaoShiFangRuMessage();
			break;
		}
		case 358: {
			processBaoShiCaoZuoMessage();
			break;
		}
		case 359: {
			processKingListMessage();
			break;
		}
		case 363: {// 宝石方入数据处理
			processOutFitHoleFill();
			break;
		}
		// 领地战后得到NPC 名称更新
		case 364: {
			processNPC_FLAG_NAMES_UPDATE_MESSAGE();
			break;
		}
		case 365: {
			processHelpMessage();
			break;
		}
		case 366:{
			processBROADCAST_MESSAGE();
			break;
		}
		case 367:{
			// 称号列表
			processSelfhoodList();
			break;
		}
		case 368: {
			// 称号更新
			processUpdateSelfhood();
			break;
		}
		case 369:
			processGET_CHENGHAO_DETAIL_MESSAGE();
			break;
		case 370:
			processCHENGHAO_MESSAGE();
			break;
		case 371:
			processUSE_CHENGHAO_MESSAGE();
			break;
		case 372:
			processUpdataSpriteSpecialShow();
			break;
		case 374:
			processAddSomeOneToEnemyList();
			// 黑名单添加到敌人
			break;
		case 375:
			processMyselfToOtherUser();
			// 查看敌人信息处理
			break;
		case 376:
			processGameBulletin();
			// 访问服務器公告信息
			break;
		case 377:
			processGameBulletinItem();
			// 公告
			break;
		case 378:
			processGET_HAIR_LIST_MESSAGE();
			// 得到变身列表
			break;
		case 379:
			processUPDATE_HAIR_MESSAGE();
			// 变身卡更新
			break;
		case 380:
			processUSE_HAIR_TYPE_MESSAGE();
			// 变身卡使用
			break;
		case 382:
			processNpcFunctionBaoShiTypeMessage();
			// 宝石替换
			break;
		case 383: 
			processNpcFunctionBaoShiJingLianMessage();
			break;
		case 384: 
			processFaBaoRongLianResult();
			break;
		case 385:
			// 安全中心操作
			processEnterSecurityPW();
			break;
		case 386:
			processInvalidSecurityPW();
			break;
		case 387:
			// 使用护宝丹
			processUseHuBaoDan();
			break;
		case 388: {// 转移法宝属性
			processFaBaoFangRu();
			break;
		}
		// 安全密码加锁与解锁
		case 389: {
			processSecurityCenterSet();
			break;
		}
		case 391: {
			processSafetyLockMessage();
			break;
		}
		case 398: {
			// 宝石快节合成信息
			processBaoShiKuaiJieHeChengMessage();
			break;
		}
		case 406: {
			// 宝石方入
			processBaoShiHeChengFangRu();
			break;
		}
		case 407: {
			processBaoShiHeCheng();
			break;
		}
		case 408: {
			// 宝石拆接界面
			processBaoShiChaijieDetailMessage();
			break;
		}
		case 409: {
			// 宝石拆接

			processBaoShiChaijie();
			break;
		}
		case 410: {
			// 装备开洞
			processOutFitHoleFill2();
			break;
		}
		case 413: {
			// 进入副本
			processReadyInstanceMessage();
			break;
		}
		case 414: {
			// 任务导航
			processRenWuDaoHangList();
			break;
		}
		case 415: {
			// 退帮会
			gang.processServive_GANG_SET_UNCHAIN_DONTTALLK_Message();
			break;
		}
		case 416: {
			gang.processServive_ACCESSION_GANG_INVITE_Message();
			break;
		}
		case 417: {
			// 战马战车管理
			processManagerBattleHorseMessage();
			break;
		}
		case 418: {
			// 战车处理
			processUpdateBattleHorseMessage();
			break;
		}
		case 419: {
			// 信息处理
			processViewBattleHorseInfoMessage();
			break;
		}
		case 420: {
			processUseBattleHorseTypeMessage();
			break;
		}
		// 玩家之间交互表情显示
		case 421: {
			processSocialsListMessage();
			break;
		}
		// Codes 422 and 423 fall through to one handler, so that handler must accept both payload
		// layouts.
		case 422: 
		case 423: 
			processNPC_Activity_Question_Message();
			break;
		case 424: {
			processGetBattleHorseMenuMessage();
			break;
		}
		case 426: {
			// 未接任务
			processWeiJieRenWuList();
			break;
		}
		case 427: {
			processNewLeadAction();
			break;
		}
		case 429: {
			process_REFRESH_TEACHER_DAILY_QUEST_Message();
			break;
		}
		case 430: {
			// NPC召唤玩家
			processNPC_FRIENDS_SUMMON_Message();
			break;
		}
		// 礼品领取
		case 457: {
			process_ACTIVITY_TAKE_GIFT_MESSAGE();
			break;
		}
		// 微博自动登入信息验证
		case 458: {
			processWEIBOAutoSendMessage();
			break;
		}
		// 微博登入信息
		case 461: {
			processWEIBORegisterMessage();
			break;
		}
		case 462: {
			// 解除微博绑定
			processWEIBOUnBindingMessage();
			break;
		}
		case 463:
			// 返回短息指令码
			processClientSendSmsMessage();
			break;
		case 469: {
			// 新手引导信息
			if (screen.guide == null) {
				screen.guide = new GuideManagerAndroid(screen, this);
			}
			// After the lazy creation above this check always passes. Keeping it means that if the
			// creation step ever yields null, the clear-loading step and the read are skipped
			// together.
			if (screen.guide != null) {
				// Loading is cleared before the guide reads its data. The guide then consumes the
				// rest of this message straight from readBuffer.
				setLoadingState(NOLOADING);
				screen.guide.processCommand(readBuffer);
			}
			break;
		}
		case 471:{
			// 副本散仙游荡物品升级
            processUpgradeInPack();
            break;
		}
		case 472:{
			// 更新一样物品的时候
            processUpdateOneGood();
            break;
		}
		case 473:{
			// 坐骑培养信息
            processFIGHTHORSE_OUTFIT_UPGRADE();
            break;
		}
		case 476:{
			// 坐骑管理器
            processROLEHORSE_JOIN_BATTLE_MANAGE();
            break;
		
		}
		case 477:
            processSTUDY_ROLEHORSE_TOTEM_RAREBOOK_LIST();
            break;
		case 478:
            processSTUDY_ROLEHORSE_TOTEM_RAREBOOK();
            break;
		case 479:
            processUPLEVEL_ROLEHORSE_TOTEM();
            break;
		case 480:
            processROLE_HORSE_INIT_OUTFIT();
            break;
		case 481:
            processLOOK_ROLE_HORSE_ATTRIBUTE();
            break;
		case 487:
			// 将魂信息

            processBATTLE_SOUL_MANAGER();
            break;
		case 488:
			// 将魂升级信息
            processBATTLE_SOUL_GRADE_UP();
            break;
		case 489:
			// 将魂刷新信息
            processBATTLE_SOUL_REFRESH_MANAGER();
            break;
		case 490:
			// 将魂属性刷新
            processBATTLE_SOUL_REFRESH_ATTRIBUTE();
            break;
		case 492:
			// 将魂强化信息
            processBATTLE_SOUL_STRONG_MANAGER();
            break;
		case 493:
			// 将魂强化升级结果信息
            processBATTLE_SOUL_STRONG_UPLEVEL();
            break;
		case 494:{
			// 法宝重生
			processFaBaoChongSheng();
			break;
		}
		// Case labels need not be in numeric order, as 505 before 503 shows. Each code may appear
		// only once, because Java rejects duplicate labels at compile time.
		case 505: 
			// 删除法宝技能
			processDelFaBaoSkill();
			break;
		// This code sits after 505 in the source but is dispatched independently of it.
		case 503: //坐骑管理器
			processROLEHORSE_MANAGER();
			break;
		case 506:{
			processTidyPackOrDepot();
			break;
		}
		// Codes 505, 503, 506 and 510 are only a few of the sparse codes above 500. Any value
		// between them that is not listed is routed to the payment SDK by default.
		case 510: //提示装备数值错误
			processChangeOutfitAlert();
			break;
		case 517:{
			//五行战玉镶嵌
			processWuXing();
			break;
		}
		case 518:{
			//五行战玉修行
			processWuXingXiuXing();
			break;
		}
		case 519:{
			//神威镶嵌界面
			processShenWeiMessage();
			break;
		}
		case 520:{
			//神威详细镶嵌界面	
			processViewShenWeiMessage();
			break;
		}
		case 521:{
			//神威装锁
			processAttrLockMessage();
			break;
		}
		case 522:{
			//神威镶嵌
			processShenWeiBesetMessage();
			break;
		}
		case 523:{
			//神威洗练
			processShenWeiXiLianMessage();
			break;
		}
		case 524:{
			//神威合成
			processShenWeiHeMessage();
			break;
		
		}
		case 525:{
			//爬塔相关
			processBaBuFengShenListMessage();
			break;		
		}
		case 526:{
			processFengShenTa_Enter_Message();
			break;		
		}
		case 527:{
			processFengShen_Refresh_Message();
			break;		
		}
		case 528:{
			processFengShenTa_Transfer_Message();
			break;		
		}
		case 529:{
			//VIP属性
			processVIPAttribute();
			break;		
		}
		case 530:{
			//VIP充值，成为VIP
			processVIPActivation();
			break;		
		}		
		case 531:{
			//挂机系统信息
			processUserGuaJii();
			break;		
		}
		case 532:{
			//VIP副本信息
			processVIPBenison();
			break;		
		}
		case 533:{
			//八卦信息
			processBaGuaMessage();
			break;		
		}
		case 534:{
			//八卦石列表信息
			processBaGuaShiListMessage();
			break;		
		}
		case 535:{
			//八卦神龛升级信息
			processYiZhengQianKunMessage();
			break;		
		}
		case 536:{
			//八卦神龛替换信息
			processGuaWeiXiangQianMessage();
			break;		
		}
		case 537:{
			//自动寻路消息
			processRoleLeadStopMessage();
			break;		
		}
		case 538:{
			//天赋树数据
			processGeniusTreeList();
			break;		
		}
		case 539:{
			//每日轮盘信息
			processDailyLotteryMessage();
			break;		
		}
		case 540:{
			//封街神阁信息
			processFengJieShenGeMessage();
			break;		
		}
		case 552:{
			//角色升级时更新主线任务状态信息
			processUpdateRoleMessionState();
			break;		
		}

		case 554:
			// 首杀信息
			processFirstBloodState();
			break;
		case 555:
			// 领取首杀武器
			processGetFirstBloodReward();
			break;
		case 556:
			//自动拾取数据
			processAutoRecoverSetting();
			break;
		// Any code without its own case, including gaps such as 6, 12 or 14, ends up here and goes
		// to the payment SDK as a pay result. A new server command therefore needs its own case.
		// Without one it is silently handed to the SDK rather than failing.
		default:
			// 其余指令交给支付SDK处理
			SdkableProvider.getInstance().onPayStartResult(command);
			break;
		}
	}
}
