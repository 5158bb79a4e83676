/*
 * Tests the wiz module on a freshly started app. _store sends a path and value either to every
 * library wizard whose Path begins the path, or, for other paths, to the temporary wizard named
 * after the loaded connection. _savecustom writes that temporary wizard into kvs under
 * WIZARDS_CUSTOM, and _loadcustom reads it back after a restart. _listwizards labels wizards as
 * [BRALALIX] or [USER], and _getwizard and _deletecustom look them up by those labels or names.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Wizards of the started app: library wizards filled from LIB/WIZ paths, the user's kept in kvs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WizTest {
	/**
	 * main's process BA; it is reassigned after every restart, because start replaces it.
	 */
	private BA ba;

	@Before
	public void startApp() {
		TestApp.start();
		ba = main.processBA;
	}

	/** A library wizard as the library sync gives it. */
	private static main._wizard lib(String name, String path) {
		main._wizard w = new main._wizard();
		w.Initialize();
		w.Name = name;
		// _printdatamap prints these as "Plant : it : Plant desc".
		w.Lang = "it";
		w.Desc = name + " desc";
		w.Path = path;
		w.DataMap.Initialize();
		// The library list is initialized on first use, then each call appends.
		if (!wiz._wizards_lib.IsInitialized())
			wiz._wizards_lib.Initialize();
		wiz._wizards_lib.Add(w);
		return w;
	}

	/** A user wizard built from the loaded connection's values and saved under the name. */
	private static void saveCustom(String conn, String name, String... pathValues) throws Exception {
		main._loadedconnection.ConnName = conn;
		// Values come in path, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
		// the last pair.
		for (int i = 0; i < pathValues.length; i += 2)
			wiz._store(main.processBA, pathValues[i], pathValues[i + 1]);
		wiz._wizard_temp_savename = name;
		wiz._savecustom(main.processBA);
	}

	private static List stored() throws Exception {
		List l = new List();
		// kvs holds a plain java list, so it is wrapped in a B4A List through an unchecked cast.
		l.setObject((java.util.List<Object>) main._kvs._get("WIZARDS_CUSTOM"));
		return l;
	}

	@Test
	public void storeFillsLibraryWizardsAndTheTemporaryOne() throws Exception {
		main._wizard plant = lib("Plant", "LIB/WIZ/Plant");
		main._wizard wide = lib("All", "LIB/WIZ");
		main._wizard other = lib("Boiler", "LIB/WIZ/Boiler");
		// Reaches Plant and All, whose path LIB/WIZ also begins this one, but not Boiler; the key
		// is the rest of the path, "/CFG/AI1".
		wiz._store(ba, "LIB/WIZ/Plant/CFG/AI1", "4-20mA");
		assertEquals("4-20mA", plant.DataMap.Get("/CFG/AI1"));
		assertEquals("4-20mA", wide.DataMap.Get("/CFG/AI1"));
		assertEquals(0, other.DataMap.getSize());
		// A library path does not create the temporary wizard.
		assertFalse(wiz._wizard_temp.IsInitialized);

		main._loadedconnection.ConnName = "Site7";
		// The first segment is dropped, so the key is "/NM"; because NM follows it directly, it
		// also becomes Desc.
		wiz._store(ba, "CFG/NM", "Pump room");
		wiz._store(ba, "CFG/AI/1/MIN", "0");
		main._wizard t = wiz._wizard_temp;
		assertEquals("Site7_backup", t.Name);
		assertTrue(t.isCustom);
		assertEquals("Pump room", t.Desc);
		assertEquals("Pump room", t.DataMap.Get("/NM"));
		assertEquals("0", t.DataMap.Get("/AI/1/MIN"));
		// NM as a later segment is a DataMap entry only
		wiz._store(ba, "CFG/AI/NM", "Hall");
		assertEquals("Pump room", t.Desc);
		assertEquals("Hall", t.DataMap.Get("/AI/NM"));

		wiz._store(ba, "CFG", "lost");
		wiz._store(ba, "", "lost");
		// "CFG" alone and "" add nothing, so the map keeps its 3 keys: /NM, /AI/1/MIN and /AI/NM.
		assertEquals(3, t.DataMap.getSize());
		assertEquals(1, plant.DataMap.getSize());
	}

	@Test
	public void customWizardComesBackAfterRestart() throws Exception {
		// "X/NM" is stored as "/NM" too, so the first segment is dropped whatever it is.
		saveCustom("Site7", "Weekly", "X/NM", "Pump room", "CFG/FORMS/1", "{\"a\":1}", "CFG/AI/1/MIN", "0");
		assertFalse(wiz._wizard_temp.IsInitialized);

		TestApp.start();
		ba = main.processBA;
		assertFalse(wiz._wizards_custom.IsInitialized());
		wiz._loadcustom(ba);
		assertEquals(1, wiz._wizards_custom.getSize());
		main._wizard w = (main._wizard) wiz._wizards_custom.Get(0);
		assertEquals("Weekly", w.Name);
		assertEquals("Pump room", w.Desc);
		assertTrue(w.isCustom);
		assertTrue(w.IsInitialized);
		// After reloading from kvs, the keys keep the order they were stored in.
		assertEquals(java.util.Arrays.asList("/NM", "/FORMS/1", "/AI/1/MIN"), new java.util.ArrayList<Object>(w.DataMap.getObject().keySet()));
		assertEquals("{\"a\":1}", w.DataMap.Get("/FORMS/1"));

		main._wizard plant = lib("Plant", "LIB/WIZ/Plant");
		saveCustom("Site8", "Daily", "CFG/MODE", "1");
		List l = wiz._listwizards(ba);
		// A header line, one library wizard and two user wizards give 4 entries.
		assertEquals(4, l.getSize());
		assertEquals("\uf078 Select a configuration", l.Get(0).toString());
		assertEquals("[BRALALIX] Plant", l.Get(1).toString());
		assertEquals("[USER] Weekly", l.Get(2).toString());
		assertEquals("[USER] Daily", l.Get(3).toString());

		assertSame(plant, wiz._getwizard(ba, "[BRALALIX] Plant"));
		assertEquals("Daily", wiz._getwizard(ba, "[USER] Daily").Name);
		assertNull(wiz._getwizard(ba, "[USER] Monthly"));
		// A label must match exactly: without the space, or without the tag, it gives null.
		assertNull(wiz._getwizard(ba, "[BRALALIX]Plant"));
		assertNull(wiz._getwizard(ba, "Plant"));
	}

	@Test
	public void deleteRemovesTheFirstWizardNamedInTheSubject() throws Exception {
		// With nothing saved, deleting gives false.
		assertFalse(wiz._deletecustom(ba, "Weekly"));
		saveCustom("Site7", "Week");
		saveCustom("Site7", "Weekly");
		saveCustom("Site7", "Daily");

		// after a restart nothing has loaded the user's wizards in memory yet
		TestApp.start();
		ba = main.processBA;
		assertFalse(wiz._deletecustom(ba, "Monthly"));
		// The subject also contains "Week", the first wizard saved, so Week is removed and Weekly
		// stays; this works with nothing loaded into memory beforehand.
		assertTrue(wiz._deletecustom(ba, "remove Weekly"));
		List s = stored();
		assertEquals(2, s.getSize());
		assertEquals("Weekly", ((main._wizard) s.Get(0)).Name);
		assertEquals("Daily", ((main._wizard) s.Get(1)).Name);

		// the spinner is refilled on main once the call has returned
		assertFalse(TestApp.log().contains("[USER] Daily"));
		TestApp.idle();
		String log = TestApp.log();
		assertTrue(log, log.contains("Wizard: [USER] Weekly\nWizard: [USER] Daily"));
		assertFalse(log, log.contains("[USER] Week\n"));
		assertEquals(2, wiz._wizards_custom.getSize());
	}

	@Test
	public void initTempAndPrintDataMap() throws Exception {
		main._loadedconnection.ConnName = "Site7";
		wiz._store(ba, "CFG/AI1", "1");
		// Resets the temporary wizard to an initialized one with an empty map and the name "".
		wiz._inittemp(ba);
		assertTrue(wiz._wizard_temp.IsInitialized);
		assertEquals(0, wiz._wizard_temp.DataMap.getSize());
		assertEquals("", wiz._wizard_temp.Name);
		// the fresh temp wizard starts over at the next store
		wiz._store(ba, "CFG/AI2", "2");
		assertEquals("Site7_backup", wiz._wizard_temp.Name);
		assertEquals(1, wiz._wizard_temp.DataMap.getSize());

		wiz._store(ba, "X/NM", "Hall");
		wiz._store(ba, "CFG/BOARDS/1", "[1,2]");
		wiz._wizard_temp_savename = "Weekly";
		wiz._savecustom(ba);
		lib("Plant", "LIB/WIZ/Plant");
		wiz._store(ba, "LIB/WIZ/Plant/FORMS/3", "{}");
		wiz._store(ba, "LIB/WIZ/Plant/MODE", "2");
		wiz._printdatamap(ba);
		String log = TestApp.log();
		String custom = "================== WIZARD - CUSTOM ================\n----------| Weekly|------------\n"
				+ "---/AI2=2\n---/NM=Hall\n---/BOARDS/1= <...JSON...>\n";
		String library = "================== WIZARD - LIB ================\n----------| Plant : it : Plant desc |------------\n"
				+ "---/FORMS/3= <...JSON...>\n---/MODE=2\n";
		// Custom wizards print before library ones; the FORMS and BOARDS entries, whose values are
		// JSON text, print as <...JSON...>.
		assertTrue(log, log.contains(custom + library));
	}
}
