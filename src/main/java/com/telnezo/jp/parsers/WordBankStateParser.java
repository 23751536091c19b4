/*
 * Builds a word-bank state from one JSON object: five feature flags, then every word and every
 * label, each parsed by its own parser and appended in array order. The flags default to false,
 * but the words and labels arrays are both required.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.wordbank.WordBankLabel;
import com.telnezo.jp.models.wordbank.WordBankState;
import com.telnezo.jp.models.wordbank.WordBankWord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordBankStateParser extends Parser {
    private final String hasKanaField = "has_kana";
    private final String hasSimplifiedField = "has_simplified";
    private final String hasRootField = "has_root";
    private final String hasRomanizatonField = "has_romanization";
    private final String hasGenderField = "has_gender";

    private final String wordsField = "words";
    private final String labelsField = "labels";

    public void parse(JSONObject json, WordBankState state) throws JSONException {
        state.setHasKana(json.optBoolean(hasKanaField, false));
        state.setHasSimplified(json.optBoolean(hasSimplifiedField, false));
        state.setHasRoot(json.optBoolean(hasRootField, false));
        state.setHasRomanizaton(json.optBoolean(hasRomanizatonField, false));
        state.setHasGender(json.optBoolean(hasGenderField, false));


        // getJSONArray throws JSONException if words is missing or not an array, before any word
        // is added.
        JSONArray wordsJsonArray = json.getJSONArray(wordsField);
        // The word parser holds only constant key names, so one instance serves every element of
        // the loop.
        WordBankWordParser wordBankWordParser = new WordBankWordParser();
        for(int i=0; i<wordsJsonArray.length(); i++) {
            JSONObject wordJsonObject = wordsJsonArray.getJSONObject(i);
            WordBankWord word = new WordBankWord();
            wordBankWordParser.parse(wordJsonObject, word);
            state.addWord(word, false);
        }

        // Labels are read only after all words are added, so a missing labels array throws with
        // the words already stored in state.
        JSONArray labelsJsonArray = json.getJSONArray(labelsField);
        WordBankLabelParser wordBankLabelParser = new WordBankLabelParser();
        for(int i=0; i<labelsJsonArray.length(); i++) {
            JSONObject labelJsonObject = labelsJsonArray.getJSONObject(i);
            WordBankLabel label = new WordBankLabel();
            wordBankLabelParser.parse(labelJsonObject, label);
            state.addLabel(label);
        }
    }
}
