package com.evvevia.resource;

import com.evvevia.net.IoBuffer;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;
import com.evvevia.zhushen.Utils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 公共调用
 */
public class ResourceUtil {
	public static final String REMOTE_URL ="http://172.18.1.52:8080/publish";
	public static final String REMOTE_VERSION_FILE = "version";
	public static final String ZIP_FOLDER_NAME = "zip";
	public static final String LOCAL_CONFIG_FILE = "config";
	/**
	 * Computed when the class is first loaded, so the ResourceLoad singleton must already be able
	 * to answer getSDPath at that moment.
	 */
	public static final String LOCAL_DATA_PATH = ResourceLoad.getInstance()
			.getSDPath() + "/zscq/";
	public static final byte STATE_BEGIN = 0;
	public static final byte STATE_DOWNLOADING = 1;
	public static final byte STATE_DONWNLOADED = 2;
	public static final byte STATE_END = 3;
	public static final byte STATE_FAILURE = 4;
	
	public static final String FINISH_UNZIP_VESION = "finish";
	/**zip文件夹下的文件压缩包的数量*/
	public static final int ZIP_NUM = 100;
	/**版本为null*/
	public static final String VERSION_IS_NULL = "NULL";
	/**
	 * Appended after each entry that createConfig writes.
	 */
	private static final String DIS = "\r\n";
	/**首次整理完毕*/
	public static boolean isCheckFirstTidyDone = false;
	/**首次解压完毕否*/
	public static boolean isCheckFirstUnzipDone = false;
	/**解压包的时候出错*/
	public static boolean isUnzipError = false;
	/**解压包出错时报警*/
	public static boolean isWarnUnzipError = false;
	/** 下载完成 */
	public static boolean alreadyDown = false;
	/** 解压 */
	public static boolean unzipResource = false;
	/**首次解压的最小内存需求*/
	public static final int FIRST_UNZIP_MIN_MEMORY = 500;
	/** 读取缓冲*/
	public static final IoBuffer readBuffer = new IoBuffer();
	/** 已获取下载列表 */
	public static boolean getDownLoadList = false;
	/**获取下载名单的错误*/
	public static boolean netError = false;
	// *****************************从服务器端获取的需要下载的文件***************/
	public static int newVersion = -1;
	/**最小内存需求*/
	public static int MIN_MEMORY = 0;
	/**
	 * Both are set by openURL and include bytes from an earlier partial download, so curDataSize /
	 * allDataSize gives overall progress.
	 */
	public static long curDataSize = 0;
	public static long allDataSize = 0;
	/**http连接*/
	private static HttpURLConnection hcon = null;
	/**输出流*/
	private static DataOutputStream os = null;
	/**所需要下载的文件列表*/
	public static String toDown[];
	public static boolean resourceError = false;
	/**已经解压的数量*/
	public static int zipped = 0;
	/**需要解压出来的数量*/
	public static int allzipNums = 0;
	/**正在解压.........*/
	public static boolean unziping = false;
	/**检查更新结束*/
	public static boolean checkUpdateOver = false;
	/**
	 * Maps codes 0 to 4 to folder names; any other code returns null.
	 */
	public static String type2Folder(byte type) {
		String temp = null;
		
		switch (type) {
		case 0:
			temp = "img";
			break;
		case 1:
			temp = "pgg";
			break;
		case 2:
			temp = "scn";
			break;
		case 3:
			temp = "wmp";
			break;
		case 4:
			temp = "obj";
			break;
		}
		
		return temp;
	}
	
	/**
	 * Returns the text after the last '/', for example "a/b/c.img" gives "c.img"; with no '/' the
	 * index is -1 + 1 = 0, so the whole string comes back.
	 */
	private static String getRealFileName(String httpName){
		return 	httpName.substring(httpName.lastIndexOf("/") + 1);
	}
	
	/**
	 * Returns the text after the last '.', so "x/p.scn" gives "scn"; a name with no dot is
	 * returned whole.
	 */
	private static String getRealFileType(String httpName){
		return httpName.substring(httpName.lastIndexOf(".") + 1);
	}
	
