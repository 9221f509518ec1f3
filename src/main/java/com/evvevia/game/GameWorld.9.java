package com.evvevia.game;

import com.evvevia.mapobject.GScene;
import com.evvevia.net.IoBuffer;
import com.evvevia.net.TcpNetwork;
import com.evvevia.skill.RoleSkillEffectData;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.Defaults;
import java.util.Vector;

/**
 * Friend, blacklist and enemy replies all fill the one friendsList, so each full list reply clears
 * it first and the list shows only the most recently loaded kind.
 */
public class GameWorld
{
	// --------------------------游戏的常量定义--------------------------
	/** setLoadingState 的取值之一，指明当前 TCP 的连接状态：正常，没有通信动作 */
	public static byte NOLOADING = 0;
	/** setLoadingState 的取值之一，指明当前 TCP 的连接状态：正在等待远程数据 */
	public static byte ONLOADING = 1;
	/** setLoadingState 的取值之一，指明当前 TCP 的连接状态：已经接收了 TCP 消息 */
	public static byte LOADINGBACK = 2;
	/** 最近一次收到的列表消息的命令号 */
	public static int loadTypeMessageCommand = 0;

	// --------------------------游戏数据--------------------------
	/** 游戏显示界面 */
	public GameScreen screen;
	/** 游戏场景层 */
	public GScene scene;
	/** 角色数据层 */
	public GUser user;
	/** 当前游戏界面的状态 */
	public byte gameScreenState;

	/** socket 包装类 */
	public TcpNetwork network;
	/** 发送消息的缓冲区 */
	public IoBuffer sendBuffer;
	/** 接收消息的缓冲区 */
	public IoBuffer readBuffer;

	/** 当前对话框ID，用来在加入黑名单、怨家时同步更新对话框中数据 */
	public byte dialogId;

	/** 操作成功后是否重新请求对应的列表 */
	private boolean IsSociety_Enter;

	String sceneName;
	/** 正在添加或删除的怨家名字 */
	public String addEnemyName;
	/** 玩家名字 */
	public String[] playerListName;
	/** 等级 */
	public short[] playerListGrade;
	/** 门宗 */
	public byte[] playerListJob;
	/** 关系类型 */
	public byte[] playerListRelation;
	/** 玩家ID */
	public int[] playerListIntID;

	/** 好友、黑名单、怨家列表共用的数据 */
	public Vector friendsList;
	/** 列表的分页数 */
	public byte maxPageOfFriendList;

