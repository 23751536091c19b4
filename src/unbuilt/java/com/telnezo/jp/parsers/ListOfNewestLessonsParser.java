/*
 * parse reads no keys from json, so the given ListOfNewestLessons is left unchanged.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.ListOfNewestLessons;

import org.json.JSONException;
import org.json.JSONObject;

public class ListOfNewestLessonsParser extends Parser {
    public ListOfNewestLessonsParser() {}

    public void parse(JSONObject json, ListOfNewestLessons listOfNewestLessons) throws JSONException {
    }


}
