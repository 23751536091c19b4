/*
 * Fills a LessonDetailsVideo with level, locked flag, type, URL and image URL, all optional with
 * "" or false defaults. Unlike the audio and PDF parsers, neither URL is trimmed.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.LessonDetailsVideo;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsVideoParser extends Parser {
    private final String typeField = "Type";
    private final String urlField = "Url";
    private final String levelField = "Level";
    private final String lockedField = "Locked";
    private final String imageUrlField = "ImageUrl";

    public void parse(JSONObject json, LessonDetailsVideo video) throws JSONException {
        video.setLevel(json.optString(levelField));
        video.setLocked(json.optBoolean(lockedField));
        video.setType(json.optString(typeField));
        video.setUrl(json.optString(urlField));
        video.setImageUrl(json.optString(imageUrlField));
    }
}