	/**
	 * Zips go to the storage root so they can be resumed and deleted after extraction; known data
	 * types go to their data subfolder; anything else yields an empty path.
	 */
	private static String getDataPath(String httpName){
		String type = getRealFileType(httpName);
		if (type.equals("zip")){
			return ResourceLoad.getInstance().getSDPath() + "/" + getRealFileName(httpName);
		}else if (type.equals("img") || type.equals("pkm") || type.equals("n")){
			return LOCAL_DATA_PATH + "data/img/" + getRealFileName(httpName);
		}else if(type.equals("obj")){
			return LOCAL_DATA_PATH + "data/obj/" + getRealFileName(httpName);
		}else if(type.equals("wmp")){
			return LOCAL_DATA_PATH + "data/wmp/" + getRealFileName(httpName);
		}else if(type.equals("pgg")){
			return LOCAL_DATA_PATH + "data/pgg/" + getRealFileName(httpName);
		}else if(type.equals("scn")){
			return LOCAL_DATA_PATH + "data/scn/" + getRealFileName(httpName);
		}else {
			return "";
		}
	}
	
	/**
	 * 功能描述:下载一个单个资源或解压缩的包
	 */
	public static boolean httpDownLoad(String httpName) {
		boolean rec = true;
		// openURL only ever sets this to true, so it is cleared first; a leftover true would skip
		// writing the zip.
		alreadyDown = false;
		RandomAccessFile dfile = null;
		InputStream in = null;
		String type = null;
		String realPath = null;
		type = getRealFileType(httpName);
		Log.i("                 ", "type=" + type);
		realPath = getDataPath(httpName);
		Log.i("                 ", "realPath=" + realPath);
		try {
			// Non-zip files are never resumed: any leftover copy is deleted and the download
			// restarts at offset 0.
			if (!type.equals("zip")) {
				unziping = false;
				//清理残余的文件
				delFile(realPath);
				in = openURL(httpName, 0);
				// A null stream means openURL failed or got 416; the method pauses a second and
				// returns false.
				if (in == null) {
					ResourceLoadThread.getInstance().waitingForSeconds(1);
					return false;
				}
				File file = ResourceLoad.getInstance().createFile(realPath);
				dfile = new RandomAccessFile(file, "rw");
				byte[] b = new byte[4096];
				int nread = 0;
				while ((nread = in.read(b)) > 0) {
					dfile.write(b, 0, nread);
					curDataSize += nread;
				}
				in.close();
				dfile.close();
				
				// Records the finished URL in the config file, followed by DIS.
				createConfig(httpName);

				Log.i("               ", "下载单个文件完成:" + httpName);
			} else {// ZIP类型处理
				// The partial zip's length is the resume offset; if openURL decides the file is
				// already complete, alreadyDown is true and nothing is written.
				long already = getAlreadyDownLoadSize(realPath);
				in = openURL(httpName, already);
				if (!alreadyDown) {
					File file = ResourceLoad.getInstance().createFile(realPath);
					dfile = new RandomAccessFile(file, "rw");
					if (already != 0) {
						// Seeking keeps the saved prefix: with 3000 bytes on disk, the request
						// asks for bytes=3000- and writing starts at byte 3000.
						dfile.seek(already);
					}
					byte[] b = new byte[4096];
					int nread = 0;
					while ((nread = in.read(b)) > 0) {
						dfile.write(b, 0, nread);
						curDataSize += nread;
					}
					Log.i("               ", "下载完成");
				}
				if (in != null)
					in.close();
				if (dfile != null)
					dfile.close();
				
				//开始解压
				//将解压标志置true并且解压数量置0
				zipped = 0;
				unziping = true;
				Log.i("准备开始解压zip",realPath);
				InputStream zin = ResourceLoad.getInstance().openUnzip(realPath);
				// Counting consumes the stream, so the archive is opened a second time for the
				// actual extraction.
				allzipNums = getUnzipFilesNum(zin);
				zin.close();
				Log.i("                  ", "需解压文件数量="+allzipNums);
				zin = ResourceLoad.getInstance().openUnzip(realPath);
				// Only a complete extraction deletes the archive and records the URL; on failure
				// the zip stays on disk and isUnzipError is set.
				if (unZip(zin, LOCAL_DATA_PATH)){
					delFile(realPath);
					createConfig(httpName);
					//将解压数量置0
					zipped = 0;
					Log.i("                 ", "config=" + httpName);
					Log.i("           ", "     解压完成             ");
				}else{
					isUnzipError = true;
					ResourceLoadThread.getInstance().resetState();
				}
			}
			ResourceLoadThread.getInstance().resetState();
			rec = true;
		} catch (Exception e) {
			rec = false;
			Utils.closeQuietly(in);
			Utils.closeQuietly(dfile);
			ResourceLoadThread.getInstance().waitingForSeconds(1);
			Log.i("ResourceUtil.httpDownLoad", "发生错误", e);
		}
		return rec;
	}
	

