/*
 * Drives TaifunAlarmManager through a Screen1 built by Robolectric and checks three results of
 * each block: the alarms the shadow AlarmManager holds, the JSON record the component stores for
 * each alarm id, and the last event string the screen dispatched. Each test gets a fresh screen
 * from startScreen with notification posting granted. It then changes permissions or component
 * settings itself before calling Start, StartRepeating, StartAtBoot, CancelAlarm or the permission
 * blocks.
 */
package com.cyreza.TaifunAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.example.extensions.Screen1;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSettings;

/** Scheduling, storing, cancelling and the permission blocks, through a running screen. */
@RunWith(RobolectricTestRunner.class)
public class TaifunAlarmManagerTest {
  private Application app;
  private Screen1 screen;
  private TaifunAlarmManager alarms;
  /**
   * Shadow of the application's AlarmManager; its scheduled list shows exactly what the component
   * handed to the system.
   */
  private ShadowAlarmManager shadowAlarms;

  @Before
  public void startScreen() {
    app = RuntimeEnvironment.getApplication();
    // Granted before the screen is built so every test starts with notification permission; tests
    // that need it missing deny it themselves afterwards.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // The component under test is the one Screen1 creates in onCreate, so every event it raises
    // lands in screen.events.
    alarms = screen.alarmManager;
    shadowAlarms = shadowOf(app.getSystemService(AlarmManager.class));
  }

  /**
   * One hour ahead, far enough that Start never reports the time as already passed.
   */
  static Calendar inOneHour() {
    Calendar time = Calendar.getInstance();
    time.add(Calendar.HOUR_OF_DAY, 1);
    return time;
  }

  private String lastEvent() {
    // Reads the newest dispatched event; it throws when no event has been dispatched, so use it
    // only after a block that reports.
    return screen.events.get(screen.events.size() - 1);
  }

  @Test
  public void startSchedulesAndStoresAWeeklyAlarm() throws Exception {
    Calendar time = inOneHour();
    alarms.Start("Title", "Text", "start", time, "WEEK", 5);

    ScheduledAlarm scheduled = shadowAlarms.peekNextScheduledAlarm();
    assertEquals(time.getTimeInMillis(), scheduled.getTriggerAtMs());
    // The PendingIntent carries the alarm id as a string extra, so id 5 arrives as "5".
    assertEquals("5", shadowOf(scheduled.operation).getSavedIntent().getStringExtra("id"));
    JSONObject stored = new JSONObject(alarms.GetAlarm(5));
    assertEquals("WEEK", stored.getString("interval"));
    assertEquals(time.getTimeInMillis(), stored.getLong("millis"));
    // Calendar.MONTH counts from 0, so the stored month is one-based: a time in March reads 2 from
    // the Calendar and is stored as 3.
    assertEquals(time.get(Calendar.MONTH) + 1, stored.getInt("month"));
    assertEquals("Screen1", stored.getString("className"));
    assertTrue(lastEvent().startsWith("TaifunAlarmManager.Started[true, Alarm #5 set for "));
  }

  @Test
  public void startRepeatingSchedulesAtTheNextHourAndMinute() throws Exception {
    Calendar now = Calendar.getInstance();
    alarms.StartRepeating("Title", "Text", "start", now.get(Calendar.HOUR_OF_DAY), 0, "DAY", 6);

    ScheduledAlarm scheduled = shadowAlarms.peekNextScheduledAlarm();
    assertEquals(AlarmManager.INTERVAL_DAY, scheduled.getIntervalMs());
    // Worked case: at 14:37 a request for 14:00 gives tomorrow at 14:00, a delay of 23 h 23 min;
    // the bounds hold for any minute and second the test runs at.
    long delay = scheduled.getTriggerAtMs() - now.getTimeInMillis();
    // this hour's :00 has passed, so the alarm starts at the same time tomorrow
    assertTrue(delay > 22 * 3600_000L && delay <= 24 * 3600_000L);
    JSONObject stored = new JSONObject(alarms.GetAlarm(6));
    assertEquals(now.get(Calendar.HOUR_OF_DAY), stored.getInt("hour"));
    // Repeating alarms store hour and minute but leave millis at 0, unlike Start, which stores the
    // trigger time.
    assertEquals(0, stored.getLong("millis"));
    assertTrue(lastEvent().contains(" inexact repeating interval DAY starting from "));
  }

