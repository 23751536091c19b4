/*
 * Fills a WordBankLabel from a label JSON object: id, trimmed title as the name, colour code and
 * word count.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.wordbank.WordBankLabel;

import org.json.JSONException;
import org.json.JSONObject;

public class WordBankLabelParser extends Parser {
    private final String idField = "id";
    private final String nameField = "title";
    private final String colorField = "color_code";
    private final String numberOfWordsField = "words_count";

    public void parse(JSONObject json, WordBankLabel label) throws JSONException {
        label.setId(json.optInt(idField));
        label.setName(json.optString(nameField).trim());
        // A missing or non-numeric color_code is passed as -1, while a missing id or words_count
        // becomes 0.
        label.setColorByCode(json.optInt(colorField, -1));
        label.setNumberOfWords(json.optInt(numberOfWordsField, 0));
    }
}
