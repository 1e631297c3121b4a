// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

/** The screen as the companion (REPL) runs it while an app is being built. */
public class ReplForm extends Form {
}
