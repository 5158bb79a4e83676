/*
 * Static helpers that keep text data in app folders: they append a line, add a line only once,
 * remove lines by exact match or by prefix, read and write lists, maps and strings, and delete or
 * rename files. Most methods first pass the folder to _folder_checkcreate, which creates the last
 * level of the path when it is missing, and they return false if that fails. Row edits load the
 * whole file with File.ReadList, change the list in memory and save it again through
 * _file_writelist, which replaces the file's content. Exceptions raised by the file calls inside
 * try blocks are stored as the last exception, logged, and turned into a false result or an empty
 * collection, so callers check the return value.
 */
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class fileworks {
/**
 * Single instance created when the class loads; nothing in this class reads it.
 */
private static fileworks mostCurrent = new fileworks();
/**
 * A code module has no object form, so asking for one always throws.
 */
public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
 /**
  * References to the app's other modules; nothing in this class assigns or reads them.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.bralalix.pixsysguard.main _main = null;
public com.bralalix.pixsysguard.starter _starter = null;
public com.bralalix.pixsysguard.cnv_helper _cnv_helper = null;
public com.bralalix.pixsysguard.firebasemessaging _firebasemessaging = null;
public com.bralalix.pixsysguard.util _util = null;
public com.bralalix.pixsysguard.modbus _modbus = null;
public com.bralalix.pixsysguard.spazza _spazza = null;
public com.bralalix.pixsysguard.wiz _wiz = null;
public b4xcollections _b4xcollections = null;
public com.bralalix.pixsysguard.xuiviewsutils _xuiviewsutils = null;
/**
 * The module declares no process-wide variables, so this only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Appends one line to the end of the file, creating the file if it is absent. The file is not read
 * first, so duplicate rows are kept. Returns false if the folder check or the write fails;
 * _file_checkaddrow is the variant that keeps rows unique.
 */
public static boolean  _file_addrow(anywheresoftware.b4a.BA _ba,String _folder,String _filename,String _row) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
try {
// opened in append mode
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,_filename,anywheresoftware.b4a.keywords.Common.True).getObject()));
_tw.WriteLine(_row);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// The exception is stored on the process-level BA when there is one, so LastException can read it
// back for the log.
anywheresoftware.b4a.keywords.Common.LogImpl("0101908488",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_tw.Close();
return anywheresoftware.b4a.keywords.Common.False;
 }
// The writer is closed before true is returned, and only after WriteLine succeeded.
_tw.Close();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Returns true both when the row is added and when it is already present, so true means the file
 * holds the row afterwards. Example: with lines "A","B", the row "B" returns true without writing,
 * while "C" makes the list A,B,C and rewrites the whole file. Returns false on folder, read or
 * write failure.
 */
