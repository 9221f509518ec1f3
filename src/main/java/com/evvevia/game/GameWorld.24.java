package com.evvevia.game;
import com.evvevia.functionUI.FrontAlertMessage;
import com.evvevia.functionUI.USER_PACK;
import com.evvevia.goods.RoleGoods;
import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.user.RoleTradeObject;
import java.util.Vector;

/*
 * Network message handlers for trading, magic treasure (fabao) handling and
 * the related send helpers.
 */
public class GameWorld {
  
  public static byte
  NOLOADING = 0,
  ONLOADING = 1,
  LOADINGBACK = 2;
  
  public Vector frontAlertVector;
  private ChatMessage recvChatMessage;
  
  public GameScreen screen;
  public GScene scene;
  public GUser user;
  public TcpNetwork network;
  public IoBuffer sendBuffer,readBuffer;
  public static int loadTypeMessageCommand = 0;
  
  public RoleTradeObject roleTrade;
  public String QuestTradeRoleName;
  public short QuestTradedGrade;
  
  public Pack pack;
  
  public String TradeMessage;
  
  private void processRoleTradeQuestMessage(){
	  
	  int roleId=readBuffer.getInt();
	  String roleName=readBuffer.getString();
	  short rolegrade=readBuffer.getShort();
	  QuestTradeRoleName = roleName;
	  QuestTradedGrade = rolegrade;
	  FrontAlertMessage temp = new FrontAlertMessage();
	  temp.alert = (new StringBuilder(String.valueOf(roleName))
			  .append("请求和你交易，是否同意？")
			  .toString());
	  // The alert is queued as type 201 and carries the requester's id so the answer can be sent
	  // back for that role.
	  temp.type = 201;
	  temp.id = roleId;
	  frontAlertVector.addElement(temp);
  }
  
  private void processRoleTradeQuestResultMessage(){
      
      // On acceptance the name comes from the earlier request stored in QuestTradeRoleName, and
      // only the grade is read. On refusal the server sends a message string instead.
      if( readBuffer.getByte() == 1 ){
          String roleName = QuestTradeRoleName;
          short rolegrade=readBuffer.getShort();
          roleTrade = new RoleTradeObject(this);
          roleTrade.tradedName = roleName;
          roleTrade.tradedGrade = rolegrade;
          addmsg( new StringBuilder(String.valueOf(roleName)).append("接受你的交易请求").toString() );
          screen.initPlayerTrade();
          
      }else{
          String roleName = readBuffer.getString();
          addmsg( roleName );
      }
      
  }
  
  boolean playerTradeAll;
  public boolean
      tradeConfirm,tradedConfirm;
  
  private void processRoleTradeConfirmMessage(){
      
      int goodsnum=readBuffer.getByte();
      RoleGoods t;
      if( goodsnum > 0 ){
          // This byte must be consumed so that the goods record that follows starts at the right
          // offset.
          int typeFrom = readBuffer.getByte();
          t = functionReadRoleGoods(true);
          screen.addAnotherTradeGoods(t);
          roleTrade.addTradedGood(t);
      }
      // Money arrives as an int and is widened to long.
      long money=readBuffer.getInt();
      roleTrade.tradedGoodsMoney = (money );
      screen.setAnotherMoney(money);
      // Any change from the other side resets the handshake. If only they had confirmed, their
      // confirmation is dropped. If only we had confirmed, we are asked whether to go on. Both
      // flags are cleared below either way.
      if( tradedConfirm && ! tradeConfirm ){ 
          //对方已经确认自己没有确认
          addmsg("对方已取消确认交易");
          screen.viewStateOfDialogL3 = 0;
          //取消确认                      
      }else if( ! tradedConfirm && tradeConfirm ){ 
          //对方未确认自己确认了
          screen.showAlert("对方变更了物品或金钱，您是否希望继续交易？",
          (byte)0,89,(byte)13,(byte)-1);
          //提示                      
      }
      tradeConfirm=false;
      tradedConfirm = false;
      
  }
  
  private void processOtherRoleTradeConfirmMessage(){
      
      tradedConfirm = true;
      addmsg("对方已确认交易");
      
  }
  
