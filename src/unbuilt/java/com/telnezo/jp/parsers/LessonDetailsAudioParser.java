/*
 * Fills a LessonDetailsAudio from JSON: level, locked flag, type and URL, all optional, with "" or
 * false when absent.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.LessonDetailsAudio;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsAudioParser extends Parser {
    private final String typeField = "Type";
    private final String urlField = "Url";
    private final String levelField = "Level";
    private final String lockedField = "Locked";

    public void parse(JSONObject json, LessonDetailsAudio audio) throws JSONException {
        audio.setLevel(json.optString(levelField));
        audio.setLocked(json.optBoolean(lockedField));
        audio.setType(json.optString(typeField));
        // Only the URL is trimmed; level and type are kept exactly as sent.
        String url = json.optString(urlField).trim();

        audio.setUrl(url);
    }
}
