// Stand-in for WiEngine (com.wiyun.engine): calls a public method named by a signature string such as "name(float, int)"; written from the game's callers.
package com.wiyun.engine.utils;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Splits the signature into a method name and parameter types, then on each invoke looks the
 * public method up by reflection and calls it, putting the elapsed time in place of a leading
 * float argument.
 */
public class TargetSelector {
	private final Object target;
	private final String sig, name;
	private final Object[] args;
	private Class<?>[] types;

	public TargetSelector(Object target, String sig, Object[] args) {
		this.target = target;
		this.sig = sig;
		this.args = args == null ? new Object[0] : args;
		int open = sig.indexOf('(');
		name = (open < 0 ? sig : sig.substring(0, open)).trim();
		String ps = open < 0 ? "" : sig.substring(open + 1, sig.lastIndexOf(')')).trim();
		String[] parts = ps.isEmpty() ? new String[0] : ps.split(",");
		types = new Class<?>[parts.length];
		try {
			for (int i = 0; i < parts.length; i++)
				types[i] = type(parts[i].trim());
		} catch (ClassNotFoundException e) {
			types = null;
		}
	}

	private Class<?> type(String t) throws ClassNotFoundException {
		switch (t) {
		case "float": return float.class;
		case "int": return int.class;
		case "boolean": return boolean.class;
		case "long": return long.class;
		case "double": return double.class;
		case "String": return String.class;
		default: return Class.forName(t, false, target.getClass().getClassLoader());
		}
	}

	/** Calls the method; a leading float parameter gets the elapsed time. */
	public Object invoke(float dt) {
		Method m;
		try {
			m = target.getClass().getMethod(name, types == null ? new Class<?>[] { Void.class } : types);
			m.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Log.w("TargetSelector", "no public method " + sig + " on " + target.getClass().getName());
			return null;
		}
		Object[] a = args.clone();
		if (types.length > 0 && types[0] == float.class && a.length > 0)
			a[0] = dt;
		try {
			return m.invoke(target, a);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException) throw (RuntimeException) c;
			if (c instanceof Error) throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
