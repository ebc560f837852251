/*
 * Decides whether a PNG file looks complete by comparing only its first 8 bytes with PNG_HEAD and
 * its last 12 bytes with PNG_END; the bytes in between are never read.
 */
package com.ralbetec.jalnoren.base.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class ImgUtil {
	static final byte[] PNG_HEAD = { (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A };
	// IEND chunk: length 0, type, CRC
	static final byte[] PNG_END = { 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xAE, 0x42, 0x60, (byte) 0x82 };

	/**
	 * 判断下载的png是否完整: 文件头和IEND结尾
	 */
	public static boolean isCompletePng(String absPath) {
		try (RandomAccessFile f = new RandomAccessFile(absPath, "r")) {
			// A file under 20 bytes cannot hold both parts; for example, a truncated 10-byte
			// download returns false before any read.
			if (f.length() < PNG_HEAD.length + PNG_END.length) {
				return false;
			}
			byte[] head = new byte[PNG_HEAD.length];
			f.readFully(head);
			byte[] end = new byte[PNG_END.length];
			f.seek(f.length() - PNG_END.length);
			f.readFully(end);
			return Arrays.equals(head, PNG_HEAD) && Arrays.equals(end, PNG_END);
		} catch (IOException e) {
			// A missing or unreadable file also counts as incomplete.
			return false;
		}
	}
}
