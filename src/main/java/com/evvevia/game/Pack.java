/*
 * Holds one character's inventory as five slot arrays (outfits, drugs, materials, quest items,
 * misc) chosen by the type codes 0, 1, 2, 3 and 4, plus a skill-id list, a magic-treasure array
 * and the action labels. Each slot array has a max-size field and a current-count field: addGoods
 * raises the count, while the delete and set-count methods lower it when a slot empties.
 * getGoodsIcon and getTradeGoods rely on that count matching the occupied slots. Lookups scan
 * slots by item id or read them by slot index, and addBagBlockNum grows an array while keeping
 * existing slots. The constructor empties every store and release drops the arrays, so methods
 * that read them cannot run after release.
 */
package com.evvevia.game;

import com.evvevia.goods.RoleDrug;
import com.evvevia.goods.RoleGoods;
import com.evvevia.goods.RoleMaterial;
import com.evvevia.goods.RoleMisc;
import com.evvevia.goods.RoleOutfit;
import com.evvevia.goods.RoleQuestGood;
import com.evvevia.zhushen.CommonConstants;
import com.evvevia.zhushen.Log;

import java.util.Hashtable;

//管理角色包裹的类
//包含物品的添加删除，包裹格不够时的扩充，技能的列表管理，法宝的管理
public class Pack {
    /**
     * Sentinel stored in an empty skill slot; initSkill fills every slot with it, and addSkill,
     * delSkill and getSkillNum test against it.
     */
    public static final short NULLSKILL = -100;
    public static short NOMALATTACKID = 0;

    // ----------------------------物品相关信息---------------------------------//

    // 装备包裹数
    byte maxOutfitNum = 60;
    /**
     * Number of occupied outfit slots; addGoods and delGoodsFromPack keep it in step, and
     * getGoodsIcon(0) sizes its result from it.
     */
    byte currrentOutfitNum = 0;

    // 药品格最大数量 当前数量
    byte maxDrugNum = 12;
    /**
     * Must equal the non-null entries in drugBagBlock, because getGoodsIcon(1) allocates exactly
     * this many icons before filling them in slot order.
     */
    byte currrentDrugNum = 0;

    // 材料格最大数量 当前数量
    public byte maxMaterialNum = 20;
    byte currrentMaterialNum = 0;

    // 任务物品格最大数量 当前数量
    byte maxQuestNum = 20;
    byte currrentQuestNum = 0;

    // 杂项格最大数量 当前数量
    public byte maxMiscNum = 20;
    byte currrentMiscNum = 0;

    // 使用过的原料数量
    byte currrentRoleMaterialNum = 0;

    // ------------------------------动作相关信息--------------------------------//
    // 动作方案
    final byte actNum = 18;// 最大动作数
    /**
     * Eighteen labels, one per action, matching actNum; acttionIconId supplies the icon list from
     * CommonConstants alongside them.
     */
    public String[] acttionName = { "任务", "大地图", "npc导航", "向上移动", "向下移动",
            "向左移动", "向右移动", "自动行走", "人物属性", "装备", "宝物", "培养", "队伍", "邮件", "队友切换",
            "治疗切换", "自动挂机", "自动上坐骑", };
    public short[] acttionIconId = CommonConstants.IMAGE_FUNCTION_ICONLIST;

    // ---------------------------------------------------------------//

    // 装备包裹
    public RoleOutfit[] outFitBagBlock = new RoleOutfit[maxOutfitNum];

    // 药品包裹
    public RoleDrug[] drugBagBlock = new RoleDrug[maxDrugNum];

    //服务器返回的drug总数;
    public Hashtable totalNumForDrug = new Hashtable<>();

    // 材料包裹
    public RoleMaterial[] materialBagBlock = new RoleMaterial[maxMaterialNum];

    // 任务物品包裹
    public RoleQuestGood[] questBagBlock = new RoleQuestGood[maxQuestNum];

    // 杂物包裹
    public RoleMisc[] miscBagBlock = new RoleMisc[maxMiscNum];

    // 默认最多拥有18个可使用的技能
    public byte maxSkillNum = 18;
    public byte oneLineNum = 9;

