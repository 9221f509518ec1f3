/*
 * Turns the tuning tables held as static arrays in CommonConstants into XML lines printed to
 * standard output. Each private exporter walks one table by level index, builds one self-closing
 * element per row in a StringBuffer and prints it, with float values going through the doubleToStr
 * helpers for fixed decimals. main prints the XML declaration and the PARAMTERS root around the
 * exporter it calls, so redirected output forms one document.
 */
package com.evvevia.mmorpg.dreamgame.gameparameter;

import com.evvevia.mmorpg.dreamgame.CommonConstants;

import java.text.DecimalFormat;

public class DefaultParamDataExport {

	/**
	 * Formats with java.text.DecimalFormat; a null or empty pattern falls back to two decimals, so
	 * 3.14159 becomes "3.14". A malformed pattern makes the DecimalFormat constructor throw
	 * IllegalArgumentException.
	 */
	public static String doubleToStr(double doubleValue,String format){
		String fmtstring=format;
		if(fmtstring==null || fmtstring.length()==0) 
			fmtstring="#0.00";
		DecimalFormat  data=new DecimalFormat(fmtstring); 
		String value=data.format(doubleValue);
		return value;
	}
	
	/**
	 * Builds a pattern with a fixed number of decimals and hands it to the String overload.
	 * Negative lengths become 2 and lengths above 10 become 10; for 3 the pattern is "#0.000", so
	 * 1.5 prints as "1.500", while 0 gives "#0" with no decimal point.
	 */
	public static String doubleToStr(double doubleValue,int resultlength){
		String fmtstring="#0.00";
		if(resultlength<0) resultlength=2;
		if(resultlength>10) resultlength=10;
		if(resultlength>0){
			StringBuffer tmpFormat=new StringBuffer("#0.");
			for(int i=0;i<resultlength;i++){
				tmpFormat.append("0");
			}
			fmtstring=tmpFormat.toString();
		}
		else{
			fmtstring="#0";
		}
		return doubleToStr(doubleValue,fmtstring);
		
	}
	
	
	/**
	 * Sprite reference modules are written with three decimals.
	 */
	private static void exportSpriteRefParamters(){
		for(int i=0;i<CommonConstants.LVDATA_SPRITEREF_MODULES.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			tmpBuffer.append("\t<SPRITEREF ")
			 .append("LV=\"")
			 .append(i)
			 .append("\" MDL=\"")
			 .append(doubleToStr(CommonConstants.LVDATA_SPRITEREF_MODULES[i],3))
			 .append("\"/>");
			System.out.println(tmpBuffer.toString());
		}
	}
	
	private static void exportActorLevelUpExp(){
		for(int i=0;i<CommonConstants.LVDATA_LEVELUP_EXP.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			tmpBuffer.append("\t<ACTOR ")
			 .append("LV=\"")
			 .append(i)
			 .append("\" EXP=\"")
			 .append(CommonConstants.LVDATA_LEVELUP_EXP[i])
			 .append("\"/>");
			System.out.println(tmpBuffer.toString());
		}
	}
	
	/**
	 * The row count comes from the length of LVDATA_FABAO_LEVELUP_EXP, while each value is what
	 * getFabaoLevelUpExp returns for that index.
	 */
	private static void exportFabaoLevelUpExp(){
		for(int i=0;i<CommonConstants.LVDATA_FABAO_LEVELUP_EXP.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			int exp = CommonConstants.getFabaoLevelUpExp(i);
			tmpBuffer.append("\t<FABAO ")
			 .append("LV=\"")
			 .append(i)
			 .append("\" EXP=\"")
			 .append(exp)
			 .append("\"/>");
			System.out.println(tmpBuffer.toString());
		}
	}
	
