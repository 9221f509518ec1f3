package com.evvevia.game;
import com.evvevia.findway.AStar;
import com.evvevia.mapobject.GScene;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GUser;
import com.evvevia.user.QuickAction;
import com.evvevia.user.RoleQuickUse;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

public class GameWorld {
	public static byte NOLOADING = 0;
	public GUser user;
	public Pack pack;
	public GameScreen screen;
	public GScene scene;
	public static int tarWinX = 0;
	public static int tarWinY = 0;
	public int miscQuickUseTick;

	private boolean touMove;
	private int findPathDis;
	
	public byte gameScreenState;

	public byte quickUse_Skill_Misc;
	public QuickAction[] quickUse1;
	private byte SkillKeyLastPressed;
	public static byte caiJiState = -1;
	public boolean stillMove;
	boolean comeOnAttack;

	public boolean autoAttack;
	public int normalAttackHitDistance;
	public boolean autoGuaJi;
	public byte changeFoucsType;
	public int npcLeadId;
	public String[] playerMenuTitle;
	public GUser selectPlayer;
	public byte index;


	public void pointerEvent() {
		// State 40 ignores pointer input entirely. Nothing runs until the hero exists and is ready
		// to draw.
		if (gameScreenState == 40)
			return;
		if (user == null || !user.visibleReady)
			return;
		GScene.drawPointer = false;

		onPointerSelectNPC();
		// A tap that confirms a chosen sprite is handled as a check on that sprite. Any other tap
		// is a move, so auto attack, skill lead and guaji are cancelled first.
		if (getNpcChoicingPointerConfirm()) {
			onPointerCheckNPC();
		} else {
			autoAttack = false;
			clearSkillLead();
			user.clearGuaJi();
			scene.setCnt4PntStart();

			// Control types 0 and 99 move directly unless xianZhiFlag[0] is set. Any other control
			// type is reset to idle with its queued destinations cleared, so the tap starts a
			// fresh path.
			if (user.controlType == 0 || user.controlType == 99) {
				if (!user.xianZhiFlag[0])
					onPointerMovePlayer();
			} else {
				stillMove = false;
				user.controlType = 0;
				user.leftStep = 0;
				user.moved = false;
				user.setActType((byte) 0);
				user.setAction((byte) 0, user.dir);
				user.DestPos.removeAllElements();
				onPointerMovePlayer();
			}
		}
		// Any movement cancels gathering.
		if (stillMove) {
			clearCaiJi();
		}

		screen.disableHeroScreenSe();
	}
	
	private final void onPointerHit() {
		GNPC conform_npc = (GNPC) scene.npcs.get(String.valueOf(scene.choicedSpriteId));
		if (conform_npc != null) {
			if (conform_npc.actionType == 2)
				return;
			if (conform_npc.canHit == 1 && !user.xianZhiFlag[2]) {
				autoAttack = true;
			}
		}
	}

	private final void onPointerMovePlayer() {
		// 是否可移动
		if (touMove) {
			// -1 in either pointer coordinate means no press is recorded.
			if (PointerUtil.s_iPointerPressedX != -1
					&& PointerUtil.s_iPointerPressedY != -1) {
				GScene.drawPointer = true;

				// The screen point is converted to scene coordinates by adding the window offset.
				GScene.PAX = (int) (Start.getX2(PointerUtil.s_iPointerPressedX)
						+ scene.win_x);
				GScene.PAY = (int) (Start.getY2(PointerUtil.s_iPointerPressedY)
						+ scene.win_y);
				pointerMovePlayer(scene.sceneX2GridX((int) (Start
						.getX2(PointerUtil.s_iPointerPressedX) + scene.win_x)),
						scene.sceneY2GridY((int) (Start
								.getY2(PointerUtil.s_iPointerPressedY)
										+ scene.win_y)));
			}
		}
	}

