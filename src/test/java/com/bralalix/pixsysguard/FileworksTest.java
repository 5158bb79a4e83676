/*
 * Checks the fileworks helpers against real files in a folder that exists only for the running
 * test. Each call passes main.processBA, and results are read back with java.nio, not through the
 * helpers. The asserts fix each helper's boolean result and its effect on disk: the folder is
 * created on first write, refused writes leave a file as it was, and missing input gives empty but
 * initialized results.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The file helpers of the started app, in a folder under its internal folder; files are read back directly. */
@RunWith(RobolectricTestRunner.class)
public class FileworksTest {
	private BA ba;
	private String dir;

	@Before
	public void startApp() {
		TestApp.start();
		ba = main.processBA;
		// nanoTime gives each test a folder that does not exist yet, which the first assert of
		// rows relies on.
		dir = Common.File.getDirInternal() + "/fw" + System.nanoTime();
	}

	/**
	 * Reads as UTF-8, one element per line.
	 */
	private java.util.List<String> lines(String name) throws Exception {
		return Files.readAllLines(new File(dir, name).toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void rows() throws Exception {
		assertFalse(new File(dir).exists());
		// The missing folder is created by the first row written into it.
		assertTrue(fileworks._file_addrow(ba, dir, "r.txt", "a"));
		assertTrue(new File(dir).isDirectory());
		assertTrue(fileworks._file_addrow(ba, dir, "r.txt", "b"));
		assertEquals(Arrays.asList("a", "b"), lines("r.txt"));
		// once only: an equal row is not added again
		assertTrue(fileworks._file_checkaddrow(ba, dir, "r.txt", "b"));
		assertTrue(fileworks._file_checkaddrow(ba, dir, "r.txt", "x1"));
		assertTrue(fileworks._file_checkaddrow(ba, dir, "r.txt", "x2"));
		assertEquals(Arrays.asList("a", "b", "x1", "x2"), lines("r.txt"));
		// A missing file is created with the row as its only line.
		assertTrue(fileworks._file_checkaddrow(ba, dir, "new.txt", "first"));
		assertEquals(Arrays.asList("first"), lines("new.txt"));

		assertTrue(fileworks._file_deleterow(ba, dir, "r.txt", "b"));
		assertEquals(Arrays.asList("a", "x1", "x2"), lines("r.txt"));
		// Deleting a row that is not there still returns true; a missing file returns false.
		assertTrue(fileworks._file_deleterow(ba, dir, "r.txt", "zz"));
		assertFalse(fileworks._file_deleterow(ba, dir, "missing.txt", "a"));
		// Every row beginning with 'x' is removed in one call.
		assertTrue(fileworks._file_deleterowsifstartswith(ba, dir, "r.txt", "x"));
		assertEquals(Arrays.asList("a"), lines("r.txt"));
		// removing the last row would leave an empty list: refused, the file stays as it was
		assertFalse(fileworks._file_deleterow(ba, dir, "r.txt", "a"));
		assertEquals(Arrays.asList("a"), lines("r.txt"));
	}

	@Test
	public void listsMapsStringsAndFiles() throws Exception {
		assertTrue(fileworks._file_writelist(ba, dir, "l.txt", TestApp.list("one", "two")));
		assertEquals(Arrays.asList("one", "two"), lines("l.txt"));
		List back = fileworks._file_readlist(ba, dir, "l.txt");
		assertEquals(2, back.getSize());
		assertEquals("two", back.Get(1));
		// An empty list is refused, and the file keeps its earlier lines.
		assertFalse(fileworks._file_writelist(ba, dir, "l.txt", TestApp.list()));
		assertEquals(Arrays.asList("one", "two"), lines("l.txt"));

		Map m = new Map();
		m.Initialize();
		// A value containing '=' reads back intact.
		m.Put("k", "v=1");
		m.Put("name", "plant");
		assertTrue(fileworks._file_writemap(ba, dir, "m.txt", m));
		Map read = fileworks._file_readmap(ba, dir, "m.txt");
		assertEquals(2, read.getSize());
		assertEquals("v=1", read.Get("k"));
		assertEquals("plant", read.Get("name"));
		byte[] before = Files.readAllBytes(new File(dir, "m.txt").toPath());
		Map empty = new Map();
		empty.Initialize();
		assertFalse(fileworks._file_writemap(ba, dir, "m.txt", empty));
		// The refused empty map leaves the file's bytes exactly as they were.
		assertEquals(new String(before, StandardCharsets.UTF_8), new String(Files.readAllBytes(new File(dir, "m.txt").toPath()), StandardCharsets.UTF_8));

		assertTrue(fileworks._file_writestring(ba, dir, "s.txt", "line1\nzeta"));
		// The text is written exactly, with no newline added; an empty string leaves a zero-length
		// file.
		assertEquals("line1\nzeta", new String(Files.readAllBytes(new File(dir, "s.txt").toPath()), StandardCharsets.UTF_8));
		assertTrue(fileworks._file_writestring(ba, dir, "s.txt", ""));
		assertEquals(0, new File(dir, "s.txt").length());

		// rename into another existing folder
		String other = dir + "/sub";
		assertTrue(fileworks._folder_checkcreate(ba, other));
		// The file moves to the new folder and name; a second rename fails because the source is
		// gone.
		assertTrue(fileworks._renameto(ba, dir, "l.txt", other, "moved.txt"));
		assertFalse(new File(dir, "l.txt").exists());
		assertEquals(Arrays.asList("one", "two"), Files.readAllLines(new File(other, "moved.txt").toPath()));
		assertFalse(fileworks._renameto(ba, dir, "l.txt", other, "again.txt"));

		assertTrue(fileworks._file_delete(ba, other, "moved.txt"));
		assertFalse(new File(other, "moved.txt").exists());
		// Deleting a file that is already gone still returns true; an empty folder name returns
		// false.
		assertTrue(fileworks._file_delete(ba, other, "moved.txt"));
		assertFalse(fileworks._file_delete(ba, "", "moved.txt"));

		// a missing file, and a folder in place of a file: nothing read, no row written
		List none = fileworks._file_readlist(ba, dir, "missing.txt");
		// A missing file gives an initialized, empty List rather than an uninitialized one.
		assertTrue(none.IsInitialized());
		assertEquals(0, none.getSize());
		Map notMap = fileworks._file_readmap(ba, dir, "sub");
		assertTrue(notMap.IsInitialized());
		assertEquals(0, notMap.getSize());
		// A folder in place of the file makes the row write fail.
		assertFalse(fileworks._file_addrow(ba, dir, "sub", "row"));
	}
}
