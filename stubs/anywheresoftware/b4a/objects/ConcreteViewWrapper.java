// Replacement for the B4A runtime's ConcreteViewWrapper (outside code): wraps any Android View.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.view.View> {
}
