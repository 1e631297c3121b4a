/*
 * Runs the example app as four tests, one per component, each on a freshly built Screen1 whose
 * events and procedure calls print to standard output. The fixed name order runs them as alarms,
 * baserow, billing, cloudinary. Nothing is asserted, so a test fails only when a block throws or
 * awaitEvent finds no new event. The alarm test fires alarm #1 itself; the Baserow and Cloudinary
 * tests point their component at a server started on this machine and stop it at the end.
 */
package com.example.extensions;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import baserow.BaserowServer;
import cloudinary.CloudinaryServer;

import com.cyreza.TaifunAlarmManager.TaifunAlarmManager;
import com.dravotro.inappbilling.InAppBilling;
import com.dravotro.inappbilling.repack.BillingClient;
import com.garrelia.baserow.Admin;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.talmevan.Cloudinary.Cloudinary;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the example app: starts Screen1 on a simulated device and calls a few blocks of each
 * component, while the screen prints every event it receives. Run with {@code mvn test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Example {

  @Test
  public void alarms() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Granted before the screen starts, so both alarm blocks are allowed to schedule.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
    TaifunAlarmManager alarms = controller.get().alarmManager;

    Calendar inAMinute = Calendar.getInstance();
    inAMinute.add(Calendar.MINUTE, 1);
    alarms.Button1Text("Snooze");
    alarms.Start("Tea", "The tea is ready", "tea", inAMinute, "ONCE", 1);
    alarms.StartRepeating("Stretch", "Time to stretch", "stretch", 10, 0, "DAY", 2);
    System.out.println("alarm ids: " + alarms.GetAlarmIds());
    System.out.println("alarms: " + alarms.GetAllAlarms());

    System.out.println("-- the app goes to the background and alarm #1 fires");
    // Pausing and stopping the screen puts the app in the background before the alarm fires.
    controller.pause().stop();
    // Sends the PendingIntent of the next scheduled alarm by hand, which the printed text takes to
    // be alarm #1.
    shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
    // Runs what the send posted to the main thread; only after this is the notification posted.
    shadowOf(Looper.getMainLooper()).idle();
    // The notification is looked up under id 1, the alarm's number, and its first action is the
    // Snooze button set before scheduling.
    Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    System.out.println("notification: " + shown.extras.getString(Notification.EXTRA_TITLE) + " - "
        + shown.extras.getString(Notification.EXTRA_TEXT) + ", button " + shown.actions[0].title);

    alarms.CancelAlarm(2);
    System.out.println("alarm ids: " + alarms.GetAlarmIds());
  }

  @Test
  public void baserow() throws Exception {
    BaserowServer server = BaserowServer.start();
    server.addUser("ann@example.com", "secret");
    System.out.println("-- Baserow stand-in at " + server.url());
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    Admin admin = screen.baserow;
    admin.Url(server.url());
    // The JWT arrives as the first argument of the event, and the group and verify calls below
    // reuse it.
    admin.GenerateJwtToken("ann@example.com", "secret");
    screen.awaitEvent();
    String jwt = (String) screen.arg(0);
    admin.CreateGroup("Friends", jwt);
    screen.awaitEvent();
    admin.VerifyJwtToken(jwt);
    screen.awaitEvent();
    server.stop();
  }

  @Test
  public void cloudinary() throws Exception {
    CloudinaryServer server = CloudinaryServer.start("demo", "1234", "s3cr3t");
    System.out.println("-- Cloudinary stand-in at " + server.uploadPrefix());
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    Cloudinary cloudinary = screen.cloudinary;
    cloudinary.CloudName("demo");
    cloudinary.ApiKey("1234");
    cloudinary.SecretKey("s3cr3t");
    cloudinary.Initialize();
    // Set after Initialize so this component's uploads go to the local server's prefix.
    cloudinary.cloudinary.config.uploadPrefix = server.uploadPrefix();
    File notes = File.createTempFile("notes", ".txt");
    // A 20000-byte file of zeros to upload under the public id notes.
    Files.write(notes.toPath(), new byte[20000]);
    YailDictionary options = new YailDictionary();
    options.put("public_id", "notes");
    cloudinary.Upload(notes.getPath(), options);
    // Waits event by event until the upload's GotResponse; awaitEvent throws if ten seconds pass
    // with no new event.
    while (!screen.awaitEvent().startsWith("Cloudinary.GotResponse")) {
      // progress events print as they come
    }
    notes.delete();
    server.stop();
  }

  @Test
  public void billing() throws Exception {
    System.out.println("-- billing, on the stand-in that answers unpaid");
    BillingClient.setProducts("{\"productId\":\"coins\",\"type\":\"inapp\",\"name\":\"Coins\","
        + "\"description\":\"100 coins\",\"formattedPrice\":\"$0.99\",\"priceCurrencyCode\":\"USD\"}");
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    InAppBilling billing = screen.billing;
    billing.Initialize();
    billing.StartConnection();
    screen.awaitEvent();
    billing.GetInAppProductDetails("coins");
    screen.awaitEvent();
    // Argument 5 of GotInAppProductDetails is the details object Purchase takes; the two awaits
    // that follow collect the launch and the cancel.
    billing.Purchase(screen.arg(5));
    screen.awaitEvent();
    screen.awaitEvent();
  }
}