	private byte tarWinGridX;
	private byte tarWinGridY;
	/**
	 * 指针移动玩家
	 * @param gridX
	 * @param gridY
	 */
	public void pointerMovePlayer(int gridX, int gridY) {
		// A path search only runs once findPathDis exceeds 6. Each accepted tap resets it to 0, so
		// taps before it climbs past 6 again are dropped.
		if(findPathDis>6){
			findPathDis=0;
			// Grid coordinates are truncated to byte, so values above 127 wrap; for example, 130
			// becomes -126.
			byte tmptarWinGridX = (byte)gridX;
			byte tmptarWinGridY = (byte)gridY;
			// When the stored target matches the offset grid, the tap is only logged and the
			// current path stays.
			if (this.tarWinGridX == scene.win_gx+tmptarWinGridX
					&& this.tarWinGridY == scene.win_gy+tmptarWinGridY) {
				Log.e("指针寻路",  "选中的是同一个格子");
			} else {
				// A new tap target cancels any NPC lead.
				npcLeadId = -1;
				this.tarWinGridX = tmptarWinGridX;
				this.tarWinGridY = tmptarWinGridY;

				tarWinX = scene.gridX2SceneX(tarWinGridX)+scene.win_x;
				tarWinY = scene.gridY2SceneY(tarWinGridY)+scene.win_y;

				// The hero's grid position is truncated to byte the same way as the target.
				byte user2WinGridX = (byte) user.gridX;
				byte user2WinGridY = (byte) user.gridY;
				Log.e("指针寻路", "tarWinGridX="+tarWinGridX+",tarWinGridY="+tarWinGridY+",user2WinGridX="+user2WinGridX+",user2WinGridY="+user2WinGridY);

				// 设置标点寻路
				user.setPath(AStar.findPath(user2WinGridX, user2WinGridY,
						tarWinGridX, tarWinGridY, scene), 0, 0, true);
			}
		}
	}

	private final void onPointerCheckNPC() {
		// The hero is stopped and the stop is sent before deciding. If it is still acting under
		// direct control, nothing else happens.
		user.scene.gameWorld.stillMove = false;
		user.actionType = 0;
		user.setAction((byte) 0, user.dir);
		user.scene.gameWorld.sendSpriteMoveMessage(user);
		if (user.actionType != 0 && user.controlType == 0)
			return;
		if (scene.choicedSpriteType == 3
				&& scene.choicedSpriteId == user.intId) {// 自己
			scene.GetCanHitSprites();
		} else if (scene.choicedSpriteType == 2) {// npc
			GNPC conform_npc = (GNPC) scene.npcs.get(String
					.valueOf(scene.choicedSpriteId));
			if (conform_npc == null || conform_npc.actionType == 2)
				return;
			if (conform_npc.canHit == 1) {
				// With guajiRedNameNPC set to 1, any hittable NPC starts guaji. Otherwise
				// red-named NPCs (relationState 4) are excluded.
				if (user.guajiRedNameNPC == 1) {
					autoGuaJi = true;
					if (user.autoAttackGuaJi == 0) {
						user.setGuaJi(true);
					} else {
						user.clearGuaJi();
					}
				} else if (conform_npc.relationState != 4) {// 不为红名
					autoGuaJi = true;
					if (user.autoAttackGuaJi == 0) {
						user.setGuaJi(true);
					} else {
						user.clearGuaJi();
					}
				}
				if (!user.xianZhiFlag[2]) {
					// Within normalAttackHitDistance the hero attacks in place; otherwise it walks
					// toward the tapped point.
					if (Utils.testInterRound(conform_npc.mapX,
							conform_npc.mapY, user.mapX, user.mapY,
							normalAttackHitDistance)) {
						autoAttack = true;
					} else {
						onPointerMovePlayer();
					}
				}
			} else if (conform_npc.canCaiJi == 1) {
				caiJiState = 0;
				sendCaiJiMessage(caiJiState);
				clearControlAndStep();
			} else if (Utils.testInterRound(conform_npc.mapX,
					conform_npc.mapY, user.mapX, user.mapY, 240)) {
				if (conform_npc.Flag != null
						&& (!Utils.testNpcFlag(conform_npc.Flag, (byte) 4) || conform_npc.Flag.length != 1)) {
					sendGetNpcMissionListMessage(scene.choicedSpriteId);
				}
			} else {
				// 走到NPC身边
				user.DestPos.removeAllElements();
				user.setMoveDestPos(conform_npc.mapX, conform_npc.mapY, (byte) 3);
				// Control type 98 marks walking to an NPC.
				user.controlType = 98;
			}
		} else if (scene.choicedSpriteType == 3
				&& scene.choicedSpriteId != user.intId) {// 其他玩家
			final GUser temp_user = (GUser) scene.users.get(String.valueOf(scene.choicedSpriteId));
			if(temp_user != null) {
				// A non-hittable player from the same country opens the player menu. A hittable
				// one that is not in sprite state 2 is attacked.
				if(temp_user.canHit == 0 && temp_user.countryId == user.countryId) {
					playerMenuTitle[0] = temp_user.name;
					playerMenuTitle[1] = temp_user.title;
					selectPlayer = temp_user;
					screen.sprite_id = temp_user.intId;
					screen.initPlayerMenu(temp_user.intId, temp_user.name, temp_user.grade);
				} else if(temp_user.canHit == 1 && temp_user.spriteState != 2 && !user.xianZhiFlag[2]) {
					autoAttack = true;
				}
			}
		}
	}

