/*
 * File helpers for external storage that take a folder path and a file name. They check whether a
 * file exists, create files and folders, delete files, overwrite text content and hand an APK to
 * the system installer.
 */
package com.ralbetec.jalnoren.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SDCardUtil {

	/**
	 * 外部存储根目录
	 */
	public static String getSDPATH() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static boolean checkFileExist(String dir, String name) {
		return new File(dir, name).exists();
	}

	public static boolean checkFileExistAndNotEmpty(String dir, String name) {
		File f = new File(dir, name);
		// A folder or a zero-length file counts as missing, so an icon file left empty by a failed
		// download is fetched again.
		return f.isFile() && f.length() > 0;
	}

	/**
	 * 创建文件(连同目录), 失败返回null
	 */
	public static File createFile2SDCard(String dir, String name) {
		File f = new File(dir, name);
		try {
			// The result of mkdirs is ignored: if the folder is still missing, createNewFile
			// throws and the method returns null. An existing file is kept as it is and returned.
			f.getParentFile().mkdirs();
			f.createNewFile();
			return f;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static File createDir2SDCard(String dir) {
		File d = new File(dir);
		// The File is returned whether or not mkdirs worked.
		d.mkdirs();
		return d;
	}

	public static boolean deleteFile4SDCard(String dir, String name) {
		return new File(dir, name).delete();
	}

	/**
	 * 覆盖写入文件内容
	 */
	public static void writeContent2SDCard(String content, String dir, String name) {
		File f = new File(dir, name);
		f.getParentFile().mkdirs();
		// FileOutputStream truncates the file, so old content is replaced completely; errors are
		// only printed.
		try (OutputStream out = new FileOutputStream(f)) {
			out.write(content.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打开apk安装界面
	 */
	public static void openFile(File file, Activity act) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK starts the installer in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		act.startActivity(intent);
	}
}
