/*
 * Logs removing one label from a group of words. On replay, unlabelWord is called on the state
 * with each non-null word's dictionary id and the stored label id. The JSON lists those ids and
 * adds the label id only when it is not -1.
 */
package com.telnezo.jp.models.wordbank;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WBLogUnlabelWords extends WBLogAction {

    private final String dictionaryIdsField = "dictionary_ids";
    private final String labelIdField = "label_id";

    private ArrayList<WordBankWord> mWords = new ArrayList<>();
    /**
     * -1 means unset. It is left out of the JSON but still passed to unlabelWord on replay.
     */
    private int mLabelId = -1;

    /**
     * Null is ignored, which keeps the current list, and a given list is stored as is rather than
     * copied.
     */
    public void setWords(ArrayList<WordBankWord> words) {
        if (words != null) {
            mWords = words;
        }
    }

    public int getLabelId() {
        return mLabelId;
    }

    public void setLabelId(int labelId) {
        mLabelId = labelId;
    }

    @Override
    public void applyAction(WordBankState state) {
        for (int k = 0; k < mWords.size(); ++k) {
            WordBankWord word = mWords.get(k);
            if (word != null)
                state.unlabelWord(word.getDictionaryId(), mLabelId);
        }
    }

    @Override
    protected String getAction() {
        return "unlabelwords";
    }

    @Override
    public JSONObject getJSON() throws JSONException
    {
        JSONObject result = super.getJSON();
        JSONArray dictionaryIdsArray = new JSONArray();
        WordBankWord word;
        for (int j = 0; j < mWords.size(); ++j) {
            word = mWords.get(j);
            // Nulls are skipped so that the array matches the words applyAction acts on.
            if (word != null)
                dictionaryIdsArray.put(word.getDictionaryId());
        }
        result.put(dictionaryIdsField, dictionaryIdsArray);

        if (mLabelId != -1)
            result.put(labelIdField, mLabelId);

        return result;
    }
}
