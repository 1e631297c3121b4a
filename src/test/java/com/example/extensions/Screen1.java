package com.example.extensions;

import android.os.Bundle;

import com.cyreza.TaifunAlarmManager.TaifunAlarmManager;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The example app's screen, as App Inventor would generate it: it creates its components when it
 * starts and prints every event they raise. Its public methods are the screen's procedures, which
 * Itoo X runs in the background.
 */
public class Screen1 extends Form {
  /** Procedures that ran, in any instance of the screen (Itoo X runs them in a fresh one). */
  public static final List<String> procedures = new ArrayList<>();

  public final List<String> events = new ArrayList<>();
  public TaifunAlarmManager alarmManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    alarmManager = new TaifunAlarmManager(this);
  }

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    String event = component.getClass().getSimpleName() + "." + eventName + Arrays.toString(args);
    System.out.println("event: " + event);
    events.add(event);
    return true;
  }

  /** Itoo X procedure: an alarm fired. */
  public void OnReceive(String title, String text, String startText) {
    procedure("OnReceive", title, text, startText);
  }

  /** Itoo X procedure: a notification button was clicked. */
  public void OnReceiveButtonClick(String action) {
    procedure("OnReceiveButtonClick", action);
  }

  private static void procedure(String name, Object... args) {
    String call = name + Arrays.toString(args);
    System.out.println("procedure: " + call);
    procedures.add(call);
  }
}