	private final void onPointerCheckQuick() {
		PointerUtil.clearReleasePointer();
		// Slots are paged: page 0 uses 0..7, page 1 uses 30..37 and page 2 uses 38..45. For
		// example, menu index 2 on page 1 gives 32.
		byte index = (byte) PointerUtil.s_iPointerMenuIndex;
		if (quickUse_Skill_Misc == 0) {
			index += 0;
		} else if (quickUse_Skill_Misc == 1) {
			index += 30;
		} else if (quickUse_Skill_Misc == 2) {
			index += 38;
		}
		byte quickType = testQuickAction(index);
		// A negative quick type means there is nothing to use in this slot.
		if (quickType <= -1)
			return;

		if (quickUse1[index].canUse == 0) {
			addmsg("你的职业不能使用！");
			return;
		}
		if (autoAttack) {
			SkillKeyLastPressed = index;
		}
		if (quickType == 0) {
			RoleQuickUse rq = (RoleQuickUse) quickUse1[index];
			if (rq.type == 0) {
				// If flags 1 and 2 are both set, only skills with a nonzero
				// QUICK_SKILL_eff_hitOrSafe may be cast. If only flag 1 is set, skills are
				// blocked.
				if (!(user.xianZhiFlag[1] && user.xianZhiFlag[2] ? rq.QUICK_SKILL_eff_hitOrSafe != 0
						: !user.xianZhiFlag[1]))
					return;
				comeOnAttack = true;
				if (useQuickSkill(index, false)) {
					// Only slots on the first two pages reset the pending key. A non-buff skill
					// there also ends auto attack.
					if (index <= 7 || index >= 30 && index <= 37) {
						if (!rq.QUICK_SKILL_IsBuff) {
							autoAttack = false;
						}
						SkillKeyLastPressed = -1;
					}
				}
			} else if (rq.type == 5) {
				if (user.xianZhiFlag[3])
					return;
				if (useQuickSkill(index, false)) {
					if (index <= 7 || index >= 30 && index <= 37) {
						SkillKeyLastPressed = -1;
					}
				}
			} else if (rq.type == 1) {
				if (user.xianZhiFlag[3])
					return;
				if (useQuickDrug(index)) {
					SkillKeyLastPressed = -1;
				}
			} else if (rq.type == 2) {// 普通攻击
				if (user.xianZhiFlag[2])
					return;
				comeOnAttack = true;
				if (useQuickNomarlAttack(false)) {
					if (index <= 7 || index >= 30 && index <= 37) {
						autoAttack = true;
						SkillKeyLastPressed = -1;
					}
				}
			}
		} else if (quickType == 1) {
			if (user.xianZhiFlag[3])
				return;
			// Item use only fires when miscQuickUseTick equals 20. It is reset to 0 after sending,
			// which spaces item uses apart.
			if (miscQuickUseTick == 20) {
				if(pack.testMiscCanUseById(quickUse1[index].QUICK_SKILL_ID,
						user.grade)) {
					sendUseMiscMessage(scene.choicedSpriteType,
							scene.choicedSpriteId, (byte) -1, (byte) 0,
							quickUse1[index].QUICK_SKILL_ID);
					setLoadingState(NOLOADING);
					miscQuickUseTick = 0;
				} else {
					addmsg("你的好友空间已满");
				}
			}
		} else if(quickType == 2) {
			// 100000 is the value actionUse returns when it produces no key.
			if(actionUse(index) == 100000) {
				user.leftStep = 0;
			}
		}
	}
	public void stopAutoWalk() {
		// This only acts while auto walking and tolerates a missing hero.
		if(stillMove) {
			stillMove = false;
			if(user != null) {
				user.setActType((byte) 0);
				user.setAction((byte) 0, user.dir);
			    sendSpriteMoveMessage(user);
			}
		}
	}
	
