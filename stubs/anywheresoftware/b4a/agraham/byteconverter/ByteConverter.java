// Replacement for B4A's ByteConverter library (outside code): hex text from bytes, strings and
// shorts to and from bytes, ints to bytes (big-endian), and copying between arrays.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ByteConverter {
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/** Two upper-case hex digits per byte. */
	public String HexFromBytes(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes)
			sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
		return sb.toString();
	}

	public byte[] StringToBytes(String text, String charset) throws UnsupportedEncodingException {
		return text.getBytes(charset);
	}

	public String StringFromBytes(byte[] bytes, String charset) throws UnsupportedEncodingException {
		return new String(bytes, charset);
	}

	public byte[] IntsToBytes(int[] values) {
		ByteBuffer b = ByteBuffer.allocate(values.length * 4);
		b.asIntBuffer().put(values);
		return b.array();
	}

	public byte[] ShortsToBytes(short[] values) {
		ByteBuffer b = ByteBuffer.allocate(values.length * 2);
		b.asShortBuffer().put(values);
		return b.array();
	}

	/** A trailing odd byte is left out. */
	public short[] ShortsFromBytes(byte[] bytes) {
		short[] s = new short[bytes.length / 2];
		ByteBuffer.wrap(bytes).asShortBuffer().get(s);
		return s;
	}

	/** Copies between arrays of any one element type. */
	public void ArrayCopy(Object src, int srcOffset, Object dest, int destOffset, int count) {
		System.arraycopy(src, srcOffset, dest, destOffset, count);
	}
}