  private void processRoleTradeDeletGoods(){
      
      // The confirmation state is checked before the goods are cleared and before both flags are
      // reset at the end.
      if( tradedConfirm && ! tradeConfirm ){ 
          //对方已经确认自己没有确认
          addmsg("对方已取消确认交易");
          screen.viewStateOfDialogL3 = 0;
          //取消确认                      
      }else if( ! tradedConfirm && tradeConfirm ){
          
          screen.viewStateOfDialogL3 = 3;
          
      }
      // True clears every offered item. False is followed by the slot byte of a single item.
      boolean isdeletall=readBuffer.getBoolean();
      if( ! isdeletall ){
          byte typeFrom = readBuffer.getByte();
          roleTrade.clearTradedOne(typeFrom);
          screen.clearAnotherPlayerOneGoods(typeFrom);
      }else{
          roleTrade.clearTradedAll();
          screen.clearAnotherPlayerAllTradeGoods();
      }
      tradeConfirm=false;
      tradedConfirm = false;
      
  }
  
  public byte tradeGoodsPos,tradeGoodsType;
  
  private void processRoleTradeCheckGoods(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      if( readBuffer.getByte() == 1 ){
          
          if( playerTradeAll ){
              
              RoleGoods roleGoods = pack.getGoodsFromPack(tradeGoodsType,tradeGoodsPos);
              
              roleTrade.addTradeGood( roleGoods , tradeGoodsPos );
              
              screen.addMyTradeGood(roleGoods);
              // The item stays in the pack but is locked from use while it is offered.
              pack.setCanOperate(tradeGoodsType, tradeGoodsPos, false);
              
          }
          
      }else
      addmsg(readBuffer.getString());
      
      tradeConfirm=false;
      tradedConfirm = false;
      
  }
  
  public String qiangHuaAlert;
  
  private void processRoleTradeMessage(){
     
     setLoadingState(GameWorld.NOLOADING);
     
     byte tradeResult  = readBuffer.getByte();
     
     if( tradeResult == 1 ){
     
         user.money = readBuffer.getLong();
         int g_num = readBuffer.getByte();
         if( g_num > 0 ){
             
             for( byte g=0;g < g_num;g++ ) 
             addmsg("得到 "+readBuffer.getString()+" x "+ (int)readBuffer.getShort() ,
             readBuffer.getByte() );
             
         }
         g_num = readBuffer.getByte();
         for( byte g=0;g < g_num;g++ ) 
         addGoodsToPack();
         // After a successful trade, our offered goods leave the pack and the trade object is
         // released before the view closes.
         roleTrade.deleteAllTradedGoodsFromPack();
         roleTrade.release();
         roleTrade = null;
         screen.closeTradeView();
         
     }else if( tradeResult == 0 ){
         // A failure is acted on only while a trade is open. Otherwise its message string is left
         // unread.
         if( roleTrade != null ){
            
             roleTrade.clearTradeAll();
             roleTrade.release();
             roleTrade = null;
             addmsg(readBuffer.getString());
             screen.closeTradeView();
             
         }
         
     }else if( tradeResult == -1 ){
         
         TradeMessage = readBuffer.getString();
         
     }
     
  }
  
  public byte faBaoPos;
  public boolean isOnBody, isXieXia;
  
  private void processFaBaoChangeMessage(){
      
      setLoadingState(GameWorld.NOLOADING);
      byte iswearok = readBuffer.getByte();
      
      if( iswearok == 0 ){
          addmsg("操作不成功");
      }
      else{
          // Both flags are cleared first so that exactly one of them reflects this result.
          isOnBody = false;
          isXieXia = false;
          byte isOnbody = readBuffer.getByte();
          if( isOnbody == 1 ){
              //装备
              pack.clearFabao();
              pack.FabaoBlack[faBaoPos].onBody = true;
              byte quility = readBuffer.getByte();
              short imgId = readBuffer.getShort();
              user.setFabao(quility, imgId);
              isOnBody = true;
          }else{
              //卸下
              pack.FabaoBlack[faBaoPos].onBody = false;
              // Quality 0 with image -1 is the "no fabao" appearance, the same value used for
              // other sprites below.
              user.setFabao( (byte)0 , (short)-1 );
              isXieXia = true;
          }
          
          readSpriteUpdateProperty(user,3);
          screen.initFabao();
          loadTypeMessageCommand = 161; 
      }
      
  }
  
