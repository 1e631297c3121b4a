/*
 * Hands the startText extra of each received broadcast to the owning TaifunAlarmManager's
 * AfterAlarm, logging any exception instead of letting it leave onReceive.
 */
package com.cyreza.TaifunAlarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class NotificationReceiver extends BroadcastReceiver {

  private static final String TAG = "TaifunAlarmManager";

  private TaifunAlarmManager owner;
  
  NotificationReceiver(TaifunAlarmManager owner) {
    super();
    this.owner = owner;
  }
   
  @Override
  public final void onReceive(Context context, Intent intent) {
    Log.d(TAG, "NotificationReceiver.onReceive");
    try {
      String
          startText = intent.getStringExtra("startText");
      // startText is null when the broadcast has no such extra, and it is passed on as it is.
      owner.AfterAlarm(startText);
    } catch (Exception e) {
      Log.e(TAG, e.getMessage(), e);
      e.printStackTrace();
    }
  }
}
