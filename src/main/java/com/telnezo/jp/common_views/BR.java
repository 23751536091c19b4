/*
 * Integer ids for binding variables, referenced by the binding classes.
 */
package com.telnezo.jp.common_views;

public class BR {
  public static final int _all = 0;
  
  public static final int isTablet = 1;
}
