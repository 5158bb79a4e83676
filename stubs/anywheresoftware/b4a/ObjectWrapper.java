// Replacement for the B4A runtime's ObjectWrapper (outside code): a wrapper around one object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();
	void setObject(T object);
}