    /**
     * Field initializers run in textual order, so this array and the bag arrays above are sized
     * from the initial max values (for example 60 outfit slots and 12 drug slots).
     */
    public short[] skill = new short[maxSkillNum];

    // -----------------------------------角色法宝----------------------------------//
    // 法宝数组
    public FaBao[] FabaoBlack = null;
    //当前有的法宝数目
    public byte FaBaoNum = 0;
    //当前装备的法宝数目
    public byte FaBaoBlackNum = 6;

    // ---------------------------------------------------------------//
    public byte[] acttion = new byte[actNum];
    // --------------------------------------------------------------//

    public Pack() {

        // 初始化所有包裹格子
        initBagDrug();
        // The init methods reuse the arrays built by the field initializers and only null their
        // slots and zero the counts; outfits keep the 60-slot array from their initializer.
        initBagMaterial();
        initBagQuest();
        initSkill();

        initBagMisc();
        // Creates three treasure objects, one in every slot, so addFabao finds no empty slot until
        // releaseFabao clears them.
        initFabao((byte) 3);
        acttion = new byte[actNum];
    }

    // 释放包裹数据
    public void release() {
        // Slots and counters are cleared first, then each array reference is dropped; the order
        // matters because the init methods index into the arrays.
        initBagDrug();
        outFitBagBlock = null;
        initBagMaterial();
        materialBagBlock = null;
        initBagQuest();
        questBagBlock = null;
        skill = null;
        initBagMisc();
        miscBagBlock = null;
        // --------------------------------//

        for (byte i = 0; i < FaBaoNum; i++) {
            FabaoBlack[i] = null;
        }
        FabaoBlack = null;
    }

    // 获取可交易物品列表
    public RoleGoods[] getTradeGoods() {
        // Stays null when there are no outfits and no drugs, so callers get null rather than an
        // empty array.
        RoleGoods[] goods = null;
        byte numOutfit = 0;
        byte numDrug = 0;
        // Counts the occupied slots directly instead of trusting the current counters, so the
        // result array is exactly full.
        if (currrentOutfitNum > 0) {
            for (int i = 0; i < maxOutfitNum; i++) {
                if (outFitBagBlock[i] != null) {
                    numOutfit++;
                }
            }
        }
        if (currrentDrugNum > 0) {
            for (int i = 0; i < maxDrugNum; i++) {
                if (drugBagBlock[i] != null) {
                    numDrug++;
                }
            }
        }
        // Example: 3 outfits and 2 drugs give 5 entries, outfits first in slot order, then drugs;
        // the sum fits a byte at the default sizes of 60 and 12.
        byte num = (byte) (numOutfit + numDrug);
        if (num > 0) {
            byte index = 0;
            goods = new RoleGoods[num];
            for (int i = 0; i < maxOutfitNum; i++) {
                if (outFitBagBlock[i] != null) {
                    goods[index] = outFitBagBlock[i];
                    index++;
                }
            }
            for (int i = 0; i < maxDrugNum; i++) {
                if (drugBagBlock[i] != null) {
                    goods[index] = drugBagBlock[i];
                    index++;
                }
            }
        }
        return goods;
    }

    // ---------------------------------------------------------------------------------
    // 装备栏

    // 获取装备的新副本
    public RoleOutfit getNewRoleOutfit(RoleOutfit outfit) {
        // A null argument returns null; otherwise the common goods fields and the outfit-only
        // fields (breakage, holes, image list, upgrade level) are assigned one by one onto a new
        // object.
        RoleOutfit temp = new RoleOutfit();
        if (outfit == null) {
            temp = null;
        } else {
            temp.id = outfit.id;
            temp.iconId = outfit.iconId;
            temp.type = outfit.type;
            temp.breakage = outfit.breakage;
            temp.color = outfit.color;
            temp.holeNum = outfit.holeNum;
            temp.maxHoleNum = outfit.maxHoleNum;
            temp.imageIdList = outfit.imageIdList;
            temp.limitUseLevel = outfit.limitUseLevel;
            temp.binded = outfit.binded;
            temp.upGrade = outfit.upGrade;
            temp.name = outfit.name;
            temp.num = outfit.num;
            temp.jobCanUse = outfit.jobCanUse;
            temp.miscCanUse = outfit.miscCanUse;
        }
        return temp;
    }

