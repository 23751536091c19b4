/*
 * Base for logged word bank edits: each subclass replays itself onto a WordBankState and turns
 * itself into JSON whose "api" key names the action.
 */
package com.telnezo.jp.models.wordbank;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WBLogAction {
    private final String apiField = "api";

    public abstract void applyAction(WordBankState state);
    protected abstract String getAction();

    /**
     * Subclasses call this first and then add their own keys to the returned object.
     */
    public JSONObject getJSON() throws JSONException
    {
        JSONObject result = new JSONObject();
        result.put(apiField, getAction());
        return result;
    }
}
