/*
 * Key is a HashMap from strings to AttributeValue objects and adds no members.
 */
package com.amazonaws.mobileconnectors.dynamodbv2.document.internal;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.HashMap;

public class Key extends HashMap<String, AttributeValue> {}