	private static void killInfo(){
		// Fixed range 0 to 150 inclusive, 151 rows, so LVDATA_DROPMONEY needs at least 151 entries
		// or the read throws ArrayIndexOutOfBoundsException. The level is passed as both of the
		// first two getKillExp arguments.
		for(int i=0;i<=150;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			int exp = CommonConstants.getKillExp(i, i, 0);
			int money = CommonConstants.LVDATA_DROPMONEY[i];
			tmpBuffer.append("\t<KILL ")
			 .append("LV=\"")
			 .append(i)
			 .append("\" EXP=\"")
			 .append(exp)
			 .append("\" MNY=\"")
			 .append(money)
			 .append("\"/>");
			System.out.println(tmpBuffer.toString());
		}
	}
	private static void worthInfo(){
		// Rows are bounded by LVDATA_OUTFIT_WORTH; LVDATA_DRUG_WORTH is read at the same index and
		// must be at least as long. Both floats widen to double and print with two decimals.
		for(int i=0;i<CommonConstants.LVDATA_OUTFIT_WORTH.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			float outfitWorth = CommonConstants.LVDATA_OUTFIT_WORTH[i];
			float drugWorth = CommonConstants.LVDATA_DRUG_WORTH[i];
			tmpBuffer.append("\t<WORTH ")
			 .append("LV=\"")
			 .append(i)
			 .append("\" OUTFIT=\"")
			 .append(doubleToStr(outfitWorth,2))
			 .append("\" DRUG=\"")
			 .append(doubleToStr(drugWorth,2))
			 .append("\"/>");
			System.out.println(tmpBuffer.toString());
		}
	}
	private static void questInfo(){
		for(int i=0;i<CommonConstants.LVDATA_QUEST_TYPE_EXP_PARAM.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			tmpBuffer.append("\t<QUEST ");
			tmpBuffer.append("LV=\"")
			 .append(i)
			 .append("\" EXP=\"");
			
			// A comma goes before every element except the first, so three values give two commas
			// and no spaces; the money row below is joined the same way.
			for(int j=0;j<CommonConstants.LVDATA_QUEST_TYPE_EXP_PARAM[i].length;j++){
				if(j>0) tmpBuffer.append(",");
				tmpBuffer.append(String.valueOf(CommonConstants.LVDATA_QUEST_TYPE_EXP_PARAM[i][j]));
			}
			tmpBuffer.append("\" MNY=\"");
			for(int j=0;j<CommonConstants.LVDATA_QUEST_TYPE_MONEY_PARAM[i].length;j++){
				if(j>0) tmpBuffer.append(",");
				tmpBuffer.append(String.valueOf(CommonConstants.LVDATA_QUEST_TYPE_MONEY_PARAM[i][j]));
			}
			tmpBuffer.append("\"/>");
			System.out.println(tmpBuffer.toString());
		}
	}
	
	private static void gangInfo(){
		// Rows are bounded by GANG_DAILY_COST; the level-up cost and member tables are read at the
		// same index.
		for(int i=0;i<CommonConstants.GANG_DAILY_COST.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			tmpBuffer.append("\t<GANG ") 
			.append("LV=\"")
			.append(i)
			.append("\" LUCOST=\"")
			.append(CommonConstants.GANG_LEVEL_UP_COST[i])
			.append("\" DAILYCOST=\"")
			.append(CommonConstants.GANG_DAILY_COST[i])
			.append("\" MAXMEMBER=\"")
			.append(CommonConstants.GANG_MEMBER_LEVEL_DUTY_NUM[i])
			.append("\"/>");
						
			System.out.println(tmpBuffer.toString());
		}
	}
	
	private static void gangSkillInfo(){
		// GLY and LV are written 1-based while the arrays are read 0-based, so cell [0][0] appears
		// as GLY="1" LV="1"; the HONER table must have the money table's shape.
		for(int i=1;i<=CommonConstants.GANG_SKILL_COST_MONEY.length;i++){
			for(int j=1;j<=CommonConstants.GANG_SKILL_COST_MONEY[i-1].length;j++){
				StringBuffer tmpBuffer = new StringBuffer();
				tmpBuffer.append("\t<GANGSKILL ") 
				.append("GLY=\"")
				.append(i)
				.append("\" LV=\"")
				.append(j)
				.append("\" MNY=\"")
				.append(CommonConstants.GANG_SKILL_COST_MONEY[i-1][j-1])
				.append("\" HNR=\"")
				.append(CommonConstants.GANG_SKILL_COST_HONER[i-1][j-1])
				.append("\"/>");
							
				System.out.println(tmpBuffer.toString());
			}
		}
	}
	
