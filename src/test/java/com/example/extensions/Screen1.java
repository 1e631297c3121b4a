package com.example.extensions;

import android.os.Bundle;
import android.os.Looper;

import com.cyreza.TaifunAlarmManager.TaifunAlarmManager;
import com.dravotro.inappbilling.InAppBilling;
import com.garrelia.baserow.Admin;
import com.talmevan.Cloudinary.Cloudinary;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Shadows;

/**
 * The example app's screen, as App Inventor would generate it: it creates its components when it
 * starts and prints every event they raise. Its public methods are the screen's procedures, which
 * Itoo X runs in the background.
 */
public class Screen1 extends Form {
  /** Procedures that ran, in any instance of the screen (Itoo X runs them in a fresh one). */
  public static final List<String> procedures = new ArrayList<>();

  /**
   * events and eventArgs always grow together, so index i of one matches index i of the other.
   */
  public final List<String> events = new ArrayList<>();
  public final List<Object[]> eventArgs = new ArrayList<>();
  /**
   * Counts the events awaitEvent has already returned, and arg reads the entry just before this
   * count.
   */
  private int awaited;
  public TaifunAlarmManager alarmManager;
  public Admin baserow;
  public Cloudinary cloudinary;
  public InAppBilling billing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    alarmManager = new TaifunAlarmManager(this);
    baserow = new Admin(this);
    cloudinary = new Cloudinary(this);
    billing = new InAppBilling(this);
  }

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    // Builds the "Class.Event[args]" string that the tests compare against.
    String event = component.getClass().getSimpleName() + "." + eventName + Arrays.toString(args);
    System.out.println("event: " + event);
    events.add(event);
    eventArgs.add(args);
    // Returning true marks every event as handled.
    return true;
  }

  /**
   * The next event not awaited yet, waiting up to ten seconds for it while the main thread runs
   * what the components post to it.
   */
  public String awaitEvent() throws InterruptedException {
    // The wait runs at most 1000 rounds of 10 ms, ten seconds in all. If no event arrives, the get
    // below throws IndexOutOfBoundsException.
    for (int i = 0; i < 1000 && events.size() <= awaited; i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return events.get(awaited++);
  }

  /** An argument of the event that awaitEvent returned last. */
  public Object arg(int index) {
    // Called before any awaitEvent, this reads index -1 and throws.
    return eventArgs.get(awaited - 1)[index];
  }

  /** Itoo X procedure: an alarm fired. */
  public void OnReceive(String title, String text, String startText) {
    procedure("OnReceive", title, text, startText);
  }

  /** Itoo X procedure: a notification button was clicked. */
  public void OnReceiveButtonClick(String action) {
    procedure("OnReceiveButtonClick", action);
  }

  /**
   * Records into the static list, so calls made from any screen instance are visible to tests.
   */
  private static void procedure(String name, Object... args) {
    String call = name + Arrays.toString(args);
    System.out.println("procedure: " + call);
    procedures.add(call);
  }
}
