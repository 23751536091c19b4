/*
 * Maps a lesson vocabulary JSON entry onto the same WordBankWord model the word-bank parser fills,
 * under other keys: Term to vocab, Definition to English, Transcription to romanization, Url to
 * audio. Strings are trimmed; root, word class, gender and label ids are not touched.
 */
package com.telnezo.jp.parsers;

import com.norvazo.utils.StringUtils;
import com.telnezo.jp.models.wordbank.WordBankWord;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsVocabularyParser extends Parser {
    private final String vocabularyIdField = "VocabularyId";
    private final String termField = "Term";
    private final String definitionField = "Definition";
    private final String pronunciationField = "Pronunciation";
    private final String traditionalField = "Traditional";
    private final String transcriptionField = "Transcription";
    private final String urlField = "Url";
    private final String alternativeUrlField = "AlternateUrl";
    private final String dictionaryIdField = "DictionaryId";

    public void parse(JSONObject json, WordBankWord word) throws JSONException {
        word.setVocabularyId(json.optString(vocabularyIdField).trim());
        word.setVocab(json.optString(termField).trim());
        word.setEnglish(json.optString(definitionField).trim());
        word.setPronunciation(json.optString(pronunciationField).trim());
        word.setTraditional(json.optString(traditionalField).trim());
        word.setRomanization(json.optString(transcriptionField).trim());

        String url = json.optString(urlField).trim();
        word.setAudioUrl(url);

        url = json.optString(alternativeUrlField).trim();
        word.setAlternativeUrl(url);

        // DictionaryId is read as text, so a JSON number such as 42 arrives as "42" before
        // conversion; -1 is the fallback given to strToIntDef, where the word-bank parser uses 0
        // for a missing id.
        word.setDictionaryId(StringUtils.strToIntDef(json.optString(dictionaryIdField).trim(), -1));
    }
}
