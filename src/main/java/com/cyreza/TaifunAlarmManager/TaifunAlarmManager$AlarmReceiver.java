/*
 * Handles an alarm broadcast whose string extras describe a notification. It first sends a "LOCAL"
 * broadcast limited to this package that carries startText. Unless TaifunAlarmManager.isResumed is
 * set, it then either starts the target screen directly (mode "3", screen on, overlay permission)
 * or builds and posts a notification keyed by the alarm id. For intervals matched by
 * validIntervals, it then removes a one-shot record from shared preferences or saves the next
 * occurrence computed by addInterval. Last, when FrameworkWrapper reports presence, it calls
 * OnReceive on the reference screen.
 */
package com.cyreza.TaifunAlarmManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.appinventor.components.runtime.util.Dates;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/*
 * AlarmReceiver
 * <p>
 * Receives the alarm broadcast, starts the activity or creates and posts the notification and updates the alarm in SharedPreferences if it is repetitive.
 * If Itoo X is present, it calls the OnReceive event in Itoo X. 
 */
public class TaifunAlarmManager$AlarmReceiver extends BroadcastReceiver {

  private static final String TAG = "TaifunAlarmManager";

  /**
   * Static and reassigned each time a notification is posted, so all receiver instances share the
   * last manager fetched.
   */
  private static NotificationManager notificationManager;
  /**
   * Created fresh in each onReceive only when the wrapper is present, and closed before onReceive
   * returns.
   */
  private FrameworkWrapper frameworkWrapper;