	/**
	 * The result byte is read first; 0 means success, negative values are failure codes. On
	 * success the whole record is read before branching on add or remove, so the buffer is
	 * consumed the same way for both.
	 */
	private void processMangeFriendsMessage()
	{
// <1;BYTE;结果> 0成功，负值为失败原因
// 若成功，则继续读取：
// <1;BYTE;操作类型 0添加,否则移除> <4;int;对方ID> <String;对方名字> <1;BYTE;关系> <1;BYTE;子关系>
// <1;BYTE;在线状态> <String;所在场景> <4;int;等级> <1;BYTE;职业>
		String mes;
		byte tem = this.readBuffer.getByte( );
		if( tem == 0 )
		{
			byte type = this.readBuffer.getByte( );
			Friend Nfriend = new Friend( );
			Nfriend.id = this.readBuffer.getInt( );
			Nfriend.name = this.readBuffer.getString( );
			Nfriend.relation = this.readBuffer.getByte( );
			byte subSocietyType = this.readBuffer.getByte( );
			Nfriend.online = this.readBuffer.getByte( );
			Nfriend.sceneName = this.readBuffer.getString( );
			Nfriend.level = this.readBuffer.getInt( );
			Nfriend.jobType = this.readBuffer.getByte( );
			if( type == 0 )
			{
				short tempRelatation;
				mes = "添加";
				Friend old;
				Nfriend.subRelation = subSocietyType;
				this.screen.friendAddBlackList = this.screen.rushFriendAndBlack( ( byte )13 );
				if( Nfriend.online != 0 )
				{
					// 在线好友插到第一个关系为好友的位置之前
					tempRelatation = 0;
					// Only relation-0 entries are looked at. The new online entry goes before the
					// first of them whose online value is 0 or 1; tempRelatation counts the
					// relation-0 entries passed.
					for( short i = 0, Size = ( short )this.friendsList.size( ); i < Size; ++
							i )
							{
						old = ( Friend )this.friendsList.elementAt( i );
						if( old.relation != 0 )
							continue;
						else
							tempRelatation ++;
						if( old.online == 0 )
						{
							this.friendsList.insertElementAt( Nfriend, i );
							break;
						}
						else if( old.online == 1 )
						{
							this.friendsList.insertElementAt( Nfriend, i );
							break;
						}
							}
					// When the list holds no relation-0 entry, the new friend is appended at the
					// end.
					if( tempRelatation == 0 )
					{
						this.friendsList.addElement( Nfriend );
					}
				}
				else
				{
					this.friendsList.addElement( Nfriend );
				}
				addmsg( "成功" + mes + "好友" + Nfriend.name + "，如果双方互为好友，则可在好友列表中查看到对方的位置。" );
			}
			else
			{
				mes = "删除";
				addmsg( "成功" + mes + "好友" + Nfriend.name );
			}
			// IsSociety_Enter keeps the flag from the last sendMangeEnemyMessage call, and the
			// friend list is asked for again with 0, 0, 50.
			if( this.IsSociety_Enter )
				sendFriendsListMessage( ( byte )0, ( byte )0, ( byte )50 );
		}
		else if( tem == -1 )
		{
			addmsg( "已经添加过本好友" );
		}
		else if( tem == -2 )
		{
			addmsg( "人物不存在" );
		}
		else if( tem == -3 )
		{
			addmsg( "你的好友空间已满" );
		}
		else if( tem == -4 )
		{
			addmsg( "不能将黑名单内的玩家加为好友" );
		}
		else if( tem == -5 )
		{
			addmsg( "你无法将自己添加为好友" );
		}
		else if( tem == -6 )
		{
			addmsg( "你无法将怨家添加为好友" );
		}
		else if( tem == -7 )
		{
			addmsg( "不同国家之间无法加为好友" );
		}
	}

	/**
	 * Blacklist add and remove replies also use 0 for success. Any exception while reading or
	 * updating the screen ends handling silently, so no message is shown.
	 */
	private void processMangeBlackListMessage( )
	{
		try
		{
			byte tem = this.readBuffer.getByte( );
			if( tem == 0 )
			{
				byte modifystat = this.readBuffer.getByte( );
				int id = this.readBuffer.getInt( );
				String name = this.readBuffer.getString( );
				String stat;
				if( modifystat == 0 )
				{
					stat = "添加";
					// The trailing online, level and job fields are read into a new entry only
					// while the matching dialog is open.
					if( this.gameScreenState == 30 && this.dialogId == GameScreen.DIALOG_HEIMINGDAN )
					{
						Friend Nfriend = new Friend( );
						Nfriend.id = id;
						Nfriend.name = name;
						Nfriend.relation = 1;
						Nfriend.online = this.readBuffer.getByte( );
						Nfriend.level = this.readBuffer.getInt( );
						Nfriend.jobType = this.readBuffer.getByte( );
						this.friendsList.addElement( Nfriend );
						this.screen.friendAddBlackList = this.screen.rushFriendAndBlack( ( byte )GameScreen.DIALOG_HEIMINGDAN );
					}
					else if( this.gameScreenState == 30 && this.dialogId == 75 )
					{
						Friend Nfriend = new Friend( );
						Nfriend.id = id;
						Nfriend.name = name;
						Nfriend.relation = 1;
						Nfriend.online = this.readBuffer.getByte( );
						Nfriend.level = this.readBuffer.getInt( );
						Nfriend.jobType = this.readBuffer.getByte( );
						this.friendsList.addElement( Nfriend );
					}
					else
					{
						this.readBuffer.getByte( );
					}
				}
				else
				{
					stat = "删除";
				}
				this.addmsg( "成功" + stat + "黑名单" + name );
				if( this.IsSociety_Enter )
				{
					sendBlackListMessage( ( byte )0, Defaults.linesOfScreen );
				}
			}
			else if( tem == -1 )
			{
				this.addmsg( "已经添加过" );
			}
			else if( tem == -2 )
			{
				this.addmsg( "人物不存在" );
			}
			else if( tem == -3 )
			{
				this.addmsg( "你的黑名单空间已满" );
			}
			else if( tem == -4 )
			{
				this.addmsg( "你无法将自己添加进黑名单" );
			}
			else if( tem == -5 )
			{
				this.addmsg( "不能将好友加入黑名单" );
			}
		}
		catch( Exception e )
		{
		}
		return;
	}

