/*
 * Every database access goes through open, which first copies the bundled database out of assets
 * if the device has none yet. Instance methods open and close their own connection on each call.
 * The static methods ending in 2 share db2 instead: they need openOrCreateDatabase2 before and
 * closeDatabase2 after. COLUMNS fixes both the columns read and the order in which AppVo's
 * arguments are filled.
 */
package com.ralbetec.jalnoren.box.bo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralbetec.jalnoren.box.sprite.AppVo;
import com.wiyun.engine.nodes.Director;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 盒子应用目录数据库(表 app_info, 一个应用一行)
 */
public class DataBaseBo {
	// 表 app_info 的列, 也是服务器应用列表里的键
	public static final String[] COLUMNS = { "app_key", "app_name", "app_short_name", "app_logo", "app_version",
			"app_size", "app_price", "app_url", "app_info", "app_type2" };

	// openOrCreateDatabase2 和 closeDatabase2 之间共用的连接
	static SQLiteDatabase db2;

	/**
	 * 服务器的语言代码: zh-Hans, zh-Hant, ja, en
	 */
	public static String getLanguage() {
		String lang = Locale.getDefault().getLanguage();
		if ("zh".equals(lang)) {
			// Any zh locale outside CN gives zh-Hant, including zh with no country; every language
			// other than zh and ja falls back to en.
			return "CN".equalsIgnoreCase(Locale.getDefault().getCountry()) ? "zh-Hans" : "zh-Hant";
		} else if ("ja".equals(lang)) {
			return "ja";
		}
		return "en";
	}

	static SQLiteDatabase open() {
		// 以launchFlag启动时盒子没有显示过, 数据库可能还没有复制
		IoBo.copyDBFile2Mobile();
		return SQLiteDatabase.openOrCreateDatabase(Director.getInstance().getContext().getDatabasePath(IoBo.DB_NAME), null);
	}

	public static void openOrCreateDatabase2() {
		db2 = open();
	}

	public static void closeDatabase2() {
		// db2 is cleared here, so closing again without a new open throws NullPointerException.
		db2.close();
		db2 = null;
	}

	public static int getAppType2(String appKey) {
		return getAppType(db2, appKey);
	}

	/**
	 * @param type 分类(app_type2), 0为全部
	 */
	public static List<AppVo> getAppList2(int type) {
		// A type of 0 drops the WHERE clause; any other type is bound as a string argument.
		// Sorting by rowid returns rows in the order updateAppList inserted them.
		Cursor c = db2.query("app_info", COLUMNS, type == 0 ? null : "app_type2=?",
				type == 0 ? null : new String[] { String.valueOf(type) }, null, null, "rowid");
		List<AppVo> list = new ArrayList<AppVo>();
		while (c.moveToNext()) {
			// Indices 0 to 9 follow COLUMNS, so reordering COLUMNS reorders AppVo's constructor
			// arguments.
			list.add(new AppVo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
					c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9)));
		}
		c.close();
		return list;
	}

	public int getAppType(String appKey) {
		SQLiteDatabase db = open();
		int type = getAppType(db, appKey);
		db.close();
		return type;
	}

	static int getAppType(SQLiteDatabase db, String appKey) {
		Cursor c = db.rawQuery("SELECT app_type2 FROM app_info WHERE app_key=?", new String[] { appKey });
		// An unknown appKey gives 0, the same value that getAppList2 treats as "all".
		int type = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return type;
	}

	/**
	 * 用服务器的应用列表替换目录
	 */
	public void updateAppList(List<ContentValues> apps) {
		SQLiteDatabase db = open();
		// The delete and the inserts commit together at endTransaction; if
		// setTransactionSuccessful is not reached, they are rolled back.
		db.beginTransaction();
		db.delete("app_info", null, null);
		for (ContentValues app : apps) {
			db.insert("app_info", null, app);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
}
