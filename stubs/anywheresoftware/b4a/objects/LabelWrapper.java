// Replacement for the B4A runtime's Label view (outside code): wraps Android's TextView.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
