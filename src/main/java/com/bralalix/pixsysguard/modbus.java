/*
 * Builds Modbus RTU request frames as byte arrays, computes the Modbus CRC-16 over raw bytes or
 * hex text, and pulls register values or zero-terminated strings out of responses. Each frame
 * builder puts the slave address and function code into the array, writes big-endian fields
 * through a RandomAccessFile over that array, then reopens it little-endian to append the CRC from
 * _modbus_byte_crc. Strings travel with the two bytes of each register swapped, both when encoded
 * in _writestring and when decoded in _extractdata_string. _process_globals sets the slave address
 * and creates the shared byte converter, so it has to run before any method that uses _bc.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;

public class modbus {
private static modbus mostCurrent = new modbus();
public static String _lastencodedquery = "";
/**
 * Slave address copied into byte 0 of every request frame built here; it is 0 until
 * _process_globals sets it to 1.
 */
public static byte _modbusaddress = 0;
/**
 * Converter shared by the extract, hex and _writestring methods; it stays null until
 * _process_globals creates it, so those calls fail before then.
 */
public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
public static anywheresoftware.b4a.objects.Timer _connecttimer = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.bralalix.pixsysguard.main _main = null;
public com.bralalix.pixsysguard.starter _starter = null;
public com.bralalix.pixsysguard.cnv_helper _cnv_helper = null;
public com.bralalix.pixsysguard.firebasemessaging _firebasemessaging = null;
public com.bralalix.pixsysguard.util _util = null;
public com.bralalix.pixsysguard.fileworks _fileworks = null;
public com.bralalix.pixsysguard.spazza _spazza = null;
public com.bralalix.pixsysguard.wiz _wiz = null;
public com.bralalix.pixsysguard.b4xcollections _b4xcollections = null;
public com.bralalix.pixsysguard.xuiviewsutils _xuiviewsutils = null;
/**
 * As a code module it offers only static members, so asking for an instance always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Writes the int as 4 bytes and keeps the last 4 of its 8 hex digits, e.g. 0x1234 gives 00001234
 * and then 1234.
 */
public static String  _bittohexstring(anywheresoftware.b4a.BA _ba,int _bit) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc1 = null;
_bc1 = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// Lower 16 bits of the value as 4 hex digits
return _bc1.HexFromBytes(_bc1.IntsToBytes(new int[]{_bit})).substring((int) (4));
}
/**
 * Takes the hex text of a whole frame and compares its last 4 digits with _modbus_crc of
 * everything before them. That CRC comes back upper case and low byte first, and the comparison is
 * case sensitive, so the received digits must be in the same form. Text shorter than 4 characters
 * throws.
 */
