package com.bralalix.pixsysguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Modbus RTU frames of the started app. Expected frames are worked out by hand from the Modbus
 * specification: CRC-16 (poly 0xA001, init 0xFFFF) sent low byte first; the specification's example
 * request "11 03 00 6B 00 03" carries the CRC bytes 76 87, its answer "11 03 06 AE41 5652 4340" 49 AD.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusTest {
	/**
	 * The process BA of the freshly started app, passed to every static modbus routine.
	 */
	private BA ba;

	@Before
	public void startApp() {
		TestApp.start();
		ba = main.processBA;
	}

	/**
	 * Two hex digits make one byte. An odd trailing digit is dropped by the division.
	 */
	private static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	@Test
	public void requestFrames() throws Exception {
		// slave address 1 from the process globals; 1 register at 0: the well-known 01 03 00 00 00 01 84 0A
		assertArrayEquals(hex("010300000001840A"), modbus._readregisters(ba, (short) 0, (short) 1));
		// a string of 3 bytes takes 2 registers
		assertArrayEquals(hex("0103006B0002B5D7"), modbus._readstring(ba, (short) 0x6B, (short) 3));
		// the specification's own example frame, with slave 17
		modbus._modbusaddress = 0x11;
		// _modbusaddress is a process-wide static shared by every frame builder.
		assertArrayEquals(hex("1103006B00037687"), modbus._readregisters(ba, (short) 0x6B, (short) 3));
		// It is set back at once because the frames below expect slave 1.
		modbus._modbusaddress = 1;
		// write register 1 = 3; address 0x8000 keeps its bit pattern, value -2 is FFFE
		assertArrayEquals(hex("010600010003980B"), modbus._writesingleregisterbyte(ba, 1, (short) 3));
		assertArrayEquals(hex("01068000FFFE607A"), modbus._writesingleregisterbyte(ba, 0x8000, (short) -2));
		// "AB": even length gets 2 zero bytes; each register's bytes swapped; 2 registers, 4 bytes
		assertArrayEquals(hex("0110001000020442410000B6CF"), modbus._writestring(ba, (short) 0x10, "AB"));
		// "ABC": odd length gets one zero byte: 41 42 43 00 -> 42 41 00 43
		assertArrayEquals(hex("0110001000020442410043F73E"), modbus._writestring(ba, (short) 0x10, "ABC"));
		// out of range: 0 or more than 125 registers, more than 250 or a negative start, address 0 or > 65535
		assertNull(modbus._readregisters(ba, (short) 0, (short) 0));
		// 126 is one past the 125-register limit.
		assertNull(modbus._readregisters(ba, (short) 0, (short) 126));
		// 251 bytes would need 126 registers.
		assertNull(modbus._readstring(ba, (short) 0, (short) 251));
		assertNull(modbus._readstring(ba, (short) -1, (short) 1));
		assertNull(modbus._writesingleregisterbyte(ba, 0, (short) 1));
		assertNull(modbus._writesingleregisterbyte(ba, 65536, (short) 1));
	}

	@Test
	public void crcAndAnswers() throws Exception {
		// Only the first 6 bytes are summed, so the trailing FFFF is ignored. The short 0x8776
		// goes on the wire low byte first, as 76 87.
		assertEquals((short) 0x8776, modbus._modbus_byte_crc(ba, hex("1103006B0003FFFF"), (short) 6));
		// With a length of 0, the CRC keeps its initial value 0xFFFF.
		assertEquals((short) 0xFFFF, modbus._modbus_byte_crc(ba, hex("11"), (short) 0));
		assertEquals("7687", modbus._modbus_crc(ba, "1103006B0003"));
		// CRC 0x0B00 of 00 A4: low byte 00 first, the zero padding keeps 4 digits
		assertEquals("000B", modbus._modbus_crc(ba, "00A4"));
		assertTrue(modbus._checkcompare_crc(ba, "1103006B00037687"));
		assertTrue(modbus._checkcompare_crc(ba, "110306AE415652434049AD"));
		// A single data byte changed from 40 to 41 fails the check.
		assertFalse(modbus._checkcompare_crc(ba, "110306AE415652434149AD"));
		assertFalse(modbus._checkcompare_crc(ba, "1103006B00037688"));

		assertArrayEquals(new short[] {(short) 0xAE41, 0x5652, 0x4340}, modbus._extractdata_short(ba, hex("110306AE415652434049AD")));
		assertArrayEquals(new short[] {0}, modbus._extractdata_short(ba, hex("110302002A")));
		// the device keeps text with each register's bytes swapped: 42 41 00 43 is "ABC"
		assertEquals("ABC", modbus._extractdata_string(ba, hex("01030442410043FFAE")));
		assertEquals("", modbus._extractdata_string(ba, hex("0103024241")));
		// 64 registers: the byte count 128 is past a signed byte
		byte[] frame = new byte[3 + 128 + 2];
		// The cast stores -128, so the count has to be read unsigned to reach all 128 data bytes.
		// The zero bytes after "AB" do not appear in the text.
		frame[2] = (byte) 128;
		frame[3] = 'B';
		frame[4] = 'A';
		assertEquals("AB", modbus._extractdata_string(ba, frame));

		assertEquals(" Read Holding Register", modbus._decodecommand(ba, (byte) 3));
		assertEquals(" Write Multiple Registers", modbus._decodecommand(ba, (byte) 16));
		// Unknown function codes give this Italian text.
		assertEquals(" Comando Sconosciuto", modbus._decodecommand(ba, (byte) 7));
		assertEquals("00A5", modbus._fill0(ba, "A5", (short) 4));
		// fill0 only pads. A longer string is not cut.
		assertEquals("12345", modbus._fill0(ba, "12345", (short) 4));
		assertEquals("FFFE", modbus._shorttohexstring(ba, (short) -2));
		assertEquals("00011234", modbus._shortstohexstring(ba, new short[] {1, 0x1234}));
		// Only the low 16 bits are kept: 0x12345 gives 2345.
		assertEquals("2345", modbus._bittohexstring(ba, 0x12345));
	}
}
