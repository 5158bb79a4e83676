// Replacement for B4A's JavaObject library (outside code): calls constructors, methods and fields of
// the wrapped object (or, after InitializeStatic, of a class) by name through Java reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Wraps an object, or a class after InitializeStatic, and reaches its constructors, methods and
 * fields by name via reflection: the first public constructor, or the first method in the class
 * and then its superclasses, whose name matches and whose parameter types accept the arguments
 * (primitives by their boxed types, null only for object parameters) is called. A wrapped class
 * limits RunMethod to static methods.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

	/** Wraps the class itself: RunMethod then calls its static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return this;
			}
		}
		throw new NoSuchMethodException(className + " constructor with " + args.length + " parameters");
	}

	public Object RunMethod(String name, Object[] params) throws Exception {
		Object[] args = params == null ? new Object[0] : params;
		Object target = getObject();
		boolean isStatic = target instanceof Class;
		for (Class<?> c = isStatic ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && fits(m.getParameterTypes(), args)
						&& (!isStatic || Modifier.isStatic(m.getModifiers()))) {
					m.trySetAccessible();
					return m.invoke(isStatic ? null : target, args);
				}
			}
		}
		throw new NoSuchMethodException(name + " with " + args.length + " parameters");
	}

	public JavaObject GetFieldJO(String name) throws Exception {
		Object target = getObject();
		boolean isStatic = target instanceof Class;
		for (Class<?> c = isStatic ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.trySetAccessible();
				JavaObject jo = new JavaObject();
				jo.setObject(f.get(isStatic ? null : target));
				return jo;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i].isPrimitive() ? boxed(types[i]) : types[i];
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> boxed(Class<?> p) {
		if (p == boolean.class) return Boolean.class;
		if (p == int.class) return Integer.class;
		if (p == long.class) return Long.class;
		if (p == float.class) return Float.class;
		if (p == double.class) return Double.class;
		if (p == short.class) return Short.class;
		if (p == byte.class) return Byte.class;
		return Character.class;
	}
}
