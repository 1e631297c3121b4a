package com.cyreza.TaifunAlarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/*
 * BootReceiver
 * <p>
 * Receives the boot broadcast and starts the BootService (as foreground service on API 26 and above).
 */
public class TaifunAlarmManager$BootReceiver extends BroadcastReceiver {

	private static final String TAG = "TaifunAlarmManager";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "BootReceiver.onReceive");

		// The service is started in the foreground from API 26, where a background start after
		// boot would be refused, so it must call startForeground promptly.
		Intent cBootService = new Intent(context, TaifunAlarmManager$BootService.class);
		cBootService.putExtra("caller", "BootReceiver");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startForegroundService(cBootService);
		} else {
			context.startService(cBootService);
		}
	}

}