    // 初始化装备包裹的最大格式
    public void initBagOutFit(byte maxNum) {
        // Unlike the other init methods, this one allocates a new array of the given size, so it
        // also resizes the outfit bag.
        maxOutfitNum = maxNum;
        outFitBagBlock = new RoleOutfit[maxOutfitNum];
        currrentOutfitNum = 0;
        for (int i = 0; i < maxOutfitNum; i++) {
            outFitBagBlock[i] = null;
        }
    }

    // ---------------------------------------------------------------------------------
    // 药品栏
    // 判断该药品是否可用
    public boolean testDrugCanUseByID(int id, short grade) {
        boolean flag = false;
        // The first slot holding this id decides the answer; an id not in the bag gives false.
        for (byte i = 0; i < maxDrugNum; i++) {
            if (drugBagBlock[i] != null && drugBagBlock[i].id == id) {
                flag = drugBagBlock[i].testCanUse(grade);
                break;
            }
        }
        return flag;
    }

    //设置服务器返回药品格总数
    public void setTotalDrugNum(int id, short num) {
        // Keys and values are stored as strings; only the first number received for an id is kept,
        // and later calls for the same id leave it unchanged.
        String total = (String) totalNumForDrug.get(String.valueOf(id));
        if (total != null) {
            //总数只需要设置一次
        } else {
            totalNumForDrug.put(String.valueOf(id), String.valueOf(num));
        }
    }

    //获取服务器返回的指定id的药品总数
    public short getTotalDrugNum(int id) {
        short returnShort = 0;
        String total = (String) totalNumForDrug.get(String.valueOf(id));
        if (total != null) {
            // Absent ids give 0; a stored value always comes from String.valueOf of a short, so it
            // parses back into range.
            returnShort = Short.parseShort(total);
        }
        return returnShort;
    }


    /**
     * Type 1 drugs, 2 materials, 4 misc, 3 quest items; type 0 is not handled. Setting the count
     * to 0 empties the slot and lowers the type's counter. The drug, material and misc branches
     * require the slot to be occupied, while the quest branch checks for null first.
     */
    public void setRoleGoodsNum(byte type, byte pos, byte num) {
        if (type == 1) {
            drugBagBlock[pos].num = num;
            if (num == 0) {
                drugBagBlock[pos] = null;
                currrentDrugNum--;
            }
        } else if (type == 2) {
            materialBagBlock[pos].num = num;
            if (num == 0) {
                materialBagBlock[pos] = null;
                currrentMaterialNum--;
            }
        } else if (type == 4) {
            miscBagBlock[pos].num = num;
            if (num == 0) {
                miscBagBlock[pos] = null;
                currrentMiscNum--;
            }
        } else if (type == 3) {
            if (questBagBlock[pos] != null) {
                questBagBlock[pos].num = num;
            }
            if (num == 0 && questBagBlock[pos] != null) {
                questBagBlock[pos] = null;
                currrentQuestNum--;
            }
        }
    }

    // 根据类型和ID获取包裹中的物品
    public RoleGoods getGoodsById(byte type, int id) {
        // Drug, outfit and quest searches stop at the first slot with the id; material and misc
        // searches keep scanning, so they return the last matching slot. Unknown types and missing
        // ids give null.
        RoleGoods returnRoleGoods = null;
        if (type == 0) {
            for (byte i = 0; i < maxOutfitNum; i++) {
                if (outFitBagBlock[i] != null && outFitBagBlock[i].id == id) {
                    returnRoleGoods = outFitBagBlock[i];
                    break;
                }
            }
        } else if (type == 1) {
            for (byte i = 0; i < maxDrugNum; i++) {
                if (drugBagBlock[i] != null && drugBagBlock[i].id == id) {
                    returnRoleGoods = drugBagBlock[i];
                    break;
                }
            }
        } else if (type == 2) {
            for (byte i = 0; i < maxMaterialNum; i++) {
                if (materialBagBlock[i] != null && materialBagBlock[i].id == id) {
                    returnRoleGoods = materialBagBlock[i];
                }
            }
        } else if (type == 4) {
            for (byte i = 0; i < maxMiscNum; i++) {
                if (miscBagBlock[i] != null && miscBagBlock[i].id == id) {
                    returnRoleGoods = miscBagBlock[i];
                }
            }
        } else if (type == 3) {
            for (byte i = 0; i < maxQuestNum; i++) {
                if (questBagBlock[i] != null && questBagBlock[i].id == id) {
                    returnRoleGoods = questBagBlock[i];
                    break;
                }
            }
        }
        return returnRoleGoods;
    }

