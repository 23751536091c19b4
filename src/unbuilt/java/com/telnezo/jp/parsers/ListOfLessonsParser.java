/*
 * Fills a ListOfLesson with category id, name, category number and level number, all optional:
 * numbers default to 0 and the name to "".
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.ListOfLesson;

import org.json.JSONException;
import org.json.JSONObject;

public class ListOfLessonsParser extends Parser {
    private final String categoryIdField = "CategoryId";
    private final String nameField = "Name";
    private final String categoryNumberField = "CategoryNumber";
    private final String levelNumberField = "LevelNumber";

    

    public void parse(JSONObject json, ListOfLesson listOfLesson) throws JSONException {
        listOfLesson.setCategoryId(json.optInt(categoryIdField));
        // Unlike CategoryParser, the name is stored without HTML decoding.
        listOfLesson.setName(json.optString(nameField));
        listOfLesson.setCategoryNumber(json.optInt(categoryNumberField));
        listOfLesson.setLevelNumber(json.optInt(levelNumberField));
    }
}
