/*
 * Makes sure the catalog database exists in the app's database folder by copying the bundled copy
 * from assets once. A file that is already there is never overwritten, even if it is older.
 */
package com.ralbetec.jalnoren.box.bo;

import android.content.Context;

import com.wiyun.engine.nodes.Director;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

public class IoBo {
	// 本应用的包名(即数据库里的app_key)
	public static String PACKAGE_NAME = "com.ralbetec.jalnoren.babyhospital";
	// 盒子应用目录数据库: assets下的文件名, 也是数据库目录下的文件名
	public static final String DB_NAME = "box.db";

	/**
	 * 数据库不在手机上时, 从assets复制到应用的数据库目录
	 */
	public static void copyDBFile2Mobile() {
		Context context = Director.getInstance().getContext();
		File db = context.getDatabasePath(DB_NAME);
		if (db.exists()) {
			return;
		}
		try (InputStream is = context.getAssets().open(DB_NAME)) {
			// copyInputStreamToFile creates the databases folder when it is missing; I/O errors
			// are only printed.
			FileUtils.copyInputStreamToFile(is, db);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
