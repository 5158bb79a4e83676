// Replacement for the B4A runtime's Regex keyword (outside code).
package anywheresoftware.b4a.keywords;

public class Regex {
	/** The parts between the matches; empty parts at the end are dropped, as String.split does. */
	public static String[] Split(String pattern, String text) {
		return text.split(pattern);
	}
}
