/*
 * Restores every stored alarm after a start request from BootReceiver. It posts a foreground
 * notification, reads each record from the "TaifunAlarmManager" shared preferences in sorted key
 * order and rebuilds the AlarmReceiver intent through putAlarmExtras. It then registers each alarm
 * with AlarmManager and stops the foreground state and itself. Keys are numeric alarm ids and
 * values are JSON objects. A BOOT record fires at once, a record matched by validIntervals is set
 * once at its stored millis, and any other record repeats from its stored hour and minute every
 * intervalMillis.
 */
package com.cyreza.TaifunAlarmManager;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.appinventor.components.runtime.util.Dates;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IntentService handles each start intent on a worker thread, one at a time.
 */
public class TaifunAlarmManager$BootService extends IntentService {

  private static final String TAG = "TaifunAlarmManager";

  public TaifunAlarmManager$BootService() {
    super("BootService");
    Log.i(TAG, "BootService.BootService");
    }

  @Override
  protected void onHandleIntent(Intent intent) {
    Log.i(TAG, "BootService.onHandleIntent");
    final Bundle extras = intent.getExtras();
    String caller = extras.getString("caller");
    // A null caller returns before stopForeground and stopSelf; any other non-null caller skips
    // the restore but still reaches them.
    if (caller==null) {
      return;
    }
    if (caller.equals("BootReceiver")) {
      // Pending Intents:
      Intent cAct = new Intent(this, TaifunAlarmManager.class);
      PendingIntent pAct = PendingIntent.getActivity(
          this,
          0,
          cAct,
          PendingIntent.FLAG_IMMUTABLE);
      // notification builder:
      String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
      Notification notification = new NotificationCompat.Builder(this, TaifunAlarmManager.channelId)
          .setContentIntent(pAct)
          .setContentTitle(appName)
          .setContentText("Reconfiguring notifications...")
          .setAutoCancel(true)
          .setSmallIcon(android.R.drawable.ic_dialog_info)
          .build();
      // BootReceiver uses startForegroundService on API 26 and above, which requires this
      // startForeground call; the notification id is fixed at 1337.
      startForeground(1337, notification);
      // retrieve sharedPreferences (persistent variable storage):
      TaifunAlarmManager.sharedPreferences = getSharedPreferences("TaifunAlarmManager", MODE_PRIVATE);
      List<String> keyList = new ArrayList<>();
      keyList.addAll(TaifunAlarmManager.sharedPreferences.getAll().keySet());
      // String order, so "10" sorts before "2".
      Collections.sort(keyList);
      Log.d(TAG, "keyList: " + keyList.toString());
      // initialize the Alarm Manager:
      Log.d(TAG, "trying to initialize alarmManager");
      TaifunAlarmManager.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
      // reset user defined alarms:
      for (String key : keyList) {
        String strJSON = TaifunAlarmManager.sharedPreferences.getString(key, "default");
          Log.d(TAG, key + ":" + strJSON);
          // Every key must parse as an int: this parse sits outside the try, which catches only
          // JSONException.
          int id = Integer.parseInt(key);
          try {
            JSONObject json = new JSONObject(strJSON);
            String interval = (String) json.get("interval");
            // initialize with current date:
            Calendar c = Calendar.getInstance();
            // hour and minute stay 0 except in the fixed-time branch, and only that branch's log
            // messages use them.
            int hour = 0, minute = 0;
            // millis stays 0 except for validIntervals records, and it is forwarded as the
            // "millis" extra that AlarmReceiver parses back.
            long millis = 0;
            if (interval.equals("BOOT")) {
              c = Calendar.getInstance();
            } else {
              if (TaifunAlarmManager.containsAny(interval, TaifunAlarmManager.validIntervals)) {
                millis = (long) json.get("millis");
                c.setTimeInMillis(millis);
              } else {
                // Fixed-time records use today at the stored hour and minute; if that has passed,
                // the check below adds a single interval, so a time more than one interval back
                // stays in the past.
                hour = (int) json.get("hour");
                minute = (int) json.get("minute");
                // c set to current date and time and overridden with hour and minute:
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                c.set(Calendar.SECOND, 0);
              }
            }
            // move a past alarm time to its next occurrence:
            if (c.before(Calendar.getInstance()) && !interval.contains("ONCE") && !interval.contains("BOOT")) {
              // add DYNAMIC interval to current timeInMillis:
              c = TaifunAlarmManager.addInterval(c, interval);
            }
            // all other parameters (JSON):
            String
                title = (String) json.get("title"),
                text = (String) json.get("text"),
                startText = (String) json.get("startText"),
                smallIcon = json.has("smallIcon") ? (String) json.get("smallIcon") : "",
                largeIcon = json.has("largeIcon") ? (String) json.get("largeIcon") : "",
                bigPicture = json.has("bigPicture") ? (String) json.get("bigPicture") : "",
                bigText = json.has("bigText") ? (String) json.get("bigText") : "",
                button1Text = json.has("button1Text") ? (String) json.get("button1Text") : "",
                button2Text = json.has("button2Text") ? (String) json.get("button2Text") : "",
                className = (String) json.get("className");
            // Missing optional fields default to "" and color 0; title, text, startText, className
            // and scheduleExactAlarms are required, and without one of them the JSONException
            // skips the record.
            int color = json.has("color") ? (int) json.get("color") : 0;
            boolean
                autostart = json.has("autostart") && json.getBoolean("autostart"),
                scheduleExactAlarms = json.getBoolean("scheduleExactAlarms");
            String startMode;
            if (json.has("startMode")) {
              startMode = (String) json.get("startMode");
            } else {
              // Same fallback as AlarmReceiver: autostart true maps to "3", otherwise "1".
              startMode = autostart ? "3" : "1";
            }
            // create the alarm intent:
            Intent alarmIntent = new Intent(this, TaifunAlarmManager$AlarmReceiver.class);
            // set all the extras: title, text, interval:
            alarmIntent = TaifunAlarmManager.putAlarmExtras(
                alarmIntent,
                key,
                title,
                text,
                startText,
                interval,
                String.valueOf(millis),
                smallIcon,
                largeIcon,
                bigPicture,
                bigText,
                String.valueOf(color),
                className,
                button1Text,
                button2Text,
                scheduleExactAlarms,
                startMode);
            // Without FLAG_UPDATE_CURRENT, a PendingIntent that already exists for the same id and
            // intent keeps its earlier extras.
            PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            Log.i(TAG, key + ", " + "interval:" + interval);
            // set the alarm:
            if (interval.equals("BOOT")) {
              // BOOT records use the current time, so they fire right away.
              TaifunAlarmManager.alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), alarmPendingIntent);
              // log results:
              Log.i(TAG, "Alarm #" + id + " set for " + Dates.FormatDateTime(c, "yyyy-MM-dd HH:mm:ss") +
                  " repeating interval " + interval);
            } else {
              String logMessage;
              // Set as a single alarm; when it fires, AlarmReceiver writes the next occurrence
              // back to preferences.
              if (TaifunAlarmManager.containsAny(interval, TaifunAlarmManager.validIntervals)) {
                // without the exact-alarm permission (Android 12+) the alarm is set inexact, as
                // setExactAndAllowWhileIdle would throw SecurityException
                if (scheduleExactAlarms && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || TaifunAlarmManager.alarmManager.canScheduleExactAlarms())) {
                  // exact repeating interval:
                  TaifunAlarmManager.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), alarmPendingIntent);
                  logMessage = "Alarm #" + id + " set for " + Dates.FormatDateTime(c, "yyyy-MM-dd HH:mm:ss") +
                      " exact repeating interval " + interval;
                } else {
                  // inexact repeating interval:
                  TaifunAlarmManager.alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), alarmPendingIntent);
                  logMessage = "Alarm #" + id + " set for " + Dates.FormatDateTime(c, "yyyy-MM-dd HH:mm:ss") +
                      " inexact repeating interval " + interval;
                }
              } else {
                // The period comes from intervalMillis; scheduleExactAlarms picks setRepeating
                // over setInexactRepeating.
                if (scheduleExactAlarms) {
                  // exact repeating interval:
                  TaifunAlarmManager.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), TaifunAlarmManager.intervalMillis(interval), alarmPendingIntent);
                  logMessage = "Alarm #" + id + " set for " + TaifunAlarmManager.twoDigits(hour) + ":" + TaifunAlarmManager.twoDigits(minute) +
                      " exact repeating interval " + interval + " starting from " + Dates.FormatDateTime(c, "yyyy-MM-dd HH:mm:ss");
                } else {
                  // inexact repeating interval:
                  TaifunAlarmManager.alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), TaifunAlarmManager.intervalMillis(interval), alarmPendingIntent);
                  logMessage = "Alarm #" + id + " set for " + TaifunAlarmManager.twoDigits(hour) + ":" + TaifunAlarmManager.twoDigits(minute) +
                      " inexact repeating interval " + interval + " starting from " + Dates.FormatDateTime(c, "yyyy-MM-dd HH:mm:ss");
                }
              }
              Log.i(TAG, logMessage);
            }
          } catch (JSONException e) {
            // A malformed record is logged and skipped, and the loop goes on with the next key.
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
          }
        }
      }
      // kill service:
      stopForeground(true);
      stopSelf();
    }

}