  private void processFaBaoChangedMessage(){
      
      byte type = readBuffer.getByte();
      int curHeroId = readBuffer.getInt();
      byte isfaBaoOn = readBuffer.getByte();
      GSprite u = scene.getSpriteFromHash(curHeroId,type);
      
      if( isfaBaoOn == 1 ){
          byte quility = readBuffer.getByte();
          short imgId = readBuffer.getShort();
          if( u!=null ) u.setFabao(quility, imgId);
      }else{
          if( u!=null ) u.setFabao( (byte)0 , (short)-1 );
      }
      
      readSpriteUpdateProperty(u,3);
      
  }
  
  private void processFaBaoDeletMessage(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      byte result = readBuffer.getByte();
      if( result == (byte)1 ){
          if( pack.FabaoBlack[faBaoPos].onBody && pack.FabaoBlack[faBaoPos].visable)
          user.wuxingType = 5;
          addmsg("你丢弃了"+ pack.FabaoBlack[faBaoPos].getName() + "法宝");
          // The slot is refilled with a fresh empty FaBao rather than left null, because handlers
          // index FabaoBlack[faBaoPos] without a null check.
          pack.FabaoBlack[faBaoPos] = null;
          pack.FabaoBlack[faBaoPos] = new FaBao();
          screen.initFabao();
      }else{
          addmsg("删除不成功");
      }
      
  }
  
  private void processFaBaoDetialMessage(){
      
      setLoadingState(GameWorld.NOLOADING);
      
  }
  
  private void processFaBaoUpGradeMessage(){
      
      byte pos = readBuffer.getByte();
      // The level byte is masked to stay unsigned, giving a range of 0 to 255. A raw byte of -56
      // becomes level 200.
      short level = (short)( readBuffer.getByte() & 0XFF );
      pack.FabaoBlack[ pos ].curExp = readBuffer.getInt();
      pack.FabaoBlack[ pos ].nextExp = readBuffer.getInt();
      pack.FabaoBlack[ pos ].proprtyShuZhi = readBuffer.getInt();
      // This compares the new level with the stored grade, so it must run before the assignment
      // below. Otherwise the level-up message never shows.
      if( pack.FabaoBlack[ pos ].grade != level )
      addmsg( "你的法宝"+pack.FabaoBlack[ pos ].name+"升到"+ 
      level  + "级");
      pack.FabaoBlack[ pos ].grade = level;
      
  }
  
  public byte FaBaoDepotSize;
  public FaBao []faBaoDepot;
  
  public void releaseFaBaoDepot(){
      
      // pack.releaseFabao runs only when FaBaoDepotSize equals the array length. With the fixed
      // size of 10 from initFaBaoDepot, that means a size of 10.
      if( faBaoDepot != null && FaBaoDepotSize == faBaoDepot.length ){
          pack.releaseFabao();
      }
      faBaoDepot=null;
      
  }
  
  private void initFaBaoDepot(byte FaBaoDepotSize){
      
      faBaoDepot = new FaBao[ 10 ];
      for( int i = 0; i < 10 ; i++ )
      faBaoDepot[i] = new FaBao();
      
  }
  
  public int[] faBaoStongerNum;
  
  public boolean testfaBaoStonger(){
      
      // This is true when entry 1 is at least entry 0. For example, 3 and 5 give true, and 4 and 4
      // also give true.
      if ( faBaoStongerNum[1] - faBaoStongerNum[0] >= 0 ){
          return true;
      }else
      return false;
      
  }
  
  public long qiangHuaMoney;
  public byte qiangHuaCaiLiaoShu;
  public String qiangHuaCaiLiaoName;
  public String qiangHuaCaiLiaoNum;
  public byte qiangHuaCaiLiaoIsEnough;
  
