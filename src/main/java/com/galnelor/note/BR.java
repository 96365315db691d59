/*
 * Integer ids for this module's data-binding variables. _all is 0 and the names follow in sorted
 * order, and an id can differ between modules: clickEventListener is 3 here.
 */
package com.galnelor.note;

public class BR {
  public static final int _all = 0;

  public static final int WorkMainClickEventListener = 1;

  public static final int clickEvent = 2;

  public static final int clickEventListener = 3;

  public static final int clickListener = 4;

  public static final int doctorInfo = 5;

  public static final int eventListener = 6;

  public static final int loginBean = 7;

  public static final int userIsCheckProtocol = 8;

  public static final int userLoginSmsCode = 9;

  public static final int userPhone = 10;

  public static final int viewModel = 11;
}
