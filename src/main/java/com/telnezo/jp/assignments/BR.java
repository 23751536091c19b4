/*
 * Binding variable ids for this module: _all is 0 and isTablet is 1.
 */
package com.telnezo.jp.assignments;

public class BR {
  public static final int _all = 0;

  public static final int isTablet = 1;
}
