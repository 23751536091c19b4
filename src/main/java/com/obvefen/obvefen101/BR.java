package com.obvefen.obvefen101;

/**
 * Empty: this package declares no binding ids of its own.
 */
public class BR {
}
