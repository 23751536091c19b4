/*
 * Holds binding id constants: _all as 0 and isTablet as 1.
 */
package com.telnezo.jp.utils;

public class BR {
  public static final int _all = 0;

  public static final int isTablet = 1;
}
