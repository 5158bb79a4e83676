// Replacement for B4A's RandomAccessFile library (outside code): here only its in-memory form,
// values written at positions of a byte array in the chosen byte order.
package anywheresoftware.b4a.randomaccessfile;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RandomAccessFile {
	private ByteBuffer buffer;

	/** Works on the array itself, so writes land in the caller's array. */
	public void Initialize3(byte[] buffer, boolean littleEndian) {
		this.buffer = ByteBuffer.wrap(buffer).order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
	}

	public void WriteShort(short value, long position) {
		buffer.putShort((int) position, value);
	}

	public void Close() {
		buffer = null;
	}
}