  @Test
  public void startRefusesWhatItCannotSchedule() {
    Calendar past = Calendar.getInstance();
    past.add(Calendar.MINUTE, -1);
    alarms.Start("T", "X", "s", past, "ONCE", 1);
    assertTrue(lastEvent().startsWith("TaifunAlarmManager.Started[false, Time has already passed: "));
    // With exact scheduling requested but not allowed by the system, Start refuses rather than
    // scheduling an inexact alarm.
    ShadowAlarmManager.setCanScheduleExactAlarms(false);
    alarms.ScheduleExactAlarms(true);
    alarms.Start("T", "X", "s", inOneHour(), "ONCE", 1);
    assertEquals(
        "TaifunAlarmManager.Started[false, Please grant permission to schedule exact alarms. Then try again.]",
        lastEvent());
    // Turned off again so the remaining refusals come from the arguments and not from the missing
    // exact-alarm permission.
    alarms.ScheduleExactAlarms(false);

    // Start and StartRepeating accept different interval names: Start rejects DAILY and
    // StartRepeating rejects WEEK, while the other tests show Start taking ONCE, WEEK, MONTH and
    // YEAR and StartRepeating taking DAY.
    alarms.Start("T", "X", "s", inOneHour(), "DAILY", 1);
    assertTrue(lastEvent().startsWith("TaifunAlarmManager.Started[false, Invalid interval: DAILY."));
    alarms.StartRepeating("T", "X", "s", 8, 0, "WEEK", 1);
    assertTrue(lastEvent().startsWith("TaifunAlarmManager.Started[false, Invalid interval: WEEK."));
    // Hour must be below 24 and minute below 60; each is checked on its own and named in the
    // message.
    alarms.StartRepeating("T", "X", "s", 24, 0, "DAY", 1);
    assertEquals("TaifunAlarmManager.Started[false, Invalid hour: 24]", lastEvent());
    alarms.StartRepeating("T", "X", "s", 8, 60, "DAY", 1);
    assertEquals("TaifunAlarmManager.Started[false, Invalid minute: 60]", lastEvent());

    // None of the refused calls left a stored record or a scheduled alarm.
    assertEquals("", alarms.GetAllAlarms());
    assertTrue(shadowAlarms.getScheduledAlarms().isEmpty());
  }

  @Test
  public void withoutNotificationPermissionOnlyStartMode3Schedules() {
    // While notification posting is denied, both Start and StartRepeating refuse with the same
    // request for permission.
    shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
    alarms.Start("T", "X", "s", inOneHour(), "ONCE", 1);
    assertEquals(
        "TaifunAlarmManager.Started[false, Please grant permission to post notifications. Then try again.]",
        lastEvent());
    alarms.StartRepeating("T", "X", "s", 8, 0, "DAY", 1);
    assertTrue(lastEvent().contains("Please grant permission"));

    // With start mode "3" the same Start call succeeds and one alarm reaches the AlarmManager.
    alarms.StartMode("3");
    alarms.Start("T", "X", "s", inOneHour(), "ONCE", 1);
    assertTrue(lastEvent().startsWith("TaifunAlarmManager.Started[true"));
    assertEquals(1, shadowAlarms.getScheduledAlarms().size());
  }

  @Test
  public void cancelAlarmRemovesAStoredAlarmOnly() {
    alarms.Start("T", "X", "s", inOneHour(), "ONCE", 7);
    // Cancelling removes both the system alarm and the stored JSON, after which GetAlarm returns
    // an empty string.
    alarms.CancelAlarm(7);
    assertEquals("TaifunAlarmManager.Canceled[true, Alarm #7 successfully canceled.]", lastEvent());
    assertTrue(shadowAlarms.getScheduledAlarms().isEmpty());
    assertEquals("", alarms.GetAlarm(7));

    // Id 9 was never started, so the Canceled event reports false instead of cancelling anything.
    alarms.CancelAlarm(9);
    assertEquals("TaifunAlarmManager.Canceled[false, Alarm #9 does not exist.]", lastEvent());
  }