    // 根据药品ID 获取道具图标
    public short getDrugIconIdByDrugId(int id) {
        short returnShort = -1;
        for (byte i = 0; i < maxDrugNum; i++) {
            if (drugBagBlock[i] != null && drugBagBlock[i].id == id) {
                returnShort = drugBagBlock[i].iconId;
                break;
            }
        }
        return returnShort;
    }

    // 根据药品ID 获取道具品质
    public int getDrugColorByDrugId(int id) {
        int returnInt = -1;
        for (byte i = 0; i < maxDrugNum; i++) {
            if (drugBagBlock[i] != null && drugBagBlock[i].id == id) {
                // The stored color is used as an index into CommonConstants.QUALITYCOLOR, so it
                // must lie within that table; -1 means the id is not in the bag.
                returnInt = CommonConstants.QUALITYCOLOR[drugBagBlock[i].color];
                break;
            }
        }
        return returnInt;
    }

    // 根据药品ID 获取道具边框颜色
    public int getDrugFillColorByDrugId(int id) {
        int returnInt = -1;
        for (byte i = 0; i < maxDrugNum; i++) {
            if (drugBagBlock[i] != null && drugBagBlock[i].id == id) {
                // 根据drugBagBlock[i].limitUseLevel / 20取颜色
                returnInt = drugBagBlock[i].limitUseLevel / 20;
                break;
            }
        }
        return returnInt;
    }

    // 根据药品ID 获取道具使用等级限制
    public int getDrugLimitUseLevelByDrugId(int id) {
        int returnInt = -1;
        for (byte i = 0; i < maxDrugNum; i++) {
            if (drugBagBlock[i] != null && drugBagBlock[i].id == id) {
                returnInt = drugBagBlock[i].limitUseLevel;
                break;
            }
        }
        return returnInt;
    }

    // 初始化药品包裹的最大格式
    public void initBagDrug() {
        // Leaves the array and its length alone; only slot contents and the count are reset.
        currrentDrugNum = 0;
        for (int i = 0; i < maxDrugNum; i++) {
            drugBagBlock[i] = null;
        }
    }

    // 重新设置包裹格数目通常用于由于扩充而增加格数目的时候
    public void addBagBlockNum(byte type, int num) {
        // The compound assignment narrows back to byte, so the new total must stay within 127. For
        // example, 60 outfit slots plus 20 gives 80. Old entries are copied to the same indices
        // and the new tail slots stay null. The current counts do not change, because no item is
        // added.
        if (type == 0) {
            maxOutfitNum += num;
            RoleOutfit[] temp = new RoleOutfit[maxOutfitNum];
            for (int i = 0; i < maxOutfitNum; i++) {
                temp[i] = null;
            }
            System.arraycopy(outFitBagBlock, 0, temp, 0, outFitBagBlock.length);
            outFitBagBlock = temp;
        } else if (type == 1) {
            maxDrugNum += num;
            RoleDrug[] temp = new RoleDrug[maxDrugNum];
            for (int i = 0; i < maxDrugNum; i++) {
                temp[i] = null;
            }
            System.arraycopy(drugBagBlock, 0, temp, 0, drugBagBlock.length);
            drugBagBlock = temp;
        } else if (type == 2) {
            maxMaterialNum += num;
            RoleMaterial[] temp = new RoleMaterial[maxMaterialNum];
            for (int i = 0; i < maxMaterialNum; i++) {
                temp[i] = null;
            }
            System.arraycopy(materialBagBlock, 0, temp, 0, materialBagBlock.length);
            materialBagBlock = temp;
        } else if (type == 4) {
            maxMiscNum += num;
            RoleMisc[] temp = new RoleMisc[maxMiscNum];
            for (int i = 0; i < maxMiscNum; i++) {
                temp[i] = null;
            }
            System.arraycopy(miscBagBlock, 0, temp, 0, miscBagBlock.length);
            miscBagBlock = temp;
        } else if (type == 3) {
            maxQuestNum += num;
            RoleQuestGood[] temp = new RoleQuestGood[maxQuestNum];
            for (int i = 0; i < maxQuestNum; i++) {
                temp[i] = null;
            }
            System.arraycopy(questBagBlock, 0, temp, 0, questBagBlock.length);
            questBagBlock = temp;
        }
    }


