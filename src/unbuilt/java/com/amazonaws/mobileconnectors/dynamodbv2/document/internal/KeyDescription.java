/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document.internal;

public class KeyDescription {}
