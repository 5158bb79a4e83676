// Stands in for the B4X library class KeyValueStore (outside code, compiled by B4A into the app's
// package): values by key, kept in one file across restarts. Plain values, lists and maps are stored
// by Java serialization; the app's custom types (classes with an IsInitialized field) and the B4A
// wrappers inside them are stored as their class name and fields, and come back as the same types.
package com.bralalix.pixsysguard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class keyvaluestore extends B4AClass.ImplB4AClass {
	private File file;
	private LinkedHashMap<String, Object> data;

	/** A stored custom type or B4A wrapper: its class and its fields (or wrapped object). */
	private static final class Typed implements Serializable {
		private static final long serialVersionUID = 1L;
		final String cls;
		final LinkedHashMap<String, Object> fields = new LinkedHashMap<String, Object>();
		Typed(String cls) { this.cls = cls; }
	}

	@SuppressWarnings("unchecked")
	public String _initialize(BA ba, String dir, String fileName) throws Exception {
		this.ba = new BA(ba, this, null, "com.bralalix.pixsysguard.keyvaluestore");
		file = new File(dir, fileName);
		data = new LinkedHashMap<String, Object>();
		if (file.exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				data = (LinkedHashMap<String, Object>) in.readObject();
			}
		}
		return "";
	}

	public boolean _containskey(String key) {
		return data.containsKey(key);
	}

	public Object _get(String key) throws Exception {
		return decode(data.get(key));
	}

	public Object _getdefault(String key, Object defaultValue) throws Exception {
		return data.containsKey(key) ? decode(data.get(key)) : defaultValue;
	}

	/** Stores the value and writes the whole store to its file. */
	public String _put(String key, Object value) throws Exception {
		data.put(key, encode(value));
		// The whole map is rewritten on every put, unlike KeyValueStore, which stores each key as
		// one row of an SQLite table.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(data);
		}
		return "";
	}

	private static boolean isCustomType(Class<?> c) {
		try {
			return c.getField("IsInitialized").getType() == boolean.class;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	private static Object encode(Object v) throws Exception {
		if (v instanceof AbsObjectWrapper) {
			Typed t = new Typed(v.getClass().getName());
			t.fields.put("", encode(((AbsObjectWrapper<?>) v).getObjectOrNull()));
			return t;
		}
		if (v instanceof java.util.Map) {
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet())
				m.put(encode(e.getKey()), encode(e.getValue()));
			return m;
		}
		if (v instanceof java.util.List) {
			ArrayList<Object> l = new ArrayList<Object>();
			for (Object o : (java.util.List<?>) v)
				l.add(encode(o));
			return l;
		}
		if (v != null && isCustomType(v.getClass())) {
			Typed t = new Typed(v.getClass().getName());
			for (Field f : v.getClass().getFields())
				if (!Modifier.isStatic(f.getModifiers()))
					t.fields.put(f.getName(), encode(f.get(v)));
			return t;
		}
		if (v != null && !(v instanceof Serializable))
			throw new IllegalArgumentException("Cannot store a " + v.getClass().getName());
		return v;
	}

	@SuppressWarnings("unchecked")
	private static Object decode(Object v) throws Exception {
		if (v instanceof Typed) {
			Typed t = (Typed) v;
			Object o = Class.forName(t.cls).getDeclaredConstructor().newInstance();
			if (o instanceof ObjectWrapper) {
				((ObjectWrapper<Object>) o).setObject(decode(t.fields.get("")));
				return o;
			}
			for (java.util.Map.Entry<String, Object> e : t.fields.entrySet())
				o.getClass().getField(e.getKey()).set(o, decode(e.getValue()));
			return o;
		}
		if (v instanceof java.util.Map) {
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet())
				m.put(decode(e.getKey()), decode(e.getValue()));
			return m;
		}
		if (v instanceof java.util.List) {
			ArrayList<Object> l = new ArrayList<Object>();
			for (Object o : (java.util.List<?>) v)
				l.add(decode(o));
			return l;
		}
		return v;
	}
}
