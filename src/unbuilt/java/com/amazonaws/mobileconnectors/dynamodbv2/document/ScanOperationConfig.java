/*
 * Declares ScanOperationConfig, a public class with no fields or methods.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document;

public class ScanOperationConfig {
}
