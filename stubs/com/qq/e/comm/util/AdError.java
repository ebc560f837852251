// Stand-in for the GDT ad SDK (com.qq.e): an error code and message.
package com.qq.e.comm.util;

public class AdError {
	private final int code;
	private final String msg;

	public AdError(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getErrorCode() {
		return code;
	}

	@Override
	public String toString() {
		return "AdError " + code + " " + msg;
	}
}
