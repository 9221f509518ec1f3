/*
 * Single registry that loads parameter tables through per-table holders and serves them through
 * static lookups. initOperationParameters gets the lazily created instance, constructs eleven
 * holders and registers them on the first call, then initGameParams parses each registered
 * holder's XML resource with this instance as the receiver and verifies everything. putParamter
 * routes each incoming record to the holder registered under the record's data name. The static
 * lookups read the static holder fields, so initOperationParameters must run before any of them;
 * releaseData empties the holders without unregistering them.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter;

import com.evvevia.mmorpg.dreamgame.gameparameter.holder.ActorParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.FabaoParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.GSStudyParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.GangParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.GangSkillParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.KillParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.OutfitParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.OutfitUpgradeParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.QuestParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.SpriteRefParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.holder.WorthParamterHolder;
import com.evvevia.mmorpg.dreamgame.gameparameter.loader.xmlsupport.XmlFileSupport;

import java.util.HashMap;

public class OperationParameters implements IGameParamterHolder{
	private static final byte CURRENT_PARAMTER_SOURCE_TYPE = OperationParameters.PARAMTER_SOURCE_TYPE_XML;
	
	/**
	 * 配置信息来自XML
	 */
	private static final byte PARAMTER_SOURCE_TYPE_XML = 0;
	/**
	 * 配置信息来自数据库
	 */
	private static final byte PARAMTER_SOURCE_TYPE_DB = 1;
	
	
	

	
	/**
	 * Capacity of the holder array; a 33rd accepted registration throws
	 * ArrayIndexOutOfBoundsException at the array store, after its map entry has already been
	 * added.
	 */
	private static final byte MAX_HOLDER_COUNT = 32;
	
	private static OperationParameters _instance;
	
	/**
	 * The map routes records by data name; the array keeps registration order for loading,
	 * verifying and clearing, with holderCursor as both count and next free slot.
	 */
	private HashMap<String, IGameParamterHolder> parameterDataHolderMap = new HashMap<String, IGameParamterHolder>();
	private IGameParamterHolder[] parameterDataHolderList = new IGameParamterHolder[MAX_HOLDER_COUNT];
	private int holderCursor = 0;
	
	/**
	 * Returns the holder when accepted, or null when it is null, has a null data name, or reuses a
	 * registered name, so the first holder for a name wins.
	 */
	public IGameParamterHolder regParamterHolder(IGameParamterHolder holder){
		if(holder==null || holder.dataName()==null || parameterDataHolderMap.containsKey(holder.dataName())){
			holder = null;
		}
		else{
			this.parameterDataHolderMap.put(holder.dataName(), holder);
			this.parameterDataHolderList[this.holderCursor] = holder;
			this.holderCursor ++;
		}
		return holder;
	}
	
	
	/**
	 * All XML resources are parsed before any verification, so each holder is checked only after
	 * every file has been read.
	 */
	public void initGameParams(){
		for(int i=0;i<holderCursor;i++){
			XmlFileSupport.parseXmlFramResource(parameterDataHolderList[i].sourceXml(), this);
		}
		this.verifyData();
	}
	
	@Override
	public void putParamter(ISimpleParamters paramter) {
		// Records with no data name, or with a name no holder registered, are dropped without
		// notice.
		if(paramter!=null && paramter.getDataName()!=null){
			IGameParamterHolder tmpHolder = parameterDataHolderMap.get(paramter.getDataName());
			if(tmpHolder != null){
				tmpHolder.putParamter(paramter);
			}
		}
	}

	/**
	 * This instance is not a table of its own: source, data name and error info are null, and a
	 * null data name means regParamterHolder would reject it.
	 */
	@Override
	public String sourceXml() {
		return null;
	}

	@Override
	public String dataName() {
		return null;
	}


	/**
	 * Prints the data name and errorInfo of each holder that fails verification but returns true
	 * regardless, so failures show only on the console.
	 */
	@Override
	public boolean verifyData() {
		for(int i=0;i<holderCursor;i++){
			parameterDataHolderList[i].verifyData();
			if(!parameterDataHolderList[i].verifyData()){
				System.out.println(">>>>>>"+parameterDataHolderList[i].dataName()+"配置载入时发现错误:"+parameterDataHolderList[i].errorInfo());
			}
		}
		return true;
	}


	@Override
	public String errorInfo() {
		return null;
	}
	
	
	
	/**
	 * Lazy, synchronized creation of the single instance behind the static entry points.
	 */
	private static synchronized OperationParameters getInstance() {
		if(_instance==null){
			_instance = new OperationParameters();
		}
		return _instance;
	}
	
	public static void initOperationParameters(){
		OperationParameters tmpParamters = getInstance();
		if(tmpParamters != null){
			// Holders are created and registered only while none exist; later calls, such as after
			// releaseData, keep the same registrations and only reload and verify.
			if(tmpParamters.holderCursor == 0){
			spriteRefParamterHolder = new SpriteRefParamterHolder();
			tmpParamters.regParamterHolder(spriteRefParamterHolder);
			
			actorParamterHolder = new ActorParamterHolder();
			tmpParamters.regParamterHolder(actorParamterHolder);
			
			killParamterHolder = new KillParamterHolder();
			tmpParamters.regParamterHolder(killParamterHolder);
			
			fabaoParamterHolder = new FabaoParamterHolder();
			tmpParamters.regParamterHolder(fabaoParamterHolder);
			
			worthParamterHolder = new WorthParamterHolder();
			tmpParamters.regParamterHolder(worthParamterHolder);
			
			questParamterHolder = new QuestParamterHolder();
			tmpParamters.regParamterHolder(questParamterHolder);
			
			gangParamterHolder = new GangParamterHolder();
			tmpParamters.regParamterHolder(gangParamterHolder);
			
			gSStudyParamterHolder = new GSStudyParamterHolder();
			tmpParamters.regParamterHolder(gSStudyParamterHolder);
			
			gangSkillParamterHolder = new GangSkillParamterHolder();
			tmpParamters.regParamterHolder(gangSkillParamterHolder);
			
			outfitUpgradeParamterHolder = new OutfitUpgradeParamterHolder();
			tmpParamters.regParamterHolder(outfitUpgradeParamterHolder);
			
			outfitParamterHolder = new OutfitParamterHolder();
			tmpParamters.regParamterHolder(outfitParamterHolder);
			}
			
			
			tmpParamters.initGameParams();
		}
	}
	
	/**
	 * Empties each holder's data but keeps registrations and the static holder fields.
	 */
	public static void releaseData(){
		getInstance().clear();
	}

	@Override
	public void clear() {
		for(int i=0;i<holderCursor;i++){
			parameterDataHolderList[i].clear();
		}
		
	}
	
	/**
	 * Assigned only in initOperationParameters; until then each static lookup below dereferences
	 * null and throws NullPointerException.
	 */
	private static SpriteRefParamterHolder spriteRefParamterHolder;
	private static ActorParamterHolder actorParamterHolder;
	private static KillParamterHolder killParamterHolder;
	private static FabaoParamterHolder fabaoParamterHolder;
	private static WorthParamterHolder worthParamterHolder;
	private static QuestParamterHolder questParamterHolder;
	private static GangParamterHolder gangParamterHolder;
	private static GSStudyParamterHolder gSStudyParamterHolder;
	private static GangSkillParamterHolder gangSkillParamterHolder;
	private static OutfitUpgradeParamterHolder outfitUpgradeParamterHolder;
	private static OutfitParamterHolder outfitParamterHolder;
	
	
	/**
	 * Each lookup forwards its arguments unchanged to one holder, so valid ranges are set by that
	 * holder.
	 */
	public static float spriteRefModulePropertyValue(int level){
		return spriteRefParamterHolder.getSpriteRefModules(level);
	}
	
	public static int actorLevelUpPropertyValue(int level){
		return actorParamterHolder.getLevelUpExp(level);
	}
	
	public static int killBaseExpPropertyValue(int level){
		return killParamterHolder.getKillExp(level);
	}
	public static int killBaseDropMoneyPropertyValue(int level){
		return killParamterHolder.getKillDropMoney(level);
	}
	
	public static int fabaoLevelUpExpPropertyValue(int level){
		return fabaoParamterHolder.getLevelUpExp(level);
	}
	
	public static float outfitWorthPropertyValue(int level){
		return worthParamterHolder.getOutfitWorth(level);
	}
	public static float drugWorthPropertyValue(int level){
		return worthParamterHolder.getDrugWorth(level);
	}
	
	public static float questTypeExpPropertyValue(int level,int questtype){
		return questParamterHolder.getQuestExp(level, questtype);
	}
	public static float questTypeMoneyPropertyValue(int level,int questtype){
		return questParamterHolder.getQuestMoney(level, questtype);
	}
	
	/**
	 * geniuslayer and lv are passed through as given, with none of the 1-based shift the exporter
	 * applies.
	 */
	public static int gangSkillCostMoneyPropertyValue(int geniuslayer,int lv){
		return gangSkillParamterHolder.getSkillCostMoney(geniuslayer, lv);
	}
	
	public static int gangSkillCostHonerPropertyValue(int geniuslayer,int lv){
		return gangSkillParamterHolder.getSkillCostHoner(geniuslayer, lv);
	}
	
	public static int gangSkillStudyCostPropertyValue(int geniuslayer,int lv){
		return gSStudyParamterHolder.getSkillStudyCost(geniuslayer, lv);
	}
	
	public static int gangDailyCostPropertyValue(int lv){
		return gangParamterHolder.getGangDailyCost(lv);
	}
	
	public static int gangLevelUpCostPropertyValue(int lv){
		return gangParamterHolder.getGangLevelUpCost(lv);
	}
	public static int gangMaxMemberPropertyValue(int lv){
		return gangParamterHolder.getGangMaxMember(lv);
	}
	
	public static int outfitUpgradeProbPropertyValue(int lv){
		return outfitUpgradeParamterHolder.getUpgradeProb(lv);
	}
	
	
	/**
	 * Both outfit lookups take damageType, lv, qualityType in the order the holder methods expect.
	 */
	public static int outfitWeaponDPS(int damageType,int lv,int qualityType){
		return outfitParamterHolder.getWeaponDPS(damageType, lv, qualityType);
	}
	
	public static int outfitDefenceAC(int damageType,int lv,int qualityType){
		return outfitParamterHolder.getDefenceAC(damageType, lv, qualityType);
	}
	
	
	
	
	
	/**
	 * Runs registration, XML loading and verification once as a standalone check.
	 */
	public static void main(String[] args) {
		initOperationParameters();
	}

}
