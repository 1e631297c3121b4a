// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

/** A block-facing component; its events reach its screen through EventDispatcher. */
public interface Component {
}