	/**
	 * 管理怨家列表
	 *
	 * @param flog 操作类型：1清除，2添加，3删除
	 * @param enemyId 删除的玩家ID
	 * @param enemyName 添加的玩家名字
	 * @param isToFriend 操作成功后是否重新请求怨家列表
	 */
	public boolean sendMangeEnemyMessage( byte flog, int enemyId, String enemyName, boolean isToFriend )
	{
		setLoadingState( ONLOADING );
		this.sendBuffer.clearSend( );
		this.sendBuffer.putByte( flog );
		if( flog == 1 )
		{
		}
		else if( flog == 2 )
		{
			this.sendBuffer.putString( enemyName );
		}
		else if( flog == 3 )
		{
			this.sendBuffer.putInt( enemyId );
		}
		// The add and delete replies carry no name, so the texts in processMangeEnemyListMessage
		// take it from addEnemyName.
		this.addEnemyName = enemyName;
		this.IsSociety_Enter = isToFriend;
		return this.network.SendData( 52, this.sendBuffer.toBuffer( ) );
	}

	/**
	 * Unlike the friend and blacklist replies, success here is 1. A result of 0 carries a text
	 * from the server that is shown as is.
	 */
	private void processMangeEnemyListMessage( )
	{
		try
		{
			setLoadingState( NOLOADING );
			// Reset before parsing, so only a delete success (type 3) leaves it true.
			this.screen.isDeleteEnemy = false;
			byte tem = this.readBuffer.getByte( );
			if( tem == 1 )
			{
				byte type = this.readBuffer.getByte( );
				if( type == 1 )
				{
					this.addmsg( "成功清除恩怨榜。" );
					this.screen.cleanEnemyList( );
					this.screen.viewStateOfDialog = 1;
				}
				else if( type == 2 )
				{
					int culpritId = this.readBuffer.getInt( );
					byte culpritOnLine = this.readBuffer.getByte( );			// <1,byte, 在线状态>
					if( this.gameScreenState == 30 && this.dialogId == 126 )
					{
						Friend Nfriend = new Friend( );
						Nfriend.id = culpritId;
						Nfriend.name = this.addEnemyName;
						Nfriend.online = culpritOnLine;
						this.friendsList.addElement( Nfriend );
						this.screen.friendAddBlackList = this.screen.rushFriendAndBlack( ( byte )126 );
					}
					this.addmsg( "成功添加怨家" + this.addEnemyName + "。" );
				}
				else if( type == 3 )
				{
					this.addmsg( "成功删除怨家" + this.addEnemyName );
					this.screen.isDeleteEnemy = true;
				}
				if( this.IsSociety_Enter )
				{
					sendEnemyListMessage( ( byte )0, Defaults.linesOfScreen );
				}
			}
			else if( tem == 0 )
			{
				String alertMsg = this.readBuffer.getString( );
				this.addmsg( alertMsg );
			}
			else if( tem == -1 )
			{
				this.addmsg( "该玩家已是你的怨家" );
			}
			else if( tem == -2 )
			{
				this.addmsg( "您添加的角色不存在，请输入正确名字。" );
			}
			else if( tem == -3 )
			{
				this.addmsg( "你的怨家空间已满" );
			}
			else if( tem < -3 && tem > -9 )
			{
				String title = "";
				if( tem == -4 )
					title = "自已";
				else if( tem == -5 )
					title = "好友";
				else if( tem == -6 )
					title = "伴侣";
				else if( tem == -7 )
					title = "师傅";
				else if( tem == -8 )
					title = "徒弟";
				this.addmsg( "不能将" + title + "添加到恩怨榜" );
			}
		}
		catch( Exception e )
		{
		}
		return;
	}

