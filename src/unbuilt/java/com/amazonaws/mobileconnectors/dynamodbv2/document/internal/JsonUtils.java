/*
 * Declares an empty final class with no members or behavior.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document.internal;

public final class JsonUtils {}
