/*
 * Logs the deletion of a set of labels by id. The id list works as an ordered set: the add methods
 * refuse duplicates and report whether anything changed, and deleteLabelId withdraws an id. On
 * replay, each listed label is deleted from the state in insertion order, and the same ids go to
 * the JSON under "label_ids".
 */
package com.telnezo.jp.models.wordbank;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WBLogDeleteLabels extends WBLogAction {

    private final String labelIdsField = "label_ids";

    private ArrayList<Integer> mLabelIds = new ArrayList<>();

    /**
     * Returns the live list, so a caller that edits it directly bypasses the duplicate check.
     */
    public ArrayList<Integer> getLabelIds() {
        return mLabelIds;
    }

    public boolean addLabelId(int labelId) {
        if(!mLabelIds.contains(labelId)) {
            mLabelIds.add(labelId);
            return true;
        }

        return false;
    }

    /**
     * Returns true if at least one id was new, and a null argument changes nothing. For example,
     * with [3] stored, adding [3, 4] appends 4 and returns true.
     */
    public boolean addLabelIds(ArrayList<Integer> labelIds) {
        if (labelIds == null)
            return false;

        boolean anyChanged = false;

        for (int k = 0; k < labelIds.size(); ++k) {
            int labelId = labelIds.get(k);
            // The add runs in its own statement so that it happens for every id. Writing
            // anyChanged || addLabelId(...) would short-circuit once anyChanged is true and skip
            // the remaining ids.
            boolean idChanged = addLabelId(labelId);

            anyChanged = anyChanged || idChanged;
        }

        return anyChanged;
    }

    public boolean deleteLabelId(int labelId) {
        // The int is boxed for indexOf and matched by value. The removal then uses the int index,
        // which avoids the remove(Object) overload.
        int index = mLabelIds.indexOf(labelId);
        if(index >= 0) {
            mLabelIds.remove(index);
            return true;
        }

        return false;
    }

    @Override
    public void applyAction(WordBankState state) {
        for (int k = 0; k < mLabelIds.size(); ++k) {
            int labelId = mLabelIds.get(k);
            state.deleteLabel(labelId);
        }
    }

    @Override
    protected String getAction() {
        return "deletelabels";
    }

    @Override
    public JSONObject getJSON() throws JSONException
    {
        JSONObject result = super.getJSON();
        JSONArray labelIdsArray = new JSONArray();
        for (int j = 0; j < mLabelIds.size(); ++j) {
            labelIdsArray.put(mLabelIds.get(j));
        }
        result.put(labelIdsField, labelIdsArray);
        return result;
    }
}
