/*
 * Declares ScanFilter as a concrete Filter subclass that adds no members.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document;

public class ScanFilter extends Filter {
}