    // 获取类型的icon
    public short[] getGoodsIcon(byte type) {

        short[] iconId = null;
        if (type == 0) {
            byte index = 0;
            if (currrentOutfitNum > 0) {
                // The result holds one icon per occupied slot in slot order; its length comes from
                // the counter, so a counter out of step with the slots breaks the fill.
                iconId = new short[currrentOutfitNum];
                for (int i = 0; i < maxOutfitNum; i++) {
                    if (outFitBagBlock[i] != null) {
                        iconId[index] = outFitBagBlock[i].iconId;
                        index++;
                    }
                }
            }
        } else if (type == 1) { //药品格
            byte index = 0;
            //设置数量为当前drug的数量 currrentDrugNum
            if (currrentDrugNum > 0) {
                iconId = new short[currrentDrugNum];
                for (int i = 0; i < maxDrugNum; i++) {
                    if (drugBagBlock[i] != null) {
                        iconId[index] = drugBagBlock[i].iconId;
                        index++;
                    }
                }
            }

        } else if (type == 2) {
            byte index = 0;
            if (currrentMaterialNum > 0) {
                iconId = new short[currrentMaterialNum];
                for (int i = 0; i < maxMaterialNum; i++) {
                    if (materialBagBlock[i] != null) {
                        iconId[index] = materialBagBlock[i].iconId;
                        index++;
                    }
                }
            }
        } else if (type == 4) {
            byte index = 0;
            if (currrentMiscNum > 0) {
                iconId = new short[currrentMiscNum];
                // Logs the array length and then each misc icon id under the "pack" tag.
                Log.i("pack", "iconId=" + iconId.length);
                for (int i = 0; i < maxMiscNum; i++) {
                    if (miscBagBlock[i] != null) {
                        iconId[index] = miscBagBlock[i].iconId;
                        Log.i("pack", "iconId=" + iconId[index]);
                        index++;
                    }
                }
            }
        } else if (type == 3) {
            byte index = 0;
            if (currrentQuestNum > 0) {
                iconId = new short[currrentQuestNum];
                for (int i = 0; i < maxQuestNum; i++) {
                    if (questBagBlock[i] != null) {
                        iconId[index] = questBagBlock[i].iconId;
                        index++;
                    }
                }
            }
        }

        return iconId;
    }

    
    // 获取单个物品的数量
    public int getDrugOneBlockNum(int id) {
        // The argument is used as a slot index, not an item id; the slot must be occupied.
        return drugBagBlock[id].num;
    }

    //获取总数量
    public int getDrugTotalNum(int id) {
        int num = 0;
        // Adds up the num of every slot holding this drug id, so the same drug spread over several
        // slots is totalled; 0 if absent.
        for (byte i = 0; i < maxDrugNum; i++) {
            if (drugBagBlock[i] != null && drugBagBlock[i].id == id) {
                num += drugBagBlock[i].num;
            }
        }
        return num;
    }

    // ---------------------------------------------------------------------------------
    // 材料栏
    // 初始化包裹的最大格式
    public void initBagMaterial() {
        currrentMaterialNum = 0;
        for (int i = 0; i < maxMaterialNum; i++) {
            materialBagBlock[i] = null;
        }
    }

    // 根据位置删除当前材料的数量
    public void delRoleMaterialNum(byte pos, byte num) {
        // The slot must be occupied. It empties only when the remainder is exactly 0; for example
        // 5 minus 3 leaves the item with 2.
        materialBagBlock[pos].num -= num;
        if (materialBagBlock[pos].num == 0) {
            materialBagBlock[pos] = null;
            currrentMaterialNum--;
        }
    }

