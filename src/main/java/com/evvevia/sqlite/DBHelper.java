/*
 * Opens or creates a SQLite file, named by the constructor's name argument, inside the zscq folder
 * at the external storage root, creating that folder first if it is missing.
 */
package com.evvevia.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * Description:打开或者创建数据库
 */
public class DBHelper {

  //数据库所在的路径
  private final String DATABASE_PATH = Environment.getExternalStorageDirectory().getPath() + "/zscq/";
  //数据库的文件名
  private String DATABASE_FILENAME;

  public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    this.DATABASE_FILENAME = name;
  }

  public SQLiteDatabase openDatabase() {
    SQLiteDatabase database = null;
    try {
      String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
      File dir = new File(DATABASE_PATH);
      if (!dir.exists()) {
        dir.mkdir();
      }
      database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    return database;
  }
}
