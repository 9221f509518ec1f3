/*
 * Base record for loadable game data: a string id mirrored as a short, a data type index, a load
 * state, reference bookkeeping and pre/next links for chaining. Subclasses override init to parse
 * a stream. initFromJar and initFromBytes wrap that call, setting STATE_READY on success and
 * STATE_ERROR when init returns false or throws. release clears the links and resets state and
 * reference type, but leaves id and refCount as they are.
 */
package com.evvevia.data;

import com.evvevia.game.GDataManager;
import com.evvevia.resource.ResourceLoad;
import com.evvevia.zhushen.Utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class GBaseData extends AbstractPoolObject{
	//状态
	public static final byte STATE_NULL       = 0;
	public static final byte STATE_LOADING    = 1;
	public static final byte STATE_ERROR      = 2;
	public static final byte STATE_READY      = 3;
	//无数据引用
	public static final byte REFTYPE_NOUSE    = 0;
	//在场景管理器中静态引用
	public static final byte REFTYPE_STATIC   = 1;
	//没有使用,但没被删除
	public static final byte REFTYPE_NOUSETIME= 2;
	//场景引用
	public static final byte REFTYPE_SCENEREF = 3;
	
	public String id;
	public short intId;
	public byte type;
	public byte state;
	public short refCount;
	//引用类型
	public byte refType;
	public boolean isDelayRelease;
	public GBaseData pre;
	public GBaseData next;
	
	public GBaseData(){
		isDelayRelease = false;
		state = STATE_NULL;
		refCount = 0;
		refType = REFTYPE_NOUSE;
	}
	
	public final int getIntId(){
		// Parses id on every call instead of reading intId, so a non-numeric id throws
		// NumberFormatException; a null id gives -1.
		return id==null?-1:Integer.parseInt(id);
	}
	
	public void release(){
		next = pre = null;
		refType = REFTYPE_NOUSE;
		isDelayRelease = false;
		state = STATE_NULL;
	}
	
	public boolean isReady(){
		return state==STATE_READY;
	}
	
	public boolean initFromJar(){
		try {
			//文件目录
			String dataTypeName = GDataManager.DATATYPE_NAMES[type];
			// Path is dataPath + type name + "/" + id + "." + type name, e.g. type name T and id
			// 12 give dataPath+"T/12.T".
			InputStream is = ResourceLoad.getInstance().open(Utils.dataPath+dataTypeName+"/"+id+"."+dataTypeName);
			try{
				if(init(is)){
					state = STATE_READY;
					return true;
				}
			}finally{
				// The stream is closed whether init succeeds, returns false or throws; a thrown
				// exception then reaches the outer catch and ends as STATE_ERROR.
				Utils.closeQuietly(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		state = STATE_ERROR;
		return false;
	}

	public boolean initFromBytes(byte[] data){
		try {
			InputStream is = new ByteArrayInputStream(data);
			if(init(is)){
				state = STATE_READY;
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		state = STATE_ERROR;
		return false;
	}

	public boolean init(InputStream is) throws Exception{
		// The default reads nothing and accepts any stream, so a plain instance becomes ready at
		// once.
		return true;
	}
	
	public final void setId(String id){
		this.id = id;
		// The parsed value is narrowed to short, so large ids wrap: "40000" stores intId -25536
		// while id keeps "40000".
		intId = (short)(id==null?-1:Integer.parseInt(id));
	}
	
	public final void setId(short intId){
		this.intId = intId;
		id = String.valueOf(intId);
	}
}
