/*
 * Maps UI image names to places inside a shared UI data object. Each row of ui holds an image
 * name, the id of the GUIImageData that contains it and the index of its rectangle in that
 * object's ud array; every row shown uses the same data id. The lookups scan the table linearly
 * and return the first match, so for a name listed more than once, such as dg/zd.n at indices 7, 8
 * and 24, only the first row (index 7) is reached. getUiImageData and getPos turn a name into its
 * data id, fetch that object through GDataManager as DATATYPE_UI, and return its texture or its
 * rectangle.
 */
package com.evvevia.data;

import com.evvevia.game.GDataManager;
import com.evvevia.gl.image.GLImage;

public class UiData {

	//image name;   imageid; dataindex;
	public static String[][] ui = {
		{"dg/team_2.n",       "31001", "0" },
		{"dg/vip1.n",         "31001", "1" },
		{"dg/vip2.n",         "31001", "2" },
		{"dg/vip3.n",         "31001", "3" },
		{"dg/vip4.n",         "31001", "4" },
		{"dg/vip5.n",         "31001", "5" },
		{"dg/xt.n",           "31001", "6" },
		{"dg/zd.n",           "31001", "7" },
		{"dg/zd.n",           "31001", "8" },
		{"ui/b_full.n",       "31001", "11" },
		{"dg/buttom-qblt-2.n","31001", "12" },
		{"dg/buttom-qblt.n",  "31001", "13" },
		{"dg/buttom-qd-2.n",  "31001", "14" },
		{"dg/buttom-qd.n",    "31001", "15" },
		{"dg/dt_bj.n",        "31001", "16" },
		{"dg/dt_bj_on.n",     "31001", "17" },
		{"dg/dt_hide.n",      "31001", "18" },
		{"dg/dt_hide_on.n",   "31001", "19" },
		{"dg/dt_show.n",      "31001", "20" },
		{"dg/dt_show_on.n",   "31001", "21" },
		{"dg/zd.n",           "31001", "24" },
		{"dg/ft.n",           "31001", "25" },
		{"dg/hd-2.n",         "31001", "26" },
		{"dg/hd.n",           "31001", "27" },
		{"dg/huazhi1.n",      "31001", "28" },
		{"dg/huazhi2.n",      "31001", "29" },
		{"dg/jnk-2.n",        "31001", "30" },
		{"dg/jnk.n",          "31001", "31" },
		
		{"dg/limittime.n",    "31001", "32" },
		{"dg/loading_back.n", "31001", "33" },
		{"dg/loading_full.n", "31001", "34" },
		{"dg/loading_top.n",  "31001", "35" },
		{"dg/mb_buttom_1.n",  "31001", "36" },
		{"dg/mb_buttom_2.n",  "31001", "37" },
	
		
		{"ui/outfit0.n",   "31001", "44"  },
		{"ui/outfit0y.n",  "31001", "45"},
		{"ui/outfit1.n",   "31001", "46"  },
		{"ui/outfit1y.n",  "31001", "47"},
		{"ui/outfit2.n",   "31001", "48"  },
		{"ui/outfit2y.n",  "31001", "49"},
		{"ui/outfit3.n",   "31001", "50"  },
		{"ui/outfit3y.n",  "31001", "51"},
		{"ui/outfit4.n",   "31001", "52"  },
		{"ui/outfit4y.n",  "31001", "53"},
		{"ui/outfit5.n",   "31001", "54"  },
		{"ui/outfit5y.n",  "31001", "55"},
		{"ui/outfit6.n",   "31001", "56"  },
		{"ui/outfit6y.n",  "31001", "57"},
		{"ui/outfit7.n",   "31001", "58"  },
		{"ui/outfit7y.n",  "31001", "59"},
		
		
		{"dg/qhjian.n",       "31001", "60" },
		{"dg/qhjian_2.n",     "31001", "61" },
		{"ui/Rdikang.n",      "31001", "62" },
		{"dg/return.n",       "31001", "63" },
		{"dg/return_2.n",     "31001", "64" },
		{"ui/Rgedang.n",      "31001", "65" },
		{"ui/Rhuomian.n",     "31001", "66" },
		{"ui/Rlevelup.n",     "31001", "67" },
		{"ui/Rmianyi.n",      "31001", "68" },
		{"ui/Rmiss.n",        "31001", "69" },
		{"dg/rock-base.n",    "31001", "70" },
		{"dg/rock-off.n",     "31001", "71" },
		{"dg/rock-on.n",      "31001", "72" },
		{"dg/rt_store_1.n",   "31001", "73" },
		{"dg/rt_store_2.n",   "31001", "74" },
		{"dg/rt_vip_1.n",     "31001", "75" },
		{"dg/rt_vip_2.n",     "31001", "76" },
		{"ui/Rweimingzhong.n","31001", "77" },
		{"dg/rwtx.n",         "31001", "78" },
		{"dg/rwxt.n",         "31001", "79" },
		{"dg/rwzd_hide.n",    "31001", "80" },
		{"dg/rwzd_rw_on.n",   "31001", "81" },
		{"dg/rwzd_show.n",    "31001", "82" },
		{"dg/rwzd_zd_on.n",   "31001", "83" },
		{"dg/zd-2.n",         "31001", "84" },
		{"ui/Rzhaojia.n",     "31001", "85" },
		{"dg/shouhu.n",       "31001", "86" },
		{"dg/sjs.n",          "31001", "87" },
		{"dg/team_1.n",       "31001", "88" },
		{"dg/jia.n",          "31001", "89" },
		{"dg/jia-2.n",        "31001", "90" },
		
		
		{"dg/menu/chongxuanjs_01.n",        "31001", "91" },
		{"dg/menu/chongxuanjs_02.n",        "31001", "92" },
		{"dg/menu/eight_dscd_01.n",         "31001", "93" },
		{"dg/menu/eight_dscd_02.n",         "31001", "94" },
		{"dg/menu/paihangbang_01.n",        "31001", "95" },
		{"dg/menu/paihangbang_02.n",        "31001", "96" },
		{"dg/menu/power_01.n",              "31001", "97" },
		{"dg/menu/power_02.n",              "31001", "98" },
		{"dg/menu/quest_01.n",              "31001", "99" },
		{"dg/menu/quest_02.n",              "31001", "100"},
		{"dg/menu/renwu_01.n",              "31001", "101"},
		{"dg/menu/renwu_02.n",              "31001", "102"},
		{"dg/menu/shehuiguanxi_01.n",       "31001", "103"},
		{"dg/menu/shehuiguanxi_02.n",       "31001", "104"},
		{"dg/menu/xitong_01.n",             "31001", "105"},
		{"dg/menu/xitong_02.n",             "31001", "106"},
		{"dg/menu/zhanchang_01.n",          "31001", "107"},
		{"dg/menu/zhanchang_02.n",          "31001", "108"},
		{"dg/menu/rt_store_1.n",            "31001", "109"},
		{"dg/menu/rt_store_2.n",            "31001", "110"},
		{"dg/rt_vip_1.n",                   "31001", "111"},
		{"dg/rt_vip_2.n",                   "31001", "112"},
		{"dg/shouhu.n",                     "31001", "113"},
		{"dg/menu/eight_rise_01.n",         "31001", "114"},
		{"dg/menu/eight_rise_02.n",         "31001", "115"},
		{"dg/menu/beibao_01.n",             "31001", "117"},
		{"dg/menu/beibao_02.n",             "31001", "118"},
		{"dg/jyc.n",                        "31001", "119"},
		{"dg/jycdouble.n",                  "31001", "124" },
	 };
	