    // 根据位置删除杂项物品的数量
    public void delRoleMiscNum(byte pos, byte num) {
        miscBagBlock[pos].num -= num;
        if (miscBagBlock[pos].num == 0) {
            miscBagBlock[pos] = null;
            currrentMiscNum--;
        }
    }

    // 根据格子位置获取材料的数量
    public int getMaterialTotalNum(int id) {
        // Reads by slot index despite the parameter name, and requires an occupied slot.
        return materialBagBlock[id].num;
    }

    // ---------------------------------------------------------------------------------
    // 任务物品栏
    // 初始化包裹的最大格式
    public void initBagQuest() {
        currrentQuestNum = 0;
        for (int i = 0; i < maxQuestNum; i++) {
            questBagBlock[i] = null;
        }
    }

    // 根据ID获取封于玩家身上的任务物品数量
    public int getQuestGoodsTotalNum(int id) {
        int num = 0;
        for (byte i = 0; i < maxQuestNum; i++) {
            // Sums across all slots with the id; for example, two slots holding 3 and 4 give 7.
            if (questBagBlock[i] != null && questBagBlock[i].id == id) {
                num += questBagBlock[i].num;
            }
        }
        return num;
    }

    // ----------------------------------------------------------------------------//
    // 公共部分-----------------------------------------------------------------//

    // 获取到新的实例的引用数据的浅拷贝
    private void newRoleGoods(RoleGoods temp, RoleGoods roleGoods) {
        // Copies only the fields common to all goods; canOperate and subclass fields are not set
        // here.
        temp.id = roleGoods.id;
        temp.iconId = roleGoods.iconId;
        temp.type = roleGoods.type;
        temp.color = roleGoods.color;
        temp.limitUseLevel = roleGoods.limitUseLevel;
        temp.binded = roleGoods.binded;
        temp.name = roleGoods.name;
        temp.num = roleGoods.num;
        temp.jobCanUse = roleGoods.jobCanUse;
        temp.miscCanUse = roleGoods.miscCanUse;
    }

    // 获取物品的新副本
    public RoleGoods getNewRoleGoods(RoleGoods roleGoods) {
        RoleGoods goods = null;
        if (roleGoods != null) {
            // The type code picks the subclass to instantiate; outfits use getNewRoleOutfit to
            // also carry their outfit fields, and an unrecognised type yields null.
            if (roleGoods.type == 1) {
                goods = new RoleDrug();
                newRoleGoods(goods, roleGoods);
            } else if (roleGoods.type == 2) {
                goods = new RoleMaterial();
                newRoleGoods(goods, roleGoods);

            } else if (roleGoods.type == 4) {
                goods = new RoleMisc();
                newRoleGoods(goods, roleGoods);
            } else if (roleGoods.type == 0) {
                goods = getNewRoleOutfit((RoleOutfit) roleGoods);
            } else if (roleGoods.type == 3) {
                goods = new RoleQuestGood();
                newRoleGoods(goods, roleGoods);
            }
        }
        return goods;
    }


    // ---------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------
    // 杂项栏
    // 初始化包裹的最大格式
    public void initBagMisc() {
        currrentMiscNum = 0;
        for (int i = 0; i < maxMiscNum; i++) {
            miscBagBlock[i] = null;
        }
    }

    // 根据ID获取道具的数量
    public short getMiscNumById(int id) {
        short returnShort = 0;
        for (byte i = 0; i < maxMiscNum; i++) {
            if (miscBagBlock[i] != null && miscBagBlock[i].id == id) {
                // The running sum is cast back to short after each addition.
                returnShort = (short) (miscBagBlock[i].num + returnShort);
            }
        }
        return returnShort;
    }

    // 判断道具是否可用
    public boolean testMiscCanUseById(int id, short grade) {
        boolean flag = false;
        for (byte i = 0; i < maxMiscNum; i++) {
            if (miscBagBlock[i] != null && miscBagBlock[i].id == id) {
                flag = miscBagBlock[i].testCanUse(grade);
                break;
            }
        }
        return flag;
    }

    // 获取对应id的总共数量
    public int getMiscTotalNum(int id) {
        int num = 0;
        // Treats the argument as a slot index and returns 0 for an empty slot.
        if (miscBagBlock[id] != null) {
            num = miscBagBlock[id].num;
        }
        return num;
    }

