/*
 * Base for the JSON parsers: lookup helpers that fall back to 0, "" or false when a key is missing
 * or its value cannot be converted.
 */
package com.telnezo.jp.parsers;

import org.json.JSONObject;

public class Parser {
    protected int getInt(JSONObject json, String key)
    {
         return json.optInt(key, 0);
    }

    protected String getString(JSONObject json, String key)
    {
        return json.optString(key, "");
    }

    protected boolean getBoolean(JSONObject json, String key)
    {
        return json.optBoolean(key, false);
    }


}
