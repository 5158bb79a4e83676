// Replacement for the B4A runtime's B4AException (outside code): the exception a sub receives.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		Throwable t = getObject();
		return t.getMessage() == null ? t.toString() : t.getMessage();
	}
}