	public void clearPlayerList( )
	{
		this.playerListName = null;
		this.playerListGrade = null;
		this.playerListJob = null;
		this.playerListRelation = null;
		this.playerListIntID = null;
	}

	// 初始化
	public void initPlayerList( byte tmp )
	{
		// A count of 0 or less leaves the arrays as they were, which is null after
		// clearPlayerList.
		if( tmp > 0 )
		{
			this.playerListName = new String[tmp];
			this.playerListGrade = new short[tmp];
			this.playerListJob = new byte[tmp];
			this.playerListRelation = new byte[tmp];
			this.playerListIntID = new int[tmp];
		}
	}

	/**
	 * Appends 18 entries without clearing: i 0..7 get relations 1,2,3,4,1,2,3,4 and i 8..17 get 0.
	 * Only i 5 and i 15..17 are online.
	 */
	public void initFriendsList( )
	{
		for( byte i = 0; i < 18; i++ )
		{
			Friend f = new Friend( );
			f.name = "阿德" + i;
			if( i < 8 )
				f.relation = ( byte )( ( i % 4 ) + 1 );
			else
				f.relation = 0;
			if( i == 5 )
				f.online = 1;
			else
				if( i > 14 )
				f.online = 1;
			else
				f.online = 0;
			friendsList.addElement( f );
		}
	}

	public void clearFriendList( )
	{
		this.friendsList.removeAllElements( );
	}

	public byte listSize;
	/** 读取好友列表 */
	private void processFriendsListMessage( )
	{
		// <1,BYTE,职务（仅小队长为队长，其余均为队员>
		// <1,BYTE,返回总数量；如果为0，则表示好友列表为空>
		// <1,BYTE,分页数>
		// <m,struct,<玩家职业><玩家等级><所在地名><玩家ID><玩家名字><关系><类型><在线状态>>
		setLoadingState( LOADINGBACK );
		clearFriendList( );
		this.user.gangDuty = this.readBuffer.getByte( );
		this.listSize = this.readBuffer.getByte( );
		byte rows = this.readBuffer.getByte( );
		// A page count of 0 or less is stored as 1, so pageNum and maxPageOfFriendList are never
		// below 1.
		if( rows <= 0 )
		{
			rows = 1;
		}
		this.screen.pageNum = rows;
		this.maxPageOfFriendList = rows;
		Friend Nfriend;
		if( this.friendsList.size( ) != 0 )
		{
			clearFriendList( );
		}
		byte tmp = this.screen.pageOfDialog;
		// listSize is a signed byte, so a negative count reads no records. The field order here
		// differs from the blacklist and enemy records.
		for( byte i = 0; i < this.listSize; i++ )
		{
			Nfriend = new Friend( );
			Nfriend.jobType = this.readBuffer.getByte( );
			Nfriend.level = this.readBuffer.getInt( );
			Nfriend.sceneName = this.readBuffer.getString( );
			Nfriend.id = this.readBuffer.getInt( );
			Nfriend.name = this.readBuffer.getString( );
			Nfriend.relation = this.readBuffer.getByte( );
			Nfriend.subRelation = this.readBuffer.getByte( );
			Nfriend.online = this.readBuffer.getByte( );
			
			this.friendsList.addElement( Nfriend );
		}
		// Set only after every record is read. There is no catch here, so a failed read leaves the
		// previous command number.
		loadTypeMessageCommand = 46;
		return;
	}

	/**
	 * Built locally with id 0, relation 5 and subRelation -1, values no server record in this
	 * class is given.
	 */
	private Friend createGmFriend( )
	{
		Friend Gmfriend = new Friend( );
		Gmfriend.name = "诛神传奇GM";
		Gmfriend.online = 1;
		Gmfriend.id = 0;
		Gmfriend.relation = 5;
		Gmfriend.subRelation = -1;
		return Gmfriend;
	}

	//======================================刷新黑名单列表===========================================
	public byte blackListSize;

