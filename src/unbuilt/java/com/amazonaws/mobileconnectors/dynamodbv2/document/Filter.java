/*
 * Declares an abstract Filter holding one empty, non-static inner class FilterCondition.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document;

public abstract class Filter {

    public class FilterCondition {
    }
}
