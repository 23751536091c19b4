package com.obvefen.obvefen101;

/**
 * Binding ids of this package: only _all, which the bindings pass when a whole included binding
 * changed.
 */
public class BR {
  public static final int _all = 0;
}
