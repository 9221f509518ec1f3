/*
 * Competition systems, each with a display label and a flag marking score-based ones; NONE and
 * ELIMINATION are the only constants without the flag. valueOf(int) maps ordinals 0 to 5.
 */
package com.evvevia.mmorpg.dreamgame.server_editor;

public enum CompetitionSystemType {
	NONE("无(单场次)", false), 	// 作为单场次活动使用
	FOOTBALL("足球比赛积分方式", true),
	SCORE_SUM("总积分", true), 		// 取总积分
	AVG_SCORE("平均分", true),		// 取平均分
	MAX_SCORE("最高分", true), 		// 最高分取胜
	ELIMINATION("单淘汰", false); 		// 单淘汰赛

	private final String desc;
	private final boolean scoreType;

	CompetitionSystemType(String name, boolean scoreType) {
		this.desc = name; this.scoreType = scoreType;
	}

	public static CompetitionSystemType valueOf(int index) {
		return CompetitionSystemType.values()[index];
	}

	@Override
	public String toString() {
		return desc;
	}

	public boolean isScoreType() {
		return scoreType;
	}
}
