/*
 * Checks a cold start through TestApp.start. The starter service must log its create before main
 * logs its first Create, its processBA must be set, and main.mostCurrent must be the started
 * activity.
 */
package com.bralalix.pixsysguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startCreatesTheStarterServiceFirstThenMain() {
		main activity = TestApp.start().get();
		assertNotNull(starter.processBA);
		assertEquals(activity, main.mostCurrent);
		String log = TestApp.log();
		int serviceCreate = log.indexOf("STARTER SERVICE CREATE");
		// Passing the log as the message shows it when an assertion fails.
		assertTrue(log, serviceCreate >= 0);
		assertTrue(log, log.indexOf("** Activity (main) Create, isFirst = true **") > serviceCreate);
		// The service's queued SubscribeToTopics started the receiver and subscribed the general topic.
		assertTrue(log, log.contains("SUBBING NEW TOPICS"));
		// The general topic is recorded in the Firebase wrapper's topic list.
		assertTrue(FirebaseNotificationsService.FirebaseMessageWrapper.getTopics().contains("general"));
		// The starter's BLE device collection is initialized during start.
		assertTrue(starter._bledevices.IsInitialized());
	}
}
