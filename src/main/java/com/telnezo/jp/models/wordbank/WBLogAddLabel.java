/*
 * Logs the creation of a label. On replay it adds a new simple label with no words and a random
 * palette color to the state. When a temporary id is set, that id guards against adding the same
 * label twice and is also sent in the JSON.
 */
package com.telnezo.jp.models.wordbank;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class WBLogAddLabel extends WBLogAction {

    private final String labelTitleField = "label_title";
    private final String temporaryLabelIdField = "temporary_label_id";

    private String mLabelTitle = "";
    /**
     * -1 means no temporary id is set, and the id is then left out of the JSON.
     */
    private int mTemporaryLabelId = -1;

    public String getLabelTitle() {
        return mLabelTitle;
    }

    public void setLabelTitle(String title) {
        mLabelTitle = title;
    }

    public int getTemporaryLabelId() {
        return mTemporaryLabelId;
    }

    public void setTemporaryLabelId(int temporaryLabelId) {
        mTemporaryLabelId = temporaryLabelId;
    }

    @Override
    public void applyAction(WordBankState state) {
        // Adds the label when no id was set or when no label with that id exists yet. Replaying
        // twice with id 5 adds label 5 only once, but with -1 every replay adds another label.
        if(mTemporaryLabelId == -1 || state.getLabelById(mTemporaryLabelId) == null) {
            WordBankLabel label = new WordBankLabel();
            label.setName(mLabelTitle);
            label.setId(mTemporaryLabelId);
            // nextInt(length) yields 0 to length-1, which is always a valid palette index, so
            // setColorByCode never falls back to the default color here.
            label.setColorByCode(new Random().nextInt(WordBankLabel.cColorCodes.length));
            label.setNumberOfWords(0);
            label.setSpecLabel(WordBankLabel.SIMPLE_LABEL);

            state.addLabel(label);
        }
    }

    @Override
    protected String getAction() {
        return "addlabel";
    }

    @Override
    public JSONObject getJSON() throws JSONException
    {
        JSONObject result = super.getJSON();
        result.put(labelTitleField, mLabelTitle);

        if(mTemporaryLabelId != -1)
            result.put(temporaryLabelIdField, mTemporaryLabelId);

        return result;
    }
}
