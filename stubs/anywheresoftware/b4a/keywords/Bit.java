// Replacement for the B4A runtime's Bit keyword (outside code): bitwise operations.
package anywheresoftware.b4a.keywords;

/**
 * Static int bit operations; ParseInt parses a long, then truncates it to int.
 */
public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Xor(int a, int b) {
		return a ^ b;
	}

	public static int ShiftRight(int a, int shift) {
		return a >> shift;
	}

	public static int UnsignedShiftRight(int a, int shift) {
		return a >>> shift;
	}

	public static String ToBinaryString(int value) {
		return Integer.toBinaryString(value);
	}

	public static int ParseInt(String value, int radix) {
		return (int) Long.parseLong(value, radix);
	}
}