  private void processFaBaoStongerMessage(){
      
      // This is set before the result byte, so it applies on failure too.
      loadTypeMessageCommand = 169;
      if( readBuffer.getByte() == 1 ){
          setLoadingState(GameWorld.LOADINGBACK);
          
          qiangHuaMoney = readBuffer.getLong();
          qiangHuaCaiLiaoShu = readBuffer.getByte();
          qiangHuaCaiLiaoName = readBuffer.getString();
          // This string is read only to keep the following fields aligned.
          String u=readBuffer.getString();
          qiangHuaCaiLiaoIsEnough = readBuffer.getByte();
          qiangHuaCaiLiaoNum = readBuffer.getString();
          ((USER_PACK)screen.getUiById(-30)).
          refreshFaBaoQiangHua(pack.FabaoBlack[ screen.fabaoSelected ]);
          
      }else{
          String u=readBuffer.getString();
          addmsg(u);
          setLoadingState(GameWorld.NOLOADING);
      }
      
  }
  
  public boolean sendFaBaoQiangHuaConfirm(){
      
      setLoadingState(GameWorld.ONLOADING);
      sendBuffer.clearSend();
      sendBuffer.putByte( screen.fabaoSelected );
      return network.SendData(
      170, sendBuffer.toBuffer() );
      
  }
  
  public void processFaBaoQiangHuaResult(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      if( readBuffer.getByte() == 1 ){
          user.money = readBuffer.getLong();
          byte i = readBuffer.getByte();
          // The whole slot is replaced by the new record. The alert, property number and image
          // follow it on the wire.
          pack.FabaoBlack[i] = ReadFaBaoFunction();
          qiangHuaAlert = readBuffer.getString();
          byte propertyNum = readBuffer.getByte();
          short imgId = readBuffer.getShort();
          if( pack.FabaoBlack[i].onBody )
          user.setFabao( propertyNum, imgId);
          // The dialog closes once the upgrade count reaches its maximum.
          if(
          pack.FabaoBlack[i].upGrade == 
          pack.FabaoBlack[i].allUpgrade 
          )screen.viewStateOfDialog = 0;
          addmsg(qiangHuaAlert);
          
      }else{
          qiangHuaAlert = readBuffer.getString() ;
          // On failure the selection is reset to -1.
          screen.fabaoSelected = -1;
          screen.showAlert( qiangHuaAlert ,
          (byte) -1);
      }
      
  }
  
  public String confirmString;
  
  public boolean sendFaBaoFangRu(byte fullPos,byte pos){
      
      setLoadingState(GameWorld.ONLOADING);
      // This is cleared on each request and set again only when processFaBaoFangRu gets a success.
      getChongShengMessageDone = false;
      sendBuffer.clearSend();
      sendBuffer.putByte(fullPos);
      sendBuffer.putByte(pos);
      return network.SendData(
      388,
      sendBuffer.toBuffer() );
      
  }
  
  public boolean sendFaBaoChongSheng(byte fullPos,byte pos,byte doNotConfirm){
      
      setLoadingState(GameWorld.ONLOADING);
      confirmString = "";
      sendBuffer.clearSend();
      sendBuffer.putByte(fullPos);
      sendBuffer.putByte(pos);
      sendBuffer.putByte(doNotConfirm);
      return network.SendData(
      494,
      sendBuffer.toBuffer() );
      
  }
  
  public int refrushFromType;
  
  private void processFaBaoChongSheng(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      byte confirm = readBuffer.getByte();
      // A confirm value other than 1 means the server wants the user to confirm, and its text is
      // kept in confirmString.
      if( confirm == 1 ){
          byte s = readBuffer.getByte();
          if( s == 1 ){
              user.money =  readBuffer.getLong() ;
              screen.fabaoChongSheng = new byte[]{-1,-1};
              getChongShengMessageDone = false;
          }else{
              screen.clearFaBaoChongShengMessage();
          }
          
          refrushFromType = 5;
          screen.MsgChongSheng = readBuffer.getString();
          screen.showAlert(screen.MsgChongSheng,(byte)1);
          screen.gameWorld.getFabaoPackFromPack = true;
          // After the operation, the own fabao list is requested again to refresh the pack.
          screen.gameWorld.sendFaBaoPackMessage((byte)0, screen.gameWorld.user.intId, -1);
          
      }else{
          confirmString = readBuffer.getString();
          screen.showAlert( confirmString, 
          (byte) 0 , -1,(byte) 5 , (byte) -1 );
      }
      
  }
  
