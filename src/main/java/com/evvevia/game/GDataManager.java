/*
 * Caches the client's image, animation, PNG-group, world-map and UI data, and pools reusable game
 * objects. Cached data is kept in per-type hashtables keyed by string id. getObjectData fills a
 * miss with a pooled blank instance and counts a reference; releaseObjectData counts it back down
 * and either returns the data to its pool or, for delay-release image and object data, parks it in
 * a doubly linked list whose weighted size is capped by MAX_M. Per-type index tables record which
 * data files exist on disk. init must run before any lookup because the per-type tables start out
 * null, and release tears them down again.
 */
package com.evvevia.game;

import com.evvevia.data.AbstractPoolObject;
import com.evvevia.data.GBaseData;
import com.evvevia.data.GImageData;
import com.evvevia.data.GObjectData;
import com.evvevia.data.GOuterSprite;
import com.evvevia.data.GPNGGroupData;
import com.evvevia.data.GUIImageData;
import com.evvevia.mapobject.GClipObject;
import com.evvevia.mapobject.GDoodadObject;
import com.evvevia.mapobject.GMapAnimObject;
import com.evvevia.mapobject.GSingleTileObject;
import com.evvevia.mapobject.GWorldMap;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.specific.GSEItemObject;
import com.evvevia.specific.GSEObject;
import com.evvevia.sprite.GNPC;
import com.evvevia.sprite.GSprite;
import com.evvevia.sprite.GUser;
import com.evvevia.zhushen.Defaults;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GDataManager {
    public static final byte POOL_DOODADOBJECT = 1;
    public static final byte POOL_IMAGEDATA = 7;
    /**
     * Cap on the weighted size of parked data in totalM: an image costs (width*height)>>9 units
     * and any other data 10 units.
     */
    public static final int MAX_M = 15000;
    public static final byte POOL_NPCOBJECT = 2;
    public static final byte POOL_NUM = 17;
    public static final byte POOL_OBJECTDATA = 8;
    public static final byte POOL_OUTSPRITEOBHECT = 12;
    public static final byte POOL_PET = 15;
    public static final byte POOL_PNGGROUPDATA = 9;
    public static final byte POOL_SEITEMOBJECT = 5;
    public static final byte POOL_SEOBJECT = 4;
    public static final byte POOL_SINGLECLIPOBJECT = 13;
    public static final byte POOL_SINGLETILEOBJECT = 0;
    public static final byte POOL_TILEANIMDATA = 11;
    public static final byte POOL_UI = 14;
    public static final byte POOL_USEROBJECT = 3;
    public static final int USER_FINALID = 20000;
    public static int inGameTime = 0;
    /**
     * Oldest parked entry; when the cap is hit, eviction takes this end.
     */
    static GBaseData listEnd = null;
    /**
     * Most recently parked entry; addToLink pushes here.
     */
    static GBaseData listHead = null;
    /**
     * One singly linked free list per pool id, chained through poolNext and used last-in
     * first-out; the array length 17 matches POOL_NUM.
     */
    public static AbstractPoolObject[] poolHeads = null;
    public static final byte POOL_ANIMOBJECT = 6;
    public static final byte POOL_BUILDING = 16;
    public static final byte POOL_WORLDMAPDATA = 10;
    public static int totalM;
    public static Vector SaveDateV;
    public static Vector readResV;
    public static boolean saving;
    private static int standTime = 0;
    static {
        GDataManager.totalM = 0;
        GDataManager.SaveDateV = new Vector();
        // Data queued for later loading when getObjectData runs with delay enabled;
        // releaseObjectData drops entries that are released before they are read.
        GDataManager.readResV = new Vector();
        GDataManager.saving = false;
        GDataManager.poolHeads = new AbstractPoolObject[17];
    }

    /**
     * 从缓存双向链表中删除节点，并扣除其占用的缓存大小
     */
    private static void removeFromLink(final GBaseData d) {
        // Subtract the node's cost first so totalM always matches what is still linked.
        total(d, false);
        if (d.pre != null) {
            d.pre.next = d.next;
        }
        else {
            // A node with no predecessor is the head, so the head moves on to its successor.
            GDataManager.listHead = d.next;
        }
        if (d.next != null) {
            d.next.pre = d.pre;
        }
        else {
            GDataManager.listEnd = d.pre;
        }
        // Links are cleared because getObjectData tests pre != null (or head identity) to decide
        // whether data is still parked.
        d.next = null;
        d.pre = null;
    }

    private static void addToLink(final GBaseData d) {
        // The cost is added before linking, so any eviction it triggers removes an older node
        // rather than the one being parked.
        total(d, true);
        if (GDataManager.listHead == null) {
            GDataManager.listHead = d;
            GDataManager.listEnd = d;
            d.pre = null;
            d.next = null;
        }
        else {
            d.next = GDataManager.listHead;
            GDataManager.listHead.pre = d;
            GDataManager.listHead = d;
        }
    }

    /**
     * Adjusts totalM by the weighted cost of d and evicts the oldest parked entry when an addition
     * reaches MAX_M; only one entry is evicted per addition.
     */
    private static void total(final GBaseData d, final boolean add) {
        int m;
        if (d.type == GDataManager.DATATYPE_IMAGE) {
            // Example: a 256x256 image gives 65536>>9 = 128 units and a 64x64 image gives 4096>>9
            // = 8 units.
            m = (((GImageData) d).img_h * ((GImageData) d).img_w) >> 9;
        }
        else {
            m = 10;
        }
        GDataManager.totalM += (add ? m : (-m));
        // 缓存超出上限时释放链表末尾的数据
        if (add && GDataManager.totalM >= MAX_M) {
            Log.e("                  ======", "缓存满了");
            // The tail is saved before unlinking because removeFromLink moves listEnd to its
            // predecessor.
            final GBaseData temp = GDataManager.listEnd;
            removeFromLink(GDataManager.listEnd);
            // The evicted node is looked up again in its type table by id, so only data still
            // registered there is pooled.
            final Hashtable h = GDataManager.objectDatas[temp.type];
            if (h != null) {
                final GBaseData bd = (GBaseData) h.get(temp.id);
                if (bd != null) {
                    // The reference count is zeroed and the entry is dropped from the cache before
                    // the object is reset and pooled.
                    bd.refCount = 0;
                    h.remove(temp.id);
                    bd.state = 0;
                    putToPool(bd);
                }
            }
        }
    }

    public static final int DATATYPE_NUM = 6;
    public static byte DATATYPE_IMAGE;
    public static byte DATATYPE_OBJECT;
    public static byte DATATYPE_SCENE;
    public static byte DATATYPE_PNGGROUP;
    public static byte DATATYPE_WORLDMAP;
    public static byte DATATYPE_UI;
    public static byte speedbit;
    public static byte TimeState;
    public static final String[] DATATYPE_NAMES;
    public static final String[] DATATYPE_CNAMES;
    /**
     * Cached data per type index (DATATYPE_*), keyed by string id; entries stay here while parked
     * in the list.
     */
    public static final Hashtable[] objectDatas;

    public static void startReadThread() {
    }

    public static void releaseDefaultData() {
        // Reference type 1 is the one getObjectData assigns to UI data.
        GDataManager.releaseTemporaryData(1);
    }

    static boolean breakFlag1;
    static boolean breakFlag2;
    /**
     * Per type index, DataInfo records keyed by id for files found on disk; filled lazily by
     * getDataIndexInfo.
     */
    public static final Hashtable[] dataIndexInfos;
    /**
     * getDataIndexInfo sets a type's entry to 1 when it adds a new index record.
     */
    public static final byte[] dataModifyFlag;
    public static int RMSDataNowSize;
    public static int RMSDataTotalSize;
    public static GameWorld gameWorld;
    public static int RMS_MAXSIZE;

    public static final void setNewResVersion(final String newVer) {
        if (isVersionOlder(newVer)) {
            Defaults.ResVer = newVer;
        }
    }

    public static final boolean isVersionOlder(final String ver) {
        // Plain lexicographic String comparison: "1.10" against a stored "1.9" compares '1' with
        // '9' at index 2, gives a negative result and returns false.
        return ver.compareTo(Defaults.ResVer) > 0;
    }

    /**
     * 清除指定引用类型的缓存数据
     */
    public static final void releaseTemporaryData(final int refType) {
        // Walks every type table and pools each entry whose refType matches, regardless of its
        // reference count.
        for (int i = 0; i < DATATYPE_NUM; i++) {
            final Hashtable h = GDataManager.objectDatas[i];
            if (h != null) {
                final Enumeration enumeration = h.elements();
                while (enumeration.hasMoreElements()) {
                    final GBaseData temp = (GBaseData) enumeration.nextElement();
                    // For reference type 3 the entry whose intId equals GSprite.heroObjDataId is
                    // kept.
                    if (temp == null || temp.refType != refType || (refType == 3 && temp.intId == GSprite.heroObjDataId)) {
                        continue;
                    }
                    h.remove(temp.id);
                    putToPool(temp);
                }
            }
        }
    }

    /**
     * 功能：判断图像是否是当前玩家图像
     */
    private static boolean hasSameImage(final GImageData temp) {
        // Returns true as soon as temp's intId appears in the current user's imageDataIdList.
        for (int c = 0; c < gameWorld.user.imageDataIdList.length; c++) {
            if (temp.intId == gameWorld.user.imageDataIdList[c]) {
                return true;
            }
        }
        return false;
    }

    public static final void release() {
        try {
            // Each cached object is released, then its table is cleared and set to null, so init
            // must run again before getObjectData.
            for (int i = 0; i < DATATYPE_NUM; i++) {
                final Hashtable h = GDataManager.objectDatas[i];
                if (h != null) {
                    final Enumeration enumeration = h.elements();
                    while (enumeration.hasMoreElements()) {
                        final GBaseData temp = (GBaseData) enumeration.nextElement();
                        if (temp != null) {
                            temp.release();
                        }
                    }
                    h.clear();
                    GDataManager.objectDatas[i] = null;
                }
                if (GDataManager.dataIndexInfos[i] != null) {
                    GDataManager.dataIndexInfos[i].clear();
                }
            }
            // Dropping the pool chains and the list ends, and zeroing totalM, leaves the cache
            // empty.
            releasePools();
            GDataManager.listHead = null;
            GDataManager.listEnd = null;
            GDataManager.totalM = 0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        SystemGC();
    }

    private static final boolean isHaveFile(final int gid, final String dataId) {
        boolean ret = false;
        final String dataTypeName = GDataManager.DATATYPE_NAMES[gid];
        // A negative id is only logged and gives false without touching the file system.
        if (Integer.parseInt(dataId) < 0) {
            Log.i("数据不存在", dataId + "," + dataTypeName);
        }
        else {
            try {
                // Path is dataPath + type name + "/" + id + "." + type name, e.g. type 0 with id
                // "12" gives dataPath + "img/12.img"; types 0 and 5 share the "img" name.
                ResourceLoad.getInstance().open(Utils.dataPath + dataTypeName + "/" + dataId + "." + dataTypeName);
                ret = true;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static final DataInfo getDataIndexInfo(final byte type, final String dataId) {
        final Hashtable h = GDataManager.dataIndexInfos[type];
        DataInfo dataIndexInfo = (DataInfo) h.get(dataId);
        // A missing record is created only when the backing file opens, so unknown ids keep
        // returning null.
        if (dataIndexInfo == null && isHaveFile(type, dataId)) {
            dataIndexInfo = new DataInfo(dataId, type);
            addDataIndexInfo(dataIndexInfo);
            GDataManager.dataModifyFlag[type] = 1;
        }
        return dataIndexInfo;
    }

    public static final void delDataIndexInfo(final byte gid, final String dataId) {
        final Hashtable h = GDataManager.dataIndexInfos[gid];
        final DataInfo dataIndexInfo = (DataInfo) h.get(dataId);
        if (dataIndexInfo != null) {
            h.remove(dataId);
        }
    }

    public static final void addDataIndexInfo(final DataInfo obj) {
        final Hashtable h = GDataManager.dataIndexInfos[obj.type];
        // When an id already has a record, the first one stays and the new one is ignored.
        if (!h.containsKey(obj.id)) {
            h.put(obj.id, obj);
        }
    }

    public static final void putToPool(final AbstractPoolObject obj) {
        final byte poolId = obj.poolId;
        // Pool ids of 17 or more are neither released nor pooled.
        if (poolId < 17) {
            // The object is reset through release() before it joins the free list, so getFromPool
            // hands out already reset instances.
            obj.release();
            obj.poolNext = GDataManager.poolHeads[poolId];
            GDataManager.poolHeads[poolId] = obj;
        }
    }

    public static AbstractPoolObject getFromPool(final byte poolId) {
        AbstractPoolObject obj;
        // Out-of-range ids give null.
        if (poolId >= 17) {
            obj = null;
        }
        else {
            // Pops the head of the pool's free list; a new instance is created only when that list
            // is empty.
            obj = GDataManager.poolHeads[poolId];
            if (obj != null) {
                GDataManager.poolHeads[poolId] = obj.poolNext;
                obj.poolNext = null;
            }
            else if (poolId == 0) {
                obj = new GSingleTileObject();
            }
            else if (poolId == 1) {
                obj = new GDoodadObject();
            }
            else if (poolId == 2) {
                obj = new GNPC();
            }
            else if (poolId == 3) {
                obj = new GUser();
            }
            else if (poolId == 4) {
                obj = new GSEObject();
            }
            else if (poolId == 5) {
                obj = new GSEItemObject();
            }
            else if (poolId == 6) {
                obj = new GMapAnimObject();
            }
            else if (poolId == 7) {
                obj = new GImageData();
            }
            else if (poolId == 8) {
                obj = new GObjectData();
            }
            else if (poolId == 9) {
                obj = new GPNGGroupData();
            }
            else if (poolId == 10) {
                obj = new GWorldMap();
            }
            else if (poolId == 12) {
                obj = new GOuterSprite();
            }
            else if (poolId == 16) {
                obj = new GClipObject();
            }
            else if (poolId == 14) {
                obj = new GUIImageData();
            }
        }
        return obj;
    }

    public static final void releasePools() {
        for (int i = 0; i < 17; ++i) {
            AbstractPoolObject temp;
            // Each link is cut while walking so no pooled object keeps the rest of the chain
            // reachable.
            for (AbstractPoolObject obj = GDataManager.poolHeads[i]; obj != null; obj = temp) {
                temp = obj.poolNext;
                obj.poolNext = null;
            }
            GDataManager.poolHeads[i] = null;
        }
    }

    public static final void SystemGC() {
    }

    public static boolean initObjectData(final GBaseData baseData, final boolean later) {
        final byte gid = baseData.type;
        final String oid = baseData.id;
        final DataInfo dataIndexInfo = getDataIndexInfo(gid, oid);
        boolean ret = false;
        if (dataIndexInfo != null) {
            // Deferred loading only queues the data in readResV and reports success without
            // reading it.
            if (later) {
                GDataManager.readResV.addElement(baseData);
                ret = true;
            }
            else {
                // Immediate loading returns whatever initFromJar reports.
                ret = baseData.initFromJar();
            }
        }
        else {
            Log.i("GDataManager.initObjectData", "无法初始化对象数据。");
        }
        return ret;
    }

    public static final GBaseData getBufferedObjectData(final byte gid, final String oid) {
        // Looks in the cache only: no loading, no reference counting, and null if the type table
        // is not set up.
        final Hashtable h = GDataManager.objectDatas[gid];
        return (h != null) ? ((GBaseData) h.get(oid)) : null;
    }

    public static GBaseData getObjectData(final byte gid, final String oid, boolean needDelay) {
        final Hashtable h = GDataManager.objectDatas[gid];
        // The type table is used without a null check, so init must have created it.
        GBaseData data = (GBaseData) h.get(oid);
        if (data == null) {
            if (gid == GDataManager.DATATYPE_OBJECT) {
                // The pool for a type is picked from its DATATYPE index; a type with no branch
                // here, such as DATATYPE_SCENE, leaves data null and the call returns null.
                data = (GBaseData) getFromPool((byte) 8);
            }
            else if (gid == GDataManager.DATATYPE_IMAGE) {
                data = (GBaseData) getFromPool((byte) 7);
            }
            else if (gid == GDataManager.DATATYPE_PNGGROUP) {
                data = (GBaseData) getFromPool((byte) 9);
            }
            else if (gid == GDataManager.DATATYPE_WORLDMAP) {
                data = (GBaseData) getFromPool((byte) 10);
            }
            else if (gid == GDataManager.DATATYPE_UI) {
                data = (GBaseData) getFromPool((byte) 14);
                // Giving UI data reference type 1 keeps releaseObjectData from pooling it; it
                // leaves the cache through releaseTemporaryData(1).
                data.refType = 1;
            }
            // Deferred loading is allowed only while system setting [0][6] is on.
            if (!Defaults.sysSetBoolean[0][6]) {
                needDelay = false;
            }
            if (data != null) {
                data.setId(oid);
                // Only image and object data may be loaded later; the other types always load at
                // once.
                if (gid == GDataManager.DATATYPE_IMAGE || gid == GDataManager.DATATYPE_OBJECT) {
                    if (!initObjectData(data, needDelay)) {
                        // On a failed load the blank instance is neither cached nor returned to
                        // its pool.
                        return null;
                    }
                    h.put(oid, data);
                }
                else {
                    if (!initObjectData(data, false)) {
                        return null;
                    }
                    h.put(oid, data);
                }
            }
        }
        else if (data.refCount <= 0 && (data.pre != null || data == GDataManager.listHead)) {
            removeFromLink(data);
        }
        if (data != null) {
            // Every successful lookup, hit or miss, adds one reference, to be matched by one
            // releaseObjectData call.
            data.refCount++;
        }
        return data;
    }

    public static final GBaseData releaseObjectData(final GBaseData bd) {
        return releaseObjectData(bd.type, bd.id);
    }

    public static final GBaseData releaseObjectData(final byte gid, final String oid) {
        final Hashtable h = GDataManager.objectDatas[gid];
        if (h == null) {
            return null;
        }
        final GBaseData bd = (GBaseData) h.get(oid);
        // Entries already at zero references are left as they are, so extra releases do nothing.
        if (bd != null && bd.refCount > 0) {
            --bd.refCount;
            // Only reference type 0 is freed here; other reference types stay cached until
            // releaseTemporaryData clears them.
            if (bd.refCount <= 0 && bd.refType == 0) {
                boolean needRelease = false;
                if (bd.type == GDataManager.DATATYPE_IMAGE || bd.type == GDataManager.DATATYPE_OBJECT) {
                    // Data still waiting in the load queue is removed from it and freed at once,
                    // since it was never read.
                    for (int i = 0; i < GDataManager.readResV.size(); ++i) {
                        if (bd == GDataManager.readResV.elementAt(i)) {
                            GDataManager.readResV.removeElementAt(i);
                            needRelease = true;
                            break;
                        }
                    }
                    if (!needRelease) {
                        // Delay-release data stays in the table and is parked in the list, so a
                        // later lookup can reuse it until eviction.
                        if (bd.isDelayRelease) {
                            addToLink(bd);
                        }
                        else {
                            needRelease = true;
                        }
                    }
                }
                else {
                    needRelease = true;
                }
                // Freeing removes the id from the cache, resets state and recycles the object
                // through its pool.
                if (needRelease) {
                    h.remove(oid);
                    bd.state = 0;
                    putToPool(bd);
                }
            }
        }
        return bd;
    }

    public static void writeUserDataToRMS() {
        Log.i("writeUserDataToRMS()保存玩家数据在客户端", "这个方法需要完善！");
    }

    public static void writeFirstTimeInGame(final int controlType, final byte index) {
        Log.i("writeFirstTimeInGame()", "这个方法需要完善！");
    }

    public static void readFirstTimeInGame(final int controlType) {
        Log.i("readFirstTimeInGame()", "这个方法需要完善！");
    }

    public static void deletFirstTimeInGame(final int fightType) {
        Log.i("deletFirstTimeInGame()", "这个方法需要完善！");
    }

    public static void init() {
        try {
            // Creates an empty index table and data table for each of the six types, replacing any
            // existing ones.
            for (int i = 0; i < DATATYPE_NUM; ++i) {
                GDataManager.dataIndexInfos[i] = new Hashtable();
                GDataManager.objectDatas[i] = new Hashtable();
                Log.i("初始化dataIndexInfos", "type=" + i);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        GDataManager.DATATYPE_IMAGE = 0;
        GDataManager.DATATYPE_OBJECT = 1;
        GDataManager.DATATYPE_SCENE = 2;
        GDataManager.DATATYPE_PNGGROUP = 3;
        GDataManager.DATATYPE_WORLDMAP = 4;
        GDataManager.DATATYPE_UI = 5;
        // Both name arrays are indexed by DATATYPE_*; DATATYPE_NAMES supplies the folder name and
        // file extension used by isHaveFile.
        DATATYPE_NAMES = new String[]{"img", "obj", "scn", "pgg", "wmp", "img"};
        DATATYPE_CNAMES = new String[]{"图形资源", "动画资源", "场景数据", "图示资源", "世界地图", "ui资源"};
        objectDatas = new Hashtable[GDataManager.DATATYPE_NUM];
        GDataManager.speedbit = 0;
        GDataManager.TimeState = 0;
        breakFlag1 = false;
        breakFlag2 = false;
        dataIndexInfos = new Hashtable[GDataManager.DATATYPE_NUM];
        dataModifyFlag = new byte[GDataManager.DATATYPE_NUM];
        GDataManager.RMSDataNowSize = 0;
        GDataManager.RMSDataTotalSize = 0;
        GDataManager.gameWorld = null;
        GDataManager.RMS_MAXSIZE = -1;
    }
}