public static boolean  _checkcompare_crc(anywheresoftware.b4a.BA _ba,String _data_with_crc) throws Exception{
String _crc = "";
String _crc_rcvd = "";
// The last 4 hex digits are the received CRC
_crc_rcvd = _data_with_crc.substring((int) (_data_with_crc.length()-4));
_crc = _modbus_crc(_ba,_data_with_crc.substring((int) (0),(int) (_data_with_crc.length()-4)));
if ((_crc).equals(_crc_rcvd)) {
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * BA.switchObjectToInt returns the index of the first matching code, so case 0 is function 1, and
 * cases 6 and 7 are functions 15 and 16; any other code falls to the default text. Every result
 * starts with a space.
 */
public static String  _decodecommand(anywheresoftware.b4a.BA _ba,byte _c) throws Exception{
switch (BA.switchObjectToInt(_c,(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5),(byte) (6),(byte) (15),(byte) (16))) {
case 0:
return " Read Coil Status";
case 1:
return " Read Input Status";
case 2:
return " Read Holding Register";
case 3:
return " Read Input Register";
case 4:
return " Write Single Coil";
case 5:
return " Write Single Register";
case 6:
return " Write Multiple Coils";
case 7:
return " Write Multiple Registers";
default:
return " Comando Sconosciuto";
}
}
/**
 * Expects a raw response: address, function, byte count, data, then 2 CRC bytes. Reading 2
 * registers gives 9 bytes, so 4 data bytes become 2 shorts through the shared converter. The data
 * length comes from the array length alone, and anything under 7 bytes yields a single 0.
 */
public static short[]  _extractdata_short(anywheresoftware.b4a.BA _ba,byte[] _received) throws Exception{
byte[] _data = null;
if (_received.length<7) { 
return new short[]{(short) (0)};}
// Skip address, function code and byte count; drop the trailing CRC
_data = new byte[(int) (_received.length-5)];
_bc.ArrayCopy(_received,(int) (3),_data,(int) (0),_data.length);
return _bc.ShortsFromBytes(_data);
}
/**
 * Turns a read response into text: copies the data bytes, swaps each register's bytes back into
 * text order and stops at the first zero. A response under 7 bytes gives an empty string.
 */
public static String  _extractdata_string(anywheresoftware.b4a.BA _ba,byte[] _received) throws Exception{
byte[] _data = null;
int _count = 0;
if (_received.length<7) { 
return "";}
_data = new byte[(int) (_received.length-5)];
// The copy length comes from the byte count field, read unsigned, so a count larger than length minus
// 5 throws; a smaller count leaves trailing zeros.
_bc.ArrayCopy(_received,(int) (3),_data,(int) (0),anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xff),(int) (_received[(int) (2)])));
// Swap the bytes of each register
{
final int step5 = 2;
// A limit of length minus 2 keeps count+1 in range; with an odd length the last byte stays where
// it is.
final int limit5 = (int) (_data.length-2);
_count = (int) (0) ;
for (;_count <= limit5 ;_count = _count + step5 ) {
byte _tmp = _data[_count];
_data[_count] = _data[(int) (_count+1)];
_data[(int) (_count+1)] = _tmp;
 }
}
// The string ends at the first zero byte
_count = (int) (0);
// With no zero byte the whole buffer becomes the string.
while (_count<_data.length && _data[_count]!=0) {
_count = (int) (_count+1);
 }
return anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_count,"UTF-8");
}
/**
 * Pads on the left with zeros up to _qty characters, e.g. 7F with 4 gives 007F; a longer string is
 * returned unchanged.
 */
public static String  _fill0(anywheresoftware.b4a.BA _ba,String _s,short _qty) throws Exception{
while (_s.length()<_qty) {
_s = "0"+_s;
 }
return _s;
}
/**
 * Works in a short: Bit.ShiftRight sign-extends, so masking with 32767 clears the top bit and acts
 * as an unsigned 16-bit shift. The result is the CRC in natural order, which callers write
 * little-endian; for 01 03 00 00 00 01 it is 0x0A84, sent as 84 0A.
 */
public static short  _modbus_byte_crc(anywheresoftware.b4a.BA _ba,byte[] _data,short _length_) throws Exception{
short _i = 0;
short _j = 0;
short _crc = 0;
// Modbus CRC-16 (polynomial 0xA001) over the first _length_ bytes
_crc = (short) (0xffff);
{
final int step3 = 1;
// _length_ bounds the bytes covered, so a frame can be summed without its 2 trailing CRC bytes.
final int limit3 = (int) (_length_-1);
_i = (short) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i += step3 ) {
_crc = (short) (anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc,anywheresoftware.b4a.keywords.Common.Bit.And((int) (_data[_i]),0xff)));
{
final int step6 = 1;
final int limit6 = (short) (7);
_j = (short) (0) ;
for (;(step6 > 0 && _j <= limit6) || (step6 < 0 && _j >= limit6) ;_j += step6 ) {
if (anywheresoftware.b4a.keywords.Common.Bit.And(_crc,1)>0) {
_crc = (short) (anywheresoftware.b4a.keywords.Common.Bit.Xor(anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_crc,(int) (1)),(int) (32767)),(int) (40961)));
 }else {
_crc = (short) (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_crc,(int) (1)),(int) (32767)));
 }
 }
}
 }
}
return _crc;
}
/**
 * Reads the text two characters at a time as hex bytes, so it needs an even length; with an odd
 * length the last substring throws.
 */