	public void keyEvent(int keyCode, boolean keyPressed) {
		// 键盘按下
		// Key Pressed
		if (keyPressed) {
			// Key codes 49..56 are the digits 1..8 and map to slot offsets 0..7. For example, '3'
			// (51) on page 1 gives 51-49+30 = 32.
			if (keyCode >= 49 && keyCode <= 56) {
				byte index;
				if (quickUse_Skill_Misc == 0) {
					index = (byte) (keyCode - 49);
				} else if (quickUse_Skill_Misc == 1) {
					index = (byte) (keyCode - 49 + 30);
				} else {
					index = (byte) (keyCode - 49 + 38);
				}
				byte quickType = testQuickAction(index);
				if (quickType <= -1)
					return;

				if (quickUse1[index].canUse == 0) {
					addmsg("物品已经没有了");
					return;
				}
				if (autoAttack) {
					SkillKeyLastPressed = index;
				}
				if (quickType == 0) {
					RoleQuickUse rq = (RoleQuickUse) quickUse1[index];
					if (rq.type == 0) {
						if (user.xianZhiFlag[1] && user.xianZhiFlag[2] ? rq.QUICK_SKILL_eff_hitOrSafe == 0
								: user.xianZhiFlag[1])
							return;
						comeOnAttack = true;
						if (useQuickSkill(index, false)) {
							if (index <= 7 || index >= 30 && index <= 37) {
								if (!rq.QUICK_SKILL_IsBuff) {
									autoAttack = false;
								}
								SkillKeyLastPressed = -1;
							}
						}
					} else if (rq.type == 5) {
						if (user.xianZhiFlag[3])
							return;
						if (useQuickSkill(index, false)) {
							if (index <= 7 || index >= 30 && index <= 37) {
								SkillKeyLastPressed = -1;
							}
						}
					} else if (rq.type == 1) {
						if (user.xianZhiFlag[3])
							return;
						if (useQuickDrug(index)) {
							SkillKeyLastPressed = -1;
						}
					} else if (rq.type == 2) {// 普通攻击
						if (user.xianZhiFlag[2])
							return;
						comeOnAttack = true;
						if (useQuickNomarlAttack(false)) {
							if (index <= 7 || index >= 30 && index <= 37) {
								autoAttack = true;
								SkillKeyLastPressed = -1;
							}
						}
					}
				} else if (quickType == 1) {
					if (user.xianZhiFlag[3])
						return;
					if (miscQuickUseTick == 20) {
						if (pack.testMiscCanUseById(quickUse1[index].QUICK_SKILL_ID, user.grade)) {
							sendUseMiscMessage(scene.choicedSpriteType,
									scene.choicedSpriteId, (byte) -1, (byte) 0,
									quickUse1[index].QUICK_SKILL_ID);
							setLoadingState(NOLOADING);
							miscQuickUseTick = 0;
						} else {
							addmsg("等级不够");
						}
					}
				} else if (quickType == 2) {
					int key;
					// The key returned by an action replaces keyCode, so it is handled by the
					// direction and attack section at the end.
					if((key = actionUse(index)) != 100000) {
						keyCode = key;
					}
				}

			} else if (keyCode == -5) {// 攻击
				// The attack key only acts while the hero is idle or not under direct control.
				if (user.actionType == 0 || user.controlType != 0) {
					if (scene.choicedSpriteType == 3
							&& scene.choicedSpriteId == user.intId) {// 自己
						scene.GetCanHitSprites();
					} else if (scene.choicedSpriteType == 2) {// npc
						GNPC conform_npc = (GNPC) scene.npcs.get(String
								.valueOf(scene.choicedSpriteId));
						if (conform_npc != null && conform_npc.actionType != 2) {
							if (conform_npc.canHit == 1) {
								if (conform_npc.relationState != 4) {// 不为红名
									autoGuaJi = true;
									if (user.autoAttackGuaJi == 0) {
										user.setGuaJi(true);
									} else {
										user.clearGuaJi();
									}
								}
								if (!user.xianZhiFlag[2]) {
									autoAttack = true;
									comeOnAttack = true;
								}
							} else if (conform_npc.canCaiJi == 1) {
								caiJiState = 0;	
								sendCaiJiMessage(caiJiState);
							} else if (conform_npc.Flag != null) {
								if (Utils.testInterRound(conform_npc.mapX,
										conform_npc.mapY, user.mapX, user.mapY,
										240)) {
									if (!Utils.testNpcFlag(conform_npc.Flag,
											(byte) 4) || conform_npc.Flag.length != 1) {
										sendGetNpcMissionListMessage(scene.choicedSpriteId);
									}
								}
							}
						}
					} else if (scene.choicedSpriteType == 3
							&& scene.choicedSpriteId != user.intId) {// 其他玩家
						
						final GUser temp_user = (GUser) scene.users.get(String.valueOf(scene.choicedSpriteId));
						if(temp_user != null) {
							if(temp_user.canHit == 0 && temp_user.countryId == user.countryId) {
								playerMenuTitle[0]=temp_user.name;
								playerMenuTitle[1] = temp_user.title;
								selectPlayer = temp_user;
								screen.sprite_id = temp_user.intId;
								screen.initPlayerMenu(temp_user.intId, temp_user.name, temp_user.grade);
							} else {
								if(temp_user.canHit == 1) {
									if(temp_user.spriteState != 2 && !user.xianZhiFlag[2]) {
										autoAttack = true;
										comeOnAttack = true;
									}
								}
							}
						}
					}
				}
			} else if (keyCode == 48) {
				clearCaiJi();
				// Key 0 rebuilds the sprite list only when the focus type changed, then moves the
				// focus.
				if (changeFoucsType != 0) {
					scene.initSpritesList((byte) 0);
				}
				scene.changeFoceWithSprites((byte) 0);
				changeFoucsType = 0;
			}

		} else {// 键盘释放
			// Key Released
			if (keyCode >= 49 && keyCode <= 56) {
				byte index;
				if (quickUse_Skill_Misc == 0) {
					index = (byte) (keyCode - 49);
				} else if (quickUse_Skill_Misc == 1) {
					index = (byte) (keyCode - 49 + 30);
				} else {
					index = (byte) (keyCode - 49 + 38);
				}
				byte quickType = testQuickAction(index);
				if (quickType == -1)
					return;
				if (quickType ==2) {
					// On release, only actions with QUICK_SKILL_ID 3..6 fire again.
					if (quickUse1[index].QUICK_SKILL_ID >= 3
							&& quickUse1[index].QUICK_SKILL_ID <= 6) {
						int key;
						if((key = actionUse(index)) != 100000) {
								keyCode = key;
						}
					}
				}
			}
		}
		if (stillMove) {
			clearCaiJi();
		}

		// Keys -1..-5 and -51..-54 go to the hero. Any of them except attack (-5) cancels auto
		// attack, guaji and skill lead. The hero only receives the key while guaji is off.
		if (keyCode <= -1 && keyCode >= -5 || keyCode <= -51 && keyCode >= -54) {
			npcLeadId = -1;
			if (keyCode != -5) {
				autoAttack = false;
				autoGuaJi = false;
				clearSkillLead();
			}
			if (!autoGuaJi) {
				user.processKeyEvent(keyCode, keyPressed);
			}
		}
		screen.disableHeroScreenSe();
	}
}
