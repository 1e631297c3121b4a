// Stand-in for the Itoo X extension (background execution of a screen's procedures; not served by
// any registry).
package xyz.kumaraswamy.itoox;

import android.content.Context;
import java.lang.reflect.Method;

/**
 * Runs procedures of one screen of this app in the background. A screen is the class
 * {@code <package>.<screenName>}; a procedure is its public method of that name taking the given
 * number of arguments.
 */
public class Framework {
  private Object screen;

  public Framework(Context context, String screenName) {
    try {
      screen = Class.forName(context.getPackageName() + "." + screenName)
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      screen = null;
    }
  }

  /** Whether the screen could be loaded. */
  public boolean success() {
    return screen != null;
  }

  /** Calls the procedure with the arguments; throws when the screen has no such procedure. */
  public Object call(String procedure, Object... args) throws Exception {
    for (Method method : screen.getClass().getMethods()) {
      if (method.getName().equals(procedure) && method.getParameterCount() == args.length) {
        return method.invoke(screen, args);
      }
    }
    throw new NoSuchMethodException(screenName() + " has no procedure " + procedure);
  }

  public void close() {
    screen = null;
  }

  private String screenName() {
    return screen.getClass().getSimpleName();
  }
}
