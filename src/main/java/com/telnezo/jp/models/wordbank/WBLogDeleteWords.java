/*
 * Logs the deletion of words identified by dictionary id, collecting the ids in order without
 * duplicates. On replay, deleteWord is called on the state for each id. The JSON lists the same
 * ids under "dictionary_ids".
 */
package com.telnezo.jp.models.wordbank;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WBLogDeleteWords extends WBLogAction {

    private final String dictionaryIdsField = "dictionary_ids";

    /**
     * Works as an ordered set: the add methods skip ids already present, so each id is deleted at
     * most once per replay.
     */
    private ArrayList<Integer> mDictionaryIds = new ArrayList<>();

    /**
     * Returns the list itself rather than a copy, so direct edits skip the duplicate check.
     */
    public ArrayList<Integer> getDictionaryIds() {
        return mDictionaryIds;
    }

    /**
     * Returns false when the id is already listed, which lets callers tell whether the log
     * changed.
     */
    public boolean addDictionaryId(int dictionaryId) {
        if(!mDictionaryIds.contains(dictionaryId)) {
            mDictionaryIds.add(dictionaryId);
            return true;
        }

        return false;
    }

    /**
     * With [10] stored, [10, 10, 11] adds only 11 and returns true, while [10] alone returns
     * false. A null argument returns false.
     */
    public boolean addDictionaryIds(ArrayList<Integer> dictionaryIds) {
        if (dictionaryIds == null)
            return false;

        boolean anyChanged = false;

        for (int k = 0; k < dictionaryIds.size(); ++k) {
            int dictionaryId = dictionaryIds.get(k);
            // Kept as its own statement so it runs for every id; folding it into a
            // short-circuiting || after a true result would stop adding.
            boolean idChanged = addDictionaryId(dictionaryId);

            anyChanged = anyChanged || idChanged;
        }

        return anyChanged;
    }

    public boolean deleteDictionaryId(int dictionaryId) {
        int index = mDictionaryIds.indexOf(dictionaryId);
        if(index >= 0) {
            // The index comes from the boxed lookup, so the removal hits the matching value.
            // Passing the raw id to remove would treat it as a position.
            mDictionaryIds.remove(index);
            return true;
        }

        return false;
    }

    @Override
    public void applyAction(WordBankState state) {
        for (int k = 0; k < mDictionaryIds.size(); ++k) {
            int wordId = mDictionaryIds.get(k);
            state.deleteWord(wordId);
        }
    }

    @Override
    protected String getAction() {
        return "deletewords";
    }

    @Override
    public JSONObject getJSON() throws JSONException
    {
        JSONObject result = super.getJSON();
        JSONArray dictionaryIdsArray = new JSONArray();
        for (int j = 0; j < mDictionaryIds.size(); ++j) {
            dictionaryIdsArray.put(mDictionaryIds.get(j));
        }
        result.put(dictionaryIdsField, dictionaryIdsArray);
        return result;
    }
}
