package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

/** An empty code module: the other modules only name it as a field type. */
public class spazza {
private static spazza mostCurrent = new spazza();
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Always throws: a code module has no object to pass to CallSub.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
}
