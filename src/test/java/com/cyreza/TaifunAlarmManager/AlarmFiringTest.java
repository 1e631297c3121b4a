/*
 * Robolectric tests that schedule alarms through Screen1's TaifunAlarmManager, fire their
 * PendingIntents by hand and idle the main looper so the receivers run. They then check
 * notifications, started activities, screen events and the Itoo procedures that Screen1 logs. Each
 * test starts from a freshly built, resumed screen, and pausing and stopping it first chooses the
 * notification path over the in-screen event path.
 */
package com.cyreza.TaifunAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.example.extensions.Screen1;

import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSettings;

/** What happens when a scheduled alarm fires, a notification button is clicked, or the device boots. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFiringTest {
  private Application app;
  private ActivityController<Screen1> controller;
  private Screen1 screen;
  private TaifunAlarmManager alarms;
  private ShadowAlarmManager shadowAlarms;
  private NotificationManager notifications;

  @Before
  public void startScreen() {
    app = RuntimeEnvironment.getApplication();
    // Granted before the screen is built, so posting notifications is not refused on API levels
    // that require this runtime permission.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    // procedures is static, so entries left by an earlier test would shift the indexes asserted
    // here.
    Screen1.procedures.clear();
    controller = Robolectric.buildActivity(Screen1.class).setup();
    screen = controller.get();
    alarms = screen.alarmManager;
    shadowAlarms = shadowOf(app.getSystemService(AlarmManager.class));
    notifications = app.getSystemService(NotificationManager.class);
  }

  /**
   * Fires the alarm that the shadow reports as next, at once, without waiting for its trigger
   * time.
   */
  private void fireNextAlarm() throws Exception {
    send(shadowAlarms.getNextScheduledAlarm().operation);
  }

  private static void send(PendingIntent operation) throws Exception {
    // send() only queues the broadcast; idling the main looper then delivers it to the receiver
    // before the caller checks anything.
    operation.send();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aFiringAlarmPostsItsNotificationAndRemovesAOneTimeAlarm() throws Exception {
    // Options are set before Start so that they are stored with alarm 4 and read back when it
    // fires.
    alarms.BigText("The whole text");
    alarms.Color(0xFFAA0000);
    alarms.Start("Title", "Text", "morning", TaifunAlarmManagerTest.inOneHour(), "ONCE", 4);
    // Puts the screen in the background, so that firing the alarm posts a notification.
    controller.pause().stop();
    fireNextAlarm();

    Notification notification = shadowOf(notifications).getNotification(4);
    assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT));
    assertEquals("The whole text", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
    assertEquals(0xFFAA0000, notification.color);
    assertEquals(TaifunAlarmManager.channelId, notification.getChannelId());
    assertNotNull("start mode 2 shows the screen over the lock screen", notification.fullScreenIntent);
    Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals("com.example.extensions.Screen1", opens.getComponent().getClassName());
    assertEquals("morning", opens.getStringExtra("APP_INVENTOR_START"));
    // Although the screen is stopped, it still records AfterAlarm, and the Itoo call OnReceive
    // gets title, text and start text in that order.
    assertEquals("TaifunAlarmManager.AfterAlarm[morning]", screen.events.get(1));
    assertEquals(Arrays.asList("OnReceive[Title, Text, morning]"), Screen1.procedures);
    assertEquals("", alarms.GetAlarm(4));
  }

  @Test
  public void aFiredWeeklyAlarmMovesOnAWeek() throws Exception {
    // The trigger is 500 ms ahead and the test sleeps 600 ms, so the alarm's time has already
    // passed when it fires.
    Calendar soon = Calendar.getInstance();
    soon.add(Calendar.MILLISECOND, 500);
    alarms.Start("Title", "Text", "weekly", soon, "WEEK", 2);
    Thread.sleep(600);
    fireNextAlarm();

    // The next occurrence is the original trigger plus seven days, not the firing time plus seven
    // days.
    Calendar next = (Calendar) soon.clone();
    next.add(Calendar.DAY_OF_MONTH, 7);
    assertEquals(next.getTimeInMillis(), new JSONObject(alarms.GetAlarm(2)).getLong("millis"));

    // A hand-built alarm 3 with the same interval and start time but empty optional extras, given
    // straight to the receiver, must reschedule the same way.
    Intent noColor = TaifunAlarmManager.putAlarmExtras(new Intent(), "3", "T", "X", "s", "WEEK",
        String.valueOf(soon.getTimeInMillis()), "", "", "", "", "", "Screen1", "", "", false, "2");
    new TaifunAlarmManager$AlarmReceiver().onReceive(app, noColor);
    assertEquals(next.getTimeInMillis(), new JSONObject(alarms.GetAlarm(3)).getLong("millis"));
  }

  @Test
  public void eachNotificationOpensTheScreenWithItsOwnStartText() throws Exception {
    alarms.Start("First", "Text", "first", TaifunAlarmManagerTest.inOneHour(), "ONCE", 1);
    alarms.Start("Second", "Text", "second", TaifunAlarmManagerTest.inOneHour(), "ONCE", 2);
    controller.pause().stop();
    for (ScheduledAlarm alarm : shadowAlarms.getScheduledAlarms()) {
      send(alarm.operation);
    }

    // Notification 1 must still carry the start text "first" after notification 2 was posted with
    // "second".
    Notification first = shadowOf(notifications).getNotification(1);
    assertEquals("first", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("APP_INVENTOR_START"));
  }

  @Test
  public void whileTheScreenIsResumedOnlyItsEventsRun() throws Exception {
    alarms.Start("Title", "Text", "now", TaifunAlarmManagerTest.inOneHour(), "ONCE", 5);
    // The screen is still resumed, so no notification is posted for id 5.
    fireNextAlarm();

    assertNull(shadowOf(notifications).getNotification(5));
    assertEquals("TaifunAlarmManager.AfterAlarm[now]", screen.events.get(1));
    assertEquals(Arrays.asList("OnReceive[Title, Text, now]"), Screen1.procedures);
  }

  @Test
  public void startMode3StartsTheScreenInsteadOfANotification() throws Exception {
    // With draw-over-apps allowed, start mode 3 is expected to start Screen1 directly.
    ShadowSettings.setCanDrawOverlays(true);
    alarms.StartMode("3");
    alarms.Start("Title", "Text", "wake", TaifunAlarmManagerTest.inOneHour(), "ONCE", 6);
    controller.pause().stop();
    fireNextAlarm();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals("com.example.extensions.Screen1", started.getComponent().getClassName());
    assertEquals("wake", started.getStringExtra("APP_INVENTOR_START"));
    assertNull(shadowOf(notifications).getNotification(6));
  }

  @Test
  public void aNotificationButtonClosesItAndCallsTheScreen() throws Exception {
    alarms.Button1Text("Snooze");
    alarms.Button2Text("Stop");
    alarms.Start("Title", "Text", "s", TaifunAlarmManagerTest.inOneHour(), "ONCE", 8);
    controller.pause().stop();
    fireNextAlarm();
    Notification notification = shadowOf(notifications).getNotification(8);
    assertEquals("Stop", notification.actions[1].title.toString());

    // Sending this action must cancel notification 8 and call OnReceiveButtonClick. That call is
    // at index 1 because firing the alarm already logged OnReceive at index 0.
    send(notification.actions[1].actionIntent);
    assertNull(shadowOf(notifications).getNotification(8));
    assertEquals("OnReceiveButtonClick[Button2]", Screen1.procedures.get(1));
  }

  @Test
  public void theReferenceScreenReceivesTheItooCalls() throws Exception {
    // Itoo calls go to Screen2, which this app lacks, so no procedure is logged, while Screen1
    // still gets AfterAlarm.
    alarms.ReferenceScreen("Screen2");
    alarms.Start("Title", "Text", "s", TaifunAlarmManagerTest.inOneHour(), "ONCE", 3);
    fireNextAlarm();

    assertEquals("Screen2", alarms.ReferenceScreen());
    assertTrue("this app has no Screen2 to call", Screen1.procedures.isEmpty());
    assertEquals("TaifunAlarmManager.AfterAlarm[s]", screen.events.get(1));
  }

  @Test
  public void afterABootTheStoredAlarmsAreScheduledAgain() throws Exception {
    alarms.StartAtBoot("Boot", "Text", "s", 1);
    alarms.StartRepeating("Daily", "Text", "s", 7, 30, "DAY", 2);
    // Cancelling every scheduled alarm stands in for a reboot clearing the system's alarms, while
    // the component's stored copies remain.
    for (ScheduledAlarm lost : shadowAlarms.getScheduledAlarms()) {
      app.getSystemService(AlarmManager.class).cancel(lost.operation);
    }

    // The receiver is expected to start a service, with BootReceiver in its caller extra, instead
    // of scheduling alarms itself.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();
    Intent start = shadowOf(app).getNextStartedService();
    assertEquals("BootReceiver", start.getStringExtra("caller"));
    // Robolectric doesn't run started services, so the test builds the service and calls
    // onHandleIntent itself.
    Robolectric.buildService(TaifunAlarmManager$BootService.class, start).create().get()
        .onHandleIntent(start);

    assertEquals(2, shadowAlarms.getScheduledAlarms().size());
    for (ScheduledAlarm alarm : shadowAlarms.getScheduledAlarms()) {
      Intent fires = shadowOf(alarm.operation).getSavedIntent();
      // Id 1 must keep interval BOOT and be due now or earlier. The other alarm must repeat every
      // INTERVAL_DAY at 7:30 local time.
      if (fires.getStringExtra("id").equals("1")) {
        assertEquals("BOOT", fires.getStringExtra("interval"));
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis());
      } else {
        assertEquals("Daily", fires.getStringExtra("title"));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
      }
    }
  }
}