	/**
	 * Extracts a bundled asset in the same two passes: first count, then reopen and extract. When
	 * a "finish" asset exists, its version replaces data/version and isCheckFirstUnzipDone is set.
	 * Without it, that flag stays unchanged even on success.
	 */
	public static void unzipResource(String assetName){
		InputStream is = null;
		//将解压标志true并且解压数量置0
		zipped = 0;
		unziping = true;
		try {
			is = Start.getCurActivity().getAssets().open(assetName);
		} catch (IOException e) {
			Log.e("", "本地压缩包异常1。。。。。。。。。。。。。");
			isUnzipError = true;
			ResourceLoadThread.getInstance().resetState();
			e.printStackTrace();
			return;
		}
		allzipNums = getUnzipFilesNum(is);
		Log.i("                  ", "需解压文件数量="+allzipNums);
		try {
			is.close();
			is = Start.getCurActivity().getAssets().open(assetName);
		} catch (IOException e) {
			Log.e("", "本地压缩包异常2。。。。。。。。。。。。。");
			isUnzipError = true;
			ResourceLoadThread.getInstance().resetState();
			e.printStackTrace();
			return;
		}
		if (unZip(is, LOCAL_DATA_PATH)){
			if(ResourceLoad.getInstance().checkAssetsFileExists(FINISH_UNZIP_VESION)){
				int finishVer = getFinishVersion();
				Log.i("finishVer======",String.valueOf(finishVer));
				//先清除旧的版本文件
				String fliePath =  LOCAL_DATA_PATH +"data/"+ REMOTE_VERSION_FILE;
				delFile(fliePath);
				ResourceLoad.getInstance().writeStreamToSDCard(LOCAL_DATA_PATH +"data/", REMOTE_VERSION_FILE, Utils.String2InputStream(String.valueOf(finishVer)));
				//解压首次解压完毕
				isCheckFirstUnzipDone = true;
			}
			ResourceLoadThread.getInstance().resetState();
		}else{
			Log.e("", "本地压缩包异常3。。。。。。。。。。。。。");
			isUnzipError = true;
			ResourceLoadThread.getInstance().resetState();
		}
	}