  public long
      chongshengMoney;
  public String
      chongshengName,
      chongshengcailiaoNum,
      chongshengXiaoHao;
  public byte chongshengcailiaoIsEnough;
  
  public boolean getChongShengMessageDone;
  
  private void processFaBaoFangRu(){
      
      setLoadingState(GameWorld.NOLOADING);
      
      byte s = readBuffer.getByte();
      if( s == 1 ){
          
          chongshengMoney = readBuffer.getLong();
          chongshengXiaoHao = readBuffer.getString();
          chongshengcailiaoIsEnough = readBuffer.getByte();
          chongshengcailiaoNum = readBuffer.getString();
          chongshengName = readBuffer.getString();
          getChongShengMessageDone = true;
      }else{
          screen.MsgChongSheng = readBuffer.getString();
          screen.showAlert(screen.MsgChongSheng,(byte)1);
          screen.clearFaBaoFangRuMessage();
          screen.viewStateOfDialog = 23;
      }
      
  }
  
  private void processFaBaoStongerCommitMessage(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      byte b = readBuffer.getByte();
      if( b == 1 ){
          byte i = readBuffer.getByte();
          pack.FabaoBlack[ i ] = ReadFaBaoFunction();
          addmsg( readBuffer.getString() );
      }else{
          addmsg( readBuffer.getString() );
      }
      
  }
  
  private void processFaBaoLevelUpMessage(){
      
      int srpiteId = readBuffer.getInt();
      String fabaoName = readBuffer.getString();
      // Users are keyed by the id as a decimal string.
      GUser u = (GUser) scene.users.get( String.valueOf(srpiteId) );
      readSpriteUpdateProperty(u,3);
      if( srpiteId == user.intId ){
          // This local shadows the field, so the field is not changed.
          ChatMessage recvChatMessage = new ChatMessage();
          recvChatMessage.type = 7;
          recvChatMessage.name = "";
          recvChatMessage.initMessage(fabaoName);
          processChatMessageTo(recvChatMessage.type,recvChatMessage);
      }
      
  }
  
  private void processFaBaoDepotMessage(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      // The depot size is read first, then the fabao list, which shares the pack reader without
      // the wear-check path.
      processFaBaoDemptExtendInit();
      processFaBaoPackMessage(false);
      setLoadingState(GameWorld.LOADINGBACK);
      
  }
  
  public byte fabaoInDepotSize;
  
  private void processFaBaoDepotChangeMessage(){
      
      setLoadingState(GameWorld.LOADINGBACK);
      
      byte success = readBuffer.getByte();
      if( success == 1 ){
          byte t_1 = readBuffer.getByte();
          byte t_2 = readBuffer.getByte();
          fabaoInDepotSize = readBuffer.getByte();
          // Pack slot t_1 and depot slot t_2 are swapped through a temporary. Either side may hold
          // an empty FaBao.
          FaBao t = pack.FabaoBlack[ t_1 ] ;
          pack.FabaoBlack[ t_1 ] = faBaoDepot[ t_2 ];
          faBaoDepot[ t_2 ] = t;
          screen.refreshDepotSize();
      }else{
          addmsg(readBuffer.getString());
      }
      
  }
  
  private void processFaBapAddToPackMessage(){
      
      byte num = readBuffer.getByte();
      for( byte i = 0 ; i < num ; i++ ){
          byte u = readBuffer.getByte();
          pack.FabaoBlack[u] = ReadFaBaoFunction();
          addmsg( "你获得了" + pack.FabaoBlack[u].getName() + "法宝" );
      }
      
  }
  
  public FaBao FabaoBlackOther;
  public boolean ifMySelfFaBao;
  
