/*
 * Locates game resource files and moves them between bundled assets, external storage and memory.
 * A single shared instance, built when the class loads, records the game folders under external
 * storage if it is mounted and leaves them null otherwise. open picks the source by name: names in
 * a fixed list come from assets, and all others are read relative to SDPATH. The other helpers
 * check free space and file presence, create folders and files, append streams to storage and
 * encode bitmaps to streams or files. Many failures are logged and reported as a null or false
 * result.
 */
package com.evvevia.resource;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class ResourceLoad {
	public final static String gamePath="/zscq/";
	public final static String gamePathT4game="/t4game/";
	public final static String gamePathZhushen="/zhushen/";
	/**
	 * Each path ends with a slash. It is null when storage was not mounted at construction and is
	 * not updated if storage is mounted later.
	 */
	public String SDPATH=null;
	public String SDPATH_T4GAME=null;
	public String SDPATH_ZHUSHEN=null;
	//存在于assets文件夹中的所有文件的路径,不能有.zip
	private final String existPath[] = { "finish", "b", "c","Channels.bin",
			"dg/alert_bg.n", "dg/alert_btn_n_n.n", "dg/alert_btn_n_s.n",
			"dg/alert_btn_y_n.n", "dg/alert_btn_y_s.n", "dg/ld_back.n",
			"dg/ld_full.n", "dg/ld_top.n", "dg/textBox_back.n",
			"sdkgraphics/uc/t4gamelogo.n", "sdkgraphics/uc/flashimg_c.n",
			"sdkgraphics/uc/lgout_btn.n", "sdkgraphics/gfan/lgout_btn_n.n",
			"sdkgraphics/netdragon/enterplatform_btn_s.n",
			"sdkgraphics/netdragon/enterplatform_btn.n",
			"sdkgraphics/netdragon/button_community01.n",
			"sdkgraphics/netdragon/button_community02.n", "loadres1.n",
			"loadres2.n", "loadres3.n", "loadres4.n", "dg/xlj.n",
			"tips/leftarrow.n", "tips/leftarrow2.n", "tips/inputbox.n",
			"ui/Face1.n", "gui/shuxing.n", "gui/duiwu.n", "gui/ditu.n",
			"gui/xunlu.n", "gui/chiyao.n", "ui/friend.n",
			"dg/usercenter.n" };

	/**
	 * Archive name passed to the unzip step by the download thread.
	 */
	public String zipName="zscq.zip";
	/**
	 * Created eagerly when the class loads, so the storage state at that moment fixes the paths.
	 */
	public static ResourceLoad resourceLoad=new ResourceLoad();
	public ResourceLoad(){
		if(ifExistSD()){
			SDPATH= Environment.getExternalStorageDirectory() +gamePath;
			SDPATH_T4GAME=Environment.getExternalStorageDirectory() +gamePathT4game;
			SDPATH_ZHUSHEN=Environment.getExternalStorageDirectory() +gamePathZhushen;
			isAvaiableSpace(1);
		}else{
			SDPATH=null;
			SDPATH_T4GAME=null;
			SDPATH_ZHUSHEN=null;
		}
		Log.i("==================================","SDPATH="+SDPATH);
	}
	public static ResourceLoad getInstance(){
		return resourceLoad;
	}
	public boolean ifExistSD(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	/*
	判断sd中是否有可用的容量,单位mb
	*/
	public boolean isAvaiableSpace(int size){
		boolean ishas=false;
		// A size of 0 is always true without touching storage; otherwise an unmounted card gives
		// false.
		if(size==0){
			ishas=true;
		}else{
			if(ifExistSD()){
				String sdcard=Environment.getExternalStorageDirectory().getPath();
				StatFs statFs=new StatFs(sdcard);
				long blockSize=statFs.getBlockSize();
				long blocks=statFs.getAvailableBlocks();
				// Integer division floors to whole MiB and the test below is strict: 300 blocks of
				// 4096 bytes is 1228800 bytes, which floors to 1, so isAvaiableSpace(1) returns
				// false.
				long availableSpare=(blocks*blockSize)/(1024*1024);
				Log.i("剩余空间", "availableSpare = " +availableSpare);
				if(availableSpare>size){
					ishas=true;
				}
			}
		}
		return ishas;
	}

	public String getSDPath(){ //取得sd卡文件路径
		File SDdir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if(sdCardExist){
			SDdir = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
		}
		// null when storage is not mounted.
		return SDdir != null ? SDdir.toString() : null;
	}

	/**
	 * 打开文件
	 *
	 * @param file
	 * @return
	 */
	public InputStream open(String file) {
		InputStream is = null;
		if (file != null) {

			boolean whichFile = false;
			for (int c = 0; c < existPath.length; c++) {
				// Matching is exact and case-sensitive, so "dg/xlj.n" comes from assets but
				// "/dg/xlj.n" is looked for on storage.
				if (file.equals(existPath[c])) { // 从Assets文件夹内读取数据
					whichFile = true;
					break;
				}
			}
			if (whichFile) {
				is = assetOpen(file);
			} else {
				is = readSDFile(file);
			}

		}
		// null for a null name or when the chosen source cannot be opened.
		return is;
	}

	/**
	 * 打开解压缩文件
	 * @param zipFile
	 * @return
	 */
	public InputStream openUnzip(String zipFile){
		InputStream is = null;
		// The argument is a full filesystem path, not a name relative to SDPATH or to assets.
		File file=new File(zipFile);
		try {
			is = new FileInputStream(file);
			Log.i("打开解压缩文件流成功", zipFile);
		} catch (Exception e) {
			Log.e("打开解压缩文件流失败", zipFile);
			e.printStackTrace();
		}
		return is;
	}
	/**
	 * 打开Assets文件夹里的文件
	 * 
	 * @param file
	 * @return
	 */
	public InputStream assetOpen(String file) {
		InputStream is = null;
		try {
			is = Start.getCurActivity().getAssets().open(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * 读取SD卡上的文件
	 *
	 * @param fileName
	 * @return is
	 */
	public InputStream readSDFile(String fileName) {
		// The name is appended after SDPATH and an extra separator; any failure to open is logged
		// and returns null, so callers must check the result.
		File file = new File(SDPATH+"//" + fileName);
		FileInputStream is = null;
		try {
			is = new FileInputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}
	
	/*
	判断文件是否存在(sd卡中)
	*/
	public boolean checkFileExists(String filepath){
		File file = new File(filepath);
		return file.exists();
	}
	
	/*
	判断名字为filename的文件是否存在于assets中
	filename：文件名，比如 zscq.zip
	*/
	public boolean checkAssetsFileExists(String filename){
		boolean finded = false;
		try{
			Log.i("checkAssetsFile","start find "+filename);
			// Only the top level of assets is listed; files in subfolders are not seen.
			String[] files=Start.getCurActivity().getAssets().list("");
			Log.i("assetsHasFileNum",String.valueOf(files.length));
			for(String file : files){
				Log.i("assetsFile",file);
				// Suffix match, so asking for zscq.zip also matches a name such as oldzscq.zip.
				if(file.endsWith(filename)){
					Log.i("FINDED","ok");
					return true;
				}
			}
			Log.i("FINDED","fail");
		}catch(IOException e){
			Log.i("finded","fail");
			e.printStackTrace();
		}finally{
			Log.i("checkAssetsFile","end");
		}
		// Reached only when nothing matched or the listing failed.
		return finded;
	}

	/*
	    生成文件，文件夹不存在时自动创建文件夹
	   @param filepath:文件的完整路径(类似:/sdcard/aa/kk/jj.txt)
	   */
	public File createFile(String filepath) throws IOException{
		// filepath must contain a slash; with none, lastIndexOf gives -1 and substring throws
		// StringIndexOutOfBoundsException.
		int end=filepath.lastIndexOf("/");
		String dir=filepath.substring(0,end);
		Log.i(""," dir="+ dir);
		File dirFile=new File(dir);
		if(!dirFile.exists())  //在指定的文件夹中创建文件
			createSDCardDir(dir);
		File file=new File(filepath);
		Log.i(""," filepath="+ filepath);
		if(!file.exists()){
			// An existing file is kept as it is, not truncated.
			file.createNewFile();
		}
		return file;
	}

	public InputStream Bitmap2IS(Bitmap bm)
	{
		// 将Bitmap转换成InputStream
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		// The whole PNG is built in memory before the stream is returned, so a large bitmap costs
		// its full encoded size in heap.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		InputStream sbs = new ByteArrayInputStream(baos.toByteArray());
		return sbs;
	}


	/*
    把流创建成一个"文件" InputStream
    在sd卡生成文件
    @param dirpath:文件目录(类似:/sdcard/aa)
    @filename：文件名(类似:jj.txt)
    @ inputstream:文件流
     */
	public void writeStreamToSDCard(String dirpath,String filename,InputStream inputstream){
		Log.i("","  写入文件："+dirpath+" filename="+filename);
		try {
			createSDCardDir(dirpath);
			// dirpath is joined to filename with no separator added, so it must end with one, e.g.
			// /sdcard/aa/ plus jj.txt.
			File localFile=createFile(dirpath+filename);
			long nowLength=localFile.length();
			RandomAccessFile rf = new RandomAccessFile(localFile, "rw");
			try {
				// Existing content is kept and new bytes are appended at its end, so writing the
				// same stream twice doubles the file.
				if (nowLength != 0)
					rf.seek(nowLength);
				byte[] bt = new byte[4096];//每次最多读取4096字节
				int length = -1;
				while ((length = inputstream.read(bt)) > 0) {
					rf.write(bt, 0, length);
				}
			} finally {
				// Both the file and the caller's input stream are closed here, even on failure;
				// IOExceptions are only logged.
				rf.close();
				inputstream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void createSDCardDir(String SDdir) {
		File sdcardDir = new File(SDdir);
		if( !sdcardDir.exists() )
		{
			// mkdirs also creates every missing parent folder.
			sdcardDir.mkdirs();
		}
	}

	public void saveMyBitmap(String newPath,String bitName, Bitmap bmp) throws IOException
	{
		// The file gets the .n extension although the bytes are JPEG-encoded; newPath must end
		// with a separator.
		File f = new File(newPath+bitName+".n");
		// createNewFile does not create parent folders, so the newPath folder must already exist.
		f.createNewFile();
		FileOutputStream fOut = null;
		try
		{
			fOut = new FileOutputStream(f);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			// A failure to open is rethrown to the caller, while flush and close failures below
			// are only logged.
			throw e;
		}
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		try
		{
			fOut.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			fOut.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
