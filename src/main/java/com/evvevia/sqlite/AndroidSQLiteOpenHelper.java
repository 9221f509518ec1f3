/*
 * Wraps DBHelper to give one shared SQLiteDatabase handle holding the USERACCOUNT table of account
 * and password text columns. The constructor opens the file and runs the create-if-absent
 * statement, so the table exists before any read or write. The getters return the cached handle
 * while it is open and otherwise reopen the file. This matters because DataBaseManager closes the
 * handle after each operation. onUpgrade drops and recreates the table, discarding stored rows.
 */
package com.evvevia.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class AndroidSQLiteOpenHelper {
  //数据库名称
  private static final String DBNAME = "t4game.db";
  //表名称
  public static final String TABLENAME_STRING = "USERACCOUNT";
  //数据库版本号
  private static final int VERSION = 1;
  //创建表的语名
  private static final String CRATETABLE = "create table if not exists "
      + TABLENAME_STRING +" (account string, password string)";

  DBHelper dbHelper;
  SQLiteDatabase mDatabase;

  public AndroidSQLiteOpenHelper(Context context) {
    //打开或者创建数据
    dbHelper = new DBHelper(context, DBNAME, null, VERSION);
    mDatabase = dbHelper.openDatabase();
    onCreate(mDatabase);
  }


  //创建表
  public void onCreate(SQLiteDatabase db) {
    if (db != null) {
      db.execSQL(CRATETABLE);
    }
  }

  //升级
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    deleteDB(db);
    onCreate(db);
  }

  //删除表
  private void deleteDB(SQLiteDatabase db) {
    if (db != null) {
      db.execSQL("drop table if exists " + TABLENAME_STRING);
    }
  }

  //获取数据库，添加、删除等改变数据库里的内容
  public SQLiteDatabase getWritableDatabase() {
    // A read-only handle is replaced by reopening, so writers never receive one.
    if (mDatabase != null && mDatabase.isOpen()
        && !mDatabase.isReadOnly()) {
      return mDatabase;
    }
    mDatabase = dbHelper.openDatabase();
    return mDatabase;
  }

  //获取数据库，查询数据库
  public SQLiteDatabase getReadableDatabase() {
    if (mDatabase != null && mDatabase.isOpen()) {
      return mDatabase;
    }
    mDatabase = dbHelper.openDatabase();
    return mDatabase;
  }
}