	private void processBlackListMessage( )
	{
		try
		{
			setLoadingState( LOADINGBACK );
			// Set before parsing, so it changes even if reading the records fails part way.
			loadTypeMessageCommand = 49;
			clearFriendList( );
			byte strict = this.readBuffer.getByte( );
			this.blackListSize = strict;
			byte allpage = this.readBuffer.getByte( );
			if( allpage <= 0 )
			{
				allpage = 1;
			}
			this.screen.pageNum = allpage;
			this.maxPageOfFriendList = allpage;
			if( strict > 0 )
			{
				for( byte i = 0; i < strict; i++ )
				{
					Friend Nfriend = new Friend( );
					Nfriend.jobType = this.readBuffer.getByte( );
					Nfriend.level = this.readBuffer.getInt( );
					Nfriend.id = this.readBuffer.getInt( );
					Nfriend.name = this.readBuffer.getString( );
					// Blacklist records carry no relation byte, so it is set to 1 here, the same
					// value the add handler uses.
					Nfriend.relation = 1;
					Nfriend.online = this.readBuffer.getByte( );
					this.friendsList.addElement( Nfriend );
				}
			}
		}
		catch( Exception e )
		{
		}
	}

	/**
	 * 请求分页的怨家列表
	 *
	 * @param type 当前页
	 * @param lineSize 每页的行数
	 * @return boolean
	 */
	public boolean sendEnemyListMessage( byte type, byte lineSize )
	{
		setLoadingState( ONLOADING );
		this.sendBuffer.clearSend( );
		this.sendBuffer.putByte( type );
		this.sendBuffer.putByte( lineSize );
		return this.network.SendData( 51, this.sendBuffer.toBuffer( ) );
	}

	private void processeEnemyListMessage( )
	{
		try
		{
// <1; byte; 敌人数量>
// <1; byte; 分页数>
			setLoadingState( LOADINGBACK );
			clearFriendList( );
			byte strict = this.readBuffer.getByte( );
			this.enemyListSize = strict;
			// 得到分页数
			byte allpage = this.readBuffer.getByte( );
			if( allpage <= 0 )
			{
				allpage = 1;
			}
			this.screen.pageNum = allpage;
			this.maxPageOfFriendList = allpage;
			// 创建好友对象，保存好友状态
			for( byte i = 0; i < strict; i++ )
			{
				Friend Nfriend = new Friend( );
				Nfriend.jobType = this.readBuffer.getByte( );
				Nfriend.level = this.readBuffer.getInt( );
				Nfriend.id = this.readBuffer.getInt( );
				Nfriend.name = this.readBuffer.getString( );
				Nfriend.online = this.readBuffer.getByte( );
				this.friendsList.addElement( Nfriend );
			}
			// Set only after all records are read; an exception part way leaves the previous
			// value.
			loadTypeMessageCommand = 51;
		}
		catch( Exception e )
		{
		}
	}

	public byte enemyListSize;