    // -----------------------------------------------------------------//

    // 初始化技能
    public void initSkill() {
        for (byte i = 0; i < maxSkillNum; i++) {
            skill[i] = NULLSKILL;
        }
    }

    // 新增技能
    public void addSkill(short id) {
        // Starts at index 1, so slot 0 is never filled here; the id goes into the first empty
        // slot, and nothing is added once slots 1 to 17 are all taken.
        for (byte i = 1; i < maxSkillNum; i++) {
            if (skill[i] == NULLSKILL) {
                skill[i] = id;
                break;
            }
        }
    }

    // 删除技能
    public void delSkill(short id) {
        // Clears only the first slot at index 1 or above holding the id; slot 0 is never touched.
        for (byte i = 1; i < maxSkillNum; i++) {
            if (skill[i] == id) {
                skill[i] = NULLSKILL;
                break;
            }
        }
    }

    // 获取当前技能的数目
    public byte getSkillNum() {
        byte num = 0;
        // Slot 0 is excluded from the count, matching addSkill and delSkill.
        for (byte i = 1; i < maxSkillNum; i++) {
            if (skill[i] != NULLSKILL) {
                num++;
            }
        }
        return num;
    }

    // ------------------------------------------------------------------//
    // 法宝相关方法-----------------------------
    
    // 设置所有的法宝的穿戴状态为false
    public void clearFabao() {
        // Empty slots below FaBaoNum are skipped.
        for (byte i = 0; i < FaBaoNum; i++) {
            if (FabaoBlack[i] != null) {
                FabaoBlack[i].onBody = false;
            }
        }
    }

    // 清除所有法宝
    public void releaseFabao() {
        // Nulls every slot but keeps the array and FaBaoNum, which lets addFabao refill the slots
        // afterwards.
        if (FabaoBlack != null) {
            for (byte i = 0; i < FabaoBlack.length; i++) {
                FabaoBlack[i] = null;
            }
        }
        // faboIconH is reached through the FaBao class name, so clearing it affects state shared
        // beyond this pack.
        FaBao.faboIconH.clear();
    }

    // 初始化法宝序列
    public void initFabao(byte size) {
        FaBaoNum = size;
        // Every slot receives a fresh FaBao, so the array starts with no null entries.
        FabaoBlack = new FaBao[FaBaoNum];
        for (byte i = 0; i < FaBaoNum; i++) {
            FabaoBlack[i] = new FaBao();
        }
    }

    // 新增法宝
    public void addFabao(FaBao fabao) {
        // Searches from index 1 and fills the first null slot; slot 0 is only changed through
        // changeFabao, and a full array drops the argument.
        for (byte i = 1; i < FabaoBlack.length; i++) {
            if (FabaoBlack[i] == null) {
                FabaoBlack[i] = fabao;
                break;
            }
        }
    }

    // 将法宝设为当前的法宝
    public void changeFabao(byte pos) {
        // Swaps the chosen slot with slot 0; pos 0 leaves the array unchanged, and pos must be
        // within the array.
        FaBao temp = FabaoBlack[pos];
        FabaoBlack[pos] = FabaoBlack[0];
        FabaoBlack[0] = temp;
    }

    // ///------------------------------------------------------------------//
    // 根据类型，位置获取背包格子
    public RoleGoods getGoodsFromPack(byte type, byte pos) {
        RoleGoods goods = null;
        // Negative positions, positions past the array end and unknown types all yield null
        // instead of throwing.
        if (pos >= 0) {
            if (type == 0) {
                if (pos < outFitBagBlock.length) {
                    goods = outFitBagBlock[pos];
                }
            } else if (type == 1) {
                if (pos < drugBagBlock.length) {
                    goods = drugBagBlock[pos];
                }
            } else if (type == 2) {
                if (pos < materialBagBlock.length) {
                    goods = materialBagBlock[pos];
                }
            } else if (type == 4) {
                if (pos < miscBagBlock.length) {
                    goods = miscBagBlock[pos];
                }
            } else if (type == 3) {
                if (pos < questBagBlock.length) {
                    goods = questBagBlock[pos];
                }
            }
        }
        return goods;
    }

