// Replacement for the B4A runtime's Button view (outside code): wraps Android's Button.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
