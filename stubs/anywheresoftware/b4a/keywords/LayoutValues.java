// Replacement for the B4A runtime's LayoutValues (outside code): the screen's values handed to a
// layout's designer script; the app's scripts read none of them, so it holds none.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
