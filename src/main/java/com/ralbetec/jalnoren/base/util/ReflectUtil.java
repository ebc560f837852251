/*
 * Loads a class by name, then either calls a public static method that takes no arguments or
 * creates an instance with the public no-argument constructor. A failed lookup or call is thrown
 * on to the caller.
 */
package com.ralbetec.jalnoren.base.util;

public class ReflectUtil {

	/**
	 * 调用类的公有静态无参方法 (getMethod: 父类的静态方法也能找到)
	 */
	public static Object invokeStaticMethod(String className, String methodName) throws Exception {
		return Class.forName(className).getMethod(methodName).invoke(null);
	}

	public static Object newInstance(String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}
}