public static boolean  _file_checkaddrow(anywheresoftware.b4a.BA _ba,String _folder,String _filename,String _row) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _oldlst = null;
int _i = 0;
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
_lst = new anywheresoftware.b4a.objects.collections.List();
// A file that does not exist yet is written directly from a one-row list, and the read step is
// skipped.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
_lst.Initialize();
_lst.Add((Object)(_row));
return _file_writelist(_ba,_folder,_filename,_lst);
 }else {
_oldlst = new anywheresoftware.b4a.objects.collections.List();
try {
_oldlst = anywheresoftware.b4a.keywords.Common.File.ReadList(_folder,_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0101974031",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
// the row is added only if it is not already in the file
{
final int step15 = 1;
final int limit15 = (int) (_oldlst.getSize()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
// The comparison is exact and case-sensitive, so "abc" and "ABC" count as different rows.
if ((_oldlst.Get(_i)).equals((Object)(_row))) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
}
_oldlst.Add((Object)(_row));
return _file_writelist(_ba,_folder,_filename,_oldlst);
 }
}
/**
 * Returns false for an empty folder or file name and when deletion throws; otherwise it returns
 * the result of File.Delete. Unlike most helpers here, it does not check or create the folder.
 */
public static boolean  _file_delete(anywheresoftware.b4a.BA _ba,String _folder,String _filename) throws Exception{
boolean _myresult = false;
if ((_folder).equals("") || (_filename).equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
// a missing file counts as deleted
_myresult = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)) { 
try {
_myresult = anywheresoftware.b4a.keywords.Common.File.Delete(_folder,_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0101842955","------- ! Rimozione file in "+_folder+"/"+_filename+" fallita !--------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("0101842956",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
 }
return _myresult;
}
/**
 * Removes the first line equal to _myrecord and rewrites the file. A missing file or a read error
 * gives false. A record that is not found gives true and leaves the file untouched, so true does
 * not mean a row was removed. Example: with lines "x","y","x" and record "x", index 0 is removed
 * and the file becomes "y","x".
 */
public static boolean  _file_deleterow(anywheresoftware.b4a.BA _ba,String _folder,String _filename,String _myrecord) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0102039556","File not found, row deletion aborted",0);
return anywheresoftware.b4a.keywords.Common.False;
 }
_lst = new anywheresoftware.b4a.objects.collections.List();
try {
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(_folder,_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0102039564","Error reading in file.readlist",0);
return anywheresoftware.b4a.keywords.Common.False;
 }
// only the first matching row is removed
{
final int step17 = 1;
final int limit17 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17))) {
if ((_lst.Get(_i)).equals((Object)(_myrecord))==anywheresoftware.b4a.keywords.Common.True) { 
_lst.RemoveAt(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("0102039573","record removed from list",0);
return _file_writelist(_ba,_folder,_filename,_lst);
 }
 }
}
anywheresoftware.b4a.keywords.Common.LogImpl("0102039579","row to delete not found in file",0);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Removes every line that starts with _myheader, then rewrites the file even when nothing matched.
 * Example: the rows "T1;5","T2;7","T1;9" with the header "T1;" leave only "T2;7". The test is
 * case-sensitive, and an empty header matches every row.
 */
public static boolean  _file_deleterowsifstartswith(anywheresoftware.b4a.BA _ba,String _folder,String _filename,String _myheader) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _myrow = "";
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0102105093","File not found, row deletion aborted",0);
return anywheresoftware.b4a.keywords.Common.False;
 }
_lst = new anywheresoftware.b4a.objects.collections.List();
try {
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(_folder,_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0102105102","Error reading in file.readlist",0);
return anywheresoftware.b4a.keywords.Common.False;
 }
// walk backwards so removals do not shift the rows still to be checked
for (_i = _lst.getSize()-1; _i >= 0; _i--) {
// ObjectToString turns each element into text before the prefix test.
_myrow = BA.ObjectToString(_lst.Get(_i));
if (_myrow.startsWith(_myheader)==anywheresoftware.b4a.keywords.Common.True) { 
_lst.RemoveAt(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("0102105111","record removed from list : "+_myrow,0);
 }
 }
return _file_writelist(_ba,_folder,_filename,_lst);
}
/**
 * Returns the file's lines, or an empty initialized list when reading throws, for example when the
 * file is missing. If the folder check fails, the list is returned without Initialize, so
 * IsInitialized tells the two cases apart.
 */
public static anywheresoftware.b4a.objects.collections.List  _file_readlist(anywheresoftware.b4a.BA _ba,String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return _lst;
 }
try {
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(_folder,_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// ReadList threw before it could assign, so _lst is still the new object; initializing it gives
// the caller an empty list.
_lst.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("0101515273","------- ! errore in lettura lista !--------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("0101515274",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 }
return _lst;
}
/**
 * Reads a key/value file saved with File.WriteMap. Failures are handled as in _file_readlist: an
 * empty initialized map after a read error, and an uninitialized map after a failed folder check.
 */
public static anywheresoftware.b4a.objects.collections.Map  _file_readmap(anywheresoftware.b4a.BA _ba,String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapp = null;
_mapp = new anywheresoftware.b4a.objects.collections.Map();
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return _mapp;
 }
try {
_mapp = anywheresoftware.b4a.keywords.Common.File.ReadMap(_folder,_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_mapp.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("0101580808","------- ! errore in lettura mappa !--------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("0101580809",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 }
return _mapp;
}
/**
 * Replaces the whole file with the list, one element per line. An uninitialized or empty list, or
 * an empty folder or file name, gives false before anything touches the disk. Testing the empty
 * folder here also keeps it away from _folder_checkcreate, which needs a slash in the path.
 */
public static boolean  _file_writelist(anywheresoftware.b4a.BA _ba,String _folder,String _filename,anywheresoftware.b4a.objects.collections.List _mylist) throws Exception{
if (_mylist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _mylist.getSize()==0 || (_folder).equals("") || (_filename).equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
try {
anywheresoftware.b4a.keywords.Common.File.WriteList(_folder,_filename,_mylist);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0101711883","------- ! creazione file lista in "+_folder+"/"+_filename+" fallita !--------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("0101711884",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Uses the same guards and error handling as _file_writelist, but for a map, so an empty or
 * uninitialized map is never written.
 */
public static boolean  _file_writemap(anywheresoftware.b4a.BA _ba,String _folder,String _filename,anywheresoftware.b4a.objects.collections.Map _mymap) throws Exception{
if (_mymap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _mymap.getSize()==0 || (_folder).equals("") || (_filename).equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
try {
anywheresoftware.b4a.keywords.Common.File.WriteMap(_folder,_filename,_mymap);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0101777421","------- ! creazione file mappa in "+_folder+"/"+_filename+" fallita !--------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("0101777422",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Replaces the file's content with the string. There is no empty-name guard here, so the folder
 * must contain a slash, or the path split in _folder_checkcreate throws to the caller.
 */
public static boolean  _file_writestring(anywheresoftware.b4a.BA _ba,String _folder,String _filename,String _mystring) throws Exception{
if (_folder_checkcreate(_ba,_folder)==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(_folder,_filename,_mystring);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0101646343","------- ! creazione file stringa in "+_folder+"/"+_filename+" fallita !--------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("0101646344",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Makes sure the folder exists, creating only its last level. Returns true if it is already a
 * directory, or if MakeDir returns without throwing. The path needs at least one slash: with none,
 * lastIndexOf gives -1 and substring throws outside the try, so the exception reaches the caller.
 */
public static boolean  _folder_checkcreate(anywheresoftware.b4a.BA _ba,String _fullpath) throws Exception{
int _mylast = 0;
String _myfolder = "";
String _sub = "";
// split the path at the last slash: parent folder and last folder name
_mylast = _fullpath.lastIndexOf("/");
_myfolder = _fullpath.substring((int) (0),_mylast);
// The last part keeps its leading slash: "/data/app/logs" gives the parent "/data/app" and the
// part "/logs".
_sub = _fullpath.substring(_mylast);
// Both tests are needed: a plain file with the folder's name exists but is not a directory, so it
// goes to the creation branch.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_myfolder,_sub)==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.IsDirectory(_myfolder,_sub)==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("0101449736","Percorso cartella "+_myfolder+" non corretto, creazione... ",0);
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_myfolder,_sub);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0101449740","------- !creazione cartella "+_fullpath+" fallita !--------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("0101449741",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
 }
}
/**
 * Moves or renames a file by building two java.io.File objects from folder and name through
 * reflection and calling renameTo on the source. That call's boolean is returned, so a failed
 * rename shows up as false rather than as an exception. No folder is checked or created for the
 * target.
 */
public static boolean  _renameto(anywheresoftware.b4a.BA _ba,String _fromfolder,String _fromfilename,String _tofolder,String _tofilename) throws Exception{
JavaObject _fromfile = null;
JavaObject _tofile = null;
// uses java.io.File.renameTo
_fromfile = new JavaObject();
_fromfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_fromfolder),(Object)(_fromfilename)});
_tofile = new JavaObject();
_tofile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_tofolder),(Object)(_tofilename)});
return BA.ObjectToBoolean(_fromfile.RunMethod("renameTo",new Object[]{_tofile.getObject()}));
}
}
