package com.amazonaws.mobileconnectors.dynamodbv2.document.datatype;

import com.google.gson.Gson;

/**
 * DynamoDBEntry class, base class for all data types used in the
 * DynamoDB document API.
 */
public abstract class DynamoDBEntry {

    public static final Gson gson = new Gson();

    @Override
    public final String toString() {
        // This serializes the runtime subclass's fields to JSON through the one shared Gson
        // instance.
        return gson.toJson(this);
    }
}