  /**
   * Builds the {@link PendingIntent} for the button action
   * <p>
   * The requestCode is set equal to the notificationId of the parent notification (id variable), because the OS
   * does not distinguish pending intents by their extras. Therefore, unless the requestCode is unique, every parent
   * notification will have its actions reference to the same notification id.
   */
  private static PendingIntent buildButtonPendingIntent(int id, Context context, String buttonAction) {
    Log.v(TAG, "buildButtonPendingIntent");
    Intent intentAction = new Intent(context, TaifunAlarmManager$ButtonClickReceiver.class);
    // Stored as a string because ButtonClickReceiver reads it back with Integer.parseInt and
    // cancels the notification with that id.
    intentAction.putExtra("id", String.valueOf(id));
    // Both buttons of one notification share the request code id; the different actions make their
    // intents unequal, so each gets its own PendingIntent, and ButtonClickReceiver forwards this
    // action as the clicked button.
    intentAction.setAction(buttonAction);
    return PendingIntent.getBroadcast(context, id, intentAction, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Build intent to start activity
   */
  private static Intent getIntentToStart(Context context, String className) {
    Intent i = new Intent();
    i.setPackage(context.getPackageName());
    String packageName = context.getPackageName();
    // A class name outside this package falls back to Screen1, e.g. package "com.example.app" with
    // className "other.Screen2" becomes "com.example.app.Screen1".
    if (!className.contains(packageName)) {
      className = packageName + ".Screen1";
    }
    // check if LockScreen form exists:
    String classNameLS = className.replace("Screen1", "LockScreen");
    boolean lockScreenActivityExists = classExists(classNameLS);
    Log.v(TAG, "getIntentToStart, lockScreenActivityExists: " + String.valueOf(lockScreenActivityExists));
    if (lockScreenActivityExists) {
      Log.v(TAG, "LockScreen exists");
      i.setClassName(packageName, classNameLS);
    } else {
      Log.v(TAG, "LockScreen does not exist, use Screen1");
      i.setClassName(packageName, className);
    }
    return i;
  }

  /**
   * Gets a bitmap from the project's assets
   *
   * @return the Bitmap
   */
  private static Bitmap getBitmap(Context context, String assetName) {
    Log.v(TAG, "getBitmap: " + String.valueOf(assetName));
    Bitmap icon = null;
    // A null asset name returns null without opening the assets; every caller treats null as no
    // image.
    if (assetName != null) {
      AssetManager assets = context.getAssets();
      InputStream in;
      try {
        in = assets.open(assetName);
        // decodeStream returns null for data it cannot decode, so a present non-image asset also
        // yields null.
        icon = BitmapFactory.decodeStream(in);
        in.close();
      } catch (IOException e) {
        Log.w(TAG, assetName + " does not exist in the assets");
      }
    }
    return icon;
  }

  /**
   * True only when Class.forName loads the name; ClassNotFoundException maps to false.
   */
  private static boolean classExists(String fullClassName) {
    boolean exists;
    try {
      Class.forName(fullClassName);
      exists = true;
    } catch (ClassNotFoundException e) {
      exists = false;
    }
    return exists;
  }

  @Override
	public void onReceive(Context context, Intent intent) {
    // The id doubles as the notification id and as the request code of the content and button
    // PendingIntents.
    int
	    id = Integer.parseInt(intent.getStringExtra("id"));
    String
	    interval = intent.getStringExtra("interval");
    Log.d(TAG, "AlarmReceiver.onReceive, id: " + id + ", interval: " + interval);

    // read extras:
    String
      title = intent.getStringExtra("title"),
      text = intent.getStringExtra("text"),
      startText = intent.getStringExtra("startText"),
      strSmallIcon = intent.getStringExtra("smallIcon"),
      strLargeIcon = intent.getStringExtra("largeIcon"),
      bigPicture = intent.getStringExtra("bigPicture"),
      bigText = intent.getStringExtra("bigText"),
      color = intent.getStringExtra("color"),
      className = intent.getStringExtra("className"),
      button1Text = intent.getStringExtra("button1Text"),
      button2Text = intent.getStringExtra("button2Text");
    final boolean
	    autostart = intent.getBooleanExtra("autostart", false),
            scheduleExactAlarms = intent.getBooleanExtra("scheduleExactAlarms", false);
    String startMode = intent.getStringExtra("startMode");
    // Records without startMode map autostart true to "3" and false to "1"; mode "3" may start the
    // screen directly, "2" and "3" add a full-screen intent, and other values give a plain
    // notification.
    if (startMode==null) {
      startMode = autostart ? "3" : "1";
    }
    Log.d(TAG, "startMode: " + String.valueOf(startMode));

    Log.d(TAG, "send local broadcast");

    // Sent on every alarm, before the foreground check, so receivers in this package registered
    // for "LOCAL" get startText even while the activity is resumed.
    Intent localIntent = new Intent("LOCAL");
    localIntent.setPackage(context.getPackageName());
    localIntent.putExtra("startText", startText);
    context.sendBroadcast(localIntent);

    PowerManager pw =(PowerManager) context.getSystemService(Context.POWER_SERVICE);
    // check if screen is on:
    boolean isScreenAwake;
    // isScreenOn is used below API 20 and isInteractive from API 20.
    if(Build.VERSION.SDK_INT < 20)
      isScreenAwake = pw.isScreenOn();
    else
      isScreenAwake = pw.isInteractive();
    Log.d(TAG, "isScreenAwake: " + String.valueOf(isScreenAwake));
    
    // Only the screen start and the notification are skipped here; the preference update and the
    // OnReceive call below still run.
    if (TaifunAlarmManager.isResumed) {
      Log.d(TAG, "activity is running, do nothing in background");
    } else {
      boolean activityStarted = false;
      // start form in mode 3:
      if (isScreenAwake && startMode.equals("3")) {
        // appear on top permission
        boolean hasAppearOnTopPermission = true;
        // Below API 23 there is no overlay check, so the permission counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          hasAppearOnTopPermission = Settings.canDrawOverlays(context);
        }
        Log.d(TAG, "hasAppearOnTopPermission: " + String.valueOf(hasAppearOnTopPermission));
        
        if (hasAppearOnTopPermission) {
          Log.d(TAG, "screen is awake, start intent (on top permission required)");
          Intent activityIntent = getIntentToStart(context, className);
          // put startText extra:
          activityIntent.putExtra("APP_INVENTOR_START", startText);
          activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
            context.startActivity(activityIntent);
          } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
          }
          // Set after the try, so a start that throws ActivityNotFoundException also skips the
          // notification.
          activityStarted = true;
        }
      }
      // send notification instead:
      if (!activityStarted) {
        Log.d(TAG, "send notification");
        // get package name:
        String packageName = context.getPackageName();
        // start defaultStartText activity:
        Intent activityIntent = getIntentToStart(context, className);
        // NEW_TASK with CLEAR_TASK clears any existing task before the screen opens.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // put startText extra:
        activityIntent.putExtra("APP_INVENTOR_START", startText);
        // The alarm id is the request code, so each notification opens the activity with its own
        // startText; FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // build the notification:
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          Log.v(TAG, "getNotificationBuilder >= Build.VERSION_CODES.O");
          // From API 26 the builder needs the channel id shared through
          // TaifunAlarmManager.channelId.
          builder = new Notification.Builder(context, TaifunAlarmManager.channelId);
        } else {
          Log.v(TAG, "getNotificationBuilder < Build.VERSION_CODES.O");
          builder = new Notification.Builder(context);
        }
        //For API 26 and above, setPriority and setVisibility will be ignored, but they are required for receiving Notifications heads up on API 25 and below.
        builder.setContentTitle(title)
          .setContentText(text)
          .setContentIntent(contentIntent)
          .setDefaults(Notification.DEFAULT_ALL)
          .setAutoCancel(true)
          .setCategory(Notification.CATEGORY_ALARM);

        if (startMode.equals("2") || startMode.equals("3")) {
          // set full screen intent:
          Log.v(TAG, "full screen intent");
          Log.i(TAG, "setFullScreenIntent");
          // The full-screen intent reuses contentIntent, so it opens the same screen with the same
          // startText.
          builder.setFullScreenIntent(contentIntent, true);
        }
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          // set visibility:
          builder.setPriority(Notification.PRIORITY_MAX);
          builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        // set icons:
        Log.v(TAG, "smallIcon: " + String.valueOf(strSmallIcon));
        Bitmap smallIconBitmap = getBitmap(context, strSmallIcon);
        // An Icon from a bitmap needs API 23; a missing asset or an older API gets the platform
        // info icon, since a notification must have a small icon.
        if (smallIconBitmap != null && Build.VERSION.SDK_INT >= 23) {
          Log.v(TAG, "set smallIcon");
          builder.setSmallIcon(Icon.createWithBitmap(smallIconBitmap));
        } else {
          // Notification.Builder needs a small icon:
          builder.setSmallIcon(android.R.drawable.ic_dialog_info);
        }
        Log.v(TAG, "largeIcon: " + String.valueOf(strLargeIcon));
        Bitmap largeIconBitmap = getBitmap(context, strLargeIcon);
        if (largeIconBitmap != null) {
          if (Build.VERSION.SDK_INT >= 23) {
            Log.v(TAG, "set largeIcon");
            builder.setLargeIcon(Icon.createWithBitmap(largeIconBitmap));
          } else {
            // Below API 23 the asset only switches the large icon on; the image shown is the app's
            // launcher icon, and a drawable that is not a BitmapDrawable gives an empty ARGB_8888
            // bitmap of its intrinsic size.
            Log.v(TAG, "largeIcon, bitmapFromAppIcon");
            PackageManager packageManager = null;
            Drawable icon = null;
            try {
              packageManager = context.getPackageManager();
              icon = packageManager.getApplicationIcon(packageName);
              Bitmap bitmap = (icon instanceof BitmapDrawable) ? ((BitmapDrawable) icon).getBitmap() : Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
              builder.setLargeIcon(bitmap);
            } catch (final PackageManager.NameNotFoundException e) {
              Log.e(TAG, e.getMessage(), e);
              e.printStackTrace();
            }
          }
        }
        // set big picture:
        Log.v(TAG, "bigPicture: " + String.valueOf(bigPicture));
        Bitmap bigPictureBitmap = getBitmap(context, bigPicture);
        if (bigPictureBitmap != null) {
          Log.v(TAG, "bigPicture");
          Notification.BigPictureStyle style = new Notification.BigPictureStyle();
          style.bigPicture(bigPictureBitmap);
          // setStyle replaces any earlier style, so when both bigPicture and bigText are set the
          // BigTextStyle below wins.
          builder.setStyle(style);
        }
        // set big text:
        Log.v(TAG, "bigText: " + String.valueOf(bigText));
        if (bigText != null) {
          Log.v(TAG, "bigText");
          Notification.BigTextStyle style = new Notification.BigTextStyle();
          style.bigText(bigText);
          builder.setStyle(style);
        }
        // set color:
        if (color != null) {
          // requires min API 21
          builder.setColor(Integer.parseInt(color));
        }
        // set button1 text:
        Log.v(TAG, "set button1Text. " + String.valueOf(button1Text));
        // An empty text adds no button; both buttons use the same platform close icon.
        if (!button1Text.equals("")) {
          builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, button1Text, buildButtonPendingIntent(id, context, TaifunAlarmManager.ACTION_BUTTON1));
        }
        // set button2 text:
        Log.v(TAG, "set button2Text: " + String.valueOf(button2Text));
        if (!button2Text.equals("")) {
          builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, button2Text, buildButtonPendingIntent(id, context, TaifunAlarmManager.ACTION_BUTTON2));
        }
        Log.v(TAG, "build");
        // build the notification:
        Notification notification=builder.build();
        // build notification manager:
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A later alarm with the same id replaces this notification, and ButtonClickReceiver
        // cancels it by that id.
        Log.v(TAG, "notify");
        // id allows you to update the notification later on:
        notificationManager.notify(id, notification);
        // wake up screen with a wake lock:
        pw =(PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only when the screen is off: the full lock with ACQUIRE_CAUSES_WAKEUP turns the screen
        // on, and both locks use a 60000 ms timeout, so each one releases itself after 60 seconds.
        if (!pw.isInteractive()) { 
            PowerManager.WakeLock wl =pw.newWakeLock(PowerManager.FULL_WAKE_LOCK |PowerManager.ACQUIRE_CAUSES_WAKEUP |PowerManager.ON_AFTER_RELEASE, TAG);
            wl.acquire(60000);
            PowerManager.WakeLock wl_cpu =pw.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wl_cpu.acquire(60000);
        }
      }
    }

    // alarm interval, update shared preferences if required:
    if(TaifunAlarmManager.containsAny(interval, TaifunAlarmManager.validIntervals)) {
      // Runs for intervals matched by containsAny, whatever happened above; other intervals leave
      // the preferences untouched.
      Calendar newAlarmTime;
      // get the shared preferences
      TaifunAlarmManager.sharedPreferences = context.getSharedPreferences("TaifunAlarmManager", Context.MODE_PRIVATE);

      // A one-shot alarm has no next occurrence, so its record under the id key is removed.
      if (interval.contains("ONCE")) {
        // delete from preferences:
        Log.i(TAG, "delete alarm in shared preferences");
        TaifunAlarmManager.removeKey(TaifunAlarmManager.sharedPreferences, String.valueOf(id));
      } else {
        // add DYNAMIC interval to current timeInMillis:
        String strMillis = intent.getStringExtra("millis");
        long millis;
        // A value that is not all digits, such as "-5", gives 0, so the next time is computed from
        // the epoch start.
        if (TextUtils.isDigitsOnly(strMillis)) {
          millis = Long.parseLong(strMillis);
        } else {
          Log.e(TAG, "error in conversion, strMillis: " + String.valueOf(strMillis));
          millis = 0;
        }
        // The Calendar from Dates.Now keeps only its zone and type; its time is overwritten with
        // the scheduled millis.
        Calendar currentAlarmTime = Dates.Now();
        currentAlarmTime.setTimeInMillis(millis);
        Log.i(TAG, "current alarm time: " + Dates.FormatDateTime(currentAlarmTime, "yyyy-MM-dd HH:mm:ss"));
        // compute new alarm time:
        newAlarmTime =
            TaifunAlarmManager.addInterval(currentAlarmTime, interval);
        // The next time is one interval after the scheduled time, not after now; it is saved with
        // month as Dates.Month + 1 and a null color as 0.
        Log.i(TAG, "new alarm time: " + Dates.FormatDateTime(newAlarmTime, "yyyy-MM-dd HH:mm:ss"));
        //  Update shared preferences:
        TaifunAlarmManager.saveAlarm(TaifunAlarmManager.sharedPreferences, String.valueOf(id), interval, newAlarmTime.getTimeInMillis(), Dates.Year(newAlarmTime), Dates.Month(newAlarmTime) + 1, Dates.Day(newAlarmTime),
            Dates.Hour(newAlarmTime), Dates.Minute(newAlarmTime), title, text, startText, strSmallIcon, strLargeIcon, bigPicture, bigText, color == null ? 0 : Integer.parseInt(color), button1Text, button2Text, scheduleExactAlarms, startMode);
      }
    }

    // Runs after the preference update, whether or not a notification was posted.
    if (FrameworkWrapper.isItooXPresent()) {
      Log.d(TAG, "ItooX is present");
      String currentScreen = TaifunAlarmManager.getReferenceScreen(context);
      frameworkWrapper = new FrameworkWrapper(context, currentScreen);
      if (frameworkWrapper.success()) {
        Log.d(TAG, "call OnReceive on screen: " + String.valueOf(currentScreen));
        frameworkWrapper.call("OnReceive", title, text, startText);
      }
      // Closed whether or not the wrapper reported success.
      frameworkWrapper.close();
    } else {
      Log.d(TAG, "ItooX is NOT present");
    }     
	}
}
