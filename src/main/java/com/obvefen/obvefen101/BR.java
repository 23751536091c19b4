package com.obvefen.obvefen101;

/**
 * Binding ids of this package: _all, which the bindings pass when a whole included binding
 * changed, and the layout variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int isTablet = 1;
}