	// 播放某个精灵的技能动作与特效
	private void processSpriteSkillMessage( )
	{
		int spriteId = this.readBuffer.getInt( );
		byte spriteType = this.readBuffer.getByte( );
		byte actType = this.readBuffer.getByte( );
		byte actionId = this.readBuffer.getByte( );
		byte baseDir = this.readBuffer.getByte( );
		// Read and discarded to keep the following fields aligned.
		this.readBuffer.getShort( );
		RoleSkillEffectData seBuf = new RoleSkillEffectData( );
		seBuf.initSkillAction( ( byte )1 );
		seBuf.skillActionId[0] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[0] = this.readBuffer.getShort( );
		// The effect id is on the wire only when the object id is not -1, so the record length
		// varies.
		if( seBuf.skillActionObjectDataId[0] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[0] = this.readBuffer.getShort( );
		}
		GSprite sr = this.scene.getSpriteFromHash( spriteId, spriteType );
		if( sr != null )
		{
			if( spriteType == 2 )
			{
				( ( GNPC )sr ).releaseMineControl( );
			}
			if( sr.visible )
			{
				sr.setActType( actType );
				sr.setAction( actionId, baseDir );
				boolean showEff;
				// Effects on the user's own sprite follow system setting (2, 5). All other sprites
				// follow (2, 4).
				if( spriteType == 3 && spriteId == this.user.intId )
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )5 );
				}
				else
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )4 );
				}
				if( showEff && seBuf.skillActionObjectDataId[0] != -1 )
				{
					sr.addSpecialEffect( seBuf.skillActionObjectDataId[0], seBuf.skillActionSpecialEffectDataId[0], sr.getNowActionTriggerFrame( 0 ), 0, 0 );
				}
			}
		}
	}

	/**
	 * 使用烟花：分别读取来源精灵与目标精灵的动作和特效，特效按循环次数播放并设置偏移
	 */
	private void processUseFireworksMessage( )
	{
		GSprite sr;
		byte spritetype;
		int spriteId;
		byte direction;
		byte stpye;
		int sId;
		byte times;
		byte offX, offY, offW, offH;
		spritetype = this.readBuffer.getByte( );
		spriteId = this.readBuffer.getInt( );
		direction = this.readBuffer.getByte( );
		stpye = this.readBuffer.getByte( );
		sId = this.readBuffer.getInt( );
		times = this.readBuffer.getByte( );
		// Read and discarded to keep the offset bytes aligned.
		this.readBuffer.getByte( );
		offX = this.readBuffer.getByte( );
		offY = this.readBuffer.getByte( );
		offW = this.readBuffer.getByte( );
		offH = this.readBuffer.getByte( );
		RoleSkillEffectData seBuf = new RoleSkillEffectData( );
		seBuf.initSkillAction( ( byte )1 );
		seBuf.skillActionId[0] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[0] = this.readBuffer.getShort( );
		if( seBuf.skillActionObjectDataId[0] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[0] = this.readBuffer.getShort( );
		}
		sr = this.scene.getSpriteFromHash( spriteId, spritetype );
		if( sr != null && sr.visible )
		{
			if( seBuf.skillActionId[0] != -1 )
			{
				sr.setAction( seBuf.skillActionId[0], direction );
			}
			if( seBuf.skillActionObjectDataId[0] != -1 )
			{
				boolean showEff;
				if( spritetype == 3 && spriteId == this.user.intId )
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )5 );
				}
				else
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )4 );
				}
				if( showEff )
				{
					// times is passed as the play count for the loop mode.
					GSEObject seo = sr.addSpecialEffect( seBuf.skillActionObjectDataId[0], seBuf.skillActionSpecialEffectDataId[0], 0, GSEObject.PLAYTYPE_LOOP, times );
					if( seo != null )
					{
						seo.setOffsetPos( offX, offY, offW, offH );
					}
				}
			}
		}
		// 目标精灵的动作与特效
		seBuf.skillActionId[0] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[0] = this.readBuffer.getShort( );
		if( seBuf.skillActionObjectDataId[0] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[0] = this.readBuffer.getShort( );
		}
		GSprite ta = this.scene.getSpriteFromHash( sId, stpye );
		if( ta != null && ta.visible )
		{
			if( seBuf.skillActionId[0] != -1 )
			{
				// The target keeps its current facing; only the source takes the direction from
				// the message.
				ta.setAction( seBuf.skillActionId[0], ta.dir );
			}
			if( seBuf.skillActionObjectDataId[0] != -1 )
			{
				boolean showEff;
				if( stpye == 3 && sId == this.user.intId )
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )5 );
				}
				else
				{
					showEff = Defaults.testOpenSystemSet( ( byte )2, ( byte )4 );
				}
				if( showEff )
				{
					GSEObject seo = ta.addSpecialEffect( seBuf.skillActionObjectDataId[0], seBuf.skillActionSpecialEffectDataId[0], 0, GSEObject.PLAYTYPE_LOOP, times );
					seo.setOffsetPos( offX, offY, offW, offH );
				}
			}
		}
	}

	// 读取一组技能动作与特效数据到 seBuf 的 index 位置
	private final void readSkillActionSEData( RoleSkillEffectData seBuf, int index )
	{
		seBuf.skillActionId[index] = this.readBuffer.getByte( );
		seBuf.skillActionObjectDataId[index] = this.readBuffer.getShort( );
		if( seBuf.skillActionObjectDataId[index] != -1 )
		{
			seBuf.skillActionSpecialEffectDataId[index] = this.readBuffer.getShort( );
		}
	}
}
