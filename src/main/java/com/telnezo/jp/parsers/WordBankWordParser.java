/*
 * Turns one word-bank JSON object into a WordBankWord: text fields are trimmed, kana goes to
 * pronunciation, and the label_ids array becomes the word's label ids.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.wordbank.WordBankWord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordBankWordParser extends Parser {
    private final String dictionaryIdField = "dictionary_id";
    private final String englishField = "english";
    private final String vocabField = "vocab";
    private final String romanizationField = "romanization";
    private final String kanaField = "kana";
    private final String traditionalField = "traditional";
    private final String rootField = "root";
    private final String wordClassField = "class";
    private final String genderField = "gender";
    private final String audioUrlField = "audio";
    private final String labelIdsField = "label_ids";

    public void parse(JSONObject json, WordBankWord word) throws JSONException {
        word.setDictionaryId(json.optInt(dictionaryIdField));
        // This JSON shape gives no vocabulary id or alternative URL, so both are set to empty
        // strings; LessonDetailsVocabularyParser fills the same fields from lesson data.
        word.setVocabularyId("");

        word.setEnglish(json.optString(englishField).trim());
        word.setVocab(json.optString(vocabField).trim());
        word.setRomanization(json.optString(romanizationField).trim());
        word.setPronunciation(json.optString(kanaField).trim());
        word.setTraditional(json.optString(traditionalField).trim());
        word.setRoot(json.optString(rootField).trim());
        word.setWordClass(json.optString(wordClassField).trim());
        word.setGender(json.optString(genderField).trim());
        word.setAudioUrl(json.optString(audioUrlField).trim());
        word.setAlternativeUrl("");

        // label_ids is required; a missing key throws JSONException after every text field is
        // already set.
        JSONArray labels = json.getJSONArray(labelIdsField);
        for(int i=0; i<labels.length(); i++) {
            // Entries that are negative or not numeric (read as -1) are skipped, e.g. [3, "x", -2,
            // 5] adds only 3 and 5.
            int labelId = labels.optInt(i, -1);
            if(labelId >= 0) {
                word.addLabelId(labelId);
            }
        }
    }
}