  private void processFaBaoPackMessage(boolean isWearLoadType){
      
      pack.FaBaoBlackNum = readBuffer.getByte();
      byte num = readBuffer.getByte();
      // The pack's fabao slots are reset to 14 before the listed entries are filled in by slot
      // index.
      pack.initFabao( (byte)14 );
      if( isWearLoadType ){
          if( num <= 0 ){
              setLoadingState(GameWorld.NOLOADING);
              if( ifMySelfFaBao ){
                  if( ! screen.FaceOrEquipment[2] ){
                      addmsg("你没有法宝");
                  }
              }else
              addmsg("对不起，该角色未装备法宝");
          }else setLoadingState(GameWorld.LOADINGBACK);
      }
      short []iconIdList = new short[num];
      if( ifMySelfFaBao ){
          if( num > 0 ){
              for( int o = 0 ; o < num ; o++ ){
                  byte u = readBuffer.getByte();
                  pack.FabaoBlack[u] = ReadFaBaoFunction();
                  if ( pack.FabaoBlack[u].onBody ){
                      
                      // The worn fabao's property id becomes the user's wuxingType.
                      user.wuxingType = pack.FabaoBlack[u].propetyId;
                      
                  }
                  iconIdList[o] = pack.FabaoBlack[u].iconImg;
                  getFabaoIcon(iconIdList);
              }
              // This int is on the wire only for our own list with at least one entry. Reading it
              // in any other case would shift later reads.
              user.unbindGoldCoin = readBuffer.getInt();
          }
      }else{
          FaBao faBaoOfOther = new FaBao();
          // The slot byte is read and discarded. FabaoBlackOther keeps only the last record read.
          if( num > 0 )
          for( int o = 0 ; o < num ; o++ ){
              byte u = readBuffer.getByte();
              faBaoOfOther = ReadFaBaoFunction();
              iconIdList[o] = faBaoOfOther.iconImg;
              getFabaoIcon( iconIdList);
              FabaoBlackOther = faBaoOfOther;
              
              }
      }
      loadTypeMessageCommand = 163; 
      
  }
  
  public String[] faBaoDetial;
  
  private FaBao ReadFaBaoFunction(){
      
      FaBao faBao = new FaBao();
            
      faBao.visable = true;
      
      int srcImageNum=readBuffer.getShort();
      
      int id = readBuffer.getInt();
      
      faBao.iconImg = (short)srcImageNum;
      faBao.id = id;
      
      String szName = readBuffer.getString();
      
      faBao.name = szName;
      
      boolean onbody = readBuffer.getBoolean();
      
      faBao.onBody = onbody;
          
      short grade=readBuffer.getByte();
      // The grade is one signed byte stored back as a byte.
      faBao.grade = (byte)grade;
      
      int currentExpOfLevel=readBuffer.getInt();
      
      faBao.curExp = currentExpOfLevel;
      
      int currentExpTillNextLevel = readBuffer.getInt();
      
      faBao.nextExp = currentExpTillNextLevel;
      
      byte tuposhu=readBuffer.getByte();
      faBao.quility = tuposhu;
      
      short daosuedu=readBuffer.getByte();
      faBao.canGrowup = (byte)daosuedu;
      faBao.qianzhi = readBuffer.getByte();
      faBao.propetyId = readBuffer.getByte();
      faBao.proprtyShuZhi = readBuffer.getInt();
      faBao.upGrade = readBuffer.getByte();
      faBao.allUpgrade = readBuffer.getByte();
      
      faBao.rongLian[0] = readBuffer.getByte();
      faBao.rongLian[1] = readBuffer.getByte();
      
      faBao.specialized = readBuffer.getByte();
      faBao.maxCanUseBox = (byte)readBuffer.getByte();
      faBao.maxSkillBox = (byte)readBuffer.getByte();
      faBao.currentSkillNum = (byte)readBuffer.getByte();
      faBao.initSkill(faBao.maxCanUseBox);
      
      for( byte i = 0 ; i < faBao.maxCanUseBox ; i++ ){
          
          if( i >= faBao.currentSkillNum ){
              faBao.skillPropetyId[i] = -1;
              faBao.skillName[i] = "法宝空格";
              faBao.skillId[i] = -1;
          }else{
              faBao.skillPropetyId[i] = readBuffer.getByte();
              faBao.skillName[i] = readBuffer.getString();
              faBao.skillIcon[i] = (short)  readBuffer.getShort();
              faBao.skillLevel[i] = (byte)  readBuffer.getByte();
              faBao.skillId[i] = (short)  readBuffer.getShort();
          }
          
      }
            
      // Detail text is built only for another role's fabao, not for our own.
      if( ! ifMySelfFaBao ){
          faBaoDetial = setFaBaoDetail(faBao);
      }
            
      return faBao;
      
  }
  
}
