/*
 * Logs renaming a label. On replay it looks up the label in the state by id and sets its name to
 * the new title. If no label has that id, nothing happens. The JSON always carries both the id and
 * the title, even while the id is still -1.
 */
package com.telnezo.jp.models.wordbank;

import org.json.JSONException;
import org.json.JSONObject;

public class WBLogUpdateLabel extends WBLogAction {

    private final String labelIdField = "label_id";
    private final String newTitleField = "new_title";

    private int mLabelId = -1;
    private String mNewTitle = "";

    public int getLabelId() {
        return mLabelId;
    }

    public void setLabelId(int labelId) {
        mLabelId = labelId;
    }

    public String getNewTitle() {
        return mNewTitle;
    }

    public void setNewTitle(String newTitle) {
        mNewTitle = newTitle;
    }

    @Override
    public void applyAction(WordBankState state) {
        // The label object returned by the state is changed in place rather than replaced.
        WordBankLabel label = state.getLabelById(mLabelId);

        if(label != null) {
            label.setName(mNewTitle);
        }
    }

    @Override
    protected String getAction() {
        return "updatelabel";
    }

    @Override
    public JSONObject getJSON() throws JSONException
    {
        JSONObject result = super.getJSON();
        result.put(labelIdField, mLabelId);
        result.put(newTitleField, mNewTitle);
        return result;
    }
}
