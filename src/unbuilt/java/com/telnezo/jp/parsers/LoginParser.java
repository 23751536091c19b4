/*
 * Copies guidmember, key and rememberme from a login response into a Login model, all read as
 * strings that default to "" when missing, so a boolean rememberme arrives as "true" or "false".
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.Login;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser extends Parser {
    private final String keyField = "key";
    private final String rememberMeField = "rememberme";
    private final String guidMemberField = "guidmember";

    public void parse(JSONObject json, Login login) throws JSONException
    {
        login.setGuidMember(json.optString(guidMemberField));
        login.setKey(json.optString(keyField));
        login.setRememberMe(json.optString(rememberMeField));
    }
}