public static String  _modbus_crc(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
short _h = 0;
short _j = 0;
int _crc = 0;
String _hex = "";
int _newcrc = 0;
// Modbus CRC-16 over a hex string, returned low byte first as 4 hex digits
_crc = (int) (0xffff);
{
final int step10 = 2;
final int limit10 = (short) (_data.length()-1);
_h = (short) (0) ;
for (;(step10 > 0 && _h <= limit10) || (step10 < 0 && _h >= limit10) ;_h += step10 ) {
_crc = anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc,anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_data.substring(_h,(int) (_h+2)),(int) (16)));
// Masking to 16 bits after each XOR keeps the int in CRC range.
_crc = anywheresoftware.b4a.keywords.Common.Bit.And(_crc,(int) (0xffff));
{
final int step14 = 1;
final int limit14 = (short) (8);
_j = (short) (1) ;
for (;(step14 > 0 && _j <= limit14) || (step14 < 0 && _j >= limit14) ;_j += step14 ) {
if (anywheresoftware.b4a.keywords.Common.Bit.And(_crc,1)==1) {
_crc = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.Xor(anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(_crc,(int) (1)),(int) (0xA001)),(int) (0xffff));
 }else {
_crc = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(_crc,(int) (1)),(int) (0xffff));
 }
 }
}
 }
}
// Swap low and high byte
_newcrc = (int) ((anywheresoftware.b4a.keywords.Common.Bit.And(_crc,(int) (0xFF)))*256+(anywheresoftware.b4a.keywords.Common.Bit.And(_crc,(int) (0xFF00)))/(double)256);
// The division by 256 above is exact because only the high byte is kept. _bittohexstring already
// returns 4 digits, so each prefix only lengthens the text and the final step keeps the last 4;
// e.g. CRC 0x0A84 becomes 0x840A and the result is 840A.
if (_newcrc<16) { 
_hex = "000"+_bittohexstring(_ba,_newcrc);}
else if(_newcrc<256) { 
_hex = "00"+_bittohexstring(_ba,_newcrc);}
else if(_newcrc<4096) { 
_hex = "0"+_bittohexstring(_ba,_newcrc);}
else {
_hex = _bittohexstring(_ba,_newcrc);}
if (_hex.length()<=4) { 
return _hex.toUpperCase();}
else {
return _hex.substring((int) (_hex.length()-4)).toUpperCase();
 }
}
/**
 * Sets the module defaults: slave address 1 and fresh converter and timer instances. Must run
 * before frames are built or responses decoded.
 */
public static String  _process_globals() throws Exception{
_lastencodedquery = "";
_modbusaddress = (byte) (1);
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_connecttimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Builds an 8-byte function 3 request; a count outside 1 to 125 returns null. E.g. start 0 and
 * count 1 with address 1 give 01 03 00 00 00 01 84 0A.
 */
public static byte[]  _readregisters(anywheresoftware.b4a.BA _ba,short _start_,short _length_) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
byte _code = (byte) (0);
byte[] _data = null;
short _crc = 0;
if (_length_>125 || _length_<1 || _start_>65535) { 
return (byte[])(anywheresoftware.b4a.keywords.Common.Null);}
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_code = (byte) (0x03); // Read holding register
_data = new byte[]{(byte) (_modbusaddress),_code,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0)};
// False opens the array big-endian, the order Modbus uses for start and count.
_raf.Initialize3(_data,anywheresoftware.b4a.keywords.Common.False);
_raf.WriteShort(_start_,(long) (2)); // First register
_raf.WriteShort(_length_,(long) (4)); // Number of registers
_raf.Close();
// The CRC covers bytes 0 to 5 only, the header and the fields just written.
_crc = _modbus_byte_crc(_ba,_data,(short) (6));
// CRC is written little endian
_raf.Initialize3(_data,anywheresoftware.b4a.keywords.Common.True);
_raf.WriteShort(_crc,(long) (6));
_raf.Close();
return _data;
}
public static byte[]  _readstring(anywheresoftware.b4a.BA _ba,short _start_,short _length_) throws Exception{
// The length is in bytes, up to 250; two bytes fill one register, so an odd length reads one more.
if (_length_>250 || _start_<0) { 
return (byte[])(anywheresoftware.b4a.keywords.Common.Null);}
// The division gives a double that the cast truncates: 5 bytes gives 3 registers, 4 gives 2. A
// length of 0 becomes 0 registers, which _readregisters turns into null.
return _readregisters(_ba,_start_,(short) ((_length_+1)/(double)2));
}
/**
 * Each short becomes 2 bytes in the shared converter's byte order, so each value adds 4 hex
 * digits.
 */
public static String  _shortstohexstring(anywheresoftware.b4a.BA _ba,short[] _s_array) throws Exception{
byte[] _back = null;
_back = _bc.ShortsToBytes(_s_array);
return _bc.HexFromBytes(_back);
}
/**
 * Same as _shortstohexstring for one value, giving 4 hex digits.
 */