	/**
	 * Reads the "finish" asset as text and parses it as an int. Unparseable text gives 1, and so
	 * does any read failure, including content longer than the 1024-byte buffer.
	 */
	private static int getFinishVersion(){
		int ver =1;
		InputStream is = null;
		try {
			is = ResourceLoad.getInstance().open(FINISH_UNZIP_VESION);
			byte[] temp = new byte[1024];
			int ch;
			int i = 0;
			while ((ch = is.read()) != -1) {
				temp[i++] = (byte) ch;
			}
			is.close();
			byte[] array = new byte[i];
			System.arraycopy(temp, 0, array, 0, i);
			String ts = new String(array);
			try{
				ver = Integer.parseInt(ts);
			}catch(Exception e){
				ver = 1;
				Log.i("", "读取本地版本号异常，默认版本号1");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ver;
		
	}
	
	public static boolean httpDownLoad2(String httpName, int ver) {
		boolean rec = true;
		try {
			// If openURL2 returns null, the read below throws and the method returns false;
			// resourceError has already been set.
			InputStream in = openURL2(httpName, ver);
			byte[] b = new byte[4096];
			int j = 0;
			int ch;
			while ((ch = in.read()) != -1) {
				// Doubles the buffer when it is full, for example from 4096 to 8192 bytes when
				// byte 4097 arrives.
				if (j == b.length) b = Arrays.copyOf(b, j * 2);
				b[j++] = (byte) ch;
			}
			in.close();
			byte[] g = new byte[j];
			Log.i("","     flag=" + j);
			System.arraycopy(b, 0, g, 0, j);
			DataInputStream bs = new DataInputStream(new ByteArrayInputStream(g));
			int size = bs.readInt();
			Log.i("size=", "要下载的数量=" + size);
			if (size > 0) {
				MIN_MEMORY = bs.readInt();
				Log.i("MIN_MEMORY=","MIN_MEMORY=" + MIN_MEMORY);
				newVersion = bs.readInt();
				Log.i("newVersion=","newVersion=" + newVersion);
				toDown = new String[size];
				String head = bs.readUTF();
				for (int i = 0; i < size; i++) {
					toDown[i] = head + bs.readUTF();
					Log.i("======",toDown[i]);
				}
			}
			getDownLoadList = true;
			ResourceLoadThread.getInstance().resetState();
		} catch (Exception ex) {
			rec = false;
			ResourceLoadThread.getInstance().waitingForSeconds(0);
			Log.e("获得下载列表", "发生错误", ex);
		}
		return rec;
	}

	/**
	 * 开始下载时检测上次下载情况，得到已下载的数据量
	 */
	private static long getAlreadyDownLoadSize(String fileName) {
		// Returns 0 when no partial file exists, so the download starts from the beginning.
		File localFile = null;
		long filelength = 0;
		localFile = new File(fileName);
		if (localFile.exists()) {// 如果本地文件已经存在
			filelength = localFile.length(); // 返回该文件已下载长度
		}
		return filelength;
	}

	/**
	 * The result of delete is ignored; callers proceed whether or not the file was removed.
	 */
	public static void delFile(String fileName) {
		File file = new File(fileName);
		if (file.exists()) {
			file.delete();
		}
	}
	
	/**
	 * 创建配置文件
	 */
	public static void createConfig(String newConfig) {
		ResourceLoad.getInstance().writeStreamToSDCard(LOCAL_DATA_PATH,
					LOCAL_CONFIG_FILE,
					Utils.String2InputStream(newConfig + DIS));
	}

	/**
	 * Sends a Range header starting at already. A non-206 reply whose length equals already is
	 * taken as complete. Otherwise the total is the remaining length plus already: with already
	 * 3000 and a 206 reply of 7000 bytes, allDataSize is 10000 and curDataSize is 3000. The
	 * connection is kept in the static hcon field.
	 */
	private static InputStream openURL(String httpURI, long already) {
		InputStream in = null;
		try {
			Log.e("     ", "===========================openurl" +
					"" +
					"" +
					"1");
			URL url = new URL(httpURI);
			Log.i("                 ", "httpURI=" + httpURI + "    already="
					+ already);
			hcon = (HttpURLConnection) url.openConnection();
			hcon.setRequestMethod("GET");
			hcon.setRequestProperty("RANGE", "bytes=" + already + "-");// 告诉服务端从哪里开始下载
			hcon.setDoInput(true);
			allDataSize = hcon.getContentLength();
			if(allDataSize == already && hcon.getResponseCode() != HttpURLConnection.HTTP_PARTIAL){
				alreadyDown = true;
			}else {
				allDataSize += already;
				int state = hcon.getResponseCode();
				Log.i("", "   http state=" + state);
				curDataSize = (int) already;
				Log.i("                 ", "allDataSize=" + allDataSize);
				// 416: 请求范围超出文件大小，视为已下载完
				if (state == 416) {
					alreadyDown = true;
				} else {
					in = hcon.getInputStream();
				}
			}	
		} catch (Exception ex) {
			Log.e("下载资源时发生错误", "", ex);
		}
		return in;
	}

	/**
	 * A plain GET without a Range header; any failure sets resourceError and returns null.
	 */
	private static InputStream openURL2(String httpURI, int ver) {
		InputStream in = null;
		try {
			Log.e("     ", "===========================openurl2=" + httpURI);
			URL url = new URL(httpURI);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			in = connection.getInputStream();
		} catch (Exception ex) {
			Log.e("下载资源时发生错误", "openURL2", ex);
			resourceError = true;
		}
		return in;
	}
	
	/**
	 * 解压文件到指定目录
	 */
	public static void unZip(String FILE_NAME, String zipDestPath) {
		// A trailing '/' lets entry names be appended directly. This variant does not update
		// zipped and only logs errors, so callers cannot tell whether it succeeded.
		if (!zipDestPath.endsWith("/"))
			zipDestPath += "/";
		byte[] bytes = new byte[4096];
		int readedBytes;
		FileOutputStream out;
		ZipInputStream zin = null;
		try {
			zin = new ZipInputStream(new FileInputStream(
					FILE_NAME));
			ZipEntry en;
			File outFile = null;
			while ((en = zin.getNextEntry()) != null) {
				outFile = entryFile(zipDestPath, en.getName());
				if (!en.isDirectory()) {
					File fileDir = outFile.getParentFile();
					if (!fileDir.exists()) {
						fileDir.mkdirs();
					}
					out = new FileOutputStream(outFile);
					while ((readedBytes = zin.read(bytes)) > 0) {
						out.write(bytes, 0, readedBytes);
					}
					out.close();
				} else {
					outFile.mkdirs();
				}
				zin.closeEntry();
			}
			zin.close();
		} catch (Exception ex) {
			Log.e("解压缩文件的时候发生错误", "FILE_NAME=" + FILE_NAME, ex);
			Utils.closeQuietly(zin);
		}
	}

	/**
	 * Returns true only if every entry was written. zipped grows by one per file, matching how
	 * getUnzipFilesNum counts, so zipped reaches allzipNums at the end.
	 */
	public static boolean unZip(InputStream is, String zipDestPath) {
		Log.i("zipDestPath", zipDestPath);
		if (!zipDestPath.endsWith("/"))
			zipDestPath += "/";
		byte[] bytes = new byte[4096];
		int readedBytes;
		FileOutputStream out = null;
		File outFile = null;
		ZipInputStream zin = null;
		try {
			zin = new ZipInputStream(is);
			ZipEntry en;
			while ((en = zin.getNextEntry()) != null) {
				String filename = en.getName();
				outFile = entryFile(zipDestPath, filename);
				if (!en.isDirectory()) {
					File fileDir = outFile.getParentFile();
					if (!fileDir.exists()) {
						fileDir.mkdirs();
					}
					// 如果文件已存在，删除
					if (outFile.exists()) {
						// Existing files are removed before they are rewritten, so a file from an
						// earlier version is replaced.
						boolean result = outFile.delete();
						Log.i("                 ", "删除已存在文件"
								+ outFile.getName() + " " + result);
					}
					out = new FileOutputStream(outFile);
					while ((readedBytes = zin.read(bytes)) > 0) {
						out.write(bytes, 0, readedBytes);
					}
					out.close();

					zipped++;
					Log.i("unzip写入文件", outFile.getName());
				} else {
					outFile.mkdirs();
				}
				zin.closeEntry();
			}
			zin.close();

			return true;
		} catch (Exception ex) {
			Log.e("解压缩文件的时候发生错误", "FILE_NAME=" + "", ex);
			Utils.closeQuietly(out);
			Utils.closeQuietly(zin);
			return false;
		}
	}
	
	/**
	 * Compares canonical paths so "../" segments are resolved. With destination "/d/zscq/" and
	 * entry "../a", the target "/d/a" lacks the "/d/zscq/" prefix and the entry is rejected with
	 * an IOException, which makes the callers' extraction fail.
	 */
	private static File entryFile(String zipDestPath, String entryName) throws IOException {
		File outFile = new File(zipDestPath + entryName);
		String base = new File(zipDestPath).getCanonicalPath();
		String target = outFile.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!target.equals(base) && !target.startsWith(prefix)) {
			throw new IOException("zip entry outside target folder: " + entryName);
		}
		return outFile;
	}

	/**
	 * Counts only non-directory entries, and returns the count reached so far if reading fails. It
	 * does not close the stream; the callers close it.
	 */
	public static int getUnzipFilesNum(InputStream is) {
		int total = 0;
		try {
			ZipInputStream zin = new ZipInputStream(is);
			ZipEntry en;
			while ((en = zin.getNextEntry()) != null) {
				if (!en.isDirectory()) {
					total++;
				}
				zin.closeEntry();
			}
			Log.e("获得解压缩文件数量发生错误", "TotalNum=" + total);
		} catch (Exception ex) {
			Log.e("获得解压缩文件数量发生错误", "FILE_NAME=", ex);
		}
		return total;
	}
}
