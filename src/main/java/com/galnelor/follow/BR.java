/*
 * Integer ids that data binding uses for this module's bindable variables.
 */
package com.galnelor.follow;

public class BR {
  public static final int _all = 0;

  public static final int clickEventListener = 1;
}