	/**
	 * Compares name with the data id column, not the image name, and returns the image name of the
	 * first matching row; with every row sharing one id, a match always returns dg/team_2.n,
	 * otherwise null.
	 */
	public static String isNameUi(String name) {
		for (int c=0;c<ui.length;c++) {
			if (ui[c][1] != null && ui[c][1].equals(name)) {
				return ui[c][0];
			}
		}
		return null;
	}
	
	/**
	 * True when path equals the image name of some row; the comparison is exact and
	 * case-sensitive.
	 */
	public static boolean isUi(String path) {
		for (int c=0;c<ui.length;c++) {
			if (ui[c][0] != null && ui[c][0].equals(path)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the rectangle index of the first row named path, or -1 when absent; e.g. dg/vip3.n
	 * gives 3.
	 */
	public static int getUiIndex(String path) {
		for (int c=0;c<ui.length;c++) {
			if (ui[c][0] != null && ui[c][0].equals(path)) {
				return Integer.parseInt(ui[c][2]);
			}
		}
		return -1;
	}

	/**
	 * Returns the data id of the first row named path as an int, or -1 when absent.
	 */
	public static int getUiDataId(String path) {
		for (int c=0;c<ui.length;c++) {
			if (ui[c][0] != null && ui[c][0].equals(path)) {
				return Integer.parseInt(ui[c][1]);
			}
		}
		return -1;
	}
	
	public static GLImage getUiImageData(String imagename) {
		// An unknown name becomes the string "-1", which is then used as the data id.
		String path = "" + getUiDataId(imagename);
		return ((GUIImageData)GDataManager.getObjectData(GDataManager.DATATYPE_UI, path,
				false)).glImage;
	}
	
	/** 获得图片坐标 */
	public static UI_Data getPos(String imagename) {
		String path = "" + getUiDataId(imagename);
		// The name must be in the table, since the index is used directly on ud; e.g.
		// dg/loading_full.n reads ud[34] of data object 31001.
		int index = getUiIndex(imagename);
		return ((GUIImageData)GDataManager.getObjectData(GDataManager.DATATYPE_UI, path,
				false)).ud[index];
	}

}