public static String  _shorttohexstring(anywheresoftware.b4a.BA _ba,short _v) throws Exception{
short[] _data = null;
byte[] _back = null;
_data = new short[]{_v};
_back = _bc.ShortsToBytes(_data);
return _bc.HexFromBytes(_back);
}
/**
 * Builds an 8-byte function 6 request writing _b to one register; an address outside 1 to 65535
 * returns null. The cast at the write keeps the low 16 bits, so 65535 goes out as FF FF.
 */
public static byte[]  _writesingleregisterbyte(anywheresoftware.b4a.BA _ba,int _address,short _b) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
byte _code = (byte) (0);
byte[] _data = null;
short _crc = 0;
if (_address<1 || _address>65535) { 
return (byte[])(anywheresoftware.b4a.keywords.Common.Null);}
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_code = (byte) (0x06); // Write single holding register
_data = new byte[]{(byte) (_modbusaddress),_code,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0)};
_raf.Initialize3(_data,anywheresoftware.b4a.keywords.Common.False);
_raf.WriteShort((short) (_address),(long) (2)); // Destination address
_raf.WriteShort(_b,(long) (4)); // Register value
_raf.Close();
_crc = _modbus_byte_crc(_ba,_data,(short) (6));
// CRC is written little endian
_raf.Initialize3(_data,anywheresoftware.b4a.keywords.Common.True);
_raf.WriteShort(_crc,(long) (6));
_raf.Close();
return _data;
}
/**
 * Builds a function 16 request holding the text as UTF-8 with a zero terminator, two bytes per
 * register, byte-swapped the way _extractdata_string reverses on read. E.g. ABC (41 42 43) is
 * padded to 41 42 43 00, swapped to 42 41 00 43, and framed in 13 bytes with 2 registers and byte
 * count 4.
 */
public static byte[]  _writestring(anywheresoftware.b4a.BA _ba,short _address,String _text) throws Exception{
byte[] _data_back = null;
byte[] _data = null;
byte[] _real_data = null;
short _crc = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
byte _code = (byte) (0);
int _count = 0;
_data_back = _bc.StringToBytes(_text,"UTF-8");
// Pad with zeros to an even length, always keeping a terminator
_data = new byte[(int) ((_data_back.length%2==0?_data_back.length+2:_data_back.length+1))];
_bc.ArrayCopy(_data_back,(int) (0),_data,(int) (0),_data_back.length);
if (_data_back.length%2==0) { 
_data[(int) (_data.length-2)] = (byte) (0);
_data[(int) (_data.length-1)] = (byte) (0);
 }else {
_data[(int) (_data.length-1)] = (byte) (0);
 }
// Seven header bytes (address, function, start, register count, byte count), then the data, then 2
// CRC bytes.
_real_data = new byte[(int) (9+_data.length)];
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize3(_real_data,anywheresoftware.b4a.keywords.Common.False);
_code = (byte) (0x10); // Write multiple registers
_real_data[(int) (0)] = _modbusaddress;
_real_data[(int) (1)] = _code;
_raf.WriteShort(_address,(long) (2)); // Destination address
_raf.WriteShort((short) (_data.length/(double)2),(long) (4)); // Number of registers
// The cast keeps only the low 8 bits of the data length.
_real_data[(int) (6)] = (byte) (_data.length);
// Swap the bytes of each register
{
final int step24 = 2;
final int limit24 = (int) (_data.length-2);
_count = (int) (0) ;
for (;_count <= limit24 ;_count = _count + step24 ) {
byte _tmp = _data[_count];
_data[_count] = _data[(int) (_count+1)];
_data[(int) (_count+1)] = _tmp;
 }
}
_bc.ArrayCopy(_data,(int) (0),_real_data,(int) (7),_data.length);
_raf.Close();
// The CRC covers everything but its own 2 bytes at the end.
_crc = _modbus_byte_crc(_ba,_real_data,(short) (_real_data.length-2));
// CRC is written little endian
_raf.Initialize3(_real_data,anywheresoftware.b4a.keywords.Common.True);
_raf.WriteShort(_crc,(long) (_real_data.length-2));
_raf.Close();
return _real_data;
}
public static byte  _decodereceived(anywheresoftware.b4a.BA _ba,byte[] _received) throws Exception{
return 0;
}
}
