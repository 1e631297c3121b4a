/*
 * Handles a tap on a notification button built by AlarmReceiver. It cancels the notification
 * posted under the "id" extra and passes the intent's action to OnReceiveButtonClick on the
 * reference screen when FrameworkWrapper reports presence. It then broadcasts
 * ACTION_CLOSE_SYSTEM_DIALOGS to collapse the notification shade.
 */
package com.cyreza.TaifunAlarmManager;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/*
 * ButtonClickReceiver
 * <p>
 * Receives the button clicks from the notification.
 * Calls the OnReceiveButtonClick event in Itoo X if present.
 */
public class TaifunAlarmManager$ButtonClickReceiver extends BroadcastReceiver {

  private static final String TAG = "TaifunAlarmManager";

  private FrameworkWrapper frameworkWrapper;

  @Override
  public void onReceive(Context context, Intent intent) {

    String
      currentScreen = TaifunAlarmManager.getReferenceScreen(context),
      buttonAction = intent.getAction(),
      strId = intent.getStringExtra("id");
    Log.d(TAG, "ButtonClickReceiver.OnReceive, action: " + buttonAction + ", strId: " + strId);
    // The id extra is the string form of the alarm id that AlarmReceiver used as notification id
    // and request code.
    int id = Integer.parseInt(strId);

    // cancel notification:
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(id);

    if (FrameworkWrapper.isItooXPresent()) {
      Log.d(TAG, "ItooX is present");
      frameworkWrapper = new FrameworkWrapper(context, currentScreen);
      if (frameworkWrapper.success()) {
        Log.d(TAG, "call OnReceiveButtonClick on screen: " + String.valueOf(currentScreen));
        frameworkWrapper.call("OnReceiveButtonClick", buttonAction);
      }
      // Closed whether or not the wrapper reported success.
      frameworkWrapper.close();
    } else {
      Log.d(TAG, "ItooX is NOT present");
    }

    // Close notification shade:
    context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
  }
}
