/*
 * Fills a Level from JSON text or a JSONObject; text that fails StringUtils.isNotEmpty leaves the
 * level untouched.
 */
package com.telnezo.jp.parsers;

import android.text.Html;

import com.norvazo.utils.StringUtils;
import com.telnezo.jp.models.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelParser extends Parser {
    private final String levelIdField = "LevelId";
    private final String nameField = "Name";
    private final String levelNumberField = "LevelNumber";

    public void parse(String content, Level level) throws JSONException
    {
        if (StringUtils.isNotEmpty(content))
            parse(new JSONObject(content), level);
    }

    public void parse(JSONObject json, Level level) throws JSONException
    {
        level.setLevelId(json.optInt(levelIdField));
        level.setName(Html.fromHtml(json.optString(nameField)).toString());
        // LevelNumber is the only required key and throws JSONException when missing, while
        // LevelId falls back to 0 and Name to "".
        level.setLevelNumber(json.getInt(levelNumberField));
    } 
}
