// Stand-in for the host app framework (com.jalnoren): calls a static method by class and method name.
package com.jalnoren.utils;

import java.lang.reflect.Method;

public class ReflectUtils {
	public static Object invokeMethod(String className, String methodName, Object[] args) throws Exception {
		for (Method m : Class.forName(className).getMethods()) {
			if (m.getName().equals(methodName) && m.getParameterTypes().length == args.length) {
				return m.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(className + "." + methodName);
	}
}
