// Stand-in for the host app framework (com.jalnoren): the id decryptor. It decodes nothing and always gives "".
package com.jalnoren.manager;

public class Decryptor {
	public static String decrypt(String cipherText, String key) {
		return "";
	}
}
