/*
 * Lightweight player figure used for previews and portraits. It loads one animated object by id
 * and draws either its action animation or its head frame. It also serves as the render callback
 * that the object calls into for each image clip. Clips of image slot 0 can be replaced by a
 * separate hair image, depending on isTry and outlineType. Resources taken from GDataManager are
 * handed back by id in release, which nulls each reference so later draws skip them.
 */
package com.evvevia.render;

import com.evvevia.data.GImageData;
import com.evvevia.data.GObjectData;
import com.evvevia.game.GDataManager;

import javax.microedition.khronos.opengles.GL10;

 public class MiniPlayer implements GIRenderManager{
    public short objectDataId;
    public GObjectData objectData;
    public GObjectData objectData2;

    /**
     * Static, so one image is shared by all MiniPlayer instances; release on any instance hands it
     * back and nulls it for every instance.
     */
    protected static GImageData effectImage = null;
    public byte outlineType;

    public byte alpha;

    public short grade;

    public byte countryId; //国家
    public boolean is_roll_name_illegal; //是否字母溢出

    public byte sex;
    public String name;
    public String id;
    public byte job;

    public String mapName;
    public String in_map;
    public boolean supportChangeImage;

    /**
     * Both arrays are nulled together in releaseImageDataList; setImageListData writes into
     * imageDataList, so it must be non-null when that is called.
     */
    public GImageData[] imageDataList;
  	public short[] imageDataIdList;
  	public GImageData hair;
  	public int intId;
  	public boolean isTry;
  	public short TryImageId;
  	public int TryImagePos;
    public MiniPlayer(){
        alpha = 0;

        imageDataList = null;
        imageDataIdList = null;
        mapName = "";
        in_map = "";
        hair = null;
    	isTry =false;
    	TryImageId = -1;
    	TryImagePos = -1;
    }
    
    public void setJob( byte _job ){
        job = _job;
    }
    
    
    public void setObjectDataId(short _objectDataId){
        // -1 means no object, and the current objectData is then kept unchanged.
        if( _objectDataId != -1 ){
	        objectDataId = _objectDataId;
	        // Ids are looked up as decimal strings, e.g. 1203 becomes "1203".
	        objectData = (GObjectData)GDataManager.getObjectData( GDataManager.DATATYPE_OBJECT, String.valueOf(objectDataId), false );  //可以删除二进制文件
            objectData.isDelayRelease = true;
        }
    }

    /**
     * Advanced once per drawOut call and halved on use, so each animation frame lasts two calls.
     */
    int nowOutFrame = 0;
	public void drawOut(GL10 gl10, int x, int y, int Dir, int action) {
		if( objectData != null ){
            if(objectData.isReady()){
                // Example: nowOutFrame 0 and 1 give frame 0, and 2 and 3 give frame 1.
                int tempFrame = nowOutFrame>>1;
                objectData.drawGLActionAnimFrame(gl10, 0, action, Dir, tempFrame, x, y, false, false, this, alpha);
            }
        }
        // The counter also advances while the object is still loading, so the animation can start
        // at a later frame once the data is ready.
        if( objectData != null )
            nowOutFrame++;

	}

    protected final void releaseImageDataList(){
        if( imageDataList != null ){
            int _size = imageDataList.length;
            GImageData temp;
            for( int _i = 0; _i < _size; _i++ ){
                temp = imageDataList[_i];
                if( temp != null ){
                	// Each non-null image is returned to the manager by its own id; null slots are
                	// skipped.
                	GDataManager.releaseObjectData( GDataManager.DATATYPE_IMAGE, temp.id );
                }
            }
            imageDataList = null;
            imageDataIdList = null;
        }

    } //end method releaseImageDataList...


    //头像图片
    public void drawHead( GL10 gl10, int x, int y ){
        // Nothing is drawn until the object data is loaded; the frame is offset 10 pixels right
        // and down from x,y.
        if( objectData != null &&  objectData.isReady() ){ 
            objectData.drawGLObjectFrame(gl10, 0, x+10, y+10, false, false, this, alpha);
        }
    }

    public void release(){
//clear image data list...
       releaseImageDataList();
//clear objectData...
        if( objectData != null )
            GDataManager.releaseObjectData( GDataManager.DATATYPE_OBJECT, objectData.id );
        objectData = null;
//clear effectImage
        if( effectImage != null ){
        	GDataManager.releaseObjectData( GDataManager.DATATYPE_IMAGE, effectImage.id );
        }
        effectImage = null;
//clear hair
        if( hair != null ){
        	GDataManager.releaseObjectData( GDataManager.DATATYPE_IMAGE, hair.id );
        }
        hair = null;

    } //end method release...
	public GImageData[] getImageList() {
		return imageDataList;
	}
	public short[] getImageIdList() {
		return imageDataIdList;
	}
	public void setImageListData(int index,GImageData data) {
		// No bounds or null check: index must lie within imageDataList, which is null before
		// loading and after release.
		imageDataList[index] = data;
	}

    public void renderImageClip (GL10 gl10, GImageData imageData, int imageIndex, int index, int x, int y, int width, int height, byte dir) {
        // Only the low four bits of dir matter: bit value 2 flips horizontally and bit value 1
        // flips vertically, so dir 3 flips both and dir 4 flips neither.
        int _t = dir & 15;
        boolean flip_x = (_t & 2) != 0;
        boolean flip_y = (_t & 1) != 0;
        // Slot 0 is the only slot the hair image can replace; every other slot draws the clip that
        // was passed in.
        if(imageIndex == 0 )
        {
        if (hair != null && !isTry) {
    		// With outlineType 0 and no try-on, the hair image is drawn in place of slot 0, and
    		// nothing is drawn while it is still loading; a non-zero outlineType draws the
    		// original clip.
    		if(outlineType == 0){
	    		if (hair.isReady())
	    			hair.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
    		} else {
	    		imageData.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
	    	}
       	} else {
			imageData.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
		}
        } else {
        	imageData.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
        }
    } //end method renderImageClip...



	public void renderGLImageClip(GL10 gl10, GImageData imageData, int imageIndex, int index,
			int x, int y,int width,int height, byte dir) {
		// Same selection as renderImageClip; this is the GIRenderManager entry point that object
		// data calls back into.
		int _t = dir & 15;
        boolean flip_x = (_t & 2) != 0;
        boolean flip_y = (_t & 1) != 0;
        if(imageIndex == 0 )
        {
        if (hair != null && !isTry) {
    		if(outlineType == 0){
	    		if (hair.isReady())
	    			hair.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
    		} else {
	    		imageData.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
	    	}
       	} else {
			imageData.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
		}
        } else {
        	imageData.drawGLClip(gl10,index, x, y, flip_x, flip_y, alpha);
        }
	}
	
	public void setHair(int curHairId) {
		// Only -1 is handled: it drops the hair, so slot 0 then draws from the passed image.
		if( curHairId == -1 )
			hair = null;
    }
 } //end class MiniPlayer...