    // 根据类型获取背包数组
    public RoleGoods[] getGoodsFromPackOfType(byte type) {
        // Returns the live array, not a copy, so writes through it change the bag without updating
        // the counters.
        return type == 0 ? outFitBagBlock : type == 1 ? drugBagBlock : type == 2 ? materialBagBlock : type == 4 ? miscBagBlock : type == 3 ? questBagBlock : null;
    }

    // 根据类型获取背包格子数
    public byte getGoodsFromPackOfTypeNum(byte type) {
        // Reports capacity (the max field), not the number of occupied slots; unknown types give
        // 0.
        return type == 0 ? maxOutfitNum : type == 1 ? maxDrugNum : type == 2 ? maxMaterialNum : type == 4 ? maxMiscNum : type == 3 ? maxQuestNum : 0;
    }

    // 根据类型、位置删除指定的格子
    public void delGoodsFromPack(byte type, byte pos) {

        // Counters drop only when the slot actually held something, so deleting an empty slot
        // twice leaves the counts correct; pos must be inside the array.
        if (type == 1) {
            if (drugBagBlock[pos] != null) {
                drugBagBlock[pos] = null;
                currrentDrugNum--;
            }
        } else if (type == 2) {
            if (materialBagBlock[pos] != null) {
                materialBagBlock[pos] = null;
                currrentMaterialNum--;
            }
        } else if (type == 4) {
            if (miscBagBlock[pos] != null) {
                miscBagBlock[pos] = null;
                currrentMiscNum--;
            }
        } else if (type == 0) {
            if (outFitBagBlock[pos] != null) {
                outFitBagBlock[pos] = null;
                currrentOutfitNum--;
            }
        } else if (type == 3) {
            if (questBagBlock[pos] != null) {
                questBagBlock[pos] = null;
                currrentQuestNum--;
            }
        }
    }

    // 设置物品是否可操作
    public void setCanOperate(byte type, byte pos, boolean canOperate) {
        // Goes through getGoodsFromPack, so an out-of-range position or an empty slot is silently
        // ignored.
        RoleGoods roleGoods = getGoodsFromPack(type, pos);
        if (roleGoods != null) {
            roleGoods.canOperate = canOperate;
        }
    }

    // 往背包里添加 指定类型,位置的格子内容
    public void addGoods(RoleGoods t, byte pos) {
        // The item's own type picks the bag; the cast must match that type. The counter rises even
        // if the slot was already occupied, so callers must pass an empty slot to keep the count
        // exact.
        byte gtype = t.type;
        if (gtype == 0) {
            RoleOutfit temp = (RoleOutfit) t;
            outFitBagBlock[pos] = temp;
            currrentOutfitNum++;
        } else if (gtype == 1) {
            RoleDrug temp = (RoleDrug) t;
            drugBagBlock[pos] = temp;
            currrentDrugNum++;
        } else if (gtype == 2) {
            RoleMaterial temp = (RoleMaterial) t;
            materialBagBlock[pos] = temp;
            currrentMaterialNum++;
        } else if (gtype == 4) {
            RoleMisc temp = (RoleMisc) t;
            miscBagBlock[pos] = temp;
            currrentMiscNum++;
        } else if (gtype == 3) {
            RoleQuestGood temp = (RoleQuestGood) t;
            questBagBlock[pos] = temp;
            currrentQuestNum++;
        }
    }

    // 将物品放到指定位置，不改变数量统计
    public void resetGoods(RoleGoods t, byte pos) {
        // Writes the slot without touching any counter; this suits replacing an item in a slot
        // that is already counted.
        byte gtype = t.type;
        if (gtype == 0) {
            RoleOutfit temp = (RoleOutfit) t;
            outFitBagBlock[pos] = temp;
        } else if (gtype == 1) {
            RoleDrug temp = (RoleDrug) t;
            drugBagBlock[pos] = temp;

        } else if (gtype == 2) {
            RoleMaterial temp = (RoleMaterial) t;
            materialBagBlock[pos] = temp;

        } else if (gtype == 4) {
            RoleMisc temp = (RoleMisc) t;
            miscBagBlock[pos] = temp;

        } else if (gtype == 3) {
            RoleQuestGood temp = (RoleQuestGood) t;
            questBagBlock[pos] = temp;

        }
    }


}
