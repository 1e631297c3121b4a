package com.cyreza.TaifunAlarmManager;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.appinventor.components.runtime.ActivityResultListener;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnResumeListener;
import com.google.appinventor.components.runtime.OnStopListener;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.Dates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import xyz.kumaraswamy.itoox.InstanceForm;

/**
 * App Inventor non-visible component that schedules notification alarms through AlarmManager and
 * keeps each alarm as a JSON string in a private preferences file keyed by its id. It also tracks
 * foreground state through onResume/onStop and exposes the permission checks the alarms depend on.
 */
public class TaifunAlarmManager extends AndroidNonvisibleComponent
    implements Component, OnResumeListener, OnStopListener, ActivityResultListener {
  /**
   * Also used as the preferences file name, and with "Itoo" appended as the name of the itoo
   * preferences file, so changing it orphans every stored alarm.
   */
  private static final String LOG_TAG = "TaifunAlarmManager";
  // indicates whether we built for REPL/emulator
  private static boolean isReplForm = false;
  // used for ACTION_MANAGE_OVERLAY_PERMISSION intent of openAppearOnTopSettings()
  public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323;
  // indicates whether the app is running or not
  static boolean isResumed = false;
  /**
   * Fixed component version number; nothing in this class reads it.
   */
  public static final int VERSION = 10;
  /**
   * Action names for the two notification buttons whose labels are set through Button1Text and
   * Button2Text.
   */
  public static final String ACTION_BUTTON1 = "Button1";
  public static final String ACTION_BUTTON2 = "Button2";
  /**
   * Static, so every instance shares the Activity of the most recently created one, and saveAlarm
   * reads its class name from it.
   */
  private static Activity activity;
  /**
   * Every alarm posts to this single channel. Once a channel exists, Android keeps its sound and
   * importance, so a later sound change only applies under a new id or after the channel is
   * deleted.
   */
  public static final String channelId = "NotificationId";
  public static final String channelName = "Notification";
  // system alarm scheduler
  public static AlarmManager alarmManager;
  // preferences for saving previous settings
  public static SharedPreferences sharedPreferences;
  // preferences for saving previous itoo information
  public static SharedPreferences sharedPreferencesItoo;
  // valid intervals for this component
  static final String[] validIntervals = new String[] {"ONCE", "WEEK", "MONTH", "YEAR"};
  private String smallIcon = "";
  private String largeIcon = "";
  private String bigPicture = "";
  private String bigText = "";
  private int color = 0;
  private String notificationSoundFileName = "";
  private Uri notificationSoundUri = null;
  private String button1Text = "";
  private String button2Text = "";
  private boolean scheduleExactAlarms = false;
  /**
   * Accepted values are "1", "2" and "3". Mode "3" skips the post-notifications permission check
   * in Start and StartRepeating.
   */
  private String startMode = "2";
  private ComponentContainer container;
  private Context context;
  // receiver for "LOCAL" broadcasts
  private final BroadcastReceiver alarmReceiver = new NotificationReceiver(this);

  /**
   * Static fields (activity, alarmManager and both preferences) are overwritten on every
   * construction, so the last instance created determines what the static helpers use.
   */
  public TaifunAlarmManager(ComponentContainer container) {
    super(container.$form());
    Log.d(LOG_TAG, "creating TaifunAlarmmanager");
    this.container = container;
    if (form instanceof ReplForm) {
      isReplForm = true;
    }
    context = container.$context();
    activity = container.$context();
    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // open the preferences file
    sharedPreferences = context.getSharedPreferences(LOG_TAG, Activity.MODE_PRIVATE);
    // open itoo preferences file
    sharedPreferencesItoo = context.getSharedPreferences(LOG_TAG + "Itoo", Activity.MODE_PRIVATE);

    // Referencing InstanceForm.FormX throws NoClassDefFoundError when the itoo library is not on
    // the classpath. That case is treated like a normal foreground form. When the form is a FormX,
    // running in the background, no receiver or lifecycle listeners are registered.
    try {
      // if itoo
      if (form instanceof InstanceForm.FormX) {
        // only execute in FormX
        Log.d(LOG_TAG, "--- itoo: app is in background");
      } else {
        // app is in foreground
        registerLifecycle();
      }
    } catch (NoClassDefFoundError e) {
      // if itoo is not in use
      Log.w(LOG_TAG, "--- itoo is not available, ignored");
      // just register the lifecycle events
      registerLifecycle();
    }
    Log.d(LOG_TAG, "TaifunAlarmmanager Created");
  }

  /**
   * Repeat period in milliseconds for setRepeating and setInexactRepeating. For example, HALF_DAY
   * is 60000 * 720 = 43,200,000 ms. Values outside the five repeating names fall back to one hour.
   */
  static long intervalMillis(String interval) {
    return switch (interval) {
      // 15 minutes
      case "FIFTEEN_MINUTES" -> 60000L * 15;
      // 30 minutes
      case "HALF_HOUR" -> 60000L * 30;
      // 60 minutes
      case "HOUR" -> 60000L * 60;
      // 720 minutes
      case "HALF_DAY" -> 60000L * 720;
      // 1440 minutes
      case "DAY" -> 60000L * 1440;
      // any other interval repeats hourly
      default -> 60000L * 60;
    };
  }

  // initialize and handle arguments/values for each alarm
  static Intent putAlarmExtras(
      Intent intent,
      String id,
      String title,
      String text,
      String startText,
      String interval,
      String millis,
      String smallIcon,
      String largeIcon,
      String bigPicture,
      String bigText,
      String color,
      String className,
      String button1Text,
      String button2Text,
      boolean scheduleExactAlarms,
      String startMode) {
    // Only strings and one boolean go into the extras; id, millis and color are passed as their
    // String forms. Receivers must parse them back.
    intent.putExtra("id", id);
    intent.putExtra("title", title);
    intent.putExtra("text", text);
    intent.putExtra("startText", startText);
    intent.putExtra("interval", interval);
    intent.putExtra("millis", millis);
    // Empty optional values are left out rather than stored as "", so receivers should test for a
    // missing key, not an empty one. A null argument here throws NullPointerException.
    if (!smallIcon.equals("")) {
      intent.putExtra("smallIcon", smallIcon);
    }
    if (!largeIcon.equals("")) {
      intent.putExtra("largeIcon", largeIcon);
    }
    if (!bigPicture.equals("")) {
      intent.putExtra("bigPicture", bigPicture);
    }
    if (!bigText.equals("")) {
      intent.putExtra("bigText", bigText);
    }
    if (!color.equals("")) {
      intent.putExtra("color", color);
    }
    intent.putExtra("className", className);
    intent.putExtra("button1Text", button1Text);
    intent.putExtra("button2Text", button2Text);
    intent.putExtra("scheduleExactAlarms", scheduleExactAlarms);
    intent.putExtra("startMode", startMode);
    return intent;
  }

  /**
   * Throws NullPointerException when external storage is unavailable, because getExternalFilesDir
   * then returns null.
   */
  private String appDirectory() {
    Log.v(LOG_TAG, "ApplicationSpecificDirectory");
    return context.getExternalFilesDir(null).toString();
  }

  // used for pre-filling add-leading-0
  static String twoDigits(int n) {
    // Keeps the last two characters of "0" + n: 5 gives "05", 12 gives "12". Only correct for 0 to
    // 99; negatives such as -3 give "-3".
    return ("0" + n).substring(("0" + n).length() - 2);
  }

  // reference screen stored in the itoo preferences file
  static String getReferenceScreen(Context context) {
    // Reads the file directly through the given context instead of the static field, so it also
    // works where no component instance has been constructed.
    String referenceScreen =
        context.getSharedPreferences(LOG_TAG + "Itoo", Activity.MODE_PRIVATE)
            .getString("referenceScreen", "Screen1");
    Log.v(LOG_TAG, "referenceScreen: " + referenceScreen);
    return referenceScreen;
  }

  // advance a copy of the calendar by the interval until it is no longer in the past
  static Calendar addInterval(Calendar calendar, String interval) {
    Calendar newCalendar = (Calendar) calendar.clone();
    Calendar now = Calendar.getInstance();
    // Steps until the time is not before now. For example, with 09:00 and HOUR at 11:30 the result
    // is 12:00. "BOOT" adds nothing and would loop forever on a past time, so it must never be
    // passed with a past calendar. ONCE and unknown intervals step by one day.
    while (newCalendar.before(now)) {
      switch (interval) {
        case "ONCE" -> Dates.DateAdd(newCalendar, Calendar.DAY_OF_MONTH, 1);
        case "BOOT" -> {
        }
        case "FIFTEEN_MINUTES" -> Dates.DateAdd(newCalendar, Calendar.MINUTE, 15);
        case "HALF_HOUR" -> Dates.DateAdd(newCalendar, Calendar.MINUTE, 30);
        case "HOUR" -> Dates.DateAdd(newCalendar, Calendar.HOUR_OF_DAY, 1);
        case "HALF_DAY" -> Dates.DateAdd(newCalendar, Calendar.HOUR_OF_DAY, 12);
        case "DAY" -> Dates.DateAdd(newCalendar, Calendar.DAY_OF_MONTH, 1);
        case "WEEK" -> Dates.DateAdd(newCalendar, Calendar.DAY_OF_MONTH, 7);
        case "MONTH" -> Dates.DateAdd(newCalendar, Calendar.MONTH, 1);
        case "YEAR" -> Dates.DateAdd(newCalendar, Calendar.YEAR, 1);
        default -> Dates.DateAdd(newCalendar, Calendar.DAY_OF_MONTH, 1);
      }
    }
    Log.d(
        LOG_TAG,
        "addInterval: " + interval + ": " + Dates.FormatDateTime(newCalendar, "yyyy-MM-dd HH:mm:ss"));
    return newCalendar;
  }

  /**
   * Runs only for the foreground form. The "LOCAL" receiver and the isResumed tracking exist only
   * while a regular form hosts the component.
   */
  private void registerLifecycle() {
    // register alarm broadcast receiver
    registerAlarmReceiver();
    // register for onResume, onStop events -> track forground app
    form.registerForOnResume(this);
    form.registerForOnStop(this);
  }

  // remove key from preferences
  static void removeKey(SharedPreferences sharedPreferences, String key) {
    // commit writes synchronously, so the key is gone from disk before the caller continues.
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove(key);
    editor.commit();
  }

  // store alarm settings in preferences file
  static void saveAlarm(
      SharedPreferences sharedPreferences,
      String id,
      String interval,
      long millis,
      int year,
      int month,
      int day,
      int hour,
      int minute,
      String title,
      String text,
      String startText,
      String smallIcon,
      String largeIcon,
      String bigPicture,
      String bigText,
      int color,
      String button1Text,
      String button2Text,
      boolean scheduleExactAlarms,
      String startMode) {

    Log.d(LOG_TAG, "save");
    // Built from scratch on every call, so saving under an existing id replaces the whole entry
    // rather than merging into it.
    JSONObject jObj = new JSONObject();
    try {
      jObj.put("interval", interval);
      jObj.put("millis", millis);
      // Month is expected 1-based; Start passes Dates.Month + 1. The repeating and boot alarms
      // store zeros for the date fields, and StartAtBoot also stores 0 for millis, hour and
      // minute.
      jObj.put("year", year);
      jObj.put("month", month);
      jObj.put("day", day);
      jObj.put("hour", hour);
      jObj.put("minute", minute);
      jObj.put("title", title);
      jObj.put("text", text);
      jObj.put("startText", startText);
      if (smallIcon != null && !smallIcon.equals(""))
        jObj.put("smallIcon", smallIcon);
      if (largeIcon != null && !largeIcon.equals(""))
        jObj.put("largeIcon", largeIcon);
      if (bigPicture != null && !bigPicture.equals(""))
        jObj.put("bigPicture", bigPicture);
      if (bigText != null && !bigText.equals(""))
        jObj.put("bigText", bigText);
      // A color of 0 is treated as unset and left out, so fully transparent black cannot be
      // stored.
      if (color != 0)
        jObj.put("color", color);
      // Uses the static activity, so saving before any instance exists throws
      // NullPointerException. That exception is caught below and the alarm is stored with only the
      // fields put so far.
      jObj.put("className", activity.getLocalClassName());
      jObj.put("button1Text", button1Text);
      jObj.put("button2Text", button2Text);
      jObj.put("scheduleExactAlarms", scheduleExactAlarms);
      jObj.put("startMode", startMode);
    } catch (Exception e) {
      Log.e(LOG_TAG, e.getMessage(), e);
      e.printStackTrace();
    }
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // store the alarm in the preferences file
    editor.putString(id, jObj.toString());
    editor.commit();
  }

  // check if a file exists in device
  private boolean fileExists(String filename) {
    String completeFileName;
    // "//" marks an asset. In a compiled app it is read through AssetManager; in the companion
    // (REPL) it maps to a folder on disk below.
    if (filename.startsWith("//") && !isReplForm) {
      try {
        InputStream inputStream = context.getAssets().open(filename.substring(2));
        // available() can return 0 for a readable but empty or compressed asset, which is reported
        // here as missing. The stream is never closed.
        if (inputStream.available() > 0) {
          Log.d(LOG_TAG, "Exists: file or directory exists");
          return true;
        } else {
          Log.d(LOG_TAG, "Exists: file or directory does not exist");
          return false;
        }
      } catch (IOException e) {
        Log.e(LOG_TAG, e.getMessage(), e);
        e.printStackTrace();
        return false;
      }
    } else {
      File root = Environment.getExternalStorageDirectory();

      if (filename.startsWith("file:///")) {
        // length of "file:///" is 8, but we need to keep the 8th character '/'
        completeFileName = filename.substring(7);
      } else if (filename.startsWith("//")) {
        completeFileName = filename.substring(2);
        if (isReplForm) {
          // From API 29 the companion keeps assets in the app-specific external directory. Before
          // that, the folder depends on whether the package name contains "makeroid".
          if (Build.VERSION.SDK_INT >= 29) {
            completeFileName = appDirectory() + "/assets/" + completeFileName;
          } else if (context.getPackageName().contains("makeroid")) {
            completeFileName = "/storage/emulated/0/Kodular/assets/" + completeFileName;
          } else {
            completeFileName = appDirectory() + "/AppInventor/assets/" + completeFileName;
          }
        }
      } else if (filename.startsWith("/")) {
        // An absolute path outside external storage is re-rooted under it. For example,
        // "/Ringtones/x.mp3" becomes "<root>/Ringtones/x.mp3".
        if (!filename.startsWith(root.toString())) {
          completeFileName = root + filename;
        } else {
          completeFileName = filename;
        }
      } else {
        completeFileName = root + File.separator + filename;
      }
    }
    Log.d(LOG_TAG, "completeFileName= " + completeFileName);
    // check if file exists
    boolean exists = (new File(completeFileName)).exists();
    if (exists) {
      Log.d(LOG_TAG, "Exists: file or directory exists");
      return true;
    } else {
      Log.d(LOG_TAG, "Exists: file or directory does not exist");
      return false;
    }
  }

  /** Check if a string is one of the string values */
  static boolean containsAny(String source, String[] items) {
    for (int i = 0; i < items.length; i++)
      if (source.equals(items[i]))
        return true;
    return false;
  }

  private void createChannel() {
    Log.d(LOG_TAG, "createNotificationChannel");
    // Channels exist only from API 26. Below that this does nothing, and the sound and visibility
    // set here are not applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel =
          new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MAX);
      if (notificationSoundFileName.equals("")) {
        Log.d(LOG_TAG, "No custom notification sound file found");
      } else {
        /*
         * change notification sound
         */
        AudioAttributes audioAttributes =
            new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // notificationSoundUri can be null if the sound setter failed. A null sound on the channel
        // silences it.
        channel.setSound(notificationSoundUri, audioAttributes);
      }
      channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // add channel to notification manager
      notificationManager.createNotificationChannel(channel);
      // getSound() is null when the channel has no sound, and then toString() throws
      // NullPointerException.
      Log.i(
          LOG_TAG,
          "custom notification sound file: " + channel.getSound().toString());

      if (notificationManager != null
          && notificationManager.getNotificationChannel(channelId) != null) {
        Log.d(
            LOG_TAG,
            "notification channel importance is "
                + notificationManager.getNotificationChannel(channelId).getImportance());
      }
    }
  }

  private void registerAlarmReceiver() {
    // register broadcast receiver
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // From API 33 a runtime receiver must declare whether it is exported. RECEIVER_NOT_EXPORTED
      // keeps "LOCAL" broadcasts from other apps out.
      form.registerReceiver(
          alarmReceiver,
          new IntentFilter("LOCAL"),
          Context.RECEIVER_NOT_EXPORTED);
    } else {
      form.registerReceiver(
          alarmReceiver,
          new IntentFilter("LOCAL"));
    }
  }

  // event that will be launched at the end of alarm job and passes on the status that was called
  // from alarm, 'ONCE' or 'REPEATING'
  public void AfterAlarm(String status) {
    Log.d(LOG_TAG, "AfterAlarm: " + status);
    EventDispatcher.dispatchEvent(this, "AfterAlarm", status);
  }

  // opens the app settings for asking full screen intent permission (SDK 34+)
  public void AskForFullScreenIntentPermission() {
    /*
     * SDK 34 ("Upside Down Cake")
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      Intent intent =
          new Intent(
              Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
              Uri.parse("package:" + context.getPackageName()));
      context.startActivity(intent);
    }
  }

  public void AskForPostNotificationsPermission() {
    /*
     * available on Android 13 (TIRAMISU) / API level 33
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // The request code 7 is not checked anywhere in this class. The result arrives through the
      // form's permission callback.
      form.requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 7);
    }
  }

  // opens the app settings for schedule exact alarm permission
  public void AskForScheduleExactAlarmPermission() {
    /*
     * available on Android 12 (S) / API level 31
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      Intent intent =
          new Intent(
              Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
              Uri.parse("package:" + context.getPackageName()));
      context.startActivity(intent);
    }
  }

  // file name of big picture file inside the assets folder or on the sdcard
  public String BigPicture() {
    return bigPicture;
  }

  // file name of big picture file inside the assets folder or on the sdcard
  public void BigPicture(String filenameOrUrl) {
    bigPicture = filenameOrUrl;
  }

  public String BigText() {
    return bigText;
  }

  public void BigText(String bigText) {
    this.bigText = bigText;
  }

  public String Button1Text() {
    return button1Text;
  }

  public void Button1Text(String text) {
    button1Text = text;
  }

  public String Button2Text() {
    return button2Text;
  }

  public void Button2Text(String text) {
    button2Text = text;
  }

  // cancels the alarm with the given id and reports the result via Canceled()
  public void CancelAlarm(int id) {
    Log.d(LOG_TAG, "CancelAlarm");
    // retrieve ids
    List<String> ids = (List<String>) GetAlarmIds();
    // cancel the notification
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Removes any shown notification with this id even when no alarm with that id is stored.
    notificationManager.cancel(id);

    String message;
    boolean alarmCancelled = false;
    if (ids.contains(String.valueOf(id))) {
      // cancel the alarm
      Intent intent = new Intent(form, TaifunAlarmManager$AlarmReceiver.class);
      PendingIntent sender =
          PendingIntent.getBroadcast(
              form,
              id,
              intent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      alarmManager.cancel(sender);
      // remove the alarm settings from preferences
      removeKey(sharedPreferences, String.valueOf(id));
      alarmCancelled = true;
      message = "Alarm #" + id + " successfully canceled.";
    } else {
      message = "Alarm #" + id + " does not exist.";
    }
    Canceled(alarmCancelled, message);
  }

  // event launched after an alarm was canceled, <result> contains the success status
  public void Canceled(boolean result, String message) {
    Log.d(LOG_TAG, "Canceled: " + result + ", result: " + message);
    EventDispatcher.dispatchEvent(this, "Canceled", result, message);
  }

  // color of the notification
  public int Color() {
    return color;
  }

  public void Color(int color) {
    this.color = color;
  }

  // get alarm settings in json format
  public String GetAlarm(int id) {
    Log.d(LOG_TAG, "GetAlarm");
    try {
      // get alarm settings
      String alarm = sharedPreferences.getString(String.valueOf(id), "");
      // if nothing found
      if (alarm.length() == 0) {
        return "";
      } else {
        return alarm;
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, e.getMessage(), e);
      e.printStackTrace();
      return "";
    }
  }

  // get list of alarm ids
  public Object GetAlarmIds() {
    Log.d(LOG_TAG, "GetAlarmIds");
    Set<String> keys;
    List<String> ids = new ArrayList<>();
    keys = sharedPreferences.getAll().keySet();
    ids.addAll(keys);
    // Sorted as strings, so "10" comes before "9".
    Collections.sort(ids);
    return ids;
  }

  // get all scheduled alarms settings in json format
  public String GetAllAlarms() {
    Log.d(LOG_TAG, "GetAllAlarms");
    Set<String> keys;
    List<String> ids = new ArrayList<>();
    keys = sharedPreferences.getAll().keySet();
    ids.addAll(keys);
    Collections.sort(ids);
    Log.d(LOG_TAG, ids.toString());
    String newLine = System.getProperty("line.separator");
    String result = "{";
    String value;
    for (String id : ids) {
      value = sharedPreferences.getString(id, "");
      result += newLine + "\"" + id + "\": " + value + ",";
    }
    // Removes the trailing comma. With no entries it would remove the "{" itself, which is why the
    // empty case returns "" below.
    result = result.substring(0, result.length() - 1) + newLine + "}";
    Log.d(LOG_TAG, result);
    if (ids.isEmpty()) {
      return "";
    } else {
      return result;
    }
  }

  // check if we have permission to display notifications above other apps
  public boolean HasAppearOnTopPermission() {
    boolean result = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      result = Settings.canDrawOverlays(context);
    }
    Log.d(LOG_TAG, "HasAppearOnTopPermission: " + result);
    return result;
  }

  // check if we have full screen intent permission (SDK 34+)
  public boolean HasFullScreenIntentPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

      boolean canUseFullScreenIntent = notificationManager.canUseFullScreenIntent();
      Log.d(LOG_TAG, "HasFullScreenIntentPermission: " + canUseFullScreenIntent);
      return canUseFullScreenIntent;
    } else {
      return true;
    }
  }

  // true if permission is granted, for Android 13+ only (SDK 33+)
  public boolean HasPostNotificationsPermission() {
    boolean result = true;
    /*
     * available on devices running Android 13 (TIRAMISU) / API level 33 only
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // Compares against DENIED rather than equal to GRANTED. The result is the same for the two
      // standard constants.
      result = ContextCompat.checkSelfPermission(form, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED;
      Log.d(LOG_TAG, "IsPostNotificationsPermissionGranted: " + result);
    }
    return result;
  }

  // check if we have permission to fire exact schedule alarms (Android 12 / SDK 31+), used when
  // 'scheduleExactAlarms' = true
  public boolean HasScheduleExactAlarmPermission() {
    boolean result = true;
    /*
     * available on devices running Android 12 (S) / API level 31 only
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      result = alarmManager.canScheduleExactAlarms();
      Log.d(LOG_TAG, "HasScheduleExactAlarmPermission: " + result);
    }
    return result;
  }

  // file name of large icon file inside the assets folder or on the sdcard for a notification
  public String LargeIcon() {
    return largeIcon;
  }

  // file name of large icon file inside the assets folder or on the sdcard for a notification
  public void LargeIcon(String filename) {
    largeIcon = filename;
  }

  // Path of notification sound file inside the assets folder or on the sdcard
  public String NotificationSoundFileName() {
    return notificationSoundFileName;
  }

  // copies the asset to the Ringtones folder and uses that file as notification sound
  public void NotificationSoundFileName(String assetFileName) {
    // test of asset file exists
    notificationSoundFileName = assetFileName;
    // Fixed absolute path on primary external storage. Writing there needs storage access, and on
    // newer Android versions it may fail.
    String targetPath = "/storage/emulated/0/Ringtones/" + assetFileName;
    File fileToSave = new File(targetPath);
    // An existing file with this name is reused as is, so replacing the asset with different
    // content under the same name has no effect.
    if (!fileExists(targetPath)) {
      AssetManager assetManager = context.getAssets();
      try (InputStream inputStream = assetManager.open(assetFileName);
          OutputStream outputStream = new FileOutputStream(targetPath)) {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
      } catch (IOException e) {
        // Failures are all reported as a missing asset, including a failed write. The URI is still
        // set below even though the copy failed.
        Log.w(LOG_TAG, assetFileName + " does not exist in the assets");
        notificationSoundUri = null;
      }
    }
    // file uri as source for custom notification sound
    Uri contentUri = Uri.fromFile(fileToSave);

    notificationSoundUri = contentUri;
  }

  // opens the app settings for the permission to display above other apps
  public void OpenAppearOnTopSettings() {
    Log.d(LOG_TAG, "OpenAppearOnTopSettings");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Intent intent =
              new Intent(
                      Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                      Uri.parse("package:" + context.getPackageName()));
      // ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE identifies this request in resultReturned.
      // The reply is delivered only if the form forwards activity results to this listener.
      this.container.$context().startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
    }
  }

  // opens the app notification settings
  public void OpenNotificationSettings() {
    Log.d(LOG_TAG, "OpenNotificationSettings");
    Intent intent;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
      intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    } else {
      // older versions take the package name and uid as extras
      intent = new Intent();
      intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
      intent.putExtra("app_package", context.getPackageName());
      intent.putExtra("app_uid", context.getApplicationInfo().uid);
    }
    context.startActivity(intent);
  }

  /*
   * properties from itoo
   */
  // reference screen used after alarm was triggered
  public String ReferenceScreen() {
    return sharedPreferencesItoo.getString("referenceScreen", "Screen1");
  }

  // reference screen used after alarm was triggered
  public void ReferenceScreen(String referenceScreen) {
    // Stored in the itoo file, not the alarm file, so it never appears in GetAlarmIds and survives
    // alarm removal.
    sharedPreferencesItoo.edit().putString("referenceScreen", referenceScreen).commit();
  }

  // if true, use AlarmManager.setExactAndAllowWhileIdle instead of set, this will execute the alarm
  // at the exact time
  public void ScheduleExactAlarms(boolean value) {
    scheduleExactAlarms = value;
  }

  public boolean ScheduleExactAlarms() {
    return scheduleExactAlarms;
  }

  // file name of small icon file inside the assets folder or on the sdcard
  public String SmallIcon() {
    return smallIcon;
  }

  // file name of small icon file inside the assets folder or on the sdcard
  public void SmallIcon(String filename) {
    smallIcon = filename;
  }

  // event that will be launched when the alarm start job is launched, <result> contains the success
  // status
  public void Started(boolean result, String message) {
    Log.d(LOG_TAG, "Started: " + result + ", result: " + message);
    EventDispatcher.dispatchEvent(this, "Started", result, message);
  }

  // start once-repeating alarm with existing notification log, <interval> can be one of ONCE, WEEK,
  // MONTH, YEAR
  public void Start(
          String title,
          String text,
          String startText,
          Calendar calendar,
          String interval,
          int id) {
    Log.d(LOG_TAG, "Start, interval: " + interval + ", id: " + id);
    // stop if time has already passed
    if (calendar.before(Calendar.getInstance())) {
      Log.d(LOG_TAG, "Time has already passed, alarm is not set");
      Started(false, "Time has already passed: " + Dates.FormatDateTime(calendar, "yyyy-MM-dd HH:mm:ss"));
      return;
    }
    // Only ONCE, WEEK, MONTH and YEAR are accepted here; the short repeats go through
    // StartRepeating.
    if (!containsAny(interval, validIntervals)) {
      Started(
          false,
          "Invalid interval: "
              + interval
              + ". The following values are possible: 'ONCE', 'WEEK', 'MONTH', 'YEAR'");
      return;
    }

    // check if we have post notifications permission, when running Android 13+ (SDK 33+)
    if (!HasPostNotificationsPermission() && !startMode.equals("3")) {
      Started(false, "Please grant permission to post notifications. Then try again.");
      return;
    }
    // check if we may schedule exact alarms, when running Android 12+ (SDK 31+)
    if (scheduleExactAlarms && !HasScheduleExactAlarmPermission()) {
      Started(false, "Please grant permission to schedule exact alarms. Then try again.");
      return;
    }
    // Created before scheduling so the channel exists when the receiver posts the notification.
    createChannel();
    long time = calendar.getTimeInMillis();
    // prepare service for later
    Intent intent = new Intent(context, TaifunAlarmManager$AlarmReceiver.class);
    intent =
            putAlarmExtras(intent,
                            String.valueOf(id),
                            title,
                               text,
                               startText,
                               interval,
                               String.valueOf(time),
                               smallIcon,
                               largeIcon,
                               bigPicture,
                               bigText,
                               String.valueOf(color),
                               activity.getLocalClassName(),
                               button1Text,
                               button2Text,
                               scheduleExactAlarms,
                               startMode);
    // The id is the request code. Starting again with the same id replaces the earlier pending
    // alarm (FLAG_UPDATE_CURRENT) and its stored settings.
    PendingIntent broadcast =
        PendingIntent.getBroadcast(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    // schedule alarm
    if (scheduleExactAlarms) {
      // setExactAndAllowWhileIdle fires a single time, also in Doze. Needs the exact-alarm
      // permission from API 31, checked above. WEEK, MONTH and YEAR are
      // scheduled once here too, so any repetition has to be rescheduled elsewhere.
      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, broadcast);
      saveAlarm(
          sharedPreferences,
          String.valueOf(id),
          interval,
          time,
          Dates.Year(calendar),
          Dates.Month(calendar) + 1,
          Dates.Day(calendar),
          Dates.Hour(calendar),
          Dates.Minute(calendar),
          title,
          text,
          startText,
          smallIcon,
          largeIcon,
          bigPicture,
          bigText,
          color,
          button1Text,
          button2Text,
          scheduleExactAlarms,
          startMode);
    } else {
      // Inexact; the system may delay delivery to batch alarms.
      alarmManager.set(AlarmManager.RTC_WAKEUP, time, broadcast);
      saveAlarm(
          sharedPreferences,
          String.valueOf(id),
          interval,
          time,
          Dates.Year(calendar),
          Dates.Month(calendar) + 1,
          Dates.Day(calendar),
          Dates.Hour(calendar),
          Dates.Minute(calendar),
          title,
          text,
          startText,
          smallIcon,
          largeIcon,
          bigPicture,
          bigText,
          color,
          button1Text,
          button2Text,
          scheduleExactAlarms,
          startMode);
    }
    // check if we set a once-only or repeating alarm
    if (interval.contains("ONCE")) {
      Started(true, "Alarm #" + id + " set for " + Dates.FormatDateTime(calendar, "yyyy-MM-dd HH:mm:ss"));
    } else {
      if (scheduleExactAlarms) {
        Started(
            true, "Alarm #" + id + " set for " + Dates.FormatDateTime(calendar, "yyyy-MM-dd HH:mm:ss") + " exact repeating interval " + interval);
      } else {
        Started(
            true, "Alarm #" + id + " set for " + Dates.FormatDateTime(calendar, "yyyy-MM-dd HH:mm:ss") + " inexact repeating interval " + interval);
      }
    }
  }

  // this alarm is restarted when the device is rebooted
  public void StartAtBoot(String title, String text, String startText, int id) {
    Log.d(LOG_TAG, "StartAtBoot, id: " + id);
    createChannel();
    // Only stored, not scheduled with AlarmManager. Button texts are cleared and exact scheduling
    // is off for boot alarms.
    saveAlarm(
        sharedPreferences,
        String.valueOf(id),
        "BOOT",
        0,
        0,
        0,
        0,
        0,
        0,
        title,
        text,
        startText,
        smallIcon,
        largeIcon,
        bigPicture,
        bigText,
        color,
        "",
        "",
        false,
        startMode);
    Started(true, "Alarm #" + id + " set for boot time");
  }

  // start mode of this alarm: "1", "2" (default) or "3";
  // mode "3" does not require the post notifications permission
  public String StartMode() {
    return startMode;
  }

  public void StartMode(String startMode) {
    // Any value other than "1", "2" or "3" falls back to "2".
    if (startMode.equals("1") || startMode.equals("2") || startMode.equals("3")) {
      this.startMode = startMode;
    } else {
      this.startMode = "2";
    }
  }

  // start repeated alarm with existing notification log, <interval> can be one of FIFTEEN_MINUTES,
  // HALF_HOUR, HOUR, HALF_DAY, DAY
  public void StartRepeating(
          String title,
          String text,
          String startText,
          int hour,
          int minute,
          String interval,
          int id) {
    Log.d(LOG_TAG, "StartRepeating");
    // Shadows the class-level validIntervals; these are the only intervals meaningful for
    // intervalMillis.
    String[] validIntervals =
        new String[] {"FIFTEEN_MINUTES", "HALF_HOUR", "HOUR", "HALF_DAY", "DAY"};

    if (hour <= 23 && hour >= 0) {
      if (minute <= 59 && minute >= 0) {
        if (!containsAny(interval, validIntervals)) {
          Started(
              false,
              "Invalid interval: "
                  + interval
                  + ". The following values are possible: 'FIFTEEN_MINUTES', 'HALF_HOUR', 'HOUR', 'HALF_DAY', 'DAY'");
          return;
        }

        // check if we have post notifications permission, when running Android 13+ (SDK 33+)
        if (!HasPostNotificationsPermission() && !startMode.equals("3")) {
          Started(false, "Please grant permission to post notifications. Then try again.");
          return;
        }
        createChannel();
        // set up alarm for today at the given time, moved forward by the interval if already passed
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // A time already passed today is moved forward by the interval. For example, 08:00 with
        // DAY at 09:15 gives 08:00 tomorrow.
        if (calendar.before(Calendar.getInstance())) {
          calendar = addInterval(calendar, interval);
        }
        // prepare service for later
        Intent intent = new Intent(form, TaifunAlarmManager$AlarmReceiver.class);
        intent =
                putAlarmExtras(
                        intent,
                        String.valueOf(id),
                        title,
                        text,
                        startText,
                        interval,
                        "0",
                        smallIcon,
                        largeIcon,
                        bigPicture,
                        bigText,
                        String.valueOf(color),
                        activity.getLocalClassName(),
                        button1Text,
                        button2Text,
                        scheduleExactAlarms,
                        startMode);
        PendingIntent broadcast =
            PendingIntent.getBroadcast(
                form,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (scheduleExactAlarms) {
          // schedule repeating alarm
          alarmManager.setRepeating(
              AlarmManager.RTC_WAKEUP,
              calendar.getTimeInMillis(),
              intervalMillis(interval),
              broadcast);

          saveAlarm(
              sharedPreferences,
              String.valueOf(id),
              interval,
              0,
              0,
              0,
              0,
              hour,
              minute,
              title,
              text,
              startText,
              smallIcon,
              largeIcon,
              bigPicture,
              bigText,
              color,
              button1Text,
              button2Text,
              scheduleExactAlarms,
              startMode);
          Started(
              true,
              "Alarm #"
                  + id
                  + " set for "
                  + twoDigits(hour)
                  + ":"
                  + twoDigits(minute)
                  + " exact repeating interval "
                  + interval
                  + " starting from "
                  + Dates.FormatDateTime(calendar, "yyyy-MM-dd HH:mm:ss"));
        } else {
          // schedule repeating alarm
          alarmManager.setInexactRepeating(
              AlarmManager.RTC_WAKEUP,
              calendar.getTimeInMillis(),
              intervalMillis(interval),
              broadcast);

          saveAlarm(
              sharedPreferences,
              String.valueOf(id),
              interval,
              0,
              0,
              0,
              0,
              hour,
              minute,
              title,
              text,
              startText,
              smallIcon,
              largeIcon,
              bigPicture,
              bigText,
              color,
              button1Text,
              button2Text,
              scheduleExactAlarms,
              startMode);
          Started(
              true,
              "Alarm #"
                  + id
                  + " set for "
                  + twoDigits(hour)
                  + ":"
                  + twoDigits(minute)
                  + " inexact repeating interval "
                  + interval
                  + " starting from "
                  + Dates.FormatDateTime(calendar, "yyyy-MM-dd HH:mm:ss"));
        }
      } else {
        Started(false, "Invalid minute: " + minute);
      }
    } else {
      Started(false, "Invalid hour: " + hour);
    }
  }

  // registered at onResume() event, set isResumed = true
  @Override
  public void onResume() {
    Log.i(LOG_TAG, "onResume");
    isResumed = true;
  }

  // registered at onStop() event, set isResumed = false
  @Override
  public void onStop() {
    Log.i(LOG_TAG, "onStop");
    isResumed = false;
  }

  // called when the overlay permission settings screen returns
  @Override
  public void resultReturned(int requestCode, int resultCode, Intent data) {
    Log.d(LOG_TAG, "resultReturned, requestCode: " + requestCode + ", resultCode: " + resultCode);
    if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
      // The return value is discarded; no event reports whether the permission was granted.
      Settings.canDrawOverlays(context);
    }
  }
}
