/*
 * Stores and looks up account and password pairs in the USERACCOUNT table. The account text is
 * shifted over a fixed 62-character alphabet before it is written or matched, and shifted back
 * when read. Each of insert, delete and update takes a writable handle from
 * AndroidSQLiteOpenHelper, runs one statement inside a transaction and then closes the handle, so
 * the helper reopens the file on the next call. insert first looks the encoded account up and then
 * either adds a row or hands off to update. Passwords are stored and compared as given, without
 * encoding.
 */
package com.evvevia.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvevia.zhushen.Log;

import java.util.ArrayList;

/**
 * Description: 数据库增删改查的操作
 */
public class DataBaseManager {
    /**
     * Alphabet for the shift: 26 lowercase letters, 26 uppercase letters and 10 digits, 62
     * characters in all, with wraparound at both ends.
     */
    static final String STR_AZ = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    static char[] ssTemp;
    private AndroidSQLiteOpenHelper dbHelper;

    public DataBaseManager(Context context) {
        dbHelper = new AndroidSQLiteOpenHelper(context);
    }

    /**
     * @Title: insert
     * @Description:添加操作
     * @param data
     * @return 0 参数有误、账号已存在或者未成功 1 添加成功
     */
    public int insert(String[] data) {
        if (data != null && data.length >= 2) {
            Log.e("*-*-*-*-*-*-*-*-*" + "  insert " + "*-*-*-*-*-",
                    "   " + data[0]);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null) {
                // The lookup and the stored row both use the encoded form, so a plain account
                // matches a stored one only after encryption.
                String endata = encrypt(data[0]);
                Cursor cursor = db.rawQuery("select * from "
                        + AndroidSQLiteOpenHelper.TABLENAME_STRING
                        + " where account=?", new String[]{endata});
                if (cursor.moveToNext()) {
                    String psw = cursor.getString(cursor
                            .getColumnIndex("password"));
                    cursor.close();
                    // A differing password is rewritten through update, and the method still
                    // returns 0 for an existing account. Only the stored value is trimmed, so a
                    // stored "abc " and a given "abc" count as equal and nothing is updated.
                    if (!psw.trim().equals(data[1])) {
                        update(data);
                    }
                    db.close();
                } else {
                    cursor.close();
                    // The row is committed only if setTransactionSuccessful runs; an exception
                    // skips it, so endTransaction rolls the insert back and 0 is returned.
                    db.beginTransaction();
                    try {
                        db.execSQL(
                                "insert into " + AndroidSQLiteOpenHelper.TABLENAME_STRING
                                        + " values(?,?)", new String[]{endata, data[1]});
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("a*d-f*a-d*f-  ",
                                "  " + e.getMessage());
                        return 0;
                    } finally {
                        db.endTransaction();
                    }
                    db.close();
                    return 1;
                }
            }
        }
        return 0;

    }

    /**
     * @Title: delete
     * @Description:删除操作
     * @param account
     * @return 0 参数有误，或者 未成功 1 成功
     */
    public int delete(String account) {
        if (account != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null) {
                db.beginTransaction();
                // Rows are matched on the encoded account, the same form insert writes.
                String endata = encrypt(account);// 加密字符串
                try {
                    db.execSQL("delete from "
                            + AndroidSQLiteOpenHelper.TABLENAME_STRING
                            + " where account = ?", new Object[]{endata});
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                } finally {
                    db.endTransaction();
                }
                db.close();
                return 1;
            }
        }
        return 0;

    }

    /**
     * @Title: update
     * @Description:更新操作
     * @param data
     * @return 0 参数有误，或者 未成功 1 成功
     */
    public int update(String[] data) {
        if (data != null && data.length >= 2) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null) {

                db.beginTransaction();
                String endata = encrypt(data[0]);// 加密字符串
                try {
                    db.execSQL("update "
                            + AndroidSQLiteOpenHelper.TABLENAME_STRING
                            + " set password=? where account=?", new String[]{
                            data[1], endata});
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                } finally {
                    db.endTransaction();
                }
                db.close();
                return 1;
            }
        }
        return 0;

    }

    /**
     * @Title: query
     * @Description:查询操作
     * @param account
     * @return null 数据库未能打开
     */
    public ArrayList<String[]> query(String account) {
        Log.e("*-*-*-*-*-*-*-*-*" + "  query " + "*-*-*-*-*-",
                "   query  " + account);
        ArrayList<String[]> list = new ArrayList<String[]>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db != null) {
            Cursor cursor;
            // A null or empty account lists every row instead of filtering.
            if (account == null || account.equals("")) {
                cursor = db.rawQuery("select * from "
                        + AndroidSQLiteOpenHelper.TABLENAME_STRING, null);
            } else {
                String endata = encrypt(account);
                cursor = db.rawQuery("select * from "
                        + AndroidSQLiteOpenHelper.TABLENAME_STRING
                        + " where account=?", new String[]{endata});
            }
            // Each row becomes a two-element array of decoded account and password.
            while (cursor.moveToNext()) {
                String[] data = new String[2];
                String name = cursor.getString(cursor
                        .getColumnIndex("account"));
                // Only the account column is decoded; the password comes back exactly as stored.
                name = decrypt(name);
                String pass = cursor.getString(cursor
                        .getColumnIndex("password"));
                data[0] = name;
                data[1] = pass;
                list.add(data);
                Log.e("*-*-*-*-*-*-*-*-*" + "  query " + "*-*-*-*-*-",
                        "   account  " + data[0]);
            }
            cursor.close();
            db.close();
            return list;

        }
        // Null only when no handle could be opened; an account with no matching rows yields an
        // empty list.
        return null;

    }

    /**
     * 对字符串进行加密(原理是对字符串进行偏移量为3的偏移)
     */
    public String encrypt(String pwdSource)
    {
        if (pwdSource != null) {
            char[] pwdChars = pwdSource.toCharArray();// 把字符串转换为字符数组类型
            StringBuffer ss = new StringBuffer();// 定义一个字符串变量，用通装载字符串中的每个字符，以便于改字符串中的组中出新的字符串。
            for (int i = 0; i < pwdChars.length; i++) {
                char tempi = pwdChars[i];
                // Each character is searched for in STR_AZ. Characters not in it, such as spaces
                // or punctuation, append nothing and so are dropped from the result.
                for (int j = 0; j < STR_AZ.length(); j++) {
                    if (tempi == STR_AZ.charAt(j)) {
                        // Shifts forward by 3 with wraparound: 'a' at index 0 becomes 'd'; '9' at
                        // index 61 gives 61+3-62=2, which is 'c'.
                        if (j + 3 >= STR_AZ.length()) {
                            int z = j + 3 - STR_AZ.length();
                            ss.append(STR_AZ.charAt(z));

                        } else {

                            ss.append(STR_AZ.charAt(j + 3));

                        }
                    }
                }
            }
            return ss.toString();
        }

        return null;
    }

    /**
     * 字符串解密(原理是对字符串进行偏移量3的偏移)
     */
    public String decrypt(String deString) {
        if (deString != null) {
            StringBuffer ssde = new StringBuffer();
            char[] pwdChars = deString.toCharArray();
            for (int i = 0; i < pwdChars.length; i++) {
                char tempi = pwdChars[i];
                for (int j = 0; j < STR_AZ.length(); j++) {
                    if (tempi == STR_AZ.charAt(j)) {
                        // Inverse shift: 'd' at index 3 goes back to 'a'; 'c' at index 2 gives
                        // 62+(2-3)=61, which is '9'. So decrypt(encrypt(s)) returns s whenever
                        // every character of s is in STR_AZ.
                        if (j - 3 < 0) {
                            int z = STR_AZ.length() + (j - 3);
                            ssde.append(STR_AZ.charAt(z));
                        } else {
                            ssde.append(STR_AZ.charAt(j - 3));
                        }
                    }
                }
            }
            return ssde.toString();
        }
        return null;
    }
}
