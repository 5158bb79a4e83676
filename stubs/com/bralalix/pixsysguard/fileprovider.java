// Replacement for the B4X FileProvider class that B4A compiles into the app's package (outside
// code), with its content provider (in place of the support library's file provider): files put in
// _sharedfolder are handed to other apps as content://com.bralalix.pixsysguard.provider/shared/<name>
// URIs with read permission. The provider is declared in AndroidManifest.xml.
package com.bralalix.pixsysguard;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Makes an internal "shared" folder and points an intent's data at a content URI, with the package
 * name plus ".provider" as authority, for a file in that folder, granting read permission. The
 * nested Provider serves such a URI by opening the folder's file of the same name read-only,
 * reporting its name and size and a MIME type from its extension (else application/octet-stream),
 * and refuses insert, delete and update.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralalix.pixsysguard.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "shared").toString();
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "shared");
return "";
}
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent,String _filename) throws Exception{
android.content.Intent _i = _intent.getObject();
_i.setData(android.net.Uri.parse("content://" + BA.applicationContext.getPackageName() + ".provider/shared/" + android.net.Uri.encode(_filename)));
_i.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/** Serves the files of the shared folder, read-only, by the last segment of the URI. */
public static class Provider extends android.content.ContentProvider {
	private java.io.File file(android.net.Uri uri) throws java.io.FileNotFoundException {
		java.io.File f = new java.io.File(new java.io.File(getContext().getFilesDir(), "shared"), uri.getLastPathSegment());
		if (!f.isFile())
			throw new java.io.FileNotFoundException(uri.toString());
		return f;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
		return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(android.net.Uri uri) {
		String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.getLastPathSegment());
		String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
		return type == null ? "application/octet-stream" : type;
	}

	@Override
	public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
		try {
			java.io.File f = file(uri);
			android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] { android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE });
			c.addRow(new Object[] { f.getName(), f.length() });
			return c;
		} catch (java.io.FileNotFoundException e) {
			return null;
		}
	}

	@Override
	public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int delete(android.net.Uri uri, String selection, String[] args) {
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
		throw new UnsupportedOperationException("read-only");
	}
}
}
