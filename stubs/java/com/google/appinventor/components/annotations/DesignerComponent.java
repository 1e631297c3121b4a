// Stand-in for App Inventor's component annotations (not served by any registry): the elements the extensions use.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DesignerComponent {
  int version();
  String versionName() default "";
  String description() default "";
  ComponentCategory category();
  String helpUrl() default "";
  String iconName() default "";
  boolean nonVisible() default false;
}