  @Test
  public void storedAlarmsAreListedById() throws Exception {
    assertEquals("", alarms.GetAllAlarms());
    alarms.Start("One", "X", "s", inOneHour(), "MONTH", 10);
    // StartAtBoot stores a record with interval BOOT under its id, beside the record Start made.
    alarms.StartAtBoot("Two", "X", "s", 9);

    // Ids come back as strings, "10" before "9", which is string order rather than numeric order.
    assertEquals(Arrays.asList("10", "9"), (List<?>) alarms.GetAlarmIds());
    // GetAllAlarms returns one JSON object keyed by alarm id, each value holding that alarm's
    // fields; an unknown id gives an empty string from GetAlarm.
    JSONObject all = new JSONObject(alarms.GetAllAlarms());
    assertEquals("One", all.getJSONObject("10").getString("title"));
    assertEquals("BOOT", all.getJSONObject("9").getString("interval"));
    assertEquals("", alarms.GetAlarm(11));
  }

  @Test
  public void permissionChecksAndSettingsScreens() {
    assertTrue(alarms.HasPostNotificationsPermission());
    shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
    assertFalse(alarms.HasPostNotificationsPermission());
    // Exact alarms are disallowed and overlays allowed here, so each Has block is shown reading
    // its own system setting.
    ShadowAlarmManager.setCanScheduleExactAlarms(false);
    assertFalse(alarms.HasScheduleExactAlarmPermission());
    ShadowSettings.setCanDrawOverlays(true);
    assertTrue(alarms.HasAppearOnTopPermission());

    alarms.AskForPostNotificationsPermission();
    assertEquals(
        Manifest.permission.POST_NOTIFICATIONS,
        shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    // The exact-alarm settings screen is opened for this package through a package: URI, while the
    // notification settings screen gets the package name as an extra.
    Uri app = Uri.parse("package:" + screen.getPackageName());
    alarms.AskForScheduleExactAlarmPermission();
    Intent started = shadowOf(screen).getNextStartedActivity();
    assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started.getAction());
    assertEquals(app, started.getData());
    alarms.AskForFullScreenIntentPermission();
    assertEquals(
        Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
        shadowOf(screen).getNextStartedActivity().getAction());
    alarms.OpenNotificationSettings();
    started = shadowOf(screen).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
    assertEquals(screen.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    // The overlay settings screen is started for a result, tagged with the component's public
    // request code.
    alarms.OpenAppearOnTopSettings();
    assertEquals(
        TaifunAlarmManager.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE,
        shadowOf(screen).getNextStartedActivityForResult().requestCode);
  }

  @Test
  public void notificationSettingsShapeTheChannelAndTheStoredAlarm() throws Exception {
    // Setting "9" leaves the mode reading "2", and that value is what the next stored alarm
    // records.
    alarms.StartMode("9");
    assertEquals("2", alarms.StartMode());
    // A bare file name resolves into the Ringtones folder of external storage and becomes the
    // sound of the component's notification channel.
    alarms.NotificationSoundFileName("bell.mp3");
    alarms.BigText("Long text");
    // 0xFF00AA00 is a negative int in Java, so the stored color must round-trip as that same
    // signed value.
    alarms.Color(0xFF00AA00);
    alarms.Button1Text("Snooze");
    // Both the block and the system allow exact alarms, so the scheduled alarm is allowed to fire
    // while the device is idle.
    alarms.ScheduleExactAlarms(true);
    ShadowAlarmManager.setCanScheduleExactAlarms(true);
    alarms.Start("T", "X", "s", inOneHour(), "YEAR", 3);

    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    assertEquals(
        Uri.parse("file:///storage/emulated/0/Ringtones/bell.mp3"),
        notifications.getNotificationChannel(TaifunAlarmManager.channelId).getSound());
    assertTrue(shadowAlarms.peekNextScheduledAlarm().isAllowWhileIdle());
    JSONObject stored = new JSONObject(alarms.GetAlarm(3));
    assertEquals("Long text", stored.getString("bigText"));
    assertEquals(0xFF00AA00, stored.getInt("color"));
    assertEquals("Snooze", stored.getString("button1Text"));
    assertTrue(stored.getBoolean("scheduleExactAlarms"));
    assertEquals("2", stored.getString("startMode"));
  }
}
