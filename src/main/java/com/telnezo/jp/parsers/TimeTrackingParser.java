/*
 * Reads the integer time_tracking_stamp from a JSON object, returning 0 when it is absent or not
 * numeric.
 */
package com.telnezo.jp.parsers;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeTrackingParser extends Parser {
    private final String timeStampField = "time_tracking_stamp";

    public int parse(JSONObject json) throws JSONException
    {
        return json.optInt(timeStampField, 0);
    }
}
