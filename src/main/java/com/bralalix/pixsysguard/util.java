package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

public class util {
private static util mostCurrent = new util();
public anywheresoftware.b4a.keywords.Common __c = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
}