	private static void gangSkillStudyInfo(){
		for(int i=1;i<=CommonConstants.GANG_SKILL_STUDY_COST.length;i++){
			for(int j=1;j<=CommonConstants.GANG_SKILL_STUDY_COST[i-1].length;j++){
				StringBuffer tmpBuffer = new StringBuffer();
				tmpBuffer.append("\t<GSSTUDY ") 
				.append("GLY=\"")
				.append(i)
				.append("\" LV=\"")
				.append(j)
				.append("\" MNY=\"")
				.append(CommonConstants.GANG_SKILL_STUDY_COST[i-1][j-1])
				.append("\"/>");
							
				System.out.println(tmpBuffer.toString());
			}
		}
	}
	
	private static void outfitUpgradeInfo(){
		for(int i=0;i<CommonConstants.outfitUpgradeProbability.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			tmpBuffer.append("\t<UPGRADE ") 
			.append("LV=\"")
			.append(i)
			.append("\" PROB=\"")
			.append(CommonConstants.outfitUpgradeProbability[i])
			.append("\"/>");
						
			System.out.println(tmpBuffer.toString());
		}
	}
	
	private static void outfitProperties(){
		// Tables are indexed [level][j][k]: j 0 yields ADPS or AC attributes and j 1 yields MDPS
		// or MC, numbered k+1, and further j entries are skipped. Each attribute starts with a
		// space, so "/>" follows directly.
		for(int i=0;i<CommonConstants.LVDATA_WEAPON_DPS.length;i++){
			StringBuffer tmpBuffer = new StringBuffer();
			tmpBuffer.append("\t<OUTFIT") 
			.append(" LV=\"")
			.append(i)
			.append("\"");
			
			for(int j=0;j<CommonConstants.LVDATA_WEAPON_DPS[i].length;j++){
				for(int k=0;k<CommonConstants.LVDATA_WEAPON_DPS[i][j].length;k++){
					if(j==0)
					tmpBuffer.append(" ADPS")
					.append(k+1)
					.append("=\"")
					.append(String.valueOf(CommonConstants.LVDATA_WEAPON_DPS[i][j][k]))
					.append("\"");
					else if(j==1)
						tmpBuffer.append(" MDPS")
						.append(k+1)
						.append("=\"")
						.append(String.valueOf(CommonConstants.LVDATA_WEAPON_DPS[i][j][k]))
						.append("\"");
				}
			}

			// The outer bound comes from the weapon table, so LVDATA_DEFENCE_AC needs at least as
			// many rows per level; the inner bound uses the defence table itself.
			for(int j=0;j<CommonConstants.LVDATA_WEAPON_DPS[i].length;j++){
				for(int k=0;k<CommonConstants.LVDATA_DEFENCE_AC[i][j].length;k++){
					if(j==0)
						tmpBuffer.append(" AC")
						.append(k+1)
						.append("=\"")
						.append(String.valueOf(CommonConstants.LVDATA_DEFENCE_AC[i][j][k]))
						.append("\"");
					else if(j==1)
						tmpBuffer.append(" MC")
						.append(k+1)
						.append("=\"")
						.append(String.valueOf(CommonConstants.LVDATA_DEFENCE_AC[i][j][k]))
						.append("\"");
				}
			}
			
			tmpBuffer.append("/>");
			System.out.println(tmpBuffer.toString());
		}
	}
	

	/**
	 * Only the outfit rows sit inside the root; another table's exporter call would go between the
	 * two root tags.
	 */
	public static void main(String[] args) {
		System.out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		System.out.println("<PARAMTERS>");
		outfitProperties();
		System.out.println("</PARAMTERS>");
	}

}
